package hira.ddmd.jmc.agent.spi;

import hira.ddmd.jmc.common.DdmdMessage;

import java.util.concurrent.Callable;

/**
 * 요청 메시지 한 건의 송수신 작업. 실행기에서 call()되고, 취소되면 cancel()된다.
 */
public interface AgentTask extends Callable<DdmdMessage> {

	void cancel();
}
