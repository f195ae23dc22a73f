package hira.ddmd.jmc.common.crypto;

import java.io.File;

/**
 * 비대칭키 암호화 서비스 (비밀키로 암호화, 인증서로 복호화)
 */
public interface DataAsymmetricCipher {

	public void initEncrypt(File privateKey, String password) throws CryptoException;

	public void initDecrypt(File certificate) throws CryptoException;

	public byte[] process(byte[] bytes) throws CryptoException;
}
