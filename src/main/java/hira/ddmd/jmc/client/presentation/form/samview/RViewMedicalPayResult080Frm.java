/*
 * Builds a Swing window with six chained combo boxes, a search button and stacked result sections,
 * and fills those sections from fixed-width text records. Picking an item in one of the upper five
 * boxes reaches itemStateChanged, which asks RViewMedicalPayResult080Controller for the list one
 * level down and passes a level key "0" to "4"; setComboList(String, ...) uses the same keys to
 * rebuild only the boxes below that level. The search button sends all six selections to the
 * controller's loadForm. setForm1 to setForm6 each take a Vector of strings, re-encode them as
 * EUC-KR bytes and cut fields at fixed byte offsets into text fields, two text panes or rows of
 * three sort tables, sharing the comUtl and dao helpers. viewForm sizes, centers and shows the
 * window, and both close paths end in close().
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
import hira.ddmd.jmc.client.presentation.controller.samview.RViewMedicalPayResult080Controller;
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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Form for the medical pay result view: sort tables, combo boxes, panels, text
 * fields, text panes and buttons, plus the shared utility and DAO objects.
 */
public class RViewMedicalPayResult080Frm extends JFrame implements ItemListener, ActionListener  {
	/**
	 * Sort table for line-item rows; setForm3 clears it and inserts one row per record, with
	 * fifteen values per row to match the fifteen entries of columnHeader_1.
	 */
	private final DdmdSortTable table_1;
	/**
	 * Table refilled by setForm5 with five values per record, in the column order of
	 * columnHeader_2.
	 */
	private final DdmdSortTable table_2;
	/**
	 * Table refilled by setForm6 with five values per record, in the column order of
	 * columnHeader_3.
	 */
	private final DdmdSortTable table_3; 
	/**
	 * Top of the six-level selection chain. Only setComboList(Vector) fills it, and a new
	 * selection here makes itemStateChanged ask the controller for the next list with level key
	 * "0".
	 */
	private final JComboBox comboBox;
	/**
	 * Second level. It is rebuilt only when setComboList gets key "0", and its selection is read
	 * as rcvNo in both itemStateChanged and actionPerformed.
	 */
	private final JComboBox comboBox_1;
	/**
	 * Third level, rebuilt for keys "0" and "1"; its selection is read as bndlNo.
	 */
	private final JComboBox comboBox_2;
	/**
	 * Fourth level, rebuilt for keys "0" to "2"; its selection is read as dmdSeqNo.
	 */
	private final JComboBox comboBox_3;
	/**
	 * setForm1 fills textField_1 to textField_9 from byte slices between offsets 11 and 198 of its
	 * first record. setForm2 fills textField_10 to textField_54 together with textField_103 to
	 * textField_105, and setForm4 fills textField_55 to textField_92 and textField_95 to
	 * textField_102.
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
	private final JTextField textField_32;
	private final JTextField textField_33;
	private final JTextField textField_34;
	private final JTextField textField_35;
	private final JTextField textField_36;
	private final JTextField textField_37;
	private final JTextField textField_38;
	private final JTextField textField_39;
	private final JTextField textField_40;
	private final JTextField textField_41;
	private final JTextField textField_42;
	private final JTextField textField_43;
	private final JTextField textField_44;
	private final JTextField textField_47;
	private final JTextField textField_48;
	private final JTextField textField_49;
	private final JTextField textField_50;
	private final JTextField textField_51;
	private final JTextField textField_52;
	private final JTextField textField_53;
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
	private final JTextField textField_16;
	private final JTextField textField_103;
	private final JTextField textField_104;
	/**
	 * Receives the text block of up to 1750 bytes that setForm1 reads from offset 199. The caret
	 * is moved back to 0 after each fill.
	 */
	private final JTextPane textPane;
	/**
	 * Receives the text block of up to 1750 bytes that setForm2 reads from offset 466.
	 */
	private final JTextPane textPane_1;
	private final JTextField textField_105;
	private final JTextField textField_45;
	private final JTextField textField_46;
	private final JTextField textField_54;
	private final JTextField textField_93;
	private final JTextField textField_94;
	/**
	 * Search button. When it fires, actionPerformed sends the six current combo selections to the
	 * controller's loadForm.
	 */
	private final JButton button;
	/**
	 * Close button. It routes to close(), the same method the window's close box reaches through
	 * the window listener.
	 */
	private final JButton button_1;
	/**
	 * Fifth level, rebuilt for keys "0" to "3"; its selection is read as dmdNo.
	 */
	private final JComboBox comboBox_4;
	/**
	 * Last level, rebuilt for every key "0" to "4". itemStateChanged has no branch for it, so
	 * picking an item here changes only what the search button will send.
	 */
	private final JComboBox comboBox_5;
	/**
	 * tp_1 to tp_3 are the scrolling containers that own table_1 to table_3. The constructor takes
	 * each table out of its pane with getJGeneralTable and keeps it in the matching table field.
	 */
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
	private final JSortTablePane tp_3;
	/**
	 * panel_2, panel_17 and panel_29 are kept as fields so that setForm1, setForm2 and setForm4
	 * can repaint their sections before refilling them; the other panels are local to the
	 * constructor.
	 */
	private final JPanel panel_2;
	private final JPanel panel_17;
	private final JPanel panel_29;
	
	/**
	 * Shared helper whose strChg(bytes, start, length) call cuts each fixed-width field out of a
	 * record's EUC-KR bytes in every setForm method.
	 */
	CEcom comUtl = new CEcom();
	
	/**
	 * Shared helper used here for display formatting: makeComma on amount fields and makePoint
	 * with argument 2 on some numeric fields in setForm3 and setForm6.
	 */
	SviewDAO dao = new SviewDAO();
	
	/**
	 * Create the frame.
	 */
	public RViewMedicalPayResult080Frm() {
		// The same title text becomes the caption of the error dialog that actionPerformed shows
		// when loadForm throws.
		setTitle("\uc758\ub8cc\uae09\uc5ec\ube44\uc6a9\uc2ec\uc0ac\uacb0\uacfc\ud1b5\ubcf4\uc11c(ver.080)");
		setIconImage(ImageContainer.get("logo"));
		
		JPanel panel = new SubPanel();
		// The cast assumes that SubPanel uses a FlowLayout. If SubPanel switched layout managers,
		// this line would throw ClassCastException before the window is built.
		FlowLayout flowLayout = (FlowLayout) panel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		// The JFrame content pane uses BorderLayout. The search criteria therefore sit in NORTH at
		// their preferred height, and the scrollable result area added to CENTER below takes the
		// remaining space.
		getContentPane().add(panel, BorderLayout.NORTH);
		
		JPanel panel_7 = new SubPanel();
		panel_7.setBorder(null);
		panel.add(panel_7);
		panel_7.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		JPanel panel_4 = new SubPanel();
		panel_4.setBorder(null);
		panel_7.add(panel_4);
		
		GridBagLayout gbl_panel_4 = new GridBagLayout();
		// Columns 1, 4 and 7 hold labels and columns 2, 5 and 8 hold combo boxes. Column 11 holds
		// no component, but its minimum width of 287 pushes the search and close buttons in
		// columns 12 and 13 toward the right.
		gbl_panel_4.columnWidths = new int[]{19, 0, 37, 30, 67, 19, 18, 0, 0, 0, 0, 287, 14, 0, 0, 0};
		gbl_panel_4.rowHeights = new int[]{21, 0, 0};
		// Weight 1.0 on columns 5, 8, 11 and 14 hands any extra width to those columns. The
		// trailing Double.MIN_VALUE entry belongs to column 15, which holds nothing.
		gbl_panel_4.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		gbl_panel_4.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_4.setLayout(gbl_panel_4);
		
		SubLabel label = new SubLabel("\uc2ec\uc0ac \ucc28\uc218");
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.anchor = GridBagConstraints.WEST;
		gbc_label.insets = new Insets(0, 0, 5, 5);
		gbc_label.gridx = 1;
		gbc_label.gridy = 0;
		panel_4.add(label, gbc_label);
		
		comboBox = new JComboBox<>();
		// Each of the six combo boxes limits its drop-down to 10 visible rows; a longer list
		// scrolls inside the popup.
		comboBox.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.anchor = GridBagConstraints.WEST;
		gbc_comboBox.insets = new Insets(0, 0, 5, 5);
		gbc_comboBox.gridx = 2;
		gbc_comboBox.gridy = 0;
		panel_4.add(comboBox, gbc_comboBox);
		
		SubLabel label1 = new SubLabel("\uc811\uc218 \ubc88\ud638");
		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.anchor = GridBagConstraints.WEST;
		gbc_label.anchor = GridBagConstraints.WEST;
		gbc_label_1.insets = new Insets(0, 0, 5, 5);
		gbc_label_1.gridx = 4;
		gbc_label_1.gridy = 0;
		panel_4.add(label1, gbc_label_1);
		
		comboBox_1 = new JComboBox<>();
		comboBox_1.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox_1 = new GridBagConstraints();
		gbc_comboBox_1.insets = new Insets(0, 0, 5, 5);
		gbc_comboBox_1.anchor = GridBagConstraints.WEST;
		gbc_comboBox_1.gridx = 5;
		gbc_comboBox_1.gridy = 0;
		panel_4.add(comboBox_1, gbc_comboBox_1);
		
		// The button is created here but added to the grid further down. GridBagLayout places it
		// by gridx 12, not by the order of the add calls.
		button = new Button("button.search");
		// Both buttons register this frame as their listener, and actionPerformed tells them apart
		// by event source.
		button.addActionListener(this);
		
		SubLabel label2 = new SubLabel("\ubb36\uc74c\ubc88\ud638");
		GridBagConstraints gbc_label_7 = new GridBagConstraints();
		gbc_label_7.anchor = GridBagConstraints.WEST;
		gbc_label_7.insets = new Insets(0, 0, 5, 5);
		gbc_label_7.gridx = 7;
		gbc_label_7.gridy = 0;
		panel_4.add(label2, gbc_label_7);
		
		comboBox_2 = new JComboBox<>();
		comboBox_2.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox_2 = new GridBagConstraints();
		gbc_comboBox_2.anchor = GridBagConstraints.WEST;
		gbc_comboBox_2.insets = new Insets(0, 0, 5, 5);
		gbc_comboBox_2.gridx = 8;
		gbc_comboBox_2.gridy = 0;
		panel_4.add(comboBox_2, gbc_comboBox_2);
		
		GridBagConstraints gbc_button = new GridBagConstraints();
		gbc_button.insets = new Insets(0, 0, 5, 5);
		gbc_button.gridx = 12;
		gbc_button.gridy = 0;
		panel_4.add(button, gbc_button);
		
		button_1 = new Button("button.bkclose");
		button_1.addActionListener(this);
		GridBagConstraints gbc_button_1 = new GridBagConstraints();
		gbc_button_1.insets = new Insets(0, 0, 5, 5);
		gbc_button_1.gridx = 13;
		gbc_button_1.gridy = 0;
		panel_4.add(button_1, gbc_button_1);
		
		// Row 1 repeats row 0's label and combo pattern in columns 1/2, 4/5 and 7/8. That puts
		// comboBox_3 under comboBox, comboBox_4 under comboBox_1 and comboBox_5 under comboBox_2.
		SubLabel label3 = new SubLabel("\uccad\uad6c\uc11c \uc77c\ub828\ubc88\ud638");
		GridBagConstraints gbc_label_35 = new GridBagConstraints();
		gbc_label_35.anchor = GridBagConstraints.WEST;
		gbc_label_35.insets = new Insets(0, 0, 0, 5);
		gbc_label_35.gridx = 1;
		gbc_label_35.gridy = 1;
		panel_4.add(label3, gbc_label_35);
		
		comboBox_3 = new JComboBox<>();
		comboBox_3.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox_3 = new GridBagConstraints();
		gbc_comboBox_3.anchor = GridBagConstraints.WEST;
		gbc_comboBox_3.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_3.gridx = 2;
		gbc_comboBox_3.gridy = 1;
		panel_4.add(comboBox_3, gbc_comboBox_3);
		
		SubLabel label4 = new SubLabel("\uccad\uad6c \ubc88\ud638");
		GridBagConstraints gbc_label_37 = new GridBagConstraints();
		gbc_label_37.anchor = GridBagConstraints.WEST;
		gbc_label_37.insets = new Insets(0, 0, 0, 5);
		gbc_label_37.gridx = 4;
		gbc_label_37.gridy = 1;
		panel_4.add(label4, gbc_label_37);
		
		comboBox_4 = new JComboBox<>();
		comboBox_4.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox_4 = new GridBagConstraints();
		gbc_comboBox_4.anchor = GridBagConstraints.WEST;
		gbc_comboBox_4.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_4.gridx = 5;
		gbc_comboBox_4.gridy = 1;
		panel_4.add(comboBox_4, gbc_comboBox_4);
		
		SubLabel label5 = new SubLabel("\uba85\uc138\uc11c \uc77c\ub828\ubc88\ud638");
		GridBagConstraints gbc_label_38 = new GridBagConstraints();
		gbc_label_38.anchor = GridBagConstraints.WEST;
		gbc_label_38.insets = new Insets(0, 0, 0, 5);
		gbc_label_38.gridx = 7;
		gbc_label_38.gridy = 1;
		panel_4.add(label5, gbc_label_38);
		
		comboBox_5 = new JComboBox<>();
		comboBox_5.setMaximumRowCount(10);
		GridBagConstraints gbc_comboBox_5 = new GridBagConstraints();
		gbc_comboBox_5.anchor = GridBagConstraints.WEST;
		gbc_comboBox_5.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_5.gridx = 8;
		gbc_comboBox_5.gridy = 1;
		panel_4.add(comboBox_5, gbc_comboBox_5);
		
		// All result sections go into panel_1 inside this scroll pane. viewForm fixes the window
		// at 1015 by 700, so sections that do not fit are reached by scrolling.
		JScrollPane scrollPane = new JScrollPane();
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		scrollPane.setBackground(new Color(255, 255, 255));
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		// panel_1 stacks the sections in one column by gridy: 0 is the header (panel_2), 1 the
		// detail block (panel_17), 2 table_1, 3 the summary block (panel_29), 4 table_2 and 5
		// table_3. These gridy values set the order on screen, not the order in which the
		// constructor builds the panels.
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[]{0, 0};
		gbl_panel_1.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		panel_1.setLayout(gbl_panel_1);
		panel_1.setBackground(new Color(255, 255, 255));
		
		panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.anchor = GridBagConstraints.NORTH;
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		// Row 0 holds the one-line strip panel_3. Row 1 is the only weighted row and holds
		// panel_6, which has the contact fields and the remark pane.
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		gbl_panel_2.columnWidths = new int[] {58, 0};
		gbl_panel_2.rowHeights = new int[] {25, 0, 0};
		gbl_panel_2.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_2.rowWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);
		
		JPanel panel_3 = new JPanel();
		panel_3.setBackground(Color.WHITE);
		panel_3.setBorder(null);
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.anchor = GridBagConstraints.NORTH;
		gbc_panel_3.gridx = 0;
		gbc_panel_3.gridy = 0;
		panel_2.add(panel_3, gbc_panel_3);
		GridBagLayout gbl_panel_3 = new GridBagLayout();
		// Label columns 0, 3, 6, 9 and 12 and field columns 1, 4, 7, 10 and 13 alternate with gap
		// columns 2, 5, 8 and 11. The gap columns carry the 1.0 weights, so extra width spreads
		// evenly between the pairs instead of widening a field.
		gbl_panel_3.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_3.rowHeights = new int[]{15, 0};
		gbl_panel_3.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_3.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_3.setLayout(gbl_panel_3);
		
		SubLabel label6 = new SubLabel("\uc11c\uc2dd\ubc88\ud638");
		GridBagConstraints gbc_label_2 = new GridBagConstraints();
		gbc_label_2.insets = new Insets(0, 0, 0, 5);
		gbc_label_2.anchor = GridBagConstraints.WEST;
		gbc_label_2.gridx = 0;
		gbc_label_2.gridy = 0;
		panel_3.add(label6, gbc_label_2);
		
		textField_1 = new JTextField();
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.insets = new Insets(0, 0, 0, 5);
		gbc_textField_1.gridx = 1;
		gbc_textField_1.gridy = 0;
		panel_3.add(textField_1, gbc_textField_1);
		// setColumns only sets the preferred width in character columns; it does not cap input.
		// The 4-byte value that setForm1 puts here at offset 11 fits, and longer text just scrolls
		// inside the field.
		textField_1.setColumns(3);
		
		SubLabel label7 = new SubLabel("\ud1b5\ubcf4\uc77c\uc790");
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.insets = new Insets(0, 0, 0, 5);
		gbc_label_3.anchor = GridBagConstraints.WEST;
		gbc_label_3.gridx = 3;
		gbc_label_3.gridy = 0;
		panel_3.add(label7, gbc_label_3);
		
		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 4;
		gbc_textField_2.gridy = 0;
		panel_3.add(textField_2, gbc_textField_2);
		// Receives setForm1's 8-byte slice at offset 15, shown without trimming.
		textField_2.setColumns(6);
		
		SubLabel label8 = new SubLabel("\uc758\ub8cc\uae09\uc5ec\uae30\uad00\uae30\ud638");
		GridBagConstraints gbc_label_4 = new GridBagConstraints();
		gbc_label_4.insets = new Insets(0, 0, 0, 5);
		gbc_label_4.anchor = GridBagConstraints.WEST;
		gbc_label_4.gridx = 6;
		gbc_label_4.gridy = 0;
		panel_3.add(label8, gbc_label_4);
		
		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 7;
		gbc_textField_3.gridy = 0;
		panel_3.add(textField_3, gbc_textField_3);
		// Receives setForm1's 8-byte slice at offset 23, also untrimmed.
		textField_3.setColumns(6);
		
		SubLabel label9 = new SubLabel("\uc9c0\uc6d0 \ucf54\ub4dc");
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.insets = new Insets(0, 0, 0, 5);
		gbc_label_5.anchor = GridBagConstraints.WEST;
		gbc_label_5.gridx = 9;
		gbc_label_5.gridy = 0;
		panel_3.add(label9, gbc_label_5);
		
		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.insets = new Insets(0, 0, 0, 5);
		gbc_textField_4.gridx = 10;
		gbc_textField_4.gridy = 0;
		panel_3.add(textField_4, gbc_textField_4);
		// Receives the 2-byte slice at offset 31. It is the last field before bytes 33 to 57,
		// which setForm1 does not read.
		textField_4.setColumns(2);
		
