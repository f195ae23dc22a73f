/*
 * Identifies one claim by dmdDocId, ykiho and dmdTpCd, and carries the answer in brokerStat and
 * trsmtResult.
 */
package hira.ddmd.jmc.common.dto;

/**
 * 청구문서 참조. 송신 응답(중계 시스템 처리 결과)과 접수 현황 조회에 쓴다.
 */
public class DmdRef extends DdmdDTO {

    private static final long serialVersionUID = 4186243061580366537L;

    private String dmdDocId;
    private String ykiho;
    private String dmdTpCd;
    /**
     * Plain int status with 0 as its default; no range is checked here.
     */
    private int brokerStat;
    /**
     * Stays false until set. The round-trip test expects true after a claim is sent.
     */
    private boolean trsmtResult;

    public String getDmdDocId() {
        return dmdDocId;
    }

    public void setDmdDocId(String dmdDocId) {
        this.dmdDocId = dmdDocId;
    }

    public String getYkiho() {
        return ykiho;
    }

    public void setYkiho(String ykiho) {
        this.ykiho = ykiho;
    }

    public String getDmdTpCd() {
        return dmdTpCd;
    }

    public void setDmdTpCd(String dmdTpCd) {
        this.dmdTpCd = dmdTpCd;
    }

    public int getBrokerStat() {
        return brokerStat;
    }

    public void setBrokerStat(int brokerStat) {
        this.brokerStat = brokerStat;
    }

    public boolean isTrsmtResult() {
        return trsmtResult;
    }

    public void setTrsmtResult(boolean trsmtResult) {
        this.trsmtResult = trsmtResult;
    }

    @Override
    public String toString() {
        return "DmdRef [" + "dmdDocId=" + dmdDocId + ", " + "ykiho=" + ykiho + ", " + "dmdTpCd=" + dmdTpCd + ", " + "brokerStat=" + brokerStat + ", " + "trsmtResult=" + trsmtResult + ", attributes=" + attributes + "]";
    }
}
