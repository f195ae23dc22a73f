/*
 * The static openFileWatcher picks an implementation from os.name. Callers then use the abstract
 * methods to manage listeners and watched files and to start and stop watching.
 */
package hira.ddmd.jmc.common.io;

import java.io.File;
import java.util.Collection;

/**
 * 디렉토리 주시자. Windows에서는 네이티브 주시자를, 그 밖에서는 폴링 주시자를 사용한다.
 */
public abstract class DirectoryWatcher {

	public static DirectoryWatcher openFileWatcher() {
		// A missing os.name falls back to "", which picks the polling watcher. Lower-casing makes
		// the prefix test ignore case.
		String osName = System.getProperty("os.name", "").toLowerCase();
		if (osName.startsWith("windows")) {
			return new WindowsNativeDirectoryWatcher();
		}
		return new CommonsPollingDirectoryWatcher();
	}

	public abstract void addFileWatcherListener(DirectoryWatcherListener listener);

	public abstract void removeFileWatcherListener(DirectoryWatcherListener listener);

	public abstract Collection<DirectoryWatcherListener> getFileWatcherListeners();

	public abstract void addFile(File file) throws DirectoryWatcherException;

	public abstract void removeFile(File file);

	public abstract Collection<File> getWatchedFiles();

	public abstract void start() throws DirectoryWatcherException;

	public abstract void stop() throws DirectoryWatcherException;
}
