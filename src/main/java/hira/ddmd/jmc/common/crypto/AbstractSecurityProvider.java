package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.crypto.support.FileCachedDataDigest;
import hira.ddmd.jmc.common.crypto.support.MemoryCachedDataDigest;

import java.lang.reflect.Constructor;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto
 *	| AbstractSecurityProvider.java
 * </pre>
 * 
 * Cryptographic 관련 공통 부분의 분리를 위한 Abstract 클래스
 *
 */
public abstract class AbstractSecurityProvider implements SecurityProvider {
	
	private static final Logger logger = Logger.getLogger(AbstractSecurityProvider.class);
	
	/**
	 * Value must parse as a long. Otherwise init throws NumberFormatException before the digest
	 * cache class is chosen.
	 */
	public static final String FILE_HANDLING_LENGTH = "file.handle.len";
	
	/*
	 * 1MiB
	 */
	protected long fileHandlingLength = 1024 * 1024;
	
	/*
	 * Cached Data Digest 사용에 대한 Key
	 */
	public static final String DIGEST_CACHE = "digest.cache";
	public static final String MEMORY_CACHE = "memory";
	public static final String FILE_CACHE = "file";
	
	/*
	 * Cached Data Digest 구현체 Class
	 */
	protected Class<?> cachedDigestClass = null;
	
	/**
	 * 공통 설정 정보 초기화 작업 수행
	 * <ul>
	 * 		<li> 파일 핸들링 길이 설정
	 * 		<li> Cached Data Digest 구현체 설정
	 * </ul>
	 * 
	 * @param properties
	 * @throws CryptoException 
	 */
	@Override
	public void init(Properties properties) throws CryptoException {
		String fhl = properties.getProperty(FILE_HANDLING_LENGTH);
		if (fhl != null) {
			fileHandlingLength = Long.parseLong(fhl);
		}
		logger.info("File Handling Length: " + fileHandlingLength + " bytes");
		
		String dc = properties.getProperty(DIGEST_CACHE);
		// Any value other than "file" (ignoring case) selects the memory-cached digest, including
		// a missing key. So after init cachedDigestClass is never null.
		if (FILE_CACHE.equalsIgnoreCase(dc)) {
			cachedDigestClass = FileCachedDataDigest.class;
			logger.info("File cached digest enabled");
		} else {
			cachedDigestClass = MemoryCachedDataDigest.class;
			logger.info("Message cached digest enabled");
		}
	}
	
	/**
	 * DataDigest 생성 시 CachedDataDigest로 wrap 작업
	 * 
	 * @param dataDigest DataDigest 객체
	 * @return CachedDataDigest 객체인 DataDigest 객체 반환
	 */
	protected DataDigest wrapDataDigest(DataDigest dataDigest){
		// Null only before init has run, in which case the digest is returned unwrapped.
		if (cachedDigestClass != null) {
			try{
				// The chosen class needs a public (DataDigest, long) constructor. Any reflection
				// failure is rethrown unchecked.
				Constructor<?> constructor = cachedDigestClass.getConstructor(
						DataDigest.class, 
						long.class);
				return (DataDigest) constructor.newInstance(
						dataDigest, 
						fileHandlingLength);
			} catch (Exception e) {
				// cachedDigestClass를 생성할 수 없는 경우
				throw new IllegalStateException(e);
			}				
		}
		return dataDigest;
	}
}
