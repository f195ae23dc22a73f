/*
 * Parses one fixed-width claim header record of form 081 into a Dmd081Field and validates it,
 * recording each problem through CEcom.insertDocErr on the shared errBean. The constructor fetches
 * the controller and the code list. init stores the file id and error bean and then calls
 * setRowData, which slices the bytes at fixed offsets, stamps the claim number and checks the
 * record length. exam must run after that: it sets the form flags, checks both form versions
 * (returning -1 early if either fails), runs per-field and date-logic checks, and stores the
 * amount totals. errFlag, errBean, fileId and the total fields are not declared here, so they come
 * from CExamDmdComField and are shared by every check method.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd081Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * Each field check in this class either sets errFlag when it records an error or deliberately
 * leaves errFlag untouched; the comment at each check says which.
 */
public class CExamDemand081 extends CExamDmdComField {
	
	private static final Logger LOGGER = Logger.getLogger(CExamDemand081.class);
	/**
	 * Created once in the constructor and reused for every row. setRowData overwrites every fixed
	 * field, but REF_COL is assigned only when the row runs past lastPos.
	 */
	public Dmd081Field dField = null;
	
	// ROW 문자열 읽어서 필드에 셋
	public int setRowData(byte[] rowData) {
		// The layout is contiguous: each start offset is the previous start plus its width (0+3=3,
		// 3+3=6, 6+10=16, 16+4=20). Widening any field shifts every later offset.
		dField.DMD_FOM_VER 				= CEcom.arrCp(rowData, 0, 3);
		dField.SPEC_FOM_VER 			= CEcom.arrCp(rowData, 3, 3);
		dField.DMD_NO 					= CEcom.arrCp(rowData, 6, 10);
		dField.FOM_NO 					= CEcom.arrCp(rowData, 16, 4);
		
		dField.YOYANG_KIHO 				= CEcom.arrCp(rowData, 20, 8);
		dField.RECP_AMD 				= CEcom.arrCp(rowData, 28, 1);
		dField.INSR_CL_TP 				= CEcom.arrCp(rowData, 29, 1);
		dField.DMD_TP 					= CEcom.arrCp(rowData, 30, 1);
		dField.DMD_UNIT_TP 				= CEcom.arrCp(rowData, 31, 1);
		dField.DIAG_TP 					= CEcom.arrCp(rowData, 32, 1);
		dField.DIAG_FLD_TP 				= CEcom.arrCp(rowData, 33, 1);
		dField.DIAG_FOM 				= CEcom.arrCp(rowData, 34, 1);
		dField.DIAG_YEAR_MONTH 		= CEcom.arrCp(rowData, 35, 6);
		dField.CNT 					= CEcom.arrCp(rowData, 41, 6);
		dField.RPE_TOT_AMT 			= CEcom.arrCp(rowData, 47, 12);
		dField.SPART_BR_AMT 			= CEcom.arrCp(rowData, 59, 12);
		dField.SBRD_MX_AMT_EC_AMT 	= CEcom.arrCp(rowData, 71, 12);
		dField.DMD_AMT 				= CEcom.arrCp(rowData, 83, 12);
		dField.SPT_AMT 				= CEcom.arrCp(rowData, 95, 12);
		dField.HNDP_ME_AMT 			= CEcom.arrCp(rowData, 107, 12);
		dField.DIAG_AMT_TOT_AMT 		= CEcom.arrCp(rowData, 119, 12);
		dField.PVA_DMD_AMT 			= CEcom.arrCp(rowData, 131, 12);
		
		dField.DF_GRD_DIAG_DT_CNT 		= CEcom.arrCp(rowData, 143, 6);
		dField.DF_GRD_DR_CNT 		  	= CEcom.arrCp(rowData, 149, 4);
		dField.DF_GRD_IDX 	          	= CEcom.arrCp(rowData, 153, 8);
		dField.DF_GRD_DMD_AMT 	      	= CEcom.arrCp(rowData, 161, 12);
		dField.DMD_DATE 		      	= CEcom.arrCp(rowData, 173, 8);
		dField.DMD_PRSN_NM 	          	= CEcom.arrCp(rowData, 181, 20);
		dField.WRT_PRSN 		     	= CEcom.arrCp(rowData, 201, 20);
		dField.WRT_PRSN_YYMMDD 	     	= CEcom.arrCp(rowData, 221, 13);
		dField.EXM_ADMT_NO 		     	= CEcom.arrCp(rowData, 234, 35);
	
		// The last fixed field covers bytes 269 through 273, so the fixed part ends at offset 274.
		// Parsing happens before the length check further down.
		dField.SUB_DMD_GRP = CEcom.arrCp(rowData, 269, 5);
		
		// 남은 데이터는 참조컬럼으로 저장
		if(rowData.length > dField.lastPos) {
			// Any bytes beyond lastPos are kept whole. For example, a row 20 bytes longer than
			// lastPos yields a 20-byte REF_COL.
			dField.REF_COL = CEcom.arrCp(rowData, dField.lastPos, rowData.length-dField.lastPos);
		}
		
		// 청구번호 셋팅
		errBean.setDmdNo(dField.DMD_NO);
		// The claim number goes to both the error bean and the controller's status, so every error
		// recorded later in exam carries it.
		ctl.statusBean.setDmdNo(dField.DMD_NO);
		
		// 점검 서식 세팅
		ctl.setExamForm();
		
		// 레코드 길이 체크
		errChk = CEcom.checkRecodeLenErr(rowData, dField.minSize, dField.maxSize, errBean);
		
		// Returns whatever checkRecodeLenErr reports for the row length measured against minSize
		// and maxSize; init passes this value straight back to its caller.
		return errChk;
	}


