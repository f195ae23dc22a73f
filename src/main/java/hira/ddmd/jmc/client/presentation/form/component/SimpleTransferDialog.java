/*
 * Shows a modal progress dialog for one request and closes it when the request ends or the user
 * cancels. Worker code reports through setState, which may run off the event thread, so UI changes
 * go through GUIExecutor. The volatile finished flag is shared by setState, setVisible and
 * windowOpened, so an end state reported before or during showing still lets setVisible return.
 * setFuture and cancel synchronize on the dialog, so the cancel button stops the last future that
 * was set.
 */
package hira.ddmd.jmc.client.presentation.form.component;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.util.GUIExecutor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Future;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

/**
 * Modal dialog showing the state of a single request (authentication, list queries). The caller
 * starts the request, then calls setVisible(true), which returns once a state of 100 (done) or -1
 * (failed) closed the dialog, or the user cancelled the request.
 */
public class SimpleTransferDialog extends JDialog implements ProgressInterface {

	public static final int FAILED = -1;
	public static final int INTERMEDIATE = -2;
	public static final int DONE = 100;

	private final JPanel contentPanel = new JPanel();
	private final JProgressBar progressBar;
	private final JLabel lblMessage;
	/**
	 * Stays null until setFuture is called; cancel then only disposes the dialog.
	 */
	private Future<?> future;
	/** Set once 100 or -1 arrived; a dialog not yet shown then closes as soon as it opens. */
	private volatile boolean finished;

	public SimpleTransferDialog(Component parent, String title) {
		super(parent instanceof JFrame ? (JFrame) parent : null);
		// The window close button does nothing by default, so closing the window goes through
		// windowClosing, which cancels the request like the button does.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setModal(true);
		setResizable(false);
		setTitle(title);
		setSize(450, 140);
		setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
		setLocationRelativeTo(parent != null && parent.isShowing() ? parent : null);

		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
		contentPanel.setLayout(null);

		lblMessage = new JLabel(title);
		lblMessage.setBounds(12, 10, 420, 15);
		contentPanel.add(lblMessage);

		progressBar = new JProgressBar(0, 100);
		progressBar.setIndeterminate(true);
		progressBar.setBounds(12, 35, 420, 16);
		contentPanel.add(progressBar);

		Button btnCancel = new Button("button.cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
		btnCancel.setLocation(395, 66);
		contentPanel.add(btnCancel);

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Covers a state of 100 or -1 that arrived after setVisible checked finished but
				// before the window opened; without this, the modal call would block.
				if (finished) {
					dispose();
				}
			}

			@Override
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});
	}

	private void cancel() {
		synchronized (this) {
			if (future != null && !future.isDone()) {
				// The true argument interrupts the running task. The dialog is disposed even when
				// the future is missing or already done.
				future.cancel(true);
			}
		}
		dispose();
	}

	@Override
	public void setVisible(boolean b) {
		// Skipping the show keeps a modal call from blocking forever when the result came before
		// the dialog was shown.
		if (b && finished) {
			return;
		}
		super.setVisible(b);
	}

	public synchronized void setFuture(Future<?> future) {
		this.future = future;
	}

	@Override
	public void setState(final String text, final int value) {
		if (value == DONE || value == FAILED) {
			// The flag is set before the UI update is queued, so setVisible and windowOpened see
			// it even if that update has not run yet.
			finished = true;
		}
		GUIExecutor.execute(new Runnable() {
			public void run() {
				lblMessage.setText(text);
				if (value == INTERMEDIATE) {
					progressBar.setIndeterminate(true);
				} else if (value >= 0) {
					progressBar.setIndeterminate(false);
					progressBar.setValue(value);
				}
				if (finished) {
					dispose();
				}
			}
		});
	}
}
