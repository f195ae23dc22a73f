/*
 * Configures the shared record viewer for an application and its item rows. The keys are an
 * application number and an item-type number instead of claim and statement numbers. Picking an
 * application asks the controller for its item types and then fills the second combo box, and
 * search loads the record for both keys.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewMedicalBuyList080Controller;

import java.util.Vector;

/**
 * 의약품 구입내역 목록표(H080.1~3, ver.080) 화면. 항목은 CExamMedicalBuyList080 이 자르는 배치를 따른다.
 */
public class SViewMedicalBuyList080Frm extends SViewSamFrm {
	/**
	 * Entries read NAME:offset:width with contiguous offsets, such as ITM_NM 61+140 giving NORM at
	 * 201. Both detail sections start at 12, and REF_COL marked * has no fixed width.
	 */
	private static final String[][] SECTIONS = {
		{"신청내역", "R", "FOM_VER:0:3", "APL_NO:3:12", "FOM_NO:15:4", "YOYANG_KIHO:19:8", "WRT_PRSN:27:20",
			"CFR_PS_NM:47:20", "APL_YYMM:67:6", "BUY_RPT_TCNT:73:5", "EXM_ADMT_NO:78:35", "REF_COL:113:*"},
		{"품목내역", "T", "ITM_TP_NO:12:5", "PHCO_NM:17:35", "PRT_ITM_CD:52:9", "ITM_NM:61:140", "NORM:201:140",
			"UNIT:341:140", "LINE_NO_PER_REMARK:481:140", "WGT_AV_PRC:621:10", "FST_BUY_TP:631:1"},
		{"구입내역", "T", "LINE_NO:12:5", "BUY_ADM_FIRM_REG_NO:17:17", "BUY_ADM_TR_NM:34:35", "BUY_DATE:69:8",
			"CRRT_DT:77:8", "BUY_QTY:85:10", "BUY_UN_PRC:95:10", "BUY_TAMT:105:10", "BID_BUY_TP:115:1",
			"BUY_ADM_PR_RMK:116:140", "ITM_TP_LNK_NO:256:5"},
	};

	public SViewMedicalBuyList080Frm() {
		super("의약품 구입내역 목록표(ver.080)", "신청 번호", "품목유형번호", false, SECTIONS);
	}

	public void setComboListApl(Vector<String> aplnoList) {
		setCombo(comboBox, aplnoList);
	}

	public void setComboListItem(Vector<String> itemList) {
		setCombo(comboBox_1, itemList);
	}

	/**
	 * The item list is fetched for the application number before the second combo box is filled
	 * from it.
	 */
	protected void firstKeyChanged(String aplNo) {
		SViewMedicalBuyList080Controller con = SViewMedicalBuyList080Controller.getController();
		con.getItemList(aplNo);
		con.setComboListItemForm();
	}

	protected void search(String aplNo, String itemNo) throws Exception {
		SViewMedicalBuyList080Controller.getController().loadForm(aplNo, itemNo);
	}
}
