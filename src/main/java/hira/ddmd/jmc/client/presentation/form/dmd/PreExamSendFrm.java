/*
 * Swing panel for the pre-check send screen. It lists request documents filtered by creation-date
 * range, destination and status, and lets the user check rows to send or delete them through
 * SendController. A search, run by afterOpened or the search button, clears the form and fills the
 * main table with one row per RequestDocument, in COLUMN_KEYS order; columns from HIDDEN_START_IDX
 * on are zero-width but still hold values that later steps read back. Selecting a row by mouse
 * outside the check column, or by the up/down keys, loads the detail area. Sending validates the
 * institution type and stored institution codes, asks about resends or duplicates, then hands the
 * documents to the controller; deleting asks for confirmation and then always re-runs the search.
 */
package hira.ddmd.jmc.client.presentation.form.dmd;

import com.toedter.calendar.JDateChooser;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.model.dto.ErrorInfo;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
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
import hira.ddmd.jmc.client.presentation.controller.dmd.SendController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.FileUtil;
import hira.ddmd.jmc.client.util.StringHelper;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.dto.DmdRef;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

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
import javax.swing.table.DefaultTableColumnModel;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * <pre>
 * JMC Agent 시스템 > 사전점검 송신 Form
 * </pre>
 */
@SuppressWarnings("serial")
public class PreExamSendFrm extends AbstractPanel implements DmdFrm, ActionListener {
    /** logger */
    private final Logger logger = Logger.getLogger("DMD");
    /**
     * The controller is built with this panel, and every list, detail, send and delete request in
     * this form goes through this one instance.
     */
    private final SendController cont = new SendController(this);
    /**
     * Shared client context, read in selectList to translate destination names and type codes; the
     * constructor reads the same singleton directly.
     */
    private ClientContext context = ClientContext.getInstance();
    private JDateChooser fromDt;
    private JDateChooser toDt;
    /**
     * Index 0 is the "total" entry and means no destination filter; later items are display names
     * sorted by destination code, not by name.
     */
    private JComboBox hbrComboBox;
    /**
     * Item i is the label for ClientConstants.DMD_STATUS[i], and selectList maps the selected
     * index back through that same array, so the two orders must stay aligned.
     */
    private JComboBox statusComboBox;
    private JButton searchButton;
    private JButton testSendButton;
    private JButton deleteButton;
    private JButton closeButton;
    /**
     * Starts with the list title, but each search overwrites its text with the row count.
     */
    private JLabel tablePanelTitleLabel;
    private DdmdSortTable table;

    /**
     * The header text doubles as the column identifier: getColumnName returns it, and the table's
     * getColumn and getValueAt look columns up by it, so headers must stay unique.
     */
    private static final String[] COLUMN_HEADERS = {
        "선택", "제목", "수신처", "송신구분", "생성일시", "송신일시", "상태",
        "문서 수", "파일크기", "문서ID", "첨부파일 수", "송신시작일시", "상태코드",
        "송신번호", "진료개시일", "진료종료일", "송신구분CD", "sw수신처", "요양기호" };

    /**
     * One width per header (19 entries). Entries from index 9 on are 0, matching HIDDEN_START_IDX,
     * and the constructor also forces those columns to zero width.
     */
    private static final int[] COLUMN_WIDTHS = {
        25, 190, 55, 75, 120, 120, 65, 50, 61, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /** table column key */
    private static final String[] COLUMN_KEYS = {
        "chk", "dmdTtl", "hbrCd", "dmdTpCd", "regDt", "sndDt", "stat",
        "dmdDocCnt", "totFileSz", "dmdDocId", "apndFileCnt", "sndStaDt", "statCd",
        "dmdNos", "diagFrDd", "diagEndDd", "dmdTpCdVal", "swHbrCd", "ykiho" };

    /** 화면에서 숨겨질 table column 시작 index */
    private static final int HIDDEN_START_IDX = 9;

    /** key : Index of COLUMN_KEYS */
    private static Map<String, Integer> columnKeymap = new HashMap<String, Integer>();

    /**
     * Read-only detail fields, filled by setDetailDMD and cleared by selectDetail and clearData
     * before each load.
     */
    private JTextField textFieldDmdDocId;
    private JTextField reSndCntText;
    private JTextField sndStartDtText;
    private JTextField sndEndDtText;
    private JTextArea errTA;
    /**
     * Sub-tables in the detail area, refilled by setInfoListTp for the selected document.
     */
    private DdmdSortTable docTable;
    private DdmdSortTable attachTable;
    private JLabel attachLabel;
    /**
     * Kept as fields because the init methods look up their second column by this header text.
     */
    private String[] docInfoHeader;
    private String[] attachHeader;

    static {
        // Maps each key to its position, for example "dmdDocId" to 9 and "statCd" to 12. It relies
        // on COLUMN_KEYS having the same length as COLUMN_HEADERS; a shorter key array would throw
        // during class initialization.
        for (int i = 0; i < PreExamSendFrm.COLUMN_HEADERS.length; i++) {
            columnKeymap.put(PreExamSendFrm.COLUMN_KEYS[i], i);
        }
    }

    /**
     * <pre>
     * Create the panel
     * </pre>
     *
     */
    @SuppressWarnings("unchecked")
    public PreExamSendFrm() {
        // Null layout: every child below is placed with absolute bounds, inside an 800 by 585
        // preferred area.
        setLayout(null);
        setPreferredSize(new Dimension(800, 585));
        setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);

        JPanel searchPanel = new SubPanel();
        searchPanel.setBounds(12, 10, 776, 38);
        this.add(searchPanel);
        searchPanel.setLayout(null);

        JLabel dateLabel = new SubLabel("생성일자");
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

        SubLabel hbrLabel = new SubLabel("수신처");
        hbrLabel.setBounds(335, 10, 46, 15);
        searchPanel.add(hbrLabel);

        this.hbrComboBox = new ComboBox();
        this.hbrComboBox.setBounds(393, 6, 100, 23);
        searchPanel.add(this.hbrComboBox);
        this.hbrComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);

