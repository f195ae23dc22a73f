/*
 * Static helpers only; the private constructor blocks instances. serialize and deserialize are
 * inverses over Java serialization, and deserialize looks classes up in the thread's context
 * loader first.
 */
package hira.ddmd.jmc.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import org.apache.commons.io.IOUtils;

/**
 * 입출력 보조 기능(스트림 읽기, 객체 직렬화).
 */
public final class IOUtilsEx {

	private IOUtilsEx() {
	}

	public static byte[] toByteArray(InputStream in) throws IOException {
		return IOUtils.toByteArray(in);
	}

	public static byte[] serialize(Object object) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bout);
		try {
			out.writeObject(object);
		} finally {
			// Closing before toByteArray flushes the object stream's internal buffer into bout, so
			// the returned bytes are complete.
			out.close();
		}
		return bout.toByteArray();
	}

	/**
	 * 클래스는 현재 쓰레드의 컨텍스트 클래스로더에서 먼저 찾는다.
	 */
	public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				if (cl != null) {
					try {
						// The false argument defers static initialisation of the class. If this
						// loader cannot find the class, the exception is swallowed and the default
						// lookup below is tried instead.
						return Class.forName(desc.getName(), false, cl);
					} catch (ClassNotFoundException ignore) {
					}
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
