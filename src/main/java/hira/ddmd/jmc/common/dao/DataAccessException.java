package hira.ddmd.jmc.common.dao;

import hira.ddmd.jmc.common.DdmdException;

/**
 * 데이터베이스 접근 도중 발생한 오류. 오류 코드(70xx)와 메시지를 가진다.
 */
public class DataAccessException extends DdmdException {
	private static final long serialVersionUID = 1L;

	public DataAccessException(int errorCode, String message) {
		super(errorCode, message);
	}

	public DataAccessException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
}
