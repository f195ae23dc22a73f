/*
 * Shows one medical and dental claim statement in a read-only Swing window: a search bar at the
 * top takes a bill number and a statement serial number, and a scrolling body shows general
 * details followed by four tables. The public setForm1 to setForm5 methods each take a Vector of
 * fixed-width record strings and fill one section. setForm1 cuts its single record by euc-kr byte
 * offsets, while the others cut each record by character index into one table row. insertComboList
 * fills the serial-number combo, and viewForm sizes, centres and shows the frame. Button clicks
 * are passed to SViewMedicalDentalSpec081Controller, and both the close button and the window's
 * close box end in close().
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.JSortTablePane;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewMedicalDentalSpec081Controller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Every widget is a final field so that the setForm methods can fill it after construction. The
 * frame is also its own ActionListener for the three buttons and tells them apart by event source.
 */
public class SViewMedicalDentalSpec081Frm extends JFrame implements ActionListener {


	//콤포넌트용 변수 초기화(필드에서)
	private final JTextField textField;
	private final DdmdSortTable table_dc; //일수테이블
	private final DdmdSortTable table_1; //상병내역테이블
	private final DdmdSortTable table_2; //진료내역테이블
	private final DdmdSortTable table_3; //처방전교부내역테이블
	private final DdmdSortTable table_4; //특정내역테이블
	private final JComboBox comboBox_1; //명세서일련번호콤보
	private final JTextField textField_2; //서식번호
	private final JTextField textField_3; //요양기관기호
	private final JTextField textField_4; //사업장기호
	private final JTextField textField_5; //의료급여구분
	private final JSortTablePane tp_1; //상병내역 테이블용 조각천
	private final JSortTablePane tp_2; //진료내역 테이블용 조각천
	private final JSortTablePane tp_3; //처방전 테이블용 조각천
	private final JSortTablePane tp_4; //특정내역 테이블용 조각천
	private final JSortTablePane tp_dc; //일수 테이블용 조각천
	/**
	 * textField_6 to textField_31 show the general details. setForm1 fills each one from its own
	 * byte slice of the first record. textField_21 to textField_31 hold amounts that are passed
	 * through dao.makeComma before they are set.
	 */
	private final JTextField textField_6;
	private final JTextField textField_7;
	private final JTextField textField_8;
	private final JTextField textField_9;
	private final JTextField textField_10;
	private final JTextField textField_11;
	private final JTextField textField_12;
	private final JTextField textField_13;
	private final JTextField textField_14;
	private final JTextField textField_15;
	private final JTextField textField_16;
	private final JTextField textField_17;
	private final JTextField textField_18;
	private final JTextField textField_19;
	private final JTextField textField_20;
	private final JTextField textField_21;
	private final JTextField textField_22;
	private final JTextField textField_23;
	private final JTextField textField_24;
	private final JTextField textField_25;
	private final JTextField textField_26;
	private final JTextField textField_27;
	private final JTextField textField_28;
	private final JTextField textField_29;
	private final JTextField textField_30;
	private final JTextField textField_31;
	
//======================================================================
    //공통모듈생성
    CEcom comUtl=new CEcom();
	/**
	 * In this class dao is used only through makeComma and makePoint, to format amounts and
	 * decimals for display. comUtl supplies strChg, which setForm1 uses to cut slices out of the
	 * byte array.
	 */
	SviewDAO dao=new SviewDAO();
	/**
	 * textField_1 and textField_32 to textField_35 are added to the layout but made invisible.
	 * Each gets the single character at position 15 of the first record passed to setForm1,
	 * setForm2, setForm3, setForm4 and setForm5 respectively. GridBagLayout gives invisible
	 * components no space, so they do not move the visible columns.
	 */
	private final JTextField textField_1;
	private final JTextField textField_32;
	private final JTextField textField_33;
	private final JTextField textField_34;
	private final JTextField textField_35;
	/**
	 * button runs the search by bill and serial number, button_2 calls the controller's dmdCall,
	 * and button_1 closes the window. actionPerformed compares the event source with each of these
	 * references.
	 */
	private final JButton button;
	private final JButton button_1;
	private final JButton button_2;
	

