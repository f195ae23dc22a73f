package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.PACSImageSubmitList081Field;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 명    칭 : PACS등 영상자료제출내역서 정보 점검 <br>
 * 기능설명 : PACS등 영상자료제출내역서 정보 점검한다.<br>
 */
public class CExamPACSImageSubmitList081 extends CExamComField{


	/**
	 * log4J 로그 정의<br>
	 */
	private static final Logger LOGGER = Logger
				.getLogger(CExamPACSImageSubmitList081.class);

	/**
	 * Three SAM statement files (H090.1 to H090.3) at indexes 0 to 2, plus the medlog file at
	 * index 3; fInfos and errBean are both sized by this.
	 */
	private static final int FILE_CNT = 4;

	/**
	 * PACS등 영상자료제출내역서 레코드 길이 자리수 정보 <br>
	 */
	PACSImageSubmitList081Field field;

	/**
	 * 내역서1 총건수와 비교할 누적 파일건수 <br>
	 */
	private int totFileCnt = 1;

	/**
	 * 첨부파일명 중복오류 검사용 변수 <br>
	 */
	private List<String> addFileList;

	/**
	 * CExamPACSImageSubmitList081 생성자.
	 */
	public CExamPACSImageSubmitList081() {

		// 파일 필드목록 초기화 함수 호출
		init();
	}

	/**
	 * 파일 필드목록을 초기화 한다.
	 */
	public void init() {

		field = new PACSImageSubmitList081Field();

		this.dmdNoList = new ArrayList<String>();
		this.fInfos = new CExamFileInfo[FILE_CNT];
        this.samDao = new SamDAO();

		this.codeList = CExamCodeList.getCodeList();
        this.codeList.setCodeMap(1181);

		this.errBean = new DocErrBean[FILE_CNT];

		for(int i = 0; i < FILE_CNT; i++){
			this.errBean[i] = new DocErrBean();
			this.fInfos[i] = new CExamFileInfo();
		}
		this.addFileList =  new ArrayList<String>();
	}

    /**
     * 실제 읽을 파일들의 핸들을 구한다.<br>
     */
    public void readFiles() {

    	String dir = this.samDao.getSAMDir();


    	this.fInfos[0].fileName = "H090.1";
    	this.fInfos[0].f = this.samDao.getFile(dir,"H090.1");

    	this.fInfos[1].fileName = "H090.2";
    	this.fInfos[1].f = this.samDao.getFile(dir,"H090.2");

    	this.fInfos[2].fileName = "H090.3";
    	this.fInfos[2].f = this.samDao.getFile(dir,"H090.3");

    	// Only the three statement files are collected (FILE_CNT-1 = 3). totSize, the base of the
    	// progress rate, therefore excludes the medlog file.
    	File[] compressFiles = new File[FILE_CNT-1];

    	for (int i = 0; i < compressFiles.length; i++) {
			this.totSize += this.fInfos[i].f.length();
			compressFiles[i] = this.fInfos[i].f;
		}

    	this.ctl.compressFileList = compressFiles;
    	this.ctl.totFileSz = this.totSize;

    	// Added to workSize for each line read after the first, alongside that line's MS949 byte
    	// length.
    	this.osType = this.samDao.getOSType("H090.3");

    	LOGGER.debug("파일의 OS Type ="+this.osType);

    	this.fInfos[3].fileName = this.ctl.medlogFileName;
    	this.fInfos[3].f = this.samDao.getFile(dir,this.ctl.medlogFileName);

    	File[] files = new File[this.fInfos.length];

    	for (int i = 0; i < FILE_CNT; i++) {
			files[i] = this.fInfos[i].f;
		}

    	this.ctl.examFileList = files;

    	// getLine(0..2) reads by position in examFileList, so the fInfos order must stay statement
    	// 1, 2, 3.
    	this.samDao.createBufferedReader(ctl.examFileList);
    }

