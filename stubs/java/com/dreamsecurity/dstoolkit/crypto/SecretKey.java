/*
 * Stand-in for the crypto toolkit's symmetric key: algorithm name, key bytes and IV.
 */
package com.dreamsecurity.dstoolkit.crypto;

public class SecretKey {

	private final String keyAlg;
	private final byte[] key;
	private final byte[] iv;

	public SecretKey(String keyAlg, byte[] key, byte[] iv) {
		this.keyAlg = keyAlg;
		this.key = key;
		this.iv = iv;
	}

	public byte[] getKey() {
		return key;
	}

	public String getKeyAlg() {
		return keyAlg;
	}

	public byte[] getIv() {
		return iv;
	}
}
