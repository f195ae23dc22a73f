/*
 * Shows each panel in its own internal frame on a desktop pane inside the standalone application
 * frame. Frames are keyed by panel name, so showing a name again brings back the same frame
 * instead of building a new one. Access to the map of open frames synchronises on the map, and
 * hiding and disposing a frame are handed to GUIExecutor. Internal-frame events drive the panel
 * lifecycle: showing calls afterOpened, a close request asks beforeClosing, activation reports
 * focus gained, and the closed event calls afterClosed and reports focus lost. The desktop paints
 * a centred background image with a fading reflection.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.util.GUIExecutor;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.border.BevelBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/*
 * Module Name  : 클라이언트
 * File Name    : MDIPanelManager.java
 * Comment      : MDIPanelManager 클래스의 구현체.
 */
public class MDIPanelManager extends AbstractPanelManager {

    // 오픈된 프레임들.
    private final Map<String, InternalFrame> openedFrames = new HashMap<String, InternalFrame>();

    // 바탕화면
    private JDesktopPane desktopPane;

    /**
     * Builds the desktop only when the inherited application frame is a StandaloneFrame, and
     * places it in the centre between that frame's top and bottom panels.
     */
    public void engineInit(Frame applicationFrame) {
        logger.info("MDI 패널 매니저를 초기화합니다.");

        if (this.applicationFrame instanceof StandaloneFrame) {
            StandaloneFrame standaloneFrame = (StandaloneFrame) this.applicationFrame;

            // 컨텐트팬
            Container contentPane = standaloneFrame.getContentPane();
            contentPane.setLayout(new BorderLayout(0, 0));

            // 바탕화면
            desktopPane = new BackgroundDesktopPane();
            contentPane.add(desktopPane, BorderLayout.CENTER);
            contentPane.add(standaloneFrame.topPanel, BorderLayout.NORTH);
            contentPane.add(standaloneFrame.bottomPanel, BorderLayout.SOUTH);
        }
    }

    public Collection<Panel> getOpenedPanels() {
        List<Panel> openedPanels = new ArrayList<Panel>();
        synchronized (openedFrames) {
            for (InternalFrame internalFrame : openedFrames.values()) {
                openedPanels.add(internalFrame.panel);
            }
        }
        return openedPanels;
    }

    /**
     * Returns null for a name that is not open.
     */
    public Panel getOpenedPanel(String panelName) {
        InternalFrame internalFrame = null;
        synchronized (openedFrames) {
            internalFrame = openedFrames.get(panelName);
        }
        return internalFrame != null ? internalFrame.panel : null;
    }

    /**
     * Maps the desktop's selected internal frame back to its panel by identity. Returns null when
     * nothing is selected or the selection is not one of these frames.
     */
    public Panel currentPanel() {
        synchronized (openedFrames) {
            JInternalFrame selectedFrame = desktopPane.getSelectedFrame();
            if (selectedFrame != null) {
                for (InternalFrame internalFrame : openedFrames.values()) {
                    if (internalFrame == selectedFrame) {
                        return internalFrame.panel;
                    }
                }
            }
        }
        return null;
    }

