package hira.ddmd.jmc.common.crypto;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto
 *	| SecurityProvider.java
 * </pre>
 * 
 * Cryptographic 기능 Module을 통합하기 위해서 인터페이스화 한다.
 * <p>
 * Cryptographic, Hash, Certification 기능은 관련 Service Provider의 알고리즘 등을 이용해서
 * 구현해야 하는 기능이므로, 제공되는 API의 팩토리 class를 이용하여 생성하도록 한다.
 *
 */
public interface SecurityProvider {
	/**
	 * 각 인증서와 관련된 정보를 담고 있는 Property 파일을 받아서 보안 관련 설정을 초기화 한다.
	 * @param properties
	 * @throws CryptoException
	 */
	public void init(Properties properties) throws CryptoException;
	
	/**
	 * 공개키 인증 정보를 읽어서 X509Certificate 형태로 반환한다.
	 * 
	 * @param x509Cert
	 * @return 공개키 인증 정보
	 * @throws CryptoException
	 */
	public X509Certificate openX509Certificate(File x509Cert) 
			throws CryptoException;
	
	/**
	 * 개인키 정보를 읽어서 PrivateKey 형태로 반환한다.
	 *  
	 * @param privateKey 개인키 정보
	 * @param pass 암호
	 * @return 개인키 정보
	 * @throws CryptoException
	 */
	public PrivateKey openPrivateKey(File privateKey, String pass) 
			throws CryptoException;
	
	/**
	 * DataSymmetricCipher 인스턴스 생성
	 *
	 * @return DataSymmetricCipher 인스턴스
	 * @throws CryptoException DataSymmetricCipher 이상 발생 시
	 */
	public DataSymmetricCipher openDataSymmetricCipher() 
			throws CryptoException;

	/**
	 * SecretKey 생성 Service
	 * 
	 * @return SecretKeyGenerator 인스턴스
	 * @throws CryptoException SecretKeyGenerator 이상 발생 시    
	 */
	public SecretKeyGenerator openSecretKeyGenerator() 
			throws CryptoException;

	/**
	 * DataAsymmetricCipher 인스턴스 생성
	 *
	 * @return DataAsymmetricCipher 인스턴스
	 * @throws CryptoException DataAsymmetricCipher 이상 발생 시
	 */
	public DataAsymmetricCipher openDataAsymmetricCipher() 
			throws CryptoException;
	
	/**
	 * EnvelopedDataCipher 인스턴스 생성
	 *
	 * @return EnvelopedDataCipher 인스턴스
	 * @throws CryptoException EnvelopedDataCipher 이상 발생 시
	 */
	public EnvelopedDataCipher openEnvelopedDataCipher() 
			throws CryptoException;
	
	/**
	 * SignedDataCipher 인스턴스 생성
	 *
	 * @return SignedDataCipher 인스턴스
	 * @throws CryptoException SignedDataCipher 이상 발생 시
	 */
	public SignedDataCipher openSignedDataCipher() 
			throws CryptoException;

	/**
	 * DataDigest 인스턴스 생성
	 * 
	 * @param algorithm
	 * @return DataDigest 인스턴스
	 * @throws CryptoException DataDigest 이상 발생 시
	 */
	public DataDigest openDataDigest(String algorithm) 
			throws CryptoException;

	/**
	 * DataSignature 인스턴스 생성
	 * 
	 * @param signatureAlgorithm
	 * @return DataSignature 인스턴스
	 * @throws CryptoException DataSignature 이상 발생 시
	 */
	public DataSignature openDataSignature(String signatureAlgorithm)
			throws CryptoException;
	
	/**
	 * CertificateUI 인스턴스 생성
	 * 
	 * @param parent 부모 컴포넌트
	 * @return CertificateUI 인스턴스
	 * @throws CryptoException CertificateUI 이상 발생 시
	 */
	public CertificateUI openCertificateUI(JFrame parent) 
			throws CryptoException;
	
	/**
	 * 메시지 전자서명 생성기를 생성한다.
	 * 
	 * @param digestAlgorithm 다이제스트 알고리즘
	 * @return 전자서명 생성기
	 * @throws CryptoException 
	 */
	public DdmdMessageSignature openDdmdMessageSignature(String digestAlgorithm) 
			throws CryptoException;
}
