/*
 * Copies every regular file under a source folder into bkupDir/<source name>, keeping the tree, on
 * a task submitted through ClientContext. backup first walks the tree with collect to gather
 * source/target pairs and the byte total, then copies the pairs in order. The volatile cancelled
 * flag, set by cancel, is polled per folder, per file and per buffer.
 */
package hira.ddmd.jmc.client.presentation.controller.mng;

import hira.ddmd.jmc.client.ClientContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * 폴더 백업. 원본 폴더를 백업 폴더 아래에 같은 이름으로 통째로 복사하며, 진행 상황을 BackupListener로 알린다.
 */
public class DocBackupController {

	/**
	 * 백업 진행 통지.
	 */
	public interface BackupListener {
		void onPrepareStart(File orgDir, File bkupDir);

		void onPreparing(File srcDir, File destDir, int fileCount, long length);

		void onPrepared(File orgDir, File bkupDir, int allFileCount, long allFileSum);

		void onBackupCancelled();

		void onBackupCompleted();

		void onBackupFailed(Throwable e);

		void onFileCopyStart(File orgFile, File bkupFile);

		void onFileCoping(File orgFile, File bkupFile, long copySize);

		void onFileCopied(File orgFile, File bkupFile);
	}

	/**
	 * Each read fills at most this many bytes, so a 200 KB file needs at least four onFileCoping
	 * calls (64+64+64+8 KB).
	 */
	private static final int BUFFER_SIZE = 64 * 1024;

	/**
	 * Task of the latest executeBackup; cancel only reads it to tell whether a run is still going.
	 */
	private Future<Void> future;
	/**
	 * Written by cancel on the caller's thread and read on the worker thread.
	 */
	private volatile boolean cancelled;

	/**
	 * 백업을 별도 쓰레드에서 시작한다.
	 */
	public synchronized void executeBackup(final File orgDir, final File bkupDir, final BackupListener listener) {
		// Cleared so a cancel from an earlier run does not stop this one.
		cancelled = false;
		future = ClientContext.submit(new Callable<Void>() {
			public Void call() {
				try {
					backup(orgDir, bkupDir, listener);
					listener.onBackupCompleted();
				} catch (CancellationException e) {
					listener.onBackupCancelled();
				} catch (Throwable t) {
					// Any other error thrown after cancel was requested is reported as a cancel,
					// not a failure.
					if (cancelled) {
						listener.onBackupCancelled();
					} else {
						listener.onBackupFailed(t);
					}
				}
				return null;
			}
		});
	}

	/**
	 * 진행 중인 백업을 멈춘다. 멈추라고 알렸으면 true, 진행 중인 백업이 없으면 false.
	 */
	public synchronized boolean cancel() {
		// true only means the flag was set; the task is not interrupted and stops at its next
		// check.
		if (future == null || future.isDone()) {
			return false;
		}
		cancelled = true;
		return true;
	}

	private void checkCancelled() {
		if (cancelled) {
			throw new CancellationException();
		}
	}

	private void backup(File orgDir, File bkupDir, BackupListener listener) throws IOException {
		listener.onPrepareStart(orgDir, bkupDir);

		// With orgDir C:/docs and bkupDir D:/bk, files land under D:/bk/docs.
		File destRoot = new File(bkupDir, orgDir.getName());
		List<File[]> files = new ArrayList<File[]>();
		// One-element array so every recursive collect call adds to the same total.
		long[] sum = new long[1];
		// The whole tree is listed before any copy so onPrepared can report the full count and
		// size.
		collect(orgDir, destRoot, files, sum, listener);
		listener.onPrepared(orgDir, bkupDir, files.size(), sum[0]);

		for (File[] pair : files) {
			checkCancelled();
			copy(pair[0], pair[1], listener);
		}
	}

	private void collect(File srcDir, File destDir, List<File[]> files, long[] sum, BackupListener listener) {
		checkCancelled();
		File[] children = srcDir.listFiles();
		// A null listing leaves that folder out without an error.
		if (children == null) {
			return;
		}
		for (File child : children) {
			File dest = new File(destDir, child.getName());
			// Only files become pairs, so empty folders are not recreated.
			if (child.isDirectory()) {
				collect(child, dest, files, sum, listener);
			} else {
				files.add(new File[] { child, dest });
				sum[0] += child.length();
			}
		}
		// Reports running totals after this folder and its subfolders, so child folders report
		// before their parent.
		listener.onPreparing(srcDir, destDir, files.size(), sum[0]);
	}

	private void copy(File orgFile, File bkupFile, BackupListener listener) throws IOException {
		listener.onFileCopyStart(orgFile, bkupFile);
		// collect only builds paths, so each file's target folder is made here.
		FileUtils.forceMkdir(bkupFile.getParentFile());
		// Opened before the try; if it fails there is nothing to close yet.
		InputStream in = new FileInputStream(orgFile);
		OutputStream out = null;
		try {
			out = new FileOutputStream(bkupFile);
			byte[] buffer = new byte[BUFFER_SIZE];
			long copied = 0;
			for (int n; (n = in.read(buffer)) != -1;) {
				// Checked before the write, so a cancelled file is left partly written.
				checkCancelled();
				out.write(buffer, 0, n);
				copied += n;
				listener.onFileCoping(orgFile, bkupFile, copied);
			}
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
		// Runs after both streams are closed, giving the copy the source's modification time.
		bkupFile.setLastModified(orgFile.lastModified());
		listener.onFileCopied(orgFile, bkupFile);
	}
}
