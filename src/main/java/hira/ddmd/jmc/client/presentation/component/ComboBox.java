/*
 * Raw-typed JComboBox preset with SubLabel's font, a white background and double buffering.
 */
package hira.ddmd.jmc.client.presentation.component;

import java.awt.Color;

import javax.swing.JComboBox;

/**
 * 선택 상자.
 */
@SuppressWarnings("rawtypes")
public class ComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	public ComboBox() {
		setFont(SubLabel.FONT);
		setBackground(Color.WHITE);
		setDoubleBuffered(true);
	}
}
