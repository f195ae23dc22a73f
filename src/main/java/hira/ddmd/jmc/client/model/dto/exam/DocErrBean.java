/*
 * Mutable holder for one error record found while checking a statement file, carrying claim
 * identifiers, file and line position, patient details and the error comment and text. Every
 * String getter except getPatNm turns a null field into an empty string. Callers can therefore
 * concatenate or compare those values without null checks.
 */
package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 명세서 파일 전문 항목 오류 확인시 사용 필드(TBJCC010(R) insert)
 * </pre>
 */
public class DocErrBean {
	private String dmdDocId;		// 문서041 청구문서접수번호
	/**
	 * Stays 0 until setErrSeq is called.
	 */
	private int errSeq = 0;			// 문서조회 Select 시 필요한 순번
	private String dmdNo;			// 문서011 청구번호
	private String nmSno;			// 문서012 접수번호
	private String samFileNm;		// 문서014 청구(송신)FILE명
	private String recLnNo;			// 문서015 레코드행번호
	private String patNm;			// 문서016 수진자성명
	private String patJno;			// 문서017 수진자주민등록번호
	private String errCmmt;
	private String errTxt;
	private String measItm;			// 문서062

	
	/**
	 * A null or never-set value reads back as "", while the field itself still holds null.
	 */
	public String getDmdDocId() { return dmdDocId == null ? "" : dmdDocId; }
	public void setDmdDocId(String dmdDocId) { this.dmdDocId = dmdDocId; }
	
	public int getErrSeq() { return errSeq; }
	public void setErrSeq(int errSeq) { this.errSeq = errSeq; }
	
	public String getDmdNo() { return dmdNo == null ? "" : dmdNo; }
	public void setDmdNo(String dmdNo) { this.dmdNo = dmdNo; }
	
	public String getNmSno() { return nmSno == null ? "" : nmSno; }
	public void setNmSno(String nmSno) { this.nmSno = nmSno; }
	
	public String getSamFileNm() { return samFileNm == null ? "" : samFileNm; }
	public void setSamFileNm(String samFileNm) { this.samFileNm = samFileNm; }
	
	public String getRecLnNo() { return recLnNo == null ? "" : recLnNo; }
	public void setRecLnNo(String recLnNo) { this.recLnNo = recLnNo; }
	
	/**
	 * Unlike the other String getters, this one returns the stored value unchanged, so it can
	 * yield null.
	 */
	public String getPatNm() {	return patNm; }
	public void setPatNm(String patNm) { this.patNm = patNm; }
	
	public String getPatJno() {	return patJno == null ? "" : patJno; }
	public void setPatJno(String patJno) { this.patJno = patJno; }
	
	public String getErrCmmt() { return errCmmt == null ? "" : errCmmt;	}
	public void setErrCmmt(String errCmmt) { this.errCmmt = errCmmt; }
	
	public String getErrTxt() {	return errTxt == null ? "" : errTxt; }
	public void setErrTxt(String errTxt) { this.errTxt = errTxt; }

	public String getMeasItm() { return measItm == null ? "" : measItm; }
	public void setMeasItm(String measItm) { this.measItm = measItm; }

}
