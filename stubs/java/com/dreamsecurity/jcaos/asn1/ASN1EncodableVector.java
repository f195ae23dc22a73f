/*
 * Stand-in for the JCAOS ASN.1 element list.
 */
package com.dreamsecurity.jcaos.asn1;

import java.util.ArrayList;
import java.util.List;

public class ASN1EncodableVector {

	private final List<ASN1Encodable> elements = new ArrayList<ASN1Encodable>();

	public void add(ASN1Encodable element) {
		elements.add(element);
	}

	public ASN1Encodable get(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}
}
