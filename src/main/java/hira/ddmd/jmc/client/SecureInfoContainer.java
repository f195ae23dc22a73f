package hira.ddmd.jmc.client;

import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;

/**
 * 사용자 인증 때 선택한 인증서와 비밀키(KeyInfoSet)를 보관한다. 요양기관기호가 바뀌면 reset으로 비운다.
 */
public class SecureInfoContainer {

	private static volatile KeyInfoSet keyInfoSet;

	public static KeyInfoSet getKeyInfoSet() {
		return keyInfoSet;
	}

	public static void setKeyInfoSet(KeyInfoSet keyInfoSet) {
		SecureInfoContainer.keyInfoSet = keyInfoSet;
	}

	/**
	 * 보관한 인증 정보를 지운다. 다음 인증 요청 때 인증서를 다시 선택한다.
	 */
	public static void reset() {
		keyInfoSet = null;
	}
}
