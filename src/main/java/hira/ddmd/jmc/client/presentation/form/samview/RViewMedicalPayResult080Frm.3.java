package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableModel;

/**
 * Shows one result as header fields, detail fields and a table, each filled from fixed-width
 * records whose field positions are byte offsets in the euc-kr encoding.
 */
public class RViewMedicalPayResult080Frm extends JFrame implements ItemListener, ActionListener {

    private final DdmdSortTable table_1;
    private final JPanel panel_2;
    private final JPanel panel_17;
    private final JTextField textField_1;
    private final JTextField textField_2;
    private final JTextField textField_3;
    private final JTextField textField_4;
    private final JTextField textField_5;
    private final JTextField textField_6;
    private final JTextField textField_7;
    private final JTextField textField_8;
    private final JTextField textField_9;
    private final JTextField textField_10;
    private final JTextField textField_11;
    private final JTextField textField_12;
    private final JTextField textField_13;
    private final JTextField textField_14;
    private final JTextField textField_15;
    private final JTextField textField_17;
    private final JTextField textField_18;
    private final JTextField textField_19;
    private final JTextField textField_20;
    private final JTextField textField_21;
    private final JTextField textField_22;
    private final JTextField textField_23;
    private final JTextField textField_24;
    private final JTextField textField_25;
    private final JTextField textField_26;
    private final JTextField textField_27;
    private final JTextField textField_28;
    private final JTextField textField_29;
    private final JTextField textField_30;
    private final JTextField textField_31;
    private final JTextField textField_32;
    private final JTextField textField_33;
    private final JTextField textField_34;
    private final JTextField textField_35;
    private final JTextField textField_36;
    private final JTextField textField_37;
    private final JTextField textField_38;
    private final JTextField textField_39;
    private final JTextField textField_40;
    private final JTextField textField_41;
    private final JTextField textField_42;
    private final JTextField textField_43;
    private final JTextField textField_44;
    private final JTextField textField_47;
    private final JTextField textField_48;
    private final JTextField textField_49;
    private final JTextField textField_50;
    private final JTextField textField_51;
    private final JTextField textField_52;
    private final JTextField textField_53;
    private final JTextField textField_16;
    private final JTextField textField_103;
    private final JTextField textField_104;
    private final JTextPane textPane;
    private final JTextPane textPane_1;
    private final JTextField textField_105;
    private final JTextField textField_45;
    private final JTextField textField_46;
    private final JTextField textField_54;

    CEcom comUtl = new CEcom();

    SviewDAO dao = new SviewDAO();



    // Fills the header fields from the fixed-width record in the first element.
    public void setForm1(Vector vecList) throws Exception {
        panel_2.repaint();
        if (vecList.size() > 0) {
            // The offsets below count euc-kr bytes, not chars. A Korean character takes two bytes
            // here, so slicing the String by char index would shift every later field. Only the
            // first element is read, and an empty list leaves the previous values on screen.
            byte[] bytes = ((String) vecList.firstElement()).getBytes("euc-kr");
            String text;

            // Code-like fields are shown untrimmed, so their padding stays. Name and text fields
            // are trimmed.
            text = comUtl.strChg(bytes, 11, 4);
            textField_1.setText(text);

            text = comUtl.strChg(bytes, 15, 8);
            textField_2.setText(text);

            text = comUtl.strChg(bytes, 23, 8);
            textField_3.setText(text);

            text = comUtl.strChg(bytes, 31, 2);
            textField_4.setText(text);

            // Bytes 33 to 57 are not read. From here on, each field starts where the one before
            // ends. For example, 58 + 16 = 74 and 179 + 20 = 199.
            text = comUtl.strChg(bytes, 58, 16);
            textField_5.setText(text.trim());

            text = comUtl.strChg(bytes, 74, 35);
            textField_6.setText(text.trim());

            text = comUtl.strChg(bytes, 109, 35);
            textField_7.setText(text.trim());

            text = comUtl.strChg(bytes, 144, 35);
            textField_8.setText(text.trim());

            text = comUtl.strChg(bytes, 179, 20);
            textField_9.setText(text.trim());

            // The free text runs from byte 199 to byte 1949 (199 + 1750).
            text = comUtl.strChg(bytes, 199, 1750);
            textPane.setText(text.trim());
            // Moves the caret back to the start so long text is shown from its first line.
            textPane.setCaretPosition(0);
        }
    }



