/*
 * Generic launcher: the first argument names a class. It builds an ApplicationClassLoader over the
 * home directory's conf, data and resources folders plus all jars under lib, and makes it the
 * context loader. It then invokes that class's static main with the remaining arguments.
 * Exceptions thrown inside the target main are unwrapped and rethrown.
 */
package hira.ddmd.jmc.client;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MainExecutor {
    private static File homeDir;
    /**
     * Starts false and is read from ddmd.debug only after the home directory has been resolved, so
     * debug() prints nothing before that point.
     */
    private static boolean debug;

    /**
     * 클래스로더에서 사용할 클래스 디렉토리 및 jar를 반환한다.
     */
    private static File[] getClasses() throws MalformedURLException {
        List<File> files = new ArrayList<File>();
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
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    jars.addAll(listJarFiles(file));
                } else {
                    if (file.getName().endsWith("jar"))
                        jars.add(file);
                }
            }
        }
        return jars;
    }

    private static void debug(String message) {
        if (debug) {
            System.out.println("[Bootstrap:DEBUG] " + message);
        }
    }

    public static void main(String[] args) throws Exception {
        // With no class name, main prints the message and returns without building a loader.
        if (args == null || args.length == 0) {
            System.err.println("Need an class name argument which be executed");
            return;
        }
        homeDir = new File(System.getProperty("client.home", System.getProperty("user.dir")));
        debug("Home Directory: " + homeDir);

        String className = args[0];

        // Drops the class name, e.g. {"a.B", "x", "y"} becomes {"x", "y"}; a single argument gives
        // an empty array.
        String[] copiedArgs = new String[args.length - 1];
        System.arraycopy(args, 1, copiedArgs, 0, args.length - 1);

        debug = ("true".equalsIgnoreCase(System.getProperty("ddmd.debug", "false")));

        // getClasses depends on homeDir, which is set above.
        ClassLoader cl = new ApplicationClassLoader(getClasses(), ClassLoader.getSystemClassLoader());
        Thread.currentThread().setContextClassLoader(cl);

        debug(className + " class loads");
        Class<?> klass = cl.loadClass(className);

        // The target must declare a public main(String[]); otherwise getMethod throws
        // NoSuchMethodException.
        Method method = klass.getMethod("main", String[].class);
        debug(className + ".main(String[]) invokes");
        try {
            // The array is wrapped in Object[] so it is passed as the single String[] parameter
            // instead of being spread as varargs.
            method.invoke(null, new Object[]{copiedArgs});
        } catch (InvocationTargetException e) {
            // Error and RuntimeException causes are rethrown unchanged, so callers see the
            // target's own exception rather than the reflection wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw (Exception) cause;
            }
        }
    }
}
