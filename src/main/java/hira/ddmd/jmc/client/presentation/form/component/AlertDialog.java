/*
 * A modal dialog with a fixed size, an information icon, a text label and one confirm button.
 * confirm() shows the dialog and returns the result flag once the dialog has been disposed.
 */
package hira.ddmd.jmc.client.presentation.form.component;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.component.Button;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class AlertDialog extends JDialog   {
	
	

	private static final long serialVersionUID = -5120126581476100873L;
	
	private final JPanel contentPanel = new JPanel();
	/**
	 * Starts true and the OK handler sets it true again, so confirm() returns true whether the
	 * dialog is closed by the button or by the window's close box.
	 */
	private boolean result = true;
	
	/**
	 * Create the dialog.
	 */
	public AlertDialog(JFrame parent) {
		super(parent);
		setSize(426, 229);
		setLocationRelativeTo(parent);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setTitle("");
		setModal(true);

		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// A null layout means each child below is placed by absolute setBounds coordinates inside
		// the 426x229 window.
		contentPanel.setLayout(null);
		
		JLabel label = new JLabel();
		label.setHorizontalAlignment(SwingConstants.CENTER);
		// getResource returns null when the icon isn't on the classpath; the label then stays
		// without an icon instead of failing.
		URL iconUrl = AlertDialog.class.getResource("/com/sun/java/swing/plaf/windows/icons/Inform.gif"); //$NON-NLS-1$
		if (iconUrl != null) {
			label.setIcon(new ImageIcon(iconUrl));
		}
		label.setBorder(null);
		label.setBounds(8, 10, 50, 42);
		contentPanel.add(label);
		
		JLabel label_1 = new JLabel("New label");
		label_1.setVerticalAlignment(SwingConstants.TOP);
		label_1.setHorizontalAlignment(SwingConstants.LEFT);
		label_1.setBounds(70, 10, 338, 42);
		contentPanel.add(label_1);
		
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new Button("button.confirm"); //$NON-NLS-1$
				okButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						result  = true;
						dispose();
					}
				});
				buttonPane.add(okButton);
				// Registering OK as the default button makes Enter in the dialog fire the OK
				// handler.
				getRootPane().setDefaultButton(okButton);
			}
		}
	}

	public void alert(String message, String title) {
		ClientContext.currentComponent();
	}

	public boolean confirm() {
		// Because the dialog is modal, setVisible(true) blocks until dispose() runs, so result is
		// read only after the user has acted.
		setVisible(true);
		
		return result;
	}
}
