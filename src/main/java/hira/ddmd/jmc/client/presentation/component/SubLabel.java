/*
 * A blue label for input item names; its FONT and FOREGROUND_COLOR constants are also used by the
 * other components in this package.
 */
package hira.ddmd.jmc.client.presentation.component;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * 입력 항목의 이름 라벨.
 */
public class SubLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public static final Color FOREGROUND_COLOR = new Color(43, 113, 175);
	public static final Font FONT = new Font("굴림", Font.PLAIN, 12);

	public SubLabel(String text) {
		super(text);
		setForeground(FOREGROUND_COLOR);
		setFont(FONT);
		setDoubleBuffered(true);
	}
}
