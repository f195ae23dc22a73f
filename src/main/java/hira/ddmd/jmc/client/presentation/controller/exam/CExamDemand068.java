/*
 * Validates one fixed-width claim-header record for form 068. setRowData, reached through init,
 * cuts the byte row into the string fields of dField at fixed offsets, tags the error bean and the
 * controller's status bean with the claim number, and returns the record-length check result. exam
 * then checks the fields in order, writing each problem through CEcom.insertDocErr and raising the
 * inherited errFlag for most of them, and finally copies the amounts into inherited totals. init
 * must run before exam, because exam reads dField, fileId and errBean as set there. setFlag runs
 * first inside exam and sets the insurance/aid flag that later checks read.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd068Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * Keeps the parsed fields in dField and relies on state inherited from CExamDmdComField (errFlag,
 * errBean, fileId, ctl, codeList, the tot* totals and the type flags), so an instance holds the
 * results of the last row it was given.
 */
public class CExamDemand068 extends CExamDmdComField {
	private static final Logger LOGGER = Logger
			.getLogger(CExamDemand068.class);
	/**
	 * Overwritten field by field on each setRowData call; REF_COL is assigned only when the row is
	 * longer than lastPos, so otherwise it keeps its earlier value.
	 */
	public Dmd068Field dField;

	/**
	 * The controller and code list come from their static getters, so setCodeMap(68) acts on
	 * whatever shared code-list object getCodeList returns.
	 */
	public CExamDemand068() {

		// File ids for which exam skips the 진료분야구분 code-list check.
		fldTpChkFieldId = new String[] { "H024", "H020", "K020", "H040" };
		ctl = CExamController.getExamController();

		dField = new Dmd068Field();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(68);
	}

	/**
	 * 줄 데이터를 필드에 설정하고 레코드 길이 점검 결과를 리턴한다.
	 *
	 * @param data
	 * @param fileId
	 * @param errBean
	 * @return
	 */
	public int init(byte[] data, String fileId, DocErrBean errBean) {
		// fileId and errBean are stored before setRowData because setRowData writes the claim
		// number into errBean and passes it to the length check; otherwise it would use whatever
		// bean was stored before.
		this.fileId = fileId;
		this.errBean = errBean;
		errChk = setRowData(data);
		return errChk;
	}

