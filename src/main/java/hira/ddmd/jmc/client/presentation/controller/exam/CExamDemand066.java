/*
 * Parses one fixed-width claim-header record for form 66 into a Dmd066Field and validates it,
 * recording each problem through errBean and CEcom.insertDocErr. Callers construct the object,
 * call init() to slice the bytes and check the record length, then call exam(). exam() runs
 * setFlag(), then field checks, cross-field checks, and finally saveTotPay(). The steps share
 * inherited state: fileId, errBean, ctl, errFlag and yPayOrMaidFlag. exam() returns -1 only when
 * errFlag is set once the two form-version checks have finished; otherwise it returns 0 even if
 * later checks logged errors.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd066Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * 청구서66 점검
 */
public class CExamDemand066 extends CExamDmdComField {
	private final static Logger LOGGER = Logger.getLogger(CExamDemand066.class);
	
	/** 청구서66 필드 정보 */
	public Dmd066Field dField;

	/**
	 * 청구서66 생성자
	 */
	public CExamDemand066() {
		// File IDs for which exam() skips the list check on DIAG_FLD_TP.
		fldTpChkFieldId = new String[]{"H024", "H020", "K020", "H040"};
		ctl = CExamController.getExamController();
		dField = new Dmd066Field();
		codeList = CExamCodeList.getCodeList();
		// Switches the code list returned by CExamCodeList.getCodeList() to map 66 as soon as this
		// object is built.
		codeList.setCodeMap(66);
	}
	
	public int init(byte[] data, String fileId, DocErrBean errBean) {
		// fileId and errBean must be set before setRowData(), which writes to errBean and whose
		// results exam() reads by fileId.
		this.fileId = fileId;
		this.errBean = errBean;
		
		errChk = setRowData(data);

		return errChk;
	}

