/*
 * Checks one claim submission made of a claim file, four statement files and a sixth file named by
 * ctl.medlogFileName, reading them side by side and recording each problem as a document error.
 * exam() drives everything: readFiles opens the files, then each claim line is checked by the dmd
 * object, and examSpec1 walks that claim's general statement records. For each general record,
 * examSpec2, examSpec3 and examSpec4 consume the diagnosis, treatment and special records whose
 * first 15 bytes match its claim number and serial number. Each file has one line of lookahead in
 * fInfos[n].strLine, and errBean[n] carries the context for errors on file n. A nonzero step
 * result passed to checkingErr sets fatalErr and stops the loops, and lines left unread are
 * reported at the end.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec065Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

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
 * 065 명세서 점검 클래스
 */
public class CExamChineseSpec065 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamChineseSpec065.class);

	/**
	 * Six slots. Indexes 0 to 4 are the claim file and the four statement files, and index 5 is
	 * the file named by ctl.medlogFileName. Only the first five are added to totSize and to the
	 * compress list.
	 */
	private final int FILE_CNT = 6;
	/**
	 * Set from the diagnosis start date in examDetail2, and reset to 0 in examSpec1 whenever a
	 * further general record is read.
	 */
	private long lRecuFrDt;	/* 요양개시일 */
	/**
	 * Taken from the first diagnosis record of a statement in examDetail2. It is read by the
	 * statement-level checks at the end of examSpec2, which then clear it.
	 */
	private String	nDiagDeptCd;    /* 진료과목기호 */

	/**
	 * Parses and checks each claim line. Its dField holds the current claim's values, which the
	 * statement checks compare against.
	 */
	private CExamDemand065 dmd;
	/**
	 * Holds the latest parsed record of each statement file. The numeric suffix 1 to 4 on each
	 * member matches the fInfos and errBean index of the file it came from.
	 */
	private ChineseSpec065Field field;

	/**
	 * Construction runs init, so readFiles and exam can be called on a new instance with no other
	 * setup.
	 */
	public CExamChineseSpec065() { 
		init();
	}
	
	public void init() {
		dmd = new CExamDemand065();
		field = new ChineseSpec065Field();
		dmdNoList = new ArrayList<String>();
		// fInfos and errBean are parallel arrays: index n of each belongs to the same file, and
		// every method below addresses a file by that index.
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(465);
		codeList.setMappingCodeMap(401);
		// One error bean per file. Its fields are overwritten in place as rows are read, so an
		// error inserted later carries the most recent row's claim, statement and line number.
		errBean = new DocErrBean[FILE_CNT];
		for(int i = 0; i < FILE_CNT;i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// A count of 1 marks the next diagnosis record as the first of its statement, which makes
		// examDetail2 capture the main disease code and department from it.
		sSickDivTpCnt = 1;
	}

	/**
	 * Opens the five fixed-name files and the sixth file from the SAM directory, and sums the
	 * first five lengths into totSize, which setProgress uses as the denominator. The indexes used
	 * here match the samDao.getLine(n) calls made later, so the order of examFileList must not
	 * change.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		fInfos[1].fileName = "K020.1";
		fInfos[1].f = samDao.getFile(dir, "K020.1");
		fInfos[2].fileName = "K020.2";
		fInfos[2].f = samDao.getFile(dir, "K020.2");
		fInfos[3].fileName = "K020.3";
		fInfos[3].f = samDao.getFile(dir, "K020.3");
		fInfos[4].fileName = "K020.4";
		fInfos[4].f = samDao.getFile(dir, "K020.4");

		// The compress list and the byte total leave out index 5. totSize is added to, not
		// assigned, so its starting value carries into the sum.
		File[] compressFiles = new File[FILE_CNT-1];
		for(int i=0; i < FILE_CNT-1; i++) {
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// The value read for K020.2 is added to workSize once for each further line read in every
		// file, on top of that line's byte length.
		osType = samDao.getOSType("K020.2");
		LOGGER.debug("파일의 OS Type ="+osType);

		// The sixth name comes from ctl at call time, so ctl.medlogFileName has to be set before
		// readFiles runs.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);

		// Unlike compressFiles, this list has all six entries, including the file at index 5.
		File[] files = new File[fInfos.length];
		for(int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		
		// Readers must exist before exam calls getLine. Calling getLine earlier has nothing to
		// read from.
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * 점검군 정의
	 * @param key
	 */
	public void setDocErrBean(int key) {
		// Key 0 fills the claim context. Key 1 fills bean 1 and also stamps beans 2 to 4 with the
		// current statement's claim number, serial number and patient. This is needed because
		// diagnosis, treatment and special records are reported under the general record they
		// belong to. Keys 2 to 4 only refresh the line number, so those rows keep the identity set
		// by the last key 1 call.
		switch(key) {
			case 0: //청구서
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				// The line number is copied as text when this runs. It goes stale once rowCnt
				// moves on, until the next call.
				errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
			case 1: //명세서(일반내역)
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
				errBean[2].setSamFileNm(fInfos[2].fileName);
				errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				errBean[3].setDmdNo(field.DMD_NO1);
				errBean[3].setNmSno(field.SPEC_NO1);
				errBean[3].setPatNm(field.PAT_NM1);
				errBean[3].setPatJno(field.PAT_JNO1);
				errBean[3].setSamFileNm(fInfos[3].fileName);
				errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				errBean[4].setDmdNo(field.DMD_NO1);
				errBean[4].setNmSno(field.SPEC_NO1);
				errBean[4].setPatNm(field.PAT_NM1);
				errBean[4].setPatJno(field.PAT_JNO1);
				errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				errBean[4].setSamFileNm(fInfos[4].fileName);
			break;
			case 2://명세서(상병내역)
				errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
			break;
			case 3://명세서(진료내역)
				errBean[3].setRecLnNo(""+fInfos[3].rowCnt);
			break;
			case 4://명세서(특정내역)
				errBean[4].setRecLnNo(""+fInfos[4].rowCnt);
			break;
		}
	}

	/**
	 * 명세서(일반내역) 레코드 설정
	 */
	public int setRowData1(byte[] data) {
		// Fixed-width slicing of an MS949 byte record. Each field starts where the previous one
		// ends: claim number bytes 0 to 9, serial 10 to 14, form number 15 to 18, and so on, up to
		// the last amount at 245 plus 10, which ends at byte 255. Changing one width shifts every
		// later offset.
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
		field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
		field.MAID_CL1 = CEcom.arrCp(data, 38, 1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);
		field.FXRT_TP1 = CEcom.arrCp(data, 40, 1);
		field.DMD_TP_CD1 = CEcom.arrCp(data, 41, 1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 42, 7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 49, 5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 54, 2);
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 56, 8);
		field.ISUD_NM1 = CEcom.arrCp(data, 64, 20);
		field.DC_NO1 = CEcom.arrCp(data, 84, 20);
		field.PAT_NM1 = CEcom.arrCp(data, 104, 20);
		field.PAT_JNO1 = CEcom.arrCp(data, 124, 13);
		field.YPAY_DD_CNT1 = CEcom.arrCp(data, 137, 3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 140, 3);
		field.VST_DT1 = CEcom.arrCp(data, 143, 31);
		field.DIAG_RSLT1 = CEcom.arrCp(data, 174, 1);
		field.RPE_TAMT1 = CEcom.arrCp(data, 175, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 185, 10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 195, 10);
		field.DMD_AMT1 = CEcom.arrCp(data, 205, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(data, 215, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 225, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 235, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 245, 10);
		
		// Runs before the length check, so a length error already carries this statement's
		// identity and line number.
		setDocErrBean(1);
		
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the claim loop in exam, so the status shows claim and general
		// lines counted together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		// A nonzero result from the length check is turned into a fatal stop by the caller through
		// checkingErr.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}
	
	/**
	 * 명세서(상병내역) 레코드 설정
	 */
	public int setRowData2(byte[] data) {
		// Bytes 0 to 14 hold the claim number and statement serial, as in the other statement
		// files. examSpec2 compares this 15-byte prefix against the current general record to
		// decide ownership.
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);
		field.DIAG_SBJT2 = CEcom.arrCp(data, 20, 2);
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 22, 8);
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * 명세서(진료내역) 레코드 설정
	 */
	public int setRowData3(byte[] data) {
		// Same 15-byte key as the other statement files, followed by the item fields up to byte
		// 80.
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
		field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
		field.CD_TP3 = CEcom.arrCp(data, 23, 1);
		field.CODE3 = CEcom.arrCp(data, 24, 9);
		field.UNIT_PRC3 = CEcom.arrCp(data, 33, 10);
		field.DD_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 43, 7);
		field.TOT_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 50, 3);
		field.AMT3 = CEcom.arrCp(data, 53, 10);
		field.ADSB_ETC_TP3 = CEcom.arrCp(data, 63, 10);
		field.CHG_DT3 = CEcom.arrCp(data, 73, 8);
		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * 명세서(특정내역) 레코드 설정
	 */
	public int setRowData4(byte[] data) {
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);
		// The special text is variable length: it takes every byte from lastPos[3] to the end of
		// the record. If lastPos[3] were 25, a 40-byte record would give 15 bytes. A record no
		// longer than that gives an empty string.
		if (data.length > field.lastPos[3]) {
			int len = data.length - field.lastPos[3];
			field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], len);
		}else {
			field.SPC_DESC4 = "";
		}

		setDocErrBean(4);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
		
	}
	
	/**
	 * 심사
	 */	
	public void exam() {
		
		// Order matters. Files must be open before the beans are primed and the mandatory checks
		// run, and the checks must run before any line is read.
		readFiles();

		// Priming all five beans here gives errors raised before the first row is parsed a file
		// name and line number.
		setDocErrBean(0); 
		setDocErrBean(1); 
		setDocErrBean(2); 
		setDocErrBean(3); 
		setDocErrBean(4); 

		// Only the claim file and the first two statement files are mandatory. A zero-length one
		// sets fatalErr, which skips the whole reading loop below.
		checkMandatoryContentExamMethod("청구서파일 부재오류",-1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류",-1, errBean[1],fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류",-1, errBean[2],fInfos[2].f);

		try {
			
			// Reads one line of lookahead per file. Each examSpec method consumes the lines that
			// match the current statement and leaves the first foreign line in strLine for the
			// next statement.
			if(!fatalErr) {
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				// One pass per claim line. The loop ends at the end of the claim file, on a fatal
				// error through the breaks, or when the user stops the check.
				while(fInfos[0].strLine != null && !getExamBreak()) {
					// Byte offsets in the record layouts count MS949 bytes, so the line is
					// converted before slicing. A Korean character takes two bytes there.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);
					//청구서
					errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);

					// checkingErr sets fatalErr for a nonzero result, so every break below leaves
					// the run fatal and skips restData.
					if (checkingErr(errChk)) break;
					errChk = dmd.exam();
					if (checkingErr(errChk)) break;
					setDocErrBean(0);
					//청구서 정상처리 건에 대한 누적처리
					dmdNoList.add(dmd.dField.DMD_NO);
					// Only claims that passed dmd's own checks reach dmdNoList, before their
					// statements are examined.
					errChk = examSpec1();
					if (checkingErr(errChk)) break;
					//총금액 적정성 체크
					checkPayExam();			
					// checkPayExam runs after examSpec1, so the statement totals it compares have
					// already been added up. specTotCnt starts again at 1 for the next claim;
					// examSpec1 counts each statement after the first.
					specTotCnt = 1;
					// rowCnt and totDmdCnt only advance when a further claim line exists, so a
					// claim file of N lines ends with N−1 added to totDmdCnt's starting value.
					fInfos[0].strLine = samDao.getLine(0);
					if(fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// Bytes 6 to 15 of the next claim line are compared with the current claim
						// number. Case 513 reports and stops only when they are equal.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine,6,10) , "청구번호 중복오류", errBean[0]);								
						if (checkingErr(errChk)) break;
					}
				}
				
			}

			// On a user stop, errors already stored for this document are deleted, the counts are
			// not saved, and examResult is skipped below.
			if (getExamBreak()){
				try{CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);}catch(SQLException e){LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);}
			}else {
				// A fatal run reports 100 percent, which keeps restData from running. A normal run
				// calls restData only if some bytes were left unread, that is, the rate is below
				// 100.
				if (fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}

				//처리안된 라인 확인
				if (ctl.statusBean.getRate() != 100 && !fatalErr) restData();

				//청구서수, 명세서수 보정
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				// The counts gathered while reading replace any earlier values in docCnt, and the
				// accepted claim numbers are handed to ctl.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			}
		}catch(UnsupportedEncodingException e) { 
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		}catch(IOException ioe) { 
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		}finally {
			// The readers are released whether the run ended normally, fatally or with an I/O
			// error.
			samDao.dispose();
		}
		
		if(!getExamBreak()) {
			ctl.examResult();
		}
	}

	/**
	 * 필수 파일 부재 점검
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		// A file that does not exist also reports length 0 through java.io.File, so a missing file
		// and an empty file raise the same error.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}	

	/**
	 *	문서중 명세서(일반내역)를 검증하는 함수 
	 */
	public int examSpec1() throws UnsupportedEncodingException{
		while(true) {
			// The general file ran out while a claim still needed statements. Comparing the claim
			// number with "" reports a link error for any non-empty claim number, and the loop
			// ends without returning -1.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			} else {
				// The pending line was read earlier, either by exam or by the previous iteration,
				// and is parsed here into field.
				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");	

				errChk = setRowData1(fInfos[1].byteLine);
				if (checkingErr(errChk)) return -1;

				/* 요양 및 의료급여 구분	 */
				setFlag();
				// setFlag must follow setRowData1 and come before the checks. It derives
				// yPayOrMaidFlag, iPatOrOpatFlag, nFormCd and the other shared values from this
				// record's form number, and examCross1, examInner1 and examDetail read them.
				errChk = examCross1();
				if (checkingErr(errChk)) return -1;
				errChk = examInner1();
				if (checkingErr(errChk)) return -1;
				
				examDetail();
			
				/* 총금액 점검을 위한 금액 누적 */
				totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
				// The statement amounts are added to the running totals that checkPayExam compares
				// with the claim's totals.
				totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
				totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
				totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
				totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
				totDiagTAmt +=	CEcom.parseLong(field.DAMT_TAMT1);
				totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
				
				// The child files are examined while field still holds this general record,
				// because they test ownership against DMD_NO1 and SPEC_NO1. The next general line
				// is only read, not parsed, after they finish.
				errChk = examSpec2();
				if (checkingErr(errChk)) return -1;
				errChk = examSpec3();
				if (checkingErr(errChk)) return -1;	
				errChk = examSpec4();
				if (checkingErr(errChk)) return -1;	
			
				setProgress(fInfos[1].byteLine.length);
				// The progress bytes are counted before the next line is read, and at the end of
				// the file the loop stops without counting another statement.
				fInfos[1].strLine = samDao.getLine(1);

				if (fInfos[1].strLine == null) break;

				if (fInfos[1].strLine == null) continue;
				// The following lines run only when another general line exists. They advance the
				// counters that the next iteration checks against the statement serial.
				lRecuFrDt = 0;

				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				workSize += osType;

				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

				// A different claim number in the first 10 bytes ends this claim. chkSpecNoCnt
				// goes back to 1, iPatOrOpat clears for the next claim, and the line stays pending
				// for the next pass in exam. A line shorter than 10 bytes is kept in this claim.
				if ((!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))) && (fInfos[1].byteLine.length >= 10)) {
					chkSpecNoCnt = 1;
					iPatOrOpat = 0;
					break;
				}
				
				// Counts the statements of this claim for the count comparison below. For example,
				// starting from 1, a claim with three statements reaches 3.
				specTotCnt++;
			}
		} // 루프 끝

		// The claim-level checks run once per claim, after all its statements have been consumed.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt,
			dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd,
			CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), 
			iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
		
		CEcom.checkCode33_01$05$06$07Error(
			dmd.insurerCd,
			dmd.dField.DMD_TP,
			dmd.dField.DIAG_YEAR_MONTH,
			dmd.dField.YOYANG_KIHO,	iPatOrOpatFlag,					
			dmd.dField.DF_GRD_DIAG_DT_CNT,
			CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT),
			dmd.totDmdAmt,
			CEcom.parseLong(dmd.dField.DF_GRD_IDX),
			errBean[0]
		);
		
		// Case 511 compares the claim's stated count with the counted statements, for example CNT
		// "3" against 3. On a mismatch it stores an error on a fresh bean that carries only the
		// claim number, and the claim fails.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+specTotCnt,
			"청구서,명세서 건수 불일치", errBean[0]);
		if(checkingErr(errChk)) {
			return -1;
		}
		// field.SPEC_NO1 now holds the last statement parsed for this claim, which is checked
		// against the claim count.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if (checkingErr(errChk)) return -1;
		
		return 0;
	}

	/**
	 *	문서중 명세서(상병내역)를 검증하는 함수 
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		while(true) {
			// Every statement needs at least one diagnosis record. An exhausted file, or a pending
			// record that belongs to another statement (the else branch below), is reported as
			// missing and returns -1, which makes the run fatal.
			if (fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");	

			// The pending record is parsed before the ownership test, so a length error stops the
			// run even for a record of another statement.
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk)) return -1;

			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {

				errChk = examInner2();
				if (checkingErr(errChk)) return -1;
				errChk = examCross2();
				if (checkingErr(errChk)) return -1;
				
				// minRecuFrDt keeps the earliest start date across this statement's diagnosis
				// records. The checks after the loop read it.
				minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
				
				// examDetail2 runs before the date bounds are updated. It reads sSickDivTpCnt to
				// decide whether this is the statement's first diagnosis record.
				examDetail2();
				
				//요양 시작, 종료일자 셋팅
				setMinOrMaxYoyangDt();
				
				// 상태 bar 에다 화면처리	  
				setProgress(fInfos[2].byteLine.length);

				// Reads the next diagnosis line. At the end of the file the loop stops, and the
				// statement-level checks still run.
				fInfos[2].strLine = samDao.getLine(2);
				if (fInfos[2].strLine == null) break;
				if (fInfos[2].strLine == null) continue;
			
				// Counting the line as a further diagnosis record makes examDetail2 skip the main
				// disease capture for it.
				fInfos[2].rowCnt++;
				sSickDivTpCnt++;

				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");	
				workSize += osType;

				// A matching 15-byte claim and serial prefix keeps the loop going. Any other
				// prefix resets the counter for the next statement and leaves the line pending.
				if (  (field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))){
				}else{
					sSickDivTpCnt = 1;
					break;				
				}
			}else{
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
		}
		
		// These statement-level checks run once, after all diagnosis records. By then
		// mainSickKiho, nDiagDeptCd and minRecuFrDt reflect the whole statement.
		CEcom.checkCode04_05Error(field.YOYANG_KIHO1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), mainSickKiho, errBean[1]);	
		
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, 
			minRecuFrDt, errBean[1]);

		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, 
			CEcom.parseLong(minRecuFrDt), 
			field.MAID_CL1,			
			errBean[1]);

		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,	field.OFNJ_ETC_TP1,	dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);										

		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);												

		CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);	

		CEcom.checkCode26_05Error(nFormCd, field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), errBean[1]);										
		
		CEcom.checkCode26_07$08Error(
			nFormCd, 
			field.VST_DT1,
			iPatOrOpatFlag,
			field.IPAT_DD_CNT1, 
			minRecuFrDt,
			field.OFNJ_ETC_TP1,
			errBean[1]
		);	

		CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);	

		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, 
			field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,	minRecuFrDt,
			field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);	

		CEcom.checkCode60_19Error(
			CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1,
			dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[1]);	

		CEcom.checkCode78_07Error(
			dmd.insurerCd, field.MAID_CL1,
			nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),
			field.OFNJ_ETC_TP1,
			errBean[1]);	
		
		CEcom.checkCode78_09Error(
			dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),
			errBean[1]);
		
		CEcom.checkCode92_02Error(
			dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt),
			errBean[1]);												
		
	    // Cleared once the checks that read it are done. The next statement's first diagnosis
	    // record sets it again.
	    nDiagDeptCd = "";

		return 0;
	}

	/**
	 *	문서중 명세서(진료내역)를 검증하는 함수 
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// Treatment records are optional. The loop ends without an error at the end of the file or
		// when the pending record belongs to another statement, and returns 0 either way.
		while(fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");	

			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) return -1;

			/* 15자리가 명세서 일련번호까지의 내용이다 */
			if (field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) {
				// Only records whose claim number and serial match the current general record are
				// checked and consumed.
				errChk = examInner3();
				if (checkingErr(errChk)) return -1;
				examDetail3();				
			
				setProgress(fInfos[3].byteLine.length);
				fInfos[3].strLine = samDao.getLine(3);
				// At the end of the file, continue re-tests the null line and leaves the loop.
				if (fInfos[3].strLine == null) continue;

				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");	
			
				workSize += osType;

				// chkRowNoCnt3 grows by one for each further record of the same statement and
				// returns to 1 when the statement changes.
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
					chkRowNoCnt3++;
				} else {
					chkRowNoCnt3 = 1;
					break;
				}
			} else {
				break;
			}
		} // 루프 종료
		return 0;
	}
		
	/**
	 *	문서중 명세서(특정내역)를 검증하는 함수 
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// Special records are optional and consumed the same way as treatment records. The
		// statement-level checks after the loop still run when there are none.
		while(fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");	

			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk))
				return -1;

			if ((field.DMD_NO1.equals(field.DMD_NO4)) && (field.SPEC_NO1.equals(field.SPEC_NO4))) {
				errChk = examInner4();
				if (checkingErr(errChk)) return -1;
				
				examDetail4();
				
				setProgress(fInfos[4].byteLine.length);
				// At the end of the file, continue re-tests the loop condition and exits to the
				// statement checks.
				fInfos[4].strLine = samDao.getLine(4);
				if (fInfos[4].strLine == null)
					continue;

				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");	
				workSize += osType;

				// A different 15-byte prefix ends this statement's special records and resets
				// chkRowNoCnt4 for the next statement.
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
				} else {
					chkRowNoCnt4 = 1;
					break;
				}
				
				// For a following record with occurrence unit "2", chkRowNoCnt4 goes up when its
				// line number in bytes 16 to 19 differs from the current record's. So consecutive
				// records on lines "0001" and "0002" add one.
				String gb = CEcom.arrCp(fInfos[4].byteLine, 15, 1);
				if(gb.equals("2")) {
					if (!CEcom.arrCp(fInfos[4].byteLine, 16, 4).equals(field.LINE_NO4)) {
						chkRowNoCnt4++;
					}
				}				
				
			} else {
				break;
			}
		}

		// From here on, the checks run once per statement, after every special record of it has
		// been consumed. Many of them receive this object itself as an argument.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

		CEcom.checkCode04_10Error(nFormCd, injOutPryFactor, CEcom.parseLong(minRecuFrDt), 
		   specDesc, errBean[1]);
		   
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		CEcom.checkCode10_09Error(
			dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", 
			field.FXRT_TP1, field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		 
		CEcom.checkCode11_05$06$09Error(
			dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, 
			field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, 
			field.IPAT_DD_CNT1, errBean[1]
		);	
		 
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

		CEcom.checkCode13_02Error(
			field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, 
			dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[1]);
		
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[1]);            
		
		CEcom.checkCode16_01$03Error(
			field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, 
			field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, 
			minRecuFrDt, errBean[1]
		);
		
		CEcom.checkCode24_01$02$03Error(
			freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, 
			field.PAT_JNO1, this, errBean[1]
		);

		CEcom.checkCode26_03$09Error(
			nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, 
			field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, 
			field.MAID_CL1,	field.DMD_TP_CD1, errBean[1]);

		CEcom.checkCode26_10Error(
			dmd.insurerCd, specDesc, minRecuFrDt,
			field.IPAT_DD_CNT1,	field.OFNJ_ETC_TP1,
			field.MAID_CL1, nFormCd, liMt014, errBean[1]
		);

		CEcom.checkCode28_02Error(
			field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt,
			injOutPryFactor, errBean[1]);

		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);		

		CEcom.checkCode38_01$02Error(
			freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd,
			field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1,
			field.OFNJ_ETC_TP1,
			"", 
			"", 		
			errBean[1], this
		);			
		
		CEcom.checkCode60_01Error(
			freeMaclCd, 
			field.YOYANG_KIHO1, 
			nFluCount, 
			dtgtType, 
			field.DMD_TP_CD1, 
			CEcom.parseLong(field.DMD_AMT1), 
			CEcom.parseInt(field.IPAT_DD_CNT1), 
			dmd.insurerCd,
			nFormCd, 
			minRecuFrDt, 
			injOutPryFactor, 
			
			CEcom.parseLong(field.DAMT_TAMT1),
			mprscCnt, 
			CEcom.parseLong(field.RPE_TAMT1),
			
			field.OFNJ_ETC_TP1, 
			errBean[1]
		);
		
		CEcom.checkCode60_03Error(
			freeMaclCd, 
			dmd.insurerCd, 
			nFormCd,
			CEcom.parseLong(field.DAMT_TAMT1),
			CEcom.parseLong(field.RPE_TAMT1), 
			CEcom.parseLong(field.PVA_DMD_AMT1), 
			minRecuFrDt, 
			injOutPryFactor, 
			CEcom.parseLong(field.SPART_BR_AMT1),
			CEcom.parseLong(field.DMD_AMT1), 
			field.OFNJ_ETC_TP1, 
			field.YOYANG_KIHO1, 
			errBean[1]);	
	
		CEcom.checkCode60_05Error(
			freeMaclCd, 
			nFluCount, 
			CEcom.parseLong(field.DMD_AMT1), 
			CEcom.parseLong(field.SPART_BR_AMT1), 
			
			dtgtType, 
			field.DMD_TP_CD1, 
			CEcom.parseInt(field.IPAT_DD_CNT1),
			field.OFNJ_ETC_TP1,  
			mprscCnt,
			nFormCd,
			
			dmd.insurerCd, 
			CEcom.parseLong(minRecuFrDt), 
			injOutPryFactor, 
			field.DMD_TP_RCV_NO1, 
			field.DMD_TP_SPEC_NO1, 
			errBean[1]
		);
		
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), 
		field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, 
		dmd.insurerCd, field.OFNJ_ETC_TP1,  errBean[1]);
		
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1,
			injOutPryFactor,
			CEcom.parseLong(minRecuFrDt), 
			errBean[1]
		);
		
		// Runs as the last step of every statement, after all the checks above have used the
		// shared fields.
		CEcom.initComField(this);

		return 0;										
	}	

	/**
	 *	명세서(일반내역) 항목 점검
	 */
	public void examDetail() {
		// Item checks only record errors (send flag -1) and never stop processing. The branches
		// below depend on yPayOrMaidFlag, set by setFlag for this record.
		checkItem(1, field.DMD_NO1,"청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1,"명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);		
		checkItem(3, field.YOYANG_KIHO1,"요양기관기호", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, 
			field.MAID_CL1, errBean[1]);
										
		// Under flag 1, the type code is checked against its list only when present. The
		// fixed-rate code is checked only on form K021.
		if (yPayOrMaidFlag == 1) { /* 요양급여로 분류 되는 것	 */
			if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
			}

			if (field.FOM_NO1.equals("K021")) {
				if (!CEcom.isBlank(field.FXRT_TP1)) {
					checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
				}
			}
			
		}
		if (yPayOrMaidFlag == 2) { /* 의료급여로 분류 되는 것	*/
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}

		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			// Codes "1" and "2" both require the receipt number and serial of the referenced
			// claim. Only "1" also checks the reason code.
			if (field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1,"청구구분 접수번호", errBean[1]);				
				checkItem(24, field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호", errBean[1]);				
			} else if (field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1,"청구구분 접수번호", errBean[1]);				
				checkItem(24, field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호", errBean[1]);
			}

			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);	
			}		
		}
		checkItem(31, field.YPAY_DD_CNT1,"요양급여일수", errBean[1]);					
		checkItem(32, field.IPAT_DD_CNT1,"입(내)원일수", errBean[1]);					

		checkItem(7, field.RPE_TAMT1,"요양급여비용총액", errBean[1]);				
		checkItem(8, field.SPART_BR_AMT1,"본인일부부담금", errBean[1]);				
		
		// The excess amount is checked only when it is neither blank nor zero.
		if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1,"본인부담상한액초과금", errBean[1]);				
		}
		
		checkItem(10, field.DMD_AMT1,"청구액", errBean[1]);				

		// The field for amount 33 is required for medical aid class "6" or "8", or for a flag-1
		// statement with type code "F".
		if (yPayOrMaidFlag == 2) {
			if ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)) {
				checkItem(33, field.HNDPME_AMT1,"장애인의료비", errBean[1]);	
			}
		}else if (yPayOrMaidFlag == 1) {
			if (field.OFNJ_ETC_TP1.equals("F")) {
				checkItem(33, field.HNDPME_AMT1,"장애인의료비", errBean[1]);	
			}
		}

		// Amount 34 is required only on form K030 when the medical aid class is in the listed
		// classes.
		if (field.FOM_NO1.equals("K030") && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
			checkItem(34, field.SB_AMT1,"대불금", errBean[1]);			
		}
	}

	/**
	 * Checks one diagnosis record and records its start date. The first record of a statement also
	 * sets the main disease code and department used by the checks at the end of examSpec2.
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2,"청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2,"명세서일련번호", errBean[2]);
		CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);

		if ( sSickDivTpCnt == 1 ) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			nDiagDeptCd = field.DIAG_SBJT2;
		}

		// A blank start date is not checked here. checkCode08_02Error below still receives it.
		if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36, field.THIS_MM_RECU_FR_DT2,"당월요양개시일(내원일자)", errBean[2]);			
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, nDiagDeptCd, field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[2] );	

		// Runs last, after the item checks, and gets this object with the record's disease code,
		// subject and date.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);

	}

	/**
	 * Checks one treatment record. setVistFreq runs before the item checks.
	 */
	public void examDetail3() {
	
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_OR_EXEC_FQ3, field.TOT_MDQTY_OR_EXEC_FQ3, this);

		checkItem(1, field.DMD_NO3,"청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3,"명세서일련번호", errBean[3]);					
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3,"목번호", errBean[3]);
		checkItem(37, field.LINE_NO3,"줄번호", errBean[3]);
		           
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3,"코드", errBean[3]);
		checkItem(39, field.UNIT_PRC3,"단가", errBean[3]);
		
		// The daily amount, item 40 in checkItem, is checked by this call instead of by checkItem.
		CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
		
		checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3,"총투여량또는실시횟수", errBean[3]);
		checkItem(42, field.AMT3,"금액", errBean[3]);

		if (!CEcom.isBlank(field.CHG_DT3)) {
			checkItem(43, field.CHG_DT3,"변경일자", errBean[3]);
		}								
	}

	/**
	 * Checks one special record. The two set calls give this object the record's unit type, kind
	 * and text.
	 */
	public void examDetail4() {
		checkItem(1, field.DMD_NO4,"청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4,"명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4,"특정내역구분", errBean[4]);
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

		checkItem(45, field.SPC_DESC4,"특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

		// Passes the current general record's amounts together with this special record's kind and
		// text.
		CEcom.setFluCount(
			CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
			CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), 
			field.OFNJ_ETC_TP1, dmd.insurerCd, 
			field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}
	
	/**
	 * Checks the statement serial against chkSpecNoCnt through case 508. The first statement of a
	 * claim must parse to 1, and each later one to its running count; a serial of 0 or less is not
	 * reported. For example, an expected 3 and a serial of 4 stop the run.
	 */
	public int examInner1() {
		// 명세서 일련번호 순서 체크
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		if (checkingErr(errChk)) return -1;

		/*	입원 , 외래 분류	*/
		if (iPatOrOpat == 0) {
			// The first statement of each claim fixes the inpatient or outpatient class; examSpec1
			// resets it to 0 on a new claim. A later statement of a different class is recorded as
			// an error, but processing goes on.
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else {
			if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}
					
	  	// The amount checks below only record errors. Their results are not used, so examInner1
	  	// returns 0 unless the serial check failed.
	  	CEcom.checkCode60_02Error(
	  		dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), 
	  		CEcom.parseLong(field.HNDPME_AMT1), errBean[1]
		);
  
		CEcom.checkCode60_15Error(
			dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1),
			CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]
		);
		
		CEcom.checkCode60_18Error(
			CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
			field.MAID_CL1, errBean[1]
		);
  
		CEcom.checkCode78_08Error(
			dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);

		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, 
			field.MAID_CL1,	CEcom.parseLong(field.HNDPME_AMT1),	errBean[1]);

		CEcom.checkCode92_03$04Error(
			freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1),
			errBean[1]
		);											

		return 0;
	}

	/**
	 * A diagnosis serial is checked against the same chkSpecNoCnt as its general record, which
	 * examSpec1 has not yet advanced.
	 */
	public int examInner2() {
		// 명세서(상병내역) - 명세서 일련번호 순서 체크
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk)) return -1;		
		
		return 0;
	}
	/**
	 * Checks that the clause and item numbers fit together for this form, using the code lists
	 * loaded in init.
	 */
	public int examInner3() {

		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);

		return 0;
	}

	/**
	 * Checks one special record's kind and text against the insurer, the earliest start date and
	 * the type code.
	 */
	public int examInner4() {
		CEcom.checkCode15_08Error(field.SPEC_DESC_TP4, field.SPC_DESC4, dmd.insurerCd, CEcom.parseLong(minRecuFrDt),
			field.OFNJ_ETC_TP1, errBean[4]
		);

		return 0;
	}

	/**
	 * A claim number mismatch (507) or a diagnosis type other than "9" (525) stops the run. The
	 * 529 comparison and the calls after it only record errors.
	 */
	public int examCross1() {

		// 청구서 , 명세서(일반내역) - 청구번호
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if (checkingErr(errChk)) return -1;

		// 청구서 진료구분, 명세서 서식 비교
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "9", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if (checkingErr(errChk)) return -1;
	
		// The claim's flag comes first. case 529 uses it to choose which side is labelled as
		// medical aid in the message.
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, ""+yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]) ;

		// 명세서(일반내역) 서식번호, 청구서 진료형태 비교
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, this.codeList, errBean[1]);
		
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, this.codeList, errBean[1]);
		
		return 0;
	}

	public int examCross2() {
		
		return 0;
	}

	/**
	 * workSize is shared with the line-end additions made elsewhere. The rate is truncated to an
	 * integer, so 2500 of 10000 bytes gives 25.
	 */
	public void setProgress(int size){
		workSize += size;
		ctl.statusBean.setRate((int)(((double)workSize/(double)totSize)*100));
		ctl.setExamForm();
	}

	/**
	 * Nonzero results set fatalErr. A user stop also returns true without setting fatalErr, so the
	 * same checks end the loops on a stop.
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue = false;
		if(errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * Reports unread lines of the four statement files in file order. Claim file lines left unread
	 * are not included.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}
	
	/**
	 * Each leftover line is recorded with its text and line number. Its bytes, plus osType for
	 * each further line, are added to progress.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		if(fInfos[num].strLine != null){
			while(fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.["+fInfos[num].strLine+"]");
				errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);
				// The line number is stepped as text before the next report, so each error names
				// the line it quotes.
				if(fInfos[num].strLine != null) {
					errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
					workSize += osType;
				}				
			}
		}
	}

	/**
	 * 반복되는 항목 점검 코드를 줄이기 위한 단일 항목 점검
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		// itemKey selects the rule. Most keys record a "부재오류" when the value is blank and an "오류"
		// when a second format test fails. Keys 23, 24, 29, 38, 44, 45 and 46 test only for blank,
		// and unknown keys are only logged.
		String errMsgCode = errMsg;
		switch(itemKey) {
			case 1: /* 청구번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					// Only the first six characters of the claim number must pass checkDateType.
					if(!CEcom.checkDateType(itemStr.substring(0, 6)))
					{
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 3: /* 요양기관기호 */
				// Under medical aid the label changes, and the value must be exactly 8 characters
				// after trimming.
				if(yPayOrMaidFlag == 2){
					errMsgCode = "의료급여기관기호";
				}
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(itemStr.trim().length() != 8)
					{
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 7: /* 요양급여비용총액 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 8: /* 본인일부부담금 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 9: /* 본인부담상한액초과금 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 10: /* 청구액 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			   break;
			case 11:
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;						
			case 21: /* 명세서일련번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 22: /* 보장기관기호 */
				if(yPayOrMaidFlag == 2){
					errMsgCode = "보장기관기호";
				}
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;						

			case 23:	/* 청구구분 접수번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 24:	/* 청구구분 명세서일련번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 26:	/* 진료과목기호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					// Keys 26 and 28 store their errors with send flag 0, unlike the -1 used
					// elsewhere.
					CEcom.insertDocErr(errBean, 0);
				}
			break;
			case 27:	/* 세대주성명 */
				if (CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2){
						errMsgCode = "세대주성명";
					}
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 28:
				if (CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2){
						errMsgCode = "보장시설기호";
					}
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, 0);
				}
			break;
			case 29:	/* 요양개시일자 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 30:	/* 요양일수 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;	
			case 31:	/*요양급여일수 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 32: /* 입(내)원일수 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 33: /* 장애인의료비 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;	
			case 34: /* 대불금 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;																	
			case 36: /* 당월요양개시일 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 37: /* 줄번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					// A line number that parses to 0 or less is rejected.
					if(CEcom.parseInt(itemStr) <= 0)
					{
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 38: /* 코드 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 39: /* 단가 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 40: /* 일투여량또는1회실시횟수 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;	
			case 41: /* 총투여량또는실시횟수 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;						
			case 42: /* 금액 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					// Here a parse result of -1 is what marks the amount as wrong.
					if(CEcom.parseInt(itemStr) == -1) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;	
			case 43: /* 변경일자 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if(!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;			
			case 44: /* 특정내역구분 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 45:	/* 특정내역 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 46:	/* 목번호 */
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			default:
				LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
		}
	}

	/**
	 * 코드 테이블에 해당 코드값 존재 여부 체크
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		// Passes straight through to CEcom's version of the same check.
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}


	/**
	 * Returns -1 only for failures in cases 507, 508, 511, 513, 524 and 525. Cases 509, 519, 523
	 * and 529 only record an error and return 0.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2,String errMsgCode, DocErrBean errBean) {
		
		int errChk = 0;

		switch(itemKey) 
		{
			case 507: /* 청구번호 동일 비교 */
				if (!itemStr.equals(itemStr2))
				{
					errBean.setErrCmmt(errMsgCode);
              		errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			case 511: /* 청구서 건수, 명세서 갯수 비교 */
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2))
				{
					// For case 511 a separate bean carrying only the claim number is used, so the
					// passed bean's statement fields are not reported with it.
					DocErrBean bean = new DocErrBean();
					bean.setDmdNo(errBean.getDmdNo());
					bean.setErrCmmt(errMsgCode);
					bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
					CEcom.insertDocErr(bean, -1);
					errChk = -1;
				}
				break;
			case 508:
				// When the expected count is "1", the serial must parse to 1. Otherwise it must
				// equal the expected count. In both cases a serial parsing to 0 or less is let
				// through.
				if (itemStr2.equals("1"))
				{
					if (CEcom.parseInt(itemStr) != 1)
					{
						if (CEcom.parseInt(itemStr) > 0)
						{
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
						}
					}
				}
				else
				{
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr))
					{
						if (CEcom.parseInt(itemStr) > 0)
						{
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
						}
					}
				}
			break;
			case 509: // 일수체크
				if (CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1)
				{	
					if (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2))
					{	
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 513:
				if (itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호["+itemStr+"], 다음 청구번호["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			case 519:
				if (!"6".equals(itemStr2) && !"8".equals(itemStr2)) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분["+itemStr2+"], 장애인의료비["+itemStr+"]");
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 523:
				int codeNum;
				// Only applies when the second value parses to 1. A result of -1 from chkSickDivTp
				// and any other negative result record different errors.
				if (CEcom.parseInt(itemStr2) == 1) {
					codeNum = CEcom.chkSickDivTp(itemStr, CEcom.parseInt(itemStr2));
					if (codeNum < 0) {
						if (codeNum == -1) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
						}else {
							errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
						}
					}
				}
			break;
			case 524:
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1) {
						if (CEcom.parseInt(itemStr) > 0) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2,itemStr));
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
						}
					}
				}else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) {
						if (CEcom.parseInt(itemStr) > 0){
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2,itemStr));
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
						}
					}
				}
			break;
			case 525:
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분["+itemStr+"], " + "명세서 ["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;			
				}																	
			break;		
			case 529 : /* 요양급여, 의료급여 비교 */
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					// The first value is the claim's flag, so 1 means the claim side is labelled
					// as the one kind and the statement as the other.
					if (Integer.parseInt(itemStr) == 1) {
						errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					}	
					else {
						errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
					}
					CEcom.insertDocErr(errBean, -1);
				}			
			break;					
			default:
				LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
		}	
		return errChk;												
	}

	/**
	 * 총금액 점검
	 */
	public int  checkPayExam() {
		// Pairs each claim total from dmd with the matching total added up from this claim's
		// statements, and passes errBean[0] for any mismatch. The return value is not used by
		// exam.
		CEcom.checkTotalPay(
       	 	"065",
       	 	this,
			dmd.totSptAmt, this.totSptAmt,
			dmd.totRpeTAmt, this.totRpeTAmt,
			dmd.totSpartBrAmt,	this.totSpartBrAmt, 
			dmd.totSbrdnMxamtEcAmt,	this.totSbrdnMxamtEcAmt, 
			dmd.totDmdAmt, this.totDmdAmt, 
			dmd.totHndpMeAmt,this.totHndpMeAmt, 
			dmd.totDiagAmt, this.totDiagTAmt, 
			dmd.totPvaDmdAmt, this.totPvaDmdAmt, 
			errBean[0]
       );		

	    return 0;

	}	


	/**
	 * K020 and K030 give 1, K021 and K031 give 2, and any other form gives -1. examInner1 uses
	 * this to keep one claim from mixing both kinds.
	 */
	public int getIpatOrOpat(String itemStr) {
		int retnValue = -1; //입원 외래 분류 전 
		if (itemStr.equals("K020") || itemStr.equals("K030")) { 	//입원명세서
			retnValue = 1;
		}else if (itemStr.equals("K021") || itemStr.equals("K031")) { //외래명세서
			retnValue = 2;
		}
		return retnValue;
	}



	/**
	 * 요양시작, 종료일자를 셋팅한다
	 *
	 */
	public void setMinOrMaxYoyangDt() {
		// Widens ctl.diagFrDd and ctl.diagEndDd to cover this diagnosis record. A date shorter
		// than 8 characters is ignored, and a ParseException returns, leaving the bounds as they
		// were.
		SimpleDateFormat formatter;
		Calendar yoyCal;
		Calendar minYoyCal;
		Calendar maxYoyCal;	
		if(field.THIS_MM_RECU_FR_DT2.trim().length() >= 8){						
			formatter = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			try{
				yoyCal = Calendar.getInstance();
				yoyCal.setTime(formatter.parse(field.THIS_MM_RECU_FR_DT2));
				// The first date seen becomes the start bound directly. Later ones replace it only
				// when earlier. Calendar.compareTo returns exactly 1 when the receiver is later.
				if(CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				}else { //최소값 판별
				minYoyCal = Calendar.getInstance();
				minYoyCal.setTime(formatter.parse(ctl.diagFrDd));
					if(minYoyCal.compareTo(yoyCal) == 1) {//최소값 대체
						ctl.diagFrDd = formatter.format(yoyCal.getTime());
					}
				}
				//입원일 경우 입원일 일 수 만큼 더해줌
				if(iPatOrOpatFlag == 1) {
					// For an inpatient statement, the end is the start plus the inpatient day
					// count. Calendar.add rolls over into the next month, so day 30 plus 3 days
					// lands on day 2 or 3 of the following month.
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE, date);	
				}else {							
					// For outpatients, VST_DT1 is read as a day map. The end date's day of month is
					// the position after the last '1'; for example, a last '1' at index 14 gives
					// day 15. A blank or zero map keeps the start date's own day of month.
					int date = CEcom.isBlankZero(field.VST_DT1)  
							? CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6)) 
							: field.VST_DT1.lastIndexOf('1') +1;
					// A map with no '1' gives lastIndexOf −1 plus 1, which is 0, so the guard
					// leaves the day unchanged.
					if (date > 0)
						yoyCal.set(Calendar.DATE, date);
				}
				 if(yoyCal != null) { //최대값 판별
					 // The end bound is set directly the first time and afterwards only moves
					 // later.
					 if(CEcom.isBlank(ctl.diagEndDd)){
						 ctl.diagEndDd = formatter.format(yoyCal.getTime());
					 }else {
						maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(formatter.parse(ctl.diagEndDd));
						if(yoyCal.compareTo(maxYoyCal) == 1) {//최대값 대체
							ctl.diagEndDd = formatter.format(yoyCal.getTime());
						}
					 }
				 }
			}catch(ParseException e) {	 return;
			}	
		}
	}

	/**
	* 점검자 값셋팅
	*/
		public void setFlag() {
			// Classifies the current form number twice through the code-list arrays: payment kind
			// (1, 2, or 0 when not listed) and inpatient or outpatient (1, 2, or 0). It then
			// derives the form codes and the other values that the checks for this statement read.
			// examSpec1 calls it once for each general record.
			if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR,field.FOM_NO1)) {
				  yPayOrMaidFlag = 1;
			}else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR,field.FOM_NO1)) {
				  yPayOrMaidFlag = 2;
			}else {
				  yPayOrMaidFlag = 0;
			}
			if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
				 iPatOrOpatFlag = 1; 	/* 입원 */
			}else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
				iPatOrOpatFlag = 2; /* 외래 */
			}else {
				iPatOrOpatFlag = 0;
			}

			// nForm is derived from nFormCd, so these two lines must stay in this order.
			nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
			nForm = CEcom.getCnvFormCd(nFormCd);
			
			freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
			dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);

			sexType = CEcom.getSexType(field.PAT_JNO1);
		}

		/***********************************************
		 * 사용자가 점검을 중지 하고자 할때  체크하는 로직
		 *
		 ***********************************************/	
		public boolean getExamBreak(){
			// Reads the static CExamController.examBreak flag. The claim loop and checkingErr poll
			// it, so a stop takes effect at the next check.
			return CExamController.examBreak;
		}
}
