/*
 * Stand-in for the crypto toolkit's X.509 certificate (JCA CertificateFactory).
 */
package com.dreamsecurity.dstoolkit.cert;

import com.dreamsecurity.dstoolkit.crypto.PublicKey;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;

public class X509Certificate {

	private final java.security.cert.X509Certificate certificate;

	public X509Certificate(byte[] der) throws DSToolkitException {
		try {
			certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(der));
		} catch (Exception e) {
			throw new DSToolkitException(5001, "올바르지 않은 인증서입니다.", e);
		}
	}

	public PublicKey getSubjectPublicKeyInfo() {
		return new PublicKey(certificate.getPublicKey());
	}

	public java.security.cert.X509Certificate getJCACertificate() {
		return certificate;
	}
}