    // Fills the detail fields from the fixed-width record in the first element.
    public void setForm2(Vector vecList) throws Exception {
        panel_17.repaint();
        if (vecList.size() > 0) {
            // As in setForm1, the offsets count euc-kr bytes, only the first record is used, and
            // an empty list changes nothing.
            byte[] bytes = ((String) vecList.firstElement()).getBytes("euc-kr");
            String text;

            // This record is read from byte 38 onward. The bytes before it are skipped.
            text = comUtl.strChg(bytes, 38, 20);
            textField_10.setText(text.trim());

            text = comUtl.strChg(bytes, 58, 8);
            textField_11.setText(text);

            text = comUtl.strChg(bytes, 66, 20);
            textField_12.setText(text.trim());

            text = comUtl.strChg(bytes, 86, 1);
            textField_13.setText(text);

            text = comUtl.strChg(bytes, 87, 2);
            textField_14.setText(text);

            text = comUtl.strChg(bytes, 89, 13);
            textField_15.setText(text);

            text = comUtl.strChg(bytes, 102, 1);
            textField_16.setText(text);

            text = comUtl.strChg(bytes, 103, 2);
            textField_103.setText(text);

            text = comUtl.strChg(bytes, 105, 35);
            textField_104.setText(text.trim());

            text = comUtl.strChg(bytes, 140, 4);
            textField_105.setText(text);

            // Twelve 10-byte amounts sit back to back from 144, so they end at 144 + 12 * 10 =
            // 264. That is where the 1-byte field below starts.
            text = comUtl.strChg(bytes, 144, 10);
            textField_17.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 154, 10);
            textField_18.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 164, 10);
            textField_19.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 174, 10);
            textField_20.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 184, 10);
            textField_21.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 194, 10);
            textField_22.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 204, 10);
            textField_23.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 214, 10);
            textField_24.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 224, 10);
            textField_25.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 234, 10);
            textField_26.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 244, 10);
            textField_27.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 254, 10);
            textField_28.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 264, 1);
            textField_29.setText(text);

            // Seventeen more 10-byte amounts run from 265, ending at 265 + 17 * 10 = 435. That is
            // where the 3-byte fields start.
            text = comUtl.strChg(bytes, 265, 10);
            textField_30.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 275, 10);
            textField_31.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 285, 10);
            textField_32.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 295, 10);
            textField_33.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 305, 10);
            textField_34.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 315, 10);
            textField_35.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 325, 10);
            textField_36.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 335, 10);
            textField_37.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 345, 10);
            textField_38.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 355, 10);
            textField_39.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 365, 10);
            textField_40.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 375, 10);
            textField_41.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 385, 10);
            textField_42.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 395, 10);
            textField_43.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 405, 10);
            textField_44.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 415, 10);
            textField_45.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 425, 10);
            textField_46.setText(dao.makeComma(text));

            text = comUtl.strChg(bytes, 435, 3);
            textField_47.setText(text);

            text = comUtl.strChg(bytes, 438, 3);
            textField_48.setText(text);

            text = comUtl.strChg(bytes, 441, 3);
            textField_49.setText(text);

            text = comUtl.strChg(bytes, 444, 3);
            textField_50.setText(text);

            text = comUtl.strChg(bytes, 447, 8);
            textField_51.setText(text);

            text = comUtl.strChg(bytes, 455, 2);
            textField_52.setText(text);

            text = comUtl.strChg(bytes, 457, 4);
            textField_53.setText(text);

            text = comUtl.strChg(bytes, 461, 5);
            textField_54.setText(text);

            // The free text starts right after the 5-byte field (461 + 5 = 466) and spans 1750
            // bytes.
            text = comUtl.strChg(bytes, 466, 1750);
            textPane_1.setText(text.trim());
            textPane_1.setCaretPosition(0);
        }

    }



    // Rebuilds the table with one row per fixed-width record.
    public void setForm3(Vector vecList) throws Exception {
        // The table is emptied before the loop, so an empty list leaves an empty table rather than
        // stale rows.
        table_1.clearAllData();
        DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
        String text;

        if (vecList.size() >= 0) {
            for (int i = 0; i < vecList.size(); i++) {
                // Each element is one record. A non-String element throws ClassCastException.
                byte[] bytes = ((String) vecList.get(i)).getBytes("euc-kr");
                Vector rowData = new Vector();

                text = comUtl.strChg(bytes, 38, 4);
                rowData.add(text);

                text = comUtl.strChg(bytes, 42, 1);
                rowData.add(text);

                text = comUtl.strChg(bytes, 43, 9);
                rowData.add(text);

                // makePoint with 2 is applied to the raw digits before makeComma formats the
                // result. Swapping the two calls would change what each one receives.
                text = dao.makeComma(dao.makePoint(comUtl.strChg(bytes, 52, 10), 2));
                rowData.add(text);

                text = dao.makePoint(comUtl.strChg(bytes, 62, 7), 2);
                rowData.add(text);

                text = comUtl.strChg(bytes, 69, 3);
                rowData.add(text);

                text = dao.makePoint(comUtl.strChg(bytes, 72, 7), 2);
                rowData.add(text);

                text = dao.makeComma(comUtl.strChg(bytes, 79, 10));
                rowData.add(text);

                text = dao.makeComma(comUtl.strChg(bytes, 89, 10));
                rowData.add(text);

                // This 100-byte slice overlaps the fields read from 101 and 113 below. Each call
                // reads its own range from the same bytes.
                text = comUtl.strChg(bytes, 99, 100).trim();
                rowData.add(text);

                text = comUtl.strChg(bytes, 101, 2);
                rowData.add(text);

                text = comUtl.strChg(bytes, 103, 2);
                rowData.add(text);

                text = dao.makeComma(comUtl.strChg(bytes, 105, 8));
                rowData.add(text);

                text = comUtl.strChg(bytes, 113, 2);
                rowData.add(text);

                text = comUtl.strChg(bytes, 115, 1750).trim();
                rowData.add(text);

                // Because the table was cleared, insertRow at i appends. The rows keep the order
                // of vecList.
                defaultModel.insertRow(i, rowData);
            }
        }
    }

}
