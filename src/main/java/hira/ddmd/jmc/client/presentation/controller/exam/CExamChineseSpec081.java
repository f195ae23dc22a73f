/*
 * Validates one claim's SAM file set: a claim file and four linked statement files (general,
 * disease, treatment detail, special description), each read as fixed-width MS949 byte records.
 * exam() drives the work: readFiles opens the files through samDao, then each claim line is
 * checked through CExamDemand081 and examSpec1 consumes that claim's general statement lines. For
 * each statement, examSpec2, examSpec3 and examSpec4 consume the child rows that carry the same
 * claim number and serial. Every reader holds one line of lookahead in fInfos[i].strLine, so a
 * loop stops at the first line keyed to the next claim or statement and leaves it for the next
 * pass. A nonzero check result sets fatalErr and ends the walk, and progress is reported as
 * workSize over totSize.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.ChineseSpec081Field;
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
 * Inherits the shared exam state it fills and reads (fInfos, errBean, samDao, ctl, counters, flags
 * and running totals) from CExamComField. Index i of fInfos and errBean always refers to the same
 * file: 0 claim, 1 general, 2 disease, 3 detail, 4 special description, 5 the log file.
 */
public class CExamChineseSpec081 extends CExamComField{

	private static final Logger LOGGER = Logger.getLogger(CExamChineseSpec081.class);
	
	/**
	 * Set once in the constructor to six, which sizes fInfos and errBean. The first five slots are
	 * the SAM files; slot 5 is only opened and handed to the controller.
	 */
	private final int FILE_CNT;
	
	/**
	 * Holds the current claim line after dmd.init and dmd.exam. Its dField values, insurer code
	 * and claim totals feed the statement-level cross checks until the next claim line is parsed.
	 */
	private CExamDemand081 dmd;
	/**
	 * Holds the latest parsed row of each record type; the numeric suffix of each member names the
	 * type. The general-row values (suffix 1) stay in place while that statement's child rows are
	 * read, and every child loop compares its keys to them.
	 */
	private ChineseSpec081Field field;
	
	/**
	 * Set from the disease row start date in examDetail2 and reset to 0 whenever examSpec1 moves
	 * to another general statement line.
	 */
	private long lRecuFrDt;
	/**
	 * Department of the main-disease row, that is the row with SICK_DIV_TP2 equal to "1". The
	 * statement checks at the end of examSpec2 read it, then it is cleared to an empty string so
	 * the next statement does not inherit it.
	 */
	private String nDiagDeptCd;
	
	public CExamChineseSpec081(){
		// FILE_CNT must be assigned before init runs, because init sizes both arrays from it.
		FILE_CNT = 6;
		init();
	}
	
	/**
	 * Builds fresh per-run state: the claim checker, the row holder, the claim-number list, the
	 * arrays and the DAO. It also sets the two code-map selectors this form uses on the shared
	 * code list. readFiles and exam depend on every slot being non-null, so init has to run first;
	 * the constructor takes care of that.
	 */
	public void init(){
		dmd = new CExamDemand081();
		field = new ChineseSpec081Field();
		dmdNoList = new ArrayList<String>();
		fInfos = new CExamFileInfo[FILE_CNT];
		samDao = new SamDAO();
		codeList = CExamCodeList.getCodeList();
		codeList.setCodeMap(481); 
		codeList.setMappingCodeMap(406); 
		errBean = new DocErrBean[FILE_CNT];
		// Every slot gets its own bean and file-info object, so later code can set fields on them
		// without checking for null.
		for (int i = 0; i < FILE_CNT; i++) {
			errBean[i] = new DocErrBean();
			fInfos[i] = new CExamFileInfo();
		}
		// The disease-row counter starts at 1 because examInner2 runs the main-disease check only
		// on the row whose position is 1.
		this.sSickDivTpCnt = 1;
	}
	/**
	 * Opens the files at fixed indexes: 0 is H010 and 1 to 4 are K020.1 to K020.4, with the log
	 * file named by the controller at index 5. Only the first five files add to totSize and go on
	 * the compress list. All six go into examFileList, and createBufferedReader opens readers over
	 * that list so that samDao.getLine(i) reads file i.
	 */
	public void readFiles(){
		String dir = samDao.getSAMDir();
		fInfos[0].fileName = "H010";
		fInfos[0].f = samDao.getFile(dir, "H010");
		
		fInfos[1].fileName = "K020.1";
		fInfos[1].f = samDao.getFile(dir, "K020.1");
		
		fInfos[2].fileName = "K020.2";
		fInfos[2].f = samDao.getFile(dir, "K020.2");
		
		fInfos[3].fileName = "K020.3";
		fInfos[3].f = samDao.getFile(dir, "K020.3");
		
		fInfos[4].fileName = "K020.4";
		fInfos[4].f = samDao.getFile(dir, "K020.4");
		
		// The compress list and the progress total leave out the log file. Progress then reaches
		// 100 only from bytes read out of the five SAM files.
		File[] compressFiles = new File[FILE_CNT - 1];
		for (int i = 0; i < FILE_CNT - 1; i++) {
			totSize += fInfos[i].f.length();
			compressFiles[i] = fInfos[i].f;
		}
		ctl.compressFileList = compressFiles;
		ctl.totFileSz = totSize;
		// The OS type comes from the K020.2 file. Each loop adds it to workSize once for every
		// extra line it reads, on top of that line's byte length.
		osType = samDao.getOSType("K020.2");
		LOGGER.debug("파일의 OS Type =" +osType);
		fInfos[5].fileName = ctl.medlogFileName;
		fInfos[5].f = samDao.getFile(dir, ctl.medlogFileName);
		
		// examFileList must keep the fInfos order, because getLine(i) indexes the readers by that
		// position.
		File[] files = new File[FILE_CNT];
		for (int i = 0; i < FILE_CNT; i++) {
			files[i] = fInfos[i].f;
		}
		ctl.examFileList = files;
		samDao.createBufferedReader(ctl.examFileList);
	}
	
