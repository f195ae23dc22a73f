package hira.ddmd.jmc.client.presentation.component;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

/**
 * 열마다 편집 가능 여부를 정할 수 있는 표 모델. 정하지 않은 열은 편집할 수 있다.
 */
public class GeneralTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private final Map<Integer, Boolean> columnEditable = new HashMap<Integer, Boolean>();

	public GeneralTableModel(String[] columnNames) {
		super(columnNames, 0);
	}

	public void setColumnEditable(int column, boolean editable) {
		columnEditable.put(column, editable);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		Boolean editable = columnEditable.get(column);
		return editable == null || editable.booleanValue();
	}

	/**
	 * 숫자 열은 숫자로 정렬하도록 첫 행 값이 숫자이면 그 클래스를 돌려준다.
	 */
	@Override
	public Class<?> getColumnClass(int column) {
		if (getRowCount() > 0) {
			Object value = getValueAt(0, column);
			if (value instanceof Number) {
				return value.getClass();
			}
		}
		return Object.class;
	}
}
