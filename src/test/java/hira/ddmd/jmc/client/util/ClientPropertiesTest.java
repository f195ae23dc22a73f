/*
 * Reads a small ddmd.properties that has a comment, a section header, an empty value and a blank
 * line. It changes one key, adds another and saves. It then checks that the existing lines keep
 * their layout and that a fresh reader sees the new values.
 */
package hira.ddmd.jmc.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ddmd.properties is read with the bootstrap's line rules and saved without losing its layout.
 */
public class ClientPropertiesTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void savedValuesReadBackAndLayoutStays() throws Exception {
		File file = temp.newFile("ddmd.properties");
		// "ykiho =" has spaces and no value; "backup.month=6" has no spaces.
		FileUtils.writeStringToFile(file, "# institution\n[client]\nykiho =\n\nbackup.month=6\n", "UTF-8");

		ClientProperties properties = new ClientProperties(file);
		// An empty value reads back as "", not null.
		assertEquals("", properties.getProperty("ykiho"));
		assertEquals(6, properties.getInteger("backup.month", 0));
		// A missing key returns the default given.
		assertEquals(3, properties.getInteger("missing", 3));

		properties.setProperty("ykiho", "12345678");
		properties.setBoolean("client.ntc.autotrans", true);
		properties.saveChanges();

		String text = FileUtils.readFileToString(file, "UTF-8");
		// Only the changed line is rewritten, as "key = value"; the comment, header, blank line
		// and the unspaced backup.month line stay as they were.
		assertTrue(text, text.startsWith("# institution\n[client]\nykiho = 12345678\n\nbackup.month=6\n"));
		assertTrue(text, text.contains("client.ntc.autotrans = true"));

		// A new reader on the same file shows that the changes reached the disk.
		ClientProperties reread = new ClientProperties(file);
		assertEquals("12345678", reread.getProperty("ykiho"));
		assertTrue(reread.getBoolean("client.ntc.autotrans", false));
	}
}
