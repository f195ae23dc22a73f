/*
 * Stand-in for the JCAOS ASN.1 base class (old BouncyCastle-style API), encoding through
 * BouncyCastle's ASN.1 classes.
 */
package com.dreamsecurity.jcaos.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;

public abstract class ASN1Encodable {

	public abstract DERObject toASN1Object();

	/**
	 * @return DER encoding
	 */
	public byte[] getEncoded() throws IOException {
		return toASN1Object().toPrimitive().getEncoded(ASN1Encoding.DER);
	}
}
