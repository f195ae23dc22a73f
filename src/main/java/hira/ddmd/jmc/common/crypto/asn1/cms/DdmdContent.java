package hira.ddmd.jmc.common.crypto.asn1.cms;

import com.dreamsecurity.jcaos.asn1.ASN1Encodable;
import com.dreamsecurity.jcaos.asn1.ASN1EncodableVector;
import com.dreamsecurity.jcaos.asn1.ASN1Sequence;
import com.dreamsecurity.jcaos.asn1.DERObject;
import com.dreamsecurity.jcaos.asn1.DERSequence;
import com.dreamsecurity.jcaos.asn1.DERUTF8String;
import com.dreamsecurity.jcaos.asn1.cms.DigestInfo;
import com.dreamsecurity.jcaos.asn1.x509.AlgorithmIdentifier;

/**
 * <pre>
 * hira.ddmd.jmc.common.crypto.asn1.cms
 *	| DdmdContent.java
 * </pre>
 * 
 * [설명]<br>
 * DDMD 메시지 전자 서명을 위한 ASN.1<br>
 * <br>
 * ASN.1 Syntax<br>
 * <pre>
 * DdmdContent ::= SEQUENCE {
 * 	 reference	UTF8String,
 * 	 digestInfo	DigestInfo
 * }
 * </pre>
 *
 */
public class DdmdContent extends ASN1Encodable {

	private DERUTF8String reference;
	private DigestInfo digestInfo;
	
	/**
	 * DdmdContent 생성자
	 *
	 * @param reference 메타데이터 메시지 식별자
	 * @param digestType 다이제스트 알고리즘
	 * @param digest 다이제스트 값
	 */
	public DdmdContent(
			String reference, 
			String digestType, 
			byte[] digest){
		// All three parts are required. A null is rejected here instead of producing an incomplete
		// encoding.
		if (reference == null || digestType == null || digest == null) {
			throw new NullPointerException();
		}
		
		this.reference = new DERUTF8String(reference);
		this.digestInfo = new DigestInfo(AlgorithmIdentifier.getInstance(digestType), digest);
	}
	
	/**
	 * DdmdContent 생성자
	 *
	 * @param seq ASN.1 SEQUENCE
	 */
	public DdmdContent(ASN1Sequence seq){
		// Exactly two elements are expected, reference then digestInfo, the order toASN1Object
		// writes them in.
		if (seq == null || seq.size() != 2)
			throw new IllegalArgumentException("invalid sequence");
	
		this.reference = DERUTF8String.getInstance(seq.getObjectAt(0));
		this.digestInfo = DigestInfo.getInstance(seq.getObjectAt(1));
	}
	
	/**
	 * Object(ANS.1 SEQUENCE, DdmdContent)를 DdmdContent 타입으로 반환한다.
	 *
	 * @param object ASN.1 SEQUENCE
	 * @return DdmdContent
	 */
	public static DdmdContent getInstance(Object object){
		// An existing DdmdContent is returned as the same object, not rebuilt.
		if (object instanceof DdmdContent) {
			return (DdmdContent)object;
		}
		else if (object instanceof ASN1Sequence) {
			return new DdmdContent((ASN1Sequence)object);
		}
		
		throw new IllegalArgumentException("unknown object in getInstance : " + 
			(object != null? object.getClass() : "null"));
	}

	/**
	 * 메타데이터 메시지 식별자를 반환한다.
	 * 
	 * @return 메타데이터 메시지 식별자
	 */
	public String getReference() {
		return reference.getString();
	}

	/**
	 * 다이제스트 알고리즘 식별자를 반환한다.
	 * 
	 * @return 다이제스트 알고리즘 식별자
	 */
	public String getDigestAlgorithm() {
		return digestInfo.getDigestAlgorithm().getString();
	}

	/**
	 * 다이제스트 값
	 * 
	 * @return 다이제스트 값
	 */
	public byte[] getDigest() {
		return digestInfo.getDigest().getOctets();
	}
	
	/**
	 * DdmdContent를 DERObject로 반환한다
	 * 
	 * @return DERObject
	 */
	public DERObject toASN1Object() {
		// Order must match the SEQUENCE in the class comment and the parsing constructor:
		// reference first, then digestInfo.
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(this.reference);
		v.add(this.digestInfo);
		
		return new DERSequence(v);
	}
}
