/*
 * Validates one SAM file of medical or dental claim specifications (form 069) line by line and
 * returns a CExamResult with the examined files, counts and treatment date range. exam() opens the
 * file and checks the first line as the claim header through CExamDemand069. It then sends each
 * later line, by its byte-15 record type A to E, to a setRowDataN parser and an examSpecN checker,
 * until a fatal error or a stop request. The parsed fields of the current spec, the flags derived
 * from its general row and the running totals are shared instance state, so a spec's A row must
 * come before its other rows. Checks that need a whole spec run when the spec number changes and
 * once more at end of file, followed by a comparison of the header's count and amounts with the
 * summed specs. Errors go through the single shared DocErrBean, whose line number is switched to
 * the general row's line for whole-spec checks.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec069Field;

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
 * 의과/치과 명세서(069) SAM 파일 점검
 * <p/>
 * 내역구분 : A-일반내역, B-상병내역, C-진료내역, D-처방전교부내역, E-특정내역
 */

public class CExamMedicalDentalSpec069 extends CExamComField {
    private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec069.class);

    /**
     * Number of SAM files this check reads; fInfos and the file arrays in readFiles are sized by
     * it, and the rest of the class only ever uses index 0.
     */
    private static final int FILE_CNT = 1;
    /**
     * Header checker built in init(); its dField values and insurerCd are read by many spec
     * checks, so examDmd must have filled it before any spec row is examined.
     */
    private CExamDemand069 dmd; //청구서 래퍼인스턴스 변수
    private MedicalDentalSpec069Field field; //명세서 필드 인스턴스
    private String readFileName; //파일명

    /**
     * Set by setFlag() from FOM_NO1; 0 when the form is in neither list, in which case examCross1
     * skips the DIAG_TP comparison and examDetail2 skips both subject code lists.
     */
    private int mdOrDtFlag; //진료과 유효 포맷구분(1-의과,2-치과)
    /**
     * True once an A row has been accepted for the current spec; cleared on a spec-number change
     * and tested by checkMandatoryContentExamMethod before B to E rows and at end of file.
     */
    private boolean gnlProc;                        //명세서 필수내역 처리됐는지 처리여부
    /**
     * True once a B row has been seen; an A row clears it, so each spec needs a B row after its A
     * row before its C, D or E rows pass the presence check.
     */
    private boolean sickProc;                        //명세서 필수내역 처리됐는지 처리여부
    /**
     * Stays true from the first B row until the first following row of another type, which
     * triggers the deferred diagnosis-related checks in examSpecFrmChoise and clears it again.
     */
    private boolean sickDivTpProc;        //상병내역 처리 여부
    /**
     * Row count of the latest A row that passed its fatal checks; whole-spec and deferred checks
     * report errors at this row instead of the row being read.
     */
    private int gnlLineNo; //일반내역 줄번호 - 에러 일반 내역줄에 뿌리기용

    /**
     * Start date from the latest B row with a non-blank THIS_MM_RECU_FR_DT2, kept as a number;
     * reset to 0 when the spec number changes.
     */
    private long lRecuFrDt;        //이번요양개시일- 상병내역용
    /*내역구분 코드*/
    private static final char SPEC1 = 'A';
    /**
     * Record-type codes matched against byte 15 of each line; a switch on a byte accepts these
     * char constants because each of them fits in a byte.
     */
    private static final char SPEC2 = 'B';
    private static final char SPEC3 = 'C';
    private static final char SPEC4 = 'D';
    private static final char SPEC5 = 'E';

    /**
     * Result returned by exam(); readFiles fills its file lists, setMinOrMaxYoyangDt widens its
     * date range, and exam() adds the counts and claim numbers at the end.
     */
    private CExamResult rt;

    /**
     * 생성자
     */
    public CExamMedicalDentalSpec069() {
        // The constructor leaves all setup to init(), which reads the file name from ctl, so the
        // controller must have set dmdFileName before this object is created.
        init();
    }

    /**
     * Allocates one CExamFileInfo and one DocErrBean per file and loads the code maps from the
     * shared CExamCodeList; readFiles() depends on the fInfos entries and samDao created here.
     */
    public void init() {
        rt = new CExamResult();
        // The name is copied once here; a later change to ctl.dmdFileName does not affect this
        // instance unless init() runs again.
        readFileName = ctl.dmdFileName;
        dmd = new CExamDemand069();
        field = new MedicalDentalSpec069Field();
        dmdNoList = new ArrayList<String>();

        // fInfos and errBean are both sized for a single file, and the loop below fills every slot
        // so later code can use index 0 without a null check.
        fInfos = new CExamFileInfo[FILE_CNT];
        samDao = new SamDAO();
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(169);
        codeList.setMappingCodeMap(104);
        errBean = new DocErrBean[1];

        for (int i = 0; i < FILE_CNT; i++) {
            errBean[i] = new DocErrBean();
            fInfos[i] = new CExamFileInfo();
        }
    }

    /***************************************************************************************
     *
     * - 명세서 SAM 파일을 읽어들일 준비를 한다.
     *
     **************************************************************************************/
    public void readFiles() {
        // Resolves the SAM directory and file, registers the same File in the result's compress
        // and exam lists, records the OS type used for progress, and opens the reader that
        // samDao.getLine(0) reads from in exam().
        String dir = samDao.getSAMDir();

        fInfos[0].fileName = readFileName;
        fInfos[0].f = samDao.getFile(dir, readFileName);

        /*압축 대상 파일 목록*/
        File[] compressFiles = new File[FILE_CNT];
        for (int i = 0; i < FILE_CNT; i++) {
            compressFiles[i] = fInfos[i].f;
            // The compress list and exam list receive the same File objects, so the result reports
            // the one SAM file in both roles.
            rt.compressFileList.add(compressFiles[i]);
        }

        // osType is added to workSize for every line read in exam() and insertRestData, so
        // progress counts it on top of each line's byte length.
        osType = samDao.getOSType(readFileName);
        LOGGER.debug("파일의 OS Type =" + osType);

        /**
         * 파싱을 위한 파일 목록
         */
        File[] files = new File[FILE_CNT];
        for (int i = 0; i < FILE_CNT; i++) {
            files[i] = fInfos[i].f;
            rt.examFileList.add(files[i]);
        }
        samDao.createBufferedReader(files);
    }


    /***************************************************************************************
     * 명세서 에러 정보 케이스별 설정
     *
     **************************************************************************************/
    public void setDocErrBean(int key) {
        // Key 0 refills the error context from the header and the current general row, so it must
        // run after setRowData1 to show the new spec's number and patient; key 1 only updates the
        // line number and runs for each row read; other keys do nothing.
        switch (key) {
            case 0:/* 명세서 기본 에러 정보 */
                errBean[0].setDmdNo(dmd.dField.DMD_NO);
                errBean[0].setNmSno(field.SPEC_NO1);
                // The file name comes from fInfos, which readFiles must have filled for errors to
                // carry a file name.
                errBean[0].setSamFileNm(fInfos[0].fileName);
                errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
                errBean[0].setPatNm(field.PAT_NM1);
                errBean[0].setPatJno(field.PAT_JNO1);
                errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
                break;
            case 1:/* 현재 줄번호 갱신 */
                // Only the row number changes here, so errors of a B to E row keep the spec number
                // and patient of the last A row.
                errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
                break;
        }
    }

    /**
     * Copies the fixed-width fields of an A row by byte offset: claim number bytes 0 to 9, spec
     * number 10 to 14, record type 15, up to PVA_DMD_AMT1 ending at byte 267; the length check
     * runs after the copy, and its result decides whether examSpec1 stops.
     */
    public int setRowData1(byte[] data) {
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

        // Refreshing the error context here makes errors from the later checks of this A row carry
        // its own spec number and patient instead of the previous spec's.
        setDocErrBean(0);
        ctl.statusBean.setNmSno(field.SPEC_NO1);
        // Each A row counts one status line; examSpec2 to examSpec5 do not change this counter, so
        // the status shows headers and general rows only.
        ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
        ctl.setExamForm();

        /**
         * 레코드 길이 오류 체크
         */
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);
        return errChk;
    }

    /**
     * Copies the B-row fields by offset; the four tooth fields are 8 bytes each from byte 34 to
     * 65. Unlike setRowData1 it leaves the error context and the status counter alone.
     */
    public int setRowData2(byte[] data) {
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


        /**
         * 레코드 길이 오류 체크
         */
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);
        return errChk;
    }

    /**
     * C-row layout: section, item and a 4-byte line number at bytes 16 to 23, code type and 9-byte
     * code, quantities and amount, change date at 71 to 78, and four 8-byte tooth fields up to
     * byte 110. examSpec3 reads the previous C row's numbers before this overwrites them.
     */
    public int setRowData3(byte[] data) {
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

        /**
         * 레코드 길이 오류 체크
         */
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);
        return errChk;
    }

    /**
     * D-row layout: a 13-byte prescription number at bytes 16 to 28, which examSpec4 compares with
     * the previous D row before calling this, then days, counts, line number, code and doses up to
     * byte 59.
     */
    public int setRowData4(byte[] data) {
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

        /**
         * 레코드 길이 오류 체크
         */
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);
        return errChk;
    }

    /**
     * E rows hold fixed fields up to the 5-byte type at bytes 34 to 38, followed by a description
     * whose length depends on the line.
     */
    public int setRowData5(byte[] data) {
        field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
        field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
        field.DESC_TP5 = CEcom.arrCp(data, 15, 1);
        field.OCUR_UN_TP5 = CEcom.arrCp(data, 16, 1);
        field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 17, 13);
        field.LINE_NO5 = CEcom.arrCp(data, 30, 4);
        field.SPC_DESC_TP5 = CEcom.arrCp(data, 34, 5);
        //특정내역은 가변 길이이므로 남은 바이트를 모두 읽는다
        if (data.length > field.lastPos[4]) {
            field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4],
                    data.length - field.lastPos[4]);
        } else {
            field.SPC_DESC5 = "";
        }

        /**
         * 레코드 길이 오류 체크
         */
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);
        return errChk;
    }


    /**
     * 청구서와 명세서 내역을 차례로 점검한다.
     *
     * @return 점검 결과
     */
    public CExamResult exam() {
        // readFiles must come before the first getLine, and setDocErrBean(0) gives errors from the
        // header line a file name and row count.
        readFiles();
        setDocErrBean(0);
        //최초 라인 읽기
        fInfos[0].strLine = samDao.getLine(0);
        try {
            // A failing header skips the spec loop and, since errChk stays -1, the end-of-file
            // checks too; only the counts and claim numbers are stored.
            errChk = examDmd();
            if (!checkingErr(errChk)) {
                while ((fInfos[0].strLine = samDao.getLine(0)) != null) {
                    // The stop flag is polled before each line, so a stop takes effect between
                    // lines and leaves the line just read unprocessed.
                    if (getExamBreak() == true)
                        break;

                    // MS949 encoding makes byte offsets match the fixed-width layout, in which
                    // each Korean character takes two bytes; the encoded length also feeds
                    // progress.
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                    workSize += osType;
                    // rowCnt is raised before the row is examined and setDocErrBean(1) copies it,
                    // so errors from this row report its own row number.
                    fInfos[0].rowCnt++;
                    /*		명세서	에러관련	*/
                    setDocErrBean(1);
                    errChk = examSpecFrmChoise();
                    // On -1 the loop ends with strLine still holding the failing line, which
                    // insertRestData reports first if it is called afterwards.
                    if (errChk == -1)
                        break;
                }
            }
            // After a stop request nothing is finished here; the errors already stored for this
            // document are deleted instead.
            if (getExamBreak() == false) {
                if (errChk != -1) {
                    // The last spec never meets a following spec-number change, so its A and B
                    // presence is checked here, and only when the loop ended without a fatal
                    // error.
                    if (checkMandatoryContentExamMethod() == false)
                        errChk = -1;
                }
                if (!checkingErr(errChk)) {

                    // Once-per-spec checks otherwise run only when the spec number changes. Here
                    // they run at end of file for the last spec.
                    if (totSpecCnt >= 1) {
                        examRelatedOneSpecSeqNo();
                    }

                    // Header-level checks compare the header's count and code fields with totals
                    // summed in examSpec1, so they must run before those totals are zeroed below.
                    CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), //청구서 건수
                            totRpeTAmt, //요양급여비용총액
                            totDmdAmt,    //청구액
                            dmd.dField.YOYANG_KIHO,    //요양기관기호
                            dmd.dField.DIAG_TP,       //진료구분
                            dmd.insurerCd,    //보험자코드
                            CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), //급여유형
                            iPatOrOpatFlag,    //외래입원구분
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


                    //1. 청구서, 명세서 건수 비교
                    errChk = checkTwoItemsCompare(511,
                            dmd.dField.CNT,
                            specTotCnt + "", "청구서,명세서 건수 불일치",
                            errBean[0]);

                    //2. 명세서 최종 일련번호 비교
                    if (!checkingErr(errChk)) {
                        // Runs only when the counts agree; at this point SPEC_NO1 still holds the
                        // number of the last spec read, which is what is compared with the header
                        // count.
                        errChk = CEcom.checkDmdCntAndSpecLastNoError(
                                dmd.dField.CNT, //청구서 건수
                                field.SPEC_NO1, //명세서 일련번호
                                errBean[0]);
                    }

                    // 청구서, 명세서 금액 비교
                    checkPayExam();

                    // These accumulators are zeroed only after checkPayExam has read them, so the
                    // comparison sees the full file's sums.
                    totSptAmt = 0;                            // 공단부담금
                    totRpeTAmt = 0;                            // 요양급여비용총액
                    totSpartBrAmt = 0;                            // 본인일부부담금
                    totSbrdnMxamtEcAmt = 0;                            // 본인부담상한액초과금
                    totDmdAmt = 0;                            // 청구액
                    totHndpMeAmt = 0;                            // 장애인의료비


                }
                // Counts and claim numbers are stored even when a fatal error cut the scan short,
                // as long as no stop was requested.
                rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
                rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);
                rt.dmdNoList.addAll(dmdNoList);

            } else {//중지 handler
                CExamErrorListController.getController().deleteDocErrList(ctl.dmdDocId); //해당 dmdDocId로 들어간 에러 리스트 삭제
            }

        } catch (UnsupportedEncodingException e) {
            // An encoding failure ends the scan with only a log entry; rt is still returned with
            // whatever it has collected.
            LOGGER.error("인코딩실패 or IO Excpeiton" + e);
        } catch (SQLException e) {
            LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
        } finally {
            // The reader is disposed on every exit path, including the stop path and the caught
            // exceptions.
            samDao.dispose();
        }
        return rt;
    }

    /**
     * 내역구분에 따라 해당 내역의 점검을 호출한다.
     *
     * @return int 0 - 정상, -1 - 오류
     * @throws UnsupportedEncodingException
     */

    public int examSpecFrmChoise()
            throws UnsupportedEncodingException {
        //strLine 체크
        if (fInfos[0].strLine.length() < 16) {/* 내역구분 Missing 오류 */
            // Fewer than 16 characters means there is no byte 15 to read; since each character
            // encodes to at least one MS949 byte, 16 or more characters guarantee that the
            // record-type byte exists.
            errBean[0].setErrCmmt("내역구분 오류");
            errBean[0].setErrTxt(fInfos[0].strLine);
            CEcom.insertDocErr(errBean[0], -1);
            return -1;
        }

        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

        /*상병내역이 끝나면 상병 관련 점검을 일반내역 줄번호로 수행한다*/
        if (sickDivTpProc) {
            // The deferred checks fire on the first non-B row while sickDivTpProc is set: with A
            // at row 5, B at rows 6 and 7 and C at row 8, they run at row 8 with minRecuFrDt from
            // rows 6 and 7 and report row 5. They run before the spec-change block, so a new
            // spec's A row still sees the previous spec's fields.
            if (fInfos[0].byteLine[15] != SPEC2) {
                String lnNo = errBean[0].getRecLnNo();
                errBean[0].setRecLnNo(gnlLineNo + "");

                // The main-diagnosis count covers every B row of the spec, so it is checked only
                // once the B rows end and is then reset for the next spec.
                CEcom.checkCode04_12Error(nFormCd, //서식코드
                        sSickDivTpCnt, //주상병 개수
                        gnlLineNo,        //일반내역줄번호(gnlLineNo)
                        errBean[0]);
                sSickDivTpCnt = 0; //주상병 개수 초기화

                sickDivTpProc = false;

                CEcom.checkCode10_02$07Error(freeMaclCd,
                        dmd.insurerCd,
                        field.PAT_JNO1,
                        CEcom.parseLong(minRecuFrDt),
                        field.MAID_CL1, // 의료급여종별구분
                        errBean[0]
                );
                CEcom.checkCode10_01Error(dmd.insurerCd,     //보험자코드
                        field.PAT_JNO1,    // 수진자주민번호
                        field.DMD_TP_CD1,    //청구구분코드
                        minRecuFrDt,            //요양개시일
                        errBean[0]
                );
                CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,        //요양기관기호
                        field.OFNJ_ETC_TP1,
                        dmd.insurerCd,    //보험자 코드
                        nFormCd,
                        minRecuFrDt,
                        errBean[0]);

                CEcom.checkCode15_01$02$03Error(nFormCd,
                        field.IPAT_DD_CNT1,
                        field.OFNJ_ETC_TP1,    //개설기타구분
                        minRecuFrDt,
                        dmd.insurerCd,        //보험자코드
                        errBean[0]);

                CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, //내원일자 list
                        minRecuFrDt,
                        dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, //청구구분코드
                        errBean[0]
                );
                CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag,
                        field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[0]);
                CEcom.checkCode28_04Error(dmd.dField.DMD_TP,
                        dmd.insurerCd,
                        field.OFNJ_ETC_TP1,
                        field.YOYANG_KIHO1,
                        minRecuFrDt,
                        field.DMD_TP_RCV_NO1,
                        field.DMD_TP_SPEC_NO1,
                        errBean[0]);
                CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),
                        CEcom.parseLong(field.RPE_TAMT1),
                        field.OFNJ_ETC_TP1,
                        field.MAID_CL1,
                        dmd.insurerCd,
                        field.YOYANG_KIHO1,
                        minRecuFrDt,
                        errBean[0]
                );
                CEcom.checkCode78_07Error(dmd.insurerCd,
                        field.MAID_CL1,
                        nForm,
                        dmd.nYoyangKihoType,
                        CEcom.parseLong(minRecuFrDt),
                        field.OFNJ_ETC_TP1,
                        errBean[0]
                );

                CEcom.checkCode78_09Error(dmd.insurerCd,            //보험자 코드
                        field.MAID_CL1,    //의료급여 종별 구분
                        dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),    //요양개시일(내원일)
                        errBean[0]
                );
                CEcom.checkCode92_02Error(dmd.insurerCd,
                        field.MAID_CL1,
                        CEcom.parseLong(field.SPART_BR_AMT1),
                        CEcom.parseLong(minRecuFrDt),
                        errBean[0]);

                //줄번호 복구
                errBean[0].setRecLnNo(lnNo);
            }
        }

        /* 명세서 일련번호가 바뀐 경우 */
        if (field.SPEC_NO1 != null && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))) {
            // Whole-spec checks for the previous spec run before CEcom.initComField is applied,
            // because they read its fields, totals and collected values; bytes 10 to 14 hold the
            // spec number in every record type. While SPEC_NO1 is null no change is detected.
            examRelatedOneSpecSeqNo();
            CEcom.initComField(this);
            // specTotCnt is compared with the header count at end of file, and totSpecCnt is
            // stored in rt.docCnt.
            specTotCnt++; //명세서 건수
            totSpecCnt++;
            gnlProc = false;
            sickProc = false;
            lRecuFrDt = 0;
        }

        // An A row clears sickProc, so a spec's B row must follow its A row; a B row also arms the
        // deferred checks. Any failing check returns -1, which ends exam()'s loop.
        switch (fInfos[0].byteLine[15]) {
            case SPEC1:
                gnlProc = true;
                sickProc = false;
                if (checkingErr(errChk = examSpec1())) return -1;
                break;
            case SPEC2:
                sickProc = true;
                sickDivTpProc = true;
                if (checkingErr(errChk = examSpec2())) return -1;
                break;
            case SPEC3:
                if (checkingErr(errChk = examSpec3())) return -1;
                break;
            case SPEC4:
                if (checkingErr(errChk = examSpec4())) return -1;
                break;
            case SPEC5:
                if (checkingErr(errChk = examSpec5())) return -1;
                break;
            // Any other type byte is a fatal record-type error; the error text shows that byte as
            // a character.
            default:
                errBean[0].setErrCmmt("내역구분 오류");
                errBean[0].setErrTxt("" + (char) fInfos[0].byteLine[15]);
                CEcom.insertDocErr(errBean[0], -1);
                return -1;
        }
        return 0;
    }

    /**
     * Closes the reader and reports 100 percent and the result to the controller; unlike the stop
     * path in exam(), it does not delete stored errors.
     */
    public void stopRiskType() {
        samDao.dispose();
        ctl.statusBean.setRate(100);
        ctl.setExamForm();
        ctl.examResult();
    }




    /**
     * Reports a missing A row before a missing B row, so one call logs at most one error. After
     * reporting a missing B row it sets sickProc, so the next call for the same spec passes that
     * check; a missing A row is not marked that way.
     */
    public boolean checkMandatoryContentExamMethod() {
        if (!gnlProc) {//개별명세서의 일반내역이 Missing된 상황
            errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
            errBean[0].setErrTxt("");
            CEcom.insertDocErr(errBean[0], -1);
            return false;
        }
        if (!sickProc) {//개별명세서의 상병내역이 Missing된 상황
            errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
            errBean[0].setErrTxt("");
            CEcom.insertDocErr(errBean[0], -1);
            sickProc = true;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks the header line held in strLine: it counts one status line, reports progress by its
     * byte length, then runs dmd.init and dmd.exam and stops at the first failure. The claim
     * number is added to dmdNoList only when both pass.
     */
    public int examDmd() throws UnsupportedEncodingException {
        //초기화
        fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
        //states 처리
        ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
        setProgress(fInfos[0].byteLine.length); //progress
        /** 청구서관련 ***/
        errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]);
        if (checkingErr(errChk)) return -1;
        errChk = dmd.exam();
        if (checkingErr(errChk)) return -1;

        dmdNoList.add(dmd.dField.DMD_NO);
        return 0;
    }


    /*	명세서 일반내역(1행)을 체크한다	*/
    public int examSpec1() {
        // setFlag must follow the row copy and come before the checks, because examCross1,
        // examInner1 and examDetail read the form flags and codes it derives from FOM_NO1.
        errChk = setRowData1(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;
        setFlag();
        errChk = examCross1(); //크로스체크
        if (checkingErr(errChk)) return -1;
        errChk = examInner1(); //내부체크
        if (checkingErr(errChk)) return -1;
        examDetail(); //전반적인 체크

        // Recorded only after the A row's fatal checks pass, so a failed A row leaves gnlLineNo at
        // the previous spec's row.
        gnlLineNo = fInfos[0].rowCnt;

        /* 명세서 집계용 데이터 */
        totSptAmt += CEcom.parseLong(field.SPT_AMT1);                // 공단부담금
        // Only A rows that passed every fatal check reach these sums, which checkPayExam later
        // compares with the header's totals.
        totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);                // 요양급여비용총액
        totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);                // 본인일부부담금
        totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);                // 본인부담상한액초과금
        totDmdAmt += CEcom.parseLong(field.DMD_AMT1);                // 청구액
        totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);                // 장애인의료비
        totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);                // 요양비용총액
        totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

        setProgress(fInfos[0].byteLine.length);
        // chkSpecNoCnt advances only here, after examInner1 compared SPEC_NO1 with it, so the next
        // A row is expected to carry the next number.
        chkSpecNoCnt++; /* 명세서 유니크 일련번호 순서 */

        return 0;
    }

    /*	명세서 상병내역(2행)을 체크한다	*/
    public int examSpec2() {
        // The dispatch has already set sickProc, so only a missing A row can be reported here, and
        // the result does not stop the row.
        if (!checkMandatoryContentExamMethod()) ;
        errChk = setRowData2(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;

        //실질적 상병내역검사
        if (field.DMD_NO2.equals(field.DMD_NO1) && field.SPEC_NO2.equals(field.SPEC_NO1)) {
            // Keeps the earliest start date across the spec's B rows; minRecuFrDt is the date that
            // the deferred and whole-spec checks use.
            minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
            errChk = examInner2();
            if (checkingErr(errChk)) return -1;
        } else {
            // A B row whose claim or spec number differs from the current A row's is fatal.
            errBean[0].setErrCmmt("상병내역 부재오류");
            errBean[0].setErrTxt(CExamMsgList.getErrText(554));
            CEcom.insertDocErr(errBean[0], -1);
            return -1;
        }

        examDetail2();        //전반적 체크

        // Runs after the detail checks and also reads IPAT_DD_CNT1 and VST_DT1 from the spec's A
        // row.
        setMinOrMaxYoyangDt();    //진료 시작일과 종료일의 최소, 최대값 설정
        setProgress(fInfos[0].byteLine.length);

        return 0;
    }

    /*	명세서 진료내역(3행)을 체크한다	*/
    public int examSpec3() {
        // Reports a missing A or B row for this spec without stopping; the row is still parsed and
        // checked.
        if (!checkMandatoryContentExamMethod()) ;

        //특정 명세서의 진료내역에 대한 명세서번호 라인번호에 대한 체크
        if ((field.DMD_NO3 + field.SPEC_NO3).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
            // The previous C row's numbers are compared with the new line before setRowData3
            // overwrites them: same spec with a new line number adds one to the counter, same spec
            // and same line number keeps it, and another spec restarts at 1. C rows numbered 0001
            // and 0002 in one spec give counters 1 and 2, matching what examInner3 expects.
            if (!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))) /*일치하나 열번호가 틀린경우*/
            {
                chkRowNoCnt3++;
            }
        } else { //명세서번호 바뀜
            chkRowNoCnt3 = 1;
        }
        errChk = setRowData3(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;

        // The C row must carry the current A row's claim and spec numbers; otherwise the error is
        // logged and the scan stops.
        if (field.DMD_NO3.equals(field.DMD_NO1) && field.SPEC_NO3.equals(field.SPEC_NO1)) {
            errChk = examInner3();
            if (checkingErr(errChk)) return -1;
        } else {
            errBean[0].setErrCmmt("진료내역 부재오류");
            errBean[0].setErrTxt(CExamMsgList.getErrText(555));
            CEcom.insertDocErr(errBean[0], -1);
            return -1;
        }

        examDetail3();        //전반적 체크

        setProgress(fInfos[0].byteLine.length);

        return 0;
    }

    /*	명세서 처방전교부내역(4행)을 체크한다	*/
    public int examSpec4() {
        // Presence is only reported here; a D row of a spec without its A or B row is still
        // parsed.
        if (!checkMandatoryContentExamMethod()) ;

        //특정 명세서의 처방전교부내역에 대한 명세서번호, 처방전교부번호 체크
        if ((field.DMD_NO4 + field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
            // Counts rows per prescription number: the first D row of a spec or a new prescription
            // number sets 1, and each further row with the same number adds one. It uses the
            // previous D row's values, so it must run before setRowData4.
            if (!field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16, 13)))/*처방전교부번호가 바뀐 경우*/ {
                chkRowNoCnt4 = 1;
            } else { //처방전교부번호 일치시
                chkRowNoCnt4++;
            }
        } else { //명세서번호 바뀜
            chkRowNoCnt4 = 1;
        }
        errChk = setRowData4(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;

        // Only a D row that matches the current A row's claim and spec numbers is cross and inner
        // checked; any other is fatal.
        if (field.DMD_NO4.equals(field.DMD_NO1) && field.SPEC_NO4.equals(field.SPEC_NO1)) {
            errChk = examCross4();
            if (checkingErr(errChk)) return -1;
            errChk = examInner4();
            if (checkingErr(errChk)) return -1;
        } else {
            errBean[0].setErrCmmt("처방전교부내역 부재오류");
            errBean[0].setErrTxt(CExamMsgList.getErrText(557));
            CEcom.insertDocErr(errBean[0], -1);
            return -1;
        }

        examDetail4();        //전반적 체크

        setProgress(fInfos[0].byteLine.length);
        // Runs last, so the prescription count is updated only for D rows that passed; it uses
        // minRecuFrDt gathered from the spec's B rows.
        CEcom.setMprscCnt(nFormCd, dmd.insurerCd,
                minRecuFrDt,
                field.YOYANG_KIHO1, //명세서 요양기관 기호
                field.PRSCP_GRANT_NO4, this);            // 처방전 건수 갱신

        return 0;
    }

    /*	명세서 특정내역(5행)을 체크한다	*/
    public int examSpec5() {
        // Presence is only reported here; the E row is still parsed.
        if (!checkMandatoryContentExamMethod()) ;
        errChk = setRowData5(fInfos[0].byteLine);
        if (checkingErr(errChk)) return -1;

        // E rows are cross-checked only when they belong to the current A row's claim and spec; a
        // mismatch ends the scan.
        if (field.DMD_NO5.equals(field.DMD_NO1) && field.SPEC_NO5.equals(field.SPEC_NO1)) {
            errChk = examCross5();
            if (checkingErr(errChk)) return -1;
        } else {
            errBean[0].setErrCmmt("특정내역 부재오류");
            errBean[0].setErrTxt(CExamMsgList.getErrText(558));
            CEcom.insertDocErr(errBean[0], -1);
            return -1;
        }

        examDetail5();        //전반적 체크

        setProgress(fInfos[0].byteLine.length);

        return 0;
    }

    /**
     * 명세서 일반내역 세부점검(1행)
     */
    public void examDetail() {
        /* 특정항목 내역누락 체크 */
        checkItem(1, field.DMD_NO1, "청구번호", errBean[0]);
        // Key 1 tests the first six characters of the claim number as a date; key 21 requires a
        // spec number that passes the number check.
        checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[0]);

        /* 서식번호 */
        checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);
        /* 요양기관기호 */
        checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);
        // Uses dtgtType from setFlag and insurerCd from the header, so it depends on setFlag
        // having run for this A row.
        CEcom.checkCode02_01$02$03Error(dtgtType,
                dmd.insurerCd,
                field.OFC_KIHO1,
                field.MAID_CL1,
                errBean[0]);

        /* 의료급여종별구분 */
        if (yPayOrMaidFlag == 2) {
            // Only forms in the medical-aid list (yPayOrMaidFlag 2) have MAID_CL1 checked against
            // the mAidClTp code list.
            checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[0]);
        }

        /* 정액, 정율 구분 */
        if (yPayOrMaidFlag == 1 && iPatOrOpatFlag == 2 && !CEcom.isBlank(field.FXRT_TP1)) {    //외래인 경우에만 체크한다
            // The rate type is tested only for health-insurance outpatient forms and only when
            // filled; a blank value passes.
            checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
        }

        /* 정액, 정율 구분(H120, H130 서식) */
        if ("H120".equals(field.FOM_NO1) || "H130".equals(field.FOM_NO1)) {
            // Forms H120 and H130 use a separate code list for the same field, so a filled value
            // can be checked against both lists when such a form also meets the outpatient
            // condition above.
            if (!CEcom.isBlank(field.FXRT_TP1)) {
                checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
            }
        }

        /* 청구구분 코드 */
        if (!CEcom.isBlank(field.DMD_TP_CD1)) {
            // A filled claim-type code is checked against dmdTpCd; codes 1, 2 and 3 each require
            // the receipt number and spec number of the referenced claim, and code 1 also gets a
            // reason-code check. A blank code skips this block.
            CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);
            if (field.DMD_TP_CD1.equals("2")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
            } else if (field.DMD_TP_CD1.equals("1")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
            } else if (field.DMD_TP_CD1.equals("3")) {
                checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
                checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
            }

            /* 청구구분 사유코드 */
            if (field.DMD_TP_CD1.equals("1")) {
                CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[0]);
            }
        }
        /* 특정항목 내역 누락 체크 */
        checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[0]);
        // Both day counts must be present and pass the number check (keys 31 and 83).
        checkItem(83, field.IPAT_DD_CNT1, "입원(총내원)일수", errBean[0]);

        /* 요양급여비용총액 */
        checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[0]);

        /* 본인일부부담금 */
        checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[0]);

        /* 본인부담상한액초과금( 빈값 및 0 은 skip) */
        if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
            checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[0]);
        }

        /* 청구액 */
        checkItem(10, field.DMD_AMT1, "청구액", errBean[0]);

        /* 장애인의료비 */
        if ((yPayOrMaidFlag == 2)
                && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
            // The disability amount is required for medical-aid classes 6 and 8, and for
            // health-insurance forms whose OFNJ_ETC_TP1 is F.
            checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
        }

        if (yPayOrMaidFlag == 1) {
            if (field.OFNJ_ETC_TP1.equals("F")) {
                checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
            }
        }

        /* 대불금 */
        if (iPatOrOpatFlag == 1) {
            // The advance-payment amount is required only for inpatient specs whose MAID_CL1 is in
            // S_MAIDCL_TP_SEC_CL_ARR.
            if (CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
                checkItem(34, field.SB_AMT1, "대불금", errBean[0]);
            }
        }
    }

    /**
     * 개인명세서 상병내역(2행)
     */
    public void examDetail2() {
        /* 특정항목 내역누락 체크 */
        checkItem(1, field.DMD_NO2, "청구번호", errBean[0]);
        // Keys 1 and 21 repeat the general row's number checks on the B row's own copies.
        checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[0]);

        /* 상병분류구분 */
        checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);

        // The diagnosis code check gets an empty string for the institution name argument and the
        // spec's minRecuFrDt, which already includes this row's date.
        CEcom.checkCode04_04Error(nFormCd,                     // 서식코드
                field.YOYANG_KIHO1,        // 요양기관기호
                "",                   // 요양기관명칭
                field.SICK_DIV_KIHO2,        // 상병분류기호
                field.THIS_MM_RECU_FR_DT2, // 당월요양개시일자
                minRecuFrDt,            // 요양개시일자
                field.IPAT_DD_CNT1,        // 입원일수
                errBean[0]);

        if (field.SICK_DIV_TP2.equals("1")) //주상병일시
        {
            // The main diagnosis code is kept for checkCode15_07Error in the whole-spec checks; a
            // later main-diagnosis B row of the same spec replaces it.
            mainSickKiho = field.SICK_DIV_KIHO2;

            CEcom.checkCode04_05Error(field.YOYANG_KIHO1,    // 요양기관기호
                    field.DIAG_SBJT2,        // 진료과목
                    CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),// 요양개시일
                    mainSickKiho,      // 주상병 기호
                    errBean[0]);
        }

        // A blank subject skips both list checks; a filled one is checked against the medical or
        // dental list chosen by mdOrDtFlag, and subject 01 with a detail subject also uses the
        // internal-medicine detail list.
        if (!CEcom.isBlank(field.DIAG_SBJT2)) {
            /* 진료과목(의과) */
            if (mdOrDtFlag == 1)
            {
                CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd", "진료과목", errBean[0]);
            }
            if (mdOrDtFlag == 2)
            {
                /* 진료과목(치과) */
                CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
            }
            /* 내과세부전문과목 */
            if (field.DIAG_SBJT2.equals("01") && !CEcom.isBlank(field.IFLD_DTL_SBJT2)) {
                CEcom.checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "내과세부전문과목", errBean[0]);
            }

        }

        /* 당월요양개시일 내원일자 체크 */
        if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
            // Key 36 tests the whole value as a date, unlike key 1, which tests only six
            // characters.
            checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]);
            // Only a non-blank start date updates lRecuFrDt, so a B row without one keeps the
            // earlier row's value.
            lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
        }

        // Tooth fields are checked only for dental forms, and keys 53 to 56 let blanks pass.
        if (mdOrDtFlag == 2) {            //			치과일시
            checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
            checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
            checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
            checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
        }

        // Counts main diagnoses for checkCode04_12Error, which runs once the spec's B rows end.
        if (field.SICK_DIV_TP2.equals("1")) {
            sSickDivTpCnt++;
        }


        // The date check and the related-symptom bookkeeping run for every B row, main diagnosis
        // or not.
        CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);
        /* 상병 관련 정보 설정 */
        CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2
                , field.DIAG_SBJT2
                , field.THIS_MM_RECU_FR_DT2
                , this);
    }

    /***************************************************************************************
     * 개인명세서 진료내역(3행)
     **************************************************************************************/
    public void examDetail3() {
        // Visit frequency is recorded from every C row before its item checks, so it is collected
        // even when those checks log errors.
        CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);

        /* 특정항목 내역누락 체크 */
        checkItem(1, field.DMD_NO3, "청구번호", errBean[0]);
        checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[0]);
        /* 항번호 */
        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
        /* 목번호*/
        checkItem(46, field.MOK_NO3, "목번호", errBean[0]);
        /* 줄번호 체크 */
        checkItem(37, field.LINE_NO3, "줄번호", errBean[0]);
        /* 코드구분 */
        checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[0]);
        /* 코드 */
        checkItem(38, field.CODE3, "코드", errBean[0]);
        /* 단가 */
        checkItem(39, field.UN_PRC3, "단가", errBean[0]);
        /* 1일 투약량, 투약(실시) 횟수 */
        checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]);
        /* 총투여일수, 실시횟수 */
        checkItem(58, field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]);
        /* 1회 투약량 */
        checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[0]);
        /* 금액 */
        checkItem(42, field.AMT3, "금액", errBean[0]);

        //특수검사 금액 집계
        if (field.HANG_NO3.equals("S ")) {
            // Section "S " has a trailing space because HANG_NO3 is two bytes wide; items 01, 02
            // and 03 add the row amount to the Ct, Mri and Pet sums that checkCode60_04Error reads
            // at spec end.
            if ("01".equals(field.MOK_NO3)) {
                totSpcCtAmt += CEcom.parseLong(field.AMT3);
            } else if ("02".equals(field.MOK_NO3)) {
                totSpcMriAmt += CEcom.parseLong(field.AMT3);
            } else if ("03".equals(field.MOK_NO3)) {
                totSpcPetAmt += CEcom.parseLong(field.AMT3);
            }
        }
        /* 변경일 */
        checkItem(43, field.CHG_DAY3, "변경일", errBean[0]);

        // Tooth positions on C rows are checked only for dental forms in section 08.
        if (mdOrDtFlag == 2 && "08".equals(field.HANG_NO3)) //치과일시
        {
            checkItem(53, field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
            checkItem(54, field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
            checkItem(55, field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
            checkItem(56, field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
        }

        /* 13-04 점검을 위한 코드 설정 */
        CEcom.setCheckCode13_04(field.CODE3
                , this);
    }

    /***************************************************************************************
     *개인명세서 처방전교부내역(4행)
     **************************************************************************************/
    public void examDetail4() {
        /* 특정항목 내역누락 체크 */
        checkItem(1, field.DMD_NO4, "청구번호", errBean[0]);
        // Every D-row item is mandatory; key 64 needs a date in the first eight characters of the
        // prescription number and a number after them.
        checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[0]);

        /* 처방전교부번호 */
        checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]);
        /* 처방일수 */
        checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[0]);
        /* 줄번호 체크 */
        checkItem(37, field.LINE_NO4, "줄번호", errBean[0]);
        /* 코드구분 */
        checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[0]);
        /* 코드 */
        checkItem(38, field.CODE4, "코드", errBean[0]);
        /* 1회 투약량 */
        checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[0]);
        /* 1일 투여횟수 */
        checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]);
        /* 총투약일수 */
        checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]);
    }

    /***************************************************************************************
     *개인명세서 특정내역(5행)
     **************************************************************************************/
    public void examDetail5() {
        /* 특정항목 내역누락 체크 */
        checkItem(1, field.DMD_NO5, "청구번호", errBean[0]);
        checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[0]);
        /* 발생단위구분 */
        checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
        /* 처방전교부번호 */
        if (field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")) {
            // The prescription number is required only when the occurrence unit is 3 or 4.
            checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);
        }
        /* 특정내역구분 */
        checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[0]);

        // The description is passed to setSpecDescList before it is itself tested for blank, so a
        // blank description is still passed on.
        CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);

        /* 특정내역 */
        checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);
        /* 특정내역 코드 설정 */
        CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);

        // Passes A-row amounts and OFNJ_ETC_TP1 together with this E row's type and text, so it
        // relies on the current spec's A row having been read.
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1) //요양비용총액
                , CEcom.parseLong(field.RPE_TAMT1) //요양급여비용총액
                , CEcom.parseLong(field.DMD_AMT1)  //청구액
                ,
                CEcom.parseLong(field.SPART_BR_AMT1),              //본인일부부담금
                field.OFNJ_ETC_TP1              //개설기타구분
                , dmd.insurerCd
                , field.SPC_DESC_TP5, field.SPC_DESC5
                ,
                this);
    }

    /***************************************************************************************
     * 명세서 일련번호에 대하여 한번만 점검하는 항목은 여기에 추가한다.
     **************************************************************************************/
    public int examRelatedOneSpecSeqNo() {
        /* 에러라인번호 처리 */
        String lnNo = errBean[0].getRecLnNo();
        // Errors from whole-spec checks point at the spec's A row, and the row being read is
        // restored at the end. This runs from examSpecFrmChoise on a spec-number change and from
        // exam() at end of file, both times before the totals or shared fields are reset.
        errBean[0].setRecLnNo(gnlLineNo + "");

        // setSpecDesc is called first because specDesc is an argument of several checks below.
        CEcom.setSpecDesc(dmd.insurerCd,
                minRecuFrDt,
                this);

        CEcom.checkCode10_06$08Error(freeMaclCd,
                dmd.insurerCd,
                specDesc,
                field.PAT_NM1,
                field.ISUD_NM1,
                errBean[0]
        );
        CEcom.checkCode10_09Error(dmd.insurerCd,    // 보험자코드
                specDesc,
                field.OFNJ_ETC_TP1,    // 개설기타구분
                minRecuFrDt,    // 요양개시일
                "",
                field.FXRT_TP1,
                field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc,
                errBean[0]
        );

        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,
                dmd.dField.YOYANG_KIHO,
                minRecuFrDt,
                field.OFNJ_ETC_TP1, //개설기타구분
                field.DMD_TP_CD1, //청구구분코드
                field.DMD_TP_FST_IPAT_FR_DT1, //최초입원일자
                dmd.insurerCd,
                freeMaclCd,
                nFormCd,
                field.IPAT_DD_CNT1,
                errBean[0]
        );
        CEcom.checkCode13_01Error(injOutPryFactor,
                minRecuFrDt,
                nFormCd,
                errBean[0]
        );

        CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt),
                nFormCd,
                dmd.insurerCd,
                field.IPAT_DD_CNT1,
                this,
                errBean[0]
        );
        // Reads the codes gathered by setCheckCode13_04 from the spec's C rows, so it can only see
        // rows that reached examDetail3.
        CEcom.checkCode13_04Error(nFormCd,
                dmd.insurerCd,    // 보험자 코드
                this,
                errBean[0]
        );
        CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,            //개설기타구분
                dmd.insurerCd,    //보험자코드
                CEcom.parseLong(minRecuFrDt),            //요양개시일자(내원일자)
                nFormCd,        //서식코드
                mainSickKiho,        //주상병기호
                specDesc,
                errBean[0]);

        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,    //청구구분코드
                injOutPryFactor,
                field.IPAT_DD_CNT1, field.YPAY_DD_CNT1,
                nForm,
                nFormCd,        //서식코드
                dmd.insurerCd,    //보험자 코드
                field.OFNJ_ETC_TP1,                // 개설기타구분
                minRecuFrDt,
                errBean[0]
        );
        CEcom.checkCode24_01$02$03Error(freeMaclCd,
                nFormCd,
                field.YOYANG_KIHO1,
                field.IPAT_DD_CNT1,
                field.PAT_JNO1,
                this,
                errBean[0]
        );
        CEcom.checkCode26_03$09Error(nFormCd,                    //서식코드
                dmd.insurerCd,                //보험자코드
                minRecuFrDt,
                field.IPAT_DD_CNT1,
                field.OFNJ_ETC_TP1,
                specDesc,
                field.PAT_JNO1,
                field.MAID_CL1,
                field.DMD_TP_CD1,
                errBean[0]
        );
        CEcom.checkCode26_10Error(dmd.insurerCd,            //보험자 코드
                specDesc,
                minRecuFrDt,    //요양개시일자(내원일자)
                field.IPAT_DD_CNT1,    //입원내원일수
                field.OFNJ_ETC_TP1,    //개설기타구분
                field.MAID_CL1,        // 의료급여종별 구분
                nFormCd,        //서식코드
                liMt014,
                errBean[0]
        );
        CEcom.checkCode28_02Error(field.DMD_TP_CD1,
                field.DMD_TP_FST_IPAT_FR_DT1,
                minRecuFrDt,
                injOutPryFactor,
                errBean[0]
        );

        CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd,    //서식 코드
                minRecuFrDt,
                dmd.dField.DIAG_YEAR_MONTH, errBean[0]);

        CEcom.checkCode36_02Error(freeMaclCd,
                minRecuFrDt,
                dmd.insurerCd,            //보험자 코드
                this,
                errBean[0]
        );
        CEcom.checkCode38_01$02Error(freeMaclCd,
                nFormCd,
                minRecuFrDt,
                field.IPAT_DD_CNT1,
                dmd.insurerCd,
                field.MAID_CL1,        //의료급여종별구분
                field.PAT_JNO1,
                dmd.dField.YOYANG_KIHO,
                field.DMD_TP_FST_IPAT_FR_DT1,
                field.OFNJ_ETC_TP1,
                "",
                "",
                errBean[0]
                , this
        );
        CEcom.checkCode60_01Error(freeMaclCd,
                field.YOYANG_KIHO1,    //요양기관기호
                nFluCount,
                dtgtType,
                field.DMD_TP_CD1,    //청구구분코드
                CEcom.parseLong(
                        field.DMD_AMT1),
                CEcom.parseInt(
                        field.YPAY_DD_CNT1),
                dmd.insurerCd,
                nFormCd,
                minRecuFrDt,
                injOutPryFactor,
                CEcom.parseLong(
                        field.DAMT_TAMT1),    //요양비용총액
                mprscCnt,
                CEcom.parseLong(
                        field.RPE_TAMT1),    //요양급여비용총액
                field.OFNJ_ETC_TP1,
                errBean[0]
        );
        CEcom.checkCode60_03Error(freeMaclCd,
                dmd.insurerCd,        //보험자 코드
                nFormCd,            //명세서 서식 코드
                CEcom.parseLong(
                        field.DAMT_TAMT1),    //요양비용총액
                CEcom.parseLong(
                        field.RPE_TAMT1),    //요양급여비용총액
                CEcom.parseLong(
                        field.PVA_DMD_AMT1),
                minRecuFrDt,
                injOutPryFactor,
                CEcom.parseLong(
                        field.SPART_BR_AMT1),
                CEcom.parseLong(
                        field.DMD_AMT1),
                field.OFNJ_ETC_TP1,
                field.YOYANG_KIHO1,
                errBean[0]
        );
        // Uses the special-exam sums from examDetail3 and the start date of the spec's last B row.
        CEcom.checkCode60_04Error(freeMaclCd,
                nFormCd,        // 서식
                CEcom.parseLong(
                        field.RPE_TAMT1),    // 요양급여비용총액
                totSpcCtAmt,
                totSpcMriAmt,
                totSpcPetAmt,        // 특수검사 금액
                CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),  // 당월요양개시일자
                errBean[0]);
        CEcom.checkCode60_05Error(freeMaclCd,
                nFluCount,
                CEcom.parseLong(
                        field.DMD_AMT1),    // 청구액
                CEcom.parseLong(
                        field.SPART_BR_AMT1),    // 본인일부부담금
                dtgtType,        // 급여유형
                field.DMD_TP_CD1,        // 청구구분코드
                CEcom.parseInt(
                        field.IPAT_DD_CNT1),    // 입원(내원) 일수
                field.OFNJ_ETC_TP1,  // 개설기타구분
                mprscCnt,
                nFormCd,        // 서식코드
                dmd.insurerCd,
                CEcom.parseLong(minRecuFrDt),
                injOutPryFactor,
                field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
        CEcom.checkCode16_11Error(nFormCd,
                CEcom.parseLong(minRecuFrDt),
                field.DMD_TP_CD1,        //청구구분
                field.VST_DT1,        // 내원일자
                CEcom.parseInt(
                        field.IPAT_DD_CNT1),    // 입원일수
                injOutPryFactor,
                dmd.insurerCd,
                field.OFNJ_ETC_TP1,        // 개설기타구분
                errBean[0]
        );
        CEcom.checkCode92_06Error(freeMaclCd,
                nFormCd,
                sbrdnAdptType,
                field.MAID_CL1,        //의료급여 종별구분
                injOutPryFactor,
                CEcom.parseLong(minRecuFrDt), //요양개시일
                errBean[0]);

        /* 에러라인번호 복구 */
        errBean[0].setRecLnNo(lnNo);
        // Always returns 0; the results of the checks above are not used, so they log errors
        // without stopping the scan.
        return 0;
    }

    public int examInner1() {
        // Fatal when SPEC_NO1 is out of sequence with chkSpecNoCnt: with chkSpecNoCnt at 3, the
        // number 00003 passes and 00004 stops the scan. A number that parses to 0 or less is not
        // reported by this check.
        errChk = checkTwoItemsCompare(
                508,
                field.SPEC_NO1,
                chkSpecNoCnt + "",
                "명세서일련번호 순서 오류",
                errBean[0]
        );
        if (checkingErr(errChk)) return -1;

        /* 명세서첫내역의 입원인지 외래인지 체크 */
        if (iPatOrOpat == 0) {
            // The first spec's form fixes inpatient or outpatient for the file; a later spec of
            // the other kind logs an error without stopping. A form in neither list gives -1,
            // which is also stored and compared like 1 or 2.
            iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
        } else if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
            errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
            errBean[0].setErrTxt(field.FOM_NO1);
            CEcom.insertDocErr(errBean[0], -1);
        }

        // The remaining A-row checks only log, so examInner1 returns 0 after them whatever they
        // find.
        CEcom.checkCode60_02Error(dmd.insurerCd,        //보험자코드

                field.MAID_CL1,    //의료급여 종별 구분

                CEcom.parseLong(
                        field.SB_AMT1),    //대불금

                CEcom.parseLong(
                        field.HNDPME_AMT1),    //장애인 의료비
                errBean[0]
        );

        CEcom.checkCode60_15Error(
                dmd.insurerCd,        //보험자코드

                field.MAID_CL1,    //의료급여 종별 구분

                CEcom.parseLong(field.RPE_TAMT1),        // 요양급여비용총액

                CEcom.parseLong(
                        field.SBRDN_MX_AMT_EC_AMT1),    //본인부담상한액초과금
                errBean[0]
        );

        CEcom.checkCode60_18Error(
                CEcom.parseLong(
                        field.SPART_BR_AMT1),    //본인일부부담금액
                field.OFNJ_ETC_TP1,    //개설기타구분
                field.MAID_CL1,    //의료급여종별구분
                errBean[0]
        );

        CEcom.checkCode60_24Error(
                field.OFNJ_ETC_TP1,    //개설기타구분
                CEcom.parseLong(
                        field.SPART_BR_AMT1),    //본인일부부담금액
                CEcom.parseLong(
                        field.SBRDN_MX_AMT_EC_AMT1), //본인부담상한액초과금
                CEcom.parseLong(
                        field.SPT_AMT1),    //공단부담금
                errBean[0]
        );

        CEcom.checkCode78_08Error(dmd.insurerCd, //보험자코드
                field.MAID_CL1, //의료급여종별구분
                nForm,    //종별
                errBean[0]);

        CEcom.checkCode78_10Error(dmd.insurerCd,    //보험자코드
                yPayOrMaidFlag,        //요양급여/의료급여 구분
                freeMaclCd,
                field.MAID_CL1,    //의료급여종별구분
                CEcom.parseLong(
                        field.HNDPME_AMT1),    //장애인 의료비
                errBean[0]
        );

        CEcom.checkCode92_03$04Error(freeMaclCd,
                nForm,
                field.MAID_CL1,        //의료급여 종별구분
                dmd.iMaidType,
                CEcom.parseLong(
                        field.SB_AMT1),        //대불금
                errBean[0]);

        return 0;
    }

    /**
     * Returns 0 without checks; examSpec2 still calls it for each matching B row.
     */
    public int examInner2() {
        return 0;
    }

    /**
     * Checks the section and item code pairing, then the line number against chkRowNoCnt3 as
     * examSpec3 prepared it; only the line order is fatal.
     */
    public int examInner3() {
        /* 항번호 목번호별 코드 점검 */
        CEcom.checkClauseCdMokCdLinkError(nFormCd,        //서식코드
                field.HANG_NO3,        //항번호
                field.MOK_NO3,        //목번호
                codeList,
                errBean[0]
        );
        errChk = checkTwoItemsCompare(
                524,
                field.LINE_NO3,
                chkRowNoCnt3 + "",
                "줄번호 순서 오류",
                errBean[0]
        );
        if (checkingErr(errChk)) return -1;

        // The C-row rate-type check combines FXRT_TP1 from the spec's A row with this row's
        // section, item and total days.
        CEcom.checkCode98_17Error(field.FXRT_TP1,        //정액정율구분
                field.HANG_NO3,        //항번호
                CEcom.parseInt(
                        field.MOK_NO3),    //목번호
                CEcom.parseInt(
                        field.TOT_MDC_DT_CNT3),//총투여일수
                errBean[0]
        );
        return 0;
    }

    public int examInner4() {
        return 0;
    }

    public int examInner5() {
        return 0;
    }

    /**
     * A claim number that differs from the header's is fatal (key 507). For medical forms the
     * header DIAG_TP must be 1 and for dental forms 2, and forms in neither list skip this. The
     * payment-type comparison (key 529) only logs, since checkTwoItemsCompare returns 0 for it.
     */
    public int examCross1() {
        //청구번호 연결
        errChk = checkTwoItemsCompare(
                507,
                dmd.dField.DMD_NO,
                field.DMD_NO1,
                "청구번호 연결오류",
                errBean[0]
        );
        if (checkingErr(errChk)) return -1;

        //진료구분
        if (mdOrDtFlag == 1) {
            errChk = checkTwoItemsCompare(
                    525,
                    dmd.dField.DIAG_TP,
                    "1",
                    "청구서 진료구분 명세서 서식불일치",
                    errBean[0]
            );
            if (checkingErr(errChk)) return -1;

        } else if (mdOrDtFlag == 2) {
            errChk = checkTwoItemsCompare(
                    525,
                    dmd.dField.DIAG_TP,
                    "2",
                    "청구서 진료구분 명세서 서식불일치",
                    errBean[0]
            );
            if (checkingErr(errChk)) return -1;
        }

        //청구서-명세서 요양,의료 구분 체크
        checkTwoItemsCompare(
                529,
                dmd.yPayOrMaidFlag + "",
                yPayOrMaidFlag + "",
                "청구서,명세서 요양급여, 의료급여 불일치",
                errBean[0]
        );


        // Results of these code checks are not used, so the method returns 0 once the fatal
        // comparisons have passed.
        CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[0]);
        CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1,
                errBean[0]);
        /* 개설기타구분 */
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1,
                errBean[0]);
        CEcom.checkCode30_02Error(
                field.DMD_TP_CD1        //청구구분
                , dmd.dField.DMD_TP
                , codeList,
                errBean[0]
        );

        return 0;
    }

    public int examCross2() {
        return 0;
    }

    /**
     * Uses minRecuFrDt from B rows, so the check depends on the spec's B rows coming before its D
     * rows.
     */
    public int examCross4() {
        /* 처방전교부번호 */
        CEcom.checkCode23_09Error(nFormCd, //서식코드
                minRecuFrDt,        // 요양개시일자
                field.PRSCP_GRANT_NO4, //처방전교부번호
                errBean[0]
        );
        return 0;
    }

    /**
     * The special-detail check also uses minRecuFrDt from the spec's B rows and OFNJ_ETC_TP1 from
     * its A row.
     */
    public int examCross5() {
        /* 특정내역구분 */
        CEcom.checkCode15_08Error(field.SPC_DESC_TP5, //특정내역구분
                field.SPC_DESC5,    //특정내역
                dmd.insurerCd,        //보험자
                CEcom.parseLong(minRecuFrDt), //요양개시일자(내원일자)
                field.OFNJ_ETC_TP1, //개설기타구분
                errBean[0]
        );

        return 0;
    }

    /**
     * Adds the byte count to workSize, which may already hold osType from the line just read,
     * passes the sum to the status bean and resets it; with osType 2 and a 300-byte line the
     * status bean receives 302.
     */
    public void setProgress(int size) {
        workSize += size;
        ctl.statusBean.setPercent(workSize);
        ctl.setExamForm();
        workSize = 0;
    }

    /**
     * Any nonzero code, not just -1, counts as fatal and sets the shared fatalErr flag, which this
     * class never clears.
     */
    public boolean checkingErr(int errIndex) {
        boolean retnValue = false;
        //에러발생 != 0 에서  fatalErr = true
        if (errIndex != 0) {
            fatalErr = true;
            retnValue = true;
        }
        return retnValue;
    }

    /**
     * Reports every line left unread, starting with the one still held in strLine.
     */
    public void restData()
            throws IOException {
        insertRestData(fInfos[0], errBean[0]);
    }

    /**
     * Each remaining line is logged with its row number and counted toward progress; rowCnt and
     * workSize advance only when another line exists. Nothing happens when strLine is already
     * null, that is, when the file was read to its end.
     */
    public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean)
            throws UnsupportedEncodingException {
        if (fInfo.strLine != null) {
            while (fInfo.strLine != null) {
                errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
                errBean.setErrTxt("미처리 데이터가 존재합니다.(" + fInfo.strLine + ")");
                errBean.setRecLnNo(fInfo.rowCnt + "");
                CEcom.insertDocErr(errBean, -1);
                setProgress(fInfo.strLine.getBytes("MS949").length);
                fInfo.strLine = samDao.getLine(0);
                if (fInfo.strLine != null) {
                    errBean.setRecLnNo((++fInfo.rowCnt) + "");
                    workSize += osType;
                }
            }
        }
    }


    /***************************************************************************************
     * 코드 목록 기반 항목 점검
     **************************************************************************************/
    public void checkItemFromList(String item,
                                  int codeKeyNum,
                                  String obKey,
                                  String fieldName,
                                  DocErrBean errBean) {
        // Passes the call on unchanged; callers give codeKeyNum as the record type number, 1 for A
        // rows up to 5 for E rows.
        CEcom.checkItemFromList(item,
                codeKeyNum,
                obKey,
                fieldName,
                errBean);
    }

    /**
     * Validates one field by key: most keys log a missing-value error for a blank value and a
     * format error otherwise. Errors are only logged, never returned, and some keys replace the
     * field name in the message for medical-aid forms.
     */
    public void checkItem(int key, String item, String fieldName, DocErrBean errBean) {
        String errMsg = fieldName;
        switch (key) {
            case 1:/* 날짜체크타입(청구번호) */
                if (isBlankItem(item)) {    /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else { /* 형식오류 */
                    // Only the first six characters of the value are tested as a date; the rest of
                    // the value is not checked.
                    if (!CEcom.checkDateType(item.substring(0, 6))) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 3:/* 요양기관기호 */
                // For medical-aid forms the message names the medical-aid institution code
                // instead; a filled code must be 8 characters long after trimming.
                if (yPayOrMaidFlag == 2) {
                    errMsg = "의료급여기관기호";
                }
                if (isBlankItem(item)) { /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else { /* 형식오류 */
                    if (item.trim().length() != 8) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 7:/* 요양급여비용총액 */
            case 8:/* 본인일부부담금 */
            case 9:/* 본인부담상한액초과금 */
            case 10:/* 청구액 */
            case 21:/* 명세서일련번호 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 22:/* 보장기관기호 */
                // For medical-aid forms the message name is replaced; a filled value must pass the
                // number check.
                if (yPayOrMaidFlag == 2) {
                    errMsg = "보장기관기호";
                }
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 23:/* 청구구분 접수번호 */
            case 24:/* 청구구분 명세서일련번호 */
                if (isBlankItem(item)) {    /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            // Keys 26 and 28 pass 0 instead of -1 as the second argument to CEcom.insertDocErr.
            case 26:
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, 0);
                }
                break;
            case 27:/* 세대주성명 */
                if (isBlankItem(item)) {
                    if (yPayOrMaidFlag == 2) {
                        errMsg = "세대주성명";
                    }
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 28:/* 보장시설기호 */
                if (isBlankItem(item)) {
                    if (yPayOrMaidFlag == 2) {
                        errMsg = "보장시설기호";
                    }
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, 0);
                }
                break;
            case 29:
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 30:
            case 31:/* 요양급여일수 */
            case 33:/* 장애인의료비 */
            case 34:/* 대불금 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 36:/* 날짜(당월요양개시일) */
                if (isBlankItem(item)) {    /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else { /* 형식오류 */
                    if (!CEcom.checkDateType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 37:/* 줄번호 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else { /* 형식오류 */
                    // A line number that parses to 0 or less is a format error.
                    if (CEcom.parseInt(item) <= 0) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 38:/* 코드 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 39:/* 단가 */
            case 42:/* 금액 */
                if (isBlankItem(item)) {        /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else {        /* 형식오류: 부호 또는 숫자 */
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 43:/* 변경일 */
                // The change date is optional; only a filled value is tested as a date.
                if (!isBlankItem(item)) {    /* 부재오류 체크 없음 */
                    if (!CEcom.checkDateType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 44:/* 특정내역구분 */
            case 45:/* 특정내역 */
            case 46:/* 목번호 */
                if (isBlankItem(item)) {    /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 53:/* 치식구분 */
            case 54:
            case 55:
            case 56:
                // Tooth fields are optional; only filled values go through checkDentalTypeErr.
                if (!isBlankItem(item)) {
                    if (!CEcom.checkDentalTypeErr(
                            item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 57:/* 1일 투약량 */
            case 58:/* 총투여일수 */
            case 59:/* 1회 투약량 */
            case 60:/* 1일 투여횟수 */
            case 61:/* 총투약일수 */
            case 62:/* 처방일수 */
                if (isBlankItem(item)) {    /* 부재오류 */
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else { /* 형식오류: 부호 또는 숫자 */
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 64:/* 처방전교부번호 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else /* 형식오류 */ {
                    // The first eight characters must form a date and the remainder must pass the
                    // number check; for the 13-byte D-row field that means 8 plus 5 characters.
                    if (!CEcom.checkDateType(item.substring(0, 8))
                            || !CEcom.checkNumberType(
                            item.substring(8))) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 83:/* 입원(총내원)일수 */
                if (isBlankItem(item)) {
                    errBean.setErrCmmt(errMsg + " 부재오류");
                    errBean.setErrTxt(item);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(item)) {
                        errBean.setErrCmmt(errMsg + " 오류");
                        errBean.setErrTxt(item);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            default:
                // An unknown key is only logged at debug level; no document error is written.
                LOGGER.debug("한항목 점검의 잘못된 key 값:" + key);
                break;
        }
    }

    private static boolean isBlankItem(String item) {
        return CEcom.isBlank(item);
    }

    /**
     * Compares two values under a rule chosen by key and returns -1 for keys whose mismatch is
     * fatal (507, 508, 511, 524, 525) and 0 otherwise. The local errChk hides the inherited field,
     * so callers must assign the returned value themselves.
     */
    public int checkTwoItemsCompare(int key, String item1, String item2, String fieldName, DocErrBean errBean) {
        int errChk = 0;
        switch (key) {
            case 507:/* 청구번호 일치 체크 */
                if (!item1.equals(item2)) {
                    errBean.setErrCmmt(fieldName);
                    errBean.setErrTxt(CExamMsgList.getErrText(507, item1));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 508:/* 명세서일련번호 순서 오류  */
                // item2 is the expected counter: for the first spec the number must parse to 1,
                // and later it must equal the counter. Values parsing to 0 or less are let
                // through, so item1 00002 with item2 2 passes and 00005 with 2 fails.
                if (item2.equals("1"))    //첫명세서
                {
                    if (CEcom.parseInt(item1) != 1) {
                        if (CEcom.parseInt(item1) > 0) {
                            errBean.setErrCmmt(fieldName);
                            errBean.setErrTxt(item1);
                            CEcom.insertDocErr(errBean, -1);
                            errChk = -1;
                        }
                    }
                } else {
                    if (CEcom.parseInt(item2) != CEcom.parseInt(item1)) {
                        if (CEcom.parseInt(item1) > 0) {
                            errBean.setErrCmmt(fieldName);
                            errBean.setErrTxt(item1);
                            CEcom.insertDocErr(errBean, -1);
                            errChk = -1;
                        }
                    }
                }
                break;
            case 509:/* 명세서 최대 진료일수 비교 체크 */
                if (CEcom.parseInt(item1) != -1 && CEcom.parseInt(item2) == -1) {
                    if (CEcom.parseInt(item1) > CEcom.parseInt(item2)) {
                        errBean.setErrCmmt(fieldName);
                        errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, item1, item2));
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 511:/* 청구서-명세서 개수 비교 체크(명세서 건수) */
                if (CEcom.parseInt(item1) != CEcom.parseInt(item2)) {
                    // The count mismatch is logged through a new bean that is given only the claim
                    // number, so it carries none of the shared bean's spec, row or file details.
                    DocErrBean errbean = new DocErrBean();
                    errbean.setDmdNo(errBean.getDmdNo());
                    errbean.setErrCmmt(fieldName);
                    errbean.setErrTxt(CExamMsgList.getErrText(511, item1, item2));
                    CEcom.insertDocErr(errbean, -1);
                    errChk = -1;
                }
                break;
            case 524:/* 줄번호 순서 오류 */
            {
                // The same sequence rule as key 508, applied to C-row line numbers; the message
                // adds the current section and item numbers with the expected and actual values.
                if (item2.equals("1"))    //첫 줄
                {
                    if (CEcom.parseInt(item1) != 1) {
                        if (CEcom.parseInt(item1) > 0) {
                            errBean.setErrCmmt(fieldName);
                            errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, item2, item1));
                            CEcom.insertDocErr(errBean, -1);
                            errChk = -1;
                        }
                    }
                } else {
                    //순번으로 비교
                    if (CEcom.parseInt(item2) != CEcom.parseInt(item1)) {
                        if (CEcom.parseInt(item1) > 0) {
                            errBean.setErrCmmt(fieldName);
                            errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, item2, item1));
                            CEcom.insertDocErr(errBean, -1);
                            errChk = -1;
                        }
                    }
                }
            }
            break;
            case 525:/* 청구서 진료구분 명세서 서식불일치 */
                if (!item1.equals(item2)) {
                    errBean.setErrCmmt(fieldName);
                    errBean.setErrTxt("청구서 진료구분(" + item1 + "), 명세서 (" + item2 + ")");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            case 529:/* 청구서-명세서 요양, 의료형식 체크 */
                if (!item1.equals(item2)) {
                    errBean.setErrCmmt(fieldName);
                    // The text picks its wording from item1 alone, treating 1 as a
                    // health-insurance header; a mismatch is logged but errChk stays 0.
                    if (Integer.parseInt(item1) == 1) {
                        errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
                    } else {
                        errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
                    }
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 519:/* 의료급여종별구분,장애인의료비 관계 */
                // Logs when a medical-aid spec whose class (item2) is neither 6 nor 8 has a
                // disability amount (item1) above zero.
                if (yPayOrMaidFlag == 2 && (!("6".equals(item2)) && !("8".equals(item2)))) {
                    if (CEcom.parseInt(item1) > 0) {
                        errBean.setErrCmmt(fieldName);
                        errBean.setErrTxt("의료급여종별구분(" + item2 + "), 장애인의료비(" + item1 + ")");
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            default:
                LOGGER.debug("두항목의잘못된 key 값:" + key);
                break;
        }
        return errChk;
    }

    /********************************************************************************************
     * 명세서와 청구서의 총금액 비교
     ********************************************************************************************/
    public int checkPayExam() {
        // Hands each header total and its summed spec counterpart, in pairs, to
        // CEcom.checkTotalPay under form code 069, which does the comparison and logging; always
        // returns 0.
        CEcom.checkTotalPay(
                "069",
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
                errBean[0]
        );
        return 0;
    }

    /**
     * 서식번호로 입원, 외래를 판별한다.
     *
     * @return 1 - 입원, 2 - 외래, -1 - 해당없음
     **/

    public int getIpatOrOpat(String fomNo) {
        // The inpatient list is tested first, so a form in both lists counts as inpatient.
        int retnValue = -1;
        if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, fomNo)) {
            retnValue = 1;
        } else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, fomNo)) {
            retnValue = 2;
        }
        return retnValue;
    }

    /**
     * Widens rt's treatment date range with the current B row, keeping the earliest start in
     * diagFrDd and the latest end in diagEndDd, both as yyyyMMdd. A start date shorter than 8
     * characters after trimming is skipped.
     */
    public void setMinOrMaxYoyangDt() {
        SimpleDateFormat sdf;
        long ddCnt = 0L;
        if (field.THIS_MM_RECU_FR_DT2.trim()
                .length() >= 8) {
            sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            try {
                Calendar curCal, maxYoyCal, minYoyCal;
                curCal = Calendar.getInstance();
                curCal.setTime(sdf.parse(field.THIS_MM_RECU_FR_DT2));
                if (CEcom.isBlank(rt.diagFrDd)) {
                    rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
                } else {
                    minYoyCal = Calendar.getInstance();
                    minYoyCal.setTime(sdf.parse(rt.diagFrDd));
                    // Calendar.compareTo returns 1 when the stored start is later than this row's,
                    // so the stored value is replaced by the earlier date.
                    if ((minYoyCal.compareTo(curCal)) == 1)//진료개시일
                    {
                        rt.diagFrDd = sdf.format(curCal.getTime());
                    }
                }
                // 입원인 경우
                if (iPatOrOpatFlag == 1) {
                    // For inpatient specs the end is the start plus IPAT_DD_CNT1 days, so a start
                    // on day 10 with 5 days ends on day 15.
                    ddCnt = CEcom.parseInt(field.IPAT_DD_CNT1);
                } else {
                    // An outpatient spec with a blank or zero VST_DT1 uses the digits after
                    // position 6, so a start ending in "15" keeps day 15. Otherwise it uses the
                    // last '1' position in VST_DT1 plus one, so a last '1' at index 9 sets day
                    // 10.
                    ddCnt = CEcom.isBlankZero(field.VST_DT1) ? CEcom.parseInt(
                            field.THIS_MM_RECU_FR_DT2.substring(
                                    6)) :
                            //내원일자에서 마지막 내원일
                            field.VST_DT1.lastIndexOf(
                                    '1') + 1;
                }
                // Outpatient days replace the day of the month only when positive, so a zero
                // leaves the end equal to the start.
                if (iPatOrOpatFlag == 1) curCal.add(Calendar.DATE, (int) ddCnt);
                else if (ddCnt > 0) curCal.set(Calendar.DATE, (int) ddCnt);
                if (curCal != null) {
                    if (CEcom.isBlank(rt.diagEndDd)) {
                        rt.diagEndDd = sdf.format(
                                curCal.getTime()
                        );
                    } else {
                        maxYoyCal = Calendar.getInstance();
                        maxYoyCal.setTime(sdf.parse(rt.diagEndDd)); //진료종료일
                        // Only a later end date replaces the stored one.
                        if ((curCal.compareTo(maxYoyCal))
                                == 1)    //진료종료일
                        {
                            rt.diagEndDd = sdf.format(curCal.getTime());
                        }
                    }
                }


            } catch (ParseException e) {
                // A parse failure ends the update for this row without logging an error.
                return;
            }
        }
    }

    /**
     * Derives three flags from FOM_NO1 by list membership, each 0 when the form is in neither
     * list: payment type (1 health insurance, 2 medical aid), inpatient or outpatient (1, 2) and
     * medical or dental (1, 2). It then sets the form codes and other values used by the A-row
     * checks, so it must run for each A row before them.
     */
    public void setFlag() {
        if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 1;
        } else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
            yPayOrMaidFlag = 2;
        } else {
            yPayOrMaidFlag = 0;
        }

        if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
            iPatOrOpatFlag = 1;        //입원
        } else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
            iPatOrOpatFlag = 2;        //외래
        } else {
            iPatOrOpatFlag = 0;        //해당없음= 기타
        }

        if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR, field.FOM_NO1)) {
            mdOrDtFlag = 1;
        } else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, field.FOM_NO1)) {
            mdOrDtFlag = 2;
        } else {
            mdOrDtFlag = 0;
        }
        // nFormCd combines the spec form with the header's DIAG_FOM, and nForm is derived from
        // nFormCd, so both change with each A row.
        nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
        nForm = CEcom.getCnvFormCd(nFormCd);
        freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
        sexType = CEcom.getSexType(field.PAT_JNO1);
    }

    /********************************************************************************************
     * 점검 중지 여부를 반환한다.
     * 
     * @return the exam Break
     ********************************************************************************************/
    public boolean getExamBreak() {
        // Reads a static flag shared by every check run; exam() polls it before each line and
        // again before the end-of-file checks.
        return CExamController.examBreak;
    }

}
