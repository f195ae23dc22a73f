// Stand-in for the engine's payload part (not the maker's code): a MIME attachment kept as a file
// (contentPath), with its part id (obid), original file name and optional description.
package kr.co.bizframe.mxs.soap;

public class PayloadContainer {

	private String obid;
	private String contentId;
	private String oriFilename;
	private String description;
	private String contentPath;

	public String getObid() {
		return obid;
	}

	public void setObid(String obid) {
		this.obid = obid;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getOriFilename() {
		return oriFilename;
	}

	public void setOriFilename(String oriFilename) {
		this.oriFilename = oriFilename;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContentPath() {
		return contentPath;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}
}
