package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class CEcom {

	private static final Logger LOGGER = Logger.getLogger(CEcom.class);
	/**
	 * 지급대상 오류 - 11.전체 - 01.지급대상 검색 <br>
	 */
	public static int checkCode11_01Error(int nYoyagnType, String insurerCd, long lRecuFrDt, int nFormCd, String offcInjType, String mprscGrantNo, String mprscIssueAdmin, DocErrBean errBean){
		int liPvaC = 0;

		// Only care type 12 is checked; every other type passes at once. Returns follow the class
		// convention: -1 means a rule failed, 0 means it passed.
		if (nYoyagnType != 12) return 0;
		// All three rules are skipped for insurer "5" when the start date is between 1 and
		// 20000699 as a yyyymmdd number. An unparsed date of 0 does not skip them.
		if (!(insurerCd.equals("5") && lRecuFrDt > 0 && lRecuFrDt < 20000700)) {
			if (nFormCd == 21 && insurerCd.equals("5") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3"))) {
				errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
				errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (nFormCd == 21 && insurerCd.equals("7") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3"))) {
				errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
				errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (nFormCd == 21 && insurerCd.equals("4") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3")) && CEcom.compare(mprscGrantNo, "20090909", 8) >= 0) {
				try {
					// A positive count for the issuing institution exempts the claim. Only a zero
					// count records the error.
					liPvaC = new CExamInfo().getResultCnt11(mprscIssueAdmin);
					if (liPvaC > 0) return 0;
					errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
					errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
					insertDocErr(errBean, 0);
					return -1;
				} catch (SQLException e) {
					LOGGER.error("Select CheckCode11_01() Error", e);
					// A failed lookup returns -1 without recording a DocErr row.
					return -1;
				}

			}
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 04.조제분 <br>
	 */
	public static int checkCode11_04Error(int nFormCd, String offcInjtype, String recuFrDt, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		// Any form 21 claim of type "3" with a start date from 1 to 20020726 fails. An unparsed
		// date of 0 passes.
		if (nFormCd == 21 && offcInjtype.equals("3") && lRecuFrDt > 0 && lRecuFrDt < 20020727) {
			errBean.setErrCmmt("\ubcf4\ud6c8 \uac10\uba74\ud658\uc790(30%) 2002.7.27\uc77c \uc774\uc804 \uc870\uc81c\ubd84 \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(596, offcInjtype, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 05,06,09 <br>
	 */
	public static int checkCode11_05$06$09Error(int iYoyangType, String ykiho, String recuFrDt, String offcInjType, String dmdType, String fstInPatDt,
			String insurerType, boolean freeMaclCd, int nFormCd, String vdCnt, DocErrBean errBean){

		int li_pva = 0;

		try {
			// The institution lookup by start date applies only to care types other than 12. The
			// mismatch and free-care rules below run for every type.
			if (iYoyangType != 12) {
				li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, recuFrDt);

				if (offcInjType.equals("4") || offcInjType.equals("7")) {
					// For demand type "3" with a first admission date, a miss on the start date is
					// retried with the admission date.
					if (li_pva == 0 && dmdType.equals("3") && !isBlank(fstInPatDt)) {
						li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, fstInPatDt);
					}

					if (li_pva == 0) {
						errBean.setErrCmmt("\ubcf4\ud6c8\uc704\ud0c1 \ubbf8\uc9c0\uc815\uae30\uad00\uc5d0\uc11c \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \uc9c4\ub8cc\ubd84 \uccad\uad6c \uc624\ub958");
						errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
						insertDocErr(errBean, 0);
						return -1;
					}
				}
			}


			// This is true when exactly one of insurerType and offcInjType is "7". The mismatch is
			// reported only when the institution lookup finds a row.
			if (insurerType.equals("7") && !offcInjType.equals("7") ||
					!insurerType.equals("7") && offcInjType.equals("7")) {
				li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, recuFrDt);

				if (li_pva > 0) {
					errBean.setErrCmmt("\ubcf4\ud6c8\uc704\ud0c1\uc9c4\ub8cc\ubd84 \uccad\uad6c\uc11c \ubcf4\ud5d8\uc790\uc885\ubcc4\uad6c\ubd84\uacfc \uba85\uc138\uc11c \uacf5\uc0c1\ub4f1\uad6c\ubd84 \ubd88\uc77c\uce58 \uc624\ub958");
					errBean.setErrTxt("\uccad\uad6c\uc11c \ubcf4\ud5d8\uc790\uc885\ubcc4\uad6c\ubd84(" + insurerType
							+ "), \uba85\uc138\uc11c \uacf5\uc0c1\ub4f1\uad6c\ubd84(" + offcInjType + ")");
					insertDocErr(errBean, 0);
					return -1;
				}


			}


			if (freeMaclCd) {
				long outDate = getOutDate(recuFrDt, vdCnt);


				// The count is reset so a value left from the earlier lookups cannot decide this
				// rule.
				li_pva = 0;
				if (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 ||
						nFormCd == 13 || nFormCd == 20 || nFormCd == 21 || nFormCd == 99) {
					li_pva = new CExamInfo().getResultCnt11_09_sub1(ykiho, recuFrDt, ""+outDate);

					// Fewer than 2 rows fails. Passing returns at once, so the second form group
					// is never checked.
					if (li_pva < 2) {
						errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
						errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
						insertDocErr(errBean, 0);
						return -1;
					}
					return 0;
				}

				if (nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 ||
						nFormCd == 9 || nFormCd == 10 || nFormCd == 12) {
					li_pva = new CExamInfo().getResultCnt11_09_sub2(ykiho, recuFrDt, ""+outDate);
					// A hit on the start date passes. Otherwise only demand type "3" gets a second
					// try with the first admission date.
					if (li_pva != 0) return 0;

					// fstInPatDt is trimmed directly here, so it must not be null.
					if (dmdType.equals("3") && fstInPatDt.trim().length() > 0) {
						li_pva = new CExamInfo().getResultCnt11_09_sub2(ykiho, ""+fstInPatDt, ""+outDate);
						if (li_pva == 0) {
							errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
							errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
							insertDocErr(errBean, 0);
							return -1;
						}
						return 0;
					}

					// Demand type "3" with a blank admission date passes. Any other demand type
					// fails after the miss.
					if (dmdType.equals("3")) return 0;

					errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
					errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select checkCode11_05$06$09 Error", e);
		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 11,12,13 <br>
	 */
	public static int checkCode11_11$12$13Error(String yKiho, String offcInjType, String insurerCd, int nFormCd, String recuFrDt, DocErrBean errBean){
		int liPvaB = 0;
		long lRecuFrDt = parseLong(recuFrDt);

		try {
			// One lookup by institution code is shared by all three rules below. The first rule
			// that fails decides the result.
			liPvaB = new CExamInfo().getResultCnt11(yKiho);

			if (offcInjType.equals("B") || offcInjType.equals("D")) {
				if (!(liPvaB > 0 && (nFormCd == 2 || nFormCd == 3 || nFormCd == 4 || nFormCd == 5 ||
						nFormCd == 9 || nFormCd == 10 || nFormCd == 11))) {

					errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0\uc774\uc678\uc758 \uc694\uc591\uae30\uad00\uc5d0\uc11c \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \uc9c4\ub8cc\ubd84(\uacf5\uc0c1\ub4f1\uad6c\ubd84 B ,D \uae30\uc7ac\ub300\uc0c1\uc790) \uccad\uad6c");

					errBean.setErrTxt(CExamMsgList.getErrText(585, offcInjType));
					insertDocErr(errBean, -1);
					return -1;
				}
			}

			// The insurer "7" branch has no lower bound on the date, so an unparsed date of 0 also
			// triggers it when the lookup found a row.
			if (liPvaB > 0 && ((insurerCd.equals("7") && lRecuFrDt < 20080101)
					|| ((insurerCd.equals("4") || insurerCd.equals("5")) && offcInjType.equals("B") && lRecuFrDt < 20080101 && lRecuFrDt > 0))) {

				errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0 \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 2007\ub144 12\uc6d4 \uc774\uc804 \uc9c4\ub8cc\ubd84 \uccad\uad6c");

				errBean.setErrTxt(CExamMsgList.getErrText(586, recuFrDt, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}

			if (liPvaB > 0 && ((insurerCd.equals("4") || insurerCd.equals("5")) && offcInjType.equals("D") ||
					insurerCd.equals("7") && !offcInjType.equals("B") && !offcInjType.equals("D"))) {

				errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0 \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \u2018\uacf5\uc0c1\ub4f1\uad6c\ubd84\u2019 \uae30\uc7ac\ucc29\uc624 \ub610\ub294 \uae30\uc7ac\ub204\ub77d");


				errBean.setErrTxt(CExamMsgList.getErrText(587, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}


		} catch (SQLException e) {
			LOGGER.error("Select checkCode15_11-12-13 Error()", e);
			return -1;
		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 01. 상해외인 <br>
	 */
	public static int checkCode13_01Error(String injOutPryFactor, String recuFrDt, int nFormCd, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		// Before 20080701 (and above 0), "J" fails for every form. From that date it fails only
		// for the listed forms.
		if (injOutPryFactor.equals("J") &&
			// 2008.07.01부터
			( (lRecuFrDt >= 20080701
					&& (nFormCd == 2 || nFormCd == 4 || nFormCd == 10 || nFormCd == 9
							|| nFormCd == 7 || nFormCd == 12 || nFormCd == 6
							|| nFormCd == 99 || nFormCd == 20))

			|| (lRecuFrDt > 0 && lRecuFrDt < 20080701))
		   ) {

			errBean.setErrCmmt("\uc0c1\ud574\uc678\uc778 \ucf54\ub4dc 'J'(\uc0ac\ud68c\ubcf5\uc9c0\uc2dc\uc124\uc758 \ucd09\ud0c1\uc758 \ub4f1 \uc9c4\ub8cc) \uae30\uc7ac \ub300\uc0c1 \uc774\uc678\uc758 \uc9c4\ub8cc\ubd84 \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(607, nFormCd, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 02. 사고상병 <br>
	 */
	public static int checkCode13_02Error(String dmdType, long lRecuFrDt, int nFormCd,
			String insurerCd, String vscn, CExamComField comField, DocErrBean errBean){

		// 검사하지 않음
		return 0;
	}

	/**
	 * 유해 검사 여부  <br>
	 */
	public static void setCheckCode13_04(String code, CExamComField comField){
		// 이 조건은 항상 거짓이어서 etcDiagCnt 는 설정되지 않는다.
		if ((code.equals("AA2__080") || code.equals("AA900")) && !code.equals("AA2__080") && !code.equals("AA900")
				&& (subStr(code, 0, 3).equals("AA1") || subStr(code, 0, 3).equals("AA2"))) {
			comField.etcDiagCnt = 1;
		}
	}

	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 04. 질병분류기호 <br>
	 */
	public static int checkCode13_04Error(int nFormCd, String insurerCd, CExamComField comField, DocErrBean errBean){
		// This relies on comField.injOutPryFactor and comField.etcDiagCnt being filled before the
		// call.
		if (insurerCd.equals("4") || insurerCd.equals("5") || insurerCd.equals("7")) {
			if (comField.injOutPryFactor.equals("J") && (nFormCd == 3 || nFormCd == 5) && comField.etcDiagCnt > 0) {
				errBean.setErrCmmt("\uc0c1\ud574\uc678\uc778 \ucf54\ub4dc 'J'(\uc0ac\ud68c\ubcf5\uc9c0\uc2dc\uc124\uc758 \ucd09\ud0c1\uc758 \ub4f1 \uc9c4\ub8cc) \ub300\uc0c1 \uc9c4\ub8cc\ubd84\uacfc \uc774\uc678 \uc9c4\ub8cc\ubd84 \ubbf8\ubd84\ub9ac \uccad\uad6c");

				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * 지급대상 오류 - 15.공상등구분 - 01~03. '공상등구분'에 따른 지급대상 처리 <br>
	 */
	public static int checkCode15_01$02$03Error(int nFormCd, String vdCnt, String offcInjType, String recuFrDt, String insurerCd, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		if (offcInjType.equals("E") || offcInjType.equals("F")) {

			// Start dates from 20090401 with an insurer other than "4" or "7" fail here. An
			// unparsed date of 0 counts as earlier and goes on to the two sub-checks.
			if (!(lRecuFrDt < 20090401) && !(insurerCd.equals("4") || insurerCd.equals("7"))) {
				errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uc758 \uacf5\uc0c1\ub4f1 \uad6c\ubd84 'E' \ub610\ub294 'F'\uac00 \ubcf4\ud6c8\uba85\uc138\uc11c \ub610\ub294 \uc758\ub8cc\uae09\uc5ec\uba85\uc138\uc11c\uc5d0 \uae30\uc7ac");
				errBean.setErrTxt(CExamMsgList.getErrText(575, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (checkCode15_02Error(nFormCd, recuFrDt, vdCnt, errBean) == -1) {
				return -1;
			} else if (checkCode15_03Error(offcInjType, recuFrDt, errBean) == -1) {
				return -1;
			}

		}

		return 0;
	}

	/**
	 * 입원명세서 2009.4.1 전후 진료 미분리 청구 <br>
	 */
	private static int checkCode15_02Error(int nFormCd, String recuFrDt, String vdCnt, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);
		// The discharge date is derived from the start date and vdCnt, and is compared as a
		// yyyymmdd number.
		long outDate = getOutDate(recuFrDt, vdCnt);

		if (!(nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 12)) return 0;

		// For example, a start of 20090325 with a discharge of 20090405 spans 20090401 and fails.
		if (lRecuFrDt > 0 && lRecuFrDt < 20090401 && outDate >= 20090401) {
			errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uc758  \uc785\uc6d0\uba85\uc138\uc11c 2009.4.1\uc77c \uc804\u318d\ud6c4 \uc9c4\ub8cc \ubbf8\ubd84\ub9ac \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(626, recuFrDt, "" +outDate));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}

	/**
	 * 2009.4.1 이전 진료분의 공상등구분 'E', 'F' 기재 <br>
	 */
	private static int checkCode15_03Error(String offcInjType, String recuFrDt, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		// Any "E" or "F" claim starting from 1 to 20090331 fails, whatever the form.
		if (lRecuFrDt > 0 && lRecuFrDt < 20090401) {
			errBean.setErrCmmt("2009\ub144 4\uc6d4 1\uc77c\uc804 \uc9c4\ub8cc\ubd84\uc5d0 \uacf5\uc0c1\ub4f1\uad6c\ubd84 'E'  \ub610\ub294 \u2019F' \uae30\uc7ac");

			errBean.setErrTxt(CExamMsgList.getErrText(576, recuFrDt, offcInjType));
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 15.공상등구분 - 07. 상병분류기호 <br>
	 */
	public static int checkCode15_07Error(String offcInjType, String insurerCd, long lRecuFrDt, int nFormCd,
			String mainSick, String spcDesc, DocErrBean errBean){
		// After trimming, mainSick must be non-empty, because charAt(0) reads its first character.
		mainSick = mainSick.trim().toUpperCase();

		if (offcInjType.equals("E") || offcInjType.equals("F")) {

			if (insurerCd.equals("4") && lRecuFrDt >= 20090401 &&
					(nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)) {
				//"F" 인 경우 아니면서 상병이 G40 -> 간질(뇌전증) 또는 G41-> 간질지속성은 특정내역기호 허용
				if (!(mainSick.charAt(0) == 'F' || compare(mainSick, "G40", 3) == 0 || compare(mainSick,  "G41",  3) == 0)) {
					if (compare(spcDesc, "F007", 4) == 0) {
						errBean.setErrCmmt("\uc0c1\ubcd1\ubd84\ub958\uae30\ud638 \uae30\uc7ac\uc624\ub958");

						errBean.setErrTxt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790 \uc815\uc2e0\uc9c8\ud658 \uc774\uc678\uc758 \uc0c1\ubcd1\uc73c\ub85c \uc785\uc6d0\uc9c4\ub8cc\uc2dc \ud2b9\uc815\uae30\ud638 (F007)\uae30\uc7ac");

						insertDocErr(errBean, -1);
						return -1;
					}

				}
			}
		}
		else {
			// Claims without "E" or "F" get the same F007 error, but with no diagnosis exemption.
			if (!(offcInjType.equals("E") || offcInjType.equals("F")) && lRecuFrDt >= 20090401 && insurerCd.equals("4") &&
					(nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)) {

				if (compare(spcDesc, "F007", 4) == 0) {
					errBean.setErrCmmt("\uc0c1\ubcd1\ubd84\ub958\uae30\ud638 \uae30\uc7ac\uc624\ub958");

					errBean.setErrTxt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790 \uc815\uc2e0\uc9c8\ud658 \uc774\uc678\uc758 \uc0c1\ubcd1\uc73c\ub85c \uc785\uc6d0\uc9c4\ub8cc\uc2dc \ud2b9\uc815\uae30\ud638 (F007)\uae30\uc7ac");

					insertDocErr(errBean, -1);
					return -1;
				}
			}


		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 15.공상등구분 - 08. 특정내역기호 <br>
	 */
	public static int checkCode15_08Error(String spcDescTp, String spcDesc, String insurerCd, long lRecuFrDt, String offcInjType, DocErrBean errBean){
		// The blank checks must come first, so that charAt(0) never runs on an empty spcDesc.
		if ( !isBlank(spcDescTp) && !isBlank(spcDesc) ) {
			if ( spcDescTp.equals("MT001") && spcDesc.charAt(0) == 'H' && !(offcInjType.equals("E") || offcInjType.equals("F")) &&
					lRecuFrDt >= 20090401 && insurerCd.equals("4")) {

				errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uac00 \uc544\ub2c8\uba74\uc11c \uc0c1\ud574\uc678\uc778\ucf54\ub4dc\u2018H' \uae30\uc7ac");

				errBean.setErrTxt(CExamMsgList.getErrText(578, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}
		}

		return 0;
	}


}
