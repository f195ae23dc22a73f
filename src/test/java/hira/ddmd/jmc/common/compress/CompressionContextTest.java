/*
 * Runs the ZIP compression context through three cases. A round trip records the listener events
 * in order and restores the files. An input made only of excluded extensions fails with error
 * 9102. When files already exist, policy 2 appends the packed content and policy 3 extracts
 * nothing. Each case gets a new context from the factory, so settings and listeners never carry
 * over.
 */
package hira.ddmd.jmc.common.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressionContextTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Records events as strings in the order they arrive; fileProcessing is ignored, so progress
	 * calls of any count do not change the expected list.
	 */
	private static class Recorder implements CompressionProcessListener {
		final List<String> events = new ArrayList<String>();

		public void beforeProcess(int fileCount, long totalSize) {
			events.add("before " + fileCount + " " + totalSize);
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
	}

	private File write(File dir, String name, String text) throws IOException {
		File f = new File(dir, name);
		// Written as MS949, which the expected text is read back with.
		FileUtils.writeStringToFile(f, text, "MS949");
		return f;
	}

	@Test
	public void zipRoundTripReportsEveryStepAndRestoresFiles() throws Exception {
		File src = tmp.newFolder("src");
		File a = write(src, "H010", "0800801234567890");
		File b = write(src, "H024.1", "spec");
		// The zip folder is not created here, so compress has to create it.
		File zip = new File(tmp.getRoot(), "zip/DOC.zip");

		CompressionContext context = CompressionContextFactory.createCompressionContext("ZIP");
		Recorder recorder = new Recorder();
		context.addCompressionProcessListener(recorder);
		context.compress(new File[] { a, b }, zip);

		// "before 2 20": two files with 16 + 4 = 20 bytes of single-byte text; then one file/done
		// pair per file in input order, and completed last.
		assertEquals("[before 2 20, file H010, done H010, file H024.1, done H024.1, completed]",
				recorder.events.toString());

		File out = tmp.newFolder("out");
		File[] files = CompressionContextFactory.createCompressionContext("ZIP").decompress(zip, out);
		assertEquals(2, files.length);
		assertEquals("0800801234567890", FileUtils.readFileToString(new File(out, "H010"), "MS949"));
		assertEquals("spec", FileUtils.readFileToString(new File(out, "H024.1"), "MS949"));
	}

	@Test
	public void onlyExcludedExtensionsFailWith9102() throws Exception {
		File src = tmp.newFolder("src");
		File a = write(src, "IMG.dcm", "x");
		CompressionContext context = CompressionContextFactory.createCompressionContext("ZIP");
		// The only input has the excluded extension, so nothing is left to compress.
		context.setUnacceptableFileExtensions(new String[] { ".dcm" });
		try {
			context.compress(new File[] { a }, new File(tmp.getRoot(), "a.zip"));
			fail();
		} catch (CompressException e) {
			assertEquals(9102, e.getErrorCode());
		}
	}

	@Test
	public void existsFilePolicyAppendsOrSkips() throws Exception {
		File src = tmp.newFolder("src");
		File zip = new File(tmp.getRoot(), "a.zip");
		CompressionContextFactory.createCompressionContext("ZIP").compress(new File[] { write(src, "A", "new") }, zip);

		File out = tmp.newFolder("out");
		write(out, "A", "old");
		CompressionContext append = CompressionContextFactory.createCompressionContext("ZIP");
		// With policy 2 the existing "old" is kept and the packed "new" is added after a CRLF.
		append.setExistsFilePolicy(2);
		append.decompress(zip, out);
		assertEquals("old\r\nnew", FileUtils.readFileToString(new File(out, "A"), "MS949"));

		CompressionContext skip = CompressionContextFactory.createCompressionContext("ZIP");
		skip.setExistsFilePolicy(3);
		// With policy 3 the existing A is skipped, so no files are returned.
		assertArrayEquals(new File[0], skip.decompress(zip, out));
	}
}
