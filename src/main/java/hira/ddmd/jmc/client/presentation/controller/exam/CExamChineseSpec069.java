/*
 * Checks one claim submission made of fixed-width SAM text files: a claim header file at index 0,
 * four detail files (K020.1 to K020.4) at indexes 1 to 4, and a log file at index 5. exam() is the
 * entry point: readFiles opens everything, then one lookahead line per file is kept in
 * fInfos[n].strLine and the files are read in step. Each header line is examined through dmd, and
 * examSpec1 then consumes every spec line carrying that claim number. For each spec line,
 * examSpec2, examSpec3 and examSpec4 consume the matching sick, detail and specific lines. Parsed
 * records live in field, errBean[n] carries the context written with each error, and workSize over
 * totSize drives the progress rate.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec069Field;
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
 * Fields used here but not declared in this class (fInfos, errBean, samDao, ctl, the tot* totals,
 * the flags, the counters) come from the CExamComField superclass chain, so their starting values
 * are set outside this class.
 */
public class CExamChineseSpec069 extends CExamComField {
  private static final Logger LOGGER              = Logger.getLogger(CExamChineseSpec069.class);
  /**
   * Six slots: the five SAM files at indexes 0 to 4 and the log file at index 5. The field is
   * final and is assigned in the constructor before init() sizes its arrays from it.
   */
  private final int           FILE_CNT;
  /**
   * Examiner for the claim header record. Its dField holds the parsed header, and its tot* totals
   * are compared in checkPayExam against the totals summed from the spec lines.
   */
  private CExamDemand069      dmd;
  /**
   * Holds the most recently parsed record of each detail file, in fields suffixed 1 to 4 by file.
   * It also supplies the per-file minSize, maxSize and lastPos arrays, where file n uses index
   * n-1.
   */
  private ChineseSpec069Field field;
  /**
   * Set from the current sick line's start date in examDetail2, and reset to 0 each time a new
   * spec line is read in examSpec1.
   */
  private long                lRecuFrDt;
  /**
   * Department code of the first sick line of the current spec, captured in examDetail2 when
   * sSickDivTpCnt is 1. examSpec2 reads it in its spec-level checks and then clears it to "" so
   * the next spec starts empty.
   */
  private String              nDiagDeptCd;

  public CExamChineseSpec069() {
    // FILE_CNT must be assigned before init() runs, because init() sizes both arrays with it.
    FILE_CNT = 6;
    init();
  }

  /**
   * Builds fresh per-run state: the header examiner, the parsed-record holder, the claim-number
   * list and one file info and one error bean per slot. It also selects code map 469 and mapping
   * map 402 on the shared code list, which examInner3 and examCross1 later pass to their checks.
   */
  public void init() {
    dmd = new CExamDemand069();
    field = new ChineseSpec069Field();
    dmdNoList = new ArrayList<String>();
    fInfos = new CExamFileInfo[FILE_CNT];
    samDao = new SamDAO();
    codeList = CExamCodeList.getCodeList();
    codeList.setCodeMap(469);
    codeList.setMappingCodeMap(402);

    errBean = new DocErrBean[FILE_CNT];
    // Every slot from 0 to FILE_CNT-1 gets both objects, so the rest of the class indexes errBean
    // and fInfos without null checks.
    for (int i = 0; i < FILE_CNT; i++) {
      errBean[i] = new DocErrBean();
      fInfos[i] = new CExamFileInfo();
    }
    // Starting at 1 makes the first sick line of the first spec count as the main one in
    // examDetail2.
    sSickDivTpCnt = 1;
  }

  /**
   * Opens the files in a fixed slot order. getLine(n) in later methods reads from examFileList[n],
   * so the slot numbers here must match the indexes used throughout exam and the examSpec methods.
   */
  public void readFiles() {
    String dir = samDao.getSAMDir();

    fInfos[0].fileName = "H010";
    fInfos[0].f = samDao.getFile(dir, fInfos[0].fileName);
    fInfos[1].fileName = "K020.1";
    fInfos[1].f = samDao.getFile(dir, fInfos[1].fileName);
    fInfos[2].fileName = "K020.2";
    fInfos[2].f = samDao.getFile(dir, fInfos[2].fileName);
    fInfos[3].fileName = "K020.3";
    fInfos[3].f = samDao.getFile(dir, fInfos[3].fileName);
    fInfos[4].fileName = "K020.4";
    fInfos[4].f = samDao.getFile(dir, fInfos[4].fileName);

    // Only slots 0 to 4 are summed into totSize and handed over for compression. The log file is
    // left out, so the progress rate reflects SAM data only.
    File[] compressFiles = new File[FILE_CNT - 1];
    for (int i = 0; i < FILE_CNT - 1; i++) {
      // totSize is added to rather than assigned. It is the denominator in setProgress, so the
      // percentage reaches 100 only when workSize has counted the same bytes.
      totSize += fInfos[i].f.length();
      compressFiles[i] = fInfos[i].f;
    }
    ctl.compressFileList = compressFiles;
    ctl.totFileSz = totSize;
    // osType is derived from the K020.2 file and is added to workSize once for every line read
    // after the first of each file. It therefore stands for the extra bytes per line that the
    // string's own byte length leaves out.
    osType = samDao.getOSType(fInfos[2].fileName);
    LOGGER.debug("파일의 OS Type =" + osType);

    // The log file name comes from the controller. It joins examFileList, and a reader is created
    // for it, but it is never included in totSize.
    fInfos[5].fileName = ctl.medlogFileName;
    fInfos[5].f = samDao.getFile(dir, fInfos[5].fileName);
    File[] files = new File[fInfos.length];
    for (int i = 0; i < FILE_CNT; i++) {
      files[i] = fInfos[i].f;
    }
    ctl.examFileList = files;
    // Readers are created in the examFileList order, which ties getLine(0) to the header file and
    // getLine(1) to getLine(4) to K020.1 to K020.4.
    samDao.createBufferedReader(ctl.examFileList);
  }

