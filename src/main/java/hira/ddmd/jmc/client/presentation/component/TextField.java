/*
 * A double-buffered single-line input field in the shared SubLabel font.
 */
package hira.ddmd.jmc.client.presentation.component;

import javax.swing.JTextField;

/**
 * 입력란.
 */
public class TextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public TextField() {
		setFont(SubLabel.FONT);
		setDoubleBuffered(true);
	}
}
