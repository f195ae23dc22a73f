package hira.ddmd.jmc.agent.auth;

import hira.ddmd.jmc.common.dto.DdmdDTO;

/**
 * 사용자 인증 요청(CLT_AUTH_REQ) 본문. 요양기관기호, 서명용 인증서(DER), 인증서의 신원확인 값(VID random).
 * 웹 연계 인증은 인증서 없이 요양기관기호만 보낸다.
 */
public class Credentials extends DdmdDTO {

	private static final long serialVersionUID = 1833164950240519877L;

	private String userId;
	private byte[] certificate;
	private byte[] random;

	public Credentials(String userId, byte[] certificate, byte[] random) {
		this.userId = userId;
		this.certificate = certificate;
		this.random = random;
	}

	public String getUserId() {
		return userId;
	}

	public byte[] getCertificate() {
		return certificate;
	}

	public byte[] getRandom() {
		return random;
	}

	@Override
	public String toString() {
		return "Credentials [userId=" + userId + ", certificate=" + (certificate != null) + ", attributes=" + attributes + "]";
	}
}
