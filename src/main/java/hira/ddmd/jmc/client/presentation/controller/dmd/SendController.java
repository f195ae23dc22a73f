/*
 * Encrypts, signs and sends prepared claim documents to the review server, then records each
 * outcome. makeReqMessage builds the outgoing DdmdMessage: unless the type code is "3", it asks
 * the server for recipient certificates. It then encrypts the zip and attachments into the
 * document's enc folder and signs the result. That encryption is reused when the document's .dat
 * properties record the same hbrCd and certificate. sendDmdDoc and sendDmdDocs run that build on a
 * ClientContext task beside a MessageTransferDialog, send through the Agent and pass the server's
 * verdict to onSucceeded or onFailed, which write a send-history row. The remaining public methods
 * query lists, send counts and duplicate warnings through RequestDocumentDAO.
 */
package hira.ddmd.jmc.client.presentation.controller.dmd;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.agent.AgentListener;
import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.ErrorInfoDAO;
import hira.ddmd.jmc.client.dao.RequestDocumentDAO;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.client.presentation.controller.ClientController;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.presentation.form.component.MessageTransferDialog;
import hira.ddmd.jmc.client.presentation.form.component.SimpleTransferDialog;
import hira.ddmd.jmc.client.presentation.form.dmd.DmdFrm;
import hira.ddmd.jmc.client.presentation.form.dmd.PreExamSendFrm;
import hira.ddmd.jmc.client.presentation.form.dmd.RecipientSelectDialog;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ProgressListenerAware;
import hira.ddmd.jmc.common.crypto.DdmdMessageSignature;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.dto.DmdDoc;
import hira.ddmd.jmc.common.dto.DmdRef;
import hira.ddmd.jmc.common.dto.RecpHbrReq;
import hira.ddmd.jmc.common.dto.RecpHbrRes;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import kr.co.bizframe.util.TimeUtil;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.util.ASN1Dump;

/**
 * <pre>
 * COMMENTARY   : 요양기관에서 작성한 청구문서를 암호화, 서명 과정을 거쳐,
 *                심사평가원에 청구문서를 전송하는 클래스
 * </pre>
 */
public class SendController extends ClientController {
	private final Logger logger = Logger.getLogger("DMD");
	private final ClientContext context = ClientContext.getInstance();
	private final RequestDocumentDAO rdDao = ClientDAOHolder.getRequestDocumentDAO();
	private final ErrorInfoDAO errDao = ClientDAOHolder.getErrorInfoDAO();
	/**
	 * Owning form; it may be null, in which case dialogs are created without a parent frame and
	 * sendDmdDocs does not refresh a list when it finishes.
	 */
	private final DmdFrm sendPnl;

	public SendController(DmdFrm sendPnl) {
		super();
		this.sendPnl = sendPnl;
	}

	/**
	 * @param dmdDocId
	 *            청구문서 식별자
	 * @return Properties
	 */
	private Properties loadDmdDataProperties(String dmdDocId) {
		// Reads <dmd dir>/<dmdDocId>/<dmdDocId>.dat; a missing file or a read error yields an
		// empty Properties, so every key looks absent to callers and makeReqMessage encrypts
		// again.
		String dmdDir = SystemInfoController.getDmdDirectoryPath();
		File docDir = new File(dmdDir, dmdDocId);
		File docDatFile = new File(docDir, dmdDocId + ".dat");

		Properties docDatProperties = new Properties();
		if (docDatFile.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(docDatFile);
				docDatProperties.load(in);
			} catch (IOException e) {
				logger.trace(e.getMessage());
			} finally {
				IOUtils.closeQuietly(in);
			}
		}

