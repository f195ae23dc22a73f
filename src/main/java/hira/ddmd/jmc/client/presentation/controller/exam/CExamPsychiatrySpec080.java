/*
 * Checks a set of fixed-width SAM claim files record by record: a claim header file (H010) and
 * five detail files (H040.1 to H040.5). exam() drives the run. readFiles opens one reader per
 * file, and each header line is parsed and checked through CExamDemand080. examSpec1 then walks
 * every general-statement line with that claim number, and for each statement examSpec2 to
 * examSpec5 consume the matching disease, prescription-detail, prescription and special-detail
 * lines. The files are read in parallel through samDao.getLine(i), with fInfos[i].strLine holding
 * a one-line lookahead, so each loop reads its next line before deciding whether that line still
 * belongs to the current statement. Errors go out through errBean[i] and CEcom.insertDocErr; a
 * nonzero result passed to checkingErr sets fatalErr and unwinds the walk, and restData reports
 * any lines left unread.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.PsychiatrySpec080Field;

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
 * Fields such as fInfos, errBean, samDao, ctl, errChk, fatalErr, the running totals and the flags
 * are assigned here but not declared, so they are inherited from CExamComField. The CEcom helpers
 * that receive this read and write that shared state.
 */
public class CExamPsychiatrySpec080 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamPsychiatrySpec080.class);
    //파일 배열크기
    //[0]:H010,[1]:H040.1,[2]:H040.2,[3]:H040.3,[4]:H040.4,[5]:H040.5,[6]:medlog 파일
	private static final int FILE_CNT = 7;

	/**
	 * Holds the current claim header. Its dField values (DMD_NO, CNT, DIAG_TP, YOYANG_KIHO and
	 * others) and insurerCd are read by nearly every statement-level check, so it must be filled
	 * by dmd.init before examSpec1 runs.
	 */
	private CExamDemand080 dmd;
	/**
	 * Holds the parsed values of the current line of each detail file; the digit suffix of a field
	 * name is the file index 1 to 5. The suffix-1 fields of the general statement stay in place
	 * while examSpec2 to examSpec5 run, and those loops compare their keys against them.
	 */
	private PsychiatrySpec080Field field;

	/**
	 * Runs init so that a new instance already has its arrays, DAO and code list before exam is
	 * called.
	 */
	public CExamPsychiatrySpec080() {
		init();
	}

	/**
	 * Builds fresh state for one run. It must complete before readFiles, which writes into
	 * fInfos[i] and assumes every slot already holds a CExamFileInfo.
	 */
	public void init() {
		dmd = new CExamDemand080();
		field = new PsychiatrySpec080Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();

        // codeList comes from CExamCodeList.getCodeList() and is configured with setCodeMap and
        // setMappingCodeMap. It must be set up here because checkCode01_14Error,
        // checkCode30_02Error and checkClauseCdMokCdLinkError receive this object later.
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(680);
        codeList.setMappingCodeMap(603);
		// Creates one error bean per file, using the same index as fInfos, so errBean[i] always
		// reports on file i.
		errBean = new DocErrBean[FILE_CNT];

        for(int i=0; i<FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// sSickDivTpCnt is the position of the current disease line within its statement. It
		// starts at 1 because check 523 in examInner2 acts only when this count is 1, which is the
		// first disease line of a statement.
		sSickDivTpCnt = 1;
	}

    /**
     * 함수명 : readFiles
     * 기   능 : SAM파일 읽는다.
     *         controller에 압축 파일 목록, 전체 파일 크기, 점검 파일 목록을 세팅한다.
     */
    public void readFiles() {
		// Slots 0 to 5 get fixed SAM names. Slot 6 is filled only after the OS type is known, and
		// its name comes from ctl.
		String dir = samDao.getSAMDir();
    	fInfos[0].fileName = "H010";
    	fInfos[0].f = samDao.getFile(dir, "H010");
    	fInfos[1].fileName = "H040.1";
    	fInfos[1].f = samDao.getFile(dir, "H040.1");
    	fInfos[2].fileName = "H040.2";
    	fInfos[2].f = samDao.getFile(dir, "H040.2");
    	fInfos[3].fileName = "H040.3";
    	fInfos[3].f = samDao.getFile(dir, "H040.3");
    	fInfos[4].fileName = "H040.4";
    	fInfos[4].f = samDao.getFile(dir, "H040.4");
    	fInfos[5].fileName = "H040.5";
    	fInfos[5].f = samDao.getFile(dir, "H040.5");

    	// Only the first six files count toward totSize and go into the compress list. This makes
    	// progress a ratio of bytes read to the size of the SAM data, which setProgress uses. For
    	// example, a 1,000-byte H010 plus 9,000 bytes of detail files gives a totSize of 10,000.
    	File[] files = new File[6];
    	for(int i=0; i<6; i++) {
    		// An empty file adds 0 to totSize here. If it is one of slots 0 to 2,
    		// checkMandatoryContentExamMethod reports it later.
    		totSize += fInfos[i].f.length();
    		files[i] = fInfos[i].f;
    	}

    	ctl.compressFileList = files;
    	ctl.totFileSz = totSize;

        // The value read from H040.2 is added to workSize each time a further line is read. This
        // counts the line-terminator bytes that are not part of strLine, so the bytes read can add
        // up to the full file lengths in totSize.
        this.osType = samDao.getOSType("H040.2"); // 파일 개행문자 확인
        LOGGER.debug("파일의 OS Type =" + osType);

    	fInfos[6].fileName = ctl.medlogFileName;
    	fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);

    	// The array is sized by fInfos.length, which is 7, so examFileList includes the slot-6
    	// file and its index i lines up with samDao.getLine(i) and fInfos[i].
    	File[] cflFiles = new File[fInfos.length];

    	for(int i=0; i<FILE_CNT; i++)
    		cflFiles[i] = fInfos[i].f;
        ctl.examFileList = cflFiles;

        // The buffered readers must exist before any getLine call, which is why exam calls
        // readFiles first.
        samDao.createBufferedReader(ctl.examFileList);
    }

    /**
     * 함수명 : setDocErrBean
     * 기   능 : 오류 Bean 내용을 세팅한다.
     */
    public void setDocErrBean(int key) {
		// Fills the context that is attached to any error later inserted through a bean. Key 0
		// uses the header's claim number. Key 1 copies the statement's claim number, serial,
		// patient name and patient number into beans 1 to 5, so detail-file errors are reported
		// under their statement. Keys 2 to 5 only refresh the file name and current row. Row
		// numbers are stored as strings.
		switch(key) {
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
			// Every bean receives the same fixed message telling the user to contact the claim
			// software vendor.
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
		break;
		case 1:
			// Bean 1 also gets the file name and row here. Beans 2 to 5 receive only the statement
			// identity, because their file name and row are set by keys 2 to 5 when their own
			// lines are parsed.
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
		case 2:
			// Cases 2 to 5 do not touch identity fields, because setRowData1 already copied them
			// when the owning statement line was read.
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
		break;
		case 3:
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setRecLnNo(""+fInfos[3].rowCnt);
		break;
		case 4:
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setRecLnNo(""+fInfos[4].rowCnt);
		break;
		case 5:
			errBean[5].setSamFileNm(fInfos[5].fileName);
			errBean[5].setRecLnNo(""+fInfos[5].rowCnt);
		break;
		}

	}

    /**
     * 함수명  : setRowData1
     * 기      능  : 일반내역 줄단위로 세팅한다.
     */
    public int setRowData1(byte[] data) {
    	// CEcom.arrCp(data, offset, length) slices a fixed-width field out of the MS949 bytes.
    	// Each offset is the previous offset plus its length: DMD_NO1 covers 0 to 9, SPEC_NO1
    	// starts at 10 and FOM_NO1 at 15, up to DGM_MX_DF_AMT_TAMT1 at 279 for 10 bytes. Positions
    	// count bytes, so a two-byte Korean character in PAT_NM1 takes two of its 20 positions.
    	field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
    	field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
    	field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
    	field.MAID_ADM_KIHO1 = CEcom.arrCp(data, 19, 8);
    	field.MIADM_KIHO1 = CEcom.arrCp(data, 27, 8);
    	field.MAID_CL1 = CEcom.arrCp(data, 35, 1);
    	field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 36, 1);
    	field.DMD_TP_CD1 = CEcom.arrCp(data, 37, 1);
    	field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 38, 7);
    	field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 45, 5);
    	field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 50, 2);
    	field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 52, 8);
    	field.THIS_MM_DIAG_FR_DT1 = CEcom.arrCp(data, 60, 8);
    	field.ISUD_NM1 = CEcom.arrCp(data, 68, 20);
    	field.SUPP_EQP_KIHO1 = CEcom.arrCp(data, 88, 20);
    	field.PAT_NM1 = CEcom.arrCp(data, 108, 20);
    	field.PAT_JNO1 = CEcom.arrCp(data, 128, 13);
    	field.MAID_DD_CNT1 = CEcom.arrCp(data, 141, 3);
    	field.VST_DD_CNT1 = CEcom.arrCp(data, 144, 3);
    	field.VST_DAY1 = CEcom.arrCp(data, 147, 31);
    	field.ARIV_OR_IPAT_PTH1 = CEcom.arrCp(data, 178, 2);
    	field.DIAG_RSLT1 = CEcom.arrCp(data, 180, 1);
    	field.ADT_MDFEE_TP1 = CEcom.arrCp(data, 181, 1);
    	field.PRCTP1 = CEcom.arrCp(data, 182, 1);
    	field.IHSP_CPMD_MDC_DT_CNT1 = CEcom.arrCp(data, 183, 3);
    	field.OHSP_PRSC_TOT_DT_CNT1 = CEcom.arrCp(data, 186, 3);
    	field.MAID_TAMT1 = CEcom.arrCp(data, 189, 10);
    	field.SPART_BR_AMT1 = CEcom.arrCp(data, 199, 10);
    	field.DMD_AMT1 = CEcom.arrCp(data, 209, 10);
    	field.HNDPME_AMT1 = CEcom.arrCp(data, 219, 10);
    	field.SB_AMT1 = CEcom.arrCp(data, 229, 10);
    	field.NPAY_TAMT1 = CEcom.arrCp(data, 239, 10);
    	field.DAMT_TAMT1 = CEcom.arrCp(data, 249, 10);
    	field.PVA_DMD_AMT1 = CEcom.arrCp(data, 259, 10);
        field.PSYDEPT_ACT_TAMT1 = CEcom.arrCp(data, 269, 10);
        field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data, 279, 10);

		// setDocErrBean(1) runs right after parsing, so that beans 1 to 5 carry this statement's
		// identity before any check on it or on its detail lines.
		setDocErrBean(1);
		// docLineCnt is also incremented for every header line in exam, so the status line count
		// covers header and statement lines together.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// The length check runs after all fields are sliced. Its result becomes this method's
		// return value, and examSpec1 passes it to checkingErr, so a nonzero result stops the
		// whole run.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
    }

    /**
     * 함수명  : setRowData2
     * 기      능  : 상병내역 줄단위로 세팅한다.
     */
    public int setRowData2(byte[] data) {
    	// The first 15 bytes (a 10-byte claim number and a 5-byte serial) are the key that
    	// examSpec2 compares against the current statement. The remaining three fields end at byte
    	// 23.
    	field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
    	field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
    	field.SICK_DIV_TP2 = CEcom.arrCp(data, 15, 1);
    	field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 16, 5);
    	field.DIAG_SBJT2 = CEcom.arrCp(data, 21, 2);

		// minSize and maxSize are indexed by file index minus 1, so H040.2 uses slot 1.
		setDocErrBean(2);
    	errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
    }

    /**
     * 함수명  : setRowData3
     * 기      능  : 처방세부내역 줄단위로 세팅한다.
     */
    public int setRowData3(byte[] data) {
    	// The same 15-byte key leads the line. HANG_NO3 is two bytes, so examDetail3 compares it
    	// with "S " including the trailing space. CHG_DAY3 ends the layout at byte 98.
    	field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
    	field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
    	field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
    	field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
    	field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
    	field.CD_TP3 = CEcom.arrCp(data, 23, 1);
    	field.CODE3 = CEcom.arrCp(data, 24, 9);
    	field.UN_PRC3 = CEcom.arrCp(data, 33, 10);
    	field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);
    	field.TOT_MDQTY_EXEC_CNT3 = CEcom.arrCp(data, 50, 3);
    	field.ONCE_MDQTY3 = CEcom.arrCp(data, 53, 7);
    	field.AMT3 = CEcom.arrCp(data, 60, 10);
    	field.HL_PRC3 = CEcom.arrCp(data, 70, 10);
    	field.DGM_MX_DF_AMT3 = CEcom.arrCp(data, 80, 10);
    	field.CHG_DAY3 = CEcom.arrCp(data, 90, 8);

		setDocErrBean(3);
    	errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
    }

    /**
     * 함수명  : setRowData4
     * 기      능  : 처방내역 줄단위로 세팅한다.
     */
    public int setRowData4(byte[] data) {
    	// PRSCP_GRANT_NO4 is 13 bytes. checkItem key 64 splits it into an 8-character date part
    	// and a numeric remainder.
    	field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
    	field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
    	field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);
    	field.PRSC_DT_CNT4 = CEcom.arrCp(data, 28, 3);
    	field.REP_CPMD_CNT4 = CEcom.arrCp(data, 31, 2);
    	field.LINE_NO4 = CEcom.arrCp(data, 33, 4);
    	field.CD_TP4 = CEcom.arrCp(data, 37, 1);
    	field.CODE4 = CEcom.arrCp(data, 38, 9);
    	field.ONE_MDQTY4 = CEcom.arrCp(data, 47, 7);
    	field.DD_MDC_CNT4 = CEcom.arrCp(data, 54, 2);
    	field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 56, 3);

		setDocErrBean(4);
        errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
    }

    /**
     * 함수명  : setRowData5
     * 기      능  : 특정내역 줄단위로 세팅한다.
     */
    public int setRowData5(byte[] data) {
    	// The fixed part of the line ends at byte 38. Anything after field.lastPos[4] is the
    	// variable-length special description.
    	field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
    	field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
    	field.OCUR_UN_TP5 = CEcom.arrCp(data, 15, 1);
    	field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 16, 13);
    	field.LINE_NO5 = CEcom.arrCp(data, 29, 4);
    	field.SPC_DESC_TP5 = CEcom.arrCp(data, 33, 5);
		// The description is the whole tail from lastPos[4] to the end of the line. For example,
		// if lastPos[4] were 38, a 50-byte line would give 12 bytes of description. A line that
		// ends at or before that position gives an empty string rather than a failed slice.
		if(data.length > field.lastPos[4])
			field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], (data.length-field.lastPos[4]));
		else field.SPC_DESC5 = "";

        // Bean 5 gets this line's row before the length check, so a length error points at the
        // right line.
        setDocErrBean(5);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[5]);
		return errChk;
    }

    /**
     * 함수명 : exam
     * 기   능 : file단위 명세서를 일시 수진자(특정내역+처방내역+상병내역+그외)를 로직에 따라 검토한다.
     */
    public void exam() {
    	//SAM 파일을 읽는다.
    	readFiles();
    	// Primes every bean with its file name and row before any line is read, so the absence
    	// errors below and early parse errors still name their file.
    	setDocErrBean(0);
    	setDocErrBean(1);
    	setDocErrBean(2);
    	setDocErrBean(3);
    	setDocErrBean(4);
    	setDocErrBean(5);

    	//H010, H040.1, H040.2 파일이 비어 있으면 부재오류를 기록한다.
    	checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
        checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
        // H040.3 to H040.5 are not checked here. If one is empty, its strLine stays null and the
        // loops in examSpec3 to examSpec5 simply do not run.
        checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		// The try covers all reading. Whatever happens, the finally block disposes the readers,
		// including after an encoding or I/O exception.
		try{
		// If an absence error already set fatalErr, no line is read at all, and the block below
		// marks progress as 100.
		if(!fatalErr) {
	    	// Reads the first line of every file as a lookahead. Each examSpec loop starts from
	    	// the line already held in strLine and reads the next one itself.
	    	fInfos[0].strLine = samDao.getLine(0);
	    	fInfos[1].strLine = samDao.getLine(1);
	    	fInfos[2].strLine = samDao.getLine(2);
	    	fInfos[3].strLine = samDao.getLine(3);
	    	fInfos[4].strLine = samDao.getLine(4);
			fInfos[5].strLine = samDao.getLine(5);

	    	// Each pass handles one header line and all its statements. The loop ends at the end
	    	// of H010, on a user stop, or through a break after checkingErr.
	    	while(fInfos[0].strLine != null && !getExamBreak()) {
	    		// Detail fields are sliced by byte offset, so the line must be converted with the
	    		// same MS949 encoding the offsets assume.
	    		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
                ctl.statusBean.setLineCnt(++docLineCnt);
	    		// Each header line adds its byte length to progress. Its terminator is added later
	    		// through osType, when the next line is read.
	    		setProgress(fInfos[0].byteLine.length);

	    		//청구서 세팅
	    		errChk = dmd.init(fInfos[0].byteLine, "H040", errBean[0]);
	    		// The header line is parsed into dmd with errors going to bean 0. A nonzero result
	    		// ends the loop.
	    		if(checkingErr(errChk)) break;

	    		errChk = dmd.exam();
	    		if(checkingErr(errChk)) break;
	    		// Refreshes bean 0 now that dmd holds the new claim number, so the statement and
	    		// total checks below report under it.
	    		setDocErrBean(0);

	    		// Every header that passes its own checks is listed. The list is handed to ctl at
	    		// the end of a run that was not stopped.
	    		dmdNoList.add(dmd.dField.DMD_NO);

	    		// specNo 1건씩
	    		errChk = examSpec1();
	    		// On return, examSpec1 has consumed every H040.1 line with this claim number,
	    		// along with their detail lines. fInfos[1].strLine then holds the first statement
	    		// of the next claim, or null.
	    		if(checkingErr(errChk)) break;

	    		//금액 합계 점검
                checkPayExam();

	    		//다음 문서 읽기
                specTotCnt = 1; //수진자 totCnt는 1
	    		// specTotCnt was reset to 1 just above because examSpec1 counts the first
	    		// statement of a claim implicitly and adds 1 for each further statement. For a
	    		// claim with three statements it ends at 3, which check 511 compares with CNT.
	    		fInfos[0].strLine = samDao.getLine(0);
                // The counters and the terminator bytes are added only when another header line
                // exists, so nothing is added past the end of H010.
                if (fInfos[0].strLine != null) {
                    totDmdCnt += 1;
                    fInfos[0].rowCnt += 1;
                    workSize += osType; //OS에 따른 개행문자 크기만큼 추가
                    fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

                    // In H010 the claim number is read from byte 6 for 10 bytes, not from byte 0
                    // as in the detail files. If the next header has the same claim number, check
                    // 513 records a duplicate and returns -1, and the loop breaks.
                    errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
                    if (checkingErr(errChk)) break;
                }
	    	}

    	}

    	// The wrap-up runs unless the user stopped the run. Counts and the claim list are
    	// published only for a run that was not stopped.
    	if(!getExamBreak()) {
    		// When a fatal error ended the run, the rate is forced to 100. This skips restData
    		// below and shows the run as complete.
    		if(fatalErr) {
    			ctl.statusBean.setRate(100);
    			ctl.setExamForm();
    		}

    		//진행률이 100이 아니면 남은 미처리 데이터를 오류로 기록한다.
    		if(ctl.statusBean.getRate() != 100 && !fatalErr) {
    			// This is reached when the walk ended without error and the rate is still below
    			// 100. The usual cause is detail lines that no statement consumed, because their
    			// bytes were never added to workSize.
    			restData();
    		}

    		// The header count is stored under SAM_FILE_CODE_NAME[0] and the statement count under
    		// SAM_FILE_CODE_NAME[6].
    		ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
            ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[6], totSpecCnt);
    		ctl.dmdNoList = dmdNoList;
    	}
    	else {
    		// For a stopped run, the errors already stored for this document are deleted by
    		// CExamController.dmdDocId. A SQLException is only logged, and the run still ends
    		// normally.
    		try {
    			CExamErrorListController controller = CExamErrorListController.getController();
    			controller.deleteDocErrList(CExamController.dmdDocId);
    		}
    		catch (SQLException e) {
                LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
    		}
    	}
		}
		catch(UnsupportedEncodingException e) {
            // An exception from the MS949 conversion is only logged. The finally block still
            // disposes the readers, and examResult still runs if the run was not stopped.
            LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
            LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
    		// The readers are released whether the walk ended normally, by break, or through a
    		// caught exception.
    		samDao.dispose();
    	}
		// Results are produced after the readers are closed, and never for a run the user stopped.
		if(!getExamBreak()) {
			ctl.examResult();
		}
    }

    /**
     * 함수명 : checkMandatoryContentExamMethod
     * 기   능 : 부재 오류에 대한  에러 포멧의 내용을 처리한다.
     *          SAM파일의 바이트수가 0 일시.
     */
    public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
    	// Only a zero-byte file counts as absent. The error uses the file's own name from
    	// File.getName(), and sendYn is passed through unchanged. Setting fatalErr makes exam skip
    	// reading entirely.
    	if(examFile.length() == 0) {
    		errBean.setSamFileNm(examFile.getName());
    		errBean.setErrCmmt(errMsgCode);
    		CEcom.insertDocErr(errBean, sendYn);
            fatalErr = true;
    	}
    }

    /**
     * 함수명 : examSpec1
     * 기   능 : 일반내역을 검토한다.
     */
    public int examSpec1() throws UnsupportedEncodingException {
		// Each pass handles one H040.1 line (one statement) and then its detail lines. The loop
		// ends at the end of the file or when the next line carries a different claim number.
		while(true) {
			if(fInfos[1].strLine == null) {
				// With no statement left for this header, check 507 compares the claim number with
				// an empty string and records a link error. Its result is not passed to
				// checkingErr, so the count checks after the loop still run.
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			//Spec1 객체에 String데이터 셋팅
			errChk = setRowData1(fInfos[1].byteLine);
			if(checkingErr(errChk)) return -1;
			// setFlag must run after setRowData1 and before examCross1. It derives nFormCd, nForm,
			// freeMaclCd, dtgtType and the inpatient and medical-aid flags from the new line, and
			// the cross checks read those values.
			setFlag();  //입원/외래 등 플래그 세팅

			//상호점검
			errChk = examCross1();
			// examCross1 runs before examInner1 because it updates minRecuFrDt, and many later
			// checks take that value.
			if(checkingErr(errChk)) return -1;

			//내부점검
			errChk = examInner1();
			if(checkingErr(errChk)) return -1;

			//항목점검
			examDetail();

			//금액 합계 누적
			totRpeTAmt += CEcom.parseLong(field.MAID_TAMT1);
            // These per-statement amounts accumulate across all statements of the claim.
            // checkPayExam compares them with the header totals once examSpec1 returns.
            totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
            totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
            totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
            totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
    		//상병 파일 명세서 일련번호 오류 처리
    		errChk = examSpec2();
    		// examSpec2 runs first because examDetail2 sets mainSickKiho, which examSpec5 later
    		// passes to checkCode15_07Error. A -1 from any detail pass ends the claim and the run.
    		if(checkingErr(errChk)) return -1;

    		//처방상세내역 파일 명세서 일련번호 오류 처리
    		errChk = examSpec3();
    		if(checkingErr(errChk)) return -1;

    		//처방내역 파일 명세서 일련번호 오류 처리
    		errChk = examSpec4();
    		if(checkingErr(errChk)) return -1;

    		//특정내역 파일 명세서 일련번호오류 처리
    		errChk = examSpec5();
    		// When examSpec5 returns, CEcom.initComField has already been called on this object
    		// for the finished statement, and only then are the start and end dates updated.
    		if(checkingErr(errChk)) return -1;

    		//청구서 요양개시일, 종료일 작업
    		setMinOrMaxYoyangDt();

            // The statement line's bytes are added only after all its detail lines, so progress
            // rises statement by statement.
            setProgress(fInfos[1].byteLine.length);

			fInfos[1].strLine = samDao.getLine(1);
			// The end of H040.1 ends the claim. The count checks below then run against the
			// statements seen so far.
			if(fInfos[1].strLine == null) break;

			//다음 명세서 줄
			totSpecCnt += 1;
			// totSpecCnt counts every statement line read after the first, across all claims.
			// chkSpecNoCnt is the serial that examInner1 expects for the next statement.
			fInfos[1].rowCnt += 1;
			chkSpecNoCnt += 1;
			workSize += osType;
    		fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			//청구번호가 바뀌면 현재 청구서 처리를 마친다.
			if(!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) {
				// The next claim starts fresh: its first statement must carry serial 1, and its
				// own form sets the inpatient or outpatient kind again. This line already counted
				// toward totSpecCnt, but not toward this claim's specTotCnt.
				chkSpecNoCnt = 1;
				iPatOrOpat = 0;

				break;
			}
			// specTotCnt counts statements of this claim only. For example, three statements under
			// one header leave it at 3.
			specTotCnt += 1; //수진자별 totCnt
		}

		//CD09_01
        CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
                            dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
                            iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		//수진자에 따른 건수오류 처리.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
		// Check 511 compares the header's CNT with the statement count. For example, CNT 3 with
		// two statements records a mismatch and returns -1, which ends the run.
		if(checkingErr(errChk)) return -1;

		//환자별 마지막 명세서 일련번호 와 청구건수 비교오류처리
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// field.SPEC_NO1 still holds the last statement of this claim, because the loop breaks
		// before setRowData1 parses the next claim's line.
		if(checkingErr(errChk)) return -1;

        // Reaching here means every statement of the claim and its detail lines passed the checks
        // that stop the run.
        return 0;
    }

    /**
     * 함수명 : examSpec2
     * 기   능 : 상병내역을 검토한다.
     */
    public int examSpec2() throws UnsupportedEncodingException {
		// Each pass checks one disease line of the current statement. A statement with no matching
		// disease line is an absence error that stops the run.
		while(true) {
			// If H040.2 ran out before this statement, code 554 is recorded as an absence error
			// and -1 ends the run through examSpec1.
			if(fInfos[2].strLine == null) {
				//상병내역파일 부재오류 처리
	    		errBean[2].setErrCmmt("상병내역 부재오류");
	    		errBean[2].setErrTxt(CExamMsgList.getErrText(554));
	    		CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			// The line is parsed before its key is compared, so field.DMD_NO2 and field.SPEC_NO2
			// hold the key of the lookahead line.
			errChk = setRowData2(fInfos[2].byteLine);
			if(checkingErr(errChk)) return -1;

			//현재 명세서의 상병내역이 아니면 부재오류
			if(!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
				// A first line that belongs to another statement means this statement has no
				// disease line. The break leads to the absence error after the loop, and the line
				// stays unconsumed.
				break;
			}

			//내부점검
			errChk = examInner2();
			if(checkingErr(errChk)) return -1;

			//항목점검
			examDetail2();

            setProgress(fInfos[2].byteLine.length);

			fInfos[2].strLine = samDao.getLine(2);
			// Running out of H040.2 after at least one matching line is not an error for this
			// statement.
			if(fInfos[2].strLine == null) return 0;

			if(fInfos[2].strLine != null) {
				fInfos[2].rowCnt += 1;
				// The count moves on before the next line's key is tested. It is reset to 1 if
				// that line starts another statement.
				sSickDivTpCnt += 1;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                workSize += osType;

                // The next line belongs to a later statement. It stays in strLine for that
                // statement's examSpec2, and the count restarts at 1.
                if(!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine,0, 15))) {
					sSickDivTpCnt = 1;
					return 0;
				}
                if(!(field.DMD_NO2+field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine,0, 15))
                        && fInfos[2].byteLine.length >= 15) {
                    sSickDivTpCnt = 1;
                }
			}
		}

		//상병내역파일 부재오류 처리
		errBean[2].setErrCmmt("상병내역 부재오류");
		errBean[2].setErrTxt(CExamMsgList.getErrText(554));
		CEcom.insertDocErr(errBean[2], -1);
		return -1;
    }

    /**
     * 함수명 : examSpec3
     * 기   능 : 처방상세내역을 검토한다.
     */
    public int examSpec3() throws UnsupportedEncodingException {
		// The loop runs only while H040.3 has a line for this statement, so an empty or finished
		// file simply skips it. After the loop, CD60_04 runs once per statement, using the
		// S-section sums that examDetail3 accumulated.
		while(fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			errChk = setRowData3(fInfos[3].byteLine);
			// A length error on a prescription-detail line stops the run. A key mismatch, by
			// contrast, only ends this statement's pass.
			if(checkingErr(errChk)) return -1;

            //처방상세내역파일에서 청구번호, 명세서일련번호가 다를 시 중단
            if(!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) break;

            //내부점검
			errChk = examInner3();
			if(checkingErr(errChk)) return -1;

            //항목점검
            examDetail3();

            setProgress(fInfos[3].byteLine.length);

			fInfos[3].strLine = samDao.getLine(3);
			// continue re-tests the loop condition, which is now false, so running out of lines
			// ends the loop the same way a break does.
			if(fInfos[3].strLine == null) continue;

			fInfos[3].rowCnt += 1;
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
            workSize += osType;

			// A line of another statement stays as the lookahead, and the expected line number
			// restarts at 1 for it.
			if(!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
				chkRowNoCnt3 = 1;
				break;
			}
			// For example, rows numbered 1, 2, 4 make the third row expect 3. Check 524 then
			// records an order error and returns -1.
			chkRowNoCnt3 += 1;
        }

        //CD60_04
        CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.MAID_TAMT1), totSpcCtAmt, totSpcMriAmt, totSpcPetAmt,
                                CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[3]);
        return 0;
    }


    /**
     * 함수명 : examSpec4
     * 기   능 : 처방내역을 검토한다.
     */
    public int examSpec4() throws UnsupportedEncodingException {
		// Same lockstep pattern as examSpec3 for H040.4. After the loop, the CD16_06 check uses
		// mprscCnt and totPresDdCnt for the whole statement.
		while(fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

			errChk = setRowData4(fInfos[4].byteLine);
			if(checkingErr(errChk)) return -1;

			//처방내역파일에서 청구번호, 명세서일련번호가 다를 시 중단
            if(!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) break;

			//상호점검
			errChk = examCross4();
			if(checkingErr(errChk)) return -1;

			//내부점검
			errChk = examInner4();
			if(checkingErr(errChk)) return -1;

			//항목점검
			examDetail4();

			// setMprscCnt runs after progress is added, once per matched line, and receives this
			// line's grant number.
			setProgress(fInfos[4].byteLine.length);

			//횟수 카운트를 세기 위해 factor를 만들기 위해 항목점검 이후에 메소드콜
    		CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.THIS_MM_DIAG_FR_DT1, field.MAID_ADM_KIHO1, field.PRSCP_GRANT_NO4, this);

			fInfos[4].strLine = samDao.getLine(4);
			// As in examSpec3, continue on null ends the loop through its condition.
			if(fInfos[4].strLine == null) continue;

			fInfos[4].rowCnt += 1;
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
            workSize += osType;	//개행문자 처리

			// A line of another statement is kept in strLine for the next statement's pass.
			if(!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) break;
		}

		//CD16_06
        CEcom.checkCode16_06Error(field.DMD_TP_CD1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.MAID_ADM_KIHO1,
        		nFormCd, mprscCnt, totPresDdCnt, errBean[1]);
        // Returns 0 even when H040.4 had no line for this statement.
        return 0;
    }


    /**
     * 함수명 : examSpec5
     * 기   능 : 특정내역을 검토한다.
     */
    public int examSpec5() throws UnsupportedEncodingException {
		// Same lockstep pattern for H040.5. After the loop comes a long series of statement-level
		// checks, each run once per statement.
		while(fInfos[5].strLine != null) {
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");

			errChk = setRowData5(fInfos[5].byteLine);
			if(checkingErr(errChk)) return -1;

			//특정내역파일에서 청구번호, 명세서일련번호가 다를 시 중단
            if(!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)) break;

			//상호점검
			errChk = examCross5();
			// examCross5 is the only per-line check that can stop this loop. The item checks only
			// record errors.
			if(checkingErr(errChk)) return -1;

			//항목점검
			examDetail5();

			setProgress(fInfos[5].byteLine.length);

			fInfos[5].strLine = samDao.getLine(5);
			// As in the other detail loops, continue on null ends the loop through its condition.
			if(fInfos[5].strLine == null) continue;

			fInfos[5].rowCnt += 1;
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
            workSize += osType;

            // chkRowNoCnt5 restarts at 1 when the next line belongs to another statement.
            if(!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) {
				chkRowNoCnt5 = 1;
				break;
			}

            //발생단위구분이 2, 3인 경우 줄번호가 바뀌면 카운트
            String ocurT = CEcom.arrCp(fInfos[5].byteLine, 15, 1);
            // The count applies only to lines whose occurrence unit is 2 or 3. The unit is read
            // straight from the lookahead bytes, before that line is parsed.
            if(!ocurT.equals("2") && !ocurT.equals("3")) continue;

            String lineNo = CEcom.arrCp(fInfos[5].byteLine, 29, 4);
            // field.LINE_NO5 still holds the previous line's number here. For example, unit-2
            // lines numbered 0001, 0001, 0002 increase the count once.
            if(!field.LINE_NO5.equals(lineNo))
            	chkRowNoCnt5+=1;
		}

		//특정내역 세팅
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
        //CD10_06, CD10_08
        CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);

		//CD10_09
        CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "",
                field.VST_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
        //CD11_05, 06, 09
        CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1,
                field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd,  field.VST_DD_CNT1, errBean[1]);
        //CD13_01
        CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
        //CD13_02
        CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), nFormCd, dmd.insurerCd,
                field.VST_DD_CNT1, this, errBean[1]);
        //CD15_07
        CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), nFormCd,
                mainSickKiho, specDesc, errBean[1]);
        //CD16_01, 16_03
        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.VST_DD_CNT1, field.MAID_DD_CNT1,
        		nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
        //CD24_01, 02, 03
        CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.MAID_ADM_KIHO1, field.VST_DD_CNT1, field.PAT_JNO1, this, errBean[1]);
        //CD16_11
        CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.DMD_TP_CD1, field.VST_DAY1,
        		CEcom.parseInt(field.VST_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
        //CD26_03, CD26_09
        CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, specDesc,
                                   field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
        //CD26_10
        CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
        //CD28_02
        CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, field.THIS_MM_DIAG_FR_DT1, injOutPryFactor, errBean[1]);
        //CD36_02
        CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[0]);
        //CD38_01, 38_02
        CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.VST_DD_CNT1, dmd.insurerCd, field.MAID_CL1,
                field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[1], this);
        //CD60_01
        CEcom.checkCode60_01Error(freeMaclCd, field.MAID_ADM_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),
                                CEcom.parseInt(field.VST_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
                                CEcom.parseLong(field.MAID_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
        //CD60_03
        CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1),
                                CEcom.parseLong(field.MAID_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor,
                                CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1, errBean[1]);
        //CD60_05
        CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType,
                field.DMD_TP_CD1, CEcom.parseInt(field.VST_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd,
                CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
        //CD92_06
        CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
        		CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
        //CD95_05, 06, 07
        CEcom.checkCode95_05$06$07Error(nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), injOutPryFactor, this, errBean[1]);

        // This call comes after every per-statement check above, which read state such as specDesc
        // and the flags through this. It runs before the next statement's setRowData1, so whatever
        // it changes on this object applies to the following statement.
        CEcom.initComField(this);

        // Returns 0 even when H040.5 had no line for this statement.
        return 0;
    }

    /**
     * 함수명 : examDetail (일반내역 항목점검)
     * 기   능 : 명세서의 항목들을 검토한다.
     */
    public void examDetail() {
		// The item checks only insert errors and return nothing, so none of them stops the run.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		// List-based checks are delegated to CEcom.checkItemFromList, with the code-map selector
		// and key passed through.
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(74, field.MAID_ADM_KIHO1, "의료급여기관기호", errBean[1]);
		//CD02_01,02,03
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.MIADM_KIHO1, field.MAID_CL1, errBean[1]);
		checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
        // OFNJ_ETC_TP1 is optional: a blank value is accepted, and only a present value must
        // appear in the list.
        if(!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
            checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
        }
		//청구구분코드
        if(!CEcom.isBlank(field.DMD_TP_CD1))
        {
        	//청구구분코드
    		CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
        	//청구구분코드에 따른 접수번호, 명세서일련번호
    		if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1") || field.DMD_TP_CD1.equals("3")) {
    			// Claim type codes 1, 2 and 3 also require a receipt number and a statement serial
    			// for the referenced claim.
    			checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
    			checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
    		}
            if(field.DMD_TP_CD1.equals("1")) {
    		    // Only claim type code 1 has its reason code checked by CD28_03.
    		    CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
            }
        }

		// The start date is checked here first. The CD10 checks just below parse it with
		// CEcom.parseLong.
		checkItem(75, field.THIS_MM_DIAG_FR_DT1, "당월진료개시일", errBean[1]);
        //CD10_02, CD10_07
        CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
                field.MAID_CL1, errBean[1]);
		checkItem(76, field.MAID_DD_CNT1, "당월의료급여일수(투약일수포함)", errBean[1]);
		checkItem(77, field.VST_DD_CNT1, "내원(입원/낮병동)일수", errBean[1]);
        if(!CEcom.isBlank(field.ADT_MDFEE_TP1)) {
            checkItemFromList(field.ADT_MDFEE_TP1, 1, "adpMdfeeTp", "적용수가구분", errBean[1]);
        }
        if(!CEcom.isBlank(field.PRCTP1)) {
            checkItemFromList(field.PRCTP1, 1, "protector", "보호자", errBean[1]);
        }
		// The three core amounts must be present and numeric for every statement.
		checkItem(7, field.MAID_TAMT1, "의료급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
		// The disability medical cost is checked only when MAID_CL1 is 6 or 8. The literal-first
		// equals also accepts a null class.
		if("6".equals(field.MAID_CL1)||"8".equals(field.MAID_CL1))
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		// SB_AMT1 is checked only for form K030, when the class appears in S_MAIDCL_TP_SEC_CL_ARR.
		if(field.FOM_NO1.equals("K030") && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1))
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
        //CD08_02Error
        CEcom.checkCode08_02Error(field.THIS_MM_DIAG_FR_DT1, errBean[1]);
	}

    /**
     * 함수명 : examDetail2
     * 기   능 : 명세서의 항목들을 검토한다.
     */
    public void examDetail2() {
		// Runs once per matching disease line, after the key compare has confirmed the line
		// belongs to the current statement.
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);
        // CD04_04 errors are reported on bean 1 (the statement), not bean 2, even though the input
        // comes from the disease line.
        CEcom.checkCode04_04Error(nFormCd, field.MAID_ADM_KIHO1, "", field.SICK_DIV_KIHO2, field.THIS_MM_DIAG_FR_DT1,
                    		 minRecuFrDt, field.VST_DD_CNT1, errBean[1]);

		//상병구분코드가 주상병일 때.
		if(field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;

	        CEcom.checkCode04_05Error(field.MAID_ADM_KIHO1,
	                        	 field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
	                        	 mainSickKiho, errBean[2]);
	        //CD40_01
	        CEcom.checkCode40_01Error(nFormCd, mainSickKiho, field.THIS_MM_DIAG_FR_DT1,
	        						 field.THIS_MM_DIAG_FR_DT1, field.VST_DD_CNT1, errBean[2]);
		}
        CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
	    // This runs for every disease line, main or not, and passes this object so CEcom can
	    // record the result on it.
	    CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_DIAG_FR_DT1, this);
	}

    /**
     * 함수명 : examDetail3
     * 기   능 : 명세서의 항목들을 검토한다.
     */
    public void examDetail3() {
    	//내원 빈도 세팅
        CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDQTY_EXEC_CNT3, this);

    	// The visit frequency was set from this line just above, before any item check runs.
    	checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		// The unit price must be present and numeric. The amount of a row is checked further down
		// under key 42.
		checkItem(39, field.UN_PRC3, "단가", errBean[3]);

        // S항의 목번호별 금액 합계
        if(field.HANG_NO3.equals("S ")
        ) {
            // Within section "S " only sub-numbers 01, 02 and 03 are summed; other sub-numbers add
            // nothing. These sums feed CD60_04 at the end of examSpec3.
            if("01".equals(field.MOK_NO3)) {
                totSpcCtAmt += CEcom.parseLong(field.AMT3);
            } else if("02".equals(field.MOK_NO3)) {
                totSpcMriAmt += CEcom.parseLong(field.AMT3);
            } else if("03".equals(field.MOK_NO3)) {
                totSpcPetAmt += CEcom.parseLong(field.AMT3);
            }
        }

		// The dose and count fields must be present and numeric.
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투여량, 투여횟수", errBean[3]);
		checkItem(58, field.TOT_MDQTY_EXEC_CNT3, "총투여일수,실시횟수", errBean[3]);
		checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[3]);
		checkItem(42, field.AMT3, "금액", errBean[3]);
        // The change date is optional, but a present value must pass the date check.
        if(!CEcom.isBlank(field.CHG_DAY3)) {
		    checkItem(43, field.CHG_DAY3, "변경일", errBean[3]);
        }
	}

    /**
     * 함수명 : examDetail4
     * 기   능 : 명세서의 항목들을 검토한다.
     */
    public void examDetail4() {
		// Every prescription field is mandatory, and the grant number must be an 8-character date
		// followed by digits.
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
     * 함수명 : examDetail5
     * 기   능 : 명세서의 항목들을 검토한다.
     */
    public void examDetail5() {
		// Runs once per matching special-detail line.
		checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
		checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[5]);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);
		// The prescription grant number is required only for occurrence units 3 and 4.
		if(field.OCUR_UN_TP5.equals("3")||field.OCUR_UN_TP5.equals("4"))
		{
			checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[5]);
		}
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[5]);
        // The description list is updated from the raw values before the blank check, so even a
        // blank description is passed on.
        CEcom.setSpecDescList(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		// A blank special description records an absence error but does not stop the run.
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[5]);
        //특정내역 코드 세팅
        CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
        //FluCount 세팅
        CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1), CEcom.parseLong(field.DMD_AMT1),
        				CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	}

    /**
     * 함수명 : examInner1  (일반내역 내부점검)
     * 기   능 : 명세서의 내부를 검토한다.
     */
    public int examInner1() {
        // For example, if the first statement of a claim (expected "1") has a serial that parses
        // to 2, the error is recorded and -1 stops the run.
        errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
        if(checkingErr(errChk)) return -1;
        //입원, 외래 서식이 한 청구서에 섞여 있는지 확인
        if(iPatOrOpat == 0) {
            // The first statement of a claim fixes its kind: 1 for H040 or H042, 2 for H041, and
            // -1 for any other form. A later statement of a different kind records an
            // unseparated-claim error but does not stop the run.
            iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
        }
        else if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
    		errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
    		errBean[1].setErrTxt(field.FOM_NO1);
    		CEcom.insertDocErr(errBean[1], -1);
        }

        //CD60_02
        CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
        //CD60_18
        CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
        //CD78_07
        CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, errBean[1]);
        // CD78_08 takes the header's insurer code and nForm from setFlag along with the
        // statement's class.
        CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
        //CD78_09
        CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
        //CD78_10
        CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
        //CD92_03, 92_04
        CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[1]);
        // Only the serial-order check above can make this return -1.
        return 0;
    }

    /**
     * 함수명 : examInner2  (상병내역 내부점검)
     * 기   능 : 명세서의 내부를 검토한다.
     */
    public int examInner2() {
        // Check 523 acts only when sSickDivTpCnt is 1, the first disease line of a statement. A -1
        // from CEcom.chkSickDivTp records a missing main disease, and any other negative value
        // records two or more main diseases. Only the serial comparison on the next line decides
        // what this method returns.
        errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, ""+sSickDivTpCnt, "상병내역(주상병) 부재오류", errBean[1]);
    	errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
        if(checkingErr(errChk)) return -1;
        return 0;
    }

    /**
     * 함수명 : examInner3  (처방상세내역 내부점검)
     * 기   능 : 명세서의 내부를 검토한다.
     */
    public int examInner3() {
        //CD95_05, 95_06, 95_07
        CEcom.setCode95_05$06$07(nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.HANG_NO3, field.CD_TP3, field.CODE3, field.LINE_NO3, this);
        //항번호 목번호 연결오류
        CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);

        //줄번호 순서
        errChk = checkTwoItemsCompare(524, field.LINE_NO3, ""+chkRowNoCnt3, "줄번호 순서 오류", errBean[3]);
        // Check 524 builds its message from HANG_NO3 and MOK_NO3 of the current row, so the
        // failing section appears in the error.
        if(checkingErr(errChk)) return -1;
        return 0;
    }
    /**
     * 함수명 : examInner4  (처방내역 내부점검)
     * 기   능 : 명세서의 내부를 검토한다.
     */
    public int examInner4() {
        // Returns 0 without checking anything.
        return 0;
    }

    /**
     * 함수명 : examInner5  (특정내역 내부점검)
     * 기   능 : 명세서의 내부를 검토한다.
     */
    public int examInner5() {
        // Returns 0 without checking anything.
        return 0;
    }

    /**
     * 함수명 : examCross1   (일반내역 상호점검)
     * 기   능 : 명세서1의 내부를 검토한다.
     */
    public int examCross1() {
        // The statement's claim number must equal the header's exactly, including padding. A
        // mismatch records check 507 and returns -1.
        errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
        if(checkingErr(errChk)) return -1;

        //최소 당월요양개시일 세팅
        minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_DIAG_FR_DT1);

        // yPayOrMaidFlag on this object was just set by setFlag for this statement. A mismatch is
        // recorded but not returned, so it does not stop the run.
        checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, ""+yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
		//청구서의 진료구분과 명세서 서식 일치여부
        errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "5", "청구서 진료구분 명세서 서식불일치", errBean[1]);
        // The 525 check above requires the header's DIAG_TP to equal the fixed value "5". Any
        // other value returns -1 and ends the run.
        if(checkingErr(errChk)) return -1;
	    // minRecuFrDt was updated from this statement's start date just above, before the checks
	    // below take it as an argument.
	    CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
        CEcom.checkCode06_06Error(nFormCd, dmd.insurerCd, dmd.dField.YOYANG_KIHO, errBean[1]);
        CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.THIS_MM_DIAG_FR_DT1, errBean[1]);
        CEcom.checkCode11_11$12$13Error(field.MAID_ADM_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);
        CEcom.checkCode15_01$02$03Error(nFormCd, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);
        CEcom.checkCode16_09$10Error(nFormCd, field.VST_DAY1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
        CEcom.checkCode26_07$08Error(nFormCd, field.VST_DAY1, iPatOrOpatFlag, field.VST_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[1]);
        CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1,
                                field.THIS_MM_DIAG_FR_DT1, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
        CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
        CEcom.checkCode52_07Error(nFormCd, dmd.insurerCd, field.MAID_CL1, field.VST_DD_CNT1, minRecuFrDt, errBean[1]);

        //CD60_19 명세서 비용의 총합
        CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1),
        						field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.MAID_ADM_KIHO1, field.THIS_MM_DIAG_FR_DT1, errBean[1]);

        // Every check after the 525 check only records errors. This method returns -1 only from
        // the 507 or 525 comparisons.
        CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
        return 0;
    }

    /**
     * 함수명 : examCross4  (처방내역 상호점검)
     * 기   능 : 명세서의 줄단위를 검토한다.
     */
    public int examCross4() {
        // Returns 0 whatever CD23_09 finds, so a prescription line never stops the run here.
        CEcom.checkCode23_09Error(nFormCd, field.THIS_MM_DIAG_FR_DT1, field.PRSCP_GRANT_NO4, errBean[4]);
        return 0;
    }

    /**
     * 함수명 : examCross5  (특정내역 상호점검)
     * 기   능 : 명세서의 줄단위를 검토한다.
     */
    public int examCross5() {
        // Returns 0 whatever CD15_08 finds, so a special-detail line never stops the run here.
        CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, errBean[5]);
        return 0;
    }

    /**
    * 함수명 : setProgress
    * 기   능 : progressBar의 단위를 세팅한다.
    *   1) ctl의 전체 파일 Size
    *   2) ctl의 status정보를 set한다.
    */
    public void setProgress(int size) {
        // The rate is workSize over totSize, as a percentage truncated to int. For example, 2,500
        // of 10,000 bytes gives 25. exam tests this rate against 100 to decide whether restData
        // must run.
        workSize += size;
        ctl.statusBean.setRate((int)(((double)workSize/(double)totSize)*100));
        ctl.setExamForm();
    }

    /**
     * 함수명 : checkingErr()
     * 기   능 : 오류 처리시 fatalErr을 적용한다.
     */
    public boolean checkingErr(int errChk) {
    	// Any nonzero errChk sets fatalErr, which stays set for the rest of the run. A user stop
    	// also returns true even when errChk is 0, so every caller unwinds on either condition.
    	boolean chk = false;
    	if(errChk != 0) {
			fatalErr = true;
			chk = true;
    	}
    	if(chk || getExamBreak())
    		return true;
    	else return false;
    }

    /**
     * 함수명 : restData()
     * 기   능 : 점검하지 않고 남은 데이터를 오류로 기록한다.
     */
    public void restData() throws IOException {
    	// Drains leftovers from detail files 1 to 5 in order. H010 is not included.
    	insertRestData(1);
    	insertRestData(2);
    	insertRestData(3);
    	insertRestData(4);
    	insertRestData(5);
    }

    /**
     * 함수명 : insertRestData()
     * 기   능 : 미점검 데이터를 에러로 출력한다.
     */
    public void insertRestData(int num) throws UnsupportedEncodingException {
    	// Each leftover line becomes one error carrying the line text and its row number. Progress
    	// also advances, so the rate approaches 100 as the leftovers are reported.
    	if(fInfos[num].strLine != null){
    		while(fInfos[num].strLine != null) {
    			errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
    			errBean[num].setErrTxt("미처리 데이터가 존재합니다."+"["+fInfos[num].strLine+"]");
    			errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
    			CEcom.insertDocErr(errBean[num], -1);

                setProgress(fInfos[num].strLine.getBytes("MS949").length);

    			fInfos[num].strLine = samDao.getLine(num);
                if(fInfos[num].strLine != null) {
                    // The row number is increased before it is stored, so the next leftover line
                    // reports its own row.
                    errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
                    workSize += osType;
                }
    		}
    	}
    }

    /**
     * 함수명 : checkItem
     * 기   능 : 각각의 항목마다 비어있는지, 포맷이 맞는지, 값이 있을 경우 해당사항에 대한 검토를 실시한다.
     */
    public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
        // itemKey selects the rule. A blank value always records an absence error, and a non-blank
        // value gets the key's format check if it has one. A key with no case is only logged.
        switch (itemKey) {
            case 1: //청구번호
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
            case 7:	//의료급여비용총액
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 8: //본인일부부담금
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 10: //청구액
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 21: //명세서일련번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 22:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 23: //청구구분 접수번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 24:  //청구구분 명세서일련번호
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
                    // Cases 26 and 28 pass 0 as the second insertDocErr argument, where every
                    // other case here passes -1.
                    CEcom.insertDocErr(errBean, 0);
                }
                break;
            case 27:
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 28:
                if (CEcom.isBlank(itemStr)) {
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
                } else if(!CEcom.checkNumberType(itemStr)) {
			errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 33:	//장애인의료비
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 34: //대불금
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 37: //줄번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(CEcom.parseInt(itemStr)<=0) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 38: //코드
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 39: //단가
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 42:	//금액
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
    				errBean.setErrCmmt(errMsgCode + " 오류");
    		        errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 43: //변경일
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkDateType(itemStr)) {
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
            case 46: //목번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 57: //1일투여량
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
   		        	errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 58: //총투여량
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
   		        	errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 59: //1회투여량
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
   		        	errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 60: //1일투여횟수
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 61: //총투약일수
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 62: //처방일수
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
   		        	errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 64: //처방전교부번호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
    		    } else if(!CEcom.checkDateType(itemStr.substring(0,8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 74: //의료급여기관기호
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(itemStr.trim().length() != 8) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 75: //당월진료개시일
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkDateType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
       		        errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 76: //당월의료급여일수
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
       		        errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            case 77: //내원일수
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
    		        errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else if(!CEcom.checkNumberType(itemStr)) {
                    errBean.setErrCmmt(errMsgCode + " 오류");
   		        	errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            default:
                // An unknown key is only logged at debug level, and no error is recorded.
                LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
                break;
        }
    }

    /**
     * 함수명 : checkItemFromList
     * 기   능 : 코드 목록(List)을 기준으로 항목값을 비교한다. 적합. 부적합 판정
     */
    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
    	CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

    /**
     * 함수명 : checkTwoItemsCompare
     * 기   능 : 상호항목에 대한 비교를 실시한다.
     */
    public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
        // Only keys 508, 524, 507, 511, 513 and 525 can return -1 and so stop the run. Keys 519,
        // 523, 535 and 529 only record errors.
        int errChk = 0;
        switch(itemKey) {
            //명세서일련번호 순서 오류
            case 508:
                // The expected value is built as ""+int, so "1" marks the first row. A positive
                // value other than 1 is an error, and a value that parses to 0 or less is not
                // flagged here.
                if(itemStr2.equals("1")) {
                    if(CEcom.parseInt(itemStr)!=1 && CEcom.parseInt(itemStr)>0){
                        errBean.setErrCmmt(errMsgCode);
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }
                else if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr)>0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            //줄 번호 순서오류
            case 524:
                if(itemStr2.equals("1")) {
                    if(CEcom.parseInt(itemStr)!=1 && CEcom.parseInt(itemStr)>0){
                        errBean.setErrCmmt(errMsgCode);
                        // The message includes the current section and sub-number together with
                        // the expected and actual line numbers.
                        errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                        CEcom.insertDocErr(errBean, -1);
                        errChk = -1;
                    }
                }
                else if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr)>0) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            // 청구번호 연결오류
            case 507:
                // Uses exact string equality, so padding differences count as a mismatch.
                if(!itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            //장애인의료비
            case 519:
                // A positive disability amount is an error when the class is neither 6 nor 8.
                if(!"6".equals(itemStr2) && !"8".equals(itemStr2)) {
                 	if(CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분["+itemStr2+"], 장애인의료비["+itemStr+"]");
						CEcom.insertDocErr(errBean, -1);
                 	}
                }
                break;
            //상병내역 부재오류
            case 523:
                // This check runs only for the first disease line of a statement, when the count
                // argument is 1.
                if(CEcom.parseInt(itemStr2) == 1) {
                    int codeNum;
                    if((codeNum = CEcom.chkSickDivTp(itemStr, CEcom.parseInt(itemStr2))) < 0 ) {
                        if(codeNum == -1) {
                            errBean.setErrCmmt(errMsgCode);
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean, -1);
                        }
                        else {
                            errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean, -1);
                        }
                    }
                }
                break;
            //청구서,명세서 건수 불일치
            case 511:
                if(CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                    // A fresh bean carrying only the claim number is used, so the count error is
                    // not tied to a file name or row.
                    DocErrBean bean = new DocErrBean();
                    bean.setDmdNo(errBean.getDmdNo());
                    bean.setErrCmmt(errMsgCode);
                    bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
                    CEcom.insertDocErr(bean, -1);
                    errChk = -1;
                }
                break;
            //내원(입원/낮병동)일수   >       당월의료급여일수
            case 535:
                if((CEcom.parseInt(itemStr) != -1) && (CEcom.parseInt(itemStr2) == -1)
                		&& (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2))) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("내원(입원/낮병동)일수["+itemStr+"], 당월의료급여일수["+itemStr2+"]");
                    CEcom.insertDocErr(errBean, -1);
                }
                break;
            //청구번호 중복오류
            case 513:
                // Equal claim numbers on consecutive header lines mean the same claim appears
                // twice.
                if(itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("현재 청구번호["+itemStr+"], 다음 청구번호["+itemStr2+"]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            //청구서 진료구분 확인
            case 525:
                // The message shows the header's value next to the value it was compared with.
                if(!itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구서 진료구분["+itemStr+"], 명세서 ["+itemStr2+"]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
                break;
            //요양급여, 의료급여 불일치
            case 529:
                // A mismatch is recorded with a fixed message text, and errChk stays 0.
                if(!itemStr.equals(itemStr2)) {
                     errBean.setErrCmmt(errMsgCode);
                     errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
                     CEcom.insertDocErr(errBean, -1);
                 }
                 break;
            default:
                LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
                break;
        }
        // errChk defaults to 0, so any branch that does not set it counts as a pass.
        return errChk;
    }

    /**
     * 함수명  :  checkPayExam
     * 기   능  : 항목합계의 총합.
     */
    public int checkPayExam() {
    	// Each total is passed as a pair: the header's value first, then the value summed here.
    	// The pairs run in the order support, total cost, partial burden, ceiling excess, claim
    	// amount, disability cost, diagnosis total and private claim. Always returns 0, and exam
    	// ignores the result.
    	CEcom.checkTotalPay("080", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt,
    			dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt,
    			dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
    	return 0;
    }

    /**
     * 함수명 : getIpatOrOpat.
     * 기   능 : 입원과 외래의 코드 리턴
     */
    public int getIpatOrOpat(String itemStr) {
    	// Returns 1 for H040 or H042, 2 for H041 and -1 otherwise. setFlag uses 0 instead of -1
    	// for other forms.
    	int retnValue = -1;
    	if(itemStr.equals("H040") || itemStr.equals("H042")) {
    		retnValue = 1;
    	}
		else if(itemStr.equals("H041")) {
			retnValue = 2;
		}
    	return retnValue;
    }

    /**
     * 함수명 : setMinOrMaxYoyangDt.
     * 기   능 : 명세서의 요양개시일, 요양종료일.
     */
    public void setMinOrMaxYoyangDt() {
    	// Widens the range held in ctl across all statements: diagFrDd keeps the earliest start
    	// date and diagEndDd the latest end date, both as yyyyMMdd.
    	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
    	Calendar cFlower = null;

    	try {

    		// A blank start date leaves both dates in ctl unchanged.
    		if(!CEcom.isBlank(field.THIS_MM_DIAG_FR_DT1)) {
    			cFlower = Calendar.getInstance();
    			cFlower.setTime(df.parse(field.THIS_MM_DIAG_FR_DT1));

    			// The first non-blank start seen is taken as is. After that, an earlier start
    			// replaces it.
    			if(CEcom.isBlank(ctl.diagFrDd)) ctl.diagFrDd = field.THIS_MM_DIAG_FR_DT1;
    			else {
    				Calendar comCal = Calendar.getInstance();
    				comCal.setTime(df.parse(ctl.diagFrDd));

    				if(comCal.compareTo(cFlower) == 1) ctl.diagFrDd = df.format(cFlower.getTime());
    			}

    			// For an inpatient statement, the end date is the start plus VST_DD_CNT1 days. For
    			// example, day 10 plus 5 gives day 15, and Calendar rolls over into the next month
    			// when needed.
    			if(iPatOrOpatFlag == 1) {
    				int date = CEcom.parseInt(field.VST_DD_CNT1);
    		    	cFlower.add(Calendar.DATE, date);
    			}
    			else {
    				//내원일 정보가 없으면 당월진료개시일의 일자를 사용
    				int date = (CEcom.isBlankZero(field.VST_DAY1) ? CEcom.parseInt(field.THIS_MM_DIAG_FR_DT1.substring(6)) : field.VST_DAY1.lastIndexOf('1')+1);
    				// Otherwise the index of the last '1' in VST_DAY1, plus 1, is the end day of
    				// the month; a last '1' at index 19 gives day 20. With VST_DAY1 blank or zero,
    				// the day of month of the start date is kept, e.g. day 15 for a start on day 15.
    				if(date > 0) cFlower.set(Calendar.DATE, date);
    			}

    			if(cFlower != null) {
    				// The first end date is taken as is. After that, only a later end replaces it.
    				if(CEcom.isBlank(ctl.diagEndDd)) ctl.diagEndDd = df.format(cFlower.getTime());
    				else {
    					Calendar comCal = Calendar.getInstance();
    					comCal.setTime(df.parse(ctl.diagEndDd));

    					if(cFlower.compareTo(comCal) == 1) ctl.diagEndDd = df.format(cFlower.getTime());
    				}
    			}
    		}
    	}
		catch (ParseException e) {
			// A date that fails to parse leaves whatever was already set in ctl, and the run
			// continues.
			;
		}
    }

	/**
	 * 함수명 : setFlag
	 * 기   능 : 1 : 입원  2: 외래
	 */
	public void setFlag() {
		//1: 입원, 2: 외래
		if(field.FOM_NO1.equals("H040")	|| field.FOM_NO1.equals("H042"))
			iPatOrOpatFlag = 1;
		else if(field.FOM_NO1.equals("H041"))
			iPatOrOpatFlag = 2;
		else iPatOrOpatFlag = 0;

		//의료급여 서식 여부
		if(CEcom.isContains(CExamCodeList.PSYDEPT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 2;
		else yPayOrMaidFlag = 0;

		// These values are recomputed for every statement line, because setFlag runs right after
		// setRowData1. The form code combines the statement form with the header's DIAG_FOM.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);

		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		// sexType is derived from the patient number of the current statement.
		sexType = CEcom.getSexType(field.PAT_JNO1);
    }

    /**
     * 함수명 : getExamBreak()
     * 기   능 : 작업 중지 여부 확인
     */
    public boolean getExamBreak() {
    	// The stop flag is a static field on CExamController, read before each record. Once it is
    	// set, the loops unwind and exam deletes the errors stored for this document.
    	return CExamController.examBreak;
    }
}
