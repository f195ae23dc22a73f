/*
 * Converts serializable objects to and from an XML element whose text is Java-serialized bytes in
 * Base64. toElement writes the object and wraps the encoding in an EncodedBody element in the DDMD
 * namespace. fromElement decodes the text and deserializes it through a stream that accepts only
 * the listed class name patterns.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.DdmdConstants;
import hira.ddmd.jmc.common.DdmdException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import kr.co.bizframe.util.Base64;

import org.apache.commons.io.serialization.ValidatingObjectInputStream;
import org.jdom.Element;

public class Base64EncodedObjectXmlConverter implements ObjectXmlConverter {

	@Override
	public Object fromElement(Element element) throws DdmdException {
		try {
			ValidatingObjectInputStream in = new ValidatingObjectInputStream(new ByteArrayInputStream(Base64.decode(element.getText())));
			in.accept("hira.ddmd.jmc.*", "java.lang.*", "java.util.*", "java.math.*", "java.io.*Exception", "java.nio.*Exception",
					"java.net.*Exception", "java.sql.*Exception", "java.security.*Exception", "java.security.cert.Certificate$CertificateRep",
					"[B", "[Ljava.lang.*", "[Ljava.util.*", "[Lhira.ddmd.jmc.*");
			return in.readObject();
		} catch (Exception e) {
			// Any failure, including a class outside the accepted patterns or text that cannot be
			// decoded, becomes DdmdException 9010 without the original cause attached.
			throw new DdmdException(9010, "직렬화 할 수 없는 객체입니다. " + element);
		}
	}

	@Override
	public Element toElement(Object object) throws DdmdException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bout);
			out.writeObject(object);
			out.flush();
		} catch (IOException e) {
			throw new DdmdException(9010, "직렬화 할 수 없는 객체입니다. " + object);
		}

		Element element = new Element("EncodedBody", DdmdConstants.DDMD_NAMESPACE);
		element.setText(Base64.encode(bout.toByteArray()));

		return element;
	}
}
