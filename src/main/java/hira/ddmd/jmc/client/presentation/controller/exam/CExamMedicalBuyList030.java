package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedicalBuyList030Field;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Class Name	: CExamMedicalBuyList030.java
 * Description	: 의약품 구입내역 목록표 030 서식 관련 점검처리
 */

public class CExamMedicalBuyList030 extends CExamComField {

	private static final Logger LOGGER = Logger.getLogger(CExamMedicalBuyList030.class);

	/** 점검파일 갯수(파일 구조체 배열 갯수)*/
	private final int FILE_CNT = 4;
	/** 파일 등록정보 구조체.(해당 레코드 내용을 설정해서 이용) */
	MedicalBuyList030Field field;

	/** 생성자 함수 */
	public CExamMedicalBuyList030() {
		init();
	}

	public void init() {
		field = new MedicalBuyList030Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(780);
		errBean = new DocErrBean[FILE_CNT];
		for(int i=0;i<FILE_CNT;i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
	}

	/**
	 *  점검대상 파일 읽어오기.
	 */
	public void readFiles() {
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = "H080.1";
		fInfos[0].f = samDao.getFile(dir, "H080.1");

		fInfos[1].fileName = "H080.2";
		fInfos[1].f = samDao.getFile(dir, "H080.2");

		fInfos[2].fileName = "H080.3";
		fInfos[2].f = samDao.getFile(dir, "H080.3");

		// Only the three list files, not the log file in slot 3, are compressed and counted in
		// totSize. Progress is therefore measured against the list files alone.
		File[] compressFiles = new File[FILE_CNT-1];
		for(int i=0;i<FILE_CNT-1;i++) {
			totSize += fInfos[i].f.length() ;
			compressFiles[i] =fInfos[i].f;
		}
		ctl.compressFileList=compressFiles;
		ctl.totFileSz=totSize;
		// osType is added to workSize for every further line read, on top of that line's byte
		// length. This keeps the progress ratio in step with totSize.
		osType  = samDao.getOSType(fInfos[1].fileName); //운영체제 타입
		LOGGER.debug("파일의 OS Type ="+osType);

		fInfos[3].fileName = ctl.medlogFileName;
		fInfos[3].f = samDao.getFile(dir, fInfos[3].fileName);
		File[] files =new File[fInfos.length];
		for(int i=0;i<FILE_CNT;i++)
			files[i] = fInfos[i].f;

		ctl.examFileList = files;
		samDao.createBufferedReader(ctl.examFileList); //파일 오픈
	}

	/**
	 * 점검 오류 문서 설정
	 */
	public void setDocErrBean(int key) {
		switch(key){
		case 0: //목록표1 에러문서 데이터 셋팅
			errBean[0].setDmdNo(field.APL_NO1);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[1].setDmdNo(field.APL_NO1);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			errBean[2].setDmdNo(field.APL_NO1);
			errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
		case 1: //목록표2에러문서 데이터 셋팅
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setRecLnNo(""+fInfos[1].rowCnt);
			break;
		case 2: //목록표3 에러문서 셋팅
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
			break;
		}

	}

	/**
	 * 목록표1 레코드를 읽어와서 필드에 셋팅함
	 * @param byte[] data
	 * @return int errChk    //0:정상, -1:비정상
	 */
	public int setRowData1(byte[] data){
		field.APL_NO1       = CEcom.arrCp(data,       0,12);
		field.FOM_NO1       = CEcom.arrCp(data,      12, 4);
		field.YOYANG_KIHO1  = CEcom.arrCp(data,      16, 8);
		field.WRT_PRSN1     = CEcom.arrCp(data,      24,20);
		field.CFR_PS_NM1    = CEcom.arrCp(data,      44,20);
		field.APL_YYMM1     = CEcom.arrCp(data,      64, 6);
		field.BUY_RPT_TCNT1 = CEcom.arrCp(data,      70, 5);
		// The last field has variable length and runs from lastPos[0] to the end of the record.
		// When the record is no longer than lastPos[0], REF_COL1 keeps the value set by the
		// previous record.
		if(data.length > field.lastPos[0]) //마지막 필드 값 읽기 (가변길이가 존재하므로)
			field.REF_COL1  = CEcom.arrCp(data,   field.lastPos[0],data.length-field.lastPos[0]);
		setDocErrBean(0);

		ctl.statusBean.setDmdNo(field.APL_NO1);
		ctl.setExamForm();

		// Fields are sliced before the length check. The caller stops on a nonzero result before
		// any of them are examined.
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[0],field.maxSize[0],errBean[0]);
		return errChk;
	}

