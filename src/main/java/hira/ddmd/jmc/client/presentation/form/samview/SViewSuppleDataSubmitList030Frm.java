/*
 * Shows the ver.030 supplementary-data submission list as one application block and two tables.
 * The notice number selected in the single combo is passed to the controller's loadForm.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewSuppleDataSubmitList030Controller;

import java.util.Vector;

/**
 * 보완자료 제출 내역서(H061.1~3, ver.030) 화면. 항목은 CExamSuppleDataSubmitList030 이 자르는 배치를 따른다.
 */
public class SViewSuppleDataSubmitList030Frm extends SViewSamFrm {
	/**
	 * Both table sections start at byte 12, so the first 12 bytes of each row are not shown.
	 * REF_COL has length * and therefore takes a full row of its own in the application block.
	 */
	private static final String[][] SECTIONS = {
		{"신청내역", "R", "APL_NO:0:12", "FOM_NO:12:4", "YOYANG_NO:16:8", "CHRG_PAT_NM:24:20", "BUY_RPT_TCNT:44:4",
			"BRN_DATA_TCNT:48:4", "REF_COL:52:*"},
		{"제출자료내역", "T", "NTC_NO:12:12", "NTC_DOC_TP:24:1", "RPT_FILE_APL_NO:25:12", "LINE_NO:37:3",
			"RPT_ITM_CD:40:8", "ITM_NM:48:140", "BRN_DATA_CNT:188:4", "SUPL_DATA_DESC:192:35"},
		{"제출파일내역", "T", "NTC_NO:12:12", "NTC_DOC_TP:24:1", "RPT_FILE_APL_NO:25:12", "LINE_NO:37:3",
			"SUPL_DATA_TP:40:3", "SUPL_DATA_FILE_NM:43:70"},
	};

	public SViewSuppleDataSubmitList030Frm() {
		super("보완자료 제출 내역서(ver.030)", "신청 번호", null, false, SECTIONS);
	}

	public void setComboListApl(Vector<String> list) {
		setCombo(comboBox, list);
	}

	protected void search(String key, String unused) throws Exception {
		SViewSuppleDataSubmitList030Controller.getController().loadForm(key);
	}
}
