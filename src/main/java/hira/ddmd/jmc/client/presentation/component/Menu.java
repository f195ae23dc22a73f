/*
 * A main menu whose text uses the shared SubLabel font, like MenuItem.
 */
package hira.ddmd.jmc.client.presentation.component;

import javax.swing.JMenu;

/**
 * 주 메뉴.
 */
public class Menu extends JMenu {
	private static final long serialVersionUID = 1L;

	public Menu(String text) {
		super(text);
		setFont(SubLabel.FONT);
	}
}
