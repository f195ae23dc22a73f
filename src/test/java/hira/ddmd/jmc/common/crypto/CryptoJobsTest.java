/*
 * Runs the program's crypto jobs against RSA certificates and encrypted keys made in setUp. There
 * is a current pair and an old pair, and setUp writes a ddmd.properties that points at them. The
 * cases are resident-number string encryption, file envelopes with the fallback to the old key,
 * message signatures and file checksums, and the certificate login dialog. The login is answered
 * by a helper thread that types into the dialog. Only the envelope test rewrites the properties,
 * and it puts the current certificate back in a finally block.
 */
package hira.ddmd.jmc.common.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dreamsecurity.jcaos.exception.ConfirmPasswordException;

import hira.ddmd.jmc.agent.spi.bizframe.msi.SecurityProviderDigestChecksumResolver;
import hira.ddmd.jmc.client.resources.ClientResourceContainer;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;
import hira.ddmd.jmc.common.crypto.util.SecurityProviderUtils;
import hira.ddmd.jmc.common.util.Commons;
import hira.ddmd.jmc.common.util.StringCipherUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FileUtils;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS8EncryptedPrivateKeyInfoBuilder;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The crypto jobs in the program's own flow, on certificates and keys made here: resident numbers
 * (StringCipherUtils with ddmd.key), file envelopes (Commons with the _old key fallback), message
 * signatures with the checksum resolver, and the certificate login.
 */
public class CryptoJobsTest {

	/**
	 * The name passed as the ddmd.properties system property; the file itself is written at the
	 * classpath root.
	 */
	private static final String PROPERTIES_RESOURCE = "crypto-jobs-test-ddmd.properties";
	/**
	 * A temporary home folder, unique per run, that holds both key pairs and the test files.
	 */
	private static File home;
	private static File properties;
	private static File currentCert, currentKey, oldCert, oldKey;
	/**
	 * The current pair, kept in memory for the signature test.
	 */
	private static X509Certificate signCertificate;
	private static PrivateKey signKey;

	@BeforeClass
	public static void setUp() throws Exception {
		// nanoTime keeps the folders of different runs apart.
		home = new File(FileUtils.getTempDirectory(), "crypto-jobs-" + System.nanoTime());
		FileUtils.forceMkdir(new File(home, "conf"));
		currentCert = new File(home, "current/signCert.der");
		currentKey = new File(home, "current/signPri.key");
		oldCert = new File(home, "old/signCert.der");
		oldKey = new File(home, "old/signPri.key");
		// The current and old keys have different passwords, and both are written into the
		// properties.
		signKey = makeKeys("CN=current", currentCert, currentKey, "current-pw");
		signCertificate = SecurityProviderUtils.getX509Certificate(currentCert);
		makeKeys("CN=old", oldCert, oldKey, "old-pw");

		// Resolves the classpath root as a directory, so the properties file can be written where
		// the program looks for the resource; this needs the test classes in a folder, not a jar.
		properties = new File(new File(CryptoJobsTest.class.getResource("/").toURI()), PROPERTIES_RESOURCE);
		// Files are enveloped for the current certificate unless a test changes this.
		writeProperties(currentCert);
		System.setProperty("ddmd.properties", PROPERTIES_RESOURCE);
		System.setProperty("client.home", home.getPath());
		System.setProperty("resource.container", ClientResourceContainer.class.getName());
		// Closes any container opened earlier, before this class looks up its own.
		ResourceContainer.getInstance().close();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		ResourceContainer.getInstance().close();
		// Only ddmd.properties is cleared; client.home and resource.container stay set.
		System.clearProperty("ddmd.properties");
		FileUtils.deleteQuietly(properties);
		FileUtils.deleteQuietly(home);
	}

	@Test
	public void residentNumberIsEncryptedAndDecryptedBack() throws Exception {
		String encrypted = StringCipherUtils.encryptString("8001011234567");

		// The ciphertext must not contain the number in clear.
		assertFalse(encrypted.contains("8001011234567"));
		assertEquals("8001011234567", StringCipherUtils.decryptString(encrypted));
	}

	@Test
	public void fileEncryptedForTheCertificateDecryptsWithTheKey() throws Exception {
		File plain = write("plain.txt", "claim");
		File encrypted = new File(home, "plain.enc");
		File decrypted = new File(home, "plain.dec");

		// encrypt uses enc.certificate.location (the current certificate) and decrypt uses the
		// current dec.* key.
		Commons.encrypt(plain, encrypted);
		Commons.decrypt(encrypted, decrypted);

		assertFalse(FileUtils.readFileToString(encrypted, "UTF-8").contains("claim"));
		assertEquals("claim", FileUtils.readFileToString(decrypted, "UTF-8"));
	}

