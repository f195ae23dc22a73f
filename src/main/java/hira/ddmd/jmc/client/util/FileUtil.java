/*
 * Static helpers for document files. They format byte sizes, delete document folders under the
 * claim or notice directory, and copy or move files and folders. The boolean methods log failures
 * and return false instead of throwing.
 */
package hira.ddmd.jmc.client.util;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * 문서 파일 보조 기능.
 */
public final class FileUtil {

	private static final Logger logger = Logger.getLogger(FileUtil.class);

	private FileUtil() {
	}

	/**
	 * 크기를 읽기 쉬운 문자열로 쓴다. 예: 512 -> "512 bytes", 1536 -> "1.5 KB".
	 */
	public static String getFilesizeString(long size) {
		if (size < 1024) {
			return size + " bytes";
		}
		String[] units = { "KB", "MB", "GB", "TB" };
		double value = size;
		int unit = -1;
		// Divides by 1024 per step and stops at TB. For example, 1536 gives 1.5 at unit index 0,
		// "KB". 2048 × 1024⁴ stops at TB and prints "2,048 TB".
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		// Rounding to one decimal happens after the unit is chosen. So 1048575 bytes, which is
		// 1023.999 KB, prints as "1,024 KB".
		return new DecimalFormat("#,##0.#").format(value) + " " + units[unit];
	}

	/**
	 * 문서 폴더들을 지운다. docType 0은 청구문서, 1은 통보문서 폴더에서 찾는다.
	 */
	public static void deleteDocFiles(List<String> docIds, int docType) {
		String baseDir;
		if (docType == 0) {
			baseDir = SystemInfoController.getDmdDirectoryPath();
		} else if (docType == 1) {
			baseDir = SystemInfoController.getNtcDirectoryPath();
		} else {
			// Any other docType deletes nothing and returns silently.
			return;
		}
		for (String docId : docIds) {
			// The result of deleteAll is ignored here, so failures appear only in the log.
			deleteAll(new File(baseDir, docId).getPath());
		}
	}

	/**
	 * 파일 또는 폴더를 통째로 지운다.
	 */
	public static boolean deleteAll(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// A path that does not exist counts as already deleted.
			return true;
		}
		boolean deleted = FileUtils.deleteQuietly(file);
		if (!deleted) {
			logger.warn(path + " 을(를) 지우지 못했습니다.");
		}
		return deleted;
	}

	/**
	 * 파일 또는 폴더를 대상 경로로 복사한다.
	 */
	public static boolean copyFile(String src, String dest) {
		File srcFile = new File(src);
		try {
			// A directory source is copied as a whole tree to dest. A file source is copied to
			// dest as the target file path, not into a folder named dest.
			if (srcFile.isDirectory()) {
				FileUtils.copyDirectory(srcFile, new File(dest));
			} else {
				FileUtils.copyFile(srcFile, new File(dest));
			}
			return true;
		} catch (IOException e) {
			logger.error(src + " 을(를) " + dest + " 로 복사하지 못했습니다.", e);
			return false;
		}
	}

	/**
	 * 파일을 채널 전송으로 복사한다. 대상 폴더가 없으면 만든다.
	 */
	public static boolean copyTransferTo(String src, String dest) {
		File destFile = new File(dest);
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			File parent = destFile.getParentFile();
			if (parent != null && !parent.exists()) {
				FileUtils.forceMkdir(parent);
			}
			in = new FileInputStream(src);
			out = new FileOutputStream(destFile);
			FileChannel inChannel = in.getChannel();
			FileChannel outChannel = out.getChannel();
			long size = inChannel.size();
			long position = 0;
			// transferTo may move fewer bytes than requested, so the loop continues from the
			// advanced position until the source size is reached. An empty source yields an empty
			// target file.
			while (position < size) {
				position += inChannel.transferTo(position, size - position, outChannel);
			}
			return true;
		} catch (IOException e) {
			logger.error(src + " 을(를) " + dest + " 로 복사하지 못했습니다.", e);
			return false;
		} finally {
			// Closing quietly handles streams that were never opened, which are still null.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * 파일을 복사한 뒤 원본을 지운다.
	 */
	public static boolean moveTransferTo(String src, String dest) {
		if (!copyTransferTo(src, dest)) {
			return false;
		}
		// The source is deleted only after a successful copy. If that delete fails, false is
		// returned and both files remain.
		return new File(src).delete();
	}
}
