package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.HealthCenterSpec081Field;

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
 * One instance holds the current row of every file in field and the per-file lookahead lines and
 * row counters in fInfos, so its methods depend on being called in the order exam uses.
 */
public class CExamHealthCenterSpec081 extends CExamComField {

    private static final Logger LOGGER = Logger.getLogger(CExamHealthCenterSpec081.class);
    /**
     * Seven slots: indexes 0 to 5 are the SAM files opened in readFiles and index 6 is the log
     * file named by ctl.medlogFileName; fInfos and errBean are both sized by it.
     */
    private final int FILE_CNT = 7; // 파일 개수
    /**
     * Header checker reused for every H010 row; its dField values such as DMD_NO, CNT and DIAG_TP
     * are what the statement checks compare against.
     */
    private CExamDemand081 dmd; // 청구서
    /**
     * Holds the parsed fields of the current row of each detail file; the numeric suffix 1 to 5 on
     * a field name matches the fInfos and errBean index of the file it came from, which is how
     * examSpec2 can compare DMD_NO1 with DMD_NO2 and so on.
     */
    private HealthCenterSpec081Field field; // 명세서 필드

    /**
     * 기본 생성자
     */
    public CExamHealthCenterSpec081() {
        super();
        init();
    }

    /**
     * 점검 시작 전에 변수, 파일정보, 오류객체, 코드리스트를 초기화한다.
     */
    public void init() {
        // Fresh header checker and field holder, so values parsed in an earlier run are not
        // carried into this one.
        dmd = new CExamDemand081();
        field = new HealthCenterSpec081Field();

        // 1.변수, 객체 초기화
        dmdNoList = new ArrayList<String>();
        // Allocates the holders only; readFiles fills fileName and f in them, so init has to come
        // before readFiles.
        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();
        // The code list is fetched and its maps are set by the numbers passed here; the later list
        // checks and the codeList arguments passed to CEcom read these maps.
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(381);
        codeList.setMappingCodeMap(304);
        errBean = new DocErrBean[FILE_CNT];
        // Each file index gets its own error bean and file holder, so an error raised while
        // checking one file carries that file's name and row number.
        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }

