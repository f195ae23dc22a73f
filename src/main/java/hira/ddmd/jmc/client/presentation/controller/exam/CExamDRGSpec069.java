/*
 * Validates one claim submission made of fixed-width SAM text files: a claim file, four record
 * files holding the statements under each claim, and a log file. exam() reads each claim line.
 * examSpec1 then walks the general statement rows that carry the same claim number. For each of
 * those rows, examSpec2, examSpec3 and examSpec4 consume the disease, fixed-item and
 * specific-detail rows whose first 15 bytes match the claim and statement number. Each file keeps
 * one pending line in fInfos, read ahead so a loop can tell whether the next row still belongs to
 * its group. Errors go through CEcom.insertDocErr on the per-file DocErrBean, and a fatal error or
 * the controller's stop flag ends the run.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec069Field;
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
 * Works on state inherited from CExamComField: fInfos, errBean, samDao, codeList, ctl, the running
 * totals and the counters. The constructor runs init, so the arrays exist before readFiles and
 * exam touch them.
 */
public class CExamDRGSpec069 extends CExamComField {

	private static final Logger LOGGER = Logger
			.getLogger(CExamDRGSpec069.class);

	/**
	 * Slots 0 to 4 hold the claim file and the four record files, and slot 5 holds the log file.
	 * Only the first FILE_CNT - 1 slots feed the compress list and totSize.
	 */
	private final int FILE_CNT = 6;

	// 청구서 데이터 담을 객체
	private CExamDemand069 dmd;
	
	// 데이터 field 정보 객체
	private DRGSpec069Field field;

	// 청구서, 명세서 파일 읽기
	public CExamDRGSpec069() {
		// Every array and helper used later is built here, so an instance is usable as soon as it
		// is constructed.
		init();
	}

	/**
	 * 모든 정보 초기화.
	 */
	public void init() {
		// A fresh claim holder and field holder mean a repeated init drops any claim or statement
		// values from an earlier run.
		dmd = new CExamDemand069();
		field = new DRGSpec069Field();
		dmdNoList = new ArrayList<String>();

		// 전체 데이터 정보 객체 초기화
		fInfos = new CExamFileInfo[FILE_CNT];

		// DAO 객체 생성
		samDao = new SamDAO();

		// CExamCodeList 생성
		codeList = CExamCodeList.getCodeList();
		// Loads the shared code list with the maps that checkItemFromList and the code-list based
		// checks in examCross1 look values up in.
		codeList.setCodeMap(569);
		codeList.setMappingCodeMap(503);

		// 데이터 정보 객체 초기화
		errBean = new DocErrBean[FILE_CNT];

		// 기본 데이터 정보 세팅
		for (int i = 0; i < errBean.length; i++) {
			// Every slot gets an object here, so readFiles and setDocErrBean can assign fields
			// without null checks. The loop bound errBean.length equals FILE_CNT, which keeps both
			// arrays filled.
			fInfos[i] = new CExamFileInfo();
			errBean[i] = new DocErrBean();
		}

	}

	/**
	 * SAM파일 read함수
	 */
	public void readFiles() {

		// All six files are looked up in this one directory.
		String dir = samDao.getSAMDir();

		// The slot index is the reader index used by samDao.getLine(n) and also the errBean index,
		// so file n's errors always land in errBean[n].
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
		// The compress list holds five files, leaving out the log file in the last slot.
		File[] compressFiles = new File[FILE_CNT - 1];
		for (int i = 0; i < (FILE_CNT - 1); i++) {
			// totSize is the sum of the five SAM file sizes and serves as the denominator in
			// setProgress. An absent file has length 0 and adds nothing.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// osType is added to workSize once for each extra line read, so the progress count
		// includes a per-line amount besides the encoded bytes.
		osType = samDao.getOSType("D020.2");
		LOGGER.debug("파일의 OS Type =" + osType);
		// The log file's name comes from the controller rather than a fixed name. It is read by
		// the DAO but not counted in totSize.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);
		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}

		ctl.examFileList = files;
		// Readers are opened in slot order, which is why getLine(0) through getLine(4) map to the
		// claim and record files.
		samDao.createBufferedReader(ctl.examFileList);

	}

	/**
	 * 에러발생시 에러정보 기본정보 bean객체에 셋팅
	 * 
	 * @param key
	 *            에러 발생자 구별 key
	 */
	public void setDocErrBean(int key) {

		// key selects whose bean to refresh. Case 0 describes the claim file. Case 1 copies the
		// current general row's identity into beans 1 to 4. Cases 2 to 4 only update their own
		// file name and line number.
		switch (key) {
		case 0:
			// The claim number comes from the parsed claim in dmd, so errors on claim lines name
			// the claim being checked.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			errBean[1].setDmdNo(field.DMD_NO1);
			errBean[1].setNmSno(field.SPEC_NO1);
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
			errBean[1].setPatNm(field.PAT_NM1);
			errBean[1].setPatJno(field.PAT_JNO1);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			// Beans 2 to 4 take the claim number, statement number and patient from the general
			// row, not from their own rows. A disease, fixed-item or detail error therefore
			// reports the statement it belongs to.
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
			// Only the file name and row counter change here, because the statement identity was
			// already copied by case 1.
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
		default:
			break;
		}
	}

	/**
	 * 명세서 일반내역 rownum
	 */
	public int setRowData1(byte[] data) {

		// Offsets are byte positions in the MS949-encoded line, so a two-byte Korean character
		// uses two offset positions. The fixed layout ends at byte 268 (PVA_DMD_AMT1 starts at 258
		// and is 10 long).
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);

		// 기관기호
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
		field.SPT_AMT1 = CEcom.arrCp(data, 188, 10);
		field.ACT_TAMT1 = CEcom.arrCp(data, 198, 10);

