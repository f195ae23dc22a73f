// Stand-in for the ebXML messaging engine (not the maker's code). sendMessage turns an
// EbClientMessage into an ebXML message, finds the receiver's endpoint in the CPA file, runs the
// configured signature plug-in (mxs.signature.class) and sends through the configured sender plug-in
// (mxs.sender.class), then turns the synchronous reply back into an EbClientMessage whose payloads
// are files in the engine storage (mxs.file.storage). receiveMessage is the receiving side (used by
// the stand-in relay): parse, verify, run the preprocessor plug-in (mxs.preprocessor.class).
// No part records are kept: nothing reads them back, so updateObject accepts a change and drops it.
// The system property mxs.cpa.endpoint, when set, replaces the CPA endpoint (for a relay on another
// local port).
package kr.co.bizframe.mxs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.UUID;

import kr.co.bizframe.mxs.ebms.EbException;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientPayload;
import kr.co.bizframe.mxs.ebms.parser.EbParser;
import kr.co.bizframe.mxs.plugins.MxsPlugin;
import kr.co.bizframe.mxs.security.MxsSecurityConfig;
import kr.co.bizframe.mxs.security.MxsSignature;
import kr.co.bizframe.mxs.soap.MimeHeaders;
import kr.co.bizframe.mxs.soap.PayloadContainer;
import kr.co.bizframe.mxs.soap.SOAPMessage;
import kr.co.bizframe.mxs.transport.http.MxsSender;
import kr.co.bizframe.util.ServerProperties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class MxsEngine {

	private static final MxsEngine instance = new MxsEngine();

	public static MxsEngine getInstance() {
		return instance;
	}

	public File getStorageDirectory() throws IOException {
		String path = ServerProperties.getInstance().getProperty("mxs.file.storage");
		File dir;
		if (path == null) {
			dir = new File(System.getProperty("java.io.tmpdir"), "mxs-storage");
		} else {
			dir = new File(path);
			if (!dir.isAbsolute()) {
				dir = new File(System.getProperty("client.home", System.getProperty("user.dir")), path);
			}
		}
		FileUtils.forceMkdir(dir);
		return dir;
	}

	public Object sendMessage(Object message, int flag) throws MxsException {
		EbClientMessage request = (EbClientMessage) message;
		String destUri = findEndpoint(request);
		EbMessage ebRequest = createMessage(request);

		MxsSender sender = (MxsSender) plugin("mxs.sender.class", MxsSender.class.getName());
		int timeout = Integer.parseInt(ServerProperties.getInstance().getProperty("mxs.http.timeout", "180000"));
		int authType = destUri.startsWith("https") ? 1 : 0;
		SOAPMessage reply = sender.sendMessage(destUri, ebRequest, timeout, authType);
		if (reply == null) {
			throw new EbException(1620, "No synchronous reply from " + destUri);
		}
		verify(reply);
		return toClientMessage((EbMessage) reply);
	}

	/**
	 * Receiving side: parse, verify the signature, run the preprocessor, give the client view.
	 */
	public EbClientMessage receiveMessage(MimeHeaders headers, InputStream in) throws MxsException, IOException {
		EbMessage message = new EbParser().createMessage(headers, in);
		verify(message);
		String preprocessor = ServerProperties.getInstance().getProperty("mxs.preprocessor.class");
		if (preprocessor != null) {
			((MxsPlugin) plugin("mxs.preprocessor.class", preprocessor)).execute(message);
		}
		return toClientMessage(message);
	}

	/**
	 * Builds the ebXML message (payload sources stored or referenced as files) and signs it.
	 */
	public EbMessage createMessage(EbClientMessage client) throws MxsException {
		EbMessage message = new EbMessage(client);
		int n = 0;
		try {
			for (EbClientPayload payload : client.getPayloads()) {
				PayloadContainer pc = new PayloadContainer();
				pc.setObid(UUID.randomUUID().toString());
				pc.setContentId("payload-" + (++n));
				pc.setOriFilename(payload.getOriFilename());
				pc.setDescription(payload.getDescription());
				if (payload.getSourcePath() != null) {
					pc.setContentPath(payload.getSourcePath());
				} else {
					File file = File.createTempFile("part-", ".dat", getStorageDirectory());
					InputStream in = payload.getSourceStream();
					OutputStream out = new FileOutputStream(file);
					try {
						if (in != null) {
							IOUtils.copyLarge(in, out);
						}
					} finally {
						out.close();
					}
					pc.setContentPath(file.getPath());
				}
				message.getPayloadContainers().add(pc);
			}
		} catch (IOException e) {
			throw new EbException(1302, "payload could not be stored", e);
		}
		MxsSignature signature = (MxsSignature) optionalPlugin("mxs.signature.class");
		if (signature != null && !signature.sign(message, new MxsSecurityConfig())) {
			throw new EbException(1302, "message signing failed");
		}
		return message;
	}

	private void verify(SOAPMessage message) throws MxsException {
		MxsSignature signature = (MxsSignature) optionalPlugin("mxs.signature.class");
		if (signature != null && !signature.verify(message, new MxsSecurityConfig())) {
			throw new EbException(1302, "message signature verification failed");
		}
	}

	private EbClientMessage toClientMessage(EbMessage message) {
		EbClientMessage values = message.getHeader();
		EbClientMessage client = new EbClientMessage();
		client.setMessageId(values.getMessageId());
		client.setRefToMessageId(values.getRefToMessageId());
		client.setFromPartyId(values.getFromPartyId());
		client.setFromPartyIdType(values.getFromPartyIdType());
		client.setToPartyId(values.getToPartyId());
		client.setToPartyIdType(values.getToPartyIdType());
		client.setCpaId(values.getCpaId());
		client.setConversationId(values.getConversationId());
		client.setService(values.getService());
		client.setAction(values.getAction());
		client.getExtensions().putAll(values.getExtensions());
		for (Element child : values.getAnyChildOfMessageHeaders().values()) {
			client.addAnyChildOfMessageHeader(child);
		}
		for (PayloadContainer pc : message.getPayloadContainers()) {
			EbClientPayload payload = new EbClientPayload();
			payload.setOriFilename(pc.getOriFilename());
			payload.addDescription(pc.getDescription());
			payload.setPartFilePath(pc.getContentPath());
			payload.putExtension("payload_obid", pc.getObid());
			client.addPayload(payload);
		}
		return client;
	}

	public void updateObject(String table, String obid, String column, String value, int flag) {
		// no part records are kept
	}

	public void setSSL() throws MxsException {
		// the JDK's default SSL settings are used
	}

	/**
	 * The receiver's endpoint named in the CPA. A CPA name that is no readable file (inside a jar,
	 * or an undecoded URL path) is looked up on the class path by its file name.
	 */
	@SuppressWarnings("unchecked")
	private String findEndpoint(EbClientMessage message) throws MxsException {
		String uri = null;
		try {
			File file = new File(message.getCpaFileName());
			Document cpa;
			if (file.isFile()) {
				cpa = new SAXBuilder().build(file);
			} else {
				InputStream in = MxsEngine.class.getClassLoader().getResourceAsStream(file.getName());
				if (in == null) {
					throw new IOException("not found");
				}
				try {
					cpa = new SAXBuilder().build(in);
				} finally {
					in.close();
				}
			}
			for (Iterator<Object> it = cpa.getDescendants(); uri == null && it.hasNext();) {
				Object node = it.next();
				if (node instanceof Element && "Endpoint".equals(((Element) node).getName())) {
					Element endpoint = (Element) node;
					uri = endpoint.getAttributeValue("uri", endpoint.getNamespace());
				}
			}
		} catch (Exception e) {
			throw new EbException(1621, "CPA could not be read: " + message.getCpaFileName(), e);
		}
		if (uri == null) {
			throw new EbException(1621, "no Endpoint in CPA " + message.getCpaFileName());
		}
		return System.getProperty("mxs.cpa.endpoint", uri);
	}

	private Object optionalPlugin(String key) throws MxsException {
		String className = ServerProperties.getInstance().getProperty(key);
		return className != null ? plugin(key, className) : null;
	}

	private Object plugin(String key, String defaultClassName) throws MxsException {
		String className = ServerProperties.getInstance().getProperty(key, defaultClassName);
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			if (cl == null) {
				cl = MxsEngine.class.getClassLoader();
			}
			return Class.forName(className.trim(), true, cl).newInstance();
		} catch (Exception e) {
			throw new MxsException("plug-in " + key + "=" + className + " could not be created", e);
		}
	}
}
