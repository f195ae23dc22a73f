/*
 * Validates one herbal-medicine (080) claim submission made of SAM text files: a claim header file
 * (H010), four statement files (K020.1 to K020.4 for general, diagnosis, treatment and
 * special-detail rows) and a deletion file. readFiles opens them and registers their sizes with
 * ctl. exam then runs a nested merge: for each claim line it validates the header through dmd, and
 * examSpec1 consumes the statement rows carrying that claim number. For each statement, examSpec2,
 * examSpec3 and examSpec4 consume the rows of files 2, 3 and 4 whose first 15 bytes match the
 * statement's claim number plus serial. Each file keeps one lookahead line in fInfos[i].strLine,
 * which these methods share and advance, and errBean[i] supplies the context for errors written
 * through CEcom.insertDocErr.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec080Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * 한방 명세서(080) 점검.
 */
public class CExamChineseSpec080 extends CExamComField {

    /** LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(CExamChineseSpec080.class);
    /** 파일의 개수. */
    private final int FILE_CNT = 6;
    /** 한방 명세서(080)에서 사용될 청구서 필드 값들을 모아놓은 CExamDemand080 객체. */
    private CExamDemand080 dmd;
    /** 한방 명세서(080)에서 사용될 명세서,삭제자료 파일의 필드 값들을 모아놓은 객체. */
    private ChineseSpec080Field field;

    /** 요양개시일. */
    private long lRecuFrDt;

    /** 주상병의 진료과목코드. */
    private String nDiagDeptCd;

    /**
     * 생성자.
     */
    public CExamChineseSpec080() {
        // Construction does all per-run setup, so a fresh instance is ready for exam without
        // further calls.
        init();
    }

    /**
     * 초기화.
     */
    public void init() {
        // Rebuilds the per-run state that readFiles and exam depend on. The collections and beans
        // assigned here (dmdNoList, fInfos, samDao, codeList, errBean) are not declared in this
        // class, so they come from CExamComField. Slots 0 to 4 follow the order in which exam
        // reads the files, and slot 5 holds the deletion file.
        dmd = new CExamDemand080();
        field = new ChineseSpec080Field();
        dmdNoList = new ArrayList<>();
        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();
        // codeList is obtained from CExamCodeList.getCodeList rather than created here. It is
        // configured by the two numeric calls below and later passed to checkCode01_14Error,
        // checkCode30_02Error and checkClauseCdMokCdLinkError.
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(480);
        codeList.setMappingCodeMap(405);
        errBean = new DocErrBean[FILE_CNT];

        // Every slot receives its own bean and file-info object, so filling context for one file
        // never overwrites another file's error context.
        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }

