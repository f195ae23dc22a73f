package hira.ddmd.jmc.common.dto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 모듈 업데이트 응답. 업데이트할 모듈과 그 파일의 첨부 키(삭제할 모듈은 빈 값). 속성 centerCertificate는 심사평가원 암호화용 인증서이다.
 */
public class ModUpdRes extends DdmdDTO {

    private static final long serialVersionUID = 2231871129466151027L;

    private Map<ModUpdInf, String> modUpdInfs = new LinkedHashMap<ModUpdInf, String>();

    public Map<ModUpdInf, String> getModUpdInfs() {
        return modUpdInfs;
    }

    public void setModUpdInfs(Map<ModUpdInf, String> modUpdInfs) {
        this.modUpdInfs = modUpdInfs;
    }

    @Override
    public String toString() {
        return "ModUpdRes [" + "modUpdInfs=" + modUpdInfs + ", attributes=" + attributes + "]";
    }
}
