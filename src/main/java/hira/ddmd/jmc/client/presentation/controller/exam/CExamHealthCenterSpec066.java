/*
 * Checks one form 066 claim submission: a claim file (H010), five statement files (H020.1 to
 * H020.5) and a medlog file, validated record by record, with each error written through
 * CEcom.insertDocErr. exam() opens the files with readFiles and reads the first line of each, then
 * loops over claim lines; for each claim, examSpec1 walks that claim's statement lines, and for
 * each statement examSpec2 to examSpec5 consume the matching diagnosis, procedure, prescription
 * and special lines. Each fInfos[i].strLine is a cursor holding the next unconsumed line of file
 * i, so a line that belongs to the next statement stays there for the next round. The DocErrBean
 * kept for each file carries the current claim and statement identity into every error it records.
 * A nonzero check result sets fatalErr through checkingErr and ends the loops, and progress is
 * reported as workSize over totSize.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.HealthCenterSpec066Field;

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
 *<pre>
 * 066 서식점검
 *</pre>
 */
public class CExamHealthCenterSpec066 extends CExamComField {
	private final static Logger LOGGER = Logger.getLogger(CExamHealthCenterSpec066.class);
	/**
	 * Seven slots: indices 0 to 5 are the claim file and the five statement files, read with
	 * samDao.getLine(index); index 6 is the medlog file.
	 */
	private final int FILE_CNT = 7;
	/**
	 * Claim record holder and checker; dmd.init refills it for each claim line, so its fields
	 * always describe the claim currently being examined.
	 */
	private CExamDemand066 dmd;
	/**
	 * Holds the latest record of each statement file, with the suffix digit 1 to 5 matching the
	 * fInfos index. It is shared by every examSpec method, so later checks can compare values
	 * across files.
	 */
	private HealthCenterSpec066Field field;

	public CExamHealthCenterSpec066() {
		super();
		// init() is called here so that the arrays, DAO and error beans exist before readFiles or
		// exam is used.
		init();

	}

	public void init(){
		dmd = new CExamDemand066();
		field = new HealthCenterSpec066Field();
		// Collects the claim number of each claim line accepted in exam(); the list is handed to
		// ctl once examination finishes.
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao	= new SamDAO();
		// Map ids 366 and 302 are loaded into the shared code list that checkItemFromList and the
		// CEcom checks receive.
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(366);
		codeList.setMappingCodeMap(302);
		// One error bean per file index. setDocErrBean keeps identifying data in each, so an error
		// raised on that file reports which claim and statement it belongs to.
		errBean = new DocErrBean[FILE_CNT];
		for(int i=0;i<FILE_CNT;i++){
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// The diagnosis-line counter starts at 1 because the first diagnosis line of a statement
		// is counted as 1. examInner2 passes it to check 523, which acts only when the count is 1.
		sSickDivTpCnt = 1;
	}

	/** 읽을 파일들을 fInfos에 담고,읽을수있도록 samDao에 reader 객체를 생성 */
	public void readFiles(){
		// All seven files are looked up in the same SAM directory that samDao reports.
		String dir = samDao.getSAMDir();
		//청구서
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");

		//명세서 일반
		fInfos[1].fileName = "H020.1";
		fInfos[1].f = samDao.getFile(dir, "H020.1");

		//명세서 상병
		fInfos[2].fileName = "H020.2";
		fInfos[2].f = samDao.getFile(dir, "H020.2");

		//명세서 진료 행위
		fInfos[3].fileName = "H020.3";
		fInfos[3].f = samDao.getFile(dir, "H020.3");

		//명세서 진료 처방
		fInfos[4].fileName = "H020.4";
		fInfos[4].f = samDao.getFile(dir,"H020.4");

		//명세서 진료 특정
        fInfos[5].fileName = "H020.5";
        fInfos[5].f = samDao.getFile(dir, "H020.5");

        // compressFiles takes only the first FILE_CNT-1 = 6 entries, so the medlog file is left
        // out of both the compress list and totSize. totSize, the total byte length of the six
        // data files, is the denominator in setProgress.
        File[] compressFiles = new File[FILE_CNT-1];
        for(int i=0; i<FILE_CNT-1;i++){
        	// java.io.File.length() is 0 for a missing file as well as an empty one, so a missing
        	// file adds nothing here and is later reported by checkMandatoryContentExamMethod.
        	totSize +=fInfos[i].f.length();
        	compressFiles[i] = fInfos[i].f;
        }

        //ControlBean의 해당속성에 값을 설정
        ctl.compressFileList = compressFiles;
        ctl.totFileSz = totSize;

        // osType is added to workSize each time another line is read, as the byte length of the
        // line break that getLine strips. Without it, progress would fall short of totSize by one
        // break per line.
        osType = samDao.getOSType("H020.2");  //OS type 받아옴
        LOGGER.debug("파일의 OS Type ="+osType);

		// The medlog file goes into slot 6 after the compress list is built. This places it in
		// examFileList but keeps it out of the progress total.
		fInfos[6].fileName =ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir,ctl.medlogFileName);

		// The reader opened from examFileList keeps this order, so getLine(i) reads the same file
		// as fInfos[i].
		File[] files = new File[fInfos.length];
		for(int i=0;i<FILE_CNT;i++){
			files[i] = fInfos[i].f;
		}

		ctl.examFileList = files;

		//인식파일  reader객체 생성
		samDao.createBufferedReader(ctl.examFileList);
	}

	/**
	 * <pre>
	 * 문서오류 리스트에 들어갈 정보를 세팅한다
	 * @param key - 파일 index
	 * </pre>
	 */
	public void setDocErrBean(int key){
		// Key 0 describes the claim file. Key 1 copies the current statement's claim number,
		// serial and patient into beans 1 to 5, because setRowData1 runs before the other files'
		// lines. Keys 2 to 5 only refresh each file's name and line number.
		switch(key){
		case 0:
			// dmd.dField.DMD_NO is the claim currently loaded, so errors on the claim file point
			// at that claim.
			errBean[0].setDmdNo(dmd.dField.DMD_NO);
			errBean[0].setSamFileNm(fInfos[0].fileName);
			errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
			errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			break;
		case 1:
			errBean[1].setDmdNo(field.DMD_NO1);
			errBean[1].setNmSno(field.SPEC_NO1);
			errBean[1].setSamFileNm(fInfos[1].fileName);
			errBean[1].setRecLnNo(""+fInfos[1].rowCnt);
			errBean[1].setPatNm(field.PAT_NM1);
			errBean[1].setPatJno(field.PAT_JNO1);
			errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");

			// Beans 2 to 5 receive the statement identity here, not in their own cases, so a
			// diagnosis or procedure error still names the statement it was matched to.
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
		case 2 :
			// Only the file name and the current line number change here; the statement identity
			// set by key 1 is kept.
			errBean[2].setSamFileNm(fInfos[2].fileName);
			errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
			break;
		case 3 :
			errBean[3].setSamFileNm(fInfos[3].fileName);
			errBean[3].setRecLnNo(""+fInfos[3].rowCnt);
			break;
		case 4 :
			errBean[4].setSamFileNm(fInfos[4].fileName);
			errBean[4].setRecLnNo(""+fInfos[4].rowCnt);
			break;
		case 5 :
			errBean[5].setSamFileNm(fInfos[5].fileName);
			errBean[5].setRecLnNo(""+fInfos[5].rowCnt);
			break;

		}
	}

