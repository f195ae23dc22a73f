/*
 * A read-only Swing window that shows one pharmacy claim statement, built from fixed-width text
 * records. The constructor builds the whole screen: a top bar with two editable combo boxes and
 * three buttons, a header block of read-only text fields, and four sortable tables. Callers fill
 * the screen through setComboListDmd and setComboListSpec for the combos, and through setForm1 to
 * setForm5 for the header and the tables. Each setForm method encodes each record as EUC-KR bytes
 * and cuts out fields at fixed byte offsets. Button clicks and claim-number changes go back to the
 * controller singletons, and the item listener is attached only once setComboListDmd has run.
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
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDemand080Controller;
import hira.ddmd.jmc.client.presentation.controller.samview.SViewDrugSpec080Controller;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * The frame is both the ActionListener for its three buttons and the ItemListener for its two
 * combo boxes, so one instance receives all of its own events and tells them apart by comparing
 * the event source with its fields.
 */
public class SViewDrugSpec080Frm extends JFrame implements ItemListener, ActionListener{
	/**
	 * A shared helper whose strChg method cuts each field out of a record's byte array; every
	 * setForm method calls it with a start offset and a length, and the offsets chain so that each
	 * field starts where the previous one ended.
	 */
	CEcom comUtl = new CEcom();
	/**
	 * Used here only for its display helpers makeComma and makePoint, which reformat amount and
	 * quantity fields before they are shown.
	 */
	SviewDAO dao = new SviewDAO();

  /**
   * The four tables on the screen. table_1 is the single-column list beside the totals, table_2
   * the dispensing lines, table_3 the prescription lines and table_4 the special-entry lines. Each
   * is taken from its tp_ pane with getJGeneralTable.
   */
  private final DdmdSortTable table_1;
  private final DdmdSortTable table_2;
  private final DdmdSortTable table_3;
  private final DdmdSortTable table_4;
  
  /**
   * The scroll panes that are actually added to the layout. Size and scrollbar settings go on
   * these, while renderers, widths and editability go on the tables taken from them.
   */
  private final JSortTablePane tp_1;  
  private final JSortTablePane tp_2; 
  private final JSortTablePane tp_3;
  private final JSortTablePane tp_4;
  
  /**
   * button loads a statement, button_1 opens the claim view, and button_2 closes this frame. All
   * three report to actionPerformed, which matches them by identity.
   */
  private final JButton button;
  private final JButton button_1;
  private final JButton button_2;
  
  /**
   * comboBox holds claim numbers and comboBox_1 holds statement serial numbers. Both are editable,
   * so the value sent to the controller may be typed text rather than a listed item.
   */
  private final JComboBox comboBox;
  private final JComboBox comboBox_1;
  
