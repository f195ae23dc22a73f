/*
 * Hands a command to the running launcher through files. It reads the install location from the
 * Windows registry, refuses to run while the update or loading lock is held, and starts
 * bin/launcher.exe when the launcher lock is free and launching is allowed. It writes a command
 * file into work/in plus an ".end" marker. With -Dresult=true it polls work/out for the reply,
 * prints it to stdout or to the -Dout file, and exits with the reply as status when it is an
 * integer.
 */
package hira.ddmd.jmc.client;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class ModuleExecutor {
    /**
     * Maps the command property to a dialog title; an unknown command gives a null title.
     */
    private final static Map<String, String> titles = new HashMap<String, String>();
    static {
        titles.put("exam", "점검");
    }

    private static final String PROCESS_FILE_PREFIX = "ddmd.client.process.lock.";

    /**
     * tryLock returning null means another process holds the lock; an IOException is also treated
     * as locked. When the lock is obtained, closing the file releases it again, so this check
     * never keeps the lock.
     */
    public static boolean isLocked(File tempDirectory, String panelName) {
        File lockFile = new File(tempDirectory, PROCESS_FILE_PREFIX + panelName);
        try {
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            if (raf.getChannel().tryLock() == null) {
                raf.close();
                return true;
            }
            raf.close();
        } catch (IOException e) {
            return true;
        }

        return false;
    }

    public static void main(String[] args) {
        try {
            String installLocation = ApplicationProcessUtils
                    .readRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\DDMD", "InstallLocation");
            // A null install location makes setProperty throw, which the outer catch logs before
            // exiting with -1.
            System.setProperty("client.home", installLocation);

            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            boolean isLaunch = true;
            String command = System.getProperty("command");

            String title = titles.get(command);
            StringBuilder arguments = new StringBuilder();
            if (args != null) {
                for (String arg : args) {
                    // "-launch=false" disables auto-start; a space follows every argument, even
                    // the flag, so {"a", "-launch=false", "b"} yields "a  b ".
                    if (arg.startsWith("-launch=")) {
                        isLaunch = !"false".equalsIgnoreCase(arg.substring("-launch=".length()));
                    } else {
                        arguments.append(arg);
                    }
                    arguments.append(" ");
                }
            }

            File home = ApplicationBootstrap.getHomeDirectory();
            ApplicationLogger.debug("홈 디렉토리: " + home);
            // work/in and work/out under the home directory are the exchange folders for command
            // and reply files.
            File inDir = new File(home, "work/in");
            if (!inDir.exists()) {
                inDir.mkdirs();
            }

            File outDir = new File(home, "work/out");
            if (!outDir.exists()) {
                outDir.mkdirs();
            }

            File tempDirectory = new File(new File(System.getProperty("java.io.tmpdir")), "ddmd");
            if (!tempDirectory.exists()) {
                tempDirectory.mkdirs();
            }

            // While an update or the launcher's loading phase holds its lock, the command is
            // refused with exit -1.
            if (isLocked(tempDirectory, "update")) {
                JOptionPane.showMessageDialog(null, "업데이트 중입니다.", title, JOptionPane.INFORMATION_MESSAGE);
                System.exit(-1);
            }

            if (isLocked(tempDirectory, "loading")) {
                JOptionPane.showMessageDialog(null, "launcher가 로딩 중입니다. 잠시 후 다시 시도하여 주십시오.", title,
                        JOptionPane.INFORMATION_MESSAGE);
                System.exit(-1);
            }

            // A free launcher lock means no launcher is running; with launching allowed, the exe
            // is run with "start" and this thread waits for that process to exit.
            if (!isLocked(tempDirectory, "launcher")) {
                if (isLaunch) {
                    File homeDir = ApplicationBootstrap.getHomeDirectory();
                    File launcherExe = new File(homeDir, "bin/launcher.exe");
                    try {
                        Process proc = Runtime.getRuntime().exec(new String[] { launcherExe.getAbsolutePath(), "start" }, null,
                                launcherExe.getParentFile());
                        proc.waitFor();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "launcher 구동에 실패하였습니다.", title, JOptionPane.ERROR_MESSAGE);
                        System.exit(-1);
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "launcher가 구동 중이 아닙니다.", title, JOptionPane.INFORMATION_MESSAGE);
                    System.exit(-1);
                }
            }

            String result = System.getProperty("result");
            boolean hasResult = "true".equalsIgnoreCase(result);

            Date today = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // Gives a 14-digit, second-resolution stamp. createTempFile adds a unique number to it
            // and creates the file, so commands within the same second get distinct names.
            String time = sdf.format(today);

            // The reply file in work/out reuses the command file's generated name.
            File in = File.createTempFile("cmd" + time, "", inDir);
            // Backslashes become forward slashes in the paths written to the command file and used
            // for the ".end" markers.
            String inPath = in.getAbsolutePath().replace('\\', '/');
            File out = new File(outDir, in.getName());
            String outPath = out.getAbsolutePath().replace('\\', '/');

            PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(in))));
            writer.println("command = " + command);
            writer.println("arguments = " + arguments.toString());
            if (hasResult) {
                writer.println("result = " + outPath);
            }
            writer.close();

            // Created only after the writer is closed, so the marker's existence means the command
            // file is fully written.
            File inEnd = new File(inPath + ".end");
            inEnd.createNewFile();

            // Without -Dresult=true nothing waits for a reply.
            if (!hasResult) {
                System.exit(0);
            }
            // Polls every 200 ms with no upper time limit until the reply marker appears.
            int sleepTime = 200;
            File outEnd = new File(outPath + ".end");
            try {
                while (!outEnd.exists()) {
                    Thread.sleep(sleepTime);
                }
            } catch (InterruptedException e) {
                System.exit(-1);
            }

            // Lines are joined without separators and then trimmed.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(out)));
            StringBuilder res = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                res.append(line);
            }
            reader.close();
            // Marker and reply are deleted once read, so the out folder does not keep old replies.
            outEnd.delete();
            out.delete();
            line = res.toString().trim();

            String outfile = System.getProperty("out");
            PrintStream ps;
            // -Dout redirects the reply into a file; otherwise closing ps closes System.out.
            if (outfile != null) {
                out = new File(outfile);
                ps = new PrintStream(new BufferedOutputStream(new FileOutputStream(out)));
            } else {
                ps = System.out;
            }
            ps.println(line);
            ps.flush();
            ps.close();

            try {
                // A reply such as "3" becomes exit status 3; non-numeric text falls through to
                // exit 0.
                int status = Integer.parseInt(line.trim());
                System.exit(status);
            } catch (NumberFormatException e) {
                // nop
            }

            System.exit(0);
        } catch (Throwable t) {
            ApplicationLogger.error("모듈 수행 실패", t);
            System.exit(-1);
        }
    }
}
