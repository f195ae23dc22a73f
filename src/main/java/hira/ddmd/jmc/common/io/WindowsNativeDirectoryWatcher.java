/*
 * Implements the directory watcher on Windows through the JNA W32FileMonitor, which pushes native
 * change notifications to fileChanged instead of polling. Registered directories are kept as
 * canonical paths in a list guarded by observersLock. start creates the monitor and watches every
 * listed directory, addFile and removeFile also update a running monitor, and stop disposes the
 * monitor and forgets the list. fileChanged drops a follow-up event that arrives within 2 ms of a
 * type 32 event, and maps the remaining event types to created, deleted or changed calls on every
 * listener.
 */
package hira.ddmd.jmc.common.io;

import com.sun.jna.platform.FileMonitor;
import com.sun.jna.platform.win32.W32FileMonitor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Windows Native 기반 Directory Watcher
 *
 */
public class WindowsNativeDirectoryWatcher extends DirectoryWatcher implements FileMonitor.FileListener {

    private FileMonitor fm;
    private List<DirectoryWatcherListener> listeners = new CopyOnWriteArrayList<DirectoryWatcherListener>();
    private final Lock observersLock = new ReentrantLock();

    /**
     * Canonical directories; the contains() check in addFile keeps each one in the list at most
     * once.
     */
    private List<File> directories = new ArrayList<File>();
    /**
     * Written from the monitor's callback thread; volatile makes the last event visible to the
     * next callback, whichever thread runs it.
     */
    private volatile FileMonitor.FileEvent previousEvent;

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

        observersLock.lock();
        try {
            // Canonicalized inside the lock; an IOException here or from addWatch is reported as
            // 9703.
            file = file.getCanonicalFile();
            if (directories.contains(file)) {
                return;
            }
            directories.add(file);

            if (fm != null) {
                fm.addWatch(file);
            }

        }
        catch (IOException e) {
            throw new DirectoryWatcherException(9703, "주시 대상 파일을 추가하지 못했습니다. "+file, e);
        }
        finally {
            observersLock.unlock();
        }
    }

    public void removeFile(File file) {

        if (file == null) {
            return;
        }

        try {
            file = file.getCanonicalFile();
        }
        catch (IOException e) {
            // 정규화하지 못하면 주어진 경로를 그대로 사용
        }

        observersLock.lock();
        try {
            directories.remove(file);

            if (fm != null) {
                fm.removeWatch(file);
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
                c.addAll(directories);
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
            // Each start builds a fresh native monitor and registers this object as its listener
            // before adding the watches.
            fm = new W32FileMonitor();
            fm.addFileListener(this);

            try {
                for (File file : directories) {
                    fm.addWatch(file);
                }
            }
            catch (IOException e) {
                throw new DirectoryWatcherException(9701, "파일 주시자를 시작하는 도중 오류가 발생하였습니다.", e);
            }
        }
        finally {
            observersLock.unlock();
        }
    }

    public void stop() {
        observersLock.lock();
        try {
            if (fm != null) {
                fm.dispose();
            }
            fm = null;
            // Clearing forgets every directory, so they must be added again after a restart.
            directories.clear();
        }
        finally {
            observersLock.unlock();
        }
    }

    private volatile long previousEventTime = 0l;

    public void fileChanged(FileMonitor.FileEvent event) {

        long eventTime = System.nanoTime();
        boolean consume = false;

        // Converts nanoseconds to whole milliseconds by integer division: a gap of 1,999,999 ns
        // gives 1 and counts as under 2 ms, while 2,000,000 ns gives 2.
        long diffms = (eventTime - previousEventTime) / 1000000l;
        if (diffms < 2l) {
            if (previousEvent != null) {
                if (previousEvent.getType() == 32) {  // 직전 이벤트가 유형 32이면 2ms 이내의 이벤트는 무시
                    consume = true;
                }
            }
        }

        // The current event becomes the reference for the next call even when it is dropped, so a
        // third event within 2 ms of a dropped one is compared against that dropped event's type,
        // not the earlier type 32.
        previousEvent = event;
        previousEventTime = eventTime;

        if (consume) {
            return;
        }

        int type = event.getType();
        File file = event.getFile();

        // Types 1 and 32 become creations, 2 and 16 deletions, and 4, 64, 128 and 256 changes; any
        // other type reaches no listener.
        switch (type) {
        case 1:
        case 32:
            for (DirectoryWatcherListener listener : listeners) {
                listener.onFileCreated(file);
            }
            break;
        case 2:
        case 16:
            for (DirectoryWatcherListener listener : listeners) {
                listener.onFileDeleted(file);
            }
            break;
        case 4:
        case 64:
        case 128:
        case 256:
            for (DirectoryWatcherListener listener : listeners) {
                listener.onFileChanged(file);
            }
            break;
        }
    }
}
