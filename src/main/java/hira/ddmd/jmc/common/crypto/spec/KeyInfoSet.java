/*
 * Has no setters: the signing key, the encryption key and the random bytes are fixed by the
 * constructor. The array is kept by reference, not copied.
 */
package hira.ddmd.jmc.common.crypto.spec;

/**
 * 인증서 선택 결과: 서명용 키, 암호화(KM)용 키, 본인확인용 random 값
 */
public class KeyInfoSet {

	private KeyInfo signatureKeyInfo;
	private KeyInfo encipherKeyInfo;
	private byte[] random;

	public KeyInfoSet(KeyInfo signatureKeyInfo, KeyInfo encipherKeyInfo, byte[] random) {
		this.signatureKeyInfo = signatureKeyInfo;
		this.encipherKeyInfo = encipherKeyInfo;
		this.random = random;
	}

	public KeyInfo getSignatureKeyInfo() {
		return signatureKeyInfo;
	}

	public KeyInfo getEncipherKeyInfo() {
		return encipherKeyInfo;
	}

	public byte[] getRandom() {
		return random;
	}
}
