/*
 * A window that shows data for one selection made in a four-level chain of combo boxes. The data
 * comes in as fixed-width text records, and each field is cut out by byte offset. Changing a combo
 * box tells SViewBeforeInspectionController, which then refills the lower levels through the keyed
 * setComboList overload. The search button passes all four current selections to the controller's
 * loadForm. The results come back as record vectors through setForm1 (the text fields), setForm2
 * (the first table) and setForm3 (the second table). Call viewForm to size, center and show the
 * window; the close button and the window's close box both end in close().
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
import hira.ddmd.jmc.client.presentation.controller.samview.SViewBeforeInspectionController;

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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as the item listener for all four combo boxes and the action listener for both buttons, so
 * each handler tells its sources apart by reference equality on the event source.
 */
public class SViewBeforeInspectionFrm extends JFrame implements ItemListener, ActionListener{

	/**
	 * The four combo boxes make a cascade in label order: 접수번호, 접수년도, 청구번호, 명일련. Each level's
	 * choices depend on the levels above it.
	 */
	private final JComboBox comboBox;
	private final JComboBox comboBox_1;
	private final JComboBox comboBox_2;
	private final JComboBox comboBox_3;
	/**
	 * These five fields are filled only by setForm1, from the first record it is given.
	 */
	private JTextField textField;
	private JTextField textField_1;
	private JTextField textField_2;
	private JTextField textField_3;
	private JTextField textField_4;
	
    private final JButton SearchBt;
    private final JButton CloseBt;

	/**
	 * The tables come from their sort panes through getJGeneralTable, so the rows that setForm2
	 * and setForm3 write into each table's model show in the matching pane.
	 */
	private final DdmdSortTable table_1;
	private final DdmdSortTable table_2;
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
	
	/**
	 * Shared helpers used by the setForm methods: comUtl slices record bytes and dao formats the
	 * amount columns.
	 */
	CEcom comUtl = new CEcom();
	SviewDAO dao = new SviewDAO();

