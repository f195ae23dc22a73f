package hira.ddmd.jmc.common.compress;

/**
 * 압축 또는 압축 해제 과정에서 발생한 오류. 오류 코드(91xx)와 메시지를 가진다.
 */
public class CompressException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public CompressException(int code, String message) {
		super(message);
		this.code = code;
	}

	public CompressException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