	@Test
	public void fileForThePreviousCertificateFallsBackToTheOldKeyWithinValidity() throws Exception {
		File plain = write("old.txt", "old claim");
		File encrypted = new File(home, "old.enc");
		File decrypted = new File(home, "old.dec");
		// Envelopes this file for the old certificate; finally restores the current one so the
		// other tests are not affected.
		writeProperties(oldCert);
		try {
			Commons.encrypt(plain, encrypted);
		} finally {
			writeProperties(currentCert);
		}

		Calendar longAgo = Calendar.getInstance();
		// Seven months back, one more than the 6 set in dec.certificateValidity.value, so the old
		// key must not be tried.
		longAgo.add(Calendar.MONTH, -7);
		try {
			Commons.decrypt(encrypted, decrypted, longAgo.getTime());
			fail("decrypted past the validity period");
		} catch (CryptoException e) {
			assertEquals(8151, e.getErrorCode());
			// The wrapped cause carries its own code as a "[3013]" prefix on its message.
			assertTrue(e.getCause().getMessage().startsWith("[3013]"));
		}

		// With the present date the old key is allowed, and it opens the file.
		Commons.decrypt(encrypted, decrypted, new Date());
		assertEquals("old claim", FileUtils.readFileToString(decrypted, "UTF-8"));
	}

	@Test
	public void messageSignatureAndChecksumsVerify() throws Exception {
		SecurityProvider provider = ResourceContainer.getInstance().getObject(SecurityProvider.class);
		DdmdMessage message = new DdmdMessage();
		message.addFile("a.zip", write("a.zip", "first"));
		message.addFile("b.zip", write("b.zip", "second"));

		// Signs the message's files with SHA256 using the current certificate and key.
		byte[] signedData = provider.openDdmdMessageSignature("SHA256").sign(message, new KeyInfo() {
			public X509Certificate getX509Certificate() {
				return signCertificate;
			}

			public PrivateKey getPrivateKey() {
				return signKey;
			}
		});
		// A successful verify returns the signer's certificate.
		assertEquals(signCertificate, provider.openDdmdMessageSignature("SHA256").verify(message, signedData)
				.getX509Certificate());

		DdmdMessage altered = new DdmdMessage();
		altered.addFile("a.zip", write("a2.zip", "changed"));
		// Only a.zip differs; b.zip is the same file object.
		altered.addFile("b.zip", message.getFile("b.zip"));
		try {
			provider.openDdmdMessageSignature("SHA256").verify(altered, signedData);
			fail("altered file verified");
		} catch (DdmdException e) {
			// The failure is reported as a DdmdException whose cause holds code 8176.
			assertEquals(8176, ((DdmdException) e.getCause()).getErrorCode());
		}
		// Changing a file on disk under the same name must also fail, so the signature depends on
		// the file content and not only on the file reference.
		FileUtils.writeStringToFile(message.getFile("b.zip"), "second, rewritten", "UTF-8");
		try {
			provider.openDdmdMessageSignature("SHA256").verify(message, signedData);
			fail("file rewritten in place verified");
		} catch (DdmdException e) {
			assertEquals(8176, ((DdmdException) e.getCause()).getErrorCode());
		}

		// The provider and algorithm are set before init.
		SecurityProviderDigestChecksumResolver resolver = new SecurityProviderDigestChecksumResolver();
		resolver.setSecurityProvider(provider);
		resolver.setDigestAlgorithm("SHA256");
		resolver.init();
		// resolve gives the lowercase hex SHA-256 of the file content, here the bytes of "first".
		assertEquals(Hex.encodeHexString(MessageDigest.getInstance("SHA-256").digest("first".getBytes("UTF-8"))),
				resolver.resolve(message.getFile("a.zip")));
	}

	@Test
	public void certificateLoginRefusesAWrongPasswordAndYieldsUsableKeys() throws Exception {
		// Needs a display for the certificate window; otherwise the test is skipped.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		SecurityProvider provider = ResourceContainer.getInstance().getObject(SecurityProvider.class);

		try {
			login(provider, "wrong");
			fail("wrong password accepted");
		} catch (CryptoException e) {
			// A wrong password gives code 8160, with the library's ConfirmPasswordException as the
			// cause.
			assertEquals(8160, e.getErrorCode());
			assertTrue(e.getCause() instanceof ConfirmPasswordException);
		}

		KeyInfoSet keyInfoSet = login(provider, "current-pw");
		assertEquals(signCertificate, keyInfoSet.getSignatureKeyInfo().getX509Certificate());
		// This login yields no random value.
		assertNull(keyInfoSet.getRandom());

		// a notice enveloped to the KM certificate opens with the key the login gave
		KeyInfo encipher = keyInfoSet.getEncipherKeyInfo();
		EnvelopedDataCipher cipher = provider.openEnvelopedDataCipher();
		// Envelopes to the encoded certificate, then opens with the same certificate and the
		// encoded private key from the login.
		cipher.initEncrypt(encipher.getX509Certificate().getEncoded());
		byte[] notice = cipher.process("notice".getBytes("UTF-8"));
		cipher.initDecrypt(encipher.getX509Certificate().getEncoded(), encipher.getPrivateKey().getEncoded());
		assertArrayEquals("notice".getBytes("UTF-8"), cipher.process(notice));
	}

