package hira.ddmd.jmc.common;

/**
 * 진행 상황 리스너를 받을 수 있는 객체.
 */
public interface ProgressListenerAware {

	void setProgressListener(ProgressListener progressListener);
}
