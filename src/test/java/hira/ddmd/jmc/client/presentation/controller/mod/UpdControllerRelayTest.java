/*
 * Exercises UpdController.startupUpdate(true) against the relay from RelayJobSupport, which lists
 * modules from a folder of <id>.properties files with their jars under files/. Before each test,
 * lib, the module folder and the update directory are deleted. installed then writes one jar and a
 * release document naming it at version 1, and module publishes an entry on the relay.
 * startupUpdate runs the update with dialogs answered, checks the returned status and returns the
 * messages shown. release reads the current module infos back into a map keyed by id.
 */
package hira.ddmd.jmc.client.presentation.controller.mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.dto.ModUpdInf;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start-up update as ApplicationBootstrap runs it (startupUpdate(true)) against the
 * stand-in relay: modules downloaded and applied, release.xml rewritten, the restart status
 * returned; a failed download applies nothing; a failure while applying rolls back.
 */
public class UpdControllerRelayTest {

	private static RelayJobSupport relay;
	private static File lib;
	private static File modules;

	@BeforeClass
	public static void setUp() throws Exception {
		relay = new RelayJobSupport();
		// lib is the folder of installed jars under the relay's home; modules is the folder the
		// relay lists modules from.
		lib = new File(relay.home, "lib");
		modules = new File(relay.store, "modules");
	}

	@AfterClass
	public static void tearDown() {
		relay.stop();
	}

	@Before
	public void install() throws Exception {
		// Deleting the update directory also removes any release document and deleted.dat left by
		// an earlier test.
		FileUtils.deleteQuietly(lib);
		FileUtils.deleteQuietly(modules);
		FileUtils.deleteQuietly(SystemInfoController.getUpdateDirectory());
	}

	@Test
	public void modulesAreAppliedAndRestartStatusReturned() throws Exception {
		installed("core", "core-1.jar", "old core");
		module("core", 2, "lib/", "core-2.jar", "new core");
		module("common", 7, "lib/shared/", "common-7.jar", "common");

		// Applying both modules is expected to return status 3 with no message shown.
		assertEquals(Arrays.<String> asList(), startupUpdate(3));

		assertEquals("new core", FileUtils.readFileToString(new File(lib, "core-2.jar"), "UTF-8"));
		assertEquals("common", FileUtils.readFileToString(new File(lib, "shared/common-7.jar"), "UTF-8"));
		Map<String, ModUpdInf> release = release();
		assertEquals(2, release.get("core").getModVer());
		assertEquals("lib/core-2.jar", release.get("core").getFndtPth());
		assertEquals(7, release.get("common").getModVer());
		assertEquals("lib/shared/common-7.jar", release.get("common").getFndtPth());
		// the replaced module goes at the next start
		assertEquals(new File(lib, "core-1.jar").getCanonicalPath(), FileUtils.readFileToString(
				new File(SystemInfoController.getUpdateDirectory(), "deleted.dat"), "UTF-8").trim());
		// core-1.jar stays on disk and only its canonical path goes into deleted.dat. The
		// downloads folder is gone once the modules have been applied.
		assertFalse(SystemInfoController.getUpdateDownloadsDirectory().exists());
	}

	@Test
	public void failedDownloadAppliesNothing() throws Exception {
		installed("core", "core-1.jar", "old core");
		module("core", 2, "lib/", "core-2.jar", "new core");
		module("broken", 1, "lib/", "broken-1.jar", null);

		// The broken module has no file on the relay, so its download fails. Status -1 comes back
		// with one message, lib keeps only core-1.jar, and core stays at version 1.
		assertEquals(1, startupUpdate(-1).size());

		assertEquals(Arrays.asList("core-1.jar"), Arrays.asList(lib.list()));
		assertEquals(1, release().get("core").getModVer());
	}

	@Test
	public void failureWhileApplyingRollsBack() throws Exception {
		// the module the relay lists first replaces its file in place; the second one's target is
		// taken by a folder, so copying it fails after the first was written
		FileUtils.touch(new File(modules, "m1.properties"));
		FileUtils.touch(new File(modules, "m2.properties"));
		// The order of modules.list() decides which module is applied first, so the ids are taken
		// from it rather than assumed.
		String[] order = modules.list();
		String first = order[0].replace(".properties", "");
		String second = order[1].replace(".properties", "");
		installed(first, first + ".jar", "old");
		module(first, 2, "lib/", first + ".jar", "new");
		module(second, 1, "lib/shared/", second + ".jar", "second");
		// A directory sitting at the second module's target path makes its copy fail.
		FileUtils.touch(new File(lib, "shared/" + second + ".jar/taken"));

		// Status 3 is still expected, now with the error message. The first module's jar and its
		// release entry are restored, and the second module is absent.
		assertEquals(Arrays.asList("업데이트 도중 오류가 발생하였습니다."), startupUpdate(3));

		assertEquals("old", FileUtils.readFileToString(new File(lib, first + ".jar"), "UTF-8"));
		assertEquals(1, release().get(first).getModVer());
		assertFalse(release().containsKey(second));
	}

