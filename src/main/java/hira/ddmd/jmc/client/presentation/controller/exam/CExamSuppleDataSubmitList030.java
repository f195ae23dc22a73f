package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.SuppleDataSubmitList030Field;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * <pre>
 * CExamSuppleDataSubmitList030
 *
 * [SAM.H061] 보완자료제출내역서
 * [SAM.H061.1]  [SAM.H061.2]  [SAM.H061.3]
 * </pre>
 *
 */
public class CExamSuppleDataSubmitList030 extends CExamComField {
    /**
     * logger.
     */
    private static final Logger LOGGER = Logger.getLogger(CExamSuppleDataSubmitList030.class);

    /**
     * Slots 0 to 2 are H061.1 to H061.3 and slot 3 is the medlog file named by ctl.medlogFileName;
     * fInfos and errBean are both sized by it.
     */
    private static final int FILE_CNT = 4;

    /**
     * Holds the latest parsed row of each file side by side; examSpec3 compares the row-2 values
     * still held here with each new row 3, so setRowData2 must not run again until the H061.3 rows
     * of the current H061.2 row are done.
     */
    SuppleDataSubmitList030Field field;

    private int totFileCnt = 1;
    /**
     * Trimmed attachment names from every H061.3 row of the run, in read order; exam rescans it
     * for repeats and finally hands it to ctl.addFileList.
     */
    private List<String> addFileList;
    /**
     * Expected line number within one APL_NO2 + NTC_NO2 + NTC_DOC_TP2 key, maintained by examSpec2
     * and compared by examInner2; it restarts at 1 whenever the key or the application changes.
     */
    private int chkRowNoCnt2 = 1;
    /**
     * Running sum of BRN_DATA_CNT2 over the H061.2 rows of the current application, compared with
     * BRN_DATA_TCNT1 and reset to 0 at the end of examSpec2.
     */
    private int chkBrnDataCnt = 0;

    /**
     * 보완자료 제출내역서 점검.
     */
    public CExamSuppleDataSubmitList030() {
        init();
    }

