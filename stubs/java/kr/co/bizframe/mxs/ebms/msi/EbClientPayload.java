// Stand-in for the engine's client-side payload (not the maker's code): the source (a file path or a
// stream) of an outgoing part, or the stored file (partFilePath) of a received one.
package kr.co.bizframe.mxs.ebms.msi;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class EbClientPayload {

	private InputStream sourceStream;
	private String sourcePath;
	private String oriFilename;
	private String description;
	private String partFilePath;
	private final Map<String, Object> extensions = new HashMap<String, Object>();

	public void setSource(InputStream source) {
		this.sourceStream = source;
		this.sourcePath = null;
	}

	public void setSource(String path) {
		this.sourcePath = path;
		this.sourceStream = null;
	}

	public InputStream getSourceStream() {
		return sourceStream;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setOriFilename(String oriFilename) {
		this.oriFilename = oriFilename;
	}

	public String getOriFilename() {
		return oriFilename;
	}

	public void addDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getPartFilePath() {
		return partFilePath;
	}

	public void setPartFilePath(String partFilePath) {
		this.partFilePath = partFilePath;
	}

	public Object getExtension(String name) {
		return extensions.get(name);
	}

	public void putExtension(String name, Object value) {
		extensions.put(name, value);
	}
}
