// Stand-in for the messaging engine's plug-in exception (not the maker's code).
package kr.co.bizframe.mxs.plugins;

import kr.co.bizframe.mxs.MxsException;

public class MxsPluginException extends MxsException {

	private static final long serialVersionUID = 1L;

	public MxsPluginException(int errorCode) {
		super("plug-in error " + errorCode, null);
	}

	public MxsPluginException(int errorCode, Throwable cause) {
		super("plug-in error " + errorCode, cause);
	}
}
