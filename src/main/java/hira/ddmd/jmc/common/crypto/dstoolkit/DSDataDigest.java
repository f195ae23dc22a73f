package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.crypto.MessageDigest;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataDigest;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.dstoolkit
 *	| DSDataDigest.java
 * </pre>
 * 
 * [설명]<br>
 * DSToolkit의 해쉬 알고리즘 구현체
 * <p>
 * 멤버 변수에 알고리즘 정보를 저장해두고 전송 받은 스트림의 해쉬 값을 반환하는 서비스
 * <br> 
 * Service Provider가 지원하는 해쉬 알고리즘만 사용할 수 있다.<br>
 *
 */
class DSDataDigest implements DataDigest {
	
	private DSSecurityProvider provider;
	private String algorithm;
	
	/*
	 * DreamSecurity Toolkit의 HASH 알고리즘을 start/update/end 방식이 아닌 단순 digest 메서드를 이용한다.
	 */
	private MessageDigest messageDigest;
	
	/**
	 * DSDataDigest 생성자
	 *
	 * @param provider
	 * @param algorithm
	 * @throws CryptoException
	 */
	DSDataDigest(DSSecurityProvider provider, String algorithm) throws CryptoException {
		// A null algorithm gets 8131 before any lookup. A name the toolkit does not provide gets
		// 8130.
		if (algorithm == null) {
			throw new CryptoException(8131, 
					"\ud574\uc26c \uc54c\uace0\ub9ac\uc998\uc744 \uc815\uc758\ud574\uc57c \ud569\ub2c8\ub2e4.");
		}
		
		this.provider = provider;
		this.algorithm = algorithm;
		try {
			// One MessageDigest per instance, reused by every digest call.
			messageDigest = MessageDigest.getInstance(algorithm);
		} catch (DSToolkitException e) {
			throw new CryptoException(8130, 
					"\uc81c\uacf5\ub418\uc9c0 \uc54a\ub294 \ud574\uc26c \uc54c\uace0\ub9ac\uc998\uc785\ub2c8\ub2e4. \uc54c\uace0\ub9ac\uc998: " + algorithm, e);
		}
	}
	
	/**
	 * 설정된 해쉬 알고리즘을 반환한다.
	 * 
	 * @return 알고리즘
	 */
	@Override
	public String getAlgorithm() {
		return algorithm;
	}
	
	/**
	 * 입력받은 스트림의 해쉬 값을 반환한다.
	 * 
	 * @param bytes 대상 스트림
	 * @return 해쉬 값
	 * @throws CryptoException 해쉬 대상이 없거나 암호화 모듈에 문제가 있을 경우
	 */
	@Override
	public byte[] digest(byte[] bytes) throws CryptoException {
		// Only null is rejected here. An empty array is passed on to the toolkit.
		if (bytes == null) {
			throw new CryptoException(8133, 
					"\ud574\uc26c \ub300\uc0c1\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.");
		}
		
		try {
			return messageDigest.digest(bytes);
		} catch (DSToolkitException e) {
			throw new CryptoException(8132, 
					"\ud574\uc26c \uc218\ud589 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		}
	}
	
	/**
	 * 입력받은 파일의 해쉬 값을 반환한다.
	 * <p>
	 * 파일 길이가 파일 핸들링 길이보다 작으면 파일 전체를 메모리에 읽어서 해쉬하고,
	 * 그렇지 않으면 Toolkit의 파일 해쉬 기능을 이용한다.
	 * </p>
	 * 
	 * @param file 해쉬 값을 계산할 대상 파일
	 * @return 해쉬 값
	 * @throws CryptoException 해쉬 대상이 없거나 암호화 모듈에 문제가 있을 경우
	 */
	@Override
	public byte[] digest(File file) throws CryptoException {
		if (file == null || !file.exists()) {
			throw new CryptoException(8134, 
					"\ud574\uc26c \ub300\uc0c1 \ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud30c\uc77c \uacbd\ub85c: " + file);
		}
		
		try {
			// The threshold comes from the provider, so its file handling length setting controls
			// which path is taken.
			long marginLength = provider.getFileHandlingLength();
			byte[] digest;
			// Only files strictly smaller than the limit are read whole. With a limit of
			// 1,048,576, a 1,048,575-byte file is read into memory, while a 1,048,576-byte file
			// goes to the path-based toolkit digest.
			if (file.length() < marginLength) {
				digest = digest(FileUtils.readFileToByteArray(file));
			} else {
				digest = messageDigest.digest_File(file.getCanonicalPath());
			}

			return digest;
		} catch (Exception e) {
			throw new CryptoException(8132, 
					"\ud574\uc26c \uc218\ud589 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		}
	}
}
