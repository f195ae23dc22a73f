package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.PsychiatrySpec068Field;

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
* 정신과 명세서 068 exam 컨트롤
* 청구서(H010)와 명세서 일반/상병/처방/투약/특정내역(H040.1 ~ H040.5) SAM 파일을 점검한다.
*/

public class CExamPsychiatrySpec068 extends CExamComField {
	private static final Logger LOGGER = Logger.getLogger(CExamPsychiatrySpec068.class);
	//SAM 파일 개수(청구서 1개, 명세서 5개, medlog 1개)
	private static final int  FILE_CNT = 7;

	private CExamDemand068 dmd;
	//행 변수 필드 정의 클래스
	private PsychiatrySpec068Field field;
	
	/**기본생성자*/
	public CExamPsychiatrySpec068(){
		init();
	}
	
	/** 생성자에서 실행*/
	public void init(){
		//		dmd 초기화
		dmd = new CExamDemand068();
		//행 변수 필드 정의 클래스 초기화
		field = new PsychiatrySpec068Field();
		//청구번호 목록
		dmdNoList = new ArrayList<String>();
		//SAM 파일 객체 배열
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
//		점검에 사용되는 코드 Map 생성
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(668);
		codeList.setMappingCodeMap(602);
		//DocErrBean 객체 배열
		errBean = new DocErrBean[FILE_CNT];
		
		// fInfos and errBean share their indexes: 0 is H010, 1 to 5 are H040.1 to H040.5, and 6 is
		// the medlog file. Both arrays are filled here, so later code can index any slot directly.
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();			
		}
		//주상병 건수
		sSickDivTpCnt = 1;
	}
	/**
	 * 점검에 사용될 파일 읽기
	 */
	public void readFiles(){
		String dir = samDao.getSAMDir();
//		파일 객체 읽음
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir,fInfos[0].fileName);
		
		fInfos[1].fileName = "H040.1";
		fInfos[1].f = samDao.getFile(dir,fInfos[1].fileName);
	
		fInfos[2].fileName = "H040.2";
		fInfos[2].f = samDao.getFile(dir,fInfos[2].fileName);
		
		fInfos[3].fileName = "H040.3";
		fInfos[3].f = samDao.getFile(dir,fInfos[3].fileName);
		
		fInfos[4].fileName = "H040.4";
		fInfos[4].f = samDao.getFile(dir,fInfos[4].fileName);
		
		fInfos[5].fileName = "H040.5";
		fInfos[5].f = samDao.getFile(dir,fInfos[5].fileName);
		
		/** 압축을 위해 파일 사이즈 구함*/
		File[] compressFiles = new File[FILE_CNT-1];
		for (int i = 0; i < (FILE_CNT-1); i++) {
			// Only the claim file and the five spec files count toward totSize, the denominator of
			// the progress rate. The medlog file at index 6 is read after this loop, so it is left
			// out of both the size and the compressed list.
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}		
		ctl.compressFileList = compressFiles;
		// total file size
		ctl.totFileSz = totSize;
		
		// osType comes from the H040.2 file. It is added to workSize once for every line read, on
		// top of that line's byte length.
		osType = samDao.getOSType(fInfos[2].fileName);		
		LOGGER.debug("파일의 OS Type =" + osType);
		
		//medlog파일
		fInfos[6].fileName = ctl.medlogFileName;
		fInfos[6].f = samDao.getFile(dir,fInfos[6].fileName);

		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		samDao.createBufferedReader(ctl.examFileList);
	}
	/**
	 * 파라미터 key에 의해 해당 문서 오류 정보 Bean에 문서에 대한 정보를 세팅한다.
	 * @param key
	 */
	public void setDocErrBean(int key){
		switch (key) {
			case 0:
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo(fInfos[0].rowCnt+"");
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
			case 1:
				// The claim number, spec number and patient of the current general row are copied
				// into beans 2 to 5 as well. Errors found in sickness, prescription, medication
				// and specific rows are thus filed under their parent spec. Cases 2 to 5 only add
				// the file name and row number.
				errBean[1].setDmdNo(field.DMD_NO1);
				errBean[1].setNmSno(field.SPEC_NO1);
				errBean[1].setSamFileNm(fInfos[1].fileName);
				errBean[1].setRecLnNo(fInfos[1].rowCnt+"");
				errBean[1].setPatNm(field.PAT_NM1);
				errBean[1].setPatJno(field.PAT_JNO1);
				errBean[1].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				//  상병내역 오류를 위해서...
				errBean[2].setDmdNo(field.DMD_NO1);
				errBean[2].setNmSno(field.SPEC_NO1);
				errBean[2].setPatNm(field.PAT_NM1);
				errBean[2].setPatJno(field.PAT_JNO1);
				errBean[2].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				//  처방내역  장애를 위해서...
				errBean[3].setDmdNo(field.DMD_NO1);
				errBean[3].setNmSno(field.SPEC_NO1);
				errBean[3].setPatNm(field.PAT_NM1);
				errBean[3].setPatJno(field.PAT_JNO1);
				errBean[3].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				//  투약내역 장애를 위해서...
				errBean[4].setDmdNo(field.DMD_NO1);
				errBean[4].setNmSno(field.SPEC_NO1);
				errBean[4].setPatNm(field.PAT_NM1);
				errBean[4].setPatJno(field.PAT_JNO1);
				errBean[4].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				//  특정내역 장애를 위해서...
				errBean[5].setDmdNo(field.DMD_NO1);
				errBean[5].setNmSno(field.SPEC_NO1);
				errBean[5].setPatNm(field.PAT_NM1);
				errBean[5].setPatJno(field.PAT_JNO1);
				errBean[5].setMeasItm("청구소프트웨어 업체에 문의하세요.");
			break;
			case 2:
				errBean[2].setSamFileNm(fInfos[2].fileName);
				errBean[2].setRecLnNo(fInfos[2].rowCnt+"");
			break;
			
			case 3:
				errBean[3].setSamFileNm(fInfos[3].fileName);
				errBean[3].setRecLnNo(fInfos[3].rowCnt+"");
			break;
			
			case 4:
				errBean[4].setSamFileNm(fInfos[4].fileName);
				errBean[4].setRecLnNo(fInfos[4].rowCnt+"");
			break;
			
			case 5:
				errBean[5].setSamFileNm(fInfos[5].fileName);
				errBean[5].setRecLnNo(fInfos[5].rowCnt+"");
			break;
			default:
			break;
		}
	}	
	//	명세서  일반내역 행변수 구조
	/**
	 * 명세서  일반내역 --> region 변수에 값 할당 메서드
	 * @param data
	 */
	public int setRowData1(byte[] data){
		field.DMD_NO1  		    	 = CEcom.arrCp(data, 0, 10);//청구번호
		field.SPEC_NO1    		    = CEcom.arrCp(data, 10,5);//명세서일련번호
		field.FOM_NO1    		    	= CEcom.arrCp(data, 15,4);//서식번호
		field.MAID_ADM_KIHO1    	= CEcom.arrCp(data, 19,8);//의료급여기관기호
		field.MIADM_KIHO1    	    = CEcom.arrCp(data, 27,8);
		field.MAID_CL1    			 	= CEcom.arrCp(data, 35,1);// 의료급여종별구분
		field.OFNJ_ETC_TP1          = CEcom.arrCp(data,36,1); // 공상등구분
		field.DMD_TP_CD1    		= CEcom.arrCp(data, 37,1);// 청구구분코드
		field.DMD_TP_RCV_NO1    	= CEcom.arrCp(data, 38,7);// 청구구분 접수번호
		field.DMD_TP_SPEC_NO1    	= CEcom.arrCp(data, 45,5);// 청구구분 명세서일련번호
		field.DMD_TP_RS_CD1    		= CEcom.arrCp(data, 50,2);// 청구구분사유코드
		field.DMD_TP_FST_IPAT_FR_DT1    = CEcom.arrCp(data, 52,8);// 청구구분최초입원개시일
		field.THIS_MM_DIAG_FR_DT1      	= CEcom.arrCp(data, 60,8);// 당월진료개시일
		field.ISUD_NM1     			= CEcom.arrCp(data, 68,20);
		field.SUPP_EQP_KIHO1    	= CEcom.arrCp(data, 88,20);// 보조기구기호
		field.PAT_NM1 		    	= CEcom.arrCp(data, 108,20);// 환자성명
		field.PAT_JNO1    		    = CEcom.arrCp(data, 128,13);// 환자주민등록번호
		field.MAID_DD_CNT1    		= CEcom.arrCp(data,141,3); // 당월의료급여일수(투약일수포함)
		field.VST_DD_CNT1    		= CEcom.arrCp(data, 144,3); // 내원(입원/낮병동)일수
		field.VST_DAY1    			= CEcom.arrCp(data, 147,31); // 내원날(입원/낮병동)
		field.ARIV_OR_IPAT_PTH1    	= CEcom.arrCp(data, 178,2); // 내원(입원/낮병동)경로
		field.DIAG_RSLT1     		= CEcom.arrCp(data, 180,1);// 진료결과(입원/낮병동)
		field.ADT_MDFEE_TP1    		= CEcom.arrCp(data, 181,1); // 적용수가구분
		field.PRCTP1     			= CEcom.arrCp(data, 182,1);// 보호자
		field.IHSP_CPMD_MDC_DT_CNT1 = CEcom.arrCp(data, 183,3);
		field.OHSP_PRSC_TOT_DT_CNT1 = CEcom.arrCp(data, 186,3);
		field.MAID_TAMT1    		= CEcom.arrCp(data, 189,10);// 의료급여비용총액
		field.SPART_BR_AMT1    		= CEcom.arrCp(data, 199,10);// 본인일부부담금
		field.DMD_AMT1    			= CEcom.arrCp(data, 209,10);// 청구액
		field.HNDPME_AMT1     		= CEcom.arrCp(data, 219,10);// 장애인의료비
		field.SB_AMT1    			= CEcom.arrCp(data, 229,10);// 대불금
		field.NPAY_TAMT1     		= CEcom.arrCp(data, 239,10);
		field.DAMT_TAMT1    		= CEcom.arrCp(data, 249,10);
		field.PVA_DMD_AMT1    		= CEcom.arrCp(data, 259,10);
		field.PSYDEPT_ACT_TAMT1   	= CEcom.arrCp(data, 269,10);
		// This runs before the length check so that a length error is filed with this row's claim,
		// spec and patient.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		
		// docLineCnt counts claim rows and general rows together.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		// The length is checked only after the fields are cut. The fixed fields above end at byte
		// 279, and the allowed range is minSize[0] to maxSize[0].
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		
		return errChk;
	}
	
	// 명세서  상병내역 행변수 구조
	/**
	 * 명세서 상병 내역 region 변수에 값을 할당 메서드
	 * @param data
	 */
	public int setRowData2(byte[] data){
		
		field.DMD_NO2  						 =CEcom.arrCp(data, 0, 10);//청구번호
		field.SPEC_NO2    					 =CEcom.arrCp(data, 10,5);//명세서일련번호
		field.SICK_DIV_TP2    			 =CEcom.arrCp(data, 15,1);//상병분류구분
		field.SICK_DIV_KIHO2			 =CEcom.arrCp(data, 16,5);//상병분류기호
		field.DIAG_SBJT2 					 =CEcom.arrCp(data,21,2);//진료과목
		
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		
		return errChk;
	}

	
	// 명세서  처방내역 행변수 구조
	/**
	 * 명세서 처방 내역 region 변수에 값을 할당 메서드
	 * @param data
	 */
	public int setRowData3(byte[] data){
		field.DMD_NO3             = CEcom.arrCp(data, 0, 10);//청구번호
		field.SPEC_NO3    	    = CEcom.arrCp(data, 10,5);//명세서일련번호
		field.HANG_NO3                = CEcom.arrCp(data, 15, 2);//항번호
		field.MOK_NO3                 = CEcom.arrCp(data, 17, 2);//목번호
		field.LINE_NO3                = CEcom.arrCp(data, 19, 4);//줄번호
		field.CD_TP3                  = CEcom.arrCp(data,23,1); //코드구분
		field.CODE3                   = CEcom.arrCp(data,24,9); //코드    
		field.UN_PRC3                 = CEcom.arrCp(data,33,10); //단가  
		field.DD_MDQTY_MDC_CNT3       = CEcom.arrCp(data,43,7); // 1일 투여량,투여횟수
		field.TOT_MDQTY_EXEC_CNT3    = CEcom.arrCp(data,50,3); // 총투여일수,실시횟수
		field.ONCE_MDQTY3    		  	   = CEcom.arrCp(data, 53,7); // 1회 투약량
		field.AMT3                    = CEcom.arrCp(data,60,10); // 금액
		field.CHG_DAY3                = CEcom.arrCp(data,70,8); // 변경일
		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		
		return errChk;
	}

	
	// 명세서  투약내역 행변수 구조
	/**
	 * 명세서 투약 내역 region 변수에 값을 할당 메서드
	 * @param data
	 */
	public int setRowData4(byte[] data){
		field.DMD_NO4                 = CEcom.arrCp(data, 0, 10);//청구번호
		field.SPEC_NO4    				= CEcom.arrCp(data, 10,5);//명세서일련번호
		field.PRSCP_GRANT_NO4         = CEcom.arrCp(data, 15,13);//처방전교부번호
		field.PRSC_DT_CNT4            = CEcom.arrCp(data, 28,3); //처방일수
		field.REP_CPMD_CNT4                = CEcom.arrCp(data,31,2); //반복조제횟수
		field.LINE_NO4    				= CEcom.arrCp(data, 33,4);//줄번호
		field.CD_TP4                  = CEcom.arrCp(data,37, 1); //코드구분
		field.CODE4                   = CEcom.arrCp(data,38, 9); //코드    
		field.ONE_MDQTY4              = CEcom.arrCp(data,47, 7); //1회투약량  
		field.DD_MDC_CNT4             = CEcom.arrCp(data,54, 2); // 1일투여횟수 
		field.TOT_MDC_DT_CNT4         = CEcom.arrCp(data,56, 3); // 총투약일수
		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		
		return errChk;
	}

	
	// 명세서  특정내역 행변수 구조
	/**
	 * 명세서 특정 내역 region 변수에 값을 할당 메서드
	 * @param data
	 */
	public int setRowData5(byte[] data){
		field.DMD_NO5                 = CEcom.arrCp(data, 0, 10);//청구번호
		field.SPEC_NO5                = CEcom.arrCp(data, 10,5);//명세서일련번호
		field.OCUR_UN_TP5            = CEcom.arrCp(data, 15,1);// 발생단위구분
		field.PRSCP_GRANT_NO5    = CEcom.arrCp(data, 16,13);// 처방전교부번호
		field.LINE_NO5        =  CEcom.arrCp(data, 29,4);// 줄번호
		field.SPC_DESC_TP5            = CEcom.arrCp(data,33,5);// 특정내역구분
		// The specific detail has variable length: it runs from lastPos[4] to the end of the line.
		// A line that ends at or before lastPos[4] gives an empty detail.
		if (data.length > field.lastPos[4]) {
			field.SPC_DESC5				= CEcom.arrCp(data, field.lastPos[4], data.length-field.lastPos[4]);//특정내역
		} else {
			field.SPC_DESC5 = "";
		}
		setDocErrBean(5);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[4],field.maxSize[4], errBean[5]);
		
		return errChk;
	}
	
	/**
	 * 청구서 및 명세서 점검 
	 */
	public void exam(){
		//SAM 파일 읽기
		readFiles();
		// Every bean gets its file name before the zero-size checks, so an absence error names the
		// right file.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		setDocErrBean(5);
		
		//청구서, 명세서 필수 파일 0 byte 점검
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);
		
		try {
			//필수 파일이 존재하면 점검수행
			if (!fatalErr) {
//				버퍼에 파일 읽고 한줄씩 가져옴
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				fInfos[5].strLine = samDao.getLine(5);

				while (fInfos[0].strLine != null && !getExamBreak()) {
					
					// Record offsets count MS949 bytes, in which a Korean character takes two
					// bytes. Lines are therefore re-encoded with MS949 before any field is cut
					// out. A different charset would shift every field after the first Korean
					// text.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);

					/* 청구서 파일 한줄읽고*/
					setProgress(fInfos[0].byteLine.length);

					
					errChk = dmd.init(fInfos[0].byteLine, "H040", errBean[0]);
					if(checkingErr(errChk)) {
						break;
					}   
									
					errChk = dmd.exam();
					if(checkingErr(errChk)) {
						break;
					}
					setDocErrBean(0);
					/* 청구번호를  ArrayList에 보관중...*/
					dmdNoList.add(dmd.dField.DMD_NO);
					
					
					/** 해당 청구서의 명세서 점검 */
					errChk = examSpec1();
					if(checkingErr(errChk)) {
						break;
					}
					
					/** 청구서와 명세서 금액체크 합계로 */
					checkPayExam();
					
					// specTotCnt restarts at 1 for the next claim. examSpec1 raises it only when
					// another spec of the same claim follows.
					specTotCnt = 1;
					fInfos[0].strLine = samDao.getLine(0);
					if(fInfos[0].strLine != null){
						// totDmdCnt and the H010 row number grow only when another claim line
						// exists.
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize	+= osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						// The claim number sits at byte 6 of an H010 record and is taken as 10
						// bytes. Only a next line carrying the same number as the current claim is
						// reported as a duplicate; repeats further apart are not caught here.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						if(checkingErr(errChk)) {
							break;
						}
					}
				}
			}
			if (!getExamBreak()) {
				if (fatalErr) {
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}
				
				// A rate of exactly 100 means every byte of the six files has been counted, so
				// nothing is left over. Otherwise, lines not consumed by the claim loop are
				// reported by restData. After a fatal error, the rate was just forced to 100 so
				// the status bar completes.
				if (ctl.statusBean.getRate() != 100 && !fatalErr) {
					restData();
				}
				
				// The claim count is stored under the first code name and the spec count under
				// index 6.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[6], totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			} else {
				//점검중지시 삭제되야 한다.
				try {
					// On a user break, the errors already written for this document are deleted,
					// so a stopped run leaves none behind.
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
			
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.",e);
		} catch (IOException ioe) {
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.",ioe);
		}finally{
			// dispose runs even after an encoding or I/O error. examResult is skipped only on a
			// user break.
			samDao.dispose();
		}
		if (!getExamBreak()) ctl.examResult();
	}
	
	/**
	 * 파일 크기가 0이면 부재오류를 등록하고 치명적 오류로 표시한다.
	 * @param errMsgCode
	 * @param sendYn
	 * @param errBean
	 * @param examFile
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) {
		if (examFile.length() == 0) {
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
			
		}
	}
	
// 명세서 일반내역 점검
	/**
	 * 명세서 일반내역 점검 메서드 
	 * @return -1 or 0   점검작업 계속수행여부
	 * @throws UnsupportedEncodingException 
	 *   오류건이 발생했을시에는 -1로 반환한다
	 */
	public int examSpec1() throws UnsupportedEncodingException{
		
					
		while (true) {
			if(fInfos[1].strLine == null) {   			
				// Reached when no spec row is left for this claim. The connection error goes to
				// the general-row bean, and the count checks after the loop still run.
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}
	
			//명세서일반내역 파일읽음
			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");			
			errChk = setRowData1(fInfos[1].byteLine);
			if(checkingErr(errChk)) {
				return -1;
			}
			
			
			// setFlag must run right after setRowData1 and before examCross1 and examInner1. Those
			// checks read nFormCd, nForm, freeMaclCd, dtgtType, iPatOrOpatFlag and yPayOrMaidFlag,
			// and setFlag derives all of them from this row's form number and medical aid class.
			setFlag();
			
			errChk = examCross1();
			if(checkingErr(errChk)) {
				return -1;
			}

			errChk = examInner1();
			if(checkingErr(errChk)) {
				return -1;
			}
			examDetail();

			// 청구서와 비교할 금액 합계
			totRpeTAmt += CEcom.parseLong(field.MAID_TAMT1 );
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt	+= CEcom.parseLong(field.DAMT_TAMT1 );
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1 );
			
// 상병내역 점검			
			errChk = examSpec2();
			if(checkingErr(errChk)) {
				return -1;
			}
// 처방내역 점검
			
			errChk = examSpec3();
			if(checkingErr(errChk)) {
				return -1;
			}	
//			 투약내역 점검   
			
			errChk = examSpec4();
			if(checkingErr(errChk)) {
				return -1;
			}
//			특정내역 점검
			errChk = examSpec5();
			if(checkingErr(errChk)) {
				return -1;
			}

			// Start and end dates are widened only after all sub-records of the spec have been
			// checked.
			setMinOrMaxYoyangDt();
			
			setProgress(fInfos[1].byteLine.length);
			fInfos[1].strLine = samDao.getLine(1);
			if(fInfos[1].strLine == null) {
				// When the general row just processed was the last one, the loop ends without
				// raising totSpecCnt or the row number.
				break;
			}	
			
			totSpecCnt++ ;
			fInfos[1].rowCnt++;
			chkSpecNoCnt++;
			workSize	+= osType;
            fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
            //다음 줄의 청구번호가 다르면 현재 청구서의 명세서 점검 종료
			if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) { 

				// Reached only when the next line is at least 10 bytes long and holds a different
				// claim number; a shorter line stays with the current claim. Both counters are
				// reset here. The next claim's spec numbers then start again at 1, and its first
				// form fixes the inpatient/outpatient type anew.
				chkSpecNoCnt = 1;
				iPatOrOpat = 0;
				break;
			}
			specTotCnt++ ;
		}		
		
				
			CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
		
			// Compares the spec count declared on the claim with the number of spec rows found for
			// it. A mismatch ends the exam.
			errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt+"", "청구서,명세서 건수 불일치", errBean[0]);
			if(checkingErr(errChk)) {
				return -1;
			}

			// Checks the claim's declared count against the spec number of the claim's last
			// general row.
			errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
			if(checkingErr(errChk)) {
				return -1;
			}
			
		return 0;
	}
		
