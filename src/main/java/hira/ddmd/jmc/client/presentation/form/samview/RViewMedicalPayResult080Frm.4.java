package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.controller.samview.RViewMedicalPayResult080Controller;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Frame that narrows a selection through a chain of six combo boxes and fills text fields and two
 * tables from fixed-width records returned for that selection.
 */
public class RViewMedicalPayResult080Frm extends JFrame implements ItemListener , ActionListener {
	private final DdmdSortTable table_2;
	private final DdmdSortTable table_3;
	private final JComboBox comboBox;
	private final JComboBox comboBox_1;
	private final JComboBox comboBox_2;
	private final JComboBox comboBox_3;
	private final JComboBox comboBox_4;
	private final JComboBox comboBox_5;
	private final JPanel panel_29;
	private final JTextField textField_55;
	private final JTextField textField_56;
	private final JTextField textField_57;
	private final JTextField textField_58;
	private final JTextField textField_59;
	private final JTextField textField_60;
	private final JTextField textField_61;
	private final JTextField textField_62;
	private final JTextField textField_63;
	private final JTextField textField_64;
	private final JTextField textField_65;
	private final JTextField textField_66;
	private final JTextField textField_67;
	private final JTextField textField_68;
	private final JTextField textField_69;
	private final JTextField textField_70;
	private final JTextField textField_71;
	private final JTextField textField_72;
	private final JTextField textField_73;
	private final JTextField textField_75;
	private final JTextField textField_76;
	private final JTextField textField_77;
	private final JTextField textField_78;
	private final JTextField textField_79;
	private final JTextField textField_80;
	private final JTextField textField_81;
	private final JTextField textField_82;
	private final JTextField textField_83;
	private final JTextField textField_84;
	private final JTextField textField_85;
	private final JTextField textField_86;
	private final JTextField textField_87;
	private final JTextField textField_88;
	private final JTextField textField_89;
	private final JTextField textField_90;
	private final JTextField textField_91;
	private final JTextField textField_92;
	private final JTextField textField_74;
	private final JTextField textField_95;
	private final JTextField textField_96;
	private final JTextField textField_97;
	private final JTextField textField_98;
	private final JTextField textField_99;
	private final JTextField textField_100;
	private final JTextField textField_101;
	private final JTextField textField_102;
	private final JButton button;
	private final JButton button_1;
	CEcom comUtl = new CEcom();
	SviewDAO dao =new SviewDAO();
	/*
	 * set form 
	 */	

