/*
 * Checks one fixed-width claim file read through SamDAO. The first line is a claim header handled
 * by CExamDemand067. Every later line is a statement record whose byte at offset 15 (A to E) picks
 * a parser and its checks. Each parser copies byte ranges of the MS949-encoded line into the
 * shared MedicalDentalSpec067Field, then runs item, cross and inner checks that write findings
 * through CEcom.insertDocErr using errBean[0]. Statement-level checks run when the serial changes
 * and once more at end of file, and header totals are compared with sums built from A records. The
 * constructor runs init, and exam then opens, reads and releases the file.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalDentalSpec067Field;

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
 * Check methods return 0 to go on or -1 to stop; a -1 from examSpecFrmChoise ends the line loop in
 * exam, while many checks only record an error and return 0.
 */
public class CExamMedicalDentalSpec067 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamMedicalDentalSpec067.class);
	/**
	 * Only one SAM file is read, so every per-file array has one slot and all code uses index 0.
	 */
	private static final int FILE_CNT =1;

	/**
	 * Parser and checker for the header line; its dField values and totals are compared with the
	 * statement records.
	 */
	private CExamDemand067 dmd;

	/**
	 * Holds the most recent record of each kind side by side, with field suffixes 1 to 5 for kinds
	 * A to E. A C or D line can therefore still be compared with the A line of its statement.
	 */
	private MedicalDentalSpec067Field field;

	private String readFileName;

	/**
	 * Set by setFlag from the A record's form number. The value is 0 when the form is in neither
	 * list, and then the DIAG_TP check and the medicine-only and dentistry-only item checks are
	 * all skipped.
	 */
	private int mdOrDtFlag; // 1:의과, 2:치과
	/**
	 * gnlProc and sickProc record whether the current statement has had an A and a B record. An A
	 * line sets gnlProc and clears sickProc, a B line sets sickProc, and both are cleared when the
	 * serial changes.
	 */
	private boolean gnlProc;
	private boolean sickProc;
	/**
	 * True while a run of B records is open; the first following record of another kind closes the
	 * run and triggers the diagnosis checks in examSpecFrmChoise.
	 */
	private boolean sickDivTpProc;
	/**
	 * Row count of the latest A record; statement-level errors are reported against this line
	 * instead of the line being read.
	 */
	private int gnlLineNo;
	/**
	 * Parsed start date of the latest B record that had one, set back to 0 when a new statement
	 * begins.
	 */
	private long lRecuFrDt;

	/**
	 * Values of the record-kind byte at offset 15, in the order of the setRowData1 to setRowData5
	 * Javadocs: general, diagnosis, treatment, prescription and specific details.
	 */
	private static final char SPEC1 = 'A';
	private static final char SPEC2 = 'B';
	private static final char SPEC3 = 'C';
	private static final char SPEC4 = 'D';
	private static final char SPEC5 = 'E';

	/**
	 * Result handed back by exam: the file lists, the earliest start and latest end dates,
	 * document counts and claim numbers.
	 */
	private CExamResult rt;

	/**
	 * Prepares all state through init so the object can go straight to exam.
	 */
	public CExamMedicalDentalSpec067() {
		init();
	}

	/**
	 * Creates fresh per-run objects and fills errBean and fInfos slot by slot, so index 0 is set
	 * before the parsers and error writers use it. The file name is taken from ctl.dmdFileName at
	 * this moment, so ctl must already hold it.
	 */
	public void init() {
		rt = new CExamResult();
		readFileName = ctl.dmdFileName;
		dmd = new CExamDemand067();
		field = new MedicalDentalSpec067Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];

		samDao = new SamDAO();
		// The shared code list is set up with the two map numbers below before any
		// checkItemFromList lookup runs.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(167);
		codeList.setMappingCodeMap(103);
		errBean = new DocErrBean[FILE_CNT];
			for (int i = 0; i < FILE_CNT; ++i) {
				errBean[i] = new DocErrBean();
				fInfos[i] = new CExamFileInfo();
			}
	}

	/**
	 * Resolves the SAM file in the SAM directory, records it in rt, reads the OS type and opens
	 * the reader. getLine(0) in exam works only after createBufferedReader has run here.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = readFileName;
		fInfos[0].f = samDao.getFile(dir, readFileName);

		// compressFileList and examFileList both receive the same File for each slot.
		File[] compressFiles = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			compressFiles[i] = fInfos[i].f;
			rt.compressFileList.add(compressFiles[i]);
		}
		// osType is added to workSize once per line in exam and in insertRestData, on top of the
		// line's byte length passed to setProgress.
		osType = samDao.getOSType(readFileName);
		LOGGER.debug("파일의 OS Type =" + osType);

		File[] files = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; ++i) {
			files[i] = fInfos[i].f;
			rt.examFileList.add(files[i]);
		}

		samDao.createBufferedReader(files);
	}

	/**
	 * Key 0 copies claim, statement and patient context into errBean[0]; key 1 only moves the
	 * reported line number to the current row. exam calls it with 0 before any A record is parsed,
	 * so the statement and patient values may still be unset then; setRowData1 calls it again
	 * after parsing.
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setNmSno(field.SPEC_NO1);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setPatNm(field.PAT_NM1);
			errBean[0].setPatJno(field.PAT_JNO1);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			break;
		default:
			break;
		}

	}

	/** 일반내역(A) */
	public int setRowData1(byte[] data) {
		// Offsets are byte positions in the MS949 encoding of the line, and each field starts
		// where the previous one ends: claim number 0 to 9, serial 10 to 14, kind byte 15, form
		// number 16 to 19, and so on up to the 10-byte amount at 258. Text fields such as the
		// patient name are measured in bytes, and a Hangul syllable takes two of them.
		field.DMD_NO1							= CEcom.arrCp(data	,	0	,	10); // 청구번호
		field.SPEC_NO1							= CEcom.arrCp(data	,	10	,	5	); // 명세서일련번호
		field.DESC_TP1							= CEcom.arrCp(data	,	15	,	1	); // 내역구분
		field.FOM_NO1							= CEcom.arrCp(data	,	16	,	4	); // 서식번호
		field.YOYANG_KIHO1						= CEcom.arrCp(data	,	20	,	8	); // 요양기관번호
		field.OFC_KIHO1							= CEcom.arrCp(data	,	28	,	11	); // 보장기관번호
		field.MAID_CL1							= CEcom.arrCp(data	,	39	,	1	); // 의료급여종별구분
		field.OFNJ_ETC_TP1						= CEcom.arrCp(data	,	40	,	1	); // 공가 외 구분
		field.FXRT_TP1							= CEcom.arrCp(data	,	41	,	1	); // 정액 정률구분
		field.DMD_TP_CD1						= CEcom.arrCp(data	,	42	,	1	); // 청구구분코드
		field.DMD_TP_RCV_NO1					= CEcom.arrCp(data	,	43	,	7	); // 청구구분 접수번호
		field.DMD_TP_SPEC_NO1					= CEcom.arrCp(data	,	50	,	5	); // 청구구분 명세서일련번호
		field.DMD_TP_RS_CD1						= CEcom.arrCp(data	,	55	,	2	); // 청구구분사유코드
		field.DMD_TP_FST_IPAT_FR_DT1			= CEcom.arrCp(data	,	57	,	8	); // 청구구분 최초 입원개시일자
		field.ISUD_NM1							= CEcom.arrCp(data	,	65	,	20 );
		field.DC_NO1							= CEcom.arrCp(data	,	85	,	20 );
		field.PAT_NM1							= CEcom.arrCp(data	,	105 ,	20	); // 환자명
		field.PAT_JNO1							= CEcom.arrCp(data	,	125 ,	13	); // 환자주민/외국인...
		field.YPAY_DD_CNT1						= CEcom.arrCp(data	,	138 ,	3	); // 요양급여일수
		field.IPAT_DD_CNT1						= CEcom.arrCp(data	,	141 ,	3	); // 입원일수
		// The 31-byte visit string is read again in setMinOrMaxYoyangDt, which uses the position
		// of its last '1'.
		field.VST_DT1							= CEcom.arrCp(data	,	144 ,	31	); // 내원일자
		field.ARIV_OR_IPAT_PTH1					= CEcom.arrCp(data	,	175 ,	2	); // 내원 또는 입원경로
		field.DIAG_RSLT1						= CEcom.arrCp(data	,	177 ,	1	); // 진료결과
		field.RPE_TAMT1							= CEcom.arrCp(data	,	178 ,	10	); // 요양급여비용총액
		field.SPART_BR_AMT1						= CEcom.arrCp(data	,	188 ,	10	); // 본인일부부담금
		field.SBRDN_MX_AMT_EC_AMT1				= CEcom.arrCp(data	,	198 ,	10	); // 본인부담상한액초과금
		field.DMD_AMT1							= CEcom.arrCp(data	,	208 ,	10	); // 청구액
		field.SPT_AMT1							= CEcom.arrCp(data	,	218 ,	10	); // 공단부담금
		field.HNDPME_AMT1						= CEcom.arrCp(data	,	228 ,	10	); // 장애인의료비
		field.SB_AMT1							= CEcom.arrCp(data	,	238 ,	10	); // 대불금
		field.DAMT_TAMT1						= CEcom.arrCp(data	,	248 ,	10	);
		field.PVA_DMD_AMT1						= CEcom.arrCp(data	,	258 ,	10	); // 전액본인부담청구금액

		// The error context is refreshed after parsing, so errors for this line and the following
		// lines carry this statement's serial and patient.
		setDocErrBean(0);

		// Besides examDmd, only A records advance the status bean's line count, so it counts the
		// header and A lines rather than every physical line.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
		ctl.setExamForm();

		// The length check runs after the copy, so the fields are set even when the record length
		// is out of range. Its result is returned unchanged, and examSpec1 treats any nonzero
		// value as fatal.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[0]);
		return errChk;
	}

	/** 상병내역(B) */
	public int setRowData2(byte[] data) {
		// The first 16 bytes have the same layout in every record kind: claim number, serial and
		// kind byte. Here the four 8-byte tooth fields follow the start date.
		field.DMD_NO2							= CEcom.arrCp(data	,	0	,	10 ); // 청구번호
		field.SPEC_NO2							= CEcom.arrCp(data	,	10	,	5	); // 명세서일련번호
		field.DESC_TP2							= CEcom.arrCp(data	,	15	,	1	); // 내역구분
		field.SICK_DIV_TP2						= CEcom.arrCp(data	,	16	,	1	); // 상병분류기호구분
		field.SICK_DIV_KIHO2					= CEcom.arrCp(data	,	17	,	5	); // 상병분류기호
		field.DIAG_SBJT2						= CEcom.arrCp(data	,	22	,	2	); // 진료과목
		field.IFLD_DTL_SBJT2					= CEcom.arrCp(data	,	24	,	2	); // 내과세부전문과목
		field.THIS_MM_RECU_FR_DT2				= CEcom.arrCp(data	,	26	,	8	); // 당월요양개시일
		field.DT_FOR_TP_RUP2					= CEcom.arrCp(data	,	34	,	8	); // 치식구분(우상)
		field.DT_FOR_TP_LUP2					= CEcom.arrCp(data	,	42	,	8	); // 치식구분(좌상)
		field.DT_FOR_TP_RLW2					= CEcom.arrCp(data	,	50	,	8	); // 치식구분(우하)
		field.DT_FOR_TP_LLW2					= CEcom.arrCp(data	,	58	,	8	); // 치식구분(좌하)

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[0]);

		return errChk;
	}

	/** 진료내역(C) */
	public int setRowData3(byte[] data) {
		// The line number sits at bytes 20 to 23; examSpec3 reads those same bytes from the raw
		// line before this parse to detect a new line.
		field.DMD_NO3							= CEcom.arrCp(data	,	0	,	10 ); // 청구번호
		field.SPEC_NO3							= CEcom.arrCp(data	,	10	,	5	); // 명세서일련번호
		field.DESC_TP3							= CEcom.arrCp(data	,	15	,	1	); // 내역구분
		field.HANG_NO3							= CEcom.arrCp(data	,	16	,	2	); // 항번호
		field.MOK_NO3							= CEcom.arrCp(data	,	18	,	2	); // 목번호
		field.LINE_NO3							= CEcom.arrCp(data	,	20	,	4	); // 줄번호
		field.CD_TP3							= CEcom.arrCp(data	,	24	,	1	); // 코드구분
		field.CODE3								= CEcom.arrCp(data	,	25	,	9	);	// 코드
		field.UN_PRC3							= CEcom.arrCp(data	,	34	,	10	); // 단가
		field.DD_MDQTY_MDC_CNT3					= CEcom.arrCp(data	,	44	,	7	); // 1일투약량,투약(실시)횟수
		field.TOT_MDC_DT_CNT3					= CEcom.arrCp(data	,	51	,	3	); // 총투여일수,실시횟수
		field.ONCE_MDQTY3						= CEcom.arrCp(data	,	54	,	7	); // 1회투약량
		field.AMT3								= CEcom.arrCp(data	,	61	,	10	); // 금액
		field.CHG_DAY3							= CEcom.arrCp(data	,	71	,	8	); // 변경일
		field.DT_FOR_TP_RUP3					= CEcom.arrCp(data	,	79	,	8	); // 치식구분(우상)
		field.DT_FOR_TP_LUP3					= CEcom.arrCp(data	,	87	,	8	); // 치식구분(좌상)
		field.DT_FOR_TP_RLW3					= CEcom.arrCp(data	,	95	,	8	); // 치식구분(우하)
		field.DT_FOR_TP_LLW3					= CEcom.arrCp(data	,	103	,	8	); // 치식구분(좌하)

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[0]);

		return errChk;
	}

	/** 처방전교부내역(D) */
	public int setRowData4(byte[] data) {
		// The prescription number occupies bytes 16 to 28; examSpec4 compares the raw bytes of
		// that range with the previous D record before this parse.
		field.DMD_NO4							= CEcom.arrCp(data	,	0	,	10 ); // 청구번호
		field.SPEC_NO4							= CEcom.arrCp(data	,	10	,	5	); // 명세서일련번호
		field.DESC_TP4							= CEcom.arrCp(data	,	15	,	1	); // 내역구분
		field.PRSCP_GRANT_NO4					= CEcom.arrCp(data	,	16	,	13	); // 처방전교부번호
		field.PRSC_DT_CNT4						= CEcom.arrCp(data	,	29	,	3	); // 처방일수
		field.REP_CPMD_CNT4						= CEcom.arrCp(data	,	32	,	2	); // 반복조제회수
		field.LINE_NO4							= CEcom.arrCp(data	,	34	,	4	); // 줄번호
		field.CD_TP4							= CEcom.arrCp(data	,	38	,	1	); // 코드구분
		field.CODE4								= CEcom.arrCp(data	,	39	,	9	); // 코드
		field.ONE_MDQTY4						= CEcom.arrCp(data	,	48	,	7	); // 1회투약량
		field.DD_MDC_CNT4						= CEcom.arrCp(data	,	55	,	2	); // 1일투여횟수
		field.TOT_MDC_DT_CNT4					= CEcom.arrCp(data	,	57	,	3	); // 총투약일수

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[0]);

		return errChk;
	}

	/** 특정내역(E) */
	public int setRowData5(byte[] data) {
		field.DMD_NO5							= CEcom.arrCp(data	,	0	,	10 ); // 청구번호
		field.SPEC_NO5							= CEcom.arrCp(data	,	10	,	5		); // 명세서일련번호
		field.DESC_TP5							= CEcom.arrCp(data	,	15	,	1		); // 내역구분
		field.OCUR_UN_TP5						= CEcom.arrCp(data	,	16	,	1		);	// 발생단위구분
		field.PRSCP_GRANT_NO5					= CEcom.arrCp(data	,	17	,	13	); // 처방전교부번호
		field.LINE_NO5							= CEcom.arrCp(data	,	30	,	4		); // 줄번호
		field.SPC_DESC_TP5						= CEcom.arrCp(data	,	34	,	5		); // 특정내역구분
		// The last field has no fixed length and runs from field.lastPos[4] to the end of the
		// line, so a line of length n gives n - lastPos[4] bytes. When the line ends at or before
		// that position, the description is set to empty and no copy with a zero or negative
		// length is attempted.
		if (data.length > field.lastPos[4])
			field.SPC_DESC5						= CEcom.arrCp(data	,	field.lastPos[4]	,	data.length-field.lastPos[4]		); // 특정내역
		else
			field.SPC_DESC5 = "";

		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], errBean[0]);

		return errChk;
	}

	/**
	 * Drives the whole run: the header through examDmd, then one statement record per loop pass
	 * until end of file, a user stop or a fatal -1, then the file-level checks. The reader is
	 * released in finally on every path, including the two caught exceptions, which are only
	 * logged.
	 */
	public CExamResult exam() {
		readFiles();

		setDocErrBean(0);
		// The first line is the claim header; it is read here so examDmd can parse it before the
		// loop reads statement lines.
		fInfos[0].strLine = samDao.getLine(0);

		try {
			errChk = examDmd();
			if (!checkingErr(errChk)) {
				// The stop flag is polled before each line is checked, so a stop request ends the
				// loop without checking that line.
				while ((fInfos[0].strLine = samDao.getLine(0)) != null) {
					if (getExamBreak()) {
						break;
					}
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					// osType is counted here and the byte length is counted in the check methods;
					// both pass through workSize into the next setProgress call.
					workSize += osType;
					// rowCnt rises before the line is checked, and setDocErrBean(1) copies it, so
					// every error on this line carries its number.
					++fInfos[0].rowCnt;

					setDocErrBean(1);
					errChk = examSpecFrmChoise();
					// Any -1 stops reading; the unread remainder can then be reported through
					// restData.
					if (errChk == -1)
						break;
				}
			}

			// When the user stopped the run, the file-level checks and result counts are skipped
			// and the errors already stored for this document are deleted instead.
			if (!getExamBreak()) {
				if (errChk != -1) {
					// Confirms the last statement had both an A and a B record; a failure sets
					// errChk to -1, so the file-level checks below are skipped.
					if (!checkMandatoryContentExamMethod())
						errChk = -1;
				}
				if (!checkingErr(errChk)) {
					// examRelatedOneSpecSeqNo normally runs when the spec serial changes. Here it
					// runs once more at end of file for the last spec.
					if (totSpecCnt >= 1)
						examRelatedOneSpecSeqNo();

					// File-level checks that use the header count and the amount totals summed
					// from every accepted A record.
					CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
					CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);

					// The header count must equal specTotCnt, which rises by one at each serial
					// change in examSpecFrmChoise. A mismatch is fatal and skips the last-serial
					// check.
					errChk = checkTwoItemsCompare(511, dmd.dField.CNT,"" + specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);

					if (!checkingErr(errChk))
						errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);

					// checkPayExam compares the header totals with the sums before six of those
					// sums are cleared below.
					checkPayExam();

					totSptAmt =0;
					totRpeTAmt =0;
					totSpartBrAmt =0;
					totSbrdnMxamtEcAmt =0;
					totDmdAmt =0;
					totHndpMeAmt =0;
				}
				// The counts and claim numbers are stored even when checks above failed, as long
				// as the run was not stopped.
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				rt.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[1], totSpecCnt);

				rt.dmdNoList.addAll(dmdNoList);

			} else {
				// Deleting through the controller can throw SQLException, which is caught below.
				CExamErrorListController controller = CExamErrorListController
						.getController();
				controller.deleteDocErrList(CExamController.dmdDocId);
			}
		} catch (UnsupportedEncodingException encoding) {
			LOGGER.error("인코딩실패 or IO Excpeiton" + encoding);
		} catch (SQLException e) {
			LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
		} finally {
			// Runs on every path, so the reader opened in readFiles is always released.
			samDao.dispose();
		}
		return rt;
	}

	// 명세서 서식구분에 따라 검사를 수행하는 함수
	public int examSpecFrmChoise() throws UnsupportedEncodingException {
		// A line needs at least 16 characters for byte 15 to exist. An MS949 line has at least as
		// many bytes as characters, so index 15 is then present in byteLine.
		if (fInfos[0].strLine.length() < 16) {
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(fInfos[0].strLine);
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}

		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

		// A run of B records has ended. For A, B, B, C these checks fire on the C line, with
		// sSickDivTpCnt holding the number of main diagnoses among the two B lines. Errors are
		// reported at the A line, and the row number is restored afterwards.
		if (sickDivTpProc && fInfos[0].byteLine[15] != SPEC2) {
			String lnNo = errBean[0].getRecLnNo();
			errBean[0].setRecLnNo("" + gnlLineNo);

			CEcom.checkCode04_12Error(nFormCd, sSickDivTpCnt, gnlLineNo, errBean[0]);
			// Cleared so the next run of B records counts from zero and this block runs once per
			// run.
			sSickDivTpCnt= 0;
			sickDivTpProc = false;

			CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt),field.MAID_CL1, errBean[0]);
			CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[0]);
			CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[0]);
			CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[0]);
			CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[0]);	//내원일자 검사
			CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[0]);
			CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[0]);
			CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[0]);
			CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
			CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[0]);
			CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[0]);

			errBean[0].setRecLnNo(lnNo);
		}

		// While SPEC_NO1 is null, no boundary is checked. A record of any kind whose serial
		// differs from the last A record's serial ends the previous statement.
		// examRelatedOneSpecSeqNo still sees that statement's values because initComField resets
		// the shared state only afterwards.
		if (field.SPEC_NO1 != null) {
			if (!field.SPEC_NO1.equals(CEcom.arrCp(fInfos[0].byteLine, 10, 5))) {
				examRelatedOneSpecSeqNo();
				CEcom.initComField(this);
				// Both counters rise once per statement boundary; specTotCnt is later compared
				// with the header count in exam.
				++specTotCnt;
				++totSpecCnt;
				gnlProc = false;
				sickProc = false;
				lRecuFrDt = 0;
			}
		}

		// An unknown kind byte is fatal. The flags are set before each parse, so the presence
		// check inside examSpec2 already sees the B record counted.
		switch (fInfos[0].byteLine[15]) {
		case SPEC1:
			// An A record clears sickProc, so each statement needs a B line after its A line to
			// pass the presence checks.
			gnlProc = true;
			sickProc = false;
			errChk = examSpec1();
			if (checkingErr(errChk))
				return -1;
			break;
		case SPEC2:
			sickProc = true;
			sickDivTpProc = true;
			errChk = examSpec2();
			if (checkingErr(errChk))
				return -1;
			break;
		case SPEC3:
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;
			break;
		case SPEC4:
			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;
			break;
		case SPEC5:
			errChk = examSpec5();
			if (checkingErr(errChk))
				return -1;
			break;

		default:
			errBean[0].setErrCmmt("내역구분 오류");
			errBean[0].setErrTxt(""+(char)fInfos[0].byteLine[15]);
			CEcom.insertDocErr(errBean[0], -1);
			return -1;
		}
		return 0;
	}

	/**
	 * Ends a stopped run: releases the reader, sets progress to 100 and has the controller show
	 * the result.
	 */
	public void stopRiskType() {
		samDao.dispose();
		ctl.statusBean.setRate(100);
		ctl.setExamForm();
		ctl.examResult();
	}

	/**
	 * Reports a missing A record first, then a missing B record, storing one error per call and
	 * returning false at the first one found.
	 */
	public boolean checkMandatoryContentExamMethod() {
		if (!gnlProc) {
			errBean[0].setErrCmmt("명세서(일반내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			return false;
		}

		if (!sickProc) {
			errBean[0].setErrCmmt("명세서(상병내역) 부재오류");
			errBean[0].setErrTxt("");
			CEcom.insertDocErr(errBean[0], -1);
			return false;
		}

		return true;
	} // 일반내역과 상병내역이 있는지 확인하는 함수

	/**
	 * Parses and checks the header line through dmd. On success, its claim number is added to
	 * dmdNoList, which exam later copies into rt.
	 */
	public int examDmd() throws UnsupportedEncodingException {
		fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

		ctl.statusBean.setLineCnt(ctl.statusBean.getLineCnt() + 1);
		// The header's bytes count toward progress like every statement line.
		setProgress(fInfos[0].byteLine.length);

		errChk = dmd.init(fInfos[0].byteLine, readFileName, errBean[0]);
		if (checkingErr(errChk))
			return -1;

		errChk = dmd.exam();
		if (checkingErr(errChk))
			return -1;

		dmdNoList.add(dmd.dField.DMD_NO);
		return 0;
	}

	/**
	 * The order matters: setFlag needs the freshly parsed form number, and examCross1 and
	 * examDetail read the flags it sets. Amounts are summed only after every fatal check has
	 * passed, so a rejected A line adds nothing to the totals compared in checkPayExam.
	 */
	public int examSpec1() {
		errChk = setRowData1(fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		setFlag();

		errChk = examCross1();
		if (checkingErr(errChk))
			return -1;

		errChk = examInner1();
		if (checkingErr(errChk))
			return -1;

		examDetail();

		// Remembered so later statement-level errors point back to this A line.
		gnlLineNo = fInfos[0].rowCnt;
		totSptAmt += CEcom.parseLong(field.SPT_AMT1);
		totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
		totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
		totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
		totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
		totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
		totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
		totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
		setProgress(fInfos[0].byteLine.length);
		// Raised only after examInner1 has compared the serial with it.
		++chkSpecNoCnt;
		return 0;
	}

	/**
	 * Runs after examSpecFrmChoise has set sickProc, so the presence check here can only report a
	 * missing A record; the flow continues either way. The B record must carry the claim number
	 * and serial of the current A record, or a fatal error is stored.
	 */
	public int examSpec2() {
		if (!checkMandatoryContentExamMethod()) {
		}

		errChk = setRowData2(fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		if (field.DMD_NO2.equals(field.DMD_NO1) && field.SPEC_NO2.equals(field.SPEC_NO1)) {
			// The start dates of the statement's B records are combined into minRecuFrDt before
			// the dependent checks use it.
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
			errChk = examInner2();
			if (checkingErr(errChk))
				return -1;

			examDetail2();
			// Updates rt's earliest start and latest end dates from this B record.
			setMinOrMaxYoyangDt();
			setProgress(fInfos[0].byteLine.length);
			return 0;
		}

		errBean[0].setErrCmmt("상병내역 부재오류");
		errBean[0].setErrTxt(CExamMsgList.getErrText(554));
		CEcom.insertDocErr(errBean[0], -1);
		return -1;
	}

	public int examSpec3() {
		if (!checkMandatoryContentExamMethod()) {
		}

		if (!(field.DMD_NO3 + field.SPEC_NO3).equals((CEcom.arrCp(fInfos[0].byteLine,  0,  15)))) {
			chkRowNoCnt3 = 1;
		}
		else {
			if (!field.LINE_NO3.equals((CEcom.arrCp(fInfos[0].byteLine,  20,  4)))) {
				++chkRowNoCnt3;
			}
		}


		errChk = setRowData3(fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		// A C record that belongs to a statement other than the last A record's is fatal.
		if (field.DMD_NO3.equals(field.DMD_NO1) && field.SPEC_NO3.equals(field.SPEC_NO1)) {

			errChk = examInner3();
			if (checkingErr(errChk))
				return -1;

			examDetail3();

			setProgress(fInfos[0].byteLine.length);
			return 0;
		}

		errBean[0].setErrCmmt("진료내역 부재오류");
		errBean[0].setErrTxt(CExamMsgList.getErrText(555));
		CEcom.insertDocErr(errBean[0], -1);
		return -1;
	}

	/**
	 * chkRowNoCnt4 counts consecutive D lines that share one prescription number in the same
	 * statement. The same number adds 1, while a new number or a new statement restarts the count
	 * at 1.
	 */
	public int examSpec4() {
		if (!checkMandatoryContentExamMethod()) {
		}

		if (!(field.DMD_NO4 + field.SPEC_NO4).equals((CEcom.arrCp(fInfos[0].byteLine,  0,  15)))) {
			chkRowNoCnt4 = 1;
		}
		else {
			if (field.PRSCP_GRANT_NO4.equals((CEcom.arrCp(fInfos[0].byteLine,  16,  13)))) {
				++chkRowNoCnt4;
			} else {
				chkRowNoCnt4 = 1;
			}
		}

		errChk = setRowData4(fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		// A D record from another statement is fatal. A matching D line goes through the
		// prescription cross-check before its item checks.
		if (field.DMD_NO4.equals(field.DMD_NO1) && field.SPEC_NO4.equals(field.SPEC_NO1)) {
			errChk = examCross4();
			if (checkingErr(errChk))
				return -1;

			errChk = examInner4();
			if (checkingErr(errChk))
				return -1;

			examDetail4();
			setProgress(fInfos[0].byteLine.length);

			CEcom.setMprscCnt(nFormCd, dmd.insurerCd, minRecuFrDt, field.YOYANG_KIHO1, field.PRSCP_GRANT_NO4, this);
			return 0;
		}

		errBean[0].setErrCmmt("처방전교부내역 부재오류");
		errBean[0].setErrTxt(CExamMsgList.getErrText(557));
		CEcom.insertDocErr(errBean[0], -1);
		return -1;
	}

	/**
	 * E records are parsed, cross-checked and item-checked; as with the other kinds, an E record
	 * from another statement is fatal.
	 */
	public int examSpec5() {
		if (!checkMandatoryContentExamMethod()) {
		}

		errChk = setRowData5(fInfos[0].byteLine);
		if (checkingErr(errChk))
			return -1;

		if (field.DMD_NO5.equals(field.DMD_NO1) && field.SPEC_NO5.equals(field.SPEC_NO1)) {

			errChk = examCross5();
			if (checkingErr(errChk))
				return -1;

			examDetail5();
			setProgress(fInfos[0].byteLine.length);
			return 0;
		}

		errBean[0].setErrCmmt("특정내역 부재오류");
		errBean[0].setErrTxt(CExamMsgList.getErrText(558));
		CEcom.insertDocErr(errBean[0], -1);
		return -1;
	}

	/**
	 * Item checks for the A record, several of them gated by the flags from setFlag. The
	 * medical-aid kind is checked only when yPayOrMaidFlag is 2. The non-blank fixed-rate flag is
	 * checked for health-insurance outpatient forms, and against a separate list for forms H120
	 * and H130.
	 */
	public void examDetail() {
		checkItem(1,	field.DMD_NO1																,	"청구번호", errBean[0]														);
		checkItem(21,	field.SPEC_NO1															,	"명세서일련번호", errBean[0]														);
		checkItemFromList(field.FOM_NO1,	1									,	"formNo", "서식번호", errBean[0]);
		checkItem(3,	field.YOYANG_KIHO1															,	"요양기관기호", errBean[0]														);
		CEcom.checkCode02_01$02$03Error(dtgtType,dmd.insurerCd, field.OFC_KIHO1,	field.MAID_CL1, errBean[0]														);
		if(yPayOrMaidFlag == 2)
		    checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[0]);
		if(yPayOrMaidFlag == 1 && iPatOrOpatFlag == 2 && !CEcom.isBlank(field.FXRT_TP1))
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[0]);
		if(("H120".equals(field.FOM_NO1) || "H130".equals(field.FOM_NO1)) && !CEcom.isBlank(field.FXRT_TP1))
			checkItemFromList(field.FXRT_TP1, 1, "fxrtTpLrecu", "정액,정율구분", errBean[0]);
		// A claim-type code of 1, 2 or 3 needs the receipt number and serial, and code 1 also has
		// its reason code checked.
		if(!CEcom.isBlank(field.DMD_TP_CD1)) {
			checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[0]);

			if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1") )
			{
				checkItem(23,	field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24,	field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}

			if(field.DMD_TP_CD1.equals("3")) {
				checkItem(23,	field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[0]);
				checkItem(24,	field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[0]);
			}
			if(field.DMD_TP_CD1.equals("1") ) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[0]);
			}
		}
		checkItem(31,	field.YPAY_DD_CNT1															,	"요양급여일수", errBean[0]		 		 												);
		checkItem(83,	field.IPAT_DD_CNT1															,	"입원(총내원)일수", errBean[0]												);
		checkItem(7,	field.RPE_TAMT1														,	"요양급여비용총액", errBean[0]														);

		checkItem(8,	field.SPART_BR_AMT1														,	"본인일부부담금", errBean[0]		 												);
		// The excess amount is checked only when it is neither blank nor zero.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1))
			checkItem(9,	field.SBRDN_MX_AMT_EC_AMT1												,	"본인부담상한액초과금", errBean[0]  												);
		checkItem(10,	field.DMD_AMT1															,	"청구액", errBean[0]														);
		// The disability-cost field is required for medical-aid kinds 6 and 8, and for
		// health-insurance statements whose OFNJ_ETC_TP1 is F.
		if(yPayOrMaidFlag == 2 && (("6").equals(field.MAID_CL1) || ("8").equals(field.MAID_CL1)) )
			checkItem(33,	field.HNDPME_AMT1													,	"장애인의료비", errBean[0]			 												);
		if(yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F"))
			checkItem(33,	field.HNDPME_AMT1													,	"장애인의료비", errBean[0]			 												);
		// The substitute payment is checked only for inpatient forms whose MAID_CL1 is in
		// S_MAIDCL_TP_SEC_CL_ARR.
		if(iPatOrOpatFlag == 1 && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1))
			checkItem(34,	field.SB_AMT1														,	"대불금", errBean[0]																);
	}

	/**
	 * Item checks for one B record. Besides validating, it records the main diagnosis code, counts
	 * main diagnoses for the B-run check and stores the start date in lRecuFrDt.
	 */
	public void examDetail2() {
		checkItem(1 , field.DMD_NO2, "청구번호", errBean[0]);
		checkItem(21 , field.SPEC_NO2, "명세서일련번호", errBean[0]);
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[0]);
		CEcom.checkCode04_04Error( nFormCd, field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT2, minRecuFrDt, field.IPAT_DD_CNT1, errBean[0]);

		// A later main diagnosis in the same statement replaces mainSickKiho.
		if (field.SICK_DIV_TP2.equals("1")) /** 주상병일 경우만 실행*/ {
			mainSickKiho = field.SICK_DIV_KIHO2;
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), mainSickKiho, errBean[0]);
		}
		if(!CEcom.isBlank(field.DIAG_SBJT2)) {
			if(mdOrDtFlag == 1)
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtMd",  "진료과목", errBean[0]);
			if(mdOrDtFlag == 2)
				checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjtDt", "진료과목", errBean[0]);
			// The internal-medicine subspecialty is checked only for subject 01, and only when
			// present.
			if(field.DIAG_SBJT2.equals("01") && !CEcom.isBlank(field.IFLD_DTL_SBJT2))
			    checkItemFromList(field.IFLD_DTL_SBJT2, 2, "iFldDtlSbjc",  "내과세부전문과목", errBean[0]);
		}
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)) {
			checkItem(36,field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[0]);
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		// Tooth fields are validated only on dental forms, and blank values pass (keys 53 to 56 in
		// checkItem).
		if(mdOrDtFlag == 2) {
			checkItem(53,field.DT_FOR_TP_RUP2, "치식구분 우상", errBean[0]);
			checkItem(54,field.DT_FOR_TP_LUP2, "치식구분 좌상", errBean[0]);
			checkItem(55,field.DT_FOR_TP_RLW2, "치식구분 우하", errBean[0]);
			checkItem(56,field.DT_FOR_TP_LLW2, "치식구분 좌하", errBean[0]);
		}

		// Counts main diagnoses for checkCode04_12Error, which runs when the B run closes.
		if (field.SICK_DIV_TP2.equals("1")) ++sSickDivTpCnt;

		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[0]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}

	/**
	 * setVistFreq runs before the item checks, so it receives the raw values even when they later
	 * fail those checks.
	 */
	public void examDetail3() {
		CEcom.setVistFreq(nFormCd, field.CD_TP3,field.DD_MDQTY_MDC_CNT3,field.TOT_MDC_DT_CNT3,this);

		checkItem(1,	field.DMD_NO3															,	"청구번호", errBean[0]														);
		checkItem(21,	field.SPEC_NO3															,	"명세서일련번호", errBean[0]														);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[0]);
		checkItem(46,	field.MOK_NO3															,	"목번호", errBean[0]														);
		checkItem(37,	field.LINE_NO3															,	"줄번호", errBean[0]														);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[0]);
		checkItem(38,	field.CODE3																,	"코드", errBean[0]															);
		checkItem(39,	field.UN_PRC3															,	"단가", errBean[0]															);
		checkItem(57,	field.DD_MDQTY_MDC_CNT3													,	"1일 투약량, 투약(실시)횟수", errBean[0]														);
		checkItem(58,	field.TOT_MDC_DT_CNT3													,	"총투여일수,실시횟수", errBean[0]														);
		checkItem(59,	field.ONCE_MDQTY3														,	"1회 투약량", errBean[0]														);
		checkItem(42,	field.AMT3																,	"금액", errBean[0]															);
		// Item class "S " (with a trailing space, as the 2-byte field is copied) adds the amount
		// to one of three sums chosen by MOK_NO3 01, 02 or 03; other values add nothing. The sums
		// are passed to checkCode60_04Error at the end of the statement.
		if(field.HANG_NO3.equals("S ")){
			if ("01".equals(field.MOK_NO3)) {
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			} else if ("02".equals(field.MOK_NO3)) {
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			} else if ("03".equals(field.MOK_NO3)) {
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}
		// The change date is optional; key 43 tests only non-blank values as dates.
		checkItem(43,	field.CHG_DAY3															,	"변경일", errBean[0]															);

		// Tooth fields on C records are checked only for dental forms with item class 08.
		if (mdOrDtFlag == 2 && "08".equals(field.HANG_NO3)) {
			checkItem(53,	field.DT_FOR_TP_RUP3														,	"치식구분 우상", errBean[0]														);
			checkItem(54,	field.DT_FOR_TP_LUP3														,	"치식구분 좌상", errBean[0]														);
			checkItem(55,	field.DT_FOR_TP_RLW3														,	"치식구분 우하", errBean[0]														);
			checkItem(56,	field.DT_FOR_TP_LLW3														,	"치식구분 좌하", errBean[0]														);
		}

		CEcom.setCheckCode13_04(field.CODE3, this);
	}

	public void examDetail4() {
		checkItem(1,	field.DMD_NO4															,	"청구번호", errBean[0]														);
		checkItem(21,	field.SPEC_NO4															,	"명세서일련번호", errBean[0]														);
		checkItem(64,	field.PRSCP_GRANT_NO4														,	"처방전교부번호", errBean[0]														);
		checkItem(62,	field.PRSC_DT_CNT4														,	"처방일수", errBean[0]														);
		checkItem(37,	field.LINE_NO4															,	"줄번호", errBean[0]							);
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[0]);
		checkItem(38,	field.CODE4																,	"코드", errBean[0]														);
		checkItem(59,	field.ONE_MDQTY4														,	"1회 투약량", errBean[0]														);
		checkItem(60,	field.DD_MDC_CNT4														,	"1일 투여횟수", errBean[0]														);
		checkItem(61,	field.TOT_MDC_DT_CNT4													,	"총투약일수", errBean[0]														);
	}

	/**
	 * The prescription number is required only when the occurrence unit is 3 or 4.
	 */
	public void examDetail5() {
		checkItem(1,	field.DMD_NO5															,	"청구번호", errBean[0]														);
		checkItem(21,	field.SPEC_NO5															,	"명세서일련번호", errBean[0]														);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[0]);
		if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4"))
			checkItem(64,	field.PRSCP_GRANT_NO5														,	"처방전교부번호", errBean[0]														);
		checkItem(44,	field.SPC_DESC_TP5														,	"특정내역구분", errBean[0]														);
		// These calls receive this object together with the E record values and, for setFluCount,
		// the statement's A amounts.
		CEcom.setSpecDescList(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[0]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5,field.SPC_DESC_TP5,field.SPC_DESC5,this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	}

	/**
	 * Checks serial order and form consistency for an A record. Only a serial mismatch is fatal;
	 * the inpatient/outpatient mix and the CEcom amount checks only record errors and return 0.
	 */
	public int examInner1() {
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, chkSpecNoCnt + "", "명세서일련번호 순서 오류", errBean[0]);
		if (checkingErr(errChk))
			return -1;

		// A value of 0 means unset, so the first A record of the file fixes the reference, and
		// later forms that map differently are reported.
		if(iPatOrOpat == 0)
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		// 첫 명세서의 입원/외래 구분을 기준으로 비교함.
		else if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
			errBean[0].setErrCmmt("입원, 외래 진료분 미분리 청구");
			errBean[0].setErrTxt(field.FOM_NO1);
			CEcom.insertDocErr(errBean[0], -1);
		}

       CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
       CEcom.checkCode60_15Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[0]);
       CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,field.MAID_CL1, errBean[0]);
       CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1),CEcom.parseLong(field.SPT_AMT1), errBean[0]);
       CEcom.checkCode78_08Error(dmd.insurerCd,field.MAID_CL1,nForm, errBean[0]);
       CEcom.checkCode78_10Error(dmd.insurerCd,yPayOrMaidFlag,freeMaclCd,field.MAID_CL1,CEcom.parseLong(field.HNDPME_AMT1), errBean[0]);
       CEcom.checkCode92_03$04Error(freeMaclCd,nForm,field.MAID_CL1,dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[0]);
		return 0;
	}

	public int examInner2() { return 0; }

	/**
	 * Checks the item/subitem link, then compares the line number with chkRowNoCnt3 as prepared by
	 * examSpec3; a mismatch is fatal.
	 */
	public int examInner3() {
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[0]);

		errChk = checkTwoItemsCompare(524, field.LINE_NO3, chkRowNoCnt3 + "", "줄번호 순서 오류", errBean[0]);
		if (checkingErr(errChk))
			return -1;
		CEcom.checkCode98_17Error(field.FXRT_TP1, field.HANG_NO3, CEcom.parseInt(field.MOK_NO3), CEcom.parseInt(field.TOT_MDC_DT_CNT3), errBean[0]);
		return 0;
	}

	public int examInner4() { return 0; }

	public int examInner5() { return 0; }

	/**
	 * Cross-checks the A record with the header. A claim-number mismatch is fatal, and so is a
	 * header DIAG_TP other than 1 for medical forms or 2 for dental forms. With mdOrDtFlag 0, the
	 * DIAG_TP check is skipped, and the remaining checks only record errors.
	 */
	public int examCross1() {
		errChk = checkTwoItemsCompare(507, this.dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[0]);
		if (checkingErr(errChk))
			return -1;

		if (mdOrDtFlag == 1) { //의과
			errChk = checkTwoItemsCompare(525, this.dmd.dField.DIAG_TP, "1", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if (checkingErr(errChk))
				return -1;
		} else if (mdOrDtFlag == 2) { //치과
			errChk = checkTwoItemsCompare(525, this.dmd.dField.DIAG_TP, "2", "청구서 진료구분 명세서 서식불일치", errBean[0]);
			if (checkingErr(errChk))
				return -1;
		}
		// The result is not checked, so a pay-type mismatch between header and statement is
		// recorded but does not stop the run.
		checkTwoItemsCompare(529,this.dmd.yPayOrMaidFlag+"",this.yPayOrMaidFlag+"" , "청구서,명세서 요양급여, 의료급여 불일치", errBean[0]);
		CEcom.checkCode01_14Error(field.FOM_NO1, this.dmd.dField.DIAG_FOM, this.codeList, errBean[0]);
		CEcom.checkCode21_07Error(dmd.insurerCd, field.DMD_TP_CD1, errBean[0]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[0]);
		return 0;
	}

	public int examCross2() { return 0; }

	public int examCross4() {
		CEcom.checkCode23_09Error(nFormCd, minRecuFrDt, field.PRSCP_GRANT_NO4, errBean[0]);
		return 0;
	}

	public int examCross5() {
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[0]);
		return 0;
	}

	/**
	 * Runs the statement-level checks once per statement: at a serial change and once at end of
	 * file. At those points, field still holds the finishing statement's A to E values and the
	 * gathered counters. Every error is attributed to the A line through gnlLineNo, and the
	 * caller's line number is restored before returning.
	 */
	public int examRelatedOneSpecSeqNo() {
		String lnNo = errBean[0].getRecLnNo();
		errBean[0].setRecLnNo("" + gnlLineNo);

		// Runs before the checks below that take specDesc as an argument.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode10_06$08Error(freeMaclCd,dmd.insurerCd,specDesc,field.PAT_NM1, field.ISUD_NM1, errBean[0]);
		CEcom.checkCode10_09Error(dmd.insurerCd,specDesc,field.OFNJ_ETC_TP1,minRecuFrDt,"",field.FXRT_TP1,field.YPAY_DD_CNT1,rareIntrtDiseSpcDesc,errBean[0]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt,field.OFNJ_ETC_TP1,
				field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,dmd.insurerCd,freeMaclCd,nFormCd, field.IPAT_DD_CNT1,
				errBean[0]);
		CEcom.checkCode13_01Error(injOutPryFactor,minRecuFrDt,nFormCd,errBean[0]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1,CEcom.parseLong(minRecuFrDt),nFormCd,dmd.insurerCd,field.IPAT_DD_CNT1,this,errBean[0]);
		CEcom.checkCode13_04Error(nFormCd,dmd.insurerCd,this,errBean[0]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),nFormCd,mainSickKiho,specDesc,errBean[0]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor, field.IPAT_DD_CNT1,field.YPAY_DD_CNT1,nForm,nFormCd,dmd.insurerCd,field.OFNJ_ETC_TP1,minRecuFrDt,errBean[0]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd,nFormCd,field.YOYANG_KIHO1,field.IPAT_DD_CNT1,field.PAT_JNO1,this,errBean[0]);
		CEcom.checkCode26_03$09Error(nFormCd,dmd.insurerCd,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,specDesc, field.PAT_JNO1,
				field.MAID_CL1,field.DMD_TP_CD1, errBean[0]);
		CEcom.checkCode26_10Error(dmd.insurerCd,specDesc,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,field.MAID_CL1,nFormCd, liMt014, errBean[0]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,minRecuFrDt,injOutPryFactor, errBean[0]);	//청구구분과  요양개시일 입원개시여부 비교
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM,field.MAID_CL1,nFormCd,minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH,errBean[0]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this,errBean[0]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1,dmd.insurerCd,
				field.MAID_CL1,field.PAT_JNO1,dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1,field.OFNJ_ETC_TP1, "", "", errBean[0], this);	//보장시설코드 사용검사
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1,nFluCount,dtgtType,field.DMD_TP_CD1,CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.YPAY_DD_CNT1),
				dmd.insurerCd,nFormCd,minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1, errBean[0]);
		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.PVA_DMD_AMT1),minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,
				field.YOYANG_KIHO1,errBean[0]);
		CEcom.checkCode60_04Error(freeMaclCd,nFormCd,CEcom.parseLong(field.RPE_TAMT1),totSpcCtAmt,totSpcMriAmt,totSpcPetAmt,CEcom.parseLong(field.THIS_MM_RECU_FR_DT2),errBean[0]);
		CEcom.checkCode60_05Error(freeMaclCd,nFluCount,CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),dtgtType,field.DMD_TP_CD1,CEcom.parseInt(field.IPAT_DD_CNT1),
                field.OFNJ_ETC_TP1,mprscCnt,nFormCd,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),injOutPryFactor,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1, errBean[0]);
        CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1 , errBean[0]);
		CEcom.checkCode92_06Error(freeMaclCd,nFormCd,sbrdnAdptType,field.MAID_CL1,injOutPryFactor,CEcom.parseLong(minRecuFrDt),errBean[0]);		//보장(시설)기호  대불금여부 검사

		errBean[0].setRecLnNo(lnNo);
		return 0;
	}

	/**
	 * Reports only what was added since the last call: workSize collects osType and the line size,
	 * is passed to setPercent, then set to zero. Example: with osType holding 2 and a 120-byte A
	 * line, setPercent receives 122.
	 */
	public void setProgress(final int size) {
		workSize += size;
		ctl.statusBean.setPercent(workSize);
		ctl.setExamForm();
		workSize = 0;
	}

	/**
	 * Any nonzero code counts as an error. It sets the inherited fatalErr flag, which nothing here
	 * clears, and returns true so callers can return -1.
	 */
	public boolean checkingErr(final int errIndex) {
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue;
	}

	/**
	 * Reports every line left unread when the loop stopped, starting with the line at which it
	 * stopped.
	 */
	public void restData() throws IOException {
		insertRestData(fInfos[0], errBean[0]);
	}

	/**
	 * Each remaining line becomes one unprocessed-data error with its row number, and its bytes
	 * plus osType count toward progress. Example: if reading stopped at row 10, row 10 is
	 * reported, then the next line is read and reported as row 11, and so on until getLine returns
	 * null.
	 */
	public void insertRestData(final CExamFileInfo fInfo,
			final DocErrBean errBean) throws UnsupportedEncodingException {
		if (fInfo.strLine != null) {
			while ((fInfo.strLine != null)) {
				errBean.setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean.setErrTxt("미처리 데이터가 존재합니다."+"("+fInfo.strLine+")");
				errBean.setRecLnNo("" + fInfo.rowCnt);
				CEcom.insertDocErr(errBean, -1);

				setProgress(fInfo.strLine.getBytes("MS949").length);
				fInfo.strLine = samDao.getLine(0);

				if (fInfo.strLine != null) {
					errBean.setRecLnNo("" + ++fInfo.rowCnt);
					workSize += osType;
				}
			}
		}
	}

	/**
	 * Passes all arguments on unchanged to CEcom.checkItemFromList.
	 */
	public void checkItemFromList(final String itemStr, final int mapSeparator, final String subSeparator, final String errMsgCode, final DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * Validates one field chosen by key. Most keys report a blank value as an absence error and a
	 * value failing the numeric or date test as a format error. Keys 43 and 53 to 56 allow blanks,
	 * and keys 23, 24, 26 to 29, 38 and 44 to 46 test presence only. Keys 26 and 28 pass 0 instead
	 * of -1 to insertDocErr. Unknown keys are only logged at debug level, and nothing is returned.
	 */
	public void checkItem(final int itemKey, final String itemStr, final String errMsg, final DocErrBean errBean) {

		String errMsgCode = errMsg;
		switch (itemKey) {
		case 1:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Only the first six characters of the claim number go through the date test.
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3:
			// For medical-aid statements, the label names the medical-aid institution code. A
			// non-blank value must trim to exactly 8 characters.
			if((yPayOrMaidFlag == 2))
				errMsgCode = "의료급여기관기호";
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
			if((yPayOrMaidFlag == 2))
				errMsgCode = "보장기관기호";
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
		case 26:
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if (CEcom.isBlank(itemStr)) {
				if((yPayOrMaidFlag == 2))
					errMsgCode = "세대주성명";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if (CEcom.isBlank(itemStr)) {
				if((yPayOrMaidFlag == 2))
					errMsgCode = "보장시설기호";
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
			if(CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!CEcom.checkDateType(itemStr)) {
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
			}else if (CEcom.parseInt(itemStr) <= 0) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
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
		case 42:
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
			if (!CEcom.isBlank(itemStr)) {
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
		case 53:
		case 54:
		case 55:
		case 56:
			// Tooth fields are optional; only non-blank values go through the dental pattern test.
			if (!CEcom.isBlank(itemStr)) {
				if (!CEcom.checkDentalTypeErr(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 57:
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
		case 58:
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
		case 59:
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
		case 60:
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
		case 61:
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
		case 62:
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
		case 64:
			if(CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else {
				// The prescription number is split into an 8-character date part and a numeric
				// remainder, and both parts must pass.
				if(!(CEcom.checkDateType(itemStr.substring(0, 8)) && CEcom.checkNumberType(itemStr.substring(8)))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 83:
			if(CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}else {
				if(!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	} // 한 항목에 대한 검사를 수행하는 함수

	/**
	 * Compares two values by key. On a mismatch, keys 507, 508, 511, 524 and 525 return -1, while
	 * 519 and 529 record an error and return 0. The local errChk shadows the inherited field of
	 * the same name.
	 */
	public int checkTwoItemsCompare(final int itemKey, final String itemStr, final String itemStr2,
			final String errMsgCode, final DocErrBean errBean) {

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
			// Serial order check, in which a parsed serial of 0 or less is never reported.
			// Example: an expected count of "3" with serial "00005" stores an error and returns
			// -1, while serial "00003" passes.
			if (itemStr2.equals("1")) {

				if ((CEcom.parseInt(itemStr) != 1) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 509:
			if(!((CEcom.parseInt(itemStr)) == -1 ) && ((CEcom.parseInt(itemStr2)) == -1 ) ) {
				if(CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509,nFormCd,itemStr,itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 511:
			if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
				// A fresh bean carries only the claim number, so this file-level error has no line
				// or patient context.
				DocErrBean bean = new DocErrBean();
				bean.setDmdNo(errBean.getDmdNo());
				bean.setErrCmmt(errMsgCode);
				bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;
		case 519:
			// Non-fatal: a disability cost above zero on a medical-aid statement whose kind is
			// neither 6 nor 8.
			if (yPayOrMaidFlag == 2 && !("6").equals(itemStr2) && !("8").equals(itemStr2)
					&& CEcom.parseInt(itemStr) > 0) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("의료급여종별구분("+itemStr2+"), 장애인의료비("+itemStr+")");
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 524:
			// Same rule as key 508, with the item and subitem numbers in the message text.
			if (itemStr2.equals("1")) {
				if ((CEcom.parseInt(itemStr) != 1) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,itemStr2,itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && CEcom.parseInt(itemStr) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,itemStr2,itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 525:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분(" + itemStr + "), 명세서 (" + itemStr2 + ")");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 529:
			if (!itemStr.equals(itemStr2)) {
				errBean.setErrCmmt(errMsgCode);
				// The message follows the header's flag: a header value of 1 gives the
				// header-insurance, statement-aid text, and any other value gives the reverse.
				if (Integer.parseInt(itemStr) == 1)
					errBean.setErrTxt("청구서(요양급여), 명세서(의료급여)");
				else
					errBean.setErrTxt("청구서(의료급여), 명세서(요양급여)");
				CEcom.insertDocErr(errBean, -1);
			}
			break;

		default:
			LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}
		return errChk;
	} // 두 항목에 대한 검사를 수행하는 함수


	/**
	 * Passes each header total next to the matching sum built from A records, under form code 067,
	 * so CEcom can compare them pair by pair; it returns 0 in every case.
	 */
	public int checkPayExam() {
		CEcom.checkTotalPay("067",this, dmd.totSptAmt,totSptAmt, dmd.totRpeTAmt,totRpeTAmt, dmd.totSpartBrAmt,totSpartBrAmt, dmd.totSbrdnMxamtEcAmt,totSbrdnMxamtEcAmt,
				dmd.totDmdAmt,totDmdAmt, dmd.totHndpMeAmt,totHndpMeAmt, dmd.totDiagAmt,totDiagTAmt, dmd.totPvaDmdAmt,totPvaDmdAmt,errBean[0] );
		return 0;
	}

	/**
	 * Maps a form number to 1 or 2 by the two form lists, and to -1 when it is in neither list;
	 * setFlag uses 0 for that case instead.
	 */
	public int getIpatOrOpat(final String itemStr) {
		int retnValue = -1;
		if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, itemStr))
			retnValue = 1;
		else if(CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, itemStr))
			retnValue = 2;
		return retnValue;
	}

	/**
	 * Widens rt's date range with one B record whose start date has at least 8 characters, keeping
	 * the earliest start in diagFrDd and the latest end in diagEndDd. The end is the start plus
	 * IPAT_DD_CNT1 days for inpatient forms. Otherwise, with a blank or zero visit string, the day
	 * digits after position 6 are added, and with a visit string present, the index of its last
	 * '1' plus one. Example: a last '1' at index 9 adds 10 days.
	 */
	public void setMinOrMaxYoyangDt(){
        if(field.THIS_MM_RECU_FR_DT2.trim().length() >= 8) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            
            try {
                Calendar yoyCal = Calendar.getInstance();
                yoyCal.setTime(format.parse(this.field.THIS_MM_RECU_FR_DT2));
                
                if (CEcom.isBlank(rt.diagFrDd)) {
                    rt.diagFrDd = this.field.THIS_MM_RECU_FR_DT2;
                }else {
                    Calendar minYoyCal = Calendar.getInstance();
                    minYoyCal.setTime(format.parse(rt.diagFrDd));
                    // A result of 1 means the stored date is later, so the stored start only ever
                    // moves earlier.
                    if (minYoyCal.compareTo(yoyCal) == 1) {
                        rt.diagFrDd = format.format(yoyCal.getTime());               
                    }
                }
                
                if (iPatOrOpatFlag == 1){
                        int date = CEcom.parseInt(field.IPAT_DD_CNT1);
                        yoyCal.add(Calendar.DAY_OF_MONTH, date);
                }else {
                    int date = CEcom.isBlankZero(field.VST_DT1)?CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6)):field.VST_DT1.lastIndexOf('1') + 1;
                    yoyCal.add(Calendar.DAY_OF_MONTH, date);                    
                }
                
                if(yoyCal != null) {
                if(CEcom.isBlank(rt.diagEndDd)) {
                     rt.diagEndDd = format.format(yoyCal.getTime());
                 } else {
                   Calendar maxYoyCal = Calendar.getInstance();
                   maxYoyCal.setTime(format.parse(rt.diagEndDd));
                   if(yoyCal.compareTo(maxYoyCal) == 1) {
                       rt.diagEndDd = format.format(yoyCal.getTime());
                      } 
                    } 
                }       
            }catch (ParseException e) {
                // An unparseable date leaves rt's dates as they were for this record.
                return;
            }
        }
	    
	}
	
	/**
	 * Derives the per-statement flags from the A record's form number, where each flag takes 1 or
	 * 2 by list membership and 0 otherwise. The form codes, free-care code, target type and sex
	 * type come from the form, header and patient fields. This must therefore follow setRowData1
	 * and come before the other checks of the same A record.
	 */
	public void setFlag() {
		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 1;
		else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1))
			yPayOrMaidFlag = 2;
		else
			yPayOrMaidFlag = 0;

		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1))
			iPatOrOpatFlag = 1;
		else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1))
			iPatOrOpatFlag = 2;
		else
			iPatOrOpatFlag= 0;

		if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_MD_ARR, field.FOM_NO1))
			mdOrDtFlag = 1;
		else if (CEcom.isContains(CExamCodeList.MDDT_SPEC_FORM_NO_DT_ARR, field.FOM_NO1))
			mdOrDtFlag = 2;
		else
			mdOrDtFlag = 0;
		
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm =  CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd , field.MAID_CL1);
		dtgtType =  CEcom.getDtgtType(dmd.dField.DIAG_FOM,field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}	//명세서 서식에 따른 플래그 설정
	
	/**
	 * Reads the controller's static stop flag; exam polls it before each line and again after the
	 * loop.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}

}
