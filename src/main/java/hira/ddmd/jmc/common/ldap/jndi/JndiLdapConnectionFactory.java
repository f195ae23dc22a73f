package hira.ddmd.jmc.common.ldap.jndi;

import com.sun.jndi.ldap.LdapCtxFactory;
import com.sun.jndi.ldap.LdapPoolManager;

import hira.ddmd.jmc.common.ldap.LdapAuthentication;
import hira.ddmd.jmc.common.ldap.LdapConnectionFactory;
import hira.ddmd.jmc.common.ldap.LdapException;

import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Holds the environment passed to LdapCtxFactory. Each setter except the credentials setter
 * writes the same value to system properties as well.
 */
public class JndiLdapConnectionFactory implements LdapConnectionFactory {
    protected Hashtable<String,String> environments = new Hashtable<String,String>();
    
    /**
     * 연결 생성자
     */
    public JndiLdapConnectionFactory() {
        // Only this constructor sets defaults. The Hashtable constructor takes authentication and
        // protocol solely from the given map.
        setAuthentication(LdapAuthentication.SIMPLE);
        setEnableSSL(false);
    }

    /**
     * 파라메터 지정 생성자
     * @param environments Hashtable 객체 지정
     */
    public JndiLdapConnectionFactory(Hashtable<String,String> environments) {
        if(environments != null) {
            // putAll bypasses setParameter, so these entries are not copied to system properties.
            this.environments.putAll(environments);
        }
    }

    /**
     * LDAP URL을 지정합니다.<br>
     * 
     * @param url URL
     */
    public void setURL(String url) {
        setParameter(Context.PROVIDER_URL, url);
    }
    