		field.HNDPME_AMT1 = CEcom.arrCp(data, 208, 10);
		field.SB_AMT1 = CEcom.arrCp(data, 218, 10);
		field.HNDRD_HNDRD_SPART_TAMT1 = CEcom.arrCp(data, 228, 10);
		field.NPAY_TAMT = CEcom.arrCp(data, 238, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(data, 248, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 258, 10);

		// Beans are refreshed before the length check, so a length error carries this row's
		// statement identity and line number.
		setDocErrBean(1);

		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is shared with the claim loop in exam, so the status line counts claim and
		// general rows together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// A nonzero result means the record length falls outside minSize[0]..maxSize[0]. Callers
		// pass it to checkingErr, which makes it fatal.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0],
				field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * 명세서 상병내역 rownum
	 */
	public int setRowData2(byte[] data) {

		// The fixed part covers bytes 0 to 29: claim number, statement number, main disease code,
		// start date and department. Other disease codes follow from lastPos[1].
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		field.IMPT_DIAG_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);
		field.RECU_FR_DT2 = CEcom.arrCp(data, 20, 8);
		field.DIAG_SBJT2 = CEcom.arrCp(data, 28, 2);

		// Only records longer than lastPos[1] carry ETC_DIAG_DIV_KIHO2. Shorter records set the
		// field empty.
		if (data.length > field.lastPos[1])
			field.ETC_DIAG_DIV_KIHO2 = CEcom.arrCp(data, field.lastPos[1],
					data.length - field.lastPos[1]);
		else
			field.ETC_DIAG_DIV_KIHO2 = "";

		// Called after slicing, so the bean shows this disease row's line number when the length
		// check fails.
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1],
				field.maxSize[1], errBean[2]);
		return errChk;

	}

	/**
	 * 명세서정액항목 rownum
	 */
	public int setRowData3(byte[] data) {
		// A fixed-item row is 30 bytes of fixed fields with no variable tail.
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		field.LINE_NO3 = CEcom.arrCp(data, 17, 4);
		field.CODE3 = CEcom.arrCp(data, 21, 9);

		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2],
				field.maxSize[2], errBean[3]);
		return errChk;

	}

	/**
	 * 명세서 특정내역 rownum
	 */
	public int setRowData4(byte[] data) {
		// The fixed part ends at byte 25. Any bytes past lastPos[3] form the free-text detail.
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1);
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4);
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5);

		// Rows no longer than lastPos[3] get an empty detail, which checkItem key 45 later reports
		// as absent.
		if (data.length > field.lastPos[3]) {
			field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3],
					data.length - field.lastPos[3]);
		} else {
			field.SPC_DESC4 = "";
		}

		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3],
				field.maxSize[3], errBean[4]);
		return errChk;
	}

	/**
	 * 점검 시작: SAM파일 읽기, 청구서 데이터 점검, 명세서 데이터 점검, 점검 결과등록
	 */
	public void exam() {

		// 파일 초기화하기.
		readFiles();

		// 문서 오류 필드 초기화하기
		setDocErrBean(0);

		// Every bean gets its file name and current row counter before the absence checks and the
		// first reads.
		setDocErrBean(1);

		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);

		// Only the claim, general and disease files are mandatory. An empty fixed-item or detail
		// file is not an error. Each empty mandatory file records an error and sets fatalErr,
		// which skips the whole reading block.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0],
				fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1],
				fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2],
				fInfos[2].f);

		try {

			// After any absence error nothing is read, and the code below only finishes progress
			// and the counts.
			if (!fatalErr) {
				// 첫번째 청구서 read
				fInfos[0].strLine = samDao.getLine(0);
				// 첫번째 명세서 read
				fInfos[1].strLine = samDao.getLine(1);
				// Primes the lookahead: one line is pending in each record file before the first
				// claim. The examSpec methods consume pending lines and leave the first row of the
				// next group pending.
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				// 청구서 내역을 한줄씩 가져와 점검한다.
				while (fInfos[0].strLine != null && !getExamBreak()) {
					// Lines are converted to MS949 bytes because every field offset counts bytes,
					// not characters.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

					// 상태워드 문구만들기.
					ctl.statusBean.setLineCnt(++docLineCnt);

					// 프로그래스바 셋팅
					setProgress(fInfos[0].byteLine.length);

					// 청구서데이터 set
					errChk = dmd.init(fInfos[0].byteLine, "D020", errBean[0]);
					// checkingErr is also true when the user stopped the run, so any of these
					// breaks can end the loop without a data error.
					if (checkingErr(errChk))
						break;

					// 청구서 데이터 점검하기.
					errChk = dmd.exam();

					// A failed claim-level check ends the whole run, not just this claim.
					if (checkingErr(errChk))
						break;

					// 오류필드 초기화하기
					setDocErrBean(0);

					// The claim number is listed only after the claim line passed init and its own
					// checks.
					dmdNoList.add(dmd.dField.DMD_NO);

					// 명세서 데이터 점검하기.
					errChk = examSpec1();
					if (checkingErr(errChk))
						break;

					// (명세서)점검후 청구금액과 명세서내역총합비교
					checkPayExam();
					// (청구서) 진료명세서 장수 초기화
					specTotCnt = 1;

					// 다음 청구서 정보 read
					fInfos[0].strLine = samDao.getLine(0);

					// 하나의 청구서 점검이 끝나고 다음 청구서 데이터 체크.
					// 다음 데이터가 없을경우 루프 종료
					if (fInfos[0].strLine != null) {
						// 청구서 건수 증가
						totDmdCnt++;
						// The row counter advances only when another line exists, so it stays on
						// the last line read for error reporting.
						fInfos[0].rowCnt++;

						// work Size 증가
						workSize += osType;

						// 청구서번호 check
						fInfos[0].byteLine = fInfos[0].strLine
								.getBytes("MS949");
						// Check 513 compares the current claim number with bytes 6 to 15 of the
						// next claim line. In the claim file the number starts at offset 6, while
						// in the record files it starts at 0. Two equal numbers record a duplicate
						// error and stop the run.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO,
								CEcom.arrCp(fInfos[0].byteLine, 6, 10),
								"청구번호 중복오류", errBean[0]);
						// The duplicate check's -1 ends the loop like every other fatal result.
						if (checkingErr(errChk))
							break;
					}

				}
			}

			// A stopped run skips the leftover-data report and the counts and goes to the delete
			// branch instead.
			if (!getExamBreak()) {
				// 남은 데이터 오류 생성해주기.
				if (fatalErr) {
					// 점검바 100%로 증가.
					ctl.statusBean.setRate(100);
					// On a fatal error the bar is forced to 100, which also makes the next
					// condition skip restData.
					ctl.setExamForm();
				}

				// Leftover rows are reported only when the run ended normally but not every byte
				// was counted. For example, records after the last claim leave the rate below 100.
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData();
				}

				// 상태정보저장.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				// totSpecCnt counts the general rows read across all claims, including the pending
				// row that started each new claim.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5], totSpecCnt);
				// The controller receives the same list object filled during the loop.
				ctl.dmdNoList = dmdNoList;
			} else {
				// 점검이 중지된 경우
				// 중지된 점검의 문서 오류 정보를 삭제한다.
				try {
					// Error rows already written for this document id are deleted, so a stopped
					// run leaves none behind.
					CExamErrorListController controller = CExamErrorListController
							.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding and I/O failures are only logged. The finally block still disposes the
			// readers, and the results are still registered unless the run was stopped.
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// Runs on every path, including the stop branch and the caught exceptions.
			samDao.dispose();
		}

		// Results are registered after fatal errors and caught exceptions too. Only a user stop
		// skips this step.
		if (!getExamBreak())
			// 결과 등록하기.
			ctl.examResult();
	}

	/**
	 * 필수항목 점검 method
	 * 
	 * @param errMsgCode
	 *            오류코드
	 * @param sendYn
	 * @param errBean
	 *            청구서오류
	 * @param examFile
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn,
			DocErrBean errBean, File examFile) {

		// A length of 0 covers both an empty file and one that does not exist, since File.length
		// returns 0 for a missing file. sendYn is passed unchanged to insertDocErr.
		if (examFile.length() == 0l) { // SAM파일 부재점검
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * 명세서 점검 중 일반내역점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		// Each pass handles one general row and its disease, fixed-item and detail rows. The pass
		// ends when the file ends or the next general row carries another claim number.
		while (true) {

			// 명세서 일반내역이 없으면 청구번호 연결오류
			if (fInfos[1].strLine == null) {
				// Running out of general rows records a link error but does not return -1, so the
				// count and last-number checks below still run for this claim.
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "",
						"청구번호 연결오류", errBean[1]);
				break;
			}

			/*********** 명세서 1 ****************/
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			// rowData 아래 set
			errChk = setRowData1(fInfos[1].byteLine);
			// Each fatal result returns -1, which makes exam break out of the claim loop.
			if (checkingErr(errChk)) {
				return -1;
			}

			// 변수 셋팅
			setFlag();

			// Cross점검
			errChk = examCross1();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서 1 점검
			errChk = examInner1();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서 1 상세점검
			examDetail();

			// 현 명세서 총합산출.
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			// These totals collect every statement of the claim and are compared with the claim's
			// own totals in checkPayExam. The amount strings are parsed with CEcom.parseLong.
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			/*********** 명세서 2 ****************/
			// 상병내역점검
			errChk = examSpec2();
			// Disease rows are mandatory, so their absence is fatal. Fixed-item and detail rows
			// below are optional, and their loops simply find nothing to read.
			if (checkingErr(errChk)) {
				return -1;
			}

			/*********** 명세서 3 ****************/
			// 정액항목점검
			errChk = examSpec3();
			if (checkingErr(errChk)) {
				return -1;
			}
			/*********** 명세서 4 ****************/
			// 특정내역점검
			errChk = examSpec4();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 프로그래스
			setProgress(fInfos[1].byteLine.length);

			// 다음 데이터가 같은 청구서의 명세서이면 이 루틴을 반복하고,
			// 다른 청구서의 명세서이면 루프를 빠져나간다.
			fInfos[1].strLine = samDao.getLine(1);

			// End of the general file also ends this claim's group.
			if (fInfos[1].strLine == null) {
				break;
			}

			// 다음 데이터가 있을경우 같은 청구서번호인지 판단
			if (fInfos[1].strLine != null) {

				// 명세서 증가
				totSpecCnt++;

				// The counters advance for the pending row even when it turns out to start the
				// next claim, so that row is already counted when exam calls examSpec1 again.
				fInfos[1].rowCnt++;

				// 연번채크를 위하여 count 증가
				chkSpecNoCnt++;

				// 프로그래스바 update
				workSize += osType;

				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
				// 청구번호가 다르고 데이터가 있을경우 break
				if (!((field.DMD_NO1).equals(CEcom.arrCp(fInfos[1].byteLine, 0,
						10))) && fInfos[1].byteLine.length >= 10) {
					// The pending row starts another claim, so the sequence counter restarts at 1
					// for its first statement and the row stays pending. A row shorter than 10
					// bytes never ends the group here.
					chkSpecNoCnt = 1;
					break;
				}

				// specTotCnt counts statements of the current claim. exam resets it to 1 after
				// each claim, because the pending row of the next claim is its first statement.
				specTotCnt++;
			}

		}

		// This claim-level check uses the claim's count and the totals summed over its statements,
		// so it must run after the loop.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt,
										totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP,
										dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM,
										dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
			
		// 청구서 수록명세서 건수와 명세서건수 비교
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, "" + specTotCnt,
				"청구서,명세서 건수 불일치", errBean[0]);
		// For example, a claim whose CNT is "3" but which had only two general rows records the
		// mismatch and stops the run.
		if (checkingErr(errChk)) {
			return -1;
		}

		// 청구서파일의 마지막 명세서일련번호 체크하기
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT,
				field.SPEC_NO1, errBean[0]);
		// field.SPEC_NO1 still holds the last general row of this claim, which is checked against
		// the claim's count.
		if (checkingErr(errChk)) {
			return -1;
		}

		return 0;
	}

	/**
	 * 명세서 점검 중 상병내역점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		// The loop ends through return 0 once the next row belongs to another statement or the
		// file ends. The break leads to the absence error after the loop.
		while (true) {
			// 상병내역이 없으면 부재오류
			if (fInfos[2].strLine == null) {
				// The disease file ran out before this statement got any row.
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			// rowData 아래 set
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}

			// 청구번호, 명세서 일련번호가 일반내역과 다르면 상병내역 부재
			if (!field.DMD_NO1.equals(field.DMD_NO2)
					|| !field.SPEC_NO1.equals(field.SPEC_NO2)) {
				// The pending row belongs to another statement, so this statement has no disease
				// row. The row stays pending and the absence error below is recorded.
				break;
			}

			// 명세서 2 점검
			errChk = examInner2();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서 2 Cross점검
			errChk = examCross2();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 최소요양개시일 넣기.
			minRecuFrDt = CEcom
					.getMinYoyangFrDate(minRecuFrDt, field.RECU_FR_DT2);
			// examDetail2 runs after minRecuFrDt is updated, because its disease-code check reads
			// the running minimum start date.
			examDetail2();

			// Widens the controller's overall start and end dates with this row.
			setMinOrMaxYoyangDt();

			// 프로그래스바
			setProgress(fInfos[2].byteLine.length);

			// 다음 명세서 정보 read
			fInfos[2].strLine = samDao.getLine(2);

			// 다음 상병내역이 같은 명세서의 것이면 계속 점검
			if (fInfos[2].strLine != null) {
				fInfos[2].rowCnt++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

				// 프로그래스바 update
				workSize += osType;

				// The first 15 bytes hold the 10-byte claim number and the 5-byte statement
				// number. A match means the next row belongs to the same statement, so the loop
				// checks it.
				if ((field.DMD_NO1 + field.SPEC_NO1)
						.equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
					continue;
				}
			}

			// 명세서의 마지막 상병내역에 대한 점검
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2,
					CEcom.parseLong(field.RECU_FR_DT2),
					field.IMPT_DIAG_DIV_KIHO2, errBean[1]);

			// The statement-level checks below run once, after the last disease row of the
			// statement. They use that row's start date and the minimum start date over all of its
			// rows.
			CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1,
					field.DMD_TP_CD1, field.RECU_FR_DT2, errBean[1]);

			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd,
					field.PAT_JNO1, CEcom.parseLong(field.RECU_FR_DT2),
					field.MAID_CL1, errBean[1]);

			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,
					field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd,
					minRecuFrDt, errBean[1]);

			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1,
					field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd,
					errBean[1]);

			CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd,
					field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,
					field.RECU_FR_DT2, field.DMD_TP_RCV_NO1,
					field.DMD_TP_SPEC_NO1, errBean[1]);

			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1,
					nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH,
					errBean[2]);

			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),
					CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1,
					field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1,
					field.RECU_FR_DT2, errBean[1]);

			CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1,
					dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt),
					errBean[1]);

			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1,
					CEcom.parseLong(field.SPART_BR_AMT1),
					CEcom.parseLong(minRecuFrDt), errBean[1]);

			// A statement that received at least one disease row always returns 0 here, even if
			// the statement-level checks recorded errors.
			return 0;
		}
		errBean[2].setErrCmmt("상병내역 부재오류");
		errBean[2].setErrTxt(CExamMsgList.getErrText(556));
		CEcom.insertDocErr(errBean[2], -1);
		return -1;
	}

	/**
	 * 명세서 점검 중 정액항목내역점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {

		// An empty or exhausted fixed-item file skips the loop and returns 0, so fixed items are
		// optional per statement.
		while (fInfos[3].strLine != null) {
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			// rowData 아래 set
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			if (!field.DMD_NO1.equals(field.DMD_NO3)
					|| !field.SPEC_NO1.equals(field.SPEC_NO3)) {
				// The pending row belongs to a later statement, so it stays pending and this
				// statement simply has no fixed items.
				break;
			}
			// 명세서 3 점검
			errChk = examInner3();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서 3 상세점검
			examDetail3();

			// 프로그래스바
			setProgress(fInfos[3].byteLine.length);

			// 다음 명세서 정보 read
			fInfos[3].strLine = samDao.getLine(3);

			if (fInfos[3].strLine == null) {
				break;
			}

			// 다음 명세서 정보가 있을경우 청구번호나 명세서일련번호가 틀린경우 break
			if (fInfos[3].strLine != null) {
				fInfos[3].rowCnt++;
				fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

				// 프로그래스바 update
				workSize += osType;

				if (!((field.DMD_NO1 + field.SPEC_NO1)
						.equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15)))) {
					// The per-statement line counter restarts at 1 for the next group and counts
					// up while rows stay in the same group.
					chkRowNoCnt3 = 1;
					break;
				}

				chkRowNoCnt3++;
			}
		}
		return 0;
	}

	/**
	 * 명세서 점검 중 특정내역점검
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException {

		// Same grouping as examSpec3: rows are read while their first 15 bytes match the current
		// statement.
		while (fInfos[4].strLine != null) {
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

			// rowData 아래 set
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk)) {
				return -1;
			}
			if (!field.DMD_NO1.equals(field.DMD_NO4)
					|| !field.SPEC_NO1.equals(field.SPEC_NO4)) {
				// The row belongs to a later statement and stays pending, with no error recorded.
				break;
			}
			// 명세서 4 점검
			errChk = examInner4();
			if (checkingErr(errChk)) {
				return -1;
			}

			// 명세서 4 상세점검
			examDetail4();

			// 프로그래스바
			setProgress(fInfos[4].byteLine.length);

			// 다음 명세서 정보 read
			fInfos[4].strLine = samDao.getLine(4);

			if (fInfos[4].strLine == null) {
				break;
			}

			// 다음 명세서 정보가 있을경우 청구번호나 명세서일련번호가 틀린경우 break
			if (fInfos[4].strLine != null) {
				fInfos[4].rowCnt++;
				fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

				// 프로그래스바 update
				workSize += osType;

				if (!((field.DMD_NO1 + field.SPEC_NO1)
						.equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15)))) {
					break;
				}
			}
		}

		// 명세서 단위 점검
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);

		// The checks from here on run once per statement, even with no detail rows. They read
		// values gathered by examDetail2 and examDetail4 through this object, such as specDesc and
		// the related disease flags.
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc,
				field.PAT_NM1,
				field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1,
				minRecuFrDt, "", "", field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO,
				minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, "",
				dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1,
				errBean[1]);

		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor,
				field.IPAT_DD_CNT1, field.YO_DT_CNT1, nForm, nFormCd,
				dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

		CEcom.checkCode24_01$02$03Error(freeMaclCd,
				nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1,
				field.PAT_JNO1, this, errBean[1]);

		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt,
				field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc,
				field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);

		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc,
				minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1,
				field.MAID_CL1,
				nFormCd, liMt014, errBean[1]);

		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this,
				errBean[1]);

		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt,
				field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1,
				field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "",
				field.OFNJ_ETC_TP1,
				"", "", errBean[1], this);

		// The flu count used here comes from setFluCount calls in examDetail4, so it reflects only
		// the detail rows of this statement.
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount,
				dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseInt(field.IPAT_DD_CNT1), dmd.insurerCd, nFormCd,
				minRecuFrDt, injOutPryFactor,
				CEcom.parseLong(field.DAMT_TAMT1),
				mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1,
				errBean[1]);

		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd,
				CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1,
				field.YOYANG_KIHO1, errBean[1]);

		CEcom.checkCode60_05Error(freeMaclCd, nFluCount,
				CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), dtgtType,
				field.DMD_TP_CD1, CEcom.parseInt(field.IPAT_DD_CNT1),
				field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd,
				CEcom.parseLong(minRecuFrDt), injOutPryFactor,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);

		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType,
				field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt),
				errBean[1]);

		// 명세서 단위 공통 필드 초기화
		CEcom.initComField(this);
		// Reached only after every statement-level check, because they read the per-statement
		// fields that are cleared just before.
		return 0;
	}

	/**
	 * 명세서 한줄의 세부 점검
	 */
	public void examDetail() {

		// Field checks only record errors. Their results are ignored, so processing continues to
		// the next field.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		// 서식번호
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);

		// checkItem key 3 changes the label to the medical aid wording when yPayOrMaidFlag is 2,
		// so setFlag must run first.
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);

		CEcom.checkCode02_01$02$03Error(dtgtType,
                dmd.insurerCd, field.OFC_KIHO1,
                field.MAID_CL1, errBean[1]);

		// 공상등구분
		if (yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1)) {
			// For ordinary care (flag 1) the field is optional and checked only when filled. For
			// medical aid (flag 2) the classification below is checked even when blank.
			checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분",
					errBean[1]);
		}

		// 의료급여종별구분
		if (yPayOrMaidFlag == 2) {
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분",
					errBean[1]);
		}

		// 청구구분 코드가 있으면 청구구분 코드, 접수번호, 명세서일련번호 점검
		if (!CEcom.isBlank(field.DMD_TP_CD1)) {

			// Calls the CEcom routine directly, which is what the local checkItemFromList wrapper
			// does as well.
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드",
					errBean[1]);

			// Codes "1" and "2" both require a receipt number and a statement number. Code "1"
			// also checks the reason code below.
			if (field.DMD_TP_CD1.equals("2")) { // 청구구분코드가 2이면 접수번호,
												// 명세서 일련번호가 반드시 존재해야한다.
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호",
						errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",
						errBean[1]);
			}

			if (field.DMD_TP_CD1.equals("1")) { // 청구구분코드가 1이면
												// 반드시 존재해야한다.
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호",
						errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",
						errBean[1]);
			}
			if (field.DMD_TP_CD1.equals("1")) // 청구구분코드가 1이면
												// 청구구분 사유코드를
												// 점검한다.
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
		}

		checkItem(63, field.YO_DT_CNT1, "요양급여일수", errBean[1]);

		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);

		// 도착경로
		if (!CEcom.isBlank(field.ARIV_PTH1)) {
			checkItemFromList(field.ARIV_PTH1, 1, "arvPath", "도착경로",
					errBean[1]);
		}
		// 입원경로
		if (!CEcom.isBlank(field.IPAT_PTH1)) {
			checkItemFromList(field.IPAT_PTH1, 1, "ipatPath", "입원경로",
					errBean[1]);
		}
		
		// The number only has to be present. Its content is not checked here.
		checkItem(65, field.DRG_NO1, "질병군번호",errBean[1]);		

		// 질병군 세부분류 코드를 한 글자씩 점검
		if (!CEcom.isBlank(field.DRG_DTL_DIV_CD1))	{
			// Checks one character at a time, with pos as the start index and i as the end index.
			// For "AB C" it checks "A" and "B" and stops at the blank. Any failing character also
			// stops the scan.
			int colCnt = 1, i = 1, pos = 0;
			while (i <= field.DRG_DTL_DIV_CD1.length()) {
				String val = field.DRG_DTL_DIV_CD1.substring(pos, i);
				if (CEcom.isBlank(val)) {
					break;
				}
				
				errChk = checkItemFromList(val, 1, "drgDtlDivCd", "질병군 세부분류 코드", errBean[1]);
				if (errChk != 0) {
					break;
				}
				colCnt++;
				i += 1;
				pos += 1;
			}
		}

		// Keys 7 to 10 require a value and then a numeric format.
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);

		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);

		// This amount is checked only when it is neither blank nor zero, as judged by
		// CEcom.isBlankZero.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1))
		checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[1]);

		// The disability amount is required for medical aid classes "6" or "8", or for ordinary
		// care with OFNJ_ETC_TP1 "F". Otherwise it is not checked.
		if ((yPayOrMaidFlag == 2)
				&& ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1))) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		if ((yPayOrMaidFlag == 1) && (field.OFNJ_ETC_TP1.equals("F"))) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		// The proxy payment is required only for medical aid classes listed in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if ((yPayOrMaidFlag == 2)
				&& CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR,
						field.MAID_CL1)) {
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		}
		// Keys 67 to 70 are optional. They are checked as numbers only when filled.
		checkItem(67, field.HNDRD_HNDRD_SPART_TAMT1, "100/100 본인부담총액",
				errBean[1]);

		checkItem(68, field.NPAY_TAMT, "비급여총액", errBean[1]);

		checkItem(69, field.DAMT_TAMT1, "진료비총액", errBean[1]);

		checkItem(70, field.PVA_DMD_AMT1, "보훈청구액", errBean[1]);
	}

	/**
	 * 명세서 한줄의 세부 점검
	 */
	public void examDetail2() {

		// Disease rows use the same checkItem keys as general rows for the shared claim and
		// statement numbers, but report through errBean[2].
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		// 요양개시일
		checkItem(72, field.RECU_FR_DT2, "요양개시일", errBean[2]);

		// The date is checked twice: key 72 checks its format, and checkCode08_02Error applies its
		// own rule.
		CEcom.checkCode08_02Error(field.RECU_FR_DT2, errBean[2]);

		if (!CEcom.isBlank(field.DIAG_SBJT2)) {
			checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목",
					errBean[2]);
		}

		// The main disease code is checked against the form, institution, department and start
		// dates before the secondary codes.
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2,
				field.IMPT_DIAG_DIV_KIHO2, minRecuFrDt, field.RECU_FR_DT2,
				field.IPAT_DD_CNT1, errBean[2]);
		// set 매써드
		CEcom.setRelatedSickSym(field.IMPT_DIAG_DIV_KIHO2, field.DIAG_SBJT2,
				field.RECU_FR_DT2, this);

		// 기타상병기호를 5자리씩 점검
		if (!CEcom.isBlank(field.ETC_DIAG_DIV_KIHO2)) {

			// Secondary codes are read in 5-character blocks. "A0101B0202" gives "A0101" and then
			// "B0202". A 12-character value gives two blocks, and its last two characters are
			// never checked because i passes the length.
			int colCnt = 1, i = 5, pos = 0;

			while (i <= field.ETC_DIAG_DIV_KIHO2.length()) {
				String val = field.ETC_DIAG_DIV_KIHO2.substring(pos, i);
				if (CEcom.isBlank(val)) {
					break;
				}
				// Each block is registered as a related disease before its check. The registration
				// happens even for a block whose check then stops the scan.
				CEcom.setRelatedSickSym(val, field.DIAG_SBJT2,
						field.RECU_FR_DT2, this);
				errChk = CEcom.checkCode04_04Error(nFormCd,
                        field.YOYANG_KIHO1, field.DIAG_SBJT2,
                        val, minRecuFrDt, field.RECU_FR_DT2,
                        field.IPAT_DD_CNT1, errBean[2]);
				// The first failing block stops the scan, so later blocks are neither registered
				// nor checked.
				if (errChk != 0) {
					break;
				}
				colCnt++;
				i += 5;
				pos += 5;
			}
		}
	}

	/**
	 * 명세서 한줄의 세부 점검
	 */
	public void examDetail3() {

		// A fixed-item row needs an item number from code list 3, a positive line number and a
		// code.
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);

	}

	/**
	 * 명세서 한줄의 세부 점검
	 */
	public void examDetail4() {

		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분",
				errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);

		// The detail is registered for the statement-level checks before its own presence check,
		// so a blank detail is registered and also reported.
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4,
				field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4,
				field.SPC_DESC4, this);

		// Uses amounts from the general row, so the flu count is recalculated for each detail row
		// with that statement's totals.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * Inner 점검
	 */
	public int examInner1() {

		// 명세서일련번호 순서
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""
				+ chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		// A sequence break is fatal. For the third statement of a claim, chkSpecNoCnt is 3, so
		// SPEC_NO1 "00002" fails. The amount checks below only record errors.
		if (checkingErr(errChk)) {
			return -1;
		}

		// These checks record errors without returning them, so examInner1 returns 0 once the
		// sequence check passes.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1,
				CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1),
				errBean[1]);

		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1,
						CEcom.parseLong(field.RPE_TAMT1),
						CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),
				field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);

		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom
				.parseLong(field.SPART_BR_AMT1), CEcom
				.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom
				.parseLong(field.SPT_AMT1), errBean[1]);

		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm,
				errBean[1]);

		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag,
				freeMaclCd, field.MAID_CL1, CEcom
						.parseLong(field.HNDPME_AMT1), errBean[1]);

		return 0;
	}

	/**
	 * Inner 점검
	 */
	public int examInner2() {
		// 명세서일련번호 순서
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""
				+ chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		// Disease rows are compared with the same counter as the general rows, because they belong
		// to the statement just read.
		if (checkingErr(errChk)) {
			return -1;
		}

		return 0;
	}

	/**
	 * Inner 점검
	 */
	public int examInner3() {

		// Always returns 0, so the fixed-item loop never stops here.
		return 0;
	}

	/**
	 * Inner 점검
	 */
	public int examInner4() {

		// Always returns 0, so the detail loop never stops here.
		return 0;
	}

	/**
	 * Cross 점검
	 */
	public int examCross1() {

		// 청구서와 명세서의 청구번호 연결 점검
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO,
				field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		// A general row whose claim number differs from the current claim is fatal.
		if (checkingErr(errChk)) {
			return -1;
		}

		// The claim's DIAG_TP must be "1" for these statements. Any other value records a form
		// mismatch and stops the run.
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP,
				"1", "청구서 진료구분 명세서 서식불일치",
				errBean[1]);
		if (checkingErr(errChk)) {
			return -1;
		}

		// 요양급여 , 의료급여 구분 일치 여부 비교
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag + "" ,
				yPayOrMaidFlag + "" , "청구서,명세서 요양급여, 의료급여 불일치",
				errBean[1]);

		// 명세서의 서식번호와 청구서 진료형태 점검
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM,
				codeList, errBean[1]);

		// The remaining cross checks record errors without stopping.
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList,
				errBean[1]);

		return 0;
	}

	/**
	 * Cross 점검
	 */
	public int examCross2() {

		// Always returns 0, so examSpec2 never stops here.
		return 0;
	}

	/**
	 * 상탯바채우기
	 * 
	 * @param size
	 */
	public void setProgress(int size) {

		// For example, workSize 500 and totSize 2000 give a rate of 25. The cast truncates, so
		// 19.9 shows as 19.
		workSize += size;
		ctl.statusBean.setRate((int) ((double) workSize / totSize * 100.0));
		ctl.setExamForm();
	}

	/**
	 * 오류일때 true 아닐때 false 리턴
	 * 
	 * @param errIndex
	 * @return
	 */
	public boolean checkingErr(int errIndex) {

		// A nonzero result sets fatalErr, and nothing in this class clears it again. The stop flag
		// makes the result true without setting fatalErr.
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * 점검되지 않고 남은 데이터를 처리한다.
	 * 
	 * @throws IOException
	 */
	public void restData() throws IOException {

		// Only record files 1 to 4 are reported. Leftover claim lines are not.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}

	/**
	 * file index에 해당하는 데이터를 처리한다.
	 * 
	 * @param num
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {

		// Each leftover line, starting with the pending one, gets its own error with the raw line
		// text and its row number.
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {

				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.["
						+ fInfos[num].strLine + "]");
				errBean[num].setRecLnNo(fInfos[num].rowCnt + "");
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);

				// 다음 줄이 있으면 줄번호와 진행 크기 증가
				if (fInfos[num].strLine != null) {
					// Pre-increment, so the next line's error carries the new row number.
					errBean[num].setRecLnNo(++fInfos[num].rowCnt + "");
					workSize += osType;
				}
			}
		}
	}

	/**
	 * 단일항목 점검
	 * 
	 * @param itemKey
	 *            strNum key
	 * @param itemStr
	 *            비교할 stringValue
	 * @param errMsgCode
	 *            error comment
	 */
	public int checkItem(int itemKey, String itemStr, String errMsgCode,
			DocErrBean errBean) {
		// Most keys follow one pattern: blank records an absence error, and otherwise a format
		// check records a format error. The result is 0 for every key except 73, whose absence
		// returns -1.
		switch (itemKey) {

		case 1:// 청구번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Only the first six characters are tested, as a date value by
				// CEcom.checkDateType.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;

		case 3:
			if (yPayOrMaidFlag == 2) {
				errMsgCode = "의료급여기관기호";
			}
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// The identifier must be exactly 8 characters after trimming, so surrounding
				// spaces are ignored.
				if (itemStr.trim().length() != 8) {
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

		case 27:
			if (CEcom.isBlank(itemStr)) {
				if (yPayOrMaidFlag == 2) {
					errMsgCode = "세대주성명";
				}
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 28:
			if (CEcom.isBlank(itemStr)) {

				if (yPayOrMaidFlag == 2) {
					errMsgCode = "보장시설기호";
				}

				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Unlike the other keys, this absence error is sent with 0 instead of -1.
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

		case 37:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// A line number of zero or below counts as a format error.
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

		case 63:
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

		case 65:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		
		case 66:
			// Keys 66 to 70 never report absence. A filled value must pass the numeric check.
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 67:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 68:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 69:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 70:
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 71:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		case 72:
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

		case 73:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
				
				// The only key whose failure reaches the caller as -1.
				return -1;
			}
			break;
		default:
			// Unknown keys are only logged at debug level and return 0.
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
		return 0;
	}

	/**
	 * 단일항목 리스트 비교
	 * 
	 * @param itemStr
	 *            item
	 * @param mapSeparator
	 *            코드 map 구분
	 * @param subSeparator
	 *            코드 목록 key
	 * @param errMsgCode
	 *            error Message code
	 * @param errBean
	 *            DocErrBean
	 * @return
	 */
	public int checkItemFromList(String itemStr, int mapSeparator,
			String subSeparator, String errMsgCode, DocErrBean errBean) {

		// Delegates to CEcom with the same arguments.
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator,
				errMsgCode, errBean);
	}

	/**
	 * 두개의 항목을 비교하는 Function
	 * 
	 * @param itemKey
	 *            key값
	 * @param itemStr
	 *            비교할 스트링값
	 * @param itemStr2
	 *            비교할 스트링값
	 * @param errMsgCode
	 *            오류메시지 code
	 * @param errBean
	 *            DocErrBean
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr,
			String itemStr2, String errMsgCode, DocErrBean errBean) {

		// This local errChk hides the inherited field, so the method leaves the shared errChk
		// alone. Callers assign its return themselves.
		int errChk = 0;
		switch (itemKey) {
		case 507:
			// 청구번호 연결오류
			if (!(itemStr.equals(itemStr2))) {
				errBean.setErrCmmt(errMsgCode);
				// The message text is looked up by code 507 with the claim number.
				errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 508:
			// When the expected sequence is "1", any positive value other than 1 fails. Zero or a
			// negative value never fails.
			if (itemStr2.equals("1")) {
				if (CEcom.parseInt(itemStr) != 1
						&& CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				// 명세서 일련번호 순서 오류
				if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)
						&& CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;

		case 509:
			// This case records an error but never returns -1.
			if (CEcom.parseInt(itemStr) != -1
					&& CEcom.parseInt(itemStr2) == -1
					&& CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd,
						itemStr, itemStr2));
				CEcom.insertDocErr(errBean, -1);
			}

			break;

		case 511:
			// 청구서, 명세서 건수 불일치
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				// A new bean is used, copying only the claim number from errBean, so the file name
				// and line number of errBean are not included.
				DocErrBean bean = new DocErrBean();
				bean.setDmdNo(errBean.getDmdNo());
				bean.setErrCmmt(errMsgCode);
				bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;

		case 513:
			// 청구번호 중복오류
			if (itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + itemStr + "]다음 청구번호["
						+ itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 519:
			// 장애인의료비
			if (!("6".equals(itemStr2) || "8".equals(itemStr2))) {
				if ((CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분[" + itemStr2 + "]"
							+ "장애인의료비[" + itemStr + "]");
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;

		case 524:
			// 항번호 연결 오류
			if (itemStr2.equals("1")) {
				if ((CEcom.parseInt(itemStr) != 1)
						&& (CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524,
							field.HANG_NO3, null, itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr))
						&& (CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524,
							field.HANG_NO3, null, itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;

		case 525:
			// 청구서 진료구분 명세서 서식불일치
			if (!(itemStr.equals(itemStr2))) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분[" + itemStr + "]" + "명세서 ["
						+ itemStr2 + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;

		case 529:
			// 청구서,명세서 요양급여, 의료급여 불일치
			if (!(itemStr.equals(itemStr2))) {
				errBean.setErrCmmt(errMsgCode);
				// The message wording depends on which side is ordinary care. The case returns 0
				// even on a mismatch, so examCross1 continues.
				if (Integer.parseInt(itemStr) == 1) { // 요양급여인 경우
					errBean.setErrTxt("청구서[요양급여]"
							+ "명세서[의료급여]");
				} else { // 의료급여인 경우
					errBean.setErrTxt("청구서[의료급여]"
							+ "명세서[요양급여]");
				}
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		default:
			// key값이 일치하지 않을경우
			LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}
		return errChk;
	}

	/**
	 * 명세서 점검후 청구금액과 명세서내역총합 비교.
	 * 
	 * @return
	 */
	public int checkPayExam() {

		// Compares the claim's stated totals held in dmd with the totals summed over its
		// statements in examSpec1, for form "069".
		CEcom.checkTotalPay("069", this, dmd.totSptAmt, totSptAmt,
				dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt,
				dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt,
				totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt,
				totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}

	/**
	 * 명세서의 요양 최초, 마지막 일자 chk
	 */
	public void setMinOrMaxYoyangDt() {

		// A new formatter is created on each call. Dates are compact eight-digit values.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		try {
			if (!CEcom.isBlank(field.RECU_FR_DT2)) {
				// 명세서 요양개시일에서 최초일자와 마지막일자를 구함.
				Calendar yoyCal = Calendar.getInstance();
				// A start date that does not parse throws ParseException, and the whole update is
				// abandoned in the catch.
				yoyCal.setTime(format.parse(field.RECU_FR_DT2));

				// 최초일 구함. 요양개시일
				if (CEcom.isBlank(ctl.diagFrDd)) {
					// The first start date seen becomes the minimum.
					ctl.diagFrDd = field.RECU_FR_DT2;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));
					// The stored minimum is replaced only when it is later than this row's start
					// date.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				// 마지막일을 구할 calendar 구함
				// 입(내)원일수
				int date = CEcom.parseInt(field.IPAT_DD_CNT1);
				// End date = start date + inpatient days. Day 29 of a 30-day month plus 3 days
				// rolls into the second day of the next month.
				yoyCal.add(Calendar.DATE, date);

				if (yoyCal != null) {
					if (CEcom.isBlank(ctl.diagEndDd)) {
						// The first computed end date becomes the maximum. Later rows replace it
						// only when their end date is later.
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
			// 에러 발생시 치명적인 에러는 아니므로 에러는 찍지 않고 넘어감.
		}
	}

	/**
	 * 변수셋팅
	 */
	public void setFlag() {
		// 서식번호로 요양급여/의료급여 구분
		if ("D020".equals(field.FOM_NO1)) {
			// 요양급여
			yPayOrMaidFlag = 1;

		} else if ("D030".equals(field.FOM_NO1)) {
			// 의료급여
			yPayOrMaidFlag = 2;
		} else {
			// Any form number other than "D020" or "D030" gives 0, which matches none of the
			// flag-specific branches in checkItem and examDetail. setFlag must run after
			// setRowData1 and before examCross1, which compares this flag with the claim's flag.
			yPayOrMaidFlag = 0;
		}

		// 서식번호정보
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);

		// 통합서식
		nForm = CEcom.getCnvFormCd(nFormCd);

		// 의료급여종별변경
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);

		// 대상구분
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);

		// 성별구분
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * 현재 반복문을 중지할 것인지 체크.
	 * 
	 * @return 중지상태
	 */
	public boolean getExamBreak() {
		// A static flag on the controller, read by checkingErr and by every loop guard in exam, so
		// setting it ends the run at the next check.
		return CExamController.examBreak;
	}
}
