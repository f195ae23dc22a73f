/*
 * Checks three notice files by walking them in step. Each notice 1 row sets the current key from
 * its first 12 bytes, and the notice 2 and notice 3 rows with that key are then consumed. The
 * first row carrying another key stays in strLine for the next notice 1 row. init sets the file
 * names, messages and per-file state. exam reads the files, rejects empty ones, runs the walk,
 * reports leftover rows, stores the counts in ctl and calls examResult. Any nonzero check result
 * sets fatalErr and ends the walk, with errors written through CEcom.insertDocErr. The shared
 * examBreak flag can stop the walk, and in that case the errors recorded for the run are deleted.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * <pre>
 * CExamYoyangManufactureDrugNotice030
 *
 * [SAM.H070] 요양기관 자체조제.제제약 내역 통보서
 * [SAM.H070.1]  [SAM.H070.2]  [SAM.H070.3]
 * </pre>
 * 세 파일의 각 행은 앞 12바이트의 신청번호로 연결된다. 통보서1 한 행마다 같은 신청번호의
 * 통보서2, 통보서3 행을 읽으며, 다음 번호의 행은 다음 통보서1 행을 위해 strLine에 남겨 둔다.
 * 점검 항목은 레코드(특수문자 포함), 신청번호, 파일간 연결, 중복, 미처리 데이터이다.
 */
