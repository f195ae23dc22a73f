// Stand-in for the engine's HTTP sender plug-in base (not the maker's code): POSTs the ebXML message
// with commons-httpclient 3.1 and parses the synchronous reply. The configured sender (mxs.properties
// mxs.sender.class) may override sendMessage.
package kr.co.bizframe.mxs.transport.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.ebms.EbException;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.ebms.parser.EbParser;
import kr.co.bizframe.mxs.soap.MimeHeaders;
import kr.co.bizframe.mxs.soap.SOAPMessage;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;

public class MxsSender {

	public MxsSender() {
	}

	public SOAPMessage sendMessage(String destUri, SOAPMessage sendMsg, int timeout, int authType) throws MxsException {
		EbMessage msg = (EbMessage) sendMsg;
		PostMethod post = null;
		try {
			post = createPostMethod(destUri, msg);
			post.setRequestHeader("SOAPAction", "\"ebXML\"");
			HttpClient client = new HttpClient();
			client.getParams().setSoTimeout(timeout);
			int status = client.executeMethod(post);
			if (status < 200 || status >= 300) {
				throw new EbException(1301, "HTTP status " + status + " from " + destUri);
			}
			Header contentType = post.getResponseHeader("Content-Type");
			if (!msg.isSyncReply() || contentType == null) {
				return null;
			}
			MimeHeaders headers = new MimeHeaders();
			headers.setHeader("Content-Type", contentType.getValue());
			return new EbParser().createMessage(headers, getResponseBodyAsStream(post));
		} catch (IOException e) {
			throw new EbException(1301, "I/O error : DestUri=[" + destUri + "]", e);
		} finally {
			if (post != null) {
				post.releaseConnection();
			}
		}
	}

	protected PostMethod createPostMethod(String uri, final EbMessage msg) throws IOException, EbException {
		PostMethod post = new PostMethod(uri);
		post.setRequestEntity(new RequestEntity() {
			public boolean isRepeatable() {
				return true;
			}

			public void writeRequest(OutputStream out) throws IOException {
				msg.writeTo(out);
			}

			public long getContentLength() {
				return -1;
			}

			public String getContentType() {
				return msg.getContentType();
			}
		});
		return post;
	}

	protected InputStream getResponseBodyAsStream(PostMethod post) throws IOException {
		return post.getResponseBodyAsStream();
	}
}
