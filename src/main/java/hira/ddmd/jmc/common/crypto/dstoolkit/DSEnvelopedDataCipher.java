/*
 * Encrypts data into EnvelopedData for one recipient certificate, or decrypts such data with a
 * certificate and private key, using the toolkit's EnvelopedData class. The init methods accept
 * files or byte arrays and funnel into private stream versions. These read the whole input, parse
 * the certificate and, for decryption, decrypt a PKCS#5-protected key, then record the mode in
 * state. process works either on byte arrays in memory or on files. For files it uses in-memory
 * processing or the toolkit's file API depending on a size threshold from the provider. Each
 * successful process call stores the symmetric key and IV the toolkit used, for getProcessingKey
 * to return.
 */
package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.cert.X509Certificate;
import com.dreamsecurity.dstoolkit.cms.EnvelopedData;
import com.dreamsecurity.dstoolkit.crypto.PrivateKey;
import com.dreamsecurity.dstoolkit.crypto.SecretKey;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;
import com.dreamsecurity.dstoolkit.pkcs.Pkcs5;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;
import hira.ddmd.jmc.common.util.IOUtilsEx;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

class DSEnvelopedDataCipher implements EnvelopedDataCipher {

    /**
     * Mode markers for state. The default of 0 matches neither, so both process methods throw code
     * 8004 until an init has succeeded.
     */
    private static final int encrypt = 1;
    private static final int decrypt = 2;

    /**
     * Supplies the file-size threshold that process(File, File) compares against.
     */
    private DSSecurityProvider provider;
    private int state;
    /**
     * In encrypt mode this is the recipient. In decrypt mode it is passed to the toolkit together
     * with dreamKey to open the data.
     */
    private X509Certificate dreamCert;
    private PrivateKey dreamKey;
    /**
     * Key and IV from the latest successful process call. It is null before the first one and is
     * overwritten on each call.
     */
    private SecretKeyWithIV processingKey;

    DSEnvelopedDataCipher(DSSecurityProvider provider) {
        this.provider = provider;
    }

