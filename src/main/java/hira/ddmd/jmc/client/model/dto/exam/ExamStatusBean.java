package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 점검 진행 화면(CExamFrm)에 보여 줄 진행 상황.
 */
public class ExamStatusBean {
	private String plcNm = "";		// 문서 제목
	private String dmdNo = "";		// 청구번호
	private String nmSno = "";		// 명세서 일련번호
	private int lineCnt;			// 점검한 라인 수
	private int errCnt;				// 오류 건수
	private int rate;				// 진행률(%)
	private long totSize;			// 점검 대상 전체 바이트
	private long doneSize;			// 점검한 바이트

	public String getPlcNm() {
		return plcNm;
	}

	public void setPlcNm(String plcNm) {
		this.plcNm = plcNm;
	}

	public String getDmdNo() {
		return dmdNo;
	}

	public void setDmdNo(String dmdNo) {
		this.dmdNo = dmdNo;
	}

	public String getNmSno() {
		return nmSno;
	}

	public void setNmSno(String nmSno) {
		this.nmSno = nmSno;
	}

	public int getLineCnt() {
		return lineCnt;
	}

	public void setLineCnt(int lineCnt) {
		this.lineCnt = lineCnt;
	}

	public int getErrCnt() {
		return errCnt;
	}

	public void setErrCnt(int errCnt) {
		this.errCnt = errCnt;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setTotSize(long totSize) {
		this.totSize = totSize;
	}

	/**
	 * 새로 점검한 바이트 수를 더하고 진행률을 다시 계산한다.
	 */
	public void setPercent(int bytesDelta) {
		doneSize += bytesDelta;
		if (totSize > 0) {
			rate = (int) Math.min(100, doneSize * 100 / totSize);
		}
	}
}
