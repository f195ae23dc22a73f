/*
 * Validates one DRG claim set of SAM text files: a claim file at index 0, four statement files at
 * indexes 1 to 4, and a log file at index 5, all read line by line through SamDAO. exam() drives
 * the run. For each claim record it checks the claim through CExamDemand081, then examSpec1 takes
 * the statement records that share the claim number, and for each statement examSpec2, examSpec3
 * and examSpec4 take the detail records whose first 15 bytes match that statement's key. Each file
 * keeps one record of lookahead in fInfos[i].strLine, and the loops compare the next record's key
 * to decide where one group ends. Errors go into the DocErrBean of the matching file index; a
 * nonzero check result sets fatalErr and ends the run, and progress is workSize over totSize.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec081Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * DRG 081 명세서 SAM파일 점검
 */
public class CExamDRGSpec081 extends CExamComField {
    
    private static final Logger LOGGER = Logger.getLogger(CExamDRGSpec081.class);

	/**
	 * Six slots: the claim file and four statement files (indexes 0 to 4), plus the log file at
	 * index 5, which is left out of compression and out of totSize.
	 */
	private final int FILE_CNT = 6;
	
	/**
	 * Parses and checks the current claim record; its dField values and claim-side totals are
	 * compared against the statement data.
	 */
	private CExamDemand081 dmd;	
	/**
	 * Holds the record currently loaded from each statement file; the numeric suffix on a field
	 * name matches the file index it was cut from, for example DMD_NO3 comes from fInfos[3].
	 */
	private DRGSpec081Field field;	
	

	/**
	 * init() runs after super() so that every per-file array exists before readFiles or exam touch
	 * it.
	 */
	public CExamDRGSpec081() {
		super();
		init();
	}

	/**
	 * Allocates state for a run and must precede readFiles, which writes into fInfos[0..5]. It
	 * also loads the shared code list and selects the two code maps this form uses.
	 */
	public void init() {
		dmd = new CExamDemand081();
		field = new DRGSpec081Field();

		this.dmdNoList	= new ArrayList<String>();
		
		this.fInfos		= new CExamFileInfo[FILE_CNT];
		this.samDao		= new SamDAO();
		
		this.codeList  = CExamCodeList.getCodeList();
		this.codeList.setCodeMap(581);
		this.codeList.setMappingCodeMap(506);
		
		this.errBean		= new DocErrBean[FILE_CNT];
		
		// errBean and fInfos both have FILE_CNT entries, so one loop fills both, and index i of
		// each refers to the same file.
		for ( int i = 0 ; i < this.errBean.length ; i++ ){
			this.fInfos[i] = new CExamFileInfo();
			this.errBean[i] = new DocErrBean();

		}
	}
	
	/**
	 * SAM파일 읽기
	 */
	public void readFiles(){

		// 점검할 SAM 디렉토리
		String dir = samDao.getSAMDir();
		
		// The slot order set here is the order passed to createBufferedReader, so
		// samDao.getLine(i) later reads the file stored in fInfos[i].
		this.fInfos[0].fileName = "H010";
		this.fInfos[0].f = samDao.getFile(dir, this.fInfos[0].fileName);
		
		this.fInfos[1].fileName = "D020.1";
		this.fInfos[1].f = samDao.getFile(dir, this.fInfos[1].fileName);

		this.fInfos[2].fileName = "D020.2";
		this.fInfos[2].f = samDao.getFile(dir, this.fInfos[2].fileName);
		
		this.fInfos[3].fileName = "D020.3";
		this.fInfos[3].f = samDao.getFile(dir, this.fInfos[3].fileName);

		this.fInfos[4].fileName = "D020.4";
		this.fInfos[4].f = samDao.getFile(dir, this.fInfos[4].fileName);

		// sam파일을 압축하기 위해서 Sam파일을 넣는다.
		File[] compressFiles = new File[FILE_CNT-1];
		// Only the five SAM files are summed into totSize, the denominator of setProgress, so
		// log-file bytes never count toward the progress rate.
		for ( int i = 0 ; i <FILE_CNT-1 ; i++ ) {
			this.totSize += this.fInfos[i].f.length();
			compressFiles[i] = this.fInfos[i].f;
		}
		this.ctl.compressFileList = compressFiles;
		this.ctl.totFileSz = this.totSize;
		
		// osType is added to workSize once for every further record read, on top of the byte
		// length that setProgress adds for the same record.
		this.osType = samDao.getOSType("D020.2");
		LOGGER.debug("파일의 OS Type =" + this.osType);
		
		// The log file name comes from the controller rather than a constant; this slot is filled
		// after the compression list is built, so the list holds only the SAM files.
		this.fInfos[5].fileName = this.ctl.medlogFileName;
		this.fInfos[5].f = samDao.getFile(dir, this.fInfos[5].fileName);
		

		// examFileList holds all six files, and createBufferedReader opens a reader for each.
		// After this call, getLine(i) returns successive lines of file i, or null at end of file.
		File[] files = new File[this.fInfos.length];
		for ( int i = 0 ; i < this.FILE_CNT ; i++ ) files[i] = this.fInfos[i].f;
		this.ctl.examFileList = files;

		samDao.createBufferedReader(this.ctl.examFileList);
		
	}
	/**
	 * 에러 내용 삽입(파일명,레코드번호,SEARCH용 수진자성명,처방번호)
	 * @param key 대상 SAM파일 번호
	 */
	public void setDocErrBean(int key){
		// Copies identifying data into the error bean of the given file so that later error
		// inserts carry where the fault was found; key 5 and unknown keys change nothing.
		switch (key) {
		
		// The claim bean takes its claim number from the parsed claim record, so it is refreshed
		// in exam() after dmd.init has run.
		case 0://H010
			this.errBean[0].setDmdNo(this.dmd.dField.DMD_NO);
			this.errBean[0].setSamFileNm(this.fInfos[0].fileName);
			this.errBean[0].setRecLnNo(this.fInfos[0].rowCnt+"");
			this.errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		// Beans 2 to 4 get the statement identity (claim number, serial, patient name and number)
		// only here. setRowData1 must therefore run before any detail record, or detail errors
		// would report the previous statement.
		case 1://D020.1
			//수진자성명,수진자번호데이터를 가져오지 못했을경우NULL값임
			this.errBean[1].setDmdNo(this.field.DMD_NO1);
			this.errBean[1].setNmSno(this.field.SPEC_NO1);
			this.errBean[1].setSamFileNm(this.fInfos[1].fileName);
			this.errBean[1].setRecLnNo(this.fInfos[1].rowCnt+"");
			this.errBean[1].setPatNm(this.field.PAT_NM1);
			this.errBean[1].setPatJno(this.field.PAT_JNO1);
			this.errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[2].setDmdNo(this.field.DMD_NO1);
			this.errBean[2].setNmSno(this.field.SPEC_NO1);
			this.errBean[2].setPatNm(this.field.PAT_NM1);
			this.errBean[2].setPatJno(this.field.PAT_JNO1);
			this.errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[3].setDmdNo(this.field.DMD_NO1);
			this.errBean[3].setNmSno(this.field.SPEC_NO1);
			this.errBean[3].setPatNm(this.field.PAT_NM1);
			this.errBean[3].setPatJno(this.field.PAT_JNO1);
			this.errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[4].setDmdNo(this.field.DMD_NO1);
			this.errBean[4].setNmSno(this.field.SPEC_NO1);
			this.errBean[4].setPatNm(this.field.PAT_NM1);
			this.errBean[4].setPatJno(this.field.PAT_JNO1);
			this.errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;

		// Cases 2 to 4 set only the file name and current row, because the statement identity is
		// already copied in by case 1.
		case 2://D020.2
			this.errBean[2].setSamFileNm(this.fInfos[2].fileName);
			this.errBean[2].setRecLnNo(this.fInfos[2].rowCnt+"");
			break;
		
		case 3://D020.3
			this.errBean[3].setSamFileNm(this.fInfos[3].fileName);
			this.errBean[3].setRecLnNo(this.fInfos[3].rowCnt+"");
			break;

		case 4://D020.4
			this.errBean[4].setSamFileNm(this.fInfos[4].fileName);
			this.errBean[4].setRecLnNo(this.fInfos[4].rowCnt+"");
			break;
		default:
			break;
		}
	}

