/*
 * Builds a read-only window that shows one pharmacy claim statement: a general section of text
 * fields, a diagnosis-code table, and three detail tables, all filled from fixed-width records.
 * Each setFormN method encodes every record string to EUC-KR bytes and cuts fields out by byte
 * position through CEcom.strChg, formatting amounts with SviewDAO helpers, so all offsets count
 * bytes, not characters. Two editable combo boxes hold the claim number and the statement serial
 * number, and setComboListDmd and setComboListSpec replace their contents. A claim-number change
 * calls SViewDrugSpec081Controller.getSpecSeqNoList and then setComboListSpecForm. The search
 * button passes both combo values to that controller's loadForm, another button calls
 * SViewDemand081Controller.init, and closing disposes the frame.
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
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand081Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDrugSpec081Controller;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * The frame registers itself as the listener for its buttons and combo boxes, so both handlers
 * tell events apart by comparing the event source with the fields below.
 */
public class SViewDrugSpec081Frm extends JFrame implements ItemListener, ActionListener {
	/**
	 * Four sortable tables, each taken from its JSortTablePane: table_1 shows diagnosis codes,
	 * table_2 dispensing lines, table_3 prescription lines and table_4 special-detail entries.
	 * Every column is made non-editable at the end of the constructor.
	 */
	private final DdmdSortTable table_1;
	private final DdmdSortTable table_2;
	private final DdmdSortTable table_3;
	private final DdmdSortTable table_4;
	/**
	 * The scroll panes that own the tables. The constructor sizes them and places them in the
	 * grid, while the setForm methods write data only into the tables.
	 */
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
	private final JSortTablePane tp_3;
	private final JSortTablePane tp_4;
	
	/**
	 * Created with the keys button.search, button.billsearch and button.bkclose. actionPerformed
	 * matches them by identity, so these fields must keep referring to the same instances that
	 * received the listener.
	 */
	private final JButton button;
	private final JButton button_1;
	private final JButton button_2;
	
	/**
	 * comboBox holds claim numbers and comboBox_1 holds statement serial numbers. Neither has an
	 * item listener until the matching setComboList method attaches one.
	 */
	private final JComboBox comboBox;
	private final JComboBox comboBox_1;
	
	/**
	 * The 24 general-section fields, numbered in the order setForm1 fills them from the first
	 * record. textField_8 is created near the end of the constructor, so its own setEditable and
	 * setBackground calls sit next to its creation.
	 */
	private final JTextField textField_1;
	private final JTextField textField_2;
	private final JTextField textField_3;
	private final JTextField textField_4;
	private final JTextField textField_5;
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
	
	/**
	 * comUtl cuts byte slices out of records and dao formats the amounts; each frame makes its own
	 * instances of both.
	 */
	CEcom comUtl = new CEcom();
	SviewDAO dao = new SviewDAO();

	/**
	 * Create the frame.
	 */
	public SViewDrugSpec081Frm() {
		// Builds the whole layout once: a white north toolbar with the two combos and three
		// buttons, then a scroll pane whose grid stacks the general section and the three table
		// sections. No data is loaded here, so every field and table stays empty until setForm1 to
		// setForm5 run.
		setTitle("약국 요양급여비용 명세서(ver.081)");
		setIconImage(ImageContainer.get("logo"));
		
		//toolBar, dropdown
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.NORTH);
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(new Color(255, 255, 255));

		// A left-aligned FlowLayout keeps the labels and combos in one row with 5-pixel gaps.
		JPanel panel_5 = new SubPanel();
		panel_5.setBorder(null);
		panel.add(panel_5);
		panel_5.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

		SubLabel lblNewLabel = new SubLabel("청구 번호");
		panel_5.add(lblNewLabel);

		comboBox = new JComboBox();
		panel_5.add(comboBox);
		// Editable, so the user can type a claim number that is not in the list; the search button
		// reads whatever the combo holds at that moment.
		comboBox.setEditable(true);

		SubLabel lblNewLabel_7 = new SubLabel("명세서 일련번호");
		panel_5.add(lblNewLabel_7);

		comboBox_1 = new JComboBox();
		comboBox_1.setEditable(true);
		panel_5.add(comboBox_1);

		JPanel panel_100 = new SubPanel();
		panel_100.setBorder(null);
		panel.add(panel_100);
		// panel_100 has no layout manager, so each button needs both setLocation and setSize, or
		// it stays zero-sized and cannot be seen. The positions leave 4-pixel gaps: 60 + 61 = 121
		// puts the next button at 125, and 125 + 105 = 230 puts the last one at 234.
		panel_100.setLayout(null);

		button = new Button("button.search");
		button.setLocation(60, 6);
		panel_100.add(button);
		button.setSize(61, 20);
		button.addActionListener(this);

		button_1 = new Button("button.billsearch");
		button_1.setLocation(125, 6);
		panel_100.add(button_1);
		button_1.setSize(105, 20);
		button_1.addActionListener(this);
		
		button_2 = new Button("button.bkclose");
		button_2.setLocation(234, 6);
		panel_100.add(button_2);
		button_2.setSize(61, 20);
		button_2.addActionListener(this);

		JScrollPane scrollPane = new JScrollPane();
		// Only vertical scrolling is offered; content wider than the viewport cannot be scrolled
		// into view.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		scrollPane.setBackground(new Color(255, 255, 255));		

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		// Seven rows. The general section covers rows 0 to 3 through gridheight 4, and the three
		// table sections take rows 4, 5 and 6. Only rows 4 to 6 have weight 1.0, so any extra
		// height goes to the table sections.
		gbl_panel_1.columnWidths = new int[] {891, 10};
		gbl_panel_1.rowHeights = new int[] {30, 0, 0, 0, 0, 42, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0};
		panel_1.setLayout(gbl_panel_1);

		// 일반내역
		panel_1.setBackground(new Color(255, 255, 255));

		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "일반내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_2.gridheight = 4;
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		gbl_panel_2.columnWidths = new int[]{903, 0};
		gbl_panel_2.rowHeights = new int[]{0, 0, 0, 0};
		gbl_panel_2.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_2.rowWeights = new double[]{0.0, 1.0, 1.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);

		//첫번째 라인
		JPanel panel_3 = new JPanel();
		panel_3.setBackground(Color.WHITE);
		panel_3.setBorder(null);
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.gridx = 0;
		gbc_panel_3.gridy = 0;
		panel_2.add(panel_3, gbc_panel_3);
		GridBagLayout gbl_panel_3 = new GridBagLayout();
		// Fourteen columns. Labels sit in columns 0, 3, 6, 9 and 12, and their fields in 1, 4, 7,
		// 10 and 13. The empty columns 2, 5, 8 and 11 have small fixed widths and weight 1.0, so
		// they spread the label/field pairs apart as the panel widens.
		gbl_panel_3.columnWidths = new int[] {56, 0, 17, 0, 73, 19, 0, 93, 20, 0, 0, 18, 35, 0, 0};
		gbl_panel_3.rowHeights = new int[] {15, 0};
		gbl_panel_3.columnWeights = new double[]{0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0, Double.MIN_VALUE};
		gbl_panel_3.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_3.setLayout(gbl_panel_3);

