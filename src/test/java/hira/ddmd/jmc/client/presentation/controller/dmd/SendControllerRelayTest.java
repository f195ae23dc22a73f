package hira.ddmd.jmc.client.presentation.controller.dmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.dmd.RecipientSelectDialog;
import hira.ddmd.jmc.client.presentation.form.dmd.SendFrm;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.Timer;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * Two checked claims sent through the web send command (SendController's batch) to the
 * stand-in relay: recipient certificate, encryption, signature, receipt and the send record; with
 * two recipients on offer, the one picked in the selection dialog.
 */
public class SendControllerRelayTest {

	private RelayJobSupport relay;

	/**
	 * Stops the relay, closes the container and deletes the temporary home and store, so each test
	 * starts from a fresh copy of the shipped database.
	 */
	@After
	public void tearDown() {
		relay.stop();
	}

	@Test
	public void twoClaimsAreSentSignedAndRecorded() throws Exception {
		relay = new RelayJobSupport();
		// The same generated key serves for both signing and encipherment at login.
		KeyInfo user = RelayJobSupport.createKey("user");
		RelayJobSupport.login(user, user);
		// Only branch 01 has a certificate in the store, so the relay offers a single recipient.
		KeyInfo branch = relay.branch("01");

		final String first = register("청구1", "1", null);
		// Only the second claim carries an attachment, a.pdf.
		final String second = register("청구2", "2", "a.pdf");
		String title = "청구1_" + first + "_";
		// A backup file named after the first claim's title and id, under the current month's
		// SAMbackup folder; the send is expected to remove it.
		File samBackup = new File(SystemInfoController.getDmdIfDirectoryPath(), "SAMbackup/"
				+ new SimpleDateFormat("yyyyMM").format(new Date()) + "/" + title + "H010");
		FileUtils.writeStringToFile(samBackup, "sam", "UTF-8");

		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				// The controller is built with no parent and the institution code, and send
				// receives both claim ids.
				return new SendWebController(null, RelayJobSupport.YKIHO).send("0", new String[] { first, second });
			}
		});

		// Exactly one message box, the completion notice, is expected.
		assertEquals(Arrays.asList("청구문서 송신이 완료되었습니다."), messages);
		for (String id : new String[] { first, second }) {
			Properties claim = relay.claim(id);
			assertEquals("01", claim.getProperty("hbrCd"));
			// The relay recorded the signer's subject, which holds the CN of the login key.
			assertTrue(claim.getProperty("signer").contains("CN=user"));
			assertEnvelopedFor(branch, id);

			// The encrypted document stays in the claim's enc folder, but no separate .sig file is
			// left there.
			File enc = new File(SystemInfoController.getDmdDirectoryPath(), id + "/enc");
			assertTrue(new File(enc, DocumentUtils.asFileName(id)).isFile());
			assertFalse(new File(enc, id + "_" + RelayJobSupport.YKIHO + ".sig").exists());
		}
		// The attachment reached the relay under the second claim's folder.
		assertTrue(new File(relay.store, "claims/" + RelayJobSupport.YKIHO + "/" + second + "/a.pdf.true").isFile());
		assertFalse(samBackup.exists());

		for (RequestDocument rd : ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(
				RelayJobSupport.YKIHO, Arrays.asList(first, second))) {
			// Status 1 and branch 01 are written back to each sent claim's row.
			assertEquals(Integer.valueOf(1), rd.getDmdStatCd());
			assertEquals("01", rd.getHbrCd());
			assertEquals(RelayJobSupport.YKIHO, rd.getYkiho());
		}
	}

	@Test
	public void recipientChosenInDialogWhenRelayOffersTwo() throws Exception {
		relay = new RelayJobSupport();
		KeyInfo user = RelayJobSupport.createKey("user");
		RelayJobSupport.login(user, user);
		// Certificates for both branches 01 and 02 make the relay offer two recipients.
		Map<String, KeyInfo> branches = new HashMap<String, KeyInfo>();
		for (String hbrCd : new String[] { "01", "02" }) {
			branches.put(hbrCd, relay.branch(hbrCd));
		}
		final String id = register("청구3", "3", null);

		// on the EDT: pick the second recipient listed (not the first, which a send ignoring the
		// choice would take; the relay lists in directory order) and press OK (the default button)
		final List<String> offered = new ArrayList<String>();
		// A Swing Timer runs on the EDT every 100 ms. The offered.isEmpty check makes it answer
		// only the first dialog it finds showing, and only once.
		Timer chooser = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				for (Window window : Window.getWindows()) {
					if (window instanceof RecipientSelectDialog && window.isShowing() && offered.isEmpty()) {
						List<JRadioButton> radios = RelayJobSupport.components(window, JRadioButton.class);
						for (JRadioButton radio : radios) {
							offered.add(radio.getText());
						}
						radios.get(1).setSelected(true);
						((RecipientSelectDialog) window).getRootPane().getDefaultButton().doClick();
					}
				}
			}
		});
		// Started before the job so it is already polling when the dialog opens; stopped in
		// finally so it does not keep running after a failure.
		chooser.start();
		List<String> messages;
		try {
			messages = RelayJobSupport.runAnswering(new Callable<Object>() {
				public Object call() throws Exception {
					return new SendWebController(null, RelayJobSupport.YKIHO).send("0", new String[] { id });
				}
			});
		} finally {
			chooser.stop();
		}

		assertEquals(2, offered.size());
		// the labels start with the branch titles of DMD_SW_INFO.xml
		String chosen = offered.get(1).startsWith("부산지원") ? "02" : "01";
		// The first label must then belong to the other branch.
		assertTrue(offered.get(0), offered.get(0).startsWith(chosen.equals("02") ? "서울지원" : "부산지원"));
		assertEquals(Arrays.asList("청구문서 송신이 완료되었습니다."), messages);
		// The claim went to the chosen branch, was enveloped for that branch's key, and its row
		// records that branch.
		assertEquals(chosen, relay.claim(id).getProperty("hbrCd"));
		assertEnvelopedFor(branches.get(chosen), id);
		assertEquals(chosen, ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(RelayJobSupport.YKIHO,
				Arrays.asList(id)).get(0).getHbrCd());
	}

	@Test
	public void sendWithEmptyBackupMonthSettingIsRecordedAsSent() throws Exception {
		relay = new RelayJobSupport();
		// as a "backup.month =" line leaves it
		ClientProperties.getInstance().setProperty("backup.month", "");
		KeyInfo user = RelayJobSupport.createKey("user");
		RelayJobSupport.login(user, user);
		relay.branch("01");
		final String id = register("청구4", "4", null);

		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				return new SendWebController(null, RelayJobSupport.YKIHO).send("0", new String[] { id });
			}
		});

		assertEquals(Arrays.asList("청구문서 송신이 완료되었습니다."), messages);
		// The send must still be recorded with status 1.
		assertEquals(Integer.valueOf(1), ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(
				RelayJobSupport.YKIHO, Arrays.asList(id)).get(0).getDmdStatCd());
	}

	@Test
	public void claimsTickedInTheListAreSent() throws Exception {
		relay = new RelayJobSupport();
		KeyInfo user = RelayJobSupport.createKey("user");
		RelayJobSupport.login(user, user);
		relay.branch("01");
		final List<String> ids = Arrays.asList(register("청구5", "5", null), register("청구6", "6", null));

		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				// The form is built and opened on the job thread, not on the EDT.
				SendFrm form = new SendFrm();
				form.afterOpened();
				// two plain clicks, one on each row's check box, then the send button
				DdmdSortTable table = RelayJobSupport.components(form, DdmdSortTable.class).get(0);
				// changeSelection is called with toggle and extend both false, on column 0 of rows
				// 0 and 1.
				table.changeSelection(0, 0, false, false);
				table.changeSelection(1, 0, false, false);
				// sendButton is private, so it is reached by reflection.
				Field send = SendFrm.class.getDeclaredField("sendButton");
				send.setAccessible(true);
				((JButton) send.get(form)).doClick();
				return null;
			}
		});

		// Both rows ticked in the list are sent and marked with status 1.
		assertEquals(Arrays.asList("청구문서 송신이 완료되었습니다."), messages);
		for (RequestDocument rd : ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(
				RelayJobSupport.YKIHO, ids)) {
			assertEquals(Integer.valueOf(1), rd.getDmdStatCd());
		}
	}

	/**
	 * The document the relay holds opens with the branch's key to the claim's zip.
	 */
	private void assertEnvelopedFor(KeyInfo branch, String id) throws Exception {
		// The decrypted output goes into the relay's temporary home, which stop deletes.
		File plain = new File(relay.home, id + ".plain");
		EnvelopedDataCipher cipher = provider().openEnvelopedDataCipher();
		// initDecrypt takes the branch's DER-encoded certificate and its encoded private key.
		cipher.initDecrypt(branch.getX509Certificate().getEncoded(), branch.getPrivateKey().getEncoded());
		// The relay stores each claim's document under claims/<ykiho>/<id>/, using the same file
		// name the client uses.
		cipher.process(new File(relay.store, "claims/" + RelayJobSupport.YKIHO + "/" + id + "/" + DocumentUtils.asFileName(id)),
				plain);
		// The decrypted bytes must equal the archive that register wrote.
		assertArrayEquals(FileUtils.readFileToByteArray(zipFile(id)), FileUtils.readFileToByteArray(plain));
	}

	/**
	 * As the check leaves a sendable claim: DMD and DMD_INF rows, the document archive in zip/ and
	 * zipped attachments in zip/attach/.
	 */
	private static String register(String title, String dmdNo, String attachment) throws Exception {
		String id = DocumentUtils.createDocumentId("DMD");
		// 30000 random bytes seeded from the hash of the claim number, so each claim's archive is
		// the same on every run.
		byte[] sam = new byte[30000];
		new Random(dmdNo.hashCode()).nextBytes(sam);
		FileUtils.writeByteArrayToFile(zipFile(id), sam);

		List<RequestDocumentInfo> infos = new ArrayList<RequestDocumentInfo>();
		RequestDocumentInfo doc = new RequestDocumentInfo();
		doc.setRefDmdDocId(id);
		// Type 0 is the claim document, counted as 3 to match setDmdDocCnt; type 1 rows are
		// attachments, recorded with their real file size.
		doc.setDmdDocTp(0);
		doc.setDocNm("H010");
		doc.setDocCnt(3);
		infos.add(doc);
		if (attachment != null) {
			File file = new File(SystemInfoController.getDmdDirectoryPath(), id + "/zip/attach/" + attachment);
			FileUtils.writeStringToFile(file, "attachment", "UTF-8");
			RequestDocumentInfo info = new RequestDocumentInfo();
			info.setRefDmdDocId(id);
			info.setDmdDocTp(1);
			info.setDocNm(attachment);
			info.setFileSz(file.length());
			infos.add(info);
		}
		RequestDocument rd = new RequestDocument();
		rd.setDmdDocId(id);
		// The claim's own branch is 01 even in the dialog test, where the assertions expect the
		// chosen recipient's code in the row instead.
		rd.setSwHbrCd("01");
		rd.setDmdTpCd("0");
		rd.setDmdTtl(title);
		rd.setRegDt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		rd.setExmDt(rd.getRegDt());
		// Examination state 2 with the send flag Y is the state a claim has once checked and
		// sendable.
		rd.setExmStatCd(2);
		rd.setSndYn("Y");
		rd.setDiagFrDd("20261101");
		rd.setDiagEndDd("20261130");
		// The total size and the counts match what was written to disk and to the info rows.
		rd.setTotFileSz(sam.length);
		rd.setDmdDocCnt(3);
		rd.setApndFileCnt(attachment != null ? 1 : 0);
		rd.setDmdNos(dmdNo);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("rdInfos", infos);
		params.put("rd", rd);
		// The claim row and its info rows are inserted in one call, passed through the map keys rd
		// and rdInfos.
		ClientDAOHolder.getRequestDocumentDAO().insertRequestDocuments(params);
		return id;
	}

	private static File zipFile(String id) {
		// The same path that register writes to and assertEnvelopedFor compares against.
		return new File(SystemInfoController.getDmdDirectoryPath(), id + "/zip/" + DocumentUtils.asFileName(id));
	}

	private static SecurityProvider provider() {
		// The security provider comes from the current container, which RelayJobSupport set up.
		return ResourceContainer.getInstance().getObject(SecurityProvider.class);
	}
}
