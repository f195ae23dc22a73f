package hira.ddmd.jmc.client.presentation.controller.exam;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Static checks for one claim document. Each check records at most one error through insertDocErr
 * and returns -1, or returns 0 if it passes. Within a method the first failing condition wins.
 */
public class CEcom {
    private static final Logger LOGGER = Logger.getLogger(CEcom.class);

    /**
     * Date comparisons here work on fixed-width yyyyMMdd text or numbers, so "> 20070700" means
     * any day from July 2007 on (20070701 > 20070700).
     */
    public static int checkCode16_01$03Error(String dmdType, String injOutPryFactor,
                                             String vscn, String recn, int nForm, int nFormCd, String insurerCd, String offcInjType, String recuFrDt, DocErrBean errBean) {
        long lRecuFrDt = parseLong(recuFrDt);

        // Missing visit count is an error unless one of the exemptions below applies
        if (!(dmdType.equals("2")
                || dmdType.equals("8")
                || (recuFrDt.compareTo("20050101") >= 0 && injOutPryFactor.equals("D"))
                || parseInt(vscn) != 0
                || injOutPryFactor.equals("I")
                || injOutPryFactor.equals("E")
                || injOutPryFactor.equals("D")
                || injOutPryFactor.equals("C")
                || injOutPryFactor.equals("F")
                || (injOutPryFactor.equals("K")
                && (nForm == 2 || nForm == 4 || nForm == 6 || nForm == 7 || nForm == 9 || nForm == 10 || nForm == 12)
                && getToday().compareTo("20110401") >= 0)
                || (lRecuFrDt > 20070700 && insurerCd.equals("5") && (nForm == 3 || nForm == 5) && injOutPryFactor.equals("H"))
                || (insurerCd.equals("7") && offcInjType.equals("D") && injOutPryFactor.equals("H"))
                || (lRecuFrDt >= 20090401 && insurerCd.equals("4") && (offcInjType.equals("E") || offcInjType.equals("F")) && (injOutPryFactor.equals("H") || injOutPryFactor.equals("E")))
                || (nFormCd == 11 && lRecuFrDt > 20090100 && injOutPryFactor.equals("H"))
            )) {
            errBean.setErrCmmt("입(내)원일수 기재누락");
            errBean.setErrTxt("");
            insertDocErr(errBean, 0);
            return -1;
        } else if (!dmdType.equals("2") && !dmdType.equals("8") && parseInt(vscn) > parseInt(recn)) {
            errBean.setErrCmmt("내원(입원)일수가 요양급여일수 초과");
            errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, vscn, recn));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    /**
     * Applies only to form 11 started from 20000701 to 20081231. yKiho needs at least three
     * characters, or charAt(2) throws.
     */
    public static int checkCode16_06Error(String dmdType, long lRecuFrDt, String yKiho, int nFormCd, int mprscCnt, int totPresDdCnt, DocErrBean errBean) {
        if (!dmdType.equals("8")) {
            if (lRecuFrDt > 20000700
                    && yKiho.charAt(2) != '8') {
                if (nFormCd == 11) {
                    if (mprscCnt != 0 && totPresDdCnt == 0 && lRecuFrDt < 20090101) {
                        errBean.setErrCmmt("처방전 총 처방일수 기재누락");
                        errBean.setErrTxt("");
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            }
        }

        return 0;
    }

    public static int checkCode16_09$10Error(int nFormCd, String vistDt, String recuFrDt, String diagYyyymm, String dmdType, DocErrBean errBean) {
        long lRecuFrDt = parseLong(recuFrDt);
        String lcRecuDt;
        // && binds tighter than ||, so forms 9 and 11 qualify only from 20090101, while forms 3,
        // 5, 20 and 13 always qualify.
        if (nFormCd == 3
                || nFormCd == 5
                || nFormCd == 20
                || nFormCd == 13
                || nFormCd == 9 && lRecuFrDt >= 20090101
                || nFormCd == 11 && lRecuFrDt >= 20090101
                ) {

            int cnt = 0;

            int Len = vistDt.length();
            for (int i = 0; i < Len; i++) {
                // Each character stands for one day of the month. A '1' or '9' marks a visit on
                // day (position + 1).
                if (vistDt.charAt(i) == '1' || vistDt.charAt(i) == '9') {
                    cnt++;
                    // Day of month is the 1-based position in the visit string
                    lcRecuDt = diagYyyymm + (i < 9 ? "0" + (i + 1) : (i + 1));

                    // The date is rebuilt from diagYyyymm: with "200903" and i = 4 it gives
                    // "20090305". A mark past the month's length yields a date such as "20090231".
                    if (!checkDateType(lcRecuDt)) {
                        errBean.setErrCmmt("내원일자 기재착오, 방문일자(처방전)별 작성기관의 작성방법 (일자별 작성) 위반");
                        errBean.setErrTxt(CExamMsgList.getErrText(581, diagYyyymm, lcRecuDt));
                        insertDocErr(errBean, 0);
                        return -1;
                    }
                    // Only the first marked day is compared with the start date. Form 20 and
                    // demand types 2 and 8 are excluded.
                    if (!dmdType.equals("8") && !dmdType.equals("2")
                            && cnt == 1
                            && nFormCd != 20) {
                        // Uses recuFrDt's own year-month, not diagYyyymm, so recuFrDt must have at
                        // least six characters.
                        String frDay = recuFrDt.substring(0, 6) + (i < 9 ? "0" + (i + 1) : (i + 1));
                        if (!frDay.equals(recuFrDt)) {
                            errBean.setErrCmmt("최초 내원일자와 요양개시일자 불일치");
                            errBean.setErrTxt(CExamMsgList.getErrText(582, frDay, recuFrDt));
                            insertDocErr(errBean, 0);
                            return -1;
                        }
                    }
                }
            }
        }

        return 0;
    }

    public static int checkCode16_11Error(int nFormCd, long lRecuFrDt, String dmdType, String visitDate, int vsCnt, String injOutPryFactor, String insurerCd, String offcInjType, DocErrBean errBean) {
        if (nFormCd == 3
                || nFormCd == 5
                || nFormCd == 20
                || nFormCd == 13
                || nFormCd == 9 && lRecuFrDt >= 20090101
                || nFormCd == 11 && lRecuFrDt >= 20090101
                ) {
            int nCnt = 0;
            nCnt = sumVisitDate(visitDate);
            // The marked-day total must equal vsCnt unless one of the exemptions applies. A blank
            // demand type with no marked days also passes.
            if (!dmdType.equals("8") && !dmdType.equals("2") && (nCnt != vsCnt)
                    && nFormCd != 20
                    && !injOutPryFactor.equals("I") && !injOutPryFactor.equals("C") && !injOutPryFactor.equals("F") && !injOutPryFactor.equals("H")
                    && !injOutPryFactor.equals("E")
                    && !(insurerCd.equals("7") && offcInjType.equals("D") && injOutPryFactor.equals("H"))
                    && !(lRecuFrDt >= 20090101 && insurerCd.equals("4") && (offcInjType.equals("E") || offcInjType.equals("F")) && (injOutPryFactor.equals("E") || injOutPryFactor.equals("H")))
                && !(dmdType.equals(" ") && nCnt <= 0))
            {
                errBean.setErrCmmt("내원일'란에 표기된 내원일자의 합과 내원일수  불일치");
                errBean.setErrTxt(CExamMsgList.getErrText(510, "" + nCnt, "" + vsCnt));
                insertDocErr(errBean, 0);
                return -1;
            }
        }

        return 0;
    }

    public static int checkCode21_07Error(String insurerCd, String dmdType, DocErrBean errBean) {
        if (insurerCd.equals("7") && dmdType.equals("8")) {
            errBean.setErrCmmt("보훈국비환자 진료분에 약제상한차액 청구");
            errBean.setErrTxt(CExamMsgList.getErrText(612, insurerCd, dmdType));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    public static int checkCode23_07Error(long lRecuFrDt, int nFormCd, String presMdcDt, String mprscGrantNo, DocErrBean errBean) {
        // The second date test below is always true once this cutoff is passed.
        long lCheckDate = 20010301;
        // A blank grant number, or one that is not 13 characters, skips the check. Its first eight
        // characters are read as the issue date.
        if (isBlank(presMdcDt)
                || isBlank(mprscGrantNo)
                || mprscGrantNo.length() != 13) {
            return 0;
        }
        if (lRecuFrDt > lCheckDate
                && nFormCd == 21
                && lRecuFrDt > 20000700
                && presMdcDt.compareTo(mprscGrantNo.substring(0, 8)) < 0) {
            errBean.setErrCmmt("약국 처방조제분의 처방전 교부일자가 조제투약일자 초과");
            errBean.setErrTxt(CExamMsgList.getErrText(577, mprscGrantNo, presMdcDt));
            insertDocErr(errBean, -1);
            return -1;
        }

        return 0;
    }

    /**
     * The issue year-month must equal the start year-month or the month after it.
     */
    public static int checkCode23_09Error(int nFormCd, String recuFrDt, String mprscGrantNo, DocErrBean errBean) {
        if ((nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11)
                && recuFrDt.length() == 8
                && mprscGrantNo.length() >= 8) {
            if (!recuFrDt.substring(0, 6).equals(mprscGrantNo.substring(0, 6))) {
                try {
                    // Created per call because SimpleDateFormat is not thread-safe and this method
                    // is static.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.KOREA);
                    Calendar cal = Calendar.getInstance();

                    cal.setTime(format.parse(recuFrDt.substring(0, 6)));
                    // Calendar handles the year rollover: 200912 plus one month gives 201001.
                    cal.add(Calendar.MONTH, 1);
                    String recuFrDtAddMonth = format.format(cal.getTime());

                    // Issue month may also be the month following the start month
                    if (recuFrDtAddMonth.equals(mprscGrantNo.substring(0, 6))) {
                        return 0;
                    } else {
                        if(nFormCd == 11) {
                            errBean.setErrCmmt("처방전 교부년월과 진료개시년월 불일치");
                        } else {
                            errBean.setErrCmmt("처방전 교부년월과 요양개시년월 불일치");
                        }
                        errBean.setErrTxt(CExamMsgList.getErrText(537, nFormCd, mprscGrantNo, recuFrDt));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } catch (ParseException e) {
                    // A parse failure only logs. The method then returns 0, so the check passes.
                    LOGGER.error("checkCode23_09 데이터 파싱중 에러가 발생하였습니다.", e);
                }
            }
        }

        return 0;
    }

    /**
     * The three sick* lists are read in parallel up to the length of sickSymList. A shorter list
     * throws IndexOutOfBoundsException, which is logged and the document passes. An SQLException
     * also passes.
     */
    public static int checkCode24_01$02$03Error(boolean freeMaclCd, int nFormCd, String yKiho, String vsCnt, String patJuminNo
            , CExamComField comField, DocErrBean errBean) {
        String lvTblKbn = "";
        try {
            long lRecuFrDt = parseLong(comField.minRecuFrDt);
            // A zero start date does not qualify for this skip.
            if (freeMaclCd && lRecuFrDt > 0 && lRecuFrDt < 20060700) {
                return 0;
            }

            String recuFrDt;
            String sickSym;
            String iDiagDeptCd;
            int Len = comField.sickSymList.size();
            for (int i = 0; i < Len; i++) {
                recuFrDt = comField.sickRecuFrDtList.get(i);
                sickSym = comField.sickSymList.get(i);
                iDiagDeptCd = comField.iDiagDeptCdList.get(i);

                lvTblKbn = getTbjbm10OrTbjbm20(nFormCd, yKiho, iDiagDeptCd);

                CExamInfo info = new CExamInfo();

                CExamTbjbm10Bean tbjbm10 = info.getResult04(lvTblKbn, sickSym, recuFrDt, comField.minRecuFrDt, "" + nFormCd, vsCnt);
                if (tbjbm10 != null) {
                    // Per the messages, lookup sex type "1" is male-only and "2" female-only.
                    // These checks run only when lvQ56Chk is nonzero.
                    if (tbjbm10.getSexType().equals("1") && comField.lvQ56Chk != 0 && comField.sexType == 2) {
                        errBean.setErrCmmt("성별과 다른 진료(남자에게만 발생하는 상병 기재)");
                        errBean.setErrTxt(CExamMsgList.getErrText(615, sickSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    } else if (tbjbm10.getSexType().equals("2") && comField.lvQ56Chk != 0 && comField.sexType == 1) {
                        errBean.setErrCmmt("성별과 다른 진료(여자에게만 발생하는 상병 기재)");
                        errBean.setErrTxt(CExamMsgList.getErrText(615, sickSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    }

                    int age = getAge(patJuminNo, comField.minRecuFrDt);
                    if (comField.injOutPryFactor.equals("D")) {
                        if (tbjbm10.getSexType().equals("1") || tbjbm10.getSexType().equals("2")) {
                            // Outside ages 10 to 55 inclusive, injury cause 'D' is rejected for a
                            // sex-specific diagnosis.
                            if (10 > age || 55 < age) {
                                errBean.setErrCmmt("상해외인코드 'D' 착오 기재");
                                errBean.setErrTxt(CExamMsgList.getErrText(616, age + ""));
                                insertDocErr(errBean, 0);
                                return -1;
                            }
                        }
                    }
                }
            }

        } catch (SQLException se) {
            LOGGER.error("Select checkCode24_01$02 Error", se);

        } catch (IndexOutOfBoundsException aioe) {
            LOGGER.error("IndexOutOfBoundsException checkCOde24_01$02$03 Error", aioe);
        }
        return 0;
    }

    public static int checkCode25_01Error(int dmdErrCd, String grantNo, String lnNo, DocErrBean errBean) {
        if (dmdErrCd == 65) {
            errBean.setErrCmmt("동일 처방전교부번호내 처방내역 줄번호 기재착오");
            // Records a result already decided by dmdErrCd. Nothing else is checked.
            errBean.setErrTxt(CExamMsgList.getErrText(610, grantNo, lnNo));  // 처방전교부번호，줄번호
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode26_03$09Error(int nFormCd, String insurerCd, String recuFrDt, String vdCnt, String offcInjType, String spcSymType, String patJuminNo, String maclCd, String dmdType, DocErrBean errBean) {
        long lRecuFrDt = parseLong(recuFrDt);
        // The end of the treatment period, used by both checks below.
        long outDate = getOutDate(recuFrDt, vdCnt);
        if (insurerCd.equals("4") && compare(recuFrDt, "20070801", 8) >= 0 && parseInt(vdCnt) > 1
                && (nFormCd == 3 || nFormCd == 5 || nFormCd == 13 || nFormCd == 20 || nFormCd == 21)
                && !offcInjType.equals("1") && !offcInjType.equals("7")
                && compare(spcSymType, "V193", 4) != 0
                && compare(spcSymType, "V194", 4) != 0
        ) {
            // Age at start and at end of the treatment period
            int iAge1 = getAge(patJuminNo, recuFrDt);
            int iAge2 = getAge(patJuminNo, "" + outDate);

            // The period spans the sixth birthday, for example age 5 at the start and 6 at the
            // end.
            if (iAge1 < 6 && iAge2 >= 6) {
                // The empty branch means the document is exempt.
                if ((lRecuFrDt >= 20080401 && offcInjType.equals("C"))
                        || (lRecuFrDt >= 20090401 && (offcInjType.equals("E") || offcInjType.equals("F")))
                        || (lRecuFrDt >= 20090701 && charAt(spcSymType, 0) == 'V')
                ) {
                } else {
                    errBean.setErrCmmt("건강보험 외래명세서 만6세미만 전.후 미분리 작성");
                    errBean.setErrTxt("");
                    insertDocErr(errBean, 0);
                    return -1;
                }
            }
        }

        // From here on the check applies only to claims starting before 20090601. Such claims must
        // not run past that date, for example 20090520 to 20090605 fails.
        if (lRecuFrDt >= 20090601) return 0;
        if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7
                || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)
                && (maclCd.equals("2") || maclCd.equals("6"))
                && (dmdType.equals(" ") || dmdType.equals("0") || dmdType.equals("1"))
                && compare(spcSymType, "F001", 4) != 0
                && compare(spcSymType, "F004", 4) != 0
                && compare(spcSymType, "V191", 4) != 0
                && compare(spcSymType, "V192", 4) != 0
                && compare(spcSymType, "V193", 4) != 0
                && compare(spcSymType, "V194", 4) != 0
                && compare("" + outDate, "20090601", 8) >= 0
            ) {
            errBean.setErrCmmt("의료급여 2종 수급권자 입원명세서 2009.6.1일 전.후 진료 미분리 청구");
            errBean.setErrTxt("진료개시일(" + recuFrDt + "), 진료종료일(" + outDate + ")");
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    public static int checkCode26_05Error(int nFormCd, String yKiho, String offcInjType, String diagSbjtCd
            , long lRecuFrDt, DocErrBean errBean) {
        if (yKiho.length() != 8 || lRecuFrDt == 0) return 0;

        // Precedence groups this as (form 12, form 13, or yKiho type '7' with department above 30)
        // and 'H' and before 2010.
        if ((nFormCd == 12
                || nFormCd == 13
                || yKiho.charAt(2) == '7' && parseInt(diagSbjtCd) > 30
        ) && offcInjType.equals("H")
                && lRecuFrDt < 20100101) {
            errBean.setErrCmmt("공상등구분 기재오류");
            errBean.setErrTxt("한방명세서의 공상 등 구분란에 'H' 기재(2010.1.1 이전 진료분)");
            insertDocErr(errBean, -1);
            return -1;
        }

        return 0;
    }

    public static int checkCode26_06Error(String insurerCd, String offcInjType, DocErrBean errBean) {
        // Codes C, H and G are accepted only with insurer code "4".
        if (!insurerCd.equals("4") && (offcInjType.equals("C") || offcInjType.equals("H") || offcInjType.equals("G"))) {
            errBean.setErrCmmt("건강보험 이외 명세서에 공상등구분 기재 오류");
            errBean.setErrTxt(CExamMsgList.getErrText(579, offcInjType));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }
}
