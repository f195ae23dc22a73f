/*
 * Posts an ebXML message over HTTP and, for synchronous replies, parses the response into the
 * returned message. It checks the URI and message and builds a POST, then adds an optional shared
 * retry handler and sets SOAP headers by version. It optionally sets up SSL, executes the request
 * and requires a 2xx status. Failures are reported as EbException codes: 1621 for bad input, 1301
 * or 1303 for transport, 1620 for a missing synchronous reply and 1302 for anything else. The
 * connection is released in every case.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.ResourceContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import kr.co.bizframe.mxs.MxsEngine;
import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.ebms.EbConstants;
import kr.co.bizframe.mxs.ebms.EbException;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.ebms.parser.EbParser;
import kr.co.bizframe.mxs.soap.MimeHeaders;
import kr.co.bizframe.mxs.soap.SOAPMessage;
import kr.co.bizframe.mxs.transport.http.MxsSender;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class MxsDdmdSender extends MxsSender {
	private final Logger _logger = Logger.getLogger(this.getClass());
	private HttpClient httpClient;

	public MxsDdmdSender() {
		super();

		// Apache HttpClient 설정
		httpClient = ResourceContainer.getInstance().getObject(HttpClient.class);
		// Without an HttpClient registered in ResourceContainer, the sender uses its own default
		// client, so shared client settings do not apply.
		if (httpClient == null) {
			httpClient = new HttpClient();
		}
	}

	/**
	 * 메시지 전송 기능을 제공합니다.
	 */
	@Override
	public SOAPMessage sendMessage(String destUri, SOAPMessage sendMsg, int timeout, int authType) throws MxsException {
		EbMessage msg = (EbMessage) sendMsg;

		URI uri = null;
		try {
			// Passing false marks the string as not yet escaped, and HttpClient escapes it; a
			// malformed string fails here with code 1621.
			uri = new URI(destUri, false);
		}
		catch (URIException e) {
			throw new EbException(1621, "Dest URL is not well formed");
		}

		// This check runs after URI parsing, so a bad URI is reported before a null message; both
		// use code 1621.
		if (msg == null) {
			throw new EbException(1621, "msg is null");
		}

		PostMethod post = null;
		EbMessage returnMessage = null;
		_logger.debug("[===, MxsSender.EbSender] DestURI = " + destUri);
		_logger.debug("[===, MxsSender.EbSender] AuthType = " + authType);

		try {
			post = createPostMethod(uri.toString(), msg);
			
			// 재시도 핸들러 설정
			HttpMethodRetryHandler httpMethodRetryHandler = ResourceContainer.getInstance().getObject(HttpMethodRetryHandler.class);
			if (httpMethodRetryHandler != null) {
				// Sets the retry handler on this POST only, replacing the client's default policy
				// for this request.
				post.getParams().setParameter("http.method.retry-handler", httpMethodRetryHandler);
			}

			// 컨텐트 타입 설정
			if (msg.getSOAPVersion() == 1.1) {
				// SOAP 1.1 carries the action in a separate SOAPAction header. Other versions
				// append action="ebXML" to Content-Type, so a type such as multipart/related
				// becomes multipart/related; action="ebXML".
				post.setRequestHeader("SOAPAction", "\"ebXML\"");
				post.setRequestHeader("Content-Type", msg.getContentType());
			}
			else {
				post.setRequestHeader("Content-Type", msg.getContentType() + "; action=\"ebXML\"");
			}

			// 메시지 전송
			int statusCode = 0;
			boolean statusOk;
			try {
				// authType 1 makes the engine set up SSL before the request; a setup failure
				// becomes code 9102.
				if (authType == 1) {
					try {
						MxsEngine.getInstance().setSSL();
					}
					catch (MxsException e) {
						throw new EbException(9102, "SSL setting fail");
					}
				}

				_logger.debug("Before client.executeMethod(post) ...");
				statusCode = httpClient.executeMethod(post);
				_logger.debug("HTTP status code=[" + statusCode + "] received..");
				_logger.debug("After client.executeMethod(post) ...");

				// 메시지 요청 성공 여부 판단
				statusOk = ((statusCode >= 200) && (statusCode < 300));
			}
			catch (HttpException e) {
				throw new EbException(1301, "HttpException occured : DestUri=[" + destUri + "]", e);
			}
			catch (IOException e) {
				// Timeouts and other InterruptedIOException subtypes get code 1303, separate from
				// other I/O failures (1301).
				if (e instanceof InterruptedIOException) {
					throw new EbException(1303, "InterruptedIOException occured : DestUri=[" + destUri + "]", e);
				}
				else {
					throw new EbException(1301, "I/O error occured. Please check network status or configuration : DestUri=[" + destUri + "]", e);
				}
			}
			
			boolean successful = statusOk;

			// Any status outside 200–299, for example 302 or 500, counts as failed delivery even
			// if a body came back.
			if (successful == false) {
				// HTTP Status Code 2xx 가 아닌 경우는 비정상 상태로 봐야 함.

				String errMsg = "Destination party's message service is unavailable : DestUri=["
						+ destUri + "] : HTTP StatusCode=[" + statusCode + "] error";

				throw new EbException(1301, errMsg);
			}

			// 응답 변환
			if (msg.isSyncReply()) {
				int syncReplyMode;
				Header contentTypeHeader = post.getResponseHeader("Content-Type");
				InputStream responseBody = getResponseBodyAsStream(post); 

				returnMessage = null;
				syncReplyMode = msg.getSyncReplyMode();
				// Mode 1 tolerates a missing Content-Type or body and then returns null with a
				// warning. Every other mode requires both, or fails with 1620.
				if (syncReplyMode != 1) {
					if (contentTypeHeader == null) {
						throw new EbException(1620, "SyncReply was expected, but no message was returned.");
					}

					// 통상적으로는 contentTypeHeader 가 있다면 responseBody 또한 있어야 한다.
					if (responseBody == null) {
						throw new EbException(1620, "Synchronous Message was expected. But there's no content to read");
					}
				}

				// 응답 본문이 있으면 수신 메시지로 변환한다.
				if ((contentTypeHeader != null) && (responseBody != null)) {
					String contentType = contentTypeHeader.getValue();
					MimeHeaders headers = new MimeHeaders();
					headers.setHeader("Content-Type", contentType);

					returnMessage = new EbParser().createMessage(headers, responseBody);
					// The body stream is closed only after a successful parse; if createMessage
					// throws, the catch blocks below handle it.
					responseBody.close();
				}

				if (returnMessage != null) {
					_logger.info("An ebXML message was received synchronously.");
				}
				else {
					// syncReplyMode is used directly as an index into the EbConstants name array.
					_logger.warn("An ebXML message was expected to return synchronously. But it was not returned.[syncReplyMode = " + EbConstants._dcMcSyncReplyModeString[syncReplyMode] + "]");
				}
			}
			else {
				_logger.info("ebXML message sent with HTTP response 2xx (successfully delivered).");
			}
		}
		catch (IOException e) {
			throw new EbException(1302, "I/O error occured", e);
		}
		catch (EbException e) {
			// EbException is rethrown as is, so the codes set above are not rewrapped as the
			// generic 1302 by the Throwable catch.
			throw e;
		}
		catch (Throwable e) {
			throw new EbException(1302, "Unknown error occured", e);
		}
		finally {
			if (post != null) {
				// releaseConnection runs on success and on every failure after the POST is built,
				// freeing the client's connection.
				post.releaseConnection();
			}
		}

		// Returns null when the message does not ask for a synchronous reply.
		return returnMessage;
	}
}
