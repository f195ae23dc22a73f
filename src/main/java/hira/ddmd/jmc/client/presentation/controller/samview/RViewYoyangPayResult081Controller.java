/*
 * One eagerly built instance serves files F020.1 to F020.7 through RViewNoticeController.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

/**
 * 요양급여비용 심사결과 통보서(F020) 조회 Controller
 */
public class RViewYoyangPayResult081Controller extends RViewNoticeController {
	private static RViewYoyangPayResult081Controller conInstance = new RViewYoyangPayResult081Controller();
	private RViewYoyangPayResult081Controller(){
		// The 8-byte key is read at offset 0, but at offset 3 in F020.1.
		super("요양급여비용 심사결과 통보서(ver.081)", "F020", 7, "심사차수/접수번호", 0, 8, 3);
	}
	public static RViewYoyangPayResult081Controller getController(){
		return conInstance;
	}
}
