/*
 * Runs each request as an AgentTask made by the subclass, wrapped in a FutureTask and handed to
 * the executor, and returns that Future to the caller. The constructor installs one
 * TransferMessageProcessor as both preprocessor and postprocessor. That processor fills in missing
 * sender headers, keeps a TransferMessage on the request under TRANSFER_MESSAGE_ATTRIBUTE, and
 * inserts and later updates its record. The Future's done() closes any record that still has no
 * end time with status 2, so a failed or cancelled exchange is still recorded.
 */
package hira.ddmd.jmc.agent.spi;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.client.dao.TransferMessageDAO;
import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.apache.log4j.Logger;

/**
 * 에이전트 구현의 공통 부분. 요청마다 {@link AgentTask}를 만들어 실행기에서 실행하고, 그 결과를 Future로 돌려준다.
 * <p>
 * 기본 전/후처리기는 송신자 헤더(From, userId)를 붙이고, 송수신 이력(TransferMessage)을 요청 메시지의 속성에 두고
 * TransferMessageDAO에 시작과 끝을 기록한다.
 */
public abstract class AgentSpi implements Agent {

	/**
	 * Key of the history record on the request: the simple class name "TransferMessage". The
	 * preprocessor, the postprocessor and done() all look the record up with this one key.
	 */
	public static final String TRANSFER_MESSAGE_ATTRIBUTE = TransferMessage.class.getSimpleName();

	/**
	 * 요청 송신 직전에 호출된다.
	 */
	public interface Preprocessor {
		void beforeRequestSend(DdmdMessage request) throws DdmdException;
	}

	/**
	 * 응답 수신 직후, 리스너의 onCompleted 이전에 호출된다.
	 */
	public interface Postprocessor {
		void afterResponseReceive(DdmdMessage request, DdmdMessage response) throws DdmdException;
	}

	/**
	 * Uses getClass(), so log lines carry the concrete subclass's category.
	 */
	protected final Logger logger = Logger.getLogger(getClass());

	/**
	 * Each FutureTask from asyncSend is run here; only the task-creation failure path falls back
	 * to a new thread when this is null.
	 */
	protected Executor executor;
	protected String endpoint;
	protected boolean resumableAttachmentEnable;
	/**
	 * The failure callable reads this field when it runs, not when asyncSend is called, so a
	 * listener set in between is the one notified.
	 */
	protected AgentListener agentListener;
	protected Preprocessor preprocessor;
	protected Postprocessor postprocessor;

	protected AgentSpi() {
		// A single instance serves both roles; the postprocessor finds the record the preprocessor
		// stored on the same request.
		TransferMessageProcessor processor = new TransferMessageProcessor();
		preprocessor = processor;
		postprocessor = processor;
	}

