// Stand-in for the MSI message (not the maker's code).
package kr.co.bizframe.msi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentMessage implements Message {

	private final String messageId;
	private String correlationId;
	private final Map<String, Object> headers = new LinkedHashMap<String, Object>();
	private final List<Attachment> attachments = new ArrayList<Attachment>();
	private Throwable fault;

	public DocumentMessage(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setHeader(String name, Object value) {
		headers.put(name, value);
	}

	public Object getHeader(String name) {
		return headers.get(name);
	}

	public Map<String, Object> getHeaders() {
		return headers;
	}

	public void addAttachment(Attachment attachment) {
		attachments.add(attachment);
	}

	public Collection<Attachment> getAttachments() {
		return attachments;
	}

	public boolean hasFault() {
		return fault != null;
	}

	public Throwable getFaultReason() {
		return fault;
	}

	public void setFaultReason(Throwable fault) {
		this.fault = fault;
	}
}
