/*
 * Builds and drives the settings panel: user ID, read-only PC details, two interface folders,
 * launcher autostart, the PC security toggle, backup retention and, when an EDI program folder
 * exists, a pair of claim-mode radio buttons. The constructor lays out every control at fixed
 * pixel positions and wires them to actionPerformed, while afterOpened fills them from
 * SystemInfoController. actionPerformed routes each button to save, close, folder selection, the
 * security prompt or mode switching. save validates the inputs, writes properties and the Windows
 * Run registry value, confirms any claim-mode change against the mode read at load time, and then
 * reloads the screen.
 */
package hira.ddmd.jmc.client.presentation.form.mng;

import com.jidesoft.swing.FolderChooser;

import hira.ddmd.jmc.client.ApplicationProcessUtils;
import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.SecureInfoContainer;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.component.TextField;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.ClientProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * <code>SystemInfoFrm</code><BR>
 * 환경설정 UI
 */
public class SystemInfoFrm extends AbstractPanel implements ActionListener {

	private static final long serialVersionUID = 5941837927966707582L;

	private final Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Claim mode as read by the most recent loadSystemInfo; save and the dmdCheck methods compare
	 * the radios against it to detect a change and to restore the old choice.
	 */
	private boolean checkDmdMode;

	// Elements
	private JRadioButton dmdModeCheckBox1, dmdModeCheckBox2;
	private JTextField userIDTF;
	private JTextField osTF;
	private JTextField cpuTF;
	private JTextField memoryTF;
	private JTextField dmdCompatibilityDirTF;
	private JTextField ntcCompatibilityDirTF;
	private JCheckBox ntcGenByDocCheckBox;
	private JCheckBox startLauncherCheckBox;
	private JCheckBox securityCheckbox;

