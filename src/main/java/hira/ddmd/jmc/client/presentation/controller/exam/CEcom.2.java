package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Static helpers for claim examination. The set* methods add to the CExamComField passed in, so
 * their results depend on the order and number of calls for one claim.
 */
public class CEcom {
	private static final Logger LOGGER = Logger.getLogger(CEcom.class);


	/**
	 * Returns 0 when the text is shorter than 7 characters. An even digit in the seventh position
	 * gives 2. Any other character, including a letter, gives 1.
	 */
	public static int getSexType(String patJuminNo) {
		if (patJuminNo.length() < 7)
			return 0;

		if (patJuminNo.charAt(6) == '0' || patJuminNo.charAt(6) == '2'
			|| patJuminNo.charAt(6) == '4' || patJuminNo.charAt(6) == '6'
			|| patJuminNo.charAt(6) == '8')
			return 2;

		return 1;
	}


	/**
	 * Only the first list entry is checked. Insurer "5" needs exactly 15 characters, and other
	 * insurers need 10. Any mismatch gives "".
	 */
	public static String getRareIntrtDiseRegNo(String insurerCd, List<String> rareIntrtDiseSpcDesc) {
		if (rareIntrtDiseSpcDesc != null && rareIntrtDiseSpcDesc.size() > 0) {
			String liLen = rareIntrtDiseSpcDesc.get(0);
			if (insurerCd.equals("5")) {
				if (liLen.length() == 15 && checkNumberType(liLen, 15))
						return liLen;
			} else {
				if (liLen.length() == 10 && checkNumberType(liLen, 10))
						return liLen;
			}
			return "";
		} else {
			return "";
		}
	}


	public static int getMaidType(int iYoyangType) {
		int iMaidType = 0;

		// Types 1, 2, 4, 11, 13 and 14 give 2; every other value gives 1.
		if (iYoyangType == 1 || iYoyangType == 2 || iYoyangType == 4
			|| iYoyangType == 13 || iYoyangType == 14
			|| iYoyangType == 11)
			{iMaidType = 2;} else {iMaidType = 1;}

		return iMaidType;
	}


	/**
	 * Compares as plain strings, so both dates need the same fixed-width format: "20090701" sorts
	 * before "20100101". A blank side yields the other side, and two blank sides yield
	 * compareData.
	 */
	public static String getMinYoyangFrDate(String standardData, String compareData) {
		String returnData = "";

		if (isBlank(standardData)) {
			returnData = compareData;
		} else {
			if (isBlank(compareData)) {
				returnData = standardData;
			} else {
				returnData = standardData.compareTo(compareData) < 0 ? standardData : compareData;
			}
		}

		return returnData;
	}


	/**
	 * Forms 12 and 13 always give tbjbm20. Otherwise an 8-character yKiho with '7' third also
	 * needs the mapped department code above 30. For example, form 7 with dept "7" maps to "31"
	 * and gives tbjbm20.
	 */
	public static String getTbjbm10OrTbjbm20(int nFormCd, String yKiho, String iDiagDeptCd) {
		if ((nFormCd == 12) || (nFormCd == 13)) {
			return "tbjbm20";
		}
		if (yKiho.length() == 8) {
			if (yKiho.charAt(2) == '7' && (parseInt(getDiagDeptCd(nFormCd, iDiagDeptCd)) > 30))
				return "tbjbm20";
		}

		return "tbjbm10";
	}


	/**
	 * Only forms 7 and 8 are remapped, by the first character alone. '0', '6' and other characters
	 * keep the input unchanged. An empty code is returned as is.
	 */
	public static String getDiagDeptCd(int nFormCd, String szDiagDeptCd) {
		String szReturnDiagDeptCd = szDiagDeptCd;

		if (szReturnDiagDeptCd.length() == 0) return szReturnDiagDeptCd;

		switch (nFormCd) {
			case 7:
			case 8:

				switch (szDiagDeptCd.charAt(0)) {
					case '1':
						szReturnDiagDeptCd = "11";
						break;
					case '2':
						szReturnDiagDeptCd = "12";
						break;
					case '3':
						szReturnDiagDeptCd = "13";
						break;
					case '4':
						szReturnDiagDeptCd = "14";
						break;
					case '5':
						szReturnDiagDeptCd = "15";
						break;
					case '7':
						szReturnDiagDeptCd = "31";
						break;
					case '8':
						szReturnDiagDeptCd = "32";
						break;
					case '9':
						szReturnDiagDeptCd = "33";
						break;
				}
				break;
		}
		return szReturnDiagDeptCd;
	}


