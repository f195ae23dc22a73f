package hira.ddmd.jmc.common;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * 일반적인 예외 사항을 정의한다.
 * <p>
 * 라이브러리를 사용하는 응용어플리케이션에서 각 예외 코드에 대해 처리를 할 수 있도록 한다.
 *
 */
public class DdmdException extends Exception {
	private static final long serialVersionUID = 3164693676761972374L;

	/**
	 * 예외 고유 코드 정보
	 */
	private int errorCode;

	/**
	 * <code>DdmdException</code> 객체를 생성한다.
	 *
	 */
	public DdmdException(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdException</code> 객체를 생성한다.
	 *
	 * @param message	예외에대한 상세 메시지
	 */
	public DdmdException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdException</code> 객체를 생성한다.
	 *
	 * @param cause		예외 상세 정보
	 */
	public DdmdException(int errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}

	/**
	 * <code>DdmdException</code> 객체를 생성한다.
	 *
	 * @param message	예외에대한 상세 메시지
	 * @param cause		예외 상세 정보
	 */
	public DdmdException(int errorCode, String message, Throwable cause) {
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

	@Override
	public String getMessage() {
		String msg = super.getMessage();
		// The code always leads the text, so code 9902 with message "x" gives "[9902] x". A null
		// message gives "[9902] " with nothing after it.
		return "[" + this.errorCode + "] " + (msg != null ? msg : "");
	}

	/**
	 * 예외에대한 상세 메시지를 반환한다.
	 * 
	 * @return 예외에대한 상세 메시지
	 */
	public String getMessageOnly() {
		// Returns the message without the code prefix. This can be null.
		return super.getMessage();
	}

	/**
	 * 발생한 예외를 변환한다.
	 *
	 * @param cause		변환할 예외
	 * @return 변환된 예외
	 */
	public static DdmdException laundryThrowable(Throwable cause) {
		// Only one level of ExecutionException or InvocationTargetException is unwrapped. If the
		// wrapper has no cause, the result is null and falls through to 9999.
		Throwable trueCause = cause;

		if (trueCause instanceof ExecutionException) {
			trueCause = trueCause.getCause();
		} else if (trueCause instanceof InvocationTargetException) {
			trueCause = ((InvocationTargetException) trueCause).getCause();
		}

		// CancellationException is a RuntimeException, so this check must stay above the
		// RuntimeException check or cancellations would map to 9902.
		if (trueCause instanceof CancellationException) {
			return new DdmdException(9011, "작업이 취소되었습니다.", trueCause);
		}
		if (trueCause instanceof Error) {
			return new DdmdException(9901, "프로그램 오류가 발생하였습니다.", trueCause);
		}
		if (trueCause instanceof RuntimeException) {
			return new DdmdException(9902, "프로그램 오류가 발생하였습니다.", trueCause);
		}
		if (trueCause instanceof InterruptedException) {
			return new DdmdException(9903, "프로그램 오류가 발생하였습니다.", trueCause);
		}

		// An unwrapped DdmdException is returned as it is and keeps its own code.
		if (trueCause instanceof DdmdException) {
			return (DdmdException) trueCause;
		} else {
			return new DdmdException(9999, "알 수 없는 오류가 발생하였습니다.", trueCause);
		}
	}
}
