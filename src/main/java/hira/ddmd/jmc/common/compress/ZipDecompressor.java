/*
 * Extracts a ZIP file under a target directory in two passes over the archive. The first pass only
 * counts entries and sums their reported sizes for the before-process event. The second pass
 * writes each entry and fires per-file start, periodic progress and end events. Existing files are
 * overwritten, appended to or skipped according to the inherited exists-file policy, and the
 * written files are returned.
 */
package hira.ddmd.jmc.common.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.CountingOutputStream;

/**
 * ZIP 포멧 해제한다.
 * <p>
 * 단일 ZIP 파일을 압축 해제한다. ZIP 파일에 폴더가 포함된 경우 원본 구조로 복원된다. <br>
 * 파일이 이미 존재하는 경우 정책에 따라 덮어쓰거나, 기존 파일에 이어 붙이거나, 건너뛴다.
 * 
 */
public class ZipDecompressor extends AbstractDecompressor {

	private static final int BUFFER_SIZE = 2 << 13;

	/**
	 * <code>ZipDecompressor</code> 객체를 생성한다.
	 * 
	 */
	public ZipDecompressor() {
	}

	@Override
	public File[] engineDecompress(File sourceFile, File targetDir) throws CompressException {
		try {
			
			// Directory entries are counted too, so fileCount can exceed the number of files
			// returned.
			int fileCount = 0;
			long totalSize = 0;

			FileInputStream fin = new FileInputStream(sourceFile);
			BufferedInputStream bin = new BufferedInputStream(fin);
			ZipInputStream zin = new ZipInputStream(bin);

			try {
				ZipEntry zipEntry = null;
				while ((zipEntry = zin.getNextEntry()) != null) {
					fileCount++;
					totalSize += zipEntry.getSize();
				}
			} finally {
				try {
					zin.close();
				} catch (IOException e) {
				}
			}
			// 전체 파일 사이즈계산.
			// 추후 압축 해제 진행률 산출시 사용 됨.
			fireBeforeProcess(fileCount, totalSize);
		} catch (IOException e) {
			throw new CompressException(9109, "압축 해제 도중 오류가 발생하였습니다.", e);
		}

		List<File> list = new ArrayList<File>();
		try {
			FileInputStream fin = new FileInputStream(sourceFile);
			BufferedInputStream bin = new BufferedInputStream(fin, BUFFER_SIZE);
			ZipInputStream zin = new ZipInputStream(bin);

			try {
				ZipEntry zipEntry = null;
				while ((zipEntry = zin.getNextEntry()) != null) {
					// An entry resolving outside targetDir makes this throw, which ends the whole
					// extraction with error 9109 before that entry is written.
					final File targetFile = createTargetFile(targetDir, zipEntry);
					if (zipEntry.isDirectory()) {
						FileUtils.forceMkdir(targetFile);
						continue;
					}

					// Under the default policy append stays false, so the FileOutputStream below
					// truncates an existing file.
					boolean append = false;
					if (targetFile.exists()) {
						switch (getExistsFilePolicy()) {
						case 2:
							// 기존 파일에 이어 붙임.
							append = true;
							break;
						// The continue under case 3 targets the enclosing while loop, not the
						// switch, so the entry is skipped with no events and is not returned.
						case 3:
							// 타겟파일이 존재할 경우 복사하지 않음.
							continue;
						default:
							break;
						}
					}

					fireBeforeFileProcess(targetFile);

					FileOutputStream fout = new FileOutputStream(targetFile, append);
					BufferedOutputStream bout = new BufferedOutputStream(fout, BUFFER_SIZE);
					// 파일 압축 진행률 계산을 위함 Output바이트산출
					final CountingOutputStream cout = new CountingOutputStream(bout);

					final long length = zipEntry.getSize();

					// Appended data is separated from existing content by a CR LF pair written
					// straight to the buffered stream, so those two bytes are not counted in
					// progress.
					if (append) {
						bout.write('\r');
						bout.write('\n');
					}

					// A timer thread reports the running byte count every 250 ms, starting
					// immediately; the finally block cancels it whether the copy ends normally or
					// by exception.
					Timer timer = new Timer();
					timer.scheduleAtFixedRate(new TimerTask() {
						@Override
						public void run() {
							fireFileProcessing(targetFile, cout.getByteCount(), length);
						}
					}, 0, 250);

					try {
						byte[] buffer = new byte[BUFFER_SIZE];
						int read = 0;
						while ((read = zin.read(buffer)) != -1) {
							if (Thread.currentThread().isInterrupted()) {
								return null;
							}
							cout.write(buffer, 0, read);
						}
						bout.flush();
						list.add(targetFile);
					} finally {
						if (timer != null) {
							timer.cancel();
						}
						// Closing the counting stream closes the whole file output chain, while
						// the ZIP stream stays open for the next entry.
						IOUtils.closeQuietly(cout);
					}

					// The entry time is restored only after the output stream is closed, so the
					// copy's own writes cannot replace it.
					fireAfterFileProcess(targetFile);

					// ZipEntry에 있는 time을 복원한다.
					targetFile.setLastModified(zipEntry.getTime());
				}
				// 해제 성공 이벤트
				fireAfterProcessCompleted();
			} finally {
				try {
					zin.close();
				} catch (IOException e) {
				}
			}
		} catch (IOException e) {
			throw new CompressException(9109, "압축 해제 도중 오류가 발생하였습니다.", e);
		}

		File[] targetFiles = new File[list.size()];
		targetFiles = list.toArray(targetFiles);

		return targetFiles;
	}

	private File createTargetFile(File targetDir, ZipEntry zipEntry) throws IOException {
		File targetFile = new File(targetDir, zipEntry.getName());
		// 압축 해제 대상 디렉토리 밖으로 벗어나는 엔트리는 허용하지 않는다.
		if (targetDir != null) {
			String dirPath = targetDir.getCanonicalPath();
			String targetPath = targetFile.getCanonicalPath();
			// The added separator rejects sibling paths that share a prefix: with targetDir /out,
			// an entry resolving to /outside/x fails while /out/a/x passes.
			if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
				throw new IOException("Zip entry is outside of the target directory: " + zipEntry.getName());
			}
		}
		File parentFile = targetFile.getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
		return targetFile;
	}
}
