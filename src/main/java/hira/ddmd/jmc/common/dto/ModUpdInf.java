/*
 * Describes one module by id, version, path, type code, checksum and update details. The nested
 * Type enum maps between numeric codes and lowercase names. Its typeOf lookups accept either form
 * and throw IllegalArgumentException for anything else instead of returning null.
 */
package hira.ddmd.jmc.common.dto;

import java.util.Date;

/**
 * 모듈 정보. modVer -1은 삭제할 모듈, modUpdStatCd는 0 시작, 1 성공, 2 실패, -1 표시용이다.
 */
public class ModUpdInf extends DdmdDTO {

    private static final long serialVersionUID = -8551346047212964150L;

    private String modId;
    private int modVer;
    private String fndtPth;
    /**
     * Plain int with no link to Type in this class. Type.typeOf(int) converts it and throws for
     * any code outside 0 to 5.
     */
    private int modTpCd;
    private String checksum;
    private Date modUpdDt;
    private String modHistId;
    private int modUpdStatCd;

    public String getModId() {
        return modId;
    }

    public void setModId(String modId) {
        this.modId = modId;
    }

    public int getModVer() {
        return modVer;
    }

    public void setModVer(int modVer) {
        this.modVer = modVer;
    }

    public String getFndtPth() {
        return fndtPth;
    }

    public void setFndtPth(String fndtPth) {
        this.fndtPth = fndtPth;
    }

    public int getModTpCd() {
        return modTpCd;
    }

    public void setModTpCd(int modTpCd) {
        this.modTpCd = modTpCd;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public Date getModUpdDt() {
        return modUpdDt;
    }

    public void setModUpdDt(Date modUpdDt) {
        this.modUpdDt = modUpdDt;
    }

    public String getModHistId() {
        return modHistId;
    }

    public void setModHistId(String modHistId) {
        this.modHistId = modHistId;
    }

    public int getModUpdStatCd() {
        return modUpdStatCd;
    }

    public void setModUpdStatCd(int modUpdStatCd) {
        this.modUpdStatCd = modUpdStatCd;
    }

    /**
     * 모듈 종류. 이름은 release.xml의 type 값이다.
     */
    public enum Type {
        EXAM(0, "exam"), FORM(1, "form"), UI(2, "ui"), TRANSFER(3, "transfer"), CONFIG(4, "config"), BUSINESS(5, "business");

        private final int value;
        /**
         * This field hides Enum.name(): getName() returns the lowercase text, such as "ui", while
         * name() still returns the constant "UI".
         */
        private final String name;

        Type(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear search over all six constants. An unknown code such as 6 throws instead of
         * returning null.
         */
        public static Type typeOf(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("모듈 종류: " + value);
        }

        /**
         * 이름 또는 숫자 코드로 찾는다.
         */
        public static Type typeOf(String name) {
            for (Type type : values()) {
                // Either match wins: "UI", "ui" and "2" all give UI. "02" and " 2" do not, because
                // the code text must be equal exactly. A null name matches nothing and throws.
                if (type.name.equalsIgnoreCase(name) || Integer.toString(type.value).equals(name)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("모듈 종류: " + name);
        }
    }

    @Override
    public String toString() {
        // modUpdDt prints through Date.toString, so the JVM's default time zone shows in the text.
        return "ModUpdInf [" + "modId=" + modId + ", " + "modVer=" + modVer + ", " + "fndtPth=" + fndtPth + ", " + "modTpCd=" + modTpCd + ", " + "checksum=" + checksum + ", " + "modUpdDt=" + modUpdDt + ", " + "modHistId=" + modHistId + ", " + "modUpdStatCd=" + modUpdStatCd + ", attributes=" + attributes + "]";
    }
}
