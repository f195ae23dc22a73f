/*
 * Plain mutable holder of four strings, each with a getter and setter that store and return the
 * value unchanged with no checks, so every field stays null until its setter runs.
 */
package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 검체검사 청구정보(LABINFO.ENC): SAM 파일명, 수신처 코드, 부서 ID, 문서 제목.
 */
public class LabInfoBean {
	/**
	 * Fields are private and reachable only through the accessor pairs below.
	 */
	private String samFileName;
	private String cltId;
	private String deptId;
	private String docTtl;

	public String getSamFileName() { return samFileName; }
	public void setSamFileName(String samFileName) { this.samFileName = samFileName; }
	public String getCltId() { return cltId; }
	public void setCltId(String cltId) { this.cltId = cltId; }
	public String getDeptId() { return deptId; }
	public void setDeptId(String deptId) { this.deptId = deptId; }
	public String getDocTtl() { return docTtl; }
	public void setDocTtl(String docTtl) { this.docTtl = docTtl; }
}