	public static void setFluCount(long dmdTdamt, long dmdTramt, long dmdAmt, long dmdSbrdnAmt, String offcInjType, String insurerCd, String spcDescCd, String spcDesc, CExamComField comField)
	{
		// Every amount branch also requires spcDescCd "MT998". Office types "4" and "7" test
		// dmdTdamt; the others test dmdTramt.
		if (((dmdTdamt < 10 && (offcInjType.equals("4") || offcInjType.equals("7")))
				|| (dmdTramt < 10 && (!offcInjType.equals("4") && !offcInjType.equals("7")))
				|| (dmdTdamt < 10 && insurerCd.equals("7") && (offcInjType.equals("B") || offcInjType.equals("D")))
				|| (dmdAmt == 0 && dmdSbrdnAmt == 0)) && spcDescCd.equals("MT998")
		){
			// Only the first 11 characters are matched, so longer descriptions still count.
			if (spcDesc.length() < 11)
				return;

			String spc_descSub = spcDesc.substring(0, 11);

			if (			spc_descSub.equals("3/E00890660")
				|| spc_descSub.equals("3/E00890661")
				|| spc_descSub.equals("3/E01840560")
				|| spc_descSub.equals("3/E01840561")
				|| spc_descSub.equals("3/E01840721")
				|| spc_descSub.equals("3/E01840940")
				|| spc_descSub.equals("3/E01840941")
				|| spc_descSub.equals("3/E01840950")
				|| spc_descSub.equals("3/645000260")
				|| spc_descSub.equals("3/645000460")
				|| spc_descSub.equals("3/645000730")
				|| spc_descSub.equals("3/650000260")
				|| spc_descSub.equals("3/64500046J")
				|| spc_descSub.equals("3/64500073J")
				|| spc_descSub.equals("3/64500074J")
				|| spc_descSub.equals("3/65000026J")
			)
			comField.nFluCount++;
		}
	}


	public static void setVistFreq(int nFormCd, String divCd, String ddMqty, String totDdMqty, CExamComField comField) {
		// Both quantities are scaled by 0.01. For example, "100" and "300" add 1.0 × 3.0 = 3.0.
		double ddMqtyExecFreq = parseDouble(ddMqty) * 0.01;
		double mdcnExecFreq = parseDouble(totDdMqty) * 0.01;

		if (nFormCd == 12 || nFormCd == 13) {
			comField.fstVistFreq += subStr(divCd, 0, 3).equals("101") ? ddMqtyExecFreq * mdcnExecFreq : 0;
			comField.secVistFreq += subStr(divCd, 0, 3).equals("102") ? ddMqtyExecFreq * mdcnExecFreq : 0;
		} else {
			comField.fstVistFreq += subStr(divCd, 0, 3).equals("AA1") ? ddMqtyExecFreq * mdcnExecFreq : 0;
			comField.secVistFreq += subStr(divCd, 0, 3).equals("AA2") ? ddMqtyExecFreq * mdcnExecFreq : 0;
		}

		// The cap applies to the running total across calls, not to a single addition.
		if (comField.fstVistFreq > 999) {
			comField.fstVistFreq = 999;
		}

		if (comField.secVistFreq > 999) {
			comField.secVistFreq = 999;
		}
	}

