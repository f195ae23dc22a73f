/*
 * Swing panel that searches a list of notice documents by arrival date range, type, sender and
 * status, lets the user check rows, and then receives or deletes the checked documents. The search
 * controls feed search(), which gets an auth token through getAuthToken() and refills the sortable
 * table from the ResultDocument list returned by ReceiveController. receive() and delete() read
 * the hidden code columns of the checked rows to build NtcRef lists for the controller. The cached
 * token, the ykiho it was issued for and a flag saying whether the last lookup performed a new
 * login are static, so every instance of this panel shares them. setValue() lets a caller refresh
 * one row's status after a document has been processed.
 */
package hira.ddmd.jmc.client.presentation.form.ntc;

import com.toedter.calendar.JDateChooser;

import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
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
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.controller.ntc.ReceiveController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.dto.NtcRef;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Serves as its own ActionListener; actionPerformed tells the search, receive, delete and close
 * buttons and the auto-generation checkbox apart by event source.
 */
public class ReceiveFrm extends AbstractPanel implements NtcFrm,
		ActionListener {

	/**
	 * The ykiho value the cached token was obtained for; when SystemInfoController.getYkiho()
	 * returns something else, getAuthToken() requests a new token.
	 */
	private static AtomicReference<String> ykiho = new AtomicReference<String>();

	/**
	 * Token reused across searches until it expires or the ykiho changes; getAuthToken()
	 * synchronizes on this object.
	 */
	private static AtomicReference<AuthToken> searchAuthTokenRef = new AtomicReference<AuthToken>();
	/**
	 * Set to true whenever getAuthToken() performs a new login and cleared by receive(), so
	 * receive() forwards a token only after such a login.
	 */
	private static AtomicBoolean isListAuthed = new AtomicBoolean();

	private final Logger logger = Logger.getLogger("NTC");

	private ClientContext context = ClientContext.getInstance();

	private ReceiveController controller = new ReceiveController();

	private JDateChooser fromDt;

	private JDateChooser toDt;
	private JComboBox dmdTpCdComboBox;
	private JComboBox hbrComboBox;
	private JComboBox statusComboBox;

	private JButton searchButton;
	private JButton receiveButton;
	private JButton deleteButton;
	private JButton closeButton;

	private JCheckBox autoNtcDocGenCheckBox;

	private JLabel tablePanelTitleLabel;
	private DdmdSortTable table;
	/**
	 * COLUMN_HEADERS, COLUMN_WIDTHS and COLUMN_KEYS are parallel arrays indexed by model column.
	 * The header text is also the column identifier passed to table.getColumn and getValueAt,
	 * which is why getColumnName() maps a key to its header.
	 */
	private static final String[] COLUMN_HEADERS = { "선택", "제목", "발신처", "청구구분",
			"데이터센터도착일시", "수신일시", "상태", "문서 수", "파일크기", "문서ID", "상태코드", "발신처코드", "청구구분코드",  "수신시작일시"};

	private static final int[] COLUMN_WIDTHS = { 25, 190, 55, 75, 120, 120, 65,
			50, 61, 0, 0, 0, 0,0};

	private static final String[] COLUMN_KEYS = { "chk", "ntcTtl", "hbrCdName",
			"dmdTpCdName", "arivDt", "recpEndDt", "statTxt", "ntcDocCnt",
			"ntcFileLen", "ntcDocId", "brokerStat", "hbrCd", "dmdTpCd" , "recpStaDt"};

	/**
	 * Columns from index 9 onward (ntcDocId through recpStaDt) hold codes that receive(), delete()
	 * and setValue() read back; they get zero width so they are hidden but still in the model.
	 */
	private static final int HIDDEN_START_IDX = 9;

	private static Map<String, Integer> columnKeyMap = new HashMap<String, Integer>();

	static {
		// Loops over the header count, so COLUMN_KEYS must be at least as long as COLUMN_HEADERS;
		// the map gives getColumnIdx() and getColumnName() their key-to-index lookup.
		for (int i = 0; i < COLUMN_HEADERS.length; i++) {
			columnKeyMap.put(COLUMN_KEYS[i], i);
		}
	}

	private JCheckBox checkBox;

	public ReceiveFrm() {

		setLayout(null);
		setPreferredSize(new Dimension(800, 460));
		setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);

		JPanel searchPanel = new SubPanel();

		searchPanel.setBounds(12, 10, 776, 70);
		add(searchPanel);
		searchPanel.setLayout(null);

		// 데이터센터 도착일시
		JLabel dateLabel = new SubLabel("데이터센터 도착일시");
		dateLabel.setBounds(12, 10, 122, 15);
		searchPanel.add(dateLabel);

		fromDt = new JDateChooser();
		fromDt.setBounds(146, 7, 105, 21);
		fromDt.setDateFormatString("yyyy-MM-dd");
		fromDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
		searchPanel.add(fromDt);

		JLabel label = new JLabel(" ~ ");
		label.setBounds(253, 7, 17, 21);
		searchPanel.add(label);

		toDt = new JDateChooser();
		toDt.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
		toDt.setBounds(272, 7, 105, 21);
		toDt.setDateFormatString("yyyy-MM-dd");
		searchPanel.add(toDt);

		// 각 청구구분
		JLabel dmdTpCdLabel = new SubLabel("청구구분");
		dmdTpCdLabel.setBounds(416, 10, 58, 15);
		searchPanel.add(dmdTpCdLabel);

		dmdTpCdComboBox = new ComboBox();
		dmdTpCdComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
		dmdTpCdComboBox.setBounds(486, 6, 105, 23);
		searchPanel.add(dmdTpCdComboBox);
		// When client.dmd.dev.enable is false, the last DMD_TP_CD_STATUS entry is not offered in
		// the combo box.
		boolean devEnable = ClientProperties.getInstance().getBoolean(
				"client.dmd.dev.enable", false);
		int len = ClientConstants.DMD_TP_CD_STATUS.length;
		if (!devEnable) {
			len -= 1;
		}

		for (int i = 0; i < len; i++) {
			dmdTpCdComboBox.addItem(ClientMessageResources
					.getString("ddmd.receive.combo.dmdtpcd."
							+ ClientConstants.DMD_TP_CD_STATUS[i]));
		}

		// 발신처
		JLabel hbrLabel = new SubLabel("발신처");
		hbrLabel.setBounds(12, 42, 46, 15);
		searchPanel.add(hbrLabel);

		hbrComboBox = new ComboBox();
		hbrComboBox.setBounds(146, 38, 100, 23);
		hbrComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
		searchPanel.add(hbrComboBox);
		// If the container is null, the sender combo holds only the "total" item.
		DmdSWInfoContainer swInfos = ClientContext.getInstance()
				.getDmdSWInfoContainer();
		hbrComboBox
				.addItem(ClientMessageResources.getString("ddmd.agent.global.txt.total"));
		if (swInfos != null) {
			Map<String, String> hbrInfos = swInfos.getHbrInfos();
			List<String> sortedHbrCds = new ArrayList<>();
			sortedHbrCds.addAll(hbrInfos.keySet());
			// Items are ordered by code, not by display name; search() turns the selected display
			// name back into a code with swInfos.getHbrCd().
			Collections.sort(sortedHbrCds);
			for (String hbrCd : sortedHbrCds) {
				hbrComboBox.addItem(hbrInfos.get(hbrCd));
			}
		}

		// 상태
		JLabel statusLabel = new SubLabel("상태");
		statusLabel.setBounds(416, 42, 34, 15);
		searchPanel.add(statusLabel);

		statusComboBox = new ComboBox();
		statusComboBox.setForeground(ClientConstants.DEFAULT_FONT_COLOR);
		statusComboBox.setBounds(486, 38, 105, 23);
		searchPanel.add(statusComboBox);

		for (int i = 0; i < ClientConstants.CNT_NTC_DOC_STATUS.length; i++) {
			statusComboBox.addItem(ClientMessageResources
					.getString("ddmd.receive.combo.stat."
							+ ClientConstants.CNT_NTC_DOC_STATUS[i]));
		}

		searchButton = new Button("button.search");
		searchButton.setBounds(700, 7, searchButton.getWidth(),
				searchButton.getHeight());
		searchPanel.add(searchButton);
		searchButton.addActionListener(this);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		buttonPanel.setBounds(12, 90, 776, 21);
		add(buttonPanel);
		buttonPanel.setLayout(null);

		receiveButton = new Button("button.receive");
		deleteButton = new Button("button.delete");
		closeButton = new Button("button.close");

		// Buttons are placed right to left starting at x=700 with a 2-pixel gap: close sits at
		// 700, and if delete is 60 wide it starts at 700-2-60=638, with receive to its left.
		int idx = 700;
		int padding = 2;

		closeButton.setBounds(idx, 0, closeButton.getWidth(),
				closeButton.getHeight());
		buttonPanel.add(closeButton);
		closeButton.addActionListener(this);

		idx -= padding + deleteButton.getWidth();
		deleteButton.setBounds(idx, 0, deleteButton.getWidth(),
				deleteButton.getHeight());
		buttonPanel.add(deleteButton);
		deleteButton.addActionListener(this);

		idx -= padding + receiveButton.getWidth();
		receiveButton.setBounds(idx, 0, receiveButton.getWidth(),
				receiveButton.getHeight());
		buttonPanel.add(receiveButton);
		receiveButton.addActionListener(this);

		autoNtcDocGenCheckBox = new JCheckBox("수신 후 자동 통보서생성");
		autoNtcDocGenCheckBox.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		autoNtcDocGenCheckBox.setBounds(8, 0, 157, 21);
		buttonPanel.add(autoNtcDocGenCheckBox);
		autoNtcDocGenCheckBox.addActionListener(this);
		// The initial state comes from client.ntc.autotrans; toggling the box writes it back
		// through saveAutoTransState().
		autoNtcDocGenCheckBox.setSelected(ClientProperties.getInstance()
				.getBoolean("client.ntc.autotrans", false));

		tablePanelTitleLabel = new Label("title.postbox.list");
		tablePanelTitleLabel.setBounds(12, 121, 780, 15);
		add(tablePanelTitleLabel);

		JPanel tablePanel = new JPanel();
		tablePanel.setBounds(12, 146, 780, 290);
		add(tablePanel);

		// Clicking any cell of column 0 flips that row's "Y"/"N" value, which is what
		// getCheckedRows() later reads. The header checkbox is then set only when the selected row
		// count equals the row count and it was unchecked; in every other case, including all rows
		// selected with the header already checked, a checked header is cleared.
		table = new DdmdSortTable(COLUMN_HEADERS) {
			public void changeSelection(int rowIndex, int columnIndex,
					boolean toggle, boolean extend) {
				super.changeSelection(rowIndex, columnIndex, toggle, extend);
				if (columnIndex == 0) {

					String value = (String) table
							.getValueAt(rowIndex, columnIndex);
					value = "Y".equals(value) ? "N" : "Y";
					table.setValueAt(value, rowIndex, 0);

					CheckBoxHeaderRenderer headerRenderer = (CheckBoxHeaderRenderer) table
							.getColumnModel().getColumn(0).getHeaderRenderer();
					if ((table.getSelectedRowCount() == table.getRowCount())
							&& (!headerRenderer.isSelected())) {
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
		JScrollPane tablePane = new JScrollPane(table);
		tablePane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		tablePanel.add(tablePane);

		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Every column is made read-only and sized from COLUMN_WIDTHS, so the table must not have
		// more columns than that array has entries.
		int col = table.getColumnCount();

		for (int i = 0; i < col; i++) {
			table.setColumnEditable(i, false);
			table.setPreferredWidth(i, COLUMN_WIDTHS[i]);
		}

		for (int i = HIDDEN_START_IDX; i < col; i++) {
			table.setColumnWidthZero(table.getColumnName(i));
		}

		// Columns not listed here, such as the title, keep the table's default renderer.
		DdmdCellRenderer center = new DdmdCellRenderer(SwingConstants.CENTER);
		table.getColumn(getColumnName("hbrCdName")).setCellRenderer(center);
		table.getColumn(getColumnName("dmdTpCdName")).setCellRenderer(center);
		table.getColumn(getColumnName("ntcDocId")).setCellRenderer(center);
		table.getColumn(getColumnName("statTxt")).setCellRenderer(center);
		table.getColumn(getColumnName("arivDt")).setCellRenderer(center);
		table.getColumn(getColumnName("recpEndDt")).setCellRenderer(center);

		// Document count is drawn as a formatted number and file length as a formatted size,
		// right-aligned.
		table.getColumn(getColumnName("ntcDocCnt"))
				.setCellRenderer(new DdmdCellRenderer(SwingConstants.CENTER, DdmdCellRenderer.FORMAT_NUMBER));
		table.getColumn(getColumnName("ntcFileLen"))
				.setCellRenderer(new DdmdCellRenderer(SwingConstants.RIGHT, DdmdCellRenderer.FORMAT_FILE_SIZE));

		// The selection column gets a checkbox header bound to the table, a checkbox editor and a
		// checkbox cell renderer for the "Y"/"N" values.
		CheckBoxCellRenderer checkBoxRenderer = new CheckBoxCellRenderer(
				SwingConstants.CENTER);
		table.getColumn(getColumnName("chk")).setHeaderRenderer(
				new CheckBoxHeaderRenderer(table));
		table.getColumn(getColumnName("chk")).setCellEditor(
				new DefaultCellEditor(new JCheckBox()));
		table.getColumn(getColumnName("chk")).setCellRenderer(
				checkBoxRenderer);

	}

	/**
	 * Resets every filter to its first item and the date range to the last three months, then
	 * clicks search so the list loads as soon as the panel opens.
	 */
	public void afterOpened() {

		dmdTpCdComboBox.setSelectedIndex(0);
		hbrComboBox.setSelectedIndex(0);
		statusComboBox.setSelectedIndex(0);

		// For example, opened on 15 May, the range runs from 15 February to 15 May.
		Calendar cal = new GregorianCalendar();
		cal.add(Calendar.MONTH, -3);
		fromDt.setDate(cal.getTime());
		toDt.setDate(new Date());

		searchButton.requestFocus();
		searchButton.doClick();
	}

	public String getTitle() {
		return "통보서수신                                                                                               고객센터 0000-0000(0)";
	}

	/**
	 * Search, receive and delete errors go through processError with a context message; close and
	 * the checkbox do not throw DdmdException.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == searchButton) {
			try {
				search();
			} catch (DdmdException e) {
				processError(e, "수신 사서함 조회 도중 오류가 발생하였습니다.");
			}
		} else if (source == receiveButton) {
			try {
				receive();
			} catch (DdmdException e) {
				processError(e, "통보서 수신 도중 오류가 발생하였습니다.");
			}
		} else if (source == deleteButton) {
			try {
				delete();
			} catch (DdmdException e) {
				processError(e, "수신 사서함 삭제 요청 도중 오류가 발생하였습니다.");
			}

		} else if (source == closeButton) {
			close();
		} else if (source == autoNtcDocGenCheckBox) {
			saveAutoTransState();
		}
	}

	/**
	 * Logs the message with the exception, but the dialog shows the exception itself rather than
	 * the message.
	 */
	private void processError(DdmdException e, String message) {
		logger.error(message, e);

		SgMessageHnd.msgErrorView(this, e);
	}

	public void clearData() {
		table.clearAllData();
	}

	/**
	 * Either empty date field stops the search with a warning before any login is attempted.
	 */
	private void search() throws DdmdException {

		Date fromDate = fromDt.getDate();

		if (fromDate == null) {
			SgMessageHnd.msgWarnView(getParentComponent(),
					"데이터센터 도착일시 형식이 잘못되었습니다.");
			return;
		}
		Date toDate = toDt.getDate();

		if (toDate == null) {
			SgMessageHnd.msgWarnView(getParentComponent(),
					"데이터센터 도착일시 형식이 잘못되었습니다.");
			return;
		}

		// A DdmdException from login is reported here and the search ends; a null token also ends
		// it silently, leaving the table untouched.
		AuthToken authToken = null;
		try {
			authToken = getAuthToken();
		} catch (DdmdException e) {
			logger.error("사용자 인증에 실패하였습니다.", e);
			SgMessageHnd.msgErrorView(ClientContext.currentComponent(), e);
			return;
		}

		if (authToken == null) {
			return;
		}

		DmdSWInfoContainer swInfos = context.getDmdSWInfoContainer();

		// The type index is shifted by one, so the first combo item passes -1. The status code is
		// taken from CNT_NTC_DOC_STATUS at the selected index, which matches because the combo was
		// filled from that array in the same order.
		List<ResultDocument> receiveList = controller.searchReceiveList(
				authToken, fromDate, toDate, dmdTpCdComboBox.getSelectedIndex() - 1,
				swInfos.getHbrCd((String) hbrComboBox.getSelectedItem()),
				ClientConstants.CNT_NTC_DOC_STATUS[statusComboBox
						.getSelectedIndex()]);
		// null when the login or the list request was cancelled: the table is left as it was.
		if (receiveList == null)
			return;

		// The table is cleared only once a list has arrived, so a failed or cancelled search keeps
		// the previous rows.
		table.clearAllData();
		GeneralTableModel model = table.getGeneralModel();

		int len = receiveList.size();

		for (int i = 0; i < len; i++) {
			ResultDocument rd = receiveList.get(i);

			String hbrCd = rd.getHbrCd();
			String hbrCdName = swInfos.getHbrInfos().get(hbrCd);
			String dmdTpCd = rd.getDmdTpCd();
			// parseInt drops leading zeros before building the message key, e.g. "01" looks up
			// ddmd.receive.combo.dmdtpcd.1; a non-numeric code throws NumberFormatException.
			String dmdTpCdName = ClientMessageResources
					.getString("ddmd.receive.combo.dmdtpcd."
							+ Integer.parseInt(dmdTpCd));

			String statTxt = ClientMessageResources
					.getString("ddmd.receive.combo.stat." + rd.getNtcStatCd());

			// Values must follow COLUMN_KEYS order, because receive(), delete() and setValue()
			// read them back by that index; every row starts unchecked ("N").
			Object[] rowData = { "N", rd.getNtcTtl(), hbrCdName, dmdTpCdName,
					rd.getArivDt(), rd.getRecpEndDt(), statTxt,
					rd.getNtcDocCnt(), rd.getNtcFileLen(), rd.getNtcDocId(),
					rd.getNtcStatCd(), hbrCd, dmdTpCd, rd.getRecpStaDt() };
			model.addRow(rowData);
		}

		// Replaces the title with only the row count, e.g. " (12 건)".
		tablePanelTitleLabel.setText(" (" + receiveList.size() + " 건)");
	}

	private void receive() throws DdmdException {

		// Receive works on the rows whose selection column is "Y", not on the table's selected rows.
		int[] row = table.getCheckedRows();
		int rowLen = row.length;

		if (rowLen == 0) {
			SgMessageHnd.msgCommonView(getParentFrame(),
					"수신 대상이 지정되지 않았습니다.");
			return;
		}

		String ykiho = SystemInfoController.getYkiho();

		List<NtcRef> ntcRcvedList = new ArrayList<>();
		List<NtcRef> ntcNoRcvedList = new ArrayList<>();

		for (int i = 0; i < rowLen; i++) {

			// Reads the raw row array at each checked index and uses the hidden code columns to
			// build the NtcRef.
			Object[] data = table.getArray()[row[i]];
			NtcRef ntcRef = new NtcRef();
			String ntcDocId = (String) data[columnKeyMap.get("ntcDocId")];
			ntcRef.setNtcDocId(ntcDocId);
			String hbrCd = (String) data[columnKeyMap.get("hbrCd")];
			ntcRef.setHbrCd(hbrCd);
			
			String dmdTpCd = (String) data[columnKeyMap.get("dmdTpCd")];
			ntcRef.setDmdTpCd(dmdTpCd);
			ntcRef.setYkiho(ykiho);

			String ntcStatCdVal = (String) data[columnKeyMap.get("brokerStat")];
			// brokerStat must be numeric text, otherwise parseInt throws NumberFormatException.
			int ntcStatCd = Integer.parseInt(ntcStatCdVal);			
			ntcRef.setBrokerStat(ntcStatCd);
			
			// 3: already received
			if (ntcStatCd == 3) {
				ntcRcvedList.add(ntcRef);
			} else {
				ntcNoRcvedList.add(ntcRef);
			}

		}

		int ntcRcvedCnt = ntcRcvedList.size();

		if (ntcRcvedCnt != 0) {
			// The wording differs when exactly one row is checked; declining the question cancels
			// the whole receive, including rows that were not yet received.
			String message = rowLen == 1 ? "선택한 문서는 수신완료 건입니다." + "\n"
					+ "재 수신 하시겠습니까?" : "선택하신 문서 중 수신완료 건이 존재합니다." + "\n"
					+ "재 수신 하시겠습니까?";

			if (!SgMessageHnd.msgCommonQue(getParentFrame(), message)) {
				return;
			}
		}

		// Already received documents are appended after the others, so a single list goes to the
		// controller with not-yet-received documents first.
		ntcNoRcvedList.addAll(ntcRcvedList);

		// A token is fetched and passed only if the last getAuthToken() call performed a new
		// login; the flag is then cleared, so a second receive without a new login passes null.
		AuthToken authToken = null;
		
		if (isListAuthed.get()) {
			authToken = getAuthToken();
			isListAuthed.set(false);
		}

		controller.receiveNtcDoc(ntcNoRcvedList, authToken);
	}
	
	/**
	 * Only checked rows whose brokerStat is 3 become deletion requests; other checked rows are
	 * skipped without notice.
	 */
	private void delete() throws DdmdException {

		int[] delRows = table.getCheckedRows();

		if (delRows == null || delRows.length == 0) {
			SgMessageHnd.msgCommonView(getParentFrame(),
					"삭제 대상이 지정되지 않았습니다.");
			return;
		}

		List<Integer> targetDelRows = new ArrayList<Integer>();
		List<NtcRef> delNtcRefs = new ArrayList<NtcRef>();

		List<String> delNtcDocIds = new ArrayList<String>();
		String ykiho = SystemInfoController.getYkiho();

		for (int i = 0; i < delRows.length; i++) {

			int delRow = delRows[i];
			String ntcDocId = table
					.getValueAt(delRow, getColumnName("ntcDocId")).toString();
			int ntcStat = Integer.parseInt((String) table.getValueAt(delRow,
					getColumnName("brokerStat")));
			String dmdTpCd = (String)table
					.getValueAt(delRow, getColumnName("dmdTpCd"));
			String hbrCd = (String)table
					.getValueAt(delRow, getColumnName("hbrCd"));

			// only received documents can be deleted
			if (ntcStat == 3) {
				targetDelRows.add(delRow);
				delNtcDocIds.add(ntcDocId);
				NtcRef ntcRef = new NtcRef();
				ntcRef.setYkiho(ykiho);
				ntcRef.setNtcDocId(ntcDocId);
				ntcRef.setDmdTpCd(dmdTpCd);
				ntcRef.setHbrCd(hbrCd);
				delNtcRefs.add(ntcRef);
			}
		}
		
		if (delNtcRefs.size() == 0) {
			SgMessageHnd.msgCommonView(getParentFrame(),
					"삭제 가능한 대상이 없습니다.");
			return;
		}
		
		// Row indices are kept as Integer so they can be sorted and matched to removals after the
		// controller replies.
		Integer[] rows = targetDelRows.toArray(new Integer[targetDelRows.size()]);		
	
		List<NtcRef> ntcRefs = controller.sendNtcDelInfos(delNtcRefs);
		
		List<String> delNtcDocIdsR = new ArrayList<String>();
		
		// Only references the controller reports with a true isTrsmtResult are removed from the
		// table; the others stay visible.
		for (NtcRef ref : ntcRefs) {
			if (ref.isTrsmtResult()) {
				delNtcDocIdsR.add(ref.getNtcDocId());
			}
		}
		
		// Rows are removed in ascending order, and each removal shifts later rows up by one, so
		// removed is subtracted. For rows [2,5,7] with all three confirmed, the rows removed are
		// 2, then 5-1=4, then 7-2=5.
		Arrays.sort(rows);

		int len = rows.length;
		int removed = 0;

		for (int i = 0; i < len; i++) {
			String ntcDocId = (String) table.getValueAt(rows[i] - removed,
					getColumnName("ntcDocId"));
			logger.debug("remove ntcDocId = " + ntcDocId);
			// Re-reading the ID at the shifted index confirms that the row being removed belongs
			// to a confirmed deletion.
			if (delNtcDocIdsR.contains(ntcDocId)) {
				table.getGeneralModel().removeRow(rows[i] - removed);
				removed++;
			}
		}

		// Unlike search(), this title includes the list caption before the remaining row count.
		tablePanelTitleLabel.setText(ClientMessageResources
				.getString("ddmd.agent.presentation.frame.ntcList")
				+ " ("
				+ table.getRowCount() + " 건)");

	}

	/**
	 * An expired cached token is dropped first. A new login through context.getAuthToken() happens
	 * when no token remains or the ykiho changed since the last login. Whatever it returns, even
	 * null, is cached with the current ykiho, and isListAuthed is set.
	 */
	private AuthToken getAuthToken() throws DdmdException {

		AuthToken authToken = null;
		synchronized (searchAuthTokenRef) {

			authToken = searchAuthTokenRef.get();

			String systemYkiho = SystemInfoController.getYkiho();

			if (authToken != null && authToken.isExpired()) {
				searchAuthTokenRef.set(null);
				authToken = null;
			}

			if (authToken == null || !Objects.equals(ykiho.get(), systemYkiho)) {
				authToken = context.getAuthToken(getParentComponent());
				searchAuthTokenRef.set(authToken);
				ykiho.set(systemYkiho);
				isListAuthed.set(true);
			}

		}

		return authToken;
	}

	/**
	 * A key missing from columnKeyMap unboxes null and throws NullPointerException; the same holds
	 * for getColumnIdx().
	 */
	private String getColumnName(String key) {
		return COLUMN_HEADERS[columnKeyMap.get(key)];
	}

	public int getColumnIdx(String key) {
		return columnKeyMap.get(key);
	}

	public boolean isAutoTrans() {
		return autoNtcDocGenCheckBox.isSelected();
	}

	/**
	 * The new value is set in ClientProperties before saving; if saving fails with IOException,
	 * the in-memory value still changes but may not persist.
	 */
	private void saveAutoTransState() {
		ClientProperties props = ClientProperties.getInstance();
		props.setBoolean("client.ntc.autotrans", isAutoTrans());
		try {
			props.saveChanges();
		} catch (IOException consume) {
			// ignored
		}
	}

	/**
	 * Updates the first row whose ntcDocId matches rd, setting the receive end time, status text
	 * and brokerStat code, then stops. If no row matches, nothing changes. rd must carry a
	 * non-null ntcDocId, because equals is called on it.
	 */
	public void setValue(ResultDocument rd) {

		if (rd == null) {
			logger.debug("rd is null");
			return;
		}

		String ntcDocId = rd.getNtcDocId();

		GeneralTableModel model = table.getGeneralModel();
		int len = table.getRowCount();

		for (int i = 0; i < len; i++) {

			if (ntcDocId.equals(table.getValueAt(i,
					getColumnName("ntcDocId")))) {
				model.setValueAt(rd.getRecpEndDt(), i,
						getColumnIdx("recpEndDt"));

				String statTxt = ClientMessageResources
						.getString("ddmd.receive.combo.stat."
								+ rd.getNtcStatCd());

				// Writing brokerStat as well keeps later receive() and delete() calls working from
				// the new status code.
				model.setValueAt(statTxt, i, getColumnIdx("statTxt"));
				model.setValueAt(rd.getNtcStatCd(), i,
						getColumnIdx("brokerStat"));

				return;

			}
		}

	}

}
