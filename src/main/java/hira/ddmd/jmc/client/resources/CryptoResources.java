/*
 * Supplies the resource container with one SecurityProvider, registered by type as a singleton. It
 * copies two settings from ClientProperties, the file handling length and the digest cache, into a
 * new Properties object. The factory then creates and initializes the provider from that object.
 */
package hira.ddmd.jmc.client.resources;

import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.crypto.AbstractSecurityProvider;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.SecurityProviderFactory;

import java.util.Properties;

/**
 * Resource definitions for the crypto services.
 */
class CryptoResources {

	/**
	 * The provider is set up from the client settings (file handling length, digest cache).
	 */
	static class SecurityProviderResource extends Resource<SecurityProvider> {

		public SecurityProviderResource() {
			super(SecurityProvider.class, true);
		}

		@Override
		public SecurityProvider getResource() throws Exception {
			ClientProperties clientProperties = ClientProperties.getInstance();
			Properties properties = new Properties();
			// Only keys that have a value in the settings file are copied, so missing keys stay
			// absent for the provider. The null check also matters because Properties.setProperty
			// throws NullPointerException on a null value.
			for (String key : new String[] { AbstractSecurityProvider.FILE_HANDLING_LENGTH,
					AbstractSecurityProvider.DIGEST_CACHE }) {
				String value = clientProperties.getProperty(key);
				if (value != null) {
					properties.setProperty(key, value);
				}
			}
			return SecurityProviderFactory.getSecurityProvider(properties);
		}
	}
}
