/*
 * Stand-in for the JCAOS ASN.1 reader: parses with BouncyCastle and wraps the result.
 */
package com.dreamsecurity.jcaos.asn1;

import java.io.IOException;

public class ASN1InputStream {

	private final org.bouncycastle.asn1.ASN1InputStream in;

	public ASN1InputStream(byte[] bytes) {
		in = new org.bouncycastle.asn1.ASN1InputStream(bytes);
	}

	/**
	 * @return the next object, null at the end
	 */
	public DERObject readObject() throws IOException {
		return DERObject.fromPrimitive(in.readObject());
	}
}
