/*
 * Creates a new symmetric key through the toolkit's KeyGenerator for a named algorithm. The key is
 * returned together with an IV supplied by the caller, as a SecretKeyWithIV.
 */
package hira.ddmd.jmc.common.crypto.dstoolkit;

import com.dreamsecurity.dstoolkit.crypto.KeyGenerator;
import com.dreamsecurity.dstoolkit.crypto.SecretKey;
import com.dreamsecurity.dstoolkit.exception.DSToolkitException;

import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.SecretKeyGenerator;
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

import javax.crypto.spec.SecretKeySpec;

class DSSecretKeyGenerator implements SecretKeyGenerator {

    private DSSecurityProvider provider;

    DSSecretKeyGenerator(DSSecurityProvider provider) {
        this.provider = provider;
    }

    @Override
    public SecretKeyWithIV generateSecretKey(String algorithm, byte[] iv)
            throws CryptoException {
        KeyGenerator keyGenerator;
        try {
            // An unsupported algorithm name fails here with code 8123, separate from the
            // generation failure code 8124 below.
            keyGenerator = KeyGenerator.getInstance(algorithm);
        } catch (DSToolkitException e) {
            throw new CryptoException(8123,
                    algorithm + "은 지원하지 않는 대칭키 알고리즘입니다.", e);
        }

        try {
            SecretKey secretKey = keyGenerator.generateKey();
            // The key bytes are labelled with the caller's algorithm string. The IV is passed
            // through exactly as given; it is not generated here.
            return new SecretKeyWithIV(new SecretKeySpec(secretKey.getKey(), algorithm), iv);
        } catch (Throwable t) {
            throw new CryptoException(8124,
                    algorithm + " 대칭키 생성 도중 오류가 발생하였습니다.", t);
        }
    }

}
