/*
 * Starts the desktop client and keeps it running across in-place updates. main cleans up leftovers
 * in the home directory and hands off to startup. startup builds two class loaders: a shared one
 * over conf, data, resources and the shared and security jars, and a base one over the jars in lib
 * that uses the shared one as its parent. It runs the updater and the launcher by reflection
 * inside those loaders. It then blocks on a lock until the running application reports an exit
 * status through setExitStatus, and that status decides whether to stop, reload the frame, or
 * rebuild one or both loaders.
 */
package hira.ddmd.jmc.client;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

public class ApplicationBootstrap {
    private static final String DDMD_PROPERTIES_FILENAME = "ddmd.properties";
    private static final String DDMD_DATA_FILENAME = "ddmd_data.db3";
    private static final String DEFAULT_FILE_LOCATION_PREFIX =
            "hira/ddmd/jmc/client/resources/def/";

    /**
     * Status codes passed between the updater, the running application and this loop, and in the
     * end used as the process exit code; startup treats values above NO_NEED_RESTART as needing a
     * fresh base loader.
     */
    public static final int UPDATE_FAILURE = -1;
    public static final int NO_UPDATED = 0;
    public static final int NO_NEED_RESTART = 1;
    public static final int PARTIAL_RESTART = 2;
    public static final int WHOLE_PART_RESTART = 3;
    public static final int JVM_DOWN = 4;

    /**
     * Fixed once by the static initializer and may stay null when neither client.home nor the
     * registry gives an existing directory.
     */
    private static File homeDirectory;
    /**
     * UPDATE_FAILURE doubles as the "no status reported yet" marker, so the wait loop in startup
     * sleeps for as long as this holds -1.
     */
    private static int exitStatus;
    private static Object lock;
    /**
     * Program name, with optional arguments, under home/bin that setExitStatus(int, String) asks
     * startup to run; startup clears it once taken.
     */
    private static String exeName;

    static {
        // Set before anything else so that classes loaded later by the child loaders can already
        // read this property.
        System.setProperty("resource.container",
                "hira.ddmd.jmc.client.resources.ClientResourceContainer");
        // An explicit client.home wins only if that path exists; otherwise the home falls back to
        // the registry lookup.
        String clientHomePath = System.getProperty("client.home");
        if (clientHomePath != null) {
            homeDirectory = new File(clientHomePath);
            if (!homeDirectory.exists())
                homeDirectory = null;
        }
        if (homeDirectory == null)
            homeDirectory = getHomeDirectoryFromRegistry();

        exitStatus = UPDATE_FAILURE;
        lock = new Object();
    }

    public static void main(String[] args) {
        ApplicationLogger.info("==== 진료비청구 프로그램 ====");
        File home = getHomeDirectory();
        ApplicationLogger.info("홈 디렉토리: " + home);
        ApplicationLogger.debug("System Properties");
        Properties systemProp = System.getProperties();
        for (Object key : systemProp.keySet())
            ApplicationLogger.debug(key + " = " + systemProp.getProperty((String) key));

        // listFiles returns null for a null or unreadable home, so an empty array stands in and
        // the loop does nothing; files named like hs_err…log are removed on every start.
        File[] files = home != null ? home.listFiles() : null;
        for (File file : files != null ? files : new File[0]) {
            String filename = file.getName();
            if (filename.startsWith("hs_err") && filename.endsWith("log"))
                file.delete();
        }

        try {
            // Failing to kill the process is logged and startup goes on.
            ApplicationProcessUtils.killProcess("launcher.exe");
        } catch (Exception e) {
            ApplicationLogger.error("launcher.exe 프로세스를 종료하지 못했습니다.", e);
        }
        // clear launcher directories
        File work = new File(home, "work");
        // Empties the launcher's exchange folders work/in and work/out so no stale files from an
        // earlier run are picked up.
        ApplicationProcessUtils.clearDirectory(new File(work, "in"));
        ApplicationProcessUtils.clearDirectory(new File(work, "out"));

        ApplicationBootstrap bootstrap = new ApplicationBootstrap();
        int status = bootstrap.startup(args);

        // Whatever status startup returns, including -1, becomes the JVM exit code.
        System.exit(status);
    }

