/*
 * Builds and drives a Swing screen that lists claim documents, sends or deletes the checked ones,
 * and shows details for the selected row. The constructor lays out a search bar, a button row, a
 * main table and a detail area with read-only fields and two small tables. The main table has
 * nineteen columns, and only the first nine are visible. Button clicks arrive in actionPerformed,
 * which hands search, send and delete to SendController. A search rebuilds every row from
 * RequestDocument objects in the order of COLUMN_KEYS, and clicking a row or pressing up or down
 * reloads the detail area from that row's hidden columns.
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
import hira.ddmd.jmc.client.util.ClientProperties;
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
 * 청구문서 목록 폼
 */
public class SendFrm extends AbstractPanel implements DmdFrm, ActionListener {

    /**
     * 로그 객체
     */
    private final Logger logger = Logger.getLogger("DMD");
    
    /**
     * 컨트롤러 객체
     */
    private final SendController  cont = new SendController(this);

    /**
     * 컨텍스트 객체
     */
    private ClientContext context = ClientContext.getInstance();
    
    /**
     * 생성일자-시작
     */
    private JDateChooser fromDt;
    
    /**
     * 생성일자-끝
     */
    private JDateChooser toDt;
    
    /**
     * 수신처 선택 콤보박스
     */
    private JComboBox hbrComboBox;
    
    /**
     * 진행상태 선택 콤보박스
     */
    private JComboBox statusComboBox;

    /**
     * 조회 버튼
     */
    private JButton searchButton;

    /**
     * 송신 버튼
     */
    private JButton sendButton;
    /**
     * Set only when the dev flag is on; otherwise it stays null, and the identity test in
     * actionPerformed never matches it.
     */
    private JButton devSendButton; // 개발서버용 전송버튼

    /**
     * 삭제버튼
     */
    private JButton deleteButton;
    
    /**
     * 닫기 버튼
     */
    private JButton closeButton;
    
    /**
     * 청구문서 리스트 타이틀 라벨
     */
    private JLabel tablePanelTitleLabel;

    /**
     * 청구문서 리스트 테이블
     */
    private DdmdSortTable table;

    /**
     * 테이블 헤더 리소스
     */
    private static final String COLUMN_HEADERS[] = { 
            "선택", "제목", "수신처", "청구구분", "생성일시", "청구일시", "상태", "문서 수", "파일크기",
            "문서ID", "첨부파일 수", "청구시작일시", "상태코드", "청구번호", "진료개시일", "진료종료일",
            "청구구분CD", "sw수신처" ,"요양기호"
    };

