/*
 * Validates a claim submission stored as fixed-width text files. exam opens a claim file (slot 0),
 * five detail files keyed by claim number and spec number (slots 1-5) and the medlog file (slot
 * 6), then walks them as a nested merge. Each claim line drives examSpec1 over the slot-1 records
 * carrying that claim number. Each of those records drives examSpec2 to examSpec5, which consume
 * only the slot 2-5 lines whose first 15 bytes match the current claim and spec, leaving the next
 * line read ahead in fInfos. Parsed values live in the shared field object, findings go to
 * CEcom.insertDocErr through the per-slot errBean entries, and a nonzero result given to
 * checkingErr sets fatalErr and unwinds every loop.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.DrugSpec066Field;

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
 * Fields used without a declaration here (fInfos, errBean, samDao, ctl, fatalErr, errChk, the tot*
 * sums and the various counters) come from CExamComField or its ancestors, so CEcom helpers that
 * receive this can read and change the same state.
 */
public class CExamDrugSpec066 extends CExamComField {
    private static final Logger LOGGER = Logger.getLogger(CExamDrugSpec066.class);

    /**
     * Slot layout for fInfos and errBean: 0 is the claim file, 1 to 5 are the detail files, and 6
     * is the medlog file, which is read but never checked line by line.
     */
    private final int FILE_CNT = 7;

    private CExamDemand066 dmd;
    private DrugSpec066Field field;

    /**
     * Set in examSpec4 when the next line of the same spec carries a different prescription grant
     * number, and cleared only when a line of another spec is reached; while it is true,
     * examInner4 reports every line it sees.
     */
    private boolean duplicateFlag;
    /**
     * Per-claim form category fixed by the first spec of a claim; 0 means not yet fixed.
     */
    private int prscOrDir;
    /**
     * Per-spec category set by setFlag from the spec's form number (1, 2 or 0); examDetail3 and
     * checkItem key 79 branch on it.
     */
    private int prscOrDirFlag;

    /**
     * Running count of slot-2 lines for the current spec, starting at 1 for the first line, so a
     * value above 30 means more than 30 lines.
     */
    public int sickDivKihoMaxCntChk;
    /**
     * Passed to checkCode25_01Error when two consecutive slot-4 lines repeat a line number, and
     * reset to 0 when the spec changes.
     */
    private int dmdErrCd;

    /**
     * Runs init, so a new instance has every slot, bean and code map ready before readFiles or
     * exam is called.
     */
    public CExamDrugSpec066() {
        init();
    }

