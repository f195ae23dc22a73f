// Stand-in for the engine's client-side ebXML message (not the maker's code): the MessageHeader
// values, extensions, extra MessageHeader children and payloads.
package kr.co.bizframe.mxs.ebms.msi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom.Element;

public class EbClientMessage {

	private String cpaFileName;
	private final Map<String, String> namespaces = new LinkedHashMap<String, String>();
	private String messageId;
	private String refToMessageId;
	private String fromPartyId;
	private String toPartyId;
	private String fromPartyIdType;
	private String toPartyIdType;
	private String cpaId;
	private String conversationId;
	private String action;
	private String service;
	private final Map<String, Object> extensions = new LinkedHashMap<String, Object>();
	private final Map<String, Element> anyChildOfMessageHeaders = new LinkedHashMap<String, Element>();
	private final ArrayList<EbClientPayload> payloads = new ArrayList<EbClientPayload>();

	public void setCpaFileName(String cpaFileName) {
		this.cpaFileName = cpaFileName;
	}

	public String getCpaFileName() {
		return cpaFileName;
	}

	public void addNamespace(String prefix, String uri) {
		namespaces.put(prefix, uri);
	}

	public Map<String, String> getNamespaces() {
		return namespaces;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setRefToMessageId(String refToMessageId) {
		this.refToMessageId = refToMessageId;
	}

	public String getRefToMessageId() {
		return refToMessageId;
	}

	@Deprecated
	public void setFromPartyId(String fromPartyId) {
		this.fromPartyId = fromPartyId;
	}

	public String getFromPartyId() {
		return fromPartyId;
	}

	@Deprecated
	public void setToPartyId(String toPartyId) {
		this.toPartyId = toPartyId;
	}

	public String getToPartyId() {
		return toPartyId;
	}

	@Deprecated
	public void setFromPartyIdType(String fromPartyIdType) {
		this.fromPartyIdType = fromPartyIdType;
	}

	public String getFromPartyIdType() {
		return fromPartyIdType;
	}

	@Deprecated
	public void setToPartyIdType(String toPartyIdType) {
		this.toPartyIdType = toPartyIdType;
	}

	public String getToPartyIdType() {
		return toPartyIdType;
	}

	public void setCpaId(String cpaId) {
		this.cpaId = cpaId;
	}

	public String getCpaId() {
		return cpaId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getService() {
		return service;
	}

	public void putExtension(String name, Object value) {
		extensions.put(name, value);
	}

	public Map<String, Object> getExtensions() {
		return extensions;
	}

	public void addAnyChildOfMessageHeader(Element element) {
		anyChildOfMessageHeaders.put(element.getQualifiedName() + "#" + anyChildOfMessageHeaders.size(), element);
	}

	public Map<String, Element> getAnyChildOfMessageHeaders() {
		return anyChildOfMessageHeaders;
	}

	public void addPayload(EbClientPayload payload) {
		payloads.add(payload);
	}

	public ArrayList<EbClientPayload> getPayloads() {
		return payloads;
	}
}
