/*
 * Looks up the panel registered under the given name in the ResourceContainer. A null name, a
 * failed lookup or a missing entry becomes a DdmdException. Otherwise the panel is bound to the
 * frame and named.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;

/**
 * 자원 컨테이너에 패널 이름으로 등록된 패널을 만든다.
 */
public class ResourceContainerPanelFactory implements PanelFactory {

	@Override
	public Panel createPanel(Frame frame, String panelName) throws DdmdException {
		if (panelName == null) {
			throw new DdmdException(0x0773, "패널명이 지정되지 않았습니다.");
		}

		Panel panel;
		try {
			panel = ResourceContainer.getInstance().getObject(panelName, Panel.class);
		} catch (Throwable t) {
			throw new DdmdException(0x0774, "'" + panelName + "' 패널을 생성하지 못했습니다.", t);
		}
		if (panel == null) {
			throw new DdmdException(0x0775, "'" + panelName + "' 패널이 설정되지 않았습니다.");
		}

		panel.setFrame(frame);
		// The name set here is what AbstractPanel.close passes to disposePanel.
		panel.setName(panelName);

		return panel;
	}
}
