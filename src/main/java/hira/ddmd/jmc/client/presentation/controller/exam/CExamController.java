/*
 * Drives the checking of claim files for this client. main parses the command-line arguments,
 * initialises the shared controller and starts the existing-file check. examChoise then picks a
 * version-specific checker from the form code and the three-character version at the head of the
 * file. Checkers report back through the public fields (sendYN, errCnt, docCnt, dmdNoList and the
 * file lists), and examResult turns these into a result code, stored error rows and either a
 * failure record or a compressed, backed-up success record. init must run before examChoise, and
 * the static examFlag blocks a second start until examResult or examFlag() clears it.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.model.dto.RequestDocumentNo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.ExamStatusBean;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.controller.dmd.SendController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.util.FileUtil;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CancellationException;

import kr.co.bizframe.util.TimeUtil;

import org.apache.log4j.Logger;

/**
 * Singleton: the private constructor and the eager static instance mean every caller of
 * getExamController shares one set of fields. A new run therefore has to go through init to clear
 * the previous run's counters, document and error list.
 */
public class CExamController {
	private static final Logger LOGGER = Logger.getLogger(CExamController.class);
	private CExamController() {}
	private static CExamController examController = new CExamController();
	public static String dmdDocId;
	public static String examStartDate;
	public static List<DocErrBean> docErrList;
	public String diagFrDd;
	public String diagEndDd;
	public int errSeq;
	/**
	 * Only -1 has a meaning here: examResult, processErr and processSuccess test for -1 alone, so
	 * any other value counts as sendable.
	 */
	public int sendYN;
	/**
	 * Number of check errors found; any value above 0 sends examResult down the processErr path
	 * and makes processSuccess record a failed status.
	 */
	public int errCnt;
	public RequestDocument rd;
	public Map<String, Integer> docCnt ;
	public List<String> dmdNoList;
	public CExamFrm frm;
	public ExamStatusBean statusBean;
	public String medlogFileName;
	public int fileCodeId;
	public long totFileSz;
	public File[] examFileList;
	public File[] compressFileList;
	public List<String> addFileList;
	public String dmdFileName;
	public static CExamController getExamController(){
		return examController;
	}
	/**
	 * Set by main before the check starts; while it is true a further call to main does nothing.
	 * It is cleared by examResult's finally block or by examFlag().
	 */
	public static boolean examFlag = false;
	/**
	 * When this is true after a file in the group loop, examChoise returns at once, with no form
	 * update, stored result or launcher result.
	 */
	public static boolean examBreak;
	
	// 인증 토큰 공통 선언
	private CExamControllerContext context;

	/**
	 * Holds what the command line asked for and what user authentication produced; a null context,
	 * as set by init(), means no authentication and no automatic transmission.
	 */
	private static class CExamControllerContext {
		boolean needAuthentication;
		// 사용자 인증 토큰
		AuthToken token;
		// 송신 처리용으로만 사용함
		KeyInfo signatureKeyInfo;
		CExamControllerContext(String[] args) {
			// command line 인수를 공백으로 이어서
			// StringTokenizer 클래스로 다시 나눈다
			// command line 인수 문자열 내의 다중 구분자를 허용하기 위한 방법
			StringBuilder sb = new StringBuilder();
			if ( args != null && args.length > 0 ) {
				for ( String arg : args ) {
					sb.append(arg).append(' ');
				}
			}
			// Example: args {"1;2", "x"} are joined to "1;2 x " and split into "1", "2" and "x",
			// so the "2" token turns authentication on.
			StringTokenizer st = new StringTokenizer(sb.toString(), " \t\n\f\r;:,");
			while ( st.hasMoreTokens() ) {
				String token = st.nextToken();
				// 인수 "2" 는 사용자 인증(자동화송신)을 요청함
				if ( "2".equals(token) ) {
					needAuthentication = true;
				}
			}
		}
	}
	public void init() {
		// 인수 없는 기본 호출인 경우는 자동화송신 기능이 활성화되지 않음
		this.init(null);
	}
	/**
	 * Resets the per-run counters and containers and disposes of any form left from the previous
	 * run; the given context decides whether examChoise authenticates and examResult transmits.
	 */
	public void init(CExamControllerContext context) {
		this.errSeq = 1;
		this.sendYN = 0;
		this.errCnt = 0;
		this.totFileSz = 0;
		if(this.frm !=null)
			this.frm.dispose();
		
		this.medlogFileName = null;
		this.addFileList = null;
		this.diagFrDd = null;
		this.diagEndDd = null;
		
		this.rd = new RequestDocument();
		this.docCnt = new HashMap<String, Integer>();
		this.statusBean = new ExamStatusBean();
		// docErrList and examBreak are static, so this reset also clears them for every reader of
		// the class fields.
		this.docErrList = new ArrayList<DocErrBean>();
		this.examBreak = false;
		
		// 인증 토큰 공통 선언
		this.context = context;
	}
	
