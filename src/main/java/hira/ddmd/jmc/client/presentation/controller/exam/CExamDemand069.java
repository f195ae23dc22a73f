/*
 * Reads one fixed-width claim header record from a byte array into a Dmd069Field and checks it
 * field by field, recording each problem through a DocErrBean. init stores the file id and error
 * bean, then calls setRowData, which cuts the record into fields, copies the claim number into the
 * error and status beans and checks the record length. exam must run after that, because it reads
 * only dField. exam first sets form flags in setFlag and returns -1 if either form version is
 * rejected. It then checks the remaining fields through checkItem, code-list lookups and date
 * comparisons, and finally stores the parsed totals. Field errors raise the inherited errFlag, but
 * once past the version checks exam returns 0 whatever it finds.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd069Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * 전자문서 심사
 */
public class CExamDemand069 extends CExamDmdComField {
	private static final Logger LOGGER = Logger.getLogger(CExamDemand069.class);
	/**
	 * Filled by setRowData and read by exam, checkItem, setFlag and saveTotPay, so setRowData must
	 * run before any of them.
	 */
	public Dmd069Field dField;

	/**
	 * default constructor
	 */
	public CExamDemand069() {
		// exam compares these ids with fileId, not with the form number FOM_NO; a file listed here
		// never gets the treatment-field list check.
		fldTpChkFieldId = new String[] { "H024", "H020", "K020", "H040" }; // 진료분야구분 체크하지 않는 문서
		// The controller supplies statusBean, setExamForm and the fileCodeId that checkItem case
		// 87 switches on.
		ctl = CExamController.getExamController();
		dField = new Dmd069Field();
		// The code map is selected with 69 once, at construction, before exam does any list
		// checks.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(69);
	}

	/**
	 * Returns whatever setRowData returns, which is the record-length check result; no field
	 * content is judged at this stage.
	 */
	public int init(byte[] data, String fileId, DocErrBean errBean) {
		// Both values must be stored before setRowData runs, because it writes the claim number
		// into errBean and hands errBean to the length check.
		this.fileId = fileId;
		this.errBean = errBean;

		errChk = setRowData(data);
		return errChk;
	}

