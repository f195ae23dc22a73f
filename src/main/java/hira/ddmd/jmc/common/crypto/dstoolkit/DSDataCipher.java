package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.crypto.Cipher;
import com.dreamsecurity.dstoolkit.crypto.SecretKey;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataSymmetricCipher;
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

import java.security.Key;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.dstoolkit
 *	| DSDataCipher.java
 * </pre>
 * 
 * [설명]<br>
 * DSToolkit의 대칭 키 암호화 알고리즘 구현체
 * <p>
 * 멤버 변수에 대칭 키 정보를 저장해두고 전송 받은 스트림을 암호화하거나 복호화하는 서비스
 * <br> 
 * 대칭 키 암호화 알고리즘은 대칭 키의 키 속성에 종속적이며, "키 속성/CBC/PKCS5" 형태로 지정된다.<br>
 *
 */
class DSDataCipher implements DataSymmetricCipher {
	
	private DSSecurityProvider provider;
	
	private int type;
	private SecretKeyWithIV key;
	
	/**
	 * DSDataCipher 생성자
	 *
	 * @param provider DSToolkit 보안 Prodiver
	 */
	DSDataCipher(DSSecurityProvider provider) {
		this.provider = provider;
	}
		
	/**
	 * 대칭 키 암호화를 위한 설정 등록 시 사용한다.
	 * 
	 * @param type 암호화 타입 (1: 암호화, 2: 복호화)
	 * @param key 암호 키 및 Initial Vector
	 * @throws CryptoException 초기화에 문제가 있을 때
	 */
	@Override
	public void init(int type, SecretKeyWithIV key) throws CryptoException {
		try {
			// Only 1 (encrypt) or 2 (decrypt) is accepted. Anything else is reported as 8120 and
			// leaves earlier settings unchanged. A null key is not rejected here but fails later
			// in cipher.
			if (type == 1 || type == 2) {
				this.type = type;
				this.key = key;
			} else {
				throw new IllegalArgumentException();
			}
		} catch (Exception e) {
			throw new CryptoException(8120, 
					"\uc624\ub958\ub85c \uc778\ud574 \ucd08\uae30\ud654\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		}
	}
	
	/**
	 * 입력받은 스트림을 암호화하거나 복호화 한다.<br>
	 * 
	 * @param bytes 암호화 또는 복호화 할 스트림
	 * @return 암호화 또는 복호화된 스트림
	 * @throws CryptoException 암호화 또는 복호화 작업 에러가 발생했을 경우
	 */
	@Override
	public byte[] cipher(byte[] bytes) throws CryptoException {
		try {
			Key key = this.key.getKey();
			// The IV travels with the key. The key's algorithm name also builds the
			// transformation, e.g. an "AES" key gives "AES/CBC/PKCS5".
			SecretKey secretKey = new SecretKey(key.getAlgorithm(), key.getEncoded(), this.key.getIv());
			Cipher cipher = Cipher.getInstance(key.getAlgorithm() +"/CBC/PKCS5");
			cipher.init(type, secretKey);
			return cipher.doFinal(bytes);
		} catch (Exception e) {
			// The error code follows the direction. Any type other than 1, including 0 before
			// init, is reported with the decryption code.
			if (type == 1) {
				throw new CryptoException(8121, 
						"\ub300\uce6d\ud0a4 \uc554\ud638\ud654 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
			} else {
				throw new CryptoException(8122, 
						"\ub300\uce6d\ud0a4 \ubcf5\ud638\ud654 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
			}
		}
	}
}
