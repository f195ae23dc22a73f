package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.cert.X509Certificate;
import com.dreamsecurity.dstoolkit.crypto.PrivateKey;
import com.dreamsecurity.dstoolkit.crypto.PublicKey;
import com.dreamsecurity.dstoolkit.pkcs.Pkcs5;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataAsymmetricCipher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.dstoolkit
 *	| DSDataAsymmetricCipher.java
 * </pre>
 * 
 * [설명]<br>
 * DSToolkit의 비대칭 키 암호화 알고리즘 구현체
 * <p>
 * 사용자 비밀키를 이용해 전송 받은 스트림을 비대칭 키 암호화하고 반대편에서 사용자 공개키를 이용해 스트림을 복호화하는 서비스
 * <br> 
 * 비대칭 키 암호화 알고리즘은 인증서, 개인키의 키 속성에 종속적이다.<br>
 *
 */
public class DSDataAsymmetricCipher implements DataAsymmetricCipher {

	/**
	 * Values of state. The initial 0 matches neither, so process falls to its default branch until
	 * an init succeeds.
	 */
	private static final int encrypt = 1;
	private static final int decrypt = 2;
	
	private DSSecurityProvider provider;	
	/**
	 * Set by whichever init succeeded last, so a later initDecrypt switches a cipher set up for
	 * encryption to decryption, and vice versa.
	 */
	private int state;
	
	private X509Certificate dreamCert;
	private PrivateKey dreamKey;
	
	/**
	 * DSDataAsymmetricCipher 생성자
	 *
	 * @param provider DSToolkit 보안 Provider
	 */
	DSDataAsymmetricCipher(DSSecurityProvider provider) {
		this.provider = provider;
	}
		
