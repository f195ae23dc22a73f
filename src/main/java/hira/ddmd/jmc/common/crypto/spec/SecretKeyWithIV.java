/*
 * Serializable pair of a key and its IV. The key is fixed at construction, while setIv can replace
 * the IV. The array is stored by reference.
 */
package hira.ddmd.jmc.common.crypto.spec;

import java.io.Serializable;
import java.security.Key;

/**
 * 대칭키와 Initial Vector
 */
public class SecretKeyWithIV implements Serializable {

	private static final long serialVersionUID = 1L;

	private Key key;
	private byte[] iv;

	public SecretKeyWithIV(Key key, byte[] iv) {
		this.key = key;
		this.iv = iv;
	}

	public Key getKey() {
		return key;
	}

	public byte[] getIv() {
		return iv;
	}

	public void setIv(byte[] iv) {
		this.iv = iv;
	}
}
