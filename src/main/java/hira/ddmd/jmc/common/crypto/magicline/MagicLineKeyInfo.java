/*
 * Converts a certificate and a PKCS#8 private key from the toolkit's own types into standard JCA
 * objects once, at construction, and then hands them out unchanged through KeyInfo.
 */
package hira.ddmd.jmc.common.crypto.magicline;

import com.dreamsecurity.jcaos.pkcs.PKCS8PrivateKeyInfo;
import com.dreamsecurity.jcaos.x509.X509Certificate;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * MagicLine 인증서 창에서 선택한 인증서와 비밀키를 JCA 객체로 제공한다.
 */
class MagicLineKeyInfo implements KeyInfo {

	private java.security.cert.X509Certificate certificate;
	private PrivateKey privateKey;

	MagicLineKeyInfo(X509Certificate certificate, PKCS8PrivateKeyInfo privateKeyInfo)
			throws CryptoException, IOException {
		this.certificate = SecurityProviderUtils.getX509Certificate(certificate.getEncoded());
		// The key algorithm comes from the certificate's public key, so the certificate has to be
		// converted first. An RSA certificate, for example, gives an RSA key factory.
		this.privateKey = SecurityProviderUtils.getPrivateKey(this.certificate.getPublicKey().getAlgorithm(),
				privateKeyInfo.getEncoded());
	}

	@Override
	public java.security.cert.X509Certificate getX509Certificate() {
		return certificate;
	}

	@Override
	public PrivateKey getPrivateKey() {
		return privateKey;
	}
}
