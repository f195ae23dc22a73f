// Stand-in for the engine's attachment-transport settings (not the maker's code). It keeps nothing:
// no reader of these settings exists, so init, setProperty and setLoad accept their calls and drop them.
package kr.co.bizframe.mxs.msi;

import kr.co.bizframe.mxs.MxsException;

public class MSIProperties {

	private static final MSIProperties instance = new MSIProperties();

	public static MSIProperties getInstance() {
		return instance;
	}

	public void init() throws MxsException {
	}

	public void setProperty(String key, String value) {
	}

	public void setLoad(boolean load) {
	}
}
