package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Static checks on one document. Each returns -1 after recording the first error in errBean, or 0
 * when the check passes or does not apply.
 */
public class CEcom {

	private static final Logger LOGGER = Logger.getLogger(CEcom.class);

	public static int checkCode26_07$08Error(
			int nFormCd,
			String visitDay,
			int iPatOutPat,
			String vdCnt,
			String recuFrDt,
			String offcInjType,
			DocErrBean errBean) {

		long lRecuFrDt = parseLong(recuFrDt);

		String outDate = "";
		// 1 marks the outpatient branch, 2 the inpatient branch; 0 means neither ran.
		int liTmp = 0;	// 체크유무 지정변수
		// 입원
		if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12) &&
				!isBlankZero(recuFrDt)) {
			outDate = "" +  getOutDate(recuFrDt, vdCnt);
			liTmp = 2;
		}

		// 외래
		if ((nFormCd == 3 || nFormCd == 5 || nFormCd == 99 || nFormCd == 8 || nFormCd == 20 || nFormCd == 21 || nFormCd == 11 || nFormCd == 13)
				&& !isSpaceZero(visitDay)) {
			liTmp = 1;
			int index=0;
			int Len = visitDay.length();
			for(int i=0; i<Len;i++){
				if(visitDay.charAt(0)=='0' || visitDay.charAt(0)==' ') continue;
				else index=i;
			}
			outDate = subStr(recuFrDt, 0, 6) + (index<10? "0"+index:index);
		}
		
		// Dates are yyyymmdd strings of equal length, so compareTo orders them by date; a start
		// date later than the derived end date replaces it.
		if(lRecuFrDt>0 && recuFrDt.compareTo(outDate)>0)
			outDate = recuFrDt;
		

		long lOutDate = parseLong(outDate);

		// Only inpatient documents (liTmp 2) with type C whose stay crosses 20080401, e.g. start
		// 20080325 and end 20080405, must be split.
		if (offcInjType.equals("C") && liTmp == 2 && lRecuFrDt < 20080401 && lOutDate >= 20080401) {
			errBean.setErrCmmt("차상위본인부담경감대상자 입원명세서 2008.4.1일 전,후 미분리 작성");
			errBean.setErrTxt("공상등구분 (C) 입원진료분  입원일(" + lRecuFrDt + ", 퇴원일(" + lOutDate + ")");
			insertDocErr(errBean, 0);

			return -1;
		}
		
		// lOutDate is 0 when no end date could be derived, so this check is skipped then.
		if (lOutDate < 20080401 && lOutDate > 0) {
			if (offcInjType.equals("C")) {
				errBean.setErrCmmt("2008.04.01 이전 진료분에 공상구분 C 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,outDate+"",offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			}else if (iPatOutPat == 2 && offcInjType.equals("H")) {
				errBean.setErrCmmt("2008.04.01 이전 진료분에 공상구분 H 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,outDate+"",offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			}
		}

		// This check uses the start date, not the end date.
		if (lRecuFrDt > 0 && lRecuFrDt < 20110101) {
			if (offcInjType.equals("G")) {
				errBean.setErrCmmt("2011.01.01 이전 진료분에 공상구분 G 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,recuFrDt));
				insertDocErr(errBean, -1);
				return -1;
			}
		}
		
		return 0;
	}
	
	public static int checkCode26_10Error(
			String insurerCd,	// 보험자구분
			String spcDesc,		// 산정특례대상자 번호
			String recuFrDt,	// 요양개시일자
			String vdCnt,		// 요양일수
			String offcInjType, // 공상구분
			String maclCd,		// 의료보호분류기호
			int nFormCd,		// 명세서 구분
			int liMt014,		// 요양개시일기준 산정특례코드
			DocErrBean errBean) {

		CExamInfo examInfo;
		long lRecuFrDt = parseLong(recuFrDt);
		long outDate = getOutDate(recuFrDt, vdCnt);		// 퇴원일자

		// 1. 보험자구분이 건강보험, 산정특례대상자 번호가 V 이고
		//    요양개시일자가 2009년 7월 1일 전이고 퇴원일자가 2009년 7월 1일 후일 때 미분리
		if (insurerCd.equals("4") && spcDesc.length()>0 && spcDesc.charAt(0) == 'V' && lRecuFrDt < 20090701 && outDate >= 20090701) {
			
			// An SQLException here is only logged; steps 2 to 5 still run, so a failed lookup
			// never reports this error.
			try {
				int nSpcSymCnt = 0;
				examInfo = new CExamInfo();
				nSpcSymCnt = examInfo.getResultCnt26(spcDesc);
				
				if (nSpcSymCnt > 0 && (offcInjType.equals("0") || offcInjType.equals("4") || offcInjType.equals("H") || offcInjType.equals("E") || offcInjType.equals("F"))) { // 공상구분이 0, 4, H, E, F 인 경우
					// && binds tighter than ||, so this passes for offcInjType 0, 4 or H
					// regardless of code; for E or F it passes only when spcDesc is outside the
					// V001…V117 list or liMt014 is nonzero.
					if (!offcInjType.equals("E") && !offcInjType.equals("F") || 	// 0, 4, H 기재인 경우
							((compare(spcDesc, "V001", 4) != 0 && 					// 산정특례대상자 번호가 V001, V003, V005, V009, V012, V013, V014, V015, V117 이 아니거나
									compare(spcDesc, "V003", 4) != 0 && 
									compare(spcDesc, "V005", 4) != 0 && 
									compare(spcDesc, "V009", 4) != 0 && 
									compare(spcDesc, "V012", 4) != 0 && 
									compare(spcDesc, "V013", 4) != 0 && 
									compare(spcDesc, "V014", 4) != 0 && 
									compare(spcDesc, "V015", 4) != 0 &&
									compare(spcDesc, "V117", 4) != 0) || liMt014 != 0)) {	// 요양개시일기준 산정특례코드가 있는 경우

						// V191, V192, V193, V194, V008, V027, V231이 아니고 공상구분이 C, 7이 아닌 경우 미분리
						if (compare(spcDesc, "V191", 4) != 0 && compare(spcDesc, "V192", 4) != 0 && 
							compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0 &&
							compare(spcDesc, "V008", 4) != 0 && compare(spcDesc, "V027", 4) != 0 &&
							compare(spcDesc, "V231", 4) != 0
								&& !offcInjType.equals("C") && !offcInjType.equals("7")
							) {
							errBean.setErrCmmt("산정특례대상자(암,화상환자,희귀난치질환자)의 본인부담률 변경 전.후 진료비명세서 미분리");
							errBean.setErrTxt(CExamMsgList.getErrText(590,spcDesc));
							insertDocErr(errBean, -1);
							return -1;
						}
					}
				}
			} catch (SQLException e) {
				LOGGER.error("Select checkCode26_10 Error() ", e);
			}
		}

		
		// 2. 보험자구분이 건강보험, 산정특례대상자 번호가 V101
		//    요양개시일자가 2010년 1월1일 이후 인 경우
		if (insurerCd.equals("4") && compare(spcDesc, "V101", 4) == 0 && lRecuFrDt >= 20100101) {
			errBean.setErrCmmt("산정특례대상자 특정기호 착오");
			errBean.setErrTxt("");
			insertDocErr(errBean, -1);
			return -1;
		}
		
		// 3. 보험자구분이 건강보험, 산정특례대상자 번호가 V246
		//    요양개시일자가 2010년 1월1일 전 인 경우
		if (insurerCd.equals("4") && spcDesc.equals("V246") && lRecuFrDt < 20100101) {
			errBean.setErrCmmt("산정특례대상자 특정기호 착오");
			errBean.setErrTxt("");
			insertDocErr(errBean, -1);
			return -1;
		}
		
		// 4. 보험자구분이 건강보험, 산정특례대상자 번호가 V247, V248, V249, V250, V251
		//    요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		if (insurerCd.equals("4") && (compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
				compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0) && lRecuFrDt < 20100701 && outDate >= 20100701) {
			errBean.setErrCmmt("산정특례대상 2009.07.01 전.후 미분리");
			errBean.setErrTxt(CExamMsgList.getErrText(590, spcDesc));
			insertDocErr(errBean, -1);
			return -1;
		}

		// 5. 보험자구분이 의료보호, 의료보호종별코드가 무상이 아닌 경우 아래 조건을 체크함
		//    명세서가 입원일 때, 의료보호코드가 1, 2, 6 이면서
		//       산정특례대상자 번호가 V247, V248, V249, V250, V251
		//       요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		//    명세서가 외래일 때, 의료보호코드가 2, 6, 8 이면서
		//       산정특례대상자 번호가 V247, V248, V249, V250, V251
		//       요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		if (insurerCd.equals("5") && !getFreeMaclCd(insurerCd, maclCd)) {
			if (((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12) && (maclCd.equals("1") || maclCd.equals("2") || maclCd.equals("6")) &&
					(compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
							compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0)) ||
					((nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 13) && (maclCd.equals("2") || maclCd.equals("6") || maclCd.equals("8")) &&
							(compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
									compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0))
					) {
				
				if (lRecuFrDt < 20100701 && outDate >= 20100701) {
					errBean.setErrCmmt("산정특례대상 2009.07.01 전.후 미분리");
					errBean.setErrTxt(CExamMsgList.getErrText(590, spcDesc));
					insertDocErr(errBean, -1);
					return -1;
				}
			}
		}

		return 0;
	}

	public static int checkCode26_12Error(
			int nFormCd,
			String recuFrDt, 
			String vdCnt,
			DocErrBean errBean) {

		long lRecuFrDt = parseLong(recuFrDt);
		long outDate = getOutDate(recuFrDt, vdCnt);		// 퇴원일자
		
		if ((nFormCd == 12 || nFormCd == 13) && lRecuFrDt < 20100101 && outDate >= 20100101) {
			errBean.setErrCmmt("한방 입원명세서 개정 전후 진료비명세서 미분리 청구(2010.1.1 전ㆍ후 진료분)");
			errBean.setErrTxt("요양개시일(" + lRecuFrDt + "), 진료종료일(" + outDate + ")" );
			insertDocErr(errBean, -1);
			
			return -1;
		}
		
		return 0;
	}
	
	public static int checkCode28_02Error(
			String dmdType,
			String fstInPatDt,
			String recuFrDt,
			String injOutPryFactor,
			DocErrBean errBean) {

		// [1] 청구구분이 3, 7이면 최초입원개시일이 공란이 아니어야함
		if (dmdType.equals("3") || dmdType.equals("7")) {
			if (isBlank(fstInPatDt)) {
				errBean.setErrCmmt("청구구분 최초입원개시일 부재오류");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}

			// [2] 최초입원개시일의 날짜형식과 요양개시일자 이후 여부 체크
			if (!checkDateType(fstInPatDt)) {
				errBean.setErrCmmt("청구구분 최초입원개시일 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(26,fstInPatDt));
				insertDocErr(errBean, 0);
				return -1;
			}

			// The first admission date may be later than the care start only for factor H or J.
			if (fstInPatDt.compareTo(recuFrDt)>0) {
				if (!injOutPryFactor.equals("H") && !injOutPryFactor.equals("J")){
					errBean.setErrCmmt("청구구분 최초입원개시일 기재오류");
					errBean.setErrTxt(CExamMsgList.getErrText(26,fstInPatDt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}


		return 0;
	}

	public static int checkCode28_03Error(
			String bfPaynReasonCd,
			DocErrBean errBean) {

		// 1.사유코드가 공란이면 오류
		if (isBlank(bfPaynReasonCd)) {
			errBean.setErrCmmt("청구구분 사유코드 부재오류");
			errBean.setErrTxt(CExamMsgList.getErrText(25));
			insertDocErr(errBean, 0);
			return -1;
		}

		// 사유코드 CHECK
		int rslt = 0;
		try {
			rslt = new CExamInfo().getResultCnt28(bfPaynReasonCd);

			// A nonzero count means the reason code was found.
			if(rslt!=0) return 0;
			errBean.setErrCmmt("청구구분 사유코드 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(25,bfPaynReasonCd));
			insertDocErr(errBean, 0);
			return -1;

		} catch (SQLException e) {
			LOGGER.error("청구번호 (" + errBean.getDmdNo() + ") 명세서일련번호(" +  errBean.getNmSno() + ")"
					+ " checkCode28_03 SQLException", e);
		}

		return 0;
	}

	public static int checkCode28_04Error(
			String dmdType,
			String insurerCd,
			String offcInjType,
			String yKiho,
			String recuFrDt,
			String bfRecvNo,
			String bfSpecSeqNo,
			DocErrBean errBean) {

		try {
			CExamInfo examInfo;
			int liPavB = 0;
			examInfo = new CExamInfo();
			liPavB = examInfo.getResultCnt60(yKiho, recuFrDt);

			// 보험자구분이 7, 공상구분이 D 이고 1차명세서 접수번호 또는 명일련번호 부재
			if ((dmdType.equals("0") || dmdType.equals(" ")) && liPavB > 0 && insurerCd.equals("7") && offcInjType.equals("D")) {
				// When both numbers are missing, two errors are recorded before the single -1.
				if (isBlank(bfRecvNo) || isBlank(bfSpecSeqNo)) {
					if (isBlank(bfRecvNo)) {
						errBean.setErrCmmt("보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 접수번호 기재누락");
						errBean.setErrTxt(CExamMsgList.getErrText(623,bfRecvNo));
						insertDocErr(errBean, 0);
					}
					if (isBlank(bfSpecSeqNo)) {
						errBean.setErrCmmt("보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 명일련번호 기재누락");
						errBean.setErrTxt(CExamMsgList.getErrText(624,bfSpecSeqNo));
						insertDocErr(errBean, 0);
					}
					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select checkCOde28_04 Error", e);
			return -1;
		}

		return 0;
	}

	public static int checkCode30_02Error(
			String specDmdType,
			String dmdType,
			CExamCodeList codeList,
			DocErrBean errBean) {

		// When no mapping exists for specDmdType, no check is made.
		Object value = codeList.getMappingValue("dmdTp", specDmdType);
		if(value != null){
			if(!isContains(value, dmdType)){
				errBean.setErrCmmt("청구구분 불일치");
				errBean.setErrTxt(CExamMsgList.getErrText(563,dmdType,specDmdType));
				insertDocErr(errBean, -1);
				return -1;
			}
		}

		return 0;
	}

	
	public static int checkCode33_01$05$06$07Error(
			String insurerCd,
			String dmdType,
			String diagYyyymm,
			String yKiho,
			int iPatOutPatFlag,
			String dfrgrdDgcn,
			long dfrgrdStdFeeDmdAmt,
			long totDmdAmt,
			long dfrgrdExpn,
			DocErrBean errBean) {

		try {

			// 1.건강보험, 청구구분 ' ', 0, 2, 8 이고 2001.07 진료분부터 적용
			if (!insurerCd.equals("4") || (
					!dmdType.equals(" ") && 
					!dmdType.equals("0") && 
					!dmdType.equals("2") && 
					!dmdType.equals("8"))
					|| (diagYyyymm.compareTo("200107") < 0)) {
				return 0;
			}

			// 외래에 대해서는 기재여부 체크하지 않음
			if (iPatOutPatFlag == 1) {
				return 0;
			}

			// 2.요양기관 종별코드가 31, 51, 81, 93, 75 인 경우만 체크
			String lvClsfcCd;
			CExamInfo dao = new CExamInfo();
			lvClsfcCd = dao.getResultValue78(yKiho);

			// lvClsfcCd is compared with the constant first, so a null result just skips the
			// check.
			if (!"31".equals(lvClsfcCd) && 
					!"51".equals(lvClsfcCd) && 
					!"81".equals(lvClsfcCd) && 
					!"93".equals(lvClsfcCd) && 
					!"75".equals(lvClsfcCd)) {
				return 0;
			}

			// The 20070601 gates below compare against today's date, not the care date, so their
			// outcome depends on the run date.
			String recuDt = getToday();

			// 가.차등수가 진료(조제)일수가 공란인 경우
			if (isSpaceZero(dfrgrdDgcn)) {
				
				errBean.setErrCmmt("차등수가 적용구분 진료(조제)일수 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);

				return -1;
			}

			// 나.차등수가 청구액이 '0' 이하인 경우
			if (dfrgrdStdFeeDmdAmt <= 0 && totDmdAmt > 0 && recuDt.compareTo("20070601") >= 0) {
				errBean.setErrCmmt("차등수가 청구액이 '0' 이하인 경우");
				errBean.setErrTxt(CExamMsgList.getErrText(14,dfrgrdStdFeeDmdAmt+""));
				insertDocErr(errBean, 0);
				return -1;
			}

			// 다.차등수가 청구액이 명세서의 청구액보다 큰경우
			if (dfrgrdStdFeeDmdAmt > totDmdAmt && recuDt.compareTo("20070601") >= 0) {
				
				errBean.setErrCmmt("차등수가청구액이 청구액 초과");
				errBean.setErrTxt(CExamMsgList.getErrText(614,totDmdAmt+"",dfrgrdStdFeeDmdAmt+""));
				insertDocErr(errBean, 0);
				return -1;
			}

			// 라.청구차등지수가 '0'인 경우
			if (dfrgrdExpn == 0) {
				if (recuDt.compareTo("20070601") >= 0) {
					errBean.setErrCmmt("청구차등지수가'0'인 경우");
					errBean.setErrTxt("");
					insertDocErr(errBean, 0);

					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select CheckCode 33_01$05$06$07 Error()", e);
		}
		
		return 0;
	}

	public static int checkCode34_02Error(
			String szDiagType,
			String maclCd,
			int nFormCd,
			String minRecuFrDt,
			String daigYYYYMM,
			DocErrBean errBean) {

		// 1) 일반종별 CHECK
		if (!getDtgtType(szDiagType, maclCd).equals("9") &&
				(nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 13 || nFormCd == 20 || nFormCd == 21) &&
				(minRecuFrDt.length() == 8) && !minRecuFrDt.substring(0, 6).equals(daigYYYYMM)) {
			
			errBean.setErrCmmt("청구서 진료년월과 명세서 요양개시년월 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(526, nFormCd, daigYYYYMM, minRecuFrDt));
			insertDocErr(errBean, -1);
			
			return -1;
		}

		return 0;
	}

	public static int checkCode34_03Error(
			int nFormCd,
			String presMdcDt,
			String diagYYYYMM,
			String dtgtType,
			DocErrBean errBean) {

		// 조제명세서만 체크
		if (nFormCd != 21) {
			return 0;
		}

		// Only the first six characters (year and month) are compared; type 9 is exempt.
		if (compare(presMdcDt, diagYYYYMM, 6) != 0 && !dtgtType.equals("9")) {
			
			errBean.setErrCmmt("청구서 진료년월과 명세서조제투약년월 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(533, diagYYYYMM, subStr(presMdcDt,0,6)));
			insertDocErr(errBean, 0);
			
			return -1;
		}

		return 0;
	}

	

}