// 명세서 상병내역 점검
/**
 * 명세서 상병 내역 점검 메서드 
 * @return -1 or 0   점검작업 계속수행여부
 * 오류건이 발생했을시에는 -1로 반환한다
 * @throws UnsupportedEncodingException 
 */	
	public int examSpec2() throws UnsupportedEncodingException{
		while (true) {
			// Every spec needs at least one sickness row. Running out of H040.2 lines, or meeting
			// a row for another spec, is reported as missing and returns -1, which ends the whole
			// exam.
			if(fInfos[2].strLine == null) {
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1);
				
	            return -1;
			}
			//명세서 상병내역 파일 읽음 */
			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");		
			errChk = setRowData2(fInfos[2].byteLine);
			if(checkingErr(errChk)) {
				return -1;
			}
			// 청구번호+명세서일련번호가 일치하는지 체크
			
			if(field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) {
				errChk = examInner2();
				if(checkingErr(errChk)) {
					return -1;
				}
			

				examDetail2();
				
				setProgress(fInfos[2].byteLine.length);
				fInfos[2].strLine = samDao.getLine(2);
				if(fInfos[2].strLine == null) {
					// The last sickness line has been consumed.
					return 0;
				}
						
				
				if(fInfos[2].strLine == null) { continue;}
				
				// sSickDivTpCnt is the position of the next sickness row within its spec. It
				// returns to 1 when the next row belongs to another spec. The main-sickness check
				// in examInner2 acts only when this count is 1.
				fInfos[2].rowCnt++;
				sSickDivTpCnt++;	
                fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
                workSize	+= osType;
                //다음 줄의 청구번호+명세서 일련번호가 현재 청구번호+명세서일련번호와 같은지 비교
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) { 
					sSickDivTpCnt = 1;
					return 0;
				}	
				// Within this branch the sickness key equals the general-row key, so this reset
				// matches the test just above.
				if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15)) && fInfos[2].byteLine.length >= 15) { 
					sSickDivTpCnt = 1;
				}
			}
			else{
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[2], -1 );
				return -1;
			}
		}		
	}
	
