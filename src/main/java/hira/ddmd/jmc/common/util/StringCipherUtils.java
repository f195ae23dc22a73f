/*
 * Encrypts strings with a symmetric cipher and returns Base64 text, and reverses that step. Both
 * methods follow the same path: they load properties, take "ykiho" (or "hbr.cd" if absent) as the
 * key id, get a secret key with IV for it, find a security provider, then run the cipher in mode 1
 * or 2. A value round-trips only when both calls resolve the same id and provider.
 */
package hira.ddmd.jmc.common.util;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.DataSymmetricCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.SecurityProviderFactory;
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;

import java.util.Properties;

import kr.co.bizframe.util.Base64;

public class StringCipherUtils {
    /**
     * 인자로 넘어온 문자열을 대칭키 암호로 암호화한 뒤 BASE-64로 인코딩한다.
     *
     * @param string 암호화를 필요로 하는 문자열
     * @return 암호화 된 문자열
     * @throws DdmdException
     */
    public static String encryptString(String string) throws DdmdException {
        String encryptedString = null;
        // A null argument returns null at once, without loading properties or touching any
        // provider.
        if (string != null) {
            Properties props = Commons.loadProperties();
            String id = props.getProperty("ykiho");
            // The "hbr.cd" fallback is used only when "ykiho" is missing; if both are missing, id
            // stays null and goes to the key lookup as is.
            if (id == null) {
                id = props.getProperty("hbr.cd");
            }

            SecretKeyWithIV secretKeyWithIV = SecurityProviderUtils.getSecretKeyWithIV(id);

            ResourceContainer container = ResourceContainer.getInstance();
            // Providers are tried in order: the resource container, then the bean factory when it
            // is loaded, otherwise one built from the same properties.
            SecurityProvider securityProvider = container.getObject(SecurityProvider.class);
            if (securityProvider == null) {
                if (BeanFactoryHelper.isLoaded()) {
                    securityProvider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
                } else {
                    securityProvider = SecurityProviderFactory.getSecurityProvider(props);
                }
            }

            DataSymmetricCipher dataCipher = securityProvider.openDataSymmetricCipher();
            // 1: 암호화 모드
            dataCipher.init(1, secretKeyWithIV);
            // getBytes uses the platform default charset, which decryptString's new String also
            // uses, so both sides must run under the same default.
            encryptedString = Base64.encode(dataCipher.cipher(string.getBytes()));
        }
        return encryptedString;
    }

    /**
     * 인자로 넘어온 BASE-64 문자열을 디코딩한 뒤 대칭키 암호로 복호화한다.
     *
     * @param encryptedString 복호화할 문자열
     * @return 복호화된 결과 문자열
     * @throws DdmdException
     */
    public static String decryptString(String encryptedString) throws DdmdException {
        String decryptedString = null;
        if (encryptedString != null) {
            Properties props = Commons.loadProperties();
            String id = props.getProperty("ykiho");
            if (id == null) {
                id = props.getProperty("hbr.cd");
            }
            SecretKeyWithIV secretKeyWithIV = SecurityProviderUtils.getSecretKeyWithIV(id);

            ResourceContainer container = ResourceContainer.getInstance();
            SecurityProvider securityProvider = container.getObject(SecurityProvider.class);
            if (securityProvider == null) {
                if (BeanFactoryHelper.isLoaded()) {
                    securityProvider = BeanFactoryHelper.getBeanOfType(SecurityProvider.class);
                } else {
                    securityProvider = SecurityProviderFactory.getSecurityProvider(props);
                }
            }
            DataSymmetricCipher dataCipher = securityProvider.openDataSymmetricCipher();
            // 2: 복호화 모드
            dataCipher.init(2, secretKeyWithIV);
            // Decoding must come before decryption, reversing encryptString's order of encrypt
            // then encode.
            decryptedString = new String(dataCipher.cipher(Base64.decode(encryptedString)));
        }
        return decryptedString;
    }
}