public class CExamYoyangManufactureDrugNotice030 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamYoyangManufactureDrugNotice030.class);

	/** 0-2 통보서1-3, 3 청구정보 파일 */
	private static final int FILE_CNT = 4;

	/** 각 행 앞의 신청번호(통보번호) 길이 */
	protected static final int KEY_LEN = 12;

	/** 항목 배치는 키 뒤로 정해두지 않으므로 레코드 길이는 키 길이 이상만 본다. */
	private static final int MAX_LEN = Integer.MAX_VALUE;

	protected String[] fileNames;
	protected String[] bujaeErrMsgs;
	protected String keyNm;
	protected String dupErrMsg;
	/** 문서건수(docCnt)의 문서명 */
	protected String docNm;

	/** 현재 통보서1 행의 신청번호 */
	private String keyNo = "";

	/**
	 * init can be overridden and is called here; an override such as the specimen notice's must
	 * call super.init to get the arrays, and then it replaces the names and messages.
	 */
	public CExamYoyangManufactureDrugNotice030() {
		init();
	}

	public void init() {
		fileNames = new String[] { "H070.1", "H070.2", "H070.3" };
		bujaeErrMsgs = new String[] { CExamMsgList.YADM_CPMF_NOTICE_FILE_BUJAE_ERR1,
				CExamMsgList.YADM_CPMF_NOTICE_FILE_BUJAE_ERR2, CExamMsgList.YADM_CPMF_NOTICE_FILE_BUJAE_ERR3 };
		keyNm = "신청번호";
		dupErrMsg = CExamMsgList.APL_NO_DUPPLICATE_ERR;
		// Index 8 of SAM_FILE_CODE_NAME is "H070". The counts are later stored under docNm plus
		// "1" and docNm plus "2".
		docNm = CExamCodeList.SAM_FILE_CODE_NAME[8];

		dmdNoList = new ArrayList<String>();
		// There are four slots: the three notice files and the claim-info file. The claim-info
		// file gets a file info and an error bean but is never read row by row here.
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		errBean = new DocErrBean[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 * 점검 파일을 읽는다. 청구정보 파일은 백업 목록에만 넣는다.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();

		// Only the three notice files go into totSize and the compress list, and the progress rate
		// divides by this total.
		File[] compressFiles = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			fInfos[i].fileName = fileNames[i];
			fInfos[i].f = samDao.getFile(dir, fileNames[i]);
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;

		// osType is added to workSize once for each further line read, on top of that line's byte
		// length.
		osType = samDao.getOSType(fInfos[1].fileName);
		LOGGER.debug("파일의 OS Type =" + osType);

		fInfos[3].fileName = ctl.medlogFileName;
		fInfos[3].f = samDao.getFile(dir, ctl.medlogFileName);

		File[] files = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;

		// Reader indexes follow the order of examFileList, so getLine(0), getLine(1) and
		// getLine(2) read notices 1 to 3.
		samDao.createBufferedReader(ctl.examFileList);
	}

	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			// All three beans get the current key and the same advice text, but only bean 0 gets
			// its file name and row here; beans 1 and 2 get theirs in cases 1 and 2.
			for (int i = 0; i < FILE_CNT - 1; i++) {
				errBean[i].setDmdNo(keyNo);
				errBean[i].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			}
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			break;
		case 1:
		case 2:
			errBean[key].setSamFileNm(fInfos[key].fileName);
			errBean[key].setRecLnNo("" + fInfos[key].rowCnt);
			break;
		default:
			break;
		}
	}

	public void exam() {
		readFiles();
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);

		// 세 파일 모두 필수이다.
		for (int i = 0; i < FILE_CNT - 1; i++) {
			// Every file is checked, so each empty file is reported, not just the first one found.
			checkMandatoryContentExamMethod(bujaeErrMsgs[i], -1, errBean[i], fInfos[i].f);
		}

		try {
			if (!fatalErr) {
				// The first row of each file is read up front, because examSpec expects strLine to
				// already hold the row it checks.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);

				while (fInfos[0].strLine != null && !getExamBreak()) {
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);

					errChk = examSpec1();
					if (checkingErr(errChk))
						break;
					// The key is recorded in dmdNoList only after the notice 1 row passes its
					// checks, and before its notice 2 and notice 3 rows are checked.
					dmdNoList.add(keyNo);

					errChk = examSpec(1);
					if (checkingErr(errChk))
						break;
					errChk = examSpec(2);
					if (checkingErr(errChk))
						break;

					// Notice 1 moves on only after its key's rows in notice 2 and notice 3 have
					// been consumed; totDmdCnt and rowCnt grow only when a further row exists.
					fInfos[0].strLine = samDao.getLine(0);
					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

						// 이어지는 통보서1 행의 번호가 같으면 중복오류
						if (keyNo.equals(CEcom.arrCp(fInfos[0].byteLine, 0, KEY_LEN))) {
							errBean[0].setErrCmmt(dupErrMsg);
							errBean[0].setErrTxt(keyNo);
							CEcom.insertDocErr(errBean[0], -1);
							if (checkingErr(-1))
								break;
						}
					}
				}
			}

			// After a fatal error the rate is forced to 100. Otherwise leftover rows in notices 2
			// and 3 are reported only if the rate has not yet reached 100.
			if (!getExamBreak()) {
				if (fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				} else if (ctl.statusBean.getRate() != 100) {
					restData();
				}
				// The counts and key list are handed to ctl even after a fatal error, as long as
				// the user has not stopped the check.
				ctl.docCnt.put(docNm + "1", totDmdCnt);
				ctl.docCnt.put(docNm + "2", totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			} else {
				// 중지시 점검 오류 목록 삭제
				try {
					CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// The readers are disposed on every path, including encoding and I/O failures.
			samDao.dispose();
		}

		// examResult is skipped when the user stops the check.
		if (!getExamBreak())
			ctl.examResult();
	}

	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		// Only a zero-length file counts as missing, and setting fatalErr keeps exam from reading
		// any rows.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * 통보서1 한 행을 점검한다.
	 */
	public int examSpec1() {
		byte[] data = fInfos[0].byteLine;
		keyNo = CEcom.arrCp(data, 0, KEY_LEN);

		setDocErrBean(0);
		ctl.statusBean.setDmdNo(keyNo);
		ctl.setExamForm();

		// A record must be at least KEY_LEN bytes long; MAX_LEN is Integer.MAX_VALUE, so in
		// practice there is no upper bound.
		errChk = CEcom.checkRecodeLenErr(data, KEY_LEN, MAX_LEN, errBean[0]);
		if (checkingErr(errChk))
			return -1;
		return checkKeyNo(keyNo, errBean[0]);
	}

	/**
	 * 현재 통보서1 행에 딸린 통보서2(fileIdx 1) 또는 통보서3(fileIdx 2) 행을 점검한다. 번호가 다른 첫 행은
	 * 다음 통보서1 행을 위해 남겨 둔다.
	 */
	public int examSpec(int fileIdx) throws UnsupportedEncodingException {
		CExamFileInfo fi = fInfos[fileIdx];
		while (true) {
			// Running out of rows before a match is a link error with an empty number, so every
			// notice 1 row needs at least one row in notice 2 and one in notice 3.
			if (fi.strLine == null) {
				return linkErr(fileIdx, "");
			}
			fi.byteLine = fi.strLine.getBytes("MS949");
			setDocErrBean(fileIdx);
			if (fileIdx == 1)
				ctl.statusBean.setLineCnt(++docLineCnt);

			errChk = CEcom.checkRecodeLenErr(fi.byteLine, KEY_LEN, MAX_LEN, errBean[fileIdx]);
			if (checkingErr(errChk))
				return -1;

			String no = CEcom.arrCp(fi.byteLine, 0, KEY_LEN);
			// The first row must carry the current key, so the three files have to list keys in
			// the same order; notice 1 at key A with notice 2 at key B is a link error.
			if (!keyNo.equals(no)) {
				return linkErr(fileIdx, no);
			}
			errChk = checkKeyNo(no, errBean[fileIdx]);
			if (checkingErr(errChk))
				return -1;

			setProgress(fi.byteLine.length);
			// The method reads ahead and stops at end of file or at a row with another key; that
			// row stays in strLine for the next notice 1 row.
			fi.strLine = samDao.getLine(fileIdx);
			if (fi.strLine == null)
				break;

			// totSpecCnt grows for each further notice 2 row read, and never for notice 3.
			if (fileIdx == 1)
				totSpecCnt++;
			fi.rowCnt++;
			workSize += osType;
			if (!keyNo.equals(CEcom.arrCp(fi.strLine.getBytes("MS949"), 0, KEY_LEN)))
				break;
		}
		return 0;
	}

	private int linkErr(int fileIdx, String no) {
		errBean[fileIdx].setErrCmmt(keyNm + CExamMsgList.LNK_ERR);
		// For example, key A in notice 1 against key B in notice 3 gives the text 통보서1[A],
		// 통보서3[B].
		errBean[fileIdx].setErrTxt("통보서1[" + keyNo + "], 통보서" + (fileIdx + 1) + "[" + no + "]");
		CEcom.insertDocErr(errBean[fileIdx], -1);
		return -1;
	}

	/**
	 * 번호의 부재와 앞 6자리 날짜 형식을 점검한다.
	 */
	public int checkKeyNo(String itemStr, DocErrBean errBean) {
		// A blank number is an absence error; otherwise the first 6 characters must pass
		// CEcom.checkDateType.
		if (CEcom.isBlank(itemStr)) {
			errBean.setErrCmmt(keyNm + CExamMsgList.BUJAE_ERR);
			errBean.setErrTxt(itemStr);
			CEcom.insertDocErr(errBean, -1);
			return -1;
		} else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
			errBean.setErrCmmt(keyNm + CExamMsgList.ERR);
			errBean.setErrTxt(itemStr);
			CEcom.insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}

	public void setProgress(int byteLen) {
		workSize += byteLen;
		// The rate is workSize as a percentage of totSize; for example, 300 of 1200 bytes gives
		// 25.
		ctl.statusBean.setRate((int) ((double) workSize / totSize * 100.0));
		ctl.setExamForm();
	}

	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		// Any nonzero result is fatal. A user stop also returns true, but it does not set
		// fatalErr.
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * 통보서2, 통보서3에 남은 미처리 데이터를 오류로 기록한다.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
	}

	public void insertRestData(int num) throws UnsupportedEncodingException {
		// Each leftover row is recorded with its text and row number, and progress advances until
		// the file ends.
		while (fInfos[num].strLine != null) {
			errBean[num].setErrCmmt(CExamMsgList.REST_DATA);
			errBean[num].setErrTxt(CExamMsgList.REST_DATA_EXST + "[" + fInfos[num].strLine + "]");
			errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
			CEcom.insertDocErr(errBean[num], -1);

			setProgress(fInfos[num].strLine.getBytes("MS949").length);
			fInfos[num].strLine = samDao.getLine(num);
			if (fInfos[num].strLine != null) {
				fInfos[num].rowCnt++;
				workSize += osType;
			}
		}
	}

	/**
	 * Reads the static flag in CExamController that signals a user stop.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}
}
