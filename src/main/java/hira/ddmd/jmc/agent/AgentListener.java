package hira.ddmd.jmc.agent;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;

/**
 * 에이전트 송수신 진행 상황을 받는다.
 */
public interface AgentListener {

	void onStarted(DdmdMessage request);

	/**
	 * 첨부 파일 송수신 진행. target은 파일 이름, pos는 처리한 바이트 수, max는 전체 바이트 수이다.
	 */
	void onProgress(String target, long pos, long max);

	void onSent(DdmdMessage request);

	void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException;

	void onFailed(DdmdMessage request, Throwable cause);
}