	/**
	 * binary 데이터를  명세서 일반 레코드(H020_1)의 필드에 담고, 레코드 길이 오류를  체크한다.
	 */
	public int setRowData1(byte[] lineBytes){
		// Each field sits at a fixed byte offset with a fixed width, and each offset is the
		// previous offset plus the previous width. DMD_NO1 takes 10 bytes from 0, FOM_NO1 4 bytes
		// from 10, YOYANG_KIHO1 8 bytes from 14, and so on up to PVA_DMD_AMT1, which takes 10
		// bytes from 222 and ends at byte 232.
		field.DMD_NO1=CEcom.arrCp(lineBytes,0,10);
		field.FOM_NO1=CEcom.arrCp(lineBytes,10,4);
		field.YOYANG_KIHO1=CEcom.arrCp(lineBytes,14,8);
		field.SPEC_NO1=CEcom.arrCp(lineBytes,22,5);
		field.ISUD_NM1=CEcom.arrCp(lineBytes,27,20);
		field.DC_NO1=CEcom.arrCp(lineBytes,47,20);
		field.PAT_NM1=CEcom.arrCp(lineBytes,67,20);
		field.PAT_JNO1=CEcom.arrCp(lineBytes,87,13);
		field.DIAG_SBJT1=CEcom.arrCp(lineBytes,100,1);
		field.OFC_KIHO1=CEcom.arrCp(lineBytes,101,11);
		field.MAID_CL1=CEcom.arrCp(lineBytes,112,1);
		field.OFNJ_ETC_TP1=CEcom.arrCp(lineBytes,113,1);
		field.DMD_TP_CD1=CEcom.arrCp(lineBytes,114,1);
		field.DMD_TP_RCV_NO1=CEcom.arrCp(lineBytes,115,7);
		field.DMD_TP_SPEC_NO1=CEcom.arrCp(lineBytes,122,5);
		field.DMD_TP_RS_CD1=CEcom.arrCp(lineBytes,127,2);
		field.DMD_TP_FST_IPAT_FR_DT1=CEcom.arrCp(lineBytes,129,8);
		field.THIS_MM_RECU_FR_DT1=CEcom.arrCp(lineBytes,137,8);
		field.YPAY_DD_CNT1=CEcom.arrCp(lineBytes,145,3);
		field.IPAT_DD_CNT1=CEcom.arrCp(lineBytes,148,3);
		field.DIAG_CNT1=CEcom.arrCp(lineBytes,151,2);
		field.MDC_DD_CNT1=CEcom.arrCp(lineBytes,153,3);
		field.PHYS_TRET_DT_CNT1=CEcom.arrCp(lineBytes,156,3);
		field.NGT_HOL_TP1=CEcom.arrCp(lineBytes,159,1);
		field.MN_EMB_TP1=CEcom.arrCp(lineBytes,160,1);
		field.MAT_DRUG_AMT1=CEcom.arrCp(lineBytes,161,10);
		field.MAT_DRUG_ITM_TP1=CEcom.arrCp(lineBytes,171,1);
		field.RPE_TAMT1=CEcom.arrCp(lineBytes,172,10);
		field.SPART_BR_AMT1=CEcom.arrCp(lineBytes,182,10);
		field.DMD_AMT1=CEcom.arrCp(lineBytes,192,10);
		field.SPT_AMT1=CEcom.arrCp(lineBytes,202,10);
		field.DAMT_TAMT1=CEcom.arrCp(lineBytes,212,10);
		field.PVA_DMD_AMT1=CEcom.arrCp(lineBytes,222,10);

		// The error bean is updated before the length check, so a length error on this line
		// already carries this statement's numbers and row.
		setDocErrBean(1);
		// The status screen shows the statement serial and the running line count while the
		// statement is processed.
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		// minSize and maxSize are indexed from 0 for file 1, so entry 0 belongs to the statement
		// file and entry 4 to the special-detail file. Any nonzero result is treated as fatal by
		// checkingErr in examSpec1.
		errChk = CEcom.checkRecodeLenErr(lineBytes, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * binary 데이터를  명세서 상병 레코드(H020_2)의 필드에 담고, 레코드 길이 오류를  체크한다.
	 */
	public int setRowData2(byte[] lineBytes ){
		// Diagnosis lines begin with the 10-byte claim number and 5-byte statement serial.
		// examSpec2 compares those 15 bytes with the current statement.
		field.DMD_NO2=CEcom.arrCp(lineBytes,0,10);
		field.SPEC_NO2 = CEcom.arrCp(lineBytes,10,5);
		field.SICK_DIV_TP2= CEcom.arrCp(lineBytes,15,1);
		field.SICK_DIV_KIHO2= CEcom.arrCp(lineBytes,16,5);
		// The four 8-byte tooth fields (bytes 21 to 52) are read only from a line of exactly
		// maxSize[1] bytes. Any other length leaves them blank, so a shorter line is never sliced
		// past its end, and examDetail2 skips blank tooth fields.
		if(lineBytes.length == field.maxSize[1]){
			field.DT_FOR_TP_RUP2= CEcom.arrCp(lineBytes,21,8);
			field.DT_FOR_TP_LUP2= CEcom.arrCp(lineBytes,29,8);
			field.DT_FOR_TP_RLW2= CEcom.arrCp(lineBytes,37,8);
			field.DT_FOR_TP_LLW2= CEcom.arrCp(lineBytes,45,8);
		}else{
			field.DT_FOR_TP_RUP2= "";
			field.DT_FOR_TP_LUP2= "";
			field.DT_FOR_TP_RLW2= "";
			field.DT_FOR_TP_LLW2= "";
		}

		setDocErrBean(2);
		// The length check runs after parsing, so the fields are set even when the line length is
		// wrong.
		errChk = CEcom.checkRecodeLenErr(lineBytes, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * binary 데이터를  명세서 진료 행위 레코드(H020_3)의 필드에 담고, 레코드 길이 오류를 체크한다.
	 */
	public int setRowData3(byte[] lineBytes){
		// Bytes 15 to 18 hold the 2-byte clause (HANG) and 2-byte item (MOK) numbers. Together
		// with the 15-byte key they form the 19-byte group key used in examSpec3 to restart line
		// numbering.
		field.DMD_NO3 = CEcom.arrCp(lineBytes,0,10);
		field.SPEC_NO3 = CEcom.arrCp(lineBytes,10,5);
		field.HANG_NO3 = CEcom.arrCp(lineBytes,15,2);
		field.MOK_NO3 = CEcom.arrCp(lineBytes,17,2);
		field.LINE_NO3 = CEcom.arrCp(lineBytes,19,4);
		field.CD_TP3 = CEcom.arrCp(lineBytes,23,1);
		field.CODE3 = CEcom.arrCp(lineBytes,24,9);
		field.UN_PRC3 = CEcom.arrCp(lineBytes,33,10);
		field.DD_MDQTY_MDC_CNT3 = CEcom.arrCp(lineBytes,43,7);
		// TOT_MDQTY_MDC_CNT3 is 3 bytes from offset 50, so AMT3 starts at 53 and ends at byte 63.
		field.TOT_MDQTY_MDC_CNT3 = CEcom.arrCp(lineBytes,50,3);
		field.AMT3 = CEcom.arrCp(lineBytes,53,10);

		setDocErrBean(3);

		errChk = CEcom.checkRecodeLenErr(lineBytes, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	/**
	 * binary 데이터를  명세서 진료 처방(H020_4)의 필드에 담고, 레코드 길이 오류를  체크한다.
	 */
	public int setRowData4(byte[] lineBytes){
		field.DMD_NO4 = CEcom.arrCp(lineBytes,0,10);
		field.SPEC_NO4 = CEcom.arrCp(lineBytes,10,5);
		// The 13-byte prescription grant number (bytes 15 to 27) is compared with the next line in
		// examSpec4 to decide whether chkRowNoCnt4 advances.
		field.PRSCP_GRANT_NO4 = CEcom.arrCp(lineBytes,15,13);
		field.PRSC_DT_CNT4 = CEcom.arrCp(lineBytes,28,3);
		field.REP_CPMD_CNT4 = CEcom.arrCp(lineBytes,31,4);
		field.LINE_NO4 = CEcom.arrCp(lineBytes,35,4);
		field.CD_TP4 = CEcom.arrCp(lineBytes,39,1);
		field.CODE4 = CEcom.arrCp(lineBytes,40,9);
		field.ONE_MDQTY4 = CEcom.arrCp(lineBytes,49,7);
		field.DD_MDC_CNT4 = CEcom.arrCp(lineBytes,56,2);
		field.TOT_MDC_DT_CNT4 = CEcom.arrCp(lineBytes,58,3);
		field.PAY_TP4 = CEcom.arrCp(lineBytes,61,1);

		setDocErrBean(4);

		errChk = CEcom.checkRecodeLenErr(lineBytes, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}

	/**
	 * binary 데이터를  명세서 진료 특정(H020_5)의 필드에 담고, 레코드 길이 오류를  체크한다.
	 */
	public int setRowData5(byte[] lineBytes){
		field.DMD_NO5 = CEcom.arrCp(lineBytes,0,10);
		field.SPEC_NO5 = CEcom.arrCp(lineBytes,10,5);
		field.OCUR_UN_TP5 = CEcom.arrCp(lineBytes,15,1);
		field.PRSCP_GRANT_NO5 = CEcom.arrCp(lineBytes,16,13);
		field.LINE_NO5 = CEcom.arrCp(lineBytes,29,4);
		field.SPC_DESC_TP5 = CEcom.arrCp(lineBytes,33,5);
		//특정내역은 가변 길이
		if(lineBytes.length>field.lastPos[4])
			field.SPC_DESC5 = CEcom.arrCp(lineBytes,field.lastPos[4],lineBytes.length-field.lastPos[4]);
		else
			field.SPC_DESC5 = "";


		setDocErrBean(5);
		errChk = CEcom.checkRecodeLenErr(lineBytes, field.minSize[4], field.maxSize[4], errBean[5]);

        return errChk;
	}


	public void exam(){

		readFiles();	// 청구서(H010), 명세서(H020.1~H020.5) 읽기

		//한번만(명세서 처음과 청구서 처음) 문서번호 등을 세팅
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);

		//필수파일,내용 부재오류
		checkMandatoryContentExamMethod("청구서파일 부재오류",-1,errBean[0],fInfos[0].f);		//청구서파일부재
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류",-1,errBean[1],fInfos[1].f);		//명세서(일반내역) 부재
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류",-1,errBean[2],fInfos[2].f);		//명세서(상병내역) 부재

		try{

			if(!fatalErr){  //청구서 파일 부재 오류 , 명세서(일반내역,상병내역) 부재오류 등 치명적 오류가 없으면,
				// Each cursor is primed with its file's first line. The examSpec methods compare
				// these pending lines with the current statement and advance only the files they
				// consume.
				fInfos[0].strLine = samDao.getLine(0); 	//청구서 첫라인을 읽는다.
				fInfos[1].strLine = samDao.getLine(1); 	//명세서 일반 첫라인을 읽는다.
				fInfos[2].strLine = samDao.getLine(2);	//명세서 상병 첫라인을 읽는다.
				fInfos[3].strLine = samDao.getLine(3);	//명세서 진료행위 첫라인을 읽는다.
				fInfos[4].strLine = samDao.getLine(4);	//명세서 처방  첫라인을 읽는다.
				fInfos[5].strLine = samDao.getLine(5);  //명세서 특정  첫라인을 읽는다.



				//청구서 라인이 존재할 동안,즉 청구서 한 라인 데이터에 대한 심사과정 수행 loop.
				while(fInfos[0].strLine!=null && !getExamBreak()){
					// Offsets are byte offsets in the MS949 encoding, so a Korean character takes
					// two bytes. Converting to bytes first keeps field positions correct.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");					//binary 데이터로 변환
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress( fInfos[0].byteLine.length );
					// A claim line that fails dmd.init ends the whole run, because later statement
					// checks depend on the claim fields.
					errChk = dmd.init( fInfos[0].byteLine,"H020", errBean[0]);	//청구서 레코드 값을 담고 오류 체크
					if(checkingErr(errChk)) break;												//fatal,reject 오류발생시 , 루프탈출.

					errChk = dmd.exam();													//청구서 자체적인 심사를 수행한다.
					if(checkingErr(errChk)) break;												// fatal,reject 오류발생시 , 루프탈출.

					// The claim bean is refreshed after dmd.init, so it now carries this claim's
					// number rather than the previous one.
					setDocErrBean(0);

					dmdNoList.add(dmd.dField.DMD_NO);											//청구번호 목록에 추가
					// examSpec1 consumes every statement line carrying this claim number and
					// leaves the first line of the next claim pending in fInfos[1].
					errChk = examSpec1();													//명세서 심사
					if(checkingErr(errChk)) break;												// fatal,reject 오류발생시 , 루프탈출.

					// Compares the totals the claim declares with the sums accumulated over its
					// statements in examSpec1.
					checkPayExam();															//금액 계산 심사

					//청구서별 명세서 건수 초기화
					specTotCnt = 1;

					// totDmdCnt, rowCnt and workSize advance only when another claim line exists,
					// so reaching the end of the file adds no phantom claim or line break.
					fInfos[0].strLine = samDao.getLine(0); 		//다음 청구서 레코드 Line을 읽는다.
					if(fInfos[0].strLine!=null){

						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize += osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949"); 						//문자열의 multi-byte 기준.

						//같은 청구번호가 나올경우 오류
						errChk = checkTwoItemsCompare(513,dmd.dField.DMD_NO,CEcom.arrCp(fInfos[0].byteLine,6,10), "청구번호 중복오류",errBean[0]);
						if(checkingErr(errChk)) break;

					}

				}
			}

			//심사시 발생한 오류를 확정한다.
			if( !getExamBreak() ){
				// After a fatal error the bar is forced to 100 so that the unread remainder is not
				// shown as pending work.
				if(fatalErr){
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}else{
					//fatal에러가 아니며 . 100%도 아닐 경우
					if( ctl.statusBean.getRate() != 100	 && !fatalErr){
						restData(); 	//미처리 데이터가 존재하는지 여부를 판단한다.
					}
				}

				// Claim and statement counts are published under the names for SAM file codes 0
				// and 3.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0],totDmdCnt);//청구서 건수
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[3],totSpecCnt);//명세서 건수

				ctl.dmdNoList = dmdNoList;
			}
			else{
			    //심사 중지 처리
			    try {
					// After a stop request, the errors already stored for this document are
					// deleted, so a stopped run leaves no partial error list; a database failure
					// here is only logged.
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.",e);
				}
			}

		}catch(UnsupportedEncodingException e){
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
		}catch(IOException ioe){
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
		}finally{
			samDao.dispose();
		}

		//화면에 점검 결과 출력
		if(!getExamBreak()){
			// The result screen is shown only when the run was not stopped, fatal or not.
			ctl.examResult();
		}

	}

	/**
	 * 필수 파일이 비어 있으면 오류를 등록하고 치명적 오류로 표시한다.
	 * @param errMsgCode 오류 메세지
	 * @param sendYn 전송 구분
	 * @param errBean 오류 정보
	 * @param examFile 점검 파일
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode,int sendYn,DocErrBean errBean,File examFile){ //필수 파일,필수내용 부재 오류처리

		// A zero length covers both an empty file and a missing one. The error records the file
		// name and message, and fatalErr makes exam() skip reading altogether.
		if(examFile.length()==0L){
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}

	/**
	 * <pre>
	 *  읽은 청구서 레코드 한라인 마다, 해당하는 명세서,상병,진료행위 레코드 검색 loop
	 * </pre>
	 * @return 0:정상, -1:오류
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec1()  throws UnsupportedEncodingException{
		// Each pass handles one statement line of the current claim. The loop leaves when the
		// statement file ends or the next line carries a different claim number.
		while(true){  //명세서 파일 line읽기
			if( fInfos[1].strLine == null ){  //연결할 명세서가 없으면 청구번호 연결오류
				// With no statement line left, check 507 compares the claim number with an empty
				// string, so the link error is always recorded. The summary checks after the loop
				// still run.
				checkTwoItemsCompare(507,dmd.dField.DMD_NO,"","청구번호 연결오류",errBean[1]);
				break;
			}

			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");		//binary 데이터로 변환
			// setRowData1 also refreshes beans 1 to 5 with this statement's identity before any
			// other file's lines are matched to it.
			errChk = setRowData1(fInfos[1].byteLine);							//명세서 레코드 값을 담고 오류 체크

			if(checkingErr(errChk))  return -1;

			// setFlag must run before examCross1 and the detail checks, because they read
			// yPayOrMaidFlag, iPatOrOpatFlag, nFormCd, freeMaclCd and dtgtType for this statement.
			setFlag(); 											//명세서 서식번호와 청구서 정보를 바탕으로 각종 flag 설정
			errChk = examCross1(); 								//청구서-명세서 상호 심사
			if(checkingErr(errChk))return -1;

			/***************************************
			  명세서간 내부 심사
			 **************************************/

			errChk = examInner1(); 								//명세서 내부 심사
			if(checkingErr(errChk))return -1;

			/***************************************
			   명세서 일반 항목 점검
			***************************************/

			examDetail();

			/***************************************
			  심사를 위한 변수에 데이터 대입
			***************************************/
			//총액 합산
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);					//총지원액
			// Amounts are summed across all statements of the claim and later compared in
			// checkPayExam with the totals the claim declares.
			totRpeTAmt  += CEcom.parseLong(field.RPE_TAMT1);				//총요양급여비용총액
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);		//총 본인일부부담금
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);					//총 청구액
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);				//총 진단용 방사선료
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);			//총 자보청구금액

