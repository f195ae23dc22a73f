/*
 * Checks a server for client module updates, stages the received files, installs them with backup
 * and rollback, and reports the outcome back to the server. Either startupUpdate or
 * requestUpdateList calls requestUpdate, which uses requestModInfs to send the installed
 * release.xml list through the shared agent. requestModInfs moves each received file into the
 * downloads directory, tags it with a restart level ("updateCode") and writes a staged
 * release.xml. processUpdate then runs updateModules in the background: it copies the new files
 * into place, rewrites the installed release.xml, lists files to delete in deleted.dat and
 * serializes a result to updated.dat, which sendResultModInfs later sends. An "update" lock file
 * in the temporary directory stays held from a positive requestUpdate until processUpdate
 * finishes, and the updateOnce flag stops a scheduled run once any request has been sent.
 */
package hira.ddmd.jmc.client.presentation.controller.mod;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.client.ApplicationBootstrap;
import hira.ddmd.jmc.client.ApplicationProcessUtils;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.mod.UpdModInfListDialog;
import hira.ddmd.jmc.client.presentation.form.mod.UpdateDialog;
import hira.ddmd.jmc.client.presentation.util.GUIUtils;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.util.GUIExecutor;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.dto.ModUpdInf;
import hira.ddmd.jmc.common.dto.ModUpdReq;
import hira.ddmd.jmc.common.dto.ModUpdRes;
import hira.ddmd.jmc.common.util.IOUtilsEx;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Singleton that holds the update settings, the optional scheduled-update timer and the updateOnce
 * flag shared by every update path.
 */
public class UpdController {
	private final Logger logger = Logger.getLogger(UpdController.class);
	private static final String MOD_PROPERTIES_FILE_NAME = "update.properties";
	public static final String MOD_INFOS_NAME = "release.xml";
	private static final String MOD_RES_FILE_NAME = "updated.dat";

	/**
	 * Created lazily by the synchronized getInstance, so every caller shares one settings object
	 * and one updateOnce flag.
	 */
	private static UpdController instance;
	/**
	 * Read once in the constructor; when the resource is missing or unreadable it is empty, every
	 * lookup falls back to its default, and startup updates stay disabled.
	 */
	private Properties updateProperties;
	/**
	 * Created only when startupUpdate defers the update; it is a daemon timer, so a pending task
	 * does not keep the JVM alive.
	 */
	private Timer updateTimer;
	/**
	 * Set to true by sendModInfs and requestModInfs before they send; the deferred timer task
	 * checks it and skips its own run if any request already went out.
	 */
	private AtomicBoolean updateOnce = new AtomicBoolean();

	private UpdController() {
		updateProperties = loadUpdateProperties();
	}

	public static synchronized UpdController getInstance() {
		if (instance == null) {
			instance = new UpdController();
		}
		return instance;
	}

	/**
	 * Loads the properties from the class path; any failure is logged as a warning and the
	 * Properties object is returned as far as it was filled.
	 */
	private Properties loadUpdateProperties() {
		String name = MOD_PROPERTIES_FILE_NAME;
		Properties prop = new Properties();
		try {
			ClassLoader cl = getClass().getClassLoader();
			URL url = cl.getResource(name);
			if (url == null) {
				return prop;
			}
			InputStream in = url.openStream();
			if (in == null) {
				return prop;
			}
			try {
				prop.load(in);
			} finally {
				IOUtils.closeQuietly(in);
			}
		} catch (Throwable t) {
			logger.warn(name + " 설정 파일을 읽지 못했습니다.", t);
		}
		return prop;
	}

