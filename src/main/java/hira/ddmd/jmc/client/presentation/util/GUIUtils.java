/*
 * Wraps an agent listener so that each callback is reposted through GUIExecutor.execute instead of
 * running on the agent's thread. Two helpers compute a top-left position that centres a window of
 * a given size over a parent or over the screen.
 */
package hira.ddmd.jmc.client.presentation.util;

import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.client.util.GUIExecutor;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import org.apache.log4j.Logger;

/**
 * 화면 배치와 화면 쓰레드 보조 기능.
 */
public final class GUIUtils {

	private static final Logger logger = Logger.getLogger(GUIUtils.class);

	private GUIUtils() {
	}

	/**
	 * 에이전트 통지를 화면 쓰레드에서 받도록 감싼다.
	 */
	public static AgentListener createGUIAgentListener(final AgentListener listener) {
		// Each callback captures its arguments as final values and forwards them unchanged to
		// listener inside a Runnable.
		return new AgentListener() {
			public void onProgress(final String target, final long pos, final long max) {
				GUIExecutor.execute(new Runnable() {
					public void run() {
						listener.onProgress(target, pos, max);
					}
				});
			}

			public void onSent(final DdmdMessage request) {
				GUIExecutor.execute(new Runnable() {
					public void run() {
						listener.onSent(request);
					}
				});
			}

			public void onStarted(final DdmdMessage request) {
				GUIExecutor.execute(new Runnable() {
					public void run() {
						listener.onStarted(request);
					}
				});
			}

			// This method declares DdmdException, but the delegate runs later inside the Runnable.
			// Its DdmdException is therefore logged there and never reaches the caller.
			public void onCompleted(final DdmdMessage request, final DdmdMessage response) throws DdmdException {
				GUIExecutor.execute(new Runnable() {
					public void run() {
						try {
							listener.onCompleted(request, response);
						} catch (DdmdException e) {
							logger.error(null, e);
						}
					}
				});
			}

			public void onFailed(final DdmdMessage request, final Throwable cause) {
				GUIExecutor.execute(new Runnable() {
					public void run() {
						listener.onFailed(request, cause);
					}
				});
			}
		};
	}

	/**
	 * 부모 화면의 가운데에 창을 놓는다. 부모가 보이지 않으면 화면 가운데.
	 */
	public static void locateToCenterByParent(Component parent, Window window, Dimension size) {
		// A hidden or null parent has no usable screen location, because getLocationOnScreen
		// requires the component to be showing.
		if (parent == null || !parent.isShowing()) {
			locateToCenterScreen(window, size);
			return;
		}
		Point location = parent.getLocationOnScreen();
		Dimension parentSize = parent.getSize();
		// Example: a parent at (100, 50) sized 800 by 600 with a 400 by 300 window gives (300,
		// 200). A window larger than the parent lands left of or above the parent's corner.
		window.setLocation(location.x + (parentSize.width - size.width) / 2,
				location.y + (parentSize.height - size.height) / 2);
	}

	/**
	 * 화면 가운데에 창을 놓는다.
	 */
	public static void locateToCenterScreen(Window window, Dimension size) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: a 1920 by 1080 screen with a 1015 by 700 window gives (452, 190), with integer
		// division rounding down.
		window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
	}
}
