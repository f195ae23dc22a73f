/*
 * Carries one claim submission as plain fields plus two ordered maps: form name to count, and
 * attachment key to size in bytes. The counts and sizes in the scalar fields are set separately
 * and are not derived from the maps; addAttachFile, for example, changes neither apndFileCnt nor
 * totFileSz. The claim file itself never travels in this object, only its bare name, which the
 * test also uses as the key to fetch that file from the message.
 */
package hira.ddmd.jmc.common.dto;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 청구문서 송신(CLT_DMD_REQ) 본문. 청구 정보와 함께 보내는 문서 파일 이름, 서식별 건수, 첨부 파일 이름과 크기를 담는다.
 */
public class DmdDoc extends DdmdDTO {

    private static final long serialVersionUID = -2404786541862358219L;

    private String dmdDocId;
    private String dmdTpCd;
    private String dmdTtl;
    private int dmdDocCnt;
    private int apndFileCnt;
    private String ykiho;
    private long totFileSz;
    private String diagFrDd;
    private String diagEndDd;
    private String yadmNm;
    private String hbrCd;
    private String dmdFileName;
    /**
     * LinkedHashMap keeps the order in which entries were added. Adding a name a second time
     * replaces its value but keeps its first position.
     */
    private Map<String, Integer> dmdDocsInfo = new LinkedHashMap<String, Integer>();
    private Map<String, Long> attachFiles = new LinkedHashMap<String, Long>();

    public String getDmdDocId() {
        return dmdDocId;
    }

    public void setDmdDocId(String dmdDocId) {
        this.dmdDocId = dmdDocId;
    }

    public String getDmdTpCd() {
        return dmdTpCd;
    }

    public void setDmdTpCd(String dmdTpCd) {
        this.dmdTpCd = dmdTpCd;
    }

    public String getDmdTtl() {
        return dmdTtl;
    }

    public void setDmdTtl(String dmdTtl) {
        this.dmdTtl = dmdTtl;
    }

    public int getDmdDocCnt() {
        return dmdDocCnt;
    }

    public void setDmdDocCnt(int dmdDocCnt) {
        this.dmdDocCnt = dmdDocCnt;
    }

    public int getApndFileCnt() {
        return apndFileCnt;
    }

    public void setApndFileCnt(int apndFileCnt) {
        this.apndFileCnt = apndFileCnt;
    }

    public String getYkiho() {
        return ykiho;
    }

    public void setYkiho(String ykiho) {
        this.ykiho = ykiho;
    }

    public long getTotFileSz() {
        return totFileSz;
    }

    public void setTotFileSz(long totFileSz) {
        this.totFileSz = totFileSz;
    }

    public String getDiagFrDd() {
        return diagFrDd;
    }

    public void setDiagFrDd(String diagFrDd) {
        this.diagFrDd = diagFrDd;
    }

    public String getDiagEndDd() {
        return diagEndDd;
    }

    public void setDiagEndDd(String diagEndDd) {
        this.diagEndDd = diagEndDd;
    }

    public String getYadmNm() {
        return yadmNm;
    }

    public void setYadmNm(String yadmNm) {
        this.yadmNm = yadmNm;
    }

    public String getHbrCd() {
        return hbrCd;
    }

    public void setHbrCd(String hbrCd) {
        this.hbrCd = hbrCd;
    }

    public String getDmdFileName() {
        return dmdFileName;
    }

    public void setDmdFileName(String dmdFileName) {
        this.dmdFileName = dmdFileName;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show in this object.
     */
    public Map<String, Integer> getDmdDocsInfo() {
        return dmdDocsInfo;
    }

    /**
     * Replaces the whole map, so later add calls write into the map passed here. A null argument
     * makes those calls throw NullPointerException.
     */
    public void setDmdDocsInfo(Map<String, Integer> dmdDocsInfo) {
        this.dmdDocsInfo = dmdDocsInfo;
    }

    public Map<String, Long> getAttachFiles() {
        return attachFiles;
    }

    public void setAttachFiles(Map<String, Long> attachFiles) {
        this.attachFiles = attachFiles;
    }

    /**
     * 암호화한 청구문서 파일. 메시지에는 파일 이름(첨부 키)만 담는다.
     */
    public void setDmdFile(File dmdFile) {
        // Keeps only the bare name, without its directory. A null file throws
        // NullPointerException.
        this.dmdFileName = dmdFile.getName();
    }

    public void addDmdDocsInfo(String docNm, int docCnt) {
        dmdDocsInfo.put(docNm, docCnt);
    }

    /**
     * Example: addAttachFile("a.pdf.false", 20000) records one entry, and calling it again with
     * 30000 still leaves one entry, now holding 30000.
     */
    public void addAttachFile(String name, long size) {
        attachFiles.put(name, size);
    }

    @Override
    public String toString() {
        // The attributes field is inherited from DdmdDTO and is printed last.
        return "DmdDoc [" + "dmdDocId=" + dmdDocId + ", " + "dmdTpCd=" + dmdTpCd + ", " + "dmdTtl=" + dmdTtl + ", " + "dmdDocCnt=" + dmdDocCnt + ", " + "apndFileCnt=" + apndFileCnt + ", " + "ykiho=" + ykiho + ", " + "totFileSz=" + totFileSz + ", " + "diagFrDd=" + diagFrDd + ", " + "diagEndDd=" + diagEndDd + ", " + "yadmNm=" + yadmNm + ", " + "hbrCd=" + hbrCd + ", " + "dmdFileName=" + dmdFileName + ", " + "dmdDocsInfo=" + dmdDocsInfo + ", " + "attachFiles=" + attachFiles + ", attributes=" + attributes + "]";
    }
}
