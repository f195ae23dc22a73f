package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd071Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * 071 청구서 점검용 클래스
 */
public class CExamDemand071 extends CExamDmdComField {
	/** logger */
	private static final Logger		LOGGER			= Logger.getLogger(CExamDemand071.class);
    /**
     * A single instance is reused for every row, and each setRowData call overwrites its fields.
     */
    public Dmd071Field dField;							// 필드값
	
    /**
     * 생성자.
     */
    public CExamDemand071()
    {
		// These are the file ids for which the 진료분야구분 code-list check in exam() is skipped.
		fldTpChkFieldId = new String[]{ "H024", "H020", "K020", "H040"};
		
		ctl = CExamController.getExamController();
		dField = new Dmd071Field();
		codeList = CExamCodeList.getCodeList();
		// The code-list checks in exam() read this map, so it is set before any row is examined.
		codeList.setCodeMap(71);
    }
	
	/**
	 * 파일별 점검을 준비한다.
	 */
    public int init(byte[] data, String fileId, DocErrBean errBean)
    {
		this.fileId = fileId;
		this.errBean = errBean;
		
		errChk = setRowData(data);
		
		return errChk;
	}

	/**
	 * 필드값을 설정한다.
	 */
    public int setRowData(byte[] data)
    {
		// This is a fixed-width layout where each field starts where the previous one ends. For
		// example, DMD_NO takes bytes 6 to 15 and FOM_NO starts at 16. The last fixed field,
		// SUB_DMD_GRP, ends at 269 + 5 = 274. Changing one length shifts every later offset.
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
		// REF_COL is assigned only when bytes remain past lastPos.
		if(data.length > dField.lastPos) dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length-dField.lastPos);
		