			/***************************************
			  명세서간 상호 심사
			***************************************/

			errChk = examSpec2();										//상병내역   심사
			if( checkingErr(errChk) ) 								return -1;
			errChk = examSpec3();										//진료행위내역  심사
			if( checkingErr(errChk) ) 								return -1;
			errChk = examSpec4();										//진료처방 심사
			if( checkingErr(errChk) ) 								return -1;
			errChk = examSpec5();										//진료특정내역 심사
			if( checkingErr(errChk) ) 								return -1;

			// Widens the overall first and last care dates in ctl with this statement's dates
			// before the next statement line replaces the fields.
			setMinOrMaxYoyangDt(); //최소요양개시일, 진료 최대일  셋팅 (서식점검오류정보 조회를 위해)
			setProgress( fInfos[1].byteLine.length );
			// When the file ends, the loop stops without counting anything, so totSpecCnt and
			// specTotCnt count only lines actually read.
			fInfos[1].strLine = samDao.getLine(1); //다음 명세서 레코드를 읽음.
			if( fInfos[1].strLine == null ) break;

			// chkSpecNoCnt becomes the serial number expected on the next statement, which
			// examInner1 checks with key 508.
			totSpecCnt++;								//다음 명세서 레코드를 읽으면 총 명세서 수를 증가 시킨다.
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;

