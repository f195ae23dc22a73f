/*
 * Image button whose four state icons come from ImageContainer under one shared key prefix.
 * setImage loads them, sizes the button to the largest image and binds each icon to a Swing button
 * state; the constructor turns off the border and opaque background so only the images show.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ImageContainer;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class Button extends JButton {
    private ImageIcon clickedImageIcon;
    private ImageIcon releasedImageIcon;
    private ImageIcon enteredImageIcon;
    private ImageIcon disabledImageIcon;

    public Button(String prefix) {

        setDoubleBuffered(true);
        setOpaque(false);
        setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        setBorderPainted(false);
        setImage(prefix);
    }

    /**
     * Looks up prefix + ".clicked", ".released", ".entered" and ".disabled". A missing image
     * leaves its icon null and adds 0 to the size. Can be called again later to reskin the button.
     */
    public void setImage(String prefix) {
        Image clickedImage = ImageContainer.get(prefix + ".clicked");
        Image releasedImage = ImageContainer.get(prefix + ".released");
        Image enteredImage = ImageContainer.get(prefix + ".entered");
        Image disabledImage = ImageContainer.get(prefix + ".disabled");
        int width = 0;
        int height = 0;
        clickedImageIcon = clickedImage != null ? new ImageIcon(clickedImage) : null;
        width = Math.max(width, clickedImage != null ? clickedImage.getWidth(null) : 0);
        height = Math.max(height, clickedImage != null ? clickedImage.getHeight(null) : 0);

        releasedImageIcon = releasedImage != null ? new ImageIcon(releasedImage) : null;
        width = Math.max(width, releasedImage != null ? releasedImage.getWidth(null) : 0);
        height = Math.max(height, releasedImage != null ? releasedImage.getHeight(null) : 0);

        enteredImageIcon = enteredImage != null ? new ImageIcon(enteredImage) : null;
        width = Math.max(width, enteredImage != null ? enteredImage.getWidth(null) : 0);
        height = Math.max(height, enteredImage != null ? enteredImage.getHeight(null) : 0);

        disabledImageIcon = disabledImage != null ? new ImageIcon(disabledImage) : null;
        width = Math.max(width, disabledImage != null ? disabledImage.getWidth(null) : 0);
        height = Math.max(height, disabledImage != null ? disabledImage.getHeight(null) : 0);

        // Size is the largest width and height plus one pixel. Released 80x24 and clicked 82x26
        // give 83x27; with no images found it is 1x1.
        width += 1;
        height += 1;

        setPreferredSize(new Dimension(width, height));
        setSize(new Dimension(width, height));

        setIcon(releasedImageIcon);
        setSelectedIcon(clickedImageIcon);
        setRolloverIcon(enteredImageIcon);
        // Rollover while selected reuses the entered icon, and disabled while selected reuses the
        // disabled icon.
        setRolloverSelectedIcon(enteredImageIcon);
        setPressedIcon(clickedImageIcon);
        setDisabledIcon(disabledImageIcon);
        setDisabledSelectedIcon(disabledImageIcon);
    }
}
