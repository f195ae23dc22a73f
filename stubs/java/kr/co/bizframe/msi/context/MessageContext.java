// Stand-in for the MSI exchange context (not the maker's code): endpoint, request (in), reply (out)
// and attributes such as the "MessageListener".
package kr.co.bizframe.msi.context;

import kr.co.bizframe.msi.Message;

public interface MessageContext {

	void setMessageEndpoint(String endpoint);

	String getMessageEndpoint();

	void setIn(Message in);

	Message getIn();

	void setOut(Message out);

	Message getOut();

	void setAttribute(String name, Object value);

	Object getAttribute(String name);
}
