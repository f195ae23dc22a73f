/*
 * Stand-in for the crypto toolkit's signature: "<digest>withRSA" through JCA with BouncyCastle.
 * verify throws when the signature does not match.
 */
package com.dreamsecurity.dstoolkit.crypto;

import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Signature {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private java.security.Signature signature;

	private void open(String digestAlg) throws DSToolkitException {
		try {
			signature = java.security.Signature.getInstance(digestAlg + "withRSA", BouncyCastleProvider.PROVIDER_NAME);
		} catch (Exception e) {
			throw new DSToolkitException(4001, "지원하지 않는 서명 알고리즘입니다: " + digestAlg, e);
		}
	}

	public void initSign(PrivateKey key, String digestAlg) throws DSToolkitException {
		open(digestAlg);
		try {
			signature.initSign(key.getJCAKey());
		} catch (Exception e) {
			throw new DSToolkitException(4002, "서명 키를 설정할 수 없습니다.", e);
		}
	}

	public void initVerify(PublicKey key, String digestAlg) throws DSToolkitException {
		open(digestAlg);
		try {
			signature.initVerify(key.getJCAKey());
		} catch (Exception e) {
			throw new DSToolkitException(4002, "검증 키를 설정할 수 없습니다.", e);
		}
	}

	public byte[] sign(byte[] bytes) throws DSToolkitException {
		try {
			signature.update(bytes);
			return signature.sign();
		} catch (Exception e) {
			throw new DSToolkitException(4003, "전자서명에 실패하였습니다.", e);
		}
	}

	public void verify(byte[] bytes, byte[] sig) throws DSToolkitException {
		boolean valid;
		try {
			signature.update(bytes);
			valid = signature.verify(sig);
		} catch (Exception e) {
			throw new DSToolkitException(4004, "전자서명 검증에 실패하였습니다.", e);
		}
		if (!valid) {
			throw new DSToolkitException(4005, "전자서명 값이 일치하지 않습니다.");
		}
	}
}
