/*
 * Loads the desktop client once behind a splash screen, guarded by lock files, then serves command
 * files dropped into work/in. The directory watcher calls onFileCreated when a ".end" marker
 * appears; the matching request is parsed and queued, and the dispatcher thread hands each command
 * to ClientContext.execute. There, commandProcess carries out stop, update, showpanel, api, exam*
 * or samview, then deletes the request and its marker. The load flag, the two frames and the
 * command queue are shared between these steps. The static examResult carries an exam outcome from
 * the Swing thread back to the waiting worker, which writes it to a result file. load must succeed
 * before commands run, and doClose undoes what doLoad set up.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.client.ApplicationBootstrap;
import hira.ddmd.jmc.client.ApplicationProcessUtils;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.TransferMessageDAO;
import hira.ddmd.jmc.client.plugin.ClientPlugin;
import hira.ddmd.jmc.client.presentation.component.LauncherSplash;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.controller.mod.UpdController;
import hira.ddmd.jmc.client.presentation.standalone.EventModuleFrame;
import hira.ddmd.jmc.client.presentation.standalone.StandaloneFrame;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.io.DirectoryWatcher;
import hira.ddmd.jmc.common.io.DirectoryWatcherException;
import hira.ddmd.jmc.common.io.DirectoryWatcherListener;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 프로그램 로딩과 명령 파일 처리를 담당
 * 
 */
public class Launcher implements DirectoryWatcherListener {

	private static Logger logger = Logger.getLogger(Launcher.class);

	/**
	 * Nothing shown adds entries here. doClose empties the map under its own lock and shuts each
	 * removed plugin down.
	 */
	private Map<String, ClientPlugin> plugins = new HashMap<String, ClientPlugin>();
	private Thread shutdownHook;
	private DirectoryWatcher watcher;
	private Thread fileCommandDispatcherThread;
	/**
	 * Set only after doLoad succeeds and cleared by doClose. It stops a second load, and it makes
	 * doClose, and therefore unload, do nothing when nothing is loaded.
	 */
	private boolean load;
	private StandaloneFrame standaloneFrame;
	private EventModuleFrame eventModuleFrame;

	/**
	 * A zero-size frame configured in the static block. doClose disposes it only if it is active
	 * at that moment.
	 */
	public static final JFrame DEFAULT_FRAME = new JFrame();
	private static Launcher instance;
	private Launcher() {
	}
	
	/**
	 *  Launcher를 리턴.
	 */
	public static synchronized Launcher getInstance(){
		// Lazy creation is done inside a synchronized method, so concurrent first callers still
		// share one Launcher.
		if(instance == null){
			instance = new Launcher();
		}
		
		return instance;
	}

	/**
	 * 쓰레드와 프로그램 로딩
	 * @throws DdmdException 
	 */
	public synchronized boolean load() throws DdmdException {
		// A second call after a successful load skips everything, including the splash, and
		// returns false.
		if (!load) {
			LauncherSplash splash = new LauncherSplash();
			GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			Rectangle maximumWindowBounds = graphicsEnvironment
					.getMaximumWindowBounds();
			// Places the splash at the bottom right with a 10-pixel margin. With bounds of
			// 1920x1040 and a 400x300 splash, it lands at (1510, 730).
			splash.setLocation(
					(int) (maximumWindowBounds.getWidth() - splash.getWidth() - 10),
					(int) (maximumWindowBounds.getHeight() - splash.getHeight() - 10));
			splash.setVisible(true);

			File tempDir = SystemInfoController.getTemporaryDirectory();
			try {
				// A true result from ensureOpen for the "launcher" lock aborts with false, and the
				// "loading" lock is checked the same way. Only "loading" is closed below;
				// "launcher" stays held until doClose releases it.
				if (ApplicationProcessUtils.ensureOpen(tempDir, "launcher")) {
					return false;
				}

				if (ApplicationProcessUtils.ensureOpen(tempDir, "loading")) {
					return false;
				}

				if (!doLoad(splash)) {
					return false;
				}
				ApplicationProcessUtils.closeLockFile(tempDir, "loading");
				load = true;

				return true;
			} catch (IOException e) {
				// Every IOException from the lock calls is wrapped, so callers only handle
				// DdmdException.
				throw new DdmdException(1999, e);
			} finally {
				// Runs on every exit path, including the early returns, so the splash never
				// outlives the load attempt.
				splash.dispose();
			}
		}

		return false;
	}

