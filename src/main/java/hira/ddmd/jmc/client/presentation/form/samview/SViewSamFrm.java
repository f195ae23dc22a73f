/*
 * Builds a read-only viewer window from a table of section specs and fills it from fixed-width
 * text records. The constructor lays out the key combos and buttons, then creates either a grid of
 * text fields or a sortable table for each section. These are kept in fields and tables at the
 * same index as in sections. Subclasses supply search, and optionally firstKeyChanged and
 * billSearch, which are reached through actionPerformed and itemStateChanged. Data comes back
 * through setForm1 to setForm5 into setSection, where value cuts each field out of the record's
 * EUC-KR bytes.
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * 서식조회 화면의 공통 틀. 위쪽에 키 콤보(하나 또는 둘)와 조회/청구서 조회/닫기 버튼을 두고, 아래에 파일마다 한 구역을
 * 둔다. 구역은 { 제목, "R" 또는 "T", "항목:시작:길이" ... } 로 주며, "R" 은 첫 레코드를 항목별 칸에, "T" 는 레코드마다
 * 표의 한 줄에 보인다. 위치와 길이는 EUC-KR 바이트 단위이고 길이 "*" 는 레코드 끝까지이다. 항목 이름은 점검
 * 클래스(CExam*)의 필드 이름이며 화면 문구는 LABELS 에서 찾는다.
 */
