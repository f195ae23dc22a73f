package hira.ddmd.jmc.client.util;

/**
 * 문자열 보조 기능.
 */
public final class StringHelper {

	private StringHelper() {
	}

	/**
	 * null은 빈 문자열로, 그 밖의 값은 문자열로 바꾼다.
	 */
	public static String nullCheck(Object value) {
		return value == null ? "" : value.toString();
	}
}
