/*
 * Holds state: initSign stores a KeyInfo that later sign calls reuse, so calling sign before
 * initSign fails with code 8005. verify needs no setup and reads the signer's certificate from the
 * signed data itself. Library exceptions are never passed through raw: sign wraps them as 8142 and
 * verify as 8143, and this includes the checks that verify raises itself.
 */
package hira.ddmd.jmc.common.crypto.support;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.SignedDataCipher;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Iterator;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * KeyInfo의 JCA 인증서와 비밀키로 CMS SignedData(SHA256withRSA, 데이터와 서명자 인증서 포함)를 만들고 검증한다.
 */
public class CMSSignedDataCipher implements SignedDataCipher {

	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

	private KeyInfo keyInfo;

	@Override
	public void initSign(KeyInfo keyInfo) throws CryptoException {
		// Checks all three parts up front so sign never meets a missing certificate or key. A
		// failure here throws before the assignment, so any earlier KeyInfo stays in place.
		if (keyInfo == null || keyInfo.getX509Certificate() == null || keyInfo.getPrivateKey() == null) {
			throw new CryptoException(8006, "오류로 인해 보안 설정이 초기화되지 않았습니다.");
		}
		this.keyInfo = keyInfo;
	}

	@Override
	public byte[] sign(byte[] content) throws CryptoException {
		if (keyInfo == null) {
			throw new CryptoException(8005, "보안 설정이 올바르지 않습니다.");
		}
		try {
			X509Certificate certificate = keyInfo.getX509Certificate();
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			// Adds a single signer built from the private key and certificate, with digests taken
			// from the default JCA digest calculator provider.
			generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
					new JcaDigestCalculatorProviderBuilder().build()).build(
					new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(keyInfo.getPrivateKey()), certificate));
			// Only the signer's own certificate is embedded, which is exactly what verify later
			// looks up.
			generator.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
			// Passing true embeds the content, so the output carries the data itself and verify
			// can return it without a detached copy.
			return generator.generate(new CMSProcessableByteArray(content), true).getEncoded();
		} catch (Exception e) {
			throw new CryptoException(8142, "전자서명 도중 오류가 발생하였습니다.", e);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public SignedDataInfo verify(byte[] signedData) throws CryptoException {
		try {
			CMSSignedData cms = new CMSSignedData(signedData);
			// Only the first signer is checked; any further signers in the data are ignored.
			Iterator<SignerInformation> signers = cms.getSignerInfos().getSigners().iterator();
			if (!signers.hasNext()) {
				throw new IllegalArgumentException("서명자 정보가 없습니다.");
			}
			SignerInformation signer = signers.next();
			// Looks up the signer's certificate among those embedded in the data. If none matches,
			// next() throws, and the caller gets code 8143.
			X509CertificateHolder holder = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID())
					.iterator().next();
			if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder))) {
				throw new IllegalArgumentException("서명 값이 일치하지 않습니다.");
			}
			X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(holder);
			// Returns the certificate that passed verification together with the embedded content
			// bytes.
			return new SignedDataInfo(certificate, (byte[]) cms.getSignedContent().getContent());
		} catch (Exception e) {
			throw new CryptoException(8143, "전자서명 검증 도중 오류가 발생하였습니다.", e);
		}
	}
}
