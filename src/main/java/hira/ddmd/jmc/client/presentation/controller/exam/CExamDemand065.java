/*
 * Reads one fixed-width claim header record of form 65 into a Dmd065Field and then validates its
 * fields, recording each problem through CEcom.insertDocErr on the shared DocErrBean. The
 * constructor selects code map 65 and takes the controller. init must run before exam: it stores
 * the file id and error bean, and then setRowData slices the bytes, publishes the claim number and
 * checks the record length. exam calls setFlag first, then runs the item checks, which set the
 * inherited errFlag, and finally saveTotPay parses the amount fields into inherited totals. The
 * fields fileId, errBean, errFlag, yPayOrMaidFlag and the totals are not declared in this class,
 * so they come from CExamDmdComField and are shared by every method here.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd065Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

/**
 * Validator for a single header record; each instance keeps its own parsed Dmd065Field in dField
 * and relies on superclass fields for error state and totals.
 */
public class CExamDemand065 extends CExamDmdComField {

    private static final Logger LOGGER = Logger.getLogger(CExamDemand065.class);

    /**
     * Filled by setRowData and read by every check in exam and by saveTotPay; it is created once
     * in the constructor, so parsing a second record overwrites the same object field by field.
     */
    public Dmd065Field dField;

    /**
     * 생성자.
     */
    public CExamDemand065() {
        this.fldTpChkFieldId = new String[]{"H024", "H020", "K020", "H040"};

        // Shared controller: setRowData writes the claim number into its statusBean and calls
        // setExamForm, and checkItem rule 87 reads its fileCodeId to decide which 진료구분 values are
        // valid.
        this.ctl = CExamController.getExamController();

        this.dField = new Dmd065Field();

        // Code map 65 is selected on the shared code list here, before init or exam can run.
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(65);
    }

    /**
     * 초기화.
     *
     * @param data byte[]
     * @param strFileId String
     * @param docErrBean DocErrBean
     * @return int
     */
    public int init(byte data[], String strFileId, DocErrBean docErrBean) {
        // Both assignments must come before setRowData, because setRowData writes the claim number
        // into errBean and passes errBean to the length check.
        this.fileId   = strFileId;
        this.errBean =docErrBean;

        // The return value of init is the record-length check result from setRowData, stored in
        // errChk as well.
        errChk = setRowData(data);

        return errChk;
    }

