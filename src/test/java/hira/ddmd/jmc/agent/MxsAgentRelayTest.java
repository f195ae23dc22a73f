/*
 * Runs client agents against a relay that RelayJobSupport starts, with one shared user key, one
 * notice file and the relay's store prepared once in setUp. Most tests build an MxsAgent through
 * agent(resumable): true sends files over the attachment channel and false sends them inline. They
 * drive a full exchange: authenticate for a token, send a signed claim, list and fetch a notice,
 * then verify and decrypt it. Other tests cover cancellation, a port nobody listens on, 404
 * answers, a module download without a token and a refused message body.
 */
package hira.ddmd.jmc.agent;

import static hira.ddmd.jmc.client.presentation.controller.RelayJobSupport.agent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.agent.auth.Credentials;
import hira.ddmd.jmc.agent.spi.bizframe.msi.MsiAgent;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.Base64EncodedObjectXmlConverter;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsAgent;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.resources.ClientResourceContainer;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.dto.DmdDoc;
import hira.ddmd.jmc.common.dto.DmdRef;
import hira.ddmd.jmc.common.dto.ModUpdInf;
import hira.ddmd.jmc.common.dto.ModUpdReq;
import hira.ddmd.jmc.common.dto.ModUpdRes;
import hira.ddmd.jmc.common.dto.NtcDoc;
import hira.ddmd.jmc.common.dto.NtcRef;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.awt.Point;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kr.co.bizframe.util.Base64;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server jobs against the stand-in relay on 127.0.0.1. The "MXS" agent from the container stops at
 * the licence check; the other tests build the agent as AgentResources does, past that check.
 */
public class MxsAgentRelayTest {

	private static final String YKIHO = RelayJobSupport.YKIHO;

	private static RelayJobSupport relay;
	private static KeyInfo userKey;
	/**
	 * Fixed-seed input written once. The round trip decrypts the fetched notice and compares it
	 * with these bytes.
	 */
	private static byte[] notice;

	@BeforeClass
	public static void setUp() throws Exception {
		// the program's own container, whose "MXS" agent stops at the licence check
		relay = new RelayJobSupport(ClientResourceContainer.class);

		notice = randomBytes(50000);
		// Writing under notices/<YKIHO>/ gives the list request in roundTrip exactly one notice to
		// find.
		FileUtils.writeByteArrayToFile(new File(relay.store, "notices/" + YKIHO + "/notice1.zip"), notice);
		userKey = RelayJobSupport.createKey(YKIHO);
	}

	@AfterClass
	public static void tearDown() {
		relay.stop();
	}

	@Test
	public void serverJobStopsAtTheLicenceCheck() throws Exception {
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_NTC_LIST_REQ");
		try {
			// The failure comes back through the Future as an ExecutionException whose cause
			// carries code 6000.
			Agents.<Agent> openAgent("MXS").asyncSend(request).get();
			fail();
		} catch (ExecutionException e) {
			DdmdException cause = (DdmdException) e.getCause();
			assertEquals(6000, cause.getErrorCode());
			assertEquals("전송 게이트웨이 초기화에 실패하였습니다.", cause.getMessageOnly());
		}
	}

	@Test
	public void claimAndNoticeTravelWithResumableAttachments() throws Exception {
		roundTrip(true);
	}

	@Test
	public void claimAndNoticeTravelInline() throws Exception {
		roundTrip(false);
	}

