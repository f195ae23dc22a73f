/*
 * Holds the key/value settings from conf/ddmd.properties under the current home directory. The
 * file is read when an instance is built and written back on request. getInstance shares one
 * instance and replaces it when the home directory resolves to a different file. Value reads,
 * value writes and saving all lock the same Properties object. Saving rewrites the file line by
 * line: comments, section lines and unchanged values keep their original text, and keys the file
 * never had are appended.
 */
package hira.ddmd.jmc.client.util;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.DdmdProperties;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * &lt;home&gt;/conf/ddmd.properties 설정 정보. 읽기는 ApplicationBootstrap과 같은 줄 단위 규칙("#" 주석, "[" 구역 줄과 빈 줄은
 * 건너뛰고 첫 "="에서 나눈다)을 따르고, 저장은 파일의 배치와 주석을 그대로 두고 바뀐 값만 고쳐 쓴다.
 */
public class ClientProperties implements DdmdProperties {

	/**
	 * Guarded by the class lock taken in getInstance.
	 */
	private static ClientProperties instance;

	private final File file;
	private final Properties properties = new Properties();

	ClientProperties(File file) {
		this.file = file;
		load();
	}

	/**
	 * 홈 폴더의 설정 파일 하나를 공유한다 (홈이 바뀌면 그 홈의 파일을 새로 읽는다).
	 */
	public static synchronized ClientProperties getInstance() {
		File file = new File(SystemInfoController.getHomeDirectory(), "conf/ddmd.properties");
		// A home change drops the old instance, so any values set on it but not saved are no
		// longer reachable through getInstance.
		if (instance == null || !instance.file.equals(file)) {
			instance = new ClientProperties(file);
		}
		return instance;
	}

	public String getProperty(String key) {
		if (key == null) {
			return null;
		}
		synchronized (properties) {
			return properties.getProperty(key);
		}
	}

	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		return value != null ? value : defaultValue;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		// An empty value counts as missing. Any other text gives true only if it equals "true"
		// ignoring case, so "yes" gives false.
		if (value == null || value.length() == 0) {
			return defaultValue;
		}
		return Boolean.valueOf(value).booleanValue();
	}

	public int getInteger(String key, int defaultValue) {
		String value = getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			// Surrounding blanks are trimmed. "12a" or an empty string returns the default instead
			// of throwing.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setProperty(String key, String value) {
		synchronized (properties) {
			// Properties throws NullPointerException on a null key or value.
			properties.setProperty(key, value);
		}
	}

	public void setBoolean(String key, boolean value) {
		setProperty(key, Boolean.toString(value));
	}

	/**
	 * 바뀐 값을 파일에 저장한다.
	 */
	public void saveChanges() throws IOException {
		synchronized (properties) {
			store();
		}
	}

	private void load() {
		try {
			if (!file.exists()) {
				return;
			}
			// Uses the platform default charset, not the ISO-8859-1 escapes of Properties.load.
			// Backslash escapes and line continuations are not interpreted.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					String l = line.trim();
					// "a = b = c" splits at the first "=", giving key "a" and value "b = c". Lines
					// without "=" are skipped, and a later duplicate key overwrites an earlier
					// one.
					if (l.startsWith("#") || l.startsWith("[") || "".equals(l)) {
						continue;
					}
					int equalIdx = l.indexOf('=');
					if (equalIdx == -1) {
						continue;
					}
					properties.setProperty(l.substring(0, equalIdx).trim(), l.substring(equalIdx + 1).trim());
				}
			} finally {
				IOUtils.closeQuietly(reader);
			}
		} catch (Throwable t) {
			IllegalStateException ise = new IllegalStateException(file + " 설정 정보를 읽는 도중 오류가 발생하였습니다.");
			ise.initCause(t);
			throw ise;
		}
	}

	/**
	 * 파일의 줄 배치를 유지한다. 값이 같은 줄은 그대로, 바뀐 줄은 "key = value"로 쓰고, 파일에 없던 키는 빈 줄 하나 뒤에 덧붙인다.
	 */
	private void store() throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintWriter out = new PrintWriter(bout);
		// Works on a copy so that each key can be removed once written. Whatever remains after the
		// loop is appended as new keys.
		Properties clone = (Properties) properties.clone();
		if (file.exists()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			try {
				for (String line; (line = in.readLine()) != null;) {
					String l = line.trim();
					if (l.startsWith("#") || l.startsWith("[") || "".equals(l)) {
						out.println(line);
						continue;
					}
					int equalIdx = l.indexOf('=');
					if (equalIdx == -1) {
						out.println(line);
						continue;
					}
					String key = l.substring(0, equalIdx).trim();
					String value = l.substring(equalIdx + 1).trim();
					if (!clone.containsKey(key)) {
						// 이미 앞 줄에서 쓴 키가 다시 나오면 마지막 값이 이기므로 같은 값으로 맞춘다.
						String p = properties.getProperty(key);
						out.println(value.equals(p) ? line : key + " = " + p);
						continue;
					}
					String p = (String) clone.remove(key);
					// Values are compared after trimming. "a=1" with an unchanged value keeps its
					// original spacing, while a changed value is written as "a = 2".
					if (value.equals(p)) {
						out.println(line);
					} else {
						out.println(key + " = " + p);
					}
				}
			} finally {
				in.close();
			}
		}
		// New keys follow one blank line, in Hashtable iteration order, which is not sorted.
		if (clone.size() != 0) {
			out.println();
			for (Iterator<Map.Entry<Object, Object>> it = clone.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Object, Object> entry = it.next();
				out.println(entry.getKey() + " = " + entry.getValue());
			}
		}
		out.close();

		// The whole new content is built in memory before the file is opened for writing, so an
		// error while reading the old file leaves that file unchanged.
		OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
		try {
			os.write(bout.toByteArray());
			os.flush();
		} finally {
			os.close();
		}
	}
}
