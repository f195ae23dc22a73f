package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;

/**
 * CMS SignedData 생성 및 검증 서비스
 */
public interface SignedDataCipher {

	public void initSign(KeyInfo keyInfo) throws CryptoException;

	/**
	 * @param content 서명할 데이터 (SignedData 안에 포함된다)
	 * @return SignedData (DER)
	 */
	public byte[] sign(byte[] content) throws CryptoException;

	/**
	 * @param signedData SignedData (DER)
	 * @return 서명자 인증서와 포함된 데이터
	 */
	public SignedDataInfo verify(byte[] signedData) throws CryptoException;
}
