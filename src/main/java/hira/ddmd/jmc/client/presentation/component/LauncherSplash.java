/*
 * Borderless startup window that shows the "splash" image with a progress bar laid over its lower
 * edge. The null layout places both by absolute bounds derived from the image size. setState posts
 * text and value changes for the bar through GUIExecutor.invokeLater.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.LineBorder;

public class LauncherSplash extends JFrame {

    private static final long serialVersionUID = 7225926124756526378L;

    private JProgressBar progressBar;

    public LauncherSplash() {
        JPanel panel = new JPanel();
        panel.setBorder(new LineBorder(new Color(43, 113, 175), 1, true));
        getContentPane().add(panel);

        panel.setBackground(Color.WHITE);

        setTitle("진료비청구 프로그램");
        setUndecorated(true);
        setIconImage(ImageContainer.get("logo"));

        // use default splash image
        Image splash = ImageContainer.get("splash");

        panel.setLayout(null);

        // The frame is 10 pixels larger than the image and the label sits at 5,5, leaving a
        // 5-pixel white margin. A 400x300 image gives a 410x310 frame.
        int width = splash.getWidth(null);
        int height = splash.getHeight(null);

        setSize(width + 10, height + 10);

        progressBar = new JProgressBar();
        progressBar.setFont(new Font("Gulim", Font.PLAIN, 11));
        progressBar.setString("");
        progressBar.setDoubleBuffered(true);
        progressBar.setStringPainted(true);
        // For a 400x300 image the bar sits at x 12, y 290, 390 wide and 16 high, so it overlaps
        // the bottom of the image.
        progressBar.setBounds(12, height - 10, width - 10, 16);
        panel.add(progressBar);

        JLabel label = new JLabel();
        label.setBounds(5, 5, width, height);
        label.setIcon(new ImageIcon(splash));

        panel.add(label);
    }

    /**
     * Hands the update to GUIExecutor.invokeLater instead of touching the bar on the caller's
     * thread, so startup code on other threads can report progress. The value is used on the bar's
     * default range of 0 to 100.
     */
    public void setState(final String text, final int value) {
        GUIExecutor.invokeLater(new Runnable() {
            @Override
            public void run() {
                progressBar.setString(text);
                progressBar.setValue(value);
            }
        });
    }
}