		SubLabel label10 = new SubLabel("\uc9c4\ub8cc\uae30\uac04");
		GridBagConstraints gbc_label_6 = new GridBagConstraints();
		gbc_label_6.insets = new Insets(0, 0, 0, 5);
		gbc_label_6.anchor = GridBagConstraints.WEST;
		gbc_label_6.gridx = 12;
		gbc_label_6.gridy = 0;
		panel_3.add(label10, gbc_label_6);
		
		textField_5 = new JTextField();
		GridBagConstraints gbc_textField_5 = new GridBagConstraints();
		gbc_textField_5.anchor = GridBagConstraints.WEST;
		gbc_textField_5.gridx = 13;
		gbc_textField_5.gridy = 0;
		panel_3.add(textField_5, gbc_textField_5);
		// Receives the 16-byte slice at offset 58, trimmed before display.
		textField_5.setColumns(12);
		
		JPanel panel_6 = new JPanel();
		panel_6.setBackground(Color.WHITE);
		panel_6.setBorder(null);
		GridBagConstraints gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.fill = GridBagConstraints.BOTH;
		gbc_panel_6.gridx = 0;
		gbc_panel_6.gridy = 1;
		panel_2.add(panel_6, gbc_panel_6);
		GridBagLayout gbl_panel_6 = new GridBagLayout();
		// Columns 3 and 10 have minimum widths of 51 and 77. No column has weight, so
		// GridBagLayout keeps the grid at its natural width and centers it in any extra space.
		gbl_panel_6.columnWidths = new int[]{0, 0, 0, 51, 0, 0, 0, 0, 0, 0, 77, 0};
		gbl_panel_6.rowHeights = new int[]{0, 15, 0};
		gbl_panel_6.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_6.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_6.setLayout(gbl_panel_6);
		
		SubLabel label11 = new SubLabel("\ud1b5\ubcf4\uc790");
		GridBagConstraints gbc_label_9 = new GridBagConstraints();
		gbc_label_9.insets = new Insets(0, 0, 5, 5);
		gbc_label_9.anchor = GridBagConstraints.WEST;
		gbc_label_9.gridx = 0;
		gbc_label_9.gridy = 0;
		panel_6.add(label11, gbc_label_9);
		
		textField_6 = new JTextField();
		GridBagConstraints gbc_textField_6 = new GridBagConstraints();
		gbc_textField_6.anchor = GridBagConstraints.WEST;
		gbc_textField_6.insets = new Insets(0, 0, 5, 5);
		gbc_textField_6.gridx = 1;
		gbc_textField_6.gridy = 0;
		panel_6.add(textField_6, gbc_textField_6);
		// textField_6, textField_7 and textField_8 receive the three 35-byte slices at offsets 74,
		// 109 and 144. A Hangul syllable takes two bytes in EUC-KR, so one slice holds at most 17
		// syllables.
		textField_6.setColumns(18);
		
		SubLabel label12 = new SubLabel("\ub2f4\ub2f9\ubd80");
		GridBagConstraints gbc_label_10 = new GridBagConstraints();
		gbc_label_10.anchor = GridBagConstraints.WEST;
		gbc_label_10.insets = new Insets(0, 0, 5, 5);
		gbc_label_10.gridx = 3;
		gbc_label_10.gridy = 0;
		panel_6.add(label12, gbc_label_10);
		
		textField_7 = new JTextField();
		GridBagConstraints gbc_textField_7 = new GridBagConstraints();
		gbc_textField_7.anchor = GridBagConstraints.WEST;
		gbc_textField_7.insets = new Insets(0, 0, 5, 5);
		gbc_textField_7.gridx = 4;
		gbc_textField_7.gridy = 0;
		panel_6.add(textField_7, gbc_textField_7);
		textField_7.setColumns(16);
		
		SubLabel label13 = new SubLabel("\ub2f4\ub2f9\uc790");
		GridBagConstraints gbc_label_11 = new GridBagConstraints();
		gbc_label_11.insets = new Insets(0, 0, 5, 5);
		gbc_label_11.anchor = GridBagConstraints.WEST;
		gbc_label_11.gridx = 6;
		gbc_label_11.gridy = 0;
		panel_6.add(label13, gbc_label_11);
		
		textField_8 = new JTextField();
		GridBagConstraints gbc_textField_8 = new GridBagConstraints();
		gbc_textField_8.anchor = GridBagConstraints.WEST;
		gbc_textField_8.insets = new Insets(0, 0, 5, 5);
		gbc_textField_8.gridx = 7;
		gbc_textField_8.gridy = 0;
		panel_6.add(textField_8, gbc_textField_8);
		textField_8.setColumns(16);
		
		SubLabel label14 = new SubLabel("\uc804\ud654\ubc88\ud638");
		GridBagConstraints gbc_label_12 = new GridBagConstraints();
		gbc_label_12.insets = new Insets(0, 0, 5, 5);
		gbc_label_12.anchor = GridBagConstraints.WEST;
		gbc_label_12.gridx = 9;
		gbc_label_12.gridy = 0;
		panel_6.add(label14, gbc_label_12);
		
		textField_9 = new JTextField();
		GridBagConstraints gbc_textField_9 = new GridBagConstraints();
		gbc_textField_9.anchor = GridBagConstraints.WEST;
		gbc_textField_9.insets = new Insets(0, 0, 5, 0);
		gbc_textField_9.gridx = 10;
		gbc_textField_9.gridy = 0;
		panel_6.add(textField_9, gbc_textField_9);
		// Receives the 20-byte slice at offset 179, trimmed. The slice ends at byte 198, just
		// before the remark text.
		textField_9.setColumns(12);
		
		SubLabel label15 = new SubLabel("\ucc38\uc870\ub780");
		GridBagConstraints gbc_label_13 = new GridBagConstraints();
		gbc_label_13.anchor = GridBagConstraints.NORTH;
		gbc_label_13.insets = new Insets(0, 0, 0, 5);
		gbc_label_13.gridx = 0;
		gbc_label_13.gridy = 1;
		panel_6.add(label15, gbc_label_13);
		
		JPanel panel_10 = new JPanel();
		GridBagConstraints gbc_panel_10 = new GridBagConstraints();
		gbc_panel_10.anchor = GridBagConstraints.WEST;
		// gridwidth 10 lets the remark pane span columns 1 to 10, under all four label and field
		// pairs of row 0.
		gbc_panel_10.gridwidth = 10;
		gbc_panel_10.gridx = 1;
		gbc_panel_10.gridy = 1;
		panel_6.add(panel_10, gbc_panel_10);
		panel_10.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane_1 = new JScrollPane();
		// The preferred size fixes the visible remark area at 900 by 70 pixels. Longer text
		// scrolls inside it rather than making the header taller.
		scrollPane_1.setPreferredSize(new Dimension(900, 70));
		panel_10.add(scrollPane_1, BorderLayout.CENTER);
		
		textPane = new JTextPane();
		scrollPane_1.setViewportView(textPane);
		
		// Summary block that setForm4 fills from one record. It has four titled sub-panels, and
		// each section of the record starts with a 1-byte field and a 6-byte field, followed by
		// 12-byte amounts.
		panel_29 = new JPanel();
		panel_29.setBackground(Color.WHITE);
		panel_29.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_29 = new GridBagConstraints();
		gbc_panel_29.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_29.insets = new Insets(0, 0, 5, 0);
		gbc_panel_29.gridx = 0;
		gbc_panel_29.gridy = 3;
		panel_1.add(panel_29, gbc_panel_29);
		GridBagLayout gbl_panel_29 = new GridBagLayout();
		gbl_panel_29.columnWidths = new int[]{0, 0};
		gbl_panel_29.rowHeights = new int[]{0, 0, 0, 0, 0};
		gbl_panel_29.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_29.rowWeights = new double[]{0.0, 0.0, 1.0, 1.0, Double.MIN_VALUE};
		// Rows 0 and 1 hold panel_26 and panel_27 at their natural height. Rows 2 and 3 are
		// weighted 1.0, hold panel_25 and panel_30, and take any extra height.
		panel_29.setLayout(gbl_panel_29);
		
