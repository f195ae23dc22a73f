/*
 * Loads X.509 certificates and PKCS#8 private keys through one BouncyCastle provider instance,
 * which the class registers with the JVM when it is first loaded. It also builds a symmetric key
 * with IV from a classpath resource. The File overloads check that the file exists, read the whole
 * file and delegate to the byte[] overloads, so parsing lives in one place. Failures are rethrown
 * as CryptoException with a numeric code and a Korean message, attaching the cause when there is
 * one. The String key overload hashes its text with MD5 and passes the 16-byte digest on as the
 * IV.
 */
package hira.ddmd.jmc.common.crypto.util;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;
import hira.ddmd.jmc.common.util.IOUtilsEx;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class SecurityProviderUtils {

    /**
     * The provider instance passed explicitly to the CertificateFactory and KeyFactory lookups
     * below, so parsing does not depend on the order of the JVM-wide provider list.
     */
    private static Provider provider = null;

    static {
        provider = new BouncyCastleProvider();
        // Registration is JVM-wide and happens once per class load; Security.addProvider leaves
        // the list unchanged if a provider with the same name is already installed.
        Security.addProvider(provider);
    }

    public static X509Certificate getX509Certificate(File certFile) throws CryptoException {

        // A null file also ends here, because the condition short-circuits before exists() is
        // called; the message then shows null as the path.
        if (certFile == null || !certFile.exists()) {
            throw new CryptoException(8100, "인증서 파일이 존재하지 않습니다. 파일 경로: "+certFile);
        }

        byte[] cert = null;
        try {
            cert = FileUtils.readFileToByteArray(certFile);
        }
        catch (IOException ex) {
            throw new CryptoException(8101, "인증서 정보를 읽는 도중 오류가 발생하였습니다.", ex);
        }

        return getX509Certificate(cert);
    }

    public static X509Certificate getX509Certificate(byte[] cert) throws CryptoException {

        X509Certificate certificate = null;

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509", provider);

            // Certificate 생성
            certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert));
        }
        catch (CertificateException ex) {
            throw new CryptoException(8102, "올바르지 않은 인증서입니다.", ex);
        }

        return certificate;
    }

    public static PrivateKey getPrivateKey(String algorithm, File keyFile) throws CryptoException {

        if (keyFile == null || !keyFile.exists()) {
            throw new CryptoException(8110, "비밀키 파일이 존재하지 않습니다. 파일 경로: "+keyFile);
        }

        byte[] key = null;
        try {
            key = FileUtils.readFileToByteArray(keyFile);
        }
        catch (IOException ex) {
            throw new CryptoException(8111, "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", ex);
        }

        return getPrivateKey(algorithm, key);
    }

    public static PrivateKey getPrivateKey(String algorithm, byte[] key) throws CryptoException {

        PrivateKey privateKey = null;

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm, provider);

            // PrivateKey 생성
            privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(key));
        }
        catch (Exception ex) {
            // Catching Exception folds an unknown algorithm name, a null or malformed key and any
            // other parsing failure into the same code 8112.
            throw new CryptoException(8112, "올바르지 않은 비밀키입니다.", ex);
        }

        return privateKey;
    }

    public static SecretKeyWithIV getSecretKeyWithIV(String text) throws CryptoException {

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException ex) {
            throw new CryptoException(8130, "제공되지 않는 해쉬 알고리즘입니다.", ex);
        }

        // A null text is hashed as an empty byte array rather than failing. getBytes() uses the
        // platform default charset, so the same non-ASCII text can give a different digest on
        // another platform.
        byte[] secureKey = md5.digest(text != null ? text.getBytes() : new byte[0]);

        return getSecretKeyWithIV(secureKey);
    }

    public static SecretKeyWithIV getSecretKeyWithIV(byte[] secureKey) throws CryptoException {

        // The key material comes from this classpath resource, which is read and deserialized on
        // every call; only the IV passed in differs between calls.
        InputStream in = SecurityProviderUtils.class.getClassLoader().getResourceAsStream("hira/ddmd/jmc/common/crypto/util/ddmd.key");

        if (in == null) {
            throw new CryptoException(8124, "대칭키 생성 도중 오류가 발생하였습니다.");
        }

        SecretKeyWithIV secretKey = null;
        try {
            secretKey = (SecretKeyWithIV) IOUtilsEx.deserialize(IOUtils.toByteArray(in));
        }
        catch (Throwable t) {
            throw new CryptoException(8124, "대칭키 생성 도중 오류가 발생하였습니다.", t);
        }
        finally {
            IOUtils.closeQuietly(in);
        }

        // The caller's bytes become the IV; through the String overload these are the 16-byte MD5
        // digest.
        secretKey.setIv(secureKey);

        return secretKey;
    }
}