	/**
	 * The only return is true; failures leave as DdmdException or as runtime exceptions. Splash
	 * progress climbs in fixed steps from 0 to 100.
	 */
	private boolean doLoad(LauncherSplash splash) throws DdmdException {
		splash.setState("프로그램 초기화", 0);
		ResourceContainer.getInstance();
		logger.info("Application Preloading...");

		ResourceContainer resourceContainer = ResourceContainer.getInstance();

		splash.setState("데이터베이스 초기화", 10);
		// The returned DAOs are discarded. The calls only make ClientDAOHolder create them before
		// expiredHistoryPurge uses the transfer-message DAO.
		ClientDAOHolder.getRequestDocumentDAO();
		ClientDAOHolder.getResultDocumentDAO();
		ClientDAOHolder.getTransferMessageDAO();
		ClientDAOHolder.getErrorInfoDAO();

		splash.setState("메시지 이력 정리", 15);
		expiredHistoryPurge();

		splash.setState("백업 SAM 파일 정리", 20);
		expiredSAMFilePurge();

		splash.setState("업데이트 내역 통보", 25);
		// A DdmdException here propagates out of load, so the remaining setup does not run.
		UpdController.getInstance().sendResultModInfs(null);

		splash.setState("청구 화면 초기화", 30);
		// Each panel is requested and discarded so that it is built during the splash. The same
		// holds for the following panels.
		resourceContainer.getObject("send", Panel.class);

		splash.setState("사전점검 화면 초기화", 35);
		resourceContainer.getObject("preExamSend", Panel.class);

		splash.setState("통보서 수신 화면 초기화", 40);
		resourceContainer.getObject("receive", Panel.class);

		splash.setState("통보서 생성 화면 초기화", 45);
		resourceContainer.getObject("ntcDocGen", Panel.class);

		splash.setState("환경설정 화면 초기화", 50);
		resourceContainer.getObject("systemInfo", Panel.class);

		splash.setState("로그 화면 초기화", 55);
		resourceContainer.getObject("log", Panel.class);

		splash.setState("백업 화면 초기화", 60);
		resourceContainer.getObject("backup", Panel.class);

		splash.setState("도움말 화면 초기화", 65);
		resourceContainer.getObject("help", Panel.class);

		splash.setState("프로그램 정보 화면 초기화", 70);
		resourceContainer.getObject("about", Panel.class);

		splash.setState("점검 오류 화면 초기화", 75);
		resourceContainer.getObject("exam.error.list", Panel.class);

		splash.setState("Standalone 초기화", 80);
		// Both frames are kept in fields because doClose closes them and showpanel, exam and
		// samview display them.
		standaloneFrame = resourceContainer.getObject(StandaloneFrame.class);
		
		splash.setState("EventModule 초기화", 85);
		eventModuleFrame = resourceContainer.getObject(EventModuleFrame.class);
		
		logger.info("Application Watcher loading...");
		splash.setState("Watcher 초기화", 90);
		watcher = DirectoryWatcher.openFileWatcher();

		File workIn = new File(SystemInfoController.getHomeDirectory(),
				"work/in");
		// The result of mkdirs is not checked. A directory that cannot be created surfaces later,
		// at addFile or listFiles.
		if (!workIn.exists()) {
			workIn.mkdirs();
		}

		File workOut = new File(SystemInfoController.getHomeDirectory(),
				"work/out");
		if (!workOut.exists()) {
			workOut.mkdirs();
		}

		try {
			// Removes files left in work/out from an earlier run. A failure is swallowed so that
			// startup continues.
			FileUtils.cleanDirectory(workOut);
		} catch (IOException ignore) {
		}

		watcher.addFile(workIn);
		watcher.addFileWatcherListener(this);

		splash.setState("Command Dispatcher 초기화", 95);
		// The dispatcher starts before the replay below, so commands found on disk are consumed as
		// soon as they are queued.
		FileCommandDispatcher fileCommandDispatcher = new FileCommandDispatcher();
		fileCommandDispatcherThread = new Thread(fileCommandDispatcher);
		fileCommandDispatcherThread.start();

		// If the JVM exits without unload, the hook still runs doClose. unload removes the hook
		// after a successful close.
		shutdownHook = new Thread(new Runnable() {
			public void run() {
				doClose();
			}
		});
		Runtime.getRuntime().addShutdownHook(shutdownHook);

		// Replays commands already on disk before the watcher starts, so they are queued too. This
		// filter is stricter than onFileCreated: the name must start with "cmd" and end with
		// "end".
		for (File inFile : workIn.listFiles()) {
			String name = inFile.getName();
			if (name.startsWith("cmd") && name.endsWith("end")) {
				onFileCreated(inFile);
			}
		}

		watcher.start();

		splash.setState("프로그램 시작", 100);
		logger.info("Application started");

		return true;
	}

