// Stand-in for the MSI exchange context (not the maker's code).
package kr.co.bizframe.msi.context;

import java.util.HashMap;
import java.util.Map;

import kr.co.bizframe.msi.Message;

public class MessageContextSupport implements MessageContext {

	private String endpoint;
	private Message in;
	private Message out;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public void setMessageEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getMessageEndpoint() {
		return endpoint;
	}

	public void setIn(Message in) {
		this.in = in;
	}

	public Message getIn() {
		return in;
	}

	public void setOut(Message out) {
		this.out = out;
	}

	public Message getOut() {
		return out;
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
