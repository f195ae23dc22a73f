/*
 * Copies each source file into a target directory under a prefixed name, reporting progress
 * through the fire* callbacks inherited from AbstractCopyProcessor. engineCopy first sums all
 * sizes and announces the batch, then for each file opens an input and output channel pair and
 * copies in chunks with FileChannel.transferTo while a Timer reports the shared byte position
 * every 250 ms, and finally announces completion. Any exception is logged and rethrown as an
 * IllegalStateException.
 */
package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * 파일 복사 수행.
 */
public class FileCopyist extends AbstractCopyProcessor {
    private static final Logger LOGGER = Logger.getLogger(FileCopyist.class);

    @Override
    public void engineCopy(File[] sourceFiles, String dir, String surName) {
        long totalSize = 0;
        int len = sourceFiles.length;
        String sbeforDir = "";
        for (int i = 0; i < len; i++) {
            totalSize += sourceFiles[i].length();
            // sbeforDir is overwritten on each pass, so it ends holding the parent folder name of
            // the last file; for an empty array it stays "" and totalSize stays 0.
            sbeforDir = sourceFiles[i].getParentFile().getName();
        }

        fireBeforeProcess(sourceFiles.length, totalSize, sbeforDir, dir);

        FileChannel in = null;
        FileChannel out = null;
        try {
            for (final File sourceFile : sourceFiles) {
                long maxCount = 0x4000;
                fireBeforeFileProcess(sourceFile);
                // The destination name is surName prepended to the source name, e.g. "bak_" with
                // "a.txt" gives dir/bak_a.txt.
                out = new FileOutputStream(new File(dir, surName + sourceFile.getName())).getChannel();
                try {
                    in = new FileInputStream(sourceFile).getChannel();
                } catch (FileNotFoundException e) {
                    // The output file has already been created here, so its channel is closed
                    // before the FileNotFoundException propagates.
                    out.close();
                    throw e;
                }

                // A one-element list, read and written at index 0, shared between this thread and
                // the Timer thread; it is synchronized so the timer reads a current position.
                final List<Long> position = Collections.synchronizedList(new ArrayList<Long>());
                position.add(0L);

                long pos = 0; // 트랜스퍼 중....
                final long size = in.size();
                // The chunk is 0x4000 (16384) bytes, clamped to the file size when smaller, so a
                // 1000-byte file copies in one 1000-byte call.
                if (size < maxCount) {
                    maxCount = size;
                }
                // 진행상황을 주기적으로 통지
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        fireFileProcessing(sourceFile, position.get(0), size);
                    }
                }, 0L, 250L);

                try {
                    while (position.get(0) < size) {
                        // transferTo may move fewer bytes than asked, so pos accumulates the
                        // actual counts and the loop runs until it reaches size; a zero-length
                        // file skips the loop.
                        pos += in.transferTo(position.get(0), maxCount, out);
                        position.set(0, pos);
                    }
                } finally {
                    // Cancelling the timer stops progress reports before the channels close and
                    // fireAfterFileProcess runs.
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                }

                fireAfterFileProcess(sourceFile);
            }

            fireAfterProcessCompleted();

        } catch (Exception e) {
            LOGGER.error("파일 복사중 예외상황이 발생하였습니다.", e);
            throw new IllegalStateException(e);
        }
    }
}
