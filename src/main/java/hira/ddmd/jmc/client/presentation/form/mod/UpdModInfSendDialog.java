/*
 * A modal progress dialog with a label and a bar, driven through setState. A value of 0 shows it,
 * 100 or -1 disposes it, and every call also posts the text and value to the label and bar. The
 * Future passed in through setFuture is cancelled with interruption by the Cancel button or by
 * closing the window.
 */
package hira.ddmd.jmc.client.presentation.form.mod;

import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class UpdModInfSendDialog extends JDialog implements ProgressInterface {

    private final JPanel contentPanel = new JPanel();
    JProgressBar progressBar;
    private Future<?> future;
    JLabel targetLabel;

    public UpdModInfSendDialog(JFrame parent) {

        super(parent);

        // Closing does not hide the window; it only cancels the task. The dialog stays until
        // setState reports 100 or -1.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setModal(true);
        setTitle("업데이트");
        setBounds(100, 100, 470, 128);
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        contentPanel.setLayout(null);

        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setBounds(12, 35, 438, 16);
        contentPanel.add(progressBar);

        targetLabel = new JLabel();
        targetLabel.setBounds(12, 10, 438, 15);
        contentPanel.add(targetLabel);

        {
            JPanel buttonPane = new JPanel();

            buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
            getContentPane().add(buttonPane, BorderLayout.SOUTH);
            {
                JButton cancelButton = new JButton("취소");
                cancelButton.setActionCommand("Cancel");
                cancelButton.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // With no future set, Cancel does nothing. cancel(true) interrupts a
                        // running task but leaves the dialog open.
                        if (future != null) {
                            future.cancel(true);
                        }
                    }
                });

                buttonPane.add(cancelButton);
            }
        }

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Unlike Cancel, this skips a future that has already finished.
                if (future != null && !future.isDone()) {
                    future.cancel(true);
                }
            }
        });
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    @Override
    public void setState(final String text, final int value) {

        // setVisible on this modal dialog returns only once the dialog is hidden, which happens
        // through the dispose posted for 100 or -1.
        if (value == 0) {
            GUIExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    setLocationRelativeTo(null);
                    setVisible(true);
                }
            });
        } else if (value == 100 || value == -1) {
            // Both 100 and -1 end the dialog.
            GUIExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    dispose();
                }
            });
        }

        // Runs for every value, including 0, 100 and -1. For example, setState("x", 40) only
        // updates the label and the bar.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                targetLabel.setText(text);
                progressBar.setValue(value);
            }
        });
    }

}
