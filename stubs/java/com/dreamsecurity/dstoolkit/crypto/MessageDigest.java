/*
 * Stand-in for the crypto toolkit's hash, handing on to JCA with BouncyCastle (names such as
 * "SHA256", "SHA1", "MD5"). Each call uses a fresh JCA digest, so one instance may be shared.
 */
package com.dreamsecurity.dstoolkit.crypto;

import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class MessageDigest {

	static {
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final String algorithm;

	private MessageDigest(String algorithm) {
		this.algorithm = algorithm;
	}

	public static MessageDigest getInstance(String algorithm) throws DSToolkitException {
		MessageDigest digest = new MessageDigest(algorithm);
		digest.open();
		return digest;
	}

	private java.security.MessageDigest open() throws DSToolkitException {
		try {
			return java.security.MessageDigest.getInstance(algorithm, BouncyCastleProvider.PROVIDER_NAME);
		} catch (Exception e) {
			throw new DSToolkitException(1001, "지원하지 않는 해쉬 알고리즘입니다: " + algorithm, e);
		}
	}

	public byte[] digest(byte[] bytes) throws DSToolkitException {
		return open().digest(bytes);
	}

	public byte[] digest_File(String path) throws DSToolkitException {
		java.security.MessageDigest md = open();
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			byte[] buffer = new byte[64 * 1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				md.update(buffer, 0, n);
			}
			return md.digest();
		} catch (Exception e) {
			throw new DSToolkitException(1002, "파일 해쉬에 실패하였습니다: " + path, e);
		} finally {
			org.apache.commons.io.IOUtils.closeQuietly(in);
		}
	}
}