    /**
     * 파일 레코드의 내용을 해당 Bean에 저장한다.
     *
     * @param data byte[]
     * @return int
     */
    public int setRowData(byte data[]) {
        // Each CEcom.arrCp(data, offset, length) takes one field, and the offsets are contiguous:
        // every offset equals the previous offset plus the previous length, for example 0+3=3 for
        // SPEC_FOM_VER, 3+3=6 for DMD_NO and 6+10=16 for FOM_NO, ending with SUB_DMD_GRP at
        // 257+5=262 bytes. Moving or resizing one field shifts all later ones.
        this.dField.DMD_FOM_VER    = CEcom.arrCp(data,               0,  3);
        this.dField.SPEC_FOM_VER   = CEcom.arrCp(data,               3,  3);
        this.dField.DMD_NO         = CEcom.arrCp(data,               6, 10);
        this.dField.FOM_NO         = CEcom.arrCp(data,              16,  4);
        this.dField.YOYANG_KIHO    = CEcom.arrCp(data,              20,  8);
        this.dField.RECP_AMD       = CEcom.arrCp(data,              28,  1);
        this.dField.INSR_CL_TP     = CEcom.arrCp(data,              29,  1);
        this.dField.DMD_TP         = CEcom.arrCp(data,              30,  1);
        this.dField.DMD_UNIT_TP    = CEcom.arrCp(data,              31,  1);
        this.dField.DIAG_TP        = CEcom.arrCp(data,              32,  1);
        this.dField.DIAG_FLD_TP    = CEcom.arrCp(data,              33,  1);
        this.dField.DIAG_FOM       = CEcom.arrCp(data,              34,  1);
        this.dField.DIAG_YEAR_MONTH= CEcom.arrCp(data,              35,  6);
        this.dField.CNT            = CEcom.arrCp(data,              41,  6);
        this.dField.RPE_TOT_AMT    = CEcom.arrCp(data,              47, 12);
        this.dField.SPART_BR_AMT   = CEcom.arrCp(data,              59, 12);
        this.dField.SBRD_MX_AMT_EC_AMT  = CEcom.arrCp(data,         71, 12);
        this.dField.DMD_AMT        = CEcom.arrCp(data,              83, 12);
        this.dField.HNDP_ME_AMT    = CEcom.arrCp(data,              95, 12);
        this.dField.DIAG_AMT_TOT_AMT = CEcom.arrCp(data,           107, 12);
        this.dField.PVA_DMD_AMT    = CEcom.arrCp(data,             119, 12);
        this.dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(data,         131,  6);
        this.dField.DF_GRD_DR_CNT  = CEcom.arrCp(data,             137,  4);
        this.dField.DF_GRD_IDX         = CEcom.arrCp(data,         141,  8);
        this.dField.DF_GRD_DMD_AMT     = CEcom.arrCp(data,         149, 12);
        this.dField.DMD_DATE     = CEcom.arrCp(data,               161, 8);
        this.dField.DMD_PRSN_NM  = CEcom.arrCp(data,               169, 20);
        this.dField.WRT_PRSN     = CEcom.arrCp(data,               189, 20);
        // The 13-byte WRT_PRSN_YYMMDD slice is later required by checkItem rule 18 to be non-blank
        // and to pass CEcom.checkNumberType.
        this.dField.WRT_PRSN_YYMMDD   = CEcom.arrCp(data,          209, 13);
        this.dField.EXM_ADMT_NO    = CEcom.arrCp(data,             222, 35);
        this.dField.SUB_DMD_GRP   = CEcom.arrCp(data,                 257, 5);
        // Bytes past dField.lastPos go to REF_COL, and its length is data.length - lastPos. When
        // the record is no longer than lastPos, REF_COL is left untouched.
        if (data.length > dField.lastPos) {
            dField.REF_COL   = CEcom.arrCp(data, dField.lastPos, data.length - dField.lastPos); // FILLER
        }

        // The error bean and the controller's status hold this record's claim number before any
        // check in exam records an error.
        errBean.setDmdNo(dField.DMD_NO);
        ctl.statusBean.setDmdNo(dField.DMD_NO);

        ctl.setExamForm();

        // The length is checked against dField.minSize and dField.maxSize only after every slice
        // has been taken. Its result is what setRowData and init return, while the field checks
        // happen later in exam.
        errChk = CEcom.checkRecodeLenErr(data, dField.minSize, dField.maxSize, errBean);

        return errChk;
    }


