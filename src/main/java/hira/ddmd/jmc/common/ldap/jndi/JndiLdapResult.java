/*
 * Holds one search hit by copying its name and attribute set when it is built, then serves
 * attributes wrapped as JndiLdapAttribute objects. Each wrapper keeps a reference back to this
 * result so it can name the entry in its error messages.
 */
package hira.ddmd.jmc.common.ldap.jndi;

import hira.ddmd.jmc.common.ldap.LdapAttribute;
import hira.ddmd.jmc.common.ldap.LdapResult;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

public class JndiLdapResult implements LdapResult {
    private String name;
    private Attributes attributes;

    /**
     * 상세 엘리먼트 생성자
     * @param result SearchResult 객체 지정
     */
    public JndiLdapResult(SearchResult result) {
        this.name = result.getName();
        this.attributes = result.getAttributes();
    }

    /**
     * 이름을 반환합니다.<br>
     * 
     * @return String 이름
     */
    public String getName() {
        return name;
    }

    /**
     * 속성을 반환합니다.<br>
     * 
     * @param id 속성 ID
     * @return LdapAttribute 객체
     */
    public LdapAttribute getAttribute(String id) {
        Attribute attr = attributes.get(id);
        // An id that is not present gives null rather than an exception, so callers must check for
        // null.
        return (attr != null) ? new JndiLdapAttribute(this, attributes.get(id)) : null;
    }

    /**
     * 속성 컬렉션을 반환합니다.<br>
     * 
     * @return List<LdapAttribute> 객체
     */
    public List<LdapAttribute> getAttributes() {
        List<LdapAttribute> attrs = new ArrayList<LdapAttribute>();
        
        // Every call builds fresh wrappers in enumeration order, and an entry with no attributes
        // gives an empty list.
        NamingEnumeration<? extends Attribute> ne = attributes.getAll();
        
        while(ne.hasMoreElements()) {
            attrs.add(new JndiLdapAttribute(this, ne.nextElement()));
        }
        
        return attrs;
    }
}