	/**
	 * <code>SystemInfoFrm</code>
	 */
	public SystemInfoFrm() {

		this.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		// A null layout means every setBounds below is absolute, and later panels are shifted by
		// yIfUseDmdMode instead of being placed by a layout manager.
		setLayout(null);

		// 저장 버튼
		saveBtn = new Button("button.save");
		saveBtn.setBounds(350, 10, saveBtn.getWidth(), saveBtn.getHeight());
		add(saveBtn);

		// 닫기 버튼
		closeBtn = new Button("button.close");
		closeBtn.setBounds(430, 10, closeBtn.getWidth(), closeBtn.getHeight());
		add(closeBtn);

		// 사용자 정보 라벨
		JLabel userInfoLabel = new Label("title.user.info");
		userInfoLabel.setDoubleBuffered(true);
		userInfoLabel.setBounds(12, 39, 87, 15);
		this.add(userInfoLabel);

		// 사용자 정보
		JPanel userInfoPanel = new SubPanel();
		userInfoPanel.setLayout(null);
		this.add(userInfoPanel);

		JLabel ykihoLabel = new SubLabel("요양기관기호");
		ykihoLabel.setBounds(12, 9, 99, 15);
		userInfoPanel.add(ykihoLabel);

		userIDTF = new TextField();
		userIDTF.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		userIDTF.setDoubleBuffered(true);
		userIDTF.setHorizontalAlignment(SwingConstants.CENTER);
		userIDTF.setBounds(107, 6, 80, 21);
		userInfoPanel.add(userIDTF);

		// [심사평가원 진료비청구포털서비스 이용모드] 실행을 위한 추가 패널
		int heightIfUseDmdMode = 0;
		int yIfUseDmdMode = 20;

		// [심사평가원 진료비청구포털서비스 이용모드] 체크박스
		dmdModeCheckBox1 = new JRadioButton("심사평가원 진료비청구포털서비스 이용 모드");

		// [KT EDI서비스 이용모드] 체크박스
		dmdModeCheckBox2 = new JRadioButton("KT EDI서비스 이용 모드");

		// [심사평가원 진료비청구포털서비스 이용모드] 기능 초기화
		// EDI 프로그램 경로가 있을 때만 모드 선택 버튼을 표시한다.
		try {
			// Any IOException from either call skips the layout branch below and leaves both mode
			// radios disabled and never added to the panel.
			SystemInfoController.checkCompatibilityDmdMode();
			File ediBaseDir = SystemInfoController.getEDIBaseDirectory();
			logger.debug("EDI 프로그램 경로: " + ediBaseDir);
			if (ediBaseDir != null && ediBaseDir.exists()) {
				// 진료비청구포탈서비스 실행 모드 라디오 버튼 구성
				dmdModeCheckBox1.setFont(new Font("굴림", Font.PLAIN, 12));
				dmdModeCheckBox2.setFont(new Font("굴림", Font.PLAIN, 12));
				dmdModeCheckBox1.setOpaque(false);
				dmdModeCheckBox2.setOpaque(false);
				dmdModeCheckBox1.setForeground(new Color(43, 113, 175));
				dmdModeCheckBox1.setBounds(210, 6, 270, 20);

				dmdModeCheckBox2.setForeground(new Color(43, 113, 175));
				dmdModeCheckBox2.setBounds(210, 28, 172, 20);

				userInfoPanel.add(dmdModeCheckBox1);
				userInfoPanel.add(dmdModeCheckBox2);
				dmdModeCheckBox1.setEnabled(true);
				dmdModeCheckBox2.setEnabled(true);

				heightIfUseDmdMode = 20;
				yIfUseDmdMode = 0;
			} else {
				dmdModeCheckBox1.setEnabled(false);
				dmdModeCheckBox2.setEnabled(false);
			}
		} catch (IOException e) {
			logger.error("청구 모드 설정 도중 오류가 발생하였습니다.", e);
			dmdModeCheckBox1.setEnabled(false);
			dmdModeCheckBox2.setEnabled(false);
		}

		// 사용자 정보 패널 높이 결정
		userInfoPanel.setBounds(12, 58, 480, 34 + heightIfUseDmdMode);
		// The preferred height follows the same shift, so it is 475 when the mode buttons are
		// shown and 455 when they are not.
		setPreferredSize(new Dimension(505, 475 - yIfUseDmdMode));

		// 사용자 정보 패널 요양기관번호 문자열 체크 등록
		userIDTF.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) { // 요양기관번호 문자열 체크
				String text = userIDTF.getText();

				// The check runs after every key release, so the field is checked against the
				// 8-digit rule on each keystroke rather than only when saving.
				if (text != null && text.length() > 0) {
					boolean stat = true;
					try {
						// parseInt throws for any non-digit content, and for 9 or 10 digits the
						// length test rejects the value, so both cases show the warning.
						Integer.parseInt(text);

						if (text.length() > 8) {
							stat = false;
						}
					} catch (NumberFormatException nfe) {
						stat = false;
					}

					if (stat == false) {
						JOptionPane.showMessageDialog(
								SystemInfoFrm.this.getParentComponent(),
								"요양기관기호는 8자리 숫자로 구성됩니다.", "경고",
								JOptionPane.WARNING_MESSAGE);

						// Rebuilds the text from its digits only, keeping at most 8, for example
						// "12a45" becomes "1245" and "123456789" becomes "12345678".
						String s = "";
						for (char ch : text.toCharArray()) {
							if (s.length() == 8) {
								break;
							}

							if (Character.isDigit(ch)) {
								s += ch;
							}
						}

						userIDTF.setText(s);
						userIDTF.requestFocus();
					}
				}
			}
		});

		// 디렉토리 설정 라벨
		JLabel dirSetLabel = new Label("title.dir.set");
		dirSetLabel.setDoubleBuffered(true);
		dirSetLabel.setText("디렉토리 설정");
		dirSetLabel.setBounds(12, 235 - yIfUseDmdMode, 103, 15);
		this.add(dirSetLabel);

		// PC 정보
		JPanel pcInfoPanel = new SubPanel();
		pcInfoPanel.setLayout(null);
		pcInfoPanel.setBounds(12, 148 - yIfUseDmdMode, 480, 67);
		this.add(pcInfoPanel);

		JLabel osLabel = new SubLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.os"));
		osLabel.setBounds(12, 13, 100, 15);
		pcInfoPanel.add(osLabel);

		osTF = new TextField();
		osTF.setEditable(false);
		osTF.setHorizontalAlignment(SwingConstants.LEFT);
		osTF.setBounds(50, 10, 138, 21);
		pcInfoPanel.add(osTF);

		JLabel cpuLabel = new SubLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.cpu"));
		cpuLabel.setBounds(200, 13, 100, 15);
		pcInfoPanel.add(cpuLabel);

		cpuTF = new TextField();
		cpuTF.setEditable(false);
		cpuTF.setHorizontalAlignment(SwingConstants.LEFT);
		cpuTF.setBounds(242, 10, 80, 21);
		pcInfoPanel.add(cpuTF);

		JLabel memoryLabel = new SubLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.memory"));
		memoryLabel.setBounds(334, 13, 100, 15);
		pcInfoPanel.add(memoryLabel);

		memoryTF = new TextField();
		memoryTF.setEditable(false);
		memoryTF.setHorizontalAlignment(SwingConstants.LEFT);
		memoryTF.setBounds(388, 10, 80, 21);
		pcInfoPanel.add(memoryTF);

		// PC 시작 시 Launcher 실행 체크박스
		startLauncherCheckBox = new JCheckBox("PC 시작 시 Launcher 실행");
		startLauncherCheckBox.setOpaque(false);
		startLauncherCheckBox.setBounds(12, 38, 171, 23);
		startLauncherCheckBox.setForeground(SubLabel.FOREGROUND_COLOR);
		// The checkbox only reflects whether the Run value exists; its content is not compared
		// with the launcher path that save writes.
		String launcher = ApplicationProcessUtils.readRegStr(
				"HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run",
				"DDMD Launcher");
		startLauncherCheckBox.setSelected(launcher != null);
		pcInfoPanel.add(startLauncherCheckBox);

		// PC 해킹 보안 사용 체크박스
		securityCheckbox = new JCheckBox("PC 해킹 보안 사용");
		securityCheckbox.setOpaque(false);
		securityCheckbox.setForeground(new Color(43, 113, 175));
		securityCheckbox.setBounds(242, 38, 138, 23);
		pcInfoPanel.add(securityCheckbox);

		// 디렉토리 설정 패널
		JPanel directoriesPanel = new SubPanel();
		directoriesPanel.setLayout(null);
		directoriesPanel.setBounds(12, 254 - yIfUseDmdMode, 480, 98);
		this.add(directoriesPanel);

		JLabel dmdDirLabel = new SubLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.dmdOrgDir"));
		dmdDirLabel.setText("청구SAM파일 경로");
		dmdDirLabel.setBounds(12, 13, 118, 15);
		directoriesPanel.add(dmdDirLabel);

		dmdCompatibilityDirTF = new TextField();
		dmdCompatibilityDirTF.setEditable(false);
		dmdCompatibilityDirTF.setBounds(130, 10, 290, 21);
		directoriesPanel.add(dmdCompatibilityDirTF);

		selectDirBtn1 = new Button("button.choice");
		selectDirBtn1.setBounds(432, 10, selectDirBtn1.getWidth(),
				selectDirBtn1.getHeight());
		directoriesPanel.add(selectDirBtn1);

		JLabel ntcDirLabel = new SubLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.ntcOrgDir"));
		ntcDirLabel.setText("통보SAM파일 경로");
		ntcDirLabel.setBounds(12, 41, 118, 15);
		directoriesPanel.add(ntcDirLabel);

		ntcCompatibilityDirTF = new TextField();
		ntcCompatibilityDirTF.setEditable(false);
		ntcCompatibilityDirTF.setBounds(130, 38, 290, 21);
		directoriesPanel.add(ntcCompatibilityDirTF);

		selectDirBtn2 = new Button("button.choice");
		selectDirBtn2.setBounds(432, 38, selectDirBtn2.getWidth(),
				selectDirBtn2.getHeight());
		directoriesPanel.add(selectDirBtn2);

		ntcGenByDocCheckBox = new JCheckBox("통보SAM파일 생성 시 문서 별 경로설정 ");
		ntcGenByDocCheckBox.setOpaque(false);
		ntcGenByDocCheckBox.setBounds(12, 65, 253, 23);
		ntcGenByDocCheckBox.setForeground(SubLabel.FOREGROUND_COLOR);

		// 문서 별 경로 설정 복원 처리
		boolean checkNtcGenByDoc = ClientProperties.getInstance().getBoolean(
				"client.ntc.gen.bydoc", false);
		ntcGenByDocCheckBox.setSelected(checkNtcGenByDoc);
		directoriesPanel.add(ntcGenByDocCheckBox);

		// 백업 설정
		JLabel backupLabel = new Label("title.backup.mng");
		backupLabel.setDoubleBuffered(true);
		backupLabel.setBounds(12, 372 - yIfUseDmdMode, 103, 15);
		this.add(backupLabel);

		// 백업 패널
		JPanel backupPanel = new SubPanel();
		backupPanel.setLayout(null);
		backupPanel.setBounds(12, 391 - yIfUseDmdMode, 480, 68);
		this.add(backupPanel);

		backupMonth = new TextField();
		backupMonth.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		backupMonth.setHorizontalAlignment(SwingConstants.CENTER);
		backupMonth.setDoubleBuffered(true);
		backupMonth.setBounds(32, 10, 30, 21);
		backupPanel.add(backupMonth);
		backupMonth.setColumns(3);

		ButtonGroup buttonGroup = new ButtonGroup();
		// radio1 means "keep backups for N months" and radio2 means the other deletion option; the
		// month field is editable only while radio1 is selected.
		ChangeListener radioButtonListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (radio1.isSelected()) {
					backupMonth.setEnabled(true);
				} else {
					backupMonth.setEnabled(false);
				}
			}
		};

		// radio1, radio2 and innerpanelBg are declared below the constructor, but field
		// initializers run before the constructor body, so they already exist here.
		radio1.setOpaque(false);
		radio1.setDoubleBuffered(true);
		radio1.setBackground(innerpanelBg);
		radio1.setBounds(8, 9, 21, 23);
		radio1.addChangeListener(radioButtonListener);

		radio2.setOpaque(false);
		radio2.setDoubleBuffered(true);
		radio2.setBackground(innerpanelBg);
		radio2.setBounds(8, 37, 21, 23);
		radio2.addChangeListener(radioButtonListener);

		buttonGroup.add(radio1);
		buttonGroup.add(radio2);

		backupPanel.add(radio1);
		backupPanel.add(radio2);

		JLabel monthDeleteLabel = new JLabel(
				ClientMessageResources
						.getString("ddmd.agent.presentation.frame.backup.monthDelete"));
		monthDeleteLabel.setDoubleBuffered(true);
		monthDeleteLabel.setForeground(SubLabel.FOREGROUND_COLOR);
		monthDeleteLabel.setFont(SubLabel.FONT);
		monthDeleteLabel.setBounds(70, 13, 161, 15);
		backupPanel.add(monthDeleteLabel);

		JLabel soonDeleteLabel = new JLabel(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.backup.soonDelete"));
		soonDeleteLabel.setDoubleBuffered(true);
		soonDeleteLabel.setForeground(SubLabel.FOREGROUND_COLOR);
		soonDeleteLabel.setFont(SubLabel.FONT);
		soonDeleteLabel.setBounds(32, 41, 199, 15);
		backupPanel.add(soonDeleteLabel);

		selectDirBtn1.addActionListener(this);
		selectDirBtn2.addActionListener(this);
		saveBtn.addActionListener(this);
		closeBtn.addActionListener(this);
		securityCheckbox.addActionListener(this);

		dmdModeCheckBox1.addActionListener(this);
		dmdModeCheckBox2.addActionListener(this);

		// PC 정보 라벨
		JLabel pcInfoLabel = new Label("title.pc.info");
		pcInfoLabel.setBounds(12, 129 - yIfUseDmdMode, 87, 15);
		add(pcInfoLabel);

		// Each chooser is built once here, starting at the interface folder known at construction;
		// when the lookup fails the chooser gets a null starting directory.
		File dmdIfDir = null;
		try {
			dmdIfDir = SystemInfoController.getDmdIfDirectory();
		} catch (IOException e) {
			logger.error("청구서 인터페이스 폴더를 가져오지 못했습니다.", e);
		}
		dmdDirChooser = createFolderChooser(dmdIfDir);

		File ntcIfDir = null;
		try {
			ntcIfDir = SystemInfoController.getNtcIfDirectory();
		} catch (IOException e) {
			logger.error("통보서 인터페이스 폴더를 가져오지 못했습니다.", e);
		}
		ntcDirChooser = createFolderChooser(ntcIfDir);
	}

	/**
	 * Hides the recent list and the navigation field so the dialog shows only the folder tree, at
	 * a fixed 380 by 320 size.
	 */
	private FolderChooser createFolderChooser(File dir) {
		FolderChooser chooser = new FolderChooser(dir);
		chooser.setPreferredSize(new Dimension(380, 320));
		chooser.setRecentListVisible(false);
		chooser.setNavigationFieldVisible(false);

		return chooser;
	}

	/**
	 * 패널이 보여지고 나서 호출된다.
	 */
	@Override
	public void afterOpened() {
		// Fields stay empty until the panel is first shown, and save calls loadSystemInfo again to
		// show the stored values after writing them.
		this.loadSystemInfo();
	}

	/** The inner panel background color */
	private final Color innerpanelBg = new Color(245, 245, 245);
	private JTextField backupMonth;
	private final JRadioButton radio1 = new JRadioButton();
	private final JRadioButton radio2 = new JRadioButton();
	private int checkFirst = 1;
	private JButton selectDirBtn1;
	private JButton selectDirBtn2;
	private JButton saveBtn, closeBtn;
	private FolderChooser dmdDirChooser;
	private FolderChooser ntcDirChooser;

	/**
	 * 시스템 정보를 로드한다.
	 */
	private void loadSystemInfo() {
		userIDTF.setText(SystemInfoController.getYkiho());// 사용자 아이디

		osTF.setText(SystemInfoController.getName() + " ("
				+ SystemInfoController.getVersion() + ")");
		// The constructor aligns these read-only fields left; they switch to center once filled.
		osTF.setHorizontalAlignment(SwingConstants.CENTER);
		cpuTF.setText(SystemInfoController.getAvailableProcessors() + " CPU");
		cpuTF.setHorizontalAlignment(SwingConstants.CENTER);
		memoryTF
				.setText(SystemInfoController.getTotalPhysicalMemorySizeAsString());
		memoryTF.setHorizontalAlignment(SwingConstants.CENTER);

		dmdCompatibilityDirTF.setText(SystemInfoController
				.getDmdIfDirectoryPath());// 청구서 인터페이스 위치
		// Moving the caret to 0 keeps the start of a long path visible in the narrow field.
		dmdCompatibilityDirTF.setCaretPosition(0);

		ntcCompatibilityDirTF.setText(SystemInfoController
				.getNtcIfDirectoryPath());// 통보서 인터페이스 위치
		ntcCompatibilityDirTF.setCaretPosition(0);

		int month = SystemInfoController.getBackupMonth();
		backupMonth.setText(Integer.toString(month));

		// doClick fires the radios' change listener, so loading also enables or disables the month
		// field; a stored month of 0 or less selects radio2.
		if (month > 0) {
			radio1.doClick();
		} else {
			radio2.doClick();
		}

		checkDmdMode = SystemInfoController.isHiraDmdMode();
		if (checkDmdMode) {
			dmdModeCheckBox1.setSelected(true);
			dmdModeCheckBox2.setSelected(false);
		} else {
			dmdModeCheckBox2.setSelected(true);
			dmdModeCheckBox1.setSelected(false);
		}

		// PC 보안 사용 여부 복원
		boolean isSecurityEnable = SystemInfoController.isSecurityEnable();
		// Only the enabled case is restored; a later reload that finds security disabled does not
		// clear the checkbox or reset checkFirst.
		if (isSecurityEnable) {
			securityCheckbox.setSelected(true);
			checkFirst = 2;
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();

		// The checkbox has already toggled when this event arrives, so securityAsk sees the new
		// state.
		if (object == securityCheckbox) { // PC 해킹 보안 사용
			securityAsk();
		} else if (object == saveBtn) { // 저장 버튼
			save();
		} else if (object == closeBtn) { // 닫기 버튼
			if (this.beforeClosing()) {
				close();
			}
		} else if (object == selectDirBtn1) { // 청구서 인터페이스 선택 버튼
			selectDir(event, dmdDirChooser);
		} else if (object == selectDirBtn2) { // 통보서 인터페이스 선택 버튼
			selectDir(event, ntcDirChooser);
		} else if (object == dmdModeCheckBox1) {
			// 심사평가원 진료비청구포털서비스
			dmdModeCheckBox1.setSelected(true);
			dmdModeCheckBox2.setSelected(false);
		} else if (object == dmdModeCheckBox2) {
			// kt EDI서비스
			dmdModeCheckBox1.setSelected(false);
			dmdModeCheckBox2.setSelected(true);
		}
	}

	/**
	 * [심사평가원 진료비청구포털서비스 이용 모드]로 변경할 때 사용자 확인을 수행한다.<BR>
	 * 사용자가 부정적 응답을 선택할 경우 이전 모드 선택으로 되돌린다.
	 *
	 * @return 사용자가 저장을 승인하면 <code>true</code>
	 */
	private boolean dmdCheck1() {

		boolean response = JOptionPane
				.showConfirmDialog(
						this.getParentComponent(),
						"[심사평가원 진료비청구포털서비스 이용 모드] 설정이 되어 있을 경우 KT EDI 서비스가\n정상 실행되지 않을 수 있습니다.\n\nKT EDI를 이용하여 청구할 경우 [KT EDI서비스 이용 모드]를 선택하시기 바랍니다.\n\n저장하시겠습니까?",
						"환경설정", JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;

		if (response == true) {
			return true;
		} else {
			if (checkDmdMode) {
				dmdModeCheckBox2.setSelected(false);
				dmdModeCheckBox1.setSelected(true);
			} else {
				dmdModeCheckBox2.setSelected(true);
				dmdModeCheckBox1.setSelected(false);
			}

			return false;
		}
	}

	/**
	 * [KT EDI서비스 이용 모드]로 변경할 때 사용자 확인을 수행한다.<BR>
	 * 사용자가 부정적 응답을 선택할 경우 이전 모드 선택으로 되돌린다.
	 *
	 * @return 사용자가 저장을 승인하면 <code>true</code>
	 */
	private boolean dmdCheck2() {

		boolean response = JOptionPane
				.showConfirmDialog(
						this.getParentComponent(),
						"[KT EDI서비스 이용 모드] 설정이 되어 있을 경우 심사평가원 진료비청구포털 서비스가\n정상 실행되지 않을 수 있습니다.\n\n심사평가원 진료비청구포털을 이용하여 청구할 경우 [심사평가원 진료비청구포털서비스 이용 모드]를\n선택하시기 바랍니다.\n\n저장하시겠습니까?",
						"환경설정", JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;

		if (response == true) {
			return true;
		} else {
			if (checkDmdMode) {
				dmdModeCheckBox2.setSelected(false);
				dmdModeCheckBox1.setSelected(true);
			} else {
				dmdModeCheckBox2.setSelected(true);
				dmdModeCheckBox1.setSelected(false);
			}

			return false;
		}
	}

	/**
	 * 보안 사용 체크를 수행한다.<BR>
	 * 선택을 해제한 경우 YES/NO 대화상자를 사용하여 사용자 선택을 확인한다.<BR>
	 * <UL>
	 * 	<LI> YES 선택 시: 해제를 유지(체크박스 해제)한다.
	 *  <LI> NO 선택 시: 해제가 되지 않도록(체크박스 체크)한다.
	 * </UL>
	 */
	private boolean securityAsk() {
		if (!securityCheckbox.isSelected()) { // 보안 사용 해제 여부 체크

			boolean response = JOptionPane
					.showConfirmDialog(
							this.getParentComponent(),
							"허락되지 않은 외부로부터의 접근에 노출될 수 있습니다.\nPC 해킹 보안을 사용하지 않으시겠습니까?", "경고",
							JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;

			if (response == true) { // 긍정 응답 : 미사용 설정
				// The restart notice appears only when security was enabled at load time, since
				// turning off a setting that was never stored as on needs no restart.
				if (checkFirst == 2) { // 보안 사용 상태로 로드된 경우
					JOptionPane
					.showMessageDialog(
							this.getParentComponent(),
							"해당 사항은 PC 재시작 이후에 적용됩니다.",
							"알림",
							JOptionPane.INFORMATION_MESSAGE);
				}

				securityCheckbox.setSelected(false);
			} else if (response == false) {
				// 부정 응답 : 체크박스 선택 처리
				securityCheckbox.setSelected(true);
			}
		}

		return true;
	}

	/**
	 * 화면 내 정보를 저장한다.
	 */
	private boolean save() {
		String ykiho = userIDTF.getText();
		// Validation rests with the controller; the key listener above only filters what is typed.
		if (SystemInfoController.validateYkiho(ykiho) == false) {
			SgMessageHnd.msgErrorView(this.getParentComponent(),
					"올바르지 않은 요양기관기호입니다.");
			userIDTF.requestFocus();
			return false;
		}

		// Month stays 0 when radio2 is selected, text that fails to parse stops the save, and
		// negatives are clamped to 0. Because loadSystemInfo treats month <= 0 as radio2, entering -3 saves 0
		// and reloads with radio2 selected.
		int month = 0;

		if (radio1.isSelected()) {
			try {
				month = SystemInfoController.validateBackupMonth(backupMonth
						.getText());

				if (month < 0) {
					month = 0;
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
				SgMessageHnd.msgErrorView(this.getParentComponent(),
						"백업 보관 개월 수는 숫자로 입력하십시오.");
				backupMonth.requestFocus();
				return false;
			}
		} else if (radio2.isSelected()) {
			logger.debug("//todo");
		}
		try {
			String userId = userIDTF.getText();
			// Stored secure information is reset when the trimmed ID differs from the stored one,
			// while saveProperties below receives the untrimmed text.
			userId = userId != null ? userId.trim() : "";

			if (!userId.equals(SystemInfoController.getYkiho())) {
				SecureInfoContainer.reset();
			}

			// Properties are written before the launcher and mode steps, so declining a mode
			// change later in this method still leaves these values saved.
			SystemInfoController.saveProperties(userIDTF.getText(),
					dmdCompatibilityDirTF.getText(),
					ntcCompatibilityDirTF.getText(), month,
					ntcGenByDocCheckBox.isSelected(),
					securityCheckbox.isSelected());

			if (startLauncherCheckBox.isSelected()) {
				File homeDir = SystemInfoController.getHomeDirectory();

				// The value is the quoted absolute path followed by " start", so a home folder
				// containing spaces stays one command token.
				File launcher = new File(homeDir, "bin/launcher.exe");

				ApplicationProcessUtils
						.writeRegStr(
								"HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run",
								"DDMD Launcher", "\""
										+ launcher.getAbsolutePath()
										+ "\" start");
			} else {
				// Unchecking the box removes the Run value instead of writing an empty one.
				ApplicationProcessUtils
						.deleteRegStr(
								"HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run",
								"DDMD Launcher");
			}

			if (dmdModeCheckBox1.isSelected()) {

				// KT->HIRA
				if (checkDmdMode == false) {

					boolean check = dmdCheck1();

					if (check == true) {
						// [심사평가원 진료비청구포탈서비스 이용모드] 설정 처리
						SystemInfoController.setDmdMode(true);
					} else {
						// Returning here skips the reload and the success message, and dmdCheck1
						// has already put the radios back to the loaded mode.
						return false;
					}
				}

			} else if (dmdModeCheckBox2.isSelected()) {

				// HIRA->KT
				if (checkDmdMode == true) {

					boolean check = dmdCheck2();

					if (check == true) {
						// [KT EDI서비스 이용모드] 설정 처리
						SystemInfoController.setDmdMode(false);
					} else {
						return false;
					}
				}
			}

			// Reloading re-reads every stored value, including checkDmdMode, so the next save
			// compares against the mode just written.
			this.loadSystemInfo();

			JOptionPane.showMessageDialog(this, "설정정보를 저장하였습니다.", "정보",
					JOptionPane.INFORMATION_MESSAGE);
			return true;
		} catch (IOException e) {

			logger.error("설정 저장에 실패하였습니다.", e);

			JOptionPane.showMessageDialog(this, "설정 저장에 실패하였습니다.",
					"오류", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * 폴더 선택 대화상자를 띄우고 선택한 경로를 해당 입력란에 표시한다.
	 *
	 * @param event 선택 버튼 이벤트
	 * @param chooser 사용할 폴더 선택기
	 */
	private void selectDir(ActionEvent event, FolderChooser chooser) {
		// The chooser returns APPROVE_OPTION only when the user confirms, so a cancel leaves the
		// text field unchanged.
		int option = chooser.showOpenDialog(this);

		Object object = event.getSource();
		if (option == JFileChooser.APPROVE_OPTION) {
			File selectedFile = chooser.getSelectedFile();
			if (selectedFile != null) {
				String path = selectedFile.getPath();
				// The event source decides which field gets the path, so it must be the button
				// paired with this chooser in actionPerformed.
				if (object == selectDirBtn1) {
					dmdCompatibilityDirTF.setText(path);
					dmdCompatibilityDirTF.setCaretPosition(0);
				} else if (object == selectDirBtn2) {
					ntcCompatibilityDirTF.setText(path);
					ntcCompatibilityDirTF.setCaretPosition(0);
				}
			}
		}
	}

	/**
	 * The spaces pad the title so the contact text appears further to the right in the title.
	 */
	public String getTitle() {
		return "환경설정" + "                                       "
				+ "고객센터 1500-0000(0)";
	}

	/**
	 * 넘어가기 전에 수행해야할 작업.
	 *
	 * @return <code>false</code>일경우 넘어가지 않는다.
	 */
	@Override
	public boolean beforeClosing() {
		// Only an empty ID after trimming blocks closing; the 8-digit format is checked in save,
		// not here.
		String userId = userIDTF.getText();
		userId = userId != null ? userId.trim() : "";

		if (userId.length() == 0) {
			SgMessageHnd.msgErrorView(this.getParentComponent(),
					"요양기관기호는 필수값입니다.");
			// Clearing the field removes any whitespace-only text before focus returns to it.
			userIDTF.setText("");
			userIDTF.requestFocus();

			return false;
		} else {
			return true;
		}
	}
}
