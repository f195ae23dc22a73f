// Stand-in for the MSI wire format (not the maker's code). One binary stream per message:
// "MSI/1", id, correlation id, headers (strings, or Java-serialized objects), an optional fault,
// then each attachment (name, checksum, length, start offset, resumable flag, headers, bytes).
// A resumable attachment is appended to the receiver's partial file for its checksum, so an
// interrupted upload continues where it stopped; every attachment is checked against its checksum.
package kr.co.bizframe.msi.protocol;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import kr.co.bizframe.msi.Attachment;
import kr.co.bizframe.msi.ChecksumResolver;
import kr.co.bizframe.msi.DocumentMessage;
import kr.co.bizframe.msi.FileAttachment;
import kr.co.bizframe.msi.Message;
import kr.co.bizframe.msi.context.MessageListener;
import kr.co.bizframe.msi.registry.AttachmentReferenceRegistry;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class DefaultMessageProtocol implements MessageProtocol {

	private static final String MAGIC = "MSI/1";
	private static final int BUFFER = 8 * 1024;

	private AttachmentReferenceRegistry attachmentReferenceRegistry;
	private ChecksumResolver checksumResolver;

	public void setAttachmentReferenceRegistry(AttachmentReferenceRegistry attachmentReferenceRegistry) {
		this.attachmentReferenceRegistry = attachmentReferenceRegistry;
	}

	public void setChecksumResolver(ChecksumResolver checksumResolver) {
		this.checksumResolver = checksumResolver;
	}

	private ChecksumResolver resolverOf(Attachment attachment) {
		return attachment.getChecksumResolver() != null ? attachment.getChecksumResolver() : checksumResolver;
	}

	public String checksum(Attachment attachment) throws IOException {
		ChecksumResolver resolver = resolverOf(attachment);
		return resolver != null ? resolver.resolve(attachment.getFile()) : "";
	}

	public void writeMessage(Message message, Map<Attachment, String> checksums, Map<String, Long> offsets,
			OutputStream out, MessageListener listener) throws IOException {
		DataOutputStream data = new DataOutputStream(out);
		data.writeUTF(MAGIC);
		writeString(data, message.getMessageId());
		writeString(data, message.getCorrelationId());

		Map<String, Object> headers = message.getHeaders();
		int count = 0;
		for (Object value : headers.values()) {
			if (value != null) {
				count++;
			}
		}
		data.writeInt(count);
		for (Map.Entry<String, Object> header : headers.entrySet()) {
			Object value = header.getValue();
			if (value == null) {
				continue;
			}
			writeString(data, header.getKey());
			if (value instanceof String) {
				data.writeByte(0);
				writeString(data, (String) value);
			} else {
				data.writeByte(1);
				writeBytes(data, serialize(value));
			}
		}
		data.writeBoolean(message.hasFault());
		if (message.hasFault()) {
			writeBytes(data, serialize(message.getFaultReason()));
		}

		data.writeInt(message.getAttachments().size());
		for (Attachment attachment : message.getAttachments()) {
			File file = attachment.getFile();
			String checksum = checksums != null && checksums.containsKey(attachment) ? checksums.get(attachment)
					: checksum(attachment);
			long length = file.length();
			long offset = 0;
			if (attachment.isResumable() && offsets != null && offsets.containsKey(checksum)) {
				offset = Math.min(offsets.get(checksum), length);
			}
			writeString(data, attachment.getName());
			writeString(data, checksum);
			data.writeLong(length);
			data.writeLong(offset);
			data.writeBoolean(attachment.isResumable());
			data.writeInt(attachment.getHeaders().size());
			for (Map.Entry<String, String> header : attachment.getHeaders().entrySet()) {
				writeString(data, header.getKey());
				writeString(data, header.getValue());
			}

			InputStream in = new FileInputStream(file);
			try {
				IOUtils.skipFully(in, offset);
				byte[] buffer = new byte[BUFFER];
				long pos = offset;
				if (listener != null) {
					listener.onSending(attachment.getName(), pos, length);
				}
				while (pos < length) {
					int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - pos));
					if (n < 0) {
						throw new EOFException(file.getPath());
					}
					data.write(buffer, 0, n);
					pos += n;
					if (listener != null) {
						listener.onSending(attachment.getName(), pos, length);
					}
				}
			} finally {
				in.close();
			}
		}
		data.flush();
	}

	public Message readMessage(InputStream in, MessageListener listener) throws IOException {
		DataInputStream data = new DataInputStream(in);
		if (!MAGIC.equals(data.readUTF())) {
			throw new IOException("not an MSI message");
		}
		DocumentMessage message = new DocumentMessage(readString(data));
		message.setCorrelationId(readString(data));

		int count = data.readInt();
		for (int i = 0; i < count; i++) {
			String name = readString(data);
			if (data.readByte() == 0) {
				message.setHeader(name, readString(data));
			} else {
				message.setHeader(name, deserialize(readBytes(data)));
			}
		}
		if (data.readBoolean()) {
			message.setFaultReason((Throwable) deserialize(readBytes(data)));
		}

		int attachments = data.readInt();
		for (int i = 0; i < attachments; i++) {
			String name = readString(data);
			String checksum = readString(data);
			long length = data.readLong();
			long offset = data.readLong();
			boolean resumable = data.readBoolean();
			int headerCount = data.readInt();
			String[][] headers = new String[headerCount][];
			for (int j = 0; j < headerCount; j++) {
				headers[j] = new String[] { readString(data), readString(data) };
			}

			File target;
			boolean partial = resumable && checksum.length() > 0;
			if (partial) {
				target = attachmentReferenceRegistry.getPartialFile(checksum);
				FileUtils.forceMkdir(target.getParentFile());
				long held = target.exists() ? target.length() : 0;
				if (offset != 0 && held != offset) {
					throw new IOException("resume offset " + offset + " does not match " + held + " held for " + name);
				}
			} else {
				target = attachmentReferenceRegistry.createFile(name);
			}

			OutputStream out = new FileOutputStream(target, partial && offset > 0);
			try {
				byte[] buffer = new byte[BUFFER];
				long pos = offset;
				while (pos < length) {
					int n = data.read(buffer, 0, (int) Math.min(buffer.length, length - pos));
					if (n < 0) {
						throw new EOFException("attachment " + name + " cut at " + pos + " of " + length);
					}
					out.write(buffer, 0, n);
					pos += n;
					if (listener != null) {
						listener.onReceiving(name, pos, length);
					}
				}
			} finally {
				out.close();
			}

			if (checksum.length() > 0 && checksumResolver != null && !checksum.equalsIgnoreCase(checksumResolver.resolve(target))) {
				FileUtils.deleteQuietly(target);
				throw new IOException("checksum mismatch for attachment " + name);
			}
			if (partial) {
				File complete = attachmentReferenceRegistry.createFile(name);
				FileUtils.moveFile(target, complete);
				target = complete;
			}

			FileAttachment attachment = new FileAttachment(target, name);
			attachment.setResumable(resumable);
			attachment.setChecksumResolver(checksumResolver);
			for (String[] header : headers) {
				attachment.setHeader(header[0], header[1]);
			}
			message.addAttachment(attachment);
		}
		return message;
	}

	public void answerOffsets(InputStream in, OutputStream out) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		Writer writer = new OutputStreamWriter(out, "UTF-8");
		String checksum;
		while ((checksum = reader.readLine()) != null) {
			checksum = checksum.trim();
			if (checksum.length() == 0) {
				continue;
			}
			File partial = attachmentReferenceRegistry.getPartialFile(checksum);
			writer.write(checksum + " " + (partial.exists() ? partial.length() : 0) + "\n");
		}
		writer.flush();
	}

	private static void writeString(DataOutputStream data, String value) throws IOException {
		if (value == null) {
			data.writeInt(-1);
		} else {
			writeBytes(data, value.getBytes("UTF-8"));
		}
	}

	private static String readString(DataInputStream data) throws IOException {
		int length = data.readInt();
		if (length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		data.readFully(bytes);
		return new String(bytes, "UTF-8");
	}

	private static void writeBytes(DataOutputStream data, byte[] bytes) throws IOException {
		data.writeInt(bytes.length);
		data.write(bytes);
	}

	private static byte[] readBytes(DataInputStream data) throws IOException {
		byte[] bytes = new byte[data.readInt()];
		data.readFully(bytes);
		return bytes;
	}

	private static byte[] serialize(Object value) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(value);
		out.close();
		return bytes.toByteArray();
	}

	private static Object deserialize(byte[] bytes) throws IOException {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
			@Override
			protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				if (cl != null) {
					try {
						return Class.forName(desc.getName(), false, cl);
					} catch (ClassNotFoundException ignore) {
					}
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException("unknown class in message: " + e.getMessage(), e);
		}
	}
}
