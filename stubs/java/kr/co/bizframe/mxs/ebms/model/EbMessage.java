// Stand-in for the engine's ebXML message (not the maker's code): SOAP 1.1 with attachments. The
// SOAP part carries eb:MessageHeader (parties, CPA id, conversation, service, action, ids, the
// extensions as mxs:Extension and any extra children) and eb:Manifest (one eb:Reference per payload
// with its description and original file name); each payload follows as a MIME part.
package kr.co.bizframe.mxs.ebms.model;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;

import kr.co.bizframe.mxs.ebms.EbConstants;
import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.soap.PayloadContainer;
import kr.co.bizframe.mxs.soap.SOAPMessage;

import org.apache.commons.io.IOUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class EbMessage extends SOAPMessage {

	public static final Namespace SOAP = Namespace.getNamespace("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
	public static final Namespace EB = Namespace.getNamespace("eb", "http://www.oasis-open.org/committees/ebxml-msg/schema/msg-header-2_0.xsd");
	public static final Namespace XLINK = Namespace.getNamespace("xlink", "http://www.w3.org/1999/xlink");
	public static final Namespace MXS = Namespace.getNamespace("mxs", "urn:standin:mxs");

	private final EbClientMessage header;
	private final String boundary = "MIMEBoundary_" + UUID.randomUUID().toString().replace("-", "");
	private int syncReplyMode = EbConstants.SYNC_REPLY_SIGNALS_AND_RESPONSE;

	public EbMessage(EbClientMessage header) {
		this.header = header;
	}

	/**
	 * The MessageHeader values (its payload list is not used; the parts are the payload containers).
	 */
	public EbClientMessage getHeader() {
		return header;
	}

	public double getSOAPVersion() {
		return 1.1;
	}

	public String getContentType() {
		return "multipart/related; type=\"text/xml\"; boundary=\"" + boundary + "\"; start=\"<soap-part>\"";
	}

	public boolean isSyncReply() {
		return syncReplyMode != EbConstants.SYNC_REPLY_NONE;
	}

	public int getSyncReplyMode() {
		return syncReplyMode;
	}

	public void setSyncReplyMode(int syncReplyMode) {
		this.syncReplyMode = syncReplyMode;
	}

	public Document toEnvelope() {
		Element envelope = new Element("Envelope", SOAP);
		envelope.addNamespaceDeclaration(EB);
		envelope.addNamespaceDeclaration(XLINK);
		envelope.addNamespaceDeclaration(MXS);
		for (Map.Entry<String, String> ns : header.getNamespaces().entrySet()) {
			envelope.addNamespaceDeclaration(Namespace.getNamespace(ns.getKey(), ns.getValue()));
		}
		Element soapHeader = new Element("Header", SOAP);
		envelope.addContent(soapHeader);

		Element mh = new Element("MessageHeader", EB);
		mh.setAttribute("mustUnderstand", "1", SOAP);
		mh.setAttribute("version", "2.0", EB);
		soapHeader.addContent(mh);
		mh.addContent(party("From", header.getFromPartyId(), header.getFromPartyIdType()));
		mh.addContent(party("To", header.getToPartyId(), header.getToPartyIdType()));
		mh.addContent(text("CPAId", header.getCpaId()));
		mh.addContent(text("ConversationId", header.getConversationId()));
		mh.addContent(text("Service", header.getService()));
		mh.addContent(text("Action", header.getAction()));
		Element data = new Element("MessageData", EB);
		data.addContent(text("MessageId", header.getMessageId()));
		if (header.getRefToMessageId() != null) {
			data.addContent(text("RefToMessageId", header.getRefToMessageId()));
		}
		mh.addContent(data);
		for (Map.Entry<String, Object> extension : header.getExtensions().entrySet()) {
			if (extension.getValue() != null) {
				Element e = new Element("Extension", MXS);
				e.setAttribute("name", extension.getKey(), MXS);
				e.setText(extension.getValue().toString());
				mh.addContent(e);
			}
		}
		for (Element child : header.getAnyChildOfMessageHeaders().values()) {
			mh.addContent((Element) child.clone());
		}
		Element sync = new Element("SyncReply", EB);
		sync.setAttribute("mode", EbConstants._dcMcSyncReplyModeString[syncReplyMode], MXS);
		soapHeader.addContent(sync);

		Element body = new Element("Body", SOAP);
		envelope.addContent(body);
		Element manifest = new Element("Manifest", EB);
		body.addContent(manifest);
		for (PayloadContainer pc : getPayloadContainers()) {
			Element ref = new Element("Reference", EB);
			ref.setAttribute("href", "cid:" + pc.getContentId(), XLINK);
			ref.setAttribute("id", pc.getObid(), EB);
			if (pc.getOriFilename() != null) {
				ref.setAttribute("filename", pc.getOriFilename(), MXS);
			}
			if (pc.getDescription() != null) {
				Element description = text("Description", pc.getDescription());
				description.setAttribute("lang", "ko", Namespace.XML_NAMESPACE);
				ref.addContent(description);
			}
			manifest.addContent(ref);
		}
		return new Document(envelope);
	}

	private static Element text(String name, String value) {
		Element e = new Element(name, EB);
		e.setText(value != null ? value : "");
		return e;
	}

	private static Element party(String name, String id, String type) {
		Element e = new Element(name, EB);
		Element partyId = text("PartyId", id);
		if (type != null) {
			partyId.setAttribute("type", type, EB);
		}
		e.addContent(partyId);
		return e;
	}

	public void writeTo(OutputStream out) throws IOException {
		String crlf = "\r\n";
		out.write(("--" + boundary + crlf + "Content-Type: text/xml; charset=UTF-8" + crlf + "Content-ID: <soap-part>" + crlf + crlf)
				.getBytes("ISO-8859-1"));
		new XMLOutputter(Format.getRawFormat().setEncoding("UTF-8")).output(toEnvelope(), out);
		for (PayloadContainer pc : getPayloadContainers()) {
			out.write((crlf + "--" + boundary + crlf + "Content-Type: application/octet-stream" + crlf + "Content-ID: <"
					+ pc.getContentId() + ">" + crlf + crlf).getBytes("ISO-8859-1"));
			InputStream in = new FileInputStream(pc.getContentPath());
			try {
				IOUtils.copyLarge(in, out);
			} finally {
				in.close();
			}
		}
		out.write((crlf + "--" + boundary + "--" + crlf).getBytes("ISO-8859-1"));
		out.flush();
	}
}
