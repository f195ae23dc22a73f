/*
 * Shows a fixed-size progress window for copying files from one directory to another, and receives
 * the copy's progress through the CopyProcessListener callbacks. The window is laid out and made
 * visible as soon as it is constructed, so callbacks can arrive right away. The copier is expected
 * to call beforeProcess once, then beforeFileProcess, any number of fileProcessing calls and
 * afterFileProcess for each file, and finally afterProcessCompleted, which disposes the window.
 * Closing the window disposes it and asks the controller given to the constructor to cancel.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamSuccessController;
import hira.ddmd.jmc.client.presentation.controller.exam.copy.CopyProcessListener;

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

/**
 * 점검 후 파일 복사 화면
 */
public class CExamFileCopyFrm extends JFrame implements CopyProcessListener {

	private static final Logger LOGGER = Logger.getLogger(CExamFileCopyFrm.class);

	/** 숫자 포맷 */
	private final DecimalFormat df = new DecimalFormat("#,###");

	/** 파일 복사 중 프로그래스바 */
	private final JProgressBar copyProgressBar;

	/** 복사할 파일명 레이블 */
	private final JLabel copyFileLabel;

	/** 파일복사 전체 프로그래스바 */
	private final JProgressBar totalProgressBar;

	/** 이동 디렉토리 표시 레이블 */
	private final JLabel moveDirLabel;
	private JPanel panel_1;

	/**
	 * Controller told to cancel when the user closes the window; no callback uses it.
	 */
	private final CExamSuccessController ctl;

	public CExamFileCopyFrm(CExamSuccessController ctl) {
		this.ctl = ctl;
		setIconImage(ImageContainer.get("logo")); //$NON-NLS-1$

		setTitle("파일 복사"); //$NON-NLS-1$
		// Absolute layout: every component below is placed by its setBounds pixel rectangle, so
		// moving or resizing one means editing those numbers.
		getContentPane().setLayout(null);

		getContentPane().setBackground(new Color(241, 241, 241));

		panel_1 = new JPanel();
		panel_1.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		panel_1.setBounds(12, 10, 600, 128);
		getContentPane().add(panel_1);
		panel_1.setLayout(null);

		copyFileLabel = new JLabel(""); //$NON-NLS-1$
		copyFileLabel.setBounds(116, 31, 472, 15);
		panel_1.add(copyFileLabel);
		copyFileLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		JPanel panel = new SubPanel();
		panel.setBounds(17, 53, 571, 65);
		panel_1.add(panel);
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setLayout(null);

		copyProgressBar = new JProgressBar();
		copyProgressBar.setBounds(12, 10, 547, 19);
		panel.add(copyProgressBar);
		// String painting draws the text passed to setString over the bar; fileProcessing fills it
		// with the file name, percent and byte counts.
		copyProgressBar.setStringPainted(true);

		totalProgressBar = new JProgressBar();
		totalProgressBar.setBounds(12, 39, 547, 19);
		panel.add(totalProgressBar);
		totalProgressBar.setStringPainted(true);

		JLabel label = new SubLabel("진행상황"); //$NON-NLS-1$
		label.setBounds(12, 31, 69, 15);
		panel_1.add(label);

		moveDirLabel = new JLabel(""); //$NON-NLS-1$
		moveDirLabel.setBounds(17, 10, 571, 15);
		panel_1.add(moveDirLabel);
		moveDirLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// The close button does nothing by itself; only the window listener added below reacts to
		// it.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		setSize(630, 185);

		Dimension dimen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimen1 = this.getSize();

		// Centers the 630x185 window, then lifts it 150 pixels: on a 1920x1080 screen xpos is 960
		// - 315 = 645 and ypos is (int)(540 - 92.5) = 447, placed at 297.
		int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
		int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);

		// 윈도우창 위치 설정
		this.setLocation(xpos, ypos - 150);
		this.setVisible(true);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Disposes before calling cancel, so the window is gone even if cancel throws.
				CExamFileCopyFrm.this.dispose();
				ctl.cancel();
			}
		});
	}

	/**
	 * Points the overall bar at fileCount files and captions it "0 / fileCount"; the per-file bar
	 * restarts at 0.
	 */
	@Override
	public void beforeProcess(int fileCount, long totalSize, String beforeDir, String afterDir) {
		moveDirLabel.setText(beforeDir + " 에서  " + afterDir + " 으로 복사중..."); //$NON-NLS-1$ //$NON-NLS-2$
		copyProgressBar.setValue(0);
		totalProgressBar.setMinimum(0);
		totalProgressBar.setMaximum(fileCount);
		totalProgressBar.setString("0" + " / " + fileCount); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void beforeFileProcess(File file) {
		copyFileLabel.setText(file.getName());
		copyProgressBar.setValue(0);
		// Counts a file as soon as it starts: with 3 files the caption reads 1 / 3 while the first
		// file is still copying. The caption reads the value back after setValue, so it shows the
		// new count.
		totalProgressBar.setValue(totalProgressBar.getValue() + 1);
		totalProgressBar.setString(totalProgressBar.getValue() + " / " + totalProgressBar.getMaximum()); //$NON-NLS-1$
	}

	@Override
	public void fileProcessing(File file, long fileProcessedSize, long fileSize) {
		// Percent of the current file copied, truncated: 512,000 of 2,048,000 bytes gives 0.25 *
		// 100 = 25. With fileSize 0 and nothing copied the ratio is NaN, which the int cast turns
		// into 0.
		int percent = (int) (((double) fileProcessedSize / (double) fileSize) * 100);
		copyProgressBar.setString(file.getName() + " 복사 중... " + percent + "% (" + df.format(fileProcessedSize) + "/" + df.format(fileSize) + ") bytes"); //$NON-NLS-1$
		copyProgressBar.setValue(percent);
	}

	@Override
	public void afterFileProcess(File file) {
		LOGGER.debug(file.getName() + " 복사완료"); //$NON-NLS-1$
		// Shows the file as fully copied whatever percent fileProcessing last reported.
		copyProgressBar.setValue(100);
	}

	@Override
	public void afterProcessCompleted() {
		copyFileLabel.setText("완료");
		this.dispose();
	}
}
