/*
 * Hosts a single panel in a fixed-size top-level frame. The panel name and factory must be set
 * before init, which builds the panel, takes its title and location, and adds it to the content
 * pane. Open and close wrap the base frame's work with the panel's before and after hooks. A
 * window close goes ahead only when the panel's beforeClosing returns true, and the lookups that
 * take a panel name ignore it and always act on this one panel.
 */
package hira.ddmd.jmc.client.presentation.module;

import hira.ddmd.jmc.client.presentation.AbstractFrame;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.presentation.PanelFactory;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.util.Arrays;
import java.util.Collection;

/*
 * Module Name  : 클라이언트
 * File Name    : ModuleFrame.java
 * Comment      : ModuleFrame 클래스의 구현체.
 */
public class ModuleFrame extends AbstractFrame {

    private static final long serialVersionUID = 4911933177352926338L;

    private String panelName;

    private PanelFactory panelFactory;

    private Panel panel;

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public void setPanelFactory(PanelFactory panelFactory) {
        this.panelFactory = panelFactory;
    }

    public String getFrameName() {
        return panelName;
    }

    /**
     * Requires setPanelFactory and setPanelName first; the factory receives this frame so the
     * panel is bound to it.
     */
    @Override
    public void init() throws Exception {
        // 로고
        setIconImage(ImageContainer.get("logo"));

        // 패널 생성
        panel = panelFactory.createPanel(this, panelName);

        // 타이틀바
        setTitle(panel.getTitle());

        // 생성된 패널에 설정된 위치로 프레임을 설정.
        Point panelLocation = panel.getLocation();
        // A panel location of (0, 0) counts as unset, so the platform picks the position; any
        // other point is used as given.
        if (panelLocation.x == 0 && panelLocation.y == 0) {
            // 좌표가 0이면 OS의 기본 위치를 사용
            setLocationByPlatform(true);
        } else {
            setLocation(panelLocation);
        }

        // 패널 추가
        Container container = getContentPane();
        container.setLayout(new BorderLayout(0, 0));
        container.add(panel.asComponent(), BorderLayout.CENTER);

        // 프레임 수정
        setResizable(false);

        // Base initialisation runs only after the panel is in the content pane.
        super.init();
    }

    @Override
    protected void openFrame() {
        panel.beforeOpened();
        super.openFrame();
        panel.afterOpened();
    }

    @Override
    protected void closeFrame() {
        // The result of beforeClosing is not checked here; the veto only takes effect in
        // actionWindowClosing.
        panel.beforeClosing();
        super.closeFrame();
        panel.afterClosed();
    }

    @Override
    protected void actionWindowClosing() {
        // The window closes only when the frame is still open and the panel agrees; a false from
        // beforeClosing keeps it open.
        if (!isClosed() && panel.beforeClosing()) {
            super.actionWindowClosing();
        }
    }

    public Panel currentPanel() {
        return panel;
    }

    /**
     * The name is ignored, so any name returns the single panel.
     */
    public Panel getOpenedPanel(String panelName) {
        return panel;
    }

    public Collection<Panel> getOpenedPanels() {
        // Returns a fixed-size list holding only the one panel.
        return Arrays.asList(panel);
    }

    public Panel showPanel(String panelName) throws DdmdException {
        setVisible(true);
        return panel;
    }

    /**
     * Hides the frame and then closes it, whatever name is given.
     */
    public void disposePanel(String panelName) {
        setVisible(false);
        close();
    }
}
