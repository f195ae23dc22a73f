/*
 * JTable over a GeneralTableModel with an automatic row sorter, so view row indexes differ from
 * model indexes once the user sorts. The row-reading helpers convert each view row to its model
 * row. Column reordering is off, so view column 0 stays model column 0 for getCheckedRows.
 */
package hira.ddmd.jmc.client.presentation.component;

import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * 머리글을 눌러 정렬할 수 있는 표.
 */
public class DdmdSortTable extends JTable {
	private static final long serialVersionUID = 1L;

	public DdmdSortTable(String[] columnNames) {
		super(new GeneralTableModel(columnNames));
		setAutoCreateRowSorter(true);
		getTableHeader().setReorderingAllowed(false);
		setFont(SubLabel.FONT);
	}

	public GeneralTableModel getGeneralModel() {
		// The cast holds because the constructor installs a GeneralTableModel; installing another
		// model type with setModel would make it throw ClassCastException.
		return (GeneralTableModel) getModel();
	}

	public void setColumnEditable(int column, boolean editable) {
		getGeneralModel().setColumnEditable(column, editable);
	}

	/**
	 * 모든 행을 지운다.
	 */
	public void clearAllData() {
		getGeneralModel().setRowCount(0);
	}

	public void setPreferredWidth(int column, int width) {
		getColumnModel().getColumn(column).setPreferredWidth(width);
	}

	/**
	 * 열을 보이지 않게 한다(값은 남는다).
	 */
	public void setColumnWidthZero(String columnName) {
		TableColumn column = getColumn(columnName);
		column.setMinWidth(0);
		column.setMaxWidth(0);
		column.setPreferredWidth(0);
		column.setWidth(0);
	}

	/**
	 * 화면에 보이는 순서대로 모든 행의 값.
	 */
	public Object[][] getArray() {
		int rows = getRowCount();
		// The column count comes from the model, so columns hidden by setColumnWidthZero are still
		// included.
		int columns = getGeneralModel().getColumnCount();
		Object[][] array = new Object[rows][columns];
		for (int row = 0; row < rows; row++) {
			int modelRow = convertRowIndexToModel(row);
			for (int column = 0; column < columns; column++) {
				array[row][column] = getGeneralModel().getValueAt(modelRow, column);
			}
		}
		return array;
	}

	/**
	 * 화면의 행 row에서 열 이름 columnName의 값.
	 */
	public Object getValueAt(int row, String columnName) {
		return getGeneralModel().getValueAt(convertRowIndexToModel(row), getGeneralModel().findColumn(columnName));
	}

	/**
	 * 0열(선택 체크박스)이 "Y"인 화면의 행들, 위에서부터.
	 */
	public int[] getCheckedRows() {
		// The array is sized for every view row and trimmed to the number found: with rows Y, N, Y
		// it returns {0, 2}. These are view indexes and must be converted before use with the
		// model.
		int[] rows = new int[getRowCount()];
		int count = 0;
		for (int row = 0; row < rows.length; row++) {
			if ("Y".equals(getValueAt(row, 0))) {
				rows[count++] = row;
			}
		}
		return Arrays.copyOf(rows, count);
	}

	public void deselectAllRows() {
		clearSelection();
	}
}
