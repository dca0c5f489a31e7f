package com.sx.support.dba;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.sx.support.dbcp.dbcpCommon;

/**
 * JDBC access to the data source named dsn, one connection an instance. The data source's url,
 * user and password are the keys dsn.url, dsn.user and dsn.password of dba.properties in the
 * working directory, read when it connects. The connection runs in auto-commit mode except
 * between dbStartTransaction and dbCommit or dbRollback. Failures come back as return codes
 * (DBERRCODE) and are written to the log.
 */
public class dbAPI implements DBERRCODE
{
	private dbModuleDescription m_md;
	private String m_dsn;
	private Connection m_conn = null;
	private dbLog m_log = new dbLog();

	public dbAPI( dbModuleDescription md, String dsn )
	{
		m_md = md;
		m_dsn = dsn;
	}

	private int fail( String method, Exception e, int rc )
	{
		m_log.write( m_md, dbcpCommon.getHashcode( Thread.currentThread() ), "dbAPI."+method,
			"error", e.toString() );
		return rc;
	}

	public int dbConnect()
	{
		Properties p = new Properties();
		try( InputStream is = new FileInputStream( "dba.properties" ) )
		{
			p.load( is );
			m_conn = DriverManager.getConnection( p.getProperty( m_dsn+".url" ),
				p.getProperty( m_dsn+".user" ), p.getProperty( m_dsn+".password" ) );
			return DB_OK;
		}
		catch( IOException | SQLException e )
		{
			return fail( "dbConnect", e, DB_CONNECT_FAILED );
		}
	}

	public int dbDisconnect()
	{
		if( m_conn == null ) return DB_NOT_CONNECTED;
		try
		{
			m_conn.close();
			m_conn = null;
			return DB_OK;
		}
		catch( SQLException e )
		{
			return fail( "dbDisconnect", e, DB_SQL_ERROR );
		}
	}

	public int dbStartTransaction()
	{
		if( m_conn == null ) return DB_NOT_CONNECTED;
		try
		{
			if( !m_conn.getAutoCommit() ) return DB_TRANSACTION_OPEN;
			m_conn.setAutoCommit( false );
			return DB_OK;
		}
		catch( SQLException e )
		{
			return fail( "dbStartTransaction", e, DB_SQL_ERROR );
		}
	}

	/**
	 * Ends the transaction: commit or roll back, then back to auto-commit.
	 */
	private int endTransaction( boolean commit )
	{
		if( m_conn == null ) return DB_NOT_CONNECTED;
		try
		{
			if( commit ) m_conn.commit();
			else m_conn.rollback();
			m_conn.setAutoCommit( true );
			return DB_OK;
		}
		catch( SQLException e )
		{
			return fail( commit ? "dbCommit" : "dbRollback", e, DB_SQL_ERROR );
		}
	}

	public int dbCommit()
	{
		return endTransaction( true );
	}

	public int dbRollback()
	{
		return endTransaction( false );
	}

	public Connection getConnection()
	{
		return m_conn;
	}

	public dbLog getdbLog()
	{
		return m_log;
	}

	public dbSQLResult sqlQuerySmallData( String sql )
	{
		return dbpSQLQuerySmallData( sql, new String[0][] );
	}

	/**
	 * A query whose parameters val binds as dbpSQLExecuteUpdate does.
	 */
	public dbSQLResult dbpSQLQuerySmallData( String sql, String[][] val )
	{
		if( m_conn == null ) return new dbSQLResult( DB_NOT_CONNECTED );
		try( PreparedStatement ps = bind( sql, val ); ResultSet rs = ps.executeQuery() )
		{
			int cols = rs.getMetaData().getColumnCount();
			List<String[]> rows = new ArrayList<String[]>();
			while( rs.next() )
			{
				String[] row = new String[cols];
				for( int i=0; i<cols; i++ ) row[i] = rs.getString( i+1 );
				rows.add( row );
			}
			return new dbSQLResult( DB_OK, rows.toArray( new String[0][] ) );
		}
		catch( SQLException e )
		{
			return new dbSQLResult( fail( "sqlQuerySmallData", e, DB_SQL_ERROR ) );
		}
	}

	public dbSQLResult[] sqlQuerySmallData( String[] sql )
	{
		dbSQLResult[] r = new dbSQLResult[sql.length];
		for( int i=0; i<sql.length; i++ ) r[i] = sqlQuerySmallData( sql[i] );
		return r;
	}

	public dbSQLResult sqlExecute( String sql )
	{
		if( m_conn == null ) return new dbSQLResult( DB_NOT_CONNECTED );
		try( Statement st = m_conn.createStatement() )
		{
			st.execute( sql );
			return new dbSQLResult( DB_OK );
		}
		catch( SQLException e )
		{
			return new dbSQLResult( fail( "sqlExecute", e, DB_SQL_ERROR ) );
		}
	}

