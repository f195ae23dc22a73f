/*
 * A read-only Swing viewer for one statement record. A top bar takes a claim number in a text
 * field and a serial number in an editable combo box, and three buttons either hand work to
 * SViewMedicalDentalSpec080Controller or close the frame. setForm1 cuts the first header string,
 * as an EUC-KR byte array, at fixed offsets into about thirty text fields and a one-row, 31-column
 * day grid. setForm2 to setForm5 cut each string of their vectors at fixed character offsets into
 * rows of four sortable tables. Each setForm method clears its own table before filling it and
 * copies position 15 of its first record into a hidden text field, and none of them depends on
 * another having run. insertComboList fills the combo box, viewForm sizes, centres and shows the
 * frame, and both the close button and the window's close box end in dispose.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.ImageContainer;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.JSortTablePane;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewMedicalDentalSpec080Controller;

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
import java.util.Iterator;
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
import javax.swing.table.DefaultTableModel;

/**
 * The frame is its own ActionListener: the constructor registers this on all three buttons, and
 * actionPerformed tells them apart by comparing the event source against each button field.
 */
public class SViewMedicalDentalSpec080Frm extends JFrame implements ActionListener{
	/**
	 * Claim number input. It is the only text field never made read-only, and its text is the
	 * first argument that reloadForm receives. setForm1 also overwrites it with header bytes 0 to
	 * 9.
	 */
	private final JTextField textField;
	/**
	 * Single-row grid with one column per day of the month; setForm1 clears it and inserts exactly
	 * one row on each call.
	 */
	private final DdmdSortTable table_dc;
	/**
	 * Diagnosis table filled by setForm2, one row per record, nine columns.
	 */
	private final DdmdSortTable table_1;
	/**
	 * Treatment table filled by setForm3, with 17 columns; the last four are filled only for
	 * records longer than 99 characters.
	 */
	private final DdmdSortTable table_2;
	/**
	 * Prescription table filled by setForm4, nine columns per record with no optional part.
	 */
	private final DdmdSortTable table_3;
	/**
	 * Table filled by setForm5; its fifth column holds the trimmed free text that runs to the end
	 * of each record.
	 */
	private final DdmdSortTable table_4;
	/**
	 * Serial number selector. Because it is editable, a value typed by the user is also what
	 * getSelectedItem returns to the search button; insertComboList replaces its items.
	 */
	private final JComboBox comboBox_1;
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
	private final JSortTablePane tp_3;
	private final JSortTablePane tp_4;
	/**
	 * Hidden field: setForm1 writes header byte 15 into it, but setVisible(false) in the
	 * constructor keeps it off screen.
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
	private final JTextField textField_25;
	private final JTextField textField_26;
	private final JTextField textField_27;
	private final JTextField textField_28;
	private final JTextField textField_29;
	private final JTextField textField_30;
	private final JTextField textField_31;
	/**
	 * Hidden fields 32 to 35 receive character 15 of the first record passed to setForm2,
	 * setForm3, setForm4 and setForm5 respectively; none of them is shown.
	 */
	private final JTextField textField_32;
	private final JTextField textField_33;
	private final JTextField textField_34;
	private final JTextField textField_35;
	private final JSortTablePane tp_dc;

	/**
	 * Slices the EUC-KR byte array in setForm1 through strChg. Each frame creates its own
	 * instance.
	 */
	CEcom comUtl = new CEcom();
	/**
	 * Used in this class only for display formatting: makeComma in setForm1 and setForm3, and
	 * makePoint in setForm3 and setForm4.
	 */
	SviewDAO dao = new SviewDAO();
	/**
	 * button triggers reloadForm, button_2 triggers dmdCall, and button_1 closes the frame; all
	 * three get this frame as listener in the constructor.
	 */
	private final JButton button;
	private final JButton button_1;
	private final JButton button_2;

