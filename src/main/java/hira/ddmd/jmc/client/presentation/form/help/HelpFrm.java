/*
 * Help panel that shows a fixed tree of help topics on the left and, on the right, renders the
 * selected topic's classpath HTML page in a read-only editor. The constructor calls treeInit() to
 * build the tree, then creates the editor, then registers this panel as the tree's selection
 * listener, so the tree field must be assigned before those last steps run. Each node carries a
 * NodeObject: its name picks the text colour, its image name picks the icon, and its page name is
 * the resource that valueChanged() passes to fileReader(). Selection is single-node, and both
 * section and leaf nodes load a page when selected.
 */
package hira.ddmd.jmc.client.presentation.form.help;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.resources.ClientMessageResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class HelpFrm extends AbstractPanel implements TreeSelectionListener {
	
	public HelpFrm() {
		setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		setLayout(new BorderLayout(0, 0));
		setPreferredSize(new Dimension(800, 600));
		
		JPanel menuPanel = new JPanel();
		menuPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		
		// This call must come before the listener registration below, because treeInit() is what
		// assigns the tree field.
		treeInit(menuPanel);
		
		add(menuPanel, BorderLayout.WEST);
		menuPanel.setBounds(0, 0, 170, 600);

		JPanel centerPanel = new JPanel();
		centerPanel.setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
		add(centerPanel, BorderLayout.CENTER);
		add(centerPanel);
		
		editPane = new JEditorPane();
		// HTMLEditorKit makes read() parse the help files as HTML rather than plain text.
		editPane.setEditorKit(new HTMLEditorKit());
		editPane.setPreferredSize(new Dimension(600, 600));
		editPane.setEditable(false);			// 읽기 전용
		editPane.setBounds(0, 0, 600, 600);
		centerPanel.add(editPane);
	
		// Single selection keeps one lead path, which valueChanged() reads to pick the page.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(this);
	}
	
	private final Logger log = Logger.getLogger(HelpFrm.class);
	
	private JEditorPane	editPane;	 // HTML파일을 출력하는 editPane
	private JTree tree;
	private Color menuPanelCol = new Color(245, 245, 245);	// rgb
	
	
	/**
	 * 트리 노드가 선택되면 해당 HTML페이지를 출력
	 * @param evt
	 */
	@Override
	public void valueChanged(TreeSelectionEvent evt) {
		
		// The new lead path is null when the selection is cleared, and then nothing is loaded.
		TreePath treePath = evt.getNewLeadSelectionPath();
		if (treePath == null) {
			return;
		}
		
		Object comp = treePath.getLastPathComponent();
		
		if (!( comp instanceof DefaultMutableTreeNode )) {
			return;
		}
		
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)comp;
		Object userObject = node.getUserObject();
		
		// Nodes without a NodeObject have no page and are ignored; the root is one of them, since
		// its user object comes from the message resources.
		if (!( userObject instanceof NodeObject )) {
			return;
		}
		
		NodeObject nodeObject = (NodeObject)userObject;
		String pageName = nodeObject.getPageName();

		// 파일 읽어 출력하기
		try {
			// Failures other than the IOException that fileReader() handles itself are only logged
			// here.
			fileReader(pageName);
		} catch (Exception e) {
			log.error("도움말 페이지 검색 도중 오류가 발생하였습니다.", e);
		}
	}

	/**
	 * Hides the root and the root handles, so the five section nodes show as top-level rows
	 * without expand handles.
	 */
	@Override
	public void afterOpened() {
		tree.setRootVisible(false);
		tree.setShowsRootHandles(false);
	}
	
	/**
	 * Builds a fixed two-level tree of five sections under the root, each holding one or more leaf
	 * topics. A section and one of its leaves often share a page; for example, both exam entries
	 * load help/exam.html.
	 */
	private void treeInit(JPanel menuPanel) {
		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(ClientMessageResources.getString("ddmd.agent.menu.help"));
		
		NodeObject examNodeObj = new NodeObject("exam", "청구파일점검", "help.node.exam", "help/exam.html");
		DefaultMutableTreeNode exam = new DefaultMutableTreeNode(examNodeObj);
		
		root.add(exam);
		
		NodeObject sendNodeObj = new NodeObject("send", "청구", "help.node.send", "help/send.html");
		DefaultMutableTreeNode send = new DefaultMutableTreeNode(sendNodeObj);
		
		root.add(send);

		NodeObject receiveNodeObj = new NodeObject("receive", "통보서수신", "help.node.receive", "help/receive.html");
		DefaultMutableTreeNode receive = new DefaultMutableTreeNode(receiveNodeObj);
		
		root.add(receive);

		NodeObject samviewNodeObj = new NodeObject("samview", "청구파일서식조회", "help.node.samview", "help/samviews.html");
		DefaultMutableTreeNode samview = new DefaultMutableTreeNode(samviewNodeObj);
		
		root.add(samview);
		
		NodeObject mngNodeObj = new NodeObject("info", "관리", "help.node.info", "help/conf.html");
		DefaultMutableTreeNode mng = new DefaultMutableTreeNode(mngNodeObj);
		
		root.add(mng);
		
		// 점검
		NodeObject subExamNodeObj = new NodeObject("subExam", "청구파일점검", "help.leaf.default", "help/exam.html");
		DefaultMutableTreeNode subExam = new DefaultMutableTreeNode(subExamNodeObj);
		
		exam.add(subExam);
		
		NodeObject subExamAndSendNodeObj = new NodeObject("subExamAndSend", "점검&청구", "help.leaf.default", "help/examNSnd.html");
		DefaultMutableTreeNode subExamAndSend = new DefaultMutableTreeNode(subExamAndSendNodeObj);
		
		exam.add(subExamAndSend);
		
		NodeObject subExamErrNodeObj = new NodeObject("subExamAndSend", "점검오류조회", "help.leaf.default", "help/examErr.html");
		DefaultMutableTreeNode subExamErr = new DefaultMutableTreeNode(subExamErrNodeObj);
				
		exam.add(subExamErr);
		
		// 청구
		NodeObject subSendNodeObj = new NodeObject("subSend", "청구", "help.leaf.default", "help/send.html");
		DefaultMutableTreeNode sendSend = new DefaultMutableTreeNode(subSendNodeObj);
		
		send.add(sendSend);
		
		// 통보서수신
		NodeObject subReceiveNodeObj = new NodeObject("subReceive", "통보서수신", "help.leaf.default", "help/receive.html");
		DefaultMutableTreeNode receiveR = new DefaultMutableTreeNode(subReceiveNodeObj);
		
		receive.add(receiveR);
		
		NodeObject subNtcGenNodeObj = new NodeObject("subNtcGen", "통보서생성", "help.leaf.default", "help/ntcgen.html");
		DefaultMutableTreeNode subNtcGen = new DefaultMutableTreeNode(subNtcGenNodeObj);
		
		receive.add(subNtcGen);
		
		// 청구파일서식조회
		NodeObject subSamviewNodeObj = new NodeObject("subSamview", "청구파일서식조회", "help.leaf.default", "help/samviews.html");
		DefaultMutableTreeNode subSamview = new DefaultMutableTreeNode(subSamviewNodeObj);

		samview.add(subSamview);
		
		// 관리
		NodeObject subUpdateNodeObj = new NodeObject("subUpdate", "프로그램업데이트", "help.leaf.default", "help/update.html");
		DefaultMutableTreeNode update = new DefaultMutableTreeNode(subUpdateNodeObj);
		
		mng.add(update);
		
		NodeObject subConfNodeObj = new NodeObject("subConf", "환경설정", "help.leaf.default", "help/conf.html");
		DefaultMutableTreeNode conf = new DefaultMutableTreeNode(subConfNodeObj);
		
		mng.add(conf);
		
		NodeObject subLogNodeObj = new NodeObject("subLog", "로그", "help.leaf.default", "help/log.html");
		DefaultMutableTreeNode log = new DefaultMutableTreeNode(subLogNodeObj);
		
		mng.add(log);
		
		NodeObject subBackupNodeObj = new NodeObject("subBackup", "백업", "help.leaf.default", "help/backup.html");
		DefaultMutableTreeNode backup = new DefaultMutableTreeNode(subBackupNodeObj);
		
		mng.add(backup);
		
		// The tree is created only after the whole node structure exists. expandAll() then opens
		// every section so all topics are visible at once.
		tree = new JTree(root);	
		// tree의 크기 설정
		tree.setPreferredSize(new Dimension(171, 600));
		expandAll(tree, true);
		tree.putClientProperty("JTree.lineStyle", "Angled");
		// The renderer's constructor copies this background, so it must be set first for
		// unselected rows to get the white backdrop.
		tree.setBackground(Color.WHITE);
		
		menuPanel.add(tree);
		tree.setCellRenderer(new HelpFrmTreeCellRenderer());
		tree.setRowHeight(20);
	}
	
	/**
	 * One renderer is shared by every row. On each call it sets colours and icons from that row's
	 * NodeObject before delegating to the default renderer. Rows without a NodeObject keep
	 * whatever the previous call set.
	 */
	private class HelpFrmTreeCellRenderer extends DefaultTreeCellRenderer {

		private static final long serialVersionUID = 7326892930900079646L;

		public HelpFrmTreeCellRenderer() {
			setBackgroundNonSelectionColor(tree.getBackground());
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			
			if (!( value instanceof DefaultMutableTreeNode )) {
				return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			}
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
			Object userObject = node.getUserObject();
			if (userObject instanceof NodeObject) {
				NodeObject nodeObject = (NodeObject)userObject;
				String name = nodeObject.getName();
				// Names beginning with "sub" mark leaf topics and get dark grey text; section
				// names get a blue-grey tone.
				if (name.startsWith("sub")) {
					this.setTextNonSelectionColor(new Color(65, 65, 65));
				}
				else {
					this.setTextNonSelectionColor(new Color(65, 87, 129));
				}
				
				String imageName = nodeObject.getImageName();
				Image image = null;
				if (imageName != null) {
					image = ImageContainer.get(imageName);
				}
				
				// The default leaf image is the fallback when a node has no image name or
				// ImageContainer returns null, and it is always used as the leaf icon. So a
				// section whose image is found shows that image open or closed, while its leaves
				// show the default.
				Image leafImage = ImageContainer.get("help.leaf.default"); 
				
				if (image == null) {
					image = leafImage;
				}
				this.setOpenIcon(new ImageIcon(image));
				this.setClosedIcon(new ImageIcon(image));
				
				this.setLeafIcon(new ImageIcon(leafImage));
			}
			
			return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		}
		
	}
	//트리 전체 펼쳐짐

	public void expandAll(JTree tree, boolean expand) {
		
		// Starts the recursive walk from the model root; with expand false it collapses the tree
		// instead.
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		
		// Traverse tree from root
		expandAll(tree, new TreePath(root), expand);
	}
	
	/**
	 * Walks depth first and expands or collapses each path after its children, so every section is
	 * handled after its leaves and the root last. Calling expandPath on a leaf path has no effect.
	 */
	private void expandAll(JTree tree, TreePath parent, boolean expand) {

		TreeNode node = (TreeNode) parent.getLastPathComponent();

		if (node.getChildCount() >= 0) {

			Enumeration e = node.children();
			while (e.hasMoreElements()) {

				TreeNode n = (TreeNode) e.nextElement();

				TreePath path = parent.pathByAddingChild(n);

				expandAll(tree, path, expand);
			}
		}
		
		if (expand) {
			tree.expandPath(parent);
		}
		else {
			tree.collapsePath(parent);
		}
	}
	
	/**
	 * html 파일을 읽어서 출력해주는 메소드
	 * 
	 * @param resource
	 */
	private void fileReader(String resource) {
		
		// The page name is resolved through the class loader, so it is a classpath-relative path
		// such as help/exam.html, not a file-system path.
		URL url = getClass().getClassLoader().getResource(resource);
		if (url == null) {
			// A missing resource only produces an error dialog, and the editor keeps showing the
			// previous page.
			JOptionPane.showMessageDialog(getParentComponent(), resource + "을 찾을 수 없습니다.", "오류", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		InputStream in = null;
		try {
			in = url.openStream();
			// Help pages are decoded as UTF-8 whatever the platform default charset is.
			InputStreamReader ioreader = new InputStreamReader(in, "UTF-8");
			// read() replaces the editor's document with the parsed page; the resource name is
			// passed as its description.
			editPane.read(ioreader, resource);
		} catch (IOException e) {
			String message = resource + "을 읽는 도중 오류가 발생하였습니다.";
			log.error(message, e);
			JOptionPane.showMessageDialog(getParentComponent(), message, "오류", JOptionPane.ERROR_MESSAGE);
			return;
		}
		finally {
			// Runs after success, an IOException or any other failure; closeQuietly ignores a null
			// stream and close errors.
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Holds one topic's data as a tree node's user object; its fields are set only in the
	 * constructor.
	 */
	private class NodeObject {
		
		private String name;
		private String text;
		private String imageName;
		private String pageName;
		
		public NodeObject(String name, String text, String imageName, String pageName) {
			this.name = name;
			this.text = text;
			this.imageName = imageName;
			this.pageName = pageName;
		}
		
		public String getName() {
			return name;
		}

		public String getText() {
			return text;
		}
		
		public String getImageName() {
			return imageName;
		}
		
		public String getPageName() {
			return pageName;
		}
		
		/**
		 * The default renderer shows a node's user object through toString(), so this text is the
		 * label seen in the tree.
		 */
		@Override
		public String toString() {
			return text;
		}
	}

	@Override
	public String getTitle() {
		return "사용 도움말                                                                                               고객센터 0000-0000(0)";
	}
}
