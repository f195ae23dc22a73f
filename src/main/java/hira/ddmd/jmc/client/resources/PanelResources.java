/*
 * Registers the client's screens, panel managers and application frames as Resource subclasses
 * whose getResource builds a new instance. Most form panels go through createPanelResource, which
 * instantiates the class reflectively and calls init before returning it. Frames and managers are
 * wired through ResourceContainer: the module frame and both panel managers take the PanelFactory.
 * The standalone frame takes the panel manager named MDI and assembles its menu, top panel and
 * status bar around it before initializing.
 */
package hira.ddmd.jmc.client.resources;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.Panel;
import hira.ddmd.jmc.client.presentation.PanelFactory;
import hira.ddmd.jmc.client.presentation.ResourceContainerPanelFactory;
import hira.ddmd.jmc.client.presentation.form.dmd.PreExamSendFrm;
import hira.ddmd.jmc.client.presentation.form.dmd.SendFrm;
import hira.ddmd.jmc.client.presentation.form.help.HelpFrm;
import hira.ddmd.jmc.client.presentation.form.help.VersionInfoFrm;
import hira.ddmd.jmc.client.presentation.form.mng.DocBackupFrm;
import hira.ddmd.jmc.client.presentation.form.mng.LogFrm;
import hira.ddmd.jmc.client.presentation.form.mng.SystemInfoFrm;
import hira.ddmd.jmc.client.presentation.form.ntc.NtcDocGenFrm;
import hira.ddmd.jmc.client.presentation.form.ntc.ReceiveFrm;
import hira.ddmd.jmc.client.presentation.module.ModuleFrame;
import hira.ddmd.jmc.client.presentation.standalone.EventModuleFrame;
import hira.ddmd.jmc.client.presentation.standalone.MDIPanelManager;
import hira.ddmd.jmc.client.presentation.standalone.MenuBar;
import hira.ddmd.jmc.client.presentation.standalone.PanelManager;
import hira.ddmd.jmc.client.presentation.standalone.SWIPanelManager;
import hira.ddmd.jmc.client.presentation.standalone.StandaloneFrame;
import hira.ddmd.jmc.client.presentation.standalone.StatusBar;
import hira.ddmd.jmc.client.presentation.standalone.TopIconPnl;
import hira.ddmd.jmc.common.ResourceContainer;

import java.awt.Dimension;

class PanelResources {

	static class PanelFactoryResource extends Resource<PanelFactory> {

		public PanelFactoryResource() {
			super(PanelFactory.class, true);
		}

		@Override
		public PanelFactory getResource() throws Exception {
			ResourceContainerPanelFactory panelFactory = new ResourceContainerPanelFactory();
			return panelFactory;
		}
	}

	/**
	 * Requires a public no-argument constructor and a class that implements Panel; otherwise
	 * newInstance or the cast throws. init() runs on the new object before it is returned as its
	 * own type.
	 */
	private static <T> T createPanelResource(Class<T> panelClass) throws Exception {
		Panel panel = (Panel) panelClass.newInstance();
		panel.init();
		return panelClass.cast(panel);
	}

	/**
	 * Like the eight form resources after it, this one differs from the rest only in the name
	 * string passed to Resource and the class handed to createPanelResource.
	 */
	static class SendFrmResource extends Resource<SendFrm> {

		public SendFrmResource() {
			super("send", false);
		}

		@Override
		public SendFrm getResource() throws Exception {
			return createPanelResource(SendFrm.class);
		}
	}

	static class PreExamSendFrmResource extends Resource<PreExamSendFrm> {

		public PreExamSendFrmResource() {
			super("preExamSend", false);
		}

		@Override
		public PreExamSendFrm getResource() throws Exception {
			return createPanelResource(PreExamSendFrm.class);
		}
	}

	static class ReceiveFrmResource extends Resource<ReceiveFrm> {

		public ReceiveFrmResource() {
			super("receive", false);
		}

		@Override
		public ReceiveFrm getResource() throws Exception {
			return createPanelResource(ReceiveFrm.class);
		}
	}

	static class NtcDocGenFrmResource extends Resource<NtcDocGenFrm> {

		public NtcDocGenFrmResource() {
			super("ntcDocGen", false);
		}

		@Override
		public NtcDocGenFrm getResource() throws Exception {
			return createPanelResource(NtcDocGenFrm.class);
		}
	}

	static class SystemInfoFrmResource extends Resource<SystemInfoFrm> {

		public SystemInfoFrmResource() {
			super("systemInfo", false);
		}

		@Override
		public SystemInfoFrm getResource() throws Exception {
			return createPanelResource(SystemInfoFrm.class);
		}
	}

	static class LogFrmResource extends Resource<LogFrm> {

		public LogFrmResource() {
			super("log", false);
		}

		@Override
		public LogFrm getResource() throws Exception {
			return createPanelResource(LogFrm.class);
		}
	}

	static class DocBackupFrmResource extends Resource<DocBackupFrm> {

		public DocBackupFrmResource() {
			super("backup", false);
		}

		@Override
		public DocBackupFrm getResource() throws Exception {
			return createPanelResource(DocBackupFrm.class);
		}
	}

