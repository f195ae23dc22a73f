// Stand-in for the messaging library's string helper (not the maker's code).
package kr.co.bizframe.util;

public class StringUtil {

	public static String nullCheck(String value) {
		return value == null ? "" : value;
	}
}
