/*
 * Describes one notice held for a ykiho: its identity, title, count, file length, relay timestamps
 * and status, plus ntcFile, the attachment key. A receiver reads the notice file with
 * response.getFile(getNtcFile()), as the round-trip test does. That test also removes a signature
 * file named from ntcDocId, an underscore and the ykiho, with ".sig" appended.
 */
package hira.ddmd.jmc.common.dto;

import java.util.Date;

/**
 * 사서함의 통보서 한 건. ntcFile은 수신 메시지에서 통보서 파일의 첨부 키이다.
 */
public class NtcDoc extends DdmdDTO {

    private static final long serialVersionUID = 7790563893426419934L;

    private String ntcDocId;
    private String ykiho;
    private String hbrCd;
    private String ntcTtl;
    private int ntcDocCnt;
    /**
     * Declared as long, unlike the int counts, so lengths of 2 GiB and more fit.
     */
    private long ntcFileLen;
    /**
     * Date objects are stored by reference, so a caller that mutates the Date it passed also
     * changes this notice.
     */
    private Date brokerRcvDT;
    /**
     * The round-trip test expects 3 here after a notice has been fetched.
     */
    private int brokerStat;
    private Date yadmSndDt;
    private String dmdTpCd;
    private String ntcFile;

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

    public String getHbrCd() {
        return hbrCd;
    }

    public void setHbrCd(String hbrCd) {
        this.hbrCd = hbrCd;
    }

    public String getNtcTtl() {
        return ntcTtl;
    }

    public void setNtcTtl(String ntcTtl) {
        this.ntcTtl = ntcTtl;
    }

    public int getNtcDocCnt() {
        return ntcDocCnt;
    }

    public void setNtcDocCnt(int ntcDocCnt) {
        this.ntcDocCnt = ntcDocCnt;
    }

    public long getNtcFileLen() {
        return ntcFileLen;
    }

    public void setNtcFileLen(long ntcFileLen) {
        this.ntcFileLen = ntcFileLen;
    }

    public Date getBrokerRcvDT() {
        return brokerRcvDT;
    }

    public void setBrokerRcvDT(Date brokerRcvDT) {
        this.brokerRcvDT = brokerRcvDT;
    }

    public int getBrokerStat() {
        return brokerStat;
    }

    public void setBrokerStat(int brokerStat) {
        this.brokerStat = brokerStat;
    }

    public Date getYadmSndDt() {
        return yadmSndDt;
    }

    public void setYadmSndDt(Date yadmSndDt) {
        this.yadmSndDt = yadmSndDt;
    }

    public String getDmdTpCd() {
        return dmdTpCd;
    }

    public void setDmdTpCd(String dmdTpCd) {
        this.dmdTpCd = dmdTpCd;
    }

    public String getNtcFile() {
        return ntcFile;
    }

    public void setNtcFile(String ntcFile) {
        this.ntcFile = ntcFile;
    }

    @Override
    public String toString() {
        return "NtcDoc [" + "ntcDocId=" + ntcDocId + ", " + "ykiho=" + ykiho + ", " + "hbrCd=" + hbrCd + ", " + "ntcTtl=" + ntcTtl + ", " + "ntcDocCnt=" + ntcDocCnt + ", " + "ntcFileLen=" + ntcFileLen + ", " + "brokerRcvDT=" + brokerRcvDT + ", " + "brokerStat=" + brokerStat + ", " + "yadmSndDt=" + yadmSndDt + ", " + "dmdTpCd=" + dmdTpCd + ", " + "ntcFile=" + ntcFile + ", attributes=" + attributes + "]";
    }
}
