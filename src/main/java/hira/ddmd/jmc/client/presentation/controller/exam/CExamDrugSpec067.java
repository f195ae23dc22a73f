package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.DrugSpec067Field;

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
 * 약제급여비용청구양식 067을 점검하기 위한 클래스
 */
public class CExamDrugSpec067 extends CExamComField {
	/** logger */
	private final static Logger LOGGER = Logger.getLogger(CExamDrugSpec067.class);

	/** 파일개수 */
	private final int FILE_CNT = 7;

	/** 청구서작업객체 */
	private CExamDemand067 dmd;

	/** 약제명세서양식 개별필드를 저장할 객체 */
	private DrugSpec067Field field;

	private boolean duplicateFlag; // 처방전교부번호 중복발생여부

	private int prscOrDir; // 처방인지 직접조제인지 구분하기 위해 사용할 변수. 0:최초값 1:처방 2:직접조제

	private int prscOrDirFlag; // 처방인지 직접조제인지 구분하기 위해 사용할 변수. 0:폼번호 미사용 1:처방 2:직접조제

	/** 한 명세서의 상병내역 건수 카운트 */
	public int sickDivKihoMaxCntChk;

	/** 줄번호 중복 오류코드 */
	private int dmdErrCd;

	/**
	 * 생성자
	 */
	public CExamDrugSpec067() {
		// init builds all per-run state. Calling it again discards the counters, flags and readers
		// of the previous run.
		this.init();
	}

