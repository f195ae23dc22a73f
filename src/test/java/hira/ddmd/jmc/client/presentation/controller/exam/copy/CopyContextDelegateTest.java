/*
 * Checks the order in which copy listener events arrive and the prefixed target name, and checks
 * that CExamSuccessController.copyAddFile throws IllegalStateException when a source cannot be
 * read. The second test points client.home at the temporary folder and creates DMD/D1 first. It
 * then clears the property and disposes every open Frame in a finally block.
 */
package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.client.presentation.controller.exam.CExamSuccessController;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CopyContextDelegateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesWithPrefixAndReportsEachStep() throws Exception {
		File src = tmp.newFolder("backup");
		File a = new File(src, "H010");
		FileUtils.writeStringToFile(a, "header", "MS949");
		File dst = tmp.newFolder("dst");
		final List<String> events = new ArrayList<String>();

		CopyContext context = new CopyContextDelegate(new FileCopyist());
		context.addCopyProgressListner(new CopyProcessListener() {
			public void beforeProcess(int fileCount, long totalSize, String beforeDir, String afterDir) {
				events.add("before " + fileCount + " " + totalSize + " " + beforeDir);
			}

			public void beforeFileProcess(File file) {
				events.add("file " + file.getName());
			}

			public void fileProcessing(File file, long fileProcessedSize, long fileSize) {
			}

			public void afterFileProcess(File file) {
				events.add("done " + file.getName());
			}

			public void afterProcessCompleted() {
				events.add("completed");
			}
		});
		context.copy(new File[] { a }, dst.getPath(), "T_DMD1_");

		// A single 6-byte file gives count 1 and total size 6, and beforeDir holds the source
		// folder's name rather than its path.
		assertEquals("[before 1 6 backup, file H010, done H010, completed]", events.toString());
		// The prefix T_DMD1_ is placed before the original file name in the target folder.
		assertEquals("header", FileUtils.readFileToString(new File(dst, "T_DMD1_H010"), "MS949"));
	}

	@Test(expected = IllegalStateException.class)
	public void copyAddFileFailsWhenASourceCannotBeRead() throws Exception {
		System.setProperty("client.home", tmp.getRoot().getPath());
		new File(tmp.getRoot(), "DMD/D1").mkdirs();
		try {
			// missing.pdf is never created, so reading it fails.
			new CExamSuccessController().copyAddFile(new File[] { new File(tmp.newFolder("sam"), "missing.pdf") }, "D1");
		} finally {
			System.clearProperty("client.home");
			// Any frames the call left open are disposed here, whether or not it threw.
			for (Frame frame : Frame.getFrames()) {
				frame.dispose();
			}
		}
	}
}
