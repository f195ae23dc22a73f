/*
 * A label showing the ImageContainer image stored under a key, in the font and color that SubLabel
 * shares.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.presentation.ImageContainer;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * 제목 그림 라벨.
 */
public class Label extends JLabel {
	private static final long serialVersionUID = 1L;

	public Label(String imageKey) {
		Image image = ImageContainer.get(imageKey);
		// When no image is stored under the key, the label simply has no icon.
		if (image != null) {
			setIcon(new ImageIcon(image));
		}
		setFont(SubLabel.FONT);
		setForeground(SubLabel.FOREGROUND_COLOR);
		setDoubleBuffered(true);
	}
}
