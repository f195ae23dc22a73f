/*
 * Keeps the listener list for one compressor or decompressor. Each fire method passes a progress
 * notification to every registered listener in the order they were added. Subclasses call these
 * methods at each stage of their work.
 */
package hira.ddmd.jmc.common.compress;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 압축기와 압축 해제기가 공유하는 진행 상황 리스너 관리 및 통지 기능.
 */
public abstract class CompressionContextDelegateSupports {
	/**
	 * Copy-on-write lets listeners be added while a notification loop runs; the running loop keeps
	 * iterating over its old snapshot.
	 */
	private final List<CompressionProcessListener> listeners = new CopyOnWriteArrayList<CompressionProcessListener>();

	public void addCompressionProcessListener(CompressionProcessListener listener) {
		// Null listeners are dropped so the fire loops need no null check. The same listener added
		// twice is called twice.
		if (listener != null) {
			listeners.add(listener);
		}
	}

	protected void fireBeforeProcess(int fileCount, long totalSize) {
		for (CompressionProcessListener listener : listeners) {
			// An exception from a listener ends the loop and reaches the caller, so the remaining
			// listeners are not notified.
			listener.beforeProcess(fileCount, totalSize);
		}
	}

	protected void fireBeforeFileProcess(File file) {
		for (CompressionProcessListener listener : listeners) {
			listener.beforeFileProcess(file);
		}
	}

	protected void fireFileProcessing(File file, long fileProcessedSize, long fileSize) {
		for (CompressionProcessListener listener : listeners) {
			listener.fileProcessing(file, fileProcessedSize, fileSize);
		}
	}

	protected void fireAfterFileProcess(File file) {
		for (CompressionProcessListener listener : listeners) {
			listener.afterFileProcess(file);
		}
	}

	protected void fireAfterProcessCompleted() {
		for (CompressionProcessListener listener : listeners) {
			listener.afterProcessCompleted();
		}
	}
}
