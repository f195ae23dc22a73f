package hira.ddmd.jmc.client.presentation.form.samview;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * 의치과 명세서 파일을 읽는 동안 진행률을 보여 주는 창. setState/done 은 작업 스레드에서 불리므로
 * 화면 변경은 이벤트 스레드로 넘긴다. 모달이 아니어서 부르는 쪽을 막지 않는다.
 */
public class CStatusFrm extends JDialog {
	private final JProgressBar bar = new JProgressBar(0, 100);
	private final JLabel label = new JLabel("SAM 파일을 읽는 중입니다.");

	public CStatusFrm(Component parent, int initial) {
		super(parent instanceof Frame ? (Frame) parent : null, "파일 읽기");
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		label.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		bar.setStringPainted(true);
		bar.setValue(initial);
		getContentPane().add(label, BorderLayout.NORTH);
		getContentPane().add(bar, BorderLayout.CENTER);
		setSize(320, 100);
		setResizable(false);
		setLocationRelativeTo(parent);
	}

	public void setState(final int percent) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bar.setValue(percent);
				if (!isVisible())
					setVisible(true);
			}
		});
	}

	public void done() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dispose();
			}
		});
	}
}
