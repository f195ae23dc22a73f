/*
 * Table cell renderer that keeps DefaultTableCellRenderer behaviour unchanged.
 */
package hira.ddmd.jmc.client.presentation.component;

import javax.swing.table.DefaultTableCellRenderer;

public class CellRenderer extends DefaultTableCellRenderer {

    public CellRenderer() {}
}
