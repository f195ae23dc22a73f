// Stand-in for the messaging engine's exception (not the maker's code).
package kr.co.bizframe.mxs;

public class MxsException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public MxsException(String message) {
		this(0, message, null);
	}

	public MxsException(String message, Throwable cause) {
		this(0, message, cause);
	}

	public MxsException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
