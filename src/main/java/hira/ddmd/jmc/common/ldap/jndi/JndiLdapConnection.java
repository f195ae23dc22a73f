/*
 * Wraps a caller-supplied JNDI directory context to run subtree searches and to close that
 * context. Each search returns its hits as a list of JndiLdapResult objects, built by draining the
 * enumeration the context returns. Any NamingException from searching or closing is rethrown as
 * LdapException (7502 for search, 7503 for close), carrying the exception's cause when it has one
 * and the exception itself otherwise. Searches can be repeated on the same context until
 * releaseConnection closes it.
 */
package hira.ddmd.jmc.common.ldap.jndi;

import hira.ddmd.jmc.common.ldap.LdapConnection;
import hira.ddmd.jmc.common.ldap.LdapException;
import hira.ddmd.jmc.common.ldap.LdapResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.log4j.Logger;

public class JndiLdapConnection implements LdapConnection {
    private static final Logger logger = Logger.getLogger(JndiLdapConnection.class);
    
    private DirContext ctx;

    /**
     * 연결 생성자
     * @param ctx DirContext 객체 지정
     */
    public JndiLdapConnection(DirContext ctx) {
        this.ctx = ctx;
    }
    
    /**
     * 지정한 저장소에서 지정한 필터로 순회 검색합니다.<br>
     * 
     * @param name 저장소 이름
     * @param filter 필터 항목
     * @param attrs 반환 받을 속성 ID 배열
     * @return List<LdapResult> 검색 결과 컬렉션
     * @throws LdapException
     */
    public List<LdapResult> search(String name, String filter, String[] attrs) throws LdapException {
        SearchControls cons = new SearchControls();
        cons.setReturningAttributes(attrs);
        // Subtree scope searches the named base entry and every entry below it, not just its
        // direct children.
        cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
        
        try {
            List<LdapResult> l = new ArrayList<LdapResult>();
            
            long start = 0;
            if(logger.isDebugEnabled()) {
                logger.debug("LDAP 검색을 시작합니다. name = " + name + ", filter = " + filter + ", attrs = " + Arrays.toString(attrs));
                start = System.currentTimeMillis();
            }
            
            // Only this call is timed by the debug log below.
            NamingEnumeration<SearchResult> results = ctx.search(name, filter, cons);
            
            if(logger.isDebugEnabled()) {
                logger.debug("LDAP 검색이 완료되었습니다. 경과 시간: " + (System.currentTimeMillis() - start) + " ms");
            }
            
            // Reading the enumeration can still reach the server, and a NamingException thrown
            // here goes to the catch below, so entries already added to the list are dropped.
            while(results.hasMore()) {
                l.add(new JndiLdapResult(results.next()));
            }
            
            return l;
        } catch (NamingException e) {
            // The cause is preferred as the wrapped throwable so the underlying network or
            // protocol error shows, falling back to the NamingException itself when there is none.
            Throwable t = e.getCause();
            throw new LdapException(
                    7502,
                    "LDAP 검색에 실패하였습니다. name = " + name + ", filter = " + filter +
                            ", attrs = " + Arrays.toString(attrs),
                    (t != null) ? t : e);
        }
    }
    
    /**
     * LDAP 연결을 해제합니다.<br>
     * 
     * @throws LdapException
     */
    public void releaseConnection() throws LdapException {
        try {
            // After this the context cannot be searched again; a failure on close is still
            // reported as 7503.
            ctx.close();
        } catch (NamingException e) {
            Throwable t = e.getCause();
            throw new LdapException(
                    7503,
                    "LDAP 연결을 종료하는 도중 오류가 발생하였습니다.",
                    (t != null) ? t : e);
        }
    }
}
