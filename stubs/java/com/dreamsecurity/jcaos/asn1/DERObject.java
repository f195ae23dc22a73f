/*
 * Stand-in for the JCAOS ASN.1 object: each one maps to a BouncyCastle ASN1Primitive.
 */
package com.dreamsecurity.jcaos.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class DERObject extends ASN1Encodable {

	@Override
	public DERObject toASN1Object() {
		return this;
	}

	public abstract ASN1Primitive toPrimitive();

	/**
	 * Wraps a BouncyCastle object: SEQUENCE, UTF8String and tagged objects get their JCAOS types,
	 * anything else is kept as it is.
	 */
	public static DERObject fromPrimitive(final ASN1Primitive primitive) {
		if (primitive == null) {
			return null;
		}
		if (primitive instanceof org.bouncycastle.asn1.ASN1Sequence) {
			ASN1EncodableVector v = new ASN1EncodableVector();
			Enumeration<?> e = ((org.bouncycastle.asn1.ASN1Sequence) primitive).getObjects();
			while (e.hasMoreElements()) {
				v.add(fromPrimitive(((org.bouncycastle.asn1.ASN1Encodable) e.nextElement()).toASN1Primitive()));
			}
			return new DERSequence(v);
		}
		if (primitive instanceof org.bouncycastle.asn1.ASN1UTF8String) {
			return new DERUTF8String(((org.bouncycastle.asn1.ASN1UTF8String) primitive).getString());
		}
		if (primitive instanceof org.bouncycastle.asn1.ASN1TaggedObject) {
			return new ASN1TaggedObject((org.bouncycastle.asn1.ASN1TaggedObject) primitive);
		}
		return new DERObject() {
			@Override
			public ASN1Primitive toPrimitive() {
				return primitive;
			}
		};
	}
}
