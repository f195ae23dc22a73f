/*
 * One eagerly built instance serves the three files F120.1 to F120.3 through
 * RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 수탁기관 통보확인 결과 통보서(F120) 조회 Controller
 */
public class RViewTrustConfrm030Controller extends RViewNoticeController {
	private static RViewTrustConfrm030Controller conInstance = new RViewTrustConfrm030Controller();
	private RViewTrustConfrm030Controller(){
		// firstShift is 0, so all three files read the 7-byte key at offset 0.
		super("수탁기관 통보확인 결과 통보서(ver.030)", "F120", 3, "접수번호", 0, 7, 0);
	}
	public static RViewTrustConfrm030Controller getController(){
		return conInstance;
	}
}