	public static void setMprscCnt(int nFormCd, String insurerCd, String recuFrDt, String yKiho, String mprscGrantNo, CExamComField comField) {

		String cnvrtKiho = yKiho;

		if ((insurerCd.equals("9")) || (nFormCd == 20))
			return;

		String orgTypeCd;
		try {
			orgTypeCd = new CExamInfo().getResultValueOrgTpCd(yKiho);
		} catch (SQLException e) {
			LOGGER.error("Select setMprscCnt OrgTpCd Error", e);
			orgTypeCd = "";
		}

		if (((insurerCd.equals("5")) || (insurerCd.equals("9")))
				&& (recuFrDt.compareTo("20011001") >= 0) &&
				((nFormCd == 3) || (nFormCd == 5) || (nFormCd == 8) || (nFormCd == 21) || (nFormCd == 11)) ) {
			if (		 (nFormCd != 11 )
					&& ( (!orgTypeCd.equals("07")) || (cnvrtKiho.length() != 8) || (cnvrtKiho.charAt(2) != '3' &&
							cnvrtKiho.charAt(2) != '5' )
						|| ((nFormCd != 3) && (nFormCd != 5)) )) {
				comField.mprscCnt++;
			} else {
				// bfPrscpGreantNo is set only on the first count. Later grant numbers are compared
				// with that first one, not with the previous call's.
				if (comField.mprscCnt == 0) {
					comField.bfPrscpGreantNo = mprscGrantNo;
					comField.mprscCnt = 1;
				} else if (nFormCd != 11 && recuFrDt.compareTo("20060501") >= 0) {
					comField.mprscCnt++;
				} else if (!subStr(comField.bfPrscpGreantNo, 0, 8).equals(subStr(mprscGrantNo, 0, 8))) {
					comField.mprscCnt++;
				}

			}
		} else if (nFormCd == 21) {
			comField.mprscCnt = comField.mprscCnt + 1 ;
		} else {
			if (comField.mprscCnt == 0) {
				comField.bfPrscpGreantNo = mprscGrantNo;
				comField.mprscCnt = 1;
			} else {
				if (!subStr(comField.bfPrscpGreantNo, 0, 8).equals(subStr(mprscGrantNo, 0, 8))) {
					comField.mprscCnt++;
				}
			}
		}
	}


	/**
	 * Trims first and returns "" instead of throwing when the trimmed text is shorter than
	 * endIndex or the indices are out of order. For example, subStr(" AB12 ", 0, 3) gives "AB1".
	 */
	public static String subStr(String str, int beginIndex, int endIndex) {
		return (trim(str).length() >= endIndex) && (beginIndex >= 0) && (beginIndex <= endIndex)
		? trim(str).substring(beginIndex, endIndex) : "";
	}


	public static void setRelatedSickSym(String sickSym, String iDiagDeptCd, String recuFrDt, CExamComField specComField) {
		if (compare(sickSym, "Q56", 3) == 0)
			specComField.lvQ56Chk = 1;

		// The three lists are appended together, so one index refers to the same entry in each.
		specComField.sickSymList.add(sickSym.trim().toUpperCase());
		specComField.iDiagDeptCdList.add(iDiagDeptCd);
		specComField.sickRecuFrDtList.add(recuFrDt);

		return;
	}


	public static void setSpcDescCode(String occurUnitType, String spcDescType, String spcDesc, CExamComField specComField) {
		spcDesc = spcDesc.trim();
		spcDescType = spcDescType.trim();

		if (spcDescType.equals("MT001")) {
			if (isBlank(spcDesc) == false)
			{
				specComField.injOutPryFactor = spcDesc.substring(0, 1);
				// Any first character outside this set clears the factor to "".
				if (!(
							(specComField.injOutPryFactor.equals("V"))  || (specComField.injOutPryFactor.equals("W")) ||(specComField.injOutPryFactor.equals("X"))
						||(specComField.injOutPryFactor.equals("Y"))|| (specComField.injOutPryFactor.equals("E")) || (specComField.injOutPryFactor.equals("P"))
						||(specComField.injOutPryFactor.equals("D")) || (specComField.injOutPryFactor.equals("F")) || (specComField.injOutPryFactor.equals("G"))
						|| (specComField.injOutPryFactor.equals("C")) || (specComField.injOutPryFactor.equals("H")) || (specComField.injOutPryFactor.equals("I"))
						|| (specComField.injOutPryFactor.equals("J")) || (specComField.injOutPryFactor.equals("L"))
					))
				{
					specComField.injOutPryFactor = "";
				}
			}
		} else if (spcDescType.equals("MT018")) {
			if (isBlank(spcDesc) == false && spcDesc.length() >= 4)
			{
				specComField.sbrdnAdptType = spcDesc.substring(0, 4);
			}
		} else if (spcDescType.equals("MT014")) {
			specComField.rareIntrtDiseSpcDesc.add(spcDesc);

			specComField.liMt014 += 1;

		}  else if (spcDescType.equals("MS003") || spcDescType.equals("JS002")) {
			if (spcDesc.equals("01"))
			{
				specComField.excepCnt = 1;
			}
			else if (specComField.excepCnt13Sub == 1 && spcDesc.equals("13"))
			{
				specComField.excepCnt13 = 1;
			}
		}

		// Checked separately from the chain above, and only for occurrence unit "1".
		if (occurUnitType.equals("1") && spcDescType.equals("MT019"))
		{
			specComField.liMt019++;
			specComField.liMt019SpcDesc.add(spcDesc);
		}

		return;
	}


