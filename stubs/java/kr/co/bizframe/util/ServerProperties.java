// Stand-in for the messaging engine's settings holder (not the maker's code): the engine-wide
// properties (mxs.properties) the stand-in engine reads.
package kr.co.bizframe.util;

import java.util.Properties;

public class ServerProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private static final ServerProperties instance = new ServerProperties();

	public static ServerProperties getInstance() {
		return instance;
	}
}