			workSize +=     osType; 					//전체파일의 길이중에서 현재 읽고 있는 분량이 차지하는 양을 구하기위해 줄바꿈 길이를 더한다.
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949") ;
			//다음 명세서의 청구번호가 청구서의 청구번호와 다를경우(명세서가 연결되지 않는 경우),loop탈출,chkSpecNoCnt는 1로 초기화
			if( field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) || fInfos[1].byteLine.length < 10){ //다음 문자열을 잘라본다
				specTotCnt++;  //현재 청구서 아래 명세서 건수 증가
			}else{
				chkSpecNoCnt = 1;
				iPatOrOpat = 0;
				break;
			}
		}

		/**청구서 단위 종합 심사*/
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT),totRpeTAmt,totDmdAmt,dmd.dField.YOYANG_KIHO,dmd.dField.DIAG_TP,dmd.insurerCd,CEcom.getDtgtType(dmd.dField.DIAG_FOM,dmd.dField.INSR_CL_TP),iPatOrOpatFlag,dmd.dField.DMD_TP,errBean[0]);

		//청구서에 적혀잇는 건수와 명세서수와 비교
		errChk = checkTwoItemsCompare(511,dmd.dField.CNT,""+specTotCnt,"청구서,명세서 건수 불일치",errBean[0]);
		if( checkingErr(errChk) ) return -1;

		// The declared count is also checked against the serial number of the last statement read,
		// which is still in field.SPEC_NO1.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if( checkingErr(errChk) ) return -1;

		return 0;
	}

	/**
	 * <pre>
	 * 상병내역 심사 read
	 * </pre>
	 * @return 0:정상, -1:오류
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec2() throws UnsupportedEncodingException{
		// Every statement needs at least one diagnosis line. The loop consumes consecutive lines
		// with the current claim and statement numbers and stops at the first line of another
		// statement.
		while(true){
			// Running out of diagnosis lines while a statement still needs them is fatal, because
			// diagnoses are mandatory.
			if( fInfos[2].strLine == null ){  //읽을 상병내역파일이 없다면
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2],-1);
				return -1;
			}

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949"); //Binary 데이터로 변환
			errChk = setRowData2(fInfos[2].byteLine);				//상병 레코드 값을 담고 오류 체크
			if( checkingErr(errChk) ) return -1;

			// A pending diagnosis line for a different statement means the current statement has
			// none, so the same fatal absence error is raised.
			if(field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)){ //청구번호,명세서번호 모두 일치시
				errChk = examInner2();
				if(checkingErr(errChk))return -1;
				/*******************************************
				 		상병 항목 점검
				 ******************************************/
				examDetail2();

				setProgress(fInfos[2].byteLine.length);
				fInfos[2].strLine = samDao.getLine(2);

				if( fInfos[2].strLine == null ){ //다음상병내역이 null일때
					break;
				}else if(fInfos[2].strLine != null){
					fInfos[2].rowCnt++;    						//현재 명세서 레코드에 대한 상병 레코드 Line 수 증가
					sSickDivTpCnt++; 					//전체  상병 건수 증가(주상병+부상병)

					fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
					workSize += osType;

					//문자열에서 15자리를 잘라서 청구번호,명세서일련번호를 가져온다.
					if( !(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15) )){
						sSickDivTpCnt = 1;					//다른 명세서로 넘어가는 순간 상병건수는 1로 초기화
						break;
					}
					//다음 레코드의 청구번호+명세서일련번호가 다를 경우 상병건수를 초기화
					if(!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0,15) ) && fInfos[2].byteLine.length>=15 ){
						sSickDivTpCnt = 1;					//청구번호+명세서일련번호가 다를 경우 상병건수를  1로 초기화
					}

				}
			}else{
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2],-1);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * <pre>
	 * 	진료행위  심사
	 * </pre>
	 * @return 0:정상, -1:오류
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec3() throws UnsupportedEncodingException{
		// Procedure lines are optional, so an exhausted file or a line for another statement
		// simply ends the loop.
		while(fInfos[3].strLine!=null){   //읽을게  남았으면

			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949"); //Binary 데이터로 변환
			errChk = setRowData3(fInfos[3].byteLine);			//진료행위 레코드 값을 담고 오류 체크
			if( checkingErr(errChk) ) return -1;

			//청구번호,명세서번호가 일치
			if(field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)){ //청구번호,명세서번호만 일치시
				errChk = examInner3();
				if(checkingErr(errChk))return -1;
				/*******************************************
					진료행위 항목 점검
				******************************************/
				examDetail3();

				setProgress(fInfos[3].byteLine.length);

				fInfos[3].strLine = samDao.getLine(3);  //다음 진료 행위 레코드를 읽음

				if( fInfos[3].strLine == null )  			//읽을 진료 행위 레코드가 없으면 , break;
					break;
				else{
					fInfos[3].rowCnt++;
					fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
					workSize += osType;

					//청구번호, 명세서번호만 같을때
					if( !(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15) )){
			    			chkRowNoCnt3 = 1;
						break;
					}else if( !(field.DMD_NO3 +
			    			field.SPEC_NO3 +
			    			field.HANG_NO3 +
			    			field.MOK_NO3 ).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 19) ) ){
			    			chkRowNoCnt3 = 1;
			    			continue;
			    		}

					// Same group: the next line must carry the next line number, which examInner3
					// checks with key 524.
					chkRowNoCnt3 ++;

				}

			}else
				break;
		}
		/*********************************************
		 기타 전체에 대한 종합 심사
		******************************************/
		CEcom.checkCode60_04Error(freeMaclCd,nFormCd,CEcom.parseLong(field.RPE_TAMT1),totSpcCtAmt,totSpcMriAmt,totSpcPetAmt,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),errBean[3]);

		return 0;
	}


	/**
	 * <pre>
	 * 명세서 처방
	 * </pre>
	 * @return 0:정상, -1:오류
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec4() throws UnsupportedEncodingException{
		// Prescription lines are optional and are matched to the current statement exactly as
		// procedure lines are.
		while(fInfos[4].strLine!=null){   //읽을게  남았으면

			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");	//Binary 데이터로 변환
			errChk = setRowData4(fInfos[4].byteLine);					//진료처방 레코드 값을 담고 오류 체크
			if( checkingErr(errChk) ) return -1;


			//청구번호,명세서번호만 같을때 검사
			if(field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)){ //청구번호,명세서번호만 일치시
				/*******************************************
									내부 심사
				******************************************/
				//처방전교부번호 심사
				errChk = examCross4();
				if(checkingErr(errChk))return -1;
				//명세서간 내부 심사
				errChk = examInner4();
				if(checkingErr(errChk))return -1;
				/*******************************************
				   처방 항목 점검
				******************************************/
				examDetail4();

				setProgress(fInfos[4].byteLine.length);

				// Called once per matched prescription line, after that line's detail checks. It
				// receives this instance, and the examSpec5 checks later read mprscCnt.
				CEcom.setMprscCnt(nFormCd, dmd.insurerCd,field.THIS_MM_RECU_FR_DT1,field.YOYANG_KIHO1,field.PRSCP_GRANT_NO4,this);

				fInfos[4].strLine = samDao.getLine(4);   	  //다음 처방 레코드를 읽음

				if( fInfos[4].strLine == null )
					break;
				else{
					fInfos[4].rowCnt++;
					fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
					workSize += osType;

					//청구번호, 명세서번호만 같을때
					if( !(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15) )){
			    			chkRowNoCnt4 = 1;
						break;
					}else if(field.PRSCP_GRANT_NO4.equals(CEcom.arrCp(fInfos[4].byteLine, 15, 13))){
			    			chkRowNoCnt4++;
			    		}
				}

			}else
				break;
		}

		return 0;
	}

	/**
	 * <pre>
	 * 명세서 특정
	 * </pre>
	 * @return 0:정상, -1:오류
	 * @throws UnsupportedEncodingException
	 */
	public int examSpec5() throws UnsupportedEncodingException{
		// Special-detail lines are optional; the checks after the loop still run for every
		// statement.
		while(fInfos[5].strLine!=null){   //읽을게  남았으면
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");	//Binary 데이터로 변환
			errChk = setRowData5(fInfos[5].byteLine);					//특정 레코드 값을 담고 오류 체크
			if(checkingErr(errChk)) return -1;

			//청구번호,명세서번호만 같을때 검사
			if(field.DMD_NO1.equals(field.DMD_NO5) && field.SPEC_NO1.equals(field.SPEC_NO5)){ 	//청구번호,명세서 번호만
				// examCross5 always returns 0 in the code shown, so only the length check in
				// setRowData5 can end this loop with -1.
				errChk = examCross5(); 							//상호 심사
				if(checkingErr(errChk))return -1;

				examDetail5();							// 특정내역 항목 점검
				setProgress(fInfos[5].byteLine.length);
				fInfos[5].strLine = samDao.getLine(5);  //다음 진료 특정 레코드를 읽음

				if( fInfos[5].strLine == null )
					break;
				else{
					fInfos[5].rowCnt++;
					fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
					workSize += osType;

					//청구번호, 명세서번호만 같을때
					if( !(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15) )){
						chkRowNoCnt5 = 1;
						break;
					}
					//발생단위구분이 '2' 또는 '3'이면 줄번호가 바뀔 때 건수 증가
					String ocurUnitTp = CEcom.arrCp(fInfos[5].byteLine, 15, 1);
					if(ocurUnitTp.equals("2") || ocurUnitTp.equals("3")){
						if( !field.LINE_NO5.equals( CEcom.arrCp(fInfos[5].byteLine,29,4)) ){
							chkRowNoCnt5++;
						}
					}
				}

			}else{
				break;
			}

		}

		/********************************************
		    기타 전체에 대한 종합 심사
		********************************************/
		//명세서설명(특정내역)
		CEcom.setSpecDesc(dmd.insurerCd,minRecuFrDt,this);
		CEcom.checkCode10_06$08Error(freeMaclCd,dmd.insurerCd,specDesc,field.PAT_NM1,field.ISUD_NM1,errBean[1]);
		CEcom.checkCode10_09Error(dmd.insurerCd,specDesc,field.OFNJ_ETC_TP1,minRecuFrDt,"","",field.YPAY_DD_CNT1,rareIntrtDiseSpcDesc,errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,dmd.dField.YOYANG_KIHO,minRecuFrDt,field.OFNJ_ETC_TP1,field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,dmd.insurerCd,freeMaclCd,nFormCd,field.IPAT_DD_CNT1,errBean[1]);
		CEcom.checkCode13_01Error(injOutPryFactor,minRecuFrDt,nFormCd,errBean[1]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,dmd.insurerCd,CEcom.parseLong(minRecuFrDt),nFormCd,mainSickKiho,specDesc,errBean[1]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1,injOutPryFactor,field.IPAT_DD_CNT1,field.YPAY_DD_CNT1,nForm,nFormCd,dmd.insurerCd,field.OFNJ_ETC_TP1,minRecuFrDt,errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd,nFormCd,field.YOYANG_KIHO1,field.IPAT_DD_CNT1,field.PAT_JNO1,this,errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd,dmd.insurerCd,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,specDesc,field.PAT_JNO1,field.MAID_CL1,field.DMD_TP_CD1,errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd,specDesc,minRecuFrDt,field.IPAT_DD_CNT1,field.OFNJ_ETC_TP1,field.MAID_CL1,nFormCd,liMt014,errBean[1]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,field.THIS_MM_RECU_FR_DT1,injOutPryFactor,errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd,minRecuFrDt,dmd.insurerCd,this,errBean[1]);
		CEcom.checkCode38_01$02Error(freeMaclCd,nFormCd,minRecuFrDt,field.IPAT_DD_CNT1,dmd.insurerCd,field.MAID_CL1,field.PAT_JNO1,dmd.dField.YOYANG_KIHO,field.DMD_TP_FST_IPAT_FR_DT1,field.OFNJ_ETC_TP1,"","",errBean[1],this);
		CEcom.checkCode60_01Error(freeMaclCd, field.YOYANG_KIHO1,nFluCount,dtgtType,field.DMD_TP_CD1,CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.YPAY_DD_CNT1),dmd.insurerCd, nFormCd, minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.DAMT_TAMT1),mprscCnt,CEcom.parseLong(field.RPE_TAMT1),field.OFNJ_ETC_TP1,errBean[1]);
		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd,nFormCd,CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.PVA_DMD_AMT1),minRecuFrDt,injOutPryFactor,CEcom.parseLong(field.SPART_BR_AMT1),CEcom.parseLong(field.DMD_AMT1),field.OFNJ_ETC_TP1,field.YOYANG_KIHO1,errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd,nFluCount,CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),dtgtType,field.DMD_TP_CD1,CEcom.parseInt(field.IPAT_DD_CNT1),field.OFNJ_ETC_TP1,mprscCnt,nFormCd,dmd.insurerCd,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),injOutPryFactor,field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1,errBean[1]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd , sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);

		// Resets the shared per-statement fields so that values from this statement do not leak
		// into the checks of the next one.
		CEcom.initComField(this); //공통필드 초기화
		return 0;
	}

	/**
	 * Field checks for the statement-general line. checkItem picks the rule from its numeric key;
	 * errors are recorded, and none of these checks stops the run.
	 */
	public void examDetail(){							//명세서 일반 항목 점검

		checkItem(1,field.DMD_NO1,"청구번호", errBean[1]);
		checkItemFromList(field.FOM_NO1,1, "formNo", "서식번호", errBean[1]);
		checkItem(47,field.YOYANG_KIHO1,"요양기관기호", errBean[1]);
		checkItem(21,field.SPEC_NO1,"명세서일련번호", errBean[1]);
		CEcom.checkCode10_02$07Error(freeMaclCd,dmd.insurerCd,field.PAT_JNO1,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.MAID_CL1,errBean[1]);
		checkItemFromList(field.DIAG_SBJT1,1, "dgSbjt", "진료과목", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType,dmd.insurerCd,field.OFC_KIHO1,field.MAID_CL1,errBean[1]);
		// The medical-aid class is checked only for medical-aid forms (yPayOrMaidFlag 2). The type
		// field below is checked only for insurance forms (flag 1) and only when present.
		if(yPayOrMaidFlag==2)
			checkItemFromList(field.MAID_CL1,1, "mAidClTp", "의료급여종별구분", errBean[1]);
		if(yPayOrMaidFlag==1 && !CEcom.isBlank(field.OFNJ_ETC_TP1))
			checkItemFromList(field.OFNJ_ETC_TP1,1, "ofnjEtcTp", "공상등구분", errBean[1]);
		// The claim-type code is optional. Codes "1", "2" and "3" each require the original
		// receipt number and statement serial, and code "1" also has its reason code checked.
		if(!CEcom.isBlank(field.DMD_TP_CD1)){
			CEcom.checkItemFromList(field.DMD_TP_CD1,1,"dmdTpCd", "청구구분 코드", errBean[1]);
			if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")){
				checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호", errBean[1]);
				checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호", errBean[1]);
			}else if(field.DMD_TP_CD1.equals("3")){
				checkItem(23,field.DMD_TP_RCV_NO1,"청구구분 접수번호", errBean[1]);
				checkItem(24,field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호", errBean[1]);
			}
			if(field.DMD_TP_CD1.equals("1")){
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}

		}
		checkItem(36,field.THIS_MM_RECU_FR_DT1,"당월요양개시일(내원일자)", errBean[1]);
		checkItem(31,field.YPAY_DD_CNT1,"당월요양급여일수(투약일수포함)", errBean[1]);
		checkItem(32,field.IPAT_DD_CNT1,"입원일수", errBean[1]);
		checkItem(48,field.DIAG_CNT1,"진찰횟수", errBean[1]);
		checkItem(49,field.MDC_DD_CNT1,"투약일수", errBean[1]);
		checkItem(50,field.PHYS_TRET_DT_CNT1,"물리치료일수", errBean[1]);
		if(!CEcom.isBlank(field.NGT_HOL_TP1)){
			checkItemFromList(field.NGT_HOL_TP1,1, "sNgtHolTp", "야간,공휴구분", errBean[1]);
		}
		if(!CEcom.isBlank(field.MN_EMB_TP1)){
			checkItemFromList(field.MN_EMB_TP1,1, "sMEmbTp", "다태아구분", errBean[1]);
		}
		if(!CEcom.isBlank(field.MAT_DRUG_ITM_TP1)){
			checkItemFromList(field.MAT_DRUG_ITM_TP1, 1, "sMatDrugItmTp", "재료및약제(품목구분)", errBean[1]);
			// When the material/drug item type is one of the listed types, the physical therapy
			// day count is checked again with rule 51, a numeric check only when the value is
			// present.
			if(CEcom.isContains(CExamCodeList.MAT_DRUG_ITM_TP_ARR, field.MAT_DRUG_ITM_TP1))
				checkItem(51,field.PHYS_TRET_DT_CNT1,"물리치료일수", errBean[1]);
		}
		checkItem(7,field.RPE_TAMT1,"요양급여비용총액", errBean[1]);
		checkItem(8,field.SPART_BR_AMT1,"본인일부부담금", errBean[1]);
		checkItem(10,field.DMD_AMT1,"청구액", errBean[1]);
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT1, errBean[1]);

	}

	public void examDetail2(){ //상병내역 항목 점검

		checkItem(1,field.DMD_NO2,"청구번호", errBean[2]);
		checkItem(21,field.SPEC_NO2,"명세서일련번호", errBean[2]);
		checkItemFromList(field.SICK_DIV_TP2,2,"sickDivTp", "상병분류구분", errBean[2]);

		// Type "1" marks the main diagnosis. Its code is kept in mainSickKiho for the examSpec5
		// check that takes it.
		if(field.SICK_DIV_TP2.equals("1"))
		{
			mainSickKiho = field.SICK_DIV_KIHO2;   //주상병 맞으면  따로  저장
			CEcom.checkCode04_05Error(field.YOYANG_KIHO1,field.DIAG_SBJT1,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),mainSickKiho,errBean[2]);
		}
		// The four tooth-position fields are checked only when the statement's department is "2".
		// Blank values pass, since setRowData2 blanks them on shorter lines.
		if(field.DIAG_SBJT1.equals("2")){
			checkItem(53,field.DT_FOR_TP_RUP2,"치식구분 우상", errBean[2]);
			checkItem(54,field.DT_FOR_TP_LUP2,"치식구분 좌상", errBean[2]);
			checkItem(55,field.DT_FOR_TP_RLW2,"치식구분 우하", errBean[2]);
			checkItem(56,field.DT_FOR_TP_LLW2,"치식구분 좌하", errBean[2]);
		}
		CEcom.checkCode04_04Error(nFormCd,field.YOYANG_KIHO1,field.DIAG_SBJT1,field.SICK_DIV_KIHO2,field.THIS_MM_RECU_FR_DT1,minRecuFrDt,field.IPAT_DD_CNT1,errBean[2]);
		CEcom.checkCode06_03Error(dmd.nYoyangKihoType,nFormCd,field.DIAG_SBJT1, errBean[2]);
		// Passes this instance so CEcom can record related diagnosis data on the shared fields.
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2,field.DIAG_SBJT1,field.THIS_MM_RECU_FR_DT1,this);

	}

	public void examDetail3(){				//진료행위 항목 점검

  		checkItem(1,field.DMD_NO3,"청구번호", errBean[3]);
  		checkItem(21,field.SPEC_NO3,"명세서일련번호", errBean[3]);
  		checkItemFromList(field.HANG_NO3,3,"hangNo", "항번호", errBean[3]);
  		checkItem(46,field.MOK_NO3,"목번호", errBean[3]);
  		checkItem(37,field.LINE_NO3,"줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3,3, "cdTp", "코드구분", errBean[3]);
		checkItem(38,field.CODE3,"코드", errBean[3]);
		checkItem(39,field.UN_PRC3,"단가", errBean[3]);

		//S항 목번호별(CT, MRI, PET) 금액 합산
		if(field.HANG_NO3.equals("S ")){
			if("01".equals(field.MOK_NO3)){
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			}else if("02".equals(field.MOK_NO3)){
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			}else if("03".equals(field.MOK_NO3)){
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			}
		}

		checkItem(57,field.DD_MDQTY_MDC_CNT3,"일투(1일투여량,투여횟수), 인정횟수", errBean[3]);
		checkItem(58,field.TOT_MDQTY_MDC_CNT3,"총투(총투여량,투여횟수),인정횟수", errBean[3]);
  		checkItem(42,field.AMT3,"금액", errBean[3]);

	}

	public void examDetail4(){ //진료처방 항목 점검

		checkItem(1,field.DMD_NO4,"청구번호", errBean[4]);
		checkItem(21,field.SPEC_NO4,"명세서일련번호", errBean[4]);
		checkItem(64,field.PRSCP_GRANT_NO4,"처방전교부번호", errBean[4]);
		checkItem(62,field.PRSC_DT_CNT4,"처방일수", errBean[4]);
		checkItem(37,field.LINE_NO4,"줄번호", errBean[4]);
		checkItemFromList(field.CD_TP4,4, "cdTp", "코드구분", errBean[4]);
		checkItem(38,field.CODE4,"코드", errBean[4]);
		checkItem(59,field.ONE_MDQTY4,"1회 투약량", errBean[4]);
		checkItem(60,field.DD_MDC_CNT4,"1일 투여횟수", errBean[4]);
		checkItem(61,field.TOT_MDC_DT_CNT4,"총투약일수", errBean[4]);

	}

	public void examDetail5(){			//진료특정 항목 점검

		checkItem(1,field.DMD_NO5,"청구번호", errBean[5]);
		checkItem(21,field.SPEC_NO5,"명세서일련번호", errBean[5]);
		checkItemFromList(field.OCUR_UN_TP5,5,"ocurUnitTp", "발생단위구분", errBean[5]);
		// The prescription grant number is required only for occurrence units "3" and "4".
		if(field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")){
			checkItem(64,field.PRSCP_GRANT_NO5,"처방전교부번호", errBean[5]);
		}
		checkItem(44,field.SPC_DESC_TP5,"특정내역구분", errBean[5]);
		// The description list is updated before the field checks, and the code and count setters
		// follow. Each receives this instance and fills shared fields that the examSpec5
		// statement-wide checks read.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		checkItem(45,field.SPC_DESC5,"특정내역", errBean[5]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1),CEcom.parseLong(field.RPE_TAMT1),CEcom.parseLong(field.DMD_AMT1),CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,dmd.insurerCd,field.SPC_DESC_TP5,field.SPC_DESC5,this);
	}

	/**
	 * Checks within one statement line. Only a serial-order error returns -1; the other findings
	 * are recorded without stopping the run.
	 */
	public int examInner1(){ //명세서 내부 심사

		//명세서일련번호 순서오류
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+chkSpecNoCnt, "명세서일련번호 순서 오류",errBean[1]);
		if(checkingErr(errChk))return -1;

		//입원,외래 구분
		if(iPatOrOpat == 0){
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		}else{
			if(getIpatOrOpat(field.FOM_NO1)!=iPatOrOpat){
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1],-1);
			}
		}

		CEcom.checkCode50_51$52Error(iPatOrOpatFlag,field.THIS_MM_RECU_FR_DT1,CEcom.parseInt(field.MDC_DD_CNT1),CEcom.parseInt(field.IPAT_DD_CNT1),CEcom.parseInt(field.YPAY_DD_CNT1),errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1,CEcom.parseLong(field.SPART_BR_AMT1),0L,CEcom.parseLong(field.SPT_AMT1),errBean[1]);
		CEcom.checkCode78_07Error(dmd.insurerCd,field.MAID_CL1,nForm,dmd.nYoyangKihoType,CEcom.parseLong(field.THIS_MM_RECU_FR_DT1),field.OFNJ_ETC_TP1,errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
		// For a medical-aid outpatient statement, any positive patient copayment is recorded as an
		// error.
		if(yPayOrMaidFlag==2){
	    		if(iPatOrOpatFlag==2){
	    			if(CEcom.parseInt(field.SPART_BR_AMT1)>0){
	    				errBean[1].setErrCmmt("보건기관 의료급여 외래 진료분 본인일부 부담금 청구");
					errBean[1].setErrTxt(field.SPART_BR_AMT1);
					CEcom.insertDocErr(errBean[1],-1);
				}
			}
		}
		return 0;
	}

	public int examInner2(){ //상병건수(sSickDivTpCnt)로 주상병을 확인하고, 명세서일련번호 순서가 맞는지 확인

		//상병(주상병은 1건)
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, ""+sSickDivTpCnt, "상병내역(주상병) 부재오류",errBean[1]);

		//명세서일련번호 순서오류
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+chkSpecNoCnt, "명세서일련번호 순서 오류",errBean[2]);
		if(checkingErr(errChk))return -1;

		return 0;
	}

	public int examInner3(){ //진료행위 행위코드의 항목에 따라 줄번호 넘버링이 이루어 졌는지 점검한다.

		// Validates the clause and item pair against the code list, then the line number against
		// chkRowNoCnt3.
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		errChk = checkTwoItemsCompare(524, field.LINE_NO3, ""+chkRowNoCnt3, "줄번호 순서 오류",errBean[3]);
		if(checkingErr(errChk))return -1;

		return 0;
	}

	public int examInner4(){  //명세서 간 내부심사(처방)

		return 0;
	}

	public int examInner5(){ //명세서 간 내부심사(특정)

		return 0;
	}

	//청구서와 명세서 일반 간 상호 심사
	public int examCross1(){

		//청구번호 연결오류
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1,"청구번호 연결오류", errBean[1]);
		if(checkingErr(errChk))return -1;

		// minRecuFrDt keeps the smallest care start date seen so far, and the checks in
		// examDetail2 and examSpec5 read it.
		minRecuFrDt= CEcom.getMinYoyangFrDate(minRecuFrDt,field.THIS_MM_RECU_FR_DT1);
		//요양급여,의료급여 구분 비교
		checkTwoItemsCompare(529,""+dmd.yPayOrMaidFlag,""+yPayOrMaidFlag,"청구서,명세서 요양급여, 의료급여 불일치",errBean[1]);
		//청구서 진료구분 비교
		errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP, "7", "청구서 진료구분 명세서 서식불일치",errBean[1]);
		if(checkingErr(errChk))return -1;
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.THIS_MM_RECU_FR_DT1, errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, field.THIS_MM_RECU_FR_DT1, errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.THIS_MM_RECU_FR_DT1, dmd.insurerCd, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode26_07$08Error(nFormCd, "", iPatOrOpatFlag, field.IPAT_DD_CNT1, field.THIS_MM_RECU_FR_DT1, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1,dmd.dField.DMD_TP,codeList,errBean[1]);
		// The date-period check runs only when the care start date is present.
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT1))
			CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, field.THIS_MM_RECU_FR_DT1, dmd.dField.DIAG_YEAR_MONTH, errBean[1]);

		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd,field.YOYANG_KIHO1,field.THIS_MM_RECU_FR_DT1,errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), errBean[1]);
		return 0;
	}

	public int examCross4(){  //처방

		CEcom.checkCode23_09Error(nFormCd,field.THIS_MM_RECU_FR_DT1,field.PRSCP_GRANT_NO4,errBean[4]);
		return 0;
	}

	public int examCross5(){  //특정

		CEcom.checkCode15_08Error(field.SPC_DESC_TP5, field.SPC_DESC5, dmd.insurerCd, CEcom.parseLong(field.THIS_MM_RECU_FR_DT1), field.OFNJ_ETC_TP1, errBean[5]);
		return 0;
	}

	/** 심사가 진행됨에 따라서 프로그래스 Bar를 업데이트한다. */
	public void setProgress(int size){
		// Each consumed line adds its bytes, and osType is added separately for line breaks. For
		// example, with totSize 10000 and workSize 2534 the rate is 25, since the cast truncates.
		workSize += size;								//한 line의 byte를 더해서 전체 byte(totSize)에  대한 비율을 잰다.
		ctl.statusBean.setRate((int)(((double)workSize/totSize)*100.0));
		ctl.setExamForm();
	}

	/**
	 * Any nonzero result sets fatalErr, which stays set. The method also returns true after a stop
	 * request without setting fatalErr, so loops end either way.
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue = false;
		if(errIndex != 0){
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * Reports lines left in statement files 1 to 5 after the claim loop. Claim-file leftovers are
	 * not covered here.
	 */
	public void restData()throws IOException{
		insertRestData(1); 		//명세서 일반 내역
		insertRestData(2); 		//명세서 상병 내역
		insertRestData(3);	 		//명세서 진료 행위 내역
		insertRestData(4);	 		//명세서 처방  내역
		insertRestData(5);	 		//명세서 특정  내역

	}


	/**
	 * Each leftover line is recorded with its text and row number, and its bytes and line break
	 * are added to workSize, so the progress rate moves toward 100 as the remainder is reported.
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException{
		if( fInfos[num].strLine != null){
			while( fInfos[num].strLine != null ){
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다."+"["+fInfos[num].strLine+"]");
				errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
				CEcom.insertDocErr(errBean[num],-1);
				setProgress( fInfos[num].strLine.getBytes("MS949").length );
				fInfos[num].strLine = samDao.getLine(num);
				if(fInfos[num].strLine != null){  //읽을게 잇다면 line 증가
					errBean[num].setRecLnNo(""+ ++(fInfos[num].rowCnt));
					workSize += osType; //줄바꿈 길이
				}
			}
		}
	}

	/**
	 * Thin delegate, so that the detail checks call this class and CEcom in the same way.
	 */
	public void checkItemFromList(String itemStr,int mapSeparator,String subSeparator,String errMsgCode,DocErrBean errBean){
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}


	/*****
	 * 한 레코드의 한  속성당 필수필드체크,필요오류체크 수행
	 * 1. 필수필드 부재 체크
	 * 2. 숫자,문자 체크
	 * 3. 자리수 길이 체크
	 * 4. 날짜형식,유효성 체크
	 */
	public void checkItem(int itemKey,String itemStr,String errMsg,DocErrBean errBean){
		// The key selects a rule. Most keys report a blank value as absent and otherwise check its
		// format. Keys 23, 24, 29, 38 and 44 to 46 check presence only, and keys 48 to 51 and 53
		// to 56 check format only when a value is present. Keys 26 and 28 pass 0 instead of -1 to
		// insertDocErr. An unknown key only logs.
		String errMsgCode = errMsg;
		switch(itemKey){

		case 1 : //필수필드 작성누락 오류인경우
											//isBlank   NullString, space, space중 하나면 true반환
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				// For key 1, the first six characters must pass checkDateType, which the note says
				// tests for a yyyyMM prefix.
				if(CEcom.checkDateType(itemStr.substring(0,6)) == false){ //yyyyMM인지 체크
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 7 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 8 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode + " 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 10 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 21 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;

		case 22 :
			if(yPayOrMaidFlag==2){ //의료급여 청구
				if(CEcom.isBlank(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}else{
					if(CEcom.checkNumberType(itemStr) == false){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
			}
			break;
		case 23 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 24 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 26 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,0);
			}
			break;
		case 27 :
			if(CEcom.isBlank(itemStr)){
				// For medical-aid forms, the message label is replaced before reporting.
				if(yPayOrMaidFlag==2)
					errMsgCode = "세대주성명";
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}

			break;
		case 28 :
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag==2)
					errMsgCode = "보장시설기호";
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,0);
			}
			break;
		case 29 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 30 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);

				}
			}
			break;
		case 31 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 32 :
			// For outpatient forms, the inpatient-days field is reported under the visit-count
			// label.
			if(iPatOrOpatFlag==2)
				errMsgCode = "방문횟수";
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}

			break;

		case 36 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkDateType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 37 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				// Line numbers must be positive, so a value that parses to 0, such as "0000", is
				// reported even though it is not blank.
				if(CEcom.parseInt(itemStr) <= 0){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;

		case 38 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 39 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 42 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 44 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 45 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 46 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 47 :
			// For medical-aid forms, the institution label changes. The trimmed code must be
			// exactly 8 characters, the width of its field in setRowData1.
			if(yPayOrMaidFlag==2)
				errMsgCode = "의료급여기관";
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(itemStr.trim().length() != 8){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 48 :
			// The visit count is format-checked only on outpatient forms, and only when present.
			if(iPatOrOpatFlag==2){ //외래일때 숫자 형식 검사
				if(!CEcom.isBlank(itemStr)){
					if(CEcom.checkNumberType(itemStr) == false){
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean,-1);
					}
				}
			}
			break;
		case 49 :
			if(!CEcom.isBlank(itemStr)){
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 50 :
			if(!CEcom.isBlank(itemStr)){
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 51 :
			if(!CEcom.isBlank(itemStr)){
				if(!CEcom.checkNumberType(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 53 :
		// The four tooth-position keys share one rule: when present, the value must pass
		// checkDentalTypeErr.
		case 54 :
		case 55 :
		case 56 :
			if(!CEcom.isBlank(itemStr)){
				if(!CEcom.checkDentalTypeErr(itemStr)){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 57 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 58 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 59 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 60 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 61 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 62 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				if(CEcom.checkNumberType(itemStr) == false){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		case 64 :
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode+" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean,-1);
			}else{
				// The 13-byte prescription grant number must start with an 8-character value that
				// passes checkDateType, followed by a numeric remainder.
				if(!CEcom.checkDateType(itemStr.substring(0, 8)) || !CEcom.checkNumberType(itemStr.substring(8))){
					errBean.setErrCmmt(errMsgCode+" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean,-1);
				}
			}
			break;
		default:
			LOGGER.debug("잘못된 key 값:"+itemKey);
		}
	}

	/****
	 * 2개의 items의 데이터값을 비교한다.
	 * @param itemKey 비교 항목 key
	 * @param itemStr1 첫번째 값
	 * @param itemStr2 두번째 값
	 * @param errMsgCode 오류 메세지
	 * @param errBean 오류 정보
	 * @return 0:정상, -1:오류
	 */
	public int checkTwoItemsCompare(int itemKey,String itemStr1,String itemStr2, String errMsgCode, DocErrBean errBean){
		// This local errChk hides the field of the same name. Keys 507, 508, 511, 513, 524 and 525
		// return -1 on failure, while 523 and 529 record their error and still return 0.
		int errChk=0;
		switch(itemKey){


		case 525 :
			if(!itemStr1.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분["+itemStr1+"], 명세서 ["+itemStr2+"]");
				CEcom.insertDocErr(errBean,-1);
				errChk = -1;
			}
			break;
		case 529 :
			if(!itemStr1.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				// itemStr1 is the claim's flag as a string, so "1" reports an insurance claim
				// carrying a medical-aid statement, and any other value the reverse.
				if(Integer.parseInt(itemStr1) == 1){
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				}else{
					errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
				}
				CEcom.insertDocErr(errBean,-1);
			}
			break;
		case 507 :
			if(!itemStr1.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr1));
				CEcom.insertDocErr(errBean,-1);
				errChk = -1;
			}
			break;
		case 508 :
			// The serial must equal the expected count. For example, expected "2" with a serial
			// that parses to 3 is an error, while a value that parses to 0 or less is left to the
			// other field checks.
			if(itemStr2.equals("1")){
				if(CEcom.parseInt(itemStr1)!=1){
					if(CEcom.parseInt(itemStr1)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
			}else{
				if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr1)){
					if(CEcom.parseInt(itemStr1)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;

					}
				}
			}
			break;
		case 523 : //주상병 건수 체크
			int codeNum=0;
			// The main-diagnosis check runs only for the first diagnosis line. A result of -1 is
			// reported as a missing main diagnosis, and any other negative result as two or more
			// main diagnoses.
			if(CEcom.parseInt(itemStr2)==1){
				codeNum = CEcom.chkSickDivTp(itemStr1, CEcom.parseInt(itemStr2));
				if(codeNum<0){
					if(codeNum==-1){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean,-1);
					}else{
						errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean,-1);
					}
				}
			}
			break;
		case 524 :
			if(itemStr2.equals("1")){
				if(CEcom.parseInt(itemStr1)!=1){
					if(CEcom.parseInt(itemStr1)>0){
						errBean.setErrCmmt(errMsgCode);
						// The message includes the current clause and item numbers from field,
						// along with the expected and actual line numbers.
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr1));
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
			}else{
				if(CEcom.parseInt(itemStr2)!=CEcom.parseInt(itemStr1)){
					if(CEcom.parseInt(itemStr1)>0){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr1));
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
					}
				}
			}
			break;
		case 511 :
			if(CEcom.parseInt(itemStr1)!=CEcom.parseInt(itemStr2) ){
				// A fresh bean carrying only the claim number is used, so this claim-level error
				// is not tagged with the last statement's file, row or patient.
				DocErrBean eBean = new DocErrBean();
				eBean.setDmdNo(errBean.getDmdNo());
				eBean.setErrCmmt(errMsgCode);
				eBean.setErrTxt(CExamMsgList.getErrText(511,itemStr1,itemStr2));
				CEcom.insertDocErr(eBean,-1);
				errChk = -1;
			}
			break;
		case 513 :
			// Unlike the other keys, equality is the failure here: the next claim line repeats the
			// current claim number.
			if(itemStr1.equals(itemStr2) ){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호["+itemStr1+"], 다음 청구번호["+itemStr2+"]");
				CEcom.insertDocErr(errBean,-1);
				errChk = -1;
			}
			break;
		default:
			LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
		}
		return errChk;
	}

	public int checkPayExam(){ //총 청구액 계산 및 심사

		// Passes each total the claim declares next to the matching sum gathered in examSpec1, in
		// pairs. Its result is not used by exam().
		CEcom.checkTotalPay("066",this,dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt,totRpeTAmt, dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt,errBean[0]);

		return 0;
	}

	public int getIpatOrOpat(String itemStr){ //입원외래 구분

		int retnValue = -1;
		// Forms H050 and H054 give 1, H051 and H055 give 2, and any other form gives -1.
		// examInner1 then treats -1 like any other type when comparing statements.
		if(itemStr.equals("H050") || itemStr.equals("H054")){ //입원
			retnValue = 1;	//1:입원, 2:외래
		}else if(itemStr.equals("H051") || itemStr.equals("H055")){
			retnValue = 2;
		}
		return retnValue;
	}

	/**
	 * 최소요양개시일, 진료 최대일  셋팅 (서식점검오류정보 조회를 위해)
	 */
	public void setMinOrMaxYoyangDt(){
		//yyyyMMdd 길이 체크
		if(field.THIS_MM_RECU_FR_DT1.trim().length() >= 8){
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			try {
				//요양개시일과 기존 최소 진료일을 비교하여 작은날짜로 셋팅
				Calendar yoyCal = Calendar.getInstance();

				yoyCal.setTime(format.parse(field.THIS_MM_RECU_FR_DT1));

				// ctl.diagFrDd keeps the earliest care start date across all statements and is
				// replaced only by a strictly earlier one.
				if(CEcom.isBlank(ctl.diagFrDd)){
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT1;
				}else{
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));

					if(minYoyCal.compareTo(yoyCal) == 1){ //인자로 넘어온 날짜와 비교하여 같으면 0, 크면 1, 작으면 -1리턴
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				//입원이면 입원일수로 퇴원일 Set
				if(iPatOrOpatFlag == 1){
					int date = CEcom.parseInt(field.IPAT_DD_CNT1);
					yoyCal.add(Calendar.DATE, date);	//입원 환자 내원일 + 입원일수 셋팅
				}

				if(yoyCal!=null){
					// ctl.diagEndDd keeps the latest end date across all statements and is
					// replaced only by a strictly later one.
					if(CEcom.isBlank(ctl.diagEndDd)){
						ctl.diagEndDd = format.format(yoyCal.getTime());
					}else{
						Calendar maxYoyCal = Calendar.getInstance();
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));

						if(yoyCal.compareTo(maxYoyCal) == 1){ //인자로 넘어온 날짜와 비교하여 같으면 0, 크면 1, 작으면 -1리턴
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			} catch (ParseException pe) {
				return;
			}
		}
	}

	public void setFlag(){
		// 요양급여비용의 심결을 위한 청구서아래 명세서가 '요양급여'인지 또는 '의료급여'인지를 구분하는 flag변수
		if( CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1 ) ){
      			yPayOrMaidFlag = 1;
      		}
      		else if( CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1 ) ){
      			yPayOrMaidFlag = 2;
      		}
      		else{
      			yPayOrMaidFlag = 0;
      		}

      		if( CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1 ) ){
      			iPatOrOpatFlag = 1;
      		}
      		else if( CEcom.isContains(CExamCodeList.HELT_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1 ) ){
      			iPatOrOpatFlag = 2;
      		}
      		else{
      			iPatOrOpatFlag = 0;

      		}

      		// These derived codes feed the cross, inner and detail checks and the examSpec5
      		// checks. They are recomputed for every statement line.
      		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
      		nForm = CEcom.getCnvFormCd(nFormCd);

      		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);
      		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
      		sexType = CEcom.getSexType(field.PAT_JNO1);
	}


	/**
	 * The stop flag is a static field on CExamController and is read on every check, so a stop
	 * request takes effect at the next record rather than at the end of a file.
	 */
	public boolean	 getExamBreak(){
	    //CExamController의 점검 중지 여부를 반환
		return CExamController.examBreak;
	}

}
