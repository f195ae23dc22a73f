/*
 * An undecorated, modal dialog sized to the update image, with a progress bar laid over the
 * image's bottom edge. Callers report progress through setState, which switches the bar between
 * indeterminate and determinate mode and sets its value and text inside a Runnable posted to
 * GUIExecutor.invokeLater.
 */
package hira.ddmd.jmc.client.presentation.form.mod;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.presentation.component.BackgroundImageComponent;
import hira.ddmd.jmc.client.presentation.util.GUIUtils;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.concurrent.Future;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JProgressBar;

import org.apache.log4j.Logger;

public class UpdateDialog extends JDialog implements ProgressInterface {

    private final Logger logger = Logger.getLogger(this.getClass());
    private Future<?> future;
    private JProgressBar progressBar;

    public UpdateDialog(JFrame parent) {

        super(parent);

        Image updateImage = ImageContainer.get("update");
        int width = updateImage.getWidth(null);
        int height = updateImage.getHeight(null);
        // The dialog and bar geometry come from the image's pixel size.
        setSize(width, height);
        setTitle("프로그램 업데이트");
        setResizable(false);

        // 기본 크기 설정
        setPreferredSize(new Dimension(width, height));

        // 창틀 생략
        setUndecorated(true);

        // 기본 처리
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // 모달 설정
        setModal(true);

        // 배경색 설정
        setBackground(new Color(0, 0, 0, 0));

        // 배경 이미지
        getContentPane().add(new BackgroundImageComponent("update"), BorderLayout.CENTER);

        getContentPane().setLayout(null);

        progressBar = new JProgressBar();
        progressBar.setOpaque(true);
        // The bar sits 24 px above the bottom and 10 px in from each side. A 400x300 image gives a
        // bar at (10, 276), sized 380x16.
        progressBar.setLocation(10, height - 24);
        progressBar.setPreferredSize(new Dimension(width - 20, 16));
        progressBar.setSize(new Dimension(width - 20, 16));
        // Added to the layered pane's modal layer so it paints above the background image in the
        // content pane.
        getLayeredPane().add(progressBar, JLayeredPane.MODAL_LAYER);
        progressBar.setMinimum(0);
        progressBar.setMaximum(100);
        progressBar.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        progressBar.setDoubleBuffered(true);

        // Stays indeterminate until setState reports a value other than 0 or -2.
        progressBar.setIndeterminate(true);
        progressBar.setStringPainted(true);

        // 중심좌표 설정 - 부모값이 null이 아닌 경우
        if (parent != null && parent.isVisible()) {
            // Centering uses the preferred size set above, since the real bounds are settled only
            // by pack below.
            GUIUtils.locateToCenterByParent(parent, this, getPreferredSize());
        } else {
            GUIUtils.locateToCenterScreen(this, getPreferredSize());
        }

        // 디자인 끝
        pack();
    }

    private Shape createShape(int width, int height) {
        return new RoundRectangle2D.Double(0D, 0D, width, height, 28D, 28D);
    }

    public synchronized void setFuture(Future<?> future) {
        this.future = future;
    }

    @Override
    public void setState(final String text, final int value) {

        GUIExecutor.invokeLater(new Runnable() {

            @Override
            public void run() {

                // -2 returns the bar to indeterminate mode, 0 keeps the current mode, and any
                // other value makes it determinate. setValue(-2) then lands on the minimum, 0,
                // because the bar's model clamps to its range.
                if (value == -2) {
                    progressBar.setIndeterminate(true);
                } else if (value != 0) {
                    if (progressBar.isIndeterminate()) {
                        progressBar.setIndeterminate(false);
                    }
                }

                progressBar.setValue(value);
                // With string painting on, this text replaces the percentage on the bar. For
                // example, setState("a", 30) from the start gives a determinate bar at 30 that
                // reads "a".
                progressBar.setString(text);
            }
        });
    }
}
