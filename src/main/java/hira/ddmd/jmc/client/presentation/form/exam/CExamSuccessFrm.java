/*
 * Builds a small dialog with two centred labels and one button, centres it on the screen and shows
 * it as soon as it is constructed, so creating the object is enough to display it. The dialog is
 * its own button listener, and a click disposes it.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Dialog telling the user that the check ended without errors and the document is ready to send.
 */
public class CExamSuccessFrm extends JDialog implements ActionListener {

    public CExamSuccessFrm() {
        init();

        // The centring uses the size that init() set, so init() must run first. On a 1920x1080
        // screen: x = 960 - 155 = 805, y = 540 - 58 = 482.
        Dimension dimen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dimen1 = this.getSize();
        int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
        int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);
        this.setLocation(xpos, ypos);
        // The dialog has no owner and is not modal, so setVisible returns at once and the two
        // settings below still apply to the shown window.
        this.setVisible(true);
        this.setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    void init() {
        this.setTitle("점검 완료");
        this.setSize(310, 116);
        // With a null layout, every component below is placed only by its setBounds pixel
        // rectangle inside the content pane.
        this.getContentPane().setLayout(null);

        final JButton button = new JButton("확인");
        button.setBounds(123, 50, 63, 23);
        button.addActionListener(this);
        getContentPane().add(button);

        final JLabel label = new JLabel("점검이 정상적으로 완료되었습니다.");
        label.setForeground(new Color(0, 84, 166));
        label.setBounds(39, 10, 222, 15);
        getContentPane().add(label);
        label.setHorizontalAlignment(SwingConstants.CENTER);

        final JLabel label_1 = new JLabel("청구서 송신에서 송신하세요.");
        label_1.setForeground(new Color(0, 84, 166));
        label_1.setBounds(39, 25, 222, 15);
        getContentPane().add(label_1);
        label_1.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Only the one button is registered with this listener, so no source check is needed before
     * disposing.
     */
    public void actionPerformed(ActionEvent e) {
        this.dispose();
    }
}