public abstract class SViewSamFrm extends JFrame implements ItemListener, ActionListener {
	/**
	 * Entries are read in pairs: field name, then screen text. The array length must stay even, or
	 * the static loop reads past the end. If a name were listed twice, the later text would win in
	 * LABEL_MAP.
	 */
	private static final String[] LABELS = {
		"ACT_TAMT", "행위료총액", "ADSB_ETC_TP", "가산,감산(조조할인)", "ADT_MDFEE_TP", "적용수가구분", "AMT", "금액",
		"APL_NO", "신청번호", "APL_YYMM", "신청년월", "ARIV_OR_IPAT_PTH", "내원,입원경로", "ARIV_PTH", "내원경로",
		"BID_BUY_TP", "입찰구입구분", "BRN_DATA_CNT", "제출자료건수", "BRN_DATA_TCNT", "제출자료총건수",
		"BUY_ADM_FIRM_REG_NO", "구입기관사업자등록번호", "BUY_ADM_PR_RMK", "구입기관비고", "BUY_ADM_TR_NM", "구입기관상호",
		"BUY_DATE", "구입일자", "BUY_QTY", "구입량", "BUY_RPT_TCNT", "구입신고총건수", "BUY_TAMT", "구입총액", "BUY_UN_PRC", "구입단가",
		"CD_TP", "코드구분", "CFR_PS_NM", "확인자성명", "CHG_DAY", "변경일", "CHG_DT", "변경일", "CHRG_PAT_NM", "담당자성명",
		"CNT", "건수", "CODE", "코드", "CRRT_DT", "정정일자", "DAMT_TAMT", "약제비총액", "DC_NO", "면허종류/면허번호",
		"DD_MDC_CNT", "1일투여횟수", "DD_MDQTY_MDC_CNT", "1일투약량,투약(실시)횟수", "DD_MDQTY_OR_EXEC_FQ", "일투",
		"DF_GRD_DIAG_DT_CNT", "차등수가 진료일수", "DF_GRD_DMD_AMT", "차등수가 청구액", "DF_GRD_DR_CNT", "차등수가 의사수",
		"DF_GRD_IDX", "차등지수", "DGM_MX_DF_AMT", "법정비급여등 본인부담금", "DGM_MX_DF_AMT_TAMT", "법정비급여등 본인부담총액",
		"DIAG_AMT_TOT_AMT", "진료비총액", "DIAG_CNT", "진찰횟수", "DIAG_FLD_TP", "진료분야구분", "DIAG_FOM", "진료형태",
		"DIAG_RSLT", "진료결과", "DIAG_SBJT", "진료과목", "DIAG_TP", "진료구분", "DIAG_YEAR_MONTH", "진료년월",
		"DMD_AMT", "청구액", "DMD_DATE", "청구일자", "DMD_FOM_VER", "청구서서식버전", "DMD_NO", "청구번호", "DMD_PRSN_NM", "청구인성명",
		"DMD_TP", "청구구분", "DMD_TP_CD", "청구구분", "DMD_TP_FST_IPAT_FR_DT", "최초입원개시일", "DMD_TP_RCV_NO", "접수번호",
		"DMD_TP_RS_CD", "사유코드", "DMD_TP_SPEC_NO", "명일련", "DMD_UNIT_TP", "청구단위구분", "DRG_ADD_CD", "DRG 가산코드",
		"DRG_NO", "DRG 번호", "DT_FOR_TP_LLW", "치식좌하", "DT_FOR_TP_LUP", "치식좌상", "DT_FOR_TP_RLW", "치식우하",
		"DT_FOR_TP_RUP", "치식우상", "ETC_DIAG_DIV_KIHO", "기타상병분류기호", "EXM_ADMT_NO", "공단검수승인번호",
		"FOM_NO", "서식번호", "FOM_VER", "서식버전", "FST_BUY_TP", "최초구입구분", "FXRT_TP", "정액,정율구분", "HANG_NO", "항",
		"HL_PRC", "상한가", "HNDPME_AMT", "장애인의료비", "HNDP_ME_AMT", "장애인의료비", "HNDRD_HNDRD_SPART_TAMT", "100/100 본인부담총액",
		"IHSP_CPMD_MDC_DT_CNT", "원내조제투약일수", "IMPT_DIAG_DIV_KIHO", "주상병분류기호", "INSR_CL_TP", "보험자종별구분",
		"IPAT_DD_CNT", "입원(총내원)일수", "IPAT_PTH", "입원경로", "ISUD_NM", "가입자(세대주)성명", "ITM_NM", "품명",
		"ITM_TP_LNK_NO", "품목유형연계번호", "ITM_TP_NO", "품목유형번호", "LINE_NO", "줄번호", "LINE_NO_PER_REMARK", "줄번호별비고",
		"MAID_ADM_KIHO", "의료급여기관기호", "MAID_CL", "의료급여종별구분", "MAID_DD_CNT", "의료급여일수", "MAID_TAMT", "의료급여비용총액",
		"MAT_DRUG_AMT", "재료및약제 금액", "MAT_DRUG_ITM_TP", "재료및약제 품목구분", "MDC_DD_CNT", "투약일수", "MIADM_KIHO", "보장시설기호",
		"MN_EMB_TP", "다태아구분", "MOK_NO", "목", "NGT_HOL_TP", "야간,공휴구분", "NORM", "규격", "NPAY_TAMT", "비급여총액",
		"NTC_DOC_TP", "통보서구분", "NTC_NO", "통보번호", "OCUR_UNIT_TP", "발생단위구분", "OCUR_UN_TP", "발생단위구분",
		"OFC_KIHO", "사업장(보장기관)기호", "OFNJ_ETC_TP", "공상 등 구분", "OHSP_PRSC_TOT_DT_CNT", "원외처방총일수",
		"ONCE_MDQTY", "1회투약량", "ONE_MDQTY", "1회투약량", "PAT_JNO", "수진자 주민등록번호", "PAT_NM", "수진자 성명",
		"PAY_TP", "수납구분", "PHCO_NM", "제약사명", "PHYS_TRET_DT_CNT", "물리치료일수", "PRCTP", "보호자",
		"PRSCP_GRANT_NO", "처방전교부번호", "PRSC_DT_CNT", "처방일수", "PRT_ITM_CD", "신고품목코드", "PSYDEPT_ACT_TAMT", "정신과 행위료총액",
		"PVA_DMD_AMT", "보훈청구액", "RECP_AMD", "수신기관", "RECU_FR_DT", "요양개시일", "REF_COL", "참조란",
		"REP_CPMD_CNT", "반복조제횟수", "RPE_TAMT", "요양급여비용총액", "RPE_TOT_AMT", "요양급여비용총액", "RPT_FILE_APL_NO", "신고파일신청번호",
		"RPT_ITM_CD", "신고품목코드", "SBRDN_MX_AMT_EC_AMT", "본인부담상한액 초과금", "SBRD_MX_AMT_EC_AMT", "본인부담상한액 초과금",
		"SB_AMT", "대불금", "SICK_DIV_KIHO", "상병분류기호", "SICK_DIV_TP", "상병분류구분", "SPART_BR_AMT", "본인일부부담금",
		"SPC_DESC", "특정내역기재란", "SPC_DESC_TP", "특정내역구분", "SPEC_DESC_TP", "특정내역구분", "SPEC_FOM_VER", "명세서서식버전",
		"SPEC_NO", "명세서일련번호", "SPT_AMT", "지원금", "SUB_DMD_GRP", "전자청구그룹번호", "SUPL_DATA_DESC", "보완자료내용",
		"SUPL_DATA_FILE_NM", "보완자료파일명", "SUPL_DATA_TP", "보완자료구분", "SUPP_EQP_KIHO", "보조기구기호", "THIS_MM_DIAG_FR_DT", "당월진료개시일",
		"THIS_MM_RECU_FR_DT", "당월요양개시일", "TOT_MDC_DT_CNT", "총투약일수", "TOT_MDQTY_EXEC_CNT", "총투여일수,실시횟수",
		"TOT_MDQTY_MDC_CNT", "총투", "TOT_MDQTY_OR_EXEC_FQ", "총투", "UNIT", "단위", "UNIT_PRC", "단가", "UN_PRC", "단가",
		"VST_DAY", "내원일", "VST_DD_CNT", "내원일수", "VST_DT", "내원일", "WGT_AV_PRC", "가중평균가", "WRT_PRSN", "작성자성명",
		"WRT_PRSN_YYMMDD", "작성자생년월일", "YOYANG_KIHO", "요양기관기호", "YOYANG_NO", "요양기관기호", "YO_DT_CNT", "요양일수",
		"YPAY_DD_CNT", "요양급여일수", "RECORD", "레코드",
	};
	private static final HashMap<String, String> LABEL_MAP = new HashMap<String, String>();
	static {
		for (int i = 0; i < LABELS.length; i += 2)
			LABEL_MAP.put(LABELS[i], LABELS[i + 1]);
	}

