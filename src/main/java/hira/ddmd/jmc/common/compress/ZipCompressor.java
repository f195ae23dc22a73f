package hira.ddmd.jmc.common.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.CountingInputStream;

/**
 * ZIP 포맷으로 압축을 수행한다.
 * <p>
 * 하나 이상의 파일을 1개의 ZIP 파일로 압축한다. 원본 파일의 디렉토리 구조는 유지되지 않는다. 동일한 이름의 파일이 있는 경우
 * 기존 파일을 덮어쓴다. 압축 과정에서 원본 파일의 압축 여부는 아카이브 속성을 기반으로 하여 판단하지 않는다.
 * 
 */
public class ZipCompressor extends AbstractCompressor {

	/**
	 * 2 << 13 = 16384 bytes. This is used for both stream buffers and the copy chunk.
	 */
	private static final int BUFFER_SIZE = 2 << 13;

	/**
	 * <code>ZipCompressor</code> 객체를 생성한다.
	 * 
	 */
	public ZipCompressor() {
	}

	@Override
	public void engineCompress(File[] sourceFiles, File targetFile) throws CompressException {
		// Sum of source lengths before compressing, e.g. 10 + 20 + 30 bytes gives 60.
		long totalSize = 0;
		for (int i = 0, len = sourceFiles.length; i < len; i++) {
			totalSize += sourceFiles[i].length();
		}
		// 전체 파일 사이즈계산.
		// 추후 압축 진행률 산출시 사용 됨.
		fireBeforeProcess(sourceFiles.length, totalSize);

		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(targetFile);
		} catch (FileNotFoundException e) {
			throw new CompressException(9105, "압축 파일 생성에 실패하였습니다.", e);
		}

		BufferedOutputStream bout = new BufferedOutputStream(fout, BUFFER_SIZE);
		ZipOutputStream zout = new ZipOutputStream(bout);

		try {
			for (int i = 0, len = sourceFiles.length; i < len; i++) {
				final File sourceFile = sourceFiles[i];
				fireBeforeFileProcess(sourceFile);

				// Entries are named by file name only. Two sources with the same name make
				// ZipOutputStream reject the duplicate entry, which surfaces as 9108.
				ZipEntry zipEntry = createZipEntry(sourceFile);
				zout.putNextEntry(zipEntry);

				FileInputStream fin = new FileInputStream(sourceFile);
				BufferedInputStream bin = new BufferedInputStream(fin, BUFFER_SIZE);

				// 파일 압축 진행률 계산을 위함 Input바이트산출
				final CountingInputStream cin = new CountingInputStream(bin);
				final long length = sourceFile.length();

				// Reports bytes read every 250 ms from the start. The timer is cancelled in
				// finally so its thread ends with each entry.
				Timer timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						fireFileProcessing(sourceFile, cin.getByteCount(), length);
					}
				}, 0, 250);

				try {
					byte[] buffer = new byte[BUFFER_SIZE];
					int read = 0;
					while ((read = cin.read(buffer)) != -1) {
						// An interrupt returns at once, with no closeEntry and no completed event.
						// The outer finally still closes the archive.
						if (Thread.currentThread().isInterrupted()) {
							return;
						}
						zout.write(buffer, 0, read);
					}
					zout.closeEntry();
				} finally {
					if (timer != null) {
						timer.cancel();
					}
					IOUtils.closeQuietly(cin);
				}
				fireAfterFileProcess(sourceFile);
			}
			zout.flush();
			zout.close();
			fireAfterProcessCompleted();
		} catch (IOException e) {
			throw new CompressException(9108, "압축 도중 오류가 발생하였습니다.", e);
		} finally {
			try {
				// The archive is already closed on success; otherwise a failure here is ignored.
				zout.close();
			} catch (IOException e) {
			}
		}
	}

	private ZipEntry createZipEntry(File file) {
		ZipEntry zipEntry = new ZipEntry(file.getName());
		zipEntry.setTime(file.lastModified());
		// For deflated entries, closeEntry fails if the bytes read differ from this size, e.g.
		// when the file grows while being read.
		zipEntry.setSize(file.length());

		return zipEntry;
	}
}
