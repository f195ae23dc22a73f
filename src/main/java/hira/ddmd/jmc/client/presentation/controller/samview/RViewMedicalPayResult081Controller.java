/*
 * One eagerly built instance serves files F060.1 to F060.6 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 의료급여 진료비 심사결과 통보서(F060) 조회 Controller
 */
public class RViewMedicalPayResult081Controller extends RViewNoticeController {
	private static RViewMedicalPayResult081Controller conInstance = new RViewMedicalPayResult081Controller();
	private RViewMedicalPayResult081Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F060.1.
		super("의료급여 진료비 심사결과 통보서(ver.081)", "F060", 6, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewMedicalPayResult081Controller getController(){
		return conInstance;
	}
}
