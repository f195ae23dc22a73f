/*
 * Lets the user pick a source folder and a backup folder, then runs a backup through
 * DocBackupController and shows its progress. The mode field holds the state: BACKUP means the
 * execute button starts a run, and CANCEL means a run is under way, so the same button, or closing
 * the panel, asks the controller to stop. execute checks both folders, switches to CANCEL and
 * hands the controller a GUISupportedBackupListener wrapping this panel, which forwards every
 * callback through GUIExecutor. The callbacks drive two progress bars, one for the current file
 * and one for the file count. The terminal callbacks call clear, which resets the bars and returns
 * to BACKUP.
 */
package hira.ddmd.jmc.client.presentation.form.mng;

import com.jidesoft.swing.FolderChooser;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.component.TextField;
import hira.ddmd.jmc.client.presentation.controller.mng.DocBackupController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * 사용자의 문서 파일을 백업하는 Frame
 */
public class DocBackupFrm extends AbstractPanel implements DocBackupController.BackupListener, ActionListener{

	private static final long serialVersionUID = 1826066294914244315L;
	private final Logger logger = Logger.getLogger(getClass());
	private static final int BACKUP = 0;
	private static final int CANCEL = 1;

	/**
	 * Holds BACKUP or CANCEL. It is set only through changeMode, and close and execute both branch
	 * on it.
	 */
	int mode = BACKUP; // 현재 백업 동작 상태

	//Progress바
	private JProgressBar backupProgressBar;
	private JProgressBar totalProgressBar;

	private JTextField orgDirTF;
	private JTextField backupDirTF;

	private final Color innerpanelBg = new Color(245, 245, 245);
	private JButton selectDirBtn1;
	private JButton selectDirBtn2;

	private Button executeBtn;
	private Button closeBtn;
	private JLabel backupFileLabel;

	/**
	 * One controller per panel; the same instance starts the backup and is later asked to cancel
	 * it.
	 */
	private final DocBackupController cont = new DocBackupController();
	/**
	 * Both choosers are created once in the constructor, and every click of the matching choice
	 * button reuses them.
	 */
	private FolderChooser sourceDirChooser;
	private FolderChooser targetDirChooser;

	public DocBackupFrm(){
		/**
		 * panel을 null 레이아웃으로 설정 및 사이즈 지정.
		 */
		this.setLayout(null);
		this.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		Dimension size = new Dimension(660, 240);
		this.setPreferredSize(size);

		executeBtn = new Button("button.backup");
		executeBtn.setBounds(494, 10, executeBtn.getWidth(), executeBtn.getHeight());
		add(executeBtn);

		closeBtn = new Button("button.close");
		closeBtn.setBounds(588, 10, closeBtn.getWidth(), closeBtn.getHeight());
		add(closeBtn);

		JLabel backupSetLabel = new Label("title.backup.set");
		backupSetLabel.setBounds(12, 13, 123, 15);
		add(backupSetLabel);

		/**
		 * 이벤트 연결
		 */
		executeBtn.addActionListener(this);
		closeBtn.addActionListener(this);


		JLabel orgDirLabel = new SubLabel(ClientMessageResources.getString("ddmd.agent.presentation.frame.orgDir"));
		orgDirLabel.setBounds(12, 48, 175, 15);
		this.add(orgDirLabel);

		JLabel backupDirLabel = new SubLabel(ClientMessageResources.getString("ddmd.agent.presentation.frame.userBackupDir"));
		backupDirLabel.setBounds(361, 48, 153, 15);
		this.add(backupDirLabel);

		JPanel orgPanel = new SubPanel();
		orgPanel.setBounds(12, 72, 289, 45);
		this.add(orgPanel);
		orgPanel.setLayout(null);

		orgDirTF = new TextField();
		orgDirTF.setEditable(false);
		orgDirTF.setBounds(12, 10, 265, 21);
		orgPanel.add(orgDirTF);

		JLabel arrowLabel = new JLabel("> >");
		arrowLabel.setBounds(320, 73, 20, 45);
		add(arrowLabel);

		JPanel backupPanel = new SubPanel();
		backupPanel.setBounds(361, 73, 289, 45);
		this.add(backupPanel);
		backupPanel.setLayout(null);

		backupDirTF = new TextField();
		backupDirTF.setEditable(false);
		backupDirTF.setBounds(12, 10, 265, 21);
		backupPanel.add(backupDirTF);

		//백업 경로 설정
		String backupDirectoryPath = SystemInfoController.getBackupDirectoryPath();
		// The backup field starts filled with the path from SystemInfoController; the source field
		// stays empty until a folder is chosen.
		backupDirTF.setText(backupDirectoryPath);

		/*선택버튼.*/
		selectDirBtn1 = new Button("button.choice");
		selectDirBtn1.setBounds(264, 44, 37, 21);
		this.add(selectDirBtn1);
		selectDirBtn1.addActionListener(this);

		backupFileLabel = new JLabel();
		backupFileLabel.setBounds(329, 128, 321, 15);
		this.add(backupFileLabel);
		backupFileLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		selectDirBtn2 = new Button("button.choice");
		selectDirBtn2.setBounds(613, 44, 37, 21);
		this.add(selectDirBtn2);
		selectDirBtn2.addActionListener(this);

		JPanel progressPanel = new SubPanel();
		progressPanel.setBounds(12, 153, 638, 75);
		add(progressPanel);
		progressPanel.setLayout(null);

		backupProgressBar = new JProgressBar();
		backupProgressBar.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		backupProgressBar.setBounds(12, 10, 614, 20);
		progressPanel.add(backupProgressBar);

		totalProgressBar = new JProgressBar();
		totalProgressBar.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		totalProgressBar.setBounds(12, 45, 614, 20);
		progressPanel.add(totalProgressBar);

		JLabel progressLabel = new SubLabel("진행상황");
		progressLabel.setBounds(12, 128, 57, 15);
		add(progressLabel);


		// 폴더 초이스 컴포넌트 생성
		sourceDirChooser = createFolderChooser(SystemInfoController.getHomeDirectory());
		// The target chooser opens on the same path that prefilled the backup field.
		targetDirChooser = createFolderChooser(new File(SystemInfoController.getBackupDirectoryPath()));

		// Sets the button image and enables the button, so the panel opens ready to start a
		// backup.
		changeMode(BACKUP);
	}