    /**
     * 테이블 헤더 width 리소스
     */
    private static final int COLUMN_WIDTHS[] = { 25, 190, 55, 75, 120, 120, 65, 50, 61, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * 테이블 컬럼 키값
     */
    private static final String COLUMN_KEYS[] = { 
            "chk", "dmdTtl", "hbrCd", "dmdTpCd", "regDt", "sndDt", "stat", "dmdDocCnt",
            "totFileSz", "dmdDocId", "apndFileCnt", "sndStaDt", "statCd", "dmdNos", "diagFrDd", "diagEndDd",
            "dmdTpCdVal", "swHbrCd", "ykiho"
    };

    /**
     * 숨길 테이블 첫 Index 값
     */
    private static final int HIDDEN_START_IDX = 9;
    
    /**
     * 컬럼 키값 별 Index 맵
     */
    private static Map<String, Integer> columnKeymap = new HashMap<String, Integer>();
    static {
        // The loop runs over COLUMN_HEADERS but indexes COLUMN_KEYS, so the two arrays and
        // COLUMN_WIDTHS must keep the same length and order. For example, "statCd" maps to index
        // 12, whose header is the status code column.
        for (int i = 0; i < COLUMN_HEADERS.length; i++) {
            columnKeymap.put(COLUMN_KEYS[i], i);
        }
    }
    
    /**
     * 문서 ID 텍스트 필드 
     */
    private JTextField textFieldDmdDocId;
    
    /**
     * 재전송 횟수 텍스트 필드
     */
    private JTextField reSndCntText;
    
    /**
     * 청구시작 일시 텍스트 필드
     */
    private JTextField sndStartDtText;
    
    /**
     * 청구종료 일자 텍스트 필드
     */
    private JTextField sndEndDtText;
    
    /**
     * 에러 메시지 텍스트 영역 
     */
    private JTextArea errTA;
    
    /**
     * 청구문서 리스트 테이블 
     */
    private DdmdSortTable docTable;
    
    /**
     * 첨부파일 리스트 테이블 
     */
    private DdmdSortTable attachTable;

    /**
     * 첨부파일 목록 라벨
     */
    private JLabel attachLabel;

    /**
     * 청구문서 리스트 테이블 헤더
     */
    private String[] docInfoHeader;
    
    /**
     * 첨부파일 리스트 테이블 헤더
     */
    private String[] attachHeader;

    /**
     * 생성자<br>
     */
    public SendFrm() {
        // With a null layout, every child is placed by absolute setBounds pixel coordinates inside
        // the 800x585 preferred size.
        setLayout(null);
        
        setPreferredSize(new Dimension(800, 585));
        setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        
        
        JPanel searchPanel = new SubPanel();
        searchPanel.setBounds(12, 10, 776, 38);
        add(searchPanel);
        searchPanel.setLayout(null);

        JLabel dateLabel = new SubLabel("생성일자");
        dateLabel.setBounds(12, 10, 58, 15);
        searchPanel.add(dateLabel);
        
        fromDt = new JDateChooser();
        fromDt.setBounds(82, 7, 105, 21);
        fromDt.setDateFormatString("yyyy-MM-dd");
        fromDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        searchPanel.add(fromDt);

        JLabel label = new JLabel(" ~ ");
        label.setBounds(189, 7, 17, 21);
        searchPanel.add(label);

        toDt = new JDateChooser();
        toDt.setBounds(208, 7, 105, 21);
        toDt.setDateFormatString("yyyy-MM-dd");
        toDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        searchPanel.add(toDt);

        JLabel hbrLabel = new SubLabel("수신처");
        hbrLabel.setBounds(335, 10, 46, 15);
        searchPanel.add(hbrLabel);

        hbrComboBox = new ComboBox();
        hbrComboBox.setBounds(393, 6, 100, 23);
        searchPanel.add(hbrComboBox);
        hbrComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        // Index 0 is always the "total" entry, followed by the receiver names sorted by receiver
        // code rather than by name. selectList relies on index 0 meaning no filter and maps a
        // chosen name back to its code. When no SW info container exists, only the total entry is
        // added.
        DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
        hbrComboBox.addItem(ClientMessageResources.getString("ddmd.agent.global.txt.total"));
        if (swInfos != null) {
            Map<String, String> hbrInfos = swInfos.getHbrInfos();
            List<String> sortedHbrCds = new ArrayList<String>();
            sortedHbrCds.addAll(hbrInfos.keySet());
            Collections.sort(sortedHbrCds);
            
            for (String hbrCd : sortedHbrCds) 
                hbrComboBox.addItem(hbrInfos.get(hbrCd));
        }

        JLabel statusLabel = new SubLabel("상태");
        statusLabel.setBounds(526, 10, 34, 15);
        searchPanel.add(statusLabel);

        statusComboBox = new ComboBox();
        statusComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
        statusComboBox.setBounds(572, 6, 105, 23);
        searchPanel.add(statusComboBox);
        // Entries follow the order of ClientConstants.DMD_STATUS, so selectList can turn the
        // selected index straight back into a status code.
        for (int i = 0; i < ClientConstants.DMD_STATUS.length; i++) {
            statusComboBox.addItem(ClientMessageResources.getString("ddmd.agent.combo.dmdstat." + ClientConstants.DMD_STATUS[i]));
        }

        searchButton = new Button("button.search");
        searchButton.setBounds(700, 7, searchButton.getWidth(), searchButton.getHeight());
        searchPanel.add(searchButton);
        searchButton.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        buttonPanel.setBounds(12, 58, 776, 21);
        add(buttonPanel);
        buttonPanel.setLayout(null);
        
        // Buttons are placed right to left from x=700, and each new one sits at the previous x
        // minus its own width minus 2 pixels. For example, a 60-pixel delete button lands at 638,
        // next to close at 700.
        int idx  = 700;
        int padding = 2;

        closeButton = new Button("button.close");
        closeButton.setBounds(idx, 0, closeButton.getWidth(), closeButton.getHeight());
        buttonPanel.add(closeButton);
        closeButton.addActionListener(this);

        deleteButton = new Button("button.delete");
        idx -= padding + deleteButton.getWidth();
        deleteButton.setBounds(idx, 0, deleteButton.getWidth(), deleteButton.getHeight());
        buttonPanel.add(deleteButton);
        deleteButton.addActionListener(this);
        
        // 설정에 따라 개발서버로 청구를 전송하는 버튼 추가
        boolean devEnable = ClientProperties.getInstance().getBoolean("client.dmd.dev.enable", false);
        // The property defaults to false, so the dev button is added between delete and send only
        // when it is explicitly enabled.
        if (devEnable) {
        
            devSendButton = new Button("button.dev.claim");
            idx -= padding + devSendButton.getWidth();
            devSendButton.setBounds(idx, 0, devSendButton.getWidth(), devSendButton.getHeight());
            buttonPanel.add(devSendButton);
            devSendButton.addActionListener(this);
            
        }

        sendButton = new Button("button.claim");
        idx -= padding + sendButton.getWidth();
        sendButton.setBounds(idx, 0, sendButton.getWidth(), sendButton.getHeight());
        buttonPanel.add(sendButton);
        sendButton.addActionListener(this);

        tablePanelTitleLabel = new Label("title.dmd.doc");
        tablePanelTitleLabel.setBounds(12, 89, 780, 15);
        add(tablePanelTitleLabel);

        JPanel tablePanel = new JPanel();
        tablePanel.setBounds(12, 114, 780, 195);
        add(tablePanel);

        // Overrides changeSelection so that a selection landing on column 0 also flips that row's
        // "chk" value. It then keeps the header check box in step: the header is set when every
        // row is in the selection and it is not yet set, and any other case clears a set header.
        table = new DdmdSortTable(COLUMN_HEADERS){
            @Override
            public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
                    boolean extend) {
                super.changeSelection(rowIndex, columnIndex, toggle, extend);
                // A click on a check cell holding "N" turns it into "Y", and getCheckedRows later
                // picks that row up for send or delete.
                if (columnIndex == 0) {
                    String value = (String) table.getValueAt(rowIndex, columnIndex);
                    value = "Y".equals(value) ? "N" : "Y";
                    table.setValueAt(value, rowIndex, 0);
                    CheckBoxHeaderRenderer headerRenderer = (CheckBoxHeaderRenderer)table
                            .getColumnModel().getColumn(0).getHeaderRenderer();
                    if (table.getSelectedRowCount() == table.getRowCount()
                            && !headerRenderer.isSelected()) {
                        headerRenderer.setSelected(true);
                        table.getTableHeader().repaint();
                    } else if (headerRenderer.isSelected()) {
                        headerRenderer.setSelected(false);
                        table.getTableHeader().repaint();
                    }
                }
            }
        };
        
        tablePanel.setLayout(new BorderLayout(0, 0));

        // table 스크롤 추가
        JScrollPane tablePane = new JScrollPane(table);
        tablePane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tablePanel.add(tablePane);

        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // 테이블 사이즈 및 수정 불가 처리
        int col = table.getColumnCount();
        // Makes every column read-only and applies its COLUMN_WIDTHS entry; this needs at least as
        // many widths as table columns.
        for (int i = 0; i < col; i++) {
            table.setColumnEditable(i, false);
            table.setPreferredWidth(i, COLUMN_WIDTHS[i]);
        }
        
        // 테이블 히든
        for (int i = HIDDEN_START_IDX; i < col; i++) {
            // Hidden columns are only shrunk to zero width. They still hold the values that send,
            // delete and the detail area read, such as dmdDocId, statCd and ykiho.
            table.setColumnWidthZero(table.getColumnName(i));
        }
        
        CheckBoxCellRenderer examCrr2 = new CheckBoxCellRenderer(JLabel.CENTER);
        // Column 0 gets the check-box header renderer that changeSelection casts to, plus a check
        // box editor and renderer. Columns are looked up by header text through getColumnName.
        table.getColumn(getColumnName("chk")).setHeaderRenderer(new CheckBoxHeaderRenderer(table));
        table.getColumn(getColumnName("chk")).setCellEditor(new DefaultCellEditor(new JCheckBox()));
        table.getColumn(getColumnName("chk")).setCellRenderer(examCrr2);
        setCellRenderer();
        // Clicks on the check column return early because changeSelection already handled the
        // toggle; clicks on any other column reload the detail area.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                if (table.columnAtPoint(event.getPoint()) == 0) {
                    return;
                }
                tableClicked();
            }
        });
        // Only the up and down keys refresh the details, so keyboard navigation keeps the detail
        // area in step with the selected row.
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                int keyCode = e.getKeyCode();
                if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN) tableClicked();
            }
        });

        JLabel detailPanelTitleLabel = new Label("title.dmd.doc.info");
        detailPanelTitleLabel.setBounds(12, 324, 776, 15);
        add(detailPanelTitleLabel);

        JPanel detailPanel = new SubPanel();
        detailPanel.setBounds(12, 349, 776, 225);
        add(detailPanel);
        detailPanel.setLayout(null);

        JLabel labelDmdDocId = new SubLabel("문서 ID");
        labelDmdDocId.setBounds(595, 10, 60, 15);
        detailPanel.add(labelDmdDocId);

        // 문서 id
        textFieldDmdDocId = new TextField();
        textFieldDmdDocId.setHorizontalAlignment(SwingConstants.CENTER);
        textFieldDmdDocId.setEditable(false);
        textFieldDmdDocId.setColumns(10);
        textFieldDmdDocId.setBounds(665, 7, 105, 21);
        detailPanel.add(textFieldDmdDocId);

        JLabel label_1 = new SubLabel("청구 시작 일시");
        label_1.setBounds(12, 10, 90, 15);
        detailPanel.add(label_1);

        sndStartDtText = new TextField();
        sndStartDtText.setHorizontalAlignment(SwingConstants.CENTER);
        sndStartDtText.setEditable(false);
        sndStartDtText.setBounds(112, 7, 115, 21);
        detailPanel.add(sndStartDtText);
        sndStartDtText.setColumns(10);

        JLabel label_2 = new SubLabel("청구 종료 일시");
        label_2.setBounds(242, 10, 90, 15);
        detailPanel.add(label_2);

        sndEndDtText = new TextField();
        sndEndDtText.setHorizontalAlignment(SwingConstants.CENTER);
        sndEndDtText.setEditable(false);
        sndEndDtText.setBounds(342, 7, 115, 21);
        detailPanel.add(sndEndDtText);
        sndEndDtText.setColumns(10);

        JLabel label1 = new SubLabel("재전송횟수");
        label1.setBounds(472, 10, 68, 15);
        detailPanel.add(label1);

        reSndCntText = new TextField();
        reSndCntText.setHorizontalAlignment(SwingConstants.CENTER);
        reSndCntText.setEditable(false);
        reSndCntText.setBounds(552, 7, 30, 21);
        detailPanel.add(reSndCntText);
        reSndCntText.setColumns(10);

        JLabel label_3 = new SubLabel("참조");
        label_3.setBounds(12, 37, 120, 15);
        detailPanel.add(label_3);

        JLabel label_4 = new SubLabel("청구문서 목록");
        label_4.setBounds(12, 92, 120, 15);
        detailPanel.add(label_4);
        
        attachLabel = new SubLabel("첨부파일 목록");
        attachLabel.setBounds(400, 92, 120, 15);
        detailPanel.add(attachLabel);
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane.setBounds(112, 37, 658, 45);
        detailPanel.add(scrollPane);
        
        // The error text area sits in a borderless scroll pane and is filled by setDetailErr.
        errTA = new TextArea();
        errTA.setEditable(false);
        scrollPane.setViewportView(errTA);

        // 청구문서정보, 첨부파일 리스트 테이블 시작
        docInfoHeader = new String[] {"문서 명", "문서 수"};
        // The header arrays are kept in fields because the init methods look up each table's
        // second column by its header text.
        docTable = new DdmdSortTable(docInfoHeader);
        JScrollPane docListScrollPnl = new JScrollPane(docTable);
        docListScrollPnl.setBounds(12, 117, 370, 98);
        detailPanel.add(docListScrollPnl);
        
        attachHeader = new String[] {"첨부파일 명", "파일 크기"};
        attachTable = new DdmdSortTable(attachHeader);
        JScrollPane attachDocListScrollPnl = new JScrollPane(attachTable);
        attachDocListScrollPnl.setBounds(400, 117, 370, 98);
        detailPanel.add(attachDocListScrollPnl);
        
        // Both init calls must come after the tables are created, since they change the tables'
        // column models.
        setDocTableInit();
        setAttachTableInit();
    }

    /**
     * <pre>
     * 각 컬럼에 CellRenderder 설정한다.
     * </pre>
     */
    private void setCellRenderer() {
        // Columns are found by header text. Text columns are centered, the count columns get the
        // number format, and the total size column is right-aligned and shown as a file size.
        DdmdCellRenderer center = new DdmdCellRenderer(JLabel.CENTER);
        table.getColumn(getColumnName("hbrCd")).setCellRenderer(center);
        table.getColumn(getColumnName("dmdTpCd")).setCellRenderer(center);
        table.getColumn(getColumnName("dmdDocId")).setCellRenderer(center);
        table.getColumn(getColumnName("stat")).setCellRenderer(center);
        table.getColumn(getColumnName("regDt")).setCellRenderer(center);
        table.getColumn(getColumnName("sndDt")).setCellRenderer(center);

        DdmdCellRenderer trailing = new DdmdCellRenderer(JLabel.CENTER, DdmdCellRenderer.FORMAT_NUMBER);
        table.getColumn(getColumnName("dmdDocCnt")).setCellRenderer(trailing);
        table.getColumn(getColumnName("apndFileCnt")).setCellRenderer(trailing);
        table.getColumn(getColumnName("totFileSz")).setCellRenderer(new DdmdCellRenderer(JLabel.RIGHT, DdmdCellRenderer.FORMAT_FILE_SIZE));
    }

    /**
     * <pre>
     * 조회조건을 기본값으로 설정한다.
     * 상태 : ALL
     * 기간 : 시작(3달 전), 종료(오늘날짜)
     * 수신처 : ALL
     * </pre>
     */
    private void initCondition() {
        // Both combo boxes go back to index 0, meaning all receivers and the first status. The
        // date range runs from three calendar months before the current moment up to now.
        hbrComboBox.setSelectedIndex(0);
        statusComboBox.setSelectedIndex(0);

        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.MONTH, -3);
        fromDt.setDate(cal.getTime());
        toDt.setDate(new Date());
    }

    @Override
    public void afterOpened() {
        // The search runs through doClick, so it takes the same actionPerformed path as a user
        // click and calls selectList(1) with the defaults just set.
        initCondition();
        searchButton.doClick();
    }

    @Override
    public String getTitle() {
        return "청구                                                                                                        고객센터 0000-0000(0)";
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Branches are chosen by the identity of the event source. Send and delete failures of
        // type DdmdException are caught here and handed to processError.
        Object object = event.getSource();
        if (object == searchButton) {
            selectList(1);
        } else if (object == sendButton) {
            try {
                // The regular send passes claim type code "0", and the dev-server button passes
                // "3". The checked rows' own dmdTpCdVal is not used.
                sendList("0");
            } catch (DdmdException e) {
                processError(e, "청구문서 송신 중 오류가 발생하였습니다");
            }
        } else if (object == devSendButton) {
            try {
                sendList("3");
            } catch (DdmdException e) {
                processError(e, "청구문서 송신(개발서버) 중 오류가 발생하였습니다");
            }
        } else if (object == deleteButton) {
            try {
                deleteData();
            } catch (DdmdException e) {
                processError(e, "청구문서 삭제 중 오류가 발생하였습니다");
            }
        } else if (object == closeButton) {
            close();
        }
    }
    /**
     * <pre>
     * 에러 로그 기록 및 메시지 출력한다.
     * </pre>
     * 
     * @param e DdmdException 
     * @param message 에러메시지
     */
    private void processError(DdmdException e, String message) {
        // The message argument goes only to the log with the stack trace; the dialog is built from
        // the exception itself.
        logger.error(message, e);
        SgMessageHnd.msgErrorView(this, e);
    }

    /**
     * Returns the header text that JTable.getColumn and getValueAt(row, name) use as the column
     * identifier. The key must be one of COLUMN_KEYS, because an unknown key unboxes a null and
     * throws NullPointerException.
     */
    private String getColumnName(String key) {
        return COLUMN_HEADERS[columnKeymap.get(key)];
    }
    
    /**
     * Returns the raw index used with the row arrays from table.getArray(); it has the same
     * precondition as getColumnName.
     */
    public int getColumnIdx(String key) {
        return columnKeymap.get(key);
    }

    /**
     * <pre>
     * 송신 성공한 청구문서 목록을 조회하여 접수현황 조회를 요청한다.
     * </pre>
     * 
     * @throws DdmdException DdmdException
     */
    private void searchStatus() throws DdmdException {
        // Copies the document id, ykiho and claim type of each successfully sent document into a
        // DmdRef and passes the whole list to sendDmdStatus in one call. A null or empty result
        // returns early without calling it. Any Throwable is logged and rethrown as DdmdException
        // 1107.
        try {
            List<RequestDocument> data = cont.searchSendSuccList();

            if (data == null || data.size() <= 0) return;
            
            List<DmdRef> dmdRefs = new ArrayList<DmdRef>(data.size());
            
            RequestDocument rd = null;
            DmdRef dmdref = null;
            
            Iterator<RequestDocument> it = data.iterator();
            while (it.hasNext()) {
                rd = it.next();
                dmdref = new DmdRef();
                dmdref.setDmdDocId(rd.getDmdDocId());
                dmdref.setYkiho(rd.getYkiho());
                dmdref.setDmdTpCd(rd.getDmdTpCd());
                dmdRefs.add(dmdref);
            }
            
            cont.sendDmdStatus(dmdRefs);
            
        } catch (Throwable t) {
            logger.error("접수현황 조회 처리 실패", t);
            throw new DdmdException(1107, "청구문서 접수현황 조회 도중 오류가 발생하였습니다.", t);
        }
    }
    
    /**
     * <pre>
     * 선택된 청구정보를 발송한다.
     * </pre>
     * 
     * @param dmdTpCd - 청구구분코드
     * @throws DdmdException DdmdException
     */
    private void sendList(String dmdTpCd) throws DdmdException {
        // The rows to send are the rows whose "chk" column is "Y", not the table's row selection.
        int[] row = table.getCheckedRows();
        // With no checked rows, the user is told there is nothing to send and the method stops
        // before any file or controller access.
        int rowLen = row.length;
        if (rowLen == 0) {
            SgMessageHnd.msgCommonView(getParentFrame(), "송신 대상이 지정되지 않았습니다.");
            return;
        }

        List<RequestDocument> rds = new ArrayList<RequestDocument>(rowLen);
        
        // 전송시 현재 요양기호를 설정한다.
        String ykiho = SystemInfoController.getYkiho();
        
        for (int i = 0; i < rowLen; i++) {
            // Reads the full row array at the checked index so the hidden columns are available.
            // The casts below match the types selectList stores, and any other type in those slots
            // would throw ClassCastException.
            Object[] data = table.getArray()[row[i]];
            int stat = ((Integer) data[getColumnIdx("statCd")]).intValue();
            String dmdTtl = (String) data[getColumnIdx("dmdTtl")];
            String dmdDocId = (String) data[getColumnIdx("dmdDocId")];
            
            // 문서별 .dat 파일에서 이전 전송 시 요양기호 정보를 읽어온다.
            Properties docDatProperties = loadDmdDataProperties(dmdDocId);
            
            // For status codes 1 and 3 only, the ykiho saved in the document's .dat file must
            // match the current one, ignoring case. For example, a saved "a1" against a current
            // "A1" keeps the row, while "B2" shows a notice and skips only that row. A null
            // current ykiho makes the comparison false, so the row is skipped. A missing saved
            // value skips the check.
            if (stat == 1 || stat == 3) {
                String oldYkiho = docDatProperties.getProperty("ykiho");
                logger.debug("이전 전송 시 요양기관기호: " + oldYkiho);
                
                if (oldYkiho != null) {
                    boolean equalsYkiho = ykiho != null ? ykiho.equalsIgnoreCase(oldYkiho) : (oldYkiho != null ? oldYkiho.equalsIgnoreCase(ykiho) : false);
                    if (!equalsYkiho) {
                        SgMessageHnd.msgCommonView(getParentComponent(), "[" + dmdTtl + "] 문서는 기존에 다른 요양기호로 청구완료된 상태입니다");
                        continue;
                    }
                }
            }
            
            // Each request carries the claim type passed in and the current ykiho, not the values
            // stored in the row.
            RequestDocument rd = new RequestDocument();
            rd.setDmdDocId(dmdDocId);
            rd.setDmdTpCd(dmdTpCd);
            rd.setDmdTtl(dmdTtl);
            rd.setDmdDocCnt((Integer) data[getColumnIdx("dmdDocCnt")]);
            rd.setApndFileCnt((Integer) data[getColumnIdx("apndFileCnt")]);
            rd.setYkiho(ykiho);
            rd.setTotFileSz(((Long) data[getColumnIdx("totFileSz")]));
            rd.setDiagFrDd(((String)data[getColumnIdx("diagFrDd")]));
            rd.setDiagEndDd(((String)data[getColumnIdx("diagEndDd")]));
            rd.setSwHbrCd((String)data[getColumnIdx("swHbrCd")]);
            rd.setDmdNos((String) data[getColumnIdx("dmdNos")]);
            
            rds.add(rd);
        }
        
        // When every checked row was skipped, nothing is sent and no prompt appears. A non-empty
        // resend message is confirmed first, and the duplicate-send check runs only when there was
        // no resend message. Cancelling either prompt returns without sending. Both controller
        // messages are assumed non-null because length() is called on them.
        if (rds.size() > 0) {
            boolean isExistInfoMsg = false;
            String message = cont.checkReSndList(rds);
            if (message.length() > 0) {
                isExistInfoMsg = true;
                if (!SgMessageHnd.msgCommonQue(getParentFrame(), message)) return;
            }
            
            if (!isExistInfoMsg) {
                message = cont.checkDpSndList(rds);
                if (message.length() > 0) {
                    if (!SgMessageHnd.msgCommonQue(getParentFrame(), message)) return;
                }
            }
    
            // Sends all the remaining documents in one controller call.
            cont.sendDmdDocs(rds);
        }
    }
    
    /**
     * Reads the file <dmd directory>/<dmdDocId>/<dmdDocId>.dat; for document id X, that is X/X.dat
     * under the directory. A missing file returns empty Properties. A read error is printed, and
     * whatever loaded so far is returned. The stream is closed quietly in every case.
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
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(in);
            }
        }
        
        return docDatProperties;
    }
    
    /**
     * <pre>
     * 선택된 청구문서를 삭제한다.
     * </pre>
     * 
     * @throws DdmdException DdmdException
     */
    public void deleteData() throws DdmdException {
        // Uses the checked rows, not the table selection, and reads the id and title of each row
        // by header name.
        int[] delRows = table.getCheckedRows();
        if (delRows.length == 0) {
            SgMessageHnd.msgCommonView(getParentFrame(), "삭제 대상이 지정되지 않았습니다.");
            return;
        }

        List<String> delIds = new ArrayList<String>();
        List<String> delTitles = new ArrayList<String>();
        
        for (int i = 0; i < delRows.length; i++) {
            delIds.add((String) table.getValueAt(delRows[i], getColumnName("dmdDocId")));
            delTitles.add((String) table.getValueAt(delRows[i], getColumnName("dmdTtl")));
        }

        // The prompt names the first title and adds the count of the others. With 3 rows checked
        // it reads "<title> 외 2 건".
        String message = delTitles.get(0);
        if (delTitles.size() > 1) message += " 외 " + (delTitles.size()-1) +" 건";
        
        // Only a confirmed prompt calls deleteList with flag 0.
        if(SgMessageHnd.msgCommonQue(this, "선택한 문서["+ message +"]를 삭제 하시겠습니까?")) {
            cont.deleteList(delIds, 0);
        }
        
        // The reload runs whether or not the user confirmed, so every check mark is reset to "N"
        // by the rebuilt rows.
        selectList(2);
    }

    /**
     * <pre>
     * 자료를 조회한다.
     * </pre>
     * 
     * @param sndStatusFlg - 타입플래그
     */
    public void selectList(int sndStatusFlg) {
        // validation check
        Date fromDate = fromDt.getDate();
        // Both dates must have parsed. A null from either chooser shows a warning and returns
        // before any query or change to the table.
        if (fromDate == null) {
            SgMessageHnd.msgWarnView(getParentComponent(), "생성일자 형식이 잘못되었습니다.");
            return;
        }

        Date toDate = toDt.getDate();
        if (toDate == null) {
            SgMessageHnd.msgWarnView(getParentComponent(), "생성일자 형식이 잘못되었습니다.");
            return;
        }

        try {
            String ykiho = SystemInfoController.getYkiho();
            String sHbrCd = null;

            DmdSWInfoContainer swInfos = context.getDmdSWInfoContainer();
            // Index 0 is the "total" entry, so sHbrCd stays null there. Any other selection maps
            // the displayed receiver name back to its code.
            if (hbrComboBox.getSelectedIndex() > 0) {   // 0(전체) X
                sHbrCd = swInfos.getHbrCd((String) hbrComboBox.getSelectedItem());
            }
            
            // Works because the status combo was filled in DMD_STATUS order.
            int dmdStatCd = ClientConstants.DMD_STATUS[statusComboBox.getSelectedIndex()];

            List<RequestDocument> data =
                cont.selectList(fromDate, toDate, sHbrCd, dmdStatCd, ykiho);

            // The table is cleared only after the query returns, so a query that throws leaves the
            // previous rows on screen.
            clearData();

            GeneralTableModel model = table.getGeneralModel();
            for (RequestDocument rd : data) {
                String hbrCd = rd.getHbrCd();
                String hbrCdName = swInfos.getHbrInfos().get(hbrCd);
                String statTxt = ClientMessageResources.getString("ddmd.agent.combo.dmdstat." + rd.getDmdStatCd());
                
                // Values are laid out in COLUMN_KEYS order. The check column starts as "N", and
                // the receiver and claim type codes are turned into names through the SW info
                // maps. The current ykiho is written into the last hidden column, and setDetailDMD
                // later reads it back from there.
                Object rowData[] = new Object[] { 
                    "N", rd.getDmdTtl(),
                    hbrCdName,
                    swInfos.getDmdTps().get(rd.getDmdTpCd()),
                    rd.getRegDt(), rd.getSndEndDt(),
                    statTxt,
                    rd.getDmdDocCnt(),
                    rd.getTotFileSz(),
                    rd.getDmdDocId(),
                    rd.getApndFileCnt(),
                    rd.getSndStaDt(),
                    rd.getDmdStatCd(),
                    rd.getDmdNos(),
                    rd.getDiagFrDd(), rd.getDiagEndDd(), 
                    rd.getDmdTpCd(),
                    rd.getSwHbrCd(),
                    ykiho
                };
                model.addRow(rowData);

            }
            // Replaces the label's text with the row count; for example, 5 documents give " (5
            // 건)".
            tablePanelTitleLabel.setText(" ("+data.size()+" 건)");
            
        } catch (Throwable t) {
            // Any failure, including one while building rows, is logged and shown as a generic
            // error dialog. Rows added before the failure stay in the table.
            logger.error("청구문서 목록 처리 실패", t);
            JOptionPane.showMessageDialog(getParentComponent(), "데이터 조회 수행 중 오류가 발생하였습니다", 
                    "오류", JOptionPane.ERROR_MESSAGE);
        }   
    }

    /**
     * <pre>
     *  목록 및 상세 영역 데이터 삭제 
     * </pre>
     */
    public void clearData() {
        // Resets the main table, every detail field, both small tables and the selection. Passing
        // -1 to setAttachCnt restores the plain attachment label.
        table.clearAllData();

        // 각 디테일 영역 데이터 삭제
        reSndCntText.setText("");
        sndStartDtText.setText("");
        sndEndDtText.setText("");
        errTA.setText("");
        textFieldDmdDocId.setText("");
        
        //TABLE 클리어
        docTable.clearAllData();
        
        //TABLE 클리어
        attachTable.clearAllData();
        //첨부파일 라벨 클리어 
        setAttachCnt(-1);
        table.deselectAllRows();
    }

    /**
     * 테이블 정보 클릭 시 디테일 정보 처리
     */
    void tableClicked() {
        
        // Does nothing without a selected row. Otherwise the document id and status code come from
        // hidden columns, and the status code is parsed from its string form.
        if(table.getSelectedRow() < 0) return;
        int index = table.getSelectedRow();

        String dmdDocId = table.getValueAt(index, getColumnName("dmdDocId")).toString();
        int statCd = Integer.parseInt(table.getValueAt(index, getColumnName("statCd")).toString());

        selectDetail(dmdDocId, statCd);
    }

    /**
     * 상세 화면 조회
     * @param dmdDocId - 청구문서ID
     * @param statCd - 상태코드
     */
    void selectDetail(String dmdDocId, int statCd) {
        // 상세 object 초기화
        reSndCntText.setText("");
        // The fields are cleared first, so values from a previously selected row do not stay on
        // screen if a later step fails. Every error is logged and swallowed.
        sndStartDtText.setText("");
        sndEndDtText.setText("");
        errTA.setText("");
        textFieldDmdDocId.setText("");
        
        try {
            setDetailDMD(statCd);
            // The error text is loaded for every status code except 1.
            if(statCd != 1) setDetailErr(dmdDocId);
            
            setInfoListTp(dmdDocId);
        } catch (Throwable e) {
            logger.error("청구문서 상세정보 로딩 실패", e);
        }
    }

    /**
     * <pre>
     * DMD 기본 정보 처리
     * </pre>
     * 
     * @param dmdStatCd 상태코드
     */
    private void setDetailDMD(int dmdStatCd) {
        // Reads the current selection again instead of taking the id as a parameter, so it must
        // run while the same row is still selected.
        int index = table.getSelectedRow();

        // 문서ID
        String dmdDocId = StringHelper.nullCheck(table.getValueAt(index, getColumnName("dmdDocId")));
        textFieldDmdDocId.setText(dmdDocId);

        // Status code 0 leaves the timing fields and resend count blank. Every other status fills
        // them from the sndStaDt and sndDt columns.
        if (dmdStatCd == 0) {
            reSndCntText.setText("");
            sndStartDtText.setText("");
            sndEndDtText.setText("");
        } else {
            // 접수시작일시
            String startDt = StringHelper.nullCheck(table.getValueAt(index, getColumnName("sndStaDt")));
            sndStartDtText.setText(startDt);
    
            // 접수종료일시
            String endDt = StringHelper.nullCheck(table.getValueAt(index, getColumnName("sndDt")));
            sndEndDtText.setText(endDt);
    
            // 재전송 횟수
            String ykiho = StringHelper.nullCheck(table.getValueAt(index, getColumnName("ykiho")));
            String dmdTpCd = StringHelper.nullCheck(table.getValueAt(index, getColumnName("dmdTpCdVal")));
            
            int reSndCnt = 0;
            try {
                // Counts above 1 are reduced by one, so 3 shows 2, while 1 and 0 show as they are.
                // A DataAccessException is logged and the field shows 0.
                reSndCnt = cont.searchSndCnt(dmdDocId, dmdTpCd, ykiho, false);
                if (reSndCnt > 1) reSndCnt = reSndCnt -1;
            } catch (DataAccessException e) {
                logger.error("[청구문서아이디=" + dmdDocId + ", 청구구분=" + dmdTpCd + "]재전송 횟수 조회 실패", e);
            }
            reSndCntText.setText(String.valueOf(reSndCnt));
        }
        
    }

    /**
     * <pre>
     * 에러 정보 처리
     * </pre>
     * 
     * @param dmdDocId 청구문서아이디
     * @throws DdmdException DdmdException
     */
    private void setDetailErr(String dmdDocId) throws DdmdException {
        // Shows the reason from the most recent error record for the document; when there is no
        // record, the text area is emptied.
        ErrorInfo errInfo = ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(dmdDocId);
        String errStr = "";
        if(errInfo != null) {
            errStr = errInfo.getErrRs();
        }

        errTA.setText(errStr);
    }

    /**
     * <pre>
     * 청구문서 리스트 정보 처리
     * </pre>
     * 
     * @param dmdDocId 선택된 청구문서아이디
     * @throws DdmdException DdmdException
     */
    void setInfoListTp(String dmdDocId) throws DdmdException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dmdDocId", dmdDocId);
        // A null result returns before anything is cleared, which leaves the two small tables as
        // they were. Otherwise both tables are rebuilt.
        List<RequestDocumentInfo> data = cont.selectInfoList(params);
        if (data == null) return;
        
        // 청구문서 목록 초기화
        docTable.clearAllData();
        GeneralTableModel docMdl = docTable.getGeneralModel();
        
        // 첨부파일 목록 초기화 
        attachTable.clearAllData();
        GeneralTableModel attachMdl = attachTable.getGeneralModel();
        
        // 첨부파일 갯수 설정
        int attachCnt = (Integer) table.getValueAt(table.getSelectedRow(), getColumnName("apndFileCnt"));
        setAttachCnt(attachCnt);
        
        int len = data.size();
        
        for (int ii = 0; ii < len; ii++) {
            
            RequestDocumentInfo rd = data.get(ii);

            // Each entry goes to the document table or the attachment table by its type code;
            // entries of any other type are ignored.
            switch(rd.getDmdDocTp()) {
                case ClientConstants.DMD_INFO_TP_DOC : // 청구문서 
                    docMdl.addRow(new String[]{rd.getDocNm(), String.valueOf(rd.getDocCnt())});
                    break;
                case ClientConstants.DMD_INFO_TP_ATTACH: // 첨부파일 
                    // The file size is shown in the readable form returned by
                    // FileUtil.getFilesizeString.
                    attachMdl.addRow(new String[]{rd.getDocNm(), 
                                                  String.valueOf(FileUtil.getFilesizeString(rd.getFileSz()))});
                    break;
                default:
                    break;
            }
        }
    }
    
    
    /**
     * 청구문서 리스트 테이블 초기화 
     */
    private void setDocTableInit() {
        // Makes the document table read-only, gives the name column 280 pixels, and centers the
        // count column, found by its header text.
        int col = docTable.getColumnCount();
        for (int i = 0; i < col; i++) docTable.setColumnEditable(i, false);
        docTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        DefaultTableColumnModel tcm = (DefaultTableColumnModel)docTable.getColumnModel(); 
        tcm.getColumn(0).setPreferredWidth(280);
        
        docTable.getColumn(docInfoHeader[1]).setCellRenderer(new DdmdCellRenderer(JLabel.CENTER));
    }

    /**
     * 첨부파일 리스트 테이블 초기화 
     */
    private void setAttachTableInit() {
        // The attachment table is set up the same way as the document table, except that the size
        // column is right-aligned.
        int col = attachTable.getColumnCount();
        for (int i = 0; i < col; i++) attachTable.setColumnEditable(i, false);
        attachTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        DefaultTableColumnModel tcm = (DefaultTableColumnModel)attachTable.getColumnModel(); 
        tcm.getColumn(0).setPreferredWidth(280);
        attachTable.getColumn(attachHeader[1]).setCellRenderer(new DdmdCellRenderer(JLabel.RIGHT));
    }
    
    /**
     * 공백 (-1) 또는 첨부파일 갯수에 따라서 첨부파일 label갯수 설정 
     * @param attachCnt 첨부파일 갯수
     */
    private void setAttachCnt(int attachCnt) {
        // Only a positive count is appended. Both 0 and -1 give the plain title, while 4 gives
        // "첨부파일 목록 (4 건)".
        String title = "첨부파일 목록 ";
        if (attachCnt > 0) {
            title += "(" + attachCnt + " 건)";
        }
        attachLabel.setText(title);
    }
}
