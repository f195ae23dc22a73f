/*
 * Validates one claim submission of form 081 held in SAM files: a demand file (H040.1 to H040.5
 * are the five detail files) plus a log file, all read line by line as parallel sorted streams.
 * exam drives the run: readFiles opens the streams, then each demand line is checked by
 * CExamDemand081, and examSpec1 consumes the general-detail lines with the same claim number. For
 * each of those, examSpec2 to examSpec5 consume the sickness, treatment, prescription and special
 * lines whose first 15 bytes match. fInfos keeps one line of lookahead per stream, field keeps the
 * last parsed record of each layout, and errBean[i] carries the error context of stream i. A
 * nonzero check result sets fatalErr and unwinds every loop; lines left unread afterwards are
 * reported by restData.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.PsychiatrySpec081Field;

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
 * 정신요양급여(081)
 */
public class CExamPsychiatrySpec081 extends CExamComField {
	/** implement Logger */
	private static final Logger LOGGER = Logger.getLogger(CExamPsychiatrySpec081.class);
	/** 점검대상 최대 파일 수 */
	private static final int FILE_CNT = 7;

	/** 청구서 */
	private CExamDemand081 dmd;
	/** 명세서 항목 */
	private PsychiatrySpec081Field field;

	/**
	 * 생성자
	 */
	public CExamPsychiatrySpec081() {
		// init runs here, so readFiles and exam can rely on every array slot, the DAO and the code
		// list being in place.
		init();
	}

	/**
	 * init.
	 */
	public void init() {
		this.dmd 			= new CExamDemand081(); 		// 청구서
		this.field = new PsychiatrySpec081Field(); 		// 명세서 항목
		this.dmdNoList		= new ArrayList<String>();		// 청구번호 리스트
		this.fInfos			= new CExamFileInfo[FILE_CNT];	//파일정보 생성
		this.samDao			= new SamDAO();					//SAM 파일 처리를 위함
		this.codeList 		= CExamCodeList.getCodeList(); 	//기초코드조회를 위함
		// The code maps are loaded before any check runs, because checkItemFromList and the link
		// checks in examCross1 and examInner3 read them through codeList.
		this.codeList.setCodeMap(681);	//초기화
		this.codeList.setMappingCodeMap(604);
		this.errBean 		= new DocErrBean[FILE_CNT];		//에러 정보 생성
		// Every slot is filled so that setDocErrBean, readFiles and the exam loops can write
		// through fInfos[i] and errBean[i] without null checks.
		for(int i = 0; i < FILE_CNT; i++){
			this.errBean[i] = new DocErrBean();			//에러 정보에 담을 빈 객체
			this.fInfos[i] = new CExamFileInfo();
		}
		// Starts at 1 because examInner2 runs its main-sickness check only when this counter is 1,
		// that is on the first sickness line of a spec; examSpec2 raises it per further line and
		// puts it back to 1 at each spec boundary.
		this.sSickDivTpCnt = 1;
	}
	
	/**
	 * 점검대상 SAM 파일 생성
	 */
	public void readFiles() {
		// Names are fixed per slot, and the slot order must match samDao.getLine(i), which reads
		// by the same index.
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

		// Only the six SAM files are summed into totSize and handed over for compression; the log
		// file in slot 6 is left out of both, so progress is measured over the SAM data alone.
		File[] compressFiles = new File[6];
		for(int i = 0 ; i < 6; i++){
			this.totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		this.ctl.compressFileList = compressFiles;
		this.ctl.totFileSz = this.totSize;

		// The value taken from the H040.2 file is added to workSize once for every line advanced,
		// on top of the byte lengths that setProgress adds.
		this.osType = samDao.getOSType("H040.2");
		
		LOGGER.debug("파일의 OS Type =" + this.osType);
		
		// The log file name comes from ctl.medlogFileName, so ctl must be set up before readFiles
		// is called.
		fInfos[6].fileName = this.ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir, this.ctl.medlogFileName);
		
		// Sized by fInfos.length, which init set to FILE_CNT, so all seven files get a reader.
		File[] files = new File[fInfos.length];
		for(int i = 0; i < FILE_CNT; i++){
			files[i] = fInfos[i].f;
		}

		this.ctl.examFileList = files;
		// Readers are created in slot order so getLine(i) maps to fInfos[i]; this must happen
		// before the first getLine, and exam disposes of them in its finally block.
		samDao.createBufferedReader(this.ctl.examFileList);
	}
	
	/**
	 * 명세서(일반내역) 레이아웃 설정
	 * 
	 * @param data
	 * @return
	 */
	public int setRowData1(byte[] data) {		
		// Fields are fixed-width byte slices, each starting where the previous one ends: DMD_NO1
		// takes bytes 0 to 9, SPEC_NO1 starts at 10 for 5 bytes, FOM_NO1 at 15 for 4, and so on up
		// to DGM_MX_DF_AMT_TAMT1 at 279 for 10, ending at byte 289. Changing one width shifts
		// every later offset.
		this.field.DMD_NO1					=	CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO1					=	CEcom.arrCp(data, 10, 5);
		this.field.FOM_NO1					=	CEcom.arrCp(data, 15, 4);
		this.field.MAID_ADM_KIHO1		=	CEcom.arrCp(data, 19, 8);
		this.field.MIADM_KIHO1			=	CEcom.arrCp(data, 27, 8);
		this.field.MAID_CL1					=	CEcom.arrCp(data, 35, 1);
		this.field.OFNJ_ETC_TP1			=	CEcom.arrCp(data, 36, 1);
		this.field.DMD_TP_CD1			=	CEcom.arrCp(data, 37, 1);
		this.field.DMD_TP_RCV_NO1		=	CEcom.arrCp(data, 38, 7);
		this.field.DMD_TP_SPEC_NO1		=	CEcom.arrCp(data, 45, 5);
		this.field.DMD_TP_RS_CD1		=	CEcom.arrCp(data, 50, 2);
		this.field.DMD_TP_FST_IPAT_FR_DT1   =	CEcom.arrCp(data, 52, 8);
		this.field.THIS_MM_DIAG_FR_DT1	=	CEcom.arrCp(data, 60, 8);
		this.field.ISUD_NM1				=	CEcom.arrCp(data, 68, 20);
		this.field.SUPP_EQP_KIHO1		=	CEcom.arrCp(data, 88, 20);
		this.field.PAT_NM1					=	CEcom.arrCp(data, 108, 20);
		this.field.PAT_JNO1					=	CEcom.arrCp(data, 128, 13);
		this.field.MAID_DD_CNT1			=	CEcom.arrCp(data, 141, 3);
		this.field.VST_DD_CNT1			=	CEcom.arrCp(data, 144, 3);
		this.field.VST_DAY1				=	CEcom.arrCp(data, 147, 31);
		this.field.ARIV_OR_IPAT_PTH1		=	CEcom.arrCp(data, 178, 2);
		this.field.DIAG_RSLT1				=	CEcom.arrCp(data, 180, 1);
		this.field.ADT_MDFEE_TP1		=	CEcom.arrCp(data, 181, 1);
		this.field.PRCTP1					=	CEcom.arrCp(data, 182, 1);
		this.field.IHSP_CPMD_MDC_DT_CNT1	=	CEcom.arrCp(data, 183, 3);
		this.field.OHSP_PRSC_TOT_DT_CNT1 =	CEcom.arrCp(data, 186, 3);
		this.field.MAID_TAMT1				=	CEcom.arrCp(data, 189, 10);
		this.field.SPART_BR_AMT1			=	CEcom.arrCp(data, 199, 10);
		this.field.DMD_AMT1					=	CEcom.arrCp(data, 209, 10);
		this.field.HNDPME_AMT1				=	CEcom.arrCp(data, 219, 10);
		this.field.SB_AMT1					=	CEcom.arrCp(data, 229, 10);
		this.field.NPAY_TAMT1				=	CEcom.arrCp(data, 239, 10);
		this.field.DAMT_TAMT1				=	CEcom.arrCp(data, 249, 10);
		this.field.PVA_DMD_AMT1				=	CEcom.arrCp(data, 259, 10);
		this.field.PSYDEPT_ACT_TAMT1		=	CEcom.arrCp(data, 269, 10);
		this.field.DGM_MX_DF_AMT_TAMT1	=	CEcom.arrCp(data, 279, 10);
		
		//에러 정보 수정 
		setDocErrBean(1);
		
		//진행 상황 수정
		this.ctl.statusBean.setNmSno(this.field.SPEC_NO1);
		// docLineCnt is also raised by exam for every demand line, so the status shows demand
		// lines and general-detail lines together.
		this.ctl.statusBean.setLineCnt(++docLineCnt);
		this.ctl.setExamForm();

		// The length check comes after the fields are set and errBean[1] is refreshed, so a length
		// error is reported with this record's claim, spec and patient; a nonzero result makes the
		// caller's checkingErr stop processing.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], this.errBean[1]);
		
		return errChk;
	}
	
