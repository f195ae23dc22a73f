package hira.ddmd.jmc.client.presentation.component;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * 입력 항목을 묶는 안쪽 패널. 자식은 setBounds로 배치한다.
 */
public class SubPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public SubPanel() {
		setLayout(null);
		setBackground(new Color(245, 245, 245));
		setBorder(new LineBorder(new Color(200, 200, 200)));
		setDoubleBuffered(true);
	}
}