    /**
     * 점검을 수행한다.
     *
     * @return int
     */
    public int exam() {

        // row is not set in the shown code; it is only used in this trace message.
        LOGGER.trace(this.row + "번째 줄 청구서 점검");

        // setFlag must run first, because yPayOrMaidFlag drives the 요양기관기호 error name in checkItem
        // rule 3 and the two form-number checks near the end of exam.
        setFlag();

        /* 항목별 점검 */

        /* 1. 청구서서식버전, 명세서 서식버전 */
        String strDmdFormVer = dField.DMD_FOM_VER;
        // The version checks go through the local wrapper, so a -1 from CEcom.checkItemFromList
        // sets errFlag.
        checkItemFromList(strDmdFormVer, 0, "dmdFormVer", "청구서서식버전", errBean);

        String strSpecFormVer = dField.SPEC_FOM_VER;
        checkItemFromList(strSpecFormVer, 0, "specFormVer", "명세서 서식버전", errBean);

        // Once a version check has set errFlag, exam returns -1 at this point. None of the later
        // checks run, and neither does saveTotPay, so the totals keep whatever values they held
        // before.
        if (errFlag) {
            // 해당업무점검처리 중지
            return -1;
        }

        /* 2. 청구번호 */
        if ("D020".equals(fileId)) {
            // Both branches apply rule 1, which requires a non-blank value whose first six
            // characters pass CEcom.checkDateType.
            checkItem(1, dField.DMD_NO, "청구번호", errBean);
        } else {
            checkItem(1, dField.DMD_NO, "청구번호", errBean);
        }

        /* 3. 요양기관기호 */
        checkItem(3, dField.YOYANG_KIHO, "요양기관기호", errBean);

        /* 4. 수신기관 */
        String strRecpAdm = dField.RECP_AMD;
        // The 수신기관 value is checked against list "recpAdm" through the wrapper, so a failure also
        // sets errFlag.
        checkItemFromList(strRecpAdm, 0, "recpAdm", "수신기관", errBean);

        /* 5. 청구단위구분 */
        if (!CEcom.isBlank(dField.DMD_UNIT_TP)) {
            String strDmdUnitTp = dField.DMD_UNIT_TP;
            CEcom.checkItemFromList(strDmdUnitTp, 0, "dmdUnitTp", "청구단위구분", errBean);
        }

        /* 6. 진료구분 */
        checkItem(87, dField.DIAG_TP, "진료구분", errBean);

        // 진료분야구분 is list-checked only when all three conditions hold: the value is not "0", it is
        // not blank, and the file id is not one of H024, H020, K020 or H040. For example, fileId
        // "H020" with value "1" skips the check.
        if (!"0".equals(dField.DIAG_FLD_TP) && !CEcom.isBlank(dField.DIAG_FLD_TP) && !CEcom.isContains(fldTpChkFieldId, fileId)) {
            /* 7. 진료분야구분 */
            String strDiagFldTp = dField.DIAG_FLD_TP;
            CEcom.checkItemFromList(strDiagFldTp, 0, "diagFldTp", "진료분야구분", errBean);
        }

        /* 8. 진료형태 */
        checkItem(4, dField.DIAG_FOM, "진료형태", errBean);

        /* 9. 진료년월 */
        checkItem(5, dField.DIAG_YEAR_MONTH, "진료년월", errBean);

        /* 10. 건수 */
        checkItem(6, dField.CNT, "건수", errBean);

        /* 11. 요양급여비용총액 */
        checkItem(7, dField.RPE_TOT_AMT, "요양급여비용총액", errBean);

        /* 12. 본인일부부담금 */
        checkItem(8, dField.SPART_BR_AMT, "본인일부부담금", errBean);

        /* 13. 본인부담상한액초과금 */
        checkItem(8, dField.SBRD_MX_AMT_EC_AMT, "본인부담상한액초과금", errBean);

        /* 14. 청구액 */
        checkItem(10, dField.DMD_AMT, "청구액", errBean);

        /* 19. 장애인의료비 */
        checkItem(33, dField.HNDP_ME_AMT, "장애인의료비", errBean);

        /* 20. 차등수가 적용구분 */
        if (!(fileId.equals("H020") || fileId.equals("H040") || dField.FOM_NO.equals("H011"))) {
            /* 21. 차등수가 적용구분/차등수가 진료(조제)일수 */
            checkItem(11, dField.DF_GRD_DIAG_DT_CNT, "차등수가 적용구분 진료(조제)일수", errBean);
            /* 22. 차등수가 적용구분/차등수가 의(약)사수 */
            checkItem(12, dField.DF_GRD_DR_CNT, "차등수가 적용구분 의(약)사수", errBean);
            /* 23. 차등수가 적용구분/차등수가 지수 */
            checkItem(13, dField.DF_GRD_IDX, "차등수가 적용구분 차등지수", errBean);
            /* 24. 차등수가 적용구분/차등수가청구액 */
            checkItem(14, dField.DF_GRD_DMD_AMT, "차등수가 적용구분 차등수가청구액", errBean);
        }
        /* 25. 청구일자 */
        checkItem(15, dField.DMD_DATE, "청구일자", errBean);
        /* 26. 청구인성명 */
        checkItem(16, dField.DMD_PRSN_NM, "청구인성명", errBean);
        /* 27. 작성자성명 */
        checkItem(17, dField.WRT_PRSN, "작성자성명", errBean);
        /* 28. 작성자생년월일 */
        checkItem(18, dField.WRT_PRSN_YYMMDD, "작성자생년월일", errBean);
        ////// 01-01 Error ///////////
        CEcom.checkCode01_01Error(dField.DIAG_TP, dField.DIAG_YEAR_MONTH, dField.SPEC_FOM_VER, errBean);

        /* 32. 보험자종별구분과 서식번호 */
        if (yPayOrMaidFlag == 1) {
            // For form H010 (flag 1), the 보험자종별구분 code must appear in D_INSRCL_TP_ARR. A mismatch
            // is recorded but does not set errFlag.
            if (!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)) {
                errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
                errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
                CEcom.insertDocErr(errBean, -1);
            }
        }

