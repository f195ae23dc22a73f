/*
 * Validates one batch of fixed-width SAM claim files. A claim header file (H010) and four
 * statement files (D020.1 to D020.4) are read side by side, one line ahead each, and the first two
 * statement files and the diagnosis file are treated as required. exam() walks the header lines;
 * for each claim, examSpec1 consumes the D020.1 statement lines that share its claim number, and
 * for each statement, examSpec2 to examSpec4 consume the D020.2 to D020.4 lines keyed by claim
 * number plus statement number. Every line is cut into the shared field object, checked item by
 * item and across records, and each failure is written through CEcom.insertDocErr using the
 * errBean slot of its file. A non-zero result routed through checkingErr sets fatalErr and unwinds
 * every loop, as does the controller's examBreak flag. Progress is the running byte count workSize
 * over totSize, pushed to ctl after each line.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec080Field;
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
 * State not declared here (fInfos, errBean, samDao, ctl, errChk, the amount totals and the
 * per-statement codes) comes from CExamComField and is shared by every method below, so the order
 * of calls decides which values a check sees.
 */
public class CExamDRGSpec080 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamDRGSpec080.class);

	/**
	 * Slots 0 to 4 of fInfos hold H010 and D020.1 to D020.4, in that order, and slot 5 holds the
	 * medlog file; the index is also the reader number passed to samDao.getLine.
	 */
	private final int FILE_CNT = 6;

	private CExamDemand080 dmd;

	private DRGSpec080Field field;

	/**
	 * Construction does all setup, so an instance can run exam() right away.
	 */
	public CExamDRGSpec080() {
		init();
	}

	/**
	 * Builds fresh state for one run: a new claim parser, an empty field holder, an empty
	 * claim-number list and six file and error slots, each with its own object.
	 */
	public void init() {
		dmd = new CExamDemand080();
		field = new DRGSpec080Field();
		this.dmdNoList = new ArrayList();
		this.fInfos = new CExamFileInfo[FILE_CNT];
		this.samDao = new SamDAO();

		// The code list comes from a static accessor and is then loaded with the two maps this
		// form uses before any checkItemFromList call runs.
		this.codeList = CExamCodeList.getCodeList();
		this.codeList.setCodeMap(580);
		this.codeList.setMappingCodeMap(505);

		this.errBean = new DocErrBean[FILE_CNT];

		// errBean.length equals FILE_CNT, so this one loop fills both arrays; readFiles and
		// setDocErrBean dereference every slot without null checks.
		for (int i = 0; i < errBean.length; i++) {
			fInfos[i] = new CExamFileInfo();
			errBean[i] = new DocErrBean();
		}
	}

	/**
	 * Resolves the five SAM files plus the medlog file in the SAM directory, records their total
	 * size for progress, and opens one reader per file; it must run before any samDao.getLine
	 * call.
	 */
	public void readFiles() {

		String dir = samDao.getSAMDir();

		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		fInfos[1].fileName = "D020.1";
		fInfos[1].f = samDao.getFile(dir, "D020.1");
		fInfos[2].fileName = "D020.2";
		fInfos[2].f = samDao.getFile(dir, "D020.2");
		fInfos[3].fileName = "D020.3";
		fInfos[3].f = samDao.getFile(dir, "D020.3");
		fInfos[4].fileName = "D020.4";
		fInfos[4].f = samDao.getFile(dir, "D020.4");

		// Only the first five files are compressed and counted into totSize, so the medlog file
		// never moves the progress rate.
		File[] compressFiles = new File[this.FILE_CNT - 1];
		for (int i = 0; i < this.FILE_CNT - 1; i++) {
			// totSize is added to rather than assigned, and it is the divisor in setProgress, so
			// lines read later from these files bring the rate toward 100.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}

		this.ctl.compressFileList = compressFiles;
		this.ctl.totFileSz = totSize;

		// The value read from D020.2 is later added to workSize once for each further line read,
		// next to that line's byte length.
		osType = samDao.getOSType("D020.2");
		LOGGER.debug("파일의 OS Type =" + osType);

		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);

		// The reader order set here matches the fInfos indexes, which lets exam call getLine(i) to
		// fill fInfos[i].
		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;

		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * Stamps the identifying values of the current record into the error beans, so errors reported
	 * later carry the file name, line number and statement identity. Key 0 covers the claim file.
	 * Key 1 copies the current statement's claim number, statement number and patient into beans 1
	 * to 4, because rows of D020.2 to D020.4 belong to that statement. Keys 2 to 4 refresh only
	 * the file name and line number, and any other key does nothing.
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			this.errBean[0].setDmdNo(dmd.dField.DMD_NO);
			this.errBean[0].setSamFileNm(fInfos[0].fileName);
			this.errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			this.errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;

		case 1:
			this.errBean[1].setDmdNo(field.DMD_NO1);
			this.errBean[1].setNmSno(field.SPEC_NO1);
			this.errBean[1].setSamFileNm(fInfos[1].fileName);
			this.errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
			this.errBean[1].setPatNm(field.PAT_NM1);
			this.errBean[1].setPatJno(field.PAT_JNO1);
			this.errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[2].setDmdNo(field.DMD_NO1);
			this.errBean[2].setNmSno(field.SPEC_NO1);
			this.errBean[2].setPatNm(field.PAT_NM1);
			this.errBean[2].setPatJno(field.PAT_JNO1);
			this.errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[3].setDmdNo(field.DMD_NO1);
			this.errBean[3].setNmSno(field.SPEC_NO1);
			this.errBean[3].setPatNm(field.PAT_NM1);
			this.errBean[3].setPatJno(field.PAT_JNO1);
			this.errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[4].setDmdNo(field.DMD_NO1);
			this.errBean[4].setNmSno(field.SPEC_NO1);
			this.errBean[4].setPatNm(field.PAT_NM1);
			this.errBean[4].setPatJno(field.PAT_JNO1);
			this.errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;

		case 2:
			this.errBean[2].setSamFileNm(fInfos[2].fileName);
			this.errBean[2].setRecLnNo("" + fInfos[2].rowCnt);
			break;

		case 3:
			this.errBean[3].setSamFileNm(fInfos[3].fileName);
			this.errBean[3].setRecLnNo("" + fInfos[3].rowCnt);
			break;
		
		case 4:
			this.errBean[4].setSamFileNm(fInfos[4].fileName);
			this.errBean[4].setRecLnNo("" + fInfos[4].rowCnt);
			break;

		default:
		}
	}

	/**
	 * Cuts a D020.1 statement line into fields by byte offset, then stamps the error beans,
	 * updates the status form, and returns the record-length check. Offsets count MS949 bytes, so
	 * a Korean name takes two bytes per character inside its 20-byte slot. The layout is
	 * contiguous: the claim number is bytes 0 to 9, the statement number 10 to 14, and the last
	 * amount ends at byte 287.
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

		field.DIAG_RSLT1 = CEcom.arrCp(data, 128, 1);
		field.YO_DT_CNT1 = CEcom.arrCp(data, 129, 3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 132, 3);
		field.ARIV_PTH1 = CEcom.arrCp(data, 135, 1);
		field.IPAT_PTH1 = CEcom.arrCp(data, 136, 1);
		field.DRG_NO1 = CEcom.arrCp(data, 137, 6);
		field.DRG_ADD_CD1 = CEcom.arrCp(data, 143, 25);

		field.RPE_TAMT1 = CEcom.arrCp(data, 168, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 178, 10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 188, 10);
		field.DMD_AMT1 = CEcom.arrCp(data, 198, 10);
		field.SPT_AMT1 = CEcom.arrCp(data, 208, 10);
		field.ACT_TAMT1 = CEcom.arrCp(data, 218, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(data, 228, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 238, 10);
		field.HNDRD_HNDRD_SPART_TAMT1 = CEcom.arrCp(data, 248, 10);
		field.NPAY_TAMT = CEcom.arrCp(data, 258, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 268, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 278, 10);

		// Stamping runs before the length check so that a length error on this line already
		// carries this statement's identity.
		setDocErrBean(1);

		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt counts header and statement lines together for the status display.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// The fields are already filled before this check; the caller stops on a non-zero result,
		// so a wrong-length line is never examined further.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);

		return errChk;
	}

	/**
	 * Cuts a D020.2 diagnosis line: fixed fields fill bytes 0 to 29, and everything from
	 * lastPos[1] to the end of the line is the variable list of further diagnosis codes.
	 */
	public int setRowData2(byte[] data) {

		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.IMPT_DIAG_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);
		field.RECU_FR_DT2 = CEcom.arrCp(data, 20, 8);
		field.DIAG_SBJT2 = CEcom.arrCp(data, 28, 2);

		// For a 45-byte line with lastPos[1] at 30, the tail is 15 bytes, read later as three
		// 5-character codes; a line no longer than lastPos[1] gets an empty list instead of a copy
		// with a zero or negative length.
		if (data.length > field.lastPos[1]) {
			field.ETC_DIAG_DIV_KIHO2 = CEcom.arrCp(data, field.lastPos[1], data.length - field.lastPos[1]);
		} else {
			field.ETC_DIAG_DIV_KIHO2 = "";
		}

		setDocErrBean(2);

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);

		return errChk;
	}

	/**
	 * Cuts a D020.3 line into its fixed fields, which end at byte 29, and returns the length check
	 * against the third min/max pair.
	 */
	public int setRowData3(byte[] data) {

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
	 * Cuts a D020.4 line: fixed fields fill bytes 0 to 24, and the free-length description runs
	 * from lastPos[3] to the end of the line, or is empty when the line ends there.
	 */
	public int setRowData4(byte[] data) {

		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);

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
	 * Drives the whole run: open files, check the required files, walk the claims, then report
	 * leftovers, counts and the result. The readers are disposed on every path, including I/O and
	 * encoding failures.
	 */
	public void exam() {

		readFiles();

		// Stamping all beans first gives them file names and line numbers before the absence
		// checks below need them.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);

		// Only H010, D020.1 and D020.2 are required; an empty D020.3 or D020.4 is allowed. A
		// zero-length required file sets fatalErr, which skips the claim loop.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		try {
			if (!this.fatalErr) {
				// Each reader is primed with one line of lookahead; every examSpec loop expects
				// the current line of its file to be loaded already, and leaves the first line of
				// the next group loaded when it stops.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				while (fInfos[0].strLine != null && !getExamBreak()) {

					// Lines are turned back into MS949 bytes so the byte offsets of the
					// fixed-width layout line up.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

					ctl.statusBean.setLineCnt(++docLineCnt);

					setProgress(fInfos[0].byteLine.length);

					// The claim parser takes the raw header line and fills dmd.dField and the
					// claim-level totals that examSpec1 and checkPayExam compare against.
					errChk = dmd.init(fInfos[0].byteLine, "D020", errBean[0]);

					if (checkingErr(errChk))
						break;

					errChk = dmd.exam();

					if (checkingErr(errChk))
						break;

					setDocErrBean(0);
					// The claim number is kept only after the header passed its own checks; the
					// full list is handed to ctl at the end.
					dmdNoList.add(dmd.dField.DMD_NO);

					// examSpec1 consumes every statement of this claim and, nested inside it, all
					// their detail lines.
					errChk = examSpec1();
					if (checkingErr(errChk))
						break;

					// Runs after all statements of the claim, so the statement sums it compares
					// are complete for this claim.
					checkPayExam();
					// Starts at 1 because the first statement of the next claim is never counted
					// by the increment inside examSpec1; a claim with three statements ends at 3.
					specTotCnt = 1;
					fInfos[0].strLine = samDao.getLine(0);

					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// The next header's claim number sits at bytes 6 to 15; if it equals the
						// current one, the same claim appears twice in a row and the run stops.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO,
								CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						
						if (checkingErr(errChk))
							break;
					}
				}
			}

			// A user stop skips all reporting and deletes the error list already stored for this
			// document instead.
			if (!getExamBreak()) {
				// A fatal error ends the loop early, so the rate is forced to 100 for the display.
				if (this.fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}

				// Leftover statement lines are reported only after a clean run that did not reach
				// 100 percent, which means some bytes were never consumed.
				if (this.ctl.statusBean.getRate() != 100 && !this.fatalErr)
					restData();

				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5], totSpecCnt);

				ctl.dmdNoList = dmdNoList;
			} else {
				try {
					CExamErrorListController.getController().deleteDocErrList(ctl.dmdDocId);					
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
				}				
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
		} finally {
			samDao.dispose();
		}

		// The result screen opens only when the run was not stopped by the user, fatal errors
		// included.
		if (!getExamBreak())
			ctl.examResult();
	}

	/**
	 * Only an empty file counts as missing; sendYn is passed through unchanged to insertDocErr.
	 * The flag set here makes exam skip the claim loop.
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			this.fatalErr = true;
		}
	}

	/**
	 * Consumes the D020.1 statements of the current claim until the claim number changes or the
	 * file ends, then checks claim-level totals and counts. It returns -1 as soon as any step
	 * reports a fatal error, and 0 otherwise.
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		while (true) {
			// A claim whose statement file is already exhausted is reported as a link error
			// against an empty claim number; the result is ignored, and the loop ends so the count
			// checks below still run.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}

			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;

			// setFlag must follow setRowData1 and come before the checks, because examCross1 and
			// examDetail read the flags it derives from the new row.
			setFlag();

			errChk = examCross1();
			if (checkingErr(errChk))
				return -1;

			errChk = examInner1();
			if (checkingErr(errChk))
				return -1;

			examDetail();

			// Statement amounts are added to running totals only after the statement passed its
			// fatal checks; checkPayExam compares these sums with the header totals.
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// Detail files are walked in a fixed order for each statement; examSpec4 also runs the
			// statement-level checks that need values collected from D020.2 and D020.4.
			errChk = examSpec2();
			if (checkingErr(errChk))
				return -1;

			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;

			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;

			setProgress(fInfos[1].byteLine.length);

			fInfos[1].strLine = samDao.getLine(1);

			// Counters move forward for every line read, even if that line starts the next claim,
			// because the reader has already consumed it.
			if (fInfos[1].strLine != null && fInfos[1].strLine != null) {

				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				workSize += osType;

				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

				// the next spec line belongs to another claim
				if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))
						&& fInfos[1].byteLine.length >= 10) {
					chkSpecNoCnt = 1;
					break;
				}

				// Counted only while the claim stays the same, so specTotCnt ends equal to the
				// number of statements in this claim.
				specTotCnt++;
			} else
				break;
		}

		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
				dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
				iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		// Both counts are parsed as numbers, so a header count of "003" matches three statements.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt, "청구서,명세서 건수 불일치",
				errBean[0]);
		if (checkingErr(errChk))
			return -1;

		// Runs with SPEC_NO1 of the last statement read for this claim.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * Consumes the D020.2 diagnosis lines of the current statement, then runs checks that need
	 * both the statement row and the last diagnosis row. At least one matching line is required:
	 * an exhausted file or a first line with a different key is a fatal absence error.
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		while (true) {

			if (fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk))
				return -1;

			// The key is the claim number plus statement number; a line that fails it is treated
			// as missing, unlike in examSpec3 and examSpec4, where it only ends the loop.
			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {

				errChk = examInner2();
				if (checkingErr(errChk))
					return -1;

				errChk = examCross2();
				if (checkingErr(errChk))
					return -1;

				// minRecuFrDt carries the earliest start date across the statement's diagnosis
				// rows and is read by the checks after the loop and in examSpec4.
				minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.RECU_FR_DT2);

				examDetail2();
				setMinOrMaxYoyangDt();
			} else {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			setProgress(fInfos[2].byteLine.length);
			fInfos[2].strLine = samDao.getLine(2);

			if (fInfos[2].strLine != null && fInfos[2].strLine != null) {

				fInfos[2].rowCnt++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize += osType;

				// The 10-byte claim number and 5-byte statement number laid end to end form the
				// 15-byte key at the start of every detail line; a match continues, and any other
				// line stays loaded for the next statement.
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15)))
					continue;
			}

			break;
		}

		// These checks run once per statement and see RECU_FR_DT2 and the codes of the last
		// diagnosis row read, with minRecuFrDt covering all rows.
		CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.RECU_FR_DT2),
				field.IMPT_DIAG_DIV_KIHO2, errBean[1]);

		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.RECU_FR_DT2, errBean[1]);
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.RECU_FR_DT2),
				field.MAID_CL1, errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt,
				errBean[1]);

		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd,
				errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,
				field.RECU_FR_DT2, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt,
				dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, field.RECU_FR_DT2, errBean[1]);
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),
				errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(minRecuFrDt), errBean[1]);
		return 0;
	}

	/**
	 * Consumes the D020.3 lines of the current statement; the file may be empty or hold no line
	 * for this statement, and in both cases it returns 0 without an error.
	 */
	public int examSpec3() throws UnsupportedEncodingException {

		while (true) {

			if (fInfos[3].strLine == null)
				break;

			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			errChk = setRowData3(fInfos[3].byteLine);

			if (checkingErr(errChk))
				return -1;

			// A key mismatch ends the loop without advancing, so the line waits for the statement
			// it belongs to.
			if (field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) {
				errChk = examInner3();
				if (checkingErr(errChk))
					return -1;

				examDetail3();
			} else {
				break;
			}

			setProgress(fInfos[3].byteLine.length);
			fInfos[3].strLine = samDao.getLine(3);

			if (fInfos[3].strLine != null && fInfos[3].strLine != null) {

				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
				workSize += osType;

				// chkRowNoCnt3 counts the rows of the current statement and restarts at 1 when the
				// key changes.
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
					chkRowNoCnt3 = 1;
					break;
				} else
					chkRowNoCnt3++;
			} else {
				break;
			}
		}
		return 0;
	}

	/**
	 * Consumes the optional D020.4 lines of the current statement, then runs the statement-level
	 * checks that read the description values examDetail4 collected. It always ends by passing
	 * this to CEcom.initComField.
	 */
	public int examSpec4() throws UnsupportedEncodingException {

		while (true) {

			if (fInfos[4].strLine == null)
				break;

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);

			if (checkingErr(errChk))
				return -1;

			if (field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) {
				errChk = examInner4();
				if (checkingErr(errChk))
					return -1;

				examDetail4();
			} else {
				break;
			}

			setProgress(fInfos[4].byteLine.length);
			fInfos[4].strLine = samDao.getLine(4);

			if (fInfos[4].strLine != null && fInfos[4].strLine != null) {

				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
				workSize += osType;

				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
					continue;
				} else {
					break;
				}
			} else {
				break;
			}
		}

		// The checks below depend on specDesc, nFluCount, mprscCnt and related values that the
		// D020.4 rows filled in through examDetail4, so they must stay after the loop.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "",
				field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1,
				field.DMD_TP_CD1, "", dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);
		
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YO_DT_CNT1, nForm,
				nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1,
				this, errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
				specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
				field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd,
				field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1, "", "", errBean[1],
				this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1,
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1), dmd.insurerCd, nFormCd,
				minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
				CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor,
				CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1,
				field.YOYANG_KIHO1, errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1),
				field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
				CEcom.parseLong(minRecuFrDt), errBean[1]);

		// Runs last, after every check that reads the values collected for this statement.
		CEcom.initComField(this);
		return 0;
	}

	/**
	 * Item checks for one D020.1 statement. Errors are recorded but never stop the run, because
	 * checkItem returns 0 for all keys used here. Which optional items are checked depends on
	 * yPayOrMaidFlag from setFlag.
	 */
	public void examDetail() {

		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);

		if (yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1)) {
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
		}

		if (yPayOrMaidFlag == 2) {
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}

		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);

			// Claim-type codes 1 and 2 both require the receipt number and statement number; only
			// code 1 also has its reason code checked.
			if (field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			} else if (field.DMD_TP_CD1.equals("1")) {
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
			checkItemFromList(field.ARIV_PTH1, 1, "arvPath", "도착경로", errBean[1]);
		}

		if (!CEcom.isBlank(field.IPAT_PTH1)) {
			checkItemFromList(field.IPAT_PTH1, 1, "ipatPath", "입원경로", errBean[1]);
		}

		checkItem(65, field.DRG_NO1, "질병군번호", errBean[1]);

		// DRG_ADD_CD1 is 25 bytes, so it holds up to five codes. Checking stops at the first blank
		// chunk or the first code the list rejects, and a trailing part shorter than 5 characters
		// is never read.
		if (!CEcom.isBlank(field.DRG_ADD_CD1)) {
			// additional codes are packed as consecutive 5-character entries
			for (int i = 0, j = 1; (i + 5) <= field.DRG_ADD_CD1.length(); j++, i += 5) {
				String chkStr = field.DRG_ADD_CD1.substring(i, (i + 5));
				if (CEcom.isBlank(chkStr))
					break;

				errChk = checkItemFromList(chkStr, 1, "drgAddCd", "질병군 부가코드", errBean[1]);

				if (errChk != 0)
					break;
			}
		}

		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

		// This amount is optional: a blank or zero value skips its check.
		if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) {
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		}

		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
		
		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[1]);

		// The disability amount is checked only for medical-aid statements with class 6 or 8, or
		// for insurance statements with work-injury type F.
		if (yPayOrMaidFlag == 2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		
		if (yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F")) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}

		if (yPayOrMaidFlag == 2 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		}

		checkItem(67, field.HNDRD_HNDRD_SPART_TAMT1, "100/100 본인부담총액", errBean[1]);
		checkItem(68, field.NPAY_TAMT, "비급여총액", errBean[1]);
		checkItem(69, field.DAMT_TAMT1, "진료비총액", errBean[1]);
		checkItem(70, field.PVA_DMD_AMT1, "보훈청구액", errBean[1]);
	}

	/**
	 * Item checks for one D020.2 row. The main diagnosis code and each further code are fed to
	 * setRelatedSickSym, and each code is checked with checkCode04_04Error.
	 */
	public void examDetail2() {

		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);

		checkItem(72, field.RECU_FR_DT2, "요양개시일", errBean[2]);
		CEcom.checkCode08_02Error(field.RECU_FR_DT2, errBean[2]);

		if (!CEcom.isBlank(field.DIAG_SBJT2)) {
			CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
		}

		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, field.IMPT_DIAG_DIV_KIHO2, minRecuFrDt,
				field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);
		CEcom.setRelatedSickSym(field.IMPT_DIAG_DIV_KIHO2, field.DIAG_SBJT2, field.RECU_FR_DT2, this);

		if (!CEcom.isBlank(field.ETC_DIAG_DIV_KIHO2)) {
			// further diagnosis codes are packed as consecutive 5-character entries
			for (int i = 0, j = 1; (i + 5) <= field.ETC_DIAG_DIV_KIHO2.length(); j++, i += 5) {
				String chkStr = field.ETC_DIAG_DIV_KIHO2.substring(i, (i + 5));

				if (CEcom.isBlank(chkStr))
					break;

				CEcom.setRelatedSickSym(chkStr, field.DIAG_SBJT2, field.RECU_FR_DT2, this);

				errChk = CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, chkStr,
						minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);
				if (errChk != 0)
					break;
			}
		}
	}

	/**
	 * Item checks for one D020.3 row; the line number must parse to a value above zero.
	 */
	public void examDetail3() {

		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
	}

	/**
	 * Item checks for one D020.4 row, plus collecting its description into shared state.
	 * setSpecDescList and setSpcDescCode record the row, and setFluCount uses the statement
	 * amounts, so all of them see this statement's D020.1 values.
	 */
	public void examDetail4() {

		DocErrBean errBean = this.errBean[4];
		checkItem(1, field.DMD_NO4, "청구번호", errBean);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean);

		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

		checkItem(45, field.SPC_DESC4, "특정내역", errBean);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * Checks inside one statement row: statement numbering, then several amount and class rules,
	 * of which only the numbering check can stop the run.
	 */
	public int examInner1() {

		// chkSpecNoCnt is the expected position of this statement within its claim, so the first
		// statement must carry 1 and the next 2; values that parse to zero or less are not
		// reported.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;

		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1,
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		return 0;
	}

	/**
	 * Applies the same numbering counter to the statement number on the diagnosis row.
	 */
	public int examInner2() {

		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * Always returns 0, so its check in examSpec3 never stops the loop.
	 */
	public int examInner3() {

		return 0;
	}

	public int examInner4() {

		return 0;
	}

	/**
	 * Checks between the header and the statement: a claim-number mismatch, and a header care type
	 * other than "1", are fatal. The later checks are recorded without stopping.
	 */
	public int examCross1() {
		
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;

		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치",
				errBean[1]);
		if (checkingErr(errChk))
			return -1;

		// Both sides are ints turned into strings, so the comparison in checkTwoItemsCompare can
		// parse them without failing; its result is ignored here.
		checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치",
				errBean[1]);
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
		return 0;
	}

	public int examCross2() {

		return 0;
	}

	/**
	 * Adds bytes consumed and republishes the rate as a truncated percent: 2500 of 10000 bytes
	 * gives 25.
	 */
	public void setProgress(int size) {
		workSize += size;
		ctl.statusBean.setRate((int) ((double) workSize / (double) totSize * 100));
		ctl.setExamForm();
	}

	/**
	 * Any non-zero index marks the run fatal; a user stop also returns true but leaves fatalErr
	 * unchanged, which lets exam tell the two cases apart.
	 */
	public boolean checkingErr(int errIndex) {

		boolean retnValue = false;

		if (errIndex != 0) {
			this.fatalErr = true;
			retnValue = true;
		}

		return (retnValue || getExamBreak());
	}

	/**
	 * Reports every line still unread in the four statement files after the claims ran out; H010
	 * is not included.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}

	/**
	 * Each leftover line becomes one error carrying its text and line number, and still adds its
	 * bytes to progress before the next line is read.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		if (fInfos[num].strLine != null)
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

	/**
	 * Validates one item by rule number. Most rules report a blank value as missing and otherwise
	 * check the format. Rules 23, 24, 29, 38, 44, 45, 65 and 71 check presence only. Rules 66 to
	 * 70 are optional and are checked only when filled. Only rule 73 returns -1, on a blank value;
	 * every other rule and any unknown key return 0.
	 */
	public int checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {

		String errMsgCode = errMsg;
		
		switch (itemKey) {

		case 1: {
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Only the first six characters of a claim number are passed to the date check.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		// For the institution code, a medical-aid statement changes the message; the trimmed code
		// must be exactly 8 characters.
		case 3: {
			if (yPayOrMaidFlag == 2) {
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
		}

		case 7: {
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
		}

		case 8: {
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
		}

		case 9: {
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
		}

		case 10: {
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
		}

		case 21: {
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
		}

		case 22: {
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
		}

		case 23: {
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 24: {
			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 27: {
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2) {
					errMsgCode = "세대주성명";
				}
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 28: {
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2) {
					errMsgCode = "보장시설기호";
				}
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// This is the only rule that passes 0 instead of -1 as the send flag to
				// insertDocErr.
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		}

		case 29: {
			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 30: {
			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				break;
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 32: {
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
		}

		case 33: {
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
		}

		case 34: {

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
		}

		case 37: {

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// The line number must parse to a value greater than zero.
				if (CEcom.parseInt(itemStr) <= 0) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 38: {

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 44: {

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 45: {

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		}

		case 63: {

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
		}

		case 65: {

			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 66: {

			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 67: {

			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 68: {

			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 69: {

			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 70: {

			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 71: {

			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		}

		case 72: {

			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// A start date must pass the full-length date check, not just a prefix.
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		}

		case 73: {

			if (CEcom.isBlank(itemStr)) {

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				return -1;
			}
			break;
		}
		
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
		}

		return 0;
	}
	
	public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * Compares two values by rule number and records a mismatch. Only rules 507, 508, 511, 513,
	 * 524 and 525 return -1 on failure; rules 509, 519 and 529 only record, and unknown keys are
	 * logged.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {

		int errChk = 0;

		switch (itemKey) {
		case 507: {

			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		}

		case 508: {

			// Expecting "1" means the first in sequence: any positive number other than 1 fails.
			// Otherwise the two parsed numbers must match, and a value that parses to zero or less
			// is not reported.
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
		}

		case 509: {

			if ((CEcom.parseInt(itemStr) != -1) && (CEcom.parseInt(itemStr2) == -1)
					&& (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2))) {
				
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		}

		case 511: {

			// Compared as parsed numbers, so padded counts match their plain form.
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서[" + itemStr.trim() + "]" + "명세서[" + itemStr2.trim() + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}

			break;
		}

		case 513: {

			// Here equality is the failure: two neighboring headers with the same claim number.
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + itemStr + "]다음 청구번호[" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}

			break;
		}

		case 519: {

			if (!"6".equals(itemStr2) && !"8".equals(itemStr2) && (CEcom.parseInt(itemStr) > 0)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "]" + "장애인의료비[" + itemStr + "]");
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		}

		case 524: {

			if (itemStr2.equals("1")) {
				if ((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					// The message includes field.HANG_NO3 from the current D020.3 row.
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}

			break;
		}

		case 525: {

			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분[" + itemStr + "]명세서 [" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}

			break;
		}

		case 529: {

			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				// A header flag of 1 means insurance and anything else medical aid, which picks
				// which of the two texts is shown.
				if (Integer.parseInt(itemStr) == 1) {
					errBean.setErrTxt("청구서[요양급여]명세서[의료급여]");
				} else {
					errBean.setErrTxt("청구서[의료급여]명세서[요양급여]");
				}
				
				CEcom.insertDocErr(errBean, -1);
			}

			break;
		}

		default:
			LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
		}

		return errChk;
	}

	/**
	 * Sends the header totals and the summed statement totals, pair by pair, to the shared
	 * comparison; it always returns 0.
	 */
	public int checkPayExam() {

		CEcom.checkTotalPay("080", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt,
				totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt,
				errBean[0]);
		return 0;
	}

	/**
	 * Widens the claim's treatment period on ctl: diagFrDd keeps the earliest start date seen, and
	 * diagEndDd the latest start date plus inpatient days. A start date with 5 inpatient days
	 * pushes the end to 5 days later if that is later than the current end.
	 */
	public void setMinOrMaxYoyangDt() {

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

		try {
			if (!CEcom.isBlank(field.RECU_FR_DT2)) {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.RECU_FR_DT2));

				if (CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));

					// Calendar.compareTo returns 1 when the stored minimum is later than this
					// row's date, so the row's date becomes the new minimum.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				int date = CEcom.parseInt(field.IPAT_DD_CNT1);
				// Calendar.add rolls over month and year ends, so adding the inpatient days gives
				// a real date.
				yoyCal.add(Calendar.DATE, date);

				
					if (yoyCal != null) {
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
			}
		} catch (ParseException e) {
			// an unparseable date leaves the treatment period unchanged
		}
	}
	
	/**
	 * Derives the per-statement codes that later checks read, from the current D020.1 row and the
	 * header: form D020 sets yPayOrMaidFlag to 1, D030 sets it to 2, and any other form sets 0. It
	 * must run after setRowData1 and before examCross1.
	 */
	public void setFlag() {

		if ("D020".equals(field.FOM_NO1)) {
			yPayOrMaidFlag = 1;
		} else if ("D030".equals(field.FOM_NO1)) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**
	 * The stop flag is a static on CExamController and is polled at every loop and error check, so
	 * a stop takes effect at the next line boundary.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}

}
