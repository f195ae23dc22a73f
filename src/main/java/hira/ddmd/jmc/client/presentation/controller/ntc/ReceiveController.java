/*
 * Lists notices waiting on the relay server or stored in the local DB, then receives selected
 * notices through the agent, one request per notice on a background task. Each received notice has
 * its signature checked and is recorded in the DB; its file is then moved under the notice
 * directory, decrypted with the client's encipher key and, depending on settings and the open
 * screen, decompressed ("zip release") into the interface directory with backup copies. Results go
 * to the open receive screen when there is one, otherwise into the static rdData list. Every agent
 * call first installs a fresh AgentListener on the shared agent and only then calls asyncSend, so
 * the progress dialog of the current call gets the callbacks. Failures are written to the error
 * DAO with code 2, and the notice's server status is updated.
 */
package hira.ddmd.jmc.client.presentation.controller.ntc;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.ErrorInfoDAO;
import hira.ddmd.jmc.client.dao.ResultDocumentDAO;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.ProgressInterface;
import hira.ddmd.jmc.client.presentation.controller.ClientController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.component.MessageTransferDialog;
import hira.ddmd.jmc.client.presentation.form.component.SimpleTransferDialog;
import hira.ddmd.jmc.client.presentation.form.ntc.NtcDocGenDialog;
import hira.ddmd.jmc.client.presentation.form.ntc.NtcFrm;
import hira.ddmd.jmc.client.presentation.form.ntc.ReceiveFrm;
import hira.ddmd.jmc.client.presentation.standalone.StandaloneFrame;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.DdmdMessageSignature;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.dto.NtcDoc;
import hira.ddmd.jmc.common.dto.NtcRef;
import hira.ddmd.jmc.common.util.Commons;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.awt.Component;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import javax.swing.JOptionPane;

import kr.co.bizframe.util.Base64;
import kr.co.bizframe.util.TimeUtil;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Instances hold no per-call state; the only shared mutable state is the static rdData list and
 * the listener slot of the shared agent.
 */
public class ReceiveController extends ClientController {

	private final Logger logger = Logger.getLogger("NTC");
	private final ClientContext context = ClientContext.getInstance();
	private final ResultDocumentDAO resultDocumentDAO = ClientDAOHolder.getResultDocumentDAO();
	private final ErrorInfoDAO errDao = ClientDAOHolder.getErrorInfoDAO();
	
	/**
	 * 수신 화면이 열려 있지 않을 때의 처리 결과를 보관하는 목록
	 */
	public static List<ResultDocument> rdData = new ArrayList<ResultDocument>();  
	
	/**
	 * 열려 있는 통보서 수신 화면
	 *
	 * @return
	 */
	private ReceiveFrm getReceiveFrm() {
		// Returns null when no StandaloneFrame is registered or no panel "receive" is open;
		// callers use null to send results to rdData instead of the screen.
		Frame frame = ResourceContainer.getInstance().getObject(StandaloneFrame.class);
		return (ReceiveFrm) (frame != null ? frame.getOpenedPanel("receive") : null);
	}

	/**
	 * <pre>
	 * 설 명 : 자동생성시 제너레이트패널에 전달해줄 데이터
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param rds
	 * </pre>
	 */
	public static void setRdData(ResultDocument rds) {
		// A null argument clears the list and anything else is appended; duplicates are kept, so
		// the same notice can appear more than once.
		if(rds == null){
			rdData.clear();
		}else{
			rdData.add(rds);
		}
	}

	/**
	 * <pre>
	 * 설 명 : 자동생성시 제너레이트패널에 전달해줄 데이터
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @return
	 * </pre>
	 */
	public static List<ResultDocument> getRdData() {
		// Returns the live static list, not a copy, so whatever a caller does to it changes what
		// later calls see.
		return rdData;
	}

	/**
	 * <pre>
	 * 설 명 : 에이전트에서 가져오기
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param authToken
	 * @param fromDt
	 * @param toDt
	 * @param dmdTpCd
	 * @param hbrCd
	 * @param statCd
	 * @return
	 * @throws DdmdException
	 * </pre>
	 */
	public List<ResultDocument> searchReceiveList(AuthToken authToken,Date fromDt, Date toDt, int dmdTpCd, String hbrCd, int statCd) throws DdmdException {
		// A missing token gives null, not an empty list, so callers must check for both.
		if(authToken == null) return null;
		
		final String authTokenId = authToken.getTokenId();
		
		// The dialog is created before the request but shown only after asyncSend, so the send is
		// already under way while it is visible.
		final SimpleTransferDialog dlg = new SimpleTransferDialog(ClientContext.currentComponent(), "사서함 목록 조회");
		
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_NTC_LIST_REQ"); // 서비스 액션명
		request.setHeader("ddmd-authentication-token-identifier", authTokenId);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// 사서함 조회조건 
		NtcRef ntcRef	= new NtcRef();
		// The body is set before its fields are filled; this works because the message keeps the
		// same NtcRef reference that is filled in below.
		request.setBody(ntcRef);
		ntcRef.setYkiho(SystemInfoController.getYkiho());
		ntcRef.setBrokerRcvFromDT(sdf.format(fromDt));
		ntcRef.setBrokerRcvToDT(sdf.format(toDt));
		// The int code is turned into a string by concatenation, e.g. 3 becomes "3".
		ntcRef.setDmdTpCd(dmdTpCd + "");
		ntcRef.setHbrCd(hbrCd);
		// -1 means no status filter, so brokerStat is left at its default.
		if(statCd != -1) {
			ntcRef.setBrokerStat(statCd);
		}
		
		logger.info("통보서 목록 조회 시작");
		logger.debug("통보서 목록 조회 조건: " + ntcRef);
		
		Agent agent = ClientContext.getAgent();
		// This replaces whatever listener the shared agent had before, and it must happen before
		// asyncSend or the callbacks would go to an earlier dialog.
		agent.setAgentListener(new AgentListener() {
			
			boolean sent;
			
			@Override
			public void onProgress(String target, long pos, long max) {
				// Percentage of pos over max, e.g. 512 of 2048 gives 25; when max is 0 the double
				// division gives NaN or Infinity, which the int cast turns into 0 or
				// Integer.MAX_VALUE.
				int value = (int) (((double) pos / max) * 100);
				// sent is set by onSent, so the label switches from the request phase to the
				// receive phase.
				if(!sent) {
					dlg.setState("통보서 목록 요청 중...", value);
				} else {
					dlg.setState("통보서 목록 수신 중...", value);
				}
			}

			@Override
			public void onSent(DdmdMessage request) {
				this.sent = true;
			}

			@Override
			public void onStarted(DdmdMessage request) {
				dlg.setState("통보서 목록 요청 중...", 0);
			}

			@Override
			public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
				dlg.setState("통보서 목록 요청 완료", 100);
			}

			@Override
			public void onFailed(DdmdMessage request, Throwable cause) {
				dlg.setState("통보서 목록 요청 실패", -1);
			}
		});
		
