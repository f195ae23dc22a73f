/*
 * Stand-in for the crypto toolkit's symmetric key generator (JCA with BouncyCastle).
 */
package com.dreamsecurity.dstoolkit.crypto;

import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class KeyGenerator {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final javax.crypto.KeyGenerator generator;

	private KeyGenerator(javax.crypto.KeyGenerator generator) {
		this.generator = generator;
	}

	public static KeyGenerator getInstance(String algorithm) throws DSToolkitException {
		try {
			return new KeyGenerator(javax.crypto.KeyGenerator.getInstance(algorithm, BouncyCastleProvider.PROVIDER_NAME));
		} catch (Exception e) {
			throw new DSToolkitException(2001, "지원하지 않는 암호 알고리즘입니다: " + algorithm, e);
		}
	}

	public SecretKey generateKey() {
		javax.crypto.SecretKey key = generator.generateKey();
		return new SecretKey(key.getAlgorithm(), key.getEncoded(), null);
	}
}
