/*
 * Displays the care-institution code in a one-line panel. The text appears only after
 * setApplicationFrame has attached its listener, and it is reread from SystemInfoController each
 * time the frame is shown.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * 주 화면 아래쪽의 상태 표시줄. 화면이 보일 때마다 요양기관기호를 보여준다.
 */
public class StatusBar extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a single space so the bar keeps its text height before the first show.
	 */
	private final JLabel statusLabel = new JLabel(" ");

	public StatusBar() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
		setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		setBackground(new Color(241, 241, 241));
		add(statusLabel);
	}

	public void setApplicationFrame(StandaloneFrame frame) {
		frame.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				statusLabel.setText("요양기관기호: " + SystemInfoController.getYkiho());
			}
		});
	}
}
