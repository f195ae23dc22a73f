/*
 * Checks a health-center claim submission made of fixed-width SAM text files: one claim file, five
 * detail files (general, disease, procedure, drug and treatment-material records) and a program
 * log. exam() opens every reader through readFiles and primes each with one look-ahead line. It
 * then walks the claim file, and for each claim examSpec1 consumes the general records carrying
 * that claim number. For each general record, examSpec2 to examSpec5 consume the detail lines
 * whose first 15 bytes match its claim number and serial, so all files must be sorted in the same
 * order because each reader only moves forward. Parsed values live in the shared field object, and
 * problems go to the database through the per-file DocErrBean slots; a nonzero check result sets
 * fatalErr and unwinds every loop.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.HealthCenterSpec067Field;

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
 * <pre>
 *	[보건기관 명세서(067)]
 *	청구서, 명세서 SAM 파일 검증
 * </pre>
 */
public class CExamHealthCenterSpec067 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamHealthCenterSpec067.class);	
	
	/**
	 * Sizes both fInfos and errBean, so index i in one matches index i in the other; index 6 is
	 * the log file, which is opened but never parsed as records.
	 */
	private final int FILE_CNT = 7;
	
	/**
	 * 청구서(067) 검증
	 */
	private CExamDemand067 dmd;

	/**
	 * Holds the latest parsed record of every detail file at once, each under its own numeric
	 * suffix, which is what lets later checks compare across files, for example DMD_NO1 against
	 * DMD_NO2.
	 */
	private HealthCenterSpec067Field field;
	
	/**
	 * Runs init right away, but readFiles must still run (exam does this first) before any line
	 * can be read.
	 */
	public CExamHealthCenterSpec067() {
		super();
		init();
	}
	
	/**
	 * Rebuilds all per-run state: the claim checker, the field holder, the claim-number list, file
	 * slots and error beans, and loads the shared code list's maps with the given arguments.
	 */
	public void init() {
		dmd = new CExamDemand067();
		field = new HealthCenterSpec067Field();
		// Collects the number of each claim that passed its own checks; exam hands the list to ctl
		// at the end.
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		//코드 맵 초기화
		codeList.setCodeMap(367);
		//코드 매핑 맵 초기화
		codeList.setMappingCodeMap(303);
		// One error bean per file. setDocErrBean keeps the identity fields current, so any check
		// can record an error against the right record.
		errBean = new DocErrBean[FILE_CNT];
		
		/**
		 *  0 : 청구서 1: 명세서 일반내역 2:명세서 상병내역 3: 행위내역 4: 약품내역 5: 치료재료내역 6:청구프로그램 로그화일 
		 */
		for (int i = 0; i < FILE_CNT; i++) {
			// Every slot gets a fresh object here, so later code writes into fInfos[i] and
			// errBean[i] without null checks.
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// Position of the current disease record within its spec, starting at 1. Check 523 in
		// examInner2 runs its main-disease test only when this counter is 1, and examSpec2 resets
		// it to 1 when it moves on to a new spec.
		sSickDivTpCnt = 1;
	}
	
	/**
	 * SAM 파일 정보를 설정하고 DAO의 BufferedReader 객체를 생성
	 */
	public void readFiles() {
		// All seven files are looked up in the one SAM directory that the DAO reports.
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		fInfos[1].fileName = "H020.1";
		fInfos[1].f = samDao.getFile(dir, "H020.1");
		fInfos[2].fileName = "H020.2";
		fInfos[2].f = samDao.getFile(dir, "H020.2");
		fInfos[3].fileName = "H020.3";
		fInfos[3].f = samDao.getFile(dir, "H020.3");
		fInfos[4].fileName = "H020.4";
		fInfos[4].f = samDao.getFile(dir, "H020.4");
		fInfos[5].fileName = "H020.5";
		fInfos[5].f = samDao.getFile(dir, "H020.5");
		
		// Six slots for indexes 0 to 5, since the log at index 6 is left out of compression.
		File[] compressFiles = new File[FILE_CNT - 1];

		// 압축 대상 파일은 청구서, 명세서 파일 (청구프로그램 로그 화일 제외)
		for (int i = 0; i < FILE_CNT - 1; i++) {
			// totSize is the byte total of the six data files and serves as the denominator in
			// setProgress; the log's size is not counted.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;

		// 파일의 OS 유형 확인
		osType = samDao.getOSType("H020.2");
		LOGGER.debug("파일의 OS Type =" + osType);

		// The log name comes from ctl, not from a fixed string like the six data files.
		fInfos[6].fileName = ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir, ctl.medlogFileName);

		// Array order follows fInfos, and samDao.getLine(i) is later called with the same index i
		// as fInfos[i], so reader i is file i.
		File[] files = new File[fInfos.length];

		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * 심사 중 오류가 발생 할 경우 DB에 저장할 오류 정보 설정
	 * @param key
	 */
	public void setDocErrBean(int key) {

		// Key 0 stamps the claim bean. Key 1 copies the current general record's claim number,
		// serial and patient into beans 1 to 5, so errors in detail files name their owning spec.
		// Keys 2 to 5 only set that file's name and current line number. The method reads field
		// and dmd, so call it after the matching setRowData or dmd.init.
		switch (key) {
		// 청구서
		case 0:
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			// rowCnt is the line counter of the file, bumped each time a line is read ahead,
			// turned into text for the bean.
			errBean[0].setRecLnNo("" + fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		// 명세서(일반내역)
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
			errBean[5].setDmdNo(field.DMD_NO1);
			errBean[5].setNmSno(field.SPEC_NO1);
			errBean[5].setPatNm(field.PAT_NM1);
			errBean[5].setPatJno(field.PAT_JNO1);
			errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		// 명세서(상병내역)
		case 2:
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo("" + fInfos[2].rowCnt);
			break;
		// 명세서(행위)
		case 3:
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setRecLnNo("" + fInfos[3].rowCnt);
			break;
		// 명세서(약품)
		case 4:
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setRecLnNo("" + fInfos[4].rowCnt);
			break;
		// 명세서(치료재료)
		case 5:
			errBean[5].setSamFileNm(fInfos[5].fileName);
			errBean[5].setRecLnNo("" + fInfos[5].rowCnt);
			break;
		}
	}

	/**
	 * SAM 파일(명세서-일반내역)의 데이터를 자바 객체에 저장
	 * @param status
	 */
	public int setRowData1(byte[] status) {
		// Offsets are byte positions in the MS949 bytes, not character positions, so a Korean
		// character takes two bytes. For example, PAT_NM1 spans bytes 67 to 86, and the last
		// field, PVA_DMD_AMT1, ends at byte 231.
		field.DMD_NO1 = CEcom.arrCp(status, 0, 10);
		field.FOM_NO1 = CEcom.arrCp(status, 10, 4);
		field.YOYANG_KIHO1 = CEcom.arrCp(status, 14, 8);
		field.SPEC_NO1 = CEcom.arrCp(status, 22, 5);
		field.ISUD_NM1 = CEcom.arrCp(status, 27, 20);
		field.DC_NO1 = CEcom.arrCp(status, 47, 20);
		field.PAT_NM1 = CEcom.arrCp(status, 67, 20);
		field.PAT_JNO1 = CEcom.arrCp(status, 87, 13);
		field.DIAG_SBJT1 = CEcom.arrCp(status, 100, 1);
		field.OFC_KIHO1 = CEcom.arrCp(status, 101, 11);
		field.MAID_CL1 = CEcom.arrCp(status, 112, 1);
		field.OFNJ_ETC_TP1 = CEcom.arrCp(status, 113, 1);
		field.DMD_TP_CD1 = CEcom.arrCp(status, 114, 1);
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(status, 115, 7);
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(status, 122, 5);
		field.DMD_TP_RS_CD1 = CEcom.arrCp(status, 127, 2);
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(status, 129, 8);
		field.THIS_MM_RECU_FR_DT1 = CEcom.arrCp(status, 137, 8);
		field.YPAY_DD_CNT1 = CEcom.arrCp(status, 145, 3);
		field.IPAT_DD_CNT1 = CEcom.arrCp(status, 148, 3);
		field.DIAG_CNT1 = CEcom.arrCp(status, 151, 2);
		field.MDC_DD_CNT1 = CEcom.arrCp(status, 153, 3);
		field.PHYS_TRET_DT_CNT1 = CEcom.arrCp(status, 156, 3);
		field.NGT_HOL_TP1 = CEcom.arrCp(status, 159, 1);
		field.MN_EMB_TP1 = CEcom.arrCp(status, 160, 1);
		field.MAT_DRUG_AMT1 = CEcom.arrCp(status, 161, 10);
		field.MAT_DRUG_ITM_TP1 = CEcom.arrCp(status, 171, 1);
		field.RPE_TAMT1 = CEcom.arrCp(status, 172, 10);
		field.SPART_BR_AMT1 = CEcom.arrCp(status, 182, 10);
		field.DMD_AMT1 = CEcom.arrCp(status, 192, 10);
		field.SPT_AMT1 = CEcom.arrCp(status, 202, 10);
		field.DAMT_TAMT1 = CEcom.arrCp(status, 212, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(status, 222, 10);

		// Run after all fields are parsed, so the beans for files 1 to 5 receive this record's
		// claim number, serial and patient before any of its checks report.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt is also bumped for every claim line in exam, so it counts claim lines and
		// general lines together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		// The length test runs after the fields are copied; a nonzero result makes examSpec1 stop
		// through checkingErr.
		errChk = CEcom.checkRecodeLenErr(status, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * SAM 파일(명세서-상병내역)의 데이터를 자바 객체에 저장
	 * @param status
	 */
	public int setRowData2(byte[] status) {
		field.DMD_NO2 = CEcom.arrCp(status, 0, 10);
		field.SPEC_NO2 = CEcom.arrCp(status, 10, 5);
		field.SICK_DIV_TP2 = CEcom.arrCp(status, 15, 1);
		field.SICK_DIV_KIHO2 = CEcom.arrCp(status, 16, 5);
		// The four tooth-position fields are read only when the record has exactly the maximum
		// length. Otherwise they are left blank. examDetail2 checks them only
		// for DIAG_SBJT1 "2".
		if(status.length == field.maxSize[1]) {
			field.DT_FOR_TP_RUP2 = CEcom.arrCp(status, 21, 8);
			field.DT_FOR_TP_LUP2 = CEcom.arrCp(status, 29, 8);
			field.DT_FOR_TP_RLW2 = CEcom.arrCp(status, 37, 8);
			field.DT_FOR_TP_LLW2 = CEcom.arrCp(status, 45, 8);
		} else {
			field.DT_FOR_TP_RUP2 = "";
			field.DT_FOR_TP_LUP2 = "";
			field.DT_FOR_TP_RLW2 = "";
			field.DT_FOR_TP_LLW2 = "";
		}

		setDocErrBean(2);
		// Index 1 of minSize/maxSize belongs to the disease file; setRowData3 to 5 use 2 to 4 the
		// same way.
		errChk = CEcom.checkRecodeLenErr(status, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * SAM 파일(명세서-행위)의 데이터를 자바 객체에 저장
	 * @param status
	 */
	public int setRowData3(byte[] status) {
		// The first 15 bytes, claim number (10) plus spec serial (5), form the key that examSpec3
		// compares against the next line to decide whether it still belongs to the current spec.
		field.DMD_NO3 = CEcom.arrCp(status, 0, 10);
		field.SPEC_NO3 = CEcom.arrCp(status, 10, 5);
		// Kept at its full two characters; examDetail3 compares it with "S ", including the space.
		field.HANG_NO3 = CEcom.arrCp(status, 15, 2);
		field.MOK_NO3 = CEcom.arrCp(status, 17, 2);
		field.LINE_NO3 = CEcom.arrCp(status, 19, 4);
		field.CD_TP3 = CEcom.arrCp(status, 23, 1);
		field.CODE3 = CEcom.arrCp(status, 24, 9);
		field.UN_PRC3 = CEcom.arrCp(status, 33, 10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(status, 43, 7);
		field.TOT_MDQTY_MDC_CNT3 = CEcom.arrCp(status, 50, 3);
		field.AMT3 = CEcom.arrCp(status, 53, 10);

		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(status, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * SAM 파일(명세서-약품)의 데이터를 자바 객체에 저장
	 * @param status
	 */
	public int setRowData4(byte[] status) {
		field.DMD_NO4 = CEcom.arrCp(status, 0, 10);
		field.SPEC_NO4 = CEcom.arrCp(status, 10, 5);
		// Bytes 15 to 27; examSpec4 reads the same range from the next line to see if it shares
		// this prescription number.
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(status, 15, 13);
		field.PRSC_DT_CNT4 = CEcom.arrCp(status, 28, 3);
		field.REP_CPMD_CNT4 = CEcom.arrCp(status, 31, 4);
		field.LINE_NO4 = CEcom.arrCp(status, 35, 4);
		field.CD_TP4 = CEcom.arrCp(status, 39, 1);
		field.CODE4 = CEcom.arrCp(status, 40, 9);
		field.ONE_MDQTY4 = CEcom.arrCp(status, 49, 7);
		field.DD_MDC_CNT4 = CEcom.arrCp(status, 56, 2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(status, 58, 3);
		field.PAY_TP4 = CEcom.arrCp(status, 61, 1);

		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(status, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}

	/**
	 * SAM 파일(명세서-치료재료)의 데이터를 자바 객체에 저장
	 * @param status
	 */
	public int setRowData5(byte[] status) {
		field.DMD_NO5 = CEcom.arrCp(status, 0, 10);
		field.SPEC_NO5 = CEcom.arrCp(status, 10, 5);
		field.OCUR_UN_TP5 = CEcom.arrCp(status, 15, 1);
		// LINE_NO5 at bytes 29 to 32 is compared by examSpec5 with the same range of the next
		// line.
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(status, 16, 13);
		field.LINE_NO5 = CEcom.arrCp(status, 29, 4);
		field.SPC_DESC_TP5 = CEcom.arrCp(status, 33, 5);
		
		/* 고정 항목 이후에 데이터가 있으면 특정내역 존재 */
		if(status.length > field.lastPos[4]) {
			// Takes everything after the fixed part; for example, a record 10 bytes longer than
			// lastPos[4] gives a 10-byte SPC_DESC5.
			field.SPC_DESC5 = CEcom.arrCp(status, field.lastPos[4], status.length - field.lastPos[4]);
		} else {
			field.SPC_DESC5 = "";
		}

		setDocErrBean(5);
		errChk = CEcom.checkRecodeLenErr(status, field.minSize[4], field.maxSize[4], errBean[5]);
		return errChk;
	}

	/**
	 *  SAM 파일 데이터 검증
	 */
	public void exam() {
		// sam파일 읽기
		readFiles();
		// DocErrBean에 기본 정보 설정
		setDocErrBean(0);
		// These run before any record is parsed, so the identity values they copy come from the
		// newly built dmd and field objects.
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);
		// 청구서, 명세서 파일에 내용이 없을경우 에러 처리
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		// Only the claim, general and disease files must be non-empty; the procedure, drug and
		// material walks simply stop on a null line. Each empty file sets fatalErr, which skips
		// the main loop.
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		try {
			if (!fatalErr) {
				// 라인정보(청구서, 명세서(일반내역), 명세서(상병내역), 행위, 약품...) 설정
				fInfos[0].strLine = samDao.getLine(0);
				// Each reader is primed with its first line. The examSpec loops depend on this
				// one-line look-ahead: they check the waiting line and read the next only after
				// consuming it.
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				fInfos[5].strLine = samDao.getLine(5);
				
				// One pass per claim line; the next claim line is read at the bottom of the loop.
				while (fInfos[0].strLine != null) {
					// The stop flag is shared and static, so a stop request takes effect between
					// claim records.
					if (getExamBreak()) {
						break;
					}

					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");//String 을 MS949 인코딩 방식으로 Byte 객체로 변환
					ctl.statusBean.setLineCnt(++docLineCnt);//처리 라인 수 갱신
					// Progress grows by this claim line's byte count.
					setProgress(fInfos[0].byteLine.length);//진행률 업데이트	
					
					//sam파일의 청구서 행을 자바객채에 저장
					errChk = dmd.init(fInfos[0].byteLine, "H020", errBean[0]);
					// Breaks on a nonzero check result (which also marks fatalErr) or on a stop
					// request.
					if (checkingErr(errChk))break;
					// 청구서 규칙 검증
					errChk = dmd.exam();
					if (checkingErr(errChk))break;

					// Repeated after dmd.init so bean 0 now carries the parsed claim number
					// instead of the initial one.
					setDocErrBean(0);
					dmdNoList.add(dmd.dField.DMD_NO);
					// Consumes all general records for this claim and, for each, its detail
					// records.
					errChk = examSpec1();
					if (checkingErr(errChk))break;

					// Compares the claim's totals with the totals that examSpec1 added up from the
					// general records.
					checkPayExam();// 금액 검증 메소드
					// examSpec1 adds 1 for each further general line that keeps the same claim
					// number, so starting at 1 yields the spec count. Example: three specs give 1,
					// then 2, then 3, and the fourth line belongs to the next claim.
					specTotCnt = 1;
					
					// rowCnt and totDmdCnt grow only when another claim line actually exists.
					fInfos[0].strLine = samDao.getLine(0);
					if (fInfos[0].strLine != null) {
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// 검증 : 현재 청구번호와 다음에 읽은 청구번호가 같으면 오류
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO,CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류",errBean[0]);
						if (checkingErr(errChk))break;
					}
				}
			}
			// If fatal, the rate is forced to 100, so leftover lines are not reported. Otherwise a
			// rate below 100 means some detail lines were never consumed, and restData records
			// each one.
			if (!getExamBreak()) {
				if (fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();

				}
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData(); // 처리되지 않은 나머지 데이터를 오류로 등록한다.
				}
				// Claim and spec counts are stored under the code names at indexes 0 and 3.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], new Integer(totDmdCnt));
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[3], new Integer(totSpecCnt));
				ctl.dmdNoList = dmdNoList;
			} else {
				// After a stop, errors already written for this document id are deleted rather
				// than kept.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(ctl.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
			ctl.examFlag();
			if(ctl.frm != null) ctl.frm.dispose();
			return;
		} finally {
			// Closes the readers on every path, including the early returns above.
			samDao.dispose();
		}
		// Results are shown only for a run that was not stopped.
		if (!getExamBreak()) {
			ctl.examResult();
		}
	}

	/**
	 * 필수 파일의 내용이 없을 경우 오류 처리
	 * @param errMsgCode
	 * @param sendYn
	 * @param errBean
	 * @param examFile
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		// Only a zero-length file counts; sendYn is passed straight to insertDocErr. Setting
		// fatalErr lets exam still finish and report while skipping all record checks.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * 명세서 - 일반내역 검증
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {
		// Each pass handles one general record; the loop ends at end of file or when the
		// look-ahead line has a different claim number.
		while (true) {
			// No general line left for a claim that still exists: check 507 compares the claim
			// number with an empty string to record the link error, and the count checks below
			// still run.
			if (fInfos[1].strLine == null) {
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 서식번호에 따른 구분값 설정
			setFlag();

			// 청구서와 명세서 간 연관 항목 검증
			errChk = examCross1();
			if (checkingErr(errChk))
				return -1;

			// 명세서 일반내역 내용 검증
			errChk = examInner1();
			if (checkingErr(errChk))
				return -1;

			// Records errors only and returns nothing, so field errors never end the walk.
			examDetail();

			// Per-claim amount sums that checkPayExam compares with the claim's own totals.
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// 명세서 상병내역 검증
			errChk = examSpec2();
			if (checkingErr(errChk))
				return -1;
			// 명세서 행위내역 검증
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;
			// 명세서 약품내역 검증
			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;
			// 명세서 치료재료내역 검증
			errChk = examSpec5();
			if (checkingErr(errChk))
				return -1;

			// 진료기간(최초 개시일, 최종 종료일) 설정
			setMinOrMaxYoyangDt();
			
			// Progress counts this general line only after all of its detail lines are done.
			setProgress(fInfos[1].byteLine.length);
			
			fInfos[1].strLine = samDao.getLine(1);
			if (fInfos[1].strLine == null) {
				break;
			}

			// totSpecCnt counts every general line read ahead, across all claims.
			totSpecCnt++;

			fInfos[1].rowCnt++;
			// chkSpecNoCnt is the serial expected on the next general record, checked by check 508
			// in examInner1.
			chkSpecNoCnt++;
			workSize += osType;
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			// 다음 명세서의 청구번호가 현재 청구번호와 다를 경우
			if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10))) {
				// 다음명세서 데이터가 청구번호가 일치하지 않고, 데이터 길이가 청구번호 길이 이상이면 명세서 루프가 끝난것
				if (fInfos[1].byteLine.length >= 10) {
					chkSpecNoCnt = 1;
					iPatOrOpat = 0;//명세서 일반내역 청구번호 단위 검증 데이터 초기화
					break;
				}
			}
			// Counts only lines that stay within this claim; this gives the number compared with
			// the claim's CNT below.
			specTotCnt++;
		}
		// 09_01 오류 체크
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),
				totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd,
				CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag,
				dmd.dField.DMD_TP, errBean[0]);
		// Check 511 records against a new bean that carries only the claim number, and a mismatch
		// stops the run.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+ specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
		if (checkingErr(errChk))
			return -1;
		// 청구서의 명세서수와 명세서의 최종 일련번호가 동일여부 체크
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if (checkingErr(errChk))
			return -1;
		return 0;
	}

	/**
	 * 명세서 - 상병내역 검증
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException {
		// At least one disease record is required per spec. A missing or foreign key line records
		// the absence error and returns -1, which stops the run through checkingErr.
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

			//  명세서 일반내역과 상병내역의 청구번호, 명세서일련번호가 서로다를시 오류
			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {
				// 검증 : 명세서 상병내역 규칙 검증
				errChk = examInner2();
				if (checkingErr(errChk))
					return -1;
				// Field checks here only record errors; the loop goes on.
				examDetail2();
			} else {
				//명세서 상병내용이 없을시 부재 오류
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}
			
			setProgress(fInfos[2].byteLine.length);
			// Read ahead; the new line is parsed only on the next pass.
			fInfos[2].strLine = samDao.getLine(2);
			
			//상병내역 full블럭이 끝남.
			if (fInfos[2].strLine == null) {
				return 0;
			}

			// 다음 상병내역이 존재하면
			if (fInfos[2].strLine != null) {
				// Increments for every line read ahead, so the next record's counter is one
				// higher, unless the spec changes and it is reset.
				fInfos[2].rowCnt++;
				sSickDivTpCnt++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize += osType;
				//다음 상병내역이 현재 명세서의 것이면 계속 검증
				if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) {
					// Keeps looping while the waiting line still has this spec's claim number and
					// serial.
					if ((field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))  || fInfos[2].byteLine.length < 15) {
						continue;//다음에 존재한 내역이 동일한 청구번호,명세서일련번호일경우 다시 loop
					}
					sSickDivTpCnt = 1;
				} else {
					//상병내역 블럭의 한 loop가 끝남(검증완료)
					sSickDivTpCnt = 1;
					return 0;
				}
			}
		}
	}

	/**
	 * 명세서 - 행위내역 규칙 검증
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// Procedure records are optional: a null or foreign line just ends the walk and stays
		// waiting for the spec it belongs to.
		while (true) {
			if (fInfos[3].strLine == null) {
				break;
			}
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk))
				return -1;

			if (field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) {
				// 검증 : 명세서 행위내역 규칙 검증
				errChk = examInner3();
				if (checkingErr(errChk))
					return -1;
				examDetail3();
			} else {
				//명세서 행위내용이 없는경우 오류처리는 불필요함(오류가 아닌관계로서).
				break;
			}
			
			setProgress(fInfos[3].byteLine.length);
			fInfos[3].strLine = samDao.getLine(3);
			//full 내역행위 루프 끝
			if (fInfos[3].strLine == null) {
				break;
			}
			// From here on, rowCnt and the bytes describe the next procedure line, not the one
			// just checked.
			fInfos[3].rowCnt++;
			//다음내역 행위내역 검증 시작
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
			workSize += osType;
			//다음내역의 청구번호,명세서 일련번호와 현재 명세서 일련번호,청구번호와 다를시 return , 동일하면 loop반복
			if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) {
				// chkRowNoCnt3 is the line number expected on the next record and is checked by
				// 524 in examInner3; it restarts at 1 when the spec changes.
				chkRowNoCnt3++;
			} else {
				chkRowNoCnt3 = 1;
				break;
			}
		}
		
		// 60_04 오류 체크
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.RPE_TAMT1),
				totSpcCtAmt, totSpcMriAmt, totSpcPetAmt,
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[3]);
		// Check 60_04 (above) uses the S-section amounts added up in examDetail3 and only records
		// errors, so the walk returns 0.
		return 0;
	}

	/**
	 * 명세서 - 약품내역 검증
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// Same look-ahead pattern as examSpec3, with a cross check and a prescription count step
		// for each matched drug record.
		while (true) {
			if (fInfos[4].strLine == null) {
				break;
			}

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk))
				return -1;
			if (field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) {
				// 명세서 약품내역 규칙 검증
				errChk = examCross4();
				if (checkingErr(errChk))
					return -1;

				errChk = examInner4();
				if (checkingErr(errChk))
					return -1;

				examDetail4();
			} else {
				break;
			}
			
			setProgress(fInfos[4].byteLine.length);
			// Runs once per matched drug record, after its checks, using the record's prescription
			// number.
			CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.THIS_MM_RECU_FR_DT1, field.YOYANG_KIHO1,
					field.PRSCP_GRANT_NO4, this);
			
			fInfos[4].strLine = samDao.getLine(4);

			if (fInfos[4].strLine == null) {
				break;
			}

			fInfos[4].rowCnt++;
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
			workSize += osType;
			if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) {
				// The counter grows only when the next line keeps both this spec and this
				// prescription number; a new prescription within the same spec leaves it
				// unchanged.
				if (field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 15, 13))) {
					chkRowNoCnt4++;
				}
			} else {
				chkRowNoCnt4 = 1;
				break;
			}
		}
		
		return 0;
	}

	/**
	 * 명세서 - 치료재료내역 검증
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec5() throws UnsupportedEncodingException {
		// Walks material records like examSpec3. After the loop it runs the summary checks for the
		// whole spec, which use values gathered by the earlier detail walks, so those must already
		// have run.
		while (true) {
			if (fInfos[5].strLine == null)
				break;

			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
			errChk = setRowData5(fInfos[5].byteLine);
			if (checkingErr(errChk))
				return -1;

			if (field.DMD_NO1.equals(field.DMD_NO5) && field.SPEC_NO1.equals(field.SPEC_NO5)) {
				// 명세서 치료재료 규칙 검증
				errChk = examCross5();
				if (checkingErr(errChk))
					return -1;
				examDetail5();

			} else {
				break;
			}
			
			setProgress(fInfos[5].byteLine.length);
			fInfos[5].strLine = samDao.getLine(5);

			if (fInfos[5].strLine == null) {
				break;
			}
			fInfos[5].rowCnt++;
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
			workSize += osType;
			
			if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) {
				// Byte 15 of the next line is its occurrence-unit code; the counter grows only for
				// codes "2" or "3" whose line number differs from the current one.
				if (CEcom.arrCp(fInfos[5].byteLine, 15, 1).equals("2")||
					CEcom.arrCp(fInfos[5].byteLine, 15, 1).equals("3")) {			
					if (!field.LINE_NO5.equals(CEcom.arrCp(fInfos[5].byteLine, 29, 4))) {
						chkRowNoCnt5++;
					}
				}
			} else {
				chkRowNoCnt5 = 1;
				break;
			}
		}
		
		//  특정내역 셋팅
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		
		// 10_06, 10_08 오류 체크
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1,
				errBean[1]);
		
		// 10_09 오류 체크
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1,
				minRecuFrDt, "", "", field.YPAY_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		
		// 11_05, 11_06, 11_09 오류 체크
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt,
				field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1,
				dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);
		
		// 13_01 오류 체크
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
		
		// 15_07 오류 체크
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd,
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), nFormCd, mainSickKiho, specDesc,
				errBean[1]);
		
		// 16_01, 16_03 오류 체크
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1,
				field.YPAY_DD_CNT1, nForm, nFormCd, dmd.insurerCd,
				field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
		
		// 24_01, 24_02, 24_03 오류 체크
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1,
				field.PAT_JNO1, this, errBean[1]);
		
		// 26_03, 26_09 오류 체크
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1,
				field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1,
				field.DMD_TP_CD1, errBean[1]);
		
		// 26_10 오류 체크
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1,
				field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		
		// 28_02 오류 체크
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1,
				field.THIS_MM_RECU_FR_DT1, injOutPryFactor, errBean[1]);
		
		// 36_02 오류 체크
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		// 38_01, 38_02 오류 체크
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1,
				dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO,
				field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[1], this);
		
		// 60_01 오류 체크
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1, nFluCount, dtgtType,
				field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseInt(field.YPAY_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt,
				CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);

		// 60_03 오류 체크
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt,
				injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, 
				field.YOYANG_KIHO1, errBean[1]);
		
		// 60_05 오류 체크
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1,
				CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd,
				dmd.insurerCd, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), injOutPryFactor,
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		
		// 92_06 오류 체크
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1,
				injOutPryFactor, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
		
		//한명세서에 대한 보관변수 초기화 사이클 종료
		CEcom.initComField(this);
		
		// The summary checks above record errors through errBean[1] and never change this result.
		// Because per-spec state is reset just above, this must stay the last call made for a
		// spec.
		return 0;
	}

	
	/**
	 * 명세서 - 일반내역 상세 검증
	 */
	public void examDetail() {
		// Key 1: blank is an absence error, otherwise the first six characters must pass
		// checkDateType.
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		// 서식번호 검증
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(47, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);

		// 10_02, 10_07 오류 체크
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1,
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), field.MAID_CL1, errBean[1]);

		checkItemFromList(field.DIAG_SBJT1, 1, "dgSbjt", "진료과목", errBean[1]);
		// 02_01, 02_02, 02_03 오류 체크
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1,
				field.MAID_CL1, errBean[1]);

		// The aid-class code is only checked for medical-aid forms, which setFlag marks with 2.
		if (yPayOrMaidFlag == 2) {
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}

		// For insurance forms, a blank public-injury code is allowed; it is checked only when
		// present.
		if (yPayOrMaidFlag == 1) {
			if(!CEcom.isBlank(field.OFNJ_ETC_TP1)) {
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
			}
		}
		// The claim-type code is optional. When it is "1", "2" or "3", the receipt number and
		// serial it points to become required (keys 23 and 24), and "1" also gets check 28_03.
		if(!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1,1,"dmdTpCd","청구구분 코드",errBean[1]);
			if (field.DMD_TP_CD1.equals("2")||
				field.DMD_TP_CD1.equals("1")||
				field.DMD_TP_CD1.equals("3")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			
			if(field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1,errBean[1]);
			}
		}
		
		// Key 36 requires a start date that passes checkDateType; setMinOrMaxYoyangDt later skips
		// values it cannot parse.
		checkItem(36, field.THIS_MM_RECU_FR_DT1, "당월요양개시일(내원일자)", errBean[1]);
		checkItem(31, field.YPAY_DD_CNT1, "당월요양급여일수(투약일수포함)", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입원일수", errBean[1]);
		checkItem(48, field.DIAG_CNT1, "진찰횟수", errBean[1]);
		checkItem(49, field.MDC_DD_CNT1, "투약일수", errBean[1]);
		checkItem(50, field.PHYS_TRET_DT_CNT1, "물리치료일수", errBean[1]);

		if(!CEcom.isBlank(field.NGT_HOL_TP1)) {
			checkItemFromList(field.NGT_HOL_TP1, 1, "sNgtHolTp", "야간,공휴구분", errBean[1]);
		}

		if(!CEcom.isBlank(field.MN_EMB_TP1)) {
			checkItemFromList(field.MN_EMB_TP1, 1, "sMEmbTp", "다태아구분", errBean[1]);
		}

		
		// When the item type is in MAT_DRUG_ITM_TP_ARR, the physical-therapy days are checked
		// again under key 51, which allows blank but requires digits otherwise.
		if ( !CEcom.isBlank(field.MAT_DRUG_ITM_TP1) ) {
			checkItemFromList(field.MAT_DRUG_ITM_TP1, 1, "sMatDrugItmTp", "재료및약제(품목구분)", errBean[1]);
			if ( CEcom.isContains(CExamCodeList.MAT_DRUG_ITM_TP_ARR, field.MAT_DRUG_ITM_TP1) ) {
				checkItem(51, field.PHYS_TRET_DT_CNT1, "물리치료일수", errBean[1]);
			}
		}
		// Keys 7, 8 and 10 all require a value that passes checkNumberType.
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT1, errBean[1]);
	}
	
	/**
	 * 명세서 - 상병내역 상세 검증
	 */
	public void examDetail2() {
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);

		// Type "1" marks the main disease; its code is kept in mainSickKiho for check 15_07 in
		// examSpec5.
		if(field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;
			// 04_05 오류 체크
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT1, CEcom
					.parseLong(field.THIS_MM_RECU_FR_DT1), mainSickKiho, errBean[2]);

		}
		
		// For DIAG_SBJT1 "2", the four tooth fields are checked; cases 53 to 56 accept blank and
		// test non-blank values with checkDentalTypeErr.
		if(field.DIAG_SBJT1.equals("2")) {
			checkItem(53,field.DT_FOR_TP_RUP2,"치식구분 우상",errBean[2]);
			checkItem(54,field.DT_FOR_TP_LUP2,"치식구분 좌상",errBean[2]);
			checkItem(55,field.DT_FOR_TP_RLW2,"치식구분 우하",errBean[2]);
			checkItem(56,field.DT_FOR_TP_LLW2,"치식구분 좌하",errBean[2]);
		}
		
		// 04_04 오류 체크
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT1,
				field.SICK_DIV_KIHO2, field.THIS_MM_RECU_FR_DT1, minRecuFrDt,
				field.IPAT_DD_CNT1, errBean[2]);

		// 06_03 오류 체크
		CEcom.checkCode06_03Error(dmd.nYoyangKihoType, nFormCd, field.DIAG_SBJT1, errBean[2]);

		// Passes the disease code with the spec's subject and start date along with this object.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2,field.DIAG_SBJT1,field.THIS_MM_RECU_FR_DT1,this);
		
	}

	/**
	 * 명세서 - 행위내역 상세 검증
	 */
	public void examDetail3() {
		// Every procedure line must repeat its spec's claim number and a numeric serial.
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		checkItem(39, field.UN_PRC3, "단가", errBean[3]);

		// Only section "S " feeds the three totals, chosen by item "01", "02" or "03"; other item
		// numbers add nothing. These sums go to check 60_04 after examSpec3's loop.
		if(field.HANG_NO3.equals("S ")) {
			if ("01".equals(field.MOK_NO3)) {
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			} else if ("02".equals(field.MOK_NO3)) { 
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			} else if("03".equals(field.MOK_NO3)) {
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}
		// Daily and total quantities must both be present and numeric.
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "일투(1일투여량,투여횟수), 인정횟수", errBean[3]);
		checkItem(58, field.TOT_MDQTY_MDC_CNT3, "총투(총투여량,투여횟수),인정횟수", errBean[3]);
		checkItem(42, field.AMT3, "금액", errBean[3]);

	}

	/**
	 * 명세서 - 약품내역 상세 검증
	 */
	public void examDetail4() {
		// Drug lines need a prescription number shaped as an 8-character date plus digits (key 64)
		// and numeric day and dose counts.
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", errBean[4]);
		checkItem(62, field.PRSC_DT_CNT4, "처방일수", errBean[4]);
		checkItem(37, field.LINE_NO4, "줄번호", errBean[4]);
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[4]);
		checkItem(38, field.CODE4, "코드", errBean[4]);
		checkItem(59, field.ONE_MDQTY4, "1회 투약량", errBean[4]);
		checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", errBean[4]);
		checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", errBean[4]);
	}

	/**
	 * 명세서 - 치료재료내역 상세 검증
	 */
	public void examDetail5() {
		checkItem(1, field.DMD_NO5, "청구번호", errBean[5]);
		checkItem(21, field.SPEC_NO5, "명세서일련번호", errBean[5]);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", errBean[5]);
		// The prescription number is required only for occurrence-unit codes "3" and "4"; other
		// units may leave it blank.
		if ( field.OCUR_UN_TP5.equals("3")||
		     field.OCUR_UN_TP5.equals("4")) {
			checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", errBean[5]);
		}
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분", errBean[5]);
		
		// 특정내역구분을 바탕으로 특정내역구분내용 셋팅
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		// Checked after setSpecDescList has already taken the raw text, so a blank description is
		// still passed on before its absence error is recorded.
		checkItem(45, field.SPC_DESC5, "특정내역", errBean[5]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		// Combines this material line's codes with the general record's amounts, parsed as longs.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom
				.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	}

	/**
	 * 명세서 - 일반내역 내부 검증
	 * 
	 * @return
	 */
	public int examInner1() {
		// Check 508 compares this serial with the expected count: "00001" with expected 1 passes,
		// while "00004" with expected 3 records an error and stops the run.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+ chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		if (checkingErr(errChk))
			return -1;
		// iPatOrOpat is 0 for the first spec of a claim, which sets the group. Later specs must
		// match it: H050 first sets 1, and a later H051 (2) records an error without stopping. An
		// unlisted form sets -1, and later forms are compared with -1.
		if(iPatOrOpat == 0) {
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		} else {
			if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}
		
		// 50_51, 50_52 오류 체크
		CEcom.checkCode50_51$52Error(iPatOrOpatFlag, field.THIS_MM_RECU_FR_DT1,
				CEcom.parseInt(field.MDC_DD_CNT1), CEcom.parseInt(field.IPAT_DD_CNT1),
				CEcom.parseInt(field.YPAY_DD_CNT1), errBean[1]);
		
		// 60_18 오류 체크
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				field.MAID_CL1, errBean[1]);
		
		// 60_24 오류 체크
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1),
				0L, CEcom.parseLong(field.SPT_AMT1), errBean[1]);
		
		// 78_07 오류 체크
		CEcom.checkCode78_07Error(dmd.insurerCd,field.MAID_CL1,nForm,dmd.nYoyangKihoType,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.OFNJ_ETC_TP1,errBean[1]);
		// 78_08 오류 체크
		CEcom.checkCode78_08Error(dmd.insurerCd,field.MAID_CL1,nForm,errBean[1]);
		// 78_09 오류 체크
		CEcom.checkCode78_09Error(dmd.insurerCd,field.MAID_CL1,dmd.nYoyangKihoType,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),errBean[1]);
		
		// For medical-aid outpatient forms, any positive co-payment is recorded as an error.
		if(yPayOrMaidFlag == 2) {
			if(iPatOrOpatFlag == 2 ) {
				if(CEcom.parseInt(field.SPART_BR_AMT1) > 0) {
					errBean[1].setErrCmmt("보건기관 의료급여 외래 진료분 본인일부 부담금 청구");
					errBean[1].setErrTxt(field.SPART_BR_AMT1);
					CEcom.insertDocErr(errBean[1], -1);
				}
			}
		}
		// Only the serial check can return -1; all the other checks here only record errors.
		return 0;
	}
	
	/**
	 * 명세서 - 상병내역 내부 검증
	 * 
	 * @return
	 */
	public int examInner2() {
		// Check 523 records its own errors. The return value depends only on the serial check that
		// follows, which compares the disease serial with the same expected serial used for
		// general records.
		errChk = checkTwoItemsCompare(523,field.SICK_DIV_TP2 ,""+ sSickDivTpCnt , "상병내역(주상병) 부재오류", errBean[1]);
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+ chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		if (checkingErr(errChk))
			return -1;
		
		return 0;
	}

	/**
	 * 명세서 - 행위내역 내부 검증
	 * 
	 * @return
	 */
	public int examInner3() {
		// 항번호, 목번호 연결 검증
		CEcom.checkClauseCdMokCdLinkError(nFormCd,field.HANG_NO3,field.MOK_NO3,codeList,errBean[3]);
		
		// Check 524 compares the line number with chkRowNoCnt3; for example, expected 2 and found
		// "0003" stops the run.
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, ""+ chkRowNoCnt3, "줄번호 순서 오류", errBean[3]);
		if (checkingErr(errChk)){
			return -1;
		}
		return 0;
	}

	/**
	 * 명세서 - 약품내역 내부 검증
	 * 
	 * @return
	 */
	public int examInner4() {
		return 0;
	}

	/**
	 * 명세서 - 치료재료내역 내부 검증
	 * 
	 * @return
	 */
	public int examInner5() {
		return 0;
	}

	/**
	 * 명세서 - 일반내역 연관 검증(cross) ( 청구서와 연관 검증 처리 )
	 * 
	 * @return
	 */
	public int examCross1() {
		// 청구서와 명세서의 청구번호가 동일한지를 체크
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if (checkingErr(errChk)) {
			return -1;
		}
		
		// Keeps the earliest start date seen so far, which the summary checks in examSpec5 use.
		minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT1);
		
		// The result is not used, so an insurance/medical-aid mismatch is recorded without
		// stopping the run.
		checkTwoItemsCompare(529, "" + dmd.yPayOrMaidFlag, "" + yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
		
		// This spec type requires the claim's DIAG_TP to be "7"; any other value stops the run.
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "7", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if (checkingErr(errChk)) {
			return -1;
		}
		
		// 01_14 오류 체크
		CEcom.checkCode01_14Error(field.FOM_NO1,dmd.dField.DIAG_FOM,codeList,errBean[1]);

		// 10_01 오류 체크
		CEcom.checkCode10_01Error(dmd.insurerCd,field.PAT_JNO1,field.DMD_TP_CD1,field.THIS_MM_RECU_FR_DT1,errBean[1]);

		// 11_11, 11_12, 11_13 오류 체크
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1,field.OFNJ_ETC_TP1,dmd.insurerCd,nFormCd,field.THIS_MM_RECU_FR_DT1,errBean[1]);

		// 15_01, 15_02, 15_03 오류 체크
		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, 
				field.THIS_MM_RECU_FR_DT1,dmd.insurerCd,errBean[1]);

		// 26_06 오류 체크
		CEcom.checkCode26_06Error(dmd.insurerCd,field.OFNJ_ETC_TP1,errBean[1]);

		// 26_07, 26_08 오류 체크
		CEcom.checkCode26_07$08Error(nFormCd,"",	iPatOrOpatFlag, field.IPAT_DD_CNT1, field.THIS_MM_RECU_FR_DT1,
				field.OFNJ_ETC_TP1,errBean[1]);

		// 30_02 오류 체크
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);

		//당월 요양개시일이 있는 경우에만 검증
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT1)) {
			// 34_02 오류 체크
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM,field.MAID_CL1,nFormCd,field.THIS_MM_RECU_FR_DT1,dmd.dField.DIAG_YEAR_MONTH,errBean[1]);
		}
		
		// 60_19 오류 체크
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd,
				field.YOYANG_KIHO1, field.THIS_MM_RECU_FR_DT1, errBean[1]);
		
		// 92_02 오류 체크
		CEcom.checkCode92_02Error(dmd.insurerCd,field.MAID_CL1,CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),errBean[1]);
		
		return 0;
	}

	/**
	 * 명세서 - 약품내역 연관 검증
	 * 
	 * @return
	 */
	public int examCross4() {
		// 23_09 오류 체크
		CEcom.checkCode23_09Error(nFormCd, field.THIS_MM_RECU_FR_DT1, field.PRSCP_GRANT_NO4,errBean[4]);
		
		// Always 0; check 23_09 only records errors.
		return 0;
	}

	/**
	 * 명세서 - 치료재료내역 연관 검증
	 * 
	 * @return
	 */
	public int examCross5() {
		// 15_08 오류 체크
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd,
				CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.OFNJ_ETC_TP1,errBean[5]);
		// Always 0; check 15_08 only records errors.
		return 0;
	}

	/**
	 * 데이터 처리 진행률 설정 및 상태바 갱신
	 * 
	 * @param length
	 */
	public void setProgress(int length) {
		// The cast to double keeps the fraction: workSize 1500 over totSize 2000 gives 0.75, then
		// 75. With integer division, any partial amount would become 0.
		workSize += length;
		ctl.statusBean.setRate((int) ((double) workSize / totSize * 100));
		ctl.setExamForm();
	}

	
	/**
	 * 에러가 존재할시 더이상 검증을 하지 않기 위해 mark 검증 중 오류 발생시 상위에서 loop을 돌고있던 작업 탈출용(sam완료 시 loop 문또한 한번 체킹 후 나가야함))
	 * 
	 * @param errIndex
	 * @return
	 */
	public boolean checkingErr(int errIndex) {
		// Example: errIndex -1 sets fatalErr and returns true; errIndex 0 returns true only when a
		// stop was requested, and fatalErr is left unchanged.
		boolean retnValue = false;
		if (errIndex != 0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * SAM파일의 나머지 데이터를 처리
	 * 
	 * @throws IOException
	 */
	public void restData() throws IOException {
		// The claim file is not listed: reaching this point without fatalErr or a stop means the
		// claim loop ended on a null line.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}

	/**
	 * SAM파일의 나머지 데이터를 DB에 저장
	 * 
	 * @param num
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		// Each leftover line becomes its own error that holds the line text. The first one uses
		// the current rowCnt, because the line was already counted when it was read ahead.
		if (fInfos[num].strLine != null) {
			// 에러메세지 : SAM파일 미처리 데이터 존재
			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo("" + fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);

				if (fInfos[num].strLine == null)
					break;

				errBean[num].setRecLnNo("" + ++fInfos[num].rowCnt);
				workSize += osType;
			}
		}
	}
	 /**
	  * Passes the call straight to CEcom with the same arguments.
	  */
	 public void checkItemFromList(String item, int fileNo,String dbColumnNm, String itemNm, DocErrBean bean) {
		 CEcom.checkItemFromList(item, fileNo,dbColumnNm, itemNm,bean);
	 }
	/**
	 * 
	 * @param key
	 * @param item
	 * @param itemNm
	 * @param bean
	 */
	public void checkItem(int key, String item, String itemNm, DocErrBean bean) {

		// A local copy so that keys 27, 28, 32 and 47 can swap in another label depending on the
		// form flags.
		String itemNm1 = itemNm;

		// Most keys record an absence error when blank, or an error when the format test fails.
		// Keys 23, 24, 38, 44, 45 and 46 only test presence. Keys 49, 50, 51 and 53 to 56 accept
		// blank. Key 48 applies only to outpatient forms, and key 22 only to medical aid.
		switch (key) {
		// 청구번호
		case 1:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if(!CEcom.checkDateType(item.substring(0, 6))) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;
		
		case 7:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 8:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 10:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 21:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 22:
			if (yPayOrMaidFlag == 2) {
				if (CEcom.isBlank(item)) {
					bean.setErrCmmt(itemNm1 + " 부재오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				} else {
					if (!CEcom.checkNumberType(item)) {
						bean.setErrCmmt(itemNm1 + " 오류");
						bean.setErrTxt(item);
						CEcom.insertDocErr(bean, -1);
					}
				}
			}
			break;

		case 23:
			if(CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 24:
			if(CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 26:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				// Keys 26 and 28 pass 0 instead of -1 as the second argument to insertDocErr.
				CEcom.insertDocErr(bean, 0);
			}
			break;

		case 27:
			if (CEcom.isBlank(item)) {
				if (yPayOrMaidFlag == 2) {
					itemNm1 = "세대주성명";
				}
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 28:
			if (CEcom.isBlank(item)) {
				if (yPayOrMaidFlag == 2) {
					itemNm1 = "보장시설기호";
				}
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, 0);
			}
			break;

		case 29:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 30:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 31:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		// For outpatient forms, the admission-days field is reported under the label for visit
		// count.
		case 32:
			if (iPatOrOpatFlag == 2) {
				itemNm1 = "방문횟수";
			}
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 36:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkDateType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 37:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				// The line number must parse as positive, so "0000" is an error.
				if (CEcom.parseInt(item) <= 0) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 38:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 39:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 42:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 44:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 45:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		case 46:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			}
			break;

		// 요양기관기호
		case 47:
			if (yPayOrMaidFlag == 2) {
				itemNm1 = "의료급여기관";
			}
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				// The institution code must be exactly 8 characters after trimming; "1234567 "
				// trims to 7 and fails.
				if (item.trim().length() != 8) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 48:
			// Checked only for outpatient forms; blank passes, and non-blank must be numeric.
			if (iPatOrOpatFlag == 2) {
				if (!CEcom.isBlank(item) && !CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 49:
			if (CEcom.isBlank(item)) {
				//부재오류 검증 처리하지 않음 (오류가 아님)
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 50:
			if (CEcom.isBlank(item)) {
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 51:
			if (!(CEcom.isBlank(item))) {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		// 치식구분
		case 53 :
		// The four tooth positions share one rule: blank passes, and anything else must satisfy
		// checkDentalTypeErr.
		case 54 :
		case 55 :
		case 56 :
			if (CEcom.isBlank(item)) {
			} else {
				if (!CEcom.checkDentalTypeErr(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 57:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 58:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 59:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 60:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 61:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		case 62:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				if (!CEcom.checkNumberType(item)) {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;

		// 처방전교부번호 (날짜 8자리 + 번호)
		case 64:
			if (CEcom.isBlank(item)) {
				bean.setErrCmmt(itemNm1 + " 부재오류");
				bean.setErrTxt(item);
				CEcom.insertDocErr(bean, -1);
			} else {
				// A 13-character number splits into an 8-character date part and a 5-character
				// rest, which must be numeric.
				if (CEcom.checkDateType(item.substring(0, 8))
						&& CEcom.checkNumberType(item.substring(8))) {

				} else {
					bean.setErrCmmt(itemNm1 + " 오류");
					bean.setErrTxt(item);
					CEcom.insertDocErr(bean, -1);
				}
			}
			break;
		// An unknown key is only logged; no error is recorded.
		default:
			LOGGER.debug("잘못된 key 값:" + key);
			break;
		}
	}

	/**
	 * 두 항목 비교
	 * 
	 * @param key
	 * @param item
	 * @param item2
	 * @param itemNm
	 * @param bean
	 * @return
	 */
	public int checkTwoItemsCompare(int key, String item, String item2,
			String itemNm, DocErrBean bean) {
		// This local shadows the errChk field, so the method only returns its result; callers
		// assign it if they need it.
		int errChk = 0;
		switch (key) {
		// 청구번호 연결
		case 507:
			if (!item.equals(item2)) {
				bean.setErrCmmt(itemNm);
				bean.setErrTxt(CExamMsgList.getErrText(507, item));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;
		// 명세서일련번호 순서
		case 508:
			// Both branches work out to the same rule: an error only when item parses to a value
			// above 0 that differs from the expected value. Example: expected "2" and item "00003"
			// fail, while a value that parses to 0 passes.
			if (item2.equals("1")) {
				if (CEcom.parseInt(item) != 1) {
					if (CEcom.parseInt(item) > 0) {
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(item);
						CEcom.insertDocErr(bean, -1);
						errChk = -1;
					}
				}
			} else {
				if (CEcom.parseInt(item2) != CEcom.parseInt(item)) {
					if (CEcom.parseInt(item) > 0) {
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(item);
						CEcom.insertDocErr(bean, -1);
						errChk = -1;
					}
				}
			}
			break;
		// 청구서,명세서 건수
		case 511:
			if (CEcom.parseInt(item) != CEcom.parseInt(item2)) {
				// A new bean with only the claim number, so no file name or line from the passed
				// bean is included.
				DocErrBean docErrBean = new DocErrBean();
				docErrBean.setDmdNo(bean.getDmdNo());
				docErrBean.setErrCmmt(itemNm);
				docErrBean.setErrTxt(CExamMsgList.getErrText(511, item, item2));
				CEcom.insertDocErr(docErrBean, -1);
				errChk = -1;
			}
			break;
		// 청구번호 중복
		case 513:
			// Equality is the error here; only the current and the next claim lines are compared.
			if (item.equals(item2)) {
				bean.setErrCmmt(itemNm);
				bean.setErrTxt("현재 청구번호[" + item + "], 다음 청구번호[" + item2 + "]");
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;


		// 주상병
		case 523:
			// Runs only for the first disease record of a spec. A result of -1 and any other
			// negative value get different messages, and errChk stays 0, so the run never stops
			// here.
			int codeNum;
			if (CEcom.parseInt(item2) == 1) {
				if ((codeNum=CEcom.chkSickDivTp(item, CEcom.parseInt(item2))) < 0) {
					//오류
					if(codeNum == -1) {
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(item);
						CEcom.insertDocErr(bean, -1);
					} else {
						itemNm = "상병내역(주상병) 2건 이상 발생";
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(item);
						CEcom.insertDocErr(bean, -1);
					}				
				}
			}
			break;

		// 줄번호 순서
		case 524:
			// Same rule as 508, but the message also carries the current section and item numbers
			// from field.
			if (item2.equals("1")) {
				if (CEcom.parseInt(item) != 1) {
					if (CEcom.parseInt(item) > 0) {
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,item2, item));
						CEcom.insertDocErr(bean, -1);
						errChk = -1;
					}
				}
			} else {
				if (CEcom.parseInt(item2) != CEcom.parseInt(item)) {
					if (CEcom.parseInt(item) > 0) {
						bean.setErrCmmt(itemNm);
						bean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,item2, item));
						CEcom.insertDocErr(bean, -1);
						errChk = -1;
					}
				}
			}
			break;

		// 청구서 진료구분과 명세서 서식
		case 525:
			if (!item.equals(item2)) {
				bean.setErrCmmt(itemNm);
				bean.setErrTxt("청구서 진료구분[" + item + "], 명세서 ["+item2+"]");
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;

		// 요양급여, 의료급여 구분
		case 529:
			// Records the mismatch without setting errChk. The first value is the claim's flag as
			// text, so "1" means the claim is insurance while the spec is medical aid.
			if (!item.equals(item2)) {
				bean.setErrCmmt(itemNm);
				if(Integer.parseInt(item) == 1) {
				bean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				} else {
				bean.setErrTxt("청구서[의료급여], 명세서[요양급여]");					
				}
				CEcom.insertDocErr(bean, -1);
			}
			break;
		default:
			LOGGER.debug("두항목의잘못된key 값:" + key);
			break;
		}
		return errChk;
	}

	/**
	 * 청구서와 명세서의 금액 합계 검증
	 * 
	 * @return
	 */
	public int checkPayExam() {
		// Hands over claim-level totals from dmd, each followed by this class's running total for
		// the same amount; the result is not checked, and 0 is always returned.
		CEcom.checkTotalPay("067", this, dmd.totSptAmt, totSptAmt,
				dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt,
				totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt,
				dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt,
				dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt,
				totPvaDmdAmt, errBean[0]);

		return 0;
	}
	// 서식번호로 입원(1), 외래(2) 구분, 해당없으면 -1
	public int getIpatOrOpat(String formNo) {
		int retnValue = -1;

		if((formNo.equals("H050"))||(formNo.equals("H054"))) {
			retnValue = 1;//입원
		} else {
			if((formNo.equals("H051"))||(formNo.equals("H055"))) {
				retnValue = 2;//외래
			}
		}
		return retnValue;
	}
	/**
	 * Widens ctl's overall care period for each spec: the earliest start date, and the latest end
	 * date, which is the start plus admission days for inpatient forms and the start date itself
	 * otherwise.
	 */
	public void setMinOrMaxYoyangDt() {
		/*
		 * 당월요양개시일 min : 진료기간 
		 * 당월요양개시일 + 요양일수 : 진료기간 max
		 * */	
		
		
		if (field.THIS_MM_RECU_FR_DT1.trim().length() >= 8) {
			// A new formatter per call; its default lenient parsing rolls an out-of-range day into
			// the next month instead of throwing.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd",Locale.KOREA);
			try{
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT1));
				//당월요양개시일 min : 기록
				if (CEcom.isBlank(ctl.diagFrDd)) {
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT1;
				} else {
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));
					// Calendar.compareTo returns 1 when the stored minimum is later, so only an
					// earlier start date replaces it.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}
				//당월요양개시일 + 요양일수(요양일수 계산은 입원건만 계산하도록 처리) : 진료기간계산
				if (iPatOrOpatFlag == 1) {//입원	
					// For inpatient forms, the end is the start plus admission days; for example,
					// day 10 plus 5 days gives day 15, across month ends if needed.
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);
						yoyCal.add(yoyCal.DAY_OF_MONTH, date);
				}
				if(yoyCal != null) {
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = format.format(yoyCal.getTime());
					} else {
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));
						// Only a later end replaces the stored maximum. If either date fails to
						// parse, both ctl values stay as they were.
						if (yoyCal.compareTo(maxYoyCal) == 1) {
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			} catch (ParseException pe) {
				/*
				 * 명세서 당월요양개시일 데이터가 파싱 할 수 없을때는 비교를 하지 않는다.*/
			}
		}
	}
	
	/**
	 * Sets the flags that decide the other checks from FOM_NO1: 1 or 2 for insurance/medical aid
	 * and inpatient/outpatient, 0 when the form is in neither list.
	 */
	public void setFlag() {
		
		if(CEcom.isContains(codeList.HELT_SPEC_FORM_NO_YPAY_ARR,field.FOM_NO1)) {
			yPayOrMaidFlag = 1;//요양
		} else if((CEcom.isContains(codeList.HELT_SPEC_FORM_NO_MAID_ARR,field.FOM_NO1))) {
			yPayOrMaidFlag = 2;//의료
		} else {
			yPayOrMaidFlag = 0;//없는경우
		}
		
		if((CEcom.isContains(codeList.HELT_SPEC_FORM_NO_CMINP_ARR,field.FOM_NO1))) {
			iPatOrOpatFlag = 1;//입원
		} else if((CEcom.isContains(codeList.HELT_SPEC_FORM_NO_CMOP_ARR,field.FOM_NO1))) {
			iPatOrOpatFlag = 2;//외래
		} else {
			iPatOrOpatFlag = 0;//없는경우
		}
		// These derived codes also read the claim's form and insurer, so dmd.init must have run
		// for the current claim.
		nFormCd = CEcom.getFormCd(field.FOM_NO1,dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd,field.MAID_CL1);
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM,field.MAID_CL1);
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * Reads a static flag on CExamController, which all instances share; the loops check it at
	 * each step.
	 */
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}
}
