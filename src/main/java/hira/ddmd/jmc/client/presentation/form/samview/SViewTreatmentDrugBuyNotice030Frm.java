/*
 * A Swing window that shows one purchase notice as a header block and two read-only tables.
 * Fixed-width text records are encoded as EUC-KR bytes and cut into fields by byte offset:
 * setForm1 fills the header fields and the reference note, setForm2 fills the item table and
 * setForm3 fills the patient table. The frame listens to its own widgets. Choosing an application
 * number in the first combo box makes the controller fetch a report list and refill the second
 * combo box. The search button passes both selections to the controller's loadForm. The close
 * button and the window's close box both end in close(), which disposes the frame.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.JSortTablePane;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewTreatmentDrugBuyNotice030Controller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Each of the two listener roles is implemented here, so every handler tells its widgets apart by
 * comparing the event source with the fields below.
 */
public class SViewTreatmentDrugBuyNotice030Frm extends JFrame implements ItemListener,ActionListener{
	/**
	 * table_1 holds one row per item record (13 columns) and table_2 holds one row per patient
	 * record (4 columns); both come out of their JSortTablePane wrappers.
	 */
	private final DdmdSortTable table_1;
	private final DdmdSortTable table_2;

	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;

	/**
	 * comboBox lists application numbers and is the only source that itemStateChanged reacts to;
	 * comboBox_1 lists report types and is only read when the search button is pressed.
	 */
	private final JComboBox comboBox;
	private final JComboBox comboBox_1;

	/**
	 * All four header fields are made non-editable in the constructor, so they only ever show what
	 * setForm1 writes.
	 */
	private final JTextField textField_1;
	private final JTextField textField_2;
	private final JTextField textField_3;
	private final JTextField textField_4;
	private final JTextPane textPane;

