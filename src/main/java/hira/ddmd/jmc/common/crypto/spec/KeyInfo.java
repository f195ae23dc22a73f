/*
 * Pairs a JCA certificate with its matching private key, the unit that signing and decryption code
 * receives.
 */
package hira.ddmd.jmc.common.crypto.spec;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * 사용자 인증서와 그 비밀키
 */
public interface KeyInfo {

	public X509Certificate getX509Certificate();

	public PrivateKey getPrivateKey();
}
