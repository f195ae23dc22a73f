/*
 * Runs one update pass and then exits. It builds a class loader over the home directory's conf,
 * data and resources folders plus every jar under lib, and creates default settings and data files
 * when the loader cannot find them. It then drives the updater class by reflection. When
 * ApplicationProcessUtils.ensureOpen returns true for the "update" lock, the code treats an update
 * as already running, shows a notice and exits with -2. Otherwise it requests an update when no
 * release.xml is waiting and processes whatever release.xml exists afterwards; a finally block
 * releases the lock and closes the resource container before the exit.
 */
package hira.ddmd.jmc.client;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * 업데이트를 수행한다.
 *
 */
public class ApplicationUpdateLauncher {
    private static final String DDMD_PROPERTIES_FILENAME = "ddmd.properties";
    private static final String DDMD_DATA_FILENAME = "ddmd_data.db3";
    /**
     * Classpath prefix of the bundled default files that copyDefaults copies into the home
     * directory.
     */
    private static final String DEFAULT_FILE_LOCATION_PREFIX = "hira/ddmd/jmc/client/resources/def/";
    /**
     * Loaded by name through the application class loader and called only through reflection.
     */
    private static final String UPDATER_CLASS_NAME = "hira.ddmd.jmc.client.presentation.controller.mod.UpdController";

    /**
     * Set at the start of main; getTargetFiles and copyDefaults resolve paths against it, so it
     * must be set before createApplicationClassLoader runs.
     */
    private static File homeDir;

    /**
     * Read once when the class initialises; any value of ddmd.debug other than "true"
     * (case-insensitive) turns debug output off.
     */
    private static boolean debug = ("true".equalsIgnoreCase(System.getProperty("ddmd.debug", "false")));

    public static void main(String[] args) throws Exception {
        // The client.home system property wins; without it the working directory is the home.
        homeDir = new File(System.getProperty("client.home", System.getProperty("user.dir")));
        debug("Home Directory: " + homeDir);

        // Set before the class loader is built and UIInit.init runs, so code that reads this
        // property during initialisation sees the container class name.
        System.setProperty("resource.container", "hira.ddmd.jmc.client.resources.ClientResourceContainer");

        File tmpDir = new File(System.getProperty("java.io.tmpdir"), "ddmd");
        // A downloaded release waiting to be applied; its presence decides between the request
        // phase and the process phase.
        File downloadsInfFile = new File(homeDir, "update/downloads/release.xml");

        ClassLoader cl = createApplicationClassLoader();
        // Copies the default properties and data files into conf and data when the loader cannot
        // find them.
        if (!checkEnvironments(cl)) {
            return;
        }
        // JFrame is loaded through the application loader so the reflective getMethod lookups
        // match the updater's parameter type; splashScreen stays null, so both updater calls
        // receive a null frame.
        Class<?> paramClass = cl.loadClass("javax.swing.JFrame");
        Object splashScreen = null;
        Object updater = null;
        Class<?> updaterClass = null;

        int statusCode = 0;

        if (ApplicationProcessUtils.ensureOpen(tmpDir, "update")) {
            debug("업데이트가 진행 중입니다.");
            showMessageDialog("업데이트가 진행 중입니다.", "알림", JOptionPane.INFORMATION_MESSAGE);

            // -2 marks "update already running", apart from -1 for a failed request or process
            // step.
            statusCode = -2;
        } else {
            try {
                try {
                    // The request phase runs only when no release is waiting; the process phase
                    // below checks the file again, so a release.xml produced by this request is
                    // applied in the same run.
                    if (!downloadsInfFile.exists()) {
                        debug("Start update request");
                        updaterClass = cl.loadClass(UPDATER_CLASS_NAME);
                        updater = updaterClass.getMethod("getInstance").invoke(null);
                        Method requestUpdate = updaterClass.getMethod("requestUpdate", paramClass, boolean.class);
                        requestUpdate.invoke(updater, splashScreen, true);
                    }
                } catch (Throwable t) {
                    error(t);
                    showMessageDialog("업데이트 요청 실패", "오류", JOptionPane.ERROR_MESSAGE);
                    // A failed request records -1 but still falls through to the process phase.
                    statusCode = -1;
                }

                try {
                    if (downloadsInfFile.exists()) {
                        // The updater is still null when release.xml already existed at start,
                        // because the request phase was skipped.
                        if (updater == null) {
                            updaterClass = cl.loadClass(UPDATER_CLASS_NAME);
                            updater = updaterClass.getMethod("getInstance").invoke(null);
                        }
                        Method processUpdate = updaterClass.getMethod("processUpdate", paramClass);
                        debug("Start update process");
                        processUpdate.invoke(updater, splashScreen);
                    } else {
                        debug("No update target");
                    }
                } catch (Throwable t) {
                    error(t);
                    showMessageDialog("업데이트 처리 실패", "오류", JOptionPane.ERROR_MESSAGE);
                    statusCode = -1;
                }
            } finally {
                // Runs even after failures, so the update lock is released before exit.
                ApplicationProcessUtils.closeLockFile(tmpDir, "update");

                // 리소스에 종료를 알린다.
                Class<?> resourceContainerClass = cl.loadClass("hira.ddmd.jmc.common.ResourceContainer");
                Method getInstance = resourceContainerClass.getMethod("getInstance");
                Method close = resourceContainerClass.getMethod("close");
                close.invoke(getInstance.invoke(null));
                debug("Clean resource by update launcher");
            }
        }

        // Exit status is 0 on success, -1 if either phase threw, and -2 when an update was already
        // in progress.
        System.exit(statusCode);
    }

