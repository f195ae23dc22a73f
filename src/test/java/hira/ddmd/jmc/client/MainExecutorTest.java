/*
 * Checks that MainExecutor can start a class that exists only inside a jar under the client home's
 * lib tree. The test compiles a small Probe class at run time and packs it into lib/sub/probe.jar.
 * It then points client.home at the temporary home and calls MainExecutor.main with the class name
 * followed by two arguments. Probe writes its arguments and its class loader into a system
 * property, which the test compares against the expected text. The test also checks that the run
 * leaves a conf directory in the home.
 */
package hira.ddmd.jmc.client;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * MainExecutor runs a class found only in a jar under &lt;home&gt;/lib through ApplicationClassLoader.
 */
public class MainExecutorTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Compiled from: public class Probe { public static void main(String[] a) { System.setProperty("probe.args", String.join(",", a) + "@" + Probe.class.getClassLoader()); } } */
    private static byte[] probeClass() throws Exception {
        // The source directory is unique per call and lies outside the temporary home, so the only
        // copy of Probe that MainExecutor can find is the one in the jar.
        File src = new File(System.getProperty("java.io.tmpdir"), "probe-src-" + System.nanoTime());
        src.mkdirs();
        File java = new File(src, "Probe.java");
        FileUtils.writeStringToFile(java, "public class Probe { public static void main(String[] a) { "
                + "System.setProperty(\"probe.args\", String.join(\",\", a) + \"@\" + Probe.class.getClassLoader()); } }", "UTF-8");
        // ToolProvider gives no compiler on a runtime without one, so this test needs a full JDK.
        javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", src.getPath(), java.getPath());
        byte[] bytes = FileUtils.readFileToByteArray(new File(src, "Probe.class"));
        FileUtils.deleteQuietly(src);
        return bytes;
    }

    @Test
    public void runsMainOfAJarClassWithTheRemainingArguments() throws Exception {
        File home = temp.getRoot();
        // The jar sits one level below lib, so the test passes only if jars in subdirectories of
        // lib are found too.
        File lib = new File(home, "lib/sub");
        lib.mkdirs();
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "probe.jar")));
        jar.putNextEntry(new JarEntry("Probe.class"));
        IOUtils.write(probeClass(), jar);
        jar.close();

        // The property is set JVM-wide and never cleared afterwards.
        System.setProperty("client.home", home.getPath());
        // The first argument names the class, and Probe's main receives only the rest, "x" and
        // "y".
        MainExecutor.main(new String[] {"Probe", "x", "y"});

        // Probe joins its arguments with commas, then appends "@" and the string form of the
        // loader that defined it.
        assertEquals("x,y@ApplicationClassLoader[null]", System.getProperty("probe.args"));
        assertEquals(true, new File(home, "conf").isDirectory());
    }
}
