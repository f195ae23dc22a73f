package hira.ddmd.jmc.client.presentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * ModuleExecutor가 기록하는 명령 파일을 읽는다.
 * <pre>
 * command = showpanel
 * arguments = module systemInfo
 * result = /path/to/work/out/cmd20240101120000
 * </pre>
 * 인자는 공백으로 구분하며, result 줄은 없을 수 있다.
 */
public final class FileCommandParser {

	private FileCommandParser() {
	}

	public static FileCommand parse(File file) throws IOException {
		String command = "";
		String[] arguments = new String[0];
		File result = null;

		// ModuleExecutor가 플랫폼 기본 문자셋으로 기록하므로 같은 문자셋으로 읽는다.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				int idx = line.indexOf('=');
				if (idx == -1) {
					continue;
				}
				String key = line.substring(0, idx).trim();
				String value = line.substring(idx + 1).trim();
				if ("command".equals(key)) {
					command = value;
				} else if ("arguments".equals(key)) {
					List<String> list = new ArrayList<String>();
					for (String arg : value.split("\\s+")) {
						if (arg.length() > 0) {
							list.add(arg);
						}
					}
					arguments = list.toArray(new String[list.size()]);
				} else if ("result".equals(key) && value.length() > 0) {
					result = new File(value);
				}
			}
		} finally {
			reader.close();
		}

		return new FileCommand(command, arguments, file, result);
	}
}
