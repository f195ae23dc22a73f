/*
 * Validates one fixed-width text claim file whose first line is a claim header and whose other
 * lines are statement records of five kinds, told apart by the byte at offset 15 ('A' to 'E').
 * exam() drives the run: readFiles opens the file, examDmd checks the header through a
 * CExamDemand080, then each later line goes through examSpecFrmChoise to the matching examSpecN
 * method, which slices the record into `field`, checks item formats and cross-checks values
 * against the header and the statement's 'A' record. Checks that need a whole statement run when
 * the statement serial changes and once more after the last line. Totals are then compared with
 * the header. All steps share `field`, the single error bean errBean[0] (its line number is
 * swapped while statement-level errors are written) and running totals, so records must be fed in
 * file order.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec080Field;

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
 * 의치과 080 명세서 점검을 담당하는 클래스
 */
public class CExamMedicalDentalSpec080 extends CExamComField {
	
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec080.class);
    
	/**
	 * Sizes every per-file array; index 0 is the only file, and getLine(FILE_CNT - 1) therefore
	 * reads reader 0.
	 */
	private static final int FILE_CNT = 1;
   
   //공통객체
   private CExamDemand080 dmd;	
   /**
    * Holds the most recently parsed record of each kind; the 'A' values stay in place while the
    * same statement's 'B' to 'E' records are read, and many checks on those records read them.
    */
   private MedicalDentalSpec080Field field;
   /**
    * Taken from ctl.dmdFileName inside init, so the name must be set on ctl before this class is
    * constructed.
    */
   private String readFileName;
   
   
   //의과(1), 치과(2) 구분
   private int mdOrDtFlag; 
   
   /**
    * 일반내역 존재 여부
    */
   private boolean gnlProc;
   
   /**
    * 상병내역 존재 여부
    */
   private boolean sickProc;
   
   /**
    * 상병내역 처리 중 여부
    */
   private boolean sickDivTpProc;
   
   /**
    * 가장 최근 일반내역의 라인번호
    */
   private int gnlLineNo;
   
   /**
    * 요양개시일자를 임시저장
    */
   private long lRecuFrDt;
     
   //양식지 타입 
   private static final char  SPEC1 = 'A'; //1양식
   /**
    * Each constant is matched against byte 15 of a record in examSpecFrmChoise; 'B' also matters
    * there, because the first record that is not 'B' after a run of 'B' records triggers the
    * diagnosis-related checks.
    */
   private static final char  SPEC2 = 'B'; //2양식
   private static final char  SPEC3 = 'C'; //3양식
   private static final char  SPEC4 = 'D'; //4양식
   private static final char  SPEC5 = 'E'; //5양식

   /**
    * checkCode79_05Error 카운트
    */
   private int freeDgmMxDfamtCnt;
      
   
   /**
    * checkCode79_06Error 카운트
    */
   private int vWclauseDgmMxDfamtCnt;
      
   /**
    * Result handed back by exam(): readFiles adds the file to its compress and exam lists,
    * setMinOrMaxYoyangDt widens its first/last care date range, and exam stores the counts and
    * claim numbers in it.
    */
   private CExamResult rt;
   
   /**
    * Everything is allocated by init, so a new instance is ready for exam() with no further setup.
    */
   public CExamMedicalDentalSpec080() {
       init();
   }
   
   /**
    * 객체초기화 
    */
   public void init(){
		//초기화
		rt = new CExamResult();
		// Read once here; later changes to ctl.dmdFileName do not affect this instance.
		readFileName = ctl.dmdFileName;

		dmd = new CExamDemand080();
		field = new MedicalDentalSpec080Field();

		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();

		//코드리스트 초기화
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(180);
		codeList.setMappingCodeMap(107);

		//에러 초기화 
		errBean = new DocErrBean[FILE_CNT];		
		// One error bean and one file info per input file; with FILE_CNT at 1 only slot 0 exists
		// and every check writes to errBean[0].
		for(int i = 0; i < FILE_CNT; i++){
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
   }

	/**
	 * 점검화일을 읽어들이는 역할을 한다.
	 */
	public void readFiles() {			
		// Builds the file path from the SAM directory and the name captured in init.
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = readFileName;		
		fInfos[0].f = samDao.getFile(dir, readFileName);
		
		//압축대상파일 list에 add
		File[] compressFiles = new File[FILE_CNT];
		for(int i = 0; i < FILE_CNT; i++){
			compressFiles[i] = fInfos[i].f;
			// The same File object goes into the compression list here and into the exam list
			// below.
			rt.compressFileList.add(compressFiles[i]);
		}
		
		//OS Type 체크
		osType = samDao.getOSType(readFileName);
		// osType is later added to workSize once per line read in exam(), so it feeds the progress
		// figure as well as being logged.
		LOGGER.debug("파일의 OS Type =" + osType);

		//점검대상파일 list에 add
		File[] files = new File[FILE_CNT];
		for(int i = 0; i < FILE_CNT; i++){
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}
		
		// Must run before any getLine call; exam() reads the header through this reader right
		// after readFiles returns.
		samDao.createBufferedReader(files);
	}

	/**
	 * 에러 정보를 다시 초기화한다.
	 * @param key 구분자
	 */
	public void setDocErrBean(int key){
        // Key 0 refreshes all error context from the header and the current 'A' record and is used
        // when a new statement begins; key 1 only moves the line number forward and is used for
        // every later line; other keys change nothing.
        switch(key){
            case 0:
                errBean[0].setDmdNo(dmd.dField.DMD_NO);	
                errBean[0].setNmSno(field.SPEC_NO1);         
                errBean[0].setSamFileNm(fInfos[0].fileName);	              
                // Line number is the file info's rowCnt at call time, which exam() increments just
                // before calling with key 1.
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
	 * 명세서(1)레코드를 셋팅한다.
	 * @param data 명세서 해당레코드
	 * @return 에러여부
	 */
	public int setRowData1(byte[] data) {		
		// Fields are cut at fixed offsets, each starting where the previous one ends: claim number
		// 0..9, serial 10..14, record kind at 15, and so on up to the last 10-byte amount at
		// 278..287.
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
		field.DGM_MX_DF_AMT_TAMT1 = CEcom.arrCp(data, 268, 10);
		field.PAT_YPAY_TAMT = CEcom.arrCp(data, 278, 10);
		
		// Refreshed here so that errors raised by this 'A' record and the 'B' to 'E' records that
		// follow carry its serial, patient name and patient number.
		setDocErrBean(0);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
        // The shared line counter is advanced only for 'A' records (and for the header in
        // examDmd), so the screen counts statements, not raw lines.
        ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
        ctl.setExamForm();
		
		//레코드별 길이오류 체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);

		// A non-zero length result is treated as fatal by examSpec1 via checkingErr.
		return errChk;
	}

	/**
	 * 명세서(2)레코드를 셋팅한다.
	 * @param data 명세서 해당레코드
	 * @return 에러여부
	 */
	public int setRowData2(byte[] data) {		
		// Unlike setRowData1 this does not refresh the error context, so errors on this record
		// still name the current 'A' record's serial and patient.
		field.DMD_NO2= CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2= CEcom.arrCp(data, 10, 5);
		field.DESC_TP2= CEcom.arrCp(data, 15, 1);
		field.SICK_DIV_TP2= CEcom.arrCp(data, 16, 1);
		field.SICK_DIV_KIHO2= CEcom.arrCp(data, 17, 5);
		field.DIAG_SBJT2= CEcom.arrCp(data, 22, 2);
		field.IFLD_DTL_SBJT2= CEcom.arrCp(data, 24, 2);
		field.THIS_MM_RECU_FR_DT2= CEcom.arrCp(data, 26, 8);
		field.DT_FOR_TP_RUP2= CEcom.arrCp(data, 34, 8);
		field.DT_FOR_TP_LUP2= CEcom.arrCp(data, 42, 8);
		field.DT_FOR_TP_RLW2= CEcom.arrCp(data, 50, 8);
		field.DT_FOR_TP_LLW2= CEcom.arrCp(data, 58, 8);

		//레코드별 길이오류 체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);
		
		return errChk;
	}	
	
	/**
	 * 명세서(3)레코드를 셋팅한다.
	 * @param data 명세서 해당레코드
	 * @return 에러여부
	 */
	public int setRowData3(byte[] data) {
				
		// examSpec3 compares the previous values of DMD_NO3, SPEC_NO3 and LINE_NO3 with the new
		// line before this overwrites them, so the call order there matters.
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
		field.HL_PRC3 = CEcom.arrCp(data, 71, 10);
		field.DGM_MX_DF_AMT3 = CEcom.arrCp(data, 81, 10);
		field.CHG_DAY3 = CEcom.arrCp(data, 91, 8);
		field.DT_FOR_TP_RUP3 = CEcom.arrCp(data, 99, 8);
		field.DT_FOR_TP_LUP3 = CEcom.arrCp(data, 107, 8);
		field.DT_FOR_TP_RLW3 = CEcom.arrCp(data, 115, 8);
		field.DT_FOR_TP_LLW3 = CEcom.arrCp(data, 123, 8);

		//레코드별 길이오류 체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 명세서(4)레코드를 셋팅한다.
	 * @param data 명세서 해당레코드
	 * @return 에러여부
	 */
	public int setRowData4(byte[] data) {		
		// examSpec4 reads the previous DMD_NO4, SPEC_NO4 and PRSCP_GRANT_NO4 before this call
		// replaces them.
		field.DMD_NO4= CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4= CEcom.arrCp(data, 10, 5);
		field.DESC_TP4= CEcom.arrCp(data, 15, 1);
		field.PRSCP_GRANT_NO4= CEcom.arrCp(data, 16, 13);
		field.PRSC_DT_CNT4= CEcom.arrCp(data, 29, 3);
		field.REP_CPMD_CNT4= CEcom.arrCp(data, 32, 2);
		field.LINE_NO4= CEcom.arrCp(data, 34, 4);
		field.CD_TP4= CEcom.arrCp(data, 38, 1);
		field.CODE4= CEcom.arrCp(data, 39, 9);
		field.ONE_MDQTY4= CEcom.arrCp(data, 48, 7);
		field.DD_MDC_CNT4= CEcom.arrCp(data, 55, 2);
		field.TOT_MDC_DT_CNT4= CEcom.arrCp(data, 57, 3);
		
		//레코드별 길이오류 체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);
		
		return errChk;
	}
	
	/**
	 * 명세서(5)레코드를 셋팅한다.
	 * @param data 명세서 해당레코드
	 * @return 에러여부
	 */
	public int setRowData5(byte[] data) {		
		field.DMD_NO5= CEcom.arrCp(data, 0, 10);
		field.SPEC_NO5= CEcom.arrCp(data, 10, 5);
		field.DESC_TP5= CEcom.arrCp(data, 15, 1);
		field.OCUR_UN_TP5= CEcom.arrCp(data, 16, 1);
		field.PRSCP_GRANT_NO5= CEcom.arrCp(data, 17, 13);
		field.LINE_NO5= CEcom.arrCp(data, 30, 4);
		field.SPC_DESC_TP5= CEcom.arrCp(data, 34, 5);
		
		// The free-text description runs from lastPos[4] to the end of the record, so its length
		// varies; a record that ends at or before that position gets an empty description instead
		// of an out-of-range copy.
		if(data.length > field.lastPos[4]){
			field.SPC_DESC5= CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
		}else{
			field.SPC_DESC5= "";
		}

		//레코드별 길이오류 체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);
		
		return errChk;
	}

	/**
	 * 청구서, 명세서 점검을 실시한다.
	 * @return 점검결과
	 */
	public CExamResult exam() {
		// Opening the file has to come first because everything below reads through samDao's
		// reader.
		readFiles();
		
		setDocErrBean(0);
		// The first line is the claim header; it is consumed here and checked by examDmd, so the
		// loop below starts at the second line.
		fInfos[0].strLine = samDao.getLine(FILE_CNT - 1);
		
		try {
			//청구서 점검
			errChk = examDmd();
			//에러가 발생하면 더이상 점검하지 않는다.
			if(!checkingErr(errChk)) {
				while (true) {
					// Reading stops at end of file or as soon as the shared stop flag is raised,
					// which is checked before each line.
					if (((fInfos[0].strLine = samDao.getLine(FILE_CNT - 1)) == null) || getExamBreak()) break;
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					//진행율 체크
					workSize += osType;
					// rowCnt is advanced before setDocErrBean(1) so errors on this line report its
					// own line number.
					fInfos[0].rowCnt++;
					setDocErrBean(1);
					// A -1 ends reading; lines after it are left unread in the reader.
					errChk = examSpecFrmChoise();
					//에러일경우 ==> break
					if(errChk == -1) break;
				}
			}

			//점검 중지가 아닌 경우
			if(!getExamBreak()) {
			    //에러인 경우 하위모듈 관련 검사 불필요함
				if(errChk != -1) {
					// Runs for the last statement only, because for earlier ones examSpecN calls
					// it as each record arrives; it is skipped when a fatal error already
					// occurred.
					if(!checkMandatoryContentExamMethod()) errChk = -1; //필수 내역 점검 메소드
				}
				

				if(!checkingErr(errChk)) {
					// The last statement has no following serial change to trigger its
					// per-statement checks. Here they run once at least one statement is counted.
					if(totSpecCnt >= 1) {
						examRelatedOneSpecSeqNo();
					}
					
					// Uses the totals of all 'A' records accumulated by examSpec1 across the whole
					// file.
					CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, 
							dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP) , iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
	
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, 
							dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, 
							CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT),dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX),  errBean[0]);	
					

					//청구서 명세서 건수비교
					errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt,
					"청구서,명세서 건수 불일치", errBean[0]);
	
					// The last serial is compared with the header count only when the header count
					// already equals the counted statements.
					if(!checkingErr(errChk)) {
						errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
					}	
					
					//지급금액 합계 체크
					checkPayExam();
					
					
					//합계금액을 초기화
					totSptAmt = 0;
					// Totals are cleared after comparison so a later exam() on this instance does
					// not add to them.
					totRpeTAmt = 0;
					totSpartBrAmt = 0;
					totSbrdnMxamtEcAmt = 0;
					totDmdAmt = 0;
					totHndpMeAmt = 0;
				}
				// Counts are stored whenever the run was not stopped, including when a fatal error
				// occurred.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);
				rt.dmdNoList.addAll(dmdNoList);
			}else{
			    //에러 삭제 로직
			    CExamErrorListController controller = CExamErrorListController.getController();
			    // On a user stop, errors already written for this document are removed; a database
			    // failure there is logged by the SQLException handler below.
			    controller.deleteDocErrList(CExamController.dmdDocId);
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding failures from the MS949 conversions end the run with whatever the result
			// already holds.
			LOGGER.error("인코딩실패 or IO Excpeiton" + e);
		} catch (SQLException e) {
            LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
        } finally {
			// The reader is released on every exit path, including the stop path and exceptions.
			samDao.dispose();
		}
		return rt;
	}

	/**
	 * 명세서 양식별로 점검을 실시한다.
	 * @return 에러여부
	 * @throws UnsupportedEncodingException 
	 */
	public int examSpecFrmChoise() throws UnsupportedEncodingException {
		
		//내역구분(16번째 자리)이 없는 레코드
		if(fInfos[0].strLine.length() < 16){
		    // Byte 15 is read below; the check uses the string length, and since the MS949 byte
		    // array is at least as long as the string, a string of 16 or more characters
		    // guarantees that byte exists.
		    errBean[0].setErrCmmt("내역구분 오류");
		    errBean[0].setErrTxt(fInfos[0].strLine);
		    CEcom.insertDocErr(errBean[0], -1);
		    return -1;
		}
		 
		// Checks below index bytes, so offsets count encoded bytes rather than characters.
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		
		//상병내역이 끝난 경우 관련 점검
		if(sickDivTpProc && (fInfos[0].byteLine[15] != SPEC2)) {
		    //일반내역 라인번호로 에러를 기록한 후 원래 라인번호로 복원
		    String lnNo = errBean[0].getRecLnNo();
		    // Runs when a run of 'B' records has ended. Example: 'A' at row 2, 'B' at rows 3 and
		    // 4, 'C' at row 5; on reaching row 5 these errors are recorded at row 2, then the bean
		    // goes back to row 5.
		    errBean[0].setRecLnNo("" + gnlLineNo);
		    
    		// sSickDivTpCnt holds how many 'B' records in the run had SICK_DIV_TP2 "1" (counted in
    		// examDetail2); it is cleared right after so the next run starts from zero.
    		CEcom.checkCode04_12Error(nFormCd, sSickDivTpCnt, gnlLineNo, errBean[0]);
    		
    		sSickDivTpCnt = 0;
    		sickDivTpProc = false;
    		
			// minRecuFrDt was lowered by each 'B' record in examSpec2, so these checks see the
			// earliest care start date of the run.
			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt), field.MAID_CL1, errBean[0]);
			
		    CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[0]);
		    
		   	CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[0]);

		    CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[0]);

		    CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[0]);
			
		    CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[0]);
			
		    CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, 
			    	field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
			
		    CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), 
					field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[0]);
			
		    CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType,
					CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
			
		    CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[0]);

			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), 
					CEcom.parseLong(minRecuFrDt), errBean[0]);
			
			// Restores the current line so later errors on this record point at it.
			errBean[0].setRecLnNo(lnNo);
        }

 		//명세서일련번호가 바뀌면 이전 명세서 관련 점검 후 초기화한다.
		if(field.SPEC_NO1 != null && !field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))) {
			// Compares the stored serial with bytes 10..14 of the new line. Skipped while SPEC_NO1
			// is still null, so the first record triggers no statement checks or counter
			// increments. The previous statement is checked before initComField clears the shared
			// state those checks read.
			examRelatedOneSpecSeqNo();
			
			//초기화
			freeDgmMxDfamtCnt = 0;	   
			// Both counts are fed back into checkCode79_05Error and checkCode79_06Error for each
			// 'C' record, so they must start at zero for every statement.
			vWclauseDgmMxDfamtCnt = 0;	
			
			// Also fires when a non-'A' record opens a new serial; that record then fails the
			// claim/serial match in its examSpecN method.
			CEcom.initComField(this);
			
			//명세서내역 카운트
			specTotCnt++;
			//명세서 카운트
			totSpecCnt++;
			
			//각 양식별 점검 플래그
			gnlProc = false;
			sickProc = false;
			
			//요양개시일 초기화
			lRecuFrDt = 0;
		}

		// Byte 15 picks the record kind; any check returning non-zero ends the file scan through
		// the -1 returned here.
		switch (fInfos[0].byteLine[15]){
			case SPEC1:
				// sickProc is cleared on each 'A', so every 'A' needs its own 'B' before a 'C',
				// 'D' or 'E' passes checkMandatoryContentExamMethod.
				gnlProc = true;
				sickProc = false;
				errChk = examSpec1();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC2:
				sickProc = true;
				// Marks a 'B' run in progress; the next non-'B' record sees this flag at the top
				// of this method.
				sickDivTpProc = true;
				errChk = examSpec2();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC3:
				errChk = examSpec3();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC4:
				errChk = examSpec4();
				if(checkingErr(errChk)) return -1;
				break;
			case SPEC5:
				errChk = examSpec5();
				if(checkingErr(errChk)) return -1;
				break;
			default:
			    // An unknown kind letter is fatal, and the error text shows that byte as a
			    // character.
			    errBean[0].setErrCmmt("내역구분 오류");
			    errBean[0].setErrTxt("" + (char)fInfos[0].byteLine[15]);
			    CEcom.insertDocErr(errBean[0], -1);
			    return -1;
		}
		return 0;
	}

	/**
	 * 점검을 중지하고 결과를 표시한다.
	 */
	public void stopRiskType() {
		// Releases the reader, forces the progress display to 100 and shows the result screen.
		samDao.dispose();
		ctl.statusBean.setRate(100);
		ctl.setExamForm();
		ctl.examResult();	
	}
	/**
	 * 일반내역, 상병내역의 필수 존재 여부를 점검한다.
	 * @return 정상여부
	 */
	public boolean checkMandatoryContentExamMethod(){
		// Only one absence is reported per call: a missing 'A' wins over a missing 'B'.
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
			// Set after reporting so later 'C', 'D' or 'E' records of the same statement do not
			// report the missing 'B' again; the next 'A' clears it.
			sickProc = true;
			return false;
		}
		return true;
	}

	/**
	 * 청구서를 점검하는 역할을 한다.
	 * @return 에러여부
	 * @throws UnsupportedEncodingException 
	 */
	public int examDmd() throws  UnsupportedEncodingException {
		// The header line is converted here; examDmd relies on exam() having already read it into
		// strLine.
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
		//진행상황 set
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt()+1);
	    setProgress(fInfos[0].byteLine.length);

		// dmd is initialised from the header bytes and then checks itself; either failing is
		// fatal, and only a header that passes both adds its claim number to dmdNoList.
		errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]);
		if(checkingErr(errChk)) return -1;

		errChk = dmd.exam();
		if(checkingErr(errChk)) return -1;

		dmdNoList.add(dmd.dField.DMD_NO);

		return 0;
	}

	/**
	 * 1형양식을 점검한다.
	 * @return 에러여부
	 */
	public int examSpec1() {
		// Order matters: parsing fills `field`, setFlag derives the payment, inpatient/outpatient
		// and category flags from the form number, and the cross, inner and detail checks below
		// read those flags.
		errChk = setRowData1(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;
		
		setFlag();

		errChk = examCross1();
		if(checkingErr(errChk)) return -1;

		//내부 점검
		errChk = examInner1();
		if(checkingErr(errChk)) return -1;

		examDetail();

		//가장 최신 일반내역 라인번호를 등록
		gnlLineNo = fInfos[0].rowCnt;
		
		// Each 'A' record adds its amounts to the running totals that checkPayExam compares with
		// the header totals after the last line.
		totSptAmt += CEcom.parseLong(field.SPT_AMT1);
		totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
		totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
		totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
		totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
		totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
		totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
		totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
		//진행상황 set
	    setProgress(fInfos[0].byteLine.length);

		// examInner1 compares SPEC_NO1 with the value before this increment, so the expected
		// serial moves forward by one for each 'A'.
		chkSpecNoCnt++;

		return 0;
	}

	/**
	 * 2형양식을 점검한다.
	 * @return 에러여부
	 */
	public int examSpec2() {
		
		// Called for the absence errors it records; a false result does not stop this record from
		// being checked.
		if( !checkMandatoryContentExamMethod()){}
		
		errChk = setRowData2(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;

		//1형과 2형 검증 시작
		if( !(field.DMD_NO2.equals(field.DMD_NO1)) || !(field.SPEC_NO2.equals(field.SPEC_NO1))){
		    // A 'B' whose claim number or serial differs from the current 'A' is fatal.
		    errBean[0].setErrCmmt("상병내역 부재오류");
		    errBean[0].setErrTxt( CExamMsgList.getErrText(554));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		
		// Keeps the earliest care start date seen across the statement's 'B' records.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);

		//내부점검
		errChk = examInner2();
		if(checkingErr(errChk)) return -1;

		//형식체크
		examDetail2();
		
		//요양기간 시작,종료일  정보 설정
  		setMinOrMaxYoyangDt();
        //진행상황 set
		setProgress(fInfos[0].byteLine.length);

		return 0;
	}

	/**
	 * 3형양식을 점검한다.
	 * @return 에러여부
	 */
	public int examSpec3() {
		
		if( !checkMandatoryContentExamMethod()){}
		
		//줄번호 순서 점검용 카운트
		if (!((field.DMD_NO3 + field.SPEC_NO3)).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
			chkRowNoCnt3 = 1;
		} else if (!field.LINE_NO3.equals(CEcom.arrCp(fInfos[0].byteLine, 20, 4))) {
			chkRowNoCnt3++;
		}
		
		errChk = setRowData3(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;

		//1형과 3형 검증 시작
		if( !(field.DMD_NO3.equals(field.DMD_NO1)) || !(field.SPEC_NO3.equals(field.SPEC_NO1))){
		    // A 'C' that does not belong to the current 'A' is fatal.
		    errBean[0].setErrCmmt("진료내역 부재오류");
		    errBean[0].setErrTxt( CExamMsgList.getErrText(555));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}

		//내부점검
		errChk = examInner3();
		if(checkingErr(errChk)) return -1;

 		//항목형식 점검 - 형식, 숫자등
		examDetail3();
		
        //진행상황 set
		setProgress(fInfos[0].byteLine.length);

		return 0;
	}

	/**
	 * 4형양식을 점검한다.
	 * @return 에러여부
	 */
	public int examSpec4() {
		
		if( !checkMandatoryContentExamMethod()){}
		
		//청구번호, 명세서일련번호, 처방전교부번호 기준 카운트
		if (!((field.DMD_NO4 + field.SPEC_NO4)).equals(CEcom.arrCp(fInfos[0].byteLine, 0, 15))) {
			// A new statement restarts at 1, the same prescription number as the previous 'D' adds
			// one, and a different prescription number restarts at 1. Example: three 'D' records
			// with prescription numbers X, X, Y give counts 1, 2, 1.
			chkRowNoCnt4 = 1;
		} else if (field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[0].byteLine, 16, 13))) {
			chkRowNoCnt4++;
		} else {
			chkRowNoCnt4 = 1;
		}

		errChk = setRowData4(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;

		//1형과 4형 검증 시작
		if( !(field.DMD_NO4.equals(field.DMD_NO1)) || !(field.SPEC_NO4.equals(field.SPEC_NO1))){
		    errBean[0].setErrCmmt("처방전교부내역 부재오류");
		    errBean[0].setErrTxt( CExamMsgList.getErrText(557));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}

		// Runs after the claim/serial match so the prescription check uses this statement's
		// earliest care start date.
		errChk = examCross4();
		if(checkingErr(errChk)) return -1;

		//내부점검
		errChk = examInner4();
		if(checkingErr(errChk)) return -1;

		//항목형식 점검 - 형식, 숫자등
		examDetail4();
		
		//진행상황 set
		setProgress(fInfos[0].byteLine.length);

		// Runs only for 'D' records that passed every fatal check above.
		CEcom.setMprscCnt(nFormCd, dmd.insurerCd, minRecuFrDt, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);

		return 0;
	}

	/**
	 * 5형양식을 점검한다.
	 * @return 에러여부
	 */
	public int examSpec5() {
		
		if( !checkMandatoryContentExamMethod()){}
		
		// 'E' records go through cross and detail checks but no inner check.
		errChk = setRowData5(fInfos[0].byteLine);
		if(checkingErr(errChk)) return -1;
		
		//1형과 5형 검증 시작
		if( !(field.DMD_NO5.equals(field.DMD_NO1)) || !(field.SPEC_NO5.equals(field.SPEC_NO1))){
		    errBean[0].setErrCmmt("특정내역 부재오류");
		    errBean[0].setErrTxt( CExamMsgList.getErrText(558));
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}

		errChk = examCross5();
		if(checkingErr(errChk)) return -1;

		//항목형식 점검 - 형식, 숫자등
		examDetail5();
		//진행상황 set
	    setProgress(fInfos[0].byteLine.length);

		return 0;
	}

	/**
	 * 1형양식의 항목체크사항을 기록한다.
	 */
	public void examDetail(){
	    //청구번호
		checkItem(1, field.DMD_NO1, "청구번호", errBean[0]);
		//명세서일련번호
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[0]);
        //서식번호
        checkItemFromList(field.FOM_NO1, 1, "formNo" ,"서식번호", errBean[0]);
        //요양기관기호
        checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);
		// Runs on every 'A' record, using dtgtType set by setFlag just before.
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[0]);
		//의료급여종별구분
		if(yPayOrMaidFlag == 2) {
		    // Checked only when setFlag found the form in the second payment-type list.
		    checkItemFromList(field.MAID_CL1, 1, "mAidClTp" ,"의료급여종별구분", errBean[0]);
		}
		//정액,정율구분
		if((yPayOrMaidFlag == 1) && (iPatOrOpatFlag == 2) && !CEcom.isBlank(field.FXRT_TP1)) {
			// Checked only for forms in the first payment-type list that are outpatient, and only
			// when the field is filled.
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
		}
		if(("H120".equals(field.FOM_NO1) || "H130".equals(field.FOM_NO1)) && !CEcom.isBlank(field.FXRT_TP1)) {
			// These two form numbers check the same field against a different code list; a form
			// can pass through both checks.
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
		}
		//청구구분코드
	    if(!CEcom.isBlank(field.DMD_TP_CD1)) {
            // A blank claim type skips all of these; types "1", "2" and "3" also require receipt
            // number and previous serial, and type "1" also has its reason code checked.
            checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);
            if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")){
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
		//요양급여일수
		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[0]);
        //입원일수
        checkItem(83, field.IPAT_DD_CNT1, "입원(총내원)일수", errBean[0]);
		//요양급여비용총액
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[0]);
		//본인일부부담금
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[0]);
		//본인부담상한액초과금
		if(! CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
			// Blank or zero means no excess amount, so only a filled value is format-checked.
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[0]);
		}
		//청구액
		checkItem(10, field.DMD_AMT1, "청구액",errBean[0]);
		//장애인의료비
		if(yPayOrMaidFlag == 2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
			// Required for the second payment type when the class is "6" or "8", and for the first
			// payment type when OFNJ_ETC_TP1 is "F".
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);				
		}
		if(yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F")) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[0]);
		}
		//대불금
		if(iPatOrOpatFlag == 1 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
			// Checked only for inpatient forms whose class is in S_MAIDCL_TP_SEC_CL_ARR.
			checkItem(34, field.SB_AMT1, "대불금", errBean[0]);
		}


	}

	/**
	 * 2형양식의 형식체크를 기록한다.
	 */
	public void examDetail2(){
	    //청구번호
		checkItem(1, field.DMD_NO2, "청구번호", errBean[0]);
		//명세서일련번호
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[0]);
        //상병분류구분
        checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);
        //상병분류기호
        CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2,
        		field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[0]);

		// A "1" record sets mainSickKiho before checkCode04_05Error reads it; mainSickKiho keeps
		// the latest such code and is later passed to checkCode15_07Error.
		if(field.SICK_DIV_TP2.equals("1")) {
            mainSickKiho = field.SICK_DIV_KIHO2;
            CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), mainSickKiho, errBean[0]);				
		}
        //진료과목
		if(!CEcom.isBlank(field.DIAG_SBJT2)){
			// The list is chosen by mdOrDtFlag; when setFlag found the form in neither list (0)
			// the subject is not checked.
			if(mdOrDtFlag == 1) { //의과일 경우
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd", "진료과목", errBean[0]);
			}
			if(mdOrDtFlag == 2) { //치과의 경우
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
			}
	        //내과세부전문과목
	        if(field.DIAG_SBJT2.equals("01") && !CEcom.isBlank(field.IFLD_DTL_SBJT2)) {
	            // Only subject "01" has a detail subject to check, and only when it is filled.
	            checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc", "내과세부전문과목", errBean[0]);
	        }
		}
        //당월요양개시일
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]);				
			// Only a filled start date is format-checked and stored.
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}	

		// The four tooth-position fields are checked only when mdOrDtFlag is 2.
		if(mdOrDtFlag == 2) {
			//치식구분 우상.좌상.우하.좌하
			checkItem(53, field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
		}
		
		if(field.SICK_DIV_TP2.equals("1")){
			// Counted for checkCode04_12Error, which runs when the 'B' run ends.
			sSickDivTpCnt++;
		}

		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);
		
        // Runs for every 'B' regardless of the format errors above.
        CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, 
		field.THIS_MM_RECU_FR_DT2, this);
        
	}

	/**
	 * 3형양식의 형식체크를 기록한다.
	 */
	public void examDetail3(){
		
		// Called before any item check so it sees every 'C' record, including ones with format
		// errors.
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDC_DT_CNT3
				, this);

        //청구번호
		checkItem(1, field.DMD_NO3, "청구번호", errBean[0]);
		//명세서일련번호
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[0]);
        //항번호
        checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
		//목번호
		checkItem(46, field.MOK_NO3, "목번호", errBean[0]);
		//줄번호
		checkItem(37, field.LINE_NO3, "줄번호", errBean[0]);
		//코드구분
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[0]);
		//코드
		checkItem(38, field.CODE3, "코드", errBean[0]);
		//단가
		checkItem(39, field.UN_PRC3, "단가", errBean[0]);
		//1일투약량,투약(실시)횟수
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", errBean[0]);
		//총투여일수,실시횟수
		checkItem(58, field.TOT_MDC_DT_CNT3, "총투여일수,실시횟수", errBean[0]);
		//1회투약량
		checkItem(59, field.ONCE_MDQTY3, "1회 투약량", errBean[0]);
	    //금액
		checkItem(42, field.AMT3, "금액", errBean[0]);
       	//CT, MRI, PET 금액 합산
		if(field.HANG_NO3.equals("S ")) {
			// HANG_NO3 is a 2-byte field, so the value is "S " with a trailing space; amounts
			// under items 01, 02 and 03 go to three totals that checkCode60_04Error compares with
			// the statement total.
			if("01".equals(field.MOK_NO3)) {
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			} else if("02".equals(field.MOK_NO3)) {
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			} else if("03".equals(field.MOK_NO3)) {
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}
		//변경일
        checkItem(43, field.CHG_DAY3, "변경일", errBean[0]);
        
		//치식구분 우상.좌상.우하.좌하
        if(mdOrDtFlag == 2  && "08".equals(field.HANG_NO3)) {		
			// Tooth positions are checked only when mdOrDtFlag is 2 and the item is "08".
			checkItem(53, field.DT_FOR_TP_RUP3, "치식구분 우상", errBean[0]);
			checkItem(54, field.DT_FOR_TP_LUP3, "치식구분 좌상", errBean[0]);
			checkItem(55, field.DT_FOR_TP_RLW3, "치식구분 우하", errBean[0]);
			checkItem(56, field.DT_FOR_TP_LLW3, "치식구분 좌하", errBean[0]);
		}
		
		// Called for every 'C' record after its item checks.
		CEcom.setCheckCode13_04(field.CODE3, this);

	}

	/**
	 * 4형양식의 형식체크를 기록한다.
	 */
	public void examDetail4(){		
		//청구번호
		checkItem(1, field.DMD_NO4, "청구번호", errBean[0]);
		//명세서일련번호
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[0]);
		//처방전교부번호
		checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[0]);
		//처방일수
		checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[0]);
		//줄번호
		checkItem(37, field.LINE_NO4, "줄번호", errBean[0]);
		//코드구분
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[0]);
		//코드
		checkItem(38, field.CODE4, "코드", errBean[0]);
		//1회 투약량
		checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[0]);
		//1일 투여횟수
		checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[0]);
		//총투약일수
		checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[0]);
	}

	/**
	 * 5형양식의 형식체크를 기록한다.
	 */
	public void examDetail5(){

		//청구번호
		checkItem(1, field.DMD_NO5, "청구번호", errBean[0]);
		//명세서일련번호
		checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[0]);
		//발생단위구분
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
		//발생단위구분이 '3' 또는 '4'이면 처방전교부번호 점검
		if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4"))	{
			// Only unit types "3" and "4" carry a prescription number to check.
			checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[0]);
		}
		//특정내역구분
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[0]);
		// Called between the type and description item checks.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		//특정내역
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);
		//특정내역 코드
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		// Uses the current 'A' amounts together with this 'E' record's description.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1) 
				, CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
	}

	/**
	 * 1형양식내부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examInner1(){
		//명세서일련번호 순서 체크
		errChk = checkTwoItemsCompare(508, 
				field.SPEC_NO1, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[0]);
		// A serial out of sequence is fatal; see case 508 in checkTwoItemsCompare.
		if(checkingErr(errChk)) return -1;
		
		//입원, 외래 구분
		if(iPatOrOpat == 0) {
			// The first 'A' fixes iPatOrOpat; every later form must map to the same value.
			// Example: first form maps to 1, a later one maps to 2, so an error is recorded but
			// checking continues.
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);	
		} else if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
			errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
			errBean[0].setErrTxt(field.FOM_NO1);
			CEcom.insertDocErr(errBean[0], -1);
		}

		// These checks record errors without affecting the return value, which is 0 once the
		// serial check passes.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), 
				CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);

		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1)
				, CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[0]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), 
				field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[0]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), 
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), errBean[0]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[0]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[0]);
	
		return 0;
	}

	/**
	 * 2형양식내부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examInner2(){

        // Returns 0, so examSpec2 never stops here.
        return 0;
	}

	/**
	 * 3형양식내부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examInner3(){
		
		//항번호, 목번호 연결성 확인
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[0]);
		
		//줄번호 순서 비교
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, "" + chkRowNoCnt3, "줄번호 순서 오류", errBean[0]);
		// A line number out of sequence is fatal; see case 524 in checkTwoItemsCompare.
		if(checkingErr(errChk)) return -1;

		// The returned count replaces the field and is passed back in on the next 'C' record, so
		// it accumulates over the statement until the serial changes.
		freeDgmMxDfamtCnt = CEcom.checkCode79_05Error(dmd.insurerCd, field.MAID_CL1, nFormCd, field.LINE_NO3, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), CEcom.parseLong(field.DGM_MX_DF_AMT3), freeDgmMxDfamtCnt);
		// Same feedback pattern as the line above, for the second counter.
		vWclauseDgmMxDfamtCnt = CEcom.checkCode79_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, nFormCd, field.HANG_NO3, field.LINE_NO3 , CEcom.parseLong(field.DGM_MX_DF_AMT3), vWclauseDgmMxDfamtCnt);

		// MOK_NO3 and TOT_MDC_DT_CNT3 are passed as integers through CEcom.parseInt.
		CEcom.checkCode98_17Error(field.FXRT_TP1, field.HANG_NO3, CEcom.parseInt(field.MOK_NO3), CEcom.parseInt(field.TOT_MDC_DT_CNT3), errBean[0]);
		
		return 0;
	}
	
	/**
	 * 4형양식내부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examInner4(){
		return 0;
	}

	/**
	 * 5형양식내부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examInner5(){

		return 0;
	}

	/**
	 * 청구서와 명세서간의 점검을 실시한다.
	 * @return 에러여부
	 */
	public int examCross1(){
		//청구서와 명세서 청구번호 비교
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, 
				field.DMD_NO1, "청구번호 연결오류", errBean[0]);
		// A claim number that differs from the header's is fatal, and the category check below is
		// skipped.
		if(checkingErr(errChk)) return -1;

		// Category 1 must match header treatment type "1" and category 2 type "2"; category 0
		// skips the comparison.
		if(mdOrDtFlag == 1) {
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, 
					"1", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if(checkingErr(errChk)) return -1;
		} else if (mdOrDtFlag == 2) {
			errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, 
					"2", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if(checkingErr(errChk)) return -1;
		}
		
		//청구서, 명세서 요양급여/의료급여 비교
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[0]);

		// The checks from here on record errors but do not change the 0 return value.
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[0]);
	
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[0]);
        CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);

		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[0]);
		
		return 0;
	}

	/**
	 * 2형양식의 외부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examCross2(){
		
		return 0;
	}

	/**
	 * 4형양식의 외부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examCross4(){
        // Uses the earliest care start date gathered from the statement's 'B' records.
        CEcom.checkCode23_09Error(nFormCd, minRecuFrDt, field.PRSCP_GRANT_NO4, errBean[0]);
		return 0;
	}

	/**
	 * 5형양식의 외부점검을 실시한다.
	 * @return 에러여부
	 */
	public int examCross5(){
		// Care start is passed as a number from minRecuFrDt.
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
		
		return 0;
	}

	/**
	 * 명세서 단위의 관련 점검을 실시한다.
	 * @return 에러여부
	 */
	public int examRelatedOneSpecSeqNo() {

	    //일반내역 라인번호로 에러를 기록한 후 원래 라인번호로 복원
	    String lnNo = errBean[0].getRecLnNo();
	    // Errors below are recorded against the statement's latest 'A' row, then the caller's row
	    // is restored on return.
	    errBean[0].setRecLnNo("" + gnlLineNo);

        // Called before the checks that read specDesc and take this as an argument.
        CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
        
        CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd,
        		specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[0]);
        
        CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, 
        		"", field.FXRT_TP1, field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[0]);
        
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, 
			field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[0]);
		
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[0]);

		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), 
				nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[0]);
		
		CEcom.checkCode13_04Error(nFormCd, dmd.insurerCd, this, errBean[0]);
		
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt),
				nFormCd, mainSickKiho, specDesc, errBean[0]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, 
				field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, 
				field.OFNJ_ETC_TP1, minRecuFrDt, errBean[0]);
		
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, 
				field.PAT_JNO1, this, errBean[0]);
		
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, 
				field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[0]);
		
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1
				, field.MAID_CL1, nFormCd, liMt014, errBean[0]);

		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1 ,minRecuFrDt, injOutPryFactor, errBean[0]);
		
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt,
				dmd.dField.DIAG_YEAR_MONTH, errBean[0]);
		
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[0]);
		
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd , 
				field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1
				, "", "", errBean[0], this);
		
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, 
				field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd
				, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt
				, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[0]);
		
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd,
				CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt
				, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1
				,field.YOYANG_KIHO1, errBean[0]);
		
		// The three special-item totals come from examDetail3 for this statement.
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, 
				CEcom.parseLong(field.RPE_TAMT1), totSpcCtAmt, totSpcMriAmt, totSpcPetAmt, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),errBean[0]);
		
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1), 
				dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1 ,mprscCnt, nFormCd, dmd.insurerCd, 
				CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
		
		// Receives the two counters built by examInner3 before they are cleared on the serial
		// change.
		CEcom.checkCode79Error(dmd.dField.SPEC_FOM_VER, nFormCd, CEcom.parseLong(field.DGM_MX_DF_AMT_TAMT1), 
				CEcom.parseLong(field.PAT_YPAY_TAMT), CEcom.parseLong(field.RPE_TAMT1), field.DMD_TP_CD1, dmd.insurerCd, 
				field.MAID_CL1, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, dmd.dField.DIAG_FOM, freeDgmMxDfamtCnt, vWclauseDgmMxDfamtCnt, errBean[0]);
		
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, 
				field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, 
				field.OFNJ_ETC_TP1, errBean[0]);
		
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1,
				injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[0] );

		// Restored so errors on the record that triggered this call report its own line.
		errBean[0].setRecLnNo(lnNo);
		// Returns 0 in every case; callers ignore the value.
		return 0;
	}

	/**
	 * 진행상황을 Setting
	 * @param size
	 */
	public void setProgress(int size){
		// workSize may already hold osType added by exam() for the current line. Example: osType 2
		// and a 300-byte line report 302, then the counter goes back to 0.
		workSize += size;
		ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		workSize = 0;
	}

	/**
	 * 에러체크
	 * 에러이면 true, 아니면 false를 return한다.
	 * @param errIndex
	 * @return
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		// Any non-zero code sets fatalErr; nothing in these methods clears it.
		if(errIndex != 0){
			fatalErr = true;
			retnValue = true;
		}
		return retnValue;
	}
	
	/**
	 * 나머지 데이터 Insert
	 * @throws IOException
	 */
	public void restData() throws IOException {
		// Covers the single file slot with its error bean.
		insertRestData(fInfos[0], errBean[0]);
	}
	
	/**
	 * 나머지 데이터 Insert
	 * @param fInfo 파일정보
	 * @param errBean 문서에러빈
	 * @throws UnsupportedEncodingException 
	 */
	public void insertRestData(CExamFileInfo fInfo, DocErrBean errBean) throws UnsupportedEncodingException {
		// Starts with the line still held in strLine, so the line that ended the scan is also
		// reported. Each later line is logged as unprocessed with its row number until the reader
		// returns null.
		if(fInfo.strLine != null){
			while (true) {
				if (fInfo.strLine == null) break;
				errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean.setErrTxt("미처리 데이터가 존재합니다.(" + fInfo.strLine + ")");
				errBean.setRecLnNo("" + fInfo.rowCnt);
                CEcom.insertDocErr(errBean, -1);
                setProgress(fInfo.strLine.getBytes("MS949").length);
				fInfo.strLine = samDao.getLine(FILE_CNT-1);
				if(fInfo.strLine != null){
					errBean.setRecLnNo("" + ++fInfo.rowCnt);
					workSize += osType;
				}
			}
		}
	}

	/**
	 * Delegates to CEcom with the same arguments; subclasses or callers use this name.
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean){
	    CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * 항목 check
	 * @param itemKey       점검항목Key
	 * @param itemStr       check될 문자열
	 * @param errMsg        항목명
	 * @param errBean       errBean 객체
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean){
	    // errMsgCode starts as the item name and is swapped for some keys when yPayOrMaidFlag is
	    // 2. For most keys a blank value is reported as a missing-item error, and a filled value
	    // is then checked for format.
	    String errMsgCode = errMsg;
		switch(itemKey){
			case 1:
				if(CEcom.isBlank(itemStr)){
	                errBean.setErrCmmt(errMsgCode + " 부재오류");
	                errBean.setErrTxt(itemStr);
	                CEcom.insertDocErr(errBean, -1);
				}else{
						//청구번호 앞 6자리가 yyyymm 형식인지 체크
						if(!CEcom.checkDateType(itemStr.substring(0,6))) {
							errBean.setErrCmmt(errMsgCode + " 오류");
			                errBean.setErrTxt(itemStr);
			                CEcom.insertDocErr(errBean, -1);
						}
				}
				break;
			case 3:
				//의료급여인 경우 항목명 변경
				if(yPayOrMaidFlag == 2) {
					errMsgCode = "의료급여기관기호";
				}
				if(CEcom.isBlank(itemStr)){
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					// Institution code must be exactly 8 characters after trimming; shorter or
					// longer values are both errors.
					if(itemStr.trim().length() != 8) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
            case 7://요양급여비용총액
                if(CEcom.isBlank(itemStr)){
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
            case 8://본인일부부담금
                if(CEcom.isBlank(itemStr)){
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
            case 9://본인부담상한액초과금
                if(CEcom.isBlank(itemStr)){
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
            case 10://청구액
                if(CEcom.isBlank(itemStr)){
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
            case 21:
            	if(CEcom.isBlank(itemStr)){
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
            case 22:
                if(yPayOrMaidFlag == 2) {
                    errMsgCode = "보장기관기호";
                }
                if(CEcom.isBlank(itemStr)){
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
		    case 23:
	            if(CEcom.isBlank(itemStr)){
	                errBean.setErrCmmt(errMsgCode + " 부재오류");
	                errBean.setErrTxt(itemStr);
	                CEcom.insertDocErr(errBean, -1);
	            }
		    break;
		    case 24:
                if(CEcom.isBlank(itemStr)){
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            break;
		    case 26:
		        if(CEcom.isBlank(itemStr)){
		            errBean.setErrCmmt(errMsgCode + " 부재오류");
		            errBean.setErrTxt(itemStr);
		            // Keys 26 and 28 insert with level 0 instead of -1; the other keys use -1.
		            CEcom.insertDocErr(errBean, 0); //warn
		        }
		        
		    break;
            case 27:
                if(CEcom.isBlank(itemStr)){
                    if(yPayOrMaidFlag == 2) {
                        errMsgCode = "세대주성명";
                    }
                	errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            break;
		    case 28: //의료급여 항목
                if(CEcom.isBlank(itemStr)){
                    if(yPayOrMaidFlag == 2) {
                        errMsgCode = "보장시설기호";
                    }
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, 0); // warn
                }
		    break;
            case 29:
                if(CEcom.isBlank(itemStr)){
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
            break;
            case 30:
                if(CEcom.isBlank(itemStr)){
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
		    case 31:
		        if(CEcom.isBlank(itemStr)){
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
		    case 33: //조건필수
		        if(CEcom.isBlank(itemStr)){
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
		    case 34: //조건필수
		        if(CEcom.isBlank(itemStr)){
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
          	case 36:					
            	if(CEcom.isBlank(itemStr)){
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
            	}else{
                    if(!CEcom.checkDateType(itemStr)){
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
	            }
			break;
            case 37:
                if(CEcom.isBlank(itemStr)){
                    errBean.setErrCmmt(errMsgCode + " 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }else{
                	// The line number must parse to a value above 0; "0000" fails.
                	if(CEcom.parseInt(itemStr) <= 0){
                		errBean.setErrCmmt(errMsgCode + " 오류");
                		errBean.setErrTxt(itemStr);
                		CEcom.insertDocErr(errBean, -1);
                	}
                }
                break;
			case 38:
				if(CEcom.isBlank(itemStr)){
                   
					errBean.setErrCmmt(errMsgCode + " 부재오류");
                   errBean.setErrTxt(itemStr);
                   CEcom.insertDocErr(errBean, -1);
				}
			break;
		    case 39:
                if(CEcom.isBlank(itemStr)){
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
		    case 42:
                if(CEcom.isBlank(itemStr)){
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
		    case 43: //선택항목
		        // Optional: blank passes, and only a filled value must be a date.
		        if(!CEcom.isBlank(itemStr)) {
		            if(!CEcom.checkDateType(itemStr)){
		                errBean.setErrCmmt(errMsgCode + " 오류");
		                errBean.setErrTxt(itemStr);
		                CEcom.insertDocErr(errBean, -1);
		            }
		        } 
			break;
            case 44:
	            if(CEcom.isBlank(itemStr)){
	                errBean.setErrCmmt(errMsgCode + " 부재오류");
	                errBean.setErrTxt(itemStr);
	                CEcom.insertDocErr(errBean, -1);
	            }
		    break;
            case 45:
	            if(CEcom.isBlank(itemStr)){
	                errBean.setErrCmmt(errMsgCode + " 부재오류");
	                errBean.setErrTxt(itemStr);
	                CEcom.insertDocErr(errBean, -1);
	            }
		    break;
		    case 46:
	            if(CEcom.isBlank(itemStr)){
	                errBean.setErrCmmt(errMsgCode + " 부재오류");
	                errBean.setErrTxt(itemStr);
	                CEcom.insertDocErr(errBean, -1);
	            }
		    break;
		    case 53: //조건부선택
		    case 54: //조건부선택
		    case 55: //조건부선택
		    case 56: //조건부선택
		        // All four tooth-position keys share one rule: blank passes, a filled value must
		        // pass checkDentalTypeErr.
		        if( !CEcom.isBlank(itemStr)) {
		            if(!CEcom.checkDentalTypeErr(itemStr)){
		                errBean.setErrCmmt(errMsgCode + " 오류");
		                errBean.setErrTxt(itemStr);
		                CEcom.insertDocErr(errBean, -1);
		            }
		        }
			break;
		    case 57:
		        if(CEcom.isBlank(itemStr)){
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
		        if(CEcom.isBlank(itemStr)){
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
				if(CEcom.isBlank(itemStr)){
                   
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
				if(CEcom.isBlank(itemStr)){
                   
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
		        if(CEcom.isBlank(itemStr)){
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
		        if(CEcom.isBlank(itemStr)){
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
				if(CEcom.isBlank(itemStr)){
                   
					errBean.setErrCmmt(errMsgCode + " 부재오류");
                   errBean.setErrTxt(itemStr);
                   CEcom.insertDocErr(errBean, -1);
				}else{
                   // The first 8 characters must form a date and the rest must be numeric.
                   // Example: a 13-character value is split into 8 date characters and 5 digits.
                   if(!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))){
                       errBean.setErrCmmt(errMsgCode + " 오류");
                       errBean.setErrTxt(itemStr);
                       CEcom.insertDocErr(errBean, -1);
                   }
                }
			break;
			case 83:
				if(CEcom.isBlank(itemStr)){
                   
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
			default:
				// Unknown keys are logged only and produce no document error.
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	}

	/**
	 * 두항목간 비교 check
	 * @param itemKey 점검항목Key
	 * @param itemStr check될 문자열
	 * @param itemStr2 비교문자열
	 * @param errMsgCode 항목명
	 * @param errBean errBean 객체
	 * @return 0:정상, -1:에러
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean){
		// Local result: 0 unless a fatal case matched; some cases record an error but still return
		// 0.
		int errChk = 0;
		switch(itemKey){
		    case 507:
		        // Exact string equality, so padding differences count as a mismatch.
		        if(!itemStr.equals(itemStr2)){
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
		        }
            break;
			case 508:
				// With an expected "1" any positive value other than 1 fails; otherwise any
				// positive value different from the expected one fails. Values parsing to 0 or
				// below pass. Example: expected "1", serial "00003" gives 3, which fails.
				if (itemStr2.equals("1")) {
					if ((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)) {
		                errBean.setErrCmmt(errMsgCode);
		                errBean.setErrTxt(itemStr);
		                CEcom.insertDocErr(errBean, -1);
		                errChk = -1;
					}
				} else {
		
					if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && (CEcom.parseInt(itemStr) > 0)) {
	                    errBean.setErrCmmt(errMsgCode);
	                    errBean.setErrTxt(itemStr);
	                    CEcom.insertDocErr(errBean, -1);
		                errChk = -1;
					}
				}
			break;
			case 509:
				// Records an error but never sets the return value.
				if ((CEcom.parseInt(itemStr) != -1) && (CEcom.parseInt(itemStr2) == -1)
						&& (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2))) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(509,nFormCd,itemStr,itemStr2));
                    CEcom.insertDocErr(errBean, -1);
				}
			break;

		    case 511:
                if(CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)){         
                    
                    //청구서 단위로 에러 기록
                    DocErrBean bean = new DocErrBean();
                    // A separate bean carrying only the claim number, so the count mismatch is
                    // filed against the claim rather than the current statement or line.
                    bean.setDmdNo(errBean.getDmdNo());
                    
                    bean.setErrCmmt(errMsgCode);
                    bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
                    CEcom.insertDocErr(bean, -1);
                    errChk = -1;
                }
            break;
            
            case 519:
                // Reports a positive amount for the second payment type when the class is neither
                // "6" nor "8"; the return stays 0.
                if(yPayOrMaidFlag == 2 && !"6".equals(itemStr2) && !"8".equals(itemStr2)) {
                	if(CEcom.parseInt(itemStr) > 0) {
                		errBean.setErrCmmt(errMsgCode);
		                errBean.setErrTxt("의료급여종별구분(" + itemStr2 + "), 장애인의료비(" + itemStr + ")");
		                CEcom.insertDocErr(errBean, -1);                		
                	}
                }
            break;
            case 524:
			  
				if (itemStr2.equals("1")) {
					if ((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)) {
		                errBean.setErrCmmt(errMsgCode);
		                // The message uses HANG_NO3 and MOK_NO3 from `field`, so this key only
		                // makes sense while a 'C' record is current.
		                errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
		                CEcom.insertDocErr(errBean, -1);                
		                errChk = -1;
					}
				} else {
					if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && (CEcom.parseInt(itemStr) > 0)) {
	                    errBean.setErrCmmt(errMsgCode);
	                    errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
	                    CEcom.insertDocErr(errBean, -1);                
		                errChk = -1;
					}
				}
			break;

			case 525:
				if(!itemStr.equals(itemStr2)){         
                    errBean.setErrCmmt(errMsgCode);
                    // Both sides are shown in the error text, and the mismatch is fatal.
                    errBean.setErrTxt("청구서 진료구분(" + itemStr + "), 명세서 (" + itemStr2  + ")" );
                    CEcom.insertDocErr(errBean, -1); 
                    errChk = -1;
				}
			break;

		    case 529:
		        if(!itemStr.equals(itemStr2)){         
                    errBean.setErrCmmt(errMsgCode);
                    // Both values come from integers turned into strings, so parseInt succeeds;
                    // only the first value picks which side is named as which payment type. The
                    // error is not fatal.
                    if(Integer.parseInt(itemStr) == 1){
                        errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
                    }else{
                        errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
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
     * 명세서 합계와 청구서 합계를 비교하는 역할을 한다.
     * @return 0
     */
    public int checkPayExam() {
    	// Passes each header total next to the matching statement total for CEcom.checkTotalPay to
    	// compare.
    	CEcom.checkTotalPay("080", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, 
    			dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt
    			, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt
    			, totPvaDmdAmt, errBean[0]);
        // Returns 0 in every case; any mismatch is only recorded as an error.
        return 0;
    }

	/**
	 * 입원, 외래 여부 체크
	 * @param itemStr	서식번호
	 * @return 1:입원, 2:외래, -1:그외
	 */
	public int getIpatOrOpat(String itemStr) {
		// Returns -1 for a form in neither list.
		int retnValue = -1;
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, itemStr)) {
			retnValue = 1;
		} else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, itemStr)) {
			retnValue = 2;
		}
		return retnValue;
	}

	/**
	 * 요양개시일자의 최소값과 요양종료일자의 최대값을 셋팅한다.
	 */
	public void setMinOrMaxYoyangDt(){
		// Needs at least 8 characters; a shorter start date leaves the result's date range
		// unchanged.
		if (field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
			// Default lenient parsing rolls out-of-range digits over into the next month or year
			// instead of failing.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			try {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));

				// The first parsed start becomes the earliest; later ones replace it only when
				// they are earlier.
				if(CEcom.isBlank(rt.diagFrDd)) {
					rt.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(rt.diagFrDd));

					if(minYoyCal.compareTo(yoyCal) == 1) {
						rt.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				int date = 0;
				//입원관련 요양끝일자
				if(iPatOrOpatFlag == 1) {
					// Inpatient end is start plus the inpatient day count. Example: start on day 5
					// with count 3 gives day 8.
					date = CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE, date);
				//외래관련 요양끝일자
				} else {					
					// With no visit flags, the start date's day-of-month is kept as the day.
					// Otherwise VST_DT1 is read as 31 day flags, and the position of the last '1'
					// plus 1 becomes the day of month. For example, a last '1' at index 9 sets day 10.
					if(CEcom.isBlankZero(field.VST_DT1) ) {
						date = CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6));
					} else  {
						// lastIndexOf returns -1 when there is no '1', which leaves the start date.
						date = field.VST_DT1.lastIndexOf('1') + 1;
					}
					// A day of 0 keeps the start date unchanged.
					if(date > 0) {
						yoyCal.set(Calendar.DATE, date);
					}
				}
					
				//명세서 요양끝 체크
				if(yoyCal != null) {
					if(CEcom.isBlank(rt.diagEndDd)) {
						rt.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(rt.diagEndDd));
						
						// A later end date replaces the stored latest one; equal or earlier ones
						// are ignored.
						if(yoyCal.compareTo(maxYoyCal) == 1) {
							rt.diagEndDd = format.format(yoyCal.getTime());	
						}
					}
				}	
			} catch (ParseException e) {
				// An unparseable date ends the update quietly, keeping any change made before the
				// failure.
				return;
			}
		}
		
	}
	

    /**
     * 서식번호에 따른 내부변수를 추출한다.
     */
    public void setFlag(){

		// Each flag uses 0 when the form number is in neither of its two lists, and later checks
		// that test for 1 or 2 then skip their work.
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
			yPayOrMaidFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
			iPatOrOpatFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
			iPatOrOpatFlag = 2;
		} else {
			iPatOrOpatFlag = 0;
		}
		
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR, field.FOM_NO1)){
			mdOrDtFlag = 1;
		}else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, field.FOM_NO1)){
			mdOrDtFlag = 2;
		}else{
			mdOrDtFlag = 0;
		}
		
		// Both form codes also depend on the header's treatment form, so they are recomputed on
		// every 'A' record.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);

		// Uses the current 'A' record's class together with the header's insurer code.
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);

        dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
         
        sexType = CEcom.getSexType(field.PAT_JNO1);

    }
    
    /**
     * Read fresh on each call, so a stop raised elsewhere takes effect before the next line is
     * read.
     */
    public boolean getExamBreak(){
		return CExamController.examBreak;
	}
}
