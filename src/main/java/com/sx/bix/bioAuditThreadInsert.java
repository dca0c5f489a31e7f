/*
 * A thread that writes one bio_audit row for each object in a batch. The constructor takes the
 * caller identity and database name from the manager. run connects and fills one parameter array
 * with a timestamp, a thread hash and five caller values, each defaulting to the string "null". It
 * then inserts a row for each object whose objToStr produces str_base, all in one transaction, and
 * logs how many rows were written.
 */
package com.sx.bix;

import com.sx.support.dba.DBERRCODE;
import com.sx.support.dba.dbAPI;
import com.sx.support.dba.dbLog;
import com.sx.support.dba.dbModuleDescription;
import com.sx.support.dbcp.dbcpCommon;
import com.sx.support.logx.logxType;

import java.util.Calendar;
import java.util.GregorianCalendar;

class bioAuditThreadInsert extends Thread implements bixParm, DBERRCODE, logxType
{
	/**
	 * May be null; run then keeps the "null" defaults and logs a warning.
	 */
	private bixCAO m_cao;
	private bioObject[] m_bio;

	/**
	 * Created by the constructor, but connected only in run, on this thread.
	 */
	private dbAPI m_dba;
	/**
	 * Set in run only after a successful connect.
	 */
	private dbLog m_log;
	private dbModuleDescription m_md;

	public bioAuditThreadInsert( bixManager mgr, bioObject[] bio )
	{
		m_cao = (bixCAO)mgr.getCAObject();
		m_bio = bio;
		m_dba = new dbAPI( null, mgr.getDNS() );
			
		// Passed with every log write to identify this module.
		m_md = new dbModuleDescription( "bix", "312", "bioAT_Insert", "1.0.1.140922" );
	}

	/**
	 * Formats the local time as year-month-day hour:minute:second.millisecond, with zero padding.
	 */
	private static String getDateTime()
	{
		Calendar c = new GregorianCalendar();

		int i_year = c.get(Calendar.YEAR);
		int i_month = c.get(Calendar.MONTH)+1;
		int i_day = c.get(Calendar.DATE);

		int i_ampm = c.get(Calendar.AM_PM);
		int i_hour = c.get(Calendar.HOUR);
		int i_minute = c.get(Calendar.MINUTE);
		int i_second = c.get(Calendar.SECOND);
		int i_millisecond = c.get(Calendar.MILLISECOND);


		String s_year = new StringBuffer().append(i_year).toString();
		String s_month = i_month<10 ? new StringBuffer("0").append(i_month).toString() : new StringBuffer().append(i_month).toString();
		String s_day = i_day<10 ? new StringBuffer("0").append(i_day).toString() : new StringBuffer().append(i_day).toString();

		// HOUR runs 0 to 11, so 12 is added for PM: 3 PM gives 15, and noon gives 0 + 12 = 12. An
		// AM hour is padded, so 9 gives "09".
		String s_hour = i_ampm==java.util.Calendar.PM ? new StringBuffer().append(i_hour+12).toString() : (i_hour<10 ? new StringBuffer("0").append(i_hour).toString() : new StringBuffer().append(i_hour).toString());
		String s_minute = i_minute<10 ? new StringBuffer("0").append(i_minute).toString() : new StringBuffer().append(i_minute).toString();
		String s_second = i_second<10 ? new StringBuffer("0").append(i_second).toString() : new StringBuffer().append(i_second).toString();
		// Pads to three digits, so 7 gives "007" and 45 gives "045".
		String s_millisecond = i_millisecond<10 ? 
					new StringBuffer("00").append(i_millisecond).toString() : (i_millisecond<100 ? 
											   new StringBuffer("0").append(i_millisecond).toString() : new StringBuffer().append(i_millisecond).toString() );


		return s_year+"-"+s_month+"-"+s_day+" "+s_hour+":"+s_minute+":"+s_second+"."+s_millisecond;
	}

	public void run()
	{
		// Identifies this thread both in the audit rows and in the log.
		String thread = dbcpCommon.getHashcode( Thread.currentThread() );
		String method = "$bioAT_Insert.run";

		// Nine placeholders plus three literal 'NA' columns, so val must hold exactly nine entries
		// in column order.
		String sql = "insert into bio_audit values(?,?,?,?,?,?,?,?,?,'NA','NA','NA')";

		int rc = m_dba.dbConnect();
		if( rc != 0 )
		{
			System.out.println( method+": error-connect to DBMS failed!" );
			// Returns before m_log is set, so this failure is only printed.
			return;
		}
		m_log = m_dba.getdbLog();

		m_dba.dbStartTransaction();

		String[][] val = new String[9][2];
		// Entries 0 to 6 stay the same for every row, and entries 7 and 8 are overwritten for each
		// object.
		for( int i=0; i<val.length; i++ ) val[i][0] = "STRING";
		val[0][1] = getDateTime();
		val[1][1] = thread;
		val[2][1] = "null";
		val[3][1] = "null";
		val[4][1] = "null";
		val[5][1] = "null";
		val[6][1] = "null";

		if( m_cao != null )
		{
			if( m_cao.getSid() != null )
				val[2][1] = m_cao.getSid();

			if( m_cao.getPid() != null )
				val[3][1] = m_cao.getPid();

			if( m_cao.getPname() != null )
				val[4][1] = m_cao.getPname();

			if( m_cao.getOid() != null )
				val[5][1] = m_cao.getOid();

			if( m_cao.getOname() != null )
				val[6][1] = m_cao.getOname();
		}
		else
		{
			String msg = "warning-CAO is null!";

			System.out.println( method+", "+msg );
			m_log.write( m_md, thread, method, "warning", msg );
		}

		int records = 0;
		for( int i=0; i<m_bio.length; i++ )
		{
			// objToStr must run before str_base is read. An object with a null str_base is skipped
			// and not counted.
			m_bio[i].objToStr();
			if( m_bio[i].str_base == null )
				continue;

			val[7][1] = m_bio[i].str_base[0];
			val[8][1] = m_bio[i].str_base[1];

			rc = m_dba.dbpSQLExecuteUpdate( sql, val ).getReturnCode();

			if( rc != 0 )
			{
				String msg = "SQL ERROR, rc: "+rc;

				System.out.println( method+", "+msg );
				m_log.write( m_md, thread, method, "error", msg );

				// Commits before returning, so rows inserted before the failure are kept.
				m_dba.dbCommit();
				m_dba.dbDisconnect();
				return;
			}

			records++;
		}

		m_dba.dbCommit();
		m_dba.dbDisconnect();

		String msg = "message-audit records(INSERT): "+records;
		// Logged only when the whole batch is inserted.
		m_log.write( m_md, thread, method, "message", msg );
	}
}