		// Every field is cut and DMD_NO is published before the row-length check below, so the
		// claim number is attached to errBean even when the length is rejected.
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);
		ctl.setExamForm();
		
		//행 길이 오류 파악
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);
		
		return errChk;
	}
    
    /** ============공통점검항목============ */
    /**
     * 해당 청구서 면의 점검프로세스를 진행 (공통 프로세스)
     */
    public int exam()
    {
    	LOGGER.trace(row + "번째 줄 청구서 점검");
    	
    	// This must run before the field checks. Case 3 of checkItem and the insurer cross-checks
    	// below read yPayOrMaidFlag, which would otherwise still hold the previous row's value.
    	setFlag();
    	
    	//######### 필드 점검 시작 ######### 
    	
    	//청구서서식버전 : 코드목록 확인
    	checkItemFromList(dField.DMD_FOM_VER, 0, "dmdFormVer", "청구서서식버전", errBean);
    	
    	//명세서서식버전 : 코드목록 확인
    	checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);
    	
    	//서식버전 or 명세서서식버전 오류시 컬럼점검 중단
		if(errFlag) return -1;
		
    	//청구번호
    	if("D020".equals(fileId))
    	{
    		//명세서 파일 청구번호 : 단순 공란점검
    		checkItem(1, dField.DMD_NO, "청구번호", errBean);
    	}
    	else
    	{
    		//일반 청구번호 
    		checkItem(1, dField.DMD_NO, "청구번호", errBean);
    	}
    	
    	//요양기관기호 : 공백, 8자리 확인
    	checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
    	
    	//수신기관 : 코드목록 확인
    	checkItemFromList(dField.RECP_AMD, 0, "recpAdm", "수신기관",  errBean);
    	
    	//청구단위구분 : 코드목록 확인
    	if(!CEcom.isBlank(dField.DMD_UNIT_TP))
    	{
    		// This calls CEcom directly rather than the local wrapper, so an unlisted 청구단위구분 is
    		// recorded in errBean but never sets errFlag.
    		CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);
    	}
    	
    	//진료구분 : 공백, 서식별 값 확인
    	checkItem(87, dField.DIAG_TP, "진료구분", errBean);
    	
    	//진료분야구분 : 코드목록 확인
    	if(!"0".equals(dField.DIAG_FLD_TP))
    	{
    		if(!CEcom.isBlank(dField.DIAG_FLD_TP))
    		{
    			if(!CEcom.isContains(fldTpChkFieldId, fileId))
    			{
    				// This is also a direct CEcom call, so a failure here is recorded without
    				// setting errFlag. The check runs only when the value is neither "0" nor blank
    				// and fileId is not listed in fldTpChkFieldId.
    				CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);
    			}
    		}
    	}
    	
    	//진료형태 : 공백
    	checkItem(4, dField.DIAG_FOM, "진료형태", errBean);
    	
    	//진료년월 : 공백, 날짜형식
    	checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);
    	
    	//건수 : 공백, 숫자
    	checkItem(6, dField.CNT, "건수", errBean);
    	
    	//요양급여비용총액 : 공백, 숫자
    	checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);
    	
    	//본인일부부담금 : 공백, 숫자
    	checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);
    	//본인부담상한액초과금 : 공백, 숫자
    	checkItem(9, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);
    	
    	//청구액 : 공백, 숫자
    	checkItem(10, dField.DMD_AMT, "청구액", errBean);
    	
    	//장애인의료비 : 숫자
    	checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

    	// H020, H040 파일 및 H011 서식은 차등수가 점검 제외
    	if(! (fileId.equals("H020") || fileId.equals("H040")))
    	{
    		// The differential-fee fields are checked only when the file is neither H020 nor H040
    		// and the form is not H011. FOM_NO must equal "H011" exactly.
    		if(!dField.FOM_NO.equals("H011"))
    		{
    			//차등수가 적용구분 진료(조제)일수 : 숫자
    	    	checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
    	    	
    	    	//차등수가 적용구분 의(약)사수 : 숫자
    	    	checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
    	    	
    	    	//차등수가 적용구분 차등지수 : 숫자
    	    	checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
    	    	
    	    	//차등수가 적용구분 차등수가청구액 : 숫자
    	    	checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
    		}
    	}

    	//청구일자 : 공백, 날짜형식
    	checkItem(15, dField.DMD_DATE, "청구일자", errBean);
    	
    	//요양급여 의료비 청구인 : 공백
    	checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
    	
    	//요양급여 의료비 작성자 : 공백
    	checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
    	
    	//요양급여 의료비 작성자 생년월일 : 공백, 숫자형식
    	checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);
    	
    	//######### 필드 점검 종료 ######### 
    	
    	//공통점검항목 
    	//서식번호와 보험자종별 
    	if(yPayOrMaidFlag == 1)
    	{
			// This applies only to form H010 (flag 1). INSR_CL_TP must appear in D_INSRCL_TP_ARR.
			// A mismatch is recorded but does not set errFlag.
			if(!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP))
			{
	    		errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
	    		errBean.setErrTxt("서식번호("+dField.FOM_NO+"), 보험자 종별구분("+dField.INSR_CL_TP+")");
	    		CEcom.insertDocErr(errBean, -1);
			}
    	}
    	//서식번호와 의료급여 진료구분
    	if(yPayOrMaidFlag == 2)
    	{
			// This applies only to form H011 (flag 2), checked against D_MAIDCL_TP_ARR. Forms with
			// flag 0 skip both cross-checks.
			if(!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP))
			{
	    		errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
	    		errBean.setErrTxt("서식번호("+dField.FOM_NO+"), 의료급여진료구분("+dField.INSR_CL_TP+")");
	    		CEcom.insertDocErr(errBean, -1);
			}
    	}
    	
    	//진료년월 > 현재일 이후
        checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);
    	//진료형태, 진료년월, 요양기관기호 점검
   		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);	
    	//진료년월 > 청구일자 이후
    	checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);		
    	
    	//총금액 셋팅
    	saveTotPay();
    	
    	// Field errors do not change the return value. They surface only through errFlag and
    	// errBean. The only -1 return is the early stop after a failed form-version check, and
    	// saveTotPay() runs even when fields were flagged.
    	return 0;
    }
    
    public void saveTotPay()
    {
    	// Amounts are 12-digit fields, so the largest value, 999,999,999,999, fits easily in a
    	// long.
    	totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT); 				//요양급여비용총액
    	totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);			//본인일부부담금 
    	totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);//본인부담상한액초과금 
    	totDmdAmt = CEcom.parseLong(dField.DMD_AMT);					//청구액 
    	totSptAmt = CEcom.parseLong(dField.SPT_AMT);					//지원금
    	totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);				//장애인의료비 
    	totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
    	totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
    }
    
	/**
	 * 각 필드의 오류를 점검하여 errBean에 삽입한다.
	 * 
	 * @param itemKey 각 항목별 구분자를 확인한다.
	 * @param itemStr 항목 문자를 받는다.
	 * @param errMsg 항목명을 받는다.
	 * @param errBean 발생 오류의 정보를 담는 클래스를 받는다.
	 */
    public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean)
    {
    	// Case 3 replaces this label with 의료급여기관기호 when the form is H011 (yPayOrMaidFlag 2).
    	String errMsgCode = errMsg;
    	
    	switch(itemKey){
		// A non-blank claim number must start with six characters that form a valid date. A
		// shorter non-blank value makes substring throw.
		case 1:
			//청구번호 : 공백, 앞 6자리 날짜형식
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else if(!CEcom.checkDateType(itemStr.substring(0, 6)))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		// This passes when the first six characters form a date or the seventh character is "D".
		// If the date part fails, the value must hold at least seven characters.
		case 2:
			//공백, 앞 6자리 날짜형식 또는 7번째 문자 D
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else if(!CEcom.checkDateType(itemStr.substring(0, 6)) && !"D".equals(String.valueOf(itemStr.charAt(6))))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		// Surrounding spaces are trimmed before the length test, so "12345678" padded with spaces
		// still passes.
		case 3:
			//요양기관기호 : 공백, 8자리
			if(yPayOrMaidFlag == 2)
			{
				errMsgCode = "의료급여기관기호";
			}
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else if(itemStr.trim().length() != 8)
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 4:
			//진료형태 : 공백
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 5:
			//진료년월 : 공백, 날짜형식
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkDateType(itemStr))
				{
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
			}
			
			break;
			
		// This uses isBlankZero where the amount cases use isBlank.
		case 6:
			//건수 : 공백, 숫자
			if(CEcom.isBlankZero(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkNumberType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break;
		
		case 7:
			//요양급여비용총액: 공백, 숫자
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkNumberType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break; 
			
		case 8:
			//본인일부부담금 : 공백, 숫자
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkNumberType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break;
			
		case 9:
			//본인부담상한액초과금 : 공백, 숫자
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkNumberType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break;
			
		case 10:
			//청구액 : 공백, 숫자
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkNumberType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break;
			
		// In cases 11 to 14, a blank value is accepted and only non-numeric content is flagged.
		case 11:
			//차등수가적용구분진료(조제)일수 : 숫자
			if(!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 12:
			//차등수가적용구분의(약)사수 : 숫자
			if(!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 13:
			//차등수가적용구분차등지수 : 숫자
			if(!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 14:
			//차등수가적용구분차등수가청구액 : 숫자
			if(!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 15:
			//청구일자 : 공백, 날짜형식
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				if(!CEcom.checkDateType(itemStr))
				{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
				}
			}
			
			break;
			
		case 16:
			//요양급여 의료비 청구인 : 공백			
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 17:
			//요양급여 의료비 작성자 : 공백
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		case 18:
			//요양급여 의료비 작성자생년월일 : 공백, 숫자형식
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				//숫자 외 차단
				if(!CEcom.checkNumberType(itemStr))
				{
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
	    		}
			    		
			}
			
			break;
			
		case 19:
			//공백
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		// This is the only field check that records an error without setting errFlag.
		case 33:
			//장애인의료비 : 숫자 (오류 플래그 미설정)
			if(!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr))
			{
    			errBean.setErrCmmt(errMsgCode+" 오류");
    			errBean.setErrTxt(itemStr);
    			CEcom.insertDocErr(errBean, -1);
			}
			
			break;
			
		case 87:
			//진료구분 : 공백, 서식별 허용값
			if(CEcom.isBlank(itemStr))
			{
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			else
			{
				//서식에 따른 값
	            boolean diagTyErr = false;
	            
	            // This lists the allowed 진료구분 for each fileCodeId: 1 takes "1" or "2", 2 takes
	            // "8", 3 takes "7", 4 takes "9", 5 takes "1" and 6 takes "5". Any other fileCodeId
	            // only logs at debug level and raises no error. Comparison is exact, with no
	            // trimming.
	            switch(ctl.fileCodeId){
	            case 1:
	            	if(!itemStr.equals("1") && !itemStr.equals("2")) diagTyErr = true;
	            	break;
	            case 2:
	            	if(!itemStr.equals("8")) 	diagTyErr = true;
	            	break;
	            case 3:
	            	if(!itemStr.equals("7")) 	diagTyErr = true;
	            	break;
	            case 4:
	            	if(!itemStr.equals("9")) 	diagTyErr = true;
	            	break;
	            case 5:
	            	if(!itemStr.equals("1")) 	diagTyErr = true;
	            	break;
	            case 6:
	            	if(!itemStr.equals("5")) 	diagTyErr = true;
	            	break;
            	default:LOGGER.debug("점검 서식 오류");
            	break;
	            }
	    		if(diagTyErr)
	    		{
	    			errBean.setErrCmmt(errMsgCode+" 오류");
	    			errBean.setErrTxt(itemStr);
	    			CEcom.insertDocErr(errBean, -1);
	    			errFlag = true;
	    		}
			}
			
			break;
			
		default : break;
    	}
    }
    
    /**
     * 각 필드의 오류를 점검하여 errBean에 삽입한다.
     * 오류 감지 시 errFlag 를 설정한다.
     * 
     * @param itemStr 항목 문자를 받는다.
     * @param mapSeparator 코드 리스트를 확인할 구분자
     * @param subSeparator 코드 리스트를 확인할 보조 구분자
     * @param errMsgCode 항목명을 받는다.
     * @param errBean 발생 오류의 정보를 담는 클래스를 받는다.
     */    
    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean)
	{
		// errFlag is set only on a -1 result, and it is never cleared here.
		if(CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1) errFlag = true;
	}
	
	/**
	 * 두 필드의 오류를 점검하여 errBean에 삽입한다. (복수의 조건에 대한 분기)
	 * 
	 * @param itemKey 각 항목별 구분자를 확인한다.		(501, 502, 504)
	 * @param itemStr 두 항목의 첫 번째 항목을 받는다.
	 * @param itemStr2 두 항목의 두 번째 항목을 받는다.
	 * @param errMsgCode 오류 설명을 받는다.
	 * @param errBean 발생 오류의 정보를 담는 클래스를 받는다.
	 */
    public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean)
	{
		
		switch(itemKey){
		// Only the year-month parts are compared, and the comparison is against tomorrow rather
		// than today. On the last day of a month, tomorrow falls in the next month, so a claim for
		// that next month still passes.
		case 501:
			//진료년월 > 현재일 이후
			if(CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow().substring(0, 6)) == 1)
			{
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(itemKey, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
		case 502:
			//청구일자 > 현재일 이후
			if(CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1)
			{
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구일자("+itemStr+")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		// DIAG_YEAR_MONTH is used whole (6 bytes) against the first six characters of DMD_DATE, so
		// DMD_DATE must hold at least six characters.
		case 504:
			//진료년월 > 청구일자 이후
			if(CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1)
			{
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("진료년월("+itemStr+") 청구일자("+itemStr2+")");
				CEcom.insertDocErr(errBean, -1);
				errFlag = true;
			}
			
			break;
			
		default : break;
		}
	}
    
    /**
     * 해당 명세서 서식번호 (yPayOrMaidFlag, insurerCd) 전역변수 설정
     */
    public void setFlag()
    {
    	// FOM_NO is compared exactly. H010 gives 1, H011 gives 2, and every other form gives 0.
    	if(dField.FOM_NO.equals("H010")) yPayOrMaidFlag = 1;
		else if(dField.FOM_NO.equals("H011"))	yPayOrMaidFlag = 2;
		else	yPayOrMaidFlag = 0;
    	
    	
    	//보험자종별구분 (전역변수 설정)
    	insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
		
    	//요양기관기호, 의료급여구분 (전역변수 설정)
    	nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
		// This depends on nYoyangKihoType, so it must stay after the line above.
		iMaidType = CEcom.getMaidType(nYoyangKihoType);
    }

}
