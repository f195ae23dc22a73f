/*
 * Checks that FileCommandParser reads a file of "key = value" lines into a FileCommand. The
 * command holds the name, the arguments split on whitespace, the request file itself and an
 * optional result file.
 */
package hira.ddmd.jmc.client.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command file format that ModuleExecutor writes and Launcher reads.
 */
public class FileCommandParserTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void readsCommandSpaceSeparatedArgumentsAndResultFile() throws Exception {
		File in = temp.newFile("cmd20240101120000");
		File out = new File(temp.getRoot(), "out/cmd20240101120000");
		// The double space and the trailing space after the arguments must yield no empty entries.
		FileUtils.writeStringToFile(in, "command = showpanel\narguments = module  systemInfo \nresult = " + out.getPath() + "\n");

		FileCommand command = FileCommandParser.parse(in);

		assertEquals("showpanel", command.name());
		assertArrayEquals(new String[] { "module", "systemInfo" }, command.arguments());
		// The request file is the parsed file, and the result line becomes a File with the given
		// path even though its out directory was never created.
		assertEquals(in, command.requestFile());
		assertEquals(out, command.resultFile());
	}

	@Test
	public void commandWithoutResultHasNoResultFileAndEmptyArguments() throws Exception {
		File in = temp.newFile("cmd1");
		// A blank arguments value and no result line at all.
		FileUtils.writeStringToFile(in, "command = stop\narguments = \n");

		FileCommand command = FileCommandParser.parse(in);

		assertEquals("stop", command.name());
		assertEquals(0, command.arguments().length);
		// Without a result line the result file is null, not an empty path.
		assertNull(command.resultFile());
	}
}