	/**
	 * 내역서별 오류정보 설정 함수.<br>
	 * : 오류 bean 값 초기화<br>
	 * @param key
	 */
	public void setDocErrBean(int key) {

		// 내역서 별 문서 오류 정보 bean 값 설정
		switch (key) {
		// Statements 1 to 3 share the submission number, so all three error beans get it here.
		// Without this, errors raised while reading statements 2 and 3 would carry no submission
		// number.
		case 0:
			this.errBean[0].setDmdNo(this.field.SMIT_NO1);
			this.errBean[0].setSamFileNm(this.fInfos[0].fileName);
			this.errBean[0].setRecLnNo("" + this.fInfos[0].rowCnt);
			this.errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			// 내역서1,2,3 번 파일이 모두 동일함으로 여타 오류 메시지까지 설정
			this.errBean[1].setDmdNo(this.field.SMIT_NO1);
			this.errBean[1].setSamFileNm(this.fInfos[1].fileName);
			this.errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			this.errBean[2].setDmdNo(this.field.SMIT_NO1);
			this.errBean[2].setSamFileNm(this.fInfos[2].fileName);
			this.errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			break;
		case 1:
			// The sequence number is shared by statements 2 and 3, so both beans take it.
			this.errBean[1].setNmSno(this.field.SMIT_SEQ_NO2);
			this.errBean[1].setRecLnNo("" + this.fInfos[1].rowCnt);

			this.errBean[2].setNmSno(this.field.SMIT_SEQ_NO2);

			break;
		case 2:
			this.errBean[2].setRecLnNo("" + this.fInfos[2].rowCnt);
			break;
		default:
			break;
		}
	}

	/**
	 * PACS등 영상자료제출내역서 1 내역서 명세 값 설정.<br>
	 *
	 * @param data
	 *            : PACS등 영상자료제출내역서 1 배열 데이터
	 */
	public int setRowData1(byte[] data) {

		// Fixed-width MS949 byte layout; for example, SMIT_NO1 spans bytes 3 to 14 and TCNT1 spans
		// bytes 49 to 52, so 53 bytes in all. The fields are copied before the record length is
		// checked.
		this.field.FOM_VER1 = CEcom.arrCp(data, 0, 3);
		this.field.SMIT_NO1 = CEcom.arrCp(data, 3, 12);
		this.field.FOM_NO1 = CEcom.arrCp(data, 15, 4);
		this.field.DATA_TP1 = CEcom.arrCp(data, 19, 2);
		this.field.YOYANG_KIHO1 = CEcom.arrCp(data, 21, 8);
		this.field.CHRG_PAT_NM1 = CEcom.arrCp(data, 29, 20);
		this.field.TCNT1 = CEcom.arrCp(data, 49, 4);

		setDocErrBean(0);

		// 파일정보 처방 상태 값 설정
		this.ctl.statusBean.setDmdNo(this.field.SMIT_NO1);
		this.ctl.setExamForm();

		// 레코드 길이 체크
		this.errChk = CEcom.checkRecodeLenErr(data, this.field.minSize[0],
				this.field.maxSize[0], this.errBean[0]);

		return this.errChk;
	}

	/**
	 * PACS등 영상자료제출내역서 2 내역서 명세 값 설정.<br>
	 *
	 * @param data
	 *            : PACS등 영상자료제출내역서 2 배열 데이터
	 */
	public int setRowData2(byte[] data) {

		this.field.SMIT_NO2 = CEcom.arrCp(data, 0, 12);
		this.field.SMIT_SEQ_NO2 = CEcom.arrCp(data, 12, 4);
		this.field.RCV_NO2 = CEcom.arrCp(data, 16, 7);
		this.field.DMD_NO2 = CEcom.arrCp(data, 23, 10);
		this.field.SPEC_NO2 = CEcom.arrCp(data, 33, 5);
		this.field.PAT_NM2 = CEcom.arrCp(data, 38, 20);
		this.field.PAT_JNO2 = CEcom.arrCp(data, 58, 13);
		this.field.THIS_MM_RECU_FR_DT2= CEcom.arrCp(data, 71, 8);
		this.field.INSR_CL_TP2= CEcom.arrCp(data, 79, 1);
		this.field.DIAG_FLD_TP2= CEcom.arrCp(data, 80, 2);
		this.field.FST_RV_TP2= CEcom.arrCp(data, 82, 1);

		// REF_COL2 takes whatever lies beyond lastPos[1], and only when the line is longer than
		// that.
		if ( data.length > this.field.lastPos[1]) {
			this.field.REF_COL2 = CEcom.arrCp(data, this.field.lastPos[1], data.length - this.field.lastPos[1]);
		}

		// 파일정보 처방 상태 값 설정
		this.ctl.statusBean.setNmSno(this.field.SMIT_SEQ_NO2);
		// docLineCnt is also raised per statement-1 row in exam(), so the status line count covers
		// both statements.
		this.ctl.statusBean.setLineCnt(++this.docLineCnt);
		this.ctl.setExamForm();

		setDocErrBean(1);

		this.errChk = CEcom.checkRecodeLenErr(data, this.field.minSize[1], this.field.maxSize[1], this.errBean[1]);


		return this.errChk;
	}

