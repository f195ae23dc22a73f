// Stand-in for the MSI wire format (not the maker's code).
package kr.co.bizframe.msi.protocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import kr.co.bizframe.msi.Attachment;
import kr.co.bizframe.msi.Message;
import kr.co.bizframe.msi.context.MessageListener;

public interface MessageProtocol {

	String checksum(Attachment attachment) throws IOException;

	/**
	 * Writes the message; a resumable attachment whose checksum has an offset starts there.
	 */
	void writeMessage(Message message, Map<Attachment, String> checksums, Map<String, Long> offsets,
			OutputStream out, MessageListener listener) throws IOException;

	Message readMessage(InputStream in, MessageListener listener) throws IOException;

	/**
	 * Server side of the offset query: for each checksum line read, how many bytes are already held.
	 */
	void answerOffsets(InputStream in, OutputStream out) throws IOException;
}
