/*
 * Checks one claim and its statements, read from fixed-layout SAM text files, and records each
 * rule violation as an error row through CEcom.insertDocErr. exam() drives the run: readFiles
 * opens the claim file (H010), the five statement files (H020.1 to H020.5) and a log file. For
 * every claim line it walks the general-statement lines that carry the same claim number, and for
 * each statement it pulls the matching disease, detail, prescription and special-note lines from
 * the other four readers in step. Each reader keeps one line of look-ahead in fInfos[i].strLine,
 * so a line that belongs to the next statement stays unread until that statement's turn. Flags,
 * running totals, sequence counters and the DocErrBean error headers are fields shared by every
 * method, so setRowData1 and setFlag must run before the cross, inner and detail checks that read
 * them.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.HealthCenterSpec065Field;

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

/********************************************************************************************
 Title:CExamHealthCenterSpec065.java - 건강검진/특수 065 점검 클래스
                                                                              <br>
 Description: 구비서류 점검 관련 정보를 SAM파일에서 읽어와 업무오류를 발견하여
              청구번호,명세서일련번호,SAM파일명,행번호,환자명,환자등록번호,측정문항,오류메시지의 정보를 오류리스트 테이블에
              저장한다.
              사용자가 선택한 구비서류가 건강검진/특수의 065에 해당될때 적용되는 클래스이다.
********************************************************************************************/
public class CExamHealthCenterSpec065 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger( CExamHealthCenterSpec065.class );
	
	// 파일 갯수 7(파일 6개 (H010,H020.1,H020.2,H020.3,H020.4,H020.5), 로그 파일 1개)
	private final int FILE_CNT = 7;
	/**
	 * Parses and checks the claim line of the H010 file. Its dField values (claim number, count,
	 * form) and insurerCd are compared against every statement of that claim.
	 */
	private CExamDemand065 dmd;
	/**
	 * Holds the decoded columns of the current line of each statement file; suffix 1 to 5 matches
	 * the file index in fInfos and errBean.
	 */
	private HealthCenterSpec065Field field;
	
	/****************************************************************************************
	 * 매개변수를 갖지 않는 생성자이다.
	 * init() 함수를 호출한다.
	 ****************************************************************************************/
  	public CExamHealthCenterSpec065(){
  		init();
  	}
  	
	/****************************************************************************************
	 * 변수 초기화 함수
	 * 변수들을 초기화 시킨다.
	 ****************************************************************************************/	
  	public void init(){
  		// Rebuilds every helper and per-file holder, so calling init again discards readers, error
  		// headers and the claim-number list from an earlier run.
  		dmd = new CExamDemand065();
  		field = new HealthCenterSpec065Field();
      	dmdNoList = new ArrayList<String>();
  		fInfos = new CExamFileInfo[FILE_CNT];
  		samDao = new SamDAO();
  		// The shared code list is configured with setCodeMap and setMappingCodeMap here, before
  		// any checkItemFromList or code check looks a value up.
  		codeList = CExamCodeList.getCodeList();
  		codeList.setCodeMap(365);
  		codeList.setMappingCodeMap(301);
  		errBean = new DocErrBean[FILE_CNT];
  		
  		// Slot i of errBean and fInfos belongs to the same file: 0 is the claim file, 1 to 5 the
  		// statement files and 6 the log file.
  		for(int i=0;i<FILE_CNT;i++){
  			errBean[i] = new DocErrBean();
  			fInfos[i] = new CExamFileInfo(); 
  		}
  		// The disease-line position starts at 1, so the first disease line of the first statement
  		// is treated as that statement's first line by examInner2.
  		sSickDivTpCnt = 1;
  	}
  	
	/****************************************************************************************
	 * 각 통합파일을 검사하기 위해 파일을 읽어드리는 함수이다.
	 * SamDAO 클래스의 객체를 이용하여 파일경로를 얻어온다.
	 * 검사시 각 파일별 오류발생시 오류타이틀을 출력하기 위해 파일명을 셋팅한다.
	 * 또한, 프로그레스바 처리를 위해 전체 파일크기를 구하고, 압축 대상 파일 목록과 OS Type을 설정한다.
	 * 로그 파일을 포함한 모든 파일에 대해 BufferedReader를 생성한다.
	 ****************************************************************************************/  	
	public void readFiles() {		
		// Slots 0 to 5 are filled in a fixed order; the same indices are later passed to
		// samDao.getLine, so a different order here would feed lines to the wrong parser.
		String dir = samDao.getSAMDir();

		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		fInfos[1].fileName = "H020.1";
		fInfos[1].f = samDao.getFile(dir, "H020.1");
		fInfos[2].fileName = "H020.2";
		fInfos[2].f = samDao.getFile(dir, "H020.2");
		fInfos[3].fileName = "H020.3";
		fInfos[3].f = samDao.getFile(dir, "H020.3");
		fInfos[4].fileName = "H020.4";
		fInfos[4].f = samDao.getFile(dir, "H020.4");
		fInfos[5].fileName = "H020.5";
		fInfos[5].f = samDao.getFile(dir, "H020.5");
		
		// Only the six data files, not the log, go into the compress list and into totSize, the
		// denominator that setProgress divides by.
		File[] compressFiles = new File[FILE_CNT-1];
		
		for (int i=0;i < FILE_CNT-1 ;i++ ){
			totSize += fInfos[i].f.length();
			compressFiles[i] =  fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		
		// osType comes from the H020.2 file and is added to workSize once for each line read after
		// a file's first line, next to the line's byte count that setProgress adds.
		osType = samDao.getOSType("H020.2");
      	LOGGER.debug("파일의 OS Type ="+osType);    			
		// The log file takes slot 6 under a name the controller supplies; it is opened with the
		// others but exam never reads from it.
		fInfos[6].fileName = ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);
		File[] files = new File[fInfos.length];
		for(int i = 0;i < FILE_CNT ;i++ ){
			files[i] = fInfos[i].f;
		}
		
		ctl.examFileList = files;
		// Creates one reader per file in examFileList order, so index 6 of the reader list is the
		// log file.
		samDao.createBufferedReader(ctl.examFileList);
	}
	
	/*****************************************************
	 * 파일별 에러타이틀을 셋팅한다.
	 * @param key int
	 ****************************************************/
	public void setDocErrBean(int key){
		// Fills the header fields that every later error row of that file inherits. It runs once
		// per key at the start of exam, then again each time a line of that file is decoded.
		switch(key){
			case 0:
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo(fInfos[0].rowCnt+"");
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");	 
				break;				
			// A new general-statement line copies its claim number, statement number and patient
			// into headers 1 to 5, so errors in the child files name the statement they belong to;
			// file name and row number for 2 to 5 are set only by their own cases.
			case 1:
				errBean[1].setDmdNo(field.DMD_NO1);
				errBean[1].setNmSno(field.SPEC_NO1);
				errBean[1].setSamFileNm(fInfos[1].fileName);
				errBean[1].setRecLnNo(fInfos[1].rowCnt+"");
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
			// Child-file cases refresh only the file name and current row number, leaving the
			// statement identity set by case 1.
			case 2:
				errBean[2].setSamFileNm(fInfos[2].fileName);
				errBean[2].setRecLnNo(fInfos[2].rowCnt+"");	
			break;
			case 3:
				errBean[3].setSamFileNm(fInfos[3].fileName);
				errBean[3].setRecLnNo(fInfos[3].rowCnt+"");	
			break;
			case 4:
				errBean[4].setSamFileNm(fInfos[4].fileName);
				errBean[4].setRecLnNo(fInfos[4].rowCnt+"");
			break;			
			case 5:
				errBean[5].setSamFileNm(fInfos[5].fileName);
				errBean[5].setRecLnNo(fInfos[5].rowCnt+"");	
			break;	
		}
	}
	
	/*****************************************************
	 * 특수1 명세서 일반내역을 검사하기 위해 문장을 구조체 셋팅하는 함수이다.
	 * 배열에 복사하는 1개의 함수를 호출하여 지원한다.
	 * 또한, checkRecodeLenErr()라는 함수를 호출하여 특정 문장의 Length 에러를 검사한다.
	 * @param data byte[]
	 * @return int
	 ****************************************************/  
 	public int setRowData1(byte[] data){
		// Cuts the MS949 byte line into fixed columns: for example the claim number is bytes 0 to
		// 9, the statement number bytes 22 to 26 and the patient name 20 bytes from offset 67.
		// Offsets are byte positions, so a two-byte Korean character counts twice.
		field.DMD_NO1 = CEcom.arrCp(data,0,10);
		field.FOM_NO1 = CEcom.arrCp(data,10,4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data,14,8);
		field.SPEC_NO1 = CEcom.arrCp(data,22,5);
		field.ISUD_NM1 = CEcom.arrCp(data,27,20);
		field.DC_NO1 = CEcom.arrCp(data,47,20);
		field.PAT_NM1 = CEcom.arrCp(data,67,20);
		field.PAT_JNO1 = CEcom.arrCp(data,87,13);
		field.DIAG_SBJT1 = CEcom.arrCp(data,100,1);
		field.OFC_KIHO1 = CEcom.arrCp(data,101,11);
		field.MAID_CL1 = CEcom.arrCp(data,112,1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data,113,1);
		field.DMD_TP_CD1 = CEcom.arrCp(data,114,1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data,115,7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data,122,5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data,127,2);
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data,129,8);
		field.THIS_MM_RECU_FR_DT1 = CEcom.arrCp(data,137,8);
		field.YPAY_DD_CNT1 = CEcom.arrCp(data,145,3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data,148,3);
		field.DIAG_CNT1 = CEcom.arrCp(data,151,2);
		field.MDC_DD_CNT1 = CEcom.arrCp(data,153,3);
		field.PHYS_TRET_DT_CNT1 = CEcom.arrCp(data,156,3);
		field.NGT_HOL_TP1 = CEcom.arrCp(data,159,1);
		field.MN_EMB_TP1 = CEcom.arrCp(data,160,1);
		field.MAT_DRUG_AMT1 = CEcom.arrCp(data,161,10);
		field.MAT_DRUG_ITM_TP1 = CEcom.arrCp(data,171,1);
		field.RPE_TAMT1 = CEcom.arrCp(data,172,10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data,182,10);
		field.DMD_AMT1 = CEcom.arrCp(data,192,10);
		field.DAMT_TAMT1 = CEcom.arrCp(data,202,10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data,212,10);
			
		// Must run after the columns are set so headers 1 to 5 carry this statement's identity; it
		// also advances the status line count and repaints the progress form.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// The length check runs after decoding, so even a line that fails it leaves its fields
		// set; a non-zero result makes examSpec1 stop the whole run.
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[0],field.maxSize[0],errBean[1]);
		return errChk;
	}	

	/*****************************************************
	 * 특수2 명세서 상병내역을 검사하기 위해 문장을 구조체 셋팅하는 함수이다.
	 * 배열에 복사하는 1개의 함수를 호출하여 지원한다.
	 * 또한, checkRecodeLenErr()라는 함수를 호출하여 특정 문장의 Length 에러를 검사한다.
	 * @param data byte[]
	 * @return int
	 ****************************************************/ 
	public int setRowData2(byte[] data){
		// Disease lines share the 10-byte claim number and 5-byte statement number prefix used by
		// every child file; bytes 0 to 14 form the key compared with the parent statement.
		field.DMD_NO2 = CEcom.arrCp(data,0,10);
		field.SPEC_NO2 = CEcom.arrCp(data,10,5);
		field.SICK_DIV_TP2 = CEcom.arrCp(data,15,1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data,16,5);
		// The four tooth-position fields, 4 x 8 bytes from offset 21, are read only when the line
		// has exactly the maximum length. A shorter line leaves them blank.
		if ( data.length == field.maxSize[1] ) {
			field.DT_FOR_TP_RUP2 = CEcom.arrCp(data,21,8);
			field.DT_FOR_TP_LUP2 = CEcom.arrCp(data,29,8);
			field.DT_FOR_TP_RLW2 = CEcom.arrCp(data,37,8);
			field.DT_FOR_TP_LLW2 = CEcom.arrCp(data,45,8);
		}else{
			field.DT_FOR_TP_RUP2 = "";
			field.DT_FOR_TP_LUP2 = "";
			field.DT_FOR_TP_RLW2 = "";
			field.DT_FOR_TP_LLW2 = "";
		}
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[1],field.maxSize[1],errBean[2]);
		return errChk;
	}

	/*****************************************************
	 * 특수3 명세서 세부내역을 검사하기 위해 문장을 구조체 셋팅하는 함수이다.
	 * 배열에 복사하는 1개의 함수를 호출하여 지원한다.
	 * 또한, checkRecodeLenErr()라는 함수를 호출하여 특정 문장의 Length 에러를 검사한다.
	 * @param data byte[]
	 * @return int
	 ****************************************************/ 
	public int setRowData3(byte[] data){
		// Detail-line columns: item and sub-item are two bytes each at offsets 15 and 17, the line
		// number four bytes at 19, and the amount ten bytes from offset 53.
		field.DMD_NO3 = CEcom.arrCp(data,0,10);
		field.SPEC_NO3 = CEcom.arrCp(data,10,5);
		field.HANG_NO3 = CEcom.arrCp(data,15,2);
		field.MOK_NO3 = CEcom.arrCp(data,17,2);
		field.LINE_NO3 = CEcom.arrCp(data,19,4);
		field.CD_TP3 = CEcom.arrCp(data,23,1);
		field.CODE3 = CEcom.arrCp(data,24,9);			
		field.UN_PRC3 = CEcom.arrCp(data,33,10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data,43,7);
		field.TOT_MDQTY_MDC_CNT3 = CEcom.arrCp(data,50,3);
		field.AMT3 = CEcom.arrCp(data,53,10);

		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[2],field.maxSize[2],errBean[3]);	
		return errChk;
	}		
  
	/*****************************************************
	 * 특수4 명세서 처방내역을 검사하기 위해 정의된 필드에 문장을 구조체 셋팅하는 함수이다.
	 * 배열에 복사하는 1개의 함수를 호출하여 지원한다.
	 * 또한, checkRecodeLenErr()라는 함수를 호출하여 특정 문장의 Length 에러를 검사한다.
	 * @param data byte[]
	 * @return int
	 ****************************************************/ 
	public int setRowData4(byte[] data){			
		// Prescription-line columns; the 13-byte prescription number at offset 15 is also what
		// examSpec4 compares to group consecutive lines.
		field.DMD_NO4 = CEcom.arrCp(data,0,10);
		field.SPEC_NO4 = CEcom.arrCp(data,10,5);
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(data,15,13);
		field.PRSC_DT_CNT4 = CEcom.arrCp(data,28,3);
		field.REP_CPMD_CNT4 = CEcom.arrCp(data,31,4);
		field.LINE_NO4 = CEcom.arrCp(data,35,4);				
		field.CD_TP4 = CEcom.arrCp(data,39,1);
		field.CODE4 = CEcom.arrCp(data,40,9);
		field.ONE_MDQTY4 = CEcom.arrCp(data,49,7);
		field.DD_MDC_CNT4 = CEcom.arrCp(data,56,2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data,58,3);
		field.PAY_TP4 = CEcom.arrCp(data,61,1);
			
		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[3],field.maxSize[3],errBean[4]);
		return errChk;
	}	

	/*****************************************************
	 * 특수5 명세서 특정내역을 검사하기 위해 정의된 필드에 문장을 구조체 셋팅하는 함수이다.
	 * 배열에 복사하는 1개의 함수를 호출하여 지원한다.
	 * 또한, checkRecodeLenErr()라는 함수를 호출하여 특정 문장의 Length 에러를 검사한다.
	 * @param data byte[]
	 * @return int
	 ****************************************************/ 
	public int setRowData5(byte[] data){
			
		// Special-note lines end in a variable-length description. The fixed columns end at byte
		// 38, and the description runs from lastPos[4] to the end of the line.
		field.DMD_NO5 = CEcom.arrCp(data,0,10);
		field.SPEC_NO5 = CEcom.arrCp(data,10,5);
		field.OCUR_UN_TP5 = CEcom.arrCp(data,15,1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(data,16,13);
		field.LINE_NO5  = CEcom.arrCp(data,29,4);
		field.SPC_DESC_TP5 = CEcom.arrCp(data,33,5);
		// With lastPos[4] of 38, a 50-byte line yields a 12-byte description; a line no longer
		// than lastPos[4] gets an empty one instead of an out-of-range copy.
		if ( data.length > field.lastPos[4] ) {
			field.SPC_DESC5 = CEcom.arrCp(data,field.lastPos[4],data.length-field.lastPos[4]);	
		} else {
			field.SPC_DESC5 = "";
		}
		
		setDocErrBean(5);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[4],field.maxSize[4],errBean[5]);
		return errChk;		
	}
	
	/*****************************************************
	 * 각 통합파일의 내부점검 및 파일별 연관점검을 실행하는 함수이다.
	 * readFiles()함수를 호출하여 각 파일들의 경로 및 에러타이틀을 셋팅한다.
	 * 필수검사 함수를 호출하여 필수파일(청구서, 명세서 일반내역, 상병내역)의 부재를 검사한다.
	 * while문을 통해서 청구서별로 각 명세서 규칙을 검사한다.
	 * 점검이 중지되면 기록된 오류리스트를 삭제한다.
	 ****************************************************/
	public void exam() {	
		
		// readFiles must come first: the headers below read fInfos file names and row counts, and
		// the readers must exist before getLine is called.
		readFiles();		
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
	    setDocErrBean(3);
	    setDocErrBean(4);
	    setDocErrBean(5);
	   // 필수파일 부재 오류
		checkMandatoryContentExamMethod("청구서파일 부재오류",-1, errBean[0], fInfos[0].f);
		// The claim, general and disease files are required; checkMandatoryContentExamMethod sets
		// fatalErr for an empty one, and a file that does not exist also has length 0. Files 3 to
		// 5 may be empty.
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류",-1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류",-1, errBean[2], fInfos[2].f);
		
		try{
			// With any required file empty, no line is read and the run jumps to the summary with
			// the rate forced to 100.
			if (!fatalErr) {
				// Primes one line of look-ahead per data file; each examSpecN consumes its own
				// file from this position onward.
				fInfos[0].strLine = samDao.getLine(0);
			    fInfos[1].strLine = samDao.getLine(1);
			    fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
			    fInfos[4].strLine = samDao.getLine(4);
			    fInfos[5].strLine = samDao.getLine(5);

				// One pass per claim line, ending when the claim file runs out or the user stops;
				// a checkingErr hit leaves with break, so the summary still runs.
				while(fInfos[0].strLine != null && !getExamBreak()){
					// Converted to MS949 bytes because every offset in the layouts is a byte
					// position.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);
				
					// A non-zero result from the claim parser or its own checks ends the whole
					// run, not just this claim.
					errChk = dmd.init(fInfos[0].byteLine,"H020", errBean[0]);
					if(checkingErr(errChk)){break;}
					errChk = dmd.exam();
					if(checkingErr(errChk)){break;}								
					
					// Refreshes header 0 with the claim number just parsed and the claim file's
					// current row.
					setDocErrBean(0);
					
					// Only claim numbers that passed the claim-line checks are listed; the list is
					// handed to the controller at the end.
					dmdNoList.add(dmd.dField.DMD_NO);
								
					// Consumes every general-statement line of this claim, and through it all
					// matching child lines; a failure inside stops the run.
					errChk = examSpec1();
					if(checkingErr(errChk)){break;}

					checkPayExam();
				
					// Resets the statement count for the next claim; examSpec1 adds one per
					// further line that shares the claim number.
					specTotCnt =1;									
					// Reads the next claim line; when none is left, continue returns to the loop
					// test, which then ends the loop.
					fInfos[0].strLine = samDao.getLine(0);
					if(fInfos[0].strLine == null){
						continue;
					}
					
					totDmdCnt++;
					fInfos[0].rowCnt++; 
					workSize += osType;
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					// Bytes 6 to 15 of the next claim line are compared with the claim just
					// processed; equal values are reported as a duplicate claim number and stop
					// the run.
					errChk = checkTwoItemsCompare(513,
							dmd.dField.DMD_NO,CEcom.arrCp(fInfos[0].byteLine,6,10),"청구번호 중복오류" , errBean[0]); 
					if(checkingErr(errChk)){break;}
				}
			}
			// A user stop skips the summary and removes the rows already written for this
			// document.
			if(!getExamBreak()){
				if(fatalErr){ 
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}
				// Progress below 100 without a fatal error means some statement lines were never
				// consumed, so restData records each of them as an error.
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData();
				}
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0],totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[3],totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			}else{				
				// deleteDocErrList failing here is only logged; the run still ends without showing
				// results.
				try{
					CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
				}catch(SQLException e){
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
				}
			}
		}catch (UnsupportedEncodingException e) {
			// Encoding or read errors abandon the run and close the progress form; the finally
			// block still disposes the readers before the return takes effect.
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
		}catch(IOException ioe){
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
  		}finally{
  			// Runs on every path, including the early returns from the catch blocks.
  			samDao.dispose();
  		}
		
		if(!getExamBreak()){
			
			// Shows results only when the run was not stopped; a stop after the error list is
			// deleted reaches here without showing anything.
			ctl.examResult();
		}
	}
	
	/**********************************************
	* 필수파일의 부재를 검사하기 위한 필수점검 함수이다.
	* 검사 대상 파일이 빈파일이면 오류타이틀과 내용을 셋팅하여
	* 오류를 기록하고 치명적 오류로 표시한다.
	* @param errMsgCode
	* @param sendYn
	* @param errBean  DocErrBean
	* @param examFile  File
	***********************************************/
	public void checkMandatoryContentExamMethod(String errMsgCode,int sendYn , DocErrBean errBean,File examFile){

		// File.length() returns 0 for both an empty file and a missing one, so both raise the
		// error. The header takes the real file name from examFile, not the slot label.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean,sendYn);
       		fatalErr = true;
		}
	}

	/*******************************************
	 * 명세서 일반내역에 대한 점검로직이다.
	 * 명세서 일반내역 레코드 길이가 각 규정된 길이와 틀린지 검사한다.
	 * [점검항목]
	 * 	1) 각 행별 정해진 레코드 길이와 확인
	 *  2) 구비서류 필드값이 모두 누락되지 않았는지 여부 확인
	 *  3) 각 필드마다 값이 정해진 코드값등에 부합하는지 확인
	 *  4) 명세서 일렬번호가 1부터 순차적으로 증가하고 있는지 확인
	 *  5) 명세서일련번호별 총건수 체크
	 * @return int
	 ********************************************/  	
	public int examSpec1() throws UnsupportedEncodingException{
		// One pass per general-statement line of the current claim; the loop ends when the file
		// runs out or the next line carries another claim number.
		while(true){
			// Reached when the general file has no line left for this claim. Comparing the claim
			// number with an empty string records a claim-link error for any non-empty claim
			// number; the result is not checked.
			if(fInfos[1].strLine == null){
				checkTwoItemsCompare(507,
						dmd.dField.DMD_NO,"","청구번호 연결오류" ,errBean[1] );

				break;}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			
			// 명세서 레이아웃 길이 가 변형됐는지의 검사 ( 누락, 기타 등등 원인 불문 )
			errChk = setRowData1(fInfos[1].byteLine);
            // A -1 from any step here propagates through exam's checkingErr and ends the run, so a
            // bad statement line stops all later claims.
            if(checkingErr(errChk)){return -1;}
         
            // setFlag derives the pay and inpatient flags and form codes from this line, and the
            // cross and inner checks below read them, so it must stay first.
            setFlag();
            errChk = examCross1();
            if(checkingErr(errChk)){return -1;}
            
            errChk = examInner1();
            if(checkingErr(errChk)){return -1;}
            
            examDetail();
            // Statement amounts are summed into the class totals that checkPayExam compares
            // against the claim's totals.
            totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);             //요양급여비용총액
            totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);      //본인일부부담금
            totDmdAmt += CEcom.parseLong(field.DMD_AMT1);               //청구액
            totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
            totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

            // Child files are consumed in fixed order 2 to 5. examSpec5 runs the statement-level
            // checks and then clears the common fields, so it must stay last.
            errChk = examSpec2(); 
            if(checkingErr(errChk)){return -1;}
			
            errChk = examSpec3();
            if(checkingErr(errChk)){return -1;}
            
            errChk = examSpec4();
            if(checkingErr(errChk)){return -1;}
            
            errChk = examSpec5(); 
            if(checkingErr(errChk)){return -1;}
				
            // Widens the controller's earliest start date and latest end date with this statement.
            setMinOrMaxYoyangDt();	//diagEndDd, diagFrDd
			
			setProgress(fInfos[1].byteLine.length);
			
			// Look-ahead: the next general line is read now and tested below to decide whether it
			// still belongs to this claim.
			fInfos[1].strLine = samDao.getLine(1);
			
			if(fInfos[1].strLine == null){
				break;}
			
			// chkSpecNoCnt becomes the statement number expected on the next line, which
			// examInner1 checks with rule 508.
			totSpecCnt++;
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;
			workSize += osType;	
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			// A next line with the same first ten bytes, or one shorter than ten bytes, stays with
			// this claim. Otherwise the expected statement number returns to 1 and the
			// inpatient/outpatient marker is cleared for the next claim, and the line waits in
			// look-ahead.
			if(field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine,0,10))||fInfos[1].byteLine.length<10){
				specTotCnt++;	
			}else{chkSpecNoCnt = 1;iPatOrOpat = 0;break;}
		}

		// Claim-level checks run once, after all statements of the claim, using the flags left by
		// its last statement.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),totRpeTAmt,totDmdAmt,dmd.dField.YOYANG_KIHO,
    			dmd.dField.DIAG_TP,dmd.insurerCd,CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
    			iPatOrOpatFlag,dmd.dField.DMD_TP,  errBean[0]);

		// The claim's declared count must match the number of statement lines counted; for example
		// a count of 3 with only two lines records a mismatch and stops the run.
		errChk = checkTwoItemsCompare(511,
				dmd.dField.CNT,specTotCnt+"","청구서,명세서 건수 불일치" , errBean[0]);
		if(checkingErr(errChk)){return -1;}
		
		// Compares the declared count with the last statement number seen; a non-zero result stops
		// the run.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT,field.SPEC_NO1,errBean[0] );
		if(checkingErr(errChk)){return -1;}
		 
    	return 0;
	}  

	/********************************************
	* 명세서 상병내역의 레코드길이,일반청구번호,명세서일련번호 연결을 위한 함수로 examDetail2()라는
	* 함수를 호출해 각 필드별 자세한 검사를 실시한다.
	* @return int
	*********************************************/
	public int examSpec2() throws UnsupportedEncodingException{
		// Every statement needs at least one disease line, and its lines must directly follow the
		// lines of the previous statement.
		while(true){
			// Running out of disease lines while a statement still needs one records a
			// missing-disease error and returns -1, which stops the whole run.
			if(fInfos[2].strLine == null){				
				errBean[2].setErrCmmt("상병내역 부재오류");			
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));					
				CEcom.insertDocErr(errBean[2],-1);
				
				return -1;}										
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			
      		errChk = setRowData2(fInfos[2].byteLine);
			if(checkingErr(errChk)){return -1;}
         	  		
			// The current disease line must carry this statement's claim and statement numbers; a
			// line for some other statement is reported as missing disease data and stops the run.
			if(field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)){
				errChk = examInner2();
				if(checkingErr(errChk)){return -1;}
				examDetail2();										
			}else{					
		 		errBean[2].setErrCmmt("상병내역 부재오류");			
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));				
				CEcom.insertDocErr(errBean[2],-1);
				return -1;}

			setProgress(fInfos[2].byteLine.length);
			// Reads ahead; at end of file the loop ends normally since this statement already had
			// one disease line.
			fInfos[2].strLine = samDao.getLine(2);			
			if(fInfos[2].strLine == null){break;}			
			
			if(fInfos[2].strLine == null){continue;}				
			fInfos[2].rowCnt++;
			// sSickDivTpCnt is the position of the next line within the statement, so examInner2
			// checks the disease class only on the first line (value 1).
			sSickDivTpCnt++;
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			workSize += osType;
					
			// A line whose first 15 bytes differ belongs to a later statement; the position
			// counter goes back to 1 and the line stays in look-ahead.
			if((field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine,0,15))){
			
			}else{
				sSickDivTpCnt = 1;	
				break;
			}

			if((field.DMD_NO2+field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine,0,15))||fInfos[2].byteLine.length<15){
				
			}else{
				sSickDivTpCnt = 1;				
			}				

		}
		return 0;
	}
	
	/*******************************
	 * 명세서 세부내역의 레코드길이,일반청구번호,명세서일련번호 연결을 위한 함수로
	 * examDetail3라는 함수를 호출해 각 필드별 자세한 검사를 한다.
	 * @return int
	 ******************************/
	public int examSpec3() throws UnsupportedEncodingException{
			
		// Detail lines are optional: an exhausted file or a line for another statement ends the
		// loop without an error.
		while(true){
			if(fInfos[3].strLine == null ) break;
				
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			errChk = setRowData3(fInfos[3].byteLine);
			if(checkingErr(errChk)){return -1;}
			
			// The line stays in look-ahead, already decoded, and is decoded again when its
			// statement comes up.
			if(!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)){
				
				break;
			}
            
            errChk = examInner3();
            if(checkingErr(errChk)){return -1;}
            
        	examDetail3();
			
			setProgress(fInfos[3].byteLine.length);
			// At end of file, continue returns to the null test at the top, which leaves the loop.
			fInfos[3].strLine = samDao.getLine(3);
			if(fInfos[3].strLine == null){				
				continue;
			}
			fInfos[3].rowCnt++;
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			workSize += osType;
			// chkRowNoCnt3 is the line number expected next, checked by rule 524. For example,
			// lines numbered 1, 2, 4 fail on the third because 4 differs from the expected 3. It
			// goes back to 1 when the next line starts another statement.
			if((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine,0,15))){							
			}else{
				chkRowNoCnt3 = 1;				
				break;}
			chkRowNoCnt3++;
		}	
		// Runs once per statement, using totSpcCtAmt, totSpcMriAmt and totSpcPetAmt accumulated by
		// examDetail3 over this statement's lines.
		CEcom.checkCode60_04Error(freeMaclCd,nFormCd,CEcom.parseLong(field.RPE_TAMT1),
				totSpcCtAmt,totSpcMriAmt,totSpcPetAmt,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),   errBean[3]);
  		return 0;
	}


	/*********************************************
	 * - 명세서 처방내역 행별 필드길이,일반청구번호,명세서일련번호, 처방전교부번호 (PRSCP_GRANT_NO)
	 * examDetail4라는 함수를 호출해 각 필드별 자세한 검사를 한다.
	 * @return int
	 *********************************************/
	public int examSpec4() throws UnsupportedEncodingException{
		// Prescription lines are optional and matched to the statement by the same 15-byte key; a
		// non-matching line waits in look-ahead.
		while(true){
			if(fInfos[4].strLine == null) break;
				
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			
			errChk = setRowData4(fInfos[4].byteLine);
			if(checkingErr(errChk)){return -1;}
			
			if(!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)){				
				break;
			}			
			
	        errChk = examCross4();
	        if(checkingErr(errChk)){return -1;}
	        
	        errChk = examInner4();
	        if(checkingErr(errChk)){return -1;}
	        
	        examDetail4();
        
			setProgress(fInfos[4].byteLine.length);
			
	        // Called for every prescription line of the statement; mprscCnt, later read by the
	        // checks in examSpec5, is kept by this class.
	        CEcom.setMprscCnt(nFormCd,dmd.insurerCd,field.THIS_MM_RECU_FR_DT1,field.YOYANG_KIHO1,field.PRSCP_GRANT_NO4,this);

			fInfos[4].strLine = samDao.getLine(4);
			if(fInfos[4].strLine == null){				
				continue;
			}					
			fInfos[4].rowCnt++;
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			workSize += osType;
				
			if((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine,0,15))){
			}else{chkRowNoCnt4 = 1;				
				break;}
				
			// chkRowNoCnt4 grows only while consecutive lines share the 13-byte prescription
			// number at offset 15; it goes back to 1 when the statement changes.
			if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine,15,13))){		
				chkRowNoCnt4++;
			}
		}
		return 0;
	}
	
	/****************************************************
	 * - 명세서 특정내역 행별 필드길이,일반청구번호,명세서일련번호 ,처방전교부번호( PRSCP_GRANT_NO)연결
	 * 을 위한 함수로써 examDetail5라는 함수를 호출해 각 필드별 자세한 검사를 한다.
	 * 명세서 단위 연관점검을 수행한 후 공통필드를 초기화한다.
	 * @return int
	 ***************************************************/
	public int examSpec5() throws UnsupportedEncodingException{
	
		// Special-note lines are optional and matched by the same 15-byte key as the other child
		// files.
		while(true){
			if(fInfos[5].strLine == null) break;
			
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");		
		
			errChk = setRowData5(fInfos[5].byteLine);
			if(checkingErr(errChk)){return -1;}
			
			if(!field.DMD_NO1.equals(field.DMD_NO5) || !field.SPEC_NO1.equals(field.SPEC_NO5)){				
				break;
			}
			
            errChk = examCross5();
            if(checkingErr(errChk)){return -1;}
            
	        examDetail5();
			
			setProgress(fInfos[5].byteLine.length);
			fInfos[5].strLine = samDao.getLine(5);
			if(fInfos[5].strLine == null){				
				continue;
			}						
			fInfos[5].rowCnt++;
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
			workSize += osType;
				
			if((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine,0,15))){			
			}else{chkRowNoCnt5 = 1;				
				break;}
			
			// chkRowNoCnt5 grows when the next line's byte 15 is 2 or 3 and its four-byte line
			// number at offset 29 differs from the current line's.
			if((CEcom.arrCp(fInfos[5].byteLine,15,1).equals("2")
					|| CEcom.arrCp(fInfos[5].byteLine,15,1).equals("3"))){					
				if(field.LINE_NO5.equals(CEcom.arrCp(fInfos[5].byteLine,29,4))){
				}else{
					chkRowNoCnt5++;
				}
			}else{				
			}		
		}

		// Statement-level checks: they run once after all five files have been read for the
		// statement, using values gathered along the way such as specDesc, mainSickKiho, nFluCount
		// and injOutPryFactor.
		CEcom.setSpecDesc(dmd.insurerCd,minRecuFrDt,this);	
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "", field.YPAY_DD_CNT1,rareIntrtDiseSpcDesc,errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,dmd.dField.YOYANG_KIHO,minRecuFrDt,field.OFNJ_ETC_TP1,field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,dmd.insurerCd,freeMaclCd,nFormCd,field.IPAT_DD_CNT1, errBean[1] );
		CEcom.checkCode13_01Error(injOutPryFactor,minRecuFrDt,nFormCd,errBean[1] );
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,dmd.insurerCd,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),nFormCd,mainSickKiho,specDesc,errBean[1] );
        CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor,field.IPAT_DD_CNT1,field.YPAY_DD_CNT1,nForm,nFormCd,dmd.insurerCd,field.OFNJ_ETC_TP1,minRecuFrDt,errBean[1]);
        CEcom.checkCode24_01$02$03Error(freeMaclCd,nFormCd,field.YOYANG_KIHO1,field.IPAT_DD_CNT1,field.PAT_JNO1,this,errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd,dmd.insurerCd,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,specDesc,field.PAT_JNO1,field.MAID_CL1,field.DMD_TP_CD1,errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd,specDesc,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,field.MAID_CL1,nFormCd,liMt014,errBean[1]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,field.THIS_MM_RECU_FR_DT1,injOutPryFactor,errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd,minRecuFrDt,dmd.insurerCd,this, errBean[1] );
		CEcom.checkCode38_01$02Error(freeMaclCd,nFormCd,minRecuFrDt,field.IPAT_DD_CNT1,dmd.insurerCd,field.MAID_CL1,field.PAT_JNO1,dmd.dField.YOYANG_KIHO,field.DMD_TP_FST_IPAT_FR_DT1,field.OFNJ_ETC_TP1,"","",errBean[1],this);
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1,nFluCount,dtgtType,field.DMD_TP_CD1,CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseInt(field.YPAY_DD_CNT1),dmd.insurerCd,nFormCd,minRecuFrDt,injOutPryFactor,
				CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1,
				errBean[1]);
    		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),
    			    CEcom.parseLong(field.PVA_DMD_AMT1),  minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),
    				    CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd,nFluCount,CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),dtgtType, field.DMD_TP_CD1,CEcom.parseInt(field.IPAT_DD_CNT1),field.OFNJ_ETC_TP1,mprscCnt,nFormCd,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),injOutPryFactor,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1,errBean[1] );
		CEcom.checkCode92_06Error(freeMaclCd,nFormCd,sbrdnAdptType,field.MAID_CL1,injOutPryFactor, CEcom.parseLong(minRecuFrDt),  errBean[1] );
		
		// Clears the common per-statement fields so values from this statement do not leak into
		// the next; anything that needs them must run before this line.
		CEcom.initComField(this);
        return 0;
	}
	
	/*************************************************
	 * 명세서 일반내역 내부점검 함수( 필드사항별 ,코드값체크 )
	 ***************************************************/
	public void examDetail(){
		// Value checks on general-statement fields, keyed by checkItem number; every error here
		// goes to header 1 and none stops the run.
		checkItem(1,field.DMD_NO1,"청구번호",errBean[1]);
		checkItemFromList(field.FOM_NO1,1,"formNo","서식번호",errBean[1]);
		checkItem(47,field.YOYANG_KIHO1,"요양기관기호",errBean[1]);
 		checkItem(21,field.SPEC_NO1,"명세서일련번호",errBean[1]);
 		CEcom.checkCode10_02$07Error(freeMaclCd,dmd.insurerCd,field.PAT_JNO1,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.MAID_CL1,errBean[1]);
 		checkItemFromList(field.DIAG_SBJT1,1,"dgSbjt","진료과목", errBean[1]);
 		CEcom.checkCode02_01$02$03Error(dtgtType,dmd.insurerCd,field.OFC_KIHO1,field.MAID_CL1,errBean[1]);
 		// Care-class and work-injury codes are checked against the list only for the pay type
 		// named by yPayOrMaidFlag, which setFlag set from the form number.
 		if(yPayOrMaidFlag==2){checkItemFromList(field.MAID_CL1,1,"mAidClTp","의료급여종별구분", errBean[1]);}
 		if(yPayOrMaidFlag==1&&!CEcom.isBlank(field.OFNJ_ETC_TP1)){checkItemFromList(field.OFNJ_ETC_TP1,1,"ofnjEtcTp","공상등구분", errBean[1]);}

		// For claim-type codes 1, 2 and 3 the receipt number and original statement number must be
		// present; code 1 also has its reason code checked.
		if(!CEcom.isBlank(field.DMD_TP_CD1)){
			CEcom.checkItemFromList(field.DMD_TP_CD1,1,"dmdTpCd","청구구분 코드", errBean[1]);
			
			if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1") || field.DMD_TP_CD1.equals("3")){
				if(field.DMD_TP_CD1.equals("2")){
					checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",errBean[1]);
					checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[1]);

				}else if(field.DMD_TP_CD1.equals("1")){
					checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",errBean[1]);
					checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[1]);
				}else if(field.DMD_TP_CD1.equals("3")){
					checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",errBean[1]);
					checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[1]);
				}
				if(field.DMD_TP_CD1.equals("1")) {
					CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1,errBean[1]);
				}
			}			
		}
				
		checkItem(36,field.THIS_MM_RECU_FR_DT1,"당월요양개시일(내원일자)",errBean[1]);
		checkItem(31,field.YPAY_DD_CNT1,"당월요양급여일수(투약일수포함)",errBean[1]);
		checkItem(32,field.IPAT_DD_CNT1,"입원일수",errBean[1]);
		checkItem(48,field.DIAG_CNT1,"진찰횟수",errBean[1]);
		checkItem(49,field.MDC_DD_CNT1,"투약일수",errBean[1]);
		checkItem(50,field.PHYS_TRET_DT_CNT1,"물리치료일수",errBean[1]);
	
		if(!CEcom.isBlank(field.NGT_HOL_TP1)){checkItemFromList(field.NGT_HOL_TP1,1,"sNgtHolTp","야간,공휴구분", errBean[1]);}
		if(!CEcom.isBlank(field.MN_EMB_TP1)){checkItemFromList(field.MN_EMB_TP1,1,"sMEmbTp","다태아구분", errBean[1]);}		
		// A listed material/drug item type also makes the physical-therapy days subject to rule
		// 51, a numeric check applied only when the value is not blank.
		if(!CEcom.isBlank(field.MAT_DRUG_ITM_TP1)){checkItemFromList(field.MAT_DRUG_ITM_TP1,1,"sMatDrugItmTp","재료및약제(품목구분)", errBean[1]);
			if(CEcom.isContains(CExamCodeList.MAT_DRUG_ITM_TP_ARR, field.MAT_DRUG_ITM_TP1))
				checkItem(51,field.PHYS_TRET_DT_CNT1,"물리치료일수", errBean[1]);
		}
		
		checkItem(7,field.RPE_TAMT1,"요양급여비용총액",errBean[1]);
		checkItem(8,field.SPART_BR_AMT1,"본인일부부담금",errBean[1]);
		checkItem(10,field.DMD_AMT1,"청구액",errBean[1]);
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT1, errBean[1]);		
	}
	
	/************************************************
	 * 명세서 상병내역 내부점검 함수( 각 필드사항별 행마다 사항 점검처리 )
     *************************************************/
	public void examDetail2(){
		// Disease-line checks; errors go to header 2, which names this statement.
		checkItem(1,field.DMD_NO2,"청구번호",errBean[2]);
		checkItem(21,field.SPEC_NO2,"명세서일련번호",errBean[2]);
		checkItemFromList(field.SICK_DIV_TP2,2,"sickDivTp","상병분류구분", errBean[2]);
		// A line with class 1 sets mainSickKiho, later used by the statement-level checks in
		// examSpec5.
		if(field.SICK_DIV_TP2.equals("1")){
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1,field.DIAG_SBJT1,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),mainSickKiho,errBean[2]);
		}
		// The four tooth-position fields are checked only when the diagnosis subject is 2; on
		// shorter lines they are empty and rules 53 to 56 skip blanks.
		if(field.DIAG_SBJT1.equals("2")){			
			checkItem(53,field.DT_FOR_TP_RUP2,"치식구분 우상", errBean[2]);
			checkItem(54,field.DT_FOR_TP_LUP2,"치식구분 좌상", errBean[2]);
			checkItem(55,field.DT_FOR_TP_RLW2,"치식구분 우하", errBean[2]);
			checkItem(56,field.DT_FOR_TP_LLW2,"치식구분 좌하", errBean[2]);
		}		
		
		CEcom.checkCode04_04Error(nFormCd,field.YOYANG_KIHO1,field.DIAG_SBJT1,field.SICK_DIV_KIHO2,field.THIS_MM_RECU_FR_DT1,minRecuFrDt,field.IPAT_DD_CNT1,errBean[2]); 
		CEcom.checkCode06_03Error(dmd.nYoyangKihoType, nFormCd,field.DIAG_SBJT1,errBean[2]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2,field.DIAG_SBJT1,field.THIS_MM_RECU_FR_DT1,this);
	}
	
	/*************************************************
	 * 명세서 세부내역 내부점검처리 함수( 각 필드사항별 ,코드값체크,금액합산처리 )
	 ***************************************************/
	public void examDetail3(){
		checkItem(1,field.DMD_NO3,"청구번호",errBean[3]);
		checkItem(21,field.SPEC_NO3,"명세서일련번호",errBean[3]);
		checkItemFromList(field.HANG_NO3,3,"hangNo","항번호",errBean[3]);
		checkItem(46,field.MOK_NO3,"목번호",errBean[3]);
		checkItem(37,field.LINE_NO3,"줄번호",errBean[3]);
		checkItemFromList(field.CD_TP3,3,"cdTp","코드구분",errBean[3]);
		checkItem(38,field.CODE3,"코드",errBean[3]);
		checkItem(39,field.UN_PRC3,"단가",errBean[3]);
		
		// Item code S with a trailing space fills the two-byte column. Sub-items 01, 02 and 03 add
		// the line amount to totSpcCtAmt, totSpcMriAmt and totSpcPetAmt, which examSpec3 passes to
		// checkCode60_04Error.
		if(field.HANG_NO3.equals("S ")){
			
			if("01".equals(field.MOK_NO3)){
				totSpcCtAmt = totSpcCtAmt + CEcom.parseLong(field.AMT3);
			}else if("02".equals(field.MOK_NO3)){
				totSpcMriAmt = totSpcMriAmt + CEcom.parseLong(field.AMT3);
			}else if("03".equals(field.MOK_NO3)){
				totSpcPetAmt = totSpcPetAmt + CEcom.parseLong(field.AMT3);
			}
		}
		
		checkItem(57,field.DD_MDQTY_MDC_CNT3,"일투(1일투여량,투여횟수), 인정횟수",errBean[3]);
		checkItem(58,field.TOT_MDQTY_MDC_CNT3,"총투(총투여량,투여횟수),인정횟수",errBean[3]);
		checkItem(42,field.AMT3,"금액",errBean[3]);
	}
	
	/*************************************************
	 * 명세서 처방내역 내부점검처리 함수( 각 필드사항별 ,코드값체크 )
	 ***************************************************/
	public void examDetail4(){
		checkItem(1,field.DMD_NO4,"청구번호",errBean[4]);
		checkItem(21,field.SPEC_NO4,"명세서일련번호",errBean[4]);
		// Rule 64 expects the first eight characters to pass the date check and the rest to be
		// numeric.
		checkItem(64,field.PRSCP_GRANT_NO4,"처방전교부번호",errBean[4]);
		checkItem(62,field.PRSC_DT_CNT4,"처방일수",errBean[4]);
		checkItem(37,field.LINE_NO4,"줄번호",errBean[4]);
		checkItemFromList(field.CD_TP4,4,"cdTp","코드구분",errBean[4]);
		checkItem(38,field.CODE4,"코드",errBean[4]);

		checkItem(59,field.ONE_MDQTY4,"1회 투약량",errBean[4]);
		checkItem(60,field.DD_MDC_CNT4,"1일 투여횟수",errBean[4]);
		checkItem(61,field.TOT_MDC_DT_CNT4,"총투약일수",errBean[4]);
	}

	/*************************************************
	 * 명세서 특정내역  내부점검처리 함수( 각 필드사항별 )
	 ***************************************************/
	public void examDetail5(){
		checkItem(1,field.DMD_NO5,"청구번호",errBean[5]);
		checkItem(21,field.SPEC_NO5,"명세서일련번호",errBean[5]);
		checkItemFromList(field.OCUR_UN_TP5,5,"ocurUnitTp","발생단위구분", errBean[5]);
		// A prescription number is required only for occurrence-unit types 3 and 4.
		if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4") ){
			checkItem(64,field.PRSCP_GRANT_NO5,"처방전교부번호", errBean[5]);
		}
		checkItem(44,field.SPC_DESC_TP5,"특정내역구분",errBean[5]);
		
		// setSpecDescList runs before the description check and setSpcDescCode after it; both pass
		// this object, so they can update the shared fields.
		CEcom.setSpecDescList(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		checkItem(45,field.SPC_DESC5,"특정내역",errBean[5]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,dmd.insurerCd,field.SPC_DESC_TP5,field.SPC_DESC5,this);
	}
	
	/*************************************************
	 * 명세서 일반내역의 명세서일련번호 순서, 입원/외래 미분리 청구,
	 * 본인일부부담금 등을 점검처리하는 함수
     * @return int
	 ***************************************************/
	public int examInner1(){			
		// Statement numbers must run 1, 2, 3 within a claim; a wrong positive number returns -1
		// and stops the run. A number parsing to 0 or below is not reported here.
		errChk = checkTwoItemsCompare(508,field.SPEC_NO1,chkSpecNoCnt+"",
				"명세서일련번호 순서 오류", errBean[1]);
		
		if(checkingErr(errChk)){return -1;}
		
		// The first statement of a claim fixes the inpatient/outpatient kind; any later statement
		// of another kind records an unseparated-claim error without stopping. An unknown form
		// yields -1, so the statements after it differ from it.
		if(iPatOrOpat == 0){
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		}else if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat){
			errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
    		errBean[1].setErrTxt(field.FOM_NO1);
    		CEcom.insertDocErr(errBean[1],-1);
		}
		
		CEcom.checkCode50_51$52Error(iPatOrOpatFlag,field.THIS_MM_RECU_FR_DT1,CEcom.parseInt(field.MDC_DD_CNT1),
    			CEcom.parseInt(field.IPAT_DD_CNT1),CEcom.parseInt(field.YPAY_DD_CNT1),errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,field.MAID_CL1,errBean[1]);
		CEcom.checkCode78_07Error(dmd.insurerCd,field.MAID_CL1,nForm,dmd.nYoyangKihoType,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.OFNJ_ETC_TP1,errBean[1]);
 		CEcom.checkCode78_08Error(dmd.insurerCd,field.MAID_CL1,nForm, errBean[1]);
  		CEcom.checkCode78_09Error(dmd.insurerCd,field.MAID_CL1,dmd.nYoyangKihoType,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);

      	//본인일부부담금 규칙
        if ( yPayOrMaidFlag == 2 && iPatOrOpatFlag == 2 &&  CEcom.parseInt(field.SPART_BR_AMT1) > 0 ) {  
        	// Reached for a medical-aid outpatient statement whose patient share is above zero.
        	errBean[1].setErrCmmt("보건기관 의료급여 외래 진료분 본인일부 부담금 청구");
    		errBean[1].setErrTxt(field.SPART_BR_AMT1);
    		CEcom.insertDocErr(errBean[1],-1);
        }

		return 0;
	}		

	/*********************************************
	 * 상병내역 상병분류구분 검사함수
	 **********************************************/
	public int examInner2(){		

		// Rule 523 checks the disease class only when this is the statement's first disease line;
		// the error goes to header 1.
		errChk = checkTwoItemsCompare(523,field.SICK_DIV_TP2,sSickDivTpCnt+"",
				"상병내역(주상병) 부재오류", errBean[1]);
		
		// Disease lines must carry the statement number expected by the general file; a mismatch
		// stops the run.
		errChk = checkTwoItemsCompare(508,
				field.SPEC_NO2,chkSpecNoCnt+"","명세서일련번호 순서 오류", errBean[2]);
		if(checkingErr(errChk)){return -1;}
		
		return 0;
	}	
	
	/*********************************************
	 * 세부내역의 점검처리 함수
	 **********************************************/
	public int examInner3(){
		// Checks the item/sub-item pair against the code list for the form, then the line-number
		// sequence; only the sequence failure stops the run.
		CEcom.checkClauseCdMokCdLinkError(nFormCd,field.HANG_NO3,field.MOK_NO3,codeList,errBean[3]);
		errChk = checkTwoItemsCompare(524,
				field.LINE_NO3,chkRowNoCnt3+"","줄번호 순서 오류", errBean[3]);		
		if(checkingErr(errChk)){return -1;}
		return 0;
	}

	/**********************************************
	 * 처방내역의 내부점검처리함수
	 ***********************************************/
	public int examInner4(){
		return 0;
	}

	/**********************************************
	 * 특정내역의  내부점검처리함수
	 ***********************************************/
	public int examInner5(){																		
		return 0;
	}

	/*******************************************
	 * 청구서와 명세서 일반내역의 청구번호, 요양급여/의료급여 구분, 진료구분 등을 비교하고
	 * 명세서 각 필드의 값이 데이터업무규칙에 부합하는지 확인하기 위해 흐름을 정의한 함수이다.
	 ********************************************/		
	public int examCross1(){
		// A statement whose claim number differs from the claim line stops the run; rule 507
		// records the claim number in the message.
		errChk = checkTwoItemsCompare(507, 
				dmd.dField.DMD_NO,field.DMD_NO1,"청구번호 연결오류", errBean[1]);
		
		if(checkingErr(errChk)){return -1;}

		// minRecuFrDt keeps the earliest start date seen and feeds later rule checks.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt,field.THIS_MM_RECU_FR_DT1);
		
		// The pay-type mismatch is recorded, but its result is not assigned, so it never stops the
		// run.
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag,
				""+yPayOrMaidFlag,"청구서,명세서 요양급여, 의료급여 불일치" , errBean[1]);
		
		// The claim's treatment kind must be 7; any other value records the mismatch and stops the
		// run.
		errChk = checkTwoItemsCompare(525,
				dmd.dField.DIAG_TP,"7","청구서 진료구분 명세서 서식불일치", errBean[1]);
		if(checkingErr(errChk)){
			return -1;
			}
				
		CEcom.checkCode01_14Error(field.FOM_NO1,dmd.dField.DIAG_FOM,this.codeList,errBean[1]);
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1,field.DMD_TP_CD1,field.THIS_MM_RECU_FR_DT1,errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,field.THIS_MM_RECU_FR_DT1,errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,field.THIS_MM_RECU_FR_DT1,dmd.insurerCd,errBean[1]); 
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode26_07$08Error(nFormCd,"",iPatOrOpatFlag,field.IPAT_DD_CNT1,field.THIS_MM_RECU_FR_DT1,field.OFNJ_ETC_TP1,errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1,dmd.dField.DMD_TP,this.codeList,errBean[1]);
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT1)){
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM,field.MAID_CL1,nFormCd,field.THIS_MM_RECU_FR_DT1,dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
		}
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),  field.OFNJ_ETC_TP1,field.MAID_CL1,dmd.insurerCd,field.YOYANG_KIHO1,field.THIS_MM_RECU_FR_DT1,errBean[1]);
		
		CEcom.checkCode92_02Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
		return 0;
	}	
		
	/***************************
	 * 명세서 처방내역의 연관점검처리함수 
	 *******************************/
	public int examCross4(){

		CEcom.checkCode23_09Error(nFormCd,field.THIS_MM_RECU_FR_DT1,field.PRSCP_GRANT_NO4,  errBean[4]);
		return 0;
	}

	/*********************************************
	 * 명세서 특정내역의  연관점검처리함수
	 **********************************************/
	public int examCross5(){
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5,field.SPC_DESC5,dmd.insurerCd,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.OFNJ_ETC_TP1,errBean[5]);
		return 0;
	}
	
	/*************************************************
	 * 외부클래스에서 프로그래스바의 상태를 설정하기 위해 정의된 함수이다.
	 * @param  size  int
	 ***************************************************/   
	public void setProgress(int size){
		// Rate is the truncated percentage of bytes processed: with workSize 2500 and totSize
		// 10000 the bar shows 25. The form is repainted on every call.
		workSize += size;			
		ctl.statusBean.setRate( (int)((double)workSize/totSize*100) );
		ctl.setExamForm();
	}
	
	/*************************
	 * 각 점검별 오류체크부분을 체크하기위해 사용된다.
	 * @param errIndex int
	 * @return boolean
	 ************************/
	public boolean checkingErr(int errIndex){
		// A non-zero result marks the run fatal; a user stop returns true as well but leaves
		// fatalErr unchanged, so exam can tell the two apart.
		boolean retnValue = false;					
		if(errIndex != 0 ){
			fatalErr = true;
			retnValue = true;
		}
	
	    return retnValue || getExamBreak();
	}
	
	/**********************************
     * 현재 명세서 점검에서 읽어 들인 레코드중 오류로 인하여 읽지 못한 나머지 레코드를 db에 
     * 기록한다.명세서의 모든 레코드를 읽지 못하였을 경우 호출 된다.
 	 * @throws IOException
  	 ***********************************/
	public void restData() throws IOException{	
		// The claim file (slot 0) is not swept; only the five statement files are.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}
	
	/****************************************
	 * 각 파일별 처리하지 못한 나머지 레코드를 db에 기록한다.
	 * @param num int
	 * @throws UnsupportedEncodingException
	 ****************************************/
	public void insertRestData(int num) throws UnsupportedEncodingException{
		// Each unread line becomes one error row holding its text and row number. For example, two
		// leftover lines give two rows with consecutive row numbers.
		if(fInfos[num].strLine != null){	    	
	        while(fInfos[num].strLine != null){	 
	        	errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");	
	        	errBean[num].setErrTxt("미처리 데이터가 존재합니다.["+fInfos[num].strLine+"]");					
				errBean[num].setRecLnNo(fInfos[num].rowCnt+"");				
				CEcom.insertDocErr(errBean[num],-1);
	        	setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);				
				if(fInfos[num].strLine != null){
					errBean[num].setRecLnNo(++(fInfos[num].rowCnt)+"");					
					workSize += osType;
				}
			}
		}
	}
	
	/*********************************************
  	 * 명세서의 특정필드 값이 코드값과 부합하는지 확인하기 위한 함수이다.
  	 * @param itemStr String
  	 * @param mapSeparator int
  	 * @param subSeparator String
  	 * @param errMsgCode String
  	 * @param errBean DocErrBean
  	 **********************************************/
	public void checkItemFromList(String itemStr,int mapSeparator,String subSeparator,String errMsgCode,DocErrBean errBean){		
		CEcom.checkItemFromList(itemStr,mapSeparator,subSeparator,errMsgCode,errBean);		 
	}
	
	/********************************************
	 * 명세서, 상병내역, 세부내역, 처방내역, 특정내역의 필드에 대한 내부 점검을 하기 위해
	 * 정의된 함수이다.
	 * 각 필드값별 에러가 발생하면 오류리스트 테이블로 해당 에러내용을 저장한다.
	 * @param itemKey int
	 * @param itemStr String
	 * @param errMsg String
	 * @param errBean DocErrBean
	 ********************************************/	
	public void checkItem(int itemKey,String itemStr,String errMsg,DocErrBean errBean){
		// Keys group fields by rule: some require a value, some only check format when present,
		// and keys 22, 27, 28, 32 and 47 relabel the message from the pay or inpatient flag.
		String errMsgCode = errMsg;
		switch (itemKey ) {	
			// A non-blank value must pass the date check on its first six characters.
			case 1:								
				if (CEcom.isBlank(itemStr)) {	
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {				
					if (!CEcom.checkDateType(itemStr.substring(0,6))){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);	
						CEcom.insertDocErr(errBean,-1);
					}
				}						
			break;
			// Keys 7, 8, 10 and 21 share one rule: blank is a missing-field error and a
			// non-numeric value a format error.
			case 7: 
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}
			break;			
			case 8:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
			break;
			case 10: 
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
			break;						  
			case 21:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
			break;			
			// For medical aid the message label changes to the security-agency number; the checks
			// themselves are the same numeric ones.
			case 22:
				if(yPayOrMaidFlag==2) errMsgCode="보장기관기호";
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
			break;		
			case 23:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}				
			break;	
			case 24:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}				
			break;
			// Keys 26 and 28 write with a second argument of 0 instead of the -1 used elsewhere.
			case 26:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,0);
				}
			break;
			case 27:
				if (CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag==2) errMsgCode="세대주성명";
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}
			break;
			case 28:
				if (CEcom.isBlank(itemStr)) {	
					if(yPayOrMaidFlag==2) errMsgCode="보장시설기호";
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,0);
				}			
			break;		
			
			case 29:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
			break;	
			case 30:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}					
			break;					
			case 31:
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}				
			break;		
			case 32:
				if(iPatOrOpatFlag==2) errMsgCode="방문횟수";
				if (CEcom.isBlank(itemStr)) {	
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}				
			break;		
			// The whole value, not a prefix, must pass the date check.
			case 36:
				if (CEcom.isBlank(itemStr)) {	
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkDateType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}				
			break;	
			// A line number must be present and parse to more than zero.
			case 37: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
				else if(CEcom.parseInt(itemStr)<=0){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}							
			break;	
			
			case 38: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
			break;	
			case 39: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}							
			break;	
			case 42: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}			
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}							
			break;	
			case 44: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
			break;	
			case 45: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
			break;	
			case 46: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
			break;	
			// The institution number must be exactly eight characters once trimmed; for example a
			// seven-character value records a format error.
			case 47: 
				if(yPayOrMaidFlag==2) errMsgCode="의료급여기관";
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}
				else if(itemStr.trim().length() != 8){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}							
			break;	
			// Visit count is checked only for outpatient forms and only when present.
			case 48: 								
				if (iPatOrOpatFlag==2){
					if(!CEcom.isBlank(itemStr)){
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
				}
			break;	
			// Keys 49 to 51 are optional: a blank value passes and only a present non-numeric one
			// is reported.
			case 49: 								
				if (!CEcom.isBlank(itemStr)) {
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}		
				}
			break;
			case 50: 								
				if (!CEcom.isBlank(itemStr)) {
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}		
				}
			break;
			case 51: 								
				if (!CEcom.isBlank(itemStr)) {
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}		
				}				
			break;
			// The four tooth-position keys share one check, applied only to non-blank values.
			case 53: 
			case 54: 
			case 55: 
			case 56: 				
				if (!CEcom.isBlank(itemStr)) {
					if(!CEcom.checkDentalTypeErr(itemStr)){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
			break;
			case 57: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}										
			break;			
			case 58: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}											
			break;	
			case 59: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}											
			break;	
			case 60: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}											
			break;	
			case 61: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}				
							
			break;	
			case 62: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}	
				else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}							
			break;	
			// The value is split at character eight: the prefix must pass the date check and the
			// remainder must be numeric.
			case 64: 								
				if (CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);	
					CEcom.insertDocErr(errBean,-1);
				}
				else if(!(CEcom.checkDateType(itemStr.substring(0,8))) || !CEcom.checkNumberType(itemStr.substring(8))){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);		
					CEcom.insertDocErr(errBean,-1);
				}							
			break;
			// An unknown key writes nothing and only logs at debug level.
			default:
				LOGGER.debug("잘못된 key 값:"+itemKey);
			break;		
		}
	}		

	/**********************
	 * 각 명세서별 클래스변수와 매개변수로 넘어온 변수값을 비교하기위해 정의된 함수이다.
	 * @param itemKey int
	 * @param itemStr String
	 * @param itemStr2 String
	 * @param errMsgCode String
	 * @param errBean DocErrBean
	 * @return int
	 ****************************/
	public int checkTwoItemsCompare(int itemKey,String itemStr,String itemStr2,String errMsgCode,DocErrBean errBean){
		// Returns -1 for failures meant to stop the run (507, 508, 511, 513, 524, 525) and 0
		// otherwise; 523 and 529 record errors but always return 0.
		int errChk = 0;	
		int codeNum = 0;
		
		switch(itemKey){
			case 507 :
				if(!itemStr.equals(itemStr2)){				
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr));
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
			break;

			// itemStr is the number found and itemStr2 the one expected. For example, expected 3
			// and found 00004 gives 4, which differs and is positive, so it is reported; a value
			// parsing to 0 or below is not.
			case 508 :								
				if(itemStr2.equals("1")){
					if(CEcom.parseInt(itemStr) != 1){
						if(CEcom.parseInt(itemStr) > 0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
							errChk = -1;
						}
					}
				}else{
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)){
						if(CEcom.parseInt(itemStr)>0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
							errChk = -1;
						}
					}
				}				
			break;				
			// Writes through a fresh header carrying only the claim number, so the row has no
			// statement, file or line details.
			case 511 : 				
				if(CEcom.parseInt(itemStr)!=CEcom.parseInt(itemStr2)){
					DocErrBean bean = new DocErrBean();
					bean.setDmdNo(errBean.getDmdNo());
					bean.setErrCmmt(errMsgCode);
					bean.setErrTxt(CExamMsgList.getErrText(511,itemStr,itemStr2));
					CEcom.insertDocErr(bean,-1);	
					errChk = -1;
				}
			break;	
			// Reversed test: equal claim numbers on consecutive claim lines are the error.
			case 513:
				if(itemStr.equals(itemStr2)){					
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호["+itemStr+"], 다음 청구번호["+itemStr2+"]");
					CEcom.insertDocErr(errBean,-1);	
					errChk = -1;					
				}				
			break;				
			// Runs only for a statement's first disease line; chkSickDivTp returning -1 means the
			// main disease is missing, and any other negative value means more than one main
			// disease.
			case 523 : 				
				if(CEcom.parseInt(itemStr2)==1){					
					codeNum = CEcom.chkSickDivTp(itemStr,CEcom.parseInt(itemStr2));
					if(codeNum<0){
						if(codeNum==-1){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}else{
							errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
				}
			break;		
			// Same sequence rule as 508, with the item and sub-item of the current detail line
			// added to the message.
			case 524: 								
				if(itemStr2.equals("1")){
					if(CEcom.parseInt(itemStr) != 1){
						if(CEcom.parseInt(itemStr) > 0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3, field.MOK_NO3,itemStr2,itemStr));
							CEcom.insertDocErr(errBean,-1);
							errChk = -1;
						}
					}
				}else{
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)){
						if(CEcom.parseInt(itemStr) > 0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3, field.MOK_NO3,itemStr2,itemStr));
							CEcom.insertDocErr(errBean,-1);
							errChk = -1;
						}
					}
				}				
			break;					
			case 525 : 				
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분["+itemStr+"], 명세서 ["+itemStr2+"]");
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}					
			break;	
			// itemStr is the claim's pay flag as text; 1 picks the message naming the claim as
			// regular pay and the statement as medical aid, any other value the reverse.
			case 529 : 
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);	
					if(Integer.parseInt(itemStr) == 1){
						errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					}else{
						errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
					}
					CEcom.insertDocErr(errBean,-1);
				}
			break;
			default :
				LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
			break;
		}
		return errChk;
	}

	/*********************************************
	 * 청구금액과 요양급여 비용총액, 본인일부부담금, 상병내역 진료비총액 등
	 * 명세서별 합이 청구서 총금액과 일치하는지 확인하기 위해 흐름을 정의한 함수이다.
	 * 
     * @return int
	 **********************************************/
	public int checkPayExam(){
		
		// Each claim total in dmd is paired with the sum built from its statements; errors go to
		// the claim header and the result is always 0.
		CEcom.checkTotalPay("065",this,dmd.totSptAmt,totSptAmt,dmd.totRpeTAmt,totRpeTAmt,dmd.totSpartBrAmt,totSpartBrAmt
				,dmd.totSbrdnMxamtEcAmt,totSbrdnMxamtEcAmt,dmd.totDmdAmt,totDmdAmt,dmd.totHndpMeAmt,totHndpMeAmt
				,dmd.totDiagAmt,totDiagTAmt,dmd.totPvaDmdAmt,totPvaDmdAmt,  errBean[0]);
		
		return 0;
	}
	
	/**********************************************
	 * 명세서 서식번호가 외래 진료건인지 그리고 입원 진료건인지를 확인하기 
	 * 위해 체크하는 메소드이다. 1이면 입원진료건, 2이면 외래 진료건으로 판별하게 된다.
	 * -1 값을 가질 경우 => 잘못된 서식번호 입력
     * @param itemStr String
     * @return int
	 ***********************************************/
	public int getIpatOrOpat(String itemStr ){
		// H050 and H054 give 1 (inpatient), H051 and H055 give 2 (outpatient), and any other form
		// gives -1.
		int retnValue = -1;
		
		if(itemStr.equals("H050") || itemStr.equals("H054")){
			retnValue = 1;
		}else if(itemStr.equals("H051") || itemStr.equals("H055")){
			retnValue = 2;
		}
		return retnValue;
	}
	
	/***************************************************
	 * 가장 작은 요양개시일자를 diagFrDd 변수에 셋팅하고,
	 * 가장 큰 진료완료일자(입원건은 요양개시일자 + 입원일수)를 diagEndDd 변수에 셋팅한다.
	 ***************************************************/
	public void setMinOrMaxYoyangDt(){
		// Runs only when the start date has at least eight characters after trimming; it widens
		// the controller's date range across all statements.
		if( field.THIS_MM_RECU_FR_DT1.trim().length() >= 8 ){
	       	SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
	       	try {
	       		Calendar yoyCal = Calendar.getInstance();
	       		yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT1));
	       		
	       		// The first dated statement sets the earliest date; later ones replace it only
	       		// when earlier.
	       		if( CEcom.isBlank(ctl.diagFrDd)){
	       			ctl.diagFrDd = field.THIS_MM_RECU_FR_DT1;	
	       		} else{
	       			Calendar minYoyCal = Calendar.getInstance();
	       			minYoyCal.setTime(format.parse(ctl.diagFrDd));
	       			if(minYoyCal.compareTo(yoyCal)==1){
	       				ctl.diagFrDd = format.format(yoyCal.getTime());
	       			}
	       		}
	        
	            // 진료완료일자 = 진료시작일자 + 입원일수
	            if( iPatOrOpatFlag == 1 ) {
	            	// For inpatient forms the end date is start plus inpatient days; for example
	            	// five days moves it five calendar days past the start. Other forms use the
	            	// start date as the end.
	            	int date = CEcom.parseInt(field.IPAT_DD_CNT1);
		            yoyCal.add(Calendar.DATE, date);
	            }
	            
	            if (yoyCal != null ){
	            	// The end date keeps the latest value; Calendar.compareTo returning 1 means
	            	// the new date is later.
	            	if( CEcom.isBlank(ctl.diagEndDd)){
	            		ctl.diagEndDd = format.format(yoyCal.getTime());
	            	} else {
	            		Calendar maxYoyCal = Calendar.getInstance();
	            		maxYoyCal.setTime(format.parse(ctl.diagEndDd));
	            		if (yoyCal.compareTo(maxYoyCal) == 1){
	            			ctl.diagEndDd = format.format(yoyCal.getTime());	
	            		}
	            	}
	            }
	
       		} catch (ParseException ex){
       			// An unparseable date leaves both controller dates as they were and returns
       			// without recording an error.
       			return;
       		}
		}
	}
	
	/**********************************************
	 * 명세서 서식번호에 따라 요양급여/의료급여, 입원/외래진료건인지 확인하여 플래그값을 셋팅해주는 함수이다.
     ************************************************/
	public void setFlag(){		
		// The form number is matched against code-list arrays; a form in neither list gives 0 for
		// that flag, which the rules keyed on 1 or 2 then skip.
		if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_YPAY_ARR,field.FOM_NO1)){
			yPayOrMaidFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_MAID_ARR,field.FOM_NO1)){
			yPayOrMaidFlag = 2;
		}else{
			yPayOrMaidFlag = 0;
		}
		
		if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMINP_ARR,field.FOM_NO1)){
			iPatOrOpatFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMOP_ARR,field.FOM_NO1)){
			iPatOrOpatFlag = 2;
		}else{
			iPatOrOpatFlag = 0;
		}
		
		// The form code, care-class code, target type and sex type are derived here once per
		// statement and read by the later checks.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);				
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd,field.MAID_CL1); 
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**********************************************
	 * class:CExamController 
	 * field:examBreak 
	 * return: boolean
	 **********************************************/
	public boolean getExamBreak(){
		// Static flag on CExamController, polled inside every loop through checkingErr and the
		// claim-loop test, so a stop takes effect at the next line.
		return CExamController.examBreak;
	}
}
