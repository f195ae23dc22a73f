package hira.ddmd.jmc.common;

/**
 * 일반적인 예외 사항을 정의한다.
 * <p>
 * 라이브러리를 사용하는 응용어플리케이션에서 각 예외 코드에 대해 처리를 할 수 있도록 한다.
 *
 */
public class DdmdRuntimeException extends RuntimeException {
	private static final long serialVersionUID = -7702063846893382256L;

	/**
	 * 예외 고유 코드 정보
	 */
	private int errorCode;

	/**
	 * <code>DdmdRuntimeException</code> 객체를 생성한다.
	 *
	 * @param errorCode		예외 고유 코드 정보
	 */
	public DdmdRuntimeException(int errorCode) {
		// No message is given, so getMessage yields "[code] " with nothing after it.
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdRuntimeException</code> 객체를 생성한다.
	 *
	 * @param errorCode		예외 고유 코드 정보
	 * @param message		예외에대한 상세 메시지
	 */
	public DdmdRuntimeException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdRuntimeException</code> 객체를 생성한다.
	 *
	 * @param errorCode		예외 고유 코드 정보
	 * @param cause			예외 상세 정보
	 */
	public DdmdRuntimeException(int errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdRuntimeException</code> 객체를 생성한다.
	 *
	 * @param errorCode		예외 고유 코드 정보
	 * @param message		예외에대한 상세 메시지
	 * @param cause			예외 상세 정보
	 */
	public DdmdRuntimeException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	/**
	 * 예외 고유 코드정보를 반환한다.
	 *
	 * @return 예외 고유 코드정보
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Same format as DdmdException: code 9100 with message "x" gives "[9100] x".
	 */
	@Override
	public String getMessage() {
		String msg = super.getMessage();
		return "[" + this.errorCode + "] " + (msg != null ? msg : "");
	}

	/**
	 * 예외에대한 상세 메시지를 반환한다.
	 * 
	 * @return 예외에대한 상세 메시지
	 */
	public String getMessageOnly() {
		return super.getMessage();
	}

	/**
	 * 발생한 예외를 변환한다.
	 *
	 * @param cause		변환할 예외
	 * @return 변환된 예외
	 */
	public static DdmdException laundryThrowable(Throwable cause) {
		// Returns the checked DdmdException, not this runtime type. The mapping rules live there.
		return DdmdException.laundryThrowable(cause);
	}
}
