/*
 * Asks whether to end the session, with a checkbox that suppresses the question in future. The
 * choice lives in the shared ClientProperties instance under "client.exit.without.prompt".
 * confirm() reads that property first: if it is "true", ignoring case, the dialog never appears
 * and the initial result of true is returned. Otherwise the modal dialog blocks until OK or Cancel
 * disposes it. OK stores the checkbox state, saves it and sets true; Cancel sets false. Closing
 * the window through its close box leaves the result true.
 */
package hira.ddmd.jmc.client.presentation.form.component;

import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.ClientProperties;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * @세션 종료 Confirm
 *
 */
public class ClientExitConfirmDialog extends JDialog   {
	
	

	private static final long serialVersionUID = -5120126581476100873L;
	
	private final JPanel contentPanel = new JPanel();
	/**
	 * Cancel is the only handler that sets this to false; a close through the window frame keeps
	 * the initial true.
	 */
	private boolean result = true;
	
	/**
	 * Create the dialog.
	 */
	public ClientExitConfirmDialog(JFrame parent) {
		super(parent);
		setSize(520, 145);
		setLocationRelativeTo(parent);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setTitle(ClientMessageResources.getString("ddmd.agent.presentation.title.name") + " 종료"); //$NON-NLS-1$ //$NON-NLS-2$
		setModal(true);

		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);
		
		// The checkbox state is read only in the OK handler, so pressing Cancel leaves the stored
		// preference unchanged.
		JCheckBox chckbxAlwaysExitWithout = new JCheckBox("다음부터 묻지 않고 종료");
		chckbxAlwaysExitWithout.setBounds(8, 58, 498, 23);
		contentPanel.add(chckbxAlwaysExitWithout);
		
		JLabel label = new JLabel();
		label.setHorizontalAlignment(SwingConstants.CENTER);
		java.net.URL informIcon = ClientExitConfirmDialog.class.getResource("/com/sun/java/swing/plaf/windows/icons/Inform.gif"); //$NON-NLS-1$
		// Falls back to the look-and-feel information icon when the resource is missing, so the
		// label always gets an icon lookup.
		label.setIcon(informIcon != null ? new ImageIcon(informIcon) : javax.swing.UIManager.getIcon("OptionPane.informationIcon")); //$NON-NLS-1$
		label.setBorder(null);
		label.setBounds(8, 10, 50, 42);
		contentPanel.add(label);
		
		JLabel lblExitEclipse = new JLabel("종료하시겠습니까?");
		lblExitEclipse.setBounds(70, 10, 436, 15);
		contentPanel.add(lblExitEclipse);
		
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new JButton("확인");
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						boolean neverAgan = chckbxAlwaysExitWithout.isSelected();
						ClientProperties clientProperties = ClientProperties.getInstance();
						// Stored as the text "true" or "false"; confirm() compares it against
						// "true" without regard to case.
						clientProperties.setProperty("client.exit.without.prompt", neverAgan ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						try {
							// If saving throws, the stack trace is printed and the handler still
							// sets the result and closes, so the exit goes ahead regardless.
							clientProperties.saveChanges();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						result  = true;
						dispose();
					}
				});
				okButton.setMargin(new Insets(1, 25, 1, 25));
				buttonPane.add(okButton);
				getRootPane().setDefaultButton(okButton);
			}
			{
				JButton cancelButton = new JButton("취소");
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						result  = false;
						dispose();
					}
				});
				cancelButton.setMargin(new Insets(1, 25, 1, 25));
				buttonPane.add(cancelButton);
			}
		}
	}

	public boolean confirm() {
		ClientProperties properties = ClientProperties.getInstance();
		// With no stored value the default "false" applies, so the first call always shows the
		// dialog.
		String isWithoutPrompt = properties.getProperty("client.exit.without.prompt", "false"); //$NON-NLS-1$
		
		if("true".equalsIgnoreCase(isWithoutPrompt)) { //$NON-NLS-1$
			//no prompt
		}
		else  {
			// Modal: this blocks until one of the buttons calls dispose(), after which result
			// holds the user's choice.
			setVisible(true);
		}
		
		return result;
	}
}
