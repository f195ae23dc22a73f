package hira.ddmd.jmc.common;

import java.util.EventObject;

/**
 * 진행 상황 이벤트. progress는 현재까지 처리한 양, expected는 전체 양이다.
 */
public class ProgressEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final long progress;
	private final long expected;

	public ProgressEvent(Object source, long progress, long expected) {
		super(source);
		this.progress = progress;
		this.expected = expected;
	}

	public long getProgress() {
		return progress;
	}

	public long getExpected() {
		return expected;
	}
}
