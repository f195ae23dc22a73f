/*
 * Checks one drug-cost claim submission, a claim file plus five statement files (general, disease,
 * drug, prescription-issue and special details), by reading each file line by line as MS949
 * fixed-width records and storing every problem found through CEcom.insertDocErr. exam drives the
 * run: for each claim record, examSpec1 walks that claim's general statements, and for each
 * statement examSpec2 to examSpec5 consume the detail rows whose first 15 bytes match its claim
 * and statement number. Each file keeps one look-ahead line in its fInfos slot, so rows are
 * matched merge-style and must be sorted by those keys. field holds the current row of every file,
 * errBean the per-file error context, and accumulated totals feed cross checks against the claim.
 * A non-zero result passed to checkingErr sets fatalErr and stops the run.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.DrugSpec081Field;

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
 * 약제비 명세서 점검
 */
class CExamDrugSpec081 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamDrugSpec081.class);
		
	/**
	 * Six data files sit at indexes 0 to 5 and the log file at index 6; only the first six are
	 * counted in totSize and handed over for compression.
	 */
	private final int FILE_CNT = 7;
	
	/**
	 * Claim-record checker, reloaded for every claim line by dmd.init; its dField values (claim
	 * number, count, form, totals) are what the statements are compared against.
	 */
	private CExamDemand081 dmd;
	/**
	 * Parsed fields of the current row of each statement file; the digit suffix on a field name is
	 * the file index it came from, so DMD_NO3 is the claim number of the current drug row.
	 */
	private DrugSpec081Field field;	
	
	// 명세서당 상병내역 건수 (30건 초과시 오류)
	public int sickDivKihoMaxCntChk;  
		
	// 처방/직접 구분
	private int prscOrDir;
	/**
	 * Set by examSpec4 when the look-ahead row of the same statement carries a different
	 * prescription-issue number, cleared when a row of another statement is reached; checkItem key
	 * 82 reports it while the later row is being checked.
	 */
	private boolean duplicateFlag;
	/**
	 * Set by setFlag from the form number: 1 for prescription forms, 2 for direct forms, 0 for
	 * neither; examDetail3 and checkItem key 79 branch on it.
	 */
	private int prscOrDirFlag;
	
	// 무상+W조항 점검 사용 변수
	private int freeDgmMxDfamtCnt, vWclauseDgmMxDfamtCnt;
	
	/**
	 * Holds 65 while consecutive prescription rows of one statement share a non-blank line number
	 * and is passed to checkCode25_01Error; reset to 0 when the statement changes.
	 */
	private int dmdErrCd;
	
	/**
	 * Runs init so that a new instance already has its DAO, code list, error beans and file slots
	 * in place before exam is called.
	 */
	public CExamDrugSpec081(){
		init();
	}
	
	/**
	 * Must run before readFiles and exam, because both index into fInfos and errBean and use
	 * samDao and codeList; calling it again also discards any state from an earlier run held in
	 * these fields.
	 */
	public void init(){	
		
		// Starts at 1 because the counter stands for the row being processed; examSpec2 raises it
		// for each further row of the same statement.
		sickDivKihoMaxCntChk = 1;
		// Zero means no statement form has been seen yet in the current claim; examInner1 stores
		// the first statement's kind here.
		prscOrDir = 0;
		duplicateFlag = false; 
		
		// A fresh claim checker and field holder, so no values from an earlier run survive.
		dmd = new CExamDemand081();
		field = new DrugSpec081Field();		
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		// The code list comes from CExamCodeList and is then switched to the code maps used by
		// these checks; checkItemFromList and the CEcom checks read it.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(281);
		codeList.setMappingCodeMap(205);
		// One error bean per file so that the context each holds (claim number, statement number,
		// line number) stays with its own file.
		errBean = new DocErrBean[FILE_CNT];
		
		// Each slot gets its own objects; setDocErrBean and readFiles write into every one of the
		// seven, so none may be left null.
		for( int i = 0; i < FILE_CNT; i++ ) { 
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}
	
	/**
	 * Binds each data file to a fixed fInfos index, computes the byte total used for the progress
	 * rate and opens readers over all seven files; exam and the examSpec methods later call
	 * samDao.getLine(i) with the same index i as fInfos[i], so this order must not change.
	 */
	public void readFiles() {

		String sampleFileName, sampleFilePath;

		// Every file is looked up in the same directory returned by the DAO.
		sampleFilePath = samDao.getSAMDir();
		//청구서
		sampleFileName = "H010";              	
		fInfos[0].fileName = sampleFileName;
		fInfos[0].f = samDao.getFile(sampleFilePath, sampleFileName);
		//명세서(일반내역)
		sampleFileName = "H024.1";              	
		fInfos[1].fileName = sampleFileName;
		fInfos[1].f = samDao.getFile(sampleFilePath, sampleFileName);
		//상병내역
		sampleFileName = "H024.2";              	
		fInfos[2].fileName = sampleFileName;
		fInfos[2].f = samDao.getFile(sampleFilePath, sampleFileName);	
		//의약품내역
		sampleFileName = "H024.3";              	
		fInfos[3].fileName = sampleFileName;
		fInfos[3].f = samDao.getFile(sampleFilePath, sampleFileName);
		//처방전교부내역
		sampleFileName = "H024.4";              	
		fInfos[4].fileName = sampleFileName;
		fInfos[4].f = samDao.getFile(sampleFilePath, sampleFileName);
		//특정내역
		sampleFileName = "H024.5";              	
		fInfos[5].fileName = sampleFileName;
		fInfos[5].f = samDao.getFile(sampleFilePath, sampleFileName);
		
		// Holds the six data files only; the log file is added to fInfos after this point and so
		// is neither counted nor compressed.
		File compressFile[] = new File[FILE_CNT-1];	// 용량 체크와 압축 대상이 되는 파일
		for(int i = 0; i <(FILE_CNT-1); i++) {
			// totSize becomes the denominator in setProgress, so it must cover exactly the files
			// whose lines are later added to workSize.
			totSize += fInfos[i].f.length();
			compressFile[i] = fInfos[i].f;
		}		
		
		// Hands the file list and size total to the controller for its size check and compression.
		ctl.compressFileList = compressFile;	// 압축 대상이 되는 파일 리스트
		ctl.totFileSz = totSize;				// 용량 체크 대상이 되는 파일들의 사이즈 		
		
		// samDao에서 OS 타입 정보 가져오기
		osType = samDao.getOSType("H024.1");
		// osType is added to workSize once for every line read, next to that line's byte length,
		// so progress keeps pace with file size.
		LOGGER.debug("파일의 OS Type ="+osType);
		//medlog 파일
		sampleFileName = ctl.medlogFileName;
		// The log file name comes from the controller rather than from a fixed name like the data
		// files.
		fInfos[6].fileName = sampleFileName;
		fInfos[6].f = samDao.getFile(sampleFilePath, sampleFileName);
		
		// 점검할 파일 세팅
		File[] examFiles = new File[fInfos.length];
		// examFileList gets all seven files in index order, which is the order the readers are
		// created in.
		for( int i = 0; i < FILE_CNT; i++ ) { 
			examFiles[i] = fInfos[i].f;
		}	
		// The controller keeps the full list of checked files; the next call opens a buffered
		// reader for each.
		ctl.examFileList = examFiles;
		//세팅된 파일 스트림 버퍼 열기
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * Copies the current identifiers into the error beans so that any error logged afterwards
	 * names the right claim, statement, file and line. Key 0 sets the claim number on bean 0 and
	 * the file name and guidance text on beans 0 to 5; key 1 copies the current statement's claim
	 * number, statement number, patient name and patient number into beans 1 to 5, so errors in
	 * detail rows are filed under their statement; keys 2 to 5 refresh only that file's line
	 * number.
	 */
	public void setDocErrBean(int key) {
		
		switch(key){
		case 0:
			// Takes the claim number from dmd.dField, so before the first dmd.init it holds
			// whatever dField held at that time.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
		
			errBean[1].setSamFileNm(fInfos[1].fileName);  
			errBean[1].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
			errBean[2].setSamFileNm(fInfos[2].fileName);  
			errBean[2].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
			errBean[3].setSamFileNm(fInfos[3].fileName);  
			errBean[3].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
			errBean[5].setSamFileNm(fInfos[5].fileName);
			errBean[5].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
		break;
		case 1: 
			// Beans 2 to 5 get the statement identity too, because detail-row checks report
			// through them without their own statement header.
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
		case 2:
			// Only the line number changes for a detail row; the statement identity was already
			// set by key 1.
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
	 * Cuts a general-statement record into fields by byte offset: claim number 0-9, statement
	 * number 10-14, form 15-18, and so on up to the patient total at 217-226, so a full record is
	 * 227 bytes. Offsets count MS949 bytes, so a Korean character in the name fields takes two of
	 * them. The fields are parsed first and the length is checked last against field.minSize[0]
	 * and field.maxSize[0], whose result is returned for checkingErr.
	 */
	public int setRowData1(byte[] data) {

		// 공통 규격 
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		// Claim and statement numbers lead every statement file (10 and 5 bytes), which is what
		// the 15-byte key comparisons in the examSpec methods rely on.
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);

		field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
		field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
		field.MAID_CL1 = CEcom.arrCp(data, 38, 1);

		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);  	//공상등구분
		field.DMD_TP_CD1 = CEcom.arrCp(data, 40, 1);      //청구구분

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
		field.RPE_TAMT1 = CEcom.arrCp(data, 147, 10);		// 요양급여비용총액
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 157, 10); // 본인부담금
		field.DMD_AMT1 = CEcom.arrCp(data, 167, 10);		//청구액
		field.SPT_AMT1= CEcom.arrCp(data, 177, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 187, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 197, 10);
		
		field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data, 207, 10);
		
		field.PAT_YPAY_TAMT= CEcom.arrCp(data, 217, 10);	// 환자부담총액
		
		// Runs before the length check so that a length error on this row carries this statement's
		// identifiers.
		setDocErrBean(1);
		
		// Shows the current statement number and bumps the shared line counter before redrawing
		// the exam form.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
				
		// Errors are recorded on bean 1, the general-statement bean.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

		return errChk;
	}

	/**
	 * Disease rows are the 15-byte key followed by a 6-byte disease code, 21 bytes in the fixed
	 * part.
	 */
	public int setRowData2(byte[] data) {

		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);

		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 6);

		// Refreshes only the line number on bean 2 before the length check uses it.
		setDocErrBean(2);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

		return errChk;
	}

	/**
	 * Drug rows: key, item and part numbers, line number at 19-22, code type and code, then price,
	 * dose and amount columns, ending with the preparation type at byte 90, so a full row is 91
	 * bytes.
	 */
	public int setRowData3(byte[] data) {

		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);  
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2); 
		field.MOK_NO3 = CEcom.arrCp(data, 17, 2); 
		// The line number at bytes 19-22 is also read from the look-ahead row in examSpec3 at the
		// same offsets to count line changes.
		field.LINE_NO3 = CEcom.arrCp(data, 19, 4); 
		field.CD_TP3 = CEcom.arrCp(data, 23, 1);
		field.CODE3 = CEcom.arrCp(data, 24, 9);
		
		field.UN_PRC3 = CEcom.arrCp(data, 33, 10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);
		
		field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 50, 3);
		
		field.ONCE_MDQTY3 = CEcom.arrCp(data, 53, 7);
		field.AMT3 = CEcom.arrCp(data, 60, 10);
		
		field.HL_PRC3 = CEcom.arrCp(data, 70, 10);
		
		field.DGM_MX_DF_AMT3 = CEcom.arrCp(data, 80, 10);
		
		field.CPMD_TP3 = CEcom.arrCp(data, 90, 1);	//조제구분

		setDocErrBean(3);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		
		return errChk;
	}

	/**
	 * Prescription-issue rows: key, a 13-byte issue number at 15-27, then use days, line number at
	 * 35-38 and drug columns ending at byte 60.
	 */
	public int setRowData4(byte[] data) {
		
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);
		
		field.USE_DT_CNT4 = CEcom.arrCp(data, 28, 3); // 투약일수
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
	 * Special-detail rows have a fixed head (key, occurrence unit, issue number, line number,
	 * detail type) followed by a free-length text.
	 */
	public int setRowData5(byte[] data) {

		field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UN_TP5 = CEcom.arrCp(data, 15, 1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 16, 13);
		field.LINE_NO5 = CEcom.arrCp(data, 29, 4);
		field.SPC_DESC_TP5 = CEcom.arrCp(data, 33, 5);
		
		// 고정 항목 뒤의 나머지 전체가 특정내역
		if(data.length > field.lastPos[4]){
			// The text runs from field.lastPos[4] to the end of the row, so a row of length L
			// gives L minus lastPos[4] bytes; a row no longer than the fixed head gives an empty
			// text instead of a failing copy.
			field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], (data.length - field.lastPos[4]));
		}else{
			field.SPC_DESC5 = "";
		}  

		// Refreshes the line number on bean 5 before the length check.
		setDocErrBean(5);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[5]);

		return errChk;
	}
	
	/*
	 * 파일이 비어 있으면 오류 등록 후 치명 오류로 설정
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile){

		// Only a zero-length file counts here; a file with any content passes even if it holds no
		// valid records. Setting fatalErr makes exam skip all reading and jump to the report.
		if(examFile.length() == 0L){
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);	
			// Once set, fatalErr stays true for the rest of this run; nothing in this class clears
			// it.
			fatalErr = true;
		}
	}
	
	/**
	 * Runs a complete check: opens the files, rejects an empty claim or general-statement file,
	 * then loops over claim records, checking each claim and its statements in turn. Afterwards it
	 * reports leftover rows, stores the counts and claim numbers on the controller and shows the
	 * result, or, if the user stopped the run, deletes the errors already stored for this document
	 * instead.
	 */
	public void exam() {

		//파일읽기
		readFiles();
		// All beans get file names and context first, so that the empty-file errors just below
		// already name their file.
		setDocErrBean(0);  
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);
		// Only the claim file and the general-statement file must be non-empty; the four detail
		// files may be empty, since their loops simply stop on a null look-ahead line.
		checkMandatoryContentExamMethod("\uccad\uad6c\uc11c\ud30c\uc77c \ubd80\uc7ac\uc624\ub958", -1, errBean[0], fInfos[0].f); 
		checkMandatoryContentExamMethod("\uba85\uc138\uc11c(\uc77c\ubc18\ub0b4\uc5ed) \ubd80\uc7ac\uc624\ub958", -1, errBean[1], fInfos[1].f);
		// Encoding and read failures are only logged; the finally block still releases the
		// readers.
		try {
			if (!fatalErr) { //fatalError가 없으면, 즉, 파일이 있으면

				//청구서, 명세서(일반내역) 첫 레코드를 읽음
				fInfos[0].strLine = samDao.getLine(0);
				// The first line of each file is read ahead here; from now on each
				// fInfos[i].strLine is the next unprocessed row of file i, and the examSpec
				// methods consume from it.
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);  		//상병내역
				fInfos[3].strLine = samDao.getLine(3);  		//의약품내역 
				fInfos[4].strLine = samDao.getLine(4);  		//처방전교부내역 
				fInfos[5].strLine = samDao.getLine(5);     	//특정내역

				// One pass per claim record; it stops at the end of the claim file, on a fatal
				// result, or when the user stops the run.
				while (fInfos[0].strLine != null && !getExamBreak()) {
	
					// Records are converted to MS949 bytes because every field offset is a byte
					// offset.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					// Counts one line's worth of osType toward the progress total for the claim
					// line just taken.
					workSize += osType;
					
					//Progress Bar를 표시하기 위해 읽은 행번호를 표시함
					ctl.statusBean.setLineCnt(++docLineCnt);
					
					//프로그래스바를 보이도록 함
					setProgress(fInfos[0].byteLine.length);
					
					// Loads the claim record into the claim checker with bean 0 for its errors;
					// any non-zero result ends the whole run.
					errChk = dmd.init(fInfos[0].byteLine, "H024", errBean[0]);
					if(checkingErr(errChk)) break;
					
					errChk = dmd.exam();
					if(checkingErr(errChk)) break;
					// Refreshes bean 0 with the claim number just loaded, so later claim-level
					// errors name this claim.
					setDocErrBean(0);
					
					// 청구번호 저장 
					dmdNoList.add(dmd.dField.DMD_NO);
					
					//명세서 점검
					errChk = examSpec1();
					// Checks all statements belonging to this claim and leaves the
					// general-statement look-ahead on the first row of the next claim.
					if(checkingErr(errChk)) break;

					// 청구서, 명세서 총액 연계 체크
					checkPayExam();
					
					// Statement numbering restarts because examSpec1 counts statements of one
					// claim from 1 and compares the count with the claim's total.
					specTotCnt = 1; 	// 다음 문서의 명세서 일련번호 초기 설정
					// Clears the recorded form kind so the mixed-form check in examInner1 applies
					// within one claim only.
					prscOrDir = 0;
					// 다음 청구서 읽기
					fInfos[0].strLine = samDao.getLine(0);
					
					// totDmdCnt and the row counter advance only when a further claim record
					// exists, so the last claim does not add an extra count.
					if(fInfos[0].strLine != null){
						totDmdCnt++;
						fInfos[0].rowCnt++;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

						//이전 청구번호와 동일여부 검사(513)
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "\uccad\uad6c\ubc88\ud638 \uc911\ubcf5\uc624\ub958",  errBean[0]); 
						// The finished claim's number is compared with bytes 6-15 of the next
						// claim record (the claim number starts at byte 6 in the claim file, not
						// at 0 as in the statement files); equal numbers are logged as a duplicate
						// and stop the run.
						if(checkingErr(errChk)) break;
					}

				} ////while

			} //if(!fatalErr)

			// 점검이 중단 되지 않았으면
			if( !getExamBreak() ) {
				//치명 오류일 때는 ProgressBar 100% 하고 form를 다시 그린다.
				if(fatalErr){
					// A fatal stop leaves the rate short of 100, so it is forced to 100 and the
					// form redrawn before the report.
					ctl.statusBean.setRate(100); 
					ctl.setExamForm();
				}

				//미처리데이터 잔재 확인 : fatalError가 없는 문서들에 한해 확인 수행
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					// A rate under 100 after a normal finish means bytes of the statement files
					// were never read, for example 950 of 1000 bytes giving 95; restData then
					// reports every leftover row.
					restData();
				}	
								
				// Claim and statement counts are stored on the controller under the file code
				// names from CExamCodeList.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);			// 청구서문서의 전체 청구건수 설정
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[2], totSpecCnt);		// 명세서문서의 전체 건수 설정
				// The controller receives the claim numbers collected in this run, one entry for
				// each claim that passed dmd.exam.
				ctl.dmdNoList = dmdNoList;
			//점검 중단시, error정보를 DB에서 지운다.
			}else{
				try{
					// A stopped run deletes the errors already stored under the current document
					// id, so no partial result remains.
					CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
				} 
				catch(SQLException e){
					LOGGER.error("\uc810\uac80 \uc911\uc9c0\uac74\uc5d0 \ub300\ud55c \uc0ad\uc81c\ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
				}
			
			}
		}catch (UnsupportedEncodingException e) {
			LOGGER.error("\uc778\ucf54\ub529 \ubcc0\ud658\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} catch (IOException ioe) {
			LOGGER.error("\uc810\uac80 \uc911 \uc785\ucd9c\ub825  \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", ioe);
		} finally {
			// Readers are released whether the run ended normally, by user stop or by an
			// exception.
			samDao.dispose();
		}
		// 점검이 중단 되었으면 리포트 화면 전환하지 않는다.
		if( !getExamBreak() ) ctl.examResult();
	
	}

	/**
	 * Walks the general-statement rows of the current claim, starting from the look-ahead row. For
	 * each statement it parses and checks the row, adds its amounts to the claim totals, then
	 * checks that statement's disease, drug, prescription-issue and special-detail rows in that
	 * order. It stops when the next row belongs to another claim or the file ends, then checks the
	 * statement count and the last statement number against the claim. Returns -1 on the first
	 * fatal result, else 0.
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		while(true) {

			// No statement rows left while a claim is open: the link error is logged, but its
			// result is not passed to checkingErr, so the claim-level checks below still run.
			if(fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "\uccad\uad6c\ubc88\ud638 \uc5f0\uacb0\uc624\ub958", errBean[1]);
				break;
			}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[1].byteLine);						//명세서 설정하면서 에러 체크
			// A length error on the statement row ends the whole run through exam.
			if(checkingErr(errChk)) return -1;
	
			// 서식에 따른 타입 설정   
			setFlag();
			
			// Cross checks against the claim come before the item checks, so a wrong claim link
			// stops before the row is examined further.
			errChk = examCross1();
			if(checkingErr(errChk)) return -1;

			//내부항목 
			errChk = examInner1();
			if(checkingErr(errChk)) return -1;
			
			//최소 요양개시일 설정
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.CPMD_MDC_DT1);
			
			// Item checks log errors but return nothing, so they never stop the run.
			examDetail();
			
			// 명세서 일반 내역 총액 정보 누적
			totSptAmt +=  CEcom.parseLong(field.SPT_AMT1);
			// These sums run across all statements of the claim and are compared with the claim's
			// own totals in checkPayExam once examSpec1 returns.
			totRpeTAmt +=  CEcom.parseLong(field.RPE_TAMT1); 
			totSpartBrAmt +=  CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt +=  CEcom.parseLong(field.DMD_AMT1);
			totDiagTAmt +=  CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
			
			//상병내역 점검
			errChk = examSpec2();
			// The four detail files are read in a fixed order and each stops at the first row of
			// another statement, leaving it for the next statement.
			if(checkingErr(errChk)) return -1;
			
			//의약품내역 점검
			errChk = examSpec3();
			if(checkingErr(errChk)) return -1;
			
			//처방전교부내역 점검
			errChk = examSpec4();
			if(checkingErr(errChk)) return -1;
			
			//특정내역 점검
			errChk = examSpec5();
			if(checkingErr(errChk)) return -1;
			
			// Updates the earliest and latest dispensing day on the controller with this
			// statement's day.
			setMinOrMaxYoyangDt();
			
			//프로그래스바를 보이도록 함
			setProgress(fInfos[1].byteLine.length);
			
			// 다음 데이터 일반내역 읽기
			fInfos[1].strLine = samDao.getLine(1);
			
			// At end of file the counters stay as they are, so totSpecCnt counts only statements
			// followed by another row.
			if(fInfos[1].strLine == null )	break;
													
			// chkSpecNoCnt becomes the expected statement number of the next row; examInner1 and
			// examInner2 compare actual numbers with it.
			totSpecCnt++;					
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;
			// Progress credit for the line just read ahead.
			workSize += osType;
			
			// The look-ahead row is converted only to read its claim number; it is parsed fully on
			// the next pass or by the next claim.
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			// 다음 행의 청구번호가 다르면 현재 청구서 종료
			if(!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10){
				// The next row starts a new claim, whose first statement must be number 1, so the
				// expected number is reset before returning.
				chkSpecNoCnt = 1;
				iPatOrOpat = 0;
				break;
			}

			// 명세서 일련번호 갱신
			specTotCnt +=1;
			
		} // while

		// Claim-level checks run once, after every statement of the claim has been seen, using the
		// claim header and iPatOrOpatFlag.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
		// Takes the claim-level totals from dmd together with its grade fields.
		CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
		// 청구서 명세서 건수 불일치 
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+specTotCnt, "\uccad\uad6c\uc11c,\uba85\uc138\uc11c \uac74\uc218 \ubd88\uc77c\uce58", errBean[0]);
		// Compares the claim's statement count with the statements walked; for example a count of
		// 3 matches after specTotCnt went 1, 2, 3 across three rows.
		if(checkingErr(errChk)) return -1;
		// 마지막 명세서의 일련번호와 청구건수 점검
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// The last statement's number must also agree with the claim count, catching a gap that a
		// matching total alone would miss.
		if(checkingErr(errChk)) return -1;

		return 0;
	}

	/**
	 * Consumes the disease rows of the current statement from the look-ahead row. Each row is
	 * parsed first and then tested for membership, so a row of a later statement is parsed but not
	 * consumed and stays as look-ahead. sickDivKihoMaxCntChk counts rows of the statement, and
	 * more than 30 is logged when the statement's rows end.
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		
		// An empty or exhausted disease file leaves the loop at once; a statement without disease
		// rows is not an error here.
		while(fInfos[2].strLine != null){
			
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			// 상병내역 설정
			errChk = setRowData2(fInfos[2].byteLine);
			// A length error is reported when the row is first looked at, even if it belongs to a
			// later statement.
			if(checkingErr(errChk)) return -1;

			// 청구번호 또는 명세서일련번호가 다르면 중단
			if(!field.DMD_NO1.equals(field.DMD_NO2)||!field.SPEC_NO1.equals(field.SPEC_NO2)) break;

			//내부항목 
			errChk = examInner2();
			// Only the statement-number order check is fatal; the item checks after it only log.
			if(checkingErr(errChk)) return -1;

			// Item checks also record the disease code on this object for later statement-level
			// checks.
			examDetail2();
			//프로그래스바를 보이도록 함
			setProgress(fInfos[2].byteLine.length);
			
			// 다음 데이터 읽기
			fInfos[2].strLine = samDao.getLine(2);
			
			// 다음 데이터가 없다면 while loop 나감 
			if(fInfos[2].strLine == null ) {
				// End of file also ends the current statement, so the 30-row limit is checked here
				// as well, but the counter is not reset.
				if (sickDivKihoMaxCntChk > 30) {
					errBean[2].setErrCmmt("\uc0c1\ubcd1\ub0b4\uc5ed 30\uac1c \ucd08\uacfc");
					errBean[2].setErrTxt("\uc0c1\ubcd1\ub0b4\uc5ed 30\uac1c \ucd08\uacfc");
					CEcom.insertDocErr(errBean[2], -1);	
				}
				// Leaving at end of file keeps the null look-ahead, so later statements find no
				// more disease rows.
				break;
			}
					
			// The row counter follows the look-ahead row so that error beans show its line when it
			// is processed.
			fInfos[2].rowCnt++;
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			
			workSize += osType;

			// The look-ahead row is tied to this statement by its first 15 bytes; claim 1234567890
			// with statement 00002 must match the key 123456789000002.
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))){

				// The 30-row limit is checked when a row of another statement or the end of the
				// file is reached. For example, 31 rows leave the counter at 31.
				if (sickDivKihoMaxCntChk > 30) {
					errBean[2].setErrCmmt("\uc0c1\ubcd1\ub0b4\uc5ed 30\uac1c \ucd08\uacfc");
					errBean[2].setErrTxt("\uc0c1\ubcd1\ub0b4\uc5ed 30\uac1c \ucd08\uacfc");
					CEcom.insertDocErr(errBean[2], -1);	
				}
				
				// The counter restarts for the next statement, whose first row is already in the
				// look-ahead.
				sickDivKihoMaxCntChk =1;

				break;									
			}
			//상병 건수 누적
			sickDivKihoMaxCntChk++;
		} // while
		return 0;
	}	
	
	/**
	 * Consumes the drug rows of the current statement the same way examSpec2 does, and counts
	 * changes of line number. After the loop, checkCode79Error gets the two counters built up row
	 * by row in examInner3, which are then cleared for the next statement.
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		
		while( (fInfos[3].strLine != null)){
			
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			
			// 의약품내역 설정
			errChk = setRowData3(fInfos[3].byteLine);
			// As in the disease file, a length error can stop the run on a row that belongs to a
			// later statement.
			if(checkingErr(errChk)) return -1;
			
			// 청구번호 또는 명세서일련번호가 다르면 중단
			if(!field.DMD_NO1.equals(field.DMD_NO3)||!field.SPEC_NO1.equals(field.SPEC_NO3)) break;
			
			//내부항목 
			errChk = examInner3();
			// examInner3 never fails, but its return is still passed through checkingErr, which
			// also picks up a user stop.
			if(checkingErr(errChk)) return -1;
			
			examDetail3();
			//프로그래스바를 보이도록 함
			setProgress(fInfos[3].byteLine.length);
			
			// 다음 데이터 읽기
			fInfos[3].strLine = samDao.getLine(3);
			
			// 다음데이터가 없다면 while loop 나감 
			if(fInfos[3].strLine == null ) continue;
				
			// A null look-ahead goes back to the loop test, which then ends; the row counter and
			// line-change count are left untouched.
			fInfos[3].rowCnt++;
			
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			
			workSize += osType;

			// 다음 행이 다른 명세서이면 중단
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))){
				// Line numbering restarts for the next statement.
				chkRowNoCnt3 = 1;
				break;
			}
			
			if(!field.LINE_NO3.equals(CEcom.arrCp(fInfos[3].byteLine, 19, 4))){
				chkRowNoCnt3++;
			}
			
		}// while

		// Runs once per statement after all its drug rows, so it sees the full counts from
		// examInner3.
		CEcom.checkCode79Error(dmd.dField.SPEC_FOM_VER, nFormCd, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.PAT_YPAY_TAMT), CEcom.parseLong(field.RPE_TAMT1), field.DMD_TP_CD1, dmd.insurerCd, field.MAID_CL1, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, dmd.dField.DIAG_FOM, freeDgmMxDfamtCnt, vWclauseDgmMxDfamtCnt, errBean[3]);
		// Both counters must be cleared here, otherwise the next statement's check would include
		// this one's rows.
		freeDgmMxDfamtCnt = 0;
		vWclauseDgmMxDfamtCnt = 0;
		return 0;
	}
	
	/**
	 * Consumes the prescription-issue rows of the current statement, checking each row and
	 * recording prescription counts through CEcom.setMprscCnt. While looking ahead it flags a
	 * repeated line number and a change of issue number within the statement. After the loop it
	 * runs checks on the statement's issue number and the counted prescriptions.
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		
		while( (fInfos[4].strLine != null) ){
			
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			// 처방전교부내역 설정
			errChk = setRowData4(fInfos[4].byteLine);
			if(checkingErr(errChk)) return -1;
			
			// 청구번호 또는 명세서일련번호가 다르면 중단
			if(!field.DMD_NO1.equals(field.DMD_NO4)||!field.SPEC_NO1.equals(field.SPEC_NO4)) break;
			
			errChk = examCross4();
			if(checkingErr(errChk)) return -1;
			
			//내부항목 
			errChk = examInner4();
			if(checkingErr(errChk)) return -1;
			
			// Records the prescription count on this object; mprscCnt is read after the loop and
			// in examSpec5.
			CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.CPMD_MDC_DT1, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
			
			examDetail4();
			
			setProgress(fInfos[4].byteLine.length);
			
			// 다음 데이터 읽기
		 	fInfos[4].strLine = samDao.getLine(4);
						
			// A null look-ahead returns to the loop test, which ends the loop.
			if(fInfos[4].strLine == null) continue;
					
			fInfos[4].rowCnt++;

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
	
			workSize += osType;
			
			// 다음 행이 다른 명세서이면 중단
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))){					
				// Both flags are per statement, so they are cleared before the next statement's
				// rows are read.
				duplicateFlag = false;
				dmdErrCd = 0;
				break;
			}
			// 처방전교부내역내의 줄번호 중복 체크
			if (!CEcom.isBlank(field.LINE_NO4) && field.LINE_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 35, 4))) {
				// Two consecutive rows of one statement with the same non-blank line number, say
				// 0001 and 0001, are logged as an error but do not stop the run.
				dmdErrCd = 65;
				CEcom.checkCode25_01Error(dmdErrCd, field.PRSCP_GRANT_NO4, field.LINE_NO4, errBean[4]);
			}
			
			// 동일 명세서내 처방전교부번호 2건이상 발생 
			if(!field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 15, 13))){
				// Set after the current row has already been checked, so examInner4 reports it for
				// the following row of this statement.
				duplicateFlag = true;
			}
		} // while
		// Reports to the general-statement bean, using mprscCnt gathered from this statement's
		// rows.
		CEcom.checkCode08_04Error(nFormCd, CEcom.parseLong(field.CPMD_MDC_DT1), mprscCnt, field.DMD_NO1, field.SPEC_NO1, errBean[1]);
		// field.*4 still holds the last row parsed, so this is true only when this statement had
		// at least one prescription-issue row.
		if (field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) {
			CEcom.checkCode78_01$02$11Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.CPMD_MDC_DT1), field.PRSCP_GADM_KIHO1, nFormCd, field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4, errBean[1]);
		}
		
		// Runs whether or not the statement had prescription rows, with the issue number from the
		// last row parsed.
		CEcom.checkCode11_01Error(dmd.nYoyangKihoType, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4, field.PRSCP_GADM_KIHO1, errBean[1]);
		return 0;
	}
	
	/**
	 * Consumes the special-detail rows of the current statement and builds the special-detail
	 * state on this object. Being the last detail file read in examSpec1, it then runs the
	 * statement-level checks that need values gathered from all four detail files, and finally
	 * clears the per-statement common fields through CEcom.initComField.
	 */
	public int examSpec5() throws UnsupportedEncodingException {
		
		while( (fInfos[5].strLine != null) ){
			
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");

			//특정내역 읽기
			errChk = setRowData5(fInfos[5].byteLine);
			// A length error stops the run, as in the other detail files.
			if(checkingErr(errChk)) return -1;
		
			// 청구번호 또는 명세서일련번호가 다르면 중단
			if(!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)) break;
						
			// Both examCross5 and examInner5 always return 0; the checkingErr calls only pick up a
			// user stop.
			errChk = examCross5();
			if(checkingErr(errChk)) return -1;
			
			//내부항목 
			errChk = examInner5();
			if(checkingErr(errChk)) return -1;
					
			examDetail5();
			
			setProgress(fInfos[5].byteLine.length);
			
			// 다음 데이터 읽기
			fInfos[5].strLine = samDao.getLine(5);

			// A null look-ahead returns to the loop test, which ends the loop.
			if (fInfos[5].strLine == null) continue;
			
			fInfos[5].rowCnt++;

			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
			
			workSize += osType;
			
			// 다음 행이 다른 명세서이면 중단
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))){					
				// The look-ahead row belongs to another statement and stays unconsumed for it.
				break;
			}
			
		} //while

		//명세서 특정내역 setting 
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		
		// From here to the end the checks run once per statement and report to the
		// general-statement bean; they read values set during the detail rows, such as specDesc,
		// mprscCnt and injOutPryFactor.
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "" , "", field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);

		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, "", dmd.insurerCd, freeMaclCd, nFormCd, field.YPAY_DD_CNT1, errBean[1]);
		
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, dmd.insurerCd, field.YPAY_DD_CNT1, this, errBean[1]);
		
		// Takes the days-of-benefit value for two of its arguments.
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.YPAY_DD_CNT1, field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
				
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.YPAY_DD_CNT1, field.PAT_JNO1, this, errBean[1]);
	
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
				
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
			
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.YPAY_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1, "", "", errBean[1], this);
			
		// Combines the statement amounts, prescription count and flu count in one check.
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt,  injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
		
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);
	
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,  CEcom.parseInt(field.YPAY_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
	
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);
	
		// 명세서 단위 공통 필드 clear
		CEcom.initComField(this);
		
		// Always 0; errors from the statement-level checks are logged, never fatal.
		return 0;
	}
		
	/*
	 * 명세서(일반내역) 항목 점검 
	 */
	public void examDetail() {
		
		// Checks the claim number, statement number, form, institution number and the class fields
		// of the general row; the class fields used depend on yPayOrMaidFlag. The claim and form
		// checks come before the amount and date checks.
		checkItem(1, field.DMD_NO1, "\uccad\uad6c\ubc88\ud638", errBean[1]);
		checkItem(21, field.SPEC_NO1, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[1]);
		//서식번호
		checkItemFromList(field.FOM_NO1, 1, "formNo", "\uc11c\uc2dd\ubc88\ud638", errBean[1]);
		//요양기관기호
		checkItem(3, field.YOYANG_KIHO1, "\uc694\uc591\uae30\uad00\uae30\ud638", errBean[1]);
		// Checks the office number against the insurer and medical-aid class.
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);

		//의료급여
		if (yPayOrMaidFlag == 2) 
			//의료급여 종별구분
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "\uc758\ub8cc\uae09\uc5ec\uc885\ubcc4\uad6c\ubd84", errBean[1]); 
		//요양급여
		if (yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1)) //""은 오류로 치지 않는다
			// 공상등 구분
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "\uacf5\uc0c1\ub4f1\uad6c\ubd84", errBean[1]);
		
		//청구구분코드
		if(!CEcom.isBlank(field.DMD_TP_CD1)){
			// Calls CEcom directly, which is the same call the local checkItemFromList wrapper
			// makes.
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "\uccad\uad6c\uad6c\ubd84 \ucf54\ub4dc", errBean[1]);
			// Claim types 1 and 2 need the referenced receipt number and statement number.
			if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")){
				//접수번호
				checkItem(23, field.DMD_TP_RCV_NO1, "\uccad\uad6c\uad6c\ubd84 \uc811\uc218\ubc88\ud638", errBean[1]);
				//명세서 일련번호
				checkItem(24, field.DMD_TP_SPEC_NO1, "\uccad\uad6c\uad6c\ubd84 \uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[1]);
			}
			
			// Type 1 also needs a valid reason code.
			if(field.DMD_TP_CD1.equals("1")){
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}

		// Patient number checks depend on the free-care code and the dispensing day.
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.CPMD_MDC_DT1), field.MAID_CL1, errBean[1]);
		
		//조제투약일자
		checkItem(80, field.CPMD_MDC_DT1, "\uc870\uc81c\ud22c\uc57d\uc77c\uc790", errBean[1]);
		
		//요양급여 일수 
		checkItem(31, field.YPAY_DD_CNT1, "\uc694\uc591\uae09\uc5ec\uc77c\uc218(\ud22c\uc57d\uc77c\uc218)", errBean[1]);
		
		//요양급여 총액 
		checkItem(7, field.RPE_TAMT1, "\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561", errBean[1]);
		
		//본인부담금
		checkItem(8, field.SPART_BR_AMT1, "\ubcf8\uc778\uc77c\ubd80\ubd80\ub2f4\uae08", errBean[1]);
		
		//청구액
		checkItem(10, field.DMD_AMT1, "\uccad\uad6c\uc561", errBean[1]);
		
		// A separate check of the dispensing day alongside the item check above.
		CEcom.checkCode08_02Error(field.CPMD_MDC_DT1, errBean[1]);

	}
	
	public void examDetail2() {
		
		// Each disease row repeats the key checks that the general row already passed.
		checkItem(1, field.DMD_NO2, "\uccad\uad6c\ubc88\ud638", errBean[2]);
		
		checkItem(21, field.SPEC_NO2, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[2]);
		
		// The disease code is checked against the form and the statement's dispensing day.
		CEcom.checkCode04_09Error(nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), field.SICK_DIV_KIHO2, errBean[2]);
		
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.CPMD_MDC_DT1 , minRecuFrDt, field.YPAY_DD_CNT1 , errBean[2]);
		
		// Records the disease code on this object for the later statement checks.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", field.CPMD_MDC_DT1, this);
	}
	
	public void examDetail3() {
		
		// Visit frequency is recorded before the item checks, so it counts every drug row even if
		// an item check fails.
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);
		
		checkItem(1, field.DMD_NO3, "\uccad\uad6c\ubc88\ud638", errBean[3]);	
		checkItem(21, field.SPEC_NO3, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[3]);
		
		//항번호 list check
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "\ud56d\ubc88\ud638", errBean[3]);
		
		//목번호 
		checkItem(46, field.MOK_NO3, "\ubaa9\ubc88\ud638", errBean[3]);
		
		//줄번호
		checkItem(37, field.LINE_NO3, "\uc904\ubc88\ud638", errBean[3]);
		
		//코드 구분 
		checkItemFromList(field.CD_TP3, 3, "cdTp", "\ucf54\ub4dc\uad6c\ubd84", errBean[3]);
		
		//코드 
		checkItem(38, field.CODE3, "\ucf54\ub4dc", errBean[3]);
		
		//단가 
		checkItem(39, field.UN_PRC3, "\ub2e8\uac00", errBean[3]);
		
		//1일 투약량, 투약횟수
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1\uc77c \ud22c\uc57d\ub7c9, \ud22c\uc57d(\uc2e4\uc2dc)\ud69f\uc218", errBean[3]);
		
		// 총투약일수
		checkItem(58, field.TOT_MDC_DT_CNT3, "\ucd1d\ud22c\uc57d\uc77c\uc218(\uc2e4\uc2dc\ud69f\uc218)", errBean[3]);

		//1회 투약량
		checkItem(59, field.ONCE_MDQTY3, "1\ud68c \ud22c\uc57d\ub7c9", errBean[3]);
		
		//금액
		checkItem(42, field.AMT3, "\uae08\uc561", errBean[3]);
				
		// Prescription forms may leave the preparation type blank, and a filled one must be in the
		// list; any other form, including unknown ones, must leave it blank, so a direct-form row
		// with type 1 is logged with that value.
		if(prscOrDirFlag == 1 ){  // 처방
			//조제구분
			if (!CEcom.isBlank(field.CPMD_TP3)) {
				checkItemFromList(field.CPMD_TP3, 3, "cpmdTp", "\uc870\uc81c\uad6c\ubd84", errBean[3]);
			}
		}else{    // 처방 외에는 조제구분이 공백이어야 함
			if (!CEcom.isBlank(field.CPMD_TP3)) {
				errBean[3].setErrCmmt("\uc870\uc81c\uad6c\ubd84 \uc624\ub958");
				errBean[3].setErrTxt("직접조제 ->조제구분[" + field.CPMD_TP3 + "]");
				CEcom.insertDocErr(errBean[3], -1);	
			}
		}
	}
	
	public void examDetail4() {
		
		//처방전교부내역
		checkItem(1, field.DMD_NO4, "\uccad\uad6c\ubc88\ud638", errBean[4]);
		checkItem(21, field.SPEC_NO4, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[4]); 
		
		//처방전교부번호
		checkItem(64, field.PRSCP_GRANT_NO4, "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638", errBean[4]);
		
		//투약일수
		CEcom.checkCode66_01Error(field.USE_DT_CNT4, errBean[4]);
		
		// A row with a blank line number carries only issue data, so the drug columns are checked
		// only when a line number is present.
		if(!CEcom.isBlank(field.LINE_NO4)){
			//줄번호
			checkItem(37, field.LINE_NO4, "\uc904\ubc88\ud638", errBean[4]);
			
			//코드구분 list check
			checkItemFromList(field.CD_TP4, 4, "cdTp", "\ucf54\ub4dc\uad6c\ubd84", errBean[4]);

			//코드
			checkItem(38, field.CODE4, "\ucf54\ub4dc", errBean[4]);
			
			//1회 투약량
			checkItem(59, field.ONE_MDQTY4, "1\ud68c \ud22c\uc57d\ub7c9", errBean[4]); 
			
			//1일 투여횟수 
			checkItem(60, field.DD_MDC_CNT4, "1\uc77c \ud22c\uc5ec\ud69f\uc218", errBean[4]);
			
			//총투약일수
			checkItem(61, field.TOT_MDC_DT_CNT4, "\ucd1d\ud22c\uc57d\uc77c\uc218", errBean[4]);
		}
		
	}
	
	public void examDetail5() {
		
		// Special-detail rows start with the same key checks as the others.
		checkItem(1, field.DMD_NO5, "\uccad\uad6c\ubc88\ud638", errBean[5]);
		
		checkItem(21, field.SPEC_NO5, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", errBean[5]); 
		
		// 발생단위구분
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "\ubc1c\uc0dd\ub2e8\uc704\uad6c\ubd84", errBean[5]);
		
		//처방전교부번호
		if(field.OCUR_UN_TP5.equals("3")){
			// The issue number is required only for occurrence unit 3.
			checkItem(64, field.PRSCP_GRANT_NO5, "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638", errBean[5]);
		}
		
		//특정내역구분
		checkItem(44, field.SPC_DESC_TP5, "\ud2b9\uc815\ub0b4\uc5ed\uad6c\ubd84", errBean[5]);

		// The detail list is recorded before the text check so that a blank text is still added to
		// the list.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	
		//특정내역
		checkItem(45, field.SPC_DESC5, "\ud2b9\uc815\ub0b4\uc5ed", errBean[5]);
		
		// Stores the detail code on this object for statement-level checks.
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		// Recomputes the flu count from the statement amounts and this row's detail.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	}
	
	/*
	 * 내부 항목 점검 
	 */
	public int examInner1() {
		
		//명세서 일련번호 순서 체크
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+chkSpecNoCnt, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638 \uc21c\uc11c \uc624\ub958", errBean[1]);
		// chkSpecNoCnt is the expected position of this statement in its claim; a mismatch stops
		// the run.
		if(checkingErr(errChk)) return -1;
		
		// 한 청구서 내 처방/직접 서식 혼재 여부 점검
		if(prscOrDir == 0 ){ 
			// The first statement of the claim fixes the kind (1 prescription, 2 direct, -1
			// other); a later statement with a different kind is logged but does not stop the run,
			// for example an H025 statement after an H024 one.
			prscOrDir = getPrscOrDir(field.FOM_NO1);
		}else{
			if(getPrscOrDir(field.FOM_NO1) != prscOrDir){
				errBean[1].setErrCmmt("\uc57d\uc81c\ube44(\uc9c1\uc811,\uc870\uc81c) \ubbf8\ubd84\ub9ac \uccad\uad6c");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);		
			}
		}

		// The next four checks only log; none can stop the run.
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
	
		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), field.OFNJ_ETC_TP1, errBean[1]);
	
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
	
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);
	
		// Returns 0 unless the order check failed.
		return 0;
	}

	/*
	 * 내부 항목 점검 
	 */
	public int examInner2() {

		// 명세서 일련번호 순서 체크
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+chkSpecNoCnt, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638 \uc21c\uc11c \uc624\ub958", errBean[2]);
		// Disease rows must carry the same expected statement number as their general row.
		if(checkingErr(errChk)) return -1;
		
		// Returns 0 when the order check passes.
		return 0;
	}

	/*
	 * 내부 항목 점검 
	 */
	public int examInner3() {
		
		//항,목번호 연계 체크
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		
		// Each call returns the updated count, so the values grow across the statement's drug rows
		// until examSpec3 reads and clears them.
		freeDgmMxDfamtCnt = CEcom.checkCode79_05Error(dmd.insurerCd, field.MAID_CL1, nFormCd, field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.DGM_MX_DF_AMT3), freeDgmMxDfamtCnt);
		vWclauseDgmMxDfamtCnt = CEcom.checkCode79_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, nFormCd, field.HANG_NO3, field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT3), vWclauseDgmMxDfamtCnt);

		// Always 0; both checks above only count or log.
		return 0;
	}
	
	/**
	 * Reports the repeated issue number through checkItem key 82 when duplicateFlag is set; with
	 * issue numbers A, A, B in one statement, the flag is set while looking ahead from the second
	 * row, so the third row is the one reported.
	 */
	public int examInner4() {
		
		//처방전교부번호 2건이상 발생
		checkItem(82, field.PRSCP_GRANT_NO4, "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638 2\uac74 \uc774\uc0c1 \ubc1c\uc0dd",  errBean[4]);
		
		// Always 0; the report above is logged, not fatal.
		return 0;
	}
	
	public int examInner5() {
		
	// No checks yet; always 0.
	return 0;
	}
	
	/**
	 * Links the statement to its claim and checks that the two agree. The claim-number link and
	 * the claim's care type, which must equal "8", are fatal; the pay-kind comparison and the
	 * CEcom checks that follow only log.
	 */
	public int examCross1() {
		
		//청구번호 연계 체크
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "\uccad\uad6c\ubc88\ud638 \uc5f0\uacb0\uc624\ub958", errBean[1]);
		// The claim number in the statement must equal the claim's, or the run stops.
		if(checkingErr(errChk)) return -1;
		
		//진료구분 오류
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "8", "\uccad\uad6c\uc11c \uc9c4\ub8cc\uad6c\ubd84 \uba85\uc138\uc11c \uc11c\uc2dd\ubd88\uc77c\uce58", errBean[1]);
		// A care type other than "8" on the claim stops the run for this statement form.
		if(checkingErr(errChk)) return -1;

		//청구서 명세서 형식일치 오류 ( 요양급여, 의료급여 구분 ) 
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, ""+yPayOrMaidFlag, "\uccad\uad6c\uc11c,\uba85\uc138\uc11c \uc694\uc591\uae09\uc5ec, \uc758\ub8cc\uae09\uc5ec \ubd88\uc77c\uce58", errBean[1]);
		
		// Form agreement is checked against the code list.
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, this.codeList,  errBean[1]);
		
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.CPMD_MDC_DT1, errBean[1]);
		
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, field.CPMD_MDC_DT1, errBean[1]);
			
		CEcom.checkCode15_01$02$03Error(nFormCd, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, field.CPMD_MDC_DT1, dmd.insurerCd, errBean[1]);
		
		CEcom.checkCode16_09$10Error(nFormCd, "", field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
		
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[1]);
		
		CEcom.checkCode26_07$08Error(nFormCd, "", iPatOrOpatFlag, field.YPAY_DD_CNT1, field.CPMD_MDC_DT1, field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, field.CPMD_MDC_DT1, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, this.codeList, errBean[1]);
	
		CEcom.checkCode34_03Error(nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, dtgtType, errBean[1]);
		
		// The dispensing day is checked against the claim month only when it is not blank.
		if(field.CPMD_MDC_DT1.trim().length() > 0){
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
		}

		// Amount and class checks for the statement follow.
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, field.CPMD_MDC_DT1, errBean[1]);
			
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);

		// Returns 0 unless one of the two fatal comparisons failed.
		return 0;
	}
	
	public int examCross4() {
		
		// Ties the issue number to the dispensing day and the form.
		CEcom.checkCode23_07Error(CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.CPMD_MDC_DT1, field.PRSCP_GRANT_NO4, errBean[4]);
		
		// Always 0.
		return 0;
	}

	public int examCross5() {
		
		// No checks yet; always 0.
		return 0;
	}
	
	//프로그래스바 표시
	//workSize : 현재 점검한 데이터 양
	public void setProgress(int size) {
		//전체 점검률을 구함.
		workSize += size; //전체 작업한 양을 더해나감
		// The rate is the share of bytes done, truncated: 250 of 1000 bytes gives 25, and 999 of
		// 1000 gives 99.
		ctl.statusBean.setRate((int)(((double)workSize/totSize)*100));
		// Redraws the form after each progress update.
		ctl.setExamForm();
	}
	
	/*
	 * 에러 체크 
	 */	
	public boolean checkingErr(int errIndex) {
		// Any non-zero result counts as fatal.
		boolean retnValue = false;
		
		// fatalErr is set only for a non-zero result, never for a user stop.
		if(errIndex != 0) {
			 fatalErr = true;
			 retnValue = true;
		}		
		
		// Also true when the user stopped the run, so every loop that calls this ends on either
		// case.
		return (retnValue || getExamBreak()) ? true : false;
		
	}
	
	/*
	 * 미처리 데이터 잔재 확인
	 */
	public void restData() throws IOException {

		// Files 1 to 5 are drained in order; the claim file is not, since the claim loop reads it
		// to the end unless the run stops.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}
	
	/**
	 * Reports every row still left in one statement file as an error, with its line number, and
	 * advances progress by its bytes so the rate reflects them.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
			// 라인이 열렸다면 남은 데이터 전부 읽기
			if(fInfos[num].strLine != null){
				// Each pass logs the current row and then reads the next one; the loop ends at end
				// of file.
				while(fInfos[num].strLine != null) {
					errBean[num].setErrCmmt("SAM\ud30c\uc77c \ubbf8\ucc98\ub9ac \ub370\uc774\ud130 \uc874\uc7ac");
					errBean[num].setErrTxt("\ubbf8\ucc98\ub9ac \ub370\uc774\ud130\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.["+fInfos[num].strLine+"]");
					// The first leftover row uses the row counter as it already stands.
					errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
					//에러 저장 
					CEcom.insertDocErr(errBean[num], -1);
					//프로그래스바를 보이도록 함
					setProgress(fInfos[num].strLine.getBytes("MS949").length);
					fInfos[num].strLine = samDao.getLine(num);
					//다음 읽을게 없으므로 빠져나가자.
					if(fInfos[num].strLine == null) break;
					
					// 행번호 갱신
					fInfos[num].rowCnt++;
					// Later rows get their own line numbers before being logged.
					errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
					// Progress credit for the line just read.
					workSize += osType;
				}
			}
	}
	
	/*
	 * Name : checkItem
	 * Description : 각 항목의 유효성을 검사
	 * Input : itemKey - 항목구분 코드,  itemStr - 항목내용, errMsgCode - 오류메시지, errBean - 에러빈
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		
		switch(itemKey){
		case 1:
			if(CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{

				// The first six characters of a claim number must pass CEcom.checkDateType.
				if( CEcom.checkDateType(itemStr.substring(0, 6)) == false){
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);				
				}
			}
		break;	
		case 3:
			// Institution number: the error text is replaced for medical-aid forms, and the
			// trimmed value must be exactly 8 characters, so one with seven characters and a
			// trailing space is wrong.
			if(yPayOrMaidFlag == 2) errMsgCode = "\uc758\ub8cc\uae09\uc5ec\uae30\uad00\uae30\ud638";
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			
			}else if(itemStr.trim().length() != 8){ 
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
			break;
		case 7: // 요양급여비용총액
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		case 8://본인부담금
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 10://청구액
			if(CEcom.isBlank(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){

				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		case 21:
			if(CEcom.isBlank(itemStr)) {				
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
					
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
		
			}
		break;
		case 22: //보장기관기호
			if(yPayOrMaidFlag == 2) errMsgCode = "\ubcf4\uc7a5\uae30\uad00\uae30\ud638";
				
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		case 23: 	//접수번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		case 24: 	//명세서 일련번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			
			}
		break;
			
		case 27:
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag == 2) errMsgCode = "\uc138\ub300\uc8fc\uc131\uba85";
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}					
		break;
		case 28: 	
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag == 2) errMsgCode = "\ubcf4\uc7a5\uc2dc\uc124\uae30\ud638";
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				// The only case that passes 0 instead of -1 as the send flag.
				CEcom.insertDocErr(errBean, 0);		
			}
		break;
		case 29:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		case 30:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
		break;	
		case 31: // 요양급여일수 
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
	
		case 37: 	//줄번호 
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(CEcom.parseInt(itemStr) <= 0){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);		
			}
		break;	
		case 38: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);		
			}
		break;	
		case 39: 
			if(CEcom.isBlank(itemStr)){
			
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 42: 	//금액
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
			
		break;	
		case 44: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 45: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);		
			}
		break;	
		case 46: 		 
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 57: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else if(!CEcom.checkNumberType(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 58: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
			
		break;	
		case 59: 		 // 공백일 수 있다
			// Key 59 allows a blank field; only a filled one must be numeric.
			if(!CEcom.isBlank(itemStr)){
				if(!CEcom.checkNumberType(itemStr)){
					
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);	
				}
			}
		break;	
		case 60: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 61: 		
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}else if(!CEcom.checkNumberType(itemStr)){
				
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		case 64: 	//처방전교부번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			// 처방전 교부번호 앞 8자리는 날짜, 나머지는 숫자
			} else if (!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	
		
		case 79: 	//처방전교부번호 공백
			// A blank issue number is an error only for prescription forms.
			if(prscOrDirFlag == 1){
				if(CEcom.isBlank(itemStr)){
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);	
				}
			}
		break;	
		case 80: 	//조제투약일       
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);			
			}else if(!CEcom.checkDateType(itemStr)){
				errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;	

		case 82:
			// Key 82 does not test the value; it reports when duplicateFlag is set and uses the
			// value as the error text.
			if (duplicateFlag) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);	
			}
		break;
		default :
			 // Unknown keys are only written to the debug log.
			 LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
		break;	
		}

	}
		
	/**
	 * Compares two values by the rule chosen with itemKey and logs a mismatch to the given bean.
	 * Returns -1 when a check fails, which callers treat as fatal; key 529 logs without returning
	 * -1, and an unknown key only writes to the debug log. The local errChk is separate from the
	 * field of the same name.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		int errChk = 0;
		
		switch(itemKey) {
			case 507:
				// Claim-number link: any difference in the strings is an error.
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);	
					errChk = -1;
				}
			break;
			case 508:
				//명세서 일련번호 순서 오류
				if (itemStr2.equals("1")){
					if( CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0 ){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);	
						errChk = -1;
					}
				}else{
					// Otherwise the numbers must match, so expected 3 with actual 00004 is an
					// error.
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0 ){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);	
						errChk = -1;
					}
				}
			break;
			case 511:
				if( CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2) ){
					// The count error goes into a fresh bean that carries only the claim number,
					// so it names no file or line.
					DocErrBean eBean = new DocErrBean(); 
					eBean.setDmdNo(errBean.getDmdNo());
					eBean.setErrCmmt(errMsgCode);
					eBean.setErrTxt(CExamMsgList.getErrText(511, itemStr , itemStr2));
					CEcom.insertDocErr(eBean, -1);	
					errChk = -1;
				}
			break;
			case 513:
				//청구번호중복오류
				if(itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호["+itemStr + "], 다음 청구번호["+ itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);	
					errChk = -1;
				}
			break;
			case 524:
				//세부내역 전체 일련번호 순서 오류
				if (itemStr2.equals("1")) {
					if( CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0 ){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);	
						errChk = -1;
					}
				} else {
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0 ){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);	
						errChk = -1;
					}
				}
			break;
			
			case 525:
				// Care-type mismatch, logged with both values in the text.
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분["+itemStr+"], 명세서 ["+ itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			case 529:
				//청구서 요양/의료구분 명세서 불일치
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					// The claim's pay kind picks one of the two fixed error texts.
					if(Integer.parseInt(itemStr) == 1){
						errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					}else{
						errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");						
					}
					CEcom.insertDocErr(errBean, -1);
					
				}
			break;
			default :
				 LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
			break;	
		}
		
		return errChk;
	}
	
	/*
	 * Name : checkItemFromList
	 * Description : 항목이 코드 리스트에 있는지 검사
	 * Input : itemStr - 항목내용, mapSeparator - 맵 구분, subSeparator - 코드 구분, errMsgCode - 오류메시지, errBean - 에러빈
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator,  String errMsgCode, DocErrBean errBean) {

		// Passes straight through to CEcom.checkItemFromList.
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
		
	/**
	 * Compares the claim's totals with the sums built up over its statements in examSpec1, in
	 * pairs, reporting through bean 0; always returns 0, so a mismatch never stops the run.
	 */
	public int checkPayExam(){

		CEcom.checkTotalPay("081", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}

	/*
	 * 처방 or 직접 리턴
	 */
	public int getPrscOrDir(String itemStr) {
		// Any form other than the four listed gives -1.
		int retnValue = -1;
		
		// H024 and H124 are prescription forms (1); H025 and H125 are direct forms (2).
		if(itemStr.equals("H024") || itemStr.equals("H124"))
			retnValue = 1;
		
		if(itemStr.equals("H025") || itemStr.equals("H125"))
			retnValue = 2;
		
		return retnValue;
	}
	
	/*
	 * 최소/최대 조제투약일자 설정
	 * */
	public void setMinOrMaxYoyangDt(){

		// Days are yyyyMMdd strings, so they are parsed to calendars to compare them.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		try{
			// A blank dispensing day leaves both stored bounds unchanged.
			if(CEcom.isBlank(field.CPMD_MDC_DT1)) return;
				
			Calendar yoyCal = Calendar.getInstance();
			// If this row's day does not parse, the exception is swallowed and neither bound
			// changes.
			yoyCal.setTime(sdf.parse(field.CPMD_MDC_DT1));
							
			// The first day seen becomes the earliest day.
			if(CEcom.isBlank(ctl.diagFrDd)){
				ctl.diagFrDd = field.CPMD_MDC_DT1;
			}else {
				Calendar minYoyCal = Calendar.getInstance();
				minYoyCal.setTime(sdf.parse(ctl.diagFrDd));
				// minYoyCal이 yoyCal보다 미래인 경우
				if(minYoyCal.compareTo(yoyCal) == 1){
					ctl.diagFrDd = sdf.format(yoyCal.getTime());
				}
			}					
			if(yoyCal==null) return;
			// The latest day is updated the same way with the comparison reversed.
			if(CEcom.isBlank(ctl.diagEndDd)){
				ctl.diagEndDd = sdf.format(yoyCal.getTime());
							
			}else {
				Calendar maxYoyCal = Calendar.getInstance();
				maxYoyCal.setTime(sdf.parse(ctl.diagEndDd));
				// yoyCal이 maxYoyCal보다 미래인 경우
				if(yoyCal.compareTo(maxYoyCal) == 1){
					ctl.diagEndDd = sdf.format(yoyCal.getTime());
				}
			}
		}catch(ParseException pe){
		}
	}
	
	/**
	 * Derives every form-dependent value for the current statement from its form number; examSpec1
	 * calls it right after parsing the row and before any check that reads these values.
	 */
	public void setFlag() {
		// Pay kind: 1 for health-insurance forms, 2 for medical-aid forms, 0 when the form is in
		// neither list.
		if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)){
			// 요양급여
			yPayOrMaidFlag = 1; 
		}else if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)){
			// 의료급여
			yPayOrMaidFlag = 2; 
		}else {
			yPayOrMaidFlag = 0;
		}
		
		// Prescription or direct kind, read by examDetail3 and checkItem key 79.
		if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_PRSC_ARR, field.FOM_NO1)){
			// 처방
			prscOrDirFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_DIR_ARR, field.FOM_NO1)){
			// 직접
			prscOrDirFlag = 2;
		}else {
			prscOrDirFlag = 0;
		}
		
		// Form code and converted form, the free-care code, target type and sex type are taken
		// from the row and the claim.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/*
	 * 작업종료여부 리턴
	 */
	public boolean getExamBreak() {
		// Reads a static flag on CExamController; every loop checks it through checkingErr or its
		// own condition, so a stop takes effect at the next row.
		return CExamController.examBreak;
	}
	
}
