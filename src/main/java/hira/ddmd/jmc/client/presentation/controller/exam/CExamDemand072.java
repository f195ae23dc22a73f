/*
 * Parses one fixed-width byte record into a Dmd072Field and checks its fields, logging each
 * failure through errBean and CEcom.insertDocErr. The constructor readies the shared controller
 * and code list, and init stores fileId and errBean and then slices the record with setRowData.
 * exam runs next: setFlag first, then the field checks through checkItem, checkItemFromList and
 * checkTwoItemsCompare, and finally saveTotPay. Every check shares the inherited errFlag, which is
 * only ever set to true here, and the inherited yPayOrMaidFlag set by setFlag.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd072Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

public class CExamDemand072 extends CExamDmdComField
{
    /**
     * Used for the per-row trace in exam and for the debug line when checkItem meets an unexpected
     * fileCodeId.
     */
    private static final Logger LOGGER = Logger.getLogger(CExamDemand072.class);

    /**
     * Created once per instance, filled by setRowData and read by exam and saveTotPay, so each
     * init call overwrites the fields of the previous record.
     */
    public Dmd072Field dField;

    public CExamDemand072()
    {
        // File ids for which exam skips the list check of DIAG_FLD_TP.
        fldTpChkFieldId = new String[]{"H024", "H020", "K020", "H040"};
        // The shared controller; setRowData writes its statusBean and calls setExamForm, and
        // checkItem key 87 reads its fileCodeId.
        ctl = CExamController.getExamController();
        dField = new Dmd072Field();

        // The code list gets map 72 during construction, so it is set before init or exam run.
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(72);
    }

    /**
     * errBean must be stored before setRowData runs, because setRowData writes DMD_NO into it and
     * passes it to the length check; the return value is that length-check result.
     */
    public int init(byte[] data, String fileId, DocErrBean errBean)
    {
        this.fileId = fileId;
        this.errBean = errBean;
        this.errChk = setRowData(data);
        return errChk;
    }

    public int setRowData(byte[] data)
    {
        // Each call takes an offset and a width, and each field starts where the one before it
        // ends: DMD_NO starts at 6 = 3 + 3, FOM_NO at 16 = 6 + 10, and SUB_DMD_GRP ends at 269 + 5
        // = 274.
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

        // Bytes past dField.lastPos go into REF_COL with width data.length - lastPos; when the
        // record is no longer than lastPos, REF_COL is not assigned here.
        if(data.length > dField.lastPos)
        {
            dField.REF_COL = CEcom.arrCp(data, dField.lastPos, data.length - dField.lastPos);
        }
        
        // The claim number is stored before the length check, so an error raised by that check
        // already carries it.
        errBean.setDmdNo(dField.DMD_NO);
        ctl.statusBean.setDmdNo(dField.DMD_NO);
        ctl.setExamForm();
        // The record length is checked against dField.minSize and maxSize only after all slicing
        // is done; the result is kept in errChk and returned to init.
        errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);
        return errChk;
    }

    public int exam()
    {
        LOGGER.trace(row + "번째 줄 청구서 점검");
        // setFlag must run before the checks, because checkItem key 3 and the insurer comparisons
        // below read yPayOrMaidFlag.
        setFlag();

        // 청구서형식버전
        checkItemFromList(dField.DMD_FOM_VER, 0, "dmdFormVer", "청구서서식버전", errBean);
        // 명세서 서식버전
        checkItemFromList(dField.SPEC_FOM_VER, 0, "specFormVer", "명세서 서식버전", errBean);

        // A failure in either format version stops the exam with -1 before the remaining fields or
        // totals are touched; errFlag is never cleared in this class, so a true value left from
        // earlier also stops here.
        if(errFlag)
        {
            return -1;
        }

        // 청구번호
        if("D020".equals(fileId))
        {
            // Both branches apply key 1: the value must be present and its first six characters
            // must pass checkDateType.
            checkItem(1, dField.DMD_NO, "청구번호", errBean);
        }
        else
        {
            checkItem(1, dField.DMD_NO, "청구번호", errBean);
        }

        // 요양기관기호
        checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);
        // 수신기관
        checkItemFromList(dField.RECP_AMD, 0, "recpAdm", "수신기관", errBean);

        // Checked only when present, and through CEcom directly, so a failure here is logged but
        // does not set errFlag.
        if(!CEcom.isBlank(dField.DMD_UNIT_TP))
        {
            CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);
        }

        // 진료구분
        checkItem(87, dField.DIAG_TP, "진료구분", errBean);

        // Checked only when the value is neither "0" nor blank and fileId is not in
        // fldTpChkFieldId; as with the unit type, a failure does not set errFlag.
        if( !"0".equals(dField.DIAG_FLD_TP) && !CEcom.isBlank(dField.DIAG_FLD_TP) && !CEcom.isContains(fldTpChkFieldId, fileId))
        {
            CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);
        }

        // 진료형태
        checkItem(4, dField.DIAG_FOM, "진료형태", errBean);
        // 진료년월
        checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);
        // 건수
        checkItem(6, dField.CNT, "건수", errBean);
        // 요양급여비용총액
        checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);
        // 본인일부부담금
        checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);
        // Uses the same key 8 rules as the amount above: required and numeric.
        checkItem(8, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);
        // 청구액
        checkItem(10, dField.DMD_AMT, "청구액", errBean);

        // Key 33 lets a blank value pass, and a non-numeric value is logged without setting
        // errFlag.
        checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

        // The four DF_GRD fields are checked only when fileId is neither H020 nor H040 and FOM_NO
        // is not H011.
        if(!fileId.equals("H020") && !fileId.equals("H040"))
        {
            if(!dField.FOM_NO.equals("H011"))
            {
                // Keys 11 to 14 let a blank value pass and log an error only for a present,
                // non-numeric value.
                checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
                checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
                checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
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

        // 보험자와 비교
        if(yPayOrMaidFlag == 1)
        {
            // When FOM_NO is H010, setFlag has set flag 1, and INSR_CL_TP must be in
            // D_INSRCL_TP_ARR; a mismatch is logged but does not set errFlag.
            if(!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP))
            {
                errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
                errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
                CEcom.insertDocErr(errBean, -1);
            }
        }

        // 의료급여 진료구분 비교
        if(yPayOrMaidFlag == 2)
        {
            // When FOM_NO is H011, setFlag has set flag 2, and INSR_CL_TP must be in
            // D_MAIDCL_TP_ARR instead; a mismatch is likewise logged only.
            if(!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP))
            {
                errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
                errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
                CEcom.insertDocErr(errBean, -1);
            }
        }

        // 진료년월이 현재일 이후 월
        checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);
        // 요양기관 진료구분
        CEcom.checkCode07_15Error(dField.DIAG_FOM, dField.DIAG_YEAR_MONTH, dField.YOYANG_KIHO, errBean);

        // 진료년월이 청구일자 이후 월
        checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);

        // Totals are saved even if checks after the version test set errFlag, because exam returns
        // 0 whenever it gets past that early return.
        saveTotPay();
        return 0;
    }

    /**
     * Each total is assigned, not added to, so the totals reflect only the record most recently
     * examined.
     */
    public void saveTotPay()
    {
        totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);
        totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);
        totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);
        totDmdAmt = CEcom.parseLong(dField.DMD_AMT);
        totSptAmt = CEcom.parseLong(dField.SPT_AMT);
        totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);
        totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);
        totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
    }

    /**
     * Handles one field per call, chosen by itemKey. A blank value usually logs a missing-value
     * comment and returns at once, and a present value that fails its format test logs a plain
     * error. errBean's comment and text are overwritten before every insertDocErr, so each insert
     * must follow its own setters directly. An itemKey without a case does nothing.
     */
    public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean)
    {
        switch(itemKey)
        {
            // Keys 7 to 10 share one rule: required and numeric. exam passes 7, 8 and 10 but never
            // 9.
            case 7:
            case 8:
            case 9:
            case 10:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 6:
                // Unlike the other keys, the missing-value test here uses isBlankZero instead of
                // isBlank.
                if(CEcom.isBlankZero(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }

                break;


            // Here the whole value goes to checkDateType, while key 1 passes only its first six
            // characters.
            case 5:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkDateType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 1:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                // substring(0, 6) needs at least six characters, which the non-blank test above
                // does not guarantee.
                if(!CEcom.checkDateType(itemStr.substring(0, 6)))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            // Key 4 tests only that the value is present; there is no early return because no
            // format test follows.
            case 4:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }

                break;
            case 2:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkDateType(itemStr.substring(0, 6)) && !"D".equals(itemStr.charAt(6)))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;

            case 3:
                // For flag 2 the label changes, so both messages for this field use the other
                // name.
                if(yPayOrMaidFlag == 2)
                {
                    errMsg = "의료급여기관기호";
                }
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                // The trimmed length must be exactly 8; for example, "1234567 " trims to 7
                // characters and is logged as an error even though its raw width is 8.
                if(itemStr.trim().length() != 8)
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            // Key 15 applies the date test to the whole value and is used for DMD_DATE.
            case 15:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkDateType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            // Keys 16 and 17 test only that the value is present.
            case 16:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }

                break;
            case 17:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }

                break;
            // Key 18 needs the value to be present and to pass checkNumberType.
            case 18:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                    return;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            // Key 19 tests only that the value is present; exam does not pass it.
            case 19:

                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 11:
                // A blank value is allowed here: break leaves the switch without logging anything.
                if(CEcom.isBlank(itemStr))
                {
                    break;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 12:
                if(CEcom.isBlank(itemStr))
                {
                    break;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 13:
                if(CEcom.isBlank(itemStr))
                {
                    break;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 14:
                if(CEcom.isBlank(itemStr))
                {
                    break;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;

            case 33:
                if(CEcom.isBlank(itemStr))
                {
                    break;
                }
                if(!CEcom.checkNumberType(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // A blank value is logged as missing; otherwise the allowed values depend on
            // ctl.fileCodeId.
            case 87:
                if(CEcom.isBlank(itemStr))
                {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                else
                {

                    boolean diagTyErr = false;

                    // allowed 진료구분 values depend on the file being examined
                    switch(ctl.fileCodeId)
                    {
                        case 1:
                            if(!(itemStr.equals("1") || itemStr.equals("2")))
                            {
                                diagTyErr = true;
                            }
                            break;
                        case 2:
                            if(!itemStr.equals("8"))
                            {
                                diagTyErr = true;
                            }
                            break;
                        case 3:
                            if(!itemStr.equals("7"))
                            {
                                diagTyErr = true;
                            }
                            break;
                        case 4:
                            if(!itemStr.equals("9"))
                            {
                                diagTyErr = true;
                            }
                            break;
                        case 5:
                            if(!itemStr.equals("1"))
                            {
                                diagTyErr = true;
                            }
                            break;
                        case 6:
                            if(!itemStr.equals("5"))
                            {
                                diagTyErr = true;
                            }
                            break;
                        // An unexpected fileCodeId is only written to the debug log and leaves
                        // diagTyErr false, so no error is recorded for the field.
                        default:
                            LOGGER.debug("점검 서식 오류");
                            break;

                    }
                    if(diagTyErr)
                    {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                        errFlag = true;
                    }

                }
                break;
        }
    }

    /**
     * Sets errFlag only when the CEcom check returns -1; any other return value leaves errFlag as
     * it was.
     */
    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean)
    {
        if(CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1)
        {
            errFlag = true;
        }
    }

    /**
     * Compares date strings by itemKey and logs an error when compareDate returns 1; key 502 is
     * not used by exam in this class.
     */
    public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean)
    {
        switch(itemKey)
        {
            case 501:
                // Cutting both sides to six characters makes this comparison use only the first
                // six characters of the value and of tomorrow's date.
                if(CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow().substring(0, 6)) == 1)
                {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(501, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 502:
                if(CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1)
                {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구일자(" + itemStr + ")");
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
            case 504:
                // itemStr2.substring(0, 6) needs DMD_DATE to have at least six characters.
                if(CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1)
                {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("진료년월(" + itemStr + ") 청구일자(" + itemStr2 + ")");
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
        }
    }

    /**
     * Maps FOM_NO to yPayOrMaidFlag: H010 gives 1, H011 gives 2, and anything else gives 0.
     */
    public void setFlag()
    {
        if(dField.FOM_NO.equals("H010"))
        {
            yPayOrMaidFlag = 1;
        }
        else if(dField.FOM_NO.equals("H011"))
        {
            yPayOrMaidFlag = 2;
        }
        else
        {
            yPayOrMaidFlag = 0;
        }

        insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
        nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
        // iMaidType is derived from nYoyangKihoType, so the line above must run first.
        iMaidType = CEcom.getMaidType(nYoyangKihoType);

    }

}
