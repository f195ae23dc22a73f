/*
 * Implements the directory watcher by polling. Each registered directory gets a commons-io
 * FileAlterationObserver, and a FileAlterationMonitor thread checks them every interval
 * milliseconds. The monitor calls back into this class, which forwards each create, delete or
 * change to every registered listener. Directories may be added before or after start;
 * observersLock guards the directory map and the monitor so that registration and start/stop don't
 * interleave. stop discards the monitor and forgets all directories, so they have to be added
 * again before the next start.
 */
package hira.ddmd.jmc.common.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

/**
 * Commons-IO 기반 Directory Watcher
 *
 */
public class CommonsPollingDirectoryWatcher extends DirectoryWatcher implements
        FileAlterationListener {

    /**
     * Poll period in milliseconds used by the no-argument constructor.
     */
    private static final long DEFAULT_MONITOR_INTERVAL = 500l;
    private long interval;

    private FileAlterationMonitor monitor;
    /**
     * A copy-on-write list lets the monitor thread iterate listeners while other threads add or
     * remove them, without locking and without ConcurrentModificationException.
     */
    private List<DirectoryWatcherListener> listeners = new CopyOnWriteArrayList<DirectoryWatcherListener>();
    private final Lock observersLock = new ReentrantLock();

    /**
     * Keyed by canonical file, so two spellings of the same directory share one entry and one
     * observer.
     */
    private Map<File, FileAlterationObserver> directories = new HashMap<File, FileAlterationObserver>();

    public CommonsPollingDirectoryWatcher() {
        this(DEFAULT_MONITOR_INTERVAL);
    }

    public CommonsPollingDirectoryWatcher(long interval) {
        this.interval = interval;
    }

    public void addFileWatcherListener(DirectoryWatcherListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    public void removeFileWatcherListener(DirectoryWatcherListener listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    public Collection<DirectoryWatcherListener> getFileWatcherListeners() {
        Collection<DirectoryWatcherListener> c = new ArrayList<DirectoryWatcherListener>();
        c.addAll(listeners);
        return c;
    }

    public void addFile(File file) throws DirectoryWatcherException {
        if (file == null) {
            return;
        }
        else if (!file.exists()) {
            throw new DirectoryWatcherException(9704, "존재하지 않는 대상은 주시할 수 없습니다. "+file);
        }
        else if (!file.isDirectory()) {
            throw new DirectoryWatcherException(9705, "대상이 디렉토리가 아닙니다. "+file);
        }

        try {
            // Canonicalizing here matches the keys stored in directories and looked up by
            // removeFile.
            file = file.getCanonicalFile();
        }
        catch (IOException e) {
            throw new DirectoryWatcherException(9703, "주시 대상 파일을 추가하지 못했습니다. "+file, e);
        }

        observersLock.lock();
        try {
            FileAlterationObserver observer = new FileAlterationObserver(file);
            observer.addListener(this);
            if (monitor != null) {
                try {
                    // The observer is initialized here only when the monitor already runs, so it
                    // records the directory's current contents before its first poll; if this
                    // throws, the map is unchanged because put comes after.
                    observer.initialize();
                }
                catch (Exception e) {
                    throw new DirectoryWatcherException(9703, "주시 대상 파일을 추가하지 못했습니다. "+file, e);
                }
            }
            FileAlterationObserver old = directories.put(file, observer);

            if (monitor != null) {
                // Re-adding a directory replaces its observer; the old one is taken off the
                // monitor so the directory is not polled twice.
                if (old != null) {
                    monitor.removeObserver(old);
                }
                monitor.addObserver(observer);
            }
        }
        finally {
            observersLock.unlock();
        }
    }

    public void removeFile(File file) {
        if (file != null) {
            try {
                file = file.getCanonicalFile();
            }
            catch (IOException e) {
                // 정규 경로를 얻지 못하면 전달된 경로 그대로 사용
            }
        }
        observersLock.lock();
        try {
            // A null file or a directory never added is a no-op, since addFile never stores null.
            if (directories.containsKey(file)) {
                FileAlterationObserver observer = directories.remove(file);
                if (monitor != null) {
                    monitor.removeObserver(observer);
                }
            }
        }
        finally {
            observersLock.unlock();
        }
    }

    public Collection<File> getWatchedFiles() {
        observersLock.lock();
        try {
            Collection<File> c = new ArrayList<File>();
            if (directories.size() > 0) {
                c.addAll(directories.keySet());
            }
            return c;
        }
        finally {
            observersLock.unlock();
        }
    }

    public void start() throws DirectoryWatcherException {
        observersLock.lock();
        try {
            // Calling start while the monitor is running does nothing.
            if (monitor != null) {
                return;
            }

            monitor = new FileAlterationMonitor(interval);

            // Directories added before start are attached here in one pass under the lock, so none
            // added concurrently is missed.
            for (FileAlterationObserver observer : directories.values()) {
                monitor.addObserver(observer);
            }

            monitor.start();
        }
        catch (Throwable t) {
            throw new DirectoryWatcherException(9701, "파일 주시자를 시작하는 도중 오류가 발생하였습니다.", t);
        }
        finally {
            observersLock.unlock();
        }
    }

    public void stop() throws DirectoryWatcherException {
        observersLock.lock();
        try {
            if (monitor == null) {
                return;
            }

            monitor.stop();
            monitor = null;
            // Clearing forgets every directory, so a later start watches nothing until addFile is
            // called again.
            directories.clear();
        }
        catch (Throwable t) {
            throw new DirectoryWatcherException(9701, "파일 주시자를 종료하는 도중 오류가 발생하였습니다.", t);
        }
        finally {
            observersLock.unlock();
        }
    }

    /**
     * Directory events go to the same listener methods as file events, so the call alone does not
     * tell a listener which kind changed.
     */
    public void onDirectoryCreate(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileCreated(file);
        }
    }

    public void onDirectoryDelete(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileDeleted(file);
        }
    }

    public void onDirectoryChange(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileChanged(file);
        }
    }

    public void onFileCreate(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileCreated(file);
        }
    }

    public void onFileDelete(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileDeleted(file);
        }
    }

    public void onFileChange(File file) {
        for (DirectoryWatcherListener listener : listeners) {
            listener.onFileChanged(file);
        }
    }

    /**
     * Called by the observer around each poll; no action is needed here.
     */
    public void onStart(FileAlterationObserver fileAlterationObserver) {}
    public void onStop(FileAlterationObserver fileAlterationObserver) {}
}