        // 2.검사변수 설정
        sSickDivTpCnt = 1;
    }

    /*
     * SAM 파일과 예비로그 파일을 설정하고 BufferedReader를 생성한다.
     */
    public void readFiles() {
        // Opens the six SAM files from the SAM directory at fixed indexes; the index decides which
        // examSpec method and errBean handle the file, and the same index is later passed to
        // samDao.getLine.
        String samDir = samDao.getSAMDir();
        fInfos[0].fileName = "H010";
        fInfos[0].f = samDao.getFile(samDir, fInfos[0].fileName);
        fInfos[1].fileName = "H020.1";
        fInfos[1].f = samDao.getFile(samDir, fInfos[1].fileName);
        fInfos[2].fileName = "H020.2";
        fInfos[2].f = samDao.getFile(samDir, fInfos[2].fileName);
        fInfos[3].fileName = "H020.3";
        fInfos[3].f = samDao.getFile(samDir, fInfos[3].fileName);
        fInfos[4].fileName = "H020.4";
        fInfos[4].f = samDao.getFile(samDir, fInfos[4].fileName);
        fInfos[5].fileName = "H020.5";
        fInfos[5].f = samDao.getFile(samDir, fInfos[5].fileName);

        // Only the first six files go into the compress list and into totSize, not the log file;
        // totSize is the denominator of the progress rate in setProgress, so the log file's size
        // does not count toward progress.
        File[] compressFiles = new File[FILE_CNT - 1]; // 압축시킬 파일들
        for (int i = 0; i < FILE_CNT - 1; i++) {
            totSize = totSize + fInfos[i].f.length();
            compressFiles[i] = fInfos[i].f;
        }

        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;
        // OS Type
        osType = samDao.getOSType(fInfos[2].fileName);
        LOGGER.debug("파일의 OS Type =" + osType);

        // 예비로그
        fInfos[6].fileName = ctl.medlogFileName;
        fInfos[6].f = samDao.getFile(samDir, ctl.medlogFileName);

        File[] files = new File[fInfos.length]; // 점검대상 파일들
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
        }
        ctl.examFileList = files;

        // BufferedReader 생성
        samDao.createBufferedReader(ctl.examFileList);
    }

    /*
     * 파일별 에러빈 설정
     */
    public void setDocErrBean(int which) {
        // Copies the identity of the current row into the error beans so any error inserted
        // afterwards is tagged with it. Case 0 tags the header bean; case 1 copies the current
        // H020.1 statement's claim number, serial number and patient fields into beans 1 to 5,
        // since rows of files 2 to 5 belong to that statement; cases 2 to 5 add only the file name
        // and row number. Other values do nothing.
        switch(which) {
        case 0 :
            errBean[0].setDmdNo(dmd.dField.DMD_NO);
            errBean[0].setSamFileNm(fInfos[0].fileName);
            // rowCnt is the number of the row just read, raised by the reading loops in exam and
            // the examSpec methods; it is stored on the bean as text.
            errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
            errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            break;
        case 1 :
            errBean[1].setDmdNo(field.DMD_NO1);
            errBean[1].setNmSno(field.SPEC_NO1);
            errBean[1].setSamFileNm(fInfos[1].fileName);
            errBean[1].setRecLnNo(""+fInfos[1].rowCnt);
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

            errBean[5].setDmdNo(field.DMD_NO1);
            errBean[5].setNmSno(field.SPEC_NO1);
            errBean[5].setPatNm(field.PAT_NM1);
            errBean[5].setPatJno(field.PAT_JNO1);
            errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
            break;
        case 2 :
            errBean[2].setSamFileNm(fInfos[2].fileName);
            errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
            break;
        case 3 : 
            errBean[3].setSamFileNm(fInfos[3].fileName);
            errBean[3].setRecLnNo(""+fInfos[3].rowCnt);
            break;
        case 4 : 
            errBean[4].setSamFileNm(fInfos[4].fileName);
            errBean[4].setRecLnNo(""+fInfos[4].rowCnt);
            break;
        case 5 : 
            errBean[5].setSamFileNm(fInfos[5].fileName);
            errBean[5].setRecLnNo(""+fInfos[5].rowCnt);
            break;
        default:
        }
    }

    /*
     * 명세서(일반내역) 행 데이터를 필드에 설정하고 레코드 길이를 점검한다.
     */
    public int setRowData1(byte[] rowByteData) {
        // Offsets are byte positions in the MS949 bytes the callers pass in, with arrCp taking a
        // start and a length: DMD_NO1 is bytes 0 to 9, FOM_NO1 10 to 13, and the last field
        // PVA_DMD_AMT1 bytes 222 to 231, so a row carrying every field is at least 232 bytes.
        field.DMD_NO1 = CEcom.arrCp(rowByteData, 0, 10); /* 청구번호 */
        field.FOM_NO1 = CEcom.arrCp(rowByteData, 10, 4); /* 서식번호 */
        field.YOYANG_KIHO1 = CEcom.arrCp(rowByteData, 14, 8); /* 요양기관기호 */
        field.SPEC_NO1 = CEcom.arrCp(rowByteData, 22, 5); /* 명세서일련번호 */
        field.ISUD_NM1 = CEcom.arrCp(rowByteData, 27, 20);
        field.DC_NO1 = CEcom.arrCp(rowByteData, 47, 20);
        field.PAT_NM1 = CEcom.arrCp(rowByteData, 67, 20); /* 환자명 */
        field.PAT_JNO1 = CEcom.arrCp(rowByteData, 87, 13); /* 환자주민등록번호 */
        field.DIAG_SBJT1 = CEcom.arrCp(rowByteData, 100, 1); /* 진료과목 */
        field.OFC_KIHO1 = CEcom.arrCp(rowByteData, 101, 11);
        field.MAID_CL1 = CEcom.arrCp(rowByteData, 112, 1); /* 의료급여종별구분 */
        field.OFNJ_ETC_TP1 = CEcom.arrCp(rowByteData, 113, 1);  /* 공상등구분 */
        field.DMD_TP_CD1 = CEcom.arrCp(rowByteData, 114, 1);  /* 청구구분코드 */
        field.DMD_TP_RCV_NO1 = CEcom.arrCp(rowByteData, 115, 7);  /* 청구구분접수번호 */
        field.DMD_TP_SPEC_NO1 = CEcom.arrCp(rowByteData, 122, 5);  /* 청구구분명세서일련번호*/
        field.DMD_TP_RS_CD1 = CEcom.arrCp(rowByteData, 127, 2); /* 재청구사유코드 */
        field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(rowByteData, 129, 8); /* 당초입원시작일자 */
        field.THIS_MM_RECU_FR_DT1 = CEcom.arrCp(rowByteData, 137, 8); /* 당월요양개시일(내원일자) */
        field.YPAY_DD_CNT1 = CEcom.arrCp(rowByteData, 145, 3);  /* 요양급여일수 */
        field.IPAT_DD_CNT1 = CEcom.arrCp(rowByteData, 148, 3); /* 입원일수 */
        field.DIAG_CNT1 = CEcom.arrCp(rowByteData, 151, 2); /* 진찰횟수 */
        field.MDC_DD_CNT1 = CEcom.arrCp(rowByteData, 153, 3); /* 투약일수  */
        field.PHYS_TRET_DT_CNT1 = CEcom.arrCp(rowByteData, 156, 3); /* 물리치료일수  */
        field.NGT_HOL_TP1 = CEcom.arrCp(rowByteData, 159, 1);  /* 야간,공휴구분  */
        field.MN_EMB_TP1 = CEcom.arrCp(rowByteData, 160, 1); /* 다태아구분  */
        field.MAT_DRUG_AMT1 = CEcom.arrCp(rowByteData, 161, 10); /* 재료및약제 금액  */
        field.MAT_DRUG_ITM_TP1 = CEcom.arrCp(rowByteData, 171, 1);   /* 재료및약제(품목구분) */
        field.RPE_TAMT1 = CEcom.arrCp(rowByteData, 172, 10); /* 요양급여비용총액 */
        field.SPART_BR_AMT1 = CEcom.arrCp(rowByteData, 182, 10); /* 본인일부부담금 */
        field.DMD_AMT1 = CEcom.arrCp(rowByteData, 192, 10); /* 청구액  */
        field.SPT_AMT1 = CEcom.arrCp(rowByteData, 202, 10);
        field.DAMT_TAMT1 = CEcom.arrCp(rowByteData, 212, 10);
        field.PVA_DMD_AMT1 = CEcom.arrCp(rowByteData, 222, 10);

        // Refreshes beans 1 to 5 with this statement's identity before the length check below, so
        // a length error is already tagged with the new row.
        setDocErrBean(1);
        
        // 진행 상태바
        ctl.statusBean.setNmSno(field.SPEC_NO1);
        // docLineCnt is shared with exam, which also raises it for each H010 row, so the status
        // bar counts header and statement rows together.
        ctl.statusBean.setLineCnt(++docLineCnt);
        ctl.setExamForm();
        // Returns the length check result; callers hand it to checkingErr, which treats any
        // nonzero value as fatal and ends the run.
        errChk = CEcom.checkRecodeLenErr(rowByteData,  field.minSize[0], field.maxSize[0], errBean[1]); // 최고최저길이 점검
        return errChk;
    }

    /*
     * 명세서(상병내역) 행 데이터를 필드에 설정하고 레코드 길이를 점검한다.
     */
    public int setRowData2(byte[] rowByteData) {
        // The first 15 bytes, DMD_NO2 followed by SPEC_NO2, form the key examSpec2 uses to decide
        // whether this row belongs to the current statement.
        field.DMD_NO2 = CEcom.arrCp(rowByteData, 0, 10); /* 청구번호 */
        field.SPEC_NO2 = CEcom.arrCp(rowByteData, 10, 5); /* 명세서일련번호 */
        field.SICK_DIV_TP2 = CEcom.arrCp(rowByteData, 15, 1); /* 상병분류구분 */
        field.SICK_DIV_KIHO2 = CEcom.arrCp(rowByteData, 16, 6); /* 상병분류기호 */
        // The four tooth fields at bytes 22 to 53 are read only from a row of exactly maxSize[1]
        // bytes. A shorter row leaves them blank.
        if (rowByteData.length == field.maxSize[1]) {
            field.DT_FOR_TP_RUP2 = CEcom.arrCp(rowByteData, 22, 8);  /* 치식구분 우상 */
            field.DT_FOR_TP_LUP2 = CEcom.arrCp(rowByteData, 30, 8); /* 치식구분 좌상 */
            field.DT_FOR_TP_RLW2 = CEcom.arrCp(rowByteData, 38, 8); /* 치식구분 우하 */
            field.DT_FOR_TP_LLW2 = CEcom.arrCp(rowByteData, 46, 8); /* 치식구분 좌하 */
        } else {
            field.DT_FOR_TP_RUP2 = "";
            field.DT_FOR_TP_LUP2 = "";
            field.DT_FOR_TP_RLW2 = "";
            field.DT_FOR_TP_LLW2 = "";
        }

        // Updates only the file name and row number on bean 2; the statement identity was copied
        // there by setDocErrBean(1) when the H020.1 row was parsed.
        setDocErrBean(2);
        errChk = CEcom.checkRecodeLenErr(rowByteData,  field.minSize[1], field.maxSize[1], errBean[2]); // 최고최저길이 점검
        return errChk;
    }

    /*
     * 명세서 진료내역 행 데이터를 필드에 설정하고 레코드 길이를 점검한다.
     */
    public int setRowData3(byte[] rowByteData) {
        // Same 15-byte key layout as H020.2; LINE_NO3 at bytes 19 to 22 is compared with
        // chkRowNoCnt3 in examInner3.
        field.DMD_NO3 = CEcom.arrCp(rowByteData, 0, 10); /* 청구번호 */
        field.SPEC_NO3 = CEcom.arrCp(rowByteData, 10, 5); /* 명세서일련번호 */
        field.HANG_NO3 = CEcom.arrCp(rowByteData, 15, 2); /* 항번호 */
        field.MOK_NO3 = CEcom.arrCp(rowByteData, 17, 2); /* 목번호 */
        field.LINE_NO3 = CEcom.arrCp(rowByteData, 19, 4);  /* 줄번호  */
        field.CD_TP3 = CEcom.arrCp(rowByteData, 23, 1);  /* 코드구분 */
        field.CODE3 = CEcom.arrCp(rowByteData, 24, 9);  /* 코드 */
        field.UN_PRC3 = CEcom.arrCp(rowByteData, 33, 10); /* 단가 */
        field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(rowByteData, 43, 7); /* 일투(1일투여량,투여횟수), 인정횟수 */
        field.TOT_MDQTY_MDC_CNT3 = CEcom.arrCp(rowByteData, 50, 3); /* 총투(총투여량,투여횟수), 인정횟수 */
        field.AMT3 = CEcom.arrCp(rowByteData, 53, 10); /* 금액 */

        setDocErrBean(3);
        errChk = CEcom.checkRecodeLenErr(rowByteData,  field.minSize[2], field.maxSize[2], errBean[3]); // 최고최저길이 점검
        return errChk;
    }

    /*
     * 명세서 처방내역 행 데이터를 필드에 설정하고 레코드 길이를 점검한다.
     */
    public int setRowData4(byte[] rowByteData) {
        // PRSCP_GRANT_NO4 at bytes 15 to 27 is 13 bytes; checkItem key 64 reads its first 8
        // characters as a date and the remaining 5 as a number, and examSpec4 compares it with the
        // next row's bytes 15 to 27.
        field.DMD_NO4 = CEcom.arrCp(rowByteData, 0, 10); /* 청구번호 */
        field.SPEC_NO4 = CEcom.arrCp(rowByteData, 10, 5); /* 명세서일련번호  */
        field.PRSCP_GRANT_NO4 = CEcom.arrCp(rowByteData, 15, 13); /* 처방전교부번호  */
        field.PRSC_DT_CNT4 = CEcom.arrCp(rowByteData, 28, 3); /* 처방일수  */
        field.REP_CPMD_CNT4 = CEcom.arrCp(rowByteData, 31, 4); /* 반복조제횟수  */
        field.LINE_NO4 = CEcom.arrCp(rowByteData, 35, 4); /* 줄번호  */
        field.CD_TP4 = CEcom.arrCp(rowByteData, 39, 1); /* 코드구분  */
        field.CODE4 = CEcom.arrCp(rowByteData, 40, 9); /* 코드  */
        field.ONE_MDQTY4 = CEcom.arrCp(rowByteData, 49, 7); /* 1회투약량  */
        field.DD_MDC_CNT4 = CEcom.arrCp(rowByteData, 56, 2); /* 1일투여횟수  */
        field.TOT_MDC_DT_CNT4 = CEcom.arrCp(rowByteData, 58, 3); /* 총투약일수  */
        field.PAY_TP4 = CEcom.arrCp(rowByteData, 61, 1); /* 수납구분코드  */

        setDocErrBean(4);
        errChk = CEcom.checkRecodeLenErr(rowByteData,  field.minSize[3], field.maxSize[3], errBean[4]); // 최고최저길이 점검
        return errChk;
    }

    /*
     * 명세서 특정내역 행 데이터를 필드에 설정하고 레코드 길이를 점검한다.
     */
    public int setRowData5(byte[] rowByteData) {
        // OCUR_UN_TP5 at byte 15 and LINE_NO5 at bytes 29 to 32 are the same positions examSpec5
        // reads straight from the next row when counting chkRowNoCnt5.
        field.DMD_NO5 = CEcom.arrCp(rowByteData, 0, 10); /* 청구번호 */
        field.SPEC_NO5 = CEcom.arrCp(rowByteData, 10, 5); /* 명세서일련번호  */
        field.OCUR_UN_TP5 = CEcom.arrCp(rowByteData, 15, 1); /* 발생단위구분  */
        field.PRSCP_GRANT_NO5 = CEcom.arrCp(rowByteData, 16, 13); /* 처방전교부번호  */
        field.LINE_NO5 = CEcom.arrCp(rowByteData, 29, 4); /* 줄번호 */
        field.SPC_DESC_TP5 = CEcom.arrCp(rowByteData, 33, 5); /* 특정내역구분  */
        // SPC_DESC5 has no fixed width: it is everything from lastPos[4] to the end of the row.
        // For example, were lastPos[4] 38, a 50-byte row would give a 12-byte description; a row
        // no longer than lastPos[4] gives an empty string.
        if (rowByteData.length > field.lastPos[4]) {
            field.SPC_DESC5 = CEcom.arrCp(rowByteData, field.lastPos[4], (rowByteData.length - field.lastPos[4]));
        } else {
            field.SPC_DESC5 = "";
        }

        setDocErrBean(5);
        errChk = CEcom.checkRecodeLenErr(rowByteData,  field.minSize[4], field.maxSize[4], errBean[5]); // 최고최저길이 점검
        return errChk;
    }

    /*
     * 개별점검 실행
     */
    public void exam() {
        // Files are opened before the beans are tagged and the mandatory checks run, since both
        // read fInfos[i].fileName and f.
        readFiles();

        // Tags beans 0 to 5 with file names and row counters before any row is read, so errors
        // raised before the first parse carry them.
        setDocErrBean(0);
        setDocErrBean(1);
        setDocErrBean(2);
        setDocErrBean(3);
        setDocErrBean(4);
        setDocErrBean(5);

        // 필수 파일 존재 점검
        checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
        checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
        checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);
        try {
            if (!fatalErr) { // 파일 이상 없음.
                // 파일별 첫 행 읽기
                fInfos[0].strLine = samDao.getLine(0);
                fInfos[1].strLine = samDao.getLine(1);
                fInfos[2].strLine = samDao.getLine(2);
                fInfos[3].strLine = samDao.getLine(3);
                fInfos[4].strLine = samDao.getLine(4);
                fInfos[5].strLine = samDao.getLine(5);

                // One pass per H010 row, until the header file is exhausted, a check fails or a
                // stop is requested.
                while (fInfos[0].strLine != null && !getExamBreak()) {
                    // Converted to MS949 bytes so field offsets count bytes rather than
                    // characters; a character encoded in two bytes takes two offset positions.
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                    // 진행 상태바
                    ctl.statusBean.setLineCnt(++docLineCnt);
                    setProgress(fInfos[0].byteLine.length);

                    // 청구서 점검
                    errChk = dmd.init(fInfos[0].byteLine, "H020", errBean[0]);
                    if (checkingErr(errChk)) { break; }
                    errChk = dmd.exam();
                    if (checkingErr(errChk)) { break; }
                    // Re-tags the header bean now that dmd.dField.DMD_NO holds this row's claim
                    // number.
                    setDocErrBean(0);

                    dmdNoList.add(dmd.dField.DMD_NO);

                    // 명세서 점검
                    errChk = examSpec1();
                    if (checkingErr(errChk)) { break; }
                    checkPayExam();

                    // Sets the statement counter for the next claim to 1; examSpec1 raises it for
                    // every further H020.1 row with the same claim number.
                    specTotCnt = 1;
                    // 다음 청구서 행 읽기
                    fInfos[0].strLine = samDao.getLine(0);
                    // Counters and the duplicate check apply only when another header row exists;
                    // a null line ends the loop at its next test.
                    if (fInfos[0].strLine != null) {
                        totDmdCnt++;
                        fInfos[0].rowCnt++;

                        workSize = workSize + osType; // 작업량 누적
                        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                        // 청구번호 중복 점검
                        errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
                        if(checkingErr(errChk)) { break; }
                    }
                }

            }
            // After a normal end or a fatal error the counts are published; after a stop request
            // the errors gathered so far are deleted and no result is shown.
            if (!getExamBreak()) {
                // A fatal error leaves progress short of the end, so the rate is set to 100 for
                // the status display.
                if (fatalErr) {
                    ctl.statusBean.setRate(100);
                    ctl.setExamForm();
                }
                // 처리되지 않고 남은 데이터 점검
                if (ctl.statusBean.getRate() != 100 && !fatalErr) {
                    restData();
                }
                // Publishes the number of claims and statements counted in the loops under the SAM
                // file code names at indexes 0 and 3.
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0] , totDmdCnt);
                ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[3] , totSpecCnt);
                ctl.dmdNoList = dmdNoList;
            } else {
                try {
                    // 점검 중지 시 오류목록 삭제
                    CExamErrorListController cntr = CExamErrorListController.getController();
                    cntr.deleteDocErrList(CExamController.dmdDocId);
                } catch (SQLException e) {
                    LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
                }
            }

        } catch (UnsupportedEncodingException ue) {
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", ue);
        } catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
        } finally {
            samDao.dispose(); /* 파일관련 자원해제 */
        }
        if (!getExamBreak()) {
            ctl.examResult();
        }
    }

    /**
     * File.length returns 0 both for an empty file and for one that does not exist, so either case
     * records the given message with sendYn and sets fatalErr; the method does not stop the
     * caller, so several files can be reported in one run.
     */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
        if (examFile.length() == 0) {
            errBean.setSamFileNm(examFile.getName());
            errBean.setErrCmmt(errMsgCode);
            CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
        }
    }

    /*
     * 명세서(일반내역) 점검. 같은 청구번호의 명세서를 모두 처리한다.
     */
    public int examSpec1() throws UnsupportedEncodingException {

        // Handles one H020.1 row per pass and stops when the file ends or the next row has a
        // different claim number, leaving that row as the lookahead for the next claim.
        while (true) {
            // No H020.1 row is left for this claim: the header claim number is compared with an
            // empty string through 507, which records a link error, and the result is not used, so
            // the run is not marked fatal here.
            if (fInfos[1].strLine == null) {
                checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
                break;
            }
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

            // setRowData1 must run first: setFlag, the cross, inner and detail checks and the
            // examSpec2 to examSpec5 passes all read the fields it fills.
            errChk = setRowData1(fInfos[1].byteLine); // 설정 및 길이 점검
            if (checkingErr(errChk)) { return -1; }

            // Sets yPayOrMaidFlag, iPatOrOpatFlag and the form codes before any check that reads
            // them, including the checkItem cases keyed on those flags.
            setFlag();
            errChk = examCross1();
            if (checkingErr(errChk)) { return -1; }
            errChk = examInner1();
            if (checkingErr(errChk)) { return -1; }
            examDetail();
            
            // 금액 누적
            totSptAmt += CEcom.parseLong(field.SPT_AMT1);
            totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
            totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
            totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
            totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
            totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

            // Detail files are consumed in the order 2 to 5 for this statement; any failure
            // returns -1, which exam passes to checkingErr and which ends the run.
            errChk = examSpec2();
            if (checkingErr(errChk)) { return -1; }
            errChk = examSpec3();
            if (checkingErr(errChk)) { return -1; }
            errChk = examSpec4();
            if (checkingErr(errChk)) { return -1; }
            errChk = examSpec5();
            if (checkingErr(errChk)) { return -1; }

            // Folds this statement's dates into ctl.diagFrDd and ctl.diagEndDd, then counts the
            // row toward progress.
            setMinOrMaxYoyangDt();
            setProgress(fInfos[1].byteLine.length);

            // 다음 명세서 행 읽기
            fInfos[1].strLine = samDao.getLine(1);

            if (fInfos[1].strLine == null) {
                break;
            } else {
                // Counters move as soon as a row is read: chkSpecNoCnt becomes the serial number
                // the next statement must carry, and it is reset to 1 below when the claim number
                // changes.
                totSpecCnt++;
                fInfos[1].rowCnt++; 
                chkSpecNoCnt++;

                workSize = workSize + osType; // 작업량 누적
                fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

                // 청구번호가 바뀌면 종료
                if(field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) ||  fInfos[1].byteLine.length < 10){
                    specTotCnt++;
                } else {
                    chkSpecNoCnt = 1;
                    iPatOrOpat = 0;
                    break;
                }
            }
        }

        // Claim-level checks run once per claim after all its statements, using the accumulated
        // amounts and the last statement's flags.
        CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO
                , dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP)
                , iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

        // 청구서, 명세서 건수 비교
        errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
        if (checkingErr(errChk)) { return -1; }
        // Also compares CNT with SPEC_NO1 of the last H020.1 row parsed, the final statement's
        // serial number.
        errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
        if (checkingErr(errChk)) { return -1; }

        return 0;
    }

    /*
     * 명세서(상병내역) 점검
     */
    public int examSpec2() throws UnsupportedEncodingException {

        // Each statement needs at least one H020.2 row: when the file has no line left, error text
        // 554 is recorded and -1 returned.
        while (true) {
            if (fInfos[2].strLine == null) {
                errBean[2].setErrCmmt("상병내역 부재오류");
                errBean[2].setErrTxt( CExamMsgList.getErrText(554));
                CEcom.insertDocErr(errBean[2], -1);
                return -1;
            }
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
            errChk = setRowData2(fInfos[2].byteLine);
            if (checkingErr(errChk)) { return -1; }
            // Later passes only loop back after the next row's 15-byte key matched DMD_NO1 plus
            // SPEC_NO1, so a break here normally comes on the first row, meaning the statement has
            // no H020.2 row; that is recorded below with error text 554.
            if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
                break;
            }

            errChk = examInner2();
            if (checkingErr(errChk)) { return -1; }
            examDetail2();
            setProgress(fInfos[2].byteLine.length);
            // Reading the next row ends the statement when the file ends or the key changes, and
            // then sSickDivTpCnt restarts at 1 for the next statement; otherwise it counts the
            // rows seen, so examInner2 checks only the first one.
            fInfos[2].strLine = samDao.getLine(2);

            if (fInfos[2].strLine == null) {
                return 0;
            }
            fInfos[2].rowCnt++;
            sSickDivTpCnt++;
            fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

            workSize = workSize + osType; // 작업량 누적
            if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
                // 다음 명세서의 상병내역
                sSickDivTpCnt = 1;
                return 0;
            }
            if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))
                    && fInfos[2].byteLine.length >= 15) {
                sSickDivTpCnt = 1;
            }
        }
        errBean[2].setErrCmmt("상병내역 부재오류");
        errBean[2].setErrTxt( CExamMsgList.getErrText(554));
        CEcom.insertDocErr(errBean[2], -1);
        return -1;
    }

    /*
     * 명세서 진료내역 점검
     */
    public int examSpec3() throws UnsupportedEncodingException {
        // Unlike H020.2, a statement may have no H020.3 rows: a row with another key just ends the
        // loop and stays as the lookahead, and the next call parses the same line again.
        while (fInfos[3].strLine != null) {
            fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
            errChk = setRowData3(fInfos[3].byteLine);
            if (checkingErr(errChk)) { return -1; }
            if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
                break;
            }

            errChk = examInner3();
            if (checkingErr(errChk)) { return -1; }
            examDetail3();
            setProgress(fInfos[3].byteLine.length);
            fInfos[3].strLine = samDao.getLine(3);

            if(fInfos[3].strLine != null  ){
                fInfos[3].rowCnt++;
                fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

                workSize = workSize + osType; // 작업량 누적
                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
                    chkRowNoCnt3++;
                } else {
                    chkRowNoCnt3 = 1;
                    break;
                }
            }
        }

        // Runs after the rows, so it sees totSpcCtAmt, totSpcMriAmt and totSpcPetAmt as summed by
        // examDetail3.
        CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.RPE_TAMT1), totSpcCtAmt, totSpcMriAmt, totSpcPetAmt,
                CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[3]);
        return 0;
    }

    /*
     * 명세서 처방내역 점검
     */
    public int examSpec4() throws UnsupportedEncodingException {
        // Same lookahead rule as examSpec3: a statement may have no H020.4 rows.
        while (fInfos[4].strLine != null) {
            fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
            errChk = setRowData4(fInfos[4].byteLine);
            if (checkingErr(errChk)) { return -1; }
            if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
                break;
            }

            errChk = examCross4();
            if (checkingErr(errChk)) { return -1; }
            errChk = examInner4();
            if (checkingErr(errChk)) { return -1; }

            examDetail4();

            setProgress(fInfos[4].byteLine.length);
            // Called for every matching row with that row's PRSCP_GRANT_NO4, after the row's
            // checks.
            CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.THIS_MM_RECU_FR_DT1, field.YOYANG_KIHO1,
                    field.PRSCP_GRANT_NO4, this);

            fInfos[4].strLine = samDao.getLine(4);

            if(fInfos[4].strLine != null  ){
                fInfos[4].rowCnt++;
                fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
                workSize = workSize + osType; // 작업량 누적
                // chkRowNoCnt4 grows only when the next row is in the same statement and carries
                // the same PRSCP_GRANT_NO4 at bytes 15 to 27; a new statement resets it to 1,
                // while a new grant number within the statement leaves it unchanged.
                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
                    if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 15, 13))) {
                        chkRowNoCnt4++;
                    }
                } else {
                    chkRowNoCnt4 = 1;
                    break;
                }
            }
        }

        return 0;
    }

    /*
     * 명세서 특정내역 점검 및 명세서 단위 종합 점검
     */
    public int examSpec5() throws UnsupportedEncodingException {
        // Same lookahead rule as examSpec3: a statement may have no H020.5 rows.
        while (fInfos[5].strLine != null) {
            fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
            errChk = setRowData5(fInfos[5].byteLine);
            if (checkingErr(errChk)) { return -1; }
            if (!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)) {
                break;
            }

            errChk = examCross5();
            if (checkingErr(errChk)) { return -1; }
            examDetail5();

            setProgress(fInfos[5].byteLine.length);
            fInfos[5].strLine = samDao.getLine(5);

            if(fInfos[5].strLine != null  ){
                fInfos[5].rowCnt++;
                fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");

                workSize = workSize + osType; // 작업량 누적
                // chkRowNoCnt5 grows when the next row is in the same statement, its byte 15 is 2
                // or 3, and its line number at bytes 29 to 32 differs from the current LINE_NO5; a
                // new statement resets it to 1.
                if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) {
                    // 발생단위구분이 2, 3인 경우 줄번호가 바뀌면 증가
                    if(CEcom.arrCp(fInfos[5].byteLine, 15, 1).equals("2") 
                        || CEcom.arrCp(fInfos[5].byteLine, 15, 1).equals("3")  ){
                        if(!field.LINE_NO5.equals(CEcom.arrCp(fInfos[5].byteLine, 29, 4))){
                            chkRowNoCnt5++;
                        }
                    }
                } else {
                    chkRowNoCnt5 = 1;
                    break;
                }
            }
        }

        // These statement-level checks run once after all H020.5 rows of the statement. They read
        // values such as specDesc, mprscCnt, nFluCount and mainSickKiho, which the per-row passes
        // fed through CEcom calls given this object or set in examDetail2.
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
        CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, 
                field.ISUD_NM1, errBean[1]);
        CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1,
                minRecuFrDt, "", "", field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1,
                field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd,
                field.IPAT_DD_CNT1, errBean[1]);
        CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
        CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),
                nFormCd, mainSickKiho, specDesc, errBean[1]);

        // 공상등구분
        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm,
                nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

        CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1,
                field.PAT_JNO1, this, errBean[1]);
        CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
                specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
        CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
                field.MAID_CL1, nFormCd, liMt014, errBean[1]);
        // 당초입원일
        CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, field.THIS_MM_RECU_FR_DT1,
                injOutPryFactor, errBean[1]);
        CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
        CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd,
                field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1,
                "", "", errBean[1], this);
        // 금액 관련
        CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1,
                CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd,
                minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
                CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
        CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1),
                CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor,
                CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1,
                field.YOYANG_KIHO1, errBean[1]);
        CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
                CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1),
                field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),
                injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
        CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
                CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);

        // Last step for the statement; it receives this object after every check above has read
        // the shared values.
        CEcom.initComField(this);

        return 0;
    }

    /**
     * Field checks for the H020.1 row, all writing to bean 1; called after setFlag because several
     * branches and checkItem cases read yPayOrMaidFlag and iPatOrOpatFlag.
     */
    public void examDetail() {
        checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
        checkItem(47, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
        checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
        CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd,
                field.PAT_JNO1, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), field.MAID_CL1, errBean[1]);
        
        checkItemFromList(field.DIAG_SBJT1, 1, "dgSbjt", "진료과목", errBean[1]); 
        CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1,
                field.MAID_CL1, errBean[1]);
                
        // MAID_CL1 is checked against its list only when yPayOrMaidFlag is 2, and OFNJ_ETC_TP1
        // only when the flag is 1 and the field is not blank; with flag 0 neither is checked.
        if(yPayOrMaidFlag == 2) {
            checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
        }
        if(yPayOrMaidFlag == 1){
            if(!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
                checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
            }
        }
        
        // A blank DMD_TP_CD1 skips these checks. Codes 1, 2 and 3 make the receipt number and its
        // serial number mandatory, and code 1 also checks DMD_TP_RS_CD1.
        if(!CEcom.isBlank(field.DMD_TP_CD1)) {
            CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);          
            if (field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]); // 필수입력
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]); // 필수입력
            }else if (field.DMD_TP_CD1.equals("3")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]); // 필수입력
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]); // 필수입력
            }
            
            if (field.DMD_TP_CD1.equals("1")) {
                CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
            }
        }

        checkItem(36, field.THIS_MM_RECU_FR_DT1, "당월요양개시일(내원일자)", errBean[1]);
        checkItem(31, field.YPAY_DD_CNT1, "당월요양급여일수(투약일수포함)", errBean[1]);
        checkItem(32, field.IPAT_DD_CNT1, "입원일수", errBean[1]);
        checkItem(48, field.DIAG_CNT1, "진찰횟수", errBean[1]);
        checkItem(49, field.MDC_DD_CNT1, "투약일수", errBean[1]);
        checkItem(50, field.PHYS_TRET_DT_CNT1, "물리치료일수", errBean[1]);

        if(!CEcom.isBlank(field.NGT_HOL_TP1)){
            checkItemFromList(field.NGT_HOL_TP1, 1, "sNgtHolTp", "야간,공휴구분", errBean[1]);
        }
        if(!CEcom.isBlank(field.MN_EMB_TP1)){
            checkItemFromList(field.MN_EMB_TP1, 1, "sMEmbTp", "다태아구분", errBean[1]);
        }

        // When MAT_DRUG_ITM_TP1 is in MAT_DRUG_ITM_TP_ARR, PHYS_TRET_DT_CNT1 is checked again
        // under key 51, which applies the same optional-number rule as key 50.
        if(!CEcom.isBlank(field.MAT_DRUG_ITM_TP1)) {
            checkItemFromList(field.MAT_DRUG_ITM_TP1, 1, "sMatDrugItmTp", "재료및약제(품목구분)", errBean[1]);
            if(CEcom.isContains(CExamCodeList.MAT_DRUG_ITM_TP_ARR, field.MAT_DRUG_ITM_TP1)){
                checkItem(51, field.PHYS_TRET_DT_CNT1, "물리치료일수", errBean[1]);
            }
        }

        checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
        checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
        checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

        CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT1, errBean[1]);
    }

    /**
     * Field checks for the current H020.2 row, writing to bean 2.
     */
    public void examDetail2() {
        checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
        checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);

        checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);
        // A row whose SICK_DIV_TP2 is 1 stores its SICK_DIV_KIHO2 in mainSickKiho, which
        // checkCode15_07Error reads in examSpec5; a later such row overwrites it.
        if (field.SICK_DIV_TP2.equals("1")) {
            mainSickKiho = field.SICK_DIV_KIHO2;
            CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT1, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),
                    mainSickKiho, errBean[2]);
        }

        // Tooth fields are checked only when DIAG_SBJT1 is 2; setRowData2 leaves them blank for
        // short rows, and a blank value passes keys 53 to 56.
        if (field.DIAG_SBJT1.equals("2")) {
            checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[2]);
            checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[2]);
            checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[2]);
            checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[2]);
        }
        CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT1, field.SICK_DIV_KIHO2,
                field.THIS_MM_RECU_FR_DT1, minRecuFrDt, field.IPAT_DD_CNT1, errBean[2]);
        CEcom.checkCode06_03Error(dmd.nYoyangKihoType, nFormCd, field.DIAG_SBJT1, errBean[2]);

        CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT1, field.THIS_MM_RECU_FR_DT1, this);
    }

    /**
     * Field checks for the current H020.3 row, writing to bean 3.
     */
    public void examDetail3() {
        checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
        checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);      
        checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
        checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
        checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]); 
        checkItem(38, field.CODE3, "코드", errBean[3]);     
        checkItem(39, field.UN_PRC3, "단가", errBean[3]);
        // 항번호 S의 목별 금액 누적
        if (field.HANG_NO3.equals("S ")) {
            if ("01".equals(field.MOK_NO3)) {
                totSpcCtAmt += CEcom.parseLong(field.AMT3);
            } else if ("02".equals(field.MOK_NO3)) {
                totSpcMriAmt += CEcom.parseLong(field.AMT3);
            } else if ("03".equals(field.MOK_NO3)) {
                totSpcPetAmt += CEcom.parseLong(field.AMT3);
            } 
        }
        checkItem(57, field.DD_MDQTY_MDC_CNT3, "일투(1일투여량,투여횟수), 인정횟수", errBean[3]); 
        checkItem(58, field.TOT_MDQTY_MDC_CNT3, "총투(총투여량,투여횟수),인정횟수", errBean[3]); 
        checkItem(42, field.AMT3, "금액", errBean[3]);  
    }

    /**
     * Field checks for the current H020.4 row, writing to bean 4; the grant number, the day and
     * dose counts, the line number and the code must all be present, and the counts numeric.
     */
    public void examDetail4() {
        checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
        checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
        checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[4]);
        checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[4]);
        checkItem(37, field.LINE_NO4, "줄번호", errBean[4]);
        checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[4]);
        checkItem(38, field.CODE4, "코드", errBean[4]);
        checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[4]);
        checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[4]);
        checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[4]);
    }

    /**
     * Field checks for the current H020.5 row, writing to bean 5.
     */
    public void examDetail5() {
        checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
        checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[5]);
        checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);
        // PRSCP_GRANT_NO5 is required only when OCUR_UN_TP5 is 3 or 4.
        if(field.OCUR_UN_TP5.equals("3") || 
                field.OCUR_UN_TP5.equals("4")){
            checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[5]);
        }
        checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[5]);
        // The description goes to CEcom both before and after its presence check; setFluCount also
        // receives the statement's amounts from the H020.1 fields.
        CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        checkItem(45, field.SPC_DESC5, "특정내역", errBean[5]);
        CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),
                          CEcom.parseLong(field.RPE_TAMT1),
                          CEcom.parseLong(field.DMD_AMT1),
                          CEcom.parseLong(field.SPART_BR_AMT1),
                          field.OFNJ_ETC_TP1, dmd.insurerCd,
                          field.SPC_DESC_TP5, field.SPC_DESC5, this);
    }

    /**
     * Ordering checks for an H020.1 row; only a wrong serial number stops the run, and the other
     * findings are recorded while 0 is returned.
     */
    public int examInner1() {
        // SPEC_NO1 must equal chkSpecNoCnt: the first statement of a claim must be 1, the next 2,
        // and so on. For example, with chkSpecNoCnt 3 the value 00003 passes and 00004 fails; a
        // value parsing to 0 or less passes this check.
        errChk = checkTwoItemsCompare(508, field.SPEC_NO1, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
        if (checkingErr(errChk)) { return -1; }

        // 입원 외래 구분
        if (iPatOrOpat == 0) {
            iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
        } else {
            if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
                errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
                errBean[1].setErrTxt(field.FOM_NO1);
                CEcom.insertDocErr(errBean[1], -1);
            }
        }
        
        CEcom.checkCode50_51$52Error(iPatOrOpatFlag, field.THIS_MM_RECU_FR_DT1, 
            CEcom.parseInt(field.MDC_DD_CNT1),
            CEcom.parseInt(field.IPAT_DD_CNT1),
            CEcom.parseInt(field.YPAY_DD_CNT1),
            errBean[1]);
        CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), 
            field.OFNJ_ETC_TP1, 
            field.MAID_CL1, 
            errBean[1]);
        CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, 
            CEcom.parseLong(field.SPART_BR_AMT1),
            0L, 
            CEcom.parseLong(field.SPT_AMT1), 
            errBean[1]);
        CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, 
            CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), field.OFNJ_ETC_TP1, errBean[1]);
        CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
        CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType,
            CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
        // With yPayOrMaidFlag 2 and iPatOrOpatFlag 2, any positive SPART_BR_AMT1 is recorded as an
        // error without stopping.
        if (yPayOrMaidFlag == 2) {
            // 의료급여 외래인 경우 본인일부부담금 청구 점검
            if(iPatOrOpatFlag == 2 && CEcom.parseInt(field.SPART_BR_AMT1) > 0 ){
                errBean[1].setErrCmmt("보건기관 의료급여 외래 진료분 본인일부 부담금 청구");
                errBean[1].setErrTxt(field.SPART_BR_AMT1);
                CEcom.insertDocErr(errBean[1], -1);
            }
        }
        return 0;
    }

    /**
     * Checks SICK_DIV_TP2 through 523, which acts only while sSickDivTpCnt is 1, then checks
     * SPEC_NO2 against chkSpecNoCnt; the second check's result decides whether to stop.
     */
    public int examInner2() {
        errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, "" + sSickDivTpCnt, "상병내역(주상병) 부재오류", errBean[1]);
        errChk = checkTwoItemsCompare(508, field.SPEC_NO2, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
        if (checkingErr(errChk)) { return -1; }

        return 0;
    }
    
    /**
     * A wrong HANG_NO3 and MOK_NO3 pairing is recorded without stopping; a LINE_NO3 out of
     * sequence with chkRowNoCnt3 stops the run.
     */
    public int examInner3() {
        // 항번호, 목번호 연계 점검
        CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
        errChk = checkTwoItemsCompare(524, field.LINE_NO3,  "" + chkRowNoCnt3, "줄번호 순서 오류", errBean[3]);
        if (checkingErr(errChk)) { return -1; }

        return 0;
    }

    public int examInner4() {
        return 0;
    }
    
    public int examInner5() {
        return 0;
    }

    // 청구서, 명세서 교차 점검
    public int examCross1() {
        errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
        if (checkingErr(errChk)) { return -1; }
        // Folds THIS_MM_RECU_FR_DT1 into minRecuFrDt through CEcom; examDetail2 and the statement
        // checks in examSpec5 read the result.
        minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT1);
        // 요양급여 ,의료급여
        checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag,
                "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
        // 진료 구분
        errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "7", "청구서 진료구분 명세서 서식불일치", errBean[1]);
        if (checkingErr(errChk)) { return -1; }
        CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
        
        CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, 
                field.THIS_MM_RECU_FR_DT1, errBean[1]);
        CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, 
                field.THIS_MM_RECU_FR_DT1, errBean[1]);
        CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, 
                field.THIS_MM_RECU_FR_DT1, dmd.insurerCd, errBean[1]);
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

        CEcom.checkCode26_07$08Error(nFormCd, "", iPatOrOpatFlag, field.IPAT_DD_CNT1,
            field.THIS_MM_RECU_FR_DT1, field.OFNJ_ETC_TP1, errBean[1]);
        
        CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
        
        // checkCode34_02Error is skipped when the start date is blank.
        if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT1)) {
            CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd,
                    field.THIS_MM_RECU_FR_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
        }
        
        CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, 
            field.YOYANG_KIHO1, field.THIS_MM_RECU_FR_DT1, errBean[1]);
        CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1),
            CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
        return 0;
    }
    
    /**
     * A single check on the prescription grant number; it returns 0 in every case, so it never
     * stops the run.
     */
    public int examCross4() {
        CEcom.checkCode23_09Error(nFormCd, field.THIS_MM_RECU_FR_DT1, field.PRSCP_GRANT_NO4, errBean[4]);        
        return 0;
    }
    
    /**
     * A single check on the description fields; it returns 0 in every case, so it never stops the
     * run.
     */
    public int examCross5() {
        CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd,
            CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), field.OFNJ_ETC_TP1, errBean[5]);
        return 0;
    }

    /**
     * 파일에 대한 진행률설정 메소드
     *
     * @param size 처리한 바이트 수
     */
    public void setProgress(int size) {
       // workSize holds the bytes of every row counted so far plus osType for each further row
       // read; the rate is that total over totSize, truncated to an int. For example, 2,500 of
       // 10,000 bytes gives 25.
       workSize = workSize + size; // 작업량 누적
       ctl.statusBean.setRate((int) (((double) workSize / (double) totSize) * 100d));
       ctl.setExamForm();
    }

    /**
     * 오류 발생 또는 점검 중지 여부를 반환한다.
     */
    public boolean checkingErr(int errChk) {
        // Any nonzero errChk sets fatalErr and returns true; a zero result returns true only when
        // a stop has been requested, which ends the loops without setting fatalErr.
        boolean breakYN = false;
        if(errChk != 0) {
            breakYN = !breakYN;
            fatalErr = true;
        }
        return (breakYN || getExamBreak());
    }

    /**
     * Reports leftovers in files 1 to 5; the header file is not scanned.
     */
    public void restData() throws IOException {
        insertRestData(1);
        insertRestData(2);
        insertRestData(3);
        insertRestData(4);
        insertRestData(5);
    }

    // 처리되지 않고 남은 행을 오류로 등록한다.
    public void insertRestData(int which) throws UnsupportedEncodingException { 
        // Every remaining line, starting with the lookahead, becomes one error holding its full
        // text and row number; progress advances by its MS949 byte length so the rate moves toward
        // 100.
        if(fInfos[which].strLine != null) {
            while (fInfos[which].strLine != null) {
                errBean[which].setErrCmmt("SAM파일 미처리 데이터 존재");
                errBean[which].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[which].strLine + "]");
                errBean[which].setRecLnNo("" + fInfos[which].rowCnt);
                CEcom.insertDocErr(errBean[which], -1);
                setProgress(fInfos[which].strLine.getBytes("MS949").length);
                fInfos[which].strLine = samDao.getLine(which);
                if (fInfos[which].strLine != null) {
                    // The row counter is raised before tagging, so each reported line carries its
                    // own number.
                    errBean[which].setRecLnNo("" + ++fInfos[which].rowCnt);
                    // 작업량 누적
                    workSize = workSize + osType;
                }
            }
        }
    }

    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
            DocErrBean errBean) {
        CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

    /**
     * Checks one field by key and records at most one error on the given bean: a blank value
     * appends ' 부재오류' to the label, and a malformed one appends ' 오류'. Unknown keys are only
     * logged.
     */
    public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
        String errMsgCode = errMsg;
        switch (itemKey) {
            // A claim number must not be blank, and its first six characters must pass
            // CEcom.checkDateType.
            case 1: // 청구번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Required numeric fields: a blank value, or one failing checkNumberType, is an error.
            case 7: // 요양급여비용총액
            case 8: // 본인일부부담금
            case 10: // 청구액
            case 21: // 명세서일련번호
            case 30:
            case 31: // 당월요양급여일수
            case 39: // 단가
            case 42: // 금액
            case 57:
            case 58:
            case 59: // 1회 투약량
            case 60: // 1일 투여횟수
            case 61: // 총투약일수
            case 62: // 처방일수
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
            // Key 22 is checked only when yPayOrMaidFlag is 2; otherwise any value passes.
            case 22:
                if (yPayOrMaidFlag == 2) { // 의료급여
                    if (CEcom.isBlank(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    } else if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            // Presence only; the value's format is not checked.
            case 23: // 청구구분 접수번호
            case 24: // 청구구분 명세서일련번호
            case 29:
            case 38: // 코드
            case 44: // 특정내역구분
            case 45: // 특정내역
            case 46: // 목번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Presence only, but the error is inserted with 0 instead of -1.
            case 26:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, 0);
                }
                break;
            // When yPayOrMaidFlag is 2 the label is replaced before it goes into the message.
            case 27:
                if (CEcom.isBlank(itemStr)) {
                    if (yPayOrMaidFlag == 2) { // 의료급여
                        errMsgCode = "세대주성명";
                    }

                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Presence only, inserted with 0; the label is replaced when yPayOrMaidFlag is 2.
            case 28:
                if (CEcom.isBlank(itemStr)) {
                    if (yPayOrMaidFlag == 2) { // 의료급여
                        errMsgCode = "보장시설기호";
                    }

                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, 0);
                }
                break;
            // The label switches when iPatOrOpatFlag is 2, so IPAT_DD_CNT1 is then reported under
            // the other name; the value must still be present and numeric.
            case 32: // 입원일수 (외래 : 방문횟수)
                if (iPatOrOpatFlag == 2) { // 외래
                    errMsgCode = "방문횟수";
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
            // The whole value must pass checkDateType, unlike key 1, which checks only six
            // characters.
            case 36: // 당월요양개시일(내원일자)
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
            // A blank line number or one parsing to 0 or less is an error.
            case 37: // 줄번호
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
            // Uses the trimmed length, so a 7-character code padded with a space to fill the
            // 8-byte YOYANG_KIHO1 trims to 7 and is an error.
            case 47: // 요양기관기호
                if (yPayOrMaidFlag == 2) { // 의료급여
                    errMsgCode = "의료급여기관";
                }

                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if (itemStr.trim().length() != 8) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Checked only when iPatOrOpatFlag is 2, and a blank value passes.
            case 48: // 진찰횟수
                if (iPatOrOpatFlag == 2 && !CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Optional numbers: a blank value passes, and a non-numeric one is an error.
            case 49: // 투약일수
            case 50: // 물리치료일수
            case 51:
                if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Optional tooth notation: a blank value passes; otherwise checkDentalTypeErr must
            // return true.
            case 53: // 치식구분
            case 54:
            case 55:
            case 56:
                if (!CEcom.isBlank(itemStr) && !CEcom.checkDentalTypeErr(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // The first 8 characters must pass checkDateType and the rest checkNumberType; for the
            // 13-byte grant numbers, the rest is 5 characters.
            case 64: // 처방전교부번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if (!(CEcom.checkDateType(itemStr.substring(0, 8))
                        && CEcom.checkNumberType(itemStr.substring(8)))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            default:
                LOGGER.debug("잘못된 key 값:" + itemKey);
                break;
        }
    }

    /*
     * 두 항목을 비교 점검하는 메소드
     */
    public int checkTwoItemsCompare(int itemKey, String itemStr1, String itemStr2, String errMsgCode, DocErrBean errBean) {
        
        // Returns -1 after recording an error for keys 507, 508, 511, 513, 524 and 525, so callers
        // passing the result to checkingErr stop the run; keys 523 and 529 record errors but
        // return 0.
        int  errChk = 0;
        switch (itemKey) {
            case 507:
                if(!itemStr1.equals(itemStr2)){
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt( CExamMsgList.getErrText(507, itemStr1));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 508:
                // When the expected value is 1 the actual value must be 1; otherwise it must equal
                // the expected number. Actual values parsing to 0 or less are not flagged here.
                if(itemStr2.equals("1")) {
                    if(CEcom.parseInt(itemStr1) != 1 && CEcom.parseInt(itemStr1) > 0) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr1);
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                } else {
                    if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr1) && CEcom.parseInt(itemStr1) > 0){
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr1);
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }
                break;
            case 511:
                // item1 = 청구서, item2 = 명세서
                if( CEcom.parseInt(itemStr1) != CEcom.parseInt(itemStr2) ) {
                    // Uses a new bean carrying only the claim number, so this error has no file
                    // name or row number.
                    DocErrBean bean = new DocErrBean();
                    bean.setDmdNo(errBean.getDmdNo());
                    bean.setErrCmmt(errMsgCode);
                    bean.setErrTxt(CExamMsgList.getErrText(511, itemStr1, itemStr2));
                    CEcom.insertDocErr(bean, -1);
                    errChk = -1;
                }
            break;
            case 513:
                // The error here is equality, the reverse of 507.
                if( itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt( "현재 청구번호[" + itemStr1 + "], 다음 청구번호[" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            break;
            case 523:
                String sickdivNum = itemStr1;
                // Runs only when the expected count is 1. CEcom.chkSickDivTp returning -1 records
                // the passed message; any other negative value records the second message.
                if(CEcom.parseInt(itemStr2) == 1) {
                    int codeNum = CEcom.chkSickDivTp(sickdivNum, CEcom.parseInt(itemStr2));

                    if(codeNum < 0) {
                        if(codeNum == -1) {
                            errBean.setErrCmmt(errMsgCode);
                            errBean.setErrTxt(sickdivNum);
                            CEcom.insertDocErr(errBean, -1);
                        } else {
                            errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
                            errBean.setErrTxt(sickdivNum);
                            CEcom.insertDocErr(errBean, -1);
                        }
                    }
                }
            break;
            // Same sequence rule as 508, with a message built from the current HANG_NO3 and
            // MOK_NO3 and the expected and actual line numbers.
            case 524:
                if(itemStr2.equals("1")) {
                    if(CEcom.parseInt(itemStr1) != 1 && CEcom.parseInt(itemStr1) > 0) {
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524,
                                field.HANG_NO3, 
                                field.MOK_NO3,
                                itemStr2, itemStr1));
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                } else {
                    if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr1) && CEcom.parseInt(itemStr1) > 0){
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(CExamMsgList.getErrText(524, 
                                field.HANG_NO3, 
                                field.MOK_NO3,
                                itemStr2, itemStr1));
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }
            break;
            case 525:
                if(!itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구서 진료구분[" + itemStr1 + "], 명세서 ["+ itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
            break;
            case 529: 
                if(!itemStr1.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    // The message wording depends on whether the header side parses to 1.
                    if(Integer.parseInt(itemStr1) == 1){
                        errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
                    }else{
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

    /**
     * 청구서와 명세서 합계 금액을 비교 점검한다.
     *
     * @return 0
     */
    public int checkPayExam() {
        // Passes each header total next to the sum gathered in examSpec1 for the same amount,
        // along with the bean for claim-level errors; the result of the call is not used, and 0 is
        // returned.
        CEcom.checkTotalPay("081", this,
                dmd.totSptAmt, totSptAmt,
                dmd.totRpeTAmt, totRpeTAmt, 
                dmd.totSpartBrAmt, totSpartBrAmt,
                dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt,
                dmd.totDmdAmt, totDmdAmt, 
                dmd.totHndpMeAmt, totHndpMeAmt,
                dmd.totDiagAmt, totDiagTAmt,
                dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);

        return 0;
    }

    // 서식번호로 입원(1), 외래(2) 구분, 해당 없으면 -1
    public int getIpatOrOpat(String formNo) {
        // H050 and H054 give 1, H051 and H055 give 2, and any other form number gives -1.
        int ret = -1;
        if( formNo.equals("H050") 
                || formNo.equals("H054") ) {
                ret = 1;
            } else if( formNo.equals("H051") 
                       || formNo.equals("H055") ) {
            ret = 2;
       } 

       return ret;
    }

    /**
     * setMinOrMaxYoyangDt() 명세서의 최소, 최대 요양기간 계산.
     */
    public void setMinOrMaxYoyangDt() {
        // Runs only when the start date has at least 8 non-blank characters. ctl.diagFrDd keeps
        // the earliest start; ctl.diagEndDd keeps the latest end, where an inpatient end is the
        // start plus IPAT_DD_CNT1 days, so an IPAT_DD_CNT1 of 5 puts the end five days after the
        // start.
        if(field.THIS_MM_RECU_FR_DT1.trim().length() >= 8) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            try {
                Calendar maxCal = Calendar.getInstance();
                maxCal.setTime(sdf.parse(field.THIS_MM_RECU_FR_DT1));
                if(CEcom.isBlank(ctl.diagFrDd)) {
                    ctl.diagFrDd = field.THIS_MM_RECU_FR_DT1;
                } else {
                    Calendar minCal = Calendar.getInstance();
                    minCal.setTime(sdf.parse(ctl.diagFrDd));
                    if(minCal.compareTo(maxCal) == 1) {
                        ctl.diagFrDd = sdf.format(maxCal.getTime());
                    }
                }

                if(iPatOrOpatFlag == 1) { // 입원이면 입원일수만큼 더한다.
                    int addDays = CEcom.parseInt(field.IPAT_DD_CNT1);
                    maxCal.add(Calendar.DATE, addDays);
                }

                if(maxCal != null) {
                    if(CEcom.isBlank(ctl.diagEndDd)) {
                        ctl.diagEndDd = sdf.format(maxCal.getTime());
                    } else {
                        Calendar tmpCal = Calendar.getInstance();
                        tmpCal.setTime(sdf.parse(ctl.diagEndDd));
                        if(maxCal.compareTo(tmpCal) == 1) {
                            ctl.diagEndDd = sdf.format(maxCal.getTime());
                        }
                    }
                }
            } catch (ParseException pe) {
                return;
            }
        }
    }

    /**
     * setFlag() 서식번호에 따른 구분값 설정
     */
    public void setFlag() {
        // yPayOrMaidFlag and iPatOrOpatFlag become 1, 2 or 0 depending on which form-number array
        // contains FOM_NO1; a 0 skips the branches in examDetail, examInner1 and checkItem that
        // test for 1 or 2.
        if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) { // 요양급여
            yPayOrMaidFlag = 1;
        } else if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) { // 의료급여
            yPayOrMaidFlag = 2;
        } else {
            yPayOrMaidFlag = 0;
        }

        if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) { // 입원
            iPatOrOpatFlag = 1;
        } else if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) { // 외래
            iPatOrOpatFlag = 2; 
        } else {
            iPatOrOpatFlag = 0;
        }
        
        // nFormCd combines the statement's form number with the header's DIAG_FOM; nForm,
        // freeMaclCd, dtgtType and sexType are derived next, and the checks for this statement
        // read them.
        nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
        nForm = CEcom.getCnvFormCd(nFormCd);

        freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
        sexType = CEcom.getSexType(field.PAT_JNO1);
    }


    public boolean getExamBreak() {
        // Reads the static stop flag on CExamController; the loops in exam and the examSpec
        // methods poll it, directly or through checkingErr.
        return CExamController.examBreak;
    }
}
