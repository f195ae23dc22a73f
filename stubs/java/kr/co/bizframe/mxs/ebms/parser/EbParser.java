// Stand-in for the engine's ebXML parser (not the maker's code): reads the multipart/related
// stream written by EbMessage, keeps each payload as a file in the engine storage.
package kr.co.bizframe.mxs.ebms.parser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.bizframe.mxs.MxsEngine;
import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.ebms.EbConstants;
import kr.co.bizframe.mxs.ebms.EbException;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.soap.MimeHeaders;
import kr.co.bizframe.mxs.soap.PayloadContainer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class EbParser {

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

	public EbMessage createMessage(MimeHeaders headers, InputStream input) throws MxsException, IOException {
		String contentType = headers.getHeader("Content-Type");
		Matcher m = contentType != null ? BOUNDARY.matcher(contentType) : null;
		if (m == null || !m.find()) {
			throw new EbException(1620, "not a multipart ebXML message: " + contentType);
		}
		byte[] delimiter = ("\r\n--" + m.group(1)).getBytes("ISO-8859-1");
		InputStream in = new BufferedInputStream(input);

		// preamble up to the first boundary line
		String first = "--" + m.group(1);
		String line;
		while ((line = readLine(in)) != null && !line.equals(first)) {
		}
		if (line == null) {
			throw new EbException(1620, "empty ebXML message");
		}

		Document envelope = null;
		Map<String, File> parts = new HashMap<String, File>();
		File storage = MxsEngine.getInstance().getStorageDirectory();
		while (true) {
			Map<String, String> partHeaders = new HashMap<String, String>();
			while ((line = readLine(in)) != null && line.length() > 0) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					partHeaders.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
				}
			}
			String contentId = partHeaders.get("content-id");
			contentId = contentId != null ? contentId.replaceAll("[<>]", "") : "";
			if (envelope == null) {
				ByteArrayOutputStream xml = new ByteArrayOutputStream();
				readPart(in, xml, delimiter);
				try {
					envelope = new SAXBuilder().build(new java.io.ByteArrayInputStream(xml.toByteArray()));
				} catch (Exception e) {
					throw new EbException(1620, "bad SOAP envelope", e);
				}
			} else {
				File file = File.createTempFile("part-", ".dat", storage);
				OutputStream out = new FileOutputStream(file);
				try {
					readPart(in, out, delimiter);
				} finally {
					out.close();
				}
				parts.put(contentId, file);
			}
			int a = in.read();
			int b = in.read();
			if (a == '-' && b == '-') {
				break;
			}
			if (a != '\r' || b != '\n') {
				throw new EbException(1620, "truncated ebXML message");
			}
		}
		return toMessage(envelope, parts);
	}

	@SuppressWarnings("unchecked")
	private EbMessage toMessage(Document document, Map<String, File> parts) throws MxsException {
		Element root = document.getRootElement();
		Element header = root.getChild("Header", EbMessage.SOAP);
		Element mh = header != null ? header.getChild("MessageHeader", EbMessage.EB) : null;
		if (mh == null) {
			throw new EbException(1620, "no eb:MessageHeader");
		}
		EbClientMessage values = new EbClientMessage();
		Element from = mh.getChild("From", EbMessage.EB).getChild("PartyId", EbMessage.EB);
		Element to = mh.getChild("To", EbMessage.EB).getChild("PartyId", EbMessage.EB);
		values.setFromPartyId(from.getText());
		values.setFromPartyIdType(from.getAttributeValue("type", EbMessage.EB));
		values.setToPartyId(to.getText());
		values.setToPartyIdType(to.getAttributeValue("type", EbMessage.EB));
		values.setCpaId(mh.getChildText("CPAId", EbMessage.EB));
		values.setConversationId(mh.getChildText("ConversationId", EbMessage.EB));
		values.setService(mh.getChildText("Service", EbMessage.EB));
		values.setAction(mh.getChildText("Action", EbMessage.EB));
		Element data = mh.getChild("MessageData", EbMessage.EB);
		values.setMessageId(data.getChildText("MessageId", EbMessage.EB));
		values.setRefToMessageId(data.getChildText("RefToMessageId", EbMessage.EB));
		for (Element child : (List<Element>) mh.getChildren()) {
			if (EbMessage.EB.equals(child.getNamespace())) {
				continue;
			}
			if (EbMessage.MXS.equals(child.getNamespace()) && "Extension".equals(child.getName())) {
				values.putExtension(child.getAttributeValue("name", EbMessage.MXS), child.getText());
			} else {
				values.addAnyChildOfMessageHeader((Element) child.clone());
			}
		}

		EbMessage message = new EbMessage(values);
		Element sync = header.getChild("SyncReply", EbMessage.EB);
		if (sync != null) {
			String mode = sync.getAttributeValue("mode", EbMessage.MXS);
			for (int i = 0; i < EbConstants._dcMcSyncReplyModeString.length; i++) {
				if (EbConstants._dcMcSyncReplyModeString[i].equals(mode)) {
					message.setSyncReplyMode(i);
				}
			}
		}
		Element body = root.getChild("Body", EbMessage.SOAP);
		Element manifest = body != null ? body.getChild("Manifest", EbMessage.EB) : null;
		if (manifest != null) {
			for (Element ref : (List<Element>) manifest.getChildren("Reference", EbMessage.EB)) {
				String href = ref.getAttributeValue("href", EbMessage.XLINK);
				String contentId = href != null && href.startsWith("cid:") ? href.substring(4) : href;
				File file = parts.get(contentId);
				if (file == null) {
					throw new EbException(1620, "missing payload part " + href);
				}
				PayloadContainer pc = new PayloadContainer();
				pc.setContentId(contentId);
				pc.setObid(ref.getAttributeValue("id", EbMessage.EB));
				pc.setOriFilename(ref.getAttributeValue("filename", EbMessage.MXS));
				pc.setDescription(ref.getChildText("Description", EbMessage.EB));
				pc.setContentPath(file.getPath());
				message.getPayloadContainers().add(pc);
			}
		}
		return message;
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			if (b == '\n') {
				break;
			}
			if (b != '\r') {
				line.write(b);
			}
		}
		if (b == -1 && line.size() == 0) {
			return null;
		}
		return line.toString("ISO-8859-1");
	}

	/**
	 * Copies the part body up to (not including) the delimiter "\r\n--boundary", which is consumed.
	 */
	private static void readPart(InputStream in, OutputStream out, byte[] delimiter) throws IOException {
		int matched = 0;
		int b;
		while ((b = in.read()) != -1) {
			if (b == delimiter[matched]) {
				matched++;
				if (matched == delimiter.length) {
					return;
				}
				continue;
			}
			if (matched > 0) {
				out.write(delimiter, 0, matched);
				matched = 0;
				if (b == delimiter[0]) {
					matched = 1;
					continue;
				}
			}
			out.write(b);
		}
		throw new IOException("ebXML part not terminated");
	}
}
