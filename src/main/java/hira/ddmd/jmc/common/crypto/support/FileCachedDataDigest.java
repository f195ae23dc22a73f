package hira.ddmd.jmc.common.crypto.support;

import hira.ddmd.jmc.common.NullProgressListener;
import hira.ddmd.jmc.common.ProgressEvent;
import hira.ddmd.jmc.common.ProgressListener;
import hira.ddmd.jmc.common.ProgressListenerAware;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataDigest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * {@link DataDigest} 작업을 보조하며 라이브러리 자신에 의한 결과 캐쉬를 가능하게 해주는 {@link DataDigest} 구현체이다.<br/>
 * 특정 크기 이하의 {@link File} 객체에 대한 작업에 대해서 작업결과를 파일로 저장한다.<br/>
 * 대용량 파일의 작업 시 중복을 허용하지 않는 특성을 가지고 있기 때문에 긴 시간이 소요되는 작업의 중복 수행을 막아준다.<br/>
 * 보안 라이브러리 혹은 다른 라이브러리에서 수행된 작업은 캐쉬대상이 되지 않음을 주의하라.
 */
public class FileCachedDataDigest implements DataDigest, ProgressListenerAware {

	private final Logger logger = Logger.getLogger(getClass());
	private DataDigest delegate;
	/**
	 * Files whose length is at most this go through the cache file. Larger files are always hashed
	 * directly.
	 */
	private long marginLength;
	private ProgressListener progressListener = new NullProgressListener();

	public FileCachedDataDigest(DataDigest delegate, long marginLength) {
		super();

		this.delegate = delegate;
		this.marginLength = marginLength;
	}

	public String getAlgorithm() {
		return delegate.getAlgorithm();
	}

	public void setProgressListener(ProgressListener progressListener) {
		if (progressListener != null) {
			this.progressListener = progressListener;
			if (delegate != null && delegate instanceof ProgressListenerAware) {
				((ProgressListenerAware) delegate).setProgressListener(progressListener);
			}
		}
	}

	public byte[] digest(byte[] bytes) throws CryptoException {
		return delegate.digest(bytes);
	}

	/**
	 * 파일 전체에 대한 해쉬값을 생성한다.<br/>
	 * 해당 파일에 대한 해쉬값이 파일('파일명'.해쉬알고리즘명) 형태로 캐싱되어 있는 경우 중복하여 결과를 생성하지 않고 이를 반환한다.<br/>
	 * 해당 파일에 대한 해쉬값이 파일('파일명'.해쉬알고리즘명) 형태로 캐싱되어 있지 않은 경우 일반적인 방법으로 해쉬값을 생성하고 캐싱한다.<br/>
	 * 캐쉬 사용시 파일에 대한 잠금(Lock)을 사용하기 때문에 다른 프로세스에서 사용하고자하는 경우 해당 파일의 해쉬값을 구할 수 없음을 주의하라.
	 */
	public byte[] digest(File file) throws CryptoException {
		byte[] digest = null;

		if (file.length() <= this.marginLength) {
			try {
				// For a.xml with SHA-256 the cache is a.xml.sha-256 beside the canonical path of
				// the file.
				File cacheFile = new File(file.getCanonicalPath() + "." + getAlgorithm().toLowerCase());
				// Mode "rw" creates the file if it is missing, so an empty cache file means no
				// digest has been stored yet.
				RandomAccessFile raf = new RandomAccessFile(cacheFile, "rw");
				FileChannel fc = raf.getChannel();
				// Blocks until other processes release the file. An overlapping lock within this
				// JVM throws instead, and the outer catch then hashes without the cache.
				FileLock lock = null;
				try {
					lock = fc.lock();
					if (cacheFile != null && cacheFile.length() > 0 && cacheFile.lastModified() > file.lastModified()) {
						try {
							byte[] hex = IOUtils.toByteArray(Channels.newInputStream(fc));
							digest = Hex.decodeHex((new String(hex)).toCharArray());

							long bytes = file.length();
							// Events are still sent on a cache hit so listeners count these bytes
							// as done.
							progressListener.progressStart(new ProgressEvent(this, 0, bytes));
							logger.debug("Digest acquired from cached file: " + cacheFile);
							progressListener.progressFinish(new ProgressEvent(this, bytes, bytes));
						} catch (Exception ex) {
							// Unreadable cache content is treated as a miss and the digest is
							// computed again.
							digest = null;
						}
					}
					if (digest == null) {
						digest = delegate.digest(file);

						logger.debug("Digest computed from file: " + file);

						try {
							byte[] hex = Hex.encodeHexString(digest).getBytes();
							fc.truncate(0);
							fc.write(ByteBuffer.wrap(hex));

							logger.debug("Digest cached to file: " + cacheFile);
						} catch (IOException ex) {
						}
					}
				} finally {
					if (lock != null) {
						lock.release();
					}
					raf.close();
				}
			} catch (Exception ignore) {
			}
		}

		if (digest == null) {
			digest = delegate.digest(file);
		}

		return digest;
	}
}