	/**
	 * Fills the certificate window as a user would and presses OK.
	 */
	private static KeyInfoSet login(SecurityProvider provider, final String password) throws Exception {
		// showUI blocks until the window is closed, so a second thread fills in the window and
		// presses OK.
		Thread user = new Thread() {
			public void run() {
				try {
					final JDialog dialog = waitForDialog();
					EventQueue.invokeAndWait(new Runnable() {
						public void run() {
							((JTextComponent) find(dialog, "certFile")).setText(currentCert.getPath());
							((JTextComponent) find(dialog, "keyFile")).setText(currentKey.getPath());
							((JTextComponent) find(dialog, "password")).setText(password);
							((AbstractButton) find(dialog, "ok")).doClick();
						}
					});
				} catch (Exception e) {
					// Errors are only printed; showUI then stays open until the window is closed
					// some other way.
					e.printStackTrace();
				}
			}
		};
		user.start();
		try {
			return provider.openCertificateUI(null).showUI();
		} finally {
			// Waits at most 10 s for the helper thread, so it has ended before the next login
			// starts one.
			user.join(10000);
		}
	}

	/**
	 * Polls up to 200 times, 50 ms apart (about 10 s), and returns the first showing JDialog.
	 */
	private static JDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return (JDialog) window;
				}
			}
			Thread.sleep(50);
		}
		throw new IllegalStateException("no certificate window");
	}

	/**
	 * Searches depth-first by component name and returns null when no component matches.
	 */
	private static Component find(Container container, String name) {
		for (Component component : container.getComponents()) {
			if (name.equals(component.getName())) {
				return component;
			}
			if (component instanceof Container) {
				Component found = find((Container) component, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static File write(String name, String text) throws Exception {
		File file = new File(home, name);
		FileUtils.writeStringToFile(file, text, "UTF-8");
		return file;
	}

	/**
	 * The decryption entries always point at the current pair, and the _old entries at the old
	 * pair; only the encryption certificate changes.
	 */
	private static void writeProperties(File encryptCertificate) throws Exception {
		Properties p = new Properties();
		p.setProperty("ykiho", "12345678");
		p.setProperty("enc.certificate.location", encryptCertificate.getPath());
		p.setProperty("dec.certificate.location", currentCert.getPath());
		p.setProperty("dec.privatekey.location", currentKey.getPath());
		p.setProperty("dec.privatekey.password", "current-pw");
		p.setProperty("dec.certificate.location_old", oldCert.getPath());
		p.setProperty("dec.privatekey.location_old", oldKey.getPath());
		p.setProperty("dec.privatekey.password_old", "old-pw");
		p.setProperty("dec.certificateValidity.value", "6");
		FileOutputStream out = new FileOutputStream(properties);
		try {
			p.store(out, null);
		} finally {
			out.close();
		}
	}

	/**
	 * A self-signed RSA certificate (DER) and its key as password-encrypted PKCS#8 (PBES2, AES-256-CBC).
	 */
	private static PrivateKey makeKeys(String dn, File certFile, File keyFile, String password) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A new 2048-bit RSA pair is generated on each call.
		generator.initialize(2048);
		KeyPair pair = generator.generateKeyPair();
		X500Name name = new X500Name(dn);
		long now = System.currentTimeMillis();
		// Self-signed: the serial is the current time in ms, and validity runs from one day before
		// now to 365 days after (365 * 86400000L stays in long).
		X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
				name, BigInteger.valueOf(now), new Date(now - 86400000L), new Date(now + 365 * 86400000L), name,
				pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
		FileUtils.writeByteArrayToFile(certFile, certificate.getEncoded());
		// The key is stored as PKCS#8 encrypted with the password, using a new Bouncy Castle
		// provider instance.
		FileUtils.writeByteArrayToFile(keyFile, new JcaPKCS8EncryptedPrivateKeyInfoBuilder(pair.getPrivate())
				.build(new JceOpenSSLPKCS8EncryptorBuilder(PKCS8Generator.AES_256_CBC)
						.setProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider())
						.setPassword(password.toCharArray()).build())
				.getEncoded());
		// Returns the private key in clear, for the signature test.
		return pair.getPrivate();
	}
}
