/*
 * Checks one psychiatric (065) claim submission made of fixed-width SAM text files: a claim file,
 * four statement part files and a medical log file. exam() drives the run: it opens the files,
 * seeds the error beans and rejects empty mandatory files, then walks the claim file one line at a
 * time. For each claim, examSpec1 consumes the XX01 statement lines that carry the claim number,
 * and for each statement examSpec2, examSpec3 and examSpec4 consume the XX02, XX03 and XX04 lines
 * whose first 15 bytes (claim number plus statement serial) match. Every reader keeps one line of
 * lookahead in fInfos[n].strLine, so a line that belongs to the next statement stays buffered for
 * the next pass. Parsed values live in field and dmd and are shared by all check methods; any
 * nonzero check result sets fatalErr and unwinds the loops through checkingErr.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.PsychiatrySpec065Field;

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
 * 
 * 정신과 명세서(065) 점검<br>
 */
public class CExamPsychiatrySpec065 extends CExamComField {
	
	private static final Logger LOGGER = Logger.getLogger(CExamPsychiatrySpec065.class);
	/** 양식코드별  파일 정의 */
	private static final int FILE_CNT = 6; // 파일 갯수
	
	/**
	 * Validates one claim line; its dField holds the parsed claim values that the statement checks
	 * compare against.
	 */
	private CExamDemand065 dmd;
	
	/**
	 * Holds the parsed current line of each statement part; the numeric suffix on each member (1
	 * to 4) names the part file it came from.
	 */
	private PsychiatrySpec065Field field;
	
	public CExamPsychiatrySpec065() {
		// Builds all per-run state at once, so readFiles and exam can be called right after
		// construction.
		init();
	}