	/**
	 * 비밀키 정보를 비대칭 암호화 설정에 등록한다.<br>
	 * 등록된 비밀키는 {@link #process(byte[])} 메서드를 통해 스트림 암호화 시 사용된다. 
	 * 
	 * @param privateKey 비밀키
	 * @param password 비밀키 암호 
	 * @throws CryptoException 비밀키에 문제가 있거나 초기화 설정과 관련된 에러가 발생하였을 경우
	 */
	@Override
	public void initEncrypt(File privateKey, String password) throws CryptoException {
		// A null or missing file gets code 8110, kept separate from 8111 for failures while
		// reading it.
		if (privateKey == null || !privateKey.exists()) {
			throw new CryptoException(8110, 
					"\ube44\ubc00\ud0a4 \ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud30c\uc77c \uacbd\ub85c: " + privateKey);
		}
		
		InputStream privateKeyAsStream = null;
		try {
			// Opened here and closed in finally whether the private init returns or throws.
			privateKeyAsStream = new BufferedInputStream(new FileInputStream(privateKey));
			initEncrypt(privateKeyAsStream, password);
		} catch (IOException e) {
			throw new CryptoException(8111,
					"\ube44\ubc00\ud0a4 \uc815\ubcf4\ub97c \uc77d\ub294 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} finally {
			IOUtils.closeQuietly(privateKeyAsStream);
		}
	}
	
	/**
	 * 비밀키 정보를 비대칭 암호화 설정에 등록한다.<br>
	 * 비대칭 암호화를 위한 설정 등록 시 사용
	 * 
	 * @param privateKeyAsStream 비밀키
	 * @param password 비밀키 암호
	 * @throws CryptoException 암호화 작업에 문제가 있을 때
	 */
	private void initEncrypt(
			InputStream privateKeyAsStream, 
			String password) 
					throws CryptoException {
		try {
			Pkcs5 pkcs5 = new Pkcs5();
			byte[] priBytes = IOUtils.toByteArray(privateKeyAsStream);
			// If decryption of the key fails, dreamKey and state keep their earlier values.
			dreamKey = pkcs5.decrypt(priBytes, password);
			state = encrypt;
		} catch (IOException e) {
			throw new CryptoException(8111,
					"\ube44\ubc00\ud0a4 \uc815\ubcf4\ub97c \uc77d\ub294 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} catch (Exception e) {
			throw new CryptoException(8006,
					"\uc624\ub958\ub85c \uc778\ud574 \ubcf4\uc548 \uc124\uc815\uc774 \ucd08\uae30\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", e);
		}
	}
	
	/**
	 * 인증서 정보를 비대칭 복호화 설정에 등록한다.<br>
	 * 등록된 인증서는 {@link #process(byte[])} 메서드를 통해 스트림 복호화 시 사용된다.
	 *
	 * @param certificate 인증서
	 * @throws CryptoException 인증서에 문제가 있거나 초기화 설정과 관련된 에러가 발생하였을 경우
	 */
	@Override
	public void initDecrypt(File certificate) throws CryptoException {
		// A null or missing file gets code 8100, kept separate from 8101 for failures while
		// reading it.
		if (certificate == null || !certificate.exists()) {
			throw new CryptoException(8100, 
					"\uc778\uc99d\uc11c \ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud30c\uc77c \uacbd\ub85c: " + certificate);
		}
		
		InputStream certificateAsStream = null;
		try {
			certificateAsStream = new BufferedInputStream(new FileInputStream(certificate));
			initDecrypt(certificateAsStream);
		} catch (IOException e) {
			throw new CryptoException(8101,
					"\uc778\uc99d\uc11c \uc815\ubcf4\ub97c \uc77d\ub294 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} finally {
			IOUtils.closeQuietly(certificateAsStream);
		}
	}
	
	/**
	 * 인증서 정보를 비대칭 복호화 설정에 등록한다.
	 *
	 * @param certificateAsStream 인증서
	 * @throws CryptoException 암호화 작업에 문제가 있을 때
	 */
	private void initDecrypt(InputStream certificateAsStream) throws CryptoException {
		try {
			byte[] certBytes = IOUtils.toByteArray(certificateAsStream);
			// state is set only after the certificate parses. A parse failure becomes 8006 and
			// leaves the previous setup in place.
			dreamCert = new X509Certificate(certBytes);
			state = decrypt;
		} catch (IOException e) {
			throw new CryptoException(8101,
					"\uc778\uc99d\uc11c \uc815\ubcf4\ub97c \uc77d\ub294 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} catch (Exception e) {
			throw new CryptoException(8006,
					"\uc624\ub958\ub85c \uc778\ud574 \ubcf4\uc548 \uc124\uc815\uc774 \ucd08\uae30\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", e);
		}
	}
	
	/**
	 * 입력받은 스트림을 암호화하거나 복호화 한다.<br> 
	 * 등록된 비밀키 정보는 스트림 암호화 시 사용, 인증서 정보는 복호화 시 사용된다.
	 *
	 * @param bytes 암호화 또는 복호화 할 스트림
	 * @return 암호화 또는 복호화된 스트림
	 * @throws CryptoException 암호화 또는 복호화 작업 에러가 발생했을 경우
	 */	
	@Override
	public byte[] process(byte[] bytes) throws CryptoException {
		// The direction comes from the last successful init. Encryption uses the private key,
		// decryption the certificate.
		switch (state) {
		case encrypt:
			try {
				// Closing the buffered stream in finally pushes any remaining bytes into bout
				// before toByteArray reads it.
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				OutputStream out = new BufferedOutputStream(bout);
				try {
					encrypt(new BufferedInputStream(new ByteArrayInputStream(bytes)), out);
				} finally {
					IOUtils.closeQuietly(out);
				}
				return bout.toByteArray();
			} catch (Exception e) {
				throw new CryptoException(8125,
						"\ube44\ub300\uce6d\ud0a4 \uc554\ud638\ud654 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
			}
		case decrypt:
			try {
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				OutputStream out = new BufferedOutputStream(bout);
				try {
					decrypt(new BufferedInputStream(new ByteArrayInputStream(bytes)), out);
				} finally {
					IOUtils.closeQuietly(out);
				}
				return bout.toByteArray();
			} catch (Exception e) {
				throw new CryptoException(8126,
						"\ube44\ub300\uce6d\ud0a4 \ubcf5\ud638\ud654 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
			}
		// Reached when neither init has succeeded.
		default:
			throw new CryptoException(8004,
					"\ubcf4\uc548 \uc124\uc815\uc774 \ucd08\uae30\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
		}
	}
	
	/**
	 * 스트림을 비대칭 키로 암호화한다. 
	 * 
	 * @param in 인풋 스트림
	 * @param out 암호화된 데이터를 받을 아웃풋 스트림
	 * @throws Exception 암호화 관련 에러
	 */	
	private void encrypt(InputStream in, OutputStream out) throws Exception {
		// The algorithm is taken from the key itself, not configured. The whole input is read into
		// memory and processed in one doFinal.
		String algorithm = dreamKey.getKeyAlg();
		com.dreamsecurity.dstoolkit.crypto.Cipher cipher = com.dreamsecurity.dstoolkit.crypto.Cipher.getInstance(algorithm);
		// Mode 1 here and 2 in decrypt line up with the encrypt and decrypt state values.
		cipher.init(1, dreamKey);
		out.write(cipher.doFinal(IOUtils.toByteArray(in)));
		out.flush();
	}
	
	/**
	 * 스트림을 비대칭 키로 복호화한다. 
	 * 
	 * @param in 인풋 스트림 
	 * @param out 복호화된 데이터를 받을 아웃풋 스트림
	 * @throws Exception 복호화 관련 에러 
	 */
	private void decrypt(InputStream in, OutputStream out) throws Exception {
		// Decryption uses the certificate's public key, the counterpart of the private key used in
		// encrypt.
		PublicKey publicKey = dreamCert.getSubjectPublicKeyInfo();		
		String algorithm = publicKey.getKeyAlg();
		com.dreamsecurity.dstoolkit.crypto.Cipher cipher = com.dreamsecurity.dstoolkit.crypto.Cipher.getInstance(algorithm);
		cipher.init(2, publicKey);
		
		out.write(cipher.doFinal(IOUtils.toByteArray(in)));
		out.flush();
	}
}
