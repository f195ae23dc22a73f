/*
 * Base Swing frame that routes the window close button to actionWindowClosing, so subclasses can
 * step in before the window goes. close() runs closeFrame once, and only openFrame clears the
 * closed flag again. The first open also packs and centres the window.
 */
package hira.ddmd.jmc.client.presentation;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * 응용 프로그램 프레임의 기본 구현. 창 닫기 단추는 actionWindowClosing으로 넘긴다.
 */
public abstract class AbstractFrame extends JFrame implements Frame {
	private static final long serialVersionUID = 1L;

	private volatile boolean closed;
	private boolean packed;

	public void init() throws Exception {
		// Stops Swing from hiding or disposing the window by itself, so only the listener below
		// decides what closing does.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				actionWindowClosing();
			}
		});
	}

	/**
	 * 프레임을 화면에 보이고 앞으로 가져온다.
	 */
	public void showFrame() {
		openFrame();
	}

	protected void openFrame() {
		// Packing and centring run only on the first open, so later opens keep the current size
		// and position.
		if (!packed) {
			pack();
			setLocationRelativeTo(null);
			packed = true;
		}
		closed = false;
		if (getExtendedState() == ICONIFIED) {
			setExtendedState(NORMAL);
		}
		setVisible(true);
		toFront();
	}

	protected void closeFrame() {
		setVisible(false);
		dispose();
	}

	protected void actionWindowClosing() {
		close();
	}

	public void close() {
		// The flag makes repeated calls, such as the close button and a programmatic close,
		// dispose only once.
		if (!closed) {
			closed = true;
			closeFrame();
		}
	}

	public boolean isClosed() {
		return closed;
	}

	public abstract String getFrameName();
}
