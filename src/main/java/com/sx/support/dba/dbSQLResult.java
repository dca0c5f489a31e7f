package com.sx.support.dba;

/**
 * The outcome of one statement: its return code and, for a query, its rows as the columns'
 * string values. A failed statement has a non-zero code and no rows.
 */
public class dbSQLResult
{
	private int m_rc;
	private String[][] m_data;

	public dbSQLResult( int rc, String[][] data )
	{
		m_rc = rc;
		m_data = data;
	}

	/**
	 * A result with no rows: a statement that is not a query, or a failure.
	 */
	public dbSQLResult( int rc )
	{
		this( rc, new String[0][] );
	}

	public int getReturnCode()	{ return m_rc; }
	public int getRows()		{ return m_data.length; }
	public String[][] getData()	{ return m_data; }
}
