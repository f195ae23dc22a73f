/*
 * Keeps a pool of LDAP connections built from settings read from the factory. The constructor
 * opens and binds one connection with the factory's timeout, setup delay, host, port, principal
 * and credentials. It then gives that connection to the Netscape ConnectionPool as its template,
 * along with the preferred and maximum pool sizes. getConnection, close and destroy all pass
 * straight to that pool. Because the constructor connects at once, an unreachable server fails
 * construction with LDAPException.
 */
package hira.ddmd.jmc.common.ldap.netscape.pool;

import hira.ddmd.jmc.common.ldap.netscape.NetscapeLdapConnectionFactory;

import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPException;
import netscape.ldap.util.ConnectionPool;

import org.apache.log4j.Logger;

public class DefaultNetscapeLdapConnectionPool implements NetscapeLdapConnectionPool
{
	private static final Logger logger = Logger.getLogger(DefaultNetscapeLdapConnectionPool.class);
	
	private ConnectionPool netscapeLdapConnectionPool;
	
	public DefaultNetscapeLdapConnectionPool(NetscapeLdapConnectionFactory factory) throws LDAPException
	{
		LDAPConnection netscapeLdapConnection = new LDAPConnection();
		
		int connectTimeout = factory.getConnectTimeout();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 시간제한: " + connectTimeout + " ms");
		}
		// Timeout and setup delay are set before connect so they apply to that first connection.
		netscapeLdapConnection.setConnectTimeout(connectTimeout);
		
		int connectSetupDelay = factory.getConnectSetupDelay();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 초기대기시간: " + connectSetupDelay + " ms");
		}
		netscapeLdapConnection.setConnSetupDelay(connectSetupDelay);
		
		String host = factory.getHost();
		int port = factory.getPort();
		String principal = factory.getPrincipal();
		String credentials = factory.getCredentials();
		
		netscapeLdapConnection.connect(host, port, principal, credentials);
		
		if (logger.isDebugEnabled())
		{
			logger.debug(host + ":" + port + "로 연결되었습니다.");
		}
		
		int preferredSize = factory.getConnectionPoolPreferredSize();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 풀 유지 개수: " + preferredSize);
		}
		
		int maximumSize = factory.getConnectionPoolMaximumSize();
		if (logger.isDebugEnabled())
		{
			logger.debug("LDAP 연결 풀 최대 개수: " + maximumSize);
		}
		
		try
		{
			// If the pool cannot be built, the already bound template connection is disconnected
			// before the exception is rethrown.
			this.netscapeLdapConnectionPool = new ConnectionPool(preferredSize, maximumSize, netscapeLdapConnection);
		}
		catch (LDAPException e)
		{
			netscapeLdapConnection.disconnect();
			throw e;
		}
	}

	@Override
	public LDAPConnection getConnection()
	{
		return this.netscapeLdapConnectionPool.getConnection();
	}

	@Override
	public void close(LDAPConnection connection)
	{
		// Hands the connection back to the pool rather than disconnecting it.
		this.netscapeLdapConnectionPool.close(connection);
	}

	@Override
	public void destroy()
	{
		this.netscapeLdapConnectionPool.destroy();
	}
}
