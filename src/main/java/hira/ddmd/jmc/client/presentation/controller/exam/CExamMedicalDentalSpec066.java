/*
 * Validates one SAM file of form 066. The file holds a single header line, followed by statement
 * records whose byte at offset 15 marks the type, A to E. exam() reads the file through SamDAO and
 * checks the header through CExamDemand066, then feeds each later line to examSpecFrmChoise, which
 * copies fixed MS949 byte ranges into the shared MedicalDentalSpec066Field and runs checks that
 * log problems on errBean[0] through CEcom. Flags set from the A record, running sums and line
 * counters carry across records, so each statement must begin with its A record and later records
 * must carry its DMD_NO and SPEC_NO. At end of file, statement and file totals are compared with
 * the header and a CExamResult is returned.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec066Field;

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
 * Runs one file per call of exam(). Every array lookup uses index 0 because FILE_CNT is 1. Fields
 * not declared here, such as ctl, samDao, errChk, the counters and the totals, are inherited and
 * read or written throughout.
 */
public class CExamMedicalDentalSpec066 extends CExamComField
{

  private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec066.class);


  /**
   * Sizes fInfos, errBean and the file arrays, which is why every index used in this class is 0.
   */
  private static final int FILE_CNT  = 1;
  /**
   * Header parser: exam() runs its init and exam, and later checks read its dField values,
   * insurerCd and totals.
   */
  private CExamDemand066 dmd;


  /**
   * Holds the latest record of each type A to E, one field group per type, each overwritten by the
   * next record of that type. B to E checks compare their own DMD_NO and SPEC_NO with the A group
   * held here.
   */
  private MedicalDentalSpec066Field field;



  /**
   * Copied from ctl.dmdFileName in init(); used to locate the file and written into each error
   * bean.
   */
  private String  readFileName;


  /**
   * 1 when FOM_NO1 is in the medical form list, 2 when it is in the dental list, 0 otherwise.
   * setFlag sets it, and it selects the subject code list, the 525 expectation and the tooth-field
   * checks.
   */
  private int mdOrDtFlag;
  /**
   * True once an A record has been handled in the current statement. It is cleared on a statement
   * change and read by checkMandatoryContentExamMethod.
   */
  private boolean gnlProc;

  /**
   * True once a B record has been seen in the current statement. Each A record clears it, and
   * reporting its absence sets it so that the missing-B error is logged only once per statement.
   */
  private boolean sickProc;

  /**
   * Set by every B record and cleared by examSpecFrmChoise when the first following non-B record
   * runs the checks that need the whole B block.
   */
  private boolean    sickDivTpProc;

  /**
   * Line number of the latest A record, so that statement-level errors raised later point at the A
   * line rather than the line being read.
   */
  private int       gnlLineNo;



  /**
   * Numeric start date taken from the latest B record that has one. It is zeroed on a statement
   * change and passed as text to checkCode60_19Error.
   */
  private long      lRecuFrDt;



  /**
   * Record type bytes, compared with offset 15 of each statement line.
   */
  private static final char SPEC1 = 'A';
  private static final char SPEC2 = 'B';

  private static final char SPEC3 = 'C';

  private static final char SPEC4 = 'D';
  private static final char SPEC5 = 'E';



  /**
   * Returned by exam(). readFiles adds the input file to its lists, setMinOrMaxYoyangDt widens its
   * date range, and exam() fills its counts and DMD_NO list.
   */
  private CExamResult rt;


  /**
   * Construction runs init(), so ctl.dmdFileName is read at that moment.
   */
  public CExamMedicalDentalSpec066()
  {
    init();
  }


  /**
   * Resets all per-run state: a new result, header parser, record holder, DMD_NO list, file slots
   * and error beans. The shared code list is fetched through getCodeList and has setCodeMap(166)
   * and setMappingCodeMap(102) applied before any check reads it.
   */
  public void init()
  {

    rt = new CExamResult();
    readFileName = ctl.dmdFileName;
    dmd = new CExamDemand066();
    field = new MedicalDentalSpec066Field();
    dmdNoList = new ArrayList<String>();
    fInfos = new CExamFileInfo[FILE_CNT];
    samDao = new SamDAO();
    codeList = CExamCodeList.getCodeList();
    codeList.setCodeMap(166);
    codeList.setMappingCodeMap(102);
    errBean = new DocErrBean[FILE_CNT];
    // Each slot gets its own DocErrBean and CExamFileInfo before readFiles writes fileName and f
    // into slot 0.
    for(int i=0; i<FILE_CNT; i++){
      errBean[i] = new DocErrBean();
      fInfos[i] = new CExamFileInfo();
    }

  }


  /**
   * Must run before any samDao.getLine call, because the reader is opened only at the end. The
   * same File objects go into both compressFileList and examFileList of the result.
   */
  public void readFiles()
  {
    String dir = samDao.getSAMDir();
    fInfos[0].fileName = readFileName;
    fInfos[0].f = samDao.getFile(dir, readFileName);

    File[] compressFiles = new File[FILE_CNT];
    for(int i=0; i<FILE_CNT; i++){
      compressFiles[i] = fInfos[i].f;
      rt.compressFileList.add(compressFiles[i]);
    }

    // osType is added to workSize once for each statement line read in exam() and for each
    // leftover line in insertRestData, next to that line's byte count.
    osType = samDao.getOSType(readFileName);
    LOGGER.debug("파일의 OS Type ="+osType);

    File[] files = new File[FILE_CNT];
    for(int i=0; i<FILE_CNT; i++){
      files[i] = fInfos[i].f;
      rt.examFileList.add(files[i]);
    }
    samDao.createBufferedReader(files);
  }


  /**
   * Key 0 fills the bean with the header DMD_NO, the current line, and the latest A record's
   * statement number, patient name and patient number. Key 1 updates only the line number. Until
   * setRowData1 calls key 0 again, errors on B to E records carry the identity of their
   * statement's A record.
   */
  public void setDocErrBean(int key)
  {
    switch(key)
    {
      case 0:
        errBean[0].setDmdNo(dmd.dField.DMD_NO);
        errBean[0].setNmSno(field.SPEC_NO1);
        errBean[0].setSamFileNm(fInfos[0].fileName);
        errBean[0].setRecLnNo( fInfos[0].rowCnt + "");
        errBean[0].setPatNm(field.PAT_NM1);
        errBean[0].setPatJno(field.PAT_JNO1);
        errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
        break;
      case 1:
        errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
        break;
      default: break;
    }
  }


  /**
   * Copies the A record's fixed byte ranges into field, each given as start offset and length. For
   * example, PAT_NM1 is 20 bytes from offset 105, and the last range, PVA_DMD_AMT1, covers offsets
   * 258 to 267. The fields are filled before the length check. The returned length-check result is
   * fatal to examSpec1 when nonzero.
   */
  public int setRowData1(byte[] data)
  {
    field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
    field.DESC_TP1 = CEcom.arrCp(data, 15, 1);
    field.FOM_NO1 = CEcom.arrCp(data, 16, 4);
    field.YOYANG_KIHO1 = CEcom.arrCp(data, 20, 8);
    field.OFC_KIHO1 = CEcom.arrCp(data, 28, 11);
    field.MAID_CL1 = CEcom.arrCp(data, 39, 1);
    field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 40, 1);
    field.FXRT_TP1 = CEcom.arrCp(data, 41, 1);
    field.DMD_TP_CD1 = CEcom.arrCp(data, 42, 1);
    field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 43, 7);
    field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 50, 5);
    field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 55, 2);
    field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 57, 8);
    field.ISUD_NM1 = CEcom.arrCp(data, 65, 20);
    field.DC_NO1 = CEcom.arrCp(data, 85, 20);
    field.PAT_NM1 = CEcom.arrCp(data, 105, 20);
    field.PAT_JNO1 = CEcom.arrCp(data, 125, 13);
    field.YPAY_DD_CNT1 = CEcom.arrCp(data, 138, 3);
    field.IPAT_DD_CNT1 = CEcom.arrCp(data, 141, 3);
    field.VST_DT1 = CEcom.arrCp(data, 144, 31);
    field.ARIV_OR_IPAT_PTH1 = CEcom.arrCp(data, 175, 2);
    field.DIAG_RSLT1 = CEcom.arrCp(data, 177, 1);
    field.RPE_TAMT1 = CEcom.arrCp(data, 178, 10);
    field.SPART_BR_AMT1 = CEcom.arrCp(data, 188, 10);
    field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 198, 10);
    field.DMD_AMT1 = CEcom.arrCp(data, 208, 10);
    field.SPT_AMT1 = CEcom.arrCp(data, 218, 10);
    field.HNDPME_AMT1 = CEcom.arrCp(data, 228, 10);
    field.SB_AMT1 = CEcom.arrCp(data, 238, 10);
    field.DAMT_TAMT1 = CEcom.arrCp(data, 248, 10);
    field.PVA_DMD_AMT1 = CEcom.arrCp(data, 258, 10);

    // Refreshes the error bean, so this record and the later records of the statement report this
    // A record's identity.
    setDocErrBean(0);
    ctl.statusBean.setNmSno(field.SPEC_NO1);
    ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
    ctl.setExamForm();

    // minSize and maxSize are indexed by record type, from 0 for A up to 4 for E.
    errChk=CEcom.checkRecodeLenErr(data,
                                   field.minSize[0],
                                   field.maxSize[0],
                                   errBean[0]);

    return errChk;
  }


  /**
   * B record layout: twelve ranges covering offsets 0 to 65. The length-check result is returned
   * and treated as fatal by examSpec2.
   */
  public int setRowData2(byte[] data)
  {
    field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
    field.DESC_TP2 = CEcom.arrCp(data, 15, 1);
    field.SICK_DIV_TP2 = CEcom.arrCp(data, 16, 1);
    field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 17, 5);
    field.DIAG_SBJT2 = CEcom.arrCp(data, 22, 2);
    field.IFLD_DTL_SBJT2 = CEcom.arrCp(data, 24, 2);
    field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 26, 8);
    field.DT_FOR_TP_RUP2 = CEcom.arrCp(data, 34, 8);
    field.DT_FOR_TP_LUP2 = CEcom.arrCp(data, 42, 8);
    field.DT_FOR_TP_RLW2 = CEcom.arrCp(data, 50, 8);
    field.DT_FOR_TP_LLW2 = CEcom.arrCp(data, 58, 8);

    errChk=CEcom.checkRecodeLenErr(data,
                                   field.minSize[1],
                                   field.maxSize[1],
                                   errBean[0]);
    return errChk;
  }

  /**
   * C record layout: eighteen ranges covering offsets 0 to 110. LINE_NO3 at offsets 20 to 23 is
   * the range examSpec3 reads from the raw line before this call.
   */
  public int setRowData3(byte[] data)
  {
    field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
    field.DESC_TP3 = CEcom.arrCp(data, 15, 1);
    field.HANG_NO3 = CEcom.arrCp(data, 16, 2);
    field.MOK_NO3 = CEcom.arrCp(data, 18, 2);
    field.LINE_NO3 = CEcom.arrCp(data, 20, 4);
    field.CD_TP3 = CEcom.arrCp(data, 24, 1);
    field.CODE3 = CEcom.arrCp(data, 25, 9);
    field.UN_PRC3 = CEcom.arrCp(data, 34, 10);
    field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 44, 7);
    field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 51, 3);
    field.ONCE_MDQTY3 = CEcom.arrCp(data, 54, 7);
    field.AMT3 = CEcom.arrCp(data, 61, 10);
    field.CHG_DAY3 = CEcom.arrCp(data, 71, 8);
    field.DT_FOR_TP_RUP3 = CEcom.arrCp(data, 79, 8);
    field.DT_FOR_TP_LUP3 = CEcom.arrCp(data, 87, 8);
    field.DT_FOR_TP_RLW3 = CEcom.arrCp(data, 95, 8);
    field.DT_FOR_TP_LLW3 = CEcom.arrCp(data, 103, 8);

    errChk = CEcom.checkRecodeLenErr(data,
                                     field.minSize[2],
                                     field.maxSize[2],
                                     errBean[0]);
    return errChk;

  }

  /**
   * D record layout: twelve ranges covering offsets 0 to 59. PRSCP_GRANT_NO4 at offsets 16 to 28
   * is the range examSpec4 compares before this call.
   */
  public int setRowData4(byte[] data)
  {
    field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
    field.DESC_TP4 = CEcom.arrCp(data, 15, 1);
    field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 16, 13);
    field.PRSC_DT_CNT4 = CEcom.arrCp(data, 29, 3);
    field.REP_CPMD_CNT4 = CEcom.arrCp(data, 32, 2);
    field.LINE_NO4 = CEcom.arrCp(data, 34, 4);
    field.CD_TP4 = CEcom.arrCp(data, 38, 1);
    field.CODE4 = CEcom.arrCp(data, 39, 9);
    field.ONE_MDQTY4 = CEcom.arrCp(data, 48, 7);
    field.DD_MDC_CNT4 = CEcom.arrCp(data, 55, 2);
    field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 57, 3);

    errChk = CEcom.checkRecodeLenErr(data,
                                     field.minSize[3],
                                     field.maxSize[3],
                                     errBean[0]);
    return errChk;
  }

  /**
   * E record layout with a variable tail. SPC_DESC5 takes every byte from field.lastPos[4] to the
   * end of the line, so its length depends on the line. It becomes an empty string when the line
   * ends at or before that offset.
   */
  public int setRowData5(byte[] data)
  {
    field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
    field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
    field.DESC_TP5 = CEcom.arrCp(data, 15, 1);
    field.OCUR_UN_TP5 = CEcom.arrCp(data, 16, 1);
    field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 17, 13);
    field.LINE_NO5 = CEcom.arrCp(data, 30, 4);
    field.SPC_DESC_TP5 = CEcom.arrCp(data, 34, 5);
    if(data.length>field.lastPos[4]){
      field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length -  field.lastPos[4]);
    }else{
      field.SPC_DESC5 = "";
    }
    errChk=CEcom.checkRecodeLenErr(data,
                                   field.minSize[4],
                                   field.maxSize[4],
                                   errBean[0]);
    return errChk;
  }


  /**
   * Drives the whole run. It returns rt on the normal path and on the caught-exception paths; only
   * the lists and counts placed in it differ. The reader is disposed in finally whatever the path.
   */
  public CExamResult exam()
  {

    readFiles();



    //청구서  검사
    setDocErrBean(0);
    // The first line is read before the try so that examDmd can parse it as the header.
    fInfos[0].strLine  = samDao.getLine(0);

    try{
      //청구서 검사
      errChk = examDmd();
      // Statement lines are read only when the header passes. Otherwise errChk stays nonzero, and
      // the end-of-file checks below are skipped too.
      if(!checkingErr(errChk)){

        //명세서 검사
        while((fInfos[0].strLine = samDao.getLine(0)) != null){

          // The stop flag is polled before each line, so a stop takes effect between records and
          // leads to the else branch that deletes this document's errors.
          if(getExamBreak()){
            break;
          }
          fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

          // osType is added once per line, together with the line bytes that setProgress adds
          // later.
          workSize += osType;
          fInfos[0].rowCnt++;

          // Only moves the line number; the statement identity changes only when an A record is
          // parsed.
          setDocErrBean(1);

          errChk = examSpecFrmChoise();
          // Only -1 ends the loop. Every fatal path in examSpecFrmChoise returns -1, while
          // non-fatal findings are only logged.
          if(errChk==-1){
            break;
          }
        }
      }

      // Skipped entirely when a stop was requested, so neither the final checks nor the counts in
      // rt are produced.
      if(!getExamBreak()){
        if(errChk!=-1){
          // Runs only when the loop ended without a fatal error. A missing A or B record in the
          // last statement sets errChk to -1, which makes checkingErr skip the totals checks
          // below.
          if(!checkMandatoryContentExamMethod()){
            errChk = -1;
          }
        }

        if(!checkingErr(errChk)){

          // The spec-change path in examSpecFrmChoise runs these checks only when a new spec
          // begins. The last spec of the file never reaches it, so the checks are run here.
          if(totSpecCnt>=1){
            examRelatedOneSpecSeqNo();
          }
          // Checks the header count and file-level sums; findings are logged on errBean[0] and
          // nothing is kept from the call.
          CEcom.checkCode09_01Error(  CEcom.parseInt(dmd.dField.CNT),
                                      totRpeTAmt,
                                      totDmdAmt,
                                      dmd.dField.YOYANG_KIHO,
                                      dmd.dField.DIAG_TP,
                                      dmd.insurerCd,
                                      CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
                                      iPatOrOpatFlag,
                                      dmd.dField.DMD_TP,
                                      errBean[0]
                                      );

          CEcom.checkCode33_01$05$06$07Error( dmd.insurerCd,
                                              dmd.dField.DMD_TP,
                                              dmd.dField.DIAG_YEAR_MONTH,
                                              dmd.dField.YOYANG_KIHO,
                                              iPatOrOpatFlag,
                                              dmd.dField.DF_GRD_DIAG_DT_CNT,
                                              CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT),
                                              dmd.totDmdAmt,
                                              CEcom.parseLong(dmd.dField.DF_GRD_IDX),
                                              errBean[0]);

          // specTotCnt, raised on each statement change, is compared with the header CNT. A
          // mismatch returns -1 and skips the last-number check below.
          errChk = checkTwoItemsCompare(511,
              dmd.dField.CNT,
              specTotCnt+"",
              "청구서,명세서 건수 불일치",
              errBean[0]);


          if(!checkingErr(errChk)){

            // Runs only when the counts match, using SPEC_NO1 of the last A record as the last
            // statement number.
            errChk = CEcom.checkDmdCntAndSpecLastNoError(
                                                         dmd.dField.CNT,
                                                         field.SPEC_NO1,
                                                         errBean[0]);

          }

          // checkPayExam reads the running sums, so it must run before they are zeroed below.
          checkPayExam();
          totSptAmt = 0;
          totRpeTAmt = 0;
          totSpartBrAmt = 0;
          totSbrdnMxamtEcAmt = 0;
          totDmdAmt = 0;
          totHndpMeAmt = 0;

        }
        // Counts and DMD numbers are stored whether or not errors were found, as long as no stop
        // was requested.
        rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
        rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);
        rt.dmdNoList.addAll(dmdNoList);

      }else{
        // On a stop, the errors recorded so far for this document are removed through the error
        // list controller; a SQLException from that removal lands in the catch below.
        CExamErrorListController controller = CExamErrorListController.getController();
        controller.deleteDocErrList(CExamController.dmdDocId);
      }
    }catch (UnsupportedEncodingException ue){
      LOGGER.error("인코딩실패 or IO Excpeiton"+ue);
    }catch (SQLException se ){
      LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", se) ;
    }finally{
      // Closes the reader on every path, including after a stop.
      samDao.dispose();
    }

    return rt;
  }


  /**
   * Routes one statement line in three steps. First, if earlier lines ended a block of B records,
   * it runs the checks that need that whole block. Next, if the statement number at offsets 10 to
   * 14 differs from the last A record's, it closes the previous statement. Finally it dispatches
   * on offset 15. Returns -1 on any fatal error and 0 otherwise.
   */
  public int examSpecFrmChoise() throws UnsupportedEncodingException{
    // Offset 15 must exist for the dispatch below; a shorter line is reported with its full text
    // and is fatal.
    if(fInfos[0].strLine.length()<16){
      errBean[0].setErrCmmt("내역구분 오류");
      errBean[0].setErrTxt(fInfos[0].strLine);
      CEcom.insertDocErr(errBean[0], -1);
      return -1;
    }
    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

    // 상병내역이 끝난 경우 일반내역과 함께 검사
    if(sickDivTpProc){
      // The block ends at the first record that is not B, which may be a C, D or E record or the
      // next statement's A record. In the last case these checks still see the previous
      // statement's A fields, because the statement-change branch below runs afterwards.
      if(fInfos[0].byteLine[15]!='B'){
        // The current line number is saved and replaced by the A record's line, so these
        // statement-level errors point there; it is restored at the end of the block.
        String lnNo = errBean[0].getRecLnNo();
        errBean[0].setRecLnNo(gnlLineNo + "");
        //명세서 점검 상병내역(주상병A코드)인 경우 일반내역과 비교하여 오류체크
        CEcom.checkCode04_12Error(nFormCd,
                                  sSickDivTpCnt,
                                  gnlLineNo,
                                  errBean[0]);
        // Resetting the count and the flag makes these checks run once per run of B records; a
        // later B record in the same statement sets the flag again.
        sSickDivTpCnt = 0;
        sickDivTpProc= false;


        CEcom.checkCode10_02$07Error( freeMaclCd,
                                         dmd.insurerCd,
                                         field.PAT_JNO1,
                                         CEcom.parseLong(minRecuFrDt),
                                         field.MAID_CL1,
                                         errBean[0]);
        CEcom.checkCode10_01Error( dmd.insurerCd,
                                          field.PAT_JNO1,
                                          field.DMD_TP_CD1,
                                          minRecuFrDt,
                                          errBean[0]);

        // 11. 청구형태별 요양기관기호, 의료급여기관 등급확인
        CEcom.checkCode11_11$12$13Error( field.YOYANG_KIHO1,
                                         field.OFNJ_ETC_TP1,
                                         dmd.insurerCd,
                                         nFormCd,
                                         minRecuFrDt,
                                         errBean[0]);

        CEcom.checkCode15_01$02$03Error( nFormCd,
                                         field.IPAT_DD_CNT1,
                                         field.OFNJ_ETC_TP1,
                                         minRecuFrDt,
                                         dmd.insurerCd,
                                         errBean[0]);

        CEcom.checkCode16_09$10Error( nFormCd,
                                          field.VST_DT1,
                                          minRecuFrDt,
                                          dmd.dField.DIAG_YEAR_MONTH,
                                          field.DMD_TP_CD1,
                                          errBean[0]);

        CEcom.checkCode26_07$08Error( nFormCd,
                                          field.VST_DT1,
                                          iPatOrOpatFlag,
                                          field.IPAT_DD_CNT1,
                                          minRecuFrDt,
                                          field.OFNJ_ETC_TP1,
                                          errBean[0]);

        CEcom.checkCode28_04Error( dmd.dField.DMD_TP,
                                   dmd.insurerCd,
                                   field.OFNJ_ETC_TP1,
                                   field.YOYANG_KIHO1,
                                   minRecuFrDt,
                                   field.DMD_TP_RCV_NO1,
                                   field.DMD_TP_SPEC_NO1,
                                   errBean[0]);

        CEcom.checkCode60_19Error( CEcom.parseLong(field.DAMT_TAMT1),
                                   CEcom.parseLong(field.RPE_TAMT1),
                                   field.OFNJ_ETC_TP1,
                                   field.MAID_CL1,
                                   dmd.insurerCd,
                                   field.YOYANG_KIHO1,
                                   lRecuFrDt+"",
                                   errBean[0]);

        CEcom.checkCode78_07Error( dmd.insurerCd,
                                   field.MAID_CL1,
                                   nForm,
                                   dmd.nYoyangKihoType,
                                   CEcom.parseLong(minRecuFrDt),
                                   field.OFNJ_ETC_TP1, 
                                   errBean[0]);

        CEcom.checkCode78_09Error( dmd.insurerCd,
                                   field.MAID_CL1,
                                   dmd.nYoyangKihoType,
                                   CEcom.parseLong(minRecuFrDt),
                                   errBean[0]);

        CEcom.checkCode92_02Error( dmd.insurerCd,
                                   field.MAID_CL1,
                                   CEcom.parseLong(field.SPART_BR_AMT1),
                                   CEcom.parseLong(minRecuFrDt),
                                   errBean[0]);

        errBean[0].setRecLnNo(lnNo);
      }
    }
    // A different statement number means a new statement has begun. SPEC_NO1 still holds the old
    // number, so the related checks, the reset by initComField and the counter increments all
    // apply to the statement that just ended. Example: if the last A record carried 00001 and this
    // line carries 00002 at offsets 10 to 14, the checks for 00001 run before the new A record is
    // parsed.
    if(field.SPEC_NO1!=null && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))){

      //이전 명세서에 대한 연관 검사
      examRelatedOneSpecSeqNo();

      //변수 초기화
      CEcom.initComField(this);

      //변수값 변경
      specTotCnt++;
      totSpecCnt++;
      // Flags restart so that checkMandatoryContentExamMethod judges the new statement on its own
      // records only.
      gnlProc = false;
      sickProc = false;
      lRecuFrDt=0;
    }
    switch(fInfos[0].byteLine[15]){
        case SPEC1:
          // An A record clears sickProc, so each A record needs its own following B record to pass
          // the mandatory check.
          gnlProc = true;
          sickProc = false;
          errChk = examSpec1();
          if(checkingErr(errChk)){
            return -1;
          }
          break;

        case SPEC2:
          sickProc = true;
          // Marks an open B block, so the next non-B record triggers the block-end checks above.
          sickDivTpProc = true;
          errChk = examSpec2();
          if(checkingErr(errChk)){
            return -1;
          }
          break;

        case SPEC3:
          errChk = examSpec3();
          if(checkingErr(errChk)){
            return -1;
          }
          break;

        case SPEC4:
          errChk = examSpec4();
          if(checkingErr(errChk)){
            return -1;
          }
          break;
        case SPEC5:
          errChk = examSpec5();
          if(checkingErr(errChk)){
            return -1;
          }
          break;
        // Any other type byte is fatal and reported with that single character as its text.
        default:
          errBean[0].setErrCmmt("내역구분 오류");
          errBean[0].setErrTxt((char)fInfos[0].byteLine[15]+"");
          CEcom.insertDocErr(errBean[0], -1);
          return -1;
      }

      return 0;
    }


   /**
    * Ends a run from outside the line loop: it closes the reader, forces the status rate to 100,
    * refreshes the form and asks the controller for the result.
    */
   public void stopRiskType(){
    samDao.dispose();
    ctl.statusBean.setRate(100);
    ctl.setExamForm();
    ctl.examResult();
   }
  
  /**
   * Checks A first, then B, for the current statement. A missing A record is reported on every
   * call. A missing B record is reported once, after which sickProc is set so that later calls in
   * the same statement pass. Returns false whenever an error was reported.
   */
  public boolean checkMandatoryContentExamMethod(){
    
    if(!gnlProc){
      errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
      errBean[0].setErrTxt("");
      CEcom.insertDocErr(errBean[0], -1);
      return false;
    }
    if(!sickProc){
      errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
      errBean[0].setErrTxt("");
      CEcom.insertDocErr(errBean[0], -1);
      sickProc = true;
      return false;
    }
    return true;


  }

  /**
   * Handles the line exam() read first. It counts the line in the status line count and progress,
   * then dmd.init parses it and dmd.exam checks it, and a nonzero result from either is fatal. On
   * success the header DMD_NO is added to dmdNoList, which exam() copies into rt.
   */
  public int examDmd() throws UnsupportedEncodingException{

    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

    ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
    setProgress(fInfos[0].byteLine.length);

    errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]);

    if(checkingErr(errChk)){
      return -1;
    }

    errChk = dmd.exam();
    if(checkingErr(errChk)){
      return -1;
    }

    dmdNoList.add(dmd.dField.DMD_NO);
    return 0;

  }

  /**
   * Runs the A record steps in a fixed order: parse, setFlag, cross checks against the header,
   * internal checks, then detail checks. setFlag must come early because every later check of this
   * statement reads its values. Only the parse, cross and internal results can stop the scan; the
   * detail checks only log.
   */
  public int examSpec1(){

    // 변수에 데이터 적재
    errChk = setRowData1(fInfos[0].byteLine);
    if(checkingErr(errChk)){
      return -1;
    }

    setFlag();
    //교차점검
    errChk = examCross1();
    if(checkingErr(errChk)){
      return -1;
    }

    //내부적 검사
    errChk = examInner1();
    if(checkingErr(errChk)){
      return -1;
    }

    //상세검사
    examDetail();

    // Kept so that statement-level errors raised later by the B-block and statement-end checks
    // point at this A line.
    gnlLineNo = fInfos[0].rowCnt;
    // File-level sums that checkPayExam compares with the header totals at the end of exam().
    totSptAmt += CEcom.parseLong(field.SPT_AMT1);
    totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
    totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
    totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
    totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
    totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);


    totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
    totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

    setProgress(fInfos[0].byteLine.length);
    // Next expected statement serial number, read by check 508 in examInner1.
    chkSpecNoCnt++;

    return 0;
  }

  /**
   * Handles a B record. Its DMD_NO and SPEC_NO must match the statement's A record, otherwise
   * error 554 is fatal. minRecuFrDt keeps the earliest start date across the statement's B records
   * through getMinYoyangFrDate, and setMinOrMaxYoyangDt widens the result's date range.
   */
  public int examSpec2(){

    // sickProc was already set to true just before examSpec2 was called, so only a missing A
    // record can be reported here. It stops the scan, because the checks below read its fields.
    if(!checkMandatoryContentExamMethod()){
      if(!gnlProc){
        return -1;
      }
    }
    // 변수에 데이터 적재
    errChk = setRowData2(fInfos[0].byteLine);
    if(checkingErr(errChk)){
      return -1;
    }
    // These equals calls read the A record's fields; the gnlProc guard above has already returned
    // when no A record was handled.
    if(!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)){

      errBean[0].setErrCmmt("상병내역 부재오류");
      errBean[0].setErrTxt(CExamMsgList.getErrText(554));
      CEcom.insertDocErr(errBean[0], -1);
      return -1;
    }

    minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt,  field.THIS_MM_RECU_FR_DT2);
    //내부적 검사
    errChk = examInner2();
    if(checkingErr(errChk)){
      return -1;
    }

    //상세검사
    examDetail2();

    setMinOrMaxYoyangDt();


    setProgress(fInfos[0].byteLine.length);
    return 0;
  }



  public int examSpec3()
  {

    // A missing B record is logged but does not stop this record. A missing A record is fatal.
    if(!checkMandatoryContentExamMethod()){
      if(!gnlProc){
        return -1;
      }
    }
    // The previous C record's DMD_NO3 plus SPEC_NO3, not yet overwritten, is compared with offsets
    // 0 to 14 of this line. A different statement restarts the expected line number at 1. In the
    // same statement, a new line number at offsets 20 to 23 adds one and a repeated one keeps it.
    // Example: line numbers 0001, 0001, 0002 give expected values 1, 1, 2, which check 524 in
    // examInner3 compares with LINE_NO3.
    if(!(field.DMD_NO3 + field.SPEC_NO3).equals( CEcom.arrCp(fInfos[0].byteLine, 0, 15))){
      chkRowNoCnt3 = 1;
    }else{
      if(!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))){
        chkRowNoCnt3++;
      }
    }
    // 변수에 데이터 적재
    errChk = setRowData3(fInfos[0].byteLine);
    if(checkingErr(errChk)){
      return -1;
    }
    // Same ownership rule as for the B record, with error 555.
    if(!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)){

      errBean[0].setErrCmmt("진료내역 부재오류");
      errBean[0].setErrTxt(CExamMsgList.getErrText(555));
      CEcom.insertDocErr(errBean[0], -1);
      return -1;
    }
    //내부적 검사
    errChk = examInner3();
    if(checkingErr(errChk)){
      return -1;
    }
    //상세검사
    examDetail3();

    setProgress(fInfos[0].byteLine.length);

    return 0;
  }

  /**
   * Handles a D record with the same mandatory and ownership rules as C, using error 557. Cross
   * and internal checks come next, then detail checks, then setMprscCnt, which receives this
   * object along with YOYANG_KIHO1 and this grant number.
   */
  public int examSpec4(){

    if(!checkMandatoryContentExamMethod()){
      if(!gnlProc){
        return -1;
      }
    }
    // chkRowNoCnt4 counts consecutive D records sharing one PRSCP_GRANT_NO within a statement. A
    // new statement or a different grant number at offsets 16 to 28 restarts it at 1, and the same
    // number adds one.
    if(!(field.DMD_NO4 + field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))){
      chkRowNoCnt4 = 1;
    }else{
      if(field.PRSCP_GRANT_NO4.equals(
          CEcom.arrCp(fInfos[0].byteLine, 16, 13))){
        chkRowNoCnt4++;
      }else{
        chkRowNoCnt4 = 1;
      }
    }
    // 변수에 데이터 적재
    errChk = setRowData4(fInfos[0].byteLine);
    if(checkingErr(errChk)){
      return -1;
    }
    if(!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)){

      errBean[0].setErrCmmt("처방전교부내역 부재오류");
      errBean[0].setErrTxt(CExamMsgList.getErrText(557));
      CEcom.insertDocErr(errBean[0], -1);
      return -1;
    }
    //교차점검
    errChk = examCross4();
    if(checkingErr(errChk)){
      return -1;
    }
    //내부적 검사
    errChk = examInner4();
    if(checkingErr(errChk)){
      return -1;
    }

    examDetail4();

    setProgress(fInfos[0].byteLine.length);

    CEcom.setMprscCnt(nFormCd,
                      dmd.insurerCd,
                      minRecuFrDt,
                      field.YOYANG_KIHO1,
                      field.PRSCP_GRANT_NO4,
                      this);

    return 0;
  }

  /**
   * Handles an E record with the same mandatory and ownership rules, using error 558, then runs
   * cross checks and detail checks.
   */
  public int examSpec5(){

    if(!checkMandatoryContentExamMethod()){
      if(!gnlProc){
        return -1;
      }
    }

    // 변수에 데이터 적재
    errChk = setRowData5(fInfos[0].byteLine);
    if(checkingErr(errChk)){
      return -1;
    }
    if(!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)){

      errBean[0].setErrCmmt("특정내역 부재오류");
      errBean[0].setErrTxt(CExamMsgList.getErrText(558));
      CEcom.insertDocErr(errBean[0], -1);
      return -1;
    }
    //교차점검
    errChk = examCross5();
    if(checkingErr(errChk)){
      return -1;
    }
    //상세검사
    examDetail5();

    setProgress(fInfos[0].byteLine.length);

    return 0;
  }


  /**
   * Detail checks of the A record. Every checkItem and checkItemFromList call only logs, so this
   * method cannot stop the scan. Several branches depend on the flags that setFlag just derived
   * from FOM_NO1.
   */
  public void examDetail(){

    // 청구번호
    checkItem(1, field.DMD_NO1, "청구번호", errBean[0]);
    // 명세서일련번호
    checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[0]);

    //--서식번호
    checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);
    //--요양기관기호
    checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);
    //--보장기관기호
    CEcom.checkCode02_01$02$03Error(dtgtType,
                                    dmd.insurerCd,
                                    field.OFC_KIHO1,
                                    field.MAID_CL1,
                                    errBean[0]);



    //--의료급여종별구분
    if(yPayOrMaidFlag==2 ){
      // MAID_CL1 is validated only when yPayOrMaidFlag is 2.
      checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[0]);
    }
    //--요양급여정액정율구분
    if(yPayOrMaidFlag==1 &&iPatOrOpatFlag == 2 &&!CEcom.isBlank(field.FXRT_TP1)){
      // FXRT_TP1 is optional. It is checked against fxrtTp only when yPayOrMaidFlag is 1,
      // iPatOrOpatFlag is 2 and the value is not blank. Forms H120 and H130 check it against
      // fxrtTpLrecu, and both checks can apply to one record.
      checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
    }
    //--요양급여정액정율구분(장기요양관련)
    if(("H120".equals(field.FOM_NO1)||"H130".equals(field.FOM_NO1))&&!CEcom.isBlank(field.FXRT_TP1))
    {
      checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
    }
    //--청구구분코드
    if(!CEcom.isBlank(field.DMD_TP_CD1)){

      checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);

      // Codes 1, 2 and 3 all require DMD_TP_RCV_NO1 and DMD_TP_SPEC_NO1 to be present; code 1 also
      // needs DMD_TP_RS_CD1 to pass checkCode28_03Error.
      if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")){
        checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
        checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
      }else if(field.DMD_TP_CD1.equals("3")){
        checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
        checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
      }

      if(field.DMD_TP_CD1.equals("1")){

        CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[0]);
      }
    }

    //--요양급여일수
    checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[0]);
    //--입원일수
    checkItem(83, field.IPAT_DD_CNT1, "입원(총내원)일수", errBean[0]);
    //--요양급여비용총액
    checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[0]);
    //--본인일부부담금
    checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[0]);
    //--본인부담상한액초과금
    if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)){
      // Checked only when not blank or zero, so an empty or zero excess amount passes without a
      // check.
      checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[0]);
    }
    //--청구액
    checkItem(10, field.DMD_AMT1, "청구액", errBean[0]);

    //--장애인의료비( 대상인 경우만 )
    if(yPayOrMaidFlag==2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)) )
    {
      // HNDPME_AMT1 is required when yPayOrMaidFlag is 2 with MAID_CL1 6 or 8, and also when
      // yPayOrMaidFlag is 1 with OFNJ_ETC_TP1 F.
      checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
    }
    if(yPayOrMaidFlag==1 && field.OFNJ_ETC_TP1.equals("F"))
    {
      checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
    }
    //--대불금
    if(iPatOrOpatFlag==1 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1))
    {
      // SB_AMT1 is required only for inpatient forms whose MAID_CL1 is in S_MAIDCL_TP_SEC_CL_ARR.
      checkItem(34, field.SB_AMT1, "대불금", errBean[0]);
    }
  }

  /**
   * Detail checks of the B record, which only log. A SICK_DIV_TP2 of 1 stores the code in
   * mainSickKiho and is counted in sSickDivTpCnt for checks that run after this record.
   */
  public void examDetail2(){

    //청구번호
    checkItem(1, field.DMD_NO2, "청구번호", errBean[0]);
    //명세서일련번호
    checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[0]);
    //상병분류구분
    checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);
    //상병분류기호
    CEcom.checkCode04_04Error(nFormCd,
                              field.YOYANG_KIHO1,
                              "",
                              field.SICK_DIV_KIHO2,
                              field.THIS_MM_RECU_FR_DT2,
                              minRecuFrDt,
                              field.IPAT_DD_CNT1,
                              errBean[0]);
    if(field.SICK_DIV_TP2.equals("1")){
      // mainSickKiho is read later by checkCode15_07Error when the statement closes.
      mainSickKiho = field.SICK_DIV_KIHO2;
      CEcom.checkCode04_05Error(
                                field.YOYANG_KIHO1,
                                field.DIAG_SBJT2,
                                CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),
                                mainSickKiho,
                                errBean[0]);
    }

    //진료과목
    if(!CEcom.isBlank(field.DIAG_SBJT2)){
      // The subject code list depends on mdOrDtFlag, so forms in neither list skip the list check.
      // Subject 01 also validates IFLD_DTL_SBJT2 when that field is present.
      if(mdOrDtFlag==1){
        checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd", "진료과목", errBean[0]);
      }
      if(mdOrDtFlag==2){
        checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
      }

      //내과세부전문과목
      if(field.DIAG_SBJT2.equals("01")){
        if(!CEcom.isBlank(field.IFLD_DTL_SBJT2)){
      checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "내과세부전문과목", errBean[0]);
        }
      }
    }

    //당월요양개시일(내원일자)
    if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)){
      // Key 36 logs a bad date, but lRecuFrDt is still set from the same text just below.
      checkItem(36,
          field.THIS_MM_RECU_FR_DT2,
          "당월요양개시일(내원일자)",
          errBean[0]);

      //요양개시일 저장
      lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
    }

    //치식
    if(mdOrDtFlag==2){
      // Tooth fields stay optional even for dental forms, because keys 53 to 56 check only
      // non-blank values.
      checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
      checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
      checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
      checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
    }

    if(field.SICK_DIV_TP2.equals("1")){
      // Consumed by checkCode04_12Error when the B block ends, and reset to 0 there.
      sSickDivTpCnt++;
    }

    CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);

    // Receives this object so that values from the B record can be recorded on it for later
    // checks.
    CEcom.setRelatedSickSym( field.SICK_DIV_KIHO2,
                             field.DIAG_SBJT2,
                             field.THIS_MM_RECU_FR_DT2,
                             this);

  }
  public void examDetail3(){

    // Runs before any field of the C record is validated and receives this object.
    CEcom.setVistFreq(nFormCd,
                      field.CD_TP3,
                      field.DD_MDQTY_MDC_CNT3,
                      field.TOT_MDC_DT_CNT3,
                      this);

    //청구번호
    checkItem(1, field.DMD_NO3, "청구번호", errBean[0]);
    //명세서일련번호
    checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[0]);
    //항번호
    checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
    //목번호
    checkItem(46, field.MOK_NO3, "목번호", errBean[0]);
    //줄번호
    checkItem(37, field.LINE_NO3, "줄번호", errBean[0]);
    //코드구분
    checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[0]);
    //코드
    checkItem(38, field.CODE3, "코드", errBean[0]);
    //단가
    checkItem(39, field.UN_PRC3, "단가", errBean[0]);
    //1일 투약량, 투약(실시)횟수
    checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]);
    //총투여일수, 실시회수
    checkItem(58, field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]);
    //1회 투약량
    checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[0]);
    //금액
    checkItem(42, field.AMT3, "금액", errBean[0]);


    // HANG_NO3 is a two-byte field, so the value matched is S followed by a space. MOK_NO3 values
    // 01, 02 and 03 add AMT3 to three separate sums that checkCode60_04Error reads when the
    // statement closes.
    if( field.HANG_NO3.equals("S ")){
      if("01".equals(field.MOK_NO3) ){//CT 영상진단
        totSpcCtAmt += CEcom.parseLong(field.AMT3);
      }else if ("02".equals(field.MOK_NO3) ){//MRI 영상진단
        totSpcMriAmt += CEcom.parseLong(field.AMT3);
      }else if ("03".equals(field.MOK_NO3 )){//PET 영상진단
        totSpcPetAmt += CEcom.parseLong(field.AMT3);
      }
    }
    //변경일
    checkItem(43, field.CHG_DAY3, "변경일", errBean[0]);
    //치식
    if(mdOrDtFlag==2){
      // Tooth fields of C records are checked only on dental forms with HANG_NO3 08.
      if("08".equals(field.HANG_NO3)){
        checkItem(53, field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
        checkItem(54, field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
        checkItem(55, field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
        checkItem(56, field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
      }
    }

    // Receives each C code and this object; checkCode13_04Error later receives the same object
    // when the statement closes.
    CEcom.setCheckCode13_04(field.CODE3, this);
  }


  /**
   * Detail checks of the D record, which only log. Key 64 requires PRSCP_GRANT_NO4 to hold a date
   * in its first 8 characters and digits after them.
   */
  public void examDetail4(){

    //청구번호
    checkItem(1, field.DMD_NO4, "청구번호", errBean[0]);
    //명세서일련번호
    checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[0]);
    //처방전교부번호
    checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]);
    //처방일수
    checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[0]);
    //줄번호
    checkItem(37, field.LINE_NO4, "줄번호", errBean[0]);
    //코드구분
    checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[0]);
    //코드
    checkItem(38, field.CODE4, "코드", errBean[0]);
    //1회 투약량
    checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[0]);
    //1일 투여횟수
    checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]);
    //총투약일수
    checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]);

  }
  /**
   * Detail checks of the E record. setSpecDescList, setSpcDescCode and setFluCount receive this
   * object with the E fields and, for the flu count, the A record's amounts, so each E record can
   * record values on it.
   */
  public void examDetail5(){

    //청구번호
    checkItem(1, field.DMD_NO5, "청구번호", errBean[0]);
    //명세서일련번호
    checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[0]);
    //발생단위구분
    checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
    //처방전교부번호
    if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")){
      // The grant number is required only when OCUR_UN_TP5 is 3 or 4.
      checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);
    }


    //특정내역구분
    checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[0]);
    CEcom.setSpecDescList( field.OCUR_UN_TP5,
                           field.SPC_DESC_TP5,
                           field.SPC_DESC5,
                           this);
    //특정내역
    checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);

    CEcom.setSpcDescCode( field.OCUR_UN_TP5,
                          field.SPC_DESC_TP5,
                          field.SPC_DESC5,
                          this);

    // flu접종수 카운팅
    CEcom.setFluCount(
        CEcom.parseLong(field.DAMT_TAMT1),
        CEcom.parseLong(field.RPE_TAMT1),
        CEcom.parseLong(field.DMD_AMT1),
        CEcom.parseLong(field.SPART_BR_AMT1),
        field.OFNJ_ETC_TP1,
        dmd.insurerCd,
        field.SPC_DESC_TP5,
        field.SPC_DESC5,
        this);

  }

  /**
   * Internal A record checks. Only check 508 can stop the scan: SPEC_NO1 must match chkSpecNoCnt,
   * so a number parsing to 4 when 3 is expected is fatal. A value parsing to zero or less is not
   * reported by 508. The remaining CEcom checks only log.
   */
  public int examInner1(){

    //명세서일련번호
    errChk = checkTwoItemsCompare(508,
                                     field.SPEC_NO1,
                                     chkSpecNoCnt+"",
                                     "명세서일련번호 순서 오류",
                                     errBean[0]);
    if(checkingErr(errChk)){
      return -1;
    }
    // 동일 청구서내 입원/외래 진료분 검사
    if(iPatOrOpat == 0){
      //서식번호로 입원인지 외래인지 판별
      iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
    }else{
      // While iPatOrOpat is 0, the first A record's class is stored; a later A record of another
      // class is logged, not treated as fatal. getIpatOrOpat gives -1 for forms in neither list,
      // and that value is stored and compared the same way.
      if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat){

        errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
        errBean[0].setErrTxt(field.FOM_NO1);
        CEcom.insertDocErr(errBean[0], -1);

      }
    }

    //장애인의료비 본인부담금 비교
    CEcom.checkCode60_02Error( dmd.insurerCd,
                               field.MAID_CL1,
                               CEcom.parseLong(field.SB_AMT1),
                               CEcom.parseLong(field.HNDPME_AMT1),
                               errBean[0]);
    CEcom.checkCode60_15Error( dmd.insurerCd,
                               field.MAID_CL1,
                               CEcom.parseLong(field.RPE_TAMT1),
                               CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),
                               errBean[0]);

    //급여기타구분
    CEcom.checkCode60_18Error( CEcom.parseLong(field.SPART_BR_AMT1),
                               field.OFNJ_ETC_TP1,
                               field.MAID_CL1,
                               errBean[0]);
    //상한액초과금,일부부담금
    CEcom.checkCode60_24Error( field.OFNJ_ETC_TP1,
                               CEcom.parseLong(field.SPART_BR_AMT1),
                               CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),
                               CEcom.parseLong(field.SPT_AMT1),
                               errBean[0]);
    CEcom.checkCode78_08Error(  dmd.insurerCd,
                                field.MAID_CL1,
                                nForm,
                                errBean[0]);

    //의료급여 장애인의료비 타당성검토
    CEcom.checkCode78_10Error(  dmd.insurerCd,
                                yPayOrMaidFlag,
                                freeMaclCd,
                                field.MAID_CL1,
                                CEcom.parseLong(field.HNDPME_AMT1),
                                errBean[0]);

    //본인부담보상비 산정여부
    CEcom.checkCode92_03$04Error( freeMaclCd,
                                  nForm,
                                  field.MAID_CL1,
                                  dmd.iMaidType,
                                  CEcom.parseLong(field.SB_AMT1),
                                  errBean[0]);
    return 0;
  }


  /**
   * Returns 0, so examSpec2 always continues past this step.
   */
  public int examInner2(){

    return 0;
  }


  /**
   * Internal C record checks. Only line-number check 524 against chkRowNoCnt3 is fatal; the clause
   * and day-count checks only log.
   */
  public int examInner3(){

    //항, 목번호 연관성 검사
    CEcom.checkClauseCdMokCdLinkError(nFormCd,
                                      field.HANG_NO3,
                                      field.MOK_NO3,
                                      codeList,
                                      errBean[0]);

    //줄번호
    errChk = checkTwoItemsCompare(524,
                                     field.LINE_NO3,
                                     chkRowNoCnt3+"",
                                     "줄번호 순서 오류",
                                     errBean[0]);
    if(checkingErr(errChk)){
      return -1;
    }

    //투여일수 확인
    CEcom.checkCode98_17Error(field.FXRT_TP1,
                              field.HANG_NO3,
                              CEcom.parseInt(field.MOK_NO3),
                              CEcom.parseInt(field.TOT_MDC_DT_CNT3),
                              errBean[0]);

    return 0;
  }

  /**
   * Returns 0, so examSpec4 always continues past this step.
   */
  public int examInner4(){

    return 0;
  }
  /**
   * Returns 0 and does nothing.
   */
  public int examInner5(){

    return 0;
  }

  /**
   * Cross checks of the A record against the header. Check 507 (DMD_NO link) and check 525
   * (DIAG_TP must be 1 for medical forms and 2 for dental ones) are fatal. Check 529 and the CEcom
   * checks only log. Forms in neither list skip 525.
   */
  public int examCross1(){

    //청구번호 연결검사
    errChk = checkTwoItemsCompare(507,  dmd.dField.DMD_NO,  field.DMD_NO1,  "청구번호 연결오류",  errBean[0]);
    if(checkingErr(errChk)){
      return -1;
    }
    //청구서,명세서  진료구분 일치여부
    if(mdOrDtFlag==1){
      errChk = checkTwoItemsCompare(525,  dmd.dField.DIAG_TP,  "1" , "청구서 진료구분 명세서 서식불일치",  errBean[0]);
      if(checkingErr(errChk)){
        return -1;
      }
    }else if(mdOrDtFlag==2){
      errChk = checkTwoItemsCompare(525,  dmd.dField.DIAG_TP,  "2" , "청구서 진료구분 명세서 서식불일치",  errBean[0]);
      if(checkingErr(errChk)){
        return -1;
      }
    }
    //청구서,명세서 요양/의료급여  구분 일치여부
    checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "",  yPayOrMaidFlag + "",  "청구서,명세서 요양급여, 의료급여 불일치" , errBean[0]);

    //청구서와 명세서 서식적용기간 일치체크
    CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[0]);

    //청구서 청구형태, 명세서 분류기호 건강보험 보장내역확인
    CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[0]);
    //의료급여 입원외래구분별 확인
    CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);

    //청구분류 확인
    CEcom.checkCode30_02Error(field.DMD_TP_CD1,
                              dmd.dField.DMD_TP,
                              codeList,
                              errBean[0]);
    return 0;
  }


  /**
   * Returns 0 and does nothing.
   */
  public int examCross2(){

    return 0;
  }
  /**
   * Passes the grant number and earliest start date to checkCode23_09Error, which only logs;
   * always returns 0.
   */
  public int examCross4(){
    //명세서 처방전교부번호와 처방전교부내역 처방전교부번호 비교
    CEcom.checkCode23_09Error( nFormCd,
                               minRecuFrDt,
                               field.PRSCP_GRANT_NO4,
                               errBean[0]);

    return 0;
  }

  /**
   * Passes the E fields and earliest start date to checkCode15_08Error, which only logs; always
   * returns 0.
   */
  public int examCross5(){
    //특정내역항목의 가산금 적용 타당성 확인
    CEcom.checkCode15_08Error( field.SPC_DESC_TP5,
                               field.SPC_DESC5,
                               dmd.insurerCd,
                               CEcom.parseLong(minRecuFrDt),
                               field.OFNJ_ETC_TP1,
                               errBean[0]);

    return 0;
  }

  /**
   * Statement-end checks, run when a new statement begins and once more at end of file. Errors
   * point at the A record's line while they run. setSpecDesc receives this object and runs before
   * the checks that read specDesc. The others read the A fields, the C-record sums and values
   * recorded by the statement's records. Always returns 0, so these checks never stop the scan.
   */
  public int examRelatedOneSpecSeqNo(){

    String lnNo = errBean[0].getRecLnNo();
    errBean[0].setRecLnNo(gnlLineNo + "");


    CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

    CEcom.checkCode10_06$08Error( freeMaclCd,
                                  dmd.insurerCd,
                                  specDesc,
                                  field.PAT_NM1,
                                  field.ISUD_NM1,
                                  errBean[0]);
    CEcom.checkCode10_09Error( dmd.insurerCd,
                               specDesc,
                               field.OFNJ_ETC_TP1,
                               minRecuFrDt,
                               "",
                               field.FXRT_TP1,
                               field.YPAY_DD_CNT1,
                               rareIntrtDiseSpcDesc,
                               errBean[0]);
    CEcom.checkCode11_05$06$09Error( dmd.nYoyangKihoType,
                                dmd.dField.YOYANG_KIHO,
                                minRecuFrDt,
                                field.OFNJ_ETC_TP1,
                                field.DMD_TP_CD1,
                                field.DMD_TP_FST_IPAT_FR_DT1,
                                dmd.insurerCd,
                                freeMaclCd,
                                nFormCd,
                                field.IPAT_DD_CNT1,
                                errBean[0]);
    CEcom.checkCode13_01Error(
        injOutPryFactor,
        minRecuFrDt,
        nFormCd,
        errBean[0]);

    CEcom.checkCode13_02Error(field.DMD_TP_CD1,
                              CEcom.parseLong(minRecuFrDt),
                              nFormCd,
                              dmd.insurerCd,
                              field.IPAT_DD_CNT1,
                              this,
                              errBean[0]);

    CEcom.checkCode13_04Error(nFormCd,  dmd.insurerCd,  this, errBean[0]);

    CEcom.checkCode15_07Error( field.OFNJ_ETC_TP1,
                               dmd.insurerCd,
                               CEcom.parseLong(minRecuFrDt),
                               nFormCd,
                               mainSickKiho,
                               specDesc,
                               errBean[0]);

    CEcom.checkCode16_01$03Error( field.DMD_TP_CD1,
                                  injOutPryFactor,
                                  field.IPAT_DD_CNT1,
                                  field.YPAY_DD_CNT1,
                                  nForm,
                                  nFormCd,
                                  dmd.insurerCd,
                                  field.OFNJ_ETC_TP1,
                                  minRecuFrDt,
                                  errBean[0]);
    CEcom.checkCode24_01$02$03Error( freeMaclCd,
                                     nFormCd,
                                     field.YOYANG_KIHO1,
                                     field.IPAT_DD_CNT1,
                                     field.PAT_JNO1,
                                     this,
                                     errBean[0]);
    CEcom.checkCode26_03$09Error( nFormCd,
                                  dmd.insurerCd,
                                  minRecuFrDt,
                                  field.IPAT_DD_CNT1,
                                  field.OFNJ_ETC_TP1,
                                  specDesc,
                                  field.PAT_JNO1,
                                  field.MAID_CL1,
                                  field.DMD_TP_CD1,
                                  errBean[0]);
    CEcom.checkCode26_10Error(dmd.insurerCd,
                              specDesc,
                              minRecuFrDt,
                              field.IPAT_DD_CNT1,
                              field.OFNJ_ETC_TP1,
                              field.MAID_CL1,
                              nFormCd,
                              liMt014,
                              errBean[0]);
    CEcom.checkCode28_02Error(field.DMD_TP_CD1,
                              field.DMD_TP_FST_IPAT_FR_DT1,
                              minRecuFrDt,
                              injOutPryFactor,
                              errBean[0]);

    CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM,
                              field.MAID_CL1,
                              nFormCd,
                              minRecuFrDt,
                              dmd.dField.DIAG_YEAR_MONTH,
                              errBean[0]);
    CEcom.checkCode36_02Error(freeMaclCd,
                              minRecuFrDt,
                              dmd.insurerCd,
                              this,
                              errBean[0]);

    //독감예방접종 처방전 발행내역 확인
    CEcom.checkCode38_01$02Error( freeMaclCd,
                                  nFormCd,
                                  minRecuFrDt,
                                  field.IPAT_DD_CNT1,
                                  dmd.insurerCd,
                                  field.MAID_CL1,
                                  field.PAT_JNO1,
                                  dmd.dField.YOYANG_KIHO,
                                  field.DMD_TP_FST_IPAT_FR_DT1,
                                  field.OFNJ_ETC_TP1,
                              "","",errBean[0],this);

    CEcom.checkCode60_01Error( freeMaclCd,
                               field.YOYANG_KIHO1,
                               nFluCount,
                               dtgtType,
                               field.DMD_TP_CD1,
                               CEcom.parseLong(field.DMD_AMT1),
                               CEcom.parseInt(field.YPAY_DD_CNT1),
                               dmd.insurerCd,
                               nFormCd,
                               minRecuFrDt,
                               injOutPryFactor,
                               CEcom.parseLong(field.DAMT_TAMT1),
                               mprscCnt,
                               CEcom.parseLong(field.RPE_TAMT1),
                               field.OFNJ_ETC_TP1,
                               errBean[0]);

    CEcom.checkCode60_03Error( freeMaclCd,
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
                               errBean[0]);

    CEcom.checkCode60_04Error( freeMaclCd,
                               nFormCd,
                               CEcom.parseLong(field.RPE_TAMT1),
                               totSpcCtAmt,
                               totSpcMriAmt,
                               totSpcPetAmt,
                               CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),
                               errBean[0]);

    CEcom.checkCode60_05Error( freeMaclCd,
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
                               errBean[0]);

    CEcom.checkCode16_11Error( nFormCd,
                               CEcom.parseLong(minRecuFrDt),
                               field.DMD_TP_CD1,
                               field.VST_DT1,
                               CEcom.parseInt(field.IPAT_DD_CNT1),
                               injOutPryFactor,
                               dmd.insurerCd,
                               field.OFNJ_ETC_TP1,
                               errBean[0]);

    //등록장애인 건강보험 본인부담금 산정특례확인
    CEcom.checkCode92_06Error(freeMaclCd,
                              nFormCd,
                              sbrdnAdptType,
                              field.MAID_CL1,
                              injOutPryFactor,
                              CEcom.parseLong(minRecuFrDt),
                              errBean[0]);

    // Restores the current line so that later errors point at the record being read.
    errBean[0].setRecLnNo(lnNo);
    return 0;
  }

  // 퍼센트와 상태바를 위한 값을 설정
  public void setProgress(int size)
  {
    // workSize holds only the bytes since the last report. size is added to any osType the caller
    // added, the total goes to setPercent, and workSize is zeroed. Example: an osType of 2 and a
    // 268-byte line report 270.
    workSize += size;
    ctl.statusBean.setPercent(workSize);
    ctl.setExamForm();

    workSize = 0;
  }

  /**
  *
  * <p>
  *  점검결과값 반환
  *  -1 : fatal error
  *   0 : normal
  * </p>
  * */
  public boolean checkingErr(int errIndex){
    // Any nonzero result, not only -1, counts as fatal and sets the inherited fatalErr. Zero
    // returns false and never clears fatalErr.
    boolean retnValue = false;
    if (errIndex != 0){
      fatalErr = true;
      retnValue = true;
    }
    return retnValue;
  }

  /**
  *
  * <p>
  *  명세서 처리 후 남은 데이터를 오류로 처리
  * </p>
  * */
  public void restData() throws IOException{

    // Hands slot 0 and its error bean to insertRestData.
    insertRestData(fInfos[0], errBean[0]);
  }



  /**
  *
  * <p>
  *  잔여 데이터 입력
  * </p>
  * */
  public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean) throws UnsupportedEncodingException{

    // Reports every unread line as its own error, starting with the one already in strLine, and
    // feeds progress until getLine returns null. The row count advances only when another line was
    // actually read, so each error carries its own line number.
    if(fInfo.strLine != null){
      while(fInfo.strLine != null){

        errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
        errBean.setErrTxt("미처리 데이터가 존재합니다.("+fInfo.strLine+")");
        errBean.setRecLnNo(fInfo.rowCnt+"");
        CEcom.insertDocErr(errBean, -1);

        setProgress(fInfo.strLine.getBytes("MS949").length);
        fInfo.strLine = samDao.getLine(0);

        if(fInfo.strLine != null){
          errBean.setRecLnNo(++fInfo.rowCnt+"");
          workSize += osType;
        }
      }
    }
  }


  /**
  *
  * <p>
  *  코드 리스트와 해당항목 대조
  * </p>
  * */
  public void checkItemFromList(String item,
                                int chkType,
                                String copy,
                                String errMsg,
                                DocErrBean errBean){

    CEcom.checkItemFromList(item, chkType, copy, errMsg, errBean);

  }

  /**
   *
   * <p>
   *  해당항목의 상세검사
   * </p>
   * */
   public void checkItem(int itemKey, String item, String errMsg, DocErrBean errBean)
   {

     // One check per itemKey. Most keys log a blank value as missing and a bad format as an error,
     // both at level -1, while keys 26 and 28 pass 0. Nothing is returned, so callers cannot stop
     // on these results. errMsgCode starts as the caller's label, and some keys replace it.
     String errMsgCode = errMsg;
     switch (itemKey)
     {
       case 1: // 청구번호
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{

             // A present DMD_NO must start with six characters that pass checkDateType.
             if(!CEcom.checkDateType(item.substring(0,6))){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }

       case 3: // 요양기관기호
         {
           // The label changes when yPayOrMaidFlag is 2. A present value must be 8 characters long
           // after trimming, so 7 significant characters padded with a space are reported.
           if(yPayOrMaidFlag==2){
             errMsgCode="의료급여기관기호";
           }
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{
             if(item.trim().length()!=8){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }

       case 7: // 요양급여비용총액
       case 8: // 본인일부부담금
       case 9: // 본인부담상한액초과금
       case 10: // 청구액
       case 21: // 명세서일련번호
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{

             if(!CEcom.checkNumberType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }

       case 22: // 보장기관기호 (의료급여인 경우만)
         {
           // Key 22 does nothing unless yPayOrMaidFlag is 2.
           if(yPayOrMaidFlag==2){
             errMsgCode="보장기관기호";
             if (CEcom.isBlank(item)){
               errBean.setErrCmmt(errMsgCode + " 부재오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }else{
               if(!CEcom.checkNumberType(item)){
                 errBean.setErrCmmt(errMsgCode + " 오류");
                 errBean.setErrTxt(item);
                 CEcom.insertDocErr(errBean, -1);
               }
             }
           }
           break;
         }

       case 23: // 청구구분 접수번호
       case 24: // 청구구분 명세서일련번호
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }
           break;
         }

       case 26: // 일자
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, 0);
           }
           break;
         }
       case 27: // 세대주성명
         {
           if (CEcom.isBlank(item)){
             // Only the label depends on the flag; the missing error is logged in both cases.
             if(yPayOrMaidFlag==2){
               errMsgCode="세대주성명";
             }
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }
           break;
         }
       case 28: // 보장시설기호
         {
           if (CEcom.isBlank(item)){
             if(yPayOrMaidFlag==2){
               errMsgCode="보장시설기호";
             }
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, 0);
           }
           break;
         }
       case 29: // 환자성명
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }
           break;
         }
       case 30: // 환자주민등록번호
       case 31: // 요양급여일수
       case 33: // 장애인의료비
       case 34: // 대불금
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{

             if(!CEcom.checkNumberType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 36: // 당월요양개시일
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{
             if(!CEcom.checkDateType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 37: // 줄번호
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{
             // A present line number must parse to more than 0.
             if((CEcom.parseInt(item))<=0){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }

           }
           break;
         }
       case 38: // 코드
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }
           break;
         }
       case 39: // 단가
       case 42: // 금액
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{
             if(!CEcom.checkNumberType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 43: // 변경일
         {
           // The date is optional, and only a present value is checked.
           if(!CEcom.isBlank(item)){
             if(!CEcom.checkDateType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 44: // 특정내역구분
       case 45: // 특정내역
       case 46: // 목번호
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }
           break;
         }
       case 53: // 치식(우상)
       case 54: // 치식(좌상)
       case 55: // 치식(우하)
       case 56: // 치식(좌하)
         {
           if(!CEcom.isBlank(item)){
             if(!CEcom.checkDentalTypeErr(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 57: // 1일 투약량/ 투약(실시)횟수
       case 58: // 총투여일수/실시회수
       case 59: // 1회 투약량
       case 60: // 1일 투여횟수
       case 61: // 총투약일수
       case 62: // 처방일수
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{
             if(!CEcom.checkNumberType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 64: // 처방전교부번호
         {
           if (CEcom.isBlank(item)){

             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{

             // The first 8 characters must pass the date check and the rest the number check; a
             // 13-character value splits into 8 and 5.
             if((!CEcom.checkDateType(item.substring(0, 8)))||(!CEcom.checkNumberType(item.substring(8)))){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       case 83: // 입원일수
         {
           if (CEcom.isBlank(item)){
             errBean.setErrCmmt(errMsgCode + " 부재오류");
             errBean.setErrTxt(item);
             CEcom.insertDocErr(errBean, -1);
           }else{

             if(!CEcom.checkNumberType(item)){
               errBean.setErrCmmt(errMsgCode + " 오류");
               errBean.setErrTxt(item);
               CEcom.insertDocErr(errBean, -1);
             }
           }
           break;
         }
       // Unknown keys are only logged at debug level.
       default: LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey); break;
     }

   }

  /**
   *
   * <p>
   *  두 인자의 비교검사
   * </p>
   * */
  public int checkTwoItemsCompare(int itemKey, String item, String item2, String errMsgCode, DocErrBean errBean){

    // This local errChk hides the inherited field, so callers get the result only through the
    // return value. Only keys 507, 508, 511, 524 and 525 can return -1; keys 509, 519 and 529 log
    // and return 0.
    int errChk = 0;

    switch (itemKey)
    {

      case 507: //청구번호 연결
      {
        if(!item.equals(item2)){
          errBean.setErrCmmt(errMsgCode);
          errBean.setErrTxt(CExamMsgList.getErrText(507, item)) ;
          CEcom.insertDocErr(errBean, -1);
          errChk = -1;
        }
        break;
      }
      case 508: //명세서일련번호 순서
      {
        // When the expected value is 1, the item must parse to 1; otherwise both must parse equal.
        // In both cases an item parsing to 0 or less is not reported. Example: expected 2 with
        // item 3 logs and returns -1.
        if(item2.equals("1")){
          if(CEcom.parseInt(item)!=1){
            if(CEcom.parseInt(item)>0){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(item);
              CEcom.insertDocErr(errBean, -1);
              errChk = -1;
            }
          }
        }else{
          if(CEcom.parseInt(item2)!=CEcom.parseInt(item)){
            if(CEcom.parseInt(item)>0){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(item);
              CEcom.insertDocErr(errBean, -1);
              errChk = -1;
            }
          }
        }
        break;
      }
      case 509: //진료시작, 종료일수
      {
        if(CEcom.parseInt(item)!=-1){
          if(CEcom.parseInt(item2)==-1){
            if(CEcom.parseInt(item)>CEcom.parseInt(item2)){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, item, item2)) ;
              CEcom.insertDocErr(errBean, -1);
            }
          }
        }
        break;
      }
      case 511: //청구서,명세서 총건수 일치
      {
        if(CEcom.parseInt(item)!=CEcom.parseInt(item2) ){
          // A fresh bean carrying only DMD_NO is used, so the count mismatch is logged without the
          // line or statement details held in errBean.
          DocErrBean bean = new DocErrBean();
          bean.setDmdNo(errBean.getDmdNo());

          bean.setErrCmmt(errMsgCode);
          bean.setErrTxt(CExamMsgList.getErrText(511, item, item2));
          CEcom.insertDocErr(bean, -1);
          errChk = -1;

        }
        break;
      }

      case 519:
      {
        // 의료급여종별구분이 [6 또는 8]이 아닌 경우 장애인의료비 존재

        if(yPayOrMaidFlag==2){
          // Reported only when yPayOrMaidFlag is 2, item2 is neither 6 nor 8, and item parses
          // above 0.
          if(!("6".equals(item2)) && !("8".equals(item2)))
          {
            if(CEcom.parseInt(item)>0){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt( "의료급여종별구분("+item2+"), " +
                       "장애인의료비(" + item +")" );
              CEcom.insertDocErr(errBean, -1);
            }
          }
        }
        break;
      }
      case 524: //줄번호 순서
      {
        // Same rule as 508, applied to C record line numbers; the message also carries HANG_NO3
        // and MOK_NO3 from field.
        if(item2.equals("1")){
          if(CEcom.parseInt(item)!=1){
            if(CEcom.parseInt(item)>0){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, item2, item));
              CEcom.insertDocErr(errBean, -1);
              errChk = -1;
            }
          }
        }else{

          if(CEcom.parseInt(item2)!=CEcom.parseInt(item)){
            if(CEcom.parseInt(item)>0){
              errBean.setErrCmmt(errMsgCode);
              errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, item2, item));
              CEcom.insertDocErr(errBean, -1);
              errChk = -1;
            }
          }
        }
        break;
      }

      case 525: //진료구분
      {
        if(!item.equals(item2)){
          errBean.setErrCmmt(errMsgCode);
          errBean.setErrTxt("청구서 진료구분("+item+"), 명세서 ("+item2+")");
          CEcom.insertDocErr(errBean, -1);
          errChk = -1;
        }
        break;
      }
      case 529: // 요양급여 진료분, 의료급여 진료분 비교
      {
        if(!item.equals(item2)){
          errBean.setErrCmmt(errMsgCode);
          // Both values come from int fields, so parseInt succeeds; a header value of 1 selects
          // the first message text.
          if(Integer.parseInt(item)==1){
            errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
          }else{
            errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
          }
          CEcom.insertDocErr(errBean, -1);
        }
        break;
      }
      default: LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
               break;
    }

    return errChk;

  }

  public int checkPayExam(){
    // Passes each header total from dmd alongside the matching sum collected from A records, in a
    // fixed argument order, together with the literal "066" and this object. Always returns 0.
    CEcom.checkTotalPay( "066",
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
    return 0;
  }

  /*입/외래코드*/
  public int getIpatOrOpat(String item){
    // Returns 1 for the inpatient list, 2 for the outpatient list and -1 for neither. setFlag uses
    // 0 for neither, so the two results cannot be swapped.
    int retnValue = -1;
    if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, item)){
      retnValue = 1;
    }else{
      if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, item)){
        retnValue = 2;
      }
    }
    return retnValue;
  }

  public void setMinOrMaxYoyangDt(){

    // Widens rt's date range with this B record. The start date needs at least 8 characters after
    // trimming. SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
    // failing.
    if(field.THIS_MM_RECU_FR_DT2.trim().length()>=8){
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
      try{
        Calendar yoyCal = Calendar.getInstance();
        yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));

        // The earliest start date seen in the file becomes diagFrDd.
        if(CEcom.isBlank(rt.diagFrDd)){
          rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
        }else{
          Calendar minYoyCal = Calendar.getInstance();
          minYoyCal.setTime(format.parse(rt.diagFrDd));
          if(minYoyCal.compareTo(yoyCal)==1){
            rt.diagFrDd = format.format(yoyCal.getTime());
          }
        }

        // For inpatient forms, the end date is the start date plus IPAT_DD_CNT1 days; day 28 plus
        // 5 days moves into the next month through Calendar.add.
        if(iPatOrOpatFlag==1 ){
          int date = CEcom.parseInt(field.IPAT_DD_CNT1);
          yoyCal.add(Calendar.DATE, date);
        }else{
          int date;
          // VST_DT1 is 31 characters wide. lastIndexOf(49) finds the last '1', and that index + 1
          // is set as the day of month. For example, a last '1' at index 19 sets day 20. Without
          // any visit marks, the start date's day of month (characters 6 and 7) is kept.
          if(CEcom.isBlankZero(field.VST_DT1)){
            date = CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6));
          }else{
            date = field.VST_DT1.lastIndexOf(49) + 1;
          }
          if(date > 0) yoyCal.set(Calendar.DATE, date);
        }
        if(yoyCal!=null){
          if(CEcom.isBlank(rt.diagEndDd)){
            rt.diagEndDd = format.format(yoyCal.getTime());
          }else{
            Calendar maxYoyCal = Calendar.getInstance();
            maxYoyCal.setTime(format.parse(rt.diagEndDd));
            // A later end date replaces diagEndDd; compareTo returns 1 when yoyCal is after the
            // stored date.
            if(yoyCal.compareTo(maxYoyCal)==1){
              rt.diagEndDd = format.format(yoyCal.getTime());
            }
          }
        }
      }catch (ParseException e) {
        return;
      }

    }
  }


  /**
   * Derives per-statement values from the A record's FOM_NO1, MAID_CL1 and PAT_JNO1 and from the
   * header. The three flags use 1 and 2 for the two form lists and 0 when the form is in neither.
   * The values stay until the next A record and are read by the checks of its B to E records.
   */
  public void setFlag(){
    //의료급여, 의보급여인지구분
    if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)){
      yPayOrMaidFlag = 1;
    }else{
      if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)){
        yPayOrMaidFlag = 2;
      }else{
        yPayOrMaidFlag = 0;
      }
    }

    //입원 외래 판별
    if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)){
      iPatOrOpatFlag = 1;
    }else{
      if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)){
        iPatOrOpatFlag = 2;
      }else{
        iPatOrOpatFlag = 0;
      }
    }

    //의과 치과 판별
    if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR, field.FOM_NO1)){
      mdOrDtFlag=1;
    }else{
      if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, field.FOM_NO1)){
        mdOrDtFlag=2;
      }else{
        mdOrDtFlag=0;
      }
    }

    // nFormCd combines the statement and header forms and must be set before nForm, which is
    // converted from it.
    nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);

    nForm = CEcom.getCnvFormCd(nFormCd);

    freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);

    dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);

    sexType = CEcom.getSexType(field.PAT_JNO1);
  }

  public boolean getExamBreak(){
    // Reads the static stop flag on CExamController, which is shared by every instance in the same
    // JVM.
    return CExamController.examBreak;
  }

}