        // For form H011 (flag 2), the same INSR_CL_TP slice is instead tested against
        // D_MAIDCL_TP_ARR. For any other form number (flag 0), neither list check runs.
        if (yPayOrMaidFlag == 2) {
            if (!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)) {
                errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
                errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
                CEcom.insertDocErr(errBean, -1);
            }
        }

        /* 33. 진료년월이 현재일 이후 년월 */
        checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);

        /* 34. Code_01 Error */
        CEcom.checkCode01_18Error(this.dField.DIAG_FLD_TP, this.dField.DIAG_YEAR_MONTH, this.dField.DMD_FOM_VER, this.errBean);

        // 39. 진료형태 코드 체크
        CEcom.checkCode07_15Error(this.dField.DIAG_FOM, this.dField.DIAG_YEAR_MONTH, this.dField.YOYANG_KIHO, this.errBean);

        // 40. 진료년월이 청구일자 이후 년월
        checkTwoItemsCompare(504, this.dField.DIAG_YEAR_MONTH, this.dField.DMD_DATE, "진료년월이 청구일자 이후 년월", this.errBean);

        // TOT_PAY 저장.
        saveTotPay();

        // exam returns 0 whenever it gets past the version checks, even if later checks recorded
        // errors. Those errors exist only in errBean entries and in errFlag.
        return 0;
    }


    /**
     * 총금액 저장하기 .
     *
     */
    public void saveTotPay() {
        // Each total is overwritten, not added to, with CEcom.parseLong of the matching slice.
        // Calling saveTotPay again for another record replaces the earlier values.
        // DIAG_AMT_TOT_AMT and PVA_DMD_AMT are saved here although exam never validates them.
        totRpeTAmt = CEcom.parseLong(dField.RPE_TOT_AMT);

        totSpartBrAmt = CEcom.parseLong(dField.SPART_BR_AMT);

        totSbrdnMxamtEcAmt = CEcom.parseLong(dField.SBRD_MX_AMT_EC_AMT);

        totDmdAmt = CEcom.parseLong(dField.DMD_AMT);

        totHndpMeAmt = CEcom.parseLong(dField.HNDP_ME_AMT);

        totDiagAmt = CEcom.parseLong(dField.DIAG_AMT_TOT_AMT);

        totPvaDmdAmt = CEcom.parseLong(dField.PVA_DMD_AMT);
    }

    /**
     * 1개 항목 점검.
     *
     * @param nItemFlag int
     * @param strItem String
     * @param strItemName String
     * @param docErrBean DocErrBean
     */
    public void checkItem(int nItemFlag, String strItem, String strItemName, DocErrBean docErrBean) {
        // nItemFlag selects the rule and strItemName is only used in the message. Most rules
        // follow one pattern: a blank value gives "부재오류", a malformed value gives "오류", and both
        // set errFlag. Flags with no case fall to default and do nothing.
        switch (nItemFlag) {
        case 1: // 청구번호
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                // substring(0, 6) needs at least six characters, and the non-blank test before it
                // does not ensure that length. Only those first six characters are checked as a
                // date.
                if (!CEcom.checkDateType(strItem.substring(0, 6))) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 2: // 청구번호(민원)
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;

            } else {
                // An error is raised only when both tests fail, so a 'D' at index 6 excuses a
                // non-date prefix. For example, "ABCDEFD123" passes, while "ABCDEFX123" fails. At
                // least seven characters are needed.
                if ((!CEcom.checkDateType(strItem.substring(0, 6))) && (strItem.charAt(6) != 'D')) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 3: // 요양기관기호
            // 의료급여일때는 의료급여기관기호로 에러 처리
            if (yPayOrMaidFlag == 2) {
                // Only the local parameter is renamed, so for medical-aid forms (flag 2) both
                // error messages below say 의료급여기관기호.
                strItemName = "의료급여기관기호";
            }

            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                // Surrounding spaces are trimmed before the length test. "1234567 " trims to 7
                // characters and is reported as an error, while "12345678" passes.
                if (strItem.trim().length() != 8) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 4: // 진료형태
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 5: // 진료년월
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkDateType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 6: // 건수
            // Unlike the other required numeric items, the count goes through CEcom.isBlankZero
            // instead of CEcom.isBlank before the number check.
            if (CEcom.isBlankZero(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 7: // 요양급여비용총액
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 8: // 본인일부부담금, 본인부담상한액초과금
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;

            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 9:
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;

            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 10: // 청구액
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        // Rules 11 to 14 treat a blank value as acceptable and leave early. Only a non-blank value
        // that fails CEcom.checkNumberType is reported.
        case 11: // 차등수가
            if (CEcom.isBlank(strItem)) {
                break;
            }
            if (!CEcom.checkNumberType(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 12: // 차등수가
            if (CEcom.isBlank(strItem)) {
                break;
            }
            if (!CEcom.checkNumberType(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 13: // 차등수가
            if (CEcom.isBlank(strItem)) {
                break;
            }
            if (!CEcom.checkNumberType(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 14: // 차등수가
            if (CEcom.isBlank(strItem)) {
                break;
            }
            if (!CEcom.checkNumberType(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 15: // 청구일자
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkDateType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 16: // 청구인 성명
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 17: // 작성자 성명
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 18: // 생년월일
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;
                }
            }
            break;
        case 19:
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 33: // 장애인의료비
            // A blank amount is allowed. A malformed amount is recorded, but unlike the other
            // rules it does not set errFlag.
            if (CEcom.isBlank(strItem)) {
                // 공란은 허용
            } else {
                if (!CEcom.checkNumberType(strItem)) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                }
            }
            break;
        case 87: // 진료구분
            if (CEcom.isBlank(strItem)) {
                docErrBean.setErrCmmt(strItemName + " 부재오류");
                docErrBean.setErrTxt(strItem);
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            } else {
                boolean diagTyErr = false;
                // The valid 진료구분 depends on the controller's fileCodeId: 1 accepts "1" or "2", 2
                // accepts "8", 3 accepts "7", 4 accepts "9", 5 accepts "1" and 6 accepts "5". For
                // example, fileCodeId 2 with value "7" is an error. Any other fileCodeId only logs
                // at debug level and records nothing.
                switch (ctl.fileCodeId) {
                case 1:
                    if (strItem.equals("1") || strItem.equals("2")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                case 2:
                    if (strItem.equals("8")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                case 3:
                    if (strItem.equals("7")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                case 4:
                    if (strItem.equals("9")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                case 5:
                    if (strItem.equals("1")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                case 6:
                    if (strItem.equals("5")) {
                        break;
                    } else {
                        diagTyErr = true;
                    }
                    break;
                default:
                    LOGGER.debug("점검 서식 오류");
                    break;
                }
                // Error 발생
                if (diagTyErr) {
                    docErrBean.setErrCmmt(strItemName + " 오류");
                    docErrBean.setErrTxt(strItem);
                    CEcom.insertDocErr(docErrBean, -1);
                    errFlag = true;

                }
            }
            break;
        default:
            break;
        } // End of switch 1
    } // End of checkItem

    /**
     * The wrapper sets errFlag only when CEcom.checkItemFromList returns -1; every other return
     * value is ignored.
     */
    public void checkItemFromList(String strValue, int nMapFlag, String strSepar, String strErrString, DocErrBean docErrBean) {
        int nErr = CEcom.checkItemFromList(strValue, nMapFlag, strSepar, strErrString, docErrBean);
        if (nErr == -1) {
            errFlag = true;
        }
    }

    /**
     * 두개 항목 비교 점검.
     *
     * @param nItemFlag int
     * @param strItem String
     * @param strItem2 String
     * @param strItemName String
     * @param docErrBean DocErrBean
     */
    public void checkTwoItemsCompare(int nItemFlag, String strItem, String strItem2, String strItemName, DocErrBean docErrBean) {
        // Rules compare values through CEcom.compareDate, and a result of 1 is treated as the
        // first argument being later, which records an error and sets errFlag.
        switch (nItemFlag) {
        case 501: // 진료년월이 현재일 이후 년월
            // Only the first six characters of both the item and CEcom.getTomorrow() are compared,
            // so the test works at year-month precision and needs at least six characters in the
            // item.
            if (CEcom.compareDate(strItem.substring(0, 6), (CEcom.getTomorrow()).substring(0, 6)) == 1) {
                docErrBean.setErrCmmt(strItemName);
                docErrBean.setErrTxt(CExamMsgList.getErrText(501, strItem));
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 502: // 청구일자, 청구일자 이후 일자
            // Rule 502 compares the whole strings with no truncation. exam does not call this
            // rule.
            if (CEcom.compareDate(strItem, CEcom.getTomorrow()) == 1) {
                docErrBean.setErrCmmt(strItemName);
                docErrBean.setErrTxt("청구일자(" + strItem + ")");
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        case 504: // 진료년월이 청구일자 이후 년월
            // The full 진료년월 is compared with the first six characters of the 청구일자 slice. The
            // second setErrTxt replaces the text from CExamMsgList, so the recorded entry carries
            // the literal 진료년월/청구일자 text.
            if (CEcom.compareDate(strItem, strItem2.substring(0, 6)) == 1) {
                docErrBean.setErrCmmt(strItemName);
                docErrBean.setErrTxt(CExamMsgList.getErrText(504, strItem, strItem2));
                docErrBean.setErrTxt("진료년월(" + strItem + "), 청구일자(" + strItem2 + ")");
                CEcom.insertDocErr(docErrBean, -1);
                errFlag = true;
            }
            break;
        default:
            break;
        }
    }

    /**
     * 일반 Flag.
     */
    public void setFlag() {
        // FOM_NO decides the flag: "H010" gives 1, "H011" gives 2 and anything else gives 0. The
        // flag is recomputed on every call to exam.
        String strFieldId = dField.FOM_NO;
        if (strFieldId.equals("H010")) {
            yPayOrMaidFlag = 1;
        } else if (strFieldId.equals("H011")) {
            yPayOrMaidFlag = 2;
        } else {
            yPayOrMaidFlag = 0;
        }
        // insurerCd comes from INSR_CL_TP, and iMaidType is derived from nYoyangKihoType, so
        // nYoyangKihoType has to be assigned first.
        insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);

        nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
        this.iMaidType = CEcom.getMaidType(this.nYoyangKihoType);
    }
}