        // If no SW info container exists, the destination combo holds only the "total" item.
        DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
        this.hbrComboBox.addItem(ClientMessageResources.getString("ddmd.agent.global.txt.total"));
        if (swInfos != null) {
            Map<String, String> hbrInfos = swInfos.getHbrInfos();
            List<String> sortedHbrCds = new ArrayList<String>();
            sortedHbrCds.addAll(hbrInfos.keySet());
            // Sorting the codes fixes the combo order. selectList turns the chosen display name
            // back into a code through getHbrCd rather than by index.
            Collections.sort(sortedHbrCds);

            for (String hbrCd : sortedHbrCds) {
                this.hbrComboBox.addItem(hbrInfos.get(hbrCd));
            }
        }

        JLabel label1 = new SubLabel("상태");
        label1.setBounds(526, 10, 34, 15);
        searchPanel.add(label1);

        this.statusComboBox = new ComboBox();
        this.statusComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        this.statusComboBox.setBounds(572, 6, 105, 23);
        searchPanel.add(this.statusComboBox);

        // Labels are looked up by the numeric status value, so each DMD_STATUS entry needs a
        // matching message key.
        for (int i = 0; i < ClientConstants.DMD_STATUS.length; i++) {
            this.statusComboBox.addItem(ClientMessageResources.getString("ddmd.agent.combo.dmdstat."
                + ClientConstants.DMD_STATUS[i]));
        }

        this.searchButton = new Button("button.search");
        // The custom Button sizes itself from its resource key, so its own width and height are
        // reused for the bounds.
        this.searchButton.setBounds(700, 7, this.searchButton.getWidth(), this.searchButton.getHeight());
        searchPanel.add(this.searchButton);
        this.searchButton.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        buttonPanel.setBounds(12, 58, 776, 21);
        this.add(buttonPanel);
        buttonPanel.setLayout(null);

        // Buttons are laid out right to left from x=700. Each one moves the cursor left by its
        // width plus 2 px, so with a 60 px delete button and an 80 px send button, delete sits at
        // 638 and send at 556.
        int idx = 700;
        int padding = 2;

        this.closeButton = new Button("button.close");
        this.closeButton.setBounds(idx, 0, this.closeButton.getWidth(), this.closeButton.getHeight());
        buttonPanel.add(this.closeButton);
        this.closeButton.addActionListener(this);

        this.deleteButton = new Button("button.delete");
        idx -= (padding + this.deleteButton.getWidth());
        this.deleteButton.setBounds(idx, 0, this.deleteButton.getWidth(), this.deleteButton.getHeight());
        buttonPanel.add(this.deleteButton);
        this.deleteButton.addActionListener(this);

        this.testSendButton = new Button("button.pre.exam.send");
        idx -= (padding + this.testSendButton.getWidth());
        this.testSendButton.setBounds(idx, 0, this.testSendButton.getWidth(), this.testSendButton.getHeight());
        buttonPanel.add(this.testSendButton);
        this.testSendButton.addActionListener(this);

        tablePanelTitleLabel = new Label("title.pre.dmd.doc");
        tablePanelTitleLabel.setBounds(12, 89, 780, 15);
        this.add(tablePanelTitleLabel);

        JPanel tablePanel = new JPanel();
        tablePanel.setBounds(12, 114, 780, 195);
        this.add(tablePanel);

        // The anonymous subclass reads the table field, which is safe because changeSelection only
        // runs after this assignment finishes.
        this.table = new DdmdSortTable(COLUMN_HEADERS) {
                @Override
                public void changeSelection(int rowIndex, int columnIndex,
                        boolean toggle, boolean extend) {
                    // row select, column selection
                    super.changeSelection(rowIndex, columnIndex, toggle, extend);

                    // A click on column 0 flips that row's value between "Y" and "N". Any other
                    // value, null included, becomes "Y". sendList and deleteData act on the
                    // rows holding "Y", not on the table's selected rows.
                    if (columnIndex == 0) {
                        // check box 컬럼 선택
                        String value = (String) table.getValueAt(rowIndex, columnIndex);

                        // 반대값을 넣어줌
                        value = "Y".equals(value) ? "N" : "Y";
                        // Writing through setValueAt changes the model cell directly, even though
                        // every column, this one included, is marked non-editable further down.
                        table.setValueAt(value, rowIndex, 0);

                        // 헤더의 전체 선택/해제 처리
                        CheckBoxHeaderRenderer headerRenderer = (CheckBoxHeaderRenderer) table
                            .getColumnModel().getColumn(0).getHeaderRenderer();

                        // If every row is selected and the header box is clear, the header is set;
                        // in any other case where the header is set, it is cleared. The repaint is
                        // needed because the header renderer is not redrawn on its own.
                        if (
                            (table.getSelectedRowCount() == table.getRowCount())
                                && !headerRenderer.isSelected()) {
                            // 선택한 개수 = 전체 개수 이고 헤더가 선택되지 않은 상태이면 헤더를 선택
                            headerRenderer.setSelected(true);
                            table.getTableHeader().repaint();

                        } else if (headerRenderer.isSelected()) {
                            // 그 외에 헤더가 선택된 상태이면 헤더 선택 해제
                            headerRenderer.setSelected(false);
                            table.getTableHeader().repaint();
                        }
                    }
                }
            };

