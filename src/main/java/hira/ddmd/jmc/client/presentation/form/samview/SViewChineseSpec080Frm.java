/*
 * Configures the shared record viewer for one statement layout. SECTIONS tells the base class how
 * to cut records into named fields, and the hook methods route key changes, searches and the bill
 * view to the matching controllers. Picking a claim number asks the controller for that claim's
 * statement numbers and then to fill the second combo box. Search loads the record for both keys.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewChineseSpec080Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand080Controller;

import java.util.Vector;

/**
 * 한방 요양급여비용 명세서(K020.1~K020.4, ver.080) 화면. 항목은 CExamChineseSpec080 가 자르는 배치를 따른다.
 */
public class SViewChineseSpec080Frm extends SViewSamFrm {
	/**
	 * Each row holds a section title, a one-letter code, and NAME:offset:width entries. The
	 * numbers are contiguous: DMD_NO 0+10 puts SPEC_NO at 10, and 10+5 puts FOM_NO at 15. The
	 * detail sections begin at 15, just past the span DMD_NO and SPEC_NO cover in the first
	 * section.
	 */
	private static final String[][] SECTIONS = {
		{"일반내역", "R", "DMD_NO:0:10", "SPEC_NO:10:5", "FOM_NO:15:4", "YOYANG_KIHO:19:8", "OFC_KIHO:27:11",
			"MAID_CL:38:1", "OFNJ_ETC_TP:39:1", "FXRT_TP:40:1", "DMD_TP_CD:41:1", "DMD_TP_RCV_NO:42:7",
			"DMD_TP_SPEC_NO:49:5", "DMD_TP_RS_CD:54:2", "DMD_TP_FST_IPAT_FR_DT:56:8", "ISUD_NM:64:20", "DC_NO:84:20",
			"PAT_NM:104:20", "PAT_JNO:124:13", "YPAY_DD_CNT:137:3", "IPAT_DD_CNT:140:3", "VST_DT:143:31",
			"DIAG_RSLT:174:1", "RPE_TAMT:175:10", "SPART_BR_AMT:185:10", "SBRDN_MX_AMT_EC_AMT:195:10",
			"DMD_AMT:205:10", "SPT_AMT:215:10", "HNDPME_AMT:225:10", "SB_AMT:235:10", "DAMT_TAMT:245:10",
			"PVA_DMD_AMT:255:10"},
		{"상병내역", "T", "SICK_DIV_TP:15:1", "SICK_DIV_KIHO:16:5", "DIAG_SBJT:21:2", "THIS_MM_RECU_FR_DT:23:8"},
		{"진료내역", "T", "HANG_NO:15:2", "MOK_NO:17:2", "LINE_NO:19:4", "CD_TP:23:1", "CODE:24:9", "UNIT_PRC:33:10",
			"DD_MDQTY_OR_EXEC_FQ:43:7", "TOT_MDQTY_OR_EXEC_FQ:50:3", "AMT:53:10", "ADSB_ETC_TP:63:10", "CHG_DT:73:8"},
		{"특정내역", "T", "OCUR_UNIT_TP:15:1", "LINE_NO:16:4", "SPEC_DESC_TP:20:5", "SPC_DESC:25:*"},
	};

	public SViewChineseSpec080Frm() {
		super("한방 요양급여비용 명세서(ver.080)", "청구 번호", "명세서 일련번호", true, SECTIONS);
	}

	public void setComboListDmd(Vector<String> dmdnoList) {
		setCombo(comboBox, dmdnoList);
	}

	public void setComboListSpec(Vector<String> specseqnoList) {
		setCombo(comboBox_1, specseqnoList);
	}

	/**
	 * The statement list is fetched for the claim number before the combo box is refilled from it,
	 * so this order must stay.
	 */
	protected void firstKeyChanged(String dmdNo) {
		SViewChineseSpec080Controller con = SViewChineseSpec080Controller.getController();
		con.getSpecSeqNoList(dmdNo);
		con.setComboListSpecForm();
	}

	protected void search(String dmdNo, String specNo) throws Exception {
		SViewChineseSpec080Controller.getController().loadForm(dmdNo, specNo);
	}

	/**
	 * Opens the claim view of the same version on the directory this statement controller reads
	 * from.
	 */
	protected void billSearch() {
		SViewDemand080Controller.getController().init(SViewChineseSpec080Controller.getController().getDir());
	}
}
