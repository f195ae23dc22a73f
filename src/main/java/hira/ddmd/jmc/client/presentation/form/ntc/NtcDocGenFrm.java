/*
 * Shows received documents for a date range, sender and status, shows the details of one row, and
 * generates or deletes documents for the rows ticked in the check-box column. afterOpened resets
 * the filters to the last three months and clicks search. search then asks
 * ReceiveController.selectCLList for the list and refills the table, where columns 9 and later are
 * hidden but carry the ids and codes that the other actions read. Clicking a row or moving with
 * the up/down keys fills the detail fields; for status code 2 it also shows the latest error text
 * from the error DAO. ntcDocGen and delete act on rows whose column 0 holds "Y", not on selected
 * rows, and setValue updates one row by document id. COLUMN_HEADERS, COLUMN_KEYS and COLUMN_WIDTHS
 * are parallel arrays, linked through columnKeymap.
 */
package hira.ddmd.jmc.client.presentation.form.ntc;

import com.toedter.calendar.JDateChooser;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.model.dto.ErrorInfo;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.CheckBoxCellRenderer;
import hira.ddmd.jmc.client.presentation.component.CheckBoxHeaderRenderer;
import hira.ddmd.jmc.client.presentation.component.ComboBox;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.GeneralTableModel;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.component.TextArea;
import hira.ddmd.jmc.client.presentation.component.TextField;
import hira.ddmd.jmc.client.presentation.controller.ntc.ReceiveController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.StringHelper;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

/**
 * 통보서 생성 화면을 구현하기 위한 클래스이다.
 */
public class NtcDocGenFrm extends AbstractPanel implements NtcFrm, ActionListener {

    /**
     * Logger 객체
     */
    private final Logger logger = Logger.getLogger("NTC");
    /**
     * Shared singleton context; search reads the DmdSWInfoContainer from it to map sender names to
     * codes and codes back to names.
     */
    private ClientContext context = ClientContext.getInstance();
    /**
     * Created in the constructor and used for every server-side step: listing, generation and
     * deletion.
     */
    private ReceiveController controller;

    /**
     * Both choosers bound the search range; a null date from either one stops search with a
     * warning before any request.
     */
    private JDateChooser fromDt;
    private JDateChooser toDt;
    /**
     * Index 0 is the "total" entry and the sender names follow, sorted by code; search turns the
     * selected text back into a code through swInfos.getHbrCd.
     */
    private JComboBox hbrComboBox;
    /**
     * Items are added in the order of ClientConstants.NTC_DOC_STATUS, so the selected index
     * doubles as an index into that array in search.
     */
    private JComboBox statusComboBox;
    private JButton searchButton;
    private JButton ntcDocGenButton;
    private JButton deleteButton;
    private JButton closeButton;

    /**
     * Besides its title, this label shows the row count after search and after delete.
     */
    private JLabel tablePanelTitleLabel;

    private DdmdSortTable table;

