/*
 * Sends one DdmdMessage over HTTP through the bizframe MSI sender and returns the converted reply.
 * createAgentTask stores the request and returns this same object, so call must follow it, and an
 * instance carries one request at a time. call converts the request with MsiMessageConverter,
 * hands a MessageContext to the sender, passes progress on to the agent listener and converts the
 * out message back. Failures in the shown steps are turned into a DdmdException, reported through
 * onFailed and rethrown. cancel delegates to the injected sender.
 */
package hira.ddmd.jmc.agent.spi.bizframe.msi;

import hira.ddmd.jmc.agent.spi.AgentSpi;
import hira.ddmd.jmc.agent.spi.AgentTask;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.crypto.SecurityProvider;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kr.co.bizframe.msi.Message;
import kr.co.bizframe.msi.MessageException;
import kr.co.bizframe.msi.context.MessageContext;
import kr.co.bizframe.msi.context.MessageContextSupport;
import kr.co.bizframe.msi.context.MessageListener;
import kr.co.bizframe.msi.support.http.SimpleHttpMessageSender;

import org.apache.commons.httpclient.ConnectTimeoutException;

public class MsiAgent extends AgentSpi implements AgentTask {

	/**
	 * This is injected through the setter, and both call and cancel use it directly, so it must be
	 * set before either runs.
	 */
	private SimpleHttpMessageSender messageSender;
	private SecurityProvider securityProvider;

	private DdmdMessage request;

	public void setMessageSender(SimpleHttpMessageSender messageSender) {
		this.messageSender = messageSender;
	}

	public void setSecurityProvider(SecurityProvider securityProvider) {
		this.securityProvider = securityProvider;
	}

	public SecurityProvider getSecurityProvider() {
		return securityProvider;
	}

	@Override
	public AgentTask createAgentTask(DdmdMessage request) throws DdmdException {
		// The request is kept in a field rather than passed along, so a second createAgentTask
		// before call replaces the pending request.
		this.request = request;

		return this;
	}

	@Override
	public DdmdMessage call() throws Exception {
		MessageContext context = new MessageContextSupport();
		try {
			if (agentListener != null) {
				agentListener.onStarted(request);
			}
			if (preprocessor != null) {
				preprocessor.beforeRequestSend(request);
			}

			Message message = MsiMessageConverter.toMessage(request, resumableAttachmentEnable);
			context.setMessageEndpoint(endpoint);
			context.setIn(message);
			// The callback is stored under the attribute name MessageListener. Only send and
			// receive progress and the sent event are forwarded to the agent listener; the other
			// events are ignored.
			context.setAttribute("MessageListener", new MessageListener() {
				private static final long serialVersionUID = 5253331226757361561L;

				public void onStarted(MessageContext context) {
				}

				public void onSending(String name, long pos, long max) {
					if (agentListener != null) {
						agentListener.onProgress(name, pos, max);
					}
				}

				public void onSent(MessageContext context) {
					if (agentListener != null) {
						agentListener.onSent(request);
					}
				}

				public void onReceiving(String name, long pos, long max) {
					if (agentListener != null) {
						agentListener.onProgress(name, pos, max);
					}
				}

				public void onReceived(MessageContext context) {
				}

				public void onSentFail(MessageContext context, Throwable cause) {
				}
			});
			try {
				messageSender.process(context);
			} catch (MessageException e) {

				logger.error("전송 도중 오류가 발생하였습니다.", e);

				// The wrapped cause picks the error code: timeouts give 6002, an unknown host or
				// refused connection gives 6001, and any other IOException gives 6003. The tests
				// run in this order because the earlier types are also IOExceptions.
				Throwable cause = e.getCause();
				if (cause instanceof SocketTimeoutException || cause instanceof ConnectTimeoutException) {
					throw new DdmdException(6002, "시간초과로 " + endpoint + "로 연결에 실패하였습니다.", cause);
				} else if (cause instanceof UnknownHostException || cause instanceof ConnectException) {
					throw new DdmdException(6001, endpoint + "로 연결에 실패하였습니다.", cause);
				} else if (cause instanceof IOException) {
					throw new DdmdException(6003, "네트워크 오류가 발생하였습니다.", cause);
				} else {
					throw cause != null ? cause : e;
				}
			}

			Message out = context.getOut();
			// A fault in the reply is thrown as its reason and then handled by the outer catch
			// like any other failure.
			if (out.hasFault()) {
				throw out.getFaultReason();
			}

			DdmdMessage response = MsiMessageConverter.toDdmdMessage(out);
			Object body = response.getBody();
			// The remote side can send back an exception as the body. It is rethrown so the caller
			// sees a failure instead of a response.
			if (body instanceof Throwable) {
				throw (Throwable) body;
			}

			if (postprocessor != null) {
				postprocessor.afterResponseReceive(request, response);
			}
			if (agentListener != null) {
				agentListener.onCompleted(request, response);
			}

			return response;
		} catch (Throwable e) {
			// A MessageException is unwrapped to its cause when it has one, and the result is
			// normalised by laundryThrowable. An error thrown by onFailed is only logged, so the
			// original DdmdException still propagates.
			Throwable cause = e instanceof MessageException && e.getCause() != null ? e.getCause() : e;
			DdmdException de = DdmdException.laundryThrowable(cause);
			if (agentListener != null) {
				try {
					agentListener.onFailed(request, de);
				} catch (Throwable t) {
					logger.fatal("실패 처리 도중 오류가 발생하였습니다.", DdmdException.laundryThrowable(t));
				}
			}

			throw de;
		}
	}

	@Override
	public void cancel() {
		messageSender.cancel();
	}
}
