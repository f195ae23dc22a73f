// Stand-in for the messaging library's date helper (not the maker's code): SimpleDateFormat.
package kr.co.bizframe.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	public static String getCurrentDateTime(String pattern) {
		return getDateTimeS(new Date(), pattern);
	}

	public static String getDateTimeS(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
