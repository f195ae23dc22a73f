/*
 * Builds a Panel for a frame from its name; failures surface as DdmdException.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.common.DdmdException;

/**
 * 패널 이름으로 패널을 만든다.
 */
public interface PanelFactory {

	Panel createPanel(Frame frame, String panelName) throws DdmdException;
}
