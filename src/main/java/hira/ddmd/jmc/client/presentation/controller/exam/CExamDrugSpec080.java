/*
 * Validates one batch of pharmacy claim SAM files: a claim header file H010 and five detail files
 * H024.1 to H024.5, each line turned into MS949 bytes and cut at fixed byte offsets. exam drives a
 * merge-style walk in which each file keeps one lookahead line in fInfos[i].strLine. For every
 * header line it runs CExamDemand080 checks, then examSpec1 consumes that claim's spec lines, and
 * for each spec examSpec2 to examSpec5 consume the detail rows whose first 15 bytes (claim number
 * plus spec serial) match it. A key change ends each loop and leaves the line for the next spec or
 * claim. Findings are stamped with context prefilled by setDocErrBean and stored through
 * CEcom.insertDocErr, and any nonzero record result sets fatalErr and ends the walk. Afterwards
 * leftover detail lines are reported, and counts and the dispensing date range are handed to the
 * controller.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.DrugSpec080Field;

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
 * The methods are not independent entry points: each reads fields that earlier steps set
 * (lookahead lines, flags, counters, running totals), so they only work in the order exam calls
 * them.
 */
class CExamDrugSpec080 extends CExamComField {
    private static final Logger LOGGER = Logger.getLogger(CExamDrugSpec080.class);

    /**
     * Seven slots: 0 is the header file H010, 1 to 5 are H024.1 to H024.5, and 6 is the log file
     * named by ctl.medlogFileName. Loops that build the compress list stop at FILE_CNT - 1, so
     * slot 6 is left out of it and out of totSize.
     */
    private final int FILE_CNT = 7;
    
    /**
     * Header checker that dmd.init reloads from each H010 line. Its dField values (claim number,
     * count CNT, DIAG_TP, DIAG_FOM) and insurerCd feed many spec-level checks.
     */
    private CExamDemand080 dmd;                    //청구서 검사 클래스
    /**
     * Latest parsed row of each file, with field names suffixed 1 to 5 by slot. Detail loops
     * compare field.DMD_NO1 and SPEC_NO1 with the row they have just parsed, so the current spec
     * row must be parsed before its detail rows. Fields of a non-matching row stay in place until
     * the next parse.
     */
    private DrugSpec080Field field;
    
    /**
     * Set in examSpec4 when the next H024.4 row of the same spec carries a different prescription
     * number. checkItem key 82 reads it through examInner4 on the following row, and it is cleared
     * only when the spec key changes.
     */
    private boolean duplicateFlag;          //(CODE:82) 처방전교부번호 2건 이상 발생에 사용되는 boolean Flag
    
    /**
     * Form kind, as returned by getPrscOrDir, of the first spec in the current claim; 0 means no
     * spec has been seen yet. exam sets it back to 0 after each claim, so the mixed-form check
     * restarts per claim.
     */
    private int prscOrDir;                  //약제비 직접,조제 구분값 저장 변수
    /**
     * Set per spec by setFlag: 1 when the form is in the prescribed list, 2 when it is in the
     * direct list, 0 otherwise. examDetail3 and checkItem key 79 treat only 1 as prescribed, so 0
     * and 2 follow the same branch.
     */
    private int prscOrDirFlag;              //약제명세서로 들어오는 형식번호로 처방(1) 직접(2) 구분용
    public int sickDivKihoMaxCntChk;        //약제명세서 상병내역 30개 초과를 카운팅할 변수
    /**
     * Running counts returned by CEcom.checkCode79_05Error and checkCode79_06Error for each H024.3
     * row of a spec. examSpec3 passes them to checkCode79Error after the spec's rows and then sets
     * both back to 0.
     */
    private int freeDgmMxDfamtCnt;          //(CODE:79-05) 법정비급여 카운트
    private int vWclauseDgmMxDfamtCnt;      //(CODE:79-06) 임신출산 비급여 카운트
    /**
     * Holds 65 after two adjacent H024.4 rows of one spec share a non-blank line number, and that
     * value is passed to checkCode25_01Error. It is set back to 0 when the spec key changes.
     */
    private int dmdErrCd;                   //오류발생시 오류코드 저장변수
    
    // 생성자
    public CExamDrugSpec080() {
        init();
    }
    