	/**
	 * Entry point: a start date and a new document id are fixed once per run, and every record
	 * written later (error info, document rows, result text file) uses this same dmdDocId.
	 */
	public static void main( String[] args ) throws Exception {
		// command line 인수를 확장하여 처리함
		CExamControllerContext initContext = new CExamControllerContext(args);
		
		if(!examFlag){
			CExamController.examStartDate = TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
			CExamController.dmdDocId = DocumentUtils.createDocumentId("DMD");
			
			CExamController controller = CExamController.getExamController();
			controller.init(initContext);
			examFlag = true;
			
			// Removes the previous result text file before checking, so the file written at the
			// end of examResult belongs only to this run.
			new SamDAO().delResultTextFile();
			
			controller.existFileExam(); //기존파일 점검 실행
		}
	}

	/**
	 * 기존 파일 점검 호출
	 */
	public void existFileExam() {
		try {
			CExamExistFile cef = new CExamExistFile();
			cef.exam();
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("환경점검 문자열 인코딩 과정중 오류가 발생하였습니다.",e);
		}
	}

	/**
	 * 양식종류별 점검 호출
	 * @param fileCodeId
	 */
	public void examChoise(int fileCodeId) throws UnsupportedEncodingException {
		// 자동화송신 기능에서는 점검 전에 사용자 인증을 진행한다
		if (context != null && context.needAuthentication ) {
			// An authentication cancel or failure ends the run through examFlag(), which reports
			// -1 to the launcher, and the method returns before any file is read.
			try {
				ClientContext clientContext = ClientContext.getInstance();
				context.token = clientContext.getAuthToken(null); // 사용자 인증 요청
				// A null token is taken as the user cancelling the authentication prompt.
				if (context.token == null) { // 사용자 인증 취소
					// 사용자 인증이 취소되면 '점검오류'로 처리함
					this.examFlag();
					if (this.frm != null)
						this.frm.dispose();
					
					return;
				}
				else { // 사용자 인증이 성공한 경우에는 서명 정보를 로드해야 함
					// The signature key is loaded only after a successful authentication, because
					// examTransmit needs both the token and this key to send.
					context.signatureKeyInfo = clientContext.getSignatureKeyInfo();
				}
			}
			catch (DdmdException e) {
				// 사용자 인증 실패 시 에러 메시지 박스를 표시한다
				LOGGER.error("사용자 인증에 실패하였습니다.", e);
				try {
					// The failure is stored against the current dmdDocId; a storage error here is
					// only printed, and the message box is still shown.
					ClientDAOHolder.getErrorInfoDAO().insertErrorInfo(dmdDocId, 1, e);
				} catch (DataAccessException e1) {
					e1.printStackTrace();
				}
				SgMessageHnd.msgErrorView(ClientContext.currentComponent(), e);// 에러메시지 박스(사용자 인증 에러 메시지를 표시함)
				this.examFlag();
				if (this.frm != null)
					this.frm.dispose();
				
				return;
			}
		}
		
		String dmdVer = null;
		// Each form code reads its version with getDmdVer and builds a matching checker; the
		// checkers themselves are expected to end by calling examResult, while case 1 does so here
		// after merging its group.
		switch(fileCodeId){
		case 1 :
			CExamResult rt = new CExamResult();
			CExamExistFile cef = new CExamExistFile();
			List<File> groupFiles = cef.getExamGroupFiles();
			if(groupFiles != null){
				// The size of every file in the group is summed before any file is checked, so
				// statusBean holds the group total from the start.
				for(File f : groupFiles){ totFileSz = totFileSz + f.length(); } 
				this.statusBean.setTotSize(this.totFileSz);
				int groupCount = groupFiles.size();
				for ( int i = 0; i < groupCount; i++ ) {
					CExamResult subRt = null;
					// dmdFileName must be set before getDmdVer(1), because key 1 reads the file
					// named by this field.
					dmdFileName = groupFiles.get(i).getName();
					dmdVer = this.getDmdVer(1);
					// A null version (read failure) skips the file. An empty file gives "", which
					// matches no branch, so subRt stays null and saveGroupExamResult ignores it.
					if(dmdVer == null) continue;
					LOGGER.debug("심사청구서 , 의치과 요양급여비용 명세서 점검 시작" + dmdFileName);
					if(dmdVer.equals("080")){
						LOGGER.debug("080");
						subRt = new CExamMedicalDentalSpec080().exam();
					}else if(dmdVer.equals("069")){
						LOGGER.debug("069");
						subRt = new CExamMedicalDentalSpec069().exam();
					}else if(dmdVer.equals("067")){
						LOGGER.debug("067");
						subRt = new CExamMedicalDentalSpec067().exam();
					}else if(dmdVer.equals("066")){
						LOGGER.debug("066");
						subRt = new CExamMedicalDentalSpec066().exam();
					}else if(dmdVer.equals("065")){
						LOGGER.debug("065");
						subRt = new CExamMedicalDentalSpec065().exam();
					} else if (dmdVer.equals("081")) {
						LOGGER.debug("081");
						subRt = new CExamMedicalDentalSpec081().exam();
					} else if(dmdVer.equals("071")){
						LOGGER.debug("071");
						subRt = new CExamMedicalDentalSpec071().exam();
					}
					
					// 점검이 중단되면 결과 처리 없이 종료함
					if ( examBreak ) {
						return;
					}
					
					// 송신 불가(-1) 오류가 발생한 경우에는 다음 파일을 점검하지 않고
					// 바로 결과 처리로 넘어감
					if (this.sendYN == -1 && this.errCnt > 0)
						break;
					
					// Merges this file's result into rt; a file that hit the not-sendable break
					// above is not merged.
					saveGroupExamResult(rt, subRt);
				}
				
				// After the loop the merged result is copied into the member fields, so examResult
				// and processSuccess treat a group exactly like a single-file form.
				this.statusBean.setRate(100);
				this.setExamForm();
				this.setExamResult(rt);
				this.examResult();
			}
			break;
		case 2 :
			// For codes 2 to 6, getDmdVer reads file H010 and stores that name in dmdFileName, so
			// the version-not-found message names H010.
			dmdVer = this.getDmdVer(2);
			if(dmdVer != null){
				LOGGER.debug("심사청구서 , 약국 요양급여비용 명세서 점검 시작");
				if(dmdVer.equals("080")){
					new CExamDrugSpec080().exam();
				}
				else if(dmdVer.equals("067")){
					new CExamDrugSpec067().exam();
				}
				else if(dmdVer.equals("066")){
					new CExamDrugSpec066().exam();
				}
				else if(dmdVer.equals("065")){
					new CExamDrugSpec065().exam();
				} else if (dmdVer.equals("081")) {
					new CExamDrugSpec081().exam();
				}
				else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
			}
			break;
		case 3 :
			dmdVer = this.getDmdVer(3);
			if(dmdVer != null){
				LOGGER.debug("심사청구서 , 보건용 요양급여비용 명세서 점검 시작");
				if(dmdVer.equals("067")){
					new CExamHealthCenterSpec067().exam();
				}
				else if(dmdVer.equals("066")){
					new CExamHealthCenterSpec066().exam();
				}
				else if(dmdVer.equals("065")){
					new CExamHealthCenterSpec065().exam();
				} else if (dmdVer.equals("081")) {
					new CExamHealthCenterSpec081().exam();
				} else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
			}
			break;
		case 4 :
			dmdVer = this.getDmdVer(4);
			if(dmdVer != null){
				LOGGER.debug("심사청구서 , 한방용 요양급여비용 명세서 점검 시작");
				if(dmdVer.equals("080")){
					new CExamChineseSpec080().exam();
				}
				else if(dmdVer.equals("071")){
					new CExamChineseSpec071().exam();
				}
				else if(dmdVer.equals("070")){
					new CExamChineseSpec070().exam();
				}
				else if(dmdVer.equals("069")){
					new CExamChineseSpec069().exam();
				}
				else if(dmdVer.equals("065")){
					new CExamChineseSpec065().exam();
				} else if (dmdVer.equals("081")) {
					new CExamChineseSpec081().exam();
				} else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
			}
			break;
		case 5 :
			dmdVer = this.getDmdVer(5);
			if(dmdVer != null){
				LOGGER.debug("심사청구서 , 질병군 요양급여비용 명세서 점검 시작");
				if(dmdVer.equals("080")){
					new CExamDRGSpec080().exam();
				}
				else if(dmdVer.equals("071")){
					new CExamDRGSpec071().exam();
				}
				else if(dmdVer.equals("069")){
					new CExamDRGSpec069().exam();
				}
				else if(dmdVer.equals("066")){
					new CExamDRGSpec066().exam();
				}
				else if(dmdVer.equals("065")){
					new CExamDRGSpec065().exam();
				} else if (dmdVer.equals("081")) {
					new CExamDRGSpec081().exam();
				} else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
			}
			break;
		case 6 :
			dmdVer = this.getDmdVer(6);
			if(dmdVer != null){
				LOGGER.debug("심사청구서 , 정신과 요양급여비용 명세서 점검 시작");
				if(dmdVer.equals("080")){
					new CExamPsychiatrySpec080().exam();
				}
				else if(dmdVer.equals("068")){
					new CExamPsychiatrySpec068().exam();
				}
				else if(dmdVer.equals("065")){
					new CExamPsychiatrySpec065().exam();
				} else if (dmdVer.equals("081")) {
					new CExamPsychiatrySpec081().exam();
				} else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
			}
			break;
		case 7 :
			LOGGER.debug("치료재료 및 약제구입 내역 통보서 점검 시작");
			new CExamTreatmentDrugBuyNotice030().exam();
			break;
		case 8 :
			LOGGER.debug("자체조제.제제약 내역 통보서 점검 시작");
			new CExamYoyangManufactureDrugNotice030().exam();
			break;
		case 9 :
			LOGGER.debug("보완자료 제출 내역서 점검 시작");
			new CExamSuppleDataSubmitList030().exam();
			break;
		case 10 :
			// Any version other than 080, including "" from an empty file, falls to the 030
			// checker.
			dmdVer = this.getDmdVer(10);
			if(dmdVer != null){
				LOGGER.debug("의약품 구입내역 목록표 점검 시작");
				// 의약품 구입내역 목록표
				if(dmdVer.equals("080")){
					new CExamMedicalBuyList080().exam();
				} else {
					new CExamMedicalBuyList030().exam();
				}
				
			}
			break;
		case 11 :
			// Codes 7, 8, 9 and 11 use a single checker, so no version is read.
			new CExamSpecimentExamSupplyNotice030().exam();
			break;
		case 12 :
			dmdVer = this.getDmdVer(12);
			if(dmdVer != null){
				LOGGER.debug("PACS등 영상자료제출내역서 점검 시작");
				if(dmdVer.equals("081")){
					new CExamPACSImageSubmitList081().exam();
				} else {
					new CExamExistFile().showFileVersionNotFound(dmdFileName, dmdVer);
				}
				
			}
			break;
		}
	}
	
