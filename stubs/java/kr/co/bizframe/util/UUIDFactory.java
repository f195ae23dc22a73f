// Stand-in for the messaging library's id helper (not the maker's code): random UUID strings.
package kr.co.bizframe.util;

import java.util.UUID;

public class UUIDFactory {

	public static String generateUUIDAsString() {
		return UUID.randomUUID().toString();
	}
}
