/*
 * Checks one submission made of a claim file (청구서, slot 0) and four statement files (명세서, slots
 * 1–4), and reports every rule violation as a document error through CEcom.insertDocErr. exam()
 * opens all files, stops early if a required file is empty, then walks the claim file one line at
 * a time. For each claim line, examSpec1 takes that claim's general statement lines, and each
 * statement in turn pulls its matching records from files 2, 3 and 4 through examSpec2, examSpec3
 * and examSpec4. All readers advance in step through samDao.getLine(index), so each
 * fInfos[i].strLine acts as a one-line lookahead shared between these methods. A nonzero check
 * result passed to checkingErr sets the sticky fatalErr flag and unwinds the loops, and progress
 * is reported as workSize over totSize.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec066Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * The fields used here but not declared in this class (fInfos, errBean, samDao, ctl, fatalErr, the
 * counters and totals) are inherited, so their values persist across the methods below for a whole
 * run.
 */
public class CExamDRGSpec066 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamDRGSpec066.class);

	/**
	 * Slots 0–4 hold the data files and slot 5 holds the log file named by ctl.medlogFileName;
	 * compression and the size total use only the first FILE_CNT-1 slots.
	 */
	private final int FILE_CNT = 6;

	/**
	 * dmd parses and checks the current claim line, and field holds the columns of the current
	 * line from statement files 1–4, with the field-name suffix matching the file slot.
	 */
	private CExamDemand066 dmd;
	private DRGSpec066Field field;

	public CExamDRGSpec066() {
		init();
	}

	/**
	 * Creates one CExamFileInfo and one DocErrBean for each slot; the loop is bounded by
	 * errBean.length, which equals FILE_CNT, so fInfos is filled as well. The constructor calls
	 * this, so a fresh instance always has non-null slots.
	 */
	public void init() {

		dmd = new CExamDemand066();
		field = new DRGSpec066Field();

		dmdNoList = new ArrayList<String>();

		fInfos = new CExamFileInfo[FILE_CNT];

		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(566);
		codeList.setMappingCodeMap(502);
		errBean = new DocErrBean[FILE_CNT];

		for(int i = 0; i < errBean.length; i++) {
			fInfos[i] = new CExamFileInfo();
			errBean[i] = new DocErrBean();
		}
	}

	/**
	 * Must run before any getLine call, because createBufferedReader is handed examFileList in
	 * slot order and the rest of this class reads file i with samDao.getLine(i).
	 */
	public void readFiles() {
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

		// The compress list and totSize cover only slots 0–4; the log file in slot 5 is left out
		// of the progress denominator.
		File[] compressFiles = new File[FILE_CNT-1];
		for(int i=0; i < FILE_CNT-1; i++) {
			// totSize is accumulated with += rather than assigned, and setProgress divides by it,
			// so it should hold exactly these five lengths.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}

		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;

		// osType is taken from the slot 2 file name and is added to workSize once for each line
		// read after a file's first line.
		osType = samDao.getOSType(fInfos[2].fileName);
		LOGGER.debug("파일의 OS Type ="+osType);

		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, fInfos[5].fileName);

		File[] files = new File[fInfos.length];
		for(int i=0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}

		ctl.examFileList = files;

		// Readers are opened over all six files, including the log file, in the same order as
		// fInfos.
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * Copies the current claim number, statement number, patient data, file name and row number
	 * into the per-file error beans, so any later insertDocErr call is tagged with the record that
	 * failed. Keys outside 0–4 change nothing.
	 */
	public void setDocErrBean(int key) {
		switch(key) {
		case 0 :
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			break;
		// Beans 2–4 also get the statement identity from the general record, because records in
		// files 2–4 are reported under the statement they belong to. Their file name and row are
		// set only through keys 2–4.
		case 1:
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
		}
	}

	/**
	 * Slices the fixed-width record by (byte offset, length) into the statement fields. For
	 * example, PAT_JNO1 takes bytes 115 through 127 (13 bytes), and the last field, PVA_DMD_AMT1,
	 * ends at byte 268. It then refreshes the error beans and the status display and checks the
	 * record length against minSize[0]/maxSize[0]. A nonzero result is treated as fatal by the
	 * callers.
	 */
	public int setRowData1(byte[] data) {
		field.DMD_NO1 = CEcom.arrCp(data,0,10);
		field.SPEC_NO1 = CEcom.arrCp(data,10,5);
		field.FOM_NO1 = CEcom.arrCp(data,15,4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data,19,8);
		field.OFC_KIHO1 = CEcom.arrCp(data,27,11);
		field.MAID_CL1 = CEcom.arrCp(data,38,1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data,39,1);
		field.DMD_TP_CD1 = CEcom.arrCp(data,40,1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data,41,7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data,48,5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data,53,2);
		field.ISUD_NM1 = CEcom.arrCp(data,55,20);
		field.DC_NO1 = CEcom.arrCp(data,75,20);
		field.PAT_NM1 = CEcom.arrCp(data,95,20);
		field.PAT_JNO1 = CEcom.arrCp(data,115,13);
		field.DIAG_RSLT1 = CEcom.arrCp(data,128,1);
		field.YO_DT_CNT1 = CEcom.arrCp(data,129,3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(data,132,3);
		field.ARIV_PTH1 = CEcom.arrCp(data,135,1);
		field.IPAT_PTH1 = CEcom.arrCp(data,136,1);
		field.DRG_NO1 = CEcom.arrCp(data,137,6);
		field.DRG_DTL_DIV_CD1 = CEcom.arrCp(data,143,5);
		field.RPE_TAMT1 = CEcom.arrCp(data,148,10);
		field.SPART_BR_AMT1 = CEcom.arrCp(data,158,10);
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data,168,10);
		field.DMD_AMT1 = CEcom.arrCp(data,178,10);
		field.SPT_AMT1 = CEcom.arrCp(data,188,10);
		field.ACT_TAMT1 = CEcom.arrCp(data,198,10);
		field.HNDPME_AMT1 = CEcom.arrCp(data,208,10);
		field.SB_AMT1 = CEcom.arrCp(data,218,10);
		field.HNDRD_HNDRD_SPART_TAMT1 = CEcom.arrCp(data,228,10);
		field.NPAY_TAMT = CEcom.arrCp(data,238,10);
		field.DAMT_TAMT1 = CEcom.arrCp(data,248,10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data,258,10);

		// 설정
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is also advanced for each claim line in exam, so the displayed line count
		// covers claim and statement lines together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		/* 필드 사이즈 체크 */
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[0],field.maxSize[0],errBean[1]);
		return errChk;
	}

	/**
	 * Reads 30 bytes of fixed columns, then takes everything from lastPos[1] to the end of the
	 * record as the secondary diagnosis string. A record of lastPos[1]+10 bytes yields a 10-byte
	 * tail, which examDetail2 later splits into two 5-byte codes. A record no longer than
	 * lastPos[1] gets an empty string instead.
	 */
	public int setRowData2(byte[] data) {

		field.DMD_NO2 = CEcom.arrCp(data,0,10);
		field.SPEC_NO2 = CEcom.arrCp(data,10,5);
		field.IMPT_DIAG_DIV_KIHO2 = CEcom.arrCp(data,15,5);
		field.RECU_FR_DT2 = CEcom.arrCp(data,20,8);
		field.DIAG_SBJT2 = CEcom.arrCp(data,28,2);

		// The length guard keeps arrCp from being asked for zero or a negative number of bytes.
		if(data.length > field.lastPos[1])
			field.ETC_DIAG_DIV_KIHO2 = CEcom.arrCp(data,field.lastPos[1],data.length - field.lastPos[1]);
		else
			field.ETC_DIAG_DIV_KIHO2 = "";

		// 설정
		setDocErrBean(2);

		/* 필드 사이즈 체크 */
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[1],field.maxSize[1],errBean[2]);
		return errChk;
	}

	/**
	 * Records in file 3 have only fixed columns (30 bytes), so no variable tail is read.
	 */
	public int setRowData3(byte[] data) {

		field.DMD_NO3 = CEcom.arrCp(data,0,10);
		field.SPEC_NO3 = CEcom.arrCp(data,10,5);
		field.HANG_NO3 = CEcom.arrCp(data,15,2);
		field.LINE_NO3 = CEcom.arrCp(data,17,4);
		field.CODE3 = CEcom.arrCp(data,21,9);

		// 설정
		setDocErrBean(3);

		/* 필드 사이즈 체크 */
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[2],field.maxSize[2],errBean[3]);
		return errChk;

	}

	/**
	 * Same layout rule as setRowData2: 25 fixed bytes, then a variable-length SPC_DESC4 tail
	 * starting at lastPos[3], or an empty string when the record ends there.
	 */
	public int setRowData4(byte[] data) {

		field.DMD_NO4 = CEcom.arrCp(data,0,10);
		field.SPEC_NO4 = CEcom.arrCp(data,10,5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data,15,1);
		field.LINE_NO4 = CEcom.arrCp(data,16,4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(data,20,5);

		if(data.length > field.lastPos[3])
			field.SPC_DESC4 = CEcom.arrCp(data,field.lastPos[3], data.length - field.lastPos[3]);
		else
			field.SPC_DESC4 = "";

		// 설정
		setDocErrBean(4);

		/* 필드 사이즈 체크 */
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[3],field.maxSize[3],errBean[4]);
		return errChk;

	}

	/**
	 * Runs the whole check: open the files, prime the error beans, verify the required files, walk
	 * the claims, then report leftover lines and counts. Ending with examResult happens only when
	 * the user did not stop the run.
	 */
	public void exam() {
		readFiles();

		// Fills the beans before any record is parsed, so the missing-file errors below already
		// carry file names and row numbers.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);

		//1. 필수파일 확인(부재 시 이후 점검을 수행하지 않음)
		//1-1. 청구서 필수파일 확인
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);

		//1-2. 명세서(일반내역) 필수파일 확인
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);

		//1-3. 명세서(상병내역) 필수파일 확인
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);


		try {
			if(!fatalErr) {


				// Primes every reader with its first line. From here on each strLine holds the
				// next unconsumed line of its file, and the examSpec methods leave a line there
				// when it belongs to a later claim or statement.
				fInfos[0].strLine = samDao.getLine(0);	// 청구서 첫라인 읽기
				fInfos[1].strLine = samDao.getLine(1);	// 명세서 첫라인 읽기
				fInfos[2].strLine = samDao.getLine(2);	// 명세서 첫라인 읽기
				fInfos[3].strLine = samDao.getLine(3);	// 명세서 첫라인 읽기
				fInfos[4].strLine = samDao.getLine(4);	// 명세서 첫라인 읽기


				while(fInfos[0].strLine != null) {

					// Checks the shared stop flag at the top of each claim, so a user stop takes
					// effect between claims as well as inside the statement loops.
					if(getExamBreak()) break;

					// Columns are byte offsets, so lines are converted to MS949 bytes first;
					// multibyte characters would otherwise shift every later column.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949"); // String -> byte array 변환

					// setting
					this.ctl.statusBean.setLineCnt(++docLineCnt);
					// 가지고 있는 파일의 사이즈 만큼 프로그래스 바가 움직이고 체크 하고 있는 라인을 표기한다.
					setProgress(fInfos[0].byteLine.length);

					// 청구서 점검 수행
					errChk = dmd.init(fInfos[0].byteLine,"D020",errBean[0]);

					// A nonzero result from any claim-level step ends the claim loop; checkingErr
					// has already set fatalErr.
					if(checkingErr(errChk)) break;

					// 청구서 점검
					errChk = dmd.exam();

					if(checkingErr(errChk)) break;

					// setting
					setDocErrBean(0);
					// The claim number is recorded only after the claim line passed its own
					// checks. The list is handed to ctl at the end.
					dmdNoList.add(dmd.dField.DMD_NO);

					// 명세서 점검
					errChk = examSpec1();

					if(checkingErr(errChk)) break;

					// 집계 CHK
					checkPayExam();

					// specTotCnt starts at 1 because examSpec1 adds one only when a further
					// statement of the same claim follows. Three statements take it from 1 to 3.
					specTotCnt = 1;

					fInfos[0].strLine = samDao.getLine(0); // 청구서 다음라인 읽기

					// At the end of the claim file the loop ends here, so the counters below count
					// only claim lines after the first.
					if(fInfos[0].strLine == null) break;

					totDmdCnt++;
					fInfos[0].rowCnt++;
					workSize += osType;
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949"); // String -> byte array 변환

					// Case 513 reports an error when the next claim line's bytes 6–15 equal the
					// current claim number, which treats back-to-back equal numbers as a
					// duplicate.
					errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);

					if(checkingErr(errChk)) break;
				}
			}
			if(!getExamBreak()) {
				// After a fatal error the rate is forced to 100, which also keeps restData from
				// running below.
				if(fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}

				// restData runs only after a normal finish that did not consume every byte, and it
				// reports the lines still left in files 1–4.
				if(this.ctl.statusBean.getRate() != 100 && !fatalErr)
					restData();

				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5], totSpecCnt);
				this.ctl.dmdNoList = dmdNoList;
			} else {
				// On a user stop, the errors already written for this document are deleted instead
				// of publishing counts.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}

		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		}
		catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		}
		finally {
			// The readers are released whether the loop ended normally, through a stop, or through
			// an I/O or encoding exception.
			samDao.dispose();
		}

		if(!getExamBreak()) {
			this.ctl.examResult();
		}
	}


	/**
	 * File.length() returns 0 both for an empty file and for one that does not exist, so either
	 * case is reported as missing. fatalErr then keeps exam from entering the claim loop.
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		if(examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}


	/**
	 * Handles every statement of the current claim. For each general record it parses, sets the
	 * flags, checks it, sums its amounts, then lets examSpec2–4 consume that statement's records.
	 * After the loop it compares the claim's declared count with specTotCnt. It returns -1 on any
	 * fatal result and 0 otherwise.
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		while(true) {

			// Reached when the claim has no statement line left; the claim number is checked
			// against an empty value under case 507, and the loop ends without using the result.
			if(fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}

			// String -> byte array 변환
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[1].byteLine);

			if(checkingErr(errChk)) return -1;

			// setFlag must come before the checks below, because examCross1, examInner1 and
			// examDetail read yPayOrMaidFlag, nForm, nFormCd, freeMaclCd and dtgtType.
			setFlag();

			// 명세서(일반내역) 연결점검
			errChk = examCross1();

			if(checkingErr(errChk)) return -1;

			// 명세서(일반내역) 일반내역점검
			errChk = examInner1();

			if(checkingErr(errChk)) return -1;

			// 명세서(일반) OMR 점검
			examDetail();

			//집계CHK를 위한 누산
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);				// 지원금
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);			// 요양급여비용총액
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);			// 본인일부부담금
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);	// 본인부담상한액초과금
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);				// 청구액
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);		// 장애인의료비
			totDiagTAmt  += CEcom.parseLong(field.DAMT_TAMT1);				// 진료비총액
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);		// 보훈청구

			// 명세서(상병) 점검
			errChk = examSpec2();

			if(checkingErr(errChk)) return -1;

			// 명세서(행위) 점검
			errChk = examSpec3();

			if(checkingErr(errChk)) return -1;

			// 명세서(DRG내역) 점검
			errChk = examSpec4();

			if(checkingErr(errChk)) return -1;

			setProgress(fInfos[1].byteLine.length);

			// At the end of file 1 the loop ends and the claim-level checks below still run.
			fInfos[1].strLine = samDao.getLine( 1);
			if(fInfos[1].strLine == null) break;
			if(fInfos[1].strLine == null) continue;

			totSpecCnt++;
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;
			workSize += osType;

			// String -> byte array 변환
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			// 다음 청구서의 명세서이면 중단
			if(!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine,0,10)) && fInfos[1].byteLine.length >= 10) {
				chkSpecNoCnt = 1;
				break;
			}

			specTotCnt++;
		}

		// Runs once per claim, after all of its statements, using the claim's declared count and
		// the summed totals.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);

		// Case 511 compares the declared count and specTotCnt as integers, for example "3" against
		// 3 passes, and records a mismatch on a fresh bean carrying only the claim number.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);

		if(checkingErr(errChk)) return -1;

		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);

		if(checkingErr(errChk)) return -1;
		return 0;
	}

	/**
	 * Consumes the diagnosis records (file 2) for the current statement. The first record must
	 * match the statement's claim and statement numbers; otherwise, or when the file has no line
	 * left, a missing-record error is written and -1 is returned. After the last matching record
	 * it runs the statement-level checks once and returns 0.
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		while(true) {
			if(fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			// String -> byte array 변환
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			errChk = setRowData2(fInfos[2].byteLine);

			if(checkingErr(errChk)) return -1;

			// 두 명세서의 청구번호와 명세서 일련번호가 일치하지 않을 경우
			if(!field.DMD_NO1.equals(field.DMD_NO2) || !field.SPEC_NO1.equals(field.SPEC_NO2)) {
				break;
			}

			// 명세서(상병내역) 일반점검
			errChk = examInner2();

			if(checkingErr(errChk)) return -1;

			// 명세서(상병내역) 연결점검
			errChk = examCross2();

			if(checkingErr(errChk)) return -1;

			// 주상병
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.RECU_FR_DT2);

			// 명세서(상병내역) OMR점검
			examDetail2();
			// Widens ctl's overall first and last care dates with this record's start date and
			// stay length.
			setMinOrMaxYoyangDt();

			setProgress(fInfos[2].byteLine.length);

			fInfos[2].strLine = samDao.getLine( 2);

			if(fInfos[2].strLine != null) {

				if(fInfos[2].strLine == null) continue;

				fInfos[2].rowCnt++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize += osType;
				// 같은 명세서의 상병내역이 이어지면 계속 점검
				if((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) continue;
			}

			// 명세서 단위 코드별 오류 점검
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.RECU_FR_DT2), field.IMPT_DIAG_DIV_KIHO2, errBean[1]);

			CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.RECU_FR_DT2, errBean[1]);

			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.RECU_FR_DT2), field.MAID_CL1, errBean[1]);

			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);

			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);

			CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, field.RECU_FR_DT2, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);

			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, field.RECU_FR_DT2, errBean[1]);

			CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[1]);

			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);

			return 0;
		}

		errBean[2].setErrCmmt("상병내역 부재오류");
		errBean[2].setErrTxt(CExamMsgList.getErrText(556));
		CEcom.insertDocErr(errBean[2], -1);
		return -1;
	}

	/**
	 * Consumes the records in file 3 for the current statement. Unlike file 2, having no records
	 * is allowed: a null or non-matching lookahead just ends the loop and 0 is returned.
	 */
	public int examSpec3() throws UnsupportedEncodingException {

		while(fInfos[3].strLine != null) {

			// String -> byte array 변환
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			errChk = setRowData3(fInfos[3].byteLine);

			if(checkingErr(errChk)) return -1;

			// 두 명세서의 청구번호와 명세서 일련번호가 일치하지 않을 경우
			if(!field.DMD_NO1.equals(field.DMD_NO3) || !field.SPEC_NO1.equals(field.SPEC_NO3)) {
				break;
			}

			// 명세서(행위) 일반점검
			errChk = examInner3();

			if(checkingErr(errChk)) return -1;

			// OMR 점검
			examDetail3();

			setProgress(fInfos[3].byteLine.length);

			fInfos[3].strLine = samDao.getLine( 3);	// 다음라인 읽기
			// continue re-tests the while condition, which is now false, so the loop ends at the
			// end of the file.
			if(fInfos[3].strLine == null) continue;

			fInfos[3].rowCnt++;
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			// 작업 파일사이즈
			workSize += osType;
			// The next record starts another statement, so the row counter restarts at 1 and the
			// record is left for the next call.
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
				chkRowNoCnt3 = 1;
				break;
			}
			chkRowNoCnt3++;
		}

		return 0;
	}

	//OMR점검(DRG내역명세서)
	public int examSpec4() throws UnsupportedEncodingException {

		while(fInfos[4].strLine != null) {  //fInfos[4].strLine 가 null이 아니면 수행

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);

			if(checkingErr(errChk)) return -1;

			// 두 명세서의 청구번호와 명세서 일련번호가 일치하지 않을 경우
			if(!field.DMD_NO1.equals(field.DMD_NO4) || !field.SPEC_NO1.equals(field.SPEC_NO4)) {
				break;
			}


			// 일반점검
			errChk = examInner4();

			if(checkingErr(errChk)) return -1;

			// OMR 점검
			examDetail4();

			setProgress(fInfos[4].byteLine.length);

			fInfos[4].strLine = samDao.getLine( 4);	// 다음라인 읽기
			//현재 값이 null 이면 중단됨.
			if(fInfos[4].strLine == null) continue;

			fInfos[4].rowCnt++;
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			// 작업 파일사이즈
			workSize += osType;
			if(!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
				break;
			}
		}

		// setSpecDesc, the checks below and initComField all receive this instance, so they read
		// or write the inherited per-statement state; initComField comes last so every check sees
		// the values gathered for this statement.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

		// 명세서 단위 코드별 오류 점검
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "", field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);

		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, "", dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);

		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YO_DT_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[1]);

		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);

		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);

		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);

		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1, "", "", errBean[1], this);

		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode60_03Error(
				freeMaclCd
				, dmd.insurerCd
				, nFormCd
				, CEcom.parseLong(field.DAMT_TAMT1)
				, CEcom.parseLong(field.RPE_TAMT1)
				, CEcom.parseLong(field.PVA_DMD_AMT1)
				, minRecuFrDt
				, injOutPryFactor
				, CEcom.parseLong(field.SPART_BR_AMT1)
				, CEcom.parseLong(field.DMD_AMT1)
				, field.OFNJ_ETC_TP1
				, field.YOYANG_KIHO1, errBean[1]);

		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1
									 , CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt)
									 , injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[1]);

		/* 초기화 */
		CEcom.initComField(this);

		return 0;
	}

	/**
	 * Checks each column of the general record on its own. Which optional columns are checked
	 * depends on yPayOrMaidFlag (set by setFlag from FOM_NO1) and on the claim-type code.
	 */
	public void examDetail(){

		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);						// 청구번호
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);					// 명세서일련번호
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);		// 서식번호
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);				// 요양기관기호

		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);


		// Flag 1 (form "D020") checks OFNJ_ETC_TP1 only when it is filled, while flag 2 (form
		// "D030") always checks MAID_CL1.
		if(yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1))
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]); // 공상등구분
		if(yPayOrMaidFlag == 2 )
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		if(!CEcom.isBlank(field.DMD_TP_CD1)) {
			checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			// Claim-type codes "1" and "2" both require the receipt number and the statement
			// number (items 23 and 24), and code "1" also has its reason code checked.
			if(field.DMD_TP_CD1.equals("2")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			else if(field.DMD_TP_CD1.equals("1")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			if(field.DMD_TP_CD1.equals("1")) CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
		}									// 청구구분코드
		checkItem(63, field.YO_DT_CNT1, "요양급여일수", errBean[1]); 			// 요양급여일수
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);			// 입내원일수

		if(!CEcom.isBlank(field.ARIV_PTH1))
			checkItemFromList(field.ARIV_PTH1, 1, "arvPath", "도착경로", errBean[1]);						//도착경로

		if(!CEcom.isBlank(field.IPAT_PTH1))
			checkItemFromList(field.IPAT_PTH1, 1, "ipatPath", "입원경로", errBean[1]);						//입원경로

		checkItem(65, field.DRG_NO1, "질병군번호", errBean[1]);						//질병군번호

		// Checks DRG_DTL_DIV_CD1 one character at a time. For "AB" followed by blanks it checks
		// "A", then "B", and stops at the first blank. It also stops at the first code the list
		// rejects.
		if(!CEcom.isBlank(field.DRG_DTL_DIV_CD1)) {
			// 한 글자씩 잘라 코드 점검
			int preIndex = 0;
			int end = 1;
			for (int curIndex = 1; curIndex <= field.DRG_DTL_DIV_CD1.length(); curIndex = preIndex + 1) {
				String curStr = field.DRG_DTL_DIV_CD1.substring(preIndex, curIndex);
				if(CEcom.isBlank(curStr)) break;
				errChk = checkItemFromList(curStr, 1, "drgDtlDivCd", "질병군 세부분류 코드", errBean[1]);
				if(errChk != 0) break;
				end++;
				preIndex = curIndex;
			}
		}							//질병군세부분류코드

		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);							// 요양급여비용총액
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);						// 본인일부부담금
		// isBlankZero skips the check for a blank or zero amount, so this amount is validated only
		// when a non-zero value is present.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1))
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]) ;					// 본인부담상한액초과금
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);									// 청구액
		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[1]);							// 행위별총진료비
		// The disability medical cost is checked for flag 2 with MAID_CL1 of "6" or "8", and for
		// flag 1 with OFNJ_ETC_TP1 of "F".
		if(yPayOrMaidFlag == 2 && ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);						// 장애인의료비
		}

		if(yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F"))
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);						// 장애인의료비

		if(yPayOrMaidFlag == 2 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1))
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]) ;											// 대불금

		checkItem(67, field.HNDRD_HNDRD_SPART_TAMT1, "100/100 본인부담총액", errBean[1]) ;		// 100/100본인부담총액
		checkItem(68, field.NPAY_TAMT, "비급여총액", errBean[1]) ;		// 비급여총액
		checkItem(69, field.DAMT_TAMT1, "진료비총액", errBean[1]) ;							// 진료비총액
		checkItem(70, field.PVA_DMD_AMT1, "보훈청구액", errBean[1]) ;							// 보훈청구액
	}

	/**
	 * Checks the diagnosis record's columns and registers the main and secondary diagnosis codes
	 * through setRelatedSickSym for the later statement-level checks.
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);					// 청구번호
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);			// 명세서일련번호

		checkItem(72, field.RECU_FR_DT2, "요양개시일", errBean[2]);			// 요양개시일
		CEcom.checkCode08_02Error(field.RECU_FR_DT2, errBean[2]);

		if(!CEcom.isBlank(field.DIAG_SBJT2)) {
			checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);		// 진료과목
		}

		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, field.IMPT_DIAG_DIV_KIHO2, minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);


		CEcom.setRelatedSickSym(field.IMPT_DIAG_DIV_KIHO2, field.DIAG_SBJT2, field.RECU_FR_DT2, this);

		// 부상병 (5자리씩 잘라 점검)
		if(!CEcom.isBlank(field.ETC_DIAG_DIV_KIHO2)) {
			int preIndex = 0;
			int end=1;
			for (int curIndex = 5; curIndex <= field.ETC_DIAG_DIV_KIHO2.length(); curIndex = preIndex + 5) {
				String curStr = field.ETC_DIAG_DIV_KIHO2.substring(preIndex, curIndex);

				if(CEcom.isBlank(curStr)) break;

				CEcom.setRelatedSickSym(curStr, field.DIAG_SBJT2, field.RECU_FR_DT2, this);

				errChk = CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, curStr, minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);

				if(errChk != 0) break;

				end++;
				preIndex = curIndex;
			}
		}

	}

	/**
	 * Column checks for a file 3 record: the item number is checked against the list, and the line
	 * number must parse to a value greater than 0 (item 37).
	 */
	public void examDetail3() {
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);					// 청구번호
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);			// 명세서일련번호

		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);		// 항번호

		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);					// 줄번호
		checkItem(38, field.CODE3, "코드", errBean[3]);						// 코드
	}

	/**
	 * Column checks for a file 4 record. The setters record the record's type and description into
	 * this instance's state, which the statement-level checks in examSpec4 read afterwards.
	 */
	public void examDetail4() {
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);						// 청구번호
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);					// 명세서일련번호
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);// 발생단위구분

		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);				// 특정내역구분
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);

		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);	// 특정내역


		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);


		// Uses amounts from the statement's general record, so the record must belong to the
		// statement currently held in field.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * Case 508 expects SPEC_NO1 to equal chkSpecNoCnt. For example, with a counter of 3, a
	 * statement number of "00004" fails and returns -1, which stops the run. A value that parses
	 * to 0 or less is not flagged here. The code checks after it record errors but do not stop the
	 * run.
	 */
	public int examInner1() {

		// 1. 명세서일련번호 순서
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt+"", "명세서일련번호 순서 오류", errBean[1]);
		if(checkingErr(errChk)) return -1;

		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1 ), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);

		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), errBean[1]);

		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);

		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);

		return 0;
	}


	/**
	 * Applies the same sequence rule to the diagnosis record's statement number, compared against
	 * the general-record counter chkSpecNoCnt.
	 */
	public int examInner2() {

		// 1. 명세서일련번호 순서
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, chkSpecNoCnt+"", "명세서일련번호 순서 오류", errBean[2]);
		if(checkingErr(errChk)) return -1;

		return 0;
	}

	public int examInner3() {
		return 0;
	}

	public int examInner4() {
		return 0;
	}


	/**
	 * A claim-number mismatch (507) or a claim care type other than "1" (525) returns -1. The
	 * pay-type comparison (529) only records an error, because case 529 never sets a nonzero
	 * result.
	 */
	public int examCross1() {

		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if(checkingErr(errChk)) return -1;

		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if(checkingErr(errChk)) return -1;
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag+"", yPayOrMaidFlag+"", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);

		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);

		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);

		return 0;
	}

	public int examCross2() {
		return 0;
	}

	/**
	 * The rate is truncated to an int percentage: a workSize of 2500 against a totSize of 10000
	 * gives 25. workSize grows with every line processed, plus osType for each line read after a
	 * file's first line.
	 */
	public void setProgress(int size) {
		workSize += size;
		ctl.statusBean.setRate((int) ((((double) workSize)/totSize)*100));
		ctl.setExamForm();
	}

	/**
	 * fatalErr is only ever set here, never cleared. A user stop also makes this return true even
	 * when errIndex is 0, which is how every loop sees a stop.
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;

		if(errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * Files 1–4 only; the claim loop in exam already reads file 0 until it ends.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}

	/**
	 * Reports each unconsumed line of the file as its own error, with its row number, and counts
	 * its bytes toward progress until the reader returns null.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException	{

		if(fInfos[num].strLine != null) {
			while ((fInfos[num].strLine != null)) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num],-1);

				setProgress(fInfos[num].strLine.getBytes("MS949").length);

				fInfos[num].strLine = samDao.getLine( num);

				if(fInfos[num].strLine != null) {
					// The row number is advanced before the next iteration reports that line, so
					// each error carries the row of the line it quotes.
					errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
					workSize += osType;
				}
			}
		}
	}

	/**
	 * Runs the single-item check selected by itemKey. Most keys report a missing-item error ("
	 * 부재오류") on a blank value and a format error (" 오류") otherwise. Errors are written directly,
	 * and the only nonzero return is for a blank value under key 73, so callers cannot detect
	 * other failures from the result.
	 */
	public int checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		switch (itemKey) {
			case 1:
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// Only the first six characters are validated as a date.
					if(!CEcom.checkDateType(itemStr.substring(0, 6))) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 3:			// 01. 요양기관기호
				// Only the message label changes with the pay type; the rule requires a trimmed
				// length of exactly 8.
				if(yPayOrMaidFlag == 2) {
					errMsgCode = "의료급여기관기호";
				}
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(itemStr.trim().length() != 8) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 7:			// 03. 요양급여비용총액
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}else {
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 8:			// 04. 본인일부부담금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 9:			// 05. 본인부담상한액초과금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 10:			// 06. 청구액
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 21:		// 11. 명세서일련번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 22:		// 12. 보장기관기호
				if(yPayOrMaidFlag == 2) {
					errMsgCode = "보장기관기호";
				}
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 23:		// 청구구분접수번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;
			case 24:		// 청구구분명세서일련번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 27:		// 의료급여 세대주성명
				if(CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2) {
						errMsgCode = "세대주성명";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;
			case 28:		// 의료급여 보장시설기호
				if(CEcom.isBlank(itemStr)) {
					if(yPayOrMaidFlag == 2) {
						errMsgCode = "보장시설기호";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					// Unlike the other cases, this one passes 0 as the insertDocErr send flag.
					CEcom.insertDocErr(errBean,0);
				}
				break;
			case 29:
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 30:		// 13. 요양급여일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 32:			// 18. 입(내)원일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 33:			// 20. 장애인의료비
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 34:			// 21. 대불금
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 37:			// 25. 줄번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					// A line number that parses to 0 or less is rejected.
					if(CEcom.parseInt(itemStr) <= 0) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 38:			// 26. 코드
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 44:			// 30. 특정내역구분
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 45:			// 31 특정내역
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 63: 	// 13. 요양급여일수
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				} else {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 65:			// 38. 질병군번호
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 66:			// 41. 행위별총진료비
				// Keys 66–70 treat a blank value as acceptable and reject only a non-numeric one.
				if(!CEcom.isBlank(itemStr)) {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 67:			// 42. 100/100본인부담총액
				if(!CEcom.isBlank(itemStr)) {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 68:			// 43. 비급여총액
				if(!CEcom.isBlank(itemStr)) {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 69:			// 52. 진료비총액
				if(!CEcom.isBlank(itemStr)) {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 70:			// 53. 보훈청구액
				if(!CEcom.isBlank(itemStr)) {
					if(	!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;


			case 71:
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;
			case 72:		// 56. 요양개시일자
				if(CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				else {
					// Unlike key 1, the whole value is validated as a date here.
					if(!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;
			case 73:
				if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				return -1;
			}
				break;
			default:
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
				break;
		}

		return 0;
	}

	/**
	 * Delegates to CEcom. The result is nonzero on failure, and examDetail uses it to stop
	 * splitting codes.
	 */
	public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * Compares two values under the rule for itemKey and writes an error when it fails. Cases 507,
	 * 508, 511, 513, 524 and 525 return -1 on failure. Cases 509, 519 and 529 only record the
	 * error and return 0, as do unknown keys.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		int errChk = 0;
		switch(itemKey) {
			case 507:
				if(!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;
			case 508:
				// When the expected counter is "1", any positive value other than 1 fails;
				// otherwise a positive value must equal the counter, for example 2 against 2
				// passes.
				if(itemStr2.equals("1")) {
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
				else
				{
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0){

						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
				break;// case 508:

			case 509:
				if(CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1) {
				if(CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean,-1);

				}
				}
				break;

			case 511:
				if(CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)){
					// A separate bean is used so that the count error carries only the claim
					// number and not the statement fields of errBean.
					DocErrBean tmpErrBean = new DocErrBean();
					tmpErrBean.setDmdNo(errBean.getDmdNo());
					tmpErrBean.setErrCmmt(errMsgCode);
					tmpErrBean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
					CEcom.insertDocErr(tmpErrBean,-1);
					errChk = -1;
				}
				break;
			case 513:
				// Reversed sense: equal values are the error here.
				if(itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt( "현재 청구번호["+ itemStr + "]다음 청구번호[" + itemStr2 + "]" );
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 519:
				if(!"6".equals(itemStr2) && !"8".equals(itemStr2) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "]장애인의료비[" + itemStr + "]");
					CEcom.insertDocErr(errBean, -1);
				}
				break;

			case 524:
				if(itemStr2.equals("1")) {
					if(CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
				else
				{
					if(CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
				break; // case 524:

			case 525:
				if(!itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분[" + itemStr + "]명세서 [" + itemStr2 + "]");
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;
			case 529:
				if(!itemStr.equals(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					// Chooses the message by the claim's flag: 1 means the claim side is the first
					// wording, and any other number the second.
					if (Integer.parseInt(itemStr) == 1) {
						errBean.setErrTxt("청구서[요양급여]명세서[의료급여]");
					}else {
						errBean.setErrTxt("청구서[의료급여]명세서[요양급여]");
					}
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			default:
				LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
				break;
		}
		return errChk;
	}

	/**
	 * Hands each claim-level total from dmd to CEcom.checkTotalPay together with the matching sum
	 * built in examSpec1. It always returns 0.
	 */
	public int checkPayExam() {
		CEcom.checkTotalPay("066",this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt
				, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}

	/**
	 * Keeps ctl.diagFrDd as the earliest start date seen and ctl.diagEndDd as the latest start
	 * plus IPAT_DD_CNT1 days, both as yyyyMMdd strings. A start date with a stay of 5 gives an end
	 * date 5 calendar days later, and Calendar rolls over month and year ends. On a ParseException
	 * the method returns, keeping whatever was already updated.
	 */
	public void setMinOrMaxYoyangDt() {
		SimpleDateFormat form = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		Date yoyFrDtNm = null;
		Date curDt = null;

		try {
			if(!CEcom.isBlank(field.RECU_FR_DT2)) {
				Calendar curCal = Calendar.getInstance();
				curDt = form.parse(field.RECU_FR_DT2);
				curCal.setTime(curDt);


				if(CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.RECU_FR_DT2;
				} else {
					Calendar nmCal = Calendar.getInstance();
					yoyFrDtNm = form.parse(ctl.diagFrDd);
					nmCal.setTime(yoyFrDtNm);

					// compareTo returning 1 means the stored date is after this record's start, so
					// the earlier start replaces it.
					if(nmCal.compareTo(curCal) == 1) {
						ctl.diagFrDd = form.format(curCal.getTime());
					}
				}

				// The stay length comes from the general record, so every diagnosis record of one
				// statement yields the same offset from its own start date.
				int addDays = CEcom.parseInt(field.IPAT_DD_CNT1);
				curCal.add(Calendar.DATE, addDays);
				Date endDate = curCal.getTime();

				if(endDate != null) {
					if(CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = form.format(curCal.getTime());
					} else {
						Calendar nmCal = Calendar.getInstance();
						yoyFrDtNm = form.parse(ctl.diagEndDd);
						nmCal.setTime(yoyFrDtNm);

						if(curCal.compareTo(nmCal) == 1) {
							ctl.diagEndDd = form.format(curCal.getTime());
						}
					}
				}
			}
		} catch (ParseException e) {
			return;
		}
	}

	/**
	 * Sets yPayOrMaidFlag from the form number ("D020" gives 1, "D030" gives 2, anything else
	 * gives 0) and derives the per-statement codes that later checks read. It must run once per
	 * general record, before that record's checks.
	 */
	public void setFlag() {
		if("D020".equals(field.FOM_NO1)) yPayOrMaidFlag = 1;
		else {
			if("D030".equals(field.FOM_NO1)) yPayOrMaidFlag = 2;
			else yPayOrMaidFlag = 0;
		}

		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * Reads the static stop flag on CExamController, which is shared by every instance.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}

}
