package hira.ddmd.jmc.client.util;

import javax.swing.SwingUtilities;

/**
 * 화면 작업을 이벤트 디스패치 쓰레드에서 실행한다.
 */
public final class GUIExecutor {

	private GUIExecutor() {
	}

	/**
	 * 이벤트 디스패치 쓰레드이면 바로 실행하고, 아니면 그 쓰레드에 넘긴다.
	 */
	public static void execute(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}

	/**
	 * 항상 이벤트 디스패치 쓰레드에 넘긴다.
	 */
	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}
}