    /**
     * Rebuilds all per-run objects and resets the per-spec counters; calling it again discards the
     * previous beans and file infos.
     */
    public void init() {
        sickDivKihoMaxCntChk = 1;
        prscOrDir = 0;
        duplicateFlag = false;

        dmd = new CExamDemand066();
        field = new DrugSpec066Field();

        dmdNoList = new ArrayList<String>();

        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();

        // The codeList selected here is the one passed to checkClauseCdMokCdLinkError,
        // checkCode01_14Error and checkCode30_02Error.
        this.codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(266);
        codeList.setMappingCodeMap(202);

        // Both arrays get an object in every slot, so the index-based access in the rest of the
        // class never meets a null entry.
        errBean = new DocErrBean[FILE_CNT];
        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }
    }

    /**
     * Resolves the six SAM files plus the medlog file in the SAM directory, registers them with
     * the controller and opens one reader per slot. It must run before any getLine call.
     */
    public void readFiles() {
        String dir = samDao.getSAMDir();

        fInfos[0].fileName = "H010";
        fInfos[0].f = samDao.getFile(dir, "H010");

        fInfos[1].fileName = "H024.1";
        fInfos[1].f = samDao.getFile(dir, "H024.1");

        fInfos[2].fileName = "H024.2";
        fInfos[2].f = samDao.getFile(dir, "H024.2");

        fInfos[3].fileName = "H024.3";
        fInfos[3].f = samDao.getFile(dir, "H024.3");

        fInfos[4].fileName = "H024.4";
        fInfos[4].f = samDao.getFile(dir, "H024.4");

        fInfos[5].fileName = "H024.5";
        fInfos[5].f = samDao.getFile(dir, "H024.5");

        // Only slots 0-5 are compressed and summed into totSize; the medlog file is excluded, so
        // progress measures claim and detail bytes only. For example, files of 1000, 4000, 2000,
        // 2000, 500 and 500 bytes give a totSize of 10000.
        File[] compressFiles = new File[FILE_CNT - 1];
        for (int i = 0; i < FILE_CNT - 1; i++) {
            totSize += fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }
        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;

        // osType is added to workSize once for every line advanced, on top of the line's byte
        // count that setProgress adds.
        osType = samDao.getOSType("H024.1");
        LOGGER.debug("파일의 OS Type =" + osType);

        // The medlog slot takes its name from the controller rather than a fixed name.
        fInfos[6].fileName = ctl.medlogFileName;
        fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);

        File[] files = new File[fInfos.length];
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
        }
        // Readers are created in array order, so samDao.getLine(n) reads the file in slot n.
        ctl.examFileList = files;
        samDao.createBufferedReader(ctl.examFileList);
    }

    /**
     * Beans are reused for every record, and each case only overwrites the fields it names, so a
     * bean keeps whatever it was last given for any field not set here.
     */
    public void setDocErrBean(int key) {
        switch (key) {
        // Case 0 stamps the claim number and row onto bean 0 and gives beans 0-5 their file names
        // and the shared guidance message.
        case 0:
            errBean[0].setDmdNo(dmd.dField.DMD_NO);
            errBean[0].setSamFileNm(fInfos[0].fileName);
            errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
            errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");

            errBean[1].setSamFileNm(fInfos[1].fileName);
            errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[2].setSamFileNm(fInfos[2].fileName);
            errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[3].setSamFileNm(fInfos[3].fileName);
            errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[4].setSamFileNm(fInfos[4].fileName);
            errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            errBean[5].setSamFileNm(fInfos[5].fileName);
            errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            break;

        // Case 1 copies the current spec's identity into beans 1-5, so errors raised while reading
        // slots 2-5 name the spec they belong to; only bean 1 gets a line number here.
        case 1:
            errBean[1].setDmdNo(field.DMD_NO1);
            errBean[1].setNmSno(field.SPEC_NO1);
            errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
            errBean[1].setPatNm(field.PAT_NM1);
            errBean[1].setPatJno(field.PAT_JNO1);

            errBean[2].setDmdNo(field.DMD_NO1);
            errBean[2].setNmSno(field.SPEC_NO1);
            errBean[2].setPatNm(field.PAT_NM1);
            errBean[2].setPatJno(field.PAT_JNO1);
            errBean[3].setDmdNo(field.DMD_NO1);
            errBean[3].setNmSno(field.SPEC_NO1);
            errBean[3].setPatNm(field.PAT_NM1);
            errBean[3].setPatJno(field.PAT_JNO1);
            errBean[4].setDmdNo(field.DMD_NO1);
            errBean[4].setNmSno(field.SPEC_NO1);
            errBean[4].setPatNm(field.PAT_NM1);
            errBean[4].setPatJno(field.PAT_JNO1);
            errBean[5].setDmdNo(field.DMD_NO1);
            errBean[5].setNmSno(field.SPEC_NO1);
            errBean[5].setPatNm(field.PAT_NM1);
            errBean[5].setPatJno(field.PAT_JNO1);
            break;

        // Cases 2-5 only refresh the line number; the identity comes from the last case-1 call.
        case 2:
            errBean[2].setRecLnNo("" + fInfos[2].rowCnt);
            break;

        case 3:
            errBean[3].setRecLnNo("" + fInfos[3].rowCnt);
            break;

        case 4:
            errBean[4].setRecLnNo("" + fInfos[4].rowCnt);
            break;

        case 5:
            errBean[5].setRecLnNo("" + fInfos[5].rowCnt);
            break;
        }
    }

    /**
     * Slices a slot-1 record at fixed byte offsets. The bytes come from MS949 encoding, so a
     * 20-byte name field holds at most 10 Hangul syllables.
     */
    public int setRowData1(byte[] data) {
        field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
        field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
        field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
        field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
        field.MAID_CL1 = CEcom.arrCp(data, 38, 1);
        field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);
        field.DMD_TP_CD1 = CEcom.arrCp(data, 40, 1);
        field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 41, 7);
        field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 48, 5);
        field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 53, 2);
        field.ISUD_NM1 = CEcom.arrCp(data, 55, 20);
        field.DC_NO1 = CEcom.arrCp(data, 75, 20);
        field.PAT_NM1 = CEcom.arrCp(data, 95, 20);
        field.PAT_JNO1 = CEcom.arrCp(data, 115, 13);
        field.PRSCP_GADM_KIHO1 = CEcom.arrCp(data, 128, 8);
        field.CPMD_MDC_DT1 = CEcom.arrCp(data, 136, 8);
        field.YPAY_DD_CNT1 = CEcom.arrCp(data, 144, 3);
        field.RPE_TAMT1 = CEcom.arrCp(data, 147, 10);
        field.SPART_BR_AMT1 = CEcom.arrCp(data, 157, 10);
        field.DMD_AMT1 = CEcom.arrCp(data, 167, 10);
        field.SPT_AMT1 = CEcom.arrCp(data, 177, 10);
        field.DAMT_TAMT1 = CEcom.arrCp(data, 187, 10);
        field.PVA_DMD_AMT1 = CEcom.arrCp(data, 197, 10);

        // The bean and status are updated before the length check, so a length error is reported
        // with this record's claim and spec numbers.
        setDocErrBean(1);
        ctl.statusBean.setNmSno(field.SPEC_NO1);
        // docLineCnt is advanced here for each slot-1 record and in exam for each claim line;
        // lines of slots 2-5 do not count.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();

        // The result is the method's return value; callers pass it to checkingErr, so a nonzero
        // result ends the run as fatal.
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

        return errChk;
    }

    /**
     * Parses a slot-2 record: claim number, spec number and one code of 5 bytes.
     */
    public int setRowData2(byte[] data) {
        field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
        field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);

        // Only the line number is refreshed; the identity comes from the last slot-1 record.
        setDocErrBean(2);

        errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

        return errChk;
    }

    /**
     * Parses a slot-3 item record at fixed offsets ending with a 1-byte type at byte 70.
     */
    public int setRowData3(byte[] data) {
        field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
        field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
        field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
        field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
        field.CD_TP3 = CEcom.arrCp(data, 23, 1);
        field.CODE3 = CEcom.arrCp(data, 24, 9);

        field.UN_PRC3 = CEcom.arrCp(data, 33, 10);
        field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);
        field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 50, 3);
        field.ONCE_MDQTY3 = CEcom.arrCp(data, 53, 7);
        field.AMT3 = CEcom.arrCp(data, 60, 10);
        field.CPMD_TP3 = CEcom.arrCp(data, 70, 1);

        setDocErrBean(3);

        errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);

        return errChk;
    }

    /**
     * Parses a slot-4 prescription record; the grant number (bytes 15-27) and line number (bytes
     * 35-38) are what examSpec4 compares between consecutive lines.
     */
    public int setRowData4(byte[] data) {
        field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
        field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);
        field.USE_DT_CNT4 = CEcom.arrCp(data, 28, 3);
        field.REP_CPMD_CNT4 = CEcom.arrCp(data, 31, 4);
        field.LINE_NO4 = CEcom.arrCp(data, 35, 4);
        field.CD_TP4 = CEcom.arrCp(data, 39, 1);
        field.CODE4 = CEcom.arrCp(data, 40, 9);
        field.ONE_MDQTY4 = CEcom.arrCp(data, 49, 7);
        field.DD_MDC_CNT4 = CEcom.arrCp(data, 56, 2);
        field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 58, 3);

        setDocErrBean(4);
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);

        return errChk;
    }

    /**
     * Parses a slot-5 record whose last field has no fixed length.
     */
    public int setRowData5(byte[] data) {
        field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
        field.OCUR_UN_TP5 = CEcom.arrCp(data, 15, 1);
        field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 16, 13);
        field.LINE_NO5 = CEcom.arrCp(data, 29, 4);
        field.SPC_DESC_TP5 = CEcom.arrCp(data, 33, 5);
        if (data.length > field.lastPos[4]) {
            field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
        } else {
            field.SPC_DESC5 = "";
        }

        setDocErrBean(5);
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[5]);

        return errChk;
    }

    /**
     * 필수출력 및 파일 존재여부 확인
     *
     * @param errMsgCode     - 오류메세지출력
     * @param sendYn         - 레벨(-1 : fatal, 0 : only symptom error)
     * @param errBean        - 오류 정보를 담는 객체
     * @param examFile       - 점검파일
     */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
        // Only a zero-length file triggers the error; setting fatalErr makes exam skip all line
        // reading, so a missing claim or slot-1 file stops the check before any record is parsed.
        if (examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);

            CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
        }
    }

    // Exec
    public void exam() {
        // Files must be opened before the beans are seeded, because case 0 of setDocErrBean reads
        // the file names that readFiles stores.
        readFiles();

        // The six calls seed the beans with file names and starting line counters before any line
        // is read, so errors from the first records already carry a file name.
        setDocErrBean(0);

        setDocErrBean(1);

        setDocErrBean(2);

        setDocErrBean(3);

        setDocErrBean(4);

        setDocErrBean(5);

        // Only the claim file and slot 1 are mandatory; an empty slot 2-5 file passes, and its
        // spec loops then see no lines.
        checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
        checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);

        // open examFiles
        try {
            if (!fatalErr) {
                // Primes one read-ahead line per slot. From here on, each strLine always holds the
                // next unconsumed line of its file, or null at end of file.
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);
                fInfos[3].strLine = samDao.getLine(3);
                fInfos[4].strLine = samDao.getLine(4);
                fInfos[5].strLine = samDao.getLine(5);

                // Demand
                while (fInfos[0].strLine != null && getExamBreak() != true) {
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                    this.ctl.statusBean.setLineCnt(++docLineCnt);
                    setProgress(fInfos[0].byteLine.length);

                    // The claim line is parsed and checked by the CExamDemand066 object; errors go
                    // to bean 0.
                    errChk = dmd.init(fInfos[0].byteLine, "H024", errBean[0]);
                    if (checkingErr(errChk)) {
                        break;
                    }

                    errChk = dmd.exam();
                    if (checkingErr(errChk)) {
                        break;
                    }

                    // Re-run after dmd.exam so bean 0 carries this claim's number for the spec and
                    // payment checks that follow.
                    setDocErrBean(0);
                    dmdNoList.add(dmd.dField.DMD_NO);

                    // Spec Loop
                    errChk = examSpec1();
                    if (checkingErr(errChk)) {
                        break;
                    }

                    // Runs after every spec of the claim has been read, so the spec sums in the
                    // tot* fields cover the whole claim.
                    checkPayExam();

                    specTotCnt = 1; // 명세서 카운트 초기화
                    prscOrDir = 0;
                    // The next claim line is only compared here; it is parsed at the top of the
                    // next iteration.
                    fInfos[0].strLine = samDao.getLine(0);

                    if (fInfos[0].strLine != null) {
                        fInfos[0].rowCnt++;
                        workSize += osType;
                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                        // The claim number sits at bytes 6-15 of a claim line. If the next line
                        // repeats the current number, key 513 returns -1 and the run stops; for
                        // example, two consecutive claim lines with the same number end the check
                        // at the second.
                        errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
                        if (checkingErr(errChk)) {
                            break;
                        }
                    }
                }
            }

            // A user stop skips result bookkeeping and falls through to deleting the recorded
            // errors.
            if (!getExamBreak()) {
                // After a fatal error the progress bar is forced to 100 so the form shows
                // completion.
                if (fatalErr) {
                    this.ctl.statusBean.setRate(100);
                    this.ctl.setExamForm();
                }

                // Leftover detail lines are only searched when no fatal error occurred and the
                // rate did not reach exactly 100; a run that consumed every counted byte skips
                // restData.
                if (this.ctl.statusBean.getRate() != 100 && !fatalErr) {
                    restData();
                }

                // set Demand Count
                this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
                // set Spec Count
                this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[2], totSpecCnt);

                this.ctl.dmdNoList = dmdNoList;
            } else {
                // On a user stop, all errors recorded for the current document id are deleted, so
                // a stopped run leaves no partial error list; a failure here is only logged.
                try {
                    CExamErrorListController controller = CExamErrorListController.getController();
                    controller.deleteDocErrList(CExamController.dmdDocId);
                } catch (SQLException e) {
                    LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
                }
            }
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
        } catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
        } finally {
            // Readers are disposed on every path, including encoding and I/O failures.
            samDao.dispose();
        }

        // The result step runs after normal, fatal and I/O-failed runs alike, but never after a
        // user stop.
        if (!getExamBreak()) {
            this.ctl.examResult();
        }
    }

    /**
     * Walks the slot-1 records of the current claim. Each record is parsed, classified, checked,
     * summed and then used to drain the matching lines of slots 2-5 before the next record is
     * read. It returns -1 as soon as checkingErr reports, and 0 after the claim-level checks pass.
     */
    public int examSpec1() throws UnsupportedEncodingException {
        while (true) {
            if (fInfos[1].strLine != null) {
                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

                errChk = setRowData1(fInfos[1].byteLine);
                if (checkingErr(errChk)) {
                    return -1;
                }

                // setFlag must run after the record is parsed and before examCross1, examInner1
                // and examDetail, which read the flags and form codes it derives.
                setFlag();

                errChk = examCross1();
                if (checkingErr(errChk)) {
                    return -1;
                }

                errChk = examInner1();
                if (checkingErr(errChk)) {
                    return -1;
                }

                // minRecuFrDt is updated before examDetail and the slot 2-5 checks, which pass it
                // to CEcom.
                minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.CPMD_MDC_DT1);
                examDetail();

                // The six sums grow per spec and are compared with the claim's own totals in
                // checkPayExam.
                totSptAmt += CEcom.parseLong(field.SPT_AMT1);
                totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
                totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
                totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
                totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
                totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

                //========================
                // examSpec2
                //========================
                errChk = examSpec2();
                if (checkingErr(errChk)) {
                    return -1;
                }

                //========================
                // examSpec3
                //========================
                errChk = examSpec3();
                if (checkingErr(errChk)) {
                    return -1;
                }

                //========================
                // examSpec4
                //========================
                errChk = examSpec4();
                if (checkingErr(errChk)) {
                    return -1;
                }

                //========================
                // examSpec5
                //========================
                errChk = examSpec5();
                if (checkingErr(errChk)) {
                    return -1;
                }

                // The claim period in the controller is widened only after all detail lines of the
                // spec have been checked.
                setMinOrMaxYoyangDt();

                setProgress(fInfos[1].byteLine.length);

                // totSpecCnt counts every further slot-1 line across all claims, while specTotCnt
                // counts only within the current claim.
                fInfos[1].strLine = samDao.getLine(1);
                if (fInfos[1].strLine == null) {
                    break;
                } else {
                    totSpecCnt++;
                }

                fInfos[1].rowCnt++;
                chkSpecNoCnt++;
                workSize += osType;

                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

                // A line whose first 10 bytes differ from the current claim number starts the next
                // claim. For example, after claim A's third spec a line beginning with claim B
                // resets chkSpecNoCnt to 1 and returns to exam. A line shorter than 10 bytes is
                // treated as belonging to the same claim.
                if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) {
                    chkSpecNoCnt = 1;
                    iPatOrOpat = 0;

                    break;
                } else {
                    specTotCnt++;
                }

                continue;
            } else {
                // Reached only when slot 1 is already exhausted on entry, so a claim with no spec
                // lines gets a link error; the result is not checked, so the run continues.
                checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
                break;
            }
        }

        // Claim-level checks run once, after the last spec of the claim, using iPatOrOpatFlag and
        // the claim's own totals.
        CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd,
                CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
        CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag,
                dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
        // specTotCnt counts the specs actually seen. With a claim count of "3" and three matching
        // slot-1 lines, it goes 1, 2, 3 as the second and third lines are read, so the counts
        // match; a fourth matching line would make it 4 and stop the run.
        errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
        if (checkingErr(errChk)) {
            return -1;
        }

        errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
        if (checkingErr(errChk)) {
            return -1;
        }

        return 0;
    }

    /**
     * Drains the slot-2 lines of the current spec and checks each line, tracking the line count
     * for the 30-line limit. Lines for other specs are left in the read-ahead slot.
     */
    public int examSpec2() throws UnsupportedEncodingException {
        while (fInfos[2].strLine != null) {
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

            errChk = setRowData2(fInfos[2].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }

            // The read-ahead line belongs to a different spec and is left for a later one. It has
            // still been parsed and length-checked, so a bad-length line can stop the run here
            // even before its own spec is reached.
            if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
                break;
            }

            errChk = examInner2();
            if (checkingErr(errChk)) {
                return -1;
            }

            examDetail2();

            setProgress(fInfos[2].byteLine.length);

            fInfos[2].strLine = samDao.getLine(2);

            // At end of file the 30-line limit is checked against the last spec, but the counter
            // is not reset.
            if (fInfos[2].strLine == null) {
                if (sickDivKihoMaxCntChk > 30) {
                    errBean[2].setErrCmmt("상병내역 30개 초과");
                    errBean[2].setErrTxt("상병내역 30개 초과");
                    CEcom.insertDocErr(errBean[2], -1);
                }
                break;
            }

            if (fInfos[2].strLine == null) {
            } else {
                fInfos[2].rowCnt++;
                fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                workSize += osType;

                // Bytes 0-14 of the next line hold claim and spec number, matching the
                // concatenation of DMD_NO1 and SPEC_NO1.
                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
                    sickDivKihoMaxCntChk++;

                    continue;
                }

                // The 30-line limit is tested when a following line belongs to another spec or the
                // file ends. For example, a spec with 31 consecutive lines gets one error when line
                // 32 starts a new spec. The error is reported but does not return -1.
                if (sickDivKihoMaxCntChk > 30) {
                    errBean[2].setErrCmmt("상병내역 30개 초과");
                    errBean[2].setErrTxt("상병내역 30개 초과");
                    CEcom.insertDocErr(errBean[2], -1);
                }

                // The counter restarts at 1 for the next spec's first line.
                sickDivKihoMaxCntChk = 1;

                break;
            }
        }

        return 0;
    }

    /**
     * Drains the slot-3 item lines of the current spec, checking each, and counts changes of line
     * number in chkRowNoCnt3.
     */
    public int examSpec3() throws UnsupportedEncodingException {
        while (fInfos[3].strLine != null) {
            fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

            errChk = setRowData3(fInfos[3].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }

            // Mismatched read-ahead lines stay unconsumed; a line whose key never matches a later
            // spec is reported by restData as unprocessed.
            if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
                break;
            }

            errChk = examInner3();
            if (checkingErr(errChk)) {
                return -1;
            }

            examDetail3();
            setProgress(fInfos[3].byteLine.length);

            fInfos[3].strLine = samDao.getLine(3);

            if (fInfos[3].strLine == null) {
            } else {
                fInfos[3].rowCnt++;
                fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
                workSize += osType;

                if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
                    // chkRowNoCnt3 restarts at 1 whenever the next line belongs to another spec.
                    chkRowNoCnt3 = 1;

                    break;
                } else {
                    // The counter rises only when the line number (bytes 19-22) changes. For
                    // example, line numbers 0001, 0001, 0002 within one spec raise it once, when
                    // the third line is read.
                    if (!field.LINE_NO3.equals(CEcom.arrCp(fInfos[3].byteLine, 19, 4))) {
                        chkRowNoCnt3++;
                    }

                    continue;
                }
            }
        }

        return 0;
    }

    /**
     * Drains the slot-4 prescription lines of the current spec, flags repeated line numbers and
     * changing grant numbers, then runs spec-level prescription checks.
     */
    public int examSpec4() throws UnsupportedEncodingException {
        while (fInfos[4].strLine != null) {
            fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

            errChk = setRowData4(fInfos[4].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }

            if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
                break;
            }

            errChk = examCross4();
            if (checkingErr(errChk)) {
                return -1;
            }

            errChk = examInner4();
            if (checkingErr(errChk)) {
                return -1;
            }

            // Each matching line is reported to CEcom.setMprscCnt before the mprscCnt-based check
            // that follows the loop.
            CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.CPMD_MDC_DT1, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);

            examDetail4();
            setProgress(fInfos[4].byteLine.length);

            fInfos[4].strLine = samDao.getLine(4);

            if (fInfos[4].strLine == null) {
            } else {
                fInfos[4].rowCnt++;
                fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
                workSize += osType;

                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
                    // 같은 줄번호가 연속되면 중복 오류
                    if (!CEcom.isBlank(field.LINE_NO4) && field.LINE_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 35, 4))) {
                        // Repeats are checked only between consecutive lines of the same spec with
                        // a non-blank line number.
                        dmdErrCd = 65;
                        CEcom.checkCode25_01Error(dmdErrCd, field.PRSCP_GRANT_NO4, field.LINE_NO4, errBean[4]);
                    }

                    // With grant numbers A, B, B on one spec, reading the second line sets the
                    // flag, and examInner4 then reports both the second and third lines, because
                    // the flag stays set until the spec changes.
                    if (!field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 15, 13))) {
                        duplicateFlag = true;
                    }

                    continue;
                } else {
                    // Both per-spec markers are cleared as soon as the next line belongs to
                    // another spec.
                    duplicateFlag = false;
                    dmdErrCd = 0;

                    break;
                }
            }
        }

        // Runs once per spec, whether or not any slot-4 line matched.
        CEcom.checkCode08_04Error(nFormCd, CEcom.parseLong(field.CPMD_MDC_DT1), mprscCnt, field.DMD_NO1, field.SPEC_NO1, errBean[1]);

        // The field still holds the last parsed slot-4 key. It matches the current spec when that
        // spec had a matching line; when the loop only parsed a line belonging to a later spec,
        // the check is skipped.
        if (field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) {
            CEcom.checkCode78_01$02$11Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.CPMD_MDC_DT1), field.PRSCP_GADM_KIHO1, nFormCd, field.OFNJ_ETC_TP1,
                    field.PRSCP_GRANT_NO4, errBean[1]);
        }

        CEcom.checkCode11_01Error(dmd.nYoyangKihoType, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4,
                field.PRSCP_GADM_KIHO1, errBean[1]);

        return 0;
    }

    /**
     * Drains the slot-5 description lines of the current spec, then runs most spec-level checks,
     * which read values collected while the spec and its detail lines were examined.
     */
    public int examSpec5() throws UnsupportedEncodingException {
        while (fInfos[5].strLine != null) {
            fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");

            errChk = setRowData5(fInfos[5].byteLine);
            if (checkingErr(errChk)) {
                return -1;
            }

            if (!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)) {
                break;
            }

            errChk = examCross5();
            if (checkingErr(errChk)) {
                return -1;
            }

            errChk = examInner5();
            if (checkingErr(errChk)) {
                return -1;
            }

            examDetail5();
            setProgress(fInfos[5].byteLine.length);

            fInfos[5].strLine = samDao.getLine(5);

            if (fInfos[5].strLine == null) {
            } else {
                fInfos[5].rowCnt++;
                fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
                workSize += osType;

                // The empty branch means the next line belongs to the same spec, so the loop
                // processes it.
                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) {
                } else {
                    break;
                }
            }
        }

        // Spec-level checks run after every slot-5 line has passed through examDetail5, so they
        // see every description of the spec.
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

        CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);

        CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "", field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);

        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, "", dmd.insurerCd,
                freeMaclCd, nFormCd, field.YPAY_DD_CNT1, errBean[1]);

        CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

        CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, dmd.insurerCd, field.YPAY_DD_CNT1, this, errBean[1]);

        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.YPAY_DD_CNT1, field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1,
                minRecuFrDt, errBean[1]);

        CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.YPAY_DD_CNT1, field.PAT_JNO1, this, errBean[1]);

        CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1,
                field.DMD_TP_CD1, errBean[1]);

        CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);

        CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);

        CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.YPAY_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "",
                field.OFNJ_ETC_TP1, "", "", errBean[1], this);

        CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),
                CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
                CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);

        CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
                CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
                field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);

        CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,
                CEcom.parseInt(field.YPAY_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), injOutPryFactor,
                field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

        CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);

        // Keep this as the final call of the per-spec sequence, after every check that reads
        // fields of this object.
        CEcom.initComField(this);

        return 0;
    }

    /**
     * Checks the header fields of the current slot-1 record. The key given to checkItem selects
     * the rule, and yPayOrMaidFlag from setFlag chooses between the insurance and medical-aid
     * branches.
     */
    public void examDetail() {
        checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);

        checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);

        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);

        checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);

        CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);

        // The medical-aid type is list-checked only for forms that setFlag mapped to 2.
        if (yPayOrMaidFlag == 2) {
            checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
        }

        // For forms mapped to 1 the field is optional, but a non-blank value must be in the list.
        if (yPayOrMaidFlag == 1) {
            if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
                checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
            }
        }

        // Only a non-blank claim type is checked. Types "1" and "2" both require a receipt number
        // and spec number, and type "1" additionally has its reason code checked.
        if (!CEcom.isBlank(field.DMD_TP_CD1)) {
            CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);

            if (field.DMD_TP_CD1.equals("2")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
            } else if (field.DMD_TP_CD1.equals("1")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
            }

            if (field.DMD_TP_CD1.equals("1")) {
                CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
            }
        }

        CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.CPMD_MDC_DT1), field.MAID_CL1, errBean[1]);

        checkItem(80, field.CPMD_MDC_DT1, "조제투약일자", errBean[1]);

        checkItem(31, field.YPAY_DD_CNT1, "요양급여일수(투약일수)", errBean[1]);

        checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);

        checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

        checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
        // The date is checked for presence and format first and then passed to
        // checkCode08_02Error.
        CEcom.checkCode08_02Error(field.CPMD_MDC_DT1, errBean[1]);
    }

    /**
     * Checks one slot-2 line against the current spec's form, date and days before passing its
     * code to setRelatedSickSym.
     */
    public void examDetail2() {
        checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
        checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);

        CEcom.checkCode04_09Error(nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), field.SICK_DIV_KIHO2, errBean[2]);

        CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.CPMD_MDC_DT1, minRecuFrDt, field.YPAY_DD_CNT1, errBean[2]);

        CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", field.CPMD_MDC_DT1, this);
    }

    /**
     * Checks one slot-3 item line; setVistFreq runs before the field checks and so receives values
     * that are not yet validated.
     */
    public void examDetail3() {
        // 방문빈도 관련
        CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);

        checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);

        checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);

        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);

        checkItem(46, field.MOK_NO3, "목번호", errBean[3]);

        checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);

        checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);

        checkItem(38, field.CODE3, "코드", errBean[3]);

        checkItem(39, field.UN_PRC3, "단가", errBean[3]);

        checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[3]);

        checkItem(58, field.TOT_MDC_DT_CNT3, "총투약일수(실시횟수)", errBean[3]);

        checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[3]);

        checkItem(42, field.AMT3, "금액", errBean[3]);

        // For specs mapped to 1 the dispensing type is optional but must be listed; for any other
        // mapping a non-blank value is itself an error.
        if (prscOrDirFlag == 1) {
            if (!CEcom.isBlank(field.CPMD_TP3)) {
                checkItemFromList(field.CPMD_TP3, 3, "cpmdTp", "조제구분", errBean[3]);
            }
        } else {
            if (!CEcom.isBlank(field.CPMD_TP3)) {
                errBean[3].setErrCmmt("조제구분 오류");
                errBean[3].setErrTxt("직접조제 ->조제구분[" + field.CPMD_TP3 + "]");
                CEcom.insertDocErr(errBean[3], -1);
            }
        }
    }

    /**
     * The grant number and usage days are always checked; the item fields only when the line
     * carries a line number.
     */
    public void examDetail4() {
        checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
        checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
        checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[4]);
        CEcom.checkCode66_01Error(field.USE_DT_CNT4, errBean[4]);

        if (!CEcom.isBlank(field.LINE_NO4)) {
            checkItem(37, field.LINE_NO4, "줄번호", errBean[4]);
            checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[4]);
            checkItem(38, field.CODE4, "코드", errBean[4]);
            checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[4]);
            checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[4]);
            checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[4]);
        }
    }

    /**
     * Checks one slot-5 line; the grant number is required only when the unit type is "3".
     */
    public void examDetail5() {
        checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
        checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[5]);
        checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);

        if (field.OCUR_UN_TP5.equals("3")) {
            checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[5]);
        }

        checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[5]);
        // The description is passed on to CEcom before and after its presence check, so even a
        // blank description reaches both calls.
        CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);

        checkItem(45, field.SPC_DESC5, "특정내역", errBean[5]);
        CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1),
                field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
    }

    /**
     * Checks the spec-number sequence and the per-claim form category, then the medical-aid rules.
     * A sequence error returns -1 and stops the run; the category mismatch is only reported.
     */
    public int examInner1() {
        // chkSpecNoCnt is the expected sequence number of this spec within the claim, for example
        // 2 for the second spec.
        errChk = checkTwoItemsCompare(508, field.SPEC_NO1, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
        if (checkingErr(errChk)) {
            return -1;
        }

        // The first spec of each claim fixes prscOrDir, which is reset before the next claim.
        // Every later spec of the claim must map to the same value. For example, H024 first gives
        // 1, and a later H025 gives 2 and is reported as unsplit. A first form that maps to -1
        // fixes -1.
        if (prscOrDir == 0) {
            prscOrDir = getPrscOrDir(field.FOM_NO1);
        } else {
            if (getPrscOrDir(field.FOM_NO1) != prscOrDir) {
                errBean[1].setErrCmmt("약제비(직접,조제) 미분리 청구");
                errBean[1].setErrTxt(field.FOM_NO1);
                CEcom.insertDocErr(errBean[1], -1);
            }
        }

        // These checks report only; their outcome never changes the return value.
        CEcom.checkCode11_04Error(nFormCd, field.OFNJ_ETC_TP1, field.CPMD_MDC_DT1, errBean[1]);
        CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);

        CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), field.OFNJ_ETC_TP1, errBean[1]);
        CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
        CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);

        return 0;
    }

    /**
     * chkSpecNoCnt is advanced only after examSpec2 to examSpec5 return, so slot-2 lines are
     * compared with the same expected number as their slot-1 record.
     */
    public int examInner2() {
        errChk = checkTwoItemsCompare(508, field.SPEC_NO2, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
        if (checkingErr(errChk)) {
            return -1;
        }

        return 0;
    }

    /**
     * Always returns 0, so the checkingErr call after it only reacts to a user stop.
     */
    public int examInner3() {
        CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);

        return 0;
    }

    /**
     * Reports the line only while duplicateFlag is set; the return value is always 0.
     */
    public int examInner4() {
        checkItem(82, field.PRSCP_GRANT_NO4, "처방전교부번호 2건 이상 발생", errBean[4]);
        return 0;
    }

    /**
     * Always returns 0, so the checkingErr call after it only reacts to a user stop.
     */
    public int examInner5() {
        return 0;
    }

    /**
     * Cross-checks the spec header against the current claim. A claim-number mismatch or a claim
     * care type other than "8" returns -1 and stops the run; the remaining checks only report.
     */
    public int examCross1() {
        errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
        if (checkingErr(errChk)) {
            return -1;
        }

        errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "8", "청구서 진료구분 명세서 서식불일치", errBean[1]);
        if (checkingErr(errChk)) {
            return -1;
        }

        // Key 529 never returns an error code, so a mismatch between the claim's and the spec's
        // flag is reported without stopping.
        checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);

        CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
        CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.CPMD_MDC_DT1, errBean[1]);
        CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);
        CEcom.checkCode15_01$02$03Error(nFormCd, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);

        CEcom.checkCode16_09$10Error(nFormCd, "", minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);

        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

        CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[1]);

        CEcom.checkCode26_07$08Error(nFormCd, "", iPatOrOpatFlag, field.YPAY_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[1]);

        CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, field.CPMD_MDC_DT1, field.DMD_TP_RCV_NO1,
                field.DMD_TP_SPEC_NO1, errBean[1]);

        CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);

        CEcom.checkCode34_03Error(nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, dtgtType, errBean[1]);
        // The date-range check is skipped for a blank dispensing date, which examDetail reports
        // instead.
        if (!CEcom.isBlank(field.CPMD_MDC_DT1)) {
            CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
        }

        CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd,
                field.YOYANG_KIHO1, minRecuFrDt, errBean[1]);
        CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);

        return 0;
    }

    /**
     * Always returns 0; the date check inside only reports.
     */
    public int examCross4() {
        CEcom.checkCode23_07Error(CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.CPMD_MDC_DT1, field.PRSCP_GRANT_NO4, errBean[4]);

        return 0;
    }

    /**
     * Always returns 0, so the checkingErr call after it only reacts to a user stop.
     */
    public int examCross5() {
        return 0;
    }

    //******************************************************************
    // * 진행율 표시
    // ******************************************************************
    public void setProgress(int size) {
        // The rate is truncated to an int. For example, a workSize of 2599 against a totSize of
        // 10000 gives 25. exam only reaches here once the claim and slot-1 files are non-empty, so
        // totSize is positive.
        workSize += size;
        ctl.statusBean.setRate((int) ((double) workSize / totSize * 100.0));
        ctl.setExamForm();
    }

    /**
     * Any nonzero code is fatal. A user stop also returns true but leaves fatalErr unchanged,
     * which lets exam tell a stop from a failure.
     */
    public boolean checkingErr(int errIndex) {
        boolean retnValue = false;
        if (errIndex != 0) {
            fatalErr = true;
            retnValue = true;
        }

        return retnValue || getExamBreak();
    }

    /**
     * 남은 미처리 데이터를 오류로 등록
     *
     * @throws IOException
     */
    public void restData() throws IOException {
        // Runs after the claim loop, when every read-ahead line still held belongs to no processed
        // spec; each detail file is drained in slot order.
        insertRestData(1);
        insertRestData(2);
        insertRestData(3);
        insertRestData(4);
        insertRestData(5);
    }

    /**
     * Each remaining line is reported with its own line number: the first with the current rowCnt,
     * and each later one with the next number, which is set before it is reported.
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
     * Single-field rule table keyed by itemKey. It returns nothing, so callers cannot stop on its
     * findings; most keys report a missing value as an absence error and a malformed one as a
     * format error, both at level -1.
     */
    public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
        String errMsgCode = errMsg;

        switch (itemKey) {
        case 1:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                // 청구번호 앞 6자리만 날짜 형식으로 점검
                if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 3:
            // For medical-aid specs the label is swapped before any message is built, so both
            // error kinds use the replaced name.
            if (yPayOrMaidFlag == 2) {
                errMsgCode = "의료급여기관기호";
            }

            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                // Surrounding blanks are ignored; any other length than 8 after trimming is an
                // error.
                if (itemStr.trim().length() != 8) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 7:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 8:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 10:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 21:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 22:
            if (yPayOrMaidFlag == 2) {
                errMsgCode = "보장기관기호";
            }

            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        // Keys 23, 24, 38, 44, 45 and 46 only require a value; the content is not validated.
        case 23:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 24:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 27:
            if (CEcom.isBlank(itemStr)) {
                // The label is swapped only inside the blank branch, since it is used only for the
                // absence message.
                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "세대주성명";
                }

                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 28:
            if (CEcom.isBlank(itemStr)) {
                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "보장시설기호";
                }

                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                // This key reports at level 0, unlike every other key, which uses -1.
                CEcom.insertDocErr(errBean, 0);
            }

            break;

        case 29:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 30:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 31:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 37:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                // A line number must parse to a positive number; for example "0000" is reported as
                // an error.
                if (CEcom.parseInt(itemStr) <= 0) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 38:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 39:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 42:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 44:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 45:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 46:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        case 57:

            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 58:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 59:
            // Key 59 is optional: a blank value passes, and only a non-blank non-numeric value is
            // reported.
            if (!CEcom.isBlank(itemStr)) {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 60:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 61:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 64:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                // A 13-byte grant number must start with an 8-character date followed by a numeric
                // tail of 5 characters; either part failing gives one error.
                if (!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }
            break;

        case 79:
            // Presence is enforced only for specs mapped to 1 by setFlag.
            if (prscOrDirFlag == 1) {
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 80:
            if (CEcom.isBlank(itemStr)) {
                errBean.setErrCmmt(errMsgCode + " 부재오류");
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }
            else {
                if (!CEcom.checkDateType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            }

            break;

        case 82:
            // Reports without inspecting itemStr; the caller decides the line through
            // duplicateFlag.
            if (duplicateFlag == true) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt(itemStr);
                CEcom.insertDocErr(errBean, -1);
            }

            break;

        // An unknown key is only logged at debug level and reports nothing.
        default:
            LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
            break;
        }
    }

    /**
     * Two-value rule table keyed by itemKey. Every key except 529 returns -1 when its rule fails,
     * which the callers feed to checkingErr.
     */
    public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
        int errChk = 0;

        switch (itemKey) {
        case 507:
            if (!itemStr.equals(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }
            break;

        // When the expected number is "1", any positive value other than 1 fails. Otherwise a
        // positive value that differs from the expected one fails, for example expected 2 against
        // 3. A value that parses to 0 or less never fails here.
        case 508:
            if (itemStr2.equals("1")) {
                if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            }
            else {
                if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            }
            break;

        case 511:
            if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                // A fresh bean is used so only the claim number is carried over; the report has no
                // file name or line number from the shared bean.
                DocErrBean bean = new DocErrBean();
                bean.setDmdNo(errBean.getDmdNo());
                bean.setErrCmmt(errMsgCode);
                bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
                CEcom.insertDocErr(bean, -1);
                errChk = -1;
            }

            break;

        // Fails when the two values are equal, the reverse of keys 507 and 525.
        case 513:
            if (itemStr.equals(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }

            break;

        // Same rule as 508, but the message also carries the slot-3 clause and item numbers
        // currently in field.
        case 524:
            if (itemStr2.equals("1")) {
                if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            }
            else {
                if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            }

            break;

        case 525:
            if (!itemStr.equals(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);
                errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
                CEcom.insertDocErr(errBean, -1);
                errChk = -1;
            }

            break;

        // Reports the mismatch but leaves errChk at 0, so callers never stop on it.
        case 529:
            if (!itemStr.equals(itemStr2)) {
                errBean.setErrCmmt(errMsgCode);

                // itemStr is the claim's flag; 1 selects the message that puts the insurance side
                // on the claim.
                if (Integer.parseInt(itemStr) == 1) {
                    errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
                }
                else {
                    errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
                }

                CEcom.insertDocErr(errBean, -1);
            }

            break;

        default:
            LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
            break;
        }

        return errChk;
    }

    /**
     * Kept as an instance method so the rule tables above and the detail checks share one call
     * form; it forwards unchanged.
     */
    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
        CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

    /**
     * Passes each claim total next to the matching sum of its specs to CEcom.checkTotalPay; the
     * result is always 0 and exam ignores it.
     */
    public int checkPayExam() {
        CEcom.checkTotalPay("066", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt,
                dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt,
                totPvaDmdAmt, errBean[0]);
        return 0;
    }

    /**
     * 직접/조제여부
     *
     * @param itemStr 서식번호
     *
     * @return int -1: 해당없음, 1: H024/H124, 2: H025/H125
     */
    public int getPrscOrDir(String itemStr) {
        // The two tests are independent; an unlisted form such as "H026" keeps -1.
        int retnValue = -1;

        if (itemStr.equals("H024") || itemStr.equals("H124")) {
            retnValue = 1;
        }

        if (itemStr.equals("H025") || itemStr.equals("H125")) {
            retnValue = 2;
        }

        return retnValue;
    }

    public void setMinOrMaxYoyangDt() {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into
        // a later date instead of raising ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        Calendar yoyCal;
        Calendar minYoyCal;
        Calendar maxYoyCal;

        try {
            if (!CEcom.isBlank(field.CPMD_MDC_DT1)) {
                yoyCal = Calendar.getInstance();
                yoyCal.setTime(format.parse(field.CPMD_MDC_DT1));

                // The first non-blank date sets the start of the range; later dates replace it
                // only when earlier.
                if (CEcom.isBlank(ctl.diagFrDd)) {
                    ctl.diagFrDd = field.CPMD_MDC_DT1;
                }
                else {
                    minYoyCal = Calendar.getInstance();
                    minYoyCal.setTime(format.parse(ctl.diagFrDd));

                    // Calendar.compareTo returns 1 when the stored start is later than this spec's
                    // date, so the start moves back to the earlier date.
                    if (minYoyCal.compareTo(yoyCal) == 1) {
                        ctl.diagFrDd = format.format(yoyCal.getTime());
                    }
                }

                if (yoyCal != null) {
                    if (CEcom.isBlank(ctl.diagEndDd)) {
                        ctl.diagEndDd = format.format(yoyCal.getTime());
                    }
                    else {
                        maxYoyCal = Calendar.getInstance();
                        maxYoyCal.setTime(format.parse(ctl.diagEndDd));

                        // The end of the range moves forward only when this spec's date is later
                        // than the stored end.
                        if (yoyCal.compareTo(maxYoyCal) == 1) {
                            ctl.diagEndDd = format.format(yoyCal.getTime());
                        }
                    }
                }
            }
        } catch (ParseException e) {
            // 날짜 형식이 잘못된 경우 무시
        }
    }

    /**
     * 서식코드에 따른 의료급여 구분
     */
    public void setFlag() {
        // Both flags fall back to 0 for a form number in none of the lists, which disables the
        // branches for 1 and 2 in examDetail, examDetail3 and checkItem.
        if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 1;
        }
        else if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 2;
        }
        else {
            yPayOrMaidFlag = 0;
        }

        if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_PRSC_ARR, field.FOM_NO1)) {
            prscOrDirFlag = 1;
        }
        else if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_DIR_ARR, field.FOM_NO1)) {
            prscOrDirFlag = 2;
        }
        else {
            prscOrDirFlag = 0;
        }

        // The derived form, free-care, target and sex codes are recomputed for every slot-1
        // record, so all checks for a spec see values from that spec and its claim.
        nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
        nForm = CEcom.getCnvFormCd(nFormCd);
        freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
        sexType = CEcom.getSexType(field.PAT_JNO1);
    }

    /**
     * 사용자 점검 중지 여부
     *
     * @return 사용자 점검 중지 처리 상태
     */
    public boolean getExamBreak() {
        // The flag is static on CExamController, so a stop set elsewhere is seen at the next check
        // in every loop here.
        return CExamController.examBreak;
    }
}
