/*
 * Carries one received notice record as plain fields with getters and setters. No setter validates
 * its input, so any status code or date string is stored exactly as given.
 */
package hira.ddmd.jmc.client.model.dto;

/**
 * 수신한 통보서(NTC 테이블) 한 건. (ntcDocId, dmdTpCd, ykiho)로 구분한다.
 */
public class ResultDocument {
	/**
	 * This ID picks out one notice only together with dmdTpCd and ykiho, so a lookup on the ID
	 * alone can match several records.
	 */
	private String ntcDocId;		// 통보서 ID
	private String dmdTpCd;			// 청구구분코드
	private String ykiho;			// 요양기관기호
	private String hbrCd;			// 발신처 코드
	private String ntcTtl;			// 통보서 제목
	private int ntcDocCnt;			// 통보서류 건수
	private long ntcFileLen;		// 통보서 파일 크기
	private String arivDt;			// 데이터센터 도착일시
	/**
	 * Held as a String, not an int, so checks must compare against text such as "1"; an unset
	 * status reads as null, not 0.
	 */
	private String ntcStatCd;		// 상태 (0 수신, 1 생성(전환) 완료, 2 생성 실패)
	private String recpStaDt;		// 수신 시작일시
	private String recpEndDt;		// 수신 종료일시
	private String trfDt;			// 통보서 생성(전환)일시

	public String getNtcDocId() { return ntcDocId; }
	public void setNtcDocId(String ntcDocId) { this.ntcDocId = ntcDocId; }
	public String getDmdTpCd() { return dmdTpCd; }
	public void setDmdTpCd(String dmdTpCd) { this.dmdTpCd = dmdTpCd; }
	public String getYkiho() { return ykiho; }
	public void setYkiho(String ykiho) { this.ykiho = ykiho; }
	public String getHbrCd() { return hbrCd; }
	public void setHbrCd(String hbrCd) { this.hbrCd = hbrCd; }
	public String getNtcTtl() { return ntcTtl; }
	public void setNtcTtl(String ntcTtl) { this.ntcTtl = ntcTtl; }
	/**
	 * Primitive, so an unset count or file size reads as 0 and cannot be told apart from a real
	 * zero.
	 */
	public int getNtcDocCnt() { return ntcDocCnt; }
	public void setNtcDocCnt(int ntcDocCnt) { this.ntcDocCnt = ntcDocCnt; }
	public long getNtcFileLen() { return ntcFileLen; }
	public void setNtcFileLen(long ntcFileLen) { this.ntcFileLen = ntcFileLen; }
	public String getArivDt() { return arivDt; }
	public void setArivDt(String arivDt) { this.arivDt = arivDt; }
	public String getNtcStatCd() { return ntcStatCd; }
	public void setNtcStatCd(String ntcStatCd) { this.ntcStatCd = ntcStatCd; }
	public String getRecpStaDt() { return recpStaDt; }
	public void setRecpStaDt(String recpStaDt) { this.recpStaDt = recpStaDt; }
	public String getRecpEndDt() { return recpEndDt; }
	public void setRecpEndDt(String recpEndDt) { this.recpEndDt = recpEndDt; }
	public String getTrfDt() { return trfDt; }
	public void setTrfDt(String trfDt) { this.trfDt = trfDt; }

	@Override
	public String toString() {
		// Prints only the identifying and status fields; counts, sizes and dates are left out of
		// log lines.
		return "ResultDocument[ntcDocId=" + ntcDocId + ", dmdTpCd=" + dmdTpCd + ", ykiho=" + ykiho
				+ ", hbrCd=" + hbrCd + ", ntcTtl=" + ntcTtl + ", ntcStatCd=" + ntcStatCd + "]";
	}
}