        tablePanel.setLayout(new BorderLayout(0, 0));

        // The vertical scrollbar is always shown, so the viewport width does not change when the
        // row count crosses the visible height.
        JScrollPane scrollPane = new JScrollPane(this.table);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tablePanel.add(scrollPane);

        this.table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // With auto-resize off, the fixed widths from COLUMN_WIDTHS hold and the table scrolls
        // sideways instead of squeezing columns.
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int col = this.table.getColumnCount();
        for (int i = 0; i < col; i++) {
            this.table.setColumnEditable(i, false); // 컬럼 에디팅 안되게
            this.table.setPreferredWidth(i, COLUMN_WIDTHS[i]);
        }

        // Hides dmdDocId through ykiho. They stay in the model, and tableClicked, setDetailDMD,
        // sendList and deleteData read them back by name or index.
        for (int i = PreExamSendFrm.HIDDEN_START_IDX; i < col; i++) {
            this.table.setColumnWidthZero(this.table.getColumnName(i));
        }

        // set table
        CheckBoxCellRenderer checkBoxRenderer = new CheckBoxCellRenderer(SwingConstants.CENTER);
        // Column 0 gets a checkbox header, a checkbox cell editor and a centered checkbox
        // renderer. The cells themselves hold the strings "Y" and "N" set in selectList and
        // flipped in changeSelection.
        this.table.getColumn(this.getColumnName("chk")).setHeaderRenderer(
            new CheckBoxHeaderRenderer(this.table));

        this.table.getColumn(this.getColumnName("chk")).setCellEditor(
            new DefaultCellEditor(new JCheckBox()));
        this.table.getColumn(this.getColumnName("chk")).setCellRenderer(checkBoxRenderer);

        // Must run after the table exists, because it looks up columns by their header names.
        this.setCellRenderer();

