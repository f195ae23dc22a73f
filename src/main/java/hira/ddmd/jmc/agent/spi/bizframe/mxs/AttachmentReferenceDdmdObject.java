/*
 * Maps each attachment file name to the reference the relay returned for that already uploaded
 * file. LinkedHashMap keeps names in the order they were added, and adding a name a second time
 * replaces its reference in place.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 첨부 파일 이름과, 중계 시스템에 먼저 올려 둔 그 파일의 참조(attach 응답, attachRequest 요청 본문).
 */
public class AttachmentReferenceDdmdObject implements Serializable {

	private static final long serialVersionUID = -3950216488270937614L;

	private Map<String, String> attachmentReferences = new LinkedHashMap<String, String>();

	public void addAttachmentReference(String filename, String reference) {
		attachmentReferences.put(filename, reference);
	}

	public String getAttachmentReference(String filename) {
		return attachmentReferences.get(filename);
	}

	public Map<String, String> getAttachmentReferences() {
		// Returns the live map, so changes the caller makes show up in this object.
		return attachmentReferences;
	}

	@Override
	public String toString() {
		return "AttachmentReferenceDdmdObject " + attachmentReferences;
	}
}
