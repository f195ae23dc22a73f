/*
 * Shows the ver.030 in-house compounded drug notice as one field block and two tables. Each
 * displays APL_NO from bytes 0 to 11 and the rest of the record as one wide RECORD field. There is
 * a single key, so search ignores its second argument.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewYoyangManifactureDrugNotice030Controller;

import java.util.Vector;

/**
 * 요양기관 자체조제,제제약 내역 통보서(H070.1~3, ver.030) 화면. 배치가 없어 컨트롤러가 읽는 신청번호와 레코드 전체를 보인다.
 */
public class SViewYoyangManifactureDrugNotice030Frm extends SViewSamFrm {
	private static final String[][] SECTIONS = {
		{"H070.1", "R", "APL_NO:0:12", "RECORD:12:*"},
		{"H070.2", "T", "APL_NO:0:12", "RECORD:12:*"},
		{"H070.3", "T", "APL_NO:0:12", "RECORD:12:*"},
	};

	public SViewYoyangManifactureDrugNotice030Frm() {
		super("요양기관 자체조제,제제약 내역 통보서(ver.030)", "신청 번호", null, false, SECTIONS);
	}

	public void setComboListApl(Vector<String> list) {
		setCombo(comboBox, list);
	}

	protected void search(String key, String unused) throws Exception {
		SViewYoyangManifactureDrugNotice030Controller.getController().loadForm(key);
	}
}