        // Counts diagnosis rows within the current statement. It starts at 1 so the first
        // diagnosis row seen by examInner2 is compared as row 1, which is the only position where
        // check 523 runs.
        sSickDivTpCnt = 1;
    }

    /**
     * 파일 읽기.
     */
    public void readFiles() {
        File[] compressFiles;

        // All five fixed-name files and the deletion file are resolved against this one directory
        // returned by samDao.
        String dir = samDao.getSAMDir();
        /*---------------------------------  파일 로딩 시작 --------------------------------------- */
        fInfos[0].fileName = "H010";
        // The name is stored next to the File returned by getFile because setDocErrBean and
        // checkMandatoryContentExamMethod copy it into error beans as the SAM file name.
        fInfos[0].f = samDao.getFile(dir, "H010");

        fInfos[1].fileName = "K020.1";
        fInfos[1].f = samDao.getFile(dir, "K020.1");

        fInfos[2].fileName = "K020.2";
        fInfos[2].f = samDao.getFile(dir, "K020.2");

        fInfos[3].fileName = "K020.3";
        fInfos[3].f = samDao.getFile(dir, "K020.3");

        fInfos[4].fileName = "K020.4";
        fInfos[4].f = samDao.getFile(dir, "K020.4");

        // The compression list has FILE_CNT - 1 = 5 entries, covering slots 0 to 4 only. The
        // deletion file in slot 5 is assigned after this loop, so it is neither compressed nor
        // counted in totSize.
        compressFiles = new File[FILE_CNT - 1];

        /* ------------- 압축 파일 대상 목록 생성 ------------ */
        for (int i = 0; i < FILE_CNT - 1; i++) {
            // totSize accumulates the byte lengths of the five data files and becomes the
            // denominator of the progress rate in setProgress. For example, files of 1000, 4000,
            // 3000, 1500 and 500 bytes give totSize 10000.
            totSize += fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }

        // ctl receives the compression targets and their total size here, before any reading
        // starts.
        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;

        /* ------------- OS Type 확인 ------------ */
        osType = samDao.getOSType("K020.2");
        LOGGER.debug("파일의 OS Type =" + osType);

        /* -------삭제자료  파일 ------------- */
        fInfos[5].fileName = ctl.medlogFileName;
        // The deletion file's name comes from ctl rather than a fixed literal, and it is placed in
        // slot 5 so that it is included in the reader list below.
        fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);

        /* -------- 리딩할 파일 목록 세팅 ------------ */
        File[] files = new File[FILE_CNT];

        // All six files are handed to createBufferedReader in slot order. The index each file has
        // in this array is the index exam and insertRestData later pass to samDao.getLine.
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
        }

        ctl.examFileList = files;
        samDao.createBufferedReader(ctl.examFileList);
        /*---------------------------------  파일 로딩 끝 --------------------------------------- */
    }

    /** 명세서(일반내역). */
    public int setRowData1(final byte[] data) {
            // Splits a general-statement row into fixed-width fields. Each arrCp call takes a
            // start byte and a width, and each start equals the previous start plus its width,
            // e.g. 0+10=10, 10+5=15, 15+4=19. The last field starts at 255 with width 10, so a
            // full row reaches byte 265. The offsets count bytes of the MS949 encoding, not
            // characters.
            field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
            field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
            field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
            field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
            field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
            field.MAID_CL1 = CEcom.arrCp(data, 38, 1);
            field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);
            field.FXRT_TP1 = CEcom.arrCp(data, 40, 1);
            field.DMD_TP_CD1 = CEcom.arrCp(data, 41, 1);
            field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 42, 7);
            field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 49, 5);
            field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 54, 2);
            field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 56, 8);
            field.ISUD_NM1 = CEcom.arrCp(data, 64, 20);
            field.DC_NO1 = CEcom.arrCp(data, 84, 20);
            field.PAT_NM1 = CEcom.arrCp(data, 104, 20);
            field.PAT_JNO1 = CEcom.arrCp(data, 124, 13);
            field.YPAY_DD_CNT1 = CEcom.arrCp(data, 137, 3);
            field.IPAT_DD_CNT1 = CEcom.arrCp(data, 140, 3);
            // VST_DT1 is 31 characters wide. setMinOrMaxYoyangDt reads the position of its last
            // '1' as a day of the month.
            field.VST_DT1 = CEcom.arrCp(data, 143, 31);
            field.DIAG_RSLT1 = CEcom.arrCp(data, 174, 1);
            field.RPE_TAMT1 = CEcom.arrCp(data, 175, 10);
            field.SPART_BR_AMT1 = CEcom.arrCp(data, 185, 10);
            field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 195, 10);
            field.DMD_AMT1 = CEcom.arrCp(data, 205, 10);
            field.SPT_AMT1 = CEcom.arrCp(data, 215, 10);
            field.HNDPME_AMT1 = CEcom.arrCp(data, 225, 10);
            field.SB_AMT1 = CEcom.arrCp(data, 235, 10);
            field.DAMT_TAMT1 = CEcom.arrCp(data, 245, 10);
            field.PVA_DMD_AMT1 = CEcom.arrCp(data, 255, 10);

        // The bean context is refreshed right after parsing, so every later error on this
        // statement, or on its diagnosis, treatment and special rows, carries this row's claim
        // number, serial and patient fields.
        setDocErrBean(1);
        ctl.statusBean.setNmSno(field.SPEC_NO1);
        // docLineCnt is the same counter exam increments for each claim line, so the status line
        // count covers both claim and statement rows.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();

        // The length check runs after the fields are copied, so the bean already has the row's
        // identifiers when a length error is recorded. Slot 0 of minSize and maxSize belongs to
        // file 1, which is one lower than the errBean index. A nonzero result makes examSpec1
        // return -1 through checkingErr.
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
        return errChk;

    } /* end of setRowData1 */

    /** 명세서(상병내역). */
    public int setRowData2(final byte[] data) {

        // Diagnosis row layout: claim number (0, 10), statement serial (10, 5), then division
        // type, diagnosis code, department and start date. This row ends at byte 31.
        field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
        field.SICK_DIV_TP2 = CEcom.arrCp(data, 15, 1);
        field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 16, 5);
        field.DIAG_SBJT2 = CEcom.arrCp(data, 21, 2);
        field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 23, 8);

        setDocErrBean(2);

        // Uses slot 1 of the size tables for file 2, following the same offset-by-one mapping as
        // setRowData1.
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

        return errChk;

    } /* end of setRowData2 */

    /** 명세서(진료내역). */
    public int setRowData3(final byte[] data) {
        // Treatment row layout. The first 15 bytes are the same claim-plus-serial key that
        // examSpec3 compares in order to detect the start of the next statement.
        field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
        field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
        field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
        field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
        field.CD_TP3 = CEcom.arrCp(data, 23, 1);
        field.CODE3 = CEcom.arrCp(data, 24, 9);
        field.UNIT_PRC3 = CEcom.arrCp(data, 33, 10);
        field.DD_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 43, 7);
        field.TOT_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 50, 3);
        field.AMT3 = CEcom.arrCp(data, 53, 10);
        field.ADSB_ETC_TP3 = CEcom.arrCp(data, 63, 10);
        field.CHG_DT3 = CEcom.arrCp(data, 73, 8);

        setDocErrBean(3);
        // Only the file name and row number are refreshed for bean 3. The claim, serial and
        // patient fields were set by setDocErrBean(1) when the parent statement was parsed.
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
        return errChk;
    }

    /** 명세서(특정내역). */
    public int setRowData4(final byte[] data) {
        // The fixed part of a special-detail row ends at byte 25 (20 + 5). Everything after
        // field.lastPos[3] is free text of variable length.
        field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
        field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
        field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
        field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);

        // 특정내역은 고정 영역 뒤의 나머지 전부
        if (data.length > field.lastPos[3]) {
            // The tail is taken with a computed width. For example, a 60-byte row with lastPos[3]
            // of 25 yields 35 bytes of description. A row no longer than lastPos[3] gets an empty
            // description, which checkItem key 45 later reports as missing.
            field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]);
        } else {
            field.SPC_DESC4 = "";
        }

        setDocErrBean(4);

        // The length check runs last. The free-text tail is therefore already stored even when the
        // row's length is out of range.
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
        return errChk;
    }

    /** 점검 시작. */
    public void exam() {

        /* ------------- 파일 로딩 시작 ------------ */
        readFiles();

        /* ------------- 실제 내용 검증 시작 ------------ */
        setDocErrBean(0);
        // Primes the beans with file names and current row counters before anything is read, so
        // errors raised before the first record is parsed still carry some context.
        setDocErrBean(1); 
        setDocErrBean(2);
        setDocErrBean(3);
        setDocErrBean(4); 

        /* 내용 검증시 필수 파일 부재 오류 검증 */ 
        checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
        // Only the claim file and statement files 1 and 2 are mandatory. Files 3 and 4 may be
        // empty. A zero-length file records an error and sets fatalErr, which skips the whole
        // reading block and drives the progress rate straight to 100 below.
        checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
        checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

        try {
            if (!fatalErr) {
                
                // One lookahead line is primed per data file 0 to 4. The deletion file in slot 5
                // is opened but never read in this class.
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);
                fInfos[3].strLine = samDao.getLine(3);
                fInfos[4].strLine = samDao.getLine(4);

                // Each iteration handles one claim line. The loop also ends as soon as a stop is
                // requested through CExamController.examBreak, or when any step reports a nonzero
                // result through checkingErr.
                while (fInfos[0].strLine != null && !getExamBreak()) { /*청구서 화일*/

                    // Lines are re-encoded as MS949 so that every fixed-width offset below counts
                    // bytes. A two-byte Hangul character therefore occupies two positions.
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                    ctl.statusBean.setLineCnt(++docLineCnt);

                    /* -- 요양기관 기관기호등 청구서 필드 검증 -- */
                    setProgress(fInfos[0].byteLine.length);
                    // dmd parses and checks the claim header. A nonzero result ends the loop and
                    // leaves fatalErr set.
                    errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);

                    if (checkingErr(errChk)) {
                        break;
                    } 

                    errChk = dmd.exam();

                    if (checkingErr(errChk)) {
                        break;
                    } 

                    //SAM 파일이름을 넣기위해 재설정한다.
                    setDocErrBean(0);
                    dmdNoList.add(dmd.dField.DMD_NO);

                    // examSpec1 consumes every statement row of this claim and leaves the first
                    // row of the next claim as the lookahead in fInfos[1].strLine.
                    errChk = examSpec1();

                    if (checkingErr(errChk)) {
                        break;
                    } 

                    // Claim totals are compared with the amounts accumulated from the statements.
                    // specTotCnt restarts at 1 because examSpec1 increments it only when a second
                    // statement of the same claim is found.
                    checkPayExam();
                    specTotCnt = 1;

                    // Advances the claim file. The counters and workSize move only when another
                    // line exists, so the end of the file is not counted as a row.
                    fInfos[0].strLine = samDao.getLine(0);

                    if (fInfos[0].strLine != null) {
                        totDmdCnt++; 
                        fInfos[0].rowCnt++;
                        workSize += osType;
                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                        // Bytes 6 to 15 of the next claim line are compared with the current claim
                        // number. The claim file keeps its number at offset 6, while the statement
                        // files keep it at offset 0. Equal numbers are a duplicate: an error is
                        // recorded and the loop stops.
                        errChk = checkTwoItemsCompare(513,
                                                      dmd.dField.DMD_NO,
                                                      CEcom.arrCp(fInfos[0].byteLine, 6, 10),
                                                      "청구번호 중복오류",
                                                      errBean[0]);

                        if (checkingErr(errChk)) {
                            break;
                        }

                    } /* END OF iff */

                } /* END OF WHILE1 */
            } 

            // Post-processing runs only if the user did not stop the check. A stop instead deletes
            // the error list already recorded for this document.
            if (!getExamBreak()) {

                if (fatalErr) { // 필수화일의 누락시 이후의 오류 검증은 의미가 없을것임. 즉 전단계에서 중지함.
                    ctl.statusBean.setRate(100);
                    ctl.setExamForm();
                }
                // Leftover rows are reported only when reading ended without a fatal error and the
                // rate is still below 100, which means some rows in files 1 to 4 were never
                // matched to a claim.
                if (ctl.statusBean.getRate() != 100 && !fatalErr) {
                    restData(); // 미처리 데이터 체크 및 저장
                }

                // The document counts are keyed by the first and fifth file code names and hold
                // the claim total and the statement total.
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);

                ctl.dmdNoList = dmdNoList;
            } else { /* 중지건에 대한 삭제도중 오류 처리 */

                // A failure while deleting the errors of a stopped check is logged only. The
                // finally block still releases the readers.
                try {
                    CExamErrorListController controller = CExamErrorListController.getController();
                    controller.deleteDocErrList(CExamController.dmdDocId);

                } catch (SQLException e) {
                    LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Encoding and I/O failures close the form and reset the exam flag before returning.
            // The finally block still runs samDao.dispose, and examResult is skipped.
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
            if (ctl.frm != null)
                ctl.frm.dispose();
            ctl.examFlag();
            return;
        } catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
            if (ctl.frm != null)
                ctl.frm.dispose();
            ctl.examFlag();
            return;
        } finally {
            // Runs on normal completion, on a stop and on both handled exceptions, so the readers
            // opened by readFiles are always disposed.
            samDao.dispose();
        }

        // Results are shown only when the run was not stopped. Both exception paths return
        // earlier, so they never reach this call.
        if (!getExamBreak()) {
            ctl.examResult();
        }

    } /* END OF exam */

    /** 필수 파일 부재 검증. */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
        // A missing file also reports a length of 0 in java.io.File, so absent and empty files are
        // treated alike. sendYn is passed through unchanged to insertDocErr.
        if (examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);

            CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
        }
    }

    /** 에러빈 공통 정보 설정.
     *
     * @param key 필드 인덱스
     */
    public void setDocErrBean(final int key) {
        // Copies shared context into the error beans: key 0 for the claim file, key 1 for a new
        // statement, keys 2 to 4 for diagnosis, treatment and special rows. Any other key does
        // nothing.
        switch (key) {
            case 0:  
              // Bean 0 takes the claim number from dmd. It therefore holds whatever dmd parsed
              // most recently, including at the start of exam before any claim line is read.
              errBean[0].setDmdNo(dmd.dField.DMD_NO);
              errBean[0].setSamFileNm(fInfos[0].fileName);
              errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
              errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
              break;
            case 1:
                // A new statement fans its identifiers out to beans 1 to 4, so a later error on a
                // child row names the parent statement and patient. The file name and row number
                // of beans 2 to 4 are set separately, under keys 2 to 4.
                errBean[1].setDmdNo(field.DMD_NO1);
                errBean[1].setNmSno(field.SPEC_NO1);
                errBean[1].setSamFileNm(fInfos[1].fileName);
                errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
                errBean[1].setPatNm(field.PAT_NM1);
                errBean[1].setPatJno(field.PAT_JNO1);
                errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

                errBean[2].setDmdNo(field.DMD_NO1);
                errBean[2].setNmSno(field.SPEC_NO1);
                errBean[2].setPatNm(field.PAT_NM1);
                errBean[2].setPatJno(field.PAT_JNO1);
                errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");

                errBean[3].setDmdNo(field.DMD_NO1);
                errBean[3].setNmSno(field.SPEC_NO1);
                errBean[3].setPatNm(field.PAT_NM1);
                errBean[3].setPatJno(field.PAT_JNO1);
                errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");

                errBean[4].setDmdNo(field.DMD_NO1);
                errBean[4].setNmSno(field.SPEC_NO1);
                errBean[4].setPatNm(field.PAT_NM1);
                errBean[4].setPatJno(field.PAT_JNO1);
                errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
     
                break;
            case 2:
            	// Refreshes only the file name and current row counter of file 2. The identifiers
            	// stay those of the statement last passed to key 1.
            	errBean[2].setSamFileNm(fInfos[key].fileName);
                errBean[2].setRecLnNo("" + fInfos[key].rowCnt);
                break;
            case 3:
                errBean[3].setSamFileNm(fInfos[key].fileName);
                errBean[3].setRecLnNo("" + fInfos[key].rowCnt);
                break;
            case 4:
                errBean[4].setSamFileNm(fInfos[key].fileName);
                errBean[4].setRecLnNo("" + fInfos[key].rowCnt);
                break;
            default:
        } /* END OF SWITCH */
    }

    /** 명세서(일반내역). */
    public int examSpec1() throws UnsupportedEncodingException {
        // Each pass handles one statement row. The loop ends at the end of file 1, or when the
        // next row carries a different claim number.
        while (true) {

            // No statement row at all for this claim is reported as a link error by comparing the
            // claim number with an empty string. That check's return value is ignored, so the
            // claim-level count checks below still run.
            if (fInfos[1].strLine == null) {

                checkTwoItemsCompare(507,
                                     dmd.dField.DMD_NO,
                                     "",
                                     "청구번호 연결오류",
                                     errBean[1]);
                break;
            } /* END OF iff */ 

            // The lookahead line is converted to bytes here. At the end of each pass, the next
            // line is converted as well so that its key can be tested.
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

            errChk = setRowData1(fInfos[1].byteLine);

            if (checkingErr(errChk)) {
                return -1;
            }

            // setFlag must run before examCross1 and examDetail. It sets yPayOrMaidFlag,
            // iPatOrOpatFlag, nFormCd, nForm, freeMaclCd and dtgtType from this row's form number,
            // and those later checks read them.
            setFlag();

            /* --- 명세서의 관련 필드 검증 --- */
            errChk = examCross1();

            if (checkingErr(errChk)) {
                return -1;
            }

            // Any nonzero result from the cross or inner checks aborts the claim: checkingErr sets
            // fatalErr and examSpec1 returns -1 to exam.
            errChk = examInner1();

            if (checkingErr(errChk)) {
                return -1;
            }

            // examDetail records field errors but returns nothing, so its findings never stop
            // processing.
            examDetail();

            // Amounts accumulate across statements and are compared with dmd's totals by
            // checkPayExam after examSpec1 returns.
            totSptAmt += CEcom.parseLong(field.SPT_AMT1);
            totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
            totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
            totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
            totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
            totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
            totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
            totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);


            /*--- 명세서 1건에 대한 상병내역 검증 ---*/
            errChk = examSpec2();

            // The child files are walked in a fixed order. examSpec2 fills minRecuFrDt,
            // mainSickKiho and nDiagDeptCd, which are arguments to the checks in examSpec3 and
            // examSpec4. A -1 from examSpec2, for example a statement with no diagnosis row, ends
            // the whole check.
            if (checkingErr(errChk)) {
                return -1;
            }

            /*--- 명세서 1건에 대한 진료내역 검증 ---*/
            errChk = examSpec3();

            if (checkingErr(errChk)) {
                return -1;
            }

            /*--- 명세서 1건에 대한 특정내역 검증 ---*/
            errChk = examSpec4();

            if (checkingErr(errChk)) {
                return -1;
            }

            setProgress(fInfos[1].byteLine.length);

            /* ------------- 다음 레코드 읽어옴 ------------ */
            fInfos[1].strLine = samDao.getLine(1);

            // Reaching the end of file 1 ends the statements of this claim. The count checks below
            // then run with the current specTotCnt.
            if (fInfos[1].strLine == null) {
                break;
            } 

            if (fInfos[1].strLine == null) {
                continue;
            }

            // Per-statement state is reset before the next row: lRecuFrDt is cleared and
            // chkSpecNoCnt advances to the serial expected next. For example, after serial 2 it
            // becomes 3, which examInner1 compares with the next row's serial.
            lRecuFrDt = 0;
            totSpecCnt++;
            fInfos[1].rowCnt++;
            chkSpecNoCnt++;
            workSize += osType;

            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

            // A different claim number closes this claim. The expected serial returns to 1 and
            // iPatOrOpat is cleared, so the next claim's inpatient or outpatient check starts
            // over. A row shorter than 10 bytes is not treated as a claim change; it is processed
            // under the current claim instead.
            if ((!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)))
                && fInfos[1].byteLine.length >= 10) {
                chkSpecNoCnt = 1;
                iPatOrOpat = 0;
                break;
            }

            // Counts the statements of this claim. For example, three statements give two
            // increments from 1, so specTotCnt is 3 for check 511.
            specTotCnt++;

        } /* END OF WHILE */

        // Claim-level checks run once, after every statement of the claim, using totals
        // accumulated by this class and by dmd.
        CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),
                                  totRpeTAmt,
                                  totDmdAmt,
                                  dmd.dField.YOYANG_KIHO,
                                  dmd.dField.DIAG_TP,
                                  dmd.insurerCd,
                                  CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
                                  iPatOrOpatFlag,
                                  dmd.dField.DMD_TP,
                                  errBean[0]);

        CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd,
                                           dmd.dField.DMD_TP,
                                           dmd.dField.DIAG_YEAR_MONTH,
                                           dmd.dField.YOYANG_KIHO,
                                           iPatOrOpatFlag,
                                           dmd.dField.DF_GRD_DIAG_DT_CNT,
                                           CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT),
                                           dmd.totDmdAmt,
                                           CEcom.parseLong(dmd.dField.DF_GRD_IDX),
                                           errBean[0]);

        // The claim's declared count must equal the number of statements actually read. A mismatch
        // is recorded on a new bean that carries only the claim number, and it aborts the check.
        errChk = checkTwoItemsCompare(511,
                                      dmd.dField.CNT,
                                      "" + specTotCnt,
                                      "청구서,명세서 건수 불일치",
                                      errBean[0]);

        if (checkingErr(errChk)) {
            return -1;
        }

        // Passes the claim's declared count and the serial of the last statement read to a CEcom
        // check, with errBean[0] for context.
        errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);

        if (checkingErr(errChk)) {
            return -1;
        }

        return 0;
    } /* END OF examSpec1 */

    /** 명세서 1건에 대한 상병내역 검증. */
    public int examSpec2() throws UnsupportedEncodingException {

    	// At least one diagnosis row must exist for each statement. A missing row, at the end of
    	// the file or under a mismatched key, is recorded with message 554 and returns -1, which
    	// stops the whole check.
    	while (true) {

    		if (fInfos[2].strLine == null) {
                errBean[2].setErrCmmt("상병내역 부재오류");
                errBean[2].setErrTxt(CExamMsgList.getErrText(554));

                CEcom.insertDocErr(errBean[2], -1);

                return -1;

            } /* END OF iff */ 

    		fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

    		errChk = setRowData2(fInfos[2].byteLine);

            if (checkingErr(errChk)) {
                return -1;
            }

            // Both the claim number and the serial must match the parent statement. If the
            // lookahead row belongs to a later statement, this one has no diagnosis row.
            if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
                errBean[2].setErrCmmt("상병내역 부재오류");
                errBean[2].setErrTxt(CExamMsgList.getErrText(554));

                CEcom.insertDocErr(errBean[2], -1);

                return -1;
            } /* END OF iff */ 

            // Row checks run in order: inner, cross, earliest start date, field details, claim
            // period bounds.
            errChk = examInner2();

            if (checkingErr(errChk)) {
                return -1;
            }

            errChk = examCross2();

            if (checkingErr(errChk)) {
                return -1;
            }

            //기존 요양개시일 중 가장 빠른 날짜 체크
            minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);

            // examDetail2 must run after minRecuFrDt has been updated, because checkCode04_04Error
            // inside it receives that value.
            examDetail2();

            // Widens ctl's claim period using this diagnosis row's start date and the statement's
            // day or visit data.
            setMinOrMaxYoyangDt();

            setProgress(fInfos[2].byteLine.length);

            // Advances file 2. sSickDivTpCnt is incremented before the key test, so it holds this
            // row's position within the statement, for example 3 for the third row.
            fInfos[2].strLine = samDao.getLine(2);

            if (fInfos[2].strLine != null) {
                if (fInfos[2].strLine == null) {
                    continue;
                } 

                fInfos[2].rowCnt++;
                sSickDivTpCnt++; 
                fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                workSize += osType;

                // A row with the same claim number and serial belongs to this statement, so the
                // loop continues with it.
                if ((field.DMD_NO1 + field.SPEC_NO1)
                		.equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
                    if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))
                            && fInfos[2].byteLine.length >= 15) {
                        sSickDivTpCnt = 1;
                    }

                    continue;
                } /* END OF iff */

                // A row of another statement resets the position counter to 1, ready for that
                // statement's first diagnosis row. The row stays as the lookahead line.
                sSickDivTpCnt = 1;

            } /* END OF iff */

            break;
        } /* END OF WHILE */

        // Statement-level diagnosis checks run once, after all of the statement's diagnosis rows,
        // using the earliest start date and the main diagnosis collected from those rows.
        CEcom.checkCode04_05Error(field.YOYANG_KIHO1,
                                  nDiagDeptCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  mainSickKiho,
                                  errBean[1]);

        CEcom.checkCode10_01Error(dmd.insurerCd,
                                  field.PAT_JNO1,
                                  field.DMD_TP_CD1,
                                  minRecuFrDt,
                                  errBean[1]);

        CEcom.checkCode10_02$07Error(freeMaclCd,
                                     dmd.insurerCd,
                                     field.PAT_JNO1,
                                     CEcom.parseLong(minRecuFrDt),
                                     field.MAID_CL1,
                                     errBean[1]);

        CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,
                                        field.OFNJ_ETC_TP1,
                                        dmd.insurerCd,
                                        nFormCd,
                                        minRecuFrDt,
                                        errBean[1]);

        CEcom.checkCode15_01$02$03Error(nFormCd,
                                        field.IPAT_DD_CNT1,
                                        field.OFNJ_ETC_TP1,
                                        minRecuFrDt,
                                        dmd.insurerCd,
                                        errBean[1]);

        CEcom.checkCode16_09$10Error(nFormCd,
                                     field.VST_DT1,
                                     minRecuFrDt,
                                     dmd.dField.DIAG_YEAR_MONTH,
                                     field.DMD_TP_CD1,
                                     errBean[1]);

        CEcom.checkCode26_05Error(nFormCd,
                                  field.YOYANG_KIHO1,
                                  field.OFNJ_ETC_TP1,
                                  nDiagDeptCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  errBean[1]);
        
        CEcom.checkCode26_07$08Error(nFormCd,
                                     field.VST_DT1,
                                     iPatOrOpatFlag,
                                     field.IPAT_DD_CNT1,
                                     minRecuFrDt,
                                     field.OFNJ_ETC_TP1,
                                     errBean[1]);

        CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);

        CEcom.checkCode28_04Error(dmd.dField.DMD_TP,
                                  dmd.insurerCd,
                                  field.OFNJ_ETC_TP1,
                                  field.YOYANG_KIHO1,
                                  minRecuFrDt,
                                  field.DMD_TP_RCV_NO1,
                                  field.DMD_TP_SPEC_NO1,
                                  errBean[1]);
        
        CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, 
        		field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
        CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),
                                  CEcom.parseLong(field.RPE_TAMT1),
                                  field.OFNJ_ETC_TP1,
                                  field.MAID_CL1,
                                  dmd.insurerCd,
                                  field.YOYANG_KIHO1,
                                  minRecuFrDt,
                                  errBean[1]);

        CEcom.checkCode78_07Error(dmd.insurerCd,
                                  field.MAID_CL1,
                                  nForm,
                                  dmd.nYoyangKihoType,
                                  CEcom.parseLong(minRecuFrDt),
                                  field.OFNJ_ETC_TP1,
                                  errBean[1]);

        CEcom.checkCode78_09Error(dmd.insurerCd,
                                  field.MAID_CL1,
                                  dmd.nYoyangKihoType,
                                  CEcom.parseLong(minRecuFrDt),
                                  errBean[1]);

        CEcom.checkCode92_02Error(dmd.insurerCd,
                                  field.MAID_CL1,
                                  CEcom.parseLong(field.SPART_BR_AMT1),
                                  CEcom.parseLong(minRecuFrDt),
                                  errBean[1]);

        // Clears the main diagnosis department, so a following statement without a type-1
        // diagnosis row does not inherit this one.
        nDiagDeptCd = "";

        return 0;
    } /* END OF examSpec2 */

    /** 명세서 1건에 대한 진료 내역 검증. */
    public int examSpec3() throws UnsupportedEncodingException {

        // Treatment rows are optional. An empty file or a used-up file skips the loop, and the
        // method still returns 0.
        while (fInfos[3].strLine != null) {

            fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

            errChk = setRowData3(fInfos[3].byteLine);

            if (checkingErr(errChk)) {
                return -1;
            }

           // A row belonging to another statement ends the loop without an error and stays as the
           // lookahead for that statement.
           if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
                break;
            }

            errChk = examInner3();

            if (checkingErr(errChk)) {
                return -1;
            }

            // 진료내역 detail 검증
            examDetail3();

            setProgress(fInfos[3].byteLine.length);

            fInfos[3].strLine = samDao.getLine(3);

            // continue re-tests the while condition, which is false at the end of the file, so the
            // loop exits with 0.
            if (fInfos[3].strLine == null) {
                continue;
            }

            fInfos[3].rowCnt++;

            fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

            workSize += osType;

            // A key change marks the start of the next statement's rows, so the row counter
            // returns to 1 before the method returns.
            if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(
                    								fInfos[3].byteLine, 0, 15))) {
                chkRowNoCnt3 = 1;
                break;
            } /* END OF iff */

            // Counts treatment rows within the current statement.
            chkRowNoCnt3++;
        } /* END OF WHILE */

        return 0;
    } /* END OF examSpec3 */

    /** 명세서 1건에 대한 특정 내역 검증. */
    public int examSpec4() throws UnsupportedEncodingException {

        while (fInfos[4].strLine != null) {

            fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
            errChk = setRowData4(fInfos[4].byteLine);

            if (checkingErr(errChk)) {
                return -1;
            }

            // As in examSpec3, a row of a later statement ends the loop silently. It is left for
            // that statement.
            if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
                break;
            }

            errChk = examInner4();

            if (checkingErr(errChk)) {
                return -1;
            }

            // 특정내역 detail 검증
            examDetail4();

            setProgress(fInfos[4].byteLine.length);

            fInfos[4].strLine = samDao.getLine(4);

            if (fInfos[4].strLine == null) {
                continue;
            }

            fInfos[4].rowCnt++;

            fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
            workSize += osType;

            // The next row's first 15 bytes are compared with the current statement's key. A
            // different key resets chkRowNoCnt4 to 1 and ends the loop.
            if (!(field.DMD_NO1 + field.SPEC_NO1)
            		.equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
                chkRowNoCnt4 = 1;

                break;
            } /* END OF iff */

            String ocurUnitTp = CEcom.arrCp(fInfos[4].byteLine, 15, 1);
            if (ocurUnitTp.equals("2") && 
                    !CEcom.arrCp(fInfos[4].byteLine, 16, 4).equals(field.LINE_NO4)) {
                chkRowNoCnt4++;
            } /* END OF iff */

        } /* END OF WHILE */

        // These statement-level checks run once per statement, even when the statement has no
        // special rows. They read fields of this object (specDesc, injOutPryFactor, nFluCount,
        // mprscCnt and others), and several helpers receive this, so they can read or set its
        // fields.
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
        CEcom.checkCode04_10Error(nFormCd,
                                  injOutPryFactor,
                                  CEcom.parseLong(minRecuFrDt),
                                  specDesc,
                                  errBean[1]);

        CEcom.checkCode10_06$08Error(freeMaclCd,
                                     dmd.insurerCd,
                                     specDesc,
                                     field.PAT_NM1,
                                     field.ISUD_NM1,
                                     errBean[1]);

        CEcom.checkCode10_09Error(dmd.insurerCd,
                                  specDesc,
                                  field.OFNJ_ETC_TP1,
                                  minRecuFrDt,
                                  "",
                                  field.FXRT_TP1,
                                  field.IPAT_DD_CNT1,
                                  rareIntrtDiseSpcDesc,
                                  errBean[1]);

        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,
                                        dmd.dField.YOYANG_KIHO,
                                        minRecuFrDt,
                                        field.OFNJ_ETC_TP1,
                                        field.DMD_TP_CD1,
                                        field.DMD_TP_FST_IPAT_FR_DT1,
                                        dmd.insurerCd,
                                        freeMaclCd,
                                        nFormCd,
                                        field.IPAT_DD_CNT1,
                                        errBean[1]);

        CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

        CEcom.checkCode13_02Error(field.DMD_TP_CD1,
                                  CEcom.parseLong(minRecuFrDt),
                                  nFormCd,
                                  dmd.insurerCd,
                                  field.IPAT_DD_CNT1,
                                  this, errBean[1]);

        CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,
                                  dmd.insurerCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  nFormCd,
                                  mainSickKiho,
                                  specDesc,
                                  errBean[1]);

        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,
                                     injOutPryFactor,
                                     field.IPAT_DD_CNT1,
                                     field.YPAY_DD_CNT1,
                                     nForm,
                                     nFormCd,
                                     dmd.insurerCd,
                                     field.OFNJ_ETC_TP1,
                                     minRecuFrDt,
                                     errBean[1]);

        CEcom.checkCode24_01$02$03Error(freeMaclCd,
                                        nFormCd,
                                        field.YOYANG_KIHO1,
                                        field.IPAT_DD_CNT1,
                                        field.PAT_JNO1,
                                        this, errBean[1]);

        CEcom.checkCode26_03$09Error(nFormCd,
                                     dmd.insurerCd,
                                     minRecuFrDt,
                                     field.IPAT_DD_CNT1,
                                     field.OFNJ_ETC_TP1,
                                     specDesc,
                                     field.PAT_JNO1,
                                     field.MAID_CL1,
                                     field.DMD_TP_CD1,
                                     errBean[1]);

        CEcom.checkCode26_10Error(dmd.insurerCd,
                                  specDesc,
                                  minRecuFrDt,
                                  field.IPAT_DD_CNT1,
                                  field.OFNJ_ETC_TP1,
                                  field.MAID_CL1,
                                  nFormCd, liMt014, errBean[1]);

        CEcom.checkCode28_02Error(field.DMD_TP_CD1,
                                  field.DMD_TP_FST_IPAT_FR_DT1,
                                  minRecuFrDt,
                                  injOutPryFactor,
                                  errBean[1]);

        CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);

        CEcom.checkCode38_01$02Error(freeMaclCd,
                                     nFormCd,
                                     minRecuFrDt,
                                     field.IPAT_DD_CNT1,
                                     dmd.insurerCd,
                                     field.MAID_CL1,
                                     field.PAT_JNO1,
                                     dmd.dField.YOYANG_KIHO,
                                     field.DMD_TP_FST_IPAT_FR_DT1,
                                     field.OFNJ_ETC_TP1,
                                     "",
                                     "",
                                     errBean[1], this);

        CEcom.checkCode60_01Error(freeMaclCd,
                                  field.YOYANG_KIHO1,
                                  nFluCount,
                                  dtgtType,
                                  field.DMD_TP_CD1,
                                  CEcom.parseLong(field.DMD_AMT1),
                                  CEcom.parseInt(field.IPAT_DD_CNT1),
                                  dmd.insurerCd,
                                  nFormCd,
                                  minRecuFrDt,
                                  injOutPryFactor,
                                  CEcom.parseLong(field.DAMT_TAMT1),
                                  mprscCnt,
                                  CEcom.parseLong(field.RPE_TAMT1),
                                  field.OFNJ_ETC_TP1,
                                  errBean[1]);

        CEcom.checkCode60_03Error(freeMaclCd,
                                  dmd.insurerCd,
                                  nFormCd,
                                  CEcom.parseLong(field.DAMT_TAMT1),
                                  CEcom.parseLong(field.RPE_TAMT1),
                                  CEcom.parseLong(field.PVA_DMD_AMT1),
                                  minRecuFrDt,
                                  injOutPryFactor,
                                  CEcom.parseLong(field.SPART_BR_AMT1),
                                  CEcom.parseLong(field.DMD_AMT1),
                                  field.OFNJ_ETC_TP1,
                                  field.YOYANG_KIHO1,
                                  errBean[1]);

        CEcom.checkCode60_05Error(freeMaclCd,
                                  nFluCount,
                                  CEcom.parseLong(field.DMD_AMT1),
                                  CEcom.parseLong(field.SPART_BR_AMT1),
                                  dtgtType,
                                  field.DMD_TP_CD1,
                                  CEcom.parseInt(field.IPAT_DD_CNT1),
                                  field.OFNJ_ETC_TP1,
                                  mprscCnt,
                                  nFormCd,
                                  dmd.insurerCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  injOutPryFactor,
                                  field.DMD_TP_RCV_NO1,
                                  field.DMD_TP_SPEC_NO1,
                                  errBean[1]);

        CEcom.checkCode16_11Error(nFormCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  field.DMD_TP_CD1,
                                  field.VST_DT1,
                                  CEcom.parseInt(field.IPAT_DD_CNT1),
                                  injOutPryFactor,
                                  dmd.insurerCd,
                                  field.OFNJ_ETC_TP1,
                                  errBean[1]);

        CEcom.checkCode92_06Error(freeMaclCd,
                                  nFormCd,
                                  sbrdnAdptType,
                                  field.MAID_CL1,
                                  injOutPryFactor,
                                  CEcom.parseLong(minRecuFrDt),
                                  errBean[1]);

        // Runs after every statement-level check, so those checks see the values gathered for this
        // statement before CEcom.initComField is given this object.
        CEcom.initComField(this);

        return 0;
    } /* END OF examSpec4 */

    /** 명세서(일반내역). */
    public void examDetail() {
        // checkItem keys select the rule for each field: 1 checks the first six characters as a
        // date, 3 requires 8 characters after trimming, and the numeric keys require a number (see
        // checkItem).
        checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
        checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
        checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);

        // Called with dtgtType from setFlag, and with the insurer code from dmd, not from this
        // row.
        CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);
        // yPayOrMaidFlag was set by setFlag from the form number. 1 enables the insurance-only
        // code checks, 2 the medical-aid-only class check, and 0 neither.
        if (yPayOrMaidFlag == 1) { /* 요양급여만 사용 */

            if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
                checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
            }

            // The flat-rate/percentage code is checked only for form K021, and only when it is not
            // blank.
            if (field.FOM_NO1.equals("K021") && !CEcom.isBlank(field.FXRT_TP1)) {
                checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
            } /* END OF iff */

        } /* END OF iff */

        if (yPayOrMaidFlag == 2) { /* 의료급여만 사용 */
            checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
        } /* END OF iff */

        // For claim type "1" or "2", a receipt number and statement serial are required. Type "1"
        // also has its reason code checked.
        if (!CEcom.isBlank(field.DMD_TP_CD1)) {
            CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);

            if (field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
            } /* END OF iff */

            if (field.DMD_TP_CD1.equals("1")) {
                CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
            } /* END OF iff */
        } /* END OF iff */

        checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[1]);
        checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
        checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
        checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

        // The excess-over-ceiling amount is optional. A blank or zero value skips the numeric
        // check entirely.
        if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
            checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
        } /* END OF iff */

        checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

        // The disability amount is required for medical-aid classes "6" and "8", or for insurance
        // rows whose OFNJ_ETC_TP1 is "F".
        if ((yPayOrMaidFlag == 2) 
                && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
            checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
        } else if (yPayOrMaidFlag == 1) {

            if (field.OFNJ_ETC_TP1.equals("F")) {
                checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
            } /* END OF iff */

        } /* END OF iff */

        // The amount SB_AMT1 is required only for form K030, and only when the medical-aid class
        // is in S_MAIDCL_TP_SEC_CL_ARR.
        if (field.FOM_NO1.equals("K030") 
                && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
            checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
        }
    }

    /** 명세서 1건에 대한 상병 내역 Detail 검증. */
    public void examDetail2() {
        // Detail checks for one diagnosis row. Errors go to bean 2, whose identifiers belong to
        // the parent statement.
        checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
        checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);

        CEcom.checkCode04_11Error(nFormCd,
                                  field.YOYANG_KIHO1,
                                  field.DIAG_SBJT2,
                                  CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),
                                  field.SICK_DIV_TP2,
                                  dmd.nYoyangKihoType, errBean[2]);

        CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);

        // A division type of "1" makes this row the main diagnosis. Its code and department are
        // kept for examSpec2's statement-level checks, and nDiagDeptCd is then used by
        // checkCode04_04Error just below.
        if (field.SICK_DIV_TP2.equals("1")) {
            mainSickKiho = field.SICK_DIV_KIHO2;
            nDiagDeptCd = field.DIAG_SBJT2;
        } /* END OF iff */

        // The start date is validated as a full date only when present. lRecuFrDt keeps the latest
        // non-blank value within the statement.
        if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
            checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[2]);
            lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
        } /* END OF iff */

        CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);

        // nDiagDeptCd is still blank here if no type-1 row has been seen yet in this statement.
        CEcom.checkCode04_04Error(nFormCd,
                                  field.YOYANG_KIHO1,
                                  nDiagDeptCd,
                                  field.SICK_DIV_KIHO2,
                                  field.THIS_MM_RECU_FR_DT2,
                                  minRecuFrDt,
                                  field.IPAT_DD_CNT1,
                                  errBean[2]);

        // Passes this row's code, department and date to CEcom together with this object.
        CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
    }

    /** 명세서 1건에 대한 진료 내역 Detail 검증. */
    public void examDetail3() {
        /* 방문빈도 설정 */
        CEcom.setVistFreq(nFormCd,
                          field.CD_TP3,
                          field.DD_MDQTY_OR_EXEC_FQ3,
                          field.TOT_MDQTY_OR_EXEC_FQ3, this);
        // CEcom.setVistFreq has already been given the code type and quantities. The field checks
        // below follow, and they use keys 1 and 21 for the same claim number and serial rules as
        // the other files.
        checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
        checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
        checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
        checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
        checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
        checkItem(38, field.CODE3, "코드", errBean[3]);
        checkItem(39, field.UNIT_PRC3, "단가", errBean[3]);
        // The daily quantity is checked by a form-aware helper rather than a checkItem key.
        CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
        checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3, "총투여량또는실시횟수", errBean[3]);
        checkItem(42, field.AMT3, "금액", errBean[3]);

        // The change date is optional and is validated as a full date only when present.
        if (!CEcom.isBlank(field.CHG_DT3)) {
            checkItem(43, field.CHG_DT3, "변경일자", errBean[3]);
        } /* END OF iff */
    }

    /** 명세서 1건에 대한 특정 내역 Detail 검증. */
    public void examDetail4() {
        checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
        checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
        checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);
        checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
        // setSpecDescList runs before the key 45 check, so an empty description is still passed to
        // CEcom before its absence is reported.
        CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

        checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
        CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
        // Recomputed from the statement's amounts on every special row, together with this row's
        // type and text.
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),
                          CEcom.parseLong(field.RPE_TAMT1),
                          CEcom.parseLong(field.DMD_AMT1),
                          CEcom.parseLong(field.SPART_BR_AMT1),
                          field.OFNJ_ETC_TP1,
                          dmd.insurerCd,
                          field.SPEC_DESC_TP4,
                          field.SPC_DESC4, this);
    }

    /** 명세서(일반내역)에 대한 내부 검증. */
    public int examInner1() {
        // The statement serial must equal the position expected in this claim. For example, for
        // the third statement chkSpecNoCnt is 3, so "00003" passes and "00004" is an error that
        // aborts the claim.
        errChk = checkTwoItemsCompare(508,
                                      field.SPEC_NO1,
                                      "" + chkSpecNoCnt,
                                      "명세서일련번호 순서 오류",
                                      errBean[1]);

        if (checkingErr(errChk)) {
            return -1;
        }

        // The first statement of a claim fixes iPatOrOpat. A later statement whose form maps
        // differently (K020 gives 1, K021 gives 2, any unlisted form -1) records an error without
        // stopping the check.
        if (iPatOrOpat == 0) {
            iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
        } else if ((getIpatOrOpat(field.FOM_NO1)) != iPatOrOpat) {
            errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
            errBean[1].setErrTxt(field.FOM_NO1);

            CEcom.insertDocErr(errBean[1], -1);
        } /* END OF iff */

        // The remaining amount and class checks record errors only. This method always returns 0
        // after the serial check has passed.
        CEcom.checkCode60_02Error(dmd.insurerCd,
                                  field.MAID_CL1,
                                  CEcom.parseLong(field.SB_AMT1),
                                  CEcom.parseLong(field.HNDPME_AMT1),
                                  errBean[1]);

        CEcom.checkCode60_15Error(dmd.insurerCd,
                                  field.MAID_CL1,
                                  CEcom.parseLong(field.RPE_TAMT1),
                                  CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),
                                  errBean[1]);

        CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),
                                  field.OFNJ_ETC_TP1,
                                  field.MAID_CL1,
                                  errBean[1]);

        CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1,
                                  CEcom.parseLong(field.SPART_BR_AMT1),
                                  CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),
                                  CEcom.parseLong(field.SPT_AMT1),
                                  errBean[1]);

        CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);

        CEcom.checkCode78_10Error(dmd.insurerCd,
                                  yPayOrMaidFlag,
                                  freeMaclCd,
                                  field.MAID_CL1,
                                  CEcom.parseLong(field.HNDPME_AMT1),
                                  errBean[1]);

        CEcom.checkCode92_03$04Error(freeMaclCd,
                                     nForm,
                                     field.MAID_CL1,
                                     dmd.iMaidType,
                                     CEcom.parseLong(field.SB_AMT1),
                                     errBean[1]);

        return 0;
    } /* END OF examInner1 */

    /** 상병내역에 대한 내부 검증. */
    public int examInner2() {
        // Check 523 runs only for the first diagnosis row. Its result is replaced by the 508
        // result, so only the serial check can make this method return -1.
        errChk = checkTwoItemsCompare(523,
                                      field.SICK_DIV_TP2,
                                      "" + sSickDivTpCnt,
                                      "상병내역(주상병) 부재오류",
                                      errBean[1]);

        // Diagnosis rows must carry the same expected serial as their statement, which is
        // chkSpecNoCnt.
        errChk = checkTwoItemsCompare(508,
                                      field.SPEC_NO2,
                                      "" + chkSpecNoCnt,
                                      "명세서일련번호 순서 오류",
                                      errBean[2]);

        if (checkingErr(errChk)) {
            return -1;
        }

        return 0;
    } /* END OF examInner2 */

    /** 진료내역에 대한 내부 검증. */
    public int examInner3() {
        // Checks the item and subitem numbers against codeList for the current form. It records
        // errors only, and the method always returns 0.
        CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);

        return 0;
    } /* END OF examInner3 */

    /** 특정내역에 대한 내부 검증. */
    public int examInner4() {
    	
        // The earliest start date of the statement is passed as a long, together with the special
        // row's type and text.
        CEcom.checkCode15_08Error(field.SPEC_DESC_TP4,
                                  field.SPC_DESC4,
                                  dmd.insurerCd,
                                  CEcom.parseLong(minRecuFrDt),
                                  field.OFNJ_ETC_TP1, errBean[4]);

        return 0;
    } /* END OF examInner4 */

    /** 명세서(일반내역)와 청구서의 교차 검증. */
    public int examCross1() {
        // The statement's claim number must equal the claim header's number. A mismatch aborts the
        // claim.
        errChk = checkTwoItemsCompare(507,
                                      dmd.dField.DMD_NO,
                                      field.DMD_NO1,
                                      "청구번호 연결오류",
                                      errBean[1]);

        if (checkingErr(errChk)) {
            return -1;
        }

        // The claim header's treatment type must be "9". Any other value aborts the claim.
        errChk = checkTwoItemsCompare(525,
                                      dmd.dField.DIAG_TP,
                                      "9", 
                                      "청구서 진료구분 명세서 서식불일치",
                                      errBean[1]);

        if (checkingErr(errChk)) {
            return -1;
        }

        // The insurance or medical-aid flag derived from the claim must match the one setFlag
        // derived from this statement's form. The result is ignored, so a mismatch is recorded
        // without stopping.
        checkTwoItemsCompare(529,
                             dmd.yPayOrMaidFlag + "",
                             yPayOrMaidFlag + "",
                             "청구서,명세서 요양급여, 의료급여 불일치",
                             errBean[1]);

        // Form, claim-type and insurer consistency checks, using codeList where passed. They
        // record errors only.
        CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

        CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);

        return 0;
    } /* END OF examCross1 */

    /** 상병내역의 교차 검증(검증 항목 없음). */
    public int examCross2() {
        // Always returns 0, so the check that follows it in examSpec2 never stops processing.
        return 0;
    } /* END OF examCross2 */

    /** 미처리 데이터 체크 및 저장. */
    public void restData() throws IOException {
        // Only statement files 1 to 4 are drained. The claim file is handled by exam's loop, and
        // the deletion file is never read.
        insertRestData(1);
        insertRestData(2);
        insertRestData(3);
        insertRestData(4);
    } /* END OF restData */

    /** 남은 로우 데이터를 미처리 오류로 저장한다.
     *
     * @param num 파일 인덱스
     * @throws UnsupportedEncodingException
     */
    public void insertRestData(final int num) throws UnsupportedEncodingException {
        // Every remaining line is recorded as an unprocessed-data error, with its raw text and row
        // number, and progress advances by its MS949 byte length.
        if (fInfos[num].strLine != null) {
            while (fInfos[num].strLine != null) {
                errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
                errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
                errBean[num].setRecLnNo("" + fInfos[num].rowCnt);

                CEcom.insertDocErr(errBean[num], -1);

                setProgress(fInfos[num].strLine.getBytes("MS949").length);
                fInfos[num].strLine = samDao.getLine(num);

                // continue re-tests the while condition, which is false at the end of the file, so
                // the loop ends without advancing the counters.
                if (fInfos[num].strLine == null) {
                    continue;
                }

                // The row counter is pre-incremented, so the next error shows the new line's
                // number.
                errBean[num].setRecLnNo("" + ++fInfos[num].rowCnt);
                workSize += osType;
            } /* END OF WHILE */

        } /* END OF iff */

    } /* END OF insertRestData */

    /**
     * 총 진료비 검증.
     * @return 에러인덱스
     */
    public int checkPayExam() {
        // Pairs each claim-header total from dmd with the matching sum that examSpec1 accumulated.
        // Any difference is reported on errBean[0] by CEcom.
        CEcom.checkTotalPay("080",
                            this,
                            dmd.totSptAmt,
                            totSptAmt,
                            dmd.totRpeTAmt,
                            totRpeTAmt,
                            dmd.totSpartBrAmt,
                            totSpartBrAmt,
                            dmd.totSbrdnMxamtEcAmt,
                            totSbrdnMxamtEcAmt,
                            dmd.totDmdAmt,
                            totDmdAmt,
                            dmd.totHndpMeAmt,
                            totHndpMeAmt,
                            dmd.totDiagAmt,
                            totDiagTAmt,
                            dmd.totPvaDmdAmt,
                            totPvaDmdAmt,
                            errBean[0]);

        // Always returns 0. exam ignores the result.
        return 0;
    } 
    
    /**
     * 청구서 진료기간 세팅.
     */
    public  void setMinOrMaxYoyangDt() {
    	// Only start dates of at least 8 trimmed characters are used. Shorter or blank values
    	// leave ctl's period unchanged.
    	if (Integer.parseInt(field.THIS_MM_RECU_FR_DT2.trim().length()+"") >= 8) {
    		SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
    		try {
    			Calendar yoyCal = Calendar.getInstance();
    			yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
    			
    			// diagFrDd keeps the earliest start date seen. Calendar.compareTo returns exactly
    			// 1 when the stored date is later than this row's date, and in that case this
    			// row's date replaces it.
    			if(CEcom.isBlank(ctl.diagFrDd)) {
    				ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
    			}else {
    				Calendar minYoyCal = Calendar.getInstance();
    				minYoyCal.setTime(format.parse(ctl.diagFrDd));
    				
    				if(minYoyCal.compareTo(yoyCal)==1) {
    					 ctl.diagFrDd = format.format(yoyCal.getTime());
    				}
    			}
    			// For inpatients, the end date is the start plus the inpatient day count. For
    			// example, a start on the 10th with 5 days gives the 15th, rolling into the next
    			// month when needed.
    			if(iPatOrOpatFlag==1) {
    				int date = CEcom.parseInt(field.IPAT_DD_CNT1);
    				yoyCal.add(Calendar.DATE, date);	
    			}else {
    				int date;
    				// Outpatient with no visit flags keeps the start's day of month, e.g. a start
    				// on the 12th gives the 12th. With flags, the day of month becomes the 1-based
    				// position of the last '1' in VST_DT1, e.g. a last '1' at index 19 gives the 20th.
    				if(CEcom.isBlankZero(field.VST_DT1)) {
    					date= CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6));
    				}else {
    					date = field.VST_DT1.lastIndexOf('1')+1;
    				}
    				// A day of 0, which happens when no '1' is found, leaves the end date equal to
    				// the start date.
    				if (date > 0)
    					yoyCal.set(Calendar.DAY_OF_MONTH, date);
    			}
    			// diagEndDd keeps the latest end date seen, replaced only when this row's end is
    			// strictly later.
    			if(yoyCal!=null) {
    				if(CEcom.isBlank(ctl.diagEndDd)) {
    					ctl.diagEndDd = format.format(yoyCal.getTime());
    				}else {
    					Calendar maxYoyCal = Calendar.getInstance();
        				maxYoyCal.setTime(format.parse(ctl.diagEndDd));
        				
        				if(yoyCal.compareTo(maxYoyCal)==1) {
        					ctl.diagEndDd = format.format(yoyCal.getTime());
        				}
    				}
    			}
    		} catch (ParseException e) {
    			// An unparsable date stops the update silently. Any change already made to
    			// diagFrDd in this call stays.
    			return;
    		}    		
    	}
    }

    /**
     * 진행 상황 설정.
     * @param size 사이즈
     */
    public void setProgress(final int size) {
        // The rate is workSize / totSize × 100, truncated to an int. For example, 2500 of 10000
        // bytes gives 25.
        workSize += size;
        ctl.statusBean.setRate((int) (((double) workSize / totSize) * 100));

        ctl.setExamForm();

    } 

    /**
     * 에러여부 반환.
     * @param errIndex 에러인덱스
     * @return 에러 여부
     */
    public boolean checkingErr(final int errIndex) {
        // Any nonzero index is treated as fatal. fatalErr then makes exam skip restData and set
        // the rate to 100.
        boolean retnValue = false;

        if (errIndex != 0) {
            fatalErr = true;
            retnValue = true;
        } /* END OF iff */

        // A stop request also returns true, even for a result of 0, so every caller unwinds when
        // the user stops.
        return (retnValue || getExamBreak());
    } 


    /**
     * 입력 항목에 대한 검증.
     * @param itemKey 검증되는 항목의 키 값
     * @param itemStr 입력값
     * @param errMsg 해당 하지 않으면 생성할 에러메시지
     * @param errBean 항목의 에러 문서의 에러 빈
     */
    public void checkItem(final int itemKey,
                          final String itemStr,
                          final String errMsg,
                          final DocErrBean errBean) {
        // Applies a per-key rule and records at most one error per call. The error is marked
        // missing (부재오류) when the value is blank, and invalid (오류) when the key's format rule
        // fails. Keys without a case are only logged.
        String errMsgCode = errMsg;
        switch (itemKey) {

            case 1:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                    // Key 1 validates only the first six characters as a date, so the remainder of
                    // a claim number is not checked.
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                }

                break;

            // Key 3 requires exactly 8 characters after trimming. For medical aid (flag 2), the
            // error label is replaced first.
            case 3:

                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "의료급여기관기호";
                } /* END OF iff */

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!(itemStr.trim().length() == 8)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            // Keys 7 to 11, 21, 22, 30 to 34 and 39 to 41 share one rule: the value must be
            // present and pass checkNumberType.
            case 7:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 8:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 9:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 10:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 11:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 21:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 22:

                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "보장기관기호";
                } /* END OF iff */

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            // Keys 23, 24, 29, 38 and 44 to 46 check presence only. Any non-blank value passes.
            case 23:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 24:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            // Key 26 records its error with 0 instead of -1 as insertDocErr's second argument, as
            // does key 28.
            case 26:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, 0);
                } /* END OF iff */

                break;

            // For medical aid, keys 27 and 28 change the label only when the value is actually
            // blank.
            case 27:
                if (CEcom.isBlank(itemStr)) {
                    if (yPayOrMaidFlag == 2) {
                        errMsgCode = "세대주성명";
                    } /* END OF iff */

                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 28:
                if (CEcom.isBlank(itemStr)) {
                    if (yPayOrMaidFlag == 2) {
                        errMsgCode = "보장시설기호";
                    } /* END OF iff */

                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, 0);
                } /* END OF iff */

                break;

            case 29:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 30:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

                // 명세서(일반내역)
            case 31:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

                // 명세서(일반내역)
            case 32:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 33:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류"); 
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 34:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

                // 명세서(상병내역)에 사용
            case 36:
                // Keys 36 and 43 validate the whole value as a date, not just its prefix as key 1
                // does.
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkDateType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            // Key 37 requires the value to parse to a number greater than 0, so "0000" is an
            // error.
            case 37:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류"); 
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!(CEcom.parseInt(itemStr) > 0)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 38:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 39:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 40:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 41:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            // Key 42 fails only when CEcom.parseInt returns -1 for the value.
            case 42:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (CEcom.parseInt(itemStr) == -1) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 43:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkDateType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 44:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 45:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            case 46:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break;

            // Unknown keys record nothing and are only logged at debug level.
            default:
                LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);

        } /* END OF SWITCH */

    } /* END OF checkItem */

    /** 해당 항목의 값을 코드 목록과 비교하여 검증.
     *
     * @param itemStr value
     * @param mapSeparator formno or dialog type 식별 값
     * @param subSeparator 코드 목록 식별 값
     * @param errMsgCode 에러메시지
     * @param errBean 에러를 담고 있는 에러빈
     */
    public void checkItemFromList(final String itemStr,
                                  final int mapSeparator,
                                  final String subSeparator,
                                  final String errMsgCode,
                                  final DocErrBean errBean) {
        // Delegates to the CEcom helper with identical arguments, so this class and its callers
        // share one implementation.
        CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

    /**
     * 두 항목 점검.
     * item1과  item2를 비교하여 에러인지 반환 한다.
     * @param itemKey 각 두항목의 대한 비교 식별 값
     * @param itemStr1 비교할 값 1
     * @param itemStr2 비교할 값 2
     * @param errMsgCode 에러 메시지
     * @param errBean 에러를 담고 있는 에러빈
     * @return 에러인덱스
     */
    public int checkTwoItemsCompare(final int itemKey,
                                    final String itemStr1,
                                    final String itemStr2,
                                    final String errMsgCode,
                                    final DocErrBean errBean) {
        // Only keys 507, 508, 511, 513 and 525 can return -1, which callers turn into a stop
        // through checkingErr. Key 529 and several others record errors but always return 0.
        int errChk = 0;

        switch (itemKey) {
            // Plain string equality. When examSpec1 passes "" because a claim has no statement
            // row, any claim number fails this check.
            case 507:

                if (!itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr1));
                    CEcom.insertDocErr(errBean, -1); 
                    errChk = -1;
                } 

                break; 
            // itemStr2 is the expected serial and itemStr1 the actual one. Values that parse to 0
            // or less are never flagged. For example, expected "3" with actual "00003" passes,
            // while "00004" fails.
            case 508:
                if (itemStr2.equals("1")) {
                    if (!(CEcom.parseInt(itemStr1) == 1)
                    		&& !(CEcom.parseInt(itemStr1) <= 0)) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr1);

                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    } /* END OF iff */

                } else {
                    if (!(CEcom.parseInt(itemStr2) == CEcom.parseInt(itemStr1))
                    		&& !(CEcom.parseInt(itemStr1) <= 0)) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr1);

                        CEcom.insertDocErr(errBean,-1);
                        errChk = -1;
                    } /* END OF iff */

                } /* END OF iff */

                break;

            case 509:
                if ((!(CEcom.parseInt(itemStr1) == -1))
                		&& (CEcom.parseInt(itemStr2) == -1)) {

                    if (CEcom.parseInt(itemStr1) > CEcom.parseInt(itemStr2)) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(509,
                                                                  nFormCd,
                                                                  itemStr1,
                                                                  itemStr2));

                        CEcom.insertDocErr(errBean, -1);
                    } /* END OF iff */

                } /* END OF iff */

                break;
            // The counts are compared as numbers. The error goes on a new bean holding only the
            // claim number, so the claim bean's other fields stay untouched.
            case 511:
                if (!(CEcom.parseInt(itemStr1) == CEcom.parseInt(itemStr2))) {
                    DocErrBean bean = new DocErrBean();
                    bean.setDmdNo(errBean.getDmdNo());
                    bean.setErrCmmt(errMsgCode);
                    bean.setErrTxt(CExamMsgList.getErrText(511, itemStr1, itemStr2));
                    CEcom.insertDocErr(bean, -1);
                    errChk = -1;
                } /* END OF iff */

                break;

            // Equal values are the error here: the next claim repeats the current claim number.
            case 513:
                if (itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("현재 청구번호[" + itemStr1 + "], 다음 청구번호[" + itemStr2 + "]");

                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } /* END OF iff */

                break;

            case 519:
                if (!("6".equals(itemStr2) || "8".equals(itemStr2))
                    && CEcom.parseInt(itemStr1) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr1 + "]");
                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff */

                break; 

            // Runs only for the first diagnosis row of a statement, where itemStr2 is "1".
            // CEcom.chkSickDivTp returning -1 records the given missing-main-diagnosis message,
            // and any other negative value records two or more main diagnoses.
            case 523:
                if (CEcom.parseInt(itemStr2) == 1) {
                    int codeNum = CEcom.chkSickDivTp(itemStr1, CEcom.parseInt(itemStr2));

                    if (codeNum < 0) {

                        if (codeNum == -1) {
                            errBean.setErrCmmt(errMsgCode);
                            errBean.setErrTxt(itemStr1);
                            CEcom.insertDocErr(errBean,-1);
                            
                        } else {
                            errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
                            errBean.setErrTxt(itemStr1);
                            CEcom.insertDocErr(errBean, -1);
                        } 
                    } /* END OF iff */
                } /* END OF iff */

                break;

            case 524:
                if (itemStr2.equals("1")) {
                    if (!(CEcom.parseInt(itemStr1) == 1)
                    		&& !(CEcom.parseInt(itemStr1) <= 0)) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524,
                                                                  field.HANG_NO3,
                                                                  field.MOK_NO3,
                                                                  itemStr2,
                                                                  itemStr1));

                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    } /* END OF iff */

                } else {
                    if (!(CEcom.parseInt(itemStr2) == CEcom.parseInt(itemStr1))
                    		&& !(CEcom.parseInt(itemStr1) <= 0)) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524,
                                                                  field.HANG_NO3,
                                                                  field.MOK_NO3,
                                                                  itemStr2,
                                                                  itemStr1));

                        CEcom.insertDocErr(errBean,-1);
                        errChk = -1;
                    } /* END OF iff */

                } /* END OF iff */

                break;

            // Exact string comparison. The claim's value and the expected one are both shown in
            // the error text.
            case 525:
                if (!itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구서 진료구분[" + itemStr1 + "], 명세서 [" + itemStr2 + "]");

                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } /* END OF iff*/

                break;

            // The strings compared come from int concatenation in examCross1, so Integer.parseInt
            // below always receives a number.
            case 529: // 청구서 (1:요양급여, 2:의료급여)

                if (!itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);

                    // The message assumes the only values are 1 and 2. Any value other than 1 is
                    // reported as a medical-aid claim with an insurance statement.
                    if (Integer.parseInt(itemStr1) == 1) {
                        errBean.setErrTxt("청구서[요양급여]" + ", " + "명세서[의료급여]");
                    } else {
                        errBean.setErrTxt("청구서[의료급여]" + ", " + "명세서[요양급여]");
                    } /* END OF iff */

                    CEcom.insertDocErr(errBean, -1);
                } /* END OF iff*/ 

                break;

            // Unknown keys return 0 and are logged at debug level only.
            default:
                LOGGER.debug("두항목의잘못된 key 값:" + itemKey);

        } /* END OF SWITCH */
        return errChk;
    } /* END OF checkTwoItemsCompare */

    
    /**
     * 서식번호로 입원/외래 구분 값을 확인.
     * @param itemStr formNo
     * @return K020, K030이면 1, K021, K031이면 2, 그 외 -1
     */
    public int getIpatOrOpat(final String itemStr) {
        // Any other form, including a blank one, returns -1. In examInner1, -1 is a nonzero value,
        // so a first statement with an unlisted form makes a later K020 statement count as mixed.
        int retnValue = -1;

        if (itemStr.equals("K020")
        		|| itemStr.equals("K030")) {
            retnValue = 1;
        } else if (itemStr.equals("K021")
        		|| itemStr.equals("K031")) {
            retnValue = 2;
        } /* END OF if-else */

        return retnValue;
    } 

    /** 플래그세팅. */
    public void setFlag() {
        // Each flag falls back to 0 when the form number is in none of the CExamCodeList arrays.
        // examDetail and examCross1 then skip or flag the checks that depend on it.
        if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 1; /* 요양급여 */
        } else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 2; /* 의료급여 */
        } else {
            yPayOrMaidFlag = 0; /* 미정 */
        } /* END OF iff */

        if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
            iPatOrOpatFlag = 1; /* 입원 */
        } else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
            iPatOrOpatFlag = 2; /* 외래 */
        } else {
            iPatOrOpatFlag = 0; /* 미정 */
        } /* END OF iff */

        /* NForm set */
        nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
        // nFormCd combines the statement's form with dmd's DIAG_FOM, so the claim header must be
        // parsed before setFlag runs. nForm, freeMaclCd and dtgtType follow from it and from the
        // current row.
        nForm = CEcom.getCnvFormCd(nFormCd);
        freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
        sexType = CEcom.getSexType(field.PAT_JNO1); /* 성별 */
    }

    /** 진행중인 점검 중지 여부 반환. */
    public boolean getExamBreak() {
        // Reads the static CExamController.examBreak flag directly, so a stop set elsewhere is
        // seen at the next check in any loop of this class.
        return CExamController.examBreak;
    }

} /* END OF CExamChineseSpec080 */