	/**
	 * 양식점검 결과 수신 후 처리
	 */
	public void examResult() {
		// Makes sure the form shows 100 percent and the final error count even when the checker
		// did not set the rate itself.
		if(statusBean.getRate() != 100){
			statusBean.setRate(100);
			setExamForm();
		}
		
		// 점검 결과 상태 : 0 성공, 1 청구 가능 오류, -1 점검 오류
		int moduleResult = 0;
		
		try {
			// Example: sendYN 0 and errCnt 3 gives 1 (claimable with errors); sendYN -1 gives -1
			// whatever errCnt is; sendYN 0 and errCnt 0 gives 0.
			if ( this.sendYN == -1 ) {
				moduleResult = -1;
			}
			else {
				if ( this.errCnt > 0 ) {
					moduleResult = 1;
				}
			}
			
			try {
				// Error rows are stored before branching so they are saved for both the error and
				// the success paths; a SQL failure is only logged and processing continues.
				new CExamInfo().insertDocErrList(this.docErrList);
			} catch (SQLException e) {
				LOGGER.error("점검오류 DB insert 작업중 예외상황이 발생하였습니다", e);
			}
			
			if(errCnt > 0){
				processErr();
			} else {
				LOGGER.debug("점검성공");
				// processSuccess sets sendYN to -1 when compression or the insert fails, so the
				// following check keeps examTransmit from sending a document that was not stored.
				processSuccess();
				// 자동화송신 기능에서 사용자 인증을 진행한 경우에는 송신을 처리함
				if ( this.sendYN != -1 )
					examTransmit();
			}
			// Checked again because processErr or processSuccess may have set sendYN to -1 after
			// the first check.
			if ( this.sendYN == -1 ) {
				moduleResult = -1;
			}
		}
		finally {
			// The finally block runs even on a runtime exception, so the flag is always cleared
			// and the launcher and result text file always receive a code.
			this.examFlag = false;
			
			if ( LOGGER.isDebugEnabled() ) {
				switch ( moduleResult ) {
				case -1 :
					LOGGER.debug("점검 오류입니다.");
					break;
				case 0 :
					LOGGER.debug("점검 성공입니다.");
					break;
				case 1 :
					LOGGER.debug("청구 가능 오류입니다.");
					break;
				}
			}
			
			// remoteConnected is true only when the field fileCodeId is 11.
			boolean remoteConnected = fileCodeId == 11;
			SamDAO sam = new SamDAO();
			sam.saveResultTextFile(CExamController.dmdDocId, moduleResult, remoteConnected);
			Launcher.setExamResult(moduleResult);
		}
	}
	
