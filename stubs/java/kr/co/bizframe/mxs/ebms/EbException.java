// Stand-in for the messaging engine's ebXML exception (not the maker's code).
package kr.co.bizframe.mxs.ebms;

import kr.co.bizframe.mxs.MxsException;

public class EbException extends MxsException {

	private static final long serialVersionUID = 1L;

	public EbException(int errorCode, String message) {
		super("[" + errorCode + "] " + message, null);
	}

	public EbException(int errorCode, String message, Throwable cause) {
		super("[" + errorCode + "] " + message, cause);
	}
}
