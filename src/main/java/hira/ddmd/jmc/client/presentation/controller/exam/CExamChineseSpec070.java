/*
 * Checks one claim submission made of a claim header file and four detail files: general
 * statements, sickness lines, prescription lines and special lines. Each problem found is stored
 * as an error record. The files are read in step: readFiles opens them, then exam() takes one
 * header line at a time. For each header line, examSpec1 walks the general lines of that claim,
 * and for each general line examSpec2, examSpec3 and examSpec4 consume the matching lines of the
 * other three files. Each fInfos[n].strLine holds the next unread line of file n, and errBean[n]
 * holds the error context for file n. fatalErr and the controller's static break flag stop every
 * loop, and workSize over totSize drives the progress rate.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec070Field;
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
 * Fields used here but not declared here, such as fInfos, errBean, errChk, fatalErr, workSize,
 * totSize, ctl and the per-statement totals, come from the CExamComField hierarchy and are shared
 * by every method below.
 */
public class CExamChineseSpec070 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamChineseSpec070.class);
	/**
	 * Index 0 to 4 are the five SAM files and index 5 is the medlog file. The same size is used
	 * for both fInfos and errBean, so index n means the same file in both arrays.
	 */
	private final int FILE_CNT = 6;
	/**
	 * Parses and checks the current header line. Its dField values and totals are the reference
	 * that the statement checks compare against.
	 */
	private CExamDemand070 dmd;
	/**
	 * Holds the parsed columns of the current line of each detail file. The digit suffix 1 to 4
	 * names the file, matching setRowData1 to setRowData4.
	 */
	private ChineseSpec070Field field;

	/**
	 * Set from the sickness start date in examDetail2 and reset to 0 when examSpec1 moves on to
	 * another general line.
	 */
	private long lRecuFrDt;
	/**
	 * Taken from the sickness line whose type is "1". It is read by the statement-level checks at
	 * the end of examSpec2 and cleared there, so it never carries over to the next statement.
	 */
	private String nDiagDeptCd;

	/**
	 * Calling init here makes a new instance ready for exam() without another call.
	 */
	public CExamChineseSpec070() {
		init();
	}

	/**
	 * Rebuilds the per-run state: the header checker, the field holder, the claim number list, the
	 * file infos and one error bean per file. codeList comes from CExamCodeList.getCodeList() and
	 * is switched to the two code maps this form uses.
	 */
	public void init() {
		dmd = new CExamDemand070();
		field = new ChineseSpec070Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(470);
		codeList.setMappingCodeMap(403);
		errBean = new DocErrBean[FILE_CNT];
		for (int i = 0; i < this.FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// Starts at 1 because the first sickness line of a statement is position 1, which the 523
		// check in examInner2 relies on.
		sSickDivTpCnt = 1;
	}

	/**
	 * Assigns fixed file names to indexes 0 to 4. The rest of the class reads each file with
	 * getLine(n) and reports on it through errBean[n] using those same indexes, so the order here
	 * must not change.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		// 요양기관청구내역 화일명 초기화
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, fInfos[0].fileName);
		// 명세서(일반내역) 파일 초기화
		fInfos[1].fileName = "K020.1";
		fInfos[1].f = samDao.getFile(dir, fInfos[1].fileName);
		// 명세서(상병내역) 파일 초기화
		fInfos[2].fileName = "K020.2";
		fInfos[2].f = samDao.getFile(dir, fInfos[2].fileName);
		// 처방내역 파일 초기화
		fInfos[3].fileName = "K020.3";
		fInfos[3].f = samDao.getFile(dir, fInfos[3].fileName);
		// 특정내역 파일 초기화
		fInfos[4].fileName = "K020.4";
		fInfos[4].f = samDao.getFile(dir, fInfos[4].fileName);

		// Only the five SAM files go to the compression list and into totSize. The medlog file at
		// index 5 is therefore neither compressed nor counted in progress.
		File[] compressFiles = new File[this.FILE_CNT - 1];
		for (int i = 0; i < this.FILE_CNT - 1; i++) {
			// totSize is the denominator of setProgress, so it must be summed before any line is
			// read.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// 명세서(상병내역)화일을 아스키화일로 간주하고 OSType을 구함.
		osType = samDao.getOSType(fInfos[2].fileName);
		LOGGER.debug("파일의 OS Type =" + osType);
		// The medlog name comes from the controller, not from a fixed string like the other five.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, fInfos[5].fileName);

		File[] files = new File[fInfos.length];
		for (int i = 0; i < this.FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;

		// The readers are built from examFileList in fInfos order, which is why getLine(n) is
		// called with the same index as fInfos[n] everywhere below.
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * Key 0 stamps header context. Key 1 copies the current general line's claim number, statement
	 * serial and patient identity into errBean 1 to 4, so that errors found in the sickness,
	 * prescription and special files name the statement they belong to. Keys 2 to 4 only refresh
	 * the file name and row number, so they rely on key 1 having run for the current statement.
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			// 요양기관청구내역 오류구분 셋팅.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			// Row numbers are stored as strings in the bean, hence the concatenation with an empty
			// string.
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			// 명세서(일반내역)
			errBean[1].setDmdNo(field.DMD_NO1);
			errBean[1].setNmSno(field.SPEC_NO1);
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setRecLnNo("" + fInfos[1].rowCnt);
			errBean[1].setPatNm(field.PAT_NM1);
			errBean[1].setPatJno(field.PAT_JNO1);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			// 명세서(상병내역)
			errBean[2].setDmdNo(field.DMD_NO1);
			errBean[2].setNmSno(field.SPEC_NO1);
			errBean[2].setPatNm(field.PAT_NM1);
			errBean[2].setPatJno(field.PAT_JNO1);
			errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			// 처방내역
			errBean[3].setDmdNo(field.DMD_NO1);
			errBean[3].setNmSno(field.SPEC_NO1);
			errBean[3].setPatNm(field.PAT_NM1);
			errBean[3].setPatJno(field.PAT_JNO1);
			errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			// 특정내역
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
	 * Cuts the general line into columns by fixed byte offsets. Each field starts where the
	 * previous one ends: for example, claim number 0+10, serial 10+5 and form number 15+4, so the
	 * institution code starts at 19. Offsets count MS949 bytes, so a two-byte Korean character
	 * takes two positions. A non-zero return is treated as fatal by checkingErr.
	 */
	public int setRowData1(byte[] b) {
		field.DMD_NO1 = CEcom.arrCp(b, 0, 10);
		field.SPEC_NO1 = CEcom.arrCp(b, 10, 5);
		field.FOM_NO1 = CEcom.arrCp(b, 15, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(b, 19, 8);
		field.OFC_KIHO1 = CEcom.arrCp(b, 27, 11);
		field.MAID_CL1 = CEcom.arrCp(b, 38, 1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(b, 39, 1);
		field.FXRT_TP1 = CEcom.arrCp(b, 40, 1);
		field.DMD_TP_CD1 = CEcom.arrCp(b, 41, 1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(b, 42, 7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(b, 49, 5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(b, 54, 2);
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(b, 56, 8);
		field.ISUD_NM1 = CEcom.arrCp(b, 64, 20);
		field.DC_NO1 = CEcom.arrCp(b, 84, 20);
		field.PAT_NM1 = CEcom.arrCp(b, 104, 20);
		field.PAT_JNO1 = CEcom.arrCp(b, 124, 13);
		field.YPAY_DD_CNT1 = CEcom.arrCp(b, 137, 3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(b, 140, 3);
		field.VST_DT1 = CEcom.arrCp(b, 143, 31);
		field.DIAG_RSLT1 = CEcom.arrCp(b, 174, 1);
		field.RPE_TAMT1 = CEcom.arrCp(b, 175, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(b, 185, 10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(b, 195, 10);
		field.DMD_AMT1 = CEcom.arrCp(b, 205, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(b, 215, 10);
		field.SB_AMT1 = CEcom.arrCp(b, 225, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(b, 235, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(b, 245, 10);
		// Runs after parsing so the beans of all four detail files already carry this statement's
		// identity before any of its checks insert an error.
		setDocErrBean(1);
		// 점검상태별 화면정보(명세서번호, 라인번호)를 컨트롤러에 셋팅한다.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the header loop in exam(), so the screen line count covers
		// both files.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// The record length is checked against the general file's bounds, minSize[0] and
		// maxSize[0], after the fields are taken.
		errChk = CEcom.checkRecodeLenErr(b, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * Sickness layout: claim number 0+10, serial 10+5, type 15+1, code 16+5, department 21+2 and
	 * start date 23+8, so the date ends at byte 31.
	 */
	public int setRowData2(byte[] b) {
		field.DMD_NO2 = CEcom.arrCp(b, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(b, 10, 5);
		field.SICK_DIV_TP2 = CEcom.arrCp(b, 15, 1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(b, 16, 5);
		field.DIAG_SBJT2 = CEcom.arrCp(b, 21, 2);
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(b, 23, 8);
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(b, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * Prescription layout runs up to the change date at 73+8. Its claim number and serial share
	 * the first 15 bytes with the other detail files.
	 */
	public int setRowData3(byte[] b) {
		field.DMD_NO3 = CEcom.arrCp(b, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(b, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(b, 15, 2);
		field.MOK_NO3 = CEcom.arrCp(b, 17, 2);
		field.LINE_NO3 = CEcom.arrCp(b, 19, 4);
		field.CD_TP3 = CEcom.arrCp(b, 23, 1);
		field.CODE3 = CEcom.arrCp(b, 24, 9);
		field.UNIT_PRC3 = CEcom.arrCp(b, 33, 10);
		field.DD_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(b, 43, 7);
		field.TOT_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(b, 50, 3);
		field.AMT3 = CEcom.arrCp(b, 53, 10);
		field.ADSB_ETC_TP3 = CEcom.arrCp(b, 63, 10);
		field.CHG_DT3 = CEcom.arrCp(b, 73, 8);
		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(b, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * The special line has a fixed 20-byte key part plus a 5-byte description type. The free
	 * description takes everything from lastPos[3] to the end of the line, or is set to empty when
	 * the line is not longer than that position, so a short line never causes a negative length.
	 */
	public int setRowData4(byte[] b) {
		field.DMD_NO4 = CEcom.arrCp(b, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(b, 10, 5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(b, 15, 1);
		field.LINE_NO4 = CEcom.arrCp(b, 16, 4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(b, 20, 5);
		if (b.length > field.lastPos[3])
			field.SPC_DESC4 = CEcom.arrCp(b, field.lastPos[3], b.length - field.lastPos[3]);
		else {
			field.SPC_DESC4 = "";
		}
		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(b, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}

	/**
	 * Drives a full run: files are opened, their absence is checked, one look-ahead line is read
	 * from each file, and then each header line is checked together with its statements.
	 * Afterwards the counts are handed to the controller, or this document's errors are deleted on
	 * a user break.
	 */
	public void exam() {
		// 점검 수행.
		readFiles();
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);

		// Only the header, general and sickness files must be non-empty. The prescription and
		// special files may be empty. Any empty mandatory file sets fatalErr, which skips the
		// whole read loop.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);
		try {
			if (!fatalErr) {
				// Primes one line per file. From here on, fInfos[n].strLine always holds the next
				// unprocessed line of file n, and the examSpec methods consume and refill it.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				// Ends at the end of the header file, on a user break, or through a break on any
				// fatal error below.
				while ((fInfos[0].strLine != null) && !getExamBreak()) {
					// Converted with MS949 so that the byte offsets used by dmd.init match the
					// fixed-width layout.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					// 라인카운터 셋팅.
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);

					// A non-zero result from parsing the header means the header file does not
					// match the expected layout, so the loop stops before any statement is read.
					errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);
					// 청구서 화일의 데이터가 맞는지 먼저 체크한다.
					if (checkingErr(errChk))
						break;
					// 청구서 항목점검 수행.
					errChk = dmd.exam();
					if (checkingErr(errChk))
						break;
					// Refreshes the header error context with the claim number that dmd.init just
					// parsed, before the statement checks insert header-level errors.
					setDocErrBean(0);
					// 점검이 완료된 청구번호를 list에 저장.
					dmdNoList.add(dmd.dField.DMD_NO);
					// 명세서 항목점검 수행.
					errChk = examSpec1();
					if (checkingErr(errChk))
						break;

					// Compares the header totals with the sums that examSpec1 built from this
					// claim's statements.
					checkPayExam();

					// Prepares the statement count for the next claim. examSpec1 raises it only
					// for further statements of the same claim.
					specTotCnt = 1;
					fInfos[0].strLine = samDao.getLine(0);

					// When another header line exists, it is counted and converted, and its claim
					// number is checked against the current one.
					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// 청구내역 화일내의 청구번호를 비교한다.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10),
								"청구번호 중복오류", errBean[0]);

						// A next header line whose bytes 6 to 15 equal the current claim number is
						// a 513 duplicate, which is fatal and ends the loop.
						if (checkingErr(errChk))
							break;
					}
				}
			}

			// After a normal end or a fatal error, the counts are published. After a user break,
			// the errors already stored for this document are deleted instead.
			if (!getExamBreak()) {
				if (fatalErr) {
					// On a fatal error the rate is forced to 100 so the form shows the run as
					// finished. This also keeps restData from running.
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}

				// fatalErr가 발생되었다면 미처리된 데이터를 삽입하지 않는다.
				if ((ctl.statusBean.getRate() != 100) && !fatalErr)
					restData();

				// 문서별전송화일과 관련된 데이터 copy.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				// Index 0 of SAM_FILE_CODE_NAME receives the claim count and index 4 the statement
				// count.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			} else {
				try {
					// A failed delete is only logged and does not stop the method.
					CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// This catch must stay above the IOException catch because
			// UnsupportedEncodingException is its subclass. It only logs, so examResult still runs
			// afterwards unless a break was requested.
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException e) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", e);
			if (ctl.frm != null)
				ctl.frm.dispose();
			// The return below still runs the finally block, so the readers are released, but
			// examResult is skipped.
			ctl.examFlag();
			return;
		} finally {
			// 화일의 처리가 완료되면 각종 리소스를 해제한다.
			samDao.dispose();
		}

		// The result step runs after a normal end or a fatal error, never after a user break or a
		// read failure.
		if (!getExamBreak())
			ctl.examResult();
	}

	/**
	 * A file counts as missing only when its length is 0. The bean gets the file's own name, the
	 * error is inserted with the given sendYn, and fatalErr stays set for the rest of the run.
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
	 * Walks the general lines of the current claim. For each one it parses the line, derives the
	 * form flags, runs the cross, inner and item checks, adds the amounts to the claim totals, and
	 * then lets examSpec2 to examSpec4 consume that statement's lines. Once the next general line
	 * belongs to another claim, the claim-level count checks run. Any -1 return is treated as
	 * fatal by the caller.
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		while (true) {
			// The header still names a claim but the general file has ended. Comparing the claim
			// number with an empty string reports it as a 507 link error. The result is not fatal
			// here, and the claim-level checks below still run.
			if (fInfos[1].strLine == null) {
				// 청구번호 연결오류
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;
			// Must run before the checks, because they read yPayOrMaidFlag, iPatOrOpatFlag,
			// nFormCd, nForm, freeMaclCd and dtgtType for this statement.
			setFlag();

			errChk = examCross1();
			if (checkingErr(errChk))
				return -1;

			errChk = examInner1();
			if (checkingErr(errChk))
				return -1;

			examDetail();
			// These sums cover all statements of the claim and are later compared with the header
			// totals in checkPayExam.
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1); // 요양급여비용총액
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1); // 본인일부부담금
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1); // 본인부담상한액초과금
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1); // 청구액
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1); // 장애인의료비
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// The order matters: each call consumes its own file up to the first line whose claim
			// number and serial differ from this statement.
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

			// At the end of the general file the loop exits without counting another statement.
			fInfos[1].strLine = samDao.getLine(1);
			if (fInfos[1].strLine == null)
				break;

			if (fInfos[1].strLine != null) {
				// A further general line starts a new statement. Its serial is expected to be
				// chkSpecNoCnt, which examInner1 checks as key 508.
				lRecuFrDt = 0L;
				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				workSize += osType;
				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

				// A different claim number in the first 10 bytes ends this claim. The serial
				// counter goes back to 1 and the inpatient or outpatient kind is cleared, and the
				// line stays as look-ahead for the next header line. totSpecCnt and rowCnt were
				// already raised for that line.
				if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))
						&& fInfos[1].byteLine.length >= 10) {
					chkSpecNoCnt = 1;
					iPatOrOpat = 0;
					break;
				}
				// Counts statements of this claim only. For example, three statements leave
				// specTotCnt at 3, starting from 1 and raised twice, and the 511 check compares
				// that with the header count.
				specTotCnt++;
			}
		}
		// These claim-level checks use iPatOrOpatFlag as it was set by setFlag for the last
		// statement processed.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
				dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
				iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH,
				dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT,
				CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX),
				errBean[0]);

		// 명세서 건수를 비교한다.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
		// A 511 mismatch between the header count and specTotCnt is fatal.
		if (checkingErr(errChk))
			return -1;

		// 청구건수와 마지막 명세서일련번호를 비교한다.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// Checking the last serial against the claim count is the final claim-level step, and any
		// failure here is also fatal.
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * Each statement needs at least one sickness line with the same claim number and serial. A
	 * missing or mismatched line is fatal. Matching lines are processed in a row, with
	 * sSickDivTpCnt giving each line's position within the statement. After the last one, the
	 * statement-level checks run with the earliest start date, the main sickness code and the
	 * department.
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		while (true) {
			if (fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk))
				return -1;
			// 청구번호와 명세서일련번호가 같을 때만 상병내역을 점검한다.
			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {
				errChk = examInner2();
				if (checkingErr(errChk))
					return -1;

				errChk = examCross2();
				if (checkingErr(errChk))
					return -1;

				// minRecuFrDt keeps the earliest start date seen so far, and most later checks for
				// this statement receive it.
				minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
				examDetail2();

				// 진료개시일, 종료일을 갱신한다.
				this.setMinOrMaxYoyangDt();
				// Progress adds the bytes of the line just processed. osType is added separately
				// for each new line read.
				setProgress(fInfos[2].byteLine.length);
				fInfos[2].strLine = samDao.getLine(2);

				if (fInfos[2].strLine != null) {
					if (fInfos[2].strLine == null)
						continue;

					// The next line's first 15 bytes, the 10-byte claim number plus the 5-byte
					// serial, decide whether it still belongs to this statement. If not, the
					// position counter goes back to 1 and the line is left for the next statement.
					fInfos[2].rowCnt++;
					sSickDivTpCnt++;
					fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
					workSize += osType;

					if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
						sSickDivTpCnt = 1;
						break;
					}
					// 청구번호와 명세서일련번호가 다른경우 sSickDivTpCnt를 1로 한다.
					if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15)) && (fInfos[2].byteLine.length >= 15))
						sSickDivTpCnt = 1;
				} else {
					// At the end of the sickness file the loop ends and the statement-level checks
					// still run.
					break;
				}
			} else {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
		}

		// Runs once per statement. mainSickKiho and nDiagDeptCd come from the type-1 sickness line
		// handled in examDetail2.
		CEcom.checkCode04_05Error(field.YOYANG_KIHO1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), mainSickKiho,
				errBean[1]);

		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[1]);

		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt),
				field.MAID_CL1, errBean[1]);

		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt,
				errBean[1]);

		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd,
				errBean[1]);

		CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1,
				errBean[1]);

		CEcom.checkCode26_05Error(nFormCd, field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, nDiagDeptCd,
				CEcom.parseLong(minRecuFrDt), errBean[1]);

		CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt,
				field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);

		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, minRecuFrDt,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH,
				errBean[2]);

		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[1]);

		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),
				field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[1]);

		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(minRecuFrDt), errBean[1]);

		// Cleared so that the next statement's department comes only from its own type-1 line.
		nDiagDeptCd = "";
		return 0;
	}

	/**
	 * Prescription lines are optional. The loop stops without error at the end of the file or at a
	 * line for another statement, and returns -1 only when the record length check or the inner
	 * check is fatal.
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		while (fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			// setRowData3 runs before the key comparison, so a line that belongs to a later
			// statement is parsed and length-checked each time but left unconsumed.
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 청구번호와 명세서일련 번호를 비교한다.
			if (!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3))
				break;

			errChk = examInner3();
			if (checkingErr(errChk))
				return -1;

			examDetail3();
			setProgress(fInfos[3].byteLine.length);
			fInfos[3].strLine = samDao.getLine(3);

			if (fInfos[3].strLine != null) {
				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
				workSize += osType;

				// chkRowNoCnt3 counts lines within the statement and goes back to 1 when the next
				// line belongs to another statement.
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
					chkRowNoCnt3 = 1;
					break;
				}
				// 라인번호 순서 점검
				chkRowNoCnt3++;
			}
		}
		return 0;
	}

	/**
	 * Special lines are optional and consumed like prescription lines. After them, the
	 * statement-level checks that need the collected special descriptions run. Because this is the
	 * last of the per-statement calls, its tail closes the statement.
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		while (fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk))
				return -1;

			if (!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4))
				break;

			errChk = examInner4();
			if (checkingErr(errChk))
				return -1;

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
				}

				// The counter is raised only when the next line has unit type "2" at byte 15 and a
				// line number in bytes 16 to 19 that differs from the current one.
				if (CEcom.arrCp(fInfos[4].byteLine, 15, 1).equals("2")
						&& !CEcom.arrCp(fInfos[4].byteLine, 16, 4).equals(field.LINE_NO4)) {
					// 줄번호 순서 점검
					chkRowNoCnt4++;
				}
			}
		}

		// Builds specDesc from the special lines gathered by examDetail4. The checks below read
		// it, so this must come first.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode04_10Error(nFormCd, injOutPryFactor, CEcom.parseLong(minRecuFrDt), specDesc, errBean[1]);

		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", field.FXRT_TP1, field.IPAT_DD_CNT1,
				rareIntrtDiseSpcDesc, errBean[1]);

		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1,
				field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1,
				errBean[1]);

		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);

		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1,
				this, errBean[1]);

		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho,
				specDesc, errBean[1]);

		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm,
				nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this,
				errBean[1]);

		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
				specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);

		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
				field.MAID_CL1, nFormCd, liMt014, errBean[1]);

		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, errBean[1]);

		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);

		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1,
				field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "",
				errBean[1], this);

		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1,
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1),
				field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
				field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);

		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1),
				field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1,
				CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor,
				CEcom.parseLong(minRecuFrDt), errBean[1]);

		// Ends the statement. Anything gathered for it through this object must be read by the
		// checks above, since it runs after all of them.
		CEcom.initComField(this);
		return 0;
	}

	/**
	 * Checks each column of the general line by itemKey. Fields that apply only to one payer kind,
	 * or only when filled in, are skipped otherwise, so blank optional fields raise no absence
	 * error.
	 */
	public void examDetail() {
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);

		// A flag of 1 or 2 comes from the form lists in setFlag, and a form in neither list gets
		// 0, which skips both branches.
		if (yPayOrMaidFlag == 1) {
			if (!CEcom.isBlank(field.OFNJ_ETC_TP1))
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);

			if (field.FOM_NO1.equals("K021") && !CEcom.isBlank(field.FXRT_TP1))
				checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
		}

		if (yPayOrMaidFlag == 2)
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);

		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			// 청구구분코드가 2 또는 1이면 접수번호와 명세서일련번호가 기재되야 한다.
			if (field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			} else if (field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}

			if (field.DMD_TP_CD1.equals("1"))
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
		}

		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		// The excess amount is optional, so blank or zero values are not checked.
		if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1))
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);

		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

		// The amount for key 33 is required when the flag is 2 and the class is "6" or "8", or
		// when the flag is 1 and the type is "F".
		if ((yPayOrMaidFlag == 2)
				&& ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)))
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);

		if (yPayOrMaidFlag == 1) {
			if (field.OFNJ_ETC_TP1.equals("F")) {
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
			}
		}

		// The amount for key 34 is checked only for form K030 with a class found in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if (field.FOM_NO1.equals("K030") && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1))
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
	}

	/**
	 * Checks one sickness line and keeps the values later checks need. A type-1 line supplies the
	 * main sickness code and department, and a later type-1 line in the same statement overwrites
	 * them.
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		CEcom.checkCode04_11Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),
				field.SICK_DIV_TP2, dmd.nYoyangKihoType, errBean[2]);
		CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);

		if (field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			nDiagDeptCd = field.DIAG_SBJT2;
		}

		if (!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[2]);
			// Kept as a number only when the date column is filled in.
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}

		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);
		// nDiagDeptCd may still hold the value from an earlier type-1 line of this statement when
		// the current line is of another type.
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, nDiagDeptCd, field.SICK_DIV_KIHO2,
				field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[2]);

		// Passes this line's code, department and date to CEcom together with this object, so
		// CEcom can keep them for the statement-level checks.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}

	/**
	 * Visit frequency is taken before the item checks so that it reflects every prescription line,
	 * even ones with errors.
	 */
	public void examDetail3() {
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_OR_EXEC_FQ3, field.TOT_MDQTY_OR_EXEC_FQ3, this);

		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		checkItem(39, field.UNIT_PRC3, "단가", errBean[3]);
		// The daily quantity is not checked with checkItem. The 49_01 rule gets the form code and
		// line number instead.
		CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
		checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3, "총투여량또는실시횟수", errBean[3]);
		checkItem(42, field.AMT3, "금액", errBean[3]);

		// The change date is optional and is checked only when filled in.
		if (!CEcom.isBlank(field.CHG_DT3))
			checkItem(43, field.CHG_DT3, "변경일자", errBean[3]);
	}

	/**
	 * Besides the item checks, each special line is handed to CEcom three times: to gather
	 * descriptions for setSpecDesc, to set description codes, and to update the count that the
	 * amount checks at the end of examSpec4 use.
	 */
	public void examDetail4() {
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd,
				field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * Checks the serial order, then the rule that one claim must not mix inpatient and outpatient
	 * forms, then the amount rules between columns of the same line. Only a serial order error is
	 * fatal.
	 */
	public int examInner1() {
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;

		// The first statement of a claim fixes the kind. A later statement of another kind only
		// inserts an error. A form outside the four known ones gives -1, which is stored like any
		// other kind.
		if (iPatOrOpat == 0) {
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
			errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
			errBean[1].setErrTxt(field.FOM_NO1);
			CEcom.insertDocErr(errBean[1], -1);
		}

		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1),
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);

		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);

		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1,
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1),
				errBean[1]);

		return 0;
	}

	/**
	 * The 523 check reports a missing or doubled main sickness without stopping. Only the 508
	 * serial result decides whether -1 is returned.
	 */
	public int examInner2() {
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, "" + sSickDivTpCnt, "상병내역(주상병) 부재오류", errBean[1]);

		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, "" + chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk)) {
			return -1;
		}
		return 0;
	}

	/**
	 * Checks that the article and item numbers fit together for this form using the code lists. It
	 * never returns a fatal result.
	 */
	public int examInner3() {
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		return 0;
	}

	/**
	 * Checks the special description against the payer and the earliest start date. It never
	 * returns a fatal result.
	 */
	public int examInner4() {
		CEcom.checkCode15_08Error(field.SPEC_DESC_TP4, field.SPC_DESC4, dmd.insurerCd, CEcom.parseLong(minRecuFrDt),
				field.OFNJ_ETC_TP1, errBean[4]);
		return 0;
	}

	/**
	 * Compares the statement with its header. A claim number mismatch or a header diagnosis type
	 * other than "9" is fatal, while a payer kind mismatch and the three code rules only insert
	 * errors.
	 */
	public int examCross1() {
		// 청구번호 비교
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);

		if (checkingErr(errChk))
			return -1;

		// 청구서 진료구분 명세서 불일치
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "9", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if (checkingErr(errChk))
			return -1;

		// 요양급여, 의료급여 불일치
		checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);

		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);

		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);

		return 0;
	}

	public int examCross2() {
		return 0;
	}

	/**
	 * The rate is workSize over totSize times 100, cut to an int. For example, 512 of 2048 bytes
	 * gives 25. The parameter shadows the field, so this. selects the running total. Because the
	 * division is in double, a totSize of 0 does not throw.
	 */
	public void setProgress(int workSize) {
		this.workSize += workSize;
		ctl.statusBean.setRate((int) (((double) this.workSize / this.totSize) * 100.0d));
		ctl.setExamForm();
	}

	/**
	 * Any non-zero index sets fatalErr, which stays set for the rest of the run. The method also
	 * returns true when a user break was requested, so every caller stops for either reason. For
	 * example, checkingErr(0) returns false unless a break is pending.
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * Only detail files 1 to 4 are swept. Leftover header lines are not reported here.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}

	/**
	 * Each remaining line is recorded with its row number, and progress still advances by its
	 * bytes so the rate ends near 100. The row number is raised before the next line is reported.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);

				fInfos[num].strLine = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					errBean[num].setRecLnNo("" + (++fInfos[num].rowCnt));
					workSize += osType;
				}
			}
		}
	}

	/**
	 * Validates one column by itemKey. A blank value inserts an error with one suffix added to the
	 * label, and a malformed value inserts one with the other suffix. An unknown key is only
	 * logged.
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		String msgCd = errMsgCode;

		switch (itemKey) {
		case 1: // 청구번호

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Only the first six characters of the claim number must form a date according to
				// checkDateType.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3: // 요양기관기호
			// When the flag is 2, keys 3, 22, 27 and 28 switch the error label to the medical-aid
			// wording.
			if (yPayOrMaidFlag == 2)
				msgCd = "의료급여기관기호";

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// The institution code must be exactly 8 characters after trimming.
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 7: // 요양급여비용총액

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 8: // 본인일부부담금
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 9: // 본인부담상한초과금
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 10: // 청구액
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 11:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 21: // 명세서일련번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 22: // 보장기관기호
			if (yPayOrMaidFlag == 2)
				msgCd = "보장기관기호";

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 23: // 청구구분 접수번호

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 24: // 청구구분 명세서일련번호

			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 26:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Keys 26 and 28 insert with sendYn 0 where the others use -1.
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2)
					msgCd = "세대주성명";

				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2)
					msgCd = "보장시설기호";

				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 29:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 30:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 31: // 요양급여일수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 32: // 입(내)원일수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 33: // 장애인의료비
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 34: // 대불금
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 36: // 당월요양개시일(내원일자)
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 37: // 줄번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// A line number must parse to a value above 0, so "0000" counts as malformed.
				if (CEcom.parseInt(itemStr) <= 0) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 38: // 코드
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 39: // 단가
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 40:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 41: // 총투여량또는실시횟수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 42: // 금액
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// For the amount, only a parse result of -1 counts as malformed.
				if (CEcom.parseInt(itemStr) == -1) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 43: // 변경일자
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(msgCd + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 44: // 특정내역구분
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 45: // 특정내역
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 46: // 목번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(msgCd + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	}

    /**
     * 점검 항목이 리스트에 존재하는지 확인한다.
     * 
     * @param itemStr -- 점검항목
     * @param mapSeparator -- 코드 리스트 구분자
     * @param subSeparator -- 코드 하위 리스트 구분자
     * @param errMsgCode -- 에러메시지
     * @param errBean -- 에러에 대한 bean
     */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
			DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * 두 항목을 비교하는 메소드.
	 * 
	 * @param itemKey -- 비교 종류
	 * @param itemStr -- 점검항목
	 * @param itemStr2 -- 비교를 당하는 항목
	 * @param errMsgCode -- 에러메시지
	 * @param errBean -- 제출서류 컨테이너.
	 * @return 비교 결과 상태( 0: 정상, -1: 오류)
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		// Only keys 507, 508, 511, 513, 524 and 525 return -1 on a mismatch. Keys 509, 519, 523
		// and 529 insert their error but return 0, so callers keep going.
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
			// Key 508 checks serial order. For example, with expected "1", a serial of "00003"
			// parses to 3 and is an error, and with expected "4", "00002" is an error. A serial
			// that parses to 0 or less is left to the item check.
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
			} else {
				if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
			}
			break;
		case 509:
			if (!(CEcom.parseInt(itemStr) == -1) && (CEcom.parseInt(itemStr2) == -1))
				if (CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
			break;
		case 511:
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				// A fresh bean holding only the claim number is used, so this claim-level error
				// carries no file or row context from errBean.
				DocErrBean eB = new DocErrBean();
				// 별도로 eB를 생성하며 청구번호는 errBean에서 복사한다.
				eB.setDmdNo(errBean.getDmdNo());
				eB.setErrCmmt(errMsgCode);
				eB.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(eB, -1);
				errChk = -1;
			}
			break;
		case 513:
			// Key 513 fails on equality, because two header lines with the same claim number are
			// duplicates.
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + itemStr + "], 다음 청구번호[" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 519:
			if (!"6".equals(itemStr2) && !"8".equals(itemStr2)) {
				if (CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "], 장애인의료비[" + itemStr + "]");
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 523:
			// Key 523 runs only for the first sickness line of a statement. A code of -1 from
			// chkSickDivTp reports a missing main sickness, and any other negative code reports
			// more than one.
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
				if (CEcom.parseInt(itemStr) != 1) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2,
								itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				}
			} else {
				if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) {
					if (CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, itemStr2,
								itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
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
		case 529:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				// itemStr comes from an int, so parseInt cannot fail here. The header value picks
				// which side is named as regular benefit.
				if (Integer.parseInt(itemStr) == 1)
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				else
					errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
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
     * 명세서 합계금액과 총금액을 비교 점검한다.
     * 
     * @return 0
     */
	public int checkPayExam() {
		CEcom.checkTotalPay("070", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt,
				totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt,
				totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}

	/**
	 * K020 and K030 give 1, and K021 and K031 give 2. Any other form gives -1.
	 */
	public int getIpatOrOpat(String itemStr) {
		int retnValue = -1;
		if (itemStr.equals("K020")
				|| itemStr.equals("K030")) {
			retnValue = 1;
		} else if (itemStr.equals("K021")
				|| itemStr.equals("K031")) {
			retnValue = 2;
		}
		return retnValue;
	}

	/**
	 * Widens the controller's treatment period with this sickness line. The start date keeps the
	 * earliest start seen. The end date is the start plus the inpatient days for inpatient forms,
	 * or the last visit day in the start month otherwise, and keeps the latest. A parse failure
	 * returns quietly and leaves what was set so far.
	 */
	public void setMinOrMaxYoyangDt() {
		if (field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			try {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT2));
				if (CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));
					// Calendar.compareTo returns 1 when the stored earliest date is later than
					// this start, and only then is the earlier date kept.
					if (minYoyCal.compareTo(yoyCal) == 1)
						ctl.diagFrDd = format.format(yoyCal.getTime());
				}

				if (iPatOrOpatFlag == 1) {
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);
					// For example, a start on day 10 with 5 inpatient days gives day 15.
					// Calendar.add carries past the month end into the next month.
					yoyCal.add(Calendar.DATE, date);
				} else {
					int date;
					if (CEcom.isBlankZero(field.VST_DT1)) {
						// substring(6) is the dd part of yyyyMMdd. For example, day 15 stays day
						// 15.
						date = CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6));
					} else {

						// The day of month becomes the index of the last '1' plus one. For
						// example, a last '1' at index 4 gives day 5. Without any '1', lastIndexOf
						// gives -1 and the start date is kept.
						date = field.VST_DT1.lastIndexOf('1') + 1;
					}
					// A computed day of 0 leaves the start date as it is.
					if (date > 0)
						yoyCal.set(Calendar.DATE, date);
				}

				if (yoyCal != null) {
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));
						if (yoyCal.compareTo(maxYoyCal) == 1)
							ctl.diagEndDd = format.format(yoyCal.getTime());
					}
				}
			} catch (ParseException e) {
				return;
			}
		}
	}

	/**
	 * Derives the per-statement flags from the form number. Payer kind 1 or 2 and inpatient or
	 * outpatient 1 or 2 come from the code arrays, and a form found in neither array gives 0. The
	 * form code, the free care code, the target type and the sex type follow from the form, the
	 * header and the patient number.
	 */
	public void setFlag() {
		if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 1;
		else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 2;
		else
			yPayOrMaidFlag = 0;

		if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1))
			iPatOrOpatFlag = 1;
		else if (CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1))
			iPatOrOpatFlag = 2;
		else
			iPatOrOpatFlag = 0;

		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * The break flag is a static field on CExamController, so a break requested there is seen at
	 * the next loop check.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}
}