	/**
	 * Once set to 1 it stays set. setSpcDescCode reads it for code "13", so this must run first
	 * for the same claim.
	 */
	public static void setExcpCnt13Sub(String sickDivTypeCd, String sickSym, CExamComField comField) {
		if (comField.excepCnt13Sub == 1) {
			return;
		}else{
			if (sickDivTypeCd.equals("1") || sickDivTypeCd.equals("2")) {
				sickSym = sickSym.toUpperCase();
				// Compares the first three characters as text, so "F32.1" matches through "F32".
				// Anything shorter than three characters gives "" and fails.
				if (subStr(sickSym, 0, 3).compareTo("F20") >= 0 && subStr(sickSym, 0, 3).compareTo("F99") <= 0) {
					comField.excepCnt13Sub = 1;
				}
			}
		}
		return;
	}


	public static void setSpecDescList(String ocurUnTp, String spcDescTp, String specDesc, CExamComField comField) {
		if (ocurUnTp.equals("1") && spcDescTp.trim().equals("MT002")) {
			comField.specDescList.add(specDesc.trim());
		}
		return;
	}


	public static void setSpecDesc(String insurerCd, String recuFrDt, CExamComField comField) {
		String[] specDescTemp = new String[6];
		String specDesc = "";
		long lRecuFrDt = parseLong(recuFrDt);

		for(int i = 0; i < comField.specDescList.size(); i++) {
			specDesc = comField.specDescList.get(i);
			// Dates are compared as yyyyMMdd numbers. Before 20090701 the first counted code fills
			// slot 3; from that date on it fills slot 2.
			if(lRecuFrDt < 20090701) {
				int spcDescCnt = 0;
				try {
					spcDescCnt = new CExamInfo().getResultSpcDescCnt(specDesc);
					if(spcDescCnt > 0) {
						if (isBlank(specDescTemp[3]))
							specDescTemp[3] = specDesc;

						if(!isBlank(specDesc)) {
							if(specDesc.charAt(0) == 'V' || specDesc.charAt(0) == 'F') {
								if(specDesc.equals("F001") ||
									specDesc.equals("F002") ||
									(insurerCd.equals("5") && specDesc.equals("F004"))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if ( (insurerCd.equals("4") && specDesc.equals("F004") && (lRecuFrDt < 20080101))
									|| (insurerCd.equals("4") && specDesc.equals("F005") && (lRecuFrDt >= 20080101))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if (   specDesc.equals("V191") || specDesc.equals("V192")
										|| specDesc.equals("V193") || specDesc.equals("V194")
										|| ((insurerCd.equals("4") && (specDesc.equals("F004")) && (lRecuFrDt >= 20080101 )))
										|| ((insurerCd.equals("4") && (specDesc.equals("F007")) && (lRecuFrDt >= 20090401 )))
								)
								{
									if (isBlank(specDescTemp[2]))
									{
										specDescTemp[2] =  specDesc;
									}
								}
								else if (!isBlank(specDescTemp[5]) && (specDescTemp[5].equals("F003")))
								{
									if (isBlank(specDescTemp[4]))
									{
										specDescTemp[4] =  specDesc;
									}
								}
								else
								{
									if (isBlank(specDescTemp[5]))
									{
										specDescTemp[5] =  specDesc;
									}
								}
							}
						}
					}
				} catch (SQLException e) {
					LOGGER.error("select setSpecDesc 1 Error", e);
					// A lookup failure here leaves the method with comField.specDesc unchanged.
					// The later branch logs the error and moves on to the next code.
					return;
				}

			} else {
				int spcDescCnt = 0;

				try {
					spcDescCnt = new CExamInfo().getResultSpcDescCnt2(specDesc, recuFrDt);
					if(spcDescCnt > 0) {
						if (isBlank(specDescTemp[2]))
							specDescTemp[2] =  specDesc;

						if(isBlank(specDesc) == false) {
							if(specDesc.charAt(0) == 'V' || specDesc.charAt(0) == 'F') {
								if(specDesc.equals("F001") ||
										specDesc.equals("F002") ||
										(insurerCd.equals("5") && specDesc.equals("F004"))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if ( (insurerCd.equals("4") && specDesc.equals("F004") && (lRecuFrDt < 20080101))
										|| (insurerCd.equals("4") && specDesc.equals("F005") && (lRecuFrDt >= 20080101))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if (specDesc.equals("V008") || specDesc.equals("V027"))
								{
									if (isBlank(specDescTemp[3]))
									{
										specDescTemp[3] =  specDesc;
									}
								}
								else if (specDesc.equals("F003"))
								{
									if (isBlank(specDescTemp[4]))
									{
										specDescTemp[4] =  specDesc;
									}
								}
								else
								{
									if (isBlank(specDescTemp[5]))
									{
										specDescTemp[5] =  specDesc;
									}
								}
							}
						}
					}
				} catch (SQLException e) {
					LOGGER.error("select setSpecDesc 2 Error", e);
				}

			}
		}
		// Slot 0 is never read or written. Later slots overwrite earlier ones, so the
		// highest-numbered filled slot wins. For example, a code in slot 5 beats one in slot 1.
		for(int i = 1; i < specDescTemp.length; i++) {
			if(isBlank(specDescTemp[i]) == false)
				comField.specDesc = specDescTemp[i];
			}
		}

	public static int checkSpecialDescriptionLineNoError(int nFormCd, String ocurUnTp, String LnNo,
														int maxDaigTpLineNo, String prscpGrantNo, Map<String, Integer> maxPrscTpLineNo, DocErrBean errBean) {
		int lineNo;

		// Parsed before the blank checks. The -1 and 0 checks below rely on parseInt's result for
		// bad input.
		lineNo = parseInt(LnNo);

		// Type "2" lines must not exceed maxDaigTpLineNo. Type "3" lines must be nonzero and
		// within their grant number's maximum. Any other type must use line 0. The first failure
		// records one error and returns -1.
		if (ocurUnTp.equals("2")) {

			if (isBlank(LnNo)) {
				errBean.setErrCmmt("줄번호 부재오류");
				errBean.setErrTxt("");

				insertDocErr(errBean, 0);
				return -1;
			}

			if (lineNo == -1) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (maxDaigTpLineNo < lineNo) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(549, nFormCd, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		} else if (ocurUnTp.equals("3")) {
			// This key check must come before the get below; otherwise a missing key would unbox
			// null.
			if (!maxPrscTpLineNo.containsKey(prscpGrantNo)) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(551, prscpGrantNo));
				insertDocErr(errBean, 0);
				return -1;
			}

			if (isBlank(LnNo)) {
				errBean.setErrCmmt("줄번호 부재오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (lineNo == 0 || lineNo == -1) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (maxPrscTpLineNo.get(prscpGrantNo) < lineNo) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(552, prscpGrantNo, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		} else {
			if (lineNo != 0) {

				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(553, nFormCd, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}



	public static int checkClauseCdMokCdLinkError(int nFormCd, String clauseCd, String mokCd,
		CExamCodeList codeList, DocErrBean errBean) {

		// When either code is blank, the link check is skipped and the result is 0.
		if (isBlank(clauseCd) || isBlank(mokCd))
			return 0;

		String[] mokCdList = codeList.getHangMokLinkList(clauseCd);

		if (isContains(mokCdList, mokCd) == false) {

			errBean.setErrCmmt("목번호 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(528, clauseCd, mokCd));
			insertDocErr(errBean, -1);

			return -1;
		}
		return 0;
	}


	public static int checkDmdCntAndSpecLastNoError(String dmdCnt, String specLastNo, DocErrBean errBean) {
		int cnt = parseInt(dmdCnt);
		int specNo = parseInt(specLastNo);

		if (cnt != specNo) {

			errBean.setErrCmmt("청구건수, 명세서 마지막 일련번호 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(512, "" + cnt, "" + specNo));
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}
}
