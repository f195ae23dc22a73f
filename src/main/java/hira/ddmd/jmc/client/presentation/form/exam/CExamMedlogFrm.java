/*
 * Asks the user for a receiver and a document title, then has CExamMedlogController create the
 * claim information file whose name appears as the panel's border title. The constructor builds
 * the layout in init, then reads fileCodeId from the shared CExamController. For codes 1 to 6 it
 * disables the receiver combo box behind a fixed notice; for any other code it fills the box. The
 * create button and Enter in the title field both run createFile, which checks the inputs, finds
 * the receiver's endpoint by its title and creates the file. The close button and window close
 * both ask for confirmation, then call examFlag before disposing.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.model.DmdSWInfo;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamExistFile;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamMedlogController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * 청구 정보 파일 생성 화면 (수신처 선택)
 */
public class CExamMedlogFrm extends JFrame implements ActionListener {
	private static final Logger LOGGER = Logger.getLogger(CExamMedlogFrm.class);

	/** 수신처 목록 콤보박스 */
	private JComboBox comboBox;
	/** 청구정보 파일명 테두리 */
	private TitledBorder titledBorder;

	/** 생성버튼 */
	private JButton createBtn;

	/** 닫기버튼 */
	private JButton closeBtn;

	/** 수신처 콤보항목관련 */
	private Map<String, DmdSWInfo> dmdSWInfos;

	/** 청구정보 파일명 */
	private final String titledBorderName;

	/** 문서코드구분 */
	private final int fileCodeId;
	private JTextField textField;

	public CExamMedlogFrm(String medlogFileName) {
		// Must be assigned before init, which reads it to build the panel's titled border.
		this.titledBorderName = medlogFileName;
		this.init();

		// Read after init because the branch below adds items to the combo box that init creates.
		fileCodeId = CExamController.getExamController().fileCodeId;

		// 파일코드구분이 1~6 인 경우 수신처는 자동 설정되므로 콤보 비활성화
		if (1 == fileCodeId || 2 == fileCodeId || 3 == fileCodeId || 4 == fileCodeId || 5 == fileCodeId
				|| 6 == fileCodeId) {
			// With this notice selected, createFile's prompt check passes, and because dmdSWInfos
			// stays null the file is created with an empty endpoint.
			comboBox.addItem("수신처는 송신과정에서 자동 설정됨");
			comboBox.setEnabled(false);
		} else {
			this.addComboItem();
		}

		this.setTitle("청구 정보 생성");
		this.setSize(418, 194);

		Dimension dimen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimen1 = getSize();

		int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
		int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);

