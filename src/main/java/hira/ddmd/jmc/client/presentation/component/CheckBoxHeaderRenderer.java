/*
 * Table header renderer made of a panel holding a centred checkbox over a white-to-light-grey
 * gradient, with a one-pixel right border as a column divider. The same panel is returned for the
 * header cell. Its tick state is changed only through setSelected, so whatever reacts to header
 * clicks must update it.
 */
package hira.ddmd.jmc.client.presentation.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellRenderer;

public class CheckBoxHeaderRenderer extends JPanel implements TableCellRenderer {

    private JTable table;
    private JCheckBox checkBox;

    public CheckBoxHeaderRenderer(JTable table) {
        this.table = table;
        // A freshly created panel has width 0, so only the header height read at construction has
        // effect here.
        setPreferredSize(new Dimension(getWidth(), table.getTableHeader().getHeight()));
        setLayout(new BorderLayout(0, 0));

        checkBox = new JCheckBox();
        checkBox.setOpaque(false);
        add(checkBox, BorderLayout.CENTER);
        setBorder(new MatteBorder(0, 0, 0, 1, new Color(204, 207, 214)));
    }

    /**
     * The gradient is filled after super paints the background and before Swing paints children,
     * so the non-opaque checkbox appears on top of it.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        GradientPaint gp = new GradientPaint(0, 0, Color.white, 0, getHeight(), Color.lightGray);
        Paint old = g2d.getPaint();
        g2d.setPaint(gp);
        g2d.fillRect(0, 0, getWidth(), getHeight());
        g2d.setPaint(old);
    }

    /**
     * The header value and the table argument are ignored; every call returns this panel with its
     * current tick state.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }

    public boolean isSelected() {
        return checkBox.isSelected();
    }

    public void setSelected(boolean isSelected) {
        checkBox.setSelected(isSelected);
    }

}