// 명세서 처방내역 점검
/**
 * 명세서 처방 내역 점검 메서드 
 * @return -1 or 0   점검작업 계속수행여부
 *   오류건이 발생했을시에는 -1로 반환한다
 * @throws UnsupportedEncodingException 
 *   
 */	
	public int examSpec3() throws UnsupportedEncodingException{
		while (true) {
			// Prescription rows are optional. An empty file, an exhausted file, or a first row for
			// another spec simply ends the loop, and that row is left for the spec it belongs to.
			if(fInfos[3].strLine == null) break;
			//명세서 처방내역 파일 읽음 
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");		
			errChk = setRowData3(fInfos[3].byteLine);
			if(checkingErr(errChk)) {
				return -1;
			}
			
			if(field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) {
				errChk = examInner3();
				if(checkingErr(errChk)) {
					return -1;
				}
			
				examDetail3();
				
				setProgress(fInfos[3].byteLine.length);
				fInfos[3].strLine = samDao.getLine(3);
				
				if(fInfos[3].strLine == null){continue;}
				
				fInfos[3].rowCnt++;
			
                fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
                workSize	+= osType;
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) { 
					// chkRowNoCnt3 is the expected line number. It is 1 for a spec's first
					// prescription row and grows by one for each following row of the same spec,
					// whatever the item or sub-item number. Rows numbered 1, 2, 3 pass; rows 1, 3
					// report the second row.
					chkRowNoCnt3=1;
					break;
				}
				chkRowNoCnt3++;
			} else {
				break;
			}
		}
		// [60-04] 점검
		CEcom.checkCode60_04Error(freeMaclCd, nFormCd, CEcom.parseLong(field.MAID_TAMT1), totSpcCtAmt,
				totSpcMriAmt, totSpcPetAmt,CEcom.parseLong( field.THIS_MM_DIAG_FR_DT1), errBean[3]);	
		return 0;
	}
	