	public int setRowData(byte[] data) {
		// 필드별 컬럼길이(바이트)
		dField.DMD_FOM_VER = CEcom.arrCp(data, 0, 3); // 3
		dField.SPEC_FOM_VER = CEcom.arrCp(data, 3, 3); // 3
		dField.DMD_NO = CEcom.arrCp(data, 6, 10); // 10
		dField.FOM_NO = CEcom.arrCp(data, 16, 4); // 4
		dField.YOYANG_KIHO = CEcom.arrCp(data, 20, 8); // 8
		dField.RECP_AMD = CEcom.arrCp(data, 28, 1); // 1
		dField.INSR_CL_TP = CEcom.arrCp(data, 29, 1); // 1
		dField.DMD_TP = CEcom.arrCp(data, 30, 1); // 1
		dField.DMD_UNIT_TP = CEcom.arrCp(data, 31, 1); // 1
		dField.DIAG_TP = CEcom.arrCp(data, 32, 1); // 1
		dField.DIAG_FLD_TP = CEcom.arrCp(data, 33, 1); // 1
		dField.DIAG_FOM = CEcom.arrCp(data, 34, 1); // 1
		dField.DIAG_YEAR_MONTH = CEcom.arrCp(data, 35, 6); // 6
		dField.CNT = CEcom.arrCp(data, 41, 6); // 6
		dField.RPE_TOT_AMT = CEcom.arrCp(data, 47, 12); // 12
		dField.SPART_BR_AMT = CEcom.arrCp(data, 59, 12); // 12
		dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(data, 71, 12); // 12
		dField.DMD_AMT = CEcom.arrCp(data, 83, 12); // 12
		dField.SPT_AMT = CEcom.arrCp(data, 95, 12); // 12
		dField.HNDP_ME_AMT = CEcom.arrCp(data, 107, 12); // 12
		dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data, 119, 12); // 12
		dField.PVA_DMD_AMT = CEcom.arrCp(data, 131, 12); // 12
		dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data, 143, 6); // 6
		dField.DF_GRD_DR_CNT = CEcom.arrCp(data, 149, 4); // 4
		dField.DF_GRD_IDX = CEcom.arrCp(data, 153, 8); // 8
		dField.DF_GRD_DMD_AMT = CEcom.arrCp(data, 161, 12); // 12
		dField.DMD_DATE = CEcom.arrCp(data, 173, 8); // 8
		dField.DMD_PRSN_NM = CEcom.arrCp(data, 181, 20); // 20
		dField.WRT_PRSN = CEcom.arrCp(data, 201, 20); // 20
		dField.WRT_PRSN_YYMMDD = CEcom.arrCp(data, 221, 13); // 13
		dField.EXM_ADMT_NO = CEcom.arrCp(data, 234, 35); // 35
		dField.SUB_DMD_GRP = CEcom.arrCp(data, 269, 5); // 5

		// ref에 데이터가 연장될 경우 골라내기
		if (data.length > dField.lastPos) {
			dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length
					- dField.lastPos);
		}

		// The claim number is put on both the error bean and the controller's status bean before
		// any check runs.
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);
		ctl.setExamForm();

		// The length is checked against dField.minSize and maxSize only after all fields are cut;
		// the result is kept in errChk and returned to init's caller.
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize,
				errBean);
		return errChk;
	}

	/**
	 * 청구서 각 항목을 점검한다. 서식버전 오류면 -1, 아니면 0을 리턴한다.
	 */
	public int exam() {
		LOGGER.trace(row + "번째 줄 청구서 점검");

		// setFlag must come first: checkItem case 3 and the form/insurer cross-checks below read
		// yPayOrMaidFlag.
		setFlag();

		// 청구서서식버전
		String dmdFomVer = dField.DMD_FOM_VER;
		// The member checkItemFromList raises errFlag on a -1 result, unlike the static CEcom
		// version, which is what lets a bad version stop exam below.
		checkItemFromList(dmdFomVer, 0, "dmdFormVer", "청구서서식버전", errBean);

		// 명세서서식버전
		String specFomVer = dField.SPEC_FOM_VER;
		checkItemFromList(specFomVer, 0, "specFormVer", "명세서 서식버전", errBean);

		// 서식버전 오류면 중단
		if (errFlag == true) {
			// Returns -1 whenever errFlag is true at this point; saveTotPay is then not reached,
			// so the totals keep their earlier values.
			return -1;
		}
		// 청구번호
		if ("D020".equals(fileId)) {
			// Item 1 requires DMD_NO to be present and passes only its first six characters to
			// checkDateType.
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		} else {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		}

		// 요양기관기호
		checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);

		// 수신기관
		String recpAmd = dField.RECP_AMD;
		// A code missing from the 수신기관 list raises errFlag through the member wrapper.
		checkItemFromList(recpAmd, 0, "recpAdm", "수신기관", errBean);

		// 청구단위구분
		if (!CEcom.isBlank(dField.DMD_UNIT_TP)) {
			// Checked only when present, and through the static CEcom.checkItemFromList, whose
			// result is ignored, so errFlag is not raised here.
			String dmdUnitTp = dField.DMD_UNIT_TP;
			CEcom.checkItemFromList(dmdUnitTp, 0, "dmdUnitTp", "청구단위구분",
					errBean);
		}

		// 진료구분
		checkItem(87, dField.DIAG_TP, "진료구분", errBean);

		// 진료분야구분 ('0', 공백, 제외 파일은 점검 안 함)
		if (!"0".equals(dField.DIAG_FLD_TP)
				&& !CEcom.isBlank(dField.DIAG_FLD_TP)
				&& !CEcom.isContains(fldTpChkFieldId, fileId)) {
			// Reached only when the value is not '0', not blank and fileId is not in
			// fldTpChkFieldId, e.g. file H020 never gets this check; as above, errFlag is not
			// raised.
			String diagFldTp = dField.DIAG_FLD_TP;
			CEcom.checkItemFromList(diagFldTp, 0, "diagFldTp", "진료분야구분",
					errBean);
		} // 진료분야구분 체크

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

		// 차등수가 적용구분 (H020, H040 파일과 H011 서식은 제외)
		if (fileId.equals("H020") || fileId.equals("H040")
				|| dField.FOM_NO.equals("H011")) {
		} else {
			// 진료(조제)일수
			checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
			// 의(약)사수
			checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);

			// 차등지수
			checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
			// 차등수가청구액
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

		// 서식번호와 보험자종별구분 관계 체크
		if (yPayOrMaidFlag == 1) { // 건강보험 서식
			// Only form H010 (flag 1) and H011 (flag 2) get this cross-check; any other form
			// number leaves the flag 0 and skips both blocks. A mismatch is recorded without
			// raising errFlag.
			if (!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR,
					dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분("
						+ dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}
		if (yPayOrMaidFlag == 2) { // 의료급여 서식
			// For medical-aid forms INSR_CL_TP is matched against the aid class list instead of
			// the insurer list.
			if (!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR,
					dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분("
						+ dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		// 진료년월 > 현재월
		checkTwoItemsCompare(
				501,
				dField.DIAG_YEAR_MONTH,
				"",
				"진료년월이 현재일 이후 년월",
				errBean);

		// Runs between the two date comparisons; its return value, if any, is not used here.
		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH,
				dField.YOYANG_KIHO, errBean);

		// 진료년월 > 청구일자
		checkTwoItemsCompare(
				504,
				dField.DIAG_YEAR_MONTH,
				dField.DMD_DATE,
				"진료년월이 청구일자 이후 년월",
				errBean);

		// Reached whenever the version check passes, even if later items failed, and exam then
		// returns 0.
		saveTotPay();
		return 0;
	}

	/**
	 * 청구서 금액들을 합계 필드에 저장한다.
	 */
	public void saveTotPay() {
		// Each parse overwrites rather than adds, so the tot* fields hold this one header's
		// amounts; what blank or non-numeric text becomes is decided by CEcom.parseLong.
		totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);
		totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);
		totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);
		totDmdAmt = CEcom.parseLong(dField.DMD_AMT);
		totSptAmt = CEcom.parseLong(dField.SPT_AMT);
		totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);
		totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
		totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
	}

	/***************** check데이터 관련 *********************************/
	/**
	 * 항번(itemKey)별로 항목을 점검하고 오류면 errBean에 기록한다.
	 *
	 * @param itemKey
	 * @param itemStr
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode,
			DocErrBean errBean) {
		// Each case records a '부재오류' (missing) or '오류' (format) comment with the raw value, and
		// every case except 33 also raises errFlag. An itemKey with no case checks nothing.
		switch (itemKey) {
		case 1:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
				// 앞 6자리만 날짜 형식 점검
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Fails only when the first six characters are not a date and the seventh is not 'D'; a
		// value with 'D' at index 6 passes whatever its first six are.
		case 2:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if ((!CEcom.checkDateType(itemStr.substring(0, 6)))
					&& (itemStr.charAt(6) != 'D')) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 3:
			if (yPayOrMaidFlag == 2) { // 의료급여는 의료급여기관기호라 이름 바꿔주기.
				errMsgCode = "의료급여기관기호";
			}
			// After the presence test the trimmed value must be exactly 8 characters, matching the
			// 8-byte YOYANG_KIHO slice, so a value with a trailing blank (7 after trim) fails.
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
		case 4:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// The whole value goes to checkDateType, unlike case 1, which cuts it to six characters.
		case 5:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkDateType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 6:
			// Uses isBlankZero rather than isBlank for the missing test, unlike the amount cases 7
			// to 10.
			if (CEcom.isBlankZero(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Cases 7 to 10 share one rule: required, then checkNumberType.
		case 7:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 8:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 9:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 10:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Cases 11 to 14 accept a blank value and only check a present one with checkNumberType.
		case 11:
			if (CEcom.isBlank(itemStr)) {
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 12:
			if (CEcom.isBlank(itemStr)) {
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 13:
			if (CEcom.isBlank(itemStr)) {
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 14:
			if (CEcom.isBlank(itemStr)) {
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 15:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkDateType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Cases 16, 17 and 19 test presence only; the content is not checked.
		case 16:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 17:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		// Item 18 uses checkNumberType, not checkDateType.
		case 18:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 19:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 33: // 장애인의료비 : 오류 기록만 하고 errFlag는 설정하지 않음
		{
			// A blank value is accepted here.
			if (CEcom.isBlank(itemStr)) {
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}
		case 87: // 진료구분
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				// diagTyErr stays false for an unlisted fileCodeId, so the default branch only
				// logs and the value passes.
				boolean diagTyErr = false;

				// 파일 종류별로 허용되는 진료구분
				switch (ctl.fileCodeId) {
				// Allowed values by fileCodeId: 1 takes '1' or '2'; 2, 3, 4, 5 and 6 take only
				// '8', '7', '9', '1' and '5' respectively.
				case 1:
					if (!(itemStr.equals("1") || itemStr.equals("2"))) {
						diagTyErr = true;
					}
					break;
				case 2:
					if (!(itemStr.equals("8"))) {
						diagTyErr = true;
					}
					break;
				case 3:
					if (!(itemStr.equals("7"))) {
						diagTyErr = true;
					}
					break;
				case 4:
					if (!(itemStr.equals("9"))) {
						diagTyErr = true;
					}
					break;
				case 5:
					if (!(itemStr.equals("1"))) {
						diagTyErr = true;
					}
					break;
				case 6:
					if (!(itemStr.equals("5"))) {
						diagTyErr = true;
					}
					break;
				default:
					LOGGER.debug("점검 서식 오류");
					break;
				}
				if (diagTyErr) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			} // 진료구분 - end

			break;
		} // end of switch
	} // end of checkItem()

	// 코드리스트에 없는 값이면 errFlag 설정
	public void checkItemFromList(String itemStr, int mapSeparator,
			String subSeparator, String errMsgCode, DocErrBean errBean) {
		if (CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator,
				errMsgCode, errBean) == -1) {
			// Only a -1 return raises errFlag; any other result leaves it as it was.
			errFlag = true;
		}
	}

	public void checkTwoItemsCompare(int itemKey, String itemStr,
			String itemStr2, String errMsgCode, DocErrBean errBean) {
		// A compareDate result of 1 is treated as the failing case; a key other than 501, 502 or
		// 504 does nothing.
		switch (itemKey) {
		case 501: // 년월이 내일 이후 월이면 오류
			// Only year and month are compared, as both sides are cut to six characters, so a
			// value in tomorrow's month passes and one in a later month fails.
			if (CEcom.compareDate(itemStr.substring(0, 6),
					CEcom.getTomorrow().substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(501, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 502: // 일자가 내일 이후면 오류
			// Compares full strings with no cut; exam in this class does not use key 502.
			if (CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구일자(" + itemStr + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		case 504: // itemStr 년월이 itemStr2 년월 이후면 오류
			// itemStr is compared whole against the first six characters of itemStr2, so itemStr2
			// must be at least six characters long or substring throws.
			if (CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자(" + itemStr2
						+ ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
		}
	}

	/**
	 * 서식번호로 건강보험/의료급여 구분을 정하고 보험자, 요양기관 유형을 설정한다.
	 */
	public void setFlag() {
		// FOM_NO is compared exactly, so any value other than these two codes, padded ones
		// included, gives flag 0.
		if (dField.FOM_NO.equals("H010")) { // 건강보험
			yPayOrMaidFlag = 1;
		} else if (dField.FOM_NO.equals("H011")) { // 의료급여
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}

		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);

		nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);

		// iMaidType is derived from nYoyangKihoType, so the institution type must be set first.
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
	}

}