	/**
	 * Create the frame.
	 */
	public SViewBeforeInspectionFrm() {
		setTitle("\uC0AC\uC804\uC810\uAC80");
		this.setIconImage(ImageContainer.get("logo"));
		
		JPanel topPanel = new SubPanel();
		FlowLayout flowLayout = (FlowLayout) topPanel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		getContentPane().add(topPanel, BorderLayout.NORTH);
		
		
		JPanel panel_1 = new SubPanel();
		panel_1.setBorder(null);
		topPanel.add(panel_1);
		GridBagLayout gbl_contentPane = new GridBagLayout();
		gbl_contentPane.columnWidths = new int[] {0, 0};
		gbl_contentPane.rowHeights = new int[] {0};
		gbl_contentPane.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_contentPane.rowWeights = new double[]{0.0};
		panel_1.setLayout(gbl_contentPane);
		
		JPanel panel_1_1 = new SubPanel();
		panel_1_1.setBorder(null);
		GridBagConstraints gbc_panel_1_1 = new GridBagConstraints();
		gbc_panel_1_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_1_1.anchor = GridBagConstraints.NORTH;
		gbc_panel_1_1.gridx = 0;
		gbc_panel_1_1.gridy = 0;
		panel_1.add(panel_1_1, gbc_panel_1_1);
		GridBagLayout gbl_panel_1_1 = new GridBagLayout();
		// Columns 0, 3, 6 and 9 are 10-pixel spacers with weight 1.0 that hold no component, so
		// extra width is spread between the label/combo pairs. Column 12, also empty, pushes the
		// search and close buttons into columns 13 and 14.
		gbl_panel_1_1.columnWidths = new int[] {10, 0, 0, 10, 0, 0, 10, 0, 0, 10, 0, 0, 121, 0, 0};
		gbl_panel_1_1.rowHeights = new int[] {0};
		gbl_panel_1_1.columnWeights = new double[]{1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0};
		gbl_panel_1_1.rowWeights = new double[]{0.0};
		panel_1_1.setLayout(gbl_panel_1_1);
		
		SubLabel lblNewLabel = new SubLabel("접수번호");
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel.gridx = 1;
		gbc_lblNewLabel.gridy = 0;
		panel_1_1.add(lblNewLabel, gbc_lblNewLabel);
		
		// Starts empty and is filled only by the one-argument setComboList, which also attaches
		// this frame as its item listener.
		comboBox = new JComboBox();
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.anchor = GridBagConstraints.WEST;
		gbc_comboBox.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox.gridx = 2;
		gbc_comboBox.gridy = 0;
		panel_1_1.add(comboBox, gbc_comboBox);
		
		SubLabel lblNewLabel_1 = new SubLabel("접수년도");
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_1.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_1.gridx = 4;
		gbc_lblNewLabel_1.gridy = 0;
		panel_1_1.add(lblNewLabel_1, gbc_lblNewLabel_1);
		
		comboBox_1 = new JComboBox();
		GridBagConstraints gbc_comboBox_1 = new GridBagConstraints();
		gbc_comboBox_1.anchor = GridBagConstraints.WEST;
		gbc_comboBox_1.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_1.gridx = 5;
		gbc_comboBox_1.gridy = 0;
		panel_1_1.add(comboBox_1, gbc_comboBox_1);
		
		SubLabel lblNewLabel_2 = new SubLabel("청구번호");
		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		gbc_lblNewLabel_2.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_2.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_2.gridx = 7;
		gbc_lblNewLabel_2.gridy = 0;
		panel_1_1.add(lblNewLabel_2, gbc_lblNewLabel_2);
		
		comboBox_2 = new JComboBox();
		GridBagConstraints gbc_comboBox_2 = new GridBagConstraints();
		gbc_comboBox_2.anchor = GridBagConstraints.WEST;
		gbc_comboBox_2.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_2.gridx = 8;
		gbc_comboBox_2.gridy = 0;
		panel_1_1.add(comboBox_2, gbc_comboBox_2);
		
		SubLabel lblNewLabel_3 = new SubLabel("명일련");
		GridBagConstraints gbc_lblNewLabel_3 = new GridBagConstraints();
		gbc_lblNewLabel_3.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_3.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_3.gridx = 10;
		gbc_lblNewLabel_3.gridy = 0;
		panel_1_1.add(lblNewLabel_3, gbc_lblNewLabel_3);
		
		comboBox_3 = new JComboBox();
		GridBagConstraints gbc_comboBox_3 = new GridBagConstraints();
		gbc_comboBox_3.anchor = GridBagConstraints.WEST;
		gbc_comboBox_3.insets = new Insets(0, 0, 0, 5);
		gbc_comboBox_3.gridx = 11;
		gbc_comboBox_3.gridy = 0;
		panel_1_1.add(comboBox_3, gbc_comboBox_3);
		
		// 조회 버튼
		SearchBt = new Button("button.search");
		SearchBt.addActionListener(this);
		GridBagConstraints gbc_btnQuery_1 = new GridBagConstraints();
		gbc_btnQuery_1.insets = new Insets(0, 0, 0, 5);
		gbc_btnQuery_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnQuery_1.gridx = 13;
		gbc_btnQuery_1.gridy = 0;
		panel_1_1.add(SearchBt, gbc_btnQuery_1);
		
		// 닫기 버튼
		CloseBt = new Button("button.bkclose");
		CloseBt.addActionListener(this);
		GridBagConstraints gbc_btnClose = new GridBagConstraints();
		gbc_btnClose.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnClose.gridx = 14;
		gbc_btnClose.gridy = 0;
		panel_1_1.add(CloseBt, gbc_btnClose);
		
		JScrollPane scrollPane = new JScrollPane();
		// Horizontal scrolling is turned off, so content wider than the viewport is cut off and
		// only vertical scrolling is possible.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		scrollPane.setBackground(Color.WHITE);
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		scrollPane.setViewportView(panel);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[]{0, 0};
		gbl_panel.rowHeights = new int[]{0, 0, 0};
		gbl_panel.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0};
		panel.setLayout(gbl_panel);
		panel.setBackground(Color.WHITE);
		