	/**
	 * 초기화 메소드
	 */
	public void init() {
		// A fresh claim validator and field holder drop any values parsed in an earlier run.
		dmd = new CExamDemand065();
		field = new PsychiatrySpec065Field();
		dmdNoList = new ArrayList<String>();// 청구번호 저장용
		fInfos = new CExamFileInfo[FILE_CNT]; // 점검 파일 정보 배열
		samDao = new SamDAO();
		// The shared code list is switched to the code maps this form looks up; checkItemFromList
		// and checkCode01_14Error read from it later.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(665);
		codeList.setMappingCodeMap(601);
		errBean = new DocErrBean[FILE_CNT]; // 점검에러용 bean
		// Every slot gets its own bean and file info, so setDocErrBean and readFiles never meet a
		// null entry.
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		/** 상병분류구분 건수 초기화 */
		sSickDivTpCnt = 1;
	}
	
	
	/**
	 * SAM File 읽기 준비<!--
	 * -->
	 * @see CExamComField#readFiles()
	 */
	public void readFiles() {
		// All six files are resolved in the one SAM directory that samDao reports.
		String dir = samDao.getSAMDir();

		/** 파일 read 포인터 획득 */
		fInfos[0].fileName = "H010";
		// The slot order fixed here is the index contract used by getLine, setDocErrBean and
		// insertRestData.
		fInfos[0].f = samDao.getFile(dir, fInfos[0].fileName);
		fInfos[1].fileName = "H040.1";
		fInfos[1].f = samDao.getFile(dir, fInfos[1].fileName);
		fInfos[2].fileName = "H040.2";
		fInfos[2].f = samDao.getFile(dir, fInfos[2].fileName);
		fInfos[3].fileName = "H040.3";
		fInfos[3].f = samDao.getFile(dir, fInfos[3].fileName);
		fInfos[4].fileName = "H040.4";
		fInfos[4].f = samDao.getFile(dir, fInfos[4].fileName);

		{
			// Only the claim file and the four statement parts count toward totSize; the log file
			// is left out, so progress measures the SAM data alone.
			File[] compressFiles = new File[5];
			for (int i = 0; i < 5; i++) {
				totSize += fInfos[i].f.length();
				compressFiles[i] = fInfos[i].f;
			}
			ctl.compressFileList = compressFiles;
			ctl.totFileSz = totSize;
			
			// The OS type comes from the XX02 file; it is added to workSize each time a reader
			// advances to a new line.
			osType = samDao.getOSType(fInfos[2].fileName);
			LOGGER.debug("파일의 OS Type =" + osType);
		}
		
		// The log file name is supplied by the controller rather than fixed like the SAM names.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, fInfos[5].fileName);

		{
			// All six files go to the reader list in slot order, so createBufferedReader opens a
			// reader whose index matches each fInfos slot.
			File[] files = new File[fInfos.length];
			for (int i = 0; i < FILE_CNT; i++) {
				files[i] = fInfos[i].f;
			}
			ctl.examFileList = files;		
		}

		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * 문서 오류 빈 설정<!--
	 * -->
	 * @param key -
	 * @see CExamComField#setDocErrBean(int)
	 */
	public void setDocErrBean(int key) {
		// Key 0 tags claim errors; key 1 copies the current statement identity into beans 1 to 4,
		// so a later error in any part names its statement; keys 2 to 4 only refresh file name and
		// line number.
		switch (key) {
		case 0:
			// The claim number is read from dmd, so this case gives current values only after
			// dmd.init has parsed a line.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;

		case 1:	
			// The number suffix 1 marks values from the XX01 line; they are copied into beans 2 to
			// 4 as well because parts XX02 to XX04 carry no patient data of their own.
			errBean[1].setDmdNo(field.DMD_NO1); // 청구번호
			errBean[1].setNmSno(field.SPEC_NO1); // 명세서일련번호
			errBean[1].setSamFileNm(fInfos[1].fileName); // 파일명
			errBean[1].setRecLnNo(fInfos[1].rowCnt + ""); // 라인번호
			errBean[1].setPatNm(field.PAT_NM1); // 환자성명
			errBean[1].setPatJno(field.PAT_JNO1); // 환자주민번호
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
			// Identity fields in beans 2 to 4 stay as set by key 1; only the position within their
			// own file changes.
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo(fInfos[2].rowCnt + "");
			break;
		case 3:
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setRecLnNo(fInfos[3].rowCnt + "");
			break;
		case 4:
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setRecLnNo(fInfos[4].rowCnt + "");
			break;
		}

	}

	/**
	 * 명세서 데이터 XX01 데이터 셋팅<!--
	 * -->
	 * @param data -
	 * @return -
	 * @see CExamComField#setRowData1(byte[])
	 */
	public int setRowData1(byte data[]) {
		// Offsets are byte positions in the MS949-encoded line, so a two-byte Hangul character
		// counts twice; for example the patient name takes bytes 108 to 127 and the resident
		// number bytes 128 to 140, and the last amount ends at byte 234.
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		field.MAID_ADM_KIHO1 = CEcom.arrCp(data, 19, 8);
		field.MIADM_KIHO1 = CEcom.arrCp(data, 27, 8);
		field.MAID_CL1 = CEcom.arrCp(data, 35, 1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 36, 1);
		field.DMD_TP_CD1 = CEcom.arrCp(data, 37, 1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 38, 7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 45, 5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 50, 2);
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 52, 8);
		field.THIS_MM_DIAG_FR_DT1 = CEcom.arrCp(data, 60, 8);
		field.ISUD_NM1 = CEcom.arrCp(data, 68, 20);
		field.SUPP_EQP_KIHO1 = CEcom.arrCp(data, 88, 20);
		field.PAT_NM1 = CEcom.arrCp(data, 108, 20);
		field.PAT_JNO1 = CEcom.arrCp(data, 128, 13);
		field.MAID_DD_CNT1 = CEcom.arrCp(data, 141, 3);
		field.VST_DD_CNT1 = CEcom.arrCp(data, 144, 3);
		field.ADT_MDFEE_TP1 = CEcom.arrCp(data, 147, 1);
		field.PRCTP1 = CEcom.arrCp(data, 148, 1);
		field.IHSP_CPMD_MDC_DT_CNT1 = CEcom.arrCp(data, 149, 3);
		field.OHSP_PRSC_TOT_DT_CNT1 = CEcom.arrCp(data, 152, 3);
		field.MAID_TAMT1 = CEcom.arrCp(data, 155, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 165, 10);
		field.DMD_AMT1 = CEcom.arrCp(data, 175, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(data, 185, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 195, 10);
		field.NPAY_TAMT1 = CEcom.arrCp(data, 205, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 215, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 225, 10);
		
		// The bean is tagged before the length check so a length error already names this
		// statement's claim number, serial and patient.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the claim loop, so the status line counts claim and XX01 lines
		// together.
		ctl.statusBean.setLineCnt(++docLineCnt); // 현재라인 번호 설정
		ctl.setExamForm();

		// The record is parsed before the length check; a nonzero result is treated as fatal by
		// the caller through checkingErr.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * 명세서 데이터 XX02 데이터 셋팅<!--
	 * -->
	 * @param data -
	 * @return -
	 * @see CExamComField#setRowData2(byte[])
	 */
	public int setRowData2(byte data[]) {
		// An XX02 line is a 15-byte key (claim number and serial) followed by the diagnosis class
		// at byte 15 and a 5-byte diagnosis code.
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.SICK_DIV_TP2 = CEcom.arrCp(data, 15, 1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 16, 5);
		setDocErrBean(2);
		// Index 1 of minSize and maxSize holds the length limits for the XX02 record.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * 명세서 데이터 XX03 데이터 셋팅<!--
	 * -->
	 * @param data -
	 * @return -
	 * @see CExamComField#setRowData3(byte[])
	 */
	public int setRowData3(byte data[]) {
		{
			field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
			field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
			// The 13-byte prescription grant number follows the 15-byte key; examDetail3 later
			// splits it into an 8-character date and a numeric remainder.
			field.PRSCP_GRANT_NO3 = CEcom.arrCp(data, 15, 13);
		}
		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * 명세서 데이터 XX04 데이터 셋팅<!--
	 * -->
	 * @param data -
	 * @return -
	 * @see CExamComField#setRowData4(byte[])
	 */
	public int setRowData4(byte data[]) {

		{
			field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
			field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
			// Fixed part of the XX04 line: 15-byte key, a 1-byte occurrence unit and a 5-byte
			// description type.
			field.OCUR_UN_TP4 = CEcom.arrCp(data, 15, 1);
			field.SPC_DESC_TP4 = CEcom.arrCp(data, 16, 5);

			// The description runs from lastPos[3] to the end of the line; a line one byte longer
			// than lastPos[3] gives a one-byte description, and a line no longer than lastPos[3]
			// gives an empty string.
			if (data.length > field.lastPos[3]) {
				// 마지막 필드 예외
				field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]);
			} else {
				field.SPC_DESC4 = "";
			}
			
		}
		// The XX04 bean gets only its file position here; its identity was copied when the owning
		// XX01 line was parsed.
		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}

	
	/**
	 * 청구서 및 명세서 점검 수행
	 */
	public void exam() {
		// Files must be opened before any bean is filled, since the beans copy file names from
		// fInfos.
		readFiles();
		// All five beans are primed so the empty-file checks below report with file names already
		// set.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);

		/** 청구서가 없는지 점검 */
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		/** 명세서XX01파일이 없을 경우 */
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		/** 명세서XX02파일이 없을 경우 */
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		// Everything in this block reads through samDao, whose readers are released in the finally
		// clause on every exit path.
		try {
			// fatalErr from an empty mandatory file skips all reading but still reaches the
			// summary and result steps.
			if (!fatalErr) {
				// One line is primed from each SAM reader; later methods compare these buffered
				// lines against the current claim instead of reading blindly.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				// One iteration per claim line; the next claim line is fetched at the end of the
				// body so it can be checked for a duplicate claim number before it is processed.
				while (fInfos[0].strLine != null) {

					// A stop request from the user ends the loop without marking a fatal error.
					if (getExamBreak())
						break;

					// MS949 bytes are used because all record offsets are byte positions in that
					// encoding.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949"); // 임시라인에
																				// byte단위로
																				// 라인 할당

					ctl.statusBean.setLineCnt(++docLineCnt);
					// Progress advances by the claim line's byte length before its statements add
					// their own.
					setProgress(fInfos[0].byteLine.length);

					// A nonzero result from parsing the claim line is fatal and ends the whole
					// run.
					errChk = dmd.init(fInfos[0].byteLine, "H040", errBean[0]);
					if (checkingErr(errChk))
						break;

					errChk = dmd.exam(); // 청구서 점검 수행
					if (checkingErr(errChk))
						break;

					// Refreshing bean 0 after dmd has parsed the line gives claim errors the
					// current claim number.
					setDocErrBean(0);

					// The claim numbers collected here are handed to the controller at the end for
					// its own claim-number check.
					dmdNoList.add(dmd.dField.DMD_NO); // 청구서에 있는 청구번호
														// 저장

					errChk = examSpec1();
					// A -1 from examSpec1 means a fatal error in this claim or one of its
					// statements, so no further claims are read.
					if (checkingErr(errChk))
						break;
					// Compares the claim's stated totals with the amounts summed over its
					// statements; its result does not stop the run.
					checkPayExam();
					// specTotCnt restarts at 1, because examSpec1 counts the first statement of
					// the next claim as 1 and adds one per continuation line.
					specTotCnt = 1;

					/* 다음 청구서 라인에 대한 처리 계속 */
					fInfos[0].strLine = samDao.getLine(0);
					// A null line means the claim file is exhausted and the loop ends after this
					// claim.
					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						// rowCnt and totDmdCnt advance only when a further claim line exists.
						fInfos[0].rowCnt++;

						// The OS type is added per advanced line, next to the byte lengths that
						// setProgress adds.
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// The next claim line's bytes 6 to 15 are compared with the current claim
						// number; equal values mean a duplicated claim and end the run.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO,
								CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						if (checkingErr(errChk))
							break;
					}
				}
			}
			// Summary and bookkeeping run only when the run was not stopped; a stopped run instead
			// has its recorded errors deleted.
			if (!getExamBreak()) {
				/* 모든 청구서 라인에 대한 점검이 끝난 이후에 */
				if (fatalErr) {
					// Forcing the rate to 100 lets the final message show, and also makes the
					// check below skip leftover-data reporting.
					ctl.statusBean.setRate(100); // 마지막 메시지 출력을 위해 100으로 설정
					ctl.setExamForm(); // 프로그래스 변경
				}

				// Leftover lines are reported only when progress stopped short of 100 percent and
				// no fatal error occurred.
				if (ctl.statusBean.getRate() != 100) {
					if (!fatalErr) {
						restData(); // 나머지 data 처리
					}
				}

				/** 점검 건수관련 처리 */
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[6], totSpecCnt);
				// 비정상 청구번호 점검을 위해 청구서에 있는 청구번호 넘김
				ctl.dmdNoList = dmdNoList;
			} else {
				// A stopped run deletes the error rows already stored for this document id; a
				// database failure is only logged.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// On an encoding or read failure the controller's flag is reset, its form closed, and
			// exam returns before examResult runs.
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
		} finally {
			// Runs on every path, including the early returns above, so the file readers are
			// always released.
			samDao.dispose();
		}

		// Results are shown only for runs that were not stopped.
		if (!getExamBreak()) {
			this.ctl.examResult();
		}

	}

	/** 파일의 필수 내용에 대하여 점검하는 Method 
	 * @param errBean 문서 오류 bean
	 * @param examFile 점검 파일 class
	 * @param errMsgCode 메시지 코드
	 * @param sendYn 전송여부 -1은 문서점검 값만 전송.
	 **/
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {

		// A zero-length file is recorded with its file name and marks the whole run fatal; a file
		// with content passes without any further check here.
		if (examFile.length() == 0) // 파일 내용이 없을 경우 오류
		{

			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);

			// exam reads this flag before touching any reader, so one empty mandatory file
			// prevents all line-level checks.
			fatalErr = true;
		}

	}