    /**
     * Builds fresh state. Each slot gets one DocErrBean and one CExamFileInfo, so later code can
     * index errBean and fInfos without null checks. It also creates a new header checker and row
     * holder, and configures the code list with setCodeMap and setMappingCodeMap before any check
     * reads it.
     */
    public void init() {
        // Starts at 1 because the first sick-code row of a spec counts itself before any lookahead
        // comparison in examSpec2.
        sickDivKihoMaxCntChk = 1;
        prscOrDir = 0;
        
        duplicateFlag = false;
        
        dmd = new CExamDemand080();
        field = new DrugSpec080Field();
        
        // Collects each claim number in header order. exam hands the list to ctl.dmdNoList when
        // the run ends without a user stop.
        dmdNoList = new ArrayList<String>();
        
        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();
        
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(280);
        codeList.setMappingCodeMap(204);
        
        errBean = new DocErrBean[FILE_CNT];
        
        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }
    }
    
    /**
     * Maps slots to files in the directory given by samDao and sums the lengths of the first six
     * into totSize, the denominator of setProgress. It then reads osType from H024.1 and opens one
     * reader over all seven files. exam and the examSpec methods call samDao.getLine(i) with the
     * same index as fInfos[i], so examFileList must stay in slot order.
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
        
        // Only slots 0 to 5 go into compressFileList; the log file is assigned to slot 6
        // afterwards.
        File[] compressFiles = new File[FILE_CNT-1];
        for (int i = 0; i < FILE_CNT - 1; i++) {
            // totSize is added to here, not reset, so it ends up as its earlier value plus these
            // six file lengths.
            totSize += fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }
        
        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;
        // osType is read from H024.1 only. It is later added to workSize once for every line read,
        // alongside that line's byte length.
        osType = samDao.getOSType("H024.1");
        LOGGER.debug("파일의 OS Type =" + osType);

        // The log file takes slot 6 after the compress list and totSize are built, so it joins
        // examFileList but adds nothing to the progress denominator.
        fInfos[6].fileName = ctl.medlogFileName;
        fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);
        
        File[] files = new File[fInfos.length];
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
        }
        ctl.examFileList = files;

        // All seven readers are opened together, but exam reads only slots 0 to 5 through getLine.
        samDao.createBufferedReader(ctl.examFileList);
    }
    
    // 오류테이블에 데이터 설정
    public void setDocErrBean(int key) {
        // Prefills the bean of each slot so later errors carry context. Key 0 stamps the header's
        // claim number and row count on slot 0, and gives slots 1 to 5 their file name and the
        // same contact message. Key 1 copies the current spec row's claim number, serial, patient
        // name and registration number to slots 1 to 5, plus the row count to slot 1. Keys 2 to 5
        // refresh only that slot's row number, and any other key does nothing.
        switch (key) {
            case 0:
                errBean[0].setDmdNo(dmd.dField.DMD_NO);
                errBean[0].setSamFileNm(fInfos[0].fileName);
                errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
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
                
            case 1:
                // Runs from setRowData1 right after a spec row is parsed. Errors from that spec's
                // detail rows in slots 2 to 5 therefore name this spec even before their own row
                // is matched.
                errBean[1].setDmdNo(field.DMD_NO1);
                errBean[1].setNmSno(field.SPEC_NO1);
                errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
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
                
            case 2:
                // Record line numbers come from fInfos[n].rowCnt, which the examSpec loops advance
                // as they read lookahead lines.
                errBean[2].setRecLnNo(fInfos[2].rowCnt + "");
                break;
                
            case 3:
                errBean[3].setRecLnNo(fInfos[3].rowCnt + "");
                break;
                
            case 4:
                errBean[4].setRecLnNo(fInfos[4].rowCnt + "");
                break;
                
            case 5:
                errBean[5].setRecLnNo(fInfos[5].rowCnt + "");
                break;
        }
    }
    
    /**
     * Cuts the spec row into fields at fixed byte offsets; the last field ends at byte 227 (offset
     * 217 plus 10). It then stamps bean context, bumps the status line count and redraws the form.
     * Finally it checks the record length against minSize[0] and maxSize[0] and returns that
     * result; a nonzero value makes the caller stop through checkingErr.
     */
    public int setRowData1(byte[] data) {

        // 1건당 행내역
        field.DMD_NO1           = CEcom.arrCp(data, 0, 10);                // 청구번호
        field.SPEC_NO1          = CEcom.arrCp(data, 10, 5);                // 명세서일련번호
        field.FOM_NO1           = CEcom.arrCp(data, 15, 4);                // 서식번호
        field.YOYANG_KIHO1      = CEcom.arrCp(data, 19, 8);                // 요양기관기호
        field.OFC_KIHO1         = CEcom.arrCp(data, 27, 11);               // 보장기관기호
        field.MAID_CL1          = CEcom.arrCp(data, 38, 1);                // 의료급여종별구분
        field.OFNJ_ETC_TP1      = CEcom.arrCp(data, 39, 1);                // 공상등구분
        field.DMD_TP_CD1        = CEcom.arrCp(data, 40, 1);                // 청구구분 코드
        field.DMD_TP_RCV_NO1    = CEcom.arrCp(data, 41, 7);                // 청구구분 접수번호
        field.DMD_TP_SPEC_NO1   = CEcom.arrCp(data, 48, 5);                // 청구구분 명세서일련번호
        field.DMD_TP_RS_CD1     = CEcom.arrCp(data, 53, 2);                // 청구구분 사유코드
        field.ISUD_NM1          = CEcom.arrCp(data, 55, 20);               // 질병한글명
        field.DC_NO1            = CEcom.arrCp(data, 75, 20);               // 처방의사면허종류/면허종류
        field.PAT_NM1           = CEcom.arrCp(data, 95, 20);               // 피보험자성명/세대주성명
        field.PAT_JNO1          = CEcom.arrCp(data, 115, 13);              // 주민등록번호
        field.PRSCP_GADM_KIHO1  = CEcom.arrCp(data, 128, 8);               // 처방교부의료기관기호
        field.CPMD_MDC_DT1      = CEcom.arrCp(data, 136, 8);               // 조제투약일자
        field.YPAY_DD_CNT1      = CEcom.arrCp(data, 144, 3);               // 요양급여일수(투약일수)
        field.RPE_TAMT1         = CEcom.arrCp(data, 147, 10);              // 요양급여비용총액
        field.SPART_BR_AMT1     = CEcom.arrCp(data, 157, 10);              // 본인일부부담금
        field.DMD_AMT1          = CEcom.arrCp(data, 167, 10);              // 청구액
        field.SPT_AMT1          = CEcom.arrCp(data, 177, 10);              // 지원금액
        field.DAMT_TAMT1        = CEcom.arrCp(data, 187, 10);              // 약제비용총액
        field.PVA_DMD_AMT1      = CEcom.arrCp(data, 197, 10);              // 사보험청구액
        field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data, 207, 10);            // 법정비급여등 본인부담전액총액
        field.PAT_YPAY_TAMT     = CEcom.arrCp(data, 217, 10);              // 환자요양급여비용총액
        
        // Bean context is set after every field is filled and before any check runs, so even the
        // length error below carries this spec's claim number and serial.
        setDocErrBean(1);
        
        // 행카운트 설정
        ctl.statusBean.setNmSno(field.SPEC_NO1);
        // docLineCnt is also incremented in exam for every header line, so the status count covers
        // header and spec rows but no detail rows.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();
        
        // 레코드 길이 체크
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

        return errChk;
    }

    /**
     * Parses a sick-code row: the 15-byte key (claim number plus serial) and a 5-byte code, ending
     * at byte 20. The length check uses index 1 of minSize and maxSize, one below the slot number.
     */
    public int setRowData2(byte[] data) {

        // 1건당 행내역
        field.DMD_NO2       = CEcom.arrCp(data, 0, 10);                // 청구번호
        field.SPEC_NO2      = CEcom.arrCp(data, 10, 5);                // 명세서일련번호 
        field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);               // 상병분류기호 
        
        setDocErrBean(2);
        
        // 레코드 길이 체크
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

        return errChk;
    }

    /**
     * Parses an item row, whose fields run from offset 0 to the 1-byte dispensing kind at offset
     * 90. The 4-byte line number at offset 19 is also sliced directly from lookahead lines in
     * examSpec3, so both places must change together.
     */
    public int setRowData3(byte[] data) {

        // 1건당 행내역
        field.DMD_NO3           = CEcom.arrCp(data, 0, 10);            // 청구번호
        field.SPEC_NO3          = CEcom.arrCp(data, 10, 5);            // 명세서일련번호
        field.HANG_NO3          = CEcom.arrCp(data, 15, 2);            // 항번호
        field.MOK_NO3           = CEcom.arrCp(data, 17, 2);            // 목번호
        field.LINE_NO3          = CEcom.arrCp(data, 19, 4);            // 줄번호
        field.CD_TP3            = CEcom.arrCp(data, 23, 1);            // 코드구분
        field.CODE3             = CEcom.arrCp(data, 24, 9);            // 코드
        field.UN_PRC3           = CEcom.arrCp(data, 33, 10);           // 단가
        field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);            // 1일 투약량, 투약(실시)횟수
        field.TOT_MDC_DT_CNT3   = CEcom.arrCp(data, 50, 3);            // 총투약일수(실시횟수)
        field.ONCE_MDQTY3       = CEcom.arrCp(data, 53, 7);            // 1회 투약량
        field.AMT3              = CEcom.arrCp(data, 60, 10);           // 금액
        field.HL_PRC3           = CEcom.arrCp(data, 70, 10);           // 상한금액코드
        field.DGM_MX_DF_AMT3    = CEcom.arrCp(data, 80, 10);           // 법정비급여등 본인부담금액
        field.CPMD_TP3          = CEcom.arrCp(data, 90, 1);            // 조제구분
        
        setDocErrBean(3);
        
        // 레코드 길이 체크
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);

        return errChk;
    }

    /**
     * Parses a prescription row. The 13-byte prescription number at offset 15 and the 4-byte line
     * number at offset 35 are also sliced from lookahead lines in examSpec4, so those offsets must
     * stay in step with this method.
     */
    public int setRowData4(byte[] data) {

        // 1건당 행내역
        field.DMD_NO4       =   CEcom.arrCp(data, 0, 10);              // 청구번호
        field.SPEC_NO4      =   CEcom.arrCp(data, 10, 5);              // 명세서일련번호
        field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);             // 처방전교부번호
        field.USE_DT_CNT4     = CEcom.arrCp(data, 28, 3);              // 사용기간일수
        field.REP_CPMD_CNT4   = CEcom.arrCp(data, 31, 4);              // 반복조제횟수
        field.LINE_NO4        = CEcom.arrCp(data, 35, 4);              // 줄번호
        field.CD_TP4          = CEcom.arrCp(data, 39, 1);              // 코드구분
        field.CODE4           = CEcom.arrCp(data, 40, 9);              // 코드
        field.ONE_MDQTY4      = CEcom.arrCp(data, 49, 7);              // 1회투약량
        field.DD_MDC_CNT4     = CEcom.arrCp(data, 56, 2);              // 1일투약횟수
        field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 58, 3);              // 총투약일수
        
        setDocErrBean(4);
        
        // 레코드 길이 체크
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);

        return errChk;
    }

    /**
     * Parses a specific-description row. The fixed fields end at byte 38, and the free-text
     * SPC_DESC5 is everything from lastPos[4] to the end of the row. When the row is no longer
     * than lastPos[4], SPC_DESC5 becomes an empty string instead of a slice of non-positive
     * length.
     */
    public int setRowData5(byte[] data) {

        // 1건당 행내역
        field.DMD_NO5       =       CEcom.arrCp(data, 0, 10);          // 청구번호
        field.SPEC_NO5      =       CEcom.arrCp(data, 10, 5);          // 명세서일련번호
        field.OCUR_UN_TP5   =       CEcom.arrCp(data, 15, 1);          // 발생단위구분
        field.PRSCP_GRANT_NO5 =     CEcom.arrCp(data, 16, 13);         // 처방전교부번호
        field.LINE_NO5      =       CEcom.arrCp(data, 29, 4);          // 줄번호
        field.SPC_DESC_TP5  =       CEcom.arrCp(data, 33, 5);          // 특정내역구분
        
        if (data.length > field.lastPos[4]) {
            field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
        } else {
            field.SPC_DESC5 = "";
        }
        
        setDocErrBean(5);
        
        // 레코드 길이 체크
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[5]);

        return errChk;
    }

    /**
     *  청구서파일 존재 오류, 명세서와 일반내역 존재오류를 검증하는 메소드 생성
     *
     */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
        
        // Only a zero-length file is reported. The file's own name overrides the name set by
        // setDocErrBean. The fatalErr flag then makes exam skip all reading while still running
        // its completion steps.
        if (examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);
            CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
        }
    }
    

    /**
     * Runs one full pass, and the order of steps matters. readFiles must open the readers before
     * any getLine. The beans are prefilled before the empty-file checks. The first line of each of
     * slots 0 to 5 is read before the loop, so every file holds one lookahead line. Each header
     * line is checked, its specs are consumed by examSpec1, totals are compared and the next
     * header line is read. After the loop, leftover detail lines are reported and counts go to the
     * controller; a user stop instead asks for this document's recorded errors to be deleted.
     */
    public void exam() {

        readFiles();

        // 오류테이블에 넣을 데이터 설정
        setDocErrBean(0);
        // Calling every key before any row is read gives each bean its file name, contact message
        // and row counter. Errors raised before the first row is parsed therefore still name their
        // file.
        setDocErrBean(1);
        setDocErrBean(2);
        setDocErrBean(3);
        setDocErrBean(4);
        setDocErrBean(5);

        // 청구서파일 존재 오류
        checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);

        // 명세서(일반내역) 존재 오류
        checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);

        try {
            
            // If H010 or H024.1 was empty, fatalErr is already set and no line is read. The code
            // below then only marks progress as complete and reports the counts.
            if (!fatalErr) {

                // 각 파일의 첫 줄을 읽어들인다.
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);
                fInfos[3].strLine = samDao.getLine(3);
                fInfos[4].strLine = samDao.getLine(4);
                fInfos[5].strLine = samDao.getLine(5);

                // Ends after the last header line or when the user stops; checkingErr breaks out
                // earlier on any nonzero record result.
                while (fInfos[0].strLine != null && !getExamBreak()) {

                    // 한건의 청구정보를 가져온다.
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                    // 진행정도를 측정한다.
                    workSize += osType;
                    // Progress adds osType once per line plus the line's byte length in
                    // setProgress; this increment is the header's share of docLineCnt.
                    ctl.statusBean.setLineCnt(++docLineCnt);
                    setProgress(fInfos[0].byteLine.length);

                    // ** 청구서를 검사한다.
                    errChk = dmd.init(fInfos[0].byteLine, "H024", errBean[0]);  // 초기화
                    // A nonzero result from dmd.init or dmd.exam stops the whole run, and
                    // checkingErr sets fatalErr.
                    if (checkingErr(errChk)) break;
                    errChk = dmd.exam();
                    if (checkingErr(errChk)) break;
                    // Refreshed after dmd.exam so errBean[0] carries this claim's number for later
                    // header-level errors, such as the count checks at the end of examSpec1 and
                    // the totals comparison.
                    setDocErrBean(0);

                    // 중복청구 체크때 사용할 청구번호를 추출한다.
                    dmdNoList.add(dmd.dField.DMD_NO);

                    // ** 명세서 검사를 수행한다.
                    errChk = examSpec1();
                    // examSpec1 consumes every spec line of this claim together with their detail
                    // rows. When it returns, fInfos[1].strLine holds the first spec line of the
                    // next claim, or null.
                    if (checkingErr(errChk)) break;
                    
                    // 요양급여비용 총액 및 급여_비급여 금액_지원금액 총액이 명세서의 총액으로 일치하는지 체크한다.
                    checkPayExam();

                    // 검사한 명세서건수를 초기화한다.
                    specTotCnt = 1;
                    // specTotCnt restarts at 1 because examSpec1 increments it only when a further
                    // spec of the same claim follows. prscOrDir returns to 0 so the next claim's
                    // first spec sets its form kind afresh.
                    prscOrDir = 0;

                    // 중복청구번호 체크
                    fInfos[0].strLine = samDao.getLine(0);
                    
                    // totDmdCnt and rowCnt grow only when another header line exists. Over N
                    // header lines they therefore rise by N - 1 above their starting values.
                    if (fInfos[0].strLine != null) {
                        totDmdCnt++;
                        fInfos[0].rowCnt++;
                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                        // Compares this claim number with bytes 6 to 15 of the next header line.
                        // Key 513 treats equality as the failure: it reports both values and
                        // returns -1, which ends the loop.
                        errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10),
                                "청구번호 중복오류", errBean[0]);
                        if (checkingErr(errChk)) break;
                    }
                }
            }

            // 전체청구건수와 전체 명세서 건수를 설정한다.
            if (!getExamBreak()) {
                
                // Forcing the rate to 100 also keeps the leftover scan below from running after a
                // fatal stop.
                if (fatalErr) {
                    ctl.statusBean.setRate(100);
                    ctl.setExamForm();
                }

                // When every lookahead is already null, insertRestData finds nothing and adds no
                // errors, so this call only matters when lines remain.
                if (ctl.statusBean.getRate() != 100 && !fatalErr) {
                    // excess data
                    restData();
                }

                // The header count goes under name index 0 of SAM_FILE_CODE_NAME and the total
                // spec count under index 2.
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[2], totSpecCnt);
                ctl.dmdNoList = dmdNoList;
            } else {
                // On a user stop, the error list controller is asked to delete the errors for this
                // document id. A database failure here is only logged, and the method goes on to
                // dispose the reader.
                try {
                    CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
                } catch (SQLException e) {
                    LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
                }
            }
            
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
        } catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
        } finally {
            // Readers are disposed whether the pass ends normally, by a user stop, or by an
            // encoding or I/O error. Those two errors are only logged, so examResult still runs
            // afterwards unless the user stopped.
            samDao.dispose();
        }
        
        // 검사완료 보여주기.
        if (!getExamBreak()) {
            ctl.examResult();
        }
        
    }
    
    /**
     * Walks the spec lines of the current claim. For each spec it parses the row, sets form flags,
     * runs cross and inner checks (either can end the run), runs field checks, adds amounts to
     * running totals, consumes the detail rows of files 2 to 5, widens the date range and reads
     * the next spec line. A line whose first 10 bytes differ from this claim number ends the walk
     * and stays as lookahead. Header-level checks then compare the header's count and amounts with
     * what was read. Returns -1 to stop the run and 0 otherwise.
     */
    public int examSpec1() throws UnsupportedEncodingException {

        // ** 명세서를 검사한다.
        while (true) {

            if (fInfos[1].strLine == null) {
                // No spec line is left while a header line is being checked. The claim number is
                // compared with an empty string under key 507, whose return value is not used
                // here, and the walk falls through to the header-level checks below.
                checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
                break;
            }

            // Each Korean character takes two bytes in MS949, so every offset in setRowData1
            // counts bytes, not characters.
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

            // 명세서 값 가져오기
            errChk = setRowData1(fInfos[1].byteLine);
            if (checkingErr(errChk)) return -1;
            
            // setFlag must run before the checks, because examCross1, examInner1 and examDetail
            // read yPayOrMaidFlag, nFormCd, nForm, freeMaclCd and dtgtType for this spec.
            setFlag();

            // 명세서 검사를 수행한다.
            // 명세서 Cross 체크한다.
            errChk = examCross1();
            // examCross1 returns -1 when the spec's claim number differs from the header's or the
            // header's treatment kind is not "8". Either case ends the claim and the run.
            if (checkingErr(errChk)) return -1;

            // 명세서 Inner 체크한다.
            errChk = examInner1();
            if (checkingErr(errChk)) return -1;

            // 진료일자
            minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.CPMD_MDC_DT1);

            // 명세서상세검사
            examDetail();

            // 요양급여비용총액, 청구액, 지원금액을 검사완료한 명세서의 총액에 누계해준다.
            totSptAmt += CEcom.parseLong(field.SPT_AMT1);
            // Amounts are added per spec and compared with the header totals in checkPayExam after
            // examSpec1 returns. A spec that ended the walk through a -1 above never reaches this
            // point.
            totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
            totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
            totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
            totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
            totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

            // Detail files are consumed in slot order 2 to 5. Each loop reads rows only while
            // their key equals this spec's claim number and serial, so rows out of order are left
            // behind and can end up reported by the leftover scan.
            errChk = examSpec2();
            if (checkingErr(errChk)) return -1;
            errChk = examSpec3();
            if (checkingErr(errChk)) return -1;
            errChk = examSpec4();
            if (checkingErr(errChk)) return -1;
            errChk = examSpec5();
            if (checkingErr(errChk)) return -1;

            // 명세서별 요양개시일자, 요양종료일자를 설정한다.
            setMinOrMaxYoyangDt();

            // The spec line's progress is added only after its detail rows, each of which adds its
            // own length.
            setProgress(fInfos[1].byteLine.length);

            // Lookahead: the next spec line is read before deciding whether it belongs to this
            // claim.
            fInfos[1].strLine = samDao.getLine(1);

            if (fInfos[1].strLine != null) {

                // totSpecCnt rises for every further spec line, whatever claim it belongs to,
                // while specTotCnt counts only within the claim. Example: claim A has two specs
                // and claim B has one. Reading A's second line adds 1 to both. Reading B's first
                // line adds 1 to totSpecCnt and then breaks, so specTotCnt for A ends at 2.
                totSpecCnt++;
                fInfos[1].rowCnt++;
                // chkSpecNoCnt is the expected serial of the next spec within the claim;
                // examInner1 compares SPEC_NO1 with it.
                chkSpecNoCnt++;
                workSize += osType;
                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

                // Tests for a claim change on the first 10 bytes. A line shorter than 10 bytes
                // never ends the claim here; it stays in the loop and is parsed as the next spec
                // of this claim.
                if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))) {
                    if (fInfos[1].byteLine.length >= 10) {
                        // Reset to 1 so the next claim's first spec is expected to carry serial 1.
                        chkSpecNoCnt = 1;
                        iPatOrOpat = 0;
                        break;
                    }
                }

                specTotCnt++;
            } else {
                // End of the spec file ends the walk. The lookahead stays null, so examSpec1 takes
                // the link-error branch for any later header line.
                break;
            }
        }

        // ** 청구서를 검사한다.

        // CODE 09-01
        CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt,
                totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP,
                dmd.insurerCd,
                CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
                iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
        
        // Runs after the walk with the header's fields and this claim's running totals, so it sees
        // every spec that was consumed for the claim.
        CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd,
                dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH,
                dmd.dField.YOYANG_KIHO, iPatOrOpatFlag,
                dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT),
                dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);

        // Key 511 compares the header's spec count with specTotCnt as integers. A mismatch is
        // recorded on a fresh bean that holds only the claim number, and the run ends.
        errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);
        if (checkingErr(errChk)) return -1;
        
        // 마지막 명세서일련번호가 청구서 명세서건수와 다를때 오류
        errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
        // Also stops the run when the last parsed spec serial does not fit the header's count.
        if (checkingErr(errChk)) return -1;

        return 0;
    }
    
    /**
     * Consumes the sick-code rows of the current spec. Each row is parsed before the key
     * comparison, so a row belonging to a later spec is parsed here, kept as lookahead and parsed
     * again for that spec. Only rows whose claim number and serial equal the spec's are checked
     * and counted.
     */
    public int examSpec2() throws UnsupportedEncodingException {

        while (fInfos[2].strLine != null) {

            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            errChk = setRowData2(fInfos[2].byteLine);
            if (checkingErr(errChk)) return -1;

            // 두건의 청구번호, 명세서일련번호가 같을때
            if (field.DMD_NO1.equals(field.DMD_NO2) &&
                field.SPEC_NO1.equals(field.SPEC_NO2)) {

                // examDetail2 runs before the lookahead read, while field still holds this row.
                examDetail2();
                
                setProgress(fInfos[2].byteLine.length);

                fInfos[2].strLine = samDao.getLine(2);

                if (fInfos[2].strLine != null) {

                    fInfos[2].rowCnt++;
                    fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                    workSize += osType;

                    // The key is the 10-byte claim number followed by the 5-byte serial, so it
                    // fills bytes 0 to 14. sickDivKihoMaxCntChk counts the rows under one key,
                    // starting at 1. With 31 rows for one spec it reaches 31 and is reported as
                    // more than 30. The count is checked when a row of another spec follows or the
                    // file ends.
                    if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
                        sickDivKihoMaxCntChk++;
                    } else {
                        if (sickDivKihoMaxCntChk > 30) {
                            // 상병내역 30개 초과 오류
                            errBean[2].setErrCmmt("상병내역 30개 초과");
                            errBean[2].setErrTxt("상병내역 30개 초과");
                            CEcom.insertDocErr(errBean[2], -1);
                        }
                        // The count restarts at 1 for the next spec, whose first row is the
                        // lookahead just read.
                        sickDivKihoMaxCntChk = 1;
                        break;
                    }
                } else {
                    // End of file: the last spec's count is checked here because no key change
                    // will follow. The count is not reset on this path.
                    if (sickDivKihoMaxCntChk > 30) {
                        errBean[2].setErrCmmt("상병내역 30개 초과");
                        errBean[2].setErrTxt("상병내역 30개 초과");
                        CEcom.insertDocErr(errBean[2], -1);
                    }
                    break;
                }
            } else {
                // The lookahead row belongs to another spec, so nothing is consumed and the count
                // is left as it is.
                break;
            }
        }

        return 0;
    }

    public int examSpec3() throws UnsupportedEncodingException {

        // Consumes the item rows of the current spec. Each matching row gets link and non-covered
        // amount checks in examInner3, which can stop the run, and field checks in examDetail3,
        // and then the next row is read ahead. chkRowNoCnt3 goes back to 1 on a key change and
        // rises by 1 whenever the next row's line number differs from the current one. Example:
        // line numbers 0001, 0001, 0002 within one spec raise it once.
        while (fInfos[3].strLine != null) {

            fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
            // Rows are parsed and length-checked before the key comparison, so a bad length in a
            // row of a later spec stops the run while this spec is still current.
            errChk = setRowData3(fInfos[3].byteLine);
            if (checkingErr(errChk)) return -1;
            
            // 두건의 청구번호, 명세서일련번호가 같을때
            if (field.DMD_NO1.equals(field.DMD_NO3) &&
                field.SPEC_NO1.equals(field.SPEC_NO3)) {

                errChk = examInner3();
                if (checkingErr(errChk)) return -1;
                
                examDetail3();
                
                setProgress(fInfos[3].byteLine.length);

                fInfos[3].strLine = samDao.getLine(3);

                if (fInfos[3].strLine != null) {

                    fInfos[3].rowCnt++;
                    fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
                    workSize += osType;

                    // 명세서일련번호가 바뀌었을때
                    if (!(field.DMD_NO1 + field.SPEC_NO1).equals(
                            CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
                        chkRowNoCnt3 = 1;
                        break;
                    }

                    if (!field.LINE_NO3.equals(CEcom.arrCp(fInfos[3].byteLine, 19, 4))) {
                        chkRowNoCnt3++;
                    }
                }
            } else {
                break;
            }
        }

        // Runs once per spec after its item rows, even when it had none, with the counts gathered
        // by examInner3. Both counters are then cleared so the next spec starts from 0.
        CEcom.checkCode79Error(dmd.dField.SPEC_FOM_VER, nFormCd,
                CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.PAT_YPAY_TAMT),
                CEcom.parseLong(field.RPE_TAMT1), field.DMD_TP_CD1, dmd.insurerCd,
                field.MAID_CL1, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,
                dmd.dField.DIAG_FOM, freeDgmMxDfamtCnt, vWclauseDgmMxDfamtCnt, errBean[3]);
        freeDgmMxDfamtCnt = 0;
        vWclauseDgmMxDfamtCnt = 0;

        return 0;
    }

    /**
     * Consumes the prescription rows of the current spec. Each matching row gets the date and
     * prescription cross check, the duplicate-prescription check, a per-prescription dispensing
     * count through CEcom.setMprscCnt, and field checks. The lookahead then sets the flags the
     * next row reads. Example: with rows numbered P, P, Q, the lookahead after the second row sees
     * Q and sets duplicateFlag, so examInner4 reports on the third row.
     */
    public int examSpec4() throws UnsupportedEncodingException {

        while (fInfos[4].strLine != null) {

            fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
            errChk = setRowData4(fInfos[4].byteLine);
            if (checkingErr(errChk)) return -1;

            // 두건의 청구번호, 명세서일련번호가 같을때
            if (field.DMD_NO1.equals(field.DMD_NO4) &&
                field.SPEC_NO1.equals(field.SPEC_NO4)) {

                errChk = examCross4();
                if (checkingErr(errChk)) return -1;

                errChk = examInner4();
                if (checkingErr(errChk)) return -1;

                // 처방전교부번호별 조제건수 설정
                CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.CPMD_MDC_DT1,
                        field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
                
                examDetail4();
                
                setProgress(fInfos[4].byteLine.length);

                fInfos[4].strLine = samDao.getLine(4);

                if (fInfos[4].strLine != null) {

                    fInfos[4].rowCnt++;
                    fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
                    workSize += osType;

                    // 명세서일련번호가 바뀌었을때
                    if (!(field.DMD_NO1 + field.SPEC_NO1).equals(
                            CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
                        // Key change: both flags are cleared so the next spec's first row is not
                        // reported for this spec's numbers.
                        duplicateFlag = false;
                        dmdErrCd = 0;
                        break;
                    }

                    // 발생단위 줄번호 중복
                    if (!CEcom.isBlank(field.LINE_NO4)
                            && (field.LINE_NO4.equals(CEcom.arrCp(
                                    fInfos[4].byteLine, 35, 4)))) {
                        // Two adjacent rows of one spec share a non-blank line number. The code 65
                        // goes to checkCode25_01Error together with the current row's prescription
                        // and line numbers.
                        dmdErrCd = 65;
                        CEcom.checkCode25_01Error(dmdErrCd,
                                field.PRSCP_GRANT_NO4, field.LINE_NO4,
                                errBean[4]);

                    }

                    // 처방전번호 2건이상 발생시 오류때 사용
                    if (!field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(
                            fInfos[4].byteLine, 15, 13))) {
                        // The flag is never reset to false within a spec, so once two numbers
                        // differ, every later row of the spec is reported as well.
                        duplicateFlag = true;
                    }

                }
            } else {
                break;
            }
        }

        // CODE 08-04
        CEcom.checkCode08_04Error(nFormCd, CEcom.parseLong(field.CPMD_MDC_DT1),
                mprscCnt, field.DMD_NO1, field.SPEC_NO1, errBean[1]);


        // field.*4 keeps the last parsed row. It matches this spec only when the spec had at least
        // one prescription row; for a spec with none it holds an earlier spec's row or a later one
        // kept as lookahead, so these checks are skipped.
        if (field.DMD_NO1.equals(field.DMD_NO4) &&
            field.SPEC_NO1.equals(field.SPEC_NO4)) {

            // CODE 78-01, 02, 11
            CEcom.checkCode78_01$02$11Error(dmd.insurerCd,
                    field.MAID_CL1, CEcom.parseLong(field.CPMD_MDC_DT1),
                    field.PRSCP_GADM_KIHO1, nFormCd,
                    field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4,
                    errBean[1]);
        }

        // CODE 11-01
        CEcom.checkCode11_01Error(dmd.nYoyangKihoType, dmd.insurerCd,
                CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd,
                field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4,
                field.PRSCP_GADM_KIHO1, errBean[1]);

        // The checks after the loop record their findings without stopping the run.
        return 0;
    }

    /**
     * Consumes the specific-description rows, whose values examDetail5 hands to CEcom together
     * with this instance. It then runs the spec-level checks that read specDesc, minRecuFrDt,
     * mprscCnt, injOutPryFactor, freeMaclCd and the spec's amounts. CEcom.setSpecDesc runs first
     * so specDesc is set before those checks.
     */
    public int examSpec5() throws UnsupportedEncodingException {

        while (fInfos[5].strLine != null) {

            fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
            errChk = setRowData5(fInfos[5].byteLine);
            if (checkingErr(errChk)) return -1;

            // 두건의 청구번호, 명세서일련번호가 같을때
            if (field.DMD_NO1.equals(field.DMD_NO5) &&
                field.SPEC_NO1.equals(field.SPEC_NO5)) {

                errChk = examCross5();
                if (checkingErr(errChk)) return -1;

                errChk = examInner5();
                if (checkingErr(errChk)) return -1;

                // examDetail5 both checks the row and passes its values to CEcom collectors that
                // receive this instance.
                examDetail5();
                
                setProgress(fInfos[5].byteLine.length);

                fInfos[5].strLine = samDao.getLine(5);

                if (fInfos[5].strLine != null) {

                    fInfos[5].rowCnt++;
                    fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
                    workSize += osType;

                    // 명세서일련번호가 바뀌었을때
                    if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) break;
                } else {
                    // End of file, like a key change, ends the loop; any next row stays as
                    // lookahead.
                    break;
                }
            } else {
                break;
            }
        }

        // 명세서의 내역가져오기
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

        // CODE : 10-06, 08
        CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd,
                specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);

        // CODE : 10-09
        CEcom.checkCode10_09Error(dmd.insurerCd, specDesc,
                field.OFNJ_ETC_TP1, minRecuFrDt, "", "",
                field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);

        //CODE : 11-05, 06, 09
        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO,
                minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1,
                "", dmd.insurerCd, freeMaclCd, nFormCd, field.YPAY_DD_CNT1,
                errBean[1]);

        //CODE : 13-01
        CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

        //CODE : 13-02
        CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(field.CPMD_MDC_DT1),
                            nFormCd, dmd.insurerCd, field.YPAY_DD_CNT1, this, errBean[1]);

        //CODE : 16-01, 03
        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.YPAY_DD_CNT1,
                field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd,
                field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

        //CODE : 24-01, 02, 03
        CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd,
                field.YOYANG_KIHO1, field.YPAY_DD_CNT1,
                field.PAT_JNO1, this, errBean[1]);

        // CODE : 26-03,09
        CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd,
                minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1,
                specDesc, field.PAT_JNO1, field.MAID_CL1,
                field.DMD_TP_CD1, errBean[1]);
        // CODE : 26-10
        CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt,
                field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1,
                field.MAID_CL1, nFormCd, liMt014, errBean[1]);

        // CODE : 36-02
        CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd,
                            this, errBean[1]);

        // CODE : 38-01, 38-02
        CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.YPAY_DD_CNT1,
                dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1,
                dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1, "", "",
                errBean[1], this);

        //CODE : 60-01
        CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType,
                field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1),
                dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor,
                CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1),
                field.OFNJ_ETC_TP1, errBean[1]);

        // CODE : 60-03
        CEcom.checkCode60_03Error(
                freeMaclCd, dmd.insurerCd, nFormCd,
                CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
                CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor,
                CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
                field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);

        // CODE : 60-05
        CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
                CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,
                CEcom.parseInt(field.YPAY_DD_CNT1),
                field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd,
                CEcom.parseLong(field.CPMD_MDC_DT1), injOutPryFactor,
                field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

        // CODE : 92-06
        CEcom.checkCode92_06Error(
                freeMaclCd, nFormCd, sbrdnAdptType,
                field.MAID_CL1, injOutPryFactor, CEcom.parseLong(field.CPMD_MDC_DT1),
                errBean[1]);

        // Called last, after every spec-level check in this method has read the values gathered
        // for the spec.
        CEcom.initComField(this);

        return 0;

    }
    
    /**
     * Field checks for the spec row. Every finding is recorded on errBean[1] and nothing here
     * returns a value, so these checks never stop the run. Some depend on setFlag: the medical-aid
     * class is checked only for medical-aid forms (yPayOrMaidFlag 2), and the work-injury kind
     * only for health-insurance forms (1) when it is filled.
     */
    public void examDetail() {
        
        // #. 청구번호 - MANDA M
        checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
        
        // #. 명세서일련번호 - MANDA M
        checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
        
        // #. 서식번호 - MANDA M
        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
        
        // #. 요양기관기호 - MANDA M
        checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
        
        // #. 보장기관기호 - MANDA O
        CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);
        
        // #. 의료급여종별구분 - OPTION O
        if (yPayOrMaidFlag == 2) {
            
            checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
        }
        
        // #. 공상등구분 - OPTION O
        if (yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1)) {
            
            checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
        }
        
        // #. 청구구분 - OPTION C
        if (!CEcom.isBlank(field.DMD_TP_CD1)) {
            
            CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
            
            // Claim kinds "1" and "2" both require the claim-kind receipt number and spec serial;
            // kind "1" also needs the reason code checked by 28-03.
            if (field.DMD_TP_CD1.equals("2")   ||
                field.DMD_TP_CD1.equals("1")) {
                
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
            }
            
            if (field.DMD_TP_CD1.equals("1")) {
                
                CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
            }
        }

        // #. CODE 10-02, 07 - MANDA O
        CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1,
                               CEcom.parseLong(field.CPMD_MDC_DT1), field.MAID_CL1, errBean[1]);
        
        // #. 조제투약일자 - MANDA M
        checkItem(80, field.CPMD_MDC_DT1, "조제투약일자", errBean[1]);
        
        // #. CODE : 31 - MANDA O
        checkItem(31, field.YPAY_DD_CNT1, "요양급여일수(투약일수)", errBean[1]);
        
        // #. 요양급여비용총액 - MANDA C
        checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
        
        // #. 본인일부부담금 - MANDA C
        checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
        
        // #. 청구액 - MANDA C
        checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
        
        // #. CODE 08-02
        CEcom.checkCode08_02Error(field.CPMD_MDC_DT1, errBean[1]);

    }
    

    /**
     * Field checks for a sick-code row. The sick code and dispensing date are then passed to
     * CEcom.setRelatedSickSym together with this instance.
     */
    public void examDetail2() {
        
        // #. 청구번호 - MANDA M
       checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
       
       // #. 명세서일련번호 - MANDA M
       checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
       
       // #. 상병내역 CODE 04-09
       CEcom.checkCode04_09Error(nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), field.SICK_DIV_KIHO2, errBean[2]);
       
       // #. 상병내역 CODE 04-04
       CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.CPMD_MDC_DT1,
                           minRecuFrDt, field.YPAY_DD_CNT1, errBean[2]);
       
       // #. 관련 상병 설정
       CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", field.CPMD_MDC_DT1, this);
    }
    

    /**
     * Visit frequency is passed on first, then each item field is checked. The one-time dose (key
     * 59) is checked only when it is filled.
     */
    public void examDetail3() {

        // #. 방문횟수 설정
        CEcom.setVistFreq(nFormCd, field.CD_TP3,
                            field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);
        // #. 청구번호 - MANDA M
        checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);


        // #. 명세서일련번호 - MANDA M
        checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);

        // #. 항번호 - MANDA M
        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
        
        // #. 목번호 - MANDA M
        checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
        
        // #. 줄번호 - MANDA M
        checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
        
        // #. 코드구분 - MANDA M
        checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
        
        // #. 코드 - MANDA M
        checkItem(38, field.CODE3, "코드", errBean[3]);
        
        // #. 단가 - MANDA C
        checkItem(39, field.UN_PRC3, "단가", errBean[3]);
        
        // #. 1일투약량, 투약(실시)횟수 - MANDA C
        checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[3]);
        
        // #. 총투약일수(실시횟수) - MANDA C
        checkItem(58, field.TOT_MDC_DT_CNT3, "총투약일수(실시횟수)", errBean[3]);
        
        // #. 1회 투약량 - OPTION O --> MANDA C 인데 null 허용!!
        checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[3]);
        
        // #. 금액 - MANDA C
        checkItem(42, field.AMT3, "금액", errBean[3]);
        
        // #. 조제구분 - OPTION O --> MANDA C 인데 null 허용
        if (prscOrDirFlag == 1) {
            
            // On prescribed forms the dispensing kind is optional but must be in the list when
            // given. On any other form, including an unknown one with flag 0, any non-blank value
            // is an error whose text shows the value.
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
     * Key 64 needs the prescription number's first 8 characters to be a date and the rest to be
     * numeric. The line-level checks run only for rows with a line number, so a row carrying just
     * the prescription skips them.
     */
    public void examDetail4() {

        // #. 청구번호 - MANDA M
        checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
        
        // #. 명세서일련번호 - MANDA M
        checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
        
        // #. 처방전교부번호 - MANDA M
        checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[4]);
        
        // #. 사용기간일수 CODE 66-01
        CEcom.checkCode66_01Error(field.USE_DT_CNT4, errBean[4]);
        
        // #. 줄번호가 있을 때만 조제내역을 점검한다.
        if (!CEcom.isBlank(field.LINE_NO4)) {
            
            checkItem(37, field.LINE_NO4, "줄번호", errBean[4]);
            
            // #. 코드구분 - MANDA C
            checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[4]);
            
            // #. 코드 - MANDA M
            checkItem(38, field.CODE4, "코드", errBean[4]);
            
            // #. 1회투약량 - MANDA C
            checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[4]);
            
            // #. 1일투약횟수 - MANDA C
            checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[4]);
            
            // #. 총투약일수 - MANDA C
            checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[4]);
        }
        
    }
    

    /**
     * The prescription number is required only when the occurrence unit is "3". The free-text
     * description goes to setSpecDescList before its own absence check. setSpcDescCode and
     * setFluCount then pass it, with the spec's amounts, to CEcom for the checks in examSpec5.
     */
    public void examDetail5() {

        // #. 청구번호 - MANDA M
        checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
        
        // #. 명세서일련번호 - MANDA M
        checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[5]);
        
        // #. 발생단위구분 - MANDA M
        checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);

        // #. 처방전교부번호
        if (field.OCUR_UN_TP5.equals("3")) {
            
            checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[5]);
        }
        
        // #. 특정내역구분 - Option
        checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[5]);
        
        // #. 특정내역 - Option
        CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        // #. 특정내역 Mand
        checkItem(45, field.SPC_DESC5, "특정내역", errBean[5]);

        // 특정내역 코드를 설정하고 카운트를 누적한다.
        CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
                CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1),
                field.OFNJ_ETC_TP1, dmd.insurerCd,
                field.SPC_DESC_TP5, field.SPC_DESC5, this);

    }
    

    /**
     * Checks the spec serial order, then records the claim's form kind. The serial check is the
     * only one here that can stop the run; the mixed-form and code checks only record.
     */
    public int examInner1() {

        // 명세서별 인터이너체크
        // #. 명세서일련번호 --> 순서가 틀린체크
        errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[1]);
        if (checkingErr(errChk)) return -1;
        
        // #. 직접/조제 서식이 섞여 청구되었는지 체크
        if (prscOrDir == 0) {
            
            // prscOrDir is 0 until the claim's first spec is seen. That spec's form kind (1, 2, or
            // -1 for an unknown form) then holds for the rest of the claim, and any later spec of
            // another kind is reported as mixed.
            prscOrDir = getPrscOrDir(field.FOM_NO1);
        } else {
            
            // Compared per spec. Example: if the claim's first spec has form H024 (kind 1), a
            // later spec with H025 (kind 2) is reported with its form number, and so is one with
            // an unknown form (kind -1).
            if (getPrscOrDir(field.FOM_NO1) != prscOrDir) {
                
                errBean[1].setErrCmmt("약제비(직접,조제) 미분리 청구");
                errBean[1].setErrTxt(field.FOM_NO1);
                CEcom.insertDocErr(errBean[1], -1);
            }
        }
        
        // #. CODE:60-18
        CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
                field.MAID_CL1, errBean[1]);
        
        // #. CODE:78-07
        CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm,
                dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), field.OFNJ_ETC_TP1, errBean[1]);
        // #. CODE:78-08
        CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
        // #. CODE:78-09
        CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);

        return 0;
    }
    

    /**
     * Applies the serial order check to a sick-code row's serial against chkSpecNoCnt, returning
     * -1 on a mismatch.
     */
    public int examInner2() {

        // 명세서별 인터이너체크
        // #. 명세서일련번호 --> 순서가 틀린체크
        errChk = checkTwoItemsCompare(508, field.SPEC_NO2, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[2]);
        if (checkingErr(errChk)) return -1;
        
        return 0;
    }

    
    /**
     * Each counting check receives the previous count and returns the new one. The counters
     * therefore accumulate over the spec's item rows until examSpec3 clears them.
     */
    public int examInner3() {

        // #. 항번호, 목번호 연계 체크
        CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, this.codeList, errBean[3]);

        // #. CODE 79-05
        freeDgmMxDfamtCnt = CEcom.checkCode79_05Error(dmd.insurerCd, field.MAID_CL1, nFormCd, field.LINE_NO3,
                CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.DGM_MX_DF_AMT3), freeDgmMxDfamtCnt);

        // #. CODE 79-06
        vWclauseDgmMxDfamtCnt = CEcom.checkCode79_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, nFormCd, field.HANG_NO3,
                field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT3), vWclauseDgmMxDfamtCnt);
        
        return 0;
    }
    
    
    /**
     * duplicateFlag reflects the lookahead taken after the previous row, and it is false when a
     * spec starts, so the first row of a spec is never reported.
     */
    public int examInner4() {

        // #. CODE:82
        checkItem(82, field.PRSCP_GRANT_NO4, "처방전교부번호 2건 이상 발생",
                errBean[4]);

        return 0;
    }
    
    
    public int examInner5() {

        return 0;
    }
    
    
    /**
     * Cross checks between the header and the spec. The claim link (507) and treatment kind (525)
     * checks end the claim and the run on a mismatch. The rest, including the payer type
     * comparison 529, only record their findings.
     */
    public int examCross1() {

        // 명세서 Cross 체크
        errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
        if (checkingErr(errChk)) return -1;

        // 청구서 진료구분과 명세서 서식 비교
        errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "8", "청구서 진료구분 명세서 서식불일치", errBean[1]);
        if (checkingErr(errChk)) return -1;

        // #. CODE:529
        checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "", yPayOrMaidFlag
                + "", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
      
        // #. CODE:01-14 :청구서회계구분기호 비교
        CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
        
        // #. CODE 10-01
        CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.CPMD_MDC_DT1, errBean[1]);
        
        // #. CODE 11-11, 12, 13
        CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd,
                field.CPMD_MDC_DT1, errBean[1]);
        
        // #. CODE:15-01,02,03
        CEcom.checkCode15_01$02$03Error(nFormCd, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, field.CPMD_MDC_DT1,
                                  dmd.insurerCd, errBean[1]);
        
        // #. CODE 16-09,10
        CEcom.checkCode16_09$10Error(nFormCd, "", field.CPMD_MDC_DT1,
                dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
        
        // #. CODE 26-06
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
        
        // #. CODE 21-07
        CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[1]);
        
        // #. CODE 26-07,08
        CEcom.checkCode26_07$08Error(nFormCd, "", iPatOrOpatFlag, field.YPAY_DD_CNT1,
                field.CPMD_MDC_DT1, field.OFNJ_ETC_TP1, errBean[1]);
        
        //#. CODE:28-04
        CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd,
                              field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,
                              field.CPMD_MDC_DT1, field.DMD_TP_RCV_NO1,
                              field.DMD_TP_SPEC_NO1, errBean[1]);
        
        // #. CODE:30-02
        CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
         
        // #. CODE 34-03
        CEcom.checkCode34_03Error(nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH,
                            dtgtType, errBean[1]);
        
        // 조제투약일자가 있을 때만 점검한다.
        if (!CEcom.isBlank(field.CPMD_MDC_DT1)) {
            
            // #. CODE 34-02
            CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd,
                    field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
        }
        
        // #. CODE : 60-19
        CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
                field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1,
                field.CPMD_MDC_DT1, errBean[1]);
        
        // #. CODE : 92-02
        CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1,
                CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.CPMD_MDC_DT1),
                errBean[1]);
        
        return 0;
    }


    /**
     * Runs only the prescription date cross check 23-07; it records a finding and never stops the
     * run.
     */
    public int examCross4() {

        // 명세서Cross 체크

        // #. CODE 23-07
        CEcom.checkCode23_07Error(CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.CPMD_MDC_DT1,
                            field.PRSCP_GRANT_NO4, errBean[4]);

        return 0;
    }

    public int examCross5() {

        return 0;
    }
    
    
    /*********************************
     * 화면의 진행정도를 보여준다.    
     * @param size
     *   
     *********************************/
    public void setProgress(int size) {
        
        // Adds size to workSize and shows workSize / totSize as a whole percent, truncated.
        // Example: 2,500 of 10,000 bytes shows 25. With totSize 0 the double division gives
        // Infinity, which the int cast turns into Integer.MAX_VALUE, or NaN (cast to 0) when
        // workSize is also 0.
        workSize += size;
        ctl.statusBean.setRate((int) ((double) workSize / totSize * 100.0));
        ctl.setExamForm();
    }
    

    /**
     * Any nonzero result sets fatalErr, which nothing in this class clears, and tells the caller
     * to stop. A user stop also returns true, but without setting fatalErr.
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
     * Reports the remaining lines of detail slots 1 to 5 in order; leftover header lines are not
     * scanned here.
     */
    public void restData() throws IOException {
        
        insertRestData(1);
        insertRestData(2);
        insertRestData(3);
        insertRestData(4);
        insertRestData(5);
         
    }
    

    /**
     * Reports every line still in slot num, starting with the current lookahead, with its text and
     * row number, and advances progress as it goes. Example: with two lines left at row 7, the
     * first is reported as row 7 and rowCnt then becomes 8 for the second.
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
                    errBean[num].setRecLnNo((++fInfos[num].rowCnt) + "");
                    workSize += osType;
                }
            }
        }
    }

    /**
     * 한 항목 점검
     * 
     * @param itemKey      한 항목 구분 상수
     * @param itemStr      한 항목 본 데이터
     * @param errMsgCode   오류 메세지
     * @param errBean      오류데이터 복사 타입
     */
    public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {

        // Single-field check chosen by key. Most keys report a blank value as "<name> 부재오류" and a
        // bad format as "<name> 오류" on the given bean with sendYn -1. For some keys the label is
        // replaced when yPayOrMaidFlag is 2. An unknown key is only logged.
        switch (itemKey) {

             // #. 청구번호 - MANDA M
            case 1:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    // Only the first six characters of the claim number are tested with
                    // CEcom.checkDateType.
                    if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;
                
            /** ----------------------------------------------------------------- 
             * 기관번호 점검 
             * ------------------------------------------------------------------ **/
            // #. 요양기관기호 - MANDA M
            case 3:
                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "의료급여기관기호";
                }

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    // The institution code must be exactly 8 characters after trimming. Example: "
                    // 1234567 " trims to 7 characters and is reported.
                    if (itemStr.trim().length() != 8) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }

                break;
                
            // #. CODE : 07 - 요양급여비용총액 - MANDA C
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
            
            // #. 본인일부부담금 - MANDA C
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
                    }
                }

                break;
                
           // #. 청구액 - MANDA C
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
                    }
                }

                break;
            
            // #. 명세서일련번호 - MANDA M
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
                    }
                }

                break;
                
            /** ----------------------------------------------------------------- 
             * 서식, 구분부호 점검 
             * ------------------------------------------------------------------ **/
            // #. CODE : 22 - 보장기관기호 - MANDA M
            case 22:
                if (yPayOrMaidFlag == 2) {
                    errMsgCode = "보장기관기호";
                }

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }

                break;
            
            // #. CODE : 23 - 청구구분 접수번호 - MANDA M
            case 23:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
            
            // #. CODE : 24 - 청구구분 명세서일련번호 - MANDA M
            case 24:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
                
            // #. CODE : 27 - 세대주성명 - MANDA O
            case 27:
            	if (CEcom.isBlank(itemStr)) {
                    
                    if (yPayOrMaidFlag == 2) {
                        errMsgCode = "세대주성명";
                    }

                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
            
            // #. CODE : 28 - 보장시설기호 - MANDA O
            case 28:
            	if (CEcom.isBlank(itemStr)) {
                    if (yPayOrMaidFlag == 2) {
                        errMsgCode = "보장시설기호";
                    }
                    
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    // Unlike the other keys, this one passes sendYn 0 to insertDocErr.
                    CEcom.insertDocErr(errBean, 0);
                }

                break;
                
            // #. CODE 29 - 처방의사면허종류 MANDA M
            case 29:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
            
            // #. CODE 30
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
                    }
                }
                
                break;
                
            // 코드 31 - 요양급여일수(투약일수) - MANDA M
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
                    }
                }
                
                break;
            
            // #. 코드:37 - 명세서 줄번호 - MANDA M
            case 37:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    // The line number must parse to more than 0; a value that parses to 0 or below
                    // is reported.
                    if (CEcom.parseInt(itemStr) <= 0) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }

                break;
            
            // #. 코드 --> 38 - 코드 MANDA M    
            case 38:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                
                break;

            // #. 단가 - MANDA C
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
                    }
                }
                
                break;
                
            // #. 코드:42 - 금액 - MANDA C 
            case 42:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }

                break;
                
            // #. 코드:44 - 특정내역구분 - MANDA O
            case 44 :
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
            
            // #. 코드:45 - 특정내역 - MANDA O
            case 45 :
            
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
            
            // #. 코드:46 - 목번호 - MANDA O
            case 46 :
            
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }

                break;
                
            // #. CODE:57 - 1일 투약량,투약(실시)횟수 - MANDA C
            case 57:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                        
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;    
                
            // #. CODE:58 - 총투약일수(실시횟수) - MANDA C
            case 58:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;
                
            // #. CODE:59 - 1회투약량 - OPTION C
            case 59:
                if (!CEcom.isBlank(itemStr)) {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;
            
            // #. 코드:60 - 1일 투약횟수 - MANDA C
            case 60:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }

                break;
            
            // #. 코드:61 - 총투약일수 - MANDA C
            case 61:

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                    
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;
            
            // 코드:64 - 처방전교부번호 (앞 8자리 날짜 + 숫자)
            case 64:
                
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    
                } else {
                 
                    // The first 8 characters must pass the date check and the remainder the number
                    // check. For the 13-byte field that leaves a 5-character numeric tail.
                    if (!(CEcom.checkDateType(itemStr.substring(0, 8)) 
                       && CEcom.checkNumberType(itemStr.substring(8)))) {
                        
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break;
                
            // #. CODE : 79 - 조제구분 - OPTION O  --> MANDA C
            case 79:
            	// Required only on prescribed forms; every other form skips this check.
            	if (prscOrDirFlag == 1) {
                    
                    if (CEcom.isBlank(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                
                break; 
            
            // #. CODE : 80 - 조제투약일자
            case 80:
            	if (CEcom.isBlank(itemStr)) {
                    
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);

                } else {
                    
                	if (!CEcom.checkDateType(itemStr)) {
	                    
                        errBean.setErrCmmt(errMsgCode + " 오류");
	                    errBean.setErrTxt(itemStr);
	                    CEcom.insertDocErr(errBean, -1);
	                }
                }     
                
                break;   
                
            // #. CODE:82
            case 82:
            	// Reports only when duplicateFlag is set. itemStr is written as the error text and
            	// is not itself tested.
            	if (duplicateFlag) {
                    
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            	
                break;
            
            default:
                LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);

        }
    }

    /**
     * Compares two values by key and returns -1 for a failure that must stop the run. Keys 507,
     * 508, 511, 513, 524 and 525 return -1 on failure, while 529 records a mismatch but returns 0.
     * The local errChk shadows the field of the same name, so callers assign the result
     * themselves.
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
                
            // #. 명세서일련번호 순서체크
            case 508:
                
                // Serial order check. When the expected position is "1", only a positive serial
                // other than 1 fails; otherwise a positive serial that differs from the expected
                // position fails. Serials that parse to 0 or less are never reported here.
                // Example: expected "3" with serial "00002" gives 2 and fails.
                if (itemStr2.equals("1")) {

                    if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }

                } else {
                    if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {

                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }

                break;
            
            case 511:

                // The error goes on a new bean carrying only the claim number, so the shared
                // bean's file, row and patient fields are left untouched.
                if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                    DocErrBean bean = new DocErrBean();
                    bean.setDmdNo(errBean.getDmdNo());
                    bean.setErrCmmt(errMsgCode);
                    bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
                    CEcom.insertDocErr(bean, -1);
                    errChk = -1;
                }

                break;
             
            // #. 청구번호 비교
            case 513:
                
                // Equality is the failure here: the next header line repeats this claim number.
                if (itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
                
            // #. CODE:524
            case 524:
                
                if (itemStr2.equals("1")) {

                    if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
                        
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                    
                } else {
                    
                    if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {

                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }

                break;
            
            // #. CODE:525
            case 525:
                
                if (!itemStr.equals(itemStr2)) {

                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }

                break;
                
                // #. CODE:529
            case 529:
                if (!itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    
                    // itemStr is the header's flag written as a number string, so parseInt
                    // succeeds. A value of 1 means the header is health-insurance and the spec
                    // medical-aid; any other value means the reverse.
                    if (Integer.parseInt(itemStr) == 1) {
                        errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
                    } else {
                        errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
                    }

                    CEcom.insertDocErr(errBean, -1);
                }

                break;
                
            default:
                LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
        }

        return errChk;
    }

    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, 
            String errMsgCode, DocErrBean errBean) {
        
        CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }
    
    /**
     * 080청구서 상의 총금액과 명세서 상의 금액들을 합친 비교
     * CEcom.checkTotalPay 공통으로 빼놓음
     *   
     */
    public int checkPayExam() {
        
        // Passes each header total beside the sum gathered per spec, keyed by form "080", with
        // errors going on the header bean. The fixed 0 return means a totals mismatch never stops
        // the run.
        CEcom.checkTotalPay("080", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, 
                                dmd.totSpartBrAmt, totSpartBrAmt, 
                                dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, 
                                dmd.totDmdAmt, totDmdAmt, 
                                dmd.totHndpMeAmt, totHndpMeAmt, 
                                dmd.totDiagAmt, totDiagTAmt, 
                                dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
        return 0;
    }
    
    
    /**
     * 서식번호가 H024, H124이면 1, H025, H125이면 2, 그 외에는 -1을 return
     * @param  itemStr   본데이터 서식번호 항목값
     * @return retnValue 계산된 직접 or 처방의 결과값
     */
    public int getPrscOrDir(String itemStr) {
        // A form matching neither pair keeps -1, so examInner1 treats an unknown form as a kind of
        // its own.
        int retnValue = -1;

        if (itemStr.equals("H024") || itemStr.equals("H124")) {
            retnValue = 1;
        }

        if (itemStr.equals("H025") || itemStr.equals("H125")) {
            retnValue = 2;
        }

        return retnValue;
    }
    
    
    /**
     * 명세서별 요양개시일자, 요양종료일자를 저장한다..
     */
    public void setMinOrMaxYoyangDt() {
        
        // Widens the controller's overall range, ctl.diagFrDd to ctl.diagEndDd, with this spec's
        // dispensing date; both bounds are kept as yyyyMMdd strings. An empty stored bound simply
        // takes the date, and a blank date is skipped. If the date or a stored bound fails to
        // parse, the exception ends the method and the bounds not yet updated stay unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

        try {
            if (!CEcom.isBlank(field.CPMD_MDC_DT1)) {
                
                Calendar yoyCal = Calendar.getInstance();
                yoyCal.setTime(format.parse(field.CPMD_MDC_DT1));

                if (CEcom.isBlank(ctl.diagFrDd)) {
                    ctl.diagFrDd = field.CPMD_MDC_DT1;
                } else {
                    Calendar minYoyCal = Calendar.getInstance();
                    minYoyCal.setTime(format.parse(ctl.diagFrDd));
                    // The start moves only when the stored start is later than this spec's date;
                    // an equal date leaves it.
                    if (minYoyCal.compareTo(yoyCal) == 1) {
                        ctl.diagFrDd = format.format(yoyCal.getTime());
                    }
                }
                
                if (yoyCal != null) {
                    if (CEcom.isBlank(ctl.diagEndDd)) {
                        ctl.diagEndDd = format.format(yoyCal.getTime());
                    } else {
                        Calendar maxYoyCal = Calendar.getInstance();
                        maxYoyCal.setTime(format.parse(ctl.diagEndDd));
                        // Likewise, the end moves only when this spec's date is later than the
                        // stored end.
                        if (yoyCal.compareTo(maxYoyCal) == 1) {
                            ctl.diagEndDd = format.format(yoyCal.getTime());
                        }
                    }
                }
            }
                    
        } catch (ParseException e) {
            // 날짜 형식이 아니면 설정하지 않는다.
        }
    }
    
    /**
     * Derives the per-spec classification from the spec's form number and the header. It sets the
     * payer type (1 for the health-insurance list, 2 for the medical-aid list, 0 for neither), the
     * prescribed or direct kind, the form codes, and values taken from the insurer, the
     * medical-aid class and the registration number. It is called once per spec in examSpec1
     * before any check.
     */
    public void setFlag() {
        
        if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
            
            yPayOrMaidFlag = 1;

        } else if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
            
            yPayOrMaidFlag = 2;
            
        } else {
            
            yPayOrMaidFlag = 0;
        }
        
        if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_PRSC_ARR, field.FOM_NO1)) {
            
            prscOrDirFlag = 1;
            
        } else if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_DIR_ARR, field.FOM_NO1)) {

            prscOrDirFlag = 2;

        } else {
            
            prscOrDirFlag = 0;
        }

        nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
        // nForm is converted from nFormCd, so this line must follow the one above.
        nForm = CEcom.getCnvFormCd(nFormCd);
        freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
        sexType = CEcom.getSexType(field.PAT_JNO1);
    }
    
    
    public boolean getExamBreak() {
        // Static flag read through CExamController. Loop tests and checkingErr read it each time,
        // so a stop request takes effect at the next check rather than at once.
        return CExamController.examBreak;
    }
}
