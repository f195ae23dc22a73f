package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 청구정보(MEDLOG.ENC) 세 줄: 청구소프트웨어 수신처 코드, 부서 ID, 문서 제목.
 */
public class MedlogBean {
	private String cltId;
	private String deptId;
	private String docTtl;

	public String getCltId() { return cltId; }
	public void setCltId(String cltId) { this.cltId = cltId; }
	public String getDeptId() { return deptId; }
	public void setDeptId(String deptId) { this.deptId = deptId; }
	public String getDocTtl() { return docTtl; }
	public void setDocTtl(String docTtl) { this.docTtl = docTtl; }
}
