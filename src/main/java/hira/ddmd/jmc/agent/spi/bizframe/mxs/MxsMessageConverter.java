/*
 * Converts between the application's DdmdMessage and the engine's EbClientMessage. A request uses
 * fixed party, CPA, service and action values. It copies the message and correlation ids, turns
 * DDMD headers into extensions, and puts the body in the message header section as one XML element
 * from the shared ObjectXmlConverter. Attached files become payloads. A response swaps the parties
 * of the given request and uses the response action. toDdmdMessage reverses this: it reads the
 * first header element, filters extensions into headers and restores payloads as files.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.ResourceContainer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import kr.co.bizframe.mxs.ebms.msi.EbClientMessage;
import kr.co.bizframe.mxs.ebms.msi.EbClientPayload;

import org.apache.log4j.Logger;
import org.jdom.Element;

public abstract class MxsMessageConverter {
	private static final Logger logger = Logger.getLogger(MxsMessageConverter.class);
	
	/**
	 * These constants are written into the header of every request and response; conversation ids
	 * also start with CPA_ID.
	 */
	public static final String CPA_ID = "DDMD_process";
	public static final String SENDER_PARTY_ID = "업무 요청 시스템";
	public static final String RECEIVER_PARTY_ID = "건강보험심사평가원 중계 시스템";
	public static final String PARTY_ID_TYPE = "*";
	public static final String SERVICE_NAME = "DDMD_Messaging_Service";
	public static final String REQUEST_ACTION_NAME = "DDMD_Message_Request";
	public static final String RESPONSE_ACTION_NAME = "DDMD_Message_Response";
	
	private static String getCpaFileName() {
		URL url = MxsMessageConverter.class.getClassLoader().getResource("CPA_for_DDMD.xml");
		if (logger.isDebugEnabled()) {
			logger.debug("CPA 파일 위치: " + url);
		}
		
		try {
			// toURI decodes escapes such as %20, so a path with spaces resolves. If the URL cannot
			// become a file URI, the raw getFile string is used instead.
			return new File(url.toURI()).getPath();
		}
		catch (Exception e) {
			return new File(url.getFile()).getPath();
		}
	}
	
	/**
	 * DDMD 메시지를 전자전송 메시지 객체로 변환합니다.
	 */
	@SuppressWarnings("deprecation")
	public static EbClientMessage createRequestEbClientMessage(DdmdMessage ddmdMessage, AttachmentReferenceDdmdObject attachmentReferenceDdmdObject, boolean resumableAttachmentEnable) throws DdmdException {
		EbClientMessage request = new EbClientMessage();
		request.setCpaFileName(getCpaFileName());
		request.addNamespace("ddmd", "http://www.hira.or.kr/ddmd");           // 사용자 정의 네임스페이스를 지정할 수 있습니다.
		
		// 전자전송 메시지 아이디 및 메시지 참조 아이디를 설정합니다.
		request.setMessageId(ddmdMessage.getMessageId());
		String correlationId = ddmdMessage.getCorrelationId();
		// RefToMessageId is set only when a correlation id exists.
		if (correlationId != null) {
			request.setRefToMessageId(correlationId);
		}
		
		request.setFromPartyId(SENDER_PARTY_ID);
		request.setToPartyId(RECEIVER_PARTY_ID);
		request.setFromPartyIdType(PARTY_ID_TYPE);
		request.setToPartyIdType(PARTY_ID_TYPE);
		request.setCpaId(CPA_ID);                                             // 전송하고자 하는 시스템에 맞는 CPA 식별자로 변경합니다.
		request.setConversationId(createConversationId());
		request.setAction(REQUEST_ACTION_NAME);
		request.setService(SERVICE_NAME);
		
		// DDMD 메시지 아이디 설정
		request.putExtension("ddmd-message-id", ddmdMessage.getMessageId());
		
		// DDMD 메시지 HTTP 헤더를 전송
		Enumeration<String> headerNames = ddmdMessage.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String name = headerNames.nextElement();
			String header = ddmdMessage.getHeader(name);
			// Each DDMD header is sent as an extension of the same name. On receipt, toDdmdMessage
			// turns String extensions back into headers.
			request.putExtension(name, header);
		}
		
		// 재전송 설정 여부를 설정합니다.
		request.putExtension("resumable-attachment-enable", resumableAttachmentEnable ? "true" : "false");
		
		// DDMD 메시지 본문을 전송
		Object body = ddmdMessage.getBody();
		
		// A null body adds no element, and toDdmdMessage on the other side then yields a null
		// body.
		if (body != null) {
			ObjectXmlConverter converter = ResourceContainer.getInstance().getObject(ObjectXmlConverter.class);
			Element element = converter.toElement(body);
			try {
				request.addAnyChildOfMessageHeader(element);                    // 메시지 헤더 섹션에 데이터를 추가합니다.
			}
			catch(Exception e) {
				throw new DdmdException(6101, "올바르지 않은 데이터입니다.", e);
			}
		}
		
		// 첨부 파일을 페이로드 객체로 변환합니다.
		for (Map.Entry<String, File> entry : ddmdMessage.getFiles().entrySet()) {
			String filename = entry.getKey();
			File file = entry.getValue();			
			EbClientPayload payload = null;

			try {
				// A stored reference is used only in resumable mode and when a reference object
				// was given.
				if (resumableAttachmentEnable && (attachmentReferenceDdmdObject != null)) {
					// 이전에 성공한 메시지인지 확인하고, 성공한 메시지라면 첨부 파일의 본문을 제거하고,
					// 기존 성공했던 첨부파일의 참조를 페이로드 설명(description) 문자열로 전달합니다.
					String reference = attachmentReferenceDdmdObject.getAttachmentReference(filename);
					if (reference != null) {
						logger.trace(file + " attached as description");
						
						payload = new EbClientPayload();
						// An empty source sends no file bytes; the earlier reference travels in
						// the description instead.
						payload.setSource(new ByteArrayInputStream(new byte[0]));
						payload.setOriFilename(filename);
						payload.addDescription(reference);
					}
				}
				
				// Three cases reach this point: resumable mode is off, no reference object was
				// given, or no reference is stored for this filename. In each, the file itself is
				// sent.
				if (payload == null) {
					// 참조가 없다면 그냥 바이너리 형태로 전달합니다.
					logger.trace(file + " attached as binary");
					
					payload = new EbClientPayload();
					payload.setOriFilename(filename);
					payload.setSource(file.getAbsolutePath());   // 파일 패스를 전달함
				}
			}
			catch(Exception e) {
				// A failure while building any payload stops the conversion with code 6100, naming
				// the file.
				throw new DdmdException(6100, "올바르지 않은 첨부 정보입니다. " + file, e);
			}
			
			request.addPayload(payload);
		}
		
		return request;
	}

	/**
	 * DDMD 메시지를 전자전송 메시지 객체로 변환합니다.
	 */
	@SuppressWarnings("deprecation")
	public static EbClientMessage createResponseEbClientMessage(EbClientMessage request, DdmdMessage ddmdMessage, boolean resumableAttachmentEnable) throws DdmdException {
		EbClientMessage response = new EbClientMessage();
		response.addNamespace("ddmd", "http://www.hira.or.kr/ddmd");           // 사용자 정의 네임스페이스를 지정할 수 있습니다.
		
		// 전자전송 메시지 아이디 및 메시지 참조 아이디를 설정합니다.
		response.setMessageId(ddmdMessage.getMessageId());
		String correlationId = ddmdMessage.getCorrelationId();
		if (correlationId != null) {
			response.setRefToMessageId(correlationId);
		}
		
		// The response's sender is the request's receiver and the reverse, so a reply goes back to
		// the party that sent the request.
		response.setFromPartyId(request.getToPartyId());
		response.setToPartyId(request.getFromPartyId());
		response.setFromPartyIdType(PARTY_ID_TYPE);
		response.setToPartyIdType(PARTY_ID_TYPE);
		response.setCpaId(CPA_ID);                                             // 전송하고자 하는 시스템에 맞는 CPA 식별자로 변경합니다.
		response.setConversationId(createConversationId());
		response.setAction(RESPONSE_ACTION_NAME);
		response.setService(SERVICE_NAME);
		
		// DDMD 메시지 아이디 설정
		response.putExtension("ddmd-message-id", ddmdMessage.getMessageId());
		// Unlike the request, the response also carries the correlation id as an extension;
		// toDdmdMessage filters out both id extensions.
		response.putExtension("ddmd-correlation-id", ddmdMessage.getCorrelationId());
		
		// DDMD 메시지 HTTP 헤더를 전송
		Enumeration<String> headerNames = ddmdMessage.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String name = headerNames.nextElement();
			String header = ddmdMessage.getHeader(name);
			response.putExtension(name, header);
		}
		
		// DDMD 메시지 본문을 전송
		Object body = ddmdMessage.getBody();
		if (body != null) {
			ObjectXmlConverter converter = ResourceContainer.getInstance().getObject(ObjectXmlConverter.class);
			Element element = converter.toElement(body);
			try {
				response.addAnyChildOfMessageHeader(element);                    // 메시지 헤더 섹션에 데이터를 추가합니다.
			}
			catch(Exception e) {
				throw new DdmdException(6101, "올바르지 않은 데이터입니다.", e);
			}
		}
		
		// 첨부 파일을 페이로드 객체로 변환합니다.
		for (Map.Entry<String, File> entry : ddmdMessage.getFiles().entrySet()) {
			String filename = entry.getKey();
			File file = entry.getValue();			
			EbClientPayload payload = new EbClientPayload();
			
			try {
				// In resumable mode every response file is sent without content, as its canonical
				// path in the description. getCanonicalPath can throw IOException, which becomes
				// code 6100.
				if (resumableAttachmentEnable) {
					// 재전송 모드에서는 첨부 파일의 본문을 제거하고,
					// 파일의 경로를 페이로드 설명(description) 문자열로 전달합니다.
					logger.trace(file + " attached as description");
					payload.setSource(new ByteArrayInputStream(new byte[0]));
					payload.setOriFilename(filename);
					payload.addDescription(file.getCanonicalPath());
				}
				else {
					// 재전송을 하지 않는 모드로 그냥 바이너리 형태로 전달합니다.
					logger.trace(file + " attached as binary");
					payload.setOriFilename(filename);
					payload.setSource(file.getAbsolutePath());   // 파일 패스를 전달함
				}
			}
			catch(Exception e) {
				throw new DdmdException(6100, "올바르지 않은 첨부 정보입니다. " + file, e);
			}
			
			response.addPayload(payload);
		}
		
		return response;
	}
	
	/**
	 * 전자전송 메시지 객체를 DDMD 메시지로 변환합니다.
	 */
	public static DdmdMessage toDdmdMessage(EbClientMessage ebMessage) throws DdmdException {
		Object body = null;
		
		// 본문을 추출합니다.
		Collection messageHeaders = ebMessage.getAnyChildOfMessageHeaders().values();
		// Only the first element of the header children becomes the body; any others are ignored.
		if (messageHeaders.size() != 0) {
			Element element = (Element) messageHeaders.iterator().next();
			ObjectXmlConverter converter = ResourceContainer.getInstance().getObject(ObjectXmlConverter.class);
			body = converter.fromElement(element);
		}
		
		// DDMD 메시지를 생성합니다.
		DdmdMessage ddmdMessage = new DdmdMessage(ebMessage.getMessageId(), ebMessage.getRefToMessageId());
		ddmdMessage.setBody(body);
		
		// 메시지의 HTTP 헤더를 추출합니다.
		Iterator<Map.Entry<String,Object>> it = ebMessage.getExtensions().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			String name = entry.getKey();
			Object value = entry.getValue();
			
			// Transport and engine names are dropped regardless of case. For example, Content-Type
			// and Host are excluded, while a custom header such as X-Trace-Id is kept.
			if (!"FromRole".equalsIgnoreCase(name) &&
					!"content-type".equalsIgnoreCase(name) &&
					!"servicetype".equalsIgnoreCase(name) &&
					!"host".equalsIgnoreCase(name) &&
					!"soapaction".equalsIgnoreCase(name) &&
					!"mxsId".equalsIgnoreCase(name) &&
					!"content-length".equalsIgnoreCase(name) &&
					!"message_obid".equalsIgnoreCase(name) &&
					!"user-agent".equalsIgnoreCase(name) &&
					!"ToRole".equalsIgnoreCase(name) &&
					!"ddmd-message-id".equalsIgnoreCase(name) &&
					!"ddmd-correlation-id".equalsIgnoreCase(name)) {
				// Extensions whose value is not a String are skipped.
				if (value instanceof String) {
					ddmdMessage.setHeader(name, (String) value);
					
					if (logger.isTraceEnabled()) {
						logger.trace("HTTP Request Header into DDMD Message: [" + name + " = " + value + "]");
					}
				}
			}
		}
		
		// 첨부 파일을 복원합니다.
		Iterator payloadIterator = ebMessage.getPayloads().iterator();
		while (payloadIterator.hasNext()) {
			EbClientPayload payload = (EbClientPayload) payloadIterator.next();
			// Each payload becomes a file keyed by its original filename and pointing at the
			// engine's stored part file path.
			ddmdMessage.addFile(payload.getOriFilename(), new File(payload.getPartFilePath()));
		}
		
		return ddmdMessage;
	}
	
	/**
	 * 대화 아이디를 생성합니다.
	 */
	private static String createConversationId() {
		// The timestamp has one-second resolution, so messages created in the same second share
		// one conversation id, for example DDMD_process: followed by 14 digits.
		String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
		return CPA_ID + ":" + date.toString();
	}
}
