/*
 * Checks one submission of a claim file and four specification files line by line, and records
 * each problem it finds as a document error. exam() drives the run: readFiles() opens the files,
 * each claim line is parsed and checked through dmd, and examSpec1() then consumes the D020.1
 * lines that share that claim's DMD_NO. For each of those lines, examSpec2(), examSpec3() and
 * examSpec4() consume the matching D020.2, D020.3 and D020.4 lines. Every file is read one line
 * ahead, so fInfos[i].strLine holds a buffered record that a later call matches by its leading
 * bytes. State is shared through inherited fields such as errBean, the running totals, the
 * progress counters, fatalErr and yPayOrMaidFlag, and the run stops once checkingErr() sees a
 * nonzero result or CExamController.examBreak is set.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.DRGSpec071Field;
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

public class CExamDRGSpec071 extends CExamComField 
{
	private static final Logger LOGGER = Logger.getLogger(CExamDRGSpec071.class);
	/**
	 * Size of both fInfos and errBean: slot 0 is the claim file H010, slots 1 to 4 are D020.1 to
	 * D020.4, and slot 5 is the medlog file, which readFiles() fills last.
	 */
	private final int FILE_CNT = 6;

	/**
	 * dmd holds the current claim line and its checks, while field holds the most recently parsed
	 * line of each D020 file in suffixed members (DMD_NO1, DMD_NO2, and so on), so cross-file
	 * comparisons read both objects.
	 */
	private CExamDemand071 dmd;
	private DRGSpec071Field field;
	
	public CExamDRGSpec071()
	{
		init();
	}

	/**
	 * Rebuilds every per-run object, so a second exam() on the same instance starts with fresh
	 * error beans and file slots; the constructor calls this once.
	 */
	public void init()
	{
		dmd = new CExamDemand071();
		field = new DRGSpec071Field();
		dmdNoList = new ArrayList<String>();
		
		// Each fInfos slot is indexed the same way as errBean and as the readers that
		// samDao.createBufferedReader builds, so index i means the same file in all three.
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		// The shared codeList prepared here is later passed to checkCode01_14Error and
		// checkCode30_02Error in examCross1().
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(571);
		codeList.setMappingCodeMap(504);
		
		// One DocErrBean per file slot is reused for every error in that file; its fields are
		// overwritten before each insertDocErr call rather than being recreated.
		errBean = new DocErrBean[FILE_CNT];
		for(int i = 0; i < errBean.length; i++)
		{
			fInfos[i] = new CExamFileInfo();
			errBean[i] = new DocErrBean();
		}
	}

	/**
	 * SAM 파일을 읽어오기 위한 메서드.
	 * SAM파일 관리를 위해 파일들을 fInfos에 관리한다.
	 * 청구서, 명세서 파일의 크기를 총 크기에 추가하고 파일별 리더를 생성한다.
	 */
	public void readFiles()
	{
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir,"H010");
		fInfos[1].fileName = "D020.1";
		fInfos[1].f = samDao.getFile(dir,"D020.1");			
		fInfos[2].fileName = "D020.2";
		fInfos[2].f = samDao.getFile(dir,"D020.2");
		fInfos[3].fileName = "D020.3";
		fInfos[3].f = samDao.getFile(dir,"D020.3");
		fInfos[4].fileName = "D020.4";
		fInfos[4].f = samDao.getFile(dir,"D020.4");
		
		// Only the first FILE_CNT - 1 files (claim plus four specification files) are summed into
		// totSize, so progress is measured against those five files and never against the medlog
		// file.
		File[] compressFiles = new File[FILE_CNT - 1];
		for(int i=0;i<FILE_CNT-1;i++)
		{
			totSize = totSize + fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// osType is taken from D020.2 and added to workSize once for each further line read from
		// any file, next to the byte counts that setProgress() adds.
		osType = samDao.getOSType("D020.2");
		LOGGER.debug("파일의 OS Type ="+osType);
		
		// The medlog file goes into slot 5 after the size sum, so it is part of examFileList but
		// not of compressFileList or totSize.
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir,ctl.medlogFileName);
		
		File[] files = new File[fInfos.length];
		for (int i = 0; i < FILE_CNT; i++) 
		{
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		// Readers are created in examFileList order, which is why getLine(i) later returns the
		// next line of fInfos[i].
		samDao.createBufferedReader(ctl.examFileList);
	}
	
	/**
	 * 번호별 에러 정보 설정
	 * 만약 번호가 0이면 청구서에 대한 에러 정보 설정.
	 * 그 외의 경우는 명세서에 대한 에러 정보 설정
	 *
	 * @param key 파일 번호
	 */
	public void setDocErrBean(int key) 
	{
		// Copies the identity of the current record into the error bean for file key, so that
		// later insertDocErr calls point at the right claim, spec, file and row; keys outside 0 to
		// 4 change nothing.
		switch (key) 
		{
			case 0:
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo(fInfos[0].rowCnt + "");
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				break;
			// Case 1 also seeds beans 2 to 4 with the current D020.1 line's DMD_NO1, SPEC_NO1 and
			// patient fields, so errors from D020.2 to D020.4 are labelled with the spec they
			// belong to.
			case 1:
				errBean[1].setDmdNo(field.DMD_NO1);
				errBean[1].setNmSno(field.SPEC_NO1);
				errBean[1].setSamFileNm(fInfos[1].fileName);
				errBean[1].setRecLnNo(fInfos[1].rowCnt + "");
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
				break;
			// Cases 2 to 4 update only the file name and row count, because the spec identity in
			// those beans was already set by case 1 when the current D020.1 line was parsed.
			case 2:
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
		}
	}

	/**
	 * (CEcom.arrCp)+setDocErrBean(1)+정의된 길이 체크
	 * 가 수행된다.
	 *
	 * @param 명세서의 데이터를 byteLine으로 읽음
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */
	public int setRowData1(byte[] data) 
	{
		// Fixed-width layout in MS949 bytes: each field starts where the previous one ended, for
		// example DMD_NO1 at 0 to 9 and SPEC_NO1 at 10 to 14, up to PVA_DMD_AMT1 at 278 to 287,
		// giving 288 bytes of fixed fields.
		field.DMD_NO1	 			= CEcom.arrCp(data 	,0,10);
		field.SPEC_NO1		 		= CEcom.arrCp(data 	,10,5);
		field.FOM_NO1		 		= CEcom.arrCp(data 	,15,4);
		field.YOYANG_KIHO1      	= CEcom.arrCp(data 	,19,8);
		field.OFC_KIHO1     		= CEcom.arrCp(data 	,27,11);
		field.MAID_CL1              = CEcom.arrCp(data 	,38,1);
		field.OFNJ_ETC_TP1          = CEcom.arrCp(data 	,39,1);
		field.DMD_TP_CD1            = CEcom.arrCp(data 	,40,1);
		field.DMD_TP_RCV_NO1        = CEcom.arrCp(data 	,41,7);
		field.DMD_TP_SPEC_NO1       = CEcom.arrCp(data 	,48,5);
		field.DMD_TP_RS_CD1         = CEcom.arrCp(data 	,53,2);
		field.ISUD_NM1	            = CEcom.arrCp(data 	,55,20);
		field.DC_NO1              = CEcom.arrCp(data 	,75,20);
		field.PAT_NM1	 			= CEcom.arrCp(data 	,95,20);
		field.PAT_JNO1	 			= CEcom.arrCp(data 	,115,13);
		field.DIAG_RSLT1			= CEcom.arrCp(data	,128,1);
		field.YO_DT_CNT1			= CEcom.arrCp(data 	,129,3);
		field.IPAT_DD_CNT1			= CEcom.arrCp(data 	,132,3);
		field.ARIV_PTH1     		= CEcom.arrCp(data 	,135,1);
		field.IPAT_PTH1             = CEcom.arrCp(data 	,136,1);
		field.DRG_NO1               = CEcom.arrCp(data 	,137,6);
		// DRG_ADD_CD1 covers 25 bytes, which examDetail() later splits into up to five 5-character
		// codes.
		field.DRG_ADD_CD1	        = CEcom.arrCp(data 	,143,25);
		field.RPE_TAMT1             = CEcom.arrCp(data 	,168,10);
		field.SPART_BR_AMT1         = CEcom.arrCp(data 	,178,10);
		field.SBRDN_MX_AMT_EC_AMT1  = CEcom.arrCp(data 	,188,10);
		field.DMD_AMT1         		= CEcom.arrCp(data 	,198,10);
		field.SPT_AMT1         		= CEcom.arrCp(data 	,208,10);
		field.ACT_TAMT1             = CEcom.arrCp(data 	,218,10);
		field.HNDPME_AMT1           = CEcom.arrCp(data 	,228,10);
		field.SB_AMT1               = CEcom.arrCp(data 	,238,10);
		field.HNDRD_HNDRD_SPART_TAMT1= CEcom.arrCp(data 	,248,10);
		field.NPAY_TAMT        = CEcom.arrCp(data 	,258,10);
		field.DAMT_TAMT1            = CEcom.arrCp(data 	,268,10);
		field.PVA_DMD_AMT1          = CEcom.arrCp(data 	,278,10);
		
		// The bean is refreshed before the length check so that a length error raised by
		// checkRecodeLenErr carries this line's DMD_NO1, SPEC_NO1 and row number.
		setDocErrBean(1);
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();		
		// The result becomes errChk, and a nonzero value makes examSpec1()'s checkingErr() stop
		// the whole run, so a D020.1 line outside minSize[0] to maxSize[0] is fatal.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}

	/**
	 * (CEcom.arrCp)+setDocErrBean(2)+정의된 길이 체크 수행
	 *
	 * @param 명세서의 데이터를 byteLine으로 읽음
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int setRowData2(byte[] data) 
	{
		field.DMD_NO2				= CEcom.arrCp(data 	,0,10);
		field.SPEC_NO2		 		= CEcom.arrCp(data 	,10,5);
		field.IMPT_DIAG_DIV_KIHO2	= CEcom.arrCp(data 	,15,5);
		field.RECU_FR_DT2			= CEcom.arrCp(data 	,20,8);
		field.DIAG_SBJT2			= CEcom.arrCp(data 	,28,2);

		// Everything from field.lastPos[1] to the end of the line is kept as one string of further
		// codes; a line ending at or before that position yields an empty string, and
		// examDetail2() then skips the per-code loop.
		if(data.length > field.lastPos[1]) 
		{
			field.ETC_DIAG_DIV_KIHO2= CEcom.arrCp(data 	,field.lastPos[1],data.length - field.lastPos[1]);
		}
		else
		{
			field.ETC_DIAG_DIV_KIHO2 = "";
		}
		
		setDocErrBean(2);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}

	/**
	 * (CEcom.arrCp)+setDocErrBean(3)+정의된 길이 체크 수행
	 *
	 * @param 명세서의 데이터를 byteLine으로 읽음
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */		
	public int setRowData3(byte[] data) 
	{
		// D020.3 lines carry only fixed fields, with CODE3 at bytes 21 to 29; no variable tail is
		// read.
		field.DMD_NO3				= CEcom.arrCp(data 	,0,10);
		field.SPEC_NO3			 	= CEcom.arrCp(data 	,10,5);
		field.HANG_NO3     			= CEcom.arrCp(data 	,15,2);
		field.LINE_NO3   	 		= CEcom.arrCp(data 	,17,4);
		field.CODE3	 				= CEcom.arrCp(data 	,21,9);
		
		setDocErrBean(3);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}

	
	/**
	 * (CEcom.arrCp)+setDocErrBean(4)+정의된 길이 체크 수행
	 *
	 * @param 명세서의 데이터를 byteLine으로 읽음
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int setRowData4(byte[] data) 
	{
		field.DMD_NO4				= CEcom.arrCp(data 	,0,10);
		field.SPEC_NO4		 		= CEcom.arrCp(data 	,10,5);
		field.OCUR_UNIT_TP4			= CEcom.arrCp(data 	,15,1);
		field.LINE_NO4				= CEcom.arrCp(data 	,16,4);
		field.SPEC_DESC_TP4			= CEcom.arrCp(data 	,20,5);
		// As in setRowData2, the variable-length tail from field.lastPos[3] onward becomes
		// SPC_DESC4, or an empty string when the line has no bytes past that position.
		if(data.length > field.lastPos[3])
		{
			field.SPC_DESC4				= CEcom.arrCp(data 	,field.lastPos[3],data.length - field.lastPos[3]);
		}
		else
		{
			field.SPC_DESC4             = "";
		}
		
		setDocErrBean(4);
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}

	/** 
	 * 1.readFiles() 청구서, 명세서 1,2,3,4,메드로그를 불러오고 FILE_CNT-1개 파일의 사이즈를 더한 총 사이즈를 저장한다.
	 * 2.checkMandatoryContentExamMethod()에서 파일의 길이를 이용한 필수 파일 체크
	 * 3.getExamBreak() ,checkingErr()에서 CExamController.examBreak,fatalErr boolean 점검
	 * 4.restData()에서 아직 점검되지 않은 데이터를 에러로 처리
	 * 5.점검 중단 요청시에는 CExamErrorListController.getController()를 이용해 deleteDocErrList를 호출해 에러 로그를 지운다
	 * 6.중단되지 않은 경우 ctl.docCnt에 점검된 청구서, 명세서 건수 저장
	 * 7.finally에서 samDao.dispose() 호출
	 */
	public void exam() 
	{
		readFiles();
		
		// Primes every bean with file name and row count before any line is read, so errors from
		// the mandatory-file checks below already carry that file information.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		// Only the claim file, D020.1 and D020.2 are required; an empty or absent D020.3 or D020.4
		// is not reported here and simply yields no lines later.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);

		try 
		{
			// A fatal error from the mandatory checks skips reading entirely, and the branch below
			// then sets the rate to 100 so restData() is not run.
			if (!fatalErr) 
			{
				// Reads the first line of each of the five files up front; from here on each
				// examSpec method expects its file's next unconsumed line to be waiting in
				// strLine.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);

				while (fInfos[0].strLine != null && !getExamBreak()) 
				{
					// Lines are converted to MS949 bytes because every field offset in the parsing
					// methods counts bytes, not characters, so a two-byte Hangul character shifts
					// later fields by two.
					fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
					ctl.statusBean.setLineCnt(++docLineCnt);
					setProgress(fInfos[0].byteLine.length);
					
					// 청구서 정의된 길이 체크와 청구서 정보를 담는다.
					errChk = dmd.init(fInfos[0].byteLine,"D020",errBean[0]);
					if (checkingErr(errChk)) 
					{
						break;
					}
					
					// 청구서에 대한 점검을 하고 에러메시지를 처리한다.
					errChk = dmd.exam();
					if (checkingErr(errChk)) 
					{
						break;
					}
					
					// dmd.init has just replaced dmd.dField, so bean 0 is refreshed with the new
					// DMD_NO before examSpec1() and checkPayExam() may report against it.
					setDocErrBean(0);
					dmdNoList.add(dmd.dField.DMD_NO);
					// 명세서 1 에 대한 점검과 에러메시지를 처리한다.
					errChk = examSpec1();
					if (checkingErr(errChk)) 
					{
						break;
					}

					// Runs after examSpec1() so the accumulated specification totals include every
					// spec of this claim; its result is always 0 and is not checked.
					checkPayExam();
					// Resets the per-claim spec counter to 1 because examSpec1() counts the first
					// spec implicitly and increments only for each further line of the same claim.
					specTotCnt = 1;
					// Reading ahead here means a claim that is the last line of H010 never
					// increments totDmdCnt or rowCnt in this block.
					fInfos[0].strLine = samDao.getLine(0);
					if(fInfos[0].strLine != null) 
					{
						totDmdCnt++;
						fInfos[0].rowCnt++;
						workSize = workSize + osType;
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");

						// Compares the current claim number with bytes 6 to 15 of the next claim
						// line; equal values are reported as a duplicate and, because case 513
						// returns -1, stop the run.
						errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
						if (checkingErr(errChk)) 
						{
							break;
						}
					}
				}
			}
			// A user stop skips both result bookkeeping and examResult(); only a finished or
			// fatally ended run stores counts.
			if (!getExamBreak()) 
			{
				// After a fatal error the progress bar is forced to 100, which also keeps the next
				// check from sending leftover lines to restData().
				if (fatalErr) 
				{
					ctl.statusBean.setRate(100);
					ctl.setExamForm();
				}
				// A rate below 100 after a normal run means some specification lines were never
				// matched to a claim, and restData() reports each of them as an error.
				if ((ctl.statusBean.getRate() != 100) && !fatalErr) 
				{
					restData();
				}
				// Claim and spec counts are stored under the first and sixth SAM_FILE_CODE_NAME
				// entries for the result screen.
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0],totDmdCnt);
				ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[5],totSpecCnt);
				ctl.dmdNoList = dmdNoList;
			} 
			else 
			{
				// On a user stop, all errors already inserted for CExamController.dmdDocId are
				// deleted; a SQLException here is only logged and the method continues to the
				// finally block.
				try 
				{
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				}
				catch (SQLException e) 
				{
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} 
		catch(UnsupportedEncodingException e) 
		{
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} 
		catch (IOException ioe) 
		{
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally 
		{
			// dispose() runs even after an encoding or IO exception, which are logged rather than
			// rethrown, so exam() returns normally in both cases.
			samDao.dispose();
		}
		// examResult() runs after fatal errors and after exceptions too, since only the examBreak
		// flag suppresses it.
		if (!getExamBreak()) 
		{
			ctl.examResult();
		}
	}
	
	/**
	 * 파일이 비어 있으면 errBean에 에러 정보를 담고 CEcom.insertDocErr 실행
	 *
	 * @param errMsgCode 에러 메시지, sendYn 전송 구분, errBean 에러 객체, examFile 점검 파일
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile) 
	{
		// File.length() is 0 both for an empty file and for a file that does not exist, so either
		// case is reported and sets fatalErr.
		if (examFile.length() == 0) 
		{
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}
	
	/**
	 * 명세서(일반내역) 점검
	 * 1.setRowData1 명세서의 데이터를 필드에 담고 에러메시지 처리
	 * 2.setFlag 로 현재 명세서 점검에 필요한 변수 설정
	 * 3.examCross1 Cross 체크
	 * 4.examInner1 Inner 체크
	 * 5.examDetail 항목별 체크
	 * 6.전체 관련 총액을 저장 정보 점검용
	 * 7.examSpec2()명세서(상병내역) 점검
	 * 8.examSpec3()명세서(D020.3) 점검
	 * 9.examSpec4()명세서(특정내역) 점검
	 * 10.CEcom.checkCode09_01Error(), checkTwoItemsCompare(511,....),checkDmdCntAndSpecLastNoError 호출
	 * 
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examSpec1() throws UnsupportedEncodingException 
	{
		// Each pass handles one D020.1 line: parse, set flags, cross and inner checks, item
		// checks, totals, then the matching D020.2, D020.3 and D020.4 lines, and finally reads
		// ahead.
		while (true) 
		{
			// Reached only when D020.1 is exhausted at entry; the link error compares the claim
			// number with an empty string, so it is always recorded, but its result is ignored and
			// the count checks after the loop still run.
			if (fInfos[1].strLine == null) 
			{
				checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
				break;
			}

			fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");
			// A nonzero length-check result is fatal; checkingErr() sets fatalErr, so exam() will
			// skip restData() and show 100 percent.
			errChk = setRowData1(fInfos[1].byteLine);

			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// setFlag() must run before examCross1(), examInner1() and examDetail(), since they
			// read yPayOrMaidFlag, nForm, nFormCd, freeMaclCd and dtgtType derived from this line.
			setFlag();
			
			// 청구서와 명세서 현재에 대한 Cross 체크
			errChk = examCross1();
			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// 명세서 현재 내부에 대한 Inner 체크
			errChk = examInner1();
			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// 명세서 현재의 각 항목들에 대한 체크
			examDetail();
			
			//전체 관련 총액을 저장 정보 점검용			
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			// Amounts accumulate across all specs into inherited totals that checkPayExam() later
			// compares with the claim's own totals in dmd.
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);

			// 명세서(상병내역)에 대한 점검을 하고 에러메시지를 처리한다.
			errChk = examSpec2();
			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// 명세서(D020.3)에 대한 점검을 하고 에러메시지를 처리한다.
			errChk = examSpec3();
			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// 명세서(특정내역)에 대한 점검을 하고 에러메시지를 처리한다.
			errChk = examSpec4();
			if (checkingErr(errChk)) 
			{
				return -1;
			}
			
			// 다음 명세서를 읽는다.
			setProgress(fInfos[1].byteLine.length);
			// The next line is read before deciding whether it belongs to this claim; if it does
			// not, it stays buffered in strLine for the next claim's examSpec1() call.
			fInfos[1].strLine = samDao.getLine(1);
			if (fInfos[1].strLine == null) 
			{
				break;
			}
			
			if(fInfos[1].strLine != null) 
			{
				// Counters advance for every new line, including one that turns out to start the
				// next claim; chkSpecNoCnt is then reset to 1 below so that line is checked as
				// sequence 1.
				totSpecCnt++;
				fInfos[1].rowCnt++;
				chkSpecNoCnt++;
				workSize = workSize + osType;
				fInfos[1].byteLine = fInfos[1].strLine.getBytes("MS949");

				/* 청구번호가 바뀌면 현재 청구서의 명세서 점검 종료 */
				if (!field.DMD_NO1.equals(CEcom.arrCp(fInfos[1].byteLine, 0, 10)) && fInfos[1].byteLine.length >= 10) 
				{
					chkSpecNoCnt = 1;
					break;
				} 
				else 
				{
					specTotCnt++;
				}
			}
		}
		/* 청구금액 점검 */
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO,
				dmd.dField.DIAG_TP, dmd.insurerCd,
				CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag,
				dmd.dField.DMD_TP, errBean[0]);

		/* 문서건수와 명세서 개수가 같은지 여부 체크 */
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, specTotCnt + "", "청구서,명세서 건수 불일치", errBean[0]);
		// Case 511 compares the claim's CNT with specTotCnt; for example CNT 3 with four D020.1
		// lines gives 3 against 4 and a fatal mismatch.
		if (checkingErr(errChk)) 
		{
			return -1;
		}
		
		// 명세서 문서건수와 명세서 마지막 순번이 같은지 체크하고 에러메시지를 처리한다.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		// field.SPEC_NO1 now holds the last spec of this claim, or the first spec of the next
		// claim when the loop ended on a change of claim number.
		if (checkingErr(errChk)) 
		{
			return -1;
		}
		
		// Returning 0 lets exam() continue with checkPayExam() and the read-ahead of the next
		// claim line.
		return 0;
	}

	/**
	 * 명세서(상병내역)에 대한 점검을 하고 에러메시지를 처리한다.
	 * 현재 명세서의 상병내역이 없으면 상병내역 부재오류를 처리한다.
	 * 현재 명세서의 상병내역을 모두 읽은 후 CEcom.checkCode 점검들을 수행한다.
	 * 
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examSpec2() throws UnsupportedEncodingException 
	{		
		// At least one D020.2 line must follow for every D020.1 line; missing or out-of-order
		// lines return -1, which ends the whole run through checkingErr().
		while (true) 
		{
			// End of D020.2 while a spec still needs its first D020.2 line is reported with
			// message 556 and is fatal.
			if (fInfos[2].strLine == null) 
			{
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);

				return -1;
			}

			fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
			errChk = setRowData2(fInfos[2].byteLine);
			if (checkingErr(errChk)) 
			{
				return -1;
			}

			// Only a line whose DMD_NO2 and SPEC_NO2 equal the current D020.1 key is processed; a
			// line for a different spec means this spec has none, which is the else branch below.
			if (field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)) 
			{
				/* 명세서(상병내역) 서식별 항목 오류 체크 */
				errChk = examInner2();
				if (checkingErr(errChk)) 
				{
					return -1;
				}
				/* 명세서(상병내역) Cross 오류 체크 */
				errChk = examCross2();
				if (checkingErr(errChk)) 
				{
					return -1;
				}

				/* 요양개시일자의 최소값을 구함 */
				minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.RECU_FR_DT2);
				
				/* 명세서 현재의 각 항목들에 대한 체크 */
				examDetail2();				
				
				/* 진료일자 설정 */
				setMinOrMaxYoyangDt(); 
				
				// Progress is advanced for each consumed D020.2 line before reading ahead.
				setProgress(fInfos[2].byteLine.length);
				fInfos[2].strLine = samDao.getLine(2);
				
				if (fInfos[2].strLine != null) 
				{
					if (fInfos[2].strLine == null) 
					{
						continue;
					}
					fInfos[2].rowCnt++;
					fInfos[2].byteLine = fInfos[2].strLine.getBytes("MS949");
					workSize = workSize + osType;

					// The 15-byte key is DMD_NO1 (10 bytes) followed by SPEC_NO1 (5 bytes); if the
					// next line has the same key the loop continues with it, otherwise control
					// falls through to the spec-level checks with that line left buffered.
					if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[2].byteLine, 0, 15))) 
					{
						continue;
					}
				}	

				// 상병코드 유효성 체크
				CEcom.checkCode04_05Error(field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.RECU_FR_DT2),
						field.IMPT_DIAG_DIV_KIHO2, errBean[1]);

				// 자격 오류 체크
				CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, field.RECU_FR_DT2, errBean[1]);
				
				/* 의료급여 종별 구분 오류 */
				CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(field.RECU_FR_DT2), field.MAID_CL1,
						errBean[1]);

				// The checks from here on run once per spec, after all its D020.2 lines, so
				// minRecuFrDt already holds the earliest RECU_FR_DT2 among them.
				CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd,minRecuFrDt, errBean[1]);

				// 입원일수 체크
				CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);

				CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1,
						field.RECU_FR_DT2, field.DMD_TP_RCV_NO1,field.DMD_TP_SPEC_NO1, errBean[1]);
				
				// This check writes to errBean[2], unlike the others in this block, which report
				// against the D020.1 bean.
				CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt,
						dmd.dField.DIAG_YEAR_MONTH, errBean[2]);

				CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1),
						CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1,
						dmd.insurerCd, field.YOYANG_KIHO1, field.RECU_FR_DT2, errBean[1]);

				CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1,
						dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[1]);

				CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1,
						CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);

				
				// A spec that had at least one matching D020.2 line always returns 0 here; the
				// checks above record errors without stopping the run.
				return 0;
			} 
			else 
			{
				// The buffered line belongs to another spec, so the current spec is reported as
				// lacking D020.2 lines; the line stays in strLine and the run ends through
				// checkingErr().
				errBean[2].setErrCmmt("상병내역 부재오류");
				errBean[2].setErrTxt(CExamMsgList.getErrText(556));
				CEcom.insertDocErr(errBean[2], -1);

				return -1;
			}
		}
	}
	
	/**
	 * 명세서(D020.3)에 대한 점검을 하고 에러메시지를 처리한다.
	 * setRowData3으로 데이터를 필드에 담고, 에러체크 후
	 * examDetail3()함수 실행
	 */	
	public int examSpec3() throws UnsupportedEncodingException 
	{
		// D020.3 lines are optional: a null line or a key mismatch ends the loop with 0, and the
		// mismatched line stays buffered for a later spec.
		while (fInfos[3].strLine != null) 
		{
			fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");

			errChk = setRowData3(fInfos[3].byteLine);
			if (checkingErr(errChk)) 
			{
				return -1;
			}

			// A matched line is consumed; an unmatched one is left untouched so a later
			// examSpec3() call for its own spec picks it up.
			if (field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)) 
			{
				/* 서식별 항목 오류 체크 */
				errChk = examInner3();
				if (checkingErr(errChk)) 
				{
					return -1;
				}

				/* 현재의 각 항목들에 대한 체크 */
				examDetail3();

				setProgress(fInfos[3].byteLine.length);
				fInfos[3].strLine = samDao.getLine(3);

				if (fInfos[3].strLine != null) 
				{
					if (fInfos[3].strLine == null) 
					{
						continue;
					}
					fInfos[3].rowCnt++;
					fInfos[3].byteLine = fInfos[3].strLine.getBytes("MS949");
					workSize = workSize + osType;

					// chkRowNoCnt3 counts consecutive D020.3 lines of the same spec and restarts
					// at 1 when the key changes.
					if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[3].byteLine, 0, 15))) 
					{
						chkRowNoCnt3++;
					} 
					else 
					{
						chkRowNoCnt3 = 1;
						break;
					}
				}
			} 
			else 
			{
				// Ends the loop when the current line is for another spec, leaving strLine
				// unchanged.
				break;
			}
		}

		return 0;
	}

	/**
	 * 명세서(특정내역)에 대한 점검을 하고 에러메시지를 처리한다.
	 * setRowData4 명세서 특정내역의 데이터를 필드에 담는다
	 * examDetail4() 로 명세서(특정내역) 현재의 각 항목들에 대한 체크
	 * 
	 * 1. CEcom.setSpecDesc()  특정내역 항목 셋팅 후 CEcom.checkCode 점검들 수행
	 * 2. CEcom.initComField()   공통필드 초기화
	 * 
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examSpec4() throws UnsupportedEncodingException 
	{
		// D020.4 lines are optional and consumed while their 15-byte key matches the current spec,
		// in the same way as in examSpec3().
		while (fInfos[4].strLine != null) 
		{
			fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");

			errChk = setRowData4(fInfos[4].byteLine);
			if (checkingErr(errChk)) 
			{
				return -1;
			}

			// Key mismatch ends the loop without consuming the line, and the spec-level checks
			// below still run, even when the spec had no D020.4 lines.
			if (field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)) 
			{
				/* 명세서(특정내역) 서식별 항목 오류 체크 */
				errChk = examInner4();
				if (checkingErr(errChk)) 
				{
					return -1;
				}
				/* 명세서(특정내역) 현재의 각 항목들에 대한 체크 */
				examDetail4();

				setProgress(fInfos[4].byteLine.length);
				fInfos[4].strLine = samDao.getLine(4);

				if (fInfos[4].strLine != null) 
				{
					if (fInfos[4].strLine == null) 
					{
						continue;
					}
					fInfos[4].rowCnt++;
					fInfos[4].byteLine = fInfos[4].strLine.getBytes("MS949");
					workSize = workSize + osType;

					// Same 15-byte key comparison as in examSpec2(); the next line is only
					// buffered, not processed, when the key differs.
					if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[4].byteLine, 0, 15))) 
					{
						continue;
					} else 
					{
						break;
					}
				}
			} 
			else 
			{
				break;
			}
		}

		/* 특정 항목 셋팅 */
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);		
		
		// These checks run once per spec after CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt,
		// this), and read shared fields such as specDesc, nFluCount, mprscCnt and injOutPryFactor;
		// none of their results are checked, so they record errors without stopping the run.
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1,field.ISUD_NM1, errBean[1]);

		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", "", field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc,errBean[1]);

		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, "", dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);

		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YO_DT_CNT1, nForm, nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);

		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[1]);

		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);

		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1,nFormCd, liMt014, errBean[1]);

		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);

		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, "", field.OFNJ_ETC_TP1, "", "", errBean[1], this);	
		
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1),CEcom.parseInt(field.IPAT_DD_CNT1),
				dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);

		CEcom.checkCode60_03Error(freeMaclCd,dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.PVA_DMD_AMT1), minRecuFrDt,injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1),
				field.OFNJ_ETC_TP1,field.YOYANG_KIHO1, errBean[1]);
		
		CEcom.checkCode60_05Error(freeMaclCd,nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1),dtgtType, 
				field.DMD_TP_CD1,CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd,CEcom.parseLong(minRecuFrDt),
				injOutPryFactor, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1,errBean[1]);

		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType,
				field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[1]);
		
		/* 공통필드 초기화 */
		CEcom.initComField(this);
		
		// CEcom.initComField(this) is called only after every check above has been given the
		// shared fields, so whatever it changes affects later specs and not this one; the method
		// returns 0 whenever setRowData4 passed.
		return 0;
	}

	/**
	 * 명세서(일반내역) 현재의 각 항목들에 대한 체크(examDetail)
	 * checkItem, checkItemFromList를 통해 항목별 에러처리
	 */	
	public void examDetail() 
	{
		/* 청구번호, 명세서일련번호 */
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		// checkItem results are ignored in this method, so these item errors are recorded but
		// never stop the run, with one exception: the DRG_ADD_CD1 loop below stops early on a
		// failing code.
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		
		/* 서식번호 */
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호",	errBean[1]);			
		/* 요양기관기호 */
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);

		// The reported type and insurer come from setFlag() and dmd, so this check depends on
		// setFlag() having run for the current line.
		CEcom.checkCode02_01$02$03Error(dtgtType,
				dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1,
				errBean[1]);

		// A yPayOrMaidFlag of 1 comes from FOM_NO1 "D020" and 2 from "D030"; OFNJ_ETC_TP1 is
		// checked only for 1 and only when not blank, while MAID_CL1 is always checked for 2.
		if (yPayOrMaidFlag == 1) 
		{
			if (!CEcom.isBlank(field.OFNJ_ETC_TP1)) 
			{
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분",	errBean[1]);
			}
		}

		if (yPayOrMaidFlag == 2) 
		{
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}

		// A blank DMD_TP_CD1 skips all claim-type checks; "1" and "2" both require DMD_TP_RCV_NO1
		// and DMD_TP_SPEC_NO1 to be present, and only "1" also checks DMD_TP_RS_CD1.
		if(!CEcom.isBlank(field.DMD_TP_CD1)) 
		{
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1,"dmdTpCd","청구구분 코드",errBean[1]);
			if(field.DMD_TP_CD1.equals("2")) 
			{
				/* 청구구분 접수번호, 명세서일련번호 */
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",	errBean[1]);
			}
			else if(field.DMD_TP_CD1.equals("1")) 
			{
				/* 청구구분 접수번호, 명세서일련번호 */
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호",	errBean[1]);
			}
			if(field.DMD_TP_CD1.equals("1")) 
			{
				/* 청구구분 사유코드 */
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}
		/* 요양급여일수, 입(내)원일수 */
		checkItem(63, field.YO_DT_CNT1, "요양급여일수", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
		
		if(!CEcom.isBlank(field.ARIV_PTH1)) 
		{
			checkItemFromList(field.ARIV_PTH1, 1, "arvPath", "도착경로",errBean[1]);
		}
		
		if(!CEcom.isBlank(field.IPAT_PTH1)) 
		{
			checkItemFromList(field.IPAT_PTH1, 1, "ipatPath", "입원경로",errBean[1]);
		}
		
		checkItem(65, field.DRG_NO1, "질병군번호", errBean[1]);
		
		// Splits DRG_ADD_CD1 into 5-character pieces: with 25 characters the pieces are 0-5, 5-10,
		// up to 20-25. The loop stops at the first blank piece or at the first piece whose list
		// check returns nonzero, and a tail shorter than five characters is not examined.
		int beginIndex = 0;
		if(!CEcom.isBlank(field.DRG_ADD_CD1)) 
		{
			int cnt = 1;
			/* 질병군 부가코드를 5자리씩 나누어 점검 */
			for (int endIndex = 5; endIndex <= field.DRG_ADD_CD1.length(); endIndex = beginIndex + 5) 
			{
				String chkStr = field.DRG_ADD_CD1.substring(beginIndex, endIndex);
				if (CEcom.isBlank(chkStr)) 
				{
					break;
				}
				errChk = checkItemFromList(chkStr, 1, "drgAddCd", "질병군 부가코드", errBean[1]);
				if (errChk != 0) 
				{
					break;
				}
				cnt++;
				beginIndex = endIndex;
			}
		}
		/* 금액 항목 */
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		// SBRDN_MX_AMT_EC_AMT1 is checked only when it is neither blank nor zero, so the
		// absent-value error of key 9 never fires from this call.
		if (!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)) 
		{
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		}	
		
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);

		checkItem(66, field.ACT_TAMT1, "행위별총진료비", errBean[1]);

		// HNDPME_AMT1 is required only for D030 forms with MAID_CL1 "6" or "8", or for D020 forms
		// with OFNJ_ETC_TP1 "F"; other cases skip it.
		if (yPayOrMaidFlag == 2) 
		{
			if ("6".equals(field.MAID_CL1) || "8".equals(field.MAID_CL1)) 
			{
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
			}
		}
		
		if (yPayOrMaidFlag == 1) 
		{			
			if(field.OFNJ_ETC_TP1.equals("F")) 
			{
				checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
			}
		}
		
		// SB_AMT1 is checked only for D030 forms whose MAID_CL1 is in
		// CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR.
		if (yPayOrMaidFlag == 2) 
		{
			if (CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)) 
			{
				checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
			}
		}		 
		// Keys 67 to 70 accept a blank value and report only a non-blank value that fails the
		// number check.
		checkItem(67, field.HNDRD_HNDRD_SPART_TAMT1, "100/100 본인부담총액",	errBean[1]);

		checkItem(68, field.NPAY_TAMT, "비급여총액", errBean[1]);
		checkItem(69, field.DAMT_TAMT1, "진료비총액", errBean[1]);
		checkItem(70, field.PVA_DMD_AMT1, "보훈청구액", errBean[1]);
	}

	/**
	 * 명세서(상병내역) 현재의 각 항목들에 대한 체크(examDetail2)
	 * 1. checkItem: 청구번호 ~ 요양개시일
	 * 2. checkItemFromList: 진료과목
	 * 3. 주상병 및 기타상병 코드 유효성 체크, setRelatedSickSym() 설정
	 */
	public void examDetail2() 
	{
		// Key 72 requires RECU_FR_DT2 to be present and to pass the full date check;
		// checkCode08_02Error then receives the same value.
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		checkItem(72, field.RECU_FR_DT2, "요양개시일", errBean[2]);

		CEcom.checkCode08_02Error(field.RECU_FR_DT2, errBean[2]);

		if (!CEcom.isBlank(field.DIAG_SBJT2)) 
		{
			checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
		}
		
		/* 상병코드 유효성 체크 */
		CEcom.checkCode04_04Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, field.IMPT_DIAG_DIV_KIHO2, minRecuFrDt, field.RECU_FR_DT2, field.IPAT_DD_CNT1, errBean[2]);
		
		// Runs for the main code first and again for each extra code below, so all codes of this
		// D020.2 line are passed to setRelatedSickSym with the same subject and start date.
		CEcom.setRelatedSickSym(field.IMPT_DIAG_DIV_KIHO2,field.DIAG_SBJT2, field.RECU_FR_DT2, this);

		/* 기타상병 유효성 오류 체크 */
		if (!CEcom.isBlank(field.ETC_DIAG_DIV_KIHO2)) 
		{
			// The tail from setRowData2 is split into 5-character codes; for example a
			// 10-character tail yields two codes, 0-5 and 5-10.
			int beginIndex = 0;
			int cnt = 1;
			for (int endIndex = 5; endIndex <= field.ETC_DIAG_DIV_KIHO2.length(); endIndex = beginIndex + 5) 
			{
				String chkStr = field.ETC_DIAG_DIV_KIHO2.substring(beginIndex,endIndex);
				if (CEcom.isBlank(chkStr)) 
				{
					break;
				}

				CEcom.setRelatedSickSym(chkStr, field.DIAG_SBJT2,field.RECU_FR_DT2, this);

				/* 상병코드 유효성 체크 */
				errChk = CEcom.checkCode04_04Error(nFormCd,field.YOYANG_KIHO1, field.DIAG_SBJT2,chkStr,
						minRecuFrDt, field.RECU_FR_DT2,field.IPAT_DD_CNT1, errBean[2]);
				// The first extra code that checkCode04_04Error rejects ends the scan, so later
				// codes on the same line are neither registered nor checked.
				if (errChk != 0) 
				{
					return;
				}

				cnt++;
				beginIndex = endIndex;
			}
		}
	}

	/**
	 * 명세서(D020.3) 현재의 각 항목들에 대한 체크(examDetail3)
	 * 1. checkItem: 청구번호 ~ 코드
	 */	
	public void examDetail3() 
	{
		/* 청구번호 ~ 코드 */
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		// Only HANG_NO3 is validated against a code list; the other D020.3 fields are only checked
		// for presence, with LINE_NO3 also required to parse above zero.
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호",errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
	}

	/**
	 * 명세서(특정내역) 현재의 각 항목들에 대한 체크(examDetail4)
	 * 1. checkItem: 청구번호 ~ 특정내역구분, 특정내역
	 * 2. setSpecDescList: 특정내역 리스트 설정
	 * 3. setSpcDescCode:  특정내역 코드 설정
	 * 4. setFluCount
	 */	
	public void examDetail4() 
	{
		// setSpecDescList and setSpcDescCode are called before or after the presence check of
		// SPC_DESC4 regardless of its result, so blank values still reach them.
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분",errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		// Receives the D020.1 amounts together with the current D020.4 type and text, so it runs
		// once per matched D020.4 line, not once per spec.
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1,
				dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * 명세서(일반내역) 항목 오류 체크(examInner1)
	 * 1. checkTwoItemsCompare: 명세서일련번호 순서 에러처리
	 * 2. CEcom.checkCode 점검 수행
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examInner1() 
	{	
		// Compares SPEC_NO1 with chkSpecNoCnt, the expected position of this spec within its
		// claim; for the third spec, chkSpecNoCnt is 3, so "00004" is reported and stops the run,
		// while a value parsing to zero or less is not reported.
		errChk = checkTwoItemsCompare(508,field.SPEC_NO1,chkSpecNoCnt+"","명세서일련번호 순서 오류",errBean[1]);		
		if (checkingErr(errChk)) 
		{
			return -1;
		}
		
		// These amount checks record errors but their results are ignored, so only the sequence
		// check above can end the run from here.
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1,
				CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		
		CEcom.checkCode60_15Error(dmd.insurerCd,
				field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1),
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);

		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1),field.OFNJ_ETC_TP1,field.MAID_CL1, errBean[1]);
		
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1,CEcom.parseLong(field.SPART_BR_AMT1),
				CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1),errBean[1]);
		
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm,errBean[1]);
		
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd,
				field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1),
				errBean[1]);
		
		return 0;
	}
	
	/**
	 * 명세서(상병내역) 항목 오류 체크(examInner2)
	 * 1. checkTwoItemsCompare: 명세서일련번호 순서 에러처리
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examInner2() 
	{		
		// Reuses the spec sequence check with SPEC_NO2, so a D020.2 line is also held to the
		// current spec position.
		errChk = checkTwoItemsCompare(508,field.SPEC_NO2,chkSpecNoCnt+"","명세서일련번호 순서 오류",errBean[2]);
		if (checkingErr(errChk)) 
		{
			return -1;
		}
		return 0;
	}

	/**
	 * 명세서(D020.3) 항목 오류 체크(examInner3)
	 * return 0;
	 */	
	public int examInner3() 
	{
		// Always returns 0, so checkingErr() in examSpec3() stops the run here only if examBreak
		// is set.
		return 0;
	}
	
	/**
	 * 명세서(특정내역) 항목 오류 체크(examInner4)
	 * return 0;
	 */	
	public int examInner4() 
	{
		// Always returns 0, so checkingErr() in examSpec4() stops the run here only if examBreak
		// is set.
		return 0;
	}

	/**
	 * 청구서 - 명세서(일반내역) Cross 오류 체크(examCross1)
	 * 1. checkTwoItemsCompare():   청구번호 연결, 청구서 진료구분, 요양급여/의료급여 구분 체크
	 * 2. checkCode01_14Error(), checkCode26_06Error(), checkCode30_02Error() 호출
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */	
	public int examCross1() 
	{
		// A D020.1 line whose DMD_NO1 differs from the claim's DMD_NO is a fatal link error; in
		// practice examSpec1() only reaches this with a line it has already grouped under this
		// claim.
		errChk = checkTwoItemsCompare(507,dmd.dField.DMD_NO,field.DMD_NO1,"청구번호 연결오류",errBean[1]);		
		if (checkingErr(errChk)) 
		{
			return -1;
		}
		
		// The claim's DIAG_TP must equal "1" for this form; any other value is fatal.
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP,	"1", "청구서 진료구분 명세서 서식불일치", errBean[1]);		
		
		if(checkingErr(errChk)) 
		{
			return -1;
		}
		
		// Case 529 records a mismatch between the claim's and the spec's yPayOrMaidFlag but
		// returns 0, so the run continues.
		checkTwoItemsCompare(529,dmd.yPayOrMaidFlag+"",yPayOrMaidFlag+"", "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
		
		CEcom.checkCode01_14Error(field.FOM_NO1,dmd.dField.DIAG_FOM,this.codeList,errBean[1]);
		
		// 공상 등 구분 체크
		CEcom.checkCode26_06Error(dmd.insurerCd,field.OFNJ_ETC_TP1,errBean[1]);
		
		// 청구서 명세서 청구구분 오류 체크
		CEcom.checkCode30_02Error(field.DMD_TP_CD1,dmd.dField.DMD_TP,this.codeList,errBean[1]);
		
		return 0;
	}

	/**
	 * 명세서(상병내역) Cross 오류 체크(examCross2)
	 * return 0;
	 */		
	public int examCross2() 
	{
		// Always returns 0, so checkingErr() in examSpec2() stops the run here only if examBreak
		// is set.
		return 0;
	}
	
	/**
	 * 처리한 길이를 더하고 진행률 설정
	 * setExamForm() 실행
	 * @param size: 처리한 길이
	 */		
	public void setProgress(int size) 
	{
		workSize = workSize + size; 
		// Rate is workSize over totSize as a truncated percentage; for example 2599 of 10000 bytes
		// gives 25.99 and is shown as 25.
		ctl.statusBean.setRate((int) (((double) workSize / totSize) * 100));		
		ctl.setExamForm();
	}

	/**
	 * 에러가 발생했거나 점검 중단 요청인 경우 true return
	 * @param errIndex: 에러 값
	 * @return 에러 발생 시 fatalErr를 설정하고 true, 점검 중단 요청 시 true
	 */	
	public boolean checkingErr(int errIndex) 
	{
		// A nonzero errIndex sets fatalErr, which stays true for the rest of the run and decides
		// the 100-percent and restData() branches in exam().
		boolean retnValue = false;
		if (errIndex != 0) 
		{
			fatalErr = true;
			retnValue = true;
		}
		return retnValue || getExamBreak();
	}
	
	/**
	 * insertRestData()에서 남은 SAM파일 데이터를 에러로 처리한다.
	 */	
	public void restData() throws IOException 
	{
		// Runs files 1 to 4 only; the claim file needs no pass because the exam loop ends only
		// when it is exhausted, on a fatal error or on a break.
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}
	
	/**
	 * 남은 SAM파일 데이터를 에러처리하는 메서드
	 * fInfos[num].strLine이 null이 될 때까지 남은 줄을 CEcom.insertDocErr를 통해 에러처리하고
	 * setProgress로 진행률을 갱신한다.
	 * @param num 파일 번호
	 */	
	public void insertRestData(int num) throws UnsupportedEncodingException 
	{
		// Each remaining line, starting with the one already buffered, becomes its own error that
		// quotes the raw line text and its row number.
		if (fInfos[num].strLine != null) 
		{
			while (fInfos[num].strLine != null) 
			{
				errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
				errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
				errBean[num].setRecLnNo(fInfos[num].rowCnt + "");
				CEcom.insertDocErr(errBean[num], -1);
				setProgress(fInfos[num].strLine.getBytes("MS949").length);
				fInfos[num].strLine = samDao.getLine(num);

				if(fInfos[num].strLine != null) 
				{
					// The row number is raised before the next pass so each inserted error carries
					// the row of the line it quotes.
					errBean[num].setRecLnNo((++fInfos[num].rowCnt) + "");
					workSize = workSize + osType;
				}
			}
		}
	}

	/**
	 * 한항목 점검 코드표
	 * 값이 없거나 형식이 맞지 않을시 에러 메시지 처리하는 부분. 해당 itemStr과 errMsg로 CEcom.insertDocErr진행
	 * CEcom.checkDateType 형식 오류 (날짜형태 검사)
	 * CEcom.checkNumberType (숫자형태검사)
	 * @param itemKey: 점검 항목 키
	 * @param itemStr: 점검할 값
	 * @param errMsg : 오류 문자열용
	 * @param errBean: 에러 정보 객체
	 * @return 73 항목 부재시 -1, 그 외에는 0을 반환한다.
	 */	
	public int checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean) 
	{
		// errMsgCode starts as the given label and only cases 3, 22, 27 and 28 replace it when
		// yPayOrMaidFlag is 2.
		String errMsgCode = errMsg;
		switch (itemKey) 
		{
			// Key 1 requires a value whose first six characters pass the date-type check, for
			// example a value beginning with a year and month.
			case 1:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					/* 진료년월 날짜 형식 오류 */
					if (!CEcom.checkDateType(itemStr.substring(0, 6))) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			// Key 3 requires the trimmed value to be exactly 8 characters; with a D030 form the
			// label in the error changes.
			case 3:
				if (yPayOrMaidFlag == 2) 
				{
					errMsgCode = "의료급여기관기호";
				}
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (itemStr.trim().length() != 8) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			// Keys 7 to 10, 21, 22, 30, 32 to 34 and 63 share one rule: blank gives an
			// absent-value error, a non-blank value that fails checkNumberType gives a format
			// error.
			case 7:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 8:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 9:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 10:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 21:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 22:
				if (yPayOrMaidFlag == 2) 
				{
					errMsgCode = "보장기관기호";
				}
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			// Keys 23, 24, 29, 38, 44, 45, 65 and 71 check presence only.
			case 23:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 24:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 27:
				if (CEcom.isBlank(itemStr)) 
				{
					if (yPayOrMaidFlag == 2) 
					{
						errMsgCode = "세대주성명";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			// Key 28 is the only case that passes 0 instead of -1 as insertDocErr's second
			// argument.
			case 28:
				if (CEcom.isBlank(itemStr)) 
				{
					if (yPayOrMaidFlag == 2) 
					{
						errMsgCode = "보장시설기호";
					}
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, 0);
				}
				break;
			case 29:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 30:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 32:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 33:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 34:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 37:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					// Key 37 requires the value to parse above zero, so "0000" is reported as an
					// error.
					if (CEcom.parseInt(itemStr) <= 0) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 38:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 44:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 45:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 63:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 65:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			case 66:
				if (!CEcom.isBlank(itemStr)) 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 67:
				if (!CEcom.isBlank(itemStr)) 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 68:
				if (!CEcom.isBlank(itemStr)) 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 69:
				if (!CEcom.isBlank(itemStr)) 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 70:
				if (!CEcom.isBlank(itemStr)) 
				{
					if (!CEcom.checkNumberType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			case 71:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
				break;
			// Key 72 applies the date check to the whole value, unlike key 1, which checks only
			// the first six characters.
			case 72:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				} 
				else 
				{
					if (!CEcom.checkDateType(itemStr)) 
					{
						errBean.setErrCmmt(errMsgCode + " 오류");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
				break;
			// Key 73 is the only case that returns -1; every other case returns 0 even after
			// recording an error.
			case 73:
				if (CEcom.isBlank(itemStr)) 
				{
					errBean.setErrCmmt(errMsgCode + " 부재오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					return -1;
				}
				break;
		// An unknown key is only logged at debug level and returns 0, so a mistyped key silently
		// skips the check.
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:"+itemKey);
		}
		return 0;
	}	
	
	/**
	 * 리스트 항목 점검 - CEcom.checkItemFromList를 호출하여 에러처리
	 * @param itemStr: 점검할 값
	 * @param mapSeparator: 코드 맵 구분
	 * @param subSeparator: 코드 리스트 키
	 * @param errMsgCode : 오류 문자열용
	 * @param errBean: 에러 정보 객체
	 * @return 성공일경우 0을 반환한다.
	 */
	public int checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,DocErrBean errBean) 
	{
		// Returns CEcom.checkItemFromList's result unchanged; examDetail() uses it only inside the
		// DRG_ADD_CD1 loop to stop early.
		return CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator,
				errMsgCode, errBean);
	}

	/**
	 * 두 항목 비교 오류 코드표
	 * 두 항목비교일경우 사용하는 에러 처리 함수.
	 * @param itemKey: 비교 항목 키
	 * @param itemStr: 비교 값 1
	 * @param itemStr2: 비교 값 2
	 * @param errMsgCode : 오류 문자열용
	 * @return 성공일경우 0을 반환한다. 실패일경우 -1을 반환한다.
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean) 
	{
		// Returns -1 only from cases 507, 508, 511, 513, 524 and 525; cases 509, 519 and 529
		// record errors but return 0, and unknown keys return 0.
		int errChk = 0;
		switch (itemKey) 
		{
			case 507:
				/* 청구번호 연결 오류 */
				if (!itemStr.equals(itemStr2)) 
				{				
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));					
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			// Passes when SPEC_NO parses to the expected position or to zero or less; both
			// branches apply the same rule, with the first one spelling out position 1.
			case 508:
				if (itemStr2.equals("1")) 
				{	
					if (CEcom.parseInt(itemStr) != 1 && 
							CEcom.parseInt(itemStr) > 0) 
					{ 
						errBean.setErrCmmt(errMsgCode); 
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1); 
						errChk = -1; 
					} 		
				} 
				else 
				{	
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && 
							CEcom.parseInt(itemStr) > 0) 
					{ 
						errBean.setErrCmmt(errMsgCode); 
						errBean.setErrTxt(itemStr); 
						CEcom.insertDocErr(errBean, -1); 
						errChk = -1; 
					} 		
				}
				break;
			// Reports only when the first value is not -1, the second is -1 and the first is
			// greater, so for example 5 against -1 is recorded.
			case 509:
				if(CEcom.parseInt(itemStr) != -1 && CEcom.parseInt(itemStr2) == -1
						&& CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)) 
				{
					errBean.setErrCmmt(errMsgCode);						
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));						
					CEcom.insertDocErr(errBean, -1);						
				}
				break;
			case 511:					
				if (CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2)) 
				{
					// A separate bean is used so the count mismatch is stored with only the claim
					// number, without the file name or row number of the current spec line.
					DocErrBean bean = new DocErrBean();					
					bean.setDmdNo(errBean.getDmdNo());
					bean.setErrCmmt(errMsgCode);
					bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));					
					CEcom.insertDocErr(bean, -1);
					errChk = -1;
				}
				break;
			// The duplicate check fails on equality, the opposite of the other comparisons.
			case 513:
				if (itemStr.equals(itemStr2)) 
				{
					errBean.setErrCmmt(errMsgCode);					
					errBean.setErrTxt("현재 청구번호["+ itemStr+ "]다음 청구번호["+itemStr2+ "]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			// Reports a positive first value unless the second value is "6" or "8".
			case 519:
				if (!("6".equals(itemStr2) || "8".equals(itemStr2))) 
				{
					if (CEcom.parseInt(itemStr) > 0) 
					{
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt("의료급여종별구분["+ itemStr2+"]장애인의료비["+ itemStr + "]");
						CEcom.insertDocErr(errBean, -1);
					}		
				}
				break;
			// Same rule as case 508, but the error text also includes field.HANG_NO3.
			case 524:
				if (itemStr2.equals("1")) 
				{
					if (CEcom.parseInt(itemStr) != 1 && CEcom.parseInt(itemStr) > 0) 
					{
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}
				} 
				else 
				{
					if (CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr) && CEcom.parseInt(itemStr) > 0) 
					{
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, null, itemStr2, itemStr));	
						CEcom.insertDocErr(errBean, -1);
						errChk = -1;
					}	
				}
				break;
			case 525:
				if(!itemStr.equals(itemStr2)) 
				{
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("청구서 진료구분["+itemStr+"]명세서 ["+itemStr2+"]");
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
				break;
			// The message direction follows the claim-side value: 1 on the claim side is written
			// as a claim of one kind against a spec of the other, and any other value as the
			// reverse.
			case 529:
				if(!itemStr.equals(itemStr2)) 
				{
					errBean.setErrCmmt(errMsgCode);
					if(Integer.parseInt(itemStr) == 1) 
					{
						errBean.setErrTxt("청구서[요양급여]명세서[의료급여]");
					}
					else 
					{
						errBean.setErrTxt("청구서[의료급여]명세서[요양급여]");
					}
					CEcom.insertDocErr(errBean, -1);
				}
				break;
		default:
			LOGGER.debug("두항목의잘못된 key 값:"+itemKey);
		}
		return errChk;
	} 	
	
	/**
	 * 항목 총액 점검
	 * 청구서 총액과 명세서 합계를 CEcom.checkTotalPay로 비교한다.
	 * @return 0을 반환한다.
	 */	
	public int checkPayExam() 
	{
		// Each claim-level total in dmd is passed next to the matching running total accumulated
		// in examSpec1(), with errors reported on the claim bean.
		CEcom.checkTotalPay("071", this, 
				dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt,
				dmd.totSpartBrAmt, totSpartBrAmt, dmd.totSbrdnMxamtEcAmt,
				totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, dmd.totHndpMeAmt,
				totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt,
				totPvaDmdAmt, errBean[0]);
		return 0;
	}	
		
	/**
	 * 명세서(상병내역)의 요양개시일자와 입원일수를 이용하여
	 * 가장 작은 요양개시일을 diagFrDd에, 요양개시일에 입원일수를 더한 가장 큰 값을 diagEndDd에 설정
	 */	
	public void setMinOrMaxYoyangDt() 
	{		
		// Keeps ctl.diagFrDd as the earliest RECU_FR_DT2 seen across the run and ctl.diagEndDd as
		// the latest RECU_FR_DT2 plus IPAT_DD_CNT1 days.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);		
		try 
		{
			/* 요양개시일자가 있으면 */
			if (!CEcom.isBlank(field.RECU_FR_DT2)) 
			{
				Calendar yoyCal = Calendar.getInstance();
				yoyCal.setTime(format.parse(field.RECU_FR_DT2));

				if (CEcom.isBlank(ctl.diagFrDd)) 
				{
					ctl.diagFrDd = field.RECU_FR_DT2;
				} 
				else 
				{
					Calendar minYoyCal = Calendar.getInstance();
					minYoyCal.setTime(format.parse(ctl.diagFrDd));

					// Calendar.compareTo returns 1 when the stored earliest date is later than the
					// new one, so only a strictly earlier date replaces it.
					if (minYoyCal.compareTo(yoyCal) == 1) 
					{
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}

				// The day count comes from the D020.1 line, so for example "003" moves a start on
				// the 30th of a 31-day month to the 2nd of the next month.
				int date = CEcom.parseInt(field.IPAT_DD_CNT1);
				yoyCal.add(Calendar.DATE, date);
				if(yoyCal != null) 
				{
					if (CEcom.isBlank(ctl.diagEndDd)) 
					{
						ctl.diagEndDd = format.format(yoyCal.getTime());
					}
					else 
					{
						Calendar maxYoyCal = Calendar.getInstance();
						// A ParseException on any of these dates ends the update at that step with
						// no error recorded, keeping whatever values were already stored.
						maxYoyCal.setTime(format.parse(ctl.diagEndDd));
						if (yoyCal.compareTo(maxYoyCal) == 1 ) 
						{
							ctl.diagEndDd = format.format(yoyCal.getTime());
						}
					}
				}
			}
		}
		catch (ParseException e) 
		{
		}
	}

	/**
	 * Derives per-spec flags from FOM_NO1: "D020" gives yPayOrMaidFlag 1, "D030" gives 2 and
	 * anything else 0. The form code, converted form, free-class code, type and sex type are
	 * recomputed from the current D020.1 line and the claim, and later checks for this spec read
	 * them.
	 */
	public void setFlag() 
	{	
		if ("D020".equals(field.FOM_NO1)) 
		{
			yPayOrMaidFlag = 1;
		} 
		else if ("D030".equals(field.FOM_NO1)) 
		{
			yPayOrMaidFlag = 2;
		} 
		else 
		{
			yPayOrMaidFlag = 0;
		}
		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM); // 서식코드 설정
		nForm = CEcom.getCnvFormCd(nFormCd); // 서식 설정
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1); 
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1); 
		sexType = CEcom.getSexType(field.PAT_JNO1); //성 타입
	}

	/**
	 * Reads the static stop flag on every call, so a stop requested while the run is under way is
	 * noticed at the next checkingErr() or loop test.
	 */
	public boolean getExamBreak() 
	{
		return CExamController.examBreak;
	}
}
