/*
 * A modal dialog that shows the progress of sending messages. The sending code calls setFuture,
 * next for each message, setState and setProgressBarText, and the ProgressListener callbacks. Each
 * of these hands its widget changes to GUIExecutor.execute, and each change is skipped once the
 * dialog is cancelled. The Cancel button and the window's close box both call cancel(), which
 * cancels the future with interruption and sets the cancel flag under this object's monitor. After
 * that, next, setMessage and setFuture throw CancellationException, so the sender stops. setState
 * with value 0 opens the dialog, and done() retitles it and disposes it.
 */
package hira.ddmd.jmc.client.presentation.form.component;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.util.GUIExecutor;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ProgressEvent;
import hira.ddmd.jmc.common.ProgressListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * 메시지의 송신 진행상황을 나타내는 대화창.
 *
 */
public class MessageTransferDialog extends JDialog implements ProgressInterface, ProgressListener {
	/**
	 * Sentinel for setState: stops the indeterminate animation but leaves the bar's value as it
	 * was.
	 */
	public static final int FAILED = -1;
	/**
	 * Sentinel for setState: returns the bar to indeterminate mode and hides its text.
	 */
	public static final int INTERMEDIATE = -2;
	
	private final JPanel contentPanel = new JPanel();
	JProgressBar messageProgressBar;
	JLabel lblMessageProgress;
	JLabel lblTime;
	long start;
	DdmdMessage message;
	Future<?> future;
	/**
	 * Once set true it is never reset; it is written only inside the synchronized block of
	 * cancel().
	 */
	volatile boolean cancel;
	/**
	 * Incremented by next(); shown as "nCurrent / nMessage" only when more than one message is
	 * expected.
	 */
	private int nCurrent;
	private final int nMessage;
	private final static int SEC = 1000;
	private final static int MIN = 60 * 1000;
	private final JLabel lblMessage;

	
	/**
	 * Create the dialog.
	 */
	public MessageTransferDialog(Component parent, int nMessage) {
		// Only a JFrame becomes the owner; any other Component gives an ownerless dialog, but that
		// component is still used for positioning below.
		super(parent instanceof JFrame ? (JFrame)parent : null);
		this.nMessage = nMessage;
		// Closing does nothing by default so that the window listener below can run cancel()
		// before dispose().
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setModal(true);
		setResizable(false);
		setTitle("전송 중");
		setSize(450, 140);
		setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
		if (parent != null) {
			if (parent.isShowing()){
				Point location = parent.getLocationOnScreen();
				// Centres on the parent's screen position. For example, a parent at x=100 with
				// width 850 gives 100 + (850 - 450) / 2 = 300. getLocationOnScreen needs a showing
				// component, hence the isShowing check.
				int x = (int) (location.getX() + (parent.getWidth() - getWidth()) / 2);
				int y = (int) (location.getY() + (parent.getHeight() - getHeight()) / 2);
				setLocation(x, y);

			}
			else {
				setLocationRelativeTo(parent);
			}
		}
		else {
			setLocationRelativeTo(null);
		}
		
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setBackground(ClientConstants.MDI_MAIN_BACKGROUND_COLOR);
		contentPanel.setLayout(null);
		lblMessageProgress = new JLabel("전송 진행 상황");
		lblMessageProgress.setBounds(12, 10, 150, 15);
		contentPanel.add(lblMessageProgress);

		messageProgressBar = new JProgressBar();
		messageProgressBar.setStringPainted(false);
		messageProgressBar.setMinimum(0);
		messageProgressBar.setMaximum(100);
		messageProgressBar.setIndeterminate(true);
		messageProgressBar.setBounds(12, 35, 420, 16);
		contentPanel.add(messageProgressBar);

		lblTime = new JLabel();
		lblTime.setHorizontalAlignment(SwingConstants.TRAILING);
		lblTime.setBounds(48, 118, 100, 15);
		contentPanel.add(lblTime);
		Button btnCancel = new Button("button.cancel");
		btnCancel.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent arg0) {
		    	cancel();
				dispose();
		    }
		});
		this.addWindowListener(new WindowAdapter(){

			@Override
			public void windowClosing(WindowEvent e) {
		    	cancel();
				dispose();
			}
		});


		lblMessage = new JLabel();
		lblMessage.setHorizontalAlignment(SwingConstants.TRAILING);
		lblMessage.setBounds(12, 61, 420, 15);
		contentPanel.add(lblMessage);
		btnCancel.setLocation(395, 86);
		contentPanel.add(btnCancel);
	}


	public void next(DdmdMessage ddmdMessage) {
		// Fails fast for a cancelled transfer; setMessage repeats the check under the lock.
		if(isCancelled()) {
			throw new CancellationException();
		}
		
		setMessage(ddmdMessage);
		this.nCurrent ++;
		
		GUIExecutor.execute(new Runnable(){
			@Override
			public void run() {
				if(nMessage > 1) {
					lblMessageProgress.setText("전송 진행 상황 ( " + nCurrent + " / " + nMessage + " )");
				}
			}
		});
		
	}
	
	private void cancel() {
		synchronized(this) {
			// This guard makes a second cancellation, such as the button followed by the close
			// event, do nothing. If no future has been set yet, a later setFuture throws instead.
			if(!cancel) {
				if(future != null && !future.isDone()) {
					future.cancel(true);
				}
				this.cancel = true;	
			}
		}
	}
	
	public synchronized boolean isCancelled() {
		return this.cancel;
	}

	public void setMessage(DdmdMessage message) {
		synchronized(this) {
			if(this.cancel) {
				throw new CancellationException();
			}
			this.message = message;
		}
	}

	public void done() {
		GUIExecutor.execute(new Runnable(){
			@Override
			public void run() {
				setTitle("전송 완료");
				if(isVisible()) {
					dispose();
				}
			}
		});
	}
	
	public void setFuture(Future<?> future) {
		synchronized(this) {
			// Throwing here stops a caller that arrives after cancellation, since there was no
			// future for cancel() to interrupt.
			if(this.cancel) {
				throw new CancellationException();
			}
			this.future = future;
		}
	}


	public void setState(final String text, final int value) {
		
		GUIExecutor.execute(new Runnable() {
			public void run() {
				if(isCancelled()) return;
				// 0 is the only value that makes the dialog visible.
				if(value == 0) {
					if(!isVisible()) {
						setVisible(true);
					}
				}

				lblMessage.setText(text);
				
				if(value == FAILED) {
					messageProgressBar.setIndeterminate(false);
				}
				else {
					if(value == INTERMEDIATE) {
						messageProgressBar.setIndeterminate(true);
						messageProgressBar.setStringPainted(false);
					}
					else {
						messageProgressBar.setIndeterminate(false);
						// Clearing the custom string drops text left by setProgressBarText or
						// progressUpdate, so the bar falls back to its own percentage text.
						if(messageProgressBar.getString() != null) {
							messageProgressBar.setString(null);
						}
						messageProgressBar.setValue(value);
					}
				}
			}
		});
	}

	@Override
	public void setProgressBarText(final String text) {
		GUIExecutor.execute(new Runnable() {
			public void run() {
				if(isCancelled()) return;
				// Turns text painting back on in case an INTERMEDIATE state switched it off.
				if(!messageProgressBar.isStringPainted()) {
					messageProgressBar.setStringPainted(true);
				}
				messageProgressBar.setString(text);
			}
		});
		
	}

	@Override
	public void progressStart(ProgressEvent event) {
		GUIExecutor.execute(new Runnable() {
			public void run() {
				if(isCancelled()) return;
				if(!messageProgressBar.isStringPainted()) {
					messageProgressBar.setStringPainted(true);
				}
				if(messageProgressBar.isIndeterminate()) {
					messageProgressBar.setIndeterminate(false);
				}
				// The bar always uses a 0 to 100 scale; progressUpdate converts byte counts into a
				// percentage.
				messageProgressBar.setMinimum(0);
				messageProgressBar.setMaximum(100);
			}
			
		});
	}

	@Override
	public void progressUpdate(final ProgressEvent event) {
		GUIExecutor.execute(new Runnable() {
			public void run() {
				if(isCancelled()) return;
				long p = event.getProgress();
				long e = event.getExpected();
				// For example, p=512000 and e=1024000 give 50, shown as "50 % (512,000 / 1,024,000
				// bytes)". With e=0 the double division does not throw. The cast then gives
				// Integer.MAX_VALUE, which the bar's model clamps to 100, or 0 when p is also 0.
				int v = (int) (((double)p/(double)e) * 100);
				messageProgressBar.setValue(v);
				DecimalFormat df = new DecimalFormat("#,###");
				messageProgressBar.setString(v+" % (" + df.format(p) + " / " + df.format(e) + " bytes)");
			}
		});
	}

	@Override
	public void progressFinish(ProgressEvent event) {
		GUIExecutor.execute(new Runnable() {
			public void run() {
				if(isCancelled()) return;
				// Sets the bar to full explicitly, because truncation in progressUpdate can leave
				// it at 99.
				messageProgressBar.setValue(100);
			}
		});
	}
}