  /**
   * Header fields filled by setForm1 from one record, numbered in record order from textField_1 at
   * byte offset 15 to textField_24 at offset 217. All of them are made read-only, so they only
   * display data.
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
	 * Builds the full component tree, makes every field and table column read-only, and routes the
	 * window close box to close(). It loads no data, so the frame stays empty until the combo and
	 * setForm methods are called.
	 */
	public SViewDrugSpec080Frm() {
		setTitle("약국 요양급여비용 명세서(ver.080)");
		setIconImage(ImageContainer.get("logo"));

		JPanel panel = new JPanel();
		// The top bar sits in the NORTH region and the scrolling form in CENTER, so the bar stays
		// in place while the form below it scrolls.
		getContentPane().add(panel, BorderLayout.NORTH);
		// BoxLayout on the x axis puts the combo panel and the button panel side by side in the
		// order they are added.
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(new Color(255, 255, 255));
		
		JPanel panel_5 = new SubPanel();
		panel_5.setBorder(null);
		panel.add(panel_5);
		panel_5.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		panel_5.add(new SubLabel("청구 번호"));
		
		// No items are added here; setComboListDmd fills this combo and is also the only place
		// that attaches the item listener to it.
		comboBox = new JComboBox();
		
		  
		panel_5.add(comboBox);
		comboBox.setEditable(true);
		
		panel_5.add(new SubLabel("명세서 일련번호"));
		
		comboBox_1 = new JComboBox();
		comboBox_1.setEditable(true);
		panel_5.add(comboBox_1);
		
		JPanel panel_100 = new SubPanel();
		panel_100.setBorder(null);
		panel.add(panel_100);
		// With a null layout, each button below is placed only by its own setLocation and setSize
		// calls. Without setSize a button would have zero size and would not appear.
		panel_100.setLayout(null);
		
		button = new Button("button.search");
		button.setLocation(60, 6);
		panel_100.add(button);
		button.setSize(61, 20);
		// Registering this frame means actionPerformed compares e.getSource() with the button
		// fields, so the listener must be added to the same instance stored in the field.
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
		// Horizontal scrolling is turned off, so content wider than the viewport is clipped
		// instead of scrolled; the frame width and the fixed table widths have to fit together.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		scrollPane.setBackground(new Color(255, 255, 255));
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		// The outer grid has one real column and seven rows. The last three rows carry weight 1.0,
		// so any extra height goes to the three table sections placed in rows 4, 5 and 6.
		gbl_panel_1.columnWidths = new int[]{891, 10};
		gbl_panel_1.rowHeights = new int[]{30, 0, 0, 0, 0, 42, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0};
		panel_1.setLayout(gbl_panel_1);
		panel_1.setBackground(new Color(255, 255, 255));
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "일반내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.fill = GridBagConstraints.HORIZONTAL;
		// gridheight 4 lets the header block cover rows 0 to 3 of the outer grid, which is why the
		// first table section starts at row 4.
		gbc_panel_2.gridheight = 4;
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		gbl_panel_2.columnWidths = new int[]{903, 0};
		gbl_panel_2.rowHeights = new int[]{0, 0, 0, 0};
		gbl_panel_2.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		// The header block has three rows: panel_3 with the first header line at row 0, panel_8
		// with names and the claim-type box at row 1, and panel_12 with dates, amounts and table_1
		// at row 2.
		gbl_panel_2.rowWeights = new double[]{0.0, 1.0, 1.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);
		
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
		// In the first header line, labels sit in columns 0, 3, 6, 9 and 12, and each text field
		// sits in the column after its label. Columns 2, 5, 8 and 11 are left as spacers.
		gbl_panel_3.columnWidths = new int[]{56, 0, 17, 0, 73, 19, 0, 93, 20, 0, 0, 18, 35, 0, 0};
		gbl_panel_3.rowHeights = new int[]{15, 0};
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
		// setColumns only sets the preferred width in characters. It does not limit the length of
		// the text that setForm1 puts in the field.
		textField_1.setColumns(3);
		
		SubLabel label1 = new SubLabel("요양기관(의료급여기관)기호");
		
		GridBagConstraints gbc_label_3 = new GridBagConstraints();
		gbc_label_3.anchor = GridBagConstraints.EAST;
		gbc_label_3.insets = new Insets(0, 0, 0, 5);
		gbc_label_3.gridx = 3;
		gbc_label_3.gridy = 0;
		panel_3.add(label1, gbc_label_3);
		
		textField_2 = new JTextField();

		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.WEST;
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 4;
		gbc_textField_2.gridy = 0;
		panel_3.add(textField_2, gbc_textField_2);
		textField_2.setColumns(5);
		
		SubLabel label2 = new SubLabel("사업장(보장기관)기호");
		
		GridBagConstraints gbc_label_4 = new GridBagConstraints();
		gbc_label_4.anchor = GridBagConstraints.EAST;
		gbc_label_4.insets = new Insets(0, 0, 0, 5);
		gbc_label_4.gridx = 6;
		gbc_label_4.gridy = 0;
		panel_3.add(label2, gbc_label_4);
		
		textField_3 = new JTextField();

		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.WEST;
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 7;
		gbc_textField_3.gridy = 0;
		panel_3.add(textField_3, gbc_textField_3);
		textField_3.setColumns(7);
		
		SubLabel label3 = new SubLabel("의료급여종별구분");
		
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.anchor = GridBagConstraints.EAST;
		gbc_label_5.insets = new Insets(0, 0, 0, 5);
		gbc_label_5.gridx = 9;
		gbc_label_5.gridy = 0;
		panel_3.add(label3, gbc_label_5);
		
		textField_4 = new JTextField();

		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.insets = new Insets(0, 0, 0, 5);
		gbc_textField_4.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_4.gridx = 10;
		gbc_textField_4.gridy = 0;
		panel_3.add(textField_4, gbc_textField_4);
		textField_4.setColumns(1);
		
		SubLabel label4 = new SubLabel("공상 등 구분");
		
		GridBagConstraints gbc_label_6 = new GridBagConstraints();
		gbc_label_6.anchor = GridBagConstraints.WEST;
		gbc_label_6.insets = new Insets(0, 0, 0, 5);
		gbc_label_6.gridx = 12;
		gbc_label_6.gridy = 0;
		panel_3.add(label4, gbc_label_6);
		
		textField_5 = new JTextField();
		
		GridBagConstraints gbc_textField_5 = new GridBagConstraints();
		gbc_textField_5.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_5.gridx = 13;
		gbc_textField_5.gridy = 0;
		panel_3.add(textField_5, gbc_textField_5);
		textField_5.setColumns(1);
		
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
		// panel_9 with the names goes in column 0 and panel_10 with the claim-type box in column
		// 2. Only column 1 has weight, so it takes up the spare width between them.
		gbl_panel_8.columnWidths = new int[]{0, 41, 0, 0};
		gbl_panel_8.rowHeights = new int[]{0, 0};
		gbl_panel_8.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_panel_8.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_8.setLayout(gbl_panel_8);
		
		// A SubPanel is used here, but its background and border are then overridden with white
		// and a titled border.
		JPanel panel_10 = new SubPanel();

		panel_10.setBackground(Color.WHITE);
		panel_10.setBorder(new TitledBorder(null, "청구구분", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_10 = new GridBagConstraints();
		gbc_panel_10.insets = new Insets(0, 0, 5, 0);
		gbc_panel_10.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_10.gridx = 2;
		gbc_panel_10.gridy = 0;
		panel_8.add(panel_10, gbc_panel_10);
		GridBagLayout gbl_panel_10 = new GridBagLayout();
		gbl_panel_10.columnWidths = new int[]{46, 0, 64, 0, 95, 0};
		gbl_panel_10.rowHeights = new int[]{0, 0, 0};
		gbl_panel_10.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_10.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_10.setLayout(gbl_panel_10);
		
		SubLabel label5 = new SubLabel("코 드");
		GridBagConstraints gbc_label_8 = new GridBagConstraints();
		gbc_label_8.anchor = GridBagConstraints.WEST;
		gbc_label_8.insets = new Insets(0, 0, 5, 5);
		gbc_label_8.gridx = 0;
		gbc_label_8.gridy = 0;
		panel_10.add(label5, gbc_label_8);
		
		textField_6 = new JTextField();
		GridBagConstraints gbc_textField_6 = new GridBagConstraints();
		gbc_textField_6.anchor = GridBagConstraints.WEST;
		gbc_textField_6.insets = new Insets(0, 0, 5, 5);
		gbc_textField_6.gridx = 1;
		gbc_textField_6.gridy = 0;
		panel_10.add(textField_6, gbc_textField_6);
		textField_6.setColumns(1);
		
		SubLabel label6 = new SubLabel("접수번호");

		GridBagConstraints gbc_label_9 = new GridBagConstraints();
		gbc_label_9.anchor = GridBagConstraints.WEST;
		gbc_label_9.insets = new Insets(0, 0, 5, 5);
		gbc_label_9.gridx = 3;
		gbc_label_9.gridy = 0;
		panel_10.add(label6, gbc_label_9);
		
		textField_7 = new JTextField();
		GridBagConstraints gbc_textField_7 = new GridBagConstraints();
		gbc_textField_7.anchor = GridBagConstraints.WEST;
		gbc_textField_7.insets = new Insets(0, 0, 5, 0);
		gbc_textField_7.gridx = 4;
		gbc_textField_7.gridy = 0;
		panel_10.add(textField_7, gbc_textField_7);
		textField_7.setColumns(5);
		// This field is made read-only where it is created, which is why it does not appear in the
		// initial-settings block further down.
		textField_7.setEditable(false);
		textField_7.setBackground(new Color(255, 255, 255));
		
		SubLabel label7 = new SubLabel("사유코드");

		GridBagConstraints gbc_label_11 = new GridBagConstraints();
		gbc_label_11.insets = new Insets(0, 0, 0, 5);
		gbc_label_11.gridx = 0;
		gbc_label_11.gridy = 1;
		panel_10.add(label7, gbc_label_11);
		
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
		// A two-row grid: the subscriber name and card number on row 0, the patient name and
		// registration number on row 1, each label followed by its field.
		gbl_panel_9.columnWidths = new int[]{112, 0, 105, 0, 0};
		gbl_panel_9.rowHeights = new int[]{0, 0, 0};
		gbl_panel_9.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_9.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_9.setLayout(gbl_panel_9);
		
		SubLabel label8 = new SubLabel("가입자(세대주)성명");

		GridBagConstraints gbc_label_12 = new GridBagConstraints();
		gbc_label_12.insets = new Insets(0, 0, 5, 5);
		gbc_label_12.gridx = 0;
		gbc_label_12.gridy = 0;
		panel_9.add(label8, gbc_label_12);
		
		textField_10 = new JTextField();
		GridBagConstraints gbc_textField_10 = new GridBagConstraints();
		gbc_textField_10.anchor = GridBagConstraints.WEST;
		gbc_textField_10.insets = new Insets(0, 0, 5, 5);
		gbc_textField_10.gridx = 1;
		gbc_textField_10.gridy = 0;
		panel_9.add(textField_10, gbc_textField_10);
		textField_10.setColumns(10);
		
		SubLabel label9 = new SubLabel("증번호(보장시설기호)");

		GridBagConstraints gbc_label_13 = new GridBagConstraints();
		gbc_label_13.insets = new Insets(0, 0, 5, 5);
		gbc_label_13.gridx = 2;
		gbc_label_13.gridy = 0;
		panel_9.add(label9, gbc_label_13);
		
		textField_11 = new JTextField();
		GridBagConstraints gbc_textField_11 = new GridBagConstraints();
		gbc_textField_11.anchor = GridBagConstraints.WEST;
		gbc_textField_11.insets = new Insets(0, 0, 5, 0);
		gbc_textField_11.gridx = 3;
		gbc_textField_11.gridy = 0;
		panel_9.add(textField_11, gbc_textField_11);
		textField_11.setColumns(10);
		
		SubLabel label10 = new SubLabel("수진자 성명");

		GridBagConstraints gbc_label_14 = new GridBagConstraints();
		gbc_label_14.insets = new Insets(0, 0, 0, 5);
		gbc_label_14.anchor = GridBagConstraints.WEST;
		gbc_label_14.gridx = 0;
		gbc_label_14.gridy = 1;
		panel_9.add(label10, gbc_label_14);
		
		textField_12 = new JTextField();
		GridBagConstraints gbc_textField_12 = new GridBagConstraints();
		gbc_textField_12.insets = new Insets(0, 0, 0, 5);
		gbc_textField_12.anchor = GridBagConstraints.WEST;
		gbc_textField_12.gridx = 1;
		gbc_textField_12.gridy = 1;
		panel_9.add(textField_12, gbc_textField_12);
		textField_12.setColumns(10);
		
		SubLabel label11 = new SubLabel("수진자 주민등록번호");

		GridBagConstraints gbc_label_15 = new GridBagConstraints();
		gbc_label_15.insets = new Insets(0, 0, 0, 5);
		gbc_label_15.anchor = GridBagConstraints.WEST;
		gbc_label_15.gridx = 2;
		gbc_label_15.gridy = 1;
		panel_9.add(label11, gbc_label_15);
		
		textField_13 = new JTextField();
		GridBagConstraints gbc_textField_13 = new GridBagConstraints();
		gbc_textField_13.anchor = GridBagConstraints.WEST;
		gbc_textField_13.gridx = 3;
		gbc_textField_13.gridy = 1;
		panel_9.add(textField_13, gbc_textField_13);
		textField_13.setColumns(10);
		
		JPanel panel_12 = new JPanel();
		panel_12.setBackground(Color.WHITE);
		panel_12.setBorder(null);
		GridBagConstraints gbc_panel_12 = new GridBagConstraints();
		gbc_panel_12.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_12.gridx = 0;
		gbc_panel_12.gridy = 2;
		panel_2.add(panel_12, gbc_panel_12);
		GridBagLayout gbl_panel_12 = new GridBagLayout();
		// The grid for dates and amounts puts labels in columns 0, 3 and 6 and values in columns
		// 1, 4 and 7. Column 9 holds panel_13, which spans all six rows.
		gbl_panel_12.columnWidths = new int[]{0, 108, 17, 0, 112, 17, 0, 113, 12, 61, 0};
		gbl_panel_12.rowHeights = new int[]{26, 0, 0, 0, 0, 0};
		gbl_panel_12.columnWeights = new double[]{0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0, 1.0, 1.0, Double.MIN_VALUE};
		gbl_panel_12.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		panel_12.setLayout(gbl_panel_12);
		
		SubLabel label12 = new SubLabel("처방전교부기관기호");
		GridBagConstraints gbc_label_23 = new GridBagConstraints();
		gbc_label_23.anchor = GridBagConstraints.WEST;
		gbc_label_23.fill = GridBagConstraints.VERTICAL;
		gbc_label_23.insets = new Insets(0, 0, 5, 5);
		gbc_label_23.gridx = 0;
		gbc_label_23.gridy = 0;
		panel_12.add(label12, gbc_label_23);
		
		textField_14 = new JTextField();
		GridBagConstraints gbc_textField_14 = new GridBagConstraints();
		gbc_textField_14.fill = GridBagConstraints.VERTICAL;
		gbc_textField_14.insets = new Insets(0, 0, 5, 5);
		gbc_textField_14.anchor = GridBagConstraints.WEST;
		gbc_textField_14.gridx = 1;
		gbc_textField_14.gridy = 0;
		panel_12.add(textField_14, gbc_textField_14);
		textField_14.setColumns(6);
		
		SubLabel label13 = new SubLabel("조제투약일자");
		GridBagConstraints gbc_label_24 = new GridBagConstraints();
		gbc_label_24.fill = GridBagConstraints.VERTICAL;
		gbc_label_24.insets = new Insets(0, 0, 5, 5);
		gbc_label_24.anchor = GridBagConstraints.WEST;
		gbc_label_24.gridx = 3;
		gbc_label_24.gridy = 0;
		panel_12.add(label13, gbc_label_24);
		
		textField_15 = new JTextField();
		GridBagConstraints gbc_textField_15 = new GridBagConstraints();
		gbc_textField_15.fill = GridBagConstraints.VERTICAL;
		gbc_textField_15.insets = new Insets(0, 0, 5, 5);
		gbc_textField_15.anchor = GridBagConstraints.WEST;
		gbc_textField_15.gridx = 4;
		gbc_textField_15.gridy = 0;
		panel_12.add(textField_15, gbc_textField_15);
		textField_15.setColumns(6);
		
		SubLabel label14 = new SubLabel("요양급여일수(투약일수)");
		GridBagConstraints gbc_label_25 = new GridBagConstraints();
		gbc_label_25.fill = GridBagConstraints.VERTICAL;
		gbc_label_25.insets = new Insets(0, 0, 5, 5);
		gbc_label_25.anchor = GridBagConstraints.WEST;
		gbc_label_25.gridx = 6;
		gbc_label_25.gridy = 0;
		panel_12.add(label14, gbc_label_25);
		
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
		// gridheight 6 lets the table_1 pane span every row of panel_12, so it stays beside the
		// date and amount lines instead of pushing them down.
		gbc_panel_13.gridheight = 6;
		gbc_panel_13.gridx = 9;
		gbc_panel_13.gridy = 0;
		panel_12.add(panel_13, gbc_panel_13);
		GridBagLayout gbl_panel_13 = new GridBagLayout();
		gbl_panel_13.columnWidths = new int[]{79, 0};
		gbl_panel_13.rowHeights = new int[]{70, 0};
		gbl_panel_13.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_13.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_13.setLayout(gbl_panel_13);
		String[] columnHeader_1 = {"상병분류기호"};
		// The pane is fixed at 95 by 100 pixels and disabled. table_1 below uses single-row
		// selection and resizes its one column to the pane width.
		tp_1 = new JSortTablePane(columnHeader_1);		
		tp_1.setEnabled(false);
		tp_1.setPreferredSize(new Dimension(95,100));
		
		table_1 = tp_1.getJGeneralTable();
        table_1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Two renderer instances are shared by all four tables: examCrr centres cell text and
        // examCrrR right-aligns it. A column given neither keeps the table's default renderer, as
        // the last column of table_4 does.
        DdmdCellRenderer examCrr = new DdmdCellRenderer(SwingConstants.CENTER);
        DdmdCellRenderer examCrrR = new DdmdCellRenderer(SwingConstants.RIGHT);

        // Columns are looked up by header text, so each getColumn argument must match an entry in
        // the header array passed to the pane.
        table_1.getColumn(columnHeader_1[0]).setCellRenderer(examCrr);

        table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        
		GridBagConstraints gbc_tp_1 = new GridBagConstraints();
		gbc_tp_1.anchor = GridBagConstraints.NORTH;
		gbc_tp_1.gridx = 0;
		gbc_tp_1.gridy = 0;
		panel_13.add(tp_1, gbc_tp_1);

		SubLabel label15 = new SubLabel("요양급여비용총액");
		GridBagConstraints gbc_label_26 = new GridBagConstraints();
		gbc_label_26.anchor = GridBagConstraints.WEST;
		gbc_label_26.gridheight = 3;
		gbc_label_26.insets = new Insets(0, 0, 5, 5);
		gbc_label_26.gridx = 0;
		gbc_label_26.gridy = 1;
		panel_12.add(label15, gbc_label_26);
		
		textField_17 = new JTextField();
		// Amount fields are right-aligned so that the comma-formatted numbers written by setForm1
		// line up at their last digit.
		textField_17.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_17 = new GridBagConstraints();
		gbc_textField_17.gridheight = 2;
		gbc_textField_17.anchor = GridBagConstraints.WEST;
		gbc_textField_17.insets = new Insets(0, 0, 5, 5);
		gbc_textField_17.gridx = 1;
		gbc_textField_17.gridy = 2;
		panel_12.add(textField_17, gbc_textField_17);
		textField_17.setColumns(7);
		
		SubLabel label16 = new SubLabel("본인일부부담금");
		GridBagConstraints gbc_label_27 = new GridBagConstraints();
		gbc_label_27.anchor = GridBagConstraints.WEST;
		gbc_label_27.insets = new Insets(0, 0, 5, 5);
		gbc_label_27.gridx = 3;
		gbc_label_27.gridy = 3;
		panel_12.add(label16, gbc_label_27);
		
		textField_18 = new JTextField();
		textField_18.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_18 = new GridBagConstraints();
		gbc_textField_18.anchor = GridBagConstraints.WEST;
		gbc_textField_18.insets = new Insets(0, 0, 5, 5);
		gbc_textField_18.gridx = 4;
		gbc_textField_18.gridy = 3;
		panel_12.add(textField_18, gbc_textField_18);
		textField_18.setColumns(7);
		
		SubLabel label17 = new SubLabel("청 구 액");
		GridBagConstraints gbc_label_28 = new GridBagConstraints();
		gbc_label_28.anchor = GridBagConstraints.WEST;
		gbc_label_28.insets = new Insets(0, 0, 5, 5);
		gbc_label_28.gridx = 6;
		gbc_label_28.gridy = 3;
		panel_12.add(label17, gbc_label_28);
		
		textField_19 = new JTextField();
		textField_19.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_textField_19 = new GridBagConstraints();
		gbc_textField_19.anchor = GridBagConstraints.WEST;
		gbc_textField_19.insets = new Insets(0, 0, 5, 5);
		gbc_textField_19.gridx = 7;
		gbc_textField_19.gridy = 3;
		panel_12.add(textField_19, gbc_textField_19);
		textField_19.setColumns(7);
		
		SubLabel label18 = new SubLabel("지 원 금");
		GridBagConstraints gbc_label_29 = new GridBagConstraints();
		gbc_label_29.anchor = GridBagConstraints.WEST;
		gbc_label_29.insets = new Insets(0, 0, 5, 5);
		gbc_label_29.gridx = 0;
		gbc_label_29.gridy = 4;
		panel_12.add(label18, gbc_label_29);
		
		textField_20 = new JTextField();
		textField_20.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_20.setColumns(7);
		GridBagConstraints gbc_textField_20 = new GridBagConstraints();
		gbc_textField_20.anchor = GridBagConstraints.WEST;
		gbc_textField_20.insets = new Insets(0, 0, 5, 5);
		gbc_textField_20.gridx = 1;
		gbc_textField_20.gridy = 4;
		panel_12.add(textField_20, gbc_textField_20);
		
		SubLabel label19 = new SubLabel("진료비 총액");
		GridBagConstraints gbc_label_30 = new GridBagConstraints();
		gbc_label_30.anchor = GridBagConstraints.WEST;
		gbc_label_30.insets = new Insets(0, 0, 5, 5);
		gbc_label_30.gridx = 3;
		gbc_label_30.gridy = 4;
		panel_12.add(label19, gbc_label_30);
		
		textField_21 = new JTextField();
		textField_21.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_21.setColumns(7);
		GridBagConstraints gbc_textField_21 = new GridBagConstraints();
		gbc_textField_21.anchor = GridBagConstraints.WEST;
		gbc_textField_21.insets = new Insets(0, 0, 5, 5);
		gbc_textField_21.gridx = 4;
		gbc_textField_21.gridy = 4;
		panel_12.add(textField_21, gbc_textField_21);
		
		SubLabel label20 = new SubLabel("보훈 청구액");
		GridBagConstraints gbc_label_31 = new GridBagConstraints();
		gbc_label_31.anchor = GridBagConstraints.WEST;
		gbc_label_31.insets = new Insets(0, 0, 5, 5);
		gbc_label_31.gridx = 6;
		gbc_label_31.gridy = 4;
		panel_12.add(label20, gbc_label_31);
		
		textField_22 = new JTextField();
		textField_22.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_22.setColumns(7);
		GridBagConstraints gbc_textField_22 = new GridBagConstraints();
		gbc_textField_22.anchor = GridBagConstraints.WEST;
		gbc_textField_22.insets = new Insets(0, 0, 5, 5);
		gbc_textField_22.gridx = 7;
		gbc_textField_22.gridy = 4;
		panel_12.add(textField_22, gbc_textField_22);
		
		SubLabel label21 = new SubLabel("약제상한차액총액");
		GridBagConstraints gbc_label_32 = new GridBagConstraints();
		gbc_label_32.anchor = GridBagConstraints.WEST;
		gbc_label_32.insets = new Insets(0, 0, 0, 5);
		gbc_label_32.gridx = 0;
		gbc_label_32.gridy = 5;
		panel_12.add(label21, gbc_label_32);
		
		textField_23 = new JTextField();
		textField_23.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_23.setColumns(7);
		GridBagConstraints gbc_textField_23 = new GridBagConstraints();
		gbc_textField_23.anchor = GridBagConstraints.WEST;
		gbc_textField_23.insets = new Insets(0, 0, 0, 5);
		gbc_textField_23.gridx = 1;
		gbc_textField_23.gridy = 5;
		panel_12.add(textField_23, gbc_textField_23);
		
		SubLabel label22 = new SubLabel("수진자요양급여비용총액");
		GridBagConstraints gbc_label_33 = new GridBagConstraints();
		gbc_label_33.insets = new Insets(0, 0, 0, 5);
		gbc_label_33.gridx = 3;
		gbc_label_33.gridy = 5;
		panel_12.add(label22, gbc_label_33);
		
		textField_24 = new JTextField();
		textField_24.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_24.setColumns(7);
		GridBagConstraints gbc_textField_24 = new GridBagConstraints();
		gbc_textField_24.anchor = GridBagConstraints.WEST;
		gbc_textField_24.insets = new Insets(0, 0, 0, 5);
		gbc_textField_24.gridx = 4;
		gbc_textField_24.gridy = 5;
		panel_12.add(textField_24, gbc_textField_24);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBackground(Color.WHITE);
		panel_14.setBorder(new TitledBorder(null, "조제투약내역", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_14 = new GridBagConstraints();
		gbc_panel_14.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_14.insets = new Insets(0, 0, 5, 0);
		gbc_panel_14.gridx = 0;
		gbc_panel_14.gridy = 4;
		panel_1.add(panel_14, gbc_panel_14);
		// There are thirteen headers, one for each entry of columnHeader_width2 and for each of
		// the thirteen values setForm3 adds to a row, all in the same order.
		String[] columnHeader_2= {"항","목","줄","코드구분","코드","단가",
		    			                  "1일투약량,투약(실시)횟수",
		    			                  "총투약일수(실시횟수)",
		    			                  "1회투약량",
		    			                  "금액","상한가","약제상한차액",
											"조제구분"};
		// Preferred pixel widths for table_2 in header order, adding up to 940. The loop below
		// reads this array up to getColumnCount() - 1, so it needs at least as many entries as the
		// table has columns.
		int[] columnHeader_width2 = {20,20,30,50,60,80,150,140,80,80,80,80,70};
		
		GridBagLayout gbl_panel_14 = new GridBagLayout();
		gbl_panel_14.columnWidths = new int[]{962, 0};
		gbl_panel_14.rowHeights = new int[]{70, 0};
		gbl_panel_14.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_14.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_14.setLayout(gbl_panel_14);
		tp_2 = new JSortTablePane(columnHeader_2);
		tp_2.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		// The vertical scrollbar is always present, so the visible width stays the same whether or
		// not the rows overflow the 120-pixel height.
		tp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tp_2.setPreferredSize(new Dimension(95,120));
		table_2 = tp_2.getJGeneralTable();
		// With auto-resize off, table_2 keeps the widths set by the loop below instead of
		// stretching to the pane.
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
		// Width i goes to column i; for example, the daily-dose column at index 6 gets 150 pixels.
		for(int i=0;i<table_2.getColumnCount();i++)
		table_2.setPreferredWidth(i, columnHeader_width2[i]);
				
        table_2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Code-like columns (section, item, code type, code and dispensing type) are centred. The
        // line number, price, quantity and amount columns are right-aligned.
        table_2.getColumn(columnHeader_2[0]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[1]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[3]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[4]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[12]).setCellRenderer(examCrr);
        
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
		
		JPanel panel_15 = new JPanel();
		panel_15.setBackground(Color.WHITE);
		panel_15.setBorder(new TitledBorder(null, "처방내역 사항", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_15 = new GridBagConstraints();
		gbc_panel_15.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_15.insets = new Insets(0, 0, 5, 0);
		gbc_panel_15.gridx = 0;
		gbc_panel_15.gridy = 5;
		panel_1.add(panel_15, gbc_panel_15);
		// Nine headers in the same order as the nine fields setForm4 reads from each record.
		String[] columnHeader_3 = {"처방전교부번호","사용기간","반복조제횟수","줄번호","코드구분","코드","1회투약량","1일투여횟수","총투약일수"};
		
		GridBagLayout gbl_panel_15 = new GridBagLayout();
		gbl_panel_15.columnWidths = new int[]{962, 0};
		gbl_panel_15.rowHeights = new int[]{70, 0};
		gbl_panel_15.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_15.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_15.setLayout(gbl_panel_15);
		tp_3 = new JSortTablePane(columnHeader_3);	
		tp_3.setPreferredSize(new Dimension(95,100));
		
		table_3 = tp_3.getJGeneralTable();
		// Unlike table_2 and table_4, this table resizes every column to fit the pane width
		// instead of using fixed widths.
		table_3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table_3.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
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
		
		JPanel panel_16 = new JPanel();
		panel_16.setBackground(Color.WHITE);
		panel_16.setBorder(new TitledBorder(null, "특정내역 기재란", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_16 = new GridBagConstraints();
		gbc_panel_16.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_16.gridx = 0;
		gbc_panel_16.gridy = 6;
		panel_1.add(panel_16, gbc_panel_16);
		// Five headers matching the five fields setForm5 reads. The last column holds a 700-byte
		// text span, which is why it gets most of the width below.
		String[] columnHeader_4 = {"발생단위구분","처방전교부번호","줄번호","특정내역구분","특정내역"};
		
		GridBagLayout gbl_panel_16 = new GridBagLayout();
		gbl_panel_16.columnWidths = new int[]{962, 0};
		gbl_panel_16.rowHeights = new int[]{70, 0};
		gbl_panel_16.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel_16.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_16.setLayout(gbl_panel_16);
		tp_4 = new JSortTablePane(columnHeader_4);
		
		
		tp_4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		GridBagConstraints gbc_tp_4 = new GridBagConstraints();
		gbc_tp_4.anchor = GridBagConstraints.NORTH;
		gbc_tp_4.fill = GridBagConstraints.HORIZONTAL;
		gbc_tp_4.gridx = 0;
		gbc_tp_4.gridy = 0;
		panel_16.add(tp_4, gbc_tp_4);
		// The preferred size is set after the pane has been added. That still takes effect,
		// because the layout reads it when the panel is next laid out.
		tp_4.setPreferredSize(new Dimension(95,100));
		
        table_4 = tp_4.getJGeneralTable();
        table_4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       
        table_4.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Fixed widths in header order, 80 + 100 + 70 + 100 + 586 = 936 pixels in total. With
        // auto-resize off, long text in the last column is cut off inside the cell rather than
        // widening it.
        table_4.setPreferredWidth(0, 80);
        table_4.setPreferredWidth(1, 100);
        table_4.setPreferredWidth(2, 70);
        table_4.setPreferredWidth(3, 100);
        table_4.setPreferredWidth(4, 586);
        
        // Column 4, the free text, gets no renderer here, so it keeps the table's default
        // alignment.
        table_4.getColumn(columnHeader_4[0]).setCellRenderer(examCrr);
        table_4.getColumn(columnHeader_4[1]).setCellRenderer(examCrr);
        table_4.getColumn(columnHeader_4[2]).setCellRenderer(examCrrR);
        table_4.getColumn(columnHeader_4[3]).setCellRenderer(examCrr);
		
        //초기 설정
        textField_1.setEditable(false);
        // Every header field is read-only, so the screen can only display records. textField_7 and
        // textField_8 are made read-only where they are created instead.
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
        
        // Each column of all four tables is made non-editable through DdmdSortTable's
        // setColumnEditable. The loops use getColumnCount, so they follow the header arrays if
        // columns are added.
        for(int i=0;i<table_1.getColumnCount();i++){table_1.setColumnEditable(i, false);}
        for(int i=0;i<table_2.getColumnCount();i++){table_2.setColumnEditable(i, false);}
        for(int i=0;i<table_3.getColumnCount();i++){table_3.setColumnEditable(i, false);}
        for(int i=0;i<table_4.getColumnCount();i++){table_4.setColumnEditable(i, false);}
        
        // An explicit white background replaces the one the look and feel uses for non-editable
        // fields, so read-only fields match the white panels.
        textField_1.setBackground(new Color(255,255,255));
        textField_2.setBackground(new Color(255,255,255));
        textField_3.setBackground(new Color(255,255,255));
        textField_4.setBackground(new Color(255,255,255));
        textField_5.setBackground(new Color(255,255,255));
        textField_6.setBackground(new Color(255,255,255));
        textField_9.setBackground(new Color(255,255,255));
        
		// This label and field are added to panel_10 after the rest of the form. Grid coordinates,
		// not the order of the add calls, place them on row 1 beside the reason code.
		SubLabel label23 = new SubLabel("명세서일련번호");
		
		GridBagConstraints gbc_label_10 = new GridBagConstraints();
		gbc_label_10.anchor = GridBagConstraints.WEST;
		gbc_label_10.insets = new Insets(0, 0, 0, 5);
		gbc_label_10.gridx = 3;
		gbc_label_10.gridy = 1;
		panel_10.add(label23, gbc_label_10);
		
		textField_8 = new JTextField();
		GridBagConstraints gbc_textField_8 = new GridBagConstraints();
		gbc_textField_8.anchor = GridBagConstraints.WEST;
		gbc_textField_8.gridx = 4;
		gbc_textField_8.gridy = 1;
		panel_10.add(textField_8, gbc_textField_8);
		textField_8.setColumns(3);
		textField_8.setEditable(false);
		textField_8.setBackground(new Color(255, 255, 255));
		textField_10.setBackground(new Color(255,255,255));
		textField_11.setBackground(new Color(255,255,255));
		textField_12.setBackground(new Color(255,255,255));
		textField_13.setBackground(new Color(255,255,255));
        textField_14.setBackground(new Color(255,255,255));
        textField_15.setBackground(new Color(255,255,255));
        textField_16.setBackground(new Color(255,255,255));
        
        textField_17.setBackground(new Color(255,255,255));
        textField_18.setBackground(new Color(255,255,255));
        textField_19.setBackground(new Color(255,255,255));
        textField_20.setBackground(new Color(255,255,255));
        textField_21.setBackground(new Color(255,255,255));
        textField_22.setBackground(new Color(255,255,255));
        textField_23.setBackground(new Color(255,255,255));
        textField_24.setBackground(new Color(255,255,255));
        
        // The close box does nothing by itself. The listener below routes it to close(), so the
        // close box and button_2 follow the same path.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		this.addWindowListener(new WindowAdapter() {
		      @Override
		      public void windowClosing(WindowEvent event) {
		        close();
		      }
		});
	}

	/**
	 * Fills the header fields from the first element of vecList only; any later elements are
	 * ignored. All 24 fields are cleared first, so an empty vector leaves a blank header rather
	 * than the previous statement. It throws if the first element is not a String.
	 */
	public void setForm1(Vector vecList) throws Exception{
		
		//기본초기화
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
		 	
		//데이타 셋팅
	 	if (vecList.size() > 0){
	 		// Fields are cut by byte position, not character position. In EUC-KR a Korean
	 		// character takes two bytes, so the 20-byte name field at offset 55 holds up to ten
	 		// Korean characters, and the offsets stay fixed whatever the text is.
	 		byte[] bytes = ((String)vecList.firstElement()).getBytes("euc-kr");
	 		String pos = "";
				
	 		// Each of these reads replaces the previous one, so only the four bytes at offset 15
	 		// reach textField_1. None of the five setForm methods displays bytes 0 to 14.
	 		pos = comUtl.strChg(bytes, 0, 10);
		 	pos = comUtl.strChg(bytes, 10, 5);
		 	pos = comUtl.strChg(bytes, 15, 4);
			textField_1.setText(pos);

			// The offsets chain without gaps: each field starts where the previous one ended, for
			// example 19 + 8 = 27 for the next field. The fields used here cover bytes 15 to 226,
			// ending with 217 + 10 = 227.
			pos = comUtl.strChg(bytes, 19, 8);
			textField_2.setText(pos);

			pos = comUtl.strChg(bytes, 27, 11);
			textField_3.setText(pos);

			pos = comUtl.strChg(bytes, 38, 1);
			textField_4.setText(pos);

			pos = comUtl.strChg(bytes, 39, 1);
			textField_5.setText(pos);

			pos = comUtl.strChg(bytes, 40, 1);
			textField_6.setText(pos);

			pos = comUtl.strChg(bytes, 41, 7);
			textField_7.setText(pos);

			pos = comUtl.strChg(bytes, 48, 5);
			textField_8.setText(pos);

			pos = comUtl.strChg(bytes, 53, 2);
			textField_9.setText(pos);

			pos = comUtl.strChg(bytes, 55, 20);
			textField_10.setText(pos);

			pos = comUtl.strChg(bytes, 75, 20);
			textField_11.setText(pos);

			pos = comUtl.strChg(bytes, 95, 20);
			textField_12.setText(pos);

			pos = comUtl.strChg(bytes, 115, 13);
			textField_13.setText(pos);

			pos = comUtl.strChg(bytes, 128, 8);
			textField_14.setText(pos);

			pos = comUtl.strChg(bytes, 136, 8);
			textField_15.setText(pos);

 			pos = comUtl.strChg(bytes, 144, 3);
			textField_16.setText(pos);

			// The eight amount fields start at 147 and are 10 bytes each (147, 157, … 217). Each
			// goes through dao.makeComma before display, while the fields before them are shown as
			// read.
			pos = comUtl.strChg(bytes, 147, 10);
			textField_17.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 157, 10);
			textField_18.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 167, 10);
			textField_19.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 177, 10);
			textField_20.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 187, 10);
			textField_21.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 197, 10);
			textField_22.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 207, 10);
			textField_23.setText(dao.makeComma(pos));

			pos = comUtl.strChg(bytes, 217, 10);
			textField_24.setText(dao.makeComma(pos));
	 	}
	}
	
