package hira.ddmd.jmc.client.presentation;

import java.util.concurrent.Future;

/**
 * 진행 상황을 보여주는 대화상자. value는 0~100, -1은 실패, -2는 진행률 미정이다.
 */
public interface ProgressInterface {

	void setState(String text, int value);

	void setFuture(Future<?> future);

	/**
	 * 진행 막대의 문자열을 바꾼다. 문자열을 보여주지 않는 구현은 무시한다.
	 */
	default void setProgressBarText(String text) {
	}
}
