package hira.ddmd.jmc.common.compress;

import hira.ddmd.jmc.common.DdmdException;

/**
 * 압축 또는 압축 해제 과정에서 발생한 오류. 오류 코드(91xx)와 메시지를 가진다.
 */
public class CompressException extends DdmdException {
	private static final long serialVersionUID = 1L;

	public CompressException(int code, String message) {
		super(code, message);
	}

	public CompressException(int code, String message, Throwable cause) {
		super(code, message, cause);
	}
}
