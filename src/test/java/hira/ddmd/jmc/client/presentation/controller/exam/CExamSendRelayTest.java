/*
 * Runs the whole check in mode "2" of CExamController.main on a three-file H070 set, through
 * RelayJobSupport, which answers the dialogs and returns the messages shown. The test logs in with
 * a generated user key, selects branch 01, and writes the SAM files and a medlog. It then expects
 * result 0, a single completion message, and a claim on the relay under the new dmdDocId that
 * carries branch 01 and the user's certificate. The local record must show status 1 and both claim
 * numbers, and a backup copy of H070.1 must exist.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.MedlogDAO;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * 점검&청구 (mode "2") on a form-8 set that passes the check clean: the claim is registered
 * and sent at once to the stand-in relay, signed with the certificate chosen before the check.
 */
public class CExamSendRelayTest {

	private RelayJobSupport relay;
	private File classpathProperties;

	/**
	 * The relay is created inside the test; tearDown stops it and deletes the configuration file
	 * placed on the classpath.
	 */
	@After
	public void tearDown() {
		relay.stop();
		FileUtils.deleteQuietly(classpathProperties);
	}

	@Test
	public void cleanCheckIsSentAtOnce() throws Exception {
		relay = new RelayJobSupport();
		KeyInfo user = RelayJobSupport.createKey("user");
		RelayJobSupport.login(user, user);
		relay.branch("01");
		classpathProperties = RelayJobSupport.sqlMapConfigOnClasspath(relay.home);
		File sam = new File(new SamDAO().getSAMDir());
		// In all three files, each line's first 12 bytes, 202611000001 and 202611000002, link the
		// rows across the files. These numbers become the registered claim numbers.
		FileUtils.writeStringToFile(new File(sam, "H070.1"), "202611000001A\r\n202611000002B\r\n", "MS949");
		FileUtils.writeStringToFile(new File(sam, "H070.2"), "202611000001C\r\n202611000002D\r\n", "MS949");
		FileUtils.writeStringToFile(new File(sam, "H070.3"), "202611000001E\r\n202611000002F\r\n", "MS949");
		new MedlogDAO().createMedlogFile("MEDLOG.ENC", "01-0", "점검송신");

		final int[] result = new int[1];
		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				// MIN_VALUE marks the result as unset, so a run that never stores a result fails
				// the first assertion.
				Launcher.setExamResult(Integer.MIN_VALUE);
				CExamController.main(new String[] { "2" });
				result[0] = Launcher.getExamResult();
				return null;
			}
		});

		assertEquals(0, result[0]);
		assertEquals(Arrays.asList("청구문서 송신이 완료되었습니다."), messages);
		String id = CExamController.dmdDocId;
		Properties claim = relay.claim(id);
		assertEquals("01", claim.getProperty("hbrCd"));
		assertTrue(claim.getProperty("signer").contains("CN=user"));
		RequestDocument rd = ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(
				RelayJobSupport.YKIHO, Arrays.asList(id)).get(0);
		assertEquals(Integer.valueOf(1), rd.getDmdStatCd());
		assertEquals("202611000001,202611000002", rd.getDmdNos());
		assertTrue(new File(sam, "backup/H070.1").isFile());
	}
}
