// Stand-in relay server (not the real relay, and no code of it): answers the client on this machine
// (127.0.0.1) over the two transports the client uses, ebXML at /imxs/msh and MSI at /imxs/msi, using
// the same stand-in engine, converters and message classes. Every answer is worked out from the
// request and from the store folder:
//   users.properties            optional  <ykiho>.ugrp / <ykiho>.name (user group and name for tokens)
//   certs/<hbrCd>.der           recipient branches' key-encipherment certificates (CLT_CERT_REQ),
//   certs/names.properties      optional  <hbrCd>=<branch name>
//   center.der                  optional  centre certificate sent with module updates
//   notices/<ykiho>/<name>      notice files of each institution's mailbox; optional <name>.properties
//                               (hbrCd, ntcTtl, dmdTpCd, ntcDocCnt); state kept in notices/<ykiho>/.state
//   modules/<modId>.properties  revision, type, location, file (in modules/files/) or delete=true
// Received claims go to claims/<ykiho>/<dmdDocId>/ after their signature is checked, attachments
// to attach/, module results to modules/results/. Start: java standin.relay.RelayServer [port] [store]
package standin.relay;

import hira.ddmd.jmc.agent.auth.AuthToken;
import hira.ddmd.jmc.agent.auth.Credentials;
import hira.ddmd.jmc.agent.spi.bizframe.msi.MsiMessageConverter;
import hira.ddmd.jmc.agent.spi.bizframe.msi.SecurityProviderDigestChecksumResolver;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.AttachmentReferenceDdmdObject;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.Base64EncodedObjectXmlConverter;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsMessageConverter;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.ObjectXmlConverter;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.EnvelopedDataCipher;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.SecurityProviderFactory;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;
import hira.ddmd.jmc.common.dto.DmdDoc;
import hira.ddmd.jmc.common.dto.DmdRef;
import hira.ddmd.jmc.common.dto.ModUpdInf;
import hira.ddmd.jmc.common.dto.ModUpdReq;
import hira.ddmd.jmc.common.dto.ModUpdRes;
import hira.ddmd.jmc.common.dto.NtcDoc;
import hira.ddmd.jmc.common.dto.NtcRef;
import hira.ddmd.jmc.common.dto.RecpHbrReq;
import hira.ddmd.jmc.common.dto.RecpHbrRes;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.security.auth.x500.X500Principal;

