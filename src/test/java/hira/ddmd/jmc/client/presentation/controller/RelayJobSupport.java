package hira.ddmd.jmc.client.presentation.controller;

import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsAgent;
import hira.ddmd.jmc.client.SecureInfoContainer;
import hira.ddmd.jmc.client.dao.ExamSqlProperties;
import hira.ddmd.jmc.client.resources.ClientResourceContainer;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import standin.relay.RelayServer;

/**
 * The controllers' server jobs behind the licence check: a fresh home (conf, the shipped database)
 * and the stand-in relay on 127.0.0.1 at an ephemeral port. The container (TestContainer unless the
 * test names another) hands out the "MXS" agent as AgentResources builds it, without
 * MxsAgentInitializer (the licence step, which refuses).
 */
public class RelayJobSupport {

	public static final String YKIHO = "12345678";

	public final File home;
	public final File store;
	private final RelayServer relay;

	public RelayJobSupport() throws Exception {
		this(TestContainer.class);
	}

	/**
	 * With the given container, from which the relay too takes its checksum resolver.
	 */
	public RelayJobSupport(Class<? extends ResourceContainer> container) throws Exception {
		home = tempDir("home");
		store = tempDir("relay");
		System.setProperty("client.home", home.getPath());
		System.setProperty(ResourceContainer.RESOURCE_CONTAINER_PROPERTY, container.getName());
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		String base = "http://127.0.0.1:" + port + "/imxs/";
		FileUtils.writeStringToFile(new File(home, "conf/ddmd.properties"), "ykiho=" + YKIHO + "\nmsi.endpoint=" + base
				+ "msi\nebms.endpoint=" + base + "msh\nbackup.month=0\n", "UTF-8");
		FileUtils.copyInputStreamToFile(getClass().getClassLoader().getResourceAsStream(
				"hira/ddmd/jmc/client/resources/def/ddmd_data.db3"), new File(home, "data/ddmd_data.db3"));
		System.setProperty("mxs.cpa.endpoint", base + "msh");
		relay = new RelayServer(port, store);
		relay.start();
	}

	public void stop() {
		relay.stop();
		ResourceContainer.getInstance().close();
		FileUtils.deleteQuietly(home);
		FileUtils.deleteQuietly(store);
	}

