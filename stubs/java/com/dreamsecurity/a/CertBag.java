/*
 * Stand-in for the certificate window's result: the chosen sign certificate and key files and
 * the key-encipherment (KM) pair, read through the JCAOS stand-ins. Keys are decrypted with the
 * password on each call; a wrong password throws ConfirmPasswordException.
 */
package com.dreamsecurity.a;

import com.dreamsecurity.jcaos.exception.ConfirmPasswordException;
import com.dreamsecurity.jcaos.pkcs.PKCS8;
import com.dreamsecurity.jcaos.pkcs.PKCS8PrivateKeyInfo;
import com.dreamsecurity.jcaos.x509.X509Certificate;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.apache.commons.io.FileUtils;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.Attribute;

public class CertBag {

	/** identity-check random stored as an attribute of an NPKI private key */
	private static final ASN1ObjectIdentifier RANDOM_ATTRIBUTE = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3");

	private final File signCert;
	private final File signKey;
	private final File kmCert;
	private final File kmKey;

	public CertBag(File signCert, File signKey, File kmCert, File kmKey) {
		this.signCert = signCert;
		this.signKey = signKey;
		this.kmCert = kmCert;
		this.kmKey = kmKey;
	}

	public X509Certificate getSignCert() throws IOException {
		return X509Certificate.getInstance(FileUtils.readFileToByteArray(signCert));
	}

	public X509Certificate getKMCert() throws IOException {
		return X509Certificate.getInstance(FileUtils.readFileToByteArray(kmCert));
	}

	public PKCS8PrivateKeyInfo getSignKey(String password)
			throws IOException, ConfirmPasswordException, GeneralSecurityException {
		return new PKCS8(password).decrypt(FileUtils.readFileToByteArray(signKey));
	}

	public PKCS8PrivateKeyInfo getKMKey(String password)
			throws IOException, ConfirmPasswordException, GeneralSecurityException {
		return new PKCS8(password).decrypt(FileUtils.readFileToByteArray(kmKey));
	}

	/**
	 * @return the random of the sign key, null when the key carries none
	 */
	public byte[] getRandom(String password) throws IOException, ConfirmPasswordException, GeneralSecurityException {
		ASN1Set attributes = getSignKey(password).toBC().getAttributes();
		for (int i = 0; attributes != null && i < attributes.size(); i++) {
			Attribute attribute = Attribute.getInstance(attributes.getObjectAt(i));
			if (RANDOM_ATTRIBUTE.equals(attribute.getAttrType())) {
				ASN1Encodable value = attribute.getAttributeValues()[0];
				return value instanceof ASN1BitString ? ((ASN1BitString) value).getOctets()
						: ASN1OctetString.getInstance(value).getOctets();
			}
		}
		return null;
	}
}
