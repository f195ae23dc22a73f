package hira.ddmd.jmc.common.crypto.jcaos;

import com.dreamsecurity.jcaos.exception.ConfirmPasswordException;
import com.dreamsecurity.jcaos.pkcs.PKCS8;
import com.dreamsecurity.jcaos.pkcs.PKCS8PrivateKeyInfo;
import com.dreamsecurity.jcaos.x509.X509Certificate;

import hira.ddmd.jmc.common.crypto.CryptoException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * JCAOS API를 이용하여 Certificate 및 PrivateKey 관련 설정 요소들을 확인할 수 있도록 보조해주는 Utility
 * 클래스이다.
 */
public class JCAOSUtils {

	private static final Logger logger = Logger.getLogger(JCAOSUtils.class);
	/**
	 * Policy OIDs that classify certificates; the static block fills them once and nothing shown
	 * changes them afterwards. Matching is by exact string, so a prefix does not count:
	 * "1.2.410.200004.5.2.1.5.141" is personal even though it starts with the business entry
	 * "1.2.410.200004.5.2.1.5".
	 */
	private static final List<String> businessCertPolicyOIDs = new ArrayList<String>();
	private static final List<String> personalCertPolicyOIDs = new ArrayList<String>();
	
	static {
		personalCertPolicyOIDs.add("1.2.410.200004.5.2.1.2");
		businessCertPolicyOIDs.add("1.2.410.200004.5.2.1.1");
		businessCertPolicyOIDs.add("1.2.410.200004.5.2.1.5");

		personalCertPolicyOIDs.add("1.2.410.200004.5.2.1.5.141");
		personalCertPolicyOIDs.add("1.2.410.200004.5.2.1.7.1");
		personalCertPolicyOIDs.add("1.2.410.200004.5.2.1.7.2");
		personalCertPolicyOIDs.add("1.2.410.200004.5.2.1.7.3");

		personalCertPolicyOIDs.add("1.2.410.200004.5.1.1.5");
		businessCertPolicyOIDs.add("1.2.410.200004.5.1.1.7");

		personalCertPolicyOIDs.add("1.2.410.200004.5.1.1.1");
		businessCertPolicyOIDs.add("1.2.410.200004.5.1.1.3");

		personalCertPolicyOIDs.add("1.2.410.200004.5.1.1.9");
		businessCertPolicyOIDs.add("1.2.410.200004.5.1.1.10");

		personalCertPolicyOIDs.add("1.2.410.200004.5.1.1.11");
		businessCertPolicyOIDs.add("1.2.410.200004.5.1.1.10");

		personalCertPolicyOIDs.add("1.2.410.200005.1.1.1");
		businessCertPolicyOIDs.add("1.2.410.200005.1.1.5");

		personalCertPolicyOIDs.add("1.2.410.200005.1.1.4");
		personalCertPolicyOIDs.add("1.2.410.200005.1.1.6.2");
		businessCertPolicyOIDs.add("1.2.410.200005.1.1.2");

		personalCertPolicyOIDs.add("1.2.410.200004.5.3.1.9");
		businessCertPolicyOIDs.add("1.2.410.200004.5.3.1.2");

		personalCertPolicyOIDs.add("1.2.410.200004.5.3.1.4");
		businessCertPolicyOIDs.add("1.2.410.200004.5.3.1.6");

		personalCertPolicyOIDs.add("1.2.410.200004.5.4.1.1");
		businessCertPolicyOIDs.add("1.2.410.200004.5.4.1.2");

		personalCertPolicyOIDs.add("1.2.410.200004.5.4.1.101");
		personalCertPolicyOIDs.add("1.2.410.200004.5.4.1.102");
		personalCertPolicyOIDs.add("1.2.410.200004.5.4.1.103");
		businessCertPolicyOIDs.add("1.2.410.200004.5.4.1.5");

		personalCertPolicyOIDs.add("1.2.410.200012.1.1.1");
		businessCertPolicyOIDs.add("1.2.410.200012.1.1.3");

		personalCertPolicyOIDs.add("1.2.410.200012.1.1.101");
		personalCertPolicyOIDs.add("1.2.410.200012.1.1.103");
		personalCertPolicyOIDs.add("1.2.410.200012.1.1.105");

		businessCertPolicyOIDs.add("1.2.410.200012.1.1.9");
	}

