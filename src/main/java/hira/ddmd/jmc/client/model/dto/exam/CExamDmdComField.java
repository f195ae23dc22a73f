package hira.ddmd.jmc.client.model.dto.exam;

import hira.ddmd.jmc.client.presentation.controller.exam.CExamCodeList;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;

/**
 *  <pre>
 * 1. 클래스명 : CExamDmdComField
 * 2. 기능 : CExamComField에서 문서 필드 항목이 제거된 Field.
 * </pre>
 */

public class CExamDmdComField {

	// 전과목 교차 검사시 사용
	protected String[] fldTpChkFieldId;
	protected String fileId;
	protected int errChk;			// 오류 번호 결과
	protected int row;
	protected CExamCodeList codeList;
	protected DocErrBean errBean;
	/**
	 * Unlike CExamComField, ctl is not initialized here. It stays null until it is assigned.
	 */
	protected CExamController ctl;
	protected boolean errFlag;		// 명세서별 데이터 오류발생여부 체크
	public int yPayOrMaidFlag;

	// 총점
	public long totRpeTAmt = 0;
	public long totSpartBrAmt = 0;
	public long totSbrdnMxamtEcAmt = 0;
	public long totDmdAmt = 0;
	public long totSptAmt = 0;
	public long totHndpMeAmt = 0;
	/**
	 * This field is named totDiagAmt here but totDiagTAmt in CExamComField.
	 */
	public long totDiagAmt = 0;
	public long totPvaDmdAmt = 0;

	// 의료급여/건보 구분
	public String insurerCd = "";
	public int nYoyangKihoType;		// 장기요양기관 기호 구분용
	public int iMaidType;			// 명세서내 MAIDCL 값(CODE, 1,2,3,4)

}
