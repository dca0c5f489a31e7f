package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC-ODBC bridge, which Java no longer ships (bixTest.getConnection). It takes
 * the URLs jdbc:odbc:NAME only and opens H2's in-memory database NAME in place of the ODBC data
 * source NAME, with the user and password it is given.
 */
public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";

	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch(SQLException exc)
		{
			throw new ExceptionInInitializerError(exc);
		}
	}

	public Connection connect(String url, Properties info)
		throws SQLException
	{
		if(!acceptsURL(url))
		{
			return null;
		}
		return new org.h2.Driver().connect("jdbc:h2:mem:"+url.substring(PREFIX.length()), info);
	}

	public boolean acceptsURL(String url)
	{
		return url!=null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger()
		throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
