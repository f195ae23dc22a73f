/*
 * Stand-in for the certificate sign-in window: a plain dialog in which the user picks the
 * certificate file (signCert.der) and its key file (signPri.key) and enters the password.
 * The key-encipherment pair is kmCert.der/kmPri.key beside the certificate, or the sign pair
 * when those are absent. The init options and properties are accepted and not used.
 */
package com.dreamsecurity.f;

import com.dreamsecurity.a.CertBag;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class MagicLine {

	private static final int OK = 0;
	private static final int CANCEL = 100;

	private JFrame parent;
	private CertBag certBag;
	private String password;
	private int result;

	public void setProperty(String key, String value) {
	}

	public void init(String debugMode, String certTab, String storageType, String domain, String caName,
			String certPolicy, String keyUsage, String keyboardSec, String mobilePhoneList, String infovineInfoList,
			int certificateCheckDate, JFrame parent) {
		this.parent = parent;
	}

	/**
	 * Shows the window and waits until it is closed.
	 * 
	 * @return 0 when a certificate was chosen, 100 when cancelled
	 */
	public int showCertWindow() {
		result = CANCEL;
		certBag = null;
		password = null;
		Runnable show = new Runnable() {
			public void run() {
				createDialog().setVisible(true);
			}
		};
		if (EventQueue.isDispatchThread()) {
			show.run();
		} else {
			try {
				EventQueue.invokeAndWait(show);
			} catch (Exception e) {
				return CANCEL;
			}
		}
		return result;
	}

	public CertBag getCertBag() {
		return certBag;
	}

	public String getPassword() {
		return password;
	}

	private JDialog createDialog() {
		final JDialog dialog = new JDialog(parent, "인증서 선택", true);
		final JTextField certField = new JTextField(30);
		final JTextField keyField = new JTextField(30);
		final JPasswordField passwordField = new JPasswordField(30);
		certField.setName("certFile");
		keyField.setName("keyFile");
		passwordField.setName("password");

		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		addRow(form, 0, "인증서 파일", certField, browseButton(dialog, certField, keyField));
		addRow(form, 1, "비밀키 파일", keyField, browseButton(dialog, keyField, null));
		addRow(form, 2, "인증서 암호", passwordField, null);

		JButton ok = new JButton("확인");
		JButton cancel = new JButton("취소");
		ok.setName("ok");
		cancel.setName("cancel");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				File cert = new File(certField.getText().trim());
				File key = new File(keyField.getText().trim());
				if (!cert.isFile() || !key.isFile()) {
					JOptionPane.showMessageDialog(dialog, "인증서와 비밀키 파일을 선택하십시오.", "인증서 선택",
							JOptionPane.WARNING_MESSAGE);
					return;
				}
				File kmCert = new File(cert.getParentFile(), "kmCert.der");
				File kmKey = new File(cert.getParentFile(), "kmPri.key");
				if (!kmCert.isFile() || !kmKey.isFile()) {
					kmCert = cert;
					kmKey = key;
				}
				certBag = new CertBag(cert, key, kmCert, kmKey);
				password = new String(passwordField.getPassword());
				result = OK;
				dialog.dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);

		dialog.getContentPane().add(form, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(ok);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		return dialog;
	}

	private static void addRow(JPanel form, int row, String label, JTextField field, JButton button) {
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 3, 3, 3);
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		form.add(new JLabel(label), c);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		form.add(field, c);
		if (button != null) {
			c.fill = GridBagConstraints.NONE;
			c.weightx = 0;
			form.add(button, c);
		}
	}

	/**
	 * A chosen certificate also fills the key field with signPri.key beside it, when present.
	 */
	private static JButton browseButton(final JDialog dialog, final JTextField target, final JTextField keyField) {
		JButton button = new JButton("찾기...");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				File npki = new File(System.getProperty("user.home"), "NPKI");
				JFileChooser chooser = new JFileChooser(npki.isDirectory() ? npki : null);
				if (chooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
					File file = chooser.getSelectedFile();
					target.setText(file.getPath());
					File key = new File(file.getParentFile(), "signPri.key");
					if (keyField != null && key.isFile()) {
						keyField.setText(key.getPath());
					}
				}
			}
		});
		return button;
	}
}
