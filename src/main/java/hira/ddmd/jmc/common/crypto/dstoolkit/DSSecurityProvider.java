/*
 * Acts as the factory for every crypto service the program asks for. Each open method builds a new
 * object, and most of them receive this provider so they can read its settings, such as the
 * file-size threshold below. Certificates and private keys are read from files through
 * SecurityProviderUtils; a private key is first unwrapped by JCAOSUtils using the password. Signed
 * data is the exception: it gets a CMSSignedDataCipher that takes no provider and signs with
 * whatever KeyInfo is later passed to its initSign.
 */
package hira.ddmd.jmc.common.crypto.dstoolkit;

import hira.ddmd.jmc.common.crypto.AbstractSecurityProvider;
import hira.ddmd.jmc.common.crypto.CertificateUI;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataAsymmetricCipher;
import hira.ddmd.jmc.common.crypto.DataDigest;
import hira.ddmd.jmc.common.crypto.DataSignature;
import hira.ddmd.jmc.common.crypto.DataSymmetricCipher;
import hira.ddmd.jmc.common.crypto.DdmdMessageSignature;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecretKeyGenerator;
import hira.ddmd.jmc.common.crypto.SignedDataCipher;
import hira.ddmd.jmc.common.crypto.jcaos.JCAOSUtils;
import hira.ddmd.jmc.common.crypto.magicline.MagicLineCertificateUI;
import hira.ddmd.jmc.common.crypto.support.CMSSignedDataCipher;
import hira.ddmd.jmc.common.crypto.support.DdmdMessageSignatureImpl;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.swing.JFrame;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.dstoolkit
 *	| DSSecurityProvider.java
 * </pre>
 * 
 * DSToolkit 기반 SecurityProvider. 인증서 선택은 MagicLine, SignedData는 JCA 키(KeyInfo)를 쓰는 CMS 구현을 사용한다.
 */
public class DSSecurityProvider extends AbstractSecurityProvider {

	/**
	 * @return 이 길이 이상의 파일은 Toolkit의 파일 API로 처리한다.
	 */
	long getFileHandlingLength() {
		// Returns the field inherited from AbstractSecurityProvider. The method is
		// package-private, so only code in this package can call it.
		return fileHandlingLength;
	}

	@Override
	public X509Certificate openX509Certificate(File x509Cert) throws CryptoException {
		return SecurityProviderUtils.getX509Certificate(x509Cert);
	}

	@Override
	public PrivateKey openPrivateKey(File privateKey, String pass) throws CryptoException {
		// The key algorithm is fixed to RSA whatever the file holds. The password only unwraps the
		// file into PKCS#8 bytes, which are then turned into a JCA key.
		return SecurityProviderUtils.getPrivateKey("RSA", JCAOSUtils.getPrivateKeyInfo(privateKey, pass).getEncoded());
	}

	@Override
	public DataSymmetricCipher openDataSymmetricCipher() throws CryptoException {
		return new DSDataCipher(this);
	}

	@Override
	public SecretKeyGenerator openSecretKeyGenerator() throws CryptoException {
		return new DSSecretKeyGenerator(this);
	}

	@Override
	public DataAsymmetricCipher openDataAsymmetricCipher() throws CryptoException {
		return new DSDataAsymmetricCipher(this);
	}

	@Override
	public EnvelopedDataCipher openEnvelopedDataCipher() throws CryptoException {
		return new DSEnvelopedDataCipher(this);
	}

	@Override
	public SignedDataCipher openSignedDataCipher() throws CryptoException {
		// This is the only factory here that passes no provider, so these signing settings do not
		// depend on this object.
		return new CMSSignedDataCipher();
	}

	@Override
	public DataDigest openDataDigest(String algorithm) throws CryptoException {
		// Unlike the other factories, this one passes the digest through wrapDataDigest before the
		// caller sees it.
		return wrapDataDigest(new DSDataDigest(this, algorithm));
	}

	@Override
	public DataSignature openDataSignature(String signatureAlgorithm) throws CryptoException {
		return new DSDataSignature(this, signatureAlgorithm);
	}

	@Override
	public CertificateUI openCertificateUI(JFrame parent) throws CryptoException {
		return new MagicLineCertificateUI(parent);
	}

	@Override
	public DdmdMessageSignature openDdmdMessageSignature(String digestAlgorithm) throws CryptoException {
		return new DdmdMessageSignatureImpl(this, digestAlgorithm);
	}
}
