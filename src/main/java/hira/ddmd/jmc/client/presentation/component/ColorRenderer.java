/*
 * Table cell renderer that keeps the default text rendering and overrides colours: black text, the
 * SubLabel foreground colour as background for selected cells, and alternating light grey and main
 * background for other rows.
 */
package hira.ddmd.jmc.client.presentation.component;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.resources.ClientMessageResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorRenderer extends DefaultTableCellRenderer {

    Font f1 = new Font(ClientMessageResources.getString("ddmd.agent.common.font.gullim"), Font.PLAIN, 12);
    Font f2 = new Font(ClientMessageResources.getString("ddmd.agent.common.font.newgullim"), Font.PLAIN, 12);
    Font f3 = new Font(ClientMessageResources.getString("ddmd.agent.common.font.newgullim"), Font.PLAIN, 12);
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The super call sets the cell text from value; the colour settings below then replace
        // those it chose.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column );

        Color fore = Color.BLACK;
        Color select = SubLabel.FOREGROUND_COLOR;
        Color formalColor = new Color(248, 248, 248);
        Color back = ClientConstants.MAIN_BACKGROUND_COLOR;

        if (isSelected) {
            setForeground(fore);
            setBackground(select);
        } else {
            setForeground(fore);

            if (row % 2 == 0) {
                setBackground(formalColor);
            } else {
                setBackground(back);
            }
        }
        return this;

    }

}