	/**
	 * update.properties
	 * 
	 * @param forceUpdate
	 * @throws Exception
	 */
	public int startupUpdate(boolean forceUpdate) throws Exception {
		// Stays 0 when forceUpdate is true, so a forced update skips every setting and runs at
		// once; otherwise it becomes the random delay in minutes.
		int periodPattern = 0;
		Calendar calendar = Calendar.getInstance();
		if (!forceUpdate) {
			// Only the value "true" (case ignored) enables this; any other value or a missing key
			// returns 0 without contacting the server.
			boolean updateOnStartEnable = "true".equalsIgnoreCase(updateProperties.getProperty("update.on.start.enable", "false"));
			if (!updateOnStartEnable) {
				return 0;
			}
			Date today = calendar.getTime();
			// Day of the month (1 to 31), compared against the set built from date.pattern.
			int day = calendar.get(Calendar.DATE);
			String datePattern = updateProperties.getProperty("date.pattern", "");
			Set<Integer> days = new HashSet<>();
			// Builds the allowed days from comma-separated entries: "1,10-12" gives {1,10,11,12},
			// and "12-10" is swapped to the same range. Entries that fail to parse are logged and
			// skipped; an empty pattern yields one empty entry that fails, so the set is empty and
			// no day matches.
			for (String date : datePattern.split(",")) {
				try {
					date = date.trim();
					if (date.contains("-")) {
						String[] period = date.split("-");
						int s = Integer.parseInt(period[0]);
						int t = Integer.parseInt(period[1]);
						if (s > t) {
							int temp = s;
							s = t;
							t = temp;
						}
						for (; s <= t; s++) {
							days.add(s);
						}
					} else {
						int s = Integer.parseInt(date);
						days.add(s);
					}
				} catch (Throwable t) {
					logger.warn("알 수 없는 날짜 형식입니다: " + date, t);
				}
			}
			logger.debug(days + " 날짜에 프로그램 업데이트를 수행합니다.");
			if (!days.contains(day)) {
				logger.info(new SimpleDateFormat("yyyy/MM/dd").format(today) + " 에는 프로그램 업데이트를 진행하지 않습니다.");
				return 0;
			}
			try {
				// period.pattern is the upper bound of the random delay in minutes; negative or
				// non-numeric values become 0, which means update immediately.
				periodPattern = Integer.parseInt(updateProperties.getProperty("period.pattern", "0"));
				if (periodPattern < 0) {
					periodPattern = 0;
				}
			} catch (NumberFormatException e) {
				periodPattern = 0;
			}
			if (periodPattern > 0) {
				Random rand = new Random();
				// nextInt(n) returns 0 to n-1, so a bound of 30 gives a delay of 0 to 29 minutes
				// and a draw of 0 still runs immediately below.
				periodPattern = rand.nextInt(periodPattern);
			}
		}
		if (periodPattern == 0) {
			logger.info("프로그램 업데이트를 즉시 진행합니다.");
			// Immediate path: the request dialog is shown, modules are installed only when the
			// status is positive, and the status goes back to the caller to decide on a restart.
			int result = requestUpdate(null, true);
			if (result > 0) {
				processUpdate(null);
			}
			return result;
		}
		// The delay is added to the current time, so a draw of 7 at 09:00 schedules the task for
		// 09:07.
		calendar.add(Calendar.MINUTE, periodPattern);
		Date updateDate = calendar.getTime();
		logger.info(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(updateDate) + ", " + periodPattern + " 분 뒤에 프로그램 업데이트를 진행합니다.");
		this.updateTimer = new Timer("Update Timer", true);
		updateTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (updateOnce.get()) {
					logger.debug("이미 업데이트가 수행되었습니다.");
					return;
				}
				// Polls once a second until the launcher reports it is loaded; an interrupt
				// abandons the update.
				while (!Launcher.getInstance().isLoaded()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
				try {
					// showRequest is false, so the dialog appears only when download progress
					// arrives (see onProgress in requestModInfs).
					int result = requestUpdate(null, false);
					if (result > 0) {
						processUpdate(null);
					}
					// Status 1 needs no restart, so previously updated files are cleaned up in
					// place; 2 or more unloads the launcher with that status; 0 and -1 do nothing.
					if (result == 1) {
						ApplicationBootstrap.deletePreviousUpdatedFiles();
					} else if (result > 1) {
						Launcher.getInstance().unload(result);
					}
				} catch (Throwable t) {
					logger.error("업데이트 도중 오류가 발생하였습니다.", t);
					JOptionPane.showMessageDialog(null, "업데이트 도중 오류가 발생하였습니다.", "업데이트", JOptionPane.ERROR_MESSAGE);
				}
			}
		}, updateDate);
		return 0;
	}

	/**
	 * Installs what requestModInfs staged and returns at once when no staged release.xml exists.
	 * The first pass backs up every existing file of each module. The second pass copies the new
	 * files in and queues old ones for deletion. The last step merges and rewrites the installed
	 * release.xml. Any failure restores the backups, and in all cases the result record is saved
	 * and the staging directories are removed.
	 */
	public void updateModules(ProgressInterface progressInterface) {
		File preInfFile = new File(SystemInfoController.getUpdateDirectory(), MOD_INFOS_NAME);
		File newInfFile = new File(SystemInfoController.getUpdateDownloadsDirectory(), MOD_INFOS_NAME);
		if (!newInfFile.exists()) {
			return;
		}
		List<ModUpdInf> prevModInfs = getCurrentModuleInfos();
		List<ModUpdInf> uptModInfs = parse(newInfFile);
		int idx = 0;
		int cnt = uptModInfs.size();
		Throwable err = null;
		// One history id shared by every module record of this run, so the server can group them.
		String modHistId = UUID.randomUUID().toString();
		Map<String, File> prevFiles = new HashMap<>();
		// Maps each backup copy to the original path it came from; this is all the rollback
		// restores.
		Map<File, File> backupFiles = new HashMap<>();
		// Becomes true only after every backup has been made, so a failure during the backup pass
		// leaves the originals untouched and nothing is restored.
		boolean rollbackAvailable = false;
		// Old files to remove at restart; written to deleted.dat after the install and emptied on
		// failure.
		List<File> targetFiles = new ArrayList<>();
		try {
			File backupDir = SystemInfoController.getUpdateBackupDirectory();
			if (preInfFile.exists()) {
				FileUtils.copyFileToDirectory(preInfFile, backupDir, true);
			}
			for (ModUpdInf uptModInf : uptModInfs) {
				String modId = uptModInf.getModId();
				String curPath = null;
				// No break, so when several installed entries share the id, the last one's path
				// wins.
				for (ModUpdInf prevModInf : prevModInfs) {
					if (modId.equals(prevModInf.getModId())) {
						curPath = prevModInf.getFndtPth();
					}
				}
				Set<File> modIdFileList = new HashSet<>();
				File prevFile;
				// A known module is located by its installed path; a new module uses the path from
				// the update, confined to the home directory by resolveInside.
				if (curPath != null) {
					prevFile = new File(SystemInfoController.getHomeDirectory(), curPath).getCanonicalFile();
					logger.debug("현재 모듈 파일 위치: " + prevFile);
					if (prevFile.exists()) {
						modIdFileList.add(prevFile);
					}
				} else {
					prevFile = resolveInside(SystemInfoController.getHomeDirectory(), uptModInf.getFndtPth());
				}
				File prevParentFile = prevFile.getParentFile();
				File[] files = prevParentFile.listFiles();
				if (files != null) {
					// Collects siblings that are the module itself or versioned copies: for modId
					// "core", "core" matches by the first branch, and "core-2.jar" matches because
					// the text after "core" and one more character starts with a digit.
					for (File file : files) {
						String filename = file.getName();
						if (modId.length() + 1 > filename.length()) {
							if (filename.startsWith(modId)) {
								modIdFileList.add(file);
							}
						} else {
							String version = filename.substring(modId.length() + 1, filename.length());
							if (filename.startsWith(modId) && !version.isEmpty() && Character.isDigit(version.charAt(0))) {
								if (modIdFileList.add(file)) {
									logger.debug("[" + modId + "] <- " + file);
								}
							}
						}
					}
				}
				// The per-module backup directory is cleaned first so copies left by an earlier
				// run cannot be restored by mistake.
				if (modIdFileList.size() > 0) {
					File backupModDir = new File(backupDir, modId).getCanonicalFile();
					if (!backupModDir.exists()) {
						backupModDir.mkdirs();
					}
					FileUtils.cleanDirectory(backupModDir);
					for (File file : modIdFileList) {
						File backupModFile = new File(backupModDir, file.getName());
						// The third argument keeps the original file date on the backup copy.
						FileUtils.copyFile(file, backupModFile, true);
						logger.debug("이전 모듈이 다음 위치로 백업 되었습니다: " + backupModFile);
						backupFiles.put(backupModFile, file);
						prevFiles.put(modId, file);
					}
				}
			}
			rollbackAvailable = true;
			// Second pass: the same path lookup as above decides the target file, and each
			// module's status code moves from 0 (in progress) to 1 (done); the failure handler
			// sets 2.
			for (ModUpdInf uptModInf : uptModInfs) {
				String modId = uptModInf.getModId();
				int revision = uptModInf.getModVer();
				boolean isDelete = false;
				String curPath = null;
				for (ModUpdInf prevModInf : prevModInfs) {
					if (modId.equals(prevModInf.getModId())) {
						curPath = prevModInf.getFndtPth();
					}
				}
				File targetFile;
				// An already installed module's old file is queued for deletion, unless the new
				// file has the same name (checked below), since the copy then overwrites it.
				if (curPath != null) {
					targetFile = new File(SystemInfoController.getHomeDirectory(), curPath).getCanonicalFile();
					isDelete = true;
				} else {
					targetFile = resolveInside(SystemInfoController.getHomeDirectory(), uptModInf.getFndtPth());
				}
				logger.debug("대상 모듈 파일: " + targetFile);
				uptModInf.setModHistId(modHistId);
				uptModInf.setModUpdDt(new Date(System.currentTimeMillis()));
				uptModInf.setModUpdStatCd(0);
				// A positive revision adds or replaces the module; zero or a negative revision
				// (the server sends -1) only queues the file for deletion.
				if (revision > 0) { // 추가, 수정
					String s = modId + " - rev." + revision;
					idx++;
					// Integer percentage of modules handled so far: the 3rd of 4 modules gives 3 *
					// 100 / 4 = 75.
					progressInterface.setState(s, idx * 100 / cnt);
					File uptFileDir = new File(SystemInfoController.getUpdateDownloadsDirectory(), uptModInf.getModId());
					// requestModInfs cleans this directory and moves exactly one file into it, so
					// the first listed entry is the module's file.
					File uptFile = uptFileDir.listFiles()[0];
					logger.debug("업데이트 모듈 파일: " + uptFile);
					String uptFileName = uptFile.getName();
					if (uptFileName.equals(targetFile.getName())) {
						logger.warn("변경할 모듈명이 이전과 같습니다. 맞습니까?");
						isDelete = false;
					}
					// A running executable of the same name is killed before it is overwritten;
					// after each failed attempt a warning dialog is shown and the kill is retried.
					if (uptFileName.endsWith("exe")) {
						while (true) {
							try {
								ApplicationProcessUtils.killProcess(uptFileName);
								break;
							} catch (Exception e) {
								String message = uptFileName + " 프로세스를 강제 종료해야 합니다.";
								logger.error(message, e);
								// Without Windows there is no tasklist to find the process with.
								if (!System.getProperty("os.name").toLowerCase().contains("windows")) break;
								JOptionPane.showMessageDialog(null, message, "경고", JOptionPane.WARNING_MESSAGE);
							}
						}
					}
					if (isDelete) {
						targetFiles.add(targetFile);
						logger.debug(targetFile + " 파일은 재시작 시점에 삭제됩니다.");
					} else {
						logger.debug(targetFile + " 파일은 삭제되지 않습니다.");
					}
					// The new file goes into the target's directory under its own name, so an old
					// file with a different name stays in place until it is deleted at restart.
					FileUtils.copyFile(uptFile, new File(targetFile.getParentFile(), uptFileName));
				} else { // 삭제
					String s = modId + " - 삭제";
					idx++;
					progressInterface.setState(s, idx * 100 / cnt);
					targetFiles.add(targetFile);
					logger.debug(targetFile + " 파일은 재시작 시점에 삭제됩니다.");
				}
				uptModInf.setModUpdStatCd(1);
			}
			/**
			 * release.xml 파일 수정
			 */
			Map<String, ModUpdInf> newModInfs = new HashMap<>();
			List<String> delModIds = new ArrayList<>();
			for (ModUpdInf modInf : uptModInfs) {
				String modId = modInf.getModId();
				if (modInf.getModVer() == -1) {
					delModIds.add(modId);
				}
				newModInfs.put(modInf.getModId(), modInf);
			}
			for (ModUpdInf preModInf : prevModInfs) {
				if (!newModInfs.containsKey(preModInf.getModId())) {
					newModInfs.put(preModInf.getModId(), preModInf);
				}
			}
			for (String delModId : delModIds) {
				newModInfs.remove(delModId);
			}
			byte[] b = toDocumentByteArray(newModInfs.values());
			// The installed release.xml is overwritten only after every file step has succeeded.
			FileUtils.copyInputStreamToFile(new ByteArrayInputStream(b), preInfFile);
			logger.info("업데이트가 완료되었습니다.");
		} catch (Throwable t) {
			logger.error("업데이트 진행 도중 오류가 발생하였습니다.", t);
			// Each original is deleted if present and replaced by moving its backup back, so the
			// module files return to their backed-up state.
			if (rollbackAvailable) {
				for (Map.Entry<File, File> entry : backupFiles.entrySet()) {
					File backupFile = entry.getKey();
					File prevFile = entry.getValue();
					if (prevFile.exists()) {
						FileUtils.deleteQuietly(prevFile);
					}
					try {
						moveFile(backupFile, prevFile);
					} catch (IOException e) {
						logger.fatal("업데이트 실패로 복구 도중에 오류가 발생하였습니다. 프로그램을 재설치해야 합니다.", e);
					}
				}
			}
			// The error dialog is parented to the progress display only when that display is a
			// Swing component.
			JOptionPane.showMessageDialog(progressInterface instanceof Component ? (Component) progressInterface : null, "업데이트 도중 오류가 발생하였습니다.", "오류", JOptionPane.ERROR_MESSAGE);
			err = t;
			// Emptied so that no deleted.dat is written for an update that was rolled back.
			targetFiles.clear();
			for (ModUpdInf modUpdInf : uptModInfs) {
				modUpdInf.setModUpdStatCd(2); //업데이트 실패 처리
			}
		}
		// The result record is stored whether the update succeeded or not, with the error message
		// on failure; sendResultModInfs later reads and sends it.
		try {
			ModUpdReq modUpdReq = new ModUpdReq();
			modUpdReq.setModUpdInfs(uptModInfs);
			if (err != null) {
				modUpdReq.setErrRs(err.getMessage());
			}
			byte[] modresByteArray = IOUtilsEx.serialize(modUpdReq);
			File modresFile = new File(SystemInfoController.getUpdateDirectory(), MOD_RES_FILE_NAME);
			FileUtils.copyInputStreamToFile(new ByteArrayInputStream(modresByteArray), modresFile);
			// deleted.dat holds one canonical path per line and is written only when something is
			// queued for deletion.
			if (targetFiles.size() > 0) {
				File deletedFiles = new File(SystemInfoController.getUpdateDirectory(), "deleted.dat");
				PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(deletedFiles)));
				for (File targetFile : targetFiles) {
					pw.println(targetFile.getCanonicalPath());
				}
				pw.close();
			}
		} catch (Throwable t) {
			logger.error("업데이트 이력 정보 저장 실패", t);
		} finally {
			// Both staging directories are always removed, so after a failure the modules have to
			// be downloaded again.
			try {
				FileUtils.deleteDirectory(SystemInfoController.getUpdateDownloadsDirectory());
			} catch (IOException ignore) {
				logger.error(null, ignore);
			}
			try {
				FileUtils.deleteDirectory(SystemInfoController.getUpdateBackupDirectory());
			} catch (IOException ignore) {
				logger.error(null, ignore);
			}
		}
	}

	/**
	 * 업데이트 요청
	 * 
	 * @return 업데이트 결과 수신 상태
	 *         <ul>
	 *         <li>-1 업데이트 확인 중 오류가 발생함.</li>
	 *         <li>0 필요 없음.</li>
	 *         <li>1 아주 경미한 업데이트 작업이 필요함.</li>
	 *         <li>2 이전 단계보다 업데이트 시간이 소요됨.</li>
	 *         <li>3 이전 단계보다 프로그램 재시작이 필요함.</li>
	 *         <li>4 이전 단계보다 프로그램 전체 재시작이 필요함.</li>
	 *         </ul>
	 */
	public int requestUpdate(JFrame parent, boolean showRequest) {
		// Returns -1 when ensureOpen reports true for the "update" lock, and also when the lock
		// cannot be checked.
		File tempDir = SystemInfoController.getTemporaryDirectory();
		try {
			if (ApplicationProcessUtils.ensureOpen(tempDir, "update")) {
				return -1;
			}
		} catch (IOException e) {
			logger.error(null, e);
			return -1;
		}
		UpdateDialog requestDialog = new UpdateDialog(parent);
		int status = 0;
		try {
			// requestModInfs downloads and stages the files; an empty map means everything is
			// current and the status stays 0.
			Map<ModUpdInf, String> map = requestModInfs(requestDialog, showRequest).getModUpdInfs();
			if (map.size() == 0) {
				return status;
			}
			status = 1;
			for (ModUpdInf modUpdInf : map.keySet()) {
				// The status is the highest updateCode among the modules, with missing codes
				// counted as 0 and a floor of 1: codes {1, 3, 2} give 3.
				status = Math.max(status, modUpdInf.getAttribute("updateCode", 0, Integer.class));
			}
			return status;
		} catch (Throwable t) {
			logger.error("업데이트 요청 도중 오류가 발생하였습니다.", t);
			DdmdException de = DdmdException.laundryThrowable(t);
			SgMessageHnd.msgErrorView(parent, de);
			return -1;
		} finally {
			// The lock is released here only for a status of 0 or less; a positive status keeps it
			// held for processUpdate, which releases it. This reads the status variable, not the
			// value that was returned.
			if (status <= 0) {
				ApplicationProcessUtils.closeLockFile(tempDir, "update");
			}
		}
	}

	/**
	 * 클라이언트 모듈 업데이트 목록을 조회하도록 서버에 요청한다.
	 * 
	 * @param parent GUI 부모
	 * @return 업데이트 결과 상태
	 */
	public int requestUpdateList(JFrame parent) {
		// Asks only for the list of pending modules and shows it. After the user confirms, it runs
		// the full request and install and then completes the restart handling itself. Returns 0
		// when the list cannot be fetched, nothing is pending or the user declines; otherwise it
		// returns the final status.
		UpdateDialog listRequestDialog = new UpdateDialog(parent);
		ModUpdRes modUpdRes;
		try {
			modUpdRes = sendModInfs(listRequestDialog);
		} catch (Throwable t) {
			DdmdException de = DdmdException.laundryThrowable(t);
			SgMessageHnd.msgErrorView(parent, de);
			return 0;
		}
		// A null response or an empty map both count as up to date.
		Set<ModUpdInf> modUpdInfs = modUpdRes != null ? modUpdRes.getModUpdInfs().keySet() : null;
		if (modUpdInfs == null || modUpdInfs.size() == 0) {
			SgMessageHnd.msgCommonView(parent, "최신 상태입니다.");
			return 0;
		}
		UpdModInfListDialog listDialog = new UpdModInfListDialog(parent, modUpdInfs);
		listDialog.setAlwaysOnTop(true);
		listDialog.setVisible(true);
		int r = listDialog.getValue();
		if (r == JOptionPane.NO_OPTION) {
			return 0;
		}
		int updateStatus = requestUpdate(parent, true);
		if (updateStatus > 0) {
			try {
				processUpdate(parent);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "업데이트 실패. 로그를 참고하세요.", "업데이트", JOptionPane.ERROR_MESSAGE);
				// A failed install becomes -1, so neither the completion path nor the restart
				// runs.
				updateStatus = -1;
			}
		}
		// Status 1 needs no restart: leftover files are removed and the stored result is sent
		// right away, instead of waiting for the next start.
		if (updateStatus == 1) {
			ApplicationBootstrap.deletePreviousUpdatedFiles();
			try {
				getInstance().sendResultModInfs(null);
			} catch (DdmdException e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, "업데이트가 완료되었습니다", "업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
		} else if (updateStatus > 1) {
			if (updateStatus == 4) {
				JOptionPane.showMessageDialog(null, "프로그램을 다시 시작해 주십시오.", "업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(null, "업데이트가 완료되었습니다. 프로그램을 재시작합니다.", "업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
			}
			// Statuses 2 to 4 unload the launcher with the status and a command string that
			// includes "-update=false".
			Launcher.getInstance().unload(updateStatus, "ddmd.exe -update=false");
		}
		return updateStatus;
	}

	/**
	 * 다운로드 받은 클라이언트 모듈을 모두 변경한다.
	 */
	public void processUpdate(JFrame parent) throws Exception {
		// The install runs on ClientContext's executor while the progress dialog is shown on the
		// GUI thread. The caller blocks on future.get until the install ends. The worker disposes
		// the dialog in its own finally block, so it closes even when the install throws. The
		// update lock is released whatever the outcome.
		final UpdateDialog updateDialog = new UpdateDialog(parent);
		Future<Void> future = ClientContext.submit(new Callable<Void>() {
			public Void call() {
				try {
					updateModules(updateDialog);
				} finally {
					GUIExecutor.execute(new Runnable() {
						public void run() {
							updateDialog.dispose();
						}
					});
				}
				return null;
			}
		});
		GUIExecutor.execute(new Runnable() {
			public void run() {
				updateDialog.setState("업데이트 진행 중...", 0);
				updateDialog.setVisible(true);
			}
		});
		try {
			future.get();
		} catch (Throwable cause) {
			// Any failure, including one thrown inside updateModules, is rethrown as a
			// DdmdException by laundryThrowable.
			throw DdmdException.laundryThrowable(cause);
		} finally {
			File tempDir = SystemInfoController.getTemporaryDirectory();
			ApplicationProcessUtils.closeLockFile(tempDir, "update");
		}
	}

	/**
	 * Sends the installed module list with action "CLT_MOD_UPT_REQ" to get only the list of
	 * pending updates, without staging any file. The listener is replaced on the shared agent only
	 * when a dialog is given, and it disposes the dialog when the request completes or fails. The
	 * call blocks in ClientContext.getResult and stores any center certificate from the response.
	 */
	public ModUpdRes sendModInfs(UpdateDialog updateDialog) throws DdmdException {
		updateOnce.set(true);
		File modFile = new File(SystemInfoController.getUpdateDirectory(), MOD_INFOS_NAME);
		List<ModUpdInf> modInfs;
		if (modFile.exists()) {
			modInfs = parse(modFile);
		} else {
			modInfs = new ArrayList<ModUpdInf>();
		}
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_MOD_UPT_REQ");
		ModUpdReq req = new ModUpdReq();
		String ykiho = SystemInfoController.getYkiho();
		req.setYkiho(ykiho);
		req.setModUpdInfs(modInfs);
		request.setBody(req);
		Agent agent = ClientContext.getAgent();
		if (updateDialog != null) {
			agent.setAgentListener(GUIUtils.createGUIAgentListener(new AgentListener() {
				public void onProgress(String target, long pos, long max) {
				}

				public void onSent(DdmdMessage request) {
					logger.debug("업데이트 대상 확인 중...");
					updateDialog.setState("업데이트 대상 확인 중...", -2);
				}

				public void onStarted(DdmdMessage request) {
					logger.info("업데이트 대상 요청 시작");
					updateDialog.setState("업데이트 대상 요청 시작", 0);
				}

				public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
					logger.info("업데이트 대상 수신 완료");
					updateDialog.setState("업데이트 대상 수신 완료", 100);
					updateDialog.dispose();
				}

				public void onFailed(DdmdMessage request, Throwable cause) {
					logger.error("업데이트 대상 수신 실패", cause);
					updateDialog.setState("업데이트 대상 수신 실패", -1);
					updateDialog.dispose();
				}
			}));
		}
		Future<DdmdMessage> future = agent.asyncSend(request);
		if (updateDialog != null) {
			updateDialog.setFuture(future);
			if (updateDialog instanceof Component) {
				updateDialog.setVisible(true);
			}
		}
		ModUpdRes modUpdRes = (ModUpdRes) ClientContext.getResult(future);
		storeCenterCertificate(modUpdRes);
		return modUpdRes;
	}

	/*
	 * 응답에 센터 인증서가 포함되어 있으면 파일에 저장하고 갱신합니다.
	 * @param modUpdRes
	 */
	private void storeCenterCertificate(ModUpdRes modUpdRes) {
		// Does nothing unless the response carries a "centerCertificate" attribute.
		X509Certificate centerCertificate = (X509Certificate) modUpdRes.getAttribute("centerCertificate");
		if (centerCertificate != null) {
			// 센터 인증서를 갱신한다.
			OutputStream out = null;
			File centerCertificateFile = null;
			RandomAccessFile raf = null;
			FileChannel ch = null;
			FileLock lock = null;
			try {

				centerCertificateFile = SystemInfoController.getCenterCertificateFile();
				raf = new RandomAccessFile(centerCertificateFile, "rw");
				ch = raf.getChannel();
				// Exclusive file lock around the rewrite; truncating first ensures a shorter
				// certificate leaves no bytes from the old one.
				lock = ch.lock();
				ch.truncate(0);
				out = new BufferedOutputStream(Channels.newOutputStream(ch));
				// getEncoded writes the DER form of the certificate; the in-memory certificate is
				// replaced only after the write and flush succeed.
				out.write(centerCertificate.getEncoded());
				out.flush();

				logger.debug("본원 인증서를 " + centerCertificateFile + " 에 저장했습니다.");
				ClientContext.getInstance().setCenterKeyEnciphermentCertificate(centerCertificate);
			} catch (Exception e) {
				logger.error("본원 인증서를 " + centerCertificateFile + " 에 저장하지 못했습니다.", e);
			} finally {
				// Released and closed in reverse order of acquisition, each step ignoring its own
				// IOException so the remaining resources are still closed.
				if (lock != null) {
					try {
						lock.release();
					} catch (IOException ignored) {
					}
				}
				if (ch != null) {
					try {
						ch.close();
					} catch (IOException ignored) {
					}
				}
				if (raf != null) {
					try {
						raf.close();
					} catch (IOException ignored) {
					}
				}
				IOUtils.closeQuietly(out);
			}
		}
	}

	/**
	 * @return 업데이트 대상 모듈 정보
	 */
	public ModUpdRes requestModInfs(UpdateDialog updateDialog, boolean showRequest) throws DdmdException {
		// Sends the installed list with action "CLT_MOD_UPT" and receives the changed modules,
		// each mapped to the name of an attached file. Received files are moved into per-module
		// staging directories, and the map values are replaced by canonical target paths. Each
		// module is tagged with a restart level, and the staged release.xml is written for
		// updateModules.
		logger.debug("enter UpdController.requestModInfs(updateDialog)");
		updateOnce.set(true);
		File modFile = new File(SystemInfoController.getUpdateDirectory(), MOD_INFOS_NAME);
		List<ModUpdInf> modInfs;
		if (modFile.exists()) {
			modInfs = parse(modFile);
		} else {
			modInfs = new ArrayList<>();
		}
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_MOD_UPT");
		ModUpdReq req = new ModUpdReq();
		String ykiho = SystemInfoController.getYkiho();
		req.setYkiho(ykiho);
		req.setModUpdInfs(modInfs);
		request.setBody(req);
		Agent agent = ClientContext.getAgent();
		if (updateDialog != null) {
			agent.setAgentListener(GUIUtils.createGUIAgentListener(new AgentListener() {
				// Flags read and written from the listener callbacks: visible makes the dialog
				// show once on the first progress event, even when showRequest is false, and sent
				// holds back progress percentages until the request is out.
				volatile boolean sent = false;
				volatile boolean visible = false;

				public void onProgress(String target, long pos, long max) {
					if (!visible) {
						if (!updateDialog.isVisible()) {
							updateDialog.setVisible(true);
						}
						visible = true;
					}
					if (sent) {
						// Percentage of the current target received: 512 of 2048 bytes gives 25.
						updateDialog.setState(target + " 수신 중...", (int) ((double) pos / max * 100));
					}
				}

				public void onSent(DdmdMessage request) {
					logger.debug("업데이트 대상 확인 중...");
					updateDialog.setState("업데이트 대상 확인 중...", -2);
					sent = true;
				}

				public void onStarted(DdmdMessage request) {
					logger.info("업데이트 요청 시작");
					updateDialog.setState("업데이트 요청 시작", 0);
				}

				public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
					logger.info("업데이트 모듈 수신 완료");
					updateDialog.setState("업데이트 모듈 수신 완료", 100);
					updateDialog.dispose();
				}

				public void onFailed(DdmdMessage request, Throwable cause) {
					logger.error("업데이트 모듈 수신 실패");
					updateDialog.setState("업데이트 모듈 수신 실패", -1);
					updateDialog.dispose();
				}
			}));
		}
		Future<DdmdMessage> future = agent.asyncSend(request);
		if (updateDialog != null) {
			updateDialog.setFuture(future);
			if (showRequest) {
				if (updateDialog instanceof Component) {
					updateDialog.setVisible(true);
				}
			}
		}
		logger.debug("asynchronously send update request: " + request);
		DdmdMessage response = ClientContext.getResponseMessage(future);
		ModUpdRes modUpdRes = (ModUpdRes) response.getBody();
		Map<ModUpdInf, String> modUpdInfs = modUpdRes.getModUpdInfs();
		if (modUpdInfs.size() == 0) {
			logger.info("최신 상태입니다.");
		} else {
			try {
				for (Map.Entry<ModUpdInf, String> entry : modUpdInfs.entrySet()) {
					ModUpdInf modUpdInf = entry.getKey();
					String id = modUpdInf.getModId();
					int modVer = modUpdInf.getModVer();
					logger.info("모듈 ID: " + id);
					// For a deletion entry, the path comes from the installed list and the value
					// becomes the canonical path of the file to remove, with code 3. An id missing
					// from the installed list gets no path and no code.
					if (modVer == -1) {
						for (ModUpdInf modInf : modInfs) {
							if (id.equals(modInf.getModId())) {
								String delFndtPth = modInf.getFndtPth();
								File targetFile = new File(SystemInfoController.getHomeDirectory(), delFndtPth);
								logger.debug("삭제 fndtPth: " + targetFile);
								modUpdInf.setFndtPth(delFndtPth);
								entry.setValue(targetFile.getCanonicalPath());
								logger.debug(id + " 모듈은 전체 재시작이 필요합니다.");
								modUpdInf.setAttribute("updateCode", 3);
								break;
							}
						}
						continue;
					}
					String filename = entry.getValue();
					logger.info("파일명: " + filename);
					// resolveInside rejects ids and file names that resolve outside the downloads
					// directory, such as "../x".
					File targetDir = resolveInside(SystemInfoController.getUpdateDownloadsDirectory(), id);
					FileUtils.forceMkdir(targetDir);
					// Cleaning the directory leaves only the received file, which updateModules
					// then reads as the first listed entry.
					FileUtils.cleanDirectory(targetDir);
					File source = response.getFile(filename);
					File target = resolveInside(targetDir, filename);
					moveFile(source, target);
					String fndtPth = modUpdInf.getFndtPth();
					// Normalizes the directory to a relative form ending in "/": "/lib/ext"
					// becomes "lib/ext/", and on Windows "lib\ext" becomes "lib/ext/".
					fndtPth = fndtPth.replace(File.separatorChar, '/');
					if (fndtPth.startsWith("/")) {
						fndtPth = fndtPth.substring(1);
					}
					if (!fndtPth.endsWith("/")) {
						fndtPth = fndtPth + "/";
					}
					// Checked in order, so bootstrap files, DLLs and anything under a "security"
					// path get 4 before the jar rules. A jar in "lib/ext/" gets 1, in "lib/" gets
					// 2, elsewhere 3; an .exe gets 2, and any other file gets 1.
					if (filename.startsWith("bootstrap") || filename.endsWith("dll") || (fndtPth.indexOf("security") != -1)) {
						logger.debug(id + " 모듈은 프로그램 재시작이 필요합니다.");
						modUpdInf.setAttribute("updateCode", 4);
					} else if ((filename.endsWith(".jar") && "lib/ext/".equalsIgnoreCase(fndtPth))) {
						logger.debug(id + " 모듈은 재시작이 필요하지 않습니다.");
						modUpdInf.setAttribute("updateCode", 1);
					} else if ((filename.endsWith(".jar") && "lib/".equalsIgnoreCase(fndtPth))) {
						logger.debug(id + " 모듈은 부분 재시작이 필요합니다.");
						modUpdInf.setAttribute("updateCode", 2);
					} else if ((filename.endsWith(".jar"))) {
						logger.debug(id + " 모듈은 전체 재시작이 필요합니다.");
						modUpdInf.setAttribute("updateCode", 3);
					} else if (filename.endsWith(".exe")) {
						logger.debug(id + " 모듈은 부분 재시작이 필요합니다.");
						modUpdInf.setAttribute("updateCode", 2);
					} else {
						logger.debug(id + " 모듈은 재시작이 필요하지 않습니다.");
						modUpdInf.setAttribute("updateCode", 1);
					}
					// fndtPth always ends with "/" at this point, so "lib/" and "core-2.jar" give
					// "lib/core-2.jar".
					modUpdInf.setFndtPth(fndtPth + (fndtPth.endsWith("/") ? "" : "/") + filename);
					logger.debug("fndtPth: " + modUpdInf.getFndtPth());
					entry.setValue(target.getCanonicalPath());
				}
				File releaseFile = new File(SystemInfoController.getUpdateDownloadsDirectory(), "release.xml");
				byte[] b = toDocumentByteArray(modUpdRes.getModUpdInfs().keySet());
				FileUtils.copyInputStreamToFile(new ByteArrayInputStream(b), releaseFile);
			} catch (Throwable e) {
				// Any failure while staging is wrapped in a DdmdException with code 1801, and the
				// staged release.xml is not written.
				throw new DdmdException(1801, "업데이트 모듈 수신 처리 도중 오류가 발생하였습니다.", e);
			}
		}
		storeCenterCertificate(modUpdRes);
		return modUpdRes;
	}

	/**
	 * Resolves the child against the canonical base. It throws when the result is the base itself
	 * or lies outside it. Path.startsWith compares whole name elements, so "/app2/x" is not inside
	 * "/app", and "../etc" from "/app" is rejected.
	 */
	private static File resolveInside(File base, String child) throws IOException {
		File baseDir = base.getCanonicalFile();
		File file = new File(baseDir, child).getCanonicalFile();
		if (file.equals(baseDir) || !file.toPath().startsWith(baseDir.toPath())) {
			throw new IOException("허용되지 않은 경로입니다: " + child);
		}
		return file;
	}

	/**
	 * An existing destination is deleted first, because FileUtils.moveFile fails when the
	 * destination already exists.
	 */
	private void moveFile(File source, File dest) throws IOException {
		if (!source.equals(dest) && dest.exists()) {
			FileUtils.forceDelete(dest);
		}
		FileUtils.moveFile(source, dest);
		// After the move, other files in the source directory whose names start with the source
		// name are removed too, e.g. "a.jar.tmp" next to "a.jar".
		deleteRelatedFiles(source);
	}

	/**
	 * 파일명과 같은 시작(prefix) 파일을 삭제한다.
	 * 
	 * @param file 기준 파일
	 * @throws IOException
	 */
	private void deleteRelatedFiles(File file) throws IOException {
		// A null file, or one without an existing parent directory, is ignored.
		if (file == null) {
			return;
		}
		File parentFile = file.getParentFile();
		if (parentFile == null || !parentFile.isDirectory()) {
			return;
		}
		final String filename = file.getName();
		File[] deleteFiles = parentFile.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.startsWith(filename);
			}
		});
		if (deleteFiles != null) {
			for (File deleteFile : deleteFiles) {
				FileUtils.forceDelete(deleteFile);
			}
		}
	}

	/**
	 * {@link #updateModules(ProgressInterface)} 가 저장한 업데이트 결과 파일을 읽어 서버에 전송한다.
	 * 
	 * @param progressInterface
	 * @throws DdmdException
	 */
	public void sendResultModInfs(final ProgressInterface progressInterface) throws DdmdException {
		// Does nothing when no result record exists. The file is deleted as soon as it has been
		// read, so a stored result is sent at most once. A read or delete failure throws code 1802
		// and leaves nothing sent.
		ModUpdReq req;
		File modresFile = new File(SystemInfoController.getUpdateDirectory(), MOD_RES_FILE_NAME);
		if (!modresFile.exists()) {
			return;
		}
		try {
			req = (ModUpdReq) IOUtilsEx.deserialize(FileUtils.readFileToByteArray(modresFile));
			FileUtils.forceDelete(modresFile);
		} catch (Exception e) {
			throw new DdmdException(1802, "업데이트 내역 정보를 읽는 도중 오류가 발생하였습니다. " + modresFile, e);
		}
		sendResultModInfs(progressInterface, req);
	}

	/**
	 * 클라이언트의 상태 정보를 서버에 알린다.
	 * 
	 * @param progressInterface
	 * @param modUpdReq
	 * @throws DdmdException
	 */
	public void sendResultModInfs(final ProgressInterface progressInterface, ModUpdReq modUpdReq) throws DdmdException {
		// Sends the result with action "CLT_MOD_UPT_RES" and overwrites ykiho with the local
		// value. The send is asynchronous and this method does not wait, so only the progress
		// display's future reveals the outcome.
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_MOD_UPT_RES");
		String ykiho = SystemInfoController.getYkiho();
		modUpdReq.setYkiho(ykiho);
		request.setBody(modUpdReq);
		Agent agent = ClientContext.getAgent();
		if (progressInterface != null) {
			agent.setAgentListener(GUIUtils.createGUIAgentListener(new AgentListener() {

				public void onProgress(String target, long pos, long max) {
				}

				public void onSent(DdmdMessage request) {
					logger.info("업데이트 통보 송신");
					progressInterface.setState("업데이트 통보 전송 중...", 50);
				}

				public void onStarted(DdmdMessage request) {
					logger.info("업데이트 통보 시작");
					progressInterface.setState("업데이트 통보 시작", 0);
				}

				public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
					progressInterface.setState("업데이트 통보 전송 완료", 100);
				}

				public void onFailed(DdmdMessage request, Throwable cause) {
					progressInterface.setState("업데이트 통보 전송 실패", -1);
				}
			}));
		}
		Future<DdmdMessage> future = agent.asyncSend(request);
		if (progressInterface != null) {
			progressInterface.setFuture(future);
		}
	}

	/**
	 * 현재 버전에 있는 release.xml 정보를 파싱한다.
	 * 
	 * @return
	 */
	public List<ModUpdInf> getCurrentModuleInfos() {
		// A missing installed release.xml means an empty list, and the request then reports no
		// installed modules.
		File modInfFile = new File(SystemInfoController.getUpdateDirectory(), "release.xml");
		List<ModUpdInf> modInfs;
		if (modInfFile.exists()) {
			modInfs = parse(modInfFile);
		} else {
			modInfs = new ArrayList<>();
		}
		return modInfs;
	}

	public List<ModUpdInf> parse(InputStream in) throws IOException {
		Document doc;
		try {
			SAXBuilder builder = new SAXBuilder();
			// 외부 엔티티를 해석하지 않는다.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = builder.build(in);
		} catch (JDOMException e) {
			throw new IOExceptionWithCause(e);
		}
		Element root = doc.getRootElement();
		Namespace ns = root.getNamespace();
		Element modules = root.getChild("modules", ns);
		List<ModUpdInf> modInfs = new ArrayList<>();
		for (Element module : (List<Element>) modules.getChildren("module", ns)) {
			String id = module.getAttributeValue("id");
			ModUpdInf.Type type = ModUpdInf.Type.typeOf(module.getAttributeValue("type"));
			// revision must be an integer; any other value throws NumberFormatException out of
			// parse.
			int revision = Integer.parseInt(module.getAttributeValue("revision"));
			String date = module.getAttributeValue("date");
			String location = module.getChildText("location", ns);
			String checksum = module.getChildText("checksum", ns);
			Date modUpdDt = null;
			if (date != null) {
				try {
					modUpdDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			ModUpdInf modInf = new ModUpdInf();
			modInf.setModId(id);
			modInf.setModTpCd(type.getValue());
			modInf.setModVer(revision);
			modInf.setFndtPth(location);
			modInf.setChecksum(checksum);
			modInf.setModUpdDt(modUpdDt);
			modInfs.add(modInf);
		}
		return modInfs;
	}

	/**
	 * XML and I/O errors reach the caller as IllegalStateException, and the stream is closed in
	 * every case.
	 */
	public List<ModUpdInf> parse(File infoXmlLocation) {
		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(infoXmlLocation));
			return parse(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Builds the document that parse reads back, in a default namespace. The type attribute is
	 * left out when the type code is -1, and the date attribute when no date is set.
	 */
	public Document toDocument(Collection<ModUpdInf> modInfs) throws IOException {
		Namespace ns = Namespace.getNamespace(null, "http://client.example/schema");
		Document doc = new Document();
		Element root = new Element("ddmd-client", ns);
		doc.addContent(root);
		Element modules = new Element("modules", ns);
		root.addContent(modules);
		for (ModUpdInf modInf : modInfs) {
			Element module = new Element("module", ns);
			modules.addContent(module);
			module.setAttribute("id", modInf.getModId());
			int modTpCd = modInf.getModTpCd();
			if (modTpCd != -1) {
				module.setAttribute("type", ModUpdInf.Type.typeOf(modTpCd).getName());
			}
			module.setAttribute("revision", Integer.toString(modInf.getModVer()));
			Date modUpdDt = modInf.getModUpdDt();
			if (modUpdDt != null) {
				module.setAttribute("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(modUpdDt));
			}
			Element location = new Element("location", ns);
			module.addContent(location);
			location.setText(modInf.getFndtPth());
			Element checksum = new Element("checksum", ns);
			module.addContent(checksum);
			checksum.setText(modInf.getChecksum());
		}
		return doc;
	}

	/**
	 * Serializes with XMLOutputter's pretty format into a byte array, which callers copy to
	 * release.xml files.
	 */
	public byte[] toDocumentByteArray(Collection<ModUpdInf> modInfs) throws IOException {
		Document document = toDocument(modInfs);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputter outp = new XMLOutputter(Format.getPrettyFormat());
		outp.output(document, baos);
		return baos.toByteArray();
	}
}