  /**
   * Copies the current record's context into the error beans so that any error inserted next
   * reports the right claim, spec, file and line. Key 1 fills beans 1 to 4 with the current spec's
   * claim number, spec number and patient data, because sick, detail and specific-line errors all
   * belong to that spec. Keys 2 to 4 only refresh the file name and line number. Other keys do
   * nothing.
   */
  public void setDocErrBean(int key) {
    switch (key) {
      case 0:
        // Bean 0 takes the claim number from the header examiner. Before dmd has parsed a line,
        // this is whatever dField holds initially.
        errBean[0].setDmdNo(dmd.dField.DMD_NO);
        errBean[0].setSamFileNm(fInfos[0].fileName);
        errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
        errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
        break;
      case 1:
        errBean[1].setDmdNo(field.DMD_NO1);
        errBean[1].setNmSno(field.SPEC_NO1);
        errBean[1].setSamFileNm(fInfos[1].fileName);
        errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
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
        errBean[2].setSamFileNm(fInfos[2].fileName);
        errBean[2].setRecLnNo(fInfos[2].rowCnt + "");
        break;
      case 3:
        errBean[3].setSamFileNm(fInfos[3].fileName);
        errBean[3].setRecLnNo(fInfos[3].rowCnt + "");
        break;
      case 4:
        errBean[4].setSamFileNm(fInfos[4].fileName);
        errBean[4].setRecLnNo(fInfos[4].rowCnt + "");
        break;
      default:
        break;
    }
  }

  /**
   * Cuts a spec record into fields by byte offset. The fields are contiguous: the claim number
   * occupies bytes 0 to 9, the spec number 10 to 14, and the last amount ends at byte 254, so a
   * complete record is 255 bytes. VST_DT1 is a 31-byte map with one position per day of the month,
   * read later by setMinOrMaxYoyangDt. The return value is the length-check result, and a nonzero
   * value makes the caller's checkingErr stop the run.
   */
  public int setRowData1(byte[] data) {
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
    field.VST_DT1 = CEcom.arrCp(data, 143, 31);
    field.DIAG_RSLT1 = CEcom.arrCp(data, 174, 1);
    field.RPE_TAMT1 = CEcom.arrCp(data, 175, 10);
    field.SPART_BR_AMT1 = CEcom.arrCp(data, 185, 10);
    field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 195, 10);
    field.DMD_AMT1 = CEcom.arrCp(data, 205, 10);
    field.HNDPME_AMT1 = CEcom.arrCp(data, 215, 10);
    field.SB_AMT1 = CEcom.arrCp(data, 225, 10);
    field.DAMT_TAMT1 = CEcom.arrCp(data, 235, 10);
    field.PVA_DMD_AMT1 = CEcom.arrCp(data, 245, 10);

    // Runs after parsing so that beans 1 to 4 already carry this spec's identity when its own
    // length check or later checks write errors.
    setDocErrBean(1);
    // The status bar and line count are updated before the length check, so a rejected line still
    // shows as the current line.
    ctl.statusBean.setNmSno(field.SPEC_NO1);
    ctl.statusBean.setLineCnt(++docLineCnt);
    ctl.setExamForm();

