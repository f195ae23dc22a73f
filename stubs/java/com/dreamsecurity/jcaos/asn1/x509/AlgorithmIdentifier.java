/*
 * Stand-in for the JCAOS algorithm identifier, made from a digest name ("SHA256") and giving
 * that name back (BouncyCastle's name/OID tables).
 */
package com.dreamsecurity.jcaos.asn1.x509;

import org.bouncycastle.operator.DefaultAlgorithmNameFinder;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

public class AlgorithmIdentifier {

	private final org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm;

	public AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm) {
		this.algorithm = algorithm;
	}

	public static AlgorithmIdentifier getInstance(String algorithmName) {
		org.bouncycastle.asn1.x509.AlgorithmIdentifier found = new DefaultDigestAlgorithmIdentifierFinder().find(algorithmName);
		if (found == null) {
			throw new IllegalArgumentException("unknown algorithm: " + algorithmName);
		}
		return new AlgorithmIdentifier(found);
	}

	/**
	 * @return the algorithm name, e.g. "SHA256"
	 */
	public String getString() {
		return new DefaultAlgorithmNameFinder().getAlgorithmName(algorithm.getAlgorithm());
	}

	public org.bouncycastle.asn1.x509.AlgorithmIdentifier toBC() {
		return algorithm;
	}
}