    /**
     * Returns the last status the application reported, or the update status when the run stops
     * right after updating.
     */
    public int startup(String[] args) {
        ClassLoader sharedClassLoader = createSharedClassLoader();
        ClassLoader cl = createClassLoader(sharedClassLoader);
        if (!checkEnvironments(cl))
            return UPDATE_FAILURE;

        // With -Dupdate=true the client only updates and returns, without showing any UI.
        boolean forceUpdate = "true".equalsIgnoreCase(System.getProperty("update", "false"));
        int updateStatus = update(cl, forceUpdate);
        // Both loaders are dropped and the update status is returned directly, so no UI is shown
        // for a forced update or for JVM_DOWN.
        if (forceUpdate || updateStatus == JVM_DOWN) {
            discardClassLoader(cl);
            discardSharedClassLoader(sharedClassLoader);
            return updateStatus;
        }

        // JVM_DOWN has already returned, so only PARTIAL_RESTART (2) and WHOLE_PART_RESTART (3)
        // reach this branch. Both reload the base jars, and only 3 also rebuilds the shared
        // loader; UPDATE_FAILURE from update falls through and the UI starts on the current
        // loaders.
        if (updateStatus > NO_NEED_RESTART) {
            discardClassLoader(cl);
            if (updateStatus == WHOLE_PART_RESTART) {
                discardSharedClassLoader(sharedClassLoader);
                sharedClassLoader = createSharedClassLoader();
            }
            cl = createClassLoader(sharedClassLoader);
        }

        Properties prop = getClientProperties();
        ApplicationSecurePlugin applicationSecurePlugin = null;
        // The security plugin is on unless conf/ddmd.properties sets security.enable to something
        // other than true; a missing file or key counts as enabled.
        if ("true".equalsIgnoreCase(prop.getProperty("security.enable", "true"))) {
            ApplicationLogger.info("AOS 실행");
            applicationSecurePlugin = new ApplicationSecurePlugin();
            applicationSecurePlugin.begin();
        }

        int status = 0;
        while (true) {
            // A false result or any failure from the launcher ends the loop and leaves status at
            // its last value, 0 on the first pass.
            if (!loadFrame(cl, args)) {
                discardClassLoader(cl);
                break;
            }
            // A program requested on the previous pass runs after the frame has loaded again. For
            // name "tool.exe -x" the command becomes [<home>/bin/tool.exe, -x], run in <home>/bin,
            // and the loop waits for it to finish; failures are only logged.
            if (exeName != null) {
                String name = exeName;
                exeName = null;
                File exe = new File(getHomeDirectory(), "bin/" + name);
                try {
                    String[] command = name.split("\\s+");
                    command[0] = new File(exe.getParentFile(), command[0]).getAbsolutePath();
                    Process proc = Runtime.getRuntime().exec(command, null, exe.getParentFile());
                    proc.waitFor();
                } catch (Throwable t) {
                    ApplicationLogger.error(name + " 모듈 수행 실패", t);
                }
            }
            synchronized (lock) {
                // notify can wake this thread while the value is still -1, so the condition is
                // checked again; setting UPDATE_FAILURE therefore never ends the wait.
                while ((status = getExitStatus()) == UPDATE_FAILURE) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        ApplicationLogger.error(e);
                        status = UPDATE_FAILURE;
                        break;
                    }
                }
            }
            // Put back to the "no status" marker so the next pass waits for a new report instead
            // of reusing this one.
            exitStatus = UPDATE_FAILURE; // clear update status
            // NO_UPDATED, UPDATE_FAILURE (after an interrupt) and JVM_DOWN end the application.
            if (status <= NO_UPDATED || status == JVM_DOWN)
                break;