	@Test
	public void rolledBackModuleIsNotDeletedAtRestart() throws Exception {
		// as above, but the first module comes under a new name, so its old file was listed for
		// deletion at the next start before the second one failed
		FileUtils.touch(new File(modules, "m1.properties"));
		FileUtils.touch(new File(modules, "m2.properties"));
		String[] order = modules.list();
		String first = order[0].replace(".properties", "");
		String second = order[1].replace(".properties", "");
		// The old and new file names differ here, so applying the first module lists its old file
		// for deletion.
		installed(first, first + "-1.jar", "old");
		module(first, 2, "lib/", first + "-2.jar", "new");
		module(second, 1, "lib/shared/", second + ".jar", "second");
		FileUtils.touch(new File(lib, "shared/" + second + ".jar/taken"));

		assertEquals(Arrays.asList("업데이트 도중 오류가 발생하였습니다."), startupUpdate(3));

		assertEquals("old", FileUtils.readFileToString(new File(lib, first + "-1.jar"), "UTF-8"));
		// The rollback also removes deleted.dat, so the restored jar is not deleted at the next
		// start.
		assertFalse(new File(SystemInfoController.getUpdateDirectory(), "deleted.dat").exists());
	}

	@Test
	public void fileNamedOneLongerThanModuleIdDoesNotStopUpdate() throws Exception {
		installed("core", "core-1.jar", "old core");
		// A file named cores sits next to core-1.jar; its name is one character longer than the
		// module id. The update must still succeed with status 2.
		FileUtils.writeStringToFile(new File(lib, "cores"), "other", "UTF-8");
		module("core", 2, "lib/", "core-2.jar", "new core");

		assertEquals(Arrays.<String> asList(), startupUpdate(2));

		assertEquals("new core", FileUtils.readFileToString(new File(lib, "core-2.jar"), "UTF-8"));
		assertEquals(2, release().get("core").getModVer());
	}

	@Test
	public void centerCertificateReplacesLongerStoredOne() throws Exception {
		byte[] center = RelayJobSupport.createKey("center").getX509Certificate().getEncoded();
		File offered = new File(relay.store, "center.der");
		FileUtils.writeByteArrayToFile(offered, center);
		File stored = SystemInfoController.getCenterCertificateFile();
		// The stored certificate is 100 bytes longer than the one on the relay; after the update
		// it must equal the offered bytes exactly.
		FileUtils.writeByteArrayToFile(stored, new byte[center.length + 100]);
		installed("core", "core-1.jar", "old core");
		try {
			// No module is published on the relay, and status 0 is expected.
			startupUpdate(0);
		} finally {
			// The offered certificate is removed in finally, so later tests see none.
			FileUtils.deleteQuietly(offered);
		}

		assertArrayEquals(center, FileUtils.readFileToByteArray(stored));
	}

	private static List<String> startupUpdate(int expectedStatus) throws Exception {
		// An AtomicInteger carries the status out of the callable that runAnswering runs while it
		// answers dialogs.
		final AtomicInteger status = new AtomicInteger();
		List<String> messages = RelayJobSupport.runAnswering(new Callable<Object>() {
			public Object call() throws Exception {
				status.set(UpdController.getInstance().startupUpdate(true));
				return null;
			}
		});
		assertEquals(expectedStatus, status.get());
		return messages;
	}

	private static void installed(String modId, String fileName, String content) throws Exception {
		FileUtils.writeStringToFile(new File(lib, fileName), content, "UTF-8");
		ModUpdInf inf = new ModUpdInf();
		inf.setModId(modId);
		inf.setModTpCd(ModUpdInf.Type.UI.getValue());
		inf.setModVer(1);
		inf.setFndtPth("lib/" + fileName);
		UpdController controller = UpdController.getInstance();
		FileUtils.writeByteArrayToFile(new File(SystemInfoController.getUpdateDirectory(), UpdController.MOD_INFOS_NAME),
				controller.toDocumentByteArray(Arrays.asList(inf)));
	}

	/**
	 * A module on the relay; without content its file is missing there.
	 */
	private static void module(String modId, int revision, String location, String fileName, String content) throws Exception {
		// Each module is a properties file giving its revision, type, location and file name. Its
		// jar is placed under files/ only when content is given.
		FileUtils.writeStringToFile(new File(modules, modId + ".properties"), "revision=" + revision + "\ntype=ui\nlocation="
				+ location + "\nfile=" + fileName + "\n", "UTF-8");
		if (content != null) {
			FileUtils.writeStringToFile(new File(modules, "files/" + fileName), content, "UTF-8");
		}
	}

	private static Map<String, ModUpdInf> release() {
		Map<String, ModUpdInf> infs = new HashMap<String, ModUpdInf>();
		for (ModUpdInf inf : UpdController.getInstance().getCurrentModuleInfos()) {
			infs.put(inf.getModId(), inf);
		}
		return infs;
	}
}
