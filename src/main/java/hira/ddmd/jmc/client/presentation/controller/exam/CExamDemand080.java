/*
 * Turns one fixed-width claim record into a Dmd080Field by slicing bytes at set offsets, then
 * checks those fields and records each failure through CEcom.insertDocErr on the shared errBean.
 * Callers run init first, which stores fileId and errBean and calls setRowData to slice the
 * record, tag the claim number and check the record length. Then exam runs setFlag to derive
 * form-type flags and stops with -1 if errFlag is set after the two version checks. Otherwise it
 * runs the per-field, code-list, form-versus-insurer-type and date-order checks, and finally
 * saveTotPay copies the amount fields as longs into inherited totals. Most checks set the
 * inherited errFlag, but some only record the error.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd080Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

public class CExamDemand080 extends CExamDmdComField {

	private static final Logger LOGGER = Logger.getLogger(CExamDemand080.class);
	/**
	 * Holds the string slices of the current record; each call to setRowData overwrites them, and
	 * exam and saveTotPay read them.
	 */
	public Dmd080Field dField;

	/**
	 * Sets up the state inherited from CExamDmdComField that exam relies on: the file IDs exempt
	 * from the 진료분야구분 check, the controller, and the code list with code map 80 selected for later
	 * list lookups.
	 */
	public CExamDemand080() {
		// 진료분야구분 점검을 하지 않는 파일 ID
		fldTpChkFieldId = new String[] { "H024", "H020", "K020", "H040" };

		ctl = CExamController.getExamController();
		dField = new Dmd080Field();

		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(80);
	}

	/**
	 * 초기화 메소드
	 * 
	 * @param data    한 줄의 원본 데이터
	 * @param fileId  파일 ID
	 * @param errBean 점검에 필요한 정보를 담고 있는 객체
	 */
	public int init(byte[] data, String fileId, DocErrBean errBean) {
		// fileId and errBean must be stored before setRowData, because setRowData writes the claim
		// number into errBean and passes it to the length check.
		this.fileId = fileId;
		this.errBean = errBean;
		errChk = setRowData(data);
		return errChk;
	}

	// 데이타명 필드구분 자리수 비 고 명세서파일
	public int setRowData(byte[] data) {
		// Offsets are contiguous: each field starts where the previous one ends, e.g. DMD_NO
		// covers bytes 6–15, so FOM_NO starts at 16. The trailing columns give item name, M, item
		// number and width; widths must stay in step with the start offsets if a field is changed.
		dField.DMD_FOM_VER = CEcom.arrCp(data, 0, 3); // 청구서서식버전 M 3 3 1
		dField.SPEC_FOM_VER = CEcom.arrCp(data, 3, 3); // 명세서서식버전 M 3 3 1
		dField.DMD_NO = CEcom.arrCp(data, 6, 10); // 청구번호 M 4 10 1
		dField.FOM_NO = CEcom.arrCp(data, 16, 4); // 서식번호 M 5 4 1
		dField.YOYANG_KIHO = CEcom.arrCp(data, 20, 8); // 요양기관기호 M 6 8 1
		dField.RECP_AMD = CEcom.arrCp(data, 28, 1); // 수신기관 M 7 1 1
		dField.INSR_CL_TP = CEcom.arrCp(data, 29, 1); // 보험자종별구분 M 8 1 1
		dField.DMD_TP = CEcom.arrCp(data, 30, 1); // 청구구분 M 9 1 1
		dField.DMD_UNIT_TP = CEcom.arrCp(data, 31, 1); // 청구단위구분 M 10 1 1
		dField.DIAG_TP = CEcom.arrCp(data, 32, 1); // 진료구분 M 11 1 1
		dField.DIAG_FLD_TP = CEcom.arrCp(data, 33, 1); // 진료분야구분 M 12 1 1
		dField.DIAG_FOM = CEcom.arrCp(data, 34, 1); // 진료형태 M 13 1 2
		dField.DIAG_YEAR_MONTH = CEcom.arrCp(data, 35, 6); // 진료년월 M 14 6 1
		dField.CNT = CEcom.arrCp(data, 41, 6); // 건수 M 15 6 2
		dField.RPE_TOT_AMT = CEcom.arrCp(data, 47, 12); // 요양급여비용총액 M 16 12 1
		dField.SPART_BR_AMT = CEcom.arrCp(data, 59, 12); // 본인일부부담금 M 17 12 2
		// SBRD_MX_AMT_EC_AMT_12 본인부담상한액초과금 M 18 12 2
		dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(data, 71, 12);

		dField.DMD_AMT = CEcom.arrCp(data, 83, 12); // 청구액 M 19 12 1
		dField.SPT_AMT = CEcom.arrCp(data, 95, 12); // 지원금 M 20 12 1
		dField.HNDP_ME_AMT = CEcom.arrCp(data, 107, 12); // 장애인의료비 M 21 12 2
		dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data, 119, 12); // DIAG_AMT_TOT_AMT M 22 12 2
		dField.PVA_DMD_AMT = CEcom.arrCp(data, 131, 12); // 전액본인부담금요양비청구액 M 23 12 2
		dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data, 143, 6); // 차등수가적용구분진료일수 M 24 6 2
		dField.DF_GRD_DR_CNT = CEcom.arrCp(data, 149, 4); // 차등수가적용구분의사수 M 25 4 2
		dField.DF_GRD_IDX = CEcom.arrCp(data, 153, 8); // 차등수가적용구분차등지수 M 26 8 2
		dField.DF_GRD_DMD_AMT = CEcom.arrCp(data, 161, 12); // 차등수가적용구분차등수가청구액 M 27 12 2
		dField.DMD_DATE = CEcom.arrCp(data, 173, 8); // 청구일자 M 28 8 1
		dField.DMD_PRSN_NM = CEcom.arrCp(data, 181, 20); // 청구인성명 M 29 20 1
		dField.WRT_PRSN = CEcom.arrCp(data, 201, 20); // 작성자성명 M 30 20 1
		dField.WRT_PRSN_YYMMDD = CEcom.arrCp(data, 221, 13); // 작성자생년월일 M 31 13 1
		dField.EXM_ADMT_NO = CEcom.arrCp(data, 234, 35); // 공단검수승인번호 M 32 35 1
		dField.SUB_DMD_GRP = CEcom.arrCp(data, 269, 5); // 전자청구그룹번호 M 33 5 1

		// Bytes past dField.lastPos are kept as REF_COL; a record no longer than lastPos leaves
		// REF_COL as it was.
		if (data.length > dField.lastPos)
			dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length - dField.lastPos);

		// The claim number is set before the length check so that an error recorded by that check,
		// and any later one for this row, carries it.
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);

		ctl.setExamForm();
		// The length check's result is both stored in errChk and returned, so init returns the
		// same value.
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);
		return errChk;
	}

	public int exam() {
		LOGGER.trace(row + "번째 줄 청구서 점검");
		// Must run before the checks below: checkItem case 3 and the insurer-type checks near the
		// end read yPayOrMaidFlag.
		setFlag();
		checkItemFromList(dField.DMD_FOM_VER, 0, "dmdFormVer", "청구서서식버전", errBean);
		checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);
		// Exits with -1 if errFlag is set at this point, so none of the remaining checks or
		// saveTotPay run.
		if (errFlag == true) {
			return -1;
		}

		if ("D020".equals(fileId)) {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		} else {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		}
		checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
		checkItemFromList(dField.RECP_AMD, 0, "recpAdm", "수신기관", errBean);
		// 청구단위구분 is optional; it is checked only when non-blank, and because this calls CEcom
		// directly, a failure is recorded without setting errFlag.
		if (!CEcom.isBlank(dField.DMD_UNIT_TP)) {
			CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);
		}

		checkItem(87, dField.DIAG_TP, "진료구분", errBean);
		// 진료분야구분 is checked only when it is neither "0" nor blank and fileId is not one of the
		// exempt IDs set in the constructor; a failure here also leaves errFlag unchanged.
		if (!"0".equals(dField.DIAG_FLD_TP) && !CEcom.isBlank(dField.DIAG_FLD_TP)) {
			if (!CEcom.isContains(fldTpChkFieldId, fileId)) {
				CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);
			}
		}
		checkItem(4, dField.DIAG_FOM, "진료형태", errBean);
		checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);
		checkItem(6, dField.CNT, "건수", errBean);
		checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);
		checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);
		checkItem(9, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);

		checkItem(10, dField.DMD_AMT, "청구액", errBean);
		checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

		// H020, H040 파일과 의료급여(H011) 서식은 차등수가 점검 제외
		if (!fileId.equals("H020") && !fileId.equals("H040")) {
			if (!dField.FOM_NO.equals("H011")) {
				checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
				checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
				checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
				checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
			}
		}

		checkItem(15, dField.DMD_DATE, "청구일자", errBean);
		checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
		checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
		checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);

		// Form H010 (flag 1) needs INSR_CL_TP in D_INSRCL_TP_ARR and form H011 (flag 2) needs it
		// in D_MAIDCL_TP_ARR; flag 0 skips both. These mismatches are recorded without setting
		// errFlag.
		if (yPayOrMaidFlag == 1) {
			if (!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}
		if (yPayOrMaidFlag == 2) {
			if (!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		// 진료년월이 현재 또는 청구일자 이후 년월인지 점검
		checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);
		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);
		// Uses rule 504: the six-character 진료년월 against the first six characters of the
		// eight-character 청구일자.
		checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);

		// Reached only when the version checks passed, so the totals are updated even if later
		// field checks failed.
		saveTotPay();
		return 0;
	}

	public void saveTotPay() {
		// Converts the fixed-width amount strings into the inherited totals; 지원금, 진료비총액 and
		// 전액본인부담금 요양비청구액 are saved here though exam checks none of them.
		totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);
		totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);
		totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);
		totDmdAmt = CEcom.parseLong(dField.DMD_AMT);
		totSptAmt = CEcom.parseLong(dField.SPT_AMT);
		totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);
		totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
		totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
	}

	/**
	 * 한개 아이템의 데이타를 점검하여 오류발생시 오류를 등록하고 errFlag를 세팅함
	 * 
	 * @param itemKey 점검 항목 구분
	 * @param itemStr 검증하고자 하는 데이터
	 * @param errMsg  errBean에 담을 잘못된 항목명
	 * @param errBean 점검에 필요한 정보를 담고 있는 객체
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {

		// Cases share one pattern: a blank value gives the "부재오류" comment and a bad format gives
		// the " 오류" comment. Both put the raw value in errTxt, record it with
		// insertDocErr(errBean, -1) and, except in case 33, set errFlag. An unknown itemKey does
		// nothing.
		switch (itemKey) {
		case 1:
			/** 청구번호 앞 6자리는 년월 형식이어야 한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				// Only the first six characters are checked as a date, e.g. the YYYYMM prefix of a
				// ten-character claim number.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 2:
			/** 앞 6자리가 년월 형식이 아니고 7번째 자리가 D가 아니면 오류 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				// The value is rejected only when both tests fail: a date-like prefix or a 'D' in
				// the seventh position is enough to pass.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					if (itemStr.charAt(6) != 'D') {

						errBean.setErrCmmt(errMsg + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
			}
			break;
		// The trimmed value must be exactly 8 characters. When yPayOrMaidFlag is 2 (form H011),
		// the reported label becomes 의료급여기관기호 whatever errMsg was passed in.
		case 3:
			/** 요양기관기호, 의료급여기관기호는 8자리 */
			if (yPayOrMaidFlag == 2)
				errMsg = "의료급여기관기호";

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 4:
			/** 진료형태 부재 점검 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 5:
			/** 진료년월은 날짜 형식이어야 한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 6:
			/** 숫자의 타입체크를 해야한다. 공백이나 0이면 부재오류 */
			if (CEcom.isBlankZero(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;

		case 7:
			/** 숫자의 타입체크를 해야한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 8:
			/** 본인일부부담금 8 숫자의 타입체크를 해야한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 9:
			/** 본인부담상한액초과금 9 숫자의 타입체크를 해야한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 10:
			/** 청구액은 숫자 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 11:
			/** 차등수가 적용 진료(조제)일수는 없을수도 있음.부재오류 생략 */
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 12:
			/** 차등수가적용구분 의(약)사수 없을수도 있음.부재오류 생략 */
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 13:
			/** 차등수가적용구분 차등지수 없을수도 있음.부재오류 생략 */
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 14:
			/** 차등수가적용구분 차등수가청구액 없을수도 있음.부재오류 생략 */
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 15:
			/** 청구일자는 날짜 형식이어야 한다. */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 16:
			/** 청구인성명 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 17:
			/** 작성자성명 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 18:
			/** 작성자생년월일은 숫자 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		case 19:
			/** 부재 점검 */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 33:
			/** 장애인의료비 없을 수도 있으므로.부재오류 생략 */
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsg + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 87:
			/** 진료구분이 파일 서식에 맞는 값인지 check */
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsg + " 부재오류");
				errBean.setErrTxt(itemStr);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				boolean diagTyErr = false;
				// The allowed 진료구분 depends on the controller's fileCodeId: 1 allows "1" or "2", 2
				// needs "8", 3 needs "7", 4 needs "9", 5 needs "1", 6 needs "5". Any other code
				// only logs a debug line and the value passes.
				switch (ctl.fileCodeId) {
				case 1:
					if (!itemStr.equals("1") && !itemStr.equals("2")) {
						diagTyErr = true;
					}
					break;
				case 2:
					if (!itemStr.equals("8")) {
						diagTyErr = true;
					}
					break;
				case 3:
					if (!itemStr.equals("7")) {
						diagTyErr = true;
					}
					break;
				case 4:
					if (!itemStr.equals("9")) {
						diagTyErr = true;
					}
					break;
				case 5:
					if (!itemStr.equals("1")) {
						diagTyErr = true;
					}
					break;
				case 6:
					if (!itemStr.equals("5")) {
						diagTyErr = true;
					}
					break;
				default:
					LOGGER.debug("점검 서식 오류");
					break;
				}
				if (diagTyErr) {
					errBean.setErrCmmt(errMsg + " 오류");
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
	 * 코드 목록에 있는 값인지 점검하여 오류발생시 errFlag를 세팅함
	 * 
	 * @param itemStr      검증하고자 하는 데이터
	 * @param mapSeparator 코드 목록 구분
	 * @param subSeparator 코드 목록 키
	 * @param errMsg       errBean에 담을 잘못된 항목명
	 * @param errBean      점검에 필요한 정보를 담고 있는 객체
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsg,
			DocErrBean errBean) {
		// Wraps the CEcom lookup so that its -1 result also sets errFlag; exam calls CEcom
		// directly where a failure must not set errFlag.
		if (CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsg, errBean) == -1) {
			errFlag = true;
		}
	}

	public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsg, DocErrBean errBean) {

		switch (itemKey) {
		case (501):
			/** 진료년월이 내일 기준 년월보다 이후이면 오류 */
			if (CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow().substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsg);
				errBean.setErrTxt(CExamMsgList.getErrText(501, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case (502):
			/** 청구일자가 내일보다 이후이면 오류 */
			if (CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1) {
				errBean.setErrCmmt(errMsg);
				errBean.setErrTxt("청구일자(" + itemStr + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case (504):
			/** 진료년월이 청구일자의 년월보다 이후이면 오류 */
			if (CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsg);
				errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자(" + itemStr2 + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * FOM_NO "H010" gives yPayOrMaidFlag 1, "H011" gives 2, and any other form gives 0.
	 * nYoyangKihoType must be derived before iMaidType, which is computed from it.
	 */
	public void setFlag() {
		if (dField.FOM_NO.equals("H010")) {
			yPayOrMaidFlag = 1;
		} else if (dField.FOM_NO.equals("H011")) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}

		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
		nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
	}
}
