/*
 * Pairs one claim document ID with one claim number it contains; both fields stay null until set.
 */
package hira.ddmd.jmc.client.model.dto;

/**
 * 청구문서에 포함된 청구번호 하나.
 */
public class RequestDocumentNo {
	private String dmdDocId;
	private String dmdNo;

	public String getDmdDocId() { return dmdDocId; }
	public void setDmdDocId(String dmdDocId) { this.dmdDocId = dmdDocId; }
	public String getDmdNo() { return dmdNo; }
	public void setDmdNo(String dmdNo) { this.dmdNo = dmdNo; }
}
