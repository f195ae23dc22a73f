package hira.ddmd.jmc.client.model.dto;

/**
 * 청구문서(DMD 테이블) 한 건. 송신 목록 조회 시에는 마지막 송신 이력(DMD_SND_INFO)의 상태와 일시가 함께 채워진다.
 */
public class RequestDocument {
	private String dmdDocId;		// 청구문서 ID ("DMD" + 8자)
	private String ykiho;			// 요양기관기호 (송신 시)
	private String hbrCd;			// 수신처 코드 (송신 시)
	private String swHbrCd;			// 청구소프트웨어가 지정한 수신처 코드
	private String dmdTpCd;			// 청구구분코드
	private String dmdTtl;			// 문서 제목
	private String exmDt;			// 점검일시
	private String regDt;			// 생성일시
	private int exmStatCd;			// 점검상태 (1 오류 있음, 2 정상)
	private String sndYn;			// 송신 가능 여부 (Y/N)
	private Integer dmdStatCd;		// 송신상태 (0 미송신, 1 성공, 2 실패, 3 접수완료)
	private String sndStaDt;		// 송신 시작일시
	private String sndEndDt;		// 송신 종료일시
	private String diagFrDd;		// 진료시작일
	private String diagEndDd;		// 진료종료일
	private long totFileSz;			// 전체 파일 크기
	private Integer dmdDocCnt;		// 청구서류 건수
	private Integer apndFileCnt;	// 첨부파일 수
	private String dmdNos;			// 청구번호들 (정렬, 쉼표 구분)

	public String getDmdDocId() { return dmdDocId; }
	public void setDmdDocId(String dmdDocId) { this.dmdDocId = dmdDocId; }
	public String getYkiho() { return ykiho; }
	public void setYkiho(String ykiho) { this.ykiho = ykiho; }
	public String getHbrCd() { return hbrCd; }
	public void setHbrCd(String hbrCd) { this.hbrCd = hbrCd; }
	public String getSwHbrCd() { return swHbrCd; }
	public void setSwHbrCd(String swHbrCd) { this.swHbrCd = swHbrCd; }
	public String getDmdTpCd() { return dmdTpCd; }
	public void setDmdTpCd(String dmdTpCd) { this.dmdTpCd = dmdTpCd; }
	public String getDmdTtl() { return dmdTtl; }
	public void setDmdTtl(String dmdTtl) { this.dmdTtl = dmdTtl; }
	public String getExmDt() { return exmDt; }
	public void setExmDt(String exmDt) { this.exmDt = exmDt; }
	public String getRegDt() { return regDt; }
	public void setRegDt(String regDt) { this.regDt = regDt; }
	public int getExmStatCd() { return exmStatCd; }
	public void setExmStatCd(int exmStatCd) { this.exmStatCd = exmStatCd; }
	public String getSndYn() { return sndYn; }
	public void setSndYn(String sndYn) { this.sndYn = sndYn; }
	public Integer getDmdStatCd() { return dmdStatCd; }
	public void setDmdStatCd(Integer dmdStatCd) { this.dmdStatCd = dmdStatCd; }
	public String getSndStaDt() { return sndStaDt; }
	public void setSndStaDt(String sndStaDt) { this.sndStaDt = sndStaDt; }
	public String getSndEndDt() { return sndEndDt; }
	public void setSndEndDt(String sndEndDt) { this.sndEndDt = sndEndDt; }
	public String getDiagFrDd() { return diagFrDd; }
	public void setDiagFrDd(String diagFrDd) { this.diagFrDd = diagFrDd; }
	public String getDiagEndDd() { return diagEndDd; }
	public void setDiagEndDd(String diagEndDd) { this.diagEndDd = diagEndDd; }
	public long getTotFileSz() { return totFileSz; }
	public void setTotFileSz(long totFileSz) { this.totFileSz = totFileSz; }
	public Integer getDmdDocCnt() { return dmdDocCnt; }
	public void setDmdDocCnt(Integer dmdDocCnt) { this.dmdDocCnt = dmdDocCnt; }
	public Integer getApndFileCnt() { return apndFileCnt; }
	public void setApndFileCnt(Integer apndFileCnt) { this.apndFileCnt = apndFileCnt; }
	public String getDmdNos() { return dmdNos; }
	public void setDmdNos(String dmdNos) { this.dmdNos = dmdNos; }

	@Override
	public String toString() {
		return "RequestDocument[dmdDocId=" + dmdDocId + ", dmdTpCd=" + dmdTpCd + ", hbrCd=" + hbrCd
				+ ", ykiho=" + ykiho + ", dmdTtl=" + dmdTtl + ", dmdStatCd=" + dmdStatCd + "]";
	}
}
