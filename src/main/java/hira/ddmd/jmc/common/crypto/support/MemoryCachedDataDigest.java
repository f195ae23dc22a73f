package hira.ddmd.jmc.common.crypto.support;

import hira.ddmd.jmc.common.NullProgressListener;
import hira.ddmd.jmc.common.ProgressEvent;
import hira.ddmd.jmc.common.ProgressListener;
import hira.ddmd.jmc.common.ProgressListenerAware;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataDigest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * {@link DataDigest} 작업을 보조하며 라이브러리 자신에 의한 결과 캐쉬를 가능하게 해주는 {@link DataDigest} 구현체이다.<br/>
 * 특정 크기 이하의 {@link File} 객체에 대한 작업에 대해서 작업결과를 메모리에 저장한다.<br/>
 * 대용량 파일의 작업 시 중복을 허용하지 않는 특성을 가지고 있기 때문에 긴 시간이 소요되는 작업의 중복 수행을 막아준다.<br/>
 * 보안 라이브러리 혹은 다른 라이브러리에서 수행된 작업은 캐쉬대상이 되지 않음을 주의하라.
 */
public class MemoryCachedDataDigest implements DataDigest, ProgressListenerAware {

	private final Logger logger = Logger.getLogger(getClass());
	/**
	 * Shared by all instances. Keys are held weakly and so are the digests, so an entry can vanish
	 * at any time. File equality is by path, so a new File for the same path hits the entry.
	 */
	private static Map<File, WeakReference<byte[]>> cache = new WeakHashMap<File, WeakReference<byte[]>>();
	/**
	 * Last-modified time and length of each cached file when its digest was computed. Guarded by cache.
	 */
	private static Map<File, long[]> stamps = new WeakHashMap<File, long[]>();

	private DataDigest delegate;
	private long marginLength;
	private ProgressListener progressListener = new NullProgressListener();

	public MemoryCachedDataDigest(DataDigest delegate, long marginLength) {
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
	 * 해당 파일에 대한 해쉬값이 캐싱되어 있는 경우 중복하여 결과를 생성하지 않고 이를 반환한다.<br/>
	 * 해당 파일에 대한 해쉬값이 캐싱되어 있지 않은 경우 일반적인 방법으로 해쉬값을 생성하고 캐싱한다.
	 */
	public byte[] digest(File file) throws CryptoException {
		byte[] digest = null;

		if (file.length() <= this.marginLength) {
			// Every cacheable digest in the JVM is serialized on this map, including the delegate
			// computation below.
			synchronized (cache) {
				long[] stamp = stamps.get(file);
				if (cache.containsKey(file) && stamp != null && stamp[0] == file.lastModified()
						&& stamp[1] == file.length()) {
					WeakReference<byte[]> wref = cache.get(file);
					// A cleared reference counts as a miss and leads to recomputation.
					if (wref != null) {
						digest = wref.get();
						if (digest != null) {
							long bytes = file.length();
							progressListener.progressStart(new ProgressEvent(this, 0, bytes));
							logger.debug("Digest acquired from cache");
							progressListener.progressFinish(new ProgressEvent(this, bytes, bytes));

							// Returns the cached array itself, so callers must not modify it.
							return digest;
						}
					}
				}

				long[] current = new long[] { file.lastModified(), file.length() };
				digest = delegate.digest(file);
				logger.debug("Digest computed from file: " + file);

				cache.put(file, new WeakReference<byte[]>(digest));
				stamps.put(file, current);

				return digest;
			}
		}

		// Files over the margin are never cached.
		return delegate.digest(file);
	}
}
