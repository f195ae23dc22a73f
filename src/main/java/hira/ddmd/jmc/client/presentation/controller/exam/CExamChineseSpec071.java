/*
 * Checks one claim submission held in six fixed-width files opened through SamDAO: a header file
 * whose lines hold one claim each, four record files named K020.1 to K020.4, and a log file that
 * is opened but never parsed. exam() reads a header line and then pulls the matching records from
 * K020.1, K020.2, K020.3 and K020.4 in step. It validates each record's fields and writes every
 * finding to the DocErrBean of the file that held the record. Each fInfos[n].strLine serves as a
 * one-line lookahead cursor: a loop stops when the next line carries a different claim or
 * statement key, and that line is left for the next call. Shared fields (field, the counters,
 * totals and flags) carry state between these methods, so readFiles must run first and setRowData
 * must run before the checks that read the parsed values. A non-zero check result or a
 * cancellation stops the walk.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec071Field;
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
 * 071 명세서 점검 클래스
 */
public class CExamChineseSpec071 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamChineseSpec071.class);
	
	/**
	 * Sizes both fInfos and errBean. Slots 0 to 4 are the header file and K020.1 to K020.4, and
	 * slot 5 is the log file; slot 5 is left out of the compressed list and out of totSize.
	 */
	private final int FILE_CNT = 6;
	
	/**
	 * Parses and checks the current header line; its dField.DMD_NO is the key that every statement
	 * record must match, and its totals are compared with the sums built in examSpec1.
	 */
	private CExamDemand071 dmd;
	
	/**
	 * Holds the latest parsed record of each statement file, and the digit suffix 1 to 4 says
	 * which file filled a field. Each setRowData call overwrites its group, so a check always
	 * reads the record parsed last.
	 */
	private ChineseSpec071Field field;
	
	private long lRecuFrDt;
	
	/**
	 * Subject code of the latest main-diagnosis record, set in examDetail2. It is fed to the
	 * statement-level checks at the end of examSpec2 and then cleared to "", so the next statement
	 * does not inherit it; it stays null until the first main-diagnosis record is seen.
	 */
	private String nDiagDeptCd;
	/**
	 * Constructor of the object.
	 */
	public CExamChineseSpec071() {
		// init() must run here, because readFiles and setDocErrBean dereference every slot of
		// fInfos and errBean without null checks.
		super();
		init();
	}
	/**
	 * @return void
	 */
	public void init() {
		// Replaces all working objects, so a second call drops every reader, counter array and
		// error bean built so far.
		dmd = new CExamDemand071();
		field = new ChineseSpec071Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(471);
		codeList.setMappingCodeMap(404);
		errBean = new DocErrBean[FILE_CNT];
		// Each slot needs its own bean and info object, because the file loops set line numbers
		// and texts on them independently.
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		
		// Ordinal of the current diagnosis record within its statement, starting at 1 for the
		// first record. examInner2 passes it to key 523, which checks for the main diagnosis only
		// when the ordinal is 1.
		sSickDivTpCnt = 1;
	}
	/**
	 * SAM 파일을 읽어 점검 대상 파일 목록을 구성한다.
	 */
	public void readFiles() {
		// The order of assignment fixes what each index means; samDao.getLine(n) later reads from
		// fInfos[n], so these indices must stay aligned with examFileList.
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
		
		// Only the first five files count toward totSize. The progress rate in setProgress is
		// therefore measured against the header and K020 files alone, and the log file is excluded
		// from the compressed list. totSize is added to rather than reset, so calling readFiles
		// twice doubles it.
		File[] compressFiles = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// osType is taken from K020.2 and added to workSize once for each further line read, next
		// to that line's byte length. Progress therefore counts more than the decoded text of each
		// line.
		osType = samDao.getOSType("K020.2");
		LOGGER.debug("파일의 OS Type =" + osType);
		
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);
		
		// All six files go into examFileList, and createBufferedReader is opened on that list so
		// that reader index n matches fInfos[n].
		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		samDao.createBufferedReader(ctl.examFileList);
	}
	
	/**
	 * @param key int
	 */
	public void setDocErrBean(int key) {
		// Copies identity fields into the error beans so that any error recorded afterwards
		// carries the claim, statement, patient, file name and line number. A key outside 0 to 4
		// does nothing.
		switch (key) {
		case 0:
			// Header errors carry the claim number from dmd. The header line is parsed by dmd, not
			// by field.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			errBean[1].setDmdNo(field.DMD_NO1);
			errBean[1].setNmSno(field.SPEC_NO1);
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
			errBean[1].setPatNm(field.PAT_NM1);
			errBean[1].setPatJno(field.PAT_JNO1);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			// Records in K020.2 to K020.4 are checked under the statement parsed last from K020.1,
			// so that statement's identity is also copied into beans 2, 3 and 4 here. Cases 2 to 4
			// then change only the file name and line number.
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
			break;
		case 2:
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo("" + fInfos[2].rowCnt);
			break;
		case 3:
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setRecLnNo("" + fInfos[3].rowCnt);
			break;
		case 4:
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setRecLnNo("" + fInfos[4].rowCnt);
			break;
		default:
			break;
		}
	}
	
	/**
	 * @param data byte[]
	 * @return int
	 */
	public int setRowData1(byte[] data) {
		// Offsets are byte positions in the MS949-encoded line, where a Korean character takes two
		// bytes. Each field starts where the previous one ends: bytes 0 to 9 hold the claim number
		// and bytes 10 to 14 the statement number, and the last field ends at byte 265.
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10); // 청구번호
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5); // 명세서일련번호
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4); // 서식번호
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8); // 요양기관기호
		field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11); // 보장(급여)기관기호
		field.MAID_CL1 = CEcom.arrCp(data, 38, 1); // 의료급여종별구분
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1); // 공상등구분
		field.FXRT_TP1 = CEcom.arrCp(data, 40, 1); // 정액,정율구분
		field.DMD_TP_CD1 = CEcom.arrCp(data, 41, 1); // 청구구분 코드
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 42, 7); // 청구구분 접수번호
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 49, 5); // 청구구분 명세서일련번호
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 54, 2); // 청구구분 재진료구분코드
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 56, 8); // 청구구분 최초입원개시일
		field.ISUD_NM1 = CEcom.arrCp(data, 64, 20); // 적용질환명
		field.DC_NO1 = CEcom.arrCp(data, 84, 20); // 외국인등록번호
		field.PAT_NM1 = CEcom.arrCp(data, 104, 20); // 환자성명
		field.PAT_JNO1 = CEcom.arrCp(data, 124, 13); // 환자주민번호
		field.YPAY_DD_CNT1 = CEcom.arrCp(data, 137, 3); // 요양급여일수
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 140, 3); // 입(내)원일수
		field.VST_DT1 = CEcom.arrCp(data, 143, 31); // 방문일자
		field.DIAG_RSLT1 = CEcom.arrCp(data, 174, 1); // 진료결과 구분
		field.RPE_TAMT1 = CEcom.arrCp(data, 175, 10); // 요양급여비용총액
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 185, 10); // 본인일부부담금
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 195, 10); // 본인부담상한액제초과금
		field.DMD_AMT1 = CEcom.arrCp(data, 205, 10); // 청구액
		field.SPT_AMT1 = CEcom.arrCp(data, 215, 10); // 공단부담금
		field.HNDPME_AMT1 = CEcom.arrCp(data, 225, 10); // 장애인의료비
		field.SB_AMT1 = CEcom.arrCp(data, 235, 10); // 대불금
		field.DAMT_TAMT1 = CEcom.arrCp(data, 245, 10); // 진료비총액
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 255, 10); // 공단부담금(원천징수금액)
		
		// Runs after parsing, so the beans receive this record's claim, statement and patient
		// values rather than those of the previous record.
		setDocErrBean(1); // 1테이블 에러객체 초기화
		
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the header loop, so the status line count grows with both
		// header and statement records.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		
		// The length check runs after all the slicing, so field still holds this record even when
		// it fails. A non-zero result makes the caller's checkingErr stop the run.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}
	
	/**
	 * @param data byte[]
	 * @return int
	 */
	public int setRowData2(byte[] data) {
		// The fixed layout ends at byte 31, after the 8-byte start date at offset 23.
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10); // 청구번호
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5); // 명세서일련번호
		field.SICK_DIV_TP2 = CEcom.arrCp(data, 15, 1); // 주상병부조사구분
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 16, 5); // 상병기호
		field.DIAG_SBJT2 = CEcom.arrCp(data, 21, 2); // 진료과목
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 23, 8); // 당월요양개시일
		
		// Updates only the file name and line number of bean 2; the statement identity in it was
		// copied when the K020.1 record was parsed.
		setDocErrBean(2); // 2테이블 에러객체 초기화
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}
	
	/**
	 * @param data byte[]
	 * @return int
	 */
	public int setRowData3(byte[] data) {
		// Fixed layout through byte 81; the 7-byte daily quantity and the 3-byte total at offsets
		// 43 and 50 feed setVistFreq in examDetail3.
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10); // 청구번호
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5); // 명세서일련번호
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2); // 항번호
		field.MOK_NO3 = CEcom.arrCp(data, 17, 2); // 목번호
		field.LINE_NO3 = CEcom.arrCp(data, 19, 4); // 줄번호
		field.CD_TP3 = CEcom.arrCp(data, 23, 1); // 코드구분
		field.CODE3 = CEcom.arrCp(data, 24, 9); // 코드
		field.UNIT_PRC3 = CEcom.arrCp(data, 33, 10); // 단가
		field.DD_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 43, 7); // 1일투여량
		field.TOT_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 50, 3); // 총투여량
		field.AMT3 = CEcom.arrCp(data, 53, 10); // 금액
		field.ADSB_ETC_TP3 = CEcom.arrCp(data, 63, 10); // 가산,감산(조조할인)
		field.CHG_DT3 = CEcom.arrCp(data, 73, 8); // 변경일자
		
		setDocErrBean(3); // 3테이블 에러객체 초기화
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}
	
	/**
	 * @param data byte[]
	 * @return int
	 */
	public int setRowData4(byte[] data) {
		// Only the first 25 bytes have a fixed layout. The free-text remainder is taken separately
		// below.
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10); // 청구번호
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5); // 명세서일련번호
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1); // 발생단위구분
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4); // 줄번호
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5); // 특정내역구분
		
		// The free text runs from field.lastPos[3] to the end of the line, so a line of length L
		// yields L minus lastPos[3] bytes. A line no longer than lastPos[3] yields "", which
		// checkItem key 45 later reports as missing instead of the slice failing.
		if (data.length > field.lastPos[3]) {
			field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]); // 특정내역
		} else {
			field.SPC_DESC4 = "";
		}
		
		setDocErrBean(4); // 4테이블 에러객체 초기화
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}
	
	/**
	 * 청구서와 명세서 파일을 읽어 점검한다.
	 */
	public void exam() {
		// readFiles must come first, because the presence checks and getLine both read the objects
		// it creates.
		readFiles();
		// Seeds every bean with a file name and line number, so the presence errors just below
		// identify their file.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		
		// Only the header, K020.1 and K020.2 are required. An empty or absent K020.3 or K020.4
		// just means those loops never run. Any failure here sets fatalErr and skips the whole
		// walk.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);
		
		try {
			if (!fatalErr) {
				// Primes a one-line lookahead in each file. Every loop below consumes the current
				// line and reads the next one, so strLine always holds the next unprocessed
				// record, or null at end of file.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				
				while (fInfos[0].strLine != null) {
					// Cancellation is checked before each header line, and checkingErr also checks
					// it after each step.
					if (getExamBreak()) {
						break;
					}
					// MS949 encoding makes the byte offsets used by dmd and CEcom.arrCp line up
					// with the fixed-width layout.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					
					setProgress(fInfos[0].byteLine.length);
					
					//청구서 레코드 검사
					errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);
					if (checkingErr(errChk))
						break;
					
					// 청구서 항목점검
					errChk = dmd.exam();
					
					if (checkingErr(errChk))
						break;
					
					// Refreshes bean 0 after dmd has parsed this header, so later claim-level
					// errors carry the current claim number.
					setDocErrBean(0);
					dmdNoList.add(dmd.dField.DMD_NO);
					// Consumes every K020.1 statement of this claim, and with it the matching
					// K020.2 to K020.4 records. It returns -1 when a fatal check fails.
					errChk = examSpec1();
					if (checkingErr(errChk))
						break;
					
					// Runs after examSpec1, when the statement sums for this claim are complete,
					// and compares them with the totals from dmd.
					checkPayExam();
					
					// Restarts the statement count for the next claim. examSpec1 adds one only
					// when the following statement belongs to the same claim, so a claim with
					// three statements ends at 3 and is compared with its CNT.
					specTotCnt = 1;
					fInfos[0].strLine = samDao.getLine(0);
					
					if (fInfos[0].strLine != null) {
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						
						//청구번호 중복 검사
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						if (checkingErr(errChk)) {
							break;
						}
					}
				}
			}
			
			// After a cancellation none of this summary runs; the else branch removes what was
			// recorded instead.
			if (!getExamBreak()) {
				// A fatal error leaves the rate short of 100, so it is forced to 100 to finish the
				// progress display.
				if (fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}
				
				// Lines left in K020.1 to K020.4 after the last header matched no claim; restData
				// records each one as unprocessed.
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData();
				}
				
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			} else {
				// Deletes the errors already stored for this document id, so a cancelled check
				// leaves no partial results behind.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch(IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// The readers are released on every path, including the encoding and I/O failures
			// caught above.
			samDao.dispose();
		}
		
		if (!getExamBreak()) {
			ctl.examResult();
		}
	}
	/**
	 * @param errMsgCode String
	 * @param sendYn int
	 * @param errBean DocErrBean
	 * @param examFile File
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		// File.length() also returns 0 for a file that does not exist, so a missing file and an
		// empty file both produce the absence error. The method returns nothing; callers see the
		// failure only through fatalErr.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}
	
	/**
	 * @return int
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		// 일반내역 내용진단(내용 읽기)
		while (true) {
			// The header still expects statements but K020.1 has run out. Key 507 compares the
			// claim number with "" to record a link error, and the loop ends straight into the
			// claim-level checks below.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
			
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			
			//일반내역(1테이블) 데이터를 레코드(행) 단위로 객체에 삽입
			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// Must run before examCross1, examInner1 and examDetail, which read the
			// yPayOrMaidFlag, iPatOrOpatFlag, nFormCd and freeMaclCd values set here.
			setFlag(); //서식번호 등에 따른 구분값 셋팅
			
			errChk = examCross1(); //1테이블 항목 검사(테이블간 연관)
			if (checkingErr(errChk)) {
				return -1;
			}
			
			errChk = examInner1(); //1테이블 항목 검사(내부 테이블)
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// 항목별 길이 및 속성 점검
			examDetail();
			
			// The eight amount fields of each statement are added to running totals, which
			// checkPayExam later compares with the header's totals.
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
			
			//K020.2(2테이블 데이터) 진단
			errChk = examSpec2();
			if (checkingErr(errChk))
				return -1;
			
			//K020.3(3테이블 데이터) 진단
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;
			
			//K020.4(4테이블 데이터) 진단
			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;
			
			setProgress(fInfos[1].byteLine.length);
			// Reads the next statement. At end of file the loop ends without touching the
			// counters.
			fInfos[1].strLine = samDao.getLine(1);
			
			if (fInfos[1].strLine == null) {
				break;
			}
			
			// These counters advance only when another statement follows. chkSpecNoCnt becomes the
			// statement number expected by key 508 in examInner1; for example, after statement 1
			// it is 2.
			lRecuFrDt = 0;
			totSpecCnt++;
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;
			workSize += osType;
			
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			
			// 다음 청구번호의 명세서이면 현재 청구건 종료
			if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) {
				chkSpecNoCnt = 1;
				iPatOrOpat = 0;
				
				break;
			}
			
			// Reached only when the next statement belongs to the same claim, so specTotCnt counts
			// the statements of this claim alone.
			specTotCnt++;
		}
		
		//청구건 심사 현재 함수 inner, cross Error
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
		CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
		
		// The statement count from the header must equal the number of statements actually read; a
		// mismatch is fatal.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);
		if (checkingErr(errChk))
			return -1;
		
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if (checkingErr(errChk))
			return -1;
		
		return 0;
	}
	
	/**
	 * @return int
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		// 상병내역 내용진단(한장씩 내용 읽기)
		while (fInfos[2].strLine != null) {
			// The loop body either continues with another record of the same statement or returns.
			// Falling out of the loop therefore means no K020.2 line remained for this statement.
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			//상병내역(2테이블) 데이터를 레코드(행) 단위로 객체에 삽입
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// The record at the cursor must belong to the statement just parsed from K020.1. Each
			// statement therefore needs at least one diagnosis record, and a mismatch is fatal.
			if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			
			//1테이블과 2테이블을 연결하여 검사(테이블 간 연관)
			errChk = examInner2();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			//2테이블 항목 검사(내부 테이블)
			errChk = examCross2();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// Keeps the earliest start date over this statement's diagnosis records; the checks
			// after the last record use it.
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
			
			// 항목별 길이 및 속성 점검
			examDetail2();
			
			// 최소,최대 요양일자 셋팅
			setMinOrMaxYoyangDt();
			setProgress(fInfos[2].byteLine.length);
			fInfos[2].strLine = samDao.getLine(2);
			
			// Lookahead: the next record's first 15 bytes are its claim and statement numbers. A
			// match continues with sSickDivTpCnt raised by one, for example 1, 2, 3 for three
			// records. A mismatch resets the count to 1 and falls through to the statement checks.
			if (fInfos[2].strLine != null) {
				fInfos[2].rowCnt++;
				sSickDivTpCnt++;
				
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize += osType;
				
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
					if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15)) && fInfos[2].byteLine.length >= 15) {
						sSickDivTpCnt = 1;
					}
					
					continue;
				} else {
					sSickDivTpCnt = 1;
				}
			}
			
			//최소 요양개시일과 주상병기호에 따른 명세서 단위 점검
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), mainSickKiho, errBean[1]);
			CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[1]);
			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt), field.MAID_CL1, errBean[1]);
			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);
			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);
			
			CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
			CEcom.checkCode26_05Error(nFormCd, field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), errBean[1]);
			CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[1]);
			CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);
			CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[1]);
			CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[1]);
			CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[1]);
			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);
			
			nDiagDeptCd = "";
			return 0;
		}
		
		// Reached only when K020.2 was exhausted on entry, so the statement has no diagnosis
		// record at all.
		errBean[2].setErrCmmt("상병내역 부재오류");
		errBean[2].setErrTxt(CExamMsgList.getErrText(554));
		CEcom.insertDocErr(errBean[2], -1);
		return -1;
	}
	
	/**
	 * @return int
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// 3테이블 내용진단(한장씩 내용 읽기)
		while (fInfos[3].strLine != null) {
			// K020.3 records are optional for a statement, so a record that belongs elsewhere just
			// ends the loop and is not an error.
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// The record that does not match is left at the cursor and not consumed. It is parsed
			// again when its own statement comes up.
			if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
				break;
			}
			
			//1테이블과 3테이블을 연결하여 검사(테이블 간 연관)
			errChk = examInner3();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			//3테이블 항목별 길이 및 속성 점검
			examDetail3();
			
			setProgress(fInfos[3].byteLine.length);
			fInfos[3].strLine = samDao.getLine(3);
			
			if (fInfos[3].strLine != null) {
				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
				workSize += osType;
				
				// Lookahead on the next record's 15-byte key. chkRowNoCnt3 counts records within
				// the statement and goes back to 1 when the statement changes.
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
					chkRowNoCnt3 = 1;
					break;
				} else {
					chkRowNoCnt3 += 1;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * @return int
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// 특정내역 내용진단(내용 읽기)
		while (fInfos[4].strLine != null) {
			// Works like examSpec3: optional records, a 15-byte lookahead key, and a non-matching
			// record left at the cursor for its own statement.
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			
			if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
				break;
			}
			
			//1테이블과 4테이블을 연결하여 검사(테이블 간 연관)
			errChk = examInner4();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			examDetail4();
			
			setProgress(fInfos[4].byteLine.length);
			fInfos[4].strLine = samDao.getLine(4);
			
			if (fInfos[4].strLine != null) {
				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
				workSize += osType;
				
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
					chkRowNoCnt4 = 1;
					break;
				} else {
					// Only next lines whose unit type byte at offset 15 is "2" affect the count.
					// For such a line the count grows when its line number at offset 16 differs
					// from the current record's; for example, numbers 0001, 0001, 0002 add one,
					// for the step to 0002.
					if (!"2".equals(CEcom.arrCp(fInfos[4].byteLine, 15, 1)))
						continue;
					
					if (!CEcom.arrCp(fInfos[4].byteLine, 16, 4).equals(field.LINE_NO4)) {
						chkRowNoCnt4++;
					}
				}
			}
		}
		
		// Statement-level checks that need all of this statement's specific records; setSpecDesc
		// runs first so the specDesc they read is complete.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode04_10Error(nFormCd, injOutPryFactor, CEcom.parseLong(minRecuFrDt), specDesc, errBean[1]);
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", field.FXRT_TP1, field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[1]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[1]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[1], this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[1]);
		// Runs after every statement-level check, so whatever it changes in the shared fields is
		// seen only from the next statement on.
		CEcom.initComField(this);
		
		return 0;
	}
	
	/**
	 * @return void
	 */
	public void examDetail() {
		// 일반내역 항목별 필수여부 및 허용데이터 점검
		String fomNo = field.FOM_NO1;
		
		// The first argument of checkItem picks the rule: key 1 checks that the value is present
		// and looks like a date in its first six characters, and key 21 checks that it is present
		// and numeric.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(fomNo, 1, "formNo", "서식번호", errBean[1]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);
		// yPayOrMaidFlag comes from setFlag: 1 and 2 are the two form-number groups, and 0 means
		// the form is in neither group, so neither branch applies.
		if (yPayOrMaidFlag == 1) {
			if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
			}
			
			// The fixed-rate/percent field is checked only on form K021, and only when it is
			// filled.
			if ((field.FOM_NO1).equals("K021") && !CEcom.isBlank(field.FXRT_TP1)) {
				checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
			}
		}
		
		if (yPayOrMaidFlag == 2) {
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}
		
		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			
			// Claim types "1" and "2" require the linked receipt number and statement number. Type
			// "1" also has its redo code checked.
			if (field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			
			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}
		
		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		
		// The ceiling-excess amount is optional; a blank or zero value skips the numeric check.
		if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		}
		
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
		
		// The disability medical cost becomes required for medical-aid classes 6 and 8 under flag
		// 2, or for type "F" under flag 1.
		if (yPayOrMaidFlag == 2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		
		if (yPayOrMaidFlag == 1 && "F".equals(field.OFNJ_ETC_TP1)) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		
		// The advance-payment amount is required only on form K030 with a medical-aid class in the
		// listed set.
		if ("K030".equals(field.FOM_NO1) && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		}
	}
	
	/**
	 * @return void
	 */
	public void examDetail2() {
		// 상병내역 항목별 필수여부 및 허용데이터 점검
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		// Each K020.2 record is checked on its own here; the statement-wide checks wait until
		// examSpec2 has seen the last record.
		CEcom.checkCode04_11Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), field.SICK_DIV_TP2, dmd.nYoyangKihoType, errBean[2]);
		CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
		
		// A record of type "1" is the main diagnosis. Its code and subject replace the earlier
		// ones and are used after the statement's last record.
		if (field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			nDiagDeptCd = field.DIAG_SBJT2;
		}
		
		// The start date is checked for presence and format only when it is filled;
		// checkCode08_02Error below still receives it either way.
		if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[2]);
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, nDiagDeptCd, field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[2]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}
	
	/**
	 * @return void
	 */
	public void examDetail3() {
		// 3테이블 항목별 필수여부 및 허용데이터 점검
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_OR_EXEC_FQ3, field.TOT_MDQTY_OR_EXEC_FQ3, this);
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		checkItem(39, field.UNIT_PRC3, "단가", errBean[3]);
		// The daily quantity goes through checkCode49_01Error together with the form and line
		// number, instead of through a checkItem key.
		CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
		checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3, "총투여량또는실시횟수", errBean[3]);
		
		checkItem(42, field.AMT3, "금액", errBean[3]);
		if (!CEcom.isBlank(field.CHG_DT3)) {
			checkItem(43, field.CHG_DT3, "변경일자", errBean[3]);
		}
	}
	
	/**
	 * @return void
	 */
	public void examDetail4() {
		// 특정내역 항목별 필수여부 및 허용데이터 점검
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
		// setSpecDescList runs before the presence check of key 45, so a blank free text is still
		// added to the list. setSpcDescCode and setFluCount then read the same record.
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}
	
	/**
	 * @return int
	 */
	public int examInner1() {
		// Key 508 compares the statement number with chkSpecNoCnt, which is 1 for a claim's first
		// statement and rises by one for each further statement; a gap or repeat is fatal.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[1]);
		if (checkingErr(errChk)) {
			return -1;
		}
		
		// 입원, 외래 플래그 체크
		if (iPatOrOpat == 0) {
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else {
			if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}
		
		//대불금 Error Check
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[1]);
		return 0;
	}
	
	/**
	 * @return int
	 */
	public int examInner2() {
		// Key 523 records its error on bean 1, the statement's general record, because it is about
		// the statement as a whole.
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, sSickDivTpCnt + "", "상병내역(주상병) 부재오류", errBean[1]);
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[2]);
		
		if (checkingErr(errChk)) {
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * @return int
	 */
	public int examInner3() {
		// Checks the clause and item numbers of the K020.3 record against codeList for the current
		// form.
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		return 0;
	}
	
	/**
	 * @return int
	 */
	public int examInner4() {
		CEcom.checkCode15_08Error(field.SPEC_DESC_TP4, field.SPC_DESC4, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[4]);
		return 0;
	}
	
	/**
	 * @return int
	 */
	public int examCross1() {
		// The statement's claim number must equal the header's; a mismatch is fatal.
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;
		
		// The header's diagnosis type must be "9" for these statements; anything else is fatal.
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "9", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if (checkingErr(errChk))
			return -1;
		
		// The result is not kept, so a mismatch between the header's and the statement's pay flags
		// is recorded but not fatal.
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "", yPayOrMaidFlag + "", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
		
		// 서식일치 체크
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
		return 0;
	}
	
	/**
	 * @return int
	 */
	public int examCross2() {
		return 0;
	}
	
	/**
	 * @param size int
	 * @return void
	 */
	public void setProgress(int size) {
		// The rate is taken in double arithmetic and truncated; for example, workSize 2500 of
		// totSize 10000 gives 25. A zero totSize therefore causes no ArithmeticException.
		workSize += size;
		ctl.statusBean.setRate((int)(((double)workSize / totSize) * 100));
		ctl.setExamForm();
	}
	
	/**
	 * @param errIndex int
	 * @return boolean
	 */
	public boolean checkingErr(int errIndex) {
		// Any non-zero code sets fatalErr. A cancellation also returns true but leaves fatalErr as
		// it was, so exam() can tell a stop from a failure.
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}
	
	/**
	 * @return void
	 * @throws IOException
	 */
	public void restData() throws IOException {
		// Only the four statement files are drained. Leftover header lines are not reported here.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}
	
	/**
	 * @param num int
	 * @return void
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		// Each remaining line is recorded with its raw text and line number, and progress advances
		// by its MS949 byte length plus osType, so the rate keeps moving until the file ends.
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					errBean[num].setRecLnNo("" + ++fInfos[num].rowCnt);
					workSize += osType;
				}
			}
		}
	}
	
	/**
	 * @return int
	 */
	public int checkPayExam() {
		// 청구서와 명세서의 금액 합계 비교
		CEcom.checkTotalPay("071", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}
	
	/**
	 * @param itemStr String
	 * @return int
	 */
	public int getIpatOrOpat(String itemStr) { // K020, K030이면 1, K021, K031이면 2, 그 외 -1 리턴
		int retnValue = -1;
		if ((itemStr).equals("K020") || (itemStr).equals("K030")) {
			retnValue = 1;
		} else if ((itemStr).equals("K021") || (itemStr).equals("K031")) {
			retnValue = 2;
		}
		return retnValue;
	}
	
	/**
	 * @return void
	 */
	public void setMinOrMaxYoyangDt() {
		// Values shorter than 8 characters after trimming are ignored, so the claim's date range
		// is not touched.
		if (field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			
			try {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
				
				// The first valid date sets the start of the range. Later dates replace it only
				// when they are earlier.
				if (CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));
					
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}
				
				// Inpatient forms add the stay length to the start date, so day 5 plus 3 days
				// gives day 8, and the date rolls into the next month when it passes the month
				// end.
				if (iPatOrOpatFlag == 1) {
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE, date);
				} else {
					// The outpatient end date is computed here. VST_DT1 holds 31 bytes, and the
					// index of its last '1' plus 1 is set as the day of month: a last '1' at index
					// 9 gives day 10. When VST_DT1 is blank or zero, the day of month of the start
					// date (characters 7 and 8) is used instead, so the end stays on the start day.
					int date = CEcom.isBlankZero(field.VST_DT1) ? CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6)) : field.VST_DT1.lastIndexOf('1') + 1;
					// When VST_DT1 has no '1' and is neither blank nor zero, lastIndexOf gives -1,
					// date becomes 0, and the start date is kept as the end date.
					if (date > 0)
						yoyCal.set(Calendar.DATE, date);
				}
				
				if (yoyCal != null) {
					// The latest end date over all records becomes the end of the range.
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));
						
						if (yoyCal.compareTo(maxYoyCal) == 1) {
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			} catch (ParseException e) {
				return;
			}
		}
	}
	
	/**
	 * @param itemKey int
	 * @param itemStr String
	 * @param errMsg String
	 * @param errBean DocErrBean
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		// Each key pairs a presence check with an optional format rule. A blank value records the
		// label with a missing-item suffix, and a failed rule records it with an error suffix.
		// Both go to the bean passed in, so the error is attached to the file the value came from.
		String errMsgCode = errMsg;
		switch (itemKey) {
		case 1:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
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
		case 3:
			// For medical-aid forms the same field is reported under the medical-aid institution
			// label.
			if (yPayOrMaidFlag == 2) {
				errMsgCode = "의료급여기관기호";
			}
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// The institution code must be exactly 8 characters once blanks are trimmed.
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 22:
			if (yPayOrMaidFlag == 2) {
				errMsgCode = "보장기관기호";
			}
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
		case 26:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Unlike most keys, 26 and 28 pass 0 rather than -1 as the send flag to
				// insertDocErr.
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if (CEcom.isBlank(itemStr)) {
				errMsgCode = yPayOrMaidFlag == 2 ? "세대주성명" : errMsgCode;
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if (CEcom.isBlank(itemStr)) {
				errMsgCode = yPayOrMaidFlag == 2 ? "보장시설기호" : errMsgCode;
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
				// A line number that parses to zero or less is an error.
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
		case 40:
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
		case 41:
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
			} else {
				// An amount is rejected only when CEcom.parseInt returns -1 for it.
				if (CEcom.parseInt(itemStr) == -1) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 11:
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
		case 43:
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
		default:
			// An unknown key only logs and records nothing, so a wrong key skips validation
			// silently.
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	}
	
	/**
	 * @param itemStr String
	 * @param mapSeparator int
	 * @param subSeparator String
	 * @param errMsgCode String
	 * @param errBean DocErrBean
	 * @return void
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}
	
	/**
	 * @param itemKey int
	 * @param itemStr String
	 * @param itemStr2 String
	 * @param errMsgCode String
	 * @param errBean DocErrBean
	 * @return int
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		// Returns -1 for the fatal comparisons (507, 508, 511, 513, 524 and 525). The other keys
		// record their error and return 0.
		int errChk = 0;
		switch (itemKey) {
		case 507:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 508:
		
			// An expected ordinal of "1" accepts only 1 among positive values. Otherwise the two
			// must be equal; for example, expected "3" with statement "00002" fails. A value that
			// does not parse to a positive number never triggers this error.
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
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
		case 523:
			// The diagnosis type is tested only for a statement's first record. A result of -1
			// means no main diagnosis; any other negative result means two or more.
			if (CEcom.parseInt(itemStr2) == 1) {
				int codeNum = CEcom.chkSickDivTp(itemStr, CEcom.parseInt(itemStr2));
				if (codeNum < 0) {
					if (codeNum == -1) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					} else {
						errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			}
			break;
		case 511:
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				// Uses a new bean that carries only the claim number, so the count mismatch is not
				// attached to any single statement record.
				DocErrBean bean = new DocErrBean();
				bean.setDmdNo(errBean.getDmdNo());
				bean.setErrCmmt(errMsgCode);
				bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;
		case 524:
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 509:
			if (CEcom.parseInt(itemStr) != -1) {
				if (CEcom.parseInt(itemStr2) == -1 && CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 525:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 513:
			// Equality is the error here, because this key compares the current claim number with
			// the next one.
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 519:
			if (!("6".equals(itemStr2) || "8".equals(itemStr2)) && CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr + "]");
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 521:
			if (("2".equals(itemStr2) || "6".equals(itemStr2) || "8".equals(itemStr2))) {
				if (CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 529:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				// The first argument is the header's flag; 1 selects the text in which the header
				// says one pay type and the statement the other.
				if (Integer.parseInt(itemStr) == 1) {
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				} else {
					errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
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
	 * @return void
	 */
	public void setFlag() { // 서식번호 등에 따른 구분값 셋팅
		// Both flags fall back to 0 when the form number is in none of the lists, and later checks
		// then skip their flag-specific branches.
		if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) {
			yPayOrMaidFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		
		if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)) {
			iPatOrOpatFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)) {
			iPatOrOpatFlag = 2;
		} else {
			iPatOrOpatFlag = 0;
		}
		
		// nForm is derived from nFormCd, so these two lines must keep this order; all five values
		// are reset for every statement.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**
	 * @return boolean
	 */
	public boolean getExamBreak() {
		// Reads a static flag on CExamController, so a cancellation set anywhere is seen at the
		// next check.
		return CExamController.examBreak;
	}
}
