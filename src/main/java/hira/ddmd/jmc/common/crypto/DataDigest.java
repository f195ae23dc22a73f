package hira.ddmd.jmc.common.crypto;

import java.io.File;

/**
 * 해쉬(메시지 다이제스트) 서비스
 */
public interface DataDigest {

	/**
	 * @return 해쉬 알고리즘
	 */
	public String getAlgorithm();

	/**
	 * @param bytes 대상 데이터
	 * @return 해쉬 값
	 */
	public byte[] digest(byte[] bytes) throws CryptoException;

	/**
	 * @param file 대상 파일
	 * @return 해쉬 값
	 */
	public byte[] digest(File file) throws CryptoException;
}
