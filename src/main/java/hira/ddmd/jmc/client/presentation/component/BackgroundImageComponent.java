/*
 * Component that paints one image from ImageContainer at its top-left corner, with the image's
 * size as its preferred size.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.presentation.ImageContainer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * 그림 하나를 원래 크기로 그리는 컴포넌트.
 */
public class BackgroundImageComponent extends JComponent {
	private static final long serialVersionUID = 1L;

	private final BufferedImage image;

	public BackgroundImageComponent(String imageKey) {
		image = ImageContainer.get(imageKey);
		// ImageContainer returns null for unknown keys; then no preferred size is set and
		// paintComponent draws nothing.
		if (image != null) {
			setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
		}
		setDoubleBuffered(true);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			g.drawImage(image, 0, 0, this);
		}
	}
}