		JPanel panel_26 = new JPanel();
		panel_26.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_26 = new GridBagConstraints();
		gbc_panel_26.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_26.insets = new Insets(0, 0, 5, 0);
		gbc_panel_26.anchor = GridBagConstraints.NORTH;
		gbc_panel_26.gridx = 0;
		gbc_panel_26.gridy = 0;
		panel_29.add(panel_26, gbc_panel_26);
		panel_26.setBorder(new TitledBorder("\uc2ec\uc0ac\uc758\ub8b0 \uc0ac\ud56d"));
		GridBagLayout gbl_panel_26 = new GridBagLayout();
		gbl_panel_26.columnWidths = new int[]{48, 0, 27, 0, 0, 0, 0, 0, 0};
		gbl_panel_26.rowHeights = new int[]{15, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_26.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_26.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		// setForm4 fills this sub-panel from bytes 33 to 237. textField_55 gets 1 byte at 33 and
		// textField_56 gets 6 bytes at 34. textField_57 to textField_62 get six 12-byte amounts
		// from 40 to 111, textField_63 gets 6 bytes at 112, and textField_64 to textField_73 get
		// ten 12-byte amounts from 118 to 237.
		panel_26.setLayout(gbl_panel_26);
		
		SubLabel label16 = new SubLabel("\ub0b4\uc5ed\uad6c\ubd84");
		GridBagConstraints gbc_label_63 = new GridBagConstraints();
		gbc_label_63.insets = new Insets(0, 0, 5, 5);
		gbc_label_63.anchor = GridBagConstraints.WEST;
		gbc_label_63.gridx = 0;
		gbc_label_63.gridy = 0;
		panel_26.add(label16, gbc_label_63);
		
		textField_55 = new JTextField();
		GridBagConstraints gbc_textField_55 = new GridBagConstraints();
		gbc_textField_55.anchor = GridBagConstraints.WEST;
		gbc_textField_55.insets = new Insets(0, 0, 5, 5);
		gbc_textField_55.gridx = 1;
		gbc_textField_55.gridy = 0;
		panel_26.add(textField_55, gbc_textField_55);
		textField_55.setColumns(1);
		
		SubLabel label17 = new SubLabel("\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_64 = new GridBagConstraints();
		gbc_label_64.anchor = GridBagConstraints.WEST;
		gbc_label_64.insets = new Insets(0, 0, 5, 5);
		gbc_label_64.gridx = 0;
		gbc_label_64.gridy = 1;
		panel_26.add(label17, gbc_label_64);
		
		textField_56 = new JTextField();
		// Amount and count fields are right-aligned so that formatted numbers line up at their
		// last digit. The 1-byte code fields such as textField_55 keep the default alignment.
		textField_56.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_56 = new GridBagConstraints();
		gbc_textField_56.anchor = GridBagConstraints.WEST;
		gbc_textField_56.insets = new Insets(0, 0, 5, 5);
		gbc_textField_56.gridx = 1;
		gbc_textField_56.gridy = 1;
		panel_26.add(textField_56, gbc_textField_56);
		textField_56.setColumns(8);
		
		SubLabel label18 = new SubLabel("\ucd1d\uc9c4\ub8cc\ube44 \ud569\uacc4");
		GridBagConstraints gbc_label_65 = new GridBagConstraints();
		gbc_label_65.anchor = GridBagConstraints.WEST;
		gbc_label_65.insets = new Insets(0, 0, 5, 5);
		gbc_label_65.gridx = 3;
		gbc_label_65.gridy = 1;
		panel_26.add(label18, gbc_label_65);
		
		textField_57 = new JTextField();
		textField_57.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_57 = new GridBagConstraints();
		gbc_textField_57.insets = new Insets(0, 0, 5, 5);
		gbc_textField_57.gridx = 4;
		gbc_textField_57.gridy = 1;
		panel_26.add(textField_57, gbc_textField_57);
		textField_57.setColumns(8);
		
		SubLabel label19 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_66 = new GridBagConstraints();
		gbc_label_66.anchor = GridBagConstraints.WEST;
		gbc_label_66.insets = new Insets(0, 0, 5, 5);
		gbc_label_66.gridx = 6;
		gbc_label_66.gridy = 1;
		panel_26.add(label19, gbc_label_66);
		
		textField_58 = new JTextField();
		textField_58.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_58 = new GridBagConstraints();
		gbc_textField_58.anchor = GridBagConstraints.WEST;
		gbc_textField_58.insets = new Insets(0, 0, 5, 0);
		gbc_textField_58.gridx = 7;
		gbc_textField_58.gridy = 1;
		panel_26.add(textField_58, gbc_textField_58);
		textField_58.setColumns(8);
		
		SubLabel label20 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uc0c1\ud55c\uc561\ucd08\uacfc\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_67 = new GridBagConstraints();
		gbc_label_67.anchor = GridBagConstraints.WEST;
		gbc_label_67.insets = new Insets(0, 0, 5, 5);
		gbc_label_67.gridx = 0;
		gbc_label_67.gridy = 2;
		panel_26.add(label20, gbc_label_67);
		
		textField_59 = new JTextField();
		textField_59.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_59 = new GridBagConstraints();
		gbc_textField_59.insets = new Insets(0, 0, 5, 5);
		gbc_textField_59.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_59.gridx = 1;
		gbc_textField_59.gridy = 2;
		panel_26.add(textField_59, gbc_textField_59);
		textField_59.setColumns(8);
		
		SubLabel label21 = new SubLabel("\ub300\ubd88\uc2e0\uccad\uae08 \ud569\uacc4");
		GridBagConstraints gbc_label_68 = new GridBagConstraints();
		gbc_label_68.anchor = GridBagConstraints.WEST;
		gbc_label_68.insets = new Insets(0, 0, 5, 5);
		gbc_label_68.gridx = 3;
		gbc_label_68.gridy = 2;
		panel_26.add(label21, gbc_label_68);
		
		textField_60 = new JTextField();
		textField_60.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_60 = new GridBagConstraints();
		gbc_textField_60.anchor = GridBagConstraints.WEST;
		gbc_textField_60.insets = new Insets(0, 0, 5, 5);
		gbc_textField_60.gridx = 4;
		gbc_textField_60.gridy = 2;
		panel_26.add(textField_60, gbc_textField_60);
		textField_60.setColumns(8);
		
		SubLabel label22 = new SubLabel("\uc7a5\uc560\uc778\uc758\ub8cc\ube44\ud569\uacc4");
		GridBagConstraints gbc_label_69 = new GridBagConstraints();
		gbc_label_69.anchor = GridBagConstraints.WEST;
		gbc_label_69.insets = new Insets(0, 0, 5, 5);
		gbc_label_69.gridx = 6;
		gbc_label_69.gridy = 2;
		panel_26.add(label22, gbc_label_69);
		
		textField_61 = new JTextField();
		textField_61.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_61 = new GridBagConstraints();
		gbc_textField_61.anchor = GridBagConstraints.WEST;
		gbc_textField_61.insets = new Insets(0, 0, 5, 0);
		gbc_textField_61.gridx = 7;
		gbc_textField_61.gridy = 2;
		panel_26.add(textField_61, gbc_textField_61);
		textField_61.setColumns(8);
		
		SubLabel label23 = new SubLabel("\ubcf4\uc7a5\uae30\uad00 \ubd80\ub2f4\uae08 \ud569\uacc4");
		GridBagConstraints gbc_label_70 = new GridBagConstraints();
		gbc_label_70.anchor = GridBagConstraints.WEST;
		gbc_label_70.insets = new Insets(0, 0, 5, 5);
		gbc_label_70.gridx = 0;
		gbc_label_70.gridy = 3;
		panel_26.add(label23, gbc_label_70);
		
		textField_62 = new JTextField();
		textField_62.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_62 = new GridBagConstraints();
		gbc_textField_62.anchor = GridBagConstraints.WEST;
		gbc_textField_62.insets = new Insets(0, 0, 5, 5);
		gbc_textField_62.gridx = 1;
		gbc_textField_62.gridy = 3;
		panel_26.add(textField_62, gbc_textField_62);
		textField_62.setColumns(8);
		
		SubLabel label24 = new SubLabel("\uc790\uaca9\ud655\uc778\ub300\uc0c1\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_71 = new GridBagConstraints();
		gbc_label_71.anchor = GridBagConstraints.WEST;
		gbc_label_71.insets = new Insets(0, 0, 5, 5);
		gbc_label_71.gridx = 3;
		gbc_label_71.gridy = 3;
		panel_26.add(label24, gbc_label_71);
		
		// textField_63 receives a 6-byte slice at offset 112, the same width as the count in
		// textField_56, while its neighbours receive 12-byte slices; 112+6=118 is where
		// textField_64 starts.
		textField_63 = new JTextField();
		textField_63.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_63 = new GridBagConstraints();
		gbc_textField_63.anchor = GridBagConstraints.WEST;
		gbc_textField_63.insets = new Insets(0, 0, 5, 5);
		gbc_textField_63.gridx = 4;
		gbc_textField_63.gridy = 3;
		panel_26.add(textField_63, gbc_textField_63);
		textField_63.setColumns(8);
		
		SubLabel label25 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\ud658\uae09\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_72 = new GridBagConstraints();
		gbc_label_72.anchor = GridBagConstraints.WEST;
		gbc_label_72.insets = new Insets(0, 0, 5, 5);
		gbc_label_72.gridx = 6;
		gbc_label_72.gridy = 3;
		panel_26.add(label25, gbc_label_72);
		
		textField_64 = new JTextField();
		textField_64.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_64 = new GridBagConstraints();
		gbc_textField_64.anchor = GridBagConstraints.WEST;
		gbc_textField_64.insets = new Insets(0, 0, 5, 0);
		gbc_textField_64.gridx = 7;
		gbc_textField_64.gridy = 3;
		panel_26.add(textField_64, gbc_textField_64);
		textField_64.setColumns(8);
		
		SubLabel label26 = new SubLabel("\ubcf8\uc778\ucd94\uac00\ubd80\ub2f4\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_73 = new GridBagConstraints();
		gbc_label_73.anchor = GridBagConstraints.WEST;
		gbc_label_73.insets = new Insets(0, 0, 5, 5);
		gbc_label_73.gridx = 0;
		gbc_label_73.gridy = 4;
		panel_26.add(label26, gbc_label_73);
		
		textField_65 = new JTextField();
		textField_65.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_65 = new GridBagConstraints();
		gbc_textField_65.anchor = GridBagConstraints.WEST;
		gbc_textField_65.insets = new Insets(0, 0, 5, 5);
		gbc_textField_65.gridx = 1;
		gbc_textField_65.gridy = 4;
		panel_26.add(textField_65, gbc_textField_65);
		textField_65.setColumns(8);
		
		SubLabel label27 = new SubLabel("\uc704\ud0c1\uac80\uc0ac\uc9c1\uc811\uc9c0\uae09\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_74 = new GridBagConstraints();
		gbc_label_74.anchor = GridBagConstraints.WEST;
		gbc_label_74.insets = new Insets(0, 0, 5, 5);
		gbc_label_74.gridx = 3;
		gbc_label_74.gridy = 4;
		panel_26.add(label27, gbc_label_74);
		
		textField_66 = new JTextField();
		textField_66.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_66 = new GridBagConstraints();
		gbc_textField_66.anchor = GridBagConstraints.WEST;
		gbc_textField_66.insets = new Insets(0, 0, 5, 5);
		gbc_textField_66.gridx = 4;
		gbc_textField_66.gridy = 4;
		panel_26.add(textField_66, gbc_textField_66);
		textField_66.setColumns(8);
		
		SubLabel label28 = new SubLabel("\uc2ec\uc0ac\uacb0\uc815\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_75 = new GridBagConstraints();
		gbc_label_75.anchor = GridBagConstraints.WEST;
		gbc_label_75.insets = new Insets(0, 0, 5, 5);
		gbc_label_75.gridx = 6;
		gbc_label_75.gridy = 4;
		panel_26.add(label28, gbc_label_75);
		
		textField_67 = new JTextField();
		textField_67.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_67 = new GridBagConstraints();
		gbc_textField_67.anchor = GridBagConstraints.WEST;
		gbc_textField_67.insets = new Insets(0, 0, 5, 0);
		gbc_textField_67.gridx = 7;
		gbc_textField_67.gridy = 4;
		panel_26.add(textField_67, gbc_textField_67);
		textField_67.setColumns(8);
		
		SubLabel label29 = new SubLabel("\uc9c4\ub8cc\ube44\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_76 = new GridBagConstraints();
		gbc_label_76.anchor = GridBagConstraints.WEST;
		gbc_label_76.insets = new Insets(0, 0, 5, 5);
		gbc_label_76.gridx = 0;
		gbc_label_76.gridy = 5;
		panel_26.add(label29, gbc_label_76);
		
		textField_68 = new JTextField();
		textField_68.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_68 = new GridBagConstraints();
		gbc_textField_68.anchor = GridBagConstraints.WEST;
		gbc_textField_68.insets = new Insets(0, 0, 5, 5);
		gbc_textField_68.gridx = 1;
		gbc_textField_68.gridy = 5;
		panel_26.add(textField_68, gbc_textField_68);
		textField_68.setColumns(8);
		
		SubLabel label30 = new SubLabel("\ubcf4\ud6c8\ubd80\ub2f4\uae08 \ud569\uacc4");
		GridBagConstraints gbc_label_77 = new GridBagConstraints();
		gbc_label_77.anchor = GridBagConstraints.WEST;
		gbc_label_77.insets = new Insets(0, 0, 5, 5);
		gbc_label_77.gridx = 3;
		gbc_label_77.gridy = 5;
		panel_26.add(label30, gbc_label_77);
		
		textField_69 = new JTextField();
		textField_69.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_69 = new GridBagConstraints();
		gbc_textField_69.anchor = GridBagConstraints.WEST;
		gbc_textField_69.insets = new Insets(0, 0, 5, 5);
		gbc_textField_69.gridx = 4;
		gbc_textField_69.gridy = 5;
		panel_26.add(textField_69, gbc_textField_69);
		textField_69.setColumns(8);
		
		SubLabel label31 = new SubLabel("\ubcf4\ud6c8\uc2ec\uc0ac\uacb0\uc815\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_78 = new GridBagConstraints();
		gbc_label_78.anchor = GridBagConstraints.WEST;
		gbc_label_78.insets = new Insets(0, 0, 5, 5);
		gbc_label_78.gridx = 6;
		gbc_label_78.gridy = 5;
		panel_26.add(label31, gbc_label_78);
		
		textField_70 = new JTextField();
		textField_70.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_70 = new GridBagConstraints();
		gbc_textField_70.anchor = GridBagConstraints.WEST;
		gbc_textField_70.insets = new Insets(0, 0, 5, 0);
		gbc_textField_70.gridx = 7;
		gbc_textField_70.gridy = 5;
		panel_26.add(textField_70, gbc_textField_70);
		textField_70.setColumns(8);
		
		SubLabel label32 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_79 = new GridBagConstraints();
		gbc_label_79.anchor = GridBagConstraints.WEST;
		gbc_label_79.insets = new Insets(0, 0, 0, 5);
		gbc_label_79.gridx = 0;
		gbc_label_79.gridy = 6;
		panel_26.add(label32, gbc_label_79);
		
		textField_71 = new JTextField();
		textField_71.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_71 = new GridBagConstraints();
		gbc_textField_71.anchor = GridBagConstraints.WEST;
		gbc_textField_71.insets = new Insets(0, 0, 0, 5);
		gbc_textField_71.gridx = 1;
		gbc_textField_71.gridy = 6;
		panel_26.add(textField_71, gbc_textField_71);
		textField_71.setColumns(8);
		
		SubLabel label33 = new SubLabel("\uc218\uc9c4\uc790\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_80 = new GridBagConstraints();
		gbc_label_80.anchor = GridBagConstraints.WEST;
		gbc_label_80.insets = new Insets(0, 0, 0, 5);
		gbc_label_80.gridx = 3;
		gbc_label_80.gridy = 6;
		panel_26.add(label33, gbc_label_80);
		
		textField_72 = new JTextField();
		textField_72.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_72 = new GridBagConstraints();
		gbc_textField_72.anchor = GridBagConstraints.WEST;
		gbc_textField_72.insets = new Insets(0, 0, 0, 5);
		gbc_textField_72.gridx = 4;
		gbc_textField_72.gridy = 6;
		panel_26.add(textField_72, gbc_textField_72);
		textField_72.setColumns(8);
		
		SubLabel label34 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\uc870\uc815\uae08\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_81 = new GridBagConstraints();
		gbc_label_81.anchor = GridBagConstraints.WEST;
		gbc_label_81.insets = new Insets(0, 0, 0, 5);
		gbc_label_81.gridx = 6;
		gbc_label_81.gridy = 6;
		panel_26.add(label34, gbc_label_81);
		
		textField_73 = new JTextField();
		textField_73.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_73 = new GridBagConstraints();
		gbc_textField_73.anchor = GridBagConstraints.WEST;
		gbc_textField_73.gridx = 7;
		gbc_textField_73.gridy = 6;
		panel_26.add(textField_73, gbc_textField_73);
		textField_73.setColumns(8);
		
		JPanel panel_27 = new JPanel();
		panel_27.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_27 = new GridBagConstraints();
		gbc_panel_27.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_27.insets = new Insets(0, 0, 5, 0);
		gbc_panel_27.gridx = 0;
		gbc_panel_27.gridy = 1;
		panel_29.add(panel_27, gbc_panel_27);
		panel_27.setBorder(new TitledBorder("\uc2ec\uc0ac\uacb0\uc815 \uc0ac\ud56d"));
		GridBagLayout gbl_panel_27 = new GridBagLayout();
		gbl_panel_27.columnWidths = new int[]{0, 0};
		gbl_panel_27.rowHeights = new int[]{0, 0};
		gbl_panel_27.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_27.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		// panel_27 wraps panel_28 to carry a titled border. Its single cell is weighted 1.0 in
		// both directions, and panel_28 fills it.
		panel_27.setLayout(gbl_panel_27);
		
		JPanel panel_28 = new JPanel();
		panel_28.setBackground(Color.WHITE);
		panel_28.setBorder(null);
		GridBagConstraints gbc_panel_28 = new GridBagConstraints();
		gbc_panel_28.fill = GridBagConstraints.BOTH;
		gbc_panel_28.gridx = 0;
		gbc_panel_28.gridy = 0;
		panel_27.add(panel_28, gbc_panel_28);
		GridBagLayout gbl_panel_28 = new GridBagLayout();
		gbl_panel_28.columnWidths = new int[]{48, 93, 28, 0, 0, 28, 0, 0, 0};
		gbl_panel_28.rowHeights = new int[]{15, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_28.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_28.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		// setForm4 fills this grid from bytes 238 to 442, in the same shape as panel_26.
		// textField_74 gets 1 byte at 238 and textField_75 gets 6 bytes at 239. textField_76 to
		// textField_81 get 12 bytes each from 245, textField_82 gets 6 bytes at 317, and
		// textField_83 to textField_92 get 12 bytes each from 323 to 442.
		panel_28.setLayout(gbl_panel_28);
		
		SubLabel label35 = new SubLabel("\ub0b4\uc5ed\uad6c\ubd84");
		GridBagConstraints gbc_label_82 = new GridBagConstraints();
		gbc_label_82.anchor = GridBagConstraints.WEST;
		gbc_label_82.insets = new Insets(0, 0, 5, 5);
		gbc_label_82.gridx = 0;
		gbc_label_82.gridy = 0;
		panel_28.add(label35, gbc_label_82);
		
		textField_74 = new JTextField();
		GridBagConstraints gbc_textField_74 = new GridBagConstraints();
		gbc_textField_74.anchor = GridBagConstraints.WEST;
		gbc_textField_74.insets = new Insets(0, 0, 5, 5);
		gbc_textField_74.gridx = 1;
		gbc_textField_74.gridy = 0;
		panel_28.add(textField_74, gbc_textField_74);
		textField_74.setColumns(1);
		
		SubLabel label36 = new SubLabel("\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_84 = new GridBagConstraints();
		gbc_label_84.anchor = GridBagConstraints.WEST;
		gbc_label_84.insets = new Insets(0, 0, 5, 5);
		gbc_label_84.gridx = 0;
		gbc_label_84.gridy = 1;
		panel_28.add(label36, gbc_label_84);
		
		textField_75 = new JTextField();
		textField_75.setColumns(8);
		textField_75.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_75 = new GridBagConstraints();
		gbc_textField_75.anchor = GridBagConstraints.WEST;
		gbc_textField_75.insets = new Insets(0, 0, 5, 5);
		gbc_textField_75.gridx = 1;
		gbc_textField_75.gridy = 1;
		panel_28.add(textField_75, gbc_textField_75);
		
		SubLabel label37 = new SubLabel("\ucd1d\uc9c4\ub8cc\ube44\ud569\uacc4");
		GridBagConstraints gbc_label_85 = new GridBagConstraints();
		gbc_label_85.anchor = GridBagConstraints.WEST;
		gbc_label_85.insets = new Insets(0, 0, 5, 5);
		gbc_label_85.gridx = 3;
		gbc_label_85.gridy = 1;
		panel_28.add(label37, gbc_label_85);
		
		textField_76 = new JTextField();
		textField_76.setColumns(8);
		textField_76.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_76 = new GridBagConstraints();
		gbc_textField_76.anchor = GridBagConstraints.WEST;
		gbc_textField_76.insets = new Insets(0, 0, 5, 5);
		gbc_textField_76.gridx = 4;
		gbc_textField_76.gridy = 1;
		panel_28.add(textField_76, gbc_textField_76);
		
		SubLabel label38 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_86 = new GridBagConstraints();
		gbc_label_86.anchor = GridBagConstraints.WEST;
		gbc_label_86.insets = new Insets(0, 0, 5, 5);
		gbc_label_86.gridx = 6;
		gbc_label_86.gridy = 1;
		panel_28.add(label38, gbc_label_86);
		
		textField_77 = new JTextField();
		textField_77.setColumns(8);
		textField_77.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_77 = new GridBagConstraints();
		gbc_textField_77.anchor = GridBagConstraints.WEST;
		gbc_textField_77.insets = new Insets(0, 0, 5, 0);
		gbc_textField_77.gridx = 7;
		gbc_textField_77.gridy = 1;
		panel_28.add(textField_77, gbc_textField_77);
		
		SubLabel label39 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uc0c1\ud55c\uc561\ucd08\uacfc\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_87 = new GridBagConstraints();
		gbc_label_87.anchor = GridBagConstraints.WEST;
		gbc_label_87.insets = new Insets(0, 0, 5, 5);
		gbc_label_87.gridx = 0;
		gbc_label_87.gridy = 2;
		panel_28.add(label39, gbc_label_87);
		
		textField_78 = new JTextField();
		textField_78.setColumns(8);
		textField_78.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_78 = new GridBagConstraints();
		gbc_textField_78.anchor = GridBagConstraints.WEST;
		gbc_textField_78.insets = new Insets(0, 0, 5, 5);
		gbc_textField_78.gridx = 1;
		gbc_textField_78.gridy = 2;
		panel_28.add(textField_78, gbc_textField_78);
		
		SubLabel label40 = new SubLabel("\ub300\ubd88\uc2e0\uccad\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_88 = new GridBagConstraints();
		gbc_label_88.anchor = GridBagConstraints.WEST;
		gbc_label_88.insets = new Insets(0, 0, 5, 5);
		gbc_label_88.gridx = 3;
		gbc_label_88.gridy = 2;
		panel_28.add(label40, gbc_label_88);
		
		textField_79 = new JTextField();
		textField_79.setColumns(8);
		textField_79.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_79 = new GridBagConstraints();
		gbc_textField_79.anchor = GridBagConstraints.WEST;
		gbc_textField_79.insets = new Insets(0, 0, 5, 5);
		gbc_textField_79.gridx = 4;
		gbc_textField_79.gridy = 2;
		panel_28.add(textField_79, gbc_textField_79);
		
		SubLabel label41 = new SubLabel("\uc7a5\uc560\uc778\uc758\ub8cc\ube44\ud569\uacc4");
		GridBagConstraints gbc_label_89 = new GridBagConstraints();
		gbc_label_89.anchor = GridBagConstraints.WEST;
		gbc_label_89.insets = new Insets(0, 0, 5, 5);
		gbc_label_89.gridx = 6;
		gbc_label_89.gridy = 2;
		panel_28.add(label41, gbc_label_89);
		
		textField_80 = new JTextField();
		textField_80.setColumns(8);
		textField_80.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_80 = new GridBagConstraints();
		gbc_textField_80.insets = new Insets(0, 0, 5, 0);
		gbc_textField_80.gridx = 7;
		gbc_textField_80.gridy = 2;
		panel_28.add(textField_80, gbc_textField_80);
		
		SubLabel label42 = new SubLabel("\ubcf4\uc7a5\uae30\uad00 \ubd80\ub2f4\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_90 = new GridBagConstraints();
		gbc_label_90.anchor = GridBagConstraints.WEST;
		gbc_label_90.insets = new Insets(0, 0, 5, 5);
		gbc_label_90.gridx = 0;
		gbc_label_90.gridy = 3;
		panel_28.add(label42, gbc_label_90);
		
		textField_81 = new JTextField();
		textField_81.setColumns(8);
		textField_81.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_81 = new GridBagConstraints();
		gbc_textField_81.anchor = GridBagConstraints.WEST;
		gbc_textField_81.insets = new Insets(0, 0, 5, 5);
		gbc_textField_81.gridx = 1;
		gbc_textField_81.gridy = 3;
		panel_28.add(textField_81, gbc_textField_81);
		
		SubLabel label43 = new SubLabel("\uc790\uaca9\ud655\uc778\ub300\uc0c1\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_91 = new GridBagConstraints();
		gbc_label_91.anchor = GridBagConstraints.WEST;
		gbc_label_91.insets = new Insets(0, 0, 5, 5);
		gbc_label_91.gridx = 3;
		gbc_label_91.gridy = 3;
		panel_28.add(label43, gbc_label_91);
		
		textField_82 = new JTextField();
		textField_82.setColumns(8);
		textField_82.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_82 = new GridBagConstraints();
		gbc_textField_82.anchor = GridBagConstraints.WEST;
		gbc_textField_82.insets = new Insets(0, 0, 5, 5);
		gbc_textField_82.gridx = 4;
		gbc_textField_82.gridy = 3;
		panel_28.add(textField_82, gbc_textField_82);
		
		SubLabel label44 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\ud658\uae09\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_92 = new GridBagConstraints();
		gbc_label_92.anchor = GridBagConstraints.WEST;
		gbc_label_92.insets = new Insets(0, 0, 5, 5);
		gbc_label_92.gridx = 6;
		gbc_label_92.gridy = 3;
		panel_28.add(label44, gbc_label_92);
		
		textField_83 = new JTextField();
		textField_83.setColumns(8);
		textField_83.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_83 = new GridBagConstraints();
		gbc_textField_83.insets = new Insets(0, 0, 5, 0);
		gbc_textField_83.gridx = 7;
		gbc_textField_83.gridy = 3;
		panel_28.add(textField_83, gbc_textField_83);
		
		SubLabel label45 = new SubLabel("\ubcf8\uc778\ucd94\uac00\ubd80\ub2f4\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_93 = new GridBagConstraints();
		gbc_label_93.anchor = GridBagConstraints.WEST;
		gbc_label_93.insets = new Insets(0, 0, 5, 5);
		gbc_label_93.gridx = 0;
		gbc_label_93.gridy = 4;
		panel_28.add(label45, gbc_label_93);
		
		textField_84 = new JTextField();
		textField_84.setColumns(8);
		textField_84.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_84 = new GridBagConstraints();
		gbc_textField_84.anchor = GridBagConstraints.WEST;
		gbc_textField_84.insets = new Insets(0, 0, 5, 5);
		gbc_textField_84.gridx = 1;
		gbc_textField_84.gridy = 4;
		panel_28.add(textField_84, gbc_textField_84);
		
		SubLabel label46 = new SubLabel("\uc704\ud0c1\uac80\uc0ac\uc9c1\uc811\uc9c0\uae09\uae08\ud569\uacc4");
		GridBagConstraints gbc_label_94 = new GridBagConstraints();
		gbc_label_94.anchor = GridBagConstraints.WEST;
		gbc_label_94.insets = new Insets(0, 0, 5, 5);
		gbc_label_94.gridx = 3;
		gbc_label_94.gridy = 4;
		panel_28.add(label46, gbc_label_94);
		
		textField_85 = new JTextField();
		textField_85.setColumns(8);
		textField_85.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_85 = new GridBagConstraints();
		gbc_textField_85.anchor = GridBagConstraints.WEST;
		gbc_textField_85.insets = new Insets(0, 0, 5, 5);
		gbc_textField_85.gridx = 4;
		gbc_textField_85.gridy = 4;
		panel_28.add(textField_85, gbc_textField_85);
		
		SubLabel label47 = new SubLabel("\uc2ec\uc0ac\uacb0\uc815\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_95 = new GridBagConstraints();
		gbc_label_95.anchor = GridBagConstraints.WEST;
		gbc_label_95.insets = new Insets(0, 0, 5, 5);
		gbc_label_95.gridx = 6;
		gbc_label_95.gridy = 4;
		panel_28.add(label47, gbc_label_95);
		
		textField_86 = new JTextField();
		textField_86.setColumns(8);
		textField_86.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_86 = new GridBagConstraints();
		gbc_textField_86.insets = new Insets(0, 0, 5, 0);
		gbc_textField_86.gridx = 7;
		gbc_textField_86.gridy = 4;
		panel_28.add(textField_86, gbc_textField_86);
		
		SubLabel label48 = new SubLabel("\uc9c4\ub8cc\ube44\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_96 = new GridBagConstraints();
		gbc_label_96.anchor = GridBagConstraints.WEST;
		gbc_label_96.insets = new Insets(0, 0, 5, 5);
		gbc_label_96.gridx = 0;
		gbc_label_96.gridy = 5;
		panel_28.add(label48, gbc_label_96);
		
		textField_87 = new JTextField();
		textField_87.setColumns(8);
		textField_87.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_87 = new GridBagConstraints();
		gbc_textField_87.anchor = GridBagConstraints.WEST;
		gbc_textField_87.insets = new Insets(0, 0, 5, 5);
		gbc_textField_87.gridx = 1;
		gbc_textField_87.gridy = 5;
		panel_28.add(textField_87, gbc_textField_87);
		
		SubLabel label49 = new SubLabel("\ubcf4\ud6c8\ubd80\ub2f4\uae08 \ud569\uacc4");
		GridBagConstraints gbc_label_97 = new GridBagConstraints();
		gbc_label_97.anchor = GridBagConstraints.WEST;
		gbc_label_97.insets = new Insets(0, 0, 5, 5);
		gbc_label_97.gridx = 3;
		gbc_label_97.gridy = 5;
		panel_28.add(label49, gbc_label_97);
		
		textField_88 = new JTextField();
		textField_88.setColumns(8);
		textField_88.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_88 = new GridBagConstraints();
		gbc_textField_88.anchor = GridBagConstraints.WEST;
		gbc_textField_88.insets = new Insets(0, 0, 5, 5);
		gbc_textField_88.gridx = 4;
		gbc_textField_88.gridy = 5;
		panel_28.add(textField_88, gbc_textField_88);
		
		SubLabel label50 = new SubLabel("\ubcf4\ud6c8\uc2ec\uc0ac\uacb0\uc815\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_98 = new GridBagConstraints();
		gbc_label_98.anchor = GridBagConstraints.WEST;
		gbc_label_98.insets = new Insets(0, 0, 5, 5);
		gbc_label_98.gridx = 6;
		gbc_label_98.gridy = 5;
		panel_28.add(label50, gbc_label_98);
		
		textField_89 = new JTextField();
		textField_89.setColumns(8);
		textField_89.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_89 = new GridBagConstraints();
		gbc_textField_89.insets = new Insets(0, 0, 5, 0);
		gbc_textField_89.gridx = 7;
		gbc_textField_89.gridy = 5;
		panel_28.add(textField_89, gbc_textField_89);
		
		SubLabel label51 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_99 = new GridBagConstraints();
		gbc_label_99.anchor = GridBagConstraints.WEST;
		gbc_label_99.insets = new Insets(0, 0, 5, 5);
		gbc_label_99.gridx = 0;
		gbc_label_99.gridy = 6;
		panel_28.add(label51, gbc_label_99);
		
		textField_90 = new JTextField();
		textField_90.setColumns(8);
		textField_90.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_90 = new GridBagConstraints();
		gbc_textField_90.anchor = GridBagConstraints.WEST;
		gbc_textField_90.insets = new Insets(0, 0, 5, 5);
		gbc_textField_90.gridx = 1;
		gbc_textField_90.gridy = 6;
		panel_28.add(textField_90, gbc_textField_90);
		
		SubLabel label52 = new SubLabel("\uc218\uc9c4\uc790\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_100 = new GridBagConstraints();
		gbc_label_100.anchor = GridBagConstraints.WEST;
		gbc_label_100.insets = new Insets(0, 0, 5, 5);
		gbc_label_100.gridx = 3;
		gbc_label_100.gridy = 6;
		panel_28.add(label52, gbc_label_100);
		
		textField_91 = new JTextField();
		textField_91.setColumns(8);
		textField_91.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_91 = new GridBagConstraints();
		gbc_textField_91.anchor = GridBagConstraints.WEST;
		gbc_textField_91.insets = new Insets(0, 0, 5, 5);
		gbc_textField_91.gridx = 4;
		gbc_textField_91.gridy = 6;
		panel_28.add(textField_91, gbc_textField_91);
		
		SubLabel label53 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\uc870\uc815\uae08\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_101 = new GridBagConstraints();
		gbc_label_101.anchor = GridBagConstraints.WEST;
		gbc_label_101.insets = new Insets(0, 0, 5, 5);
		gbc_label_101.gridx = 6;
		gbc_label_101.gridy = 6;
		panel_28.add(label53, gbc_label_101);
		
		textField_92 = new JTextField();
		textField_92.setColumns(8);
		textField_92.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_92 = new GridBagConstraints();
		gbc_textField_92.insets = new Insets(0, 0, 5, 0);
		gbc_textField_92.gridx = 7;
		gbc_textField_92.gridy = 6;
		panel_28.add(textField_92, gbc_textField_92);
		
		SubLabel label54 = new SubLabel("\uc218\uc9c4\uc790\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561");
		GridBagConstraints gbc_label_46 = new GridBagConstraints();
		gbc_label_46.anchor = GridBagConstraints.WEST;
		gbc_label_46.insets = new Insets(0, 0, 0, 5);
		gbc_label_46.gridx = 0;
		gbc_label_46.gridy = 7;
		panel_28.add(label54, gbc_label_46);
		
		textField_93 = new JTextField();
		textField_93.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_93 = new GridBagConstraints();
		gbc_textField_93.anchor = GridBagConstraints.WEST;
		gbc_textField_93.insets = new Insets(0, 0, 0, 5);
		gbc_textField_93.gridx = 1;
		gbc_textField_93.gridy = 7;
		panel_28.add(textField_93, gbc_textField_93);
		textField_93.setColumns(8);
		
		SubLabel label55 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\uc870\uc815\uae08\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_51 = new GridBagConstraints();
		gbc_label_51.anchor = GridBagConstraints.WEST;
		gbc_label_51.insets = new Insets(0, 0, 0, 5);
		gbc_label_51.gridx = 3;
		gbc_label_51.gridy = 7;
		panel_28.add(label55, gbc_label_51);
		
		textField_94 = new JTextField();
		textField_94.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_94 = new GridBagConstraints();
		gbc_textField_94.anchor = GridBagConstraints.WEST;
		gbc_textField_94.insets = new Insets(0, 0, 0, 5);
		gbc_textField_94.gridx = 4;
		gbc_textField_94.gridy = 7;
		panel_28.add(textField_94, gbc_textField_94);
		textField_94.setColumns(8);
		
		JPanel panel_25 = new JPanel();
		panel_25.setBackground(Color.WHITE);
		panel_25.setBorder(new TitledBorder("\uc9c0\uae09\ubd88\ub2a5\uc0ac\ud56d"));
		GridBagConstraints gbc_panel_25 = new GridBagConstraints();
		gbc_panel_25.insets = new Insets(0, 0, 5, 0);
		gbc_panel_25.fill = GridBagConstraints.BOTH;
		gbc_panel_25.gridx = 0;
		gbc_panel_25.gridy = 2;
		panel_29.add(panel_25, gbc_panel_25);
		GridBagLayout gbl_panel_25 = new GridBagLayout();
		gbl_panel_25.columnWidths = new int[]{48, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_25.rowHeights = new int[]{15, 0, 0};
		gbl_panel_25.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_25.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		// setForm4 fills this sub-panel from bytes 443 to 473. textField_95 gets 1 byte at 443 and
		// textField_96 gets 6 bytes at 444; textField_97 and textField_98 get 12-byte amounts at
		// 450 and 462.
		panel_25.setLayout(gbl_panel_25);
		
		SubLabel label56 = new SubLabel("\ub0b4\uc5ed\uad6c\ubd84");
		GridBagConstraints gbc_label_83 = new GridBagConstraints();
		gbc_label_83.insets = new Insets(0, 0, 5, 5);
		gbc_label_83.anchor = GridBagConstraints.WEST;
		gbc_label_83.gridx = 0;
		gbc_label_83.gridy = 0;
		panel_25.add(label56, gbc_label_83);
		
		textField_95 = new JTextField();
		GridBagConstraints gbc_textField_95 = new GridBagConstraints();
		gbc_textField_95.anchor = GridBagConstraints.WEST;
		gbc_textField_95.insets = new Insets(0, 0, 5, 5);
		gbc_textField_95.gridx = 1;
		gbc_textField_95.gridy = 0;
		panel_25.add(textField_95, gbc_textField_95);
		textField_95.setColumns(1);
		
		SubLabel label57 = new SubLabel("\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_102 = new GridBagConstraints();
		gbc_label_102.anchor = GridBagConstraints.WEST;
		gbc_label_102.insets = new Insets(0, 0, 0, 5);
		gbc_label_102.gridx = 0;
		gbc_label_102.gridy = 1;
		panel_25.add(label57, gbc_label_102);
		
		textField_96 = new JTextField();
		textField_96.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_96 = new GridBagConstraints();
		gbc_textField_96.anchor = GridBagConstraints.WEST;
		gbc_textField_96.insets = new Insets(0, 0, 0, 5);
		gbc_textField_96.gridx = 1;
		gbc_textField_96.gridy = 1;
		panel_25.add(textField_96, gbc_textField_96);
		textField_96.setColumns(8);
		
		SubLabel label58 = new SubLabel("\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_103 = new GridBagConstraints();
		gbc_label_103.anchor = GridBagConstraints.WEST;
		gbc_label_103.insets = new Insets(0, 0, 0, 5);
		gbc_label_103.gridx = 3;
		gbc_label_103.gridy = 1;
		panel_25.add(label58, gbc_label_103);
		
		textField_97 = new JTextField();
		textField_97.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_97 = new GridBagConstraints();
		gbc_textField_97.insets = new Insets(0, 0, 0, 5);
		gbc_textField_97.anchor = GridBagConstraints.WEST;
		gbc_textField_97.gridx = 4;
		gbc_textField_97.gridy = 1;
		panel_25.add(textField_97, gbc_textField_97);
		textField_97.setColumns(8);
		
		SubLabel label59 = new SubLabel("\uc870\uc815\uae08\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_104 = new GridBagConstraints();
		gbc_label_104.anchor = GridBagConstraints.WEST;
		gbc_label_104.insets = new Insets(0, 0, 0, 5);
		gbc_label_104.gridx = 6;
		gbc_label_104.gridy = 1;
		panel_25.add(label59, gbc_label_104);
		
		textField_98 = new JTextField();
		textField_98.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_98 = new GridBagConstraints();
		gbc_textField_98.anchor = GridBagConstraints.WEST;
		gbc_textField_98.gridx = 7;
		gbc_textField_98.gridy = 1;
		panel_25.add(textField_98, gbc_textField_98);
		textField_98.setColumns(8);
		
		JPanel panel_30 = new JPanel();
		panel_30.setBackground(Color.WHITE);
		panel_30.setBorder(new TitledBorder("\uac10\ub0b4\uc5ed\uc0ac\ud56d"));
		GridBagConstraints gbc_panel_30 = new GridBagConstraints();
		gbc_panel_30.fill = GridBagConstraints.BOTH;
		gbc_panel_30.gridx = 0;
		gbc_panel_30.gridy = 3;
		panel_29.add(panel_30, gbc_panel_30);
		GridBagLayout gbl_panel_30 = new GridBagLayout();
		gbl_panel_30.columnWidths = new int[]{48, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_30.rowHeights = new int[]{15, 0, 0};
		gbl_panel_30.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_30.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		// Same shape as panel_25, one section further on: textField_99 gets 1 byte at 474,
		// textField_100 gets 6 bytes at 475, and textField_101 and textField_102 get amounts at
		// 481 and 493. The last amount ends at byte 504.
		panel_30.setLayout(gbl_panel_30);
		
		SubLabel label60 = new SubLabel("\ub0b4\uc5ed\uad6c\ubd84");
		GridBagConstraints gbc_label_105 = new GridBagConstraints();
		gbc_label_105.anchor = GridBagConstraints.WEST;
		gbc_label_105.insets = new Insets(0, 0, 5, 5);
		gbc_label_105.gridx = 0;
		gbc_label_105.gridy = 0;
		panel_30.add(label60, gbc_label_105);
		
		textField_99 = new JTextField();
		textField_99.setColumns(1);
		GridBagConstraints gbc_textField_99 = new GridBagConstraints();
		gbc_textField_99.anchor = GridBagConstraints.WEST;
		gbc_textField_99.insets = new Insets(0, 0, 5, 5);
		gbc_textField_99.gridx = 1;
		gbc_textField_99.gridy = 0;
		panel_30.add(textField_99, gbc_textField_99);
		
		SubLabel label61 = new SubLabel("\uac74\uc218\ud569\uacc4");
		GridBagConstraints gbc_label_106 = new GridBagConstraints();
		gbc_label_106.anchor = GridBagConstraints.WEST;
		gbc_label_106.insets = new Insets(0, 0, 0, 5);
		gbc_label_106.gridx = 0;
		gbc_label_106.gridy = 1;
		panel_30.add(label61, gbc_label_106);
		
		textField_100 = new JTextField();
		textField_100.setColumns(8);
		textField_100.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_100 = new GridBagConstraints();
		gbc_textField_100.anchor = GridBagConstraints.WEST;
		gbc_textField_100.insets = new Insets(0, 0, 0, 5);
		gbc_textField_100.gridx = 1;
		gbc_textField_100.gridy = 1;
		panel_30.add(textField_100, gbc_textField_100);
		
		SubLabel label62 = new SubLabel("\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_107 = new GridBagConstraints();
		gbc_label_107.anchor = GridBagConstraints.WEST;
		gbc_label_107.insets = new Insets(0, 0, 0, 5);
		gbc_label_107.gridx = 3;
		gbc_label_107.gridy = 1;
		panel_30.add(label62, gbc_label_107);
		
		textField_101 = new JTextField();
		textField_101.setColumns(8);
		textField_101.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_101 = new GridBagConstraints();
		gbc_textField_101.anchor = GridBagConstraints.WEST;
		gbc_textField_101.insets = new Insets(0, 0, 0, 5);
		gbc_textField_101.gridx = 4;
		gbc_textField_101.gridy = 1;
		panel_30.add(textField_101, gbc_textField_101);
		
		SubLabel label63 = new SubLabel("\uc870\uc815\uae08\uc561\ud569\uacc4");
		GridBagConstraints gbc_label_108 = new GridBagConstraints();
		gbc_label_108.anchor = GridBagConstraints.WEST;
		gbc_label_108.insets = new Insets(0, 0, 0, 5);
		gbc_label_108.gridx = 6;
		gbc_label_108.gridy = 1;
		panel_30.add(label63, gbc_label_108);
		
		textField_102 = new JTextField();
		textField_102.setColumns(8);
		textField_102.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_102 = new GridBagConstraints();
		gbc_textField_102.anchor = GridBagConstraints.WEST;
		gbc_textField_102.gridx = 7;
		gbc_textField_102.gridy = 1;
		panel_30.add(textField_102, gbc_textField_102);
		
		// Detail block filled by setForm2. Row 0 holds panel_18 with identity and code fields,
		// rows 1 and 2 hold the titled amount sections panel_12 and panel_21, and row 4 holds
		// panel_23 with counts, a date-like slice and the second remark pane; nothing is placed in
		// row 3.
		panel_17 = new JPanel();
		panel_17.setBackground(Color.WHITE);
		panel_17.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_17 = new GridBagConstraints();
		gbc_panel_17.anchor = GridBagConstraints.NORTH;
		gbc_panel_17.insets = new Insets(0, 0, 5, 0);
		gbc_panel_17.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_17.gridx = 0;
		gbc_panel_17.gridy = 1;
		panel_1.add(panel_17, gbc_panel_17);
		GridBagLayout gbl_panel_17 = new GridBagLayout();
		// Column 0 has a minimum width of 900 pixels and weight 0.0, so the column does not absorb
		// extra width when the window is wider.
		gbl_panel_17.columnWidths = new int[]{900, 0};
		gbl_panel_17.rowHeights = new int[]{0, 0, 0, 0, 0};
		gbl_panel_17.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_17.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel_17.setLayout(gbl_panel_17);
		
		JPanel panel_18 = new JPanel();
		panel_18.setBackground(Color.WHITE);
		panel_18.setBorder(null);
		GridBagConstraints gbc_panel_18 = new GridBagConstraints();
		gbc_panel_18.insets = new Insets(0, 0, 5, 0);
		gbc_panel_18.fill = GridBagConstraints.BOTH;
		gbc_panel_18.gridx = 0;
		gbc_panel_18.gridy = 0;
		panel_17.add(panel_18, gbc_panel_18);
		GridBagLayout gbl_panel_18 = new GridBagLayout();
		gbl_panel_18.columnWidths = new int[]{84, 116, 61, 46, 0, 58, 0, 36, 60, 0, 0, 0};
		gbl_panel_18.rowHeights = new int[]{0, 21, 0, 0};
		gbl_panel_18.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_18.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		// setForm2 fills this grid from bytes 38 to 143: textField_10 (20 bytes at 38),
		// textField_11 (8 at 58), textField_12 (20 at 66), textField_13 (1 at 86), textField_14 (2
		// at 87), textField_15 (13 at 89), textField_16 (1 at 102), textField_103 (2 at 103),
		// textField_104 (35 at 105) and textField_105 (4 at 140). Byte order differs from screen
		// order, so match the fields by name.
		panel_18.setLayout(gbl_panel_18);
		
		SubLabel label64 = new SubLabel("\uc218\uc9c4\uc790 \uc131\uba85");
		GridBagConstraints gbc_label_14 = new GridBagConstraints();
		gbc_label_14.anchor = GridBagConstraints.WEST;
		gbc_label_14.insets = new Insets(0, 0, 5, 5);
		gbc_label_14.gridx = 0;
		gbc_label_14.gridy = 0;
		panel_18.add(label64, gbc_label_14);
		
		textField_10 = new JTextField();
		GridBagConstraints gbc_textField_10 = new GridBagConstraints();
		gbc_textField_10.insets = new Insets(0, 0, 5, 5);
		gbc_textField_10.gridx = 1;
		gbc_textField_10.gridy = 0;
		panel_18.add(textField_10, gbc_textField_10);
		textField_10.setColumns(10);
		
		SubLabel label65 = new SubLabel("\ubcf4\uc7a5\uae30\uad00\uae30\ud638");
		GridBagConstraints gbc_label_15 = new GridBagConstraints();
		gbc_label_15.anchor = GridBagConstraints.WEST;
		gbc_label_15.insets = new Insets(0, 0, 5, 5);
		gbc_label_15.gridx = 3;
		gbc_label_15.gridy = 0;
		panel_18.add(label65, gbc_label_15);
		
		textField_11 = new JTextField();
		GridBagConstraints gbc_textField_11 = new GridBagConstraints();
		gbc_textField_11.anchor = GridBagConstraints.WEST;
		gbc_textField_11.insets = new Insets(0, 0, 5, 5);
		gbc_textField_11.gridx = 4;
		gbc_textField_11.gridy = 0;
		panel_18.add(textField_11, gbc_textField_11);
		textField_11.setColumns(6);
		
		SubLabel label66 = new SubLabel("\uc758\ub8cc\uae09\uc5ec\uc885\ubcc4\uad6c\ubd84");
		GridBagConstraints gbc_label_17 = new GridBagConstraints();
		gbc_label_17.anchor = GridBagConstraints.WEST;
		gbc_label_17.insets = new Insets(0, 0, 5, 5);
		gbc_label_17.gridx = 6;
		gbc_label_17.gridy = 0;
		panel_18.add(label66, gbc_label_17);
		
		textField_13 = new JTextField();
		GridBagConstraints gbc_textField_13 = new GridBagConstraints();
		gbc_textField_13.anchor = GridBagConstraints.WEST;
		gbc_textField_13.insets = new Insets(0, 0, 5, 5);
		gbc_textField_13.gridx = 7;
		gbc_textField_13.gridy = 0;
		panel_18.add(textField_13, gbc_textField_13);
		textField_13.setColumns(1);
		
		SubLabel label67 = new SubLabel("\uacf5\uc0c1 \ub4f1 \uad6c\ubd84");
		GridBagConstraints gbc_label_19 = new GridBagConstraints();
		gbc_label_19.insets = new Insets(0, 0, 5, 5);
		gbc_label_19.anchor = GridBagConstraints.WEST;
		gbc_label_19.gridx = 9;
		gbc_label_19.gridy = 0;
		panel_18.add(label67, gbc_label_19);
		
		textField_16 = new JTextField();
		GridBagConstraints gbc_textField_16 = new GridBagConstraints();
		gbc_textField_16.anchor = GridBagConstraints.WEST;
		gbc_textField_16.insets = new Insets(0, 0, 5, 0);
		gbc_textField_16.gridx = 10;
		gbc_textField_16.gridy = 0;
		panel_18.add(textField_16, gbc_textField_16);
		textField_16.setColumns(1);
		
		SubLabel label68 = new SubLabel("\uc138\ub300\uc8fc \uc131\uba85");
		GridBagConstraints gbc_label_16 = new GridBagConstraints();
		gbc_label_16.anchor = GridBagConstraints.WEST;
		gbc_label_16.insets = new Insets(0, 0, 5, 5);
		gbc_label_16.gridx = 0;
		gbc_label_16.gridy = 1;
		panel_18.add(label68, gbc_label_16);
		
		textField_12 = new JTextField();
		GridBagConstraints gbc_textField_12 = new GridBagConstraints();
		gbc_textField_12.insets = new Insets(0, 0, 5, 5);
		gbc_textField_12.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_12.gridx = 1;
		gbc_textField_12.gridy = 1;
		panel_18.add(textField_12, gbc_textField_12);
		textField_12.setColumns(10);
		
		SubLabel label69 = new SubLabel("\uc218\uc9c4\uc790\uc8fc\ubbfc\ub4f1\ub85d\ubc88\ud638");
		GridBagConstraints gbc_label_109 = new GridBagConstraints();
		gbc_label_109.insets = new Insets(0, 0, 5, 5);
		gbc_label_109.anchor = GridBagConstraints.WEST;
		gbc_label_109.gridx = 3;
		gbc_label_109.gridy = 1;
		panel_18.add(label69, gbc_label_109);
		
		textField_15 = new JTextField();
		GridBagConstraints gbc_textField_15 = new GridBagConstraints();
		gbc_textField_15.anchor = GridBagConstraints.WEST;
		gbc_textField_15.insets = new Insets(0, 0, 5, 5);
		gbc_textField_15.gridx = 4;
		gbc_textField_15.gridy = 1;
		panel_18.add(textField_15, gbc_textField_15);
		textField_15.setColumns(10);
		
		SubLabel label70 = new SubLabel("\uc9c4\ub8cc\ud615\ud0dc");
		GridBagConstraints gbc_label_18 = new GridBagConstraints();
		gbc_label_18.anchor = GridBagConstraints.WEST;
		gbc_label_18.insets = new Insets(0, 0, 5, 5);
		gbc_label_18.gridx = 6;
		gbc_label_18.gridy = 1;
		panel_18.add(label70, gbc_label_18);
		
		textField_14 = new JTextField();
		GridBagConstraints gbc_textField_14 = new GridBagConstraints();
		gbc_textField_14.anchor = GridBagConstraints.WEST;
		gbc_textField_14.insets = new Insets(0, 0, 5, 5);
		gbc_textField_14.gridx = 7;
		gbc_textField_14.gridy = 1;
		panel_18.add(textField_14, gbc_textField_14);
		textField_14.setColumns(2);
		
		SubLabel label71 = new SubLabel("\uc720\ud615(\uc790\uaca9\ud655\uc778)");
		GridBagConstraints gbc_label_110 = new GridBagConstraints();
		gbc_label_110.anchor = GridBagConstraints.WEST;
		gbc_label_110.insets = new Insets(0, 0, 5, 5);
		gbc_label_110.gridx = 9;
		gbc_label_110.gridy = 1;
		panel_18.add(label71, gbc_label_110);
		
		textField_103 = new JTextField();
		GridBagConstraints gbc_textField_103 = new GridBagConstraints();
		gbc_textField_103.anchor = GridBagConstraints.WEST;
		gbc_textField_103.insets = new Insets(0, 0, 5, 0);
		gbc_textField_103.gridx = 10;
		gbc_textField_103.gridy = 1;
		panel_18.add(textField_103, gbc_textField_103);
		textField_103.setColumns(2);
		
		SubLabel label72 = new SubLabel("\ub0b4\uc5ed(\uc790\uaca9\ud655\uc778)");
		GridBagConstraints gbc_label_111 = new GridBagConstraints();
		gbc_label_111.anchor = GridBagConstraints.WEST;
		gbc_label_111.insets = new Insets(0, 0, 0, 5);
		gbc_label_111.gridx = 0;
		gbc_label_111.gridy = 2;
		panel_18.add(label72, gbc_label_111);
		
		textField_104 = new JTextField();
		GridBagConstraints gbc_textField_104 = new GridBagConstraints();
		// gridwidth 4 lets the 30-column field for the 35-byte slice span columns 1 to 4 instead
		// of widening column 1 for the whole grid.
		gbc_textField_104.gridwidth = 4;
		gbc_textField_104.anchor = GridBagConstraints.WEST;
		gbc_textField_104.insets = new Insets(0, 0, 0, 5);
		gbc_textField_104.gridx = 1;
		gbc_textField_104.gridy = 2;
		panel_18.add(textField_104, gbc_textField_104);
		textField_104.setColumns(30);
		
		SubLabel label73 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uad6c\ubd84\ucf54\ub4dc");
		GridBagConstraints gbc_label_8 = new GridBagConstraints();
		gbc_label_8.anchor = GridBagConstraints.WEST;
		gbc_label_8.insets = new Insets(0, 0, 0, 5);
		gbc_label_8.gridx = 6;
		gbc_label_8.gridy = 2;
		panel_18.add(label73, gbc_label_8);
		
		textField_105 = new JTextField();
		GridBagConstraints gbc_textField_105 = new GridBagConstraints();
		gbc_textField_105.insets = new Insets(0, 0, 0, 5);
		gbc_textField_105.anchor = GridBagConstraints.WEST;
		gbc_textField_105.gridx = 7;
		gbc_textField_105.gridy = 2;
		panel_18.add(textField_105, gbc_textField_105);
		textField_105.setColumns(4);
		
		JPanel panel_12 = new JPanel();
		panel_12.setBackground(Color.WHITE);
		// Titled section inside panel_17 whose single cell holds panel_20, the first amount grid
		// that setForm2 fills.
		panel_12.setBorder(new TitledBorder(null, "\uc2ec\uc0ac\uc758\ub8b0 \uc0ac\ud56d", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_12 = new GridBagConstraints();
		gbc_panel_12.insets = new Insets(0, 0, 5, 0);
		gbc_panel_12.fill = GridBagConstraints.BOTH;
		gbc_panel_12.gridx = 0;
		gbc_panel_12.gridy = 1;
		panel_17.add(panel_12, gbc_panel_12);
		new TitledBorder("\uc2ec\uc0ac\uc758\ub8b0 \uc0ac\ud56d");
		GridBagLayout gbl_panel_12 = new GridBagLayout();
		gbl_panel_12.columnWidths = new int[]{0, 0};
		gbl_panel_12.rowHeights = new int[]{0, 0};
		gbl_panel_12.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_12.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_12.setLayout(gbl_panel_12);
		
		JPanel panel_20 = new JPanel();
		panel_20.setBackground(Color.WHITE);
		panel_20.setBorder(null);
		GridBagConstraints gbc_panel_20 = new GridBagConstraints();
		gbc_panel_20.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_20.anchor = GridBagConstraints.NORTH;
		gbc_panel_20.gridx = 0;
		gbc_panel_20.gridy = 0;
		panel_12.add(panel_20, gbc_panel_20);
		GridBagLayout gbl_panel_20 = new GridBagLayout();
		gbl_panel_20.columnWidths = new int[]{0, 0, 10, 0, 0, 10, 0, 0, 10, 0, 0, 0};
		gbl_panel_20.rowHeights = new int[]{15, 0, 0, 0};
		gbl_panel_20.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_20.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		// setForm2 fills this grid with twelve 10-byte amounts from offset 144, textField_17 to
		// textField_28 in name order; textField_n reads 144 + (n − 17) × 10. For example,
		// textField_25 sits in column 10 of row 0 on screen but reads offset 144 + 80 = 224.
		panel_20.setLayout(gbl_panel_20);
		
		SubLabel label74 = new SubLabel("\uc758\ub8cc\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561");
		GridBagConstraints gbc_label_20 = new GridBagConstraints();
		gbc_label_20.anchor = GridBagConstraints.WEST;
		gbc_label_20.insets = new Insets(0, 0, 5, 5);
		gbc_label_20.fill = GridBagConstraints.VERTICAL;
		gbc_label_20.gridx = 0;
		gbc_label_20.gridy = 0;
		panel_20.add(label74, gbc_label_20);
		
		textField_17 = new JTextField();
		textField_17.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_17 = new GridBagConstraints();
		gbc_textField_17.anchor = GridBagConstraints.EAST;
		gbc_textField_17.insets = new Insets(0, 0, 5, 5);
		gbc_textField_17.gridx = 1;
		gbc_textField_17.gridy = 0;
		panel_20.add(textField_17, gbc_textField_17);
		textField_17.setColumns(8);
		
		SubLabel label75 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uae08");
		GridBagConstraints gbc_label_21 = new GridBagConstraints();
		gbc_label_21.anchor = GridBagConstraints.WEST;
		gbc_label_21.insets = new Insets(0, 0, 5, 5);
		gbc_label_21.gridx = 3;
		gbc_label_21.gridy = 0;
		panel_20.add(label75, gbc_label_21);
		
		textField_18 = new JTextField();
		textField_18.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_18 = new GridBagConstraints();
		gbc_textField_18.anchor = GridBagConstraints.EAST;
		gbc_textField_18.insets = new Insets(0, 0, 5, 5);
		gbc_textField_18.gridx = 4;
		gbc_textField_18.gridy = 0;
		panel_20.add(textField_18, gbc_textField_18);
		textField_18.setColumns(8);
		
		SubLabel label76 = new SubLabel("\ud2b9\uc218\uc7a5\ube44 \ucd1d\uc561");
		GridBagConstraints gbc_label_22 = new GridBagConstraints();
		gbc_label_22.anchor = GridBagConstraints.WEST;
		gbc_label_22.insets = new Insets(0, 0, 5, 5);
		gbc_label_22.gridx = 6;
		gbc_label_22.gridy = 0;
		panel_20.add(label76, gbc_label_22);
		
		textField_19 = new JTextField();
		textField_19.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_19 = new GridBagConstraints();
		gbc_textField_19.anchor = GridBagConstraints.WEST;
		gbc_textField_19.insets = new Insets(0, 0, 5, 5);
		gbc_textField_19.gridx = 7;
		gbc_textField_19.gridy = 0;
		panel_20.add(textField_19, gbc_textField_19);
		textField_19.setColumns(8);
		
		SubLabel label77 = new SubLabel("\ube44\uae09\uc5ec\ucd1d\uc561");
		GridBagConstraints gbc_label_27 = new GridBagConstraints();
		gbc_label_27.anchor = GridBagConstraints.WEST;
		gbc_label_27.insets = new Insets(0, 0, 5, 5);
		gbc_label_27.gridx = 9;
		gbc_label_27.gridy = 0;
		panel_20.add(label77, gbc_label_27);
		
		textField_25 = new JTextField();
		textField_25.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_25 = new GridBagConstraints();
		gbc_textField_25.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_25.insets = new Insets(0, 0, 5, 0);
		gbc_textField_25.gridx = 10;
		gbc_textField_25.gridy = 0;
		panel_20.add(textField_25, gbc_textField_25);
		textField_25.setColumns(8);
		
		SubLabel label78 = new SubLabel("\uc7a5\uc560\uc778\uc758\ub8cc\ube44");
		GridBagConstraints gbc_label_23 = new GridBagConstraints();
		gbc_label_23.anchor = GridBagConstraints.WEST;
		gbc_label_23.insets = new Insets(0, 0, 5, 5);
		gbc_label_23.gridx = 0;
		gbc_label_23.gridy = 1;
		panel_20.add(label78, gbc_label_23);
		
		textField_20 = new JTextField();
		textField_20.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_20 = new GridBagConstraints();
		gbc_textField_20.anchor = GridBagConstraints.WEST;
		gbc_textField_20.insets = new Insets(0, 0, 5, 5);
		gbc_textField_20.gridx = 1;
		gbc_textField_20.gridy = 1;
		panel_20.add(textField_20, gbc_textField_20);
		textField_20.setColumns(8);
		
		SubLabel label79 = new SubLabel("\ubcf4\uc7a5\uae30\uad00\ubd80\ub2f4\uae08");
		GridBagConstraints gbc_label_24 = new GridBagConstraints();
		gbc_label_24.anchor = GridBagConstraints.WEST;
		gbc_label_24.insets = new Insets(0, 0, 5, 5);
		gbc_label_24.gridx = 3;
		gbc_label_24.gridy = 1;
		panel_20.add(label79, gbc_label_24);
		
		textField_21 = new JTextField();
		textField_21.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_21 = new GridBagConstraints();
		gbc_textField_21.anchor = GridBagConstraints.WEST;
		gbc_textField_21.insets = new Insets(0, 0, 5, 5);
		gbc_textField_21.gridx = 4;
		gbc_textField_21.gridy = 1;
		panel_20.add(textField_21, gbc_textField_21);
		textField_21.setColumns(8);
		
		SubLabel label80 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uc0c1\ud55c\uc561\ucd08\uacfc\uae08");
		GridBagConstraints gbc_label_31 = new GridBagConstraints();
		gbc_label_31.anchor = GridBagConstraints.WEST;
		gbc_label_31.insets = new Insets(0, 0, 5, 5);
		gbc_label_31.gridx = 6;
		gbc_label_31.gridy = 1;
		panel_20.add(label80, gbc_label_31);
		
		textField_22 = new JTextField();
		textField_22.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_22 = new GridBagConstraints();
		gbc_textField_22.anchor = GridBagConstraints.WEST;
		gbc_textField_22.insets = new Insets(0, 0, 5, 5);
		gbc_textField_22.gridx = 7;
		gbc_textField_22.gridy = 1;
		panel_20.add(textField_22, gbc_textField_22);
		textField_22.setColumns(8);
		
		SubLabel label81 = new SubLabel("\ubcf4\ud6c8\uccad\uad6c\uc561");
		GridBagConstraints gbc_label_28 = new GridBagConstraints();
		gbc_label_28.anchor = GridBagConstraints.WEST;
		gbc_label_28.insets = new Insets(0, 0, 5, 5);
		gbc_label_28.gridx = 9;
		gbc_label_28.gridy = 1;
		panel_20.add(label81, gbc_label_28);
		
		textField_26 = new JTextField();
		textField_26.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_26 = new GridBagConstraints();
		gbc_textField_26.insets = new Insets(0, 0, 5, 0);
		gbc_textField_26.anchor = GridBagConstraints.WEST;
		gbc_textField_26.gridx = 10;
		gbc_textField_26.gridy = 1;
		panel_20.add(textField_26, gbc_textField_26);
		textField_26.setColumns(8);
		
		SubLabel label82 = new SubLabel("\uc9c4\ub8cc\ube44\ucd1d\uc561");
		GridBagConstraints gbc_label_25 = new GridBagConstraints();
		gbc_label_25.anchor = GridBagConstraints.WEST;
		gbc_label_25.insets = new Insets(0, 0, 0, 5);
		gbc_label_25.gridx = 0;
		gbc_label_25.gridy = 2;
		panel_20.add(label82, gbc_label_25);
		
		textField_23 = new JTextField();
		textField_23.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_23 = new GridBagConstraints();
		gbc_textField_23.anchor = GridBagConstraints.WEST;
		gbc_textField_23.insets = new Insets(0, 0, 0, 5);
		gbc_textField_23.gridx = 1;
		gbc_textField_23.gridy = 2;
		panel_20.add(textField_23, gbc_textField_23);
		textField_23.setColumns(8);
		
		SubLabel label83 = new SubLabel("100/100\ubcf8\uc778\ubd80\ub2f4\ucd1d\uc561");
		GridBagConstraints gbc_label_26 = new GridBagConstraints();
		gbc_label_26.anchor = GridBagConstraints.WEST;
		gbc_label_26.insets = new Insets(0, 0, 0, 5);
		gbc_label_26.gridx = 3;
		gbc_label_26.gridy = 2;
		panel_20.add(label83, gbc_label_26);
		
		textField_24 = new JTextField();
		textField_24.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_24 = new GridBagConstraints();
		gbc_textField_24.anchor = GridBagConstraints.WEST;
		gbc_textField_24.insets = new Insets(0, 0, 0, 5);
		gbc_textField_24.gridx = 4;
		gbc_textField_24.gridy = 2;
		panel_20.add(textField_24, gbc_textField_24);
		textField_24.setColumns(8);
		
		SubLabel label84 = new SubLabel("\uc218\uc9c4\uc790\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561");
		GridBagConstraints gbc_label_30 = new GridBagConstraints();
		gbc_label_30.anchor = GridBagConstraints.WEST;
		gbc_label_30.insets = new Insets(0, 0, 0, 5);
		gbc_label_30.gridx = 6;
		gbc_label_30.gridy = 2;
		panel_20.add(label84, gbc_label_30);
		
		textField_28 = new JTextField();
		textField_28.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_28 = new GridBagConstraints();
		gbc_textField_28.insets = new Insets(0, 0, 0, 5);
		gbc_textField_28.anchor = GridBagConstraints.WEST;
		gbc_textField_28.gridx = 7;
		gbc_textField_28.gridy = 2;
		panel_20.add(textField_28, gbc_textField_28);
		textField_28.setColumns(8);
		
		SubLabel label85 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\ucd1d\uc561");
		GridBagConstraints gbc_label_29 = new GridBagConstraints();
		gbc_label_29.anchor = GridBagConstraints.WEST;
		gbc_label_29.insets = new Insets(0, 0, 0, 5);
		gbc_label_29.gridx = 9;
		gbc_label_29.gridy = 2;
		panel_20.add(label85, gbc_label_29);
		
		textField_27 = new JTextField();
		textField_27.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_27 = new GridBagConstraints();
		gbc_textField_27.anchor = GridBagConstraints.WEST;
		gbc_textField_27.gridx = 10;
		gbc_textField_27.gridy = 2;
		panel_20.add(textField_27, gbc_textField_27);
		textField_27.setColumns(8);
		
		JPanel panel_21 = new JPanel();
		panel_21.setBackground(Color.WHITE);
		// Titled section holding panel_22, the second amount grid. Its single column has the same
		// 900-pixel minimum width as panel_17.
		panel_21.setBorder(new TitledBorder("\uc2ec\uc0ac\uacb0\uc815\uc0ac\ud56d"));
		GridBagConstraints gbc_panel_21 = new GridBagConstraints();
		gbc_panel_21.insets = new Insets(0, 0, 5, 0);
		gbc_panel_21.fill = GridBagConstraints.BOTH;
		gbc_panel_21.gridx = 0;
		gbc_panel_21.gridy = 2;
		panel_17.add(panel_21, gbc_panel_21);
		GridBagLayout gbl_panel_21 = new GridBagLayout();
		gbl_panel_21.columnWidths = new int[]{900, 0};
		gbl_panel_21.rowHeights = new int[]{0, 0};
		gbl_panel_21.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_21.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_21.setLayout(gbl_panel_21);
		
		JPanel panel_22 = new JPanel();
		panel_22.setBackground(Color.WHITE);
		panel_22.setBorder(null);
		GridBagConstraints gbc_panel_22 = new GridBagConstraints();
		gbc_panel_22.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_22.anchor = GridBagConstraints.NORTH;
		gbc_panel_22.gridx = 0;
		gbc_panel_22.gridy = 0;
		panel_21.add(panel_22, gbc_panel_22);
		GridBagLayout gbl_panel_22 = new GridBagLayout();
		gbl_panel_22.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_22.rowHeights = new int[]{0, 0, 0, 0, 0};
		gbl_panel_22.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_22.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
		// setForm2 fills this grid with textField_29 (1 byte at 264) and seventeen 10-byte
		// amounts, textField_30 to textField_46, from offsets 265 to 425. textField_n reads 265 +
		// (n − 30) × 10, so textField_41 reads offset 375.
		panel_22.setLayout(gbl_panel_22);
		
		SubLabel label86 = new SubLabel("\uad6c\ubd84");
		GridBagConstraints gbc_label_33 = new GridBagConstraints();
		gbc_label_33.anchor = GridBagConstraints.WEST;
		gbc_label_33.insets = new Insets(0, 0, 5, 5);
		gbc_label_33.gridx = 0;
		gbc_label_33.gridy = 0;
		panel_22.add(label86, gbc_label_33);
		
		textField_29 = new JTextField();
		GridBagConstraints gbc_textField_29 = new GridBagConstraints();
		gbc_textField_29.insets = new Insets(0, 0, 5, 5);
		gbc_textField_29.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_29.gridx = 1;
		gbc_textField_29.gridy = 0;
		panel_22.add(textField_29, gbc_textField_29);
		textField_29.setColumns(1);
		
		SubLabel label87 = new SubLabel("\uc758\ub8cc\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561");
		GridBagConstraints gbc_label_34 = new GridBagConstraints();
		gbc_label_34.anchor = GridBagConstraints.WEST;
		gbc_label_34.insets = new Insets(0, 0, 5, 5);
		gbc_label_34.gridx = 3;
		gbc_label_34.gridy = 0;
		panel_22.add(label87, gbc_label_34);
		
		textField_30 = new JTextField();
		textField_30.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_30 = new GridBagConstraints();
		gbc_textField_30.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_30.insets = new Insets(0, 0, 5, 5);
		gbc_textField_30.gridx = 4;
		gbc_textField_30.gridy = 0;
		panel_22.add(textField_30, gbc_textField_30);
		textField_30.setColumns(8);
		
		SubLabel label88 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uae08");
		GridBagConstraints gbc_label_39 = new GridBagConstraints();
		gbc_label_39.anchor = GridBagConstraints.WEST;
		gbc_label_39.insets = new Insets(0, 0, 5, 5);
		gbc_label_39.gridx = 6;
		gbc_label_39.gridy = 0;
		panel_22.add(label88, gbc_label_39);
		
		textField_31 = new JTextField();
		textField_31.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_31 = new GridBagConstraints();
		gbc_textField_31.anchor = GridBagConstraints.WEST;
		gbc_textField_31.insets = new Insets(0, 0, 5, 5);
		gbc_textField_31.gridx = 7;
		gbc_textField_31.gridy = 0;
		panel_22.add(textField_31, gbc_textField_31);
		textField_31.setColumns(8);
		
		SubLabel label89 = new SubLabel("\ubcf4\uc7a5\uae30\uad00\ubd80\ub2f4\uae08");
		GridBagConstraints gbc_label_40 = new GridBagConstraints();
		gbc_label_40.anchor = GridBagConstraints.WEST;
		gbc_label_40.insets = new Insets(0, 0, 5, 5);
		gbc_label_40.gridx = 9;
		gbc_label_40.gridy = 0;
		panel_22.add(label89, gbc_label_40);
		
		textField_32 = new JTextField();
		textField_32.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_32 = new GridBagConstraints();
		gbc_textField_32.anchor = GridBagConstraints.WEST;
		gbc_textField_32.insets = new Insets(0, 0, 5, 0);
		gbc_textField_32.gridx = 10;
		gbc_textField_32.gridy = 0;
		panel_22.add(textField_32, gbc_textField_32);
		textField_32.setColumns(8);
		
		SubLabel label90 = new SubLabel("\uc704\ud0c1\uac80\uc0ac \uc9c1\uc811\uc9c0\uae09\uae08");
		GridBagConstraints gbc_label_41 = new GridBagConstraints();
		gbc_label_41.anchor = GridBagConstraints.WEST;
		gbc_label_41.insets = new Insets(0, 0, 5, 5);
		gbc_label_41.gridx = 0;
		gbc_label_41.gridy = 1;
		panel_22.add(label90, gbc_label_41);
		
		textField_33 = new JTextField();
		textField_33.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_33 = new GridBagConstraints();
		gbc_textField_33.anchor = GridBagConstraints.WEST;
		gbc_textField_33.insets = new Insets(0, 0, 5, 5);
		gbc_textField_33.gridx = 1;
		gbc_textField_33.gridy = 1;
		panel_22.add(textField_33, gbc_textField_33);
		textField_33.setColumns(8);
		
		SubLabel label91 = new SubLabel("\uc2ec\uc0ac\uacb0\uc815\uc561");
		GridBagConstraints gbc_label_42 = new GridBagConstraints();
		gbc_label_42.anchor = GridBagConstraints.WEST;
		gbc_label_42.insets = new Insets(0, 0, 5, 5);
		gbc_label_42.gridx = 3;
		gbc_label_42.gridy = 1;
		panel_22.add(label91, gbc_label_42);
		
		textField_34 = new JTextField();
		textField_34.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_34 = new GridBagConstraints();
		gbc_textField_34.anchor = GridBagConstraints.WEST;
		gbc_textField_34.insets = new Insets(0, 0, 5, 5);
		gbc_textField_34.gridx = 4;
		gbc_textField_34.gridy = 1;
		panel_22.add(textField_34, gbc_textField_34);
		textField_34.setColumns(8);
		
		SubLabel label92 = new SubLabel("\uc2ec\uc0ac\uacb0\uc815\ub300\ubd88\uc2e0\uccad\uae08");
		GridBagConstraints gbc_label_43 = new GridBagConstraints();
		gbc_label_43.anchor = GridBagConstraints.WEST;
		gbc_label_43.insets = new Insets(0, 0, 5, 5);
		gbc_label_43.gridx = 6;
		gbc_label_43.gridy = 1;
		panel_22.add(label92, gbc_label_43);
		
		textField_35 = new JTextField();
		textField_35.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_35 = new GridBagConstraints();
		gbc_textField_35.anchor = GridBagConstraints.WEST;
		gbc_textField_35.insets = new Insets(0, 0, 5, 5);
		gbc_textField_35.gridx = 7;
		gbc_textField_35.gridy = 1;
		panel_22.add(textField_35, gbc_textField_35);
		textField_35.setColumns(8);
		
		SubLabel label93 = new SubLabel("\uc2ec\uc0ac\uacb0\uc815 \uc7a5\uc560\uc778\uc758\ub8cc\ube44");
		GridBagConstraints gbc_lbli = new GridBagConstraints();
		gbc_lbli.anchor = GridBagConstraints.WEST;
		gbc_lbli.insets = new Insets(0, 0, 5, 5);
		gbc_lbli.gridx = 9;
		gbc_lbli.gridy = 1;
		panel_22.add(label93, gbc_lbli);
		
		textField_36 = new JTextField();
		textField_36.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_36 = new GridBagConstraints();
		gbc_textField_36.anchor = GridBagConstraints.WEST;
		gbc_textField_36.insets = new Insets(0, 0, 5, 0);
		gbc_textField_36.gridx = 10;
		gbc_textField_36.gridy = 1;
		panel_22.add(textField_36, gbc_textField_36);
		textField_36.setColumns(8);
		
		SubLabel label94 = new SubLabel("\ud658\ubd88\uae08");
		GridBagConstraints gbc_lblii = new GridBagConstraints();
		gbc_lblii.anchor = GridBagConstraints.WEST;
		gbc_lblii.insets = new Insets(0, 0, 5, 5);
		gbc_lblii.gridx = 0;
		gbc_lblii.gridy = 2;
		panel_22.add(label94, gbc_lblii);
		
		textField_37 = new JTextField();
		textField_37.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_37 = new GridBagConstraints();
		gbc_textField_37.anchor = GridBagConstraints.WEST;
		gbc_textField_37.insets = new Insets(0, 0, 5, 5);
		gbc_textField_37.gridx = 1;
		gbc_textField_37.gridy = 2;
		panel_22.add(textField_37, gbc_textField_37);
		textField_37.setColumns(8);
		
		SubLabel label95 = new SubLabel("\ucd94\uac00\uc9d5\uc218\uae08");
		GridBagConstraints gbc_label_44 = new GridBagConstraints();
		gbc_label_44.anchor = GridBagConstraints.WEST;
		gbc_label_44.insets = new Insets(0, 0, 5, 5);
		gbc_label_44.gridx = 3;
		gbc_label_44.gridy = 2;
		panel_22.add(label95, gbc_label_44);
		
		textField_38 = new JTextField();
		textField_38.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_38 = new GridBagConstraints();
		gbc_textField_38.anchor = GridBagConstraints.WEST;
		gbc_textField_38.insets = new Insets(0, 0, 5, 5);
		gbc_textField_38.gridx = 4;
		gbc_textField_38.gridy = 2;
		panel_22.add(textField_38, gbc_textField_38);
		textField_38.setColumns(8);
		
		SubLabel label96 = new SubLabel("\uc870\uc815\ud569\uacc4I");
		GridBagConstraints gbc_lbli_1 = new GridBagConstraints();
		gbc_lbli_1.anchor = GridBagConstraints.WEST;
		gbc_lbli_1.insets = new Insets(0, 0, 5, 5);
		gbc_lbli_1.gridx = 6;
		gbc_lbli_1.gridy = 2;
		panel_22.add(label96, gbc_lbli_1);
		
		textField_39 = new JTextField();
		textField_39.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_39 = new GridBagConstraints();
		gbc_textField_39.anchor = GridBagConstraints.WEST;
		gbc_textField_39.insets = new Insets(0, 0, 5, 5);
		gbc_textField_39.gridx = 7;
		gbc_textField_39.gridy = 2;
		panel_22.add(textField_39, gbc_textField_39);
		textField_39.setColumns(8);
		
		SubLabel label97 = new SubLabel("\uc870\uc815\ud569\uacc4II");
		GridBagConstraints gbc_lblii_1 = new GridBagConstraints();
		gbc_lblii_1.anchor = GridBagConstraints.WEST;
		gbc_lblii_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblii_1.gridx = 9;
		gbc_lblii_1.gridy = 2;
		panel_22.add(label97, gbc_lblii_1);
		
		textField_40 = new JTextField();
		textField_40.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_40 = new GridBagConstraints();
		gbc_textField_40.anchor = GridBagConstraints.WEST;
		gbc_textField_40.insets = new Insets(0, 0, 5, 0);
		gbc_textField_40.gridx = 10;
		gbc_textField_40.gridy = 2;
		panel_22.add(textField_40, gbc_textField_40);
		textField_40.setColumns(8);
		
		SubLabel label98 = new SubLabel("\ubcf8\uc778\ubd80\ub2f4\uc0c1\ud55c\uc561\ucd08\uacfc\uae08");
		GridBagConstraints gbc_label_47 = new GridBagConstraints();
		gbc_label_47.anchor = GridBagConstraints.WEST;
		gbc_label_47.insets = new Insets(0, 0, 5, 5);
		gbc_label_47.gridx = 0;
		gbc_label_47.gridy = 3;
		panel_22.add(label98, gbc_label_47);
		
		textField_41 = new JTextField();
		textField_41.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_41 = new GridBagConstraints();
		gbc_textField_41.anchor = GridBagConstraints.WEST;
		gbc_textField_41.insets = new Insets(0, 0, 5, 5);
		gbc_textField_41.gridx = 1;
		gbc_textField_41.gridy = 3;
		panel_22.add(textField_41, gbc_textField_41);
		textField_41.setColumns(8);
		
		SubLabel label99 = new SubLabel("\uc9c4\ub8cc\ube44\ucd1d\uc561");
		GridBagConstraints gbc_label_48 = new GridBagConstraints();
		gbc_label_48.anchor = GridBagConstraints.WEST;
		gbc_label_48.insets = new Insets(0, 0, 5, 5);
		gbc_label_48.gridx = 3;
		gbc_label_48.gridy = 3;
		panel_22.add(label99, gbc_label_48);
		
		textField_42 = new JTextField();
		textField_42.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_42 = new GridBagConstraints();
		gbc_textField_42.anchor = GridBagConstraints.WEST;
		gbc_textField_42.insets = new Insets(0, 0, 5, 5);
		gbc_textField_42.gridx = 4;
		gbc_textField_42.gridy = 3;
		panel_22.add(textField_42, gbc_textField_42);
		textField_42.setColumns(8);
		
		SubLabel label100 = new SubLabel("\ubcf4\ud6c8\ubd80\ub2f4\uae08");
		GridBagConstraints gbc_label_49 = new GridBagConstraints();
		gbc_label_49.anchor = GridBagConstraints.WEST;
		gbc_label_49.insets = new Insets(0, 0, 5, 5);
		gbc_label_49.gridx = 6;
		gbc_label_49.gridy = 3;
		panel_22.add(label100, gbc_label_49);
		
		textField_43 = new JTextField();
		textField_43.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_43 = new GridBagConstraints();
		gbc_textField_43.anchor = GridBagConstraints.WEST;
		gbc_textField_43.insets = new Insets(0, 0, 5, 5);
		gbc_textField_43.gridx = 7;
		gbc_textField_43.gridy = 3;
		panel_22.add(textField_43, gbc_textField_43);
		textField_43.setColumns(8);
		
		SubLabel label101 = new SubLabel("\ubcf4\ud6c8\uc2ec\uc0ac\uacb0\uc815\uc561");
		GridBagConstraints gbc_label_50 = new GridBagConstraints();
		gbc_label_50.anchor = GridBagConstraints.WEST;
		gbc_label_50.insets = new Insets(0, 0, 5, 5);
		gbc_label_50.gridx = 9;
		gbc_label_50.gridy = 3;
		panel_22.add(label101, gbc_label_50);
		
		textField_44 = new JTextField();
		textField_44.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_44 = new GridBagConstraints();
		gbc_textField_44.anchor = GridBagConstraints.WEST;
		gbc_textField_44.insets = new Insets(0, 0, 5, 0);
		gbc_textField_44.gridx = 10;
		gbc_textField_44.gridy = 3;
		panel_22.add(textField_44, gbc_textField_44);
		textField_44.setColumns(8);
		
		SubLabel label102 = new SubLabel("\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\ucd1d\uc561");
		GridBagConstraints gbc_label_32 = new GridBagConstraints();
		gbc_label_32.anchor = GridBagConstraints.WEST;
		gbc_label_32.insets = new Insets(0, 0, 0, 5);
		gbc_label_32.gridx = 0;
		gbc_label_32.gridy = 4;
		panel_22.add(label102, gbc_label_32);
		
		textField_45 = new JTextField();
		textField_45.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_45 = new GridBagConstraints();
		gbc_textField_45.anchor = GridBagConstraints.WEST;
		gbc_textField_45.insets = new Insets(0, 0, 0, 5);
		gbc_textField_45.gridx = 1;
		gbc_textField_45.gridy = 4;
		panel_22.add(textField_45, gbc_textField_45);
		textField_45.setColumns(8);
		
		SubLabel label103 = new SubLabel("\uc218\uc9c4\uc790\uc694\uc591\uae09\uc5ec\ube44\uc6a9\ucd1d\uc561");
		GridBagConstraints gbc_label_36 = new GridBagConstraints();
		gbc_label_36.anchor = GridBagConstraints.WEST;
		gbc_label_36.insets = new Insets(0, 0, 0, 5);
		gbc_label_36.gridx = 3;
		gbc_label_36.gridy = 4;
		panel_22.add(label103, gbc_label_36);
		
		textField_46 = new JTextField();
		textField_46.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_46 = new GridBagConstraints();
		gbc_textField_46.anchor = GridBagConstraints.WEST;
		gbc_textField_46.insets = new Insets(0, 0, 0, 5);
		gbc_textField_46.gridx = 4;
		gbc_textField_46.gridy = 4;
		panel_22.add(textField_46, gbc_textField_46);
		textField_46.setColumns(8);
		
		JPanel panel_23 = new JPanel();
		panel_23.setBackground(Color.WHITE);
		panel_23.setBorder(null);
		GridBagConstraints gbc_panel_23 = new GridBagConstraints();
		gbc_panel_23.fill = GridBagConstraints.BOTH;
		gbc_panel_23.gridx = 0;
		gbc_panel_23.gridy = 4;
		panel_17.add(panel_23, gbc_panel_23);
		GridBagLayout gbl_panel_23 = new GridBagLayout();
		gbl_panel_23.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_panel_23.rowHeights = new int[]{0, 0, 31, 0};
		gbl_panel_23.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_23.rowWeights = new double[]{0.0, 0.0, 1.0, Double.MIN_VALUE};
		// setForm2 fills this grid after the amounts: four 3-byte counts for textField_47 to
		// textField_50 at 435, 438, 441 and 444, then textField_51 (8 bytes at 447), textField_52
		// (2 at 455), textField_53 (4 at 457), textField_54 (5 at 461), and textPane_1 from 466.
		// Row 2 carries weight 1.0, so extra height goes to the remark pane.
		panel_23.setLayout(gbl_panel_23);
		
		SubLabel label104 = new SubLabel("\uc785\uc6d0\uc77c\uc218(\ub0b4\uc6d0\uc77c\uc218)");
		GridBagConstraints gbc_label_55 = new GridBagConstraints();
		gbc_label_55.anchor = GridBagConstraints.WEST;
		gbc_label_55.insets = new Insets(0, 0, 5, 5);
		gbc_label_55.gridx = 0;
		gbc_label_55.gridy = 0;
		panel_23.add(label104, gbc_label_55);
		
		textField_47 = new JTextField();
		GridBagConstraints gbc_textField_47 = new GridBagConstraints();
		gbc_textField_47.anchor = GridBagConstraints.WEST;
		gbc_textField_47.insets = new Insets(0, 0, 5, 5);
		gbc_textField_47.gridx = 1;
		gbc_textField_47.gridy = 0;
		panel_23.add(textField_47, gbc_textField_47);
		textField_47.setColumns(3);
		
		SubLabel label105 = new SubLabel("\uc758\ub8cc\uae09\uc5ec\uc77c\uc218");
		GridBagConstraints gbc_label_56 = new GridBagConstraints();
		gbc_label_56.anchor = GridBagConstraints.WEST;
		gbc_label_56.insets = new Insets(0, 0, 5, 5);
		gbc_label_56.gridx = 3;
		gbc_label_56.gridy = 0;
		panel_23.add(label105, gbc_label_56);
		
		textField_48 = new JTextField();
		GridBagConstraints gbc_textField_48 = new GridBagConstraints();
		gbc_textField_48.anchor = GridBagConstraints.WEST;
		gbc_textField_48.insets = new Insets(0, 0, 5, 5);
		gbc_textField_48.gridx = 4;
		gbc_textField_48.gridy = 0;
		panel_23.add(textField_48, gbc_textField_48);
		textField_48.setColumns(3);
		
		SubLabel label106 = new SubLabel("\ucc98\ubc29\ud69f\uc218");
		GridBagConstraints gbc_label_57 = new GridBagConstraints();
		gbc_label_57.anchor = GridBagConstraints.WEST;
		gbc_label_57.insets = new Insets(0, 0, 5, 5);
		gbc_label_57.gridx = 6;
		gbc_label_57.gridy = 0;
		panel_23.add(label106, gbc_label_57);
		
		textField_49 = new JTextField();
		textField_49.setColumns(3);
		GridBagConstraints gbc_textField_49 = new GridBagConstraints();
		gbc_textField_49.anchor = GridBagConstraints.WEST;
		gbc_textField_49.insets = new Insets(0, 0, 5, 5);
		gbc_textField_49.gridx = 7;
		gbc_textField_49.gridy = 0;
		panel_23.add(textField_49, gbc_textField_49);
		
		SubLabel label107 = new SubLabel("\uc9c1\uc811\uc870\uc81c\ud69f\uc218");
		GridBagConstraints gbc_label_58 = new GridBagConstraints();
		gbc_label_58.anchor = GridBagConstraints.WEST;
		gbc_label_58.insets = new Insets(0, 0, 5, 5);
		gbc_label_58.gridx = 9;
		gbc_label_58.gridy = 0;
		panel_23.add(label107, gbc_label_58);
		
		textField_50 = new JTextField();
		textField_50.setColumns(3);
		GridBagConstraints gbc_textField_50 = new GridBagConstraints();
		gbc_textField_50.insets = new Insets(0, 0, 5, 0);
		gbc_textField_50.anchor = GridBagConstraints.WEST;
		gbc_textField_50.gridx = 10;
		gbc_textField_50.gridy = 0;
		panel_23.add(textField_50, gbc_textField_50);
		
		SubLabel label108 = new SubLabel("\uc9c4\ub8cc\uac1c\uc2dc\uc77c");
		GridBagConstraints gbc_label_59 = new GridBagConstraints();
		gbc_label_59.anchor = GridBagConstraints.WEST;
		gbc_label_59.insets = new Insets(0, 0, 5, 5);
		gbc_label_59.gridx = 0;
		gbc_label_59.gridy = 1;
		panel_23.add(label108, gbc_label_59);
		
		textField_51 = new JTextField();
		textField_51.setColumns(6);
		GridBagConstraints gbc_textField_51 = new GridBagConstraints();
		gbc_textField_51.anchor = GridBagConstraints.WEST;
		gbc_textField_51.insets = new Insets(0, 0, 5, 5);
		gbc_textField_51.gridx = 1;
		gbc_textField_51.gridy = 1;
		panel_23.add(textField_51, gbc_textField_51);
		
		SubLabel label109 = new SubLabel("\uc2ec\uc0ac\ub2f4\ub2f9\uc870\uba85");
		GridBagConstraints gbc_label_60 = new GridBagConstraints();
		gbc_label_60.anchor = GridBagConstraints.WEST;
		gbc_label_60.insets = new Insets(0, 0, 5, 5);
		gbc_label_60.gridx = 3;
		gbc_label_60.gridy = 1;
		panel_23.add(label109, gbc_label_60);
		
		textField_52 = new JTextField();
		textField_52.setColumns(2);
		GridBagConstraints gbc_textField_52 = new GridBagConstraints();
		gbc_textField_52.anchor = GridBagConstraints.WEST;
		gbc_textField_52.insets = new Insets(0, 0, 5, 5);
		gbc_textField_52.gridx = 4;
		gbc_textField_52.gridy = 1;
		panel_23.add(textField_52, gbc_textField_52);
		
		SubLabel label110 = new SubLabel("\ud2b9\uc815\uae30\ud638");
		GridBagConstraints gbc_label_61 = new GridBagConstraints();
		gbc_label_61.anchor = GridBagConstraints.WEST;
		gbc_label_61.insets = new Insets(0, 0, 5, 5);
		gbc_label_61.gridx = 6;
		gbc_label_61.gridy = 1;
		panel_23.add(label110, gbc_label_61);
		
		textField_53 = new JTextField();
		textField_53.setColumns(3);
		GridBagConstraints gbc_textField_53 = new GridBagConstraints();
		gbc_textField_53.anchor = GridBagConstraints.WEST;
		gbc_textField_53.insets = new Insets(0, 0, 5, 5);
		gbc_textField_53.gridx = 7;
		gbc_textField_53.gridy = 1;
		panel_23.add(textField_53, gbc_textField_53);
		
		SubLabel label111 = new SubLabel("\uc8fc\uc0c1\ubcd1(\uc8fc\uc99d\uc0c1)\ucf54\ub4dc");
		GridBagConstraints gbc_label_45 = new GridBagConstraints();
		gbc_label_45.anchor = GridBagConstraints.WEST;
		gbc_label_45.insets = new Insets(0, 0, 5, 5);
		gbc_label_45.gridx = 9;
		gbc_label_45.gridy = 1;
		panel_23.add(label111, gbc_label_45);
		
		textField_54 = new JTextField();
		GridBagConstraints gbc_textField_54 = new GridBagConstraints();
		gbc_textField_54.anchor = GridBagConstraints.WEST;
		gbc_textField_54.insets = new Insets(0, 0, 5, 0);
		gbc_textField_54.gridx = 10;
		gbc_textField_54.gridy = 1;
		panel_23.add(textField_54, gbc_textField_54);
		textField_54.setColumns(3);
		
		SubLabel label112 = new SubLabel("\uba85\uc77c\ub828\ube44\uace0\uc0ac\ud56d");
		GridBagConstraints gbc_label_62 = new GridBagConstraints();
		gbc_label_62.anchor = GridBagConstraints.WEST;
		gbc_label_62.insets = new Insets(0, 0, 0, 5);
		gbc_label_62.gridx = 0;
		gbc_label_62.gridy = 2;
		panel_23.add(label112, gbc_label_62);
		
		JPanel panel_24 = new SubPanel();
		GridBagConstraints gbc_panel_24 = new GridBagConstraints();
		gbc_panel_24.anchor = GridBagConstraints.WEST;
		gbc_panel_24.gridwidth = 10;
		gbc_panel_24.fill = GridBagConstraints.VERTICAL;
		gbc_panel_24.gridx = 1;
		gbc_panel_24.gridy = 2;
		panel_23.add(panel_24, gbc_panel_24);
		// setLayout replaces whatever layout SubPanel set up. The scroll pane is then added
		// without a constraint, which BorderLayout places in its center, so the pane fills the
		// panel.
		panel_24.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane_2 = new JScrollPane();
		// The remark area is fixed at 830 by 70 pixels preferred; longer text scrolls inside the
		// pane.
		scrollPane_2.setPreferredSize(new Dimension(830, 70));
		panel_24.add(scrollPane_2);
		
		textPane_1 = new JTextPane();
		scrollPane_2.setViewportView(textPane_1);
		
		JPanel panel_13 = new JPanel();
		panel_13.setBackground(Color.WHITE);
		panel_13.setBorder(new TitledBorder("\uac10 + \ub0b4\uc5ed \uc0ac\ud56d"));
		GridBagConstraints gbc_panel_13 = new GridBagConstraints();
		gbc_panel_13.anchor = GridBagConstraints.NORTH;
		gbc_panel_13.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_13.insets = new Insets(0, 0, 5, 0);
		gbc_panel_13.gridx = 0;
		gbc_panel_13.gridy = 2;
		panel_1.add(panel_13, gbc_panel_13);
		// The table holders switch to BorderLayout so that the pane added at CENTER fills the
		// holder's width. Under a JPanel's default FlowLayout, the CENTER constraint would be
		// ignored.
		panel_13.setLayout(new BorderLayout(0, 0));
		
		// The fifteen headers must keep the same order as the fifteen values setForm3 adds to each
		// row. They must also stay distinct, because the renderer setup below finds each column by
		// its header text.
		String[] columnHeader_1 = { "\uc904", "I,II\uad6c\ubd84", "\ucf54\ub4dc", "\ub2e8\uac00",
				"\uc77c\ud22c,\uc778\uc815\ud69f\uc218", "\ucd1d\ud22c,\uc778\uc815\ud69f\uc218",
				"1\ud68c\ud22c\uc57d\uc778\uc815\ub7c9", "\uc0c1\ud55c\uac00",
				"\uc57d\uc81c\uc0c1\ud55c\ucc28\uc561\uc870\uc815\uae08\uc561", "\uc870\uc815\uc0ac\uc720",
				"\uc870\uc815\uc0c1\uc138\uc0ac\uc720", "\uc2ec\uc0ac\ubd88\ub2a5\uc138\ubd80\uc0ac\uc720\ucf54\ub4dc",
				"\uc870\uc815\uae08\uc561", "\uad00\ub828\uadfc\uac70", "\ube44\uace0(\uc870\uc815\uc0ac\uc720)"};
		
		tp_1 = new JSortTablePane(columnHeader_1);
		tp_1.setPreferredSize(new Dimension(700, 70));
		// getJGeneralTable returns the table inside the pane. The field keeps that table so that
		// setForm3 can clear it and reach its model.
		table_1 = tp_1.getJGeneralTable();
		// AUTO_RESIZE_ALL_COLUMNS shares the available width among all fifteen columns. The table
		// therefore fits the pane's width instead of scrolling sideways.
		table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_13.add(tp_1, BorderLayout.CENTER);
		
		// One center renderer and one right renderer are shared by every column of all three
		// tables. Any state set on either instance affects every column that uses it.
		DdmdCellRenderer examCrr = new DdmdCellRenderer(SwingConstants.CENTER);
		DdmdCellRenderer examCrrR = new DdmdCellRenderer(SwingConstants.RIGHT);
		
		// JTable.getColumn finds a column by its identifier, here the header text, and throws
		// IllegalArgumentException if no column matches.
		table_1.getColumn(columnHeader_1[0]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[1]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[2]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[3]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[4]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[5]).setCellRenderer(examCrr);
		// Columns 6, 7, 8 and 12 are right-aligned. setForm3 fills them with makePoint output
		// (column 6) or makeComma output (columns 7, 8 and 12).
		table_1.getColumn(columnHeader_1[6]).setCellRenderer(examCrrR);
		table_1.getColumn(columnHeader_1[7]).setCellRenderer(examCrrR);
		table_1.getColumn(columnHeader_1[8]).setCellRenderer(examCrrR);
		table_1.getColumn(columnHeader_1[9]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[10]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[11]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[12]).setCellRenderer(examCrrR);
		table_1.getColumn(columnHeader_1[13]).setCellRenderer(examCrr);
		table_1.getColumn(columnHeader_1[14]).setCellRenderer(examCrr);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.anchor = GridBagConstraints.NORTH;
		gbc_panel_14.insets = new Insets(0, 0, 5, 0);
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 4;
		panel_1.add(panel_14, gbc_panel_14);
		panel_14.setLayout(new BorderLayout(0, 0));
		
		// Five headers match the five values setForm5 adds per record. Column 2 is the only
		// right-aligned one and receives the 12-byte amount formatted by makeComma.
		String[] columnHeader_2 = { "\uc904", "\uc218\ud0c1\uae30\uad00\uae30\ud638",
				"\uc704\ud0c1\uac80\uc0ac\uc9c1\uc811 \uc9c0\uae09\uae08", "\ucc98\ub9ac\ucf54\ub4dc", "\ube44\uace0"};
		
		tp_2 = new JSortTablePane(columnHeader_2);
		// A preferred height of 70 pixels shows only a few rows; more rows scroll inside the pane.
		tp_2.setPreferredSize(new Dimension(700, 70));
		table_2 = tp_2.getJGeneralTable();
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_14.add(tp_2, BorderLayout.CENTER);
		
		table_2.getColumn(columnHeader_2[0]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[1]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[2]).setCellRenderer(examCrrR);
		table_2.getColumn(columnHeader_2[3]).setCellRenderer(examCrr);
		table_2.getColumn(columnHeader_2[4]).setCellRenderer(examCrr);
		
		JPanel panel_15 = new JPanel();
		panel_15.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel_15 = new GridBagConstraints();
		gbc_panel_15.anchor = GridBagConstraints.NORTH;
		gbc_panel_15.insets = new Insets(0, 0, 5, 0);
		gbc_panel_15.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_15.gridx = 0;
		gbc_panel_15.gridy = 5;
		panel_1.add(panel_15, gbc_panel_15);
		
		// Five headers match the five values setForm6 adds per record, and all five columns are
		// centered. Column 2 receives the makePoint output of the 10-byte slice at offset 55.
		String[] columnHeader_3 = { "\ucc98\ubc29\uc804\uad50\ubd80\ubc88\ud638", "\uc904", "\uc870\uc815\ud69f\uc218",
				"\uc870\uc815\uc0ac\uc720", "\ube44\uace0(\ub0b4\uc5ed\uc11c)"};
		// The layout is set before tp_3 is added below, so the CENTER constraint takes effect.
		panel_15.setLayout(new BorderLayout(0, 0));
	
		tp_3 = new JSortTablePane(columnHeader_3);
		tp_3.setPreferredSize(new Dimension(700, 70));
		table_3 = tp_3.getJGeneralTable();
		table_3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		panel_15.add(tp_3, BorderLayout.CENTER);
		
		table_3.getColumn(columnHeader_3[0]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[1]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[2]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[3]).setCellRenderer(examCrr);
		table_3.getColumn(columnHeader_3[4]).setCellRenderer(examCrr);
		
		// DO_NOTHING_ON_CLOSE stops Swing from hiding or disposing the frame on its own. The
		// listener below sends the close box through close(), so the close box and button_1 run
		// the same code.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}




    // Fills the header fields from the fixed-width record in the first element.
    public void setForm1(Vector vecList) throws Exception {
        // The repaint request runs even when vecList is empty; in that case it is the only effect,
        // and the header fields keep their previous values.
        panel_2.repaint();
        // Only the first element is read, and any further elements are ignored. A null vecList
        // throws NullPointerException here.
        if (vecList.size() > 0) {
            // Offsets are byte positions, so the string is re-encoded as EUC-KR before slicing; a
            // Hangul syllable takes two bytes there. getBytes with a charset name throws
            // UnsupportedEncodingException if the runtime lacks the charset, and the throws clause
            // passes that to the caller.
            byte[] bytes = ((String) vecList.firstElement()).getBytes("euc-kr");
            String text;

            // Slices run end to end: 11+4=15 starts textField_2's slice, 15+8=23 starts
            // textField_3's, and 23+8=31 starts textField_4's. Bytes 0 to 10 are not read. These
            // first four slices are shown without trim, so any padding inside them stays visible.
            text = comUtl.strChg(bytes, 11, 4);
            textField_1.setText(text);

            text = comUtl.strChg(bytes, 15, 8);
            textField_2.setText(text);

            text = comUtl.strChg(bytes, 23, 8);
            textField_3.setText(text);

            text = comUtl.strChg(bytes, 31, 2);
            textField_4.setText(text);

            // Bytes 33 to 57 are skipped. The header resumes at 58 with a 16-byte slice, and trim
            // removes its leading and trailing spaces.
            text = comUtl.strChg(bytes, 58, 16);
            textField_5.setText(text.trim());

            // Three 35-byte slices at 74, 109 and 144 end at 178. The 20-byte slice at 179 ends at
            // 198, right before the text block.
            text = comUtl.strChg(bytes, 74, 35);
            textField_6.setText(text.trim());

            text = comUtl.strChg(bytes, 109, 35);
            textField_7.setText(text.trim());

            text = comUtl.strChg(bytes, 144, 35);
            textField_8.setText(text.trim());

            text = comUtl.strChg(bytes, 179, 20);
            textField_9.setText(text.trim());

            // The text block starts at 199 and spans up to 1750 bytes. trim drops leading and
            // trailing whitespace, so padding at the end of the record does not show as blank
            // lines.
            text = comUtl.strChg(bytes, 199, 1750);
            textPane.setText(text.trim());
            // Setting the caret to 0 after setText scrolls the pane back to the start, so a long
            // block is shown from its first line.
            textPane.setCaretPosition(0);
        }
    }



    // Fills the detail fields from the fixed-width record in the first element.
    public void setForm2(Vector vecList) throws Exception {
        // Same guard as setForm1: only the first element is read, and an empty vector only
        // repaints, leaving the detail fields as they were.
        panel_17.repaint();
        if (vecList.size() > 0) {
            // Bytes 0 to 37 are not read. Every offset below is a byte position in the EUC-KR
            // encoding, not a Java char index.
            byte[] bytes = ((String) vecList.firstElement()).getBytes("euc-kr");
            String text;

            // The 20-byte slices at 38 and 66 are trimmed. The 8-byte slice at 58 between them is
            // shown exactly as extracted.
            text = comUtl.strChg(bytes, 38, 20);
            textField_10.setText(text.trim());

            text = comUtl.strChg(bytes, 58, 8);
            textField_11.setText(text);

            text = comUtl.strChg(bytes, 66, 20);
            textField_12.setText(text.trim());

            text = comUtl.strChg(bytes, 86, 1);
            textField_13.setText(text);

            text = comUtl.strChg(bytes, 87, 2);
            textField_14.setText(text);

            // A 13-byte slice at 89 is followed by 1-byte and 2-byte codes at 102 and 103. These
            // lead up to the 35-byte slice at 105, which is trimmed, and a 4-byte code at 140.
            text = comUtl.strChg(bytes, 89, 13);
            textField_15.setText(text);

            text = comUtl.strChg(bytes, 102, 1);
            textField_16.setText(text);

            text = comUtl.strChg(bytes, 103, 2);
            textField_103.setText(text);

            text = comUtl.strChg(bytes, 105, 35);
            textField_104.setText(text.trim());

            text = comUtl.strChg(bytes, 140, 4);
            textField_105.setText(text);

            // From 144 to 263 the record holds twelve 10-byte amounts, one for each of
            // textField_17 to textField_28. Each passes through dao.makeComma before display; for
            // example, textField_20 reads offset 144 + 3 × 10 = 174.
            text = comUtl.strChg(bytes, 144, 10);
            textField_17.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 154, 10);
            textField_18.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 164, 10);
            textField_19.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 174, 10);
            textField_20.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 184, 10);
            textField_21.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 194, 10);
            textField_22.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 204, 10);
            textField_23.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 214, 10);
            textField_24.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 224, 10);
            textField_25.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 234, 10);
            textField_26.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 244, 10);
            textField_27.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 254, 10);
            textField_28.setText(dao.makeComma(text));

            // A 1-byte code at 264 breaks the run of amounts. The second run, seventeen 10-byte
            // amounts, starts right after it at 265.
            text = comUtl.strChg(bytes, 264, 1);
            textField_29.setText(text);

            text = comUtl.strChg(bytes, 265, 10);
            textField_30.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 275, 10);
            textField_31.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 285, 10);
            textField_32.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 295, 10);
            textField_33.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 305, 10);
            textField_34.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 315, 10);
            textField_35.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 325, 10);
            textField_36.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 335, 10);
            textField_37.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 345, 10);
            textField_38.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 355, 10);
            textField_39.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 365, 10);
            textField_40.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 375, 10);
            textField_41.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 385, 10);
            textField_42.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 395, 10);
            textField_43.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 405, 10);
            textField_44.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 415, 10);
            textField_45.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 425, 10);
            textField_46.setText(dao.makeComma(text));

            // The last amount ends at byte 434. Four 3-byte counts follow at 435, 438, 441 and 444
            // and are shown without formatting.
            text = comUtl.strChg(bytes, 435, 3);
            textField_47.setText(text);

            text = comUtl.strChg(bytes, 438, 3);
            textField_48.setText(text);

            text = comUtl.strChg(bytes, 441, 3);
            textField_49.setText(text);

            text = comUtl.strChg(bytes, 444, 3);
            textField_50.setText(text);

            // An 8-byte slice at 447 is followed by 2-, 4- and 5-byte codes at 455, 457 and 461.
            // The last code ends at 465, right before the text block.
            text = comUtl.strChg(bytes, 447, 8);
            textField_51.setText(text);

            text = comUtl.strChg(bytes, 455, 2);
            textField_52.setText(text);

            text = comUtl.strChg(bytes, 457, 4);
            textField_53.setText(text);

            text = comUtl.strChg(bytes, 461, 5);
            textField_54.setText(text);

            // The second text block starts at 466. Like setForm1's block, it is trimmed and then
            // scrolled back to its first line.
            text = comUtl.strChg(bytes, 466, 1750);
            textPane_1.setText(text.trim());
            textPane_1.setCaretPosition(0);
        }

    }