import kr.co.bizframe.msi.ChecksumResolver;
import kr.co.bizframe.msi.Message;
import kr.co.bizframe.msi.protocol.DefaultMessageProtocol;
import kr.co.bizframe.msi.registry.SimpleAttachmentReferenceRegistry;
import kr.co.bizframe.msi.support.http.SimpleHttpMessageSender;
import kr.co.bizframe.mxs.MxsEngine;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.soap.MimeHeaders;
import kr.co.bizframe.util.ServerProperties;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class RelayServer {

	private static final Logger logger = Logger.getLogger(RelayServer.class);
	private static final long TOKEN_LIFETIME = 60 * 60 * 1000L;

	private final File store;
	private final HttpServer server;
	private final SecurityProvider provider;
	private final KeyInfo relayKey;
	private final DefaultMessageProtocol protocol = new DefaultMessageProtocol();
	private final Map<String, AuthToken> tokens = new ConcurrentHashMap<String, AuthToken>();

	public RelayServer(int port, File store) throws Exception {
		this.store = store.getCanonicalFile();
		FileUtils.forceMkdir(this.store);
		if (System.getProperty(ResourceContainer.RESOURCE_CONTAINER_PROPERTY) == null) {
			System.setProperty(ResourceContainer.RESOURCE_CONTAINER_PROPERTY, Container.class.getName());
		}
		ServerProperties props = ServerProperties.getInstance();
		if (props.getProperty("mxs.sender.class") == null) {
			InputStream in = RelayServer.class.getClassLoader().getResourceAsStream("mxs.properties");
			try {
				props.load(in);
			} finally {
				in.close();
			}
		}
		if (props.getProperty("mxs.file.storage") == null || System.getProperty("client.home") == null) {
			props.setProperty("mxs.file.storage", new File(this.store, "mxs").getPath());
		}

		provider = SecurityProviderFactory.getSecurityProvider(new Properties());
		relayKey = createRelayKey();

		SimpleAttachmentReferenceRegistry registry = new SimpleAttachmentReferenceRegistry();
		registry.setDirectory(new File(this.store, "msi"));
		protocol.setAttachmentReferenceRegistry(registry);
		protocol.setChecksumResolver(ResourceContainer.getInstance().<ChecksumResolver> getObject(ChecksumResolver.class));

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/imxs/msh", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				handleEbxml(exchange);
			}
		});
		server.createContext("/imxs/msi", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				handleMsi(exchange);
			}
		});
	}

	public void start() {
		server.start();
		logger.info("relay listening on http://127.0.0.1:" + getPort() + "/imxs/{msh,msi}, store " + store);
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		File store = new File(args.length > 1 ? args[1] : "relay-store");
		new RelayServer(port, store).start();
	}

	// ------------------------------------------------------------------ transports

	private void handleEbxml(HttpExchange exchange) throws IOException {
		try {
			MimeHeaders headers = new MimeHeaders();
			headers.setHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
			EbClientMessage ebRequest = MxsEngine.getInstance().receiveMessage(headers, exchange.getRequestBody());
			DdmdMessage request = MxsMessageConverter.toDdmdMessage(ebRequest);
			boolean resumable = "true".equals(ebRequest.getExtensions().get("resumable-attachment-enable"));
			DdmdMessage response = dispatch(request);
			EbClientMessage ebResponse = MxsMessageConverter.createResponseEbClientMessage(ebRequest, response, resumable);
			EbMessage reply = MxsEngine.getInstance().createMessage(ebResponse);
			exchange.getResponseHeaders().set("Content-Type", reply.getContentType());
			exchange.sendResponseHeaders(200, 0);
			OutputStream out = exchange.getResponseBody();
			reply.writeTo(out);
			out.close();
		} catch (Throwable t) {
			fail(exchange, t);
		}
	}

	private void handleMsi(HttpExchange exchange) throws IOException {
		try {
			if ("offsets".equals(exchange.getRequestHeaders().getFirst(SimpleHttpMessageSender.QUERY_HEADER))) {
				exchange.sendResponseHeaders(200, 0);
				protocol.answerOffsets(exchange.getRequestBody(), exchange.getResponseBody());
				exchange.getResponseBody().close();
				return;
			}
			Message in = protocol.readMessage(exchange.getRequestBody(), null);
			DdmdMessage response = dispatch(MsiMessageConverter.toDdmdMessage(in));
			Message out = MsiMessageConverter.toMessage(response, false);
			exchange.getResponseHeaders().set("Content-Type", SimpleHttpMessageSender.CONTENT_TYPE);
			exchange.sendResponseHeaders(200, 0);
			protocol.writeMessage(out, null, null, exchange.getResponseBody(), null);
			exchange.getResponseBody().close();
		} catch (Throwable t) {
			fail(exchange, t);
		}
	}

	private void fail(HttpExchange exchange, Throwable t) throws IOException {
		logger.error("relay could not handle " + exchange.getRequestURI(), t);
		try {
			exchange.sendResponseHeaders(500, -1);
		} catch (IOException ignore) {
		}
		exchange.close();
	}

	/**
	 * Works out the reply. A failure goes back as the reply body (the client throws it).
	 */
	DdmdMessage dispatch(DdmdMessage request) {
		DdmdMessage response = new DdmdMessage(UUID.randomUUID().toString(), request.getMessageId());
		String action = request.getAction();
		logger.info("relay <- " + action + " " + request.getMessageId());
		try {
			if ("attach".equals(action)) {
				attach(request, response);
			} else if ("attachRequest".equals(action)) {
				attachRequest(request, response);
			} else if ("CLT_AUTH_REQ".equals(action)) {
				response.setBody(authenticate(request));
			} else if ("CLT_CERT_REQ".equals(action)) {
				checkToken(request);
				response.setBody(recipientCertificates((RecpHbrReq) request.getBody()));
			} else if ("CLT_DMD_REQ".equals(action)) {
				response.setBody(storeClaim(checkToken(request), request));
			} else if ("CLT_NTC_LIST_REQ".equals(action)) {
				response.setBody(noticeList(checkToken(request), (NtcRef) request.getBody()));
			} else if ("CLT_NTC_REQ".equals(action)) {
				sendNotice(checkToken(request), request, response);
			} else if ("CLT_NTC_UPT_REQ".equals(action)) {
				response.setBody(updateNoticeStates(request.getBody()));
			} else if ("CLT_MOD_UPT_REQ".equals(action) || "CLT_MOD_UPT".equals(action)) {
				response.setBody(modules((ModUpdReq) request.getBody(), "CLT_MOD_UPT".equals(action) ? response : null));
			} else if ("CLT_MOD_UPT_RES".equals(action)) {
				storeModuleResults((ModUpdReq) request.getBody());
			} else {
				throw new DdmdException(2001, "처리할 수 없는 요청입니다: " + action);
			}
		} catch (Throwable t) {
			logger.warn("relay refused " + action + ": " + t);
			response.getFiles().clear();
			response.setBody(DdmdException.laundryThrowable(t));
		}
		return response;
	}

	// ------------------------------------------------------------------ attachments

	private void attach(DdmdMessage request, DdmdMessage response) throws Exception {
		checkToken(request);
		String user = FilenameUtils.getName(String.valueOf(request.getHeader("userId")));
		File dir = new File(store, "attach/" + (user.length() > 0 ? user : "_") + "/" + UUID.randomUUID());
		AttachmentReferenceDdmdObject references = new AttachmentReferenceDdmdObject();
		for (Map.Entry<String, File> entry : request.getFiles().entrySet()) {
			File target = new File(dir, FilenameUtils.getName(entry.getKey()));
			FileUtils.moveFile(entry.getValue(), target);
			references.addAttachmentReference(entry.getKey(), target.getCanonicalPath());
		}
		response.setBody(references);
	}

	/**
	 * Without a token (module update before login) only module files are handed out.
	 */
	private void attachRequest(DdmdMessage request, DdmdMessage response) throws Exception {
		File allowed = store;
		if (request.getHeader(DdmdMessage.DDMD_AUTH_TOKEN_ID) == null) {
			allowed = new File(store, "modules/files");
		} else {
			checkToken(request);
		}
		AttachmentReferenceDdmdObject references = (AttachmentReferenceDdmdObject) request.getBody();
		for (Map.Entry<String, String> entry : references.getAttachmentReferences().entrySet()) {
			response.addFile(entry.getKey(), inside(allowed, new File(entry.getValue())));
		}
	}

	private File inside(File dir, File file) throws IOException, DdmdException {
		File canonical = file.getCanonicalFile();
		if (!canonical.getPath().startsWith(dir.getPath() + File.separator) || !canonical.isFile()) {
			throw new DdmdException(2002, "참조한 첨부 파일이 없습니다: " + file.getName());
		}
		return canonical;
	}

	// ------------------------------------------------------------------ authentication

	private AuthToken authenticate(DdmdMessage request) throws Exception {
		Credentials credentials = (Credentials) request.getBody();
		String ykiho = credentials != null ? credentials.getUserId() : null;
		if (ykiho == null || ykiho.trim().length() == 0) {
			throw new DdmdException(2101, "요양기관기호가 없습니다.");
		}
		Properties users = load(new File(store, "users.properties"));
		String name = users.getProperty(ykiho + ".name", ykiho);
		String sessionId = null;
		if (credentials.getCertificate() != null) {
			X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(credentials.getCertificate()));
			certificate.checkValidity();
			name = users.getProperty(ykiho + ".name", certificate.getSubjectX500Principal().getName(X500Principal.RFC2253));
		} else {
			String cookie = request.getHeader("Cookie");
			if (cookie == null || !cookie.contains("JSESSIONID=")) {
				throw new DdmdException(2102, "인증서나 포털 세션이 없습니다.");
			}
			sessionId = cookie.substring(cookie.indexOf("JSESSIONID=") + "JSESSIONID=".length()).split(";")[0];
		}
		AuthToken token = new AuthToken(new Date(System.currentTimeMillis() + TOKEN_LIFETIME));
		token.setAttribute("eamUgrpCode", users.getProperty(ykiho + ".ugrp", "UGRP000001"));
		token.setAttribute("eamName", name);
		token.setAttribute("ykiho", ykiho);
		if (sessionId != null) {
			token.setAttribute("sessionId", sessionId);
		}
		tokens.put(token.getTokenId(), token);
		return token;
	}

	/**
	 * The institution code the token was issued to.
	 */
	private String checkToken(DdmdMessage request) throws DdmdException {
		String tokenId = request.getHeader(DdmdMessage.DDMD_AUTH_TOKEN_ID);
		AuthToken token = tokenId != null ? tokens.get(tokenId) : null;
		if (token == null || token.isExpired()) {
			throw new DdmdException(2103, "인증 정보가 없거나 만료되었습니다. 다시 인증해 주십시오.");
		}
		return (String) token.getAttribute("ykiho");
	}

	// ------------------------------------------------------------------ claims

	private List<RecpHbrRes> recipientCertificates(RecpHbrReq req) throws Exception {
		Properties names = load(new File(store, "certs/names.properties"));
		List<RecpHbrRes> result = new ArrayList<RecpHbrRes>();
		File[] files = new File(store, "certs").listFiles();
		if (files != null) {
			for (File file : files) {
				String hbrCd = file.getName().endsWith(".der") ? file.getName().substring(0, file.getName().length() - 4) : null;
				if (hbrCd == null || (req.getHbrCd() != null && !req.getHbrCd().equals(hbrCd))) {
					continue;
				}
				RecpHbrRes res = new RecpHbrRes();
				res.setHbrCd(hbrCd);
				res.setCertificate(readCertificate(file));
				res.setYadmNm(names.getProperty(hbrCd, hbrCd));
				result.add(res);
			}
		}
		return result;
	}

	private DmdRef storeClaim(String ykiho, DdmdMessage request) throws Exception {
		DmdDoc doc = (DmdDoc) request.getBody();
		if (!ykiho.equals(doc.getYkiho())) {
			throw new DdmdException(2201, "인증한 요양기관과 청구 요양기관이 다릅니다.");
		}
		if (doc.getDmdFileName() == null || request.getFile(doc.getDmdFileName()) == null) {
			throw new DdmdException(2202, "청구문서 파일이 없습니다.");
		}
		String sigName = doc.getDmdDocId() + "_" + ykiho + ".sig";
		File sig = request.getFiles().remove(sigName);
		if (sig == null) {
			throw new DdmdException(2203, "전자서명 파일이 없습니다.");
		}
		SignedDataInfo signer = provider.openDdmdMessageSignature("SHA256").verify(request, FileUtils.readFileToByteArray(sig));

		File dir = new File(store, "claims/" + FilenameUtils.getName(ykiho) + "/" + FilenameUtils.getName(doc.getDmdDocId()));
		FileUtils.deleteQuietly(dir);
		for (Map.Entry<String, File> entry : request.getFiles().entrySet()) {
			FileUtils.copyFile(entry.getValue(), new File(dir, FilenameUtils.getName(entry.getKey())));
		}
		FileUtils.copyFile(sig, new File(dir, sigName));
		Properties claim = new Properties();
		claim.setProperty("dmdDocId", doc.getDmdDocId());
		claim.setProperty("dmdTpCd", String.valueOf(doc.getDmdTpCd()));
		claim.setProperty("hbrCd", String.valueOf(doc.getHbrCd()));
		claim.setProperty("dmdTtl", String.valueOf(doc.getDmdTtl()));
		claim.setProperty("signer", signer.getX509Certificate().getSubjectX500Principal().getName());
		claim.setProperty("brokerStat", "1");
		save(claim, new File(dir, "claim.properties"));

		DmdRef ref = new DmdRef();
		ref.setDmdDocId(doc.getDmdDocId());
		ref.setYkiho(ykiho);
		ref.setDmdTpCd(doc.getDmdTpCd());
		ref.setBrokerStat(1);
		ref.setTrsmtResult(true);
		return ref;
	}

	// ------------------------------------------------------------------ notices

	private File mailbox(String ykiho) {
		return new File(store, "notices/" + FilenameUtils.getName(ykiho));
	}

	/**
	 * The notices of a mailbox with their state; a file seen for the first time gets an id and state 1.
	 */
	private synchronized List<Properties> notices(String ykiho) throws IOException {
		File box = mailbox(ykiho);
		File stateDir = new File(box, ".state");
		List<Properties> notices = new ArrayList<Properties>();
		File[] files = box.listFiles();
		if (files == null) {
			return notices;
		}
		for (File file : files) {
			if (!file.isFile() || file.getName().endsWith(".properties")) {
				continue;
			}
			File stateFile = new File(stateDir, file.getName() + ".properties");
			Properties state = load(stateFile);
			if (state.getProperty("ntcDocId") == null) {
				state.putAll(load(new File(box, file.getName() + ".properties")));
				state.setProperty("ntcDocId", DocumentUtils.createDocumentId("NTC"));
				state.setProperty("brokerStat", "1");
				state.setProperty("brokerRcvDT", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(file.lastModified())));
				save(state, stateFile);
			}
			state.setProperty("file", file.getPath());
			state.setProperty("stateFile", stateFile.getPath());
			notices.add(state);
		}
		return notices;
	}

	private Properties notice(String ykiho, String ntcDocId) throws IOException, DdmdException {
		for (Properties notice : notices(ykiho)) {
			if (notice.getProperty("ntcDocId").equals(ntcDocId) && !"4".equals(notice.getProperty("brokerStat"))) {
				return notice;
			}
		}
		throw new DdmdException(2301, "사서함에 없는 통보서입니다: " + ntcDocId);
	}

	private NtcDoc toNtcDoc(String ykiho, Properties notice) throws Exception {
		NtcDoc doc = new NtcDoc();
		doc.setNtcDocId(notice.getProperty("ntcDocId"));
		doc.setYkiho(ykiho);
		doc.setHbrCd(notice.getProperty("hbrCd", ""));
		doc.setNtcTtl(notice.getProperty("ntcTtl", new File(notice.getProperty("file")).getName()));
		doc.setDmdTpCd(notice.getProperty("dmdTpCd", "0"));
		doc.setNtcDocCnt(Integer.parseInt(notice.getProperty("ntcDocCnt", "1")));
		doc.setNtcFileLen(new File(notice.getProperty("file")).length());
		doc.setBrokerStat(Integer.parseInt(notice.getProperty("brokerStat")));
		doc.setBrokerRcvDT(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(notice.getProperty("brokerRcvDT")));
		return doc;
	}

	private List<NtcDoc> noticeList(String ykiho, NtcRef filter) throws Exception {
		String from = filter.getBrokerRcvFromDT();
		String to = filter.getBrokerRcvToDT();
		List<NtcDoc> list = new ArrayList<NtcDoc>();
		for (Properties notice : notices(ykiho)) {
			NtcDoc doc = toNtcDoc(ykiho, notice);
			String day = notice.getProperty("brokerRcvDT").substring(0, 10);
			if (doc.getBrokerStat() == 4 || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)
					|| (filter.getBrokerStat() != 0 && filter.getBrokerStat() != doc.getBrokerStat())
					|| (filter.getHbrCd() != null && filter.getHbrCd().length() > 0 && !filter.getHbrCd().equals(doc.getHbrCd()))
					|| (filter.getDmdTpCd() != null && !"-1".equals(filter.getDmdTpCd()) && !filter.getDmdTpCd().equals(doc.getDmdTpCd()))) {
				continue;
			}
			list.add(doc);
		}
		return list;
	}

	/**
	 * The notice enveloped to the km_cert it was asked with, and signed by the relay.
	 */
	private void sendNotice(String ykiho, DdmdMessage request, DdmdMessage response) throws Exception {
		NtcRef ref = (NtcRef) request.getBody();
		Properties notice = notice(ykiho, ref.getNtcDocId());
		String kmCert = request.getHeader("km_cert");
		if (kmCert == null) {
			throw new DdmdException(2302, "암호화용 인증서가 없습니다.");
		}
		NtcDoc doc = toNtcDoc(ykiho, notice);
		String key = DocumentUtils.asFileName(doc.getNtcDocId());
		File out = new File(store, "out/" + UUID.randomUUID() + "/" + key);
		FileUtils.forceMkdir(out.getParentFile());
		EnvelopedDataCipher cipher = provider.openEnvelopedDataCipher();
		cipher.initEncrypt(java.util.Base64.getMimeDecoder().decode(kmCert));
		cipher.process(new File(notice.getProperty("file")), out);
		doc.setNtcFile(key);
		response.addFile(key, out);

		byte[] signedData = provider.openDdmdMessageSignature("SHA256").sign(response, relayKey);
		File sig = new File(out.getParentFile(), doc.getNtcDocId() + "_" + ykiho + ".sig");
		FileUtils.writeByteArrayToFile(sig, signedData);
		response.addFile(sig.getName(), sig);

		setState(notice, 3);
		doc.setBrokerStat(3);
		response.setBody(doc);
	}

	private synchronized void setState(Properties notice, int brokerStat) throws IOException {
		File stateFile = new File(notice.getProperty("stateFile"));
		Properties state = load(stateFile);
		state.setProperty("brokerStat", Integer.toString(brokerStat));
		save(state, stateFile);
	}

	@SuppressWarnings("unchecked")
	private List<NtcRef> updateNoticeStates(Object body) throws Exception {
		List<NtcRef> refs = (List<NtcRef>) body;
		for (NtcRef ref : refs) {
			Integer after = (Integer) ref.getAttribute("ntcStatCd");
			ref.setTrsmtResult(false);
			try {
				Properties notice = notice(ref.getYkiho(), ref.getNtcDocId());
				if (after != null && Integer.parseInt(notice.getProperty("brokerStat")) == ref.getBrokerStat()) {
					setState(notice, after);
					ref.setBrokerStat(after);
					ref.setTrsmtResult(true);
				}
			} catch (DdmdException e) {
				logger.info(e.getMessage());
			}
		}
		return refs;
	}

	// ------------------------------------------------------------------ modules

	private ModUpdRes modules(ModUpdReq req, DdmdMessage withFiles) throws Exception {
		ModUpdRes res = new ModUpdRes();
		File dir = new File(store, "modules");
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (!file.getName().endsWith(".properties")) {
					continue;
				}
				Properties module = load(file);
				String modId = file.getName().substring(0, file.getName().length() - ".properties".length());
				ModUpdInf installed = null;
				if (req.getModUpdInfs() != null) {
					for (ModUpdInf inf : req.getModUpdInfs()) {
						if (modId.equals(inf.getModId())) {
							installed = inf;
						}
					}
				}
				ModUpdInf inf = new ModUpdInf();
				inf.setModId(modId);
				inf.setModTpCd(ModUpdInf.Type.typeOf(module.getProperty("type", "0")).getValue());
				inf.setFndtPth(module.getProperty("location"));
				if ("true".equals(module.getProperty("delete"))) {
					if (installed != null) {
						inf.setModVer(-1);
						res.getModUpdInfs().put(inf, "");
					}
					continue;
				}
				int revision = Integer.parseInt(module.getProperty("revision", "0"));
				if (installed != null && installed.getModVer() >= revision) {
					continue;
				}
				File moduleFile = new File(dir, "files/" + FilenameUtils.getName(module.getProperty("file")));
				inf.setModVer(revision);
				inf.setModUpdDt(new Date(moduleFile.lastModified()));
				inf.setChecksum(DigestUtils.sha256Hex(FileUtils.readFileToByteArray(moduleFile)));
				res.getModUpdInfs().put(inf, moduleFile.getName());
				if (withFiles != null) {
					withFiles.addFile(moduleFile.getName(), moduleFile);
				}
			}
		}
		File center = new File(store, "center.der");
		if (center.isFile()) {
			res.setAttribute("centerCertificate", readCertificate(center));
		}
		return res;
	}

	private void storeModuleResults(ModUpdReq req) throws IOException {
		StringBuilder text = new StringBuilder("ykiho=" + req.getYkiho() + "\nerrRs=" + req.getErrRs() + "\n");
		if (req.getModUpdInfs() != null) {
			for (ModUpdInf inf : req.getModUpdInfs()) {
				text.append(inf.getModId()).append(' ').append(inf.getModVer()).append(" stat=").append(inf.getModUpdStatCd()).append('\n');
			}
		}
		FileUtils.writeStringToFile(new File(store, "modules/results/" + FilenameUtils.getName(req.getYkiho()) + "-"
				+ System.currentTimeMillis() + ".txt"), text.toString(), "UTF-8");
	}

	// ------------------------------------------------------------------ helpers

	private static X509Certificate readCertificate(File file) throws Exception {
		InputStream in = new FileInputStream(file);
		try {
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		} finally {
			in.close();
		}
	}

	private static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		}
		return properties;
	}

	private static void save(Properties properties, File file) throws IOException {
		FileUtils.forceMkdir(file.getParentFile());
		OutputStream out = new FileOutputStream(file);
		try {
			properties.store(out, null);
		} finally {
			out.close();
		}
	}

	/**
	 * The relay's own signing key: a new RSA key with a self-signed certificate each start, the
	 * certificate written to relay-cert.der in the store.
	 */
	private KeyInfo createRelayKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		final KeyPair pair = generator.generateKeyPair();
		X500Name name = new X500Name("CN=Stand-in Relay,O=Stand-in,C=KR");
		Date now = new Date();
		final X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
				name, BigInteger.valueOf(now.getTime()), new Date(now.getTime() - 60000L),
				new Date(now.getTime() + 365L * 24 * 3600 * 1000), name, pair.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
		FileUtils.writeByteArrayToFile(new File(store, "relay-cert.der"), certificate.getEncoded());
		return new KeyInfo() {
			public X509Certificate getX509Certificate() {
				return certificate;
			}

			public PrivateKey getPrivateKey() {
				return pair.getPrivate();
			}
		};
	}

	/**
	 * The resources the converters ask for when the relay runs on its own.
	 */
	public static class Container extends ResourceContainer {
		private final ObjectXmlConverter converter = new Base64EncodedObjectXmlConverter();
		private ChecksumResolver checksumResolver;

		@SuppressWarnings("unchecked")
		@Override
		public synchronized <T> T getObject(Class<? extends T> type) {
			if (type == ObjectXmlConverter.class) {
				return (T) converter;
			}
			if (type == ChecksumResolver.class) {
				if (checksumResolver == null) {
					try {
						SecurityProviderDigestChecksumResolver resolver = new SecurityProviderDigestChecksumResolver();
						resolver.setSecurityProvider(SecurityProviderFactory.getSecurityProvider(new Properties()));
						resolver.setDigestAlgorithm("SHA256");
						resolver.init();
						checksumResolver = resolver;
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
				return (T) checksumResolver;
			}
			return null;
		}

		@Override
		public <T> T getObject(String name, Class<? extends T> type) {
			return getObject(type);
		}

		@Override
		protected void engineClose() {
		}
	}
}
