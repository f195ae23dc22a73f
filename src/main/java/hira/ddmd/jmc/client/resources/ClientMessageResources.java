/*
 * Reads message texts from the client_messages bundle in this package and can fill their
 * placeholders with MessageFormat.
 */
package hira.ddmd.jmc.client.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Client ResourceBundle Message
 */
public final class ClientMessageResources {

	private ClientMessageResources() {
	}

	// 메시지 ResourceBundle 패키지
	private static final String RS_PACKAGE = ClientMessageResources.class.getPackage().getName();

	// Resource Bundle
	private static final String MSG_RS_BASENAME = "client_messages";

	public static String getString(String key) {
		return getBundle().getString(key);
	}

	/**
	 * Placeholders are filled by position: the pattern "Sent {0} of {1}" with arguments {3, 5}
	 * gives "Sent 3 of 5".
	 */
	public static String getFormatString(String key, Object[] formatArguments) {
		return new MessageFormat(getString(key)).format(formatArguments);
	}

	private static ResourceBundle getBundle() {
		return ResourceBundle.getBundle(RS_PACKAGE + "." + MSG_RS_BASENAME);
	}
}
