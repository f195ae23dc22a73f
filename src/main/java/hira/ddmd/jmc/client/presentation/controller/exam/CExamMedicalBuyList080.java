/*
 * Checks a three-file fixed-width submission (H080.1 header records, H080.2 item records, H080.3
 * detail records) and records each rule violation through CEcom.insertDocErr, using one DocErrBean
 * per file. exam() opens the files and rejects empty ones, then walks file 1. For each header,
 * examSpec2 consumes the following file-2 records with the same application number, and for each
 * item, examSpec3 consumes the file-3 records linked to it. Each fInfos entry holds one read-ahead
 * line that the next step consumes, so the three readers advance only in this nested order.
 * Progress, error flags and counters live in fields that all methods share.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalBuyList080Field;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * One instance checks one submission: init builds the per-file state and exam drives the whole
 * run, writing counts and the application-number list back to ctl.
 */
public class CExamMedicalBuyList080 extends CExamComField {
    private static final Logger LOGGER = Logger.getLogger(CExamMedicalBuyList080.class);
    /**
     * Indexes 0 to 2 are the three SAM data files and index 3 is the med log file; the errBean and
     * fInfos arrays are sized by this.
     */
    private final int FILE_CNT = 4;
    /**
     * Holds the latest record parsed from each of the three files at the same time, so APL_NO1,
     * APL_NO2 and APL_NO3 can be compared across files while the nested loops run.
     */
    MedicalBuyList080Field field;

    public CExamMedicalBuyList080() {
        init();
    }
    
    /**
     * Builds fresh per-file state so that each index 0 to 3 has its own CExamFileInfo and
     * DocErrBean; readFiles and every check dereference these entries without null checks.
     */
    public void init() {
        field = new MedicalBuyList080Field();
        dmdNoList = new ArrayList<String>();
        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(781);
        errBean = new DocErrBean[FILE_CNT];
        for( int i = 0; i < FILE_CNT;i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }
    }
    
    /**
     * Binds fInfos entries to the fixed file names in the SAM directory, hands the file lists to
     * ctl and opens buffered readers, all before any line is read.
     */
    public void readFiles() {
        String dir = samDao.getSAMDir();
        fInfos[0].fileName = "H080.1";
        fInfos[0].f = samDao.getFile(dir,"H080.1");
        fInfos[1].fileName = "H080.2";
        fInfos[1].f = samDao.getFile(dir,"H080.2");
        fInfos[2].fileName = "H080.3";
        fInfos[2].f = samDao.getFile(dir,"H080.3");
        // Only the three data files add to totSize, which setProgress divides by; the log file at
        // index 3 is left out of the progress base.
        File[] compressFiles = new File[FILE_CNT - 1];
        for(int i = 0; i < (FILE_CNT -1); i++) {
            totSize += fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }
        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;
        // osType is added to workSize for every further line read, on top of that line's MS949
        // byte length.
        osType = samDao.getOSType("H080.2");
        LOGGER.debug("파일의 OS Type =" + osType);
        fInfos[3].fileName = ctl.medlogFileName;
        fInfos[3].f = samDao.getFile(dir,ctl.medlogFileName);
        // examFileList keeps fInfos order; exam later reads with getLine(0), getLine(1) and
        // getLine(2) against fInfos[0], fInfos[1] and fInfos[2].
        File[] files = new File[fInfos.length];
        for(int i = 0;i < FILE_CNT;i++) {
            files[i] = fInfos[i].f;
        }
        ctl.examFileList = files;
        samDao.createBufferedReader(ctl.examFileList);
    }
    
    /**
     * Refreshes the error context of one file before its checks run, so a recorded error carries
     * the current file name and row count; key 0 also stamps the header's application number on
     * all three beans.
     */
    public void setDocErrBean(int key) {
        switch(key) {
        case 0:
            errBean[0].setDmdNo(field.APL_NO1);
            errBean[0].setSamFileNm(fInfos[0].fileName);
            errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
            errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[1].setDmdNo(field.APL_NO1);
            errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[2].setDmdNo(field.APL_NO1);
            errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            break;
        case 1:
            errBean[1].setSamFileNm(fInfos[1].fileName);
            errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
            break;
        case 2:
            errBean[2].setSamFileNm(fInfos[2].fileName);
            errBean[2].setRecLnNo(fInfos[2].rowCnt + "");
            break;
        }
    }
    
