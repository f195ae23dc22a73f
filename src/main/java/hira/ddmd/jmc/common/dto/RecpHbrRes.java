/*
 * Response transfer object pairing a code and a name with an X509Certificate, on top of the
 * inherited attribute map.
 */
package hira.ddmd.jmc.common.dto;

import java.security.cert.X509Certificate;

public class RecpHbrRes extends DdmdDTO {

    private static final long serialVersionUID = 3191203858129174862L;

    private String hbrCd;
    private X509Certificate certificate;
    private String yadmNm;

    public RecpHbrRes() {}

    public RecpHbrRes(RecpHbrRes recpHbrRes) {
        super(recpHbrRes);

        this.hbrCd = recpHbrRes.hbrCd;
        // The certificate reference is shared with the source, not duplicated.
        this.certificate = recpHbrRes.certificate;
        this.yadmNm = recpHbrRes.yadmNm;
    }

    public String getHbrCd() {
        return hbrCd;
    }
    public void setHbrCd(String hbrCd) {
        this.hbrCd = hbrCd;
    }
    public X509Certificate getCertificate() {
        return certificate;
    }
    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }
    public String getYadmNm() {
        return yadmNm;
    }
    public void setYadmNm(String yadmNm) {
        this.yadmNm = yadmNm;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the certificate's subject principal is printed, which keeps the full certificate
        // out of the string; a null certificate prints as null.
        builder.append("RecpHbrRes [certificate=").append((certificate != null ? certificate.getSubjectX500Principal() : null))
            .append(", hbrCd=").append(hbrCd)
            .append(", yadmNm=").append(yadmNm)
            .append(", attributes=").append(attributes)
            .append("]");
        return builder.toString();
    }
}