    @Override
    public void initEncrypt(File certificate)
            throws CryptoException {
        // A null or missing file is rejected with code 8100 before opening.
        if (certificate == null || !certificate.exists()) {
            throw new CryptoException(
                    8100,
                    "인증서 파일이 존재하지 않습니다. 파일 경로: " + certificate);
        }

        InputStream certificateAsStream = null;
        try {
            certificateAsStream = new BufferedInputStream(new FileInputStream(certificate));
            // The stream overload does the reading and parsing. The finally block below closes the
            // file stream afterwards in every case.
            initEncrypt(certificateAsStream);
        } catch (FileNotFoundException e) {
            throw new CryptoException(8101,
                    "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
        } finally {
            IOUtils.closeQuietly(certificateAsStream);
        }
    }

    @Override
    public void initEncrypt(byte[] certificate) throws CryptoException {
        // Wrapping the bytes in a memory stream lets this form share the stream overload's parsing
        // path.
        initEncrypt(new ByteArrayInputStream(certificate));
    }

    private void initEncrypt(InputStream certificateAsStream)
            throws CryptoException {
        try {
            byte[] certBytes = IOUtilsEx.toByteArray(certificateAsStream);
            this.dreamCert = new X509Certificate(certBytes);
            // The mode is set only after the certificate has parsed.
            this.state = encrypt;
        } catch (Exception e) {
            throw new CryptoException(8101,
                    "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
        }
    }

    @Override
    public void initDecrypt(File certificate, File privateKey, String password)
            throws CryptoException {
        InputStream certificateAsStream = null;
        InputStream privateKeyAsStream = null;
        try {
            // Each file is opened in its own try, so a missing certificate reports 8101 and a
            // missing key reports 8111. If opening the key fails, the outer finally still closes
            // the certificate stream that was already opened.
            try {
                certificateAsStream = new BufferedInputStream(new FileInputStream(certificate));
            } catch (FileNotFoundException e) {
                throw new CryptoException(8101,
                        "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
            }
            try {
                privateKeyAsStream = new BufferedInputStream(new FileInputStream(privateKey));
            } catch (FileNotFoundException e) {
                throw new CryptoException(8111,
                        "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", e);
            }

            initDecrypt(certificateAsStream, privateKeyAsStream, password);
        } finally {
            IOUtils.closeQuietly(certificateAsStream);
            IOUtils.closeQuietly(privateKeyAsStream);
        }
    }

    @Override
    public void initDecrypt(byte[] certificate, byte[] privateKey, String password)
            throws CryptoException {
        // Same path as the file variant, fed from memory streams.
        initDecrypt(new ByteArrayInputStream(certificate), new ByteArrayInputStream(privateKey), password);
    }

    @Override
    public void initDecrypt(byte[] certificate, byte[] privateKey) throws CryptoException {
        // This variant takes a key that is already decrypted (PKCS#8 DER, as a KeyInfo hands out).
        try {
            this.dreamCert = new X509Certificate(certificate);
        } catch (Exception e) {
            throw new CryptoException(8101,
                    "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
        }
        // No password is involved. SecurityProviderUtils builds an RSA key from the given bytes,
        // and that key is wrapped in the toolkit's PrivateKey type.
        this.dreamKey = new PrivateKey(SecurityProviderUtils.getPrivateKey("RSA", privateKey));
        this.state = decrypt;
    }

    private void initDecrypt(InputStream certificateAsStream, InputStream privateKeyAsStream, String password)
            throws CryptoException {
        try {
            // The certificate is read and parsed before the key. If this step fails, the key
            // stream is never read.
            byte[] certBytes = IOUtilsEx.toByteArray(certificateAsStream);
            this.dreamCert = new X509Certificate(certBytes);
        } catch (Exception e) {
            throw new CryptoException(8101,
                    "인증서 정보를 읽는 도중 오류가 발생하였습니다.", e);
        }

        Pkcs5 pkcs5 = new Pkcs5();
        try {
            byte[] priBytes = IOUtilsEx.toByteArray(privateKeyAsStream);
            // A wrong password or malformed key data becomes code 8111.
            this.dreamKey = pkcs5.decrypt(priBytes, password);
        } catch (Exception e) {
            throw new CryptoException(8111,
                    "비밀키 정보를 읽는 도중 오류가 발생하였습니다.", e);
        }

        // The mode is set only after both the certificate and the key have been loaded.
        this.state = decrypt;
    }

    @Override
    public void process(File source, File target) throws CryptoException {
        // files shorter than this are processed in memory, larger ones via the toolkit's file API
        long marginLength = provider.getFileHandlingLength();

        switch (state) {
        case encrypt:
            try {
                // The test is strictly less-than. With a threshold of 1048576, a 1048575-byte file
                // is processed in memory, while a file of exactly 1048576 bytes goes to the
                // toolkit's file API.
                if (source.length() < marginLength) {
                    byte[] sb = FileUtils.readFileToByteArray(source);
                    byte[] tb = this.process(sb);
                    FileUtils.writeByteArrayToFile(target, tb);
                } else {
                    this.encrypt(source, target);
                }
            } catch (Exception e) {
                // A CryptoException from process(byte[]) is rethrown unchanged so its code is
                // kept. File I/O and toolkit errors are wrapped as code 8150.
                if (e instanceof CryptoException) {
                    throw (CryptoException) e;
                } else {
                    throw new CryptoException(8150,
                            "EnvelopedData 암호화 도중 오류가 발생하였습니다.", e);
                }
            }
            break;
        case decrypt:
            try {
                if (source.length() < marginLength) {
                    byte[] sb = FileUtils.readFileToByteArray(source);
                    byte[] tb = this.process(sb);
                    FileUtils.writeByteArrayToFile(target, tb);
                } else {
                    this.decrypt(source, target);
                }
            } catch (Exception e) {
                // Same wrapping as in the encrypt case, using code 8151 for decryption.
                if (e instanceof CryptoException) {
                    throw (CryptoException) e;
                } else {
                    throw new CryptoException(8151,
                            "EnvelopedData 복호화 도중 오류가 발생하였습니다.", e);
                }
            }
            break;
        default:
            throw new CryptoException(8004,
                    "보안 설정이 초기화되지 않았습니다.");
        }
    }

    @Override
    public byte[] process(byte[] bytes) throws CryptoException {
        switch (state) {
        case encrypt:
            try {
                // A new EnvelopedData per call, addressed to the certificate loaded by
                // initEncrypt.
                EnvelopedData envelopedData = new EnvelopedData();
                envelopedData.addRecipient(dreamCert);
                byte[] processedBytes = envelopedData.generate(bytes);
                SecretKey key = envelopedData.getSecretKey();
                // Copies the toolkit key's bytes, algorithm name and IV into a SecretKeySpec-based
                // SecretKeyWithIV, so callers receive them without toolkit types.
                processingKey = new SecretKeyWithIV(new SecretKeySpec(key.getKey(), key.getKeyAlg()), key.getIv());
                return processedBytes;
            } catch (Exception e) {
                if (e instanceof CryptoException) {
                    throw (CryptoException) e;
                } else {
                    throw new CryptoException(8150,
                            "EnvelopedData 암호화 도중 오류가 발생하였습니다.", e);
                }
            }
        // The encrypt case always returns or throws, so control never falls through into this
        // case.
        case decrypt:
            try {
                EnvelopedData envelopedData = new EnvelopedData();
                // The toolkit opens the data with the loaded certificate and private key. The
                // content key it recovers is then read back just as in encryption.
                byte[] processedBytes = envelopedData.process(bytes, dreamCert, dreamKey);
                SecretKey key = envelopedData.getSecretKey();
                processingKey = new SecretKeyWithIV(new SecretKeySpec(key.getKey(), key.getKeyAlg()), key.getIv());
                return processedBytes;
            } catch (Exception e) {
                if (e instanceof CryptoException) {
                    throw (CryptoException) e;
                } else {
                    throw new CryptoException(8151,
                            "EnvelopedData 복호화 도중 오류가 발생하였습니다.", e);
                }
            }
        default:
            throw new CryptoException(8004,
                    "보안 설정이 초기화되지 않았습니다.");
        }
    }

    /**
     * File-based encryption through the toolkit using canonical paths. An IOException from
     * resolving a path is wrapped by process(File, File) as 8150.
     */
    private void encrypt(File source, File target) throws DSToolkitException, IOException {
        EnvelopedData envelopedData = new EnvelopedData();
        envelopedData.addRecipient(dreamCert);
        envelopedData.generate_File(source.getCanonicalPath(), target.getCanonicalPath());

        SecretKey key = envelopedData.getSecretKey();
        this.processingKey = new SecretKeyWithIV(new SecretKeySpec(key.getKey(), key.getKeyAlg()), key.getIv());
    }

    private void decrypt(File source, File target) throws DSToolkitException, IOException {
        EnvelopedData envelopedData = new EnvelopedData();
        // Decryption counterpart of encrypt(File, File). The caller wraps failures as 8151.
        envelopedData.process_File(source.getCanonicalPath(), dreamCert, dreamKey, target.getCanonicalPath());

        SecretKey key = envelopedData.getSecretKey();
        this.processingKey = new SecretKeyWithIV(new SecretKeySpec(key.getKey(), key.getKeyAlg()), key.getIv());
    }

    @Override
    public SecretKeyWithIV getProcessingKey() {
        return this.processingKey;
    }
}
