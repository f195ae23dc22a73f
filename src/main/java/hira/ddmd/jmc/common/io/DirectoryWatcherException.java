/*
 * Error raised while watching directories, carrying a numeric code and a message, with or without
 * a cause, through DdmdException.
 */
package hira.ddmd.jmc.common.io;

import hira.ddmd.jmc.common.DdmdException;

/**
 * 디렉토리 주시 중 발생한 오류.
 */
public class DirectoryWatcherException extends DdmdException {
	private static final long serialVersionUID = 1L;

	public DirectoryWatcherException(int errorCode, String message) {
		super(errorCode, message);
	}

	public DirectoryWatcherException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
}