	/**
	 * Unload the launcher.
	 */
	public void unload() {
		unload(0);
	}

	/**
	 * Unload the launcher with the specified exit code.
	 * 
	 * @param exitStatus
	 *            the exit status.
	 */
	public void unload(int exitStatus) {
		unload(exitStatus, null);
	}

	/**
	 * Unload the launcher with the specified exit code and the next command
	 * line.
	 * 
	 * @param exitStatus
	 *            the exit status.
	 * @param nextCommandLine
	 *            the next command line.
	 */
	public synchronized void unload(int exitStatus, String nextCommandLine) {
		// doClose returns true only when something was loaded. Unloading an unloaded launcher
		// therefore neither touches the hook nor sets an exit status.
		if (doClose()) {
			if (shutdownHook != null) {
				Runtime.getRuntime().removeShutdownHook(shutdownHook);
				shutdownHook = null;
			}

			// The single- and no-argument overloads pass null here, so no follow-up command line
			// is requested.
			ApplicationBootstrap.setExitStatus(exitStatus, nextCommandLine);
		}
	}

	/**
	 * Returns true if this launcher was loaded otherwise returns false.
	 * 
	 * @return this launcher was loaded then true otherwise false.
	 */
	public synchronized boolean isLoaded() {
		return load;
	}

	/**
	 * Cleanup all data.
	 */
	private synchronized boolean doClose() {
		if (load) {
			// The interrupt makes the dispatcher's blocked take() throw, which ends its loop.
			// Commands already handed to ClientContext are not affected.
			fileCommandDispatcherThread.interrupt();
			fileCommandDispatcherThread = null;

			if (DEFAULT_FRAME.isActive()) {
				DEFAULT_FRAME.dispose();
			}

			// plugin close()
			Map<String, ClientPlugin> clone = new HashMap<String, ClientPlugin>();
			// The map is copied and cleared under its lock, and the copy is shut down outside it.
			// A plugin that throws is only logged and does not stop the rest.
			synchronized (plugins) {
				clone.putAll(plugins);
				plugins.clear();
			}

			for (Map.Entry<String, ClientPlugin> entry : clone.entrySet()) {
				String name = entry.getKey();
				ClientPlugin plugin = entry.getValue();

				try {
					plugin.shutdown();
				} catch (Exception ex) {
					logger.warn(name + " 플러그인을 정상적으로 종료하지 못했습니다.", ex);
				}
			}

			// These fields are non-null here because load is true only after doLoad assigned them.
			standaloneFrame.close();
			eventModuleFrame.close();

			ResourceContainer.getInstance().close();

			if (watcher != null) {
				try {
					watcher.stop();
				} catch (DirectoryWatcherException e) {
					logger.error(null, e);
				}
			}

			File tempDir = SystemInfoController.getTemporaryDirectory();
			// Releases the "launcher" lock that load left held, which allows a later load.
			ApplicationProcessUtils.closeLockFile(tempDir, "launcher");

			load = false;

			return true;
		}

		return false;
	}

	static {
		// Set up fake frame for global access.
		DEFAULT_FRAME.setSize(0, 0);
		DEFAULT_FRAME.setIconImage(ImageContainer.get("logo"));
	}
	
