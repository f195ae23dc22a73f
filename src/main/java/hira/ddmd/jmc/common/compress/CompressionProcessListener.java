/*
 * Receives compression and decompression progress: the file count and total size, per-file start,
 * byte progress and end, and completion.
 */
package hira.ddmd.jmc.common.compress;

import java.io.File;

/**
 * 압축/압축 해제 진행 상황을 통지받는다.
 */
public interface CompressionProcessListener {

	void beforeProcess(int fileCount, long totalSize);

	void beforeFileProcess(File file);

	void fileProcessing(File file, long fileProcessedSize, long fileSize);

	void afterFileProcess(File file);

	void afterProcessCompleted();
}
