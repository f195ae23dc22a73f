/*
 * One eagerly built instance serves files F010.1 to F010.3 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 접수(반송)증(F010) 조회 Controller
 */
public class RViewReceiveReturn062Controller extends RViewNoticeController {
	private static RViewReceiveReturn062Controller conInstance = new RViewReceiveReturn062Controller();
	private RViewReceiveReturn062Controller(){
		// firstShift is 0, so all three files read the 7-byte key at offset 0.
		super("접수(반송)증(ver.062)", "F010", 3, "접수번호", 0, 7, 0);
	}
	public static RViewReceiveReturn062Controller getController(){
		return conInstance;
	}
}
