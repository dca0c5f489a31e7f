/*
 * Runs as a background thread that compares old and new bip objects pair by pair and writes one
 * bip_audit row for each changed base field, all in one transaction. It follows the insert
 * thread's pattern: connect in run, fill seven shared slots once, then bind per-row values. For
 * each row, slots 7 to 9 hold the record key from the old object, slot 10 holds the field name
 * from FIELDS_BIP_BASE, and slots 11 and 12 hold the old and new values. The first failed insert
 * commits, disconnects and stops; otherwise the thread commits, disconnects and logs the count.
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

class bipAuditThreadUpdate extends Thread implements bixParm, DBERRCODE, logxType {

	private bixCAO  m_cao;
	/**
	 * Paired by index with m_newbip: the loop reads m_oldbip[i] for every i in m_newbip.
	 */
	private bipObject[] m_oldbip;
	private bipObject[] m_newbip;

	private dbAPI   m_dba;
	private dbLog   m_log;

	private dbModuleDescription m_md;

	public bipAuditThreadUpdate(bixManager mgr, bipObject[] oldbip, bipObject[] newbip) {

		m_cao = (bixCAO) mgr.getCAObject();
		m_oldbip = oldbip;
		m_newbip = newbip;

		m_dba = new dbAPI(null, mgr.getDNS());

		m_md = new dbModuleDescription("bix",
										"312",
													"bipAT_Update",
													"1.0.1.140922");
	}

	/**
	 * Gives the same fixed-width 24-hour timestamp as the insert thread; for example, HOUR 3 PM
	 * becomes 15 and millisecond 5 becomes 005.
	 */
	private static String getDateTime() {

		Calendar c = new GregorianCalendar();
		int i_year =  c.get(Calendar.YEAR);
		int i_month = c.get(Calendar.MONTH) + 1;
		int i_day =  c.get(Calendar.DAY_OF_MONTH);
		int i_ampm = c.get(Calendar.AM_PM);
		int i_hour = c.get(Calendar.HOUR);
		int i_minute = c.get(Calendar.MINUTE);
		int i_second = c.get(Calendar.SECOND);
		int i_millisecond = c.get(Calendar.MILLISECOND);
		String s_year, s_month, s_day, s_hour, s_minute, s_second, s_millisecond;
		s_year = new StringBuffer().append(i_year).toString();

		if(i_month < 10)
			s_month = new StringBuffer("0").append(i_month).toString();
		else
			s_month = new StringBuffer().append(i_month).toString();

		if(i_day < 10)
			s_day = new StringBuffer("0").append(i_day).toString();
		else
			s_day = new StringBuffer().append(i_day).toString();

		if(i_ampm == Calendar.PM)
			s_hour = new StringBuffer().append(12 + i_hour).toString();
		else if(i_hour < 10)
				s_hour = new StringBuffer("0").append(i_hour).toString();
			else
				s_hour = new StringBuffer().append(i_hour).toString();

		if(i_minute < 10)
			s_minute = new StringBuffer("0").append(i_minute).toString();
		else
			s_minute = new StringBuffer().append(i_minute).toString();

		if(i_second < 10)
			s_second = new StringBuffer("0").append(i_second).toString();
		else
			s_second = new StringBuffer().append(i_second).toString();

		if(i_millisecond < 10)
			s_millisecond = new StringBuffer("00").append(i_millisecond).toString();
		else if(i_millisecond < 100)
				s_millisecond = new StringBuffer("0").append(i_millisecond).toString();
			else
				s_millisecond = new StringBuffer().append(i_millisecond).toString();

		return new StringBuffer(s_year).append("-").
										append(s_month).append("-").
										append(s_day).append(" ").
										append(s_hour).append(":").
										append(s_minute).append(":").
										append(s_second).append(".").
										append(s_millisecond).toString();
	}

	public void run() {

		String thread = dbcpCommon.getHashcode(Thread.currentThread());
		String method = "$bipAT_Update.run";

		String msg;
		// All thirteen columns are bound here, with slots 10 to 12 carrying the field name, the
		// old value and the new value.
		String sql = "insert into bip_audit values(?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// A failed connect is only printed, because m_log is not yet set.
		int rc = m_dba.dbConnect();
		if(rc != 0) {
			System.out.println(new StringBuffer(method).append(": ").
														append("error-connect to DBMS failed!").toString());
			return;
		}

		m_log = m_dba.getdbLog();
		m_dba.dbStartTransaction();
		String[][] val = new String[13][2];
		for(int i=0; i<val.length; i++) val[i][0] = "STRING";

		val[0][1] = getDateTime(); // timestamp
		val[1][1] = thread;        // thread
		val[2][1] = "null";				// software id
		val[3][1] = "null";				// product id
		val[4][1] = "null";				// product name
		val[5][1] = "null";				// org id
		val[6][1] = "null";				// org name

		if(m_cao != null) {
			if(m_cao.getSid() != null) val[2][1] = m_cao.getSid();
			if(m_cao.getPid() != null) val[3][1] = m_cao.getPid();
			if(m_cao.getPname() != null) val[4][1] = m_cao.getPname();
			if(m_cao.getOid() != null) val[5][1] = m_cao.getOid();
			if(m_cao.getOname() != null) val[6][1] = m_cao.getOname();
		}
		else {

			msg = "warning-CAO is null!";

			System.out.println(new StringBuffer(method).append(", ").append(msg).toString());
			m_log.write(m_md, thread, method, "warning", msg);
		}

		int records = 0;

		for(int i=0; i<m_newbip.length; i++) {

			m_oldbip[i].objToStr();
			m_newbip[i].objToStr();
			// Once the new object has base strings, the old object's str_base is read at every
			// position j.
			if(m_newbip[i].str_base == null) continue; // non-base bip

			// Checks each of the 78 positions. The test below passes only if the old or the new
			// value holds something other than null, the text "null" in any case, or an empty
			// string. For example, old "null" with new "" is skipped, while old "abc" with new
			// null passes.
			for(int j=0; j<78; j++) {

				// consider the field only if the old or the new value holds real content
				if( (m_oldbip[i].str_base[j] == null) ?
					  ((m_newbip[i].str_base[j] != null) &&
					   (!m_newbip[i].str_base[j].equalsIgnoreCase("null")) &&
					   (!m_newbip[i].str_base[j].equals(""))) :
					  (((!m_oldbip[i].str_base[j].equalsIgnoreCase("null")) &&
					    (!m_oldbip[i].str_base[j].equalsIgnoreCase(""))) ||
					   ((m_newbip[i].str_base[j] != null) &&
					    (!m_newbip[i].str_base[j].equalsIgnoreCase("null")) &&
					    (!m_newbip[i].str_base[j].equals("")))) ) {

					// The text "null" is a value here, so a change from "abc" to "null" is
					// recorded.
					if(m_oldbip[i].str_base[j] != null && m_newbip[i].str_base[j] != null) {

						// The comparison is case-sensitive, so "abc" to "ABC" writes a row, and
						// equal values write none.
						if(!m_oldbip[i].str_base[j].equals(m_newbip[i].str_base[j])) {

							// The record key always comes from the old object's first three base
							// strings, even when j is 0 to 2 and that key field itself changed.
							val[7][1] = m_oldbip[i].str_base[0];
							val[8][1] = m_oldbip[i].str_base[1];
							val[9][1] = m_oldbip[i].str_base[2];
							val[10][1] = FIELDS_BIP_BASE[j];
							val[11][1] = m_oldbip[i].str_base[j];
							val[12][1] = m_newbip[i].str_base[j];

							// Each changed field becomes a separate row in the same transaction.
							rc = m_dba.dbpSQLExecuteUpdate(sql, val).getReturnCode();
							if(rc != 0) {

								msg = new StringBuffer("SQL ERROR, rc: ").append(rc).toString();

								System.out.println(new StringBuffer(method).append(", ").append(msg).toString());
								m_log.write(m_md, thread, method, "error", msg);
								// Commits the rows already written before stopping, as in the
								// insert thread.
								m_dba.dbCommit();
								m_dba.dbDisconnect();

								return;
							}

							++records;
						}
					}

					else { // one of the two is null

						// Reached only when exactly one side is null and the other has content,
						// because two nulls fail the test above; for example, old null with new
						// "x" records null to x.
						val[7][1] = m_oldbip[i].str_base[0];
						val[8][1] = m_oldbip[i].str_base[1];
						val[9][1] = m_oldbip[i].str_base[2];
						val[10][1] = FIELDS_BIP_BASE[j];
						// A missing old or new value is recorded as the text "null".
						val[11][1] = (m_oldbip[i].str_base[j] == null) ? "null" : m_oldbip[i].str_base[j];
						val[12][1] = (m_newbip[i].str_base[j] == null) ? "null" : m_newbip[i].str_base[j];

						rc = m_dba.dbpSQLExecuteUpdate(sql, val).getReturnCode();
						if(rc != 0) {

							msg = new StringBuffer("SQL ERROR, rc: ").append(rc).toString();

							System.out.println(new StringBuffer(method).append(", ").append(msg).toString());
							m_log.write(m_md, thread, method, "error", msg);
							m_dba.dbCommit();
							m_dba.dbDisconnect();

							return;
						}

						++records;
					}
				}
			}
		}

		m_dba.dbCommit();
		m_dba.dbDisconnect();

		// Counts rows per field, so one object with three changed fields adds 3.
		msg = new StringBuffer("message-audit records(UPDATE): ").append(records).toString();
		m_log.write(m_md, thread, method, "message", msg);
	}
}