	/**
	 * 목록표2 레코드를 읽어와서 필드에 셋팅함
	 * @param byte[] data
	 * @return int errChk    //0:정상, -1:비정상
	 */
	public int setRowData2(byte[] data) {
		field.APL_NO2          = CEcom.arrCp(data,       0,12);
		field.ITM_TP_NO2       = CEcom.arrCp(data,      12, 5);
		field.PHCO_NM2         = CEcom.arrCp(data,      17,35);
		field.PRT_ITM_CD2      = CEcom.arrCp(data,      52, 9);
		field.ITM_NM2          = CEcom.arrCp(data,      61,140);
		field.NORM2            = CEcom.arrCp(data,      201,140);
		field.UNIT2            = CEcom.arrCp(data,      341,140);
		field.LINE_NO_PER_REMARK2  = CEcom.arrCp(data,     481,140);
		field.WGT_AV_PRC2      = CEcom.arrCp(data,      621,10);
		field.FST_BUY_TP2      = CEcom.arrCp(data,      631,1);
		setDocErrBean(1);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[1],field.maxSize[1],errBean[1]);
		return errChk;
	}

	/**
	 * 목록표3 레코드를 읽어와서 필드에 셋팅함
	 * @param byte[] data
	 * @return int errChk    //0:정상, -1:비정상
	 */
	public int setRowData3(byte[] data) {
		field.APL_NO3       = CEcom.arrCp(data,       0,12);
		field.LINE_NO3      = CEcom.arrCp(data,      12, 5);
		field.BUY_ADM_FIRM_REG_NO3  = CEcom.arrCp(data,   17,17);
		field.BUY_ADM_TR_NM3         = CEcom.arrCp(data,  34,35);
		field.BUY_DATE3        = CEcom.arrCp(data,         69, 8);
		field.BUY_QTY3         = CEcom.arrCp(data,         77,10);
		field.BUY_UN_PRC3   = CEcom.arrCp(data,            87,10);
		field.BUY_TAMT3         = CEcom.arrCp(data,        97,10);
		field.BUY_ADM_PR_RMK3    = CEcom.arrCp(data,       107,140);
		field.ITM_TP_LNK_NO3    = CEcom.arrCp(data,        247, 5);
		// docLineCnt is shared with list-1 records in exam, so the status line count includes both
		// list-1 and list-3 lines.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data,field.minSize[2],field.maxSize[2],errBean[2]);
		return errChk;
	}

	/**
	 * 점검 실행 함수.
	 */
	public void exam() {
		readFiles();
		// All three beans are filled before the empty-file checks, so those errors already carry
		// file names and line numbers. Case 0 also stamps APL_NO1 on beans 1 and 2, because list-2
		// and list-3 records are reported under the current list-1 application.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		// Each file is checked separately, so every empty file is reported. Any one of them sets
		// fatalErr and skips the whole record loop.
		checkMandatoryContentExamMethod("의약품 구입내역 목록표1 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("의약품 구입내역 목록표2 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("의약품 구입내역 목록표3 부재오류", -1, errBean[2], fInfos[2].f);
		try {
			if(!fatalErr) {
				// The first line of each list is read up front. The examSpec methods consume list
				// 2 and list 3 as look-ahead while list 1 drives the outer loop.
				fInfos[0].strLine =samDao.getLine(0);
				fInfos[1].strLine =samDao.getLine(1);
				fInfos[2].strLine =samDao.getLine(2);
				while(fInfos[0].strLine!=null && !getExamBreak()) {  //마지막레코드 까지
					// Record offsets are byte positions in the MS949 encoding, not character
					// positions, so each line is re-encoded before fields are sliced. A two-byte
					// Korean character shifts every later field by two.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);

					errChk = examSpec1();
					if(checkingErr(errChk)) break;
					dmdNoList.add(field.APL_NO1);

					errChk=examSpec2();
					if(checkingErr(errChk)) break;

					fInfos[0].strLine = samDao.getLine(0); //목록표1의 다음 레코드 읽음.

					if(fInfos[0].strLine!=null) {//신청서1 두번째신청자료 읽음
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize   += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						//신청번호 중복체크.
						errChk = checkTwoItemsCompare(539,  field.APL_NO1, CEcom.arrCp(fInfos[0].byteLine, 0, 12),"신청번호 중복오류", errBean[0]);
						if(checkingErr(errChk)) break;
					}
				}
			}
			if(!getExamBreak()){
				// With fatalErr set, the progress bar is forced to 100. A run that stopped on an
				// error would otherwise end short of full.
				if(fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				} else if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					//처리하지 못한 데이터를 에러리스트에 삽입
					restData();
				}
				//SAM파일 정보 세팅(신청건수,줄수,문서건수)
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[10]+"1", totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[10]+"3", totSpecCnt);

				ctl.dmdNoList = dmdNoList;
			}else{

				// When the user stops the check, the errors already recorded for this document are
				// deleted instead of saving counts. examResult is also skipped below.
				try {
					CExamErrorListController errController = CExamErrorListController.getController();

					errController.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
		} catch(IOException  ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
		} finally {
		 	// The readers opened in readFiles are released on every path, including I/O and
		 	// encoding failures.
		 	samDao.dispose();
		}
		if(!getExamBreak() )
			ctl.examResult();
	}

	/**
	 * 점검항목에 데이터가 없으면 문서에러처리를 한다.
	 * @param errMsgCode
	 * @param sendYn
	 * @param errBean
	 * @param examFile
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile){
		if (examFile.length() == 0){
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * 목록표1 레코드 읽기 , 세부항목 점검,
	 * @return int    0 정상 , -1 비정상
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1() throws UnsupportedEncodingException{
		errChk = setRowData1(fInfos[0].byteLine); //목록표1 screen 레코드 정보를 읽어옴 & 길이 체크

		if(checkingErr(errChk))    return -1;
		examDetail(); //목록표1 screen 세부항목 점검.
		if(checkingErr(errChk))    return -1;
		return 0;
	}

	/**
	 * 목록표2 레코드 읽기 , 세부항목 점검,
	 * @return int    0 정상 , -1 비정상
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException{
		// fInfos[1].strLine always holds the next unprocessed list-2 line. The loop takes every
		// list-2 record whose first 12 bytes equal APL_NO1 and leaves the first non-matching line
		// for the next list-1 record.
		do{
			if(fInfos[1].strLine==null) {
				errBean[1].setErrCmmt("신청번호 연결오류");
				errBean[1].setErrTxt("목록표1["+field.APL_NO1+"], 목록표2[]");
				CEcom.insertDocErr(errBean[1], -1);
				return -1;
			}
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

			//목록표2의 신청번호 참조
			errChk = setRowData2(fInfos[1].byteLine);
			if(checkingErr(errChk))    return -1;

			//신청번호 연결오류.
			if(!field.APL_NO1.equals(field.APL_NO2)){
				errBean[1].setErrCmmt("신청번호 연결오류");
				errBean[1].setErrTxt("목록표1["+field.APL_NO1+"], 목록표2["+field.APL_NO2+"]");
				CEcom.insertDocErr(errBean[1], -1);
				return -1;
			}

			//목록표2 screen 점검
			examDetail2();
			if(checkingErr(errChk))    return -1;

			errChk =examSpec3();              //목록표3 검증
			if(checkingErr(errChk))    return -1;
			setProgress(fInfos[1].byteLine.length);             //점검 과정 보여주는 부분
			fInfos[1].strLine = samDao.getLine(1);

			if(fInfos[1].strLine==null)
				break;
			else {
				fInfos[1].rowCnt++;
				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
				workSize   += osType;
			}
		}while(field.APL_NO1.equals(CEcom.arrCp(fInfos[1].byteLine,0,12)));

		if(! checkingErr(errChk)) {
			//목록표3 누적 건수와 목록표1 구입신고총건수 비교
			errChk = checkTwoItemsCompare(538, field.BUY_RPT_TCNT1, specTotCnt+"", "구입신고총건수 불일치", errBean[0]);
		}
		// The reset is to 1, not 0, because the first list-3 record of an application is counted
		// by this starting value.
		specTotCnt = 1; //다음 신청번호를 위해 누적 건수 초기화
		return 0;
	}

	/**
	 * 목록표3 세부항목 점검
	 * @return int    0 정상 , -1 비정상
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException{
		// This uses the same look-ahead as examSpec2. The loop runs over list-3 lines while the
		// next line keeps the current application number and the item link number at bytes 247-251.
		// A line with a different application or link number is left in fInfos[2].strLine for the
		// next list-2 record.
		while(fInfos[2].strLine!=null) {
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");

			//목록표3의 레코드 정보 읽어옴  & 정상레코드 길이 체크
			errChk = setRowData3(fInfos[2].byteLine);
			if(checkingErr(errChk))    return -1;

			//신청번호 연결오류.
			if(!field.APL_NO2.equals(field.APL_NO3)){
				errBean[2].setErrCmmt("신청번호 연결오류");
				errBean[2].setErrTxt("목록표2["+field.APL_NO2+"], 목록표3["+field.APL_NO3+"]");
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			//품목구분번호 연결오류.
			if(!field.ITM_TP_NO2.equals(field.ITM_TP_LNK_NO3)){
				errBean[2].setErrCmmt("품목구분번호 연결오류");
				errBean[2].setErrTxt("목록표2["+field.ITM_TP_NO2+"], 목록표3["+field.ITM_TP_LNK_NO3+"]");
				CEcom.insertDocErr(errBean[2], -1);
				return -1;
			}

			// The line-order check runs before examDetail3. Its failure stops the run, while
			// examDetail3 results are not checked here.
			errChk = examInner3(); //연결지침 검증
			if(checkingErr(errChk))    return -1;
			examDetail3();           //목록표3 문서 세부항목 검증.

			setProgress(fInfos[2].byteLine.length);             //점검 과정 보여주는 부분
			fInfos[2].strLine = samDao.getLine(2);

			if(fInfos[2].strLine==null)
				continue;
			else {
				totSpecCnt++;
				fInfos[2].rowCnt++;
				fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
				workSize   += osType;

				//다음 레코드의 신청번호가 현재 신청번호와 다른 경우 줄번호 카운트를 초기화시킴
				if(!field.APL_NO3.equals(CEcom.arrCp(fInfos[2].byteLine,0,12)))
					chkRowNoCnt3 =1;
				else {
					chkRowNoCnt3++;
					// specTotCnt starts at 1 and grows only when the following list-3 line has the
					// same application number. Three list-3 records under one application give
					// 1+1+1 = 3, which is later compared with BUY_RPT_TCNT1.
					specTotCnt++;         //세부항목 카운트.
				}

				if(!field.APL_NO3.equals(CEcom.arrCp(fInfos[2].byteLine,0,12))
						|| !field.ITM_TP_LNK_NO3.equals(CEcom.arrCp(fInfos[2].byteLine, 247, 5)))
					break;
			}
		}
		return 0;
	}

	/**
	 * 필드 값  세부적 점검 : 목록표1
	 */
	public void examDetail() {
		//신청번호 존재여부
		checkItem(84, field.APL_NO1, "신청번호", errBean[0]);

		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[0]);

		//요양기관기호 존재여부 & 길이 (8bytes)체크
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[0]);

		//작성자성명 존재여부
		checkItem(17, field.WRT_PRSN1, "작성자성명", errBean[0]);

		//확인자성명 존재여부
		checkItem(85, field.CFR_PS_NM1, "확인자성명", errBean[0]);

		//신청년월(분기)  존재여부 & 숫자 체크
		checkItem(86, field.APL_YYMM1, "신청년월(분기)", errBean[0]);

		//구입신고총건수 존재여부 & 숫자체크
		checkItem(87, field.BUY_RPT_TCNT1, "구입신고총건수", errBean[0]);
	}

	/**
	 * 필드 값  세부적 점검  :  목록표2
	 */
	public void examDetail2() {
		//신청번호 존재여부
		checkItem(84, field.APL_NO2, "신청번호", errBean[1]);

		//품목구분번호 존재여부
		checkItem(88, field.ITM_TP_NO2, "품목구분번호", errBean[1]);

		//제약(수입업소)회사명 존재여부
		checkItem(89, field.PHCO_NM2, "제약(수입업소)회사명", errBean[1]);

		//신고품목코드 존재여부
		checkItem(90, field.PRT_ITM_CD2, "신고품목코드", errBean[1]);

		//품명 존재여부
		checkItem(91, field.ITM_NM2, "품명", errBean[1]);

		//규격 존재여부
		checkItem(92, field.NORM2, "규격", errBean[1]);

		//단위 존재여부
		checkItem(93, field.UNIT2, "단위", errBean[1]);

		//가중평균가 숫자체크
		checkItem(102, field.WGT_AV_PRC2, "가중평균가", errBean[1]);
	}

	/**
	 * 필드 값  세부적 점검  :  목록표3
	 */
	public void examDetail3() {
		//신청번호 존재여부
		checkItem(84, field.APL_NO3, "신청번호", errBean[2]);

		// 줄번호 존재여부
		checkItem(37, field.LINE_NO3, "줄번호", errBean[2]);

		//구입기관 사업장 등록번호 존재여부
		checkItem(94, field.BUY_ADM_FIRM_REG_NO3, "구입기관 사업장 등록번호", errBean[2]);

		//구입기관 상호 존재여부
		checkItem(95, field.BUY_ADM_TR_NM3, "구입기관 상호", errBean[2]);

		//구입일자 존재여부 & 날짜체크
		checkItem(96, field.BUY_DATE3, "구입일자", errBean[2]);

		//구입량 존재여부 & 숫자체크
		checkItem(98, field.BUY_QTY3, "구입량", errBean[2]);

		//구입단가 숫자체크
		checkItem(99, field.BUY_UN_PRC3, "구입단가", errBean[2]);

		//구입총액 숫자체크
		checkItem(100, field.BUY_TAMT3, "구입총액", errBean[2]);

		//품목구분번호 연계번호 존재여부
		checkItem(101, field.ITM_TP_LNK_NO3, "품목구분연계번호", errBean[2]);
	}

	/**
	 * 목록표3 연결지 검증
	 * @return int errChk  0:정상 -1:오류
	 */
	public int examInner3() {
		//줄번호 순서 오류
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, chkRowNoCnt3+"", "줄번호 순서 오류", errBean[2]);
		if(checkingErr(errChk))
			return -1;
		return 0;
	}

	/**
	 * 프로그리스바에 진행상황을 설정함
	 * @param int size
	 * @return void
	 */
	public void setProgress(int size){
		workSize   += size;
		// The double cast avoids integer division. For example, workSize 150 of totSize 600 gives
		// 25.
		ctl.statusBean.setRate((int)((double)workSize/totSize*100.0));
		ctl.setExamForm();
	}

	/**
	 * 해당 int값이 0이 아니거나 점검이 중지되었다면 true, 아니면 false 값을반환한다.
	 * @param int errIndex
	 * @return boolean,
	 */
	public boolean checkingErr(int errIndex) {
		// A nonzero code sets fatalErr, which suppresses restData and the counts path in exam. A
		// user stop returns true without setting fatalErr.
		boolean retnValue=false;
		if(errIndex!=0) {
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * 목록표2,3 처리하지 못한 데이터를 에러리스트에 삽입
	 * @return void
	 */
	public void restData() throws IOException {
		insertRestData(1);
		insertRestData(2);
	}

	public void insertRestData(final int num) throws UnsupportedEncodingException {
		// Every remaining line becomes its own error entry with its row number. Progress and
		// osType advance as if the line had been examined.
		if(fInfos[num].strLine!=null) {
			while(fInfos[num].strLine!=null){ //남은 레코드를 모두 오류로 등록
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.["+fInfos[num].strLine+"]");
				errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num], -1);
				setProgress( fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);
				if(fInfos[num].strLine!=null) {
					errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
					workSize   += osType;
				}
			}
		}
	}

	public int checkItemFromList(String itemStr,int mapSeparator,String subSeparator, String errMsgCode, DocErrBean errBean) {
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	public void checkItem(int itemKey, String itemStr, String errMsgCode,DocErrBean errBean) {
		// Cases that set errChk to -1 stop the run when the caller checks errChk afterwards. The
		// other cases only record the error and let checking continue.
		switch (itemKey) {
			case 84:  //신청번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}else {
					// Only the first six characters must form a valid year-month. An item shorter
					// than six characters would make substring throw
					// StringIndexOutOfBoundsException.
					if (!CEcom.checkDateType(itemStr.substring(0, 6))){ //YYYYMM 까지만 체크
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
				break;
			case 3:  //요양기관기호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}else if(itemStr.trim().length()!=8) {
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}

				break;
			case 17:  //작성자성명
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 37:  //줄번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}else if(CEcom.parseInt(itemStr) <= 0){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 85:  //확인자성명
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 86:  //신청년월(분기)
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 87:  //구입신고 총건수
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}else if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 88:  //품목구분번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 89:  //제약회사명
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 90:  //신고품목 코드
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 91:  //품명
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
					errChk = -1;
				}
				break;

			case 92:  //규격
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 93:  //단위
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 94:  //구입기관사업장등록번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 95:  //구입기관 상호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
				break;

			case 96:  // 구입일자 (날짜형식 체크)
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}else{
					if (!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 98: //구입량(숫자체크)
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}else{
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 99:  // 구입단가(숫자체크)
				// Blank values are accepted here, and only non-blank values must be numeric.
				if(!CEcom.isBlank(itemStr)){
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 100:  // 구입총액(숫자체크)
				if(!CEcom.isBlank(itemStr)){
					if (!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			case 101:
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}else{
					if (!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}

				break;
			case 102:  // 가중평균가격(숫자체크)
				if(!CEcom.isBlank(itemStr)){
					if(!CEcom.checkNumberType(itemStr)){
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
				break;

			default:
				LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
		}
	}

	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) {
		int errChk=0;
		switch (itemKey) {
			// Both branches reduce to the same rule: a positive line number must equal the
			// expected counter. Non-positive values skip this check and are reported by case 37 in
			// examDetail3. Expected 3 with line number 4 is an error.
			case 524:  //여러 sam파일간 줄번호 순서를 위한 (sam3)
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr) != 1&& CEcom.parseInt(itemStr) >0) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
					}
				}
				else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) >0) {
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr);
							CEcom.insertDocErr(errBean, -1);
							errChk = -1;
					}
				}
				break;

			case 538: //목록표1 총건수와 누적 총건수 비교
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("목록표1총건수[" + itemStr + "], 누적 총건수["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			case 539:    //다음 레코드와 같은 신청번호인지 체크.(목록표1)
				// Plain string equality is used, so the full 12-byte values must match exactly,
				// including padding.
				if(itemStr.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;

			default:
				LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
		}
		return errChk;
	}
	public boolean getExamBreak() {
		return CExamController.examBreak;
	}

}
