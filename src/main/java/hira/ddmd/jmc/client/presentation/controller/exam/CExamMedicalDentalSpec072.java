/*
 * Validates one fixed-width claim file and collects the findings in a CExamResult. The first line
 * goes to CExamDemand072 as the demand header. Each later line is encoded as MS949 bytes and
 * routed by its byte at index 15, 'A' to 'E', to a parser that slices it into the shared
 * MedicalDentalSpec072Field. It then goes to checks that file errors through CEcom.insertDocErr
 * using the one DocErrBean. B to E lines are tied to the latest A line, and spec-wide checks run
 * when the spec number at bytes 10 to 14 changes and again after the last line. init must run
 * before exam, which opens and releases the file itself.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec072Field;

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
 * Most working state used here is not declared in this class and is inherited through
 * CExamComField. That includes errChk, workSize, osType, nFormCd, the tot sums, minRecuFrDt and
 * the row counters. The object is also passed as this to many CEcom helpers so they can reach that
 * state.
 */
public class CExamMedicalDentalSpec072 extends CExamComField{
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec072.class);
	/**
	 * Only one input file is handled, so fInfos and errBean hold one element each, and every [0]
	 * index refers to that file and its single shared error bean.
	 */
	private static final int FILE_CNT = 1;
	/**
	 * Parses and checks the demand header line; its dField values and totals are what the spec
	 * records are compared against.
	 */
	private CExamDemand072 dmd;
	/**
	 * Holds the most recent record of each kind, with suffixes 1 to 5 filled by setRowData1 to
	 * setRowData5 for letters A to E. Values stay until the next record of the same kind
	 * overwrites them, which is what lets B to E lines be compared with the current A line.
	 */
	private MedicalDentalSpec072Field field;
	/**
	 * Copied from ctl.dmdFileName in init, so the controller's file name must be set before this
	 * object is constructed.
	 */
	private String readFileName;
	private int mdOrDtFlag;	//1:의과, 2:치과
	/**
	 * gnlProc and sickProc record whether the current spec has had an A and a B record, and both
	 * are cleared on each spec change. sickDivTpProc is raised by a B record and cleared when the
	 * first following non-B line runs the patient checks in examSpecFrmChoise.
	 */
	private boolean gnlProc, sickProc, sickDivTpProc;
	/**
	 * Row number of the latest A line that passed its fatal checks. Spec-wide checks temporarily
	 * file their errors against this row instead of the line being read.
	 */
	private int gnlLineNo; //일반내역 라인번호
	private long lRecuFrDt;
	/**
	 * Record-type letters expected at byte index 15 of each spec line; examSpecFrmChoise switches
	 * on them and treats any other byte as a fatal error.
	 */
	private static final char SPEC1 = 'A';
	private static final char SPEC2 = 'B';
	private static final char SPEC3 = 'C';
	private static final char SPEC4 = 'D';
	private static final char SPEC5 = 'E';
	
	/**
	 * Running counters threaded through checkCode79_05Error and checkCode79_06Error for each C
	 * line. They are reset to 0 on every spec change and handed to checkCode79Error when the spec
	 * ends.
	 */
	private int freeDgmMxDfamtCnt;
	private int vWclauseDgmMxDfamtCnt;
	
	/**
	 * Returned by exam. It collects the file lists, document counts and demand numbers, plus the
	 * earliest start date and latest end date seen across B lines.
	 */
	private CExamResult rt;
	
	public CExamMedicalDentalSpec072(){
		init();
	}
	
	/**
	 * Creates fresh per-run state. codeList is the object returned by CExamCodeList.getCodeList,
	 * and it is loaded with its code map and mapping map here, before any list-based check can
	 * run.
	 */
	public void init() {
		rt = new CExamResult();
		readFileName = ctl.dmdFileName;
		dmd = new CExamDemand072();
		field = new MedicalDentalSpec072Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList(); 
		codeList.setCodeMap(172);
		codeList.setMappingCodeMap(106);
		
		// Every slot gets a new DocErrBean and CExamFileInfo, so later code can set fields on
		// errBean[0] and fInfos[0] directly.
		errBean = new DocErrBean[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}
	
	/**
	 * Resolves the input file in the SAM directory and adds the same File to both the compressed
	 * and exam file lists of rt. It then reads osType for the file and opens the reader that
	 * samDao.getLine(0) draws from. exam calls this first, so no line is read before
	 * createBufferedReader.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = readFileName;
		fInfos[0].f = samDao.getFile(dir, readFileName);
		File[] compressFiles = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			compressFiles[i] = fInfos[i].f;
			rt.compressFileList.add(compressFiles[i]);
		}
		// osType is added to workSize once for every line read in exam, so each progress report
		// includes it along with the line's byte count.
		osType = samDao.getOSType(readFileName);
		LOGGER.debug("파일의 OS Type =" + osType);
		File[] files = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}
		samDao.createBufferedReader(files);
	}
	
	/**
	 * Key 0 fills the bean with the current demand number, spec number, file name, row, patient
	 * name and number, and a fixed measure text. Key 1 only refreshes the row number, and other
	 * keys change nothing. exam calls key 0 once before any A record has been parsed.
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setNmSno(field.SPEC_NO1);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setPatNm(field.PAT_NM1);
			errBean[0].setPatJno(field.PAT_JNO1);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요."); 
			break;
		case 1:
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Slices an A record by fixed byte offsets, each call being CEcom.arrCp(data, start, length).
	 * For example, SPEC_NO1 takes bytes 10 to 14, and the fourteen amount fields take ten bytes
	 * each from 186 through 325. Fields are filled before the length check, so a wrongly sized
	 * line still leaves its values in field.
	 */
	public int setRowData1(byte[] data) {
		field.DMD_NO1 =  CEcom.arrCp(data, 0,10);
		field.SPEC_NO1 =  CEcom.arrCp(data, 10,5);
		field.DESC_TP1 =  CEcom.arrCp(data, 15,1);
		field.FOM_NO1 = CEcom.arrCp(data, 16,4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 20,8);
		field.OFC_KIHO1 = CEcom.arrCp(data, 28,11);
		field.MAID_CL1 =  CEcom.arrCp(data, 39,1);
		field.OFNJ_ETC_TP1  =  CEcom.arrCp(data, 40,1);
		field.FXRT_TP1 =  CEcom.arrCp(data, 41,1);
		field.PAT_DIV_CD1 =  CEcom.arrCp(data, 42,2);
		field.DRG_NO1 =  CEcom.arrCp(data, 44,6);
		
		field.DMD_TP_CD1 =  CEcom.arrCp(data, 50,1);
		field.DMD_TP_RCV_NO1 =  CEcom.arrCp(data, 51,7);
		field.DMD_TP_SPEC_NO1 =  CEcom.arrCp(data, 58,5);
		field.DMD_TP_RS_CD1 =  CEcom.arrCp(data, 63,2);
		field.DMD_TP_FST_IPAT_FR_DT1 =  CEcom.arrCp(data, 65,8);
		
		field.ISUD_NM1 =  CEcom.arrCp(data, 73,20);
		field.DC_NO1 =  CEcom.arrCp(data, 93,20);
		field.PAT_NM1 =  CEcom.arrCp(data, 113,20);
		field.PAT_JNO1 =  CEcom.arrCp(data, 133,13);
		field.YPAY_DD_CNT1 =  CEcom.arrCp(data, 146,3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 149,3);
		field.VST_DT1 =  CEcom.arrCp(data, 152,31);
		field.ARIV_OR_IPAT_PTH1 =  CEcom.arrCp(data, 183,2);
		field.DIAG_RSLT1 =  CEcom.arrCp(data, 185,1);
		
		field.RPE_TAMT1 =  CEcom.arrCp(data, 186,10);
		field.SPART_BR_AMT1 =  CEcom.arrCp(data, 196,10);
		field.SBRDN_MX_AMT_EC_AMT1 =  CEcom.arrCp(data, 206,10);
		field.DMD_AMT1 =  CEcom.arrCp(data, 216,10);
		field.SPT_AMT1 =  CEcom.arrCp(data, 226,10);
		field.HNDPME_AMT1 =  CEcom.arrCp(data, 236,10);
		field.SB_AMT1 =  CEcom.arrCp(data, 246,10);
		field.DAMT_TAMT1 =  CEcom.arrCp(data, 256,10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 266,10);
		field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data, 276,10);
		field.PAT_YPAY_TAMT = CEcom.arrCp(data, 286,10);
		field.DRG_MDFEE1 = CEcom.arrCp(data,296, 10);
		field.ACT_TAMT1 = CEcom.arrCp(data, 306,10);
		field.NDRG_YPAY_TAMT1 = CEcom.arrCp(data, 316,10);
		
		// Runs after the slicing so that every later error for this spec carries the new spec
		// number and patient identity.
		setDocErrBean(0);
		// Each A line bumps the status bean's line count and refreshes the form; B to E lines do
		// not touch the line count.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
		ctl.setExamForm();
		
		// Checks the byte length against field.minSize[0] and maxSize[0]. examSpec1 treats a
		// nonzero result as fatal, which ends reading for the whole file.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);
		return errChk;
	}
	
	/**
	 * B record layout: the division and subject fields sit at bytes 16 to 26 and the start date at
	 * 27 to 34. Four eight-byte tooth fields follow at 35 to 66. Length limits use index 1 of
	 * minSize and maxSize.
	 */
	public int setRowData2(byte[] data) {
		field.DMD_NO2 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10,5);
		field.DESC_TP2 = CEcom.arrCp(data, 15,1);
		field.SICK_DIV_TP2 = CEcom.arrCp(data, 16,1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 17,6);
		field.DIAG_SBJT2 = CEcom.arrCp(data, 23,2);
		field.IFLD_DTL_SBJT2 = CEcom.arrCp(data, 25,2);
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 27,8);
		
		field.DT_FOR_TP_RUP2 = CEcom.arrCp(data, 35,8);
		field.DT_FOR_TP_LUP2 = CEcom.arrCp(data, 43,8);
		field.DT_FOR_TP_RLW2 = CEcom.arrCp(data, 51,8);
		field.DT_FOR_TP_LLW2 = CEcom.arrCp(data, 59,8);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * C record layout: the line number is at bytes 20 to 23, which examSpec3 already reads from
	 * the raw line before this call. The code is at 25 to 33, and prices and amounts use ten-byte
	 * slots. Length limits use index 2.
	 */
	public int setRowData3(byte[] data) {
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.DESC_TP3 = CEcom.arrCp(data, 15, 1);
		field.HANG_NO3 = CEcom.arrCp(data, 16,2);
		field.MOK_NO3 = CEcom.arrCp(data, 18, 2);
		field.LINE_NO3 = CEcom.arrCp(data, 20, 4);
		field.CD_TP3 = CEcom.arrCp(data, 24, 1);
		field.CODE3 = CEcom.arrCp(data, 25, 9);
		field.UN_PRC3 = CEcom.arrCp(data, 34, 10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 44, 7);
		field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 51, 3);
		field.ONCE_MDQTY3 = CEcom.arrCp(data, 54, 7);
		field.AMT3 = CEcom.arrCp(data, 61, 10);
		field.HL_PRC3 = CEcom.arrCp(data, 71, 10);
		field.DGM_MX_DF_AMT3 = CEcom.arrCp(data, 81, 10);
		
		field.INDEM3 = CEcom.arrCp(data, 91, 6);
		field.CHG_DAY3 = CEcom.arrCp(data, 97, 8);
		field.DT_FOR_TP_RUP3 = CEcom.arrCp(data, 105, 8);
		field.DT_FOR_TP_LUP3 = CEcom.arrCp(data, 113, 8);
		field.DT_FOR_TP_RLW3 = CEcom.arrCp(data, 121, 8);
		field.DT_FOR_TP_LLW3 = CEcom.arrCp(data, 129, 8);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);
		
		return errChk;
	}

	/**
	 * D record layout: the 13-byte value at bytes 16 to 28 is the one examSpec4 compares between
	 * consecutive D lines. Length limits use index 3.
	 */
	public int setRowData4(byte[] data) {
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.DESC_TP4 = CEcom.arrCp(data, 15, 1);
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 16, 13);
		field.PRSC_DT_CNT4 = CEcom.arrCp(data, 29,3);	
		field.REP_CPMD_CNT4 = CEcom.arrCp(data, 32,2);
		field.LINE_NO4 = CEcom.arrCp(data, 34,4);
		field.CD_TP4 = CEcom.arrCp(data, 38,1);
		field.CODE4 = CEcom.arrCp(data, 39,9);
		field.ONE_MDQTY4 = CEcom.arrCp(data, 48,7);
		field.DD_MDC_CNT4 = CEcom.arrCp(data, 55,2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 57, 3);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);
		
		return errChk;
	}

	/**
	 * E record layout: the fixed part ends at byte 38. SPC_DESC5 then takes everything from
	 * field.lastPos[4] to the end of the line, so its length varies from line to line.
	 */
	public int setRowData5(byte[] data) {
		field.DMD_NO5 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO5 = CEcom.arrCp(data, 10,5);
		field.DESC_TP5 = CEcom.arrCp(data, 15,1);
		field.OCUR_UN_TP5 =  CEcom.arrCp(data, 16,1);
		field.PRSCP_GRANT_NO5 =  CEcom.arrCp(data, 17,13);
		field.LINE_NO5	=  CEcom.arrCp(data, 30,4);
		
		field.SPC_DESC_TP5 =  CEcom.arrCp(data, 34,5);
		if(data.length>field.lastPos[4]){
			field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length-field.lastPos[4]);
		}else{
			field.SPC_DESC5 = "";
		}
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);
		return errChk;
	}

	/**
	 * Reads and checks the header line first, then dispatches each further line until the file
	 * ends, a fatal result appears or a stop is requested. After that come the spec-end,
	 * demand-level and total checks. The reader is released in the finally block, and rt is
	 * returned even after a caught exception, holding whatever was filled so far.
	 */
	public CExamResult exam() {
		readFiles();
		setDocErrBean(0);
		// The header is read outside the loop, so the loop below starts at the first spec line.
		fInfos[0].strLine = samDao.getLine(0);
		
		try {
			errChk = examDmd();
			if(!checkingErr(errChk)){
				// The stop flag is polled before each line, so a stop request takes effect between
				// lines rather than partway through one.
				while ((fInfos[0].strLine = samDao.getLine(0)) != null) {
					if (getExamBreak()) {
						break;
					}
					// Offsets are byte positions in MS949, where a Hangul character takes two
					// bytes. Slicing the String by characters would shift every later field on
					// lines that contain Korean names.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					workSize = workSize + osType;
					// rowCnt is raised before setDocErrBean(1), so errors filed for this line
					// carry its own row number.
					fInfos[0].rowCnt++;
					setDocErrBean(1);
					errChk = examSpecFrmChoise();
					// A fatal result ends reading at once, and the remaining lines are left unread
					// in samDao.
					if(errChk==-1){break;}
				}
			}
			// The end checks run only when no stop was requested. The mandatory A/B check is
			// skipped when a fatal line error already ended reading.
			if(!getExamBreak()){
				if(!(errChk==-1)){
					if(!checkMandatoryContentExamMethod()){errChk = -1;}
				}
				// The spec-end, demand-level and total comparisons run only while errChk is still
				// 0. That means neither a fatal line error nor a missing A or B record occurred.
				if (!checkingErr(errChk)) {
					// Per-spec checks otherwise run only when the spec number changes. The last
					// spec is never followed by a change, so they run here for it.
					if(totSpecCnt>=1){
						examRelatedOneSpecSeqNo();
					}
					// Demand-wide checks use the sums built from A lines together with the
					// header's count, insurer and flags.
					CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
							dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), 
							iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, 
							dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
					// The header count CNT must match specTotCnt. Only when it does is CNT also
					// compared with the last spec number in SPEC_NO1.
					errChk = checkTwoItemsCompare(511,dmd.dField.CNT, ""+specTotCnt, "청구서,명세서 건수 불일치",errBean[0]);
					if(!checkingErr(errChk)){
						errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
					}
					checkPayExam();
					// 초기화
					totSptAmt = 0;
					totRpeTAmt = 0;
					totSpartBrAmt=0;
					totSbrdnMxamtEcAmt = 0;
					totDmdAmt = 0;
					totHndpMeAmt = 0;
				}
				// Counts and demand numbers go into rt whenever the run was not stopped, even when
				// a fatal error ended it early.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);
				rt.dmdNoList.addAll(dmdNoList);
			}else{
				// On a stop request, the errors already written for this document are deleted
				// through the error-list controller. An SQLException raised there is only logged.
				CExamErrorListController controller = CExamErrorListController.getController();
				controller.deleteDocErrList(CExamController.dmdDocId);
			}
		} catch (UnsupportedEncodingException encoding) {
			LOGGER.error("인코딩실패 or IO Excpeiton" + encoding);
		} catch (SQLException e) {
			LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
		} finally {
			// Runs on every path out of the try block, including the exceptions caught above, so
			// the reader is released.
			samDao.dispose();
		}
		return rt;
	}
	
	/**
	 * 읽은 line의 내역구분에 따라 구분하여 해당 수행 메소드 실행
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpecFrmChoise() throws UnsupportedEncodingException {
		// A line needs at least 16 characters for index 15 to exist; any shorter line is filed as
		// a fatal error with the whole line as its text.
		if(fInfos[0].strLine.length()<16){
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(fInfos[0].strLine);
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		// When a run of B lines ends, meaning the current line is not a B, the checks that need
		// the spec's earliest start date run once here. So does the count of B lines with
		// SICK_DIV_TP2 "1". This happens before a possible spec change below resets shared state.
		// Errors are filed against the A row, and the saved row number is put back afterwards.
		if(sickDivTpProc && fInfos[0].byteLine[15]!=SPEC2){
			String lnNo = errBean[0].getRecLnNo();
			errBean[0].setRecLnNo(""+gnlLineNo);
			CEcom.checkCode04_12Error(nFormCd, sSickDivTpCnt, gnlLineNo, errBean[0]);
			// The count restarts for the next spec, because examDetail2 keeps adding to it.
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
		// A different spec number at bytes 10 to 14, on any record kind, closes the previous spec.
		// Its spec-wide checks run, the per-spec counters and A/B flags are reset, and
		// CEcom.initComField receives this. The test is skipped while SPEC_NO1 is null. Example:
		// SPEC_NO1 "00001" and a line carrying "00002" trigger it; a line carrying "00001" does
		// not.
		if(!(field.SPEC_NO1==null) && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))){
			examRelatedOneSpecSeqNo();
			freeDgmMxDfamtCnt = 0;
			vWclauseDgmMxDfamtCnt = 0;
			CEcom.initComField(this);
			specTotCnt++;
			totSpecCnt++;
			gnlProc = false;
			sickProc = false;
			lRecuFrDt = 0;
		}
		
		// An A record sets gnlProc and clears sickProc, so a B must follow each A. A B record sets
		// both sickProc and sickDivTpProc.
		switch (fInfos[0].byteLine[15]) {
		case SPEC1:
			gnlProc = true;
			sickProc = false;
			errChk =  examSpec1();
			if(checkingErr(errChk)){
				return -1;
			}
			break;
		case SPEC2:
			sickProc = true;
			sickDivTpProc = true;
			errChk = examSpec2();
			if(checkingErr(errChk)){
				return -1;
			}
			break;
		case SPEC3:
			errChk = examSpec3();
			if(checkingErr(errChk)){
				return -1;
			}
			break;
		case SPEC4:
			errChk = examSpec4();
			if(checkingErr(errChk)){
				return -1;
			}
			break;
		case SPEC5:
			errChk = examSpec5();
			if(checkingErr(errChk)){
				return -1;
			}
			break;
		// Any letter other than A to E is fatal, and the offending byte is shown as the error
		// text.
		default:
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(""+(char)fInfos[0].byteLine[15]);
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		return 0;
	}

	/**
	 * 점검중지되었을때 해야할 동작
	 */
	public void stopRiskType() {
		// Releases the reader, sets the status rate to 100, refreshes the form and then hands over
		// to the controller's result step.
		samDao.dispose();
		ctl.statusBean.setRate(100);
		ctl.setExamForm();
		ctl.examResult();
	}
	
	/**
	 * Reports a missing A record first and returns false before testing B. After reporting a
	 * missing B it sets sickProc, so later C, D and E lines of the same spec do not repeat that
	 * error. A missing A is reported again on every call.
	 */
	public boolean checkMandatoryContentExamMethod() {
		if(!gnlProc){
			errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			return false;
		}
		if(!sickProc){
			errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			sickProc = true;
			return false;
		}
		return true;
	}

	/**
	 * Encodes the header line, counts it in the status bean and lets dmd parse and then check it.
	 * The demand number is recorded only when both steps succeed, and any nonzero result is fatal.
	 */
	public int examDmd() throws UnsupportedEncodingException {
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
		setProgress(fInfos[0].byteLine.length);
		errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]);
		if (checkingErr(errChk)){
			return -1;
		}
		errChk = dmd.exam();
		if (checkingErr(errChk)){
			return -1;
		}
		dmdNoList.add(dmd.dField.DMD_NO);
		return 0;
	}

	/**
	 * spec1 검사하는 메소드
	 * @return
	 */
	public int examSpec1(){
		// The order matters here. setFlag needs the freshly parsed form number, and examCross1 and
		// examDetail branch on the flags it sets. examInner1 checks the spec number against
		// chkSpecNoCnt before that counter is advanced at the end.
		errChk = setRowData1(fInfos[0].byteLine);
		if(checkingErr(errChk)){
			return -1;
		}
		setFlag();
		errChk = examCross1();
		if(checkingErr(errChk)){
			return -1;
		}
		errChk = examInner1();
		if(checkingErr(errChk)){
			return -1;
		}
		examDetail();
		// Set only after the A line passed its fatal checks; spec-wide checks later file their
		// errors against this row.
		gnlLineNo = fInfos[0].rowCnt;
		//dmd별 변수 합계
		totSptAmt += CEcom.parseLong(field.SPT_AMT1);
		// Each amount is parsed with CEcom.parseLong and added to a running sum. checkPayExam
		// later compares these sums pair by pair with the header's totals.
		totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
		totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
		totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
		totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
		totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
		totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
		totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
		
		setProgress(fInfos[0].byteLine.length);
		// Advanced only after a successful A line, so the next A must carry the next number. For
		// example, if the counter stood at 3 for spec 3, it expects 4 next.
		chkSpecNoCnt++;
		return 0;
	}

	/**
	 * spec2 검사하는 메소드
	 * @return
	 */
	public int examSpec2(){
		// The result is not used; only the missing-A error the call may file matters, since
		// sickProc was already set just before examSpec2 was entered.
		if(!checkMandatoryContentExamMethod()){
		}
		errChk = setRowData2(fInfos[0].byteLine);
		if(checkingErr(errChk)){
			return -1;
		}
		// A B line must carry the same demand and spec numbers as the current A line. When no A
		// has been parsed yet, DMD_NO1 does not match the B value, and the line is fatal.
		if(!field.DMD_NO2.equals(field.DMD_NO1) || !field.SPEC_NO2.equals(field.SPEC_NO1)){
			errBean[0].setErrCmmt("상병내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(554));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		// Keeps the earliest start date over all B lines of the spec in minRecuFrDt, which the
		// patient checks and spec-wide checks read.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
		errChk = examInner2();
		if(checkingErr(errChk)){
			return -1;
		}
		examDetail2();
		// Widens rt's earliest start date and latest end date using this B line.
		setMinOrMaxYoyangDt();
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}

	/**
	 * spec3 검사하는 메소드
	 * @return
	 */
	public int examSpec3(){
		// As in examSpec2, only the missing-record errors matter here, and a missing B is reported
		// at most once per spec.
		if(!checkMandatoryContentExamMethod()){
		}
		// This runs before setRowData3, so field.*3 still hold the previous C line. A new demand
		// and spec pair restarts the expected line number at 1, and a change against bytes 20-23
		// advances it. examInner3 then requires LINE_NO3 to equal this counter.
		if(!(field.DMD_NO3+field.SPEC_NO3).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))){
			chkRowNoCnt3 = 1;
		}else if(!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))){
			chkRowNoCnt3++;
		}
		errChk = setRowData3(fInfos[0].byteLine);
		if(checkingErr(errChk)){
			return -1;
		}
		// Compared after setRowData3, so the C line's own numbers are matched against the current
		// A line; a mismatch is fatal.
		if(!field.DMD_NO3.equals(field.DMD_NO1) || !field.SPEC_NO3.equals(field.SPEC_NO1)){
			errBean[0].setErrCmmt("진료내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(555));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		errChk = examInner3();
		if(checkingErr(errChk)){
			return -1;
		}
		examDetail3();
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}
	
	/**
	 * spec4 검사하는 메소드
	 * @return
	 */
	public int examSpec4(){
		if(!checkMandatoryContentExamMethod()){
		}
		// Sets the expected D row counter, comparing against the previous D line still held in
		// field. It restarts at 1 for a new demand/spec pair or a new value at bytes 16 to 28. It
		// grows by 1 while consecutive D lines repeat that value. Example: values X, X, Y give 1,
		// 2, 1.
		if(!(field.DMD_NO4+field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))){
			chkRowNoCnt4 = 1;
		}else if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16, 13))){
			chkRowNoCnt4++;
		}else{
			chkRowNoCnt4 = 1;
		}
		errChk = setRowData4(fInfos[0].byteLine);
		if(checkingErr(errChk)){
			return -1;
		}
		if(!field.DMD_NO4.equals(field.DMD_NO1) || !field.SPEC_NO4.equals(field.SPEC_NO1)){
			errBean[0].setErrCmmt("처방전교부내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(557));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		errChk = examCross4();
		if(checkingErr(errChk)){
			return -1;
		}
		errChk = examInner4();
		if(checkingErr(errChk)){
			return -1;
		}
		examDetail4();
		setProgress(fInfos[0].byteLine.length);
		// Runs only after the D line passed its fatal checks. It receives the form code, insurer,
		// start date, YOYANG_KIHO1, the prescription value and this.
		CEcom.setMprscCnt(nFormCd, dmd.insurerCd, minRecuFrDt, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
		return 0;
	}
	
	/**
	 * spec5 검사하는 메소드
	 * @return
	 */
	public int examSpec5(){
		if(!checkMandatoryContentExamMethod()){
		}
		errChk = setRowData5(fInfos[0].byteLine);
		if(checkingErr(errChk)){
			return -1;
		}
		// As with B to D, an E line whose demand or spec number differs from the current A line is
		// fatal.
		if(!field.DMD_NO5.equals(field.DMD_NO1) || !field.SPEC_NO5.equals(field.SPEC_NO1)){
			errBean[0].setErrCmmt("특정내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(558));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		errChk = examCross5();
		if(checkingErr(errChk)){
			return -1;
			
		}
		examDetail5();
		setProgress(fInfos[0].byteLine.length);
		return 0;
	}

	/**
	 * Item checks for the A line. None of them stops processing; they only file errors. Several
	 * depend on the flags from setFlag, so a form number found in no list, which leaves the flags
	 * at 0, skips those checks.
	 */
	public void examDetail() {
		checkItem(1, field.DMD_NO1, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[0]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[0]);
		
		if(yPayOrMaidFlag==2){
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[0]);
		}
		// FXRT_TP1 can be checked against more than one list. The general list applies when
		// yPayOrMaidFlag is 1 and iPatOrOpatFlag is 2. A form-specific list applies for the form
		// numbers named below. Each check runs only when the value is not blank.
		if(yPayOrMaidFlag==1&&iPatOrOpatFlag==2&&!CEcom.isBlank(field.FXRT_TP1)){
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
		}
		if("H120".equals(field.FOM_NO1)||"H130".equals(field.FOM_NO1)){
			if(!CEcom.isBlank(field.FXRT_TP1)){
				checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
			}
		}
		if("P020".equals(field.FOM_NO1)||"P030".equals(field.FOM_NO1)){
			if(!CEcom.isBlank(field.FXRT_TP1)){
				checkItemFromList(field.FXRT_TP1, 1, "fxrtTpNdrg", "정액,정율구분", errBean[0]);
			}
		}
		checkItemFromList(field.PAT_DIV_CD1, 1, "patDivCd", "환자분류코드", errBean[0]);
		checkItem(65, field.DRG_NO1, "질병군번호", errBean[0]);
		// A blank DMD_TP_CD1 skips all checks on its companion fields. Codes "1" to "3" require
		// both DMD_TP_RCV_NO1 and DMD_TP_SPEC_NO1, and code "1" also has DMD_TP_RS_CD1 checked.
		if(!CEcom.isBlank(field.DMD_TP_CD1)){
			checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);
			
			if(field.DMD_TP_CD1.equals("2") || 
					field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}else if(field.DMD_TP_CD1.equals("3")){
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}
			if(field.DMD_TP_CD1.equals("1")){
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[0]);
			}
		}
		
		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[0]);
		checkItem(83, field.IPAT_DD_CNT1, "입원(총내원)일수", errBean[0]);
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[0]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[0]);
		// Only a value that is neither blank nor zero is validated, so an absent amount here
		// raises no error.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)
				){
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[0]);
		}
		checkItem(10, field.DMD_AMT1, "청구액", errBean[0]);
		// HNDPME_AMT1 becomes required when yPayOrMaidFlag is 2 with MAID_CL1 "6" or "8", or when
		// yPayOrMaidFlag is 1 with OFNJ_ETC_TP1 "F". In every other case it is not checked.
		if(yPayOrMaidFlag==2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))){
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
		}
		if(yPayOrMaidFlag==1&&field.OFNJ_ETC_TP1.equals("F")){
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
		}
		// SB_AMT1 is required only when iPatOrOpatFlag is 1 and MAID_CL1 appears in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if(iPatOrOpatFlag==1&&CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR,field.MAID_CL1))
		{
			checkItem(34, field.SB_AMT1, "대불금", errBean[0]);
		}
		checkItem(85, field.DRG_MDFEE1, "신포괄수가", errBean[0]);
		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[0]);
		checkItem(86, field.NDRG_YPAY_TAMT1, "신포괄요양급여비용총액", errBean[0]);
		
	}

	/**
	 * Item checks for a B line. It also feeds shared state: mainSickKiho, lRecuFrDt, sSickDivTpCnt
	 * and the data given to CEcom.setRelatedSickSym.
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[0]);
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[0]);
		//적용착오 04-05 체크 및 주상병기호 설정
		if(field.SICK_DIV_TP2.equals("1")){
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), mainSickKiho, errBean[0]);
			
		}
		if(!CEcom.isBlank(field.DIAG_SBJT2)){
			// The subject list used depends on mdOrDtFlag, and with flag 0 no list check runs.
			// IFLD_DTL_SBJT2 is checked only for subject "01" and only when it is not blank.
			if(mdOrDtFlag==1){
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd", "진료과목", errBean[0]);
			}if(mdOrDtFlag==2){
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
			}
			if(field.DIAG_SBJT2.equals("01")){
				if(!CEcom.isBlank(field.IFLD_DTL_SBJT2)){
					checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "내과세부전문과목", errBean[0]);
				}
			}
		}
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)){
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]);	
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		// The four tooth fields are checked only when mdOrDtFlag is 2, and checkItem lets blank
		// values pass.
		if(mdOrDtFlag==2){
			checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
		}
		// Counts lines with SICK_DIV_TP2 "1". examSpecFrmChoise passes this count to
		// checkCode04_12Error and zeroes it when the B run ends.
		if(field.SICK_DIV_TP2.equals("1")){
			sSickDivTpCnt++;
		}
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}

	public void examDetail3() {
		// Runs before the item checks, so visit frequency is recorded even for a C line whose
		// items then file errors.
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3, this);
		
		checkItem(1, field.DMD_NO3, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[0]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[0]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[0]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분" ,errBean[0]);
		checkItem(38, field.CODE3, "코드", errBean[0]);
		checkItem(39, field.UN_PRC3, "단가", errBean[0]);
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]);
		checkItem(58, field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]);
		checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[0]);
		checkItem(42, field.AMT3, "금액", errBean[0]);
		
		// HANG_NO3 is a two-byte slice, so the match needs the trailing space. MOK_NO3 "01", "02"
		// and "03" feed three separate sums that checkCode60_04Error reads at spec end. Other
		// values add nothing.
		if(field.HANG_NO3.equals("S ")){
			if("01".equals(field.MOK_NO3)){
				totSpcCtAmt += CEcom.parseLong(field.AMT3);		
			}else if("02".equals(field.MOK_NO3)){
				totSpcMriAmt += CEcom.parseLong(field.AMT3);	
			}else if("03".equals(field.MOK_NO3)){
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}
		checkItem(84, field.INDEM3, "보상률", errBean[0]);
		checkItem(43, field.CHG_DAY3, "변경일", errBean[0]);
		// Tooth fields on C lines are checked only when mdOrDtFlag is 2 and HANG_NO3 is "08".
		if(mdOrDtFlag==2 && "08".equals(field.HANG_NO3)){
			checkItem(53, field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
		}

		// Passes the code and this to CEcom; checkCode13_04Error also receives this when the spec
		// ends.
		CEcom.setCheckCode13_04(field.CODE3, this);
	}

	/**
	 * Item checks for a D line. All of them are non-fatal, and none depends on the flags from
	 * setFlag.
	 */
	public void examDetail4() {
		checkItem(1, field.DMD_NO4, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[0]);
		checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]);
		checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[0]);
		checkItem(37, field.LINE_NO4, "줄번호", errBean[0]);
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분" ,errBean[0]);
		checkItem(38, field.CODE4, "코드", errBean[0]);
		checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[0]);
		checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]);
		checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]);
	}

	public void examDetail5() {
		checkItem(1, field.DMD_NO5, "청구번호", errBean[0]);
		checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[0]);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
		// PRSCP_GRANT_NO5 is required only when OCUR_UN_TP5 is "3" or "4"; for any other value it
		// is not checked.
		if(field.OCUR_UN_TP5.equals("3")||field.OCUR_UN_TP5.equals("4")){
			checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);
		}
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[0]);
		// setSpecDescList runs before the SPC_DESC5 presence check, and setSpcDescCode and
		// setFluCount run after it, all with this. setFluCount also takes the A line's amounts,
		// which are still held in field.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
	}

	public int examInner1() {
		//명세서일련번호 체크
		errChk = checkTwoItemsCompare(508,field.SPEC_NO1, ""+chkSpecNoCnt, "명세서일련번호 순서 오류",errBean[0]);
		if(checkingErr(errChk)){
			return -1;
		}
		
		//입원,외래구분 체크
		/*
		   1=>"입원"
		   2=>"외래"
		   -1=>"그외"
		*/
		if(iPatOrOpat==0){
			// While iPatOrOpat is 0, the first A line's category is stored. After that, an A whose
			// form maps to a different category files a non-fatal error. A form in neither list
			// maps to -1, which is stored or compared like any other value.
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		}else{
			if(getIpatOrOpat(field.FOM_NO1)!=iPatOrOpat){
				errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[0].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[0], -1);
			}
		}
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[0]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[0]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1)
				, CEcom.parseLong(field.SPT_AMT1), errBean[0]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm,errBean[0]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[0]);
		return 0;
	}

	public int examInner2() {
		return 0;
	}

	public int examInner3() {
		// The HANG_NO3/MOK_NO3 pairing check only files errors; the line-number check after it is
		// fatal. For example, with chkRowNoCnt3 at 2, a LINE_NO3 parsing to 3 fails.
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[0]);
		//줄번호 체크
		errChk = checkTwoItemsCompare(524,field.LINE_NO3, ""+chkRowNoCnt3, "줄번호 순서 오류",errBean[0]);
		if(checkingErr(errChk)){
			return -1;
		}
		// Both counters come back updated and are kept in fields until the spec ends, where
		// checkCode79Error receives them.
		freeDgmMxDfamtCnt = CEcom.checkCode79_05Error(dmd.insurerCd, field.MAID_CL1, nFormCd, field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.DGM_MX_DF_AMT3), freeDgmMxDfamtCnt);
		vWclauseDgmMxDfamtCnt = CEcom.checkCode79_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, nFormCd, field.HANG_NO3, field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT3), 
							vWclauseDgmMxDfamtCnt);
		CEcom.checkCode98_17Error(field.FXRT_TP1, field.HANG_NO3, CEcom.parseInt(field.MOK_NO3), CEcom.parseInt(field.TOT_MDC_DT_CNT3), errBean[0]);
		return 0;
	}
	
	public int examInner4() {
		return 0;
	}
	
	public int examInner5() {
		return 0;
	}

	public int examCross1() {
		// Demand-number and DIAG_TP mismatches are fatal. DIAG_TP must be "1" when mdOrDtFlag is 1
		// and "2" when it is 2, and flag 0 skips the test.
		errChk = checkTwoItemsCompare(507,dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류",errBean[0]);
		if(checkingErr(errChk)){
			return -1;
		}
		if(mdOrDtFlag==1){
			errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치",errBean[0]);
			if(checkingErr(errChk)){
				return -1;
			}
		} else if(mdOrDtFlag==2){
			errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP, "2", "청구서 진료구분 명세서 서식불일치",errBean[0]);
			if(checkingErr(errChk)){
				return -1;
			}
		}
		// Its result is ignored, and case 529 never returns nonzero, so a yPayOrMaidFlag mismatch
		// is filed without stopping the run.
		checkTwoItemsCompare(529,dmd.yPayOrMaidFlag+"", yPayOrMaidFlag+"", "청구서,명세서 요양급여, 의료급여 불일치",errBean[0]);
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
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(minRecuFrDt) , field.OFNJ_ETC_TP1, errBean[0]);		
		return 0;
	}

	/**
	 * 한명세서일련번호에 관련된 검사 수행
	 * @return
	 */
	public int examRelatedOneSpecSeqNo() {
		// Spec-wide checks for the spec whose A record is in field, run on a spec change and after
		// the last line. Errors are filed against the A row, and the row saved here is restored at
		// the end. setSpecDesc runs first because several checks read specDesc. The checks also
		// read state gathered from the spec's B to E lines, such as minRecuFrDt, mprscCnt,
		// nFluCount and the totSpc sums, so this must run before that state is reset.
		String lnNo = errBean[0].getRecLnNo();
		errBean[0].setRecLnNo(""+gnlLineNo);
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[0]);
					
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, field.PAT_DIV_CD1, 
				field.FXRT_TP1, field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc,errBean[0]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, 
				field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[0]);
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[0]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[0]);
		CEcom.checkCode13_04Error(nFormCd, dmd.insurerCd, this, errBean[0]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[0]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm
				, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[0]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[0]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, 
				specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[0]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[0]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, errBean[0]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[0]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[0]);
		CEcom.checkCode38_01$02Error(freeMaclCd,nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd
				,field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO,field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, 
				field.FXRT_TP1, field.PAT_DIV_CD1, errBean[0], this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), 
				CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, 
				CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
				field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[0]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType,
				field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt),
				injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.RPE_TAMT1), totSpcCtAmt, totSpcMriAmt, totSpcPetAmt,
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), errBean[0]);
		CEcom.checkCode79Error(dmd.dField.SPEC_FOM_VER, nFormCd, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.PAT_YPAY_TAMT)
				, CEcom.parseLong(field.RPE_TAMT1), field.DMD_TP_CD1, dmd.insurerCd, field.MAID_CL1, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,
				dmd.dField.DIAG_FOM, freeDgmMxDfamtCnt, vWclauseDgmMxDfamtCnt, errBean[0]);
 		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1),
 				injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);
 		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[0]);
		
		// Restores the row so that errors for the line currently being read keep their own number.
		errBean[0].setRecLnNo(lnNo);
		return 0;
	}

	/**
	 * Adds the byte size to workSize, which may already include osType added in exam, reports the
	 * sum to the status bean and then zeroes it. Example: with osType at 2 and a 300-byte line,
	 * setPercent receives 302.
	 */
	public void setProgress(int size) {
		workSize = workSize + size;
		ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		workSize = 0;// 초기화
	}

	/**
	 * Any nonzero code counts as an error and sets fatalErr, which nothing in this class clears. A
	 * zero code returns false and leaves fatalErr unchanged.
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		if (errIndex != 0){
			fatalErr = true;
			retnValue = true;
		}
		return retnValue;
	}
	
	/**
	 * 중지나 치명적 오류가 발생하였을때 나머지 내용 처리하는 메소드
	 * @throws IOException 
	 */
	public void restData() throws IOException{
		// Reports the remaining lines of the single file through insertRestData; exam itself does
		// not call this.
		insertRestData(fInfos[0], errBean[0]);
		
	}
	
	/**
	 * 읽기 중지나 fatalError 났을때 나머지 라인을 미처리 데이터 오류로 넣어주는 메소드 
	 * @param fInfo
	 * @param errBean
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean) 
		throws UnsupportedEncodingException{
		// Files an error for each line, starting with the one fInfo.strLine currently holds, and
		// counts it for progress until getLine returns null. rowCnt is raised only when another
		// line exists, so the last reported row matches the last line read. If strLine is already
		// null, nothing is filed.
		if(fInfo.strLine!=null){
			while(fInfo.strLine!=null){
				errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean.setErrTxt("미처리 데이터가 존재합니다.("+fInfo.strLine+")");
				errBean.setRecLnNo(""+fInfo.rowCnt);
				CEcom.insertDocErr(errBean, -1);
				setProgress(fInfo.strLine.getBytes("MS949").length);
				fInfo.strLine = samDao.getLine(0);
				if(fInfo.strLine!=null){
					errBean.setRecLnNo(""+(++fInfo.rowCnt));
					workSize = workSize + osType;
				}
			}
		}
	}
	
	/**
	 * 코드 리스트에 있는가 여부 확인 validation
	 * 리스트가 없거나 값이 없을 시 오류 출력
	 * @param itemStr
	 * @param mapSeparator
	 * @param subSeparator
	 * @param errMsgCode
	 * @param errBean
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean){
		// Delegates to CEcom with the same arguments.
		CEcom.checkItemFromList(itemStr, mapSeparator,subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * Validates one item selected by key. Most keys file an absence error for a blank value and a
	 * format error otherwise, with errMsg used as the label. Nothing is returned, so item errors
	 * never stop processing. A key not listed is only logged at debug level.
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean){
		String errMsgCode = errMsg;
		switch (itemKey) {
		case 36: // 당월요양개시일
			// Both cases are errors with different comments: a blank value, and a value that
			// CEcom.checkDateType rejects.
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkDateType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 46: // 목번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 37: // 줄번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				// A line number must be present, and CEcom.parseInt must give a value above 0.
				if(CEcom.parseInt(itemStr)<=0){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 38: // 코드
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 53: case 54: // 치식구분
		case 55: case 56:
			// Tooth fields may be blank; only a present value that checkDentalTypeErr rejects
			// files an error.
			if(!CEcom.isBlank(itemStr)&&!CEcom.checkDentalTypeErr(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 23: // 청구구분 접수번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 24: // 청구구분 명세서일련번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 43: // 변경일
			// An optional date: it is checked only when present, and a blank value passes.
			if(!CEcom.isBlank(itemStr)){
				if(!CEcom.checkDateType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}	
			}
			break;
		case 84: // 보상률
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 42: // 금액
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 59: // 1회 투약량
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 58: // 총투여일수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 57: // 1일 투약량
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 39: // 단가
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3: // 요양기관기호
			// When yPayOrMaidFlag is 2, only the label text changes. The value must have exactly 8
			// characters after trimming, so "1234567 " trims to 7 and fails.
			if(yPayOrMaidFlag==2){
				errMsgCode = "의료급여기관기호";
			}
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(itemStr.trim().length()!=8){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 22:
			if(yPayOrMaidFlag==2){
				errMsgCode = "보장기관기호";
			}
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 26:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag==2){
					errMsgCode = "세대주성명";
				}
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag==2){
					errMsgCode = "보장시설기호";
				}
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 30:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 85: // 신포괄수가
			// Keys 85, 66 and 86 are optional and are checked as numbers only when a value is
			// present.
			if(!CEcom.isBlank(itemStr)&&!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 66: // 행위별총진료비
			if(!CEcom.isBlank(itemStr)&&!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 86: // 신포괄요양급여비용총액
			if(!CEcom.isBlank(itemStr)&&!CEcom.checkNumberType(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 29:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 7: // 요양급여비용총액
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 8: // 본인일부부담금
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 10: // 청구액
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 34: // 대불금
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 33: // 장애인의료비
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 9: // 본인부담상한액초과금
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 83: // 입원(총내원)일수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 31: // 요양급여일수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 62: // 처방일수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 60: // 1일 투여횟수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 64: // 처방전교부번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				// The first 8 characters must pass the date check and the rest must pass the
				// number check. A 13-character value therefore splits into 8 and 5.
				if(!(CEcom.checkDateType(itemStr.substring(0, 8))&&CEcom.checkNumberType(itemStr.substring(8)))){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 61: // 총투약일수
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 65: // 질병군번호
			if(!CEcom.isBlank(itemStr)){
				// Optional, but a present value must have exactly 6 characters after trimming.
				if(itemStr.trim().length()!=6){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}	
			}
			
			break;
		case 1: // 청구번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				
				// Only the first 6 characters are date-checked; the rest of the value is not
				// examined.
				if(!CEcom.checkDateType(itemStr.substring(0, 6))){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 21: // 명세서일련번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else{
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 45: // 특정내역
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 44: // 특정내역구분
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			// An unknown key files no error, so a mistyped key silently skips validation.
			LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
			break;
		}
		
		
	}
	
	/**
	 * 비교항목 체크
	 * 
	 * @param itemKey
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode
	 * @param errBean
	 * @return
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		// The local errChk hides the field of the same name, and callers take the returned value
		// instead. Only keys 507, 508, 511, 524 and 525 can return -1; 509, 529 and 519 only file
		// errors.
		int errChk = 0;
		switch (itemKey) {
		case 507: // 청구번호 연결
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 508: // 명세서일련번호 순서
			// With the counter "1", the spec number must be 1; otherwise it must equal the
			// counter. In both branches, a value CEcom.parseInt turns into 0 or less passes. So
			// counter "3" with a value parsing to 4 fails, but a value parsing to 0 does not.
			if(itemStr2.equals("1")){
				if(CEcom.parseInt(itemStr)!=1&&CEcom.parseInt(itemStr)>0){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}else{
				if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr)&&CEcom.parseInt(itemStr)>0){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			
			break;
		case 509:
			if(CEcom.parseInt(itemStr)!=-1&&CEcom.parseInt(itemStr2)==-1){
				if(CEcom.parseInt(itemStr)>CEcom.parseInt(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509,nFormCd,itemStr,itemStr2));
					CEcom.insertDocErr(errBean, -1);
					}
			}
			
			break;
		case 511: // 청구서,명세서 건수
			if(CEcom.parseInt(itemStr)!=CEcom.parseInt(itemStr2)){
				// A fresh bean carries only the demand number, so this error has no row, spec or
				// patient data.
				DocErrBean bean = new DocErrBean();
				bean.setDmdNo(errBean.getDmdNo());
				bean.setErrCmmt(errMsgCode);
				bean.setErrTxt(CExamMsgList.getErrText(511,itemStr, itemStr2));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;
		case 524: // 줄번호 순서
			// Same rule as key 508, except the error text also shows HANG_NO3 and MOK_NO3 of the
			// current C line.
			if(itemStr2.equals("1")){
				if(CEcom.parseInt(itemStr)!=1&&CEcom.parseInt(itemStr)>0){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr));	
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			else{
				if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr)&&CEcom.parseInt(itemStr)>0){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			
			break;
		case 525: // 진료구분
			if(!itemStr.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분("+itemStr+"), 명세서 ("+itemStr2+")");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 529: // 요양급여, 의료급여 구분
			if(!itemStr.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				if(Integer.parseInt(itemStr)==1){
					errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
				}else{
					errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
				}
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 519:
			if(yPayOrMaidFlag==2){ //의료급여 명세서일때만
				if(!("6".equals(itemStr2)|| "8".equals(itemStr2))&&CEcom.parseInt(itemStr)>0){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분("+itemStr2+"), 장애인의료비("+itemStr+")");
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		default:
			LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
			break;
		}

		return errChk;
	}

	//청구서와 명세서의 금액 합계 비교
	public int checkPayExam(){
		// Passes each header total next to its matching sum from A lines, eight pairs in all, to
		// CEcom.checkTotalPay; the method itself always returns 0.
		CEcom.checkTotalPay("071", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt, 
				dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt,
				totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}
	
	/**
	 * 입원 외래 구분 반환
	 * @param itemStr 서식번호
	 * @return 1:입원, 2:외래, -1:없음
	 */
	public int getIpatOrOpat(String itemStr){
		// The inpatient list is tested first, so a form in both lists gives 1 and a form in
		// neither gives -1.
		int retnValue = -1;
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, itemStr)){
			retnValue = 1;
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, itemStr)){
			retnValue = 2;
		}
		return retnValue;		
	}
	
	/**
	 * 최소 요양개시일, 최대 요양종료일 설정 메소드
	 */
	public void setMinOrMaxYoyangDt(){
		// Needs at least 8 characters after trimming, and shorter start dates leave rt untouched.
		// The first diagFrDd stored is the raw field, while later replacements are reformatted
		// through the format.
		if(field.THIS_MM_RECU_FR_DT2.trim().length()>=8){
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Calendar yoyCal;
			try{
				yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));

				// Keeps the earliest start: the stored date is replaced when it is later than this
				// line's date.
				if(CEcom.isBlank(rt.diagFrDd)){
					rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				}else{
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(rt.diagFrDd));
					if(minYoyCal.compareTo(yoyCal)==1){
						rt.diagFrDd = format.format(yoyCal.getTime());
					}
				}
				//최대 종료 요양일을 구하는 부분
				int dateCnt;
				// For inpatients the end date is the start date plus a day count. Example: a start
				// on day 5 with IPAT_DD_CNT1 of 10 yields day 15.
				if(iPatOrOpatFlag==1){
					dateCnt = CEcom.parseInt(field.IPAT_DD_CNT1);
					// Calendar is lenient by default, so adding days rolls past month ends. A
					// start on day 25 plus 10 days lands on day 4 or 5 of the next month.
					yoyCal.add(Calendar.DATE, dateCnt);
				}else{
					// For outpatients with VST_DT1 blank or zero, the day of month from the start
					// date is set. Otherwise the 1-based position of the last '1' in VST_DT1 is
					// set as the day of month. Example: with the last '1' at index 19, day 20 is set.
					dateCnt = CEcom.isBlankZero(field.VST_DT1)?CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6))
							:field.VST_DT1.lastIndexOf('1')+1;
					// When VST_DT1 holds no '1', lastIndexOf gives -1 and dateCnt becomes 0, so
					// the end stays at the start date.
					if(dateCnt>0) yoyCal.set(Calendar.DATE, dateCnt);
				}
				if(yoyCal!=null){
					if(CEcom.isBlank(rt.diagEndDd)){
						rt.diagEndDd = format.format(yoyCal.getTime());
					}else{
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(rt.diagEndDd));
						// Keeps the latest end: the stored date is replaced only when this line's
						// end is later.
						if(yoyCal.compareTo(maxYoyCal)==1){
							rt.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			}catch(ParseException e){
				// A parse failure returns silently, and diagFrDd may already have been updated for
				// this line by then.
				return;
			}
		}
	}

	/**
	 * 서식번호에 따라 flag 설정
	 */
	public void setFlag(){
		// flag setting
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR_071, field.FOM_NO1)){
			// Each of the three flags comes from the first form-number list that contains FOM_NO1
			// and is 0 when none does. setFlag must run after setRowData1 and before examCross1
			// and examDetail, which branch on these flags.
			yPayOrMaidFlag = 1; //요양급여
			
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR_071, field.FOM_NO1)){
			yPayOrMaidFlag = 2; //의료급여
		}else{
			yPayOrMaidFlag = 0;
		}
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR_071, field.FOM_NO1)){
			iPatOrOpatFlag = 1; //입원
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)){
			iPatOrOpatFlag = 2; //외래
		}else{
			iPatOrOpatFlag = 0;
		}
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR_071, field.FOM_NO1)){
			mdOrDtFlag = 1; //의과
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, field.FOM_NO1)){ // 치과
			mdOrDtFlag = 2;
		}else{
			mdOrDtFlag = 0;
		}
		// These derived codes read FOM_NO1, MAID_CL1 and PAT_JNO1 of the current A line along with
		// the header's DIAG_FOM. nFormCd, nForm and freeMaclCd feed many CEcom checks up to the
		// spec-wide ones.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * 점검 중지 여부 반환
	 * @return
	 */
	public boolean getExamBreak() {
		// Reads the static stop flag shared through CExamController; exam polls it before every
		// line and again before the end checks.
		return CExamController.examBreak;
	}
}
