/*
 * Contract for creating and checking digital signatures. initSign takes a private key file and
 * password for sign, and initVerify takes a certificate file for verify.
 */
package hira.ddmd.jmc.common.crypto;

import java.io.File;

/**
 * 전자서명 생성 및 검증 서비스
 */
public interface DataSignature {

	public void initSign(File privateKey, String password) throws CryptoException;

	public void initVerify(File certificate) throws CryptoException;

	public byte[] sign(byte[] bytes) throws CryptoException;

	public boolean verify(byte[] source, byte[] signature) throws CryptoException;
}