	/**
	 * Only static helpers; instances are not meant to be created.
	 */
	private JCAOSUtils() {
		super();
	}

	/**
	 * 주어진 비밀파일로부터 비밀키 정보를 읽어 JCAOS의 PKCS8PrivateKeyInfo 객체를 반환한다.
	 * 
	 * @param filePath
	 *            비밀키 파일의 경로
	 * @param password
	 *            비밀파일의 비밀번호
	 * @return JCAOS의 PKCS8PrivateKeyInfo 객체
	 * @throws CryptoException
	 */
	public static PKCS8PrivateKeyInfo getPrivateKeyInfo(String filePath, String password) throws CryptoException {

		// A null path fails with NullPointerException from the File constructor, not with
		// CryptoException 8110.
		return getPrivateKeyInfo(new File(filePath), password);
	}

	/**
	 * 주어진 비밀파일로부터 비밀키 정보를 읽어 JCAOS의 PKCS8PrivateKeyInfo 객체를 반환한다.
	 * 
	 * @param file
	 *            비밀키 파일
	 * @param password
	 *            비밀파일의 비밀번호
	 * @return JCAOS의 PKCS8PrivateKeyInfo 객체
	 * @throws CryptoException
	 */
	public static PKCS8PrivateKeyInfo getPrivateKeyInfo(File file, String password) throws CryptoException {

		// Error codes used for private keys: 8110 missing file, 8111 read failure, 8112 unparsable
		// key, 8113 wrong password.
		if (file == null || file.exists() == false) {
			throw new CryptoException(8110, "비밀키 파일이 존재하지 않습니다. 파일 경로: " + file);
		}

		InputStream in = null;

		// FileInputStream can still fail after exists(), for example on a directory or an
		// unreadable file, so this is reported as 8111.
		try {
			in = new BufferedInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new CryptoException(8111, "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", e);
		}

		// This overload opened the stream, so it closes it here; closeQuietly swallows any error
		// on close.
		try {
			return getPrivateKeyInfo(in, password);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * 주어진 InputStream으로부터 비밀키 정보를 읽어 JCAOS의 PKCS8PrivateKeyInfo 객체를 반환한다.
	 * 
	 * @param in
	 *            비밀키 파일의 InputStream
	 * @param password
	 *            비밀파일의 비밀번호
	 * @return JCAOS의 PKCS8PrivateKeyInfo 객체
	 * @throws CryptoException
	 */
	public static PKCS8PrivateKeyInfo getPrivateKeyInfo(InputStream in, String password) throws CryptoException {
		// The caller owns the stream and must close it. The whole stream is read into memory
		// before decryption.
		PKCS8 pkcs8 = new PKCS8(password);

		// ConfirmPasswordException is caught before the generic Exception so a wrong password
		// reports 8113 rather than 8112.
		try {
			return pkcs8.decrypt(IOUtils.toByteArray(in));
		} catch (IOException e) {
			throw new CryptoException(8111, "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", e);
		} catch (ConfirmPasswordException e) {
			throw new CryptoException(8113, "잘못된 비밀번호입니다.", e);
		} catch (Exception e) {
			throw new CryptoException(8112, "올바르지 않은 비밀키입니다.", e);
		}
	}

	/**
	 * 주어진 파일로부터 인증서 정보를 읽어 JCAOS의 X509Certificate 객체를 반환한다.
	 * 
	 * @param filePath
	 *            인증서 파일의 경로
	 * @return JCAOS의 X509Certificate 객체
	 * @throws CryptoException
	 */
	public static X509Certificate getX509Certificate(String filePath) throws CryptoException {

		return getX509Certificate(new File(filePath));
	}

	/**
	 * 주어진 파일로부터 인증서 정보를 읽어 JCAOS의 X509Certificate 객체를 반환한다.
	 * 
	 * @param file
	 *            인증서 파일
	 * @return JCAOS의 X509Certificate 객체
	 * @throws CryptoException
	 */
	public static X509Certificate getX509Certificate(File file) throws CryptoException {

		// Error codes used for certificates: 8100 missing file, 8101 read failure, 8102 unparsable
		// certificate.
		if (file == null || file.exists() == false) {
			throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: " + file);
		}

		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new CryptoException(8101, "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
		}

		// This overload opened the stream, so it closes it even when parsing throws.
		try {
			return getX509Certificate(in);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * 주어진 InputStream으로부터 인증서 정보를 읽어 JCAOS의 X509Certificate 객체를 반환한다.
	 * 
	 * @param in
	 *            인증서 파일의 InputStream
	 * @return JCAOS의 X509Certificate 객체
	 * @throws CryptoException
	 */
	public static X509Certificate getX509Certificate(InputStream in) throws CryptoException {

		// The caller owns the stream. Any failure other than IOException is reported as 8102.
		try {
			return X509Certificate.getInstance(IOUtils.toByteArray(in));
		} catch (IOException e) {
			throw new CryptoException(8101, "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
		} catch (Exception e) {
			throw new CryptoException(8102, "올바르지 않은 인증서입니다.", e);
		}
	}

	/**
	 * 주어진 java.security.cert.X509Certificate 객체가 개인 인증서인지 아닌지 여부를 반환한다.
	 * 
	 * @param certificate
	 *            인증서 객체
	 * @return true - 개인 인증서, false - 개인 인증서가 아님
	 * @throws CryptoException
	 */
	public static boolean isPersonalCertificate(java.security.cert.X509Certificate certificate) throws CryptoException {
		// Only the first policy OID is checked, so a certificate can be neither personal nor
		// business and both methods may return false.
		String policyIdentifier = getPolicyIdentifier(certificate);

		return personalCertPolicyOIDs.contains(policyIdentifier);
	}

	/**
	 * 주어진 java.security.cert.X509Certificate 객체가 기업 인증서인지 아닌지 여부를 반환한다.
	 * 
	 * @param certificate
	 *            인증서 객체
	 * @return true - 기업 인증서, false - 기업 인증서가 아님
	 * @throws CryptoException
	 */
	public static boolean isBusinessCertificate(java.security.cert.X509Certificate certificate) throws CryptoException {
		String policyIdentifier = getPolicyIdentifier(certificate);

		return businessCertPolicyOIDs.contains(policyIdentifier);
	}

	/**
	 * 주어진 java.security.cert.X509Certificate 객체의 정책 OID를 검색, 반환한다.
	 * 
	 * @param certificate
	 *            인증서 객체
	 * @return OID로 표현된 정책 값
	 * @throws CryptoException
	 */
	public static String getPolicyIdentifier(java.security.cert.X509Certificate certificate)
			throws CryptoException {

		String policyIdentifier;
		try {
			// The JCA certificate is encoded and parsed again with JCAOS to read its policies.
			// Every failure becomes 8105, including a null certificate and the 8101 or 8102 thrown
			// by the parse.
			X509Certificate jcaosCert = JCAOSUtils.getX509Certificate(new ByteArrayInputStream(certificate.getEncoded()));
			// Only the policy at index 0 is used; any later policies are ignored.
			policyIdentifier = jcaosCert.getCertificatePolicies().getPolicyIdentifier(0);
		} catch (Exception e) {
			throw new CryptoException(8105, "인증서 정책을 확인하는 도중 오류가 발생하였습니다.", e);
		}

		// The guard skips building the subject string when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug(certificate.getSubjectX500Principal().getName() + " - PolicyIdentifier : " + policyIdentifier);
		}

		return policyIdentifier;
	}
}