	private void roundTrip(boolean resumable) throws Exception {
		String token = authenticate();

		// Set from the listener callback, which may run on another thread, and read after get().
		final AtomicLong sentOfDocument = new AtomicLong();
		DdmdMessage claim = claimMessage(token, 300000);
		final String docName = ((DmdDoc) claim.getBody()).getDmdFileName();
		MxsAgent agent = agent(resumable);
		agent.setAgentListener(new Listener() {
			public void onProgress(String target, long pos, long max) {
				// Records only the final callback for the claim file, where pos equals max. For a
				// 300000-byte file this stores 300000.
				if (target.equals(docName) && pos == max) {
					sentOfDocument.set(pos);
				}
			}
		});
		DmdRef ref = (DmdRef) agent.asyncSend(claim).get().getBody();
		assertTrue(ref.isTrsmtResult());
		File stored = new File(relay.store, "claims/" + YKIHO + "/" + ((DmdDoc) claim.getBody()).getDmdDocId());
		// Both the claim file and the attachment must arrive byte for byte in the relay's
		// per-document directory.
		assertTrue(FileUtils.contentEquals(claim.getFile(docName), new File(stored, docName)));
		assertTrue(FileUtils.contentEquals(claim.getFile("a.pdf.false"), new File(stored, "a.pdf.false")));
		// progress reaches the listener only where files go over the attachment channel
		assertEquals(resumable ? 300000 : 0, sentOfDocument.get());

		NtcRef filter = new NtcRef();
		filter.setYkiho(YKIHO);
		filter.setDmdTpCd("-1");
		List<NtcDoc> list = (List<NtcDoc>) send(resumable, "CLT_NTC_LIST_REQ", token, filter).getBody();
		assertEquals(1, list.size());

		NtcRef ntcRef = new NtcRef();
		ntcRef.setYkiho(YKIHO);
		ntcRef.setNtcDocId(list.get(0).getNtcDocId());
		DdmdMessage request = message("CLT_NTC_REQ", token, ntcRef);
		// Sends the user's certificate Base64-encoded in the km_cert header. The notice is later
		// decrypted with the matching private key.
		request.setHeader("km_cert", Base64.encode(userKey.getX509Certificate().getEncoded()));
		DdmdMessage response = agent(resumable).asyncSend(request).get();
		NtcDoc ntcDoc = (NtcDoc) response.getBody();
		assertEquals(3, ntcDoc.getBrokerStat());

		// The signature file is taken out of the response's files before verifying. This mirrors
		// claimMessage, which computes its signature before adding its own .sig file.
		File sig = response.getFiles().remove(ntcDoc.getNtcDocId() + "_" + YKIHO + ".sig");
		provider().openDdmdMessageSignature("SHA256").verify(response, FileUtils.readFileToByteArray(sig));
		EnvelopedDataCipher cipher = provider().openEnvelopedDataCipher();
		cipher.initDecrypt(userKey.getX509Certificate().getEncoded(), userKey.getPrivateKey().getEncoded());
		File plain = new File(relay.home, "notice-" + resumable);
		cipher.process(response.getFile(ntcDoc.getNtcFile()), plain);
		assertArrayEquals(notice, FileUtils.readFileToByteArray(plain));
	}

	@Test
	public void cancelStopsTheTransfer() throws Exception {
		// A 4,000,000-byte claim, so cancellation has a long transfer to interrupt.
		DdmdMessage claim = claimMessage(authenticate(), 4000000);
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch cancelled = new CountDownLatch(1);
		final CountDownLatch failed = new CountDownLatch(1);
		MxsAgent agent = agent(true);
		agent.setAgentListener(new Listener() {
			// Holds each progress callback until the test has cancelled, for at most 10 seconds,
			// so cancel is called while the transfer is under way.
			public void onProgress(String target, long pos, long max) {
				started.countDown();
				try {
					cancelled.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// Restores the interrupt flag, which cancel(true) may have set, so the agent's
					// own code can still see it.
					Thread.currentThread().interrupt();
				}
			}

			public void onFailed(DdmdMessage request, Throwable cause) {
				failed.countDown();
			}
		});
		Future<DdmdMessage> future = agent.asyncSend(claim);
		assertTrue(started.await(10, TimeUnit.SECONDS));
		future.cancel(true);
		cancelled.countDown();
		try {
			future.get();
			fail();
		} catch (CancellationException expected) {
		}
		// Cancellation must still reach onFailed, and no directory may exist for the document on
		// the relay.
		assertTrue(failed.await(10, TimeUnit.SECONDS));
		assertFalse(new File(relay.store, "claims/" + YKIHO + "/" + ((DmdDoc) claim.getBody()).getDmdDocId()).exists());
	}

