package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

/**
 * 대칭키 생성 서비스
 */
public interface SecretKeyGenerator {

	/**
	 * @param algorithm 대칭키 알고리즘
	 * @param iv Initial Vector
	 * @return 생성된 대칭키
	 */
	public SecretKeyWithIV generateSecretKey(String algorithm, byte[] iv) throws CryptoException;
}