    /**
     * Shows the dialog on the event thread and waits until the user closes it.
     */
    private static void showMessageDialog(final String message, final String title, final int option) {
        // invokeAndWait blocks main until the dialog closes; exceptions are only logged, so main
        // carries on.
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(null, message, title, option);
                }
            });
        } catch (Exception e) {
            error(e);
        }
    }

    /**
     * 특정 디렉토리와 구성원으로 클래스로더를 생성한다.
     */
    private static ClassLoader createApplicationClassLoader() {
        // Entries come in the order getTargetFiles returns them: conf, data, resources, then the
        // jars under lib.
        ApplicationClassLoader acl = new ApplicationClassLoader(getTargetFiles(), ClassLoader.getSystemClassLoader());
        ClassLoader cl = acl;
        debug("[==> createApplicationClassLoader: " + cl + "]");
        initClassLoader(cl);
        return cl;
    }

    /**
     * 클래스로더를 초기화한다.
     */
    private static void initClassLoader(ClassLoader cl) {
        // The context loader is set before UIInit runs, so code that loads through the context
        // class loader sees the application classes.
        Thread.currentThread().setContextClassLoader(cl);
        try {
            Class<?> uiClass = cl.loadClass("hira.ddmd.jmc.client.resources.UIInit");
            Method init = uiClass.getMethod("init");
            init.invoke(null);
        } catch (Exception e) {
            // Any reflective failure becomes an unchecked exception that ends main before the lock
            // is taken.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 필요한 환경정보를 확인한다. 초기 실행시에는 환경정보를 생성하고 요청결과를 반환한다.
     */
    private static boolean checkEnvironments(ClassLoader cl) throws Exception {
        debug("[==> checkEnvironments: Finds " + DDMD_PROPERTIES_FILENAME + "]");
        // The lookup covers every loader entry, so the file counts as present whether it sits in
        // conf, data, resources or a lib jar.
        URL ddmdProperties = cl.getResource(DDMD_PROPERTIES_FILENAME);
        if (ddmdProperties == null) {
            copyDefaults(cl, DEFAULT_FILE_LOCATION_PREFIX + DDMD_PROPERTIES_FILENAME, "conf/" + DDMD_PROPERTIES_FILENAME);
        }
        debug("[==> checkEnvironments: Finds " + DDMD_DATA_FILENAME + "]");
        URL ddmdData = cl.getResource(DDMD_DATA_FILENAME);
        if (ddmdData == null) {
            copyDefaults(cl, DEFAULT_FILE_LOCATION_PREFIX + DDMD_DATA_FILENAME, "data/" + DDMD_DATA_FILENAME);
        }
        return true;
    }

    /**
     * 기본 설정 파일을 복사한다.
     */
    private static void copyDefaults(ClassLoader cl, String defaultLocation, String targetLocation) {
        InputStream in = null;
        OutputStream out = null;
        try {
            // The target is relative to homeDir, e.g. "data/ddmd_data.db3" becomes
            // <home>/data/ddmd_data.db3; the variable holds the data file too.
            File ddmdPropertiesFile = new File(homeDir, targetLocation);
            File parentFile = ddmdPropertiesFile.getParentFile();
            if (!parentFile.exists())
                parentFile.mkdirs();
            in = cl.getResourceAsStream(defaultLocation);
            out = new BufferedOutputStream(new FileOutputStream(ddmdPropertiesFile));
            debug("Copy from defaults settings " + defaultLocation + " to " + ddmdPropertiesFile);
            byte[] buffer = new byte[4096];
            int read = 0;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked and ends main before the update lock is taken.
            throw new IllegalStateException(e);
        } finally {
            // Each stream is closed separately; a close failure is printed, not rethrown.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 클래스로더에서 사용할 클래스 디렉토리 및 jar를 반환한다.
     */
    private static File[] getTargetFiles() {
        List<File> files = new ArrayList<File>();

        // Missing directories are created up front, and copyDefaults later writes into conf and
        // data.
        File confDir = new File(homeDir, "conf");
        if (!confDir.exists()) {
            confDir.mkdirs();
        }
        files.add(confDir);

        File dataDir = new File(homeDir, "data");
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        files.add(dataDir);

        File resourcesDir = new File(homeDir, "resources");
        if (!resourcesDir.exists()) {
            resourcesDir.mkdirs();
        }
        files.add(resourcesDir);

        File lib = new File(homeDir, "lib");
        // lib itself is never created; when it is absent, listJarFiles returns an empty list.
        files.addAll(listJarFiles(lib));

        File[] targetFiles = files.toArray(new File[files.size()]);
        for (File targetFile : targetFiles) {
            debug(targetFile + " loads on");
        }
        return targetFiles;
    }

    /**
     * 디렉토리(하위 디렉토리를 포함한다)의 jar 파일을 반환한다.
     */
    private static Collection<File> listJarFiles(File dir) {
        List<File> jars = new ArrayList<File>();
        File[] files = dir.listFiles();
        // listFiles returns null for a missing path or a plain file, which yields no jars.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    jars.addAll(listJarFiles(file));
                } else {
                    // The test is a plain name suffix "jar", with no dot required.
                    if (file.getName().endsWith("jar"))
                        jars.add(file);
                }
            }
        }
        return jars;
    }

    /**
     * Prints only when the ddmd.debug flag was set; the error variants always print.
     */
    static void debug(String message) {
        if (debug) {
            log("DEBUG", message);
        }
    }

    static void error(String message) {
        log("ERROR", message);
    }

    static void error(Throwable t) {
        log("ERROR", t);
    }

    private static void log(String level, Object obj) {
        // A fresh formatter is built on each call; the stamp has millisecond precision.
        String current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.KOREA).format(new Date(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(current).append(" - ").append(level).append("] ");
        // A Throwable prints the prefix and then its stack trace to stderr; other objects are
        // appended to the prefix, with DEBUG lines going to stdout and all other levels to stderr.
        if (obj instanceof Throwable) {
            System.err.print(sb);
            ((Throwable) obj).printStackTrace(System.err);
        } else {
            sb.append(obj);
            if ("DEBUG".equals(level)) {
                System.out.println(sb);
            } else {
                System.err.println(sb);
            }
        }
    }
}
