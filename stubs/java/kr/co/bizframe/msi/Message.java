// Stand-in for the MSI message type (not the maker's code): id, correlation id, headers (strings or
// objects), attachments and an optional fault.
package kr.co.bizframe.msi;

import java.util.Collection;
import java.util.Map;

public interface Message {

	String getMessageId();

	String getCorrelationId();

	void setCorrelationId(String correlationId);

	void setHeader(String name, Object value);

	Object getHeader(String name);

	Map<String, Object> getHeaders();

	void addAttachment(Attachment attachment);

	Collection<Attachment> getAttachments();

	boolean hasFault();

	Throwable getFaultReason();

	void setFaultReason(Throwable fault);
}
