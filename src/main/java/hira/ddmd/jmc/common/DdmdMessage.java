package hira.ddmd.jmc.common;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kr.co.bizframe.util.UUIDFactory;

/**
 * JMC를 통해 송수신하는 데이터를 정의한다.
 * <p>
 * 메시지 ID, 상관관계 ID, 헤더, 본문 그리고 첨부 파일들을 갖는다.
 *
 */
public class DdmdMessage implements Serializable {
	private static final long serialVersionUID = -531588955288082795L;

	/**
	 * Header names this class and its peers share. DDMD_ACTION_HEADER backs setAction and
	 * getAction.
	 */
	public static final String DDMD_MESSAGE_ID_HEADER = "ddmd-message-id";
	public static final String DDMD_CORRELATION_ID_HEADER = "ddmd-correlation-id";
	public static final String DDMD_ACTION_HEADER = "ddmd-action";
	public static final String DDMD_AUTH_TOKEN_ID = "ddmd-authentication-token-identifier";
	public static final String DDMD_SECURE = "ddmd-secure";

	/**
	 * 메시지 ID
	 */
	private String messageId;

	/**
	 * 상관관계 ID
	 */
	private String correlationId;

	/**
	 * 메시지 헤더
	 */
	private Map<String,String> headers = new HashMap<String, String>();

	/**
	 * 메시지 본문
	 */
	private Object body;

	/**
	 * 메시지 첨부파일
	 */
	private Map<String,File> files = new HashMap<String, File>();
	
	/**
	 * 메시지 속성
	 */
	private Map<String,Object> attributes = new HashMap<String, Object>();

	/**
	 * <code>DdmdMessage</code> 객체를 생성한다.
	 *
	 */
	public DdmdMessage() {
		// A fresh ID is generated for every message. The correlation ID stays null.
		this.messageId = UUIDFactory.generateUUIDAsString();
	}

	/**
	 * <code>DdmdMessage</code> 객체를 생성한다.
	 *
	 * @param messageId		메시지 ID
	 */
	public DdmdMessage(String messageId) {
		this.messageId = messageId;
	}

	/**
	 * <code>DdmdMessage</code> 객체를 생성한다.
	 *
	 * @param messageId		메시지 ID
	 * @param correlationId	상관관계 ID
	 */
	public DdmdMessage(String messageId, String correlationId) {
		this.messageId = messageId;
		this.correlationId = correlationId;
	}

	/**
	 * <code>DdmdMessage</code> 객체를 생성한다.
	 *
	 * @param message		복사할 메시지
	 */
	public DdmdMessage(DdmdMessage message) {
		// Headers and file entries go into this message's own maps. The body and the File objects
		// are shared with the source. Attributes are not carried over, so the copy starts with
		// none.
		this.messageId = message.getMessageId();
		this.correlationId = message.getCorrelationId();

		Enumeration<String> headerNames = message.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String name = headerNames.nextElement();
			String header = message.getHeader(name);
			headers.put(name, header);
		}

		body = message.getBody();

		Set<Entry<String,File>> entries = message.getFiles().entrySet();
		for (Iterator<Entry<String,File>> it = entries.iterator(); it.hasNext();) {
			Entry<String, File> entry = it.next();
			files.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 메시지 ID를 반환한다.
	 *
	 * @return 메시지 ID
	 */
	public String getMessageId() {
		return messageId;
	}

	/**
	 * 상관관계 ID를 반환한다.
	 *
	 * @return 상관관계 ID
	 */
	public String getCorrelationId() {
		return correlationId;
	}

	/**
	 * 액션 헤더를 설정한다.
	 *
	 * @param action		액션 헤더
	 */
	public void setAction(String action) {
		setHeader(DDMD_ACTION_HEADER, action);
	}

	/**
	 * 액션 헤더를 반환한다.
	 *
	 * @return 액션 헤더
	 */
	public String getAction() {
		return getHeader(DDMD_ACTION_HEADER);
	}

	/**
	 * 헤더를 설정한다.
	 *
	 * @param name			헤더 이름
	 * @param header		헤더
	 */
	public void setHeader(String name, String header) {
		// Null names and values are rejected, so a null from getHeader always means the header is
		// absent.
		if (name == null || header == null) {
			throw new NullPointerException();
		}
		this.headers.put(name, header);
	}
	
    /**
     * 헤더를 반환한다.
     *      
     * @param name			헤더 이름
     * @return 헤더
     */
    public String getHeader(String name) {
    	return this.headers.get(name);
    }
    
    /**
     * 메시지 헤더의 전체 개수를 반환한다. 
     * 
     * @return 메시지 헤더의 전체 개수
     */
    public int getHeaderSize() {
    	return this.headers.size();
    }
    
    /**
     * 헤더 이름 Enumeration을 반환한다. 
     * 
     * @return 헤더 이름 Enumeration
     */
    public Enumeration<String> getHeaderNames() {
        // This is a live view over the header keys in HashMap order. Changing the headers while
        // enumerating makes the iterator fail fast.
        return new Enumeration<String>() {
        	Iterator<String> it = DdmdMessage.this.headers.keySet().iterator();
        	
			@Override
			public boolean hasMoreElements() {
				return it.hasNext();
			}
			@Override
			public String nextElement() {
				return it.next();
			}
        };
    }

    /**
     * 메시지 본문을 설정한다.
     *      
     * @param obj		본문
     */
    public void setBody(Object obj) {
    	this.body = obj;
    }
    
    /**
     * 메시지 본문을 반환한다.
     *      
     * @return 본문
     */
    public Object getBody() {
		return body;
	}

    /**
     * 파일을 추가한다.
     *
     * @param file	추가할 파일 정보
     */
    public void addFile(File file) {
    	if (file == null) {
			throw new NullPointerException();
		}
    	// The key is the bare file name. A second file with the same name from another directory
    	// replaces the first.
    	this.files.put(file.getName(), file);
    }

    /**
     * 파일을 추가한다.
     *
     * @param name	이름 정보
     * @param file	추가할 파일 정보
     */
    public void addFile(String name, File file) {
    	if (name == null || file == null) {
			throw new NullPointerException();
		}
    	this.files.put(name, file);
    }

    /**
     * 파일을 반환한다.
     *
     * @param name	파일 이름
     * @return 파일
     */
    public File getFile(String name) {
    	return this.files.get(name);
    }
    
    /**
     * 메시지에 포함 된 파일 리스트를 반환한다.
     *      
     * @return 파일 리스트
     */
    public Map<String, File> getFiles() {
		// Returns the internal map, so changes to it change this message.
		return files;
	}
    
    /**
     * 메시지의 속성 객체를 설정한다.
     *      
     * @param key	속성 키값
     * @param attr 속성 객체
     */
    public void setAttribute(String key, Object attr) {
    	// Null keys and values are accepted. Serializing the message needs the body and every
    	// attribute to be serializable.
    	this.attributes.put(key, attr);
    }
    
    /**
     * 메시지의 속성 객체를 반환한다.
     * 
     * @param key	속성 키값
     * @return 속성 객체
     */
    public Object getAttribute(String key) {
    	return this.attributes.get(key);
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DdmdMessage [attributes=");
		builder.append(attributes);
		builder.append(", body=");
		builder.append(body);
		builder.append(", correlationId=");
		builder.append(correlationId);
		builder.append(", files=");
		builder.append(files);
		builder.append(", headers=");
		builder.append(headers);
		builder.append(", messageId=");
		builder.append(messageId);
		builder.append("]");
		return builder.toString();
	}
}
