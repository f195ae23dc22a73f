/*
 * Stand-in for the JCAOS ASN.1 tagged object: holds the BouncyCastle one.
 */
package com.dreamsecurity.jcaos.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public class ASN1TaggedObject extends DERObject {

	private final org.bouncycastle.asn1.ASN1TaggedObject tagged;

	ASN1TaggedObject(org.bouncycastle.asn1.ASN1TaggedObject tagged) {
		this.tagged = tagged;
	}

	@Override
	public ASN1Primitive toPrimitive() {
		return tagged;
	}
}
