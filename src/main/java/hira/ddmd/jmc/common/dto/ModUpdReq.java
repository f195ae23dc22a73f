/*
 * Holds the ykiho, the module entries, and errRs as the error text.
 */
package hira.ddmd.jmc.common.dto;

import java.util.List;

/**
 * 모듈 업데이트 요청과 결과 통보(CLT_MOD_UPT_REQ, CLT_MOD_UPT, CLT_MOD_UPT_RES) 본문.
 */
public class ModUpdReq extends DdmdDTO {

    private static final long serialVersionUID = -1127590744631298790L;

    private String ykiho;
    /**
     * Starts as null, unlike the prefilled map in ModUpdRes, so a caller must set a list before
     * adding to it. The update test sends an empty list.
     */
    private List<ModUpdInf> modUpdInfs;
    private String errRs;

    public String getYkiho() {
        return ykiho;
    }

    public void setYkiho(String ykiho) {
        this.ykiho = ykiho;
    }

    public List<ModUpdInf> getModUpdInfs() {
        return modUpdInfs;
    }

    public void setModUpdInfs(List<ModUpdInf> modUpdInfs) {
        this.modUpdInfs = modUpdInfs;
    }

    public String getErrRs() {
        return errRs;
    }

    public void setErrRs(String errRs) {
        this.errRs = errRs;
    }

    @Override
    public String toString() {
        return "ModUpdReq [" + "ykiho=" + ykiho + ", " + "modUpdInfs=" + modUpdInfs + ", " + "errRs=" + errRs + ", attributes=" + attributes + "]";
    }
}
