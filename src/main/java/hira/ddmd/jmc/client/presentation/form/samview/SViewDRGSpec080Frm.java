/*
 * Configures the shared record viewer for one statement layout. SECTIONS tells the base class how
 * to cut records into named fields, and the hooks route key changes, searches and the bill view to
 * the matching controllers. Picking a claim number fetches its statement numbers and then fills
 * the second combo box. Search loads the record for both keys.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewDRGSpec080Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand080Controller;

import java.util.Vector;

/**
 * 질병군 요양급여비용 명세서(D020.1~D020.4, ver.080) 화면. 항목은 CExamDRGSpec080 가 자르는 배치를 따른다.
 */
public class SViewDRGSpec080Frm extends SViewSamFrm {
	/**
	 * Entries read NAME:offset:width with contiguous offsets, such as PAT_JNO 115+13 giving
	 * DIAG_RSLT at 128. The detail sections start at 15, and the trailing entries marked * take no
	 * fixed width.
	 */
	private static final String[][] SECTIONS = {
		{"일반내역", "R", "DMD_NO:0:10", "SPEC_NO:10:5", "FOM_NO:15:4", "YOYANG_KIHO:19:8", "OFC_KIHO:27:11",
			"MAID_CL:38:1", "OFNJ_ETC_TP:39:1", "DMD_TP_CD:40:1", "DMD_TP_RCV_NO:41:7", "DMD_TP_SPEC_NO:48:5",
			"DMD_TP_RS_CD:53:2", "ISUD_NM:55:20", "DC_NO:75:20", "PAT_NM:95:20", "PAT_JNO:115:13", "DIAG_RSLT:128:1",
			"YO_DT_CNT:129:3", "IPAT_DD_CNT:132:3", "ARIV_PTH:135:1", "IPAT_PTH:136:1", "DRG_NO:137:6",
			"DRG_ADD_CD:143:25", "RPE_TAMT:168:10", "SPART_BR_AMT:178:10", "SBRDN_MX_AMT_EC_AMT:188:10",
			"DMD_AMT:198:10", "SPT_AMT:208:10", "ACT_TAMT:218:10", "HNDPME_AMT:228:10", "SB_AMT:238:10",
			"HNDRD_HNDRD_SPART_TAMT:248:10", "NPAY_TAMT:258:10", "DAMT_TAMT:268:10", "PVA_DMD_AMT:278:10"},
		{"상병내역", "T", "IMPT_DIAG_DIV_KIHO:15:5", "RECU_FR_DT:20:8", "DIAG_SBJT:28:2", "ETC_DIAG_DIV_KIHO:30:*"},
		{"진료내역", "T", "HANG_NO:15:2", "LINE_NO:17:4", "CODE:21:9"},
		{"특정내역", "T", "OCUR_UNIT_TP:15:1", "LINE_NO:16:4", "SPEC_DESC_TP:20:5", "SPC_DESC:25:*"},
	};

	public SViewDRGSpec080Frm() {
		super("질병군 요양급여비용 명세서(ver.080)", "청구 번호", "명세서 일련번호", true, SECTIONS);
	}

	public void setComboListDmd(Vector<String> dmdnoList) {
		setCombo(comboBox, dmdnoList);
	}

	public void setComboListSpec(Vector<String> specseqnoList) {
		setCombo(comboBox_1, specseqnoList);
	}

	/**
	 * Fetches the statement list before the controller fills the second combo box, which depends
	 * on that list.
	 */
	protected void firstKeyChanged(String dmdNo) {
		SViewDRGSpec080Controller con = SViewDRGSpec080Controller.getController();
		con.getSpecSeqNoList(dmdNo);
		con.setComboListSpecForm();
	}

	protected void search(String dmdNo, String specNo) throws Exception {
		SViewDRGSpec080Controller.getController().loadForm(dmdNo, specNo);
	}

	/**
	 * Opens the claim view of the 080 version on the same directory this controller reads from.
	 */
	protected void billSearch() {
		SViewDemand080Controller.getController().init(SViewDRGSpec080Controller.getController().getDir());
	}
}
