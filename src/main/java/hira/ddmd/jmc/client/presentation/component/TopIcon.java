/*
 * A toolbar label showing the ImageContainer image for a key with its name centered below it, and
 * a hand cursor over it.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.presentation.ImageContainer;

import java.awt.Cursor;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 툴바 아이콘. 그림 아래에 이름을 쓴다.
 */
public class TopIcon extends JLabel {
	private static final long serialVersionUID = 1L;

	public TopIcon(String imageKey, String text) {
		super(text);
		Image image = ImageContainer.get(imageKey);
		if (image != null) {
			setIcon(new ImageIcon(image));
		}
		setFont(SubLabel.FONT);
		// A centered horizontal text position together with a bottom vertical position puts the
		// name under the icon, not beside it.
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalAlignment(SwingConstants.CENTER);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setDoubleBuffered(true);
	}
}
