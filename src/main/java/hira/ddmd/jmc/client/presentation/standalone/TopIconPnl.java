/*
 * Toolbar strip of TopIcon labels, each with an icon key and a localized caption, laid out left to
 * right. One shared mouse listener dispatches on the event source. On each release it first makes
 * the StandaloneFrame registered in ResourceContainer the current frame in ClientContext. It then
 * launches a controller through FrameActions.invokeMain, opens a named panel, requests an update,
 * opens the portal URL in a browser, or asks to close. Several actions run only when
 * FrameActions.checkYkiho returns true.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.FrameActions;
import hira.ddmd.jmc.client.presentation.component.TopIcon;
import hira.ddmd.jmc.client.presentation.form.component.ClientExitConfirmDialog;
import hira.ddmd.jmc.client.presentation.util.BrowserControl;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.ResourceContainer;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class TopIconPnl extends JPanel {
	private static final long serialVersionUID = 343213935953808320L;

	private JLabel examLbl;
	private JLabel examErrLbl;
	private JLabel examSndLbl;
	private JLabel preSendLbl;
	private JLabel sendLbl;
	private JLabel receiveLbl;
	private JLabel ntcGenLbl;
	private JLabel samViewLbl;
	private JLabel updateLbl;
	private JLabel confLbl;
	private JLabel portalLinkLbl;
	private JLabel helpLbl;
	private JLabel closeLbl;

	/**
	 * Bound to the frame given to the constructor and used for panel opening and the ykiho check.
	 * The close branch instead fetches the frame from ResourceContainer.
	 */
	private FrameActions frameActions;

	public TopIconPnl(StandaloneFrame frame) {
		frameActions = new FrameActions(frame);

		setDoubleBuffered(true);
		setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		setOpaque(true);
		setBackground(new Color(241, 241, 241));

		// The order of the add calls fixes the left-to-right order of icons in the flow layout.
		examLbl = new TopIcon("menu.button.exam", ClientMessageResources.getString("ddmd.agent.menu.send.check"));
		add(examLbl);
		examErrLbl = new TopIcon("menu.button.exam.err.view",
								 ClientMessageResources.getString("ddmd.agent.menu.send.checkview"));
		add(examErrLbl);
		examSndLbl = new TopIcon("menu.button.exam.and.send",
								 ClientMessageResources.getString("ddmd.agent.menu.send.checksend"));
		add(examSndLbl);
		preSendLbl = new TopIcon("menu.button.pre.send", ClientMessageResources.getString("ddmd.agent.menu.pre.send"));
		add(preSendLbl);
		sendLbl = new TopIcon("menu.button.send", ClientMessageResources.getString("ddmd.agent.menu.send"));
		add(sendLbl);
		receiveLbl = new TopIcon("menu.button.receive", ClientMessageResources.getString("ddmd.agent.menu.receive"));
		add(receiveLbl);
		ntcGenLbl = new TopIcon("menu.button.ntcgen", ClientMessageResources.getString("ddmd.agent.menu.receive.ntcdocgen"));
		add(ntcGenLbl);
		samViewLbl = new TopIcon("menu.button.sam.view", ClientMessageResources.getString("ddmd.agent.menu.samview"));
		add(samViewLbl);
		
		updateLbl = new TopIcon("menu.button.update", ClientMessageResources.getString("ddmd.agent.menu.mng.update"));
		add(updateLbl);
		confLbl = new TopIcon("menu.button.system.info", ClientMessageResources.getString("ddmd.agent.menu.mng.conf"));
		add(confLbl);

		portalLinkLbl = new TopIcon("menu.button.portal.link", ClientMessageResources.getString("ddmd.agent.menu.link.portal"));
		add(portalLinkLbl);

		helpLbl = new TopIcon("menu.button.help", ClientMessageResources.getString("ddmd.agent.menu.help.use"));
		add(helpLbl);

		closeLbl = new TopIcon("menu.button.close", ClientMessageResources.getString("ddmd.agent.menu.exit"));
		add(closeLbl);

		// Icons align left with a horizontal gap of 10 and a vertical gap of 1 pixel.
		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 1));
		// A single listener instance serves every icon. A new icon needs both a registration here
		// and a branch in mouseReleased, or clicking it does nothing.
		MouseListener mouseListener = new TopIconMouseListener();
		examLbl.addMouseListener(mouseListener);
		examErrLbl.addMouseListener(mouseListener);
		examSndLbl.addMouseListener(mouseListener);
		sendLbl.addMouseListener(mouseListener);
		preSendLbl.addMouseListener(mouseListener);
		receiveLbl.addMouseListener(mouseListener);
		ntcGenLbl.addMouseListener(mouseListener);
		samViewLbl.addMouseListener(mouseListener);

		updateLbl.addMouseListener(mouseListener);
		confLbl.addMouseListener(mouseListener);		

		portalLinkLbl.addMouseListener(mouseListener);
		helpLbl.addMouseListener(mouseListener);
		closeLbl.addMouseListener(mouseListener);
	}

	private class TopIconMouseListener extends MouseAdapter {
		@Override
		public void mouseReleased(MouseEvent event) {
			Object object = event.getSource();
			// Done before any branch, so every action, including ungated ones like the browser
			// link, sees the standalone frame as current.
			ClientContext.getInstance().setFrame(ResourceContainer.getInstance().getObject(StandaloneFrame.class));

			if (object == examLbl) {
				// The check and check-and-send icons both launch CExamController under the name
				// "exam" and differ only in the argument "1" or "2". Only the "2" path is gated by
				// checkYkiho.
				FrameActions.invokeMain("exam", "hira.ddmd.jmc.client.presentation.controller.exam.CExamController", new String[] {"1"});
			} else if (object == examErrLbl) {
				frameActions.showPanel("exam.error.list");
			} else if (object == examSndLbl) {
				// When checkYkiho returns false, this branch does nothing further.
				if (frameActions.checkYkiho()) {
					FrameActions.invokeMain("exam", "hira.ddmd.jmc.client.presentation.controller.exam.CExamController", new String[] {"2"});
				}
			} else if (object == sendLbl) {
				if (frameActions.checkYkiho()) {
					frameActions.showPanel("send");
				}
			} else if (object == preSendLbl) {
				if (frameActions.checkYkiho()) {
					frameActions.showPanel("preExamSend");
				}				
			} else if (object == receiveLbl) {
				if (frameActions.checkYkiho()) {
					frameActions.showPanel("receive");
				}
			} else if (object == ntcGenLbl) {
				if (frameActions.checkYkiho()) {
					frameActions.showPanel("ntcDocGen");
				}
			} else if (object == samViewLbl) {
				// The SAM viewer controller is launched with a null argument array and no ykiho
				// check.
				FrameActions.invokeMain("samview", "hira.ddmd.jmc.client.presentation.controller.samview.ViewSAMFileController", null);
			} else if (object == updateLbl) {
				if (frameActions.checkYkiho()) {
					FrameActions.requestUpdate();
				}				
			} else if (object == helpLbl) {
				// The help and system-info panels open without the ykiho check.
				frameActions.showPanel("help");
			} else if (object == confLbl) {
				frameActions.showPanel("systemInfo");
			} else if (object == portalLinkLbl) {
				// The portal address is read from the message resources key rather than written in
				// code.
				BrowserControl.displayURL(ClientMessageResources.getString("ddmd.agent.url.portal"));
			} else if (object == closeLbl) {
				// On confirmation the frame is only hidden. Unlike
				// StandaloneFrame.actionWindowClosing, this does not dispose panels or consult the
				// Launcher.
				StandaloneFrame standaloneFrame = ResourceContainer.getInstance().getObject(StandaloneFrame.class);
				ClientExitConfirmDialog cecd = new ClientExitConfirmDialog(standaloneFrame);

				if (cecd.confirm()) {
					standaloneFrame.setVisible(false);
				}
			}
		}
	}
}