	/**
	 * The queue is unbounded, so offer in onFileCreated always succeeds and never blocks the
	 * watcher thread.
	 */
	private BlockingQueue<FileCommand> fileCommands = new LinkedBlockingQueue<FileCommand>();
	/**
	 * take() never returns null, so the loop ends only through interruption. The dispatcher hands
	 * each command off and does not wait for it, so commands can run concurrently.
	 */
	class FileCommandDispatcher implements Runnable {
		public void run() {
			FileCommand fileCommand = null;
			try {
				while ((fileCommand = fileCommands.take()) != null) {
					final FileCommand fc = fileCommand;
					ClientContext.execute(new Runnable() {
						public void run() {
							try {
								logger.info(fc + " 명령어 수행을 시작합니다.");
								commandProcess(fc);
							} catch (Throwable t) {
								logger.error("올바르지 않은 명령입니다. " + fc, t);
							} finally {
								// The request file and its ".end" marker are removed whether the
								// command finished or threw, so the same command is not picked up
								// again. A file that cannot be deleted now is left for deletion
								// when the JVM exits.
								File req = fc.requestFile();
								logger.info(req + " 파일을 삭제합니다.");
								if (req.exists() && !FileUtils.deleteQuietly(req)) {
									logger.warn(req + " 파일을 삭제하지 못했습니다.");
									req.deleteOnExit();
								}

								// The marker name is the request path plus ".end", for example
								// work/in/cmd01 and work/in/cmd01.end.
								File end = new File(req.getAbsolutePath()
										+ ".end");
								logger.info(end + " 파일을 삭제합니다.");
								if (end.exists() && !FileUtils.deleteQuietly(end)) {
									logger.warn(end + " 파일을 삭제하지 못했습니다.");
									end.deleteOnExit();
								}
							}
						}
					});
				}
			} catch (InterruptedException ignore) {
			}
		}
	}

	/**
	 * Modifications are ignored; only a newly created ".end" marker triggers a command.
	 */
	@Override
	public void onFileChanged(File file) {
	}

	@Override
	public void onFileCreated(File file) {
		logger.debug(file + "이 생성되었습니다.");

		String name = file.getName();
		// Everything from the last ".end" onward is cut to find the request file in the same
		// folder, so "cmd01.end" maps to "cmd01". The request file itself contains no ".end" and
		// is skipped here.
		int idx = name.lastIndexOf(".end");
		if (idx == -1) {
			return;
		}

		name = name.substring(0, idx);

		File commandFile = new File(file.getParentFile(), name);
		try {
			// On a parse failure nothing is queued and neither file is deleted, because deletion
			// happens only in the dispatcher task.
			FileCommand fileCommand = FileCommandParser.parse(commandFile);
			fileCommands.offer(fileCommand);
		} catch (IOException t) {
			logger.error("올바르지 않은 명령 파일입니다. " + commandFile, t);
		}
	}

	@Override
	public void onFileDeleted(File file) {
	}

