/*
 * Stand-in for the crypto toolkit's cipher, handing on to JCA with BouncyCastle:
 * "<alg>/CBC/PKCS5" symmetric ciphers (e.g. SEED, AES) with the key's IV, and RSA with PKCS#1
 * padding (a private key encrypts, the public key decrypts). Mode 1 encrypts, 2 decrypts.
 */
package com.dreamsecurity.dstoolkit.crypto;

import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.security.Key;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Cipher {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final javax.crypto.Cipher cipher;

	private Cipher(javax.crypto.Cipher cipher) {
		this.cipher = cipher;
	}

	public static Cipher getInstance(String transformation) throws DSToolkitException {
		String jca = transformation.endsWith("/PKCS5") ? transformation + "Padding"
				: transformation.indexOf('/') < 0 ? transformation + "/ECB/PKCS1Padding" : transformation;
		try {
			return new Cipher(javax.crypto.Cipher.getInstance(jca, BouncyCastleProvider.PROVIDER_NAME));
		} catch (Exception e) {
			throw new DSToolkitException(2001, "지원하지 않는 암호 알고리즘입니다: " + transformation, e);
		}
	}

	public void init(int mode, PrivateKey key) throws DSToolkitException {
		init(mode, key.getJCAKey(), null);
	}

	public void init(int mode, PublicKey key) throws DSToolkitException {
		init(mode, key.getJCAKey(), null);
	}

	public void init(int mode, SecretKey key) throws DSToolkitException {
		init(mode, new SecretKeySpec(key.getKey(), key.getKeyAlg()),
				key.getIv() != null ? new IvParameterSpec(key.getIv()) : null);
	}

	private void init(int mode, Key key, AlgorithmParameterSpec spec) throws DSToolkitException {
		try {
			cipher.init(mode == 1 ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE, key, spec);
		} catch (Exception e) {
			throw new DSToolkitException(2002, "암호 키를 설정할 수 없습니다.", e);
		}
	}

	public byte[] doFinal(byte[] bytes) throws DSToolkitException {
		try {
			return cipher.doFinal(bytes);
		} catch (Exception e) {
			throw new DSToolkitException(2003, "암호화 또는 복호화에 실패하였습니다.", e);
		}
	}
}
