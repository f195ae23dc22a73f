/*
 * Hands out a new, unpooled LDAP connection on each request. The constructor only copies the
 * timeout, setup delay, host, port, principal and credentials from the factory and does not
 * contact the server. Each getConnection call builds, configures and binds a fresh connection, so
 * connection errors appear there. close disconnects that connection.
 */
package hira.ddmd.jmc.common.ldap.netscape.pool;

import hira.ddmd.jmc.common.ldap.netscape.NetscapeLdapConnectionFactory;

import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPException;

import org.apache.log4j.Logger;

public class NoneNetscapeLdapConnectionPool implements NetscapeLdapConnectionPool
{
	/**
	 * Logs under the pooled class's name, so output from both classes shares one logger category.
	 */
	private static final Logger logger = Logger.getLogger(DefaultNetscapeLdapConnectionPool.class);
	
	private int connectTimeout;
	private int connectSetupDelay;
	private String host;
	private int port;
	private String principal;
	private String credentials;
	
	public NoneNetscapeLdapConnectionPool(NetscapeLdapConnectionFactory factory)
	{
		this.connectTimeout = factory.getConnectTimeout();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 시간제한: " + this.connectTimeout + " ms");
		}
		
		this.connectSetupDelay = factory.getConnectSetupDelay();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 초기대기시간: " + this.connectSetupDelay + " ms");
		}
		
		this.host = factory.getHost();
		this.port = factory.getPort();
		this.principal = factory.getPrincipal();
		this.credentials = factory.getCredentials();
	}

	@Override
	public LDAPConnection getConnection() throws LDAPException
	{
		LDAPConnection netscapeLdapConnection = new LDAPConnection();
		netscapeLdapConnection.setConnectTimeout(connectTimeout);
		netscapeLdapConnection.setConnSetupDelay(connectSetupDelay);
		// A failed connect throws LDAPException and no connection is returned.
		netscapeLdapConnection.connect(host, port, principal, credentials);
		
		if (logger.isDebugEnabled())
		{
			logger.debug(host + ":" + port + "로 연결되었습니다.");
		}
		
		return netscapeLdapConnection;
	}

	@Override
	public void close(LDAPConnection connection) throws LDAPException
	{
		// A null is ignored, so close can run in a finally block even when getConnection failed.
		if (connection != null)
		{
			connection.disconnect();
		}
	}

	/**
	 * Each connection is closed on its own, so nothing shared is left to release.
	 */
	@Override
	public void destroy()
	{
	}

}
