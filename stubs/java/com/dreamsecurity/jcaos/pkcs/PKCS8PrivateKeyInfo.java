/*
 * Stand-in for the JCAOS decrypted private key: the PKCS#8 PrivateKeyInfo.
 */
package com.dreamsecurity.jcaos.pkcs;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class PKCS8PrivateKeyInfo {

	private final PrivateKeyInfo info;

	PKCS8PrivateKeyInfo(PrivateKeyInfo info) {
		this.info = info;
	}

	/**
	 * @return the unencrypted PKCS#8 DER
	 */
	public byte[] getEncoded() {
		try {
			return info.getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public PrivateKeyInfo toBC() {
		return info;
	}
}