    /**
     * [테이블 :: 열 확인용 상수]
     */
    private static final String[] COLUMN_HEADERS = { "선택", "제목", "발신처", "청구구분", "수신일시", "통보서생성일시", "상태",
            "문서수", "파일크기", "문서ID", "상태코드", "발신처코드", "수신시작일시", "데이터센터도착일시", "청구구분코드", "요양기관기호" };
    /**
     * Width 0 for the seven hidden columns from index 9 on; the array length must match
     * COLUMN_HEADERS because the constructor indexes it for every table column.
     */
    private static final int[] COLUMN_WIDTHS = { 25, 190, 55, 75, 120, 120, 65, 50, 61, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Parallel to COLUMN_HEADERS: the key at position i names column i. Code refers to columns by
     * key, and getColumnName turns the key into the header text that the table uses for lookups.
     */
    private static final String[] COLUMN_KEYS = { "chk", "ntcTtl", "hbrCdName", "dmdTpCdName", "recpEndDt", "trfDt",
            "statTxt", "ntcDocCnt", "ntcFileLen", "ntcDocId", "ntcStatCd", "hbrCd", "recpStaDt", "arivDt", "dmdTpCd",
            "ykiho" };
    /**
     * Columns from ntcDocId onward are shrunk to zero width but keep their values, which
     * tableClicked, ntcDocGen, delete and setValue read.
     */
    private static final int HIDDEN_START_IDX = 9;

    /**
     * Key to column index, built once in the static block; any key passed to getColumnName or
     * getColumnIdx must be in COLUMN_KEYS, since a missing key yields null and unboxing it throws
     * NullPointerException.
     */
    private static Map<String, Integer> columnKeymap = new HashMap<String, Integer>();

    static {
        // The loop runs over COLUMN_HEADERS.length, so COLUMN_KEYS must be at least as long.
        for (int i = 0; i < COLUMN_HEADERS.length; i++)
            columnKeymap.put(COLUMN_KEYS[i], i);
    }

    /**
     * The detail fields are read-only displays, filled by setDetailNTC and setDetailErr and
     * emptied by clearDetailData.
     */
    private JTextField receiveDateTextField; // 상세 : 데이터센터도착일시
    private JTextField receiveStartDateTextField; // 상세 : 수신시작일시
    private JTextField receiveEndDateTextField; // 상세 : 수신종료일시
    private JTextField ntcDocIdTextField; // 상세 : 문서 ID
    private JTextArea referenceTextArea; // 상세 : 참조

    /**
     * NtcDocGenFrm 의 생성자.
     */
    public NtcDocGenFrm() {
        this.controller = new ReceiveController();

        // Null layout: every child is placed by the absolute setBounds values below, inside the
        // 800x510 preferred size.
        this.setLayout(null);
        this.setPreferredSize(new Dimension(800, 510));
        this.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);

        JPanel searchPanel = new SubPanel();
        searchPanel.setBounds(12, 10, 776, 38);
        this.add(searchPanel);
        searchPanel.setLayout(null);

        JLabel dateLabel = new SubLabel("수신일시");
        dateLabel.setBounds(12, 10, 58, 15);
        searchPanel.add(dateLabel);

        this.fromDt = new JDateChooser();
        this.fromDt.setBounds(82, 7, 105, 21);
        this.fromDt.setDateFormatString("yyyy-MM-dd");
        this.fromDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        searchPanel.add(this.fromDt);

        JLabel label = new JLabel(" ~ ");
        label.setBounds(189, 7, 17, 21);
        searchPanel.add(label);

        this.toDt = new JDateChooser();
        this.toDt.setBounds(208, 7, 105, 21);
        this.toDt.setDateFormatString("yyyy-MM-dd");
        this.toDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);

        searchPanel.add(this.toDt);

        JLabel hbrLabel = new SubLabel("발신처");
        hbrLabel.setBounds(335, 10, 46, 15);
        searchPanel.add(hbrLabel);

        this.hbrComboBox = new ComboBox();
        this.hbrComboBox.setBounds(393, 6, 100, 23);
        searchPanel.add(this.hbrComboBox);
        this.hbrComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        // When no software info container is available, the sender combo holds only the "total"
        // entry.
        DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
        this.hbrComboBox
                .addItem(ClientMessageResources.getString("ddmd.agent.global.txt.total"));
        if (swInfos != null) {
            Map<String, String> hbrInfos = swInfos.getHbrInfos();
            // Sorting the codes gives a stable order for the sender names, which are the map
            // values.
            List<String> sortedHbrCds = new ArrayList<String>();
            sortedHbrCds.addAll(hbrInfos.keySet());
            Collections.sort(sortedHbrCds);
            for (String hbrCd : sortedHbrCds)
                this.hbrComboBox.addItem(hbrInfos.get(hbrCd));
        }

        JLabel statusLabel = new SubLabel("상태");
        statusLabel.setBounds(526, 10, 34, 15);
        searchPanel.add(statusLabel);

        this.statusComboBox = new ComboBox();
        this.statusComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        this.statusComboBox.setBounds(572, 6, 105, 23);
        searchPanel.add(this.statusComboBox);
        // 콤보박스에 상태 정보를 넣는다
        for (int i = 0; i < ClientConstants.NTC_DOC_STATUS.length; i++)
            this.statusComboBox.addItem(ClientMessageResources
                    .getString("ddmd.ntcdocgen.combo.stat."
                            + ClientConstants.NTC_DOC_STATUS[i]));

