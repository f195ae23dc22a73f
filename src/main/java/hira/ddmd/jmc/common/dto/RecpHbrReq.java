/*
 * Request transfer object holding five string fields on top of the inherited attribute map.
 */
package hira.ddmd.jmc.common.dto;

public class RecpHbrReq extends DdmdDTO {

    private static final long serialVersionUID = 5786623475635471897L;

    private String ykiho;
    private String hbrCd;
    private String eamUgrpCode;
    private String adtFrDd;
    private String adtEndDd;

    public RecpHbrReq() {}

    /**
     * Copies the inherited attributes through the base copy constructor, then the five fields; the
     * Strings are immutable, so only attribute values end up shared between the two objects.
     */
    public RecpHbrReq(RecpHbrReq recpHbrReq) {
        super(recpHbrReq);

        this.ykiho = recpHbrReq.ykiho;
        this.hbrCd = recpHbrReq.hbrCd;
        this.eamUgrpCode = recpHbrReq.eamUgrpCode;
        this.adtFrDd = recpHbrReq.adtFrDd;
        this.adtEndDd = recpHbrReq.adtEndDd;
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
    public String getEamUgrpCode() {
        return eamUgrpCode;
    }
    public void setEamUgrpCode(String eamUgrpCode) {
        this.eamUgrpCode = eamUgrpCode;
    }
    public String getAdtFrDd() {
        return adtFrDd;
    }
    public void setAdtFrDd(String adtFrDd) {
        this.adtFrDd = adtFrDd;
    }
    public String getAdtEndDd() {
        return adtEndDd;
    }
    public void setAdtEndDd(String adtEndDd) {
        this.adtEndDd = adtEndDd;
    }
    @Override
    public String toString() {
        // Lists the fields in alphabetical order rather than declaration order, followed by the
        // attribute map's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("RecpHbrReq [adtEndDd=").append(adtEndDd)
            .append(", adtFrDd=").append(adtFrDd)
            .append(", eamUgrpCode=").append(eamUgrpCode)
            .append(", hbrCd=").append(hbrCd)
            .append(", ykiho=").append(ykiho)
            .append(", attributes=").append(attributes)
            .append("]");
        return builder.toString();
    }
}
