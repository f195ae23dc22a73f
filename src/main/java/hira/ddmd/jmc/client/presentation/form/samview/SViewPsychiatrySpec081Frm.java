/*
 * Shows the ver.081 psychiatric fixed-fee claim statement by handing SECTIONS to SViewSamFrm,
 * which builds one field block and four tables from it. Selecting a claim number calls
 * firstKeyChanged, the search button calls search with both keys, and the bill-search button calls
 * billSearch. Each of these hands off to a controller obtained through getController(). The public
 * setComboList methods refill the two key combos while item events are suppressed.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand081Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewPsychiatrySpec081Controller;

import java.util.Vector;

/**
 * 의료급여 정신과정액진료비 명세서(H040.1~H040.5, ver.081) 화면. 항목은 CExamPsychiatrySpec081 가 자르는 배치를 따른다.
 */
public class SViewPsychiatrySpec081Frm extends SViewSamFrm {
	/**
	 * This matches the ver.080 layout except for the 상병내역 section, where SICK_DIV_KIHO is 6 bytes
	 * at offset 16 instead of 5, which moves DIAG_SBJT from byte 21 to byte 22. Table sections
	 * still start at byte 15, so the leading 15 bytes of each table row are not displayed.
	 */
	private static final String[][] SECTIONS = {
		{"일반내역", "R", "DMD_NO:0:10", "SPEC_NO:10:5", "FOM_NO:15:4", "MAID_ADM_KIHO:19:8", "MIADM_KIHO:27:8",
			"MAID_CL:35:1", "OFNJ_ETC_TP:36:1", "DMD_TP_CD:37:1", "DMD_TP_RCV_NO:38:7", "DMD_TP_SPEC_NO:45:5",
			"DMD_TP_RS_CD:50:2", "DMD_TP_FST_IPAT_FR_DT:52:8", "THIS_MM_DIAG_FR_DT:60:8", "ISUD_NM:68:20",
			"SUPP_EQP_KIHO:88:20", "PAT_NM:108:20", "PAT_JNO:128:13", "MAID_DD_CNT:141:3", "VST_DD_CNT:144:3",
			"VST_DAY:147:31", "ARIV_OR_IPAT_PTH:178:2", "DIAG_RSLT:180:1", "ADT_MDFEE_TP:181:1", "PRCTP:182:1",
			"IHSP_CPMD_MDC_DT_CNT:183:3", "OHSP_PRSC_TOT_DT_CNT:186:3", "MAID_TAMT:189:10", "SPART_BR_AMT:199:10",
			"DMD_AMT:209:10", "HNDPME_AMT:219:10", "SB_AMT:229:10", "NPAY_TAMT:239:10", "DAMT_TAMT:249:10",
			"PVA_DMD_AMT:259:10", "PSYDEPT_ACT_TAMT:269:10", "DGM_MX_DF_AMT_TAMT:279:10"},
		{"상병내역", "T", "SICK_DIV_TP:15:1", "SICK_DIV_KIHO:16:6", "DIAG_SBJT:22:2"},
		{"진료내역", "T", "HANG_NO:15:2", "MOK_NO:17:2", "LINE_NO:19:4", "CD_TP:23:1", "CODE:24:9", "UN_PRC:33:10",
			"DD_MDQTY_MDC_CNT:43:7", "TOT_MDQTY_EXEC_CNT:50:3", "ONCE_MDQTY:53:7", "AMT:60:10", "HL_PRC:70:10",
			"DGM_MX_DF_AMT:80:10", "CHG_DAY:90:8"},
		{"처방전 교부내역", "T", "PRSCP_GRANT_NO:15:13", "PRSC_DT_CNT:28:3", "REP_CPMD_CNT:31:2", "LINE_NO:33:4",
			"CD_TP:37:1", "CODE:38:9", "ONE_MDQTY:47:7", "DD_MDC_CNT:54:2", "TOT_MDC_DT_CNT:56:3"},
		{"특정내역", "T", "OCUR_UN_TP:15:1", "PRSCP_GRANT_NO:16:13", "LINE_NO:29:4", "SPC_DESC_TP:33:5", "SPC_DESC:38:*"},
	};

	public SViewPsychiatrySpec081Frm() {
		super("의료급여 정신과정액진료비 명세서(ver.081)", "청구 번호", "명세서 일련번호", true, SECTIONS);
	}

	public void setComboListDmd(Vector<String> dmdnoList) {
		setCombo(comboBox, dmdnoList);
	}

	/**
	 * Targets comboBox_1, which is non-null here only because the constructor gives a second key
	 * name.
	 */
	public void setComboListSpec(Vector<String> specseqnoList) {
		setCombo(comboBox_1, specseqnoList);
	}

	/**
	 * Runs the two controller calls in this order whenever a new claim number is selected in the
	 * first combo.
	 */
	protected void firstKeyChanged(String dmdNo) {
		SViewPsychiatrySpec081Controller con = SViewPsychiatrySpec081Controller.getController();
		con.getSpecSeqNoList(dmdNo);
		con.setComboListSpecForm();
	}

	protected void search(String dmdNo, String specNo) throws Exception {
		SViewPsychiatrySpec081Controller.getController().loadForm(dmdNo, specNo);
	}

	/**
	 * Passes the statement controller's getDir() value to the ver.081 demand controller's init.
	 */
	protected void billSearch() {
		SViewDemand081Controller.getController().init(SViewPsychiatrySpec081Controller.getController().getDir());
	}
}