	/**
	 * The exam's iBATIS configs read SqlMapConfig.properties from the classpath (<home>/conf at run
	 * time): the file ExamSqlProperties writes into home is put next to the test classes. Returns
	 * the copy, for the test to delete.
	 */
	public static File sqlMapConfigOnClasspath(File home) throws Exception {
		ExamSqlProperties.getController().ReadSqlProerties();
		File copy = new File(new File(RelayJobSupport.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
				"SqlMapConfig.properties");
		FileUtils.copyFile(new File(home, "conf/SqlMapConfig.properties"), copy);
		return copy;
	}

	/**
	 * The certificate the user chose at login, as CertificateUI leaves it.
	 */
	public static void login(KeyInfo signature, KeyInfo encipher) {
		SecureInfoContainer.setKeyInfoSet(new KeyInfoSet(signature, encipher, new byte[] { 1, 2, 3 }));
	}

	/**
	 * Runs a controller job on its own thread, pressing OK on every message box it shows; returns
	 * the messages in order.
	 */
	public static List<String> runAnswering(final Callable<Object> job) throws Exception {
		final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
		final Set<JOptionPane> answered = Collections.newSetFromMap(new IdentityHashMap<JOptionPane, Boolean>());
		FutureTask<Object> task = new FutureTask<Object>(job);
		Thread thread = new Thread(task, "controller-job");
		thread.start();
		long end = System.currentTimeMillis() + 120000L;
		long quiet = 0;
		// the job's worker threads may still show their result after the job has returned
		while (!task.isDone() || hasOptionPane() || quiet < 20) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("job did not end; messages " + messages);
			}
			quiet = task.isDone() ? quiet + 1 : 0;
			for (Window window : Window.getWindows()) {
				final JOptionPane pane = window.isShowing() ? find(window) : null;
				if (pane != null && answered.add(pane)) {
					quiet = 0;
					messages.add(String.valueOf(pane.getMessage()));
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
						}
					});
				}
			}
			Thread.sleep(100);
		}
		task.get(1, TimeUnit.SECONDS);
		return messages;
	}

	private static boolean hasOptionPane() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && find(window) != null) {
				return true;
			}
		}
		return false;
	}

	private static JOptionPane find(Component component) {
		List<JOptionPane> panes = components(component, JOptionPane.class);
		return panes.isEmpty() ? null : panes.get(0);
	}

	/**
	 * The components of the given type in the window tree under component, in order (a match is
	 * not looked into).
	 */
	public static <T extends Component> List<T> components(Component component, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(component)) {
			found.add(type.cast(component));
		} else if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				found.addAll(components(child, type));
			}
		}
		return found;
	}

	/**
	 * A key for branch hbrCd, its certificate put where the relay offers the recipients'.
	 */
	public KeyInfo branch(String hbrCd) throws Exception {
		KeyInfo branch = createKey("branch-" + hbrCd);
		FileUtils.writeByteArrayToFile(new File(store, "certs/" + hbrCd + ".der"), branch.getX509Certificate().getEncoded());
		return branch;
	}

	/**
	 * What the relay recorded of a claim it received.
	 */
	public Properties claim(String dmdDocId) throws Exception {
		return properties(new File(store, "claims/" + YKIHO + "/" + dmdDocId + "/claim.properties"));
	}

	/**
	 * The relay's state of a notice in the mailbox.
	 */
	public String brokerStat(String ntcTtl) throws Exception {
		return properties(new File(store, "notices/" + YKIHO + "/.state/" + ntcTtl + ".properties")).getProperty("brokerStat");
	}

	private static Properties properties(File file) throws Exception {
		Properties properties = new Properties();
		properties.load(new StringReader(FileUtils.readFileToString(file, "ISO-8859-1")));
		return properties;
	}

	public static KeyInfo createKey(String cn) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		final KeyPair pair = generator.generateKeyPair();
		X500Name name = new X500Name("CN=" + cn + ",O=Test,C=KR");
		Date now = new Date();
		final X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
				name, BigInteger.valueOf(now.getTime()), new Date(now.getTime() - 60000L), new Date(now.getTime() + 3600000L),
				name, pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
		return new KeyInfo() {
			public X509Certificate getX509Certificate() {
				return certificate;
			}

			public PrivateKey getPrivateKey() {
				return pair.getPrivate();
			}
		};
	}

	private static File tempDir(String name) throws Exception {
		File dir = File.createTempFile("relay-job-" + name, "");
		dir.delete();
		dir.mkdirs();
		return dir.getCanonicalFile();
	}

	/**
	 * The "MXS" agent as AgentResources builds it, without MxsAgentInitializer (the licence step).
	 */
	public static MxsAgent agent(boolean resumable) {
		MxsAgent agent = new MxsAgent();
		agent.setExecutor(ResourceContainer.getInstance().<Executor> getObject("executor", Executor.class));
		agent.setEndpoint(ClientProperties.getInstance().getProperty("ebms.endpoint"));
		agent.setResumableAttachmentEnable(resumable);
		return agent;
	}

	/**
	 * The program's container with a test resource for "MXS": the agent as AgentResources builds
	 * it, without the licence step.
	 */
	public static class TestContainer extends ClientResourceContainer {
		@Override
		@SuppressWarnings("unchecked")
		public <T> T getObject(String name, Class<? extends T> type) {
			if ("MXS".equals(name)) {
				return (T) agent(ClientProperties.getInstance().getBoolean("resumable.attachment.enable", true));
			}
			return super.getObject(name, type);
		}
	}
}
