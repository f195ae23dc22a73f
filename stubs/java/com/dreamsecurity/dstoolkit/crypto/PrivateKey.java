/*
 * Stand-in for the crypto toolkit's private key: holds a JCA private key.
 */
package com.dreamsecurity.dstoolkit.crypto;

public class PrivateKey {

	private final java.security.PrivateKey key;

	public PrivateKey(java.security.PrivateKey key) {
		this.key = key;
	}

	public String getKeyAlg() {
		return key.getAlgorithm();
	}

	public java.security.PrivateKey getJCAKey() {
		return key;
	}
}