	// 명세서XX01 데이터 점검
	/**
	 * @return -
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		// Each pass handles one XX01 statement and all its part lines, then looks ahead to decide
		// whether the next XX01 line still belongs to this claim.
		while (true) {
			// A claim with no statement line left is reported as a link error; the header checks
			// below still run for it.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}

			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949"); // 명세서에 따른
																			// byte
																			// 설정

			// --> 명세서XX01 데이터 바이트 정보 셋팅
			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;
			

			// Form-derived flags must be set before the cross checks, which read nFormCd,
			// yPayOrMaidFlag and iPatOrOpatFlag.
			setFlag();

			// --> 명세서 XX01 연계 점검
			errChk = examCross1();
			// Failure of the claim-number link or of the care-type check is fatal for the claim.
			if (checkingErr(errChk))
				return -1;
			// --> 명세서 XX01 내부 내역 점검
			errChk = examInner1();
			// examInner1 fails only when the statement serial is out of order.
			if (checkingErr(errChk))
				return -1;
			// --> 명세서 XX01 상세내역 점검
			examDetail();

			// 총계 처리
			totRpeTAmt += CEcom.parseLong(field.MAID_TAMT1);
			// With the total amount summed on the line above, these running sums collect the
			// claim's statement amounts for checkPayExam to compare with the claim totals.
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// 명세서XX02 데이터 점검
			errChk = examSpec2();
			// Missing diagnosis lines for a statement are fatal.
			if (checkingErr(errChk))
				return -1;

			// 명세서XX03 데이터 점검
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;

			// 명세서XX04 데이터 점검
			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;

			// Updates the controller's earliest and latest care dates from this statement.
			setMinOrMaxYoyangDt();

			// 프로그레스 처리
			setProgress(fInfos[1].byteLine.length);

			// 다음 명세서 파일에 대한 처리 계속
			fInfos[1].strLine = samDao.getLine(1);
			// End of the XX01 file ends the claim's statement list; the header checks below then
			// run.
			if (fInfos[1].strLine == null)
				break;

			// chkSpecNoCnt becomes the serial expected on the next statement, which examInner1 and
			// examInner2 compare against.
			totSpecCnt++;
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;

			workSize += osType;
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			// A line of at least 10 bytes whose first 10 bytes differ from the current claim
			// number starts the next claim: the expected serial and the inpatient/outpatient
			// reference are reset and the line stays buffered; a shorter line stays in this
			// claim's loop.
			if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) {
				chkSpecNoCnt = 1; // byteLine length가 10이상일때만 설정
				iPatOrOpat = 0; // 초기화
				break;
			} else {
				// For example, three consecutive statements under one claim move specTotCnt 1, 2,
				// 3, which must then equal the claim's count field.
				specTotCnt++;
				continue;
			}
		}

		// 명세서XX01 헤더레벨 점검
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
				dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
				iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		// 청구서,명세서 건수 체크
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);
		// A mismatch between the claim's statement count and specTotCnt is fatal.
		if (checkingErr(errChk))
			return -1;

		// 명세서XX01 마지막 청구번호,명세서 일렬번호 점검
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// checkDmdCntAndSpecLastNoError is given the claim's count and the serial of the last
		// statement read; a nonzero result is fatal.
		if (checkingErr(errChk))
			return -1;

		// 0 tells exam that this claim and all its statements passed without a fatal error.
		return 0;
	}

	// 명세서XX02 데이터 점검
	public int examSpec2() throws UnsupportedEncodingException {

		// Consumes the XX02 lines of the current statement; a statement must own at least the
		// first pending line, or it gets the missing-diagnosis error.
		while (true) {

			// Reaching the end of XX02 before this statement has any diagnosis line is fatal.
			if (fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			// Conversion uses the same MS949 byte layout as the other parts.
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949"); // 명세서에 따른
																			// byte
																			// 설정

			// --> 명세서XX02 데이터 바이트 정보 셋팅
			errChk = setRowData2(fInfos[2].byteLine);
			// A record-length error on a diagnosis line is fatal.
			if (checkingErr(errChk))
				return -1;

			// --> 명세서XX02 상세내역 점검
			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {

				// --> 명세서XX02 내부 내역 점검
				errChk = examInner2();
				// Only the serial-order result decides failure; the main-diagnosis check only
				// reports.
				if (checkingErr(errChk))
					return -1;
				// examDetail2 runs only for lines that belong to the current statement, so
				// mainSickKiho stays tied to it.
				examDetail2();
			} else {
				// Leaving here means the first pending line belongs to another statement, so the
				// code after the loop reports the missing diagnosis and returns -1.
				break; // 현재 명세서에 해당하는 상병내역 없음
			}

			// 프로그레스 처리
			setProgress(fInfos[2].byteLine.length);
			// --> 다음 명세서 XX02 파일에 대한 처리 계속
			fInfos[2].strLine = samDao.getLine(2);
			// End of file after at least one matched diagnosis line counts as success.
			if (fInfos[2].strLine == null)
				return 0;
			if (fInfos[2].strLine == null)
				continue;

			// Line count and diagnosis ordinal advance only when there is another line to look at.
			fInfos[2].rowCnt++;

			// sSickDivTpCnt is the ordinal of the next diagnosis line within the statement;
			// examInner2 checks the main-diagnosis rule only when it is 1, so for a statement with
			// three lines only the first is checked.
			sSickDivTpCnt++;

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			workSize += osType;
			// The next line's first 15 bytes (10-byte claim number plus 5-byte serial) decide
			// whether it is still part of this statement.
			if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
				if ((field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
					continue;
				} else if (fInfos[2].byteLine.length >= 15) {
					sSickDivTpCnt = 1;
					continue;
				} else {
					continue;
				}
			} else {
				// The next line belongs to another statement: the ordinal resets to 1 and the line
				// stays buffered for that statement.
				sSickDivTpCnt = 1;
				return 0;
			}
		}
		// Reached only through the break above, when a statement has no matching diagnosis line.
		errBean[2].setErrCmmt("상병내역 부재오류");
		errBean[2].setErrTxt(CExamMsgList.getErrText(554));
		CEcom.insertDocErr(errBean[2], -1);
		return -1;
	}

	// 명세서XX03 데이터 점검
	/**
	 * @return -
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// XX03 lines are optional, so an exhausted file or a line for another statement just ends
		// the loop.
		while (true) {
			if (fInfos[3].strLine == null)
				break; // xx04파일에 대한 처리를 위해 탈출, 명세서XX03 파일은 명세서XX01과 다르게
						// null이 가능함
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949"); // 명세서에 따른
																			// byte
																			// 설정

			// --> 명세서XX03 데이터 바이트 정보 셋팅
			errChk = setRowData3(fInfos[3].byteLine);
			// Only a record-length error on a prescription line makes this method fail.
			if (checkingErr(errChk))
				return -1;

			// --> 명세서XX03 상세내역 점검
			if (field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) {

				// --> 명세서XX03 연계점검
				errChk = examCross3();
				// examCross3 always returns 0, so this branch is never taken with the code as it
				// stands.
				if (checkingErr(errChk))
					return -1;
				// Field checks run only for prescription lines of the current statement.
				examDetail3();
			} else {
				break;
			}
			// 프로그레스 처리
			setProgress(fInfos[3].byteLine.length);
			// The helper gets this object together with the prescription grant number; mprscCnt,
			// which the statement-level checks below and in examSpec4 read, is a field of this
			// object.
			CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.THIS_MM_DIAG_FR_DT1, field.MAID_ADM_KIHO1,
					field.PRSCP_GRANT_NO3, this);
			// 다음 명세서XX03 파일에 대한 처리 계속
			fInfos[3].strLine = samDao.getLine(3);
			// End of XX03 ends the loop so examSpec4 can run.
			if (fInfos[3].strLine == null)
				break; // xx04파일에 대한 처리를 위해 탈출

			fInfos[3].rowCnt++;
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			workSize += osType;
			// The same 15-byte key comparison as in examSpec2 detects the next statement's first
			// line, which stays buffered.
			if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
				chkRowNoCnt3 = 1;
				break;
			}
		}
		// chkRowNoCnt 값을 검증하지 않음.

		// 명세서XX03 내부항목 점검

		CEcom.checkCode16_06Error(field.DMD_TP_CD1, CEcom.parseLong(this.field.THIS_MM_DIAG_FR_DT1), this.field.MAID_ADM_KIHO1,
				nFormCd, this.mprscCnt, this.totPresDdCnt, errBean[1]);
		// The statement-level check above only reports, so the result here is always success once
		// every line passed its length check.
		return 0;
	}

	// 명세서XX04 데이터 점검
	/**
	 * @return -
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// Consumes the optional XX04 lines of the current statement, then runs the statement-level
		// checks that need all parts of the statement.
		while (true) {
			if (fInfos[4].strLine == null)
				break;

			// The same MS949 conversion keeps the variable-length description at the byte position
			// setRowData4 expects.
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949"); // 명세서에 따른
																			// byte
																			// 설정

			// --> 명세서XX04 데이터 바이트 정보 셋팅
			errChk = setRowData4(fInfos[4].byteLine);
			// A length error on a detail line is fatal for the claim.
			if (checkingErr(errChk))
				return -1;

			// --> 명세서XX04 상세내역 점검
			if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4))
				break;

			// Each matched line adds its description to the shared lists read by the checks after
			// the loop.
			examDetail4();

			// 프로그레스 처리
			setProgress(fInfos[4].byteLine.length);

			// 다음 명세서XX04 파일에 대한 처리 계속
			fInfos[4].strLine = samDao.getLine(4);
			// End of XX04 still leads to the statement-level checks below.
			if (fInfos[4].strLine == null)
				break;

			fInfos[4].rowCnt++;
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

			workSize += osType;
			// A line keyed to another statement ends the loop and stays buffered.
			if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
				break;
			}
		}

		// 명세서XX04 내부항목 점검
		CEcom.setSpecDesc(dmd.insurerCd, this.minRecuFrDt, this);

		// From here the checks run once per statement, after examDetail2 and examDetail4 have
		// filled mainSickKiho, specDesc and the related shared fields.
		CEcom.checkCode10_06$08Error(this.freeMaclCd, dmd.insurerCd, this.specDesc, this.field.PAT_NM1,
				this.field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd, this.specDesc, this.field.OFNJ_ETC_TP1, this.minRecuFrDt, "", "",
				this.field.VST_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);

		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, this.minRecuFrDt,
				this.field.OFNJ_ETC_TP1, this.field.DMD_TP_CD1, this.field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd,
				this.freeMaclCd, this.nFormCd, this.field.VST_DD_CNT1, errBean[1]);

		CEcom.checkCode13_01Error(this.injOutPryFactor, minRecuFrDt, this.nFormCd, this.errBean[1]);

		CEcom.checkCode15_07Error(this.field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(this.field.THIS_MM_DIAG_FR_DT1), this.nFormCd,
				this.mainSickKiho, this.specDesc, this.errBean[1]);

		CEcom.checkCode16_01$03Error(this.field.DMD_TP_CD1, this.injOutPryFactor, this.field.VST_DD_CNT1,
				this.field.MAID_DD_CNT1, this.nForm, nFormCd, dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.minRecuFrDt,
				this.errBean[1]);

		CEcom.checkCode24_01$02$03Error(this.freeMaclCd, this.nFormCd, this.field.MAID_ADM_KIHO1, this.field.VST_DD_CNT1,
				this.field.PAT_JNO1, this, this.errBean[1]);

		CEcom.checkCode26_03$09Error(this.nFormCd, dmd.insurerCd, this.minRecuFrDt, field.VST_DD_CNT1,
				field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1,
				field.DMD_TP_CD1, this.errBean[1]);

		CEcom.checkCode26_10Error(dmd.insurerCd, this.specDesc, this.minRecuFrDt, field.VST_DD_CNT1,
				field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);

		CEcom.checkCode28_02Error(this.field.DMD_TP_CD1, this.field.DMD_TP_FST_IPAT_FR_DT1, this.field.THIS_MM_DIAG_FR_DT1,
				this.injOutPryFactor, this.errBean[1]);

		// This check reports against the claim bean, unlike the others here, which report against
		// the statement bean.
		CEcom.checkCode36_02Error(this.freeMaclCd, this.minRecuFrDt, dmd.insurerCd, this, this.errBean[0]);

		CEcom.checkCode38_01$02Error(this.freeMaclCd, this.nFormCd, this.minRecuFrDt, this.field.VST_DD_CNT1, dmd.insurerCd,
				this.field.MAID_CL1, this.field.PAT_JNO1, dmd.dField.YOYANG_KIHO, this.field.DMD_TP_FST_IPAT_FR_DT1, this.field.OFNJ_ETC_TP1,
				"", "", this.errBean[1], this);

		CEcom.checkCode60_01Error(this.freeMaclCd, this.field.MAID_ADM_KIHO1, this.nFluCount, this.dtgtType, this.field.DMD_TP_CD1,
				CEcom.parseLong(this.field.DMD_AMT1), CEcom.parseInt(this.field.VST_DD_CNT1), dmd.insurerCd, nFormCd, this.minRecuFrDt,
				this.injOutPryFactor, CEcom.parseLong(this.field.DAMT_TAMT1), this.mprscCnt, CEcom.parseLong(this.field.MAID_TAMT1),
				this.field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode60_03Error(this.freeMaclCd, dmd.insurerCd, this.nFormCd, CEcom.parseLong(this.field.DAMT_TAMT1),
				CEcom.parseLong(this.field.MAID_TAMT1), CEcom.parseLong(this.field.PVA_DMD_AMT1), this.minRecuFrDt,
				this.injOutPryFactor, CEcom.parseLong(this.field.SPART_BR_AMT1), CEcom.parseLong(this.field.DMD_AMT1),
				this.field.OFNJ_ETC_TP1, this.field.MAID_ADM_KIHO1, this.errBean[1]);

		CEcom.checkCode60_05Error(this.freeMaclCd, this.nFluCount, CEcom.parseLong(this.field.DMD_AMT1),
				CEcom.parseLong(this.field.SPART_BR_AMT1), this.dtgtType, this.field.DMD_TP_CD1, CEcom.parseInt(this.field.VST_DD_CNT1),
				this.field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(this.minRecuFrDt),
				this.injOutPryFactor, this.field.DMD_TP_RCV_NO1, this.field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode92_06Error(this.freeMaclCd, this.nFormCd, this.sbrdnAdptType, this.field.MAID_CL1,
				this.injOutPryFactor, CEcom.parseLong(this.minRecuFrDt), this.errBean[1]);

		// Called only after every check that reads this object's shared per-statement fields.
		CEcom.initComField(this);

		// Only a record-length error on a detail line makes this method fail.
		return 0;
	}

	/**
	 * Field-by-field format checks of the XX01 line; the keys passed to checkItem pick the rule,
	 * and all errors go to the statement bean.
	 */
	public void examDetail() {

		// Key 1 requires the claim number and checks its first six characters with checkDateType.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);

		// 명세서일련번호
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);

