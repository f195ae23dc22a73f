/*
 * Swing window that shows compression progress as a CompressionProcessListener, with one bar for
 * the current file and one counting files. The constructor builds a fixed-position layout, makes
 * the frame visible and routes the window close button to the controller's cancel. The callbacks
 * expect the order beforeProcess, then for each file beforeFileProcess, repeated fileProcessing
 * and afterFileProcess, and finally afterProcessCompleted, which disposes the frame.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamSuccessController;
import hira.ddmd.jmc.common.compress.CompressionProcessListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class CExamCompressFrm extends JFrame implements CompressionProcessListener {
    private static final Logger LOGGER = Logger.getLogger(CExamCompressFrm.class);

    /**
     * Groups byte counts with commas, e.g. 1234567 is shown as "1,234,567".
     */
    private final DecimalFormat df = new DecimalFormat("#,###");
    private final JProgressBar compressProgressBar;
    private final JLabel compressFileLabel;
    private final JProgressBar totalProgressBar;
    private final CExamSuccessController ctl;

    public CExamCompressFrm(CExamSuccessController ctl) {
        this.ctl = ctl;
        setIconImage(ImageContainer.get("logo"));

        this.setTitle("압축");
        getContentPane().setLayout(null);
        getContentPane().setBackground(new Color(241, 241, 241));

        JPanel panel_1 = new JPanel();
        panel_1.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        panel_1.setBounds(12, 10, 596, 102);
        getContentPane().add(panel_1);
        panel_1.setLayout(null);

        compressFileLabel = new JLabel("");
        compressFileLabel.setBounds(102, 10, 486, 15);
        panel_1.add(compressFileLabel);
        compressFileLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JPanel panel = new SubPanel();
        panel.setBounds(12, 27, 571, 65);
        panel_1.add(panel);
        panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panel.setLayout(null);

        compressProgressBar = new JProgressBar();
        compressProgressBar.setBounds(12, 10, 547, 19);
        panel.add(compressProgressBar);
        compressProgressBar.setStringPainted(true);
            
        totalProgressBar = new JProgressBar();
        totalProgressBar.setBounds(12, 39, 547, 19);
        panel.add(totalProgressBar);
        totalProgressBar.setStringPainted(true);

        JLabel label = new SubLabel("진행상황");
        label.setBounds(12, 10, 73, 15);
        panel_1.add(label);

          // Closing from the title bar does not dispose the frame; the listener added below calls
          // ctl.cancel() instead.
          setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setSize(627, 157);
        Dimension dimen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dimen1 = this.getSize();
        // Centers horizontally and places the window 150 px above vertical center; on a 1920x1080
        // screen the 627x157 frame lands at (646, 311).
        int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
        int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);
        this.setLocation(xpos, ypos - 150);

        this.setVisible(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                ctl.cancel();
            }
        });
    }

    public void beforeProcess(int fileCount, long totalSize) {
        this.compressProgressBar.setValue(0);

        totalProgressBar.setMinimum(0);
        totalProgressBar.setMaximum(fileCount);
        // The total bar counts files, not bytes; totalSize is not used here.
        totalProgressBar.setString("0 / " + fileCount);
    }

    public void beforeFileProcess(File file) {
        this.compressFileLabel.setText(file.getName());
        this.compressProgressBar.setValue(0);

        // The counter increments when a file starts, so during the first of three files the bar
        // reads "1 / 3".
        totalProgressBar.setValue(totalProgressBar.getValue() + 1);
        totalProgressBar.setString(totalProgressBar.getValue() + " / " + totalProgressBar.getMaximum());
    }

    public void fileProcessing(File file, long fileProcessedSize, long fileSize) {
        // The percent is truncated, e.g. 512 of 2048 bytes gives 25; for a zero fileSize the 0/0
        // division yields NaN, which the int cast turns into 0.
        int percent = (int) ((double) fileProcessedSize / (double) fileSize * 100);
        compressProgressBar.setString(file.getName() + " 압축 중... " + percent + "% (" + df.format(fileProcessedSize) + "/" + df
                .format(fileSize) + ") bytes");
        compressProgressBar.setValue(percent);
    }

    public void afterFileProcess(File file) {
        LOGGER.debug(file.getName() + " 압축완료");
        // Sets the file bar to full even when the last fileProcessing call reported less than 100.
        this.compressProgressBar.setValue(100);
    }

    public void afterProcessCompleted() {
        // The label is set to "완료" just before dispose removes the window.
        this.compressFileLabel.setText("완료");
        dispose();
    }
}