		return docDatProperties;
	}

	/**
	 * @param dmdDocId
	 *            청구문서 식별자
	 * @param docDatProperties
	 *            Properties
	 */
	private void saveDmdDataProperties(String dmdDocId, Properties docDatProperties) {
		// Overwrites the same .dat path loadDmdDataProperties reads, so the document folder must
		// already exist; an IOException is logged at trace level only and is not thrown to the
		// caller.
		String dmdDir = SystemInfoController.getDmdDirectoryPath();
		File docDir = new File(dmdDir, dmdDocId);
		File docDatFile = new File(docDir, dmdDocId + ".dat");

		OutputStream out = null;
		try {
			out = new FileOutputStream(docDatFile);
			docDatProperties.store(out, dmdDocId + " info");
		} catch (IOException e) {
			logger.trace(e.getMessage());
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * @param dialog
	 *            MessageTransferDialog
	 * @param request
	 *            DdmdMessage
	 * @param authToken
	 *            AuthToken
	 * @param signatureKeyInfo
	 *            KeyInfo
	 * @param rd
	 *            RequestDocument
	 * @throws DdmdException
	 *             예외발생시
	 */
	private boolean makeReqMessage(final MessageTransferDialog dialog, DdmdMessage request, AuthToken authToken,
			KeyInfo signatureKeyInfo, RequestDocument rd) throws DdmdException {
		// Fills request with action CLT_DMD_REQ, a DmdDoc body, the encrypted document, the
		// encrypted attachments and finally a signature file made over the message built so far.
		// It returns true on success and throws on every failure. User cancellation passes through
		// as CancellationException; encryption and signing errors are wrapped as DdmdException
		// 1102, 1103 or 1104.
		X509Certificate kmCert;
		String dmdHbrCd;

		dialog.next(request);

		// 청구요양기관 식별자 구하기
		String ykiho = SystemInfoController.getYkiho();

		// DmdDoc 객체 생성
		DmdDoc dmdDoc = new DmdDoc();
		dmdDoc.setDmdDocId(rd.getDmdDocId());
		dmdDoc.setDmdTpCd(rd.getDmdTpCd());
		dmdDoc.setDmdTtl(rd.getDmdTtl());
		dmdDoc.setDmdDocCnt(rd.getDmdDocCnt());
		dmdDoc.setApndFileCnt(rd.getApndFileCnt());
		dmdDoc.setYkiho(ykiho);
		dmdDoc.setTotFileSz(rd.getTotFileSz());
		dmdDoc.setDiagFrDd(rd.getDiagFrDd());
		dmdDoc.setDiagEndDd(rd.getDiagEndDd());
		// rd keeps ykiho as well, because callers later build the .sig file name and the
		// send-history row from rd.getYkiho().
		rd.setYkiho(ykiho);

		logger.debug(dmdDoc);

		String dmdDocId = dmdDoc.getDmdDocId();

		// The same converted name is used for the zip input under zip/ and the encrypted output
		// under enc/.
		String dmdDocIdFileName = DocumentUtils.asFileName(dmdDocId);

		String dmdDir = SystemInfoController.getDmdDirectoryPath();
		File docDir = new File(dmdDir, dmdDocId);

		// Loaded before any server call so the recorded encryption can be compared once the
		// recipient certificate is known.
		Properties docDatProperties = loadDmdDataProperties(dmdDocId);

		SecurityProvider provider = context.getSecurityProvider();
		String authTokenId = authToken.getTokenId(); // 사용자인증 질차에서 발급된 토큰식별자
		// 청구문서 암호화를 위한 서버 메시지 생성
		request.setAction("CLT_DMD_REQ");
		request.setHeader("ddmd-authentication-token-identifier", authTokenId);
		request.setBody(dmdDoc);

		File docZipDir = new File(docDir, "zip");
		File docZipFile = new File(docZipDir, dmdDocIdFileName);
		logger.info("압축 청구문서: " + docZipFile);
		// The compressed document must already exist under <doc dir>/zip; without it nothing is
		// sent and error 1101 is raised.
		if (!docZipFile.exists()) {
			throw new DdmdException(1101, "청구문서[" + rd.getDmdTtl() + "]를 찾지 못했습니다. " + docZipFile);
		}

		// A separate CLT_CERT_REQ message, carrying the same token and the document id, asks the
		// server for candidate recipients and their encryption certificates.
		DdmdMessage certReqMsg = new DdmdMessage();
		certReqMsg.setAction("CLT_CERT_REQ");
		certReqMsg.setHeader("ddmd-authentication-token-identifier", authTokenId);
		certReqMsg.setAttribute("ReferenceId", dmdDocId);
		certReqMsg.setAttribute("dmdTpCd", rd.getDmdTpCd());

		String hbrCd;
		// Type code "3" skips the server round trip: the certificate comes from the context and
		// hbrCd is fixed to "00".
		if ("3".equals(rd.getDmdTpCd())) {
			kmCert = context.getCenterKeyEnciphermentCertificate();
			hbrCd = "00";
		} else {
			RecpHbrReq recpHbrReq = new RecpHbrReq();
			String eamUgrpCode = (String) authToken.getAttribute("eamUgrpCode");
			logger.debug("eamUgrpCode = " + eamUgrpCode);
			// For the user group UGRP000004, only type code "0" is accepted (else 1109). The
			// outgoing DmdDoc is relabelled type "2" while rd keeps its own code. The group name
			// from the token, or a default, becomes YadmNm.
			if ("UGRP000004".equalsIgnoreCase(eamUgrpCode)) {
				if (!"0".equalsIgnoreCase(rd.getDmdTpCd())) {
					throw new DdmdException(1109, "청구 S/W 업체는 실청구만 가능합니다.");
				}
				dmdDoc.setDmdTpCd("2");
				String eamName = (String) authToken.getAttribute("eamName");
				if (eamName == null)
					eamName = "청구 S/W 업체";
				dmdDoc.setYadmNm(eamName);
			}
			recpHbrReq.setEamUgrpCode(eamUgrpCode);
			recpHbrReq.setYkiho(ykiho);
			recpHbrReq.setAdtFrDd(rd.getDiagFrDd());
			recpHbrReq.setAdtEndDd(rd.getDiagEndDd());
			// Only when a diagnosis date is missing is rd's SwHbrCd also sent; the same value is
			// later used to tag the matching recipient.
			if (rd.getDiagFrDd() == null || rd.getDiagEndDd() == null) {
				recpHbrReq.setHbrCd(rd.getSwHbrCd());
			}
			certReqMsg.setBody(recpHbrReq);

			logger.info("암호화용 인증서 요청: " + recpHbrReq);

			dialog.setState("암호화용 인증서 요청", -2);
			dialog.setMessage(certReqMsg);
			Future<DdmdMessage> future = ClientContext.asyncSend(certReqMsg);
			dialog.setFuture(future);
			// Blocks this worker thread until the certificate response arrives, then points the
			// dialog back at the main request.
			DdmdMessage certResMsg = ClientContext.getResponseMessage(future);

			dialog.setMessage(request);

			@SuppressWarnings("unchecked")
			Collection<RecpHbrRes> recpHbrResList = (Collection<RecpHbrRes>) certResMsg.getBody();
			logger.debug("응답 받은 수신처 리스트: " + recpHbrResList);

			// Zero recipients aborts with 1108, exactly one is taken without asking, and several
			// open a RecipientSelectDialog, whose null answer becomes a CancellationException
			// below.
			int recpHbrResListSize = recpHbrResList.size();

			if (recpHbrResListSize == 0) {
				throw new DdmdException(1108, "검색된 수신처가 없습니다.");
			}

			RecpHbrRes selectedRecpHbrRes;

			if (recpHbrResListSize == 1) {
				selectedRecpHbrRes = recpHbrResList.iterator().next();
			} else {
				// With several candidates, the first whose hbrCd equals the requested SwHbrCd gets
				// the attribute MedLogTag=true before the list is shown; the break stops after
				// that first match.
				String swHbrCd = recpHbrReq.getHbrCd();
				if (swHbrCd != null) {
					for (RecpHbrRes recpHbrRes : recpHbrResList) {
						if (swHbrCd.equals(recpHbrRes.getHbrCd())) {
							recpHbrRes.setAttribute("MedLogTag", true);
							break;
						}
					}
				}
				selectedRecpHbrRes = new RecipientSelectDialog(this.sendPnl != null ? this.sendPnl.getParentFrame() : null, dmdDoc.getDmdTtl(), recpHbrResList,
						rd.getDmdTpCd()).confirm();
			}

			logger.info("수신처 정보: " + selectedRecpHbrRes);

			if (selectedRecpHbrRes == null) {
				throw new CancellationException();
			}
			// A YadmNm already set for UGRP000004 is kept; otherwise the selected recipient's name
			// fills it.
			if (dmdDoc.getYadmNm() == null) {
				dmdDoc.setYadmNm(selectedRecpHbrRes.getYadmNm());
			}

			kmCert = selectedRecpHbrRes.getCertificate();
			logger.info("수신한 암호화용 인증서: Subject DN = " + kmCert.getSubjectX500Principal().getName());

			dialog.setState("암호화용 인증서 수신 완료", 100);

			hbrCd = selectedRecpHbrRes.getHbrCd(); // 수신요양기관 식별자
		}
		dmdHbrCd = hbrCd;
		dmdDoc.setHbrCd(dmdHbrCd);

		// Encryption is skipped only when all four recorded keys exist and equal the current
		// hbrCd, serial number and yyyy-MM-dd validity dates. For example, resending to the same
		// hbrCd with an unchanged certificate reuses enc/ as is, while a renewed certificate with
		// a new serial number forces encryption again.
		boolean alreadyEncrypted = false;
		String prevHbrCd = docDatProperties.getProperty("encrypt.hbr.cd");
		String serialNumber = docDatProperties.getProperty("encrypt.certficate.serial.number");
		String notBefore = docDatProperties.getProperty("encrypt.certficate.not.before");
		String notAfter = docDatProperties.getProperty("encrypt.certficate.not.after");
		if (prevHbrCd != null && serialNumber != null && notBefore != null && notAfter != null) {
			String kmSerialNumber = kmCert.getSerialNumber().toString();
			String kmNotBefore = TimeUtil.getDateTimeS(kmCert.getNotBefore(), "yyyy-MM-dd");
			String kmNotAfter = TimeUtil.getDateTimeS(kmCert.getNotAfter(), "yyyy-MM-dd");
			if (prevHbrCd.equals(hbrCd) && kmSerialNumber.equals(serialNumber) && kmNotBefore.equals(notBefore) && kmNotAfter.equals(notAfter)) {
				alreadyEncrypted = true;
			}
		}

		// Splits the document's info rows: DMD_INFO_TP_DOC rows are listed in DmdDoc with their
		// counts, and every other row's docNm becomes a name prefix used to pick attachment files
		// below.
		final List<String> attachDocNms = new ArrayList<String>();
		{
			Map<String, String> params = new HashMap<String, String>();
			params.put("dmdDocId", dmdDocId);
			List<RequestDocumentInfo> infoList = selectInfoList(params);

			if (infoList != null) {
				Iterator<RequestDocumentInfo> infoIterator = infoList.iterator();
				while (infoIterator.hasNext()) {
					RequestDocumentInfo info = infoIterator.next();
					String docNm = info.getDocNm();
					if (info.getDmdDocTp() == ClientConstants.DMD_INFO_TP_DOC) {
						dmdDoc.addDmdDocsInfo(docNm, info.getDocCnt());
					} else {
						attachDocNms.add(docNm);
					}
				}
			}
		}

		File docEncDir = new File(docDir, "enc");

		if (!alreadyEncrypted) {
			// One cipher instance, initialised once with the recipient certificate, encrypts the
			// zip and every attachment file.
			final EnvelopedDataCipher edc = provider.openEnvelopedDataCipher();

			// 청구문서 암호화하기
			dialog.setState("청구문서 암호화", 0);
			File docEncFile = new File(docEncDir, dmdDocIdFileName);

			// enc/ is emptied or created first so no output from an earlier run stays beside the
			// new files; cleanDirectory also removes its attach subfolder and old .sig files.
			try {
				if (docEncDir.exists()) {
					FileUtils.cleanDirectory(docEncDir); // 폴더 내 컨텐츠 삭제
				} else {
					FileUtils.forceMkdir(docEncDir); // 폴더 생성
				}
				edc.initEncrypt(kmCert.getEncoded());
				if (edc instanceof ProgressListenerAware) {
					((ProgressListenerAware) edc).setProgressListener(dialog);
				}
				final File docZipFile0 = docZipFile;
				final File docEncFile0 = docEncFile;
				// Encryption runs on a ClientContext task while this thread waits in get(). A
				// cancelled future makes get() throw CancellationException, which is rethrown
				// untouched so callers treat it as a user cancel, not an error.
				Future<Void> future = ClientContext.submit(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						edc.process(docZipFile0, docEncFile0);
						return null;
					}
				});
				dialog.setFuture(future);
				future.get();
			} catch (Throwable cause) {
				if (cause instanceof CancellationException) {
					throw (CancellationException) cause;
				}
				DdmdException de = DdmdException.laundryThrowable(cause);
				throw new DdmdException(1102, "청구문서[" + rd.getDmdTtl() + "]를 암호화하는 도중 오류가 발생하였습니다.", de);
			}

			logger.info("청구문서 암호화 완료: " + docEncFile);

			dialog.setState("청구문서 암호화 완료", 100);

			dmdDoc.setDmdFile(docEncFile);
			request.addFile(docEncFile);

			final File docEncAttachDir = new File(docEncDir, "attach");

			// Uncompressed attachments are plain files directly in the document folder whose names
			// start with an attachment docNm; they become <name>.false.enc, while those from
			// zip/attach below become <name>.true.enc.
			File[] notCompressedAttachFiles = docDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					if (!pathname.isFile())
						return false;

					String attachNm = pathname.getName();
					for (String attachDocNm : attachDocNms) {
						if (attachNm.startsWith(attachDocNm)) {
							return true;
						}
					}
					return false;
				}
			});

			// Declared outside the loops so the 1103 message can name the attachment that was
			// being encrypted when the failure happened.
			String attachFileName = null;
			try {
				if (notCompressedAttachFiles != null && notCompressedAttachFiles.length > 0) { // 첨부문서가 존재할때
					FileUtils.forceMkdir(docEncAttachDir);
					for (File attachFile : notCompressedAttachFiles) {
						attachFileName = attachFile.getName();
						dialog.setState(attachFileName + " 암호화", 0);
						final File attachFile0 = attachFile;
						final File attachEncFile = new File(docEncAttachDir, attachFileName + ".false" + ".enc");
						Future<Void> future = ClientContext.submit(new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								edc.process(attachFile0, attachEncFile);
								return null;
							}
						});
						dialog.setFuture(future);
						future.get();

						logger.info("첨부문서 암호화 완료: " + attachEncFile);

						dialog.setState(attachFileName + " 암호화 완료", 100);

						// The part name keeps the .false suffix, and DmdDoc lists it under that
						// same name with the original file size.
						dmdDoc.addAttachFile(attachFileName + ".false", attachFile.length());
						request.addFile(attachFileName + ".false", attachEncFile);
					}
				}
			} catch (Throwable cause) {
				if (cause instanceof CancellationException) {
					throw (CancellationException) cause;
				}
				DdmdException de = DdmdException.laundryThrowable(cause);
				throw new DdmdException(1103, "첨부문서[" + attachFileName + "]를 암호화하는 도중 오류가 발생하였습니다.", de);
			}

			// Compressed attachments are looked for in zip/attach, and that folder is listed only
			// when it exists; the same docNm prefix filter applies.
			File compressedAttachDir = new File(docDir, "zip/attach");
			File[] compressedAttachFiles = null;
			if (compressedAttachDir.exists()) {
				compressedAttachFiles = compressedAttachDir.listFiles(new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						if (!pathname.isFile())
							return false;

						String attachNm = pathname.getName();
						for (String attachDocNm : attachDocNms) {
							if (attachNm.startsWith(attachDocNm)) {
								return true;
							}
						}
						return false;
					}
				});
			}

			try {
				if (compressedAttachFiles != null && compressedAttachFiles.length > 0) { // 첨부문서가 존재할때
					FileUtils.forceMkdir(docEncAttachDir);
					for (File attachFile : compressedAttachFiles) {
						attachFileName = attachFile.getName();
						dialog.setState(attachFileName + " 암호화", 0);

						final File attachFile0 = attachFile;
						final File attachEncFile = new File(docEncAttachDir, attachFileName + ".true" + ".enc");
						Future<Void> future = ClientContext.submit(new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								edc.process(attachFile0, attachEncFile);
								return null;
							}
						});
						dialog.setFuture(future);
						future.get();

						logger.info("첨부문서 암호화 완료: " + attachEncFile);

						dialog.setState(attachFileName + " 암호화 완료", 100);

						dmdDoc.addAttachFile(attachFileName + ".true", attachFile.length());
						request.addFile(attachFileName + ".true", attachEncFile);
					}
				}
			} catch (Throwable cause) {
				if (cause instanceof CancellationException) {
					throw (CancellationException) cause;
				}
				DdmdException de = DdmdException.laundryThrowable(cause);
				throw new DdmdException(1103, "첨부문서[" + attachFileName + "]를 암호화하는 도중 오류가 발생하였습니다.", de);
			}

			// Written only after all files are encrypted; these four values are what the reuse
			// check above compares on the next send of this document.
			docDatProperties.setProperty("encrypt.hbr.cd", hbrCd);
			docDatProperties.setProperty("encrypt.certficate.serial.number", kmCert.getSerialNumber().toString());
			docDatProperties.setProperty("encrypt.certficate.not.before", TimeUtil.getDateTimeS(kmCert.getNotBefore(), "yyyy-MM-dd"));
			docDatProperties.setProperty("encrypt.certficate.not.after", TimeUtil.getDateTimeS(kmCert.getNotAfter(), "yyyy-MM-dd"));

			saveDmdDataProperties(dmdDocId, docDatProperties);
		} else {
			// Reuse path: the files already in enc/ are attached again. Attachment part names come
			// from stripping .enc, so the .true/.false suffix stays; for example, a.txt.false.enc
			// is sent as a.txt.false.
			File docEncFile = new File(docEncDir, dmdDocIdFileName);
			dmdDoc.setDmdFile(docEncFile);
			request.addFile(docEncFile);

			File docEncAttachDir = new File(docEncDir, "attach");
			// listFiles returns null when enc/attach does not exist, which the check below treats
			// as no attachments.
			File[] attachEncFiles = docEncAttachDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return pathname.isFile() && pathname.getName().endsWith(".enc");
				}
			});
			if (attachEncFiles != null && attachEncFiles.length > 0) {
				for (File attachEncFile : attachEncFiles) {
					String name = attachEncFile.getName();
					String attachFileName = name.substring(0, name.length() - ".enc".length());
					dmdDoc.addAttachFile(attachFileName, attachEncFile.length());
					request.addFile(attachFileName, attachEncFile);
				}
			}
		}

		// 메시지 전자서명하기
		try {
			logger.info("메시지 전자서명 시작: SHA256WithRSA");
			dialog.setState("메시지 전자서명 시작", 0);

			// Deletes earlier .sig files directly in enc/ (not in attach/) before a new one is
			// written.
			for (File oldSigFile : FileUtils.listFiles(docEncDir, new String[] { "sig" }, false)) {
				oldSigFile.delete();
			}

			// Signs request with the given key on a background task. The result is written as
			// <dmdDocId>_<ykiho>.sig and added as the last file, after the signing, so the
			// signature file is not part of what was signed.
			final DdmdMessageSignature dms = provider.openDdmdMessageSignature("SHA256");
			if (dms instanceof ProgressListenerAware) {
				((ProgressListenerAware) dms).setProgressListener(dialog);
			}

			Future<byte[]> future = ClientContext.submit(new Callable<byte[]>() {
				@Override
				public byte[] call() throws Exception {
					return dms.sign(request, signatureKeyInfo);
				}
			});
			dialog.setFuture(future);

			byte[] signedData = future.get();
			File signedDataFile = new File(docEncDir, dmdDocId + "_" + ykiho + ".sig");
			FileUtils.writeByteArrayToFile(signedDataFile, signedData);
			request.addFile(signedDataFile);

			// The ASN.1 dump is built only at debug level; a parse failure there is traced and
			// does not fail the signing.
			if (logger.isDebugEnabled()) {
				try {
					logger.debug("메시지 전자서명 완료: " + ASN1Dump.dumpAsString(new ASN1InputStream(new ByteArrayInputStream(signedData)).readObject()));
				} catch (IOException e) {
					logger.trace(e.getMessage());
				}
			}

			dialog.setState("메시지 전자서명 완료", 100);

			return true;
		} catch (Throwable cause) {
			if (cause instanceof CancellationException) {
				throw (CancellationException) cause;
			}
			DdmdException de = DdmdException.laundryThrowable(cause);
			throw new DdmdException(1104, "전자서명 도중 오류가 발생하였습니다.", de);
		}
	}

	/**
	 * Sends one document with a caller-supplied token and key. The build and send run on a
	 * ClientContext task and the dialog is shown after the task is queued. Outcomes are reported
	 * by message boxes and history rows instead of being thrown.
	 */
	public void sendDmdDoc(final AuthToken authToken, final KeyInfo signatureKeyInfo, final RequestDocument rd) throws DdmdException {
		// Forces type code "0" on rd before building, so this path never takes the type "3" branch
		// in makeReqMessage.
		rd.setDmdTpCd("0");

		final String dmdDocId = rd.getDmdDocId();

		final MessageTransferDialog dialog = new MessageTransferDialog(this.sendPnl != null ? this.sendPnl.getParentFrame() : null, 1);
		{
			ClientContext.execute(new Runnable() {
				private DmdDoc dmdDoc;
				// ex is the error to show when the task ends; it stays null on success and on
				// cancellation.
				private DdmdException ex;

				@Override
				public void run() {
					DdmdMessage request = new DdmdMessage();
					try {
						request.setAttribute("ReferenceId", dmdDocId);
						request.setAttribute("dmdTpCd", rd.getDmdTpCd());
						try {
							makeReqMessage(dialog, request, authToken, signatureKeyInfo, rd);
						} catch (Throwable t) {
							// Build failures are stored with errDao under code 1 for this document
							// before they reach the outer handler.
							errDao.insertErrorInfo(dmdDocId, 1, t);
							throw t;
						}

						// makeReqMessage has replaced the body with the DmdDoc, whose hbrCd is the
						// chosen recipient; copying it to rd makes the history row record it.
						dmdDoc = (DmdDoc) request.getBody();
						rd.setHbrCd(dmdDoc.getHbrCd());

						logger.info("청구문서 송신 시작: DMD_DOC_ID = " + dmdDocId + ", YKIHO = " + dmdDoc.getYkiho());

						final Agent agent = ClientContext.getAgent();
						// The listener is set before asyncSend. Progress text stops updating once
						// onSent fires, and target names lose their .true/.false suffix for
						// display.
						agent.setAgentListener(new AgentListener() {
							boolean sent = false;

							@Override
							public void onProgress(String target, long pos, long max) {
								if (!sent) {
									// Percent is pos/max in double, times 100, truncated: 1,536 of
									// 4,096 bytes gives "37 % (1,536 / 4,096 bytes)".
									int value = (int) ((((double) pos) / max) * 100);
									if (target.endsWith(".true")) {
										target = target.substring(0, target.length() - ".true".length());
									} else if (target.endsWith(".false")) {
										target = target.substring(0, target.length() - ".false".length());
									}
									dialog.setState(target + " 송신", value);

									DecimalFormat df = new DecimalFormat("#,###");
									dialog.setProgressBarText(value + " % (" + df.format(pos) + " / " + df.format(max) + " bytes)");
								}
							}

							@Override
							public void onSent(DdmdMessage request) {
								sent = true;
								dialog.setState("송신 완료 처리 중입니다. 잠시만 기다려 주세요...", -2);
							}

							@Override
							public void onStarted(DdmdMessage request) {
								dialog.setState("청구문서 송신 준비 중...", 0);
							}

							@Override
							public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
								dialog.setState("청구문서 송신 완료", 100);
							}

							@Override
							public void onFailed(DdmdMessage request, Throwable cause) {
								dialog.setState("청구문서 송신 실패", -1);
							}
						});

						Future<DdmdMessage> future = agent.asyncSend(request);
						dialog.setFuture(future);

						DdmdMessage resMsg = ClientContext.getResponseMessage(future);

						logger.info("청구문서 송신 완료: DMD_DOC_ID = " + dmdDocId);

						// 송신완료 후 enc 폴더의 sig 파일삭제처리
						String dmdDir = SystemInfoController.getDmdDirectoryPath();
						File docDir = new File(dmdDir, dmdDocId);
						File docEncDir = new File(docDir, "enc");
						File signedDataFile = new File(docEncDir, dmdDocId + "_" + rd.getYkiho() + ".sig");
						FileUtils.deleteQuietly(signedDataFile);

						// The server's DmdRef decides the outcome; a false result records status 2
						// and sets error 1111 to be shown, without throwing.
						DmdRef dmdRef = (DmdRef) resMsg.getBody();
						TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
						if (dmdRef.isTrsmtResult()) {
							onSucceeded(rd, msg);
						} else {
							onFailed(rd, msg);
							ex = new DdmdException(1111, "청구문서 처리가 실패하였습니다.");
						}
					} catch (Throwable e) {
						if (e instanceof CancellationException) {
							logger.debug("취소되었습니다.");
						} else {
							ex = DdmdException.laundryThrowable(e);
							logger.error("청구문서 처리 도중 오류가 발생하였습니다.", ex);
							int errorCode = ex.getErrorCode();
							// Error codes 2000 to 2999 are rewrapped as 1111 with a fixed message,
							// keeping the original as the cause; other codes are shown as they
							// are.
							if (errorCode >= 2000 && errorCode < 3000) {
								ex = new DdmdException(1111, "심사평가원에서 청구문서 처리 도중 오류가 발생하였습니다.", ex);
							}

							// Recording the failure may itself throw; that is only logged so the
							// finally block still closes the dialog and reports.
							try {
								TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
								onFailed(rd, msg);
							} catch (Exception e1) {
								logger.error(e1.getMessage(), e1);
							}
						}
					} finally {
						dialog.done();
						// Message boxes appear only when the dialog was not cancelled by the user.
						if (!dialog.isCancelled()) {
							if (ex != null) {
								JOptionPane.showMessageDialog(null, ex.getMessage(), "오류", JOptionPane.ERROR_MESSAGE);
							} else {
								JOptionPane.showMessageDialog(null, "청구문서 송신이 완료되었습니다.", "알림", JOptionPane.INFORMATION_MESSAGE);
							}
						}
					}
				}
			});
			dialog.setVisible(true);
		}
	}

	/**
	 * @param rds
	 * @throws DdmdException
	 */
	public void sendDmdDocs(final List<RequestDocument> rds) throws DdmdException {
		// A null or empty list returns without showing any dialog.
		if (rds == null || rds.size() == 0) {
			return;
		}

		JFrame parentFrame = this.sendPnl != null ? this.sendPnl.getParentFrame() : null;
		final AtomicReference<AuthToken> authTokenRef = new AtomicReference<AuthToken>();
		{
			final SimpleTransferDialog std = new SimpleTransferDialog(parentFrame, "사용자 인증 요청");
			AuthToken authToken = null;

			// Authentication happens once, using the first document, and the resulting token is
			// shared by every document in the batch.
			RequestDocument rd = rds.get(0);

			try {
				// An authentication failure is logged, stored against the first document and
				// shown, and the whole batch is abandoned; a null token ends quietly with nothing
				// recorded.
				authToken = context.getAuthToken(std, rd);
			} catch (Throwable t) {
				logger.error("사용자 인증에 실패하였습니다.", t);
				DdmdException de = DdmdException.laundryThrowable(t);
				errDao.insertErrorInfo(rd.getDmdDocId(), 1, de);
				SgMessageHnd.msgErrorView(ClientContext.currentComponent(), de);
				return;
			}

			if (authToken == null) {
				return;
			}
			authTokenRef.set(authToken);
		}
		final MessageTransferDialog dialog = new MessageTransferDialog(parentFrame, rds.size());
		{
			ClientContext.execute(new Runnable() {
				// Summary counters: sCnt counts server-accepted sends, fCnt counts rejections plus
				// thrown errors, and fList holds only the thrown errors.
				int sCnt;
				int fCnt = 0;
				List<DdmdException> fList = new ArrayList<DdmdException>();

				@Override
				public void run() {
					boolean close = false;
					try {
						for (RequestDocument rd : rds) {
							if (close)
								break;

							final String dmdDocId = rd.getDmdDocId();

							DdmdMessage request = new DdmdMessage();
							DmdDoc dmdDoc = null;

							try {
								// The signature key comes from the context for each document
								// rather than being passed in.
								KeyInfo signatureKeyInfo = context.getSignatureKeyInfo();
								request.setAttribute("ReferenceId", dmdDocId);
								request.setAttribute("dmdTpCd", rd.getDmdTpCd());
								try {
									makeReqMessage(dialog, request, authTokenRef.get(), signatureKeyInfo, rd);
								} catch (Throwable t) {
									errDao.insertErrorInfo(dmdDocId, 1, t);
									throw t;
								}
								dmdDoc = (DmdDoc) request.getBody();
								rd.setHbrCd(dmdDoc.getHbrCd());

								logger.info("청구문서 송신 시작: DMD_DOC_ID = " + dmdDocId + ", YKIHO = " + dmdDoc.getYkiho());

								final Agent agent = ClientContext.getAgent();
								agent.setAgentListener(new AgentListener() {
									boolean sent = false;

									@Override
									public void onProgress(String target, long pos, long max) {
										if (!sent) {
											int value = (int) ((((double) pos) / max) * 100);
											if (target.endsWith(".true")) {
												target = target.substring(0, target.length() - ".true".length());
											} else if (target.endsWith(".false")) {
												target = target.substring(0, target.length() - ".false".length());
											}
											dialog.setState(target + " 송신 중...", value);

											DecimalFormat df = new DecimalFormat("#,###");
											dialog.setProgressBarText(value + " % (" + df.format(pos) + " / " + df.format(max) + " bytes)");
										}
									}

									@Override
									public void onSent(DdmdMessage request) {
										sent = true;
										dialog.setState("송신 완료 처리 중입니다. 잠시만 기다려 주세요...", -2);
									}

									@Override
									public void onStarted(DdmdMessage request) {
										dialog.setState("청구문서 송신 대기 중...", 0);
									}

									@Override
									public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
										dialog.setState("청구문서 송신 완료", 100);
									}

									@Override
									public void onFailed(DdmdMessage request, Throwable cause) {
										dialog.setState("청구문서 송신 실패", -1);
									}
								});

								Future<DdmdMessage> future = agent.asyncSend(request);
								dialog.setFuture(future);

								DdmdMessage resMsg = ClientContext.getResponseMessage(future);

								logger.info("청구문서 송신 완료: DMD_DOC_ID = " + dmdDocId);

								// 송신완료 후 enc 폴더의 sig 파일삭제처리
								String dmdDir = SystemInfoController.getDmdDirectoryPath();
								File docDir = new File(dmdDir, dmdDocId);
								File docEncDir = new File(docDir, "enc");
								File signedDataFile = new File(docEncDir, dmdDocId + "_" + rd.getYkiho() + ".sig");
								FileUtils.deleteQuietly(signedDataFile);

								DmdRef dmdRef = (DmdRef) resMsg.getBody();
								TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
								// A rejected send counts as a failure but adds nothing to fList,
								// which changes the summary message below.
								if (dmdRef.isTrsmtResult()) {
									onSucceeded(rd, msg);
									sCnt++;
								} else {
									onFailed(rd, msg);
									fCnt++;
								}

							} catch (Throwable e) {
								// A cancellation ends the whole batch, leaving later documents
								// unsent and unrecorded. Any other error is recorded as a failure,
								// and the loop moves on to the next document.
								if (e instanceof CancellationException) {
									logger.debug("취소되었습니다.");
									break;
								} else {
									DdmdException ex = DdmdException.laundryThrowable(e);
									logger.error("청구문서 처리 도중 오류가 발생하였습니다.", ex);
									fList.add(ex);
									try {
										TransferMessage msg = (TransferMessage) request.getAttribute(TransferMessage.class.getSimpleName());
										onFailed(rd, msg);
									} catch (Exception e1) {
										logger.error(e1.getMessage(), e1);
									}
									fCnt++;
								}
							}

						}
					} finally {
						dialog.done();
						if (!dialog.isCancelled()) {
							String msg = null;
							// One failure shows its exception if it was thrown, or a generic
							// notice if the server rejected it. Several failures produce counts:
							// sCnt 1 and fCnt 2 give "청구문서 송신 결과 [성공 1 건, 실패 2 건] 입니다.". No
							// failures gives the completion notice.
							if (fCnt > 0) {
								if (fCnt == 1) {
									if (fList.size() > 0) {
										DdmdException ex = fList.get(0);
										SgMessageHnd.msgErrorView(ClientContext.currentComponent(), ex);
									} else
										msg = "청구문서 처리가 실패하였습니다.";
								} else {
									msg = "청구문서 송신 결과 [";
									if (sCnt > 0) {
										msg += "성공 " + sCnt + " 건, ";
									}
									msg += "실패 " + fCnt + " 건] 입니다.";
								}
							} else {
								msg = "청구문서 송신이 완료되었습니다.";
							}
							if (msg != null) {
								JOptionPane.showMessageDialog(ClientContext.currentComponent(), msg, "알림", JOptionPane.INFORMATION_MESSAGE);
							}
							// The form list is refreshed only when a panel is attached and the
							// dialog was not cancelled.
							if (sendPnl != null) {
								sendPnl.selectList(1);
							}
						}
					}
				}
			});

			dialog.setVisible(true);
		}
	}

	/**
	 * @param dmdRefs
	 * @throws DdmdException
	 */
	public void sendDmdStatus(List<DmdRef> dmdRefs) throws DdmdException {
		// Sends the DmdRefs with action CLT_RECP_PRSNT_REQ and writes the returned list through
		// updateDmdStatus. The listener words its state as request or receive depending on whether
		// onSent has fired.
		DdmdMessage request = new DdmdMessage();
		request.setAction("CLT_RECP_PRSNT_REQ");
		request.setBody(dmdRefs);

		final SimpleTransferDialog dlg = new SimpleTransferDialog(this.sendPnl != null ? this.sendPnl.getParentFrame() : null, "청구문서 정보조회");

		final Agent agent = ClientContext.getAgent();
		agent.setAgentListener(new AgentListener() {
			boolean sent;

			@Override
			public void onProgress(String target, long pos, long max) {
				if (!sent) {
					dlg.setState("접수현황 정보 요청 중...", 50);
				} else {
					dlg.setState("접수현황 정보 수신 중...", 50);
				}
			}

			@Override
			public void onSent(DdmdMessage request) {
				sent = true;
			}

			@Override
			public void onStarted(DdmdMessage request) {
				dlg.setState("접수현황 정보 요청 중...", 0);
			}

			@Override
			public void onCompleted(DdmdMessage request, DdmdMessage response) throws DdmdException {
				dlg.setState("접수현황 정보 수신 완료", 100);
			}

			@Override
			public void onFailed(DdmdMessage request, Throwable cause) {
				if (!sent) {
					dlg.setState("접수현황 정보 요청 실패", -1);
				} else {
					dlg.setState("접수현황 정보 수신 실패", -1);
				}
			}
		});

		Future<DdmdMessage> future = agent.asyncSend(request);
		dlg.setFuture(future);
		// The dialog is shown after the send starts; the result is read only after setVisible
		// returns.
		dlg.setVisible(true);

		@SuppressWarnings("unchecked")
		List<DmdRef> res = (List<DmdRef>) ClientContext.getResult(future);
		// A null result leaves the stored statuses unchanged.
		if (res == null) {
			return;
		}

		rdDao.updateDmdStatus(res);
	}

	/**
	 * Writes one send-history row whose status is the given int as a string ("1" from onSucceeded,
	 * "2" from onFailed). Without a TransferMessage, both start and end are the current time in
	 * yyyy-MM-dd HH:mm:ss.
	 */
	private void insertDmdSndInfo(RequestDocument rd, TransferMessage msg, int stat) throws DdmdException {
		String dmdDocId = rd.getDmdDocId();
		logger.debug(rd.toString());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dmdDocId", dmdDocId);
		params.put("dmdTpCd", rd.getDmdTpCd());
		params.put("dmdHbrCd", rd.getHbrCd());
		params.put("ykiho", rd.getYkiho());
		params.put("dmdStatCd", String.valueOf(stat));
		if (msg != null) {
			params.put("sndStaDt", msg.getStaDt());
			params.put("sndEndDt", msg.getEndDt());
		} else {
			params.put("sndStaDt", TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
			params.put("sndEndDt", TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
		}
		rdDao.insertDmdDocSnd(params);
	}

	private void onSucceeded(RequestDocument rd, TransferMessage msg) throws DdmdException {
		String dmdDocId = rd.getDmdDocId();
		// Adds ykiho to the .dat properties while keeping the encryption keys, then writes the
		// history row; if insertDmdSndInfo throws, the backup cleanup below does not run.
		Properties docDatProperties = loadDmdDataProperties(dmdDocId);
		docDatProperties.setProperty("ykiho", rd.getYkiho());
		saveDmdDataProperties(dmdDocId, docDatProperties);
		insertDmdSndInfo(rd, msg, 1);

		ClientProperties props = ClientProperties.getInstance();
		try {
			// Only when backup.month is 0 are this document's SAM backups deleted, and only from
			// the current month's yyyyMM folder. A missing or non-numeric setting makes parseInt
			// throw, which is logged and leaves the send record as written.
			if (Integer.parseInt(props.getProperty("backup.month")) == 0) {
				File dmdIfDir = new File(SystemInfoController.getDmdIfDirectoryPath());
				String sndDate = TimeUtil.getCurrentDateTime("yyyyMM");
				File dmdSamBDir = new File(dmdIfDir, "SAMbackup/" + sndDate);
				// A file matches when its name contains <dmdTtl>_<dmdDocId>_ anywhere, e.g. title
				// A and id 123 match A_123_001.
				final String fPrefix = rd.getDmdTtl() + "_" + dmdDocId + "_";
				File[] delFiles = dmdSamBDir.listFiles(new FileFilter() {
					public boolean accept(File pathname) {
						if (pathname.isFile()) {
							String fileName = pathname.getName();
							if (fileName.indexOf(fPrefix) > -1) {
								return true;
							}
						}
						return false;
					}
				});
				// 백업 폴더가 없으면 삭제할 파일도 없다
				if (delFiles != null) {
					for (File f : delFiles) {
						FileUtils.deleteQuietly(f);
						logger.info("청구문서 송신 sam 백업 파일 삭제 : " + f);
					}
				}
			}
		} catch (Exception e) {
			logger.error("청구문서 SAM 백업 파일을 삭제하지 못했습니다.", e);
		}
	}

	/**
	 * A failure only records a history row with status 2; the .dat file and backups are left as
	 * they are.
	 */
	private void onFailed(RequestDocument rd, TransferMessage msg) throws DdmdException {
		insertDmdSndInfo(rd, msg, 2);
	}

	/**
	 * Dates are formatted as yyyy-MM-dd and dmdStatCd is passed as its decimal string; for a
	 * PreExamSendFrm the query is narrowed to type "1".
	 */
	public List<RequestDocument> selectList(Date fromDt, Date toDt, String hbrCd, int dmdStatCd, String ykiho) throws DdmdException {
		Map<String, String> params = new HashMap<String, String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		params.put("fromSDate", sdf.format(fromDt));
		params.put("toSDate", sdf.format(toDt));
		params.put("ykiho", ykiho);
		params.put("hbrCd", hbrCd);
		params.put("dmdStatCd", "" + dmdStatCd);
		if (sendPnl instanceof PreExamSendFrm) {
			params.put("dmdTpCd", "1"); // dmdTpcd 1전재
		}
		return rdDao.getRequestDocuments(params);
	}

	public List<RequestDocument> searchSendSuccList() throws DataAccessException {
		return rdDao.getSendSuccList();
	}

	/**
	 * @param dmdDocId
	 * @param dmdTpCd
	 * @param ykiho
	 * @return
	 * @throws DataAccessException
	 */
	public int searchSndCnt(String dmdDocId, String dmdTpCd, String ykiho, boolean isSndSucc) throws DataAccessException {
		// With isSndSucc the count is limited to statuses "1" and "3"; otherwise no status filter
		// is passed and all rows for the document, type and ykiho count.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dmdDocId", dmdDocId);
		params.put("dmdTpCd", dmdTpCd);
		params.put("ykiho", ykiho);

		if (isSndSucc) {
			List<String> statList = new ArrayList<String>();
			statList.add("1");
			statList.add("3");
			params.put("statList", statList);
		}

		return rdDao.getSndCnt(params);
	}

	/**
	 * 선택한 청구문서 리스트와 송신이력 리스트를 비교하여 동일 청구번호가 있는지 체크하여 메세지 전달
	 * 
	 * @param rds
	 * @return
	 * @throws DataAccessException
	 */
	public String checkDpSndList(List<RequestDocument> rds) throws DataAccessException {
		// Two passes. The first searches the selection and stops at the first document whose
		// getDmdNos equals that of another selected document. Only if none is found is each
		// document checked against send history through getDpSndList. An empty string means no
		// warning.
		List<String> msgList = new ArrayList<String>();
		String ret = "";
		String dmdTpCd = null;
		for (RequestDocument rd : rds) {
			dmdTpCd = rd.getDmdTpCd();

			String dmdNo = rd.getDmdNos();
			String dmdDocId = rd.getDmdDocId();
			String dmdTtls = "";
			for (RequestDocument rd2 : rds) {
				// A document is skipped against itself by dmdDocId, so only different documents
				// with equal numbers are reported.
				if (dmdDocId.equals(rd2.getDmdDocId()) == true) { // 같은거
					continue;
				}
				if (dmdNo.equals(rd2.getDmdNos()) == true) {
					if (dmdTtls.length() > 0) {
						dmdTtls += ", ";
					}
					dmdTtls += rd2.getDmdTtl();
				}
			}
			if (dmdTtls.length() > 0) {// 리스트중 타 청구문서에 동일 번호 발견
				msgList.add("선택한 문서의 청구번호[" + rd.getDmdNos() + "]가 청구대상문서[" + dmdTtls + "]에 존재합니다.");
				break;
			}
		}

		if (msgList.size() == 0) {
			for (RequestDocument rd : rds) {
				List<RequestDocument> dpRds = rdDao.getDpSndList(rd);
				if (dpRds != null && dpRds.size() > 0) {
					String dmdTtls = "";
					for (RequestDocument rd2 : dpRds) {
						if (dmdTtls.length() > 0) {
							dmdTtls += ", ";
						}
						dmdTtls += rd2.getDmdTtl();
					}
					if (dmdTtls.length() > 0) {// 송신이력 중 타 청구문서에 동일 번호 발견
						msgList.add("선택한 문서의 청구번호[" + rd.getDmdNos() + "]가 청구완료문서[" + dmdTtls + "]에 존재합니다.");
					}
				}
			}
		}

		// The first message is shown, plus "(그 외 n건)" for the rest; the first pass adds at most
		// one message, so the suffix comes only from history matches. The question depends on the
		// type code of the last document the first pass looked at.
		if (msgList.size() > 0) {
			ret = msgList.get(0);
			if (msgList.size() > 1) {
				ret += "(그 외 " + (msgList.size() - 1) + "건)";
			}
			if ("1".equals(dmdTpCd)) {
				ret += " \n송신 하시겠습니까?";
			} else {
				ret += " \n중복 청구 하시겠습니까?";
			}
		}

		return ret;
	}

	/**
	 * @param rds
	 * @return 재송신처리에 추가될 청구건은 송신이력이 존재한다.
	 * @throws DataAccessException
	 */
	public String checkReSndList(List<RequestDocument> rds) throws DataAccessException {
		// Collects titles of documents that already have a send with status 1 or 3; three such
		// titles A, B, C give "A 외 2건". An empty string means no warning, and the question depends
		// on the last document's type code.
		List<String> reSndTtls = new ArrayList<String>();
		String message = "";
		String dmdTpCd = null;

		for (RequestDocument rd : rds) {
			dmdTpCd = rd.getDmdTpCd();
			int reSndCnt = searchSndCnt(rd.getDmdDocId(), rd.getDmdTpCd(), rd.getYkiho(), true);
			if (reSndCnt > 0) {
				reSndTtls.add(rd.getDmdTtl());
			}
		}

		if (reSndTtls.size() > 0) {
			message = reSndTtls.get(0);
			if (reSndTtls.size() > 1) {
				message += " 외 " + (reSndTtls.size() - 1) + "건";
			}
			if ("1".equals(dmdTpCd)) {
				message = "선택한 문서[" + message + "]는 송신완료 건입니다\n재송신 하시겠습니까?";
			} else {
				message = "선택한 문서[" + message + "]는 청구완료 건입니다\n재청구시 반송처리 됩니다. 재청구 하시겠습니까?";
			}
		}

		return message;
	}

	/**
	 * Called by makeReqMessage with a map holding only dmdDocId to split document rows from
	 * attachment names.
	 */
	public List<RequestDocumentInfo> selectInfoList(Map<String, String> params) throws DataAccessException {
		return rdDao.getRequestDocumentInfos(params);
	}
}
