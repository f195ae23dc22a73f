// Stand-in for the engine's MIME header set (not the maker's code).
package kr.co.bizframe.mxs.soap;

import java.util.LinkedHashMap;
import java.util.Map;

public class MimeHeaders {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	public void setHeader(String name, String value) {
		headers.put(name.toLowerCase(), value);
	}

	public String getHeader(String name) {
		return headers.get(name.toLowerCase());
	}
}
