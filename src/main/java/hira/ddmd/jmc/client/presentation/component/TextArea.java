package hira.ddmd.jmc.client.presentation.component;

import javax.swing.JTextArea;

/**
 * 여러 줄 입력란. 줄은 단어 단위로 넘긴다.
 */
public class TextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public TextArea() {
		setFont(SubLabel.FONT);
		setLineWrap(true);
		setWrapStyleWord(true);
		setDoubleBuffered(true);
	}
}