    // Rebuilds the table with one row per fixed-width record.
    public void setForm3(Vector vecList) throws Exception {
        // The table is cleared before any row is added. Rows are then inserted at indexes 0, 1, 2
        // and so on, which puts record i at row i only if the model is empty after clearing.
        table_1.clearAllData();
        // The cast assumes the table's model is a DefaultTableModel, the class that provides
        // insertRow; any other model type throws ClassCastException here.
        DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
        String text;

        if (vecList.size() >= 0) {
            // Each element becomes one table row, in vector order. An empty vector leaves the
            // table with no rows after the clear.
            for (int i = 0; i < vecList.size(); i++) {
                // Each element is re-encoded on its own, so records may differ in length. Offsets
                // count EUC-KR bytes, not chars.
                byte[] bytes = ((String) vecList.get(i)).getBytes("euc-kr");
                // Values are added in header order, so the n-th add lands in column n of
                // columnHeader_1.
                Vector rowData = new Vector();

                // Bytes 0 to 37 are skipped, as in setForm2. Each row starts with a 4-byte slice
                // at 38, a 1-byte slice at 42 and a 9-byte slice at 43.
                text = comUtl.strChg(bytes, 38, 4);
                rowData.add(text);

                text = comUtl.strChg(bytes, 42, 1);
                rowData.add(text);

                text = comUtl.strChg(bytes, 43, 9);
                rowData.add(text);

                // The 10-byte slice at 52 goes through makePoint with argument 2 and then through
                // makeComma. The 7-byte slices at 62 and 72 get makePoint only, and the 3-byte
                // slice at 69 between them stays raw.
                text = dao.makeComma(dao.makePoint(comUtl.strChg(bytes, 52, 10), 2));
                rowData.add(text);

                text = dao.makePoint(comUtl.strChg(bytes, 62, 7), 2);
                rowData.add(text);

                text = comUtl.strChg(bytes, 69, 3);
                rowData.add(text);

                text = dao.makePoint(comUtl.strChg(bytes, 72, 7), 2);
                rowData.add(text);

                // Two 10-byte slices at 79 and 89 fill columns 7 and 8 through makeComma.
                text = dao.makeComma(comUtl.strChg(bytes, 79, 10));
                rowData.add(text);

                text = dao.makeComma(comUtl.strChg(bytes, 89, 10));
                rowData.add(text);

                // Three 2-byte codes at 99, 101 and 103 fill columns 9 to 11; only the first one
                // is trimmed.
                text = comUtl.strChg(bytes, 99, 2).trim();
                rowData.add(text);

                text = comUtl.strChg(bytes, 101, 2);
                rowData.add(text);

                text = comUtl.strChg(bytes, 103, 2);
                rowData.add(text);

                // An 8-byte slice at 105 goes through makeComma into column 12, and a 2-byte code
                // at 113 then fills column 13.
                text = dao.makeComma(comUtl.strChg(bytes, 105, 8));
                rowData.add(text);

                text = comUtl.strChg(bytes, 113, 2);
                rowData.add(text);

                // Everything from 115, up to 1750 bytes, is trimmed and becomes the last column.
                text = comUtl.strChg(bytes, 115, 1750).trim();
                rowData.add(text);

                // insertRow at i depends on the loop counting up from 0. DefaultTableModel throws
                // ArrayIndexOutOfBoundsException for an index past the current row count.
                defaultModel.insertRow(i, rowData);
            }
        }
    }

