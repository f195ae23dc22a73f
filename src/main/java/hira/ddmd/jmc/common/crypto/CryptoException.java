package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.DdmdException;

/**
 * 암호화, 전자서명, 인증서 처리 도중 발생한 오류 (오류 코드 8000번대).
 */
public class CryptoException extends DdmdException {

	private static final long serialVersionUID = 1L;

	public CryptoException(int errorCode, String message) {
		super(errorCode, message);
	}

	public CryptoException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
}
