/*
 * Value holder that FileCommandParser.parse fills from one command file: the command name, its
 * space-split arguments, the file it was read from and an optional result file.
 */
package hira.ddmd.jmc.client.presentation;

import java.io.File;
import java.util.Arrays;

/**
 * work/in 에 놓인 명령 파일 하나 (command, arguments, result).
 */
public class FileCommand {

	private final String name;
	private final String[] arguments;
	private final File requestFile;
	private final File resultFile;

	public FileCommand(String name, String[] arguments, File requestFile, File resultFile) {
		this.name = name;
		this.arguments = arguments;
		this.requestFile = requestFile;
		this.resultFile = resultFile;
	}

	public String name() {
		return name;
	}

	/**
	 * Returns the stored array itself, so a caller that changes it changes this command.
	 */
	public String[] arguments() {
		return arguments;
	}

	public File requestFile() {
		return requestFile;
	}

	/**
	 * 결과를 기록할 파일. 결과를 요구하지 않은 명령이면 null.
	 */
	public File resultFile() {
		return resultFile;
	}

	@Override
	public String toString() {
		// Example: showpanel with arguments module and systemInfo and no result file prints as
		// FileCommand[showpanel [module, systemInfo], followed by the request path and "]".
		return "FileCommand[" + name + " " + Arrays.toString(arguments) + ", " + requestFile
				+ (resultFile != null ? " -> " + resultFile : "") + "]";
	}
}
