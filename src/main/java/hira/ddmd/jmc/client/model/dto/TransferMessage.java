package hira.ddmd.jmc.client.model.dto;

/**
 * 송수신 메시지 이력(TRNS_MESSAGE 테이블) 한 건. 일시는 "yyyy-MM-dd HH:mm:ss" 문자열이다.
 */
public class TransferMessage {
	private String msgId;			// 요청 메시지 ID
	private String refId;			// 관련 청구문서/통보서 ID
	private String action;			// ddmd-action
	private String staDt;			// 송신 시작일시
	private String endDt;			// 응답 수신일시
	private String resMsgId;		// 응답 메시지 ID
	private int trnsStatCd;			// 0 송신중, 1 성공, 2 실패

	public String getMsgId() { return msgId; }
	public void setMsgId(String msgId) { this.msgId = msgId; }
	public String getRefId() { return refId; }
	public void setRefId(String refId) { this.refId = refId; }
	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }
	public String getStaDt() { return staDt; }
	public void setStaDt(String staDt) { this.staDt = staDt; }
	public String getEndDt() { return endDt; }
	public void setEndDt(String endDt) { this.endDt = endDt; }
	public String getResMsgId() { return resMsgId; }
	public void setResMsgId(String resMsgId) { this.resMsgId = resMsgId; }
	public int getTrnsStatCd() { return trnsStatCd; }
	public void setTrnsStatCd(int trnsStatCd) { this.trnsStatCd = trnsStatCd; }
}