	/**
	 * 점검  건수가 발생하였을 경우 처리
	 */
	public void processErr() {

		try {
			
			//업무명 : 에러리스트폼 출력
			//업무상세 : 문서처리중 에러건이 발생할때 수행
			
			CExamErrController ecl = new CExamErrController();
			// send and state stay false and -1 unless sendYN is sendable; state then becomes 1
			// with authentication and 0 without.
			boolean send = false;
			int state = -1;
			
			//업무상세: sendYN값이 -1이 아닌경우에만 송신 가능한 상태로분류함.
			if(sendYN != -1){
				send = true;
				
				if (context != null && context.needAuthentication)
					state = 1;
				else
					state = 0;
			}
			
			if(send){
				// Sendable errors go through the success path; processSuccess then records sndYn Y
				// with a failed exam status because errCnt is above 0.
				processSuccess();
				
			}else{//sendYN=-1 이고 errCnt>0 인 경우
				LOGGER.debug("점검실패");

				// The not-sendable case stores only the document header with sndYn N; no files are
				// compressed or backed up.
				this.rd.setDmdDocId(dmdDocId);
				this.rd.setExmDt(examStartDate);
				this.rd.setRegDt(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
				this.rd.setExmStatCd(ClientConstants.EXM_STATUS_FAIL);
				this.rd.setSndYn("N");
				this.rd.setDiagFrDd(this.diagFrDd);
				this.rd.setDiagEndDd(this.diagEndDd);
				this.rd.setTotFileSz(this.totFileSz);
				this.rd.setApndFileCnt((this.addFileList == null)? 0 : this.addFileList.size());
				int totDocCnt = 0;
				
				Iterator<Map.Entry<String,Integer>> it = docCnt.entrySet().iterator();
				// The document count is the sum of every per-form count in docCnt; an empty map
				// gives 0.
				while( it.hasNext() ) { totDocCnt += it.next().getValue(); }
				
				this.rd.setDmdDocCnt(totDocCnt);
				
				ecl.insertDmdDocList(rd);
			}
			
		    //송신 불가 상태이거나 자동화송신이 아닌 경우 에러창 출력
			if(state == -1){
				// Reached only when sendYN is -1, because a sendable run sets state to 0 or 1.
				CExamErrController ecErrCont = new CExamErrController();
				ecErrCont.alertErrFrm();
			}
			
		} catch (SQLException e) {
			LOGGER.error("점검실패 Insert 수행중 오류가 발생하였습니다.", e);
			// A storage failure still shows the error frame.
			new CExamErrController().alertErrFrm();
		}
	}
	
	/**
	 * Builds the document record from the member fields, compresses the claim files into the
	 * dmdDocId directory, inserts the record and then starts the backup. It requires dmdNoList,
	 * docCnt and compressFileList to be set, and addFileList as well for codes 9 and 12.
	 */
	public void processSuccess(){
		SamDAO samDao = new SamDAO();
		try{
			CExamSuccessController ctl = new CExamSuccessController();
			
			String dmdDocId = CExamController.dmdDocId;
			
			rd.setDmdDocId(dmdDocId);
			List<RequestDocumentNo> rdNos = new ArrayList<RequestDocumentNo>();
			List<RequestDocumentInfo> rdInfos = new ArrayList<RequestDocumentInfo>();
			
			for(String e : dmdNoList){
				RequestDocumentNo rdNo = new RequestDocumentNo();
				rdNo.setDmdNo(e);
				rdNo.setDmdDocId(dmdDocId);
				rdNos.add(rdNo);
			}
			// Claim numbers are sorted before joining. Example: dmdNoList ["B2", "A1"] gives
			// dmdNos "A1,B2".
			Collections.sort(rdNos, new Comparator<RequestDocumentNo>(){
				public int compare(RequestDocumentNo o1, RequestDocumentNo o2) {
					return o1.getDmdNo().compareTo(o2.getDmdNo());
				}
			});

			String dmdNos = "";
			for(RequestDocumentNo no : rdNos){
				if(dmdNos.length() > 0){
					dmdNos = dmdNos + ",";
				}
				dmdNos = dmdNos + no.getDmdNo();
			}
			
			int totDocCnt = 0;
			Iterator<Map.Entry<String,Integer>> it = docCnt.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String,Integer> e = it.next();
				
				RequestDocumentInfo rdInfo = new RequestDocumentInfo();
				rdInfo.setRefDmdDocId(dmdDocId);
				rdInfo.setDmdDocTp(ClientConstants.DMD_INFO_TP_DOC);
				rdInfo.setDocNm(e.getKey());
				rdInfo.setDocCnt(e.getValue());
				rdInfos.add(rdInfo);
				totDocCnt += e.getValue();
			}
			
			File[] addFiles = null;
			// Only codes 12 and 9 carry attachments; each is listed as an attachment row with its
			// size and is also handed to divideAddFiles and the backup thread.
			if(fileCodeId == 12 || fileCodeId == 9){
				//추가파일 List처리
				addFiles = new File[this.addFileList.size()];
				int index = 0;
				for(String addFileName : this.addFileList){
					RequestDocumentInfo rdInfo = new RequestDocumentInfo();
					rdInfo.setRefDmdDocId(dmdDocId);
					rdInfo.setDmdDocTp(ClientConstants.DMD_INFO_TP_ATTACH);
					rdInfo.setDocNm(addFileName);
					addFiles[index] = new File(samDao.getSAMDir(), addFileName);
					rdInfo.setFileSz(new File(samDao.getSAMDir(), addFileName).length());
					rdInfos.add(rdInfo);
					index ++;
				}
			}
			
			rd.setSndYn("Y");
			rd.setDmdDocId(dmdDocId);
			rd.setExmDt(examStartDate);
			rd.setRegDt(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
			rd.setExmStatCd(errCnt>0 ? ClientConstants.EXM_STATUS_FAIL : ClientConstants.EXM_STATUS_SUCCESS);
			rd.setDiagFrDd(diagFrDd);
			rd.setDiagEndDd(diagEndDd);
			rd.setTotFileSz(totFileSz);
			rd.setDmdDocCnt(totDocCnt);
			rd.setApndFileCnt((this.addFileList == null)? 0 : this.addFileList.size());
			rd.setDmdNos(dmdNos);
			
			// Each array entry is replaced by its upper-case path, so compress and the later steps
			// are handed those names.
			for(int i=0;i<this.compressFileList.length;i++){
				
				String newFileName = this.compressFileList[i].getName();
				
				newFileName = newFileName.toUpperCase();
		
				File newFile = new File(this.compressFileList[i].getParent(), newFileName);
				
				this.compressFileList[i].renameTo(newFile);
				
				this.compressFileList[i] = newFile;
				
			}
			
			try
			{
			
				// Attachments are split before the claim files are compressed; any failure in
				// either step leaves no document row, because the insert comes later.
				if(addFiles != null)
					ctl.divideAddFiles(addFiles,dmdDocId);
				ctl.compress(this.compressFileList,dmdDocId);
			} catch(CancellationException e) {
				 // A user cancel deletes the partly written document directory and returns without
				 // a row or a backup.
				 SgMessageHnd.msgCommonView( null, "파일 처리 중지" );
				 FileUtil.deleteAll( SystemInfoController.getDmdDirectoryPath() +"/"+dmdDocId);
				 LOGGER.error("파일 처리 중지",e); //로그남김
				 this.frm.dispose();
				 return;
			} catch(IllegalStateException e) {
				 LOGGER.error("파일 압축 또는 복사 도중 오류가 발생하였습니다.",e);
				 FileUtil.deleteAll( SystemInfoController.getDmdDirectoryPath() +"/"+dmdDocId);
				 // A compression or copy failure marks the run as not sendable, so examResult
				 // reports -1 and skips transmission.
				 this.sendYN = -1;
				 this.frm.dispose();
				 return;
			}
			
			Map hmap = new HashMap();
			hmap.put("rdInfos"  , rdInfos);
			hmap.put("rd"       , rd);
			// The header and its info rows are inserted together, only after compression has
			// succeeded.
			ctl.insertDmdDocs(hmap);
			
			//기존 파일백업
			FileCopyThread fileCopyThread = new FileCopyThread(this.examFileList,addFiles,statusBean.getPlcNm(),dmdDocId);
			fileCopyThread.start();
			// With errors but still sendable, the user is asked whether to send and the error list
			// is opened; without errors the success frame is shown.
			if(this.errCnt > 0){
				this.frm.dispose();
				CExamErrController ecErrCont = new CExamErrController();
				ecErrCont.msgSendYesOrNoQue();
				try {
					CExamErrorListController.main(null);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} else {
				//업무명 : 정상인경우 성공창 출력
				//업무설명 : 오류건이 없을경우 성공화면 출력
				CExamSuccessController ecSuccCont = new CExamSuccessController();
				ecSuccCont.alertSuccessFrm();
			}
		}catch (SQLException e) {
			LOGGER.error("점검성공 Insert 작업 수행중 오류가 발생하였습니다.",e);
			// A failed insert marks the run as not sendable, so examResult reports -1 and does not
			// transmit.
			this.sendYN = -1;
		} catch (InterruptedException e) {
			LOGGER.error("InterruptedException 발생",e);
		}
	}
	
	/**
	 * 파일내 서식버전 얻어오는 작업
	 */
	public String getDmdVer(int key){
		// Returns the first three characters of the first line in MS949, "" when the file is
		// empty, and null on a read error or for a key with no case here.
		BufferedReader br = null; 
		String dmdVer = null;
		File dmdFile = null;
		SamDAO samDao = new SamDAO();
		try{
			switch(key){
			case 1 :
				dmdFile = new File(samDao.getSAMDir() , this.dmdFileName);
					if(dmdFile.length() == 0)
						return "";
					
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile),"MS949"));
				String str = br.readLine();
				// The first line's MS949 bytes are passed with offset 0 and length 3 to
				// CEcom.arrCp to get the version code.
				dmdVer = CEcom.arrCp(str.getBytes("MS949"), 0, 3);
				break;
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
				// Keys 2 to 6 share one file name, which is also stored in dmdFileName for later
				// messages.
				this.dmdFileName = "H010";
				dmdFile = new File(samDao.getSAMDir() , this.dmdFileName);
					if(dmdFile.length() == 0)
						return "";
					
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile),"MS949"));
				String str1 = br.readLine();
				dmdVer = CEcom.arrCp(str1.getBytes("MS949"), 0, 3);
				break;
			case 10 :
				this.dmdFileName = "H080.1";
				dmdFile = new File(samDao.getSAMDir() , this.dmdFileName);
					if(dmdFile.length() == 0)
						return "";
					
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile),"MS949"));
				String str2 = br.readLine();
				dmdVer = CEcom.arrCp(str2.getBytes("MS949"), 0, 3);
				break;
			case 12 :
				// Key 12 reads H090.1 without changing dmdFileName.
				dmdFile = new File(samDao.getSAMDir() , "H090.1");
					if(dmdFile.length() == 0)
						return "";
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile),"MS949"));
				String str3 = br.readLine();
				dmdVer = CEcom.arrCp(str3.getBytes("MS949"), 0, 3);
				break;
			}
		}catch(FileNotFoundException e){			
			LOGGER.error("dmdDoc file not found",e);
		}catch(UnsupportedEncodingException e1){
			LOGGER.error("dmdDoc file 'MS949' encoding err",e1);
		}catch(IOException e2){
			LOGGER.error("dmdDoc file IO error",e2);
		}finally{
			// Closes the reader on every path; a close error is only printed.
			if(br != null){
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return dmdVer;
	}
	
	/**
	 * Only -1 is latched into sendYN; any other value leaves it unchanged before the form is
	 * refreshed.
	 */
	public void setExamForm(int sendYn) {
		if(sendYn == -1){
			sendYN = sendYn;
		}
		setExamForm();
	}
	
	/**
	 * Requires frm to be set, and it pushes the current errCnt into statusBean before each update.
	 */
	public void setExamForm() {
		statusBean.setErrCnt(errCnt);
		frm.setForm(statusBean);
	}
	/**
	 * Ends a run that stopped abnormally: it clears the start guard and reports -1 to the launcher
	 * without storing any result.
	 */
	public void examFlag() {
		examFlag = false;
		if ( LOGGER.isDebugEnabled() ) {
			LOGGER.debug("점검 오류입니다.");
		}
		
		// 비정상 종료된 경우이므로 점검 오류(-1)를 결과로 넘긴다
		Launcher.setExamResult(-1);
	}
	
	/**
	 * 업무명 : 자동화송신 송신수행
	 * 업무상세 : 사용자 인증을 진행한 경우 송신 처리
	 * 
	 */
	public void examTransmit(){
		// 점검&송신중 오류로 죽는 경우를 대비해 Throwable 을 처리한다
		try {
			// Sends only when authentication was requested and succeeded earlier in examChoise;
			// every Throwable is logged so a send failure cannot escape examResult.
			if (context != null && context.needAuthentication) {
				LOGGER.info("점검&송신 송신창 호출");
				SendController sc = new SendController(null);
				sc.sendDmdDoc(context.token, context.signatureKeyInfo, rd);
			}
		}catch(Throwable e) {
			LOGGER.error("점검 송신처리중 에러가 발생했습니다.", e);
		}
	}
	
	/**
	 * Copies the checked files, and any attachments, to the backup area on its own thread, after
	 * processSuccess has inserted the document.
	 */
	private class FileCopyThread extends Thread{
		String dmdTitle;
		String dmdDocId;
		File[] samFiles;
		File[] addFiles;
		/**
		 * Processing mode handed to backup; it stays 1 unless setBackupFiles changes it.
		 */
		int fileProc = 1;
		public FileCopyThread(){
		}
		
		public FileCopyThread(File[] samFiles,File[] addFiles,String dmdTitle,String dmdDocId){
			this.dmdTitle = dmdTitle;
			this.dmdDocId = dmdDocId;
			this.samFiles = samFiles;
			this.addFiles = addFiles;
		}
		
		public void setBackupFiles(File[] samFiles,File[] addFiles,int fileProc,String dmdTitle,String dmdDocId){
			this.samFiles = samFiles;
			this.addFiles = addFiles;
			this.fileProc = fileProc;
			this.dmdTitle = dmdTitle;
			this.dmdDocId = dmdDocId;
		}
		@Override
		public void run(){
			CExamSuccessController ctl = new CExamSuccessController();
			ctl.backup(this.fileProc,this.samFiles); //1) 파일처리
			ctl.samBackUp(dmdDocId,this.dmdTitle); //2) 백업이력
			LOGGER.debug("SAM backup완료");
			//추가파일 백업처리
			if(this.addFiles != null){
				ctl.backup(this.fileProc,this.addFiles); //1) 파일처리
				ctl.samBackUp(dmdDocId,this.dmdTitle);
				LOGGER.debug("첨부파일 backup완료");
			}
		}
	}
	
	/**
	 * 그룹핑된 양식의 결과를 저장해주는 메서드
	 * @param rt 결과를 저장하기 위한 result 
	 * @param subRt 그룹핑된 양식의 결과
	 */
	private void saveGroupExamResult(CExamResult rt, CExamResult subRt) {
		// Combines one file's result into the running group result: the earliest start date, the
		// latest end date, the concatenated file and claim-number lists, and summed per-form
		// counts.
		if ( subRt == null )
			return;
		
		if ( rt.diagFrDd == null ) {
			rt.diagFrDd = subRt.diagFrDd;
		}
		else if ( subRt.diagFrDd != null ) {
			// Dates are compared as strings, so the smaller string is kept as the start; this
			// holds only while every value has the same fixed-width format.
			rt.diagFrDd = rt.diagFrDd.compareTo(subRt.diagFrDd) < 0 ? rt.diagFrDd : subRt.diagFrDd;
		}
		
		if ( rt.diagEndDd == null ) {
			rt.diagEndDd = subRt.diagEndDd;
		}
		else if ( subRt.diagEndDd != null ) {
			// Keeps the larger end-date string across groups.
			rt.diagEndDd = rt.diagEndDd.compareTo(subRt.diagEndDd) > 0 ? rt.diagEndDd : subRt.diagEndDd;
		}
		
		rt.examFileList.addAll(subRt.examFileList);
		rt.compressFileList.addAll(subRt.compressFileList);
		rt.dmdNoList.addAll(subRt.dmdNoList);
		
		// The first non-empty count map is adopted by reference. Later groups add their counts
		// key by key; a key missing on either side counts as 0.
		if ( rt.docCnt.isEmpty() ) {
			rt.docCnt = subRt.docCnt;
		}
		else {
			// Example: rt.docCnt {A=2} and subRt.docCnt {A=3, B=1} give {A=5, B=1}.
			Iterator<String> it = subRt.docCnt.keySet().iterator();
			while ( it.hasNext() ) {
				String key = it.next();
				Integer cnt = rt.docCnt.get(key);
				
				rt.docCnt.put(key, (cnt == null ? 0 : cnt) + subRt.docCnt.get(key));
			}
		}
	}

	/**
	 * 로컬 변수의 Result 객체에서 멤버 변수로 데이터를 재정리하는 메소드
	 * 그룹점검이 되는 양식과 그렇지 않은 양식을 동일하게 처리하기 위해 
	 * 결과 처리는 멤버변수 데이터를 이용하도록 한다.
	 * 
	 * @param rt
	 */
	private void setExamResult(CExamResult rt) {
		// Copies the merged group result into the member fields that examResult, processErr and
		// processSuccess read.
		this.diagFrDd = rt.diagFrDd;
		this.diagEndDd = rt.diagEndDd;
		
		File[] compressFile = new File[rt.compressFileList.size()];
		compressFile = rt.compressFileList.toArray(compressFile);
		
		this.compressFileList = compressFile;
		
		// The medlog file is added to the list of files to back up but not to the compressed set.
		rt.examFileList.add( new File(new SamDAO().getSAMDir(), this.medlogFileName));
		File[] examFile = new File[rt.examFileList.size()];
		examFile = rt.examFileList.toArray(examFile);
		
		this.examFileList = examFile;
		
		this.dmdNoList = rt.dmdNoList;
		this.docCnt = rt.docCnt;
	}
	
}