		SubLabel label = new SubLabel("서식번호");
		GridBagConstraints gbc_label_2 = new GridBagConstraints();
		gbc_label_2.insets = new Insets(0, 0, 0, 5);
		gbc_label_2.anchor = GridBagConstraints.WEST;
		gbc_label_2.gridx = 0;
		gbc_label_2.gridy = 0;
		panel_3.add(label, gbc_label_2);

		textField_1 = new JTextField();
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.insets = new Insets(0, 0, 0, 5);
		gbc_textField_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_1.gridx = 1;
		gbc_textField_1.gridy = 0;
		panel_3.add(textField_1, gbc_textField_1);
		// setColumns only sets the preferred width in character units. It does not limit how much
		// text setText can put in, so a 4-byte slice still shows in full in this 3-column field.
		textField_1.setColumns(3);

		SubLabel lblNewLabel_1 = new SubLabel("요양기관(의료급여기관)기호");
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.anchor = GridBagConstraints.EAST;
		gbc_label_3.insets = new Insets(0, 0, 0, 5);
		gbc_label_3.gridx = 3;
		gbc_label_3.gridy = 0;
		panel_3.add(lblNewLabel_1, gbc_label_3);

		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.WEST;
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 4;
		gbc_textField_2.gridy = 0;
		panel_3.add(textField_2, gbc_textField_2);
		textField_2.setColumns(5);

		SubLabel label_1 = new SubLabel("사업장(보장기관)기호");
		GridBagConstraints gbc_label_4 = new GridBagConstraints();
		gbc_label_4.anchor = GridBagConstraints.EAST;
		gbc_label_4.insets = new Insets(0, 0, 0, 5);
		gbc_label_4.gridx = 6;
		gbc_label_4.gridy = 0;
		panel_3.add(label_1, gbc_label_4);

		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.WEST;
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 7;
		gbc_textField_3.gridy = 0;
		panel_3.add(textField_3, gbc_textField_3);
		textField_3.setColumns(7);

		SubLabel label_2 = new SubLabel("의료급여종별구분");
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.anchor = GridBagConstraints.EAST;
		gbc_label_5.insets = new Insets(0, 0, 0, 5);
		gbc_label_5.gridx = 9;
		gbc_label_5.gridy = 0;
		panel_3.add(label_2, gbc_label_5);

		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.insets = new Insets(0, 0, 0, 5);
		gbc_textField_4.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_4.gridx = 10;
		gbc_textField_4.gridy = 0;
		panel_3.add(textField_4, gbc_textField_4);
		textField_4.setColumns(1);

		SubLabel label_3 = new SubLabel("공상 등 구분");
		GridBagConstraints gbc_label_6 = new GridBagConstraints();
		gbc_label_6.anchor = GridBagConstraints.WEST;
		gbc_label_6.insets = new Insets(0, 0, 0, 5);
		gbc_label_6.gridx = 12;
		gbc_label_6.gridy = 0;
		panel_3.add(label_3, gbc_label_6);

		textField_5 = new JTextField();
		GridBagConstraints gbc_textField_5 = new GridBagConstraints();
		gbc_textField_5.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_5.gridx = 13;
		gbc_textField_5.gridy = 0;
		panel_3.add(textField_5, gbc_textField_5);
		textField_5.setColumns(1);

		//두번째 라인
		JPanel panel_8 = new JPanel();
		panel_8.setBackground(Color.WHITE);
		panel_8.setBorder(null);
		GridBagConstraints gbc_panel_8 = new GridBagConstraints();
		gbc_panel_8.insets = new Insets(0, 0, 5, 0);
		gbc_panel_8.fill = GridBagConstraints.BOTH;
		gbc_panel_8.gridx = 0;
		gbc_panel_8.gridy = 1;
		panel_2.add(panel_8, gbc_panel_8);
		GridBagLayout gbl_panel_8 = new GridBagLayout();
		// Row two puts the subscriber block (panel_9) in column 0 and the claim-type box
		// (panel_10) in column 2. Column 1 between them has weight 1.0 and takes the spare width.
		gbl_panel_8.columnWidths = new int[] {0, 41, 0, 0};
		gbl_panel_8.rowHeights = new int[] {0, 0};
		gbl_panel_8.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_panel_8.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_8.setLayout(gbl_panel_8);