	static class HelpFrmResource extends Resource<HelpFrm> {

		public HelpFrmResource() {
			super("help", false);
		}

		@Override
		public HelpFrm getResource() throws Exception {
			return createPanelResource(HelpFrm.class);
		}
	}

	static class VersionInfoFrmResource extends Resource<VersionInfoFrm> {

		public VersionInfoFrmResource() {
			super("about", false);
		}

		@Override
		public VersionInfoFrm getResource() throws Exception {
			return createPanelResource(VersionInfoFrm.class);
		}
	}

	static class CExamErrorListPanelResource extends Resource<Panel> {

		public CExamErrorListPanelResource() {
			super("exam.error.list", false);
		}

		@Override
		public Panel getResource() throws Exception {
			ClientContext context = ClientContext.getInstance();
			// The form class is resolved by its fully qualified name through ClientContext's exam
			// module rather than imported. It needs a public no-argument constructor and must
			// implement Panel, or the cast below fails.
			Class<?> frmClass = context.getModuleClass("exam",
					"hira.ddmd.jmc.client.presentation.form.exam.CExamErrorListFrm");
			// Unlike the forms built by createPanelResource, no init() call is made on this
			// instance.
			Object frmObj = frmClass.newInstance();

			return (Panel) frmObj;
		}

		@Override
		public void close(Panel resource) throws Exception {
			resource.close();
		}
	}

	// application frames

	static class ModuleFrameResource extends Resource<ModuleFrame> {

		public ModuleFrameResource() {
			super("mainFrame", true);
		}

		@Override
		public ModuleFrame getResource() throws Exception {
			ModuleFrame resource = new ModuleFrame();
			resource.setPanelFactory(ResourceContainer.getInstance().<PanelFactory> getObject(PanelFactory.class));
			// panel.name is a JVM system property, not a ClientProperties key, so the frame
			// receives null when it is unset. Factory and name are both set before init().
			resource.setPanelName(System.getProperty("panel.name"));
			resource.init();
			return resource;
		}

		@Override
		public void close(ModuleFrame resource) throws Exception {
			resource.close();
		}
	}

	static class StandaloneFrameResource extends Resource<StandaloneFrame> {

		public StandaloneFrameResource() {
			super(StandaloneFrame.class, true);
		}

		@Override
		public StandaloneFrame getResource() throws Exception {
			StandaloneFrame resource = new StandaloneFrame();
			resource.setJMenuBar(new MenuBar(resource));

			// The manager is looked up by the name MDI, the same name MDIPanelManagerResource
			// passes to Resource, so this frame uses the MDI manager rather than SWI.
			PanelManager panelManager = ResourceContainer.getInstance().<PanelManager> getObject("MDI",
					PanelManager.class);
			resource.setPanelManager(panelManager);

			TopIconPnl topIconPnl = new TopIconPnl(resource);
			resource.setTopPanel(topIconPnl);

			StatusBar statusBar = new StatusBar();
			resource.setBottomPanel(statusBar);
			// The status bar is linked both ways: the frame holds it as its bottom panel and it
			// holds a reference back to the frame.
			statusBar.setApplicationFrame(resource);

			// The panel manager is initialized with the fully assembled frame, after the menu, top
			// and bottom panels are in place, and only then is the frame itself initialized.
			panelManager.init(resource);
			resource.init();
			return resource;
		}

		@Override
		public void close(StandaloneFrame resource) throws Exception {
			resource.close();
		}
	}

	static class MDIPanelManagerResource extends Resource<MDIPanelManager> {

		public MDIPanelManagerResource() {
			super("MDI", false);
		}

		@Override
		public MDIPanelManager getResource() throws Exception {
			MDIPanelManager resource = new MDIPanelManager();
			resource.setPanelFactory(ResourceContainer.getInstance().<PanelFactory> getObject(PanelFactory.class));
			resource.setResizable(true);
			// The MDI manager is resizable with a preferred size of 1010 by 800 pixels; the SWI
			// manager below uses the same setup at 760 by 480.
			resource.setPreferredSize(new Dimension(1010, 800));
			return resource;
		}
	}

	static class SWIPanelManagerResource extends Resource<SWIPanelManager> {

		public SWIPanelManagerResource() {
			super("SWI", false);
		}

		@Override
		public SWIPanelManager getResource() throws Exception {
			SWIPanelManager resource = new SWIPanelManager();
			resource.setPanelFactory(ResourceContainer.getInstance().<PanelFactory> getObject(PanelFactory.class));
			resource.setResizable(true);
			resource.setPreferredSize(new Dimension(760, 480));
			return resource;
		}
	}

	static class EventModuleFrameResource extends Resource<EventModuleFrame> {

		public EventModuleFrameResource() {
			super(EventModuleFrame.class, true);
		}

		@Override
		public EventModuleFrame getResource() throws Exception {
			EventModuleFrame resource = new EventModuleFrame();
			// An undecorated frame with a 0 by 0 preferred size has no title bar or border and
			// asks for no screen space.
			resource.setPreferredSize(new Dimension(0, 0));
			resource.setUndecorated(true);
			return resource;
		}
	}
}
