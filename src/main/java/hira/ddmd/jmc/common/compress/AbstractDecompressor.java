package hira.ddmd.jmc.common.compress;

import java.io.File;

/**
 * 압축 해제기의 공통 부분. 대상 파일이 이미 있을 때의 정책(2 = 이어 붙임, 3 = 건너뜀, 그 밖 = 덮어씀)을 가진다.
 */
public abstract class AbstractDecompressor extends CompressionContextDelegateSupports {
	private int existsFilePolicy;

	public int getExistsFilePolicy() {
		return existsFilePolicy;
	}

	public void setExistsFilePolicy(int existsFilePolicy) {
		this.existsFilePolicy = existsFilePolicy;
	}

	public File[] decompress(File sourceFile, File targetDir) throws CompressException {
		return engineDecompress(sourceFile, targetDir);
	}

	public abstract File[] engineDecompress(File sourceFile, File targetDir) throws CompressException;
}