        this.table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent event) {
                    // Clicks on the check column only toggle the mark handled in changeSelection
                    // and do not reload the detail area.
                    if (table.columnAtPoint(event.getPoint()) == 0) {
                        return;
                    }

                    tableClicked();
                }
            });
        
        // Moving the selection with the arrow keys reloads the detail area, as a click does. Using
        // keyReleased means the selection has already moved when tableClicked reads it.
        this.table.addKeyListener(new KeyAdapter(){
            @Override
            public void keyReleased(KeyEvent e) {
                int keyCode = e.getKeyCode();
                if(keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN){
                    tableClicked();
                }
            }
        });

        JLabel detailPanelTitleLabel = new Label("title.pre.dmd.doc.info");
        detailPanelTitleLabel.setBounds(12, 324, 776, 15);
        this.add(detailPanelTitleLabel);

        JPanel detailPanel = new SubPanel();
        detailPanel.setBounds(12, 349, 776, 225);
        this.add(detailPanel);
        detailPanel.setLayout(null);

        JLabel labelDmdDocId = new SubLabel("문서 ID");
        labelDmdDocId.setBounds(595, 10, 60, 15);
        detailPanel.add(labelDmdDocId);

        // The ID field is filled from the selected row's hidden dmdDocId column in setDetailDMD.
        textFieldDmdDocId = new TextField();
        textFieldDmdDocId.setHorizontalAlignment(SwingConstants.CENTER);
        textFieldDmdDocId.setEditable(false);
        textFieldDmdDocId.setColumns(10);
        textFieldDmdDocId.setBounds(665, 7, 105, 21);
        detailPanel.add(textFieldDmdDocId);

        JLabel sndStartLabel = new SubLabel("송신 시작 일시");
        sndStartLabel.setBounds(12, 10, 90, 15);
        detailPanel.add(sndStartLabel);

        sndStartDtText = new TextField();
        sndStartDtText.setHorizontalAlignment(SwingConstants.CENTER);
        sndStartDtText.setEditable(false);
        sndStartDtText.setBounds(112, 7, 115, 21);
        detailPanel.add(sndStartDtText);
        sndStartDtText.setColumns(10);

        JLabel sndEndLabel = new SubLabel("송신 종료 일시");
        sndEndLabel.setBounds(242, 10, 90, 15);
        detailPanel.add(sndEndLabel);

        sndEndDtText = new TextField();
        sndEndDtText.setHorizontalAlignment(SwingConstants.CENTER);
        sndEndDtText.setEditable(false);
        sndEndDtText.setBounds(342, 7, 115, 21);
        detailPanel.add(sndEndDtText);
        sndEndDtText.setColumns(10);

        JLabel reSndCntLabel = new SubLabel("재전송횟수");
        reSndCntLabel.setBounds(472, 10, 68, 15);
        detailPanel.add(reSndCntLabel);

        reSndCntText = new TextField();
        reSndCntText.setHorizontalAlignment(SwingConstants.CENTER);
        reSndCntText.setEditable(false);
        reSndCntText.setBounds(552, 7, 30, 21);
        detailPanel.add(reSndCntText);
        reSndCntText.setColumns(10);

        JLabel refLabel = new SubLabel("참조");
        refLabel.setBounds(12, 37, 120, 15);
        detailPanel.add(refLabel);

        JLabel reqDocListLabel = new SubLabel("청구문서 목록");
        reqDocListLabel.setBounds(12, 92, 120, 15);
        detailPanel.add(reqDocListLabel);

        attachLabel = new SubLabel("첨부파일 목록");
        attachLabel.setBounds(400, 92, 120, 15);
        detailPanel.add(attachLabel);

        // Scroll pane for the error text area. Its borders are removed so it blends with the
        // detail panel.
        JScrollPane scrollPane1 = new JScrollPane();
        scrollPane1.setBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane1.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane1.setBounds(112, 37, 658, 45);
        detailPanel.add(scrollPane1);

        // Shows the most recent error reason loaded by setDetailErr. It stays empty for status 1
        // and when no error record exists.
        this.errTA = new TextArea();
        this.errTA.setEditable(false);
        scrollPane1.setViewportView(this.errTA);

        /**** 청구문서 목록 테이블 *****/
        docInfoHeader = new String[] { "문서 명", "문서 수" };
        // Lists the selected document's document entries (name and count); setInfoListTp fills it
        // with rows of type DMD_INFO_TP_DOC.
        docTable = new DdmdSortTable(docInfoHeader);
        JScrollPane docListScrollPnl = new JScrollPane(docTable);
        docListScrollPnl.setBounds(12, 117, 370, 98);
        detailPanel.add(docListScrollPnl);

        /**** 첨부파일 목록 테이블 *****/
        attachHeader = new String[] { "첨부파일 명", "파일 크기" };
        // Lists the selected document's attachments (name and formatted size); setInfoListTp fills
        // it with rows of type DMD_INFO_TP_ATTACH.
        attachTable = new DdmdSortTable(attachHeader);
        JScrollPane attachDocListScrollPnl = new JScrollPane(attachTable);
        attachDocListScrollPnl.setBounds(400, 117, 370, 98);
        detailPanel.add(attachDocListScrollPnl);
        
        // These must run after both sub-tables exist, since they read column counts and look up
        // columns by header.
        setDocTableInit();
        setAttachTableInit();
    }

    /**
     * <pre>
     * 컬럼 별 renderer 지정
     * </pre>
     */
    private void setCellRenderer() {
        // 문자열 가운데 정렬
        DdmdCellRenderer center = new DdmdCellRenderer(SwingConstants.CENTER);
        // Centered text columns. The renderer instance is shared, which is fine because these
        // columns use the same alignment and no formatting.
        this.table.getColumn(this.getColumnName("hbrCd")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("dmdTpCd")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("dmdDocId")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("stat")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("regDt")).setCellRenderer(center);
        this.table.getColumn(this.getColumnName("sndDt")).setCellRenderer(center);

        // 숫자 컬럼
        DdmdCellRenderer trailing = new DdmdCellRenderer(SwingConstants.CENTER, DdmdCellRenderer.FORMAT_NUMBER);
        // Count columns use the number format. The variable is named trailing, but the alignment
        // is centered.
        this.table.getColumn(this.getColumnName("dmdDocCnt")).setCellRenderer(trailing);
        this.table.getColumn(this.getColumnName("apndFileCnt")).setCellRenderer(trailing);

        // 파일크기 - 우측 정렬
        this.table.getColumn(this.getColumnName("totFileSz")).setCellRenderer(
            new DdmdCellRenderer(SwingConstants.RIGHT, DdmdCellRenderer.FORMAT_FILE_SIZE));
    }

    /**
     * <pre>
     * 입력조건 초기화
     * </pre>
     */
    private void initCondition() {
        // 조건 클리어
        this.hbrComboBox.setSelectedIndex(0);
        // Index 0 of the status combo stands for DMD_STATUS[0], whatever that filter value is.
        this.statusComboBox.setSelectedIndex(0);
        // 생성일자 3개월 기본 설정
        Calendar cal = new GregorianCalendar();
        // Calendar.add rolls back the month and clamps the day to the last valid day of the target
        // month when that month is shorter.
        cal.add(Calendar.MONTH, -3); // 3개월
        this.fromDt.setDate(cal.getTime());
        this.toDt.setDate(new Date());
    }

    /** {@inheritDoc} */
    @Override
    public void afterOpened() {
        // The filters must be reset first, because doClick fires actionPerformed on this same
        // thread and runs selectList with the new dates.
        this.initCondition();
        this.searchButton.doClick();
    }

    /** {@inheritDoc} */
    public String getTitle() {
        // Fixed title string; nothing in it depends on the form's state.
        return "사전점검 송신                                                                                            고객센터 0000-0000(0)";
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent event) {
        // All four buttons share this listener, and the event source decides the action. A
        // DdmdException from send or delete is logged and shown instead of being propagated.
        Object object = event.getSource();
        if (object == searchButton) {
            // 목록 조회
            this.selectList(1);
        } else if (object == testSendButton) {
            // 선택한 데이타 전송
            try {
                // The literal "1" becomes the dmdTpCd of every RequestDocument built in sendList;
                // the row's own stored type code is not used there.
                this.sendList("1");
            } catch (DdmdException e) {
                this.processError(e, "청구문서 송신(사전점검) 중 오류가 발생하였습니다");
            }
        } else if (object == deleteButton) {
            // 선택한 데이타 삭제
            try {
                this.deleteData();
            } catch (DdmdException e) {
                this.processError(e, "청구문서 삭제 중 오류가 발생하였습니다");
            }
        } else if (object == closeButton) {
            // 닫기
            this.close();
        }
    }

    /**
     * The message argument goes only to the log. The dialog shows the exception through
     * SgMessageHnd.
     */
    private void processError(DdmdException e, String message) {
        logger.error(message, e);
        SgMessageHnd.msgErrorView(this, e);
    }

    /**
     * COLUMN_KEYS의 key에 해당하는 컬럼 헤더명
     */
    private String getColumnName(String key) {
        // An unknown key makes columnKeymap.get return null, and the array index unboxing then
        // throws NullPointerException.
        return COLUMN_HEADERS[columnKeymap.get(key)];
    }

    /**
     * Returns the model index of the key's column, which sendList uses against the raw row arrays
     * from getArray(). An unknown key throws NullPointerException on unboxing.
     */
    public int getColumnIdx(String key) {
        return columnKeymap.get(key);
    }

    @SuppressWarnings("unused")
    private void searchStatus() throws DdmdException {
        // 송신 성공건의 접수현황 조회
        try {
            List<RequestDocument> data = cont.searchSendSuccList();
            if ((data != null) && (data.size() > 0)) {
                List<DmdRef> dmdRefs = new ArrayList<DmdRef>(data.size());
                Iterator<RequestDocument> it = data.iterator();
                while (it.hasNext()) {
                    RequestDocument rd = it.next();
                    DmdRef dmdref = new DmdRef();
                    dmdref.setDmdDocId(rd.getDmdDocId());
                    dmdref.setYkiho(rd.getYkiho());
                    dmdref.setDmdTpCd(rd.getDmdTpCd());
                    dmdRefs.add(dmdref);
                }
                this.cont.sendDmdStatus(dmdRefs);
            }
        } catch (Throwable t) {
            // <SVR_1107>   청구문서 접수현황 조회 도중 오류가 발생하였습니다.
            logger.error("접수현황 조회 처리 실패", t);
            throw new DdmdException(1107,
                "청구문서 접수현황 조회 도중 오류가 발생하였습니다.", t);
        }
    }

    /**
     *  청구문서 접수 1단계
     */
    private void sendList(String dmdTpCd) throws DdmdException {
        // getCheckedRows supplies the rows marked "Y" in column 0. With none marked, a message is
        // shown and nothing is sent.
        int[] row = this.table.getCheckedRows();
        int rowLen = row.length;
        if (rowLen == 0) {
            SgMessageHnd.msgCommonView(this.getParentFrame(), "송신 대상이 지정되지 않았습니다.");
            return;
        }

        List<RequestDocument> rds = new ArrayList<RequestDocument>(rowLen);
        // The current institution code is read once and reused for the type check, the per-row
        // code comparison and every RequestDocument.
        String ykiho = SystemInfoController.getYkiho();
        int type = SystemInfoController.getYkihoType(ykiho);
        logger.debug("요양기관구분: " + type);
        
        Date releaseDate;
        Date today = Calendar.getInstance().getTime();
        
        // The type value decides access: 0 refuses outright; 2 and 3 share one service start month
        // and 4 has another, and before it the send is refused; any other value passes with no
        // check.
        switch(type) {
            case 0:
                SgMessageHnd.msgCommonView(this.getParentFrame(),
                "사전점검서비스를 이용할 수 없습니다.");
                return;
            case 2:
            case 3:
                try {
                    // yyyyMM parsing gives midnight on the first day of that month in the default
                    // time zone, so the service is refused until that instant. The parse of a
                    // fixed literal is not expected to fail, so a failure is rethrown unchecked.
                    releaseDate = new SimpleDateFormat("yyyyMM").parse("201107");
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                } 
                
                if (today.before(releaseDate)) {
                    SgMessageHnd.msgCommonView(this.getParentFrame(),
                            "약국, 보건급 요양기관은 사전점검서비스를 사용할 수 없습니다. (서비스 개시일: 2011년 7월)");
                    return;
                }
                break;
            case 4:
                try {
                    // Same start-month check as above, with this type's own start month.
                    releaseDate = new SimpleDateFormat("yyyyMM").parse("201208");
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                } 
                
                if (today.before(releaseDate)) {
                    SgMessageHnd.msgCommonView(this.getParentFrame(),
                            "의원급 요양기관은 사전점검서비스를 사용할 수 없습니다.(서비스 개시일: 2012년 8월)");
                    return;
                }
                break;
            default:
        }

        for (int i = 0; i < rowLen; i++) {
            // Each checked index is used directly against getArray(), and each cell is cast to
            // the type that selectList stored for that column.
            Object[] data = this.table.getArray()[row[i]];

            // The statCd cell holds whatever selectList stored from getDmdStatCd, and it is cast
            // straight to Integer here.
            int stat = ((Integer) data[this.getColumnIdx("statCd")]).intValue();
            
            String dmdTtl = (String) data[this.getColumnIdx("dmdTtl")];
            String dmdDocId = (String) data[this.getColumnIdx("dmdDocId")];
            
            // Always returns a Properties object. It is empty when the document has no .dat file
            // or the file cannot be read, and then no earlier code is found below.
            Properties docDatProperties = loadDmdDataProperties(dmdDocId);

            // 상태코드 1, 3인 청구문서는 로컬에 요양기호 정보가 있으면 한번더 체크해 준다.
            if ((stat == 1) || (stat == 3)) {
                // Only documents in status 1 or 3 with a recorded earlier institution code are
                // compared. The comparison ignores case, and a null current code never matches a
                // recorded one.
                String oldYkiho = docDatProperties.getProperty("ykiho");
                logger.debug("이전 전송 시 요양기관기호: " + oldYkiho);
                if (oldYkiho != null) {
                    boolean equalsYkiho = false;
                    if(ykiho != null) {
                        equalsYkiho = ykiho.equalsIgnoreCase(oldYkiho);
                    } else if(oldYkiho != null) {
                        equalsYkiho = oldYkiho.equalsIgnoreCase(ykiho);
                    }

                    if (!equalsYkiho) {
                        SgMessageHnd.msgCommonView(this.getParentComponent(), "[" + dmdTtl
                            + "] 문서는 기존에 다른 요양기호로 청구완료된 상태입니다");
                        // Only this row is skipped after the message. The remaining checked rows
                        // are still checked and sent.
                        continue;
                    }
                }
            }
            
            // table data
            RequestDocument rd = new RequestDocument();
            // The request carries the current institution code and the type code passed in, not
            // the row's stored ones. Count and size cells are cast to the Integer and Long types
            // that selectList stored.
            rd.setDmdDocId(dmdDocId);
            rd.setDmdTpCd(dmdTpCd);
            rd.setDmdTtl(dmdTtl);
            rd.setDmdDocCnt((Integer) data[this.getColumnIdx("dmdDocCnt")]);
            rd.setApndFileCnt((Integer) data[this.getColumnIdx("apndFileCnt")]);
            rd.setYkiho(ykiho);
            rd.setTotFileSz((Long) data[this.getColumnIdx("totFileSz")]);

            rd.setDiagFrDd((String) data[this.getColumnIdx("diagFrDd")]);
            rd.setDiagEndDd((String) data[this.getColumnIdx("diagEndDd")]);
            rd.setSwHbrCd((String) data[this.getColumnIdx("swHbrCd")]);
            rd.setDmdNos((String) data[this.getColumnIdx("dmdNos")]);
            
            rds.add(rd);
        }

        // If every checked row was skipped, nothing is sent and no further message is shown.
        if (rds.size() > 0) {
           // This notice is informational only and is shown before the resend and duplicate
           // checks, whatever they then decide.
           SgMessageHnd.msgCommonView(this.getParentFrame(), 
            "사전점검 서비스를 위한 송신 작업을 수행합니다.\n\n" +
            "사전점검 송신 건은 청구와 연계되지 않으며\n" +
            "실제 청구는 청구메뉴에서만 가능합니다.");
            // 청구문서 송신 클릭 시 처리 프로세스
                        
            // 1. 재전송일 경우 체크
            boolean isExistInfoMsg = false;
            // A non-empty result means resend questions apply. Declining stops the whole batch,
            // and accepting also skips the duplicate check in step 2.
            String message = cont.checkReSndList(rds);
            if (message.length() > 0) {
                isExistInfoMsg = true;
                if (!SgMessageHnd.msgCommonQue(this.getParentFrame(), message)) {
                    return;
                };
            }
            
            // 2. 기 전송건 체크
            if (!isExistInfoMsg) {
                // Runs only when no resend message appeared. Declining here also cancels the whole
                // send.
                message = cont.checkDpSndList(rds);
                if (message.length() > 0) {
                    if (!SgMessageHnd.msgCommonQue(this.getParentFrame(), message)) {
                        return;
                    }
                };           
            }
            
            // 3. 청구문서 송신 시작
            this.cont.sendDmdDocs(rds);
        }
    }

    /**
     * Reads <dmd directory>/<id>/<id>.dat; for an id of "D1" that is D1/D1.dat under the dmd
     * directory.
     */
    private Properties loadDmdDataProperties(String dmdDocId) {
        String dmdDir = SystemInfoController.getDmdDirectoryPath();
        File docDir = new File(dmdDir, dmdDocId);
        File docDatFile = new File(docDir, dmdDocId + ".dat");
        Properties docDatProperties = new Properties();
        if (docDatFile.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(docDatFile);
                docDatProperties.load(in);
            } catch (IOException e) {
                // Read errors are printed and not rethrown, so the caller gets whatever properties
                // loaded before the failure.
                e.printStackTrace();
            } finally {
                // closeQuietly accepts the null stream left when FileInputStream could not be
                // opened.
                IOUtils.closeQuietly(in);
            }
        }
        return docDatProperties;
    }

    public void deleteData() throws DdmdException {
        // Acts on rows marked "Y", not on the highlighted selection.
        int[] delRows = this.table.getCheckedRows();
        if (delRows.length == 0) {
            SgMessageHnd.msgCommonView(this.getParentFrame(), "삭제 대상이 지정되지 않았습니다.");
            return;
        }

        // get ids, Title
        List<String> delIds = new ArrayList<String>();
        List<String> delTitles = new ArrayList<String>();
        String message;
        for (int i = 0; i < delRows.length; i++) {
            // Values are read by header name through DdmdSortTable, so the hidden dmdDocId column
            // still supplies the ID.
            delIds.add((String) this.table.getValueAt(delRows[i], this.getColumnName("dmdDocId")));
            delTitles.add((String) this.table.getValueAt(delRows[i],
                    this.getColumnName("dmdTtl")));
        }

        // 삭제 메세지 표시
        message = delTitles.get(0);
        if (delTitles.size() > 1) {
            message += (" 외 " + (delTitles.size() - 1) + " 건");
        }
        
        if (SgMessageHnd.msgCommonQue(this, "선택한 문서[" + message + "]를 삭제 하시겠습니까?")) {
            // The second argument is passed as 0 to the controller's delete call.
            this.cont.deleteList(delIds, 0);
        }
        // The list is searched again whether or not the user confirmed, which also clears the
        // check marks and the detail area.
        this.selectList(2);
    }

    
    /**
     * <pre>
     * 청구문서 목록 조회
     * </pre>
     *
     * @param sndStatusFlg
     */
    public void selectList(int sndStatusFlg) {
        // The date choosers return null when their text is not a valid date, and the search is
        // then cancelled with a warning.
        Date fromDate = this.fromDt.getDate();
        if (fromDate == null) {
            SgMessageHnd.msgWarnView(this.getParentComponent(), "생성일자 형식이 잘못되었습니다.");
            return;
        }
        Date toDate = this.toDt.getDate();
        if (toDate == null) {
            SgMessageHnd.msgWarnView(this.getParentComponent(), "생성일자 형식이 잘못되었습니다.");
            return;
        }

        try {
            String ykiho = SystemInfoController.getYkiho();
            String sHbrCd = null;
            DmdSWInfoContainer swInfos = this.context.getDmdSWInfoContainer();

            // Index 0 means all destinations and leaves sHbrCd null. Otherwise the display name is
            // turned back into its code.
            if (this.hbrComboBox.getSelectedIndex() > 0) {
                sHbrCd = swInfos.getHbrCd((String) this.hbrComboBox.getSelectedItem());
            }

            // The status index maps through DMD_STATUS to the numeric status value used as the
            // filter.
            int dmdStatCd = ClientConstants.DMD_STATUS[this.statusComboBox.getSelectedIndex()];

            List<RequestDocument> data = cont.selectList(fromDate, toDate, sHbrCd, dmdStatCd, ykiho);

            // The form is cleared only after the query returns, so a failing query leaves the
            // previous rows on screen.
            this.clearData();

            GeneralTableModel model = this.table.getGeneralModel();

            // 데이타 재구성
            for (RequestDocument rd : data) {
                String hbrCd = rd.getHbrCd();
                String hbrCdName = swInfos.getHbrInfos().get(hbrCd);

                String statTxt = ClientMessageResources
                    .getString("ddmd.agent.combo.dmdstat." + rd.getDmdStatCd());

                // Cell order must match COLUMN_KEYS exactly, because sendList reads cells by index
                // and casts them. Each row starts unchecked ("N"), the sndDt column gets the send
                // end time, and the ykiho column gets the current institution code rather than a
                // per-document value.
                Object[] rowData = {
                    "N", rd.getDmdTtl(), hbrCdName,
                    swInfos.getDmdTps().get(rd.getDmdTpCd()), rd.getRegDt(), rd.getSndEndDt(),
                    statTxt, rd.getDmdDocCnt(), rd.getTotFileSz(), rd.getDmdDocId(), rd.getApndFileCnt(),
                    rd.getSndStaDt(), rd.getDmdStatCd(), rd.getDmdNos(),
                    rd.getDiagFrDd(), rd.getDiagEndDd(), rd.getDmdTpCd(), rd.getSwHbrCd(), 
                    ykiho };
                model.addRow(rowData);
            }

            // Replaces the title text with the row count, for example 12 rows gives " (12 건)".
            this.tablePanelTitleLabel.setText(" (" + data.size() + " 건)");
        } catch (Throwable t) {
            logger.error("청구문서 목록 처리 실패", t);
            // Any failure, including one while building rows, is logged and shown as one generic
            // error dialog. Rows added before the failure stay in the table.
            JOptionPane.showMessageDialog(this.getParentComponent(), 
                "데이터 조회 수행 중 오류가 발생하였습니다", "오류", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * <pre>
     * initialize
     * </pre>
     */
    public void clearData() {
        // Clears the list, every detail field and both sub-tables. setAttachCnt(-1) resets the
        // attachment title to its bare label.
        this.table.clearAllData();
        this.reSndCntText.setText("");
        this.sndStartDtText.setText("");
        this.sndEndDtText.setText("");
        this.errTA.setText("");
        this.textFieldDmdDocId.setText("");

        this.docTable.clearAllData();
        this.attachTable.clearAllData();
        setAttachCnt(-1);
        this.table.deselectAllRows();
    }

    /**
     * <pre>
     * selected row of data table
     * </pre>
     */
    void tableClicked() {
        // Does nothing when no row is selected, for example after clearData.
        if (this.table.getSelectedRow() < 0) {
            return;
        }

        // With multiple selection, getSelectedRow gives the lowest selected index, so the details
        // are for that row.
        int index = this.table.getSelectedRow();
        String dmdDocId = this.table.getValueAt(index, this.getColumnName("dmdDocId")).toString();
        // statCd is read back by text and parsed, so it must hold a value whose string form is an
        // integer.
        int statCd = Integer.parseInt(this.table.getValueAt(index, this.getColumnName("statCd")).toString());
        this.selectDetail(dmdDocId, statCd);
    }

    /**
     * <pre>
     * 선택한 청구문서의 상세정보 로딩
     * </pre>
     *
     * @param dmdDocId
     * @param statCd
     */
    void selectDetail(String dmdDocId, int statCd) {
        // The fields are cleared first, so a failure partway leaves them blank or partly filled.
        // Errors are only logged, never shown. The two sub-tables are not cleared here.
        reSndCntText.setText("");
        sndStartDtText.setText("");
        sndEndDtText.setText("");
        errTA.setText("");
        textFieldDmdDocId.setText("");
        
        try {
            // 청구문서 정보 로딩
            this.setDetailDMD(statCd);
            // 에러 정보 로딩
            if (statCd != 1) {
                // Status 1 skips the error lookup, so the error area stays empty for it.
                this.setDetailErr(dmdDocId);
            }
            // 청구문서, 첨부파일 정보 로딩
            this.setInfoListTp(dmdDocId);
        } catch (Throwable e) {
            this.logger.error("청구문서 상세정보 로딩 실패", e);
        }
    }

    /**
     * <pre>
     * 선택한 청구문서의 송신 정보 표시
     * </pre>
     *
     * @param dmdStatCd
     */
    private void setDetailDMD(int dmdStatCd) {
        // Reads the selected row again instead of taking the document ID as a parameter, so it
        // assumes the selection has not moved since tableClicked.
        int index = this.table.getSelectedRow();
        String dmdDocId =
                StringHelper.nullCheck(this.table
                    .getValueAt(index, this.getColumnName("dmdDocId")));
        
        this.textFieldDmdDocId.setText(dmdDocId);
        
        // Status 0 shows only the document ID; send times and resend count stay blank.
        if (dmdStatCd == 0) {
            // 상태코드가 0인 경우 송신시작일시, 송신종료일시, 재전송 횟수 없음
            this.reSndCntText.setText("");
            this.sndStartDtText.setText("");
            this.sndEndDtText.setText("");
            return;
        }
        
        // 송신시작일시
        String startDt =
            StringHelper.nullCheck(this.table
                .getValueAt(index, this.getColumnName("sndStaDt")));
        this.sndStartDtText.setText(startDt);
        // 송신종료일시
        String endDt =
            StringHelper.nullCheck(this.table.getValueAt(index, this.getColumnName("sndDt")));
        this.sndEndDtText.setText(endDt);
        
        String ykiho =
            StringHelper.nullCheck(this.table
                .getValueAt(index, this.getColumnName("ykiho")));
        
        String dmdTpCd =
                StringHelper.nullCheck(this.table
                    .getValueAt(index, this.getColumnName("dmdTpCdVal")));
        
        // 재전송 횟수 구하기
        int reSndCnt = 0;
        try {
            // The controller's count appears to include the first send. Counts above 1 are reduced
            // by one, so 3 shows as 2, while 1 and 0 show as they are. A lookup failure is logged
            // and shows 0.
            reSndCnt = this.cont.searchSndCnt(dmdDocId, dmdTpCd, ykiho, false);
            if (reSndCnt > 1) {
                --reSndCnt;
            }
        } catch (DataAccessException e) {
            this.logger.error("[청구문서아이디=" + dmdDocId + ", 청구구분=" + dmdTpCd + "]재 전송 횟수 조회 실패", e);
        }
        
        reSndCntText.setText(String.valueOf(reSndCnt));
    }

    /**
     * <pre>
     * 최근 오류 정보 표시
     * </pre>
     *
     * @param dmdDocId
     * @throws DdmdException
     */
    private void setDetailErr(String dmdDocId) throws DdmdException {
        // Only the most recent error for the document is shown. No record gives an empty text
        // area.
        ErrorInfo errInfo = ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(dmdDocId);
        String errStr = "";
        if (errInfo != null) {
            errStr = errInfo.getErrRs();
        }
        this.errTA.setText(errStr);
    }

    /**
     * <pre>
     * 청구문서, 첨부파일 목록 표시
     * </pre>
     *
     * @param dmdDocId  selected dmd doc id
     * @throws DdmdException
     */
    void setInfoListTp(String dmdDocId) throws DdmdException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dmdDocId", dmdDocId);
        List<RequestDocumentInfo> data = cont.selectInfoList(params);

        // A null result returns before the sub-tables are cleared, so they keep the previously
        // shown document's rows.
        if (data == null) {
            return;
        }

        this.docTable.clearAllData();
        GeneralTableModel docMdl = this.docTable.getGeneralModel();

        this.attachTable.clearAllData();
        GeneralTableModel attachMdl = this.attachTable.getGeneralModel();
      
        // The attachment count comes from the main table's hidden apndFileCnt cell of the selected
        // row, not from the rows loaded here. A count of 0 shows no number in the title.
        int attachCnt = (Integer) this.table.getValueAt(this.table.getSelectedRow(), this.getColumnName("apndFileCnt"));
        setAttachCnt(attachCnt);
        int len = data.size();
        for (int i = 0; i < len; i++) {
            RequestDocumentInfo rd = data.get(i);
            // Switching on these constants requires them to be compile-time constants. Entries of
            // any other type are ignored.
            switch (rd.getDmdDocTp()) {
            case ClientConstants.DMD_INFO_TP_DOC:
                docMdl.addRow(new String[] {rd.getDocNm(), String.valueOf(rd.getDocCnt())});
                break;
            case ClientConstants.DMD_INFO_TP_ATTACH:
                attachMdl.addRow(new String[] { rd.getDocNm(),
                        String.valueOf(FileUtil.getFilesizeString(rd.getFileSz())) });
                break;
            default:
                break;
            }
        }
    }

    /**
     * <pre>
     * 청구문서 테이블 초기화
     * </pre>
     */
    private void setDocTableInit() {
        // 컬럼 에디팅 안되게
        int col = docTable.getColumnCount();
        for (int i = 0; i < col; i++) {
        	docTable.setColumnEditable(i, false);
        }
        // Each sub-table fixes its first column at 280 px, and AUTO_RESIZE_NEXT_COLUMN lets the
        // second column take the rest of the 370 px pane.
        docTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        DefaultTableColumnModel tcm = (DefaultTableColumnModel)docTable.getColumnModel();
        tcm.getColumn(0).setPreferredWidth(280);
        // The document count column is centered.
        docTable.getColumn(docInfoHeader[1]).setCellRenderer(new DdmdCellRenderer(SwingConstants.CENTER));
    }

    /**
     * <pre>
     * 첨부파일 테이블 초기화
     * </pre>
     */
    private void setAttachTableInit() {
        // 컬럼 에디팅 안되게
        int col = attachTable.getColumnCount();
        for (int i = 0; i < col; i++) {
        	attachTable.setColumnEditable(i, false);
        }
        attachTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        DefaultTableColumnModel tcm = (DefaultTableColumnModel)attachTable.getColumnModel();
        tcm.getColumn(0).setPreferredWidth(280);
        // File sizes arrive as preformatted strings from FileUtil, so this renderer only
        // right-aligns them.
        attachTable.getColumn(attachHeader[1]).setCellRenderer(
                new DdmdCellRenderer(SwingConstants.RIGHT));
    }
    
    /**
     * <PRE>
     * 첨부파일 패널 타이틀 개수 표시
     * </PRE>
     * @param attachCnt
     */
    private void setAttachCnt(int attachCnt) {
        String title = "첨부파일 목록 ";
        // A count is added only when positive: 3 gives "첨부파일 목록 (3 건)", while 0 or -1 leaves the
        // bare label.
        if(attachCnt > 0 ) {
            title += "(" + attachCnt + " 건)";
        }
        attachLabel.setText(title);
    }
}