	/**
	 * Replaces the rows of table_1 with one row per record. Rows are inserted at their loop index,
	 * so the table keeps the order of vecList, and an empty vector leaves the table cleared.
	 */
	public void setForm2(Vector vecList) throws Exception{
		table_1.clearAllData();
		// The cast requires the table's model to be a DefaultTableModel, because rows are added
		// with its insertRow.
		DefaultTableModel defaultModel = (DefaultTableModel)table_1.getModel();
		
		//데이타 셋팅
		if (vecList.size() > 0){
			// vecCopy refers to the same Vector object as vecList, so reading through it sees
			// exactly the caller's elements.
			Vector vecCopy = vecList;
			for (int idx=0;idx<vecCopy.size();idx++){
				byte[] bytes = ((String)vecCopy.get(idx)).getBytes("euc-kr");
				//그리드에 들어갈 데이타가 담길 벡터 생성
				Vector vecTable = new Vector();
				
				
				//그리드에 들어갈 데이타 설정
				String pos = "";
				
				// The single column of table_1 comes from bytes 15 to 19 of each record; the rest
				// of the record is not shown.
				pos = comUtl.strChg(bytes, 15, 5);
				vecTable.add(pos);

				//그리드 한 줄 추가
				defaultModel.insertRow(idx, vecTable);
				
			}
		}
	}

