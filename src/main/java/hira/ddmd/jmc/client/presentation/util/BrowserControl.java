/*
 * Opens a URL through Desktop.browse when supported, and otherwise runs an OS-specific open
 * command chosen from the os.name prefix. Any failure is logged and reported in an error dialog.
 */
package hira.ddmd.jmc.client.presentation.util;

import java.awt.Desktop;
import java.net.URI;

import org.apache.log4j.Logger;

/**
 * 기본 웹 브라우저로 주소를 연다.
 */
public final class BrowserControl {

	private static final Logger logger = Logger.getLogger(BrowserControl.class);

	private BrowserControl() {
	}

	/**
	 * Desktop.browse를 지원하면 그것으로, 아니면 운영체제의 열기 명령(Windows rundll32, macOS open, 그 밖 xdg-open)으로 연다.
	 */
	public static void displayURL(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				// Returning here keeps the fallback command from opening a second browser.
				return;
			}
			// A missing os.name becomes an empty string and falls through to xdg-open.
			String os = System.getProperty("os.name", "").toLowerCase();
			String[] command;
			if (os.startsWith("windows")) {
				// Passing the command as an array gives the URL to the program as one argument,
				// without shell parsing.
				command = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
			} else if (os.startsWith("mac")) {
				command = new String[] { "open", url };
			} else {
				command = new String[] { "xdg-open", url };
			}
			Runtime.getRuntime().exec(command);
		} catch (Exception e) {
			logger.error(url + " 을(를) 브라우저로 열지 못했습니다.", e);
			SgMessageHnd.msgErrorView(null, "브라우저를 실행하지 못했습니다.\n" + url);
		}
	}
}
