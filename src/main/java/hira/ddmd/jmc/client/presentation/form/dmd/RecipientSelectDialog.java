/*
 * Modal dialog that lets the user pick one recipient branch for a demand document and hands it
 * back to the caller. The constructor builds the whole absolute-positioned layout through init(),
 * with one radio button for each entry of the supplied collection. The caller then invokes
 * confirm(), which blocks in the modal setVisible(true) until actionPerformed disposes the dialog
 * on OK or Cancel. The OK handler stores the chosen entry in a field that confirm() reads after
 * the dialog closes.
 */
package hira.ddmd.jmc.client.presentation.form.dmd;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.model.DmdSWInfo;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.common.dto.RecpHbrRes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RecipientSelectDialog extends JDialog implements ActionListener {
	
	private final Component parent;
	private final JPanel contentPanel = new JPanel();
	private final DmdSWInfoContainer dmdSWInfoContainer = ClientContext.getInstance().getDmdSWInfoContainer();
	private final String dmdTtl;
	private final Collection<RecpHbrRes> recpHbrResList;
	private final String dmdTpCd;
	
	/**
	 * Maps each radio button to the recipient it stands for, and actionPerformed scans it for the
	 * chosen entry. It is not the Swing ButtonGroup of the same name that init() creates locally.
	 */
	private final Map<JRadioButton, RecpHbrRes> buttonGroup = new HashMap<JRadioButton, RecpHbrRes>();
	private RecpHbrRes selectedRecpHbrRes;
	
	
	private JButton okButton;
	private JButton cancelButton;

	public RecipientSelectDialog(JFrame parent, String dmdTtl, Collection<RecpHbrRes> recpHbrResList, String dmdTpCd) {
		super(parent);
		this.parent = parent;
		this.dmdTtl = dmdTtl;
		this.recpHbrResList = recpHbrResList;
		this.dmdTpCd = dmdTpCd;
		init();
		setLocationRelativeTo(parent);
	}
	
	private void init() {
		
		setTitle("수신처 선택");
		setModal(true);
		setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// The radio area gets 20 px of margin plus 25 px per row. For example, 3 recipients give
		// 20 + 75 = 95, which puts the buttons at y 175 and makes the dialog 235 high.
		int height = 20 + recpHbrResList.size() * 25;
		
		getContentPane().setLayout(new BorderLayout());
		
		JLabel desc = new SubLabel("청구 문서의 수신처를 선택하세요");
		desc.setDoubleBuffered(true);
		desc.setBounds(10, 10, 370, 20);
		contentPanel.add(desc);
		
		JLabel label = new SubLabel("문서 제목: " + dmdTtl);
		label.setDoubleBuffered(true);
		label.setBounds(10, 36, 370, 20);
		contentPanel.add(label);
		
		contentPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);
		
		JPanel radioButtonPanel = new SubPanel();
		radioButtonPanel.setLayout(null);
		radioButtonPanel.setLocation(10, 70);
		radioButtonPanel.setPreferredSize(new Dimension(370, height));
		radioButtonPanel.setSize(radioButtonPanel.getPreferredSize());
		
		contentPanel.add(radioButtonPanel);
		
		// 라디오 버튼 출력
		ButtonGroup buttonGroup = new ButtonGroup();
		
		// The local ButtonGroup makes the radios mutually exclusive. Rows start at y 10 and step
		// by 25 to fit the height above, so 3 recipients sit at 10, 35 and 60.
		int idx = 10;
		for (RecpHbrRes recpHbrRes : recpHbrResList) {
			
			String hbrCd = recpHbrRes.getHbrCd();
			DmdSWInfo dmdSWInfo = dmdSWInfoContainer.getByHbrCdAndTpCd(hbrCd, dmdTpCd);
			
			// Only whether this attribute is present matters, not its value; presence picks which
			// of two fixed suffixes is appended to the software title.
			Object medLogTag = recpHbrRes.getAttribute("MedLogTag");
			
			StringBuilder title = new StringBuilder(dmdSWInfo.getTitle());
			if (medLogTag != null) {
				title.append(" : ").append("청구 시 작성한 수신처 (medlog.enc)");
			}
			else {
				title.append(" : ").append("현 시점 심사평가원 해당 지원"); 
			}
			
			JRadioButton radioButton = new JRadioButton(title.toString());
			radioButton.setOpaque(false);
			radioButton.setBounds(8, idx, 350, 23);
			radioButton.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
			
			radioButtonPanel.add(radioButton);
			buttonGroup.add(radioButton);
			
			this.buttonGroup.put(radioButton, recpHbrRes);
			idx += 25;
		}
		
		okButton = new Button("button.choice");
		okButton.setLocation(300, height + 80);
		contentPanel.add(okButton);
		okButton.setActionCommand("OK");
		getRootPane().setDefaultButton(okButton);
		
		cancelButton = new Button("button.cancel");
		cancelButton.setLocation(343, height + 80);
		contentPanel.add(cancelButton);
		cancelButton.setActionCommand("Cancel");
		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		setPreferredSize(new Dimension(400, height + 140));
		setSize(getPreferredSize());
		pack();
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		
		Object object = event.getSource();
		
		// The ButtonGroup allows at most one selected radio, so the first selected one found in
		// the unordered map is the only one.
		if (object == okButton) {
			
			for (Map.Entry<JRadioButton, RecpHbrRes> entry : this.buttonGroup.entrySet()) {
				JRadioButton radioButton = entry.getKey();
				if (radioButton.isSelected()) {
					selectedRecpHbrRes = entry.getValue();
					dispose();
					return;
				}
			}
			
			// If no radio is selected, a notice is shown and the dialog stays open for another
			// try.
			JOptionPane.showMessageDialog(parent, "수신처를 선택하십시오.", "알림", JOptionPane.INFORMATION_MESSAGE);
			
		}
		else if (object == cancelButton) {
			
			// Closes without storing a selection, so confirm() returns null.
			dispose();
			
		}
	}
	
	/**
	 * Blocks until the modal dialog is disposed, then returns the recipient confirmed with OK, or
	 * null after Cancel or closing the window.
	 */
	public RecpHbrRes confirm() {
		setVisible(true);
		return selectedRecpHbrRes;
	}

}
