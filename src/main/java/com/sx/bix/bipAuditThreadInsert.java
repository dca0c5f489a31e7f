/*
 * Runs as a background thread that writes one bip_audit row for each bip object that has base
 * strings, all within one transaction. The constructor takes the CAO and a database handle from
 * the manager; run opens the connection itself. A ten-slot parameter array is filled once with the
 * timestamp, the thread hash and the five CAO identity values, and only its last three slots are
 * overwritten for each object. The first failed insert commits, disconnects and ends the thread;
 * otherwise the thread commits, disconnects and logs the row count.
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

class bipAuditThreadInsert extends Thread implements bixParm, DBERRCODE, logxType {

	/**
	 * May be null; run then keeps the text "null" in the five identity columns and logs a warning.
	 */
	private bixCAO  m_cao;
	private bipObject[] m_bip;
	private dbAPI   m_dba;
	private dbLog   m_log;
	private dbModuleDescription m_md;

	/**
	 * Only prepares the handle, and no connection is opened until run. The CAO from the manager is
	 * cast to bixCAO, so any other type fails here.
	 */
	public bipAuditThreadInsert(bixManager mgr, bipObject[] bip) {

		m_cao = (bixCAO) mgr.getCAObject();
		m_bip = bip;

		m_dba = new dbAPI(null, mgr.getDNS());
		m_md = new dbModuleDescription("bix",
										"312",
													"bipAT_Insert",
													"1.0.1.140922");
	}

	/**
	 * Formats the current local time as year-month-day 24-hour:minute:second.millisecond, with
	 * each field at fixed width.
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

		// HOUR runs from 0 to 11, so PM adds 12: HOUR 0 PM gives 12 and HOUR 1 PM gives 13, while
		// HOUR 9 AM is padded to 09.
		if(i_ampm == Calendar.PM)
			s_hour = new StringBuffer().append((12 + i_hour)).toString();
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

		// Pads to three digits: 7 gives 007 and 42 gives 042.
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
		String method = "$bipAT_Insert.run";

		String msg;
		// The ten placeholders take val slots 0 to 9 in order, and the last three columns are
		// always the literal 'NA'.
		String sql = "insert into bip_audit values(?,?,?,?,?,?,?,?,?,?,'NA','NA','NA')";

		int rc = m_dba.dbConnect();
		if(rc != 0) {
			System.out.println(new StringBuffer(method).append(": ").
														append("error-connect to DBMS failed!").toString());
			return;
		}

		m_log = m_dba.getdbLog();
		m_dba.dbStartTransaction();
		// Each slot is a pair of bind type and value, and every value is bound as STRING.
		String[][] val = new String[10][2];
		for(int i=0; i<val.length; i++) val[i][0] = "STRING";

		val[0][1] = getDateTime(); // timestamp
		val[1][1] = thread;        // thread
		// The text "null", not SQL NULL, is used wherever the CAO or one of its getters gives
		// null.
		val[2][1] = "null";			// software id
		val[3][1] = "null";			// product id
		val[4][1] = "null";			// product name
		val[5][1] = "null";			// org id
		val[6][1] = "null";			// org name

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

		// Slots 0 to 6 are shared by every row, and only slots 7 to 9 change for each object.
		for(int i=0; i<m_bip.length; i++) {

			m_bip[i].objToStr();
			// Objects with no base strings write nothing and are not counted.
			if(m_bip[i].str_base == null) continue; // non-base bip

			val[7][1] = m_bip[i].str_base[0];
			val[8][1] = m_bip[i].str_base[1];
			val[9][1] = m_bip[i].str_base[2];

			rc = m_dba.dbpSQLExecuteUpdate(sql, val).getReturnCode();
			if(rc != 0) {

				msg = new StringBuffer("SQL ERROR, rc: ").append(rc).toString();

				System.out.println(new StringBuffer(method).append(", ").append(msg).toString());
				m_log.write(m_md, thread, method,	"error", msg);
				// On failure, the rows already inserted are committed rather than rolled back, and
				// no count message is logged.
				m_dba.dbCommit();
				m_dba.dbDisconnect();

				return;
			}

			++records;
		}

		m_dba.dbCommit();
		m_dba.dbDisconnect();

		msg = new StringBuffer("message-audit records(INSERT): ").append(records).toString();
		m_log.write(m_md, thread, method, "message", msg);
	}
}