	/**
	 * Builds the whole window. A left-aligned search bar goes at BorderLayout.NORTH, and at CENTER
	 * a scroll pane holds one panel that stacks, top to bottom, the general details, the diseases
	 * table, the treatment table, the prescription table and the special-entry table. The
	 * constructor ends by making fields and table columns read-only and routing the window's close
	 * box to close(). No data is loaded here, so every table starts empty until a setForm method
	 * runs.
	 */
	public SViewMedicalDentalSpec081Frm() {
		setTitle("의,치과 요양급여비용 명세서(ver.081)");
		this.setIconImage(ImageContainer.get("logo"));
		
		JPanel panel_8 = new JPanel();
		// A new JPanel uses FlowLayout by default, so the cast holds; it is done only to switch
		// the alignment to LEFT.
		FlowLayout flowLayout = (FlowLayout) panel_8.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		getContentPane().add(panel_8, BorderLayout.NORTH);
		
		panel_8.setBackground(new Color(255, 255, 255));
		JPanel panel_7 = new SubPanel();
		panel_8.add(panel_7);
		panel_7.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		JPanel panel_4 = new SubPanel();
		panel_4.setBorder(null);
		panel_7.add(panel_4);

		GridBagLayout gbl_panel_4 = new GridBagLayout();
		// In GridBagLayout, columnWidths act as minimum widths for each grid column. Column 7 is
		// kept for the blank spacer label that separates the two inputs from the three buttons,
		// and it is the only column with weight 1.0.
		gbl_panel_4.columnWidths = new int[]{19, 0, 76, 30, 67, 19, 18, 306, 0, 0, 0, 0};
		gbl_panel_4.rowHeights = new int[]{21, 0};
		gbl_panel_4.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_4.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_4.setLayout(gbl_panel_4);
		SubLabel label = new SubLabel("청구 번호");
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.anchor = GridBagConstraints.WEST;
		gbc_label.insets = new Insets(0, 0, 0, 5);
		gbc_label.gridx = 1;
		gbc_label.gridy = 0;
		panel_4.add(label, gbc_label);
		
		// Unlike the detail fields, this field stays editable because the bill number is typed
		// here. setColumns(6) only sets the preferred width and does not limit how many characters
		// can be entered.
		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.anchor = GridBagConstraints.WEST;
		gbc_textField.insets = new Insets(0, 0, 0, 5);
		gbc_textField.gridx = 2;
		gbc_textField.gridy = 0;
		panel_4.add(textField, gbc_textField);
		textField.setColumns(6);
		
		SubLabel label_1 = new SubLabel("명세서 일련번호");
		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_label_1.insets = new Insets(0, 0, 0, 5);
		gbc_label_1.gridx = 4;
		gbc_label_1.gridy = 0;
		panel_4.add(label_1, gbc_label_1);
		
		// The combo is editable, and insertComboList is the only method in this class that puts
		// items into it.
		comboBox_1 = new JComboBox();
		comboBox_1.setEditable(true);
		GridBagConstraints gbc_comboBox_1 = new GridBagConstraints();
		gbc_comboBox_1.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_1.anchor = GridBagConstraints.NORTHWEST;
		gbc_comboBox_1.gridx = 5;
		gbc_comboBox_1.gridy = 0;
		panel_4.add(comboBox_1, gbc_comboBox_1);
		
		// A label made of blanks serves as a fixed gap in column 7; its width comes from how the
		// font renders the spaces.
		JLabel label_36 = new JLabel("                                                                   ");
		GridBagConstraints gbc_label_36 = new GridBagConstraints();
		gbc_label_36.insets = new Insets(0, 0, 0, 5);
		gbc_label_36.gridx = 7;
		gbc_label_36.gridy = 0;
		panel_4.add(label_36, gbc_label_36);
		
		// All three Button instances are built from dotted strings and report to this frame's
		// actionPerformed. The listener is registered once per button, so each click produces one
		// call.
		button = new Button("button.search");
		button.addActionListener(this);
		GridBagConstraints gbc_button = new GridBagConstraints();
		gbc_button.insets = new Insets(0, 0, 0, 5);
		gbc_button.gridx = 8;
		gbc_button.gridy = 0;
		panel_4.add(button, gbc_button);
		
		button_2 = new Button("button.billsearch");
		GridBagConstraints gbc_button_2 = new GridBagConstraints();
		gbc_button_2.insets = new Insets(0, 0, 0, 5);
		gbc_button_2.gridx = 9;
		gbc_button_2.gridy = 0;
		panel_4.add(button_2, gbc_button_2);
		button_2.addActionListener(this);

		
		button_1 = new Button("button.bkclose");
		GridBagConstraints gbc_button_1 = new GridBagConstraints();
		gbc_button_1.gridx = 10;
		gbc_button_1.gridy = 0;
		panel_4.add(button_1, gbc_button_1);
		button_1.addActionListener(this);
		
		// Everything below the search bar scrolls together inside this pane; panel_1 becomes its
		// viewport view.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBackground(new Color(255, 255, 255));
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[] {72, 0};
		// Rows 0 to 4 hold the five sections. Rows 3, 4 and 5 carry weight 1.0, so extra height is
		// shared between the prescription section, the special-entry section and a sixth row that
		// holds no component.
		gbl_panel_1.rowHeights = new int[] {155, 59, 0, 42, 0, 0, 0};
		gbl_panel_1.columnWeights = new double[] {1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[] {0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 0.0};
		panel_1.setLayout(gbl_panel_1);
		panel_1.setBackground(new Color(255, 255, 255));
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		// panel_2 stacks its sub-panels in its own grid. Codes are in row 0, names and the
		// claim-section box in row 1, day counts in row 2, panel_11 (which gets no children) in
		// row 3, and amounts in row 4.
		panel_2.setBorder(new TitledBorder(null, "일반내역", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.fill = GridBagConstraints.BOTH;
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		gbl_panel_2.columnWidths = new int[]{954, 0};
		gbl_panel_2.rowHeights = new int[]{0, 40, 50, 0, 58, 0};
		gbl_panel_2.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_2.rowWeights = new double[]{0.0, 1.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);
		
		JPanel panel_3 = new JPanel();
		panel_3.setBackground(Color.WHITE);
		panel_3.setBorder(null);
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_3.gridx = 0;
		gbc_panel_3.gridy = 0;
		panel_2.add(panel_3, gbc_panel_3);
		GridBagLayout gbl_panel_3 = new GridBagLayout();
		// Columns follow a repeating pattern of label, field and stretchable gap. Columns 2, 5, 8,
		// 11 and 14 carry weight 1.0 and hold nothing, so any extra width spreads out between the
		// six label and field pairs.
		gbl_panel_3.columnWidths = new int[]{60, 0, 0, 146, 0, 0, 130, 0, 0, 113, 0, 0, 82, 0, 0, 89, 0, 0};
		gbl_panel_3.rowHeights = new int[]{15, 0};
		gbl_panel_3.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_3.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_3.setLayout(gbl_panel_3);
		
		SubLabel label_3 = new SubLabel("서식번호");
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.anchor = GridBagConstraints.EAST;
		gbc_label_3.insets = new Insets(0, 0, 0, 5);
		gbc_label_3.gridx = 0;
		gbc_label_3.gridy = 0;
		panel_3.add(label_3, gbc_label_3);
		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.WEST;
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 1;
		gbc_textField_2.gridy = 0;
		panel_3.add(textField_2, gbc_textField_2);
		// The column count only sizes the field. setForm1 writes a 4-byte slice here, and a
		// JTextField scrolls text that is wider than it is.
		textField_2.setColumns(3);
		
		SubLabel label_4 = new SubLabel("요양(의료급여)기관기호");
		GridBagConstraints gbc_label_4 = new GridBagConstraints();
		gbc_label_4.anchor = GridBagConstraints.EAST;
		gbc_label_4.insets = new Insets(0, 0, 0, 5);
		gbc_label_4.gridx = 3;
		gbc_label_4.gridy = 0;
		panel_3.add(label_4, gbc_label_4);
		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.WEST;
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 4;
		gbc_textField_3.gridy = 0;
		panel_3.add(textField_3, gbc_textField_3);
		textField_3.setColumns(5);
		
		SubLabel lblNewLabel_3 = new SubLabel("사업장(보장기관)기호");
		GridBagConstraints gbc_lblNewLabel_3 = new GridBagConstraints();
		gbc_lblNewLabel_3.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_3.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_3.gridx = 6;
		gbc_lblNewLabel_3.gridy = 0;
		panel_3.add(lblNewLabel_3, gbc_lblNewLabel_3);
		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.anchor = GridBagConstraints.WEST;
		gbc_textField_4.insets = new Insets(0, 0, 0, 5);
		gbc_textField_4.gridx = 7;
		gbc_textField_4.gridy = 0;
		panel_3.add(textField_4, gbc_textField_4);
		textField_4.setColumns(7);
		
		SubLabel label_5 = new SubLabel("의료급여종별구분");
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.anchor = GridBagConstraints.EAST;
		gbc_label_5.insets = new Insets(0, 0, 0, 5);
		gbc_label_5.gridx = 9;
		gbc_label_5.gridy = 0;
		panel_3.add(label_5, gbc_label_5);
		textField_5 = new JTextField();
		GridBagConstraints gbc_textField_5 = new GridBagConstraints();
		gbc_textField_5.insets = new Insets(0, 0, 0, 5);
		gbc_textField_5.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_5.gridx = 10;
		gbc_textField_5.gridy = 0;
		panel_3.add(textField_5, gbc_textField_5);
		textField_5.setColumns(1);
		
		SubLabel label_35 = new SubLabel("공상 등 구분");
		GridBagConstraints gbc_label_35 = new GridBagConstraints();
		gbc_label_35.insets = new Insets(0, 0, 0, 5);
		gbc_label_35.anchor = GridBagConstraints.EAST;
		gbc_label_35.gridx = 12;
		gbc_label_35.gridy = 0;
		panel_3.add(label_35, gbc_label_35);
		
		textField_6 = new JTextField();
		GridBagConstraints gbc_textField_6 = new GridBagConstraints();
		gbc_textField_6.insets = new Insets(0, 0, 0, 5);
		gbc_textField_6.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_6.gridx = 13;
		gbc_textField_6.gridy = 0;
		panel_3.add(textField_6, gbc_textField_6);
		textField_6.setColumns(1);
		
		SubLabel label_37 = new SubLabel("정액,정율구분");
		GridBagConstraints gbc_label_37 = new GridBagConstraints();
		gbc_label_37.insets = new Insets(0, 0, 0, 5);
		gbc_label_37.anchor = GridBagConstraints.EAST;
		gbc_label_37.gridx = 15;
		gbc_label_37.gridy = 0;
		panel_3.add(label_37, gbc_label_37);
		
		textField_7 = new JTextField();
		GridBagConstraints gbc_textField_7 = new GridBagConstraints();
		gbc_textField_7.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_7.gridx = 16;
		gbc_textField_7.gridy = 0;
		panel_3.add(textField_7, gbc_textField_7);
		textField_7.setColumns(1);
		
		JPanel panel_5 = new JPanel();
		panel_5.setBackground(Color.WHITE);
		panel_5.setBorder(null);
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.insets = new Insets(0, 0, 5, 0);
		gbc_panel_5.fill = GridBagConstraints.BOTH;
		gbc_panel_5.gridx = 0;
		gbc_panel_5.gridy = 1;
		panel_2.add(panel_5, gbc_panel_5);
		GridBagLayout gbl_panel_5 = new GridBagLayout();
		gbl_panel_5.columnWidths = new int[]{0, 41, 0, 0};
		gbl_panel_5.rowHeights = new int[]{0, 0};
		gbl_panel_5.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_panel_5.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_5.setLayout(gbl_panel_5);
		
		// panel_5 puts the names block (panel_9) at column 0 and the claim-section box (panel_6)
		// at column 2. Column 1 is its only weighted column, so extra width opens a gap between
		// the two blocks.
		JPanel panel_6 = new JPanel();
		panel_6.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.gridx = 2;
		gbc_panel_6.gridy = 0;
		panel_5.add(panel_6, gbc_panel_6);
		panel_6.setBorder(new TitledBorder(null, "청구구분", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		GridBagLayout gbl_panel_6 = new GridBagLayout();
		gbl_panel_6.columnWidths = new int[]{46, 0, 64, 0, 95, 0, 0};
		gbl_panel_6.rowHeights = new int[]{0, 0, 0};
		gbl_panel_6.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_6.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_6.setLayout(gbl_panel_6);
		
		SubLabel label_8 = new SubLabel("코 드");
		GridBagConstraints gbc_label_8 = new GridBagConstraints();
		gbc_label_8.insets = new Insets(0, 0, 5, 5);
		gbc_label_8.anchor = GridBagConstraints.WEST;
		gbc_label_8.gridx = 0;
		gbc_label_8.gridy = 0;
		panel_6.add(label_8, gbc_label_8);
		
		textField_8 = new JTextField();
		GridBagConstraints gbc_textField_8 = new GridBagConstraints();
		gbc_textField_8.anchor = GridBagConstraints.WEST;
		gbc_textField_8.insets = new Insets(0, 0, 5, 5);
		gbc_textField_8.gridx = 1;
		gbc_textField_8.gridy = 0;
		panel_6.add(textField_8, gbc_textField_8);
		textField_8.setColumns(1);
		// setEditable(false) lets the look and feel switch to its inactive text background. The
		// explicit white afterwards keeps read-only values looking like ordinary fields, and the
		// same pair of calls is repeated for every display field.
		textField_8.setEditable(false);
		textField_8.setBackground(new Color(255,255,255));
		
		SubLabel label_9 = new SubLabel("접수번호");
		GridBagConstraints gbc_label_9 = new GridBagConstraints();
		gbc_label_9.insets = new Insets(0, 0, 5, 5);
		gbc_label_9.anchor = GridBagConstraints.WEST;
		gbc_label_9.gridx = 2;
		gbc_label_9.gridy = 0;
		panel_6.add(label_9, gbc_label_9);
		
		textField_9 = new JTextField();
		GridBagConstraints gbc_textField_9 = new GridBagConstraints();
		gbc_textField_9.anchor = GridBagConstraints.WEST;
		gbc_textField_9.insets = new Insets(0, 0, 5, 5);
		gbc_textField_9.gridx = 3;
		gbc_textField_9.gridy = 0;
		panel_6.add(textField_9, gbc_textField_9);
		textField_9.setColumns(5);
		textField_9.setEditable(false);
		textField_9.setBackground(new Color(255,255,255));
		
		SubLabel label_10 = new SubLabel("명세서일련번호");
		GridBagConstraints gbc_label_10 = new GridBagConstraints();
		gbc_label_10.insets = new Insets(0, 0, 5, 5);
		gbc_label_10.anchor = GridBagConstraints.WEST;
		gbc_label_10.gridx = 4;
		gbc_label_10.gridy = 0;
		panel_6.add(label_10, gbc_label_10);
		
		textField_10 = new JTextField();
		GridBagConstraints gbc_textField_10 = new GridBagConstraints();
		gbc_textField_10.anchor = GridBagConstraints.WEST;
		gbc_textField_10.insets = new Insets(0, 0, 5, 0);
		gbc_textField_10.gridx = 5;
		gbc_textField_10.gridy = 0;
		panel_6.add(textField_10, gbc_textField_10);
		textField_10.setColumns(3);
		textField_10.setEditable(false);
		textField_10.setBackground(new Color(255,255,255));

		SubLabel lblNewLabel_12 = new SubLabel("사유코드");
		GridBagConstraints gbc_lblNewLabel_12 = new GridBagConstraints();
		gbc_lblNewLabel_12.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_12.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_12.gridx = 0;
		gbc_lblNewLabel_12.gridy = 1;
		panel_6.add(lblNewLabel_12, gbc_lblNewLabel_12);
		
		textField_11 = new JTextField();
		GridBagConstraints gbc_textField_11 = new GridBagConstraints();
		gbc_textField_11.insets = new Insets(0, 0, 0, 5);
		gbc_textField_11.anchor = GridBagConstraints.WEST;
		gbc_textField_11.gridx = 1;
		gbc_textField_11.gridy = 1;
		panel_6.add(textField_11, gbc_textField_11);
		textField_11.setColumns(2);
		textField_11.setEditable(false);
		textField_11.setBackground(new Color(255,255,255));

		
		SubLabel label_38 = new SubLabel("최초입원개시일");
		GridBagConstraints gbc_label_38 = new GridBagConstraints();
		gbc_label_38.anchor = GridBagConstraints.WEST;
		gbc_label_38.insets = new Insets(0, 0, 0, 5);
		gbc_label_38.gridx = 2;
		gbc_label_38.gridy = 1;
		panel_6.add(label_38, gbc_label_38);
		
		textField_12 = new JTextField();
		GridBagConstraints gbc_textField_12 = new GridBagConstraints();
		gbc_textField_12.insets = new Insets(0, 0, 0, 5);
		gbc_textField_12.anchor = GridBagConstraints.WEST;
		gbc_textField_12.gridx = 3;
		gbc_textField_12.gridy = 1;
		panel_6.add(textField_12, gbc_textField_12);
		textField_12.setColumns(5);
		textField_12.setEditable(false);
		textField_12.setBackground(new Color(255,255,255));
		
		JPanel panel_9 = new JPanel();
		panel_9.setBackground(Color.WHITE);
		panel_9.setBorder(null);
		GridBagConstraints gbc_panel_9 = new GridBagConstraints();
		gbc_panel_9.insets = new Insets(0, 0, 0, 5);
		gbc_panel_9.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_9.gridx = 0;
		gbc_panel_9.gridy = 0;
		panel_5.add(panel_9, gbc_panel_9);
		GridBagLayout gbl_panel_9 = new GridBagLayout();
		gbl_panel_9.columnWidths = new int[]{112, 0, 105, 0, 0};
		gbl_panel_9.rowHeights = new int[]{0, 0, 0};
		gbl_panel_9.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_9.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_9.setLayout(gbl_panel_9);
		
		SubLabel lblNewLabel_13 = new SubLabel("가입자(세대주)성명");
		GridBagConstraints gbc_lblNewLabel_13 = new GridBagConstraints();
		gbc_lblNewLabel_13.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_13.gridx = 0;
		gbc_lblNewLabel_13.gridy = 0;
		panel_9.add(lblNewLabel_13, gbc_lblNewLabel_13);
		
		textField_13 = new JTextField();
		GridBagConstraints gbc_textField_13 = new GridBagConstraints();
		gbc_textField_13.insets = new Insets(0, 0, 5, 5);
		gbc_textField_13.gridx = 1;
		gbc_textField_13.gridy = 0;
		panel_9.add(textField_13, gbc_textField_13);
		// textField_13 to textField_18 are created editable here and are only made read-only near
		// the end of the constructor, together with the code fields of the first row.
		textField_13.setColumns(10);
		
		SubLabel lblNewLabel_14 = new SubLabel("증번호(보장시설기호)");
		GridBagConstraints gbc_lblNewLabel_14 = new GridBagConstraints();
		gbc_lblNewLabel_14.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_14.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_14.gridx = 2;
		gbc_lblNewLabel_14.gridy = 0;
		panel_9.add(lblNewLabel_14, gbc_lblNewLabel_14);
		
		textField_14 = new JTextField();
		GridBagConstraints gbc_textField_14 = new GridBagConstraints();
		gbc_textField_14.insets = new Insets(0, 0, 5, 0);
		gbc_textField_14.gridx = 3;
		gbc_textField_14.gridy = 0;
		panel_9.add(textField_14, gbc_textField_14);
		textField_14.setColumns(10);
		
		SubLabel label_14 = new SubLabel("수진자 성명");
		GridBagConstraints gbc_label_14 = new GridBagConstraints();
		gbc_label_14.insets = new Insets(0, 0, 0, 5);
		gbc_label_14.anchor = GridBagConstraints.WEST;
		gbc_label_14.gridx = 0;
		gbc_label_14.gridy = 1;
		panel_9.add(label_14, gbc_label_14);
		
		textField_15 = new JTextField();
		GridBagConstraints gbc_textField_15 = new GridBagConstraints();
		gbc_textField_15.anchor = GridBagConstraints.WEST;
		gbc_textField_15.insets = new Insets(0, 0, 0, 5);
		gbc_textField_15.gridx = 1;
		gbc_textField_15.gridy = 1;
		panel_9.add(textField_15, gbc_textField_15);
		textField_15.setColumns(10);
		
		SubLabel lblNewLabel_15 = new SubLabel("수진자 주민등록번호");
		GridBagConstraints gbc_lblNewLabel_15 = new GridBagConstraints();
		gbc_lblNewLabel_15.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_15.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_15.gridx = 2;
		gbc_lblNewLabel_15.gridy = 1;
		panel_9.add(lblNewLabel_15, gbc_lblNewLabel_15);
		
		textField_16 = new JTextField();
		GridBagConstraints gbc_textField_16 = new GridBagConstraints();
		gbc_textField_16.anchor = GridBagConstraints.WEST;
		gbc_textField_16.gridx = 3;
		gbc_textField_16.gridy = 1;
		panel_9.add(textField_16, gbc_textField_16);
		textField_16.setColumns(8);
		
		JPanel panel_10 = new JPanel();
		panel_10.setBackground(Color.WHITE);
		panel_10.setBorder(null);
		GridBagConstraints gbc_panel_10 = new GridBagConstraints();
		gbc_panel_10.insets = new Insets(0, 0, 5, 0);
		gbc_panel_10.fill = GridBagConstraints.BOTH;
		gbc_panel_10.gridx = 0;
		gbc_panel_10.gridy = 2;
		panel_2.add(panel_10, gbc_panel_10);
		GridBagLayout gbl_panel_10 = new GridBagLayout();
		// Column 4 is the only weighted column, so spare width goes between the visit-days count
		// and the visit-date label. Column 6, with a minimum of 628, holds the day table.
		gbl_panel_10.columnWidths = new int[]{0, 0, 111, 0, 0, 49, 628, 0};
		gbl_panel_10.rowHeights = new int[]{0, 0};
		gbl_panel_10.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_10.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_10.setLayout(gbl_panel_10);
		
		SubLabel label_17 = new SubLabel("요양급여일수");
		GridBagConstraints gbc_label_17 = new GridBagConstraints();
		gbc_label_17.insets = new Insets(0, 0, 0, 5);
		gbc_label_17.anchor = GridBagConstraints.EAST;
		gbc_label_17.gridx = 0;
		gbc_label_17.gridy = 0;
		panel_10.add(label_17, gbc_label_17);
		
		textField_17 = new JTextField();
		GridBagConstraints gbc_textField_17 = new GridBagConstraints();
		gbc_textField_17.anchor = GridBagConstraints.WEST;
		gbc_textField_17.insets = new Insets(0, 0, 0, 5);
		gbc_textField_17.gridx = 1;
		gbc_textField_17.gridy = 0;
		panel_10.add(textField_17, gbc_textField_17);
		textField_17.setColumns(2);
		
		SubLabel label_18 = new SubLabel("입원(총내원)일수");
		GridBagConstraints gbc_label_18 = new GridBagConstraints();
		gbc_label_18.insets = new Insets(0, 0, 0, 5);
		gbc_label_18.anchor = GridBagConstraints.EAST;
		gbc_label_18.gridx = 2;
		gbc_label_18.gridy = 0;
		panel_10.add(label_18, gbc_label_18);
		
		textField_18 = new JTextField();
		GridBagConstraints gbc_textField_18 = new GridBagConstraints();
		gbc_textField_18.anchor = GridBagConstraints.WEST;
		gbc_textField_18.insets = new Insets(0, 0, 0, 5);
		gbc_textField_18.gridx = 3;
		gbc_textField_18.gridy = 0;
		panel_10.add(textField_18, gbc_textField_18);
		textField_18.setColumns(2);
		
		SubLabel label_19 = new SubLabel("내원일");
		GridBagConstraints gbc_label_19 = new GridBagConstraints();
		gbc_label_19.anchor = GridBagConstraints.EAST;
		gbc_label_19.insets = new Insets(0, 0, 0, 5);
		gbc_label_19.gridx = 5;
		gbc_label_19.gridy = 0;
		panel_10.add(label_19, gbc_label_19);
		
		JPanel panel_18 = new SubPanel();
		GridBagConstraints gbc_panel_18 = new GridBagConstraints();
		gbc_panel_18.fill = GridBagConstraints.BOTH;
		gbc_panel_18.gridx = 6;
		gbc_panel_18.gridy = 0;
		panel_10.add(panel_18, gbc_panel_18);
		panel_18.setLayout(new BorderLayout(0, 0));
		
		// Builds the headers "1" to "31". The loop runs i from 1 to the array length and stores at
		// i-1, so index 0 holds "1" and index 30 holds "31".
		String[] columHeader_dayCount = new String[31];
		
		for(int i=1; i<=columHeader_dayCount.length; i++)
			columHeader_dayCount[i-1] = ""+i;
		
		// With both scroll bars turned off and a preferred size of 500 by 45, the pane is sized
		// for the header plus the single row that setForm1 inserts.
		tp_dc = new JSortTablePane(columHeader_dayCount);
		tp_dc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		tp_dc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tp_dc.setPreferredSize(new Dimension(500, 45));
		
		table_dc = tp_dc.getJGeneralTable();
		// AUTO_RESIZE_ALL_COLUMNS divides the available width among all 31 day columns, about 16
		// pixels each at the preferred 500 (500 / 31).
		table_dc.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS );
		
		panel_18.add(tp_dc, BorderLayout.CENTER);
		
		JPanel panel_11 = new SubPanel();
		panel_11.setBorder(null);
		GridBagConstraints gbc_panel_11 = new GridBagConstraints();
		gbc_panel_11.insets = new Insets(0, 0, 5, 0);
		gbc_panel_11.fill = GridBagConstraints.BOTH;
		gbc_panel_11.gridx = 0;
		gbc_panel_11.gridy = 3;
		panel_2.add(panel_11, gbc_panel_11);
		GridBagLayout gbl_panel_11 = new GridBagLayout();
		gbl_panel_11.columnWidths = new int[]{60, 0, 0, 45, 0, 0, 82, 0, 0, 70, 0, 0};
		gbl_panel_11.rowHeights = new int[]{0, 0};
		gbl_panel_11.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_11.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_11.setLayout(gbl_panel_11);
		
		JPanel panel_12 = new JPanel();
		panel_12.setBackground(Color.WHITE);
		panel_12.setBorder(null);
		GridBagConstraints gbc_panel_12 = new GridBagConstraints();
		gbc_panel_12.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_12.gridx = 0;
		gbc_panel_12.gridy = 4;
		panel_2.add(panel_12, gbc_panel_12);
		GridBagLayout gbl_panel_12 = new GridBagLayout();
		// The amounts use three rows of label and value pairs. Labels sit in columns 0, 3, 6, 9
		// and 12, with their values one column to the right. Columns 2, 5, 8 and 11 take spare
		// width, and the hidden fields occupy columns 9 to 11 where no visible value sits.
		gbl_panel_12.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0, 62, 0};
		gbl_panel_12.rowHeights = new int[]{0, 26, 0};
		gbl_panel_12.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_12.rowWeights = new double[]{0.0, 0.0, 0.0};
		panel_12.setLayout(gbl_panel_12);
		
		SubLabel label_22 = new SubLabel("도착,입원경로");
		GridBagConstraints gbc_label_22 = new GridBagConstraints();
		gbc_label_22.anchor = GridBagConstraints.WEST;
		gbc_label_22.insets = new Insets(0, 0, 5, 5);
		gbc_label_22.gridx = 0;
		gbc_label_22.gridy = 0;
		panel_12.add(label_22, gbc_label_22);
		
		textField_19 = new JTextField();
		GridBagConstraints gbc_textField_19 = new GridBagConstraints();
		gbc_textField_19.anchor = GridBagConstraints.WEST;
		gbc_textField_19.insets = new Insets(0, 0, 5, 5);
		gbc_textField_19.gridx = 1;
		gbc_textField_19.gridy = 0;
		panel_12.add(textField_19, gbc_textField_19);
		textField_19.setColumns(2);
		textField_19.setEditable(false);
		textField_19.setBackground(new Color(255,255,255));
		
		SubLabel label_23 = new SubLabel("진료결과");
		GridBagConstraints gbc_label_23 = new GridBagConstraints();
		gbc_label_23.anchor = GridBagConstraints.WEST;
		gbc_label_23.insets = new Insets(0, 0, 5, 5);
		gbc_label_23.gridx = 3;
		gbc_label_23.gridy = 0;
		panel_12.add(label_23, gbc_label_23);
		
		textField_20 = new JTextField();
		GridBagConstraints gbc_textField_20 = new GridBagConstraints();
		gbc_textField_20.anchor = GridBagConstraints.WEST;
		gbc_textField_20.insets = new Insets(0, 0, 5, 5);
		gbc_textField_20.gridx = 4;
		gbc_textField_20.gridy = 0;
		panel_12.add(textField_20, gbc_textField_20);
		textField_20.setColumns(1);
		textField_20.setEditable(false);
		textField_20.setBackground(new Color(255,255,255));
		
		textField_1 = new JTextField();
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.insets = new Insets(0, 0, 5, 5);
		gbc_textField_1.gridx = 9;
		gbc_textField_1.gridy = 0;
		panel_12.add(textField_1, gbc_textField_1);
		// textField_1 is disabled, hidden and read-only, so it only carries the value setForm1
		// puts into it and is never shown or typed into.
		textField_1.setEnabled(false);
		textField_1.setVisible(false);
		textField_1.setEditable(false);
		textField_1.setColumns(1);
		
		textField_32 = new JTextField();
		textField_32.setEnabled(false);
		textField_32.setVisible(false);
		GridBagConstraints gbc_textField_32 = new GridBagConstraints();
		gbc_textField_32.insets = new Insets(0, 0, 5, 5);
		gbc_textField_32.gridx = 10;
		gbc_textField_32.gridy = 0;
		panel_12.add(textField_32, gbc_textField_32);
		textField_32.setColumns(1);
		
		textField_35 = new JTextField();
		GridBagConstraints gbc_textField_35 = new GridBagConstraints();
		gbc_textField_35.insets = new Insets(0, 0, 5, 5);
		gbc_textField_35.gridx = 11;
		gbc_textField_35.gridy = 0;
		panel_12.add(textField_35, gbc_textField_35);
		textField_35.setColumns(1);
		textField_35.setVisible(false);
		textField_35.setEditable(false);
		
		SubLabel label_24 = new SubLabel("요양급여비용총액");
		GridBagConstraints gbc_label_24 = new GridBagConstraints();
		gbc_label_24.anchor = GridBagConstraints.WEST;
		gbc_label_24.insets = new Insets(0, 0, 5, 5);
		gbc_label_24.gridx = 12;
		gbc_label_24.gridy = 0;
		panel_12.add(label_24, gbc_label_24);
		
		textField_21 = new JTextField();
		textField_21.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_21 = new GridBagConstraints();
		gbc_textField_21.anchor = GridBagConstraints.WEST;
		gbc_textField_21.insets = new Insets(0, 0, 5, 0);
		gbc_textField_21.gridx = 13;
		gbc_textField_21.gridy = 0;
		panel_12.add(textField_21, gbc_textField_21);
		textField_21.setColumns(7);
		textField_21.setEditable(false);
		textField_21.setBackground(new Color(255,255,255));
		
		SubLabel label_25 = new SubLabel("청구액");
		GridBagConstraints gbc_label_25 = new GridBagConstraints();
		gbc_label_25.anchor = GridBagConstraints.WEST;
		gbc_label_25.insets = new Insets(0, 0, 5, 5);
		gbc_label_25.gridx = 0;
		gbc_label_25.gridy = 1;
		panel_12.add(label_25, gbc_label_25);
		
		textField_24 = new JTextField();
		textField_24.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_24 = new GridBagConstraints();
		gbc_textField_24.anchor = GridBagConstraints.WEST;
		gbc_textField_24.insets = new Insets(0, 0, 5, 5);
		gbc_textField_24.gridx = 1;
		gbc_textField_24.gridy = 1;
		panel_12.add(textField_24, gbc_textField_24);
		textField_24.setColumns(7);
		textField_24.setEditable(false);
		textField_24.setBackground(new Color(255,255,255));
		
		SubLabel label_26 = new SubLabel("지원금");
		GridBagConstraints gbc_label_26 = new GridBagConstraints();
		gbc_label_26.anchor = GridBagConstraints.WEST;
		gbc_label_26.insets = new Insets(0, 0, 5, 5);
		gbc_label_26.gridx = 3;
		gbc_label_26.gridy = 1;
		panel_12.add(label_26, gbc_label_26);
		
		textField_25 = new JTextField();
		textField_25.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_25 = new GridBagConstraints();
		gbc_textField_25.anchor = GridBagConstraints.WEST;
		gbc_textField_25.insets = new Insets(0, 0, 5, 5);
		gbc_textField_25.gridx = 4;
		gbc_textField_25.gridy = 1;
		panel_12.add(textField_25, gbc_textField_25);
		textField_25.setColumns(7);
		textField_25.setEditable(false);
		textField_25.setBackground(new Color(255,255,255));
		
		SubLabel label_27 = new SubLabel("대불금");
		GridBagConstraints gbc_label_27 = new GridBagConstraints();
		gbc_label_27.anchor = GridBagConstraints.WEST;
		gbc_label_27.insets = new Insets(0, 0, 5, 5);
		gbc_label_27.gridx = 6;
		gbc_label_27.gridy = 1;
		panel_12.add(label_27, gbc_label_27);
		
		textField_27 = new JTextField();
		textField_27.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_27 = new GridBagConstraints();
		gbc_textField_27.anchor = GridBagConstraints.WEST;
		gbc_textField_27.insets = new Insets(0, 0, 5, 5);
		gbc_textField_27.gridx = 7;
		gbc_textField_27.gridy = 1;
		panel_12.add(textField_27, gbc_textField_27);
		textField_27.setColumns(7);
		textField_27.setEditable(false);
		textField_27.setBackground(new Color(255,255,255));

		
		SubLabel label_20 = new SubLabel("본인일부 부담금");
		GridBagConstraints gbc_label_20 = new GridBagConstraints();
		gbc_label_20.anchor = GridBagConstraints.WEST;
		gbc_label_20.insets = new Insets(0, 0, 5, 5);
		gbc_label_20.gridx = 9;
		gbc_label_20.gridy = 1;
		panel_12.add(label_20, gbc_label_20);
		
		textField_22 = new JTextField();
		textField_22.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_22 = new GridBagConstraints();
		gbc_textField_22.insets = new Insets(0, 0, 5, 5);
		gbc_textField_22.gridx = 10;
		gbc_textField_22.gridy = 1;
		panel_12.add(textField_22, gbc_textField_22);
		textField_22.setColumns(7);
		textField_22.setEditable(false);
		textField_22.setBackground(new Color(255,255,255));
		
		
		textField_33 = new JTextField();
		textField_33.setEnabled(false);
		textField_33.setVisible(false);
		GridBagConstraints gbc_textField_33 = new GridBagConstraints();
		gbc_textField_33.insets = new Insets(0, 0, 5, 5);
		gbc_textField_33.gridx = 11;
		gbc_textField_33.gridy = 1;
		panel_12.add(textField_33, gbc_textField_33);
		textField_33.setColumns(1);
		
		
		SubLabel label_21 = new SubLabel("본인부담상한액 초과금");
		GridBagConstraints gbc_label_21 = new GridBagConstraints();
		gbc_label_21.fill = GridBagConstraints.VERTICAL;
		gbc_label_21.insets = new Insets(0, 0, 5, 5);
		gbc_label_21.anchor = GridBagConstraints.WEST;
		gbc_label_21.gridx = 12;
		gbc_label_21.gridy = 1;
		panel_12.add(label_21, gbc_label_21);
		
		textField_23 = new JTextField();
		textField_23.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_23 = new GridBagConstraints();
		gbc_textField_23.anchor = GridBagConstraints.WEST;
		gbc_textField_23.insets = new Insets(0, 0, 5, 0);
		gbc_textField_23.gridx = 13;
		gbc_textField_23.gridy = 1;
		panel_12.add(textField_23, gbc_textField_23);
		textField_23.setColumns(7);
		textField_23.setEditable(false);
		textField_23.setBackground(new Color(255,255,255));
		
		SubLabel label_28 = new SubLabel("장애인의료비");
		GridBagConstraints gbc_label_28 = new GridBagConstraints();
		gbc_label_28.anchor = GridBagConstraints.WEST;
		gbc_label_28.insets = new Insets(0, 0, 0, 5);
		gbc_label_28.gridx = 0;
		gbc_label_28.gridy = 2;
		panel_12.add(label_28, gbc_label_28);
		
		textField_26 = new JTextField();
		textField_26.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_26 = new GridBagConstraints();
		gbc_textField_26.anchor = GridBagConstraints.WEST;
		gbc_textField_26.insets = new Insets(0, 0, 0, 5);
		gbc_textField_26.gridx = 1;
		gbc_textField_26.gridy = 2;
		panel_12.add(textField_26, gbc_textField_26);
		textField_26.setColumns(7);
		textField_26.setEditable(false);
		textField_26.setBackground(new Color(255,255,255));
		
		SubLabel label_29 = new SubLabel("진료비총액");
		GridBagConstraints gbc_label_29 = new GridBagConstraints();
		gbc_label_29.anchor = GridBagConstraints.WEST;
		gbc_label_29.insets = new Insets(0, 0, 0, 5);
		gbc_label_29.gridx = 3;
		gbc_label_29.gridy = 2;
		panel_12.add(label_29, gbc_label_29);
		
		textField_28 = new JTextField();
		textField_28.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_28 = new GridBagConstraints();
		gbc_textField_28.insets = new Insets(0, 0, 0, 5);
		gbc_textField_28.anchor = GridBagConstraints.WEST;
		gbc_textField_28.gridx = 4;
		gbc_textField_28.gridy = 2;
		panel_12.add(textField_28, gbc_textField_28);
		textField_28.setColumns(7);
		textField_28.setEditable(false);
		textField_28.setBackground(new Color(255,255,255));
		
		SubLabel label_30 = new SubLabel("보훈청구액");
		GridBagConstraints gbc_label_30 = new GridBagConstraints();
		gbc_label_30.anchor = GridBagConstraints.WEST;
		gbc_label_30.insets = new Insets(0, 0, 0, 5);
		gbc_label_30.gridx = 6;
		gbc_label_30.gridy = 2;
		panel_12.add(label_30, gbc_label_30);
		
		textField_29 = new JTextField();
		textField_29.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_29 = new GridBagConstraints();
		gbc_textField_29.anchor = GridBagConstraints.WEST;
		gbc_textField_29.insets = new Insets(0, 0, 0, 5);
		gbc_textField_29.gridx = 7;
		gbc_textField_29.gridy = 2;
		panel_12.add(textField_29, gbc_textField_29);
		textField_29.setColumns(7);
		textField_29.setEditable(false);
		textField_29.setBackground(new Color(255,255,255));
		
		SubLabel label_31 = new SubLabel("약제상한차액총액");
		GridBagConstraints gbc_label_31 = new GridBagConstraints();
		gbc_label_31.anchor = GridBagConstraints.WEST;
		gbc_label_31.insets = new Insets(0, 0, 0, 5);
		gbc_label_31.gridx = 9;
		gbc_label_31.gridy = 2;
		panel_12.add(label_31, gbc_label_31);
		
		textField_30 = new JTextField();
		textField_30.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_30 = new GridBagConstraints();
		gbc_textField_30.insets = new Insets(0, 0, 0, 5);
		gbc_textField_30.anchor = GridBagConstraints.WEST;
		gbc_textField_30.gridx = 10;
		gbc_textField_30.gridy = 2;
		panel_12.add(textField_30, gbc_textField_30);
		textField_30.setColumns(7);
		textField_30.setEditable(false);
		textField_30.setBackground(new Color(255,255,255));
		
		textField_34 = new JTextField();
		GridBagConstraints gbc_textField_34 = new GridBagConstraints();
		gbc_textField_34.insets = new Insets(0, 0, 0, 5);
		gbc_textField_34.gridx = 11;
		gbc_textField_34.gridy = 2;
		panel_12.add(textField_34, gbc_textField_34);
		textField_34.setColumns(1);
		textField_34.setEnabled(false);
		textField_34.setVisible(false);
		
		SubLabel label_32 = new SubLabel("수진자요양급여비용총액");
		GridBagConstraints gbc_label_32 = new GridBagConstraints();
		gbc_label_32.anchor = GridBagConstraints.WEST;
		gbc_label_32.insets = new Insets(0, 0, 0, 5);
		gbc_label_32.gridx = 12;
		gbc_label_32.gridy = 2;
		panel_12.add(label_32, gbc_label_32);
		
		textField_31 = new JTextField();
		textField_31.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_31 = new GridBagConstraints();
		gbc_textField_31.anchor = GridBagConstraints.WEST;
		gbc_textField_31.gridx = 13;
		gbc_textField_31.gridy = 2;
		panel_12.add(textField_31, gbc_textField_31);
		textField_31.setColumns(7);
		textField_31.setEditable(false);
		textField_31.setBackground(new Color(255,255,255));
		
		
		JPanel panel_13 = new JPanel();
		panel_13.setBackground(Color.WHITE);
		panel_13.setBorder(new TitledBorder(null, "\uC0C1\uBCD1\uB0B4\uC5ED", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_13 = new GridBagConstraints();
		gbc_panel_13.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_13.insets = new Insets(0, 0, 5, 0);
		gbc_panel_13.gridx = 0;
		gbc_panel_13.gridy = 1;
		panel_1.add(panel_13, gbc_panel_13);
		panel_13.setLayout(new BorderLayout(0, 0));
		
		// Two renderers are shared by all tables. examCrr is built with the CENTER alignment
		// constant and examCrrR with RIGHT. The tables below give each column one of them,
		// right-aligned for counts, dosages and amounts and centred for codes and dates.
		DdmdCellRenderer examCrr = new DdmdCellRenderer(DefaultTableCellRenderer.CENTER);
		DdmdCellRenderer examCrrR = new DdmdCellRenderer(DefaultTableCellRenderer.RIGHT);
		
		String[] columnHeader_1 = {"상병분류구분", "상병분류기호", "진료과목", "내과세부 전문과목", "당월요양개시일", 
				"치식구분 우상", "치식구분좌상","치식구분우하","치식구분좌하"};
		
		// JSortTablePane builds its table from the header array, and getJGeneralTable hands back
		// that table, so tp_1 and table_1 refer to the same grid.
		tp_1 = new JSortTablePane(columnHeader_1);
		tp_1.setPreferredSize(new Dimension(90, 120));
		table_1 = tp_1.getJGeneralTable();
		table_1.setAutoResizeMode(DdmdSortTable.AUTO_RESIZE_ALL_COLUMNS);
	
		// Renderers are looked up by header text through getColumn, which in JTable throws
		// IllegalArgumentException for an unknown identifier. The loop also indexes columnHeader_1
		// up to getColumnCount(), so the headers must match those given to the pane one for one.
		for(int i=0;i<table_1.getColumnCount();i++)
			table_1.getColumn(columnHeader_1[i]).setCellRenderer(examCrr);
		
		panel_13.add(tp_1, BorderLayout.CENTER);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		panel_14.setBorder(new TitledBorder(null, "\uC9C4\uB8CC\uB0B4\uC5ED", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.insets = new Insets(0, 0, 5, 0);
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 2;
		panel_1.add(panel_14, gbc_panel_14);
		panel_14.setLayout(new BorderLayout(0, 0));
		
		// The comma after the last header is allowed by Java array initialisers and adds no
		// element. That leaves 17 headers, matching the 17 widths set below.
		String[] columnHeader_2 = {"항","목","줄","코드구분","코드","단가","일투","총투","1회투약량","금액","상한가","약제상한차액","변경일",
				"치식우상","치식좌상","치식우하","치식좌하",};
		tp_2 = new JSortTablePane(columnHeader_2);
		// Keeping the vertical scroll bar always visible keeps the viewport width constant whether
		// or not the rows overflow the 120-pixel height.
		tp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tp_2.setPreferredSize(new Dimension(90, 120));
		table_2 = tp_2.getJGeneralTable();
		table_2.setAutoResizeMode(DdmdSortTable.AUTO_RESIZE_OFF);
		// With AUTO_RESIZE_OFF the widths are kept as given and sum to 936 pixels. The loop runs
		// to getColumnCount(), so this array needs one entry per column or an
		// ArrayIndexOutOfBoundsException is thrown.
		int[] columnHeader_width2 = {20, 20,30,50,60,80,47,47,67,80,80,80,55,55,55,55,55};
		for(int i=0;i<table_2.getColumnCount();i++)
			table_2.setPreferredWidth(i,columnHeader_width2[i]);
		panel_14.add(tp_2, BorderLayout.CENTER);
		
		// Codes, code types and the change date are centred, and so are the four tooth-position
		// columns 13 to 16. Columns 2 and 5 to 11 are right-aligned.
		table_2.getColumn(columnHeader_2[0]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[1]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[3]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[4]).setCellRenderer(examCrr);
		
		table_2.getColumn(columnHeader_2[12]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[13]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[14]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[15]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[16]).setCellRenderer(examCrr);
		
		
		
		table_2.getColumn(columnHeader_2[2]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[5]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[6]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[7]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[8]).setCellRenderer(examCrrR);
		
		table_2.getColumn(columnHeader_2[9]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[10]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[11]).setCellRenderer(examCrrR);
				
		JPanel panel_15 = new JPanel();
		panel_15.setBackground(Color.WHITE);
		panel_15.setBorder(new TitledBorder(null, "\uCC98\uBC29\uC804 \uAD50\uBD80\uB0B4\uC5ED", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_15 = new GridBagConstraints();
		gbc_panel_15.insets = new Insets(0, 0, 5, 0);
		gbc_panel_15.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_15.gridx = 0;
		gbc_panel_15.gridy = 3;
		panel_1.add(panel_15, gbc_panel_15);
		panel_15.setLayout(new BorderLayout(0, 0));
		
		String[] columnHeader_3 = {"처방전교부번호","처방일수","반복조제횟수","줄번호","코드구분","코드","1회투약량","1일투여횟수","총투약일수"};
		tp_3 = new JSortTablePane(columnHeader_3);
		tp_3.setPreferredSize(new Dimension(90, 100));
		table_3 = tp_3.getJGeneralTable();
		// Unlike the treatment table, the prescription table shares its width among all nine
		// columns instead of using fixed widths.
		table_3.setAutoResizeMode(DdmdSortTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_15.add(tp_3, BorderLayout.CENTER);
		
		
		// The prescription number, code type and code are centred. Day counts, the repeat count,
		// the line number, the dosage and the daily frequency are right-aligned.
		table_3.getColumn(columnHeader_3[0]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[1]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[2]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[3]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[4]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[5]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[6]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[7]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[8]).setCellRenderer(examCrrR);
		
		JPanel panel_20 = new JPanel();
		panel_20.setBackground(Color.WHITE);
		panel_20.setBorder(new TitledBorder(null, "\uD2B9\uC815\uB0B4\uC5ED\uAE30\uC7AC\uB780", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_20 = new GridBagConstraints();
		gbc_panel_20.insets = new Insets(0, 0, 5, 0);
		gbc_panel_20.fill = GridBagConstraints.BOTH;
		gbc_panel_20.gridx = 0;
		gbc_panel_20.gridy = 4;
		panel_1.add(panel_20, gbc_panel_20);
		panel_20.setLayout(new BorderLayout(0, 0));
		
		
		String[] columnHeader_4 = {"발생단위구분","처방전교부번호","줄번호","특정내역구분","특정내역"};
		tp_4 = new JSortTablePane(columnHeader_4);
		tp_4.setPreferredSize(new Dimension(90, 100));
		tp_4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		table_4 = tp_4.getJGeneralTable();
		table_4.setAutoResizeMode(DdmdSortTable.AUTO_RESIZE_OFF);
		// The widths sum to 935 pixels. The last column, which shows the free text that setForm5
		// reads from position 39 to the end of each record, gets 570 of them and keeps the default
		// renderer, since none is set for it.
		table_4.setPreferredWidth(0,100);
		table_4.setPreferredWidth(1,100);
		table_4.setPreferredWidth(2,70);
		table_4.setPreferredWidth(3,95);
		table_4.setPreferredWidth(4,570);
		
		table_4.getColumn(columnHeader_4[0]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[1]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[2]).setCellRenderer(examCrrR);
		table_4.getColumn(columnHeader_4[3]).setCellRenderer(examCrr);
		panel_20.add(tp_4, BorderLayout.CENTER);
		
		
		//txt 설정
		textField_1.setEditable(false);
		// These fields were created editable above and are made read-only here. After
		// construction, only the bill number field and the serial-number combo accept input,
		// because the other fields are either read-only or disabled.
		textField_2.setEditable(false);
		textField_3.setEditable(false);
		textField_4.setEditable(false);
		textField_5.setEditable(false);
		textField_6.setEditable(false);
		textField_7.setEditable(false);
		textField_13.setEditable(false);
		textField_14.setEditable(false);
		textField_15.setEditable(false);
		textField_16.setEditable(false);
		textField_17.setEditable(false);
		textField_18.setEditable(false);
		textField_32.setEditable(false);
		
		// Editability is set per column index through DdmdSortTable.setColumnEditable for every
		// column of the four list tables. The day table is not included in these loops.
		for(int i=0; i<table_1.getColumnCount(); i++)
			table_1.setColumnEditable(i, false);
		
		for(int i=0; i<table_2.getColumnCount(); i++)
			table_2.setColumnEditable(i, false);
		for(int i=0; i<table_3.getColumnCount(); i++)
			table_3.setColumnEditable(i, false);
		for(int i=0; i<table_4.getColumnCount(); i++)
			table_4.setColumnEditable(i, false);
		//배경색 설정
		textField_2.setBackground(new Color(255,255,255));
		// White backgrounds for the fields made read-only just above, matching the fields that
		// were whitened where they were created.
		textField_3.setBackground(new Color(255,255,255));
		textField_4.setBackground(new Color(255,255,255));
		textField_5.setBackground(new Color(255,255,255));
		textField_6.setBackground(new Color(255,255,255));
		textField_7.setBackground(new Color(255,255,255));
		textField_13.setBackground(new Color(255,255,255));
		textField_14.setBackground(new Color(255,255,255));
		textField_15.setBackground(new Color(255,255,255));
		textField_16.setBackground(new Color(255,255,255));
		textField_17.setBackground(new Color(255,255,255));
		textField_18.setBackground(new Color(255,255,255));
		
		
		//닫기설정
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);  
		// With DO_NOTHING_ON_CLOSE the close box does nothing by itself, so this listener is what
		// disposes the frame. The close box and button_1 therefore both go through close().
		addWindowListener(new WindowAdapter() {  
		    public void windowClosing(WindowEvent e) {  
		    	close();
		    }  
		});  
	}

	/**
	 * 첫번째 출력셋팅
	 */
	public void setForm1(Vector<String> vecList) throws Exception{
		String resultStr	= "";
		// Only the first element is read, and firstElement throws NoSuchElementException on an
		// empty Vector. The record is encoded as euc-kr so that every offset below counts bytes; a
		// Hangul character takes two bytes in euc-kr, so fields after a name move by byte count,
		// not character count.
		byte[] byteForm1 = vecList.firstElement().getBytes("euc-kr");

		// Each strChg call takes a start offset and a length into byteForm1. The slices are
		// contiguous, each start being the previous start plus its length (0+10 = 10, 10+5 = 15,
		// 15+1 = 16, and so on), and the last slice ends at byte 288.
		resultStr = comUtl.strChg(byteForm1, 0, 10);
		textField.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 10, 5);
		resultStr = comUtl.strChg(byteForm1, 15, 1);
		// Byte 15 goes to the hidden textField_1. setForm2 to setForm5 take position 15 of their
		// own first record, but by character index.
		textField_1.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 16, 4);
		textField_2.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 20, 8);
		textField_3.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 28, 11);
		textField_4.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 39, 1);
		textField_5.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 40, 1);
		textField_6.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 41, 1);
		textField_7.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 42, 1);
		textField_8.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 43, 7);
		textField_9.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 50, 5);
		textField_10.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 55, 2);
		textField_11.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 57, 8);
		textField_12.setText(resultStr);
		// The subscriber name, the card number and the patient name get 20 bytes each, which is up
		// to 10 Hangul characters in euc-kr.
		resultStr = comUtl.strChg(byteForm1, 65, 20);
		textField_13.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 85, 20);
		textField_14.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 105, 20);
		textField_15.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 125, 13);
		textField_16.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 138, 3);
		textField_17.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 141, 3);
		textField_18.setText(resultStr);
		
		
		//-----------------------------------------------------------------------------
		resultStr = comUtl.strChg(byteForm1, 144, 31);
		//내원일 jtable 설정
		Vector<String> dcVector = new Vector<String>(); 
		
		
		// The 31-byte slice from offset 144 is split into one-character strings, one per day
		// column. For a slice beginning "XY", column "1" shows "X" and column "2" shows "Y". If
		// strChg returns fewer than 31 characters, insertRow pads the row with nulls up to the
		// column count and the last days show blank.
		for(int i=0;i<resultStr.length(); i++)
			dcVector.add(resultStr.substring(i,i+1));
			
		// Clearing first keeps the day table at a single row across repeated loads. The cast
		// assumes the table's model is a DefaultTableModel, which is where insertRow comes from.
		table_dc.clearAllData();
		DefaultTableModel dtm = (DefaultTableModel)table_dc.getModel();
		dtm.insertRow(0, dcVector);
		
		resultStr = comUtl.strChg(byteForm1, 175, 2);
		textField_19.setText(resultStr);
		resultStr = comUtl.strChg(byteForm1, 177, 1);
		textField_20.setText(resultStr);
		
		// Eleven 10-byte amount slices, from 178 to 287, are each passed through dao.makeComma
		// before display. They are filled in field-number order from textField_21 to textField_31,
		// but the screen places those fields in a different order. The label beside each field,
		// not its position, tells which slice it shows; for example, 208 goes to the field
		// labelled 청구액.
		resultStr = comUtl.strChg(byteForm1, 178, 10);
		textField_21.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 188, 10);
		textField_22.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 198, 10);
		textField_23.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 208, 10);
		textField_24.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 218, 10);
		textField_25.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 228, 10);
		textField_26.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 238, 10);
		textField_27.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 248, 10);
		textField_28.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 258, 10);
		textField_29.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 268, 10);
		textField_30.setText(dao.makeComma(resultStr));
		resultStr = comUtl.strChg(byteForm1, 278, 10);
		textField_31.setText(dao.makeComma(resultStr));
		
	}

	/**
	 * 두번째 출력셋팅
	 */
	public void setForm2(Vector<String> vecList) throws Exception{
		
		// Replaces the diseases table with one row per record, in record order. Unlike setForm1,
		// the cutting is done with String.substring, so the positions count characters, not euc-kr
		// bytes.
		table_1.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
		
		Vector<String> vecTable_1 = vecList;
		// get(0) on an empty Vector throws ArrayIndexOutOfBoundsException. Since clearAllData has
		// already run, the table is then left empty instead of still showing earlier rows.
		textField_32.setText(vecList.get(0).toString().substring(15,16));
		// insertRow(i, ...) with i counting up from 0 always inserts at the end, so rows appear in
		// the same order as the Vector.
		for (int i = 0; i < vecTable_1.size(); i++) {
			String theRow = vecTable_1.get(i);
			Vector<String> rowData = new Vector<String>();
			
			// Positions 16 to 34 give five fields of 1, 6, 2, 2 and 8 characters, 19 in all,
			// ending at index 35. Every row must therefore be at least 35 characters long.
			rowData.add(theRow.substring(16, 16+1));	//상병분류구분
			rowData.add(theRow.substring(17, 17+6));	//상병분류기호
			rowData.add(theRow.substring(23, 23+2));	//진료과목
			rowData.add(theRow.substring(25, 25+2));	//내과세부 전문과목
			rowData.add(theRow.substring(27, 27+8));	//당월요양개시일
			// Only rows longer than 35 characters carry the four 8-character tooth-position
			// fields, and such a row must reach index 67 for them to be read. Shorter rows give a
			// 5-element row, which insertRow pads with nulls to the 9 columns, leaving the dental
			// cells blank.
			if(theRow.length() > 35) {
				rowData.add(theRow.substring(35, 35+8));	//치식구분
				rowData.add(theRow.substring(43, 43+8));	//치식구분
				rowData.add(theRow.substring(51, 51+8));	//치식구분
				rowData.add(theRow.substring(59, 59+8));	//치식구분
			}
			defaultModel.insertRow(i, rowData);
			
		}
	}

	/**
	 * 세번째 출력셋팅
	 */
	public void setForm3(Vector<String> vecList) throws Exception{

		// Follows the setForm2 pattern for the treatment table. It clears the table, puts the
		// character at position 15 of the first record into the hidden textField_33, then adds one
		// row per record.
		table_2.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_2.getModel();
		
		Vector<String> vecTable_1 = vecList;
		textField_33.setText(vecList.get(0).toString().substring(15,16));
		
		for (int i = 0; i < vecTable_1.size(); i++) {
			String theRow  = vecTable_1.get(i);
			Vector<String> rowData = new Vector<String>();
			
			
			// The thirteen base fields run contiguously from 16 to 99; for example, the
			// 9-character code starts at 25 and the unit price starts at 25+9 = 34. Each row must
			// therefore be at least 99 characters long.
			rowData.add(theRow.substring(16, 16+2));	//항
			rowData.add(theRow.substring(18, 18+2));	//목
			rowData.add(theRow.substring(20, 20+4));	//줄
			rowData.add(theRow.substring(24, 24+1));	//코드구분
			rowData.add(theRow.substring(25, 25+9));	//코드
			// The unit price goes through makePoint and then makeComma. The two dosage fields go
			// through makePoint only, and the three money columns through makeComma only, so what
			// these helpers return is exactly what the cells show.
			rowData.add(dao.makeComma(dao.makePoint(theRow.substring(34, 34+10),2)));	//단가
			rowData.add(dao.makePoint(theRow.substring(44, 44+7),2));	//일투
			rowData.add(theRow.substring(51, 51+3));	//총투
			rowData.add(dao.makePoint(theRow.substring(54, 54+7),2));	//1회투약량
			rowData.add(dao.makeComma(theRow.substring(61, 61+10)));	//금액
			rowData.add(dao.makeComma(theRow.substring(71, 71+10)));	//상한가
			rowData.add(dao.makeComma(theRow.substring(81, 81+10)));	//약제상한차액
			rowData.add(theRow.substring(91, 91+8));	//변경일
			// Rows longer than 99 characters carry four 8-character tooth fields ending at 131.
			// Shorter rows fill 13 of the 17 columns, and insertRow pads the rest with nulls.
			if(theRow.length() > 99) {
				rowData.add(theRow.substring(99, 99+8));	//치식우상
				rowData.add(theRow.substring(107, 107+8));	//치식좌상
				rowData.add(theRow.substring(115, 115+8));	//치식우하
				rowData.add(theRow.substring(123, 123+8));	//치식좌하
			}
			defaultModel.insertRow(i, rowData);
		}
	}

	/**
	 * 네번째 출력셋팅
	 */
	public void setForm4(Vector<String> vecList) throws Exception{
		// Prescription table, filled the same way as in setForm2. The character at position 15 of
		// the first record goes to the hidden textField_34, and an empty Vector throws from get(0)
		// after the table has been cleared.
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_3.getModel();
		
		Vector<String> vecTable_1 = vecList;
		
		textField_34.setText(vecList.get(0).toString().substring(15,16));
		for (int i = 0; i < vecTable_1.size(); i++) {
			String theRow = vecTable_1.get(i);
			Vector<String> rowData = new Vector<String>();
			
			// Nine fields are read contiguously from 16 to 60 (13+3+2+4+1+9+7+2+3 = 44
			// characters), so each row must be at least 60 characters long. Only the single dosage
			// is reformatted, through makePoint; counts and codes are shown exactly as sliced.
			rowData.add(theRow.substring(16, 16+13));	//처방전교부번호
			rowData.add(theRow.substring(29, 29+3));	//처방일수
			rowData.add(theRow.substring(32, 32+2));	//반복조제횟수
			rowData.add(theRow.substring(34, 34+4));	//줄번호
			rowData.add(theRow.substring(38, 38+1));	//코드구분
			rowData.add(theRow.substring(39, 39+9));	//코드
			rowData.add(dao.makePoint(theRow.substring(48, 48+7),2));	//1회투약량
			rowData.add(theRow.substring(55, 55+2));	//1일투여횟수
			rowData.add(theRow.substring(57, 57+3));	//총투약일수
			
			defaultModel.insertRow(i, rowData);
		}
	}

	/**
	 * 다섯번째 출력셋팅
	 */
	public void setForm5(Vector<String> vecList) throws Exception{
		// Special-entry table, using the same clear, hidden-field and one-row-per-record pattern.
		// Here the character at position 15 of the first record goes to textField_35.
		table_4.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_4.getModel();
		
		Vector<String> vecTable_1 = vecList;
		textField_35.setText(vecList.get(0).toString().substring(15,16));;
		
		
		for (int i = 0; i < vecTable_1.size(); i++) {
			String theRow = vecTable_1.get(i);
			Vector<String> rowData = new Vector<String>();
			
			// Four fixed fields occupy positions 16 to 38 (1+13+4+5 = 23 characters). The free
			// text starts at 39 and is trimmed of leading and trailing spaces.
			rowData.add(theRow.substring(16, 16+1));	// 발생단위구분
			rowData.add(theRow.substring(17, 17+13));	// 처방전교부번호
			rowData.add(theRow.substring(30, 30+4));	// 줄번호
			rowData.add(theRow.substring(34, 34+5));	// 특정내역구분
			// Both branches take the text from 39 to the end of the row. For a 739-character row,
			// 39+700 = 739; for any other length, 39+(length-39) = length. A row of exactly 39
			// characters gives an empty entry, and a shorter row makes substring throw.
			if(theRow.length() !=739)
				rowData.add(theRow.substring(39, 39+theRow.length()-39).trim());		// 특정내역		
			else 
				rowData.add(theRow.substring(39, 39+700).trim());		// 특정내역 
			defaultModel.insertRow(i, rowData);
		}
	}

	/**
	 * 창 보이기
	 */
	public void viewForm(){
		//form사이즈 및 위치조정
		this.setSize(1015, 700);
		// setSize runs first so that getSize returns 1015 by 700. On a 1920 by 1080 screen, xpos =
		// (int)(960 - 507.5) = 452 and ypos = 540 - 350 = 190. On a screen smaller than the frame,
		// the values go negative and the frame starts partly off-screen.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frm = this.getSize();
		int xpos = (int)(screen.getWidth()/2.0 - frm.getWidth()/2.0);
		int ypos = (int)(screen.getHeight()/2.0 - frm.getHeight()/2.0);
		this.setLocation(xpos, ypos);		
		// Resizing is turned off once the size is fixed, and content that does not fit scrolls
		// inside the central pane instead.
		this.setResizable(false);
		this.setVisible(true);
	}
	
	/**
	 * 콤보박스 넣기
	 * @param vecList
	 */
	public void insertComboList(Vector<String> vecList){
		// removeAllItems runs first so that repeated calls replace the list instead of adding to
		// it. When the first item goes into an empty combo with no selection, the combo's model
		// selects it, so after a fill the search uses the first serial number unless the user
		// picks or types another.
		comboBox_1.removeAllItems();
		for(String s : vecList){
			comboBox_1.addItem(s);
		}
	}

	//이벤트 컨트롤
	public void actionPerformed(ActionEvent e){
		// The controller is fetched through its static accessor on every click, before the source
		// is checked, so even the close button performs this lookup. The three if statements
		// compare the source by reference, and each event matches at most one button.
		SViewMedicalDentalSpec081Controller conMedi = SViewMedicalDentalSpec081Controller.getDdmdsViewMedicalDentalSpec081Controller();
		if(e.getSource() ==button){
			try {
				// The combo is editable, so a typed serial number is sent as well as a listed one.
				// If the combo is empty, getSelectedItem() returns null. The NullPointerException
				// from toString() is caught below and reported to the user, and the form keeps its
				// current contents.
				conMedi.reloadForm(textField.getText(), comboBox_1.getSelectedItem().toString());
			}
			catch (Exception err) {
				// Failures from the controller are printed to standard error, and the user is told
				// the search did not complete.
				err.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		// dmdCall takes no arguments, so neither the bill number nor the combo selection is read
		// for this button. Failures get the same stack trace and error dialog as the search.
		if(e.getSource() == button_2){
			try {
				conMedi.dmdCall();
			}
			catch (Exception err) {
				err.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		
		if(e.getSource() ==button_1){
			this.close();			
		}
		
	}
	
	/**
	 * dispose releases the frame's native window but keeps the Java object and its fields, so
	 * viewForm can show the same instance again, with its last contents, on a later call.
	 */
	public void close(){
		this.dispose();
	}
	
	
}
