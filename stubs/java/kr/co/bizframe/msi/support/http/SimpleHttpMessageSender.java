// Stand-in for the MSI HTTP sender (not the maker's code): one POST per message with the
// DefaultMessageProtocol stream as body (chunked), the reply read from the response body. Before a
// message with resumable attachments, the receiver is asked (header X-MSI-Query: offsets) how many
// bytes of each it already holds. cancel() aborts the request in flight.
package kr.co.bizframe.msi.support.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.bizframe.msi.Attachment;
import kr.co.bizframe.msi.Message;
import kr.co.bizframe.msi.MessageException;
import kr.co.bizframe.msi.context.MessageContext;
import kr.co.bizframe.msi.context.MessageListener;
import kr.co.bizframe.msi.protocol.MessageProtocol;
import kr.co.bizframe.msi.registry.AttachmentReferenceRegistry;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;

public class SimpleHttpMessageSender {

	public static final String CONTENT_TYPE = "application/x-msi-message";
	public static final String QUERY_HEADER = "X-MSI-Query";

	private HttpClient httpClient;
	private MessageProtocol messageProtocol;
	private AttachmentReferenceRegistry attachmentReferenceRegistry;

	private volatile PostMethod current;
	private volatile boolean cancelled;

	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public void setMessageProtocol(MessageProtocol messageProtocol) {
		this.messageProtocol = messageProtocol;
	}

	public void setAttachmentReferenceRegistry(AttachmentReferenceRegistry attachmentReferenceRegistry) {
		this.attachmentReferenceRegistry = attachmentReferenceRegistry;
	}

	public void process(final MessageContext context) throws MessageException {
		final Message in = context.getIn();
		String endpoint = context.getMessageEndpoint();
		final MessageListener listener = (MessageListener) context.getAttribute("MessageListener");
		try {
			checkCancelled();
			if (listener != null) {
				listener.onStarted(context);
			}

			final Map<Attachment, String> checksums = new LinkedHashMap<Attachment, String>();
			StringBuilder resumable = new StringBuilder();
			for (Attachment attachment : in.getAttachments()) {
				String checksum = messageProtocol.checksum(attachment);
				checksums.put(attachment, checksum);
				if (attachment.isResumable() && checksum.length() > 0) {
					resumable.append(checksum).append('\n');
				}
			}
			final Map<String, Long> offsets = resumable.length() > 0 ? queryOffsets(endpoint, resumable.toString())
					: new HashMap<String, Long>();

			PostMethod post = open(endpoint);
			try {
				post.setRequestEntity(new RequestEntity() {
					public boolean isRepeatable() {
						return false;
					}

					public void writeRequest(OutputStream out) throws IOException {
						messageProtocol.writeMessage(in, checksums, offsets, out, listener);
						out.flush();
						if (listener != null) {
							listener.onSent(context);
						}
					}

					public long getContentLength() {
						return -1;
					}

					public String getContentType() {
						return CONTENT_TYPE;
					}
				});
				int status = httpClient.executeMethod(post);
				checkCancelled();
				if (status != 200) {
					throw new MessageException("HTTP " + status + " from " + endpoint);
				}
				Message out = messageProtocol.readMessage(post.getResponseBodyAsStream(), listener);
				context.setOut(out);
				if (listener != null) {
					listener.onReceived(context);
				}
			} finally {
				post.releaseConnection();
				current = null;
			}
		} catch (IOException e) {
			if (listener != null) {
				listener.onSentFail(context, e);
			}
			if (cancelled) {
				throw new MessageException("cancelled", new InterruptedIOException("cancelled"));
			}
			throw new MessageException(e.getMessage(), e);
		}
	}

	private PostMethod open(String endpoint) throws IOException {
		PostMethod post = new PostMethod(endpoint);
		current = post;
		checkCancelled();
		return post;
	}

	private Map<String, Long> queryOffsets(String endpoint, String checksums) throws IOException, MessageException {
		Map<String, Long> offsets = new HashMap<String, Long>();
		PostMethod post = open(endpoint);
		try {
			post.setRequestHeader(QUERY_HEADER, "offsets");
			post.setRequestEntity(new StringRequestEntity(checksums, "text/plain", "UTF-8"));
			int status = httpClient.executeMethod(post);
			if (status != 200) {
				throw new MessageException("HTTP " + status + " from " + endpoint);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(post.getResponseBodyAsStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split(" ");
				if (parts.length == 2) {
					offsets.put(parts[0], Long.valueOf(parts[1]));
				}
			}
		} finally {
			post.releaseConnection();
			current = null;
		}
		return offsets;
	}

	private void checkCancelled() throws IOException {
		if (cancelled) {
			throw new InterruptedIOException("cancelled");
		}
	}

	public void cancel() {
		cancelled = true;
		PostMethod post = current;
		if (post != null) {
			post.abort();
		}
	}
}
