/*
 * Contract for a screen shown in a Frame: hooks around opening and closing, a name the frame keeps
 * it under, and access to its Swing component and owning frame.
 */
package hira.ddmd.jmc.client.presentation;

import java.awt.Component;
import java.awt.Point;

/**
 * 프레임에 표시되는 업무 화면.
 */
public interface Panel {

	void init() throws Exception;

	void beforeOpened();

	void afterOpened();

	/**
	 * false이면 닫지 않는다.
	 */
	boolean beforeClosing();

	void afterClosed();

	void close();

	void setParentComponent(Component parentComponent);

	Component getParentComponent();

	String getTitle();

	Component asComponent();

	Point getLocation();

	String getName();

	void setName(String name);

	void setFrame(Frame frame);
}
