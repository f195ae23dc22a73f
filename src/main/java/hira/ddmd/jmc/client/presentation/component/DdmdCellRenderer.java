/*
 * Table cell renderer that reformats each value before display, according to the format code fixed
 * at construction. The shorter constructors default to leading alignment and format -1, which
 * leaves values unchanged.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.util.FileUtil;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 표 칸 렌더러. format 8은 숫자를 천 단위로 끊어 쓰고, 9는 파일 크기로 쓴다. 그 밖의 값은 그대로 쓴다.
 */
public class DdmdCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	public static final int FORMAT_NUMBER = 8;
	public static final int FORMAT_FILE_SIZE = 9;

	private final int format;

	public DdmdCellRenderer() {
		this(SwingConstants.LEADING);
	}

	public DdmdCellRenderer(int alignment) {
		this(alignment, -1);
	}

	public DdmdCellRenderer(int alignment, int format) {
		this.format = format;
		setHorizontalAlignment(alignment);
		setFont(SubLabel.FONT);
	}

	public DdmdCellRenderer(int alignment, int format, int textPosition) {
		this(alignment, format);
		setHorizontalTextPosition(textPosition);
	}

	@Override
	protected void setValue(Object value) {
		// Values that do not parse as a long after trimming, such as "12a", are shown as given;
		// "1234567" becomes 1,234,567.
		if (value != null && format == FORMAT_NUMBER) {
			try {
				value = new DecimalFormat("#,##0").format(Long.parseLong(value.toString().trim()));
			} catch (NumberFormatException ignore) {
			}
		} else if (value != null && format == FORMAT_FILE_SIZE) {
			// The size text comes from FileUtil.getFilesizeString, and null values skip both
			// branches.
			try {
				value = FileUtil.getFilesizeString(Long.parseLong(value.toString().trim()));
			} catch (NumberFormatException ignore) {
			}
		}
		super.setValue(value);
	}
}
