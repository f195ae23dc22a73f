/*
 * Hands out one preconfigured panel: each createPanel call checks that a name was given and that a
 * panel exists, throwing DdmdException otherwise. It then binds that same instance to the
 * requesting frame and name and returns it.
 */
package hira.ddmd.jmc.client.presentation.module;

import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.presentation.PanelFactory;
import hira.ddmd.jmc.common.DdmdException;

/*
 * Module Name  : 클라이언트
 * File Name    : ModulePanelFactory.java
 * Comment      : ModulePanelFactory 클래스의 구현체.
 */
public class ModulePanelFactory implements PanelFactory {
    private final Panel panel;

    public ModulePanelFactory(Panel panel) {
        this.panel = panel;
    }

    @Override
    public Panel createPanel(Frame frame, String panelName) throws DdmdException {
        if (panelName == null) {
            throw new DdmdException(0x0773, "패널명이 지정되지 않았습니다.");
        }
        if (panel == null) {
            throw new DdmdException(0x0775, "'" + panelName + "' 패널이 설정되지 않았습니다.");
        }

        // The same instance is returned on every call, so a later call rebinds its frame and name.
        panel.setFrame(frame);
        panel.setName(panelName);

        return panel;
    }
}
