/*
 * Checks a DRG claim submission made of one claim-header file, four detail files (general,
 * diagnosis, act and specific details) and a log file, and records every problem it finds as a
 * document error. readFiles opens the files and sets up one reader per file in samDao. exam then
 * walks the header file one claim at a time; for each claim, examSpec1 walks the general-detail
 * lines with that claim number, and for each statement examSpec2, examSpec3 and examSpec4 read the
 * diagnosis, act and specific lines that share its claim and statement numbers. Every stream keeps
 * one line of lookahead in fInfos[n].strLine, so each call starts on the line the previous call
 * stopped at. Inherited state (errChk, fatalErr, counters, running totals, progress sizes) links
 * the methods, and checkingErr turns any non-zero result or a stop request into the end of all
 * loops.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec065Field;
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
 * 질병군(DRG) 명세서 점검
 */
public class CExamDRGSpec065 extends CExamComField {

	/** 최대 file 수 */
	private final int FILE_CNT = 6; // H010[0] D020.1[1] D020.2[2] D020.3[3] D020.4[4] medlog[5]


	private static final Logger LOGGER = Logger.getLogger(CExamDRGSpec065.class);


	/** 청구서 */
	private CExamDemand065 dmd;
	
	/** 명세서 필드 */
	private DRGSpec065Field field;

	/**
	 * Builds all working state through init, so an instance can run exam straight away.
	 */
	public CExamDRGSpec065() {
		init();
	}

	/** 초기화 */
	public void init() {
		// Replaces the claim-header checker and the parsed statement fields, so calling init again
		// drops anything left from a previous run.
		dmd = new CExamDemand065();
		field = new DRGSpec065Field();
		dmdNoList = new ArrayList();
		// fInfos and errBean are both sized FILE_CNT and indexed by file position, so fInfos[k]
		// and errBean[k] always describe the same file; the fill loop below uses errBean.length
		// for both arrays.
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		// The code list is shared and comes from CExamCodeList; the maps keyed 565 and 501 must be
		// set before any checkItemFromList lookup or cross check that uses this.codeList.
		codeList=CExamCodeList.getCodeList();
		codeList.setCodeMap(565);
		codeList.setMappingCodeMap(501);
		errBean = new DocErrBean[FILE_CNT];
		for (int i = 0; i < errBean.length; i++) {
			fInfos[i] = new CExamFileInfo();
			errBean[i] = new DocErrBean();
		}
	}
	
