package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand081Controller;

/**
 * 요양급여비용 심사 청구서(H010, ver.081) 화면. CExamDemand081 이 자르는 배치는 ver.080 과 같아 그 화면을 이어
 * 받고, 조회만 ver.081 컨트롤러로 보낸다.
 */
public class SViewDemand081Frm extends SViewDemand080Frm {

	public SViewDemand081Frm() {
		super("요양급여비용 심사 청구서(ver.081)");
	}

	protected void firstKeyChanged(String dmdNo) {
		SViewDemand081Controller.getController().loadForm(dmdNo);
	}

	protected void search(String dmdNo, String unused) {
		SViewDemand081Controller.getController().loadForm(dmdNo);
	}
}
