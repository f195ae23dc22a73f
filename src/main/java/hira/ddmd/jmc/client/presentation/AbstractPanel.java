/*
 * Default Panel whose lifecycle hooks do nothing and whose beforeClosing always allows closing, so
 * subclasses override only what they need. The Frame given to setFrame is what close uses to
 * dispose this panel under its name.
 */
package hira.ddmd.jmc.client.presentation;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * 패널의 기본 구현. 훅은 아무 일도 하지 않으며 close는 패널을 담은 프레임에서 패널을 내린다.
 */
public abstract class AbstractPanel extends JPanel implements Panel {
	private static final long serialVersionUID = 1L;

	private Component parentComponent;
	private Frame frame;

	public void init() throws Exception {
	}

	public void beforeOpened() {
	}

	public void afterOpened() {
	}

	public boolean beforeClosing() {
		return true;
	}

	public void afterClosed() {
	}

	/**
	 * Does nothing until setFrame has run; it relies on getName() being the name the frame knows
	 * the panel by, which ResourceContainerPanelFactory sets.
	 */
	public void close() {
		if (frame != null) {
			frame.disposePanel(getName());
		}
	}

	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	public Component getParentComponent() {
		return parentComponent;
	}

	/**
	 * 패널을 담은 창(JFrame). 찾지 못하면 공용 기본 프레임.
	 */
	public JFrame getParentFrame() {
		// Lookup order: the explicit parent component, then the Swing window ancestor, then the
		// assigned Frame if it is a JFrame, and only then the shared default.
		if (parentComponent instanceof JFrame) {
			return (JFrame) parentComponent;
		}
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window instanceof JFrame) {
			return (JFrame) window;
		}
		if (frame instanceof JFrame) {
			return (JFrame) frame;
		}
		return Launcher.DEFAULT_FRAME;
	}

	public Component asComponent() {
		return this;
	}

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public abstract String getTitle();
}
