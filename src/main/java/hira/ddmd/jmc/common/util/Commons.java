/*
 * Wraps ZIP compression and enveloped-data encryption of electronic document files behind static
 * calls. Each call checks its inputs or configuration and signals problems as CompressException or
 * CryptoException with a numeric code before handing the work to a compression context or a
 * cipher. The encrypt and decrypt variants reload the classpath properties file through
 * loadProperties and read certificate, private-key and password paths from it. They then resolve a
 * SecurityProvider and run one EnvelopedDataCipher from source into target. The three-argument
 * decrypt falls back to decrypt_old, which reads the _old keys, when the current key fails with a
 * specific cause code and the encryption date lies inside the configured window.
 */
package hira.ddmd.jmc.common.util;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.compress.CompressException;
import hira.ddmd.jmc.common.compress.CompressionContext;
import hira.ddmd.jmc.common.compress.CompressionContextFactory;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.SecurityProviderFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class Commons {
	private static final Logger LOGGER = Logger.getLogger(Commons.class);
	
	/**
	 * Default classpath resource name; a JVM system property with the key ddmd.properties replaces
	 * it at lookup time.
	 */
	private static final String PROPERTIES_NAME = "ddmd.properties";
	private static final String ENCRYPT_CERTIFICATE_PROPERTY_NAME = "enc.certificate.location";
	private static final String DECRYPT_CERTIFICATE_PROPERTY_NAME = "dec.certificate.location";
	private static final String DECRYPT_PRIVATE_KEY_PROPERTY_NAME = "dec.privatekey.location";
	private static final String DECRYPT_PASSWORD_PROPERTY_NAME = "dec.privatekey.password";
	/**
	 * Key whose value must be a whole number of months; only the three-argument decrypt reads it,
	 * to bound how old a document may be and still be retried with the previous key pair.
	 */
	private static final String DECRYPT_CERTIFICATE_VALIDITY_VALUE = "dec.certificateValidity.value";
	/**
	 * The three _old keys are read only by decrypt_old and mirror the current decryption keys for
	 * the previous certificate, private key and password.
	 */
	private static final String DECRYPT_CERTIFICATE_PROPERTY_NAME_OLD = "dec.certificate.location_old";
	private static final String DECRYPT_PRIVATE_KEY_PROPERTY_NAME_OLD = "dec.privatekey.location_old";
	private static final String DECRYPT_PASSWORD_PROPERTY_NAME_OLD = "dec.privatekey.password_old";
		
	/**
	 * Builds a new Properties on every call with no caching here, so each crypto call reads the
	 * file again; a resource the class loader cannot find fails with code 9000 before any stream
	 * is opened.
	 */
	static Properties loadProperties() throws DdmdException {
		String propertiesName = System.getProperty("ddmd.properties", PROPERTIES_NAME);
		URL resource = Commons.class.getClassLoader().getResource(propertiesName);
		if (resource == null)
			throw new DdmdException(9000, "설정 파일을 찾을 수 없습니다.");
		Properties properties = new Properties();
		InputStream inStream = null;
		try {
			// The resource is read through its URL, so it may lie on disk or inside an archive.
			// Any read failure is reported as code 9001.
			inStream = new BufferedInputStream(resource.openStream());
			properties.load(inStream);
		} catch (IOException e) {
			throw new DdmdException(9001, "설정 파일을 읽는 도중 오류가 발생하였습니다.", e);
		} finally {
			// Closing in finally with closeQuietly means a close failure never hides either the
			// loaded result or the 9001 exception.
			IOUtils.closeQuietly(inStream);
		}
		return properties;
	}
	
	/**
     * 전자문서에 포함될 파일들을 지정된 경로의 전자문서 압축파일로 압축한다.
     * 
     * @param sources 전자문서에 포함될 파일의 배열이다. 압축 해제된 후 각각의 파일로 남는다.
     * @param target 압축 결과 파일이다.
     * @exception CompressException 압축 과정에서 발생한 오류에 대한 정보
     */
	public static void compress(File[] sources, File target) throws CompressException {
		// A null or empty array fails with 9100 before any file is touched.
		if (sources == null || sources.length == 0)
			throw new CompressException(9100, "압축 대상파일이 지정되지 않았습니다.");

		if (target == null)
			throw new CompressException(9101, "압축 결과파일이 지정되지 않았습니다.");
		
		// Every source is checked for existence, being a regular file and readability before the
		// target directory is created, so one bad entry stops the call before this method changes
		// anything on disk.
		for (File file: sources) {
			if (file.exists() != true)
				throw new CompressException(9110, "압축 대상파일이 존재하지 않습니다. " + file);
			
			if (file.isFile() != true)
				throw new CompressException(9111, "압축 대상이 파일이 아닙니다. " + file);
			
			if (file.canRead() != true)
				throw new CompressException(9112, "압축 대상파일을 읽을 수 없습니다. " + file);
		}

		if (target == null)
			throw new CompressException(9101, "압축 결과파일이 지정되지 않았습니다.");
		
		// A bare file name has no parent, so no directory is created and the archive is written
		// relative to the working directory.
		File targetParent = target.getParentFile();
		if (targetParent != null) {
			try {
				// forceMkdir also creates missing ancestors and succeeds when the directory
				// already exists; any failure is logged and rethrown as 9106.
				FileUtils.forceMkdir(targetParent);
			} catch (IOException e) {
				CompressException ce = new CompressException(9106, "압축 파일이 생성될 디렉토리 생성에 실패하였습니다.", e);
				LOGGER.error(null, ce);
				throw ce;
			}
		}
		
		CompressionContext context = CompressionContextFactory.createCompressionContext("ZIP");
		context.compress(sources, target);
	}
	
	/**
     * 지정된 전자문서 압축파일을 해제하여 원문서를 복원하고, 복원한 결과로 얻은 파일들의 목록을 얻는다.
     * 
     * @param source 압축 해제 대상이 되는 전자문서 압축파일이다.
     * @param targetDir 압축이 해제 된 파일들이 생성될 디렉토리를 의미한다.
     * @return 압축 해제된 파일 목록
     * @throws CompressException 압축 해제 과정에서 발생한 오류에 대한 정보
     */
	public static File[] decompress(File source, File targetDir) throws CompressException {
		// Checks run in order: null, existence, regular file, readability, then the target
		// directory. Each problem has its own code, except that an unreadable archive reuses 9112
		// from compress.
		if (source == null)
			throw new CompressException(9103, "압축 파일이 지정되지 않았습니다.");

		if (source.exists() != true)
			throw new CompressException(9113, "압축 파일이 존재하지 않습니다. " + source);
		
		if (source.isFile() != true)
			throw new CompressException(9114, "잘못된 압축 파일입니다. " + source);
		
		if (source.canRead() != true)
			throw new CompressException(9112, "압축 파일을 읽을 수 없습니다. " + source);
		
		if (targetDir == null)
			throw new CompressException(9104, "압축 해제 디렉토리가 지정되지 않았습니다.");
		
		try {
			// The extraction directory is created with any missing parents before the context
			// runs; a failure is logged and raised as 9107.
			FileUtils.forceMkdir(targetDir);
		} catch (IOException e) {
			CompressException ce = new CompressException(9107, "압축 파일이 해제될 디렉토리 생성에 실패하였습니다.", e);
			LOGGER.error(null, ce);
			throw ce;
		}
		
		CompressionContext context = CompressionContextFactory.createCompressionContext("ZIP");
		context.setExistsFilePolicy(2);
		// The list of extracted files produced by the context is returned to the caller as is.
		return context.decompress(source, targetDir);
	}

	/**
	 * jMC 메시지를 암호화한다.
	 * 
	 * @param source 암호화 대상인 평문파일이다.
	 * @param target 암호문 파일이다.
	 * @throws CryptoException 암호화 과정에서 발생한 오류에 대한 정보
	 */
	public static void encrypt(File source, File target) throws CryptoException {
		Properties properties;
		try {
			// Any configuration failure from loadProperties is wrapped as 8006, keeping the
			// original as cause.
			properties = loadProperties();
		} catch (DdmdException e) {
			throw new CryptoException(8006, "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
		}
		
		// Encryption needs only the certificate path, which must be set, exist and be readable;
		// otherwise the call fails with 8103, 8100 or 8104 in that order.
		String certificateProperty = properties.getProperty(ENCRYPT_CERTIFICATE_PROPERTY_NAME);
		if (certificateProperty == null)
			throw new CryptoException(8103, "인증서 정보가 설정되지 않았습니다.");
		
		File certificate = new File(certificateProperty);
		if (certificate.exists() != true)
			throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);
		if (certificate.canRead() != true)
			throw new CryptoException(8104, "인증서 파일을 읽을 수 없습니다. 파일 경로: " + certificate);
		
		// Provider lookup order is an instance registered in ResourceContainer, then a bean from
		// BeanFactoryHelper when that is loaded, else one built by SecurityProviderFactory from
		// the same properties.
		ResourceContainer resourceContainer = ResourceContainer.getInstance();
		SecurityProvider provider = resourceContainer.getObject(SecurityProvider.class);
		if (provider == null) {
			if (BeanFactoryHelper.isLoaded())
				provider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
			else
				provider = SecurityProviderFactory.getSecurityProvider(properties);
		}
		try {
			// A fresh cipher is opened per call and must be initialised before process streams
			// source into target; crypto failures are logged and rethrown unchanged.
			EnvelopedDataCipher envelopedDataCipher = provider.openEnvelopedDataCipher();
			envelopedDataCipher.initEncrypt(certificate);
			envelopedDataCipher.process(source, target);
		} catch (CryptoException e) {
			LOGGER.error(null, e);
			throw e;
		}
	}
	
	/**
	 * jMC 암호문을 복호화하여 평문을 복원한다.
	 * 
	 * @param source 복호화 대상인 암호문 파일이다.
	 * @param target 복호화 결과 평문 파일이다.
	 * @throws CryptoException 복호화 과정에서 발생한 오류에 대한 정보
	 */
	public static void decrypt(File source, File target) throws CryptoException {
		Properties properties;
		try {
			properties = loadProperties();
		} catch (DdmdException e) {
			throw new CryptoException(8006, "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
		}
		
		String certificateProperty = properties.getProperty(DECRYPT_CERTIFICATE_PROPERTY_NAME);
		if (certificateProperty == null)
			throw new CryptoException(8103, "인증서 정보가 설정되지 않았습니다.");		
		File certificate = new File(certificateProperty);
		if (certificate.exists() != true)
			throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);		
		if (certificate.canRead() != true)
			throw new CryptoException(8104, "인증서 파일을 읽을 수 없습니다. 파일 경로: " + certificate);
		
		// Decryption also needs the private key and password, checked after the certificate with
		// codes 8114, 8110 and 8115 for the key and 8116 for an unset password.
		String privateKeyProperty = properties.getProperty(DECRYPT_PRIVATE_KEY_PROPERTY_NAME);
		if (privateKeyProperty == null)
			throw new CryptoException(8114, "비밀키 정보가 설정되지 않았습니다.");		
		File privateKey = new File(privateKeyProperty);
		if (privateKey.exists() != true)
			throw new CryptoException(8110, "비밀키 파일이 존재하지 않습니다. 파일 경로: " + privateKey);		
		if (privateKey.canRead() != true)
			throw new CryptoException(8115, "비밀키 파일을 읽을 수 없습니다. 파일 경로: " + privateKey);
		
		String encodedPassword = properties.getProperty(DECRYPT_PASSWORD_PROPERTY_NAME);
		if (encodedPassword == null)
			throw new CryptoException(8116, "비밀번호가 설정되지 않았습니다.");
		// Every decryption path routes the configured password through decodePassword before
		// handing it to initDecrypt.
		String password = decodePassword(encodedPassword);;
		
		ResourceContainer resourceContainer = ResourceContainer.getInstance();
		SecurityProvider provider = resourceContainer.getObject(SecurityProvider.class);
		if (provider == null) {
			if (BeanFactoryHelper.isLoaded())
				provider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
			else
				provider = SecurityProviderFactory.getSecurityProvider(properties);
		}
		try {
			EnvelopedDataCipher envelopedDataCipher = provider.openEnvelopedDataCipher();
			// Certificate, key and password must all be given to initDecrypt before process runs.
			envelopedDataCipher.initDecrypt(certificate, privateKey, password);
			envelopedDataCipher.process(source, target);
		} catch (CryptoException e) {
			LOGGER.error(null, e);
			throw e;
		}
	}
	
	/**
	 * jMC 암호문을 복호화하여 평문을 복원한다.
	 * 현재 인증서로 복호화할 수 없고 암호화된 날이 유효기간 이내이면 이전 인증서로 복호화한다.
	 * 
	 * @param source 복호화 대상인 암호문 파일이다.
	 * @param target 복호화 결과 평문 파일이다.
	 * @param date 암호화된 날이다.
	 * @throws CryptoException 복호화 과정에서 발생한 오류에 대한 정보
	 */
	public static void decrypt(File source, File target, Date date) throws CryptoException {
		Properties properties;
		CryptoException ce;
		try {
			properties = loadProperties();
		} catch (DdmdException e) {
			throw new CryptoException(8006, "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
		}
		
		// The settings checks and provider lookup match the two-argument decrypt; only the failure
		// handling below differs.
		String certificateProperty = properties.getProperty(DECRYPT_CERTIFICATE_PROPERTY_NAME);
		if (certificateProperty == null)
			throw new CryptoException(8103, "인증서 정보가 설정되지 않았습니다.");		
		File certificate = new File(certificateProperty);
		if (certificate.exists() != true)
			throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);		
		if (certificate.canRead() != true)
			throw new CryptoException(8104, "인증서 파일을 읽을 수 없습니다. 파일 경로: " + certificate);
		
		String privateKeyProperty = properties.getProperty(DECRYPT_PRIVATE_KEY_PROPERTY_NAME);
		if (privateKeyProperty == null)
			throw new CryptoException(8114, "비밀키 정보가 설정되지 않았습니다.");		
		File privateKey = new File(privateKeyProperty);
		if (privateKey.exists() != true)
			throw new CryptoException(8110, "비밀키 파일이 존재하지 않습니다. 파일 경로: " + privateKey);		
		if (privateKey.canRead() != true)
			throw new CryptoException(8115, "비밀키 파일을 읽을 수 없습니다. 파일 경로: " + privateKey);
		
		String encodedPassword = properties.getProperty(DECRYPT_PASSWORD_PROPERTY_NAME);
		if (encodedPassword == null)
			throw new CryptoException(8116, "비밀번호가 설정되지 않았습니다.");
		String password = decodePassword(encodedPassword);;
		
		ResourceContainer resourceContainer = ResourceContainer.getInstance();
		SecurityProvider provider = resourceContainer.getObject(SecurityProvider.class);
		if (provider == null) {
			if (BeanFactoryHelper.isLoaded())
				provider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
			else
				provider = SecurityProviderFactory.getSecurityProvider(properties);
		}
		try {
			EnvelopedDataCipher envelopedDataCipher = provider.openEnvelopedDataCipher();
			envelopedDataCipher.initDecrypt(certificate, privateKey, password);
			envelopedDataCipher.process(source, target);
		} catch (CryptoException e) {
			Throwable t = e.getCause();
			// Falls back only when the cause message has at least five characters and its
			// characters at index 1 to 4 contain 3013. For example, a cause message "[3013] ..."
			// yields "3013" and qualifies. The length test keeps substring(1, 5) in range, and any
			// other failure is logged and rethrown.
			if (t != null && t.getMessage() != null && t.getMessage().length() >= 5
					&& t.getMessage().substring(1, 5).contains("3013")) {
				Calendar cal = Calendar.getInstance();
				// An absent or non-numeric validity setting makes parseInt throw
				// NumberFormatException, which leaves this method unwrapped.
				int vldMonth = Integer.parseInt(properties.getProperty(DECRYPT_CERTIFICATE_VALIDITY_VALUE));
				// The cutoff is now minus vldMonth months. With vldMonth 6, a date four months
				// back is after the cutoff and goes to decrypt_old, while one eight months back
				// rethrows the original exception. The date must be non-null on this path.
				cal.add(Calendar.MONTH, -vldMonth);
				Date vldDate = cal.getTime();
				if(date.after(vldDate)) {
					// decrypt_old reloads the properties and repeats every check against the _old
					// keys; if it fails, its own CryptoException propagates instead of the
					// original one.
					decrypt_old(source, target);
				} else {
					ce = e;
					// This branch logs only the message, without the exception, before rethrowing.
					LOGGER.error("암호화된 날이 " + vldMonth + " 개월 이전입니다.");
					throw ce;
				}
			} else {
			LOGGER.error(null, e);
			throw e;
			}
		}
	}
	
	/**
	 * 이전 인증서와 비밀키로 jMC 암호문을 복호화하여 평문을 복원한다.
	 * 
	 * @param source 복호화 대상인 암호문 파일이다.
	 * @param target 복호화 결과 평문 파일이다.
	 * @throws CryptoException 복호화 과정에서 발생한 오류에 대한 정보
	 */
	public static void decrypt_old(File source, File target) throws CryptoException {
		// Same flow as the two-argument decrypt but reading the _old keys, so missing or
		// unreadable previous settings produce the same codes as missing current ones.
		Properties properties;
		try {
			properties = loadProperties();
		} catch (DdmdException e) {
			throw new CryptoException(8006, "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
		}
		
		String certificateProperty = properties.getProperty(DECRYPT_CERTIFICATE_PROPERTY_NAME_OLD);
		if (certificateProperty == null)
			throw new CryptoException(8103, "인증서 정보가 설정되지 않았습니다.");		
		File certificate = new File(certificateProperty);
		if (certificate.exists() != true)
			throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);		
		if (certificate.canRead() != true)
			throw new CryptoException(8104, "인증서 파일을 읽을 수 없습니다. 파일 경로: " + certificate);
		
		String privateKeyProperty = properties.getProperty(DECRYPT_PRIVATE_KEY_PROPERTY_NAME_OLD);
		if (privateKeyProperty == null)
			throw new CryptoException(8114, "비밀키 정보가 설정되지 않았습니다.");		
		File privateKey = new File(privateKeyProperty);
		if (privateKey.exists() != true)
			throw new CryptoException(8110, "비밀키 파일이 존재하지 않습니다. 파일 경로: " + privateKey);		
		if (privateKey.canRead() != true)
			throw new CryptoException(8115, "비밀키 파일을 읽을 수 없습니다. 파일 경로: " + privateKey);
		
		String encodedPassword = properties.getProperty(DECRYPT_PASSWORD_PROPERTY_NAME_OLD);
		if (encodedPassword == null)
			throw new CryptoException(8116, "비밀번호가 설정되지 않았습니다.");
		String password = decodePassword(encodedPassword);;
		
		ResourceContainer resourceContainer = ResourceContainer.getInstance();
		SecurityProvider provider = resourceContainer.getObject(SecurityProvider.class);
		if (provider == null) {
			if (BeanFactoryHelper.isLoaded())
				provider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
			else
				provider = SecurityProviderFactory.getSecurityProvider(properties);
		}
		try {
			EnvelopedDataCipher envelopedDataCipher = provider.openEnvelopedDataCipher();
			envelopedDataCipher.initDecrypt(certificate, privateKey, password);
			envelopedDataCipher.process(source, target);
		} catch (CryptoException e) {
			LOGGER.error(null, e);
			throw e;
		}
	}
	
	
	/**
	 * Each decryption method calls this once per call, on the raw configured value, before
	 * initialising the cipher.
	 */
	private static String decodePassword(String password) {
		// 현재는 비밀번호를 그대로 반환한다.
		return password;
	}
	
}