		// 윈도우창 위치 설정
		this.setLocation(xpos, ypos);
		this.setResizable(false);
		this.setVisible(true);
	}

	public void init() {
		this.setIconImage(ImageContainer.get("logo"));
		getContentPane().setLayout(null);
		getContentPane().setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		titledBorder = new TitledBorder(null, titledBorderName, TitledBorder.LEADING, TitledBorder.TOP, null, null);

		JPanel panel_1 = new SubPanel();
		panel_1.setBounds(12, 10, 388, 113);
		getContentPane().add(panel_1);
		panel_1.setBorder(titledBorder);
		panel_1.setLayout(null);

		JLabel lblId = new SubLabel("수신처");
		lblId.setHorizontalAlignment(SwingConstants.LEFT);
		lblId.setBounds(12, 36, 66, 15);
		panel_1.add(lblId);

		JLabel label = new SubLabel("문서제목");
		label.setText("문서 제목");
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setBounds(12, 70, 66, 15);
		panel_1.add(label);

		comboBox = new JComboBox<Object>();
		comboBox.setMaximumRowCount(30);
		comboBox.setBounds(90, 33, 285, 21);
		panel_1.add(comboBox);

		// 송신문서제목
		textField = new JTextField();
		textField.setDocument(new JTextFieldLimit(30));
		textField.setBounds(90, 67, 286, 21);
		panel_1.add(textField);
		textField.setColumns(10);
		// Pressing Enter in the title field creates the file just as the create button does.
		textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyChar() == '\n') {
					createFile();
				}
			}
		});

		createBtn = new Button("button.creation");
		createBtn.setBounds(139, 133, 62, 24);
		getContentPane().add(createBtn);

		closeBtn = new Button("button.close");
		closeBtn.setBounds(213, 133, 62, 24);
		getContentPane().add(closeBtn);

		closeBtn.addActionListener(this);
		createBtn.addActionListener(this);

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Window close follows the same confirm, examFlag, dispose order as the close button; if
		// the user declines, the window stays.
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				if (medlogFileCreationCancel()) {
					// 청구점검종료
					CExamController.getExamController().examFlag();
					CExamMedlogFrm.this.dispose();
				}
			}
		});
	}

	/**
	 * 청구점검 수신처 정보 가져오기
	 */
	private void addComboItem() {

		// The prompt string is added first, then only entries whose getDmdTp() is 0, in the order
		// getHbrCdSortedDmdSWInfos returns them.
		DmdSWInfoContainer container = ClientContext.getInstance().getDmdSWInfoContainer();
		// 청구SW정보(수신처)
		dmdSWInfos = container.getDmdSWInfos();
		comboBox.addItem("수신처를 선택하세요");

		Collection<DmdSWInfo> l = container.getHbrCdSortedDmdSWInfos();

		for (DmdSWInfo swInfo : l) {

			// 청구는 수신처만
			if (swInfo.getDmdTp() == 0) {
				comboBox.addItem(swInfo.getTitle());
			}

		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Two separate checks on the event source; each button matches exactly one of them.
		if (e.getSource() == createBtn) {
			createFile();
		}
		if (e.getSource() == closeBtn) {
			if (this.medlogFileCreationCancel()) {
				CExamController.getExamController().examFlag();
				dispose();
			}
		}
	}

	/**
	 * MEDLOG 생성 종료여부 메세지창
	 *
	 * @return 생성 취소 선택 여부
	 */
	public boolean medlogFileCreationCancel() {
		return SgMessageHnd.msgCommonQue(this, "청구정보을 생성하여야 청구데이터 점검을 수행할 수 있습니다.\n청구정보 생성을 취소하시겠습니까?");
	}

	/**
	 * 메세지창
	 *
	 * @param msg 표시할 메세지
	 */
	public void viewMsg(String msg) {
		SgMessageHnd.msgCommonView(this, msg);
	}

	/**
	 * 파일생성
	 */
	private void createFile() {
		/** 수신처가 선택되지 않았는지 여부 */
		boolean chkBoo = "수신처를 선택하세요".equals(comboBox.getSelectedItem());

		// The prompt stays selected until the user picks a receiver, so this guards against no
		// receiver being chosen.
		if (chkBoo) {
			this.viewMsg("수신처를 선택하세요.");
		} else {

			// A title is also required before anything is created.
			if (CEcom.isBlank(textField.getText())) {
				this.viewMsg("문서제목을 입력하세요.");
			} else {
				CExamMedlogController medlogController = new CExamMedlogController();

				if (this.dmdSWInfos != null) {
					String dmdSWEndPoint = "";
					// Finds the endpoint by matching titles against the selected string; the first
					// match wins, and if none matches the endpoint stays "".
					for (DmdSWInfo swInfo : this.dmdSWInfos.values()) {
						if (swInfo.getTitle().equals(comboBox.getSelectedItem())) {
							dmdSWEndPoint = swInfo.getDmdSWEndpoint();
							break;
						}
					}
					// 청구정보 파일 생성
					medlogController.createMedlogFile(titledBorderName, dmdSWEndPoint, textField.getText());
				} else {
					// 청구정보 파일 생성
					medlogController.createMedlogFile(titledBorderName, "", textField.getText());
				}
				// MEDLOG.ENC 인 경우 창을 닫고 MEDLOG 파일 점검
				if ("MEDLOG.ENC".equals(titledBorderName)) {
					// Only for the MEDLOG.ENC name is the window closed and the existing MEDLOG
					// file checked; for other names the window stays open after creation.
					this.dispose();
					CExamExistFile existFile = new CExamExistFile();
					try {
						existFile.examMedlogFile();
					} catch (UnsupportedEncodingException e) {
						// An encoding failure during the check is only logged; the window is
						// already disposed by then.
						LOGGER.error("환경파일 인코딩변환중 예외가 발생하였습니다.", e);
					}
				}
			}
		}
	}

}
