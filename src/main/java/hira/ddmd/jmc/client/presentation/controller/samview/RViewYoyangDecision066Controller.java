/*
 * One eagerly built instance serves files F130.1 to F130.3 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 요양급여비용(이의신청,재심,정심)결정서(F130) 조회 Controller
 */
public class RViewYoyangDecision066Controller extends RViewNoticeController {
	private static RViewYoyangDecision066Controller conInstance = new RViewYoyangDecision066Controller();
	private RViewYoyangDecision066Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F130.1.
		super("요양급여비용(이의신청,재심,정심)결정서(ver.066)", "F130", 3, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewYoyangDecision066Controller getController(){
		return conInstance;
	}
}
