package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjda030Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Claim-versus-statement checks. Each check method writes its error to the errBean it receives
 * (checkTotalPay uses its own bean) and returns -1 on an error, 0 otherwise. A failed database
 * lookup is logged and reported as 0, so it never blocks a claim.
 */
public class CEcom {

    private final static Logger LOGGER = Logger.getLogger(CEcom.class);

    /**
     * Compares each claim total with the matching statement total and records one error per
     * mismatch. It does not stop at the first mismatch. It always returns 0, so callers learn
     * about mismatches only through the recorded errors.
     */
    public static int checkTotalPay(String version, CExamComField field, long dmdTotSptAmt, long specTotSptAmt, long dmdTotRpeTAmt, long specTotRpeTAmt, long dmdTotSpartBrAmt, long specTotSpartBrAmt, long dmdTotSbrdnMxamtEcAmt, long specTotSbrdnMxamtEcAmt, long dmdTotDmdAmt, long specTotDmdAmt, long dmdTotHndpMeAmt, long specTotHndpMeAmt, long dmdTotDiagAmt, long specTotDiagAmt, long dmdTotPvaDmdAmt, long specTotPvaDmdAmt, DocErrBean errBean) {
        int retn = -1;
        // Only the claim number is copied from errBean. The caller's bean is left untouched, and
        // the errors recorded here carry no line number or other caller fields.
        DocErrBean bean = new DocErrBean();
        bean.setDmdNo(errBean.getDmdNo());
        // The version is compared as a string, so this is correct only for three-digit zero-padded
        // versions ("066" and above). The support total is checked only for those versions.
        if (version.compareTo("065") > 0) {
            if (dmdTotSptAmt != specTotSptAmt) {
                bean.setErrCmmt("청구서,명세서 지원금 총액 불일치");
                bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSptAmt + "", specTotSptAmt + ""));
                insertDocErr(bean, -1);
            }
        }
        if (dmdTotRpeTAmt != specTotRpeTAmt) {
            bean.setErrCmmt("청구서,명세서 요양급여비용 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotRpeTAmt + "", specTotRpeTAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotSpartBrAmt != specTotSpartBrAmt) {
            bean.setErrCmmt("청구서,명세서 본인일부부담금총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSpartBrAmt + "", specTotSpartBrAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotSbrdnMxamtEcAmt != specTotSbrdnMxamtEcAmt) {
            bean.setErrCmmt("청구서,명세서 본인부담상한액 초과금 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSbrdnMxamtEcAmt + "", specTotSbrdnMxamtEcAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotDmdAmt != specTotDmdAmt) {
            bean.setErrCmmt("청구서,명세서 청구액 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotDmdAmt + "", specTotDmdAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotHndpMeAmt != specTotHndpMeAmt) {
            bean.setErrCmmt("청구서,명세서 장애인의료비 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotHndpMeAmt + "", specTotHndpMeAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotDiagAmt != specTotDiagAmt) {
            bean.setErrCmmt("청구서,명세서 진료비 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotDiagAmt + "", specTotDiagAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotPvaDmdAmt != specTotPvaDmdAmt) {
            bean.setErrCmmt("청구서,명세서 보훈청구액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotPvaDmdAmt + "", specTotPvaDmdAmt + ""));
            insertDocErr(bean, -1);
        }
        // 필드초기화
        field.totSptAmt = 0;
        field.totDiagTAmt = 0;
        field.totDmdAmt = 0;
        field.totHndpMeAmt = 0;
        field.totPvaDmdAmt = 0;
        field.totRpeTAmt = 0;
        field.totSbrdnMxamtEcAmt = 0;
        field.totSpartBrAmt = 0;
        retn = 0;
        return retn;
    }

    public static int checkCode01_01Error(String diagTypeCd, String recvDt, String laoVer, DocErrBean errBean) {
        // The dates are compared as strings. Any recvDt that starts with "200902" or later passes
        // the date test, including longer values such as "20090215".
        if (diagTypeCd.equals("5") && recvDt.compareTo("200902") >= 0 && laoVer.compareTo("068") < 0) {
            errBean.setErrCmmt("명세서 작성시 개정전 서식 사용");
            errBean.setErrTxt(CExamMsgList.getErrText(583, recvDt));
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode01_14Error(String specFormNo, String dmdDiagForm, CExamCodeList codeList, DocErrBean errBean) {
        Object value = codeList.getMappingValue("dmdAndSpecDiagFrm", specFormNo);
        // A form number with no mapping entry has no rule, so it passes.
        if (value != null) {
            if (!isContains(value, dmdDiagForm)) {
                errBean.setErrCmmt("청구서 진료형태, 명세서 서식번호 불일치");
                errBean.setErrTxt(CExamMsgList.getErrText(562, dmdDiagForm, specFormNo));
                insertDocErr(errBean, -1);
                return -1;
            }
        }
        return 0;
    }

    public static int checkCode01_18Error(String diagTypeCd, String diagYyyymm, String version, DocErrBean errBean) {
        if (diagTypeCd.equals("9") && diagYyyymm.compareTo("201001") >= 0 && version.compareTo("070") < 0) {
            errBean.setErrCmmt("청구서서식버전 오류");
            errBean.setErrTxt("2010년 1월 1일 이후의 한방 진료비명세서 개정 전 서식(" + version + ") 작성");
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode02_01$02$03Error(String dtgtType, String insurerCd, String suppAdmSym, String maclCd, DocErrBean errBean) {
        String firmSym = suppAdmSym.trim();
        // 보건복지부 / 특별시청 / 광역시청 / 도청의 보장기관기호 기재
        if (dtgtType.equals("9")
                && !(firmSym.equals("6110000") || firmSym.equals("6260000") || firmSym.equals("6270000")
                || firmSym.equals("6280000") || firmSym.equals("6290000") || firmSym.equals("6300000")
                || firmSym.equals("6310000") || firmSym.equals("6410000") || firmSym.equals("6420000")
                || firmSym.equals("6430000") || firmSym.equals("6440000") || firmSym.equals("6450000")
                || firmSym.equals("6460000") || firmSym.equals("6470000") || firmSym.equals("6480000")
                || firmSym.equals("6490000") || firmSym.equals("6500000"))) {
            errBean.setErrCmmt("보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)");
            errBean.setErrTxt(CExamMsgList.getErrText(600, firmSym));
            insertDocErr(errBean, 0);
            return -1;
        } else {
            try {
                // The guarantor lookup runs only for insurer "5". Other insurers pass.
                if (insurerCd.equals("5")) {
                    // 보장기관 정보 조회
                    CExamTbjda030Bean tbjda030Bean = new CExamInfo().getResultValue02(firmSym);
                    if (tbjda030Bean != null) {
                        // Symbols of place type 01 or 02, or 1352000, are accepted only with
                        // maclCd "9". This is checked before the merged-district rule below.
                        if ("01".equals(tbjda030Bean.getPlcTyCd()) || "02".equals(tbjda030Bean.getPlcTyCd()) || firmSym.equals("1352000")) {
                            // 보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)
                            if (!maclCd.equals("9")) {
                                errBean.setErrCmmt("보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)");
                                errBean.setErrTxt(CExamMsgList.getErrText(600, firmSym));
                                insertDocErr(errBean, 0);
                                return -1;
                            }
                        }
                        if (tbjda030Bean.getAsgClsTpCd().equals("9")) {
                            // 보장기관기호 기재착오(행정구역 통ㆍ폐합 이전 보장기관기호 기재)
                            errBean.setErrCmmt("보장기관기호 기재착오(행정구역 통ㆍ폐합 이전 보장기관기호 기재)");
                            errBean.setErrTxt(CExamMsgList.getErrText(601, firmSym));
                            insertDocErr(errBean, 0);
                            return -1;
                        }
                    } else {
                        errBean.setErrCmmt("보장기관기호 기재착오 또는 기재누락");
                        errBean.setErrTxt(CExamMsgList.getErrText(599, firmSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    }
                }
                return 0;
            } catch (SQLException e) {
                LOGGER.error("Select Code02_01 Error()", e);
                return 0;
            }
        }
    }

    public static int checkCode04_04Error(int nFormCd, String yKiho, String iDiagDeptCd, String sickSymKiho, String minRecuFrDt, String recuFrDt, String vsCnt, DocErrBean errBean) {
        int retn = 0;
        String lvTblKbn = "";
        String sickSym = sickSymKiho.trim().toUpperCase();// 일단 대문자로 변경
        try {
            // Form 20 is never looked up. Form 21 is looked up only when a sick symbol is given.
            if (nFormCd == 20 || (nFormCd == 21 && isBlank(sickSym))) {
                return 0;
            }
            lvTblKbn = getTbjbm10OrTbjbm20(nFormCd, yKiho, iDiagDeptCd);
            CExamTbjbm10Bean tbjbm10Bean = new CExamInfo().getResult04(lvTblKbn, sickSym, recuFrDt, minRecuFrDt, nFormCd + "", vsCnt);
            // An error needs the lookup to return nothing. The listed codes are exempt only when
            // the care start date is 20080101 or later and today is before 20100101.
            if (tbjbm10Bean == null && !(recuFrDt.compareTo("20080101") >= 0 && ((sickSym.compareTo("K511") == 0)
                    || (compare(sickSym, "M723", 4) == 0) || (compare(sickSym, "M725", 4) == 0)
                    || (sickSym.compareTo("Q314") == 0) || (sickSym.compareTo("Q356") == 0)
                    || (sickSym.compareTo("R500") == 0) || (sickSym.compareTo("R501") == 0))
                    && parseLong(getToday()) < 20100101L)) {
                if (sickSym.equals("")) {
                    errBean.setErrCmmt("상병분류기호 기재누락");
                    errBean.setErrTxt("");
                } else {
                    errBean.setErrCmmt("상병분류기호 기재착오");
                    errBean.setErrTxt(CExamMsgList.getErrText(605, sickSym));
                }
                insertDocErr(errBean, 0);
                retn = -1;
            }
        } catch (SQLException e) {
            LOGGER.error("Select Code04_04 Error() parameter lvTblKbn = " + lvTblKbn + ",  sickSym = " + sickSym + " , minRecuFrDt = " + minRecuFrDt + " , recuFrDt = " + recuFrDt + ", nFormCd = " + nFormCd + " , vsCnt = " + vsCnt, e);
            retn = 0;
        }
        return retn;
    }

    public static int checkCode04_05Error(String yKiho, String iDiagDeptCd, long lRecuFrDt, String mainSickKiho, DocErrBean errBean) {
        return 0;
    }

    public static int checkCode04_09Error(int nFormCd, String insurerCd, long lRecuFrDt, String sickSymKiho, DocErrBean errBean) {
        String sickSym = sickSymKiho.trim().toUpperCase();  // 일단 대문자로 변경
        // Only form 20 is checked. For insurer "5", care that starts before 20000700 is exempt.
        if (nFormCd == 20) { // 서식코드 20일 때 증상분류기호 검사
            if (insurerCd.equals("5") && lRecuFrDt < 20000700) {
                return 0;
            } else if (isBlank(sickSym)) {
                errBean.setErrCmmt("증상분류기호 부재오류");
                errBean.setErrTxt("");
                insertDocErr(errBean, 0);
                return -1;
            } else if (sickSym.length() != 3 || (sickSym.charAt(0) < '1' || sickSym.charAt(0) > '9') || compare(sickSym, "01", 2) < 0 || compare(sickSym, "48", 2) > 0) {
                errBean.setErrCmmt("증상분류기호 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(602, sickSym));
                insertDocErr(errBean, 0);
                return -1;
            }
        }
        return 0;
    }

    public static int checkCode04_10Error(int nFormCd, String injOutPryFactor, long lRecuFrDt, String spcDesc, DocErrBean errBean) {
        // A negative date or a code shorter than four characters is skipped. This also protects
        // the charAt(0) and four-character compares below.
        if (lRecuFrDt < 0 || spcDesc.length() < 4) {
            return 0;
        }
        // Applies only to forms 12 and 13 when the injury factor is not "C". Codes that start with
        // neither V nor F pass.
        if ((nFormCd == 12 || nFormCd == 13) && !injOutPryFactor.equals("C")) {
            if (lRecuFrDt < 20100101L) {
                if (spcDesc.charAt(0) == 'V') {
                    // Before 20050901, form 13 accepts only V008.
                    if (lRecuFrDt < 20050901L && nFormCd == 13 && compare(spcDesc, "V008", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    // From 20050901 until 2010, only V008, V027, V193 and V194 are accepted.
                    if (lRecuFrDt >= 20050901L && (nFormCd == 12 || nFormCd == 13)
                            && compare(spcDesc, "V008", 4) != 0 && compare(spcDesc, "V027", 4) != 0
                            && compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } else if (spcDesc.charAt(0) == 'F') {
                    // The F rules: F004 on form 13 from 2006, F005 on form 13 from 2008, and any
                    // other F code are all rejected. F004 and F005 stay valid on form 12.
                    if (lRecuFrDt >= 20060101L && compare(spcDesc, "F004", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (lRecuFrDt >= 20080101L && compare(spcDesc, "F005", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (compare(spcDesc, "F004", 4) != 0 && compare(spcDesc, "F005", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            } else if (lRecuFrDt >= 20100101L) {
                if (spcDesc.charAt(0) == 'V') {
                    if ((compare(spcDesc, "V191", 4) == 0 || compare(spcDesc, "V192", 4) == 0)) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } else if (spcDesc.charAt(0) == 'F') {
                    if (lRecuFrDt >= 20060101L && compare(spcDesc, "F004", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (lRecuFrDt >= 20080101L && compare(spcDesc, "F005", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (compare(spcDesc, "F004", 4) != 0 && compare(spcDesc, "F005", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    public static int checkCode04_11Error(int nFormCd, String yKiho, String iDiagDeptCd, long lRecuFrDt, String sickDivTypeCd, int nYoyangType, DocErrBean errBean) {
        // && binds tighter than ||. The form 12/13 and yKiho exemptions therefore apply only
        // before 20100101, while care types 12 and 6 are exempt at any date.
        if ((nFormCd == 12 || nFormCd == 13 || (yKiho.length() == 8 && yKiho.charAt(2) == '7' && parseInt(iDiagDeptCd) > 30)) && lRecuFrDt < 20100101L || nYoyangType == 12 || nYoyangType == 6) {
            return 0;
        }
        if (isBlank(sickDivTypeCd)) {
            errBean.setErrCmmt("상병분류구분 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
            return -1;
        }
        // Only "1", "2" and "3" are valid classifications.
        if (!(sickDivTypeCd.equals("1") || sickDivTypeCd.equals("2") || sickDivTypeCd.equals("3"))) {
            errBean.setErrCmmt("상병분류구분 오류");
            errBean.setErrTxt(CExamMsgList.getErrText(592, sickDivTypeCd));
            insertDocErr(errBean, -1);
            return -1;
        }
        return 0;
    }

    public static int checkCode04_12Error(int nFormCd, int sickDivTpCnt, int LnNo, DocErrBean errBean) {
        int retn = 0;
        // The record line number is swapped to LnNo so the error is logged against that line, then
        // restored. Both paths must reach the restore.
        String lineNo = errBean.getRecLnNo();
        errBean.setRecLnNo(LnNo + "");
        // Exactly one main diagnosis passes. Zero and two or more are both errors.
        if (sickDivTpCnt == 0) { // 주상병 부존재
            errBean.setErrCmmt("상병내역(주상병) 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
            retn = -1;
        } else if (sickDivTpCnt > 1) { // 주상병 2건 이상 발생
            errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
            errBean.setErrTxt("주상병 발생건수(" + sickDivTpCnt + ")");
            insertDocErr(errBean, -1);
            retn = -1;
        }
        errBean.setRecLnNo(lineNo);
        return retn;
    }
}