            // Loads the frame again on the same loaders.
            if (status == NO_NEED_RESTART) {
                continue;
            }

            // PARTIAL_RESTART gets only a new base loader over the existing shared loader;
            // WHOLE_PART_RESTART rebuilds both.
            if (status == WHOLE_PART_RESTART) {
                discardSharedClassLoader(sharedClassLoader);
                sharedClassLoader = createSharedClassLoader();
            }
            cl = createClassLoader(sharedClassLoader);
        }
        discardSharedClassLoader(sharedClassLoader);
        if (applicationSecurePlugin != null) {
            applicationSecurePlugin.shutdown();
        }

        deletePreviousUpdatedFiles();
        return status;
    }

    private boolean checkEnvironments(ClassLoader cl) {
        ApplicationLogger.debug("[==> checkEnvironments: Finds " + DDMD_PROPERTIES_FILENAME + "]");
        // conf and data are entries of the shared loader, so a file present in home/conf or
        // home/data is found here as a top-level resource.
        URL ddmdProperties = cl.getResource(DDMD_PROPERTIES_FILENAME);
        if (ddmdProperties == null) {
            copyDefaults(cl, DEFAULT_FILE_LOCATION_PREFIX + DDMD_PROPERTIES_FILENAME,
                    "conf/" + DDMD_PROPERTIES_FILENAME);
        }
        ApplicationLogger.debug("[==> checkEnvironments: Finds " + DDMD_DATA_FILENAME + "]");
        URL ddmdData = cl.getResource(DDMD_DATA_FILENAME);
        if (ddmdData == null) {
            copyDefaults(cl, DEFAULT_FILE_LOCATION_PREFIX + DDMD_DATA_FILENAME,
                    "data/" + DDMD_DATA_FILENAME);
        }

        return true;
    }

    /**
     * Copies a bundled resource into home/targetLocation in 4096-byte chunks, creating missing
     * parent folders first and overwriting any existing file.
     */
    private void copyDefaults(ClassLoader cl, String defaultLocation, String targetLocation) {
        InputStream in = null;
        OutputStream out = null;

        try {
            File homeDir = getHomeDirectory();
            File ddmdPropertiesFile = new File(homeDir, targetLocation);
            File parentFile = ddmdPropertiesFile.getParentFile();
            if (!parentFile.exists())
                parentFile.mkdirs();
            in = cl.getResourceAsStream(defaultLocation);
            out = new BufferedOutputStream(new FileOutputStream(ddmdPropertiesFile));
            ApplicationLogger.debug("Copy from defaults settings " + defaultLocation + " to " + ddmdPropertiesFile);
            byte[] buffer = new byte[4096];
            int read = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            // An I/O failure here aborts startup through an unchecked exception; both streams are
            // still closed in finally.
            throw new IllegalStateException(e);
        } finally {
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
     * Called by the running application to wake the startup loop with its decision.
     */
    public static void setExitStatus(int status) {
        ApplicationLogger.debug("setExitStatus(" + status + ")");
        synchronized (lock) {
            exitStatus = status;
            lock.notify();
        }
    }

    /**
     * Also names a program in home/bin for startup to run on its next pass.
     */
    public static void setExitStatus(int status, String name) {
        ApplicationLogger.debug("setExitStatus(" + status + ", " + name + ")");
        synchronized (lock) {
            exitStatus = status;
            exeName = name;
            lock.notify();
        }
    }

    public static int getExitStatus() {
        synchronized (lock) {
            return exitStatus;
        }
    }

    /**
     * Runs UpdController.getInstance().startupUpdate(forceUpdate) through the given loader, so the
     * updater code comes from the jars now in lib. Any failure is logged, shown in a dialog and
     * reported as UPDATE_FAILURE.
     */
    private int update(ClassLoader cl, boolean forceUpdate) {
        Throwable cause = null;
        try {
            Class<?> klass = cl.loadClass("hira.ddmd.jmc.client.presentation.controller.mod.UpdController");
            Method getInstance = klass.getMethod("getInstance");
            Object obj = getInstance.invoke(null);
            ApplicationLogger.debug("업데이트를 시작합니다.");
            Method startupUpdate = klass.getMethod("startupUpdate", Boolean.TYPE);
            int updateStatus = (Integer) startupUpdate.invoke(obj, forceUpdate);
            return updateStatus;
        } catch (InvocationTargetException e) {
            cause = e.getCause();
        } catch (Throwable t) {
            cause = t;
        }
        if (cause != null) {
            ApplicationLogger.error(cause);
            JOptionPane.showMessageDialog(null, cause.getMessage(), "오류", JOptionPane.ERROR_MESSAGE);
            return UPDATE_FAILURE;
        }
        return NO_UPDATED;
    }

    /**
     * Runs Launcher.getInstance().load() by reflection; true keeps the startup loop going, and
     * false, a null result or any error stops it.
     */
    private boolean loadFrame(ClassLoader cl, String[] args) {
        Throwable cause = null;
        try {
            Class<?> loaderClass = cl.loadClass("hira.ddmd.jmc.client.presentation.Launcher");
            Method getInstance = loaderClass.getMethod("getInstance");
            Object loader = getInstance.invoke(null);
            Method load = loaderClass.getMethod("load");
            return (Boolean) load.invoke(loader);
        } catch (InvocationTargetException e) {
            cause = e.getCause();
        } catch (Throwable t) {
            cause = t;
        }
        if (cause != null) {
            ApplicationLogger.error(cause);
            JOptionPane.showMessageDialog(null, cause.getMessage(), "오류", JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    /**
     * Shuts down log4j as loaded through this loader so its appenders close before the loader is
     * replaced; if log4j cannot be loaded or fails, that is only logged.
     */
    private void discardSharedClassLoader(ClassLoader cl) {
        Throwable cause = null;
        try {
            Class<?> logManager = cl.loadClass("org.apache.log4j.LogManager");
            Method shutdown = logManager.getMethod("shutdown");
            shutdown.invoke(null);
        } catch (InvocationTargetException e) {
            cause = e.getCause();
        } catch (Throwable t) {
            cause = t;
        }
        cl = null;
        if (cause != null)
            ApplicationLogger.error(cause);
    }

    /**
     * Closes the ResourceContainer singleton as seen through this loader; errors are logged, not
     * thrown.
     */
    private void discardClassLoader(ClassLoader cl) {
        Throwable cause = null;
        try {
            Class<?> resourceContainer = cl.loadClass("hira.ddmd.jmc.common.ResourceContainer");
            Method getInstance = resourceContainer.getMethod("getInstance");
            Method close = resourceContainer.getMethod("close");
            close.invoke(getInstance.invoke(null));
        } catch (InvocationTargetException e) {
            cause = e.getCause();
        } catch (Throwable t) {
            cause = t;
        }
        cl = null;
        if (cause != null)
            ApplicationLogger.error(cause);
    }

    /**
     * Leftover files from an update are deleted first so the jar lists below do not include them.
     * The conf, data and resources folders are created if missing and always included, and the
     * system loader is the parent.
     */
    private ClassLoader createSharedClassLoader() {
        deletePreviousUpdatedFiles();

        File homeDir = getHomeDirectory();
        List<File> files = new ArrayList<File>();

        File confDir = new File(homeDir, "conf");
        if (!confDir.exists())
            confDir.mkdirs();
        files.add(confDir);

        File dataDir = new File(homeDir, "data");
        if (!dataDir.exists())
            dataDir.mkdirs();
        files.add(dataDir);

        File resourcesDir = new File(homeDir, "resources");
        if (!resourcesDir.exists())
            resourcesDir.mkdirs();
        files.add(resourcesDir);

        // Only jars directly inside lib/shared are taken, while lib/security is searched through
        // its subfolders.
        File sharedDir = new File(homeDir, "lib/shared");
        if (sharedDir.exists()) {
            File[] jarFiles = sharedDir.listFiles();
            if (jarFiles != null) {
                for (File file : jarFiles) {
                    if (file.getName().endsWith(".jar"))
                        files.add(file);
                }
            }
        }

        File securityDir = new File(homeDir, "lib/security");
        if (securityDir.exists()) {
            for (File file : listJarFiles(securityDir)) {
                if (file.getName().endsWith(".jar"))
                    files.add(file);
            }
        }

        File[] targetFiles = files.toArray(new File[files.size()]);
        for (File targetFile : targetFiles)
            ApplicationLogger.debug(targetFile + " loads on");

        ClassLoader cl = new ApplicationClassLoader("shared", targetFiles, ClassLoader.getSystemClassLoader());
        ApplicationLogger.debug("공통 ClassLoader가 생성되었습니다.");
        return cl;
    }

    /**
     * Covers only the .jar files directly in lib; the shared and security subfolders belong to the
     * parent loader.
     */
    private ClassLoader createClassLoader(ClassLoader parent) {
        deletePreviousUpdatedFiles();

        File homeDir = getHomeDirectory();
        List<File> files = new ArrayList<File>();
        File lib = new File(homeDir, "lib");

        File[] jarFiles = lib.listFiles();
        if (jarFiles != null) {
            for (File file : jarFiles) {
                if (file.getName().endsWith(".jar"))
                    files.add(file);
            }
        }

        File[] targetFiles = files.toArray(new File[files.size()]);
        for (File targetFile : targetFiles)
            ApplicationLogger.debug(targetFile + " loads on");

        ClassLoader cl = new ApplicationClassLoader("base", targetFiles, parent);
        ApplicationLogger.debug("기본 ClassLoader가 생성되었습니다.");

        // Code that resolves classes through the thread context loader now sees the new jars
        // before UIInit runs.
        Thread.currentThread().setContextClassLoader(cl);

        // UIInit.init() 호출
        Throwable cause = null;
        try {
            Class<?> uiClass = cl.loadClass("hira.ddmd.jmc.client.resources.UIInit");
            Method init = uiClass.getMethod("init");
            init.invoke(null);
        } catch (InvocationTargetException e) {
            cause = e.getCause();
        } catch (Throwable t) {
            cause = t;
        }
        // A UIInit failure is logged, and the loader is returned anyway.
        if (cause != null)
            ApplicationLogger.error(cause);

        return cl;
    }

    /**
     * Collects files ending in "jar" from dir and all its subfolders, depth first; a null listing
     * from an unreadable folder adds nothing.
     */
    private Collection<File> listJarFiles(File dir) {
        List<File> jars = new ArrayList<File>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (file.isDirectory()) {
                    jars.addAll(listJarFiles(file));
                } else if (name.endsWith("jar")) {
                    jars.add(file);
                }
            }
        }
        return jars;
    }

    /**
     * Returns null when no home was resolved; callers such as new File(null, child) then resolve
     * paths against the working directory.
     */
    public static synchronized File getHomeDirectory() {
        return homeDirectory;
    }

    // 레지스트리의 DisplayIcon 값에서 홈 디렉토리를 얻는다.
    private static File getHomeDirectoryFromRegistry() {
        // Reads the uninstall entry's DisplayIcon through private methods of the platform's
        // preferences class via reflection. When those methods are not there, or the key, value or
        // derived folder is missing, the result is null.
        final int KEY_READ = 0x20019;
        try {
            Preferences systemRoot = Preferences.systemRoot();

            Class<?> clz = systemRoot.getClass();
            Class<?>[] params1 = new Class[]{byte[].class, int.class, int.class};
            Method openKey = clz.getDeclaredMethod("openKey", params1);
            openKey.setAccessible(true);

            Class<?>[] params2 = new Class[]{int.class};
            Method closeKey = clz.getDeclaredMethod("closeKey", params2);
            closeKey.setAccessible(true);

            Method winRegQueryValue = clz.getDeclaredMethod("WindowsRegQueryValueEx", int.class, byte[].class);
            winRegQueryValue.setAccessible(true);

            int hKey = 0;
            hKey = (Integer) openKey.invoke(systemRoot,
                    stringToByteArray("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\DDMD"),
                    KEY_READ, KEY_READ);
            if (hKey == 0) {
                return null;
            }
            byte[] valb = (byte[]) winRegQueryValue.invoke(systemRoot, hKey, stringToByteArray("DisplayIcon"));
            // trim also strips the trailing NUL returned with the value, since it removes every
            // character at or below U+0020 from both ends.
            String vals = (valb != null ? new String(valb).trim() : null);
            closeKey.invoke(systemRoot, hKey);
            if (vals == null) {
                return null;
            }
            // The home is the text before the first "resources": "C:\App\resources\app.ico" gives
            // "C:\App\".
            int resIdx = vals.indexOf("resources");
            if (resIdx == -1) {
                return null;
            }
            vals = vals.substring(0, resIdx);
            File home = new File(vals);
            return home.exists() ? home : null;
        } catch (Exception e) {
            ApplicationLogger.error(e);
            return null;
        }
    }

    /**
     * Builds the NUL-terminated byte form the registry calls take, keeping only the low 8 bits of
     * each char: "ab" gives {'a', 'b', 0}.
     */
    private static byte[] stringToByteArray(String str) {
        byte[] result = new byte[str.length() + 1];
        for (int i = 0; i < str.length(); i++) {
            result[i] = (byte) str.charAt(i);
        }
        result[str.length()] = 0;
        return result;
    }

    /**
     * Deletes each path listed, one per line, in home/update/deleted.dat, then deletes the list
     * itself in finally, even after a read error. It runs before every loader is created and at
     * the end of startup.
     */
    public static void deletePreviousUpdatedFiles() {
        File deletedFiles = new File(getHomeDirectory(), "update/deleted.dat");
        if (!deletedFiles.exists())
            return;
        BufferedReader br = null;
        try {
            br = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(deletedFiles)));
            String line = null;
            while ((line = br.readLine()) != null) {
                // A relative line resolves against the process working directory, not against the
                // home directory.
                File deleleFile = new File(line);
                if (deleleFile.exists())
                    deleleFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            deletedFiles.delete();
        }
    }

    /**
     * Reads home/conf/ddmd.properties with a simple line parser instead of Properties.load, in the
     * platform default charset. A missing file gives empty properties, and a read error keeps the
     * entries read so far.
     */
    public static Properties getClientProperties() {
        Properties props = new Properties();
        File home = getHomeDirectory();
        File conf = new File(home, "conf/ddmd.properties");
        if (!conf.exists())
            return props;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(conf)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                String l = line.trim();
                // Comment lines, section headers such as [main], blank lines and lines without '='
                // are skipped; a later duplicate key overwrites an earlier one.
                if (l.startsWith("#") || l.startsWith("[") || "".equals(l))
                    continue;
                int equalIdx = l.indexOf('=');
                if (equalIdx == -1)
                    continue;
                // The split is at the first '=' and both sides are trimmed: "a = b=c" gives key
                // "a" and value "b=c"; no escapes are handled.
                String key = l.substring(0, equalIdx).trim();
                String value = l.substring(equalIdx + 1, l.length()).trim();
                props.setProperty(key, value);
            }
        } catch (IOException e) {
            ApplicationLogger.error(e);
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    ApplicationLogger.error(e);
                }
        }
        return props;
    }
}
