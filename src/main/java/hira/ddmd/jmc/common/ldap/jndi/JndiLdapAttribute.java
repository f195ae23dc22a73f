package hira.ddmd.jmc.common.ldap.jndi;

import hira.ddmd.jmc.common.ldap.LdapAttribute;
import hira.ddmd.jmc.common.ldap.LdapException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * Wraps one attribute of a search result and keeps the owning result so that errors can name the
 * entry it came from.
 */
public class JndiLdapAttribute implements LdapAttribute {
    private JndiLdapResult result;
    private Attribute attribute;

    /**
     * 상세 엘리먼트 생성자
     * @param result JndiLdapResult 객체 지정
     * @param attribute Attribute 객체 지정
     */
    public JndiLdapAttribute(JndiLdapResult result, Attribute attribute) {
        this.result = result;
        this.attribute = attribute;
    }

    /**
     * 속성의 값을 반환합니다.<br>
     * 
     * @return Object 값
     * @throws LdapException
     */
    public Object getValue() throws LdapException {
        try {
            // Returns a single value. For a multi-valued attribute the other values are not
            // reachable through this method.
            return attribute.get();
        } catch (NamingException e) {
            // The cause is preferred so the LdapException carries the underlying error. The
            // NamingException is kept only when it has no cause.
            Throwable t = e.getCause();
            throw new LdapException(
                    7506,
                    "LDAP 속성을 가져오는 도중 오류가 발생하였습니다. Name = " + result.getName() +
                            ", ID = " + getID(),
                    (t != null) ? t : e);
        }
    }

    /**
     * 속성의 이름을 반환합니다.<br>
     * 
     * @return String 이름
     */
    public String getID() {
        return attribute.getID();
    }

    /**
     * 속성이 [프로토콜에서] 순서화되었고, 값이 특정 순서로 정렬되었는지를 확인합니다.<br>
     * 
     * @return boolean true, false
     */
    public boolean isOrdered() {
        return attribute.isOrdered();
    }
}
