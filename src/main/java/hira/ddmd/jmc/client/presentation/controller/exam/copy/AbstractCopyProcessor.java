/*
 * The base for copiers, which keeps the listeners and sends each progress event to all of them in
 * the order they were added. Subclasses do the copying in engineCopy and call the fire methods as
 * it proceeds.
 */
package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 복사기의 공통 부분: 리스너 관리와 진행 상황 통지. 실제 복사는 {@link #engineCopy}가 한다.
 */
public abstract class AbstractCopyProcessor {
	/**
	 * A copy-on-write list lets listeners be added during event delivery, and each loop sees the
	 * list as it was when the loop began.
	 */
	private final List<CopyProcessListener> listeners = new CopyOnWriteArrayList<CopyProcessListener>();

	public void addCopyProcessListener(CopyProcessListener listener) {
		// Null listeners are ignored, so the fire loops never meet null; a listener added twice
		// receives every event twice.
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public abstract void engineCopy(File[] sourceFiles, String dir, String surName);

	protected void fireBeforeProcess(int fileCount, long totalSize, String beforeDir, String afterDir) {
		for (CopyProcessListener listener : listeners) {
			listener.beforeProcess(fileCount, totalSize, beforeDir, afterDir);
		}
	}

	protected void fireBeforeFileProcess(File file) {
		for (CopyProcessListener listener : listeners) {
			listener.beforeFileProcess(file);
		}
	}

	protected void fireFileProcessing(File file, long fileProcessedSize, long fileSize) {
		for (CopyProcessListener listener : listeners) {
			listener.fileProcessing(file, fileProcessedSize, fileSize);
		}
	}

	protected void fireAfterFileProcess(File file) {
		for (CopyProcessListener listener : listeners) {
			listener.afterFileProcess(file);
		}
	}

	protected void fireAfterProcessCompleted() {
		for (CopyProcessListener listener : listeners) {
			listener.afterProcessCompleted();
		}
	}
}