        this.searchButton = new Button("button.search");
        this.searchButton.setBounds(700, 7, this.searchButton.getWidth(), this.searchButton
                .getHeight());
        searchPanel.add(this.searchButton);
        this.searchButton.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        buttonPanel.setBounds(12, 58, 776, 21);
        this.add(buttonPanel);
        buttonPanel.setLayout(null);

        // Buttons are laid out right to left: close sits at x=700, and each next button moves left
        // by its own width plus 2. For example, a 60-pixel delete button lands at 700 - 62 = 638.
        int idx = 700;
        int padding = 2;

        this.closeButton = new Button("button.close");
        this.closeButton.setBounds(idx, 0, this.closeButton.getWidth(), this.closeButton
                .getHeight());
        buttonPanel.add(this.closeButton);
        this.closeButton.addActionListener(this);

        this.deleteButton = new Button("button.delete");
        idx -= padding + this.deleteButton.getWidth();
        this.deleteButton.setBounds(idx, 0, this.deleteButton.getWidth(), this.deleteButton
                .getHeight());
        buttonPanel.add(this.deleteButton);
        this.deleteButton.addActionListener(this);

        this.ntcDocGenButton = new Button("button.notice.create");
        idx -= padding + this.ntcDocGenButton.getWidth();
        this.ntcDocGenButton.setBounds(idx, 0, this.ntcDocGenButton.getWidth(), this.ntcDocGenButton
                .getHeight());
        buttonPanel.add(this.ntcDocGenButton);
        this.ntcDocGenButton.addActionListener(this);

        // 통보서 수신 목록 label
        this.tablePanelTitleLabel = new Label("title.ntc.list");
        this.tablePanelTitleLabel.setBounds(12, 89, 780, 15);
        this.add(this.tablePanelTitleLabel);

        // 통보서 수신 목록 table
        JPanel tablePanel = new JPanel();
        tablePanel.setBounds(12, 114, 780, 195);
        this.add(tablePanel);

