/*
 * Signs byte arrays with a private key read from a password-protected file, or verifies signatures
 * against the public key of a certificate file, using the toolkit's Signature object. The
 * constructor accepts only algorithm names ending in "WithRSA" and keeps the part before that
 * suffix as the digest name. initSign or initVerify must run before sign or verify. Each init
 * reads the whole file, builds a new Signature and records the mode in state. sign and verify
 * check state, so each works only in the mode set by the last successful init.
 */
package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.cert.X509Certificate;
import com.dreamsecurity.dstoolkit.crypto.PrivateKey;
import com.dreamsecurity.dstoolkit.crypto.Signature;
import com.dreamsecurity.dstoolkit.pkcs.Pkcs5;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.DataSignature;
import hira.ddmd.jmc.common.util.IOUtilsEx;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

class DSDataSignature implements DataSignature {

    /**
     * Mode markers for state. The field's default of 0 matches neither, so sign and verify both
     * reject calls until an init has succeeded.
     */
    private static final int sign = 1;
    private static final int verify = 2;

    @SuppressWarnings("unused")
    private DSSecurityProvider provider;
    /**
     * Holds sign or verify. A later init of the other kind switches the mode and replaces
     * signature.
     */
    private int state;
    private String digestAlgorithm;
    private Signature signature;

    DSDataSignature(DSSecurityProvider provider, String signatureAlgorithm) throws CryptoException {
        if (signatureAlgorithm == null) {
            throw new CryptoException(
                    8141,
                    "전자서명 알고리즘을 정의해야 합니다.");
        }

        // The suffix test is case-sensitive, so "SHA256WithRSA" is accepted but "SHA256withRSA" is
        // rejected with code 8140.
        if (signatureAlgorithm.endsWith("WithRSA")) {
            this.provider = provider;
            // digest name is the part before "WithRSA", e.g. "SHA256WithRSA" -> "SHA256"
            this.digestAlgorithm = signatureAlgorithm.substring(0, signatureAlgorithm.indexOf("WithRSA"));
        } else {
            throw new CryptoException(
                    8140,
                    "제공되지 않는 전자서명 알고리즘입니다. 알고리즘: " + signatureAlgorithm);
        }
    }

    @Override
    public void initSign(File privateKey, String password) throws CryptoException {
        // A null or missing file is rejected before any stream is opened. The message shows the
        // path, or "null".
        if (privateKey == null || !privateKey.exists()) {
            throw new CryptoException(
                    8110,
                    "비밀키 파일이 존재하지 않습니다. 파일 경로: " + privateKey);
        }

        byte[] priBytes;
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(privateKey));
            // The whole key file is read into memory. The finally block closes the stream whether
            // or not the read fails.
            priBytes = IOUtilsEx.toByteArray(in);
        } catch (IOException e) {
            throw new CryptoException(
                    8111,
                    "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", e);
        } finally {
            IOUtils.closeQuietly(in);
        }

        try {
            Pkcs5 pkcs5 = new Pkcs5();
            // The password decrypts the PKCS#5-protected key. A wrong password or malformed data
            // lands in the catch below as code 8006.
            PrivateKey dreamKey = pkcs5.decrypt(priBytes, password);

            this.signature = new Signature();
            this.signature.initSign(dreamKey, digestAlgorithm);
            // The mode is set last, only after the toolkit has accepted the key and digest name.
            this.state = sign;

        } catch (Exception e) {
            throw new CryptoException(8006,
                    "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
        }
    }

    @Override
    public void initVerify(File certificate) throws CryptoException {
        if (certificate == null || !certificate.exists()) {
            throw new CryptoException(
                    8100,
                    "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);
        }

        byte[] certBytes;
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(certificate));
            certBytes = IOUtilsEx.toByteArray(in);
        } catch (IOException e) {
            throw new CryptoException(8101,
                    "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
        } finally {
            IOUtils.closeQuietly(in);
        }

        try {
            this.signature = new Signature();
            X509Certificate dreamCert = new X509Certificate(certBytes);
            this.signature = new Signature();
            // Verification uses the certificate's SubjectPublicKeyInfo together with the digest
            // name taken from the constructor's algorithm.
            this.signature.initVerify(dreamCert.getSubjectPublicKeyInfo(), digestAlgorithm);
            this.state = verify;
        } catch (Exception e) {
            throw new CryptoException(8006,
                    "오류로 인해 보안 설정이 초기화되지 않았습니다.", e);
        }
    }

    @Override
    public byte[] sign(byte[] bytes) throws CryptoException {
        // Rejects calls unless the last successful init was initSign.
        if (state != sign) {
            throw new CryptoException(8005,
                    "보안 설정이 올바르지 않습니다.");
        }

        try {
            byte[] result = signature.sign(bytes);
            return result;
        } catch (Exception e) {
            throw new CryptoException(
                    8142,
                    "전자서명 도중 오류가 발생하였습니다.", e);
        }
    }

    @Override
    public boolean verify(byte[] source, byte[] target) throws CryptoException {
        if (state != verify) {
            throw new CryptoException(8005,
                    "보안 설정이 올바르지 않습니다.");
        }

        try {
            // The result depends only on whether this call throws. If it returns normally the
            // method returns true, and any exception is wrapped as code 8143, so this method never
            // returns false.
            signature.verify(source, target);
            return true;

        } catch (Exception e) {
            throw new CryptoException(
                    8143,
                    "전자서명 검증 도중 오류가 발생하였습니다.", e);
        }
    }

}
