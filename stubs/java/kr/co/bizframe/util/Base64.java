// Stand-in for the messaging library's Base64 helper (not the maker's code): standard Base64, no line breaks.
package kr.co.bizframe.util;

public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
