// Stand-in for the MSI progress callback (not the maker's code).
package kr.co.bizframe.msi.context;

import java.io.Serializable;

public interface MessageListener extends Serializable {

	void onStarted(MessageContext context);

	void onSending(String name, long pos, long max);

	void onSent(MessageContext context);

	void onReceiving(String name, long pos, long max);

	void onReceived(MessageContext context);

	void onSentFail(MessageContext context, Throwable cause);
}