	// 청구서 점검
	public int exam() {
		// Returns -1 only when a form-version check failed. Otherwise it returns 0 even if later
		// checks recorded errors, because those checks only set errFlag or write to errBean.
		LOGGER.trace(row + "번째 줄 청구서 점검");
		
		// Must run first, because the insurer checks below and checkItem case 3 read
		// yPayOrMaidFlag.
		setFlag();
	
		// 청구서서식버전 체크
		checkItemFromList(dField.DMD_FOM_VER, 0, "dmdFormVer", "청구서서식버전", errBean);
	
		// 명세서서식버전 체크
		checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);

		
		
		// 위의 에러가 있으면 에러 발생시키고 return;
		if (errFlag == true) {
			// Stops before the field checks when errFlag is true after the two version lookups.
			return -1;
		}
		
		
		
		//=========================================================

		if ("D020".equals(fileId)) {
			// 청구번호
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		} else {
			// 청구번호
			checkItem(1, dField.DMD_NO, "청구번호", errBean);
		}
		
		// 요양기관기호
		checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
		// 수신기관
		checkItemFromList(dField.RECP_AMD, 0, "recpAdm", "수신기관", errBean);
		
		// 청구단위구분 (오류여부 플래그 미설정)
		if(!CEcom.isBlank(dField.DMD_UNIT_TP))
			CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);

		// 진료구분
		checkItem(87, dField.DIAG_TP, "진료구분", errBean);	
		
		
		// 진료분야구분 (오류여부 플래그 미설정)
		if(!"0".equals(dField.DIAG_FLD_TP)
			&& !CEcom.isBlank(dField.DIAG_FLD_TP)
			&& !CEcom.isContains(fldTpChkFieldId, fileId)
			) {
			// Skipped when the value is "0" or blank, or when fileId is one of the constructor's
			// exclusion ids. It calls the static CEcom version, so a mismatch is recorded but
			// errFlag stays as it was.
			CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);
		}
		
		// 진료형태
		checkItem(4, dField.DIAG_FOM, "진료형태", errBean);
		// 진료년월
		checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);
		// 건수
		checkItem(6, dField.CNT, "건수", errBean);		
		// 요양급여비용 총액
		checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);		
		// 본인일부부담금
		checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);
		// Uses the same rule code as the copayment line above: the field must be present and
		// numeric.
		checkItem(8, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);	
		// 청구액
		checkItem(10, dField.DMD_AMT, "청구액", errBean);
		
		// 장애인의료비
		checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);
		
		
		// 파일ID "H020", "H040" 및 서식번호 H011 체크 제외
		if(!fileId.equals("H020") && !fileId.equals("H040")) {
			// The four differential-fee fields are checked only when the file is neither H020 nor
			// H040 and the form is not H011. Their rules (cases 11 to 14) also accept blanks.
			if(!dField.FOM_NO.equals("H011")){
				// 차등수가 적용구분 진료(조제)일수
				checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
				
				// 차등수가 적용구분 의(약)사수
				checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
				
				// 차등수가 적용구분 차등지수
				checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
				
				// 차등수가 적용구분 차등수가청구액
				checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
			}
		}
		
		// 청구일자
		checkItem(15, dField.DMD_DATE, "청구일자", errBean);
		
		// 청구인성명
		checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
		
		// 작성자성명
		checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
		
		// 작성자생년월일
		checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);
			
		// 서식번호와 보험자종별구분 일치여부
		if(yPayOrMaidFlag == 1) {
			// Applies only when the form is H010. The insurer type must appear in D_INSRCL_TP_ARR,
			// and a mismatch is recorded without setting errFlag.
			if(!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}			
		}
		
		// 서식번호와 의료급여진료구분 일치여부
		if(yPayOrMaidFlag == 2) {
			// Applies only when the form is H011. The same INSR_CL_TP field is read as the
			// medical-aid type and looked up in the codeList instance's array; errFlag is not set
			// on a mismatch.
			if(!CEcom.isContains(codeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)) {
				errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}			
		}
		
		
		//----------------------------------
		// 1. 논리 검사
		
		// 진료년월이 현재일 이후 년월
		checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);
		
		// 진료형태별 진료년월 체크
		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);
		
		// 진료년월이 청구일자 이후 년월
		checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);

		// 총액 합계 저장
		saveTotPay();
		
			
		// Reached whenever the version checks pass, whatever the later checks found.
		return 0;	
	}

	// 총액 합계 저장
	public void saveTotPay() {	
		// Each total is assigned, not added to, so after every exam the totals hold this row's
		// parsed amounts only.
		totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);
		totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);
		
		totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);
		totDmdAmt = CEcom.parseLong(dField.DMD_AMT);
		
		totSptAmt = CEcom.parseLong(dField.SPT_AMT);
		totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);

		totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
		totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
	}

	
	
	// DD_DOC_ERR_INFO(공통적 필드 체크)
	public void checkItem(int substr, String perField, String errSubject, DocErrBean errBean) {
		// 에러코드 넣기 위한 tx str
		String errCmmtStr1 = errSubject;

		// substr selects the rule. Usually a blank value records an absence error ("부재오류") and a
		// present value is format-checked ("오류"); every recorded error sets errFlag except in case
		// 33. Codes with no case do nothing.
		switch (substr) {
			case 1 :
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				} else {
					// Only the first six characters are date-checked, so the value needs at least
					// six characters; DMD_NO is 10 bytes wide.
					if (!CEcom.checkDateType(perField.substring(0,6))) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 2 :
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				} else {
					// An error needs both conditions: the first six characters fail the date check
					// and the seventh character is not 'D'. A value with 'D' at index 6 therefore
					// passes whatever comes before it.
					if (!CEcom.checkDateType(perField.substring(0,6)) && perField.charAt(6) != 'D') {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 3 :
				// For medical-aid forms (flag 2) the message subject is replaced. Either way, the
				// trimmed value must be exactly 8 characters long; for example, "1234567 " trims
				// to 7 characters and is rejected.
				if(yPayOrMaidFlag == 2) {
					errCmmtStr1 = "의료급여기관기호";
				}
				
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				} else {					
					if (perField.trim().length() != 8) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 4 :
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}
			break;
					
			case 5 : // 진료년월
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkDateType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 6 :	// 건수
				// The count uses isBlankZero rather than isBlank for its absence test, then
				// requires a numeric value.
				if (CEcom.isBlankZero(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {// 숫자 체크
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 7 :	// 요양급여비총액
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 8 :	// 본인일부부담금
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 9 :	// 본인부담총금액
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 10 :	// 청구액
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 11 :	// 차등수가 적용구분 진료일수
				// Cases 11 to 14 treat a blank as valid; only a non-blank value must pass
				// checkNumberType.
				if (!CEcom.isBlank(perField)) { 
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 12 :	// 차등수가 적용구분 의(약)사수
				if (!CEcom.isBlank(perField)) { 
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 13 :	// 차등수가 적용구분 차등지수
				if (!CEcom.isBlank(perField)) { 
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 14 :	// 차등수가 적용구분 차등수가청구액
				if (!CEcom.isBlank(perField)) { 
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 15 :	// 청구일자
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}else {
					if (!CEcom.checkDateType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 16 :	// 청구인성명
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}
			break;
			
			case 17 :	// 작성자성명
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}
			break;
			
			case 18 :	// 작성자생년월일
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				} else {
					// The birth date field is checked only for being numeric, not for being a
					// valid date.
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
			
			case 19 :	// 의료급여기관기호
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				}
			break;
			
			case 33 :	// 장애인의료비 : 오류여부 플래그 미설정
				// Records the error but leaves errFlag unchanged, so a bad disability amount never
				// counts as a failed row in errFlag.
				if (!CEcom.isBlank(perField)) { 
					if (!CEcom.checkNumberType(perField)) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);	
					}
				}
			break;
				
			case 87: // 진료구분 코드체크(파일 종류별)
				if (CEcom.isBlank(perField)) {
					errBean.setErrCmmt(errCmmtStr1 + " 부재오류");
					errBean.setErrTxt(perField);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;	
				} else  {
					boolean diagTyErr = false;
					// The allowed diagnosis type depends on ctl.fileCodeId: code 1 accepts "1" or
					// "2", and codes 2 to 6 each accept one value. Any other fileCodeId only logs
					// a debug line and records no error.
					switch (ctl.fileCodeId) {
						case 1 : diagTyErr = !perField.equals("1") && !perField.equals("2"); break;
						case 2 : diagTyErr = !perField.equals("8"); break;
						case 3 : diagTyErr = !perField.equals("7"); break;
						case 4 : diagTyErr = !perField.equals("9"); break;
						case 5 : diagTyErr = !perField.equals("1"); break;
						case 6 : diagTyErr = !perField.equals("5"); break;
						default: 
							LOGGER.debug("점검 서식 오류");
					}
					
					if (diagTyErr) {
						errBean.setErrCmmt(errCmmtStr1 + " 오류");
						errBean.setErrTxt(perField);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;	
					}
				}
			break;
							
			default:
		}		
	}
	
	
	
	// DD_DOC_CODE_INFO(필드 코드 체크)
	public void checkItemFromList(String perField, int listSize, String fieldStr, String errCmmtStr, DocErrBean errBean_) {		
		// This wrapper sets errFlag when the static check returns -1. The version and
		// receiving-agency checks in exam call this wrapper, while calls that must leave errFlag
		// alone go to CEcom directly.
		int ckVal = CEcom.checkItemFromList(perField, listSize, fieldStr, errCmmtStr, errBean_);
		
		if (ckVal == -1) {
			errFlag = true;	
		}
	}
	
	
	// 두개의 항목을 비교하는 경우 날짜비교
	public void checkTwoItemsCompare(int substr, String perField1, String perField2, String errSubject1, DocErrBean errBean) {
		String diagDate = "";
		String dmdDate = "";
		String todayDate = "";
		switch (substr) {
		case 501:	// 진료년월이 현재일 이후 년월
			// Compares year-months: the first six characters of the treatment month against those
			// of tomorrow's date. An error is recorded when compareDate returns 1, meaning the
			// treatment month is later.
			diagDate = perField1.substring(0, 6);
			todayDate = CEcom.getTomorrow().substring(0, 6); // 내일 날짜의 년월
			if (CEcom.compareDate(diagDate, todayDate) == 1) {
				errBean.setErrCmmt(errSubject1);
				errBean.setErrTxt(CExamMsgList.getErrText(501, perField1));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
		break;
		
		case 502:	// 청구일자가 현재일 이후 일자
			// Compares the full claim date with tomorrow's date and records an error when
			// compareDate returns 1.
			if (CEcom.compareDate(perField1, CEcom.getTomorrow()) == 1) {
				errBean.setErrCmmt(errSubject1);
				errBean.setErrTxt("청구일자("+perField1+")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
		break;
		
		case 504:	// 진료년월이 진료의 청구일자 이후 년월
				// yyyymm
			diagDate = perField1;
			// Reduces the claim date to its first six characters so that both sides of the
			// comparison are year-months; perField2 therefore needs at least six characters.
			dmdDate = perField2.substring(0, 6);
			
			if (CEcom.compareDate(diagDate, dmdDate) == 1) {
				errBean.setErrCmmt(errSubject1);
				errBean.setErrTxt("진료년월("+diagDate+"), 청구년월("+dmdDate+")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
		break;
		
		default:
			// Do nothing	
		}		
	}
	

	// 요양, 의료급여 플래그 설정
	public void setFlag() {
		
		// 의료급여 파일일경우 H011, 아닐경우 H010
		if (dField.FOM_NO.equals("H010")) {
			// H010 gives 1 and H011 gives 2; any other form number gives 0, which skips both
			// insurer checks in exam and the message relabel in case 3.
			yPayOrMaidFlag = 1;
		} else if (dField.FOM_NO.equals("H011")) {
			yPayOrMaidFlag = 2;	
		} else {
			yPayOrMaidFlag = 0;
		}
		
		
		// 보험자 구분 셋
		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
		
		// 요양기호 타입
		nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
		
		// maid type
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
	}
	
	
	
	/**
	 * Sets the file ids that skip the diagnosis-field check and obtains the controller and the
	 * code list. It passes 81 to setCodeMap so that the list lookups use the code map for this
	 * record.
	 */
	public CExamDemand081() {
		// 진료분야구분 체크 제외 파일ID
		fldTpChkFieldId = new String[]{"H024","H020", "K020", "H040"};
		
		ctl = CExamController.getExamController();		
		dField = new Dmd081Field();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(81);
	}

	/**
	 * fileId and errBean are stored before setRowData, because setRowData writes the claim number
	 * into errBean.
	 */
	public int init(byte[] rowData, String fileNames, DocErrBean errBean_) {
		this.fileId = fileNames;
		this.errBean = errBean_;
		errChk = setRowData(rowData);
		
		return errChk;
	}

}