	/**
	 * Cuts one general statement record into fields at fixed byte offsets. For example, the claim
	 * number is bytes 0 to 9 and the serial is bytes 10 to 14, so the two together form the
	 * 15-byte key that the child files start with. It then refreshes the error beans and the
	 * status display, and returns the record length check. Callers treat any nonzero result from
	 * that check as fatal.
	 */
	public int setRowData1(byte[] data){
		field.DMD_NO1 = CEcom.arrCp(data, 0, 10); //청구번호
		field.SPEC_NO1 = CEcom.arrCp(data, 10, 5); //명세서일련번호
		field.FOM_NO1 = CEcom.arrCp(data, 15, 4); //서식번호
		field.YOYANG_KIHO1 = CEcom.arrCp(data, 19, 8); //요양기관기호
		field.OFC_KIHO1 = CEcom.arrCp(data, 27, 11); //사업장기호
		field.MAID_CL1 = CEcom.arrCp(data, 38, 1); //의료급여종별구분
		field.OFNJ_ETC_TP1 = CEcom.arrCp(data, 39, 1); //공상등구분
		field.FXRT_TP1 = CEcom.arrCp(data, 40, 1); //정액,정율구분
		field.DMD_TP_CD1 = CEcom.arrCp(data, 41, 1); //청구구분 코드
		field.DMD_TP_RCV_NO1 = CEcom.arrCp(data, 42, 7); //청구구분 접수번호
		field.DMD_TP_SPEC_NO1 = CEcom.arrCp(data, 49, 5); //청구구분 명세서일련번호
		field.DMD_TP_RS_CD1 = CEcom.arrCp(data, 54, 2); //청구구분 사유코드
		field.DMD_TP_FST_IPAT_FR_DT1 = CEcom.arrCp(data, 56, 8); //청구구분 최초입원개시일
		field.ISUD_NM1 = CEcom.arrCp(data, 64, 20);
		field.DC_NO1 = CEcom.arrCp(data, 84, 20);
		field.PAT_NM1 = CEcom.arrCp(data, 104, 20); //환자명
		field.PAT_JNO1 = CEcom.arrCp(data, 124, 13); //환자주민등록번호
		field.YPAY_DD_CNT1 = CEcom.arrCp(data, 137, 3); //요양급여일수
		field.IPAT_DD_CNT1 = CEcom.arrCp(data, 140, 3); //입(내)원일수
		field.VST_DT1 = CEcom.arrCp(data, 143, 31); //일자별내용
		field.DIAG_RSLT1 = CEcom.arrCp(data, 174, 1); //진료결과
		field.RPE_TAMT1 = CEcom.arrCp(data, 175, 10); //요양급여비용총액
		field.SPART_BR_AMT1 = CEcom.arrCp(data, 185, 10); //본인일부부담금
		field.SBRDN_MX_AMT_EC_AMT1 = CEcom.arrCp(data, 195, 10); //본인부담상한액초과금
		field.DMD_AMT1 = CEcom.arrCp(data, 205, 10); //청구액
		field.SPT_AMT1 = CEcom.arrCp(data, 215, 10);
		field.HNDPME_AMT1 = CEcom.arrCp(data, 225, 10); //장애인의료비
		field.SB_AMT1 = CEcom.arrCp(data, 235, 10); //대불금
		field.DAMT_TAMT1 = CEcom.arrCp(data, 245, 10);
		field.PVA_DMD_AMT1 = CEcom.arrCp(data, 255, 10);
		
		// Must run right after parsing: case 1 copies this statement's claim number, serial and
		// patient into beans 1 to 4. Errors raised on its child rows then name the right
		// statement.
		setDocErrBean(1);
		
		ctl.statusBean.setNmSno(field.SPEC_NO1);
		// docLineCnt also goes up once for each claim line in exam, so the status line counter
		// covers both files.
		ctl.statusBean.setLineCnt(++docLineCnt);
		ctl.setExamForm();
		
		// Length limits for this record type sit at index 0 of minSize and maxSize. Index n-1
		// serves record type n throughout this class.
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[0], field.maxSize[0], errBean[1]);
		return errChk;
	}
	/**
	 * Parses one disease row. The first 15 bytes repeat the parent claim number and serial, which
	 * examSpec2 compares with the current general row before it accepts the row.
	 */
	public int setRowData2(byte[] data){
		field.DMD_NO2 = CEcom.arrCp(data, 0, 10); //청구번호
		field.SPEC_NO2 = CEcom.arrCp(data, 10, 5); //명세서일련번호
		field.SICK_DIV_TP2 = CEcom.arrCp(data, 15, 1); //상병분류구분
		field.SICK_DIV_KIHO2 = CEcom.arrCp(data, 16, 6); //상병분류기호
		field.DIAG_SBJT2 = CEcom.arrCp(data, 22, 2); //진료과목
		field.THIS_MM_RECU_FR_DT2 = CEcom.arrCp(data, 24, 8); //당월 요양개시일자
		
		setDocErrBean(2);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[1], field.maxSize[1], errBean[2]);
		return errChk;
	}
	/**
	 * Parses one treatment-detail row at fixed offsets and checks its length against the limits at
	 * index 2. examSpec3 accepts it only when its key matches the current statement.
	 */
	public int setRowData3(byte[] data){
		field.DMD_NO3 = CEcom.arrCp(data, 0, 10); //청구번호
		field.SPEC_NO3 = CEcom.arrCp(data, 10, 5); //명세서일련번호
		field.HANG_NO3 = CEcom.arrCp(data, 15, 2); //항번호
		field.MOK_NO3 = CEcom.arrCp(data, 17, 2); //목번호
		field.LINE_NO3 = CEcom.arrCp(data, 19, 4); //줄번호
		field.CD_TP3 = CEcom.arrCp(data, 23, 1); //코드구분
		field.CODE3 = CEcom.arrCp(data, 24, 9); //코드
		field.UNIT_PRC3 = CEcom.arrCp(data, 33, 10); //단가
		field.DD_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 43, 7); //1일투여량 또는 실시횟수
		field.TOT_MDQTY_OR_EXEC_FQ3 = CEcom.arrCp(data, 50, 3); //총투여량 또는 실시횟수
		field.AMT3 = CEcom.arrCp(data, 53, 10); //금액
		field.ADSB_ETC_TP3 = CEcom.arrCp(data, 63, 10);
		field.CHG_DT3 = CEcom.arrCp(data, 73, 8); //변경일자
		
		setDocErrBean(3);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[2], field.maxSize[2], errBean[3]);
		return errChk;
	}
	/**
	 * Parses one special-description row: a fixed header of key, occurrence unit, line number and
	 * description type, followed by a variable-length description. For example, if lastPos[3] were
	 * 25 and the record were 40 bytes long, SPC_DESC4 would be its last 15 bytes.
	 */
	public int setRowData4(byte[] data){
		field.DMD_NO4 = CEcom.arrCp(data, 0, 10); //청구번호
		field.SPEC_NO4 = CEcom.arrCp(data, 10, 5); //명세서일련번호
		field.OCUR_UNIT_TP4 = CEcom.arrCp(data, 15, 1); //발생단위 구분
		field.LINE_NO4 = CEcom.arrCp(data, 16, 4); //줄번호
		field.SPEC_DESC_TP4 = CEcom.arrCp(data, 20, 5); //특정내역 구분
		// A record no longer than the fixed header gets an empty description, so examDetail4
		// reports the description as absent.
		if(data.length > field.lastPos[3]){
			field.SPC_DESC4 = CEcom.arrCp(data, field.lastPos[3], data.length - field.lastPos[3]); //특정내역(가변길이)
		} else {
			field.SPC_DESC4 = "";
		}
		
		setDocErrBean(4);
		
		errChk = CEcom.checkRecodeLenErr(data, field.minSize[3], field.maxSize[3], errBean[4]);
		return errChk;
	}
	/**
	 * Runs the whole check in this order. It opens the files and primes the beans, then rejects
	 * empty mandatory files. Next it walks claims and their statements, then either reports
	 * leftover lines or, when the user stopped the run, deletes the errors recorded so far.
	 * Readers are released in every path, and the result screen opens only when the run was not
	 * stopped.
	 */
	public void exam(){
		readFiles();
		// Sets file names and row numbers on the beans before any record is read. Errors raised on
		// the first line then already carry their file.
		setDocErrBean(0);
		setDocErrBean(1);
		setDocErrBean(2);
		setDocErrBean(3);
		setDocErrBean(4);
		// Only the claim, general and disease files are mandatory. An empty detail or
		// special-description file is not an error here, because examSpec3 and examSpec4 simply
		// find no rows.
		checkMandatoryContentExamMethod("청구서파일 부재오류", -1, errBean[0], fInfos[0].f);
		checkMandatoryContentExamMethod("명세서(일반내역) 부재오류", -1, errBean[1], fInfos[1].f);
		checkMandatoryContentExamMethod("명세서(상병내역) 부재오류", -1, errBean[2], fInfos[2].f);
		try {
			if(!fatalErr){
				// Primes one line of lookahead per SAM file. Each loop below consumes its own file
				// only while the lookahead belongs to the current claim or statement.
				fInfos[0].strLine = samDao.getLine(0);
				fInfos[1].strLine = samDao.getLine(1);
				fInfos[2].strLine = samDao.getLine(2);
				fInfos[3].strLine = samDao.getLine(3);
				fInfos[4].strLine = samDao.getLine(4);
				// One pass per claim line. The loop ends when the claim file runs out, when the
				// user stops the run (the else branch), or when any fatal check breaks out.
				while(fInfos[0].strLine != null){
					if(!getExamBreak()){
						
						// Converts the line to MS949 bytes so the fixed byte offsets match the
						// record layout. A Korean character takes two bytes in that encoding, so
						// character offsets would be wrong.
						fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
						ctl.statusBean.setLineCnt(++docLineCnt);
						setProgress(fInfos[0].byteLine.length);
						
						//청구서 파일
						errChk = dmd.init(fInfos[0].byteLine, "K020", errBean[0]);
						if(checkingErr(errChk)){
							break;
						}
						errChk = dmd.exam();
						if(checkingErr(errChk)){
							break;
						}
						// Bean 0 can take the claim number only now that dmd has parsed it.
						setDocErrBean(0);
						
						dmdNoList.add(dmd.dField.DMD_NO); //청구번호 리스트
						
						//명세서 항목 처리
						errChk = examSpec1();
						if(checkingErr(errChk)){
							break;
						}
						// Compares the claim's total amounts with the sums collected over its
						// statements in examSpec1.
						checkPayExam();
						// examSpec1 counts the first statement of a claim as 1 and adds one for
						// each further line, so the counter has to restart at 1 for the next
						// claim.
						specTotCnt = 1;
						// Reads the next claim line. totDmdCnt and rowCnt grow only when another
						// line exists, so they count claim lines after the first.
						fInfos[0].strLine = samDao.getLine(0);
						if(fInfos[0].strLine != null){
							totDmdCnt++;
							fInfos[0].rowCnt++;
							workSize += osType;
							fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
							// The next claim's number is taken from bytes 6 to 15 of its line. If
							// it equals the current claim's number, case 513 reports a duplicate
							// and returns -1, which stops the walk.
							errChk = checkTwoItemsCompare(513, dmd.dField.DMD_NO, CEcom.arrCp(fInfos[0].byteLine, 6, 10), "청구번호 중복오류", errBean[0]);
							if(checkingErr(errChk)){
								break;
							}
						}
					} else {
						break;
					}
				}//end of while
			}
			// Final bookkeeping runs only when the user did not stop the run. Otherwise the else
			// branch removes the errors recorded for this document.
			if(!getExamBreak()){
				// A fatal error ends the walk early, so the rate is forced to 100 to show the
				// check as finished.
				if(fatalErr){
					this.ctl.statusBean.setRate(100);
					this.ctl.setExamForm();
				}
				// A rate below 100 means some statement-side lines may not have been read.
				// restData reports them as unprocessed, but only when no fatal error already
				// explains the early stop.
				if(!(this.ctl.statusBean.getRate() == 100) && !fatalErr){
					restData();
				}
				// Publishes the claim and statement counts and the claim-number list to the
				// controller for the result screen.
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[0], totDmdCnt);
				this.ctl.docCnt.put(CExamCodeList.SAM_FILE_CODE_NAME[4], totSpecCnt);
				this.ctl.dmdNoList = dmdNoList;
			} else {
				try {
					CExamErrorListController controller = CExamErrorListController.getController();
					controller.deleteDocErrList(CExamController.dmdDocId);
				} catch (SQLException e) {
					LOGGER.error("점검 중지건에 대한 삭제도중 오류가 발생하였습니다.", e);
				}
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("인코딩 변환중 오류가 발생하였습니다.", e);
		} catch (IOException ioe){
			LOGGER.error("점검 중 입출력  오류가 발생하였습니다.", ioe);
		} finally {
			samDao.dispose();
		}
		if(!getExamBreak()){
			ctl.examResult();
		}
	}
	
	/**
	 * Only a zero-length file counts as missing. It records the given message under the file's
	 * name, passes sendYn through to insertDocErr and sets fatalErr, which skips the whole walk in
	 * exam.
	 */
	public void checkMandatoryContentExamMethod(String errMsgCode, int sendYn, DocErrBean errBean, File examFile){
		if(examFile.length() == 0){
			errBean.setSamFileNm(examFile.getName());
			errBean.setErrCmmt(errMsgCode);
			CEcom.insertDocErr(errBean, sendYn);
			fatalErr = true;
		}
	}
	/**
	 * Keeps each bean's identity fields in line with the record most recently read. Case 0 uses
	 * the claim. Case 1 pushes the statement's claim number, serial and patient into beans 1 to 4,
	 * so it must follow every new general row. Cases 2 to 4 set only the file name and current row
	 * number of one child file.
	 */
	public void setDocErrBean(int key){
		switch (key) {
			case 0: //청구서
				errBean[0].setDmdNo(dmd.dField.DMD_NO);
				errBean[0].setSamFileNm(fInfos[0].fileName);
				errBean[0].setRecLnNo(""+fInfos[0].rowCnt);
				errBean[0].setMeasItm("청구소프트웨어 업체에 문의하세요.");
				break;

			case 1: //명세서 일반내역
				errBean[1].setDmdNo(field.DMD_NO1);
				errBean[1].setNmSno(field.SPEC_NO1);
				errBean[1].setSamFileNm(fInfos[1].fileName);
				errBean[1].setRecLnNo(""+fInfos[1].rowCnt);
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
				
			case 2: //명세서 상병내역
				errBean[2].setSamFileNm(fInfos[2].fileName);
				errBean[2].setRecLnNo(""+fInfos[2].rowCnt);
				break;
				
			case 3: //명세서 진료내역
				errBean[3].setSamFileNm(fInfos[3].fileName);
				errBean[3].setRecLnNo(""+fInfos[3].rowCnt);
				break;
				
			case 4: //명세서 특정내역
				errBean[4].setSamFileNm(fInfos[4].fileName);
				errBean[4].setRecLnNo(""+fInfos[4].rowCnt);
				break;
	
			default:
				break;
		}
	}
	/**
	 * Walks the general statement lines of the current claim. For each one it parses the line,
	 * sets the form flags, runs the cross, inner and field checks, adds the amounts to the running
	 * totals, and then runs the disease, detail and special-description passes. After the last
	 * statement of the claim it checks the claim-level counts.
	 */
	public int examSpec1() throws UnsupportedEncodingException{
		int docCnt = 2;
		// A claim with no general line left gets a claim-number link error against an empty value.
		// The loop is then skipped, but the count checks below still run.
		if(fInfos[docCnt - 1].strLine == null){
			checkTwoItemsCompare(507, dmd.dField.DMD_NO, "", "청구번호 연결오류", errBean[1]);
		}
		while(fInfos[docCnt - 1].strLine != null){
			fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
			errChk = setRowData1(fInfos[docCnt - 1].byteLine);
			if(checkingErr(errChk)){
				return -1;
			}
			// setFlag must run before the checks below, because they read yPayOrMaidFlag,
			// iPatOrOpatFlag, nFormCd, nForm, freeMaclCd and dtgtType for this statement.
			setFlag();
			errChk = examCross1();
			if(checkingErr(errChk)){
				return -1;
			}
			errChk = examInner1();
			if(checkingErr(errChk)){
				return -1;
			}
			examDetail();

			// Adds this statement's amounts to the running totals that checkPayExam later compares
			// with the claim's own totals.
			totSptAmt += CEcom.parseLong(field.SPT_AMT1);
			totRpeTAmt += CEcom.parseLong(field.RPE_TAMT1);
			totSpartBrAmt += CEcom.parseLong(field.SPART_BR_AMT1);
			totSbrdnMxamtEcAmt += CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1);
			totDmdAmt += CEcom.parseLong(field.DMD_AMT1);
			totHndpMeAmt += CEcom.parseLong(field.HNDPME_AMT1);
			totDiagTAmt += CEcom.parseLong(field.DAMT_TAMT1);
			totPvaDmdAmt += CEcom.parseLong(field.PVA_DMD_AMT1);
			CEcom.checkCode33_01$05$06$07Error(dmd.insurerCd, dmd.dField.DMD_TP, dmd.dField.DIAG_YEAR_MONTH, dmd.dField.YOYANG_KIHO, 
					iPatOrOpatFlag, dmd.dField.DF_GRD_DIAG_DT_CNT, CEcom.parseLong(dmd.dField.DF_GRD_DMD_AMT), dmd.totDmdAmt, CEcom.parseLong(dmd.dField.DF_GRD_IDX), errBean[0]);
			
			// The child passes run in file order and match on field.DMD_NO1 and SPEC_NO1. They
			// must therefore finish before the next general line is parsed over those values.
			errChk = examSpec2();
			if(checkingErr(errChk)){
				return -1;
			}
			errChk = examSpec3();
			if(checkingErr(errChk)){
				return -1;
			}
			
			errChk = examSpec4();
			if(checkingErr(errChk)){
				return -1;
			}
			
			setProgress(fInfos[docCnt - 1].byteLine.length);//byteLine 의 길이만큼 진행상황을 설정한다.
			// Reads the next general line as lookahead and updates the counters. chkSpecNoCnt is
			// the serial that examInner1 and examInner2 expect: after two statements it is 3, so a
			// third statement whose serial parses to 3 passes.
			fInfos[docCnt - 1].strLine = samDao.getLine(1);
			if(fInfos[docCnt - 1].strLine != null){
				if(!(fInfos[docCnt - 1].strLine == null)){
					lRecuFrDt = 0;
					totSpecCnt++;
					fInfos[docCnt - 1].rowCnt++;
					chkSpecNoCnt++;
					workSize += osType;
					fInfos[docCnt-1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
					// The same first 10 bytes mean the same claim, so the count goes up. A line of
					// at least 10 bytes with another claim number starts the next claim. In that
					// case the expected serial resets to 1 and the inpatient/outpatient kind is
					// cleared, and the line is left for the next claim pass. A shorter line is
					// processed as part of this claim, and its record length check decides its
					// fate.
					if (field.DMD_NO1.equals(CEcom.arrCp(fInfos[docCnt - 1].byteLine, 0, 10))) {
						specTotCnt++;
					} else {
						if(fInfos[docCnt - 1].byteLine.length >= 10){
							chkSpecNoCnt = 1;
							iPatOrOpat = 0;
							break;
						}
						specTotCnt++;
					}
				}
			} else {
				break;
			}
		}
		// Claim-level checks run once all statements of the claim are done, so they see the final
		// totals.
		CEcom.checkCode09_01Error(CEcom.parseInt(dmd.dField.CNT), totRpeTAmt, totDmdAmt, dmd.dField.YOYANG_KIHO, dmd.dField.DIAG_TP, dmd.insurerCd, 
				CEcom.getDtgtType(dmd.dField.DIAG_FOM, dmd.dField.INSR_CL_TP), iPatOrOpatFlag, dmd.dField.DMD_TP, errBean[0]);
		// Compares the claim's declared statement count with the lines processed. For example, a
		// claim count of 3 with statements seen as 1, 2, 3 passes, while 2 processed lines fail
		// and stop the walk.
		errChk = checkTwoItemsCompare(511, dmd.dField.CNT, ""+specTotCnt, "청구서,명세서 건수 불일치", errBean[0]);
		if(checkingErr(errChk)){
			return -1;
		}
		// field.SPEC_NO1 still holds the last processed statement's serial, because the next
		// claim's lookahead line has not been parsed yet.
		errChk = CEcom.checkDmdCntAndSpecLastNoError(dmd.dField.CNT, field.SPEC_NO1, errBean[0]);
		if(checkingErr(errChk)){
			return -1;
		}
		return 0;
	}
	/**
	 * Consumes the disease rows of the current statement. At least one row keyed to the statement
	 * must come next, otherwise an absence error is recorded and -1 stops the walk. After the rows
	 * it runs the statement checks that need the earliest start date and the main disease, and
	 * clears nDiagDeptCd.
	 */
	public int examSpec2() throws UnsupportedEncodingException{
		int docCnt = 3;
		// No disease row left at all records the absence error and returns at once.
		while(fInfos[docCnt - 1].strLine == null){
			errBean[docCnt - 1].setErrCmmt("상병내역 부재오류");
			errBean[docCnt - 1].setErrTxt(CExamMsgList.getErrText(554));
			CEcom.insertDocErr(errBean[docCnt - 1], -1);
			return -1;
		}
		while(fInfos[docCnt - 1].strLine != null){
			fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
			errChk  = setRowData2(fInfos[docCnt - 1].byteLine);
			if(checkingErr(errChk)){
				return -1;
			}
			// A lookahead row keyed to some other statement means this statement has no disease
			// row. That path records the absence error and stops the walk.
			if(field.DMD_NO1.equals(field.DMD_NO2) && field.SPEC_NO1.equals(field.SPEC_NO2)){
				errChk = examInner2();
				if(checkingErr(errChk)){
					return -1;
				}
				errChk = examCross2();
				if(checkingErr(errChk)){
					return -1;
				}
				// Keeps the earliest start date across this statement's disease rows for the
				// date-dependent checks below and in examSpec4.
				minRecuFrDt = CEcom.getMinYoyangFrDate(minRecuFrDt, field.THIS_MM_RECU_FR_DT2);
				examDetail2();
				// Widens the controller's overall treatment date range using this row.
				setMinOrMaxYoyangDt();
				setProgress(fInfos[docCnt - 1].byteLine.length);
				fInfos[docCnt - 1].strLine = samDao.getLine(2);
				if(fInfos[docCnt - 1].strLine != null){
					if(!(fInfos[docCnt - 1].strLine == null)){
						fInfos[docCnt - 1].rowCnt++;
						// sSickDivTpCnt is the position of the next disease row within its
						// statement, so only the first row gets the main-disease check in
						// examInner2.
						sSickDivTpCnt++;
						fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
						workSize += osType;
						// When the next row is keyed to a different statement, the position resets
						// to 1 and the loop stops, leaving that row for the next statement's pass.
						if ((field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[docCnt - 1].byteLine, 0, 15))) {
							if (!(field.DMD_NO2 + field.SPEC_NO2).equals(CEcom.arrCp(fInfos[docCnt - 1].byteLine, 0, 15))) {
								if(fInfos[docCnt - 1].byteLine.length >= 15){
									sSickDivTpCnt = 1;
								}
							}
						} else {
							sSickDivTpCnt = 1;
							break;
						}
					}
				} else {
					break;
				}
			} else {
				errBean[docCnt - 1].setErrCmmt("상병내역 부재오류");
				errBean[docCnt - 1].setErrTxt(CExamMsgList.getErrText(554));
				CEcom.insertDocErr(errBean[docCnt - 1], -1);
				return -1;
			}
		}
		// These checks run once per statement, after all its disease rows, so they see the final
		// minRecuFrDt, mainSickKiho and nDiagDeptCd.
		CEcom.checkCode04_05Error(field.YOYANG_KIHO1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), mainSickKiho, errBean[1]);
		CEcom.checkCode10_01Error(dmd.insurerCd, field.PAT_JNO1, field.DMD_TP_CD1, minRecuFrDt, errBean[1]);
		CEcom.checkCode10_02$07Error(freeMaclCd, dmd.insurerCd, field.PAT_JNO1, CEcom.parseLong(minRecuFrDt), field.MAID_CL1, errBean[1]);
		CEcom.checkCode11_11$12$13Error(field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, dmd.insurerCd, nFormCd, minRecuFrDt, errBean[1]);
		CEcom.checkCode15_01$02$03Error(nFormCd, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, minRecuFrDt, dmd.insurerCd, errBean[1]);
		CEcom.checkCode16_09$10Error(nFormCd, field.VST_DT1, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_05Error(nFormCd, field.YOYANG_KIHO1, field.OFNJ_ETC_TP1, nDiagDeptCd, CEcom.parseLong(minRecuFrDt), errBean[1]);
		CEcom.checkCode26_07$08Error(nFormCd, field.VST_DT1, iPatOrOpatFlag, field.IPAT_DD_CNT1, minRecuFrDt, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode26_12Error(nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, errBean[1]);
		CEcom.checkCode28_04Error(dmd.dField.DMD_TP, dmd.insurerCd, field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, minRecuFrDt, field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode34_02Error(dmd.dField.DIAG_FOM, field.MAID_CL1, nFormCd, minRecuFrDt, dmd.dField.DIAG_YEAR_MONTH, errBean[2]);
		CEcom.checkCode60_19Error(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, dmd.insurerCd, field.YOYANG_KIHO1, minRecuFrDt, errBean[1]);
		CEcom.checkCode78_07Error(dmd.insurerCd, field.MAID_CL1, nForm, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode78_09Error(dmd.insurerCd, field.MAID_CL1, dmd.nYoyangKihoType, CEcom.parseLong(minRecuFrDt), errBean[1]);
		CEcom.checkCode92_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(minRecuFrDt), errBean[1]);
		// Cleared so a following statement with no main-disease row does not reuse this
		// department.
		nDiagDeptCd = "";
		return 0;
	}
	/**
	 * Consumes the treatment-detail rows of the current statement. Unlike the disease rows, these
	 * are optional: a missing or foreign-keyed lookahead row just ends the loop with 0. Only a
	 * record length failure returns -1.
	 */
	public int examSpec3() throws UnsupportedEncodingException{
		int docCnt = 4;
		while(fInfos[docCnt - 1].strLine != null){
			fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
			errChk  = setRowData3(fInfos[docCnt - 1].byteLine);
			if(checkingErr(errChk)){
				return -1;
			}
			// A row for another statement is left unconsumed as lookahead, and no error is
			// recorded.
			if(field.DMD_NO1.equals(field.DMD_NO3) && field.SPEC_NO1.equals(field.SPEC_NO3)){
				errChk = examInner3();
				if(checkingErr(errChk)){
					return -1;
				}
				examDetail3();
				setProgress(fInfos[docCnt - 1].byteLine.length);
				fInfos[docCnt - 1].strLine = samDao.getLine(3);
				if(fInfos[docCnt - 1].strLine != null){
					if(!(fInfos[docCnt - 1].strLine == null)){
						fInfos[docCnt - 1].rowCnt++;
						fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
						workSize += osType;
						// The row counter restarts at 1 at a statement boundary and otherwise goes
						// up by one for each further row of the same statement.
						if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[docCnt - 1].byteLine,0, 15))) {
							chkRowNoCnt3 = 1;
							break;
						}
						chkRowNoCnt3++;
					}
				} else {
					break;
				}
			} else {
				break;
			}
		}
		return 0;
	}
	/**
	 * Consumes the special-description rows of the current statement, which may be none. It then
	 * always runs the statement checks that depend on the collected descriptions, and finally
	 * calls CEcom.initComField. Since examSpec1 calls it for every statement, those checks run
	 * once per statement.
	 */
	public int examSpec4() throws UnsupportedEncodingException{
		int docCnt = 5;
		while(fInfos[docCnt - 1].strLine != null){
			fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
			errChk  = setRowData4(fInfos[docCnt - 1].byteLine);
			if(checkingErr(errChk)){
				return -1;
			}
			if(field.DMD_NO1.equals(field.DMD_NO4) && field.SPEC_NO1.equals(field.SPEC_NO4)){
				errChk = examInner4();
				if(checkingErr(errChk)){
					return -1;
				}
				examDetail4();
				setProgress(fInfos[docCnt - 1].byteLine.length);
				fInfos[docCnt - 1].strLine = samDao.getLine(4);
				if(fInfos[docCnt - 1].strLine != null){
					if(!(fInfos[docCnt - 1].strLine == null)){
						fInfos[docCnt - 1].rowCnt++;
						fInfos[docCnt - 1].byteLine = fInfos[docCnt - 1].strLine.getBytes("MS949");
						workSize += osType;
						if (!(field.DMD_NO1 + field.SPEC_NO1).equals(CEcom.arrCp(fInfos[docCnt - 1].byteLine,0, 15))) {
							chkRowNoCnt4 = 1;
							break;
						}
						// For occurrence unit "2", the counter goes up only when the line number
						// changes. For example, rows numbered 0001, 0001, 0002 add one, at the
						// step to 0002.
						String ocurUnitTp = CEcom.arrCp(fInfos[docCnt - 1].byteLine, 15, 1);
						
						if(ocurUnitTp.equals("2")){
							if(!CEcom.arrCp(fInfos[docCnt - 1].byteLine , 16, 4).equals(field.LINE_NO4)){
								chkRowNoCnt4++;
							}
						}
					}
				} else {
					break;
				}
			} else {
				break;
			}
		}
		// setSpecDesc must run before the checks below, which take specDesc and the other values
		// it fills on this object.
		CEcom.setSpecDesc(dmd.insurerCd, minRecuFrDt, this);
		CEcom.checkCode04_10Error(nFormCd, injOutPryFactor, CEcom.parseLong(minRecuFrDt), specDesc, errBean[1]);
		CEcom.checkCode10_06$08Error(freeMaclCd, dmd.insurerCd, specDesc, field.PAT_NM1, field.ISUD_NM1, errBean[1]);
		CEcom.checkCode10_09Error(dmd.insurerCd, specDesc, field.OFNJ_ETC_TP1, minRecuFrDt, "", field.FXRT_TP1, field.IPAT_DD_CNT1, rareIntrtDiseSpcDesc, errBean[1]);
		CEcom.checkCode11_05$06$09Error(dmd.nYoyangKihoType, dmd.dField.YOYANG_KIHO, minRecuFrDt, field.OFNJ_ETC_TP1, field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, dmd.insurerCd, freeMaclCd, nFormCd, field.IPAT_DD_CNT1, errBean[1]);
		CEcom.checkCode13_01Error(injOutPryFactor, minRecuFrDt, nFormCd, errBean[1]);
		CEcom.checkCode13_02Error(field.DMD_TP_CD1, CEcom.parseLong(minRecuFrDt), nFormCd, dmd.insurerCd, field.IPAT_DD_CNT1, this, errBean[1]);
		CEcom.checkCode15_07Error(field.OFNJ_ETC_TP1, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), nFormCd, mainSickKiho, specDesc, errBean[1]);
		CEcom.checkCode16_01$03Error(field.DMD_TP_CD1, injOutPryFactor, field.IPAT_DD_CNT1, field.YPAY_DD_CNT1, nForm, 
				nFormCd, dmd.insurerCd, field.OFNJ_ETC_TP1, minRecuFrDt, errBean[1]);
		CEcom.checkCode24_01$02$03Error(freeMaclCd, nFormCd, field.YOYANG_KIHO1, field.IPAT_DD_CNT1, field.PAT_JNO1, this, errBean[1]);
		CEcom.checkCode26_03$09Error(nFormCd, dmd.insurerCd, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, specDesc, field.PAT_JNO1, field.MAID_CL1, field.DMD_TP_CD1, errBean[1]);
		CEcom.checkCode26_10Error(dmd.insurerCd, specDesc, minRecuFrDt, field.IPAT_DD_CNT1, field.OFNJ_ETC_TP1, field.MAID_CL1, nFormCd, liMt014, errBean[1]);
		CEcom.checkCode28_02Error(field.DMD_TP_CD1, field.DMD_TP_FST_IPAT_FR_DT1, minRecuFrDt, injOutPryFactor, errBean[1]);
		CEcom.checkCode36_02Error(freeMaclCd, minRecuFrDt, dmd.insurerCd, this, errBean[1]);
		CEcom.checkCode38_01$02Error(freeMaclCd, nFormCd, minRecuFrDt, field.IPAT_DD_CNT1, dmd.insurerCd, field.MAID_CL1, field.PAT_JNO1, dmd.dField.YOYANG_KIHO, field.DMD_TP_FST_IPAT_FR_DT1, field.OFNJ_ETC_TP1, "", "", errBean[1], this);
		CEcom.checkCode60_01Error(freeMaclCd,field.YOYANG_KIHO1, nFluCount, dtgtType, field.DMD_TP_CD1, CEcom.parseLong(field.DMD_AMT1), CEcom.parseInt(field.IPAT_DD_CNT1),
				dmd.insurerCd, nFormCd, minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.DAMT_TAMT1), mprscCnt, CEcom.parseLong(field.RPE_TAMT1), field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode60_03Error(freeMaclCd, dmd.insurerCd, nFormCd, CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.PVA_DMD_AMT1), 
				minRecuFrDt, injOutPryFactor, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.DMD_AMT1), field.OFNJ_ETC_TP1, field.YOYANG_KIHO1, errBean[1]);
		CEcom.checkCode60_05Error(freeMaclCd, nFluCount, CEcom.parseLong(field.DMD_AMT1), CEcom.parseLong(field.SPART_BR_AMT1), dtgtType, field.DMD_TP_CD1, 
				CEcom.parseInt(field.IPAT_DD_CNT1), field.OFNJ_ETC_TP1, mprscCnt, nFormCd, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), injOutPryFactor, 
				field.DMD_TP_RCV_NO1, field.DMD_TP_SPEC_NO1, errBean[1]);
		CEcom.checkCode16_11Error(nFormCd, CEcom.parseLong(minRecuFrDt), field.DMD_TP_CD1, field.VST_DT1, CEcom.parseInt(field.IPAT_DD_CNT1), injOutPryFactor, dmd.insurerCd, 
				field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode92_06Error(freeMaclCd, nFormCd, sbrdnAdptType, field.MAID_CL1, injOutPryFactor, CEcom.parseLong(minRecuFrDt), errBean[1]);
		// Runs last, after every check that reads the statement's shared field state.
		CEcom.initComField(this);
		return 0;
	}
	/**
	 * Checks the general row's individual fields. Which codes are mandatory depends on
	 * yPayOrMaidFlag, set by setFlag: 1 and 2 select different code lists, and 0 skips both
	 * blocks.
	 */
	public void examDetail(){
		checkItem(1, field.DMD_NO1, "청구번호", errBean[1]);
		checkItem(21, field.SPEC_NO1, "명세서일련번호", errBean[1]);
		checkItemFromList(field.FOM_NO1, 1, "formNo", "서식번호", errBean[1]);
		checkItem(3, field.YOYANG_KIHO1, "요양기관기호", errBean[1]);
		CEcom.checkCode02_01$02$03Error(dtgtType, dmd.insurerCd, field.OFC_KIHO1, field.MAID_CL1, errBean[1]);
		// With flag 1, the 공상등구분 code is checked only when present. The fixed-rate code is checked
		// only on form K021 and only when present.
		if(yPayOrMaidFlag == 1){
			if(!(CEcom.isBlank(field.OFNJ_ETC_TP1))){
				checkItemFromList(field.OFNJ_ETC_TP1, 1, "ofnjEtcTp", "공상등구분", errBean[1]);
			}
			if(field.FOM_NO1.equals("K021") && !CEcom.isBlank(field.FXRT_TP1)){
				checkItemFromList(field.FXRT_TP1, 1, "fxrtTp", "정액,정율구분", errBean[1]);
			}
		}
		if(yPayOrMaidFlag == 2){
			checkItemFromList(field.MAID_CL1, 1, "mAidClTp", "의료급여종별구분", errBean[1]);
		}
		// A claim-type code of "1" or "2" requires the receipt number and serial it refers to.
		// Code "1" also requires a valid reason code.
		if(CEcom.isBlank(field.DMD_TP_CD1) == false){
			CEcom.checkItemFromList(field.DMD_TP_CD1, 1, "dmdTpCd", "청구구분 코드", errBean[1]);
			if(field.DMD_TP_CD1.equals("2") || field.DMD_TP_CD1.equals("1")){
				checkItem(23, field.DMD_TP_RCV_NO1, "청구구분 접수번호", errBean[1]);
				checkItem(24, field.DMD_TP_SPEC_NO1, "청구구분 명세서일련번호", errBean[1]);
			}
			if(field.DMD_TP_CD1.equals("1")){
				CEcom.checkCode28_03Error(field.DMD_TP_RS_CD1, errBean[1]);
			}
		}
		checkItem(31, field.YPAY_DD_CNT1, "요양급여일수", errBean[1]);
		checkItem(32, field.IPAT_DD_CNT1, "입(내)원일수", errBean[1]);
		checkItem(7, field.RPE_TAMT1, "요양급여비용총액", errBean[1]);
		checkItem(8, field.SPART_BR_AMT1, "본인일부부담금", errBean[1]);
		// The excess amount is optional: blank or zero skips its check.
		if(!CEcom.isBlankZero(field.SBRDN_MX_AMT_EC_AMT1)){
			checkItem(9, field.SBRDN_MX_AMT_EC_AMT1, "본인부담상한액초과금", errBean[1]);
		}
		checkItem(10, field.DMD_AMT1, "청구액", errBean[1]);
		// The disabled-person cost is required for medical aid classes 6 and 8, and for insurance
		// statements whose 공상등구분 is F.
		if(yPayOrMaidFlag == 2 && (("6".equals(field.MAID_CL1)) || ("8".equals(field.MAID_CL1)))){
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		if(yPayOrMaidFlag == 1 && field.OFNJ_ETC_TP1.equals("F")){
			checkItem(33, field.HNDPME_AMT1, "장애인의료비", errBean[1]);
		}
		if(field.FOM_NO1.equals("K030") && CEcom.isContains(CExamCodeList.S_MAIDCL_TP_SEC_CL_ARR, field.MAID_CL1)){
			checkItem(34, field.SB_AMT1, "대불금", errBean[1]);
		}
	}
	/**
	 * Checks one disease row. A row whose SICK_DIV_TP2 is "1" becomes the statement's main disease
	 * and department; when several rows carry "1", the last one wins. The start date is validated
	 * and stored only when present, while checkCode08_02Error and setRelatedSickSym receive it
	 * either way.
	 */
	public void examDetail2(){
		checkItem(1, field.DMD_NO2, "청구번호", errBean[2]);
		checkItem(21, field.SPEC_NO2, "명세서일련번호", errBean[2]);
		CEcom.checkCode04_11Error(nFormCd, field.YOYANG_KIHO1, field.DIAG_SBJT2, CEcom.parseLong(field.THIS_MM_RECU_FR_DT2), field.SICK_DIV_TP2, dmd.nYoyangKihoType, errBean[2]);
		CEcom.checkItemFromList(field.DIAG_SBJT2, 2, "dgSbjt", "진료과목", errBean[2]);
		if(field.SICK_DIV_TP2.equals("1")){
			mainSickKiho = field.SICK_DIV_KIHO2;
			nDiagDeptCd = field.DIAG_SBJT2;
		}
		if(!CEcom.isBlank(field.THIS_MM_RECU_FR_DT2)){
			checkItem(36, field.THIS_MM_RECU_FR_DT2, "당월요양개시일(내원일자)", errBean[2]);
			lRecuFrDt = CEcom.parseLong(field.THIS_MM_RECU_FR_DT2);
		}
		CEcom.checkCode08_02Error(field.THIS_MM_RECU_FR_DT2, errBean[2]);
		checkItem(35, field.SICK_DIV_KIHO2, "상병분류기호", errBean[2]);
		CEcom.setRelatedSickSym(field.SICK_DIV_KIHO2, field.DIAG_SBJT2, field.THIS_MM_RECU_FR_DT2, this);
	}
	/**
	 * setVistFreq runs before the field checks, so the visit frequency is taken from the raw row
	 * even when the row fails those checks.
	 */
	public void examDetail3(){
		CEcom.setVistFreq(nFormCd, field.CD_TP3, field.DD_MDQTY_OR_EXEC_FQ3, field.TOT_MDQTY_OR_EXEC_FQ3, this);
		checkItem(1, field.DMD_NO3, "청구번호", errBean[3]);
		checkItem(21, field.SPEC_NO3, "명세서일련번호", errBean[3]);
		checkItemFromList(field.HANG_NO3, 3, "hangNo", "항번호", errBean[3]);
		checkItem(46, field.MOK_NO3, "목번호", errBean[3]);
		checkItem(37, field.LINE_NO3, "줄번호", errBean[3]);
		checkItemFromList(field.CD_TP3, 3, "cdTp", "코드구분", errBean[3]);
		checkItem(38, field.CODE3, "코드", errBean[3]);
		checkItem(39, field.UNIT_PRC3, "단가", errBean[3]);
		CEcom.checkCode49_01Error(nFormCd, field.LINE_NO3, field.DD_MDQTY_OR_EXEC_FQ3, errBean[3]);
		checkItem(41, field.TOT_MDQTY_OR_EXEC_FQ3, "총투여량또는실시횟수", errBean[3]);
		checkItem(42, field.AMT3, "금액", errBean[3]);
		if(!CEcom.isBlank(field.CHG_DT3)){
			checkItem(43, field.CHG_DT3, "변경일자", errBean[3]);
		}
	}
	/**
	 * setSpecDescList runs before the description's absence check, and setSpcDescCode and
	 * setFluCount run after it. All three run whether or not the check fails.
	 */
	public void examDetail4(){
		checkItem(1, field.DMD_NO4, "청구번호", errBean[4]);
		checkItem(21, field.SPEC_NO4, "명세서일련번호", errBean[4]);
		checkItemFromList(field.OCUR_UNIT_TP4, 4, "ocurUnitTp", "발생단위구분", errBean[4]);
		checkItem(44, field.SPEC_DESC_TP4, "특정내역구분", errBean[4]);
		CEcom.setSpecDescList(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		checkItem(45, field.SPC_DESC4, "특정내역", errBean[4]);
		CEcom.setSpcDescCode(field.OCUR_UNIT_TP4, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
		CEcom.setFluCount(CEcom.parseLong(field.DAMT_TAMT1), CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.DMD_AMT1),
				CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, dmd.insurerCd, field.SPEC_DESC_TP4, field.SPC_DESC4, this);
	}

	/**
	 * The statement serial must match chkSpecNoCnt; a mismatch is fatal. The first statement of a
	 * claim fixes the inpatient/outpatient kind from its form number. Later statements of another
	 * kind record an error, but the walk goes on.
	 */
	public int examInner1(){
		errChk = checkTwoItemsCompare(508, field.SPEC_NO1, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[1]);
		if(checkingErr(errChk)){
			return -1;
		}
		if(iPatOrOpat == 0){
			iPatOrOpat = getIpatOrOpat(field.FOM_NO1); 
		} else {
			if(getIpatOrOpat(field.FOM_NO1) != iPatOrOpat){
				errBean[1].setErrCmmt("입원, 외래 진료분 미분리 청구");
				errBean[1].setErrTxt(field.FOM_NO1);
				CEcom.insertDocErr(errBean[1], -1);
			}
		}
		CEcom.checkCode60_02Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.SB_AMT1), CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		CEcom.checkCode60_15Error(dmd.insurerCd, field.MAID_CL1, CEcom.parseLong(field.RPE_TAMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), errBean[1]);
		CEcom.checkCode60_18Error(CEcom.parseLong(field.SPART_BR_AMT1), field.OFNJ_ETC_TP1, field.MAID_CL1, errBean[1]);
		CEcom.checkCode60_24Error(field.OFNJ_ETC_TP1, CEcom.parseLong(field.SPART_BR_AMT1), CEcom.parseLong(field.SBRDN_MX_AMT_EC_AMT1), CEcom.parseLong(field.SPT_AMT1), errBean[1]);
		CEcom.checkCode78_08Error(dmd.insurerCd, field.MAID_CL1, nForm, errBean[1]);
		CEcom.checkCode78_10Error(dmd.insurerCd, yPayOrMaidFlag, freeMaclCd, field.MAID_CL1, CEcom.parseLong(field.HNDPME_AMT1), errBean[1]);
		CEcom.checkCode92_03$04Error(freeMaclCd, nForm, field.MAID_CL1, dmd.iMaidType, CEcom.parseLong(field.SB_AMT1), errBean[1]);
		return 0;
	}
	/**
	 * Case 523 never returns nonzero, so main-disease problems are recorded without stopping. The
	 * serial check that follows is fatal on mismatch.
	 */
	public int examInner2(){
		errChk = checkTwoItemsCompare(523, field.SICK_DIV_TP2, ""+sSickDivTpCnt, "상병내역(주상병) 부재오류", errBean[1]);
		errChk = checkTwoItemsCompare(508, field.SPEC_NO2, ""+chkSpecNoCnt, "명세서일련번호 순서 오류", errBean[2]);
		if(checkingErr(errChk)){
			return -1;
		}
		return 0;
	}
	/**
	 * Checks the treatment row's 항 and 목 pair against the code list. This check records any error
	 * and always returns 0.
	 */
	public int examInner3(){
		CEcom.checkClauseCdMokCdLinkError(nFormCd, field.HANG_NO3, field.MOK_NO3, codeList, errBean[3]);
		return 0;
	}
	/**
	 * Checks the special-description row against the earliest start date taken from the disease
	 * rows, so examSpec2 must run before this pass.
	 */
	public int examInner4(){
		CEcom.checkCode15_08Error(field.SPEC_DESC_TP4, field.SPC_DESC4, dmd.insurerCd, CEcom.parseLong(minRecuFrDt), field.OFNJ_ETC_TP1, errBean[4]);
		return 0;
	}
	/**
	 * Links the statement to its claim. A claim-number mismatch or a claim DIAG_TP other than "9"
	 * is fatal. The check that the claim and statement agree on insurance versus medical aid, and
	 * the remaining checks, only record errors.
	 */
	public int examCross1(){
		errChk = checkTwoItemsCompare(507, dmd.dField.DMD_NO, field.DMD_NO1, "청구번호 연결오류", errBean[1]);
		if(checkingErr(errChk)){
			return -1;
		}
		errChk = checkTwoItemsCompare(525, dmd.dField.DIAG_TP, "9", "청구서 진료구분 명세서 서식불일치", errBean[1]);
		if(checkingErr(errChk)){
			return -1;
		}
		checkTwoItemsCompare(529, ""+dmd.yPayOrMaidFlag, ""+yPayOrMaidFlag, "청구서,명세서 요양급여, 의료급여 불일치", errBean[1]);
		CEcom.checkCode01_14Error(field.FOM_NO1, dmd.dField.DIAG_FOM, codeList, errBean[1]);
		CEcom.checkCode26_06Error(dmd.insurerCd, field.OFNJ_ETC_TP1, errBean[1]);
		CEcom.checkCode30_02Error(field.DMD_TP_CD1, dmd.dField.DMD_TP, codeList, errBean[1]);
		return 0;
	}
	/**
	 * Always returns 0, so the check that follows it in examSpec2 never stops the walk.
	 */
	public int examCross2(){
		return 0;
	}

	/**
	 * Reports leftover lines in the four statement files. The claim file is not covered here.
	 */
	public void restData() throws IOException{
		insertRestData(1);
		insertRestData(2);
		insertRestData(3);
		insertRestData(4);
	}
	/**
	 * 
	 * @param num (0:청구서,1:명세서 일반,2:명세서 상병내역,3:명세서 진료내역,4:명세서 특정내역)
	 * @throws UnsupportedEncodingException
	 */
	public void insertRestData(int num) throws UnsupportedEncodingException{
		// Reports each remaining line with its text and row number, one error per line. It also
		// moves progress forward by the line's byte length, and by the OS-type amount for each
		// further line read.
		if(fInfos[num].strLine == null){ return; }
		while(fInfos[num].strLine != null){
			errBean[num].setErrCmmt("SAM파일 미처리 데이터 존재");
			errBean[num].setErrTxt("미처리 데이터가 존재합니다.[" + fInfos[num].strLine + "]");
			errBean[num].setRecLnNo(""+fInfos[num].rowCnt);
			CEcom.insertDocErr(errBean[num], -1);
			setProgress(fInfos[num].strLine.getBytes("MS949").length);
			fInfos[num].strLine = samDao.getLine(num);
			if(!(fInfos[num].strLine == null)){
				errBean[num].setRecLnNo(""+(++fInfos[num].rowCnt));
				workSize += osType;
			}
		}
	}

	/**
	 *	-1 : 해당없음
	 *	1 : 입원
	 *	2 : 외래
	 * @param itemStr 서식번호
	 * @return int
	 */
	public int getIpatOrOpat(String itemStr){
		// Maps form codes K020 and K030 to 1 and K021 and K031 to 2. Any other form gives -1, and
		// examInner1 then compares later statements against -1.
		int retnValue = -1;
		if(itemStr.equals("K020") || itemStr.equals("K030")){  //입원
			retnValue = 1;
		} else if(itemStr.equals("K021") || itemStr.equals("K031")){ //외래
			retnValue = 2;
		}
		return retnValue;
	}
	/**
	 * Widens the controller's overall date range with one disease row, and only when that row's
	 * start date is at least 8 characters. diagFrDd keeps the earliest start: it is replaced only
	 * when the stored date compares later, so a start on day 3 replaces a stored day 10 of the
	 * same month. diagEndDd keeps the latest computed end date in the same way.
	 */
	public void setMinOrMaxYoyangDt(){
		if(field.THIS_MM_RECU_FR_DT2.trim().length() >= 8){
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			java.util.Date yoyDiagDate = null;
            Calendar yoyCal;
			try {
				yoyCal = Calendar.getInstance();
                yoyDiagDate = format.parse(field.THIS_MM_RECU_FR_DT2);
                yoyCal.setTime(yoyDiagDate);
                
                if(CEcom.isBlank(ctl.diagFrDd)){
					ctl.diagFrDd = field.THIS_MM_RECU_FR_DT2;
				} else {
					java.util.Date minDiagDate = null;
	                Calendar minYoyCal = Calendar.getInstance();
					minDiagDate = format.parse(ctl.diagFrDd);
					minYoyCal.setTime(minDiagDate);
					// Calendar.compareTo returns 1 when the stored minimum is later than this
					// row's date.
					int result = minYoyCal.compareTo(yoyCal);
					if(result == 1){
						ctl.diagFrDd = format.format(yoyCal.getTime());
					}
				}
                // The inpatient end date is the start date plus IPAT_DD_CNT1 days, so a start on day
                // 5 with 3 days gives day 8.
                if(iPatOrOpatFlag == 1){ //입원
            		int date = CEcom.parseInt(field.IPAT_DD_CNT1);
                	yoyCal.add( Calendar.DATE , date);
                } else { //외래
                	// Outpatient sets the day of month to the position of the last '1' in the
                	// 31-character visit map plus one; a last '1' at index 19 gives day 20. When the
                	// map is blank or zero, it keeps the start's day of month instead.
                	int date = (CEcom.isBlankZero(field.VST_DT1)) ? CEcom.parseInt(field.THIS_MM_RECU_FR_DT2.substring(6))
                			: field.VST_DT1.lastIndexOf('1') + 1;
                	// A map with no '1' at all gives 0 here, so the day of month stays at the
                	// start date's day.
                	if (date > 0)
                		yoyCal.set( Calendar.DATE , date);
                }
                if(yoyCal != null){
                	if(CEcom.isBlank(ctl.diagEndDd)){
                		ctl.diagEndDd = format.format(yoyCal.getTime());
    				} else {
    	                java.util.Date maxDiagDate = null;
    					Calendar maxYoyCal = Calendar.getInstance();
    					maxDiagDate = format.parse(ctl.diagEndDd);
    					maxYoyCal.setTime(maxDiagDate);
    					int result = yoyCal.compareTo(maxYoyCal);
    					if(result == 1){
    						ctl.diagEndDd = format.format(yoyCal.getTime());
    					}
    				}
                }
			} catch (ParseException e) {
				// A parse failure ends the update quietly. A change already made to diagFrDd in
				// the same call stays in place.
				return;
			}
		}
	}

	/**
	 * Adds the bytes just handled and turns the total into a whole percentage: 500 of 2000 bytes
	 * gives 25. With totSize 0, the double division gives NaN for zero work (cast to 0) or
	 * infinity otherwise (cast to Integer.MAX_VALUE).
	 */
	public void setProgress(int size){
		workSize += size;
		ctl.statusBean.setRate((int)( (double)workSize/(double)totSize * 100)); //진행율 Setting
		ctl.setExamForm(); //메인화면에 점검 진행되고 있는 상태를 출력한다.
	}
	
	/**
	 * A nonzero result sets fatalErr and returns true. It also returns true whenever the user has
	 * stopped the run, so every call site doubles as a stop check.
	 */
	public boolean checkingErr(int errIndex){
		boolean retnValue = false;
		if(errIndex != 0){
			fatalErr = true;
			retnValue = true;
		}
		return retnValue||getExamBreak();
	}

	/**
	 * 필드값 체크로직 contents 항목
	 * @param itemKey
	 * @param itemStr
	 * @param errMsg
	 * @param errBean
	 */
	public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean){
		String errMsgCode = errMsg;
		switch (itemKey) {
		case 1: //청구번호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkDateType(itemStr.substring(0,6)))){
					errBean.setErrCmmt(errMsgCode + " 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 3: //요양기관기호 오류
			if(yPayOrMaidFlag == 2){
				errMsgCode = "의료급여기관기호";
			}
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(itemStr.trim().length()==8)){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 7: //요양급여비용총액 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 8: //본인일부부담금 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 9: //본인부담상한액초과금 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 10: //청구액 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 11:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 21: //명세서일련번호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 22:
			if(yPayOrMaidFlag == 2){
				errMsgCode = "보장기관기호";
			}
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 23: //청구구분 접수번호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
			
		case 24: //청구구분 명세서일련번호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
			
		case 26:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 27:
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag == 2){
					errMsgCode = "세대주성명";
				}
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 28:
			if(CEcom.isBlank(itemStr)){
				if(yPayOrMaidFlag == 2){
					errMsgCode = "보장시설기호";
				}
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, 0);
			}
			break;
		case 29:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 30:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 31: //요양급여일수 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 32: //입(내)원일수 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 33: //장애인의료비 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 34: //대불금 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 35://상병분류기호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 36://당월요양개시일 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkDateType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 37: //줄번호 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.parseInt(itemStr)>0)){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 38://코드 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 39://단가 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 40:
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 41: //총투여량 또는 실시횟수 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkNumberType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 42://금액 오류
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(CEcom.parseInt(itemStr)==-1){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 43://변경일자 
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			} else {
				if(!(CEcom.checkDateType(itemStr))){
					errBean.setErrCmmt(errMsgCode +" 오류");
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 44://특정내역구분
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 45://특정내역
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		case 46: //목번호
			if(CEcom.isBlank(itemStr)){
				errBean.setErrCmmt(errMsgCode +" 부재오류");
				errBean.setErrTxt(itemStr);
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			LOGGER.debug("한항목 점검의 잘못된 key 값:"+ itemKey);
			break;
		}
	}

	/**
	 * @param itemStr 조회 항목
	 * @param mapSeparator 조회 컬렉션 구분
	 * @param subSeparator 하위구분
	 * @param errMsgCode 에러메세지
	 * @param errBean 오류메세지 등록 Bean
	 */
	public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode, DocErrBean errBean){
		// Delegates unchanged to the shared list check in CEcom.
		CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean);
	}

	/**
	 * 두 항목 비교 점검
	 * @param itemKey 점검 key
	 * @param itemStr 비교 항목1
	 * @param itemStr2 비교 항목2
	 * @param errMsgCode 에러메세지
	 * @param errBean 오류메세지 등록 Bean
	 * @return 0 정상, -1 오류
	 */
	public int checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean){
		int errChk = 0;
		switch (itemKey) {
		
		case 507:
			if(!(itemStr.equals(itemStr2))){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt(CExamMsgList.getErrText(507, itemStr));
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 508://명세서일련번호 순서
			// With an expected serial of "1", any positive value other than 1 fails. Otherwise a
			// positive value must equal the expected count: an expected 3 and a serial of "00004"
			// fail. In both branches a value that parses to 0 or less is not reported.
			if(itemStr2.equals("1")){
				if((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}else{
				if((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && (CEcom.parseInt(itemStr) > 0)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(itemStr);
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 509:
			if(!(CEcom.parseInt(itemStr) == -1)){
				if(CEcom.parseInt(itemStr2) == -1 && CEcom.parseInt(itemStr) > CEcom.parseInt(itemStr2)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, itemStr, itemStr2));
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
			
		case 511://청구서 건수, 명세서 갯수 비교
			if((CEcom.parseInt(itemStr) != CEcom.parseInt(itemStr2))){
				// Uses a new bean carrying only the claim number, so this error has no file name
				// or row number from bean 0.
				DocErrBean bean = new DocErrBean();
				bean.setDmdNo(errBean.getDmdNo());
				bean.setErrCmmt(errMsgCode);
				bean.setErrTxt(CExamMsgList.getErrText(511, itemStr, itemStr2));
				CEcom.insertDocErr(bean, -1);
				errChk = -1;
			}
			break;
		case 513://청구번호 중복
			// Equal adjacent claim numbers count as a duplicate.
			if((itemStr.equals(itemStr2))){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("현재 청구번호["+ itemStr +"], 다음 청구번호["+ itemStr2 +"]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 519://의료급여종별구분, 장애인의료비
			if(!"6".equals(itemStr2) && !"8".equals(itemStr2)){
				if((CEcom.parseInt(itemStr) > 0)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt("의료급여종별구분["+itemStr2+"], 장애인의료비["+itemStr+"]");
					CEcom.insertDocErr(errBean, -1);
				}
			}
			break;
		case 523://상병(주상병) 부재오류
			// Runs only for the first row of a statement. chkSickDivTp returning -1 reports a
			// missing main disease, and any other negative result reports two or more main
			// diseases.
			if(CEcom.parseInt(itemStr2) == 1){
				int codeNum = CEcom.chkSickDivTp(itemStr, CEcom.parseInt(itemStr2));
				if(codeNum < 0){
					if(codeNum == -1){
						errBean.setErrCmmt(errMsgCode);
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}else{
						errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
						errBean.setErrTxt(itemStr);
						CEcom.insertDocErr(errBean, -1);
					}
				}
			}
			break;
		case 524://항별 순번 오류
			if(itemStr2.equals("1")){
				if((CEcom.parseInt(itemStr) != 1) && (CEcom.parseInt(itemStr) > 0)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}else{
				if((CEcom.parseInt(itemStr2) != CEcom.parseInt(itemStr)) && (CEcom.parseInt(itemStr) > 0)){
					errBean.setErrCmmt(errMsgCode);
					errBean.setErrTxt(CExamMsgList.getErrText(524, field.HANG_NO3, field.MOK_NO3,itemStr2, itemStr));
					CEcom.insertDocErr(errBean, -1);
					errChk = -1;
				}
			}
			break;
		case 525://청구서,명세서 진료구분 코드
			if(!itemStr.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				errBean.setErrTxt("청구서 진료구분["+itemStr+"], 명세서 ["+itemStr2+"]");
				CEcom.insertDocErr(errBean, -1);
				errChk = -1;
			}
			break;
		case 529://청구서,명세서 요양급여, 의료급여 불일치
			if(!itemStr.equals(itemStr2)){
				errBean.setErrCmmt(errMsgCode);
				// The wording depends on the claim's flag: 1 reports an insurance claim with a
				// medical-aid statement, and anything else reports the reverse.
				if(Integer.parseInt(itemStr) == 1){
					errBean.setErrTxt("청구서[요양급여], 명세서[의료급여]");
				}else{
					errBean.setErrTxt("청구서[의료급여], 명세서[요양급여]");
				}
				CEcom.insertDocErr(errBean, -1);
			}
			break;
		default:
			LOGGER.debug("두항목의잘못된 key 값:" +itemKey);
			break;
		}
		return errChk;
	}
	/**
	 * 수가합계점검
	 * @return 0
	 */
	public int checkPayExam(){
		CEcom.checkTotalPay("081", this, dmd.totSptAmt, totSptAmt, dmd.totRpeTAmt, totRpeTAmt, dmd.totSpartBrAmt, 
								totSpartBrAmt, dmd.totSbrdnMxamtEcAmt, totSbrdnMxamtEcAmt, dmd.totDmdAmt, totDmdAmt, 
								dmd.totHndpMeAmt, totHndpMeAmt, dmd.totDiagAmt, totDiagTAmt, dmd.totPvaDmdAmt, totPvaDmdAmt, errBean[0]);
		return 0;
	}
	/**
	 * Derives the statement's classification from its form number and the claim's form. The
	 * insurance-versus-aid flag and the inpatient/outpatient flag are each 0 when the form is in
	 * neither list. It also sets the form codes, free-class code, benefit type and sex type. It
	 * reads field values, so it must follow setRowData1.
	 */
	public void setFlag(){
		if(CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_YPAY_ARR, field.FOM_NO1)){
			yPayOrMaidFlag = 1;
		} else if(CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_MAID_ARR, field.FOM_NO1)){
			yPayOrMaidFlag = 2;
		} else {
			yPayOrMaidFlag = 0;
		}
		if(CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMINP_ARR, field.FOM_NO1)){
			iPatOrOpatFlag = 1;
		} else if(CEcom.isContains(CExamCodeList.CMDC_SPEC_FORM_NO_CMOP_ARR, field.FOM_NO1)){
			iPatOrOpatFlag = 2;
		} else {
			iPatOrOpatFlag = 0;
		}

		nFormCd = CEcom.getFormCd(field.FOM_NO1, dmd.dField.DIAG_FOM);
		nForm = CEcom.getCnvFormCd(nFormCd);

		//무료종별코드
		freeMaclCd = CEcom.getFreeMaclCd(dmd.insurerCd, field.MAID_CL1); //의료급여종별구분
		//급여대상유형
		dtgtType = CEcom.getDtgtType(dmd.dField.DIAG_FOM, field.MAID_CL1);
		//성별구분
		sexType = CEcom.getSexType(field.PAT_JNO1);
	}
	
	/**
	 * Reads the static stop flag in CExamController, so a stop request is seen at the next check
	 * in any loop.
	 */
	public boolean getExamBreak(){
		return CExamController.examBreak;
	} 
}
