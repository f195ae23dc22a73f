package hira.ddmd.jmc.client.resources;

import javax.swing.UIManager;

import org.apache.log4j.Logger;

import com.jidesoft.plaf.LookAndFeelFactory;

/**
 * 화면 모양(Look and Feel)을 설정한다. ApplicationBootstrap이 클래스로더를 만든 뒤 부른다.
 */
public final class UIInit {

	private static final Logger logger = Logger.getLogger(UIInit.class);

	private UIInit() {
	}

	public static void init() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			logger.warn("Look and Feel을 설정하지 못했습니다.", e);
		}
		// 폴더 선택 대화상자(JIDE FolderChooser)에 필요하다.
		LookAndFeelFactory.installJideExtension();
	}
}