	/*
	 * set form 
	 */	

	public void setForm4(Vector vecList) throws Exception {
		// The repaint request runs even when vecList is empty; in that case it is the only effect.
		panel_29.repaint();
		// Only the first element is read, as in setForm1 and setForm2.
		if(vecList.size() > 0){
			String reqEL =(String) vecList.firstElement() ;
			// This record is read from offset 33 onward; bytes 0 to 32 are skipped.
			byte[] str =  reqEL.getBytes("euc-kr");
			// start and length are set again before each strChg call. Each start equals the
			// previous start plus the previous length, for example 33+1=34, 34+6=40 and 40+12=52.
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
			// The 6-byte slice at 112 sits among the 12-byte amounts; 112+6=118 is where the next
			// amount, for textField_64, begins.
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
			// The second section opens at 238 with a 1-byte code for textField_74, shown raw, and
			// a 6-byte count at 239 for textField_75.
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
			// The third section opens at 443 with a 1-byte code for textField_95, a 6-byte count
			// at 444 and amounts at 450 and 462.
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
			// The fourth section opens at 474. Its last amount, at 493, ends at byte 504.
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
	 * Refills table_2 with one row per element. Each row holds a 4-byte slice at 38, an 8-byte
	 * slice at 42, a 12-byte amount at 50 formatted by makeComma, a 2-byte code at 62, and up to
	 * 350 bytes of trimmed text from 64. The five values fill the five columns of columnHeader_2.
	 */
	public void setForm5(Vector vecList) throws Exception {
		// The table is cleared before inserting, so row i holds element i only if the model is
		// empty afterwards.
		table_2.clearAllData();
		// Same DefaultTableModel cast as in setForm3, with the same ClassCastException if the
		// model is of another type.
		DefaultTableModel defaultModel = (DefaultTableModel) this.table_2.getModel();
		if(vecList.size() >=0){
			for(int i = 0 ; i < vecList.size();i++){
				
				String reqEL =(String)vecList.get(i);
				// Each record is re-encoded on its own so that the offsets below count EUC-KR
				// bytes.
				byte[] str =  reqEL.getBytes("euc-kr");
				
				Vector rowData = new Vector();
				// start and length are set as a pair before each slice. 38+4=42, 42+8=50, 50+12=62
				// and 62+2=64 chain the slices end to end.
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
				// insertRow at i, with i counting up from 0, keeps the table in vector order.
				defaultModel.insertRow(i , rowData );
			}
		}
	}	
	/**
	 * Refills table_3 like setForm5 but with its own field layout. Each row holds a 13-byte slice
	 * at 38, a 4-byte slice at 51, a 10-byte slice at 55 passed through makePoint with argument 2,
	 * a 2-byte code at 65, and up to 1750 bytes of trimmed text from 67.
	 */
	public void setForm6(Vector vecList) throws Exception {
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel) this.table_3.getModel();
		if(vecList.size() >=0){
			for(int i = 0 ; i < vecList.size();i++){
				
				String reqEL =(String)vecList.get(i);
				byte[] str =  reqEL.getBytes("euc-kr");
				
				Vector rowData = new Vector();
				// Slices chain end to end: 38+13=51, 51+4=55, 55+10=65 and 65+2=67.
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
				
				// The five values fill the five columnHeader_3 columns in order, so the 13-byte
				// slice lands in column 0.
				defaultModel.insertRow(i , rowData );
			}
		}
	}
	
	/*
	 * Combo Box Set
	 */
	public void setComboList(Vector exm_ordnoList) {
		// Clearing runs while this frame is still attached as a listener. Clearing can only
		// deselect, and itemStateChanged acts on SELECTED events only.
		this.comboBox.removeAllItems();
		// The listener is detached before the adds because adding the first item to an empty combo
		// box selects it. That would fire SELECTED and start a controller cascade while the list
		// is still being built.
		this.comboBox.removeItemListener(this);
		// An empty list leaves comboBox empty, so its selection later reads as null.
		if (exm_ordnoList.size() > 0 ) {
			for (int i = 0; i < exm_ordnoList.size(); i++) {
				// Each element is cast to String. A non-String element throws ClassCastException
				// and leaves the listener detached.
				this.comboBox.addItem((String) exm_ordnoList.get(i));
			}
		}
		// The listener is reattached after the last add, so the automatic selection of the first
		// item produces no event; the user's later picks do.
		this.comboBox.addItemListener(this);
	}
		
	/**
	 * comkey is the level whose selection changed. "0" rebuilds comboBox_1 to comboBox_5, "1"
	 * rebuilds comboBox_2 to comboBox_5, and so on down to "4", which rebuilds comboBox_5 only.
	 * Lists for levels that are not rebuilt are never read, so with comkey "2", rcv_noList and
	 * bndl_noList may be null. Any other key rebuilds nothing, and a null comkey throws
	 * NullPointerException.
	 */
	public void setComboList(String comkey , Vector<String> rcv_noList , Vector<String> bndl_noList , Vector<String> dmd_seq_noList ,Vector<String> dmd_noList , Vector<String> spec_seq_noList) {
	
		// Only key "0" refreshes comboBox_1, the level directly under comboBox.
		if(comkey.equals("0")){
			this.comboBox_1.removeAllItems();
			// Each block detaches the listener before refilling, so the automatic selection of the
			// first added item does not call back into itemStateChanged, and then reattaches it.
			this.comboBox_1.removeItemListener(this);
			// Elements are added in list order. addItem keeps duplicates, so a list with a
			// repeated value shows it twice.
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
		// Keys "0" to "2" reach comboBox_3.
		if(comkey.equals("0") ||comkey.equals("1")||comkey.equals("2") ){
			this.comboBox_3.removeAllItems();
			this.comboBox_3.removeItemListener(this);
			for (int i = 0; i < dmd_seq_noList.size(); i++) {
				this.comboBox_3.addItem(dmd_seq_noList.get(i));
			}
			this.comboBox_3.addItemListener(this);
		}
		// Keys "0" to "3" reach comboBox_4.
		if(comkey.equals("0") ||comkey.equals("1")||comkey.equals("2")||comkey.equals("3")){
			this.comboBox_4.removeAllItems();
			this.comboBox_4.removeItemListener(this);
			for (int i = 0; i < dmd_noList.size(); i++) {
				this.comboBox_4.addItem(dmd_noList.get(i));
			}
			this.comboBox_4.addItemListener(this);
		}
		// Every recognized key, "0" to "4", reaches comboBox_5, so it is rebuilt whenever any
		// level above it changes.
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
		// The controller is looked up through the static getController each time an event arrives.
		RViewMedicalPayResult080Controller controller = RViewMedicalPayResult080Controller.getController();
		// A new pick fires a DESELECTED event for the old item and a SELECTED event for the new
		// one. Only SELECTED is handled, so each pick runs its branch once.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// All five upper selections are read before branching, because each controller call
			// takes the values of its own level and every level above it. An empty box yields
			// null.
			String exmOrdctn = (String) this.comboBox.getSelectedItem();
			String rcvNo =(String) this.comboBox_1.getSelectedItem();
			String bndlNo =(String) this.comboBox_2.getSelectedItem();
			String dmdSeqNo =(String) this.comboBox_3.getSelectedItem();
			String dmdNo =(String) this.comboBox_4.getSelectedItem();
			// Each branch fetches the list for the next level down and then passes a key to
			// setComboListSpecForm: comboBox passes "0", comboBox_1 passes "1", and so on up to
			// comboBox_4 with "4". The key equals the level of the box that changed, the same
			// numbering that setComboList uses to decide which lower boxes to rebuild.
			if (e.getSource() == this.comboBox) {
				controller.getRcvNoList(exmOrdctn);
				controller.setComboListSpecForm("0");
			}
			// For example, picking a new item in comboBox_1 calls getBndlNoList with the comboBox
			// and comboBox_1 values and then uses key "1". comboBox and comboBox_1 themselves are
			// not rebuilt.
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
			// comboBox_4 is the deepest box with a branch; its key "4" leaves only comboBox_5 to
			// rebuild.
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
		// Sends all six current selections to loadForm. A failure is printed and shown to the user,
		// and the form keeps what it showed before.
		if (e.getSource() == this.button) {
			// The controller is looked up only when the search button is the source.
			RViewMedicalPayResult080Controller controller = RViewMedicalPayResult080Controller.getController();
			// The six values are read at click time, so the controller gets whatever the combo
			// boxes show at that moment, or null for any empty box.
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
				// Passing this as the parent places the dialog over the frame, and getTitle()
				// supplies the caption.
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		// Each event has one source, so at most one of the two checks matches.
		if (e.getSource() == this.button_1) {
			this.close();
		}
	}
	/*
	 * public Method
	 */
	public void viewForm() {
		// The size is set before centering because the position below is computed from getSize().
		// Setting the size afterwards would place the frame by its old size.
		this.setSize(1015, 700);

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screen = toolkit.getScreenSize();
		Dimension frm = this.getSize();
		// Centering subtracts half the frame from half the screen. On a 1920 by 1080 screen, x =
		// 960 − 507.5 = 452.5, truncated to 452, and y = 540 − 350 = 190. On a screen smaller than
		// 1015 by 700 the results go negative, and part of the frame starts off-screen.
		int xpos = (int) (screen.getWidth() / 2 - frm.getWidth() / 2);
		int ypos = (int) (screen.getHeight() / 2 - frm.getHeight() / 2);
		this.setLocation(xpos, ypos);
		// The frame stays at 1015 by 700. Content that does not fit is reached through the central
		// scroll pane.
		this.setResizable(false);
		// The frame is shown last, after size and position are set, so it appears where it was
		// placed.
		this.setVisible(true);
	}
	
	/**
	 * Both button_1 and the window's close box end here. dispose hides the frame and releases its
	 * native resources; a later setVisible(true), for example through viewForm, can show it again.
	 */
	public void close() {
		this.dispose();
	}
}
