package hira.ddmd.jmc.common.util;

import java.math.BigInteger;
import java.util.Date;

import kr.co.bizframe.util.Base64;

/**
 * 문서 식별자를 처리하기 위한 유틸리티 기능을 제공하는 추상 클래스
 */
public abstract class DocumentUtils {
	private static Object docIdLock = new Object();
	private static long prevTime = 0;
	
	/**
	 * 지정된 prefix를 사용하여 문서 식별자를 생성한다.
	 * 
	 * 현재 time 값을 base64로 인코딩하여 prefix 뒤에 붙인다.
	 * 
	 * @param prefix 문서 식별자의 dmd, 발신 및 수신 기관정보등을 지정하기 위한 접두어
	 * @return 문서 식별자(prefix+date)
	 */
	public static String createDocumentId(String prefix) {
		if (prefix == null)
			throw new NullPointerException();
		
		long current;
		// The lock and prevTime keep two calls in this class loader from getting the same
		// millisecond. The loop spins until the clock moves past the last value used.
		synchronized (docIdLock) {
			// 직전 식별자와 같은 시각이 되지 않도록 시각이 바뀔 때까지 대기한다.
			do {
				current = System.currentTimeMillis();
			} while (current == prevTime);
			
			prevTime = current;
		}
		
		// Millisecond values from 2^39 to 2^47 take six bytes, which encode to exactly eight
		// Base64 characters with no padding. getTimeFromDocumentId relies on those last eight. The
		// '/' swap also applies to the prefix.
		return (prefix+Base64.encode(BigInteger.valueOf(current).toByteArray())).replace('/', '_');
	}
	
	
	/**
	 * 지정된 prefix를 사용하여 문서 식별자를 생성하되 파일 이름으로 사용할 수 있도록 생성한다.
	 * 
	 * @param prefix 문서 식별자의 dmd, 발신 및 수신 기관정보등을 지정하기 위한 접두어
	 * @return 문서를 저장할 수 있는 파일 이름 (문서 식별자, prefix+date)
	 */
	public static String createDocumentIdAsFileName(String prefix) {
		return asFileName(createDocumentId(prefix));
	}
	
	
	/**
	 * 지정된 문서 식별자를 파일 형식으로 변환한다.
	 * 
	 * @param documentId 문서식별자
	 * @return 파일명 (문서 식별자의 마지막 세 글자 앞에 "."을 넣은 값)
	 */
	public static String asFileName(String documentId) {
		if (documentId == null)
			throw new NullPointerException();
		
		int len = documentId.length();
		// An id shorter than three characters makes substring throw. For example, "ABCDEFGH"
		// becomes "ABCDE.FGH".
		StringBuilder sb = new StringBuilder(documentId.substring(0, len-3));
		return sb.append(".").append(documentId.substring(len-3, len)).toString();
	}
	
	
	/**
	 * 문서 식별자로부터 문서가 생성된 시간을 얻는다.
	 * 
	 * @param documentId 문서 식별자
	 * @return 문서가 생성된 시간을 의미하는 long
	 */
	public static long getTimeFromDocumentId(String documentId){
		if (documentId == null)
			throw new NullPointerException();

		// Dots are stripped so that an id passed through asFileName decodes the same as the
		// original.
		documentId = documentId.replace(".", "");

		int len = documentId.length();

		return new BigInteger(Base64.decode(documentId.substring(len - 8,
				len).replace('_', '/'))).longValue();
	}
	
	public static void main(String[] args) {
		String documentId = "DMDAS19mpqq";
		System.out.println(documentId);
		System.out.println(new Date(DocumentUtils.getTimeFromDocumentId(documentId)));
		
		documentId = asFileName(documentId);
		System.out.println(documentId);
		System.out.println(new Date(DocumentUtils.getTimeFromDocumentId(documentId)));
	}
	
}
