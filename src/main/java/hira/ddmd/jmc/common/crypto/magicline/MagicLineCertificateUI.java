/*
 * Shows a certificate selection window and turns the user's choice into a KeyInfoSet. The
 * constructor configures one MagicLine instance. showUI() then opens the window and decodes its
 * status code. For the Others status, it reads the signing and key-management certificates and
 * keys, using the password the window collected.
 */
package hira.ddmd.jmc.common.crypto.magicline;

import com.dreamsecurity.a.CertBag;
import com.dreamsecurity.f.MagicLine;
import com.dreamsecurity.jcaos.x509.X509Certificate;

import hira.ddmd.jmc.common.crypto.CertificateUI;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.KeyInfoSet;

import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * MagicLineCertWindow를 이용하여 인증서 UI를 통한 사용자의 인증서/비밀키 선택 결과를 반환해주는
 * CertificateUI의 구현체이다.
 */
public class MagicLineCertificateUI implements CertificateUI {

	private MagicLine magicLine;

	/**
	 * 생성자
	 * 
	 * @param frame
	 *            부모 윈도우
	 */
	public MagicLineCertificateUI(JFrame frame) {
		magicLine = new MagicLine();

		// Debug output is on only when the ddmd.debug system property is "true"; the flag is
		// passed to init as a string.
		boolean debug = Boolean.getBoolean("ddmd.debug");
		String debugMode = (debug ? " true" : "false");
		String certTab = null;
		String storageType = "DISK;removableDisk;SmartCard";
		String domain = "NPKI;GPKI;";
		String cAName = "ALL";
		String certPolicy = "ALL";
		String keyUsage = "ALL";
		String keyboardSec = "none";
		String mobilePhoneList = null;
		String infovineInfoList = "CHANNELNAME:NTS_HTS;CERT_COMPANY:DREAMSECURITY;";
		int certificateCheckDate = 60;

		// 인증서 유효성 검사 속성 설정.
		magicLine.setProperty("cert_validate", "true");
		
		magicLine.init(debugMode, certTab, storageType, domain, cAName, certPolicy, keyUsage, keyboardSec, mobilePhoneList,
				infovineInfoList, certificateCheckDate, frame);
	}
	

	@Override
	public KeyInfoSet showUI() throws CryptoException {

		// A status other than 0, 1 or 100 makes valueOf throw IllegalArgumentException, not
		// CryptoException.
		MagicLineCertificateResult certWindowResult = MagicLineCertificateResult.valueOf(magicLine.showCertWindow());

		KeyInfoSet keyInfoSet = null;

		switch (certWindowResult) {
		case Others:

			CertBag certBag = magicLine.getCertBag();
			String password = magicLine.getPassword();

			try {
				X509Certificate signCert = certBag.getSignCert();
				X509Certificate kmCert = certBag.getKMCert();
				// One password unlocks the random value and both private keys.
				byte[] random = certBag.getRandom(password);

				KeyInfo signatureKeyInfo = null;
				KeyInfo encipherKeyInfo = null;

				// Either certificate may be absent; its KeyInfo then stays null in the set.
				if (signCert != null) {
					signatureKeyInfo = new MagicLineKeyInfo(signCert, certBag.getSignKey(password));
				}

				if (kmCert != null) {
					encipherKeyInfo = new MagicLineKeyInfo(kmCert, certBag.getKMKey(password));
				}

				keyInfoSet = new KeyInfoSet(signatureKeyInfo, encipherKeyInfo, random);

			} catch (Exception e) {
				// Any exception from reading the bag is wrapped as error 8160.
				throw new CryptoException(8160, "인증서 UI 로부터 인증서 정보를 가져오는 도중 오류가 발생하였습니다.", e);
			}

			break;

		case PKCS11:

			throw new CryptoException(8007, "해당 방식은 지원하지 않습니다.");
		}

		// On CancelOrError no case matches, so null is returned instead of throwing.
		return keyInfoSet;
	}

	/**
	 * Opens the window with no parent frame on the Swing event thread and prints the result.
	 */
	public static void main(String[] args) {

		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {

				MagicLineCertificateUI ui = new MagicLineCertificateUI(null);
				try {
					KeyInfoSet kis = ui.showUI();
					System.out.println(kis);
				} catch (CryptoException e) {
					e.printStackTrace();
				}
			}

		});

	}

}