	public void init() {
		// 상병내역 건수 카운트 초기화...최소 1부터 시작
		this.sickDivKihoMaxCntChk = 1;

		// 점검시작시 처방인지 직접조제인지 구분하기 위해 사용할 변수 초기화... 0:최초값 1:처방 2:직접조제
		this.prscOrDir = 0;

		// 처방전교부번호 중복발생여부 초기화
		this.duplicateFlag = false;

		// 청구작업객체 생성
		this.dmd = new CExamDemand067();

		// 약제명세서양식 개별필드를 저장할 객체 생성
		this.field = new DrugSpec067Field();

		// 본파일을 점검하면서 읽어들인 청구번호를 저장할 변수 초기화
		this.dmdNoList = new ArrayList<String>();

		// 점검할 파일 갯수만큼 배열생성
		this.fInfos = new CExamFileInfo[this.FILE_CNT];

		// DAO 객체생성
		this.samDao = new SamDAO();

		// 점검에서 사용할 코드리스트 객체 생성
		this.codeList = CExamCodeList.getCodeList();

		// 코드리스트객체로부터 코드맵 가져오기
		codeList.setCodeMap(267);
		codeList.setMappingCodeMap(203);

		// 오류정보객체를 저장할 배열생성
		this.errBean = new DocErrBean[this.FILE_CNT];

		// 오류객체 및 파일정보객체 생성
		for (int i = 0; i < this.FILE_CNT; i++) {
			// Every index must be filled before setDocErrBean, which dereferences all six beans
			// for key 0 and key 1.
			this.errBean[i] = new DocErrBean();
			this.fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 * 채움SAM에서 파일을 읽어들입니다. (일괄점검대상)
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		this.fInfos[0].fileName = "H010";
		this.fInfos[0].f = samDao.getFile(dir, "H010");
		this.fInfos[1].fileName = "H024.1";
		this.fInfos[1].f = samDao.getFile(dir, "H024.1");
		this.fInfos[2].fileName = "H024.2";
		this.fInfos[2].f = samDao.getFile(dir, "H024.2");
		this.fInfos[3].fileName = "H024.3";
		this.fInfos[3].f = samDao.getFile(dir, "H024.3");
		this.fInfos[4].fileName = "H024.4";
		this.fInfos[4].f = samDao.getFile(dir, "H024.4");
		this.fInfos[5].fileName = "H024.5";
		this.fInfos[5].f = samDao.getFile(dir, "H024.5");

		// 일괄점검대상 파일들에 대한 총파일 크기를 구함.
		File[] compressFiles = new File[this.FILE_CNT - 1]; // 1을 뺀이유는 마지막 이용파일 제외
		// Only files 0 to 5 make up the compressed list and totSize. The usage file at index 6 is
		// left out of progress.
		for (int i = 0; i < this.FILE_CNT - 1; i++) {
			this.totSize += this.fInfos[i].f.length();
			compressFiles[i] = this.fInfos[i].f;
		}
		this.ctl.compressFileList = compressFiles;
		this.ctl.totFileSz = this.totSize;

		// 파일 OS Type(줄바꿈문자 2바이트와 1바이트 구분용)
		this.osType = this.samDao.getOSType("H024.1");
		LOGGER.debug("파일의 OS Type =" + this.osType);

		// 이용파일
		this.fInfos[6].fileName = this.ctl.medlogFileName;
		this.fInfos[6].f = samDao.getFile(dir, this.ctl.medlogFileName);

		File[] files = new File[this.fInfos.length];
		for (int i = 0; i < this.FILE_CNT; i++) {
			files[i] = this.fInfos[i].f;
		}
		this.ctl.examFileList = files;
		// Readers are opened in fInfos order, so getLine(n) reads the file at fInfos[n].
		samDao.createBufferedReader(this.ctl.examFileList);

	}

	/**
	 * 대상파일의 정보를 오류객체에 셋팅합니다. 오류객체는 파일수만큼 존재하고 배열에 저장됩니다.
	 * 
	 * @param key 배열의 인덱스
	 */
	public void setDocErrBean(int key) {
		switch (key) {
		case 0:
			errBean[0].setDmdNo(this.dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(this.fInfos[0].fileName);
			errBean[0].setRecLnNo(this.fInfos[0].rowCnt + "");
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[1].setSamFileNm(this.fInfos[1].fileName);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[2].setSamFileNm(this.fInfos[2].fileName);
			errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[3].setSamFileNm(this.fInfos[3].fileName);
			errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[4].setSamFileNm(this.fInfos[4].fileName);
			errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[5].setSamFileNm(this.fInfos[5].fileName);
			errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1:
			// Child-row errors carry the current spec's claim number, serial, patient name and ID.
			// That is why setRowData1 calls this before rows 2 to 5 are read.
			errBean[1].setDmdNo(this.field.DMD_NO1);
			errBean[1].setNmSno(this.field.SPEC_NO1);
			errBean[1].setRecLnNo(this.fInfos[1].rowCnt + "");
			errBean[1].setPatNm(this.field.PAT_NM1);
			errBean[1].setPatJno(this.field.PAT_JNO1);
			errBean[2].setDmdNo(this.field.DMD_NO1);
			errBean[2].setNmSno(this.field.SPEC_NO1);
			errBean[2].setPatNm(this.field.PAT_NM1);
			errBean[2].setPatJno(this.field.PAT_JNO1);
			errBean[3].setDmdNo(this.field.DMD_NO1);
			errBean[3].setNmSno(this.field.SPEC_NO1);
			errBean[3].setPatNm(this.field.PAT_NM1);
			errBean[3].setPatJno(this.field.PAT_JNO1);
			errBean[4].setDmdNo(this.field.DMD_NO1);
			errBean[4].setNmSno(this.field.SPEC_NO1);
			errBean[4].setPatNm(this.field.PAT_NM1);
			errBean[4].setPatJno(this.field.PAT_JNO1);
			errBean[5].setDmdNo(this.field.DMD_NO1);
			errBean[5].setNmSno(this.field.SPEC_NO1);
			errBean[5].setPatNm(this.field.PAT_NM1);
			errBean[5].setPatJno(this.field.PAT_JNO1);
			break;
		case 2:
			errBean[2].setRecLnNo(this.fInfos[2].rowCnt + "");
			break;
		case 3:
			errBean[3].setRecLnNo(this.fInfos[3].rowCnt + "");
			break;
		case 4:
			errBean[4].setRecLnNo(this.fInfos[4].rowCnt + "");
			break;
		case 5:
			errBean[5].setRecLnNo(this.fInfos[5].rowCnt + "");
			break;
		}
	}

	/**
	 * 명세서(일반내역) 내용을 담는다.
	 * 
	 * @param data 1행의데이터
	 */
	public int setRowData1(byte[] data) {
		// Byte offsets in the MS949-encoded line, not character offsets. Each field starts where
		// the previous one ends, e.g. 0+10=10 and 10+5=15; the last field ends at byte 207.
		this.field.DMD_NO1 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO1 = CEcom.arrCp(data, 10, 5);
		this.field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		this.field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8);
		this.field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11);
		this.field.MAID_CL1 = CEcom.arrCp(data, 38, 1);
		this.field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1);
		this.field.DMD_TP_CD1 = CEcom.arrCp(data, 40, 1);
		this.field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 41, 7);
		this.field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 48, 5);
		this.field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 53, 2);
		this.field.ISUD_NM1 = CEcom.arrCp(data, 55, 20);
		this.field.DC_NO1 = CEcom.arrCp(data, 75, 20);
		this.field.PAT_NM1 = CEcom.arrCp(data, 95, 20);
		this.field.PAT_JNO1 = CEcom.arrCp(data, 115, 13);
		this.field.PRSCP_GADM_KIHO1 = CEcom.arrCp(data, 128, 8);
		this.field.CPMD_MDC_DT1 = CEcom.arrCp(data, 136, 8);
		this.field.YPAY_DD_CNT1 = CEcom.arrCp(data, 144, 3);
		this.field.RPE_TAMT1 = CEcom.arrCp(data, 147, 10);
		this.field.SPART_BR_AMT1 = CEcom.arrCp(data, 157, 10);
		this.field.DMD_AMT1 = CEcom.arrCp(data, 167, 10);
		this.field.SPT_AMT1 = CEcom.arrCp(data, 177, 10);
		this.field.DAMT_TAMT1 = CEcom.arrCp(data, 187, 10);
		this.field.PVA_DMD_AMT1 = CEcom.arrCp(data, 197, 10);

		setDocErrBean(1);

		// 진행상태 화면에 명세서일련번호와 라인수를 반영한다.
		ctl.statusBean.setNmSno(this.field.SPEC_NO1);
		// docLineCnt counts claim lines and spec lines together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();

		// 레코드 길이체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], this.errBean[1]);
		return errChk;
	}

	/**
	 * 상병내역 내용을 담는다.
	 * 
	 * @param data 1행의데이터
	 */
	public int setRowData2(byte[] data) {
		this.field.DMD_NO2 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO2 = CEcom.arrCp(data, 10, 5);
		this.field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 15, 5);

		setDocErrBean(2);

		// 레코드 길이체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], this.errBean[2]);
		return errChk;
	}

	/**
	 * 3.진료내역 내용을 담는다.
	 * 
	 * @param data 1행의데이터
	 */
	public int setRowData3(byte[] data) {
		this.field.DMD_NO3 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO3 = CEcom.arrCp(data, 10, 5);
		this.field.HANG_NO3 = CEcom.arrCp(data, 15, 2);
		this.field.MOK_NO3 = CEcom.arrCp(data, 17, 2);
		this.field.LINE_NO3 = CEcom.arrCp(data, 19, 4);
		this.field.CD_TP3 = CEcom.arrCp(data, 23, 1);
		this.field.CODE3 = CEcom.arrCp(data, 24, 9);
		this.field.UN_PRC3 = CEcom.arrCp(data, 33, 10);
		this.field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(data, 43, 7);
		this.field.TOT_MDC_DT_CNT3 = CEcom.arrCp(data, 50, 3);
		this.field.ONCE_MDQTY3 = CEcom.arrCp(data, 53, 7);
		this.field.AMT3 = CEcom.arrCp(data, 60, 10);
		this.field.CPMD_TP3 = CEcom.arrCp(data, 70, 1);

		setDocErrBean(3);

		// 레코드 길이체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], this.errBean[3]);
		return errChk;
	}

	/**
	 * 내역(처방전교부번호) 내용을 담는다.
	 * 
	 * @param data 1행의데이터
	 */
	public int setRowData4(byte[] data) {
		this.field.DMD_NO4 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO4 = CEcom.arrCp(data, 10, 5);
		this.field.PRSCP_GRANT_NO4 = CEcom.arrCp(data, 15, 13);
		this.field.USE_DT_CNT4 = CEcom.arrCp(data, 28, 3);
		this.field.REP_CPMD_CNT4 = CEcom.arrCp(data, 31, 4);
		this.field.LINE_NO4 = CEcom.arrCp(data, 35, 4);
		this.field.CD_TP4 = CEcom.arrCp(data, 39, 1);
		this.field.CODE4 = CEcom.arrCp(data, 40, 9);
		this.field.ONE_MDQTY4 = CEcom.arrCp(data, 49, 7);
		this.field.DD_MDC_CNT4 = CEcom.arrCp(data, 56, 2);
		this.field.TOT_MDC_DT_CNT4 = CEcom.arrCp(data, 58, 3);

		setDocErrBean(4);

		// 레코드 길이체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], this.errBean[4]);
		return errChk;
	}

	/**
	 * 5. 내역(특정내역) 내용을 담는다.
	 * 
	 * @param data 1행의데이터
	 */
	public int setRowData5(byte[] data) {
		this.field.DMD_NO5 = CEcom.arrCp(data, 0, 10);
		this.field.SPEC_NO5 = CEcom.arrCp(data, 10, 5);
		this.field.OCUR_UN_TP5 = CEcom.arrCp(data, 15, 1);
		this.field.PRSCP_GRANT_NO5 = CEcom.arrCp(data, 16, 13);
		this.field.LINE_NO5 = CEcom.arrCp(data, 29, 4);
		this.field.SPC_DESC_TP5 = CEcom.arrCp(data, 33, 5);

		// 특정내역이 있는 경우에만 나머지 데이터를 셋팅
		if (data.length > field.lastPos[4]) {
			this.field.SPC_DESC5 = CEcom.arrCp(data, field.lastPos[4], data.length - field.lastPos[4]);
		} else {
			this.field.SPC_DESC5 = "";
		}
		setDocErrBean(5);

		// 레코드 길이체크
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4], field.maxSize[4], this.errBean[5]);
		return errChk;
	}

	/**
	 * 파일존재여부를 체크한다.(필수 내용 부재오류체크)
	 * 
	 * @param errMsgCode 오류명
	 * @param sendYn 오류 저장시 전달할 구분값
	 * @param errBean 오류문자를 셋팅할 errBean객체 주소
	 * @param examFile 점검대상파일 File객체
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		// A zero-byte file counts as absent and sets fatalErr, which skips the whole claim loop.
		// Only the claim and spec files are mandatory; child files may be empty.
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * 당해 양식에 대한 점검을 실시한다.<br>
	 * 내부적으로 examSpecX() 메서드가 파일별 필드 유효성검사를 한다.
	 */
	public void exam() {
		// 다음점검파일에서 사용할 파일객체를 셋팅한다.
		readFiles();

		// 청구서 오류객체에 대한 초기화 작업을 실시한다.
		setDocErrBean(0);
		// 명세서(일반내역) 오류객체에 대한 초기화 작업을 실시한다.
		setDocErrBean(1);
		// 상병내역
		setDocErrBean(2);
		// 진료내역
		setDocErrBean(3);
		// 내역(처방전교부번호)
		setDocErrBean(4);
		// 특정내역
		setDocErrBean(5);

		// 파일존재여부 체크
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, this.errBean[0], fInfos[0].f); // 청구서파일
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, this.errBean[1], fInfos[1].f); // 명세서(일반내역)

		try {
			if (!fatalErr) {
				// 각 파일의 첫 행을 읽어들인다.
				this.fInfos[0].strLine = samDao.getLine(0);
				this.fInfos[1].strLine = samDao.getLine(1);
				this.fInfos[2].strLine = samDao.getLine(2);
				this.fInfos[3].strLine = samDao.getLine(3);
				this.fInfos[4].strLine = samDao.getLine(4);
				this.fInfos[5].strLine = samDao.getLine(5);

				// 청구서 루프문
				while (this.fInfos[0].strLine != null && !getExamBreak()) {
					// 현재행을 바이트 배열에 저장
					this.fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

					// 진행 라인수 및 작업량 반영
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);

					// 청구서전문를 체크하기 전에 먼저 초기화 한다.
					errChk = dmd.init(fInfos[0].byteLine, "H024", errBean[0]);
					if (checkingErr(errChk))
						break;

					// 청구서 check
					errChk = dmd.exam();
					if (checkingErr(errChk))
						break;

					// 필드정보를 저장하는 docErrBean 초기화
					setDocErrBean(0);

					// 청구번호 목록에 추가
					dmdNoList.add(dmd.dField.DMD_NO);

					// 1.명세서 전체 내용 체크
					errChk = examSpec1(); // errBean[1]을 사용
					if (checkingErr(errChk))
						break;

					// 청구서의 합계입력내역과 명세서 합계 일치 check
					checkPayExam();

					// Starts at 1 for the spec line already read ahead, and grows by one for each
					// further line with the same claim number. For example, three spec lines under
					// one claim give 1 + 2 = 3, which is compared against the claim's CNT.
					this.specTotCnt = 1; // 명세서 1행 읽어들여오면서 1로 시작
					this.prscOrDir = 0;
					this.fInfos[0].strLine = samDao.getLine(0);

					// 청구번호 중복 check
					if (this.fInfos[0].strLine != null) {

						// 청구서 건수 카운트
						totDmdCnt++;
						this.fInfos[0].rowCnt++;

						// 작업량에 줄바꿈문자 크기 가산
						workSize += osType;

						// 청구서를 바이트 배열에 저장
						this.fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

						// 청구번호 중복 check
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10),
								"청구번호 중복오류", this.errBean[0]);
						if (checkingErr(errChk))
							break;
					}
				} // 청구서 루프문 끝

			} // fatalErr 끝

			// After a stop, the errors saved so far are deleted and examResult is skipped.
			// Otherwise counts and claim numbers are handed to ctl even if the run was fatal.
			if (!getExamBreak()) {
				// 치명적 오류시 진행률을 완료로 처리
				if (fatalErr) {
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// 남은 데이터가 있으면 미처리 데이터로 저장
				if (this.ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData();
				}
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[2], totSpecCnt);
				this.ctl.dmdNoList = dmdNoList;
			} else {
				// 점검 중지시 저장된 오류목록을 삭제한다.
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding and I/O failures are only logged. The readers are still disposed, and
			// examResult still runs unless the check was stopped.
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			samDao.dispose();
		}

		if (getExamBreak() == false) {
			this.ctl.examResult();
		}
	}

	/**
	 * 명세서 전체를 점검한다.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		// 명세서 전체 루프 시작
		while (true) {
			// 명세서가 더이상없을때 까지...
			if (this.fInfos[1].strLine == null) {
				// 청구서의 청구번호와 명세서의 청구번호 연결여부 확인
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", this.errBean[1]);
				break;
			}

			// 명세서 1행을 바이트 배열에 저장
			this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");

			// 명세서를 주 구조체에 셋팅(레코드길이 체크)
			errChk = setRowData1(this.fInfos[1].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 서식번호에 따른 구분 플래그 셋팅
			setFlag();

			// 청구서와 명세서 상호간 점검
			errChk = examCross1();
			if (checkingErr(errChk))
				return -1;

			// 명세서 내부점검
			errChk = examInner1();
			if (checkingErr(errChk))
				return -1;

			// 조제투약일자 최솟값 구하기
			this.minRecuFrDt = CEcom.getMinYoyangFrDate(this.minRecuFrDt, this.field.CPMD_MDC_DT1);

			// 기본항목류
			examDetail();

			// 명세서 금액 합계 구하기
			this.totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			this.totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			this.totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			this.totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			this.totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			this.totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// 2.[명세서]상병내역 체크
			errChk = examSpec2();
			if (checkingErr(errChk))
				return -1;

			// 3. [명세서]진료내역 체크
			errChk = examSpec3();
			if (checkingErr(errChk))
				return -1;

			// 4. [명세서]처방전교부번호 체크
			errChk = examSpec4();
			if (checkingErr(errChk))
				return -1;

			// 5. [명세서]특정내역
			errChk = examSpec5();
			if (checkingErr(errChk))
				return -1;

			// 조제투약일자 최소값 최대값 셋팅
			setMinOrMaxYoyangDt();

			// 이후로는 명세서의 다음 각행을루핑한다.
			// 작업량증가,화면프로그레시브구현
			setProgress(this.fInfos[1].byteLine.length);

			// 명세서1행 읽어들인다.
			this.fInfos[1].strLine = samDao.getLine(1);

			if (this.fInfos[1].strLine != null) {
				// 명세서 건수 카운트
				this.totSpecCnt++;
				this.fInfos[1].rowCnt++; // 오류객체의 레코드라인번호 증가
				this.chkSpecNoCnt++; // 명세서일련번호 순서확인용 카운트
				// 작업량에 줄바꿈문자 크기 가산
				this.workSize += this.osType;

				// 명세서를 바이트 배열에 저장
				this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");

				// 다음행의 청구번호가 현재 청구번호와 다르면 명세서 루프를 빠져나온다.
				if (!this.field.DMD_NO1.equals(CEcom.arrCp(this.fInfos[1].byteLine, 0, 10))
						&& (this.fInfos[1].byteLine.length >= 10)) {
					// Reached only when the next spec line, already read ahead, has a claim number
					// different from this claim's and is at least 10 bytes long. A shorter line is
					// treated as the same claim. The line stays in strLine, so the next claim's
					// examSpec1 starts from it.
					this.chkSpecNoCnt = 1; // 청구번호가 다르면 1번부터 카운트
					this.iPatOrOpat = 0; // 입원/외래 구분 초기화
					break;
				}
				this.specTotCnt++; // 청구번호값이 같을경우 증가시켜줌
			} else {
				break; // 명세서루핑 빠져나옴
			}
		}// end while

		// 청구서 합계 오류 체크
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), this.totRpeTAmt, this.totDmdAmt, dmd.dField.YOYANG_KIHO,
				dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP),
				iPatOrOpatFlag, dmd.dField.DMD_TP, this.errBean[0]);

		CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH,
				dmd.dField.YOYANG_KIHO, iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT,
				CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt,
				CEcom.parseLong(dmd.dField.DF_GRD_IDX), this.errBean[0]);

		// 청구서와 명세서간에 건수 불일치
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, this.specTotCnt + "", "청구서,명세서 건수 불일치", this.errBean[0]);
		if (checkingErr(errChk))
			return -1;

		// 명세서관련 청구서오류 체크
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, this.field.SPEC_NO1, this.errBean[0]);
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * 명세서 2. 명세서(상병내역)단위로 점검한다.
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		// 1.명세서(상병내역)
		while (this.fInfos[2].strLine != null) {
			// 명세서(상병내역) 1행을 바이트 배열에 저장
			this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");

			// 명세서(상병내역)를 주 구조체에 셋팅(레코드길이 체크)
			errChk = setRowData2(this.fInfos[2].byteLine);
			// Each child file keeps one line read ahead in strLine. A row whose claim number and
			// serial belong to a later spec is parsed here, then left in strLine for that spec.
			// This only works if the child files follow the same claim and serial order as the
			// spec file. A length error on that foreign row still stops the check.
			if (checkingErr(errChk))
				return -1;

			// 상병내역의 청구번호와 명세서일련번호가 현재 명세서와 다르면 while 문 탈출
			if (this.field.DMD_NO1.equals(this.field.DMD_NO2) && this.field.SPEC_NO1.equals(this.field.SPEC_NO2)) {

				// 명세서(상병내역) 내부 점검
				errChk = examInner2();
				if (checkingErr(errChk))
					return -1;

				// 명세서(상병내역) 보조정보 모으기
				examDetail2();

			} else {
				break;
			}

			// 이후로는 명세서(상병내역)의 다음 각행을루핑한다.
			// 작업량증가,화면프로그레시브구현
			setProgress(this.fInfos[2].byteLine.length);

			// 명세서(상병내역)가 존재하지 않으면 while 문 탈출
			this.fInfos[2].strLine = samDao.getLine(2);

			if (this.fInfos[2].strLine == null) {
				// 상병내역 최대건수 체크
				if (this.sickDivKihoMaxCntChk > 30) {
					this.errBean[2].setErrCmmt("상병내역 30개 초과");
					this.errBean[2].setErrTxt("상병내역 30개 초과");
					CEcom.insertDocErr(this.errBean[2], -1);
				}
				break;
			} else {
				if (this.fInfos[2].strLine != null) {
					// 오류발생시 오류객체에 기재할 레코드 라인번호 하나씩 증가
					this.fInfos[2].rowCnt++;

					// 다음의 명세서 상병내역 한줄을 바이트 배열에 저장
					this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");

					// 작업량에 줄바꿈문자 크기 가산
					this.workSize += this.osType;

					// 다음 상병내역의 청구번호와 명세서일련번호가 현재와 다르면 상병내역 최대건수 오류 체크.
					if ((this.field.DMD_NO1 + this.field.SPEC_NO1)
							.equals(CEcom.arrCp(this.fInfos[2].byteLine, 0, 15))) {
						// Counts rows of the current spec, starting from 1 for the first row. With
						// 31 rows, the counter reaches 31 when a row for the next spec appears,
						// and that triggers the over-30 error.
						this.sickDivKihoMaxCntChk++;
					} else {
						// 상병내역 최대건수 체크
						if (this.sickDivKihoMaxCntChk > 30) {
							this.errBean[2].setErrCmmt("상병내역 30개 초과");
							this.errBean[2].setErrTxt("상병내역 30개 초과");
							CEcom.insertDocErr(this.errBean[2], -1);
						}
						this.sickDivKihoMaxCntChk = 1;
						break;
					}
				}
			}
		}

		return 0;
	}

	/**
	 * 명세서 3. [명세서]진료내역 내용 체크
	 */
	public int examSpec3() throws UnsupportedEncodingException {
		// 명세서(진료내역) 루프시작
		while (this.fInfos[3].strLine != null) {
			// 명세서(진료내역) 1행을 바이트 배열에 저장
			this.fInfos[3].byteLine = this.fInfos[3].strLine.getBytes("MS949");

			// 명세서(진료내역)를 주 구조체에 셋팅(레코드길이 체크)
			errChk = setRowData3(this.fInfos[3].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 진료내역의 청구번호와 명세서일련번호가 현재 명세서와 다르면 while 문 탈출
			if (this.field.DMD_NO1.equals(this.field.DMD_NO3) && this.field.SPEC_NO1.equals(this.field.SPEC_NO3)) {

				// 명세서 내부 점검
				errChk = examInner3();
				if (checkingErr(errChk))
					return -1;

				// 명세서(진료내역) 보조정보 모으기
				examDetail3();
			} else {
				break;
			}

			// 이후로는 명세서(진료내역)의 다음 각 행을 루핑한다.
			// 작업량증가,화면프로그레시브구현
			setProgress(this.fInfos[3].byteLine.length);

			// 다음행을 불러온다.
			this.fInfos[3].strLine = samDao.getLine(3);

			if (this.fInfos[3].strLine != null) {

				// 오류발생시 오류객체에 기재할 레코드 라인번호 하나씩 증가
				this.fInfos[3].rowCnt++;

				// 다음의 명세서(진료내역) 한줄을 바이트 배열에 저장
				this.fInfos[3].byteLine = this.fInfos[3].strLine.getBytes("MS949");

				// 작업량에 줄바꿈문자 크기 가산
				this.workSize += this.osType;

				// 다음의 명세서(진료내역)청구번호와 건번이 현재의 청구번호와 다르면 루프를 빠져나옴
				if ((this.field.DMD_NO1 + this.field.SPEC_NO1)
						.equals(CEcom.arrCp(this.fInfos[3].byteLine, 0, 15))) {
					// 다음라인의 줄번호가 현재와 다르면 줄번호 카운트 증가
					if (!this.field.LINE_NO3.equals(CEcom.arrCp(this.fInfos[3].byteLine, 19, 4))) {
						// Counts distinct line numbers in sequence: it increments only when the
						// next row of the same spec has a different line number. It resets to 1 at
						// a spec change.
						chkRowNoCnt3++;
					}
				} else {
					// 줄번호 카운트 초기화
					chkRowNoCnt3 = 1;
					break;
				}
			} else {
				break;
			}
		}

		return 0;
	}

	/**
	 * 명세서 4. [명세서](처방전교부번호) 내용 체크
	 */
	public int examSpec4() throws UnsupportedEncodingException {
		// 명세서(처방전교부번호) 루프시작
		while (this.fInfos[4].strLine != null) {
			// 명세서(처방전교부번호) 1행을 바이트 배열에 저장
			this.fInfos[4].byteLine = this.fInfos[4].strLine.getBytes("MS949");

			// 명세서(처방전교부번호)를 주 구조체에 셋팅(레코드길이 체크)
			errChk = setRowData4(this.fInfos[4].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 처방전교부번호 내역의 청구번호와 명세서일련번호가 현재 명세서와 다르면 while 문 탈출
			if (this.field.DMD_NO1.equals(this.field.DMD_NO4) && this.field.SPEC_NO1.equals(this.field.SPEC_NO4)) {
				// 명세서 상호간 점검
				errChk = examCross4();
				if (checkingErr(errChk))
					return -1;

				errChk = examInner4();
				if (checkingErr(errChk))
					return -1;

				// 처방전교부번호 건수 셋팅
				CEcom.setMprscCnt(this.nFormCd, dmd.insurerCd, this.field.CPMD_MDC_DT1, this.field.YOYANG_KIHO1,
						this.field.PRSCP_GRANT_NO4, this);

				// 명세서(처방전교부번호) 보조정보 모으기
				examDetail4();
			} else {
				break;
			}

			// 이후로는 명세서(처방전교부번호)의 다음 각 행을 루핑한다.
			// 작업량증가,화면프로그레시브구현
			setProgress(this.fInfos[4].byteLine.length);

			// 다음행을 불러온다.
			this.fInfos[4].strLine = samDao.getLine(4);

			if (this.fInfos[4].strLine != null) {

				// 오류발생시 오류객체에 기재할 레코드 라인번호 하나씩 증가
				this.fInfos[4].rowCnt++;

				// 다음의 명세서(처방전교부번호) 한줄을 바이트 배열에 저장
				this.fInfos[4].byteLine = this.fInfos[4].strLine.getBytes("MS949");

				// 작업량에 줄바꿈문자 크기 가산
				this.workSize += this.osType;

				// 다음의 명세서(처방전교부번호) 청구번호와 건번이 현재의 청구번호와 다르면 루프를 빠져나옴
				if ((this.field.DMD_NO1 + this.field.SPEC_NO1).equals(CEcom.arrCp(this.fInfos[4].byteLine, 0, 15))) {

					// 현재의 줄번호와 다음의 줄번호가 같으면 오류 체크.
					if (!CEcom.isBlank(this.field.LINE_NO4)
							&& this.field.LINE_NO4.equals(CEcom.arrCp(this.fInfos[4].byteLine, 35, 4))) {
						// Two consecutive rows of one spec with the same non-blank line number are
						// reported. Only adjacent rows are compared.
						dmdErrCd = 65;
						CEcom.checkCode25_01Error(dmdErrCd, this.field.PRSCP_GRANT_NO4, this.field.LINE_NO4,
								this.errBean[4]);
					}

					// 명세서 처방전교부번호 현재줄과 다음줄이 다를경우 플래그 셋팅
					if (!this.field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(this.fInfos[4].byteLine, 15, 13))) {
						// Set when the next row of the same spec carries a different prescription
						// grant number. examInner4 reports it on the next row. The flag stays set
						// until the spec changes, so every later row of this spec is reported too.
						this.duplicateFlag = true;
					}
				} else {
					// 다음 명세서로 넘어가므로 초기화한다.
					this.duplicateFlag = false;
					this.dmdErrCd = 0;
					break;
				}
			} else {
				break;
			}
		}

		// 처방전교부번호 건수 오류 체크
		CEcom.checkCode08_04Error(this.nFormCd, CEcom.parseLong(this.field.CPMD_MDC_DT1), this.mprscCnt, this.field.DMD_NO1, this.field.SPEC_NO1,
				this.errBean[1]);

		// 처방전교부번호 내역이 현재 명세서와 연결된 경우 오류 체크
		if (this.field.DMD_NO1.equals(this.field.DMD_NO4) && this.field.SPEC_NO1.equals(this.field.SPEC_NO4)) {
			CEcom.checkCode78_01$02$11Error(dmd.insurerCd, this.field.MAID_CL1,
					CEcom.parseLong(this.field.CPMD_MDC_DT1), this.field.PRSCP_GADM_KIHO1,
					this.nFormCd, this.field.OFNJ_ETC_TP1, this.field.PRSCP_GRANT_NO4, this.errBean[1]);
		}

		// Unlike the check above, this runs with no link condition. PRSCP_GRANT_NO4 holds whatever
		// row 4 was parsed last.
		CEcom.checkCode11_01Error(dmd.nYoyangKihoType, dmd.insurerCd, CEcom.parseLong(field.CPMD_MDC_DT1), this.nFormCd,
				this.field.OFNJ_ETC_TP1, this.field.PRSCP_GRANT_NO4, this.field.PRSCP_GADM_KIHO1, this.errBean[1]);

		return 0;
	}

	/**
	 * 명세서 5. [명세서] 특정내역 점검
	 */
	public int examSpec5() throws UnsupportedEncodingException {
		// 명세서(특정내역) 루프시작
		while (this.fInfos[5].strLine != null) {
			// 명세서(특정내역) 1행을 바이트 배열에 저장
			this.fInfos[5].byteLine = this.fInfos[5].strLine.getBytes("MS949");

			// 명세서(특정내역)를 주 구조체에 셋팅(레코드길이 체크)
			errChk = setRowData5(this.fInfos[5].byteLine);
			if (checkingErr(errChk))
				return -1;

			// 특정내역의 청구번호와 명세서일련번호가 현재 명세서와 다르면 while 문 탈출
			if (this.field.DMD_NO1.equals(this.field.DMD_NO5) && this.field.SPEC_NO1.equals(this.field.SPEC_NO5)) {
				// 명세서 상호간 점검
				errChk = examCross5();
				if (checkingErr(errChk))
					return -1;

				// 명세서 내부점검
				errChk = examInner5();
				if (checkingErr(errChk))
					return -1;

				// 명세서(특정내역) 보조정보 모으기
				examDetail5();
			} else {
				break;
			}

			// 이후로는 명세서(특정내역)의 다음 각 행을 루핑한다.
			// 작업량증가,화면프로그레시브구현
			setProgress(this.fInfos[5].byteLine.length);

			// 명세서(특정내역)가 존재하지 않으면 while 문 탈출
			this.fInfos[5].strLine = samDao.getLine(5);

			// nextLine != null 이여야지 루프를 계속한다.
			if (this.fInfos[5].strLine != null) {
				// 오류발생시 오류객체에 기재할 레코드 라인번호 하나씩 증가
				this.fInfos[5].rowCnt++;

				// 다음의 명세서(특정내역) 한줄을 바이트 배열에 저장
				this.fInfos[5].byteLine = this.fInfos[5].strLine.getBytes("MS949");

				// 작업량에 줄바꿈문자 크기 가산
				this.workSize += this.osType;

				// 다음의 명세서(특정내역) 청구번호와 건번이 현재의 청구번호와 다르면 루프를 빠져나옴
				if (!(this.field.DMD_NO1 + this.field.SPEC_NO1).equals(CEcom.arrCp(this.fInfos[5].byteLine, 0, 15))) {
					break;
				}
			} else {
				break;
			}

		}

		// 명세서(특정내역) 정보 셋팅
		CEcom.setSpecDesc(this.dmd.insurerCd, this.minRecuFrDt, this);

		// 명세서 단위 오류 체크
		CEcom.checkCode10_06$08Error(
				this.freeMaclCd
				,this.dmd.insurerCd
				,this.specDesc
				,this.field.PAT_NM1
				,this.field.ISUD_NM1
				,this.errBean[1]
		);
		
		CEcom.checkCode10_09Error(
				this.dmd.insurerCd
				,this.specDesc
				,this.field.OFNJ_ETC_TP1
				,this.minRecuFrDt
				, ""
				, ""
				, this.field.YPAY_DD_CNT1
				, this.rareIntrtDiseSpcDesc
				, this.errBean[1]
		);
		
		CEcom.checkCode11_05$06$09Error(
				this.dmd.nYoyangKihoType
				,this.dmd.dField.YOYANG_KIHO
				,this.minRecuFrDt
				,this.field.OFNJ_ETC_TP1
				,this.field.DMD_TP_CD1
				,""
				,this.dmd.insurerCd
				,this.freeMaclCd
				,this.nFormCd
				,this.field.YPAY_DD_CNT1
				,this.errBean[1]
		);
		
		CEcom.checkCode13_01Error(
				this.injOutPryFactor
				,this.minRecuFrDt
				,this.nFormCd
				,this.errBean[1]
		);
		
		CEcom.checkCode13_02Error(
				this.field.DMD_TP_CD1
				,CEcom.parseLong(this.field.CPMD_MDC_DT1)
				,this.nFormCd
				,this.dmd.insurerCd
				,this.field.YPAY_DD_CNT1
				,this
				,this.errBean[1]
		);
		
		CEcom.checkCode16_01$03Error(
				this.field.DMD_TP_CD1
				,this.injOutPryFactor
				,this.field.YPAY_DD_CNT1
				,this.field.YPAY_DD_CNT1
				,this.nForm
				,this.nFormCd
				,this.dmd.insurerCd
				,this.field.OFNJ_ETC_TP1
				,this.minRecuFrDt
				,this.errBean[1]
		);
		
		CEcom.checkCode24_01$02$03Error(
				this.freeMaclCd
				,this.nFormCd
				,this.field.YOYANG_KIHO1
				,this.field.YPAY_DD_CNT1
				,this.field.PAT_JNO1
				,this
				,this.errBean[1]
		);
		
		CEcom.checkCode26_03$09Error(
				this.nFormCd
				,this.dmd.insurerCd
				,this.minRecuFrDt
				,this.field.YPAY_DD_CNT1
				,this.field.OFNJ_ETC_TP1
				,this.specDesc
				,this.field.PAT_JNO1
				,this.field.MAID_CL1
				,this.field.DMD_TP_CD1
				,this.errBean[1]
		);	
		
		CEcom.checkCode26_10Error(
				this.dmd.insurerCd
				,this.specDesc
				,this.minRecuFrDt
				,this.field.YPAY_DD_CNT1
				,this.field.OFNJ_ETC_TP1
				,this.field.MAID_CL1
				,this.nFormCd
				,this.liMt014
				,this.errBean[1]
		);	
		
		CEcom.checkCode36_02Error(
				this.freeMaclCd
				,this.minRecuFrDt
				,this.dmd.insurerCd
				,this
				,this.errBean[1]
		);	
		
		CEcom.checkCode38_01$02Error(
				this.freeMaclCd
				,this.nFormCd
				,this.minRecuFrDt
				,this.field.YPAY_DD_CNT1
				,this.dmd.insurerCd
				,this.field.MAID_CL1
				,this.field.PAT_JNO1
				,this.dmd.dField.YOYANG_KIHO
				,""
				,this.field.OFNJ_ETC_TP1
				,""
				,""
				,this.errBean[1]
				,this
		);	
		
		CEcom.checkCode60_01Error(
				this.freeMaclCd
				,this.field.YOYANG_KIHO1
				,this.nFluCount
				,this.dtgtType
				,this.field.DMD_TP_CD1
				,CEcom.parseLong(this.field.DMD_AMT1)
				,CEcom.parseInt(this.field.YPAY_DD_CNT1)
				,this.dmd.insurerCd
				,this.nFormCd
				,this.minRecuFrDt
				,this.injOutPryFactor
				,CEcom.parseLong(this.field.DAMT_TAMT1)
				,this.mprscCnt
				,CEcom.parseLong(this.field.RPE_TAMT1)
				,this.field.OFNJ_ETC_TP1
				,this.errBean[1]
		);	
		
		CEcom.checkCode60_03Error(
				this.freeMaclCd
				,this.dmd.insurerCd
				,this.nFormCd
				,CEcom.parseLong(this.field.DAMT_TAMT1)
				,CEcom.parseLong(this.field.RPE_TAMT1)
				,CEcom.parseLong(this.field.PVA_DMD_AMT1)
				,this.minRecuFrDt
				,this.injOutPryFactor
				,CEcom.parseLong(this.field.SPART_BR_AMT1)
				,CEcom.parseLong(this.field.DMD_AMT1)
				,this.field.OFNJ_ETC_TP1
				,this.field.YOYANG_KIHO1
				,this.errBean[1]
		);
		
		CEcom.checkCode60_05Error(
				this.freeMaclCd
				,this.nFluCount
				,CEcom.parseLong(this.field.DMD_AMT1)
				,CEcom.parseLong(this.field.SPART_BR_AMT1)
				,this.dtgtType
				,this.field.DMD_TP_CD1
				,CEcom.parseInt(this.field.YPAY_DD_CNT1)
				,this.field.OFNJ_ETC_TP1
				,this.mprscCnt
				,this.nFormCd
				,this.dmd.insurerCd
				,CEcom.parseLong(this.field.CPMD_MDC_DT1)
				,this.injOutPryFactor
				,this.field.DMD_TP_RCV_NO1
				,this.field.DMD_TP_SPEC_NO1
				,this.errBean[1]
		);
		
		CEcom.checkCode92_06Error(
				this.freeMaclCd
				,this.nFormCd
				,this.sbrdnAdptType
				,this.field.MAID_CL1
				,this.injOutPryFactor
				,CEcom.parseLong(this.field.CPMD_MDC_DT1)
				,this.errBean[1]
		);
		
		/*----- 명세서 단위 공통필드 초기화 ---*/
		CEcom.initComField(this);
		
		return 0;
	}

	/**
	 * [명세서]공통
	 */
	public void examDetail() {

		/*-------------------- 영역1. 필수항목 오류체크-------------------------------*/
		// 1. 청구번호
		this.checkItem(1, field.DMD_NO1, "청구번호", this.errBean[1]);
		// 2. 명세서일련번호
		this.checkItem(21, field.SPEC_NO1, "명세서일련번호", this.errBean[1]);
		// 3. 서식번호(FOM_NO1) 코드 일치여부 확인
		this.checkItemFromList(this.field.FOM_NO1, 1, "formNo", "서식번호", this.errBean[1]);
		// 4. 요양기관기호
		this.checkItem(3, field.YOYANG_KIHO1, "요양기관기호", this.errBean[1]);
		// 5. 증빙서류기재구분(OFC_KIHO1)
		CEcom.checkCode02_01$02$03Error(this.dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, this.errBean[1]);
		// 6. 의료급여종별구분(MAID_CL1) 코드여부
		if ( this.yPayOrMaidFlag == 2 ) {
			// The medical aid class code is checked only for medical aid forms. The
			// industrial-accident type is checked only for health insurance forms and only when
			// present.
			this.checkItemFromList(this.field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", this.errBean[1]);
		}
		// 7. 공상등구분(OFNJ_ETC_TP1) 코드여부
		if ( this.yPayOrMaidFlag == 1 && !CEcom.isBlank(field.OFNJ_ETC_TP1)) {
			this.checkItemFromList(this.field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", this.errBean[1]);
		}
		// 8. 청구구분코드(DMD_TP_CD1) 코드여부
		if (!CEcom.isBlank(this.field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(this.field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", this.errBean[1]);
			// 9. 청구구분 접수번호(DMD_TP_RCV_NO1)
			// 10. 청구구분 명세서일련번호(DMD_TP_SPEC_NO1)
			if (field.DMD_TP_CD1.equals("2")) {
				this.checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",this.errBean[1]);
				this.checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",this.errBean[1]);
			} else if (field.DMD_TP_CD1.equals("1")) {
				this.checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호",this.errBean[1]);
				this.checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",this.errBean[1]);
			}
			// 청구구분 사유코드
			if( field.DMD_TP_CD1.equals("1") ) {
				CEcom.checkCode28_03Error( this.field.DMD_TP_RS_CD1, this.errBean[1] );
			}
		}
		// 환자주민구분번호(PAT_JNO1) 관련 오류 체크
		CEcom.checkCode10_02$07Error(this.freeMaclCd, this.dmd.insurerCd, this.field.PAT_JNO1,
				CEcom.parseLong(this.field.CPMD_MDC_DT1), this.field.MAID_CL1, this.errBean[1]);
		// 15. 조제투약일자
		this.checkItem(80, field.CPMD_MDC_DT1, "조제투약일자", this.errBean[1]);
		// 16. 요양급여일수(YPAY_DD_CNT1)
		this.checkItem(31, field.YPAY_DD_CNT1, "요양급여일수(투약일수)", this.errBean[1]);
		// 17. 요양급여비용총액(RPE_TAMT1)
		this.checkItem(7, field.RPE_TAMT1, "요양급여비용총액", this.errBean[1]);
		// 18. 본인일부부담금(SPART_BR_AMT1)
		this.checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", this.errBean[1]);
		// 19. 청구액(DMD_AMT1)
		this.checkItem(10, field.DMD_AMT1, "청구액", this.errBean[1]);

		/*---- 조제투약일자 관련 오류 체크 ---*/
		CEcom.checkCode08_02Error(this.field.CPMD_MDC_DT1, this.errBean[1]);

	}

	/**
	 * [명세서]상병내역
	 */
	public void examDetail2() {

		/*-------------------- 영역1. 필수항목 오류체크-------------------------------*/
		// 1. 청구번호
		this.checkItem(1, field.DMD_NO2, "청구번호", this.errBean[2]);
		// 2. 명세서일련번호
		this.checkItem(21, field.SPEC_NO2, "명세서일련번호", this.errBean[2]);
		// 3. 상병분류기호(SICK_DIV_KIHO2) 관련 오류 체크
		CEcom.checkCode04_09Error(this.nFormCd, dmd.insurerCd, CEcom.parseLong(this.field.CPMD_MDC_DT1), field.SICK_DIV_KIHO2,
				this.errBean[2]);
		CEcom.checkCode04_04Error(this.nFormCd, this.field.YOYANG_KIHO1, "", field.SICK_DIV_KIHO2, field.CPMD_MDC_DT1,
				minRecuFrDt, this.field.YPAY_DD_CNT1, this.errBean[2]);

		/*---- 관련 상병 정보 셋팅 ----*/
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, "", field.CPMD_MDC_DT1, this);
	}

	/**
	 * [명세서]진료내역
	 */
	public void examDetail3() {

		/*---- 투약 빈도 정보 셋팅 ---------*/
		CEcom.setVistFreq(this.nFormCd, this.field.CD_TP3, this.field.DD_MDQTY_MDC_CNT3, this.field.TOT_MDC_DT_CNT3, this);

		/*-------------------- 영역1. 필수항목 오류체크-------------------------------*/
		// 1. 청구번호
		this.checkItem(1, field.DMD_NO3, "청구번호", this.errBean[3]);
		// 2. 명세서일련번호
		this.checkItem(21, field.SPEC_NO3, "명세서일련번호", this.errBean[3]);
		// 3. 항번호
		this.checkItemFromList(this.field.HANG_NO3, 3, "hangNo", "항번호", this.errBean[3]);
		// 4. 목번호
		this.checkItem(46, field.MOK_NO3, "목번호", this.errBean[3]);
		// 5. 줄번호
		this.checkItem(37, field.LINE_NO3, "줄번호", this.errBean[3]);
		// 6. 코드구분
		this.checkItemFromList(this.field.CD_TP3, 3, "cdTp", "코드구분", this.errBean[3]);
		// 7. 코드
		this.checkItem(38, field.CODE3, "코드", this.errBean[3]);
		// 8. 단가
		this.checkItem(39, field.UN_PRC3, "단가", this.errBean[3]);
		// 9. 1일 투약량, 투약(실시)횟수
		this.checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투약량, 투약(실시)횟수", this.errBean[3]);
		// 10. 총투약일수(실시횟수)
		this.checkItem(58, field.TOT_MDC_DT_CNT3, "총투약일수(실시횟수)", this.errBean[3]);
		// 11. 1회 투약량
		this.checkItem(59, field.ONCE_MDQTY3, "1회 투약량", this.errBean[3]);
		// 12. 금액
		this.checkItem(42, field.AMT3, "금액", this.errBean[3]);
		// 13. 조제구분
		if ( this.prscOrDirFlag == 1 ) {
			// For prescription forms the dispensing type is optional but must be in the list. For
			// direct dispensing, and for forms in neither list (flag 0), any non-blank value is an
			// error.
			if ( !CEcom.isBlank(field.CPMD_TP3))
				this.checkItemFromList(this.field.CPMD_TP3, 3, "cpmdTp", "조제구분", this.errBean[3]);
		} else {
			if ( !CEcom.isBlank(field.CPMD_TP3) ) {
				this.errBean[3].setErrCmmt("조제구분 오류");
				this.errBean[3].setErrTxt("직접조제 ->조제구분[" + this.field.CPMD_TP3 + "]");
				CEcom.insertDocErr(this.errBean[3], -1);
			}
		}
	}

	/**
	 * [명세서]처방전교부번호
	 */
	public void examDetail4() {

		/*-------------------- 영역1. 필수항목 오류체크-------------------------------*/
		// 1. 청구번호
		this.checkItem(1, field.DMD_NO4, "청구번호", this.errBean[4]);
		// 2. 명세서일련번호
		this.checkItem(21, field.SPEC_NO4, "명세서일련번호", this.errBean[4]);
		// 3. 처방전교부번호
		this.checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호", this.errBean[4]);

		/*---------- 사용일수 오류 체크 ------------*/
		CEcom.checkCode66_01Error(field.USE_DT_CNT4, this.errBean[4]);

		/*---- 줄번호가 있는 경우에만 나머지 항목을 점검한다. -----------------------------------*/
		if ( !CEcom.isBlank(field.LINE_NO4) ) {
			// 4. 줄번호
			this.checkItem(37, field.LINE_NO4, "줄번호", this.errBean[4]);
			// 5. 코드구분
			this.checkItemFromList(this.field.CD_TP4, 4, "cdTp", "코드구분", this.errBean[4]);
			// 6. 코드
			this.checkItem(38, field.CODE4, "코드", this.errBean[4]);

			// 7. 1회 투약량
			this.checkItem(59, field.ONE_MDQTY4, "1회 투약량", this.errBean[4]);
			// 8. 1일 투여횟수
			this.checkItem(60, field.DD_MDC_CNT4, "1일 투여횟수", this.errBean[4]);
			// 9. 총투약일수
			this.checkItem(61, field.TOT_MDC_DT_CNT4, "총투약일수", this.errBean[4]);

		}
	}

	/**
	 * [명세서]특정내역
	 */
	public void examDetail5() {

		/*-------------------- 영역1. 필수항목 오류체크-------------------------------*/
		// 1. 청구번호
		this.checkItem(1, field.DMD_NO5, "청구번호", this.errBean[5]);
		// 2. 명세서일련번호
		this.checkItem(21, field.SPEC_NO5, "명세서일련번호", this.errBean[5]);
		// 3. 발생단위구분
		this.checkItemFromList(this.field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분", this.errBean[5]);
		// 4. 처방전교부번호 (발생단위구분이 3인 경우)
		if ( this.field.OCUR_UN_TP5.equals("3") ) {
			// The grant number is required only when the occurrence unit type is "3".
			this.checkItem(64, field.PRSCP_GRANT_NO5, "처방전교부번호", this.errBean[5]);
		}
		// 5. 특정내역구분
		this.checkItem(44, field.SPC_DESC_TP5, "특정내역구분", this.errBean[5]);
		// 특정내역 목록 셋팅
		CEcom.setSpecDescList(this.field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		// 6. 특정내역
		this.checkItem(45, field.SPC_DESC5, "특정내역", this.errBean[5]);
		// 명세서(특정내역)코드 셋팅
		CEcom.setSpcDescCode(this.field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1) , CEcom.parseLong(field.RPE_TAMT1) , CEcom.parseLong(field.DMD_AMT1) , CEcom.parseLong(field.SPART_BR_AMT1) , field.OFNJ_ETC_TP1 
			             ,this.dmd.insurerCd , this.field.SPC_DESC_TP5 , this.field.SPC_DESC5 , this);
	}

	/**
	 * 명세서(일반내역) 내부점검을 실시한다.
	 */
	public int examInner1() {

		// 명세서(일반내역) 일련번호 순서 확인
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, this.chkSpecNoCnt + "", "명세서일련번호 순서 오류", this.errBean[1]);

		if (checkingErr(errChk))
			return -1;
		
		
		// 처방과 직접조제 혼용여부 - 최초 명세서의 구분값과 다르면 오류
		if ( this.prscOrDir == 0 ) {
			// Latched from the first spec of the claim; it is reset before the next claim. If that
			// first form is neither prescription nor direct, -1 is latched, and every later
			// prescription or direct form of the claim is reported as mixed.
			this.prscOrDir = getPrscOrDir(this.field.FOM_NO1);
		} else {
			// getPrscOrDir uses literal form numbers. prscOrDirFlag in setFlag uses the code-list
			// arrays instead, so the two can disagree.
			if ( getPrscOrDir(this.field.FOM_NO1) != this.prscOrDir ) {
				this.errBean[1].setErrCmmt("약제비(직접,조제) 미분리 청구");
				this.errBean[1].setErrTxt(this.field.FOM_NO1);
				CEcom.insertDocErr(this.errBean[1], -1);
			}

		}

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, this.errBean[1]);
		CEcom.checkCode78_07Error( this.dmd.insurerCd, this.field.MAID_CL1, this.nForm, this.dmd.nYoyangKihoType ,CEcom.parseLong(field.CPMD_MDC_DT1), this.field.OFNJ_ETC_TP1, this.errBean[1] );
		CEcom.checkCode78_08Error( this.dmd.insurerCd, this.field.MAID_CL1, this.nForm, this.errBean[1] );
		CEcom.checkCode78_09Error( dmd.insurerCd, this.field.MAID_CL1, this.dmd.nYoyangKihoType, CEcom.parseLong(this.field.CPMD_MDC_DT1), this.errBean[1] );
		
		return 0;
	}

	/**
	 * [명세서]상병내역 내부 점검을 실시한다.
	 */
	public int examInner2() {

		// 명세서일련번호 순서 확인
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, this.chkSpecNoCnt + "", "명세서일련번호 순서 오류",
				this.errBean[2]);
		if (checkingErr(errChk))
			return -1;

		return 0;
	}

	/**
	 * [명세서]진료내역 내부 점검을 실시한다.
	 */
	public int examInner3() {
		// 항번호와 목번호의 연결 오류 확인
		CEcom.checkClauseCdMokCdLinkError(this.nFormCd, field.HANG_NO3, field.MOK_NO3, this.codeList, this.errBean[3]);

		return 0;
	}

	/**
	 * [명세서]처방전교부번호 내부 점검을 실시한다.
	 */
	public int examInner4() {
		// 한 명세서에 처방전교부번호가 2건 이상인 경우 오류
		checkItem(82, field.PRSCP_GRANT_NO4, "처방전교부번호 2건 이상 발생", this.errBean[4]);

		return 0;
	}

	/**
	 * [명세서]특정내역 내부 점검을 실시한다.
	 */
	public int examInner5() {
		return 0;
	}

	/**
	 * 명세서(일반내역)와 청구서를 연관시켜 검사합니다.
	 */
	public int examCross1() {
		// 청구서 청구번호와 명세서 청구번호가 다르면 파일 점검 중지
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", this.errBean[1]);
		// A claim-number mismatch and, below, a DIAG_TP other than "8" are the only fatal checks
		// here. The 529 result is ignored.
		if (checkingErr(errChk))
			return -1;

		// 청구서 진료구분과 명세서 서식 일치여부 확인
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "8", "청구서 진료구분 명세서 서식불일치",
				this.errBean[1]);
		if (checkingErr(errChk))
			return -1;
		
		// 청구서와 명세서(일반내역)의 요양급여, 의료급여 일치여부
		checkTwoItemsCompare(529, this.dmd.yPayOrMaidFlag + "", this.yPayOrMaidFlag + "", "청구서,명세서 요양급여, 의료급여 불일치",
				this.errBean[1]);

		// 명세서 서식번호와 청구서 서식 일치여부
		CEcom.checkCode01_14Error(this.field.FOM_NO1, this.dmd.dField.DIAG_FOM, this.codeList, this.errBean[1]);

		CEcom.checkCode10_01Error(this.dmd.insurerCd, this.field.PAT_JNO1, this.field.DMD_TP_CD1, this.field.CPMD_MDC_DT1, this.errBean[1]);

		CEcom.checkCode11_11$12$13Error(this.field.YOYANG_KIHO1, this.field.OFNJ_ETC_TP1, this.dmd.insurerCd, this.nFormCd, this.field.CPMD_MDC_DT1, this.errBean[1]);
		
		CEcom.checkCode15_01$02$03Error( this.nFormCd, this.field.YPAY_DD_CNT1, this.field.OFNJ_ETC_TP1, this.field.CPMD_MDC_DT1, this.dmd.insurerCd, this.errBean[1] );
		
		CEcom.checkCode16_09$10Error(this.nFormCd, "", this.field.CPMD_MDC_DT1, this.dmd.dField.DIAG_YEAR_MONTH, this.field.DMD_TP_CD1, this.errBean[1]);
			
		CEcom.checkCode26_06Error(this.dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.errBean[1]);
		
		CEcom.checkCode21_07Error(this.dmd.insurerCd, this.field.DMD_TP_CD1, this.errBean[1]);
		
		CEcom.checkCode26_07$08Error(this.nFormCd, "", this.iPatOrOpatFlag, this.field.YPAY_DD_CNT1, this.field.CPMD_MDC_DT1, this.field.OFNJ_ETC_TP1, this.errBean[1]);
		
		CEcom.checkCode28_04Error(this.dmd.dField.DMD_TP, this.dmd.insurerCd, this.field.OFNJ_ETC_TP1, this.field.YOYANG_KIHO1, this.field.CPMD_MDC_DT1, this.field.DMD_TP_RCV_NO1, this.field.DMD_TP_SPEC_NO1, this.errBean[1]);
		
		// 명세서 청구구분코드와 청구서 청구구분
		CEcom.checkCode30_02Error( this.field.DMD_TP_CD1, this.dmd.dField.DMD_TP, this.codeList, this.errBean[1] );

		CEcom.checkCode34_03Error(this.nFormCd, this.field.CPMD_MDC_DT1, this.dmd.dField.DIAG_YEAR_MONTH, this.dtgtType, this.errBean[1]);

		// 조제투약일자가 있는 경우에만 체크
		if (!CEcom.isBlank(this.field.CPMD_MDC_DT1)) {
			CEcom.checkCode34_02Error(this.dmd.dField.DIAG_FOM, this.field.MAID_CL1, this.nFormCd, this.field.CPMD_MDC_DT1,
					this.dmd.dField.DIAG_YEAR_MONTH, this.errBean[1]);
		}

		CEcom.checkCode60_19Error(CEcom.parseLong(this.field.DAMT_TAMT1), CEcom.parseLong(this.field.RPE_TAMT1),
				this.field.OFNJ_ETC_TP1, this.field.MAID_CL1, this.dmd.insurerCd, this.field.YOYANG_KIHO1, this.field.CPMD_MDC_DT1, this.errBean[1]);

		CEcom.checkCode92_02Error(this.dmd.insurerCd, this.field.MAID_CL1, CEcom.parseLong(this.field.SPART_BR_AMT1),
				CEcom.parseLong(this.field.CPMD_MDC_DT1), this.errBean[1]);
		
		return 0;
	}

	/**
	 * 명세서(처방전교부번호)와 명세서(일반내역)를 연관시켜 검사합니다.
	 */
	public int examCross4() {
		CEcom.checkCode23_07Error(CEcom.parseLong(this.field.CPMD_MDC_DT1), this.nFormCd, this.field.CPMD_MDC_DT1,
				this.field.PRSCP_GRANT_NO4, this.errBean[4]);
		return 0;
	}

	/**
	 * 명세서(특정내역) 상호간 검사합니다.
	 */
	public int examCross5() {
		return 0;
	}

	/**
	 * 작업량을 더하고 진행률을 화면에 반영한다.
	 * 
	 * @param nSize 처리한 바이트 수
	 */
	public void setProgress(int nSize) {
		this.workSize += nSize;
		// For example, workSize 512 of totSize 2048 gives 25. Both count bytes of files 0 to 5
		// only. If totSize is 0, the double division yields NaN or infinity, which the int cast
		// turns into 0 or Integer.MAX_VALUE.
		this.ctl.statusBean.setRate((int) (((double) this.workSize / this.totSize) * 100));
		this.ctl.setExamForm();
	}

	/**
	 * 파일점검 비정상 종료를 판단한다.
	 * 
	 * @param errIndex
	 * @return boolean
	 */
	public boolean checkingErr(int errIndex) {
		boolean retnValue = false;
		// Any non-zero code sets fatalErr for the rest of the run. A user stop returns true
		// without setting fatalErr, which lets exam tell the two apart.
		if (errIndex != 0) {
			this.fatalErr = true;
			retnValue = true;
		}
		return retnValue || this.getExamBreak();
	}

	/**
	 * 불완전 데이터의 경우 db에 데이터를 저장한다.
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
		insertRestData(5);
	}

	/**
	 * 불완전 데이터를 db에 저장한다.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {

		// 미처리파일 불완전 데이터
		if (this.fInfos[num].strLine != null) {
			// Reports every remaining line of this file as unprocessed and still advances progress
			// by its bytes.
			while (this.fInfos[num].strLine != null) {
				// 오류문자를 셋팅한다.
				this.errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				this.errBean[num]
						.setErrTxt("미처리 데이터가 존재합니다.[" + this.fInfos[num].strLine + "]");
				this.errBean[num].setRecLnNo(this.fInfos[num].rowCnt + "");

				// DB에 저장한다.
				CEcom.insertDocErr(this.errBean[num], -1);

				// 작업량 반영
				this.setProgress(this.fInfos[num].strLine.getBytes("MS949").length);

				// 다음 데이터를 읽어들인다.
				this.fInfos[num].strLine = samDao.getLine(num);

				if (this.fInfos[num].strLine != null) {
					this.errBean[num].setRecLnNo((++this.fInfos[num].rowCnt) + "");
					// 작업량에 줄바꿈문자 크기 가산
					this.workSize += this.osType;
				}
			}
		}
	}

	/**
	 * 한항목에 대한 유효성검사를 실질적으로 한다.
	 * 
	 * @param itemKey 항목번호
	 * @param itemStr 대상문자열
	 * @param errMsg 오류명
	 * @param errBean 오류문자를 셋팅할 errBean객체 주소
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) {
		String errMsgCode = errMsg;
		switch (itemKey) {
		case 1: // 청구번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Requires at least 6 characters, otherwise substring throws. The first 6
				// characters must pass the date-type check.
				if ( !CEcom.checkDateType(itemStr.substring(0, 6)) ) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3:// 요양기관기호
			if ( this.yPayOrMaidFlag == 2 )
				errMsgCode = "의료급여기관기호";
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Trimmed length must be exactly 8. The label changes for medical aid forms.
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 7:// 요양급여비용총액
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
		case 8: 	// 본인일부부담금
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
		case 10: 	// 청구액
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
		case 21: // 명세서일련번호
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
		case 22: // 보장기관기호
			if ( this.yPayOrMaidFlag == 2 ) {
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
		case 27: 	// 세대주성명
			if (CEcom.isBlank(itemStr)) {
				if (this.yPayOrMaidFlag == 2)
					errMsgCode = "세대주성명";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28: 	// 보장시설기호
			if (CEcom.isBlank(itemStr)) {
				if (this.yPayOrMaidFlag == 2)
					errMsgCode = "보장시설기호";
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				// Passes 0 to insertDocErr, unlike the -1 used everywhere else.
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
		case 31: 	// 요양급여일수(YPAY_DD_CNT1)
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
		case 37: 	// 줄번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// A line number that parses to 0 or less, e.g. "0000", is an error.
				if (CEcom.parseInt(itemStr) <= 0) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 38: 	// 코드
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 39: 	// 단가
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
		case 42: 	// 금액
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
		case 44: 	// 특정내역구분
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 45: 	// 특정내역
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 46: 	// 목번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 57: 	// 1일 투약량, 투약(실시)횟수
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
		case 58: 	// 총투약일수(실시횟수)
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
		case 59: 	// 1회 투약량
			// Optional: a blank value passes, and only a non-numeric value is reported.
			if (!CEcom.isBlank(itemStr) && !CEcom.checkNumberType(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 60: 	// 1일 투여횟수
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
			
		case 61: 	// 총투약일수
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
		case 64: 	// 처방전교부번호
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				// Needs at least 8 characters. The first 8 must pass the date-type check and the
				// rest the number check, which for a 13-byte grant number means 5 digits.
				if ( !CEcom.checkDateType(itemStr.substring(0,8)) || !CEcom.checkNumberType(itemStr.substring(8)) ){
					errBean.setErrCmmt(errMsgCode+ " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 79: 	// 처방인 경우에만 부재오류 체크
			if ( this.prscOrDirFlag == 1 ) {
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 80: 	// 조제투약일자
			if (CEcom.isBlank(itemStr)) {
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 82: 	// 처방전교부번호 중복발생
			// The message is reported as given, with no suffix. itemStr is only echoed.
			if (this.duplicateFlag) {
				errBean.setErrCmmt(errMsgCode);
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
	 * 두 항목간 비교
	 * 
	 * @param itemKey 항목번호
	 * @param one 항목값1
	 * @param two 항목값2
	 * @param errMsgCode 오류명
	 * @param errBean 오류문자를 셋팅할 errBean객체 주소
	 */
	public int checkTwoItemsCompare(int itemKey, String one, String two, String errMsgCode, DocErrBean errBean) {
		int errChk = 0;

		switch (itemKey) {
		case 507:
			// 두항목이 서로다르면 오류..
			if (!one.equals(two)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507, one));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 508:
			// one 현재 일련번호 ,two 기대 일련번호
			if (two.equals("1")) {
				// 현재 번호가 1이 아닌 경우 에러발생.
				if (CEcom.parseInt(one) != 1 && CEcom.parseInt(one) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(one);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				// 현재 번호가 기대 번호와 같지 않은 경우 에러 발생.
				if (CEcom.parseInt(two) != CEcom.parseInt(one) && CEcom.parseInt(one) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(one);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 511:
			if ( CEcom.parseInt(one) != CEcom.parseInt(two) ) {
				// Uses a fresh bean carrying only the claim number, so this error has no file name
				// or line number.
				DocErrBean docErBean = new DocErrBean();
				docErBean.setDmdNo(errBean.getDmdNo());
				docErBean.setErrCmmt(errMsgCode);
				docErBean.setErrTxt(CExamMsgList.getErrText(511, one,two));
				CEcom.insertDocErr(docErBean,-1);
				errChk = -1;
			} 
			break;
		case 513:
			// The reverse of 507: equal values are the error.
			if (one.equals(two)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호[" + one + "], 다음 청구번호[" + two + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 524:
			if (two.equals("1")) {
				// 현재 번호가 1이 아닌 경우 에러발생.
				if (CEcom.parseInt(one) != 1 && CEcom.parseInt(one) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, two, one));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			} else {
				// 현재 번호가 기대 번호와 같지 않은 경우 에러 발생.
				if (CEcom.parseInt(two) != CEcom.parseInt(one) && CEcom.parseInt(one) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3, two, one));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 525:
			// one : 청구서 진료구분,two : 명세서 기대값 비교
			if (!one.equals(two)) {
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분[" + one + "], 명세서 [" + two + "]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 529:
			// Never fatal, since errChk stays 0. one is an int flag rendered as text, so parseInt
			// cannot fail for the callers here.
			if ( !one.equals(two) ) {
				errBean.setErrCmmt(errMsgCode);
				if ( Integer.parseInt(one) == 1 ) {
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				} else {
					errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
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
	 * 코드리스트별 유효성검사를 실질적으로 한다. (COD_TOT_LIST)
	 * 
	 * @param itemStr 대상문자열
	 * @param mapSeparator 코드그룹구분값
	 * @param subSeparator 서브그룹구분값
	 * @param errMsgCode 오류명
	 * @param errBean 오류문자를 셋팅할 errBean객체 주소
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean) {
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * 합계를 점검
	 */
	public int checkPayExam() {

		// 청구서 합계와 명세서 합계 비교
		CEcom.checkTotalPay(
				"067"
				,this
				,dmd.totSptAmt, this.totSptAmt
				,dmd.totRpeTAmt, this.totRpeTAmt // 요양급여비용총액
				,dmd.totSpartBrAmt,this.totSpartBrAmt // 본인일부부담금
				,dmd.totSbrdnMxamtEcAmt,this.totSbrdnMxamtEcAmt
				,dmd.totDmdAmt, this.totDmdAmt // 청구액
				,dmd.totHndpMeAmt, this.totHndpMeAmt
				,dmd.totDiagAmt, this.totDiagTAmt 
				,dmd.totPvaDmdAmt, this.totPvaDmdAmt
				,this.errBean[0]); 

		return 0;
	}

	/**
	 * 서식번호에 따라 처방인지 직접조제인지 구분하기 위한 메서드
	 * 
	 * @param itemStr 서식번호
	 * @return 서식형태구분값 -1:구분없음 1:처방 2:직접조제
	 */
	public int getPrscOrDir(String itemStr) {
		int retnValue = -1;
		// 처방
		if (itemStr.equals("H024") || itemStr.equals("H124")) {
			retnValue = 1;// 1(처방)
		}

		// 직접조제
		if (itemStr.equals("H025") || itemStr.equals("H125")) {
			retnValue = 2;// 2(직접조제)
		}

		return retnValue;
	}

	/**
	 * 조제투약일자의 최소값과 최대값을 셋팅한다.
	 */
	public void setMinOrMaxYoyangDt() {
		// SimpleDateFormat is lenient by default, so out-of-range days roll over rather than fail.
		// A date that does fail to parse leaves both bounds unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		try {
			// 조제투약일자가 공백이 아닐경우
			if (!CEcom.isBlank(field.CPMD_MDC_DT1)) {
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.CPMD_MDC_DT1));

				// 최초 변수초기화
				if (CEcom.isBlank(ctl.diagFrDd)) {
					// The first date is stored as read. Later updates store the reformatted date.
					ctl.diagFrDd = field.CPMD_MDC_DT1;
				} else { // 최소 일자 구하기
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));

					// Calendar.compareTo returns 1 when the receiver is later. diagFrDd and
					// diagEndDd span every spec of the run, not one claim.
					if (minYoyCal.compareTo(yoyCal) == 1) {
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				if (yoyCal != null) {
					// 최초 변수초기화
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = format.format(yoyCal.getTime());
					} else { // 최대 일자 구하기
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));
						if (yoyCal.compareTo(maxYoyCal) == 1) {
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			}
		} catch (ParseException e) {
			// 날짜 형식 오류시 셋팅하지 않는다.
		}
	}

	/**
	 * 서식번호에 따라 요양급여/의료급여 구분, 처방/직접조제 구분 및 서식관련 값을 셋팅한다.
	 */
	public void setFlag() {
		// ************** 요양급여,의료급여구분
		if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)) { // 요양
			yPayOrMaidFlag = 1;
		} else if (CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) { // 의료
			yPayOrMaidFlag = 2;
		} else
			yPayOrMaidFlag = 0;
				
		// 처방, 직접조제 구분
		if ( CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_PRSC_ARR, field.FOM_NO1) ) {
			prscOrDirFlag = 1;
		} else if ( CEcom.isContains(CExamCodeList.DRUG_SPEC_FORM_NO_DIR_ARR, field.FOM_NO1) ) {
			prscOrDirFlag = 2;
		} else
			prscOrDirFlag = 0;
		
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		// nForm is derived from nFormCd, so it must follow it.
		nForm = CEcom.getCnvFormCd( this.nFormCd );
		
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);	
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		
		// 환자주민구분번호로 성별 구분
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}

	/**
	 * 점검을 중지해야할지 확인한다.
	 * 
	 * @return 점검중지 여부
	 */
	public boolean getExamBreak() {
		// A static flag shared through CExamController. Every loop polls it, so a stop ends the
		// run at the next check.
		return CExamController.examBreak;
	}
	
}