    public Panel showPanel(String panelName) throws DdmdException {
        InternalFrame internalFrame;
        synchronized (openedFrames) {
            // An open frame is reused, so beforeOpened runs only when the panel is first created.
            if (openedFrames.containsKey(panelName)) {
                internalFrame = openedFrames.get(panelName);
            } else {
                // 생성
                Panel panel = panelFactory.createPanel(applicationFrame, panelName);
                panel.beforeOpened();

                // 포장
                internalFrame = new InternalFrame(panel);

                // 추가
                desktopPane.add(internalFrame);
                openedFrames.put(panelName, internalFrame);
            }
        }
        // 그리기
        internalFrame.toFront();
        try {
            internalFrame.setIcon(false);
            internalFrame.setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
        internalFrame.pack();
        // The first showing fires componentShown, and the listener then calls the panel's
        // afterOpened.
        internalFrame.setVisible(true);

        return internalFrame.panel;
    }

    public Panel disposePanel(String panelName) {
        Panel panel = null;
        synchronized (openedFrames) {
            // The entry leaves the map at once, so the name can be shown again before the queued
            // teardown runs.
            InternalFrame internalFrame = openedFrames.remove(panelName);
            if (internalFrame != null) {
                panel = internalFrame.panel;
                GUIExecutor.execute(new Runnable() {
                    public void run() {

                        // Teardown runs through GUIExecutor: hide the frame, let the desktop
                        // manager remove it, then dispose it. In Swing, dispose fires the
                        // internal-frame closed event, so the listener below calls afterClosed and
                        // sends the focus-lost notice.
                        internalFrame.setVisible(false);

                        desktopPane.getDesktopManager().closeFrame(internalFrame);

                        // 프레임 해제
                        internalFrame.dispose();
                    }
                });
            }
        }
        return panel;
    }

    public void disposeAll() {
        synchronized (openedFrames) {
            // The names are copied first because disposePanel removes entries from the map while
            // it is being walked; taking the lock on openedFrames again is allowed because Java
            // monitors are re-entrant.
            List<String> panelNames = new ArrayList<String>(openedFrames.keySet());
            for (String panelName : panelNames) {
                disposePanel(panelName);
            }
        }
    }

    private class BackgroundDesktopPane extends JDesktopPane {
        private static final long serialVersionUID = -2525605246653997694L;

        public BackgroundDesktopPane() {
            setDoubleBuffered(true);
            setOpaque(true);
            setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
            setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
        }

        public void paintComponent(Graphics g) {
            BufferedImage backgroundImage = ImageContainer.get("background");
            // Without a background image, only the plain background colour is painted.
            if (backgroundImage == null) {
                super.paintComponent(g);
            } else {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;
                // The reflected image is twice the source height. For a 1000x800 pane and a
                // 200x150 source, the 200x300 result is drawn at x = (1000 - 200) / 2 = 400 and y
                // = (800 - 300) * 0.67 = 335.
                backgroundImage = createReflection(backgroundImage);
                double mw = backgroundImage.getWidth(null);
                double mh = backgroundImage.getHeight(null);
                g2d.drawImage(backgroundImage, (int) ((this.getWidth() - mw) / 2), (int) ((this.getHeight() - mh) * 0.67),
                        this);
            }
        }
    }

    /**
     * Returns an image twice as tall as the source, with the source on top and an upside-down copy
     * below it that fades out.
     */
    private BufferedImage createReflection(BufferedImage image) {
        // 원본 이미지 높이.
        int height = image.getHeight();
        BufferedImage result = new BufferedImage(image.getWidth(), height * 2, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2d = result.createGraphics();
        g2d.drawImage(image, 0, 0, null);
        g2d.scale(1.0, -1.0);
        // With y flipped, drawing at -2h fills rows h to 2h with the mirrored image.
        g2d.drawImage(image, 0, -height - height, null);

        g2d.scale(1.0, -1.0);
        // Restores normal orientation and moves the origin to the top of the mirrored half.
        g2d.translate(0, height);
        GradientPaint mask = new GradientPaint(0, 0, new Color(1.0f, 1.0f, 1.0f, 0.5f), 0, height / 2, new Color(1.0f,
                1.0f, 1.0f, 0.0f));
        g2d.setPaint(mask);
        // DstIn keeps the existing pixels but scales their alpha by the paint's alpha. With height
        // 100, the mirror starts at half opacity at row 100 and is fully transparent from row 150
        // down.
        g2d.setComposite(AlphaComposite.DstIn);
        g2d.fillRect(0, 0, image.getWidth(), height);
        g2d.dispose();

        return result;
    }

    /**
     * MDI 바닥 프레임 내부 프레임
     */
    private class InternalFrame extends JInternalFrame {
        private static final long serialVersionUID = 3994670044326228017L;

        private final Panel panel;

        public InternalFrame(Panel panel) {
            this.panel = panel;
            // The panel is told this internal frame is its parent component.
            this.panel.setParentComponent(this);
            setTitle(panel.getTitle());
            setDoubleBuffered(true);
            // Closing is left to the listener, which lets the panel veto it.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setFrameIcon(new ImageIcon(ImageContainer.get("logo")));
            setMaximizable(false);
            setIconifiable(true);
            setResizable(false);
            setClosable(true);
            int openedFramesSize = openedFrames.size();
            // Cascades new frames by 20 pixels for each frame already open; with two open, the
            // third appears at (40, 40).
            setLocation(openedFramesSize * 20, openedFramesSize * 20);
            getContentPane().setLayout(null);
            getContentPane().setBackground(new Color(241, 241, 241));

            // 패널 그리기.
            Component comp = panel.asComponent();
            // The content pane has no layout, so the panel is sized to its preferred size by hand,
            // and the content pane is matched to it so that pack can size the frame.
            comp.setSize(comp.getPreferredSize());

            // 컨텐트팬 사이즈 설정.
            java.awt.Dimension dim = comp.getPreferredSize();
            getContentPane().setPreferredSize(new Dimension(dim.width, dim.height));
            getContentPane().setSize(getContentPane().getPreferredSize());

            // 패널 추가.
            getContentPane().add(comp);

            addInternalFrameListener(new InternalFrameAdapter() {
                public void internalFrameActivated(InternalFrameEvent e) {
                    if (applicationFrame instanceof StandaloneFrame) {
                        StandaloneFrame standaloneFrame = (StandaloneFrame) applicationFrame;
                        standaloneFrame.notifyFocusGained(panel);
                    }
                }

                public void internalFrameClosing(InternalFrameEvent e) {
                    // The frame closes only when beforeClosing returns true; otherwise it stays
                    // open.
                    if (panel.beforeClosing()) {
                        InternalFrame.this.panel.close();
                    }
                }

                public void internalFrameClosed(InternalFrameEvent e) {
                    InternalFrame.this.panel.afterClosed();
                    if (applicationFrame instanceof StandaloneFrame) {
                        StandaloneFrame standaloneFrame = (StandaloneFrame) applicationFrame;
                        standaloneFrame.notifyFocusLost(panel);
                    }
                }
            });

            addComponentListener(new ComponentAdapter() {
                public void componentShown(ComponentEvent e) {
                    panel.afterOpened();
                }
            });
        }
    }
}
