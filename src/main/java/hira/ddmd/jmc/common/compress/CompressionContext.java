package hira.ddmd.jmc.common.compress;

import java.io.File;

/**
 * 한 포맷의 압축과 압축 해제를 수행하는 작업 단위. {@link CompressionContextFactory}가 만든다.
 */
public interface CompressionContext {

	void addCompressionProcessListener(CompressionProcessListener listener);

	void setUnacceptableFileExtensions(String[] unacceptableFileExtensions);

	void setExistsFilePolicy(int existsFilePolicy);

	void compress(File[] sourceFiles, File targetFile) throws CompressException;

	File[] decompress(File sourceFile, File targetDir) throws CompressException;
}
