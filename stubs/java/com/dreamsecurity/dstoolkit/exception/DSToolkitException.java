/*
 * Stand-in for the crypto toolkit's checked exception (the toolkit itself is not available).
 * The message starts with the code in brackets, "[3013] ...", which callers read back.
 */
package com.dreamsecurity.dstoolkit.exception;

public class DSToolkitException extends Exception {

	private static final long serialVersionUID = 1L;

	public DSToolkitException(int code, String message) {
		super("[" + code + "] " + message);
	}

	public DSToolkitException(int code, String message, Throwable cause) {
		super("[" + code + "] " + message, cause);
	}
}
