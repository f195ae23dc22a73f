/*
 * One eagerly built instance serves files F050.1 to F050.5 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 의료급여비용 정산 심사내역서(F050) 조회 Controller
 */
public class RViewMedicalCorrectReview080Controller extends RViewNoticeController {
	private static RViewMedicalCorrectReview080Controller conInstance = new RViewMedicalCorrectReview080Controller();
	private RViewMedicalCorrectReview080Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F050.1.
		super("의료급여비용 정산 심사내역서(ver.080)", "F050", 5, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewMedicalCorrectReview080Controller getController(){
		return conInstance;
	}
}
