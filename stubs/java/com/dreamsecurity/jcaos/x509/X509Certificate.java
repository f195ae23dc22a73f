/*
 * Stand-in for the JCAOS X.509 certificate: BouncyCastle's certificate structure plus its
 * certificate policies.
 */
package com.dreamsecurity.jcaos.x509;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x509.Certificate;

public class X509Certificate {

	private final Certificate certificate;

	private X509Certificate(Certificate certificate) {
		this.certificate = certificate;
	}

	public static X509Certificate getInstance(byte[] der) {
		return new X509Certificate(Certificate.getInstance(der));
	}

	/**
	 * @return the certificate policies, null when the certificate has none
	 */
	public CertificatePolicies getCertificatePolicies() {
		org.bouncycastle.asn1.x509.CertificatePolicies policies = org.bouncycastle.asn1.x509.CertificatePolicies
				.fromExtensions(certificate.getTBSCertificate().getExtensions());
		return policies != null ? new CertificatePolicies(policies) : null;
	}

	public byte[] getEncoded() throws IOException {
		return certificate.getEncoded(ASN1Encoding.DER);
	}

	public static class CertificatePolicies {

		private final org.bouncycastle.asn1.x509.CertificatePolicies policies;

		CertificatePolicies(org.bouncycastle.asn1.x509.CertificatePolicies policies) {
			this.policies = policies;
		}

		public String getPolicyIdentifier(int index) {
			return policies.getPolicyInformation()[index].getPolicyIdentifier().getId();
		}
	}
}
