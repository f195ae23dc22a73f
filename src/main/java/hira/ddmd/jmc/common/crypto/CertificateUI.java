package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;

/**
 * 사용자 인증서 선택 화면
 */
public interface CertificateUI {

	/**
	 * @return 선택한 인증서와 비밀키, 취소하면 null
	 */
	public KeyInfoSet showUI() throws CryptoException;
}