    /**
     * 연결 시도 시간 초과를 지정합니다.(밀리초)<br>
     * 
     * @param timeout 시간 초과
     */
    public void setConnectTimeout(long timeout) {
        setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * 연결 시도 시간 초과를 지정합니다.<br>
     * 
     * @param timeout 시간 초과
     * @param unit TimeUnit 객체 지정
     */
    public void setConnectTimeout(long timeout, TimeUnit unit) {
        // A non-positive timeout is ignored, and any earlier value stays. Conversion truncates: 3
        // SECONDS becomes 3000, but 500 MICROSECONDS becomes 0, which is still stored.
        if(timeout > 0) {
            setLongParameter("com.sun.jndi.ldap.connect.timeout", TimeUnit.MILLISECONDS.convert(timeout, unit));
        }
    }
    
    /**
     * 읽기 시도 시간 초과를 지정합니다.(밀리초)<br>
     * 
     * @param timeout 시간 초과
     */
    public void setReadTimeout(long timeout) {
        setReadTimeout(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * 읽기 시도 시간 초과를 지정합니다.<br>
     * 
     * @param timeout 시간 초과
     * @param unit TimeUnit 객체 지정
     */
    public void setReadTimeout(long timeout, TimeUnit unit) {
        if(timeout > 0) {
            setLongParameter("com.sun.jndi.ldap.read.timeout", TimeUnit.MILLISECONDS.convert(timeout, unit));
        }
    }

    /**
     * SSL 활성화 유무를 지정합니다.<br>
     * 
     * @param enable 값
     */
    public void setEnableSSL(boolean enable) {
        if(enable) {
            setParameter(Context.SECURITY_PROTOCOL, "ssl");
            // The pool protocol lists which connection types may be pooled. With SSL on, both
            // plain and ssl connections qualify.
            setParameter("com.sun.jndi.ldap.connect.pool.protocol", "plain ssl");
            setParameter("java.naming.ldap.factory.socket", SSLLdapSocketFactory.class.getName());
        } else {
            setParameter(Context.SECURITY_PROTOCOL, "plain");
            setParameter("com.sun.jndi.ldap.connect.pool.protocol", "plain");
            setParameter("java.naming.ldap.factory.socket", PlainLdapSocketFactory.class.getName());
        }
    }
    
    /**
     * 인증 방식을 지정합니다.<br>
     * 
     * @param auth LdapAuthentication 객체 지정
     */
    public void setAuthentication(LdapAuthentication auth) {
        if(auth != null) {
            setParameter(Context.SECURITY_AUTHENTICATION, auth.getName());
            // This replaces the pool authentication list with the single mechanism given. Call
            // setAuthentications afterwards to pool more mechanisms.
            setAuthentications(new LdapAuthentication[] { auth });
        }
    }
    
    /**
     * 커넥션 풀에서 사용할 인증 방식 목록을 지정합니다.<br>
     * 
     * @param auths LdapAuthentication 배열 지정
     */
    public void setAuthentications(LdapAuthentication[] auths) {
        if(auths != null) {
            StringBuilder sb = new StringBuilder();
            for(LdapAuthentication auth : auths) {
                // Names are joined by spaces, and trim drops the trailing one. An empty array
                // stores an empty string, and a null element throws NullPointerException.
                sb.append(auth.getName()).append(" ");
            }
            String s = sb.toString().trim();
            setParameter("com.sun.jndi.ldap.connect.pool.authentication", s);
        }
    }
    
    /**
     * 사용자 이름을 지정합니다.<br>
     * 
     * @param principal 사용자 이름
     */
    public void setPrincipal(String principal) {
        // A null argument leaves any earlier principal in place, so this cannot clear it.
        if(principal != null) {
            setParameter(Context.SECURITY_PRINCIPAL, principal);
        }
    }
    
    /**
     * 사용자 비밀번호를 지정합니다.<br>
     * 
     * @param credentials 사용자 비밀번호
     */
    public void setCredentials(String credentials) {
        // A null argument leaves any earlier credentials in place, so this cannot clear them.
        if(credentials != null) {
            setParameter(Context.SECURITY_CREDENTIALS, credentials);
        }
    }

    /**
     * LDAP 커넥션 풀 활성화 유무를 지정합니다.<br>
     * 
     * @param enable 값 지정
     */
    public void setEnableConnectionPooling(boolean enable) {
        // Unlike the other setters there is no guard here, so false is written explicitly.
        setBooleanParameter("com.sun.jndi.ldap.connect.pool", enable);
    }

    /**
     * 커넥션 풀 초기 크기를 지정합니다.<br>
     * 
     * @param initSize 크기
     */
    public void setConnectionPoolInitialSize(int initSize) {
        // A non-positive size is ignored, and any earlier value stays.
        if(initSize > 0) {
            setIntegerParameter("com.sun.jndi.ldap.connect.pool.initsize", initSize);
        }
    }
    
    /**
     * 커넥션 풀 최대 크기를 지정합니다.<br>
     * 
     * @param maxSize 크기
     */
    public void setConnectionPoolMaximumSize(int maxSize) {
        if(maxSize > 0) {
            setIntegerParameter("com.sun.jndi.ldap.connect.pool.maxsize", maxSize);
        }
    }
    
    /**
     * 커넥션 풀 환경 설정 크기를 지정합니다.<br>
     * 
     * @param preferredSize 크기
     */
    public void setConnectionPoolPreferredSize(int preferredSize) {
        if(preferredSize > 0) {
            setIntegerParameter("com.sun.jndi.ldap.connect.pool.prefsize", preferredSize);
        }
    }
    
    /**
     * 커넥션 풀 사용 시간 초과를 지정합니다.(밀리초)<br>
     * 
     * @param timeout 시간 초과
     */
    public void setConnectionPoolIdleTimeout(long timeout) {
        setConnectionPoolIdleTimeout(timeout, TimeUnit.MILLISECONDS);
    }
    
    /**
     * 커넥션 풀 사용 시간 초과를 지정합니다.<br>
     * 
     * @param timeout 시간 초과
     * @param unit TimeUnit 객체 지정
     */
    public void setConnectionPoolIdleTimeout(long timeout, TimeUnit unit) {
        if(timeout > 0) {
            setLongParameter("com.sun.jndi.ldap.connect.pool.timeout", TimeUnit.MILLISECONDS.convert(timeout, unit));
        }
    }
    
    /**
     * 매개변수를 등록합니다.<br>
     * 
     * @param paramName 이름
     * @param param 값
     */
    public void setParameter(String paramName, String param) {
        if(paramName != null) {
            environments.put(paramName, param);
            // Values other than credentials are mirrored into system properties, which are
            // JVM-wide. A later factory overwrites values set by an earlier one, including URL. A
            // null param throws NullPointerException from Hashtable.put before this line runs.
            if(!Context.SECURITY_CREDENTIALS.equals(paramName)) {
                System.setProperty(paramName, param);
            }
        }
    }
    
    /**
     * 불리언형 매개변수를 등록합니다.<br>
     * 
     * @param paramName 이름
     * @param param 값
     */
    public void setBooleanParameter(String paramName, boolean param) {
        setParameter(paramName, (param) ? "true" : "false");
    }
    
    /**
     * 정수형 매개변수를 등록합니다.<br>
     * 
     * @param paramName 이름
     * @param param 값
     */
    public void setIntegerParameter(String paramName, int param) {
        setParameter(paramName, Integer.toString(param));
    }
    
    /**
     * 롱형 매개변수를 등록합니다.<br>
     * 
     * @param paramName 이름
     * @param param 값
     */
    public void setLongParameter(String paramName, long param) {
        setParameter(paramName, Long.toString(param));
    }
    
    /**
     * 매개변수를 반환합니다.<br>
     * 
     * @param paramName 이름
     * @return String 값
     */
    public String getParameter(String paramName) {
        return (paramName != null) ? environments.get(paramName) : null; 
    }

    /**
     * LDAP 연결을 생성합니다.<br>
     * 
     * @return JndiLdapConnection 연결 객체
     * @throws LdapException
     */
    public JndiLdapConnection getConnection() throws LdapException {
        String url;
        // The URL is the only parameter that must be present. Everything else is optional.
        if((url = getParameter(Context.PROVIDER_URL)) == null) {
            throw new LdapException(7504, "LDAP 주소가 정의되지 않았습니다.");
        }

        try {
            return new JndiLdapConnection(LdapCtxFactory.getLdapCtxInstance(url, environments));
        } catch (NamingException e) {
            if(e instanceof AuthenticationException) {
                // The exception is thrown without a cause, so the server's reason for rejecting
                // the bind is not carried.
                throw new LdapException(7505, "LDAP 연결 인증에 실패하였습니다.");
            }
            
            Throwable t = e.getCause();
            // A timeout is recognised only by the cause type. The message shows the configured
            // connect timeout, which is null if it was never set.
            if(t instanceof SocketTimeoutException) {
                throw new LdapException(
                        7501,
                        "시간 초과로 LDAP 연결에 실패하였습니다. URL = " + url + ", timeout = " +
                                getParameter("com.sun.jndi.ldap.connect.timeout"));
            }
            
            throw new LdapException(
                    7500,
                    "LDAP 연결에 실패하였습니다. URL = " + url,
                    (t != null) ? t : e);
        }
    }
    
    /**
     * 모든 커넥션을 만료하여 풀에서 제거합니다. 
     */
    private void expungeConnections() {
        // Expiry runs only when pooling was set to "true" here, compared without regard to case.
        if("true".equalsIgnoreCase(getParameter("com.sun.jndi.ldap.connect.pool"))) {
            // The pool manager is static and JVM-wide, so this also affects connections opened
            // through other factories.
            LdapPoolManager.expire(Long.MAX_VALUE);
        }
    }

    /**
     * 사용중인 자원을 해제합니다.<br>
     * 
     * @throws Exception
     */
    public void close() throws Exception {
        // Connections already handed out are not closed here. Each one still needs
        // releaseConnection.
        expungeConnections();
    }
}