    /**
     * Splits a header record by fixed MS949 byte offsets, e.g. APL_NO1 is bytes 3 to 14 and
     * EXM_ADMT_NO1 is bytes 78 to 112, then updates the status display and returns the
     * record-length check result.
     */
    public int setRowData1(byte[] data) {
        field.FOM_VER1 = CEcom.arrCp(data,0,3);
        field.APL_NO1 = CEcom.arrCp(data,3,12);
        field.FOM_NO1 = CEcom.arrCp(data,15,4);
        field.YOYANG_KIHO1 = CEcom.arrCp(data,19,8);
        field.WRT_PRSN1 = CEcom.arrCp(data,27,20);
        field.CFR_PS_NM1 = CEcom.arrCp(data,47,20);
        field.APL_YYMM1 = CEcom.arrCp(data,67,6);
        field.BUY_RPT_TCNT1 = CEcom.arrCp(data,73,5);
        field.EXM_ADMT_NO1 = CEcom.arrCp(data,78,35);
        // Bytes past lastPos[0] go to REF_COL1 only when the record is longer than that position;
        // shorter records leave REF_COL1 as it was.
        if(data.length > field.lastPos[0]) {
            field.REF_COL1 = CEcom.arrCp(data,field.lastPos[0],data.length - field.lastPos[0]);
        }
        setDocErrBean(0);
        ctl.statusBean.setDmdNo(field.APL_NO1);
        ctl.setExamForm();
        // The length check runs after parsing and overwrites errChk, which also clears any error
        // code left from the previous record before examDetail runs.
        errChk = CEcom.checkRecodeLenErr(data,field.minSize[0],field.maxSize[0],errBean[0]);
        return errChk;
    }
    
    /**
     * Splits an item record by fixed byte offsets; the last field, FST_BUY_TP2, sits at byte 631,
     * so a full record spans 632 bytes, and the length is checked against minSize[1] and
     * maxSize[1].
     */
    public int setRowData2(byte[] data) {
        field.APL_NO2 = CEcom.arrCp(data,0,12);
        field.ITM_TP_NO2 = CEcom.arrCp(data,12,5);
        field.PHCO_NM2 = CEcom.arrCp(data,17,35);
        field.PRT_ITM_CD2 = CEcom.arrCp(data,52,9);
        field.ITM_NM2 = CEcom.arrCp(data,61,140);
        field.NORM2 = CEcom.arrCp(data,201,140);
        field.UNIT2 = CEcom.arrCp(data,341,140);
        field.LINE_NO_PER_REMARK2 = CEcom.arrCp(data,481,140);
        field.WGT_AV_PRC2 = CEcom.arrCp(data,621,10);
        field.FST_BUY_TP2 = CEcom.arrCp(data,631,1);
        setDocErrBean(1);
        errChk = CEcom.checkRecodeLenErr(data,field.minSize[1],field.maxSize[1],errBean[1]);
        return errChk;
    }
    
    /**
     * Splits a detail record by fixed byte offsets; ITM_TP_LNK_NO3 occupies bytes 256 to 260 and
     * is the key that links the record to the item from setRowData2.
     */
    public int setRowData3(byte[] data) {
        field.APL_NO3 = CEcom.arrCp(data,0,12);
        field.LINE_NO3 = CEcom.arrCp(data,12,5);
        field.BUY_ADM_FIRM_REG_NO3 = CEcom.arrCp(data,17,17);
        field.BUY_ADM_TR_NM3 = CEcom.arrCp(data,34,35);
        field.BUY_DATE3 = CEcom.arrCp(data,69,8);
        field.CRRT_DT3 = CEcom.arrCp(data,77,8);
        field.BUY_QTY3 = CEcom.arrCp(data,85,10);
        field.BUY_UN_PRC3 = CEcom.arrCp(data,95,10);
        field.BUY_TAMT3 = CEcom.arrCp(data,105,10);
        field.BID_BUY_TP3 = CEcom.arrCp(data,115,1);
        field.BUY_ADM_PR_RMK3 = CEcom.arrCp(data,116,140);
        field.ITM_TP_LNK_NO3 = CEcom.arrCp(data,256,5);
        setDocErrBean(2);
        // docLineCnt rises for each detail record here and for each header in exam, but not for
        // item records.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();
        errChk = CEcom.checkRecodeLenErr(data,field.minSize[2],field.maxSize[2],errBean[2]);
        return errChk;
    }
    