	/**
	 * DRGSpec081 구조체에 1행을 set하는 method
	 * @param data SAM의 1행 내용
	 * @return 0:성공, -1:에러레코드존재 
	 */
	public int setRowData1( byte[] data ){
		// Slices the statement record at fixed byte offsets. Bytes 0 to 9 hold the claim number
		// and bytes 10 to 14 the statement serial, and the detail loops compare exactly these 15
		// bytes; the last field, at offset 278 with width 10, ends at byte 288.
		this.field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		this.field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		this.field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
		this.field.OFC_KIHO1 = CEcom.arrCp(data,27,11);
		this.field.MAID_CL1 = CEcom.arrCp(data,38,1);
		this.field.OFNJ_ETC_TP1 = CEcom.arrCp(data,39,1);
		this.field.DMD_TP_CD1 = CEcom.arrCp(data,40,1);
		this.field.DMD_TP_RCV_NO1 = CEcom.arrCp(data,41,7);
		this.field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data,48,5);
		this.field.DMD_TP_RS_CD1 = CEcom.arrCp(data,53,2);
		this.field.ISUD_NM1 = CEcom.arrCp(data,55,20);
		this.field.DC_NO1 = CEcom.arrCp(data,75,20);
		this.field.PAT_NM1 = CEcom.arrCp(data,95,20);
		this.field.PAT_JNO1 = CEcom.arrCp(data,115,13);
		this.field.DIAG_RSLT1 = CEcom.arrCp(data, 128, 1);
		this.field.YO_DT_CNT1 = CEcom.arrCp(data,129,3);
		this.field.IPAT_DD_CNT1 = CEcom.arrCp(data,132,3);
		this.field.ARIV_PTH1 = CEcom.arrCp(data,135,1);
		this.field.IPAT_PTH1 = CEcom.arrCp(data,136,1);
		this.field.DRG_NO1 = CEcom.arrCp(data,137,6);
		this.field.DRG_ADD_CD1 = CEcom.arrCp(data,143,25);
		this.field.RPE_TAMT1 = CEcom.arrCp(data,168,10);
		this.field.SPART_BR_AMT1 = CEcom.arrCp(data,178,10);
		this.field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data,188,10);
		this.field.DMD_AMT1 = CEcom.arrCp(data,198,10);
		this.field.SPT_AMT1 = CEcom.arrCp(data,208,10);
		this.field.ACT_TAMT1 = CEcom.arrCp(data,218,10);
		this.field.HNDPME_AMT1 = CEcom.arrCp(data,228,10);
		this.field.SB_AMT1 = CEcom.arrCp(data,238,10);
		this.field.HNDRD_HNDRD_SPART_TAMT1 = CEcom.arrCp(data,248,10);
		this.field.NPAY_TAMT = CEcom.arrCp(data,258,10);
		this.field.DAMT_TAMT1 = CEcom.arrCp(data,268,10);
		this.field.PVA_DMD_AMT1 = CEcom.arrCp(data,278,10);
		
		// The error beans are updated before the length check, so a length error already names
		// this statement and row.
		this.setDocErrBean(1);
		this.ctl.statusBean.setNmSno(this.field.SPEC_NO1);
		this.ctl.statusBean.setLineCnt(++this.docLineCnt);
		
		this.ctl.setExamForm();
		// Record length is checked against the bounds for the first statement file; a nonzero
		// result is returned to examSpec1, where checkingErr treats it as fatal.
		this.errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return this.errChk;
	}
	
	/**
	 * DRGSpec081 구조체에 2행을 set하는 method
	 * @param data SAM의 2행 내용
	 * @return 0:성공, -1:에러레코드존재 
	 */
	public int setRowData2( byte[] data ){
		// The fixed part ends at byte 31. Any bytes from lastPos[1] to the end of the record are
		// taken as the repeating list of other disease codes that examDetail2 splits into
		// 6-character pieces.
		this.field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		this.field.IMPT_DIAG_DIV_KIHO2 = CEcom.arrCp(data, 15, 6);
		this.field.RECU_FR_DT2 = CEcom.arrCp(data, 21, 8);
		this.field.DIAG_SBJT2 = CEcom.arrCp(data, 29, 2);		
		// A record no longer than lastPos[1] gets an empty list instead of a slice, so examDetail2
		// skips the split.
		if(data.length > field.lastPos[1])
			this.field.ETC_DIAG_DIV_KIHO2 = CEcom.arrCp(data, field.lastPos[1], data.length-field.lastPos[1]);
		else
			this.field.ETC_DIAG_DIV_KIHO2 = "";
		
		
		this.setDocErrBean(2);
		this.errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return this.errChk;
	}
	
	/**
	 * Cuts the key, item and line numbers and a 9-byte code from the third statement file, then
	 * length-checks the record against its bounds.
	 */
	public int setRowData3( byte[] data ){
		this.field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		this.field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		this.field.LINE_NO3 = CEcom.arrCp(data, 17, 4);
		this.field.CODE3 = CEcom.arrCp(data, 21, 9);
		this.setDocErrBean(3);
		this.errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return this.errChk;
	}
	
	/**
	 * The fixed part ends at byte 25, and the tail from lastPos[3] becomes the variable-length
	 * content string, empty when the record has no tail.
	 */
	public int setRowData4( byte[] data ){
		this.field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		this.field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
		this.field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
		this.field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);
		if(data.length > field.lastPos[3])
			this.field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length-field.lastPos[3]);
		else
			this.field.SPC_DESC4 = "";
		setDocErrBean(4);
		this.errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return this.errChk;
	}
	/**
	 * 심사실행 method
	 */
	public void exam(){

		// Files must be opened before the error beans are filled, because setDocErrBean reads the
		// file names that readFiles assigns.
		this.readFiles();
		// 에러 구조체에 기본값(파일명,레코드번호등)을 세팅한다
		this.setDocErrBean(0);
		// Beans are preset so that errors raised by the mandatory-file checks below already carry
		// a file name and row number.
		this.setDocErrBean(1);
		this.setDocErrBean(2);
		this.setDocErrBean(3);
		this.setDocErrBean(4);
		
		//필수파일 검증
		this.checkMandatoryContentExamMethod("청구서파일 부재오류", -1, this.errBean[0], this.fInfos[0].f);
		// Only the claim file and the first two statement files are mandatory; the third and
		// fourth statement files may be empty.
		this.checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, this.errBean[1], this.fInfos[1].f);
		this.checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, this.errBean[2], this.fInfos[2].f);
		
		// Each failed mandatory check sets fatalErr, so the whole record loop is skipped and
		// control goes straight to the completion branch.
		try {
			if ( !this.fatalErr ) {
				// One line of lookahead is primed per file. Every examSpec method expects its
				// file's current record to be loaded in strLine already and leaves the next
				// unconsumed record there.
				this.fInfos[0].strLine = samDao.getLine(0);
				this.fInfos[1].strLine = samDao.getLine(1);
				this.fInfos[2].strLine = samDao.getLine(2);
				this.fInfos[3].strLine = samDao.getLine(3);
				this.fInfos[4].strLine = samDao.getLine(4);
				
				// One pass per claim record; it ends at end of the claim file, on a user stop, or
				// when a check returns nonzero.
				while ((this.fInfos[0].strLine) != null && this.getExamBreak() != true) {
    				// Records are encoded as MS949 bytes so that the fixed byte offsets used by
    				// arrCp line up with double-byte Korean text.
    				this.fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
    				this.ctl.statusBean.setLineCnt(++this.docLineCnt);
					this.setProgress(this.fInfos[0].byteLine.length);
					this.errChk = this.dmd.init(this.fInfos[0].byteLine, "D020", this.errBean[0]);
					if (this.checkingErr(this.errChk)) break;
					
					this.errChk = this.dmd.exam();
					if (this.checkingErr(this.errChk)) break;
					
					// Refreshes the claim bean now that dmd holds the parsed claim number.
					this.setDocErrBean(0);
					this.dmdNoList.add(this.dmd.dField.DMD_NO);
					//명세서를 검사한다
					this.errChk = this.examSpec1();
					if (this.checkingErr(this.errChk)) break;	

					// Runs after examSpec1, when the statement totals for this claim have been
					// added up.
					this.checkPayExam();
					
					// Reset so the next claim starts counting its statements from one; examSpec1
					// adds one for each further statement with the same claim number.
					this.specTotCnt = 1;
					this.fInfos[0].strLine = samDao.getLine(0);
					if (this.fInfos[0].strLine != null) {
						++(this.totDmdCnt);
						++(this.fInfos[0].rowCnt);
						this.workSize += osType;
						this.fInfos[0].byteLine = this.fInfos[0].strLine.getBytes("MS949");

						// In the claim file the claim number starts at byte 6. Check 513 raises an
						// error when the next claim repeats the current number.
						this.errChk = this.checkTwoItemsCompare(513, this.dmd.dField.DMD_NO, CEcom.arrCp(this.fInfos[0].byteLine, 6, 10), "청구번호 중복오류", this.errBean[0]);
						if (this.checkingErr(this.errChk))
							break;	
						
					}					
				}
			}
			// Both the normal end and a stop after a fatal error come here; only a user stop goes
			// to the else branch.
			if (!this.getExamBreak()) {	// 심사가 정상적으로 마무리되는 부분
				// After a fatal error the rate is forced to 100 so the form shows the run as
				// finished.
				if (this.fatalErr) {			// 에러가 발생한 경우 퍼센트를 100%로 바꾸어 준다
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// Unread detail records are reported only when reading did not reach 100 percent
				// and no fatal error occurred.
				if ( this.ctl.statusBean.getRate() != 100 && !this.fatalErr ) this.restData();
				
				// Publishes the claim count and the statement count for the result screen, keyed
				// by the code-list file names.
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], this.totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5], this.totSpecCnt);
				this.ctl.dmdNoList = this.dmdNoList;
				
			} else { // 심사가 중간정지됐을 경우
				 // On a user stop, error rows already written for this document are removed.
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
			// dispose runs in finally, so the readers are released even after an encoding or I/O
			// error.
			samDao.dispose();
		}	
		
		// Skipped on a user stop, since that run's error rows were deleted above.
		if (!this.getExamBreak())this.ctl.examResult();
		
	}
	

	
	/**
	 * 필수파일 검증시 파일이 없는경우 알려주는 함수
	 * @param errMsgCode
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		
		// java.io.File.length() returns 0 for a missing file as well as an empty one, so both
		// cases are reported as absent.
		if (examFile.length() == 0) {	// 파일이 없는 경우 
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			// Setting fatalErr here makes exam() skip the record loop entirely.
			this.fatalErr = true;
		}
	}
	
	
	/**
	 * SAM파일의 명세서(일반내역)를 실제로 검사하는 method
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec1() throws UnsupportedEncodingException  {
		// Loops over the statement records of the current claim. On entry the first statement is
		// already in strLine, either primed by exam() or left as lookahead by the previous claim's
		// pass.
		do {
			if (this.fInfos[1].strLine != null) {
    			
				this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");
				
				// Loads the record into field and runs the length check; beans 1 to 4 pick up this
				// statement's identity here.
				this.errChk = this.setRowData1(this.fInfos[1].byteLine);
				if (this.checkingErr(this.errChk)) return -1;

				// setFlag must run before the cross, inner and detail checks, because they read
				// yPayOrMaidFlag, nFormCd, nForm, freeMaclCd and dtgtType.
				this.setFlag();
				
				// 교차단위에 대한 심사
				this.errChk = this.examCross1();
				if (this.checkingErr(this.errChk)) return -1;
				// 내부단위에 대한 심사
				this.errChk = this.examInner1();
				if (this.checkingErr(this.errChk)) return -1;
				// 1건의 명세서 정보를 한 단위로 검사
				this.examDetail();
				
				// Adds this statement's amounts to the running totals that checkPayExam compares
				// with the claim-side totals.
				this.totSptAmt += CEcom.parseLong(this.field.SPT_AMT1);
				this.totRpeTAmt += CEcom.parseLong(this.field.RPE_TAMT1);
				this.totSpartBrAmt += CEcom.parseLong(this.field.SPART_BR_AMT1);
				this.totSbrdnMxamtEcAmt += CEcom.parseLong(this.field.SBRDN_MX_AMT_EC_AMT1);
				this.totDmdAmt += CEcom.parseLong(this.field.DMD_AMT1);
				this.totHndpMeAmt += CEcom.parseLong(this.field.HNDPME_AMT1);
				this.totDiagTAmt += CEcom.parseLong(this.field.DAMT_TAMT1);
				this.totPvaDmdAmt += CEcom.parseLong(this.field.PVA_DMD_AMT1);

				//상병내역, 상병상세, 특정내역 검사
				this.errChk = this.examSpec2();
				if (this.checkingErr(this.errChk)) return -1;
				this.errChk = this.examSpec3();
				if (this.checkingErr(this.errChk)) return -1;
				this.errChk = this.examSpec4();
				if (this.checkingErr(this.errChk)) return -1;
				
	    		this.setProgress(this.fInfos[1].byteLine.length);
				this.fInfos[1].strLine = samDao.getLine(1);

				// 명세서 레코드 갯수를 알아내기 위해 번호 비교
				if (this.fInfos[1].strLine == null ) {
					break;
				} else {
					if (this.fInfos[1].strLine != null) {
						++(this.totSpecCnt);
						++(this.fInfos[1].rowCnt);
						++(this.chkSpecNoCnt);
						this.workSize += osType;
						this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");
					} else {
						break;
					}

					//다음 명세서의 청구번호가 현재 청구번호와 같은지 확인
					if (!this.field.DMD_NO1.equals(CEcom.arrCp(this.fInfos[1].byteLine, 0, 10)) && this.fInfos[1].byteLine.length >= 10) {
						// 다음 청구건을 위해 명세서 일련번호 카운트를 초기화
						this.chkSpecNoCnt = 1;
						break;
					} else	{
						this.specTotCnt++;	
					}
				}
			} else {
				// 명세서 파일에 레코드가 존재하지 않는경우 에러처리
				this.checkTwoItemsCompare(507, this.dmd.dField.DMD_NO, "", "청구번호 연결오류", this.errBean[1]);
				break;
			}
		}
		while ( true ); 
		
		// Runs once per claim, after every statement of that claim has been read.
		this.checkCode09_01();
		// 항목건수 일치오류(청구서=명세서)
		this.errChk = this.checkTwoItemsCompare(511, this.dmd.dField.CNT, "" + this.specTotCnt, "청구서,명세서 건수 불일치", this.errBean[0]);
		if (checkingErr(this.errChk)) return -1;
		// 청구서의 총 건수와 명세서 일련번호의 마지막번호의 일치여부
		this.errChk = CEcom.checkDmdCntAndSpecLastNoError(this.dmd.dField.CNT, this.field.SPEC_NO1, this.errBean[0]);
		if (checkingErr(this.errChk)) return -1;
		
		return 0;
	}

	/**
	 * Passes the claim's statement count, the summed statement totals and the claim and statement
	 * flags to the shared check.
	 */
	private void checkCode09_01() {
		CEcom.checkCode09_01Error(CEcom.parseInt(this.dmd.dField.CNT),
				totRpeTAmt, totDmdAmt, this.dmd.dField.YOYANG_KIHO,
				this.dmd.dField.DIAG_TP, this.dmd.insurerCd, CEcom
						.getDtgtType(this.dmd.dField.DIAG_FOM,
								this.dmd.dField.INSR_CL_TP), iPatOrOpatFlag,
				this.dmd.dField.DMD_TP, this.errBean[0]);	
	}
	
	/**
	 * SAM 파일의 상병내역을 실제로 검사하는 method
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec2() throws UnsupportedEncodingException  {
		// Reads the disease records of the current statement. Every statement needs at least one:
		// a missing file record or a first record with another key ends in the missing-disease
		// error and a -1 result.
		do {
			if (this.fInfos[2].strLine != null) {
    			
				this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");
				
				this.errChk = this.setRowData2(this.fInfos[2].byteLine);
				if (this.checkingErr(this.errChk)) return -1;
				
				// Only a record whose claim number and serial both match the current statement is
				// examined; any other record is left unread.
				if (this.field.DMD_NO1.equals(this.field.DMD_NO2) && this.field.SPEC_NO1.equals(this.field.SPEC_NO2)) {
					this.errChk = this.examInner2();
					if (this.checkingErr(this.errChk)) return -1;
					
					this.errChk = this.examCross2();
					if (this.checkingErr(this.errChk)) return -1;
					
					// minRecuFrDt keeps the earliest start date across this statement's disease
					// records and feeds the statement-level checks below.
					this.minRecuFrDt = CEcom.getMinYoyangFrDate(this.minRecuFrDt, this.field.RECU_FR_DT2);
					
					this.examDetail2();
				} else {
					// 현재 명세서에 해당하는 상병내역이 없음
		    		break;
				}
				
				// Widens the controller's overall start and end dates with this record.
				this.setMinOrMaxYoyangDt();
				this.setProgress(this.fInfos[2].byteLine.length);
				this.fInfos[2].strLine = samDao.getLine(2);
				
				if(this.fInfos[2].strLine != null) {
					if (this.fInfos[2].strLine == null ) {
						continue;
					} else {
						++(this.fInfos[2].rowCnt);
						this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");
						this.workSize += osType;
						//다음 상병내역이 같은 명세서의 것이면 계속 검사
						if ((this.field.DMD_NO1 + this.field.SPEC_NO1).equals(CEcom.arrCp(this.fInfos[2].byteLine, 0, 15))) {
							continue;
						}
					}
				}
				// Reached at end of file or when the next record belongs to another statement.
				// These checks use the statement fields together with the last disease record read
				// and the earliest start date.
				CEcom.checkCode04_05Error(this.field.YOYANG_KIHO1, this.field.DIAG_SBJT2, CEcom.parseLong(this.field.RECU_FR_DT2), this.field.IMPT_DIAG_DIV_KIHO2, this.errBean[1]);
				CEcom.checkCode10_01Error(this.dmd.insurerCd, this.field.PAT_JNO1, this.field.DMD_TP_CD1, this.field.RECU_FR_DT2, this.errBean[1]);
				CEcom.checkCode10_02$07Error(this.freeMaclCd, this.dmd.insurerCd, this.field.PAT_JNO1, CEcom.parseLong(this.field.RECU_FR_DT2), this.field.MAID_CL1, this.errBean[1]);
				CEcom.checkCode11_11$12$13Error(this.field.YOYANG_KIHO1, this.field.OFNJ_ETC_TP1, this.dmd.insurerCd, this.nFormCd, this.minRecuFrDt, this.errBean[1]);
				CEcom.checkCode15_01$02$03Error(this.nFormCd, this.field.IPAT_DD_CNT1, this.field.OFNJ_ETC_TP1, this.minRecuFrDt, this.dmd.insurerCd, this.errBean[1]);
				CEcom.checkCode28_04Error(this.dmd.dField.DMD_TP, this.dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.field.YOYANG_KIHO1, this.field.RECU_FR_DT2, this.field.DMD_TP_RCV_NO1, this.field.DMD_TP_SPEC_NO1, this.errBean[1]);
				// This check reports into the disease-file bean, unlike the checks around it,
				// which use the statement bean.
				CEcom.checkCode34_02Error(this.dmd.dField.DIAG_FOM, this.field.MAID_CL1, this.nFormCd, this.minRecuFrDt, this.dmd.dField.DIAG_YEAR_MONTH, this.errBean[2]);
				CEcom.checkCode60_19Error(CEcom.parseLong(this.field.DAMT_TAMT1), CEcom.parseLong(this.field.RPE_TAMT1), this.field.OFNJ_ETC_TP1, this.field.MAID_CL1, this.dmd.insurerCd, this.field.YOYANG_KIHO1, this.field.RECU_FR_DT2, this.errBean[1]);
				CEcom.checkCode78_09Error(this.dmd.insurerCd, this.field.MAID_CL1, this.dmd.nYoyangKihoType, CEcom.parseLong(this.minRecuFrDt), this.errBean[1]);
				CEcom.checkCode92_02Error(this.dmd.insurerCd, this.field.MAID_CL1, CEcom.parseLong(this.field.SPART_BR_AMT1), CEcom.parseLong(this.minRecuFrDt), this.errBean[1]);
				
				return 0;
			} else {
				// The disease file has no record left while a statement still needs one.
				this.errBean[2].setErrCmmt("상병내역 부재오류");
				this.errBean[2].setErrTxt((CExamMsgList.getErrText(556)));
				CEcom.insertDocErr(this.errBean[2], -1);
				return -1;
			}
		}
		while ( true );
		// Reached by the break above, when the first disease record does not match the current
		// statement.
		this.errBean[2].setErrCmmt("상병내역 부재오류");
		this.errBean[2].setErrTxt((CExamMsgList.getErrText(556)));
		CEcom.insertDocErr(this.errBean[2], -1);
		return -1;
	} 	
	/**
	 * SAM 파일의 상병상세를 실제로 검사하는 method
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// Detail records for the third file are optional: an empty file or a record keyed to
		// another statement ends the loop with a 0 result.
		do {
			if (this.fInfos[3].strLine != null) {
    			
				this.fInfos[3].byteLine = this.fInfos[3].strLine.getBytes("MS949");
				
				this.errChk = this.setRowData3(this.fInfos[3].byteLine);
				if (this.checkingErr(this.errChk)) return -1;
				
				//현재 명세서의 청구번호, 일련번호와 같은지 확인
				if (this.field.DMD_NO1.equals(this.field.DMD_NO3) && this.field.SPEC_NO1.equals(this.field.SPEC_NO3)) {
										
					// examInner3 always returns 0, so this branch stops the loop only when the
					// user has asked to stop.
					this.errChk = this.examInner3();
					if (this.checkingErr(this.errChk)) return -1;
					
					this.examDetail3();
				} else	{
		    		break;
				}
				
	    		this.setProgress(this.fInfos[3].byteLine.length);
				this.fInfos[3].strLine = samDao.getLine(3);
				
				if(this.fInfos[3].strLine != null) {
					if (this.fInfos[3].strLine == null ) {
						break;
					} else {
						++(this.fInfos[3].rowCnt);
						this.fInfos[3].byteLine = this.fInfos[3].strLine.getBytes("MS949");
						this.workSize += osType;
						//다음 레코드가 같은 명세서의 것인지 확인
						if (!(this.field.DMD_NO1 + this.field.SPEC_NO1).equals(CEcom.arrCp(this.fInfos[3].byteLine, 0, 15))) {
							this.chkRowNoCnt3 = 1;
							break;
						} else	{
							++(this.chkRowNoCnt3);
						}
					}
				} else {
		    		break;
				}
			} else {
	    		break;
			}
		}
		while ( true );
		return 0;
	} 	
	/**
	 * SAM 파일의 특정내역을 실제로 검사하는 method
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec4() throws UnsupportedEncodingException{
		// Reads the fourth file's records for the current statement; like the third file, none are
		// required.
		do {
			if (this.fInfos[4].strLine != null) {
    			
				this.fInfos[4].byteLine = this.fInfos[4].strLine.getBytes("MS949");
				
				this.errChk = this.setRowData4(this.fInfos[4].byteLine);				
				if (this.checkingErr(this.errChk)) return -1;

				if (this.field.DMD_NO1.equals(this.field.DMD_NO4) && this.field.SPEC_NO1.equals(this.field.SPEC_NO4)) {
					// examInner4 always returns 0, so checkingErr can end the loop here only on a
					// user stop.
					this.errChk = this.examInner4();
					if (this.checkingErr(this.errChk)) return -1;
					
					this.examDetail4();
				} else {
					break;
				}
				this.setProgress(this.fInfos[4].byteLine.length);
				this.fInfos[4].strLine = samDao.getLine(4);

				if(this.fInfos[4].strLine != null) {
					if (this.fInfos[4].strLine == null ) {
						break;
					} else {
						++(this.fInfos[4].rowCnt);
						this.fInfos[4].byteLine = this.fInfos[4].strLine.getBytes("MS949");
						this.workSize += osType;
						//다음 레코드가 같은 명세서의 것인지 확인
						if (!(this.field.DMD_NO1 + this.field.SPEC_NO1).equals(CEcom.arrCp(this.fInfos[4].byteLine, 0, 15))) {
							break;
						}
					}
				} else {
					break;
				}
			} else {
				break;
			}
		}
		while ( true );
		//특정내역이 끝난후 연관체크
		CEcom.setSpecDesc(this.dmd.insurerCd, this.minRecuFrDt, this);
		// These checks run once per statement, after all of its specific-detail records are
		// loaded. Their results are recorded through the beans and do not change the return value.
		CEcom.checkCode10_06$08Error(this.freeMaclCd, this.dmd.insurerCd, this.specDesc, this.field.PAT_NM1, this.field.ISUD_NM1, this.errBean[1]);
		CEcom.checkCode10_09Error(this.dmd.insurerCd, this.specDesc, this.field.OFNJ_ETC_TP1, this.minRecuFrDt, "", "", this.field.IPAT_DD_CNT1, this.rareIntrtDiseSpcDesc, this.errBean[1]);
		CEcom.checkCode11_05$06$09Error(this.dmd.nYoyangKihoType, this.dmd.dField.YOYANG_KIHO, this.minRecuFrDt, this.field.OFNJ_ETC_TP1, this.field.DMD_TP_CD1, "", this.dmd.insurerCd, this.freeMaclCd, this.nFormCd, this.field.IPAT_DD_CNT1, this.errBean[1]);
		CEcom.checkCode16_01$03Error(this.field.DMD_TP_CD1, this.injOutPryFactor, this.field.IPAT_DD_CNT1, this.field.YO_DT_CNT1, this.nForm, this.nFormCd, this.dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.minRecuFrDt, this.errBean[1]);
		CEcom.checkCode24_01$02$03Error(this.freeMaclCd, this.nFormCd, this.field.YOYANG_KIHO1, this.field.IPAT_DD_CNT1, this.field.PAT_JNO1, this, this.errBean[1]);
		CEcom.checkCode26_03$09Error(this.nFormCd, this.dmd.insurerCd, this.minRecuFrDt, this.field.IPAT_DD_CNT1, this.field.OFNJ_ETC_TP1, this.specDesc, this.field.PAT_JNO1, this.field.MAID_CL1, this.field.DMD_TP_CD1, this.errBean[1]);
		CEcom.checkCode26_10Error(this.dmd.insurerCd, this.specDesc, this.minRecuFrDt, this.field.IPAT_DD_CNT1, this.field.OFNJ_ETC_TP1, this.field.MAID_CL1, this.nFormCd, this.liMt014, this.errBean[1]);
		CEcom.checkCode36_02Error(this.freeMaclCd, this.minRecuFrDt, this.dmd.insurerCd, this, this.errBean[1]);
		CEcom.checkCode38_01$02Error(this.freeMaclCd, this.nFormCd, this.minRecuFrDt, this.field.IPAT_DD_CNT1, this.dmd.insurerCd, this.field.MAID_CL1, this.field.PAT_JNO1, this.dmd.dField.YOYANG_KIHO, "", this.field.OFNJ_ETC_TP1, "", "", this.errBean[1], this);
		CEcom.checkCode60_01Error(this.freeMaclCd, this.field.YOYANG_KIHO1, this.nFluCount, this.dtgtType, this.field.DMD_TP_CD1, CEcom.parseLong(this.field.DMD_AMT1), CEcom.parseInt(this.field.IPAT_DD_CNT1), this.dmd.insurerCd, this.nFormCd, this.minRecuFrDt, this.injOutPryFactor, CEcom.parseLong(this.field.DAMT_TAMT1), this.mprscCnt, CEcom.parseLong(this.field.RPE_TAMT1), this.field.OFNJ_ETC_TP1, this.errBean[1]);
		CEcom.checkCode60_03Error(this.freeMaclCd, this.dmd.insurerCd, this.nFormCd, CEcom.parseLong(this.field.DAMT_TAMT1), CEcom.parseLong(this.field.RPE_TAMT1), CEcom.parseLong(this.field.PVA_DMD_AMT1), this.minRecuFrDt, this.injOutPryFactor, CEcom.parseLong(this.field.SPART_BR_AMT1), CEcom.parseLong(this.field.DMD_AMT1), this.field.OFNJ_ETC_TP1, this.field.YOYANG_KIHO1, this.errBean[1]);
		CEcom.checkCode60_05Error(this.freeMaclCd, this.nFluCount, CEcom.parseLong(this.field.DMD_AMT1), CEcom.parseLong(this.field.SPART_BR_AMT1), this.dtgtType, this.field.DMD_TP_CD1, CEcom.parseInt(this.field.IPAT_DD_CNT1), this.field.OFNJ_ETC_TP1, this.mprscCnt, this.nFormCd, this.dmd.insurerCd, CEcom.parseLong(this.minRecuFrDt), this.injOutPryFactor, this.field.DMD_TP_RCV_NO1, this.field.DMD_TP_SPEC_NO1, this.errBean[1]);
		CEcom.checkCode92_06Error(this.freeMaclCd, this.nFormCd, this.sbrdnAdptType, this.field.MAID_CL1, this.injOutPryFactor, CEcom.parseLong(this.minRecuFrDt), this.errBean[1]);
		// 명세서 단위로 모은 공통 필드를 초기화한다
		CEcom.initComField(this);
		return 0;
	}
	
	/**
	 * 일반내역 항목에 대한 데이터 check 및 set
	 */
	public  void examDetail(){
		
		/*  1 청구번호 */
		this.checkItem(1,this.field.DMD_NO1,"청구번호",this.errBean[1]);		

		/*  21 명세서 일련번호 */
		this.checkItem(21,this.field.SPEC_NO1,"명세서일련번호",this.errBean[1]);

		/* 서식번호 */
		this.checkItemFromList(this.field.FOM_NO1, 1, "formNo", "서식번호", this.errBean[1]);		
		
		/* 3 요양기관기호(요양기관번호)*/
		this.checkItem(3,this.field.YOYANG_KIHO1,"요양기관기호",this.errBean[1]);		

		// Checks the statement's office code together with the medical-aid class.
		CEcom.checkCode02_01$02$03Error(this.dtgtType, this.dmd.insurerCd, this.field.OFC_KIHO1, this.field.MAID_CL1, this.errBean[1]);
		
		/* 공상등구분 */
		if (this.yPayOrMaidFlag == 1 && !CEcom.isBlank(this.field.OFNJ_ETC_TP1)) 
			this.checkItemFromList(this.field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", this.errBean[1]);	
		
		/* 13 의료급여종별구분-의료급여용 */
		if (this.yPayOrMaidFlag == 2) {
			// For flag 2 (form D030) the medical-aid class is always checked against the code
			// list.
			this.checkItemFromList(this.field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", this.errBean[1]);			
		}
		
		/* 청구구분코드 */
		if (!CEcom.isBlank(this.field.DMD_TP_CD1)){
			this.checkItemFromList(this.field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", this.errBean[1]);

			// Claim-type codes "1" and "2" both require a receipt number and a statement serial;
			// other codes need neither.
			if (this.field.DMD_TP_CD1.equals("2")) {
				this.checkItem(23,this.field.DMD_TP_RCV_NO1,"청구구분 접수번호",this.errBean[1]);
				this.checkItem(24,this.field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",this.errBean[1]);
			} else if (this.field.DMD_TP_CD1.equals("1")) {
				this.checkItem(23,this.field.DMD_TP_RCV_NO1,"청구구분 접수번호",this.errBean[1]);
				this.checkItem(24,this.field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",this.errBean[1]);
			}

			if (this.field.DMD_TP_CD1.equals("1")) {
				// Only code "1" also requires the reason code to be validated.
				CEcom.checkCode28_03Error(this.field.DMD_TP_RS_CD1, this.errBean[1]);
			}
		}

		/* 63 요양급여일수 */
		this.checkItem(63,this.field.YO_DT_CNT1,"요양급여일수",this.errBean[1]);
		
		/* 32 입(내)원 일수 */
		this.checkItem(32,this.field.IPAT_DD_CNT1,"입(내)원일수",this.errBean[1]);
				
		//도착경로
		if (!CEcom.isBlank(this.field.ARIV_PTH1)) {
			this.checkItemFromList(this.field.ARIV_PTH1, 1, "arvPath", "도착경로", this.errBean[1]);	
		}
		//입원경로
		if (!CEcom.isBlank(this.field.IPAT_PTH1)) {
			this.checkItemFromList(this.field.IPAT_PTH1, 1, "ipatPath", "입원경로", this.errBean[1]);	
		}
			
		/*질병군번호*/
		this.checkItem(65,this.field.DRG_NO1,"질병군번호",this.errBean[1]);

		/*질병군 부가코드(5자리씩 반복)*/
		if (!CEcom.isBlank(this.field.DRG_ADD_CD1)) {
			// The add-on code field is split into 5-character pieces at offsets 0, 5, 10 and so
			// on. For example, a 25-character value whose first two pieces are filled and the rest
			// blank checks two codes, then stops at the first blank piece. It also stops at the
			// first piece that fails the list check, and a trailing piece shorter than 5
			// characters is ignored.
			int k = 1;
			for (int tmp = 5*k ; tmp <= this.field.DRG_ADD_CD1.length() ; k++	,tmp = 5*k) {
				String addCd = this.field.DRG_ADD_CD1.substring(tmp-5, tmp);
				if (CEcom.isBlank(addCd)) {
					break;
				}
				this.errChk = this.checkItemFromList(addCd, 1, "drgAddCd", "질병군 부가코드", this.errBean[1]);
				if (this.errChk != 0) break;
			}
		}
		
		/* 7 요양급여비용총액 */
		this.checkItem(7,this.field.RPE_TAMT1,"요양급여비용총액",this.errBean[1]);

		/* 본인일부부담금 */
		this.checkItem(8,this.field.SPART_BR_AMT1,"본인일부부담금",this.errBean[1]);
		
		/* 본인부담상한액초과금 */
		if (!CEcom.isBlankZero(this.field.SBRDN_MX_AMT_EC_AMT1)) 
			this.checkItem(9,this.field.SBRDN_MX_AMT_EC_AMT1,"본인부담상한액초과금",this.errBean[1]);


		/* 10 청구액 */
		this.checkItem(10,this.field.DMD_AMT1,"청구액",this.errBean[1]);

		/*행위별총진료비*/
		this.checkItem(66,this.field.ACT_TAMT1,"행위별총진료비",this.errBean[1]);
		
		/*장애인의료비*/
		if(this.yPayOrMaidFlag == 2 && ("6".equals(this.field.MAID_CL1) || "8".equals(this.field.MAID_CL1)))
		this.checkItem(33,this.field.HNDPME_AMT1,"장애인의료비",this.errBean[1]);

		//공상등구분이 'F'이면 장애인의료비 검사
		if (this.yPayOrMaidFlag == 1) {
			// For flag 1 the disability expense is checked only when the type code is "F".
			if(this.field.OFNJ_ETC_TP1.equals("F"))
				this.checkItem(33,this.field.HNDPME_AMT1,"장애인의료비",this.errBean[1]);
		}	
			
		/*대불금*/
		if (this.yPayOrMaidFlag == 2) {
			// Only aid classes in the code list's class array require the advance payment amount.
			if(CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, this.field.MAID_CL1)) 
			this.checkItem(34,this.field.SB_AMT1,"대불금",this.errBean[1]);
		}
		
		/*100/100 본인부담총액*/
		this.checkItem(67,this.field.HNDRD_HNDRD_SPART_TAMT1,"100/100 본인부담총액",this.errBean[1]);

		/*비급여총액*/
		this.checkItem(68,this.field.NPAY_TAMT,"비급여총액",this.errBean[1]);

		/* 진료비총액 */
		this.checkItem(69,this.field.DAMT_TAMT1,"진료비총액",this.errBean[1]);
		
		/*보훈청구액*/
		this.checkItem(70,this.field.PVA_DMD_AMT1,"보훈청구액",this.errBean[1]);
	
	}

	/**
	 * 상병내역 데이터 check 및 set 관련 
	 *
	 */
	public  void examDetail2(){
		/* 1 청구번호 */
		this.checkItem(1,this.field.DMD_NO2,"청구번호",this.errBean[2]);		
		
		/* 21 명세서 일련번호 */
		this.checkItem(21,this.field.SPEC_NO2,"명세서일련번호",this.errBean[2]);
		
		/* 72 요양개시일자 */
		this.checkItem(72,this.field.RECU_FR_DT2,"요양개시일",this.errBean[2]);
		// After the blank and date check of item 72, the start date also goes through check 08_02.
		CEcom.checkCode08_02Error(this.field.RECU_FR_DT2, this.errBean[2]);
		
		/* 진료과목코드 */
		if (!CEcom.isBlank(this.field.DIAG_SBJT2)) 
			CEcom.checkItemFromList(this.field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", this.errBean[2]);	
		
		// The main disease code is checked with the same rule that is applied below to each extra
		// code.
		CEcom.checkCode04_04Error(this.nFormCd, this.field.YOYANG_KIHO1, this.field.DIAG_SBJT2, this.field.IMPT_DIAG_DIV_KIHO2, this.minRecuFrDt, this.field.RECU_FR_DT2, this.field.IPAT_DD_CNT1, this.errBean[2]);
		
		// The main code is added to the related-disease list before the extra codes, so it comes
		// first in that list.
		CEcom.setRelatedSickSym(this.field.IMPT_DIAG_DIV_KIHO2, this.field.DIAG_SBJT2, this.field.RECU_FR_DT2, this);
		//기타 상병기호(6자리씩 반복)
		if (!CEcom.isBlank(this.field.ETC_DIAG_DIV_KIHO2)) {
			int k = 1;
			// Extra codes are read in 6-character pieces. A 13-character value gives the pieces at
			// 0 to 6 and 6 to 12, and the final single character is ignored. The loop also stops
			// at a blank piece or at the first piece that fails check 04_04.
			for (int tmp = 6*k ; tmp <= this.field.ETC_DIAG_DIV_KIHO2.length() ; k++	,tmp = 6*k) {
				String chkStr3 = this.field.ETC_DIAG_DIV_KIHO2.substring(tmp-6, tmp); 
				if (CEcom.isBlank(chkStr3)) {
					break;
				}
				//연관 상병기호 list를 만든다.
				CEcom.setRelatedSickSym(chkStr3, this.field.DIAG_SBJT2, this.field.RECU_FR_DT2, this);
				this.errChk = CEcom.checkCode04_04Error(this.nFormCd, this.field.YOYANG_KIHO1, this.field.DIAG_SBJT2, chkStr3, this.minRecuFrDt, this.field.RECU_FR_DT2, this.field.IPAT_DD_CNT1, this.errBean[2]);
				if (this.errChk != 0) break;
			}
		}
	}
	/**
	 * Item and code checks for one record of the third statement file; errors go to bean 3.
	 */
	public void examDetail3() {
		/* 1 청구번호 */
		this.checkItem(1,this.field.DMD_NO3,"청구번호",this.errBean[3]);		
		
		/* 21 명세서 일련번호 */
		this.checkItem(21,this.field.SPEC_NO3,"명세서일련번호",this.errBean[3]);
		
		/* 항번호 */
		this.checkItemFromList(this.field.HANG_NO3, 3, "hangNo", "항번호" , this.errBean[3]);

		/* 37 줄번호 */
		this.checkItem(37,this.field.LINE_NO3,"줄번호",this.errBean[3]);
		
		/* 38 코드 */
		this.checkItem(38,this.field.CODE3,"코드" , this.errBean[3]);
	
	}
	/**
	 * Item checks for one record of the fourth statement file; errors go to bean 4.
	 */
	public void examDetail4() {
		/* 1 청구번호 */
		this.checkItem(1,this.field.DMD_NO4,"청구번호",this.errBean[4]);		

		/* 21 명세서 일련번호 */
		this.checkItem(21,this.field.SPEC_NO4,"명세서일련번호",this.errBean[4]);

		/*발생단위구분*/
		this.checkItemFromList(this.field.OCUR_UNIT_TP4,4,"ocurUnitTp","발생단위구분",this.errBean[4]);		
		
		/*특정내역구분*/
		this.checkItem(44,this.field.SPEC_DESC_TP4,"특정내역구분",this.errBean[4]);	

		/*특정내용리스트*/
		CEcom.setSpecDescList(this.field.OCUR_UNIT_TP4, this.field.SPEC_DESC_TP4, this.field.SPC_DESC4, this);
		
		/*특정내용*/
		this.checkItem(45,this.field.SPC_DESC4,"특정내역",this.errBean[4]);	
		/*특정내용코드리스트*/
		CEcom.setSpcDescCode(this.field.OCUR_UNIT_TP4, this.field.SPEC_DESC_TP4, this.field.SPC_DESC4, this);
		// Called for each specific-detail record. It receives the statement's amount fields
		// together with this record's detail type and content.
		CEcom.setFluCount(CEcom.parseLong(this.field.DAMT_TAMT1), CEcom.parseLong(this.field.RPE_TAMT1), CEcom.parseLong(this.field.DMD_AMT1), CEcom.parseLong(this.field.SPART_BR_AMT1), this.field.OFNJ_ETC_TP1, this.dmd.insurerCd, this.field.SPEC_DESC_TP4, this.field.SPC_DESC4, this);
	}

	/**
	 * 일반내역 레코드 내부 연관성 검사
	 * @return 0:성공, -1:에러
	 */
	public int examInner1(){
		// Check 508 compares the serial with the expected position. For example, expected 3 with
		// serial "00003" passes, while "00004" fails and ends the run; serials that parse to 0 or
		// less are not reported.
		this.errChk = this.checkTwoItemsCompare(508, this.field.SPEC_NO1, ""+this.chkSpecNoCnt, "명세서일련번호 순서 오류", this.errBean[1]);
		if (this.checkingErr(this.errChk)) return -1;
		
		// These checks only write error rows; the method returns 0 whatever they find.
		CEcom.checkCode60_02Error(this.dmd.insurerCd, this.field.MAID_CL1, CEcom.parseLong(this.field.SB_AMT1), CEcom.parseLong(this.field.HNDPME_AMT1), this.errBean[1]);
		CEcom.checkCode60_15Error(this.dmd.insurerCd, this.field.MAID_CL1, CEcom.parseLong(this.field.RPE_TAMT1), CEcom.parseLong(this.field.SBRDN_MX_AMT_EC_AMT1), this.errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(this.field.SPART_BR_AMT1), this.field.OFNJ_ETC_TP1, this.field.MAID_CL1, this.errBean[1]);
		CEcom.checkCode60_24Error(this.field.OFNJ_ETC_TP1, CEcom.parseLong(this.field.SPART_BR_AMT1), CEcom.parseLong(this.field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(this.field.SPT_AMT1), this.errBean[1]);
		CEcom.checkCode78_08Error(this.dmd.insurerCd, this.field.MAID_CL1, this.nForm, this.errBean[1]);
		CEcom.checkCode78_10Error(this.dmd.insurerCd, this.yPayOrMaidFlag, this.freeMaclCd, this.field.MAID_CL1, CEcom.parseLong(this.field.HNDPME_AMT1), this.errBean[1]);
		return 0;
	}

	/**
	 * 상병내역 레코드 내부 연관성 검사
	 * @return 0:성공, -1:에러
	 */
	public int examInner2(){
		// The key match in examSpec2 already makes SPEC_NO2 equal to SPEC_NO1, so this repeats the
		// serial-order test using the disease bean.
		this.errChk = this.checkTwoItemsCompare(508, this.field.SPEC_NO2, ""+this.chkSpecNoCnt, "명세서일련번호 순서 오류", this.errBean[2]);
		if (this.checkingErr(this.errChk)) return -1;
		
		return 0;
	}
	
	/**
	 * Always returns 0.
	 */
	public int examInner3() {
		return 0;
	}
	
	/**
	 * Always returns 0.
	 */
	public int examInner4() {
		return 0;
	}
	
	/**
	 * Cross-checks the statement against the claim record; only the first two comparisons can end
	 * the run.
	 */
	public int examCross1(){
		//청구서, 명세서 청구번호 연관검사
		this.errChk = this.checkTwoItemsCompare(507, this.dmd.dField.DMD_NO, this.field.DMD_NO1, "청구번호 연결오류", this.errBean[1]);
		if (this.checkingErr(this.errChk)) return -1;
		
		// The claim's treatment type must be "1" for this form; any other value is a fatal
		// mismatch.
		this.errChk = this.checkTwoItemsCompare(525, this.dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치", this.errBean[1]);
		if (this.checkingErr(this.errChk)) return -1;
		
		//청구서와 명세서의 요양급여, 의료급여 구분이 서로같은지 검사
		this.checkTwoItemsCompare(529, this.dmd.yPayOrMaidFlag + "", this.yPayOrMaidFlag + "", "청구서,명세서 요양급여, 의료급여 불일치", this.errBean[1]);

		this.checkCode01_14();
		
		CEcom.checkCode26_06Error(this.dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.errBean[1]);
		
		CEcom.checkCode30_02Error(this.field.DMD_TP_CD1, this.dmd.dField.DMD_TP, this.codeList, this.errBean[1]);
		
		return 0;
	}

	/**
	 * Compares the statement's form number with the claim's form using the loaded code list.
	 */
	private void checkCode01_14() {
		CEcom.checkCode01_14Error(this.field.FOM_NO1, this.dmd.dField.DIAG_FOM, this.codeList, this.errBean[1]);
	}
	
	/**
	 * Always returns 0.
	 */
	public int examCross2() {
		return 0;
	}
	
	
	/**
	 * Adds the bytes just processed and updates the rate as a truncated percentage. For example,
	 * workSize 512 over totSize 2048 gives 25; the double division keeps the fraction before the
	 * cast.
	 */
	public void setProgress(int size) {
		
		this.workSize += size;
		this.ctl.statusBean.setRate((int)((double)this.workSize / (double)this.totSize * 100));
		this.ctl.setExamForm();
	}
	
	/**
	 * Turns a check result into a stop decision. A nonzero result marks the run fatal, and a user
	 * stop also returns true without setting fatalErr.
	 */
	public boolean checkingErr(int errIndex) {
		
		boolean retnValue = false;
		if (errIndex != 0) {
			this.fatalErr = true;
			retnValue = true;
		}
		return (retnValue || this.getExamBreak());
	}
	
	/**
	 * Reports leftovers in the four statement files only; the claim file is not included.
	 */
	public void restData() throws IOException{
		this.insertRestData(1);
		this.insertRestData(2);
		this.insertRestData(3);
		this.insertRestData(4);
	}
	
	/**
	 * Each remaining line is written as an unprocessed-data error with its row number. The loop
	 * reads until end of file, so the progress rate also reaches the end of the file.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		if (this.fInfos[num].strLine != null) {
			while (this.fInfos[num].strLine != null) {
				this.errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				this.errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + this.fInfos[num].strLine + "]");
				this.errBean[num].setRecLnNo(this.fInfos[num].rowCnt+"");
				CEcom.insertDocErr(this.errBean[num], -1);
				this.setProgress(this.fInfos[num].strLine.getBytes("MS949").length);
				this.fInfos[num].strLine = this.samDao.getLine(num);
				// The row number is advanced only when another line exists, keeping the reported
				// row equal to the line being reported.
				if (this.fInfos[num].strLine != null) {
					this.errBean[num].setRecLnNo(++this.fInfos[num].rowCnt+"");
					this.workSize += osType;
				}
			}
		}
	}
	
	/**
	 * Validates one field according to its item key: a blank value is reported as missing, and
	 * where a format applies, a non-blank value is checked as well. Only key 73 can return -1;
	 * every other key returns 0, so callers never stop on this result.
	 */
	public int checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		String errMsgCode = errMsg;
		
		switch (itemKey) {
		case 1:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// For key 1 only the first six characters go to checkDateType.
				if (!CEcom.checkDateType(itemStr.substring(0,6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3:
			// For medical-aid statements the message uses another label, but the check itself is
			// the same.
			if(yPayOrMaidFlag == 2)
				errMsgCode = "의료급여기관기호";
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// For key 3 the value must be exactly 8 characters after trimming.
				if (itemStr.trim().length() != 8){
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
			} else {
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
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 9:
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
		case 22:
			if(yPayOrMaidFlag == 2)
				errMsgCode = "보장기관기호";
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
		// Keys 27 and 28 change their label only when the value is blank, so the medical-aid label
		// appears only in the missing-value message.
		case 27:
			if (CEcom.isBlank(itemStr)) {
				if(yPayOrMaidFlag == 2)
					errMsgCode = "세대주성명";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} 
			break;
		case 28:
			if (CEcom.isBlank(itemStr)) {
				if(yPayOrMaidFlag == 2)
					errMsgCode = "보장시설기호";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Key 28 is the one case in this switch that passes 0 instead of -1 as the send
				// flag.
				CEcom.insertDocErr(errBean,0);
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
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 32:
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
		case 33:
			if (CEcom.isBlank(itemStr))	 {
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
		case 34:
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
		case 37:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// The line number must parse to a positive integer.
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
		case 63:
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
		case 65:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		// Keys 66 to 70 are optional: a blank value passes, and only a value that is present must
		// be numeric.
		case 66:
			if (!CEcom.isBlank(itemStr))	 {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 67:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 68:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 69:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 70:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 71:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 72:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if( !CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 73:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				// Key 73 is the only case that can return -1.
				return -1;
			}
			break;
		// An unknown key is only logged and returns 0.
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
		break;
	}
		return 0;
	}

	
	/**
	 * Delegates to the shared helper and returns its result, which examDetail uses to stop the
	 * add-on code loop early.
	 */
	public int checkItemFromList(String itemStr, int mapSeparator,
  	      String subSeparator, String errMsgCode, DocErrBean errBean) {
		
        return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * Compares two values according to the rule for the item key. Cases 508, 507, 511, 513, 524
	 * and 525 return -1 on failure, which callers treat as fatal. Cases 509, 519 and 529 only
	 * write an error row and return 0.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		int errChk = 0;
		
		switch (itemKey) {
			case 508:
				// When the expected position is "1", any positive serial other than 1 fails;
				// otherwise the two integers must be equal. In both forms a serial that parses to
				// 0 or less is not reported.
				if (itemStr2.equals("1")) {
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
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
			case 507:
				// String equality, so padding differences also count as a mismatch.
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			case 509:
				if (CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1 && CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2))  {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, this.nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 511:
				// Numbers are compared after parsing, so "03" and "3" count as equal.
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
  					errBean.setErrTxt("청구서[" + itemStr.trim() + "]명세서[" + itemStr2.trim() + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			
				break;
			case 513:
				// Here equal values are the error: two consecutive claim records share a claim
				// number.
				if (itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
  					errBean.setErrTxt("현재 청구번호[" + itemStr + "]다음 청구번호[" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 519:
				// A positive disability expense is reported unless the aid class is "6" or "8".
				if (!("6".equals(itemStr2) || "8".equals(itemStr2))) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "]장애인의료비[" + itemStr + "]");
						CEcom.insertDocErr(errBean, -1);
						}
				}
				break;
			case 524:
				if (itemStr2.equals("1")) {
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, this.field.HANG_NO3, null, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, this.field.HANG_NO3, null, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				
			break;
			case 525:
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
  					errBean.setErrTxt("청구서 진료구분[" + itemStr + "]명세서 [" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			case 529:
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					// The first value is the claim-side flag; 1 selects the message for a claim
					// using one benefit type and a statement using the other.
					if (Integer.parseInt(itemStr) == 1){
						errBean.setErrTxt("청구서[요양급여]명세서[의료급여]");
					} else {
						errBean.setErrTxt("청구서[의료급여]명세서[요양급여]");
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
	 * 청구서 명세서의 금액비교
	 * @return
	 */
	public int checkPayExam(){	
		// Claim-side totals and summed statement totals are passed in matching pairs; any mismatch
		// is recorded through bean 0.
		CEcom.checkTotalPay("081", this, 
				this.dmd.totSptAmt, this.totSptAmt, 
				this.dmd.totRpeTAmt, this.totRpeTAmt, 
				this.dmd.totSpartBrAmt, this.totSpartBrAmt, 
				this.dmd.totSbrdnMxamtEcAmt, this.totSbrdnMxamtEcAmt,
				this.dmd.totDmdAmt, this.totDmdAmt, 
				this.dmd.totHndpMeAmt, this.totHndpMeAmt, 
				this.dmd.totDiagAmt, this.totDiagTAmt, 
				this.dmd.totPvaDmdAmt, this.totPvaDmdAmt, 
				this.errBean[0]);
		// Always returns 0, and exam() ignores the result.
		return 0;
	}
	
	/**
	 * Tracks on the controller the earliest start date and the latest value of start date plus
	 * inpatient days across all disease records. For example, a start date D with IPAT_DD_CNT1
	 * "005" gives an end candidate of D plus 5 days, which replaces diagEndDd only if it is later.
	 */
	public void setMinOrMaxYoyangDt(){
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
		Date currentTime_1;
		try {
			// 가장 이른 요양개시일과 (요양개시일 + 입원일수) 중 가장 늦은 날짜를 저장한다
			if (!CEcom.isBlank(this.field.RECU_FR_DT2)) {
				Calendar yoyCal = java.util.Calendar.getInstance();
				currentTime_1 = formatter.parse(this.field.RECU_FR_DT2);
				yoyCal.setTime(currentTime_1);
				
				if (CEcom.isBlank(this.ctl.diagFrDd)) {
					this.ctl.diagFrDd = this.field.RECU_FR_DT2;
				} else {
					Calendar minYoyCal = java.util.Calendar.getInstance();
					currentTime_1 = formatter.parse(this.ctl.diagFrDd);
					minYoyCal.setTime(currentTime_1);
					// Calendar.compareTo returns 1 when the stored minimum is later than this
					// record's start, and only then is the minimum moved earlier.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						this.ctl.diagFrDd = formatter.format(yoyCal.getTime());
					}
				}
				// CEcom.parseInt converts the inpatient day count so that the calendar can move
				// forward by that many days.
				int date = CEcom.parseInt(this.field.IPAT_DD_CNT1);

				yoyCal.add(Calendar.DATE,date);
											
				if (yoyCal != null) {
					if (CEcom.isBlank(this.ctl.diagEndDd)) {
						this.ctl.diagEndDd = formatter.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = java.util.Calendar.getInstance();
						currentTime_1 = formatter.parse(this.ctl.diagEndDd);
						maxYoyCal.setTime(currentTime_1);
						if (yoyCal.compareTo(maxYoyCal) == 1) {
							this.ctl.diagEndDd = formatter.format(yoyCal.getTime());
						}
					}
				}
			}
		}catch(ParseException p) {
			
		}
	}
	
	/**
	 * Derives per-statement flags from the form number: "D020" gives 1, "D030" gives 2, and
	 * anything else gives 0. It then derives the form code, free-care code, target type and sex
	 * from the statement and claim fields for the checks that follow.
	 */
	public void setFlag(){
		if ("D020".equals(this.field.FOM_NO1)) {
			this.yPayOrMaidFlag = 1;
		} else if ("D030".equals(this.field.FOM_NO1)) {
			this.yPayOrMaidFlag = 2;
		} else {
			this.yPayOrMaidFlag = 0;
		}
		
		this.nFormCd = CEcom.getFormCd(this.field.FOM_NO1, this.dmd.dField.DIAG_FOM);
		this.nForm = CEcom.getCnvFormCd(this.nFormCd);						
		this.freeMaclCd = CEcom.getFreeMaclCd(this.dmd.insurerCd, this.field.MAID_CL1);
		this.dtgtType = CEcom.getDtgtType(this.dmd.dField.DIAG_FOM, this.field.MAID_CL1);
		this.sexType = CEcom.getSexType(this.field.PAT_JNO1);
	}
	
	/**
	 * 점검 중지 여부를 리턴
	 * @return 점검 중지 여부
	 */
	public boolean getExamBreak(){
		// Reads a static flag on the controller; every loop checks it through checkingErr or
		// directly, so a stop request ends the run at the next record.
		return CExamController.examBreak;
	}
	
}
