/*
 * Declares what a panel manager provides: init with the application frame, name-based lookup of
 * open panels, and showing or disposing panels singly or all at once. Of these methods, only
 * showPanel declares DdmdException.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.common.DdmdException;

import java.util.Collection;

/**
 * 프레임 안에서 패널을 열고 닫는다.
 */
public interface PanelManager {

	void init(Frame applicationFrame);

	Collection<Panel> getOpenedPanels();

	Panel getOpenedPanel(String panelName);

	Panel showPanel(String panelName) throws DdmdException;

	Panel disposePanel(String panelName);

	void disposeAll();
}
