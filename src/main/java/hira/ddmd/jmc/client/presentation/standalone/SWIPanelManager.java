/*
 * Shows each panel in its own top-level JFrame and keeps one such frame per panel name in a map
 * guarded by synchronizing on that map. showPanel reuses an open frame or builds a new one from
 * panelFactory, then brings it to the front. disposePanel removes the entry at once but hides and
 * disposes the window later on GUIExecutor. The inner window adapter forwards activation, close
 * requests and close completion to the panel and to the StandaloneFrame. The main window itself
 * only gets a background panel that draws a centred image, with the frame's top and bottom panels
 * added when present.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.util.GUIExecutor;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class SWIPanelManager extends AbstractPanelManager {

    /**
     * 열려있는 패널들에 해당하는 프레임들
     */
    private final Map<String, InnerFrame> openedFrames = new HashMap<String, InnerFrame>();

    // ==================================================
    // Overridden methods
    // ==================================================

    @Override
    public void engineInit(Frame applicationFrame) {
        // Reads the inherited applicationFrame field and does nothing for any other Frame type.
        // topPanel and bottomPanel are optional and added only when non-null.
        if (this.applicationFrame instanceof StandaloneFrame) {
            StandaloneFrame standaloneFrame = (StandaloneFrame) this.applicationFrame;
            Container contentPane = standaloneFrame.getContentPane();
            contentPane.setLayout(new BorderLayout(0, 0));
            contentPane.add(new BackgroundPanel(), BorderLayout.CENTER);
            if (standaloneFrame.topPanel != null) {
                contentPane.add(standaloneFrame.topPanel, BorderLayout.NORTH);
            }
            if (standaloneFrame.bottomPanel != null) {
                contentPane.add(standaloneFrame.bottomPanel, BorderLayout.SOUTH);
            }
        }
    }

    @Override
    public Collection<Panel> getOpenedPanels() {
        // Builds a new list under the lock so callers can iterate it without holding the lock. Its
        // order follows HashMap iteration and is not stable.
        List<Panel> openedPanels = new ArrayList<Panel>();
        synchronized (openedFrames) {
            for (InnerFrame frame : openedFrames.values()) {
                openedPanels.add(frame.panel);
            }
        }
        return openedPanels;
    }

    @Override
    public Panel getOpenedPanel(String panelName) {
        InnerFrame frame = null;
        synchronized (openedFrames) {
            frame = openedFrames.get(panelName);
        }
        return (frame != null) ? frame.panel : null;
    }

    /**
     * Holding the lock across the contains, create and put steps means two concurrent calls for
     * the same name create only one panel. beforeOpened runs exactly once per created panel,
     * before its frame exists. If createPanel throws DdmdException, nothing is stored in the map.
     */
    @Override
    public Panel showPanel(String panelName) throws DdmdException {
        InnerFrame frame;
        synchronized (openedFrames) {
            if (openedFrames.containsKey(panelName)) {
                frame = openedFrames.get(panelName);
            } else {
                Panel panel = panelFactory.createPanel(applicationFrame, panelName);
                panel.beforeOpened();
                frame = new InnerFrame(panel);
                openedFrames.put(panelName, frame);
            }
        }
        // Runs outside the lock on the shared frame object. Calling it for a name that is already
        // open just re-packs it and raises the existing window.
        frame.pack();
        // 잠시 최상위로 올려 앞으로 가져온다
        frame.setAlwaysOnTop(true);
        frame.setVisible(true);
        frame.toFront();
        frame.setAlwaysOnTop(false);
        return frame.panel;
    }

    @Override
    public Panel disposePanel(String panelName) {
        Panel panel = null;
        synchronized (openedFrames) {
            // The name is removed from the map immediately, so getOpenedPanel returns null and a
            // later showPanel builds a new panel even while the old window is still being
            // disposed. An unknown name returns null and schedules nothing.
            final InnerFrame frame = openedFrames.remove(panelName);
            if (frame != null) {
                panel = frame.panel;
                GUIExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        frame.setVisible(false);
                        frame.dispose();
                    }
                });
            }
        }
        return panel;
    }

    @Override
    public void disposeAll() {
        synchronized (openedFrames) {
            // Copies the keys first because disposePanel removes entries from the map during the
            // loop. Re-entering the same monitor inside disposePanel is allowed, since Java locks
            // are reentrant.
            List<String> panelNames = new ArrayList<String>(openedFrames.keySet());
            for (String panelName : panelNames) {
                disposePanel(panelName);
            }
        }
    }

    // ==================================================
    // Inner classes definitions
    // ==================================================

    /**
     * BackgroundPanel
     */
    private class BackgroundPanel extends JPanel {

        private static final long serialVersionUID = -2525605246653997694L;

        public BackgroundPanel() {
            this.setDoubleBuffered(true);
            this.setOpaque(true);
            this.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
            this.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        }

        @Override
        public void paintComponent(Graphics g) {
            // When no "background" image is registered, only the plain background colour is
            // painted.
            BufferedImage backgroundImage = ImageContainer.get("background");
            if (backgroundImage == null) {
                super.paintComponent(g);
            } else {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;
                double mw = backgroundImage.getWidth(null);
                double mh = backgroundImage.getHeight(null);
                // Centres the image. For example, an 800x600 panel with a 200x100 image draws it
                // at (300, 250); an image larger than the panel gets negative offsets and is
                // clipped equally on both sides.
                g2d.drawImage(backgroundImage, (int) ((getWidth() - mw) / 2), (int) (getHeight() - mh) / 2, this);
            }
        }
    }

    /**
     * InnerFrame
     */
    private class InnerFrame extends JFrame {

        private static final long serialVersionUID = -1808754299952570587L;

        /**
         * 프레임에 포함된 패널
         */
        private final Panel panel;

        public InnerFrame(Panel panel) {
            this.panel = panel;
            this.panel.setParentComponent(this);
            this.setTitle(panel.getTitle());
            // Closing is left to the windowClosing handler, so the panel can veto it through
            // beforeClosing.
            this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            this.setIconImage(ImageContainer.get("logo"));
            this.setResizable(false);

            Point panelLocation = panel.getLocation();
            // A location of (0,0) is treated as "not set". In that case the platform picks the
            // position, except when the OS name contains "98" or "me", where the default location
            // is kept.
            if (panelLocation.x == 0 && panelLocation.y == 0) {
                String osName = System.getProperty("os.name").toLowerCase();
                if ((osName.contains("98") || osName.contains("me"))) {
                    /*
                     * 이 OS 들에서는 setLocationByPlatform 를 쓰지 않는다.
                     */
                } else {
                    this.setLocationByPlatform(true);
                }
            } else {
                this.setLocation(panelLocation);
            }

            Container contentPane = this.getContentPane();
            contentPane.setLayout(new BorderLayout(0, 0));
            contentPane.add(panel.asComponent(), BorderLayout.CENTER);

            addWindowListener(new WindowAdapter() {
                @Override
                public void windowActivated(WindowEvent e) {
                    if (applicationFrame instanceof StandaloneFrame) {
                        StandaloneFrame standaloneFrame = (StandaloneFrame) applicationFrame;
                        standaloneFrame.notifyFocusGained(panel);
                    }
                }

                @Override
                public void windowClosing(WindowEvent e) {
                    // Only when beforeClosing returns true is close() called. A false result
                    // leaves the window open because the default close operation does nothing.
                    if (panel.beforeClosing())
                        InnerFrame.this.panel.close();
                }

                @Override
                public void windowClosed(WindowEvent e) {
                    // windowClosed fires once the frame is disposed, for example by disposePanel,
                    // and then runs afterClosed and the focus-lost notice.
                    InnerFrame.this.panel.afterClosed();
                    if (applicationFrame instanceof StandaloneFrame) {
                        StandaloneFrame standaloneFrame = (StandaloneFrame) applicationFrame;
                        standaloneFrame.notifyFocusLost(panel);
                    }
                }
            });
            addComponentListener(new ComponentAdapter() {
                @Override public void componentShown(ComponentEvent e) {
                    // Fires when the frame goes from hidden to shown, which is the first showPanel
                    // call. Raising a window that is already visible does not fire it again.
                    panel.afterOpened();
                }
            });
        }
    }
}
