/*
 * Shows a fixed-size progress window while a document check runs, with read-only boxes for the
 * document title, number, serial number, line count, error count and percent done. The constructor
 * stores two caption strings and calls init, which builds the absolutely positioned layout,
 * centers the window and makes it visible. Each status snapshot is displayed by passing it to
 * setForm. Closing the window asks the user to confirm, and only on confirmation sets the static
 * break flag on CExamController, disposes the window and calls examFlag on the shared controller.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.model.dto.exam.ExamStatusBean;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * 점검 프로그래스 바 화면
 */
public class CExamFrm extends JFrame {

	/** 프로그래스 바 */
	private JProgressBar progressBar;
	/**
	 * Caption label showing the docNoNm string given to the constructor, placed beside the
	 * document number box.
	 */
	private JLabel dmdNoLabel;
	/**
	 * Caption label showing dtlDocSeqNm, placed beside the serial number box.
	 */
	private JLabel seqNoLable;

	/** 문서번호 문서이름 */
	private final String docNoNm;

	/** 문서번호 문서건수 */
	private final String dtlDocSeqNm;
	/**
	 * Each panel_n wraps one value label below in a bordered, tinted box; the labels named
	 * TextField are plain JLabels, so users cannot edit the values.
	 */
	private JPanel panel_1;
	private JLabel docCntTextField;
	private JPanel panel_3;
	private JLabel dmdNoTextField;
	private JPanel panel_4;
	private JLabel seqNoTextField;
	private JPanel panel_5;
	private JLabel errCntTextField;
	private JPanel panel_6;
	private JLabel examProcTextField;
	private JPanel panel_7;
	private JLabel docTitleTextField;

	/**
	 * Both strings must be stored before init runs, because init reads them when it creates the
	 * caption labels.
	 */
	public CExamFrm(String docNoNm, String dtlDocSeqNm) {
		this.docNoNm = docNoNm;
		this.dtlDocSeqNm = dtlDocSeqNm;
		this.init();
	}

