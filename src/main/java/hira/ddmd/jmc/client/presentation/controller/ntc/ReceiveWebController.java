/*
 * Connects calls from the browser page to the desktop client and returns every result as a
 * JSONArray of JSONObject rows. The notice-list search checks its date range first. It then gets
 * an authentication token, which is cached per browser session, and queries through
 * ReceiveController. The other methods receive, delete and generate notice documents, read local
 * result documents through ResultDocumentDAO, and read or save settings through ClientProperties,
 * SystemInfoController and the Windows Run registry key. The static authToken is shared by every
 * instance and is guarded by the class lock. Paths from the page arrive with "&&" as the
 * separator, which is turned into a backslash before use.
 */
package hira.ddmd.jmc.client.presentation.controller.ntc;

import com.jidesoft.swing.FolderChooser;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.agent.auth.Credentials;
import hira.ddmd.jmc.client.ApplicationProcessUtils;
import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.ResultDocumentDAO;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.controller.ClientController;
import hira.ddmd.jmc.client.presentation.controller.WebController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.component.SimpleTransferDialog;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.dto.NtcRef;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.swing.JApplet;
import javax.swing.JFileChooser;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiveWebController extends WebController {

	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Static, so one cached token serves all instances. It is reused while its sessionId attribute
	 * matches the caller's session and it has not expired.
	 */
	private static AuthToken authToken;
	private FolderChooser dirChooser;
	/**
	 * Replaced with a single backslash in systemDataSave and selectDir, e.g. "C:&&ddmd&&ntc"
	 * becomes "C:\ddmd\ntc".
	 */
	private Pattern dosSeperator2 = Pattern.compile("&&");

	public ReceiveWebController(JApplet parent, String ykiho) {
		super(parent, ykiho);
	}

	/**
	 * Checks the session and date range, gets a cached or new token, fetches the remote list, and
	 * maps each ResultDocument to one row with localized branch, claim-type and status names.
	 * ntcStat is an index into ClientConstants.CNT_NTC_DOC_STATUS, so an out-of-range value throws
	 * once a token is available.
	 */
	public Object searchNtcList(String sessionId, String fromDate, String toDate, String dmdTpCd, int ntcStat, String hbrCd) throws DdmdException {
		logger.debug("세션 ID: " + sessionId);
		logger.debug("데이터센터 도착일시: " + fromDate + " ~ " + toDate);
		// Checked before anything else because sessionId.equals is called later against the cached
		// token.
		if (sessionId == null) {
			throw new IllegalArgumentException("세션 ID가 지정되지 않았습니다.");
		}
		// The parse only validates the format. A lenient default SimpleDateFormat rolls
		// out-of-range fields over, and parse(String) ignores text after a valid prefix.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			formatter.parse(fromDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("데이터센터 도착일시 형식이 잘못되었습니다. " + fromDate);
		}
		try {
			formatter.parse(toDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("데이터센터 도착일시 형식이 잘못되었습니다. " + toDate);
		}
		ClientContext context = ClientContext.getInstance();
		AuthToken token;
		// The lock covers both reading and replacing the static token. Copying it into the local
		// token means later steps are not affected if another thread clears it.
		synchronized (ReceiveWebController.class) {
			if (authToken != null) {
				// 브라우저에서 넘어온 세션ID 와 인증 정보의 세션 ID 를 비교
				String tokenSessionId = (String) authToken.getAttribute("sessionId",String.class);
				// A different browser session drops the cached token, so each new session
				// authenticates once.
				if (!sessionId.equals(tokenSessionId)) {
					authToken = null;
				}
				else {
					if (authToken.isExpired()) {
						authToken = null;
					}
				}
			}
			if (authToken == null) {
				// Runs while the class lock is held, so concurrent searches wait for the
				// authentication dialog to finish.
				authToken = getAuthToken(sessionId);
			}
			token = authToken;
		}
		List<ResultDocument> receiveList = null;
		// With no token the search is skipped and the caller gets an empty array.
		if (token != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				ReceiveController receiveController = new ReceiveController();
				receiveList = receiveController.searchReceiveList(token, sdf.parse(fromDate), sdf.parse(toDate), Integer.parseInt(dmdTpCd), hbrCd,
					ClientConstants.CNT_NTC_DOC_STATUS[ntcStat]);
			}
			catch (ParseException ignored) {
			}
		}
		if(receiveList == null) receiveList = new ArrayList<ResultDocument>();
		JSONArray rows = new JSONArray();
		
		for (ResultDocument rd : receiveList) {
				
			JSONObject rowData = new JSONObject();
			
			// The hbrCd and dmdTpCd parameters are reused to hold each row's own values, so after
			// the loop they no longer hold the caller's filters.
			hbrCd = rd.getHbrCd();
			DmdSWInfoContainer swInfos = context.getDmdSWInfoContainer();
			// Returns null for an unknown branch code. org.json's put with a null value leaves the
			// key out of the row.
			String hbrCdName = swInfos.getHbrInfos().get(hbrCd);
			
			dmdTpCd = rd.getDmdTpCd();
			// parseInt drops leading zeros, so "04" looks up the key ending in ".4". A non-numeric
			// code throws NumberFormatException.
			String dmdTpCdName = ClientMessageResources.getString("ddmd.receive.combo.dmdtpcd." + Integer.parseInt(dmdTpCd));
			String statTxt = ClientMessageResources.getString("ddmd.receive.combo.stat." + rd.getNtcStatCd());

			rowData.put("ntcTtl", rd.getNtcTtl());
			rowData.put("hbrCdName", hbrCdName);
			rowData.put("dmdTpCdName", dmdTpCdName);
			rowData.put("arivDt", rd.getArivDt());
			rowData.put("recpEndDt", rd.getRecpEndDt());
			rowData.put("statTxt", statTxt);
			rowData.put("ntcDocCnt", rd.getNtcDocCnt());
			rowData.put("ntcFileLen", rd.getNtcFileLen());
			rowData.put("ntcDocId", rd.getNtcDocId());
			// The raw status code is sent next to the localized statTxt so the page can branch on
			// the code.
			rowData.put("brokerStat", rd.getNtcStatCd());
			rowData.put("hbrCd", hbrCd);
			rowData.put("dmdTpCd", dmdTpCd);
			rowData.put("recpStaDt", rd.getRecpStaDt());
			
			rows.put(rowData);
		}
		return rows;
	}
	
	/**
	 * Sends a CLT_AUTH_REQ message through the client's agent and returns the AuthToken found in
	 * the response body. The browser's session id is sent as a JSESSIONID cookie, and the
	 * credentials carry only the user id. A progress dialog tracks the request through the
	 * listener callbacks. The future is attached to it before it is shown, and the response is
	 * then taken from that same future.
	 */
	private AuthToken getAuthToken(String sessionId) throws DdmdException {
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_AUTH_REQ");

		// 브라우저로 부터 넘어온 세션ID를 Agent 통신시 전달함
		request.setHeader("Cookie", "JSESSIONID=" + sessionId);

		// 인증키는 빈 값으로 요구한다.
		String userId = SystemInfoController.getYkiho();
		Credentials credential = new Credentials(userId, null, null);
		request.setBody(credential);
		Agent agent = ClientContext.getAgent();
		final SimpleTransferDialog dlg = new SimpleTransferDialog(Launcher.DEFAULT_FRAME, "사용자 인증 요청");
		// Each callback only updates the dialog's text and progress; -1 is passed where no
		// percentage applies.
		agent.setAgentListener(new AgentListener() {
			public void onProgress(String statusMsg, long bytes, long total) {
			}

			public void onSent(DdmdMessage request) {
				dlg.setState("인증 요청 완료", -1);
			}

			public void onStarted(DdmdMessage request) {
				dlg.setState("서버로 연결 중...", 0);
			}

			public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
				dlg.setState("인증정보 수신 완료", 100);
			}

			public void onFailed(DdmdMessage request, Throwable cause) {
				dlg.setState("사용자 인증 실패", -1);
			}
		});

		Future<DdmdMessage> future = agent.asyncSend(request);
		dlg.setFuture(future);
		dlg.setVisible(true);
		DdmdMessage response = ClientContext.getResponseMessage(future);
		AuthToken authToken = (AuthToken) response.getBody();
		return authToken;
	}

	@SuppressWarnings("unchecked")
	public Object receive(String[] ntcDocIds, String[] hbrCds, String[] dmdTpCds) throws DdmdException {
		
		String ykiho = this.getYkiho();
		
		List<NtcRef> ntcRefs = new ArrayList<NtcRef>();
		
		int len  = ntcDocIds.length;
		
		for(int i = 0; i < len; i++){
			String ntcDocId = ntcDocIds[i];
			String hbrCd = hbrCds[i];
			String dmdTpCd = dmdTpCds[i];
			
			NtcRef ntcRef = new NtcRef();
			
			ntcRef.setNtcDocId(ntcDocId);
			ntcRef.setHbrCd(hbrCd);
			ntcRef.setDmdTpCd(dmdTpCd);
			ntcRef.setYkiho(ykiho);
			ntcRefs.add(ntcRef);
		}
		ReceiveController receiveController = new ReceiveController();
		// Clears the static result holder before receiving, so the rows read back afterwards
		// through getRdData come only from this call.
		ReceiveController.setRdData(null);
		receiveController.receiveNtcDoc(ntcRefs, null);
		
		List<ResultDocument> rd = ReceiveController.getRdData();
		
		JSONArray rows = new JSONArray();
		
		logger.debug("size: " + rd.size());
		for(int i = 0; i < rd.size(); i++){
			JSONObject rowData = new JSONObject();
			
			rowData.put("ntcDocId", rd.get(i).getNtcDocId());
			rowData.put("recpEndDt", rd.get(i).getRecpEndDt());
			// Uses the same status message keys as searchNtcList, so the page can update rows in
			// place.
			String statTxt = ClientMessageResources.getString("ddmd.receive.combo.stat." + rd.get(i).getNtcStatCd());
			rowData.put("statTxt", statTxt);
			rowData.put("brokerStat", rd.get(i).getNtcStatCd());
			
			
			rows.put(rowData);
		}
		
		return (Object)rows;
	}
	
	/**
	 * Lists notice documents from the local DAO rather than through the agent, so it needs no
	 * token. Statuses use the ntcdocgen message keys instead of the receive keys.
	 */
	public Object searchNtcGenList(String fromDate, String toDate, int stat, String hbrCd) throws DdmdException {
		logger.debug("수신일시: " + fromDate + " ~ " + toDate);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			formatter.parse(fromDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("수신일시 형식이 잘못되었습니다. " + fromDate);
		}
		try {
			formatter.parse(toDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("수신일시 형식이 잘못되었습니다. " + toDate);
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("fromDt", fromDate);
		params.put("toDt", toDate);
		params.put("ykiho", this.getYkiho());

		params.put("hbrCd", hbrCd);
		// -1 means all statuses and leaves the key out. Any other value is sent as text, e.g. 2
		// becomes "2".
		if (stat != -1) params.put("ntcStatCd", stat+"");

		ResultDocumentDAO resultDocumentDAO = ClientDAOHolder.getResultDocumentDAO();
		List<ResultDocument> resultDocuments = resultDocumentDAO.getResultDocuments(params);

		JSONArray rows = new JSONArray();
		
		DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
		for (ResultDocument resultDocument : resultDocuments) {
			
			JSONObject rowData = new JSONObject();
			
			// As in searchNtcList, the hbrCd parameter is overwritten with each row's branch code.
			hbrCd = resultDocument.getHbrCd();
			String hbrCdName = swInfos.getHbrInfos().get(hbrCd);

			String dmdTpCdName = ClientMessageResources.getString("ddmd.receive.combo.dmdtpcd." + Integer.parseInt(resultDocument.getDmdTpCd()));
			String statTxt = ClientMessageResources.getString("ddmd.ntcdocgen.combo.stat." + resultDocument.getNtcStatCd());

			rowData.put("ntcTtl", resultDocument.getNtcTtl());
			rowData.put("hbrCdName", hbrCdName);
			rowData.put("dmdTpCdName", dmdTpCdName);
			rowData.put("recpEndDt", resultDocument.getRecpEndDt());
			rowData.put("trfDt", resultDocument.getTrfDt());
			rowData.put("statTxt", statTxt);
			rowData.put("ntcDocCnt", resultDocument.getNtcDocCnt());
			rowData.put("ntcFileLen", resultDocument.getNtcFileLen());
			rowData.put("ntcDocId", resultDocument.getNtcDocId());
			rowData.put("ntcStatCd", resultDocument.getNtcStatCd());
			rowData.put("hbrCd", resultDocument.getHbrCd());
			rowData.put("recpStaDt", resultDocument.getRecpStaDt());
			rowData.put("arivDt", resultDocument.getArivDt());
			rowData.put("dmdTpCd", resultDocument.getDmdTpCd());
			
			rows.put(rowData);

		}
		
		
		return rows;
	}
	
	/**
	 * The flag is set in memory first. An IOException while saving is swallowed, so the in-memory
	 * value may differ from what is on disk.
	 */
	public void saveAutoTransState(boolean flag) throws DdmdException {
        ClientProperties props = ClientProperties.getInstance();
        props.setBoolean("client.ntc.autotrans", flag);
        try {
            props.saveChanges();
        }
        catch (IOException ignored) {
        }
	}

	@SuppressWarnings("unchecked")
	public Object isAutoTransState() throws DdmdException {
		
		Map<String, String> params = new HashMap<String, String>();
		
		JSONArray rows = new JSONArray();
		boolean autoNtcDoc = false;
		try{
		 	autoNtcDoc = ClientProperties.getInstance().getBoolean("client.ntc.autotrans", false);
		 	
		 	JSONObject rowData = new JSONObject();
		 		 	
		 	rowData.put("autoNtcDoc", String.valueOf(autoNtcDoc));
		 	
		 	rows.put(rowData);
		 	 
		}catch(Exception e){
			logger.error("수신후 자동 통보서생성 조회 실패=", e);
		}
        
        return rows;
	}

	/**
	 * Loads the stored result documents for these ids under this controller's ykiho and hands them
	 * all to zipReleaseConts in one call.
	 */
	public void generateNtc(String[] ntcDocIds) throws DdmdException {

		String ykiho = this.getYkiho();
		ResultDocumentDAO resultDocumentDAO = ClientDAOHolder.getResultDocumentDAO();
		List<ResultDocument> resultDocuments = resultDocumentDAO.getResultDocumentsByNtcDocIds(ykiho, Arrays.asList(ntcDocIds));

		ReceiveController receiveController = new ReceiveController();
		receiveController.zipReleaseConts(null, resultDocuments);
	}

	
	public void deletes(String[] ntcDocIds) throws DdmdException {
		new ClientController().deleteList(Arrays.asList(ntcDocIds), 1);
	}

	@SuppressWarnings("unchecked")
	public Object deleteNtcList(String[] ntcDocIds, String[] dmdTpCd, String[] hbrCd) throws DdmdException {
		
		ReceiveController receiveController = new ReceiveController();
		
		List<NtcRef> delNtcRefs = new ArrayList<NtcRef>();
		
		for(int i=0;i<ntcDocIds.length;i++){
			logger.debug("수신일시: " + ntcDocIds[i] + " ~ " + dmdTpCd[i] + " ~ " + hbrCd[i]);

			NtcRef ntcRef = new NtcRef();
			ntcRef.setYkiho(this.getYkiho());
			ntcRef.setNtcDocId(ntcDocIds[i]);
			ntcRef.setDmdTpCd(dmdTpCd[i]);
			ntcRef.setHbrCd(hbrCd[i]);
			delNtcRefs.add(ntcRef);
		}
		
		JSONArray rows = new JSONArray();
		
		List<NtcRef> ntcRefs = receiveController.sendNtcDelInfos(delNtcRefs);
		List<NtcRef> ntcRef2 = new ArrayList<NtcRef>();
		for(NtcRef ref : ntcRefs){
			
			JSONObject rowData = new JSONObject();
			
			// References whose send failed are silently left out, so the page learns of a failure
			// only by an id's absence.
			if(ref.isTrsmtResult() == true){
				rowData.put("delNtcDocId",ref.getNtcDocId());
				rows.put(rowData);
			}
		}
		
		
		return rows;
	}
	
	/**
	 * Builds a single row holding the current system and client settings; the keys match the field
	 * names on the settings page.
	 */
	public Object systemData(String id) throws DdmdException {
		Map<String, String> params = new HashMap<String, String>();
		JSONArray rows = new JSONArray();

		
		JSONObject rowData = new JSONObject();

		rowData.put("userIDTF", SystemInfoController.getYkiho());
		rowData.put("osTF", SystemInfoController.getName() + " (" + SystemInfoController.getVersion() + ")");
		rowData.put("cpuTF", SystemInfoController.getAvailableProcessors() + " CPU");
		rowData.put("memoryTF", SystemInfoController.getTotalPhysicalMemorySizeAsString());
		rowData.put("dmdCompatibilityDirTF", SystemInfoController.getDmdIfDirectoryPath());
		rowData.put("ntcCompatibilityDirTF", SystemInfoController.getNtcIfDirectoryPath());
		rowData.put("backupMonth", SystemInfoController.getBackupMonth());
		rowData.put("ntcGenByDocCheckBox", String.valueOf(ClientProperties.getInstance().getBoolean("client.ntc.gen.bydoc", false)));
		rowData.put("securityCheckbox", SystemInfoController.isSecurityEnable());
		String launcher = "";
		
		// The raw registry value, which is the launcher command line when auto-start is on, is
		// sent as is. The page treats a non-empty value as the checkbox being on.
		launcher = ApplicationProcessUtils.readRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", "DDMD Launcher");
		rowData.put("startLauncherCheckBox", launcher);
		
        try {
            // The claim-mode flag is sent only when the EDI base directory exists.
            // dmdModeCheckBoxCheck tells the page whether the claim-mode checkbox applies at all.
            SystemInfoController.checkCompatibilityDmdMode();
            File ediBaseDir = SystemInfoController.getEDIBaseDirectory();
            logger.debug("EDI 프로그램 경로: " + ediBaseDir);
            if (ediBaseDir != null && ediBaseDir.exists()) {
            	
            	rowData.put("dmdModeCheckBoxCheck", "true");
            	rowData.put("dmdModeCheckBox", SystemInfoController.isHiraDmdMode());
            }
            else {
            	rowData.put("dmdModeCheckBoxCheck", "false");
            }
        }
        catch (IOException e) {
            logger.error("청구 모드 설정 도중 오류가 발생하였습니다.", e);
           
        	// An I/O error while checking the mode is reported to the page as the checkbox not
        	// applying.
        	rowData.put("dmdModeCheckBoxCheck", "false");
        }
        
        rows.put(rowData);
        
		return rows;
	}

	/**
	 * Converts the "&&" separators in both paths, clamps the backup month, saves the properties,
	 * sets or removes the auto-start registry entry, and changes the claim mode only when the page
	 * says the checkbox applied.
	 */
	public void systemDataSave(String userIDTF, String dmdCompatibilityDirTF, String ntcCompatibilityDirTF, boolean ntcGenByDocCheckBox, String backupMonth, 
			boolean dmdModeCheckBoxCheck, boolean dmdModeCheckBox, boolean startLauncherCheckBox, boolean securityCheckbox) throws IOException {
		
		int month = 0;

		logger.debug("데이터센터 도착일시: " + dmdCompatibilityDirTF + " ~ ");
		dmdCompatibilityDirTF = dosSeperator2.matcher(dmdCompatibilityDirTF).replaceAll("\\\\");
		ntcCompatibilityDirTF = dosSeperator2.matcher(ntcCompatibilityDirTF).replaceAll("\\\\");
		// A non-numeric month such as "abc" leaves month at 0, and the next line raises a negative
		// value such as -3 to 0.
		try {month = Integer.parseInt(backupMonth);} catch (NumberFormatException e) {e.printStackTrace();}
		if (month < 0) month = 0;
		try {
			SystemInfoController.saveProperties(userIDTF, dmdCompatibilityDirTF, ntcCompatibilityDirTF, month, ntcGenByDocCheckBox, securityCheckbox);
			
			if(startLauncherCheckBox){
				File homeDir = SystemInfoController.getHomeDirectory();
				File launcher = new File(homeDir, "bin/launcher.exe");
				// The path is quoted so a home directory containing spaces stays one argument; the
				// "start" argument follows it.
				ApplicationProcessUtils.writeRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", "DDMD Launcher", "\"" + launcher.getAbsolutePath() + "\" start");
			}else {
				ApplicationProcessUtils.deleteRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", "DDMD Launcher");
			}
			 // Passed back from systemData's dmdModeCheckBoxCheck, so the mode is not touched when
			 // the EDI directory is absent.
			 if (dmdModeCheckBoxCheck) {
				 SystemInfoController.setDmdMode(dmdModeCheckBox);
			 }
			 
		} catch (IOException e) {
			throw e;
		}
		 
		 
	}
	
	/**
	 * An invalid id is ignored without error. An id equal to the stored one after trimming, e.g. "
	 * A1 " against "A1", causes no write. If saving fails, the old id is restored in memory and
	 * the IOException is rethrown.
	 */
	public void idChange (String id) throws IOException {
		if(SystemInfoController.validateYkiho(id) == false){
			return;
		}
		ClientProperties props = ClientProperties.getInstance();
		String oldUserId = props.getProperty("ykiho");
		
		if(oldUserId.trim().equals(id.trim())){
			return;
		}
		
		props.setProperty("ykiho", id);
		try {
			props.saveChanges();
		}catch(IOException e){
			props.setProperty("ykiho", oldUserId);
			throw e;	
		}
	}
	
	/**
	 * Returns one row whose validateYkiho is the string "true" or "false".
	 */
	public Object validateYkiho (String userIDTF) throws DdmdException {
		Map<String, String> params = new HashMap<String, String>();
		JSONArray rows = new JSONArray();		
		JSONObject rowData = new JSONObject();
		
		rowData.put("validateYkiho", String.valueOf(SystemInfoController.validateYkiho(userIDTF)));
        
        rows.put(rowData);
        
        return rows;
	}
	
	/**
	 * Opens at dir with a fixed 380x320 size, without the recent-folders list or the typed
	 * navigation field.
	 */
	private FolderChooser createFolderChooser(File dir) {
		FolderChooser chooser = new FolderChooser(dir);
		chooser.setPreferredSize(new Dimension(380, 320));
		chooser.setRecentListVisible(false);
		chooser.setNavigationFieldVisible(false);
		return chooser;
	}

	/**
	 * 지정한 경로의 폴더를 얻어오며, 폴더가 없으면 생성한다.
	 * @param baseDirectory 폴더 경로
	 * @return 폴더의 정규 경로
	 * @throws IOException
	 */
	public static File getDmdIfDirectory(String baseDirectory) throws IOException {
		File dmdIfDirectory = new File(baseDirectory);
		// forceMkdir creates any missing parent folders and throws IOException if the folder
		// cannot be created.
		if (!dmdIfDirectory.exists()) {
			FileUtils.forceMkdir(dmdIfDirectory);
		}
		return dmdIfDirectory.getCanonicalFile();
	}

	/**
	 * Opens a folder chooser starting at the given path, which is created if missing. Returns one
	 * row whose DirTF is the chosen path, or an empty string on cancel.
	 */
	public Object selectDir(String dir) throws DdmdException {

		String path = "";
		
		File ifDir = null;
		
		dir = dosSeperator2.matcher(dir).replaceAll("\\\\");
		
		logger.debug("dir: " + dir);
		
		// Any failure to resolve or create the folder is swallowed and leaves ifDir null, so the
		// chooser opens without that start folder.
		try{
			ifDir = ReceiveWebController.getDmdIfDirectory(dir);
		}catch(Exception e){
			
		}
		
		
		// A new chooser is built for every call and kept in the field.
		dirChooser = createFolderChooser(ifDir);
		logger.debug("dirChooser=" + dirChooser);

		int option = dirChooser.showOpenDialog(null);
		logger.debug("option=" + option);

		if (option == JFileChooser.APPROVE_OPTION) {
			File selectedFile =  dirChooser.getSelectedFile();
			
			if (selectedFile != null) {
				path = selectedFile.getPath();
			}
		}
		
		Map<String, String> params = new HashMap<String, String>();
		JSONArray rows = new JSONArray();		
		JSONObject rowData = new JSONObject();
		 	
		rowData.put("DirTF", path);
        
        rows.put(rowData);
		
		return rows;
	}
}