		JPanel panel_10 = new SubPanel();
		panel_10.setBackground(Color.WHITE);
		// A two-row grid: code and receipt number on row 0, reason code and statement serial
		// number on row 1. The serial-number label and textField_8 are added to row 1 later in the
		// constructor; their grid position, not the order of the add calls, decides where they
		// appear.
		panel_10.setBorder(new TitledBorder(null, "청구구분", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_10 = new GridBagConstraints();
		gbc_panel_10.insets = new Insets(0, 0, 5, 0);
		gbc_panel_10.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_10.gridx = 2;
		gbc_panel_10.gridy = 0;
		panel_8.add(panel_10, gbc_panel_10);
		GridBagLayout gbl_panel_10 = new GridBagLayout();
		gbl_panel_10.columnWidths = new int[] {46, 0, 64, 0, 95, 0};
		gbl_panel_10.rowHeights = new int[] {0, 0, 0};
		gbl_panel_10.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_10.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_10.setLayout(gbl_panel_10);

		SubLabel label_8 = new SubLabel("코 드");
		GridBagConstraints gbc_label_8 = new GridBagConstraints();
		gbc_label_8.anchor = GridBagConstraints.WEST;
		gbc_label_8.insets = new Insets(0, 0, 5, 5);
		gbc_label_8.gridx = 0;
		gbc_label_8.gridy = 0;
		panel_10.add(label_8, gbc_label_8);

		textField_6 = new JTextField();
		GridBagConstraints gbc_textField_6 = new GridBagConstraints();
		gbc_textField_6.anchor = GridBagConstraints.WEST;
		gbc_textField_6.insets = new Insets(0, 0, 5, 5);
		gbc_textField_6.gridx = 1;
		gbc_textField_6.gridy = 0;
		panel_10.add(textField_6, gbc_textField_6);
		textField_6.setColumns(1);

		SubLabel label_9 = new SubLabel("접수번호");
		GridBagConstraints gbc_label_9 = new GridBagConstraints();
		gbc_label_9.anchor = GridBagConstraints.WEST;
		gbc_label_9.insets = new Insets(0, 0, 5, 5);
		gbc_label_9.gridx = 3;
		gbc_label_9.gridy = 0;
		panel_10.add(label_9, gbc_label_9);

		textField_7 = new JTextField();
		GridBagConstraints gbc_textField_7 = new GridBagConstraints();
		gbc_textField_7.anchor = GridBagConstraints.WEST;
		gbc_textField_7.insets = new Insets(0, 0, 5, 0);
		gbc_textField_7.gridx = 4;
		gbc_textField_7.gridy = 0;
		panel_10.add(textField_7, gbc_textField_7);
		textField_7.setColumns(5);
		// textField_7 is made read-only here because the later block of setEditable calls skips
		// it. Without this call it would be the only editable field on the form.
		textField_7.setEditable(false);// 입력불가
		textField_7.setBackground(new Color(255, 255, 255));

		SubLabel lblNewLabel_4 = new SubLabel("사유코드");
		GridBagConstraints gbc_label_11 = new GridBagConstraints();
		gbc_label_11.insets = new Insets(0, 0, 0, 5);
		gbc_label_11.gridx = 0;
		gbc_label_11.gridy = 1;
		panel_10.add(lblNewLabel_4, gbc_label_11);

		textField_9 = new JTextField();
		GridBagConstraints gbc_textField_9 = new GridBagConstraints();
		gbc_textField_9.insets = new Insets(0, 0, 0, 5);
		gbc_textField_9.anchor = GridBagConstraints.WEST;
		gbc_textField_9.gridx = 1;
		gbc_textField_9.gridy = 1;
		panel_10.add(textField_9, gbc_textField_9);
		textField_9.setColumns(2);

		JPanel panel_9 = new JPanel();
		panel_9.setBackground(Color.WHITE);
		panel_9.setBorder(null);
		GridBagConstraints gbc_panel_9 = new GridBagConstraints();
		gbc_panel_9.insets = new Insets(0, 0, 0, 5);
		gbc_panel_9.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_9.gridx = 0;
		gbc_panel_9.gridy = 0;
		panel_8.add(panel_9, gbc_panel_9);
		GridBagLayout gbl_panel_9 = new GridBagLayout();
		// Two rows of label/field pairs: subscriber name and card number on row 0, patient name
		// and registration number on row 1. Every weight is 0.0, so the block keeps its preferred
		// width and panel_8's column 1 absorbs the rest.
		gbl_panel_9.columnWidths = new int[] {112, 0, 105, 0, 0};
		gbl_panel_9.rowHeights = new int[] {0, 0, 0};
		gbl_panel_9.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_9.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_9.setLayout(gbl_panel_9);

		SubLabel label_10 = new SubLabel("가입자(세대주)성명");
		GridBagConstraints gbc_label_12 = new GridBagConstraints();
		gbc_label_12.insets = new Insets(0, 0, 5, 5);
		gbc_label_12.gridx = 0;
		gbc_label_12.gridy = 0;
		panel_9.add(label_10, gbc_label_12);

		textField_10 = new JTextField();
		GridBagConstraints gbc_textField_10 = new GridBagConstraints();
		gbc_textField_10.anchor = GridBagConstraints.WEST;
		gbc_textField_10.insets = new Insets(0, 0, 5, 5);
		gbc_textField_10.gridx = 1;
		gbc_textField_10.gridy = 0;
		panel_9.add(textField_10, gbc_textField_10);
		textField_10.setColumns(10);

		SubLabel label_11 = new SubLabel("증번호(보장시설기호)");
		GridBagConstraints gbc_label_13 = new GridBagConstraints();
		gbc_label_13.insets = new Insets(0, 0, 5, 5);
		gbc_label_13.gridx = 2;
		gbc_label_13.gridy = 0;
		panel_9.add(label_11, gbc_label_13);

		textField_11 = new JTextField();
		GridBagConstraints gbc_textField_11 = new GridBagConstraints();
		gbc_textField_11.anchor = GridBagConstraints.WEST;
		gbc_textField_11.insets = new Insets(0, 0, 5, 0);
		gbc_textField_11.gridx = 3;
		gbc_textField_11.gridy = 0;
		panel_9.add(textField_11, gbc_textField_11);
		textField_11.setColumns(10);

		SubLabel label_12 = new SubLabel("수진자 성명");
		GridBagConstraints gbc_label_14 = new GridBagConstraints();
		gbc_label_14.insets = new Insets(0, 0, 0, 5);
		gbc_label_14.anchor = GridBagConstraints.WEST;
		gbc_label_14.gridx = 0;
		gbc_label_14.gridy = 1;
		panel_9.add(label_12, gbc_label_14);

		textField_12 = new JTextField();
		GridBagConstraints gbc_textField_12 = new GridBagConstraints();
		gbc_textField_12.insets = new Insets(0, 0, 0, 5);
		gbc_textField_12.anchor = GridBagConstraints.WEST;
		gbc_textField_12.gridx = 1;
		gbc_textField_12.gridy = 1;
		panel_9.add(textField_12, gbc_textField_12);
		textField_12.setColumns(10);

		SubLabel label_13 = new SubLabel("수진자 주민등록번호");
		GridBagConstraints gbc_label_15 = new GridBagConstraints();
		gbc_label_15.insets = new Insets(0, 0, 0, 5);
		gbc_label_15.anchor = GridBagConstraints.WEST;
		gbc_label_15.gridx = 2;
		gbc_label_15.gridy = 1;
		panel_9.add(label_13, gbc_label_15);

		textField_13 = new JTextField();
		GridBagConstraints gbc_textField_13 = new GridBagConstraints();
		gbc_textField_13.anchor = GridBagConstraints.WEST;
		gbc_textField_13.gridx = 3;
		gbc_textField_13.gridy = 1;
		panel_9.add(textField_13, gbc_textField_13);
		textField_13.setColumns(10);

		//세번째 라인
		JPanel panel_12 = new JPanel();
		panel_12.setBackground(Color.WHITE);
		panel_12.setBorder(null);
		GridBagConstraints gbc_panel_12 = new GridBagConstraints();
		gbc_panel_12.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_12.gridx = 0;
		gbc_panel_12.gridy = 2;
		panel_2.add(panel_12, gbc_panel_12);
		GridBagLayout gbl_panel_12 = new GridBagLayout();
		// Eleven columns. Labels sit in columns 0, 3 and 6 and fields in 1, 4 and 7. Column 9
		// holds the diagnosis-table panel, which spans the rows beside the amount fields.
		gbl_panel_12.columnWidths = new int[] {0, 108, 17, 0, 112, 17, 0, 113, 12, 61, 0};
		gbl_panel_12.rowHeights = new int[] {26, 0, 0, 0, 0, 0};
		gbl_panel_12.columnWeights = new double[]{0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 1.0, Double.MIN_VALUE};
		gbl_panel_12.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		panel_12.setLayout(gbl_panel_12);

		SubLabel label_19 = new SubLabel("처방전교부기관기호");
		GridBagConstraints gbc_label_23 = new GridBagConstraints();
		gbc_label_23.anchor = GridBagConstraints.WEST;
		gbc_label_23.fill = GridBagConstraints.VERTICAL;
		gbc_label_23.insets = new Insets(0, 0, 5, 5);
		gbc_label_23.gridx = 0;
		gbc_label_23.gridy = 0;
		panel_12.add(label_19, gbc_label_23);

		textField_14 = new JTextField();
		GridBagConstraints gbc_textField_14 = new GridBagConstraints();
		gbc_textField_14.fill = GridBagConstraints.VERTICAL;
		gbc_textField_14.insets = new Insets(0, 0, 5, 5);
		gbc_textField_14.anchor = GridBagConstraints.WEST;
		gbc_textField_14.gridx = 1;
		gbc_textField_14.gridy = 0;
		panel_12.add(textField_14, gbc_textField_14);
		textField_14.setColumns(6);

		SubLabel label_20 = new SubLabel("조제투약일자");
		GridBagConstraints gbc_label_24 = new GridBagConstraints();
		gbc_label_24.fill = GridBagConstraints.VERTICAL;
		gbc_label_24.insets = new Insets(0, 0, 5, 5);
		gbc_label_24.anchor = GridBagConstraints.WEST;
		gbc_label_24.gridx = 3;
		gbc_label_24.gridy = 0;
		panel_12.add(label_20, gbc_label_24);

		textField_15 = new JTextField();
		GridBagConstraints gbc_textField_15 = new GridBagConstraints();
		gbc_textField_15.fill = GridBagConstraints.VERTICAL;
		gbc_textField_15.insets = new Insets(0, 0, 5, 5);
		gbc_textField_15.anchor = GridBagConstraints.WEST;
		gbc_textField_15.gridx = 4;
		gbc_textField_15.gridy = 0;
		panel_12.add(textField_15, gbc_textField_15);
		textField_15.setColumns(6);

		SubLabel label_21 = new SubLabel("요양급여일수(투약일수)");
		GridBagConstraints gbc_label_25 = new GridBagConstraints();
		gbc_label_25.fill = GridBagConstraints.VERTICAL;
		gbc_label_25.insets = new Insets(0, 0, 5, 5);
		gbc_label_25.anchor = GridBagConstraints.WEST;
		gbc_label_25.gridx = 6;
		gbc_label_25.gridy = 0;
		panel_12.add(label_21, gbc_label_25);

		textField_16 = new JTextField();
		GridBagConstraints gbc_textField_16 = new GridBagConstraints();
		gbc_textField_16.insets = new Insets(0, 0, 5, 5);
		gbc_textField_16.fill = GridBagConstraints.VERTICAL;
		gbc_textField_16.anchor = GridBagConstraints.WEST;
		gbc_textField_16.gridx = 7;
		gbc_textField_16.gridy = 0;
		panel_12.add(textField_16, gbc_textField_16);
		textField_16.setColumns(3);

		JPanel panel_13 = new SubPanel();
		GridBagConstraints gbc_panel_13 = new GridBagConstraints();
		// With gridheight 6, the diagnosis-table panel spans all six rows of panel_12, so the
		// amount rows to its left do not push it down.
		gbc_panel_13.gridheight = 6;
		gbc_panel_13.gridx = 9;
		gbc_panel_13.gridy = 0;
		panel_12.add(panel_13, gbc_panel_13);
		GridBagLayout gbl_panel_13 = new GridBagLayout();
		gbl_panel_13.columnWidths = new int[] {79, 0};
		gbl_panel_13.rowHeights = new int[] {70, 0};
		gbl_panel_13.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_13.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_13.setLayout(gbl_panel_13);

		// 상병table
		String[] columnHeader_1 = new String[] { "상병분류기호" };
		tp_1 = new JSortTablePane(columnHeader_1);
		tp_1.setEnabled(false);
		tp_1.setPreferredSize(new Dimension(95, 100));
		table_1 = tp_1.getJGeneralTable();
		// Every table gets single selection, so at most one row per table is highlighted at a
		// time.
		table_1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 단일선택만가능
		// Two shared renderers, one built with JLabel.CENTER and one with JLabel.RIGHT, reused by
		// all four tables. A column not named in any setCellRenderer call keeps the table's
		// default renderer; the last table_4 column is one example.
		DdmdCellRenderer examCrr = new DdmdCellRenderer(JLabel.CENTER);
		DdmdCellRenderer examCrrR = new DdmdCellRenderer(JLabel.RIGHT);
		// JTable.getColumn looks a column up by its header value and throws
		// IllegalArgumentException if no column matches. Each lookup reuses the same header array
		// so the two stay in step.
		table_1.getColumn(columnHeader_1[0]).setCellRenderer(examCrr);
		table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);// 컬럼크기변경
		GridBagConstraints gbc_tp_1 = new GridBagConstraints();
		gbc_tp_1.anchor = GridBagConstraints.NORTH;
		gbc_tp_1.gridx = 0;
		gbc_tp_1.gridy = 0;
		panel_13.add(tp_1, gbc_tp_1);

		SubLabel lblNewLabel_6 = new SubLabel("요양급여비용총액");
		GridBagConstraints gbc_label_26 = new GridBagConstraints();
		gbc_label_26.anchor = GridBagConstraints.WEST;
		// This label spans rows 1 to 3, and textField_17 spans rows 2 and 3, so the total-cost
		// pair lines up with the co-payment and claimed-amount row.
		gbc_label_26.gridheight = 3;
		gbc_label_26.insets = new Insets(0, 0, 5, 5);
		gbc_label_26.gridx = 0;
		gbc_label_26.gridy = 1;
		panel_12.add(lblNewLabel_6, gbc_label_26);

		textField_17 = new JTextField();
		// Amount fields 17 to 24 are right-aligned, so the comma-formatted numbers from setForm1
		// line up on their last digit.
		textField_17.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_17 = new GridBagConstraints();
		gbc_textField_17.gridheight = 2;
		gbc_textField_17.anchor = GridBagConstraints.WEST;
		gbc_textField_17.insets = new Insets(0, 0, 5, 5);
		gbc_textField_17.gridx = 1;
		gbc_textField_17.gridy = 2;
		panel_12.add(textField_17, gbc_textField_17);
		textField_17.setColumns(7);

		SubLabel lblNewLabel_3 = new SubLabel("본인일부부담금");
		GridBagConstraints gbc_label_27 = new GridBagConstraints();
		gbc_label_27.anchor = GridBagConstraints.WEST;
		gbc_label_27.insets = new Insets(0, 0, 5, 5);
		gbc_label_27.gridx = 3;
		gbc_label_27.gridy = 3;
		panel_12.add(lblNewLabel_3, gbc_label_27);

		textField_18 = new JTextField();
		textField_18.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_18 = new GridBagConstraints();
		gbc_textField_18.anchor = GridBagConstraints.WEST;
		gbc_textField_18.insets = new Insets(0, 0, 5, 5);
		gbc_textField_18.gridx = 4;
		gbc_textField_18.gridy = 3;
		panel_12.add(textField_18, gbc_textField_18);
		textField_18.setColumns(7);

		SubLabel label_14 = new SubLabel("청 구 액");
		GridBagConstraints gbc_label_28 = new GridBagConstraints();
		gbc_label_28.anchor = GridBagConstraints.WEST;
		gbc_label_28.insets = new Insets(0, 0, 5, 5);
		gbc_label_28.gridx = 6;
		gbc_label_28.gridy = 3;
		panel_12.add(label_14, gbc_label_28);

		textField_19 = new JTextField();
		textField_19.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_19 = new GridBagConstraints();
		gbc_textField_19.anchor = GridBagConstraints.WEST;
		gbc_textField_19.insets = new Insets(0, 0, 5, 5);
		gbc_textField_19.gridx = 7;
		gbc_textField_19.gridy = 3;
		panel_12.add(textField_19, gbc_textField_19);
		textField_19.setColumns(7);

		SubLabel label_15 = new SubLabel("지 원 금");
		GridBagConstraints gbc_label_29 = new GridBagConstraints();
		gbc_label_29.anchor = GridBagConstraints.WEST;
		gbc_label_29.insets = new Insets(0, 0, 5, 5);
		gbc_label_29.gridx = 0;
		gbc_label_29.gridy = 4;
		panel_12.add(label_15, gbc_label_29);

		textField_20 = new JTextField();
		textField_20.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_20.setColumns(7);
		GridBagConstraints gbc_textField_20 = new GridBagConstraints();
		gbc_textField_20.anchor = GridBagConstraints.WEST;
		gbc_textField_20.insets = new Insets(0, 0, 5, 5);
		gbc_textField_20.gridx = 1;
		gbc_textField_20.gridy = 4;
		panel_12.add(textField_20, gbc_textField_20);

		SubLabel label_16 = new SubLabel("진료비 총액");
		GridBagConstraints gbc_label_30 = new GridBagConstraints();
		gbc_label_30.anchor = GridBagConstraints.WEST;
		gbc_label_30.insets = new Insets(0, 0, 5, 5);
		gbc_label_30.gridx = 3;
		gbc_label_30.gridy = 4;
		panel_12.add(label_16, gbc_label_30);

		textField_21 = new JTextField();
		textField_21.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_21.setColumns(7);
		GridBagConstraints gbc_textField_21 = new GridBagConstraints();
		gbc_textField_21.anchor = GridBagConstraints.WEST;
		gbc_textField_21.insets = new Insets(0, 0, 5, 5);
		gbc_textField_21.gridx = 4;
		gbc_textField_21.gridy = 4;
		panel_12.add(textField_21, gbc_textField_21);

		SubLabel label_17 = new SubLabel("보훈 청구액");
		GridBagConstraints gbc_label_31 = new GridBagConstraints();
		gbc_label_31.anchor = GridBagConstraints.WEST;
		gbc_label_31.insets = new Insets(0, 0, 5, 5);
		gbc_label_31.gridx = 6;
		gbc_label_31.gridy = 4;
		panel_12.add(label_17, gbc_label_31);

		textField_22 = new JTextField();
		textField_22.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_22.setColumns(7);
		GridBagConstraints gbc_textField_22 = new GridBagConstraints();
		gbc_textField_22.anchor = GridBagConstraints.WEST;
		gbc_textField_22.insets = new Insets(0, 0, 5, 5);
		gbc_textField_22.gridx = 7;
		gbc_textField_22.gridy = 4;
		panel_12.add(textField_22, gbc_textField_22);

		SubLabel label_18 = new SubLabel("약제상한차액총액");
		GridBagConstraints gbc_label_32 = new GridBagConstraints();
		gbc_label_32.anchor = GridBagConstraints.WEST;
		gbc_label_32.insets = new Insets(0, 0, 0, 5);
		gbc_label_32.gridx = 0;
		gbc_label_32.gridy = 5;
		panel_12.add(label_18, gbc_label_32);

		textField_23 = new JTextField();
		textField_23.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_23.setColumns(7);
		GridBagConstraints gbc_textField_23 = new GridBagConstraints();
		gbc_textField_23.anchor = GridBagConstraints.WEST;
		gbc_textField_23.insets = new Insets(0, 0, 0, 5);
		gbc_textField_23.gridx = 1;
		gbc_textField_23.gridy = 5;
		panel_12.add(textField_23, gbc_textField_23);

		SubLabel label_22 = new SubLabel("수진자요양급여비용총액");
		GridBagConstraints gbc_label_33 = new GridBagConstraints();
		gbc_label_33.insets = new Insets(0, 0, 0, 5);
		gbc_label_33.gridx = 3;
		gbc_label_33.gridy = 5;
		panel_12.add(label_22, gbc_label_33);

		textField_24 = new JTextField();
		textField_24.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_24.setColumns(7);
		GridBagConstraints gbc_textField_24 = new GridBagConstraints();
		gbc_textField_24.anchor = GridBagConstraints.WEST;
		gbc_textField_24.insets = new Insets(0, 0, 0, 5);
		gbc_textField_24.gridx = 4;
		gbc_textField_24.gridy = 5;
		panel_12.add(textField_24, gbc_textField_24);

		// 상세내역
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		panel_14.setBorder(new TitledBorder(null, "조제투약내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.insets = new Insets(0, 0, 5, 0);
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 4;
		panel_1.add(panel_14, gbc_panel_14);

		// table-----------------------------------------------------------------------------------------------------
		String[] columnHeader_2 = new String[] { "항", "목", "줄", "코드구분", "코드", "단가",
				"1일투약량,투약(실시)횟수", "총투약일수(실시횟수)", "1회투약량", "금액", "상한가", "약제상한차액", "조제구분" };
		// One pixel width per header, in the same order; together they total 940 pixels.
		int[] columnHeader_width2 = new int[] { 20, 20, 30, 50, 60, 80, 150,
				140, 80, 80, 80, 80, 70 };
		GridBagLayout gbl_panel_14 = new GridBagLayout();
		gbl_panel_14.columnWidths = new int[] {962, 0};
		gbl_panel_14.rowHeights = new int[] {70, 0};
		gbl_panel_14.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_14.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_14.setLayout(gbl_panel_14);
		tp_2 = new JSortTablePane(columnHeader_2);
		tp_2.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		tp_2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		tp_2.setPreferredSize(new Dimension(95, 120));
		table_2 = tp_2.getJGeneralTable();
		// The table's own mode is set to AUTO_RESIZE_OFF after the pane's setting, so the fixed
		// widths below hold. Wider content can then overflow rather than be squeezed.
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Reads one width per table column from columnHeader_width2. If the table ever has more
		// columns than that array, this loop throws ArrayIndexOutOfBoundsException, so headers and
		// widths must be changed together.
		for (int i = 0; i < table_2.getColumnCount(); i++) {
			table_2.setPreferredWidth(i, columnHeader_width2[i]);
		}
		table_2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 단일선택만가능
		table_2.getColumn(columnHeader_2[0]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[1]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[3]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[4]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[12]).setCellRenderer(examCrr);
		// The row number, unit price, dose, day, amount, ceiling and difference columns (indices 2
		// and 5 to 11) are right-aligned. The code columns and the last column are centred.
		table_2.getColumn(columnHeader_2[2]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[5]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[6]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[7]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[8]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[9]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[10]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[11]).setCellRenderer(examCrrR);
		GridBagConstraints gbc_tp_2 = new GridBagConstraints();
		gbc_tp_2.anchor = GridBagConstraints.NORTH;
		gbc_tp_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_tp_2.gridx = 0;
		gbc_tp_2.gridy = 0;
		panel_14.add(tp_2, gbc_tp_2);

		// -----------------------------처방내역--------------------------------------------
		JPanel panel_15 = new JPanel();
		panel_15.setBackground(Color.WHITE);
		panel_15.setBorder(new TitledBorder(null, "처방내역 사항", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_15 = new GridBagConstraints();
		gbc_panel_15.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_15.insets = new Insets(0, 0, 5, 0);
		gbc_panel_15.gridx = 0;
		gbc_panel_15.gridy = 5;
		panel_1.add(panel_15, gbc_panel_15);

		// table-----------------------------------------------------------------------------------------------------
		String[] columnHeader_3 = new String[] { "처방전교부번호", "사용기간", "반복조제횟수", "줄번호", "코드구분", "코드", "1회투약량", "1일투여횟수", "총투약일수" };
		GridBagLayout gbl_panel_15 = new GridBagLayout();
		gbl_panel_15.columnWidths = new int[] {962, 0};
		gbl_panel_15.rowHeights = new int[] {70, 0};
		gbl_panel_15.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_15.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_15.setLayout(gbl_panel_15);
		tp_3 = new JSortTablePane(columnHeader_3);
		tp_3.setPreferredSize(new Dimension(95, 100));
		table_3 = tp_3.getJGeneralTable();
		// No preset widths here: with AUTO_RESIZE_ALL_COLUMNS the nine columns share the pane
		// width, unlike table_2 and table_4, which use fixed widths.
		table_3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table_3.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 단일선택만가능
		table_3.getColumn(columnHeader_3[0]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[1]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[5]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[6]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[2]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[3]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[4]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[7]).setCellRenderer(examCrrR);
		table_3.getColumn(columnHeader_3[8]).setCellRenderer(examCrrR);

		GridBagConstraints gbc_tp_3 = new GridBagConstraints();
		gbc_tp_3.anchor = GridBagConstraints.NORTH;
		gbc_tp_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_tp_3.gridx = 0;
		gbc_tp_3.gridy = 0;
		panel_15.add(tp_3, gbc_tp_3);

		// -----------------------------특정내역기재란---------------------------------------------
		JPanel panel_16 = new JPanel();
		panel_16.setBackground(Color.WHITE);
		panel_16.setBorder(new TitledBorder(null, "특정내역 기재란", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_16 = new GridBagConstraints();
		gbc_panel_16.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_16.gridx = 0;
		gbc_panel_16.gridy = 6;
		panel_1.add(panel_16, gbc_panel_16);

		// table-----------------------------------------------------------------------------------------------------
		String[] columnHeader_4 = new String[] { "발생단위구분", "처방전교부번호", "줄번호", "특정내역구분", "특정내역" };
		GridBagLayout gbl_panel_16 = new GridBagLayout();
		gbl_panel_16.columnWidths = new int[] {962, 0};
		gbl_panel_16.rowHeights = new int[] {70, 0};
		gbl_panel_16.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_16.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_16.setLayout(gbl_panel_16);
		tp_4 = new JSortTablePane(columnHeader_4);
		tp_4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		GridBagConstraints gbc_tp_4 = new GridBagConstraints();
		gbc_tp_4.anchor = GridBagConstraints.NORTH;
		gbc_tp_4.fill = GridBagConstraints.HORIZONTAL;
		gbc_tp_4.gridx = 0;
		gbc_tp_4.gridy = 0;
		panel_16.add(tp_4, gbc_tp_4);

		// The pane is sized after it has been added to the grid. That order is harmless because
		// layout only runs when the frame is shown.
		tp_4.setPreferredSize(new Dimension(95, 100));
		table_4 = tp_4.getJGeneralTable();
		table_4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table_4.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 단일선택만가능
		// The fixed widths total 936 pixels, 586 of them for the free-text column. With
		// AUTO_RESIZE_OFF they stay put, and text longer than a cell is cut off at the cell edge.
		table_4.setPreferredWidth(0, 80);
		table_4.setPreferredWidth(1, 100);
		table_4.setPreferredWidth(2, 70);
		table_4.setPreferredWidth(3, 100);
		table_4.setPreferredWidth(4, 586);
		table_4.getColumn(columnHeader_4[0]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[1]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[2]).setCellRenderer(examCrrR);
		table_4.getColumn(columnHeader_4[3]).setCellRenderer(examCrr);

		// Every general field except textField_7 and textField_8 is made read-only here. Those two
		// get their own calls, so the whole section is display-only.
		textField_1.setEditable(false);
		textField_2.setEditable(false);
		textField_3.setEditable(false);
		textField_4.setEditable(false);
		textField_5.setEditable(false);
		textField_6.setEditable(false);
		textField_9.setEditable(false);
		textField_10.setEditable(false);
		textField_11.setEditable(false);
		textField_12.setEditable(false);
		textField_13.setEditable(false);
		textField_14.setEditable(false);
		textField_15.setEditable(false);
		textField_16.setEditable(false);
		textField_17.setEditable(false);
		textField_18.setEditable(false);
		textField_19.setEditable(false);
		textField_20.setEditable(false);
		textField_21.setEditable(false);
		textField_22.setEditable(false);
		textField_23.setEditable(false);
		textField_24.setEditable(false);

		// Each column of each table is locked, so no cell accepts edits. This has to run after the
		// tables are built, because it loops over their column counts.
		for (int i = 0; i < table_1.getColumnCount(); i++) {
			table_1.setColumnEditable(i, false);
		}
		for (int i = 0; i < table_2.getColumnCount(); i++) {
			table_2.setColumnEditable(i, false);
		}
		for (int i = 0; i < table_3.getColumnCount(); i++) {
			table_3.setColumnEditable(i, false);
		}
		for (int i = 0; i < table_4.getColumnCount(); i++) {
			table_4.setColumnEditable(i, false);
		}
		
		//편집불가능필드지정
		textField_1.setBackground(new Color(255, 255, 255));
		textField_2.setBackground(new Color(255, 255, 255));
		textField_3.setBackground(new Color(255, 255, 255));
		textField_4.setBackground(new Color(255, 255, 255));
		textField_5.setBackground(new Color(255, 255, 255));
		textField_6.setBackground(new Color(255, 255, 255));
		textField_9.setBackground(new Color(255, 255, 255));
		// Placed in panel_10 at row 1, columns 3 and 4, directly under the receipt-number pair on
		// row 0.
		SubLabel label_50 = new SubLabel("명세서일련번호");
		GridBagConstraints gbc_label_10 = new GridBagConstraints();
		gbc_label_10.anchor = GridBagConstraints.WEST;
		gbc_label_10.insets = new Insets(0, 0, 0, 5);
		gbc_label_10.gridx = 3;
		gbc_label_10.gridy = 1;
		panel_10.add(label_50, gbc_label_10);
		
		textField_8 = new JTextField();
		GridBagConstraints gbc_textField_8 = new GridBagConstraints();
		gbc_textField_8.anchor = GridBagConstraints.WEST;
		gbc_textField_8.gridx = 4;
		gbc_textField_8.gridy = 1;
		panel_10.add(textField_8, gbc_textField_8);
		textField_8.setColumns(3);
		textField_8.setEditable(false);// 입력불가
		textField_8.setBackground(new Color(255, 255, 255));
		textField_10.setBackground(new Color(255, 255, 255));
		textField_11.setBackground(new Color(255, 255, 255));
		textField_12.setBackground(new Color(255, 255, 255));
		textField_13.setBackground(new Color(255, 255, 255));
		textField_14.setBackground(new Color(255, 255, 255));
		textField_15.setBackground(new Color(255, 255, 255));
		textField_16.setBackground(new Color(255, 255, 255));
		textField_17.setBackground(new Color(255, 255, 255));
		textField_18.setBackground(new Color(255, 255, 255));
		textField_19.setBackground(new Color(255, 255, 255));
		textField_20.setBackground(new Color(255, 255, 255));
		textField_21.setBackground(new Color(255, 255, 255));
		textField_22.setBackground(new Color(255, 255, 255));
		textField_23.setBackground(new Color(255, 255, 255));
		textField_24.setBackground(new Color(255, 255, 255));
		
		// DO_NOTHING_ON_CLOSE hands the window's close box to the listener below. The close box
		// and the close button therefore both end in close().
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent winEvent) {
				close();
			}
		});
	}

	/**
	 * Clears all 24 fields first, so an empty vecList leaves the section blank instead of showing
	 * the previous statement. Only the first element is read; any further elements are ignored,
	 * and a null vecList throws NullPointerException at size(). getBytes with a charset name can
	 * throw UnsupportedEncodingException, which the throws clause must cover. Under EUC-KR a
	 * Hangul character takes two bytes, so a 20-byte name slice holds at most 10 of them.
	 */
	public void setForm1(Vector<String> vecList) throws Exception {
		// 데이터 초기화
		textField_1.setText("");
		textField_2.setText("");
		textField_3.setText("");
		textField_4.setText("");
		textField_5.setText("");
		textField_6.setText("");
		textField_7.setText("");
		textField_8.setText("");
		textField_9.setText("");
		textField_10.setText("");
		textField_11.setText("");
		textField_12.setText("");
		textField_13.setText("");
		textField_14.setText("");
		textField_15.setText("");
		textField_16.setText("");
		textField_17.setText("");
		textField_18.setText("");
		textField_19.setText("");
		textField_20.setText("");
		textField_21.setText("");
		textField_22.setText("");
		textField_23.setText("");
		textField_24.setText("");

		if (vecList.size() > 0) {
			byte[] tmpByte = vecList.firstElement().getBytes("euc-kr");			
			
			String s;
			
			// Fields sit back to back: each offset is the previous offset plus the previous
			// length, for example 15 + 4 = 19 and 19 + 8 = 27. Bytes 0 to 14 reach no field, and
			// the first displayed slice starts at byte 15, just as in every other setForm method.
			s = comUtl.strChg(tmpByte, 0, 10);	
			s = comUtl.strChg(tmpByte, 10, 5);		
			s = comUtl.strChg(tmpByte, 15, 4);		
			textField_1.setText(s);			
			s = comUtl.strChg(tmpByte, 19, 8);		
			textField_2.setText(s);			
			s = comUtl.strChg(tmpByte, 27, 11);
			textField_3.setText(s);			
			s = comUtl.strChg(tmpByte, 38, 1);	
			textField_4.setText(s);			
			s = comUtl.strChg(tmpByte, 39, 1);	
			textField_5.setText(s);			
			s = comUtl.strChg(tmpByte, 40, 1);	
			textField_6.setText(s);	
			s = comUtl.strChg(tmpByte, 41, 7);	
			textField_7.setText(s);			
			s = comUtl.strChg(tmpByte, 48, 5);	
			textField_8.setText(s);			
			s = comUtl.strChg(tmpByte, 53, 2);	
			textField_9.setText(s);			
			s = comUtl.strChg(tmpByte, 55, 20);	
			textField_10.setText(s);			
			s = comUtl.strChg(tmpByte, 75, 20);	
			textField_11.setText(s);			
			s = comUtl.strChg(tmpByte, 95, 20);	
			textField_12.setText(s);			
			// A 13-byte slice starting at byte 115 ends at 127, and the 8-byte field at 128 starts
			// right after it.
			s = comUtl.strChg(tmpByte, 115, 13);	
			textField_13.setText(s);			
			s = comUtl.strChg(tmpByte, 128, 8);	
			textField_14.setText(s);			
			s = comUtl.strChg(tmpByte, 136, 8);	
			textField_15.setText(s);			
			s = comUtl.strChg(tmpByte, 144, 3);	
			textField_16.setText(s);			
			// The eight amount fields are consecutive 10-byte slices from byte 147 up to byte 226,
			// since 147 + 8 × 10 = 227. Each slice passes through dao.makeComma before it is
			// shown.
			s = comUtl.strChg(tmpByte, 147, 10);
			textField_17.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 157, 10);	
			textField_18.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 167, 10);	
			textField_19.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 177, 10);	
			textField_20.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 187, 10);
			textField_21.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 197, 10);	
			textField_22.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 207, 10);	
			textField_23.setText(dao.makeComma(s));			
			s = comUtl.strChg(tmpByte, 217, 10);	
			textField_24.setText(dao.makeComma(s));	
		}
	}
	

	/**
	 * Refills the diagnosis table with one row per element, each row holding only the 6-byte slice
	 * at bytes 15 to 20. The table is cleared even when vecList is empty, so an empty list leaves
	 * it blank, and a null list throws at size().
	 */
	public void setForm2(Vector<String> vecList) throws Exception {
		table_1.clearAllData();
		// The cast needs table_1's model to be a DefaultTableModel; any other model type throws
		// ClassCastException here.
		DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
		if (vecList.size() > 0) {
			Vector<String> rows = vecList;
			for (int i = 0; i < rows.size(); i++) {
				byte[] tmpByte = rows.get(i).getBytes("euc-kr");
				Vector<String> rowData = new Vector<String>();
				rowData.add(comUtl.strChg(tmpByte, 15, 6));

				// Row i is inserted at index i, after the i rows already added, so the rows keep
				// vecList's order.
				defaultModel.insertRow(i, rowData);
			}
		}
	}

	/**
	 * Fills table_2 with one row per record: 13 slices laid end to end from byte 15 through byte
	 * 90, matching the 13 headers in order. The unit price and the two dose columns pass through
	 * dao.makePoint with 2, and the unit price also through makeComma. The amount, ceiling and
	 * difference columns get makeComma only.
	 */
	public void setForm3(Vector<String> vecList) throws Exception {
		table_2.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_2.getModel();
		
		if (vecList.size() > 0) {
			Vector<String> rows = vecList;			
			for (int i = 0; i < rows.size(); i++) {
				byte[] tmpByte = rows.get(i).getBytes("euc-kr");
				Vector<String> rowData = new Vector<String>();				

				// Offsets follow on from each other: 15 + 2 = 17, 17 + 2 = 19, 19 + 4 = 23, 23 + 1
				// = 24, and 24 + 9 = 33, where the 10-byte unit price begins.
				rowData.add(comUtl.strChg(tmpByte, 15, 2));
				rowData.add(comUtl.strChg(tmpByte, 17, 2));
				rowData.add(comUtl.strChg(tmpByte, 19, 4));
				rowData.add(comUtl.strChg(tmpByte, 23, 1));
				rowData.add(comUtl.strChg(tmpByte, 24, 9));
				rowData.add(dao.makeComma(dao.makePoint(comUtl.strChg(tmpByte, 33, 10),2)));
				rowData.add(dao.makePoint(comUtl.strChg(tmpByte, 43, 7),2));
				rowData.add(comUtl.strChg(tmpByte, 50, 3));
				rowData.add(dao.makePoint(comUtl.strChg(tmpByte, 53, 7),2));
				// The amount, ceiling and difference are three 10-byte slices at 60, 70 and 80.
				// The 1-byte dispensing type at 90 ends the record at byte 91.
				rowData.add(dao.makeComma(comUtl.strChg(tmpByte, 60, 10)));
				rowData.add(dao.makeComma(comUtl.strChg(tmpByte, 70, 10)));
				rowData.add(dao.makeComma(comUtl.strChg(tmpByte, 80, 10)));
				rowData.add(comUtl.strChg(tmpByte, 90, 1));

				defaultModel.insertRow(i, rowData);
			}
		}
	}
	
	/**
	 * Fills table_3 with one row per record: nine slices from byte 15 through byte 60, matching
	 * the nine headers. Only the single-dose column passes through dao.makePoint with 2; the rest
	 * are shown as sliced. As in the other table methods, the table is cleared first and an empty
	 * list leaves it blank.
	 */
	public void setForm4(Vector<String> vecList) throws Exception {
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_3.getModel();		
		
		if (vecList.size() > 0) {
			Vector<String> rows = vecList;			
			for (int i = 0; i < rows.size(); i++) {
				byte[] tmpByte = rows.get(i).getBytes("euc-kr");
				Vector<String> rowData = new Vector<String>();				

				// The 13-byte prescription number at 15 ends at 27, and the 3-byte period of use
				// starts at 28.
				rowData.add(comUtl.strChg(tmpByte, 15, 13));
				rowData.add(comUtl.strChg(tmpByte, 28, 3));
				rowData.add(comUtl.strChg(tmpByte, 31, 4));
				rowData.add(comUtl.strChg(tmpByte, 35, 4));
				rowData.add(comUtl.strChg(tmpByte, 39, 1));
				rowData.add(comUtl.strChg(tmpByte, 40, 9));
				rowData.add(dao.makePoint(comUtl.strChg(tmpByte, 49, 7),2));
				rowData.add(comUtl.strChg(tmpByte, 56, 2));
				rowData.add(comUtl.strChg(tmpByte, 58, 3));

				defaultModel.insertRow(i, rowData);
			}
		}
	}
	
	/**
	 * Fills table_4 with one row per record: four short slices from byte 15 to 37, then up to 700
	 * bytes of free text from byte 38. Only that last column is trimmed, so its leading and
	 * trailing whitespace disappears while the other four columns are shown exactly as sliced.
	 */
	public void setForm5(Vector<String> vecList) throws Exception {
		table_4.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_4.getModel();
		
		if (vecList.size() > 0) {
			Vector<String> rows = vecList;			
			for (int i = 0; i < rows.size(); i++) {
				byte[] tmpByte = rows.get(i).getBytes("euc-kr");
				Vector<String> rowData = new Vector<String>();				

				rowData.add(comUtl.strChg(tmpByte, 15, 1));
				rowData.add(comUtl.strChg(tmpByte, 16, 13));
				rowData.add(comUtl.strChg(tmpByte, 29, 4));
				rowData.add(comUtl.strChg(tmpByte, 33, 5));
				rowData.add(comUtl.strChg(tmpByte, 38, 700).trim());

				defaultModel.insertRow(i, rowData);
			}
		}
	}

	/**
	 * Sets the fixed size, centres the frame on the primary screen, locks the size and shows it.
	 * getSize is read after setSize, so the centring uses 1015 × 700.
	 */
	public void viewForm() {
		setSize(1015, 700); // 폼크기
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screen = kit.getScreenSize();
		Dimension frm = this.getSize();
		// On a 1920 × 1080 screen, xpos = 960 − 507.5 = 452.5, which the cast truncates to 452,
		// and ypos = 540 − 350 = 190.
		int xpos = (int) (screen.getWidth() / 2 - frm.getWidth() / 2);
		int ypos = (int) (screen.getHeight() / 2 - frm.getHeight() / 2);
		this.setLocation(xpos, ypos);
		this.setResizable(false); //고정창사이즈
		setVisible(true);
				
	}

	/**
	 * Fetches the controller through getController on every event, then tests the source against
	 * each button. The tests are separate ifs, but one event has one source, so at most one branch
	 * runs. A failed search is caught, printed and reported in an error dialog that carries the
	 * frame's title, and the frame stays open.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		SViewDrugSpec081Controller conDrugSpec = SViewDrugSpec081Controller.getController();
		if( e.getSource() == button ){
			
			try {
				// Both combo boxes are editable, so getSelectedItem can return typed text that is
				// not in the list. If a combo box is empty it returns null, and toString throws a
				// NullPointerException. The catch below prints and shows that, and nothing is loaded.
				conDrugSpec.loadForm(comboBox.getSelectedItem().toString(),comboBox_1.getSelectedItem().toString());
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		// Passes conDrugSpec.getDir() to SViewDemand081Controller.init; this branch does not read
		// either combo box.
		if( e.getSource() == button_1 ){
			SViewDemand081Controller conDemand = SViewDemand081Controller.getController();
			conDemand.init(conDrugSpec.getDir());			
		}
		if( e.getSource() == button_2 ){ //닫기
			this.close();			
		}
	}

	/**
	 * Only claim-number changes are handled. comboBox_1 also receives this listener from
	 * setComboListSpec, but its events match no branch, so choosing a serial number loads nothing
	 * until the search button is pressed.
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		SViewDrugSpec081Controller conDrugSpec = SViewDrugSpec081Controller.getController();
		if(e.getSource() == comboBox){ //청구번호 콤보변경시 호출
			// A cast rather than toString: a typed entry in an editable combo is already a String,
			// and an empty selection arrives as null and is passed on to the controller unchanged.
			String dmdNo = (String) comboBox.getSelectedItem();
			
			//화면정보조회시작
			//명세서일련번호 콤보로딩
			conDrugSpec.getSpecSeqNoList(dmdNo);		
						
			// Runs after getSpecSeqNoList, in that order, on each claim-number change.
			conDrugSpec.setComboListSpecForm();	
		}	
	}
	
	/**
	 * Replaces the claim-number list. The listener is removed before the new items are added, so
	 * addItem does not trigger itemStateChanged and a serial-number reload; the first addItem into
	 * an empty combo becomes its selection. On the first call the listener is not registered yet,
	 * and removeItemListener does nothing. Reattaching it at the end is the only place comboBox
	 * gets its listener, so claim-number changes have no effect until this method has run.
	 */
	public void setComboListDmd(Vector<String> dmdnoList) {
		comboBox.removeAllItems();
		comboBox.removeItemListener(this);
		Iterator<String> ite = dmdnoList.iterator();
		while(ite.hasNext()){
			comboBox.addItem(ite.next());			
		}
		comboBox.addItemListener(this);
	}
	
	/**
	 * Same pattern for the serial-number combo: the listener is detached while items are added and
	 * reattached afterwards. itemStateChanged has no branch for comboBox_1.
	 */
	public void setComboListSpec(Vector<String> specseqnoList) {
		comboBox_1.removeAllItems();
		comboBox_1.removeItemListener(this);
		Iterator<String> ite = specseqnoList.iterator();
		while(ite.hasNext()){
			comboBox_1.addItem(ite.next());			
		}
		comboBox_1.addItemListener(this);
	}
	/**
	 * dispose releases the native window but leaves the fields and tables as they are in this
	 * object, so a later viewForm call shows the frame again with whatever data it last held.
	 */
	public void close() {
		this.dispose();		
	}	
}
