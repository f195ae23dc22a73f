package hira.ddmd.jmc.client.model.dto;

/**
 * 청구문서 구성 정보(DMD_INF 테이블) 한 건. dmdDocTp 0은 청구서류별 건수, 1은 첨부파일이다.
 */
public class RequestDocumentInfo {
	private String refDmdDocId;		// 청구문서 ID
	private int dmdDocTp;			// 0 청구서류, 1 첨부파일
	private String docNm;			// 서류명 또는 첨부파일명
	private Integer docCnt;			// 서류 건수
	private long fileSz;			// 첨부파일 크기

	public String getRefDmdDocId() { return refDmdDocId; }
	public void setRefDmdDocId(String refDmdDocId) { this.refDmdDocId = refDmdDocId; }
	public int getDmdDocTp() { return dmdDocTp; }
	public void setDmdDocTp(int dmdDocTp) { this.dmdDocTp = dmdDocTp; }
	public String getDocNm() { return docNm; }
	public void setDocNm(String docNm) { this.docNm = docNm; }
	public Integer getDocCnt() { return docCnt; }
	public void setDocCnt(Integer docCnt) { this.docCnt = docCnt; }
	public long getFileSz() { return fileSz; }
	public void setFileSz(long fileSz) { this.fileSz = fileSz; }
}
