package hira.ddmd.jmc.client;

import hira.ddmd.jmc.common.crypto.SecurityProvider;

/**
 * 메시지 암호화에 사용할 보안 제공자를 보관한다.
 */
public class MessageCipherAgent {

	private SecurityProvider securityProvider;

	public void setSecurityProvider(SecurityProvider securityProvider) {
		this.securityProvider = securityProvider;
	}
}
