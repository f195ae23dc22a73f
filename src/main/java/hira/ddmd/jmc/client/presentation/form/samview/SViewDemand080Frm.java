package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand080Controller;

import java.util.Vector;

/**
 * 요양급여비용 심사 청구서(H010, ver.080) 화면. 항목은 CExamDemand080 가 자르는 배치를 따른다.
 */
public class SViewDemand080Frm extends SViewSamFrm {
	private static final String[][] SECTIONS = {
		{"청구서", "R", "DMD_FOM_VER:0:3", "SPEC_FOM_VER:3:3", "DMD_NO:6:10", "FOM_NO:16:4", "YOYANG_KIHO:20:8",
			"RECP_AMD:28:1", "INSR_CL_TP:29:1", "DMD_TP:30:1", "DMD_UNIT_TP:31:1", "DIAG_TP:32:1", "DIAG_FLD_TP:33:1",
			"DIAG_FOM:34:1", "DIAG_YEAR_MONTH:35:6", "CNT:41:6", "RPE_TOT_AMT:47:12", "SPART_BR_AMT:59:12",
			"SBRD_MX_AMT_EC_AMT:71:12", "DMD_AMT:83:12", "SPT_AMT:95:12", "HNDP_ME_AMT:107:12",
			"DIAG_AMT_TOT_AMT:119:12", "PVA_DMD_AMT:131:12", "DF_GRD_DIAG_DT_CNT:143:6", "DF_GRD_DR_CNT:149:4",
			"DF_GRD_IDX:153:8", "DF_GRD_DMD_AMT:161:12", "DMD_DATE:173:8", "DMD_PRSN_NM:181:20", "WRT_PRSN:201:20",
			"WRT_PRSN_YYMMDD:221:13", "EXM_ADMT_NO:234:35", "SUB_DMD_GRP:269:5", "REF_COL:274:*"},
	};

	public SViewDemand080Frm() {
		this("요양급여비용 심사 청구서(ver.080)");
	}

	/** ver.081 은 배치가 같아 제목과 컨트롤러만 바꿔 이 화면을 쓴다. */
	protected SViewDemand080Frm(String title) {
		super(title, "청구 번호", null, false, SECTIONS);
	}

	public void setComboListDmd(Vector<String> dmdnoList) {
		setCombo(comboBox, dmdnoList);
	}

	/** 청구서 레코드 한 줄을 보인다. */
	public void setForm(String row) throws Exception {
		Vector<String> rows = new Vector<String>();
		rows.add(row);
		setSection(0, rows);
	}

	protected void firstKeyChanged(String dmdNo) {
		SViewDemand080Controller.getController().loadForm(dmdNo);
	}

	protected void search(String dmdNo, String unused) {
		SViewDemand080Controller.getController().loadForm(dmdNo);
	}

	/** 닫으면 청구서 화면을 다시 열 수 있도록 열림 표시를 지운다. */
	public void close() {
		dao.setDmdOpenFlag(false);
		super.close();
	}
}