	/**
	 * 상병내역 레이아웃 설정
	 * 
	 * @param data
	 * @return
	 */
	public int setRowData2(byte[] data) {
		// Layout of 10 + 5 + 1 + 6 + 2 bytes, so the fixed part ends at byte 24.
		this.field.DMD_NO2			= CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO2			= CEcom.arrCp(data, 10, 5);
		this.field.SICK_DIV_TP2		= CEcom.arrCp(data, 15, 1);
		this.field.SICK_DIV_KIHO2	= CEcom.arrCp(data, 16, 6);
		this.field.DIAG_SBJT2		= CEcom.arrCp(data, 22, 2);

		//에러 정보 수정 
		setDocErrBean(2);
		
		// Limits come from index 1 of minSize and maxSize, one index below the layout number, and
		// the same holds for layouts 3 to 5.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], this.errBean[2]);
		return errChk;
	}
	
	/**
	 * 진료내역 레이아웃 설정
	 * 
	 * @param data
	 * @return
	 */
	public int setRowData3(byte[] data) {
		// The fixed part runs to CHG_DAY3 at offset 90 for 8 bytes, ending at byte 98.
		this.field.DMD_NO3				= CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO3			= CEcom.arrCp(data, 10, 5);
		this.field.HANG_NO3			= CEcom.arrCp(data, 15, 2);
		this.field.MOK_NO3				= CEcom.arrCp(data, 17, 2);
		this.field.LINE_NO3				= CEcom.arrCp(data, 19, 4);
		this.field.CD_TP3				= CEcom.arrCp(data, 23, 1);
		this.field.CODE3				= CEcom.arrCp(data, 24, 9);
		this.field.UN_PRC3				= CEcom.arrCp(data, 33, 10);
		this.field.DD_MDQTY_MDC_CNT3	= CEcom.arrCp(data, 43, 7);
		this.field.TOT_MDQTY_EXEC_CNT3	= CEcom.arrCp(data, 50, 3);
		this.field.ONCE_MDQTY3			= CEcom.arrCp(data, 53, 7);
		this.field.AMT3					= CEcom.arrCp(data, 60, 10);
		this.field.HL_PRC3				= CEcom.arrCp(data, 70, 10);
		this.field.DGM_MX_DF_AMT3		= CEcom.arrCp(data, 80, 10);
		this.field.CHG_DAY3				= CEcom.arrCp(data, 90, 8);

		//에러 정보 수정 
		setDocErrBean(3);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], this.errBean[3]);

		return errChk;
	}
	
	/**
	 * 처방내역 레이아웃 설정
	 * 
	 * @param data
	 * @return
	 */
	public int setRowData4(byte[] data) {
		// The fixed part runs to TOT_MDC_DT_CNT4 at offset 56 for 3 bytes, ending at byte 59.
		this.field.DMD_NO4			=	CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO4			=	CEcom.arrCp(data, 10, 5);
		this.field.PRSCP_GRANT_NO4	=	CEcom.arrCp(data, 15, 13);
		this.field.PRSC_DT_CNT4		=	CEcom.arrCp(data, 28, 3);
		this.field.REP_CPMD_CNT4	=	CEcom.arrCp(data, 31, 2);
		this.field.LINE_NO4			=	CEcom.arrCp(data, 33, 4);
		this.field.CD_TP4			=	CEcom.arrCp(data, 37, 1);
		this.field.CODE4			=	CEcom.arrCp(data, 38, 9);
		this.field.ONE_MDQTY4		=	CEcom.arrCp(data, 47, 7);
		this.field.DD_MDC_CNT4		=	CEcom.arrCp(data, 54, 2);
		this.field.TOT_MDC_DT_CNT4	=	CEcom.arrCp(data, 56, 3);
		
		//에러 정보 수정
		setDocErrBean(4);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], this.errBean[4]);
		return errChk;
	}
	
	/**
	 * 특정내역 레이아웃 설정
	 * 
	 * @param data
	 * @return
	 */
	public int setRowData5(byte[] data) {
		// The fixed part ends at byte 38 with SPC_DESC_TP5; the description after it has variable
		// length.
		this.field.DMD_NO5			= CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO5			= CEcom.arrCp(data, 10, 5);
		this.field.OCUR_UN_TP5			= CEcom.arrCp(data, 15, 1);
		this.field.PRSCP_GRANT_NO5		= CEcom.arrCp(data, 16, 13);
		this.field.LINE_NO5			= CEcom.arrCp(data, 29, 4);
		this.field.SPC_DESC_TP5		= CEcom.arrCp(data, 33, 5);

		// The description is the whole tail after field.lastPos[4]; for a 50-byte line with
		// lastPos[4] at 38, the last 12 bytes are taken.
		if(data.length > field.lastPos[4]){
			this.field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length-field.lastPos[4]);
		}else{
			// An empty string rather than null is stored when nothing follows, so the blank check
			// on key 45 in examDetail5 reports it as missing.
			this.field.SPC_DESC5 = "";
		}

		
		//에러 정보 수정 
		this.setDocErrBean(5);
		
		this.errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], this.errBean[5]);
		return this.errChk;
	}

	/**
	 * 에러 파일 정보 입력.
	 * 
	 * @param key
	 */
	public void setDocErrBean(int key) {
		// Case 1 fills errBean[1] and also stamps the claim, spec and patient onto errBean[2] to
		// errBean[5], so errors raised on sub-records carry the parent spec's identity. Cases 2 to
		// 5 only refresh the file name and row number, which means case 1 must run for a spec
		// before they are used; setRowData1 ensures this.
		switch (key) {
		case 0:
			this.errBean[0].setDmdNo(this.dmd.dField.DMD_NO);
			this.errBean[0].setSamFileNm(this.fInfos[0].fileName);
			// Row numbers are the rowCnt counters that the exam loops raise each time they advance
			// a stream.
			this.errBean[0].setRecLnNo(""+this.fInfos[0].rowCnt);
			this.errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			this.errBean[1].setDmdNo(this.field.DMD_NO1);
			this.errBean[1].setNmSno(this.field.SPEC_NO1);
			this.errBean[1].setSamFileNm(this.fInfos[1].fileName);
			this.errBean[1].setRecLnNo(""+this.fInfos[1].rowCnt);
			this.errBean[1].setPatNm(this.field.PAT_NM1);
			this.errBean[1].setPatJno(this.field.PAT_JNO1);
			this.errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			
			// Only identity and the advice message are copied here; file name and row number of
			// these beans are set by their own cases.
			this.errBean[2].setDmdNo(this.field.DMD_NO1);
			this.errBean[2].setNmSno(this.field.SPEC_NO1);
			this.errBean[2].setPatNm(field.PAT_NM1);
			this.errBean[2].setPatJno(field.PAT_JNO1);
			this.errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			this.errBean[3].setDmdNo(this.field.DMD_NO1);
			this.errBean[3].setNmSno(this.field.SPEC_NO1);
			this.errBean[3].setPatNm(field.PAT_NM1);
			this.errBean[3].setPatJno(field.PAT_JNO1);
			this.errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			this.errBean[4].setDmdNo(this.field.DMD_NO1);
			this.errBean[4].setNmSno(this.field.SPEC_NO1);
			this.errBean[4].setPatNm(field.PAT_NM1);
			this.errBean[4].setPatJno(field.PAT_JNO1);
			this.errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			this.errBean[5].setDmdNo(this.field.DMD_NO1);
			this.errBean[5].setNmSno(this.field.SPEC_NO1);
			this.errBean[5].setPatNm(field.PAT_NM1);
			this.errBean[5].setPatJno(field.PAT_JNO1);
			this.errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 2:
			// Case 2 to case 5 index fInfos with the same key, so the bean and the file info
			// always refer to the same stream.
			this.errBean[2].setSamFileNm(this.fInfos[(key)].fileName);
			this.errBean[2].setRecLnNo(""+this.fInfos[(key)].rowCnt);
			break;
		case 3:
			this.errBean[3].setSamFileNm(this.fInfos[key].fileName);
			this.errBean[3].setRecLnNo(""+this.fInfos[key].rowCnt);
			break;
		case 4:
			this.errBean[4].setSamFileNm(this.fInfos[(key)].fileName);
			this.errBean[4].setRecLnNo(""+this.fInfos[(key)].rowCnt);
			break;
		case 5:
			this.errBean[5].setSamFileNm(this.fInfos[key].fileName);
			this.errBean[5].setRecLnNo(""+this.fInfos[key].rowCnt);
			break;
		default:
			break;			
		}
	}

	/**
	 * check Mandatory contents exam method
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int dup_view, DocErrBean errBean, File examFile) {
		// A file counts as missing only when its length is zero. The error is stored with the
		// given dup_view, and fatalErr is set so that exam skips the reading loop; a file of any
		// positive length passes without a report.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, dup_view);
			this.fatalErr = true;
			return;
		}
	}
	
	public void exam() {
		// Opening the files first gives every fInfos slot its file, which the mandatory checks
		// below test.
		this.readFiles();
		
		//로그 처리를 위해 파일명 기록을 위함
		setDocErrBean(0);
		// The beans are primed with file names and row counts before anything is read, so errors
		// reported before the first record still name their file.
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);

		// Only the demand file and the first two detail files are mandatory; the other detail
		// files may be empty, and their loops then simply find no line.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		try{
			if(!this.fatalErr){
				//each read file
				fInfos[0].strLine = samDao.getLine(0);
				// One lookahead line per detail stream is loaded before the loop; each examSpec
				// method consumes its stream from this line and leaves the first line of the next
				// spec in strLine.
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				fInfos[5].strLine = samDao.getLine(5);
	
				// One iteration per demand line; each examSpec1 call consumes every general-detail
				// line of that demand.
				while(fInfos[0].strLine != null ) {
					// The stop request is polled once per demand line here, and checkingErr also
					// returns true whenever it is set.
					if(this.getExamBreak()){	//점검중지버튼 클릭?	
						break;
					}
					// Layout offsets are byte positions in the MS949 encoding, where a Korean
					// character takes two bytes, so every line is converted before it is sliced.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					//진행 상황 수정
					this.ctl.statusBean.setLineCnt(++this.docLineCnt);
					this.setProgress(fInfos[0].byteLine.length);
					// The demand record is parsed with the form code H040 and reports through
					// errBean[0]; a nonzero result ends the loop.
					errChk = dmd.init(fInfos[0].byteLine, "H040", this.errBean[0]);
					if (this.checkingErr(errChk)){
						break;
					}
		
					errChk = dmd.exam();
					if (this.checkingErr(errChk)){
						break;
					}
		
					// errBean[0] is refreshed after dmd.exam so later demand-level errors carry
					// this line's claim number.
					this.setDocErrBean(0);
		
					// Claim numbers are collected in file order and handed to ctl.dmdNoList once
					// the run ends without a stop.
					dmdNoList.add(dmd.dField.DMD_NO);
					errChk = examSpec1();
					if (this.checkingErr(errChk)){
						break;
					}
					// Runs after examSpec1, so every spec of this demand has already been added to
					// the totals it compares; its return value is not used.
					checkPayExam();
					// Reset for the next demand, because examSpec1 counts specs starting from 1.
					specTotCnt = 1;
					
					// The next demand line is read here so its claim number can be compared with
					// the current one: case 513 treats equal numbers as a duplicate and ends the
					// loop.
					fInfos[0].strLine = samDao.getLine(0);
					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						// Each advanced line adds the per-line amount from getOSType in addition
						// to its bytes, which are added later through setProgress.
						this.workSize += this.osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10),
							"청구번호 중복오류", this.errBean[0]);
						if (this.checkingErr(errChk)){
							break;
						}
					}
				}				
				
			}
			if (!this.getExamBreak()) {
				// After a fatal error the rate is forced to 100, which also skips the
				// leftover-line reporting below.
				if (this.fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// Leftover lines are reported only when progress has not reached 100 and no fatal
				// error occurred.
				if (this.ctl.statusBean.getRate() != 100) {
					if (!this.fatalErr){
						this.restData();
					}
				}
	
				// Counts are stored under the names in SAM_FILE_CODE_NAME[0] and [6]: the number
				// of demand lines and the number of general-detail lines.
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[6], totSpecCnt);
				this.ctl.dmdNoList = this.dmdNoList;
			} else {
				// After a stop, the errors already stored for this document are deleted by its
				// dmdDocId, so a stopped run leaves no partial results.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(this.ctl.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// Runs on every path, including the encoding and I/O failures caught above, so the
			// readers opened in readFiles are always released.
			samDao.dispose();
		}
		if (!this.getExamBreak()) {
			// The result screen is shown only for runs that were not stopped.
			this.ctl.examResult();
		}
	}

	/**
	 * 명세서점검 SPEC 1 일반내역 점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		// Loops over the general-detail lines of the current demand. Each line is parsed, flagged,
		// checked, added to the totals and followed by its sub-records; the loop ends when the
		// stream ends or the claim number changes. The demand-level count checks then run once.
		while (true) {
			// 청구서에 연결된 명세서가 없는 경우
			if (fInfos[1].strLine == null) {
				// No general-detail line is left for this demand: comparing the claim number with
				// an empty string reports a link error, and the loop ends so the count checks
				// below still run.
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", this.errBean[1]);
				break;
			}
			// insert row data
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[1].byteLine);
			if (this.checkingErr(errChk)){
				return -1;
			}
			// setFlag must run before the cross and inner checks, because they read nFormCd,
			// nForm, iPatOrOpatFlag and yPayOrMaidFlag, which it derives from this record.
			this.setFlag();

			errChk = examCross1();
			if (this.checkingErr(errChk)){
				return -1;
			}
			errChk = examInner1();
			if (this.checkingErr(errChk)){
				return -1;
			}
			examDetail();

			// 총금액
			totRpeTAmt += CEcom.parseLong(field.MAID_TAMT1);
			// These totals are added before the sub-records are read, and checkPayExam later
			// compares them with the demand's own totals.
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
			// Sub-layouts are consumed in order 2 to 5. The order matters because the checks after
			// examSpec5 use state set while reading the earlier ones, for instance mainSickKiho
			// from examDetail2.
			errChk = examSpec2();
			if (this.checkingErr(errChk)){
				return -1;
			}
			errChk = examSpec3();
			if (this.checkingErr(errChk)){
				return -1;
			}
			errChk = examSpec4();
			if (this.checkingErr(errChk)){
				return -1;
			}
			errChk = examSpec5();
			if (this.checkingErr(errChk)){
				return -1;
			}
			// Widens the date range held in ctl once per spec, after all of its sub-records have
			// been read.
			setMinOrMaxYoyangDt();
			this.setProgress(fInfos[1].byteLine.length);
			fInfos[1].strLine = samDao.getLine(1);

			// At the end of the stream the loop ends; the counters are not raised for a line that
			// does not exist.
			if (fInfos[1].strLine == null) break; // 파일 마지막라인 이면 빠져나감.

			// chkSpecNoCnt is the spec number expected on the next line, and the case 508 check in
			// examInner1 compares it with SPEC_NO1.
			totSpecCnt 	 ++;
			fInfos[1].rowCnt   ++;
			chkSpecNoCnt ++;
			this.workSize 	+= this.osType;
			fInfos[1].byteLine= fInfos[1].strLine.getBytes("MS949");

			// A line with a different claim number in its first 10 bytes belongs to the next
			// demand: the expected spec number goes back to 1, iPatOrOpat is cleared, and the line
			// stays in strLine for the next examSpec1 call. A line shorter than 10 bytes is still
			// counted to this demand.
			if(!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))) {
				if(fInfos[1].byteLine.length < 10) {
					specTotCnt++;
				} else {
					chkSpecNoCnt = 1;
					iPatOrOpat = 0; // 초기화
					break;
				}
			}else{
				// Same claim number: the line is another spec of this demand. With specTotCnt at 1
				// on entry, three specs under one claim give 3 by the time the loop ends.
				specTotCnt++;
			}
		}

		// Runs once per demand, with the form type of the demand and the flag left by the last
		// spec.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt,
			dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd,
			CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		// 청구서, 명세서 건수 일치여부
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+specTotCnt,
			"청구서,명세서 건수 불일치", this.errBean[0]);
		// specTotCnt is checked against dmd.dField.CNT with case 511: a count of "3" with three
		// spec lines passes, any other count stores a new error bean carrying only the claim
		// number and ends with -1.
		if (this.checkingErr(errChk)){
			return -1;
		}

		// 마지막일련번호와 청구건수 일치여부
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, this.errBean[0]);
		// The last SPEC_NO1 read must agree with the demand count; a failure stops exam.
		if (this.checkingErr(errChk)){
			return -1;
		}
		return 0;
	}

	/**
	 * 명세서점검 SPEC 2 상병내역 점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		// At least one sickness line is required per spec. A missing or mismatched line is
		// reported through errBean[2] and returns -1, which stops the whole run through
		// checkingErr.
		while (true) {
			if (fInfos[2].strLine == null) {
				this.errBean[2].setErrCmmt("상병내역 부재오류");
				this.errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(this.errBean[2], -1);

				return -1;// 에러발생
			}

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			// insert row data
			errChk = setRowData2(fInfos[2].byteLine);
			if (this.checkingErr(errChk)){
				return -1;
			}
			
			// The sickness line must carry both the claim number and the spec number of the
			// current general-detail record.
			if ((field.DMD_NO1).equals(field.DMD_NO2) && (field.SPEC_NO1).equals(field.SPEC_NO2)) {

				errChk = examInner2();
				if (this.checkingErr(errChk)){
					return -1;
				}
				examDetail2();

				this.setProgress(fInfos[2].byteLine.length);
				// The next line is read only after the current one has been checked, so strLine
				// always holds the first line not yet processed.
				fInfos[2].strLine = samDao.getLine(2);
				if (fInfos[2].strLine == null) {

					break;
				}
			} else {
				this.errBean[2].setErrCmmt("상병내역 부재오류");
				this.errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(this.errBean[2], -1);

				return -1;// 에러발생
			}

			if (fInfos[2].strLine != null) {
				fInfos[2].rowCnt   ++;
				// Counts the sickness lines within one spec; the main-sickness check in examInner2
				// only acts when it is 1.
				sSickDivTpCnt ++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				this.workSize 	  += this.osType;

				// 다음 라인이 같은 명세서의 상병내역인지 검사
				if (!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {

					// The next line belongs to another spec: the counter goes back to 1 and the
					// line is left for the next examSpec2 call.
					this.sSickDivTpCnt = 1;
					return 0;
				}
				if ( !((field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) ) {
					if (fInfos[2].byteLine.length < 15) {

						break;
					} else {
						this.sSickDivTpCnt = 1;
						break;
					}
				}
			} else {  //더이상 상병내역자료가 없을 경우

				break;
			}
		}

		return 0;
	}

	/**
	 * 명세서점검 SPEC 3 진료내역 점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// Treatment lines are optional: the loop ends at the first line whose claim and spec
		// numbers differ and leaves it for the next spec. After the loop, the S-section sums built
		// in examDetail3 go to the image amount check.
		while (fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			errChk = setRowData3(fInfos[3].byteLine);
			if (this.checkingErr(errChk)){
				return -1;
			}

			if ((field.DMD_NO1).equals(field.DMD_NO3) && (field.SPEC_NO1).equals(field.SPEC_NO3)) {
				errChk = examInner3();
				if (this.checkingErr(errChk)){
					return -1;
				}
				// Runs after examInner3, so the line-order check sees the raw line number before
				// any totals are added.
				examDetail3();
				
				this.setProgress(fInfos[3].byteLine.length);
				fInfos[3].strLine = samDao.getLine(3);
				if (fInfos[3].strLine == null) {
					break;
				}
			} else {
				break;
			}
			if (fInfos[3].strLine != null) {
				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
				this.workSize += this.osType;

				// 다음 라인이 같은 명세서의 내역인지 검사
				if (!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
					this.chkRowNoCnt3 = 1;
					break;
				}
				this.chkRowNoCnt3++;
			} else {
				break;
			}
		}
		
		// SPC 영상정밀검사 금액 검증
		CEcom.checkCode60_04Error(this.freeMaclCd, this.nFormCd, CEcom.parseLong(field.MAID_TAMT1), 
			totSpcCtAmt, totSpcMriAmt, totSpcPetAmt, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[3]);
		return 0;
	}

	/**
	 * 명세서점검 SPEC 4 처방내역 점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// Prescription lines are optional and are read like treatment lines; one check on the
		// prescription count runs after the last line of the spec.
		while (fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);
			if (this.checkingErr(errChk)){
				return -1;
			}

			if ((field.DMD_NO1).equals(field.DMD_NO4) && (field.SPEC_NO1).equals(field.SPEC_NO4)) {
				errChk = examCross4();
				if (this.checkingErr(errChk)){
					return -1;
				}
				errChk = examInner4();
				if (this.checkingErr(errChk)){
					return -1;
				}
				this.examDetail4();
				this.setProgress(fInfos[4].byteLine.length);
				// Called for every matched line with this instance, so prescription state kept on
				// this object is built up before the check after the loop.
				CEcom.setMprscCnt(this.nFormCd, this.dmd.insurerCd, field.THIS_MM_DIAG_FR_DT1, field.MAID_ADM_KIHO1, field.PRSCP_GRANT_NO4, this);
				fInfos[4].strLine = samDao.getLine(4);
				if (fInfos[4].strLine == null) {
					break;
				}
			} else {
				break;
			}
			if (fInfos[4].strLine != null) {
				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
				this.workSize += this.osType;
				// A different claim and spec key in the first 15 bytes ends the spec; the line
				// stays in strLine for the next one.
				if (!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
					break;
				}
			} else {
				break;
			}
		}

		// Uses mprscCnt and totPresDdCnt, which the loop above leaves for the check and reports
		// through errBean[1].
		CEcom.checkCode16_06Error(field.DMD_TP_CD1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
			field.MAID_ADM_KIHO1, this.nFormCd, this.mprscCnt, this.totPresDdCnt, this.errBean[1]);
		return 0;
	}

	/**
	 * 명세서점검 SPEC 5 특정내역 점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpec5() throws UnsupportedEncodingException {
		// Special lines are read like the other sub-records. After the last one, the spec-wide
		// checks run once, using general-detail fields and state from all four sub-layouts; most
		// of them report through errBean[1].
		while (this.fInfos[5].strLine != null) {
			fInfos[5].byteLine = this.fInfos[5].strLine.getBytes("MS949");
			errChk = setRowData5(fInfos[5].byteLine);
			if (this.checkingErr(errChk)){
				return -1;
			}

			if ((field.DMD_NO1).equals(field.DMD_NO5) && (field.SPEC_NO1).equals(field.SPEC_NO5)) {
				// examCross5 only checks and always returns 0, so checkingErr stops here only on a
				// stop request.
				errChk = examCross5();
				if (this.checkingErr(errChk)){
					return -1;
				}
				this.examDetail5();

				this.setProgress(fInfos[5].byteLine.length);
				fInfos[5].strLine = samDao.getLine(5);
				
				if (this.fInfos[5].strLine == null) {
					break;
				}
			} else {
				break;
			}
			
			if (this.fInfos[5].strLine != null) {
				fInfos[5].rowCnt++;
				fInfos[5].byteLine = this.fInfos[5].strLine.getBytes("MS949");
				this.workSize += this.osType;

				if (!(field.DMD_NO1+field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) {
					// chkRowNoCnt5 goes back to 1 at a spec boundary.
					this.chkRowNoCnt5 = 1;
					break;
				}
				// 발생단위구분이 2, 3이면 줄번호가 바뀔 때 건수 증가
				String ocur = CEcom.arrCp(fInfos[5].byteLine, 15, 1);
				if (ocur.equals("2") || ocur.equals("3")) {
					if (!(field.LINE_NO5).equals(CEcom.arrCp(fInfos[5].byteLine, 29, 4))) this.chkRowNoCnt5++;
				}
			} else {
				break;
			}
		}

		// specDesc is derived from minRecuFrDt before the checks below, which read it.
		CEcom.setSpecDesc(this.dmd.insurerCd, this.minRecuFrDt, this);
				
		CEcom.checkCode10_06$08Error(freeMaclCd, this.dmd.insurerCd, this.specDesc, field.PAT_NM1, field.ISUD_NM1, this.errBean[1]);
		CEcom.checkCode10_09Error(this.dmd.insurerCd, this.specDesc, field.OFNJ_ETC_TP1, this.minRecuFrDt, "", "",
			field.VST_DD_CNT1, this.rareIntrtDiseSpcDesc, this.errBean[1]);
		CEcom.checkCode11_05$06$09Error(this.dmd.nYoyangKihoType, this.dmd.dField.YOYANG_KIHO, this.minRecuFrDt, field.OFNJ_ETC_TP1,
			field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, this.dmd.insurerCd, this.freeMaclCd, this.nFormCd, field.VST_DD_CNT1, this.errBean[1]);
		
		CEcom.checkCode13_01Error(this.injOutPryFactor, this.minRecuFrDt, this.nFormCd, this.errBean[1]);
		
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), this.nFormCd, 
			this.dmd.insurerCd, field.VST_DD_CNT1, this, this.errBean[1]);
		
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, this.dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), 
			this.nFormCd, this.mainSickKiho, this.specDesc, this.errBean[1]);
		
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, this.injOutPryFactor, field.VST_DD_CNT1, field.MAID_DD_CNT1, 
			this.nForm, this.nFormCd, this.dmd.insurerCd, field.OFNJ_ETC_TP1, this.minRecuFrDt, this.errBean[1]);
		CEcom.checkCode16_11Error(this.nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
			field.DMD_TP_CD1, field.VST_DAY1, CEcom.parseInt(field.VST_DD_CNT1), this.injOutPryFactor, 
			this.dmd.insurerCd, field.OFNJ_ETC_TP1, this.errBean[1]);
		
		CEcom.checkCode24_01$02$03Error(this.freeMaclCd, this.nFormCd, field.MAID_ADM_KIHO1, field.VST_DD_CNT1,
			field.PAT_JNO1, this, this.errBean[1]);
		
		CEcom.checkCode26_03$09Error(this.nFormCd, this.dmd.insurerCd, this.minRecuFrDt, field.VST_DD_CNT1,
			field.OFNJ_ETC_TP1, this.specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, this.errBean[1]);
		
		CEcom.checkCode26_10Error(this.dmd.insurerCd, this.specDesc, this.minRecuFrDt, field.VST_DD_CNT1,
			field.OFNJ_ETC_TP1, field.MAID_CL1, this.nFormCd, this.liMt014, this.errBean[1]);
		
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1,
			field.THIS_MM_DIAG_FR_DT1, this.injOutPryFactor, this.errBean[1]);
		
		// This check reports through errBean[0], the demand bean, unlike its neighbours.
		CEcom.checkCode36_02Error( this.freeMaclCd, this.minRecuFrDt, this.dmd.insurerCd, this, this.errBean[0]);
		
		CEcom.checkCode38_01$02Error(this.freeMaclCd, this.nFormCd, this.minRecuFrDt,
			field.VST_DD_CNT1, this.dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1,
			this.dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", this.errBean[1],
			this);
		
		CEcom.checkCode60_01Error(this.freeMaclCd, field.MAID_ADM_KIHO1, this.nFluCount, this.dtgtType, field.DMD_TP_CD1,
			CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.VST_DD_CNT1), this.dmd.insurerCd, this.nFormCd,
			this.minRecuFrDt, this.injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), this.mprscCnt,
			CEcom.parseLong(field.MAID_TAMT1), field.OFNJ_ETC_TP1, this.errBean[1]);
		
		CEcom.checkCode60_03Error(this.freeMaclCd, this.dmd.insurerCd, this.nFormCd,
			CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1),
			this.minRecuFrDt, this.injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
			field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1, this.errBean[1]);
		
		//본인일부부담금 기준금액 검증
		CEcom.checkCode60_05Error(this.freeMaclCd, this.nFluCount, CEcom.parseLong(field.DMD_AMT1),
			CEcom.parseLong(field.SPART_BR_AMT1), this.dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.VST_DD_CNT1),
			field.OFNJ_ETC_TP1, this.mprscCnt, this.nFormCd, this.dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
			this.injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, this.errBean[1]);
		
		CEcom.checkCode92_06Error(this.freeMaclCd, this.nFormCd, this.sbrdnAdptType,
			field.MAID_CL1, this.injOutPryFactor, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), this.errBean[1]);
		
		CEcom.checkCode95_05$06$07Error(this.nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), 
			this.injOutPryFactor, this, this.errBean[1]);
		
		// Runs after every check of the spec, so anything it changes in the shared fields is seen
		// only by the next spec.
		CEcom.initComField(this);
		return 0;
	}

	//common item data call
	public void examDetail() {
		// Field-level checks on the general-detail record; the number given to checkItem selects
		// its rule, and all errors go to errBean[1].
		checkItem(1,  field.DMD_NO1, 						"청구번호", 						errBean[1]); 	//청구번호
		checkItem(21, field.SPEC_NO1,						"명세서일련번호",					errBean[1]);	//명세서일련번호	
		checkItemFromList(field.FOM_NO1, 1, "formNo", 		"서식번호", 						errBean[1]);	//서식번호
		checkItem(74, field.MAID_ADM_KIHO1, 				"의료급여기관기호", 				errBean[1]);	//의료급여기관기호	
		CEcom.checkCode02_01$02$03Error(this.dtgtType, this.dmd.insurerCd, field.MIADM_KIHO1, field.MAID_CL1, errBean[1]);
		checkItemFromList(field.MAID_CL1, 1, "mAidClTp", 	"의료급여종별구분", 				errBean[1]);	//의료급여종별구분코드	

		// Optional codes are looked up in their list only when present, so a blank value is not
		// reported.
		if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", 				errBean[1]);	//공상등구분	
		}

		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			// The claim-type code is looked up through CEcom directly, not through the
			// checkItemFromList wrapper.
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드",			errBean[1]);	//청구구분 코드
			
			// 청구구분이 2, 1, 3 일때는 접수번호, 명세서일련번호 점검
			if (field.DMD_TP_CD1.equals("2")
					|| field.DMD_TP_CD1.equals("1")
					|| field.DMD_TP_CD1.equals("3")) {
				// For claim types 1, 2 and 3, the receipt number and the spec number of the claim
				// type must both be present.
				checkItem(23, field.DMD_TP_RCV_NO1, 		"청구구분 접수번호",				errBean[1]);	//청구구분 접수번호	
				checkItem(24, field.DMD_TP_SPEC_NO1,		"청구구분 명세서일련번호",			errBean[1]);	//청구구분 명세서일련번호
			}

			if (field.DMD_TP_CD1.equals("1")) {
				// The reason code is checked only for claim type 1.
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]); 
			}
		}

		checkItem(75, field.THIS_MM_DIAG_FR_DT1, 			"당월진료개시일", 					errBean[1]);	//당월진료개시일
		CEcom.checkCode10_02$07Error(this.freeMaclCd, this.dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.MAID_CL1, errBean[1]);
		
		checkItem(76,  field.MAID_DD_CNT1, 					"당월의료급여일수(투약일수포함)",	errBean[1]);
		checkItem(77,  field.VST_DD_CNT1, 					"내원(입원/낮병동)일수", 			errBean[1]);
		if (!CEcom.isBlank(field.ADT_MDFEE_TP1)) {
			checkItemFromList(field.ADT_MDFEE_TP1, 1, "adpMdfeeTp", "적용수가구분", 					errBean[1]);	//적용수가구분	
		}
		if (!CEcom.isBlank(field.PRCTP1)) {
			checkItemFromList(field.PRCTP1, 1, "protector", "보호자", 					errBean[1]);	//보호자	
		}
		checkItem(7,  field.MAID_TAMT1,					"의료급여비용총액", 				errBean[1]);	//의료급여비용총액
		checkItem(8,  field.SPART_BR_AMT1, 				"본인일부부담금", 					errBean[1]);	//본인일부부담금		
		checkItem(10, field.DMD_AMT1, 					"청구액", 							errBean[1]);	//청구액				
		// The disabled-person medical cost is required only when the class is 6 or 8.
		if(		"6".equals(field.MAID_CL1) 
				|| ("8".equals(field.MAID_CL1)) ) {
			checkItem(33, field.HNDPME_AMT1, 			"장애인의료비", 					errBean[1]);	//장애인의료비				
		}
		// This amount is required only for form K030 with a class listed in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if(		 field.FOM_NO1.equals("K030") 
				&& (CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) 
			) {
			checkItem(34, field.SB_AMT1, 				"대불금", 							errBean[1]);	//대불금	
		}
		
		CEcom.checkCode08_02Error(field.THIS_MM_DIAG_FR_DT1, this.errBean[1]);
		
	}

	
	//common item data call
	public void examDetail2() {
		// Field-level checks on one sickness line; only its type and subject are looked up in
		// lists.
		checkItem(1,  field.DMD_NO2, 					"청구번호", 	errBean[2]); 	//청구번호
		checkItem(21,  field.SPEC_NO2, 					"명세서일련번호",	errBean[2]);	//명세서일련번호 
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);	//상병분류구분 
		
		// This check reports through errBean[1], so its error is tied to the general-detail record
		// rather than the sickness line.
		CEcom.checkCode04_04Error(this.nFormCd, field.MAID_ADM_KIHO1, "", field.SICK_DIV_KIHO2,
			field.THIS_MM_DIAG_FR_DT1, this.minRecuFrDt, field.VST_DD_CNT1, this.errBean[1]);
		
		//주상병에 대한 상병내역이 있을 경우 부가코드점검
		if(field.SICK_DIV_TP2.equals("1")) {
			// The main sickness (type "1") is kept in mainSickKiho, which the checks after
			// examSpec5 read later.
			this.mainSickKiho	= field.SICK_DIV_KIHO2;
			
			CEcom.checkCode04_05Error(field.MAID_ADM_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
				this.mainSickKiho, this.errBean[2]);
			
			CEcom.checkCode40_01Error(this.nFormCd, this.mainSickKiho, field.THIS_MM_DIAG_FR_DT1,
					field.THIS_MM_DIAG_FR_DT1, field.VST_DD_CNT1, this.errBean[2]);
		}
		
		checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);			//진료과목
		
		// Called for every sickness line, main or not, after the subject check.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2,
			field.THIS_MM_DIAG_FR_DT1, this);
	}
	
	
	//common item data call
	public void examDetail3() {
		// setVistFreq runs before the field checks and receives this instance.
		CEcom.setVistFreq(this.nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDQTY_EXEC_CNT3, this);
		
		checkItem(1,  field.DMD_NO3,			"청구번호", 					errBean[3]); 	//청구번호 
		checkItem(21,  field.SPEC_NO3,			"명세서일련번호", 			errBean[3]);	//명세서일련번호
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);// 항번호
		checkItem(46, field.MOK_NO3,			"목번호", 					errBean[3]);	//목번호
		checkItem(37, field.LINE_NO3, 			"줄번호", 					errBean[3]);	//줄번호
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);// 코드구분
		checkItem(38, field.CODE3,				"코드", 						errBean[3]);	//코드	
		checkItem(39, field.UN_PRC3, 			"단가", 						errBean[3]);	//단가					

		// S항 목번호별 금액 합산
		if(field.HANG_NO3.equals("S ")) {
			// HANG_NO3 is a 2-byte slice, so section S arrives as "S " with a trailing space.
			// Amounts for mok 01, 02 and 03 are summed into totSpcCtAmt, totSpcMriAmt and
			// totSpcPetAmt; other mok numbers are not summed.
			if("01".equals(field.MOK_NO3)){
				this.totSpcCtAmt += CEcom.parseLong(field.AMT3);
			}else if("02".equals(field.MOK_NO3)){
				this.totSpcMriAmt += CEcom.parseLong(field.AMT3);
			}else if("03".equals(field.MOK_NO3)){
				this.totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}
		
		checkItem(57, field.DD_MDQTY_MDC_CNT3,	"1일 투여량, 투여횟수",		errBean[3]);	//1일 투여량, 투여횟수
		checkItem(58, field.TOT_MDQTY_EXEC_CNT3,"총투여일수,실시횟수",		errBean[3]);	//총투여일수,실시횟수
		checkItem(59, field.ONCE_MDQTY3,		"1회 투약량",				errBean[3]);	//1회 투약량	
		checkItem(42, field.AMT3, 				"금액", 						errBean[3]);	//금액	

		// The change date is optional and is checked as a date only when present.
		if(!CEcom.isBlank(field.CHG_DAY3)) {
			checkItem(43, field.CHG_DAY3,			"변경일", 					errBean[3]);	//변경일						
		}
	}
	
	
	//common item data call
	public void examDetail4() {
		checkItem(1,  field.DMD_NO4, 						"청구번호",							errBean[4]); 	//청구번호
		checkItem(21,  field.SPEC_NO4,						"명세서일련번호",					errBean[4]);	//명세서일련번호

		// Key 64 needs a value whose first 8 characters pass checkDateType and whose rest passes
		// checkNumberType.
		checkItem(64,  field.PRSCP_GRANT_NO4, 				"처방전교부번호",					errBean[4]);	//처방전교부번호  	
		checkItem(62,  field.PRSC_DT_CNT4, 					"처방일수",						errBean[4]);	//처방일수			
		checkItem(37,  field.LINE_NO4, 						"줄번호",							errBean[4]);	//줄번호				
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분",				errBean[4]);// 코드구분

		checkItem(38,  field.CODE4,						"코드",							errBean[4]);	//코드				
		checkItem(59,  field.ONE_MDQTY4,					"1회 투약량",						errBean[4]);	//1회 투약량			
		checkItem(60,  field.DD_MDC_CNT4,					"1일 투여횟수",					errBean[4]);	//1일 투여횟수			
		checkItem(61,  field.TOT_MDC_DT_CNT4, 				"총투약일수",						errBean[4]);	//총투약일수  			
	}
	
	
	//common item data call
	public void examDetail5() {
		// Field-level checks on one special line, followed by the calls that record its
		// description for the spec-wide checks.
		checkItem(1,  field.DMD_NO5, 							"청구번호", 				errBean[5]); 	//청구번호
		checkItem(21,  field.SPEC_NO5,							"명세서일련번호",			errBean[5]);	//명세서일련번호
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);	//발생단위구분
		
		if( (field.OCUR_UN_TP5.equals("3")) 
				|| (field.OCUR_UN_TP5.equals("4")) 
			) {
			// The prescription grant number is required only for occurrence types 3 and 4.
			checkItem(64,  field.PRSCP_GRANT_NO5, 					"처방전교부번호", 			errBean[5]);	//처방전교부번호  	
		}
		
		checkItem(44, field.SPC_DESC_TP5, 						"특정내역구분", 			errBean[5]);	//특정내역구분
		// Called before the blank check on the description, so it receives the value even when it
		// is empty.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		checkItem(45, field.SPC_DESC5,							"특정내역", 				errBean[5]);	//특정내역
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		// Called once per special line, with the general-detail amounts of the current spec.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1), CEcom.parseLong(field.DMD_AMT1),
			CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, this.dmd.insurerCd, field.SPC_DESC_TP5,
			field.SPC_DESC5, this);

	}
	
	public int examInner1() {
		// The spec number must equal chkSpecNoCnt, the number expected from examSpec1; a mismatch
		// returns -1 and stops the run.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+this.chkSpecNoCnt, 
			"명세서일련번호 순서 오류", this.errBean[1]);
		if (this.checkingErr(errChk)){
			return -1;
		}

		// 입원, 외래 미분리 점검
		if(iPatOrOpat == 0) {
				// The first spec of a demand sets iPatOrOpat from its form; a later spec whose
				// form gives another value, such as H040 (1) followed by H041 (2), is reported
				// without stopping the run. Forms outside the three known codes give -1.
				iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
			} else {
				int iRd = getIpatOrOpat(field.FOM_NO1);

				if( iRd != iPatOrOpat ) {
					this.errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
					this.errBean[1].setErrTxt(field.FOM_NO1);
					CEcom.insertDocErr(this.errBean[1], -1);
				}
			}

		CEcom.checkCode60_02Error(this.dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),
			CEcom.parseLong(field.HNDPME_AMT1),  this.errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, this.errBean[1]);

		CEcom.checkCode78_07Error(this.dmd.insurerCd, field.MAID_CL1, this.nForm, this.dmd.nYoyangKihoType,
			CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, this.errBean[1]);
		CEcom.checkCode78_08Error(this.dmd.insurerCd, field.MAID_CL1, this.nForm, this.errBean[1]);
		CEcom.checkCode78_09Error(this.dmd.insurerCd, field.MAID_CL1, this.dmd.nYoyangKihoType, 
			CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), this.errBean[1]);
		
		CEcom.checkCode78_10Error(this.dmd.insurerCd, this.yPayOrMaidFlag, this.freeMaclCd, field.MAID_CL1,
			CEcom.parseLong(field.HNDPME_AMT1), this.errBean[1]);
		
		//대불금발생기준 검증
		CEcom.checkCode92_03$04Error(this.freeMaclCd, this.nForm, field.MAID_CL1,
			this.dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), this.errBean[1]);
		return 0;
	}

	public int examInner2() {

		// On the first sickness line of a spec (counter 1), a chkSickDivTp result of -1 reports a
		// missing main sickness, and any other negative result reports a main sickness found more
		// than once.
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, ""+this.sSickDivTpCnt, 
			"상병내역(주상병) 부재오류", this.errBean[1]);
		// The sickness line's spec number must equal the expected chkSpecNoCnt; a mismatch stops
		// the run.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+this.chkSpecNoCnt, 
			"명세서일련번호 순서 오류", this.errBean[2]);
		if (this.checkingErr(errChk)){
			return -1;
		}
		return 0;
	}
	
	public int examInner3() {
	
		// Records state from every treatment line before the section link and line-order checks
		// run.
		CEcom.setCode95_05$06$07(this.nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.HANG_NO3,
			field.CD_TP3, field.CODE3, field.LINE_NO3, this);

		// 항번호, 목번호 연결여부
		CEcom.checkClauseCdMokCdLinkError(this.nFormCd, field.HANG_NO3, field.MOK_NO3, this.codeList, this.errBean[3]);			

		// 줄번호 순서 점검
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, ""+this.chkRowNoCnt3, 
			"줄번호 순서 오류", this.errBean[3]);
		// A line-number mismatch found by case 524 stops the whole run.
		if (this.checkingErr(errChk)){
			return -1;
		}
		return 0;
	}
	
	public int examInner4() {
		// Performs no checks and always returns 0.
		return 0;
	}
	
	public int examInner5() {
		return 0;
	}
	
	public int examCross1() {
		
		// The demand and the general-detail record must share the claim number; a mismatch stops
		// the run.
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, 
			"청구번호 연결오류", this.errBean[1]);
		if (this.checkingErr(errChk)){
			return -1;
		}
		
		// minRecuFrDt keeps the earliest start date seen and is updated before the checks below,
		// which take it as an argument.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_DIAG_FR_DT1);
		
		//matching yPayOrMaidFlag
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, ""+this.yPayOrMaidFlag, 
			"청구서,명세서 요양급여, 의료급여 불일치", this.errBean[1]);
		

		// 청구서 진료구분 일치여부
		String dgTp = dmd.dField.DIAG_TP;
		// The demand's treatment type must be "5" for this form; any other value stops the run.
		errChk = checkTwoItemsCompare(525, dgTp, "5", 
			"청구서 진료구분 명세서 서식불일치", this.errBean[1]);

		if (this.checkingErr(errChk)){
			return -1;
		}
		// Compares the spec form with the demand form using codeList, and reports through
		// errBean[1].
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, this.codeList, this.errBean[1]);

		//요양기관기호 일치여부
		CEcom.checkCode06_06Error(this.nFormCd, this.dmd.insurerCd, this.dmd.dField.YOYANG_KIHO, this.errBean[1]);

		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.THIS_MM_DIAG_FR_DT1, errBean[1]);

		CEcom.checkCode11_11$12$13Error(field.MAID_ADM_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, this.nFormCd, minRecuFrDt, this.errBean[1]);
		
		CEcom.checkCode15_01$02$03Error(this.nFormCd, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, this.errBean[1]);

		CEcom.checkCode16_09$10Error(this.nFormCd, field.VST_DAY1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, this.errBean[1]);
		
		CEcom.checkCode26_06Error(this.dmd.insurerCd, field.OFNJ_ETC_TP1, this.errBean[1]);

		CEcom.checkCode26_07$08Error(this.nFormCd, field.VST_DAY1, this.iPatOrOpatFlag, field.VST_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, this.errBean[1]);

		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, 
			dmd.insurerCd, field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1, field.THIS_MM_DIAG_FR_DT1, 
			field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, this.errBean[1]);

		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, this.errBean[1]);

		CEcom.checkCode52_07Error(this.nFormCd, this.dmd.insurerCd, field.MAID_CL1, field.VST_DD_CNT1, minRecuFrDt, this.errBean[1]);
		
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1), 
			field.OFNJ_ETC_TP1, field.MAID_CL1, this.dmd.insurerCd, field.MAID_ADM_KIHO1, field.THIS_MM_DIAG_FR_DT1, this.errBean[1]);

		CEcom.checkCode92_02Error(this.dmd.insurerCd, field.MAID_CL1, 
			CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), this.errBean[1]);
		return 0;
	}
	
	public int examCross4() {
		// 처방전교부번호 점검
		CEcom.checkCode23_09Error(this.nFormCd, field.THIS_MM_DIAG_FR_DT1, field.PRSCP_GRANT_NO4, this.errBean[4]);
		return 0;
	}
	
	public int examCross5() {
	 	// Checks the special description against the start date and the public-expense type, and
	 	// reports through errBean[5].
	 	CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, this.dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, this.errBean[5]);
		return 0;
	}
	

	/**
	 * set process rate
	 * 
	 * @param size
	 */
	public void setProgress(int size) {
		// The rate is workSize over totSize times 100, computed in double and truncated: 2,500 of
		// 10,000 bytes gives 25. workSize also grows in the readers through osType, so both kinds
		// of increase move the bar.
		this.workSize += size;
		this.ctl.statusBean.setRate((int) ((double) this.workSize / this.totSize * 100.0));
		this.ctl.setExamForm();
	}

	/**
	 * check error. if error is -1 then processing is break
	 * 
	 * @param errIndex
	 * @return
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		
		// Any nonzero code sets fatalErr, and nothing in this class clears it again.
		if(errIndex != 0) {
			this.fatalErr = true;
			retnValue = true;
		}
		
		// A stop request also returns true, without setting fatalErr, so exam can tell a stop from
		// a failure.
		return retnValue || this.getExamBreak();
	}
	
	
	/**
	 * SAM 파일 잔존 데이터 생성
	 * 
	 * @throws IOException
	 */
	public void restData() throws IOException {
		// Only the detail streams 1 to 5 are drained; demand lines left after the loop are not
		// reported here.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}
	
	/**
	 * 잔존 데이터 에러 삽입
	 * 
	 * @param num
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		// Every remaining line is reported with its text and row number and is then consumed, so
		// progress still moves to the end of the data.
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {
				this.errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				this.errBean[num].setErrTxt("미처리 데이터가 존재합니다.["+fInfos[num].strLine+"]");
				this.errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
				CEcom.insertDocErr(this.errBean[num], -1);

				this.setProgress(this.fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					// The row number is raised before the next report, so each reported line
					// carries its own row.
					this.errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
					this.workSize += this.osType;
				}
			}
		}
	}
	
	/**
	 * 항목점검
	 * 
	 * @param key
	 * @param field
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItem(int key, String field, String errMsgCode, DocErrBean errBean) {
		// The key selects the rule: a blank value is reported as missing (the message plus "
		// 부재오류"), and otherwise a failed format check is reported as " 오류". Keys without a case
		// only log the key.
		switch (key) {
			case 1 :
			{
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkDateType(field.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}
			}
			break;	
			case 7 : 				
			{
				//의료급여비용총액	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}		
			}
			break;	
				
			case 8 : 				
			{
				//본인일부부담금	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	
			
			case 10 : 				
				//청구액		
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			break;	
			
			case 21 : 				
			{
				//명세서일련번호	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}		
			}
			break;	
			
			case 22 : 				
			{
				//명세서 레코드구분	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}		
			}
			break;	  	   	
			
			case 23 : 				
			{
				//청구구분 접수번호				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	  	  	  	
			
			case 24 : 				
			{
				//청구구분 명세서일련번호				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	 	  	  	     	    	
			
			case 26 : 				
			{
				//특정내역 연번				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					// Unlike most cases, this error is stored with dup_view 0 instead of -1; the
					// same holds for key 28.
					CEcom.insertDocErr(errBean, 0); 
				}
			}
			break;	 
			
			case 27 : 				
			{
				//명세서 코드	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	   	  	    	  		
			
			case 28 : 				
			{
				//명세서 코드명	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, 0); 
				}
			}
			break;	 
			
			case 29 : 				
			{
				//특정내역 항				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	  	  		   	    	
			
			case 30 : 				
			{
				//특정내역 건수	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}				
			}
			break;	   	  						   	  		
			
			case 33 : 				
			{
				//장애인의료비			
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	   			 	 
			
			case 34 : 				
			{
				//대불금	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	   		
			
			case 37 : 				
			{
				//줄번호				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(CEcom.parseInt(field) <= 0) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	    	 	  	 
			
			case 38 : 				
			{
				//코드				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;		    	  		
			
			case 39 : 				
			{
				//단가				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	     		
			
			case 42 : 				
			{
				//금액		
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	    
			
			case 43 : 				
			{
				//변경일	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}else if(!CEcom.checkDateType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;	    
			
			case 44 : 				
			{
				//특정내역 구분				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);  
				}
			}
			break;	    
			
			case 45 : 				
			{
				//특정내역				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	    
			
			case 46 : 				
			{
				//목번호				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	    	
			
			case 57 : 				
			{
				//1일 투여량 			
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}				
			}
			break;			    		
			
			case 58 : 				
			{
				//총투여량				
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 					
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}				
			}
			break;	      
			
			case 59 : 				
			{
				//투여 회수 	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}				   		
			}
			break;	    
			
			case 60 : 				
			{
				//1일투여횟수			
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}				   		
			}
			break;
			
			case 61 : 				
			{
				//총투약일수			
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	    	        		
			
			case 62 : 				
			{
				//처방일수		
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	   		
			
			case 64 : 				
			{
				//처방전교부번호			
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(CEcom.checkDateType(field.substring(0, 8)) && CEcom.checkNumberType(field.substring(8))) {
				}else {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	    
			
			case 74 : 				
			{
				//의료급여기관기호	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(field.trim().length() != 8) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	 
			
			case 75 : 				
			{
				//당월진료개시일	
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1);
				}else if(!CEcom.checkDateType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	      
			
			case 76 : 				
			{
				//당월의료급여일수(투약일수포함)
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}
			}
			break;	     
			
			case 77 : 				
			{
				//내원(입원/낮병동)일수
				if(CEcom.isBlank(field)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}else if(!CEcom.checkNumberType(field)) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(field);
					CEcom.insertDocErr(errBean, -1); 
				}

			}
			break;	    
			
			default : 
			{
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + key);
				break;
			}
		} 
	}
	

	/**
	 * 특정항목 리스트에 의한 부재 여부 점검
	 * 
	 * @param key
	 * @param mapSeparator
	 * @param keyStr
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItemFromList(String key, int mapSeparator, String keyStr, String errMsgCode, DocErrBean errBean) {
		CEcom.checkItemFromList(key, mapSeparator, keyStr, errMsgCode, errBean);
	}
	
	
	/**
	 * 점검항목간 점검
	 * 
	 * @param key
	 * @param value1
	 * @param value2
	 * @param errMsgCode
	 * @param errBean
	 * @return
	 */
	public int checkTwoItemsCompare(int key, String value1, String value2, String errMsgCode, DocErrBean errBean) {
		// The local errChk shadows the inherited field and is what is returned; cases that only
		// report leave it 0, so the caller keeps going.
		int errChk = 0;
		switch (key) {
			case 507:
				if(!value1.equals(value2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, value1));
					CEcom.insertDocErr(errBean, -1);
	
					errChk = -1;
				}
			break;	    	       	    		
			
			case 508:
				// Expected spec number 1: any parsed value other than 1 is an error unless it is 0
				// or less. With expected 3, "00003" passes and "00004" fails.
				if(value2.equals("1")) {
					if(!(CEcom.parseInt(value1) == 1) && !(CEcom.parseInt(value1) <= 0)) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(value1);
						CEcom.insertDocErr(errBean, -1);
						
						errChk = -1;
					}
				}else {
					if((CEcom.parseInt(value2) != CEcom.parseInt(value1)) && !(CEcom.parseInt(value1) <= 0)) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(value1);
						CEcom.insertDocErr(errBean, -1);
						
						errChk = -1;
					}
				}
			break;
			
			case 511:
				if(CEcom.parseInt(value1) != CEcom.parseInt(value2)) {	
					// A new bean carrying only the claim number is used, so the shared errBean
					// keeps its own context.
					DocErrBean docErr = new DocErrBean();
					docErr.setDmdNo(errBean.getDmdNo());
					docErr.setErrCmmt(errMsgCode);  
					docErr.setErrTxt(CExamMsgList.getErrText(511, value1, value2));
					CEcom.insertDocErr(docErr, -1);
					
					errChk = -1;
				}
			break;
			
			case 513:
				// The inverse of the other cases: equal claim numbers on consecutive demand lines
				// are the error.
				if(value1.equals(value2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호["+value1+"], 다음 청구번호["+value2+"]");
					CEcom.insertDocErr(errBean, -1);
	
					errChk = -1;
				}
			break;
			
			case 519:
				if(!("6".equals(value2) || "8".equals(value2))) {
					if(CEcom.parseInt(value1) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분["+value2+"], 장애인의료비["+value1+"]");
						CEcom.insertDocErr(errBean, -1); 						
					}
				}
			break;	
				
			case 523:
			{
				// Acts only when the counter is 1, that is on the first sickness line of a spec.
				if(CEcom.parseInt(value2) == 1) {
					int noSicTp = CEcom.chkSickDivTp(value1, CEcom.parseInt(value2));
					if(noSicTp < 0) {
						if(noSicTp == -1) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(value1);
							CEcom.insertDocErr(errBean, -1);
							
						}else {
							//주상병이 상병내역파일에서 2건 이상 존재
							errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
							errBean.setErrTxt(value1);
							CEcom.insertDocErr(errBean, -1); 
						}
					}
				}
			}	
			break;	    	
			
			case 524:
				// Same rule as case 508 for line numbers, but the message is built with the
				// current section and mok numbers.
				if(value2.equals("1")) {
					if(CEcom.parseInt(value1) != 1) {
						if(CEcom.parseInt(value1) > 0) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524, this.field.HANG_NO3, this.field.MOK_NO3, value2, value1));
							CEcom.insertDocErr(errBean, -1);
							
							errChk = -1;
						}
					}
				}else {
					if(!(CEcom.parseInt(value2) == CEcom.parseInt(value1))) {
						if(CEcom.parseInt(value1) > 0) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524, this.field.HANG_NO3, this.field.MOK_NO3, value2, value1));
							CEcom.insertDocErr(errBean, -1);
	
							errChk = -1;
						}
					}
				}
			break;
			
			case 525:
				if(!value1.equals(value2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분["+value1+"], 명세서 ["+value2+"]");
					CEcom.insertDocErr(errBean, -1); 
					
					errChk = -1;
				}
			break;	
			
			case 529:
				if(!value1.equals(value2)) {
					errBean.setErrCmmt(errMsgCode);
					// The message text is fixed and does not depend on which side holds which
					// value.
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					CEcom.insertDocErr(errBean, -1); 
				}
			break;	     
			
			case 535:
			{	       
				if(CEcom.parseInt(value1) != -1 && CEcom.parseInt(value2) == -1) {
					if(CEcom.parseInt(value1) > CEcom.parseInt(value2) ) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("내원(입원/낮병동)일수["+value1+"], 당월의료급여일수[" + value2 + "]");
						CEcom.insertDocErr(errBean, -1);
					}
				}				
			}
			break;		 
				
			default:
				LOGGER.debug("두항목의잘못된 key 값:"+key);
			break;
		}
		return errChk;
	}
	 

	/**
	 * 합산 점검
	 */
	public int checkPayExam() {
		// Passes demand totals and the totals accumulated from the general-detail records in
		// pairs; the result of checkTotalPay is not used, and this method always returns 0.
		CEcom.checkTotalPay("081", this, dmd.totSptAmt, this.totSptAmt, dmd.totRpeTAmt, this.totRpeTAmt, 
			dmd.totSpartBrAmt, this.totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, this.totSbrdnMxamtEcAmt, dmd.totDmdAmt, this.totDmdAmt,  
			dmd.totHndpMeAmt, this.totHndpMeAmt, dmd.totDiagAmt, this.totDiagTAmt, dmd.totPvaDmdAmt, this.totPvaDmdAmt, this.errBean[0]);
		return 0;
	}

	/**
	 * 서식번호로 입원/외래 구분
	 * 
	 * @param gubun
	 * @return
	 */
	public int getIpatOrOpat(String gubun) {
		// Returns 1 for H040 and H042, 2 for H041 and -1 for any other form, whereas setFlag maps
		// other forms to 0.
		int retnValue = -1;
		
		if(gubun.equals("H040") 
				|| gubun.equals("H042") ) {
			retnValue = 1;
		}else if(gubun.equals("H041") ) {
			retnValue = 2;
		}
		
		return retnValue;
	}
	
	/**
	 * 진료개시일 최소값과 진료종료일 최대값 갱신
	 */
	public void setMinOrMaxYoyangDt() {
		// Keeps the earliest start date in ctl.diagFrDd and the latest end date in ctl.diagEndDd
		// across all specs of the run.
		SimpleDateFormat dateCompare = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		Calendar cal = null;
		
		try {
			if(!CEcom.isBlank(field.THIS_MM_DIAG_FR_DT1)) {
				cal = Calendar.getInstance();
				cal.setTime(dateCompare.parse(field.THIS_MM_DIAG_FR_DT1));
				
				if(CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_DIAG_FR_DT1;
				}else {
					Calendar minCal = Calendar.getInstance();
					minCal.setTime(dateCompare.parse(ctl.diagFrDd));
					
					// Calendar.compareTo returns 1 when minCal is later, so only an earlier start
					// replaces the stored one.
					if(minCal.compareTo(cal) == 1) { //diagFrDd가 이후 값인 경우.
						ctl.diagFrDd = dateCompare.format(cal.getTime());
					}
				}
				
				if(this.iPatOrOpatFlag == 1) {
					//입원인 경우 내원일수만큼 더함
					int date = CEcom.parseInt(field.VST_DD_CNT1);
					// For inpatients the visit-day count is added to the start date, and Calendar
					// rolls into the next month: day 28 of a 30-day month plus 5 days gives day 3.
					cal.add(Calendar.DATE, date);
				}else {
					// Otherwise VST_DAY1 is a 31-character day map, and the last '1' at index 9
					// sets the end to day 10 of the month. When CEcom.isBlankZero holds for the map,
					// the start's day of month is used instead, e.g. 15 for a start on the 15th.
					int date = CEcom.isBlankZero(field.VST_DAY1) ? CEcom.parseInt(field.THIS_MM_DIAG_FR_DT1.substring(6)) : field.VST_DAY1.lastIndexOf('1') + 1;
					// With no '1' anywhere in the map, lastIndexOf gives -1 and date becomes 0, so
					// the end date stays equal to the start date.
					if(date > 0) cal.set(Calendar.DATE, date);
				}
				
				if(cal != null) {
					if(CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = dateCompare.format(cal.getTime());
					}else {
						Calendar maxCal = Calendar.getInstance();
						maxCal.setTime(dateCompare.parse(ctl.diagEndDd));
						
						// Only a later end date replaces the stored one.
						if(cal.compareTo(maxCal) == 1) { //diagEndDd가 이전 값인 경우.
							ctl.diagEndDd = dateCompare.format(cal.getTime());
						}
					}
				}
			}
		}catch(ParseException pe) {
			//PARSE EXCEPTION
		}
	}	
	
	
	/**
	 * set iPatOrOpatFlag, yPayOrMaidFlag
	 */
	public void setFlag(){
		// Forms H040 and H042 set 1, H041 sets 2 and any other form sets 0; examCross1, examInner1
		// and the date range read this value.
		if(field.FOM_NO1.equals("H040") || field.FOM_NO1.equals("H042")) {
			this.iPatOrOpatFlag = 1;
		}
		else if(field.FOM_NO1.equals("H041")) {
			this.iPatOrOpatFlag = 2;
		}else {
			this.iPatOrOpatFlag = 0;
		}

		// yPayOrMaidFlag is 2 when the form is listed in PSYDEPT_SPEC_FORM_NO_MAID_ARR and 0
		// otherwise, and examCross1 compares it with the demand's value.
		if(CEcom.isContains(CExamCodeList.PSYDEPT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
			this.yPayOrMaidFlag = 2;
		}else {
			this.yPayOrMaidFlag = 0;
		}
		
		//변수 재정리..
		this.nFormCd 	= CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM); 
		// nForm is derived from nFormCd, so nFormCd must be set first.
		this.nForm 				= CEcom.getCnvFormCd(this.nFormCd);
		this.freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		this.dtgtType		= CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		this.sexType		= CEcom.getSexType(field.PAT_JNO1);


	}
	
	
	/**
	 * get Exam Break Status
	 * @return
	 */
	public boolean getExamBreak() {
		// Reads the static flag of CExamController on every call, so a stop set elsewhere is seen
		// at the next poll.
		return CExamController.examBreak;
	}
}
