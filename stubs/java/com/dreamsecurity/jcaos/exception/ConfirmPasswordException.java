/*
 * Stand-in for the JCAOS wrong-password exception.
 */
package com.dreamsecurity.jcaos.exception;

public class ConfirmPasswordException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfirmPasswordException(String message, Throwable cause) {
		super(message, cause);
	}
}
