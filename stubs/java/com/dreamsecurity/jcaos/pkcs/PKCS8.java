/*
 * Stand-in for the JCAOS password-protected private key reader: decrypts a PKCS#8
 * EncryptedPrivateKeyInfo (PBES2 or PKCS#12 PBE, as openssl pkcs8 -topk8 writes) with BouncyCastle.
 * A key that decrypts to no valid PrivateKeyInfo is taken as a wrong password.
 */
package com.dreamsecurity.jcaos.pkcs;

import com.dreamsecurity.jcaos.exception.ConfirmPasswordException;

import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

public class PKCS8 {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final String password;

	public PKCS8(String password) {
		this.password = password;
	}

	public PKCS8PrivateKeyInfo decrypt(byte[] encrypted) throws ConfirmPasswordException, GeneralSecurityException {
		PKCS8EncryptedPrivateKeyInfo info;
		try {
			info = new PKCS8EncryptedPrivateKeyInfo(encrypted);
		} catch (Exception e) {
			throw new InvalidKeySpecException("not an encrypted PKCS#8 private key", e);
		}
		try {
			return new PKCS8PrivateKeyInfo(info.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder()
					.setProvider(BouncyCastleProvider.PROVIDER_NAME).build(password.toCharArray())));
		} catch (Exception e) {
			throw new ConfirmPasswordException("비밀번호가 올바르지 않습니다.", e);
		}
	}
}
