/*
 * Contract for a frame that opens, finds, lists and disposes panels by name; opening can fail with
 * DdmdException.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.common.DdmdException;

import java.util.Collection;

/**
 * 패널을 담는 응용 프로그램 프레임.
 */
public interface Frame {

	String getFrameName();

	Panel showPanel(String panelName) throws DdmdException;

	Panel getOpenedPanel(String panelName);

	Collection<Panel> getOpenedPanels();

	void disposePanel(String panelName);

	Panel currentPanel();
}
