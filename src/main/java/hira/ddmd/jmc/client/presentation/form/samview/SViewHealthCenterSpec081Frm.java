/*
 * Configures the shared record viewer for one statement layout with five sections, including
 * prescription rows. SECTIONS tells the base class how to cut records into named fields. Picking a
 * claim number fetches its statement numbers and then fills the second combo box, and search loads
 * the record for both keys. Compared with the 067 screen, this one passes true to the base class
 * and adds a hook that opens the 081 claim view.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand081Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewHealthCenterSpec081Controller;

import java.util.Vector;

/**
 * 보건기관 요양급여비용 명세서(H020.1~H020.5, ver.081) 화면. 항목은 CExamHealthCenterSpec081 가 자르는 배치를 따른다.
 */
public class SViewHealthCenterSpec081Frm extends SViewSamFrm {
	/**
	 * This layout matches the 067 one except for the diagnosis section: SICK_DIV_KIHO is 6 wide
	 * instead of 5, so the four DT_FOR_TP fields start at 22, 30, 38 and 46, each one place later.
	 * Entries read NAME:offset:width.
	 */
	private static final String[][] SECTIONS = {
		{"일반내역", "R", "DMD_NO:0:10", "FOM_NO:10:4", "YOYANG_KIHO:14:8", "SPEC_NO:22:5", "ISUD_NM:27:20",
			"DC_NO:47:20", "PAT_NM:67:20", "PAT_JNO:87:13", "DIAG_SBJT:100:1", "OFC_KIHO:101:11", "MAID_CL:112:1",
			"OFNJ_ETC_TP:113:1", "DMD_TP_CD:114:1", "DMD_TP_RCV_NO:115:7", "DMD_TP_SPEC_NO:122:5",
			"DMD_TP_RS_CD:127:2", "DMD_TP_FST_IPAT_FR_DT:129:8", "THIS_MM_RECU_FR_DT:137:8", "YPAY_DD_CNT:145:3",
			"IPAT_DD_CNT:148:3", "DIAG_CNT:151:2", "MDC_DD_CNT:153:3", "PHYS_TRET_DT_CNT:156:3", "NGT_HOL_TP:159:1",
			"MN_EMB_TP:160:1", "MAT_DRUG_AMT:161:10", "MAT_DRUG_ITM_TP:171:1", "RPE_TAMT:172:10",
			"SPART_BR_AMT:182:10", "DMD_AMT:192:10", "SPT_AMT:202:10", "DAMT_TAMT:212:10", "PVA_DMD_AMT:222:10"},
		{"상병내역", "T", "SICK_DIV_TP:15:1", "SICK_DIV_KIHO:16:6", "DT_FOR_TP_RUP:22:8", "DT_FOR_TP_LUP:30:8",
			"DT_FOR_TP_RLW:38:8", "DT_FOR_TP_LLW:46:8"},
		{"진료내역", "T", "HANG_NO:15:2", "MOK_NO:17:2", "LINE_NO:19:4", "CD_TP:23:1", "CODE:24:9", "UN_PRC:33:10",
			"DD_MDQTY_MDC_CNT:43:7", "TOT_MDQTY_MDC_CNT:50:3", "AMT:53:10"},
		{"처방전 교부내역", "T", "PRSCP_GRANT_NO:15:13", "PRSC_DT_CNT:28:3", "REP_CPMD_CNT:31:4", "LINE_NO:35:4",
			"CD_TP:39:1", "CODE:40:9", "ONE_MDQTY:49:7", "DD_MDC_CNT:56:2", "TOT_MDC_DT_CNT:58:3", "PAY_TP:61:1"},
		{"특정내역", "T", "OCUR_UN_TP:15:1", "PRSCP_GRANT_NO:16:13", "LINE_NO:29:4", "SPC_DESC_TP:33:5", "SPC_DESC:38:*"},
	};

	public SViewHealthCenterSpec081Frm() {
		super("보건기관 요양급여비용 명세서(ver.081)", "청구 번호", "명세서 일련번호", true, SECTIONS);
	}

	public void setComboListDmd(Vector<String> dmdnoList) {
		setCombo(comboBox, dmdnoList);
	}

	public void setComboListSpec(Vector<String> specseqnoList) {
		setCombo(comboBox_1, specseqnoList);
	}

	/**
	 * The statement list must be fetched for the claim number before the controller refills the
	 * second combo box.
	 */
	protected void firstKeyChanged(String dmdNo) {
		SViewHealthCenterSpec081Controller con = SViewHealthCenterSpec081Controller.getController();
		con.getSpecSeqNoList(dmdNo);
		con.setComboListSpecForm();
	}

	protected void search(String dmdNo, String specNo) throws Exception {
		SViewHealthCenterSpec081Controller.getController().loadForm(dmdNo, specNo);
	}

	/**
	 * Opens the 081 claim view on the directory this controller reads from, keeping both screens
	 * on the same files.
	 */
	protected void billSearch() {
		SViewDemand081Controller.getController().init(SViewHealthCenterSpec081Controller.getController().getDir());
	}
}
