/*
 * Builds the MEDLOG frame, sends it a title-bar close, and answers the confirmation dialog with
 * its second option. The close is queued with invokeLater, the dialog is found by polling, and the
 * answer is set on the event thread. An empty invokeAndWait then lets the close handling finish
 * before the frame is checked for visibility.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The MEDLOG window asks before a title-bar close; the user who declines keeps the window, on which
 * the check waits.
 */
public class CExamMedlogFrmTest {

	@Test
	public void declinedTitleBarCloseKeepsTheWindow() throws Exception {
		// Set on the shared controller before the frame is built.
		CExamController.getExamController().fileCodeId = 1;
		final CExamMedlogFrm[] frm = new CExamMedlogFrm[1];
		// The frame is built on the event thread; the one-element array lets the Runnable hand it
		// back.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				frm[0] = new CExamMedlogFrm("MEDLOG.ENC");
			}
		});
		// invokeLater, not invokeAndWait: the closing handler shows a modal question, and waiting
		// for it here would block the test thread that has to answer it.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				frm[0].dispatchEvent(new WindowEvent(frm[0], WindowEvent.WINDOW_CLOSING));
			}
		});
		final JOptionPane question = question();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Setting the pane's value to its second option closes the question with that
				// answer.
				question.setValue(question.getOptions()[1]);
			}
		});
		// The pause and the empty invokeAndWait let the queued close handling run to its end
		// before visibility is checked.
		Thread.sleep(500);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertTrue(frm[0].isVisible());
		frm[0].dispose();
	}

	/**
	 * Polls every window up to 100 times, 100 ms apart (about 10 s), and returns the first
	 * JOptionPane in a showing window.
	 */
	private static JOptionPane question() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				List<JOptionPane> panes = RelayJobSupport.components(window, JOptionPane.class);
				if (window.isShowing() && !panes.isEmpty()) {
					return panes.get(0);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no question shown");
	}
}
