// Stand-in for the messaging engine's exception (not the maker's code).
package kr.co.bizframe.mxs;

public class MxsException extends Exception {

	private static final long serialVersionUID = 1L;

	public MxsException(String message) {
		super(message, null);
	}

	public MxsException(String message, Throwable cause) {
		super(message, cause);
	}
}
