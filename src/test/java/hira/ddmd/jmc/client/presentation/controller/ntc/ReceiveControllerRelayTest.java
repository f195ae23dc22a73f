/*
 * Lists a mailbox of two notice files through the receive screen's controller and receives both,
 * so that one notice is stored and the other is recorded as failed. A key wrapper counts
 * certificate calls and swaps in another key's certificate on the third call, which makes the
 * second notice unreadable with the user's private key. The test then checks four things: the
 * message shown, the stored zip bytes, the status the relay holds for each notice, the
 * controller's row data and the error table.
 */
package hira.ddmd.jmc.client.presentation.controller.ntc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.dto.NtcRef;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.awt.Component;
import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The mailbox list and the receipt of two notices from the stand-in relay, as the
 * receive screen runs them: the signature is checked, the notice decrypted with the user's key and
 * stored; the second notice comes enveloped for another key and is recorded as failed.
 */
public class ReceiveControllerRelayTest {

	/**
	 * Created in the test method and stopped in tearDown, so the relay is shut down whether the
	 * assertions pass or fail.
	 */
	private RelayJobSupport relay;

	@After
	public void tearDown() {
		relay.stop();
	}

	@Test
	public void oneNoticeIsReceivedAndOneFailsToDecrypt() throws Exception {
		relay = new RelayJobSupport();
		final KeyInfo user = RelayJobSupport.createKey("user");
		final KeyInfo other = RelayJobSupport.createKey("other");
		// A final holder is needed because the anonymous KeyInfo cannot reassign a local variable;
		// it counts every getX509Certificate call in order.
		final AtomicInteger certificateCalls = new AtomicInteger();
		// The user's key-encipherment certificate goes with each receive request (1st and 3rd
		// call) and into the decryption (2nd and 4th): the 3rd names another key, so the relay
		// envelops the second notice for that key.
		KeyInfo encipher = new KeyInfo() {
			public X509Certificate getX509Certificate() {
				// Only call 3 gives the other certificate; calls 1, 2 and 4 give the user's.
				return certificateCalls.incrementAndGet() == 3 ? other.getX509Certificate() : user.getX509Certificate();
			}

			public PrivateKey getPrivateKey() {
				// Always the user's private key, so a notice enveloped for the other certificate
				// cannot be opened with it.
				return user.getPrivateKey();
			}
		};
		// Logs in with the counting wrapper as the encipherment key, so the controller reads its
		// certificates through it.
		RelayJobSupport.login(user, encipher);
		// Each file in the mailbox folder for RelayJobSupport.YKIHO becomes one notice, and its
		// file name comes back as the notice title (getNtcTtl).
		File mailbox = new File(relay.store, "notices/" + RelayJobSupport.YKIHO);
		FileUtils.writeStringToFile(new File(mailbox, "a.zip"), "notice a", "UTF-8");
		FileUtils.writeStringToFile(new File(mailbox, "b.zip"), "notice b", "UTF-8");

		final List<ResultDocument> listed = new ArrayList<ResultDocument>();
		// Returns the messages the controller shows while the callable runs.
		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				ReceiveController controller = new ReceiveController();
				AuthToken token = ClientContext.getInstance().getAuthToken((Component) null);
				// The window runs from 24 hours (86400000 ms) before now to 24 hours after, so
				// both notices written just above fall inside it.
				listed.addAll(controller.searchReceiveList(token, new Date(System.currentTimeMillis() - 86400000L),
						new Date(System.currentTimeMillis() + 86400000L), -1, null, -1));
				List<NtcRef> refs = new ArrayList<NtcRef>();
				for (ResultDocument rd : listed) {
					NtcRef ref = new NtcRef();
					ref.setNtcDocId(rd.getNtcDocId());
					ref.setHbrCd(rd.getHbrCd());
					ref.setDmdTpCd(rd.getDmdTpCd());
					ref.setYkiho(RelayJobSupport.YKIHO);
					// The listed status code is carried over as the broker status; parseInt throws
					// if the code is not numeric.
					ref.setBrokerStat(Integer.parseInt(rd.getNtcStatCd()));
					refs.add(ref);
				}
				// Receives the references in list order: the first notice uses certificate calls 1
				// and 2, and the second uses calls 3 and 4.
				controller.receiveNtcDoc(refs, token);
				return null;
			}
		});

		// One summary message that reports one success and one failure.
		assertEquals(Arrays.asList("통보문서 수신 결과 [성공 1 건, 실패 1 건] 입니다."), messages);
		assertEquals(2, listed.size());
		ResultDocument received = listed.get(0);
		ResultDocument failed = listed.get(1);

		// The stored zip lies under the notice directory at <docId>/zip/<asFileName(docId)>.
		File zip = new File(SystemInfoController.getNtcDirectoryPath(), received.getNtcDocId() + "/zip/"
				+ DocumentUtils.asFileName(received.getNtcDocId()));
		// The stored zip must be byte-identical to the mailbox file that has the same title.
		assertArrayEquals(FileUtils.readFileToByteArray(new File(mailbox, received.getNtcTtl())), FileUtils.readFileToByteArray(zip));
		assertEquals("3", relay.brokerStat(received.getNtcTtl()));
		// getRdData holds both rows in the same order as the list.
		assertEquals(2, ReceiveController.getRdData().size());
		assertEquals("3", ReceiveController.getRdData().get(0).getNtcStatCd());

		// The error recorded for the failed notice must name the decryption failure.
		assertTrue(ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(failed.getNtcDocId()).getErrRs()
				.contains("복호화"));
		assertEquals("2", relay.brokerStat(failed.getNtcTtl()));
		assertEquals("4", ReceiveController.getRdData().get(1).getNtcStatCd());
		// A received notice leaves no error row.
		assertNull(ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(received.getNtcDocId()));
	}
}