	/**
	 * Create the frame.
	 */
	public SViewMedicalDentalSpec080Frm() {
		setTitle("의,치과 요양급여비용 명세서(ver.080)");
		setIconImage(ImageContainer.get("logo"));

		JPanel panel = new JPanel();
		// The cast relies on a new JPanel starting with a FlowLayout, so the alignment is changed
		// on that existing layout instead of installing a new one.
		FlowLayout flowLayout = (FlowLayout) panel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		getContentPane().add(panel, BorderLayout.NORTH);
		panel.setBackground(new Color(255, 255, 255));
		
		// panel_7 and panel_4 nest the GridBag bar inside a left-aligned flow, so the bar keeps
		// its preferred width instead of stretching across the frame.
		JPanel panel_7 = new hira.ddmd.jmc.client.presentation.component.SubPanel();
		panel.add(panel_7);
		panel_7.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		JPanel panel_4 = new hira.ddmd.jmc.client.presentation.component.SubPanel();
		panel_4.setBorder(null);
		panel_7.add(panel_4);
		
		GridBagLayout gbl_panel_4 = new GridBagLayout();
		// Column 7 is the only column with weight. It holds the blank spacer label, which puts the
		// inputs in columns 1 to 5 and the buttons in columns 8 to 10.
		gbl_panel_4.columnWidths = new int[]{19, 0, 76, 30, 67, 19, 18, 306, 0, 0, 0, 0};
		gbl_panel_4.rowHeights = new int[] {21, 0};
		gbl_panel_4.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_4.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_4.setLayout(gbl_panel_4);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label = new hira.ddmd.jmc.client.presentation.component.SubLabel("청구 번호");
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.anchor = GridBagConstraints.WEST;
		gbc_label.insets = new Insets(0, 0, 0, 5);
		gbc_label.gridx = 1;
		gbc_label.gridy = 0;
		panel_4.add(label, gbc_label);
		
		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.anchor = GridBagConstraints.WEST;
		gbc_textField.insets = new Insets(0, 0, 0, 5);
		gbc_textField.gridx = 2;
		gbc_textField.gridy = 0;
		panel_4.add(textField, gbc_textField);
		// setColumns sets only the preferred display width; it does not limit how many characters
		// can be typed.
		textField.setColumns(6);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label1 = new hira.ddmd.jmc.client.presentation.component.SubLabel("명세서 일련번호");
		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_label_1.insets = new Insets(0, 0, 0, 5);
		gbc_label_1.gridx = 4;
		gbc_label_1.gridy = 0;
		panel_4.add(label1, gbc_label_1);

		comboBox_1 = new JComboBox();
		// Editable so that a serial number can be typed even when insertComboList has not supplied
		// it.
		comboBox_1.setEditable(true);
		GridBagConstraints gbc_comboBox_1 = new GridBagConstraints();
		gbc_comboBox_1.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_1.anchor = GridBagConstraints.NORTHWEST;
		gbc_comboBox_1.gridx = 5;
		gbc_comboBox_1.gridy = 0;
		panel_4.add(comboBox_1, gbc_comboBox_1);
		
		// A label made only of spaces, used for its width to separate the inputs from the buttons.
		JLabel label_36 = new JLabel("                                                                   ");
		GridBagConstraints gbc_label_36 = new GridBagConstraints();
		gbc_label_36.insets = new Insets(0, 0, 0, 5);
		gbc_label_36.gridx = 7;
		gbc_label_36.gridy = 0;
		panel_4.add(label_36, gbc_label_36);
		
		button = new hira.ddmd.jmc.client.presentation.component.Button("button.search");
		// Registers this frame; the same actionPerformed serves all three buttons.
		button.addActionListener(this);
		GridBagConstraints gbc_button = new GridBagConstraints();
		gbc_button.insets = new Insets(0, 0, 0, 5);
		gbc_button.gridx = 8;
		gbc_button.gridy = 0;
		panel_4.add(button, gbc_button);
		
		button_2 = new hira.ddmd.jmc.client.presentation.component.Button("button.billsearch");
		GridBagConstraints gbc_button_2 = new GridBagConstraints();
		gbc_button_2.insets = new Insets(0, 0, 0, 5);
		gbc_button_2.gridx = 9;
		gbc_button_2.gridy = 0;
		panel_4.add(button_2, gbc_button_2);
		button_2.addActionListener(this);
		
		button_1 = new hira.ddmd.jmc.client.presentation.component.Button("button.bkclose");
		GridBagConstraints gbc_button_1 = new GridBagConstraints();
		gbc_button_1.gridx = 10;
		gbc_button_1.gridy = 0;
		panel_4.add(button_1, gbc_button_1);
		button_1.addActionListener(this);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBackground(new Color(255, 255, 255));
		// The centre scroll pane lets the tall stack of sections scroll when the 700-pixel-high
		// frame set by viewForm cannot hold it.
		getContentPane().add(scrollPane, BorderLayout.CENTER);
				
		JPanel panel_1 = new JPanel();
		// An empty title gives panel_1 only the default titled-border frame, with no text.
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[]{72, 0};
		gbl_panel_1.rowHeights = new int[]{155, 59, 0, 42, 0, 0, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		// Rows 0 to 2 have no weight and rows 3 to 5 have weight 1.0, so extra height goes to the
		// lower rows instead of the general and diagnosis sections.
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 0.0};
		panel_1.setLayout(gbl_panel_1);
		panel_1.setBackground(new Color(255, 255, 255));
 		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "일반내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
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
		gbl_panel_3.columnWidths = new int[]{60, 0, 0, 146, 0, 0, 130, 0, 0, 113, 0, 0, 82, 0, 0, 89, 0, 0};
		gbl_panel_3.rowHeights = new int[]{15, 0};
		gbl_panel_3.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_3.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_3.setLayout(gbl_panel_3);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label2 = new hira.ddmd.jmc.client.presentation.component.SubLabel("서식번호");
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.anchor = GridBagConstraints.EAST;
		gbc_label_3.insets = new Insets(0, 0, 0, 5);
		gbc_label_3.gridx = 0;
		gbc_label_3.gridy = 0;
		panel_3.add(label2, gbc_label_3);
		
		// Receives header bytes 16 to 19 in setForm1.
		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.WEST;
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 1;
		gbc_textField_2.gridy = 0;
		panel_3.add(textField_2, gbc_textField_2);
		textField_2.setColumns(3);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label3 = new hira.ddmd.jmc.client.presentation.component.SubLabel("요양(의료급여)기관기호");
		GridBagConstraints gbc_label_4 = new GridBagConstraints();
		gbc_label_4.anchor = GridBagConstraints.EAST;
		gbc_label_4.insets = new Insets(0, 0, 0, 5);
		gbc_label_4.gridx = 3;
		gbc_label_4.gridy = 0;
		panel_3.add(label3, gbc_label_4);
		
		// Receives header bytes 20 to 27 in setForm1.
		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.WEST;
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 4;
		gbc_textField_3.gridy = 0;
		panel_3.add(textField_3, gbc_textField_3);
		textField_3.setColumns(5);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label4 = new hira.ddmd.jmc.client.presentation.component.SubLabel("사업장(보장기관)기호");
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.anchor = GridBagConstraints.EAST;
		gbc_label_5.insets = new Insets(0, 0, 0, 5);
		gbc_label_5.gridx = 6;
		gbc_label_5.gridy = 0;
		panel_3.add(label4, gbc_label_5);
		
		// Receives header bytes 28 to 38 in setForm1, 11 bytes in a seven-column field.
		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.anchor = GridBagConstraints.WEST;
		gbc_textField_4.insets = new Insets(0, 0, 0, 5);
		gbc_textField_4.gridx = 7;
		gbc_textField_4.gridy = 0;
		panel_3.add(textField_4, gbc_textField_4);
		textField_4.setColumns(7);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label5 = new hira.ddmd.jmc.client.presentation.component.SubLabel("의료급여종별구분");
		GridBagConstraints gbc_label_6 = new GridBagConstraints();
		gbc_label_6.anchor = GridBagConstraints.EAST;
		gbc_label_6.insets = new Insets(0, 0, 0, 5);
		gbc_label_6.gridx = 9;
		gbc_label_6.gridy = 0;
		panel_3.add(label5, gbc_label_6);
		
		// Receives the single header byte 39 in setForm1; the next two fields take bytes 40 and
		// 41.
		textField_5 = new JTextField();
		GridBagConstraints gbc_textField_5 = new GridBagConstraints();
		gbc_textField_5.insets = new Insets(0, 0, 0, 5);
		gbc_textField_5.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_5.gridx = 10;
		gbc_textField_5.gridy = 0;
		panel_3.add(textField_5, gbc_textField_5);
		textField_5.setColumns(1);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label6 = new hira.ddmd.jmc.client.presentation.component.SubLabel("공상 등 구분");
		GridBagConstraints gbc_label_35 = new GridBagConstraints();
		gbc_label_35.insets = new Insets(0, 0, 0, 5);
		gbc_label_35.anchor = GridBagConstraints.EAST;
		gbc_label_35.gridx = 12;
		gbc_label_35.gridy = 0;
		panel_3.add(label6, gbc_label_35);

		textField_6 = new JTextField();
		GridBagConstraints gbc_textField_6 = new GridBagConstraints();
		gbc_textField_6.insets = new Insets(0, 0, 0, 5);
		gbc_textField_6.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_6.gridx = 13;
		gbc_textField_6.gridy = 0;
		panel_3.add(textField_6, gbc_textField_6);
		textField_6.setColumns(1);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label7 = new hira.ddmd.jmc.client.presentation.component.SubLabel("정액,정율구분");
		GridBagConstraints gbc_label_37 = new GridBagConstraints();
		gbc_label_37.insets = new Insets(0, 0, 0, 5);
		gbc_label_37.anchor = GridBagConstraints.EAST;
		gbc_label_37.gridx = 15;
		gbc_label_37.gridy = 0;
		panel_3.add(label7, gbc_label_37);

		textField_7 = new JTextField();
		GridBagConstraints gbc_textField_7 = new GridBagConstraints();
		gbc_textField_7.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_7.gridx = 16;
		gbc_textField_7.gridy = 0;
		panel_3.add(textField_7, gbc_textField_7);
		textField_7.setColumns(1);
		
		// Second row of the general section: panel_9 holds names and numbers on the left, and
		// panel_6 holds the bordered group of read-only fields on the right.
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
		
		JPanel panel_6 = new JPanel();
		panel_6.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.gridx = 2;
		gbc_panel_6.gridy = 0;
		panel_5.add(panel_6, gbc_panel_6);
		panel_6.setBorder(new TitledBorder(null, "청구구분", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagLayout gbl_panel_6 = new GridBagLayout();
		gbl_panel_6.columnWidths = new int[]{46, 0, 64, 0, 95, 0, 0};
		gbl_panel_6.rowHeights = new int[]{0, 0, 0};
		gbl_panel_6.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_6.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_6.setLayout(gbl_panel_6);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label8 = new hira.ddmd.jmc.client.presentation.component.SubLabel("코 드");
		GridBagConstraints gbc_label_8 = new GridBagConstraints();
		gbc_label_8.insets = new Insets(0, 0, 5, 5);
		gbc_label_8.anchor = GridBagConstraints.WEST;
		gbc_label_8.gridx = 0;
		gbc_label_8.gridy = 0;
		panel_6.add(label8, gbc_label_8);
		
		// Receives header byte 42. The fields in this bordered group are made read-only here, at
		// creation, and not in the block at the end of the constructor.
		textField_8 = new JTextField();
		GridBagConstraints gbc_textField_8 = new GridBagConstraints();
		gbc_textField_8.anchor = GridBagConstraints.WEST;
		gbc_textField_8.insets = new Insets(0, 0, 5, 5);
		gbc_textField_8.gridx = 1;
		gbc_textField_8.gridy = 0;
		panel_6.add(textField_8, gbc_textField_8);
		textField_8.setColumns(1);
		textField_8.setEditable(false);
		// Read-only fields get an explicit white background so they match the white panels instead
		// of taking the look and feel's colour for non-editable text.
		textField_8.setBackground(new Color(255,255,255));
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label9 = new hira.ddmd.jmc.client.presentation.component.SubLabel("접수번호");
		GridBagConstraints gbc_label_9 = new GridBagConstraints();
		gbc_label_9.insets = new Insets(0, 0, 5, 5);
		gbc_label_9.anchor = GridBagConstraints.WEST;
		gbc_label_9.gridx = 2;
		gbc_label_9.gridy = 0;
		panel_6.add(label9, gbc_label_9);
		
		// Receives header bytes 43 to 49 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label10 = new hira.ddmd.jmc.client.presentation.component.SubLabel("명세서일련번호");
		GridBagConstraints gbc_label_10 = new GridBagConstraints();
		gbc_label_10.insets = new Insets(0, 0, 5, 5);
		gbc_label_10.anchor = GridBagConstraints.WEST;
		gbc_label_10.gridx = 4;
		gbc_label_10.gridy = 0;
		panel_6.add(label10, gbc_label_10);

		// Receives header bytes 50 to 54 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label11 = new hira.ddmd.jmc.client.presentation.component.SubLabel("사유코드");
		GridBagConstraints gbc_label_11 = new GridBagConstraints();
		gbc_label_11.insets = new Insets(0, 0, 0, 5);
		gbc_label_11.anchor = GridBagConstraints.WEST;
		gbc_label_11.gridx = 0;
		gbc_label_11.gridy = 1;
		panel_6.add(label11, gbc_label_11);

		// Receives header bytes 55 and 56 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label12 = new hira.ddmd.jmc.client.presentation.component.SubLabel("최초입원개시일");
		GridBagConstraints gbc_label_38 = new GridBagConstraints();
		gbc_label_38.anchor = GridBagConstraints.WEST;
		gbc_label_38.insets = new Insets(0, 0, 0, 5);
		gbc_label_38.gridx = 2;
		gbc_label_38.gridy = 1;
		panel_6.add(label12, gbc_label_38);
		
		// Receives header bytes 57 to 64 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label13 = new hira.ddmd.jmc.client.presentation.component.SubLabel("가입자(세대주)성명");
		GridBagConstraints gbc_label_12 = new GridBagConstraints();
		gbc_label_12.insets = new Insets(0, 0, 5, 5);
		gbc_label_12.gridx = 0;
		gbc_label_12.gridy = 0;
		panel_9.add(label13, gbc_label_12);
		
		// Receives the 20 header bytes 65 to 84. Ten columns give the display width only, and
		// longer text scrolls inside the field.
		textField_13 = new JTextField();
		GridBagConstraints gbc_textField_13 = new GridBagConstraints();
		gbc_textField_13.insets = new Insets(0, 0, 5, 5);
		gbc_textField_13.gridx = 1;
		gbc_textField_13.gridy = 0;
		panel_9.add(textField_13, gbc_textField_13);
		textField_13.setColumns(10);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label14 = new hira.ddmd.jmc.client.presentation.component.SubLabel("증번호(보장시설기호)");
		GridBagConstraints gbc_label_13 = new GridBagConstraints();
		gbc_label_13.anchor = GridBagConstraints.WEST;
		gbc_label_13.insets = new Insets(0, 0, 5, 5);
		gbc_label_13.gridx = 2;
		gbc_label_13.gridy = 0;
		panel_9.add(label14, gbc_label_13);
		
		// Receives header bytes 85 to 104 in setForm1.
		textField_14 = new JTextField();
		GridBagConstraints gbc_textField_14 = new GridBagConstraints();
		gbc_textField_14.insets = new Insets(0, 0, 5, 0);
		gbc_textField_14.gridx = 3;
		gbc_textField_14.gridy = 0;
		panel_9.add(textField_14, gbc_textField_14);
		textField_14.setColumns(10);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label15 = new hira.ddmd.jmc.client.presentation.component.SubLabel("수진자 성명");
		GridBagConstraints gbc_label_14 = new GridBagConstraints();
		gbc_label_14.insets = new Insets(0, 0, 0, 5);
		gbc_label_14.anchor = GridBagConstraints.WEST;
		gbc_label_14.gridx = 0;
		gbc_label_14.gridy = 1;
		panel_9.add(label15, gbc_label_14);
		
		// Receives header bytes 105 to 124 in setForm1.
		textField_15 = new JTextField();
		GridBagConstraints gbc_textField_15 = new GridBagConstraints();
		gbc_textField_15.anchor = GridBagConstraints.WEST;
		gbc_textField_15.insets = new Insets(0, 0, 0, 5);
		gbc_textField_15.gridx = 1;
		gbc_textField_15.gridy = 1;
		panel_9.add(textField_15, gbc_textField_15);
		textField_15.setColumns(10);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label16 = new hira.ddmd.jmc.client.presentation.component.SubLabel("수진자 주민등록번호");
		GridBagConstraints gbc_label_15 = new GridBagConstraints();
		gbc_label_15.anchor = GridBagConstraints.WEST;
		gbc_label_15.insets = new Insets(0, 0, 0, 5);
		gbc_label_15.gridx = 2;
		gbc_label_15.gridy = 1;
		panel_9.add(label16, gbc_label_15);
		
		// Receives the 13 header bytes 125 to 137, shown in an eight-column field.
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
		gbl_panel_10.columnWidths = new int[]{0, 0, 111, 0, 0, 49, 628, 0};
		gbl_panel_10.rowHeights = new int[]{0, 0};
		gbl_panel_10.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_10.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_10.setLayout(gbl_panel_10);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label17 = new hira.ddmd.jmc.client.presentation.component.SubLabel("요양급여일수");
		GridBagConstraints gbc_label_16 = new GridBagConstraints();
		gbc_label_16.insets = new Insets(0, 0, 0, 5);
		gbc_label_16.anchor = GridBagConstraints.EAST;
		gbc_label_16.gridx = 0;
		gbc_label_16.gridy = 0;
		panel_10.add(label17, gbc_label_16);

		// Receives header bytes 138 to 140 in setForm1.
		textField_17 = new JTextField();
		GridBagConstraints gbc_textField_17 = new GridBagConstraints();
		gbc_textField_17.anchor = GridBagConstraints.WEST;
		gbc_textField_17.insets = new Insets(0, 0, 0, 5);
		gbc_textField_17.gridx = 1;
		gbc_textField_17.gridy = 0;
		panel_10.add(textField_17, gbc_textField_17);
		textField_17.setColumns(2);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label18 = new hira.ddmd.jmc.client.presentation.component.SubLabel("입원(총내원)일수");
		GridBagConstraints gbc_label_17 = new GridBagConstraints();
		gbc_label_17.insets = new Insets(0, 0, 0, 5);
		gbc_label_17.anchor = GridBagConstraints.EAST;
		gbc_label_17.gridx = 2;
		gbc_label_17.gridy = 0;
		panel_10.add(label18, gbc_label_17);
		
		// Receives header bytes 141 to 143 in setForm1.
		textField_18 = new JTextField();
		GridBagConstraints gbc_textField_18 = new GridBagConstraints();
		gbc_textField_18.anchor = GridBagConstraints.WEST;
		gbc_textField_18.insets = new Insets(0, 0, 0, 5);
		gbc_textField_18.gridx = 3;
		gbc_textField_18.gridy = 0;
		panel_10.add(textField_18, gbc_textField_18);
		textField_18.setColumns(2);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label19 = new hira.ddmd.jmc.client.presentation.component.SubLabel("내원일");
		GridBagConstraints gbc_label_18 = new GridBagConstraints();
		gbc_label_18.anchor = GridBagConstraints.EAST;
		gbc_label_18.insets = new Insets(0, 0, 0, 5);
		gbc_label_18.gridx = 5;
		gbc_label_18.gridy = 0;
		panel_10.add(label19, gbc_label_18);
		
		JPanel panel_18 = new hira.ddmd.jmc.client.presentation.component.SubPanel();
		GridBagConstraints gbc_panel_18 = new GridBagConstraints();
		gbc_panel_18.fill = GridBagConstraints.BOTH;
		gbc_panel_18.gridx = 6;
		gbc_panel_18.gridy = 0;
		panel_10.add(panel_18, gbc_panel_18);
		// A BorderLayout lets the day grid fill the whole cell that panel_10 gives it in column 6.
		panel_18.setLayout(new BorderLayout(0, 0));
		
		// one column per day of the month, headed 1..31
		String[] columHeader_dayCount = new String[31];
		// The index offset puts header "1" on column 0, so a day number always equals its column
		// index plus one.
		for(int i=1; i<=columHeader_dayCount.length; i++){
			columHeader_dayCount[i-1] = ""+i;
		}
		tp_dc = new hira.ddmd.jmc.client.presentation.component.JSortTablePane(columHeader_dayCount);
		// Both scroll bars are turned off and the height is fixed at 45 pixels, enough for the
		// header and the single data row that setForm1 inserts; anything beyond that is not
		// visible.
		tp_dc.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		tp_dc.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		tp_dc.setPreferredSize(new Dimension(500, 45));      
		table_dc = tp_dc.getJGeneralTable();
		// AUTO_RESIZE_ALL_COLUMNS squeezes all 31 columns into the 500-pixel width instead of
		// letting the table grow past it.
		table_dc.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_18.add(tp_dc, BorderLayout.CENTER);
		
		JPanel panel_11 = new hira.ddmd.jmc.client.presentation.component.SubPanel();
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
		gbl_panel_12.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0, 62, 0};
		gbl_panel_12.rowHeights = new int[]{0, 26, 0};
		gbl_panel_12.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_12.rowWeights = new double[]{0.0, 0.0, 0.0};
		panel_12.setLayout(gbl_panel_12);
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label20 = new hira.ddmd.jmc.client.presentation.component.SubLabel("도착,입원경로");
		GridBagConstraints gbc_label_22 = new GridBagConstraints();
		gbc_label_22.anchor = GridBagConstraints.WEST;
		gbc_label_22.insets = new Insets(0, 0, 5, 5);
		gbc_label_22.gridx = 0;
		gbc_label_22.gridy = 0;
		panel_12.add(label20, gbc_label_22);
		
		// Receives header bytes 175 and 176 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label21 = new hira.ddmd.jmc.client.presentation.component.SubLabel("진료결과");
		GridBagConstraints gbc_label_23 = new GridBagConstraints();
		gbc_label_23.anchor = GridBagConstraints.WEST;
		gbc_label_23.insets = new Insets(0, 0, 5, 5);
		gbc_label_23.gridx = 3;
		gbc_label_23.gridy = 0;
		panel_12.add(label21, gbc_label_23);
		
		// Receives header byte 177 in setForm1.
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
		textField_1.setEnabled(false);
		// GridBagLayout skips components that are not visible, so these hidden fields add no width
		// to columns 9 to 11.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label22 = new hira.ddmd.jmc.client.presentation.component.SubLabel("요양급여비용총액");
		GridBagConstraints gbc_label_19 = new GridBagConstraints();
		gbc_label_19.anchor = GridBagConstraints.WEST;
		gbc_label_19.insets = new Insets(0, 0, 5, 5);
		gbc_label_19.gridx = 12;
		gbc_label_19.gridy = 0;
		panel_12.add(label22, gbc_label_19);
		
		// Receives header bytes 178 to 187, passed through makeComma. It is the first of eleven
		// 10-byte amount fields.
		textField_21 = new JTextField();
		// Right alignment lines the comma-formatted amounts up on their last digit; every amount
		// field below does the same.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label23 = new hira.ddmd.jmc.client.presentation.component.SubLabel("청구액");
		GridBagConstraints gbc_label_26 = new GridBagConstraints();
		gbc_label_26.anchor = GridBagConstraints.WEST;
		gbc_label_26.insets = new Insets(0, 0, 5, 5);
		gbc_label_26.gridx = 0;
		gbc_label_26.gridy = 1;
		panel_12.add(label23, gbc_label_26);

		// Receives header bytes 208 to 217. The amount fields are laid out on screen in a
		// different order from the record, so match them by offset, not by grid position.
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

		hira.ddmd.jmc.client.presentation.component.SubLabel label24 = new hira.ddmd.jmc.client.presentation.component.SubLabel("지원금");
		GridBagConstraints gbc_label_27 = new GridBagConstraints();
		gbc_label_27.anchor = GridBagConstraints.WEST;
		gbc_label_27.insets = new Insets(0, 0, 5, 5);
		gbc_label_27.gridx = 3;
		gbc_label_27.gridy = 1;
		panel_12.add(label24, gbc_label_27);
		
		// Receives header bytes 218 to 227 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label25 = new hira.ddmd.jmc.client.presentation.component.SubLabel("대불금");
		GridBagConstraints gbc_label_30 = new GridBagConstraints();
		gbc_label_30.anchor = GridBagConstraints.WEST;
		gbc_label_30.insets = new Insets(0, 0, 5, 5);
		gbc_label_30.gridx = 6;
		gbc_label_30.gridy = 1;
		panel_12.add(label25, gbc_label_30);
		
		// Receives header bytes 238 to 247 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label26 = new hira.ddmd.jmc.client.presentation.component.SubLabel("본인일부 부담금");
		GridBagConstraints gbc_label_25 = new GridBagConstraints();
		gbc_label_25.anchor = GridBagConstraints.WEST;
		gbc_label_25.insets = new Insets(0, 0, 5, 5);
		gbc_label_25.gridx = 9;
		gbc_label_25.gridy = 1;
		panel_12.add(label26, gbc_label_25);
		
		// Receives header bytes 188 to 197, the second amount in the record, although it sits in
		// the fourth slot of this row.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label27 = new hira.ddmd.jmc.client.presentation.component.SubLabel("본인부담상한액 초과금");
		GridBagConstraints gbc_label_24 = new GridBagConstraints();
		gbc_label_24.fill = GridBagConstraints.VERTICAL;
		gbc_label_24.insets = new Insets(0, 0, 5, 5);
		gbc_label_24.anchor = GridBagConstraints.WEST;
		gbc_label_24.gridx = 12;
		gbc_label_24.gridy = 1;
		panel_12.add(label27, gbc_label_24);
		
		// Receives header bytes 198 to 207 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label28 = new hira.ddmd.jmc.client.presentation.component.SubLabel("장애인의료비");
		GridBagConstraints gbc_label_29 = new GridBagConstraints();
		gbc_label_29.anchor = GridBagConstraints.WEST;
		gbc_label_29.insets = new Insets(0, 0, 0, 5);
		gbc_label_29.gridx = 0;
		gbc_label_29.gridy = 2;
		panel_12.add(label28, gbc_label_29);
		
		// Receives header bytes 228 to 237 in setForm1.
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

		hira.ddmd.jmc.client.presentation.component.SubLabel label29 = new hira.ddmd.jmc.client.presentation.component.SubLabel("진료비총액");
		GridBagConstraints gbc_label_33 = new GridBagConstraints();
		gbc_label_33.anchor = GridBagConstraints.WEST;
		gbc_label_33.insets = new Insets(0, 0, 0, 5);
		gbc_label_33.gridx = 3;
		gbc_label_33.gridy = 2;
		panel_12.add(label29, gbc_label_33);
		
		// Receives header bytes 248 to 257 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label30 = new hira.ddmd.jmc.client.presentation.component.SubLabel("보훈청구액");
		GridBagConstraints gbc_label_34 = new GridBagConstraints();
		gbc_label_34.anchor = GridBagConstraints.WEST;
		gbc_label_34.insets = new Insets(0, 0, 0, 5);
		gbc_label_34.gridx = 6;
		gbc_label_34.gridy = 2;
		panel_12.add(label30, gbc_label_34);
		
		// Receives header bytes 258 to 267 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label31 = new hira.ddmd.jmc.client.presentation.component.SubLabel("약제상한차액총액");
		GridBagConstraints gbc_label_20 = new GridBagConstraints();
		gbc_label_20.anchor = GridBagConstraints.WEST;
		gbc_label_20.insets = new Insets(0, 0, 0, 5);
		gbc_label_20.gridx = 9;
		gbc_label_20.gridy = 2;
		panel_12.add(label31, gbc_label_20);
		
		// Receives header bytes 268 to 277 in setForm1.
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
		
		hira.ddmd.jmc.client.presentation.component.SubLabel label32 = new hira.ddmd.jmc.client.presentation.component.SubLabel("수진자요양급여비용총액");
		GridBagConstraints gbc_label_28 = new GridBagConstraints();
		gbc_label_28.anchor = GridBagConstraints.WEST;
		gbc_label_28.insets = new Insets(0, 0, 0, 5);
		gbc_label_28.gridx = 12;
		gbc_label_28.gridy = 2;
		panel_12.add(label32, gbc_label_28);
		
		// Receives header bytes 278 to 287, the last slice setForm1 reads.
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
		panel_13.setBorder(new TitledBorder(null, "상병내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_13 = new GridBagConstraints();
		gbc_panel_13.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_13.insets = new Insets(0, 0, 5, 0);
		gbc_panel_13.gridx = 0;
		gbc_panel_13.gridy = 1;
		panel_1.add(panel_13, gbc_panel_13);
		panel_13.setLayout(new BorderLayout(0, 0));
		
		DdmdCellRenderer examCrr = new DdmdCellRenderer(SwingConstants.CENTER);
		DdmdCellRenderer examCrrR = new DdmdCellRenderer(SwingConstants.RIGHT);
		String[] columnHeader_1 = {"상병분류구분","상병분류기호","진료과목","내과세부 전문과목","당월요양개시일","치식구분 우상","치식구분좌상","치식구분우하","치식구분좌하"};
		tp_1 = new hira.ddmd.jmc.client.presentation.component.JSortTablePane(columnHeader_1);
		// The preferred size sets the section's height to 120 pixels. The width of 90 is far below
		// what the GridBag column gives it, because the horizontal fill stretches the panel.
		tp_1.setPreferredSize(new Dimension(90, 120));
		table_1 = tp_1.getJGeneralTable();
		table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		// getColumn looks columns up by header text, so every header in columnHeader_1 must be
		// distinct. The loop bound comes from the table, so the array must have at least as many
		// entries as the table has columns. Every column here is centred.
		for(int i=0; i<table_1.getColumnCount(); i++){
			table_1.getColumn(columnHeader_1[i]).setCellRenderer(examCrr);
		}
		panel_13.add(tp_1, BorderLayout.CENTER);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		panel_14.setBorder(new TitledBorder(null, "진료내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.insets = new Insets(0, 0, 5, 0);
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 2;
		panel_1.add(panel_14, gbc_panel_14);
		panel_14.setLayout(new BorderLayout(0, 0));
		
		String[] columnHeader_2 = {
				"항","목","줄","코드구분","코드","단가","일투","총투","1회투약량",
				"금액","상한가","약제상한차액","변경일","치식우상","치식좌상","치식우하","치식좌하"
		};
		tp_2 = new hira.ddmd.jmc.client.presentation.component.JSortTablePane(columnHeader_2);
		// An always-visible vertical bar keeps the viewport width the same whether or not the rows
		// overflow the 120-pixel height.
		tp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tp_2.setPreferredSize(new Dimension(90, 120));
		table_2 = tp_2.getJGeneralTable();
		// With auto-resize off, the table keeps the pixel widths set below. The 17 widths, one per
		// header, add up to 936 pixels, and the loop reads them by the table's column count.
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		int[] columnHeader_width2 = {20,20,30,50,60,80,47,47,67,80,80,80,55,55,55,55,55};
		for(int i=0; i<table_2.getColumnCount() ; i++){
			table_2.setPreferredWidth(i, columnHeader_width2[i]);
		}
		
		panel_14.add(tp_2, BorderLayout.CENTER);
		// Columns 0, 1, 3, 4 and 12 to 16 are centred. Columns 2 and 5 to 11, which setForm3 fills
		// from characters 20 to 23 and 34 to 90, are right-aligned by examCrrR.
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
		panel_15.setBorder(new TitledBorder(null, "처방전 교부내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_15 = new GridBagConstraints();
		gbc_panel_15.insets = new Insets(0, 0, 5, 0);
		gbc_panel_15.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_15.gridx = 0;
		gbc_panel_15.gridy = 3;
		panel_1.add(panel_15, gbc_panel_15);
		panel_15.setLayout(new BorderLayout(0, 0));
		
		String[] columnHeader_3 = {"처방전교부번호","처방일수","반복조제횟수","줄번호","코드구분","코드","1회투약량","1일투여횟수","총투약일수"};
		tp_3 = new hira.ddmd.jmc.client.presentation.component.JSortTablePane(columnHeader_3);
		tp_3.setPreferredSize(new Dimension(90, 100));
		table_3 = tp_3.getJGeneralTable();
		table_3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_15.add(tp_3, BorderLayout.CENTER);
		// Columns 0, 4 and 5 are centred; the other six are right-aligned.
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
		panel_20.setBorder(new TitledBorder(null, "특정내역기재란", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_20 = new GridBagConstraints();
		gbc_panel_20.insets = new Insets(0, 0, 5, 0);
		gbc_panel_20.fill = GridBagConstraints.BOTH;
		gbc_panel_20.gridx = 0;
		gbc_panel_20.gridy = 4;
		panel_1.add(panel_20, gbc_panel_20);
		panel_20.setLayout(new BorderLayout(0, 0));
		
		String[] columnHeader_4 = {"발생단위구분","처방전교부번호","줄번호","특정내역구분","특정내역"};
		tp_4 = new hira.ddmd.jmc.client.presentation.component.JSortTablePane(columnHeader_4);
		tp_4.setPreferredSize(new Dimension(90, 100));
		// The bar is always shown here too. The fixed widths of 100, 100, 70, 95 and 570 add up to
		// 935 pixels, most of it for the free-text column.
		tp_4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		table_4 = tp_4.getJGeneralTable();
		table_4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table_4.setPreferredWidth(0, 100);
		table_4.setPreferredWidth(1, 100);
		table_4.setPreferredWidth(2, 70);
		table_4.setPreferredWidth(3, 95);
		table_4.setPreferredWidth(4, 570);

		// Column 4 gets no renderer, so the long text keeps the table's default renderer.
		table_4.getColumn(columnHeader_4[0]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[1]).setCellRenderer(examCrr);
		table_4.getColumn(columnHeader_4[2]).setCellRenderer(examCrrR);
		table_4.getColumn(columnHeader_4[3]).setCellRenderer(examCrr);	
		
		panel_20.add(tp_4, BorderLayout.CENTER);
		
		// Makes the fields read-only that were not already set at creation. textField is left out
		// because it is the search input.
		textField_1.setEditable(false);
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
		
		// setColumnEditable(i, false) is applied to every column of the four tables, each loop
		// bounded by that table's own column count.
		for(int i=0; i<table_1.getColumnCount(); i++){
			table_1.setColumnEditable(i, false);
		}
		for(int i=0; i<table_2.getColumnCount(); i++){
			table_2.setColumnEditable(i, false);
		}
		for(int i=0; i<table_3.getColumnCount(); i++){
			table_3.setColumnEditable(i, false);
		}
		for(int i=0; i<table_4.getColumnCount(); i++){
			table_4.setColumnEditable(i, false);
		}
		// The same white background as the fields made read-only earlier, so every display field
		// looks alike.
		textField_2.setBackground(new Color(255,255,255));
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
		
		
		// DO_NOTHING_ON_CLOSE hands the close box to the listener below, so the window's close box
		// and button_1 both go through close().
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e){
				close();
			}
		});
	}
	/**
	 * Parses the header record. Only the first element of vecList is read, converted to EUC-KR
	 * bytes and cut at fixed byte offsets from 0 to 287, so the string must encode to at least 288
	 * bytes for every slice to exist. An empty vector throws NoSuchElementException from
	 * firstElement before any field changes.
	 */
	public void setForm1(Vector vecList) throws Exception{
		
		// The offsets below count EUC-KR bytes, not characters. A Hangul character takes two
		// bytes, so a 20-byte name slice holds at most ten of them, and character offsets would
		// drift after the first two-byte character.
		byte[] bytes = ((String)vecList.firstElement()).getBytes("euc-kr");
		
		// Each start and length pair names one field. Start 0 with length 10 covers bytes 0 to 9,
		// and each following field begins where the previous one ends.
		int start = 0, length = 10;
		String s = comUtl.strChg(bytes, start, length);
		textField.setText(s);
		
		start = 10; length = 5;
		s = comUtl.strChg(bytes, start, length);
		// Byte 15 goes to the hidden textField_1, which holds it without showing it.
		start = 15; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_1.setText(s);
		
		start = 16; length = 4;
		s = comUtl.strChg(bytes, start, length);
		textField_2.setText(s);
		
		start = 20; length = 8;
		s = comUtl.strChg(bytes, start, length);
		textField_3.setText(s);
		
		start = 28; length = 11;
		s = comUtl.strChg(bytes, start, length);
		textField_4.setText(s);
		
		start = 39; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_5.setText(s);
		
		start = 40; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_6.setText(s);
		
		start = 41; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_7.setText(s);
		
		start = 42; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_8.setText(s);
		
		start = 43; length = 7;
		s = comUtl.strChg(bytes, start, length);
		textField_9.setText(s);
		
		start = 50; length = 5;
		s = comUtl.strChg(bytes, start, length);
		textField_10.setText(s);
		
		start = 55; length = 2;
		s = comUtl.strChg(bytes, start, length);
		textField_11.setText(s);
		
		start = 57; length = 8;
		s = comUtl.strChg(bytes, start, length);
		textField_12.setText(s);
		
		start = 65; length = 20;
		s = comUtl.strChg(bytes, start, length);
		textField_13.setText(s);
		
		start = 85; length = 20;
		s = comUtl.strChg(bytes, start, length);
		textField_14.setText(s);
		
		start = 105; length = 20;
		s = comUtl.strChg(bytes, start, length);
		textField_15.setText(s);
		
		start = 125; length = 13;
		s = comUtl.strChg(bytes, start, length);
		textField_16.setText(s);
		
		start = 138; length = 3;
		s = comUtl.strChg(bytes, start, length);
		textField_17.setText(s);
		
		start = 141; length = 3;
		s = comUtl.strChg(bytes, start, length);
		textField_18.setText(s);
		
		// Bytes 144 to 174 hold 31 single-character values, one per day, which become the only row
		// of table_dc.
		start = 144; length = 31;
		s = comUtl.strChg(bytes, start, length);
		
		// one character per day-of-month cell
		Vector dcVector = new Vector();
		// The split works on characters of the string that strChg returned, so a shorter result
		// gives fewer values. insertRow pads a short vector with null to the model's 31 columns
		// and drops any extra elements. For example, "110..." puts "1" under days 1 and 2 and "0"
		// under day 3.
		for(int i=0; i<s.length(); i++){
			int begin = i;
			int dc_length = 1;
			dcVector.add(s.substring(begin, begin+dc_length));
		}
		
		// Clearing first keeps the grid at exactly one row when the frame is reloaded; the row is
		// then added at index 0.
		table_dc.clearAllData();
		DefaultTableModel dtm = (DefaultTableModel) table_dc.getModel();
		dtm.insertRow(0, dcVector);
		
		start = 175; length = 2;
		s = comUtl.strChg(bytes, start, length);
		textField_19.setText(s);
		
		start = 177; length = 1;
		s = comUtl.strChg(bytes, start, length);
		textField_20.setText(s);
		
		// Eleven 10-byte amount fields follow back to back from byte 178 to byte 287, and each one
		// passes through dao.makeComma before display.
		start = 178; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_21.setText(dao.makeComma(s));
		
		start = 188; length =10;
		s = comUtl.strChg(bytes, start, length);
		textField_22.setText(dao.makeComma(s));
		
		start = 198; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_23.setText(dao.makeComma(s));
		
		start = 208; length =10;
		s = comUtl.strChg(bytes, start, length);
		textField_24.setText(dao.makeComma(s));
		
		start = 218; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_25.setText(dao.makeComma(s));
		
		start = 228; length =10;
		s = comUtl.strChg(bytes, start, length);
		textField_26.setText(dao.makeComma(s));
		
		start = 238; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_27.setText(dao.makeComma(s));
		
		start = 248; length =10;
		s = comUtl.strChg(bytes, start, length);
		textField_28.setText(dao.makeComma(s));		
		
		start = 258; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_29.setText(dao.makeComma(s));
		
		start = 268; length =10;
		s = comUtl.strChg(bytes, start, length);
		textField_30.setText(dao.makeComma(s));
		
		start = 278; length = 10;
		s = comUtl.strChg(bytes, start, length);
		textField_31.setText(dao.makeComma(s));
		
	}
	
	/**
	 * Fills table_1 from every string in vecList, one row per string, in vector order. Offsets
	 * here are character positions in the Java string, not setForm1's byte offsets. An empty
	 * vector throws ArrayIndexOutOfBoundsException at get(0), after the table has already been
	 * cleared.
	 */
	public void setForm2(Vector vecList) throws Exception{
		table_1.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
		// vecTable_1 is the same vector under a second name, not a copy.
		Vector vecTable_1 = vecList;
		int start = 15, length = 1;

		// Only the first record's character 15 is kept, in the hidden textField_32; the loop reads
		// each record from character 16 onward.
		String s = vecList.get(0).toString().substring(start, start+length);
		textField_32.setText(s);
		
		for(int i=0; i<vecTable_1.size(); i++){
			String str = (String)vecTable_1.get(i);
			Vector rowData = new Vector();
			
			// The five fields at 16, 17 to 21, 22 to 23, 24 to 25 and 26 to 33 are always read, so
			// every record must be at least 34 characters long or substring throws.
			start = 16; length = 1;
			rowData.add(str.substring(start, start+length));
			
			start = 17; length = 5;
			rowData.add(str.substring(start, start+length));
			
			start = 22; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 24; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 26; length = 8;
			rowData.add(str.substring(start, start+length));
			
			// A record longer than 34 characters must reach at least 66, because the four
			// 8-character slices run from 34 to 65. A record of exactly 34 gives a five-value row,
			// which insertRow pads with null, leaving the last four of the nine cells empty.
			if(str.length() > 34){
				start = 34; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 42; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 50; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 58; length = 8;
				rowData.add(str.substring(start, start+length));
			}
			
			// Because the table was cleared, i always equals the current row count, so inserting
			// at i appends and keeps the order of vecList.
			defaultModel.insertRow(i, rowData);
			
		}
	}
	
	/**
	 * Fills table_2 the same way setForm2 fills table_1, but with 13 fields always read from
	 * characters 16 to 98 and four more from 99 to 130 when the record is longer than 99.
	 * Character 15 of the first record goes to hidden textField_33.
	 */
	public void setForm3(Vector vecList) throws Exception{
		table_2.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_2.getModel();
		Vector vecTable_1 = vecList;
		int start = 15, length = 1;
		
		String s = vecList.get(0).toString().substring(start, start+length);
		textField_33.setText(s);
		
		for(int i=0; i<vecTable_1.size(); i++){
			String str = (String)vecTable_1.get(i);
			Vector rowData = new Vector();
			
			// Characters 16 to 17, 18 to 19 and 20 to 23 land as raw text in columns 0 to 2.
			start = 16; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 18; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 20; length = 4;
			rowData.add(str.substring(start, start+length));
			
			start = 24; length = 1;
			rowData.add(str.substring(start, start+length));
			
			start = 25; length = 9;
			rowData.add(str.substring(start, start+length));
			
			start = 34; length = 10;
			// Characters 34 to 43 pass first through dao.makePoint with 2 and then through
			// dao.makeComma. Columns 6 and 8 below use makePoint alone, and columns 9 to 11 use
			// makeComma alone.
			rowData.add(dao.makeComma(dao.makePoint(str.substring(start, start+length),2)));
			
			start = 44; length = 7;
			rowData.add(dao.makePoint(str.substring(start, start+length),2));
			
			start = 51; length = 3;
			rowData.add(str.substring(start, start+length));
			
			start = 54; length = 7;
			rowData.add(dao.makePoint(str.substring(start, start+length),2));
			
			start = 61; length = 10;
			rowData.add(dao.makeComma(str.substring(start, start+length)));
			
			start = 71; length = 10;
			rowData.add(dao.makeComma(str.substring(start, start+length)));
			
			start = 81; length = 10;
			rowData.add(dao.makeComma(str.substring(start, start+length)));
		
			// Characters 91 to 98 fill column 12. A record of exactly 99 characters ends here, and
			// insertRow pads its last four columns with null.
			start = 91; length = 8;
			rowData.add(str.substring(start, start+length));
			
			// A record longer than 99 characters must reach at least 131, or one of the four
			// 8-character slices throws.
			if(str.length() > 99){
				start = 99; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 107; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 115; length = 8;
				rowData.add(str.substring(start, start+length));
				
				start = 123; length = 8;
				rowData.add(str.substring(start, start+length));
			}
			
			defaultModel.insertRow(i, rowData);
			
		}
	}
	
	/**
	 * Fills table_3 with nine values per record taken from characters 16 to 59, so each record
	 * must be at least 60 characters long; there is no optional tail. Character 15 of the first
	 * record goes to hidden textField_34.
	 */
	public void setForm4(Vector vecList) throws Exception{
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_3.getModel();
		Vector vecTable_1 = vecList;
		int start = 15, length = 1;
		
		String s = vecList.get(0).toString().substring(start, start+length);
		textField_34.setText(s);
		
		for(int i=0; i<vecTable_1.size(); i++){
			String str = (String)vecTable_1.get(i);
			Vector rowData = new Vector();
			
			// The 13-character slice at 16 is the widest field in this record and lands in column
			// 0, which is centred.
			start = 16; length = 13;
			rowData.add(str.substring(start, start+length));
			
			start = 29; length = 3;
			rowData.add(str.substring(start, start+length));
			
			start = 32; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 34; length = 4;
			rowData.add(str.substring(start, start+length));
			
			start = 38; length = 1;
			rowData.add(str.substring(start, start+length));
			
			start = 39; length = 9;
			rowData.add(str.substring(start, start+length));
			
			start = 48; length = 7;
			// Characters 48 to 54 pass through dao.makePoint with 2, like the 7-character fields
			// in setForm3; the rest stay raw.
			rowData.add(dao.makePoint(str.substring(start, start+length),2));
			
			start = 55; length = 2;
			rowData.add(str.substring(start, start+length));
			
			start = 57; length = 3;
			rowData.add(str.substring(start, start+length));
			
			defaultModel.insertRow(i, rowData);
			
		}
	}
	
	/**
	 * Fills table_4 with four fixed fields from characters 16 to 38, then with everything from 39
	 * to the end of the record as trimmed text in column 4. Character 15 of the first record goes
	 * to hidden textField_35.
	 */
	public void setForm5(Vector vecList) throws Exception{
		table_4.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) table_4.getModel();
		Vector vecTable_1 = vecList;
		int start = 15, length = 1;
		
		String s = vecList.get(0).toString().substring(start, start+length);
		textField_35.setText(s);
		
		for(int i=0; i<vecTable_1.size(); i++){
			String str = (String)vecTable_1.get(i);
			Vector rowData = new Vector();
			
			start = 16; length = 1;
			rowData.add(str.substring(start, start+length));
			
			start = 17; length = 13;
			rowData.add(str.substring(start, start+length));
			
			start = 30; length = 4;
			rowData.add(str.substring(start, start+length));
			
			start = 34; length = 5;
			rowData.add(str.substring(start, start+length));
			
			// The length of 700 is used only when a record is exactly 739 characters long, 39
			// fixed characters plus 700 of text.
			start = 39; length = 700;
			
			// a shorter record carries the text up to its own end
			if(str.length() != 739){
				rowData.add(str.substring(start, start+(str.length()-39)).trim());
			}else{
				rowData.add(str.substring(start, start+length).trim());
			}
			
			defaultModel.insertRow(i, rowData);
		}
		
	}
	
	/**
	 * Sets the fixed 1015 by 700 size before reading it back, so the centring below uses the final
	 * size.
	 */
	public void viewForm(){
		setSize(1015, 700);
	    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension frm = getSize();
	    // Centres the frame. On a 1920 by 1080 screen, x is 960 - 507.5 = 452.5, truncated to 452,
	    // and y is 540 - 350 = 190. On a screen smaller than the frame, the values go negative.
	    int xpos = (int)(screen.getWidth()/2.0 - frm.getWidth()/2.0);
	    int ypos = (int)(screen.getHeight()/2.0 - frm.getHeight()/2.0);
	    setLocation(xpos, ypos);
		// setResizable(false) keeps the frame at 1015 by 700; the centre scroll pane handles
		// content that does not fit.
		setResizable(false);
		setVisible(true);
	}
	
	/**
	 * Replaces all combo items with vecList in iteration order. Duplicates are kept, and an empty
	 * vector leaves the list empty. Adding to an empty DefaultComboBoxModel selects the first
	 * item, so after a non-empty call the search button reads that first value unless the user
	 * changes it.
	 */
	public void insertComboList(Vector<String> vecList){
		comboBox_1.removeAllItems();
		Iterator itr = vecList.iterator();
		while(itr.hasNext()){
			String s = (String)itr.next();
			comboBox_1.addItem(s);
		}
	}
	
	/**
	 * Routes each button by object identity. The three checks are independent, but an event has
	 * only one source, so at most one branch runs. The controller is fetched through its static
	 * accessor on every event instead of being kept in a field.
	 */
	public void actionPerformed(ActionEvent e) {
		SViewMedicalDentalSpec080Controller controller = SViewMedicalDentalSpec080Controller.getDdmdsViewMedicalDentalSpec080Controller();
		if(e.getSource() == button){
			try{				
				// Passes the claim number text and the combo's current value. With no selection,
				// getSelectedItem returns null and toString throws a NullPointerException, which
				// the catch below turns into the same error dialog.
				controller.reloadForm(textField.getText(), comboBox_1.getSelectedItem().toString());
			}catch(Exception err){
				// Failures are printed to standard error and shown to the user in a message dialog.
				err.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		if(e.getSource() == button_2){
			try{
				// dmdCall takes no arguments from this frame; its failures are reported the same
				// way as a failed search.
				controller.dmdCall();
			}catch(Exception err){
				err.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		if(e.getSource() == button_1){
			// Goes through close(), the same path as the window's close box.
			close();
		}
		
	}
	
	/**
	 * dispose releases the window's native resources but keeps its components and their contents,
	 * so a later viewForm call shows the frame again with the data it last held.
	 */
	public void close(){
		dispose();
	}
}