// 명세서 투약내역 점검
/**
 * 명세서 투약 내역 점검 메서드 
 * @return -1 or 0   점검작업 계속수행여부
 * 
 *   오류건이 발생했을시에는 -1로 반환한다
 * @throws UnsupportedEncodingException 
 */		
	public int examSpec4() throws UnsupportedEncodingException{
		while (true) {
			if(fInfos[4].strLine == null) break;
			//명세서 투약내역 파일 읽음 
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");		
			errChk = setRowData4(fInfos[4].byteLine);
			if(checkingErr(errChk)) {
				return -1;
			}
			if(field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) {
				errChk = examCross4();
				if(checkingErr(errChk)) {
					return -1;
				}
				errChk = examInner4();
				if(checkingErr(errChk)) {
					return -1;
				}

				examDetail4();
				
				setProgress(fInfos[4].byteLine.length);
				//처방전교부번호별 건수 및 일수 구함
				CEcom.setMprscCnt(nFormCd, dmd.insurerCd, field.THIS_MM_DIAG_FR_DT1, field.MAID_ADM_KIHO1, field.PRSCP_GRANT_NO4, this);
				fInfos[4].strLine = samDao.getLine(4);
				if(fInfos[4].strLine == null){continue;}
				
				fInfos[4].rowCnt++;
			
                fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
                workSize	+= osType;
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) { 
					break;
				}
			} else {
				break;
			}
		}
		// This runs after the loop, using mprscCnt and totPresDdCnt gathered from this spec's
		// medication rows.
		CEcom.checkCode16_06Error(field.DMD_TP_CD1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
				field.MAID_ADM_KIHO1, nFormCd, mprscCnt, totPresDdCnt, errBean[1]);
		return 0;
	}