	private void commandProcess(FileCommand fileCommand) {
		if (fileCommand == null) {
			throw new NullPointerException();
		}

		// Names are matched in lower case, so "STOP" and "stop" behave alike. A name matching no
		// branch is ignored without a log entry.
		String name = fileCommand.name().toLowerCase();

		if ("stop".equals(name)) {
			logger.info("Launcher를 중지합니다.");
			// Runs on the worker thread. unload is synchronized with load and doClose, so it
			// cannot interleave with them.
			unload(0);
		} else if ("update".equals(name)) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					UpdController updController = UpdController.getInstance();
					// A status above 0 triggers processUpdate, and a failure there becomes -1.
					// Only a status above 1 unloads, and it is passed on as the exit status; 0 or
					// 1 leaves the client running.
					int updateStatus = updController.requestUpdate(null, true);
					if (updateStatus > 0) {
						try {
							updController.processUpdate(null);
						} catch (Exception e) {
							logger.error("업데이트 도중 오류가 발생하였습니다.", e);
							JOptionPane.showMessageDialog(null,
									"업데이트 실패. 로그를 참고하세요.", "업데이트",
									JOptionPane.ERROR_MESSAGE);
							updateStatus = -1;
						}
					}

					if (updateStatus == -1) {
						return;
					} else if (updateStatus > 1) {
						unload(updateStatus);
					}
				}
			});
		} else if ("showpanel".equals(name)) {
			final String[] arguments = fileCommand.arguments();
			// An empty argument list makes this throw on the worker thread, where the dispatcher
			// task logs it as an invalid command.
			final String frameName = arguments[0];
			logger.debug("Frame 명: " + frameName);

			EventQueue.invokeLater(new Runnable() {
				public void run() {
					// An update check happens only if the last argument is "update" in any case,
					// as in ["standalone", "update"].
					String last = arguments.length == 0 ? "" : arguments[arguments.length - 1];
					boolean update = false;					
					if("update".equalsIgnoreCase(last)) {
						update = true;
					}
					if (update) {
						UpdController updController = UpdController
								.getInstance();
						int updateStatus = updController.requestUpdate(null,
								true);
						if (updateStatus > 0) {
							try {
								updController.processUpdate(null);
							} catch (Exception e) {
								logger.error("업데이트 도중 오류가 발생하였습니다.", e);
								JOptionPane.showMessageDialog(null,
										"업데이트 실패. 로그를 참고하세요.", "업데이트",
										JOptionPane.ERROR_MESSAGE);
								updateStatus = -1;
							}
						}

						// A failed update still opens the standalone frame, but every other frame
						// name is abandoned.
						if (updateStatus == -1
								&& !"standalone".equalsIgnoreCase(frameName)) {
							return;
						}
						
						// Status 1 continues to the frame after old update files are cleaned and
						// the result is reported. A report failure is only printed.
						if(updateStatus == 1){
							ApplicationBootstrap.deletePreviousUpdatedFiles();
							try {
								UpdController.getInstance().sendResultModInfs(null);
							} catch (DdmdException e) {
								e.printStackTrace();
							}
						}else if (updateStatus > 1) {
							// The standalone case also asks for a follow-up launch of "ddmd.exe
							// -update=false", and status 4 gets its own message. Every status
							// above 1 returns without showing a frame.
							if ("standalone".equalsIgnoreCase(frameName)) {
								if(updateStatus == 4){
									JOptionPane.showMessageDialog(null,
											"프로그램을 다시 시작해 주십시오.",
											"업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
								}else{
									JOptionPane.showMessageDialog(null,
											"업데이트가 완료되었습니다. 프로그램을 재시작합니다.",
											"업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
								}
								unload(updateStatus, "ddmd.exe -update=false");
							} else {
								JOptionPane.showMessageDialog(null,
										"업데이트가 완료되었습니다.\n재시작 완료 후 모듈을 다시 실행 해 주십시오.",
										"업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
								unload(updateStatus);
							}
							return;
						}
					}

					// "module" needs a second argument naming the panel. Any other frame name, or
					// "module" alone, shows nothing.
					if ("standalone".equalsIgnoreCase(frameName)) {
						standaloneFrame.showFrame();
					} else if ("module".equalsIgnoreCase(frameName)
							&& arguments.length > 1) {
						String panelName = arguments[1];
						try {
							eventModuleFrame.showPanel(panelName);
						} catch (DdmdException  e) {
							logger.error(panelName + " 패널을 열지 못했습니다.", e);
							JOptionPane.showMessageDialog(null, panelName
									+ " 패널을 열지 못했습니다.", "오류",
									JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			});
		} else if ("api".equals(name)) {
			// Runs synchronously on the worker. The result is written as UTF-8 first and the
			// ".end" marker is touched after it, so a reader polling for the marker sees complete
			// content.
			String result = new WebCommandProcessor(fileCommand).process();
			File resultFile = fileCommand.resultFile();
			try {
				FileUtils.writeStringToFile(resultFile, result, "UTF-8");
				FileUtils.touch(new File(resultFile.getParentFile(),
						resultFile.getName() + ".end"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (name.startsWith("exam")) {
			final String[] arguments = fileCommand.arguments();
			// The latch makes the worker wait until the Swing task has reset examResult. Without
			// it, getExamResult could return a previous exam's value.
			final CountDownLatch runExam = new CountDownLatch(1);
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					List<String> args = Arrays.asList(arguments);

					// Setting the sentinel before countDown means the worker's getExamResult
					// blocks until this exam reports a new value.
					setExamResult(Integer.MIN_VALUE);

					runExam.countDown();

					boolean update = true;
					// Unlike showpanel, exam checks for updates by default, and only
					// "-update=false" skips it.
					if (args.contains("-update=false")) {
						update = false;
					}

					if (update) {
						UpdController updController = UpdController
								.getInstance();
						int updateStatus = updController.requestUpdate(null,
								true);
						if (updateStatus > 0) {
							try {
								updController.processUpdate(null);
							} catch (Exception e) {
								logger.error("업데이트 도중 오류가 발생하였습니다.", e);
								JOptionPane.showMessageDialog(null,
										"업데이트 실패. 로그를 참고하세요.", "업데이트",
										JOptionPane.ERROR_MESSAGE);
								updateStatus = -1;
							}
						}

						if (updateStatus == -1) {
							int res = JOptionPane.showConfirmDialog(null,
									"계속 진행하시겠습니까?", "점검",
									JOptionPane.YES_NO_OPTION);
							// Only an explicit No aborts with -1. Yes, or closing the dialog
							// (CLOSED_OPTION), continues with the exam.
							if (res == JOptionPane.NO_OPTION) {
								setExamResult(-1);
								return;
							}
						}

						if (updateStatus > 1) {
							JOptionPane.showMessageDialog(null,
									"업데이트가 완료되었습니다.\n재시작 완료 후 모듈을 다시 실행 해 주십시오.",
									"업데이트 완료",
									JOptionPane.INFORMATION_MESSAGE);
							// Writing -1 before unloading lets the waiting worker finish its
							// result file instead of blocking on the sentinel.
							setExamResult(-1);
							unload(updateStatus);
							return;
						}
					}

					ClientContext.getInstance().setFrame(eventModuleFrame);
					String param;
					// "examsend" passes "2" to the exam controller, and any other exam* name, such
					// as "exam", passes "1".
					if (name.equals("examsend")) {
						param = "2";
						logger.debug("점검&청구 명령을 수행합니다.");
					} else {
						param = "1";
						logger.debug("점검을 수행합니다.");
					}
					// Nothing on this path sets a final result. The worker keeps waiting in
					// getExamResult until setExamResult is called with a value other than
					// Integer.MIN_VALUE.
					FrameActions
							.invokeMain(
									"exam",
									"hira.ddmd.jmc.client.presentation.controller.exam.CExamController",
									new String[] { param });
				}
			});

			File resultFile = fileCommand.resultFile();
			try {
				// The worker blocks twice, first for the reset and then for the result. The result
				// file is written before its ".end" marker, and any failure is only printed.
				runExam.await();
				int r = getExamResult();
				logger.info("점검 결과[" + r + "]를 " + resultFile + "에 기록합니다.");
				FileUtils.writeStringToFile(resultFile, Integer.toString(r),
						"UTF-8");
				FileUtils.touch(new File(resultFile.getParentFile(),
						resultFile.getName() + ".end"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if("samview".equals(name)){
			final String[] arguments = fileCommand.arguments();
			
			EventQueue.invokeLater(new Runnable(){
				public void run(){
					// Follows the showpanel update rules, except that any failed update abandons
					// the view. The full argument list, including a trailing "update", is passed
					// to the controller.
					String last = arguments.length == 0 ? "" : arguments[arguments.length - 1];
					boolean update = false;					
					if("update".equalsIgnoreCase(last)) {
						update = true;
					}
					if (update) {
						UpdController updController = UpdController.getInstance();
						int updateStatus = updController.requestUpdate(null, true);
						if (updateStatus > 0) {
							try {
								updController.processUpdate(null);
							} catch (Exception e) {
								logger.error("업데이트 도중 오류가 발생하였습니다.", e);
								JOptionPane.showMessageDialog(null,
										"업데이트 실패. 로그를 참고하세요.", "업데이트",
										JOptionPane.ERROR_MESSAGE);
								updateStatus = -1;
							}
						}
						
						if (updateStatus == -1) {
							return;
						}

						if (updateStatus > 1) {
							JOptionPane.showMessageDialog(null, "업데이트가 완료되었습니다.\n" +
									"재시작 완료 후 모듈을 다시 실행 해 주십시오.", 
									"업데이트 완료", JOptionPane.INFORMATION_MESSAGE);
							unload(updateStatus);
							return;
						}
					}
					ClientContext.getInstance().setFrame(eventModuleFrame);
					logger.debug("문서 서식조회 명령을 수행합니다.");
					FrameActions.invokeMain("samview",
							"hira.ddmd.jmc.client.presentation.controller.samview.ViewSAMFileController",
							fileCommand.arguments());
				}
			});
		}
	}

	/**
	 * Integer.MIN_VALUE means that no result is available yet. The same object also serves as the
	 * monitor for wait and notify.
	 */
	private static AtomicInteger examResult = new AtomicInteger(
			Integer.MIN_VALUE);

	public static void setExamResult(int result) {
		logger.debug("Launcher.setExamResult(" + result + ")");
		synchronized (examResult) {
			// The value is set and notify called under the monitor, so a thread already waiting in
			// getExamResult cannot miss the change.
			examResult.set(result);
			examResult.notify();
		}
	}

	public static int getExamResult() {
		int r = 0;
		synchronized (examResult) {
			// The loop re-checks after each wake-up, so a spurious wake-up keeps waiting. An
			// interrupt returns -1. The value is not cleared after reading; only the next exam
			// command resets it.
			while ((r = examResult.get()) == Integer.MIN_VALUE) {
				try {
					examResult.wait();
				} catch (InterruptedException e) {
					return -1;
				}
			}
		}

		logger.debug("Launcher.getExamResult() ==> " + r);

		return r;
	}

	private void expiredHistoryPurge() {
		Calendar calendar = Calendar.getInstance();
		// The cut-off is three calendar months before the current moment.
		calendar.add(Calendar.MONTH, -3);

		Date targetDate = calendar.getTime();

		TransferMessageDAO transferMessageDAO = ClientDAOHolder
				.getTransferMessageDAO();
		try {
			transferMessageDAO.deleteExpiredTransferMessages(targetDate);
			logger.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(targetDate)
					+ " 이전 메시지 이력이 삭제되었습니다.");
		} catch (DataAccessException e) {
			logger.error("지난 메시지 이력을 삭제 도중 오류가 발생하였습니다.", e);
		}

		try {
			// Runs whether or not the deletion succeeded. Each failure is logged separately and
			// never stops loading.
			transferMessageDAO.update("vacuum");
		} catch (DataAccessException e) {
			logger.error("데이터 축소 도중 오류가 발생하였습니다.", e);
		}
	}

	private void expiredSAMFilePurge() {
		final int backupMonth = SystemInfoController.getBackupMonth();

		// A value of 0 or less disables SAM backup purging entirely.
		if (backupMonth > 0) {
			File dmdIfSamBackupDirectory = null;
			try {
				dmdIfSamBackupDirectory = new File(SystemInfoController
						.getDmdIfDirectory(), "SAMbackup");
			} catch (IOException e) {
				logger.error("청구문서 SAM 백업 디렉토리를 가져오지 못했습니다.", e);
			}

			File ntcIfSamBackupDirectory = null;
			try {
				ntcIfSamBackupDirectory = new File(SystemInfoController
						.getNtcIfDirectory(), "SAMbackup");
			} catch (IOException e) {
				logger.error("통보문서 SAM 백업 디렉토리를 가져오지 못했습니다.", e);
			}

			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -backupMonth);
			Date targetDate = calendar.getTime();
			// The cut-off month is formatted as yyyyMM and parsed, so folders compare as plain
			// integers. A folder whose name is at or before that month is removed, so the
			// comparison includes the cut-off month itself.
			final int targetMonth = Integer.parseInt(new SimpleDateFormat(
					"yyyyMM").format(targetDate));

			if (dmdIfSamBackupDirectory != null
					&& dmdIfSamBackupDirectory.exists()) {
				for (File target : dmdIfSamBackupDirectory
						.listFiles(new FileFilter() {
							public boolean accept(File pathname) {
								try {
									// Names that are not pure integers fail to parse and are kept.
									int yyyyMM = Integer.parseInt(pathname.getName());
									return yyyyMM <= targetMonth;
								} catch (NumberFormatException e) {
									return false;
								}
							}
						})) {
					try {
						FileUtils.deleteDirectory(target);
						logger.info("청구문서 SAM 백업 디렉토리(" + target + ") 삭제 완료");
					} catch (IOException e) {
						logger.error("청구문서 SAM 백업 디렉토리 삭제 실패", e);
					}
				}
			}
			
			// The notice backup folder is purged by the same rule as the claim folder above. Each
			// folder that cannot be deleted is logged and the loop continues.
			if(ntcIfSamBackupDirectory != null && ntcIfSamBackupDirectory.exists()){
				for(File target : ntcIfSamBackupDirectory.listFiles(new FileFilter() {
							@Override
							public boolean accept(File pathname) {
								try{
									int yyyyMM = Integer.parseInt(pathname.getName());
									return yyyyMM <= targetMonth;
								}catch(NumberFormatException e){
									return false;
								}
							}
						})
					){
					try{
						FileUtils.deleteDirectory(target);
						logger.info("통보문서 SAM 백업 디렉토리(" + target + ") 삭제 완료");
					}catch(IOException e){
						logger.error("통보문서 SAM 백업 디렉토리 삭제 실패", e);
					}
				}
			}
		}
	}
}
