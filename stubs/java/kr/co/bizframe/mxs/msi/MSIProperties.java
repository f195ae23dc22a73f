// Stand-in for the engine's attachment-transport settings (not the maker's code).
package kr.co.bizframe.mxs.msi;

import java.util.Properties;

import kr.co.bizframe.mxs.MxsException;

public class MSIProperties {

	private static final MSIProperties instance = new MSIProperties();

	private final Properties properties = new Properties();
	private boolean load;

	public static MSIProperties getInstance() {
		return instance;
	}

	public void init() throws MxsException {
		properties.clear();
		load = false;
	}

	public void setProperty(String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}

	public void setLoad(boolean load) {
		this.load = load;
	}
}
