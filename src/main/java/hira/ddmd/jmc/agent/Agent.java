package hira.ddmd.jmc.agent;

import hira.ddmd.jmc.common.DdmdMessage;

import java.util.concurrent.Future;

/**
 * 중계 시스템과 메시지를 주고받는 에이전트.
 */
public interface Agent {

	/**
	 * 다음 송신부터 진행 상황을 받을 리스너를 지정한다.
	 */
	void setAgentListener(AgentListener agentListener);

	/**
	 * 요청 메시지를 비동기로 보낸다. 응답 메시지는 Future로 받는다.
	 */
	Future<DdmdMessage> asyncSend(DdmdMessage request);
}
