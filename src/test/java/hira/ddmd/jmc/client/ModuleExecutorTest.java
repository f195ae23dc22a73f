/*
 * Starts two real child JVMs of ModuleExecutor that share one client home but each have their own
 * java.io.tmpdir. It then checks that each run leaves its own request file, with a matching .end
 * marker, in home/work/in. A stub reg command is placed first on PATH, and a registry.txt file
 * beside it names the home as the install location. This JVM holds each child's launcher lock
 * file. Both children are started just after a second boundary, so they will most likely issue
 * their commands within the same wall-clock second.
 */
package hira.ddmd.jmc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ModuleExecutor writes a request into &lt;home&gt;/work/in for the resident launcher.
 */
public class ModuleExecutorTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void twoCommandsInTheSameSecondWriteTwoRequests() throws Exception {
        File home = temp.newFolder("home");
        File bin = new File(home, "bin");
        // The path is relative, so the test must run with the project root as its working
        // directory.
        FileUtils.copyFileToDirectory(new File("stubs/bin/reg"), bin);
        new File(bin, "reg").setExecutable(true);
        // The line is tab-separated: the registry key, the value name, then the value, which here
        // is the temporary home.
        FileUtils.writeStringToFile(new File(bin, "registry.txt"),
                "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\DDMD\tInstallLocation\t" + home + "\n", "UTF-8");

        // Each run gets its own temp directory, whose launcher lock this JVM holds, so no launcher is started.
        List<RandomAccessFile> locks = new ArrayList<RandomAccessFile>();
        List<Process> runs = new ArrayList<Process>();
        // Sleeps until the next whole second. For example, at a millisecond remainder of 1234 %
        // 1000 = 234, it sleeps 766 ms.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        for (int i = 0; i < 2; i++) {
            File tmp = temp.newFolder("tmp" + i);
            new File(tmp, "ddmd").mkdirs();
            RandomAccessFile lock = new RandomAccessFile(new File(tmp, "ddmd/ddmd.client.process.lock.launcher"), "rw");
            // FileChannel.lock blocks until the exclusive lock is granted. The lock stays held
            // until the RandomAccessFile is closed after both children have exited.
            lock.getChannel().lock();
            locks.add(lock);
            // Each child uses this JVM's java binary and classpath, runs headless with
            // command=exam, and gets its own argument, run0 or run1.
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                    System.getProperty("java.class.path"), "-Djava.awt.headless=true", "-Dclient.home=" + home,
                    "-Djava.io.tmpdir=" + tmp, "-Dcommand=exam", ModuleExecutor.class.getName(), "run" + i);
            // Putting bin ahead of the inherited PATH makes the stub reg win over any system
            // command of the same name.
            pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
            // The child's combined stdout and stderr go to out.log in its own tmp directory, which
            // stays available for inspection after a failure.
            runs.add(pb.redirectErrorStream(true).redirectOutput(new File(tmp, "out.log")).start());
        }
        for (Process run : runs) {
            // Every child must exit with status 0 before the locks are released.
            assertEquals(0, run.waitFor());
        }
        for (RandomAccessFile lock : locks) {
            lock.close();
        }

        // The .end markers are filtered out, so only request files are counted. Two requests mean
        // the same-second runs did not overwrite each other.
        File[] requests = new File(home, "work/in").listFiles((dir, name) -> !name.endsWith(".end"));
        assertEquals(2, requests.length);
        for (File request : requests) {
            assertTrue(new File(request.getPath() + ".end").exists());
        }
    }
}
