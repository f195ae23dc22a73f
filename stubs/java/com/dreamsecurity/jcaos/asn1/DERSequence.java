/*
 * Stand-in for the JCAOS DER SEQUENCE.
 */
package com.dreamsecurity.jcaos.asn1;

public class DERSequence extends ASN1Sequence {

	public DERSequence(ASN1EncodableVector elements) {
		super(elements);
	}
}