	public void setExecutor(Executor executor) {
		this.executor = executor;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public void setResumableAttachmentEnable(boolean resumableAttachmentEnable) {
		this.resumableAttachmentEnable = resumableAttachmentEnable;
	}

	public void setAgentListener(AgentListener agentListener) {
		this.agentListener = agentListener;
	}

	/**
	 * 요청 한 건을 처리할 작업을 만든다.
	 */
	public abstract AgentTask createAgentTask(DdmdMessage request) throws DdmdException;

	/**
	 * Never throws for a task-creation failure; that error comes back through the returned Future
	 * instead.
	 */
	public Future<DdmdMessage> asyncSend(final DdmdMessage request) {
		AgentTask created;
		try {
			created = createAgentTask(request);
		} catch (final DdmdException e) {
			// 실패도 실제 송신처럼 호출한 스레드가 아닌 작업 스레드에서 알린다(이벤트 스레드에서 연 대화상자가 먼저 뜨도록).
			FutureTask<DdmdMessage> failed = new FutureTask<DdmdMessage>(new Callable<DdmdMessage>() {
				public DdmdMessage call() throws Exception {
					if (agentListener != null) {
						agentListener.onFailed(request, e);
					}
					// Rethrown so that Future.get() throws an ExecutionException whose cause is
					// this DdmdException, which ClientContext.getResponseMessage unwraps.
					throw e;
				}
			});
			if (executor != null) {
				executor.execute(failed);
			} else {
				// With no executor, a one-off thread still keeps the notification off the calling
				// thread.
				new Thread(failed).start();
			}
			return failed;
		}

		// Final copy, so the anonymous FutureTask below can call task.cancel().
		final AgentTask task = created;
		FutureTask<DdmdMessage> future = new FutureTask<DdmdMessage>(task) {
			@Override
			public boolean cancel(boolean mayInterruptIfRunning) {
				// Future를 먼저 취소하여, 중단된 작업이 내는 오류가 결과로 남지 않게 한다.
				boolean cancelled = super.cancel(mayInterruptIfRunning);
				task.cancel();
				// Returns super.cancel's result, which is false if the Future had already
				// finished, but task.cancel() has run either way.
				return cancelled;
			}

			@Override
			protected void done() {
				// 응답을 받지 못하고 끝난(실패, 취소) 송수신을 이력에 실패로 기록한다.
				TransferMessage msg = (TransferMessage) request.getAttribute(TRANSFER_MESSAGE_ATTRIBUTE);
				// msg is null when the preprocessor never ran; a set end time means
				// afterResponseReceive has already closed the record with status 1.
				if (msg != null && msg.getEndDt() == null) {
					msg.setEndDt(now());
					// Status codes in this class: 0 at start, 1 once a response arrives, 2 here.
					msg.setTrnsStatCd(2);
					record(msg, false);
				}
			}
		};
		executor.execute(future);
		return future;
	}

	static String now() {
		// A new SimpleDateFormat on each call, because that class is not thread-safe and this is
		// called from worker threads such as in done().
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * 관련 문서(ReferenceId)가 있는 송수신만 DB에 남긴다. 기록 실패는 송수신을 막지 않는다.
	 */
	void record(TransferMessage msg, boolean insert) {
		// Both insert and update are skipped for a record with no ReferenceId, so such an exchange
		// leaves no row at all.
		if (msg.getRefId() == null) {
			return;
		}
		try {
			// The DAO is looked up on each call; a lookup failure falls into the catch below like
			// a write failure.
			TransferMessageDAO dao = ResourceContainer.getInstance().getObject(TransferMessageDAO.class);
			if (insert) {
				dao.insertTransferMessage(msg);
			} else {
				dao.updateTrnsResMessage(msg);
			}
		} catch (Throwable t) {
			logger.warn("송수신 이력을 기록하지 못했습니다: " + msg.getMsgId(), t);
		}
	}

	/**
	 * 기본 전/후처리기.
	 */
	class TransferMessageProcessor implements Preprocessor, Postprocessor {

		public void beforeRequestSend(DdmdMessage request) throws DdmdException {
			String ykiho = SystemInfoController.getYkiho();
			// Each header is filled only when it is absent, so a caller-supplied From or userId is
			// kept; both defaults are the same ykiho.
			if (request.getHeader("From") == null) {
				request.setHeader("From", ykiho);
			}
			if (request.getHeader("userId") == null) {
				request.setHeader("userId", ykiho);
			}

			TransferMessage msg = new TransferMessage();
			msg.setMsgId(request.getMessageId());
			msg.setRefId((String) request.getAttribute("ReferenceId"));
			msg.setAction(request.getAction());
			msg.setStaDt(now());
			msg.setTrnsStatCd(0);
			request.setAttribute(TRANSFER_MESSAGE_ATTRIBUTE, msg);
			// The start row is inserted before the request goes out, with status 0 and no end
			// time, so done() can later detect that it was never closed.
			record(msg, true);
		}

		public void afterResponseReceive(DdmdMessage request, DdmdMessage response) throws DdmdException {
			// No record means the preprocessor did not run for this request, and nothing is
			// updated.
			TransferMessage msg = (TransferMessage) request.getAttribute(TRANSFER_MESSAGE_ATTRIBUTE);
			if (msg != null) {
				// Setting the end time here makes done() skip this record when the Future
				// completes afterwards.
				msg.setEndDt(now());
				msg.setResMsgId(response.getMessageId());
				msg.setTrnsStatCd(1);
				record(msg, false);
			}
		}
	}
}
