package hira.ddmd.jmc.common.crypto.asn1.cms;

import com.dreamsecurity.jcaos.asn1.ASN1Encodable;
import com.dreamsecurity.jcaos.asn1.ASN1EncodableVector;
import com.dreamsecurity.jcaos.asn1.ASN1Sequence;
import com.dreamsecurity.jcaos.asn1.ASN1TaggedObject;
import com.dreamsecurity.jcaos.asn1.DERObject;
import com.dreamsecurity.jcaos.asn1.DERSequence;

import java.util.Enumeration;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.asn1.cms
 *	| DdmdContents.java
 * </pre>
 * 
 * [설명]<br>
 * DDMD 메시지 전자 서명을 위한 ASN.1<br>
 * <br>
 * ASN.1 Syntax<br>
 * <pre>
 * DdmdContents ::= SEQUENCE OF {
 * 		DdmdContent CONTENTS
 * }
 * </pre>
 *
 */
public class DdmdContents extends ASN1Encodable {
	
	/**
	 * Elements stay in insertion order, and toASN1Object encodes this vector directly. So the
	 * order here is the encoded order.
	 */
	private ASN1EncodableVector v = new ASN1EncodableVector();
	
	/**
	 * DdmdContents 생성자
	 */
	public DdmdContents() {
	}

	/**
	 * DdmdContents 생성자
	 *
	 * @param contents 메타데이터 컨텐츠
	 */
	public DdmdContents(DdmdContent[] contents) {
		if (contents == null) {
			throw new NullPointerException();
		}

		for(int i=0, limit = contents.length; i < limit; i++) {
			this.add(contents[i]);
		}
	}

	/**
	 * DdmdContents 생성자
	 *
	 * @param seq ASN.1 SEQUENCE
	 */
	public DdmdContents(ASN1Sequence seq) {
		if (seq == null) {
			throw new NullPointerException();
		}
		
		// Each element goes through DdmdContent.getInstance. One element that is neither a
		// DdmdContent nor a SEQUENCE fails the whole parse with IllegalArgumentException. An empty
		// sequence gives an empty collection.
		for (int i=0, limit = seq.size(); i < limit; i++) {
			v.add(DdmdContent.getInstance(seq.getObjectAt(i)));
		}
	}
		
	/**
	 * TaggedObject(ASN.1 SEQUENCE)를 DdmdContents 타입으로 반환한다.
	 *
	 * @param taggedObject DERTaggedObject
	 * @param isExplicit
	 * @return DdmdContents
	 */
	public static DdmdContents getInstance(
			ASN1TaggedObject taggedObject, 
			boolean isExplicit) {
		// isExplicit decides whether the tag wraps the SEQUENCE or replaces its own tag.
		return getInstance(ASN1Sequence.getInstance(taggedObject, isExplicit));
	}

	/**
	 * Object(ANS.1 SEQUENCE, DdmdContents)를 DdmdContents 타입으로 반환한다.
	 *
	 * @param object ASN.1 SEQUENCE
	 * @return DdmdContents
	 */
	public static DdmdContents getInstance(Object object) {
		if (object instanceof DdmdContents) {
			return (DdmdContents)object;
		}
		else if (object instanceof ASN1Sequence) {
			return new DdmdContents((ASN1Sequence)object);
		} 
		
		throw new IllegalArgumentException("unknown object in getInstance : " + 
			(object != null? object.getClass() : "null"));
	}

	/**
	 * DdmdContent 객체를 추가한다
	 *
	 * @param content DdmdContent
	 */
	public void add(DdmdContent content) {
		v.add(content);
	}

	/**
	 * 지정된 위치의 DdmdContent 객체를 반환한다
	 *
	 * @param index 컨텐츠의 위치
	 * @return DdmdContent
	 */
	public DdmdContent get(int index) {
		return (DdmdContent)v.get(index);
	}

	/**
	 * DdmdContents에 저장된 컨텐츠 개수를 반환한다.
	 *
	 * @return 컨텐츠 개수
	 */
	public int size() {
		return v.size();
	}

	/**
	 * DdmdContents 내에 컨텐츠 객체에 반복자를 반환한다.
	 *
	 * @return 컨텐츠 반복자
	 */
	public Enumeration<DdmdContent> getContents() {
		// The enumeration reads the live vector, so contents added after it is created are still
		// visited.
		return new Enumeration<DdmdContent>() {
			int index = 0;
			
			public boolean hasMoreElements() {
				// Compared against the current size on each call, not a size captured when the
				// enumeration was made.
				return index != v.size();
			}
			
			public DdmdContent nextElement() {
				return (DdmdContent)v.get(index++);
			}
		};
	}
	
	/**
	 * DdmdContents를 DERObject로 반환한다
	 *
	 * @return DERObject
	 */
	public DERObject toASN1Object() {
		return new DERSequence(v);
	}
}
