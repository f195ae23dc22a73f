package hira.ddmd.jmc.client.presentation.component;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * 입력 항목을 묶는 안쪽 패널. JPanel의 기본 FlowLayout을 그대로 두며, 사용하는 쪽이 배치를 정한다.
 */
public class SubPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public SubPanel() {
		setBackground(new Color(245, 245, 245));
		setBorder(new LineBorder(new Color(200, 200, 200)));
		setDoubleBuffered(true);
	}
}
