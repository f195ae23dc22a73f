/*
 * A main menu item whose text uses the shared SubLabel font, like Menu.
 */
package hira.ddmd.jmc.client.presentation.component;

import javax.swing.JMenuItem;

/**
 * 주 메뉴 항목.
 */
public class MenuItem extends JMenuItem {
	private static final long serialVersionUID = 1L;

	public MenuItem(String text) {
		super(text);
		setFont(SubLabel.FONT);
	}
}
