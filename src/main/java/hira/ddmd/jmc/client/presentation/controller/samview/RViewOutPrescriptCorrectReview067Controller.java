/*
 * One eagerly built instance serves the four files F070.1 to F070.4 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 원외처방 약제비 정산심사 내역서(F070) 조회 Controller
 */
public class RViewOutPrescriptCorrectReview067Controller extends RViewNoticeController {
	private static RViewOutPrescriptCorrectReview067Controller conInstance = new RViewOutPrescriptCorrectReview067Controller();
	private RViewOutPrescriptCorrectReview067Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F070.1.
		super("원외처방 약제비 정산심사 내역서(ver.067)", "F070", 4, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewOutPrescriptCorrectReview067Controller getController(){
		return conInstance;
	}
}
