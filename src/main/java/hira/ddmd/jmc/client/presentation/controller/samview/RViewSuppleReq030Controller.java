/*
 * One eagerly built instance serves files F110.1 to F110.3 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 보완자료요청내역서(F110) 조회 Controller
 */
public class RViewSuppleReq030Controller extends RViewNoticeController {
	private static RViewSuppleReq030Controller conInstance = new RViewSuppleReq030Controller();
	private RViewSuppleReq030Controller(){
		// firstShift is 0, so all three files read the 7-byte key at offset 0.
		super("보완자료요청내역서(ver.030)", "F110", 3, "접수번호", 0, 7, 0);
	}
	public static RViewSuppleReq030Controller getController(){
		return conInstance;
	}
}
