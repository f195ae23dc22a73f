package hira.ddmd.jmc.common;

import org.jdom.Namespace;

/**
 * 공통 상수.
 */
public final class DdmdConstants {

	/** 전자전송 메시지의 사용자 정의 네임스페이스 */
	public static final Namespace DDMD_NAMESPACE = Namespace.getNamespace("ddmd", "http://www.hira.or.kr/ddmd");

	private DdmdConstants() {
	}
}
