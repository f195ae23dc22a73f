package hira.ddmd.jmc.common.io;

import java.io.File;

/**
 * 주시 중인 디렉토리의 파일 변경을 통지받는다.
 */
public interface DirectoryWatcherListener {

	void onFileCreated(File file);

	void onFileChanged(File file);

	void onFileDeleted(File file);
}