	/**
	 * PACS등 영상자료제출내역서 3 내역서 명세 값 설정.<br>
	 *
	 * @param data
	 *            : PACS등 영상자료제출내역서 3 배열 데이터
	 */
	public int setRowData3(byte[] data) {

		this.field.SMIT_NO3 = CEcom.arrCp(data, 0, 12);
		this.field.SMIT_SEQ_NO3 = CEcom.arrCp(data, 12, 4);

		// The file name is the rest of the line. An empty value makes checkItem(128) report it as
		// absent.
		if ( data.length > this.field.lastPos[2]) {
			this.field.FILE_NM3 = CEcom.arrCp(data, this.field.lastPos[2], data.length - this.field.lastPos[2]) ;
		}else{
			this.field.FILE_NM3 = "";
		}

		// 레코드별 체크 오류를 위해 실행 위치 유지.
		setDocErrBean(2);

		// 레코드 길이 체크
		this.errChk = CEcom.checkRecodeLenErr(data, this.field.minSize[2], this.field.maxSize[2], this.errBean[2]);

		return this.errChk;
	}

	/**
	 * PACS등 영상자료제출내역서 점검 함수.<br>
	 */
	public void exam() {

		// 파일읽기 선언 및 초기화
		readFiles();


		// 기본적인 문서 정보 설정
		setDocErrBean(0);
		// Beans are filled before the existence checks so an empty-file error already carries the
		// file name and submission data.
		setDocErrBean(1);
		setDocErrBean(2);

		// Each empty statement file gets its own error row. Any of them sets fatalErr, which skips
		// all reading below.
		this.checkMandatoryContentExamMethod("PACS등 영상자료제출내역서1 부재오류",-1, this.errBean[0], this.fInfos[0].f);
		this.checkMandatoryContentExamMethod("PACS등 영상자료제출내역서2 부재오류",-1, this.errBean[1], this.fInfos[1].f);
		this.checkMandatoryContentExamMethod("PACS등 영상자료제출내역서3 부재오류",-1, this.errBean[2], this.fInfos[2].f);

		try {

			if (!this.fatalErr) {

				// One line is read ahead per statement. The loops rely on strLine always holding
				// the next unprocessed line, and null means end of file.
				this.fInfos[0].strLine = this.samDao.getLine(0);
				this.fInfos[1].strLine = this.samDao.getLine(1);
				this.fInfos[2].strLine = this.samDao.getLine(2);


				while (this.fInfos[0].strLine != null && !getExamBreak()) {

					// The byte offsets in setRowData count MS949 bytes, so the line must be
					// encoded the same way.
					this.fInfos[0].byteLine = this.fInfos[0].strLine.getBytes("MS949");

					// 현재 처리 하는 처방 정보 설정
					this.ctl.statusBean
							.setLineCnt(++this.docLineCnt);

					// 퍼센트 값 설정
					setProgress(this.fInfos[0].byteLine.length);

					// 내역서 점검
					this.errChk = examSpec1();

					// 점검 중 문제 발생 체크  점검중지
					if (checkingErr(this.errChk)) {
						break;
					}

					// Added only after statement 1 passed its checks.
					this.dmdNoList.add(this.field.SMIT_NO1);

					//내역서2  , 3을 점검한다.
					this.errChk = examSpec2();

					// 점검 중 문제 발생 체크  점검중지
					if (checkingErr(this.errChk)) {
						break;
					}

					this.fInfos[0].strLine = this.samDao.getLine(0);
					if (this.fInfos[0].strLine != null) {
						this.fInfos[0].rowCnt++;
						this.workSize += this.osType;
						this.fInfos[0].byteLine = this.fInfos[0].strLine.getBytes("MS949");

						// 제출번호 중복 오류 체크
						this.errChk = checkTwoItemsCompare(541, this.field.SMIT_NO1, CEcom.arrCp(this.fInfos[0].byteLine, 0, 12),
									 "제출번호 중복오류", this.errBean[0]);

						// 점검 중 문제 발생 체크  점검중지
						if (checkingErr(this.errChk)) {
							break;
						}
					}
				}

				if(!getExamBreak() && !checkingErr(this.errChk)){
					String fileName = null;
					// The loop stops at the first repeat, leaving fileName on that repeated name.
					// The sizes differ only when a repeat was found. For example, [a, b, a, c]
					// stops at the second a with a set size of 2 against a list size of 4.
					Set<String> fileSet = new HashSet<String>();
					Iterator<String> it = this.addFileList.iterator();

					while(it.hasNext()){
						fileName = it.next();
						if(fileSet.contains(fileName)){
							break;
						}
						fileSet.add(fileName);
					}

					if(this.addFileList.size() != fileSet.size()){
						this.errBean[2].setErrCmmt("첨부파일명 중복오류");
						this.errBean[2].setErrTxt(fileName);
						CEcom.insertDocErr(this.errBean[2], -1);
						this.fatalErr = true;
					}

				}

				// 치명적인 점검 중 문제 발생 체크
				if (this.fatalErr) {
					// 점검이 모두 완료 하였기에 퍼센트 100으로 지정
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				} else {
					// 점검이 정상 완료되면 남은 데이터를 처리한다.
					if (this.ctl.statusBean.getRate() != 100 && !this.fatalErr) {
						restData();
					}
				}

				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[12], this.totSpecCnt);
				this.ctl.addFileList = this.addFileList;
				this.ctl.dmdNoList = this.dmdNoList;

			} else {

				// Reached only when a statement file was empty; rows already written for this
				// document are deleted. A delete failure is logged and not rethrown.
				try{
					// 치명적인 오류건이더라도 현재 실시하였던 점검 내용을 보류로 한다.
					CExamErrorListController.getController().deleteDocErrList(CExamController.dmdDocId);

				}catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}


		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			// 사용된 Reader 설정 해제
			this.samDao.dispose();
		}