// 명세서 특정내역 점검
/**
 * 명세서 특정 내역 점검 메서드 
 * @return -1 or 0   점검작업 계속수행여부
 * 
 * @throws UnsupportedEncodingException 
 *   오류건이 발생했을시에는 -1로 반환한다
 */		
	public int examSpec5() throws UnsupportedEncodingException{
		while (true) {
			if(fInfos[5].strLine == null) break;
//			명세서 특정내역 파일 읽음 
			fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");		
			errChk = setRowData5(fInfos[5].byteLine);
			if(checkingErr(errChk)) {
				return -1;
			}
			
			if(field.DMD_NO1.equals(field.DMD_NO5) && field.SPEC_NO1.equals(field.SPEC_NO5)) {
				errChk = examCross5();
				if(checkingErr(errChk)) {
					return -1;
				}

				examDetail5();
				
				setProgress(fInfos[5].byteLine.length);
				fInfos[5].strLine = samDao.getLine(5);
				
				if(fInfos[5].strLine == null){continue;}
				
				fInfos[5].rowCnt++;
			
                fInfos[5].byteLine = fInfos[5].strLine.getBytes("MS949");
                workSize	+= osType;
				if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[5].byteLine, 0, 15))) { 
					break;
				}
			} else {
				break;
			}
		}
		// 특정내역 코드 셋팅
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		// The checks below use specDesc and other values set while the specific rows were read, so
		// they must follow the loop. Most report to the general-row bean; 36_02 reports to the
		// claim bean.
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc,
				field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc,
				field.OFNJ_ETC_TP1, minRecuFrDt, "", "", field.VST_DD_CNT1, rareIntrtDiseSpcDesc,
				errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType,dmd.dField.YOYANG_KIHO,
				minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd,
				nFormCd, field.VST_DD_CNT1, errBean[1]);
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1,CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), nFormCd, dmd.insurerCd, field.VST_DD_CNT1, this, errBean[1]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1,dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),nFormCd, mainSickKiho, specDesc, errBean[1]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.VST_DD_CNT1, field.MAID_DD_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt),field.DMD_TP_CD1,field.VST_DAY1, CEcom.parseInt(field.VST_DD_CNT1) ,injOutPryFactor, dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.MAID_ADM_KIHO1, field.VST_DD_CNT1, field.PAT_JNO1, this, errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1,field.DMD_TP_FST_IPAT_FR_DT1,field.THIS_MM_DIAG_FR_DT1, injOutPryFactor, errBean[1]); 
		
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[0]);
		
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.VST_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1,
				field.OFNJ_ETC_TP1, "", "", errBean[1], this);
		CEcom.checkCode60_01Error(freeMaclCd, field.MAID_ADM_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1,
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.VST_DD_CNT1), dmd.insurerCd, nFormCd, minRecuFrDt, 
				injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.MAID_TAMT1),
				field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd,CEcom.parseLong(field.DAMT_TAMT1),
				CEcom.parseLong(field.MAID_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1,field.MAID_ADM_KIHO1, errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, CEcom.parseInt(field.VST_DD_CNT1), 
				field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd,CEcom.parseLong(minRecuFrDt), injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
		CEcom.checkCode95_05$06$07Error(nFormCd,CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), injOutPryFactor, this, errBean[1]);
		
		// 변수 Init
		CEcom.initComField(this);
	
		return 0;
	}
	// 일반내역 항목점검
	/**
	 * 명세서 일반 내역의 항목별 점검을 수행한다. 
	 */
	public void examDetail(){ 
		
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(74, field.MAID_ADM_KIHO1,"의료급여기관기호",errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.MIADM_KIHO1, field.MAID_CL1, errBean[1]);
		checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분",errBean[1]);
		if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
		if (!CEcom.isBlank(field.DMD_TP_CD1)) {
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			// Claim type codes 1, 2 and 3 require a receipt number and a spec number. Code 1 also
			// has its reason code checked.
			if (field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1") || field.DMD_TP_CD1.equals("3")) {
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호",errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1,"청구구분 명세서일련번호",errBean[1]);
			}
						
			if (field.DMD_TP_CD1.equals("1")) {
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}
		checkItem(75, field.THIS_MM_DIAG_FR_DT1,"당월진료개시일",errBean[1]);
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),field.MAID_CL1, errBean[1]);
		checkItem(76, field.MAID_DD_CNT1,	"당월의료급여일수(투약일수포함)",errBean[1]);
		checkItem(77, field.VST_DD_CNT1,"내원(입원/낮병동)일수",errBean[1]);
		if (!CEcom.isBlank(field.ADT_MDFEE_TP1)) checkItemFromList(field.ADT_MDFEE_TP1, 1, "adpMdfeeTp", "적용수가구분", errBean[1]);	
		if (!CEcom.isBlank(field.PRCTP1)) checkItemFromList(field.PRCTP1, 1, "protector", "보호자", errBean[1]);
		checkItem(7, field.MAID_TAMT1,"의료급여비용총액",errBean[1]);
		checkItem(8, field.SPART_BR_AMT1,	"본인일부부담금",errBean[1]);
		checkItem(10, field.DMD_AMT1, "청구액",	errBean[1]);
		// The disabled-person medical cost is required only for aid class 6 or 8.
		if("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)) {
			checkItem(33, field.HNDPME_AMT1, "장애인의료비",	errBean[1]);
		}
		if (field.FOM_NO1.equals("K030")
			&& CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) {
				// The advance payment is required only for form K030 with an aid class listed in
				// S_MAIDCL_TP_SEC_CL_ARR.
				checkItem(34, field.SB_AMT1, "대불금",errBean[1]);
		}
		CEcom.checkCode08_02Error(field.THIS_MM_DIAG_FR_DT1, errBean[1]);
	}
	
	// 상병내역 존재시 점검할 항목점검
	/**
	 * 명세서 상병 내역의 항목별 점검을 수행한다. 
	 */
	public void examDetail2(){         
		checkItem(1, field.DMD_NO2, "청구번호",	errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		
		checkItemFromList(field.SICK_DIV_TP2, 2, "sickDivTp", "상병분류구분", errBean[2]);
		// This check reports to the general-row bean, not the sickness bean.
		CEcom.checkCode04_04Error(nFormCd, field.MAID_ADM_KIHO1, "", field.SICK_DIV_KIHO2, field.THIS_MM_DIAG_FR_DT1, minRecuFrDt, field.VST_DD_CNT1, errBean[1]);
		// A main sickness row (type "1") sets mainSickKiho, which 15_07 in examSpec5 reads later.
		// If one spec carries several, the last one read is kept.
		if (field.SICK_DIV_TP2.equals("1")) {
			mainSickKiho = field.SICK_DIV_KIHO2;

			CEcom.checkCode04_05Error(field.MAID_ADM_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1),
					mainSickKiho, errBean[2]);
			CEcom.checkCode40_01Error(nFormCd, mainSickKiho, field.THIS_MM_DIAG_FR_DT1, field.THIS_MM_DIAG_FR_DT1, field.VST_DD_CNT1, errBean[2]);
		}
		CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_DIAG_FR_DT1, this);
	}