	@Test
	public void unreachableEndpointGivesConnectionFailure() throws Exception {
		// Port 0 asks the system for a free port. Closing the socket right away leaves nothing
		// listening there, so the connection is refused.
		ServerSocket socket = new ServerSocket(0);
		String endpoint = "http://127.0.0.1:" + socket.getLocalPort() + "/imxs/msh";
		socket.close();
		String relayEndpoint = System.getProperty("mxs.cpa.endpoint");
		// Both the system property and setEndpoint point at the dead port. The finally block
		// restores the relay's value so later tests reach the relay.
		System.setProperty("mxs.cpa.endpoint", endpoint);
		try {
			MxsAgent agent = agent(false);
			agent.setEndpoint(endpoint);
			agent.asyncSend(message("CLT_NTC_LIST_REQ", "none", new NtcRef())).get();
			fail();
		} catch (ExecutionException e) {
			DdmdException cause = (DdmdException) e.getCause();
			assertEquals(6001, cause.getErrorCode());
			assertEquals(endpoint + "로 연결에 실패하였습니다.", cause.getMessageOnly());
		} finally {
			System.setProperty("mxs.cpa.endpoint", relayEndpoint);
		}
	}

	@Test
	public void refusedRequestReportsTheHttpStatusOnBothChannels() throws Exception {
		String relayEndpoint = System.getProperty("mxs.cpa.endpoint");
		// Swapping /msh for /none keeps the host and port but names a path that the relay answers
		// with 404.
		String missing = relayEndpoint.replace("/msh", "/none");
		MsiAgent msi = Agents.<MsiAgent> openAgent("MSI");
		msi.setEndpoint(missing);
		// The MSI agent gets the bad path through setEndpoint and the MXS agent through the
		// property. Each reports the 404 in its own wording.
		assertSendFailsWith("HTTP 404", msi);
		System.setProperty("mxs.cpa.endpoint", missing);
		try {
			assertSendFailsWith("HTTP StatusCode=[404]", agent(false));
		} finally {
			System.setProperty("mxs.cpa.endpoint", relayEndpoint);
		}
	}

	private static void assertSendFailsWith(String text, Agent agent) throws Exception {
		try {
			agent.asyncSend(message("CLT_NTC_LIST_REQ", "none", new NtcRef())).get();
			fail();
		} catch (ExecutionException e) {
			// The HTTP text sits two levels down: the Future's ExecutionException wraps the
			// agent's exception, which wraps the transport error. The message also serves as the
			// assertion's failure text.
			assertTrue(e.getCause().getCause().getMessage(), e.getCause().getCause().getMessage().contains(text));
		}
	}

	@Test
	public void updateFilesComeBackBeforeLogin() throws Exception {
		byte[] jar = randomBytes(1234);
		FileUtils.writeByteArrayToFile(new File(relay.store, "modules/files/ui.jar"), jar);
		// Describes revision 5 of a ui module whose file is ui.jar. The request below carries no
		// token header, yet the relay returns the file.
		FileUtils.writeStringToFile(new File(relay.store, "modules/ui.properties"), "revision=5\ntype=ui\nlocation=lib/ext/\nfile=ui.jar\n", "UTF-8");
		ModUpdReq req = new ModUpdReq();
		req.setYkiho(YKIHO);
		req.setModUpdInfs(new ArrayList<ModUpdInf>());
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_MOD_UPT");
		request.setBody(req);
		DdmdMessage response = agent(true).asyncSend(request).get();
		ModUpdRes res = (ModUpdRes) response.getBody();
		// The map value is the attachment key, which is then used to fetch the jar's bytes from
		// the response.
		assertEquals("ui.jar", res.getModUpdInfs().values().iterator().next());
		assertArrayEquals(jar, FileUtils.readFileToByteArray(response.getFile("ui.jar")));
	}

