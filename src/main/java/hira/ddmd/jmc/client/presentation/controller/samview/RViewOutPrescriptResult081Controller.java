/*
 * One eagerly built instance serves files F090.1 to F090.4 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 원외처방 약제비 심사결과 통보서(F090) 조회 Controller
 */
public class RViewOutPrescriptResult081Controller extends RViewNoticeController {
	private static RViewOutPrescriptResult081Controller conInstance = new RViewOutPrescriptResult081Controller();
	private RViewOutPrescriptResult081Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F090.1.
		super("원외처방 약제비 심사결과 통보서(ver.081)", "F090", 4, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewOutPrescriptResult081Controller getController(){
		return conInstance;
	}
}