    // The length is checked against slot 0 of minSize and maxSize, which belongs to file 1. The
    // fields above have already been assigned from whatever bytes were present.
    errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
    return errChk;
  }

  /**
   * A sick record: claim number, spec number, sick code, department and start date, 30 bytes in
   * all. Its length limits are at index 1.
   */
  public int setRowData2(byte[] data) {
    field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
    field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);
    field.DIAG_SBJT2 = CEcom.arrCp(data, 20, 2);
    field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 22, 8);
    setDocErrBean(2);
    errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
    return errChk;
  }

  /**
   * A detail record ending with the change date at bytes 73 to 80, so a full record is 81 bytes.
   * Its length limits are at index 2.
   */
  public int setRowData3(byte[] data) {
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
    errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
    return errChk;
  }

  /**
   * A specific record with a fixed 25-byte prefix followed by a free-length description. Its
   * length limits are at index 3.
   */
  public int setRowData4(byte[] data) {
    field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
    field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
    field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
    field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);
    // Everything from lastPos[3] to the end of the line becomes the description. With lastPos[3]
    // at p, a 40-byte line gives 40 - p bytes, and a line no longer than p gives "".
    if (data.length > field.lastPos[3]) { // 특정내역이 있는 경우 나머지 전체
      field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]);
    } else {
      field.SPC_DESC4 = "";
    }
    setDocErrBean(4);
    errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
    return errChk;
  }

  /**
   * Runs the whole check. The steps are: open files, check that the mandatory files are not empty,
   * walk the header lines, then report leftover lines, record counts, and show results. A user
   * stop (examBreak) deletes the errors stored for this document instead of reporting.
   */
  public void exam() {
    readFiles();

    // All five beans are primed before any line is read, so errors for missing files already carry
    // file names and row counts.
    setDocErrBean(0);
    setDocErrBean(1);
    setDocErrBean(2);
    setDocErrBean(3);
    setDocErrBean(4);

    // A zero-length header, spec or sick file records an error and sets fatalErr, which skips all
    // reading below. Files 3 and 4 are not tested here.
    checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
    checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
    checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

    try {
      if (!fatalErr) {
        // Primes a one-line lookahead for each SAM file. The examSpec methods decide ownership by
        // comparing these lookahead lines with the current spec and leave any non-matching line in
        // place for the next spec or claim.
        fInfos[0].strLine = samDao.getLine(0);
        fInfos[1].strLine = samDao.getLine(1);
        fInfos[2].strLine = samDao.getLine(2);
        fInfos[3].strLine = samDao.getLine(3);
        fInfos[4].strLine = samDao.getLine(4);

        // One iteration per header line. It stops at end of file, on a user stop, or on any error
        // routed through checkingErr.
        while (fInfos[0].strLine != null && !getExamBreak()) {
          // Lines are converted to MS949 bytes because every field offset is a byte offset, and
          // Korean text takes two bytes per character in that encoding. The same byte length feeds
          // the progress rate.
          fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
          ctl.statusBean.setLineCnt(++docLineCnt);
          setProgress(fInfos[0].byteLine.length);
          // dmd parses and checks the header itself. Any nonzero result is fatal for the run.
          errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);
          if (checkingErr(errChk)) {
            break;
          }
          errChk = dmd.exam();
          if (checkingErr(errChk)) {
            break;
          }
          // Refreshed after dmd.exam so that bean 0 carries the header's parsed claim number for
          // the spec-level and claim-level checks.
          setDocErrBean(0);
          dmdNoList.add(dmd.dField.DMD_NO);

          // Consumes every spec line with this claim number, together with their sick, detail and
          // specific lines. It returns -1 on a fatal error.
          errChk = examSpec1();
          if (checkingErr(errChk)) {
            break;
          }
          // The result is ignored. Mismatches are written as errors without stopping the run.
          checkPayExam();
          // examSpec1 stops only after reading the next claim's first spec line as lookahead, so
          // the count for the next claim starts at 1 rather than 0. For example, a claim whose
          // specs are numbered 1, 2 and 3 ends with specTotCnt 3.
          specTotCnt = 1;

          // totDmdCnt, the row count and workSize advance only when another header line exists,
          // matching the lookahead pattern used for the other files.
          fInfos[0].strLine = samDao.getLine(0);
          if (fInfos[0].strLine != null) {
            totDmdCnt++;
            fInfos[0].rowCnt++;
            workSize += osType;
            fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
            // A header line keeps its claim number at bytes 6 to 15, unlike the detail files,
            // which start at byte 0. Two consecutive headers with the same number are a fatal
            // duplicate.
            errChk =
                checkTwoItemsCompare(513, dmd.dField.DMD_NO,
                    CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
            if (checkingErr(errChk)) {
              break;
            }
          }

        }
      }
      // Reached when the loop ends without a user stop. After a fatal error, progress is forced to
      // 100, so restData is skipped. Otherwise, a rate below 100 means some bytes were never
      // consumed, and the leftover lines are reported.
      if (!getExamBreak()) {
        if (fatalErr) {
          ctl.statusBean.setRate(100);
          ctl.setExamForm();
        }
        if (ctl.statusBean.getRate() != 100) {
          if (!fatalErr) {
            restData();
          }
        }

        // Counts are stored under the code names at index 0 (headers) and index 4 (specs).
        ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
        ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);
        ctl.dmdNoList = dmdNoList;
      } else {
        // On a user stop, the errors already stored for this document are deleted. A database
        // failure there is only logged.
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
      // Readers are released whether the run finished, stopped, or failed on encoding or I/O.
      samDao.dispose();
    }

    // Results are shown after fatal errors too, and only a user stop suppresses them.
    if (!getExamBreak()) {
      ctl.examResult();
    }

  }

  /**
   * Treats a zero-length file as missing. File.length() also returns 0 for a file that does not
   * exist, so both cases set fatalErr. sendYn is passed through to insertDocErr unchanged.
   */
  public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
    if (examFile.length() == 0) {
      errBean.setSamFileNm(examFile.getName());
      errBean.setErrCmmt(errMsgCode);
      CEcom.insertDocErr(errBean, sendYn);
      fatalErr = true;
    }
  }

  // 명세서 일련번호, 명세서 공통 부분 점검
  public int examSpec1() throws UnsupportedEncodingException {
    // Each pass handles the current spec lookahead line and then reads the next one. The loop ends
    // at end of file or when the claim number changes, and any fatal check returns -1 at once.
    while (true) {
      if (fInfos[1].strLine == null) {
        // A claim with no spec line left is recorded as a link error against "". The result is not
        // checked, so the claim-level checks below still run.
        checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
        break;
      } else {
        fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
        // Parsing comes first because setFlag, the cross and inner checks, and the sub-file
        // methods all read the fields it sets.
        errChk = setRowData1(fInfos[1].byteLine);
        if (checkingErr(errChk)) {
          return -1;
        }
        // setFlag must run before examCross1 and examInner1, which read yPayOrMaidFlag, nForm,
        // nFormCd and freeMaclCd.
        setFlag();

        errChk = examCross1();
        if (checkingErr(errChk)) {
          return -1;
        }

        errChk = examInner1();
        if (checkingErr(errChk)) {
          return -1;
        }

        examDetail(); // 상세항목
        // Per-spec amounts are added to the running totals that checkPayExam later compares with
        // the header totals.
        totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
        totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
        totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
        totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
        totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
        totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
        totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

        // The sub-files are consumed in this order for the current spec. Each method takes only
        // lines whose claim and spec numbers match, and a missing sick line is fatal.
        errChk = examSpec2();
        if (checkingErr(errChk)) {
          return -1;
        }
        errChk = examSpec3();
        if (checkingErr(errChk)) {
          return -1;
        }
        errChk = examSpec4();
        if (checkingErr(errChk)) {
          return -1;
        }
        setProgress(fInfos[1].byteLine.length);
      }

      if (true) {
        // A null read means the spec file is exhausted. The loop breaks, and claim-level checks
        // follow.
        fInfos[1].strLine = samDao.getLine(1);
        if (fInfos[1].strLine == null) {
          break;
        }

        if (fInfos[1].strLine != null) {
          // Per-spec state is reset for the new line. chkSpecNoCnt is the expected spec number
          // that check 508 compares in examInner1 and examInner2.
          lRecuFrDt = 0;
          totSpecCnt++;
          fInfos[1].rowCnt++;
          chkSpecNoCnt++;
          workSize += osType;

          fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
          // When the claim number changes, the line stays as lookahead for the next header.
          // chkSpecNoCnt goes back to 1 so that claim must start at spec 1, and iPatOrOpat is
          // cleared so its inpatient or outpatient mode is taken from its own first spec. Lines
          // shorter than 10 bytes are never treated as a change.
          if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))
              && fInfos[1].byteLine.length >= 10) {
            chkSpecNoCnt = 1; // 청구번호가 변경되었을경우.
            iPatOrOpat = 0;
            break;
          }
          // specTotCnt counts only specs of this claim. It is compared with the header's CNT by
          // check 511 below.
          specTotCnt++;
        }
      }
    }

    // Claim-level checks run once, after the last spec. iPatOrOpatFlag at this point comes from
    // the last spec processed.
    CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
        dmd.dField.DIAG_TP, dmd.insurerCd,
        CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
    CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH,
        dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT,
        CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt,
        CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);

    // A count mismatch is fatal. Case 511 writes it to a fresh bean, so bean 0's fields are not
    // overwritten.
    errChk =
        checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "",
            "청구서,명세서 건수 불일치", errBean[0]);
    if (checkingErr(errChk)) {
      return -1;
    }

    // Compares the header count with the spec number of the last spec line parsed.
    errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
    if (checkingErr(errChk)) {
      return -1;
    }
    return 0;
  }

  // 명세서 상병내역 점검
  public int examSpec2() throws UnsupportedEncodingException {
    // Handles every sick line of the current spec. A same-spec lookahead goes back via continue;
    // otherwise the spec-level checks below run once and the loop breaks.
    while (true) {
      // Each spec must have at least one sick line. End of file here records error 554 and returns
      // -1, which ends the run.
      if (fInfos[2].strLine == null) {
        errBean[2].setErrCmmt("상병내역 부재오류");
        errBean[2].setErrTxt(CExamMsgList.getErrText(554));
        CEcom.insertDocErr(errBean[2], -1);
        return -1;
      } else {
        fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
        errChk = setRowData2(fInfos[2].byteLine);
        if (checkingErr(errChk)) {
          return -1;
        }

        // If the lookahead line belongs to another spec, the current spec has no sick line, which
        // is the same fatal error.
        if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
          errBean[2].setErrCmmt("상병내역 부재오류");
          errBean[2].setErrTxt(CExamMsgList.getErrText(554));
          CEcom.insertDocErr(errBean[2], -1);
          return -1;
        }
        errChk = examInner2();
        if (checkingErr(errChk)) {
          return -1;
        }
        errChk = examCross2();
        if (checkingErr(errChk)) {
          return -1;
        }

        // Keeps the earliest start date over the spec's sick lines. All the spec-level checks
        // below use it.
        minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
        examDetail2();
        // Widens the controller's overall first and last care dates with this line.
        setMinOrMaxYoyangDt();
        setProgress(fInfos[2].byteLine.length);
      }

      if (true) {
        // Reads the next sick line. The counter is incremented before the ownership test, so a
        // following line of the same spec is not taken as the main sick line.
        fInfos[2].strLine = samDao.getLine(2);
        if (fInfos[2].strLine != null) {
          if (fInfos[2].strLine != null) {
            fInfos[2].rowCnt++;
            sSickDivTpCnt++;
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            workSize += osType;
            // A next line with the same claim and spec numbers is processed in another pass. A
            // line for another spec resets the counter to 1 and falls through to the spec-level
            // checks.
            if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
              if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom
                  .arrCp(fInfos[2].byteLine, 0, 15)) && fInfos[2].byteLine.length >= 15) {
                sSickDivTpCnt = 1;
              }
              continue;
            } else {
              sSickDivTpCnt = 1;
            }
          }
        }
      }
      // Spec-level checks run after the last sick line, once mainSickKiho, nDiagDeptCd and
      // minRecuFrDt are final. Most write to bean 1, and check 34_02 writes to bean 2.
      CEcom.checkCode04_05Error(field.YOYANG_KIHO1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt),
          mainSickKiho, errBean[1]);
      CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt,
          errBean[1]);
      CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1,
          CEcom.parseLong(minRecuFrDt), field.MAID_CL1, errBean[1]);
      CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd,
          nFormCd, minRecuFrDt, errBean[1]);

      CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
          minRecuFrDt, dmd.insurerCd, errBean[1]);
      CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt,
          dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
      CEcom.checkCode26_05Error(nFormCd, field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, nDiagDeptCd,
          CEcom.parseLong(minRecuFrDt), errBean[1]);
      CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1,
          minRecuFrDt, field.OFNJ_ETC_TP1, errBean[1]);
      CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);
      CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1,
          field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
      CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt,
          dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
      CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
          field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt,
          errBean[1]);
      CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType,
          CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[1]);

      CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType,
          CEcom.parseLong(minRecuFrDt), errBean[1]);
      CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1,
          CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);

      // Cleared so the next spec's department comes only from its own first sick line.
      nDiagDeptCd = "";
      break;
    }
    return 0;
  }

  // 명세서 세부내역 점검
  public int examSpec3() throws UnsupportedEncodingException {
    // Handles detail lines while the lookahead belongs to the current spec. A spec may have none:
    // a line with another key breaks the loop with no error and stays as lookahead.
    while (fInfos[3].strLine != null) {
      fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
      errChk = setRowData3(fInfos[3].byteLine);
      if (checkingErr(errChk)) {
        return -1;
      }

      if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
        break;
      }

      errChk = examInner3();
      if (checkingErr(errChk)) {
        return -1;
      }

      examDetail3();
      setProgress(fInfos[3].byteLine.length);
      // After a null read, continue re-tests the loop condition, which then ends the loop.
      fInfos[3].strLine = samDao.getLine(3);
      if (fInfos[3].strLine == null) {
        continue;
      }

      fInfos[3].rowCnt++;
      fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
      workSize += osType;
      // chkRowNoCnt3 restarts at 1 when the next line starts another spec, and otherwise counts
      // lines within the spec.
      if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
        chkRowNoCnt3 = 1;
        break;
      }
      chkRowNoCnt3++;
    }
    return 0;
  }

  // 명세서 특정내역 점검
  public int examSpec4() throws UnsupportedEncodingException {
    // Same lookahead pattern as examSpec3 for specific lines. Afterwards, the spec-wide checks
    // that depend on the collected descriptions run, whether or not any lines matched.
    while (fInfos[4].strLine != null) {
      fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
      errChk = setRowData4(fInfos[4].byteLine);
      if (checkingErr(errChk)) {
        return -1;
      }

      if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
        break;
      }

      errChk = examInner4();
      if (checkingErr(errChk)) {
        return -1;
      }

      examDetail4();
      setProgress(fInfos[4].byteLine.length);
      fInfos[4].strLine = samDao.getLine(4);
      if (fInfos[4].strLine == null) {
        continue;
      }

      fInfos[4].rowCnt++;
      fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
      workSize += osType;
      if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
        chkRowNoCnt4 = 1;
        break;
      } else if (CEcom.arrCp(fInfos[4].byteLine, 15, 1).equals("2")) {
        if (!CEcom.arrCp(fInfos[4].byteLine, 16, 4).equals(field.LINE_NO4)) {
          chkRowNoCnt4++;
        }
      }
    }

    // specDesc is built here from the values that examDetail4 gathered, before the checks below
    // read it.
    CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
    CEcom.checkCode04_10Error(nFormCd, injOutPryFactor, CEcom.parseLong(minRecuFrDt), specDesc,
        errBean[1]);
    CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1,
        field.ISUD_NM1, errBean[1]);

    CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "",
        field.FXRT_TP1, field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
    CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt,
        field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd,
        freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);
    CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
    CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd,
        dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[1]);
    CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd,
        CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[1]);
    CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1,
        field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt,
        errBean[1]);
    CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1,
        field.PAT_JNO1, this, errBean[1]);
    CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1,
        field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);

    CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1,
        field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
    CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt,
        injOutPryFactor, errBean[1]);
    CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
    CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1,
        dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO,
        field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[1], this);
    CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType,
        field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1),
        dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor,
        CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1),
        field.OFNJ_ETC_TP1, errBean[1]);
    CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd,
        CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
        CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor,
        CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
        field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);
    CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
        CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,
        CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd,
        dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1,
        field.DMD_TP_SPEC_NO1, errBean[1]);
    CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1,
        field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd,
        field.OFNJ_ETC_TP1, errBean[1]);
    CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
        CEcom.parseLong(minRecuFrDt), errBean[1]);
    // Called last, after every check that reads the values gathered for this spec.
    CEcom.initComField(this);

    return 0;
  }

  /**
   * Single-field checks on the spec record. Which optional fields are required depends on
   * yPayOrMaidFlag and the form number, both set by setFlag.
   */
  public void examDetail() {
    checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
    checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
    checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
    checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);

    CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1,
        errBean[1]);

    // For health-insurance forms (flag 1), the injury code is checked only when present, and the
    // fixed-rate code only on form K021.
    if (yPayOrMaidFlag == 1) { // 요양
      if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
        checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
      }
      if (field.FOM_NO1.equals("K021") && !CEcom.isBlank(field.FXRT_TP1)) {
        checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
      }
    }
    if (yPayOrMaidFlag == 2) { // 의료급여
      checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분",
          errBean[1]);
    }

    // Claim type codes "1" and "2" both require the receipt number and spec number they refer to.
    // Code "1" also has its reason code checked.
    if (!CEcom.isBlank(field.DMD_TP_CD1)) {
      CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);

      if (field.DMD_TP_CD1.equals("2")) {
        checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
        checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
      }

      if (field.DMD_TP_CD1.equals("1")) {
        checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
        checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
      }
      if (field.DMD_TP_CD1.equals("1")) {
        CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
      }
    }

    checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[1]);
    checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
    checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
    checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

    // A blank or zero over-cap amount is not validated.
    if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
      checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금",
          errBean[1]);
    }
    checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

    // The disability medical amount is required for medical-aid classes "6" and "8", or for flag 1
    // with injury code "F".
    if ((yPayOrMaidFlag == 2) && (("6".equals(field.MAID_CL1)) || ("8".equals(field.MAID_CL1)))) {
      checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
    }

    if (yPayOrMaidFlag == 1) { // 요양
      if (field.OFNJ_ETC_TP1.equals("F")) { // 공상등구분
        checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
      }
    }
    // On form K030, the amount SB_AMT1 is checked only when the medical-aid class is in the listed
    // set.
    if (field.FOM_NO1.equals("K030")) {
      if (CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
        checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
      }
    }

  }

  /**
   * Checks one sick line and collects the values that the spec-level checks in examSpec2 depend
   * on.
   */
  public void examDetail2() {
    checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
    checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
    CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);

    // Only the spec's first sick line supplies the main sick code and department. Later lines keep
    // the values from that first line.
    if (sSickDivTpCnt == 1) {
      mainSickKiho = field.SICK_DIV_KIHO2; // 주상병기호를 따로 보관하여 명세서 점검에서 참조
      nDiagDeptCd = field.DIAG_SBJT2;
    }

    // The start date is validated and parsed only when present. A blank date leaves lRecuFrDt at
    // its last value.
    if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
      checkItem(36, field.THIS_MM_RECU_FR_DT2,
          "당월요양개시일(내원일자)", errBean[2]);
      lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
    }

    CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);
    // minRecuFrDt passed here already includes the current line, because examSpec2 updates it
    // before calling this method.
    CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, nDiagDeptCd, field.SICK_DIV_KIHO2,
        field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[2]);
    CEcom
        .setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
  }

  public void examDetail3() {
    // The visit frequency is collected before the field checks, from the code type and the two
    // quantity fields.
    CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_OR_EXEC_FQ3,
        field.TOT_MDQTY_OR_EXEC_FQ3, this);

    checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
    checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
    checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
    checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
    checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
    checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
    checkItem(38, field.CODE3, "코드", errBean[3]);
    checkItem(39, field.UNIT_PRC3, "단가", errBean[3]);
    // The daily quantity is checked through check 49_01 with the form code, instead of through
    // checkItem.
    CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
    checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3,
        "총투여량또는실시횟수", errBean[3]);
    checkItem(42, field.AMT3, "금액", errBean[3]);

    if (!CEcom.isBlank(field.CHG_DT3)) {
      checkItem(43, field.CHG_DT3, "변경일자", errBean[3]);
    }
  }

  /**
   * Checks one specific line and collects its description into the shared lists that examSpec4's
   * spec-wide checks read after the loop.
   */
  public void examDetail4() {
    checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
    checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
    checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp",
        "발생단위구분", errBean[4]);
    checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);

    // Collected before the blank check on the description, so an empty description is still
    // recorded.
    CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

    checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
    CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
    // Uses the current spec's amounts alongside this line's type and description.
    CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
        CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
        dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
  }

  /**
   * Checks the spec number and inpatient or outpatient consistency within the claim, then runs
   * several amount checks that depend on the medical-aid class.
   */
  public int examInner1() {
    // For example, with chkSpecNoCnt 1, "00001" passes and "00002" fails. With chkSpecNoCnt 3,
    // only "00003" passes. Any failure is fatal.
    errChk =
        checkTwoItemsCompare(508, field.SPEC_NO1,
            chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[1]);
    if (checkingErr(errChk)) {
      return -1;
    }
    // The claim's first spec fixes the mode: K020 and K030 give 1, K021 and K031 give 2, and other
    // forms give -1. A later spec with a different mode records an error but does not stop.
    if (iPatOrOpat == 0) {
      iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
    } else {
      if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
        errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
        errBean[1].setErrTxt(field.FOM_NO1);
        CEcom.insertDocErr(errBean[1], -1);
      }
    }

    CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),
        CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
    CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1,
        CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);
    CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
        field.MAID_CL1, errBean[1]);
    CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
    CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1,
        CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
    CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType,
        CEcom.parseLong(field.SB_AMT1), errBean[1]);
    return 0;
  }

  /**
   * Sick lines must carry the same spec number that examInner1 accepted. This uses the same
   * sequence counter, chkSpecNoCnt.
   */
  public int examInner2() {
    errChk =
        checkTwoItemsCompare(508, field.SPEC_NO2,
            chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[2]);
    if (checkingErr(errChk)) {
      return -1;
    }

    return 0;
  }

  /**
   * Checks that the clause and item numbers fit together for the current form, using the shared
   * code list.
   */
  public int examInner3() {
    CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
    return 0;
  }

  /**
   * Checks the specific description against the spec's earliest start date.
   */
  public int examInner4() {
    CEcom.checkCode15_08Error(field.SPEC_DESC_TP4, field.SPC_DESC4, dmd.insurerCd,
        CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[4]);
    return 0;
  }

  /**
   * The claim-number link and the header's DIAG_TP being "9" are fatal. The checks that follow
   * only record errors.
   */
  public int examCross1() {
    errChk =
        checkTwoItemsCompare(507, dmd.dField.DMD_NO,
            field.DMD_NO1, "청구번호 연결오류", errBean[1]);
    if (checkingErr(errChk)) {
      return -1;
    }
    errChk =
        checkTwoItemsCompare(525, dmd.dField.DIAG_TP,
            "9", "청구서 진료구분 명세서 서식불일치", errBean[1]);
    if (checkingErr(errChk)) {
      return -1;
    }
    // Compares the header's insurance or medical-aid flag with this spec's flag from setFlag. The
    // result is ignored.
    checkTwoItemsCompare(529, dmd.yPayOrMaidFlag
        + "", yPayOrMaidFlag + "", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
    CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
    CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
    CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
    return 0;
  }

  /**
   * Always reports success. examSpec2 still routes its result through checkingErr.
   */
  public int examCross2() {
    return 0;
  }

  /**
   * workSize accumulates line bytes plus osType per line. The rate is truncated: for example,
   * 2,500 of 10,000 bytes gives 25. With totSize 0 and workSize 0, the division gives NaN, which
   * casts to 0.
   */
  public void setProgress(int size) {
    workSize += size;
    ctl.statusBean.setRate((int) (((double) workSize / totSize) * 100));
    ctl.setExamForm();
  }

  /**
   * Any nonzero code sets fatalErr and returns true. A user stop also returns true without setting
   * fatalErr, so callers unwind in both cases.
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
   * Runs only when the header file is exhausted and no fatal error or stop occurred, so just files
   * 1 to 4 can still hold unread lines.
   */
  public void restData() throws IOException {
    insertRestData(1);
    insertRestData(2);
    insertRestData(3);
    insertRestData(4);
  }

  /**
   * Each remaining line is recorded with its row number and counted toward progress until the
   * reader returns null. The row counter advances only when another line exists.
   */
  public void insertRestData(int num) throws UnsupportedEncodingException {
    if (fInfos[num].strLine != null) {
      while (fInfos[num].strLine != null) {
        errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
        errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
        errBean[num].setRecLnNo(fInfos[num].rowCnt + "");
        CEcom.insertDocErr(errBean[num], -1);
        setProgress(fInfos[num].strLine.getBytes("MS949").length);
        fInfos[num].strLine = samDao.getLine(num);
        if (fInfos[num].strLine != null) {
          errBean[num].setRecLnNo(++fInfos[num].rowCnt + "");
          workSize += osType;
        }
      }
    }
  }

  /**
   * Checks one field by key. Some keys only test for blanks, some also test that the value is
   * numeric, keys 36 and 43 test for a date, key 37 requires a value above 0, and key 42 rejects a
   * parsed value of -1. Keys 26 and 28 record with 0 instead of -1. Keys 3, 22, 27 and 28 rename
   * the message for medical aid. errBean here is the parameter, not the field array.
   */
  public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {

    switch (itemKey) {
      case 1:
        if (CEcom.isBlank(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 부재오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        } else {
          // Key 1 passes only the first six characters to the date check.
          if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
            errBean.setErrCmmt(errMsgCode + " 오류");
            errBean.setErrTxt(itemStr);
            CEcom.insertDocErr(errBean, -1);
          }
        }
        break;
      case 3:
        if (yPayOrMaidFlag == 2) {
          // 의료급여 일경우
          errMsgCode = "의료급여기관기호";
        }
        if (CEcom.isBlank(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 부재오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        } else {
          // Key 3 requires exactly eight characters after trimming.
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
        } else if (!CEcom.checkNumberType(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      case 8:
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
      case 9:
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
      case 10:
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
      case 11:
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
      case 21:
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
      case 22:
        if (yPayOrMaidFlag == 2) {
          // 의료급여
          errMsgCode = "보장기관기호";
        }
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
      case 26:
        if (CEcom.isBlank(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 부재오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, 0);
        }
        break;
      case 27:
        if (CEcom.isBlank(itemStr)) {
          if (yPayOrMaidFlag == 2) {
            // 의료급여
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
            // 의료급여
            errMsgCode = "보장시설기호";
          }
          errBean.setErrCmmt(errMsgCode + " 부재오류");
          errBean.setErrTxt(itemStr);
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
        } else if (!CEcom.checkNumberType(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      case 31:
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
      case 32:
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
      case 33:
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
      case 34:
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
      case 36:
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
        } else if (!CEcom.checkNumberType(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      case 40:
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
      case 41:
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
      case 42:
        if (CEcom.isBlank(itemStr)) {
          errBean.setErrCmmt(errMsgCode + " 부재오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        } else if (CEcom.parseInt(itemStr) == -1) {
          errBean.setErrCmmt(errMsgCode + " 오류");
          errBean.setErrTxt(itemStr);
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      case 43:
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
      default:
        // 해당 항목이 점검 되지 않았을 경우.
        LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
    }
  }

  /**
   * Delegates to CEcom with the same arguments, so subclasses or callers can use the instance
   * form.
   */
  public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
      DocErrBean errBean) {
    CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
  }

  /**
   * Compares two values by key. Only keys 507, 508, 511, 513, 524 and 525 return -1, while 509,
   * 519, 523 and 529 record an error and still return 0. Callers decide fatality from the return
   * value.
   */
  public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
    int errChk = 0;

    switch (itemKey) {
      case 507:
        if (!(itemStr.equals(itemStr2))) { // 데이터가 다를경우
          errBean.setErrCmmt(errMsgCode);
          errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
          CEcom.insertDocErr(errBean, -1);
          errChk = -1;
        }

        break;
      case 508:
        // The expected sequence number is in itemStr2. For example, with expected "1", any value
        // parsing to 1 or to 0 or less passes. Otherwise the value must equal the expected number
        // or be 0 or less.
        if (itemStr2.equals("1")) {
          if (!((CEcom.parseInt(itemStr) == 1) || (CEcom.parseInt(itemStr) <= 0))) {
            errBean.setErrCmmt(errMsgCode);
            errBean.setErrTxt(itemStr);
            CEcom.insertDocErr(errBean, -1);
            errChk = -1;
          }
        } else {
          if (!((CEcom.parseInt(itemStr2) == CEcom.parseInt(itemStr)) || (CEcom
              .parseInt(itemStr) <= 0))) {
            errBean.setErrCmmt(errMsgCode);
            errBean.setErrTxt(itemStr);
            CEcom.insertDocErr(errBean, -1);
            errChk = -1;
          }
        }
        break;
      case 509:
        if (CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1
            && CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
          errBean.setErrCmmt(errMsgCode);
          errBean.setErrTxt(CExamMsgList.getErrText(509,
              nFormCd, itemStr, itemStr2));
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      case 511:
        if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
          // A fresh bean is used so that only the claim number is copied, and the shared bean's
          // comment and text stay as they were.
          DocErrBean bean = new DocErrBean();
          bean.setDmdNo(errBean.getDmdNo());
          bean.setErrCmmt(errMsgCode);
          bean.setErrTxt(CExamMsgList.getErrText(511,
              itemStr, itemStr2));
          CEcom.insertDocErr(bean, -1);
          errChk = -1;
        }
        break;
      case 513:
        // An equal pair is the error here. Key 513 checks that two consecutive headers differ.
        if (itemStr.equals(itemStr2)) {
          errBean.setErrCmmt(errMsgCode);
          errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
          CEcom.insertDocErr(errBean, -1);
          errChk = -1;
        }
        break;
      case 519:
        if (!"6".equals(itemStr2) && !"8".equals(itemStr2)) {
          if (CEcom.parseInt(itemStr) > 0) {
            errBean.setErrCmmt(errMsgCode);
            errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr + "]");
            CEcom.insertDocErr(errBean, -1);
          }
        }
        break;
      case 523:
        if (CEcom.parseInt(itemStr2) == 1) {
          int codeNum = CEcom.chkSickDivTp(itemStr, CEcom.parseInt(itemStr2));
          if (codeNum < 0) {
            if (codeNum == -1) {
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(itemStr);
              CEcom.insertDocErr(errBean, -1);
            } else {
              errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
              errBean.setErrTxt(itemStr);
              CEcom.insertDocErr(errBean, -1);
            }
          }
        }
        break;
      case 524:
        if (itemStr2.equals("1")) {
          if (!((CEcom.parseInt(itemStr) == 1) || (CEcom.parseInt(itemStr) <= 0))) {
            errBean.setErrCmmt(errMsgCode);
            errBean.setErrTxt(CExamMsgList.getErrText(
                524, field.HANG_NO3, field.MOK_NO3,
                itemStr2, itemStr));
            CEcom.insertDocErr(errBean, -1);
            errChk = -1;
          }
        } else {
          if (!((CEcom.parseInt(itemStr2) == CEcom.parseInt(itemStr)) || (CEcom
              .parseInt(itemStr) <= 0))) {
            errBean.setErrCmmt(errMsgCode);
            errBean.setErrTxt(CExamMsgList.getErrText(
                524, field.HANG_NO3, field.MOK_NO3,
                itemStr2, itemStr));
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
      case 529:
        if (!itemStr.equals(itemStr2)) {
          errBean.setErrCmmt(errMsgCode);
          // itemStr is the header flag. "1" means the header is health insurance and the spec is
          // medical aid, and any other value reverses the text.
          if (Integer.parseInt(itemStr) == 1) {
            errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
          } else {
            errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
          }
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      default:
        // 두항목 점검의 잘못된 키 값
        LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
    }
    return errChk;
  }

  /**
   * Passes each header total alongside the total summed from the spec lines. Mismatches are
   * written to bean 0, and the method returns 0 in every case.
   */
  public int checkPayExam() {
    CEcom.checkTotalPay("069", this, dmd.totSptAmt,
        totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt,
        dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt,
        totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
    return 0;
  }

  /**
   * Maps a form number to a mode: 1 for K020 and K030, 2 for K021 and K031, and -1 for anything
   * else.
   */
  public int getIpatOrOpat(String itemStr) {
    int retnValue = -1;
    if (itemStr.equals("K020")
        || itemStr.equals("K030")) {
      retnValue = 1;
    } else if (itemStr.equals("K021")
        || itemStr.equals("K031")) {
      retnValue = 2;
    }

    return retnValue;
  }

  /**
   * Widens ctl.diagFrDd to the earliest start date and ctl.diagEndDd to the latest derived end
   * date. Start dates shorter than eight characters are skipped.
   */
  public void setMinOrMaxYoyangDt() {
    if (field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
      try {
        Calendar yoyCal = Calendar.getInstance();

        yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));

        if (CEcom.isBlank(ctl.diagFrDd)) {
          ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
        } else {
          Calendar minYoyCal = Calendar.getInstance();
          minYoyCal.setTime(format.parse(ctl.diagFrDd));
          // Calendar.compareTo returns 1 when the stored date is later, so the new start date
          // replaces it only when it is earlier.
          if (minYoyCal.compareTo(yoyCal) == 1) {
            ctl.diagFrDd = format.format(yoyCal.getTime());
          }
        }

        // Inpatient end date: the start date plus the inpatient day count. For example, day 5 plus
        // 3 days gives day 8, rolling into the next month when needed.
        if (iPatOrOpatFlag == 1) {
          int date = CEcom.parseInt(field.IPAT_DD_CNT1);
          yoyCal.add(Calendar.DATE, date);
        } else {
          int date;
          if (CEcom.isBlankZero(field.VST_DT1)) {
            date = CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6));
          } else {
            // Outpatient end: the position of the last '1' in the 31-character visit map, plus
            // one, is the day of month in the start date's month. A last '1' at index 14 gives
            // day 15. A blank or zero map uses the day part of the start date instead.
            date = field.VST_DT1.lastIndexOf('1') + 1;
          }
          // When the map contains no '1', lastIndexOf gives -1, so date is 0 and the start date's
          // day is kept.
          if (date > 0)
            yoyCal.set(Calendar.DAY_OF_MONTH, date);
        }

        if (yoyCal != null) {
          // The end date replaces the stored one only when it is later.
          if (CEcom.isBlank(ctl.diagEndDd)) {
            ctl.diagEndDd = format.format(yoyCal.getTime());
          } else {
            Calendar maxYoyCal = Calendar.getInstance();
            maxYoyCal.setTime(format.parse(ctl.diagEndDd));
            if (yoyCal.compareTo(maxYoyCal) == 1) {
              ctl.diagEndDd = format.format(yoyCal.getTime());
            }
          }
        }
      } catch (ParseException e) {
        return;
      }
    }
  }

  /**
   * Derives the per-spec flags and codes from the form number and header data. It must run after
   * setRowData1 and before the checks that read these values.
   */
  public void setFlag() {
    if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
      yPayOrMaidFlag = 1;
    } else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
      yPayOrMaidFlag = 2;
    } else {
      // A form in neither list gives 0, so the flag-1 and flag-2 branches in examDetail are both
      // skipped.
      yPayOrMaidFlag = 0;
    }

    if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
      iPatOrOpatFlag = 1;
    } else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
      iPatOrOpatFlag = 2;
    } else {
      iPatOrOpatFlag = 0;
    }

    nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
    nForm = CEcom.getCnvFormCd(nFormCd);
    freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
    dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
    sexType = CEcom.getSexType(field.PAT_JNO1);
  }

  /**
   * Reads the static stop flag that is set outside this class, so a stop takes effect at the next
   * checkingErr or loop test.
   */
  public boolean getExamBreak() {
    return CExamController.examBreak;
  }
}
