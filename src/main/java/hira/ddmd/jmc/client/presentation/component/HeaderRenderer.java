/*
 * Column header renderer that builds a new label for each header cell, centred, with a fixed
 * 24-pixel preferred height, blue text in the named font and a one-pixel right divider. The inner
 * label subclass paints a white-to-light-grey gradient behind its text.
 */
package hira.ddmd.jmc.client.presentation.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class HeaderRenderer extends DefaultTableCellRenderer {

    public HeaderRenderer() {}

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        JLabel cmp = new GradientHeaderLabel();
        // A new label has width 0, so this fixes only the height at 24.
        cmp.setPreferredSize(new Dimension(cmp.getWidth(), 24));

        cmp.setHorizontalAlignment(SwingConstants.CENTER);
        // value.toString() means every header value must be non-null.
        cmp.setText(value.toString());
        cmp.setFont(new java.awt.Font("돋움", Font.PLAIN, 12));
        cmp.setForeground(new Color(63, 89, 129));

        cmp.setBorder(new MatteBorder(0, 0, 0, 1, new Color(204, 207, 214)));

        return cmp;
    }

    /**
     * The gradient is filled before super.paintComponent so the text draws over it; a JLabel is
     * non-opaque by default, so super does not paint over the gradient.
     */
    private class GradientHeaderLabel extends JLabel {
        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2d = (Graphics2D) g;
            GradientPaint gp = new GradientPaint(0, 0, Color.white, 0, getHeight(), Color.lightGray);
            Paint old = g2d.getPaint();
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, getWidth(), getHeight());
            g2d.setPaint(old);
            super.paintComponent(g);
        }
    }

}
