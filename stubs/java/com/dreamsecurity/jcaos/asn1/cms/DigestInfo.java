/*
 * Stand-in for the JCAOS DigestInfo ::= SEQUENCE { AlgorithmIdentifier, OCTET STRING }.
 */
package com.dreamsecurity.jcaos.asn1.cms;

import com.dreamsecurity.jcaos.asn1.ASN1Encodable;
import com.dreamsecurity.jcaos.asn1.DERObject;
import com.dreamsecurity.jcaos.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

public class DigestInfo extends ASN1Encodable {

	private final AlgorithmIdentifier algorithm;
	private final byte[] digest;

	public DigestInfo(AlgorithmIdentifier algorithm, byte[] digest) {
		this.algorithm = algorithm;
		this.digest = digest;
	}

	public static DigestInfo getInstance(Object object) {
		if (object instanceof DigestInfo) {
			return (DigestInfo) object;
		}
		if (object instanceof ASN1Encodable) {
			org.bouncycastle.asn1.x509.DigestInfo info = org.bouncycastle.asn1.x509.DigestInfo
					.getInstance(((ASN1Encodable) object).toASN1Object().toPrimitive());
			return new DigestInfo(new AlgorithmIdentifier(info.getAlgorithmId()), info.getDigest());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + (object != null ? object.getClass() : null));
	}

	public AlgorithmIdentifier getDigestAlgorithm() {
		return algorithm;
	}

	public ASN1OctetString getDigest() {
		return new DEROctetString(digest);
	}

	@Override
	public DERObject toASN1Object() {
		return DERObject.fromPrimitive(new org.bouncycastle.asn1.x509.DigestInfo(algorithm.toBC(), digest).toASN1Primitive());
	}
}
