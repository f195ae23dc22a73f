/*
 * Shows the ver.030 specimen-test supply notice as one field block and two tables. Each displays
 * only NTC_NO from bytes 0 to 11, with the rest of the record as one wide RECORD field. There is
 * no second key and no bill-search button, so search ignores its second argument.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewSpecimenExamSupplyNotice030Controller;

import java.util.Vector;

/**
 * 검체검사 공급내역 통보서(LAxx.1~3, ver.030) 화면. 배치가 없어 컨트롤러가 읽는 통보번호와 레코드 전체를 보인다.
 */
public class SViewSpecimenExamSupplyNotice030Frm extends SViewSamFrm {
	private static final String[][] SECTIONS = {
		{"LA.1", "R", "NTC_NO:0:12", "RECORD:12:*"},
		{"LA.2", "T", "NTC_NO:0:12", "RECORD:12:*"},
		{"LA.3", "T", "NTC_NO:0:12", "RECORD:12:*"},
	};

	public SViewSpecimenExamSupplyNotice030Frm() {
		super("검체검사 공급내역 통보서(ver.030)", "통보 번호", null, false, SECTIONS);
	}

	public void setComboListNtc(Vector<String> list) {
		setCombo(comboBox, list);
	}

	protected void search(String key, String unused) throws Exception {
		SViewSpecimenExamSupplyNotice030Controller.getController().loadForm(key);
	}
}
