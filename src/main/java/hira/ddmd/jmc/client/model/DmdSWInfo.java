package hira.ddmd.jmc.client.model;

/**
 * One entry of DMD_SW_INFO.xml: a recipient branch (hbrCd) for one claim type (dmdTp), with its
 * display title and the endpoint code that MEDLOG.ENC names.
 */
public class DmdSWInfo {

    private final String dmdSWEndpoint;
    private final String hbrCd;
    private final int dmdTp;
    private final String title;

    public DmdSWInfo(String dmdSWEndpoint, String hbrCd, int dmdTp, String title) {
        this.dmdSWEndpoint = dmdSWEndpoint;
        this.hbrCd = hbrCd;
        this.dmdTp = dmdTp;
        this.title = title;
    }

    public String getDmdSWEndpoint() {
        return dmdSWEndpoint;
    }

    public String getHbrCd() {
        return hbrCd;
    }

    public int getDmdTp() {
        return dmdTp;
    }

    public String getTitle() {
        return title;
    }
}
