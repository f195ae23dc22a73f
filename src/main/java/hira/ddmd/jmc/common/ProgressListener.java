/*
 * Callbacks for a tracked operation; each receives a ProgressEvent with the amount done and the
 * expected total.
 */
package hira.ddmd.jmc.common;

/**
 * 진행 상황을 통지받는다.
 */
public interface ProgressListener {

	void progressStart(ProgressEvent event);

	void progressUpdate(ProgressEvent event);

	void progressFinish(ProgressEvent event);
}
