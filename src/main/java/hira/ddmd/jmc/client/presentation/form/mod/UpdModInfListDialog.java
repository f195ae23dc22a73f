/*
 * Lists the given modules in a read-only table and records which button the user pressed. The
 * dialog is modal, so making it visible blocks the caller until a button or the window close
 * disposes it. After that, getValue reports the choice.
 */
package hira.ddmd.jmc.client.presentation.form.mod;

import hira.ddmd.jmc.client.presentation.util.GUIUtils;
import hira.ddmd.jmc.common.dto.ModUpdInf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

/**
 * 받을 업데이트 목록을 보여주고 진행 여부를 묻는 대화상자. getValue는 JOptionPane.YES_OPTION 또는 NO_OPTION.
 */
public class UpdModInfListDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as NO so that closing the window with the title bar, which pushes neither button,
	 * still reads as a refusal.
	 */
	private int value = JOptionPane.NO_OPTION;

	public UpdModInfListDialog(JFrame parent, Set<ModUpdInf> modUpdInfs) {
		super(parent, "업데이트 목록", true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		JPanel contentPanel = new JPanel(new BorderLayout(0, 5));
		contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		contentPanel.add(new JLabel("다음 모듈을 업데이트합니다. 진행하시겠습니까?"), BorderLayout.NORTH);

		// Overriding isCellEditable to return false makes every cell of the table read-only.
		DefaultTableModel model = new DefaultTableModel(new String[] { "모듈", "버전", "종류" }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// Row order follows the set's iteration order. Each row holds the id, the version as text,
		// and the type name, or an empty string when typeOf returns null for the code.
		for (ModUpdInf modUpdInf : modUpdInfs) {
			ModUpdInf.Type type = ModUpdInf.Type.typeOf(modUpdInf.getModTpCd());
			model.addRow(new Object[] { modUpdInf.getModId(), Integer.toString(modUpdInf.getModVer()),
					type != null ? type.getName() : "" });
		}
		contentPanel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JButton yesButton = new JButton("예");
		JButton noButton = new JButton("아니오");
		buttonPanel.add(yesButton);
		buttonPanel.add(noButton);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(contentPanel);

		// Makes Enter act as the yes button.
		getRootPane().setDefaultButton(yesButton);
		yesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				value = JOptionPane.YES_OPTION;
				dispose();
			}
		});
		noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				value = JOptionPane.NO_OPTION;
				dispose();
			}
		});

		// The fixed 420x300 size is applied first, and the same Dimension is handed to the
		// centring helper together with the parent.
		Dimension size = new Dimension(420, 300);
		setSize(size);
		GUIUtils.locateToCenterByParent(parent, this, size);
	}

	public int getValue() {
		return value;
	}
}