//	 처방내역 존재시 점검할 항목점검
	/**
	* 명세서 처방내역의 항목별 점검을 수행한다. 
	*/
	public void examDetail3(){
		// setVistFreq runs for every prescription row, before the item checks.
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_MDC_CNT3, field.TOT_MDQTY_EXEC_CNT3, this);

		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호",	errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3,  "줄번호",errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분",errBean[3]);
		checkItem(38, field.CODE3,"코드",	errBean[3]);
		
		checkItem(39, field.UN_PRC3,"단가",	errBean[3]);
		//항번호 S의 목번호별 CT, MRI, PET 금액 합계
		if (field.HANG_NO3.equals("S ")) 
		{
			 // HANG_NO3 is a 2-byte field, so the item code compared above is "S " with a trailing
			 // space. Sub-items 01, 02 and 03 are summed into the CT, MRI and PET totals used by
			 // the 60-04 check after the prescription loop.
			 if ("01".equals(field.MOK_NO3)) {
				totSpcCtAmt += CEcom.parseLong(field.AMT3);
			} else if ("02".equals(field.MOK_NO3)) {
				totSpcMriAmt += CEcom.parseLong(field.AMT3);
			} else if ("03".equals(field.MOK_NO3)) {
				totSpcPetAmt += CEcom.parseLong(field.AMT3);
			} 
		}
		
		checkItem(57, field.DD_MDQTY_MDC_CNT3, "1일 투여량, 투여횟수",	errBean[3]);
		checkItem(58, field.TOT_MDQTY_EXEC_CNT3, "총투여일수,실시횟수",errBean[3]);
		checkItem(59, field.ONCE_MDQTY3,"1회 투약량",		errBean[3]);
		checkItem(42, field.AMT3, "금액",	errBean[3]);
		// 비필수항목
		if(!CEcom.isBlank(field.CHG_DAY3)) {
			checkItem(43, field.CHG_DAY3,"변경일", errBean[3]);		
		}
	}

	// 투약내역 존재시 점검할 항목점검
	/**
	 * 명세서 투약내역의 항목별 점검을 수행한다. 
	 */
	public void examDetail4(){
		checkItem(1, field.DMD_NO4, "청구번호",		errBean[4]);
		checkItem(21, field.SPEC_NO4,"명세서일련번호",			errBean[4]);
		checkItem(64, field.PRSCP_GRANT_NO4, "처방전교부번호",errBean[4]);
		checkItem(62, field.PRSC_DT_CNT4, "처방일수",errBean[4]);
		checkItem(37, field.LINE_NO4, "줄번호",errBean[4]);
		checkItemFromList(field.CD_TP4, 4, "cdTp", "코드구분", errBean[4]);
		checkItem(38, field.CODE4,	"코드",errBean[4]);
		checkItem(59, field.ONE_MDQTY4,"1회 투약량",errBean[4]);
		checkItem(60, field.DD_MDC_CNT4,	"1일 투여횟수",errBean[4]);
		checkItem(61, field.TOT_MDC_DT_CNT4,	"총투약일수",errBean[4]);
	}

	// 특정내역 존재시 점검할 항목점검
	/**
	 * 명세서 특정 내역의 항목별 점검을 수행한다. 
	 */
	public void examDetail5(){
		checkItem(1, field.DMD_NO5, "청구번호",				errBean[5]);
		checkItem(21, field.SPEC_NO5,"명세서일련번호",		errBean[5]);
		checkItemFromList(field.OCUR_UN_TP5, 5, "ocurUnitTp", "발생단위구분",	errBean[5]);
		// The prescription issue number is required only for occurrence unit 3 or 4.
		if (field.OCUR_UN_TP5.equals("3") || field.OCUR_UN_TP5.equals("4")) {
			checkItem(64, field.PRSCP_GRANT_NO5,	"처방전교부번호",errBean[5]);
		}
		checkItem(44, field.SPC_DESC_TP5, "특정내역구분",errBean[5]);
		// setSpecDescList runs before the item check and setSpcDescCode after it. Both receive
		// every row, including one with a blank detail.
		CEcom.setSpecDescList(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		checkItem(45, field.SPC_DESC5, "특정내역",
				errBean[5]);
		CEcom.setSpcDescCode(field.OCUR_UN_TP5, field.SPC_DESC_TP5, field.SPC_DESC5, this);
		
		
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1),CEcom.parseLong(field.DMD_AMT1),
						CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPC_DESC_TP5, field.SPC_DESC5, this);
	}
	
	
	//명세서  일반내역 내부 교차필드 항목 점검 
	/**
	 * 명세서 일반 내역 내부 교차필드 항목 점검를 실행한다.
	 * @return 0 or -1   0: 오류없음   -1: 오류발생
	 */

	public int examInner1() {
		
		// chkSpecNoCnt is the spec number expected at this position within the claim.
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1,chkSpecNoCnt+"", "명세서일련번호 순서 오류", errBean[1]);
		if(checkingErr(errChk)) {
			return -1;
		}
		// The first spec of a claim fixes iPatOrOpat. A later spec of another type is logged as
		// not separated, but the exam goes on.
		if (iPatOrOpat == 0) iPatOrOpat = getIpatOrOpat(field.FOM_NO1);
		else if (getIpatOrOpat(field.FOM_NO1) != iPatOrOpat) {
			errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
			errBean[1].setErrTxt(field.FOM_NO1);
			CEcom.insertDocErr(errBean[1], -1);
		}
		
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, 
				CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, 
				CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
		
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, 
				CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[1]);
		
		return 0;
	}
	
	
	
	//명세서  상병내역 내부 교차필드 항목 점검 
	/**
	 * 명세서 상병 내역 내부 교차필드 항목 점검를 실행한다.
	 */
	public int examInner2(){
		//주상병건수와 주상병구분번호가 같은지 여부..
		errChk = checkTwoItemsCompare(523,field.SICK_DIV_TP2,sSickDivTpCnt+"", "상병내역(주상병) 부재오류", errBean[1]);
		//명세서일련번호 순서 점검
		errChk = checkTwoItemsCompare(508,field.SPEC_NO2,chkSpecNoCnt+"", "명세서일련번호 순서 오류", errBean[2]);
		
		// Case 523 never sets a nonzero result, and its value is overwritten here anyway. Only a
		// spec number out of order stops the exam; a missing main sickness is filed to the
		// general-row bean.
		if(checkingErr(errChk)) {
			return -1;
		}
		return 0;
	}
	
	//명세서  처방내역 내부 교차필드 항목 점검 
	/**
	 * 명세서 처방 내역 내부 교차필드 항목 점검를 실행한다.
	 */
	public int examInner3(){
		// This runs for every prescription row, before the link and order checks.
		CEcom.setCode95_05$06$07(nFormCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.HANG_NO3, 
				field.CD_TP3, field.CODE3, field.LINE_NO3, this);
		// 항번호, 목번호 연결 점검       
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		
		//줄번호 순서 점검
		errChk = checkTwoItemsCompare(524, field.LINE_NO3,chkRowNoCnt3+"", "줄번호 순서 오류", errBean[3]);

		if(checkingErr(errChk)) {
			return -1;
		}
		return 0;
	}
	//명세서  투약내역 내부 교차필드 항목 점검 
	/**
	 * 명세서 투약 내역 내부 교차필드 항목 점검를 실행한다.
	 * */
	public int examInner4(){
		return 0;
	}
	//명세서  특정내역 내부 교차필드 항목 점검 
	/**
	  * 명세서 특정 내역 내부 교차필드 항목 점검를 실행한다.
	 */
	public int examInner5(){
		return 0;
	}
	
	// 명세서  일반 내역 교차 필드 항목 점검 

	/**
	 * 명세서 일반 내역 교차 필드 항목 점검을 실행한다
	 * @return 0 or -1   0: 오류없음   -1: 오류발생
	 */
	public int examCross1(){
		
		//		region의 청구번호가 dmd bean의 청구번호가 같은지 여부
		
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO,field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if(checkingErr(errChk)) {
			return -1;
		} else {
			// minRecuFrDt keeps the earliest start date across specs. It must be set here, before
			// the checks below that read it.
			minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_DIAG_FR_DT1);
		}
		
		// A mismatch is only logged; it does not stop the exam.
		checkTwoItemsCompare(529, dmd.yPayOrMaidFlag+"", yPayOrMaidFlag+"",
							"청구서,명세서 요양급여, 의료급여 불일치",errBean[1]);
		
		// For this spec form, the claim's care type must be "5". A mismatch ends the exam.
		errChk = checkTwoItemsCompare(525,dmd.dField.DIAG_TP,"5", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if(checkingErr(errChk)) {
			return -1;
		}		
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList , errBean[1]);
		
		CEcom.checkCode06_06Error(nFormCd, dmd.insurerCd, dmd.dField.YOYANG_KIHO, errBean[1]);
		
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.THIS_MM_DIAG_FR_DT1,
										errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.MAID_ADM_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd,
								minRecuFrDt, errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd, field.VST_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);
		CEcom.checkCode16_09$10Error( nFormCd, field.VST_DAY1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
			
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode26_07$08Error(nFormCd, field.VST_DAY1, iPatOrOpatFlag, field.VST_DD_CNT1, minRecuFrDt, 
							field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.MAID_ADM_KIHO1, 
													field.THIS_MM_DIAG_FR_DT1, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		// 명세서 청구구분코드와 청구서 청구구분 비교
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
		
		CEcom.checkCode52_07Error(nFormCd, dmd.insurerCd, field.MAID_CL1, field.VST_DD_CNT1, minRecuFrDt, errBean[1]);
		
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.MAID_TAMT1), field.OFNJ_ETC_TP1,
				field.MAID_CL1, dmd.insurerCd, field.MAID_ADM_KIHO1, field.THIS_MM_DIAG_FR_DT1, errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), errBean[1]);
		
		return 0;
	}

	
	//명세서  투약내역 교차 필드 항목 점검
	/**
	 * 명세서  투약 내역 교차 필드 항목 점검을 실행한다
	 * @return 0 or -1    0: 오류없음   -1: 오류발생
	 */
	public int examCross4(){
	
		CEcom.checkCode23_09Error( nFormCd, field.THIS_MM_DIAG_FR_DT1, field.PRSCP_GRANT_NO4, errBean[4]);
		
		return 0;
	}
	
	//명세서  특정내역 교차 필드 항목 점검
	/**
	 * 명세서  특정 내역 교차 필드 항목 점검을 실행한다
	 * @return 0 or -1    0: 오류없음   -1: 오류발생
	 */
	public int examCross5(){
		CEcom.checkCode15_08Error(field.SPC_DESC_TP5,
							field.SPC_DESC5,dmd.insurerCd, CEcom.parseLong(field.THIS_MM_DIAG_FR_DT1), field.OFNJ_ETC_TP1, errBean[5]);
	
	
		return 0;
	}
	
	/**
	 * 점검 Status bar progress 변화를 위해 처리량 파라미터
	 * @param size 처리한 바이트 수
	 */
	public void setProgress(int size){
		workSize	+= size; 
		// The rate is workSize divided by totSize, times 100 and truncated. For example, 1500 of
		// 6000 bytes gives 25.
		ctl.statusBean.setRate((int)((((double)workSize/(double)totSize)) * 100));
		ctl.setExamForm();	
	}

	/**
	 * 오류 체크-- 실행하다가 오류 발생했는지 구분함...
	 * @param errIndex
	 * @return false => 오류없음, true=> 오류 발생했음 또는 점검중지
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue = false;
		// Any nonzero result sets fatalErr, so one failed check ends the whole run. exam leaves
		// its claim loop and skips restData, which runs only while fatalErr is false. A user break
		// also returns true, but it does not set fatalErr.
		if (errIndex != 0){
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}

	/**
	 * 점검 후 처리되지 않고 남은 데이터를 장애로 등록한다.
	 * @throws IOException
	 */
	public void restData() throws IOException {
		// 명세서 일반내역
		insertRestData(1);
		// 상병내역
		insertRestData(2);
		// 처방내역
		insertRestData(3);
		// 투약내역
		insertRestData(4);
		// 특정내역
		insertRestData(5);
	}
	
	/**
	 * 장애처리 안된 부분을 DocErr에 넣어준다
	 * @param num
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException {
		
		// Every leftover line is logged with its own row number. The row number advances only when
		// another line follows.
		if (fInfos[num].strLine != null) {
			while (fInfos[num].strLine != null) {
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine +
						"]");
				errBean[num].setRecLnNo(fInfos[num].rowCnt +"");
				CEcom.insertDocErr(errBean[num], -1);

				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine  = samDao.getLine(num);
				if (fInfos[num].strLine != null) {
					errBean[num].setRecLnNo(++fInfos[num].rowCnt +"");
					workSize += osType;
				}
			}
		}
	}

	
	/**
	 * 청구서, 명세서, 상병내역, 처방내역, 투약내역, 특정내역의 정보를  
	 * 항목별 점검은 수행후 잘못되었을 경우 오류 file에 다가 
	 * 기록한다.(코드성은 다른 함수를 이용한다 CEcom.checkItemFromList)
	 * @param itemKey 항목 키 변수 값
	 * @param itemStr 점검할 내용 문자열
	 * @param errMsgCode 오류 메세지
	 * @param errBean DocErrBean 객체
	 */
	public void checkItem(int itemKey, String itemStr, String errMsgCode, DocErrBean errBean) {
		switch(itemKey) {   			
			case 1 :     //청구번호
			    //공백 및 null이면 에러
			    if(!CEcom.isBlank(itemStr)) {
					// The first six characters of a claim number must pass checkDateType. A blank
					// value is reported as missing instead.
					if (!CEcom.checkDateType(itemStr.substring(0, 6))) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				} else {
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 7 :	//의료급여비용총액
			case 8 :	//본인일부부담금
			case 10 :	//청구액
			case 21 : 	//명세서일련번호
			case 22 :
				if(CEcom.isBlank(itemStr) ) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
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
			case 23 :	//청구구분 접수번호
			case 24 :	//청구구분 명세서일련번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 26 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					// Cases 26 and 28 pass 0 to insertDocErr, where the other cases pass -1.
					CEcom.insertDocErr(errBean, 0);
				}
			break;
			case 27 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 28 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, 0);
				}
			break;
			case 29 :
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 30 :
			case 33 :	//장애인의료비
			case 34 :	//대불금
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else { 
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}		
				}
			break;
			case 37: 	//줄번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else { 
					// A line number must be positive.
					if(CEcom.parseInt(itemStr) <= 0) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}	
				}
			break;									
			case 38: 	//코드
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 39 :	//단가
			case 42 :	//금액
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;		
			case 43 :	//변경일
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if (!CEcom.checkDateType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 44 :	//특정내역구분
			case 45 :	//특정내역
			case 46 :	//목번호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			break;
			case 57 :	//1일 투여량, 투여횟수
			case 58 :	//총투여일수, 실시횟수
			case 59 :	//1회 투약량
			case 60 :	//1일 투여횟수
			case 61 :	//총투약일수
			case 62 :	//처방일수
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					if (!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;	
			case 64:    // 처방전교부번호
				/** 처방전교부번호Check logic */		
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// The first eight characters must be a date and the rest digits. For the
					// 13-byte field that means 8 plus 5.
					if (!CEcom.checkDateType(itemStr.substring(0, 8)) ||
							!CEcom.checkNumberType(itemStr.substring(8))) {
						errBean.setErrCmmt(errMsgCode+" 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 74 :		//의료급여기관기호
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else {
					// The institution code must be exactly 8 characters after trimming, the width
					// of its field.
					if (itemStr.trim().length() != 8) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			case 75 :      //당월진료개시일
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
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
			case 76 :		//당월의료급여일수
			case 77 :		//내원(입원/낮병동)일수
				if (CEcom.isBlank(itemStr)) {
					errBean.setErrCmmt(errMsgCode+" 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} else { 
					if(!CEcom.checkNumberType(itemStr)) {
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}		
				}
			break;
			
			default:
				// Unknown keys are only logged, and nothing is checked.
				LOGGER.debug("한항목 점검의 잘못된 key 값:" + itemKey);
			break;
		}
	}
	
	
	/**
	 * 코드성 오류를 점검한다.
	 * @param itemStr 점검할 문자열
	 * @param mapSeparator Map 코드 해쉬 맵 구분자
	 * @param subSeparator 해쉬 맵 키값
	 * @param errMsgCode 오류 메세지 내용
	 * @param errBean 오류 내용이 저장되 있는 객체
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean){
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * 양쪽 필드 항목을 비교한다.
	 * @param itemKey 비교 항목 키
	 * @param itemStr1 항목 1번
	 * @param itemStr2 항목 2번
	 * @param errMsgCode 오류시 해당 오류내용
	 * @param errBean 오류를 저장하고 있는 개체
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr1, String itemStr2, String errMsgCode, DocErrBean errBean){
		int errChk   = 0;
		switch (itemKey) {
			case 507 :
			    //청구번호 연결 점검
				if(!itemStr1.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507,itemStr1));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}			
			break;
			
			case 508 :
				//명세서일련번호 순서 점검
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr1) != 1 && CEcom.parseInt(itemStr1) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}	 				
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr1) && CEcom.parseInt(itemStr1) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr1);
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}				
				}
			break;
			
			case 511 :
				// 청구서 명세서건수와 명세서 건수 불일치 오류
			    if(CEcom.parseInt(itemStr1) != CEcom.parseInt(itemStr2)) {
			    	// A count mismatch is filed on a fresh bean that carries only the claim
			    	// number, with no file name, row or patient.
			    	DocErrBean errInfo = new DocErrBean();
			    	errInfo.setDmdNo(errBean.getDmdNo());
			    	errInfo.setErrCmmt(errMsgCode);
					errInfo.setErrTxt(CExamMsgList.getErrText(511,itemStr1,itemStr2));
					CEcom.insertDocErr(errInfo, -1);
			    	errChk = -1;
			    }
				
			break;
			
			case 513 :
				// 청구번호 중복오류
				if (itemStr1.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("현재 청구번호[" + itemStr1 + "], 다음 청구번호[" + itemStr2 + "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			break;
			
			case 519 :
				// 장애인의료비오류
				if( !"6".equals(itemStr2) && !"8".equals(itemStr2) && CEcom.parseInt(itemStr1) > 0) {
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분["+itemStr2+"], 장애인의료비["+itemStr1+"]");
					CEcom.insertDocErr(errBean, -1);
				}
			break;

			//주상병 건수
			case 523 :	
				int codeNum = 0;
				// The check acts only on the first sickness row of a spec. A result of -1 means no
				// main sickness; any other negative value means two or more.
				if (CEcom.parseInt(itemStr2) == 1) {
					codeNum = CEcom.chkSickDivTp(itemStr1, CEcom.parseInt(itemStr2));
					if (codeNum < 0) {
						if (codeNum == -1) {
							//주상병이 존재하지 않는 경우
							errBean.setErrCmmt(errMsgCode);
							errBean.setErrTxt(itemStr1);
							CEcom.insertDocErr(errBean, -1);
						} else {//주상병이 2건 이상 존재하는 경우
							errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
							errBean.setErrTxt(itemStr1);
							CEcom.insertDocErr(errBean, -1);
						}
					}
				}
			break;		
			
			case 524 :			
				//줄번호 순서 점검
				if (itemStr2.equals("1")) {
					if (CEcom.parseInt(itemStr1) != 1 && CEcom.parseInt(itemStr1) > 0) {
						errBean.setErrCmmt(errMsgCode);
						// The message reads the current HANG_NO3 and MOK_NO3 fields, so it fits
						// only prescription rows.
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr1));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}	 				
				} else {
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr1) && CEcom.parseInt(itemStr1) > 0) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524,field.HANG_NO3,field.MOK_NO3,itemStr2,itemStr1));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					} 					
				}
			break;
			
			case 525 :
				// 청구서의 진료구분과 명세서 서식 비교
				if(!itemStr1.equals(itemStr2)) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("청구서 진료구분[" + itemStr1 + "], 명세서 [" + itemStr2 + "]");
						CEcom.insertDocErr(errBean,-1);
						errChk = -1;
				}
			break;
				
			case 529 :
				//	청구서, 명세서 요양급여/의료급여 비교
				if(!itemStr1.equals(itemStr2)) {
					errBean.setErrCmmt(errMsgCode);
					// The message text is fixed, whichever side differs.
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
					CEcom.insertDocErr(errBean, -1);
				}
			break;

			case 535 :
				if (CEcom.parseInt(itemStr1) != -1 && CEcom.parseInt(itemStr2) == -1) {
					if (CEcom.parseInt(itemStr1) > CEcom.parseInt(itemStr2) ) {
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("내원(입원/낮병동)일수["+itemStr1+"], 당월의료급여일수["+itemStr2+"]");
						CEcom.insertDocErr(errBean, -1);
					}
				}
			break;
			
			default:
				LOGGER.debug("두항목의잘못된 key 값:" + itemKey);
			break;
		}	
		return errChk;
	}

	/**
	 * 명세서 청구서간 금액합계 비교점검
	 */
	public int checkPayExam() {
		
		// Compares the claim totals with the sums gathered in examSpec1. The result is always 0,
		// so a mismatch never stops the exam.
		CEcom.checkTotalPay("068", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, 
				dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt,
				dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		
		return 0;
	}

	/**
	 * 입원, 외래, 기타진료 구분을 위해서.
	 * @param itemStr
	 * @return -1: 기타, 1: 입원, 2: 외래
	 */
	public int getIpatOrOpat(String itemStr) {
		int retnValue;
		
		retnValue = -1;
		// H040 and H042 count as inpatient and H041 as outpatient; anything else gives -1. setFlag
		// uses the same form numbers but gives 0 for others.
		if (itemStr.equals("H040") ||
			itemStr.equals("H042")) {
			retnValue = 1;
		} else if (itemStr.equals("H041")) {
			retnValue = 2;
		}
		
		return retnValue;
	}
	
	/**
	 * 청구서의 매 진료분마다의 최소개시일, 최대진료일자를 구함
	 */
	public void setMinOrMaxYoyangDt() {
		// SimpleDateFormat is lenient by default, so out-of-range values such as a 13th month roll
		// over instead of failing. Only text that cannot be parsed raises ParseException. That
		// skips the remaining updates, even if diagFrDd has already changed.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",Locale.KOREA);
		Calendar cal = null; 
		Calendar maxCal = null; 
		Calendar compareCal = null; 
		
		try {
			if (!CEcom.isBlank(field.THIS_MM_DIAG_FR_DT1)) {
				cal = Calendar.getInstance();
				cal.setTime(sdf.parse(field.THIS_MM_DIAG_FR_DT1));
				//최소 요양개시일자가 공백이면 그대로 설정
				if (CEcom.isBlank(ctl.diagFrDd) ) {
					ctl.diagFrDd = field.THIS_MM_DIAG_FR_DT1;
				} else {
					maxCal = Calendar.getInstance();
					maxCal.setTime(sdf.parse(ctl.diagFrDd));
					// ctl.diagFrDd keeps the earliest start date across all specs of the run.
					if (maxCal.compareTo(cal) == 1) {
						ctl.diagFrDd = sdf.format(cal.getTime());
					}
				}
				// For an inpatient, the end date is the start date plus VST_DD_CNT1 days, so
				// 20240105 plus 10 gives 20240115. Otherwise the 1-based position of the last '1'
				// in the 31-character VST_DAY1 is set as the day: a last '1' at index 19 gives day
				// 20. A blank or zero VST_DAY1 keeps the start date's day of month instead.
				if (iPatOrOpatFlag == 1) {
					int date = CEcom.parseInt(field.VST_DD_CNT1);
					cal.add(Calendar.DATE, date);
				} else {
					int date = (CEcom.isBlankZero(field.VST_DAY1)) ? 
							   CEcom.parseInt(field.THIS_MM_DIAG_FR_DT1.substring(6)) :
								   field.VST_DAY1.lastIndexOf('1') + 1;
					if (date > 0) cal.set(Calendar.DATE, date);
				}
				//최대 진료일자
				if (cal != null) {
					if (CEcom.isBlank(ctl.diagEndDd)) {
						ctl.diagEndDd = sdf.format(cal.getTime());
					} else {
						compareCal = Calendar.getInstance();
						compareCal.setTime(sdf.parse(ctl.diagEndDd));
						// ctl.diagEndDd keeps the latest end date across all specs of the run.
						if (cal.compareTo(compareCal) == 1) {
							ctl.diagEndDd = sdf.format(cal.getTime());
						}
					}
				}
			}
		} catch (ParseException e) {
			// 날짜 형식이 잘못되면 무시한다.
		}
	}
	
	/**
	 * 각종 code 값을 set logic 으로 분리..
	 */
	public void setFlag() {
		// 서식번호에 의한 입원/외래 구분
		if (field.FOM_NO1.equals("H040") ||
				field.FOM_NO1.equals("H042")) {
			iPatOrOpatFlag = 1;
		} else if (field.FOM_NO1.equals("H041")) {
			iPatOrOpatFlag = 2;
		} else {
			//기타
			iPatOrOpatFlag = 0;
		}
		
		
		// yPayOrMaidFlag is 2 for forms listed in PSYDEPT_SPEC_FORM_NO_MAID_ARR and 0 otherwise.
		// Check 529 in examCross1 compares it with the claim's flag.
		if (CEcom.isContains(CExamCodeList.PSYDEPT_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)) {
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		
		this.nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM );
		this.nForm = CEcom.getCnvFormCd(nFormCd);
	
		this.freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1);

		this.dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		this.sexType = CEcom.getSexType(field.PAT_JNO1);	
	}
	
	/**
	 * 강제적으로 종료하라는 명령이 내려왔을때 해당 여부를 반환
	 * @return boolean
	 */
	public boolean getExamBreak() {
		// The flag is static and shared. A break takes effect at the next loop test or checkingErr
		// call, not at once.
		return CExamController.examBreak;
	}

	
}
