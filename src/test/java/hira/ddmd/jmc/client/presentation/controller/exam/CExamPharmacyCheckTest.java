package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.DocErrDAO;
import hira.ddmd.jmc.client.dao.MedlogDAO;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.dao.SqlManager;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A correct pharmacy claim (H010 + H024.1..5, version 080) passes the check clean and is
 * registered with its own period; the same claim with a 코드구분 outside its list is blocked with that
 * list's error. A spec (versions 080 and 081) whose 상병내역 file ends on more than 30 rows of that
 * spec is blocked with 상병내역 30개 초과.
 */
public class CExamPharmacyCheckTest {

	private static RelayJobSupport relay;
	private static File classpathProperties;
	private static File ddmdProperties;

	@AfterClass
	public static void tearDown() {
		relay.stop();
		System.clearProperty("ddmd.properties");
		FileUtils.deleteQuietly(classpathProperties);
		FileUtils.deleteQuietly(ddmdProperties);
	}

	@BeforeClass
	public static void startRelay() throws Exception {
		relay = new RelayJobSupport();
		classpathProperties = RelayJobSupport.sqlMapConfigOnClasspath(relay.home);
		// the error rows carry the encrypted resident number, whose key takes the ykiho from
		// ddmd.properties on the classpath (<home>/conf at run time)
		ddmdProperties = new File(classpathProperties.getParentFile(), "pharmacy-check-ddmd.properties");
		FileUtils.copyFile(new File(relay.home, "conf/ddmd.properties"), ddmdProperties);
		System.setProperty("ddmd.properties", ddmdProperties.getName());
	}

	@Test
	public void correctSetPassesAndCodeOutsideItsListIsBlocked() throws Exception {
		// a period left from an earlier check in the same launcher is not this claim's
		CExamController.getExamController().diagEndDd = "20261130";
		assertEquals(0, check("080", "1", 1));
		List<RequestDocument> registered = ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(
				RelayJobSupport.YKIHO, Arrays.asList(CExamController.dmdDocId));
		assertEquals("2026110001", registered.get(0).getDmdNos());
		assertEquals("20261105", registered.get(0).getDiagEndDd());
		assertTrue(new File(new SamDAO().getSAMDir(), "backup/H024.1").isFile());

		assertEquals(-1, check("080", "9", 1));
		List<DocErrBean> errors = new DocErrDAO().getDocErrList(SqlManager.getInstanceDdmdData(),
				CExamController.dmdDocId);
		assertEquals(1, errors.size());
		assertEquals("H024.3", errors.get(0).getSamFileNm());
		assertEquals("코드구분 오류", errors.get(0).getErrCmmt());
	}

	@Test
	public void moreThanThirtyDiagnosisRowsAtTheEndOfTheFileAreBlocked() throws Exception {
		for (String version : new String[] { "080", "081" }) {
			assertEquals(version, -1, check(version, "1", 31));
			List<DocErrBean> errors = new DocErrDAO().getDocErrList(SqlManager.getInstanceDdmdData(),
					CExamController.dmdDocId);
			assertEquals(version, 1, errors.size());
			assertEquals("H024.2", errors.get(0).getSamFileNm());
			assertEquals("상병내역 30개 초과", errors.get(0).getErrCmmt());
		}
	}

	/**
	 * Checks one claim of one spec (a prescription filled at a pharmacy, 요양급여) of the given
	 * version whose 진료내역 line has the given 코드구분, with the given number of 상병내역 rows;
	 * returns the exam result.
	 */
	private int check(String version, String cdTp, int diagnosisRows) throws Exception {
		File sam = new File(new SamDAO().getSAMDir());
		String no = "202611000100001";
		write(sam, "H010", pad(274, version + version + "2026110001H01012345678" + "1" + "41 8 1202611000001"
				+ String.format("%012d%012d%012d%012d%012d%012d%012d%012d", 10000, 3000, 0, 7000, 0, 0, 3000, 0)
				+ pad(30, "") + "20261201" + pad(20, "KIM") + pad(20, "KIM") + "7001011000000"));
		write(sam, "H024.1", no + "H02412345678" + pad(28, "") + pad(20, "HONG") + pad(20, "1") + pad(20, "HONG")
				+ "8001011000008" + "11345678" + "20261105" + "003"
				+ String.format("%010d%010d%010d%010d%010d%010d%010d%010d", 10000, 3000, 7000, 0, 3000, 0, 0, 10000));
		// the 상병분류기호 is 5 bytes in 080 and 6 in 081
		int width = version.equals("080") ? 20 : 21;
		StringBuilder diagnoses = new StringBuilder(pad(width, no + "J069"));
		for (int i = 1; i < diagnosisRows; i++) {
			diagnoses.append("\r\n").append(pad(width, no + "J069"));
		}
		write(sam, "H024.2", diagnoses.toString());
		write(sam, "H024.3", no + "S 010001" + cdTp + "640000010" + "0000001000" + "0000001" + "003" + "0000001"
				+ "0000003000" + "0000001000" + "0000000000" + " ");
		write(sam, "H024.4", no + "2026110500001" + "003" + "0000" + "0001" + "1" + "640000010" + "0000001" + "03"
				+ "003");
		FileUtils.writeStringToFile(new File(sam, "H024.5"), "", "MS949");
		new MedlogDAO().createMedlogFile("MEDLOG.ENC", "", "pharmacy");

		final int[] result = new int[1];
		RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				Launcher.setExamResult(Integer.MIN_VALUE);
				CExamController.main(new String[] { "1" });
				result[0] = Launcher.getExamResult();
				return null;
			}
		});
		return result[0];
	}

	private static void write(File dir, String name, String line) throws Exception {
		FileUtils.writeStringToFile(new File(dir, name), line + "\r\n", "MS949");
	}

	private static String pad(int width, String s) {
		return String.format("%-" + width + "s", s);
	}
}
