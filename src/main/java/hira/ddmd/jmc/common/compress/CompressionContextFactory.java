/*
 * Builds a CompressionContext from a format name. For "ZIP" in any letter case, it pairs a new
 * ZipCompressor and ZipDecompressor behind a private delegate; any other name is rejected. The
 * delegate sends each setting only to the side that uses it: unacceptable extensions go to the
 * compressor, the existing-file policy goes to the decompressor, and listeners go to both.
 */
package hira.ddmd.jmc.common.compress;

import java.io.File;

/**
 * 포맷 이름으로 {@link CompressionContext}를 만든다. 지원 포맷은 "ZIP"뿐이다.
 */
public class CompressionContextFactory {

	private CompressionContextFactory() {
	}

	public static CompressionContext createCompressionContext(String format) {
		if ("ZIP".equalsIgnoreCase(format)) {
			return new Delegate(new ZipCompressor(), new ZipDecompressor());
		}
		// A null format also reaches this line, because equalsIgnoreCase called on the literal
		// returns false for null.
		throw new IllegalArgumentException("지원하지 않는 압축 포맷입니다. " + format);
	}

	private static class Delegate implements CompressionContext {
		private final AbstractCompressor compressor;
		private final AbstractDecompressor decompressor;

		Delegate(AbstractCompressor compressor, AbstractDecompressor decompressor) {
			this.compressor = compressor;
			this.decompressor = decompressor;
		}

		public void addCompressionProcessListener(CompressionProcessListener listener) {
			// Registered on both sides, so the listener receives progress from compress and
			// decompress runs alike.
			compressor.addCompressionProcessListener(listener);
			decompressor.addCompressionProcessListener(listener);
		}

		public void setUnacceptableFileExtensions(String[] unacceptableFileExtensions) {
			compressor.setUnacceptableFileExtensions(unacceptableFileExtensions);
		}

		public void setExistsFilePolicy(int existsFilePolicy) {
			decompressor.setExistsFilePolicy(existsFilePolicy);
		}

		public void compress(File[] sourceFiles, File targetFile) throws CompressException {
			compressor.compress(sourceFiles, targetFile);
		}

		public File[] decompress(File sourceFile, File targetDir) throws CompressException {
			return decompressor.decompress(sourceFile, targetDir);
		}
	}
}