	@Test
	public void bodyOfAClassOutsideTheAllowListIsRefused() throws Exception {
		Base64EncodedObjectXmlConverter converter = new Base64EncodedObjectXmlConverter();
		try {
			// Converting a java.awt.Point to an element succeeds, but reading it back must fail
			// with code 9010.
			converter.fromElement(converter.toElement(new Point(1, 2)));
			fail();
		} catch (DdmdException e) {
			assertEquals(9010, e.getErrorCode());
		}
	}

	// ------------------------------------------------------------------ helpers

	private static SecurityProvider provider() {
		return ResourceContainer.getInstance().getObject(SecurityProvider.class);
	}

	private static DdmdMessage message(String action, String token, Object body) {
		DdmdMessage request = new DdmdMessage();
		request.setAction(action);
		// The token from authenticate travels in this header. Tests that expect failure pass
		// "none".
		request.setHeader("ddmd-authentication-token-identifier", token);
		request.setBody(body);
		return request;
	}

	private static DdmdMessage send(boolean resumable, String action, String token, Object body) throws Exception {
		return agent(resumable).asyncSend(message(action, token, body)).get();
	}

	private static String authenticate() throws Exception {
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_AUTH_REQ");
		// The Credentials carry YKIHO, the user certificate and three fixed bytes. The returned
		// token is reused by the requests of one test.
		request.setBody(new Credentials(YKIHO, userKey.getX509Certificate().getEncoded(), new byte[] { 1, 2, 3 }));
		return ((AuthToken) agent(false).asyncSend(request).get().getBody()).getTokenId();
	}

	private static DdmdMessage claimMessage(String token, int size) throws Exception {
		// Builds the files under relay.home/dmd/<id>: the claim file named by asFileName, a
		// 20000-byte attachment registered under a.pdf.false, and a .sig file.
		String id = DocumentUtils.createDocumentId("DMD");
		File dir = new File(relay.home, "dmd/" + id);
		File docFile = new File(dir, DocumentUtils.asFileName(id));
		FileUtils.writeByteArrayToFile(docFile, randomBytes(size));
		File attachFile = new File(dir, "attach.enc");
		FileUtils.writeByteArrayToFile(attachFile, randomBytes(20000));

		DmdDoc doc = new DmdDoc();
		doc.setDmdDocId(id);
		doc.setYkiho(YKIHO);
		doc.setDmdTpCd("0");
		doc.setDmdFile(docFile);
		doc.addAttachFile("a.pdf.false", attachFile.length());
		DdmdMessage request = message("CLT_DMD_REQ", token, doc);
		request.addFile(docFile);
		request.addFile("a.pdf.false", attachFile);
		File sig = new File(dir, id + "_" + YKIHO + ".sig");
		// Signs while the message holds only the claim and attachment files; the .sig file is
		// added afterwards.
		FileUtils.writeByteArrayToFile(sig, provider().openDdmdMessageSignature("SHA256").sign(request, userKey));
		request.addFile(sig);
		return request;
	}

	private static byte[] randomBytes(int size) {
		byte[] bytes = new byte[size];
		// Seeding with the size makes the bytes repeatable: every call with 20000, for instance,
		// returns the same contents.
		new Random(size).nextBytes(bytes);
		return bytes;
	}

	/**
	 * No-op AgentListener, so each test overrides only the callbacks it checks.
	 */
	private static class Listener implements AgentListener {
		public void onStarted(DdmdMessage request) {
		}

		public void onProgress(String target, long pos, long max) {
		}

		public void onSent(DdmdMessage request) {
		}

		public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
		}

		public void onFailed(DdmdMessage request, Throwable cause) {
		}
	}
}
