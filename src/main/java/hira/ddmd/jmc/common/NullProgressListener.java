/*
 * Progress listener whose start, update and finish callbacks do nothing, for use where no progress
 * reporting is wanted.
 */
package hira.ddmd.jmc.common;

public class NullProgressListener implements ProgressListener {

	@Override
	public void progressFinish(hira.ddmd.jmc.common.ProgressEvent event) {
	}

	@Override
	public void progressStart(hira.ddmd.jmc.common.ProgressEvent event) {
	}

	@Override
	public void progressUpdate(hira.ddmd.jmc.common.ProgressEvent event) {
	}
}
