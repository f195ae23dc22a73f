/*
 * Shows, for one key picked from the combo box, the raw records of several files, one read-only
 * monospaced text area per file stacked in a grid. setComboList fills the keys. The search button
 * passes the selected key to controller.loadForm. setForm writes one file's rows into the area at
 * the same index as fileNames. Both the close button and the title-bar close go through close(),
 * which disposes the frame. viewForm sizes and shows it.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.samview.RViewNoticeController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * 레코드 배치가 없는 통보서 화면. 고른 키의 레코드를 파일마다 한 줄씩 그대로 보여 준다.
 */
public class RViewNoticeFrm extends JFrame implements ActionListener {
	private final RViewNoticeController controller;
	private final String[] fileNames;
	private final JComboBox comboBox = new JComboBox();
	/**
	 * areas and borders run parallel to fileNames: index i in all three arrays refers to the same
	 * file, which is how setForm finds the area and title to update.
	 */
	private final JTextArea[] areas;
	private final TitledBorder[] borders;
	private final JButton button;
	private final JButton button_1;

	public RViewNoticeFrm(RViewNoticeController controller, String title, String keyLabel, String[] fileNames) {
		this.controller = controller;
		this.fileNames = fileNames;
		setTitle(title);
		setIconImage(ImageContainer.get("logo"));

		JPanel panel = new SubPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		panel.add(new SubLabel(keyLabel));
		panel.add(comboBox);
		button = new Button("button.search");
		button.addActionListener(this);
		panel.add(button);
		button_1 = new Button("button.bkclose");
		button_1.addActionListener(this);
		panel.add(button_1);
		getContentPane().add(panel, BorderLayout.NORTH);

		JPanel panel_1 = new JPanel(new GridLayout(fileNames.length, 1, 0, 5));
		panel_1.setBackground(Color.WHITE);
		areas = new JTextArea[fileNames.length];
		borders = new TitledBorder[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			areas[i] = new JTextArea();
			areas[i].setEditable(false);
			areas[i].setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
			JScrollPane scrollPane = new JScrollPane(areas[i]);
			borders[i] = new TitledBorder(fileNames[i]);
			scrollPane.setBorder(borders[i]);
			// Each file gets a preferred height of 110 pixels; the outer scroll pane scrolls once
			// the stacked panes exceed the window.
			scrollPane.setPreferredSize(new Dimension(900, 110));
			panel_1.add(scrollPane);
		}
		getContentPane().add(new JScrollPane(panel_1), BorderLayout.CENTER);

		// Ignoring the default close and using the listener makes the title-bar close follow the
		// same close() path as the close button.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	/**
	 * Clearing first makes repeated calls replace the list instead of appending to it; an empty
	 * vector leaves the combo box empty.
	 */
	public void setComboList(Vector<String> keyList) {
		comboBox.removeAllItems();
		for (int i = 0; i < keyList.size(); i++) {
			comboBox.addItem(keyList.get(i));
		}
	}

	/** idx 번째 파일의 레코드를 줄마다 그대로 보여 준다. */
	public void setForm(int idx, Vector<String> rows) {
		// Rows are joined with a newline between them and none at the end. For example, rows "A"
		// and "B" give "A\nB" and the title "name (2건)"; no rows give empty text and a count of 0.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			if (i > 0) sb.append('\n');
			sb.append(rows.get(i));
		}
		areas[idx].setText(sb.toString());
		// Moving the caret to 0 scrolls the area back to its first line after the new text is set.
		areas[idx].setCaretPosition(0);
		// A border is not a component, so changing its title does not redraw it; the repaint()
		// below refreshes the frame.
		borders[idx].setTitle(fileNames[idx] + " (" + rows.size() + "건)");
		repaint();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == button) {
			try {
				// When the combo box is empty, the selected item is null and that null is passed
				// on.
				controller.loadForm((String) comboBox.getSelectedItem());
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		if (e.getSource() == button_1) {
			close();
		}
	}

	/**
	 * A fixed 1000x700 frame is centred on the screen, because the null argument means no
	 * reference component.
	 */
	public void viewForm() {
		setSize(1000, 700);
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
	}

	public void close() {
		dispose();
	}
}
