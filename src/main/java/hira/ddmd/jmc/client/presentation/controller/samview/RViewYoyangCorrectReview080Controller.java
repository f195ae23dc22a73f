/*
 * One eagerly built instance serves files F040.1 to F040.5 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 요양급여비용 정산 심사내역서(F040) 조회 Controller
 */
public class RViewYoyangCorrectReview080Controller extends RViewNoticeController {
	private static RViewYoyangCorrectReview080Controller conInstance = new RViewYoyangCorrectReview080Controller();
	private RViewYoyangCorrectReview080Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F040.1.
		super("요양급여비용 정산 심사내역서(ver.080)", "F040", 5, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewYoyangCorrectReview080Controller getController(){
		return conInstance;
	}
}
