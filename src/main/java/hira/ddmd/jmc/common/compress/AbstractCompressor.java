/*
 * Checks the compression input, drops unusable source files and creates the target's parent
 * directory, and only then hands the remaining files to the subclass's engineCompress. The inner
 * filter reads the configured extension list each time, so the list must be set before compress is
 * called.
 */
package hira.ddmd.jmc.common.compress;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public abstract class AbstractCompressor extends CompressionContextDelegateSupports implements Compressor {
	/**
	 * Name suffixes that exclude a source file; null excludes nothing by name.
	 */
	private String[] unacceptableFileExtensions;

	public void setUnacceptableFileExtensions(String[] unacceptableFileExtensions) {
		this.unacceptableFileExtensions = unacceptableFileExtensions;
	}

	@Override
	public void compress(File[] sourceFiles, File targetFile) throws CompressException {
		if (sourceFiles == null || sourceFiles.length == 0) {
			throw new CompressException(9100, "압축 대상파일이 지정되지 않았습니다.");
		}

		if (targetFile == null) {
			throw new CompressException(9101, "압축 결과파일이 지정되지 않았습니다.");
		}

		// Directories, unreadable files and excluded names are dropped silently, so error 9102
		// fires when everything passed in was filtered away.
		sourceFiles = filtering(sourceFiles);
		if (sourceFiles.length == 0) {
			throw new CompressException(9102, "압축 대상파일이 없습니다.");
		}

		File targetParentFile = targetFile.getParentFile();
		// A bare relative target such as new File("out.zip") has no parent, so no directory is
		// created.
		if (targetParentFile != null) {
			try {
				FileUtils.forceMkdir(targetParentFile);
			} catch (IOException e) {
				throw new CompressException(9106, "압축 파일이 생성될 디렉토리 생성에 실패하였습니다.", e);
			}
		}

		engineCompress(sourceFiles, targetFile);
	}

	public abstract void engineCompress(File[] sourceFiles, File targetFile) throws CompressException;

	private File[] filtering(File[] sourceFiles) {
		List<File> list = new ArrayList<File>();
		FileFilter fileFilter = new CompressedFileFilter();

		for (int i = 0, len = sourceFiles.length; i < len; i++) {
			File file = sourceFiles[i];
			if (file.isFile() && file.canRead() && fileFilter.accept(file)) {
				list.add(file);
			}
		}

		File[] files = new File[list.size()];
		files = list.toArray(files);

		return files;
	}

	private class CompressedFileFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			String name = pathname.getName();

			if (unacceptableFileExtensions != null) {
				// A case-sensitive suffix test with no dot required: "zip" rejects both a.zip and
				// a.gzip, but not a.ZIP.
				for (int i = 0, len = unacceptableFileExtensions.length; i < len; i++) {
					// 허용하지 않는 확장자의 파일은 제외한다.
					if (name.endsWith(unacceptableFileExtensions[i])) {
						return false;
					}
				}
			}
			return true;
		}
	}
}
