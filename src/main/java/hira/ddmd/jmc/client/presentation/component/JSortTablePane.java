/*
 * A scroll pane built around one DdmdSortTable, made from column names or passed in, that keeps
 * the table so callers can reach it and its resize mode.
 */
package hira.ddmd.jmc.client.presentation.component;

import javax.swing.JScrollPane;

/**
 * 정렬 표를 담은 스크롤 창.
 */
public class JSortTablePane extends JScrollPane {
	private static final long serialVersionUID = 1L;

	private final DdmdSortTable table;

	public JSortTablePane(String[] columnNames) {
		this(new DdmdSortTable(columnNames));
	}

	public JSortTablePane(DdmdSortTable table) {
		super(table);
		this.table = table;
	}

	public DdmdSortTable getJGeneralTable() {
		return table;
	}

	public void setAutoResizeMode(int mode) {
		table.setAutoResizeMode(mode);
	}
}
