/*
 * One eagerly built instance serves files F080.1 to F080.4 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 원외처방 약제비 심사결과(추가) 통보서(F080) 조회 Controller
 */
public class RViewOutPrescriptETC067Controller extends RViewNoticeController {
	private static RViewOutPrescriptETC067Controller conInstance = new RViewOutPrescriptETC067Controller();
	private RViewOutPrescriptETC067Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F080.1.
		super("원외처방 약제비 심사결과(추가) 통보서(ver.067)", "F080", 4, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewOutPrescriptETC067Controller getController(){
		return conInstance;
	}
}
