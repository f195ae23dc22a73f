/*
 * Main application window. It holds top and bottom panel slots, a PanelManager that opens, looks
 * up and disposes named panels, and its own list that records which panel last gained focus.
 * showPanel registers this frame with ClientContext before delegating to the manager. Focus
 * notifications reorder openedPanelList so that currentPanel returns the most recently focused
 * panel. Every panel method dereferences panelManager, so setPanelManager must run before any of
 * them.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.AbstractFrame;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.presentation.form.component.ClientExitConfirmDialog;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class StandaloneFrame extends AbstractFrame {
	private static final long serialVersionUID = -3210900452773731441L;
	private final Logger logger = Logger.getLogger(getClass());

	protected PanelManager panelManager;
	protected JPanel topPanel;
	protected JPanel bottomPanel;
	/**
	 * Focus order with the most recently focused panel at the tail; every access synchronizes on
	 * the list itself.
	 */
	protected LinkedList<Panel> openedPanelList = new LinkedList<Panel>();

	public StandaloneFrame() {
		setLayout(new BorderLayout(0, 0));
		setIconImage(ImageContainer.get("logo"));
		setTitle(ClientMessageResources.getString("ddmd.agent.presentation.title.name"));
	}

	public void setTopPanel(JPanel topPanel) {
		this.topPanel = topPanel;
	}

	public void setBottomPanel(JPanel bottomPanel) {
		this.bottomPanel = bottomPanel;
	}

	public void setPanelManager(PanelManager panelManager) {
		this.panelManager = panelManager;
	}

	@Override
	public String getFrameName() {
		return "standalone";
	}

	@Override
	protected void actionWindowClosing() {
		// Once the frame reports closed, further window-closing events are ignored.
		if (this.isClosed() == false) {
			ClientExitConfirmDialog cecd = new ClientExitConfirmDialog(this);

			if (cecd.confirm()) {
				panelManager.disposeAll();

				// When the Launcher reports loaded, the frame is only hidden instead of passing to
				// the parent's closing logic; all panels are already disposed in both cases.
				if (Launcher.getInstance().isLoaded()) {
					this.setVisible(false);
				} else
					super.actionWindowClosing();
			}
		}
	}

	public Collection<Panel> getOpenedPanels() {
		return panelManager.getOpenedPanels();
	}

	public Panel getOpenedPanel(String panelName) {
		return panelManager.getOpenedPanel(panelName);
	}

	public Panel showPanel(String panelName) throws DdmdException {
		try {
			// The frame is set on ClientContext before delegating, so it is current even if the
			// manager call then fails.
			ClientContext.getInstance().setFrame(this);
			Panel panel = panelManager.showPanel(panelName);
			return panel;
		} catch (Throwable t) {
			// Any Throwable, including Errors, is logged and then converted by laundryThrowable,
			// so callers only ever see DdmdException.
			logger.error(null, t);

			throw DdmdException.laundryThrowable(t);
		}
	}

	public void notifyFocusGained(Panel panel) {
		synchronized (openedPanelList) {
			// Removing before appending keeps each panel in the list at most once; regaining focus
			// moves it to the tail. For example, with [A, B], when A gains focus the list becomes
			// [B, A] and currentPanel returns A.
			if (openedPanelList.contains(panel)) {
				openedPanelList.remove(panel);
			}

			openedPanelList.addLast(panel);
			logger.debug(panel.getName() + " 패널이 활성화되었습니다.");
		}
	}

	public void notifyFocusLost(Panel panel) {
		synchronized (openedPanelList) {
			// Losing focus drops the panel entirely, so currentPanel falls back to the previously
			// focused panel still listed, or null.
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
		synchronized (openedPanelList) {
			// Returns null when no panel currently holds a recorded focus.
			return openedPanelList.isEmpty() == false ? openedPanelList.getLast() : null;
		}
	}
}