	public void setForm4(Vector vecList) throws Exception {
		panel_29.repaint();
		if(vecList.size() >=0){
			String reqEL =(String) vecList.firstElement() ;
			// The record is cut by byte offset, so it is encoded as EUC-KR first; a Hangul
			// character there takes two bytes, and slicing the String by char index would shift
			// every later field.
			byte[] str =  reqEL.getBytes("euc-kr");
			// Fields are packed back to back, each start being the previous start plus its length
			// (33+1=34, 34+6=40, 40+12=52). Changing one width means moving every offset after it;
			// the last field ends at byte 493+12=505.
			int start = 33;
			int length = 1;
			String s = comUtl.strChg(str,start,length);
			textField_55.setText(s);
			start = 34;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_56.setText(dao.makeComma((s)));
			start = 40;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_57.setText(dao.makeComma((s)));
			start = 52;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_58.setText(dao.makeComma((s)));
			start = 64;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_59.setText(dao.makeComma((s)));
			start = 76;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_60.setText(dao.makeComma((s)));
			start = 88;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_61.setText(dao.makeComma((s)));
			start = 100;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_62.setText(dao.makeComma((s)));
			start = 112;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_63.setText(dao.makeComma((s)));
			start = 118;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_64.setText(dao.makeComma((s)));
			start = 130;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_65.setText(dao.makeComma((s)));
			start = 142;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_66.setText(dao.makeComma((s)));
			start = 154;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_67.setText(dao.makeComma((s)));
			start = 166;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_68.setText(dao.makeComma((s)));
			start = 178;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_69.setText(dao.makeComma((s)));
			start = 190;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_70.setText(dao.makeComma((s)));
			start = 202;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_71.setText(dao.makeComma((s)));
			start = 214;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_72.setText(dao.makeComma((s)));		
			start = 226;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_73.setText(dao.makeComma((s)));
			// A new group begins at 226+12=238 with the same 1, 6, 12... byte pattern as the one
			// at 33; the groups at 443 and 474 repeat it in shorter form.
			start = 238;
			length = 1;
			s = comUtl.strChg(str,start,length);
			textField_74.setText(s);
			start = 239;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_75.setText(dao.makeComma((s)));
			start = 245;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_76.setText(dao.makeComma((s)));
			start = 257;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_77.setText(dao.makeComma((s)));
			start = 269;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_78.setText(dao.makeComma((s)));
			start = 281;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_79.setText(dao.makeComma((s)));
			start = 293;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_80.setText(dao.makeComma((s)));
			start = 305;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_81.setText(dao.makeComma((s)));
			start = 317;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_82.setText(dao.makeComma((s)));
			start = 323;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_83.setText(dao.makeComma((s)));
			start = 335;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_84.setText(dao.makeComma((s)));
			start = 347;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_85.setText(dao.makeComma((s)));
			start = 359;
			length = 12;
			s = comUtl.strChg(str,start,length);
			// The six 12-byte fields from 359 to 430 are shown as they come, without makeComma;
			// the field at 431 goes back to comma formatting.
			textField_86.setText((s));
			start = 371;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_87.setText((s));
			start = 383;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_88.setText((s));
			start = 395;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_89.setText((s));
			start = 407;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_90.setText((s));
			start = 419;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_91.setText((s));
			start = 431;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_92.setText(dao.makeComma((s)));		
			start = 443;
			length = 1;
			s = comUtl.strChg(str,start,length);
			textField_95.setText(s);
			start = 444;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_96.setText(dao.makeComma((s)));
			start = 450;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_97.setText(dao.makeComma((s)));
			start = 462;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_98.setText(dao.makeComma((s)));
			start = 474;
			length = 1;
			s = comUtl.strChg(str,start,length);
			textField_99.setText(s);
			start = 475;
			length = 6;
			s = comUtl.strChg(str,start,length);
			textField_100.setText(dao.makeComma((s)));
			start = 481;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_101.setText(dao.makeComma((s)));
			start = 493;
			length = 12;
			s = comUtl.strChg(str,start,length);
			textField_102.setText(dao.makeComma((s)));
		}
	}
	/**
	 * Rows are inserted at their index in the vector, so table order follows the vector order.
	 * Column layout: 38+4=42, 42+8=50, 50+12=62, 62+2=64, then a 350-byte text ending at byte 414,
	 * which is trimmed of surrounding blanks.
	 */
	public void setForm5(Vector vecList) throws Exception {
		table_2.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) this.table_2.getModel();
		if(vecList.size() >=0){
			for(int i = 0 ; i < vecList.size();i++){
				
				String reqEL =(String)vecList.get(i);
				byte[] str =  reqEL.getBytes("euc-kr");
				
				Vector rowData = new Vector();
				int start = 38;int length=4;
				rowData.add(comUtl.strChg(str, start, length ));
				start = 42;length=8;
				rowData.add(comUtl.strChg(str, start, length ));
				start = 50;length=12;
				rowData.add(dao.makeComma(comUtl.strChg(str, start, length )));
				start = 62;length=2;
				rowData.add( comUtl.strChg(str, start, length ));
				start = 64;length=350;
				rowData.add( comUtl.strChg(str, start, length ).trim());
				defaultModel.insertRow(i , rowData );
			}
		}
	}	
	/**
	 * Same scheme as setForm5 with other widths: 38+13=51, 51+4=55, 55+10=65 (passed to makePoint
	 * with 2), 65+2=67, then 1750 bytes of text ending at byte 1817.
	 */
	public void setForm6(Vector vecList) throws Exception {
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) this.table_3.getModel();
		if(vecList.size() >=0){
			for(int i = 0 ; i < vecList.size();i++){
				
				String reqEL =(String)vecList.get(i);
				byte[] str =  reqEL.getBytes("euc-kr");
				
				Vector rowData = new Vector();
				int start = 38;int length=13;
				rowData.add(comUtl.strChg(str, start, length ));
				start = 51;length=4;
				rowData.add(comUtl.strChg(str, start, length ));
				start = 55;length=10;
				rowData.add(dao.makePoint(comUtl.strChg(str, start, length ),2));
				start = 65;length=2;
				rowData.add( comUtl.strChg(str, start, length ));
				start = 67;length=1750;
				rowData.add( comUtl.strChg(str, start, length ).trim());
				
				defaultModel.insertRow(i , rowData );
			}
		}
	}
	
	/*
	 * Combo Box Set
	 */
	public void setComboList(Vector exm_ordnoList) {
		this.comboBox.removeAllItems();
		// With the default model, adding the first item to an empty combo selects it and fires
		// SELECTED. The listener is detached while filling so that this does not start a
		// controller lookup.
		this.comboBox.removeItemListener(this);
		if (exm_ordnoList.size() > 0 ) {
			for (int i = 0; i < exm_ordnoList.size(); i++) {
				this.comboBox.addItem((String) exm_ordnoList.get(i));
			}
		}
		// Reattached only after filling, so only a user's selection drives the cascade.
		this.comboBox.addItemListener(this);
	}
		
	/**
	 * comkey is the level whose combo changed. "0" refills comboBox_1 to comboBox_5, "4" refills
	 * only comboBox_5, and any other value changes nothing. Lists for levels that are not refilled
	 * are never read, and comboBox itself is never touched here.
	 */
	public void setComboList(String comkey , Vector<String> rcv_noList , Vector<String> bndl_noList , Vector<String> dmd_seq_noList ,Vector<String> dmd_noList , Vector<String> spec_seq_noList) {
	
		if(comkey.equals("0")){
			this.comboBox_1.removeAllItems();
			this.comboBox_1.removeItemListener(this);
			for (int i = 0; i < rcv_noList.size(); i++) {
				this.comboBox_1.addItem(rcv_noList.get(i));
			}
			this.comboBox_1.addItemListener(this);
		}
		if(comkey.equals("0") ||comkey.equals("1") ){  //1이나 0일때 하위단계 콤보 박스 세팅
			this.comboBox_2.removeAllItems();
			this.comboBox_2.removeItemListener(this);
			for (int i = 0; i < bndl_noList.size(); i++) {
				this.comboBox_2.addItem(bndl_noList.get(i));
			}
			this.comboBox_2.addItemListener(this);
		}
		if(comkey.equals("0") ||comkey.equals("1")||comkey.equals("2") ){
			this.comboBox_3.removeAllItems();
			this.comboBox_3.removeItemListener(this);
			for (int i = 0; i < dmd_seq_noList.size(); i++) {
				this.comboBox_3.addItem(dmd_seq_noList.get(i));
			}
			this.comboBox_3.addItemListener(this);
		}
		if(comkey.equals("0") ||comkey.equals("1")||comkey.equals("2")||comkey.equals("3")){
			this.comboBox_4.removeAllItems();
			this.comboBox_4.removeItemListener(this);
			for (int i = 0; i < dmd_noList.size(); i++) {
				this.comboBox_4.addItem(dmd_noList.get(i));
			}
			this.comboBox_4.addItemListener(this);
		}
		if(comkey.equals("0") ||comkey.equals("1")||comkey.equals("2")||comkey.equals("3")||comkey.equals("4")){
			this.comboBox_5.removeAllItems();
			this.comboBox_5.removeItemListener(this);
			for (int i = 0; i < spec_seq_noList.size(); i++) {
				this.comboBox_5.addItem(spec_seq_noList.get(i));
			}
			this.comboBox_5.addItemListener(this);
		}
	}
		
	
	
	/*
	 * combo box event
	 */
	public void itemStateChanged(ItemEvent e) {
		RViewMedicalPayResult080Controller controller = RViewMedicalPayResult080Controller.getController();
		// DESELECTED events, including those from removeAllItems, are ignored, so each change
		// triggers the lookup only once.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Every level is read on each event. Empty combos give null, which is passed on to the
			// controller as is.
			String exmOrdctn = (String) this.comboBox.getSelectedItem();
			String rcvNo =(String) this.comboBox_1.getSelectedItem();
			String bndlNo =(String) this.comboBox_2.getSelectedItem();
			String dmdSeqNo =(String) this.comboBox_3.getSelectedItem();
			String dmdNo =(String) this.comboBox_4.getSelectedItem();
			// Each combo asks for the list one level below and passes its own level as the refill
			// key. For example, a change in comboBox_2 refills comboBox_3 to comboBox_5.
			// comboBox_5 has no case here; its value is used only when the button is pressed.
			if (e.getSource() == this.comboBox) {
				controller.getRcvNoList(exmOrdctn);
				controller.setComboListSpecForm("0");
			}
			if (e.getSource() == this.comboBox_1) {
				controller.getBndlNoList(exmOrdctn, rcvNo);
				controller.setComboListSpecForm("1");
			}
			if (e.getSource() == this.comboBox_2) {
				controller.getDmdSeqNoList(exmOrdctn, rcvNo, bndlNo);
				controller.setComboListSpecForm("2");
			}
			if (e.getSource() == this.comboBox_3) {
				controller.getDmdNoList(exmOrdctn, rcvNo, bndlNo,dmdSeqNo);
				controller.setComboListSpecForm("3");
			}
			if (e.getSource() == this.comboBox_4) {
				controller.getSpecSeqNoList(exmOrdctn, rcvNo, bndlNo,dmdSeqNo,dmdNo);
				controller.setComboListSpecForm("4");
			}
		}
	}
	/*
	 * button Event
	 */
	public void actionPerformed(ActionEvent e) {
		// Sends all six current selections to loadForm. A failure is only printed, and the form
		// keeps what it showed before.
		if (e.getSource() == this.button) {
			RViewMedicalPayResult080Controller controller = RViewMedicalPayResult080Controller.getController();
			String exmOrdctn = (String) this.comboBox.getSelectedItem();
			String rcvNo =(String) this.comboBox_1.getSelectedItem();
			String bndlNo =(String) this.comboBox_2.getSelectedItem();
			String dmdSeqNo =(String) this.comboBox_3.getSelectedItem();
			String dmdNo =(String) this.comboBox_4.getSelectedItem();
			String specSeqNo =(String) this.comboBox_5.getSelectedItem();
			try {
				controller.loadForm(exmOrdctn, rcvNo, bndlNo,dmdSeqNo,dmdNo,specSeqNo);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		if (e.getSource() == this.button_1) {
			this.close();
		}
	}
	/*
	 * public Method
	 */
	public void viewForm() {
		this.setSize(1015, 700);

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screen = toolkit.getScreenSize();
		Dimension frm = this.getSize();
		// Centers the frame on the screen, e.g. on a 1920x1080 screen x=960-507.5 truncated to
		// 452, and y=540-350=190.
		int xpos = (int) (screen.getWidth() / 2 - frm.getWidth() / 2);
		int ypos = (int) (screen.getHeight() / 2 - frm.getHeight() / 2);
		this.setLocation(xpos, ypos);
		this.setResizable(false);
		this.setVisible(true);
	}
	
	public void close() {
		this.dispose();
	}
}
