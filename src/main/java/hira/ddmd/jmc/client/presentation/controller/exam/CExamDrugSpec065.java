/*
 * Checks a pharmacy drug-dispensing claim held in fixed-width text files: one claim file, five
 * detail files linked by claim and statement numbers, and a log file. exam() walks the claim file
 * line by line, and for each claim examSpec1 reads that claim's statements while examSpec2 to
 * examSpec5 consume the matching rows of the other detail files. Each file keeps one line read
 * ahead in its fInfos slot, so a loop reads rows until the buffered row belongs to another
 * statement and leaves that row for the next pass. Parsed fields, flags and counters live in
 * instance fields shared by all these methods, and each rule failure is written through a
 * DocErrBean, with nonzero results marking the run as fatal. Progress, counts and the overall date
 * range are reported back to the controller ctl.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.DrugSpec065Field;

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
 * 065 의약품(조제)요양급여비용명세서 점검
 */
public class CExamDrugSpec065 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamDrugSpec065.class);
	// 청구서 1, 명세서 5, 로그파일 1 = 7건.
	private final int FILE_CNT = 7;

	/** 청구서 */
	private CExamDemand065 dmd;
	/** 필드 변수 */
	private DrugSpec065Field field;
	/** 처방전교부번호 중복 여부 */
	private boolean duplicateFlag;
	/** 첫 명세서 서식의 처방(1)/직접조제(2) 구분 */
	private int prscOrDir;
	/* 현재 명세서 서식의 처방(1)/직접조제(2) 구분 */
	private int prscOrDirFlag;
	/* 명세서당 상병내역 건수 */
	public int sickDivKihoMaxCntChk;
	
	/**
	 * Set to 65 when two consecutive rows of one statement in slot 4 carry the same line number,
	 * then passed to checkCode25_01Error; reset to 0 when the next row starts another statement.
	 */
	private int dmdErrCd;

	/**
	 * init() supplies every per-run structure, so a newly constructed checker is ready for exam().
	 */
	public CExamDrugSpec065() {
		super();
		init();
	}

	/**
	 * Resets the per-run flags and allocates one DocErrBean and one CExamFileInfo per slot, so the
	 * indexes of errBean and fInfos line up with the files bound in readFiles. Counters such as
	 * totDmdCnt and workSize are not reset here.
	 */
	public void init() {
		sickDivKihoMaxCntChk = 1;
		prscOrDir = 0;
		duplicateFlag = false;

		// One CExamDemand065 is reused for every claim; exam() reloads it with dmd.init for each
		// claim line.
		dmd = new CExamDemand065();
		field = new DrugSpec065Field();

		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();

		// Loads the shared code list and selects the code maps by the numbers given;
		// checkItemFromList and the code checks read from it.
		this.codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(265);
		codeList.setMappingCodeMap(201);

		errBean = new DocErrBean[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 * Binds the slots: 0 is H010, 1 to 5 are H024.1 to H024.5, and 6 is the log file named by ctl.
	 * Only slots 0 to 5 add to totSize, so progress is measured against data bytes alone, while
	 * all seven files get buffered readers at the end.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();

		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		fInfos[1].fileName = "H024.1";
		fInfos[1].f = samDao.getFile(dir, "H024.1");
		fInfos[2].fileName = "H024.2";
		fInfos[2].f = samDao.getFile(dir, "H024.2");
		fInfos[3].fileName = "H024.3";
		fInfos[3].f = samDao.getFile(dir, "H024.3");
		fInfos[4].fileName = "H024.4";
		fInfos[4].f = samDao.getFile(dir, "H024.4");
		fInfos[5].fileName = "H024.5";
		fInfos[5].f = samDao.getFile(dir, "H024.5");

		// Holds the six data files, without the log file in slot 6, and is handed to ctl as the
		// list to compress.
		File[] compressFiles = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			// 로그파일 사이즈를 빼야함
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;

		// This value is added to workSize once for each further line read, next to that line's
		// byte length in setProgress.
		osType = samDao.getOSType("H024.1");
		LOGGER.debug("파일의 OS Type =" + osType);
		
		// The log file is bound only after the compress list and the size total are built, so it
		// stays out of both.
		fInfos[6].fileName = ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);

		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		// exam later reads slot n with samDao.getLine(n), so the reader order here must match the
		// fInfos order.
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * Stamps the error beans with identifying context. Key 0 records the claim number and file
	 * names on beans 0 to 5; key 1 copies the current statement's claim number, serial, patient
	 * name and patient number onto beans 1 to 5 so an error in any detail file names its
	 * statement; keys 2 to 5 only refresh the row number of their own file. Each setRowDataN calls
	 * its own key after parsing.
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[5].setSamFileNm(fInfos[5].fileName);
			errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		// Reads the fields filled by setRowData1, so it is meaningful only after that parse;
		// setRowData1 calls it right after filling them.
		case 1:
			errBean[1].setDmdNo(field.DMD_NO1);
			errBean[1].setNmSno(field.SPEC_NO1);
			errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
			errBean[1].setPatNm(field.PAT_NM1);
			errBean[1].setPatJno(field.PAT_JNO1);

			errBean[2].setDmdNo(field.DMD_NO1);
			errBean[2].setNmSno(field.SPEC_NO1);
			errBean[2].setPatNm(field.PAT_NM1);
			errBean[2].setPatJno(field.PAT_JNO1);
			errBean[3].setDmdNo(field.DMD_NO1);
			errBean[3].setNmSno(field.SPEC_NO1);
			errBean[3].setPatNm(field.PAT_NM1);
			errBean[3].setPatJno(field.PAT_JNO1);
			errBean[4].setDmdNo(field.DMD_NO1);
			errBean[4].setNmSno(field.SPEC_NO1);
			errBean[4].setPatNm(field.PAT_NM1);
			errBean[4].setPatJno(field.PAT_JNO1);
			errBean[5].setDmdNo(field.DMD_NO1);
			errBean[5].setNmSno(field.SPEC_NO1);
			errBean[5].setPatNm(field.PAT_NM1);
			errBean[5].setPatJno(field.PAT_JNO1);
			break;
		case 2:
			errBean[2].setRecLnNo(fInfos[2].rowCnt + "");
			break;
		case 3:
			errBean[3].setRecLnNo(fInfos[3].rowCnt + "");
			break;
		case 4:
			errBean[4].setRecLnNo(fInfos[4].rowCnt + "");
			break;
		case 5:
			errBean[5].setRecLnNo(fInfos[5].rowCnt + "");
			break;
		default:
			break;
		}
	}

	/**
	 * Splits a general-statement line by fixed byte offsets: claim number at bytes 0-9, serial at
	 * 10-14, form number at 15-18, and so on up to PVA_DMD_AMT1 at 187-196. The fields are copied
	 * before the length check runs, and the returned code decides in the caller whether the claim
	 * stops.
	 */
	public int setRowData1(byte[] data) {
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
		field.PRSCP_GADM_KIHO1 = CEcom.arrCp(data, 128, 8);
		field.CPMD_MDC_DT1 = CEcom.arrCp(data, 136, 8); // 조제투약일자
		field.YPAY_DD_CNT1 = CEcom.arrCp(data, 144, 3);
		field.RPE_TAMT1 = CEcom.arrCp(data, 147, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 157, 10);
		field.DMD_AMT1 = CEcom.arrCp(data, 167, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 177, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 187, 10);
		// From here beans 1 to 5 name this statement, and the status bean shows its serial and the
		// running line count.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// Length limits for this record type sit at index 0 of the min and max tables; a nonzero
		// result ends the claim via checkingErr.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

		return errChk;
	}

	/**
	 * Parses a disease row: claim number, serial and the 5-byte disease code at offset 15; length
	 * limits use index 1 of the size tables.
	 */
	public int setRowData2(byte[] data) {
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);

		setDocErrBean(2);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * Parses a treatment row by fixed offsets, ending with the 1-byte dispensing type at offset
	 * 70; length limits use index 2.
	 */
	public int setRowData3(byte[] data) {
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
		field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
		field.CD_TP3 = CEcom.arrCp(data, 23, 1);
		field.CODE3 = CEcom.arrCp(data, 24, 9);
		field.UN_PRC3 = CEcom.arrCp(data, 33, 10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);
		field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 50, 3);
		field.ONCE_MDQTY3 = CEcom.arrCp(data, 53, 7);
		field.AMT3 = CEcom.arrCp(data, 60, 10);
		field.CPMD_TP3 = CEcom.arrCp(data, 70, 1);
		setDocErrBean(3);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * Parses a prescription row; the 13-byte prescription number sits at offset 15 and the 4-byte
	 * line number at 35, the same offsets examSpec4 reads from the look-ahead row.
	 */
	public int setRowData4(byte[] data) {
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);
		field.USE_DT_CNT4 = CEcom.arrCp(data, 28, 3);
		field.REP_CPMD_CNT4 = CEcom.arrCp(data, 31, 4);
		field.LINE_NO4 = CEcom.arrCp(data, 35, 4);
		field.CD_TP4 = CEcom.arrCp(data, 39, 1);
		field.CODE4 = CEcom.arrCp(data, 40, 9);
		field.ONE_MDQTY4 = CEcom.arrCp(data, 49, 7);
		field.DD_MDC_CNT4 = CEcom.arrCp(data, 56, 2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 58, 3);
		setDocErrBean(4);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);

		return errChk;
	}

	/**
	 * Parses a special-detail row; the trailing description has no fixed width and runs from
	 * field.lastPos[4] to the end of the line.
	 */
	public int setRowData5(byte[] data) {
		field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UN_TP5 = CEcom.arrCp(data, 15, 1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 16, 13);
		field.LINE_NO5 = CEcom.arrCp(data, 29, 4);
		field.SPC_DESC_TP5 = CEcom.arrCp(data, 33, 5);

		// For instance, if lastPos[4] is 38, a 50-byte line gives SPC_DESC5 its last 12 bytes, and
		// a line of 38 bytes or less leaves it empty.
		if (data.length > field.lastPos[4]) {
			field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
		} else {
			field.SPC_DESC5 = "";
		}
		setDocErrBean(5);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[5]);

		return errChk;
	}

	/**
	 * Reports a mandatory file as missing. File.length() returns 0 both for an empty file and for
	 * one that does not exist, so either case records the message and sets fatalErr, which makes
	 * exam skip every row check.
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * Runs the whole check. Order matters: files are bound and readers opened, beans stamped,
	 * mandatory files checked, then the first line of every data file is buffered so the nested
	 * loops can compare the buffered row with the current statement.
	 */
	public void exam() {
		/** 의약품조제명세 검증시작 */
		readFiles();

		// All six keys are applied once so that errors from the mandatory-file checks below
		// already carry file names and row numbers.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);

		// 필수 파일 존재 여부 체크
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		try {
			// A fatal error from the mandatory checks skips all reading; the code after this block
			// then shows the progress as 100 percent.
			if (!fatalErr) {
				// Each slot's first line is buffered here; every loop below looks at strLine
				// before reading the next line.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				fInfos[5].strLine = samDao.getLine(5);

				// One iteration per claim line. examSpec1 consumes every statement row of this
				// claim, and the next claim line is read at the bottom, so a break leaves later
				// claim lines unread.
				while (fInfos[0].strLine != null && !getExamBreak()) {

					// All byte offsets in this class are applied to MS949 bytes, so every line is
					// converted with that encoding before parsing.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);
					// init
					errChk = dmd.init(fInfos[0].byteLine, "H024", errBean[0]);
					// dmd.init parses the claim line and dmd.exam checks it; a nonzero result from
					// either ends the claim loop and, via checkingErr, marks the run fatal.
					if (checkingErr(errChk)) {
						break;
					}
					errChk = dmd.exam();
					if (checkingErr(errChk)) {
						break;
					}
					// Stamped again because dmd now holds this claim's number.
					setDocErrBean(0);

					dmdNoList.add(dmd.dField.DMD_NO);
					// dmd는 그대로 두고 점검하도록 하.
					errChk = examSpec1();
					if (checkingErr(errChk)) {
						break;
					}

					// Compares the claim's totals with the statement totals summed in examSpec1.
					checkPayExam();
					// The statement counter goes back to 1 and the prescription/direct reference
					// is cleared, so the next claim's first statement sets it afresh in
					// examInner1.
					specTotCnt = 1;
					prscOrDir = 0;
					fInfos[0].strLine = samDao.getLine(0);
					if (fInfos[0].strLine != null) {
						// Counts and workSize advance only when another claim line exists,
						// matching how examSpec1 counts statements.
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// The claim number sits at bytes 6-15 of a claim line; two consecutive
						// claims with the same number record a duplicate error that ends the run.
						errChk = checkTwoItemsCompare(
								513,
								dmd.dField.DMD_NO,
								CEcom
										.arrCp(fInfos[0].byteLine, 6, 10),
								"청구번호 중복오류", errBean[0]);
						if (checkingErr(errChk))
							break;
					}
				}
			}
			// When the check was stopped through examBreak, results are not published and the
			// errors already written for this document are deleted instead.
			if (!getExamBreak()) {
				// 치명적 오류가 있으면 진행률을 100%로 화면에 표시한다.
				if (fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// Leftover detail rows are reported only when progress is below 100 and no fatal
				// error occurred; restData then walks slots 1 to 5 to their end.
				if (this.ctl.statusBean.getRate() != 100) {
					if (!fatalErr)
						restData();
				}
				// The claim and statement counts and the list of claim numbers are handed to ctl
				// for the result screen.
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[2], totSpecCnt);
				this.ctl.dmdNoList = dmdNoList;
			}else{

		        try {
		        	CExamErrorListController examErrorLstCtrl = CExamErrorListController.getController();
		        	examErrorLstCtrl.deleteDocErrList(CExamController.dmdDocId );
		        }   catch (SQLException se) {
		        	LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",se);
		        }
	
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
		} finally {
			// Readers are released on every path, including encoding and I/O failures, which are
			// only logged.
			samDao.dispose();
		}
		// examResult runs after the readers are released, and only when the check was not stopped.
		if (!getExamBreak()) {
			this.ctl.examResult();
		}
	}

	/**
	 * Checks each statement of the current claim: parse the row, set form flags, run cross, inner
	 * and detail checks, add amounts to running totals, then let examSpec2 to examSpec5 consume
	 * that statement's rows in the other files. It stops when the buffered statement row belongs
	 * to another claim or the file ends, then runs claim-level checks. Returns -1 when a step
	 * fails fatally, 0 otherwise.
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		while (true) {
			// No statement row left while a claim is open means the claim has none; comparing its
			// number with an empty string records a link error, and the return value is ignored so
			// the claim-level checks below still run.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
			fInfos[1].byteLine = fInfos[1].strLine
					.getBytes("MS949");

			// 문자열 형식의 한행을 의약품조제명세서 필드 구조에 맞게 데이터를 적재한다.
			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			// Must run before examCross1 and examDetail, which read yPayOrMaidFlag, nFormCd and
			// the other values it sets.
			setFlag();
			// 교차항목 비교
			errChk = examCross1();
			if (checkingErr(errChk)) {
				return -1;
			}
			// 내부항목 점검
			errChk = examInner1();
			if (checkingErr(errChk)) {
				return -1;
			}

			// Updated from this statement's dispensing date before examDetail and examSpec2 to
			// examSpec5 read minRecuFrDt.
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt,
					field.CPMD_MDC_DT1);// 참조변수 최소진료시 필요한 일자
			// 세부항목 점검
			examDetail();
			// Running totals that checkPayExam later sets against the claim's totals.
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// 상병내역
			errChk = examSpec2();
			if (checkingErr(errChk)) {
				return -1;
			}
			
			errChk = examSpec3();
			if (checkingErr(errChk)) {
				return -1;
			}

			errChk = examSpec4();
			if (checkingErr(errChk)) {
				return -1;
			}

			errChk = examSpec5();
			if (checkingErr(errChk)) {
				return -1;
			}
			// Widens ctl's overall date range with this statement's dispensing date.
			setMinOrMaxYoyangDt();
			setProgress(fInfos[1].byteLine.length);
			// 다음 데이타를 읽어옴.
			fInfos[1].strLine = samDao.getLine(1);
			// On a further row, totSpecCnt, rowCnt and chkSpecNoCnt advance before the claim
			// number is compared, so chkSpecNoCnt holds the expected serial of the next statement:
			// after statement 1 it becomes 2, and examInner1 then expects serial 2.
			if (fInfos[1].strLine != null) {
				// 처리한 라인수를 저장.
				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				// 작업 데이타 수를 증가.
				workSize += osType;
				fInfos[1].byteLine = fInfos[1].strLine
						.getBytes("MS949");
				// A row whose first 10 bytes differ starts another claim: the serial counter
				// resets to 1 and the row stays buffered for that claim, so specTotCnt counts only
				// statements of this claim.
				if (!field.DMD_NO1.equals(CEcom.arrCp(
						fInfos[1].byteLine, 0, 10))
						&& fInfos[1].byteLine.length >= 10) {// 10(길이)byte
					chkSpecNoCnt = 1;
					iPatOrOpat = 0;
					break;
				}
				specTotCnt++;
			} else {
				break;
			}
		}// end_of_while:

		// Claim-level checks that use the claim file's fields together with totals summed over its
		// statements.
		CEcom.checkCode09_01Error(CEcom
				.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt,
				dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP,dmd.insurerCd,
				CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag,dmd.dField.DMD_TP,
				errBean[0]);
		
		CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd ,dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);

		// Claim count against statements found. exam() resets specTotCnt to 1 after each claim and
		// it grows once per further statement of the same claim, so a claim with CNT 3 and three
		// statement rows compares 3 with 3 and passes.
		errChk = checkTwoItemsCompare(
				511, dmd.dField.CNT,
				specTotCnt + "", "청구서,명세서 건수 불일치",
				errBean[0]);

		if (checkingErr(errChk)) {
			return -1;
		}

		// 청구건수와 마지막 명세서 일련번호 비교
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		
		if (checkingErr(errChk)) {
			return -1;
		}

		return 0;
	}

	/**
	 * Consumes disease rows of the current statement. A row whose claim and serial differ from
	 * DMD_NO1 and SPEC_NO1 ends the loop unconsumed, so a statement without disease rows leaves
	 * the buffer untouched. Returns -1 only when parsing or the serial check fails.
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		while (fInfos[2].strLine != null) {
			fInfos[2].byteLine = fInfos[2].strLine
					.getBytes("MS949");
			// 문자열 형식의 한행을 상병내역 필드 구조에 맞게 데이터를 적재한다.
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			// -- Loop 를 하고있다.
			if (field.DMD_NO1.equals(field.DMD_NO2)
					&& field.SPEC_NO1.equals(field.SPEC_NO2)) {
				// 전역 변수는 호출한 사간을 계속 유지하기 때문에 주의해야한다.
				// 내부항목 점검
				errChk = examInner2();
				// examInner2 expects the disease row's serial to equal chkSpecNoCnt, the same
				// counter examInner1 checked for the statement.
				if (checkingErr(errChk)) {
					return -1;
				}
				// 세부항목 점검
				examDetail2();
				setProgress(fInfos[2].byteLine.length);
				// 자료를 한 행을 읽어옴.
				fInfos[2].strLine = samDao
						.getLine(2);
				// null 이면 파일의 종료이다.
				if (fInfos[2].strLine == null) {
					// At the end of the file no following row can trigger the count check below,
					// so this statement's row count is checked here.
					if (sickDivKihoMaxCntChk > 30) {
						errBean[2].setErrCmmt("상병내역 30개 초과");
						errBean[2].setErrTxt("상병내역 30개 초과");
						CEcom.insertDocErr(errBean[2], -1);
					}
					break;
				}
			} else
				break;
			if (fInfos[2].strLine != null) {
				// 처리한 라인수를 저장.
				fInfos[2].rowCnt++;
				fInfos[2].byteLine = fInfos[2].strLine
						.getBytes("MS949");
				// 작업 데이타 수를 증가시킨다.
				workSize += osType;
				// Rows of the same spec are counted. With 31 disease rows for one spec, the count
				// reaches 31, and the error is logged when the next spec's row or the file end
				// appears.
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(
						fInfos[2].byteLine, 0, 15))) {
					sickDivKihoMaxCntChk++;
				} else {
					if (sickDivKihoMaxCntChk > 30) {

						errBean[2]
								.setErrCmmt("상병내역 30개 초과");
						errBean[2]
								.setErrTxt("상병내역 30개 초과");
						CEcom.insertDocErr(
								errBean[2], -1);
					}
					// The count restarts at 1 for the next statement, whose first row stays
					// buffered.
					sickDivKihoMaxCntChk = 1;
					break;
				}
			} else
				break;
		}// end_of_while:
		return 0;
	}

	/**
	 * Consumes treatment rows of the current statement with the same look-ahead pattern as
	 * examSpec2.
	 */
	public int examSpec3() throws UnsupportedEncodingException {

		while (fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine
					.getBytes("MS949");
			// 문자열 형식의 한행을 처방내역 필드 구조에 맞게 데이터를 적재한다.
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			// -- Loop 를 하고있다.
			if (field.DMD_NO1.equals(field.DMD_NO3)
					&& field.SPEC_NO1.equals(field.SPEC_NO3)) {
				// 전역 변수는 호출한 사간을 계속 유지하기 때문에 주의해야한다.
				// 내부항목 점검
				errChk = examInner3();
				if (checkingErr(errChk)) {
					return -1;
				}
				// 세부항목 점검
				examDetail3();
				setProgress(fInfos[3].byteLine.length);
				// 자료를 한 행을 읽어옴.
				fInfos[3].strLine = samDao
						.getLine(3);
				// null 이면 파일의 종료이다.
				if (fInfos[3].strLine == null) {
					break;
				}
			} else
				break;
			if (fInfos[3].strLine != null) {
				// 처리한 라인수를 저장.
				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine
						.getBytes("MS949");
				// 작업 데이타 수를 증가시킨다.
				workSize += osType;
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(
						fInfos[3].byteLine, 0, 15))) {
					// chkRowNoCnt3 grows when the next row of the same statement carries another
					// line number, so it counts changes of line number within the statement; it
					// resets to 1 at a new statement.
					if (!field.LINE_NO3.equals(CEcom.arrCp(
							fInfos[3].byteLine, 19, 4)))
						chkRowNoCnt3++;
				} else {
					chkRowNoCnt3 = 1;
					break;
				}
			} else
				break;
		}// end_of_while:
		return 0;
	}

	/**
	 * Consumes prescription rows of the current statement, then runs statement-level prescription
	 * checks on the values of the last row parsed.
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		while (fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine
					.getBytes("MS949");
			// 문자열 형식의 한행을 처방전 필드 구조에 맞게 데이터를 적재한다.
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			// -- Loop 를 하고있다.
			if (field.DMD_NO1.equals(field.DMD_NO4)
					&& field.SPEC_NO1.equals(field.SPEC_NO4)) {
				// 교차항목 비교
				errChk = examCross4();
				if (checkingErr(errChk)) {
					return -1;
				}

				// 전역 변수는 호출한 사간을 계속 유지하기 때문에 주의해야한다.
				// 내부항목 점검
				errChk = examInner4();
				if (checkingErr(errChk)) {
					return -1;
				}

				// The checker itself is passed in, and its mprscCnt is read afterwards by
				// checkCode08_04Error here and by several checks in examSpec5.
				CEcom.setMprscCnt(nFormCd,dmd.insurerCd,field.CPMD_MDC_DT1,field.YOYANG_KIHO1,field.PRSCP_GRANT_NO4, this); 
				
				// 세부항목 점검
				examDetail4();
				setProgress(fInfos[4].byteLine.length);
				// 자료를 한 행을 읽어옴.
				fInfos[4].strLine = samDao
						.getLine(4);
				// null 이면 파일의 종료이다.
				if (fInfos[4].strLine == null) {
					break;
				}
			} else
				break;

			if (fInfos[4].strLine != null) {

				// 처리한 라인수를 저장.
				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine
						.getBytes("MS949");
				// 작업 데이타 수를 증가시킨다.

				workSize += osType;

				// A row of another statement clears duplicateFlag and dmdErrCd before leaving, so
				// neither carries into the next statement.
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(
						fInfos[4].byteLine, 0, 15))){
					duplicateFlag = false;
					dmdErrCd = 0;
					break;
				}

				// 같은 줄번호가 연속되는지 확인
				if (!CEcom.isBlank(field.LINE_NO4) && field.LINE_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 35, 4))) {
					dmdErrCd = 65;
					CEcom.checkCode25_01Error(dmdErrCd, field.PRSCP_GRANT_NO4, field.LINE_NO4, errBean[4]);
				}

				// Two rows of one statement with different prescription numbers set duplicateFlag,
				// which examInner4 reports through checkItem key 82 when the next row is
				// processed.
				if (!field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(
						fInfos[4].byteLine, 15, 13))) {
					duplicateFlag = true;
				}
			} else
				break;
		}// end_of_while:

		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt,this);
		
		CEcom.checkCode08_04Error(nFormCd, CEcom.parseLong(field.CPMD_MDC_DT1), mprscCnt,field.DMD_NO1,field.SPEC_NO1, errBean[1]);
		// Runs only when the last parsed prescription row belongs to this statement, that is when
		// the loop did not stop on a row of another statement.
		if (field.DMD_NO1.equals(field.DMD_NO4)
				&& field.SPEC_NO1.equals(field.SPEC_NO4)) {
			CEcom.checkCode78_01$02$11Error(dmd.insurerCd, field.MAID_CL1,
                    CEcom.parseLong(field.CPMD_MDC_DT1),
                    field.PRSCP_GADM_KIHO1, nFormCd,
                    field.OFNJ_ETC_TP1,field.PRSCP_GRANT_NO4,errBean[1]);
		}

		CEcom.checkCode11_01Error(dmd.nYoyangKihoType, dmd.insurerCd,
                CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd,
                field.OFNJ_ETC_TP1, field.PRSCP_GRANT_NO4,
                field.PRSCP_GADM_KIHO1, errBean[1]);
		return 0;
	}// end_of_method:

	/**
	 * Consumes special-detail rows, then runs the statement-level checks that depend on data
	 * gathered from all five files, such as specDesc, freeMaclCd, nFluCount and mprscCnt.
	 */
	public int examSpec5() throws UnsupportedEncodingException {
		while (fInfos[5].strLine != null) {

			fInfos[5].byteLine = fInfos[5].strLine
					.getBytes("MS949");
			// 문자열 형식의 한행을 특정내역 필드 구조에 맞게 데이터를 적재한다.
			errChk = setRowData5(fInfos[5].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			// -- Loop 를 하고있다.
			if (field.DMD_NO1.equals(field.DMD_NO5)
					&& field.SPEC_NO1.equals(field.SPEC_NO5)) {
				// 교차항목 비교
				errChk = examCross5();
				if (checkingErr(errChk)) {
					return -1;
				}
				// 전역 변수는 호출한 사간을 계속 유지하기 때문에 주의해야한다.
				// 내부항목 점검
				errChk = examInner5();
				if (checkingErr(errChk)) {
					return -1;
				}
				// 세부항목 점검
				examDetail5();
				setProgress(fInfos[5].byteLine.length);
				// 자료를 한 행을 읽어옴.
				fInfos[5].strLine = samDao
						.getLine(5);
				// null 이면 파일의 종료이다.
				if (fInfos[5].strLine == null) {
					break;
				}
			} else
				break;
			if (fInfos[5].strLine != null) {
				// 처리한 라인수를 저장.
				fInfos[5].rowCnt++;
				fInfos[5].byteLine = fInfos[5].strLine
						.getBytes("MS949");
				// 작업 데이타 수를 증가시킨다.

				workSize += osType;
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(
						fInfos[5].byteLine, 0, 15))) {
					break;
				}
			} else
				break;
		}// end_of_while:

		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1,minRecuFrDt, "", "", field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc , errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,dmd.dField.YOYANG_KIHO,minRecuFrDt,field.OFNJ_ETC_TP1, field.DMD_TP_CD1,
							"", dmd.insurerCd, freeMaclCd, nFormCd,field.YPAY_DD_CNT1, errBean[1] );
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1] );
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.YPAY_DD_CNT1, this, errBean[1]);

		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor,field.YPAY_DD_CNT1,field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd ,field.OFNJ_ETC_TP1, minRecuFrDt,errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd,nFormCd, field.YOYANG_KIHO1, field.YPAY_DD_CNT1,field.PAT_JNO1, this,errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.YPAY_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.YPAY_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1,"", "", errBean[1], this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount , dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1] );
		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.PVA_DMD_AMT1),minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount,CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,CEcom.parseInt(field.YPAY_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor ,CEcom.parseLong(minRecuFrDt), errBean[1]);
		
		// Called last for the statement, after every check above that reads the shared
		// per-statement fields.
		CEcom.initComField(this);
		return 0;
	}// end_of_method:

	/**
	 * Field checks on the general statement, each rule picked by its checkItem key. Some depend on
	 * yPayOrMaidFlag from setFlag: the medical-aid type is checked only for flag 2, the injury
	 * type only for flag 1 and only when present.
	 */
	public void examDetail() {

		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		
		checkItemFromList(field.FOM_NO1 ,1, "formNo", "서식번호" , errBean[1]);

		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType ,dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);

		if (yPayOrMaidFlag == 2 ) { // 의료급여
			checkItemFromList(field.MAID_CL1, 1,
					"mAidClTp", "의료급여종별구분", errBean[1]);

		}
		if (yPayOrMaidFlag == 1
				&& !CEcom.isBlank(field.OFNJ_ETC_TP1)) { // 요양급여
			checkItemFromList(field.OFNJ_ETC_TP1, 1,
					"ofnjEtcTp", "공상등구분", errBean[1]);
		}

		// Claim-type fields are checked only when a claim-type code is given; codes 1 and 2 both
		// require a receipt number and serial, and code 1 also has its reason code checked.
		if ( !CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd",
					"청구구분 코드", errBean[1]);

			if (field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1,
						"청구구분 접수번호", errBean[1]);
				checkItem(24,
						field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",
						errBean[1]);
			} else if (field.DMD_TP_CD1
					.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1,
						"청구구분 접수번호", errBean[1]);
				checkItem(24,
						field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",
						errBean[1]);
			}

			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}

		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.CPMD_MDC_DT1), field.MAID_CL1, errBean[1]);
		
		checkItem(80, field.CPMD_MDC_DT1, "조제투약일자",
				errBean[1]);

		checkItem(31, field.YPAY_DD_CNT1,
				"요양급여일수(투약일수)", errBean[1]);

		checkItem(7, field.RPE_TAMT1, "요양급여비용총액",
				errBean[1]);

		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금",
				errBean[1]);

		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

		CEcom.checkCode08_02Error(field.CPMD_MDC_DT1, errBean[1]);
	}

	/**
	 * Field checks on a disease row; setRelatedSickSym records the disease code with the
	 * statement's dispensing date for later relation checks.
	 */
	public void examDetail2() {
		
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호",
				errBean[2]);
		
		CEcom.checkCode04_09Error(nFormCd, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), field.SICK_DIV_KIHO2, errBean[2]);
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, "",field.SICK_DIV_KIHO2,   field.CPMD_MDC_DT1 , minRecuFrDt, field.YPAY_DD_CNT1 , errBean[2] );

		//상병연관성
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", field.CPMD_MDC_DT1, this);
	}

	/**
	 * Field checks on a treatment row. The dispensing type is optional on prescription forms
	 * (prscOrDirFlag 1) and must be blank otherwise, so a value on a direct form or on an
	 * unrecognised form with flag 0 is an error.
	 */
	public void examDetail3() {
		CEcom.setVistFreq(nFormCd,field.CD_TP3,field.DD_MDQTY_MDC_CNT3,field.TOT_MDC_DT_CNT3,this);
		
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호",
				errBean[3]);

		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);

		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);

		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		checkItem(39, field.UN_PRC3, "단가", errBean[3]);
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수",
				errBean[3]);
		checkItem(58, field.TOT_MDC_DT_CNT3, "총투약일수(실시횟수)",
				errBean[3]);
		checkItem(59, field.ONCE_MDQTY3, "1회 투약량",
				errBean[3]);
		checkItem(42, field.AMT3, "금액",
				errBean[3]);

		if (prscOrDirFlag == 1) {
			if (!CEcom.isBlank(field.CPMD_TP3)) {
				checkItemFromList(field.CPMD_TP3, 3, "cpmdTp", "조제구분", errBean[3]);
			}
		} else {
			if ( !CEcom.isBlank(field.CPMD_TP3)) {
				errBean[3].setErrCmmt("조제구분 오류");
				errBean[3].setErrTxt("직접조제 ->조제구분[" + field.CPMD_TP3 + "]");
				CEcom.insertDocErr(errBean[3], -1);
			}
		}

	}

	/**
	 * Line-level fields are checked only when the prescription row has a line number; with a blank
	 * line number only the prescription header fields are checked.
	 */
	public void examDetail4() {
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호",
				errBean[4]);
		checkItem(64, field.PRSCP_GRANT_NO4,"처방전교부번호", errBean[4]);
		CEcom.checkCode66_01Error(field.USE_DT_CNT4, errBean[4]);
		// LINE_NO4 가 있을경우만 항목점검
		if (!CEcom.isBlank(field.LINE_NO4)) {
			checkItem(37, field.LINE_NO4, "줄번호",
					errBean[4]);
			checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분",
					errBean[4]);
			checkItem(38, field.CODE4, "코드",
					errBean[4]);
			checkItem(59, field.ONE_MDQTY4, "1회 투약량",
					errBean[4]);
			checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수",
					errBean[4]);
			checkItem(61, field.TOT_MDC_DT_CNT4,"총투약일수", errBean[4]);
		}
	}

	/**
	 * Checks a special-detail row and feeds it to specDesc and nFluCount through CEcom; the
	 * prescription number is required only when the occurrence unit is 3.
	 */
	public void examDetail5() {
		checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
		checkItem(21, field.SPEC_NO5, "명세서일련번호",
				errBean[5]);

		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분",
				errBean[5]);
		if ( field.OCUR_UN_TP5.equals("3") ) {
			checkItem(64, field.PRSCP_GRANT_NO5,
					"처방전교부번호", errBean[5]);
		}
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분",
				errBean[5]);

		//specDesc set 
		CEcom.setSpecDescList(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5, this);
		
		checkItem(45, field.SPC_DESC5, "특정내역",
				errBean[5]);

		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		//nFluCount 설정
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1)
				,field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5,field.SPC_DESC5,this);
	}

	/**
	 * inner 항목
	 */
	public int examInner1() {

		// 명세서일련번호 검증
		errChk = checkTwoItemsCompare( 508, field.SPEC_NO1, chkSpecNoCnt
						+ "", "명세서일련번호 순서 오류", errBean[1]);

		// The serial check against chkSpecNoCnt comes first, and its failure ends the claim before
		// any other inner check runs.
		if (checkingErr(errChk)) {
			return -1;
		}

		// The claim's first spec fixes the prescription or direct class. A later spec of another
		// class is recorded as an error without stopping the run. An unrecognised first form
		// stores -1, which then becomes the reference.
		if (prscOrDir == 0) {
			prscOrDir = getPrscOrDir(field.FOM_NO1);
		} else {
			if (getPrscOrDir(field.FOM_NO1) != prscOrDir) {
				errBean[1].setErrCmmt("약제비(직접,조제) 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}

		CEcom.checkCode11_04Error(nFormCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);

		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);

		return 0;
	}

	/**
	 * A disease row must carry the same serial as the expected counter; a mismatch ends the claim.
	 */
	public int examInner2() {
		// 명세서일련번호 순차적으로 입력되었는지 서식:일반내역과 명세서일련번호가 같아야함.
		errChk = checkTwoItemsCompare(508,
						field.SPEC_NO2, chkSpecNoCnt + "", "명세서일련번호 순서 오류",
						errBean[2]);

		if (checkingErr(errChk)) {
			return -1;
		}
		return 0;
	}

	/**
	 * Checks that the treatment row's clause and item numbers belong together for this form, using
	 * codeList.
	 */
	public int examInner3() {
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		
		return 0;
	}

	/**
	 * Reports a duplicate prescription number when examSpec4 set duplicateFlag on the previous row
	 * of the same statement.
	 */
	public int examInner4() {
		// 처방전교부번호 중복시 에러처리
		checkItem(82,field.PRSCP_GRANT_NO4,"처방전교부번호 2건 이상 발생",errBean[4] );
		
		return 0;
	}

	/**
	 * Has no checks and always returns 0; examSpec5 still calls it for each matching row.
	 */
	public int examInner5() {

		return 0;
	}

	/**
	 * Cross-checks the statement against its claim. A claim-number mismatch (507) or a claim
	 * DIAG_TP other than 8 (525) returns -1 and ends the claim; the 529 comparison never sets an
	 * error code, so a payer-type mismatch is recorded without stopping the run.
	 */
	public int examCross1(){
		// 청구번호 연결 오류
		errChk = checkTwoItemsCompare( 507, dmd.dField.DMD_NO,
						field.DMD_NO1, "청구번호 연결오류",
						errBean[1]);
		if( checkingErr( errChk)){
			return -1;
		}
		errChk = checkTwoItemsCompare( 525, dmd.dField.DIAG_TP,
				"8" , "청구서 진료구분 명세서 서식불일치" , errBean[1]);
		if ( checkingErr( errChk) )
		{
			return -1;
		}
		checkTwoItemsCompare( 529, dmd.yPayOrMaidFlag+"",yPayOrMaidFlag+"",	"청구서,명세서 요양급여, 의료급여 불일치" , errBean[1]);
		
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
		CEcom.checkCode10_01Error(dmd.insurerCd,field.PAT_JNO1, field.DMD_TP_CD1, field.CPMD_MDC_DT1, errBean[1]);

		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1 , field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, field.CPMD_MDC_DT1  , errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd,field.YPAY_DD_CNT1,field.OFNJ_ETC_TP1 ,  field.CPMD_MDC_DT1 , dmd.insurerCd, errBean[1]);
		CEcom.checkCode16_09$10Error(nFormCd,"",field.CPMD_MDC_DT1,dmd.dField.DIAG_YEAR_MONTH,   field.DMD_TP_CD1 , errBean[1]);

		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1  , errBean[1]);
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1 , errBean[1]);
		CEcom.checkCode26_07$08Error(nFormCd , "" ,iPatOrOpatFlag , field.YPAY_DD_CNT1, field.CPMD_MDC_DT1, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1 , field.YOYANG_KIHO1, field.CPMD_MDC_DT1, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1 , dmd.dField.DMD_TP, codeList, errBean[1]);
		CEcom.checkCode34_03Error(nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, dtgtType ,errBean[1] );
		// The 34_02 check runs only when a dispensing date is present.
		if( !CEcom.isBlank(field.CPMD_MDC_DT1 ) )
		{
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM,field.MAID_CL1, nFormCd, field.CPMD_MDC_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);
		}
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, field.CPMD_MDC_DT1, errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.CPMD_MDC_DT1), errBean[1]);
		return 0;
	}

	/**
	 * Checks the prescription number against the statement's dispensing date; always returns 0.
	 */
	public int examCross4(){
		
		CEcom.checkCode23_07Error(CEcom.parseLong(field.CPMD_MDC_DT1), nFormCd, field.CPMD_MDC_DT1, field.PRSCP_GRANT_NO4, errBean[4]);
		
		return 0;
	}
	
	public int examCross5() {

		return 0;
	}

	/**
	 * Adds a byte count to workSize and shows workSize as a percentage of totSize. Example:
	 * workSize 1500 of totSize 6000 gives 25; the int cast truncates, so 99.9 shows as 99.
	 */
	public void setProgress(int size) {
		workSize += size;
		ctl.statusBean.setRate((int) (((double) workSize / (double) totSize) * 100));
		ctl.setExamForm();
	}// end_of_method:

	/**
	 * Any nonzero code sets fatalErr and tells the caller to stop; a user stop alone also returns
	 * true but does not set fatalErr.
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}// end_of_method:

	/**
	 * Slots are reported in order 1 to 5, each read to its end; the claim file in slot 0 is not
	 * included.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}

	/**
	 * Reports each line still buffered in slot num as unprocessed data, reading to the end of the
	 * file. The first reported line keeps its current row number and each following line gets the
	 * incremented rowCnt.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다." + "[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo(fInfos[num].rowCnt + "");
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					errBean[num].setRecLnNo(++fInfos[num].rowCnt + "");
					workSize += osType;
				}
			}
		}
	}

	/**
	 * Checks one field by rule key. Most keys report a blank value as an absence error, and many
	 * also require a number or date format; the error text is the label plus a suffix. Key 59
	 * accepts blank, key 79 applies only to prescription forms, and key 82 reports only when
	 * duplicateFlag is set. Unknown keys are only logged.
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		String errMsgCode = errMsg;
		switch (itemKey) {
			case 1 :
				if ( CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// Only the first six characters of the claim number are checked as a date.
					if ( !CEcom.checkDateType(itemStr.substring(0, 6))) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;

			// Medical-aid statements relabel the field before either error; a non-blank value must
			// be exactly 8 characters after trimming.
			case 3 :
				if (yPayOrMaidFlag == 2 ) {
					errMsgCode = "의료급여기관기호";
				}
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

            // Keys 7, 8, 10, 21, 22, 30, 31, 39, 42, 57, 58, 60 and 61 share one rule: blank is an
            // absence error, otherwise the value must pass the number check; 22 also relabels for
            // medical aid.
            case 7 :
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode+" 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode+" 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
            case 8 :
                if (CEcom.isBlank(itemStr)) {
                    errBean.setErrCmmt(errMsgCode+" 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                } else {
                    if (!CEcom.checkNumberType(itemStr)) {
                        errBean.setErrCmmt(errMsgCode+" 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
                break;
			case 10 :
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
     case 21 :
            	if (CEcom.isBlank(itemStr)) {
            		errBean.setErrCmmt(errMsgCode+" 부재오류");
                    errBean.setErrTxt(itemStr);
            		CEcom.insertDocErr(errBean, -1);
            	} else {
            		if( !CEcom.checkNumberType(itemStr) ){
            			errBean.setErrCmmt(errMsgCode+" 오류");
                        errBean.setErrTxt(itemStr);
                		CEcom.insertDocErr(errBean, -1);
            		}
            	}
    		break;
    		
			case 22 :
				if (yPayOrMaidFlag == 2 ) { // 의료급여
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
			// Keys 23, 24, 29, 38, 44, 45 and 46 only require a value; keys 27 and 28 also relabel
			// it for medical aid.
			case 23 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 24 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 27 :
				if (CEcom.isBlank(itemStr)) {
					if (yPayOrMaidFlag == 2 ) { // 의료급여
						errMsgCode = "세대주성명";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;

			case 28 :
				if (CEcom.isBlank(itemStr)) {

					if (yPayOrMaidFlag == 2 ) { // 의료급여
						errMsgCode = "보장시설기호";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					// Unlike the other keys, a blank value here is written with sendYn 0 instead
					// of -1.
					CEcom.insertDocErr(errBean, 0);
				}
			break;
			case 29 :
                    if(CEcom.isBlank(itemStr)){
                        errBean.setErrCmmt(errMsgCode+" 부재오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
			break;
			case  30:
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
			case 31 :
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
			case 37 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// A line number must parse to a value above 0.
					if ( CEcom.parseInt(itemStr) <= 0 ) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 38 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 39 :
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
			case 42 :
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
			case 44 :
				if ( CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 45 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 46 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			// Optional field: only a non-blank value is checked for number format.
			case 59 :
				if ( !CEcom.isBlank(itemStr) ) {
					if ( !CEcom.checkNumberType(itemStr) ) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 57 :
				if ( CEcom.isBlank(itemStr) ) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if ( !CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 58 :
				if ( CEcom.isBlank(itemStr) ) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if ( !CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 60:
                if(CEcom.isBlank(itemStr)){
                    errBean.setErrCmmt(errMsgCode+" 부재오류");
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }else{
                    if( !CEcom.checkNumberType(itemStr)){
                        errBean.setErrCmmt(errMsgCode+" 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                    }
                }
           break;
			case 61 :
				if ( CEcom.isBlank(itemStr) ) {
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
			// A non-blank value must have its first eight characters pass the date check and the
			// rest pass the number check.
			case 64 : 
				if ( CEcom.isBlank(itemStr) ) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					//처방전교부번호: 앞 8자리는 교부년월일, 나머지는 숫자
					if (!CEcom.checkDateType(itemStr.substring(0,8)) || !CEcom.checkNumberType(itemStr.substring(8))) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			// Required only on prescription forms; other forms never report it.
			case 79 :
				if (prscOrDirFlag == 1) {
					if (CEcom.isBlank(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 부재오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 80 :
				if ( CEcom.isBlank(itemStr) ) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if ( !CEcom.checkDateType(itemStr) ) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 82 :
			    //처방전 중복시 error
				if (duplicateFlag) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(itemStr);
                    CEcom.insertDocErr(errBean, -1);
                }
			break;
			default :
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
			}
	}

	/**
	 * Compares two values by rule key and returns -1 when the rule fails, which callers treat as
	 * fatal; key 529 and unknown keys always return 0.
	 */
	public int checkTwoItemsCompare( int itemKey , String itemStr,String itemStr2, String errMsgCode,DocErrBean errBean) {

		int errChk = 0;
		switch (itemKey) {
			case 507 :
				if (!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;

			// 명세서내 명세서일련번호 순서오류 체크. 0인 경우는 error아님.
			case 508 :
				// Serial-order rule, with itemStr2 as the expected running counter; a value
				// parsing to 0 or less is never an error. Example: expected 2 with itemStr parsing
				// to 3 records an error, and with expected 1 any positive value other than 1
				// fails.
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1
							&& CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)
							&& CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;
			// 청구서, 명세서 건수 일치 비교
			case 511 :
                if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
                        // The count mismatch is written on a new bean that copies only the claim
                        // number, so the statement details left on errBean are not attached.
                        DocErrBean errBeanDmd = new DocErrBean();
                        errBeanDmd.setDmdNo(errBean.getDmdNo());
                        errBeanDmd.setErrCmmt(errMsgCode);
                        errBeanDmd.setErrTxt(CExamMsgList.getErrText(511, itemStr , itemStr2));
                        CEcom.insertDocErr(errBeanDmd, -1);
                        errChk = -1;
                }
				break;

			// 투약횟수 일치하는지 체크.
			case 524 :
				// Same order rule as 508, with the message naming HANG_NO3 and MOK_NO3 from the
				// latest treatment row.
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1
							&& CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3,
										field.MOK_NO3, itemStr2 , itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)
							&& CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3,
										field.MOK_NO3, itemStr2 , itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
				break;

			// 청구서 진료구분 명세서서식 일치 비교
			case 525 : 
			    if (!itemStr.equals(itemStr2)) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구서 진료구분[" + itemStr + "], 명세서 [" + itemStr2 + "]");
                    CEcom.insertDocErr(errBean, -1);
                    errChk = -1;
                }
			break;
			// 현재 청구번호와 다음 청구번호 중복 비교
			case 513 :
				// Fails when the values are equal, the reverse of the other keys.
				if (itemStr.equals(itemStr2)) {						
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호["+itemStr+"], 다음 청구번호["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			case 529 : 
			    // 청구서 요양,의료급여 구분, 명세서 요양,의료급여 구분 1:요양, 2:의료
                   if (!itemStr.equals(itemStr2)) {
                   		 errBean.setErrCmmt(errMsgCode);
                   		// Both values are built from ints, so parsing succeeds; 1 on the claim
                   		// side means health insurance and the statement is medical aid.
                   		if(Integer.parseInt(itemStr) == 1)	errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
                   		else								errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");                  		
                   		CEcom.insertDocErr(errBean, -1);
                   }
			break;
			default :
			    LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}
		return errChk;
	}


    public void checkItemFromList(String itemStr , int mapSeparator , String subSeparator , String errMsgCode , DocErrBean errBean) {
        CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
    }

	
	/**
	 * Passes each claim total from dmd next to the matching total summed over statements; always
	 * returns 0, so a totals mismatch does not stop the run through this return.
	 */
	public int checkPayExam() {
		CEcom.checkTotalPay("065", this,
				dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt,
				totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt,
				dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt,
				dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}

	/**
	 * Maps form numbers to 1 for H024 or H124 and to 2 for H025 or H125; any other form gives -1.
	 */
	public int getPrscOrDir(String itemStr) {
		int retnValue = -1;
		if (itemStr.equals("H024")
				|| itemStr.equals("H124")) {
			retnValue = 1;
		}
		if (itemStr.equals("H025")
				|| itemStr.equals("H125")) {
			retnValue = 2;
		}
		return retnValue;
	}	
	
    /**
     * Widens ctl.diagFrDd and ctl.diagEndDd, both yyyyMMdd, to include this statement's dispensing
     * date: an empty bound takes the date, otherwise the earlier start or later end wins. A blank
     * date is skipped, and a date that fails to parse leaves both bounds unchanged.
     */
    public void setMinOrMaxYoyangDt() {
    	 SimpleDateFormat yoyangDateFormat =  new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
    	
        Calendar yoyCal = null;
        Calendar minYoyCal = null;
        Calendar maxYoyCal = null;
        
        try{
            yoyCal = Calendar.getInstance();
            if(!CEcom.isBlank(field.CPMD_MDC_DT1)){
            	yoyCal.setTime(yoyangDateFormat.parse(field.CPMD_MDC_DT1));
                if(CEcom.isBlank(ctl.diagFrDd)){
                    ctl.diagFrDd = field.CPMD_MDC_DT1;
                }else{
                	minYoyCal = Calendar.getInstance();
                	minYoyCal.setTime(yoyangDateFormat.parse(ctl.diagFrDd));
                    //최소 요양개시일시 
                	if(minYoyCal.compareTo(yoyCal) == 1){
                		ctl.diagFrDd = yoyangDateFormat.format(yoyCal.getTime());
                    }
                }
                
                if(yoyCal!=null){
                    if(CEcom.isBlank(ctl.diagEndDd)){
                        ctl.diagEndDd = yoyangDateFormat.format(yoyCal.getTime());
                    }else{
                    	maxYoyCal = Calendar.getInstance();
                    	maxYoyCal.setTime(yoyangDateFormat.parse(ctl.diagEndDd));
                        //최대 요양종료일시 
                    	if((yoyCal.compareTo(maxYoyCal)) == 1){
                    		ctl.diagEndDd = yoyangDateFormat.format(yoyCal.getTime());
                        }
                    }
                }
            }
        }catch(ParseException pe){
        	// 날짜 형식 오류는 무시한다.
        }
    }
    
    /**
     * Derives per-statement flags from the form number: yPayOrMaidFlag (1 insurance, 2 medical
     * aid, 0 neither) and prscOrDirFlag (1 prescription, 2 direct, 0 neither), then the form code
     * and related values the checks read. Must run after setRowData1 and before the statement's
     * checks.
     */
    public void setFlag(){
    	if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_YPAY_ARR,field.FOM_NO1)){
    		yPayOrMaidFlag = 1;
    	}else if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_MAID_ARR,field.FOM_NO1)){
    		yPayOrMaidFlag = 2;
    	}else{
    		yPayOrMaidFlag = 0;
    	}
    	
    	if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_PRSC_ARR,field.FOM_NO1)){
    		prscOrDirFlag = 1;
    	}else if(CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_DIR_ARR,field.FOM_NO1)){
    		prscOrDirFlag = 2;
    	}else{
    		prscOrDirFlag = 0;
    	}
    	
    	// 조제명세서 공통 변수 초기화
    	nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
    	nForm = CEcom.getCnvFormCd(nFormCd);
    	freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd,field.MAID_CL1);
    	dtgtType	= CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1 );
    	sexType		= CEcom.getSexType(field.PAT_JNO1);
    }
    
	/**
	 * Reads the shared stop flag on CExamController, which the loops check between rows through
	 * checkingErr and the claim loop condition.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}
}// end_of_class:
