package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

/**
 * 대칭키 암호화 서비스
 */
public interface DataSymmetricCipher {

	/**
	 * @param type 1: 암호화, 2: 복호화
	 * @param key 대칭키 및 Initial Vector
	 */
	public void init(int type, SecretKeyWithIV key) throws CryptoException;

	/**
	 * @param bytes 암호화 또는 복호화할 데이터
	 * @return 암호화 또는 복호화된 데이터
	 */
	public byte[] cipher(byte[] bytes) throws CryptoException;
}