	/**
	 * 파일 타입별로 파싱 처리부를 구분하기 위해 사용하는 함수
	 * 
	 * @return 에러코드
	 */
	public int setRowData(byte[] data) {
		// Each field is cut at a fixed offset and width, and the fields sit end to end. DMD_NO
		// takes bytes 6 to 15 because 6 + 10 = 16, where FOM_NO starts. The last field,
		// SUB_DMD_GRP, ends at 269 + 5 = 274.
		dField.DMD_FOM_VER = CEcom.arrCp(data, 0, 3);
		dField.SPEC_FOM_VER = CEcom.arrCp(data, 3, 3);
		dField.DMD_NO = CEcom.arrCp(data, 6, 10);
		dField.FOM_NO = CEcom.arrCp(data, 16, 4);
		dField.YOYANG_KIHO = CEcom.arrCp(data, 20, 8);
		dField.RECP_AMD = CEcom.arrCp(data, 28, 1);
		dField.INSR_CL_TP = CEcom.arrCp(data, 29, 1);
		dField.DMD_TP = CEcom.arrCp(data, 30, 1);
		dField.DMD_UNIT_TP = CEcom.arrCp(data, 31, 1);
		dField.DIAG_TP = CEcom.arrCp(data, 32, 1);
		dField.DIAG_FLD_TP = CEcom.arrCp(data, 33, 1);
		dField.DIAG_FOM = CEcom.arrCp(data, 34, 1);
		dField.DIAG_YEAR_MONTH = CEcom.arrCp(data, 35, 6);
		dField.CNT = CEcom.arrCp(data, 41, 6);
		dField.RPE_TOT_AMT = CEcom.arrCp(data, 47, 12);
		dField.SPART_BR_AMT = CEcom.arrCp(data, 59, 12);
		dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(data, 71, 12);
		dField.DMD_AMT = CEcom.arrCp(data, 83, 12);
		dField.SPT_AMT = CEcom.arrCp(data, 95, 12);
		dField.HNDP_ME_AMT = CEcom.arrCp(data, 107, 12); 
		dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data, 119, 12);
		dField.PVA_DMD_AMT = CEcom.arrCp(data, 131, 12);
		dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data, 143, 6);
		dField.DF_GRD_DR_CNT = CEcom.arrCp(data, 149, 4);
		dField.DF_GRD_IDX = CEcom.arrCp(data, 153, 8);
		dField.DF_GRD_DMD_AMT = CEcom.arrCp(data, 161, 12);
		dField.DMD_DATE = CEcom.arrCp(data, 173, 8);
		dField.DMD_PRSN_NM = CEcom.arrCp(data, 181, 20);
		dField.WRT_PRSN = CEcom.arrCp(data, 201, 20);
		dField.WRT_PRSN_YYMMDD = CEcom.arrCp(data, 221, 13);
		dField.EXM_ADMT_NO = CEcom.arrCp(data, 234, 35);
		dField.SUB_DMD_GRP = CEcom.arrCp(data, 269, 5);
		// Any bytes past dField.lastPos go into REF_COL. Without them REF_COL is left as it is.
		if (data.length > dField.lastPos) {
			dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length - dField.lastPos);
		}

		// Exception 발생시 사용하기 위해 beans 저장
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);
		// The claim number is placed on both beans before the length check, so a length error
		// raised here already carries it.
		ctl.setExamForm();

		// 레코드 길이 체크
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);

		// Returns the result of checkRecodeLenErr, which init() also stores in errChk.
		return errChk;
	}
	
	/**
	 * 점검 처리부
	 * 
	 * @return 0: 점검 완료, -1: 서식버전 오류로 점검 중단
	 */
	public int exam() {
		LOGGER.trace(row + "번째 줄 청구서 점검");
		
		// Must run first: case 3 of checkItem() and the insurer and medical-aid checks below read
		// yPayOrMaidFlag.
		setFlag();
		
		// 1. 청구서서식버전
		checkItemFromList(dField.DMD_FOM_VER, 0, "dmdFormVer", "청구서서식버전", errBean);

		// 2. 명세서 서식버전
		checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);
		
		// Only the form-version checks can stop the run. No later failure changes the return
		// value.
		if (errFlag) return -1;

		// 3. 청구번호
		if ("D020".equals(fileId)) {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		} else {
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		}
		
		// 5. 요양기관기호
		checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
		
		// 5. 접수기관
		checkItemFromList(dField.RECP_AMD, 0, "recpAdm", "수신기관", errBean);
		
		// 6. 청구단위구분
		if (!CEcom.isBlank(dField.DMD_UNIT_TP)) {
			// Calls CEcom directly instead of the local wrapper, so a failure here is logged but
			// does not set errFlag.
			CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);
		}
		
		// 8. 진료구분
		checkItem(87, dField.DIAG_TP, "진료구분", errBean);
		
		// 9. 진료분야구분
		if (!"0".equals(dField.DIAG_FLD_TP) && !CEcom.isBlank(dField.DIAG_FLD_TP) &&
				!CEcom.isContains(fldTpChkFieldId, fileId)) {
			// Skipped when the value is "0" or blank, or when fileId is one of H024, H020, K020 or
			// H040.
			CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);
		}
		
		// 10. 진료형태
		checkItem(4, dField.DIAG_FOM, "진료형태", errBean);

		// 11. 진료년월
		checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);

		// 12. 건수
		checkItem(6, dField.CNT, "건수", errBean);

		// 13. 요양급여비용총액
		checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);

		// 14. 본인일부부담금
		checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);

		// 15. 본인부담상한액/초과금
		checkItem(8, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);

		// 17. 청구액
		checkItem(10, dField.DMD_AMT, "청구액", errBean);

		// 19. 장애인의료비
		checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

		// 21. 차등수가 적용구분 진료(조제)일수
		if (!(fileId.equals("H020") || fileId.equals("H040"))) {
			// The four differential-fee fields are checked only when fileId is neither H020 nor
			// H040 and FOM_NO is not H011.
			if (!(dField.FOM_NO.equals("H011"))) {
				checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
				// 22. 차등수가 적용구분 의(약)사수
				checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
				// 23. 차등수가 적용구분 차등지수
				checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
				// 24. 차등수가 적용구분 차등수가청구액
				checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
			}
		}

		// 25. 청구일자
		checkItem(15, dField.DMD_DATE, "청구일자", errBean);
		
		// 26. 청구인성명
		checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
		
		// 27. 작성자성명
		checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
		
		// 28. 작성자생년월일
		checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);
		
		// 보조항목 코드체크
		if (yPayOrMaidFlag == 1) {
			// For form H010 (flag 1), INSR_CL_TP must be in D_INSRCL_TP_ARR. These two mismatch
			// checks log an error but leave errFlag alone.
			if (!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt(
						"서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		if (yPayOrMaidFlag == 2) {
			// For form H011 (flag 2), the same field must be in D_MAIDCL_TP_ARR instead.
			if (!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt(
						"서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}
		
		checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "",
				"진료년월이 현재일 이후 년월", errBean);

		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);
		
		// C. 진료년월(diagYM)이 청구일자(dmdDt) 절삭한 이전 년월이어야 한다.
		checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE,
				"진료년월이 청구일자 이후 년월", errBean);
		// Reached only after the version checks pass, so totals are stored only on that path.
		saveTotPay();

		return 0;
	}

	/**
	 * 청구서 총계값 세팅
	 */
	public void saveTotPay() {
		// SPT_AMT, DIAG_AMT_TOT_AMT and PVA_DMD_AMT are parsed here even though exam() never
		// item-checks them.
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
	 * 데이터 항목 체크
	 * 
	 * @param itemKey   : view체크할 항목의 고유값
	 * @param itemStr   : 체크할 항목의 값
	 * @param errMsg    : 에러 발생시 보여줄 항목의 이름
	 * @param errBean   : 에러발생시 저장할 정보를 가지고 있는 빈
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		
		String errMsgCode = errMsg;
		
		// The switch selects the validation rule by itemKey. A key with no case does nothing. Most
		// cases report a blank value as an absence error ("부재오류") and a badly formatted value as a
		// plain error ("오류"), and both set errFlag.
		switch(itemKey) {
		case 1:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 2:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else if (!CEcom.checkDateType(itemStr.substring(0, 6))
					&& !"D".equals(itemStr.charAt(6))) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 3:
			// For medical-aid forms (flag 2) only the label in the message changes. The rule stays
			// the same.
			if (yPayOrMaidFlag == 2)
				errMsgCode = "의료급여기관기호";
			
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				// The value is trimmed first, so an 8-byte field padded with spaces fails here.
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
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
			// Uses CEcom.isBlankZero instead of isBlank, so a count that fails that test is
			// reported as absent.
			if (CEcom.isBlankZero(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
		case 7:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
		case 8:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
		case 9:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
		case 10:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
		case 11:
			// Cases 11 to 14 hold optional fields: a blank value passes, and only a non-blank
			// value must be numeric.
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 12:
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 13:
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 14:
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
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
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
			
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
			
		case 18:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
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
			
		case 33:
			// Logs a non-numeric value but does not set errFlag, so the disabled-person medical
			// amount never counts toward a stop.
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt( errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
			
		case 87:
			boolean diagTyErr = false;
			
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			} else {
				// The allowed DIAG_TP values depend on ctl.fileCodeId. Code 1 allows "1" or "2",
				// code 2 allows "8", code 3 allows "7", code 4 allows "9", code 5 allows "1", and
				// code 6 allows "5". For example, fileCodeId 2 with DIAG_TP "1" sets diagTyErr.
				switch(ctl.fileCodeId) {
				case 1:
					// IO_TP 구분 : 1, 2
				 	if (!(itemStr.equals("1")) && !(itemStr.equals("2"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				case 2:
					// IO_TP 구분 : 8
				 	if(!(itemStr.equals("8"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				case 3:
					// IO_TP 구분 : 7
				 	if(!(itemStr.equals("7"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				case 4:
					// IO_TP 구분 : 9
				 	if (!(itemStr.equals("9"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				case 5:
					// IO_TP 구분 : 1
				 	if (!(itemStr.equals("1"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				case 6:
					// IO_TP 구분 : 5
				 	if (!(itemStr.equals("5"))) {
				 		diagTyErr = true;
				 	}
					break;
					
				default:
					// Any other fileCodeId only writes a debug line, so DIAG_TP is accepted
					// without an error.
					LOGGER.debug("점검 서식 오류");
					break;
				}
				
				if (diagTyErr) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			break;
		}
	}
	
	/**
	 * 데이터 항목 체크
	 * 
	 * @param itemStr
	 * @param mapSeparator
	 * @param subSeparator
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItemFromList(
            String itemStr, 
            int mapSeparator,
            String subSeparator, 
            String errMsgCode, 
            DocErrBean errBean) {
		// Turns the -1 result of CEcom.checkItemFromList into errFlag. That is how the version
		// checks in exam() can stop the run.
		if (CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1) {
			errFlag = true;
		}
	}

	/**
	 * 2개의 항목간의 값을 비교하여 체크한다.
	 * 
	 * @param itemKey
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode,
			DocErrBean errBean) {
		switch(itemKey) {
		case 501:
			// Compares the year-month prefix of itemStr with the first six characters of
			// CEcom.getTomorrow(). A compareDate result of 1 is logged as an error.
			if (CEcom.compareDate(itemStr.substring(0, 6),
					CEcom.getTomorrow().substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(
						CExamMsgList.getErrText(501, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 502:
			// Compares the full itemStr against getTomorrow() without cutting either to six
			// characters.
			if (CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구일자(" + itemStr + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		case 504:
			// Cuts the 8-character claim date to its year-month, so a treatment month is compared
			// with the month of the claim date and not the whole date.
			if (CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자(" + itemStr2 + ")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			break;
			
		}
	}
	   
	/**
	 * 파일역활에 따른  요양급여 또는 의료급여에 대한 flag를 지정한다.
	 */
	public void setFlag() {
		// H010 maps to 1 (care benefit), H011 maps to 2 (medical aid), and any other form number
		// maps to 0. With 0, both INSR_CL_TP list checks in exam() are skipped.
		if(dField.FOM_NO.equals("H010")) {
			yPayOrMaidFlag = 1; //요양급여
		} else if (dField.FOM_NO.equals("H011")) {
			yPayOrMaidFlag = 2; // 의료급여			
		} else {
			yPayOrMaidFlag = 0;
		}
		
		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
		nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
		// iMaidType is derived from nYoyangKihoType, so the line above must run first.
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
	}
}
