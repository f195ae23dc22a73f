/*
 * Computes a file checksum for the MSI library as hex text of a digest from the configured
 * SecurityProvider. Both setters must run before init(), and init() before resolve, which reuses
 * the one DataDigest opened there.
 */
package hira.ddmd.jmc.agent.spi.bizframe.msi;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataDigest;
import hira.ddmd.jmc.common.crypto.SecurityProvider;

import java.io.File;
import java.io.IOException;

import kr.co.bizframe.msi.ChecksumResolver;

import org.apache.commons.codec.binary.Hex;

/**
 * 첨부 파일의 체크섬을 SecurityProvider의 해쉬(16진수 문자열)로 계산한다.
 */
public class SecurityProviderDigestChecksumResolver implements ChecksumResolver {

	private SecurityProvider securityProvider;
	private String digestAlgorithm;
	private DataDigest dataDigest;

	public void setSecurityProvider(SecurityProvider securityProvider) {
		this.securityProvider = securityProvider;
	}

	public void setDigestAlgorithm(String digestAlgorithm) {
		this.digestAlgorithm = digestAlgorithm;
	}

	/**
	 * 설정된 알고리즘의 DataDigest를 연다. 제공되지 않는 알고리즘이면 여기서 실패한다.
	 */
	public void init() throws CryptoException {
		dataDigest = securityProvider.openDataDigest(digestAlgorithm);
	}

	public String resolve(File file) throws IOException {
		try {
			// encodeHex writes each digest byte as two lowercase hex characters, so a 32-byte
			// digest gives 64 characters.
			return new String(Hex.encodeHex(dataDigest.digest(file)));
		} catch (CryptoException e) {
			// Wrapped because the resolve signature only allows IOException; the CryptoException
			// stays as the cause.
			throw new IOException(e.getMessage(), e);
		}
	}
}