    /**
     * Runs the full check; the result is reported through ctl.examResult only if the user did not
     * request a stop.
     */
    public void exam() {
        readFiles();
        setDocErrBean(0);
        setDocErrBean(1);
        setDocErrBean(2);
        // All three files are tested before fatalErr is consulted, so each empty file gets its own
        // error entry and any one of them skips the record loop.
        checkMandatoryContentExamMethod("의약품 구입내역 목록표1 부재오류", -1,errBean[0],fInfos[0].f);
        checkMandatoryContentExamMethod("의약품 구입내역 목록표2 부재오류", -1,errBean[1],fInfos[1].f);
        checkMandatoryContentExamMethod("의약품 구입내역 목록표3 부재오류", -1,errBean[2],fInfos[2].f);
        try {
            if(!fatalErr) {
                // Primes one read-ahead line per data file; examSpec2 and examSpec3 consume these
                // lines and leave the first line of the next group in place.
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);
                while (fInfos[0].strLine != null) {
                    if (getExamBreak()) {
                        break;
                    }
                    // Lines are converted to MS949 bytes so that the fixed-width byte offsets in
                    // setRowData1 to setRowData3 line up with the record layout.
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                    this.ctl.statusBean.setLineCnt(++docLineCnt);
                    setProgress(fInfos[0].byteLine.length);
                    errChk = examSpec1();
                    if(checkingErr(errChk)) {
                        break;
                    }
                    // An application number is kept only after its header has passed examSpec1.
                    dmdNoList.add(field.APL_NO1);
                    errChk = examSpec2();
                    if(checkingErr(errChk)) {
                        break;
                    }
                    // The next header is read before setRowData1 runs again, so field.APL_NO1
                    // still holds the current number for the adjacent-duplicate check below.
                    fInfos[0].strLine = samDao.getLine(0);
                    if(fInfos[0].strLine != null)
                    {
                        ++totDmdCnt;
                        ++fInfos[0].rowCnt;
                        workSize += osType;
                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                        // Compares only neighbouring headers: two equal application numbers in a
                        // row are an error, but equal numbers separated by another header are not
                        // compared here.
                        errChk = checkTwoItemsCompare(539,field.APL_NO1,CEcom.arrCp(fInfos[0].byteLine,3,12),"신청번호 중복오류",errBean[0]);
                        if (checkingErr(errChk)) {
                            break;
                        }
                    }
                }
            }
            // restData runs only when progress has not reached 100, e.g. workSize 900 of totSize
            // 1000 gives 90, meaning some bytes were never consumed.
            if(!getExamBreak()) {
                if(fatalErr) {
                    this.ctl.statusBean.setRate(100);
                    this.ctl.setExamForm();
                } else if(this.ctl.statusBean.getRate() != 100 && !fatalErr) {
                    restData();
                }
                // Stores the header count under suffix "1" and the detail count under suffix "3";
                // the item-record count is not stored.
                this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[10] + "1",totDmdCnt);
                this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[10] + "3",totSpecCnt);
                this.ctl.dmdNoList = dmdNoList;
            } else {
                try {
                    CExamErrorListController controller = CExamErrorListController.getController();
                    // On a user stop, the errors already recorded for the current document id are
                    // deleted, so a stopped run leaves no partial error list.
                    controller.deleteDocErrList(CExamController.dmdDocId);
                } catch (SQLException e) {
                    LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
                }
            }
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
        } catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
        } finally {
            // dispose runs even after a caught encoding or I/O error, and examResult below still
            // runs in those cases unless a stop was requested.
            samDao.dispose();
        }
        if(!getExamBreak())
            this.ctl.examResult();
    }
    
    /**
     * A zero-length file is recorded under the given error label and sets fatalErr, which stops
     * exam from reading any records.
     */
    public void checkMandatoryContentExamMethod(String errMsgCode,int sendYn, DocErrBean errBean,File examFile) {
        if ( examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);
            CEcom.insertDocErr(errBean,sendYn);
            fatalErr = true;
        }    
    }

    /**
     * Parses and checks the current header in fInfos[0]; -1 means a length error or a fatal field
     * error, and checkingErr has already set fatalErr.
     */
    public int examSpec1() throws UnsupportedEncodingException {
        errChk = setRowData1(fInfos[0].byteLine);
        if(checkingErr(errChk)) {
            return -1;
        }
        // examDetail returns the shared errChk, so a failed check in any of its fatal item keys
        // makes this header fatal.
        errChk = examDetail();
        if(checkingErr(errChk)) {
            return -1;
        }
        return 0;
    }
    
    /**
     * Consumes every file-2 record whose application number equals APL_NO1, checking each record
     * and its file-3 details; the first record with a different number stays as read-ahead for the
     * next header.
     */
    public int examSpec2() throws UnsupportedEncodingException {
        do {
            // Running out of file-2 records while a header still needs one is reported as a link
            // error with an empty file-2 number.
            if (fInfos[1].strLine == null) {
                errBean[1].setErrCmmt("신청번호 연결오류");
                errBean[1].setErrTxt("목록표1[" + field.APL_NO1 + "], 목록표2[" + "" + "]");
                CEcom.insertDocErr(errBean[1], -1);
                return -1;
            }
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
            errChk = setRowData2(fInfos[1].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }
            // Each item must carry the header's application number, otherwise it is a fatal link
            // error.
            if (!field.APL_NO1.equals(field.APL_NO2)) {
                errBean[1].setErrCmmt("신청번호 연결오류");
                errBean[1].setErrTxt("목록표1[" + field.APL_NO1 + "], 목록표2[" + field.APL_NO2 + "]");
                CEcom.insertDocErr(errBean[1], -1);
                return -1;
            }
            errChk = examDetail2();
            if (checkingErr(errChk)) {
                return -1;
            }
            errChk = examSpec3();
            if (checkingErr(errChk)) {
                return -1;
            }
            // The loop condition compares the first 12 bytes of the new read-ahead line, i.e. its
            // application number, with APL_NO1.
            setProgress(fInfos[1].byteLine.length);
            fInfos[1].strLine = samDao.getLine(1);
            if (fInfos[1].strLine == null) {
                break;
            }
            ++fInfos[1].rowCnt;
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
            workSize += osType;
        } while (field.APL_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 12)));
        // The count check uses specTotCnt, the number of detail records seen for this application.
        // A mismatch is recorded, but this method still returns 0 and exam overwrites errChk with
        // that 0, so the outer loop continues.
        if (!checkingErr(errChk)) {
            errChk = checkTwoItemsCompare(538, field.BUY_RPT_TCNT1, "" + specTotCnt, "구입신고총건수 불일치",errBean[0]);
        }
        // Resets the count to 1 so the next application starts with its first detail record
        // already counted; examSpec3 adds one for each further detail that has the same
        // application number.
        specTotCnt = 1;
        return 0;
    }
    
    /**
     * Consumes the file-3 records for the current item, checks each against the item in field, and
     * returns -1 only on a fatal error; when no read-ahead line is left, nothing is checked and 0
     * is returned.
     */
    public int examSpec3() throws UnsupportedEncodingException {
        while (fInfos[2].strLine != null) {
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            errChk = setRowData3(fInfos[2].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }
            if (!field.APL_NO2.equals(field.APL_NO3)) {
                errBean[2].setErrCmmt("신청번호 연결오류");
                errBean[2].setErrTxt("목록표2[" + field.APL_NO2 + "], 목록표3[" + field.APL_NO3 + "]");
                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }
            // A detail that belongs to the right application but points at a different item number
            // is a fatal link error.
            if (!field.ITM_TP_NO2.equals(field.ITM_TP_LNK_NO3)) {
                errBean[2].setErrCmmt("품목구분번호 연결오류");
                errBean[2].setErrTxt("목록표2[" + field.ITM_TP_NO2 + "], 목록표3[" + field.ITM_TP_LNK_NO3 + "]");
                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }
            errChk = examInner3();
            if (checkingErr(errChk)) {
                return -1;
            }
            // examDetail3 returns nothing and errChk is not checked after it, so its errors are
            // recorded without stopping the loop.
            examDetail3();
            setProgress(fInfos[2].byteLine.length);
            fInfos[2].strLine = samDao.getLine(2);
            // At end of file the continue leads to a false loop condition, so the loop ends
            // without counting a further detail.
            if (fInfos[2].strLine == null) {
                continue;
            }
            ++totSpecCnt;
            ++fInfos[2].rowCnt;
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            workSize += osType;
            // Line numbers restart at 1 for each new application number
            if (!field.APL_NO3.equals(CEcom.arrCp(fInfos[2].byteLine, 0, 12))) {
                chkRowNoCnt3 = 1;
                break;
            } else {
                ++chkRowNoCnt3;
                ++specTotCnt;
            }
            // A change of item link number ends this item. The line already read stays in
            // fInfos[2] as the first detail of the next item. Otherwise the loop ends only at a new
            // application number or end of file.
            if (!field.ITM_TP_LNK_NO3.equals(CEcom.arrCp(fInfos[2].byteLine, 256, 5)))
                break;
        }
        return 0;
    }
    
    /**
     * Field checks for the header; checkItemFromList's return value is not used, so only checkItem
     * keys that set errChk can make the result -1.
     */
    public int examDetail() {
        checkItemFromList(field.FOM_VER1,1,"fomVer","서식버전",errBean[0]);
        checkItem(84, field.APL_NO1, "신청번호", errBean[0]);
        checkItemFromList(field.FOM_NO1,1,"formNo","서식번호",errBean[0]);
        checkItem(3,field.YOYANG_KIHO1,"요양기관기호",errBean[0]);
        checkItem(17,field.WRT_PRSN1,"작성자성명",errBean[0]);
        checkItem(85,field.CFR_PS_NM1,"확인자성명",errBean[0]);
        checkItem(86,field.APL_YYMM1,"신청년월(분기)",errBean[0]);
        checkItem(87,field.BUY_RPT_TCNT1,"구입신고총건수",errBean[0]);
        return errChk;
    }
    
    /**
     * Field checks for an item record; keys 84, 88 and 91 set errChk and are fatal, while keys 89,
     * 90, 92, 93 and 102 only record an error.
     */
    public int examDetail2() {
        checkItem(84,field.APL_NO2,"신청번호",errBean[1]);
        checkItem(88,field.ITM_TP_NO2,"품목구분번호",errBean[1]);
        checkItem(89,field.PHCO_NM2,"제약(수입업소)회사명",errBean[1]);
        checkItem(90,field.PRT_ITM_CD2,"신고품목코드",errBean[1]);
        checkItem(91,field.ITM_NM2,"품명",errBean[1]);
        checkItem(92,field.NORM2,"규격",errBean[1]);
        checkItem(93,field.UNIT2,"단위",errBean[1]);
        checkItem(102,field.WGT_AV_PRC2,"가중평균가",errBean[1]);
        return errChk;
    }
    
    /**
     * Field checks for a detail record; of these keys, only 84 sets errChk, and because the caller
     * ignores errChk here, all of them just record errors.
     */
    public void examDetail3() {
        checkItem(84,field.APL_NO3,"신청번호",errBean[2]);
        checkItem(37,field.LINE_NO3,"줄번호",errBean[2]);
        checkItem(94,field.BUY_ADM_FIRM_REG_NO3,"구입기관 사업장 등록번호",errBean[2]);
        checkItem(95,field.BUY_ADM_TR_NM3,"구입기관 상호",errBean[2]);
        checkItem(96,field.BUY_DATE3,"구입일자",errBean[2]);
        checkItem(97,field.CRRT_DT3,"계약일자",errBean[2]);
        checkItem(98,field.BUY_QTY3,"구입량",errBean[2]);
        checkItem(99,field.BUY_UN_PRC3,"구입단가",errBean[2]);
        checkItem(100,field.BUY_TAMT3,"구입총액",errBean[2]);
        // BID_BUY_TP3 is optional: a blank value skips the code-list check, and any other value
        // must appear in the list.
        if(!CEcom.isBlank(field.BID_BUY_TP3))
            checkItemFromList(field.BID_BUY_TP3,3,"bidBuytp","입찰구입구분",errBean[2]);
        checkItem(101,field.ITM_TP_LNK_NO3,"품목구분연계번호",errBean[2]);
    }
    
    /**
     * Checks LINE_NO3 against the expected running number chkRowNoCnt3; a mismatch is fatal for
     * the whole run.
     */
    public int examInner3() {
        errChk = checkTwoItemsCompare(524,field.LINE_NO3,"" + chkRowNoCnt3,"줄번호 순서 오류",errBean[2]);
        if(checkingErr(errChk)) {
            return -1;
        }
        return 0;
    }
    
    /**
     * Adds the consumed bytes and recomputes the percentage as workSize / totSize * 100 truncated
     * to int, e.g. 250 of 1000 gives 25.
     */
    public void setProgress(int size) {
        workSize += size;
        ctl.statusBean.setRate((int) ((double)workSize / totSize * 100) );
        ctl.setExamForm();
    }
    
    /**
     * Any non-zero code sets fatalErr and returns true. A stop request also returns true but
     * leaves fatalErr unchanged, so callers unwind the same way in both cases.
     */
    public boolean checkingErr(int errIndex) {
        boolean retnValue = false;
        if(errIndex != 0) {
            fatalErr = true;
            retnValue = true;
        }
        return retnValue || getExamBreak();
    }
    
    /**
     * Reports the file-2 lines and then the file-3 lines that were never consumed; file 1 is not
     * scanned here.
     */
    public void restData() throws IOException {
        insertRestData(1);
        insertRestData(2);
    }
    
    /**
     * Records each remaining line of file num with its row number as unprocessed data and counts
     * its bytes toward progress, reading until the reader returns null.
     */
    public void insertRestData(int num) throws UnsupportedEncodingException {
        if (fInfos[num].strLine != null) {
            while (fInfos[num].strLine != null) {
                errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
                errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
                errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
                CEcom.insertDocErr(errBean[num], -1);
                setProgress(fInfos[num].strLine.getBytes("MS949").length);
                fInfos[num].strLine = samDao.getLine(num);
                if (fInfos[num].strLine != null) {
                    errBean[num].setRecLnNo("" + (++fInfos[num].rowCnt));
                    workSize += osType;
                }
            }
        }
    }
    
    /**
     * Passes the check straight to CEcom; mapSeparator and subSeparator choose the code list entry
     * the value is matched against.
     */
    public int checkItemFromList(String itemStr,int mapSeparator,String subSeparator,String errMsgCode,DocErrBean errBean) {
        return CEcom.checkItemFromList(itemStr,mapSeparator,subSeparator,errMsgCode,errBean);
    }
    
    /**
     * Selects a validation rule by itemKey and records an error through errBean. The keys that set
     * errChk to -1 are 3, 17, 84, 85, 86, 87, 88 and 91, and they become fatal when the caller
     * tests errChk; every other key only records the error.
     */
    public void checkItem(int itemKey,String itemStr,String errMsgCode,DocErrBean errBean) {
        switch(itemKey) {
        case 3:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            } else if (itemStr.trim().length() != 8) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 17:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        // A blank line number or one that parses to 0 or less is reported here; examInner3 skips
        // such values in its order check.
        case 37:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean,-1);
            } else if (CEcom.parseInt(itemStr) <= 0) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean,-1);
            }
            break;
        case 84:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            } else if (!CEcom.checkDateType(itemStr.substring(0,6))) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 85:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 86:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean,-1);
                errChk = -1;
            } else if (!CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 87:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean,-1);
                errChk = -1;
            } else if (!CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 88:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 89:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 90:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean,-1);
            }
            break;
        case 91:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        case 92:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 93:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 94:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 95:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 96:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            } else if (!CEcom.checkDateType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 97:
            // Optional date: a blank value passes, and only a non-blank value that fails
            // checkDateType is an error; keys 99, 100 and 102 apply the same rule with
            // checkNumberType.
            if (!CEcom.isBlank(itemStr) && !CEcom.checkDateType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 98:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            } else if (!CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 99:
            if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 100:
            if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 101:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            } else if (!CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        case 102:
            if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            break;
        // An unknown key is logged at debug level only; no error is recorded and errChk is left
        // unchanged.
        default:
            LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
        }
    }
    
    /**
     * Compares two values under the rule chosen by itemKey and returns -1 when an error is
     * recorded, otherwise 0; the local errChk shadows the field, so callers must assign the result
     * themselves.
     */
    public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2,String errMsgCode, DocErrBean errBean) {
        int errChk = 0;
        switch (itemKey) {
        case 524:
            // Expected 1 means the first line of an application; a parsed value of 0 or less
            // passes this check in both branches, e.g. expected 2 with line number 3 is an error
            // but line number 0 is not.
            if (itemStr2.equals("1")) {
                if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            } else if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
            
        // Compares the header's declared total with the counted detail records numerically, e.g.
        // declared 3 against a counted 2 is recorded with both values in the message.
        case 538:
            if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt("목록표1총건수[" + itemStr + "], 누적 총건수[" + itemStr2 + "]");
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        // Unlike the other keys, equality is the error here: the next header repeating the current
        // application number.
        case 539:
            if (itemStr.equals(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;
        default:
            LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
        }
        return errChk;
    }
    
    /**
     * Reads the shared stop flag on CExamController; the loops test it at many points so that a
     * stop request ends them early.
     */
    public boolean getExamBreak() {
        return CExamController.examBreak;
    }
}
