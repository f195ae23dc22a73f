/*
 * Stand-in for the crypto toolkit's password-protected private key reader: decrypts a PKCS#8
 * EncryptedPrivateKeyInfo (PBES2 or PKCS#12 PBE, as openssl pkcs8 -topk8 writes) with BouncyCastle.
 */
package com.dreamsecurity.dstoolkit.pkcs;

import com.dreamsecurity.dstoolkit.crypto.PrivateKey;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

public class Pkcs5 {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	public PrivateKey decrypt(byte[] encryptedKey, String password) throws DSToolkitException {
		PKCS8EncryptedPrivateKeyInfo info;
		try {
			info = new PKCS8EncryptedPrivateKeyInfo(encryptedKey);
		} catch (Exception e) {
			throw new DSToolkitException(3001, "올바르지 않은 비밀키 파일입니다.", e);
		}
		try {
			return new PrivateKey(new JcaPEMKeyConverter().setProvider(BouncyCastleProvider.PROVIDER_NAME)
					.getPrivateKey(info.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder()
							.setProvider(BouncyCastleProvider.PROVIDER_NAME).build(password.toCharArray()))));
		} catch (Exception e) {
			throw new DSToolkitException(3002, "비밀번호가 올바르지 않습니다.", e);
		}
	}
}