        // The overridden changeSelection turns a click in column 0 into a Y/N toggle of that row's
        // check cell. This works because all columns, the check column included, are made
        // non-editable below.
        this.table = new DdmdSortTable(COLUMN_HEADERS) {
            @Override
            public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                super.changeSelection(rowIndex, columnIndex, toggle, extend);

                // 체크박스 열 체크시 Y/N 전환
                if (columnIndex == 0) {
                    // The check cell holds a String; search fills it with "N", so the first click
                    // turns it into "Y".
                    String value = (String) NtcDocGenFrm.this.table.getValueAt(rowIndex, columnIndex);
                    value = "Y".equals(value) ? "N" : "Y";
                    NtcDocGenFrm.this.table.setValueAt(value, rowIndex, 0);

                    // 테이블이 전체 선택되면 헤더도 선택상태로 변경
                    CheckBoxHeaderRenderer headerRenderer =
                            (CheckBoxHeaderRenderer) NtcDocGenFrm.this.table.getColumnModel().getColumn(0)
                                    .getHeaderRenderer();
                    // This keeps the header check box in step with the selection count, not with
                    // the "Y" count. It is set when every row is selected and it was clear; in
                    // every other case a set header is cleared and repainted.
                    if (NtcDocGenFrm.this.table.getSelectedRowCount() == NtcDocGenFrm.this.table.getRowCount()
                            && !headerRenderer.isSelected()) {
                        headerRenderer.setSelected(true);
                        NtcDocGenFrm.this.table.getTableHeader().repaint();
                    } else if (headerRenderer.isSelected()) {
                        headerRenderer.setSelected(false);
                        NtcDocGenFrm.this.table.getTableHeader().repaint();
                    }
                }
            }
        };

        tablePanel.setLayout(new BorderLayout(0, 0));
        JScrollPane tablePane = new JScrollPane(this.table);
        tablePane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tablePanel.add(tablePane);

        // 복수선택 가능토록
        this.table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // With auto-resize off, the preferred widths from COLUMN_WIDTHS are kept and the scroll
        // pane scrolls sideways instead of squeezing the columns.
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Every column is made non-editable and given its width from COLUMN_WIDTHS, which assumes
        // the table has exactly as many columns as that array.
        int col = this.table.getColumnCount();
        for (int i = 0; i < col; i++) {
            this.table.setColumnEditable(i, false);
            this.table.setPreferredWidth(i, COLUMN_WIDTHS[i]);
        }

        // 숨길 컬럼을 처리
        for (int i = HIDDEN_START_IDX; i < col; i++) {
            // Zero-width columns stay in the model, so their values can still be read by column
            // name.
            this.table.setColumnWidthZero(this.table.getColumnName(i));
        }

        // The check column gets a check-box renderer for its cells and a CheckBoxHeaderRenderer
        // for its header; changeSelection casts the header renderer to that type, so it must stay.
        CheckBoxCellRenderer examCrr2 = new CheckBoxCellRenderer(SwingConstants.CENTER);
        this.table.getColumn(this.getColumnName("chk")).setHeaderRenderer(
                new CheckBoxHeaderRenderer(this.table));

        this.table.getColumn(this.getColumnName("chk")).setCellEditor(
                new DefaultCellEditor(new JCheckBox()));

        this.table.getColumn(this.getColumnName("chk")).setCellRenderer(examCrr2);

        // 다른 컬럼들의 CellRenderer 설정
        this.setCellRenderer();

        this.table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                // Clicks on the check column only toggle the Y/N value in changeSelection and do
                // not reload the details.
                if (table.columnAtPoint(event.getPoint()) == 0) return;

                tableClicked();
            }
        });

        // Uses keyReleased, so the selection has already moved when tableClicked reads it.
        this.table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                int keyCode = e.getKeyCode();

                if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN) {
                    tableClicked();
                }
            }
        });

        // 상세 정보 label
        JLabel detailPanelTitleLabel = new Label("title.ntcdetail.list");
        detailPanelTitleLabel.setBounds(12, 324, 776, 15);
        this.add(detailPanelTitleLabel);

        JPanel detailPanel = new SubPanel();
        detailPanel.setBounds(12, 349, 776, 145);
        this.add(detailPanel);
        detailPanel.setLayout(null);

        JLabel receiveDateLabel = new SubLabel("데이터센터 도착일시");
        receiveDateLabel.setBounds(12, 13, 130, 15);
        detailPanel.add(receiveDateLabel);

        this.receiveDateTextField = new TextField();
        this.receiveDateTextField.setHorizontalAlignment(SwingConstants.CENTER);
        this.receiveDateTextField.setEditable(false);
        this.receiveDateTextField.setBounds(154, 10, 130, 21);
        detailPanel.add(this.receiveDateTextField);

        JLabel receiveStartDateLabel = new SubLabel("수신 시작일시");
        receiveStartDateLabel.setBounds(396, 13, 95, 15);
        detailPanel.add(receiveStartDateLabel);

        this.receiveStartDateTextField = new TextField();
        this.receiveStartDateTextField.setHorizontalAlignment(SwingConstants.CENTER);
        this.receiveStartDateTextField.setBounds(503, 10, 130, 21);
        this.receiveStartDateTextField.setEditable(false);
        detailPanel.add(this.receiveStartDateTextField);

        JLabel receiveEndDateLabel = new SubLabel("수신 종료일시");
        receiveEndDateLabel.setBounds(12, 44, 95, 15);
        detailPanel.add(receiveEndDateLabel);

        this.receiveEndDateTextField = new TextField();
        this.receiveEndDateTextField.setHorizontalAlignment(SwingConstants.CENTER);
        this.receiveEndDateTextField.setBounds(154, 41, 130, 21);
        this.receiveEndDateTextField.setEditable(false);
        detailPanel.add(this.receiveEndDateTextField);

        JLabel labelDmdDocId = new SubLabel("문서 ID");
        labelDmdDocId.setBounds(396, 41, 60, 15);
        detailPanel.add(labelDmdDocId);

        this.ntcDocIdTextField = new TextField();
        this.ntcDocIdTextField.setHorizontalAlignment(SwingConstants.CENTER);
        this.ntcDocIdTextField.setEditable(false);
        this.ntcDocIdTextField.setColumns(10);
        this.ntcDocIdTextField.setBounds(503, 41, 130, 21);
        detailPanel.add(this.ntcDocIdTextField);

        JLabel referenceLabel = new SubLabel("참조");
        referenceLabel.setBounds(12, 73, 45, 15);
        detailPanel.add(referenceLabel);

        JScrollPane referenceScrollPane = new JScrollPane();
        referenceScrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        referenceScrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        referenceScrollPane.setBounds(154, 72, 610, 65);
        detailPanel.add(referenceScrollPane);

        this.referenceTextArea = new TextArea();
        this.referenceTextArea.setEditable(false);
        referenceScrollPane.setViewportView(this.referenceTextArea);
    }

    /**
     * 각 컬럼에 CellRenderer 설정
     */
    private void setCellRenderer() {
        // One centered renderer instance is shared by the text columns; the count and size columns
        // get their own formatting renderers.
        DdmdCellRenderer center = new DdmdCellRenderer(SwingConstants.CENTER);
        this.table.getColumn(this.getColumnName("hbrCdName")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("dmdTpCdName")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("ntcDocId")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("statTxt")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("recpEndDt")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("trfDt")).setCellRenderer(center);

        this.table.getColumn(this.getColumnName("ntcDocCnt")).setCellRenderer(
                new DdmdCellRenderer(SwingConstants.CENTER, DdmdCellRenderer.FORMAT_NUMBER));

        // File size is right-aligned and formatted by the renderer's file-size mode; the document
        // count is centered with number formatting.
        this.table.getColumn(this.getColumnName("ntcFileLen")).setCellRenderer(
                new DdmdCellRenderer(SwingConstants.RIGHT, DdmdCellRenderer.FORMAT_FILE_SIZE));
    }

    @Override
    public void afterOpened() {
        // Each opening resets both combos to their first entry: "total" for sender and the first
        // NTC_DOC_STATUS entry for status.
        this.hbrComboBox.setSelectedIndex(0);
        this.statusComboBox.setSelectedIndex(0);

        Calendar cal = new GregorianCalendar();
        // The start date is three months before now; GregorianCalendar clamps the day to the
        // length of the target month.
        cal.add(Calendar.MONTH, -3);
        this.fromDt.setDate(cal.getTime());
        this.toDt.setDate(new Date());
        this.searchButton.requestFocus();
        // doClick fires actionPerformed, so the list loads as soon as the panel opens.
        this.searchButton.doClick();
    }

    public String getTitle() {
        return "통보서생성                                                                                               고객센터 1600-0000(0)";
    }

    /**
     * Routes each button to its action. A DdmdException from search, generation or delete goes to
     * processError with a matching context message, and the rest of the panel stays as it was.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source == this.searchButton) {
            try {
                this.search();
            } catch (DdmdException e) {
                this.processError(e, "수신 목록 조회 도중 오류가 발생하였습니다.");
            }
        } else if (source == this.ntcDocGenButton) {
            try {
                this.ntcDocGen();
            } catch (DdmdException e) {
                this.processError(e, "통보서 생성 도중 오류가 발생하였습니다.");
            }
        } else if (source == this.deleteButton) {
            try {
                this.delete();
            } catch (DdmdException e) {
                this.processError(e, "통보서 삭제 도중 오류가 발생하였습니다.");
            }
        } else if (source == this.closeButton) {
            this.close();
        }
    }

    /**
     * Logs the message with the stack trace and shows an error dialog built from the exception
     * itself rather than from the message.
     */
    private void processError(DdmdException e, String message) {
        this.logger.error(message, e);
        SgMessageHnd.msgErrorView(this, e);
    }

    /**
     * 통보서 목록 테이블 클릭시 이벤트 처리
     */
    private void tableClicked() {
        // 테이블의 정보선택을 새로 했을때의 처리를 한다
        if (this.table.getSelectedRow() < 0) return;

        // Reads the document id and status code from the hidden columns of the selected row. The
        // status is parsed from its toString, so it must be an integer, and only DdmdException is
        // caught below.
        int selectedRow = this.table.getSelectedRow();
        String ntcDocId = this.table.getValueAt(selectedRow, this.getColumnName("ntcDocId"))
                .toString();
        int ntcStatCd = Integer.parseInt(this.table.getValueAt(selectedRow,
                this.getColumnName("ntcStatCd")).toString());

        try {
            this.setDetail(ntcDocId, ntcStatCd);
        } catch (DdmdException e) {
            JOptionPane.showMessageDialog(getParentComponent(), "상세화면 보기 오류가 발생했습니다: "
                    + e.getMessage(), "오류", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * 수신문서 상세 정보 영역 변경
     */
    private void setDetail(String ntcDocId, int ntcStatCd) throws DdmdException {
        // The four detail fields are refreshed first. The reference area then shows the latest
        // error text for status 2 and is emptied otherwise, so no text from a previously clicked
        // row remains.
        this.setDetailNTC();

        if (ntcStatCd == 2) { // 통보서 생성 실패시 에러항목 정보를 표시한다
            this.setDetailErr(ntcDocId);
        } else {
            this.referenceTextArea.setText("");
        }
    }

    private void setDetailNTC() {
        // Uses the current selection; it is reached only through tableClicked, which has already
        // returned when no row is selected.
        int index = this.table.getSelectedRow();

        String arivDt = StringHelper.nullCheck(this.table.getValueAt(index, this
                .getColumnName("arivDt")));
        String startDt = StringHelper.nullCheck(this.table.getValueAt(index, this
                .getColumnName("recpStaDt")));
        String endDt = StringHelper.nullCheck(this.table.getValueAt(index, this
                .getColumnName("recpEndDt")));
        String ntcDocId = StringHelper.nullCheck(this.table.getValueAt(index, this
                .getColumnName("ntcDocId")));

        this.receiveDateTextField.setText(arivDt);
        this.receiveStartDateTextField.setText(startDt);
        this.receiveEndDateTextField.setText(endDt);
        this.ntcDocIdTextField.setText(ntcDocId);
    }

    /**
     * 선택된 row의 문서ID로 에러 문자열을 조회해서 셋팅
     */
    private void setDetailErr(String ntcDocId) throws DdmdException {
        // Looks up the error record whose reference id is this document id; when there is none,
        // the reference area is set to an empty string.
        ErrorInfo errInfo = ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(ntcDocId);
        String errStr = "";
        if (errInfo != null) errStr = errInfo.getErrRs();
        this.referenceTextArea.setText(errStr);
    }

    /**
     * Empties the table and the detail fields; search calls it before filling in new rows.
     */
    private void clearData() {
        // 테이블 정보들을 클리어한다
        this.table.clearAllData();

        this.clearDetailData();
    }

    private void clearDetailData() {
        this.receiveDateTextField.setText("");
        this.receiveStartDateTextField.setText("");
        this.receiveEndDateTextField.setText("");
        this.ntcDocIdTextField.setText("");
        this.referenceTextArea.setText("");
    }

    /**
     * Builds the list from the date range, the sender code and the status code, then replaces
     * every row of the table.
     */
    private void search() throws DdmdException {
        // 수신 목록을 서버측에 요청한다
        Date fromDate = this.fromDt.getDate();
        if (fromDate == null) {
            SgMessageHnd.msgWarnView(this.getParentComponent(), "수신일시 형식이 잘못되었습니다.");
            return;
        }
        Date toDate = this.toDt.getDate();
        if (toDate == null) {
            SgMessageHnd.msgWarnView(this.getParentComponent(), "수신일시 형식이 잘못되었습니다.");
            return;
        }

        DmdSWInfoContainer swInfos = this.context.getDmdSWInfoContainer();

        // The table is cleared only after selectCLList returns, so a failed query leaves the
        // previous rows and details on screen.
        List<ResultDocument> receiveList =
                this.controller.selectCLList(fromDate, toDate, swInfos.getHbrCd((String) this.hbrComboBox
                        .getSelectedItem()), ClientConstants.NTC_DOC_STATUS[this.statusComboBox
                        .getSelectedIndex()]);

        // 테이블 정보들을 클리어한다
        this.clearData();

        GeneralTableModel model = this.table.getGeneralModel();

        int len = receiveList.size();
        for (int ii = 0; ii < len; ii++) {
            ResultDocument rd = receiveList.get(ii);
            String hbrCd = rd.getHbrCd();
            // The sender code is turned back into its display name; a code missing from
            // getHbrInfos gives a null name in the row.
            String hbrCdName = swInfos.getHbrInfos().get(hbrCd);
            // The claim-type code goes through Integer.parseInt before it forms the message key,
            // so "03" looks up the key ending in ".3". A non-numeric code throws
            // NumberFormatException.
            String dmdTpCdName =
                    ClientMessageResources.getString("ddmd.receive.combo.dmdtpcd."
                            + Integer.parseInt(rd.getDmdTpCd()));

            String statTxt =
                    ClientMessageResources.getString("ddmd.ntcdocgen.combo.stat."
                            + rd.getNtcStatCd());

            // Values must follow the COLUMN_KEYS order exactly, because every other method reads
            // cells by that index; the check cell starts as "N".
            Object[] rowData =
                    { "N", rd.getNtcTtl(), hbrCdName, dmdTpCdName, rd.getRecpEndDt(),
                            rd.getTrfDt(), statTxt, rd.getNtcDocCnt(), rd.getNtcFileLen(),
                            rd.getNtcDocId(), rd.getNtcStatCd(), rd.getHbrCd(),
                            rd.getRecpStaDt(), rd.getArivDt(), rd.getDmdTpCd(), rd.getYkiho() };

            model.addRow(rowData);
        }

        // The title is replaced by the count alone; for example, 12 results show "(12 건)".
        this.tablePanelTitleLabel.setText("(" + receiveList.size() + " 건)");
    }

    /**
     * 선택된 행에 대해 통보서생성
     */
    private void ntcDocGen() throws DdmdException {
        Object[] data = null;
        String ntcTtl;

        // Targets are the rows marked "Y" in the check box column, not the selected rows.
        int[] row = this.table.getCheckedRows();
        int rowLen = row.length;
        if (rowLen == 0) {
        	SgMessageHnd.msgCommonView(this.getParentFrame(), "통보서 생성 대상이 지정되지 않았습니다.");
            return;
        }

        // Rows are split by status so the user can be asked before rows already generated are
        // generated again.
        List<ResultDocument> nctGenedList = new ArrayList<ResultDocument>();
        List<ResultDocument> notNtcGenedList = new ArrayList<ResultDocument>();

        for (int i = 0; i < rowLen; i++) {
            // Each checked index picks a row from the table's data array, and the cells are read
            // by their COLUMN_KEYS positions.
            data = this.table.getArray()[row[i]];
            ntcTtl = (String) data[this.getColumnIdx("ntcTtl")];

            String ntcDocId = (String) data[this.getColumnIdx("ntcDocId")];
            // The status cell is cast to String and parsed, so it must hold the code as a numeric
            // string.
            int ntcStatCd =
                    Integer.parseInt((String) data[this.getColumnIdx("ntcStatCd")]);

            // Only the id, claim-type code, ykiho and title are copied into the ResultDocument
            // handed to the controller.
            ResultDocument rd = new ResultDocument();
            rd.setNtcDocId(ntcDocId);
            rd.setDmdTpCd((String) data[this.getColumnIdx("dmdTpCd")]);
            rd.setYkiho((String) data[this.getColumnIdx("ykiho")]);
            rd.setNtcTtl(ntcTtl);

            // 이미 통보서 생성된 항목들 표시
            if (ntcStatCd == 1) {
                // Status 1 counts as already generated and triggers the confirmation below.
                nctGenedList.add(rd);
            } else {
                notNtcGenedList.add(rd);
            }
        }

        int ntcGenCnt = nctGenedList.size();

        if (ntcGenCnt != 0) {
            // The wording depends on how many rows were checked, not on how many are already
            // generated.
            String message =
                    (rowLen == 1) ? "선택한 문서는 통보서 생성 완료 건입니다.\n재 생성 하시겠습니까?"
                            : "선택하신 문서 중 통보서 생성 완료 건이 존재합니다.\n재 생성 하시겠습니까?";

            // Declining cancels the whole batch, including the checked rows that were not
            // generated yet.
            if (!SgMessageHnd.msgCommonQue(this.getParentFrame(), message)) return;
        }

        // Rows not yet generated come first, then regenerated ones. For example, checked rows with
        // statuses 1, 0, 2 are passed in the order 0, 2, 1.
        notNtcGenedList.addAll(nctGenedList);
        // The panel is passed together with the list to zipReleaseConts.
        this.controller.zipReleaseConts(this, notNtcGenedList);
    }

    /**
     * 선택된 문서를 delflg=1로 처리하고 목록에서 제거한다.
     */
    private void delete() throws DdmdException {
        // Works on the checked ("Y") rows, like ntcDocGen, and only removes rows from the screen
        // after the server-side delete returns.
        int[] delRows = this.table.getCheckedRows();
        // With no row checked, only a message is shown and nothing is sent.
        if (delRows == null || delRows.length == 0) {
            SgMessageHnd.msgCommonView(this.getParentFrame(), "삭제 대상이 지정되지 않았습니다.");
            return;
        }
        List<Integer> targetDelRows = new ArrayList<Integer>();
        List<String> delNtcDocIds = new ArrayList<String>();
        for (int i = 0; i < delRows.length; i++) {
            int delRow = delRows[i];
            String ntcDocId = this.table.getValueAt(delRow, this.getColumnName("ntcDocId")).toString();
            targetDelRows.add(delRow);
            delNtcDocIds.add(ntcDocId);
        }
        if (delNtcDocIds.size() == 0) return;

        // Boxed into Integer[] so the row indices can be sorted before the removal loop below.
        Integer[] rows = targetDelRows.toArray(new Integer[targetDelRows.size()]);
        // Sends every checked id with flag 1; if this throws, no row is removed from the table.
        this.controller.deleteList(delNtcDocIds, 1);

        // Rows are removed in ascending order, and each removal shifts every later row up by one,
        // so the i-th target sits at rows[i] - i. For example, checked rows 2, 5 and 7 are
        // removed at 2, then 4 (the old 5), then 5 (the old 7). Without the sort the offset would
        // point at the wrong rows.
        Arrays.sort(rows);
        int len = rows.length;
        for (int i = 0; i < len; i++) {
            // Before removing a row, the id at the shifted position is read again and checked
            // against the ids just sent.
            String ntcDocId = (String) this.table.getValueAt(rows[i] - i, this.getColumnName("ntcDocId"));
            logger.debug("remove ntcDocId = " + ntcDocId);
            if (delNtcDocIds.contains(ntcDocId)) this.table.getGeneralModel().removeRow(rows[i] - i);
        }
        // The detail fields are emptied because the row they showed may have been removed.
        this.clearDetailData();
        // Unlike search, the title here joins the list label resource with the remaining row
        // count.
        this.tablePanelTitleLabel.setText(ClientMessageResources.getString("ddmd.agent.presentation.frame.ntcReceivedList")
                + " ("
                + this.table.getRowCount() + " 건)");
    }

    /**
     * 해당 column key에 대한 column name을 얻는다.
     */
    private String getColumnName(String key) {
        // Returns the header text, which the table uses as the column identifier in getColumn and
        // getValueAt.
        return COLUMN_HEADERS[columnKeymap.get(key)];
    }

    /**
     * 해당 column key에 대한 컬럼 index를 구한다.
     */
    public int getColumnIdx(String key){
        // Returns the position in COLUMN_KEYS, used as an index into row arrays and model columns.
        return columnKeymap.get(key);
    }

    /**
     * rd에 해당하는 id에 일치하는 row를 화면에 반영한다.
     */
    public void setValue(ResultDocument rd) {
       // A null document is logged and ignored, leaving the table unchanged.
       if(rd == null ){
           logger.debug("rd is null");
           return;
       }

       String ntcDocId = rd.getNtcDocId();
       GeneralTableModel model = this.table.getGeneralModel();
       logger.debug(rd.toString());
       int len = this.table.getRowCount();
       // Scans the rows for the first one whose hidden id equals the document's id. Only the
       // generation time, status text and raw status code are updated, and the loop stops after
       // that row; with no match nothing changes.
       for (int i = 0 ; i < len ; i++){
           if (ntcDocId.equals(this.table.getValueAt(i, this.getColumnName("ntcDocId")))) {
               model.setValueAt(rd.getTrfDt(), i, this.getColumnIdx("trfDt"));
               String statTxt =
                   ClientMessageResources.getString("ddmd.ntcdocgen.combo.stat."
                           + rd.getNtcStatCd());
               model.setValueAt(statTxt, i, this.getColumnIdx("statTxt"));
               // The raw code is stored as well, so later calls to tableClicked and ntcDocGen see
               // the new status.
               model.setValueAt(rd.getNtcStatCd(), i, this.getColumnIdx("ntcStatCd"));
               return;
           }
       }
    }
}
