package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class CEcom {

    private static final Logger LOGGER = Logger.getLogger(CEcom.class);
	
	/**
	 *
	 *   의료급여 진료확인번호 기재 점검
	 */
	public static int checkCode36_02Error(boolean freeMaclCd, String recuFrDt, String insurerCd, CExamComField comField, DocErrBean errBean)
	{
		// Dates are compared as yyyymmdd longs. With day 00, any date from 2007-07-01 on is
		// greater.
		final long LCONST_501_DATE3 	=	20070700;
		
		if (insurerCd.equals("5"))
		{ 
			
			long lRecuFrDt = parseLong(recuFrDt);
	
			if (!freeMaclCd && comField.liMt019 < 1 && lRecuFrDt > LCONST_501_DATE3) {
				errBean.setErrCmmt("의료급여 진료확인번호 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}
		
			if (!freeMaclCd && insurerCd.equals("5")
					&& lRecuFrDt > LCONST_501_DATE3 
					&& comField.liMt019 == 0 )
			{
				errBean.setErrCmmt("의료급여 진료확인번호 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}

			
			/* 진료확인번호 기재형식 점검		*/
			for (String lvSpcDesc : comField.liMt019SpcDesc)	
			{
			   	 // A valid number is 13 digits whose first six form a yymmdd date. For example,
			   	 // "0701150000001" gives "20070115". The first bad entry ends the check.
			   	 String lcCfrDate = "20" + subStr(lvSpcDesc,0,6);
			   	if (lvSpcDesc.length() != 13
			   		|| !checkDateType(lcCfrDate) 
					|| !checkNumberType(lvSpcDesc))
				{
					errBean.setErrCmmt("의료급여 진료확인번호 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(628, lvSpcDesc));
					insertDocErr(errBean, 0);
					return -1;
				}
		    }
		}    
		return 0;
	}
	
	/**
	 * 연령비교 검증
	 */
	public static int checkCode38_01$02Error(boolean freeMaclCd, int nFormCd, String minRecuFrDt, String vdCnt, String insurerCd, String maclCd,
											 String patJuminNo, String ykiho, String fstInPatDt, String offcInjType, String dmdFamtFrtType, String patDivCd, DocErrBean errBean, CExamComField comField)
	{
		final long LCONST_D40_DATE		= 20060116;

		CExamTbjbm10Bean mTbjbm10	 =  null;

		int sickSymLen = 0;
		
		int age 				= getAge(patJuminNo, minRecuFrDt); //나이
		String iDiagDeptCd		= "";
		long lRecuFrDt 			= parseLong(minRecuFrDt);
		String specDesc			= comField.specDesc;

		/* 점검 제외 대상			*/
		if (freeMaclCd) return 0;
		// Form 21 is checked only for start dates up to 20000700.
		if (nFormCd == 21) {
			if (lRecuFrDt > 20000700) {
				return 0;
			}
		}
		if (insurerCd.equals("5") && maclCd.equals("4")) {
			return 0;
		}
		if (insurerCd.equals("5") && (charAt(patJuminNo, 6) == '5' || charAt(patJuminNo, 6) == '6') && (lRecuFrDt < 20070101)){
			return 0;
		}
		if (insurerCd.equals("5") && (charAt(patJuminNo, 2) == '3') && (lRecuFrDt >= 20070101)){
			return 0;
		}

		sickSymLen = comField.sickSymList.size(); // 상병기호 개수

		for (int i = 0; i < sickSymLen; i++) {
			String sickSym = comField.sickSymList.get(i);
			
            iDiagDeptCd = getDiagDeptCd(nFormCd, comField.iDiagDeptCdList.get(i));
            
            String lvTblKbn	= "";
            
            String recuFrDt = comField.sickRecuFrDtList.get(i);
            
            // P220 is skipped for type H once the age reaches 2.
            if (sickSym.equals("P220") && offcInjType.equals("H") && age >= 2 ) {
            	continue;
            }
            
            lvTblKbn =  getTbjbm10OrTbjbm20(nFormCd, ykiho, iDiagDeptCd);
            
            try {
            	
            	// An SQLException returns -1 without recording an error, unlike a failed age
            	// check.
            	mTbjbm10 = new CExamInfo().getResult04(lvTblKbn, sickSym, recuFrDt, minRecuFrDt, nFormCd + "", vdCnt);
            	
            }
            catch (SQLException e) {
            	
            	LOGGER.error("select checkCode38_01 Error", e);
            	
                return -1;
            }
            
			if (mTbjbm10 != null) {
				
				if(errBean.getRecLnNo().equals("1285"))
				{
					System.out.println("최대" +  mTbjbm10.getMaxAge());
					System.out.println("최소" +  mTbjbm10.getMinAge());
					
				}
				// Out-of-range age is flagged only when age is positive and the table row has a
				// nonzero bound, so a 0/0 row means no range. The F00 family (except F001), F02
				// and F03, as matched by compare(..., 3), are never flagged.
				if (	(mTbjbm10.getMinAge() > age || mTbjbm10.getMaxAge() < age)
						&& age > 0 && (mTbjbm10.getMinAge() != 0 || mTbjbm10.getMaxAge() != 0)
						&& ((compare(sickSym, "F00", 3) != 0 || sickSym.equals("F001"))
								&& compare(sickSym, "F02", 3) != 0
								&& compare(sickSym, "F03", 3) != 0)
						) {

					errBean.setErrCmmt("연령비교 납득 곤란한 상병");
					errBean.setErrTxt("상병기호(" + sickSym + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}

		// Only the first department code is used. An empty list gives "", so no department
		// condition matches.
		iDiagDeptCd = comField.iDiagDeptCdList.size() > 0 ? comField.iDiagDeptCdList.get(0) : "";

		/* -- 특정기호 연령비교 */
		if (lRecuFrDt > 20050100 && (age < 10 || age > 55) && (specDesc.equals("F001")
			|| ((charAt(ykiho, 2) == '7') && (charAt(ykiho, 3) != '7') && (iDiagDeptCd.equals("13")))
			|| ((charAt(ykiho, 2) == '6') && (iDiagDeptCd.equals("21") || iDiagDeptCd.equals("22") || iDiagDeptCd.equals("23")))
		)
		)
		{
			errBean.setErrCmmt("연령비교 납득 곤란한 상병");
			errBean.setErrTxt("특정기호(" + specDesc + ")");
			insertDocErr(errBean, 0);

			return -1;
		}

		// The age is taken at the first admission date when that date is valid. The error needs
		// the start date above 20050100 too, so only starts from 20050101 up to 20060100 can fail.
		if (age > 1 && lRecuFrDt <= 20060100 && specDesc.equals("F002")) {
			if (!isBlank(fstInPatDt) && checkDateType(fstInPatDt) )
			   age = getAge(patJuminNo, fstInPatDt);
			if (age > 1 && (lRecuFrDt > 20050100)) {
				errBean.setErrCmmt("연령비교 납득 곤란한 상병");
				errBean.setErrTxt("특정기호(" + specDesc + ")");
				insertDocErr(errBean, 0);
				return -1;
			}
		}

		/* 만 6세 이상 특정기호 'F004' 기재 점검	*/
		if (((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)
				&& (insurerCd.equals("4"))&& specDesc.equals("F004") 
			)) {
			// The stay counts if either the start or the discharge date reaches LCONST_D40_DATE.
			// Age 6 at either date fails, and the message shows the discharge age when it is 6 or
			// more.
			long lvDate = getOutDate(minRecuFrDt, vdCnt);		//퇴원일자

			if (lRecuFrDt >= LCONST_D40_DATE || lvDate >= LCONST_D40_DATE) {
				int iAge1 = getAge(patJuminNo, lvDate + "");
				int iAge2 = getAge(patJuminNo, minRecuFrDt);
				if ( (iAge1 >= 6 || iAge2 >= 6 ) && (lRecuFrDt < 20080401 || !offcInjType.equals("C"))
						&& !dmdFamtFrtType.equals("3") && !dmdFamtFrtType.equals("4") && !dmdFamtFrtType.equals("5")
						&& !patDivCd.equals("93") && !patDivCd.equals("94") && !patDivCd.equals("95")  ) {
					errBean.setErrCmmt("만 6세 이상이면서 특정기호 'F004' 기재(신포괄 포함)");
					errBean.setErrTxt("특정기호(" + specDesc + "), 나이(" + ((iAge1 >= 6) ? iAge1 : iAge2) + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		else if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)	&& (insurerCd.equals("5"))
				&& (maclCd.equals("2") || maclCd.equals("6"))
				&& specDesc.equals("F004") 	) {
			long lvDate = getOutDate(minRecuFrDt, vdCnt);		//퇴원일자

			// This branch covers insurer 5 and uses 20060101 as its date limit. Demand types 3 to
			// 5 are not exempt here.
			if (lRecuFrDt >= 20060101 || lvDate >= 20060101) {
				int iAge1 = getAge(patJuminNo, lvDate + "");
				int iAge2 = getAge(patJuminNo, minRecuFrDt);
				if ((iAge1 >= 6 || iAge2 >= 6 ) && (lRecuFrDt < 20080401 || !offcInjType.equals("C"))
						&& !patDivCd.equals("93") && !patDivCd.equals("94") && !patDivCd.equals("95")) {
					errBean.setErrCmmt("만 6세 이상이면서 특정기호 'F004' 기재(신포괄 포함)");
					errBean.setErrTxt("특정기호("	+ specDesc + "), 나이(" + ((iAge1 >= 6) ? iAge1 : iAge2) + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}

		return 0;
	}
	
	/*
	 * 정신질환 이외 상병에 대한 의료급여 정신과정액 진료비 청구 점검
	 * */
	public static int checkCode40_01Error(int nFormCd, String sickSym, String sickRecuFrDt, String recuFrDt, String vscn, DocErrBean errBean)
	{
		CExamTbjbm10Bean mTbjbm10	 =  null;

		try {
				mTbjbm10 = new CExamInfo().getResult04("tbjbm10", sickSym.trim().toUpperCase(), sickRecuFrDt, recuFrDt, nFormCd +"", vscn);
		} catch (SQLException e) {
				LOGGER.error("Select checkCode40_01 Error()", e);
		}

		if (mTbjbm10 != null) {
			if (!mTbjbm10.getLinfcSickType().equals("X")) {
				errBean.setErrCmmt("정신질환 이외 상병 진료 후 의료급여 정신과정액 진료비 청구");
				errBean.setErrTxt(CExamMsgList.getErrText(613, sickSym.trim().toUpperCase()));
				insertDocErr(errBean, 0);
			}
		}

		// Returns 0 even after an error is recorded.
		return 0;
	}
	
	/**
	 *		의약품 용법 기재 오류
	 * */
	public static int checkCode49_01Error(int nFormCd, String lnNo, String ddMqtyFreqQty, DocErrBean errBean)
	{

		// Only line 1 is checked.
		if (parseInt(lnNo) != 1) return 0;
		
		// Only the first five characters hold the per-dose quantity.
		int ddMqtyFreq = parseInt(subStr(ddMqtyFreqQty, 0, 5));
		
		if (nFormCd == 12 || nFormCd == 13) {
			// Zero or negative is treated as 1, so only values above 1 are errors. For example, 3
			// fails.
			if (ddMqtyFreq <= 0) {
				ddMqtyFreq =1;
			}
			if (ddMqtyFreq != 0 && ddMqtyFreq != 1) {
				errBean.setErrCmmt("한방 1회투약량 기재 오류");
				errBean.setErrTxt("1회투약량 '0', '1' 기재사항. 청구 1회투여량(" + ddMqtyFreq + ")");
				insertDocErr(errBean, 0);

				return -1;

			}
		}
		
		return 0;	
	}
	
	/**
	 * 내원일수/투약일수와 요양급여일수 불일치
	 * */
	public static int checkCode50_51$52Error(int iPatOrOpatFlag, String recuFrDt, int mdcDdCnt, int vscn, int recn, DocErrBean errBean)
	{

		// A string comparison orders 8-digit yyyymmdd dates correctly.
		if (iPatOrOpatFlag == 2 && recuFrDt.compareTo("20000701") >= 0) {
			// With no medication days, visit days must equal benefit days; otherwise medication
			// days must.
			if (mdcDdCnt < 1) {
				if (vscn != recn) {
					errBean.setErrCmmt("내원일수와 요양급여일수 불일치");
					errBean.setErrTxt(CExamMsgList.getErrText(530, vscn + "", recn + ""));
					insertDocErr(errBean, 0);
					return -1;
				}
			} else {
				if (mdcDdCnt != recn) {
					errBean.setErrCmmt("투약일수와 요양급여일수 불일치");
					errBean.setErrTxt(CExamMsgList.getErrText(532, mdcDdCnt + "", recn + ""));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		
		return 0;
	}
	

	
	/* 입원 적용수가 변경일(2008.10.01) 전·후 미분리 청구 점검	*/
	public static int checkCode52_07Error(int nFormCd, String insurerCd, String maclCd, String vdCnt, String recuFrDt, DocErrBean errBean)
	{
		
		long lRecuFrDt = parseLong(recuFrDt);
		
		// A zero start date is excluded.
		if (insurerCd.equals("5") && lRecuFrDt > 0	&& lRecuFrDt < 20081001 && !maclCd.equals("9") && (nFormCd == 9 || nFormCd == 10)) {
			long outDate = getOutDate(recuFrDt, vdCnt);
	
			// A discharge after 2008-09-30 means the stay spans the 2008-10-01 change.
			if (outDate > 20080930 && outDate > 0) {
				errBean.setErrCmmt("입원 적용수가 변경 전\u318d후 미분리 청구 오류(2008.10.1일 전·후)");
				errBean.setErrTxt(CExamMsgList.getErrText(598, recuFrDt, outDate + ""));
				insertDocErr(errBean, 0);

				return -1;
			}
		}
		
		return 0;
	}
	
	/*
	 * 진료비총액, 요양급여비용총액 10원 미만 청구 점검
	 * */
	public static int checkCode60_01Error(boolean freeMaclCd, String yKiho, int nFluCount, String dtgtType, String dmdType, long dmdJbrdnAmt, int vsCnt, String insurerCd, int nFormCd, String recuFrDt, String injOutPryFactor, long dmdTdamt, int mprscCnt, long dmdTramt, String offcInjType, DocErrBean errBean)
	{
		
		final long		dmd_Tdamt = 10;
		
		long	lRecuFrDt;
		int	liPvaB = 0;
		
		try{
			lRecuFrDt = parseLong(recuFrDt);

			if (freeMaclCd) {
				return 0;
			}
			
			// Queried only after the freeMaclCd exit. An SQLException here skips every check and
			// the method returns 0. In the exemption test below, && binds tighter than ||, so
			// liPvaB exempts only together with insurer 4 or 5, type B and a total under 10.
			liPvaB = new CExamInfo().getResultCnt60(yKiho, recuFrDt);
			
			/* 점검 제외 대상 */
			if ((dtgtType.equals("A") == true && dmdType.equals("2") == false && dmdType.equals("8") == false
	        && dmdJbrdnAmt == 0 && vsCnt == 1)
	        || dtgtType.equals("B")
	        || liPvaB > 0 && (insurerCd.equals("4")|| insurerCd.equals("5"))
	        && offcInjType.equals("B") && dmdTdamt < dmd_Tdamt
	        || (nFormCd == 11 && lRecuFrDt > 20090100 && injOutPryFactor.equals("H"))
	        || nFluCount > 0)
			{

				return 0;
			}

			if (dmdTdamt < dmd_Tdamt
					&& (offcInjType.equals("4") || offcInjType.equals("7"))) {

				// Claims with prescriptions on these forms are exempt from the under-10 won check.
				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) 
	            {
	                return 0;
	            }
				
				errBean.setErrCmmt("진료비총액 10원 미만 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(515, dmdTdamt + ""));
				insertDocErr(errBean, 0);
				return -1;
			}

			if (dmdTramt < dmd_Tdamt && !(offcInjType.equals("4")	|| offcInjType.equals("7")) 
	            ) {
	            
				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) {
	                return 0;
	            }
				errBean.setErrCmmt("요양급여비용총액 10원 미만 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(514, dmdTramt + ""));
				insertDocErr(errBean, 0);

				return -1;
			}
			
			// Reachable only when the first two checks pass, so for type B or D the benefit total
			// is already at least 10.
			if (dmdTdamt < dmd_Tdamt 
				&& insurerCd.equals("7") 
	            && (offcInjType.equals("B") || offcInjType.equals("D")) ) 
	            {
				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) {
	                return 0;
	            }
					errBean.setErrCmmt("진료비총액 10원 미만 청구 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(515, dmdTdamt + ""));
					insertDocErr(errBean, 0);
					
					return -1;
			}
		} catch (SQLException e) {
			LOGGER.error("Select CheckCode60_01 Error()", e);
		}
		
		return 0;
	}
	
	/*
	 * 대불금, 장애인기금 동시청구 점검
	 * */
	public static int checkCode60_02Error(String insurerCd, String maclCd, long dmdSbstpoAmt, long dmdOprsnFnd, DocErrBean errBean)
	{

		if (getFreeMaclCd(insurerCd, maclCd) == false && insurerCd.equals("5") && (maclCd.equals("2") || maclCd.equals("6"))) {
			if (dmdSbstpoAmt > 0 && dmdOprsnFnd > 0) {

				errBean.setErrCmmt("대불금, 장애인기금 동시청구(의료급여 2종,의료급여 2종장애인 2차진료분)");
				errBean.setErrTxt(CExamMsgList.getErrText(516, dmdSbstpoAmt+"", dmdOprsnFnd+""));
				insertDocErr(errBean, -1);
				return -1;
			}
		}
		
		return 0;
	}
}
