package hira.ddmd.jmc.common.compress;

import java.io.File;

/**
 * 하나 이상의 파일을 1개의 압축 파일로 만든다.
 */
public interface Compressor {

	void compress(File[] sourceFiles, File targetFile) throws CompressException;
}
