/*
 * Translates between the application's DdmdMessage and the bizframe MSI Message in both
 * directions. String headers travel with an HTTP_ prefix, the message and correlation ids are also
 * copied into dedicated headers, the body rides in a header named body, and files become
 * FileAttachments keyed by name. The reverse direction strips the prefix and rebuilds files from
 * the attachments. Both directions attach the ChecksumResolver taken from ResourceContainer to
 * each attachment.
 */
package hira.ddmd.jmc.agent.spi.bizframe.msi;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import kr.co.bizframe.msi.Attachment;
import kr.co.bizframe.msi.ChecksumResolver;
import kr.co.bizframe.msi.DocumentMessage;
import kr.co.bizframe.msi.FileAttachment;
import kr.co.bizframe.msi.Message;

public class MsiMessageConverter {

	public static Message toMessage(DdmdMessage ddmdMessage, boolean resumableAttachmentEnable) throws DdmdException {
		Message msiMessage = new DocumentMessage(ddmdMessage.getMessageId());
		msiMessage.setHeader("HTTP_ddmd-message-id", ddmdMessage.getMessageId());
		String correlationId = ddmdMessage.getCorrelationId();
		if (correlationId != null) {
			msiMessage.setCorrelationId(correlationId);
			msiMessage.setHeader("HTTP_ddmd-correlation-id", correlationId);
		}

		Enumeration<String> headerNames = ddmdMessage.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String name = headerNames.nextElement();

			Object value = ddmdMessage.getHeader(name);
			// Only String values get the HTTP_ prefix, and other objects keep their plain name.
			// For example, From=A is sent as HTTP_From, and toDdmdMessage maps it back to From
			// while dropping non-String headers.
			msiMessage.setHeader(value instanceof String ? "HTTP_" + name : name, value);
		}

		msiMessage.setHeader("HTTP_resumable-attachment-enable", (resumableAttachmentEnable ? "true" : "false"));
		
		Object body = ddmdMessage.getBody();
		if (body != null) {
			msiMessage.setHeader("body", body);
		}

		Map<String, File> files = ddmdMessage.getFiles();
		Iterator<Map.Entry<String, File>> it = files.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, File> entry = it.next();

			File file = entry.getValue();
			Attachment attachment;
			try {
				// A missing path or a directory fails here. The resulting FileNotFoundException,
				// like any IOException from getCanonicalPath or the attachment, becomes
				// DdmdException 6100.
				if (!file.isFile() || !file.exists()) {
					throw new FileNotFoundException(file.getCanonicalPath());
				}

				attachment = new FileAttachment(file, entry.getKey());
				// Each attachment carries the userId header value of the whole message.
				attachment.setHeader("userId", ddmdMessage.getHeader("userId"));
				if(resumableAttachmentEnable) {
					attachment.setResumable(true);
				}
				attachment.setChecksumResolver(
						ResourceContainer.getInstance().getObject(ChecksumResolver.class));
			} catch (IOException e) {
				throw new DdmdException(6100, "올바르지 않은 첨부 정보입니다. " + file, e);
			}
			msiMessage.addAttachment(attachment);
		}
		return msiMessage;
	}

	public static DdmdMessage toDdmdMessage(Message msiMessage) throws DdmdException {
		DdmdMessage ddmdMessage = new DdmdMessage(msiMessage.getMessageId(), msiMessage.getCorrelationId());

		Map<String, Object> headers = msiMessage.getHeaders();
		Iterator<Map.Entry<String, Object>> it = headers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();

			String key = entry.getKey();
			// The two id headers are skipped because the ids are already passed to the constructor
			// above.
			if (key.equalsIgnoreCase("HTTP_ddmd-message-id") || key.equalsIgnoreCase("HTTP_ddmd-correlation-id")) {
				continue;
			}

			Object header = msiMessage.getHeader(key);
			if (header instanceof String) {
				// Only String headers are copied, with a leading HTTP_ removed, so HTTP_From
				// becomes From. A non-String body is restored separately below.
				ddmdMessage.setHeader(key.startsWith("HTTP_") ? key.substring("HTTP_".length()) : key, (String) header);
			}
		}

		Object body = msiMessage.getHeader("body");
		if (body != null) {
			ddmdMessage.setBody(body);
		}

		Iterator<Attachment> it1 = msiMessage.getAttachments().iterator();
		while (it1.hasNext()) {
			Attachment attachment = it1.next();
			attachment.setChecksumResolver(
					ResourceContainer.getInstance().getObject(ChecksumResolver.class));

			ddmdMessage.addFile(attachment.getName(), attachment.getFile());
		}

		return ddmdMessage;
	}
}