		Future<DdmdMessage> future = agent.asyncSend(request);
		
		dlg.setVisible(true);
		
		DdmdMessage resMsg = null;
		try {
			// A cancelled wait returns null; other failures are left to getResponseMessage and the
			// declared DdmdException.
			resMsg = ClientContext.getResponseMessage(future);
		} catch(CancellationException e) {
			return null;
		}
		
		List<NtcDoc> ntcDocs = (List<NtcDoc>) resMsg.getBody();
		if(ntcDocs != null) {
			logger.info(ntcDocs.size() + " 건의 통보서 목록 수신");
		}
		// From here on times are formatted with seconds, for the arrival and send columns.
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<ResultDocument> totalRet = new ArrayList<ResultDocument>();
		// A null body gives an empty list, so only cancellation or a missing token gives null.
		if(ntcDocs != null) for(NtcDoc ntcDoc: ntcDocs) {
			ResultDocument rd = new ResultDocument();
			//	수신 이전의 TRF_DT : "" 
			String ntcDocId = ntcDoc.getNtcDocId();
			rd.setNtcDocId(ntcDocId); 
			rd.setHbrCd(ntcDoc.getHbrCd());
			rd.setNtcTtl(ntcDoc.getNtcTtl());
			rd.setNtcDocCnt(ntcDoc.getNtcDocCnt());
			rd.setNtcFileLen(ntcDoc.getNtcFileLen());
			rd.setArivDt(sdf.format(ntcDoc.getBrokerRcvDT()));
			// The numeric broker status becomes a string, e.g. 2 becomes "2".
			rd.setNtcStatCd(ntcDoc.getBrokerStat() + "");
			// 요양기관 송신일시, 없으면 빈 값
			Date yadmSndDt = ntcDoc.getYadmSndDt();
			// An institution send date that is missing becomes an empty string, not null.
			rd.setRecpEndDt(yadmSndDt != null ? sdf.format(yadmSndDt) : "");
			rd.setDmdTpCd(ntcDoc.getDmdTpCd());
			rd.setTrfDt("");
			totalRet.add(rd);
		}
		return totalRet;
	}
	
	/**
	 * <pre>
	 * 설 명 : DB에서 가져오기
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param fromDt
	 * @param toDt
	 * @param hbrCd
	 * @param ntcStatCd
	 * @return
	 * @throws DdmdException
	 * </pre>
	 */
	public List<ResultDocument> selectCLList(Date fromDt, Date toDt, String hbrCd, int ntcStatCd) throws DdmdException {
		// Same filter as searchReceiveList, but it reads the local result-document table instead
		// of calling the agent.
		Map<String, String> params = new HashMap<String, String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		params.put("fromDt", sdf.format(fromDt));
		params.put("toDt", sdf.format(toDt));
		params.put("ykiho", SystemInfoController.getYkiho());
		params.put("hbrCd", hbrCd);
		// As above, -1 leaves the key out, so no status condition is applied; hbrCd is put even
		// when it is null.
		if(ntcStatCd != -1) {
			params.put("ntcStatCd", ntcStatCd + "");
		}
		return resultDocumentDAO.getResultDocuments(params);
	}
	
	/**
	 * <pre>
	 * 설 명 : NTC문서수신요청정보리스트
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param ntcRefs
	 * @param authToken
	 * @throws DdmdException
	 * </pre>
	 */
	public void receiveNtcDoc(final List<NtcRef> ntcRefs, AuthToken authToken) throws DdmdException {
		// A null or empty list returns at once, without asking for a token or showing a dialog.
		if(ntcRefs == null || ntcRefs.size() == 0) {
			return;
		}
		// With no token the user is asked for one; if that throws, the error is recorded against
		// the first notice only, with code 2, shown, and nothing is received.
		if(authToken == null) {
			NtcRef ntcRef	= ntcRefs.get(0);
			try {
				authToken = context.getAuthToken(
						ClientContext.currentComponent()
				);
			} catch (Throwable t) {
				logger.error("사용자 인증에 실패하였습니다.", t);
				DdmdException de = DdmdException.laundryThrowable(t);
				errDao.insertErrorInfo(ntcRef.getNtcDocId(),2, de);
				SgMessageHnd.msgErrorView(ClientContext.currentComponent(), de);
				return;
			}
		}
		// Still null here when getAuthToken returned null without throwing; the method then
		// returns silently.
		if(authToken == null) return;
		
		final String authTokenId = authToken.getTokenId();
		// The dialog is sized with the number of requested notices so it can step through them one
		// by one.
		final MessageTransferDialog dialog = new MessageTransferDialog(ClientContext.currentComponent(), ntcRefs.size());
		
			//쓰레드로 자동설정시작
			ClientContext.execute(new Runnable() {
			
			@Override
			public void run() {
				// Success and failure counts feed the summary in the finally block; a body that is
				// neither NtcDoc nor DdmdException raises neither count.
				int sCnt = 0;
				int fCnt = 0;
				String resMsgId = "";
				String reqMsgId = "";
				try {
					// Notices are processed one after another; a failure on one is counted and the
					// loop moves on, while a cancellation ends the whole run.
					for(NtcRef ntcRef: ntcRefs) {
						String ntcDocId = ntcRef.getNtcDocId();
						
						DdmdMessage request = new DdmdMessage();
						request.setBody(ntcRef);
						// The notice id goes in as ReferenceId for this request.
						request.setAttribute("ReferenceId", ntcDocId);
						DdmdMessage response = null;
	
						// The request is handed to the dialog before it is sent, so the dialog
						// moves on to this notice.
						dialog.next(request);
	
						reqMsgId = request.getMessageId();
	
						try {
							
							SecurityProvider provider = context.getSecurityProvider();
							final KeyInfo encipherKeyInfo = context.getEncipherKeyInfo();
							//수신 요청 설정
							request.setAction("CLT_NTC_REQ"); // 서비스 액션명
							request.setHeader("ddmd-authentication-token-identifier", authTokenId);
							//infoKey 정보 추가
							String base64EncodedEncipherKeyInfo = Base64.encode(encipherKeyInfo.getX509Certificate().getEncoded()); 
							request.setHeader("km_cert",	base64EncodedEncipherKeyInfo);
							
							logger.info("통보서 요청 시작: NTC_DOC_ID = " + ntcDocId);
							
							Agent agent = ClientContext.getAgent();
							// A new listener is installed per notice because the agent is shared,
							// so the sent flag starts false for each request.
							agent.setAgentListener(new AgentListener() {
								
								boolean sent = false;
								
								@Override
								public void onProgress(String target, long pos, long max) {
									// Progress is shown only in the receive phase, e.g. pos
									// 1048576 of 4194304 gives 25 and the text "25 % (1,048,576 /
									// 4,194,304 bytes)".
									if(sent) {
										int value = (int) (((double) pos / max) * 100);
										dialog.setState(target + " 수신", value);
										DecimalFormat df = new DecimalFormat("#,###");
										dialog.setProgressBarText(value + " % (" + df.format(pos) + " / " + df.format(max) + " bytes)");
									}
								}
	
								@Override
								public void onSent(DdmdMessage request) {
									sent = true;
									// -2 is the state value passed once the request is out and the
									// response has not started.
									dialog.setState("통보서 요청 완료, 수신 준비 중...", -2);
								}
	
								@Override
								public void onStarted(DdmdMessage request) {
									dialog.setState("통보서 요청 준비 중...", 0);
								}
	
								@Override
								public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
									dialog.setState("통보서 수신 완료", 100);
								}
	
								@Override
								public void onFailed(DdmdMessage request, Throwable cause) {
									// The failure label depends on whether the request had already
									// been sent.
									if(!sent) {
										dialog.setState("통보서 요청 실패", -1);
									} else {
										dialog.setState("통보서 수신 실패", -1);
									}
								}
							});
							
							Future<DdmdMessage> future = agent.asyncSend(request);
							
							// Giving the future to the dialog lets it cancel the wait, which
							// surfaces below as CancellationException.
							dialog.setFuture(future);
							
							response = ClientContext.getResponseMessage(future);
							
							logger.info("통보서 요청 완료: NTC_DOC_ID = " + ntcDocId);
							
							resMsgId = response.getMessageId();
							Object body = response.getBody();
							
							// A null body would throw here; the outer catch then treats it as a
							// failure through onFailed.
							logger.debug("중계시스템으로부터 리턴된 객체 :::::" + body.getClass());
							
							try {
								// The signature file is named "<ntcDocId>_<ykiho>.sig", e.g.
								// "N1_123.sig". It is taken out of the response's files, which are
								// what it signs, and deleted right after it is read, so it is gone
								// whether or not verification passes. Any failure here becomes
								// error 1204.
								File signedDataFile = response.getFiles().remove(ntcDocId + "_" + ntcRef.getYkiho() + ".sig");
								byte[] signedData = FileUtils.readFileToByteArray(signedDataFile);
								FileUtils.deleteQuietly(signedDataFile);
								DdmdMessageSignature signature = provider.openDdmdMessageSignature("SHA256");
								SignedDataInfo signedDataInfo = signature.verify(response, signedData);
								
								logger.info("전자서명 검증 완료: " + response);
								
								// The verification result is stored on the response under the
								// simple class name "SignedDataInfo".
								response.setAttribute(SignedDataInfo.class.getSimpleName(), signedDataInfo);
							} catch (Throwable cause) {
								throw new DdmdException(1204, "전자서명 검증에 실패하였습니다.", cause);
							}
							
							
							NtcDoc ntcDoc = null;
							// Only an NtcDoc body counts as a success, and only once onSucceeded
							// has finished without throwing.
							if(body instanceof NtcDoc) {
								ntcDoc = (NtcDoc) body;
								logger.debug(ntcDoc);
								logger.debug("ntcDoc.getNtcFile()" + ntcDoc.getNtcFile());
								// Can throw 1207 (DB insert), 1201 (move), 1202 (decrypt) or 1203
								// (hand-off); each lands in the catch below and counts as a
								// failure.
								onSucceeded(request, response, encipherKeyInfo, dialog);
								sCnt ++;
							} else if(body instanceof DdmdException) {
								// An error sent back by the server as the body is rethrown so it
								// follows the same failure path.
								throw (DdmdException) body;
							}
							
						} catch(Throwable e) {
							// Cancellation returns from run, leaving the remaining notices
							// unprocessed; the finally block still runs.
							if(e instanceof CancellationException) {
								logger.debug("취소되었습니다.");
								return;
							}
	
							try {
								// Errors raised while handling the failure are only logged, and
								// the notice is still counted as failed.
								onFailed(ntcRef, e);
							} catch (Exception e1) {
								logger.error("통보서 수신 도중 오류가 발생하여 오류 처리를 진행하던 도중에 다시 오류가 발생하였습니다.", e1);
							}
							fCnt ++;
						}
					}
				} finally {
					// Runs on normal end, on exception and on cancellation; when the dialog was
					// cancelled no summary is shown.
					dialog.done();
					if(dialog.isCancelled()) {
						return;
					}
	
	
					String msg = null;
					// E.g. 3 successes and 1 failure give "통보문서 수신 결과 [성공 3 건, 실패 1 건] 입니다."; with
					// 0 successes the success part is left out, and with no failures the plain
					// completion message is used.
					if(fCnt > 0) {
						msg = "통보문서 수신 결과 [";
						if(sCnt > 0) msg += "성공 " + sCnt + " 건, ";
						msg += "실패 " + fCnt + " 건] 입니다.";
					} else {
						msg = "통보문서 수신이 완료되었습니다.";
					}
					if(msg != null) {
						JOptionPane.showMessageDialog(ClientContext.currentComponent(), msg, "알림", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
		});
		// The receive loop runs on the task handed to ClientContext.execute; the dialog is shown
		// after that hand-off.
		dialog.setVisible(true);
	}
	
	/**
	 * <pre>
	 * 설 명 : 통보서 정상 수신 처리
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param request
	 * @param response
	 * @param encipherKeyInfo
	 * @param progressInterface
	 * @throws DdmdException
	 * </pre>
	 */
	private void onSucceeded(final DdmdMessage request,
			final DdmdMessage response,
			final KeyInfo encipherKeyInfo,
			final ProgressInterface progressInterface
			) throws DdmdException {
		// The DB row is inserted before any file work, so files are moved and decrypted only for
		// notices whose insert succeeded.
		logger.trace("enter ReceiveController onSucceeded");
	
		NtcDoc ntcDoc = (NtcDoc) response.getBody();
	
		ResultDocument rd = makeNtc(ntcDoc);
	
		// Start and end times come from a TransferMessage read from the request attributes under
		// its simple class name.
		TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
		rd.setRecpStaDt(msg.getStaDt());
		rd.setRecpEndDt(msg.getEndDt());
	
		// A DataAccessException becomes 1207, and doOnSucceeded is then skipped.
		try {
			resultDocumentDAO.insertNtc(rd);
		} catch (DataAccessException e) {
			throw new DdmdException(1207, "통보서 수신 처리 도중 DB 오류가 발생하였습니다.", e);
		}
	
		//insert에서 예외가 발생하지 않으면 통과
		doOnSucceeded(request, response, encipherKeyInfo, progressInterface);
	}
		
	/**
	 * <pre>
	 * 설 명 : 정상수신 후 원장 DB에 저장할 객체 만들기
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param ntcDoc
	 * @return
	 * </pre>
	 */
	private ResultDocument makeNtc(NtcDoc ntcDoc) throws DdmdException{
		ResultDocument rd = new ResultDocument();
	
		rd.setNtcDocId(ntcDoc.getNtcDocId());
		rd.setDmdTpCd(ntcDoc.getDmdTpCd());
		rd.setNtcTtl(ntcDoc.getNtcTtl());
		rd.setHbrCd(ntcDoc.getHbrCd());
		// A freshly received notice always starts with status "0".
		rd.setNtcStatCd(Integer.toString(0));
		rd.setNtcFileLen(ntcDoc.getNtcFileLen());
		rd.setNtcDocCnt(ntcDoc.getNtcDocCnt());
		// The broker arrival time is stored as text with seconds.
		rd.setArivDt(TimeUtil.getDateTimeS(ntcDoc.getBrokerRcvDT(), "yyyy-MM-dd HH:mm:ss"));
		rd.setYkiho(ntcDoc.getYkiho());
	
		return rd;
	}
	
	/**
	 * <pre>
	 * 설 명 : 통보서 정상 수신처리 에이전트로 부터 받아온 암호화된 통보서를 파일로 저장하고, 복호화 파일을 만든다.
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param request
	 * @param response
	 * @param encipherKeyInfo
	 * @param progressInterface
	 * @throws DdmdException
	 * </pre>
	 */
	private void doOnSucceeded(DdmdMessage request,
			DdmdMessage response,
			KeyInfo encipherKeyInfo,
			ProgressInterface progressInterface)
	throws DdmdException {
		// Three phases, each with its own error code: move into <ntcDir>/<id>/enc (1201), decrypt
		// into <ntcDir>/<id>/zip (1202), then zip release or hand-off of the result (1203).
		NtcDoc ntcDoc = (NtcDoc) response.getBody();
	
		String ntcDocId = ntcDoc.getNtcDocId();
		File docDir = new File(SystemInfoController.getNtcDirectoryPath(), ntcDocId);
		// The enc and zip copies share this file name, made from the id by
		// DocumentUtils.asFileName.
		String ntcDocIdFileName = DocumentUtils.asFileName(ntcDocId);
	
		File movedNtcFile;
	
		try {
			FileUtils.forceMkdir(docDir);
	
			File ntcEncDir = new File(docDir, "enc");
			FileUtils.forceMkdir(ntcEncDir);
	
			logger.trace("ntcDoc.getNtcFile() = " + ntcDoc.getNtcFile());
			logger.trace("response.getFiles()=" + response.getFiles().size());
	
			for(Map.Entry<String, File> entry : response.getFiles().entrySet()){
				logger.trace("==========entry.getKey()= " + entry.getKey());
				logger.trace("==========entry.getValue()=" +entry.getValue());
			}
			// The notice file is looked up among the response files by the name the NtcDoc
			// carries; a missing entry fails at getCanonicalFile and becomes 1201.
			File ntcFile = response.getFile(ntcDoc.getNtcFile());
			ntcFile = ntcFile.getCanonicalFile();
			logger.info("암호화된 통보서: " + ntcFile);
	
			progressInterface.setState("통보서 이동", 50);
	
			movedNtcFile = new File(ntcEncDir, ntcDocIdFileName);
			// An earlier copy is deleted so that receiving the same notice again replaces it.
			if(movedNtcFile.exists()) {
				FileUtils.forceDelete(movedNtcFile);
			}
			// Besides moving, this deletes files next to the source whose names start with the
			// source name.
			moveFile(ntcFile, movedNtcFile);
			logger.info("통보서 이동 완료: " + movedNtcFile);
	
			progressInterface.setState("통보서 이동 완료", 100);
		} catch(Throwable cause) {
			progressInterface.setState("통보서 이동 실패", -1);
			throw new DdmdException(1201, "통보서 수신 처리 도중 오류가 발생하였습니다.", cause);
		}
	
	
		progressInterface.setState("통보서 복호화", 50);
	
		try {
			SecurityProvider provider = context.getSecurityProvider();
			EnvelopedDataCipher envelopedDataCipher = provider.openEnvelopedDataCipher();
			// The cipher is set up with the encoded certificate and the encoded private key of the
			// same key info whose certificate went out in km_cert.
			envelopedDataCipher.initDecrypt(
					encipherKeyInfo.getX509Certificate().getEncoded(),
					encipherKeyInfo.getPrivateKey().getEncoded()
			);
	
			File zipNtcDir = new File(docDir, "zip");
			FileUtils.forceMkdir(zipNtcDir);
	
			File zipNtcFile = new File(zipNtcDir, ntcDocIdFileName);
			// An old decrypted file is removed first so the output is written fresh.
			if(zipNtcFile.exists()) {
				FileUtils.forceDelete(zipNtcFile);
			}
			// Decrypts the enc file into the zip file; the encrypted copy stays in enc.
			envelopedDataCipher.process(movedNtcFile, zipNtcFile);
	
			logger.info("복호화된 통보서: " + zipNtcFile);
	
			progressInterface.setState("통보서 복호화 완료", 100);
		} catch(Throwable cause) {
			progressInterface.setState("통보서 복호화 실패", -1);
			throw new DdmdException(1202, "통보서를 복호화하는 도중 오류가 발생하였습니다.", cause);
		}
	
		try {
			ResultDocument rd = new ResultDocument();
			rd.setNtcDocId(ntcDoc.getNtcDocId());
			rd.setDmdTpCd(ntcDoc.getDmdTpCd());
			rd.setYkiho(ntcDoc.getYkiho());
			rd.setNtcTtl(ntcDoc.getNtcTtl());
	
			// Four cases: no screen and client.ntc.autotrans true, so zip release now with the
			// result going to rdData; no screen otherwise, so a status-3 row goes to rdData;
			// screen with auto-trans, so zip release and the screen is updated; screen without it,
			// so the screen gets a status-3 row.
			ReceiveFrm receiveFrm = getReceiveFrm();
			// showAlert is false in both zip-release calls, so a null screen is never asked for
			// its parent component.
			if(receiveFrm == null && ClientProperties.getInstance().getBoolean("client.ntc.autotrans", false)) {
				zipReleaseCont(receiveFrm, rd, false, progressInterface);
			} else if(receiveFrm == null) { //백그라운드에서 업무그룹 설정
				rd.setNtcDocId(ntcDocId);
				// Status 3 marks the notice as received and waiting for zip release.
				rd.setNtcStatCd(3 + "");
				TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
				rd.setRecpEndDt(msg.getEndDt());
				setRdData(rd);
			} else if(receiveFrm.isAutoTrans()) {
				zipReleaseCont(receiveFrm, rd, false, progressInterface);
			} else {
				rd.setNtcDocId(ntcDocId);
				rd.setNtcStatCd(3 + "");
				TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
				rd.setRecpEndDt(msg.getEndDt());
				receiveFrm.setValue(rd);
			}
		} catch(Throwable cause) {
			// Any failure here, including a 1204 from zipReleaseCont, is rewrapped as 1203.
			throw new DdmdException(1203, "통보서 생성 도중 오류가 발생하였습니다.", cause);
		}
	}

	/**
	 * <pre>
	 * 설 명 : 파일 이동
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param source
	 * @param dest
	 * @throws IOException
	 * </pre>
	 */
	private void moveFile(File source, File dest) throws IOException {
		// An existing destination is deleted first because FileUtils.moveFile refuses to
		// overwrite.
		if(!source.equals(dest) && dest.exists()) {
			FileUtils.forceDelete(dest);
		}
		FileUtils.moveFile(source, dest);
		// Clears leftovers in the source directory once the move has succeeded.
		deleteRelatedFiles(source);
	}

	/**
	 * <pre>
	 * 설 명 : 원본 폴더에서 원본 파일명으로 시작하는 파일 삭제
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param file
	 * @throws IOException
	 * </pre>
	 */
	private void deleteRelatedFiles(File file) throws IOException {
		// Nothing is deleted for a null file, a file without a parent, or a parent that is not a
		// directory.
		if(file == null) return;
		File parentFile = file.getParentFile();
		if(parentFile == null || !parentFile.isDirectory()) return;
		final String filename = file.getName();
		File[] deleteFiles = parentFile.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				// A plain prefix match: for "A.dat" it also deletes "A.dat.tmp" and "A.data".
				return name.startsWith(filename);
			}
		});
		// listFiles gives null when the directory cannot be read, and then nothing is deleted.
		if(deleteFiles != null) for(File deleteFile: deleteFiles) {
			FileUtils.forceDelete(deleteFile);
		}
	}
	
	/**
	 * <pre>
	 * 설 명 : 업무구룹해제
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param ntcFrm
	 * @param rd
	 * @return
	 * @throws DdmdException
	 * </pre>
	 */
	public boolean zipReleaseCont(NtcFrm ntcFrm, ResultDocument rd) throws DdmdException {
		// Variant for a screen action: it shows the completion alert, and on a DdmdException it
		// records the error with code 2, reloads the row into the screen and rethrows.
		String ntdDocId = rd.getNtcDocId();
		try {
			return zipReleaseCont(ntcFrm, rd, true, null);
		} catch(DdmdException e) {
			ClientDAOHolder.getErrorInfoDAO().insertErrorInfo(ntdDocId, 2, e);
			if(ntcFrm != null) {
				ntcFrm.setValue(resultDocumentDAO.getResultDocument(rd));
			}
			throw e;
		}
	}
	
	/**
	 * <pre>
	 * 설 명 : 업무그룹해제 
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param ntcFrm
	 * @param zipReleaseList
	 * @throws DdmdException
	 * </pre>
	 */
	public void zipReleaseConts(final NtcFrm ntcFrm, final List<ResultDocument> zipReleaseList) throws DdmdException {
		
		// With no form the dialog has no parent component.
		Component parentComponent = ntcFrm != null ? ntcFrm.getParentComponent() : null;
		final NtcDocGenDialog ntcDocGenDialog = new NtcDocGenDialog(parentComponent, zipReleaseList.size());
		
		// Runs on a background task; the future is given to the dialog, and the loop checks the
		// interrupt flag before each notice, after decompression and during each backup copy.
		Future<Void> future = ClientContext.submit(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				int nSucceed = 0;
				int nFailure = 0;
				
				try {
					for(ResultDocument rd: zipReleaseList) {
						// 생성 전 작업이 중간에 중지되었을 경우
						if(Thread.currentThread().isInterrupted()) {
							// Stops before this notice's inner try, so neither its DB state nor
							// the screen is touched; the outer finally still closes the dialog.
							return null;
						}
						try {
							// 생성 처리 단위
							String ntcDocId = rd.getNtcDocId();
							File docDir = new File(SystemInfoController.getNtcDirectoryPath(), ntcDocId);
							File zipDocFile = new File(docDir, "zip/" + DocumentUtils.asFileName(ntcDocId));
							
							String zipDate = TimeUtil.getCurrentDateTime("yyyyMMdd");
							ClientProperties props = ClientProperties.getInstance();
							File intpOut = null;
							String baseDir = SystemInfoController.getNtcIfDirectoryPath();
							boolean isNtcGenByDoc = props.getBoolean("client.ntc.gen.bydoc");
							if(isNtcGenByDoc) {
								String ntcTtl = rd.getNtcTtl();
								// Characters Windows forbids in file names are removed, e.g.
								// "A:B?" becomes "AB"; the folder is then
								// "<title>_<yyyyMMdd>_<id>".
								ntcTtl = ntcTtl.replaceAll("[/:*?\"<>|]", "");
								intpOut = new File(baseDir, ntcTtl + "_" + zipDate + "_" + ntcDocId);
							} else {
								intpOut = new File(baseDir);
							}
							// Unpacks the decrypted zip file into the interface directory and
							// returns the extracted files, which may be null.
							File[] samFiles = Commons.decompress(zipDocFile, intpOut);
							
							// 통보서 업무그룹해제 중 중지되었을 경우
							if(Thread.currentThread().isInterrupted()) {
								// Stops inside the try, so the finally still reloads the row,
								// updates the screen and counts without a success.
								return null;
							}
							
							// Every extracted file is also copied into <interface dir>/backup,
							// keeping its file date.
							File ntcBackupDir = new File(baseDir, "backup");
							FileUtils.forceMkdir(ntcBackupDir);
							
							// 백업폴더에 통보서 업무해제 파일 복사
							if(samFiles != null) {
								for(File samFile : samFiles) {
									// 통보서 백업 중 중지되었을 경우
									if(Thread.currentThread().isInterrupted()) {
										return null;
									}
									FileUtils.copyFileToDirectory(samFile, ntcBackupDir, true);
									logger.debug(samFile + " 파일을 " + ntcBackupDir + " 디렉토리에 복사하였습니다.");
								}
							}
							
							// 백업폴더에 SAM 백업
							File ntcSamBDir = null;
							// The month folder is the first six characters of yyyyMMdd, i.e. year
							// and month.
							ntcSamBDir = new File(baseDir, "SAMbackup/" + zipDate.substring(0, 6));
	
							boolean isSamBackup = false;
							
							// 파일 백업 기준값이 0보다 큰 값이면 업무해제 파일을 백업
							if(Integer.parseInt(props.getProperty("backup.month".trim())) > 0) {
								FileUtils.forceMkdir(ntcSamBDir);
								isSamBackup = true;
							}
	
							// A null result from decompress gives an empty loop.
							for(File samFile : samFiles != null ? samFiles : new File[0]) {
								logger.info("생성 완료된 통보서 파일: " + samFile);
								
								if(isSamBackup) {
									// 백업 중 중지되었을 경우
									if(Thread.currentThread().isInterrupted()) {
										return null;
									}
									// Backup name is "<yyyyMMdd>_<original name>" inside the month
									// folder.
									File bFile = new File(ntcSamBDir + "/" + zipDate + "_" + samFile.getName());
									
									FileUtils.copyFile(samFile, bFile);
									
									logger.info("통보서 백업 파일: " + bFile);
								}
							}
							
							// Marks the notice as released in the DB; it is counted as a success
							// only if this update does not throw.
							resultDocumentDAO.updateResultDocumentTransState(rd, true);
							nSucceed++;	
						} catch(Throwable t) {
							// A failure marks the notice as not released and records the error
							// with code 2; the next notice is still processed.
							nFailure++;
							resultDocumentDAO.updateResultDocumentTransState(rd, false);
							errDao.insertErrorInfo(rd.getNtcDocId(), 2, t);
						} finally {
							// The row is reloaded from the DB so the screen shows what was stored,
							// with status shown as 3 on the receive screen.
							rd = resultDocumentDAO.getResultDocument(rd);
							// 수신 화면에서 업무그룹해제 한 경우 통보상태를 3으로 표시
							if(ntcFrm instanceof ReceiveFrm) {
								rd.setNtcStatCd(3 + "");
							}
							if(ntcFrm != null) {
								ntcFrm.setValue(rd);
							}
							// 업무그룹 해제 진행표시 다이얼로그
							ntcDocGenDialog.countUp(nSucceed, nFailure);
						}
					}
				} finally {
					// Closes the dialog even on error or interruption.
					if(ntcDocGenDialog.isVisible()) {
						ntcDocGenDialog.dispose();
					}
				}
				
				return null;
			}
		});
		// 생성 진행 모달리스 다이얼로그 설정
		ntcDocGenDialog.setFuture(future);
		ntcDocGenDialog.setVisible(true);
	}
	

	/**
	 * <pre>
	 * 설 명 : NtcFrm, DB등록된 zipReleaseCont를 가져와서 DB 정보 업데이트
	 * 예 제 :
	 * Exception
	 * Parameters
	 *
	 * @param ntcFrm
	 * @param rd
	 * @param showAlert
	 * @param progressInterface
	 * @return
	 * @throws DdmdException
	 * </pre>
	 */
	public boolean zipReleaseCont(NtcFrm ntcFrm, ResultDocument rd, boolean showAlert, ProgressInterface progressInterface) throws DdmdException {
		// Same steps as one pass of zipReleaseConts but without interrupt checks;
		// progressInterface may be null, and showAlert true uses the form's parent component.
		String ntcDocId = rd.getNtcDocId(); // 생성된 통보서의 아이디
	
		logger.trace("enter ReceiveController zipReleaseCont");
		logger.trace("ntcDocId = " + rd.getNtcDocId());
		
		if(progressInterface != null) {
			progressInterface.setState("통보서 생성", 50);
		}
		
		// Only ever returns true: every failure leaves by the DdmdException thrown in the catch.
		boolean tf = false;
		
		File docDir = new File(SystemInfoController.getNtcDirectoryPath(), ntcDocId); // NTC\XXX
		File zipDocFile = new File(docDir, "zip/" + DocumentUtils.asFileName(ntcDocId)); // NTC\XXX
	
		
		try {
	
			// 수신처리 SAM파일 백업
			String zipDate = TimeUtil.getCurrentDateTime("yyyyMMdd");
			ClientProperties props = ClientProperties.getInstance();
			File intpOut = null;
			String baseDir = SystemInfoController.getNtcIfDirectoryPath();
			boolean isNtcGenByDoc = props.getBoolean("client.ntc.gen.bydoc");
			// client.ntc.gen.bydoc chooses a per-notice folder named "<title>_<yyyyMMdd>_<id>"
			// over the plain interface directory.
			if(isNtcGenByDoc) {
				String ntcTtl = rd.getNtcTtl();
				ntcTtl = ntcTtl.replaceAll("[/:*?\"<>|]", "");
				intpOut = new File(baseDir, ntcTtl + "_" + zipDate + "_" + ntcDocId);
			} else {
				intpOut = new File(baseDir);
			}
			File[] samFiles = Commons.decompress(zipDocFile, intpOut);
			
			if(progressInterface != null) {
				progressInterface.setState("통보서 생성 완료", 100);
			}
			
			File ntcBackupDir = new File(baseDir, "backup");
			FileUtils.forceMkdir(ntcBackupDir);
			
			if(samFiles != null) { // 백업폴더에 통보서 업무해제 파일 복사
				for(File samFile : samFiles) {
					FileUtils.copyFileToDirectory(samFile, ntcBackupDir, true);
					logger.debug(samFile + " 파일을 " + ntcBackupDir + " 디렉토리에 복사하였습니다.");
				}
			}
			
			File ntcSamBDir = null;
			ntcSamBDir = new File(baseDir, "SAMbackup/" + zipDate.substring(0, 6));
	
			boolean isSamBackup = false;
			// The backup.month threshold turns on monthly SAM backups; a value that is not an
			// integer throws and becomes 1204.
			if(Integer.parseInt(props.getProperty("backup.month".trim()	)) > 0) {//파일 백업 기준값이 0보다 큰 값이면 업무해제 파일    백업
				FileUtils.forceMkdir(ntcSamBDir);
				isSamBackup = true;
			}
	
			for(File samFile : samFiles != null ? samFiles : new File[0]) {
				logger.info("생성 완료된 통보서 파일: " + samFile);
				
				if(isSamBackup) {
					File bFile = new File(ntcSamBDir + "/" + zipDate + "_"+ samFile.getName());
		
					FileUtils.copyFile(samFile, bFile);
		
					logger.info("통보서 백업 파일: " + bFile);
				}
			}
			
			// The released flag is written only after all copies have succeeded.
			resultDocumentDAO.updateResultDocumentTransState(rd, true); // 업무그룹 해제 후 DB 업데이트
			
			if(showAlert) {
				logger.info("생성이 완료되었습니다: " + ntcDocId);
				SgMessageHnd.msgCommonView(ntcFrm.getParentComponent(), "통보서 생성이 완료되었습니다");
			}
			
		} catch(Throwable cause) {
			logger.info("통보서 생성 도중 오류가 발생하였습니다.", cause);
	
			// A failure marks the notice as not released in the DB before being rethrown as 1204.
			resultDocumentDAO.updateResultDocumentTransState(rd, false); // 업무그룹 해제 실패 후 DB 업데이트
	
			throw new DdmdException(	1204, "통보서 생성 도중 오류가 발생하였습니다.", cause);
		}
	
		tf = true; // 업무그룹해제 성공여부 리턴
	
		// The stored row replaces the argument so the screen or rdData gets the DB state.
		rd = resultDocumentDAO.getResultDocument(rd); // 다시 등록된 생성된 통보서 결과문서 가져옴
		// With a form the row goes to it, status 3 only on the receive screen; without one the row
		// gets status 3 and is appended to rdData.
		if(ntcFrm != null) {
			// 수신 화면인 경우
			if(ntcFrm instanceof ReceiveFrm) {
				rd.setNtcStatCd(3 + "");
			}
			ntcFrm.setValue(rd);
		} else { //백그라운드에서 업무그룹 해제를 하였을 경우
			rd.setNtcStatCd(3 + "");
			setRdData(rd);
		}
	
		return tf;
	}

	/**
	 * Handles one failed notice: status rollback on the server, error record, then a status-4 row
	 * for the screen or rdData.
	 */
	private void onFailed(NtcRef ntcRef, Throwable cause) throws DdmdException {
		logger.error("통보서 수신 도중 오류가 발생하였습니다.", cause);
	
		// Unless the ref already carries status 3, the server is asked to move it from 3 to 2;
		// this also sets the ref's brokerStat to 3.
		if(ntcRef.getBrokerStat() != 3){
			List<NtcRef> backNtcRefs = new ArrayList<NtcRef>();
			backNtcRefs.add(ntcRef);
			try {
				// A failed status update is only logged so the error record below is still
				// written.
				requestNtcStatusUpdate(backNtcRefs, "통보서 상태갱신", 3, 2);
			} catch(DdmdException ex) {
				logger.error("통보서 상태갱신에 실패하였습니다.", ex);
			}
		}
	
		String ntcDocId = ntcRef.getNtcDocId();

		try{
			// The cause is stored with code 2 against the notice id; a DB failure here is logged
			// and shown to the user.
			ClientDAOHolder.getErrorInfoDAO().insertErrorInfo(ntcDocId, 2, cause);
		}catch(DataAccessException ee){
			logger.error("오류 내역 DB처리 오류", ee);
			SgMessageHnd.msgErrorView(ClientContext.currentComponent(), "오류 내역  DB처리 오류");
		}
		// Status "4" with an empty end date marks a failed receive on the screen or in rdData.
		ResultDocument rd = new ResultDocument();
		rd.setNtcDocId(ntcDocId);
		rd.setRecpEndDt("");
		rd.setNtcStatCd("4");
		if(getReceiveFrm() != null){
			getReceiveFrm().setValue(rd);
		}else{
			setRdData(rd);
		}
	
	}
	

	/**
	 * Asks the server to move the given notices from status 3 to 4; returns the server's list, or
	 * null when cancelled.
	 */
	public List<NtcRef> sendNtcDelInfos(List<NtcRef> delNtcRefs) throws DdmdException {
		logger.trace("enter ReceiveController deleteNtcDocs");

		return requestNtcStatusUpdate(delNtcRefs, "통보서 삭제", 3, 4);
	}

	
	/**
	 * Sends all refs in one request; each ref is changed in place, with brokerStat set to
	 * beforeStat and attribute ntcStatCd set to afterStat.
	 */
	private List<NtcRef> requestNtcStatusUpdate(List<NtcRef> ntcRefs, final String title, int beforeStat, int afterStat) throws DdmdException {
		logger.trace("enter ReceiveController deleteNtcDocs");
	
		final SimpleTransferDialog dlg = new SimpleTransferDialog(ClientContext.currentComponent(), title);
	
		DdmdMessage request = new DdmdMessage();	
		request.setAction("CLT_NTC_UPT_REQ"); // 서비스 액션명
		for(NtcRef ntcRef: ntcRefs) {
			ntcRef.setBrokerStat(beforeStat);
			ntcRef.setAttribute("ntcStatCd", afterStat);
		}
		request.setBody(ntcRefs);
	
		Agent agent = ClientContext.getAgent();
		// Replaces the shared agent's listener before sending, as in the other calls.
		agent.setAgentListener(new AgentListener() {
			
			boolean sent;
			
			@Override
			public void onProgress(String target, long pos, long max) {
				int value = (int) (((double) pos / max) * 100);
				if(!sent) {
					dlg.setState(title + " 요청 중...", value);
				} else {
					dlg.setState(title + " 수신 중...", value);
				}
			}
	
			@Override
			public void onSent(DdmdMessage request) {
				sent = true;
				// Jumps the bar to 50 once the request is out, before any response progress
				// arrives.
				dlg.setState(title + " 요청 중...", 50);
			}
	
			@Override
			public void onStarted(DdmdMessage request) {
				dlg.setState(title + " 요청 중...", 0);
			}
	
			@Override
			public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
				dlg.setState(title + " 요청 완료", 100);
			}
			
			@Override
			public void onFailed(DdmdMessage request, Throwable cause) {
				dlg.setState(title + " 요청 실패", -1);
			}
		});
		
		Future<DdmdMessage> future = agent.asyncSend(request);
	
		dlg.setVisible(true);
		
		try {
			DdmdMessage resMsg = ClientContext.getResponseMessage(future);
			// The body is cast to a list of NtcRef without a check; a cancelled wait returns null
			// instead.
			return (List<NtcRef>) resMsg.getBody();
		} catch(CancellationException e) {
			return null;
		}
	}
}
