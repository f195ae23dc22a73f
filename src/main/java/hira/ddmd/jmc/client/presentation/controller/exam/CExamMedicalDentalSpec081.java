/*
 * Checks one SAM claim file for medical and dental claims. The first line is the bill, which is
 * parsed and checked through a CExamDemand081. Each later line is a specification row whose byte
 * at offset 15 picks one of five record layouts. exam drives the read loop and hands each row to
 * examSpecFrmChoise, which routes it to examSpec1 through examSpec5. Those parse fixed-width
 * fields with setRowDataN, then run cross, inner and detail checks that record findings through
 * the shared errBean[0]. Checks that need a whole specification run when the specification number
 * changes and once more after the last row. The bill's count and amount totals are then compared
 * with sums built from the rows, and a CExamResult is returned.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec081Field;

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
 * Rows arrive one at a time, so the instance keeps per-specification state between calls. That
 * state is the flags, counters and the latest parsed row of each type, and it lets later rows and
 * spec-level checks see what earlier rows set.
 */
public class CExamMedicalDentalSpec081 extends CExamComField{
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec081.class);
    //필드 정의
	private static final int FILE_CNT = 1;

	/**
	 * Parses and checks the bill line. Its dField values feed the cross checks, and its totals are
	 * the reference side in checkPayExam.
	 */
	private CExamDemand081 dmd;
	/**
	 * Holds the latest parsed row of each record type. The suffix-1 values from the general row
	 * stay in place until the next general row, so later B to E rows and the spec-level checks
	 * read them.
	 */
	private MedicalDentalSpec081Field field;

	/**
	 * Copied from ctl.dmdFileName in init, so the controller must hold the file name before this
	 * object is built.
	 */
	private String readFileName; 
	/**
	 * Set by setFlag from the form number: 1 for a medical form, 2 for a dental form, 0 for any
	 * other. It picks the subject-code list and turns on the tooth-position checks.
	 */
	private int mdOrDtFlag;
	/**
	 * True once the current specification has a general (A) row. It is cleared when the
	 * specification number changes, and checkMandatoryContentExamMethod tests it.
	 */
	private boolean gnlProc;
	/**
	 * True once the current specification has a sickness (B) row. It is also set to true after its
	 * missing-row error is recorded, so that error is logged once per specification.
	 */
	private boolean sickProc;
	/**
	 * Set on every B row and cleared by the first non-B row after it. At that moment the
	 * sickness-dependent checks run once for the run of B rows.
	 */
	private boolean sickDivTpProc;
	/**
	 * Row number of the latest A row. Spec-level and sickness-run checks report their errors
	 * against it, not against the row being read.
	 */
	private int gnlLineNo;
	/**
	 * Start date from the latest B row as a number. It is cleared to 0 when the specification
	 * number changes.
	 */
	private long lRecuFrDt;

	/**
	 * Byte values at offset 15 of a specification row that select the layout: A general, B
	 * sickness, C treatment, D prescription issue, E special description.
	 */
	private static final char SPEC1 = 'A';
	private static final char SPEC2 = 'B';
	private static final char SPEC3 = 'C';
	private static final char SPEC4 = 'D';
	private static final char SPEC5 = 'E';

	/**
	 * Counters carried across the C rows of one specification. Each is passed into a checkCode79
	 * helper and replaced by its return value. They are reset when the specification changes and
	 * then handed to checkCode79Error.
	 */
	private int freeDgmMxDfamtCnt;
	private int vWclauseDgmMxDfamtCnt;

	/**
	 * Result object returned by exam. It collects the file lists, the document counts, the bill
	 * numbers and the earliest and latest treatment dates.
	 */
	private CExamResult rt;

	//생성자
	public CExamMedicalDentalSpec081() {
		// init builds every container, so the object can be used right after construction.
		init();
	}
	
	//초기화 
	public void init() {
		// Calling init again replaces the result, the parsers, the bill-number list and the error
		// beans, which discards any earlier run's state.
		rt = new CExamResult();
		readFileName = ctl.dmdFileName;
		dmd =  new CExamDemand081(); 
		field = new MedicalDentalSpec081Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		// The shared code list is configured here, before the checks that take codeList as an
		// argument read it.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(181);
		codeList.setMappingCodeMap(108);

		// One error bean and one file-info slot are created per file. Filling them in the loop
		// lets readFiles and setDocErrBean use index 0 without a null check.
		errBean = new DocErrBean[FILE_CNT];
		for(int i=0;i<FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}
	
	//파일읽기
	public void readFiles(){
		// Resolves the file inside the SAM directory. The same File object then goes into both the
		// compression list and the exam list of the result.
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = readFileName;
		fInfos[0].f = samDao.getFile(dir,readFileName); 
		// 압축대상 파일목록 담기
        File compressFiles[] = new File[FILE_CNT];
        for(int i=0;i<FILE_CNT; i++) {
            compressFiles[i] = fInfos[i].f;
            rt.compressFileList.add(compressFiles[i]);
        }
		// osType comes from the file name, and exam adds it to workSize for each row it reads.
		osType = samDao.getOSType(readFileName);
		LOGGER.debug("파일의 OS Type ="+osType);
		File files[] = new File[FILE_CNT];
		for(int i=0;i<FILE_CNT; i++) {
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}
		// Opens the reader that samDao.getLine(0) draws from, so readFiles must run before the
		// first getLine call.
		samDao.createBufferedReader(files);
	}


	/**
	 * errBean[0] is shared by every check, so it is refreshed before each row. Key 0 fills all
	 * identifying fields from the bill and the latest general row. Key 1 updates only the row
	 * number.
	 */
	public void setDocErrBean(int key){
		switch(key)
		{
			case 0:
				// DMD_NO comes from the bill, while the spec number, patient name and patient
				// number come from the last parsed general row.
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setNmSno(field.SPEC_NO1);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
				errBean[0].setPatNm(field.PAT_NM1);
				errBean[0].setPatJno(field.PAT_JNO1);
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				break;			
			case 1:
				errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
				break;
		}	
	}


	//명세서
	//1. read specification- 1
	public int setRowData1(byte[] data){
		// Offsets are byte positions in the MS949-encoded line, and each field starts where the
		// previous one ends. For example, SPEC_NO1 spans bytes 10 to 14, so DESC_TP1 sits at 15
		// and FOM_NO1 at 16. The layout ends at byte 287.
		field.DMD_NO1 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO1 = CEcom.arrCp(data,10,5);
		field.DESC_TP1 = CEcom.arrCp(data,15,1);
		field.FOM_NO1 = CEcom.arrCp(data,16,4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data,20,8);
		field.OFC_KIHO1 = CEcom.arrCp(data,28,11);
		field.MAID_CL1 = CEcom.arrCp(data,39,1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data,40,1);
		field.FXRT_TP1 = CEcom.arrCp(data,41,1);
		field.DMD_TP_CD1 = CEcom.arrCp(data,42,1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data,43,7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data,50,5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data,55,2);		
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data,57,8);
		field.ISUD_NM1 = CEcom.arrCp(data,65,20);
		field.DC_NO1 = CEcom.arrCp(data,85,20);
		field.PAT_NM1 = CEcom.arrCp(data,105,20); 
		field.PAT_JNO1 = CEcom.arrCp(data,125,13);
		field.YPAY_DD_CNT1 = CEcom.arrCp(data,138,3); 
		field.IPAT_DD_CNT1 = CEcom.arrCp(data,141,3);
		field.VST_DT1 = CEcom.arrCp(data,144,31);
		field.ARIV_OR_IPAT_PTH1 = CEcom.arrCp(data,175,2);
		field.DIAG_RSLT1 = CEcom.arrCp(data,177,1);
	
		field.RPE_TAMT1 = CEcom.arrCp(data,178,10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data,188,10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data,198,10);
		field.DMD_AMT1 = CEcom.arrCp(data,208,10);
		field.SPT_AMT1 = CEcom.arrCp(data,218,10);
		field.HNDPME_AMT1 = CEcom.arrCp(data,228,10);
		field.SB_AMT1 = CEcom.arrCp(data,238,10);
		field.DAMT_TAMT1 = CEcom.arrCp(data,248,10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data,258,10);
		field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data,268,10); 
		field.PAT_YPAY_TAMT = CEcom.arrCp(data,278,10);		
		
		// Runs after parsing, so later errors carry this row's spec number and patient rather than
		// the previous ones.
		setDocErrBean(0);
	    ctl.statusBean.setNmSno(field.SPEC_NO1);
	    ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
		ctl.setExamForm();

		// The length check runs after every field has been copied, so a row that is too short or
		// too long still leaves its values in field. A nonzero result makes examSpec1 stop with
		// -1.
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[0], field.maxSize[0],errBean[0]);
		return errChk;
	}//end setRowData()
	
	//2. read specification- 2
	public int setRowData2(byte[] data){

		// Shares bytes 0 to 15 with the general row (bill number, spec number, record type).
		// examSpec2 compares the first two of these with the A row. The layout ends at byte 66.
		field.DMD_NO2 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10,5);
		field.DESC_TP2 = CEcom.arrCp(data,15,1);
		field.SICK_DIV_TP2 = CEcom.arrCp(data,16,1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data,17,6);
		field.DIAG_SBJT2 = CEcom.arrCp(data,23,2);
		field.IFLD_DTL_SBJT2 = CEcom.arrCp(data,25,2);
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data,27,8);
		field.DT_FOR_TP_RUP2 = CEcom.arrCp(data,35,8);
		field.DT_FOR_TP_LUP2 = CEcom.arrCp(data,43,8);
		field.DT_FOR_TP_RLW2 = CEcom.arrCp(data,51,8);
		field.DT_FOR_TP_LLW2 = CEcom.arrCp(data,59,8);

		errChk = CEcom.checkRecodeLenErr(data,field.minSize[1], field.maxSize[1],errBean[0]);
		return errChk;
	}// end setRowData()

	//3. read specification- 3
	public int setRowData3(byte[] data){

		// Treatment row layout, ending at byte 130. LINE_NO3 at bytes 20 to 23 is the value
		// examSpec3 reads before parsing to track line order.
		field.DMD_NO3 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10,5);
		field.DESC_TP3 = CEcom.arrCp(data,15,1);
		field.HANG_NO3 = CEcom.arrCp(data,16,2);
		field.MOK_NO3 = CEcom.arrCp(data,18,2);
		field.LINE_NO3 = CEcom.arrCp(data,20,4);
		field.CD_TP3 = CEcom.arrCp(data,24,1);
		field.CODE3 = CEcom.arrCp(data,25,9);
		field.UN_PRC3 = CEcom.arrCp(data,34,10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data,44,7);
		field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data,51,3);
		field.ONCE_MDQTY3 = CEcom.arrCp(data,54,7);
		field.AMT3 = CEcom.arrCp(data,61,10);
		field.HL_PRC3 = CEcom.arrCp(data,71,10);
		field.DGM_MX_DF_AMT3 = CEcom.arrCp(data,81,10);
		field.CHG_DAY3 = CEcom.arrCp(data,91,8);
		field.DT_FOR_TP_RUP3 = CEcom.arrCp(data,99,8);
		field.DT_FOR_TP_LUP3 = CEcom.arrCp(data,107,8);
		field.DT_FOR_TP_RLW3 = CEcom.arrCp(data,115,8);
		field.DT_FOR_TP_LLW3 = CEcom.arrCp(data,123,8);

		errChk = CEcom.checkRecodeLenErr(data,field.minSize[2], field.maxSize[2],errBean[0]);
		return errChk;
	}//end set()

	//4. read specification- 4
	public int setRowData4(byte[] data){

		// Prescription-issue row layout, ending at byte 59. The grant number at bytes 16 to 28
		// groups rows for the order counter in examSpec4.
		field.DMD_NO4 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10,5);
		field.DESC_TP4 = CEcom.arrCp(data,15,1);
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(data,16,13);
		field.PRSC_DT_CNT4 = CEcom.arrCp(data,29,3);
		field.REP_CPMD_CNT4 = CEcom.arrCp(data,32,2);
		field.LINE_NO4 = CEcom.arrCp(data,34,4);
		field.CD_TP4 = CEcom.arrCp(data,38,1);
		field.CODE4 = CEcom.arrCp(data,39,9);
		field.ONE_MDQTY4 = CEcom.arrCp(data,48,7);
		field.DD_MDC_CNT4 = CEcom.arrCp(data,55,2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data,57,3);

		errChk = CEcom.checkRecodeLenErr(data,field.minSize[3], field.maxSize[3],errBean[0]);
		return errChk;
	}//end set()

	//5. read specification- fifth
	public int setRowData5(byte[] data){

		// The fixed part of the special row ends at byte 38. Everything from field.lastPos[4] to
		// the end of the line is free text of variable length.
		field.DMD_NO5 = CEcom.arrCp(data, 0,10);
		field.SPEC_NO5 = CEcom.arrCp(data, 10,5);
		field.DESC_TP5 = CEcom.arrCp(data,15,1);
		field.OCUR_UN_TP5 = CEcom.arrCp(data,16,1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(data,17,13);
		field.LINE_NO5 = CEcom.arrCp(data,30,4);
		field.SPC_DESC_TP5 = CEcom.arrCp(data,34,5);
		// A line with nothing after the fixed part gets an empty description, so later checks see
		// a blank value instead of failing on the copy.
		if(data.length> field.lastPos[4]){
			field.SPC_DESC5 = CEcom.arrCp(data,field.lastPos[4], data.length - field.lastPos[4]);
		}else{
			field.SPC_DESC5="";
		}

		errChk = CEcom.checkRecodeLenErr(data,field.minSize[4], field.maxSize[4],errBean[0]);
		return errChk;
	}//end read() 

	// Exam ------------------------------------
	public CExamResult exam() {
		// The order of steps matters. Files must be open before the first getLine. The error bean
		// is primed, and the first line is read as the bill.
		readFiles();
		setDocErrBean(0);
		fInfos[0].strLine = samDao.getLine(0);
		try {	
			errChk = examDmd();    //청구서
			// If the bill fails, the specification loop is skipped entirely and control goes
			// straight to the end-of-file checks.
			if(checkingErr(errChk)) {//error check
				
			} else {//no error
				while(true) {
					// The loop ends at end of file or on a stop request. A -1 from
					// examSpecFrmChoise also ends it and leaves strLine on the failing line.
					if((fInfos[0].strLine = samDao.getLine(0)) == null) break; //명세서
					if(getExamBreak()) break; //작업중지체크
					// Encoded as MS949 because field offsets are byte positions, and Korean
					// characters take more than one byte.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");         
					workSize+=osType;//파일의 OS에 따라 byte수가 달라지는 점을 감안.
					// The row count is advanced before setDocErrBean(1), so every error raised for
					// this row carries its row number.
					fInfos[0].rowCnt++;

		            setDocErrBean(1);

					errChk = examSpecFrmChoise();
					if(errChk == -1)//치명적 오류
						break;
				} //명세서 END
			}

			// Under a stop request, nothing is totalled and the errors already recorded for this
			// document are deleted instead.
			if(!getExamBreak()){
				if(errChk != -1)//치명적 오류 이전까지만 검증
					if(!checkMandatoryContentExamMethod()) //명세서 필수내역 체크
						errChk = -1;
				// checkingErr also sets fatalErr. Bill-level comparisons run only when neither the
				// loop nor the mandatory-content check ended with an error.
				if(checkingErr(errChk)){//error check
				} else {//no error
					// Spec-level related checks otherwise run only when a later row carries a new
					// spec number. This call covers the last spec, which no new spec number closes.
					if(totSpecCnt>=1){
						examRelatedOneSpecSeqNo();
					}

					// Bill-level checks use totals built by examSpec1 and the inpatient/outpatient
					// flag left by the last general row.
					CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),totRpeTAmt,totDmdAmt,dmd.dField.YOYANG_KIHO,dmd.dField.DIAG_TP,dmd.insurerCd,CEcom.getDtgtType(dmd.dField.DIAG_FOM,dmd.dField.INSR_CL_TP),iPatOrOpatFlag,dmd.dField.DMD_TP,errBean[0]);
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO ,iPatOrOpatFlag,dmd.dField.DF_GRD_DIAG_DT_CNT,CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt,CEcom.parseLong(dmd.dField.DF_GRD_IDX),errBean[0]);
					// A count mismatch here is fatal, and it also blocks the check of the last
					// spec number against the bill count.
					errChk = checkTwoItemsCompare(511, dmd.dField.CNT,""+specTotCnt,"청구서,명세서 건수 불일치",errBean[0]);

					if(!checkingErr(errChk)){
						errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
					}
					
					// Compares the bill totals with the row sums before they are zeroed just
					// below.
					checkPayExam();

					// The sums are cleared only after checkPayExam has read them.
					totSptAmt = 0L;
					totRpeTAmt = 0L;
					totSpartBrAmt = 0L;
					totSbrdnMxamtEcAmt = 0L;
					totDmdAmt = 0L;
					totHndpMeAmt = 0L;
				}
				// Counts are stored only when the run was not stopped.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0],totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1],totSpecCnt);
				rt.dmdNoList.addAll(dmdNoList);
			} else {//작업중지
				// Removes the errors already recorded under the current bill document id, so a
				// stopped run leaves none behind.
				CExamErrorListController controller = CExamErrorListController.getController();
				controller.deleteDocErrList(CExamController.dmdDocId);
			}
			
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩실패 or IO Excpeiton"+e);
		} catch (SQLException e) {
			LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
		}finally{
			// Runs on every path, including the error paths, so the reader opened by readFiles is
			// released.
			samDao.dispose();
		}
		return rt; 
	}

	//명세서 내역구분에 따른 검증 처리
	public int examSpecFrmChoise()throws UnsupportedEncodingException{
		// A string of at least 16 characters encodes to at least 16 MS949 bytes, so this guard
		// makes byteLine[15] below a valid index.
		if(fInfos[0].strLine.length()<16){
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(fInfos[0].strLine);
			CEcom.insertDocErr(errBean[0],-1);
			return -1; //치명적 오류로 처리
		}
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

		// Example: for rows A, B, B, C, the checks run when the C row arrives. At that point
		// minRecuFrDt and the main-sickness count reflect both B rows. They run before the
		// spec-change block, so they still see the old specification's A fields.
		if(sickDivTpProc && fInfos[0].byteLine[15]!=SPEC2){ //상병내역이 끝났을 때 일반내역 행 기준으로 점검
			// The current row number is saved and restored around these checks, so they report the
			// A row while later checks on this row keep their own line number.
			String lnNo = errBean[0].getRecLnNo();
			errBean[0].setRecLnNo(""+gnlLineNo);

			CEcom.checkCode04_12Error(nFormCd,sSickDivTpCnt,gnlLineNo,errBean[0]);
			// Reset so that the next specification's B rows start counting main sicknesses from
			// zero.
			sSickDivTpCnt = 0;
			
			sickDivTpProc = false;  
			
			CEcom.checkCode10_02$07Error(freeMaclCd,dmd.insurerCd,field.PAT_JNO1,CEcom.parseLong(minRecuFrDt),field.MAID_CL1,errBean[0]);
			CEcom.checkCode10_01Error(dmd.insurerCd,field.PAT_JNO1,field.DMD_TP_CD1,minRecuFrDt,errBean[0]);
			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,minRecuFrDt,errBean[0]);
			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,minRecuFrDt,dmd.insurerCd,errBean[0]);
			CEcom.checkCode16_09$10Error(nFormCd,field.VST_DT1, minRecuFrDt,dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[0]);
			CEcom.checkCode26_07$08Error(nFormCd,field.VST_DT1,iPatOrOpatFlag,field.IPAT_DD_CNT1,minRecuFrDt,field.OFNJ_ETC_TP1,errBean[0]);
			CEcom.checkCode28_04Error(dmd.dField.DMD_TP,dmd.insurerCd,field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,minRecuFrDt,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1,errBean[0]);
			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1,field.MAID_CL1,dmd.insurerCd,field.YOYANG_KIHO1,minRecuFrDt,errBean[0]);
			CEcom.checkCode78_07Error(dmd.insurerCd,field.MAID_CL1,nForm,dmd.nYoyangKihoType,CEcom.parseLong(minRecuFrDt),field.OFNJ_ETC_TP1,errBean[0]);
			CEcom.checkCode78_09Error(dmd.insurerCd,field.MAID_CL1,dmd.nYoyangKihoType,CEcom.parseLong(minRecuFrDt),errBean[0]);
			CEcom.checkCode92_02Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(minRecuFrDt),errBean[0]);

			errBean[0].setRecLnNo(lnNo);
		}

		//명세서일련번호가 바뀌면 이전 명세서의 관련점검 후 명세서 단위 값 초기화
		if(field.SPEC_NO1 != null && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine,10,5))){
			examRelatedOneSpecSeqNo();
			freeDgmMxDfamtCnt = 0;
			vWclauseDgmMxDfamtCnt = 0;
			CEcom.initComField(this);
			// Both specification counters move only here. specTotCnt is compared with the bill
			// count in exam, and totSpecCnt is stored in the result.
			specTotCnt++;
			totSpecCnt++;
			gnlProc = false;
			sickProc = false;
			lRecuFrDt = 0L;
		}

		// Offset 15 is the record-type byte. Each branch turns any nonzero check result into -1,
		// which ends the read loop in exam.
		switch(fInfos[0].byteLine[15]){
			case SPEC1://일반내역
				// An A row resets sickProc, so each general row must be followed by its own
				// sickness rows.
				gnlProc = true;
				sickProc = false;
				errChk = examSpec1();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC2://상병내역
				sickProc = true;
				sickDivTpProc = true;
				errChk = examSpec2();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC3://진료내역
				errChk = examSpec3();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC4://처방전교부내역
				errChk = examSpec4();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC5://특정내역
				errChk = examSpec5();
				if(checkingErr(errChk)) return -1;
				break;
			// An unknown record type is recorded, but control falls through to return 0, so
			// reading goes on with the next row.
			default:
				errBean[0].setErrCmmt("내역구분 오류");
				errBean[0].setErrTxt(""+(char)fInfos[0].byteLine[15]);
				CEcom.insertDocErr(errBean[0],-1);
				break;
		}
		return 0;
	}

	/**
	 * A general row must come first. With gnlProc false, each call records an absence error and
	 * returns false, so every B to E row that comes before an A row logs one.
	 */
	public boolean checkMandatoryContentExamMethod(){
		if(!gnlProc){ 
			errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0],-1);
			return false;
		} 

		if(!sickProc){
			errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0],-1);
			// sickProc is set here so the missing-sickness error appears once per specification,
			// not on every later C, D or E row.
			sickProc = true;
			return false;
		}

		return true;

	}  

	//청구서 -----------------------------------
	public int examDmd() throws UnsupportedEncodingException{
		// The bill line must pass both dmd.init and dmd.exam. Only then is its bill number added
		// to the list returned in the result.
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949"); 
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
		setProgress(fInfos[0].byteLine.length);// progress 
		errChk = dmd.init(fInfos[0].byteLine, readFileName,errBean[0]);
		if(checkingErr(errChk)) return -1; 
		errChk = dmd.exam();
		if(checkingErr(errChk)) return -1; 
		dmdNoList.add(dmd.dField.DMD_NO);
		return 0;
	}//end examDmd()


	//명세서1<행검증,검증순서주의>
	public int examSpec1(){
		// setFlag must run right after parsing because examCross1, examInner1 and examDetail all
		// read the flags and form codes it sets.
		errChk = setRowData1(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;
		setFlag();
		errChk = examCross1();
		if(checkingErr(errChk)) return -1;

		errChk = examInner1();
		if(checkingErr(errChk)) return -1;

		examDetail(); 	//Detail Check1 

		//Tail Check(totals)
		gnlLineNo = fInfos[0].rowCnt;

		// Running totals of the general-row amounts. checkPayExam compares them with the bill's
		// totals.
		totSptAmt+= CEcom.parseLong(field.SPT_AMT1);
		totRpeTAmt+= CEcom.parseLong(field.RPE_TAMT1); 
		totSpartBrAmt+= CEcom.parseLong(field.SPART_BR_AMT1); 
		totSbrdnMxamtEcAmt+= CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);; 
		totDmdAmt+= CEcom.parseLong(field.DMD_AMT1);; 
		totHndpMeAmt+= CEcom.parseLong(field.HNDPME_AMT1);; 
		totDiagTAmt+= CEcom.parseLong(field.DAMT_TAMT1);; 
		totPvaDmdAmt+= CEcom.parseLong(field.PVA_DMD_AMT1); 
		setProgress(fInfos[0].byteLine.length);// progress 
		// Incremented only after examInner1 has compared it with SPEC_NO1, so the next general row
		// must carry the next number.
		chkSpecNoCnt++;
		return 0;
	}//end examSpec1()

	//명세서2
	public int examSpec2(){
		// The result is ignored on purpose. The call only records a missing general row, and the
		// row's own checks continue.
		if(!checkMandatoryContentExamMethod()){ /* 리턴값무시 */	}
		errChk = setRowData2(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;
		// A B row must carry the same bill and spec numbers as the current general row. A mismatch
		// is fatal.
		if(!field.DMD_NO2.equals(field.DMD_NO1) || !field.SPEC_NO2.equals(field.SPEC_NO1)){
			errBean[0].setErrCmmt("상병내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(554));
			CEcom.insertDocErr(errBean[0],-1);
			return -1;
		}
		// Keeps the earliest start date across the B rows of the specification, and the
		// sickness-run and spec-level checks use it.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt,field.THIS_MM_RECU_FR_DT2);
		errChk = examInner2();
		if(checkingErr(errChk)) return -1;
		examDetail2();
		setMinOrMaxYoyangDt(); // 최대값 & 최소값과 비교하여 처리 

		setProgress(fInfos[0].byteLine.length);// progress 
		return 0;
	}
	//명세서3
	public int examSpec3(){
		if(!checkMandatoryContentExamMethod()){/* 리턴값무시 */ }
		//같은 명세서 안에서 줄번호가 바뀌면 줄번호 순서 카운트 증가, 명세서가 바뀌면 1부터 다시 시작
		if((field.DMD_NO3+field.SPEC_NO3).equals(CEcom.arrCp(fInfos[0].byteLine, 0,15))){
			if(!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20,4))) chkRowNoCnt3++; 
			}else {
				chkRowNoCnt3 = 1;
		}        
		errChk = setRowData3(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1; 
		// Like the B row, a C row that does not belong to the current general row is fatal.
		if(!field.DMD_NO3.equals(field.DMD_NO1) || !field.SPEC_NO3.equals(field.SPEC_NO1)) {
			errBean[0].setErrCmmt("진료내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(555));
			CEcom.insertDocErr(errBean[0],-1);
			return -1; 
		}
		errChk = examInner3();
		if(checkingErr(errChk)) return -1;

		examDetail3(); //Detail Check1

		setProgress(fInfos[0].byteLine.length);//progress 
		return 0;
	}

	//명세서4
	public int examSpec4(){
		if(!checkMandatoryContentExamMethod()){ /* 리턴값무시 */ }
		//같은 처방전교부번호 안에서만 순서 카운트 증가, 그 외에는 1부터 다시 시작
		if((field.DMD_NO4+field.SPEC_NO4).equals(CEcom.arrCp(fInfos[0].byteLine, 0,15))){
			// The counter grows while consecutive D rows of one spec share a grant number and
			// restarts at 1 when the grant number or the spec changes.
			if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16,13))) chkRowNoCnt4++;	     
			else chkRowNoCnt4 = 1;
		}else {
			chkRowNoCnt4 = 1;  
		}
		errChk = setRowData4(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;

		if(!field.DMD_NO4.equals(field.DMD_NO1) || !field.SPEC_NO4.equals(field.SPEC_NO1)) {
			errBean[0].setErrCmmt("처방전교부내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(557));
			CEcom.insertDocErr(errBean[0],-1);
			return -1;
		}
		errChk = examCross4();
		if(checkingErr(errChk)) return -1;
		errChk = examInner4();
		if(checkingErr(errChk)) return -1;

		examDetail4(); //Detail Check1

		setProgress(fInfos[0].byteLine.length);// progress 
		// Runs only after every check on this row has passed, so rows that failed fatally do not
		// count.
		CEcom.setMprscCnt(nFormCd,dmd.insurerCd,minRecuFrDt,field.YOYANG_KIHO1,field.PRSCP_GRANT_NO4,this);
		return 0;
	}

	//명세서5
	public int examSpec5(){
		if(!checkMandatoryContentExamMethod()){ /* 리턴값무시 */ }
		errChk = setRowData5(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;
		// The special row is tied to the current general row the same way as the B, C and D rows.
		if(!field.DMD_NO5.equals(field.DMD_NO1) || !field.SPEC_NO5.equals(field.SPEC_NO1)) { 
			errBean[0].setErrCmmt("특정내역 부재오류");
			errBean[0].setErrTxt(CExamMsgList.getErrText(558));
			CEcom.insertDocErr(errBean[0],-1);
			return -1;
		}
		errChk = examCross5();
		if(checkingErr(errChk)) return -1;

		examDetail5(); //Detail Check1

		setProgress(fInfos[0].byteLine.length);// progress 
		return 0;
	}

	//Detail Check1 : 행별 항목 검증
	public void examDetail(){
		// Key 1 validates the first six characters of the bill number as a date. Key 21 requires a
		// numeric spec number.
		checkItem(1,field.DMD_NO1, "청구번호", errBean[0]); 
		checkItem(21,field.SPEC_NO1, "명세서일련번호", errBean[0]); 
		checkItemFromList(field.FOM_NO1,1,"formNo", "서식번호",errBean[0]);
		checkItem(3,field.YOYANG_KIHO1, "요양기관기호", errBean[0]); 

		CEcom.checkCode02_01$02$03Error(dtgtType,dmd.insurerCd,field.OFC_KIHO1,field.MAID_CL1,errBean[0]);
		// The medical-aid class list applies only when setFlag classified the form as medical aid
		// (2).
		if(yPayOrMaidFlag ==2 ){
			checkItemFromList(field.MAID_CL1,1,"mAidClTp", "의료급여종별구분",errBean[0]);
		}
		// The fixed-rate type is checked against the general list only for outpatient
		// health-insurance forms, and only when it is filled in.
		if(yPayOrMaidFlag ==1 && iPatOrOpatFlag == 2 && !CEcom.isBlank(field.FXRT_TP1)){
			checkItemFromList(field.FXRT_TP1,1,"fxrtTp", "정액,정율구분",errBean[0]);
		}

		// These two form numbers check a filled-in fixed-rate type against a separate code list.
		if("H120".equals(field.FOM_NO1) || "H130".equals(field.FOM_NO1)){
			if(!CEcom.isBlank(field.FXRT_TP1)){
				checkItemFromList(field.FXRT_TP1,1,"fxrtTpLrecu", "정액,정율구분",errBean[0]);
			}
		}

		// Codes 1, 2 and 3 each require both the receipt number and the spec number for the claim
		// type. Any other code requires neither. Only code 1 also has its reason code checked.
		if(!CEcom.isBlank(field.DMD_TP_CD1)){
			checkItemFromList(field.DMD_TP_CD1,1,"dmdTpCd", "청구구분 코드",errBean[0]);	
			if(!field.DMD_TP_CD1.equals("2") && !field.DMD_TP_CD1.equals("1")){
				if(field.DMD_TP_CD1.equals("3")){
					checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",errBean[0]);
					checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[0]);
				}
			}else{
				checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",errBean[0]);
				checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[0]);

			}
			if(field.DMD_TP_CD1.equals("1")){
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1,errBean[0]);
			}
		}
		checkItem(31,field.YPAY_DD_CNT1,"요양급여일수",errBean[0]);
		checkItem(83,field.IPAT_DD_CNT1,"입원(총내원)일수",errBean[0]);
		checkItem(7,field.RPE_TAMT1,"요양급여비용총액",errBean[0]);
		checkItem(8,field.SPART_BR_AMT1,"본인일부부담금",errBean[0]);

		// An excess-over-cap amount that is blank or zero is not checked at all.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1))
			checkItem(9,field.SBRDN_MX_AMT_EC_AMT1,"본인부담상한액초과금",errBean[0]);


		checkItem(10,field.DMD_AMT1,"청구액",errBean[0]);

		// The disabled-person medical cost is required under two cases: medical-aid classes 6 and
		// 8, and health-insurance rows with type F.
		if(yPayOrMaidFlag ==2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))){
			checkItem(33,field.HNDPME_AMT1,"장애인의료비",errBean[0]);
		}

		if(yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F")){
			checkItem(33,field.HNDPME_AMT1,"장애인의료비",errBean[0]);
		}
		// 대불금
		if(iPatOrOpatFlag ==1 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR,field.MAID_CL1)) {
			checkItem(34,field.SB_AMT1,"대불금",errBean[0]);
		}


	}//end examDetail()

	public void examDetail2(){
		checkItem(1,field.DMD_NO2, "청구번호", errBean[0]); 
		checkItem(21,field.SPEC_NO2, "명세서일련번호", errBean[0]); 
		// The second argument of each checkItemFromList call matches the record type being
		// checked.
		checkItemFromList(field.SICK_DIV_TP2,2,"sickDivTp", "상병분류구분",errBean[0]);
		CEcom.checkCode04_04Error(nFormCd,field.YOYANG_KIHO1,"", field.SICK_DIV_KIHO2,field.THIS_MM_RECU_FR_DT2,minRecuFrDt,field.IPAT_DD_CNT1,errBean[0]);
		// A main sickness (type 1) updates mainSickKiho, which the spec-level checks read later.
		if(field.SICK_DIV_TP2.equals("1")){//1:주상병 
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1,field.DIAG_SBJT2,CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),mainSickKiho,errBean[0]);
		}

		// The subject code is checked against the medical or the dental list, chosen by
		// mdOrDtFlag. The internal-medicine detail code is checked only for subject 01 and only
		// when filled in.
		if(!CEcom.isBlank(field.DIAG_SBJT2)){
			if(mdOrDtFlag ==1 ){
				checkItemFromList(field.DIAG_SBJT2,2,"dgSbjtMd", "진료과목",errBean[0]);
			}
			if(mdOrDtFlag ==2 ){
				checkItemFromList(field.DIAG_SBJT2,2,"dgSbjtDt", "진료과목",errBean[0]);
			}
			if(field.DIAG_SBJT2.equals("01")&& !CEcom.isBlank(field.IFLD_DTL_SBJT2)){
				checkItemFromList(field.IFLD_DTL_SBJT2,2,"iFldDtlSbjc", "내과세부전문과목",errBean[0]);
			}
		}

		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)){
			checkItem(36,field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]); 
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		//치과
		if(mdOrDtFlag ==2 ){
			checkItem(53,field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
			checkItem(54,field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
			checkItem(55,field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
			checkItem(56,field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);

		}

		// This count of main sicknesses is checked by checkCode04_12Error when the B-row run ends.
		if(field.SICK_DIV_TP2.equals("1")) sSickDivTpCnt++;



		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2,errBean[0]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2,field.DIAG_SBJT2,field.THIS_MM_RECU_FR_DT2,this); 


	}//end examDetail2()

	public void examDetail3(){
		// Called before the item checks, so visit frequency is recorded for every C row that
		// reached this point, including rows whose items fail.
		CEcom.setVistFreq(nFormCd,field.CD_TP3,field.DD_MDQTY_MDC_CNT3,field.TOT_MDC_DT_CNT3,this);
		checkItem(1,field.DMD_NO3, "청구번호", errBean[0]); 
		checkItem(21,field.SPEC_NO3, "명세서일련번호", errBean[0]); 
		checkItemFromList(field.HANG_NO3,3,"hangNo", "항번호",errBean[0]);
		checkItem(46,field.MOK_NO3, "목번호", errBean[0]); 
		checkItem(37,field.LINE_NO3, "줄번호", errBean[0]); 

		checkItemFromList(field.CD_TP3,3,"cdTp", "코드구분",errBean[0]);


		checkItem(38,field.CODE3, "코드", errBean[0]); 
		checkItem(39,field.UN_PRC3, "단가", errBean[0]); 

		checkItem(57,field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]); 
		checkItem(58,field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]); 
		checkItem(59,field.ONCE_MDQTY3, "1회 투약량", errBean[0]); 

		checkItem(42,field.AMT3, "금액", errBean[0]); 
		// 특수장비(S항) 목별 금액 합계
		if(field.HANG_NO3.equals("S ")){
			if("01".equals(field.MOK_NO3)){
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			}else{
				if("02".equals(field.MOK_NO3)){
					totSpcMriAmt += CEcom.parseLong(field.AMT3);
				}else{
					if("03".equals(field.MOK_NO3)){
						totSpcPetAmt += CEcom.parseLong(field.AMT3);
					}
				}
			}
		}
		checkItem(43,field.CHG_DAY3, "변경일", errBean[0]); 

		// Tooth positions on treatment rows are checked only on dental forms and only for clause
		// 08.
		if(mdOrDtFlag ==2 ){//치과
			if("08".equals(field.HANG_NO3)){
				checkItem(53,field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
				checkItem(54,field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
				checkItem(55,field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
				checkItem(56,field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
			}
		}

		CEcom.setCheckCode13_04(field.CODE3,this);
	}// end examDetail3()

	public void examDetail4(){
		checkItem(1,field.DMD_NO4, "청구번호", errBean[0]); 
		checkItem(21,field.SPEC_NO4, "명세서일련번호", errBean[0]); 
		checkItem(64,field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]); 
		checkItem(62,field.PRSC_DT_CNT4, "처방일수", errBean[0]); 
		checkItem(37,field.LINE_NO4, "줄번호", errBean[0]); 
		checkItemFromList(field.CD_TP4,4,"cdTp", "코드구분",errBean[0]);
		checkItem(38,field.CODE4, "코드", errBean[0]); 

		checkItem(59,field.ONE_MDQTY4, "1회 투약량", errBean[0]); 
		checkItem(60,field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]); 
		checkItem(61,field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]); 
	}

	public void examDetail5(){
		checkItem(1,field.DMD_NO5, "청구번호", errBean[0]); 
		checkItem(21,field.SPEC_NO5, "명세서일련번호", errBean[0]); 
		checkItemFromList(field.OCUR_UN_TP5,5,"ocurUnitTp", "발생단위구분",errBean[0]);

		// The prescription grant number is required only for occurrence-unit types 3 and 4.
		if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")){
			checkItem(64,field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);  
		}
		checkItem(44,field.SPC_DESC_TP5, "특정내역구분", errBean[0]); 
		// The special description is registered before and after the blank check. This lets later
		// spec-level checks such as setSpecDesc and checkCode10_09Error see it.
		CEcom.setSpecDescList(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		checkItem(45,field.SPC_DESC5, "특정내역", errBean[0]); 
		CEcom.setSpcDescCode(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);


		// Reads the amounts from the current general row, so the figures belong to the
		// specification this special row was matched to.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,dmd.insurerCd,field.SPC_DESC_TP5,field.SPC_DESC5,this);
	}

	// Inner check
	public int examInner1(){

		// A sequence mismatch is fatal. The general row then never reaches the mix, code or detail
		// checks.
		errChk = checkTwoItemsCompare(508,field.SPEC_NO1,""+chkSpecNoCnt,"명세서일련번호 순서 오류",errBean[0]);
		if(checkingErr(errChk)) return -1;  		

		//입원, 외래 명세서가 한 청구서에 섞여 있는지 확인
		if(iPatOrOpat ==0){
			// The first general row fixes the bill as inpatient (1), outpatient (2) or neither
			// (-1). A later row of a different kind is recorded but is not fatal.
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		}else{
			if(getIpatOrOpat(field.FOM_NO1)!=iPatOrOpat){
				errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[0].setErrTxt(field.FOM_NO1); 
				CEcom.insertDocErr(errBean[0],-1);
			}
		}

		CEcom.checkCode60_02Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.SB_AMT1),CEcom.parseLong(field.HNDPME_AMT1),errBean[0]);
		CEcom.checkCode60_15Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[0]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,field.MAID_CL1,errBean[0]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),CEcom.parseLong(field.SPT_AMT1),errBean[0]);
		CEcom.checkCode78_08Error(dmd.insurerCd,field.MAID_CL1,nForm,errBean[0]);
		CEcom.checkCode78_10Error(dmd.insurerCd,yPayOrMaidFlag,freeMaclCd,field.MAID_CL1,CEcom.parseLong(field.HNDPME_AMT1),errBean[0]);
		CEcom.checkCode92_03$04Error(freeMaclCd,nForm,field.MAID_CL1,dmd.iMaidType,CEcom.parseLong(field.SB_AMT1),errBean[0]);

		return 0;
	}
	/**
	 * No inner checks exist for B rows, and 0 lets examSpec2 continue.
	 */
	public int examInner2(){
		return 0;
	}
	/**
	 * Checks that the clause and item numbers form a valid pair, then compares the line number
	 * with the count kept in examSpec3. An order error is fatal.
	 */
	public int examInner3(){
		//항번호, 목번호 짝 Check
		CEcom.checkClauseCdMokCdLinkError(nFormCd,field.HANG_NO3,field.MOK_NO3,codeList,errBean[0]);		
		//줄번호 순서
		errChk = checkTwoItemsCompare(524,field.LINE_NO3,""+chkRowNoCnt3,"줄번호 순서 오류",errBean[0]);
		if(checkingErr(errChk)) return -1; 
		// The returned counts replace the fields and accumulate across the C rows until the
		// specification changes.
		freeDgmMxDfamtCnt = CEcom.checkCode79_05Error(dmd.insurerCd,field.MAID_CL1,nFormCd,field.LINE_NO3,CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1),CEcom.parseLong(field.DGM_MX_DF_AMT3),freeDgmMxDfamtCnt);
		vWclauseDgmMxDfamtCnt = CEcom.checkCode79_06Error(dmd.insurerCd,field.OFNJ_ETC_TP1,nFormCd,field.HANG_NO3,field.LINE_NO3,CEcom.parseLong(field.DGM_MX_DF_AMT3),vWclauseDgmMxDfamtCnt);
		// The item number and the days count are parsed to ints before comparison.
		CEcom.checkCode98_17Error(field.FXRT_TP1,field.HANG_NO3,CEcom.parseInt(field.MOK_NO3),CEcom.parseInt(field.TOT_MDC_DT_CNT3),errBean[0]);
		
		return 0;
	}

	public int examInner4(){
		return 0;
	}

	public int examInner5(){
		return 0;
	}

	//청구서와 명세서 간 Cross check
	public int examCross1(){
		// A general row under another bill's number is fatal.
		errChk = checkTwoItemsCompare(507,dmd.dField.DMD_NO,field.DMD_NO1,"청구번호 연결오류",errBean[0]);
		if(checkingErr(errChk)) return -1;

		// The bill's treatment type must be 1 for a medical form and 2 for a dental form. Forms
		// that are neither skip this check.
		if(mdOrDtFlag ==1){
			errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP,"1","청구서 진료구분 명세서 서식불일치",errBean[0]);
			if(checkingErr(errChk)) return -1;
		}else if(mdOrDtFlag ==2 ){
			errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP,"2","청구서 진료구분 명세서 서식불일치",errBean[0]);
			if(checkingErr(errChk)) return -1;
		}
		
		// The return value is ignored, so a health-insurance versus medical-aid mismatch is
		// recorded but not fatal.
		checkTwoItemsCompare(529,dmd.yPayOrMaidFlag+"",yPayOrMaidFlag+"","청구서,명세서 요양급여, 의료급여 불일치",errBean[0]);
		CEcom.checkCode01_14Error(field.FOM_NO1,dmd.dField.DIAG_FOM,codeList,errBean[0]);

		CEcom.checkCode21_07Error(dmd.insurerCd,field.DMD_TP_CD1,errBean[0]);
		CEcom.checkCode26_06Error(dmd.insurerCd,field.OFNJ_ETC_TP1,errBean[0]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1,dmd.dField.DMD_TP,this.codeList,errBean[0]);
		
		return 0;
	}

	public int examCross2(){
		return 0;
	}

	public int examCross4(){
		// Uses the earliest start date gathered from the B rows seen so far.
		CEcom.checkCode23_09Error(nFormCd,minRecuFrDt,field.PRSCP_GRANT_NO4,errBean[0]); 
		return 0;
	}

	public int examCross5(){ 
		// Special-description checks use the earliest start date and the current general row's
		// exemption type.
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5,field.SPC_DESC5,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),field.OFNJ_ETC_TP1,errBean[0]);
		return 0;
	}

	//명세서 한 건 단위 관련점검 (오류 행번호는 일반내역 행 기준)
	public int examRelatedOneSpecSeqNo(){
		// The current row number is saved, errors are reported against the general row, and the
		// saved number is put back at the end.
		String lnNo = errBean[0].getRecLnNo();
		errBean[0].setRecLnNo(gnlLineNo+""); 
		
		// Fills specDesc first because several checks below read it.
		CEcom.setSpecDesc(dmd.insurerCd,minRecuFrDt,this);
		CEcom.checkCode10_06$08Error(freeMaclCd,dmd.insurerCd,specDesc,field.PAT_NM1,field.ISUD_NM1,errBean[0]);

		CEcom.checkCode10_09Error(dmd.insurerCd,specDesc,field.OFNJ_ETC_TP1,minRecuFrDt,"",field.FXRT_TP1,field.YPAY_DD_CNT1,rareIntrtDiseSpcDesc,errBean[0]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,minRecuFrDt,errBean[0]);
		
		CEcom.checkCode13_01Error(injOutPryFactor,minRecuFrDt,nFormCd,errBean[0]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1,CEcom.parseLong(minRecuFrDt),nFormCd,dmd.insurerCd,field.IPAT_DD_CNT1,this,errBean[0]);
		CEcom.checkCode13_04Error(nFormCd,dmd.insurerCd,this,errBean[0]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),nFormCd,mainSickKiho,specDesc,errBean[0]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor,field.IPAT_DD_CNT1,field.YPAY_DD_CNT1,nForm,nFormCd,dmd.insurerCd,field.OFNJ_ETC_TP1,minRecuFrDt,errBean[0]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd,nFormCd,field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1,this,errBean[0]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,specDesc,field.PAT_JNO1,field.MAID_CL1,field.DMD_TP_CD1,errBean[0]);
		CEcom.checkCode26_10Error(dmd.insurerCd,specDesc,minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,field.MAID_CL1,nFormCd,liMt014,errBean[0]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,minRecuFrDt,injOutPryFactor,errBean[0]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[0]);
		CEcom.checkCode36_02Error(freeMaclCd,minRecuFrDt,dmd.insurerCd,this,errBean[0]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1,"","", errBean[0],this);
		// Uses amounts from the finished specification's general row, along with counts gathered
		// from its E and D rows (nFluCount, mprscCnt).
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1,nFluCount,dtgtType,field.DMD_TP_CD1,CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.YPAY_DD_CNT1),dmd.insurerCd,nFormCd,minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1,errBean[0]);
		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.PVA_DMD_AMT1),minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,errBean[0]);
		// Reads the special-equipment sums built by examDetail3 and the start date of the last B
		// row.
		CEcom.checkCode60_04Error(freeMaclCd,nFormCd,CEcom.parseLong(field.RPE_TAMT1),totSpcCtAmt,totSpcMriAmt,totSpcPetAmt,CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),errBean[0]);
		CEcom.checkCode60_05Error(freeMaclCd,nFluCount,CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),dtgtType,field.DMD_TP_CD1,CEcom.parseInt(field.IPAT_DD_CNT1),field.OFNJ_ETC_TP1,mprscCnt,nFormCd,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),injOutPryFactor,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1,errBean[0]);
		// Takes the two checkCode79 counters accumulated over the C rows.
		CEcom.checkCode79Error(dmd.dField.SPEC_FOM_VER,nFormCd,CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1),CEcom.parseLong(field.PAT_YPAY_TAMT),CEcom.parseLong(field.RPE_TAMT1),field.DMD_TP_CD1,dmd.insurerCd,field.MAID_CL1,field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,dmd.dField.DIAG_FOM,freeDgmMxDfamtCnt,vWclauseDgmMxDfamtCnt,errBean[0]);
		CEcom.checkCode16_11Error(nFormCd,CEcom.parseLong(minRecuFrDt),field.DMD_TP_CD1,field.VST_DT1,CEcom.parseInt(field.IPAT_DD_CNT1),injOutPryFactor,dmd.insurerCd,field.OFNJ_ETC_TP1,errBean[0]);
		CEcom.checkCode92_06Error(freeMaclCd,nFormCd,sbrdnAdptType,field.MAID_CL1,injOutPryFactor,CEcom.parseLong(minRecuFrDt),errBean[0]);
		
		errBean[0].setRecLnNo(lnNo);
		return 0;
	}//end examRelatedOneSpecSeqNo

	//-------------------------------------------------	
	//서식번호 기준 구분값 설정
	public void setFlag(){		
		// Each classification is 1, 2 or 0 depending on which list holds the form number. The
		// derived form codes below use the current bill's form and insurer.
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR,field.FOM_NO1)){
			yPayOrMaidFlag = 1;
		}else{
			if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR,field.FOM_NO1)){
				yPayOrMaidFlag = 2;
			}else{
				yPayOrMaidFlag = 0;
			}
		}	
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR,field.FOM_NO1)){
			iPatOrOpatFlag = 1;
		}else{			
			if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR,field.FOM_NO1)){
				iPatOrOpatFlag = 2;
			}else{
				iPatOrOpatFlag = 0;
			}
		}		
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR,field.FOM_NO1)){
			mdOrDtFlag = 1; 
		}else{
			if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR,field.FOM_NO1)){
				mdOrDtFlag = 2;
			}else{
				mdOrDtFlag = 0;
			}
		}
		// nFormCd and nForm are used by most of the CEcom checks, so setFlag must run before any
		// of them for a new general row.
		nFormCd = CEcom.getFormCd(field.FOM_NO1,dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd,field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM,field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}


	/**
	 * Adds the bytes to the pending amount, including any osType added by exam, passes the sum to
	 * setPercent and then zeroes it.
	 */
	public void setProgress(int size){
		workSize+= size;
		ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		workSize = 0;
	}

	/**
	 * Any nonzero index counts as an error and sets fatalErr, which this class never clears.
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue=false;
		if(errIndex !=0){
			fatalErr = true;//치명적 오류
			retnValue=true;
		}
		return retnValue;
	}

	//미처리 data 적재 
	public void restData() throws IOException{
		// Reports the current line and every line after it as unprocessed, using the only file
		// slot.
		insertRestData(fInfos[0],errBean[0]);
	}

	/**
	 * Starts with the line left in strLine, which after a fatal break is the failing row. Each
	 * later line gets the next row number until getLine returns null.
	 */
	public void insertRestData(CExamFileInfo fInfo,DocErrBean errBean) throws UnsupportedEncodingException{
		if(fInfo.strLine !=null){
			while(fInfo.strLine !=null){
				errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean.setErrTxt("미처리 데이터가 존재합니다.("+fInfo.strLine +")");
				errBean.setRecLnNo(""+fInfo.rowCnt);
				CEcom.insertDocErr(errBean,-1);
				setProgress(fInfo.strLine.getBytes("MS949").length);// progress 
				fInfo.strLine = samDao.getLine(0);
				if(fInfo.strLine!=null){
					errBean.setRecLnNo(""+(++fInfo.rowCnt));
					workSize+=osType;//파일의 OS에 따라 byte수가 달라지는 점을 감안.
				}
			}
		}
	}

	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
			DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	//항목 하나에 대한 점검
	public void checkItem(int itemKey,String itemStr,String errMsg, DocErrBean errBean){
		// The label can be swapped for medical-aid forms (keys 3, 22, 27 and 28) before it goes
		// into the messages.
		String errMsgCode = errMsg;
		
		switch(itemKey){
			case 1:
				// Most keys follow one pattern: a blank value records an absence error, otherwise
				// a format check runs. Only the format check changes: date, number, length or
				// sign.
				if(CEcom.isBlank(itemStr)) {//입력누락
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					// Only the first six characters are validated as a date, and the rest of the
					// bill number is not checked.
					if(!CEcom.checkDateType(itemStr.substring(0, 6))){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;	
			case 3: 
				// The institution code must be exactly 8 characters after trimming. For
				// medical-aid forms the message uses the medical-aid label.
				if(yPayOrMaidFlag==2) errMsgCode = "의료급여기관기호";
				if(CEcom.isBlank(itemStr)) {//입력누락
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(itemStr.trim().length()!=8){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
				case 7:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 8:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 9:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
	
				case 10:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
	            
	         case 21:
                if(CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode+" 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean,-1);
                } else {
                    if(!CEcom.checkNumberType(itemStr)){
                        errBean.setErrCmmt(errMsgCode+" 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean,-1);
                    }
                }
                break;	
				case 22://의료급여 : 보장기관기호
					if(yPayOrMaidFlag==2) errMsgCode = "보장기관기호";
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 23://접수번호 
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
					break;
				case 24://명세서일련번호
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 
					break;
				case 26:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						// Unlike most keys, this key passes 0 rather than -1 as the second
						// argument to insertDocErr.
						CEcom.insertDocErr(errBean,0);
					}
					break;
				case 27://의료급여 : 세대주성명
					if(CEcom.isBlank(itemStr)) {
						if(yPayOrMaidFlag==2) errMsgCode = "세대주성명";
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
					break;
				case 28://의료급여 : 보장시설기호
					if(CEcom.isBlank(itemStr)) {
						if(yPayOrMaidFlag==2) errMsgCode = "보장시설기호";
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						// Like key 26, this passes 0 rather than -1 to insertDocErr.
						CEcom.insertDocErr(errBean,0);
					}
					break;
				case 29:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 
					break;
				case 30:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;	
				case 31:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 33:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 34:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 36:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkDateType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;			
				case 37:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						// A line number must parse to a positive value. For example, 0000 is
						// recorded as an error.
						if(CEcom.parseInt(itemStr)<=0){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 38:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 					
					break;
				case 39:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}				
					break;
				case 42:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}				
					break;
				case 43:
					// The change date is optional, and only a filled-in value is checked as a
					// date.
					if(!CEcom.isBlank(itemStr)){
						if(!CEcom.checkDateType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 44:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 
					break;
				case 45:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 					
					break;
				case 46:
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} 					
					break;
				case 53:
				case 54:
				case 55:
				case 56:
					//치식구분
					if(!CEcom.isBlank(itemStr)){
						if(!CEcom.checkDentalTypeErr(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
				case 57://1일 투약량, 투약(실시)횟수
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						if(!CEcom.checkNumberType(itemStr)){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
					break;
	            case 58://총투여일수, 실시횟수
	                if(CEcom.isBlank(itemStr)) {
	                    errBean.setErrCmmt(errMsgCode+" 부재오류");
	                    errBean.setErrTxt(itemStr);
	                    CEcom.insertDocErr(errBean,-1);
	                } else {
	                    if(!CEcom.checkNumberType(itemStr)){
	                        errBean.setErrCmmt(errMsgCode+" 오류");
	                        errBean.setErrTxt(itemStr);
	                        CEcom.insertDocErr(errBean,-1);
	                    }
	                }
	                break;
	            case 59:
                    if(CEcom.isBlank(itemStr)) {
                        errBean.setErrCmmt(errMsgCode+" 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean,-1);
                    } else {
                        if(!CEcom.checkNumberType(itemStr)){
                            errBean.setErrCmmt(errMsgCode+" 오류");
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean,-1);
                        }
                    }
                    break;	
                case 60://1일 투여횟수
                    if(CEcom.isBlank(itemStr)) {
                        errBean.setErrCmmt(errMsgCode+" 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean,-1);
                    } else {
                        if(!CEcom.checkNumberType(itemStr)){
                            errBean.setErrCmmt(errMsgCode+" 오류");
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean,-1);
                        }
                    }                        
                    break;	
                case 61://총 투약일수
                    if(CEcom.isBlank(itemStr)) {
                        errBean.setErrCmmt(errMsgCode+" 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean,-1);
                    } else {
                        if(!CEcom.checkNumberType(itemStr)){
                            errBean.setErrCmmt(errMsgCode+" 오류");
                            errBean.setErrTxt(itemStr);
                            CEcom.insertDocErr(errBean,-1);
                        }
                    }             
                    break;
	            case 62://처방일수
	                if(CEcom.isBlank(itemStr)) {
	                    errBean.setErrCmmt(errMsgCode+" 부재오류");
	                    errBean.setErrTxt(itemStr);
	                    CEcom.insertDocErr(errBean,-1);
	                } else {
	                    if(!CEcom.checkNumberType(itemStr)){
	                        errBean.setErrCmmt(errMsgCode+" 오류");
	                        errBean.setErrTxt(itemStr);
	                        CEcom.insertDocErr(errBean,-1);
	                    }
	                }             
	                break;
				case 64://처방전교부번호 : 날짜 8자리 + 숫자
					if(CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					} else {
						// The grant number must begin with an 8-character date, and the rest must
						// be numeric.
						if((!CEcom.checkDateType(itemStr.substring(0,8)))||(!CEcom.checkNumberType(itemStr.substring(8)))){
							errBean.setErrCmmt(errMsgCode+" 오류");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean,-1);
						}
					}
						break;
				case 83: //입원(총내원)일수
	                if(CEcom.isBlank(itemStr)) {
	                    errBean.setErrCmmt(errMsgCode+" 부재오류");
	                    errBean.setErrTxt(itemStr);
	                    CEcom.insertDocErr(errBean,-1);
	                } else {
	                    if(!CEcom.checkNumberType(itemStr)){
	                        errBean.setErrCmmt(errMsgCode+" 오류");
	                        errBean.setErrTxt(itemStr);
	                        CEcom.insertDocErr(errBean,-1);
	                    }
	                }           
	                break;
				
	            default:
					// An unknown key is only logged and records no document error.
					LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
			}
	}//end checkItem

	//두 항목 비교 점검
	public int checkTwoItemsCompare(int itemKey,String itemStr,String itemStr2,String errMsgCode, DocErrBean errBean){	
		// Returns -1 only for keys 507, 508, 511, 524 and 525. The other keys record an error but
		// leave the result at 0.
		int errChk= 0;
		switch(itemKey){

		
			case 507://청구번호연결오류
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr));
					CEcom.insertDocErr(errBean,-1);
					errChk =-1;
				}
				break;
			case 508://명세서일련번호순서
				// With an expected value of 1, the spec number must be 1. Otherwise the two must
				// match: for example, expected 3 and 00004 is an error. A spec number that parses
				// to 0 or less is never flagged.
				if(itemStr2.equals("1")){
					if(CEcom.parseInt(itemStr)!=1&&CEcom.parseInt(itemStr)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
						errChk =-1;
					}
				}else{
					if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr)&&CEcom.parseInt(itemStr)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
						errChk =-1;	
					}
				}
				break;
			case 509:
				// Records only when the second value parses to -1 and the first parses to
				// something other than -1 that is greater than it.
				if(CEcom.parseInt(itemStr)!=-1 && CEcom.parseInt(itemStr2)==-1){
					if(CEcom.parseInt(itemStr)>CEcom.parseInt(itemStr2)){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(509,nFormCd,itemStr,itemStr2));
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 511://청구서, 명세서 건수
				if(CEcom.parseInt(itemStr)!=CEcom.parseInt(itemStr2)){
					// A fresh bean carrying only the bill number is used, so this error is not
					// tied to a row or a patient.
					DocErrBean bean2 = new DocErrBean();
					bean2.setDmdNo(errBean.getDmdNo());
					bean2.setErrCmmt(errMsgCode);
					bean2.setErrTxt(CExamMsgList.getErrText(511,itemStr,itemStr2));
					CEcom.insertDocErr(bean2,-1);
					
					errChk =-1;
				}
				break;
			case 519://의료급여종별구분, 장애인의료비
				// On medical-aid forms outside classes 6 and 8, a disabled-person cost above zero
				// is recorded.
				if(yPayOrMaidFlag==2){
					if(!"6".equals(itemStr2)&&!"8".equals(itemStr2)){
						if(CEcom.parseInt(itemStr)>0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt("의료급여종별구분("+itemStr2+"), 장애인의료비("+itemStr+")");
							CEcom.insertDocErr(errBean,-1);
						}
					}
				}
				break;
			case 524://줄번호 순서
				// Same rule as key 508, applied to C-row line numbers. The message also includes
				// the clause and item numbers of the row.
				if(itemStr2.equals("1")){
					if(CEcom.parseInt(itemStr)!=1&&CEcom.parseInt(itemStr)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr));
						CEcom.insertDocErr(errBean,-1);
						errChk =-1;	
					}
				}else{
					if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr)&&CEcom.parseInt(itemStr)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr));
						CEcom.insertDocErr(errBean,-1);
						errChk =-1;	
					}
				}
				break;
			case 525://청구서 진료구분, 명세서 서식
				
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분("+itemStr+"), 명세서("+itemStr2+")");
					CEcom.insertDocErr(errBean,-1);
					errChk =-1;	 
				}
				break;			
			case 529:
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					// The message depends on which side says health insurance. The bill's flag
					// arrives as a numeric string from examCross1.
					if(Integer.parseInt(itemStr) == 1 ) {
						errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
					} else {
						errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
					}
					CEcom.insertDocErr(errBean,-1);
				}
				break;
	
			default:
				LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
		}

		return errChk;
	}

	//청구서와 명세서 금액 합계 비교
	public int checkPayExam(){
		// The code 081 and this object are passed with each pair of bill total and row sum, and
		// any mismatch is recorded on errBean[0].
		CEcom.checkTotalPay("081",this,dmd.totSptAmt,totSptAmt, dmd.totRpeTAmt,totRpeTAmt,dmd.totSpartBrAmt,totSpartBrAmt,dmd.totSbrdnMxamtEcAmt,totSbrdnMxamtEcAmt,dmd.totDmdAmt,totDmdAmt,dmd.totHndpMeAmt,totHndpMeAmt,dmd.totDiagAmt,totDiagTAmt,dmd.totPvaDmdAmt,totPvaDmdAmt,errBean[0]);
		return 0;
	}

	public int getIpatOrOpat(String itemStr){
		// Returns 1 for inpatient forms, 2 for outpatient forms and -1 for any other form.
		int retnValue=-1;
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR,itemStr))
		retnValue=1;
		else{
			if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR,itemStr)){
			retnValue=2;
			}
		}
		return retnValue;
	}

	//진료기간 최소 시작일, 최대 종료일 갱신
	public void setMinOrMaxYoyangDt(){
		// Rows whose start date is shorter than 8 characters leave the result range unchanged.
		if(field.THIS_MM_RECU_FR_DT2.trim().length()>=8){
			// SimpleDateFormat is lenient by default, so an out-of-range day rolls over into the
			// next month instead of failing.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			try {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
				// Keeps the earliest start date. Calendar.compareTo returns exactly 1 when the
				// stored date is later than this row's date.
				if(CEcom.isBlank(rt.diagFrDd)){
					rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				}else{
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(rt.diagFrDd));
					if(minYoyCal.compareTo(yoyCal)==1){
						rt.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				// For an inpatient, the end date is the start plus the inpatient day count. For
				// example, 20240110 plus 5 gives 20240115.
				if(iPatOrOpatFlag==1){//입원
					int date =  CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE,date);
				}else{//외래 : 내원일자 중 마지막 내원일 기준
					// For outpatients the end date is a day of the start's month. With no visit
					// string (blank or zero), it is the day-of-month digits of the start date.
					// Otherwise it is the 1-based position of the last '1' in the 31-character
					// visit string. Example: the last '1' at index 14 gives 15, so a start of
					// 20240103 ends on 20240115.
					int date = CEcom.isBlankZero(field.VST_DT1)?CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6)):(field.VST_DT1.lastIndexOf('1')+1);
					// A visit string with no 1 gives 0, so the start date itself is used as the
					// end date.
					if(date>0) yoyCal.set(Calendar.DATE,date);
				}
				if(yoyCal!=null){
					// Keeps the latest end date seen across all B rows of the file.
					if(CEcom.isBlank(rt.diagEndDd)){
						rt.diagEndDd = format.format(yoyCal.getTime());
					}else{
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(rt.diagEndDd));
						if(yoyCal.compareTo(maxYoyCal)==1){
							rt.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			} catch (ParseException e) {
				// An unparseable date leaves the stored range unchanged and records no error.
				return;//날짜 형식이 아니면 무시
			}
		}
	}//end setMinOrMaxYoyangDt()

	public boolean getExamBreak() {
		// Reads the controller's stop flag, which the loop in exam checks after each line is read.
		return CExamController.examBreak;
	}
}
