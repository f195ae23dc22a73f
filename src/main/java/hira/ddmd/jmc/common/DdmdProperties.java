/*
 * Minimal key/value settings contract, implemented by ClientProperties for the client settings
 * file.
 */
package hira.ddmd.jmc.common;

/**
 * 키/값 설정 정보.
 */
public interface DdmdProperties {

	String getProperty(String key);

	void setProperty(String key, String value);
}
