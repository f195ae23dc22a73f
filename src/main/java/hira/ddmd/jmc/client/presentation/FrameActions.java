/*
 * Screen actions shared by menus and toolbars. Instance methods act on one Frame and show problems
 * as dialogs parented to it. Static helpers run a module class's main method by reflection and
 * start the update request. Failures are logged and shown rather than thrown to the caller.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.controller.mod.UpdController;
import hira.ddmd.jmc.client.presentation.standalone.StandaloneFrame;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * 메뉴와 툴바가 공통으로 쓰는 화면 동작.
 */
public class FrameActions {

	private static final Logger logger = Logger.getLogger(FrameActions.class);

	private final Frame frame;

	public FrameActions(Frame frame) {
		this.frame = frame;
	}

	/**
	 * 프레임에 패널을 연다. 실패하면 오류 메시지를 보인다.
	 */
	public void showPanel(String panelName) {
		try {
			frame.showPanel(panelName);
		} catch (DdmdException e) {
			logger.error(panelName + " 패널을 열지 못했습니다.", e);
			SgMessageHnd.msgErrorView(parentComponent(), e);
		}
	}

	/**
	 * 올바른 요양기관기호가 설정되어 있으면 true. 아니면 안내 메시지를 보이고 false.
	 */
	public boolean checkYkiho() {
		if (SystemInfoController.validateYkiho(SystemInfoController.getYkiho())) {
			return true;
		}
		SgMessageHnd.msgWarnView(parentComponent(),
				"요양기관기호가 설정되지 않았거나 올바르지 않습니다.\n환경설정에서 요양기관기호(8자리 숫자)를 먼저 저장하십시오.");
		return false;
	}

	private Component parentComponent() {
		// Frame is an interface, so an implementation that is not a Component gives null as the
		// dialog parent.
		return frame instanceof Component ? (Component) frame : null;
	}

	/**
	 * 모듈의 클래스를 찾아 static main(String[])을 실행한다.
	 */
	public static void invokeMain(String module, String className, String[] args) {
		try {
			Class<?> mainClass = ClientContext.getInstance().getModuleClass(module, className);
			Method main = mainClass.getMethod("main", String[].class);
			// The cast to Object passes args as the one String[] parameter; without it, varargs
			// would spread the array into separate arguments.
			main.invoke(null, (Object) args);
		} catch (Throwable t) {
			// Exceptions thrown inside main arrive wrapped in InvocationTargetException;
			// unwrapping puts the real cause in the log and the dialog.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			logger.error(className + " 을(를) 실행하지 못했습니다.", t);
			SgMessageHnd.msgErrorView(ClientContext.currentComponent(), DdmdException.laundryThrowable(t));
		}
	}

	/**
	 * 서버에 업데이트 목록을 요청하고 사용자가 승인하면 업데이트한다.
	 */
	public static void requestUpdate() {
		StandaloneFrame parent = ResourceContainer.getInstance().getObject(StandaloneFrame.class);
		UpdController.getInstance().requestUpdateList(parent);
	}
}
