package hira.ddmd.jmc.client.model.dto;

/**
 * 송수신 오류 이력(ERROR_INFO 테이블) 한 건.
 */
public class ErrorInfo {
	private int errSeq;				// 일련번호
	private String refId;			// 청구문서/통보서 ID 또는 메시지 ID
	private int errTpCd;			// 1 청구, 2 통보, 3 메시지
	private String errCd;			// 오류 코드
	private String errRs;			// 오류 사유
	private String regDt;			// 등록일시

	public int getErrSeq() { return errSeq; }
	public void setErrSeq(int errSeq) { this.errSeq = errSeq; }
	public String getRefId() { return refId; }
	public void setRefId(String refId) { this.refId = refId; }
	public int getErrTpCd() { return errTpCd; }
	public void setErrTpCd(int errTpCd) { this.errTpCd = errTpCd; }
	public String getErrCd() { return errCd; }
	public void setErrCd(String errCd) { this.errCd = errCd; }
	public String getErrRs() { return errRs; }
	public void setErrRs(String errRs) { this.errRs = errRs; }
	public String getRegDt() { return regDt; }
	public void setRegDt(String regDt) { this.regDt = regDt; }
}