		JPanel panel_1_1_1 = new JPanel();
		panel_1_1_1.setBackground(Color.WHITE);
		panel_1_1_1.setBorder(new TitledBorder(null, "\uC9C0\uAE09\uBD88\uB2A5", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_1_1_1 = new GridBagConstraints();
		gbc_panel_1_1_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_1_1_1.anchor = GridBagConstraints.NORTH;
		gbc_panel_1_1_1.insets = new Insets(0, 0, 5, 0);
		gbc_panel_1_1_1.gridx = 0;
		gbc_panel_1_1_1.gridy = 0;
		panel.add(panel_1_1_1, gbc_panel_1_1_1);
		GridBagLayout gbl_panel_1_1_1 = new GridBagLayout();
		gbl_panel_1_1_1.columnWidths = new int[] {54, 60, 0, 30, 17, 0, 66, 171, 0, 102, 28, 0, 126, 28, 0};
		gbl_panel_1_1_1.rowHeights = new int[] {21, 0};
		gbl_panel_1_1_1.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_1_1_1.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel_1_1_1.setLayout(gbl_panel_1_1_1);
		
		SubLabel lblNewLabel_4 = new SubLabel("생년월일");
		GridBagConstraints gbc_lblNewLabel_4 = new GridBagConstraints();
		gbc_lblNewLabel_4.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_4.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_4.gridx = 0;
		gbc_lblNewLabel_4.gridy = 0;
		panel_1_1_1.add(lblNewLabel_4, gbc_lblNewLabel_4);
		
		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField.insets = new Insets(0, 0, 0, 5);
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 0;
		panel_1_1_1.add(textField, gbc_textField);
		textField.setColumns(4);
		
		SubLabel lblNewLabel_5 = new SubLabel("성별");
		GridBagConstraints gbc_lblNewLabel_5 = new GridBagConstraints();
		gbc_lblNewLabel_5.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_5.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_5.gridx = 3;
		gbc_lblNewLabel_5.gridy = 0;
		panel_1_1_1.add(lblNewLabel_5, gbc_lblNewLabel_5);
		
		textField_1 = new JTextField();
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_1.insets = new Insets(0, 0, 0, 5);
		gbc_textField_1.gridx = 4;
		gbc_textField_1.gridy = 0;
		panel_1_1_1.add(textField_1, gbc_textField_1);
		textField_1.setColumns(1);
		
		SubLabel lblNewLabel_6 = new SubLabel("수진자성명");
		GridBagConstraints gbc_lblNewLabel_6 = new GridBagConstraints();
		gbc_lblNewLabel_6.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_6.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_6.gridx = 6;
		gbc_lblNewLabel_6.gridy = 0;
		panel_1_1_1.add(lblNewLabel_6, gbc_lblNewLabel_6);
		
		textField_2 = new JTextField();
		GridBagConstraints gbc_textField_2 = new GridBagConstraints();
		gbc_textField_2.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_2.insets = new Insets(0, 0, 0, 5);
		gbc_textField_2.gridx = 7;
		gbc_textField_2.gridy = 0;
		panel_1_1_1.add(textField_2, gbc_textField_2);
		textField_2.setColumns(15);
		
		SubLabel lblNewLabel_7 = new SubLabel("지급불능사유코드");
		GridBagConstraints gbc_lblNewLabel_7 = new GridBagConstraints();
		gbc_lblNewLabel_7.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_7.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_7.gridx = 9;
		gbc_lblNewLabel_7.gridy = 0;
		panel_1_1_1.add(lblNewLabel_7, gbc_lblNewLabel_7);
		
		textField_3 = new JTextField();
		GridBagConstraints gbc_textField_3 = new GridBagConstraints();
		gbc_textField_3.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_3.insets = new Insets(0, 0, 0, 5);
		gbc_textField_3.gridx = 10;
		gbc_textField_3.gridy = 0;
		panel_1_1_1.add(textField_3, gbc_textField_3);
		textField_3.setColumns(2);
		
		SubLabel lblNewLabel_8 = new SubLabel("지급불능사유세부코드");
		GridBagConstraints gbc_lblNewLabel_8 = new GridBagConstraints();
		gbc_lblNewLabel_8.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_8.insets = new Insets(0, 0, 0, 5);
		gbc_lblNewLabel_8.gridx = 12;
		gbc_lblNewLabel_8.gridy = 0;
		panel_1_1_1.add(lblNewLabel_8, gbc_lblNewLabel_8);
		
		textField_4 = new JTextField();
		GridBagConstraints gbc_textField_4 = new GridBagConstraints();
		gbc_textField_4.anchor = GridBagConstraints.NORTHWEST;
		gbc_textField_4.gridx = 13;
		gbc_textField_4.gridy = 0;
		panel_1_1_1.add(textField_4, gbc_textField_4);
		textField_4.setColumns(2);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(null, "AFKLUB", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_2.anchor = GridBagConstraints.NORTH;
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 1;
		panel.add(panel_2, gbc_panel_2);
		
		// The column order must match the order in which setForm2 adds values to each rowData
		// vector, because rows are inserted by position.
		String ExamColums[] = { "줄번호", "분류유형코드", "분류코드", "분류코드명", "심사조정사유코드", "금액","인정금액","삭감조정금액","증가조정금액" };
		
		// One width per column, indexed by column position in the loop below. It needs nine
		// entries to match the nine headers, or that loop runs past the array.
		int headerWidth[] = { 20, 50, 50, 200, 65, 50,50,50,50 };
		tp_1 = new JSortTablePane(ExamColums);
		tp_1.setPreferredSize(new Dimension(830, 140));
		table_1 = tp_1.getJGeneralTable();
		table_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		panel_2.add(tp_1, BorderLayout.CENTER);

		// The code columns (0, 1, 2, 4) are centered and the four amount columns (5 to 8) are
		// right-aligned. Column 3, the long name, keeps the table's default renderer.
		DdmdCellRenderer crr = new DdmdCellRenderer(JLabel.CENTER);
 		DdmdCellRenderer rcr = new DdmdCellRenderer(JLabel.RIGHT);
		table_1.getColumn(ExamColums[0]).setCellRenderer(crr);
		table_1.getColumn(ExamColums[1]).setCellRenderer(crr);
		table_1.getColumn(ExamColums[2]).setCellRenderer(crr);
		table_1.getColumn(ExamColums[4]).setCellRenderer(crr);
		table_1.getColumn(ExamColums[5]).setCellRenderer(rcr);
		table_1.getColumn(ExamColums[6]).setCellRenderer(rcr);
		table_1.getColumn(ExamColums[7]).setCellRenderer(rcr);
		table_1.getColumn(ExamColums[8]).setCellRenderer(rcr);
		
		for (int i = 0; i < table_1.getColumnCount(); i++) {
			table_1.setPreferredWidth(i, headerWidth[i]);
		}
		
		JPanel panel_3 = new JPanel();
		panel_3.setBackground(Color.WHITE);
		panel_3.setBorder(new TitledBorder(null, "\uCC98\uBC29\uB0B4\uC5ADBK", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_3.anchor = GridBagConstraints.NORTH;
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.gridx = 0;
		gbc_panel_3.gridy = 2;
		panel.add(panel_3, gbc_panel_3);
		
		// These five headers must stay in the order that setForm3 builds each row. This table gets
		// no custom renderers or widths.
		String ExamColums2[] = { "처방전교부번호", "줄번호", "분류유형코드", "분류코드", "심사조정사유코드" };
		tp_2 = new JSortTablePane(ExamColums2);
		tp_2.setPreferredSize(new Dimension(830, 140));
		table_2 = tp_2.getJGeneralTable();
		table_2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		panel_3.add(tp_2, BorderLayout.CENTER);
		
		// The default close is turned off and the window event is routed to close(), so the close
		// box and the close button take the same path.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				close();
			}
		});
	}

	 //창 띄우기
    public void viewForm() {
        //해상도 가져오기
    	this.setSize(880, 520);
		// setSize runs first so that getSize below returns 880x520, which the centering math
		// needs.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        
        Dimension frm = this.getSize();
        // Half the screen minus half the frame in each direction. On a 1920x1080 screen: xpos =
        // 960 - 440 = 520 and ypos = 540 - 260 = 280.
        int xpos = (int) ((screen.getWidth() / 2.0) - ((frm.getWidth() / 2.0)));
        int ypos = (int) ((screen.getHeight() / 2.0) - ((frm.getHeight() / 2.0)));
        this.setLocation(xpos, ypos);
		this.setResizable(false);
        this.setVisible(true);
    }
	
	/**
	 * Fills the five text fields from the first record in vecList only; any later records are
	 * ignored.
	 */
	public void setForm1(Vector<String> vecList) throws Exception {
		
		byte[] byteArray;
		String s;
		int start;
		int length;

		// All fields are cleared first, so an empty vector leaves them blank instead of showing
		// the previous search's values.
		textField.setText("");
		textField_1.setText("");
		textField_2.setText("");
		textField_3.setText("");
		textField_4.setText("");

		if (vecList.size() > 0) {
			// Offsets are counted in EUC-KR bytes, not characters. A Hangul character takes two
			// bytes there, so a name with Hangul would throw character-based offsets out of line.
			// An encoding that isn't supported makes getBytes throw, which is why the method
			// declares Exception.
			byteArray = vecList.firstElement().getBytes("euc-kr");

			// The fields run back to back: 30+6=36, 36+1=37, 37+20=57, 57+2=59, 59+2=61. Each
			// start is the previous start plus its length, so the record must hold at least 61
			// bytes.
			start = 30;
			length = 6;
			s = comUtl.strChg(byteArray, start, length);
			textField.setText(s);
			
			start = 36;
			length = 1;
			s = comUtl.strChg(byteArray, start, length);
			textField_1.setText(s);
			
			start = 37;
			length = 20;
			s = comUtl.strChg(byteArray, start, length);
			// Only the 20-byte name is trimmed, to drop padding; the code fields are shown as
			// sliced.
			textField_2.setText(s.trim());

			start = 57;
			length = 2;
			s = comUtl.strChg(byteArray, start, length);
			textField_3.setText(s);
			
			start = 59;
			length = 2;
			s = comUtl.strChg(byteArray, start, length);
			textField_4.setText(s);
			
			
		}
	}
	
	/**
	 * Rebuilds the first table with one row per record, in vector order. Each row holds nine
	 * values in header order.
	 */
	public void setForm2(Vector<String> vecList) throws Exception {
		
		byte[] byteArray;
		Vector rowData;
		String s;
		int start;
		int length;

		// Old rows are removed first. Since insertRow(i) then places record i at row i, the rows
		// match the vector's order. An empty vector leaves the table empty.
		table_1.clearAllData();
		DefaultTableModel model1 = (DefaultTableModel) table_1.getModel();

		for (int i = 0, rowCount = vecList.size(); i < rowCount; i++) {

			byteArray = vecList.get(i).getBytes("euc-kr");	
			rowData = new Vector();

			// The nine slices are contiguous from byte 57: 57+4=61, +1=62, +9=71, +140=211,
			// +2=213, and then four 12-byte amounts at 213, 225, 237 and 249 ending at 261. Each
			// record must be at least 261 bytes long.
			start = 57;
			length = 4;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(s);

			start = 61;
			length = 1;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(s);
			
			start = 62;
			length = 9;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(s);

			// The 140-byte name field is trimmed of padding before display; the other text columns
			// are not.
			start = 71;
			length = 140;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(s.trim());
			
			start = 211;
			length = 2;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(s);
			
			start = 213;
			length = 12;
			s = comUtl.strChg(byteArray, start, length);
			// Each 12-byte amount slice goes through dao.makeComma before it is stored, so the
			// table holds the formatted string, not a number.
			rowData.add(dao.makeComma(s));
			
			start = 225;
			length = 12;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(dao.makeComma(s));
			
			start = 237;
			length = 12;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(dao.makeComma(s));
			
			start = 249;
			length = 12;
			s = comUtl.strChg(byteArray, start, length);
			rowData.add(dao.makeComma(s));
			
			// Inserting at index i after the clear is the same as appending, because i always
			// equals the current row count.
			model1.insertRow(i, rowData);

		}
	}
	
	/**
	 * Same pattern as setForm2 for the second table: clear it, then add one five-value row per
	 * record in vector order.
	 */
	public void setForm3(Vector<String> vecList) throws Exception {
			
			byte[] byteArray;
			Vector rowData;
			String s;
			int start;
			int length;

			table_2.clearAllData();
			DefaultTableModel model1 = (DefaultTableModel) table_2.getModel();

			for (int i = 0, rowCount = vecList.size(); i < rowCount; i++) {

				byteArray = vecList.get(i).getBytes("euc-kr");	
				rowData = new Vector();

				// Contiguous slices starting at byte 57: 13 bytes to 70, 4 to 74, 1 to 75, 9 to
				// 84, 2 to 86. Each record needs at least 86 bytes.
				start = 57;
				length = 13;
				s = comUtl.strChg(byteArray, start, length);
				rowData.add(s);

				start = 70;
				length = 4;
				s = comUtl.strChg(byteArray, start, length);
				rowData.add(s);
				
				start = 74;
				length = 1;
				s = comUtl.strChg(byteArray, start, length);
				rowData.add(s);

				start = 75;
				length = 9;
				s = comUtl.strChg(byteArray, start, length);
				rowData.add(s);
				
				start = 84;
				length = 2;
				s = comUtl.strChg(byteArray, start, length);
				rowData.add(s);
				
				model1.insertRow(i, rowData);

			}
		}
		
		
	
	/**
	 * Refills the top-level combo box. The listener is detached while items are added, because
	 * adding the first item to an empty combo box selects it and would otherwise start the
	 * controller cascade. The deselection events from removeAllItems are ignored by
	 * itemStateChanged, which acts only on SELECTED.
	 */
	public void setComboList(Vector<String> recvnoList) {
			
		comboBox.removeAllItems();
		comboBox.removeItemListener(this);
					
		if (recvnoList.size()>0) {	
			for (int i = 0; i < recvnoList.size(); i++) {
				comboBox.addItem(recvnoList.get(i));
			}
		}		
		// The listener is attached again here, so only later user selections reach
		// itemStateChanged.
		comboBox.addItemListener(this);
	}
	
	/**
	 * comkey picks how far down the cascade to refill: "0" refills all three lower combo boxes,
	 * "1" refills the last two, and "2" refills only the last. Any other key changes nothing, and
	 * a null key throws on equals. Lists for levels that are not refilled are never read.
	 */
	public void setComboList(String comkey,Vector<String> recvyearList,Vector<String> dmdnoList,Vector<String> specseqList) {
			
		
		// Each refill uses the same detach, refill, reattach order as the one-argument overload,
		// for the same reason: adding to an emptied box must not fire a selection event.
		if (comkey.equals("0") ) {
			
			comboBox_1.removeAllItems();
			comboBox_1.removeItemListener(this);
			 for (int i = 0; i < recvyearList.size(); i++) {
				 comboBox_1.addItem(recvyearList.get(i));
			 }
			comboBox_1.addItemListener(this);
			
		} 
		
		// Key "0" also matches this test, so a change higher up cascades down through every lower
		// level.
		if (comkey.equals("0") || comkey.equals("1")) {

			comboBox_2.removeAllItems();
			comboBox_2.removeItemListener(this);
			 for (int i = 0; i < dmdnoList.size(); i++) {
				 comboBox_2.addItem(dmdnoList.get(i));
			 }
			comboBox_2.addItemListener(this);
		} 
		
		if (comkey.equals("0") || comkey.equals("1") || comkey.equals("2")) {

			comboBox_3.removeAllItems();
			comboBox_3.removeItemListener(this);
			 for (int i = 0; i < specseqList.size(); i++) {
				 comboBox_3.addItem(specseqList.get(i));
			 }
			comboBox_3.addItemListener(this);
		} 
		
		
	}

	/**
	 * 콤보박스 ItemEvent 리스너
	 */
	public void itemStateChanged(ItemEvent e) {

		// The controller is fetched on each event, not stored in a field.
		SViewBeforeInspectionController con = SViewBeforeInspectionController.getController();

		// All three upper selections are read before branching because the lower-level lookups
		// need every value above them. Any of them may be null if its combo box is empty.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			String recvno = (String) comboBox.getSelectedItem();
			String yearno = (String) comboBox_1.getSelectedItem();
			String dmdno = (String) comboBox_2.getSelectedItem();

			// 접수번호 Item에 따른 수정
			if (e.getSource() == comboBox) {
				// The keys "0", "1" and "2" passed next match the levels that the four-argument
				// setComboList branches on, one per combo box that can start a refresh. comboBox_3
				// is the last level and starts no refresh.
				con.getRecvYearList(recvno);
				con.setComboListSpecForm("0");
			}
			// 접수년도 Item에 따른 수정
			if (e.getSource() == comboBox_1) {
				con.getDmdList(recvno, yearno);
				con.setComboListSpecForm("1");
			}
			
			if (e.getSource() == comboBox_2) {
				
				con.getSpecList(recvno, yearno,dmdno);
				con.setComboListSpecForm("2");
			}

		}

	}
	
	/**
	 * 버튼 액션 리스너
	 */
	public void actionPerformed(ActionEvent e) {

		SViewBeforeInspectionController con = SViewBeforeInspectionController.getController();

		// The four current selections go to loadForm as they are; an empty combo box gives null.
		// Any exception is caught here, printed, and shown to the user as an error dialog titled
		// with the window title, so a failed search leaves the frame open.
		if (e.getSource() == SearchBt) {

			try{
			   String recvno = (String) comboBox.getSelectedItem();
			   String yearno = (String) comboBox_1.getSelectedItem();
			   String dmdno = (String) comboBox_2.getSelectedItem();
			   String sepcno = (String) comboBox_3.getSelectedItem();
			   con.loadForm(recvno, yearno, dmdno, sepcno);
			}catch(Exception e1){
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}

		}
		
		// Goes through close(), the same path the window's close box uses.
		if(e.getSource() == CloseBt) {
			close();
		}
		
	}
	/**
	 * Releases the frame's native resources. The frame can be shown again later with viewForm.
	 */
	public void close(){
		this.dispose();
	}
}