	public dbSQLResult[] sqlExecute( String[] sql )
	{
		dbSQLResult[] r = new dbSQLResult[sql.length];
		for( int i=0; i<sql.length; i++ ) r[i] = sqlExecute( sql[i] );
		return r;
	}

	/**
	 * Prepares sql and binds val[i][1] as parameter i+1 by its type tag val[i][0]: "STRING" as a
	 * string, any other tag as an object that the driver converts.
	 */
	private PreparedStatement bind( String sql, String[][] val ) throws SQLException
	{
		PreparedStatement ps = m_conn.prepareStatement( sql );
		for( int i=0; i<val.length; i++ )
		{
			if( "STRING".equals( val[i][0] ) ) ps.setString( i+1, val[i][1] );
			else ps.setObject( i+1, val[i][1] );
		}
		return ps;
	}

	public dbSQLResult dbpSQLExecuteUpdate( String sql, String[][] val )
	{
		if( m_conn == null ) return new dbSQLResult( DB_NOT_CONNECTED );
		try( PreparedStatement ps = bind( sql, val ) )
		{
			ps.executeUpdate();
			return new dbSQLResult( DB_OK );
		}
		catch( SQLException e )
		{
			return new dbSQLResult( fail( "dbpSQLExecuteUpdate", e, DB_SQL_ERROR ) );
		}
	}

	public dbSQLResult[] dbpSQLExecuteUpdate( String[] sql, String[][][] val )
	{
		dbSQLResult[] r = new dbSQLResult[sql.length];
		for( int i=0; i<sql.length; i++ ) r[i] = dbpSQLExecuteUpdate( sql[i], val[i] );
		return r;
	}

	/**
	 * keys are {column, SQL literal} pairs, for example { {"c1", "2"}, {"c2", "'abc'"} } gives
	 * " where c1=2 and c2='abc'".
	 */
	private static String where( String[][] keys )
	{
		StringBuffer sb = new StringBuffer( " where " );
		for( int i=0; i<keys.length; i++ )
		{
			if( i > 0 ) sb.append( " and " );
			sb.append( keys[i][0] ).append( "=" ).append( keys[i][1] );
		}
		return sb.toString();
	}

	/**
	 * Sets column cn of the rows that keys locate to value, a stream for a blob or a string for a
	 * text. DB_NO_ROW when no row matches.
	 */
	private int columnUpdate( String method, String tn, String cn, String[][] keys, Object value )
	{
		if( m_conn == null ) return DB_NOT_CONNECTED;
		try( PreparedStatement ps = m_conn.prepareStatement( "update "+tn+" set "+cn+"=?"+where( keys ) ) )
		{
			if( value instanceof InputStream ) ps.setBinaryStream( 1, (InputStream)value );
			else ps.setString( 1, (String)value );
			return ps.executeUpdate() > 0 ? DB_OK : DB_NO_ROW;
		}
		catch( SQLException e )
		{
			return fail( method, e, DB_SQL_ERROR );
		}
	}

	public int sqlBlobUpdate( String tn, String cn, String[][] keys, FileInputStream fis )
	{
		return columnUpdate( "sqlBlobUpdate", tn, cn, keys, fis );
	}

	public int sqlBlobUpdate( String tn, String cn, String[][] keys, String file )
	{
		try( FileInputStream fis = new FileInputStream( file ) )
		{
			return sqlBlobUpdate( tn, cn, keys, fis );
		}
		catch( IOException e )
		{
			return fail( "sqlBlobUpdate", e, DB_IO_ERROR );
		}
	}

	public int sqlTextUpdate( String tn, String cn, String[][] keys, String text )
	{
		return columnUpdate( "sqlTextUpdate", tn, cn, keys, text );
	}

	/**
	 * Writes the blob in column cn of the first row that keys locate to os; a null blob writes
	 * nothing. DB_NO_ROW when no row matches.
	 */
	public int sqlBlobSelect( String tn, String cn, String[][] keys, OutputStream os )
	{
		if( m_conn == null ) return DB_NOT_CONNECTED;
		try( Statement st = m_conn.createStatement();
			ResultSet rs = st.executeQuery( "select "+cn+" from "+tn+where( keys ) ) )
		{
			if( !rs.next() ) return DB_NO_ROW;
			InputStream is = rs.getBinaryStream( 1 );
			if( is != null )
			{
				is.transferTo( os );
				is.close();
			}
			return DB_OK;
		}
		catch( SQLException e )
		{
			return fail( "sqlBlobSelect", e, DB_SQL_ERROR );
		}
		catch( IOException e )
		{
			return fail( "sqlBlobSelect", e, DB_IO_ERROR );
		}
	}

	public int sqlBlobSelect( String tn, String cn, String[][] keys, String file )
	{
		try( FileOutputStream fos = new FileOutputStream( file ) )
		{
			return sqlBlobSelect( tn, cn, keys, fos );
		}
		catch( IOException e )
		{
			return fail( "sqlBlobSelect", e, DB_IO_ERROR );
		}
	}
}