	/** 파일을 읽어서 SamDAO에 전달한다. */
	public void readFiles() {

		// File names are fixed per index: 0 is the header H010, 1 to 4 are the D020.1 to D020.4
		// detail files, and 5 is the log file whose name comes from ctl.
		String dir = samDao.getSAMDir();
		
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, fInfos[0].fileName);
		fInfos[1].fileName = "D020.1";
		fInfos[1].f = samDao.getFile(dir, fInfos[1].fileName);
		fInfos[2].fileName = "D020.2";
		fInfos[2].f = samDao.getFile(dir, fInfos[2].fileName);
		fInfos[3].fileName = "D020.3";
		fInfos[3].f = samDao.getFile(dir, fInfos[3].fileName);
		fInfos[4].fileName = "D020.4";
		fInfos[4].f = samDao.getFile(dir, fInfos[4].fileName);
		// Only the five SAM files go into fs and totSize; the log file is left out, so progress is
		// measured against the SAM data alone.
		File[] fs = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			// totSize is the byte total of files 0 to 4, and it is the denominator in setProgress;
			// for example files of 100, 400, 300, 150 and 50 bytes give 1000.
			totSize += fInfos[i].f.length();
			fs[i] = fInfos[i].f;
		}
		ctl.compressFileList = fs;
		ctl.totFileSz = totSize;
		// OS별 로직을 위한 작업
		osType = samDao.getOSType("D020.2");

		// osType is read from the D020.2 file, and every later line read adds it to workSize on
		// top of that line's byte count.
		LOGGER.debug("파일의 OS Type =" + osType);

		// The log file becomes index 5 of examFileList, but it is only opened here; no getLine
		// call in this class reads it.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, fInfos[5].fileName);		
		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		// The reader order follows examFileList, and each getLine(k) below uses the same index as
		// fInfos[k].
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * 배열 객체에 오류 속성을 전달한다.
	 * 
	 * @param key :
	 *            파일명 key인자
	 */
	public void setDocErrBean(int key) {
		// Copies the current identifiers into the error bean of the given file so the errors
		// recorded next point at the right claim, statement and line; it must run before the
		// checks that write to that bean.
		switch (key) {
			case 0:
				// The header bean takes its claim number from the parsed header, not from the
				// statement fields.
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				break;
			case 1:
				// Case 1 also seeds beans 2 to 4 with the current statement's claim number, serial
				// number and patient, because diagnosis, act and specific errors are reported
				// under the statement they belong to.
				errBean[1].setDmdNo(field.DMD_NO1);
				errBean[1].setNmSno(field.SPEC_NO1);
				errBean[1].setSamFileNm(fInfos[1].fileName);
				errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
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
				break;
			case 2:
				// Cases 2 to 4 refresh only the file name and row number; the statement data in
				// those beans was set by case 1.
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
	 * 명세서 일반내역을 내역별로 객체에 전달한다.
	 * 
	 * @param data
	 *            일반내역 1줄
	 */
	public int setRowData1(byte[] data) {
		// Cuts the general-detail line into fixed byte ranges, each field starting where the one
		// before ends: claim number in bytes 0 to 9, serial number in 10 to 14, and so on up to
		// the last amount at 248 to 257. Offsets count MS949 bytes, so a Korean name in PAT_NM1
		// takes two bytes per character.
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
		field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
		field.MAID_CL1 = CEcom.arrCp(data, 38, 1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);
		field.DMD_TP_CD1 = CEcom.arrCp(data, 40, 1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 41, 7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 48, 5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 53, 2);
		field.ISUD_NM1 = CEcom.arrCp(data, 55, 20);
		field.DC_NO1 = CEcom.arrCp(data, 75, 20);
		field.PAT_NM1 = CEcom.arrCp(data, 95, 20);
		field.PAT_JNO1 = CEcom.arrCp(data, 115, 13);
		field.DIAG_RSLT1 = CEcom.arrCp(data, 128, 1);
		field.YO_DT_CNT1 = CEcom.arrCp(data, 129, 3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 132, 3);
		field.ARIV_PTH1 = CEcom.arrCp(data, 135, 1);
		field.IPAT_PTH1 = CEcom.arrCp(data, 136, 1);
		field.DRG_NO1 = CEcom.arrCp(data, 137, 6);
		field.DRG_DTL_DIV_CD1 = CEcom.arrCp(data, 143, 5);
		field.RPE_TAMT1 = CEcom.arrCp(data, 148, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 158, 10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 168, 10);
		field.DMD_AMT1 = CEcom.arrCp(data, 178, 10);
		field.ACT_TAMT1 = CEcom.arrCp(data, 188, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(data, 198, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 208, 10);
		field.HNDRD_HNDRD_SPART_TAMT1 = CEcom.arrCp(data, 218, 10);
		field.NPAY_TAMT = CEcom.arrCp(data, 228, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 238, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 248, 10);

		// Beans are refreshed right after parsing so that any length error below already carries
		// this statement's claim number, serial number and patient.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the header loop in exam, so the status line count covers both
		// header and general-detail lines.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		// A non-zero length-check result makes examSpec1 treat the whole run as fatal through
		// checkingErr.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

		return errChk;
	}

	/**
	 * 명세서 상병내역을 내역별로 객체에 전달한다.
	 * 
	 * @param data
	 *            상병내역 1줄
	 */
	public int setRowData2(byte[] data) {
		// The fixed part ends at byte 30; anything past lastPos[1] is a variable-length run of
		// other diagnosis codes.
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.IMPT_DIAG_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);
		field.RECU_FR_DT2 = CEcom.arrCp(data, 20, 8);
		field.DIAG_SBJT2 = CEcom.arrCp(data, 28, 2);

		// If lastPos[1] were 30, a 45-byte line would leave a 15-byte tail, which examDetail2
		// later splits into three 5-byte codes; a line with no tail gets an empty string rather
		// than a stale value from the previous row.
		if (data.length > field.lastPos[1]) {
			field.ETC_DIAG_DIV_KIHO2 = CEcom.arrCp(data, field.lastPos[1], data.length - field.lastPos[1]);
		} else {
			field.ETC_DIAG_DIV_KIHO2 = "";
		}

		// Bean 2 gets this diagnosis file's name and row number before the length check so an
		// error points at this line.
		setDocErrBean(2);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

		return errChk;
	}

	/**
	 * 명세서 행위내역을 내역별로 객체에 전달한다.
	 * 
	 * @param data
	 *            행위내역 1줄
	 */
	public int setRowData3(byte[] data) {
		// Act lines have only fixed fields, 30 bytes in all: claim number, serial number, item
		// number, line number and code.
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		field.LINE_NO3 = CEcom.arrCp(data, 17, 4);
		field.CODE3 = CEcom.arrCp(data, 21, 9);

		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);

		return errChk;
	}

	/**
	 * 특정내역을 내역별로 객체에 전달한다.
	 * @param data
	 *            특정내역 1줄
	 * @return int
	 */
	public int setRowData4(byte[] data) {
		// The fixed part ends at byte 25; the free text after lastPos[3] is the specific detail
		// itself and can vary in length.
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);

		// A line with nothing past lastPos[3] gets an empty string, which examDetail4 then reports
		// as a missing specific detail through checkItem key 45.
		if (data.length > field.lastPos[3]) {
			field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]);
		} else {
			field.SPC_DESC4 = "";
		}

		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);

		return errChk;
	}

	/**
	 * 점검을 시작한다. 파일을 읽어서 라인별로 객체에 전달하고, 점검을 수행한다.
	 */
	public void exam() {
		// Files must be opened and readers created before any absence check or getLine call below.
		readFiles();
		// 청구서, 명세서파일 부재오류 확인
		setDocErrBean(0);
		// All five beans are seeded first so the absence checks below already carry file names and
		// identifiers.
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		// Only the header, general-detail and diagnosis files must be non-empty; an empty act or
		// specific file is allowed, and a zero-length file in any of the three sets fatalErr and
		// skips the whole loop.
		checkMandatoryContentExamMethod("청구서파일 부재오류",-1,errBean[0],fInfos[0].f);	
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류",-1,errBean[1],fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류",-1,errBean[2],fInfos[2].f);
		
		// The encoding and I/O catches below cover both the main loop and restData; the finally
		// block releases the readers on every path.
		try {
			// 청구서, 명세서파일 부재오류 해당시 명세서 점검처리 하지 않음.
			if(!fatalErr){
				// One line is read ahead from each stream, which is the starting state examSpec1
				// to examSpec4 expect.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
					
				// Each pass examines one header line together with every statement that belongs to
				// it.
				while (fInfos[0].strLine != null) {
					// 점검 중지건에 대해서는 반복문 빠져 나옴.
					if(getExamBreak())break;
					
					// Byte offsets in the header and detail parsers assume MS949, so every line is
					// converted with that encoding before it is cut.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
	
					ctl.statusBean.setLineCnt(++docLineCnt);
					// The header line's bytes count toward progress before it is parsed.
					setProgress(fInfos[0].byteLine.length);
	
					// A header that fails to parse or check is fatal: checkingErr sets fatalErr
					// and the loop ends.
					errChk = dmd.init(fInfos[0].byteLine, "D020", errBean[0]);
					if (checkingErr(errChk)) {
						break;
					}
					
					errChk = dmd.exam();
					if (checkingErr(errChk)) {
						break;
					}
					// Refreshed after dmd.exam so that bean 0 carries this header's claim number
					// for the count, total and duplicate checks below.
					setDocErrBean(0);
					// Every header that got this far adds its claim number, and the list is handed
					// to ctl once the run finishes.
					dmdNoList.add(dmd.dField.DMD_NO);
	
					// examSpec1 consumes all general-detail lines of this claim and leaves the
					// first line of the next claim as lookahead.
					errChk = examSpec1();
					if (checkingErr(errChk)) {
						break;
					}
	
					// The total comparison only records errors; its return value is not checked,
					// so a mismatch never stops the run.
					checkPayExam(); // 정산 항목 체크
					// Reset to 1 because examSpec1 counts the first statement of a claim
					// implicitly and adds 1 for each further one; a claim with three statements
					// ends with 3.
					specTotCnt = 1; // 다음 청구서의 명세서 건수 초기화
	
					fInfos[0].strLine = samDao.getLine(0);
					if (fInfos[0].strLine != null) {
						// 총청구건수 카운팅
						totDmdCnt++;
						// totDmdCnt and the header row number rise only when a further header line
						// exists, that is once for every header after the first.
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
	
						// The next header's claim number is read from bytes 6 to 15 of its line;
						// if it equals the current claim number a duplicate error is recorded and
						// the run stops.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom
								.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						if (checkingErr(errChk)) {
							break;
						}
					}

				}
			}
			// A stop request skips the result bookkeeping and instead removes the errors already
			// stored for this document.
			if (!getExamBreak()) {
				// After a fatal error the rate is forced to 100 so the status display shows the
				// run as finished.
				if (fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// Leftover detail lines can exist only when progress did not reach 100; for
				// example workSize 990 of totSize 1000 gives 99, and restData then reports what
				// was never read.
				if (this.ctl.statusBean.getRate() != 100 && !fatalErr) { 
					restData();
				}
				// Header and statement counts are stored under the code names at positions 0 and 5
				// of SAM_FILE_CODE_NAME.
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5], totSpecCnt);
				this.ctl.dmdNoList = dmdNoList;
			}else{
				// 점검 중지건에 대한 오류 목록 삭제.
				try {
					// Errors already inserted for dmdDocId are deleted so a stopped run leaves no
					// partial result; a database failure here is only logged.
					CExamErrorListController controller=CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
			
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// Readers are released even when an encoding or I/O error ended the loop early.
			samDao.dispose();
		}
		
		// The result step runs for finished and fatal runs alike, but not when a stop was
		// requested.
		if (!getExamBreak()) {
			this.ctl.examResult();
		}
	}
	
	/**
	 * 필수 입력 부재 오류 검사 메소드
	 * @param errMsgCode : 오류메시지 코드
	 * @param sendYn : 전송 여부
	 * @param errBean : 해당 정보
	 * @param examFile : 점검 대상 파일
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode,int sendYn,DocErrBean errBean,File examFile){
		// File.length returns 0 both for an empty file and for one that does not exist, so either
		// case records the given absence message and sets fatalErr.
		if(examFile.length()==0){
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			// sendYn is passed straight through to insertDocErr; every call in this class passes
			// -1.
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr=true;
		}
	}

	/**
	 * 명세서(일반내역)를 점검한다.
	 * @return int 점검 결과 값
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		// Each pass handles one statement; the loop ends when the general-detail file runs out or
		// the next line has another claim number.
		while (true) {
			// 명세서 체크를 하기 위한 절차
			if (fInfos[1].strLine == null) {
				// No general-detail line is left for a header, so a claim-number link error is
				// recorded against an empty value; its result is not checked, and the closing
				// count checks still run.
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류",
						errBean[1]);
				break;
			}
			// 일반내역 1행 입력받음.
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			// 잘못된 레코드 길이 오류체크
			errChk = setRowData1(fInfos[1].byteLine);
			// A record-length error on a general-detail line is fatal and ends the claim loop as
			// well.
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// setFlag must run before the cross and item checks, which read yPayOrMaidFlag,
			// nFormCd, nForm, freeMaclCd and dtgtType.
			setFlag(); // 청구유형, 의료급여구분 Setting
			// 일반내역 명세서 체크
			errChk = examCross1();
			// Link, care-type and serial-order errors are fatal; the other cross checks only
			// record errors.
			if (checkingErr(errChk)) {
				return -1;
			}

			errChk = examInner1();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			// examDetail returns nothing, so item errors are recorded but never stop the run.
			examDetail();
			// 정산 항목 체크용
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			// Per-claim totals for checkPayExam; each amount is added as parsed by
			// CEcom.parseLong, one statement at a time.
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
			
			// 명세서(상병내역) 점검
			errChk = examSpec2();
			// Diagnosis, act and specific lines are read in this order, each from its own stream
			// up to the first line of the next statement.
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서(행위내역) 점검
			errChk = examSpec3();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서(특정내역) 점검
			errChk = examSpec4();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 진행률 갱신
			setProgress(fInfos[1].byteLine.length);

			// Next general-detail line; it stays in fInfos[1].strLine as lookahead whether or not
			// it belongs to this claim.
			fInfos[1].strLine = samDao.getLine(1);
			if (fInfos[1].strLine == null) {
				break;
			} else if (fInfos[1].strLine != null) {
				// totSpecCnt counts every statement line after the very first across all claims,
				// while chkSpecNoCnt is the serial number expected for the next statement by
				// examInner1 and examInner2.
				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				workSize += osType;
				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
				// 다음 일반내역의 청구번호가 현재 청구번호와 다르면 종료
				if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length>=10) {
					// A new claim starts again at serial 1, and the line stays as lookahead for
					// the next examSpec1 call; for example, if claim A has statements 1 and 2 and
					// the third line is claim B's, this leaves specTotCnt at 2 and chkSpecNoCnt at
					// 1.
					chkSpecNoCnt = 1;
					break;
				}
				// Only lines of the same claim raise specTotCnt, which is then compared with the
				// header's count.
				specTotCnt++;
			}

		}

		
		// The claim-level code check uses the header count and the totals summed over all
		// statements of this claim.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),totRpeTAmt,totDmdAmt,dmd.dField.YOYANG_KIHO,dmd.dField.DIAG_TP,dmd.insurerCd,CEcom.getDtgtType(dmd.dField.DIAG_FOM,dmd.dField.INSR_CL_TP),iPatOrOpatFlag,dmd.dField.DMD_TP, errBean[0]);

		// 청구서 건수와 명세서의 건수를 체크한다. - 1
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt,
				"청구서,명세서 건수 불일치", errBean[0]);
		// The header count must equal the statements read; for example a header count of 3 with
		// specTotCnt 2 records a count mismatch and stops the run.
		if (checkingErr(errChk)) {
			return -1;
		}
		// 청구서 건수와 명세서의 마지막 번호를 체크한다. - 2
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// The last statement's serial number must agree with the header count; failing is fatal as
		// well.
		if (checkingErr(errChk)) {
			return -1;
		}

		return 0;
	}

	/**
	 * 명세서(상병내역)를 점검한다.
	 * 
	 * @return int 입력 오류 값
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		// At least one diagnosis line is required per statement; each pass handles one line and
		// the loop ends at the first line of another statement.
		while (true) {
	
			// Running out of diagnosis lines while a statement still needs one is recorded with
			// message 556, and the -1 stops the whole run.
			if (fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			// 상병내역 1행 입력 받음
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			// 잘못된 레코드 길이 오류체크
			errChk = setRowData2(fInfos[2].byteLine);
			// A record-length error on a diagnosis line is fatal.
			if (checkingErr(errChk)) {
				return -1;
			}

			// 청구에 해당하는 상병내역 오류체크
			if (!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {

				// The lookahead line belongs to another claim or statement, so this statement has
				// no diagnosis row of its own.
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			// 개별항목 오류체크
			errChk = examInner2();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 항목간 참조체크
			errChk = examCross2();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			//최소 요양개시일자 세팅
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.RECU_FR_DT2);
			// minRecuFrDt, kept as the earliest start date over the rows, must be updated before
			// examDetail2, which passes it on to checkCode04_04Error.
			examDetail2();

			// The period stored on ctl is widened with this row's start date and inpatient-day
			// count.
			setMinOrMaxYoyangDt();

			setProgress(fInfos[2].byteLine.length);
			// The new lookahead is checked only by its first 15 bytes, the claim number followed
			// by the statement serial.
			fInfos[2].strLine = samDao.getLine(2);
			if (fInfos[2].strLine == null) {
				break;
			}
			if (fInfos[2].strLine != null) {
				fInfos[2].rowCnt++;

				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize += osType;

				// 다음 상병내역의 청구명세서 번호가 다르면 종료
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
					// For example a 10-byte claim number followed by serial 00002 forms the key; a
					// next line that starts differently belongs to another statement and stays as
					// lookahead.
					break;
				}
			}

		}

		// Statement-level checks run after every diagnosis row, so they see the last row's start
		// date and subject together with the earliest start date; most write to the general-detail
		// bean, and the 34_02 check writes to the diagnosis bean.
		CEcom.checkCode04_05Error(field.YOYANG_KIHO1,field.DIAG_SBJT2,CEcom.parseLong(field.RECU_FR_DT2),field.IMPT_DIAG_DIV_KIHO2, errBean[1]);
		CEcom.checkCode10_01Error(dmd.insurerCd,field.PAT_JNO1,field.DMD_TP_CD1,field.RECU_FR_DT2, errBean[1]);
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1,CEcom.parseLong(field.RECU_FR_DT2),field.MAID_CL1, errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,minRecuFrDt, errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,minRecuFrDt,dmd.insurerCd, errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP,dmd.insurerCd,field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,field.RECU_FR_DT2,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1,field.MAID_CL1,dmd.insurerCd,field.YOYANG_KIHO1,field.RECU_FR_DT2, errBean[1]);
		CEcom.checkCode78_09Error(dmd.insurerCd,field.MAID_CL1,dmd.nYoyangKihoType,CEcom.parseLong(minRecuFrDt), errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(minRecuFrDt), errBean[1]);

		return 0;
	}

	/**
	 * 명세서(행위내역)을 점검한다.
	 * 
	 * @return int 입력 오류 값
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		
		// Act lines are optional: an exhausted stream or a line of another statement ends the loop
		// with 0 and no error.
		while (true) {
			if (fInfos[3].strLine == null) {
				break;
			}

			// 행위내역 1행 입력 받음
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			// 잘못된 레코드 길이 오류체크
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) {
				// A record-length error on an act line is fatal, even if the line would belong to
				// another statement.
				return -1;
			}

			// 청구명세서 번호가 같지 않으면 종료

			if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
				// The mismatched line is kept as lookahead for the statement it belongs to.
				break;
			}

			// 개별항목 오류체크
			errChk = examInner3();
			// examInner3 always returns 0, so checkingErr here returns true only when a stop was
			// requested.
			if (checkingErr(errChk)) {
				return -1;
			}
			examDetail3();

			setProgress(fInfos[3].byteLine.length);
			// When the stream ends, continue goes back to the top, where the null line ends the
			// loop.
			fInfos[3].strLine = samDao.getLine(3);
			
			if (fInfos[3].strLine == null) {
				continue;
			}
			
			fInfos[3].rowCnt++;

			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			workSize += osType;

			// 다음 행위내역의 청구명세서 번호가 다르면 종료

			if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {

				// 행위내역 일련번호 index
				chkRowNoCnt3 = 1;
				// chkRowNoCnt3 counts act rows within one statement and goes back to 1 when the
				// next line belongs to another statement.
				break;
			}
			// Another act row of the same statement follows.
			chkRowNoCnt3++;
		}

		return 0;
	}

	/**
	 * 명세서(특정내역)을 점검한다.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		
		// Specific-detail lines are optional and read like act lines: the loop stops at the end of
		// the stream or at the first line of another statement.
		while (true) {
			if (fInfos[4].strLine == null) {
				break;
			}

			// 특정내역 1행 입력 받음
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

			// 잘못된 레코드 길이 오류체크
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk)) {
				// A record-length error on a specific-detail line is fatal.
				return -1;
			}

			// 청구명세서 번호가 같지 않으면 종료
			if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
				break;
			}

			// 개별항목 오류체크
			errChk = examInner4();
			if (checkingErr(errChk)) {
				return -1;
			}

			// examDetail4 also collects the specific codes and descriptions that the
			// statement-level checks below read.
			examDetail4();

			setProgress(fInfos[4].byteLine.length);
			fInfos[4].strLine = samDao.getLine(4);
			if (fInfos[4].strLine == null) {
				continue;
			}
			fInfos[4].rowCnt++;

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			workSize += osType;

			// 다음 특정내역의 청구명세서 번호가 다르면 종료
			if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
				break;
			}
		}
		
		// 특정내역부호 정제작업
		CEcom.setSpecDesc(dmd.insurerCd,minRecuFrDt,this);

 		// These checks run once per statement after all its specific rows are collected, and each
 		// one writes to the general-detail bean.
 		CEcom.checkCode10_06$08Error(freeMaclCd,dmd.insurerCd,specDesc,field.PAT_NM1,field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd,specDesc,field.OFNJ_ETC_TP1,minRecuFrDt,"","",field.IPAT_DD_CNT1,rareIntrtDiseSpcDesc, errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO,minRecuFrDt,field.OFNJ_ETC_TP1,field.DMD_TP_CD1, "",dmd.insurerCd,freeMaclCd,nFormCd,field.IPAT_DD_CNT1, errBean[1]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor,field.IPAT_DD_CNT1,field.YO_DT_CNT1,nForm,nFormCd,dmd.insurerCd,field.OFNJ_ETC_TP1,minRecuFrDt, errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[1]);       
		CEcom.checkCode26_03$09Error(nFormCd,dmd.insurerCd,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,specDesc,field.PAT_JNO1,field.MAID_CL1,field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd,specDesc,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,field.MAID_CL1,nFormCd,liMt014, errBean[1]);       
		CEcom.checkCode36_02Error(freeMaclCd,minRecuFrDt,dmd.insurerCd,this, errBean[1]);       
		CEcom.checkCode38_01$02Error(freeMaclCd,nFormCd,minRecuFrDt,field.IPAT_DD_CNT1,dmd.insurerCd,field.MAID_CL1,field.PAT_JNO1,dmd.dField.YOYANG_KIHO,"",field.OFNJ_ETC_TP1,"", "", errBean[1],this);       
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1,nFluCount,dtgtType,field.DMD_TP_CD1,CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.IPAT_DD_CNT1),dmd.insurerCd,nFormCd,minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1, errBean[1]);       
		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.PVA_DMD_AMT1),minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,field.YOYANG_KIHO1, errBean[1]);       
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);       
		CEcom.checkCode92_06Error(freeMaclCd,nFormCd,sbrdnAdptType,field.MAID_CL1,injOutPryFactor,CEcom.parseLong(minRecuFrDt), errBean[1]);       

		// 명세서별 공통 필드 초기화
		CEcom.initComField(this);
		// The per-statement common fields were cleared by initComField just before this return, so
		// examSpec4 must remain the last step for each statement.
		return 0;
	}

	/**
	 * 명세서(일반내역) 개별항목 오류체크
	 */
	public void examDetail() {

		// Each checkItem call records its own error and the result is discarded, so a bad field
		// here never stops the run.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1,1,"formNo","서식번호",errBean[1]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		// 요양기관기호, 보장기관별기관기호, 의료급여기관기호 체크
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);
		
		
		// For form D020 (flag 1) the 공상등구분 code is checked only when present; for D030 (flag 2)
		// the 의료급여종별구분 code is always checked.
		if ((yPayOrMaidFlag == 1) && !CEcom.isBlank(field.OFNJ_ETC_TP1)) {
			checkItemFromList(field.OFNJ_ETC_TP1,1,"ofnjEtcTp","공상등구분",errBean[1]);
		}
		if (yPayOrMaidFlag == 2) {
			checkItemFromList(field.MAID_CL1,1,"mAidClTp","의료급여종별구분",errBean[1]);
		}
		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			// 청구구분 오류 체크
			CEcom.checkItemFromList(field.DMD_TP_CD1,1, "dmdTpCd", "청구구분 코드", errBean[1]);
			// Claim-type codes 1 and 2 both require the receipt number and the statement serial of
			// the referenced claim; code 1 also has its reason code checked.
			if (field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}
		checkItem(63, field.YO_DT_CNT1, "요양급여일수", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);		
		if (!CEcom.isBlank(field.ARIV_PTH1)) {
			checkItemFromList(field.ARIV_PTH1,1,"arvPath","도착경로",errBean[1]);
		}
		if (!CEcom.isBlank(field.IPAT_PTH1)) {
			checkItemFromList(field.IPAT_PTH1,1,"ipatPath","입원경로",errBean[1]);
		}
		checkItem(65, field.DRG_NO1, "질병군번호", errBean[1]);
		// The detail code string is checked one character at a time, stopping at the first blank
		// character or the first code that fails the list lookup.
		if (!CEcom.isBlank(field.DRG_DTL_DIV_CD1)) {
			int startIdx=0;
			int endIdx=1;
			// For "AB": k=1 checks "A"; start becomes 1 and end 2, so k=2 checks "B"; end becomes
			// 3, which is past the length, and the loop ends.
			for (int k = endIdx; k <= field.DRG_DTL_DIV_CD1.length(); k=endIdx) {
				String drgSmplNo =field.DRG_DTL_DIV_CD1.substring(startIdx,endIdx);
				if (CEcom.isBlank(drgSmplNo))
					break;
				
				errChk = checkItemFromList(drgSmplNo,1,"drgDtlDivCd","질병군 세부분류 코드",errBean[1]);
				
				if (errChk!=0)
					break;
				
				startIdx=endIdx;
				endIdx++;
			}
		}
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		// The cap-excess amount is checked only when CEcom.isBlankZero is false for it.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)){
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		}
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[1]);
		
		// 1) 의료급여종별구분이 6, 8인 경우 장애인의료비는 필수임.
		if (yPayOrMaidFlag == 2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) { 
				// For flag 2 the disability medical cost is required only when 의료급여종별구분 is 6 or 8.
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		} // 2) 공상등구분이 F인 경우 장애인의료비는 필수임.
		// For flag 1 the same amount is required when 공상등구분 is F.
		if (yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F")) { 
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		} 
		// The 대불금 amount is required only for 의료급여종별구분 codes listed in S_MAIDCL_TP_SEC_CL_ARR.
		if (yPayOrMaidFlag == 2 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
				checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		} 
		
		// 100/100 본인부담총액
		checkItem(67, field.HNDRD_HNDRD_SPART_TAMT1, "100/100 본인부담총액", errBean[1]);
		
		// 비급여총액 
		checkItem(68, field.NPAY_TAMT, "비급여총액", errBean[1]);
		
		//진료비총액
		checkItem(69, field.DAMT_TAMT1, "진료비총액", errBean[1]);
		
		// 보훈청구액
		checkItem(70, field.PVA_DMD_AMT1, "보훈청구액", errBean[1]);
	}

	/**
	 * 명세서(상병내역) 개별항목 오류체크
	 */	
	public void examDetail2() {

		// The diagnosis row's claim number, serial number and start date are checked, then its
		// main code and every code in the variable tail.
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		checkItem(72, field.RECU_FR_DT2, "요양개시일",errBean[2]);
		CEcom.checkCode08_02Error(field.RECU_FR_DT2, errBean[2]);
		if (!CEcom.isBlank(field.DIAG_SBJT2)) {
			CEcom.checkItemFromList(field.DIAG_SBJT2,2,"dgSbjt", "진료과목",errBean[2]);
		}
		// The main diagnosis code is checked against the earliest start date and this row's own
		// start date.
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, field.IMPT_DIAG_DIV_KIHO2, minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);
		CEcom.setRelatedSickSym(field.IMPT_DIAG_DIV_KIHO2,field.DIAG_SBJT2,field.RECU_FR_DT2,this);
		//기타상병기호 유무체크  
		if(!CEcom.isBlank(field.ETC_DIAG_DIV_KIHO2)){
			// The tail is cut into 5-character codes; a 15-character tail gives three codes, and a
			// 12-character tail gives two, with the last 2 characters ignored.
			int startIdx=0;
			for(int k=5;k<=field.ETC_DIAG_DIV_KIHO2.length();k+=5){
				String etcSiCd =field.ETC_DIAG_DIV_KIHO2.substring(startIdx, k);
				// A blank 5-character slot ends the scan, as does the first code that fails
				// checkCode04_04Error.
				if(CEcom.isBlank(etcSiCd))
					break;
				CEcom.setRelatedSickSym(etcSiCd,field.DIAG_SBJT2,field.RECU_FR_DT2,this);
				errChk=CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, etcSiCd, minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);
				if(errChk!=0)
					break;
				startIdx=k;
			}
		}
	}

	/**
	 * 명세서(행위내역) 개별항목 오류체크
	 */	
	public void examDetail3() {

		// Item checks for one act row; errors are recorded on the act bean only.
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3,3,"hangNo","항번호",errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
	}
	
	/**
	 * 명세서(특정내역) 개별항목 오류체크
	 */	
	public void examDetail4() {

		// Item checks for one specific row, followed by collection of its content into this object
		// for the statement-level checks in examSpec4.
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4,4,"ocurUnitTp","발생단위구분",errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		// The specific rows are stored in this object's own fields, which setSpecDesc and the
		// checks after the loop in examSpec4 read.
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	
		// long 형으로 변환
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,dmd.insurerCd,field.SPEC_DESC_TP4,field.SPC_DESC4,this);

	}
	
	/**
	 * 한 명세서 내에서 명세서 일련번호의 정렬 여부를 검사한다.
	 * @return int 오류 값
	 */
	public int examInner1() {
		
		// The statement serial must equal the expected count: with "1" expected, SPEC_NO1 00002 is
		// an error; a value that parses to 0 or less passes this check, and a failure stops the
		// run.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, "" + chkSpecNoCnt,
				"명세서일련번호 순서 오류", errBean[1]);

		if (checkingErr(errChk)) 
			return -1;
		
		// The checks below only record errors and never change the return value.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),CEcom.parseLong(field.HNDPME_AMT1),errBean[1]);
		
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,field.MAID_CL1, errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd,field.MAID_CL1,nForm, errBean[1]);
		CEcom.checkCode78_10Error(dmd.insurerCd,yPayOrMaidFlag,freeMaclCd,field.MAID_CL1,CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		return 0;
	}
	
	/**
	 * 상병내역의 명세서 일련번호 순서를 검사한다.
	 * @return int 오류 값
	 */
	public int examInner2() {
		
		// The diagnosis row's serial is compared with the same expected count as its
		// general-detail line, and a mismatch stops the run.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, "" + chkSpecNoCnt,
				"명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk)) {
			return -1;
		}
		
		return 0;

	}

	/**
	 * 항상 0값을 반환함.
	 * @return int 오류 값
	 */
	public int examInner3() {
		// Always 0, so at this point checkingErr stops only on a stop request.
		return 0;
	}

	/**
	 * 항상 0값을 반환함.
	 * @return int 오류 값
	 */
	public int examInner4() {
		// Always 0, so at this point checkingErr stops only on a stop request.
		return 0;
	}
	
	/**
	 * 청구서와 명세서에서 공통되는 항목, 청구서와 명세서 연결관계를 체크한다.
	 * @return int 오류 값
	 */
	public int examCross1() {

		// 청구서와 명세서 연결관계 확인
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1,
				"청구번호 연결오류", errBean[1]);
		// A statement whose claim number differs from the header's is fatal.
		if (checkingErr(errChk)) {
			return -1;
		}

		// 청구서 진료구분 명세서 서식 오류
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치",
				errBean[1]);
		// The header's care type must be "1" for these statements, and a mismatch is fatal.
		if (checkingErr(errChk)) {
			return -1;
		}

		// The header's and the statement's 요양급여/의료급여 flags are compared as text; a mismatch is
		// recorded, but the result is ignored, so the run goes on.
		checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag,
				"청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);

		CEcom.checkCode01_14Error(field.FOM_NO1,dmd.dField.DIAG_FOM,this.codeList, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd,field.OFNJ_ETC_TP1,errBean[1]);
		
		CEcom.checkCode30_02Error(field.DMD_TP_CD1,dmd.dField.DMD_TP, this.codeList, errBean[1]);
		return 0;
	}

	/**
	 * 항상 0값을 반환함.
	 * @return int 오류 값
	 */
	public int examCross2() {
		// Always 0, so examCross2 never stops examSpec2 on its own.
		return 0;
	}



	/**
	 * 점검 진행률을 갱신한다.
	 */

	public void setProgress(int size) {
		// Division is done in double so that partial progress shows; for example workSize 250 of
		// totSize 1000 gives 25, where int division would give 0.
		workSize += size;
		ctl.statusBean.setRate((int) ((double) workSize / totSize * 100.0));
		ctl.setExamForm();
	}

	/**
	 * 오류가 발생한 경우 값을 지정해주는 메소드
	 * 
	 * @param errIndex : 오류 코드
	 * @return boolean : 오류 발생시 true, 아닐 경우 false
	 */
	public boolean checkingErr(int errIndex) {
		// Any non-zero code sets fatalErr, which also keeps restData from running.
		boolean retnValue = false;

		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}

		// A stop request makes this true even for a zero code, so every loop also ends on a stop.
		return (retnValue || getExamBreak());
	}

	/**
	 * 처리되지 않은 나머지 data를 오류로 등록한다.
	 */
	public void restData() throws IOException {

		// Only detail files 1 to 4 are drained; header lines left after the loop are not reported
		// here.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);

	}

	/**
	 * @param num 파일 index
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {

		// The lookahead line, which was already read but never examined, is reported first,
		// followed by every line after it.
		if (fInfos[num].strLine != null) {

			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);

				// Reported lines still count toward progress so the rate can approach 100.
				setProgress(fInfos[num].strLine.getBytes("MS949").length);

				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					// The row number rises before the next line is reported, so each error carries
					// that line's own row number.
					errBean[num].setRecLnNo("" + ++fInfos[num].rowCnt);
					workSize += osType;
				}
			}
		}
	}

	/**
	 * 항목별로 오류 체크를 한다.
	 * 
	 * @param itemKey :
	 *            항목 key 인자
	 * @param itemStr :
	 *            체크할 항목값
	 * @param errMsg :
	 *            항목 정보
	 * @param errBean :
	 *            오류 표시가 되는 객체
	 * @return : 오류 코드
	 */
	public int checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		// Dispatches on the item key; every case records its error on the given bean, and only key
		// 73 returns -1, so callers cannot tell from the result whether other keys failed.
		String errMsgCode = errMsg;
		switch (itemKey) {
			case 1 : // 청구번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// A non-blank claim number must have a valid date in its first six characters.
					if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;

			case 3 : // 기관기호(요양, 의료급여)
				// For form D030 the message names the medical-aid institution code instead of the
				// label passed in.
				if (yPayOrMaidFlag == 2) {
					errMsgCode = "의료급여기관기호";
				}
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// The institution code must be exactly 8 characters after trimming; for
					// example 7 characters followed by a space trims to 7 and is an error.
					if (itemStr.trim().length() != 8) { // 기관기호는 8자리
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						break;
					}
				}
				break;

			case 7 : // 요양급여비용총액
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

			case 8 : // 본인일부부담금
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

			case 9 : // 본인부담상한액초과금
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
				
			case 10 : // 청구액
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
				
			case 21 : // 명세서일련번호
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
				
			case 22 : // 보장기관기호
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
				
			case 23 : // 청구구분 접수번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
				
			case 24 : // 청구구분 명세서일련번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
				
			case 27 : // 세대주성명
				if (CEcom.isBlank(itemStr)) {
					if (yPayOrMaidFlag == 2) {
						errMsgCode = "세대주성명";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
				
			case 28 : // 보장시설기호
				if (CEcom.isBlank(itemStr)) {
					if (yPayOrMaidFlag == 2) {
						errMsgCode = "보장시설기호";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					// This case passes 0 to insertDocErr where every other case passes -1.
					CEcom.insertDocErr(errBean, 0);
				}
				break;
				
			case 29 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;

			case 30 :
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
			case 32 : // 입(내)원일수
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
				
			case 33 : // 장애인의료비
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

			case 34 : // 대불금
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

			case 37 : // 줄번호
				if (CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
				} else {
					// The line number must parse to more than 0, so 0000 is an error.
					if (CEcom.parseInt(itemStr) <= 0) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;

			case 38 : // 코드
				if (CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
				}
				break;

			case 44 : // 특정내역구분
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 45 : // 특정내역
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 63 : // 요양급여일수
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
			case 65 : // 질병군번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			
			case 66 : // 행위별총진료비
				// Keys 66 to 70 allow a blank value and check only the number format of a value
				// that is present.
				if (CEcom.isBlank(itemStr)) {
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
				
			case 67 : // 100/100 본인부담총액
				if (CEcom.isBlank(itemStr)) {
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
				
			case 68 : // 비급여총액
				if (CEcom.isBlank(itemStr)) {
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
				
			case 69 : // 진료비총액
				if (CEcom.isBlank(itemStr)) {
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 70 : // 보훈청구액
				if (CEcom.isBlank(itemStr)) {
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
				
			case 71 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 72 : // 요양개시일
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// Unlike key 1, the whole value must pass checkDateType.
					if (!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 73 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					// The only case whose failure reaches the caller as -1.
					return -1;
				}
				break;

			default :
				// An unknown key is only logged and returns 0.
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
		}
		return 0;
	}

	/**
	 * 항목별로 오류 체크를 한다.(code가 master, detail 로 나뉘어진 경우 오류 체크시 사용)
	 * 
	 * @param itemStr :
	 *            체크할 항목값
	 * @param mapSeparator
	 * @param subSeparator
	 * @param errMsgCode :
	 *            항목 정보
	 * @param errBean :
	 *            오류 표시가 되는 객체
	 * @return : 오류 코드
	 */
	public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		// Passes straight through to CEcom.checkItemFromList, which looks the value up in the code
		// list configured in init.
		return CEcom.checkItemFromList(itemStr,mapSeparator,subSeparator,errMsgCode,errBean);
	}

	/**
	 * 두항목 간의 상호 오류 체크를 한다.
	 * 
	 * @param itemKey :
	 *            항목 key
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode :
	 *            오류코드
	 * @param errBean :
	 *            오류 표시가 되는 객체
	 * @return : 오류 코드
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		// Cases 507, 508, 511, 513, 524 and 525 return -1 on failure so the caller stops; 509, 519
		// and 529 only record an error.
		int errChk = 0;
		switch (itemKey) {

			case 507 : // 청구서,명세서 청구번호 연결 오류
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 508 : // 명세서일련번호 순서 오류
				// With expected "1" the value must be 1; otherwise it must equal the expected
				// number, so expected "3" with value 00004 fails, and a value that parses to 0 or
				// less is not reported.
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

			case 509 : // 순서 오류
				// Records an error only when the second value parses to -1 and the first is
				// greater; a first value of -1 is skipped.
				if (CEcom.parseInt(itemStr) == -1)
					break;
				if (CEcom.parseInt(itemStr2) == -1) {
					if (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(509,nFormCd, itemStr, itemStr2));
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;

			case 511 : // 총청구건수와 명세서 총건수 오류
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
					// A fresh bean that copies only the claim number keeps the report free of the
					// shared bean's file and line data and leaves that bean unchanged.
					DocErrBean errBean2 = new DocErrBean();
					errBean2.setDmdNo(errBean.getDmdNo());
					errBean2.setErrCmmt(errMsgCode);
					errBean2.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
					CEcom.insertDocErr(errBean2, -1);
					errChk = -1;
				}
				break;

			case 513 : // 청구번호 중복 오류
				// The current and the next header carry the same claim number.
				if (itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 519 : // 의료급여종별구분이 6, 8이 아니면서 장애인의료비가 있으면 오류처리.
				// Records an error when the second value is neither 6 nor 8 and the first parses
				// to more than 0.
				if (!"6".equals(itemStr2) && !"8".equals(itemStr2) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr + "]");
					CEcom.insertDocErr(errBean, -1);
				}
				break;

			case 524 : // 행위내역 줄번호 오류
				if (itemStr2.equals("1")) {

					// Same rule as 508, with the item number of the current act row included in
					// the message.
					if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2,
								itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2,
								itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;

			case 525 : // 청구서 진료구분, 명세서 서식불일치
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 529 :
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					// The header's flag picks the wording: 1 means the header is 요양급여 and the
					// statement 의료급여, any other value the reverse.
					if (Integer.parseInt(itemStr) == 1) {
						errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					} else {
						errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
					}
					CEcom.insertDocErr(errBean, -1);
				}
				break;

			default :
				LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
		}
		return errChk;
	}

	/**
	 * 청구서와 명세서의 금액 합계를 비교한다.
	 * 
	 * @return
	 */
	public int checkPayExam() {
		
		// The header's totals are compared with the sums built in examSpec1 for this claim, and
		// any mismatch is recorded on the header bean.
		CEcom.checkTotalPay("065",this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt, 
				dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, 
				dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);

		return 0;

	}
	
	public void setMinOrMaxYoyangDt(){
		// Widens the overall period kept on ctl: the earliest diagnosis start date and the latest
		// start date plus inpatient days.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",Locale.KOREA);
		try {
			if(!CEcom.isBlank(field.RECU_FR_DT2)){
				Calendar yoyCal=Calendar.getInstance();
				yoyCal.setTime(sdf.parse(field.RECU_FR_DT2));
				
				// The first date seen becomes the start; after that the start moves only to an
				// earlier date, since Calendar.compareTo returns 1 when the stored date is later.
				if(CEcom.isBlank(ctl.diagFrDd)){
					ctl.diagFrDd=field.RECU_FR_DT2;
				}else{
					Calendar minYoyCal=Calendar.getInstance();
					minYoyCal.setTime(sdf.parse(ctl.diagFrDd));
					if(minYoyCal.compareTo(yoyCal)==1){
						ctl.diagFrDd=sdf.format(yoyCal.getTime());
					}
				}
				
				// The end is the start date plus IPAT_DD_CNT1 days; a count of 5 gives the date
				// five days after the start.
				int date=CEcom.parseInt(field.IPAT_DD_CNT1);
				yoyCal.add(Calendar.DATE, date);
				if(yoyCal!=null){				
					if(CEcom.isBlank(ctl.diagEndDd)){
						ctl.diagEndDd=sdf.format(yoyCal.getTime());
					}else{
						Calendar maxYoyCal=Calendar.getInstance();
						maxYoyCal.setTime(sdf.parse(ctl.diagEndDd));
						// The stored end moves only to a later date.
						if(yoyCal.compareTo(maxYoyCal)==1){
							ctl.diagEndDd=sdf.format(yoyCal.getTime());
						}
					}				
				}
			}
		} catch (ParseException e) {
			// An unparsable date ends the update quietly, leaving whatever was already set on ctl.
			;
		}
		
	}

	/**
	 * 서식번호에 따른 요양급여/의료급여 구분 등 점검에 쓰이는 값을 설정해 둔다.
	 */
	public void setFlag() {
		// Form D020 sets flag 1 and D030 sets flag 2; any other form number gives 0, which
		// disables the flag-specific checks in examDetail and checkItem.
		if ("D020".equals(field.FOM_NO1)) {
			this.yPayOrMaidFlag = 1;
		} else if ("D030".equals(field.FOM_NO1)) {
			this.yPayOrMaidFlag = 2;
		} else {
			this.yPayOrMaidFlag = 0;
		}
		// These values depend on both the statement's form and the header, so they are recomputed
		// for each statement.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(this.dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	public boolean getExamBreak(){
		// The stop flag is a static field on CExamController, polled by every loop through
		// checkingErr and by exam itself.
		return CExamController.examBreak;
	}

}