	/**
	 * Builds one table_2 row of thirteen display values per record, from the fixed-width fields
	 * between offset 15 and offset 90. The last field is one byte, so each record is read up to
	 * byte 91.
	 */
	public void setForm3(Vector vecList) throws Exception{
		table_2.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel)table_2.getModel();
		
		//데이타 셋팅
		if (vecList.size() > 0){
			Vector vecCopy = vecList;
			for (int idx=0;idx<vecCopy.size();idx++){
				byte[] bytes = ((String)vecCopy.get(idx)).getBytes("euc-kr");
				//그리드에 들어갈 데이타가 담길 벡터 생성
				Vector vecTable = new Vector();
				
				
				//그리드에 들어갈 데이타 설정
				String pos = "";
				// pl holds each field's start offset. The comment before each read gives the
				// offset, the length and the column it fills.
				int pl = 0;
				
				//15,2(항)
				pl = 15; pos = comUtl.strChg(bytes, pl, 2);	vecTable.add(pos);
				//17,2(목)
				pl = 17; pos = comUtl.strChg(bytes, pl, 2);	vecTable.add(pos);	
				//19,4(줄)
				pl = 19; pos = comUtl.strChg(bytes, pl, 4);	vecTable.add(pos);
				//23,1(코드구분)
				pl = 23; pos = comUtl.strChg(bytes, pl, 1);	vecTable.add(pos);
				//24,9(코드)
				pl = 24; pos = comUtl.strChg(bytes, pl, 9);	vecTable.add(pos);
				//33,10(단가)
				pl = 33; pos = comUtl.strChg(bytes, pl, 10); 
				// The unit price goes through makePoint with 2 and then makeComma. The two
				// quantity columns use makePoint alone and the three amount columns use makeComma
				// alone, so each column keeps its own format.
				pos = dao.makeComma(dao.makePoint(pos, 2)); vecTable.add(pos);
				//43,7(1일투약량,투약(실시)횟수)
				pl = 43; pos = comUtl.strChg(bytes, pl, 7);
				pos = dao.makePoint(pos, 2); vecTable.add(pos);
				//50,3(총투약일수(실시횟수))
				pl = 50; pos = comUtl.strChg(bytes, pl, 3);	vecTable.add(pos);
				//53,7(1회투약량)
				pl = 53; pos = comUtl.strChg(bytes, pl, 7);
				pos = dao.makePoint(pos, 2); vecTable.add(pos);
				//60,10(금액)
				pl = 60; pos = comUtl.strChg(bytes, pl, 10); 
				pos = dao.makeComma(pos);		vecTable.add(pos);
				//70,10(상한가)
				pl = 70; pos = comUtl.strChg(bytes, pl, 10); 
				pos = dao.makeComma(pos);		vecTable.add(pos);
				//80,10(약제상한차액)
				pl = 80; pos = comUtl.strChg(bytes, pl, 10); 
				pos = dao.makeComma(pos);		vecTable.add(pos);
				//90,1(조제구분)
				pl = 90; pos = comUtl.strChg(bytes, pl, 1);	vecTable.add(pos);
				

				//그리드 한 줄 추가
				defaultModel.insertRow(idx, vecTable);
				
			}
		}
	}

	/**
	 * Fills table_3 with nine values per record, read from offset 15 to the end of the 3-byte
	 * field at offset 58. Only the value at offset 49 is reformatted, with makePoint and 2; the
	 * rest are shown as read.
	 */
	public void setForm4(Vector vecList) throws Exception{
		table_3.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel)table_3.getModel();
		
		//데이타 셋팅
		if (vecList.size() > 0){
			Vector vecCopy = vecList;
			for (int idx=0;idx<vecCopy.size();idx++){
				byte[] bytes = ((String)vecCopy.get(idx)).getBytes("euc-kr");
				//그리드에 들어갈 데이타가 담길 벡터 생성
				Vector vecTable = new Vector();
				
				
				//그리드에 들어갈 데이타 설정
				String pos = "";
				int pl = 0;	
				
				// The field widths 13, 3, 4, 4, 1, 9, 7, 2 and 3 follow one another, for example
				// 15 + 13 = 28, and the k-th span fills the k-th column header.
				pl = 15; pos = comUtl.strChg(bytes, pl, 13);	vecTable.add(pos);	
				pl = 28; pos = comUtl.strChg(bytes, pl, 3);		vecTable.add(pos);
				pl = 31; pos = comUtl.strChg(bytes, pl, 4);		vecTable.add(pos);	
				pl = 35; pos = comUtl.strChg(bytes, pl, 4);		vecTable.add(pos);	
				pl = 39; pos = comUtl.strChg(bytes, pl, 1);		vecTable.add(pos);	
				pl = 40; pos = comUtl.strChg(bytes, pl, 9);		vecTable.add(pos);	
				pl = 49; pos = comUtl.strChg(bytes, pl, 7);
				pos = dao.makePoint(pos, 2); 					vecTable.add(pos);	
				pl = 56; pos = comUtl.strChg(bytes, pl, 2);		vecTable.add(pos);
				pl = 58; pos = comUtl.strChg(bytes, pl, 3);		vecTable.add(pos);	

				//그리드 한 줄 추가
				defaultModel.insertRow(idx, vecTable);
				
			}
		}
	}
	
	/**
	 * Fills table_4 with five values per record: four short fields and one wide text, with rows
	 * kept in input order as in the other setForm methods.
	 */
	public void setForm5(Vector vecList) throws Exception{
		table_4.clearAllData();
		DefaultTableModel defaultModel = (DefaultTableModel)table_4.getModel();
		
		//데이타 셋팅
		if (vecList.size() > 0){
			Vector vecCopy = vecList;
			for (int idx=0;idx<vecCopy.size();idx++){
				byte[] bytes = ((String)vecCopy.get(idx)).getBytes("euc-kr");
				//그리드에 들어갈 데이타가 담길 벡터 생성
				Vector vecTable = new Vector();
								
				//그리드에 들어갈 데이타 설정
				String pos = "";
				int pl = 0;	
				
				// The offsets chain as 15 + 1 = 16, 16 + 13 = 29, 29 + 4 = 33 and 33 + 5 = 38, and
				// the last span runs from 38 to 738.
				pl = 15; pos = comUtl.strChg(bytes, pl, 1);		vecTable.add(pos);	
				pl = 16; pos = comUtl.strChg(bytes, pl, 13);	vecTable.add(pos);	
				pl = 29; pos = comUtl.strChg(bytes, pl, 4);		vecTable.add(pos);	
				pl = 33; pos = comUtl.strChg(bytes, pl, 5);		vecTable.add(pos);	
				// Only this wide field is trimmed. trim removes any leading and trailing
				// whitespace, so a short text does not carry the rest of its 700-byte span into
				// the cell.
				pl = 38; pos = comUtl.strChg(bytes, pl, 700);	vecTable.add(pos.trim());	

				//그리드 한 줄 추가
				defaultModel.insertRow(idx, vecTable);
				
			}
		}
		
	}

	/**
	 * Sizes the frame, centres it on the screen, fixes its size and shows it. setSize has to come
	 * before getSize, because the centring uses the frame's current size.
	 */
	public void viewForm(){
		
		  this.setSize(1015, 700);
		  
	      // Move the window
	      Dimension     screen    = Toolkit.getDefaultToolkit().getScreenSize();  
	      Dimension     frm       = this.getSize();

	      // For example, on a 1920 by 1080 screen xpos = 960 - 507.5 = 452.5, truncated to 452,
	      // and ypos = 540 - 350 = 190. A screen smaller than 1015 by 700 gives negative values
	      // and places the frame partly off screen.
	      int xpos = (int) (screen.getWidth() / 2.0 - frm.getWidth() / 2.0);
	      int ypos = (int) (screen.getHeight() / 2.0 - frm.getHeight() / 2.0);  

	      this.setLocation(xpos, ypos);

	      // Once this is set the user cannot resize the frame, so the 1015 by 700 size set above
	      // stays in effect.
	      this.setResizable(false);
	      // Showing the frame is the last step, so it first appears already sized, positioned and
	      // fixed.
	      this.setVisible(true);

	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// The controller is fetched on every event, so the frame keeps no reference to it. con is
		// used both by the search branch and by the claim-view branch.
		SViewDrugSpec080Controller con = SViewDrugSpec080Controller.getController();
		// The checks are separate if statements, but each compares against a different button, so
		// at most one branch runs per event.
		if(e.getSource() == button){			
				try {
					// Both combos are editable, so the selected item may be typed text. If a combo
					// is empty and nothing is typed, getSelectedItem returns null and toString
					// throws NullPointerException. That exception is caught, printed and shown to the
					// user here, and nothing is loaded.
					con.loadForm(comboBox.getSelectedItem().toString(), comboBox_1.getSelectedItem().toString());
				} catch (Exception e1) {
					e1.printStackTrace();
					// The stack trace goes to standard error. The dialog is modal, so the user
					// must dismiss it before using the frame again.
					JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
				}
		}
		if(e.getSource()== button_1){
			// Opens the claim view with the value of con.getDir() from the drug-spec controller.
			// No claim number from the combos is passed along.
			SViewDemand080Controller con_1 = SViewDemand080Controller.getController();
			con_1.init(con.getDir());
		}
		if(e.getSource()==button_2){
			this.close();
		}
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Acts only on the claim-number combo: a new claim number makes the controller fetch its
		// serial numbers and then refresh the serial combo. Events from comboBox_1 reach this
		// method too but match no branch.
		SViewDrugSpec080Controller conDrugSpec = SViewDrugSpec080Controller.getController();
		if(e.getSource()==comboBox){
			// The selected value is passed on as it is, which includes text the user typed into
			// the editable combo.
			String dmdNo = (String)comboBox.getSelectedItem();
			
			// getSpecSeqNoList runs before setComboListSpecForm. Both are calls on the controller,
			// and neither result is used here.
			conDrugSpec.getSpecSeqNoList(dmdNo);			
			conDrugSpec.setComboListSpecForm();
			//콤보박스 세팅
			//comboBox_1 setting.(명세서일련번호) 
		}
	}
	/**
	 * 콤보박스 세팅.
	 * 청구번호 세팅.
	 */
	public void setComboListDmd(Vector<String> dmdnoList){
		// Replaces every claim number in comboBox with dmdnoList, then attaches this frame as its
		// item listener. Until the first call the combo has no listener, so itemStateChanged never
		// hears from it.
		comboBox.removeAllItems();
		// The listener is detached while items are added, because adding the first item to an
		// empty combo selects it, and that selection would otherwise start a serial-number lookup.
		// Removing before adding also keeps the frame registered only once, since a listener added
		// twice is called twice.
		comboBox.removeItemListener(this);	
	     Iterator<String> ite = dmdnoList.iterator();

        while(ite.hasNext()){
        	// Items are added in the vector's iteration order, which becomes the order of the
        	// drop-down. A duplicate value is added as a separate entry.
        	comboBox.addItem(ite.next());
         }
        comboBox.addItemListener(this);
	}
	/**
	 * 콤보박스 세팅.
	 * 명세서일련번호 세팅.
	 */
	public void setComboListSpec(Vector<String> specseqnoList){
		// Follows the same clear, detach, fill and re-attach order as setComboListDmd. It also
		// attaches the item listener to comboBox_1, although itemStateChanged only acts on
		// comboBox.
		comboBox_1.removeAllItems();
		comboBox_1.removeItemListener(this);
		
	     Iterator<String> ite = specseqnoList.iterator();
		while(ite.hasNext()){
			comboBox_1.addItem(ite.next());
	    }
        comboBox_1.addItemListener(this);
        
	}

	 public void close()
	 {
		 // Both button_2 and the window close box end here. dispose releases the window but leaves
		 // the fields and tables filled, so a later viewForm shows the frame again with the last
		 // loaded data.
		 this.dispose();
	 }
}
