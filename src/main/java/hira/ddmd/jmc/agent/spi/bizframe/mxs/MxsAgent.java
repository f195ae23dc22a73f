/*
 * Sends a DdmdMessage through the MxsEngine ebXML engine and can move attachments over a separate
 * MSI channel. When resumable attachments are enabled, call first uploads the request files
 * through an MSI agent with action attach and passes the returned AttachmentReferenceDdmdObject to
 * the ebXML request. After the engine replies, payloads that carry a description are fetched
 * through a second MSI exchange with action attachRequest, and their part files are repointed to
 * the downloaded copies. cancel sets a flag that call checks under the instance lock before each
 * send, so a cancelled call returns null.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.agent.Agents;
import hira.ddmd.jmc.agent.spi.AgentSpi;
import hira.ddmd.jmc.agent.spi.AgentTask;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;

import kr.co.bizframe.mxs.MxsEngine;
import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.ebms.EbException;
import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientPayload;
import kr.co.bizframe.util.UUIDFactory;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.io.FileUtils;

public class MxsAgent extends AgentSpi implements AgentTask {

	/**
	 * The engine is a shared singleton. The payload rewrite below also reaches it through
	 * getInstance.
	 */
	private MxsEngine mxsEngine = MxsEngine.getInstance();
	private DdmdMessage request;
	/**
	 * cancel() writes these fields from another thread. call checks the flag inside
	 * synchronized(this) before each send, and future holds the MSI exchange currently in flight
	 * so cancel() can interrupt it.
	 */
	private volatile boolean cancel;
	private volatile Future<DdmdMessage> future;

	@Override
	public AgentTask createAgentTask(DdmdMessage request) throws DdmdException {
		// The request is stored for the following call, and this instance itself serves as the
		// task.
		this.request = request;
		return this;
	}

	@Override
	public DdmdMessage call() throws Exception {
		logger.trace("enter MxsAgentTask.call()");
		try {
			if (agentListener != null) {
				agentListener.onStarted(request);
			}
			if (preprocessor != null) {
				preprocessor.beforeRequestSend(request);
			}
			
			AttachmentReferenceDdmdObject attachmentReferenceDdmdObject = null;
			Map<String, File> files = request.getFiles();
			// Files are sent separately only when resumable attachments are on and at least one
			// file exists. Otherwise the reference passed to the converter stays null.
			if(resumableAttachmentEnable && !files.isEmpty()) {
				logger.trace("Request has " + files.size() + " attachments");
				
				// The upload message gets a fresh id and copies only the token, From and userId
				// headers from the request.
				DdmdMessage attachSendMessage = new DdmdMessage(UUIDFactory.generateUUIDAsString());
	
				// 로그인 전에 보내는 요청(모듈 업데이트)에는 인증 토큰이 없다.
				if (request.getHeader("ddmd-authentication-token-identifier") != null) {
					attachSendMessage.setHeader("ddmd-authentication-token-identifier",
							request.getHeader("ddmd-authentication-token-identifier"));
				}
				attachSendMessage.setHeader("From", request.getHeader("From"));
				attachSendMessage.setHeader("userId", request.getHeader("userId"));
				attachSendMessage.setAction("attach");
	
				for (Map.Entry<String, File> entry : files.entrySet()) {
					File file = entry.getValue();
					// Every file is checked before the name test, so a missing file whose name
					// ends in sig still raises FileNotFoundException even though such files are
					// not uploaded.
					if (!file.isFile() || !file.exists()) {
						throw new FileNotFoundException(file.getCanonicalPath());
					}
					String filename = entry.getKey();
					if(filename.endsWith("sig")) {
						continue;
					}
					
					attachSendMessage.addFile(filename, file);
				}
				
				Future<DdmdMessage> sendFuture;
				// The cancel check and the start of the upload share the lock. future is recorded
				// here so cancel() can interrupt the upload; returning null is the cancelled
				// result.
				synchronized (this) {
					if (cancel) {
						return null;
					}
	
					AgentSpi msiAgent = Agents.openAgent("MSI");
					if (agentListener != null) {
						// The wrapper forwards only progress to the caller's listener, so the
						// nested MSI exchange raises no started, sent, failed or completed events
						// on it.
						msiAgent.setAgentListener(new AgentListener() {
							@Override
							public void onStarted(DdmdMessage request) {
							}

							@Override
							public void onProgress(String target, long pos, long max) {
								if (agentListener != null) {
									agentListener.onProgress(target, pos, max);
								}
							}

							@Override
							public void onSent(DdmdMessage request) {
							}

							@Override
							public void onFailed(DdmdMessage request, Throwable cause) {
							}
							
							@Override
							public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
							}
						});
					}
					sendFuture = future = msiAgent.asyncSend(attachSendMessage);
				}
				
				DdmdMessage response;
				try {
					// This blocks until the upload finishes. A cancellation or execution failure
					// is normalised by laundryThrowable.
					response = sendFuture.get();
				} catch (Throwable t) {
					throw DdmdException.laundryThrowable(t);
				}
	
				Object body = response.getBody();
	
				if (body instanceof Throwable) {
					throw DdmdException.laundryThrowable((Throwable) body);
				}
	
				// The upload reply body is cast to AttachmentReferenceDdmdObject, so any other
				// non-Throwable type raises ClassCastException, which the outer catch reports.
				attachmentReferenceDdmdObject = (AttachmentReferenceDdmdObject) body;
			}
			
			EbClientMessage ebRequest = MxsMessageConverter.createRequestEbClientMessage(request, attachmentReferenceDdmdObject, resumableAttachmentEnable);
			if (agentListener != null) {
				// A listener failure here is logged as 9900 and does not stop the send.
				try {
					agentListener.onSent(request);
				} catch (Throwable t) {
					DdmdException fatal = new DdmdException(9900, t);
					logger.fatal("프로그램 오류가 발생하였습니다.", fatal);
				}
			}
			
			EbClientMessage ebResponse;
			synchronized(this) {
				if (cancel) {
					return null;
				}

				logger.trace("[==> MxsEngine.sendMessage(EbClientMessage)]");
				try {
					ebResponse = (EbClientMessage) mxsEngine.sendMessage(ebRequest, 0);
				} catch (MxsException e) {
	
					logger.error("전송 도중 오류가 발생하였습니다.", e);
	
					Throwable cause = e;
					// Nested EbException layers are unwrapped down to the first other cause. That
					// cause is then mapped: timeouts to 6002, an unknown host or refused
					// connection to 6001, and other IOExceptions to 6003. If the chain ends in
					// null, the original exception is thrown.
					while (cause instanceof EbException) {
						cause = cause.getCause();
					}

					if (cause instanceof SocketTimeoutException || cause instanceof ConnectTimeoutException) {
						throw new DdmdException(6002, "시간초과로 " + endpoint + "로 연결에 실패하였습니다.", cause);
					} else if (cause instanceof UnknownHostException || cause instanceof ConnectException) {
						throw new DdmdException(6001, endpoint + "로 연결에 실패하였습니다.", cause);
					} else if (cause instanceof IOException) {
						throw new DdmdException(6003, "네트워크 오류가 발생하였습니다.", cause);
					} else {
						throw cause != null ? cause : e;
					}
				} finally {
					logger.trace("[<== MxsEngine.sendMessage(EbClientMessage)]");
				}
			}

			ArrayList<EbClientPayload> payloads = ebResponse.getPayloads();
			// The reference object is rebuilt from the reply. Each payload with a non-null
			// description is recorded as its original filename against that description, and its
			// part file is deleted. count ends as the number of such payloads.
			attachmentReferenceDdmdObject = new AttachmentReferenceDdmdObject();
			int count = 0;
			for(EbClientPayload payload : payloads) {
				String path = payload.getDescription();
				if(path == null) {
					continue;					
				}else {
					attachmentReferenceDdmdObject.addAttachmentReference(payload.getOriFilename(), path);
					File content = new File(payload.getPartFilePath());
					FileUtils.deleteQuietly(content);
					count++;
				}
			}
			
			// The download exchange runs only when the reply referenced at least one attachment.
			// previous-message-id links it to the original request.
			if(count > 0) {
				DdmdMessage attachGetMessage = new DdmdMessage(UUIDFactory.generateUUIDAsString());
				
				if (request.getHeader("ddmd-authentication-token-identifier") != null) {
					attachGetMessage.setHeader("ddmd-authentication-token-identifier",
							request.getHeader("ddmd-authentication-token-identifier"));
				}
				attachGetMessage.setHeader("previous-message-id", request.getMessageId());
				attachGetMessage.setHeader("From", request.getHeader("From"));
				attachGetMessage.setHeader("userId", request.getHeader("userId"));
				attachGetMessage.setAction("attachRequest");
				attachGetMessage.setBody(attachmentReferenceDdmdObject);
				
				Future<DdmdMessage> sendFuture;
				synchronized (this) {
					if (cancel) {
						return null;
					}
	
					AgentSpi msiAgent = Agents.openAgent("MSI");
					if (agentListener != null) {
						msiAgent.setAgentListener(new AgentListener() {
							@Override
							public void onStarted(DdmdMessage request) {

							}

							@Override
							public void onProgress(String target, long pos, long max) {
								if (agentListener != null) {
									agentListener.onProgress(target, pos, max);
								}
							}

							@Override
							public void onSent(DdmdMessage request) {
								
							}

							@Override
							public void onFailed(DdmdMessage request, Throwable cause) {
								
							}

							@Override
							public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
								
							}
						});
					}
					sendFuture = future = msiAgent.asyncSend(attachGetMessage);
				}
				
				DdmdMessage response;

				try {
					response = sendFuture.get();
				} catch(Throwable t) {
					throw DdmdException.laundryThrowable(t);
				}

				Object body = response.getBody();
				
				if(body instanceof Throwable) {
					throw DdmdException.laundryThrowable((Throwable)body);
				}
				// Each downloaded file is matched to a payload by original filename. On a match,
				// the engine's part file is deleted, and the PartInfo record for the payload's
				// obid gets an empty content_description and a part_file_path pointing at the
				// downloaded file. The payload object is given the same path before the conversion
				// below.
				Map<String, File> respFiles = response.getFiles();

				for (Map.Entry<String, File> entry : respFiles.entrySet()) {
					for(EbClientPayload p : payloads) {
						
						String key = entry.getKey();
						String oriFilename = p.getOriFilename();
						
						if(key.equals(oriFilename)) {
							File sourceFile = entry.getValue();
							String sourcePath = sourceFile.getCanonicalPath();
							logger.debug("Source Path: " + sourcePath);	 
							
							String obid = (String)p.getExtension("payload_obid");
							logger.debug("Obid: " + obid);
							
							String targetPath = p.getPartFilePath();
							logger.debug("Part File Path: " + targetPath);

							File file = new File(targetPath);
							FileUtils.deleteQuietly(file);
							
							MxsEngine.getInstance().updateObject("PartInfo", obid, "content_description", "", 0);
							MxsEngine.getInstance().updateObject("PartInfo", obid, "part_file_path", sourcePath, 0);

							p.setPartFilePath(sourcePath);
						}
					}
				}
			}
			
			// Conversion runs after the payload part paths have been rewritten above.
			DdmdMessage response = MxsMessageConverter.toDdmdMessage(ebResponse);
			Object body = response.getBody();
			if (body instanceof Throwable) {
				throw DdmdException.laundryThrowable((Throwable) body);
			}

			if (postprocessor != null) {
				postprocessor.afterResponseReceive(request, response);
			}
			if (agentListener != null) {
				agentListener.onCompleted(request, response);
			}

			return response;
		} catch (Throwable e) {
			// onFailed receives the raw throwable rather than the laundered one. A failure inside
			// the listener is logged as 9900, and the laundered original is then thrown.
			if (agentListener != null) {
				try {
					agentListener.onFailed(request, e);
				} catch (Throwable t) {
					DdmdException fatal = new DdmdException(9900, t);
					logger.fatal("프로그램 오류가 발생하였습니다.", fatal);
				}
			}
			throw DdmdException.laundryThrowable(e);
		}
	}

	@Override
	public void cancel() {
		// Only the first call has any effect. It sets the flag that call checks before each send
		// and interrupts the MSI exchange in flight, if there is one; it does not touch the engine
		// call.
		if (!cancel) {
			cancel = true;

			if (future != null) {
				future.cancel(true);
				future = null;
			}
		}
	}
}