	private final JButton button;
	private final JButton button_1;
	/**
	 * The three setForm methods share this helper to cut a substring out of a byte array by start
	 * offset and length.
	 */
	CEcom comUtl = new CEcom();
	public SViewTreatmentDrugBuyNotice030Frm()
	{
		super();
		setTitle("치료재료 및 약제구입내역 통보서(ver.030)");
		setIconImage(ImageContainer.get("logo"));

		JPanel panel = new JPanel();
		FlowLayout flowLayout = (FlowLayout) panel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		getContentPane().add(panel, BorderLayout.NORTH);
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(new Color(255, 255, 255));

		JPanel panel_7 = new SubPanel();
		panel_7.setBorder(null);
		panel.add(panel_7);
		panel_7.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		panel_7.add(new SubLabel("신청 번호"));
		comboBox = new JComboBox();
		panel_7.add(comboBox);
		
		panel_7.add(new SubLabel("신고서구분"));
		comboBox_1 = new JComboBox();
		panel_7.add(comboBox_1);

		JPanel panel_100 = new SubPanel();
		panel_100.setBorder(null);
		panel.add(panel_100);
		// With a null layout nothing sizes the buttons, so each one needs an explicit setLocation
		// and setSize or it will not appear.
		panel_100.setLayout(null);
		
		button = new Button("button.search");
		button.setLocation(197, 6);
		panel_100.add(button);
		button.setSize(61, 20);
		// Both buttons share this frame as their listener, and actionPerformed branches on the
		// source.
		button.addActionListener(this);
		
		button_1 = new Button("button.bkclose");
		button_1.setLocation(266, 6);
		panel_100.add(button_1);
		button_1.setSize(61, 20);
		button_1.addActionListener(this);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		scrollPane.setBackground(new Color(255, 255, 255));
		JPanel panel_1 = new JPanel();
		panel_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		panel_1.setFocusTraversalKeysEnabled(false);
		
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		// One stretchable column and three rows: the header block at row 0, the item table at row
		// 1 and the patient table at row 2.
		gbl_panel_1.columnWidths = new int[]{871, 0};
		gbl_panel_1.rowHeights = new int[]{0, 0, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0};
		panel_1.setLayout(gbl_panel_1);
		panel_1.setBackground(new Color(255, 255, 255));
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.anchor = GridBagConstraints.NORTH;//insets, anchor: 셀 위치가 남으면 갖다붙이는 공간.
		gbc_panel_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		// Eleven columns hold label/field pairs at 0-1, 3-4, 6-7 and 9-10; the weight of 1.0 on
		// columns 2, 5 and 8 makes those empty columns take up the spare width between the pairs.
		gbl_panel_2.columnWidths = new int[]{0, 0, 0, 69, 75, 0, 0, 0, 0, 0, 0};
		gbl_panel_2.rowHeights = new int[]{0, 78, 0};
		gbl_panel_2.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0};
		gbl_panel_2.rowWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);
		
		SubLabel label = new SubLabel("서식번호");
		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.anchor = GridBagConstraints.WEST;
		gbc_label_1.insets = new Insets(0, 0, 5, 5);
		gbc_label_1.gridx = 0;
		gbc_label_1.gridy = 0;
		panel_2.add(label, gbc_label_1);
		
		textField_1 = new JTextField();
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.anchor = GridBagConstraints.WEST;
		gbc_textField_1.insets = new Insets(0, 0, 5, 5);
		gbc_textField_1.gridx = 1;
		gbc_textField_1.gridy = 0;
		panel_2.add(textField_1, gbc_textField_1);
		textField_1.setColumns(4);
		
		SubLabel label1 = new SubLabel("요양기관기호");
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.anchor = GridBagConstraints.WEST;
		gbc_label_3.insets = new Insets(0, 0, 5, 5);
		gbc_label_3.gridx = 3;
		gbc_label_3.gridy = 0;
		panel_2.add(label1, gbc_label_3);
		
		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.WEST;
		gbc_textField_2.insets = new Insets(0, 0, 5, 5);
		gbc_textField_2.gridx = 4;
		gbc_textField_2.gridy = 0;
		panel_2.add(textField_2, gbc_textField_2);
		textField_2.setColumns(8);
		
		SubLabel label2 = new SubLabel("담당자성명");
		GridBagConstraints gbc_label_12 = new GridBagConstraints();
		gbc_label_12.insets = new Insets(0, 0, 5, 5);
		gbc_label_12.gridx = 6;
		gbc_label_12.gridy = 0;
		panel_2.add(label2, gbc_label_12);
		
		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.WEST;
		gbc_textField_3.insets = new Insets(0, 0, 5, 5);
		gbc_textField_3.gridx = 7;
		gbc_textField_3.gridy = 0;
		panel_2.add(textField_3, gbc_textField_3);
		textField_3.setColumns(10);
		textField_3.setEditable(false);
		textField_3.setBackground(new Color(255, 255, 255));
		
		SubLabel label3 = new SubLabel("구입신고총건수");
		GridBagConstraints gbc_label_13 = new GridBagConstraints();
		gbc_label_13.insets = new Insets(0, 0, 5, 5);
		gbc_label_13.gridx = 9;
		gbc_label_13.gridy = 0;
		panel_2.add(label3, gbc_label_13);
		
		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.anchor = GridBagConstraints.WEST;
		gbc_textField_4.insets = new Insets(0, 0, 5, 0);
		gbc_textField_4.gridx = 10;
		gbc_textField_4.gridy = 0;
		panel_2.add(textField_4, gbc_textField_4);
		textField_4.setColumns(4);
		textField_4.setEditable(false);
		textField_4.setBackground(new Color(255, 255, 255));
		
		SubLabel label4 = new SubLabel("참조란");
		GridBagConstraints gbc_label_2 = new GridBagConstraints();
		gbc_label_2.anchor = GridBagConstraints.NORTHWEST;
		gbc_label_2.insets = new Insets(0, 0, 0, 5);
		gbc_label_2.gridx = 0;
		gbc_label_2.gridy = 1;
		panel_2.add(label4, gbc_label_2);
		
		JPanel panel_5 = new JPanel();
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.fill = GridBagConstraints.BOTH;
		// Spanning 10 columns from column 1 lets the note area run under every header field on the
		// row above.
		gbc_panel_5.gridwidth = 10;
		gbc_panel_5.gridx = 1;
		gbc_panel_5.gridy = 1;
		panel_2.add(panel_5, gbc_panel_5);
		panel_5.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setPreferredSize(new Dimension(800, 30));
		panel_5.add(scrollPane_1, BorderLayout.CENTER);
		
		textPane = new JTextPane();
		scrollPane_1.setViewportView(textPane);
		
		JPanel panel_13 = new JPanel();
		panel_13.setBackground(Color.WHITE);
		panel_13.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_13 = new GridBagConstraints();
		gbc_panel_13.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_13.insets = new Insets(0, 0, 5, 0);
		gbc_panel_13.gridx = 0;
		gbc_panel_13.gridy = 1;
		panel_1.add(panel_13, gbc_panel_13);
		panel_13.setLayout(new BorderLayout(0, 0));
		
		// The order of these headers must match the order in which setForm2 adds values to each
		// row, because rows are inserted by position.
		String columnHeader_1[] = {
			"신고서구분","줄번호","신고품목코드","품명/제조회사명/수입업소명","규격","단위",
			"구입기관사업장등록번호","구입기관상호","선납품구분","구입일자","구입량",
			"구입가","개당단가"
		};
		tp_1 = new JSortTablePane(columnHeader_1);
		tp_1.setPreferredSize(new Dimension(100, 140));
		
		table_1 = tp_1.getJGeneralTable();
		table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// Widths are set by column index, so the indices 0 to 12 follow the header array above.
		table_1.setPreferredWidth(0, 60);
		table_1.setPreferredWidth(1, 50);
		table_1.setPreferredWidth(2, 70);
		table_1.setPreferredWidth(3, 165);
		table_1.setPreferredWidth(4, 60);
		table_1.setPreferredWidth(5, 60);
		table_1.setPreferredWidth(6, 110);
		table_1.setPreferredWidth(7, 80);
		table_1.setPreferredWidth(8, 60);
		table_1.setPreferredWidth(9, 60);
		table_1.setPreferredWidth(10, 60);
		table_1.setPreferredWidth(11, 60);
		table_1.setPreferredWidth(12, 60);
		
		panel_13.add(tp_1, BorderLayout.NORTH);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		panel_14.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.anchor = GridBagConstraints.NORTH;
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 2;
		panel_1.add(panel_14, gbc_panel_14);
		panel_14.setLayout(new BorderLayout(0, 0));
		
		// These four headers line up with the four values that setForm3 adds to each row, in the
		// same order.
		String columnHeader_2[] = {
			"줄번호","수진자주민번호","수진자성명","사용일자"
		};
		tp_2 = new JSortTablePane(columnHeader_2);
		tp_2.setPreferredSize(new Dimension(100, 140));
		
		table_2 = tp_2.getJGeneralTable();
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		panel_14.add(tp_2, BorderLayout.CENTER);
		
		textField_1.setEditable(false);
		textField_2.setEditable(false);

		DdmdCellRenderer examCrr = new DdmdCellRenderer(DefaultTableCellRenderer.CENTER);
		// The loop looks up each column by its header text, so header names must stay unique and
		// the array length must equal the column count; one centered renderer is shared by every
		// column of both tables.
		for(int i = 0; i < table_1.getColumnCount(); i++){ // 수정불가
			table_1.setColumnEditable(i,false);
			table_1.getColumn(columnHeader_1[i]).setCellRenderer(examCrr);
		}
		for(int i = 0; i < table_2.getColumnCount(); i++){ // 수정불가
			table_2.setColumnEditable(i,false);
			table_2.getColumn(columnHeader_2[i]).setCellRenderer(examCrr);
		}
		textField_1.setBackground(new Color(255, 255, 255));
		textField_2.setBackground(new Color(255, 255, 255));
		
		// Disabling the default close routes the close box through close(), so both ways of
		// closing the window take the same path.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});

	}

	/**
	 * Only the first record is read. After reading the first 12 bytes, the fields are cut at bytes
	 * 12-15 (form number), 16-23 (institution code), 24-43 (staff name, trimmed), 44-47 (total
	 * count) and 48-1797 (reference note, trimmed). An empty vector leaves every field blank,
	 * because of the clearing at the top.
	 */
	public void setForm1(Vector vecList) throws Exception{
		textField_1.setText("");
		textField_2.setText("");
		textField_3.setText("");
		textField_4.setText("");
		textPane.setText("");
		if(vecList.size() > 0){
			int st = 0, lt = 0;
			// Offsets count EUC-KR bytes, not chars, and a Korean character takes two bytes, so a
			// string must be encoded before it is cut. An unsupported charset would surface as an
			// exception through the throws clause.
			byte[] b1 = ((String)vecList.firstElement()).getBytes("euc-kr");
			st = 0;lt = 12;
			String value1 = comUtl.strChg(b1, st, lt);
			st = 12;lt = 4;
			value1 = comUtl.strChg(b1, st, lt);
			textField_1.setText(value1);
			
			st = 16;lt = 8;
			String value2 = comUtl.strChg(b1, st, lt);
			textField_2.setText(value2);
			
			st = 24;lt = 20;
			String value3 = comUtl.strChg(b1, st, lt);
			textField_3.setText(value3.trim());
			
			st = 44;lt = 4;
			String value4 = comUtl.strChg(b1, st, lt);
			textField_4.setText(value4);
			
			// Start 48 with length 1750 covers bytes 48 through 1797, the last field in this
			// record layout.
			st = 48;lt = 1750;
			String value5 = comUtl.strChg(b1, st, lt);
			textPane.setText(value5.trim());
			// Setting the caret back to 0 keeps the note scrolled to its top after a long text is
			// loaded.
			textPane.setCaretPosition(0);
		}
	}
	/**
	 * Clears table_1 and then turns each record into one row. Fields are contiguous from byte 12:
	 * for example, the last field starts at 452 and has length 10, so a full record reaches byte
	 * 461.
	 */
	public void setForm2(Vector vecList) throws Exception{
		table_1.clearAllData();
		DefaultTableModel dm = (DefaultTableModel)table_1.getModel();
		if(vecList.size() > 0){
			Vector vecTable = vecList;
			for(int i = 0; i < vecTable.size(); i++ ){
				byte[] b = ((String)vecTable.get(i)).getBytes("euc-kr");
				Vector v = new Vector();
				int st =0, lt = 0;

				// The first 12 bytes of each record are not put into any column; the row starts
				// with the 1-byte report type at offset 12.
				st = 12;lt = 1;
				String value0 = comUtl.strChg(b, st, lt);
				v.add(value0);

				st = 13;lt = 3;
				String value1 = comUtl.strChg(b, st, lt);
				v.add(value1);

				st = 16;lt = 8;
				String value2 = comUtl.strChg(b, st, lt);
				v.add(value2);

				st = 24;lt = 140;
				String value3 = comUtl.strChg(b, st, lt);
				// Only the free-text fields (name, spec, unit, trade name) are trimmed; codes,
				// dates and amounts keep any padding they carry.
				v.add(value3.trim());

				st = 164;lt = 140;
				String value4 = comUtl.strChg(b, st, lt);
				v.add(value4.trim());
				
				// value10 holds the unit and is added before value5, so the variable numbers do
				// not follow column order; the add order is what places each value under its
				// header.
				st = 304;lt = 70;
				String value10 = comUtl.strChg(b, st, lt);
				v.add(value10.trim());
				
				st = 374;lt = 17;
				String value5 = comUtl.strChg(b, st, lt);
				v.add(value5);

				st = 391;lt = 35;
				String value6 = comUtl.strChg(b, st, lt);
				v.add(value6.trim());
				
				st = 426;lt = 1;
				String value7 = comUtl.strChg(b, st, lt);
				v.add(value7);

				st = 427;lt = 8;
				String value8 = comUtl.strChg(b, st, lt);
				v.add(value8);
				
				st = 435;lt = 7;
				String value9 = comUtl.strChg(b, st, lt);
				v.add(value9);

				st = 442;lt = 10;
				String value11 = comUtl.strChg(b, st, lt);
				v.add(value11);
				
				st = 452;lt = 10;
				String value12 = comUtl.strChg(b, st, lt);
				v.add(value12);
	
				// Inserting at index i with i rising from 0 is the same as appending, so rows keep
				// the order of the input vector.
				dm.insertRow(i, v);
			}
		}
	}

	/**
	 * Same scheme for table_2: line number at 13-15, resident number at 16-28, name at 29-48 (not
	 * trimmed) and use date at 49-56. A record therefore needs at least 57 bytes.
	 */
	public void setForm3(Vector vecList) throws Exception{
		table_2.clearAllData();
		DefaultTableModel dm = (DefaultTableModel)table_2.getModel();
		if(vecList.size() > 0){
			Vector vecTable = vecList;
			for(int i = 0; i < vecTable.size(); i++ ){
				byte[] b = ((String)vecTable.get(i)).getBytes("euc-kr");
				Vector v = new Vector();
				int st =0, lt = 0;
				st = 12;lt = 1;
				
				st = 13;lt = 3;
				String value1 = comUtl.strChg(b, st, lt);
				v.add(value1);

				st = 16;lt = 13;
				String value2 = comUtl.strChg(b, st, lt);
				v.add(value2);

				st = 29;lt = 20;
				String value3 = comUtl.strChg(b, st, lt);
				v.add(value3);

				st = 49;lt = 8;
				String value4 = comUtl.strChg(b, st, lt);
				v.add(value4);

				dm.insertRow(i, v);
			}
		}
	}

	/**
	 * Sets a fixed 1000x550 size before centering it. On a 1920x1080 screen, x = 960 - 500 = 460
	 * and y = 540 - 275 = 265. Resizing is then switched off.
	 */
	public void viewForm(){
		this.setSize(new Dimension(1000,550));
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frm=this.getSize();
		int xpos=(int)(screen.getWidth()/2.0-frm.getWidth()/2.0);
        int ypos=(int)(screen.getHeight()/2.0-frm.getHeight()/2.0);
		setLocation(xpos,ypos);
		
		setResizable(false);
		setVisible(true);
	}
	
	/**
	 * The listener is removed before the new items are added. Adding the first item to an empty
	 * combo box selects it and fires a SELECTED event, and without the removal that would trigger
	 * a reload. Removing the listener before adding it back also keeps this frame registered at
	 * most once.
	 */
	public void setComboListApl(Vector<String> apl_noList){
		comboBox.removeAllItems();
		comboBox.removeItemListener(this);
		if(apl_noList.size() > 0){
			for (int i = 0; i < apl_noList.size(); i++) {
				comboBox.addItem(apl_noList.get(i));
			}
		}
		comboBox.addItemListener(this);
	}
	
	/**
	 * Same pattern as setComboListApl: the list is refilled with the listener detached, so the
	 * automatic selection of the first item fires no handler.
	 */
	public void setComboListReport(Vector<String> report_tpList){
		comboBox_1.removeAllItems();
		comboBox_1.removeItemListener(this);
		for (int i = 0; i < report_tpList.size(); i++) {
			comboBox_1.addItem(report_tpList.get(i));
		}
		comboBox_1.addItemListener(this);
	}

	/**
	 * ItemListener
	 */
	public void itemStateChanged(ItemEvent e) {
		// The controller is fetched through its static accessor on every item event before the
		// event is checked.
		SViewTreatmentDrugBuyNotice030Controller controller = SViewTreatmentDrugBuyNotice030Controller.getController();
		// DESELECTED events are skipped, so one change of selection
		// triggers a single reload, not two.
		if(e.getStateChange()==ItemEvent.SELECTED){
			// Only comboBox is handled; a change in comboBox_1 does nothing until the search
			// button is pressed.
			if (e.getSource() == comboBox) {
				String aplNo = (String) comboBox.getSelectedItem();
				// The report list for the chosen application number is requested first, and only
				// after that is setComboListReportForm called.
				controller.getReportList(aplNo);
				controller.setComboListReportForm();
			}
		}
	}

	/**
	 * ActionListener
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == button){
			SViewTreatmentDrugBuyNotice030Controller controller = SViewTreatmentDrugBuyNotice030Controller.getController();
			// getSelectedItem returns null when a combo box is empty, and that null is passed to
			// loadForm unchanged.
			String apl_no = (String)comboBox.getSelectedItem();
			String report_tp = (String)comboBox_1.getSelectedItem();
			try {
				controller.loadForm(apl_no, report_tp);
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}

		if(e.getSource() == button_1){
			close();
		}
	}
	
	/**
	 * The single exit path for both the close button and the close box; it only disposes this
	 * frame.
	 */
	public void close()
	{
		dispose();
	}
}