		// Code-list checks use map separator 1 and a named sub-list; an absent value is handled
		// inside CEcom.
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(74, field.MAID_ADM_KIHO1, "의료급여기관기호", errBean[1]);
		// Checks the facility code against the insurer code, the target type derived in setFlag
		// and the benefit class.
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.MIADM_KIHO1, field.MAID_CL1, errBean[1]);
		checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);

		// The workers' compensation marker is optional and is validated only when present.
		if (!CEcom.isBlank(field.OFNJ_ETC_TP1))
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);

		// When a claim type code is given, codes 1, 2 and 3 each require the receipt number and
		// statement serial of the claim they refer to.
		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			if (field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			} else if (field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			} else if (field.DMD_TP_CD1.equals("3")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			// Code 1 additionally has its reason code checked.
			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}

		// 당월진료개시일
		checkItem(75, field.THIS_MM_DIAG_FR_DT1, "당월진료개시일", errBean[1]);
		// Uses freeMaclCd from setFlag, which is why setFlag must run before this method.
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(this.field.THIS_MM_DIAG_FR_DT1),
				field.MAID_CL1, errBean[1]);


		// 당월 의료급여일수(투약일수포함)
		checkItem(76, field.MAID_DD_CNT1, "당월의료급여일수(투약일수포함)", errBean[1]);

		// 내원(입원/낮병동) 일수
		checkItem(77, field.VST_DD_CNT1, "내원(입원/낮병동)일수", errBean[1]);

		// 적용수가구분
		if (!CEcom.isBlank(field.ADT_MDFEE_TP1)) {
			checkItemFromList(field.ADT_MDFEE_TP1, 1, "adpMdfeeTp", "적용수가구분", errBean[1]);
		}

		if (!CEcom.isBlank(field.PRCTP1)) {
			checkItemFromList(field.PRCTP1, 1, "protector", "보호자", errBean[1]);
		}

		// 의료급여비용총액 체크
		checkItem(7, field.MAID_TAMT1, "의료급여비용총액", errBean[1]);

		// 본인일부부담금
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

		// 청구액
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);


		// Only benefit classes 6 and 8 must carry a disability medical amount.
		if ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}

		// The advance-payment amount is required only for form K030 with a benefit class in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if (field.FOM_NO1.equals("K030") && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		}
		// Checks the treatment start date of the current month on its own.
		CEcom.checkCode08_02Error(this.field.THIS_MM_DIAG_FR_DT1, errBean[1]);
	}

	/**
	 * 상병내역
	 */
	public void examDetail2() {

		// Diagnosis line checks; format errors go to the XX02 bean.
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		// Map separator 2 selects the code map for the diagnosis class.
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);

		// This diagnosis check reports through the statement bean rather than the XX02 bean.
		CEcom.checkCode04_04Error(this.nFormCd, this.field.MAID_ADM_KIHO1, "", this.field.SICK_DIV_KIHO2, this.field.THIS_MM_DIAG_FR_DT1,
				this.minRecuFrDt, this.field.VST_DD_CNT1, errBean[1]);

		// Class 1 marks the main diagnosis; mainSickKiho holds it for checkCode15_07Error in
		// examSpec4.
		if (this.field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.MAID_ADM_KIHO1, "", CEcom.parseLong(minRecuFrDt), this.mainSickKiho, errBean[2]);
			CEcom.checkCode40_01Error(nFormCd, mainSickKiho, this.field.THIS_MM_DIAG_FR_DT1, this.field.THIS_MM_DIAG_FR_DT1,
					field.VST_DD_CNT1, errBean[2]);
		}

		// Every diagnosis code, main or not, is passed to this helper along with the start date.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", this.field.THIS_MM_DIAG_FR_DT1, this);

	}

	/**
	 * 처방전교부번호
	 */
	public void examDetail3() {

		// Key 64 requires the grant number, a valid date in its first eight characters and a
		// number after them.
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItem(64, field.PRSCP_GRANT_NO3, "처방전교부번호", errBean[3]);
	}

	/**
	 * 기타정보
	 */
	public void examDetail4() {

		// Detail line checks; all errors go to the XX04 bean.
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);

		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UN_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);

		checkItem(44, field.SPC_DESC_TP4, "특정내역구분", errBean[4]);

		// The description is handed to CEcom before its presence check, so a blank description is
		// passed on as well.
		CEcom.setSpecDescList(field.OCUR_UN_TP4, field.SPC_DESC_TP4, field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP4, field.SPC_DESC_TP4, field.SPC_DESC4, this);
		
		// Passes the statement amounts together with this detail's description type and text, so
		// the helper sees the whole statement context for each detail line.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1),
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), this.field.OFNJ_ETC_TP1, dmd.insurerCd, this.field.SPC_DESC_TP4,
				this.field.SPC_DESC4, this);
	}

	/**
	 * 명세서 점검 내부 항목 점검<!--
	 * -->
	 * @return -
	 */
	public int examInner1() {

		// 명세서일련번호 순서 체크(내부항목)
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[1]);
		// Statement serial out of sequence, compared against chkSpecNoCnt, is fatal.
		if (checkingErr(errChk))
			return -1;

		// 입원, 외래 진료분 분리 도출
		if (iPatOrOpat == 0) {
			// The first statement of a claim sets the reference: 1 for H040 or H042, 2 for H041,
			// and -1 for any other form.
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else {
			// A later statement of a different class is reported without failing, because mixed
			// inpatient and outpatient statements in one claim are a reportable error, not a fatal
			// one.
			if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}

		// Checks the benefit class against the advance-payment and disability amounts.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				field.MAID_CL1, errBean[1]);

		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType,
				CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, this.nForm,
				errBean[1]);

		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType,
				CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);


		// Uses yPayOrMaidFlag and freeMaclCd from setFlag together with the disability amount.
		CEcom.checkCode78_10Error(dmd.insurerCd, this.yPayOrMaidFlag, this.freeMaclCd, field.MAID_CL1,
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		CEcom.checkCode92_03$04Error(this.freeMaclCd, this.nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), this.errBean[1]);
		// Only a serial-order failure makes this method return -1; every other check here just
		// records errors.
		return 0;
	}

	/**
	 * 명세서XX02 파일 내부점검
	 */
	public int examInner2() {
		// Checks the main-diagnosis rule using sSickDivTpCnt as the line ordinal; the result is
		// replaced by the next line's result.
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, sSickDivTpCnt + "", "상병내역(주상병) 부재오류", errBean[1]);
		// Every diagnosis line must carry the serial expected for the current statement.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * 명세서XX03 파일 내부점검
	 * @return -
	 */
	public int examInner3() {


		// Performs no checks and always returns 0.
		return 0;
	}

	/**
	 * 명세서XX04 파일 내부 점검
	 * @return -
	 */
	public int examInner4() {
		// Performs no checks and always returns 0.
		return 0;
	}

	/**
	 * 청구서와 명세서 파일간의 연계점검 수행<!--
	 * -->
	 * @return -
	 */
	public int examCross1() {
		// A statement whose claim number differs from the current claim is fatal.
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;

		// minRecuFrDt keeps the earliest treatment start seen so far; many later checks use it as
		// the reference date.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_DIAG_FR_DT1);
		// Compares the benefit flags of claim and statement; a mismatch is recorded but does not
		// fail the statement.
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "",yPayOrMaidFlag + "", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);

		// The claim's care type must be 5 for this form; otherwise the claim is rejected as fatal.
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "5", "청구서 진료구분 명세서 서식불일치",errBean[1]);
		if (checkingErr(errChk))
			return -1;

		// Checks the statement form against the claim form using the code list set up in init.
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, this.codeList, errBean[1]);

		CEcom.checkCode06_06Error(this.nFormCd, dmd.insurerCd, dmd.dField.YOYANG_KIHO, errBean[1]);

		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.THIS_MM_DIAG_FR_DT1, errBean[1]);
		
		CEcom.checkCode11_11$12$13Error(field.MAID_ADM_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, this.nFormCd,
				this.minRecuFrDt, errBean[1]);

		CEcom.checkCode15_01$02$03Error(this.nFormCd, field.VST_DD_CNT1, field.OFNJ_ETC_TP1,
				this.minRecuFrDt, dmd.insurerCd, errBean[1]);
		CEcom.checkCode16_09$10Error(this.nFormCd, "", this.minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH,
				field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode26_07$08Error(this.nFormCd, "", iPatOrOpatFlag, field.VST_DD_CNT1,
				this.minRecuFrDt, field.OFNJ_ETC_TP1,errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1,
				field.THIS_MM_DIAG_FR_DT1,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		// Checks the statement claim type against the claim's type using the shared code list.
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP,this.codeList, errBean[1]);
		CEcom.checkCode52_07Error(this.nFormCd, dmd.insurerCd, this.field.MAID_CL1, this.field.VST_DD_CNT1, this.minRecuFrDt, this.errBean[1]);
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1),
				field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.MAID_ADM_KIHO1, field.THIS_MM_DIAG_FR_DT1,
				errBean[1]);

		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
		// Only the two fatal comparisons above can make this method return -1.
		return 0;
	}


	/** XX03 파일 연계 점검 <!-- -->
	 * @return -
	 */
	public int examCross3() {
		// Checks the prescription grant number against the form code and start date; only reports.
		CEcom.checkCode23_09Error(this.nFormCd, this.field.THIS_MM_DIAG_FR_DT1, this.field.PRSCP_GRANT_NO3, this.errBean[3]);
		return 0;
	}


	/**
	 * XX04 파일 연계 점검 <!-- -->
	 * @return -
	 */
	public int examCross4() {

		// Checks the description type and text against the insurer and start date, reporting
		// through the XX04 bean.
		CEcom.checkCode15_08Error(this.field.SPC_DESC_TP4, this.field.SPC_DESC4, dmd.insurerCd, CEcom.parseLong(this.field.THIS_MM_DIAG_FR_DT1), this.field.OFNJ_ETC_TP1, this.errBean[4]);


		return 0;
	}
	
	/**
	 * 프로그래스 처리<!--
	 * -->
	 * @param size - 사이즈
	 * @see CExamComField#setProgress(int)
	 */
	public void setProgress(int size) {
		// workSize also grows by osType per advanced line; for example a workSize of 500 against a
		// totSize of 2000 gives a rate of 25 percent.
		workSize += size;
		ctl.statusBean.setRate((int) ((double) workSize / totSize * 100));
		ctl.setExamForm();
	} // end of setProgress(int)

	/**
	 * 
	 * 현재 진행 상태를 알려준다.<br>
	 *         return false : 정상 적으로 계속 진행<br>
	 *         return true : fatal Error가 발생했거나 점검 중지 요청.<br>
	 * @param errIndex - 에러 코드
	 * @return -
	 */
	public boolean checkingErr(int errIndex) {

		// Any nonzero error code marks the run fatal.
		boolean retnValue = false;

		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}

		// A user stop also returns true, so every caller unwinds without fatalErr being set.
		if (retnValue || getExamBreak())
			return true;
		else
			return false;
	}

	/** 나머지 데이터에 대하여  처리<!--  -->
	 * @throws IOException -
	 */
	public void restData() throws IOException {
		// fInfos[0].strLine는 이 시점에서 null
		insertRestData(1);
		// Parts are drained in file order after the claim loop, each reporting every line that no
		// claim consumed.
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}

	/**
	 * 나머지 데이터에 대한 처리.<!--
	 * -->
	 * @param num - 명세서 번호
	 * @throws UnsupportedEncodingException -
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {

		// A reader already at end of file reports nothing.
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {

				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt(
						"미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				// The row number is set before each report so it names the line being reported.
				errBean[num].setRecLnNo(fInfos[num].rowCnt + "");
				CEcom.insertDocErr(errBean[num], -1);
				// 프로그레스 처리
				setProgress(fInfos[num].strLine.getBytes("MS949").length);

				// Each reported line still moves progress, so leftover data does not stall the
				// progress bar.
				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					// Pre-increment numbers the next line before it is reported on the next pass.
					errBean[num].setRecLnNo((++fInfos[num].rowCnt) + "");
					workSize += osType;
				}
			}
		}
	} // end of insertRestData(int)

	/**
	 * 항목에 대하여 여러가지 점검 방법을 제시<!-- -->
	 * @param itemKey - 항목키값 : int
	 * @param itemStr - 항목
	 * @param errMsgCode - 오류메시지코드
	 * @param errBean - 문서에러객체
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		// For most keys a blank value gives an absence error and stops there, otherwise a format
		// check follows; keys 23, 24, 27, 29, 44 and 45 check presence only, keys 26 and 28 send 0
		// instead of -1, and an unknown key is only logged.
		switch (itemKey) {
		case 1: // 청구번호 필드 점검
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}

			// Only the first six characters are passed to checkDateType.
			if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 7: // 숫자 점검 : 의료급여비용총액
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 8: // 숫자 점검 : 본인일부 부담금
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 10: // 숫자 점검 : 청구액
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 21: // 명세서일련번호 (숫자 점검)
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 22: // 숫자 점검
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		case 23: // 청구구분 접수번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 24: // 청구구분 명세서 일련번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 26: // 투약일수 부재오류체크
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27: // 원외처방 총약품수 부재오류체크
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28: // 명세서최대투약일수 부재오류체크
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 29: // 처방전일련번호 부재오류체크
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 30: // 약품목록일련번호 숫자 점검
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		case 33: // 장애인의료비 사용금액
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		case 34: // 대불금
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		case 44: // 특정내역구분
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 45: // 특정내역
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 64: // 처방전교부번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}

			// The first eight characters must pass checkDateType and the remainder
			// checkNumberType.
			if (!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 74: // 의료급여기관 기호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			// Surrounding spaces are ignored; only a trimmed length of exactly 8 is accepted.
			if (itemStr.trim().length() != 8) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 75: // 당월진료개시일
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			// The whole field must pass the date check.
			if (!CEcom.checkDateType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 76: // 당월의료급여일수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 77: // 내원(입원/낮병동)일수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			}
			if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			// An unknown key records no error, so a wrong key silently skips the check.
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	} // end of checkItem

	/**
	 * 명세서 값과 공통코드 내용을 비교 <!-- -->
	 * @param itemStr - 항목 
	 * @param mapSeparator -맵 분리자
	 * @param subSeparator - 부분분리자
	 * @param errMsgCode - 오류메시지코드
	 * @param errBean - 문서오류 객체
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
			DocErrBean errBean) {
		// Wrapper that keeps the call shape used in the detail checks.
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	} // end of checkFromList

	
	/**<!--청구서와 명세서의 두 항목의 값을 비교하여 같은지를 판단한다.  -->
	 * @param itemKey - int
	 * @param itemStr - 현재값
	 * @param itemStr2 - 명세서값(비교값1)
	 * @param errMsgCode - 오류메시지코드
	 * @param errBean - 문서오류객체
	 * @return 성공값 0 실패값 -1
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode,
			DocErrBean errBean) {
		// Keys 507, 508, 511, 513, 524 and 525 return -1 on failure; keys 519, 523, 529, 535 and
		// 537 only record the error and return 0.
		int errChk = 0;
		switch (itemKey) {
		case 507: // 청구서, 명세서의 청구번호 비교
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 508: // 명세서의 명세서 일련번호 비교
			// When the expected serial is 1 any positive value other than 1 fails; otherwise a
			// positive value unequal to the expected one fails, so expected 2 with actual 2 passes
			// and expected 2 with actual 3 fails; values not above zero are never reported.
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}

			break;
		case 511: // 청구서, 명세서 건수 비교
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				// A new bean holding only the claim number is used, so the statement details left
				// in the shared bean are not attached to a count error.
				DocErrBean errBeanTmp = new DocErrBean();
				errBeanTmp.setDmdNo(errBean.getDmdNo());
				errBeanTmp.setErrCmmt(errMsgCode);
				errBeanTmp.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(errBeanTmp, -1);
				errChk = -1;
			}
			break;
			
		case 513: // 청구서의 청구번호 중복오류 비교
			// Equal claim numbers on consecutive claim lines are the error case.
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 519: // 의료급여종별구분, 장애인의료비 비교
			if (!"6".equals(itemStr2) && !"8".equals(itemStr2)) {
				if (CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr + "]");
					CEcom.insertDocErr(errBean, -1);
				}
			}
			
			break;
		case 523:
			// 상병분류구분(주상병) 점검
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

		case 524:
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 525:
			// 청구서 진료구분 명세서 서식 일치여부 비교
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 529:
			// 청구서 및 명세서 의료급여, 요양급여 일치 여부 비교
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 535:
			// 내원(입원/낮병동)일수, 당월의료급여일수 비교
			if (CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1) {
				if (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("내원(입원/낮병동)일수[" + itemStr + "], 당월의료급여일수[" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
				}
			}

			break;
		case 537: 
			// 명세서 처방전 교부 번호 날짜 체크: 진료개시년월과 년 월 일치
			if (!itemStr.substring(0, 6).equals(itemStr2.substring(0, 6))) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("처방전교부년월[" + itemStr.substring(0, 6) + "], 진료개시년월[" + itemStr2.substring(0, 6)
						+ "]");
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}

		return errChk;
	} // end of checkTwoItemsCompare

	public int checkPayExam() {
		// Each claim total is passed next to the sum built over its statements in examSpec1.
		CEcom.checkTotalPay("065", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt,
			totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt,
			totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		// Always 0; differences are recorded by checkTotalPay itself.
		return 0;
	}
	
	public int getIpatOrOpat(String itemStr) {
		// H040 and H042 give 1, H041 gives 2, and any other form gives -1.
		int retnValue = -1;
		if (itemStr.equals("H040") || itemStr.equals("H042"))
			retnValue = 1;
		if (itemStr.equals("H041"))
			retnValue = 2;
		return retnValue;
	}

	/**
	 * Widens the controller's care period: diagFrDd keeps the earliest start date, and diagEndDd
	 * the latest start date plus the visit day count.
	 */
	public void setMinOrMaxYoyangDt() {
		Calendar minYoyCal, maxYoyCal;
		Calendar yoyCal;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

		try {

			// A blank start date leaves the controller range untouched.
			if (!CEcom.isBlank(field.THIS_MM_DIAG_FR_DT1)) {
				yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_DIAG_FR_DT1));

				if (CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_DIAG_FR_DT1;
				} else {
					minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));

					// Calendar.compareTo returns 1 when the stored minimum is later than this
					// statement's start.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}
				int date = CEcom.parseInt(field.VST_DD_CNT1);
				// The candidate end is the start plus the visit count, so a visit count of 3 puts
				// it three days after the start.
				yoyCal.add(Calendar.DATE, date);

				if (yoyCal != null) {
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = format.format(yoyCal.getTime());
					} else {
						maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));

						if (yoyCal.compareTo(maxYoyCal) == 1) {
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			}
		} catch (ParseException e) {
			return;
		}
	}

	
	/**
	 * Derives per-statement flags from the form number and claim data; examCross1, examInner1 and
	 * the later checks read them.
	 */
	public void setFlag() {
		if (field.FOM_NO1.equals("H040") || field.FOM_NO1.equals("H042"))
			iPatOrOpatFlag = 1;
		else if (field.FOM_NO1.equals("H041"))
			iPatOrOpatFlag = 2;
		else
			iPatOrOpatFlag = 0;

		// Forms in PSYDEPT_SPEC_FORM_NO_MAID_ARR give a yPayOrMaidFlag of 2, all others 0.
		if (CEcom.isContains(CExamCodeList.PSYDEPT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 2;
		else
			yPayOrMaidFlag = 0;

		// The form code is built from the statement form and the claim's form.
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd); // formNo에서 문자를 제거
		// freeMaclCd combines the claim's insurer with the statement's benefit class.
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**
	 * 점검 중지 여부 반환<BR>
	 * @see
	 * hira.ddmd.jmc.client.presentation.controller.exam.CExamComField#getExamBreak
	 * ()
	 */
	public boolean getExamBreak() {
		// The stop flag is static on CExamController, so a stop request reaches the running check
		// without a reference to this object.
		return CExamController.examBreak;
	}
	
}
