/*
 * Stand-in for the JCAOS UTF8String.
 */
package com.dreamsecurity.jcaos.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public class DERUTF8String extends DERObject {

	private final String string;

	public DERUTF8String(String string) {
		this.string = string;
	}

	public static DERUTF8String getInstance(Object object) {
		if (object instanceof DERUTF8String) {
			return (DERUTF8String) object;
		}
		if (object instanceof ASN1Encodable) {
			return new DERUTF8String(org.bouncycastle.asn1.ASN1UTF8String
					.getInstance(((ASN1Encodable) object).toASN1Object().toPrimitive()).getString());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + (object != null ? object.getClass() : null));
	}

	public String getString() {
		return string;
	}

	@Override
	public ASN1Primitive toPrimitive() {
		return new org.bouncycastle.asn1.DERUTF8String(string);
	}
}
