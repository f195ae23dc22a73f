/*
 * Process-wide singleton for the current frame, the center's encryption certificate and the claim
 * software list, with static helpers that get the shared Executor, SecurityProvider and "MXS"
 * agent from ResourceContainer. getAuthToken picks a certificate or reuses the one in
 * SecureInfoContainer, sends CLT_AUTH_REQ with Credentials through the agent, shows progress in a
 * SimpleTransferDialog, and waits for the AuthToken. getSignatureKeyInfo and getEncipherKeyInfo
 * need that selection to exist. Responses are awaited through getResponseMessage, which turns
 * execution failures into DdmdException.
 */
package hira.ddmd.jmc.client;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.agent.Agents;
import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.agent.auth.Credentials;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.component.SimpleTransferDialog;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.CertificateUI;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * 클라이언트 전역 정보(현재 프레임, 실행기, 에이전트, 인증 정보)에 접근한다.
 */
public class ClientContext {

	private static final Logger logger = Logger.getLogger(ClientContext.class);

	private static final ClientContext instance = new ClientContext();

	/**
	 * Volatile because currentComponent and the other readers may run on any thread.
	 */
	private volatile Frame frame;
	private volatile X509Certificate centerKeyEnciphermentCertificate;
	/**
	 * Created lazily in the synchronized getter, so it is built at most once.
	 */
	private DmdSWInfoContainer dmdSWInfoContainer;

	private ClientContext() {
	}

	public static ClientContext getInstance() {
		return instance;
	}

	// ---------------------------------------------------------------- frame

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public Frame getFrame() {
		return frame;
	}

	/**
	 * 대화상자의 부모로 쓸 현재 화면 요소. 현재 패널의 창, 현재 프레임, 공용 기본 프레임 순으로 찾는다.
	 */
	public static Component currentComponent() {
		// The volatile field is read once, so every check below looks at the same frame.
		Frame f = instance.frame;
		if (f != null) {
			Panel panel = f.currentPanel();
			// The current panel's parent component is tried first, then the frame itself, then
			// Launcher.DEFAULT_FRAME.
			if (panel != null && panel.getParentComponent() != null) {
				return panel.getParentComponent();
			}
			// A frame that is not showing is passed over, so a dialog is never parented to a
			// hidden window.
			if (f instanceof Component && ((Component) f).isShowing()) {
				return (Component) f;
			}
		}
		return Launcher.DEFAULT_FRAME;
	}

	// ---------------------------------------------------------------- loggers, modules

	/**
	 * 업무 로거("DMD" 청구, "NTC" 통보).
	 */
	public Logger getDdmdLogger(String name) {
		return Logger.getLogger(name);
	}

	/**
	 * 모듈의 클래스를 읽는다. &lt;home&gt;/lib/ext 에 모듈 이름으로 시작하는 jar가 있으면 그 jar에서(매번 새로 읽어 교체된 jar가
	 * 바로 반영된다), 없으면 현재 클래스로더에서 찾는다.
	 */
	public Class<?> getModuleClass(String module, String className) throws Exception {
		// The context class loader is preferred; the class's own loader is used when a thread has
		// none.
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		if (parent == null) {
			parent = ClientContext.class.getClassLoader();
		}
		File extDir = new File(SystemInfoController.getHomeDirectory(), "lib/ext");
		List<URL> urls = new ArrayList<URL>();
		File[] jars = extDir.listFiles();
		if (jars != null) {
			for (File jar : jars) {
				// Matching is case-insensitive on prefix and suffix; for example module "ntc"
				// matches "NTC_core.JAR".
				String name = jar.getName().toLowerCase();
				if (name.startsWith(module.toLowerCase()) && name.endsWith(".jar")) {
					urls.add(jar.toURI().toURL());
				}
			}
		}
		if (!urls.isEmpty()) {
			// A new loader is made on each call, so a replaced jar is read anew. URLClassLoader
			// asks the parent first, though, so a class also visible to the parent loader comes
			// from the parent.
			ClassLoader moduleLoader = new URLClassLoader(urls.toArray(new URL[urls.size()]), parent);
			// initialize is true, so the class's static initializers run on loading.
			return Class.forName(className, true, moduleLoader);
		}
		return Class.forName(className, true, parent);
	}

