/*
 * Table cell renderer that draws a cell as a checkbox, ticked only for the value "Y", and paints
 * alternating row backgrounds. One instance serves every cell, so each call resets tick state,
 * colours and border before returning itself.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.ClientConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {

    public CheckBoxCellRenderer( int align ) {
        setHorizontalAlignment( align );
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {


        // A null value is shown unticked, because this single component renders every cell
        // and must not keep the tick state the previous cell left.
        if( value != null ) {
            // The match is exact and case-sensitive; "y", "true" or Boolean.TRUE all leave the box
            // unticked.
            if (value.toString().equals("Y"))
                setSelected( Boolean.TRUE );
            else
                setSelected( Boolean.FALSE );
        } else {
            setSelected( Boolean.FALSE );
        }

        Color fore = ClientConstants.DEFAULT_FONT_COLOR;
        Color formalColor = new Color(248, 248, 248);
        Color back = ClientConstants.MAIN_BACKGROUND_COLOR;

        if (isSelected) {
            setForeground(fore);
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(fore);

            // Unselected rows alternate: even rows (0, 2, ...) get the light grey 248,248,248, odd
            // rows get the main background colour.
            if (row % 2 == 0) {
                setBackground(formalColor);
            } else {
                setBackground(back);
            }
        }
        setBorder(BorderFactory.createEmptyBorder());

        return this;

    }

}
