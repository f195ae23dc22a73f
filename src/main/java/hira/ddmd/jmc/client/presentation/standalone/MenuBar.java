/*
 * Builds the standalone window's menu bar and sends every item's click to one handler. The
 * constructor makes eight top-level menus from resource-bundle labels and fills them with fixed
 * items, most bound to Ctrl-key accelerators. It also generates one viewer item per entry in a
 * title table and registers this object as the listener on all items. actionPerformed first stores
 * the StandaloneFrame taken from ResourceContainer into ClientContext. It then matches the event
 * source by identity and either opens a named panel, starts a controller through
 * FrameActions.invokeMain, or opens a resource-bundle URL with BrowserControl.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.FrameActions;
import hira.ddmd.jmc.client.presentation.component.Menu;
import hira.ddmd.jmc.client.presentation.component.MenuItem;
import hira.ddmd.jmc.client.presentation.util.BrowserControl;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.ResourceContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class MenuBar extends JMenuBar implements ActionListener {

    private static final long serialVersionUID = -2016218093954515768L;


    private final JMenuItem menuItemSendCheck;
    private final JMenuItem menuItemSendCheckView;
    private final JMenuItem menuItemSendCheckSend;
    private final JMenuItem menuItemPreSend;
    private final JMenuItem menuItemSend;
    private final JMenuItem menuItemRecvR;
    private final JMenuItem menuItemNtcDocGen;
    /**
     * One item per entry of menuItemSamViewTitle, in the same order; these items have no
     * accelerator and are dispatched by action command, not by field identity.
     */
    private final JMenuItem[] menuItemSamView;
    /**
     * Labels for the viewer items, used as given rather than read from the resource bundle. Index
     * i here pairs with index i of menuItemSamViewArgument, so both arrays must keep the same
     * length (23 entries each) and the same order.
     */
    private static final String[] menuItemSamViewTitle = {
            "의치과 요양급여비용 명세서", "약국 요양급여비용 명세서", "보건기관 요양급여비용 명세서",
            "한방 요양급여비용 명세서", "질병군 요양급여비용 명세서", "의료급여 정신과정액 진료비 명세서",
            "의약품 구입내역 목록표", "검체검사 공급내역 통보서", "치료재료 및 약제구입 내역 통보서",
            "요양기관 자체조제,제제약 내역 통보서", "보완자료 제출 내역서", "접수(반송)증",
            "요양급여비용 심사결과 통보서", "의료급여 진료비 심사결과 통보서",
            "보완자료요청내역서", "수탁기관 통보확인 결과 통보서",
            "원외처방 약제비 심사결과 통보서", "요양급여비용 정산 심사내역서",
            "의료급여비용 정산 심사내역서", "원외처방 약제비 정산심사 내역서",
            "원외처방 약제비 심사결과(추가) 통보서", "요양급여비용(이의신청,재심,정심)결정서",
            "사전점검"
    };
    /**
     * Argument passed to ViewSAMFileController for the viewer item at the same index, e.g. index 7
     * gives "10" and index 12 gives "15". The values are not consecutive, so an entry cannot be
     * derived from its index and must be edited together with its title.
     */
    private static final String[] menuItemSamViewArgument = {
            "2", "3", "4", "5", "6", "7", "8", "10", "11", "12",
            "13", "14", "15", "16", "18", "19", "20", "21", "22",
            "23", "24", "25", "26"
    };
    private final JMenuItem menuItemMngUpdate;
    private final JMenuItem menuItemMngConfSet;
    private final JMenuItem menuItemMngLog;
    private final JMenuItem menuItemMngBackUp;
    private final JMenuItem menuItemLinkPortal;
    private final JMenuItem menuItemLinkCertCenter;
    private final JMenuItem menuItemHelpPage;
    private final JMenuItem menuItemHelpUpdateList;
    /**
     * Instance helper used for showPanel and checkYkiho; invokeMain and requestUpdate are called
     * statically on the class instead.
     */
    private FrameActions frameActions;

    /**
     * Each menu is added to the bar before its items are built, so the bar's left-to-right order
     * is the order of these add calls. The first seven fixed items, the four management items, the
     * two link items and the two help items get their listeners in blocks at the end of the
     * constructor.
     */
    public MenuBar(StandaloneFrame frame){
        frameActions = new FrameActions(frame);
        this.setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
        this.setDoubleBuffered(true);

        JMenu menuSendCheck = new Menu(ClientMessageResources.getString("ddmd.agent.menu.send.check"));
        this.add(menuSendCheck);

        JMenu menuPreSend = new Menu(ClientMessageResources.getString("ddmd.agent.menu.pre.send"));
        this.add(menuPreSend);

        JMenu menuSend = new Menu(ClientMessageResources.getString("ddmd.agent.menu.send"));
        this.add(menuSend);

        JMenu menuRecv = new Menu(ClientMessageResources.getString("ddmd.agent.menu.receive"));
        this.add(menuRecv);

        JMenu menuDocView = new Menu(ClientMessageResources.getString("ddmd.agent.menu.samview"));
        this.add(menuDocView);

        JMenu menuMng = new Menu(ClientMessageResources.getString("ddmd.agent.menu.mng"));
        this.add(menuMng);

        JMenu menuLink = new Menu(ClientMessageResources.getString("ddmd.agent.menu.link"));
        this.add(menuLink);

        JMenu menuHelp = new Menu(ClientMessageResources.getString("ddmd.agent.menu.help"));
        this.add(menuHelp);

        this.menuItemSendCheck = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.send.check"));
        // All accelerators use Ctrl with distinct keys (C, D, A, E, S, R, G, U, P, L, B, 1, 3, H,
        // X), so a new shortcut must avoid these.
        this.menuItemSendCheck.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        menuSendCheck.add(this.menuItemSendCheck);

        this.menuItemSendCheckView = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.send.checkview"));
        this.menuItemSendCheckView.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
        menuSendCheck.add(this.menuItemSendCheckView);

        this.menuItemSendCheckSend = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.send.checksend"));
        this.menuItemSendCheckSend.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        menuSendCheck.add(this.menuItemSendCheckSend);

        this.menuItemPreSend = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.pre.send"));
        this.menuItemPreSend.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        menuPreSend.add(this.menuItemPreSend);

        this.menuItemSend = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.send"));
        this.menuItemSend.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        menuSend.add(this.menuItemSend);

        this.menuItemRecvR = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.receive"));
        this.menuItemRecvR.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        menuRecv.add(this.menuItemRecvR);

        this.menuItemNtcDocGen = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.receive.ntcdocgen"));
        this.menuItemNtcDocGen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,  InputEvent.CTRL_MASK));
        menuRecv.add(this.menuItemNtcDocGen);

        // The action command "samview" + i records the item's index so that actionPerformed can
        // recover it with parseInt. For example, the eighth item gets "samview7" and later
        // resolves to argument "10".
        int len = menuItemSamViewTitle.length;
        this.menuItemSamView = new MenuItem[len];
        for (int i = 0; i < len; i++){
            this.menuItemSamView[i] = new MenuItem(menuItemSamViewTitle[i]);
            this.menuItemSamView[i].setActionCommand("samview" + i);
            menuDocView.add(this.menuItemSamView[i]);
            this.menuItemSamView[i].addActionListener(this);
        }

        this.menuItemMngUpdate = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.mng.update"));
        this.menuItemMngUpdate.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK));
        menuMng.add(this.menuItemMngUpdate);

        this.menuItemMngConfSet = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.mng.conf"));
        this.menuItemMngConfSet.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        menuMng.add(this.menuItemMngConfSet);

        this.menuItemMngLog = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.mng.log"));
        this.menuItemMngLog.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
        menuMng.add(this.menuItemMngLog);

        this.menuItemMngBackUp = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.mng.backup"));
        this.menuItemMngBackUp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
        menuMng.add(this.menuItemMngBackUp);

        this.menuItemLinkPortal = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.link.portal"));
        this.menuItemLinkPortal.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK));
        menuLink.add(this.menuItemLinkPortal);

        this.menuItemLinkCertCenter = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.link.secure"));
        this.menuItemLinkCertCenter.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.CTRL_MASK));
        menuLink.add(this.menuItemLinkCertCenter);

        this.menuItemHelpPage = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.help.use"));
        this.menuItemHelpPage.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
        menuHelp.add(this.menuItemHelpPage);

        this.menuItemHelpUpdateList = new MenuItem(ClientMessageResources.getString("ddmd.agent.menu.help.prog"));
        this.menuItemHelpUpdateList.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        menuHelp.add(this.menuItemHelpUpdateList);

        // A new item needs both a listener here and its own branch in actionPerformed. Without a
        // branch it falls through to the else case and does nothing, unless its action command
        // starts with "samview".
        this.menuItemSendCheck.addActionListener(this);
        this.menuItemSendCheckView.addActionListener(this);
        this.menuItemSendCheckSend.addActionListener(this);
        this.menuItemPreSend.addActionListener(this);
        this.menuItemSend.addActionListener(this);
        this.menuItemRecvR.addActionListener(this);
        this.menuItemNtcDocGen.addActionListener(this);

        this.menuItemMngUpdate.addActionListener(this);
        this.menuItemMngConfSet.addActionListener(this);
        this.menuItemMngLog.addActionListener(this);
        this.menuItemMngBackUp.addActionListener(this);

        this.menuItemLinkPortal.addActionListener(this);
        this.menuItemLinkCertCenter.addActionListener(this);

        this.menuItemHelpPage.addActionListener(this);
        this.menuItemHelpUpdateList.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent event){
        Object object = event.getSource();
        // Runs before any branch, so every action, including the browser links, sees the frame
        // registered in ResourceContainer.
        ClientContext.getInstance().setFrame(ResourceContainer.getInstance().getObject(StandaloneFrame.class));
        // Sources are compared with == against the item fields, so only these exact instances
        // match. "1" and "2" choose what CExamController runs, and only the "2" path is gated by
        // checkYkiho.
        if (object == this.menuItemSendCheck) {
            FrameActions.invokeMain("exam", "hira.ddmd.jmc.client.presentation.controller.exam.CExamController", new String[] { "1" });
        } else if (object == this.menuItemSendCheckView) {
            frameActions.showPanel("exam.error.list");
        } else if (object == this.menuItemSendCheckSend) {
            // When checkYkiho() returns false the click does nothing further here. The same guard
            // applies to send, pre-send, receive, notice-document generation and update, but not
            // to the view-only, settings, log, backup, link or help items.
            if (frameActions.checkYkiho())
                FrameActions.invokeMain("exam", "hira.ddmd.jmc.client.presentation.controller.exam.CExamController", new String[] { "2" });
        } else if (object == this.menuItemSend) {
            if (frameActions.checkYkiho())
                frameActions.showPanel("send");
        } else if (object == this.menuItemPreSend) {
            if (frameActions.checkYkiho())
                frameActions.showPanel("preExamSend");
        } else if (object == this.menuItemRecvR) {
            if (frameActions.checkYkiho())
                frameActions.showPanel("receive");
        } else if (object == this.menuItemNtcDocGen) {
            if (frameActions.checkYkiho())
                frameActions.showPanel("ntcDocGen");
        } else if (object == this.menuItemMngUpdate) {
            if (frameActions.checkYkiho())
                FrameActions.requestUpdate();
        } else if (object == this.menuItemMngConfSet) {
            frameActions.showPanel("systemInfo");
        } else if (object == this.menuItemMngLog) {
            frameActions.showPanel("log");
        } else if (object == this.menuItemMngBackUp) {
            frameActions.showPanel("backup");
        } else if (object == this.menuItemLinkPortal) {
            BrowserControl.displayURL(ClientMessageResources.getString("ddmd.agent.url.portal"));
        } else if (object == this.menuItemLinkCertCenter) {
            BrowserControl.displayURL(ClientMessageResources.getString("ddmd.agent.url.secure"));
        } else if (object == this.menuItemHelpPage) {
            frameActions.showPanel("help");
        } else if (object == this.menuItemHelpUpdateList) {
            frameActions.showPanel("about");
        } else {
            // Reached only by the viewer items in the normal case, because every fixed item
            // matched an earlier branch.
            String actionCommand = event.getActionCommand();
            if (actionCommand != null) {
                if (actionCommand.startsWith("samview")) {
                    // Strips the seven-character prefix and parses the rest, e.g. "samview12"
                    // gives 12. A suffix that is not a number throws NumberFormatException, and an
                    // index past the end of menuItemSamViewArgument throws
                    // ArrayIndexOutOfBoundsException.
                    int idx = Integer.parseInt(actionCommand.substring("samview".length()));
                    // The chosen argument is passed as a one-element array, e.g. index 12 sends
                    // {"15"} to ViewSAMFileController.
                    FrameActions.invokeMain("samview", "hira.ddmd.jmc.client.presentation.controller.samview.ViewSAMFileController", new String[] { menuItemSamViewArgument[idx] });
                }
            }
        }
    }
}