		// 중지가 아닐 경우 결과 화면 호출
		if (!getExamBreak()) {
			this.ctl.examResult();
		}


	}

	/**
	 * 해당 문서별 파일 크기 0(zero) 부재 오류 점검<br>
	 * @param errMsgCode    필수항목 부재 오류 메시지
	 * @param sendYn 		에러 정보 SendYn
	 * @param errBean       오류 발생 시 파일별 오류 정보
	 * @param examFile  	점검 대상 파일
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {

		// A zero-length file is fatal. A non-empty file is not checked further here.
		if(examFile.length()==0){

			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);

			CEcom.insertDocErr(errBean, sendYn);
			this.fatalErr = true;
		}
	}

	/**
	 * 내역서 1 점검.<br>
	 * @return  구조 에러 여부
	 * @throws UnsupportedEncodingException  인코딩 에러 예외
	 */
	public int examSpec1() throws UnsupportedEncodingException {

		this.errChk = setRowData1(this.fInfos[0].byteLine);

		// 레코드 길이 오류제 해당 내역 점검 중지
		if (checkingErr(this.errChk))
			return -1;
		// 점검 중 문제 발생 체크  점검중지
		if (checkingErr(this.errChk))
			return -1;

		// 세부 필드별 데이터의 오류를 점검한다.
		this.errChk = examDetail();

		// 점검 중 문제 발생 체크  점검중지
		if (checkingErr(this.errChk))
			return -1;

		return 0;
	}


	/**
	 * 내역서 2 점검.<br>
	 * @return  구조 에러 여부
	 * @throws UnsupportedEncodingException  인코딩 에러 예외
	 */
	public int examSpec2() throws UnsupportedEncodingException {

		// Processes every statement-2 row with the current SMIT_NO1. Each row first consumes its
		// matching statement-3 rows through examSpec3.
		while(true){

			//내역서 lineString 이 없을때 내역서 lineString  이 있을때 처리 (같은 묶음안에서 실행됨)
			if ( this.fInfos[1].strLine == null) {
				this.errBean[1].setErrCmmt("제출번호 연결오류");
				this.errBean[1].setErrTxt("내역서1["+this.field.SMIT_NO1+"], 내역서2["+"]");
				CEcom.insertDocErr(this.errBean[1], -1);
				return -1;
			}

			// LineString 을 ByteArray로 변환하여 처방 레코드 넘겨줌
			this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");

			this.errChk = setRowData2(this.fInfos[1].byteLine);

			// 레코드 길이 오류제 해당 내역 점검 중지
			if (checkingErr(this.errChk))
				return -1;

			// 내역서의 첫번째 제출번호와 다음 위치 제출번호의 동일성 확인
			if (!this.field.SMIT_NO1.equals(this.field.SMIT_NO2)) {
				this.errBean[1].setErrCmmt("제출번호 연결오류");
				this.errBean[1].setErrTxt("내역서1["+this.field.SMIT_NO1+"], 내역서2["+this.field.SMIT_NO2+"]");
				CEcom.insertDocErr(this.errBean[1], -1);
				return -1;
			}

			// 제출명세목록과 제출일련번호의 업무로직을 판단한다.
			this.errChk = examInner2();

			if (checkingErr(this.errChk))
				return -1;

			// 세부 필드별 데이터의 오류를 점검한다.
			this.errChk = examDetail2();

			// 점검 중 문제 발생 체크  점검중지
			if (checkingErr(this.errChk))
				return -1;

			this.errChk = examSpec3();

			// 점검 중 문제 발생 체크  점검중지
			if (checkingErr(this.errChk))
				return -1;

			setProgress(this.fInfos[1].byteLine.length);

			this.fInfos[1].strLine = this.samDao.getLine(1);

			if(this.fInfos[1].strLine != null){
				this.totSpecCnt++;
				this.fInfos[1].rowCnt++;
				// chkSpecNoCnt is the sequence number expected on the next statement-2 row of the
				// same submission.
				this.chkSpecNoCnt++;
				this.specTotCnt++;

				this.fInfos[1].byteLine = this.fInfos[1].strLine.getBytes("MS949");
				this.workSize += this.osType;

				//다음 제출번호가 다르면 loop 탈출
				if (!this.field.SMIT_NO1.equals(CEcom.arrCp(this.fInfos[1].byteLine, 0, 12))) {
					// The read-ahead line starts the next submission, so the expected sequence
					// number restarts at 1.
					this.chkSpecNoCnt = 1;
					break;
				}
			}else{
				break;
			}
		}

		if (!checkingErr(this.errChk)) {
			// 내역서 1 총건수와 누적 파일건수 동일성 체크
			this.errChk = checkTwoItemsCompare(543, this.field.TCNT1, ""+this.totFileCnt, "총건수 불일치", this.errBean[0]);
		}
		// Reset to 1, not 0, because the next submission's first statement-3 line, if any, is
		// already loaded.
		this.totFileCnt = 1;
		this.specTotCnt = 1;

		return 0;
	}

	/**
	 * 내역서 3 점검.<br>
	 * @return  구조 에러 여부
	 * @throws UnsupportedEncodingException  인코딩 에러 예외
	 */
	public int examSpec3() throws UnsupportedEncodingException {

		// Consumes statement-3 rows while their submission and sequence numbers equal the current
		// statement-2 row's.
		while(true){

			//내역서 lineString 이 없을때 내역서 lineString  이 있을때 처리 (같은 묶음안에서 실행됨)
			if ( this.fInfos[2].strLine == null) {
				this.errBean[2].setErrCmmt("제출번호 연결오류");
				this.errBean[2].setErrTxt("내역서2["+this.field.SMIT_NO2+"], 내역서3["+"]");
				CEcom.insertDocErr(this.errBean[2], -1);
				return -1;
			}

			// LineString 을 ByteArray로 변환하여 처방 레코드 넘겨줌
			this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");

			this.errChk = setRowData3(this.fInfos[2].byteLine);

			if (checkingErr(this.errChk)) {
				return -1;
			}

			// 내역서의 첫번째 제출번호와 다음 위치 제출번호의 동일성 확인
			if (!this.field.SMIT_NO2.equals(this.field.SMIT_NO3)) {
				this.errBean[2].setErrCmmt("제출번호 연결오류");
				this.errBean[2].setErrTxt("내역서2["+this.field.SMIT_NO2+"], 내역서3["+this.field.SMIT_NO3+"]");
				CEcom.insertDocErr(this.errBean[2], -1);
				return -1;
			}

			if (!this.field.SMIT_SEQ_NO2.equals(this.field.SMIT_SEQ_NO3)) {
				this.errBean[2].setErrCmmt("제출일련번호 연결오류");
				this.errBean[2].setErrTxt("내역서2["+this.field.SMIT_SEQ_NO2+"], 내역서3["+this.field.SMIT_SEQ_NO3+"]");
				CEcom.insertDocErr(this.errBean[2], -1);
				return -1;
			}


			this.errChk = examDetail3();

			if (checkingErr(this.errChk)) {
				return -1;
			}

			setProgress(this.fInfos[2].byteLine.length);

			this.fInfos[2].strLine = this.samDao.getLine(2);

			if(this.fInfos[2].strLine != null){
				this.fInfos[2].rowCnt++;

				this.fInfos[2].byteLine = this.fInfos[2].strLine.getBytes("MS949");
				this.workSize += this.osType;
				if (this.field.SMIT_NO2.equals(CEcom.arrCp(this.fInfos[2].byteLine, 0, 12))) {
					this.totFileCnt++;
				}
				// The key is the first 16 bytes, 12 for the submission number plus 4 for the
				// sequence number. For example, "201501000001" + "0002" matches only rows of that
				// pair.
				if (!(this.field.SMIT_NO2+this.field.SMIT_SEQ_NO2).equals(CEcom.arrCp(this.fInfos[2].byteLine, 0, 16))) {
					break;
				}
			}else{
				break;
			}
		}

		return 0;
	}

	/**
	 * PACS등 영상자료제출내역서 세부 내용 점검.<br>
	 *
	 * @return 오류 여부 코드 (오류 있음: -1, 오류 없음:0)
	 */
	public int examDetail() {

		// 제출번호 점검
		this.errChk = checkItem(124, this.field.SMIT_NO1, "제출번호", this.errBean[0]);
		// 서식번호 코드값 확인
		checkItemFromList(this.field.FOM_NO1, 1, "formNo", "서식번호", this.errBean[0]);
		// 자료구분 코드값 확인
		checkItemFromList(this.field.DATA_TP1, 1, "dataTp", "자료구분", this.errBean[0]);
		// 요양기관기호 점검
		this.errChk = checkItem(3, this.field.YOYANG_KIHO1, "요양기관기호", this.errBean[0]);
		// 담당자성명
		this.errChk = checkItem(103, this.field.CHRG_PAT_NM1, "담당자성명", this.errBean[0]);
		// 총건수
		this.errChk = checkItem(126, this.field.TCNT1, "총건수", this.errBean[0]);


		// checkItem only ever sets errChk to -1 and returns it, so once any check fails, the
		// result stays -1 through the later checks.
		return this.errChk;
	}

	/**
	 * 내역서 2 세부 내용 점검.<br>
	 * @return 오류 여부 코드 (오류 있음: -1, 오류 없음:0)
	 */
	public int examDetail2() {

		// 제출번호
		this.errChk = checkItem(124, this.field.SMIT_NO2, "제출번호", this.errBean[1]);
		// 제출일련번호
		this.errChk = checkItem(125, this.field.SMIT_SEQ_NO2, "제출일련번호", this.errBean[1]);
		// 접수번호
		if ( this.field.DATA_TP1.equals("02") ) {
			// The receipt number is required only when the statement-1 data type is "02".
			this.errChk = checkItem(127, this.field.RCV_NO2, "접수번호", this.errBean[1]);
		}
		// 청구번호
		this.errChk = checkItem(1, this.field.DMD_NO2, "청구번호", this.errBean[1]);
		// 명세서일련번호
		this.errChk = checkItem(21, this.field.SPEC_NO2, "명세서일련번호", this.errBean[1]);
		// 수진자성명
		this.errChk = checkItem(29, this.field.PAT_NM2, "수진자성명", this.errBean[1]);
		// 수진자번호
		this.errChk = checkItem(30, this.field.PAT_JNO2, "수진자주민등록번호", this.errBean[1]);
		// 당월요양개시일자
		this.errChk = checkItem(36, this.field.THIS_MM_RECU_FR_DT2, "당월요양개시일", this.errBean[1]);
		// 보험자종별구분
		checkItemFromList(this.field.INSR_CL_TP2, 2, "insrclTp", "보험자종별구분", this.errBean[1]);
		// 진료분야구분
		if (!CEcom.isBlank(this.field.DIAG_FLD_TP2) &&
			   ! "0".equals(this.field.DIAG_FLD_TP2.trim())) {
			// A blank or "0" field is not checked against the code list.
			checkItemFromList(this.field.DIAG_FLD_TP2, 2, "diagFldTp", "진료분야구분", this.errBean[1]);
		}
		// 1차 심사구분
		checkItemFromList(this.field.FST_RV_TP2, 2, "fstRvTp", "1차 심사구분", this.errBean[1]);

		return this.errChk;
	}

	/**
	 * 내역서 3 세부 내용 점검.<br>
	 * @return 오류 여부 코드 (오류 있음: -1, 오류 없음:0)
	 */
	public int examDetail3() {

		// 제출번호
		this.errChk = checkItem(124, this.field.SMIT_NO3, "제출번호", this.errBean[2]);
		// 제출일련번호
		this.errChk = checkItem(125, this.field.SMIT_SEQ_NO3, "제출일련번호", this.errBean[2]);
		// 파일명
		this.errChk = checkItem(128, this.field.FILE_NM3.trim(), "파일명", this.errBean[2]);

		// The name is recorded even when its checks failed. Trimming makes the duplicate check in
		// exam() ignore padding.
		this.addFileList.add(this.field.FILE_NM3.trim());


		return this.errChk;
	}

	/**
	 * 제출명세목록과 제출일련번호의 업무로직을 점검한다.<br>
	 *
	 * @return 오류 발생 유무 코드
	 */
	public int examInner2() {

		// 처리줄번호 등록건수 비교 검사(내역서2)
		this.errChk = checkTwoItemsCompare(542, this.field.SMIT_SEQ_NO2, this.chkSpecNoCnt+"",
				"줄번호 순서 오류", this.errBean[1]);

		if (checkingErr(this.errChk)) {
			// 처리 줄번호와 등록 건수가 일치하지 않을 경우
			return -1;
		}

		return 0;
	}

	/**
	 * 퍼센트 계산 함수.<br>
	 * : 퍼센트 정보를 목록 상태 bean 설정<br>
	 * 해당 퍼센트는 문서 모두 점검 종료 비율을 나타냄
	 */
	public void setProgress(int size) {

		this.workSize += size;

		// Double division keeps fractions; for example, workSize 500 with totSize 2000 gives 25.
		// totSize is positive here because an empty statement file stops the run before any
		// reading.
		this.ctl.statusBean.setRate((int) ((double) this.workSize/ this.totSize * 100));
		this.ctl.setExamForm();
	}

	/**
	 * 에러가 있는지를 확인 설정 함수.<br>
	 * @return false : 점검 중 에러가 생기지 않을 경우<br>
	 * 		   true : 점검 중 에러가 생길 경우
	 */
	public boolean checkingErr(int errIndex) {

		boolean retnValue = false;

		// Any nonzero code marks the run fatal. A user stop alone returns true without setting
		// fatalErr.
		if(errIndex != 0){
			this.fatalErr = true;
			retnValue = true;
		}

		return retnValue || getExamBreak();
	}

	/**
	 * 내역서 2,3 남은 데이터를 읽는 함수.<br>
	 *
	 * @throws IOException
	 */
	public void restData() throws IOException {

			// Statement 2 is reported before statement 3, so error rows keep that order.
			insertRestData(1);
			insertRestData(2);
	}

	/**
	 * 내역서에 남은 데이터를 읽어 디비에 넣는 함수.<br>
	 *
	 * @param num
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {

		// 최초로 저장하였던 문서정보를 읽음
		if (this.fInfos[num].strLine != null) {

			// 마지막 줄이 될때까지
			while (this.fInfos[num].strLine != null) {

				// 오류 정보 설정
				this.errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				this.errBean[num].setErrTxt("미처리 데이터가 존재합니다.["
						+ this.fInfos[num].strLine + "]");
				this.errBean[num].setRecLnNo("" + this.fInfos[num].rowCnt);

				// Each leftover line becomes one error row with its own line number. The progress
				// update lets the rate reach 100.
				CEcom.insertDocErr(this.errBean[num], -1);

				this.setProgress(this.fInfos[num].strLine.getBytes("MS949").length);

				this.fInfos[num].strLine = this.samDao.getLine(num);

				if(this.fInfos[num].strLine != null){
					// 라인증가
					this.errBean[num].setRecLnNo("" + (++this.fInfos[num].rowCnt));
					this.workSize += this.osType;

				}
			}
		}
	}

	// 자식 클래스 공통 메소드 //
	/**
	 * item 과 errMsgCode를 검사하여 item이 맵핑 리스트에 존재하는지 검사한다. <br>
	 *
	 * @param itemStr
	 *            : 검사 대상 문자열
	 * @param mapSeparator
	 *            : 맵핑 메시지를 분리하기 위한 구분자
	 * @param subSeparator
	 *            : 서브밸류용 구분자 코드
	 * @param errMsgCode
	 *            : 오류시 표현할 메시지
	 * @param errBean
	 *            : 오류 정보 bean
	 * @return 오류 발생 여부 코드, 검사하다가 오류가 생기면 -1,
	 *         정상하면 0
	 */
	public int checkItemFromList(String itemStr, int mapSeparator,
			String subSeparator, String errMsgCode, DocErrBean errBean) {

		// Only a failure changes errChk; a pass leaves an earlier -1 in place.
		if( CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1){
			this.errChk = -1;
			return -1;
		}
		return 0;
	}

	/**
	 * 항목 점검 함수.<br>
	 *
	 * @param itemKey
	 * 			  : 점검 항목 구분 키
	 * @param itemStr
	 * 			  : 구분자 분리 값
	 * @param errMsgCode
	 * 			  : 오류 메시지 코드값
	 * @param errBean
	 * 		      : 문서 오류 시 DB정보에 추가
	 * @return 오류 여부 코드 (오류 있음: -1, 오류 없음:0)
	 */
	public int checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {

		// 내역서 길이에 따라 세부 내용 점검
		switch (itemKey) {

			case 124:
				// 제출번호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}

				// 요양년도, 요양월 값 점검
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			case 125:
				// 제출일련번호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}

				// 일련번호
				if ( CEcom.parseInt(itemStr) <=0 ) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			// Cases 1, 21, 29, 30 and 36 write an error row but leave errChk unchanged, so they
			// never stop the run.
			case 1:
				// 청구번호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					break;
				}

				// 청구월
				if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 127:
				// 접수번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			case 128:
				// 파일명

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}

				if(!CEcom.isFile(itemStr))
				{
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr.trim() + " 이 존재하지 않습니다.");
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}
				break;
			case 3:
				// 요양기관기호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}
				// Blank padding is ignored; the value must have exactly 8 characters.
				if (itemStr.trim().length() != 8) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			case 103:
				// 담당자성명

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			case 126:
				// 총건수

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
					break;
				}
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					this.errChk = -1;
				}
				break;
			case 21:
				// 명세서 일련번호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					break;
				}
				// 숫자타입 체크
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 29:
				// 수진자성명

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 30:
				// 수진자번호

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					break;
				}
				// 숫자타입 체크
				if (!CEcom.checkNumberType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}

				break;
			case 36:
				// 당월요양개시일자

				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					break;
				}
				// 날짜 타입 체크
				if (!CEcom.checkDateType(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			default:
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
				break;
		}

		return this.errChk;
	}

	/**
	 * 두 항목을 비교 검증한다.
	 *
	 * @param itemKey
	 * 				: 비교 항목 구분 키
	 * @param itemStr
	 * 				: 첫번째 항목 값
	 * @param itemStr2
	 * 				: 두번째 항목 값
	 * @param errMsgCode
	 * @param errBean
	 * @return 오류 여부 코드 (오류 있음: -1, 오류 없음:0)
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode,
			DocErrBean errBean) {

		// A local result, unlike checkItem, so a pass here returns 0 even after earlier failures.
		int errChk = 0;

		// key 범주 체크
		switch (itemKey) {
			case 541:
				// 제출번호 중복 체크

				if (itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 542:
				// 처리 줄번호 등록 건수 비교 검사
				// 비교값이 1 일경우 제출일련번호를 1값과 비교

				// 제출일련번호 01이아닌경우 다음 줄번호 순서가 틀린경우 오류처리
				if (itemStr2.equals("1")) {
					if ((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
					break;
				}

				//제출일련번호 01부터되는경우 다음 줄번호가 일련번호가 일치하는지 체크
				if ((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && (CEcom.parseInt(itemStr) > 0)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 543:
				// 내역서1 총건수와 누적 파일건수 비교 검사

				// 등록된 총건수 불일치 오류
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("내역서1총건수["+itemStr+"], 누적 파일총건수["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			default:
				// 잘못된 값 디버깅용
				LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
				break;
		}

		return errChk;
	}

	/**
	 * Reads a static flag on CExamController that is shared by every checker in the process.
	 */
	public boolean getExamBreak(){
		return CExamController.examBreak;
	}
}
