/*
 * Reads one fixed-width claim header record into a Dmd067Field and validates it, writing each
 * problem found through CEcom.insertDocErr on a shared DocErrBean. Callers run init first, which
 * stores the file id and error bean and slices the bytes at fixed offsets, and then exam, which
 * reads those sliced fields. Single-field rules are chosen by a numeric item key in checkItem, and
 * date comparisons between fields by checkTwoItemsCompare. Many failures set the inherited
 * errFlag, but exam stops early only when a form version fails. setFlag must run at the start of
 * exam because the form number decides which insurer-type rules apply, and after checking, the
 * money fields are parsed into inherited long totals.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd067Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

public class CExamDemand067 extends CExamDmdComField
{
	private static final Logger LOGGER = Logger.getLogger(CExamDemand067.class);

	/****************************************************
	 * 	Variable Define
	 ****************************************************/
	public Dmd067Field dField	= null;

	/****************************************************
	 * 	Method
	 ****************************************************/

	/****************************************************
	 [ Name  ] CExamDemand067 :: CExamDemand067
	 [ Param ] none
	 [ Desc  ] 생성자.
	 [ Retrn ] void
	 ****************************************************/
	public CExamDemand067()
	{
		// File ids for which the medical-field-type code check in exam is skipped, for example a
		// record from file "H020" never has its medical-field-type code looked up.
		fldTpChkFieldId = new String[]{"H024", "H020", "K020", "H040"};
		ctl = CExamController.getExamController();
		dField = new Dmd067Field();

		codeList = CExamCodeList.getCodeList();
		// Loads the code tables for form group 67 into the shared code list before any
		// checkItemFromList lookups use them.
		codeList.setCodeMap(67);
	}

	/****************************************************
		[ Name  ] CExamDemand067 :: init
		[ Param ] byte[] data, String fileId, DocErrBean errBean
		[ Desc  ] 필드 값 세팅
		[ Retrn ] int
	 ****************************************************/
	public int init(byte[] data, String fileId, DocErrBean errBean)
	{
		// fileId and errBean are stored before slicing because setRowData writes the claim number
		// into errBean and exam branches on fileId.
		this.fileId = fileId;
		this.errBean = errBean;

		// The result of setRowData, which is the record-length check, is both kept in errChk and
		// returned to the caller.
		errChk = setRowData(data);

		return errChk;
	}

	/****************************************************
		[ Name  ] CExamDemand067 :: setRowData
		[ Param ] byte[] data
		[ Desc  ] 필드 값 세팅
				  파일 기본 정보를 세팅
		[ Retrn ] int
	 ****************************************************/
	public int setRowData(byte[] data)
	{

		// Each field is a fixed slice given as offset and length, and each offset is the previous
		// offset plus its length, for example 0+3 gives 3 and 3+3 gives 6; changing one length
		// shifts every field after it.
		dField.DMD_FOM_VER = CEcom.arrCp(data,    0,    3);   /* 청구서서식버전                         */
		dField.SPEC_FOM_VER = CEcom.arrCp(data,    3,    3);   /* 명세서 서식버전                        */
		dField.DMD_NO = CEcom.arrCp(data,    6,   10);   /* 청구번호                               */
		dField.FOM_NO = CEcom.arrCp(data,   16,    4);   /* 서식번호                               */
		dField.YOYANG_KIHO = CEcom.arrCp(data,   20,    8);   /* 요양기관기호              			     */
		dField.RECP_AMD = CEcom.arrCp(data,   28,    1);   /* 수신기관                               */
		dField.INSR_CL_TP = CEcom.arrCp(data,   29,    1);   /* 보험자종별구분		                  */
		dField.DMD_TP = CEcom.arrCp(data,   30,    1);   /* 청구구분              			             */
		dField.DMD_UNIT_TP = CEcom.arrCp(data,   31,    1);   /* 청구단위구분 		                     */
		dField.DIAG_TP = CEcom.arrCp(data,   32,    1);   /* 진료구분                               */
		dField.DIAG_FLD_TP = CEcom.arrCp(data,   33,    1);   /* 진료분야구분                           */
		dField.DIAG_FOM = CEcom.arrCp(data,   34,    1);   /* 진료형태                               */
		dField.DIAG_YEAR_MONTH = CEcom.arrCp(data,   35,    6);   /* 진료년월                               */
		dField.CNT = CEcom.arrCp(data,   41,    6);   /* 건수                                   */
		dField.RPE_TOT_AMT = CEcom.arrCp(data,   47,   12);   /* 요양급여비용총액                       */
		dField.SPART_BR_AMT = CEcom.arrCp(data,   59,   12);   /* 본인일부부담금     					 */
		dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(data,   71,   12);   /* 본인부담상한액초과금                   */
		dField.DMD_AMT = CEcom.arrCp(data,   83,   12);   /* 청구액							         */
		dField.SPT_AMT = CEcom.arrCp(data,   95,   12);
		dField.HNDP_ME_AMT = CEcom.arrCp(data,  107,   12);   /* 장애인의료비                           */
		dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data,  119,   12);
		dField.PVA_DMD_AMT = CEcom.arrCp(data,  131,   12);
		dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data,  143,    6);   /* 차등수가 적용구분 진료(조제)일수 		 */
		dField.DF_GRD_DR_CNT = CEcom.arrCp(data,  149,    4);   /* 차등수가 적용구분 의(약)사수          */
		dField.DF_GRD_IDX = CEcom.arrCp(data,  153,    8);   /* 차등수가 적용구분 차등지수             */
		dField.DF_GRD_DMD_AMT = CEcom.arrCp(data,  161,   12);   /* 차등수가 적용구분 차등수가청구액       */
		dField.DMD_DATE = CEcom.arrCp(data,  173,    8);   /* 청구일자                               */
		dField.DMD_PRSN_NM = CEcom.arrCp(data,  181,   20);   /* 청구인	성명                   		*/
		dField.WRT_PRSN = CEcom.arrCp(data,  201,   20);   /* 작성자                    		         */
		dField.WRT_PRSN_YYMMDD = CEcom.arrCp(data,  221,   13);   /* 작성자 생년월일                		 */
		dField.EXM_ADMT_NO = CEcom.arrCp(data,  234,   35);
		dField.SUB_DMD_GRP = CEcom.arrCp(data,  269,    5);

		// Any bytes past dField.lastPos are kept as free-text reference notes, taking data.length
		// − lastPos bytes; a record no longer than lastPos leaves REF_COL unchanged.
		if(data.length > dField.lastPos)
		{
			dField.REF_COL = CEcom.arrCp(data,  dField.lastPos, data.length - dField.lastPos);   /* 참고사항                               */

		}

		// The claim number is copied to both the error bean and the controller's status bean so
		// that later error rows and status output carry it.
		errBean.setDmdNo(dField.DMD_NO);
		ctl.statusBean.setDmdNo(dField.DMD_NO);

		ctl.setExamForm();
		// The record length is checked against the form's minimum and maximum sizes only after
		// slicing, and this check's result becomes the return value.
		errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);

		return errChk;
	}

	/****************************************************
		[ Name  ] CExamDemand067 :: exam
		[ Param ] 없음
		[ Desc  ] 청구서 항목을 점검한다.
		[ Retrn ] int
	 ****************************************************/
	public int exam()
	{
		LOGGER.trace(row + "번째 줄 청구서 점검");

		// Must come first: it sets yPayOrMaidFlag, which both the institution-code label in
		// checkItem and the insurer-type checks further down depend on.
		setFlag();

		/* 청구서서식버전번호  */
		checkItemFromList(dField.DMD_FOM_VER, 0,  "dmdFormVer", "청구서서식버전", errBean);

		/* 명세서 서식버전번호 */
		checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);

		/* 서식 버전이 틀렸을 경우에는 빠져나감 */
		if(errFlag == true)
		{
			// Only a version failure, or an errFlag already true on entry, ends the check here;
			// other field errors are still recorded but exam returns 0.
			return -1;
		}

		/* 청구번호 */
		if("D020".equals(fileId))
		{
			checkItem( 1 , dField.DMD_NO, "청구번호", errBean);
		}
		else
		{
			checkItem( 1 , dField.DMD_NO, "청구번호", errBean);
		}

		/* 요양기관기호 */
		checkItem( 3 , dField.YOYANG_KIHO, "요양기관기호", errBean);

		/* 수신기관 */
		checkItemFromList(dField.RECP_AMD, 0,  "recpAdm", "수신기관", errBean);

		/* 청구단위구분 */
		if (CEcom.isBlank(dField.DMD_UNIT_TP) == false)
		{
			// Called on CEcom directly rather than through the local wrapper, so an invalid
			// claim-unit code is recorded without setting errFlag, and a blank value is not
			// checked at all.
			CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0,  "dmdUnitTp", "청구단위구분", errBean);
		}

		/* 진료구분 */
		checkItem( 87 , dField.DIAG_TP, "진료구분", errBean);

		/* 진료분야구분 */

		if ("0".equals(dField.DIAG_FLD_TP) == false && CEcom.isBlank(dField.DIAG_FLD_TP) == false
			&& CEcom.isContains(fldTpChkFieldId, fileId ) == false)
		{

	 		// Runs only when the field-type value is neither "0" nor blank and the file id is not
	 		// in fldTpChkFieldId; like the claim-unit check, a failure here does not set errFlag.
	 		CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0,  "diagFldTp", "진료분야구분", errBean);
		}

		/* 진료형태 */
		checkItem( 4 , dField.DIAG_FOM, "진료형태", errBean);

		/* 진료년월 */
		checkItem( 5 , dField.DIAG_YEAR_MONTH, "진료년월", errBean);

		/* 건수 */
		checkItem( 6 , dField.CNT, "건수", errBean);

		/* 요양급여비용총액 */
		checkItem( 7 , dField.RPE_TOT_AMT, "요양급여비용총액", errBean);

		/* 본인일부부담금 */
		checkItem( 8 , dField.SPART_BR_AMT, "본인일부부담금", errBean);

		/* 본인부담상한액초과금 */
		checkItem( 8 , dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);

		/* 청구액 */
		checkItem( 10 , dField.DMD_AMT, "청구액", errBean);

		/* 장애인의료비 */
		checkItem( 33 , dField.HNDP_ME_AMT, "장애인의료비", errBean);

		/* H020, H040 파일과 H011 서식이 아니면 차등수가 점검 */
		if (fileId.equals("H020") == false && fileId.equals("H040") == false )
		{
			// The graded-fee fields are checked only for files other than H020 and H040 and forms
			// other than H011; each of the four is optional and is validated only when non-blank.
			if (dField.FOM_NO.equals("H011") == false)
			{
				checkItem( 11 , dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
				checkItem( 12 , dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
				checkItem( 13 , dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
				checkItem( 14 , dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
			}
		}

		/* 청구일자 */
		checkItem( 15 , dField.DMD_DATE, "청구일자", errBean);

		/* 청구인성명 */
		checkItem( 16 , dField.DMD_PRSN_NM, "청구인성명", errBean);

		/* 작성자성명 */
		checkItem( 17 , dField.WRT_PRSN, "작성자성명", errBean);

		/* 작성자생년월일 */
		checkItem( 18 , dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);

		/* 보험자 종별구분 오류 */
		if(yPayOrMaidFlag == 1)
		{
			// For form H010, where setFlag sets flag 1, the insurer class type must appear in the
			// insurer type list; a mismatch adds an error row but does not set errFlag.
			if(CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP) == false)
			{
				errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		/* 의료급여 진료구분 오류 */
		if(yPayOrMaidFlag == 2)
		{
			// For form H011, where setFlag sets flag 2, the same INSR_CL_TP field is checked
			// against the medical-aid type list instead.
			if(CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP) == false)
			{
				errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
				errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP+ ")");
				CEcom.insertDocErr(errBean, -1);
			}
		}

		/******************* 횡점검 시작 *********************/

		/* 진료년월 > 현재년월 */
		checkTwoItemsCompare( 501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);

		/* 진료형태 코드 점검 */
		CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);

		/* 진료년월 > 청구일자 */
		checkTwoItemsCompare( 504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);

		/* 총액 저장 */
		saveTotPay();

		return 0;
	}


	/****************************************************
	[ Name  ] CExamDemand067 :: saveTotPay
	[ Param ] 없음
	[ Desc  ] 총액 항목 저장
	[ Retrn ] void
	****************************************************/
	public void saveTotPay()
	{
		// Each total is assigned rather than added, so it holds only the current record's amounts;
		// SPT_AMT, DIAG_AMT_TOT_AMT and PVA_DMD_AMT are parsed here although exam never validates
		// them.
		totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);
		totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);
		totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);
		totDmdAmt = CEcom.parseLong(dField.DMD_AMT);
		totSptAmt = CEcom.parseLong(dField.SPT_AMT);
		totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);
		totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
		totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
	}

	/****************************************************
		[ Name  ] CExamDemand067 :: checkItem
		[ Param ] int itemKey, String itemStr , String errMsg, DocErrBean errBean

		itemKey
			1  - 청구번호
			3  - 요양기관기호
			4  - 진료형태
			5  - 진료년월
			6  - 건수
			7  - 요양급여비용총액
			8  - 본인일부부담금 / 본인부담상한액초과금
			10 - 청구액
			11 - 차등수가 적용구분 진료(조제)일수
			12 - 차등수가 적용구분 의(약)사수
			13 - 차등수가 적용구분 차등지수
			14 - 차등수가 적용구분 차등수가청구액
			15 - 청구일자
			16 - 청구인성명
			17 - 작성자
            18 - 작성자 생년월일
			33 - 장애인 의료비
			87 - 진료구분

		[ Desc  ] 항목 값 체크
		[ Retrn ] void
	****************************************************/
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean)
	{
		// Kept as a local copy so that key 3 can swap in a different label without changing the
		// caller's argument.
		String errMsgCode = errMsg;

		switch (itemKey)
		{
			case 1 :
				/* 청구번호 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					// Only the first six characters of the claim number go through the date-format
					// check; the rest of the number is not examined.
					if(CEcom.checkDateType(itemStr.substring(0, 6)) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 2 :
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					// An error needs both conditions: a bad date prefix is tolerated when the
					// seventh character is 'D'.
					if(CEcom.checkDateType(itemStr.substring(0, 6)) == false && itemStr.charAt(6) != 'D')
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 3 :
				/* 요양기관기호 */
				if(yPayOrMaidFlag == 2)
				{
					// For medical-aid forms the same eight-character code is reported under the
					// medical-aid institution label.
					errMsgCode = "의료급여기관기호";
				}
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					// Trimming first means an eight-byte slice with padding spaces, for example
					// "1234567 ", has length 7 and is reported as an error.
					if(itemStr.trim().length() != 8)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 4 :
				/* 진료형태 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

			case 5 :
				/* 진료년월 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkDateType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 6:
				/* 건수 */
				if (CEcom.isBlankZero(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 7:
				/* 요양급여비용 총액 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 8:
				/* 본인일부부담금 / 본인부담상한액초과금 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 9:
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			/* 청구액 */
			case 10:
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			/* 장애인의료비 */
			case 33:
				if (CEcom.isBlank(itemStr))
				{
					// The disability medical cost is optional: blank returns without error, and a
					// non-numeric value is recorded without setting errFlag.
					return;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;

			case 11 :
				/* 차등수가 적용구분 진료(조제)일수 */
				if (CEcom.isBlank(itemStr))
				{
					// Blank returns early, which skips the break; the result is the same because
					// nothing follows the switch.
					return;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 12 :
				/* 차등수가 적용구분 의(약)사수 */
				if (CEcom.isBlank(itemStr))
				{
					return;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 13 :
				/* 차등수가 적용구분 차등지수 */
				if (CEcom.isBlank(itemStr))
				{
					return;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 14 :
				/* 차등수가 적용구분 차등수가청구액 */
				if (CEcom.isBlank(itemStr))
				{
					return;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 15 :
				/* 청구일자 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkDateType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 16:
				/* 청구인 성명 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

			case 17 :
				/* 작성자 성명 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

			case 18 :
	            // 작성자 생년월일
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				else
				{
					if(CEcom.checkNumberType(itemStr) == false)
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errFlag = true;
					}
				}
				break;

			case 19 :
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

            case 87:

				/* 진료구분 - 항목별 코드 유효성 검사 */
				if (CEcom.isBlank(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
					// Returns straight after the missing-value error so the code-by-file check
					// below does not add a second error for the same blank value.
					return;
				}

				boolean diagTyErr = false;

				// The allowed treatment-type code depends on the controller's file code id: 1
				// allows "1" or "2", 5 allows only "1", and 2, 3, 4 and 6 allow "8", "7", "9" and
				// "5" respectively.
				switch(ctl.fileCodeId)
				{
					case 1:
						if (!(itemStr.equals("1") || itemStr.equals("2")))
						{
							diagTyErr = true;
						}
						break;
					case 2:
						if (!(itemStr.equals("8")))
						{
							diagTyErr = true;
						}
						break;

					case 3:
						if (!(itemStr.equals("7")))
						{
							diagTyErr = true;
						}
						break;
					case 4:
						if (!(itemStr.equals("9")))
						{
							diagTyErr = true;
						}
						break;

					case 5:
					    if (!(itemStr.equals("1")))
						{
							diagTyErr = true;
						}
						break;
					case 6:
						if (!(itemStr.equals("5")))
						{
							diagTyErr = true;
						}
						break;

					default:
						// Any other file code id only logs at debug level, leaves diagTyErr false
						// and so accepts every non-blank value.
						LOGGER.debug("점검 서식 오류");
						break;
				}

				if (diagTyErr)
				{
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

		}
	}

	/****************************************************
	[ Name  ] CExamDemand067 :: checkItemFromList
	[ Param ] String itemStr , int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean
	[ Desc  ] itemStr이 코드에 존재하는 지를 체크한다.
	[ Retrn ] void
	****************************************************/

	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean)
	{
		/* checkItemFromList에 ERROR가 있으면 errFlag 참 */
		if (CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1)
		{
			// A return of −1 from the shared checker marks failure; errFlag is raised so exam can
			// stop after a bad form version.
			errFlag = true;
		}
	}

	/****************************************************
		[ Name  ] CExamDemand067 :: checkTwoItemsCompare
		[ Param ] int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean

		itemKey
			501 - 진료년월 > 현재년월
			502 - 청구일자 > 현재일자
			504 - 진료년월 > 청구일자

		[ Desc  ] 두 항목 값 체크
		[ Retrn ] void
	****************************************************/
	public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean)
	{
		switch (itemKey)
		{
			case 501 :
				// Only the first six characters are compared, so a treatment year-month equal to
				// tomorrow's year-month passes; the error fires only when compareDate returns 1
				// for a later value.
				if (CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow().substring(0, 6)) == 1)
				{
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(501, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

			case 502 :
				// Compares the whole claim date with the whole of tomorrow's date string, so
				// today's date and tomorrow's date both pass.
				if (CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1)
				{
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구일자(" + itemStr + ")");
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;

			case 504 :
				// The second item is cut to six characters so a full claim date can be compared
				// with a year-month.
				if (CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1)
				{
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자(" + itemStr2 + ")");
					CEcom.insertDocErr(errBean, -1);
					errFlag = true;
				}
				break;
		}
	}

	/****************************************************
	[ Name  ] CExamDemand067 :: setFlag
	[ Param ] 없음
	[ Desc  ] 각 플래그 값을 세팅
	[ Retrn ] void
	****************************************************/
	public void setFlag()
	{
		/* 서식번호 조사 */
		if (dField.FOM_NO.equals("H010") )
		{
			// H010 selects insurer-type rules with flag 1, H011 selects medical-aid rules with
			// flag 2, and every other form number clears the flag to 0 so neither insurer-type
			// block in exam runs.
			yPayOrMaidFlag  = 1;
		}
		else
		{
			/* 의료 급여  */
			if(dField.FOM_NO.equals("H011") )
			{
				yPayOrMaidFlag  = 2;
			}
			else
			{
				yPayOrMaidFlag = 0;
			}
		}

		/* 보험자 타입 확인 */
		insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);

		/* 요양기관기호 타입 확인 */
		nYoyangKihoType  = CEcom.getYkihoType(dField.YOYANG_KIHO);
		/* 의료급여 종류 */
		iMaidType = CEcom.getMaidType(nYoyangKihoType);

	}
}
