/*
 * Stand-in for the crypto toolkit's CMS EnvelopedData, handing on to BouncyCastle: RSA key
 * transport to each recipient certificate, SEED-CBC content encryption. The content key and IV
 * of the last generate/process are kept for getSecretKey. A certificate/key that is not among
 * the recipients, or a key that cannot unwrap the content key, fails with code 3013.
 */
package com.dreamsecurity.dstoolkit.cms;

import com.dreamsecurity.dstoolkit.cert.X509Certificate;
import com.dreamsecurity.dstoolkit.crypto.PrivateKey;
import com.dreamsecurity.dstoolkit.crypto.SecretKey;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataParser;
import org.bouncycastle.cms.CMSEnvelopedDataStreamGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.RecipientOperator;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OutputEncryptor;

public class EnvelopedData {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final List<X509Certificate> recipients = new ArrayList<X509Certificate>();
	private SecretKey secretKey;

	public void addRecipient(X509Certificate certificate) {
		recipients.add(certificate);
	}

	public byte[] generate(byte[] bytes) throws DSToolkitException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		generate(new ByteArrayInputStream(bytes), out);
		return out.toByteArray();
	}

	public void generate_File(String inPath, String outPath) throws DSToolkitException {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(inPath));
			out = new BufferedOutputStream(new FileOutputStream(outPath));
			generate(in, out);
			out.close();
		} catch (IOException e) {
			throw new DSToolkitException(3010, "파일을 읽거나 쓸 수 없습니다.", e);
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}

	private void generate(InputStream in, OutputStream out) throws DSToolkitException {
		try {
			CMSEnvelopedDataStreamGenerator generator = new CMSEnvelopedDataStreamGenerator();
			for (X509Certificate recipient : recipients) {
				generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(recipient.getJCACertificate())
						.setProvider(BouncyCastleProvider.PROVIDER_NAME));
			}
			OutputEncryptor encryptor = new JceCMSContentEncryptorBuilder(CMSAlgorithm.SEED_CBC)
					.setProvider(BouncyCastleProvider.PROVIDER_NAME).build();
			OutputStream cms = generator.open(out, encryptor);
			IOUtils.copy(in, cms);
			cms.close();
			Object key = encryptor.getKey().getRepresentation();
			secretKey = toSecretKey(key instanceof Key ? ((Key) key).getEncoded() : (byte[]) key, "SEED",
					encryptor.getAlgorithmIdentifier());
		} catch (Exception e) {
			throw new DSToolkitException(3011, "EnvelopedData 생성에 실패하였습니다.", e);
		}
	}

	public byte[] process(byte[] bytes, X509Certificate certificate, PrivateKey key) throws DSToolkitException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		process(new ByteArrayInputStream(bytes), certificate, key, out);
		return out.toByteArray();
	}

	public void process_File(String inPath, X509Certificate certificate, PrivateKey key, String outPath)
			throws DSToolkitException {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(inPath));
			out = new BufferedOutputStream(new FileOutputStream(outPath));
			process(in, certificate, key, out);
			out.close();
		} catch (IOException e) {
			throw new DSToolkitException(3010, "파일을 읽거나 쓸 수 없습니다.", e);
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}

	private void process(InputStream in, X509Certificate certificate, PrivateKey key, OutputStream out)
			throws DSToolkitException {
		RecipientInformation recipient;
		try {
			CMSEnvelopedDataParser parser = new CMSEnvelopedDataParser(in);
			recipient = parser.getRecipientInfos().get(new JceKeyTransRecipientId(certificate.getJCACertificate()));
		} catch (Exception e) {
			throw new DSToolkitException(3012, "올바르지 않은 EnvelopedData입니다.", e);
		}
		if (recipient == null) {
			throw new DSToolkitException(3013, "수신자 정보에 해당 인증서가 없습니다.");
		}
		InputStream content;
		try {
			content = recipient.getContentStream(new JceKeyTransEnvelopedRecipient(key.getJCAKey()) {
				@Override
				public RecipientOperator getRecipientOperator(AlgorithmIdentifier keyEncryptionAlgorithm,
						AlgorithmIdentifier contentEncryptionAlgorithm, byte[] encryptedContentKey) throws CMSException {
					Key key = extractSecretKey(keyEncryptionAlgorithm, contentEncryptionAlgorithm, encryptedContentKey);
					secretKey = toSecretKey(key.getEncoded(), key.getAlgorithm(), contentEncryptionAlgorithm);
					return super.getRecipientOperator(keyEncryptionAlgorithm, contentEncryptionAlgorithm, encryptedContentKey);
				}
			}.setProvider(BouncyCastleProvider.PROVIDER_NAME)).getContentStream();
		} catch (Exception e) {
			throw new DSToolkitException(3013, "암호화 키를 복호화할 수 없습니다.", e);
		}
		try {
			IOUtils.copy(content, out);
		} catch (IOException e) {
			throw new DSToolkitException(3014, "EnvelopedData 복호화에 실패하였습니다.", e);
		}
	}

	private static SecretKey toSecretKey(byte[] key, String keyAlg, AlgorithmIdentifier algorithm) {
		byte[] iv = algorithm.getParameters() instanceof ASN1OctetString
				? ((ASN1OctetString) algorithm.getParameters()).getOctets() : null;
		return new SecretKey(keyAlg, key, iv);
	}

	public SecretKey getSecretKey() {
		return secretKey;
	}
}
