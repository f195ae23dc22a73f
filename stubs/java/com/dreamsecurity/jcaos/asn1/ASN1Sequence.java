/*
 * Stand-in for the JCAOS ASN.1 SEQUENCE.
 */
package com.dreamsecurity.jcaos.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class ASN1Sequence extends DERObject {

	protected final ASN1EncodableVector elements;

	protected ASN1Sequence(ASN1EncodableVector elements) {
		this.elements = elements;
	}

	public int size() {
		return elements.size();
	}

	public ASN1Encodable getObjectAt(int index) {
		return elements.get(index);
	}

	public static ASN1Sequence getInstance(ASN1TaggedObject taggedObject, boolean explicit) {
		ASN1Primitive sequence = org.bouncycastle.asn1.ASN1Sequence
				.getInstance((org.bouncycastle.asn1.ASN1TaggedObject) taggedObject.toPrimitive(), explicit).toASN1Primitive();
		return (ASN1Sequence) fromPrimitive(sequence);
	}

	@Override
	public ASN1Primitive toPrimitive() {
		org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();
		for (int i = 0; i < elements.size(); i++) {
			v.add(elements.get(i).toASN1Object().toPrimitive());
		}
		return new org.bouncycastle.asn1.DERSequence(v);
	}
}
