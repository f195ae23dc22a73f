/*
 * One shape serves several requests, and each fills only the fields it needs. The round-trip test
 * sets ykiho and dmdTpCd to list notices, then ykiho and ntcDocId to fetch one. Fields left alone
 * stay null, 0 or false, so an unset brokerStat looks the same as a real 0.
 */
package hira.ddmd.jmc.common.dto;

/**
 * 통보서 참조. 사서함 조회 조건, 통보서 수신 요청, 상태 변경 요청과 그 응답에 쓴다.
 */
public class NtcRef extends DdmdDTO {

    private static final long serialVersionUID = -6675003371349102570L;

    private String ntcDocId;
    private String ykiho;
    /**
     * Kept as Strings, not as Date the way NtcDoc keeps its timestamp, so the text format is
     * whatever the sender writes.
     */
    private String brokerRcvFromDT;
    private String brokerRcvToDT;
    private String dmdTpCd;
    private String hbrCd;
    /**
     * Same int status as NtcDoc's, defaulting to 0.
     */
    private int brokerStat;
    /**
     * Stays false until the answer sets it.
     */
    private boolean trsmtResult;

    public String getNtcDocId() {
        return ntcDocId;
    }

    public void setNtcDocId(String ntcDocId) {
        this.ntcDocId = ntcDocId;
    }

    public String getYkiho() {
        return ykiho;
    }

    public void setYkiho(String ykiho) {
        this.ykiho = ykiho;
    }

    public String getBrokerRcvFromDT() {
        return brokerRcvFromDT;
    }

    public void setBrokerRcvFromDT(String brokerRcvFromDT) {
        this.brokerRcvFromDT = brokerRcvFromDT;
    }

    public String getBrokerRcvToDT() {
        return brokerRcvToDT;
    }

    public void setBrokerRcvToDT(String brokerRcvToDT) {
        this.brokerRcvToDT = brokerRcvToDT;
    }

    public String getDmdTpCd() {
        return dmdTpCd;
    }

    public void setDmdTpCd(String dmdTpCd) {
        this.dmdTpCd = dmdTpCd;
    }

    public String getHbrCd() {
        return hbrCd;
    }

    public void setHbrCd(String hbrCd) {
        this.hbrCd = hbrCd;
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
        return "NtcRef [" + "ntcDocId=" + ntcDocId + ", " + "ykiho=" + ykiho + ", " + "brokerRcvFromDT=" + brokerRcvFromDT + ", " + "brokerRcvToDT=" + brokerRcvToDT + ", " + "dmdTpCd=" + dmdTpCd + ", " + "hbrCd=" + hbrCd + ", " + "brokerStat=" + brokerStat + ", " + "trsmtResult=" + trsmtResult + ", attributes=" + attributes + "]";
    }
}