	// ---------------------------------------------------------------- executor

	private static Executor getExecutor() {
		// Looked up on each call; execute and submit share this one Executor.
		return ResourceContainer.getInstance().getObject(Executor.class);
	}

	/**
	 * 공용 실행기에서 작업을 실행한다. 작업마다 쓰레드가 배정되어 동시에 실행된다.
	 */
	public static void execute(Runnable task) {
		getExecutor().execute(task);
	}

	public static <T> Future<T> submit(Callable<T> task) {
		// The registered Executor must also be an ExecutorService, or this cast throws
		// ClassCastException.
		return ((ExecutorService) getExecutor()).submit(task);
	}

	// ---------------------------------------------------------------- agent

	public static Agent getAgent() {
		// If the agent cannot be created, Agents returns one whose sends fail with the creation
		// error, so callers still get a Future.
		return Agents.openAgent("MXS");
	}

	public static Future<DdmdMessage> asyncSend(DdmdMessage request) {
		return getAgent().asyncSend(request);
	}

	/**
	 * 응답 메시지를 기다린다. 취소되면 CancellationException이 그대로 전달된다.
	 */
	public static DdmdMessage getResponseMessage(Future<DdmdMessage> future) throws DdmdException {
		try {
			return future.get();
		} catch (ExecutionException e) {
			// When the agent could not be built, AgentSpi rethrows the original DdmdException in
			// the task, and it arrives here as the cause.
			throw DdmdException.laundryThrowable(e.getCause() != null ? e.getCause() : e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that get() cleared before converting the exception.
			Thread.currentThread().interrupt();
			throw DdmdException.laundryThrowable(e);
		}
	}

	/**
	 * 응답 메시지의 본문. 취소되었으면 null.
	 */
	public static Object getResult(Future<DdmdMessage> future) throws DdmdException {
		try {
			DdmdMessage response = getResponseMessage(future);
			// A null response also gives null, the same as a cancelled one.
			return response != null ? response.getBody() : null;
		} catch (CancellationException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- services

	public synchronized DmdSWInfoContainer getDmdSWInfoContainer() {
		if (dmdSWInfoContainer == null) {
			dmdSWInfoContainer = new DmdSWInfoContainer();
		}
		return dmdSWInfoContainer;
	}

	public SecurityProvider getSecurityProvider() throws DdmdException {
		SecurityProvider provider = ResourceContainer.getInstance().getObject(SecurityProvider.class);
		// Turns a missing provider into a DdmdException (8000) instead of a NullPointerException
		// later.
		if (provider == null) {
			throw new DdmdException(8000, "보안 모듈을 찾을 수 없습니다.");
		}
		return provider;
	}

	public void setCenterKeyEnciphermentCertificate(X509Certificate certificate) {
		this.centerKeyEnciphermentCertificate = certificate;
	}

	/**
	 * 심사평가원 암호화용 인증서. 설정된 것이 없으면 업데이트 때 저장한 인증서 파일에서 읽는다.
	 */
	public X509Certificate getCenterKeyEnciphermentCertificate() throws DdmdException {
		if (centerKeyEnciphermentCertificate == null) {
			File file = SystemInfoController.getCenterCertificateFile();
			// With no certificate file the method returns null without an error; a failed read
			// throws 8001 and leaves the field null, so the next call tries again.
			if (file != null && file.exists()) {
				try {
					centerKeyEnciphermentCertificate = SecurityProviderUtils.getX509Certificate(file);
				} catch (Exception e) {
					throw new DdmdException(8001, "심사평가원 인증서를 읽지 못했습니다.", e);
				}
			}
		}
		return centerKeyEnciphermentCertificate;
	}

	// ---------------------------------------------------------------- authentication

	/**
	 * 인증서를 선택받아 사용자 인증을 요청한다. 인증서 선택을 취소하면 null.
	 */
	public AuthToken getAuthToken(Component parent) throws DdmdException {
		// Without a parent, the dialog is placed over currentComponent().
		SimpleTransferDialog dialog = new SimpleTransferDialog(parent != null ? parent : currentComponent(), "사용자 인증 요청");
		return getAuthToken(dialog, null);
	}

	/**
	 * 인증서를 선택받아 사용자 인증을 요청하고, 진행 상황을 주어진 대화상자에 보인다. 인증서 선택을 취소하면 null.
	 */
	public AuthToken getAuthToken(final SimpleTransferDialog dialog, RequestDocument requestDocument)
			throws DdmdException {
		// 한 번 선택한 인증서는 SecureInfoContainer가 비워질 때(요양기관기호 변경)까지 다시 쓴다.
		KeyInfoSet selected = SecureInfoContainer.getKeyInfoSet();
		// A stored selection skips the certificate dialog altogether until
		// SecureInfoContainer.reset() clears it.
		if (selected == null) {
			Component parent = currentComponent();
			// The certificate UI needs a JFrame, so the nearest JFrame ancestor of the current
			// component is used, or DEFAULT_FRAME if there is none.
			JFrame parentFrame = parent instanceof JFrame ? (JFrame) parent
					: (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, parent);
			CertificateUI certificateUI = getSecurityProvider().openCertificateUI(
					parentFrame != null ? parentFrame : Launcher.DEFAULT_FRAME);
			selected = certificateUI.showUI();
			if (selected == null) {
				logger.info("사용자가 인증서 선택을 취소하였습니다.");
				return null;
			}
			// Stored as soon as a certificate is picked, before the request is sent, so it stays
			// chosen even if authentication then fails.
			SecureInfoContainer.setKeyInfoSet(selected);
		}

		byte[] certificate;
		try {
			// getEncoded gives the DER form that Credentials carries.
			certificate = selected.getSignatureKeyInfo().getX509Certificate().getEncoded();
		} catch (Exception e) {
			throw new DdmdException(8002, "서명용 인증서를 읽지 못했습니다.", e);
		}

		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_AUTH_REQ");
		request.setBody(new Credentials(SystemInfoController.getYkiho(), certificate, selected.getRandom()));

		Agent agent = getAgent();
		// Set before asyncSend; the listener only updates the dialog's state text and progress
		// stage.
		agent.setAgentListener(new AgentListener() {
			public void onProgress(String target, long pos, long max) {
			}

			public void onSent(DdmdMessage request) {
				dialog.setState("인증 요청 완료", SimpleTransferDialog.INTERMEDIATE);
			}

			public void onStarted(DdmdMessage request) {
				dialog.setState("서버로 연결 중...", 0);
			}

			public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
				dialog.setState("인증정보 수신 완료", SimpleTransferDialog.DONE);
			}

			public void onFailed(DdmdMessage request, Throwable cause) {
				dialog.setState("사용자 인증 실패", SimpleTransferDialog.FAILED);
			}
		});

		Future<DdmdMessage> future = agent.asyncSend(request);
		// The dialog gets the Future before it is shown.
		dialog.setFuture(future);
		dialog.setVisible(true);
		try {
			// Runs after setVisible returns and blocks until the agent's task ends.
			DdmdMessage response = getResponseMessage(future);
			return (AuthToken) response.getBody();
		} catch (CancellationException e) {
			// Cancelling the request gives null, the same result as declining to pick a
			// certificate.
			return null;
		}
	}

	/**
	 * 사용자 인증에서 선택한 서명용 키.
	 */
	public KeyInfo getSignatureKeyInfo() throws DdmdException {
		KeyInfoSet set = SecureInfoContainer.getKeyInfoSet();
		// No selection means getAuthToken has not succeeded since the last reset, so DdmdException
		// 8003 is thrown.
		if (set == null) {
			throw new DdmdException(8003, "사용자 인증이 되지 않았습니다.");
		}
		return set.getSignatureKeyInfo();
	}

	/**
	 * 사용자 인증에서 선택한 암호화용 키.
	 */
	public KeyInfo getEncipherKeyInfo() throws DdmdException {
		KeyInfoSet set = SecureInfoContainer.getKeyInfoSet();
		if (set == null) {
			throw new DdmdException(8003, "사용자 인증이 되지 않았습니다.");
		}
		return set.getEncipherKeyInfo();
	}
}
