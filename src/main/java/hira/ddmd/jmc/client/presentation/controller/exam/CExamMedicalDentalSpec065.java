/*
 * Checks one claim file of fixed-width records and collects the findings in a CExamResult. exam()
 * reads the first line as the header record through CExamDemand065. Each later line goes to
 * examSpecFrmChoise, which picks one of five record kinds from byte 15 and runs that kind's parse,
 * cross, inner and detail checks. Per-spec state (the last parsed record of each kind in `field`,
 * minRecuFrDt, counters, totals and the flags gnlProc/sickProc) builds up until the spec number
 * changes, which runs the spec-level checks in examRelatedOneSpecSeqNo; exam runs them once more
 * at end of file. Every error is reported through the shared errBean[0], whose line number is
 * rewritten for each record. Construct first (which runs init), then call exam(), which opens the
 * file, loops, runs the end checks and disposes the DAO.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec065Field;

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

public class CExamMedicalDentalSpec065 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec065.class);
	/**
	 * Sizes the fInfos and errBean arrays; every method here uses index 0 only, so one run reads
	 * exactly one file through reader slot 0.
	 */
	private static final int FILE_CNT = 1;
	/**
	 * Header-record examiner; its dField values (claim number, care type, counts) and its totals
	 * are what the spec checks compare against.
	 */
	private CExamDemand065 dmd;

	/**
	 * Holds the last parsed record of each kind, with suffix 1 to 5 by kind, so the A record's
	 * values stay readable while later B to E lines of the same spec are checked.
	 */
	private MedicalDentalSpec065Field field;

	private String readFileName;
	/**
	 * Set by setFlag from the A record's form number: 1 when it is in the MD list, 2 when in the
	 * DT list, otherwise 0. It selects the subject code list and turns on the tooth-position
	 * checks.
	 */
	private int mdOrDtFlag;

	/**
	 * True once an A record has been handled in the current spec; cleared when the spec number
	 * changes.
	 */
	private boolean gnlProc;
	/**
	 * True once a B record has been seen in the current spec; cleared on a spec number change and
	 * read by checkMandatoryContentExamMethod.
	 */
	private boolean sickProc;
	/**
	 * Set by each B record and cleared by the first non-B line after a run of B records, which is
	 * what triggers the one-time block of checks in examSpecFrmChoise.
	 */
	private boolean sickDivTpProc;
	
	/**
	 * Row number of the most recent A record; spec-level errors are reported against this line and
	 * the current line number is restored afterwards.
	 */
	private int gnlLineNo;
	
	/**
	 * Parsed from the B record's start date in examDetail2 when that field is not blank.
	 */
	private long lRecuFrDt;
	
	/**
	 * Record-kind bytes found at offset 15 of every spec line; examSpecFrmChoise switches on them.
	 */
	final static char SPEC1 = 'A';
	final static char SPEC2 = 'B';
	final static char SPEC3 = 'C';
	final static char SPEC4 = 'D';
	final static char SPEC5 = 'E';
	
	/**
	 * Result handed back by exam(): file lists, document counts, claim numbers and the earliest
	 * and latest care dates widened by setMinOrMaxYoyangDt.
	 */
	private CExamResult rt;

	/**
	 * init must run here because readFiles and exam depend on every object it creates; ctl must
	 * already hold the file name.
	 */
	public CExamMedicalDentalSpec065() {
		init();
	}

	/**
	 * Builds fresh working objects for one run and copies the file name from ctl. The code-list
	 * maps are loaded before any checkItemFromList call reads them, and the loop gives each file
	 * slot its own error bean and file info.
	 */
	public void init() {
		rt = new CExamResult();
		readFileName = ctl.dmdFileName;
		dmd = new CExamDemand065();
		field = new MedicalDentalSpec065Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();

		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(165);
		codeList.setMappingCodeMap(101);

		errBean = new DocErrBean[FILE_CNT];
		for(int i=0 ; i<FILE_CNT ; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 * Resolves the file inside the SAM directory, records it in both result lists and opens the
	 * readers. samDao.getLine(0) only works after createBufferedReader at the end has run.
	 */
	public void readFiles(){
		String dir = samDao.getSAMDir();

		fInfos[0].fileName = readFileName;
		fInfos[0].f = samDao.getFile(dir, readFileName);

		File[] compressFiles = new File[FILE_CNT];
		for(int i=0 ; i<FILE_CNT ; i++) {
			compressFiles[i] = fInfos[i].f;
			rt.compressFileList.add(compressFiles[i]);
		}
		// osType is added to workSize once for each line read, in exam and in insertRestData, on
		// top of the line's byte length.
		osType = samDao.getOSType(readFileName);
		LOGGER.debug("파일의 OS Type =" + osType);
		File[] files = new File[FILE_CNT];
		for(int i=0 ; i<FILE_CNT ; i++){
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}

		samDao.createBufferedReader(files);
	}
	
	/**
	 * Key 0 fills every identity field from the current header and A record and is used when a new
	 * A record or the run starts; key 1 only moves the line number forward for each line read.
	 */
	public void setDocErrBean(int key){
		switch(key) {
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setNmSno(field.SPEC_NO1);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(fInfos[0].rowCnt+"");
			errBean[0].setPatNm(field.PAT_NM1);
			errBean[0].setPatJno(field.PAT_JNO1);
			// Every error from this run carries the same guidance text in the measure field.
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			errBean[0].setRecLnNo(fInfos[0].rowCnt+"");
			break;
		}
	}

	/**
	 * Slices an A record by fixed byte offsets. All five kinds share the first 16 bytes: claim
	 * number in 0 to 9, spec number in 10 to 14 and the kind byte at 15. The last field here
	 * starts at 248 and is 10 bytes long, so a full A record is 258 bytes.
	 */
	public int setRowData1(byte data[]){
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
		field.HNDPME_AMT1 = CEcom.arrCp(data, 218, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 228, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 238, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 248, 10);
		
		// Runs after parsing so the error bean already carries the new spec number and patient for
		// every later error in this spec.
		setDocErrBean(0);
		
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// The status line count grows by one for each A record, that is, for each spec.
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
		ctl.setExamForm();

		// The length is checked only after the fields are copied. The callers treat any nonzero
		// result as fatal through checkingErr, which stops the whole file.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);
		return errChk;
	}

	/**
	 * B record layout; its last field starts at 58 and is 8 bytes long, so a full record is 66
	 * bytes.
	 */
	public int setRowData2(byte data[]){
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
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);
		return errChk;
	}
	
	/**
	 * C record layout; its last field starts at 103 and is 8 bytes long, so a full record is 111
	 * bytes.
	 */
	public int setRowData3(byte data[]){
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
		
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);
		return errChk;
	}
	
	/**
	 * D record layout; its last field starts at 57 and is 3 bytes long, so a full record is 60
	 * bytes.
	 */
	public int setRowData4(byte data[]){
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
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);
		return errChk;
	}
	
	/**
	 * E record layout: a fixed part ending with the 5-byte kind field at 34, then a free-length
	 * description.
	 */
	public int setRowData5(byte data[]){
		field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
		field.DESC_TP5 = CEcom.arrCp(data, 15, 1);
		field.OCUR_UN_TP5 = CEcom.arrCp(data, 16, 1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 17, 13);
		field.LINE_NO5 = CEcom.arrCp(data, 30, 4);
		field.SPC_DESC_TP5 = CEcom.arrCp(data, 34, 5);
		
		// The description is everything from lastPos[4] to the end of the line. If lastPos[4] were
		// 39, a 50-byte line would give an 11-byte description and a line of 39 bytes or fewer
		// would give an empty string.
		if (data.length > field.lastPos[4]) {
			field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
		} else {
			field.SPC_DESC5 = "";
		}
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);
		return errChk;
	}

	/**
	 * Drives one whole run: header, spec lines, end-of-file checks, counts. Whatever happens, it
	 * returns rt and disposes the DAO.
	 */
	public CExamResult exam() {
		readFiles();
		setDocErrBean(0);

		// examDmd parses fInfos[0].strLine, so the first line must be read before it is called.
		fInfos[0].strLine = samDao.getLine(0);
		
		try {
			errChk = examDmd();
			// When the header fails, the loop is skipped. The end block below still runs, but
			// because errChk is nonzero it skips the mandatory and total checks.
			if(!checkingErr(errChk)) {
				do {
					// The loop ends at end of file or when the shared stop flag in CExamController
					// is set.
					if (((fInfos[0].strLine = samDao.getLine(0)) == null) || getExamBreak()) break;
					
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");					

					// workSize collects osType here; the examSpecN method adds the line's byte
					// length through setProgress, which then reports and clears it.
					workSize += osType;
					fInfos[0].rowCnt++;
					setDocErrBean(1);
					
					// Any record error returns -1 and ends reading; the lines left behind are not
					// examined here.
					if ((errChk = examSpecFrmChoise()) == -1) break;
				} while (true);
			}
			
			if(!getExamBreak()) {
				// examRelatedOneSpecSeqNo otherwise runs only when a record with a new spec number
				// arrives. This call handles the last spec, which no new spec number closes.
				if (totSpecCnt >= 1) {
					examRelatedOneSpecSeqNo();
				}
				
				// The mandatory A/B check runs only if no fatal error came first. A failure sets
				// errChk to -1 so the header-level comparisons below are skipped.
				if ((errChk != -1) && !checkMandatoryContentExamMethod()) {
					errChk = -1;
				}
				
				if(!checkingErr(errChk)) {
					CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
					
					// specTotCnt rises each time a line carries a spec number different from the
					// stored one. A mismatch with the header count returns -1, which skips the
					// last-spec-number check.
					errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);
					if (!checkingErr(errChk)) {
						errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
					}
					
					// Must run before the totals are zeroed on the next line, because it compares
					// these running sums with the header's totals.
					checkPayExam();
					
					totSptAmt = totRpeTAmt = totSpartBrAmt = totSbrdnMxamtEcAmt = totDmdAmt = totHndpMeAmt = 0;
				}
				
				// Counts and claim numbers are recorded whenever the run was not stopped, even if
				// checks failed.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);
				rt.dmdNoList.addAll(dmdNoList);
			} else {
				// On a stop request, the errors already reported for this document id are removed.
				CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
			}
		} catch(UnsupportedEncodingException encoding) {
			LOGGER.error("인코딩실패 or IO Excpeiton" + encoding);
		} catch(SQLException e) {
			LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
		} finally {
			// Runs on every path so the reader opened in readFiles is always released.
			samDao.dispose();
		}


		return rt;
	}
	
	/**
	 * Classifies one spec line and runs its checks, returning -1 to stop the file. The length test
	 * is on characters while byte 15 is read from the MS949 bytes. Every character encodes to at
	 * least one byte, so a line of 16 or more characters always has a byte at index 15.
	 */
	public int examSpecFrmChoise() throws UnsupportedEncodingException {
		if (fInfos[0].strLine.length() < 16) {
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(fInfos[0].strLine);
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		
		// Fires on the first non-B line after a run of B records, when every B line of the spec
		// has been seen, so checks that need the main-diagnosis count (sSickDivTpCnt) and the
		// earliest start date (minRecuFrDt) can run once. This happens before the spec-change
		// block below, so a new spec's first line still checks the previous spec's values.
		if (sickDivTpProc && fInfos[0].byteLine[15] != SPEC2) {
			String lnNo = errBean[0].getRecLnNo();
			// Errors from this block point at the A record's line; the saved line number is put
			// back at the end.
			errBean[0].setRecLnNo(gnlLineNo + "");
			CEcom.checkCode04_12Error(nFormCd, sSickDivTpCnt, gnlLineNo, errBean[0]);
			// Clearing the count and the flag keeps this block from running again until a new B
			// run starts.
			sSickDivTpCnt = 0;
			sickDivTpProc = false;
			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt), field.MAID_CL1, errBean[0]);
			CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[0]);
			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[0]);
			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[0]);
			CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[0]);
			CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[0]);
			CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[0]);
			CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
			CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[0]);
			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[0]);
			
			errBean[0].setRecLnNo(lnNo);
		}
		
		// A spec number different from the stored A record's closes the previous spec. The
		// spec-level checks run before CEcom.initComField resets shared state, and
		// gnlProc/sickProc are cleared so the new spec must again supply A and B records. This is
		// skipped while SPEC_NO1 is still null.
		if (field.SPEC_NO1 != null && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))) {
			examRelatedOneSpecSeqNo();
			CEcom.initComField(this);
			specTotCnt++;
			totSpecCnt++;
			gnlProc = false;
			sickProc = false;
		}

		// The flags are set before the examSpecN call, so inside examSpec2 the mandatory check
		// already sees sickProc as true and only an absent A record can fail it.
		switch(fInfos[0].byteLine[15]) {
			case SPEC1:
				gnlProc = true; // 명세서(일반내역)
				sickProc = false; // 명세서(상병내역)
				if(checkingErr(errChk = examSpec1())) return -1;
				break;
			case SPEC2:
				sickProc = true; // 명세서(상병내역)
				sickDivTpProc = true;
				if(checkingErr(errChk = examSpec2())) return -1;
				break;
			case SPEC3:
				if(checkingErr(errChk = examSpec3())) return -1;
				break;
			case SPEC4:
				if(checkingErr(errChk = examSpec4())) return -1;
				break;
			case SPEC5:
				if(checkingErr(errChk = examSpec5())) return -1;
				break;
			// An unknown kind byte is reported with that character as text and stops the file.
			default:
				errBean[0].setErrCmmt("내역구분 오류");
				errBean[0].setErrTxt("" + (char) fInfos[0].byteLine[15]);
				CEcom.insertDocErr(errBean[0], -1);
				return -1;
		}
		
		return 0;
	}
		
	/**
	 * Ends the run outside exam(): the reader is released, progress is forced to 100 and the
	 * controller is told to show the result.
	 */
	public void stopRiskType() {
		samDao.dispose();

		ctl.statusBean.setRate(100);
		ctl.setExamForm();
		ctl.examResult();
	}
	
	/**
	 * Requires an A record and then a B record in the current spec, reporting only the first one
	 * missing. Setting sickProc after reporting means later C, D and E lines of the same spec do
	 * not report a missing B again.
	 */
	public boolean checkMandatoryContentExamMethod() {
		if (!gnlProc) {
			errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			return false;
		}

		if (!sickProc) {
			errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			sickProc = true;
			return false;
		}
		
		return true;
	}
	
	/**
	 * Handles the header line: counts it, reports progress, then runs dmd.init and dmd.exam.
	 * Either one failing returns -1, and the claim number is added to dmdNoList only when both
	 * pass.
	 */
	public int examDmd() throws UnsupportedEncodingException {
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
		setProgress(fInfos[0].byteLine.length);
		
		if (checkingErr(errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]))) return -1;

		errChk = dmd.exam();

		if(checkingErr(errChk)) {
			return -1;
		}
		
		dmdNoList.add(dmd.dField.DMD_NO);
		
		return 0;
	}

	/**
	 * Order matters. setFlag must follow parsing because the cross, inner and detail checks read
	 * the flags and form codes it sets. Cross and inner checks can stop the file, while detail
	 * checks only report.
	 */
	public int examSpec1(){
		if (checkingErr(errChk = setRowData1(fInfos[0].byteLine))) return -1;
		setFlag();
		if (checkingErr(errChk = examCross1())) return -1;
		if (checkingErr(errChk = examInner1())) return -1;
		examDetail();
		
		// Remembers this A record's row for errors raised later at spec level.
		gnlLineNo = fInfos[0].rowCnt;
		
		// Running sums compared against the header's totals in checkPayExam at end of file.
		totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
		totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
		totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
		totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
		totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
		
		totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
		totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
		
		setProgress(fInfos[0].byteLine.length);
		
		// Advanced after examInner1, so the next A record is compared with the following expected
		// sequence number.
		chkSpecNoCnt++;
		
		return 0;
	}
	
	/**
	 * A B record must carry the current A record's claim and spec numbers, or the file stops.
	 * minRecuFrDt is narrowed to the earliest start date before the detail checks and the later
	 * spec-level checks read it.
	 */
	public int examSpec2() {
		checkMandatoryContentExamMethod();

		if (checkingErr(errChk = setRowData2(fInfos[0].byteLine))) return -1;

		if (field.DMD_NO2.equals(field.DMD_NO1) && field.SPEC_NO2.equals(field.SPEC_NO1)) {
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
			if (checkingErr(errChk = examInner2())) return -1;
			examDetail2();
			setMinOrMaxYoyangDt();
		} else {
			errBean[0].setErrCmmt("상병내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(554));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		setProgress(fInfos[0].byteLine.length);
		
		return 0;
	}
	
	public int examSpec3() {
		checkMandatoryContentExamMethod();
		
		if (!(field.DMD_NO3 + field.SPEC_NO3).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) chkRowNoCnt3 = 1;
		else if (!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))) chkRowNoCnt3++;
		
		if (checkingErr(errChk = setRowData3(fInfos[0].byteLine))) return -1;
		
		if (field.DMD_NO3.equals(field.DMD_NO1) && field.SPEC_NO3.equals(field.SPEC_NO1)) {
			if (checkingErr(errChk = examInner3())) return -1;
			examDetail3();
		} else {
			errBean[0].setErrCmmt("진료내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(555));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		setProgress(fInfos[0].byteLine.length);
		
		return 0;
	}
	
	/**
	 * The D counter counts consecutive records with the same prescription grant number inside one
	 * claim+spec and starts again at 1 when either changes.
	 */
	public int examSpec4() {
		checkMandatoryContentExamMethod();
		
		if (!(field.DMD_NO4 + field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) chkRowNoCnt4 = 1;
		else if (field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16, 13))) chkRowNoCnt4++;
		else chkRowNoCnt4 = 1;
		
		if (checkingErr(errChk = setRowData4(fInfos[0].byteLine))) return -1;
		
		if (field.DMD_NO4.equals(field.DMD_NO1) && field.SPEC_NO4.equals(field.SPEC_NO1)) {
			if (checkingErr(errChk = examCross4())) return -1;
			if (checkingErr(errChk = examInner4())) return -1;
			examDetail4();
		} else {
			errBean[0].setErrCmmt("처방전교부내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(557));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		setProgress(fInfos[0].byteLine.length);
		
		// Runs after the D checks so the prescription count uses this record's grant number
		// together with the A record's values.
		CEcom.setMprscCnt(nFormCd, dmd.insurerCd, minRecuFrDt, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
		
		return 0;
	}
	
	/**
	 * An E record must belong to the current A record; its cross check runs before the detail
	 * checks and can stop the file.
	 */
	public int examSpec5() {
		checkMandatoryContentExamMethod();
		
		if (checkingErr(errChk = setRowData5(fInfos[0].byteLine))) return -1;
		
		if (field.DMD_NO5.equals(field.DMD_NO1) && field.SPEC_NO5.equals(field.SPEC_NO1)) {
			if (checkingErr(errChk = examCross5())) return -1;
			examDetail5();
		} else {
			errBean[0].setErrCmmt("특정내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(558));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		setProgress(fInfos[0].byteLine.length);
		
		return 0;
	}
	
	/**
	 * Item checks for an A record. They report but never stop the file, and many are conditional
	 * on the flags setFlag derived from the form number.
	 */
	public void examDetail() {
		checkItem(1, field.DMD_NO1, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[0]);
		
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[0]);
		
		if (yPayOrMaidFlag == 2) checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[0]);
		
		if (yPayOrMaidFlag == 1 && iPatOrOpatFlag == 2 && !CEcom.isBlank(field.FXRT_TP1)) {
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
		}
		
		// Form H120 checks the rate type against a separate code list key, in addition to any
		// check above.
		if ("H120".equals(field.FOM_NO1) && !CEcom.isBlank(field.FXRT_TP1)) {
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
		}

		// Claim type codes 1, 2 and 3 each require the receipt number and spec number; only code 1
		// also checks the reason code.
		if(!CEcom.isBlank(field.DMD_TP_CD1)) {
			checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);
			
			if(field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}
			else if(field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}
			else if(field.DMD_TP_CD1.equals("3")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}
			if(field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[0]);
			}
		}
		
		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[0]);
		checkItem(83, field.IPAT_DD_CNT1, "입원(총내원)일수", errBean[0]);
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[0]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[0]);
		// The over-limit amount is optional: a blank or zero value is not checked.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[0]);
		}
		checkItem(10, field.DMD_AMT1, "청구액", errBean[0]);
		
		if(yPayOrMaidFlag == 2) {
			if ("6".equals(field.MAID_CL1)
					|| "8".equals(field.MAID_CL1)) {
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
			}
		}
		if (yPayOrMaidFlag == 1) {
			if (field.OFNJ_ETC_TP1.equals("F")) {
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
			}
		}
		if (iPatOrOpatFlag == 1) {
			if (CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
				checkItem(34, field.SB_AMT1, "대불금", errBean[0]);
			}
		}
	}
	
	/**
	 * Item checks for a B record. Type "1" records the main code in mainSickKiho and adds to
	 * sSickDivTpCnt, which the block in examSpecFrmChoise checks when the B run ends.
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[0]);
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[0]);
		
		if (field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), mainSickKiho, errBean[0]);
		}

		// The subject code list depends on mdOrDtFlag; with flag 0 neither list is applied. The
		// detailed subject is checked only under subject "01".
		if(!CEcom.isBlank(field.DIAG_SBJT2)) {
			if(mdOrDtFlag == 1 ) checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd", "진료과목", errBean[0]);
			if(mdOrDtFlag == 2 ) checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
			
			if (field.DIAG_SBJT2.equals("01") && !CEcom.isBlank(field.IFLD_DTL_SBJT2)) {
				checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "내과세부전문과목", errBean[0]);
			}
		}

		if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]);
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		if (mdOrDtFlag == 2) {
			checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
		}

		if(field.SICK_DIV_TP2.equals("1"))sSickDivTpCnt++;
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);

		// Passes this object so the helper can record the diagnosis against the current spec's
		// state.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, 
				field.DIAG_SBJT2, 
				field.THIS_MM_RECU_FR_DT2, 
				this);
	}
	
	/**
	 * Item checks for a C record; setVistFreq is called first.
	 */
	public void examDetail3() {
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);
		
		checkItem(1, field.DMD_NO3, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[0]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[0]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[0]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[0]);
		checkItem(38, field.CODE3, "코드", errBean[0]);
		checkItem(39, field.UN_PRC3, "단가", errBean[0]);
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]);
		checkItem(58, field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]);
		checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[0]);
		checkItem(42, field.AMT3, "금액", errBean[0]);
		
		// Clause "S " includes a trailing space because the clause field is 2 bytes. Items 01, 02
		// and 03 add their amount into separate totals, which checkCode60_04Error reads when the
		// spec closes.
		if (field.HANG_NO3.equals("S ")) {
			if ("01".equals(field.MOK_NO3)) {
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			} else if ("02".equals(field.MOK_NO3)) {
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			} else if ("03".equals(field.MOK_NO3)){
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}

		checkItem(43, field.CHG_DAY3, "변경일", errBean[0]);
		
		// Tooth-position fields are checked only in dental forms and only for clause "08"; blank
		// positions pass (keys 53 to 56).
		if (mdOrDtFlag == 2 && "08".equals(field.HANG_NO3)) {
			checkItem(53, field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
		}
		
		CEcom.setCheckCode13_04(field.CODE3, this);
	}
	
	public void examDetail4() {
		checkItem(1, field.DMD_NO4, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[0]);
		checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]);
		checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[0]);
		checkItem(37, field.LINE_NO4, "줄번호", errBean[0]);
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[0]);
		checkItem(38, field.CODE4, "코드", errBean[0]);
		checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[0]);
		checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]);
		checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]);
	}
	
	/**
	 * Item checks for an E record. The grant number is required only for occurrence types 3 and 4.
	 * The description list is set before the description is checked, and its code after.
	 */
	public void examDetail5() {
		checkItem(1, field.DMD_NO5, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[0]);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
		
		if (field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")) {
			checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);
		}
		
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[0]);
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		// Uses the A record's amounts together with this E record's description.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),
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
	 * The sequence-number check stops the file. The first A record fixes iPatOrOpat, and a later A
	 * whose form class differs is reported but does not stop. A form in neither list gives -1, and
	 * since that is nonzero, -1 becomes the value later forms are compared with.
	 */
	public int examInner1() {
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[0]);
		if(checkingErr(errChk)) return -1;

		if (iPatOrOpat == 0) {
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else {
			if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
				errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[0].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[0], -1);
			}
		}
		
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[0]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[0]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[0]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[0]);
		return 0;
	}
	
	public int examInner2() {
		return 0;
	}
	
	/**
	 * Checks the clause/item link against the code list, then the C line order, which stops the
	 * file on error.
	 */
	public int examInner3() {
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[0]);
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, chkRowNoCnt3 + "", "줄번호 순서 오류", errBean[0]);
		if(checkingErr(errChk)) return -1;
		CEcom.checkCode98_17Error(field.FXRT_TP1, field.HANG_NO3, CEcom.parseInt(field.MOK_NO3), CEcom.parseInt(field.TOT_MDC_DT_CNT3), errBean[0]);
		return 0;
	}
	
	public int examInner4() {
		return 0;
	}
	
	public int examInner5() {
		return 0;
	}
	
	/**
	 * A claim-number mismatch with the header stops the file, as does a care-type mismatch: MD
	 * forms need header type "1" and dental forms "2", and flag 0 skips that test. The pay-type
	 * comparison only reports, because its result is not returned.
	 */
	public int examCross1() {
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[0]);
		if(checkingErr(errChk)) return -1;
		
		if(mdOrDtFlag == 1) {
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if (checkingErr(errChk)) return -1;
		} else if(mdOrDtFlag == 2) {
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "2", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if (checkingErr(errChk)) return -1;
		}
		
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag+"", yPayOrMaidFlag+"", "청구서,명세서 요양급여, 의료급여 불일치", errBean[0]);
		
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[0]);
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[0]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[0]);
		return 0;
	}
	
	public int examCross2() {
		return 0;
	}
	
	public int examCross4() {
		CEcom.checkCode23_09Error(nFormCd, minRecuFrDt, field.PRSCP_GRANT_NO4, errBean[0]);
		return 0;
	}
	
	public int examCross5() {
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
		return 0;
	}
	
	/**
	 * Spec-level checks that need every record of the spec. exam calls it for the last spec and
	 * examSpecFrmChoise calls it on a spec change before the shared state is reset. setSpecDesc
	 * runs first because several checks read specDesc.
	 */
	public int examRelatedOneSpecSeqNo() {
		String lnNo = errBean[0].getRecLnNo();
		// Errors are reported against the A record's line, and the current line number is restored
		// at the end.
		errBean[0].setRecLnNo(gnlLineNo + "");
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[0]);
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", field.FXRT_TP1, field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[0]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[0]);
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[0]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[0]);
		CEcom.checkCode13_04Error(nFormCd, dmd.insurerCd, this, errBean[0]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd,  CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[0]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[0]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[0]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[0]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[0]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, errBean[0]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[0]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[0]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[0], this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[0]);
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.RPE_TAMT1), totSpcCtAmt, totSpcMriAmt, totSpcPetAmt, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), errBean[0]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[0]);
        
        errBean[0].setRecLnNo(lnNo);
		return 0;
	}
	
	/**
	 * Adds the byte count to the pending workSize (which may already hold osType), passes the sum
	 * to setPercent and clears it. If osType were 2, a 258-byte A line would pass 260.
	 */
	public void setProgress(int size){
		workSize += size;
		ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		workSize = 0;
	}

	/**
	 * Any nonzero code counts as an error. fatalErr is only ever set to true here, never cleared.
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;

		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}

		return retnValue;
	}
	
	public void restData() throws IOException {
		insertRestData(fInfos[0], errBean[0]);
	}
	
	/**
	 * Reports every line still left in the reader as unprocessed, starting with the current
	 * strLine. Each gets its own line number and progress update, until getLine returns null.
	 */
	public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean) throws UnsupportedEncodingException {
		if(fInfo.strLine != null){
			while(fInfo.strLine != null){
				errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean.setErrTxt("미처리 데이터가 존재합니다.("+fInfo.strLine+")");
				errBean.setRecLnNo(fInfo.rowCnt+"");
				CEcom.insertDocErr(errBean, -1);

				setProgress(fInfo.strLine.getBytes("MS949").length);

				fInfo.strLine = samDao.getLine(0);

				if (fInfo.strLine != null) {
					// The row count advances only when another line exists, so it never counts
					// past the last line.
					errBean.setRecLnNo("" + ++fInfo.rowCnt);
					workSize += osType;
				}
			}
		}
	}
	
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * Single-field checks chosen by key. Most keys report a blank value with the 부재오류 suffix and a
	 * malformed one with the 오류 suffix. None of them stop the file.
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		String errMsgCode = errMsg;

		switch(itemKey){
		case 1:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				// Only the first six characters are date-checked, so a non-blank value needs at
				// least six characters for substring to succeed.
				if(!CEcom.checkDateType(itemStr.substring(0,6))){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3:
			// In medical-aid forms (yPayOrMaidFlag 2) the message label changes; the trimmed value
			// must be exactly 8 characters.
			if (yPayOrMaidFlag == 2)
				errMsgCode = "의료급여기관기호";
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (itemStr.trim().length() != 8) {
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
			if (yPayOrMaidFlag == 2)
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
		case 26:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Keys 26 and 28 pass 0 rather than -1 as the second argument of insertDocErr,
				// unlike the other keys.
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2)
					errMsgCode = "세대주성명";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2)
					errMsgCode = "보장시설기호";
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
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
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
		case 33:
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
		case 36:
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
		case 37:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// A line number that parses to zero or less is an error, so "0000" is rejected.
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
		case 42:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 43:
			// The change date is optional: a blank value passes and only a non-blank one is
			// date-checked.
			if (CEcom.isBlank(itemStr)) {

			}else{
				if(!CEcom.checkDateType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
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
		case 46:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 53:
		case 54:
		case 55:
		case 56:
			// Tooth-position fields are optional; only a non-blank value goes through
			// checkDentalTypeErr.
			if (CEcom.isBlank(itemStr)) {
			} else {
				if (!CEcom.checkDentalTypeErr(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 57:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 58:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 59:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 60:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 61:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 62:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 64:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else{
				// A grant number is a date in its first 8 characters followed by digits, so a
				// 13-character value splits into 8 date characters and 5 digits.
				if(!CEcom.checkDateType(itemStr.substring(0,8)) || !CEcom.checkNumberType(itemStr.substring(8))){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 83:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		default:
			// An unknown key is only logged, so a wrong key silently skips the check.
			LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
			break;
		}
	}

	/**
	 * Two-value comparisons chosen by key. Keys 507, 508, 511, 524 and 525 return -1 on mismatch
	 * so the caller stops; 509, 519 and 529 only report and return 0.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		int errChk = 0;

		switch(itemKey) {
			case 507:
				// 1. 청구번호 일치 확인
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 508:
				// 명세서일련번호 순서 확인
				if(itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;
			case 509:
				// 4. 명세서일련번호 순서 OR 누락 확인
				if(CEcom.parseInt(itemStr) != -1 &&
				   CEcom.parseInt(itemStr2) == -1 &&
				   CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 511:
				// 1. Doc 헤더의 청구건수vs 전체 명세서 총 건수 확인
				if(CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)){
					// The count error uses a new bean carrying only the claim number, so it is not
					// tied to any spec, patient or line.
					DocErrBean eb = new DocErrBean();
					eb.setDmdNo(errBean.getDmdNo());
					eb.setErrCmmt(errMsgCode);
					eb.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
					CEcom.insertDocErr(eb, -1);
					errChk = -1;
				}
				break;
			case 519:
				// 의료급여종별구분이 6, 8이 아닌데 장애인의료비가 있으면 오류
				if (yPayOrMaidFlag == 2) {
					if (!"6".equals(itemStr2) && !"8".equals(itemStr2) && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분(" + itemStr2 + "), 장애인의료비(" + itemStr + ")");
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 524:
				// 줄번호 순서 확인
				if(itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;
			case 525:
				// 진료구분 명세서 서식 일치
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분(" + itemStr + "), 명세서(" + itemStr2 + ")");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 529 :
				// 청구서,명세서 요양급여, 의료급여 일치
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					// The message order follows the header's pay type: "1" on the header side
					// yields the first wording.
					if (Integer.parseInt(itemStr) == 1) {
						errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
					}
					else {
						errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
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

	/**
	 * Pairs each header total in dmd with the matching running sum from this class and passes all
	 * of them to CEcom.checkTotalPay under form "065".
	 */
	public int checkPayExam() {
		CEcom.checkTotalPay("065", this,
				dmd.totSptAmt, totSptAmt,
				dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt,
				dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt,
				dmd.totDmdAmt, totDmdAmt,
				dmd.totHndpMeAmt, totHndpMeAmt,
				dmd.totDiagAmt, totDiagTAmt,
				dmd.totPvaDmdAmt, totPvaDmdAmt,
				errBean[0]);

		return 0;
	}

	/**
	 * Returns 1 for a form in the inpatient list, 2 for one in the outpatient list, otherwise -1;
	 * examInner1 compares these values across A records.
	 */
	public int getIpatOrOpat(String itemStr) {
		int retnValue = -1;

		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, itemStr)) {
			retnValue = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, itemStr)) {
			retnValue = 2;
		}

		return retnValue;
	}

	/**
	 * Widens rt's care date range using this B record's start date. The end date is the start plus
	 * IPAT_DD_CNT1 days for inpatient forms; Calendar carries the month, so day 25 plus 10 days
	 * lands in the next month. Otherwise it is the day after the last '1' in VST_DT1, so a last
	 * '1' at index 14 gives day 15. When VST_DT1 is blank or zero, the start date's own day is
	 * used.
	 */
	public void setMinOrMaxYoyangDt() {
		// Start dates shorter than 8 characters are skipped, and a ParseException below is
		// swallowed, so unparsable dates leave the range unchanged.
		if (field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			
			try {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
				
				if (CEcom.isBlank(rt.diagFrDd)) {
					rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(rt.diagFrDd));
					
					// Calendar.compareTo returns 1 when the receiver is later, so the stored start
					// moves only to an earlier date.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						rt.diagFrDd = format.format(yoyCal.getTime());
					}
					
					minYoyCal = null;
				}
				
				int date;
				
				if (iPatOrOpatFlag == 1) {
					date = CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE, date);
				} else {
					date = (CEcom.isBlankZero(field.VST_DT1))
							? CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6))
							: field.VST_DT1.lastIndexOf('1') + 1;
					// With no '1' in VST_DT1, lastIndexOf gives -1 and date becomes 0, so the end
					// stays on the start date.
					if (date > 0) yoyCal.set(Calendar.DATE, date);
				}
				
				if (yoyCal != null) {
					if (CEcom.isBlank(rt.diagEndDd)) {
						rt.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(rt.diagEndDd));
						
						if (yoyCal.compareTo(maxYoyCal) == 1) {
							rt.diagEndDd = format.format(yoyCal.getTime());
						}
						
						maxYoyCal = null;
					}
				}
				
				yoyCal = null;
			} catch (ParseException e) {}
		}
	}
	
	/**
	 * Derives the pay, inpatient/outpatient and MD/dental flags from the A record's form number
	 * (each 0 when the form is in neither list), then the form codes and type values. It must
	 * follow setRowData1 and come before examCross1 because later checks read all of these.
	 */
	public void setFlag() {
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR_065, field.FOM_NO1)) {
			yPayOrMaidFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR_065, field.FOM_NO1)) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR_065, field.FOM_NO1)) {
			iPatOrOpatFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
			iPatOrOpatFlag = 2;
		} else {
			iPatOrOpatFlag = 0;
		}
		
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR_065, field.FOM_NO1)) {
			mdOrDtFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR_065, field.FOM_NO1)) {
			mdOrDtFlag = 2;
		} else {
			mdOrDtFlag = 0;
		}

		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**
	 * Reads the static stop flag shared through CExamController; exam checks it after each line.
	 */
	public boolean getExamBreak() {return CExamController.examBreak;}
}