	/**
	 * Builds every component anew on each call and ends by centering and showing the window, so it
	 * is meant to run once, from the constructor.
	 */
	public void init() {
		setIconImage(ImageContainer.get("logo")); //$NON-NLS-1$
		setTitle("점 검 중");
		getContentPane().setBackground(new Color(241, 241, 241));
		getContentPane().setLayout(null);

		panel_1 = new JPanel();
		panel_1.setBounds(12, 10, 429, 171);
		panel_1.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		getContentPane().add(panel_1);
		panel_1.setLayout(null);

		JPanel panel = new SubPanel();
		panel.setBounds(12, 10, 405, 150);
		panel_1.add(panel);
		panel.setLayout(null);

		JLabel label = new SubLabel("문서   제목 :"); //$NON-NLS-1$
		// The text given to the constructor is replaced at once, so the caption shown is the
		// single-spaced one.
		label.setText("문서 제목 :");
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setBounds(12, 10, 76, 15);
		panel.add(label);

		dmdNoLabel = new SubLabel(docNoNm);
		dmdNoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		dmdNoLabel.setBounds(12, 35, 76, 15);
		panel.add(dmdNoLabel);

		JLabel label_2 = new SubLabel("문서   건수 :"); //$NON-NLS-1$
		label_2.setText("문서 건수 :");
		label_2.setHorizontalAlignment(SwingConstants.LEFT);
		label_2.setBounds(12, 60, 76, 15);
		panel.add(label_2);

		seqNoLable = new SubLabel(dtlDocSeqNm);
		seqNoLable.setHorizontalAlignment(SwingConstants.RIGHT);
		seqNoLable.setBounds(232, 35, 101, 15);
		panel.add(seqNoLable);

		JLabel label_4 = new SubLabel("오류 건수 :"); //$NON-NLS-1$
		label_4.setHorizontalAlignment(SwingConstants.RIGHT);
		label_4.setBackground(new Color(244, 243, 235));
		label_4.setBounds(232, 60, 101, 15);
		panel.add(label_4);

		// Percent sign drawn just right of the examProcTextField box, which spans x 173 to 203.
		JLabel label_6 = new JLabel("%"); //$NON-NLS-1$
		label_6.setForeground(new Color(43, 113, 175));
		label_6.setBounds(206, 122, 30, 15);
		panel.add(label_6);

		// Keeps JProgressBar's default 0 to 100 range; setForm fills it with the check rate.
		progressBar = new JProgressBar();

		progressBar.setBounds(12, 93, 382, 19);
		panel.add(progressBar);

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(92, 62, 84, 21);
		panel_2.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_2.setBackground(new Color(244, 243, 235));
		panel.add(panel_2);
		panel_2.setLayout(new BorderLayout(0, 0));

		docCntTextField = new JLabel("");
		docCntTextField.setFont(new Font("돋움", Font.PLAIN, 12));
		docCntTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		docCntTextField.setHorizontalTextPosition(SwingConstants.LEADING);
		panel_2.add(docCntTextField, BorderLayout.CENTER);

		panel_3 = new JPanel();
		panel_3.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_3.setBackground(new Color(244, 243, 235));
		panel_3.setBounds(92, 37, 84, 21);
		panel.add(panel_3);
		panel_3.setLayout(new BorderLayout(0, 0));

		dmdNoTextField = new JLabel("");
		dmdNoTextField.setFont(new Font("돋움", Font.PLAIN, 12));
		dmdNoTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		panel_3.add(dmdNoTextField, BorderLayout.CENTER);

		panel_4 = new JPanel();
		panel_4.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_4.setBackground(new Color(244, 243, 235));
		panel_4.setBounds(345, 35, 43, 21);
		panel.add(panel_4);
		panel_4.setLayout(new BorderLayout(0, 0));

		seqNoTextField = new JLabel("");
		seqNoTextField.setFont(new Font("돋움", Font.PLAIN, 12));
		seqNoTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		panel_4.add(seqNoTextField, BorderLayout.CENTER);

		panel_5 = new JPanel();
		panel_5.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_5.setBackground(new Color(244, 243, 235));
		panel_5.setBounds(345, 60, 43, 21);
		panel.add(panel_5);
		panel_5.setLayout(new BorderLayout(0, 0));

		errCntTextField = new JLabel("");
		errCntTextField.setFont(new Font("돋움", Font.PLAIN, 12));
		errCntTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		panel_5.add(errCntTextField, BorderLayout.CENTER);

		panel_6 = new JPanel();
		panel_6.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_6.setBackground(new Color(244, 243, 235));
		panel_6.setBounds(173, 119, 30, 21);
		panel.add(panel_6);
		panel_6.setLayout(new BorderLayout(0, 0));

		// Starts at "0" so setForm's comparison has a number to parse.
		examProcTextField = new JLabel("0");
		examProcTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		panel_6.add(examProcTextField, BorderLayout.CENTER);

		panel_7 = new JPanel();
		panel_7.setBorder(new LineBorder(new Color(176, 210, 235), 1, false));
		panel_7.setBackground(new Color(244, 243, 235));
		panel_7.setBounds(92, 10, 296, 21);
		panel.add(panel_7);
		panel_7.setLayout(new BorderLayout(0, 0));

		docTitleTextField = new JLabel("");
		docTitleTextField.setFont(new Font("돋움", Font.PLAIN, 12));
		panel_7.add(docTitleTextField, BorderLayout.CENTER);

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				if (msgExamCancelQue()) {
					// examBreak is a static field, so every user of CExamController sees it, not
					// just this window; it is set before dispose and examFlag run.
					CExamController.examBreak = true;
					CExamFrm.this.dispose();
					CExamController.getExamController().examFlag();
				}
			}
		});

		// Centers the 459x221 window: on a 1920x1080 screen that gives (int)(960 - 229.5) = 730
		// and (int)(540 - 110.5) = 429.
		this.setSize(459, 221);

		Dimension dimen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimen1 = getSize();

		int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
		int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);

		// 윈도우창 위치 설정
		this.setLocation(xpos, ypos);
		this.setVisible(true);
		// Resizing is turned off only after the window is already shown.
		this.setResizable(false);
	}

	/**
	 * Copies each field of the snapshot into its box, then moves the bar only forward: with the
	 * bar at 40, a rate of 35 leaves it at 40 and a rate of 60 moves it to 60.
	 */
	public void setForm(ExamStatusBean statusBean) {
		/** 문서번호 문서이름 */
		docTitleTextField.setText(statusBean.getPlcNm());

		/** 문서번호 */
		dmdNoTextField.setText(statusBean.getDmdNo());

		/** 상세일련번호 */
		seqNoTextField.setText(statusBean.getNmSno());

		/** 문서건수 */
		docCntTextField.setText(statusBean.getLineCnt() + ""); //$NON-NLS-1$

		// Error count, shown in the box next to the 오류 건수 caption.
		errCntTextField.setText(statusBean.getErrCnt() + ""); //$NON-NLS-1$

		/** 점검진행상황 */
		examProcTextField.setText(statusBean.getRate() + ""); //$NON-NLS-1$

		// Parses the rate back from the label text it was just written into, so the text must hold
		// an integer or parseInt throws.
		if (progressBar.getValue() < Integer.parseInt(examProcTextField.getText())) {
			progressBar.setValue(statusBean.getRate());
		}
	}

	/**
	 * 점검종료 확인창
	 *
	 * @return 점검 취소 선택 여부
	 */
	public boolean msgExamCancelQue() {
		return SgMessageHnd.msgCommonQue(this, "점검 진행 중입니다. \n점검을 취소하시겠습니까?");
	}
}
