package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

import java.io.File;

/**
 * CMS EnvelopedData 암호화 서비스. 수신자 인증서로 암호화하고, 수신자 인증서와 비밀키로 복호화한다.
 */
public interface EnvelopedDataCipher {

	public void initEncrypt(File certificate) throws CryptoException;

	public void initEncrypt(byte[] certificate) throws CryptoException;

	public void initDecrypt(File certificate, File privateKey, String password) throws CryptoException;

	public void initDecrypt(byte[] certificate, byte[] privateKey, String password) throws CryptoException;

	/**
	 * @param certificate 인증서 (DER)
	 * @param privateKey 암호화되지 않은 비밀키 (PKCS#8 DER)
	 */
	public void initDecrypt(byte[] certificate, byte[] privateKey) throws CryptoException;

	public void process(File source, File target) throws CryptoException;

	public byte[] process(byte[] bytes) throws CryptoException;

	/**
	 * @return 마지막 처리에 사용된 컨텐츠 암호화 키
	 */
	public SecretKeyWithIV getProcessingKey();
}
