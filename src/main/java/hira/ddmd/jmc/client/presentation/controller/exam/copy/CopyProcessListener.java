/*
 * Declares a copy run's progress callbacks: totals with source and target folders, per-file start,
 * bytes processed against size, per-file end, completion.
 */
package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import java.io.File;

/**
 * 파일 복사 진행 상황을 통지받는다.
 */
public interface CopyProcessListener {

	void beforeProcess(int fileCount, long totalSize, String beforeDir, String afterDir);

	void beforeFileProcess(File file);

	void fileProcessing(File file, long fileProcessedSize, long fileSize);

	void afterFileProcess(File file);

	void afterProcessCompleted();
}