    /**
     * 기본초기화.
     */
    public void init() {
        field = new SuppleDataSubmitList030Field();
        dmdNoList = new ArrayList<String>();

        // 파일바인딩
        fInfos = new CExamFileInfo[FILE_CNT];

        samDao = new SamDAO();

        //코드초기화
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(1030);

        errBean = new DocErrBean[FILE_CNT];

        // Every slot is filled with a fresh object so readFiles and setDocErrBean can assign
        // fields without null checks.
        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }
        addFileList = new ArrayList<String>();
    }

    /*
    * 파일 바인딩
    */
    public void readFiles() {
        // All four files come from the same SAM directory; the three H061 files are bound by fixed
        // name.
        String dir = samDao.getSAMDir();

        fInfos[0].fileName = "H061.1";
        fInfos[0].f = samDao.getFile(dir, "H061.1");

        fInfos[1].fileName = "H061.2";
        fInfos[1].f = samDao.getFile(dir, "H061.2");

        fInfos[2].fileName = "H061.3";
        fInfos[2].f = samDao.getFile(dir, "H061.3");

        //전체 압축할 파일
        File[] compressFiles = new File[3];

        //전체 파일 사이즈 계산위해서.
        for (int i = 0; i < (fInfos.length - 1); i++) {
            totSize += fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }
        //전체 압축할 파일 넣기.
        ctl.compressFileList = compressFiles;

        //전체파일 사이즈 셋
        ctl.totFileSz = totSize;

        // The int osType taken from H061.2 is added to workSize once for each further line read,
        // covering the noted gap between physical file size and the bytes returned per line.
        osType = samDao.getOSType(fInfos[1].fileName);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("파일의 OS Type =" + osType);
        }

        fInfos[3].fileName = ctl.medlogFileName;
        fInfos[3].f = samDao.getFile(dir, ctl.medlogFileName);

        File[] files = new File[fInfos.length];
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
        }

        // createBufferedReader opens the readers by array position, so samDao.getLine(0), (1) and
        // (2) read H061.1, H061.2 and H061.3; readFiles must run before any getLine call.
        ctl.examFileList = files;

        // 파일 객체 생성 및 사용할 버퍼스트림 얻기 & index에 의해 각 파일을 Open
        samDao.createBufferedReader(ctl.examFileList);
    }

    /**
     * DocErrBean 설정.
     *
     * @param key key
     */
    public void setDocErrBean(int key) {
        // Case 0 runs per H061.1 row and stamps all three beans with that row's application number
        // and guidance text, so H061.2/H061.3 errors carry it too; cases 1 and 2 only refresh file
        // name and row number for their own file.
        switch (key) {
            case 0:
                errBean[0].setDmdNo(field.APL_NO1);
                errBean[0].setSamFileNm(fInfos[0].fileName);
                errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
                errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");

                errBean[1].setDmdNo(field.APL_NO1);
                errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

                errBean[2].setDmdNo(field.APL_NO1);
                errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
                break;
            case 1:
                errBean[1].setSamFileNm(fInfos[1].fileName);
                errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
                break;
            case 2:
                errBean[2].setSamFileNm(fInfos[2].fileName);
                errBean[2].setRecLnNo("" + fInfos[2].rowCnt);
                break;
            default:
                break;
        }
    }

    /**
     * string line에 대해 aField를 파싱한다.
     *
     * @param data data
     * @return int
     */
    public int setRowData1(byte[] data) {
        // Fields are cut from the MS949 bytes, where a Korean character takes two bytes: APL_NO1
        // at 0–11, FOM_NO1 at 12–15, YOYANG_NO1 at 16–23, CHRG_PAT_NM1 at 24–43, BUY_RPT_TCNT1 at
        // 44–47 and BRN_DATA_TCNT1 at 48–51.
        field.APL_NO1 = CEcom.arrCp(data, 0, 12);
        field.FOM_NO1 = CEcom.arrCp(data, 12, 4);
        field.YOYANG_NO1 = CEcom.arrCp(data, 16, 8);
        field.CHRG_PAT_NM1 = CEcom.arrCp(data, 24, 20);
        field.BUY_RPT_TCNT1 = CEcom.arrCp(data, 44, 4);
        field.BRN_DATA_TCNT1 = CEcom.arrCp(data, 48, 4);

        // Bytes beyond field.lastPos[0] are kept whole in REF_COL1; a row no longer than that
        // leaves REF_COL1 holding the previous row's value.
        if (data.length > field.lastPos[0]) {
            field.REF_COL1 = CEcom.arrCp(data, field.lastPos[0], (data.length - field.lastPos[0]));
        }

        setDocErrBean(0);

        ctl.statusBean.setDmdNo(field.APL_NO1);
        ctl.setExamForm();

        // The length check runs after the fields are copied and its result replaces errChk, so
        // examDetail starts from this value and examSpec1 passes it to checkingErr.
        errChk = CEcom.checkRecodeLenErr(data, field.MINSIZE[0], field.MAXSIZE[0], errBean[0]);

        return errChk;
    }

    /**
     * 내역서 2.
     *
     * @param data data
     * @return int
     */
    public int setRowData2(byte[] data) {
        // The layout runs to byte 226: ITM_NM2 alone spans 48–187, BRN_DATA_CNT2 188–191 and
        // SUPL_DATA_DESC2 192–226.
        field.APL_NO2 = CEcom.arrCp(data, 0, 12);
        field.NTC_NO2 = CEcom.arrCp(data, 12, 12);
        field.NTC_DOC_TP2 = CEcom.arrCp(data, 24, 1);
        field.RPT_FILE_APL_NO2 = CEcom.arrCp(data, 25, 12);
        field.LINE_NO2 = CEcom.arrCp(data, 37, 3);
        field.RPT_ITM_CD2 = CEcom.arrCp(data, 40, 8);
        field.ITM_NM2 = CEcom.arrCp(data, 48, 140);
        field.BRN_DATA_CNT2 = CEcom.arrCp(data, 188, 4);
        field.SUPL_DATA_DESC2 = CEcom.arrCp(data, 192, 35);

        setDocErrBean(1);

        // docLineCnt is also raised by the H061.1 loop in exam, so the status line count grows for
        // rows of both files.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();

        errChk = CEcom.checkRecodeLenErr(data, field.MINSIZE[1], field.MAXSIZE[1], errBean[1]);

        return errChk;
    }

    /**
     * 내역서 3.
     *
     * @param data data
     * @return int
     */
    public int setRowData3(byte[] data) {
        // APL_NO3 through LINE_NO3 sit at the same offsets 0–39 as in row 2, which lets examSpec3
        // match a 40-byte prefix of the next H061.3 line; the attachment name follows at 43–112.
        field.APL_NO3 = CEcom.arrCp(data, 0, 12);
        field.NTC_NO3 = CEcom.arrCp(data, 12, 12);
        field.NTC_DOC_TP3 = CEcom.arrCp(data, 24, 1);
        field.RPT_FILE_APL_NO3 = CEcom.arrCp(data, 25, 12);
        field.LINE_NO3 = CEcom.arrCp(data, 37, 3);
        field.SUPL_DATA_TP3 = CEcom.arrCp(data, 40, 3);
        field.SUPL_DATA_FILE_NM3 = CEcom.arrCp(data, 43, 70);

        setDocErrBean(2);

        errChk = CEcom.checkRecodeLenErr(data, field.MINSIZE[2], field.MAXSIZE[2], errBean[2]);

        return errChk;
    }

    /**
     * Runs the whole check once; once the try block is entered, the readers are released in
     * finally, and examResult runs whenever no stop was requested, including after a logged I/O or
     * encoding error.
     */
    public void exam() {
        readFiles();
        // The beans receive file names, row numbers and guidance text before any row is read, so
        // the absence errors below carry them.
        setDocErrBean(0);
        setDocErrBean(1);
        setDocErrBean(2);

        // An empty file is an absence error and sets fatalErr, which skips the whole row walk; all
        // three files are tested, so each empty one is reported.
        checkMandatoryContentExamMethod("보완자료 제출내역서1 부재오류", -1, errBean[0], fInfos[0].f);
        checkMandatoryContentExamMethod("보완자료 제출내역서2 부재오류", -1, errBean[1], fInfos[1].f);
        checkMandatoryContentExamMethod("보완자료 제출내역서3 부재오류", -1, errBean[2], fInfos[2].f);

        try {

            if (!fatalErr) {
                // One line is preloaded per file; examSpec2 and examSpec3 advance strLine of
                // H061.2 and H061.3 themselves and leave the first line of the next application in
                // place.
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);

                // The stop flag is tested before each application, so a stop takes effect between
                // applications as well as inside the checks.
                while (fInfos[0].strLine != null) {
                    if (getExamBreak()) break;

                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                    // ui용 statusBean 값 설정
                    ctl.statusBean.setLineCnt(++docLineCnt);

                    setProgress(fInfos[0].byteLine.length);

                    errChk = examSpec1();
                    if (checkingErr(errChk)) break;
                    // An application is added to dmdNoList only after its H061.1 row passed
                    // examSpec1.
                    dmdNoList.add(field.APL_NO1);

                    errChk = examSpec2();
                    if (checkingErr(errChk)) break;

                    //줄바꿈
                    fInfos[0].strLine = samDao.getLine(0);

                    // The next H061.1 line is compared only with the current application number,
                    // so rule 539 flags two consecutive rows that share a number; repeats further
                    // apart are not compared here.
                    if (fInfos[0].strLine != null) {
                        fInfos[0].rowCnt++;
                        workSize += osType;

                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                        errChk = checkTwoItemsCompare(539, field.APL_NO1,
                                CEcom.arrCp(fInfos[0].byteLine, 0, 12), "신청번호 중복오류", errBean[0]);
                        if (checkingErr(errChk)) break;
                    }

                    // 첨부파일 중복 check
                    if (!checkingErr(errChk)) {
                        // addFileList spans every application read so far and is rescanned each
                        // pass; the scan stops at the first repeated name, so for [a, b, a] the
                        // set is {a, b}, the sizes 3 and 2 differ, and fileName reports a.
                        String fileName = null;
                        Set<String> fileSet = new HashSet<String>();
                        for (Iterator<String> iter = addFileList.iterator(); iter.hasNext();) {
                            fileName = iter.next();
                            if (fileSet.contains(fileName)) {
                                break;
                            }
                            fileSet.add(fileName);
                        }
                        if (addFileList.size() != fileSet.size()) {
                            errBean[2].setErrCmmt("첨부파일명 중복오류");
                            errBean[2].setErrTxt(fileName);
                            CEcom.insertDocErr(errBean[2], -1);
                            // A repeated attachment name is fatal and ends the walk at once.
                            fatalErr = true;
                            break;
                        }
                    }

                }//while

            }

            // If no stop was requested, a fatal run jumps progress to 100; otherwise leftover
            // H061.2/H061.3 rows are reported by restData, unless progress has already reached
            // 100.
            if (!getExamBreak()) {
                if (fatalErr) {
                    //ui용 statusBean 값 설정
                    ctl.statusBean.setRate(100);
                    ctl.setExamForm();
                } else if (ctl.statusBean.getRate() != 100 && !fatalErr) {
                    restData();
                }

                // totSpecCnt is published under the code name at index 9, together with the
                // attachment and application lists.
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[9], Integer.valueOf(totSpecCnt));
                ctl.addFileList = addFileList;
                ctl.dmdNoList = dmdNoList;
            } else {
                // After a stop, the error rows already written for CExamController.dmdDocId are
                // deleted, so a stopped check leaves no partial error list; a failure there is
                // only logged.
                try {
                    // 심사 중지 건에 대해서 다시 삭제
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
            samDao.dispose();
        }

        if (!getExamBreak()) {
            ctl.examResult();
        }

    }

    /**
     * 필수파일의 존재여부 체크 및 오류테이블에 저장.
     *
     * @param errMsgCode : 오류메시지 코드값
     * @param sendYn : 제출여부
     * @param errBean : 오류빈
     * @param examFile : 점검하려고하는 해당 파일
     */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
        // Only a zero length counts as absent; the bean's file name is replaced with the file's
        // own name before the row is inserted with the given sendYn.
        if (examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);
            CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
        }
    }

    /**
     * 내역서 1 상세점검.
     *
     * @throws UnsupportedEncodingException
     *             UnsupportedEncodingException
     * @return int
     */
    public int examSpec1() throws UnsupportedEncodingException {
        // Returns -1 once the length check or a field check has failed or a stop is requested,
        // leaving fatalErr set by checkingErr for real errors.
        errChk = setRowData1(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;

        errChk = examDetail();
        if (checkingErr(errChk)) return -1;

        return 0;
    }

    /**
     * 내역서2 파일 상세점검.
     *
     * @throws UnsupportedEncodingException
     *             UnsupportedEncodingException
     * @return int
     */
    public int examSpec2() throws UnsupportedEncodingException {
        // Each pass handles one H061.2 row of the current application and then all H061.3 rows
        // beneath it; running out of H061.2 while H061.1 still has an application is a link error
        // with an empty right-hand value.
        while (true) {
            if (fInfos[1].strLine != null) {
                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
            } else {
                errBean[1].setErrCmmt("신청번호 연결오류");
                errBean[1].setErrTxt("내역서1[" + field.APL_NO1 + "], 내역서2[" + "" + "]");
                CEcom.insertDocErr(errBean[1], -1);
                return -1;
            }

            errChk = setRowData2(fInfos[1].byteLine);
            if (checkingErr(errChk)) return -1;
            // The H061.2 row must carry the application number of the current H061.1 row;
            // otherwise the link error is recorded and -1 returned.
            if (!field.APL_NO1.equals(field.APL_NO2)) {
                errBean[1].setErrCmmt("신청번호 연결오류");
                errBean[1].setErrTxt("내역서1[" + field.APL_NO1 + "], 내역서2[" + field.APL_NO2 + "]");
                CEcom.insertDocErr(errBean[1], -1);
                return -1;
            }

            errChk = examDetail2();
            if (checkingErr(errChk)) return -1;
            errChk = examSpec3();
            if (checkingErr(errChk)) return -1;

            /*
              specTotCnt : 항목별 전체 명세서 갯수
              totSpec     : 전체 명세서 갯수
             */

            setProgress(fInfos[1].byteLine.length);

            // totSpecCnt grows once per further H061.2 line read, while specTotCnt grows only when
            // the next line's NTC_NO differs from the current one.
            fInfos[1].strLine = samDao.getLine(1);

            if (fInfos[1].strLine == null) {
                break;
            } else {
                totSpecCnt++;

                fInfos[1].rowCnt++;

                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
                workSize += osType; //물리적인 파일 사이즈 와 얻을수 있는 파일사이즈 와는 다를수 있다.

                // The first 12 bytes of the next line decide whether this application has ended;
                // that line stays in strLine for the next H061.1 row, and chkRowNoCnt2 restarts at
                // 1.
                if (!field.APL_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 12))) {
                    chkRowNoCnt2 = 1;
                    break;
                }

                if (!field.NTC_NO2.equals(CEcom.arrCp(fInfos[1].byteLine, 12, 12))) {
                    specTotCnt++;
                }

                if ((String.valueOf(field.APL_NO2 + field.NTC_NO2 + field.NTC_DOC_TP2))
                        .equals(CEcom.arrCp(fInfos[1].byteLine, 0, 25))) {

                    if (!field.LINE_NO2.equals(CEcom.arrCp(fInfos[1].byteLine, 37, 3))) {
                        chkRowNoCnt2++;
                    }
                } else {
                    chkRowNoCnt2 = 1;
                }
            }
        }

        // The count checks run only after the loop ended at a new application or at end of file;
        // the second is skipped if the first failed. Their result stays in errChk and in the error
        // table, while the method returns 0.
        if (!checkingErr(errChk)) {
            //구입신고총건수 (H061.1) 과 H061.3영역의 줄수를 비교한다.
            errChk = checkTwoItemsCompare(538, field.BUY_RPT_TCNT1, String.valueOf(totFileCnt),
                    "구입신고총건수 불일치", errBean[0]);
        }

        if (!checkingErr(errChk)) {
            //화상자료총매수 (H061.1) 과 H061.2영역의 화상자료매수 합과 비교한다.
            errChk = checkTwoItemsCompare(547, field.BRN_DATA_TCNT1, String.valueOf(chkBrnDataCnt),
                    "화상자료총매수 불일치", errBean[0]);
        }

        // The counters persist across examSpec3 and examDetail2 calls, so they are reset here: the
        // next application starts with one H061.3 row, one specification and zero images.
        totFileCnt = 1;
        specTotCnt = 1;
        chkBrnDataCnt = 0;

        return 0;
    }

    /**
     * 내역서3 파일 상세점검.
     *
     * @throws UnsupportedEncodingException
     *             UnsupportedEncodingException
     * @return int
     */
    public int examSpec3() throws UnsupportedEncodingException {
        // Each pass handles one H061.3 row under the current H061.2 row; running out of H061.3
        // lines before that is a link error with an empty right-hand value.
        while (true) {
            if (fInfos[2].strLine != null) {
                fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            } else {
                errBean[2].setErrCmmt("신청번호 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.APL_NO2 + "], 내역서3[" + "" + "]");

                CEcom.insertDocErr(errBean[2], -1);

                return -1;
            }

            errChk = setRowData3(fInfos[2].byteLine);
            if (checkingErr(errChk)) return -1;

            // The key fields of row 3 must equal the row-2 line above, checked as application,
            // notice number, notice type, report number, then line number; the first mismatch is
            // recorded and returns -1.
            if (!field.APL_NO2.equals(field.APL_NO3)) {
                errBean[2].setErrCmmt("신청번호 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.APL_NO2 + "], 내역서3[" + field.APL_NO3 + "]");

                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }

            if (!field.NTC_NO2.equals(field.NTC_NO3)) {
                errBean[2].setErrCmmt("통보번호 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.NTC_NO2 + "], 내역서3[" + field.NTC_NO3 + "]");

                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }

            if (!field.NTC_DOC_TP2.equals(field.NTC_DOC_TP3)) {
                errBean[2].setErrCmmt("통보서구분 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.NTC_DOC_TP2 + "], 내역서3[" + field.NTC_DOC_TP3 + "]");

                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }

            if (!field.RPT_FILE_APL_NO2.equals(field.RPT_FILE_APL_NO3)) {
                errBean[2].setErrCmmt("신고서신청번호 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.RPT_FILE_APL_NO2 + "], 내역서3[" + field.RPT_FILE_APL_NO3 + "]");

                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }

            if (!field.LINE_NO2.equals(field.LINE_NO3)) {
                errBean[2].setErrCmmt("줄번호 연결오류");
                errBean[2].setErrTxt("내역서2[" + field.LINE_NO2 + "], 내역서3[" + field.LINE_NO3 + "]");

                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }

            // Failures found by examDetail3 are written to the error table; this method still
            // returns 0 after a normal end, and examSpec2 stores that 0 in errChk.
            examDetail3();
            setProgress(fInfos[2].byteLine.length);
            fInfos[2].strLine = samDao.getLine(2);

            if (fInfos[2].strLine == null) {
                break;
            } else {
                fInfos[2].rowCnt++;

                fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                workSize += osType; //물리적인 파일 사이즈 와 얻을수 있는 파일사이즈 와는 다를수 있다.
                // totFileCnt starts at 1 for the line already loaded and grows for every further
                // H061.3 line of the same application. It is compared with BUY_RPT_TCNT1 at the
                // end of examSpec2 and then reset.
                if (field.APL_NO1.equals(CEcom.arrCp(fInfos[2].byteLine, 0, 12))) {
                    totFileCnt++;
                }

                // 내역서2의 같은 줄에 속하지 않는 행이면 종료
                if (!(String.valueOf(field.APL_NO2 + field.NTC_NO2 + field.NTC_DOC_TP3 + field.RPT_FILE_APL_NO3
                        + field.LINE_NO2)).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 40))) {
                    break;
                }

            }

        }
        return 0;
    }

    /**
     * 내역서1 - 필수,공통,구분코드 점검.
     *
     * @return int
     */
    public int examDetail() {
        // checkItem returns nothing; it sets errChk to -1 on failure, so the value returned here
        // is the length-check result from setRowData1, overridden by any failing check.
        checkItem(84, field.APL_NO1, "신청번호", errBean[0]);
        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);
        checkItem(3, field.YOYANG_NO1, "요양기관지정번호", errBean[0]);
        checkItem(103, field.CHRG_PAT_NM1, "담당자성명", errBean[0]);
        checkItem(87, field.BUY_RPT_TCNT1, "구입신고총건수", errBean[0]);

        return errChk;
    }

    /**
     * 내역서2 - 필수,공통,구분코드 점검.
     *
     * @return int
     */
    public int examDetail2() {
        checkItem(84, field.APL_NO2, "신청번호", errBean[1]);
        checkItem(120, field.NTC_NO2, "통보번호", errBean[1]);
        checkItemFromList(field.NTC_DOC_TP2, 2, "ntcDocTp", "통보서구분", errBean[1]);
        checkItem(121, field.RPT_FILE_APL_NO2, "신고서신청번호", errBean[1]);
        checkItem(37, field.LINE_NO2, "줄번호", errBean[1]);
        checkItem(90, field.RPT_ITM_CD2, "신고품목코드", errBean[1]);
        checkItem(91, field.ITM_NM2, "품명/제조회사명/수입업소명", errBean[1]);
        // After the image count is checked it is added to chkBrnDataCnt, e.g. rows of 3 and 2 give
        // 5, which examSpec2 compares with BRN_DATA_TCNT1 through rule 547.
        checkItem(122, field.BRN_DATA_CNT2, "화상자료매수", errBean[1]);

        //화상자료총매수 체크를 위해
        chkBrnDataCnt += CEcom.parseInt(field.BRN_DATA_CNT2);

        return errChk;
    }

    /**
     * 내역서3 - 필수,공통,구분코드 점검.
     *
     */
    public void examDetail3() {
        checkItem(84, field.APL_NO3, "신청번호", errBean[2]);
        checkItem(120, field.NTC_NO3, "통보번호", errBean[2]);
        checkItemFromList(field.NTC_DOC_TP3, 3, "ntcDocTp", "통보서구분", errBean[2]);
        checkItem(121, field.RPT_FILE_APL_NO3, "신고서신청번호", errBean[2]);
        checkItem(37, field.LINE_NO3, "줄번호", errBean[2]);
        checkItemFromList(field.SUPL_DATA_TP3, 3, "suplDataTp", "보완자료구분", errBean[2]);
        // The name is trimmed for both the existence check and addFileList, so padded and unpadded
        // forms of a name count as the same file in the duplicate check.
        checkItem(123, field.SUPL_DATA_FILE_NM3.trim(), "보완자료화일명", errBean[2]);

        addFileList.add(field.SUPL_DATA_FILE_NM3.trim());
    }

    /**
     * 내역서2 - 파일내부 점검.
     *
     * @return int
     */
    public int examInner2() {
        // Compares LINE_NO2 with chkRowNoCnt2 through rule 524, and returns -1 with fatalErr set
        // when the line number is out of sequence.
        errChk = checkTwoItemsCompare(524, field.LINE_NO2, String.valueOf(chkRowNoCnt2), "줄번호 순서 오류",
                errBean[1]);
        if (checkingErr(errChk)) return -1;
        return 0;
    }

    /**
     * Progress bar 셋팅.
     *
     * @param size size
     */
    public void setProgress(int size) {
        // The rate is workSize as a share of totSize in truncated whole percent: 2,499 of 10,000
        // bytes gives 24. workSize is cumulative and is not reset here.
        workSize += size;
        ctl.statusBean.setRate((int) (((double) workSize / (double) totSize) * 100));
        ctl.setExamForm();
    }

    /**
     * error 인자값 체크후 error무시 유무 리턴함.
     *
     * @param errIndex    errIndex
     * @return boolean
     */
    public boolean checkingErr(int errIndex) {
        // Any nonzero errIndex marks the run fatal; a stop request returns true without setting
        // fatalErr, so callers break in either case.
        boolean retnValue = false;

        if (errIndex != 0) {
            fatalErr = true;
            retnValue = true;
        }

        return retnValue || getExamBreak();
    }

    /**
     * 남은 미처리 데이터를 처리한다.
     *
     * @throws IOException IOException
     */
    public void restData() throws IOException {
        // Called after H061.1 is exhausted; any line still held for H061.2 or H061.3 belongs to no
        // application and is reported row by row.
        insertRestData(1);
        insertRestData(2);
    }

    /**
     * 해당 파일의 남은 미처리 데이터를 오류로 저장한다.
     *
     * @param num 인덱스
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public void insertRestData(int num) throws UnsupportedEncodingException {

        // Each leftover line, starting with the one already held in strLine, is reported with its
        // full text and row number and counted toward progress, until the file ends.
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
     * leaf 타입 코드 값의 유효성 체크하여 만약
     * DB에 해당 값이 없으면 오류 처리.
     *
     * @param itemStr      itemStr
     * @param   mapSeparator mapSeparator
     * @param    subSeparator subSeparator
     * @param  errMsgCode  errMsgCode
     * @param     errBean errBean
     * @return int i
     */
    public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
                                 DocErrBean errBean) {

        // Delegates to CEcom with the code map selected by mapSeparator and subSeparator, and
        // returns its verdict unchanged.
        return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

    /**
     *  한 항목 체크.
     *
     * @param itemKey      itemKey
     * @param itemStr      itemStr
     * @param errMsgCode  errMsgCode
     * @param  errBean errBean
     */
    public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
        // itemKey picks the rule: 84 and 120 need a valid date in the first six characters, 3 a
        // trimmed length of 8, 87, 119 and 122 a number, 37 a positive number, 123 an existing
        // file, and 103, 121, 90 and 91 only a non-blank value; any other key is just logged.
        switch (itemKey) {
            case 84:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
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
            case 103:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 87:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 119:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 120:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            // Rules 37 and 90 record their errors without setting errChk, so a bad line number or
            // item code does not end the walk.
            case 37:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if (CEcom.parseInt(itemStr) <= 0) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 121:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 90:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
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
            case 122:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 123:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                } else if (!CEcom.isFile(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr.trim() + " 이 존재하지 않습니다.");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            default:
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
                }
                break;
        }
    }

    /**
     * 두 항목을 비교하여 error를 처리 한다.
     *
     * @param itemKey      itemKey
     * @param itemStr      itemStr1
     * @param itemStr2    itemStr2
     * @param errMsgCode  errMsgCode
     * @param errBean errBean
     * @return errChk
     */
    public int checkTwoItemsCompare(
            int itemKey,
            String itemStr,
            String itemStr2,
            String errMsgCode,
            DocErrBean errBean) {
        // A local errChk shadows the field, so this method only returns its verdict, and callers
        // store it themselves.
        int errChk = 0;

        switch (itemKey) {
            case 524:
                // With expected "1", a positive line number other than 1 is an error; otherwise
                // any positive mismatch is, e.g. LINE_NO2 003 against count 2. Zero or negative
                // line numbers never fail this rule.
                if (itemStr2.equals("1")) {
                    if (CEcom.parseInt(itemStr) != 1) {
                        if (CEcom.parseInt(itemStr) > 0) {
                            errBean.setErrCmmt(errMsgCode);
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean, -1);
                            errChk = -1;
                        }
                    }
                } else if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 538:
                //총건수와 누적 총건수 일치여부.
                if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("내역서1총건수[" + itemStr + "], 누적 총건수[" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 539:
                //두 항목이 같으면 중복오류
                if (itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 547:
                //화상자료총매수
                if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("내역서1화상자료총매수[" + itemStr + "], 누적 총매수[" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            default:
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
                }
                break;
        }

        return errChk;
    }

    /**
     * 점검 중지 여부를 반환한다.
     *
     * @return boolean boolean
     */
    public boolean getExamBreak() {
        // Reads the static stop flag on CExamController, so a stop set anywhere is seen by every
        // check in this run.
        return CExamController.examBreak;
    }

}
