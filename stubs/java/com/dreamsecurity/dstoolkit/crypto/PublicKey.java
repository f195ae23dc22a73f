/*
 * Stand-in for the crypto toolkit's public key: holds a JCA public key.
 */
package com.dreamsecurity.dstoolkit.crypto;

public class PublicKey {

	private final java.security.PublicKey key;

	public PublicKey(java.security.PublicKey key) {
		this.key = key;
	}

	public String getKeyAlg() {
		return key.getAlgorithm();
	}

	public java.security.PublicKey getJCAKey() {
		return key;
	}
}
