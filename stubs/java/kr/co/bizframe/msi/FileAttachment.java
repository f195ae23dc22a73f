// Stand-in for the MSI file attachment (not the maker's code).
package kr.co.bizframe.msi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileAttachment implements Attachment {

	private final File file;
	private final String name;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private boolean resumable;
	private ChecksumResolver checksumResolver;

	public FileAttachment(File file, String name) throws IOException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		this.file = file;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

	public void setHeader(String name, Object value) {
		if (value != null) {
			headers.put(name, value.toString());
		}
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public boolean isResumable() {
		return resumable;
	}

	public void setChecksumResolver(ChecksumResolver checksumResolver) {
		this.checksumResolver = checksumResolver;
	}

	public ChecksumResolver getChecksumResolver() {
		return checksumResolver;
	}
}