	/**
	 * Slices without checking length first, so the claim number is already known when a length
	 * error is recorded.
	 */
	public int setRowData(byte[] data) {

		// Each field is an (offset, length) slice and the offsets run back to back, so changing
		// one length shifts every later offset. For example, DMD_NO starts at 6 because the two
		// 3-byte version fields fill bytes 0 to 5.
		dField.DMD_FOM_VER = CEcom.arrCp(data, 0, 3); // 청구서서식버전
		dField.SPEC_FOM_VER = CEcom.arrCp(data, 3, 3); // 명세서 서식버전
		dField.DMD_NO = CEcom.arrCp(data, 6, 10); // 청구번호
		dField.FOM_NO = CEcom.arrCp(data, 16, 4); // 서식(양식)번호
		dField.YOYANG_KIHO = CEcom.arrCp(data, 20, 8); //요양기관기호
		dField.RECP_AMD = CEcom.arrCp(data, 28, 1); //수신구분
		dField.INSR_CL_TP = CEcom.arrCp(data, 29, 1); //보험자종별구분
		dField.DMD_TP = CEcom.arrCp(data, 30, 1); //청구구분
		dField.DMD_UNIT_TP = CEcom.arrCp(data, 31, 1); //청구단위구분
		dField.DIAG_TP = CEcom.arrCp(data, 32, 1); //진료구분
		dField.DIAG_FLD_TP = CEcom.arrCp(data, 33, 1); //진료분야구분
		dField.DIAG_FOM = CEcom.arrCp(data, 34, 1); //진료형태
		dField.DIAG_YEAR_MONTH = CEcom.arrCp(data, 35, 6); //진료년월
		dField.CNT = CEcom.arrCp(data, 41, 6); //건수
		dField.RPE_TOT_AMT = CEcom.arrCp(data, 47, 12); //요양급여비용총액
		dField.SPART_BR_AMT = CEcom.arrCp(data, 59, 12); //본인일부부담금
		dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(data, 71, 12); //본인부담상한액초과금
		dField.DMD_AMT = CEcom.arrCp(data, 83, 12); //청구액
		dField.SPT_AMT = CEcom.arrCp(data, 95, 12); //조합공단부담금
		dField.HNDP_ME_AMT = CEcom.arrCp(data, 107, 12); //장애인진료비
		dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data, 119, 12); //진료비총액(급여+비급여+전액본인부담)
		dField.PVA_DMD_AMT = CEcom.arrCp(data, 131, 12); //비급여+전액본인
		dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data, 143, 6); //차등수가가 적용된 구분 진료일수
		dField.DF_GRD_DR_CNT = CEcom.arrCp(data, 149, 4); //차등수가 적용 구분 의약사 수
		dField.DF_GRD_IDX = CEcom.arrCp(data, 153, 8); //차등수가 적용 구간별 차등지수
		dField.DF_GRD_DMD_AMT = CEcom.arrCp(data, 161, 12); //차등수가 적용 구간별 진료비청구액
		dField.DMD_DATE = CEcom.arrCp(data, 173, 8); //청구일자
		dField.DMD_PRSN_NM = CEcom.arrCp(data, 181, 20); //청구인성명
		dField.WRT_PRSN = CEcom.arrCp(data, 201, 20); //작성자성명
		dField.WRT_PRSN_YYMMDD = CEcom.arrCp(data, 221, 13); //작성자생년월일
		dField.EXM_ADMT_NO = CEcom.arrCp(data, 234, 35); //시험인정번호
		// The last fixed slice runs from 269 to 273, so the fixed part ends at byte 274.
		dField.SUB_DMD_GRP = CEcom.arrCp(data, 269, 5); //의료급여 개별청구번호
		// For a record of length L greater than lastPos, REF_COL gets the L − lastPos trailing
		// bytes; otherwise this method does not assign it.
		if (data.length > dField.lastPos)
			dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length
					- dField.lastPos); //REF 번호

		// The claim number goes into both beans before the length check, so a length error is
		// reported against this claim.
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);

		ctl.setExamForm();

		// 레코드 길이 오류 체크
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize,
				errBean);
		// The result comes only from checkRecodeLenErr; malformed field contents are left for
		// exam.
		return errChk;
	}

	/**
	 * Some checks here do not raise errFlag: DMD_UNIT_TP and DIAG_FLD_TP call
	 * CEcom.checkItemFromList directly instead of the wrapper, and the form/insurer mismatch and
	 * delegated code checks record errors without it. The differential-fee items are skipped for
	 * file ids H020 and H040, or when FOM_NO is H011. DIAG_FLD_TP is list-checked only when it is
	 * neither "0" nor blank and fileId is not in fldTpChkFieldId.
	 */
	public int exam() {
		LOGGER.trace(row + "번째 줄 청구서 점검");

		// Must come first: checkItem case 3 and the insurer check below read yPayOrMaidFlag.
		setFlag();
		// 청구서서식버전
		checkItemFromList(dField.DMD_FOM_VER,
				0, "dmdFormVer", "청구서서식버전",
				errBean);
		// 명세서서식버전
		checkItemFromList(dField.SPEC_FOM_VER,
				0, "specFormVer", "명세서 서식버전",
				errBean);

		// A bad form version stops all later checks and skips saveTotPay.
		if (errFlag == true)
			return -1;

		// 청구번호
		if ("D020".equals(fileId)) {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		} else
			checkItem(1, dField.DMD_NO, "청구번호", errBean);

		// 요양기관기호
		checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
		// 수신기관
		checkItemFromList(dField.RECP_AMD, 0,
				"recpAdm", "수신기관", errBean);

		// 청구단위구분
		if (CEcom.isBlank(dField.DMD_UNIT_TP) == false)
			CEcom.checkItemFromList(dField.DMD_UNIT_TP,
					0, "dmdUnitTp", "청구단위구분",
					errBean);
		// 진료구분
		checkItem(87, dField.DIAG_TP, "진료구분", errBean);

		/*
		 * 0도 blank도 아니면 fldTpChkFieldId에 없는 파일에만 적용
		 */
		if (!("0".equals(dField.DIAG_FLD_TP)) && !CEcom.isBlank(dField.DIAG_FLD_TP)
				&& !CEcom.isContains(fldTpChkFieldId, fileId))
			CEcom.checkItemFromList(dField.DIAG_FLD_TP,
					0, "diagFldTp", "진료분야구분",
					errBean);

		// 진료형태
		checkItem(4, dField.DIAG_FOM, "진료형태", errBean);
		// 진료년월
		checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);
		// 건수
		checkItem(6, dField.CNT, "건수", errBean);
		// 요양급여비용총액
		checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);
		// 본인일부부담금
		checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);
		// 본인부담상한액초과금
		checkItem(8, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);
		// 청구액
		checkItem(10, dField.DMD_AMT, "청구액", errBean);
		// 장애인의료비
		checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

		// H020, H040, H011은 차등수가 항목 점검 안함
		if ((fileId.equals("H020") || fileId.equals("H040")
				|| dField.FOM_NO.equals("H011")) == false) {
			// 차등수가가 적용된 구분 진료(조제)일수
			checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수",
					errBean);
			// 차등수가가 적용된 구분 의(약)사수
			checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
			// 차등수가가 적용된 구분 차등수가지수
			checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
			// 차등수가가 적용된 구분 차등수가청구액
			checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액",
					errBean);
		}

		// 청구일자
		checkItem(15, dField.DMD_DATE, "청구일자", errBean);
		// 청구인성명
		checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
		// 작성자성명
		checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
		// 작성자생년월일
		checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);

		// 서식번호와 보험자종별구분 일치 점검
		if (yPayOrMaidFlag == 1) { // 요양급여
			// Only H010 (flag 1) and H011 (flag 2) forms get a form/insurer check; any other form
			// number leaves the flag at 0 and skips both blocks.
			if (!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean
						.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO
						+ "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}
		// The medical-aid form checks the same INSR_CL_TP byte against a separate code array, and
		// its error text names it as the medical-aid treatment type.
		if (yPayOrMaidFlag == 2) { // 의료급여
			if (!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt(
						"서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO
						+ "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		// 진료년월이 현재년월 이후인지 점검
		checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "",
				"진료년월이 현재일 이후 년월", errBean);

		// Both delegated checks write to errBean themselves; neither sets errFlag here.
		CEcom.checkCode01_18Error(dField.DIAG_FLD_TP, dField.DIAG_YEAR_MONTH, dField.DMD_FOM_VER, errBean);

		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);

		// 진료년월이 청구일자 이후인지 점검
		checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE,
				"진료년월이 청구일자 이후 년월", errBean);

		// Reached even when field checks above recorded errors, so totals are stored from whatever
		// text the fields hold.
		saveTotPay();

		// The caller learns of field errors from errBean and errFlag, not from this value.
		return 0;
	}

	/**
	 * 청구서 합계 금액을 저장함
	 */
	public void saveTotPay() {
		// SPT_AMT, DIAG_AMT_TOT_AMT and PVA_DMD_AMT are stored here although exam never validates
		// them.
		totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT); // 요양급여총액
		totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT); // 본인일부부담금
		totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT); // 본인부담상한액초과금
		totDmdAmt = CEcom.parseLong(dField.DMD_AMT); // 청구액
		totSptAmt = CEcom.parseLong(dField.SPT_AMT); // 조합공단부담금
		totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT); // 장애인진료비
		totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT); // 진료비총액
		totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT); // 비급여+전액본인부담금
	}

	/**
	 * 항목별 점검
	 *
	 * @param itemKey
	 * @param itemStr
	 * @param errMsg
	 * @param errBean
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg,
			DocErrBean errBean) {

		// A local copy lets case 3 swap in a different label without changing the caller's
		// message.
		String errMsgCode = errMsg;

		// Most cases follow one pattern: a blank value gives the "부재오류" (missing) error, otherwise
		// a failed format test gives the " 오류" error, and both set errFlag. An unknown key falls
		// to default and checks nothing.
		switch (itemKey) {
		// Only the first six characters are tested as a date. This throws if a non-blank value is
		// shorter than six characters.
		case 1: /* 청구번호, 날자여부 체크 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkDateType(itemStr.substring(0, 6)) == false) {
				// 맨처음 6자리만 비교함
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Like case 1, but a prefix that is not a date still passes when the seventh character is
		// 'D'. The blank branch sets no error text.
		case 2: /* 청구번호, 날자여부 체크 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkDateType(itemStr.substring(0, 6)) == false
					&& itemStr.charAt(6) != 'D') {
				// 맨처음 6자리만 비교함
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 3: /* 요양기관기호 */
			// For the medical-aid form the error label names the medical-aid institution code
			// instead.
			if (yPayOrMaidFlag == 2)
				errMsgCode = "의료급여기관기호";
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (itemStr.trim().length() != 8) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 4: /* 진료형태 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 5: /* 진료년월 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkDateType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 6: /* 건수 */
			// Count (case 6) and claim amount (case 10) test absence with isBlankZero, where the
			// other amounts use isBlank.
			if (CEcom.isBlankZero(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 7: /* 요양급여비용 총액 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 8: /* 본인일부부담금 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 9: /* 본인부담상한액초과금 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 10: /* 청구액 */
			if (CEcom.isBlankZero(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 11: /* 차등수가 적용 구분 진료일수 */
			// Cases 11 to 14 are optional: a blank value passes, and only a non-blank value must
			// be numeric.
			if (CEcom.isBlank(itemStr) == false
					&& CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 12: /* 차등수가 적용 구분 의(약)사수 */
			if (CEcom.isBlank(itemStr) == false
					&& CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 13: /* 차등수가 적용 구분 차등지수 */
			if (CEcom.isBlank(itemStr) == false
					&& CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 14: /* 차등수가 적용구분 차등수가 청구액 */
			if (CEcom.isBlank(itemStr) == false
					&& CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 15: /* 청구일자 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkDateType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 16: /* 청구인성명 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			// 이름은 검사하지 않음
			break;
		case 17: /* 작성자성명 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;

		case 18: /* 작성자생년월일 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 19: /* 시험 인정번호 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 33: /* 장애인 진료비 */
			// The disability amount follows the optional-numeric rule, but a failure here is
			// recorded without setting errFlag.
			if (CEcom.isBlank(itemStr) == false
					&& CEcom.checkNumberType(itemStr) == false) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 87: /* 진료구분 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				boolean diagTyErr = false;
				// The allowed treatment type depends on the controller's fileCodeId. 1 allows "1"
				// or "2", 2 needs "8", 3 needs "7", 4 needs "9", 5 needs "1" and 6 needs "5". For
				// example, fileCodeId 3 with "1" is an error.
				switch (ctl.fileCodeId) {
				case 1:
					if (!(itemStr.equals("1") || itemStr
							.equals("2")))
						diagTyErr = true;
					break;
				case 2:
					if (!itemStr.equals("8"))
						diagTyErr = true;
					break;
				case 3:
					if (!itemStr.equals("7"))
						diagTyErr = true;
					break;
				case 4:
					if (!itemStr.equals("9"))
						diagTyErr = true;
					break;
				case 5:
					if (!itemStr.equals("1"))
						diagTyErr = true;
					break;
				case 6:
					if (!itemStr.equals("5"))
						diagTyErr = true;
					break;
				// An unmatched fileCodeId only logs, so diagTyErr stays false and no error is
				// recorded.
				default:
					LOGGER.debug("점검 서식 오류");
				}
				if (diagTyErr == true) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 코드 목록에 있는 값인지 점검함
	 *
	 * @param itemStr
	 * @param mapSeparator
	 * @param subSeparator
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItemFromList(String itemStr, int mapSeparator,
			String subSeparator, String errMsgCode, DocErrBean errBean) {

		// Adds errFlag on top of the shared list check, which records the error itself and returns
		// -1 on failure; errFlag is never cleared here.
		if (CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator,
				errMsgCode, errBean) == -1)
			errFlag = true;
	}

	/**
	 * 두 항목을 비교 점검함
	 * @param itemKey
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkTwoItemsCompare(int itemKey, String itemStr,
			String itemStr2, String errMsgCode, DocErrBean errBean) {

		// Each case records an error and sets errFlag only when compareDate returns 1; any other
		// result passes.
		switch (itemKey) {
		case 501: /* 진료년월이 현재년월이후 년월 검사 */

			// Both sides are cut to six characters, so the month is compared against the year and
			// month of tomorrow's date string, not the full day.
			if (CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow()
					.substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(501,
						itemStr));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 502: /* 청구일자가 현재일자 이후 일자 검사 */
			if (CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구일자(" + itemStr + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 504: /* 진료년월이 청구일자 이후 년월 검사 */
			// The whole first value is compared against only the first six characters of the claim
			// date.
			if (CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자(" + itemStr2
						+ ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 서식번호로 요양급여/의료급여 여부와 기관 구분을 설정함
	 */
	public void setFlag() {
		// FOM_NO H010 gives 1, H011 gives 2 and any other value gives 0; exam and checkItem branch
		// on these values.
		if (dField.FOM_NO.equals("H010"))
			yPayOrMaidFlag = 1;
		else if (dField.FOM_NO.equals("H011"))
			yPayOrMaidFlag = 2;
		else
			yPayOrMaidFlag = 0;

		// nYoyangKihoType must be set before iMaidType, which is derived from it.
		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
		nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
	}
}