	private FolderChooser createFolderChooser(File dir) {
		FolderChooser folderChooser = new FolderChooser(dir);
		folderChooser.setPreferredSize(new Dimension(380, 320));
		folderChooser.setRecentListVisible(false);
		folderChooser.setNavigationFieldVisible(false);
		return folderChooser;
	}

	/**
	 * Stores the mode and swaps the button image to match it. The button is re-enabled in every
	 * case, which undoes the disabling done when a cancel request is not accepted at once. An
	 * unknown mode value is still stored but leaves the image unchanged.
	 */
	void changeMode(int mode) {
		this.mode = mode;
		switch (mode) {
		case BACKUP:
			executeBtn.setImage("button.backup");
			break;
		case CANCEL:
			executeBtn.setImage("button.backup.cancel");
			break;
		default:
			break;
		}

		executeBtn.setEnabled(true);
	}

	private void selectDir(ActionEvent e, FolderChooser fc) {
		// The dialog blocks until it is closed. Dismissing it or returning no file leaves both
		// text fields untouched.
		int returnVal = fc.showOpenDialog(this);
		Object source = e.getSource();

		if( returnVal == JFileChooser.APPROVE_OPTION){
			File dir = fc.getSelectedFile();

			// Which field is written is decided by the event source; the chooser passed in only
			// decides where the dialog opens.
			if(source == selectDirBtn1){ /*원본 파일 백업경로 버튼 클릭 시*/
				if(dir != null){
					String path = dir.getAbsolutePath();
					orgDirTF.setText(path);
				}
			}else if(source == selectDirBtn2){	 /*백업 결과 경로 버튼 클릭 시*/
				if(dir != null){
					String path = dir.getAbsolutePath();
					backupDirTF.setText(path);
				}
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if(source == selectDirBtn1){ /*원본 파일 백업경로 버튼 클릭 시*/
			selectDir(e, this.sourceDirChooser);
		}else if(source == selectDirBtn2){	 /*백업 결과 경로 버튼 클릭 시*/
			selectDir(e, this.targetDirChooser);
		}else if(source == executeBtn){
			execute();
		}else if(source == closeBtn){
			close();
		}
	}

	@Override
	public void close() {
		// When a run is active, execute takes its cancel branch before the panel closes.
		// super.close() runs whether or not the cancel was accepted.
		if (this.mode == CANCEL) {
			execute(); // 캔슬 호출
		}
		super.close();
	}

	private void execute() {
		// The BACKUP branch checks the source folder first, then the backup folder, and returns at
		// the first problem with an information dialog. A path that does not exist is also cleared
		// from its field.
		if(this.mode == BACKUP) {
			// (1) 복사 대상 디렉토리 사전 점검
			String orgDir = this.orgDirTF.getText();
			if (orgDir != null) {
				orgDir = orgDir.trim();
			}
			if (orgDir == null || orgDir.length() == 0) {
				JOptionPane.showMessageDialog(getParent(), "백업 대상 디렉토리가 지정되지 않았습니다.", "알림", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			File orgDirFile = new File(orgDir);
			// Only existence is checked, so a path naming an ordinary file passes.
			if (!orgDirFile.exists()) {
				JOptionPane.showMessageDialog(getParent(), "존재하지 않는 백업 대상 디렉토리입니다.", "알림", JOptionPane.INFORMATION_MESSAGE);
				this.orgDirTF.setText("");
				return;
			}

			// (2) 복사 결과 디렉토리 사전 점검
			String bkupDir = this.backupDirTF.getText();
			if (bkupDir != null) {
				bkupDir = bkupDir.trim();
			}
			if (bkupDir == null || bkupDir.length() == 0) {
				JOptionPane.showMessageDialog(getParent(), "백업 결과 디렉토리가 지정되지 않았습니다.", "알림", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			File bkupDirFile = new File(bkupDir);
			if (!bkupDirFile.exists()) {
				JOptionPane.showMessageDialog(getParent(), "존재하지 않는 백업 결과 디렉토리입니다.", "알림", JOptionPane.INFORMATION_MESSAGE);
				this.backupDirTF.setText("");
				return;
			}

			this.backupFileLabel.setText("");
			// The mode is switched before the run starts, so a click made while it runs reaches
			// the cancel branch.
			changeMode(CANCEL);
			this.cont.executeBackup(orgDirFile, bkupDirFile, new GUISupportedBackupListener(this));
		} else {
			// 중지 처리
			if (cont.cancel()) {
				changeMode(BACKUP);
			} else {
				executeBtn.setEnabled(false);
			}
		}
	}

	@Override
	public void onPrepareStart(File orgDir, File bkupDir) {
		this.logger.info("백업이 시작되었습니다. " + orgDir + " -> " + bkupDir);
		// While folders are being scanned, the file bar shows a loading message and the total bar
		// shows a running file count that starts at 0.
		backupProgressBar.setStringPainted(true);
		backupProgressBar.setString("디렉토리 목록 로드 중입니다...");

		totalProgressBar.setStringPainted(true);
		totalProgressBar.setString("파일 0");
	}

	@Override
	public void onPreparing(File srcDir, File destDir, int fileCount, long length) {
		totalProgressBar.setString("파일 " + fileCount);
	}

	@Override
	public void onPrepared(File orgDir, File bkupDir, int allFileCount, long allFileSum) {
		backupFileLabel.setText("");
		backupProgressBar.setString("");

		// The total bar gets the range 0 to allFileCount. Its value stays at 0 from the previous
		// clear, so with 10 files it reads 0 / 10.
		totalProgressBar.setString("0" + " / " + allFileCount);
		totalProgressBar.setMinimum(0);
		totalProgressBar.setMaximum(allFileCount);
	}

	@Override
	public void onBackupCancelled() {
		this.logger.info("백업이 사용자 요청에 의해 취소되었습니다.");
		// A cancel shows no dialog; it only resets the panel.
		clear("");
	}

	@Override
	public void onBackupCompleted() {
		String message = "백업이 완료되었습니다.";
		this.logger.info(message);
		// The dialog is shown before clear, and clear then leaves the completion text in the file
		// label.
		SgMessageHnd.msgCommonView(getParent(), message);

		clear("완료");
	}

	@Override
	public void onBackupFailed(Throwable e) {
		String message = "백업 도중 오류가 발생하였습니다";
		// The throwable is logged in full, but the user sees only the general error message.
		this.logger.error(message, e);
		SgMessageHnd.msgErrorView(getParent(), message);

		clear("");
	}

	/**
	 * Empties the source field, shows the given text in the file label and hides both bars' text.
	 * Setting each maximum to 0 also pulls the bar's value down to 0, so the next run's count
	 * starts from zero. It ends in BACKUP mode with the button enabled.
	 */
	private void clear(String text) {
		orgDirTF.setText("");

		// 초기화
		backupProgressBar.setStringPainted(false);
		backupFileLabel.setText(text);
		backupProgressBar.setMaximum(0);

		totalProgressBar.setStringPainted(false);
		totalProgressBar.setMaximum(0);

		// 모드 변경
		changeMode(BACKUP);
	}

	@Override
	public void onFileCopyStart(File orgFile, File bkupFile) {
		backupFileLabel.setText(orgFile.getName());

		// 개별 파일 프로그래스 설정
		backupProgressBar.setStringPainted(true);
		backupProgressBar.setString(null);
		backupProgressBar.setMinimum(0);
		// The file bar counts in percent; onFileCoping fills it and onFileCopied sets it to 100.
		backupProgressBar.setMaximum(100);

		// 전체 파일 프로그래스 설정
		totalProgressBar.setValue(totalProgressBar.getValue()+1);
		totalProgressBar.setString(totalProgressBar.getValue() + " / " + totalProgressBar.getMaximum());
	}

	@Override
	public void onFileCoping(File orgFile, File bkupFile, long copySize) {
		// The source size is read from disk on each progress callback.
		long orgFileSize  = orgFile.length();
		// Equal sizes give 100, which also covers an empty file with nothing copied. Otherwise,
		// for a 2000-byte file with 500 bytes copied, 500 / 2000 * 100 gives 25. A zero source
		// size with bytes reported as copied gives 0.
		int percent = (int)((orgFileSize == copySize) ? 100 : ((orgFileSize != 0) ? (((double)copySize/(double)orgFileSize)*100.0) : 0));
		backupProgressBar.setValue(percent);
	}

	@Override
	public void onFileCopied(File orgFile, File bkupFile) {
		backupProgressBar.setValue(100);
	}

	/**
	 * Wraps a listener and packs each callback, with its arguments captured as finals, into a
	 * Runnable given to GUIExecutor.execute. The wrapped panel methods therefore run where
	 * GUIExecutor runs them, not directly on the thread that called the wrapper. This covers
	 * onPrepareStart, onPreparing, onPrepared, onBackupCancelled, onBackupCompleted,
	 * onBackupFailed, onFileCopyStart, onFileCoping and onFileCopied; none of them adds any logic
	 * of its own.
	 */
	private class GUISupportedBackupListener implements DocBackupController.BackupListener {

		private final DocBackupController.BackupListener listener;

		GUISupportedBackupListener(DocBackupController.BackupListener listener) {
			this.listener = listener;
		}

		@Override
		public void onPrepareStart(final File orgDir, final File bkupDir) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onPrepareStart(orgDir, bkupDir);
				}
			});
		}

		@Override
		public void onPrepared(final File orgDir, final File bkupDir, final int allFileCount, final long allFileSum) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onPrepared(orgDir, bkupDir, allFileCount, allFileSum);
				}
			});
		}

		@Override
		public void onPreparing(final File srcDir, final File destDir, final int fileCount, final long length) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onPreparing(srcDir, destDir, fileCount, length);
				}
			});
		}

		@Override
		public void onBackupCancelled() {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onBackupCancelled();
				}
			});
		}

		@Override
		public void onBackupCompleted() {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onBackupCompleted();
				}
			});
		}

		@Override
		public void onBackupFailed(final Throwable e) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onBackupFailed(e);
				}
			});
		}

		@Override
		public void onFileCopyStart(final File orgFile, final File bkupFile) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onFileCopyStart(orgFile, bkupFile);
				}
			});
		}

		@Override
		public void onFileCoping(final File orgFile, final File bkupFile, final long copySize) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onFileCoping(orgFile, bkupFile, copySize);
				}
			});
		}

		@Override
		public void onFileCopied(final File orgFile, final File bkupFile) {
			GUIExecutor.execute(new Runnable() {
				@Override
				public void run() {
					listener.onFileCopied(orgFile, bkupFile);
				}
			});
		}
	}

	@Override
	public String getTitle() {
		// The panel title comes from the message resources, not from a literal.
		return ClientMessageResources.getString("ddmd.agent.menu.mng.backup");
	}
}
