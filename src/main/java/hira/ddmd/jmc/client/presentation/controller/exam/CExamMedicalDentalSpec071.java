/*
 * Validates one claim SAM text source for form 071: the first line is a claim header that
 * CExamDemand071 parses and checks, and every following line is a detail record whose byte at
 * index 15 selects one of five record types, A to E. exam() drives the whole run. It reads lines
 * through SamDAO, converts each to MS949 bytes, and cuts fixed byte ranges into
 * MedicalDentalSpec071Field. It then runs cross, inner and detail checks, which record errors
 * through CEcom.insertDocErr on the shared errBean[0]. A change of spec number between lines
 * closes the previous spec with examRelatedOneSpecSeqNo. After the last line, the claim header is
 * compared with the counts and amount totals gathered from the A rows. The constructor must run
 * before exam() and restData(), because init() creates every buffer they touch.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec071Field;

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
 * 의과/치과 명세서(071) 점검
 */
public class CExamMedicalDentalSpec071 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec071.class);
	/**
	 * Sizes fInfos, errBean and the file arrays; the checks address slot 0 directly, so everything
	 * assumes exactly one input.
	 */
	private static final int FILE_CNT = 1;
	/**
	 * Claim header checker: its dField supplies header values to the row checks, and its totals
	 * are compared with this class's accumulated totals in checkPayExam.
	 */
	private CExamDemand071 dmd;
	/**
	 * Holds the last parsed row of each record type, with suffixes 1 to 5 matching A to E; A
	 * fields stay in place while the B to E rows of the same spec are compared against them.
	 */
	private MedicalDentalSpec071Field field;
	/**
	 * Copied from ctl.dmdFileName in init(); used to locate the file, to pick the OS type and to
	 * label errors.
	 */
	private String readFileName;
	/**
	 * Set by setFlag from the form number of each A row; it chooses the diagnosis-subject code
	 * list and whether the dental tooth fields are checked.
	 */
	private int mdOrDtFlag;              // 1: 의과, 2: 치과, 0: 양식번호 오류
	/**
	 * True once an A row has been seen in the current spec; cleared on spec change and when read
	 * by checkMandatoryContentExamMethod.
	 */
	private boolean gnlProc;
	/**
	 * True once a B row has been seen in the current spec; an A row clears it, so every A row must
	 * be followed by its own B rows.
	 */
	private boolean sickProc;
	/**
	 * Raised by each B row and lowered by the first non-B row after them, which is when the
	 * diagnosis-block checks run, once all B rows of the block have been counted.
	 */
	private boolean sickDivTpProc;
	/**
	 * Row number of the latest A row; spec-level checks report their errors against this row
	 * instead of the row being read.
	 */
	private int gnlLineNo;
	/**
	 * Set from the B row start date in examDetail2 and reset to 0 on each spec change.
	 */
	private long lRecuFrDt;
	
	// 내역구분 코드
	private static final char SPEC1 = 'A';
	/**
	 * Record-type characters compared with byte 15 of each detail line in examSpecFrmChoise.
	 */
	private static final char SPEC2 = 'B';
	private static final char SPEC3 = 'C';
	private static final char SPEC4 = 'D';
	private static final char SPEC5 = 'E';
	/**
	 * Result returned by exam(): collects the input files, document counts, claim numbers and the
	 * earliest and latest care dates found in B rows.
	 */
	private CExamResult rt;
			
	/**
	 * Construction reads ctl.dmdFileName through init(), so the controller must already hold the
	 * file name when this object is created.
	 */
	public CExamMedicalDentalSpec071() {
		init();
	}
	
	/**
	 * 초기 필드 설정
	 */
	public void init() {
		// A fresh result per init() call, so the date range and lists start empty for each run.
		this.rt = new CExamResult();
		this.readFileName = ctl.dmdFileName;
		
		this.dmd = new CExamDemand071();		
		this.field = new MedicalDentalSpec071Field();
		// Receives the header claim number after examDmd succeeds; exam() copies it into rt at the
		// end.
		this.dmdNoList = new ArrayList<String>();
		this.fInfos = new CExamFileInfo[FILE_CNT];
		this.samDao = new SamDAO();
		
		// The shared code list is configured with two map selections before any row is checked;
		// checks that receive codeList, such as checkCode01_14Error and
		// checkClauseCdMokCdLinkError, read from it.
		this.codeList = CExamCodeList.getCodeList();
		this.codeList.setCodeMap(171);
		this.codeList.setMappingCodeMap(105);
		
		this.errBean = new DocErrBean[FILE_CNT];
		// Fills both one-slot arrays so fInfos[0] and errBean[0] are non-null before readFiles and
		// the row checks dereference them.
		for (int i = 0 ; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();			
			fInfos[i] = new CExamFileInfo();
			
		}		
	}

	/** 
	 * 파일 읽기
	 */
	public void readFiles() {
		// Resolves the file from the SAM directory and the name captured in init(); fInfos[0].f is
		// the single source both lists below share.
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = this.readFileName;		
		fInfos[0].f = samDao.getFile(dir, this.readFileName);
		
		File[] compressFiles = new File[FILE_CNT];		
		// The same File object goes into both rt.compressFileList and rt.examFileList.
		for (int i = 0 ; i < FILE_CNT; i++) {
			compressFiles[i] = fInfos[i].f;
			rt.compressFileList.add(compressFiles[i]);
		}
		
		// The value is added to workSize once per line read in exam() and insertRestData, on top
		// of the line's byte length that setProgress adds.
		osType = samDao.getOSType(this.readFileName);
		LOGGER.debug("\ud30c\uc77c\uc758 OS Type =" + osType);			

		File[] files = new File[FILE_CNT];
		for (int i = 0 ; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}

		// Opens the reader that samDao.getLine(0) consumes; exam() and insertRestData read from it
		// in sequence, and dispose() closes it.
		samDao.createBufferedReader(files);	
	}
	
	/**
	 * DocErrBean 설정
	 * @param dmdFlag
	 */
	public void setDocErrBean(int dmdFlag) {
		// Case 0 refreshes all identifying fields of the shared error bean from the header and the
		// current A row; case 1 only updates the row number, which is what changes on every line.
		switch (dmdFlag) {
			case 0 :
				// 명세서 기본 정보 설정
				this.errBean[0].setDmdNo(this.dmd.dField.DMD_NO);
				this.errBean[0].setNmSno(this.field.SPEC_NO1);
				this.errBean[0].setSamFileNm(this.fInfos[0].fileName);
				// rowCnt is incremented in exam() before setDocErrBean(1), so the bean names the
				// line being checked.
				this.errBean[0].setRecLnNo("" + this.fInfos[0].rowCnt);
				this.errBean[0].setPatNm(this.field.PAT_NM1);
				this.errBean[0].setPatJno(this.field.PAT_JNO1);
				this.errBean[0].setMeasItm("\uccad\uad6c\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc5c5\uccb4\uc5d0 \ubb38\uc758\ud558\uc138\uc694.");
				break;
			case 1 :
				this.errBean[0].setRecLnNo("" + this.fInfos[0].rowCnt);
				break;
		}
	}

	/**
	 * 일반내역 행 데이터 설정
	 * @param data
	 * @return 레코드 길이 점검 결과
	 */
	public int setRowData1(byte[] data) {
		
		// Offsets are byte positions in the MS949 line, so double-byte characters in the name
		// fields take two bytes each. Each field starts where the previous one ends: the claim
		// number takes bytes 0 to 9, the spec number 10 to 14, the record type byte 15, and the
		// last field ends at byte 305.
		this.field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		this.field.DESC_TP1 = CEcom.arrCp(data, 15, 1);		
		this.field.FOM_NO1 = CEcom.arrCp(data, 16, 4);
		this.field.YOYANG_KIHO1 = CEcom.arrCp(data, 20, 8);
		this.field.OFC_KIHO1 = CEcom.arrCp(data, 28, 11);
		this.field.MAID_CL1 = CEcom.arrCp(data, 39, 1);
		this.field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 40, 1);
		this.field.FXRT_TP1 = CEcom.arrCp(data, 41, 1);
		this.field.PAT_DIV_CD1 = CEcom.arrCp(data, 42, 2);
		this.field.DRG_NO1 = CEcom.arrCp(data, 44, 6);
		this.field.DMD_TP_CD1 = CEcom.arrCp(data, 50, 1);
		this.field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 51, 7);
		this.field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 58, 5);
		this.field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 63, 2);
		this.field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 65, 8);
		this.field.ISUD_NM1 = CEcom.arrCp(data, 73, 20);
		this.field.DC_NO1 = CEcom.arrCp(data, 93, 20);
		this.field.PAT_NM1 = CEcom.arrCp(data, 113, 20);
		this.field.PAT_JNO1 = CEcom.arrCp(data, 133, 13);
		this.field.YPAY_DD_CNT1 = CEcom.arrCp(data, 146, 3);
		this.field.IPAT_DD_CNT1 = CEcom.arrCp(data, 149, 3);
		// Visit-day flags: 31 bytes starting at 152; setMinOrMaxYoyangDt derives the last visit
		// day from the position of the last '1' in them.
		this.field.VST_DT1 = CEcom.arrCp(data, 152, 31);
		this.field.ARIV_OR_IPAT_PTH1 = CEcom.arrCp(data, 183, 2);
		this.field.DIAG_RSLT1 = CEcom.arrCp(data, 185, 1);
		this.field.RPE_TAMT1 = CEcom.arrCp(data, 186, 10);
		this.field.SPART_BR_AMT1 = CEcom.arrCp(data, 196, 10);
		this.field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 206, 10);
		this.field.DMD_AMT1 = CEcom.arrCp(data, 216, 10);
		this.field.SPT_AMT1 = CEcom.arrCp(data, 226, 10);
		this.field.HNDPME_AMT1 = CEcom.arrCp(data, 236, 10);
		this.field.SB_AMT1 = CEcom.arrCp(data, 246, 10);
		this.field.DAMT_TAMT1 = CEcom.arrCp(data, 256, 10);
		this.field.PVA_DMD_AMT1 = CEcom.arrCp(data, 266, 10);
		this.field.DRG_MDFEE1 = CEcom.arrCp(data, 276, 10);
		this.field.ACT_TAMT1 = CEcom.arrCp(data, 286, 10);
		this.field.NDRG_YPAY_TAMT1 = CEcom.arrCp(data, 296, 10);
		
		// Refreshes the error bean only after all A fields are cut, so errors from the checks that
		// follow carry this spec's number, patient name and patient number.
		setDocErrBean(0);
		
		// The status display gets the current spec number and one more line per A row; setExamForm
		// pushes the change to the form.
		this.ctl.statusBean.setNmSno(this.field.SPEC_NO1);
		this.ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
		ctl.setExamForm();
		
		// Fields are assigned before the length check, so a row of the wrong length still leaves
		// its values in field; a nonzero result makes examSpec1 stop the run through checkingErr.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);
		
		return errChk;
	}
	
	
	/**
	 * 상병내역 행 데이터 설정
	 * @param data
	 * @return 레코드 길이 점검 결과
	 */
	public int setRowData2(byte[] data) {
		
	  	// B layout: identifiers in bytes 0 to 15, then the diagnosis kind, code, subject, start
	  	// date and four 8-byte tooth fields ending at byte 65.
	  	this.field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		this.field.DESC_TP2 = CEcom.arrCp(data, 15, 1);		
		this.field.SICK_DIV_TP2 = CEcom.arrCp(data, 16, 1);
		this.field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 17, 5);
		this.field.DIAG_SBJT2 = CEcom.arrCp(data, 22, 2);
		this.field.IFLD_DTL_SBJT2 = CEcom.arrCp(data, 24, 2);
		this.field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 26, 8);
		this.field.DT_FOR_TP_RUP2 = CEcom.arrCp(data, 34, 8);
		this.field.DT_FOR_TP_LUP2 = CEcom.arrCp(data, 42, 8);
		this.field.DT_FOR_TP_RLW2 = CEcom.arrCp(data, 50, 8);
		this.field.DT_FOR_TP_LLW2 = CEcom.arrCp(data, 58, 8);
		
		// Uses slot 1 of minSize and maxSize; the slot index is the record type minus one.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 진료내역 행 데이터 설정
	 * @param data
	 * @return 레코드 길이 점검 결과
	 */
	public int setRowData3(byte[] data) {
		
		// C layout: item, sub-item and line numbers come right after the identifiers, and LINE_NO3
		// (bytes 20 to 23) is the value examSpec3 compares between consecutive C rows.
		this.field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		this.field.DESC_TP3 = CEcom.arrCp(data, 15, 1);		
		this.field.HANG_NO3 = CEcom.arrCp(data, 16, 2);
		this.field.MOK_NO3 = CEcom.arrCp(data, 18, 2);
		this.field.LINE_NO3 = CEcom.arrCp(data, 20, 4);
		this.field.CD_TP3 = CEcom.arrCp(data, 24, 1);
		this.field.CODE3 = CEcom.arrCp(data, 25, 9);
		this.field.UN_PRC3 = CEcom.arrCp(data, 34, 10);
		this.field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 44, 7);
		this.field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 51, 3);
		this.field.ONCE_MDQTY3 = CEcom.arrCp(data, 54, 7);
		this.field.AMT3 = CEcom.arrCp(data, 61, 10);
		this.field.INDEM3 = CEcom.arrCp(data, 71, 6);
		this.field.CHG_DAY3 = CEcom.arrCp(data, 77, 8);
		this.field.DT_FOR_TP_RUP3 = CEcom.arrCp(data, 85, 8);
		this.field.DT_FOR_TP_LUP3 = CEcom.arrCp(data, 93, 8);
		this.field.DT_FOR_TP_RLW3 = CEcom.arrCp(data, 101, 8);
		this.field.DT_FOR_TP_LLW3 = CEcom.arrCp(data, 109, 8);
		
		// Slot 2 of the size limits; a length error here makes examSpec3 return -1, which ends the
		// line loop in exam().
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 처방전교부번호상세내역 행 데이터 설정
	 * @param data
	 * @return 레코드 길이 점검 결과
	 */
	public int setRowData4(byte[] data) {
		
		// D layout: the 13-byte prescription grant number at bytes 16 to 28 is what examSpec4
		// compares to decide whether a D row continues the same prescription.
		this.field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		this.field.DESC_TP4 = CEcom.arrCp(data, 15, 1);		
		this.field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 16, 13);
		this.field.PRSC_DT_CNT4 = CEcom.arrCp(data, 29, 3);
		this.field.REP_CPMD_CNT4 = CEcom.arrCp(data, 32, 2);
		this.field.LINE_NO4 = CEcom.arrCp(data, 34, 4);
		this.field.CD_TP4 = CEcom.arrCp(data, 38, 1);
		this.field.CODE4 = CEcom.arrCp(data, 39, 9);
		this.field.ONE_MDQTY4 = CEcom.arrCp(data, 48, 7);
		this.field.DD_MDC_CNT4 = CEcom.arrCp(data, 55, 2);
		this.field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 57, 3);
		
		// Slot 3 of the size limits applies to D rows.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 특정내역 행 데이터 설정
	 * @param data
	 * @return 레코드 길이 점검 결과
	 */
	public int setRowData5(byte[] data) {
		// E layout: fixed fields run to byte 38, and the free-text description follows.
		this.field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
		this.field.DESC_TP5 = CEcom.arrCp(data, 15, 1);		
		this.field.OCUR_UN_TP5 = CEcom.arrCp(data, 16, 1);
		this.field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 17, 13);
		this.field.LINE_NO5 = CEcom.arrCp(data, 30, 4);
		this.field.SPC_DESC_TP5 = CEcom.arrCp(data, 34, 5);		
	
		// 특정내역은 가변 길이이므로 마지막 위치부터 끝까지 읽는다
		if (data.length > field.lastPos[4]) {
			this.field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);		
		} else {
			this.field.SPC_DESC5 = "";
		}
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 로딩된 sam 파일 점검
	 * @return rt
	 */
	public CExamResult exam() {
		// 파일 읽기
		readFiles();
		// Seeds the error bean before the header line is read, so errors raised while reading the
		// header carry the file name and row count.
		setDocErrBean(0);
		// The first line is the claim header; it is consumed here and examined by examDmd, so the
		// loop below starts at the first detail line.
		fInfos[0].strLine = samDao.getLine(0);		

		try {
			// 점검 시작
			errChk = examDmd();

			// 명세서 점검			
			if(!checkingErr(errChk)){
				// Reads detail lines until the reader returns null; only a forced stop or a -1
				// from examSpecFrmChoise leaves lines unread.
				while((fInfos[0].strLine = samDao.getLine(0)) != null) {
					// 강제 중지일 경우 점검 종료
					if(getExamBreak()) {
						break;
					}
										
					// Conversion to MS949 bytes must come first, because every field offset and
					// the record-type byte are byte positions.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					// workSize collects osType here and the byte length in setProgress;
					// setProgress reports the sum and resets it.
					workSize += osType;
					fInfos[0].rowCnt++;
										
					setDocErrBean(1);
					
					errChk = examSpecFrmChoise();
					
					// A fatal row error stops reading; the unread lines stay in the reader for
					// restData to report as unprocessed.
					if (errChk == -1 ) {
						break;
					}
				}
			}
				
			// 필수 내역 누락 점검
			if (!getExamBreak()) {
				// The mandatory-record check sees only the flags of the last spec, because earlier
				// specs were checked as their B to E rows arrived. A missing A or B row here marks
				// the run as failed, so the claim-level checks below are skipped.
				if (errChk != -1 && !checkMandatoryContentExamMethod()) {
					errChk = -1;
				}
			
				// 실제 점검
				if(!checkingErr(errChk)) { 						
					// The final spec gets the same closing checks as specs ended by a spec-number
					// change, and they report against gnlLineNo.
					if (totSpecCnt >= 1) {
						examRelatedOneSpecSeqNo();    // 마지막 명세서에 대한 점검 수행
					}
									
					// The last spec's closing checks run above, since no spec change follows it.
					// These claim-level checks then compare claim header values with the
					// totals collected from all A rows.
					CEcom.checkCode09_01Error(CEcom.parseInt(this.dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, this.errBean[0]);
					
					// Compares the header's amount and grade fields with dmd.totDmdAmt for the
					// insurer and care month; it records errors but its result is not used to
					// stop.
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), this.errBean[0]);
									
					// 청구서, 명세서 건수 비교
					errChk = checkTwoItemsCompare(511, this.dmd.dField.CNT, specTotCnt + "", "\uccad\uad6c\uc11c,\uba85\uc138\uc11c \uac74\uc218 \ubd88\uc77c\uce58", this.errBean[0]);
	
					// Compares the header count with the spec number of the last A row only when
					// the counts already agreed, so one count problem yields one error.
					if (!checkingErr(errChk)) {
						errChk = CEcom.checkDmdCntAndSpecLastNoError(this.dmd.dField.CNT, this.field.SPEC_NO1, this.errBean[0]);
					}						
					
					// 합계점검
					checkPayExam();
					
					// 합계 점검 완료 후 누적된 합계를 초기화 한다.
					totSptAmt = 0;
					totRpeTAmt = 0;
					totSpartBrAmt = 0;
					totSbrdnMxamtEcAmt = 0;
					totDmdAmt = 0;
					totHndpMeAmt = 0;
				}
			
				// Document counts are stored under the first two SAM file code names: header count
				// first, then spec count.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], this.totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], this.totSpecCnt);				
				rt.dmdNoList.addAll(this.dmdNoList);
			} else {
				// On a forced stop, every error recorded under the current document id is deleted
				// through the error list controller.
				CExamErrorListController controller = CExamErrorListController.getController();
				controller.deleteDocErrList(CExamController.dmdDocId);
			}
		} catch (UnsupportedEncodingException e) {
			// Only encoding failures from getBytes reach here; the run then falls through to
			// return rt with whatever was collected.
			LOGGER.error("\uc778\ucf54\ub529\uc2e4\ud328 or IO Excpeiton" + e);
		} catch (SQLException e) {
			// Thrown by deleteDocErrList in the stop branch.
			LOGGER.error("\uc810\uac80 \uc911\uc9c0\uac74\uc5d0 \ub300\ud55c \uc0ad\uc81c\ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", e);
		} finally {
			// Closes the reader on every path, including the stop and exception paths.
			samDao.dispose();
		}

		return rt;
	}
	

	/**
	 *  SAM 한줄의 내역구분에 따라, 해당 폼에맞게 점검로직을 수행한다.
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpecFrmChoise() throws UnsupportedEncodingException {		
		// Checks the character length, but byte 15 is read below; MS949 uses at least one byte per
		// character, so 16 characters guarantee at least 16 bytes. A shorter line has no record
		// type and stops the run.
		if(fInfos[0].strLine.length() < 16){
			errBean[0].setErrCmmt("\ub0b4\uc5ed\uad6c\ubd84 \uc624\ub958");
			errBean[0].setErrTxt(fInfos[0].strLine); 
			CEcom.insertDocErr(errBean[0],  -1);
			
			return -1 ;
		} else {
			fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
			
			// 상병내역이 끝난 시점에 명세서 단위 점검 수행
			if( sickDivTpProc == true && fInfos[0].byteLine[15] != SPEC2){
				// The current line number is saved and replaced by gnlLineNo so these spec-level
				// errors point at the A row; it is restored after the checks.
				String lnNo = this.errBean[0].getRecLnNo();
				this.errBean[0].setRecLnNo(gnlLineNo + "");
				
				// sSickDivTpCnt counts the B rows whose diagnosis kind is "1" (see examDetail2);
				// it is checked and then zeroed so the next block counts from zero.
				CEcom.checkCode04_12Error(nFormCd, sSickDivTpCnt, gnlLineNo, this.errBean[0]);					
				sSickDivTpCnt = 0;
				sickDivTpProc = false;
				
				// These checks combine A fields with minRecuFrDt, which examSpec2 built from every
				// B row of the block, so they can run only after the block is complete.
				CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt), field.MAID_CL1, this.errBean[0]);
								
				CEcom.checkCode10_01Error( dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, this.errBean[0]);
				
				CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,minRecuFrDt,this.errBean[0]);
				
				CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, this.errBean[0]);
				
				CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, this.errBean[0]);
				
				CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, this.errBean[0]);
				
				CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1,
									field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, 
									field.DMD_TP_SPEC_NO1, this.errBean[0]);
				
				CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, this.errBean[0]);
				
				CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1 , this.errBean[0]);
				
				CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), this.errBean[0]);
				
				// 본인일부부담금점검
				CEcom.checkCode92_02Error( dmd.insurerCd,  field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), this.errBean[0]);
								
				this.errBean[0].setRecLnNo(lnNo);  // 현재 행번호 복구
			}
			
			// A spec change is detected by comparing the last A row's spec number with bytes 10 to
			// 14 of the new line, whatever its record type. SPEC_NO1 is null until the first A
			// row, so the first detail line never triggers this.
			if(this.field.SPEC_NO1 != null && !this.field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))) {
				// 명세서가 바뀐 경우 이전 명세서에 대한 연관 점검을 수행한다.				
				examRelatedOneSpecSeqNo();
				CEcom.initComField(this);
				// specTotCnt is the count exam() compares with the header count, and totSpecCnt is
				// stored in rt.
				specTotCnt++;
				this.totSpecCnt++;				
				// Both flags start false for the new spec, so checkMandatoryContentExamMethod
				// requires a new A and B pair.
				gnlProc = false;
				sickProc = false;
				lRecuFrDt = 0;
			}
				
		}	
				
		switch (fInfos[0].byteLine[15]) {
			case SPEC1 :				
				// An A row opens a fresh general block and clears sickProc, so its B rows must
				// follow before any C, D or E row.
				gnlProc = true;
				sickProc = false;
        		errChk = examSpec1();
        		if (checkingErr(errChk)) return -1;
				break;
			case SPEC2 :
				// sickProc is set before examSpec2 runs, so the mandatory check inside examSpec2
				// can only report a missing A row.
				sickProc = true;
				
				if (sickProc) { 
					sickDivTpProc = true;
				} 
						
        		errChk = examSpec2();				
        		if (checkingErr(errChk)) return -1;
				break;
			case SPEC3 :					
        		errChk = examSpec3();
        		if (checkingErr(errChk)) return -1;
				break;
			case SPEC4 :
        		errChk = examSpec4();
        		if (checkingErr(errChk)) return -1;
				break;
			case SPEC5 :
        		errChk = examSpec5();
        		if (checkingErr(errChk)) return -1;
				break;
			// Any other record-type byte stops the run; the error text is that single character.
			default :
				errBean[0].setErrCmmt("\ub0b4\uc5ed\uad6c\ubd84 \uc624\ub958");
				errBean[0].setErrTxt(""+(char)fInfos[0].byteLine[15]); 
				CEcom.insertDocErr(errBean[0], -1);
				return -1;
		}
		
        // Reached only when the chosen row check returned 0; any nonzero result has already
        // returned -1 above.
        return 0;
	}
	
	 /** 
	 * 점검 중지 처리
	 */
	public void stopRiskType() {
			// Closes the reader, forces the progress bar to 100 and shows the result form.
			samDao.dispose();
			
			ctl.statusBean.setRate(100);  // 프로그레스바 설정
			ctl.setExamForm();
			ctl.examResult();  // 점검 결과 보여주기
	}
	
	/**
	 * 명세서(일반내역, 상병내역) 필수 항목 점검
	 * @return boolean true : 양식항목 존재 , false : 양식항목 누락
	 */
	public boolean checkMandatoryContentExamMethod() {
		// Missing A: records the error and returns false without changing gnlProc, so later calls
		// in the same spec report it again.
		if(!gnlProc) {  // 일반내역 항목 없는 오류 점검
			errBean[0].setErrCmmt("\uba85\uc138\uc11c(\uc77c\ubc18\ub0b4\uc5ed) \ubd80\uc7ac\uc624\ub958");
			errBean[0].setErrTxt(""); 
			CEcom.insertDocErr(errBean[0], -1);
			return false;
		}
		
		if(!sickProc) { // 상병내역 항목 없는 오류 점검
			errBean[0].setErrCmmt("\uba85\uc138\uc11c(\uc0c1\ubcd1\ub0b4\uc5ed) \ubd80\uc7ac\uc624\ub958");
			errBean[0].setErrTxt(""); 
			CEcom.insertDocErr(errBean[0], -1);
			// Missing B: sickProc is set after reporting, so each spec reports a missing B only
			// once.
			sickProc = true;			
			return false;
		}
		return true;
	}
	
	/**
	 * 청구서 점검
	 * @throws UnsupportedEncodingException 
	 */
	public int examDmd() throws UnsupportedEncodingException{

		// Converts the header line, counts it as a line and adds its length to progress before
		// parsing.
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		this.ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
 		setProgress(fInfos[0].byteLine.length); 

		// dmd.init parses the header bytes and dmd.exam checks them; a nonzero result from either
		// stops the run before any detail line is read.
		errChk = this.dmd.init(this.fInfos[0].byteLine, this.readFileName, this.errBean[0]);
			
		if (checkingErr(errChk)) {			
			return -1;
		}
		
		errChk = dmd.exam();			
		if (checkingErr(errChk)) {			
			return -1;
		}
			
		// The claim number is recorded only for a header that passed both steps.
		dmdNoList.add(dmd.dField.DMD_NO);
		return 0;
	}
	
	/**
	 * 일반내역 점검
	 */
	public int examSpec1() {
		// 일반내역 행 데이터 설정
		errChk = setRowData1(fInfos[0].byteLine);
				
		// A length error stops before setFlag, so the flags from the previous A row remain.
		if(checkingErr(errChk)) return -1;

		// setFlag must run before the cross, inner and detail checks, because they read
		// yPayOrMaidFlag, iPatOrOpatFlag, mdOrDtFlag and nFormCd for this form number.
		setFlag();
		
		// 교차점검
		errChk = examCross1();
		if(checkingErr(errChk)) return -1;
		
		// 일반내역 건별 점검 	
		errChk = examInner1();
		if(checkingErr(errChk)) return -1;
		
		// 상세 필드 점검
		examDetail();	
		
		// 명세서 단위 점검 오류의 행번호로 사용할 일반내역 행번호 저장
		gnlLineNo = this.fInfos[0].rowCnt;
		
		// 합계용 금액필드 누적
		this.totSptAmt += CEcom.parseLong(this.field.SPT_AMT1);
		this.totRpeTAmt += CEcom.parseLong(this.field.RPE_TAMT1);  // 요양급여비용총액 누적
		this.totSpartBrAmt += CEcom.parseLong(this.field.SPART_BR_AMT1);  // 본인일부부담금 누적
		this.totSbrdnMxamtEcAmt += CEcom.parseLong(this.field.SBRDN_MX_AMT_EC_AMT1); // 본인부담상한액초과금 누적
		this.totDmdAmt += CEcom.parseLong(this.field.DMD_AMT1);  //청구액 누적
		this.totHndpMeAmt += CEcom.parseLong(this.field.HNDPME_AMT1);  //장애인의료비 누적
		this.totDiagTAmt += CEcom.parseLong(this.field.DAMT_TAMT1);  //진료비총액 누적
		this.totPvaDmdAmt += CEcom.parseLong(this.field.PVA_DMD_AMT1);  //비급여청구금액 누적
		setProgress(fInfos[0].byteLine.length);
		// Counts accepted A rows; examInner1 expects the next A row's spec number to equal this
		// counter.
		chkSpecNoCnt++;
		return 0;
	}
	/**
	 * 상병내역 점검
	 */
	public int examSpec2(){
		
		// The result is ignored: a missing-record error is recorded and checking goes on.
		if (!checkMandatoryContentExamMethod()) {
			// 누락 오류만 등록하고 점검은 계속한다
		}
			
		// 상병내역 행 데이터 설정
		errChk = setRowData2(fInfos[0].byteLine);
		
		if(checkingErr(errChk)) return -1;
							
		// 일반내역과 상병내역의 청구번호, 명세서일련번호 연결 일치 여부
		if(this.field.DMD_NO2.equals(this.field.DMD_NO1) && 
			this.field.SPEC_NO2.equals(this.field.SPEC_NO1)){
				this.minRecuFrDt = CEcom.getMinYoyangFrDate(this.minRecuFrDt, this.field.THIS_MM_RECU_FR_DT2);
				
			}else{
				// 상병내역 연결오류
				errBean[0].setErrCmmt("\uc0c1\ubcd1\ub0b4\uc5ed \ubd80\uc7ac\uc624\ub958");
				errBean[0].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[0], -1);
				return -1;
			}
			
			// 내부점검
			errChk = examInner2();
			if(checkingErr(errChk)) return -1;
			
			// 상세 필드 점검
			examDetail2();
			
			// Widens rt's care date range with this B row; it runs only for B rows that passed the
			// link and inner checks.
			setMinOrMaxYoyangDt();
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}
	
	
	/**
	 * 진료내역 점검
	 */
	public int examSpec3(){
					
		if (!checkMandatoryContentExamMethod()) {
			// 누락 오류만 등록하고 점검은 계속한다
		}
		
		// Numbers C rows within a spec. The counter restarts at 1 when the claim and spec differ
		// from the previous C row. Before any C row the null fields concatenate to a string that
		// never matches a line prefix. It rises by one when the line number changes and stays put
		// when a line number repeats: line numbers 0001, 0002, 0002, 0003 give 1, 2, 2, 3.
		if (!(this.field.DMD_NO3 + this.field.SPEC_NO3).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
			chkRowNoCnt3 = 1;
		} else {					
			if (!this.field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))) 
				chkRowNoCnt3++;
		}
		
		// 진료내역 행 데이터 설정
		errChk = setRowData3(fInfos[0].byteLine);
		
		if(checkingErr(errChk)) return -1;
			
		// A C row must match the current A row's claim and spec numbers; otherwise the run stops
		// with a missing-record error.
		if(this.field.DMD_NO3.equals(this.field.DMD_NO1) && 
				this.field.SPEC_NO3.equals(this.field.SPEC_NO1)) {
			// 내부점검
			errChk = examInner3();
			if(checkingErr(errChk)) return -1;
			
			// 상세 필드 점검
			examDetail3();
		}else{
			// 진료내역부재오류( 해당 청구번호와 명세서 일련번호를 가진 일반내역이 존재하지 않을 경우 오류)
			errBean[0].setErrCmmt("\uc9c4\ub8cc\ub0b4\uc5ed \ubd80\uc7ac\uc624\ub958");
			errBean[0].setErrTxt(CExamMsgList.getErrText(555));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}		
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}
	
	/**
	 * 처방전교부번호상세내역 점검
	 */
	public int examSpec4(){
		
		if (!checkMandatoryContentExamMethod()) {
			// 누락 오류만 등록하고 점검은 계속한다
		}
		
		// Numbers D rows per prescription. The counter restarts at 1 for a new spec or a new grant
		// number and rises by one for each further row with the same grant number. Example: grant
		// numbers X, X, Y give 1, 2, 1.
		if (!(this.field.DMD_NO4 + this.field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
			chkRowNoCnt4 = 1;
		} else {
			if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16, 13))) { 
				chkRowNoCnt4++;
			} else {
				chkRowNoCnt4 = 1;
			}	
		}		
		// 처방전교부번호상세내역 행 데이터 설정
		errChk = setRowData4(fInfos[0].byteLine);
		
		if(checkingErr(errChk)) return -1;
		
		// A D row must match the current A row; only then do the cross, inner and detail checks
		// and the prescription count update run.
		if(this.field.DMD_NO4.equals(this.field.DMD_NO1) && 
			this.field.SPEC_NO4.equals(this.field.SPEC_NO1)){
			// 교차점검
			errChk = examCross4();
			if(checkingErr(errChk)) return -1;
			
			// 내부점검
			errChk = examInner4();
			if(checkingErr(errChk)) return -1;

			// 상세 필드 점검
			examDetail4();			
		}else{
			// 처방전교부번호상세내역부재오류( 해당 청구번호와 명세서 일련번호를 가진 일반내역이 존재하지 않을 경우 오류)
			errBean[0].setErrCmmt("\ucc98\ubc29\uc804\uad50\ubd80\ub0b4\uc5ed \ubd80\uc7ac\uc624\ub958");
			errBean[0].setErrTxt(CExamMsgList.getErrText(557));
			CEcom.insertDocErr(errBean[0], -1);
			
			return -1;
		}
		
		setProgress(fInfos[0].byteLine.length);
		
		// 처방전 관련 건수 설정
		CEcom.setMprscCnt(nFormCd, dmd.insurerCd, minRecuFrDt, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
		return 0;
	}
	
	/**
	 * 특정내역 점검
	 */
	public int examSpec5(){
		
		if (!checkMandatoryContentExamMethod()) {
			// 누락 오류만 등록하고 점검은 계속한다
		}
		
		// 특정내역 행 데이터 설정
		errChk = setRowData5(fInfos[0].byteLine);
		
		if(checkingErr(errChk)) return -1;
		
		// An E row must match the current A row's claim and spec numbers, or the run stops.
		if(this.field.DMD_NO5.equals(this.field.DMD_NO1) && 
			this.field.SPEC_NO5.equals(this.field.SPEC_NO1)){
			
			errChk = examCross5();
			if(checkingErr(errChk)) return -1;
			
			// 상세 필드 점검
			examDetail5();			
		}else{
			// 특정내역 부재오류(해당 청구번호와 명세서 일련번호를 가진 일반내역이 존재하지 않을 경우 오류)
			errBean[0].setErrCmmt("\ud2b9\uc815\ub0b4\uc5ed \ubd80\uc7ac\uc624\ub958");
			errBean[0].setErrTxt(CExamMsgList.getErrText(558));
			CEcom.insertDocErr(errBean[0], -1);
			
			return -1;
		}	
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}
	
	
	/**
	 * 일반내역 상세 필드 점검
	 */
	public void examDetail(){
		// Numeric keys select the rule in checkItem, and the text is the label used in error
		// messages.
		checkItem(1, this.field.DMD_NO1, "\uccad\uad6c\ubc88\ud638", this.errBean[0]);
		checkItem(21, this.field.SPEC_NO1, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
		checkItemFromList(this.field.FOM_NO1, 1, "formNo", "\uc11c\uc2dd\ubc88\ud638", this.errBean[0]);
		checkItem(3, this.field.YOYANG_KIHO1, "\uc694\uc591\uae30\uad00\uae30\ud638", this.errBean[0]);
		
		// 보험자, 의료급여종별구분 연관 점검
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, this.errBean[0]);
				
		// The medical aid class is looked up only for medical aid forms (yPayOrMaidFlag 2).
		if(yPayOrMaidFlag == 2){
			checkItemFromList(this.field.MAID_CL1, 1, "mAidClTp", "\uc758\ub8cc\uae09\uc5ec\uc885\ubcc4\uad6c\ubd84", this.errBean[0]);
		}
			
		// The flat-rate field is optional and is looked up only when present, in a code list
		// chosen by context: health-insurance outpatient here, and the lists for forms H120/H130
		// and P020/P030 below.
		if (yPayOrMaidFlag == 1 && this.iPatOrOpatFlag == 2 && !CEcom.isBlank(this.field.FXRT_TP1)) {
			checkItemFromList(this.field.FXRT_TP1, 1, "fxrtTp", "\uc815\uc561,\uc815\uc728\uad6c\ubd84", this.errBean[0]);
		}
		
		if (("H120".equals(this.field.FOM_NO1) || "H130".equals(this.field.FOM_NO1)) && !CEcom.isBlank(this.field.FXRT_TP1)) {
			checkItemFromList(this.field.FXRT_TP1, 1, "fxrtTpLrecu", "\uc815\uc561,\uc815\uc728\uad6c\ubd84", this.errBean[0]);
		}
		
		if (("P020".equals(this.field.FOM_NO1) || "P030".equals(this.field.FOM_NO1)) && !CEcom.isBlank(this.field.FXRT_TP1)) {
			checkItemFromList(this.field.FXRT_TP1, 1, "fxrtTpNdrg", "\uc815\uc561,\uc815\uc728\uad6c\ubd84", this.errBean[0]);
		}
		
		checkItemFromList(this.field.PAT_DIV_CD1, 1, "patDivCd", "\ud658\uc790\ubd84\ub958\ucf54\ub4dc", this.errBean[0]);
		
		checkItem(65, this.field.DRG_NO1, "\uc9c8\ubcd1\uad70\ubc88\ud638", this.errBean[0]);
		
		// Claim-type fields are checked only when a claim type is present; types "1", "2" and "3"
		// each require the receipt number and spec number.
		if(!CEcom.isBlank(this.field.DMD_TP_CD1)) {
			checkItemFromList(this.field.DMD_TP_CD1, 1, "dmdTpCd", "\uccad\uad6c\uad6c\ubd84 \ucf54\ub4dc", this.errBean[0]);
		
			if(this.field.DMD_TP_CD1.equals("2")) {
				checkItem(23, this.field.DMD_TP_RCV_NO1, "\uccad\uad6c\uad6c\ubd84 \uc811\uc218\ubc88\ud638", this.errBean[0]);
				checkItem(24, this.field.DMD_TP_SPEC_NO1, "\uccad\uad6c\uad6c\ubd84 \uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
			} else if(this.field.DMD_TP_CD1.equals("1")) {
				checkItem(23, this.field.DMD_TP_RCV_NO1, "\uccad\uad6c\uad6c\ubd84 \uc811\uc218\ubc88\ud638", this.errBean[0]);
				checkItem(24, this.field.DMD_TP_SPEC_NO1, "\uccad\uad6c\uad6c\ubd84 \uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
			} else if (this.field.DMD_TP_CD1.equals("3")) {
				checkItem(23, this.field.DMD_TP_RCV_NO1, "\uccad\uad6c\uad6c\ubd84 \uc811\uc218\ubc88\ud638", this.errBean[0]);
				checkItem(24, this.field.DMD_TP_SPEC_NO1, "\uccad\uad6c\uad6c\ubd84 \uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
			}

			
			// The reason code is checked only for claim type "1".
			if(this.field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(this.field.DMD_TP_RS_CD1, this.errBean[0]);
			}
		}
		
		checkItem(31, this.field.YPAY_DD_CNT1, "\uc694\uc591\uae09\uc5ec\uc77c\uc218", this.errBean[0]);
		checkItem(83, this.field.IPAT_DD_CNT1, "\uc785\uc6d0(\ucd1d\ub0b4\uc6d0)\uc77c\uc218", this.errBean[0]);
		checkItem(7, this.field.RPE_TAMT1, "\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561", this.errBean[0]);
		checkItem(8, this.field.SPART_BR_AMT1, "\ubcf8\uc778\uc77c\ubd80\ubd80\ub2f4\uae08", this.errBean[0]);
		// A blank or zero over-ceiling amount is accepted without a check.
		if(!CEcom.isBlankZero(this.field.SBRDN_MX_AMT_EC_AMT1)) {
			checkItem(9, this.field.SBRDN_MX_AMT_EC_AMT1, "\ubcf8\uc778\ubd80\ub2f4\uc0c1\ud55c\uc561\ucd08\uacfc\uae08", this.errBean[0]);
		}
		checkItem(10, this.field.DMD_AMT1, "\uccad\uad6c\uc561", this.errBean[0]);
		
		// The disability medical cost is required for medical aid classes "6" and "8", and for
		// health insurance rows whose OFNJ_ETC_TP1 is "F".
		if(this.yPayOrMaidFlag == 2 && ("6".equals(this.field.MAID_CL1) || "8".equals(this.field.MAID_CL1))) {
			checkItem(33, this.field.HNDPME_AMT1, "\uc7a5\uc560\uc778\uc758\ub8cc\ube44", this.errBean[0]);
		}
		
		if(this.yPayOrMaidFlag == 1 && this.field.OFNJ_ETC_TP1.equals("F")) {
			checkItem(33, this.field.HNDPME_AMT1, "\uc7a5\uc560\uc778\uc758\ub8cc\ube44", this.errBean[0]);
		}
		
		// The substitute payment amount is required only for inpatient rows whose medical aid
		// class is in S_MAIDCL_TP_SEC_CL_ARR.
		if(this.iPatOrOpatFlag == 1 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, this.field.MAID_CL1)) {
			checkItem(34, this.field.SB_AMT1, "\ub300\ubd88\uae08", this.errBean[0]);
		}
		
		// Keys 85, 66 and 86 return at once on blank, so these amounts are checked only when
		// present.
		checkItem(85, this.field.DRG_MDFEE1, "\uc2e0\ud3ec\uad04\uc218\uac00", this.errBean[0]);
		checkItem(66, this.field.ACT_TAMT1, "\ud589\uc704\ubcc4\ucd1d\uc9c4\ub8cc\ube44", this.errBean[0]);
		checkItem(86, this.field.NDRG_YPAY_TAMT1, "\uc2e0\ud3ec\uad04\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561", this.errBean[0]);
	}
	
	/**
	 * 상병내역 상세 필드 점검
	 */
	public void examDetail2(){
		checkItem(1, this.field.DMD_NO2, "\uccad\uad6c\ubc88\ud638", this.errBean[0]);
		checkItem(21, this.field.SPEC_NO2, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
		
		checkItemFromList(this.field.SICK_DIV_TP2, 2, "sickDivTp", "\uc0c1\ubcd1\ubd84\ub958\uad6c\ubd84", this.errBean[0]);
		
		// Runs for every B row with the diagnosis code, its start date and the running
		// minRecuFrDt, before the kind-specific checks.
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, 
				field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1,	this.errBean[0]);
	
		// A kind "1" row sets mainSickKiho, which examRelatedOneSpecSeqNo later passes to
		// checkCode15_07Error; if several such rows come, the last one wins.
		if(this.field.SICK_DIV_TP2.equals("1")){
			mainSickKiho  = this.field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(this.field.YOYANG_KIHO1,
					this.field.DIAG_SBJT2,CEcom.parseLong( this.field.THIS_MM_RECU_FR_DT2),
					mainSickKiho, this.errBean[0]);
		}
		
		// The subject code list depends on mdOrDtFlag, medical "dgSbjtMd" or dental "dgSbjtDt";
		// with flag 0 (unknown form) no list check runs.
		if(!CEcom.isBlank(this.field.DIAG_SBJT2)) {
			if (mdOrDtFlag == 1) {
				checkItemFromList(this.field.DIAG_SBJT2, 2, "dgSbjtMd", "\uc9c4\ub8cc\uacfc\ubaa9", this.errBean[0]);
			} 
			if (mdOrDtFlag == 2){
				checkItemFromList(this.field.DIAG_SBJT2, 2, "dgSbjtDt", "\uc9c4\ub8cc\uacfc\ubaa9", this.errBean[0]);
			}
			
			// The internal-medicine detail subject is looked up only for subject "01" and only
			// when filled.
			if(this.field.DIAG_SBJT2.equals("01") && !CEcom.isBlank(this.field.IFLD_DTL_SBJT2)){	
				checkItemFromList(this.field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "\ub0b4\uacfc\uc138\ubd80\uc804\ubb38\uacfc\ubaa9", this.errBean[0]);
			}
		}
		
		if(!CEcom.isBlank(this.field.THIS_MM_RECU_FR_DT2)) { // 값이 있는 경우 날짜 포맷 점검
			checkItem(36, this.field.THIS_MM_RECU_FR_DT2, "\ub2f9\uc6d4\uc694\uc591\uac1c\uc2dc\uc77c(\ub0b4\uc6d0\uc77c\uc790)", this.errBean[0]);
			lRecuFrDt = CEcom.parseLong(this.field.THIS_MM_RECU_FR_DT2);
		}
		
		// Tooth fields are checked only on dental forms; keys 53 to 56 accept blanks.
		if(mdOrDtFlag == 2) {
			checkItem(53, this.field.DT_FOR_TP_RUP2, "\uce58\uc2dd\uad6c\ubd84 \uc6b0\uc0c1", this.errBean[0]);		
			checkItem(54, this.field.DT_FOR_TP_LUP2, "\uce58\uc2dd\uad6c\ubd84 \uc88c\uc0c1", this.errBean[0]);		
			checkItem(55, this.field.DT_FOR_TP_RLW2, "\uce58\uc2dd\uad6c\ubd84 \uc6b0\ud558", this.errBean[0]);		
			checkItem(56, this.field.DT_FOR_TP_LLW2, "\uce58\uc2dd\uad6c\ubd84 \uc88c\ud558", this.errBean[0]);		
		}
		// Counts kind "1" rows for the checkCode04_12Error check when the diagnosis block closes.
		if(this.field.SICK_DIV_TP2.equals("1")) {
			sSickDivTpCnt++;
		}
		
		CEcom.checkCode08_02Error(this.field.THIS_MM_RECU_FR_DT2, this.errBean[0]);
		
		// Records this diagnosis in the related-symptom state that CEcom keeps on this object for
		// later checks.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}
	
	

	/**
	 * 진료내역 상세 점검
	 */
	public void examDetail3(){
		
		// Visit frequency state is updated before the field checks, from the code type and dosage
		// counts as parsed.
		CEcom.setVistFreq(nFormCd, this.field.CD_TP3, this.field.DD_MDQTY_MDC_CNT3, this.field.TOT_MDC_DT_CNT3, this);
		
		checkItem(1, this.field.DMD_NO3, "\uccad\uad6c\ubc88\ud638", this.errBean[0]);
		checkItem(21, this.field.SPEC_NO3, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);
		
		checkItemFromList(this.field.HANG_NO3, 3, "hangNo", "\ud56d\ubc88\ud638", this.errBean[0]);
		checkItem(46, this.field.MOK_NO3, "\ubaa9\ubc88\ud638", this.errBean[0]);
		checkItem(37, this.field.LINE_NO3, "\uc904\ubc88\ud638", this.errBean[0]);
		
		checkItemFromList(this.field.CD_TP3, 3, "cdTp", "\ucf54\ub4dc\uad6c\ubd84", this.errBean[0]);   
				
		checkItem(38, this.field.CODE3, "\ucf54\ub4dc", this.errBean[0]);
		checkItem(39, this.field.UN_PRC3, "\ub2e8\uac00", this.errBean[0]);
		checkItem(57, this.field.DD_MDQTY_MDC_CNT3, "1\uc77c \ud22c\uc57d\ub7c9, \ud22c\uc57d(\uc2e4\uc2dc)\ud69f\uc218", this.errBean[0]);
		checkItem(58, this.field.TOT_MDC_DT_CNT3, "\ucd1d\ud22c\uc5ec\uc77c\uc218,\uc2e4\uc2dc\ud69f\uc218", this.errBean[0]);
		checkItem(59, this.field.ONCE_MDQTY3, "1\ud68c \ud22c\uc57d\ub7c9", this.errBean[0]);
		checkItem(42, this.field.AMT3, "\uae08\uc561", this.errBean[0]);
				
		// The item number "S " includes a trailing space because the field is two bytes wide.
		// Sub-items 01, 02 and 03 feed three separate sums that checkCode60_04Error compares with
		// the total when the spec closes.
		if(this.field.HANG_NO3.equals("S ")) {
			if("01".equals(this.field.MOK_NO3)) {
				this.totSpcCtAmt += CEcom.parseLong(this.field.AMT3);
			} else if("02".equals(this.field.MOK_NO3)) {
				this.totSpcMriAmt += CEcom.parseLong(this.field.AMT3);
			} else if("03".equals(this.field.MOK_NO3)) {
				this.totSpcPetAmt += CEcom.parseLong(this.field.AMT3);
			}
		}
		
		checkItem(84, this.field.INDEM3, "\ubcf4\uc0c1\ub960", this.errBean[0]);
		
		// The change date is optional and is checked for date form only when filled.
		if(!CEcom.isBlank(this.field.CHG_DAY3)) { //필수 필드가 아니나 값이 있을 경우만 점검 수행
			checkItem(43, this.field.CHG_DAY3, "\ubcc0\uacbd\uc77c", this.errBean[0]);
		}
		
		
		// Tooth fields of C rows are checked only on dental forms and only for item "08".
		if(mdOrDtFlag == 2 && "08".equals(this.field.HANG_NO3)) {
			checkItem(53, this.field.DT_FOR_TP_RUP3, "\uce58\uc2dd\uad6c\ubd84 \uc6b0\uc0c1", this.errBean[0]);		
			checkItem(54, this.field.DT_FOR_TP_LUP3, "\uce58\uc2dd\uad6c\ubd84 \uc88c\uc0c1", this.errBean[0]);		
			checkItem(55, this.field.DT_FOR_TP_RLW3, "\uce58\uc2dd\uad6c\ubd84 \uc6b0\ud558", this.errBean[0]);		
			checkItem(56, this.field.DT_FOR_TP_LLW3, "\uce58\uc2dd\uad6c\ubd84 \uc88c\ud558", this.errBean[0]);	
		}
		
		// Passes the code to CEcom, which keeps state on this object for checkCode13_04Error when
		// the spec closes.
		CEcom.setCheckCode13_04(this.field.CODE3, this);
		
	}

	/**
	 * 처방전교부번호상세내역 상세 점검
	 */
	public void examDetail4(){
		
		checkItem(1, this.field.DMD_NO4, "\uccad\uad6c\ubc88\ud638", this.errBean[0]);  
		
		checkItem(21, this.field.SPEC_NO4, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]); 
		
		// Key 64 requires a date in the first 8 characters and digits after them.
		checkItem(64, this.field.PRSCP_GRANT_NO4, "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638", this.errBean[0]);  
		checkItem(62, this.field.PRSC_DT_CNT4, "\ucc98\ubc29\uc77c\uc218", this.errBean[0]);   
		checkItem(37, this.field.LINE_NO4, "\uc904\ubc88\ud638", this.errBean[0]);
		
		// Code type lookups use map 4 here and map 3 for C rows.
		checkItemFromList(this.field.CD_TP4, 4, "cdTp", "\ucf54\ub4dc\uad6c\ubd84", this.errBean[0]);  
		
		checkItem(38, this.field.CODE4, "\ucf54\ub4dc", this.errBean[0]);  
		checkItem(59, this.field.ONE_MDQTY4, "1\ud68c \ud22c\uc57d\ub7c9", this.errBean[0]);  
		checkItem(60, this.field.DD_MDC_CNT4, "1\uc77c \ud22c\uc5ec\ud69f\uc218", this.errBean[0]);  
		checkItem(61, this.field.TOT_MDC_DT_CNT4, "\ucd1d\ud22c\uc57d\uc77c\uc218", this.errBean[0]);  
	}
	
	/**
	 * 특정내역 상세 점검
	 */
	public void examDetail5(){
		
		checkItem(1, this.field.DMD_NO5, "\uccad\uad6c\ubc88\ud638", this.errBean[0]);  
		checkItem(21, this.field.SPEC_NO5, "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638", this.errBean[0]);  
		checkItemFromList(this.field.OCUR_UN_TP5, 5, "ocurUnitTp", "\ubc1c\uc0dd\ub2e8\uc704\uad6c\ubd84", this.errBean[0]);
		
		// The prescription grant number is required only for occurrence unit types "3" and "4".
		if(this.field.OCUR_UN_TP5.equals("3") || this.field.OCUR_UN_TP5.equals("4") ){
			checkItem(64, this.field.PRSCP_GRANT_NO5, "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638", this.errBean[0]);
		}
		
		checkItem(44, this.field.SPC_DESC_TP5, "\ud2b9\uc815\ub0b4\uc5ed\uad6c\ubd84", this.errBean[0]);
		
		// The description list is updated before the blank check, so a blank description is still
		// recorded as well as reported.
		CEcom.setSpecDescList(this.field.OCUR_UN_TP5, this.field.SPC_DESC_TP5, this.field.SPC_DESC5, this);
	
		checkItem(45, this.field.SPC_DESC5, "\ud2b9\uc815\ub0b4\uc5ed", this.errBean[0]);
		
		CEcom.setSpcDescCode(this.field.OCUR_UN_TP5, this.field.SPC_DESC_TP5, this.field.SPC_DESC5,this);
		
		// 인플루엔자 정보 설정
		CEcom.setFluCount(CEcom.parseLong(this.field.DAMT_TAMT1), 
						  CEcom.parseLong(this.field.RPE_TAMT1),
						  CEcom.parseLong(this.field.DMD_AMT1),
						  CEcom.parseLong(this.field.SPART_BR_AMT1),
						  this.field.OFNJ_ETC_TP1,
						  dmd.insurerCd,
						  this.field.SPC_DESC_TP5,
						  this.field.SPC_DESC5,
						  this);
	}

	/**
	 * 일반내역 내부 점검 수행
	 */
	public int examInner1(){
		
		// 명세서일련번호 순서 오류
		errChk = checkTwoItemsCompare(508, this.field.SPEC_NO1, this.chkSpecNoCnt + "", "\uba85\uc138\uc11c\uc77c\ub828\ubc88\ud638 \uc21c\uc11c \uc624\ub958", this.errBean[0]);
		if(checkingErr(errChk)) return -1;
		
		// The first A row fixes the inpatient or outpatient kind of the claim from its form
		// number. Each later row whose kind differs is reported but does not stop the run. An
		// unknown first form stores -1, and later rows are then compared against -1.
		if(iPatOrOpat == 0) {  // 최초 명세서에서는 양식번호를 통해 외래, 입원여부 설정
			iPatOrOpat = getIpatOrOpat(this.field.FOM_NO1);
		}else {
			if(getIpatOrOpat(this.field.FOM_NO1) != iPatOrOpat) {
				this.errBean[0].setErrCmmt("\uc785\uc6d0, \uc678\ub798 \uc9c4\ub8cc\ubd84 \ubbf8\ubd84\ub9ac \uccad\uad6c");
				this.errBean[0].setErrTxt(this.field.FOM_NO1); 
				CEcom.insertDocErr(this.errBean[0], -1);
			}
		}
		
		// These amount checks work on the A row alone and record errors without stopping; the
		// method always returns 0 past the spec-number check.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, 
								  CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1),
								  this.errBean[0]);
					
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, 
								  CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),
								  this.errBean[0]);
		
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), 
								  field.OFNJ_ETC_TP1, field.MAID_CL1, this.errBean[0]);
		
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), this.errBean[0]);		
		
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, 
								  this.nForm, this.errBean[0]);
		
		CEcom.checkCode78_10Error( dmd.insurerCd, this.yPayOrMaidFlag, this.freeMaclCd, 
								   field.MAID_CL1, CEcom.parseLong(this.field.HNDPME_AMT1), this.errBean[0]);
		
		CEcom.checkCode92_03$04Error(this.freeMaclCd, this.nForm, 
									 field.MAID_CL1, dmd.iMaidType, 
									 CEcom.parseLong(this.field.SB_AMT1), this.errBean[0]);
		return 0;
	}
	
	/**
	 * 상병내역 내부 점검 수행
	 */
	public int examInner2(){
		
		return 0;
	}
	
	/**
	 * 진료내역 내부 점검 수행
	 */
	public int examInner3(){
		// Validates the item and sub-item pair for the form, then line-number order against
		// chkRowNoCnt3 from examSpec3, which is fatal on mismatch.
		CEcom.checkClauseCdMokCdLinkError(nFormCd, this.field.HANG_NO3, this.field.MOK_NO3, codeList, this.errBean[0]);
		errChk = checkTwoItemsCompare(524, this.field.LINE_NO3, this.chkRowNoCnt3 + "", "\uc904\ubc88\ud638 \uc21c\uc11c \uc624\ub958", this.errBean[0]);
		if(checkingErr(errChk)) return -1;
		
		// Uses the flat-rate field of the current A row together with the item, sub-item and total
		// days of this C row.
		CEcom.checkCode98_17Error(field.FXRT_TP1,  field.HANG_NO3,
			 			  CEcom.parseInt(field.MOK_NO3), CEcom.parseInt(field.TOT_MDC_DT_CNT3), this.errBean[0]);
		return 0;
	}
	
	/**
	 * 처방전교부번호상세내역 내부 점검 수행
	 */
	public int examInner4(){
		
		return 0;
	}
	
	/**
	 * 특정내역 내부 점검 수행
	 */
	public int examInner5(){
		
		return 0;
	}
	
	/**
	 * 일반내역 교차 점검 수행
	 */
	public int examCross1(){
		
		// 청구번호 연결오류
		errChk = checkTwoItemsCompare(507, this.dmd.dField.DMD_NO, this.field.DMD_NO1, "\uccad\uad6c\ubc88\ud638 \uc5f0\uacb0\uc624\ub958", this.errBean[0]);
		if(checkingErr(errChk)) return -1;
		
		// Medical forms require header care type "1" and dental forms "2", and a mismatch stops
		// the run; for an unknown form (flag 0) no comparison is made.
		if(mdOrDtFlag == 1){
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "1","\uccad\uad6c\uc11c \uc9c4\ub8cc\uad6c\ubd84 \uba85\uc138\uc11c \uc11c\uc2dd\ubd88\uc77c\uce58", this.errBean[0]);
			if(checkingErr(errChk)) return -1;
		} else if(mdOrDtFlag == 2){
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "2","\uccad\uad6c\uc11c \uc9c4\ub8cc\uad6c\ubd84 \uba85\uc138\uc11c \uc11c\uc2dd\ubd88\uc77c\uce58", this.errBean[0]);
			if(checkingErr(errChk)) return -1;
		}
	
		// Key 529 records a mismatch between the header and the row payer kinds, and its result is
		// ignored so checking continues.
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "", this.yPayOrMaidFlag + "", "\uccad\uad6c\uc11c,\uba85\uc138\uc11c \uc694\uc591\uae09\uc5ec, \uc758\ub8cc\uae09\uc5ec \ubd88\uc77c\uce58", this.errBean[0]);
		
		// 양식번호와 청구서 서식 일치여부 점검		
		CEcom.checkCode01_14Error(this.field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, this.errBean[0]);
		
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, this.errBean[0]); 
		
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, this.errBean[0]);
		
		CEcom.checkCode30_02Error(this.field.DMD_TP_CD1, this.dmd.dField.DMD_TP, codeList, this.errBean[0]);	
		
		return 0;
	}
	
	/**
	 * 상병내역 교차 점검 수행
	 */
	public int examCross2(){
		
		return 0;
	}
	
	
	/**
	 * 처방전교부번호 교차 점검 수행
	 */
	public int examCross4(){
		
		// Uses the prescription grant number of this D row, the form code and the spec's running
		// minRecuFrDt.
		CEcom.checkCode23_09Error(nFormCd, minRecuFrDt, field.PRSCP_GRANT_NO4, this.errBean[0]);
		
		return 0;
	}
	
	/**
	 * 특정내역 교차 점검 수행
	 */
	public int examCross5(){
		
		// Uses this E row's description type and text with the A row's fields and minRecuFrDt.
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, this.errBean[0]);
		
		return 0;
	}
	
	/**
	 * 단일 명세서당 점검 가능한 연관 체크 로직 
	 */
	public int examRelatedOneSpecSeqNo() {
		// Line number is swapped to gnlLineNo for the closing checks and restored at the end, as
		// in the diagnosis-block checks.
		String lnNo = this.errBean[0].getRecLnNo();
		this.errBean[0].setRecLnNo(gnlLineNo + "");  
		
		// 특정내역 관련 정보 설정
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		
		// These checks use state built up over the whole spec, among them minRecuFrDt,
		// mainSickKiho, nFluCount, mprscCnt, injOutPryFactor and the CT, MRI and PET sums, so they
		// can run only once the spec has ended.
		CEcom.checkCode10_06$08Error(this.freeMaclCd, dmd.insurerCd, specDesc, 
									 this.field.PAT_NM1, this.field.ISUD_NM1, this.errBean[0]);
		
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, 
								  minRecuFrDt, field.PAT_DIV_CD1, field.FXRT_TP1,
								  field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc,
								  this.errBean[0]);
		
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, this.dmd.dField.YOYANG_KIHO,
				minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, 
				dmd.insurerCd, this.freeMaclCd, this.nFormCd, field.IPAT_DD_CNT1, this.errBean[0]);	
		
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, this.errBean[0]);
		
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), this.nFormCd,
								  dmd.insurerCd, this.field.IPAT_DD_CNT1, this, this.errBean[0]);
		
		CEcom.checkCode13_04Error(this.nFormCd , dmd.insurerCd, this, this.errBean[0]);
		
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt),
							nFormCd, mainSickKiho, specDesc, this.errBean[0]);
	
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, 	
									field.IPAT_DD_CNT1, field.YPAY_DD_CNT1,
									nForm, this.nFormCd, dmd.insurerCd, 
									field.OFNJ_ETC_TP1, minRecuFrDt,
									this.errBean[0]);
		
		CEcom.checkCode24_01$02$03Error(this.freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, this.errBean[0]);	
	
		CEcom.checkCode26_03$09Error(this.nFormCd, dmd.insurerCd, minRecuFrDt,
				field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc,
				field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1,
				this.errBean[0]);
				
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, this.errBean[0]);
				
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, this.errBean[0]);
		
		CEcom.checkCode34_02Error(this.dmd.dField.DIAG_FOM, this.field.MAID_CL1, this.nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, this.errBean[0]);
		
		CEcom.checkCode36_02Error(this.freeMaclCd, minRecuFrDt, dmd.insurerCd, this, this.errBean[0]);
		
		CEcom.checkCode38_01$02Error(this.freeMaclCd, this.nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, field.FXRT_TP1, field.PAT_DIV_CD1, this.errBean[0], this);
	
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, 
				field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd , minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
				 CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1, this.errBean[0]);

		CEcom.checkCode60_03Error(this.freeMaclCd, this.dmd.insurerCd,
						this.nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1),
						minRecuFrDt, injOutPryFactor,  CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
						field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, this.errBean[0]);
		
		CEcom.checkCode60_05Error( freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType,
									field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt,
									nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor,
									field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, this.errBean[0]);
		
		// THIS_MM_RECU_FR_DT2 here is the start date of the last B row parsed.
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.RPE_TAMT1), totSpcCtAmt, totSpcMriAmt,
				 totSpcPetAmt, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), this.errBean[0]);
		
		CEcom.checkCode16_11Error( nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, this.errBean[0]);
		
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
				CEcom.parseLong(minRecuFrDt), this.errBean[0]);
		
		this.errBean[0].setRecLnNo(lnNo);
		
		return 0;
	}

	/**
	 * 진행률 갱신
	 * @param size
	 */
	public void setProgress(int size){
		// Adds this line's byte length to the osType added earlier in exam() or insertRestData,
		// reports the sum, then zeroes it. Example: a 120-byte line with osType 2 reports 122; a
		// call with no earlier add reports only the size.
		workSize += size;
		
		this.ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		
		workSize = 0;	
	}
	
	/**
	 * 에러 발생여부 확인
	 * @param errIndex	# 메시지 인덱스
	 * @return boolean
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue = false;

		// Any nonzero result counts as fatal. fatalErr is set here and never cleared by this
		// class.
		if(errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}

		return retnValue;
	}
	
	/**
	 * 마지막 파일 읽어 남아있는 데이터 처리
	 */
	public void restData() throws IOException{
		// Called after exam() to report lines left unread when a fatal error ended the loop.
		insertRestData(fInfos[0], errBean[0]);
	}

	/**
	 * 미처리 데이터 오류 등록
	 * @param fInfo
	 * @param errBean
	 * @throws UnsupportedEncodingException 
	 */
	public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean) throws UnsupportedEncodingException{
		if(fInfo.strLine != null){
			// Starts with the line that ended the loop, so it is reported as unprocessed as well.
			// Example: stopping at row 40 with two lines left reports rows 40, 41 and 42. Each
			// further line increases rowCnt and adds osType before its own progress update.
			while(fInfo.strLine != null){
				errBean.setErrCmmt("SAM\ud30c\uc77c \ubbf8\ucc98\ub9ac \ub370\uc774\ud130 \uc874\uc7ac");
				errBean.setErrTxt("\ubbf8\ucc98\ub9ac \ub370\uc774\ud130\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.(" + fInfo.strLine + ")");				
				errBean.setRecLnNo("" + fInfo.rowCnt);
				CEcom.insertDocErr(errBean, -1);
				
				setProgress(fInfo.strLine.getBytes("MS949").length);

				fInfo.strLine = samDao.getLine(0);
				if (fInfo.strLine != null) {
					errBean.setRecLnNo("" + ++fInfo.rowCnt);
					workSize += osType;
				}
			}
		}
	}

	/**
	 * 코드 목록 기반 항목 점검
	 * @param itemStr
	 * @param mapSeparator
	 * @param subSeparator
	 * @param errMsgCode
	 * @param errBean    	   	
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean){
		// Delegates to CEcom with the map number, sub-list name and label; this class adds nothing
		// of its own.
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * 항목내용 점검
	 * @param itemKey
	 * @param itemStr
	 * @param errMsg
	 * @param errBean    	   	
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean){		
		// Most keys report a blank value as a missing-value error and a bad format as a format
		// error; keys 3, 22, 27 and 28 replace the label on medical aid forms.
		String errMsgCode = errMsg;
		
		switch(itemKey){					
			case 1 : // 청구번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);					
				} else {
					
					// A claim number is accepted when its first 6 characters pass
					// CEcom.checkDateType.
					if(!CEcom.checkDateType(itemStr.substring(0, 6))) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 	
						CEcom.insertDocErr(errBean, -1);
					}			
				}
				break;
			case 3 : // 요양기관기호, 의료급여기관기호
	
				if(yPayOrMaidFlag == 2) errMsgCode = "\uc758\ub8cc\uae09\uc5ec\uae30\uad00\uae30\ud638";
				
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {
					// Care institution numbers must be exactly 8 characters after trimming.
					if(itemStr.trim().length() != 8) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 7 : // 요양급여비용총액
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 8 : // 본인일부부담금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{				
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 9: // 본인부담상한액초과금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {				
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 10 : // 청구액
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);		
					}
				}
				break;
			case 21 : //명세서 일련번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 22 : //보장기관기호
				if(yPayOrMaidFlag == 2) errMsgCode = "\ubcf4\uc7a5\uae30\uad00\uae30\ud638";
				
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 23 : //청구구분 접수번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 24 : //청구구분 명세서일련번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 26 :
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					// Keys 26 and 28 record with level 0 instead of -1.
					CEcom.insertDocErr(errBean, 0);
				}
				
				break;
			case 27 :
				if(CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2) errMsgCode = "\uc138\ub300\uc8fc\uc131\uba85";
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 28 :
				if(CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2) errMsgCode = "\ubcf4\uc7a5\uc2dc\uc124\uae30\ud638";
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, 0);
				}
				break;
			
			case 29 :
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 30 :
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);						
					}
				}
				
				break;
			case 31 : //요양급여일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);		
					}
				}
				break;
			case 33 : //장애인의료비
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}				
				break;
			case 34 : //대불금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 36 : //당월요양개시일(내원일자)
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else { 
					if(!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 37 : // 줄번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else {
					// A line number must parse to a positive value; "0000" is reported as a format
					// error.
					if(CEcom.parseInt(itemStr) <= 0){
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 38 : // 코드
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 39 : // 단가
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 42 : // 금액
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);		
				}else{
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 43 : // 변경일
				if(!CEcom.isBlank(itemStr)) {
					if(!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}	
				break;
			case 44 : // 특정내역구분
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 45 : // 특정내역
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 46 : // 목번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} 
				break;
			// Keys 53 to 56 share one rule: optional, but if filled the value must pass
			// CEcom.checkDentalTypeErr.
			case 53 : // 치식구분 우상
			case 54 : // 치식구분 좌상
			case 55 : // 치식구분 우하 
			case 56 : // 치식구분 좌하
				// 필수값 아니나 존재하는 경우 코드 점검
				if(!CEcom.isBlank(itemStr) && !CEcom.checkDentalTypeErr(itemStr)){
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);						
				}
				
				break;
			case 57 : // 1일 투약량, 투약(실시)횟수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				
				break;
				
			case 58 : // 총투여일수,실시횟수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				
				break;
			case 59 : // 1회 투약량
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 60 : // 1일 투여횟수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				}else{
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 61 : // 총투약일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				break;
			case 62 : // 처방일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);	
				} else {
					if(!CEcom.checkNumberType(itemStr)) {	
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);						
					}
				}
				break;
			case 64 : // 처방전교부번호: 앞 8자리 날짜, 나머지 숫자
				if(CEcom.isBlank(itemStr)) {					
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				} else if(!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			
			case 65 : // 질병군번호
				if(CEcom.isBlank(itemStr)) return;
				// Disease group numbers are optional; when present they must be 6 characters after
				// trimming.
				if(itemStr.trim().length() != 6) {
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 66 : // 행위별총진료비
				if(CEcom.isBlank(itemStr)) return;
				if(!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);					
				}
				break;
			case 83 : //입원(총내원)일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}
				
				break;
			case 84 : //보상률
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \ubd80\uc7ac\uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1);	
					}
				}				
				break;
				
			case 85 : //신포괄수가
				if(CEcom.isBlank(itemStr)) return;
				if(!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);						
				}				
				break;
			case 86 : //신포괄요양급여비용총액
				if(CEcom.isBlank(itemStr)) return;
				if(!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " \uc624\ub958");
					errBean.setErrTxt(itemStr); 
					CEcom.insertDocErr(errBean, -1);						
				}				
				break;
			default : 
				// Unknown keys are only logged, so a wrong key silently skips the check.
				LOGGER.debug("\ud55c\ud56d\ubaa9 \uc810\uac80\uc758 \uc798\ubabb\ub41c key \uac12:" + itemKey);
			break;
		}	
	}
	
	/**
	 * 두 항목값 점검
	 * @param itemKey
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode   
	 * @return 오류인 경우 -1
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean){
		// Returns -1 only for failed checks under keys 507, 508, 511, 524 and 525; keys 509, 519
		// and 529 record errors but return 0.
		int errChk = 0;		
		
		
		switch(itemKey){					
			case 507 :
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 508 :
				if(itemStr2.equals("1")) {
					// When the expected value is "1", the item must be 1 or not positive;
					// otherwise it must equal the expected value, and values of 0 or less are
					// never reported.
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;
			case 509 :
				// Reports only when the first value is not -1 and the second is -1, so the first
				// value must also be at least 0.
				if(CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1 && CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
				break;	
			case 511 :
				if(CEcom.parseInt(itemStr) != (CEcom.parseInt(itemStr2))){	
					// A separate bean carrying only the claim number, so the count mismatch is not
					// attached to any row or spec.
					DocErrBean bean = new DocErrBean();
					bean.setDmdNo(errBean.getDmdNo());
					bean.setErrCmmt(errMsgCode);
					bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
					CEcom.insertDocErr(bean, -1);
					errChk = -1;
				}
				break;
			
			case 519 :
				if(this.yPayOrMaidFlag == 2 && !"6".equals(itemStr2) && !"8".equals(itemStr2)){
					if(CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("\uc758\ub8cc\uae09\uc5ec\uc885\ubcc4\uad6c\ubd84(" + itemStr2 + "), \uc7a5\uc560\uc778\uc758\ub8cc\ube44(" + itemStr + ")");
						CEcom.insertDocErr(errBean, -1);
					}
					
				}
				break;
			case 524 :
				// Same rule as key 508, applied to C-row line numbers; the message adds the
				// current item and sub-item numbers.
				if(itemStr2.equals("1")) {
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3 , field.MOK_NO3 , itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3 , field.MOK_NO3 , itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}	
				break;
				
			case 525 :
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("\uccad\uad6c\uc11c \uc9c4\ub8cc\uad6c\ubd84(" + itemStr + "), \uba85\uc138\uc11c (" +itemStr2 +")");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 529 :
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					// itemStr is the header payer kind, and Integer.parseInt requires it to be a
					// number string.
					if(Integer.parseInt(itemStr) == 1){
						errBean.setErrTxt("\uccad\uad6c\uc11c(\uc694\uc591\uae09\uc5ec), \uba85\uc138\uc11c(\uc758\ub8cc\uae09\uc5ec)");
					} else {
						errBean.setErrTxt("\uccad\uad6c\uc11c(\uc758\ub8cc\uae09\uc5ec), \uba85\uc138\uc11c(\uc694\uc591\uae09\uc5ec)");
					}
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			default : 
				LOGGER.debug("\ub450\ud56d\ubaa9\uc758\uc798\ubabb\ub41c key \uac12:" + itemKey);
			break;
		}
		return errChk;
	}
	
	/**
	 * 합계부분 점검
	 * 청구서의 합계와 명세서에서 누적한 합계를 비교한다.
	 * @return int
	 */
	public int checkPayExam(){
				
		// Passes each header total with its accumulated counterpart, in pairs, to
		// CEcom.checkTotalPay under form code "071"; the result is ignored and 0 is always
		// returned.
		CEcom.checkTotalPay("071", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt,
				dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt,
				dmd.totPvaDmdAmt, totPvaDmdAmt,this.errBean[0]);
		return 0;		
	}
	
	// 양식번호에 따라 입원(1), 외래(2) 판별
	public int getIpatOrOpat(String itemStr) {
		// Returns 1 for an inpatient form, 2 for an outpatient form and -1 for a form in neither
		// list.
		int retnValue = -1;		
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, itemStr)) {
			retnValue = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, itemStr)) {
			retnValue = 2;
		}
		return retnValue;
	}
	
	public void setMinOrMaxYoyangDt() {
		// Runs only when the start date has at least 8 characters after trimming; otherwise rt's
		// date range stays unchanged.
		if(this.field.THIS_MM_RECU_FR_DT2.trim().length() >= 8){
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			try{
				// 최소, 최대 요양 일자 설정
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
					
				// The first valid start date becomes the earliest date; later ones replace it only
				// when they fall before it.
				if (CEcom.isBlank(rt.diagFrDd)) {
					rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(rt.diagFrDd));
					if(minYoyCal.compareTo(yoyCal) == 1) {
						rt.diagFrDd = format.format(yoyCal.getTime());
					}
				}
				
				// Inpatient end date is the start date plus the inpatient day count. Example: a
				// start on day 5 with 3 inpatient days gives day 8, with Calendar rolling into the
				// next month when needed.
				if(iPatOrOpatFlag == 1) {
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);	
					yoyCal.add(Calendar.DATE, date);  // 입원인경우 입원일수만큼 더해 마지막 일자 계산
				} else {
					// VST_DT1 holds 31 flag characters, one per day. The position of the last '1'
					// plus one is set as the day of month. If the last '1' is at index 9, day 10
					// is set. A blank or zero field falls back to the day-of-month digits of the
					// start date.
					int date = CEcom.isBlankZero(field.VST_DT1) ? CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6)) : field.VST_DT1.lastIndexOf('1')+1;  // 내원일자 중 마지막 내원일 위치로 마지막 일자 계산
					// When VST_DT1 holds no '1', the computed day is 0 and the start date is kept.
					if(date > 0) yoyCal.set(Calendar.DATE, date);  
				}
				
				if (yoyCal != null) {
					// The latest end date is kept: a later computed date replaces the stored one.
					if (CEcom.isBlank(rt.diagEndDd)) {
						rt.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(rt.diagEndDd));
						if(yoyCal.compareTo(maxYoyCal) == 1) {
							rt.diagEndDd = format.format(yoyCal.getTime());					
						}
					}
				}
				
			} catch(ParseException e) {
				// A start date that cannot be parsed leaves the date range as it was, without an
				// error.
				return;
			}
		}
	}
	

	
	public void setFlag(){
		
		// Each of the three classifications falls back to 0 when the form number is in none of its
		// lists, and later checks use 0 to skip form-dependent branches.
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR_071, this.field.FOM_NO1)){
			this.yPayOrMaidFlag = 1;
		} else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR_071, this.field.FOM_NO1)){
			this.yPayOrMaidFlag = 2;
		} else {
			this.yPayOrMaidFlag = 0; // 양식번호 오류
		}
		// 입원, 외래 여부 판단
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR_071, this.field.FOM_NO1)) {
			this.iPatOrOpatFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, this.field.FOM_NO1)) {
			this.iPatOrOpatFlag = 2;
		} else {
			this.iPatOrOpatFlag = 0;  // 양식번호 오류
		}
		
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR_071, this.field.FOM_NO1)) {
			this.mdOrDtFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, this.field.FOM_NO1)) {
			this.mdOrDtFlag = 2;
		}else{
			this.mdOrDtFlag = 0;    // 양식번호 오류
		}
		// 서식 코드 설정
		this.nFormCd = CEcom.getFormCd(this.field.FOM_NO1, this.dmd.dField.DIAG_FOM);
		
		this.nForm = CEcom.getCnvFormCd(this.nFormCd);

		// 의료급여 종별, 대상 유형, 성별 구분 설정
		this.freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		// Derived from the header care form and the row's medical aid class, then used by
		// checkCode02_01$02$03Error and the checkCode60 checks.
		this.dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		this.sexType = CEcom.getSexType(field.PAT_JNO1);			
	}
	
	public boolean getExamBreak() {
		// Reads the controller's static stop flag, so a stop set from elsewhere is seen at the
		// next check.
		return CExamController.examBreak;
	}
}
