// Stand-in for the MSI transport exception (not the maker's code).
package kr.co.bizframe.msi;

public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}
}
