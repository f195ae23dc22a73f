/*
 * Checks a three-part fixed-width SAM submission (files H060.1, H060.2 and H060.3) record by
 * record and records each problem found as a document error. exam() drives the run: readFiles
 * opens the files, each header line of file 0 is parsed and checked, then examSpec2 takes the
 * detail lines of file 1 that carry the same application number, and for each detail examSpec3
 * takes the matching sub-lines of file 2. Every file keeps a one-line look-ahead in
 * fInfos[i].strLine, and each routine leaves the first line it did not use buffered there for the
 * next routine. The inherited field errChk, fatalErr and the static stop flag decide when the
 * loops end. workSize over totSize drives the progress rate.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.TreatmentDrugBuyNotice030Field;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class CExamTreatmentDrugBuyNotice030 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamTreatmentDrugBuyNotice030.class);

	/**
	 * Three SAM files at indexes 0 to 2 plus the log file at index 3; loops that run to FILE_CNT -
	 * 1 touch only the SAM files.
	 */
	private static final int FILE_CNT = 4;

	/**
	 * Holds the parsed columns of the current line of each file; each setRowData call overwrites
	 * its own group of fields.
	 */
	TreatmentDrugBuyNotice030Field field;

	/**
	 * 통보서2 줄번호 순서 점검용 카운터
	 */
	private int chkRowNoCnt2 = 1;

	/**
	 * 생성자
	 */
	public CExamTreatmentDrugBuyNotice030() {
		init();
	}

	/**
	 * 초기화한다.
	 */
	public void init() {
		this.field = new TreatmentDrugBuyNotice030Field();
		this.dmdNoList = new ArrayList<String>();
		this.fInfos = new CExamFileInfo[FILE_CNT];
		this.samDao = new SamDAO();
		this.codeList = CExamCodeList.getCodeList();
		this.codeList.setCodeMap(830);
		this.errBean = new DocErrBean[FILE_CNT];
		// Every slot must be filled here, because readFiles and setDocErrBean use the entries
		// directly.
		for (int i = 0; i < FILE_CNT; i++) {
			this.errBean[i] = new DocErrBean();
			this.fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 * 점검 파일을 읽는다.
	 * 
	 */
	public void readFiles() {
		// The getLine(i) index used later follows the order of examFileList, so getLine(0),
		// getLine(1) and getLine(2) read .1, .2 and .3 in that order.
		String dir = this.samDao.getSAMDir();

		this.fInfos[0].fileName = "H060.1";
		this.fInfos[0].f = this.samDao.getFile(dir, this.fInfos[0].fileName);

		this.fInfos[1].fileName = "H060.2";
		this.fInfos[1].f = this.samDao.getFile(dir, this.fInfos[1].fileName);

		this.fInfos[2].fileName = "H060.3";
		this.fInfos[2].f = this.samDao.getFile(dir, this.fInfos[2].fileName);

		// Only the three SAM files go into the compression list and into totSize, which is the
		// denominator of the progress rate; the log file is left out of both.
		File[] files = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			// 파일의 사이즈를 합산한다.
			this.totSize += this.fInfos[i].f.length();
			files[i] = this.fInfos[i].f;
		}
		this.ctl.compressFileList = files;
		this.ctl.totFileSz = this.totSize;

		// 해당 파일의 OS타입을 설정한다.
		this.osType = this.samDao.getOSType(this.fInfos[1].fileName);
		LOGGER.debug("파일의 OS Type =" + this.osType);

		// The log file is attached last and only joins examFileList, so it is read along with the
		// others but never counted toward progress.
		this.fInfos[3].fileName = this.ctl.medlogFileName;
		this.fInfos[3].f = this.samDao.getFile(dir, this.fInfos[3].fileName);

		File[] file = new File[this.fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			file[i] = this.fInfos[i].f;
		}
		this.ctl.examFileList = file;

		// Must run before any getLine call, and dispose in exam closes the readers again.
		this.samDao.createBufferedReader(this.ctl.examFileList);
	}

	/**
	 * 오류 객체 정보를 설정한다.
	 * 
	 * @param key
	 *            - SPEC NO에 따른 파일 정보
	 */
	public void setDocErrBean(int key) {
		// Case 0 also stamps the header's application number into beans 1 and 2, because detail
		// and sub-lines never set dmdNo themselves; errors in those files therefore carry the
		// number of the header they belong to.
		switch (key) {
		case 0:
			// Spec1
			this.errBean[0].setDmdNo(this.field.APL_NO1);
			this.errBean[0].setSamFileNm(this.fInfos[0].fileName);
			this.errBean[0].setRecLnNo("" + this.fInfos[0].rowCnt);
			this.errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			this.errBean[1].setDmdNo(this.field.APL_NO1);
			this.errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			this.errBean[2].setDmdNo(this.field.APL_NO1);
			this.errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			// Spec2
			this.errBean[1].setSamFileNm(this.fInfos[1].fileName);
			this.errBean[1].setRecLnNo("" + this.fInfos[1].rowCnt);
			break;
		case 2:
			// Spec3
			this.errBean[2].setSamFileNm(this.fInfos[2].fileName);
			this.errBean[2].setRecLnNo("" + this.fInfos[2].rowCnt);
			break;
		default:
			break;
		}
	}

	/**
	 * 프로그램 Row별 입력된 데이터를 설정한다.
	 */
	public int setRowData1(byte[] ba) {
		// The header layout has fixed byte offsets: 12 + 4 + 8 + 20 + 4 = 48 bytes. Any bytes past
		// lastPos[0] go to REF_COL1, and the whole record is then length-checked.
		this.field.APL_NO1 = CEcom.arrCp(ba, 0, 12);
		this.field.FOM_NO1 = CEcom.arrCp(ba, 12, 4);
		this.field.YOYANG_KIHO1 = CEcom.arrCp(ba, 16, 8);
		this.field.CHRG_PAT_NM1 = CEcom.arrCp(ba, 24, 20);
		this.field.BUY_RPT_TCNT1 = CEcom.arrCp(ba, 44, 4);
		// REF_COL1 is only set when the line is longer than lastPos[0], so on a short line it
		// keeps the value from the previous header.
		if (ba.length > this.field.lastPos[0])
			this.field.REF_COL1 = CEcom.arrCp(ba, this.field.lastPos[0], ba.length - this.field.lastPos[0]);

		setDocErrBean(0);
		this.ctl.statusBean.setDmdNo(this.field.APL_NO1);
		this.ctl.setExamForm();
		// The result of the length check becomes both errChk and the return value; examSpec1 stops
		// on a nonzero result.
		errChk = CEcom.checkRecodeLenErr(ba, this.field.MINSIZE[0], this.field.MAXSIZE[0], this.errBean[0]);
		return errChk;
	}

	/**
	 * Detail layout: the fields run contiguously from byte 0 to byte 462, and the last one is a
	 * 10-byte unit price at offset 452. Each detail also advances the shared line counter shown on
	 * the status form.
	 */
	public int setRowData2(byte[] ba) {
		this.field.APL_NO2 = CEcom.arrCp(ba, 0, 12);
		this.field.RPT_FILE_TP2 = CEcom.arrCp(ba, 12, 1);
		this.field.LINE_NO2 = CEcom.arrCp(ba, 13, 3);
		this.field.PRT_ITM_CD2 = CEcom.arrCp(ba, 16, 8);
		this.field.ITM_NM2 = CEcom.arrCp(ba, 24, 140);
		this.field.NORM2 = CEcom.arrCp(ba, 164, 140);
		this.field.UNIT2 = CEcom.arrCp(ba, 304, 70);
		this.field.BUY_ADM_FIRM_REG_NO2 = CEcom.arrCp(ba, 374, 17);
		this.field.BUY_ADM_TR_NM2 = CEcom.arrCp(ba, 391, 35);
		this.field.PER_DELV_TP2 = CEcom.arrCp(ba, 426, 1);
		this.field.BUY_DATE2 = CEcom.arrCp(ba, 427, 8);
		this.field.BUY_QTY2 = CEcom.arrCp(ba, 435, 7);
		this.field.BUY_PRC2 = CEcom.arrCp(ba, 442, 10);
		this.field.ONCE_UN_PRC2 = CEcom.arrCp(ba, 452, 10);

		setDocErrBean(1);
		this.ctl.statusBean.setLineCnt(++this.docLineCnt);
		this.ctl.setExamForm();
		errChk = CEcom.checkRecodeLenErr(ba, this.field.MINSIZE[1], this.field.MAXSIZE[1], this.errBean[1]);
		return errChk;
	}

	/**
	 * Sub-line layout ends at byte 57. Bytes 0 to 15 (application number, form type and line
	 * number) form the key that is matched against the current detail.
	 */
	public int setRowData3(byte[] ba) {
		this.field.APL_NO3 = CEcom.arrCp(ba, 0, 12);
		this.field.RPT_FILE_TP3 = CEcom.arrCp(ba, 12, 1);
		this.field.LINE_NO3 = CEcom.arrCp(ba, 13, 3);
		this.field.PAT_JNO3 = CEcom.arrCp(ba, 16, 13);
		this.field.PAT_NM3 = CEcom.arrCp(ba, 29, 20);
		this.field.USE_DATE3 = CEcom.arrCp(ba, 49, 8);

		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(ba, this.field.MINSIZE[2], this.field.MAXSIZE[2], this.errBean[2]);
		return errChk;
	}

	public void exam() {
		// 점검에 필요한 파일을 읽는다.
		readFiles();

		// 초기 데이터를 설정한다.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);

		// SAM화일 필수항목포함 요청사항 중 SAM화일(.1,.2) 필수 화일 포함 여부를 점검
		String errMsgCode = "치료재료 및 약제구입내역통보서1 부재오류";
		// File.length() returns 0 for a missing file as well, so a missing .1 or .2 is reported
		// the same way as an empty one. File .3 is not required.
		checkMandatoryContentExamMethod(errMsgCode, -1, this.errBean[0], this.fInfos[0].f);
		errMsgCode = "치료재료 및 약제구입내역통보서2 부재오류";
		checkMandatoryContentExamMethod(errMsgCode, -1, this.errBean[1], this.fInfos[1].f);

		try {
			// If either mandatory file was empty, fatalErr is already set, the content loop is
			// skipped and the closing branch forces the rate to 100.
			if (!this.fatalErr) {
				// 화일 내용을 점검한다
				// 라인정보 설정
				this.fInfos[0].strLine = this.samDao.getLine(0);
				this.fInfos[1].strLine = this.samDao.getLine(1);
				this.fInfos[2].strLine = this.samDao.getLine(2);

				while (this.fInfos[0].strLine != null && !getExamBreak()) {
					// MS949 bytes are used so that the offsets count bytes, not characters; a
					// Korean character takes two bytes, so the 20-byte name field holds 10 of
					// them.
					this.fInfos[0].byteLine = this.fInfos[0].strLine.getBytes("MS949");
					this.ctl.statusBean.setLineCnt(++this.docLineCnt);

					setProgress(this.fInfos[0].byteLine.length);

					/****************************************************
					 * 통보서 1점검
					 ****************************************************/
					errChk = examSpec1();
					if (checkingErr(errChk))
						break;

					// Only headers that passed their own checks are added to the list handed to
					// the controller.
					this.dmdNoList.add(this.field.APL_NO1);

					/****************************************************
					 * 통보서 2점검
					 ****************************************************/
					errChk = examSpec2();
					if (checkingErr(errChk))
						break;

					/****************************************************
					 * 신청번호가 중복되는지 점검함.
					 ****************************************************/
					// 다음 라인정보
					this.fInfos[0].strLine = this.samDao.getLine(0);
					if (this.fInfos[0].strLine != null) {
						this.totDmdCnt++;
						this.fInfos[0].rowCnt++;
						this.workSize += this.osType;
						this.fInfos[0].byteLine = this.fInfos[0].strLine.getBytes("MS949");

						errChk = checkTwoItemsCompare(539, this.field.APL_NO1, CEcom.arrCp(this.fInfos[0].byteLine, 0, 12),
								"신청번호 중복오류", this.errBean[0]);
						if (checkingErr(errChk))
							break;
					}

				}
			}

			// SAM의 처리내용화일의 처리상태 항목의 값에 관계없이 존재하여 점검이 종료되었을 경우 처리 전부를 기록함.
			if (!getExamBreak()) {
				if (this.fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				} else if (this.ctl.statusBean.getRate() != 100 && !this.fatalErr) {
					restData();
				}

				// Header and detail counts are stored under the same base name with the suffixes
				// "1" and "2".
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[7] + "1", this.totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[7] + "2", this.totSpecCnt);
				this.ctl.dmdNoList = this.dmdNoList;
			} else {
				// 중지시 점검 오류 목록 삭제
				try {
					// When the user stops the run, the errors already recorded for this document
					// are removed.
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
			// Runs on success, on a stop and after any caught I/O or encoding error, so the
			// readers opened in readFiles are always released.
			this.samDao.dispose();
		}

		// 중단하지 않았을경우
		if (!getExamBreak())
			this.ctl.examResult();
	}
	/**
	 * Only the file length is checked; a zero length records the error and sets fatalErr, which
	 * skips all content checks.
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
	 * 명세서 1 점검 및 설정에 대항 루틴이다.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		// 라인별 데이터를 설정한다.
		errChk = setRowData1(this.fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		/*****************************************************
		 * 레코드 항목 점검
		 *****************************************************/
		errChk = examDetail();
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * 명세서 2 점검에 대한 루틴이다.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		// Consumes detail lines while their first 12 bytes equal the current header's number. With
		// specTotCnt entering at 1, a header with three details increments it after the first and
		// second detail but not after the third, which breaks out, so it ends at 3 and is compared
		// with BUY_RPT_TCNT1.
		while (true) {
			// Reached when file 1 runs out while a header still expects detail; the file-2 number
			// in the message is therefore empty.
			if (this.fInfos[1].strLine == null) {
				// 통보서 건수가 부족한 경우
				this.errBean[1].setErrCmmt("신청번호 연결오류");
				this.errBean[1].setErrTxt("통보서1[" + this.field.APL_NO1 + "], " + "통보서2[" + "]");
				CEcom.insertDocErr(this.errBean[1], -1);
				return -1;
			}
			this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData2(this.fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;

			// Reached on the first detail of a header when the buffered line belongs to another
			// number, which means the header has no detail of its own.
			if (!this.field.APL_NO1.equals(this.field.APL_NO2)) {
				// 문서번호가 부적합한 경우
				this.errBean[1].setErrCmmt("신청번호 연결오류");
				this.errBean[1].setErrTxt("통보서1[" + this.field.APL_NO1 + "], " + "통보서2[" + this.field.APL_NO2 + "]");
				CEcom.insertDocErr(this.errBean[1], -1);
				return -1;
			}

			// 통보서 2 상세 항목 점검
			errChk = examDetail2();
			if (checkingErr(errChk))
				return -1;

			// 통보서 2 줄번호 순서 점검
			errChk = examInner2();
			if (checkingErr(errChk))
				return -1;

			// 통보서 2 서브 부분을 점검한다.
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;

			setProgress(this.fInfos[1].byteLine.length);
			this.fInfos[1].strLine = this.samDao.getLine(1);
			// End of file 1: the loop ends without counting, and chkRowNoCnt2 keeps its value.
			if (this.fInfos[1].strLine == null)
				break;

			this.totSpecCnt++;
			this.fInfos[1].rowCnt++;
			this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");

			this.workSize += this.osType;
			// A different number starts the next header's group; the line stays buffered and the
			// line-number counter starts again at 1.
			if (!this.field.APL_NO1.equals(CEcom.arrCp(this.fInfos[1].byteLine, 0, 12))) {
				this.chkRowNoCnt2 = 1;
				break;
			}
			this.chkRowNoCnt2++;
			this.specTotCnt++;
		}

		// 구입신고총건수가 부적합한 경우
		if (checkingErr(errChk) == false) {
			errChk = checkTwoItemsCompare(538, this.field.BUY_RPT_TCNT1, "" + this.specTotCnt, "구입신고총건수 불일치", this.errBean[0]);
		}
		// Resets the count so the next header starts at 1.
		this.specTotCnt = 1;
		return 0;
	}

	/**
	 * 명세서 2에 대한 서브부분을 점검한다.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// Consumes sub-lines while their 16-byte key matches the current detail. If the buffered
		// line does not match, the method breaks out without using it, and the line waits for a
		// later detail.
		while (this.fInfos[2].strLine != null) {
			this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");
			errChk = setRowData3(this.fInfos[2].byteLine);
			if (checkingErr(errChk))
				return -1;

			if (this.field.APL_NO2.equals(this.field.APL_NO3) && this.field.RPT_FILE_TP2.equals(this.field.RPT_FILE_TP3)
					&& this.field.LINE_NO2.equals(this.field.LINE_NO3)) {
				// 주어진 조건이 상호일치할때까지만 서브부분 점검을 실시함.

				// 상세 항목을 점검한다.
				examDetail3();

				// 프로세스바 설정
				setProgress(this.fInfos[2].byteLine.length);

				// 한라인 버퍼링을 실시 함.
				this.fInfos[2].strLine = this.samDao.getLine(2);

				// At the end of file 2, continue re-tests the while condition, which is now false,
				// so the loop ends.
				if (this.fInfos[2].strLine == null)
					continue;

				this.fInfos[2].rowCnt++;
				this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");

				this.workSize += this.osType;
				// The key is 12 + 1 + 3 = 16 bytes, the same span as the first three fields of a
				// sub-line.
				if (!(this.field.APL_NO2 + this.field.RPT_FILE_TP2 + this.field.LINE_NO2)
						.equals((CEcom.arrCp(this.fInfos[2].byteLine, 0, 16)))) {
					/*
					 * 통보서 2의 주요 키값이 일치하지 않을정도록만 루프를 돌면서 서브부분을 점검한다.
					 */
					break;
				}
			} else
				break;
		}
		return 0;
	}

	/**
	 * 명세서 1 상세항목을 점검한다.
	 */
	public int examDetail() {
		// 신청번호
		checkItem(84, this.field.APL_NO1, "신청번호", this.errBean[0]);

		// 서식번호
		checkItemFromList(this.field.FOM_NO1, 1, "formNo", "서식번호", this.errBean[0]);

		// 요양기관기호
		checkItem(3, this.field.YOYANG_KIHO1, "요양기관기호", this.errBean[0]);

		// 담당자성명
		checkItem(103, this.field.CHRG_PAT_NM1, "담당자성명", this.errBean[0]);

		// 구입신고총건수
		checkItem(87, this.field.BUY_RPT_TCNT1, "구입신고총건수", this.errBean[0]);
		return errChk;
	}

	/**
	 * 명세서 2 상세 항목을 점검한다.
	 */
	public int examDetail2() {

		// 신청번호
		checkItem(84, this.field.APL_NO2, "신청번호", this.errBean[1]);

		// 신고서구분
		checkItemFromList(this.field.RPT_FILE_TP2, 2, "rptFileTp", "신고서구분", this.errBean[1]);

		// 줄번호
		checkItem(37, this.field.LINE_NO2, "줄번호", this.errBean[1]);

		// 신고품목코드
		checkItem(90, this.field.PRT_ITM_CD2, "신고품목코드", this.errBean[1]);

		// 구입기관 사업장 등록번호
		checkItem(94, this.field.BUY_ADM_FIRM_REG_NO2, "구입기관 사업장 등록번호", this.errBean[1]);

		// 구입기관 상호
		checkItem(95, this.field.BUY_ADM_TR_NM2, "구입기관 상호", this.errBean[1]);

		// 선납구분
		if (!CEcom.isBlank(this.field.PER_DELV_TP2))
			checkItemFromList(this.field.PER_DELV_TP2, 2, "rptDelvTp", "선납품구분", this.errBean[1]);

		// 구입일자
		checkItem(96, this.field.BUY_DATE2, "구입일자", this.errBean[1]);

		// 구입량
		checkItem(98, this.field.BUY_QTY2, "구입량", this.errBean[1]);

		// 구입가
		checkItem(104, this.field.BUY_PRC2, "구입가", this.errBean[1]);

		// 개당단가
		checkItem(105, this.field.ONCE_UN_PRC2, "개당단가", this.errBean[1]);
		return errChk;

	}

	/**
	 * 명세서 2에 대한 서브부분을 점검한다.
	 */
	public void examDetail3() {

		// 신청번호
		checkItem(84, this.field.APL_NO3, "신청번호", this.errBean[2]);

		// 신고서구분
		checkItemFromList(this.field.RPT_FILE_TP3, 3, "rptFileTp", "신고서구분", this.errBean[2]);

		// 줄번호
		checkItem(37, this.field.LINE_NO3, "줄번호", this.errBean[2]);

		// 수진자주민등록번호
		checkItem(30, this.field.PAT_JNO3, "수진자주민등록번호", this.errBean[2]);

		// 수진자성명
		checkItem(29, this.field.PAT_NM3, "수진자성명", this.errBean[2]);

		// 사용일자
		checkItem(106, this.field.USE_DATE3, "사용일자", this.errBean[2]);

	}

	/**
	 * 명세서 2의 줄번호 순서를 점검한다.
	 */
	public int examInner2() {
		// chkRowNoCnt2 holds the expected line number. For the second detail of a header it is 2,
		// so "002" passes and "003" is reported. Zero or negative values pass here because
		// checkItem key 37 has already reported them.
		errChk = checkTwoItemsCompare(524, this.field.LINE_NO2, "" + this.chkRowNoCnt2, "줄번호 순서 오류", this.errBean[1]);
		if (checkingErr(errChk))
			return -1;
		return 0;
	}

	/**
	 * 프로세스바를 설정한다.
	 * 
	 * @param byteLen
	 */
	public void setProgress(int byteLen) {
		// The rate is truncated toward zero: a workSize of 250 against a totSize of 1000 gives 25.
		this.workSize += byteLen;
		this.ctl.statusBean.setRate((int) ((double) this.workSize / this.totSize * 100.0));
		this.ctl.setExamForm();
	}

	/**
	 * 에러가 존재하면 종료처리 하도록 한다.
	 * 
	 * @param errIndex
	 *            -에러 플래그
	 * @return 에러 검출 여부
	 */
	public boolean checkingErr(int errIndex) {
		// Any nonzero code sets fatalErr, which makes exam skip restData at the end. A stop
		// request returns true even when there is no error, which is how every loop notices a
		// stop.
		boolean retnValue = false;
		if (errIndex != 0) {
			this.fatalErr = true;
			retnValue = true;
		}

		if (getExamBreak())
			return true;

		return retnValue;
	}

	/**
	 * SAM화일의 처리내용화일의 처리상태 항목의 값에 관게없이 존재하여 점겁이 종료 되었을 경우, 미처리 데이터가 존재하면 전부
	 * 기록함.
	 */
	public void restData() throws IOException {
		// spec2 미처리 데이터
		insertRestData(1);

		// spec3 미처리 데이터
		insertRestData(2);
	}

	// rowNum - 파일 번호(0,1,2)
	public void insertRestData(int rowNum) throws UnsupportedEncodingException {
		// One error is recorded per leftover line, each with its own row number, and the progress
		// advances by the line's byte length plus osType, the same as during normal reading.
		if (this.fInfos[rowNum].strLine != null) {
			while (this.fInfos[rowNum].strLine != null) {
				// 남은 레코드 저장
				this.errBean[rowNum].setErrCmmt("SAM파일 미처리 데이터 존재");
				this.errBean[rowNum].setErrTxt("미처리 데이터가 존재합니다.[" + this.fInfos[rowNum].strLine + "]");
				this.errBean[rowNum].setRecLnNo("" + this.fInfos[rowNum].rowCnt);

				CEcom.insertDocErr(this.errBean[rowNum], -1);

				setProgress(this.fInfos[rowNum].strLine.getBytes("MS949").length);
				this.fInfos[rowNum].strLine = this.samDao.getLine(rowNum);

				if (this.fInfos[rowNum].strLine != null) {
					this.errBean[rowNum].setRecLnNo("" + (++this.fInfos[rowNum].rowCnt));
					this.workSize += this.osType;
				}
			}
		}
	}

	public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,
			DocErrBean errBean) {
		// Passes the call straight to CEcom with the map and sub-key that pick the code list.
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * 한항목의 여러 검사를 실시한다.
	 * 
	 * @param itemKey
	 *            3-요양기관기호, 29-수진자성명, 30-수진자주민등록번호, 37-줄번호, 84-신청번호, 87-구입신고총건수,
	 *            90-신고품목코드, 94-구입기관 사업장 등록번호, 95-구입기관 상호, 96-구입일자, 98-구입량,
	 *            103-담당자성명, 104-구입가, 105-개당단가, 106-사용일자
	 * @param itemStr
	 *            검사대상
	 * @param errMsgCode
	 *            에러 항목
	 * @param errBean
	 *            저장할 errBean
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		// Each case reports a blank value as missing ("부재오류") and, for some keys, a malformed
		// value as wrong ("오류"). Key 3 requires exactly 8 characters after trimming, and key 84
		// requires the first 6 characters to pass the date check. Only cases 3, 84, 87 and 103 set
		// errChk.
		switch (itemKey) {
		case 3:// 요양기관기호
		{
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			} else if (itemStr.trim().length() != 8) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
		}
			break;

		case 29:// 수진자성명
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 30: // 수진자 주민등록번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 37:
			// 줄번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (CEcom.parseInt(itemStr) <= 0) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 84:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			} else if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 87:
			// 구입신고총건수
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 90://신고품목코드
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 94: //구입기관 사업장 등록번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 95://구입기관 상호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 96://구입일자
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkDateType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 98: //구입량
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 103:// 담당자성명
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 104: // 구입가
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 105: // 개당단가
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 106:
			// 사용일자
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else if (!CEcom.checkDateType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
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
	 * 두개의 항목을 비교한다.
	 * 
	 * @param itemKey
	 * @param itemStr
	 * @param itemStr2
	 * @param errMsgCode
	 * @param errBean
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		// This local variable hides the inherited errChk, so the result reaches the run only
		// through the caller's assignment.
		int errChk = 0;
		switch (itemKey) {
		case 524:
			// 줄번호가 부적합한 경우
			if (itemStr2.equals("1")) {
				if ((CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 538:
			// 총구입신고건수가 상세부분 건수와 일치하지 않는 경우
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("통보서1총건수[" + itemStr + "], 누적 총건수[" + itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 539:
			// 문서번호가 중복된 경우
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		default:
			LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}
		return errChk;
	}

	/**
	 * 점검 중단 여부를 반환한다.
	 * @return 점검 중단 여부
	 */
	public boolean getExamBreak() {
		// This is a static flag on the controller, so a stop set from outside is seen on the next
		// checkingErr call in any loop.
		return CExamController.examBreak;
	}

}
