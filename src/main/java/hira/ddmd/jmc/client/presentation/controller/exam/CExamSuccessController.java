/*
 * Stores claim documents through the DAO and moves checked files into backup folders under the SAM
 * directory. It also zips or copies a claim's attachments into that claim's folder. Compress and
 * copy work runs on a new thread wrapped in a FutureTask, and the calling thread blocks on get()
 * until it ends. The shared ftask field lets a progress form call cancel() on the task that is
 * running. samBackUp(File[], ...) reads from the backup folder, so it needs backup() to have
 * placed the same files there first.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.ExamRequestDocumentDAO;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.dao.SqlManager;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.presentation.controller.exam.copy.CopyContext;
import hira.ddmd.jmc.client.presentation.controller.exam.copy.CopyContextDelegate;
import hira.ddmd.jmc.client.presentation.controller.exam.copy.FileCopyist;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.exam.CExamCompressFrm;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFileCopyFrm;
import hira.ddmd.jmc.client.presentation.form.exam.CExamSuccessFrm;
import hira.ddmd.jmc.client.util.FileUtil;
import hira.ddmd.jmc.common.compress.CompressException;
import hira.ddmd.jmc.common.compress.CompressionContext;
import hira.ddmd.jmc.common.compress.CompressionContextFactory;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class CExamSuccessController {
    private static Logger logger                  = Logger.getLogger(CExamSuccessController.class);
    /**
     * Selector values for backup(); any other key copies and moves nothing.
     */
    static final int	 FILE_MOVE 				= 1;
    static final int	 FILE_COPY 				= 2;
    /**
     * Set by compress, compressAddFile and copyAddFile, replaced each time. cancel() needs one of
     * them to have run first, and it only reaches the latest task.
     */
    FutureTask<Void>ftask;
    public void alertSuccessFrm() {
        new CExamSuccessFrm();
    }
    // dmd_doc 업데이트
    public void insertDmdDocs(Map aData) throws SQLException {
        // Each insert method builds a new DAO on the SqlManager.getInstanceDdmdData() connection,
        // and any SQLException goes back to the caller unchanged.
        ExamRequestDocumentDAO requestDocDAO = new ExamRequestDocumentDAO();
        requestDocDAO.insertRequestDocuments(SqlManager.getInstanceDdmdData(), aData);
    }

    // dmd_doc_list 업데이트
    public void insertDmdDocList(RequestDocument requestDocument)throws SQLException {
        ExamRequestDocumentDAO requestDocDAO = new ExamRequestDocumentDAO();
        requestDocDAO.insertRequestDocument(SqlManager.getInstanceDdmdData(), requestDocument);
    }

    // dmd_doc_info 업데이트
    public void insertDmdDocInfo(RequestDocumentInfo requestDocumentInfo) throws SQLException {
        ExamRequestDocumentDAO requestDocumentDAO = new ExamRequestDocumentDAO();
        requestDocumentDAO.insertRequestDocumentInfo(SqlManager.getInstanceDdmdData(), requestDocumentInfo);
    }

    /**
     * key가 FILE_MOVE일 때 복사파일에 대해서 백업폴더로 이동
     * key가 FILE_COPY일 때 복사파일에 대해서 백업폴더로 카피
     */
    public void backup(int key, File[] examFiles) {
        // Files go into a "backup" folder under the SAM directory, which is created if missing.
        String backUpDir = getBackUpDirectory().getAbsolutePath();

        int cnt = examFiles.length;
        boolean successChk = false;
        for (int i = 0; i < cnt; i++) {
            File f = examFiles[i];
            String fileName = f.getName();

            switch (key) {
            case FILE_MOVE:
                // A failed move or copy is only logged. The loop goes on with the next file, and
                // nothing reports the failure to the caller.
                successChk = FileUtil.moveTransferTo(f.getAbsolutePath(), backUpDir + "/" + fileName);
                if (successChk)
                    logger.debug(fileName + "파일 이동성공");
                else
                    logger.debug(fileName + "파일 이동실패");
                break;
            case FILE_COPY:
                successChk = FileUtil.copyTransferTo(f.getAbsolutePath(), backUpDir + "/" + fileName);
                if (successChk)
                    logger.debug(fileName + "파일 카피성공");
                else
                    logger.debug(fileName + "파일 카피실패");
                break;
            default:
                break;
            }
        }
    }

    /**
     * Copies files from the backup folder, not from their original paths, so backup() must have
     * put them there. For example, title "A", id "7" and file "x.txt" give
     * SAMbackup/<yyyyMM>/A_7_x.txt.
     */
    public void samBackUp(File[] examFiles, String dmdTitl, String dmdDocId) {
        String samBackUpDir = getSamBackUpDirectory().getAbsolutePath();
        String fileSubName = dmdTitl + "_" + dmdDocId + "_";
        boolean successChk = false;

        String dir = getBackUpDirectory().getAbsolutePath();
        int len = examFiles.length;
        for (int i = 0; i < len; i++) {
            String fileName = examFiles[i].getName();
            // Only the name of each input file is used. The source path is rebuilt from the backup
            // folder.
            successChk = FileUtil.copyTransferTo(new File(dir, fileName).getAbsolutePath(), samBackUpDir + "/"
                    + fileSubName + fileName);
            if (successChk)
                logger.debug(fileName + "파일 카피성공");
            else
                logger.debug(fileName + "파일 카피실패");
        }
    }

    /**
     * Copies the whole per-claim folder, <dmd dir>/<id>, to SAMbackup/<yyyyMM>/<title>_<id>.
     */
    public void samBackUp(String dmdDocId, String dmdTitle) {
        String compressDir = getCompressDirectory(dmdDocId);
        String samBackUpDir = getSamBackUpDirectory().getAbsolutePath();
        FileUtil.copyFile(compressDir, samBackUpDir + "/" + dmdTitle + "_" + dmdDocId);
    }

    public void compress(final File[] compressFiles, String dmdDocId) throws InterruptedException {
        String fileName = DocumentUtils.asFileName(dmdDocId);
        // The single zip goes into <dmd dir>/<id>/zip, named by
        // DocumentUtils.asFileName(dmdDocId).
        final File compFile = new File(getSamFileCompressDirectory(dmdDocId), fileName);
        final CompressionContext compressionContext = CompressionContextFactory
                .createCompressionContext("ZIP");
        // The progress form is given this controller, so it can call cancel() on the running task.
        compressionContext.addCompressionProcessListener(new CExamCompressFrm(this));
        // The unacceptable-extension list from system settings is passed to the zip context.
        compressionContext.setUnacceptableFileExtensions(SystemInfoController.getCompressUnacceptableExtensions());

        ftask = new FutureTask<Void> (
                new Callable<Void>() {
                    public Void call() throws CompressException {
                        compressionContext.compress(compressFiles, compFile);
                        return null;
                    }
                }
        );
        // The zip runs on a new thread while this thread waits. An InterruptedException from get()
        // goes to the caller.
        new Thread(ftask).start();
        try {
            // Blocks until the zip finishes. A compression failure reaches the caller as an
            // IllegalStateException. If cancel() runs during the wait, get() throws the unchecked
            // CancellationException, which is not caught here.
            ftask.get();
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * Splits by file name: readable regular files whose names end with no unacceptable extension
     * are zipped, and the others are copied as they are. Files that are not readable regular files
     * go to neither list. With extensions {".zip"}, a.txt is zipped to zip/attach/a.txt and b.zip
     * is copied into <id>/.
     */
    public void divideAddFiles(File[] addFiles, String dmdDocId) throws InterruptedException {
        FileDivide div = new FileDivide();
        File[] compressFiles = div.collectCompressFiles(addFiles);
        File[] copyFiles = div.collectCopyFiles(addFiles);
        // Zipping runs before copying. If a zip fails, the IllegalStateException stops the call
        // before any copy starts.
        compressAddFile(compressFiles, dmdDocId);
        copyAddFile(copyFiles, dmdDocId);
    }

    public void compressAddFile(File[] compressFiles, String dmdDocId) throws InterruptedException {
        String addFileDir = getAddFileCompressDirectory(dmdDocId);
        // Makes one zip per file, one after another. Each zip blocks until it finishes, so a
        // failure skips the files after it, and an empty array does nothing.
        for (File f : compressFiles) {
            final File[] files = { f };
            // The zip keeps the source file's name unchanged, inside zip/attach.
            final File compFile = new File(addFileDir, f.getName());
            final CompressionContext compressionContext = CompressionContextFactory
                    .createCompressionContext("ZIP");
            compressionContext.addCompressionProcessListener(new CExamCompressFrm(this));
            compressionContext.setUnacceptableFileExtensions(SystemInfoController
                    .getCompressUnacceptableExtensions());

            ftask = new FutureTask<Void> (
                    new Callable<Void>() {
                        public Void call() throws CompressException {
                            compressionContext.compress(files, compFile);
                            return null;
                        }
                    }
            );
            new Thread(ftask).start();
            try {
                ftask.get();
            } catch (ExecutionException e) {
                e.getCause().printStackTrace();
                throw new IllegalStateException(e.getCause());
            }
        }
    }

    public void copyAddFile(File[] copyFiles, String dmdDocId) throws InterruptedException {
        // With nothing to copy it returns before building the copy context or the progress form.
        if (copyFiles.length == 0) return;
        // This path is the per-claim folder itself, the same path getCompressDirectory gives.
        final String addFileDir = getAddFileNonCompressDirectory(dmdDocId);
        final CopyContext copyContext = new CopyContextDelegate(new FileCopyist());
        final File[] copy = copyFiles;
        copyContext.addCopyProgressListner(new CExamFileCopyFrm(this));

        ftask = new FutureTask<Void> (
                new Callable<Void>() {
                    public Void call() {
                        copyContext.copy(copy, addFileDir, "");
                        return null;
                    }
                }
        );
        new Thread(ftask).start();
        try {
            ftask.get();
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
            throw new IllegalStateException(e.getCause());
        }
    }


    /**
     * 백업
     * 폴더 획득, 폴더 생성
     */
    private File getBackUpDirectory() {
        try {
            SamDAO samDao = new SamDAO();
            File backUpDir = new File(samDao.getSAMDir(), "backup");
            if (!backUpDir.exists())
                FileUtils.forceMkdir(backUpDir);
            // Returns the canonical path with links and "." or ".." parts resolved.
            return backUpDir.getCanonicalFile();
        } catch (IOException e) {
            // An IOException here only logs and returns null. It does not throw, unlike the SAM
            // backup folder below.
            logger.error("backup 폴더 생성중 예외가 발생하였습니다.", e);
            return null;
        }
    }

    /**
     * SAM백업
     * 폴더 획득, 폴더 생성
     */
    private File getSamBackUpDirectory() {
        try {
            SamDAO samDao = new SamDAO();
            File samBackUpDir = new File(samDao.getSAMDir(), "SAMbackup");
            if (!samBackUpDir.exists())
                FileUtils.forceMkdir(samBackUpDir);

            // Backups are grouped by month in a six-digit year-and-month folder taken from the
            // current clock, created on first use.
            SimpleDateFormat dFormat = new SimpleDateFormat("yyyyMM", Locale.KOREA);
            String folderName = dFormat.format(Calendar.getInstance().getTime());
            File monthDir  = new File(samBackUpDir, folderName);
            if (!monthDir.exists())
                FileUtils.forceMkdir(monthDir);
            return monthDir.getCanonicalFile();
        } catch (IOException e) {
            e.printStackTrace();
            // A folder that cannot be created is wrapped unchecked, which ends the backup call
            // that asked for it.
            throw new IllegalStateException(e);
        }
    }

    // 진행바 취소
    public void cancel() {
        // The true argument also interrupts the worker thread. The thread waiting in get() then
        // gets a CancellationException.
        ftask.cancel(true);
    }

    /**
     * 청구서별 디렉토리 경로 획득
     */
    private String getCompressDirectory(String dmdDocId) {
        return SystemInfoController.getDmdDirectoryPath() + "/" + dmdDocId;
    }
    private String getSamFileCompressDirectory(String dmdDocId) {
        return SystemInfoController.getDmdDirectoryPath() + "/" + dmdDocId + "/zip";
    }
    private String getAddFileCompressDirectory(String dmdDocId) {
        return SystemInfoController.getDmdDirectoryPath() + "/" + dmdDocId + "/zip/attach";
    }
    private String getAddFileNonCompressDirectory(String dmdDocId) {
        return SystemInfoController.getDmdDirectoryPath() + "/" + dmdDocId;
    }

    /**
     * Sorts files for divideAddFiles by their name's ending. The extension list is read once, when
     * a FileDivide is created.
     */
    private class FileDivide implements FileFilter {
        private String[] unacceptableFileExtensions = SystemInfoController.getCompressUnacceptableExtensions();

        public boolean accept(File pathname) {
            String name = pathname.getName();
            // A null list rejects nothing, so every readable file is zipped.
            if (null != unacceptableFileExtensions ) {
                int len = unacceptableFileExtensions.length;
                for ( int i = 0; i < len ; i++ ) {
                    // endsWith is case-sensitive, so a name that differs only in letter case from
                    // a listed extension is still accepted.
                    if (name.endsWith(unacceptableFileExtensions[i])) {
                        return false;
                    }
                }
            }
            return true;
        }

        public File[] collectCompressFiles(File[] sourceFiles) {
            List<File> list = new ArrayList<File>();
            int len = sourceFiles.length;
            for (int i = 0; i < len; i++) {
                File file = sourceFiles[i];
                if (file.isFile() && file.canRead() && this.accept(file))
                    list.add(file);
            }
            // toArray fills this exactly-sized array and returns it. The order is the order of the
            // input.
            File[] files = new File[list.size()];
            return list.toArray(files);
        }

        public File[] collectCopyFiles(File[] sourceFiles) {
            List<File> list = new ArrayList<File>();
            int len = sourceFiles.length;
            for (int i = 0; i < len; i++) {
                File file = sourceFiles[i];
                // This is the reverse of collectCompressFiles: only rejected files. A file fails
                // both tests only when it is not a readable regular file.
                if (file.isFile() && file.canRead() && !this.accept(file))
                    list.add(file);
            }
            File[] files = new File[list.size()];
            return list.toArray(files);
        }
    }
}
