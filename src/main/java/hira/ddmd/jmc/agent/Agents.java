package hira.ddmd.jmc.agent;

import hira.ddmd.jmc.agent.spi.AgentSpi;
import hira.ddmd.jmc.agent.spi.AgentTask;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;

/**
 * 자원 컨테이너에 이름으로 등록된 에이전트("MXS", "MSI")를 연다.
 */
public final class Agents {

	private Agents() {
	}

	/**
	 * 에이전트를 만들지 못한 경우(예: 전송 게이트웨이 초기화 실패 6000), 그 오류로 모든 송신이 실패하는 에이전트를 돌려주어
	 * 화면이 평소처럼 오류 메시지를 보이게 한다.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Agent> T openAgent(String name) {
		try {
			return (T) ResourceContainer.getInstance().<Agent> getObject(name, Agent.class);
		} catch (RuntimeException e) {
			if (e.getCause() instanceof DdmdException) {
				return (T) new UnavailableAgent((DdmdException) e.getCause());
			}
			throw e;
		}
	}

	private static class UnavailableAgent extends AgentSpi {
		private final DdmdException cause;

		UnavailableAgent(DdmdException cause) {
			this.cause = cause;
		}

		@Override
		public AgentTask createAgentTask(DdmdMessage request) throws DdmdException {
			throw cause;
		}
	}
}