	/**
	 * Falls back to the field name itself, so a name missing from LABELS still shows,
	 * untranslated. For example, HANG_NO gives 항 and an unlisted name comes back unchanged.
	 */
	static String label(String name) {
		String s = LABEL_MAP.get(name);
		return s == null ? name : s;
	}

	/**
	 * The first key combo is always present; subclasses fill it through setCombo.
	 */
	protected final JComboBox comboBox = new JComboBox();
	/**
	 * Null when the constructor got a null key2, so callers must check it first, as
	 * actionPerformed does.
	 */
	protected final JComboBox comboBox_1;
	private final JButton button;
	private final JButton button_1;
	private final JButton button_2;
	/**
	 * Kept so that setSection can re-read the byte offsets of each section.
	 */
	private final String[][] sections;
	/**
	 * Per section, the text fields of an R section in spec order; the slot stays null for a T
	 * section.
	 */
	private final JTextField[][] fields;
	/**
	 * Per section, the table of a T section; a null slot is how setSection recognizes an R
	 * section.
	 */
	private final DdmdSortTable[] tables;
	/**
	 * Used only for makeComma when an amount is displayed.
	 */
	SviewDAO dao = new SviewDAO();

	/**
	 * @param key2 두 번째 콤보의 이름, 없으면 null
	 * @param billSearch 청구서 조회 버튼을 둘지
	 */
	protected SViewSamFrm(String title, String key1, String key2, boolean billSearch, String[][] sections) {
		setTitle(title);
		setIconImage(ImageContainer.get("logo"));
		this.sections = sections;

		JPanel panel = new SubPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		panel.add(new SubLabel(key1));
		panel.add(comboBox);
		if (key2 != null) {
			panel.add(new SubLabel(key2));
			comboBox_1 = new JComboBox();
			panel.add(comboBox_1);
		} else {
			comboBox_1 = null;
		}
		button = new Button("button.search");
		button.addActionListener(this);
		panel.add(button);
		if (billSearch) {
			button_1 = new Button("button.billsearch");
			button_1.addActionListener(this);
			panel.add(button_1);
		} else {
			button_1 = null;
		}
		button_2 = new Button("button.bkclose");
		button_2.addActionListener(this);
		panel.add(button_2);
		getContentPane().add(panel, BorderLayout.NORTH);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(new BoxLayout(panel_1, BoxLayout.Y_AXIS));
		panel_1.setBackground(Color.WHITE);
		fields = new JTextField[sections.length][];
		tables = new DdmdSortTable[sections.length];
		for (int i = 0; i < sections.length; i++) {
			String[] sec = sections[i];
			// Counts the spec entries after the title and kind. For example, the 상병내역 spec has 5
			// strings, giving n = 3.
			int n = sec.length - 2;
			JPanel panel_2 = new JPanel(new BorderLayout());
			panel_2.setBackground(Color.WHITE);
			panel_2.setBorder(new TitledBorder(null, sec[0], TitledBorder.LEADING, TitledBorder.TOP, null, null));
			// Any kind other than R builds a table.
			if ("R".equals(sec[1])) {
				JPanel grid = new JPanel(new GridBagLayout());
				grid.setBackground(Color.WHITE);
				fields[i] = new JTextField[n];
				// Each field takes a label column and a field column, so col steps by 2 and wraps
				// at 6. That gives three pairs per row.
				int col = 0, row = 0;
				for (int j = 0; j < n; j++) {
					String[] f = sec[j + 2].split(":");
					// A field is wide when its length is * or more than 40 bytes, for example
					// REF_COL:52:* or RECORD:12:*.
					boolean wide = "*".equals(f[2]) || Integer.parseInt(f[2]) > 40;
					// A wide field always starts on a fresh row.
					if (wide && col > 0) {
						col = 0;
						row++;
					}
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.insets = new Insets(2, 2, 2, 5);
					gbc.anchor = GridBagConstraints.WEST;
					gbc.gridx = col;
					gbc.gridy = row;
					grid.add(new SubLabel(label(f[0])), gbc);
					// The column width is the byte length clamped to 3..12: a length of 1 gives 3,
					// 8 gives 8, and 20 gives 12. Wide fields get 50.
					JTextField tf = new JTextField(wide ? 50 : Math.max(3, Math.min(Integer.parseInt(f[2]), 12)));
					tf.setEditable(false);
					tf.setBackground(Color.WHITE);
					gbc = (GridBagConstraints) gbc.clone();
					gbc.gridx = col + 1;
					// A wide field spans five grid columns, covering the rest of a three-pair row
					// after its label.
					gbc.gridwidth = wide ? 5 : 1;
					grid.add(tf, gbc);
					fields[i][j] = tf;
					col += 2;
					// A wide field, or the third pair, ends the row.
					if (wide || col >= 6) {
						col = 0;
						row++;
					}
				}
				panel_2.add(grid, BorderLayout.WEST);
			} else {
				// Headers follow spec order, which setSection relies on when it adds values column
				// by column.
				String[] columnHeader = new String[n];
				for (int j = 0; j < n; j++)
					columnHeader[j] = label(sec[j + 2].split(":")[0]);
				JSortTablePane tp = new JSortTablePane(columnHeader);
				tp.setPreferredSize(new Dimension(100, 130));
				tables[i] = tp.getJGeneralTable();
				tables[i].setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				DdmdCellRenderer examCrr = new DdmdCellRenderer(SwingConstants.CENTER);
				for (int j = 0; j < n; j++) { // 수정불가
					tables[i].setColumnEditable(j, false);
					tables[i].getColumnModel().getColumn(j).setCellRenderer(examCrr);
				}
				panel_2.add(tp, BorderLayout.CENTER);
			}
			panel_1.add(panel_2);
		}
		JPanel panel_3 = new JPanel(new BorderLayout());
		panel_3.setBackground(Color.WHITE);
		panel_3.add(panel_1, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(panel_3), BorderLayout.CENTER);

		// Closing from the window frame is routed through close(), the same method the close
		// button calls, so an override of close covers both.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	/** 첫 콤보가 바뀌었을 때: 두 번째 콤보를 다시 채운다. */
	protected void firstKeyChanged(String key1) {
	}

	/** 조회 */
	protected abstract void search(String key1, String key2) throws Exception;

	/** 청구서 조회 */
	protected void billSearch() {
	}

	/** 항목 한 칸의 값을 자르고, 금액은 쉼표를 넣는다. */
	private String value(byte[] b, String spec) {
		// Example: DMD_AMT:209:10 passes start 209 and length 10 to CEcom.strChg. For
		// SPC_DESC:38:* on a 100-byte record, the length is 100 - 38 = 62. A record shorter than
		// 38 bytes gives 0 rather than a negative length.
		String[] f = spec.split(":");
		int st = Integer.parseInt(f[1]);
		String s = "*".equals(f[2]) ? CEcom.strChg(b, st, Math.max(0, b.length - st)) : CEcom.strChg(b, st, Integer.parseInt(f[2]));
		// Only names ending in AMT whose trimmed text is an optional minus sign followed by digits
		// get commas. Anything else, including blank text, is shown trimmed but otherwise
		// unchanged.
		if (f[0].endsWith("AMT") && s.trim().matches("-?\\d+"))
			return dao.makeComma(s.trim());
		return s.trim();
	}

	/** idx 번째 구역을 비우고 rows 로 채운다. */
	protected void setSection(int idx, Vector rows) throws Exception {
		String[] sec = sections[idx];
		if (tables[idx] == null) {
			// Clearing first means an empty rows vector leaves the fields blank instead of showing
			// the previous record.
			for (int j = 0; j < fields[idx].length; j++)
				fields[idx][j].setText("");
			if (rows.size() > 0) {
				// Only the first row is shown. It must be a String, and it is encoded as EUC-KR so
				// that the byte offsets line up.
				byte[] b = ((String) rows.firstElement()).getBytes("euc-kr");
				for (int j = 0; j < fields[idx].length; j++) {
					fields[idx][j].setText(value(b, sec[j + 2]));
					// Puts the caret at the start so long values show their beginning.
					fields[idx][j].setCaretPosition(0);
				}
			}
		} else {
			// After clearing, rows are inserted in their given order, with one value per spec from
			// index 2, matching the header order.
			tables[idx].clearAllData();
			DefaultTableModel dm = (DefaultTableModel) tables[idx].getModel();
			for (int i = 0; i < rows.size(); i++) {
				byte[] b = ((String) rows.get(i)).getBytes("euc-kr");
				Vector v = new Vector();
				for (int j = 2; j < sec.length; j++)
					v.add(value(b, sec[j]));
				dm.insertRow(i, v);
			}
		}
	}

	/**
	 * setFormN fills the section at index N-1 of the subclass's SECTIONS.
	 */
	public void setForm1(Vector vecList) throws Exception {
		setSection(0, vecList);
	}

	public void setForm2(Vector vecList) throws Exception {
		setSection(1, vecList);
	}

	public void setForm3(Vector vecList) throws Exception {
		setSection(2, vecList);
	}

	public void setForm4(Vector vecList) throws Exception {
		setSection(3, vecList);
	}

	public void setForm5(Vector vecList) throws Exception {
		setSection(4, vecList);
	}

	/** 콤보를 다시 채운다. 채우는 동안에는 선택 이벤트를 받지 않는다. */
	protected void setCombo(JComboBox box, Vector<String> list) {
		// The listener is removed first because addItem on an empty combo selects that item and
		// fires an item event. Without this, firstKeyChanged would run while the list is being
		// built.
		box.removeItemListener(this);
		box.removeAllItems();
		for (int i = 0; i < list.size(); i++)
			box.addItem(list.get(i));
		box.addItemListener(this);
	}

	public void itemStateChanged(ItemEvent e) {
		// Only a selection in the first combo reacts; deselection events and changes to the second
		// combo do nothing.
		if (e.getStateChange() == ItemEvent.SELECTED && e.getSource() == comboBox)
			firstKeyChanged((String) comboBox.getSelectedItem());
	}

	public void actionPerformed(ActionEvent e) {
		// Exceptions from search are printed and shown in an error dialog, so the window stays
		// open.
		if (e.getSource() == button) {
			try {
				search((String) comboBox.getSelectedItem(), comboBox_1 == null ? null : (String) comboBox_1.getSelectedItem());
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "조회 중 오류가 발생했습니다.", getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		// button_1 is null when the constructor got billSearch false, hence the check.
		if (button_1 != null && e.getSource() == button_1)
			billSearch();
		if (e.getSource() == button_2)
			close();
	}

	public void viewForm() {
		// The window gets a fixed 1015 by 700 size, is centred on the screen and cannot be
		// resized.
		setSize(1015, 700);
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
	}

	public void close() {
		dispose();
	}
}
