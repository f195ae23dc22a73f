/*
 * Provides Windows helpers for the client: a per-panel single-instance check built on an exclusive
 * file lock, recursive file removal, registry string reads, writes and deletes, and process
 * termination by name or PID. Lock state lives in the static locks map, guarded by synchronizing
 * on it, so ensureOpen and closeLockFile must be given the same temp directory and panel name. The
 * registry and kill helpers branch on isOldWindows. They either run reg, tasklist and taskkill
 * from the home bin directory or fall back to scripts and kill.exe under resources/win98. The
 * registry methods log and swallow command failures rather than throwing them.
 */
package hira.ddmd.jmc.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationProcessUtils {

    /**
     * Lock file names are this prefix plus the panel name, e.g. panel "main" locks
     * ddmd.client.process.lock.main in the temp directory.
     */
    private static final String PROCESS_FILE_PREFIX = "ddmd.client.process.lock.";
    
    private static final String REGQUERY_UTIL = "reg query ";
    private static final String REGADD_UTIL = "reg add ";
    private static final String REGDELETE_UTIL = "reg delete ";
    
    /**
     * Maps each panel name to the open channel whose file lock this JVM holds; the lock stays held
     * while the channel is open, and closing the channel releases it.
     */
    private static final Map<String, FileChannel> locks = new HashMap<String, FileChannel>();

    /**
     * Returns true if the panel is already open, meaning someone else holds the lock file, and
     * false when this call took the lock; a null panel name throws IllegalStateException.
     */
    public static boolean ensureOpen(File tempDirectory, String panelName) throws IOException {
        
        if (panelName == null) {
            throw new IllegalStateException("No defined module name");
        }
        
        File lockFile = new File(tempDirectory, PROCESS_FILE_PREFIX + panelName);
        
        // Any lock this JVM already holds for the panel is released and its file deleted first, so
        // the tryLock below tests only for other holders.
        closeLockFile(tempDirectory, panelName);
        
        synchronized (locks) {
            // closeLockFile and this block synchronize separately, so another thread may have
            // acquired the panel in between; that case counts as already open.
            if (locks.containsKey(panelName)) {
                return true;
            }
            FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // tryLock returns null without waiting when another process holds the lock; the
            // channel is then closed so its handle is not kept, and the answer is true.
            FileLock lock = channel.tryLock();
            if (lock == null) {
                channel.close();
                return true;
            }
            locks.put(panelName, channel);
            // The file is removed at normal JVM exit even if closeLockFile is never called.
            lockFile.deleteOnExit();
            return false;
        }
    }

    /**
     * Does nothing when this JVM holds no lock for the panel; a close failure is logged and
     * deletion of the file is still attempted.
     */
    public static void closeLockFile(File tempDirectory, String panelName) {
        
        synchronized (locks) {
            if (locks.containsKey(panelName)) {
                try {
                    locks.remove(panelName).close();
                    ApplicationLogger.debug(panelName + " 락이 해제되었습니다.");
                } catch (IOException e) {
                    ApplicationLogger.error(panelName + " 락을 해제 도중 오류가 발생하였습니다.", e);
                }
                // Only a lock file this JVM held is deleted; another process's file stays in place.
                File lockFile = new File(tempDirectory, PROCESS_FILE_PREFIX + panelName);
                if (lockFile.exists()) {
                    lockFile.delete();
                    ApplicationLogger.debug(panelName + " 락 파일을 삭제하였습니다. " + lockFile);
                }
            }
        }
    }

    /**
     * Deletes files depth-first but leaves every directory, nested ones included, in place; delete
     * results are ignored, so files that cannot be deleted remain without notice.
     */
    public static void clearDirectory(File directory) {
        
        if (directory == null || directory.isDirectory() == false) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error or denied access, which ends the call just as an
        // empty directory does.
        if (files == null || files.length == 0) {
            return;
        }
        
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * Returns the string data of the named value under key, or null when key is null, the value is
     * not found or any error occurs. On current Windows it runs reg query with quoted key and name
     * and takes the text after REG_EXPAND_SZ or REG_SZ; on old Windows it runs RegRead.vbs through
     * cscript and returns its whole trimmed output.
     */
    public static String readRegStr(String key, String name) {
        
        if (key == null) {
            return null;
        }
        
        key = key.trim();
        ApplicationLogger.debug(key + " - " + name + " 값을 레지스트리에서 검색합니다.");
        
        String value = null;
        try {
            
            if (isOldWindows() == false) {
                key = "\"" + key + "\"";
                name = "\"" + name + "\"";
                
                File bin = new File(ApplicationBootstrap.getHomeDirectory(), "bin");
                String command = REGQUERY_UTIL + key + " /v " + name + "";
                ApplicationLogger.debug("명령어: " + command);
                Process process = Runtime.getRuntime().exec(command, null, bin);
                
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Lines are joined without separators, so the search below sees the whole output
                // as one string.
                StringBuilder sb = new StringBuilder();
                try {
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                
                // the value follows the type name in the "reg query" output
                String result = sb.toString();
                String typeName = "REG_EXPAND_SZ";
                // E.g. output containing "Path    REG_SZ    C:\app\x.exe" yields "C:\app\x.exe"
                // once the text after REG_SZ is trimmed.
                int typeIndex = result.indexOf(typeName);
                if (typeIndex == -1) {
                    typeName = "REG_SZ";
                    typeIndex = result.indexOf(typeName);
                }
                
                // If neither type name appears, for example because the value does not exist,
                // value stays null.
                if (typeIndex != -1) {
                    value = result.substring(typeIndex + typeName.length()).trim();
                }
            } else {
                File homeDir = ApplicationBootstrap.getHomeDirectory();
                File win98Dir = new File(homeDir, "resources/win98").getCanonicalFile();
                File regRead = new File(win98Dir, "RegRead.vbs");
                
                // Key and name are joined with a backslash into one quoted argument for the
                // script.
                String command = "cscript //b \"" + regRead.getAbsolutePath() + "\" \"" + key + "\\" + name + "\"";
                ApplicationLogger.debug("명령어: " + command);
                
                Process process = Runtime.getRuntime().exec(command, null, win98Dir);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder sb = new StringBuilder();
                try {
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                value = sb.toString().trim();
            }
            
        } catch (Throwable e) {
            ApplicationLogger.error(e);
        }
        
        if (value != null) {
            ApplicationLogger.debug("레지스트리에서 검색된 값: " + value);
        }
        return value;
    }

    /**
     * Stores value as REG_SZ under key and name, overwriting existing data; null arguments throw
     * NullPointerException, while command failures are only logged. Both branches wait for the
     * spawned process to finish.
     */
    public static void writeRegStr(String key, String name, String value) {
        
        if (key == null || name == null || value == null) {
            throw new NullPointerException();
        }
        key = key.trim();
        ApplicationLogger.debug("레지스트리의 " + key + " - " + name + " 에 " + value + " 값을 기록합니다.");
        
        try {
            
            if (isOldWindows() == false) {
                key = "\"" + key + "\"";
                name = "\"" + name + "\"";
                // Embedded double quotes are backslash-escaped so the /d argument stays one quoted
                // token, e.g. "x.exe" start becomes "\"x.exe\" start".
                value = value.replace("\"", "\\\"");
                value = "\"" + value + "\"";
                
                File bin = new File(ApplicationBootstrap.getHomeDirectory(), "bin");
                // /f makes reg add overwrite without prompting, so the process never waits for
                // input.
                String command = REGADD_UTIL + key + " /f /v " + name + " /t REG_SZ /d " + value;
                ApplicationLogger.debug("명령어: " + command);
                
                Process process = Runtime.getRuntime().exec(command, null, bin);
                process.waitFor();
            } else {
                File homeDir = ApplicationBootstrap.getHomeDirectory();
                File win98Dir = new File(homeDir, "resources/win98").getCanonicalFile();
                File regWrite = new File(win98Dir, "RegWrite.vbs");
                
                // In this branch double quotes in the value are replaced by single quotes rather
                // than escaped, so stored data differs from the input when it contains them.
                String command = "cscript //b \"" + regWrite.getAbsolutePath() + "\" \"" + key + "\\" + name + "\" \""
                        + value.replace('"', '\'') + "\" \"REG_SZ\"";
                ApplicationLogger.debug("명령어: " + command);
                
                Process process = Runtime.getRuntime().exec(command, null, win98Dir);
                process.waitFor();
            }
        } catch (Throwable e) {
            ApplicationLogger.error(e);
        }
    }

    /**
     * Removes the named value under key with reg delete /f, or with RegDelete.vbs on old Windows;
     * null arguments throw NullPointerException, other failures are logged.
     */
    public static void deleteRegStr(String key, String name) {
        
        if (key == null || name == null) {
            throw new NullPointerException();
        }
        
        key = key.trim();
        ApplicationLogger.debug(key + " - " + name + " 값을 레지스트리에서 삭제합니다.");
        
        try {
            if (isOldWindows() == false) {
                key = "\"" + key + "\"";
                name = "\"" + name + "\"";
                
                File bin = new File(ApplicationBootstrap.getHomeDirectory(), "bin");
                String command = REGDELETE_UTIL + key + " /v " + name + " /f";
                ApplicationLogger.debug("명령어: " + command);
                
                Process process = Runtime.getRuntime().exec(command, null, bin);
                
                process.waitFor();
            } else {
                File homeDir = ApplicationBootstrap.getHomeDirectory();
                File win98Dir = new File(homeDir, "resources/win98").getCanonicalFile();
                File regWrite = new File(win98Dir, "RegDelete.vbs");
                
                String command = "cscript //b \"" + regWrite.getAbsolutePath() + "\" \"" + key + "\\" + name + "\"";
                ApplicationLogger.debug("명령어: " + command);
                
                Process process = Runtime.getRuntime().exec(command, null, win98Dir);
                process.waitFor();
            }
        } catch (Throwable e) {
            ApplicationLogger.error(e);
        }
    }

    /**
     * Kills the first process whose tasklist CSV line contains name anywhere in the line, then
     * returns; a matching line that fails to parse or kill is skipped and the search goes on. On
     * old Windows the name goes straight to kill.exe.
     */
    public static void killProcess(String name) throws IOException, InterruptedException {
        
        if (isOldWindows() == false) {
            File bin = new File(ApplicationBootstrap.getHomeDirectory(), "bin");
            String command = "tasklist /fo \"CSV\"";
            ApplicationLogger.debug("명령어: " + command);
            
            Process proc = Runtime.getRuntime().exec(command, null, bin);
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line = null;
            List<String> lines = new ArrayList<String>();
            // All output is read before any kill is issued.
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
            
            for (String procLine : lines) {
                if (procLine.contains(name)) {
                    try {
                        ApplicationLogger.debug(procLine + " 프로세스를 찾았습니다.");
                        // second CSV column of tasklist output is the quoted PID
                        String[] splitted = procLine.split(",");
                        String pid = splitted[1];
                        // E.g. the line "app.exe","1234","Console",... gives column "1234", whose
                        // quotes become spaces and are trimmed away to 1234.
                        pid = pid.replace('"', ' ').trim();
                        killProcess(Integer.parseInt(pid));
                        return;
                    } catch (Exception ignore) {
                    }
                }
            }
        } else {
            killProcess98(name);
        }
    }

    /**
     * Force-kills the PID with taskkill /f and waits for it; on old Windows the PID is passed as
     * text to kill.exe.
     */
    public static void killProcess(int pid) throws IOException, InterruptedException {
        if (isOldWindows() == false) {
            File bin = new File(ApplicationBootstrap.getHomeDirectory(), "bin");
            String command = "taskkill /f /pid " + pid;
            ApplicationLogger.debug("명령어: " + command);
            
            Process proc = Runtime.getRuntime().exec(command, null, bin);
            proc.waitFor();
        } else {
            killProcess98("" + pid);
        }
    }

    /**
     * args is passed as one argument and may be a process name or a PID.
     */
    public static void killProcess98(String args) throws IOException, InterruptedException {
        File homeDir = ApplicationBootstrap.getHomeDirectory();
        File win98Dir = new File(homeDir, "resources/win98").getCanonicalFile();
        File killExe = new File(win98Dir, "kill.exe");
        // The array form of exec passes args as a single argument even if it contains spaces.
        Process proc = Runtime.getRuntime().exec(new String[] { killExe.getAbsolutePath(), "/f", args }, null, win98Dir);
        proc.waitFor();
    }
    
    /**
     * Reads the install location from the uninstall registry entry, runs jre/bin/jps.exe there and
     * kills the first Java process whose jps line contains name; it returns quietly if the
     * registry value or jps.exe is missing.
     */
    public static void killJavaProcess(String name) throws IOException, InterruptedException {
        
        String installLocation = ApplicationProcessUtils.readRegStr(
                "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\DDMD", "InstallLocation");
        if (installLocation == null) {
            return;
        }
        
        File homeDir = new File(installLocation);
        File jpsFile = new File(homeDir, "jre/bin/jps.exe");
        if (jpsFile.exists() == false) {
            return;
        }
        
        Process proc = Runtime.getRuntime().exec(new String[] { jpsFile.getAbsolutePath() }, null, jpsFile.getParentFile());
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
        String line = null;
        List<String> lines = new ArrayList<String>();
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        reader.close();
        
        for (String procLine : lines) {
            if (procLine.contains(name)) {
                try {
                    ApplicationLogger.debug(procLine + " java 프로세스를 찾았습니다.");
                    // jps prints the PID followed by the main class, so the first space-separated
                    // token is the PID, e.g. "4312 Launcher" gives 4312.
                    String[] splitted = procLine.split(" ");
                    int pid = Integer.parseInt(splitted[0]);
                    ApplicationProcessUtils.killProcess(pid);
                    return;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Returns true when the lowercased os.name contains "98", "me" or "2000"; any other name,
     * non-Windows ones included, selects the current-Windows branches.
     */
    public static boolean isOldWindows() {
        
        String osName = System.getProperty("os.name").toLowerCase();
        if (osName.contains("98") || osName.contains("me") || osName.contains("2000")) {
            return true;
        }
        return false;
    }

    /**
     * Writes a launcher command line to the Run key, reads it back and prints what the registry
     * returns.
     */
    public static void main(String args[]) throws IOException, InterruptedException {
        String launcher = "\"C:\\hira\\DDMD_20110421\\bin\\launcher.exe\" start";
        writeRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", "DDMD Launcher", launcher);
        launcher = readRegStr("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", "DDMD Launcher");
        System.out.println(launcher);
    }

}
