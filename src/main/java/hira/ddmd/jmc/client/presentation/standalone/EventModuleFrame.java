/*
 * Acts as a hidden host frame for panels run by a PanelManager taken from the resource container,
 * and delegates showing, lookup and disposal to it. It also keeps its own focus history: panels
 * report focus gained and lost, and currentPanel returns the most recently activated panel still
 * listed. Closing the frame disposes every managed panel before the base close runs.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.AbstractFrame;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/*
 * Module Name  : 클라이언트
 * File Name    : EventModuleFrame.java
 * Comment      : EventModuleFrame 클래스의 구현체.
 */
public class EventModuleFrame extends AbstractFrame {
    private static final long serialVersionUID = 513355193312926414L;

    private final Logger logger = Logger.getLogger(getClass());

    protected PanelManager panelManager;

    /**
     * Holds panels in focus order with the most recently activated last; every access synchronises
     * on the list itself.
     */
    protected LinkedList<Panel> openedPanelList = new LinkedList<Panel>();

    public EventModuleFrame() {
        panelManager = ResourceContainer.getInstance().getObject("SWI", PanelManager.class);
        // The manager is initialised with this frame before any panel can be shown through it.
        panelManager.init(this);

        setVisible(false);
        setLayout(new BorderLayout(0, 0));
        setIconImage(ImageContainer.get("logo"));
        setTitle(ClientMessageResources.getString("ddmd.agent.presentation.title.name"));
    }

    @Override
    public void openFrame() {
        // 항상 JFrame.setVisible() 은 끄고 켜야한다.
        setVisible(true);
        setVisible(false);
    }

    public String getFrameName() {
        return "event_module";
    }

    @Override
    protected void closeFrame() {
        panelManager.disposeAll();
        super.closeFrame();
    }

    public Collection<Panel> getOpenedPanels() {
        return panelManager.getOpenedPanels();
    }

    public Panel getOpenedPanel(String panelName) {
        return panelManager.getOpenedPanel(panelName);
    }

    public Panel showPanel(String panelName) throws DdmdException {
        try {
            // 패널 보여주기 전에, 컨텍스트에 프레임을 세팅해야한다.
            // 패널 컨트롤 시, 프레임 정보가 필요하다.
            ClientContext.getInstance().setFrame(this);

            Panel panel = panelManager.showPanel(panelName);
            return panel;
        } catch (Throwable t) {
            logger.error(null, t);
            throw DdmdException.laundryThrowable(t);
        }
    }

    public void notifyFocusGained(Panel panel) {
        synchronized (openedPanelList) {
            // Removing and re-adding keeps one entry per panel at its latest position. For
            // example, focus on A, then B, then A leaves [B, A].
            if (openedPanelList.contains(panel)) {
                openedPanelList.remove(panel);
            }
            openedPanelList.addLast(panel);
            logger.debug(panel.getName() + " 패널이 활성화되었습니다.");
        }
    }

    public void notifyFocusLost(Panel panel) {
        synchronized (openedPanelList) {
            // Continuing the example, if A then loses focus the list becomes [B] and currentPanel
            // returns B.
            if (openedPanelList.contains(panel)) {
                openedPanelList.remove(panel);
            }
            logger.debug(panel.getName() + " 패널이 비활성화되었습니다.");
        }
    }

    public void disposePanel(String panelName) {
        panelManager.disposePanel(panelName);
    }

    public Panel currentPanel() {
        Panel panel = null;
        synchronized (openedPanelList) {
            // Gives null when no panel currently holds focus.
            panel = openedPanelList.isEmpty() ? null : openedPanelList.getLast();
        }
        return panel;
    }
}
