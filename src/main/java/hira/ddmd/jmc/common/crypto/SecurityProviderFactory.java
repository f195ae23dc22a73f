/*
 * Creates a new DSSecurityProvider on every call and initializes it with the given properties
 * before returning it.
 */
package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.dstoolkit.DSSecurityProvider;

import java.util.Properties;

/**
 * 설정 정보로 초기화된 SecurityProvider를 생성한다.
 */
public class SecurityProviderFactory {

	public static SecurityProvider getSecurityProvider(Properties properties) throws CryptoException {
		SecurityProvider provider = new DSSecurityProvider();
		// If init throws a CryptoException, it propagates and no provider is returned.
		provider.init(properties);
		return provider;
	}
}
