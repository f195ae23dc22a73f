/*
 * Shows a modal progress dialog while notice documents are generated in the background. The caller
 * builds it with the expected total and hands it the task's Future through setFuture. The worker
 * reports running totals through countUp, which updates the bar and the counts label on the GUI
 * thread. Closing the window cancels the Future with interruption and sets a volatile flag that
 * the worker can poll through isCancelled; the dialog then disposes itself.
 */
package hira.ddmd.jmc.client.presentation.form.ntc;

import hira.ddmd.jmc.client.presentation.Launcher;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Future;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/*
 * Module Name  : 클라이언트
 * File Name    : NtcDocGenDialog.java
 * Comment      : 통보서 생성 시 사용할 다이얼로그.
 */
public class NtcDocGenDialog extends JDialog {
    private static final long serialVersionUID = 1821049787349639073L;
    /**
     * Set through setFuture. It has to be set before the modal dialog is shown, because showing
     * blocks the caller; while it is null, closing the window cancels nothing.
     */
    private Future<?> future;
    private JLabel label;
    private JLabel statusLabel;
    private JProgressBar progressBar;
    /**
     * Volatile because cancel() writes it on the GUI thread and the worker thread reads it through
     * isCancelled().
     */
    volatile boolean cancel;

    private final JPanel contentPanel = new JPanel();

    public NtcDocGenDialog(Component parent, int totalCount) {
        // The owner is the parent only when the parent is a JFrame; any other component, and null,
        // falls back to the launcher's default frame.
        super((parent instanceof JFrame) ? (JFrame) parent : Launcher.DEFAULT_FRAME);
        setTitle("통보서 생성");
        setModal(true);
        // Closing is routed through the window listener below, so the task is cancelled before the
        // dialog is disposed.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setSize(450, 110);
        if (parent != null) {
            // 부모 프레임 중앙에 위치.
            Point location = parent.getLocationOnScreen();
            // Centres the dialog over the parent. For example, a 1000x700 parent at (100, 50)
            // gives x = 100 + (1000 - 450) / 2 = 375 and y = 50 + (700 - 110) / 2 = 345.
            int x = (int) (location.getX() + (parent.getWidth() - this.getWidth()) / 2);
            int y = (int) (location.getY() + (parent.getHeight() - this.getHeight()) / 2);
            this.setLocation(x, y);
        } else {
            this.setLocationRelativeTo(null);
        }
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBackground(Color.WHITE);
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        // With a null layout, every child is placed by the absolute bounds below, and those bounds
        // assume the fixed 450x110 size.
        contentPanel.setLayout(null);

        { // 프로그래스 바 영역
            JPanel progressPanel = new SubPanel();
            progressPanel.setBounds(12, 35, 418, 38);
            contentPanel.add(progressPanel);
            {
                progressPanel.setLayout(null);

                // 프로그래스바.
                progressBar = new JProgressBar();
                progressBar.setMinimum(0);
                // The bar counts processed items, successes plus failures, out of the total passed
                // in.
                progressBar.setMaximum(totalCount);
                progressBar.setIgnoreRepaint(true);
                progressBar.setBounds(12, 10, 394, 16);
                progressPanel.add(progressBar);
                progressBar.setBackground(Color.WHITE);
            }
        }

        
        // 진행상황 레이블.
        statusLabel = new SubLabel("진행상황");
        statusLabel.setBounds(12, 10, 57, 15);
        this.contentPanel.add(statusLabel);

        label = new JLabel("생성 완료: 0 건, 생성 실패: 0 건");
        label.setHorizontalAlignment(SwingConstants.TRAILING);
        label.setBounds(81, 10, 349, 15);
        this.contentPanel.add(label);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancel();
                dispose();
            }
        });
    }

    private void cancel() {
        synchronized (this) {
            // Cancels at most once, and only a task that exists and has not finished; cancel(true)
            // interrupts the running thread.
            if (!this.cancel && this.future != null && !this.future.isDone()) {
                this.future.cancel(true);
                this.cancel = true;
            }
        }
    }

    public boolean isCancelled() {
        return this.cancel;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /**
     * Both arguments are cumulative totals, not increments. With totalCount 10, countUp(3, 1) puts
     * the bar at 4 of 10 and the label at 3 succeeded and 1 failed.
     */
    public void countUp(final int nSucceed, final int nFailure) {
        GUIExecutor.invokeLater(new Runnable() {
            public void run() {
                progressBar.setValue(nSucceed + nFailure);
                label.setText("생성 완료: " + nSucceed + " 건, 생성 실패: " + nFailure + " 건");
            }
        });
    }
}
