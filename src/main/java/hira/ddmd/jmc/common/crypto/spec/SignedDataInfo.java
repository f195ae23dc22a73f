package hira.ddmd.jmc.common.crypto.spec;

import java.io.Serializable;
import java.security.cert.X509Certificate;

/**
 * 전자서명데이터에 대한 정보를 나타내는 객체이다.
 */
public class SignedDataInfo implements Serializable {

	private static final long serialVersionUID = -8171927184871020739L;
	private X509Certificate signerCertificate;
	private byte[] content;

	/**
	 * {@link SignedDataInfo} 클래스의 새 인스턴스를 생성한다.
	 * @param signerCertificate 서명자 인증서
	 * @param content 전자서명 데이터에 포함된 데이터(CMSProcessable)
	 */
	public SignedDataInfo(X509Certificate signerCertificate, byte[] content) {
		super();
		this.signerCertificate = signerCertificate;
		// The array is kept as passed in and getContent returns that same array, so a change made
		// by either side shows up in the other.
		this.content = content;
	}

	/**
	 * 서명자의 전자인증서를 반환한다.
	 * @return 서명자 인증서
	 */
	public X509Certificate getX509Certificate() {
		return this.signerCertificate;
	}

	/**
	 * 전자서명 데이터에 포함된 데이터(CMSProcessable)를 반환한다.<br/>
	 * 전자서명 데이터에 포함된 모든 정보가 반환됨에 유의하라.
	 * @return 전자서명 데이터에 포함된 데이터
	 */
	public byte[] getContent() {
		return this.content;
	}

}
