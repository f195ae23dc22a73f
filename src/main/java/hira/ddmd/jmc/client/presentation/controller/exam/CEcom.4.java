package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Static claim checks. Each records an error through insertDocErr and returns -1 when the rule
 * fails, and returns 0 otherwise.
 */
public class CEcom {

	private static final Logger LOGGER = Logger.getLogger(CEcom.class);

	/** 06-03 */
	public static int checkCode06_03Error(int iYoyangType, int nFormCd, String szDiagDeptCd, DocErrBean errBean) {
		int iDiagDeptCd = parseInt(getDiagDeptCd(nFormCd, szDiagDeptCd));
		if (iYoyangType == 6) {
			// For iYoyangType 6, only department codes 21–24 are accepted.
			if (iDiagDeptCd != 21 && iDiagDeptCd != 22 && iDiagDeptCd != 23 && iDiagDeptCd != 24) {
				errBean.setErrCmmt("조산원 '조산구분' 기재착오");
				errBean.setErrTxt("진료과목 코드(" + iDiagDeptCd + ")");
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * 06-06
	 */
	public static int checkCode06_06Error(int nFormCd, String insurerCd, String yKiho, DocErrBean errBean) {
		// The length test guards the charAt(2) and charAt(3) calls that follow.
		if (insurerCd.equals("5") && yKiho.length() == 8 && charAt(yKiho, 2) == '7' && charAt(yKiho, 3) != '7'
				&& (nFormCd == 9 || nFormCd == 10 || nFormCd == 11)) {
			errBean.setErrCmmt("보건기관에서 의료급여 정신과정액 진료분 청구");
			errBean.setErrTxt(CExamMsgList.getErrText(617, yKiho));
			insertDocErr(errBean, 0);
			return -1;
		} else
			return 0;
	}

	/**
	 * 07-15<br/>
	 * - 진료분이 2008년 1월 이후이며, 요양기관기호가 공란이 아니고, 진료형태가 A인 경우 조회 결과가 없으면 오류임
	 * 
	 * @param szDiagType 진료형태
	 * @param diagYyyymm 진료년월
	 * @param yKiho      요양기관기호
	 */
	public static int checkCode07_15Error(String szDiagType, String diagYyyymm, String yKiho, DocErrBean errBean) {
		int giTmp = 0;
		if (szDiagType.equals("A")) {
			// diagYyyymm must be six-digit yyyymm for this lexical compare to follow date order.
			if (diagYyyymm.compareTo("200801") >= 0 && !isBlank(yKiho)) {
				CExamInfo info = new CExamInfo();
				try {
					giTmp = info.getResultCnt07(yKiho);
					if (giTmp == 0) {
						errBean.setErrCmmt("진료형태 오류");
						errBean.setErrTxt("요양병원 장기환자 입원 (진료형태'A')를 요양병원 이외의 기관에서 청구");
						insertDocErr(errBean, 0);
						return -1;
					}
				} catch (SQLException e) {
					LOGGER.error("tbjcc10 코드07-15 query error", e);
					// A query failure is reported as -1 without recording a DocErr.
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * 08-02
	 */
	public static int checkCode08_02Error(String recuFrDt, DocErrBean errBean) {
		String systemDate = getToday();

		// This is a lexical compare, so recuFrDt and getToday() must share the same digit format.
		if (recuFrDt.compareTo(systemDate) > 0) {
			errBean.setErrCmmt("명세서 접수일 이후의 진료분 청구(접수일자가 요양개시일(내원일자)보다 빠른 경우)");
			errBean.setErrTxt(CExamMsgList.getErrText(627, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}

	/**
	 * 08-04
	 */
	public static int checkCode08_04Error(int nFormCd, long lRecuFrDt, int mprscCnt, String dmdNo, String specNo,
			DocErrBean errBean) {
		// lRecuFrDt is read as yyyymmdd, so any July 2000 date qualifies. Example: 20000701 >
		// 20000700.
		if (nFormCd == 21 && lRecuFrDt > (long) 20000700 && mprscCnt == 0) {
			errBean.setErrCmmt("약국 처방조제분 처방내역 미기재");
			errBean.setErrTxt(
					"청구번호(" + dmdNo + "), 명세서일련번호(" + specNo + ") 의 처방전교부내역 미기재 오류");
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}

	/**
	 * 09-01<br/>
	 *  청구건수 또는 요양급여비용 총액이 0인 경우 에러 처리
	 * 
	 * @param yKiho    요양기관기호
	 * @param dmdCnt   청구건수
	 * @param dmdTramt 요양급여비용총액
	 */
	public static int checkCode09_01Error(int dmdCnt, long dmdTramt, long dmdAmt, String yKiho, String diagTypeCd,
			String insurerType, String dtgtType, int inPatOutPat, String dmdType, DocErrBean errBean) {
		// && binds tighter than ||, so this passes when count and total are both nonzero, or the
		// yKiho/insurer group has dmdCnt > 0, or dmdTramt > 0, or dtgtType is "A". yKiho needs at
		// least three characters once the later alternatives are reached.
		if ((dmdCnt != 0 && dmdTramt != 0)
				|| (yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
						|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
						|| (diagTypeCd.equals("5") && insurerType.equals("5")) || insurerType.equals("7")) && dmdCnt > 0
				|| dmdTramt > 0 || dtgtType.equals("A")) {
			// A zero dmdAmt is an error only when none of the exemptions inside the negation hold.
			// The same precedence applies here.
			if (dmdAmt == 0
					&& !((yKiho.charAt(2) == '1' && insurerType.equals("4") && inPatOutPat == 2)
							|| ((dmdType.equals("2") || dmdType.equals("8")) && inPatOutPat == 2)
							|| (yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
									|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
									|| (diagTypeCd.equals("5") && insurerType.equals("5"))
									|| insurerType.equals("7")) && dmdCnt > 0
							|| insurerType.equals("7") || dmdTramt > 0 || dtgtType.equals("A"))) {
				errBean.setErrCmmt("청구금액에서 0 발생");
				errBean.setErrTxt("청구금액(0)");
				insertDocErr(errBean, 0);
				return -1;
			} else if ((yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
					|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
					|| (diagTypeCd.equals("5") && insurerType.equals("5")) || insurerType.equals("7"))
					&& dmdCnt == 0) {
				errBean.setErrCmmt("");
				errBean.setErrCmmt("청구서건수가 0 발생");
				errBean.setErrTxt("청구건수(0)");
				insertDocErr(errBean, 0);
				return -1;
			} else
				return 0;
		} else {
			errBean.setErrCmmt("청구건수,요양급여비용총액중에서 0 발생");
			errBean.setErrTxt(CExamMsgList.getErrText(606, "" + dmdCnt, "" + dmdTramt));
			insertDocErr(errBean, 0);
			return -1;
		}
	}

	/**
	 * 10-01
	 */
	public static int checkCode10_01Error(String insurerCd, String patJuminNo, String dmdType, String recuFrDt, DocErrBean errBean) {

		String lDate;

		if (!insurerCd.equals("5")) {
			// Numbers shorter than eight characters skip the birth-date check, so charAt(6) cannot
			// fail.
			if (patJuminNo.length() < 8) {
				return 0;
			}

			char sex = patJuminNo.charAt(6);

			// The seventh character picks the century: 1,2,7,8 give 19xx and other unlisted values
			// give 18xx. For 3,4 (only when dmdType is "1") and for 5,6, a birth year or
			// year-month later than recuFrDt's falls back to 19xx. Example: "150301" with sex 3,
			// dmdType "1" and recuFrDt "20140510" gives 19150301, since "15" > "14".
			lDate = patJuminNo.substring(0, 6);
			if (sex == '1' || sex == '2' || sex == '7' || sex == '8') {
				lDate = "19" + lDate;
			} else if (sex == '3' || sex == '4') {
				if (dmdType.equals("1") && (recuFrDt.length() == 8)
						&& (patJuminNo.substring(0, 2).compareTo(recuFrDt.substring(2, 4)) > 0)) {
					lDate = "19" + lDate;
				} else {
					lDate = "20" + lDate;
				}
			} else if (sex == '5' || sex == '6') {
				if ((recuFrDt.length() == 8) && (patJuminNo.substring(0, 4).compareTo(recuFrDt.substring(2, 6)) > 0)) {
					lDate = "19" + lDate;
				} else {
					lDate = "20" + lDate;
				}
			} else {
				lDate = "18" + lDate;
			}

			// Both strings are eight-digit yyyymmdd here, since lDate is a two-digit prefix plus
			// six digits, so the lexical compare follows date order.
			if (recuFrDt.length() == 8 && recuFrDt.compareTo(lDate) < 0) {
				errBean.setErrCmmt("출생일 이전 진료분 청구(요양개시일, 내원일자가 출생일보다 빠른 경우)");
				errBean.setErrTxt(CExamMsgList.getErrText(572, lDate, recuFrDt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * - 10-02, 10-07
	 * 
	 * @param freeMaclCd 특정코드여부
	 * @param patJuminNo 환자주민번호
	 */
	public static int checkCode10_02$07Error(boolean freeMaclCd, String insurerCd, String patJuminNo, long lRecuFrDt, String maclCd, DocErrBean errBean) {
		// When freeMaclCd is set, no resident-number checks run.
		if (!freeMaclCd) {
			if (!insurerCd.equals("5")) { // 5는 제외
				if (isSpaceZero(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 부재오류");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
				if (!checkNumberType(patJuminNo)) { // 수진자주민번호
					errBean.setErrCmmt("수진자주민번호 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(573, patJuminNo));
					insertDocErr(errBean, -1);
					return -1;
				}
			} else if (insurerCd.equals("5")) {
				if (isSpaceZero(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 부재오류");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
				// 수진자주민번호
				if (!checkNumberType(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(574, patJuminNo));
					insertDocErr(errBean, -1);
					return -1;
				}
				
				// Any 2007 yyyymmdd date exceeds 20070000.
				if (lRecuFrDt > (long) 20070000) {
					// patJuminNo must have at least seven characters here.
					if ((patJuminNo.charAt(6) == '5' || patJuminNo.charAt(6) == '6'
							|| patJuminNo.charAt(6) == '7' || patJuminNo.charAt(6) == '8')
							&& (maclCd.equals("4") || patJuminNo.charAt(2) == '4' || patJuminNo.charAt(2) == '5')) {
						errBean.setErrCmmt("수진자주민번호 오류");
						errBean.setErrTxt(CExamMsgList.getErrText(574, patJuminNo));
						insertDocErr(errBean, -1);
						return -1;
					}
				}
			}

		}
		return 0;
	}

	/**
	 * - 10-06, 10-08
	 * 
	 * @param freeMaclCd 특정코드여부
	 * @param spcDesc    상병기호
	 * @param patNm      수진자성명
	 * @param insurantNm 세대주성명
	 */
	public static int checkCode10_06$08Error(boolean freeMaclCd, String insurerCd, String spcDesc,  String patNm, String insurantNm, DocErrBean errBean) {
		// 10-06 수진자성명
		if (freeMaclCd) {
			if (isSpaceZero(patNm)) {
				errBean.setErrCmmt("수진자성명 부재오류");
				errBean.setErrTxt("");
				insertDocErr(errBean, -1);
				return -1;
			}
		} else {
			if (!insurerCd.equals("5")) {
				// V073 and V074 are exempt from the name requirement.
				if (compare(spcDesc, "V073", 4) != 0 && compare(spcDesc, "V074", 4) != 0) {
					if (isSpaceZero(patNm)) { // 수진자성명
						errBean.setErrCmmt("수진자 성명 기재누락(건강보험)");
						errBean.setErrTxt("");
						insertDocErr(errBean, -1);
						return -1;
					}
				}
			} else if (insurerCd.equals("5")) {
				// Under insurer "5", a name is missing only when both names are blank.
				if (isBlank(insurantNm) && isBlank(patNm)) {
					errBean.setErrCmmt("세대주 성명 및 수급권자 성명 기재누락(의료급여)");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
			}
		}

		return 0;
	}

	/**
	 * 10-09<br/>
	 * 상병기호가 V로 시작하는 산정특례 대상인 경우 산정특례대상자 등록번호(MT014)의 기재 여부와 형식을 확인함
	 * 
	 * @param insurerCd  보험자구분 코드
	 * @param vdCnt      내원일수
	 * @param spcDesc    상병기호
	 */
	public static int checkCode10_09Error(String insurerCd, String spcDesc, String offcInjType, String recuFrDt, String patDivCd,
			String fxrtTp, String vdCnt, List<String> rareIntrtDiseSpcDesc, DocErrBean errBean) {

		long lRecuFrDt = parseLong(recuFrDt);

		// Only insurer "4" with a code starting with 'V' is checked. The empty check must come
		// first so charAt(0) cannot fail.
		if (!insurerCd.equals("4")) {
			return 0;
		} else if (spcDesc.length() == 0) {
			return 0;
		} else if (spcDesc.charAt(0) != 'V') {
			return 0;
		}

		int nSpcSymTypeCnt = 0;

		long outDate = getOutDate(recuFrDt, vdCnt);
		
		String rareIntrtDiseRegNo = getRareIntrtDiseRegNo(insurerCd, rareIntrtDiseSpcDesc);
		

		// A query failure returns -1 after logging but records no DocErr, unlike the other -1
		// returns.
		try {
			nSpcSymTypeCnt = new CExamInfo().getResultCnt10(spcDesc, recuFrDt);
		} catch (SQLException e) {
			LOGGER.error("dmdNo(" + errBean.getDmdNo() + ") SpecNo(" + errBean.getNmSno()
					+ ") Code10_09 select Error",e);
			return -1;
		}

		// 또 특례 해당이 아닌 것은 pass 함
		if (nSpcSymTypeCnt <= 0 || offcInjType.equals("7"))
			return 0;
		if (compare(spcDesc, "V191", 4) == 0 || compare(spcDesc, "V192", 4) == 0 || compare(spcDesc, "V008", 4) == 0
				|| compare(spcDesc, "V027", 4) == 0 || compare(spcDesc, "V103", 4) == 0)
			return 0;
		// 또 특례 해당이 아닌 것은 pass 함 - 끝

		if (((offcInjType.equals("C") || offcInjType.equals("H")) && (spcDesc.charAt(0) == 'V'))
				&& compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0)
			return 0;

		if ((compare(spcDesc, "V073", 4) == 0) || (compare(spcDesc, "V074", 4) == 0)
				|| (compare(spcDesc, "V103", 4) == 0))
			return 0;
		
		if ((compare(spcDesc, "V075", 4) == 0) || (compare(spcDesc, "V076", 4) == 0) || (compare(spcDesc, "V078", 4) == 0)
				|| (compare(spcDesc, "V081", 4) == 0)) 
			return 0;

		if ((compare(spcDesc, "V082", 4) == 0) || (compare(spcDesc, "V083", 4) == 0) || (compare(spcDesc, "V084", 4) == 0)
				|| (compare(spcDesc, "V085", 4) == 0) || (compare(spcDesc, "V086", 4) == 0))
			return 0;

		if ((compare(spcDesc, "V087", 4) == 0) || (compare(spcDesc, "V088", 4) == 0))
			return 0;

		// V101은 2010년 1월 1일 이후 진료분이면 pass 함
		if (compare(spcDesc, "V101", 4) == 0 && (lRecuFrDt) >= (long) 20100101)
			return 0;

		// V247 ~ V251은 2010년 7월 1일부터 10월 31일까지의 진료분이면 pass 함
		if ((compare(spcDesc, "V247", 4) == 0) || (compare(spcDesc, "V248", 4) == 0) || (compare(spcDesc, "V249", 4) == 0)
				|| (compare(spcDesc, "V250", 4) == 0) || (compare(spcDesc, "V251", 4) == 0)) {
			// The window is inclusive at both ends.
			if ((lRecuFrDt) >= (long) 20100701 && (lRecuFrDt) <= (long) 20101031)
				return 0;
		}

		if (fxrtTp.equals("3") || fxrtTp.equals("4") || fxrtTp.equals("5") || patDivCd.equals("93") || patDivCd.equals("94") || patDivCd.equals("95"))
			return 0;
		
		// 등록번호(MT014) 확인 대상
		if (((offcInjType.equals("0") || offcInjType.equals("E") || offcInjType.equals("F")
				|| offcInjType.equals("H") || offcInjType.equals("C")||offcInjType.equals("4"))
				&& ((compare(spcDesc, "V193", 4) == 0) || (compare(spcDesc, "V194", 4) == 0)))
				|| (((offcInjType.equals("0") || offcInjType.equals("E") || offcInjType.equals("F")|| offcInjType.equals("4")) && (spcDesc.charAt(0) == 'V'))
				&& ((lRecuFrDt) >= (long) 20091001 || (outDate) >= (long) 20091001))) {

			// An empty number is tolerated only for E, F, C with the listed codes. Otherwise it is
			// the same MT014 error.
			if (rareIntrtDiseRegNo.length() == 0) {
				if ((offcInjType.equals("E") || offcInjType.equals("F") || offcInjType.equals("C")) && (compare(spcDesc, "V001", 4) == 0
						|| compare(spcDesc, "V003", 4) == 0 || compare(spcDesc, "V005", 4) == 0
						|| compare(spcDesc, "V009", 4) == 0 || compare(spcDesc, "V012", 4) == 0
						|| compare(spcDesc, "V013", 4) == 0 || compare(spcDesc, "V014", 4) == 0 || compare(spcDesc, "V015", 4) == 0 || compare(spcDesc, "V117", 4) == 0))
					return 0;
				else {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
			
			// The number must be exactly ten characters and pass checkNumberType. The length > 2
			// tests below therefore always hold.
			if (rareIntrtDiseRegNo.length() != 10 || !checkNumberType(rareIntrtDiseRegNo)) {
				errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
				errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
				insertDocErr(errBean, 0);
				return -1;
			}
			
			// Prefix rules: V193/V194 need "01", V247–V251 need "09", and every other V code needs
			// "05". Each group returns, so only one rule applies.
			if (compare(spcDesc, "V193", 4) == 0 || compare(spcDesc, "V194", 4) == 0) {
				if (rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("01")) {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
					insertDocErr(errBean, 0);
					return -1;
				} else
					return 0;
			}
			
			if (compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0
					|| compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0) {
				if (rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("09")) {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
					insertDocErr(errBean, 0);
					return -1;
				} else
					return 0;
			}
			if (compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0
					&& compare(spcDesc, "V247", 4) != 0 && compare(spcDesc, "V248", 4) != 0
					&& compare(spcDesc, "V249", 4) != 0 && compare(spcDesc, "V250", 4) != 0
					&& compare(spcDesc, "V251", 4) != 0 && rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("05")) {
				errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
				errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}
}
