/*
 * Records field-level differences between paired old and new organization records as rows of a
 * bio_audit table, on its own thread. The constructor keeps the caller object, the two record
 * arrays and a database handle. run connects, opens a transaction, and fills a reused 12-slot
 * parameter array with a timestamp, the thread hash and caller details. It then walks each old/new
 * pair slot by slot through bioObject's string form and inserts one row per changed slot. It
 * commits and disconnects at the end or at the first failed insert, then logs how many rows it
 * wrote.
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

class bioAuditThreadUpdate extends Thread implements bixParm, DBERRCODE, logxType {
	private bixCAO m_cao;
	/**
	 * Paired by index with m_newbio; run reads m_oldbio[i] for each index of m_newbio, so this
	 * array must be at least as long.
	 */
	private bioObject[] m_oldbio;
	private bioObject[] m_newbio;
	private dbAPI m_dba;
	private dbLog m_log;
	private dbModuleDescription m_md;

	/**
	 * Constructor.
	 *
	 */
	public bioAuditThreadUpdate(bixManager mgr, bioObject[] oldbio, bioObject[] newbio) {
		m_cao = (bixCAO) mgr.getCAObject();
		m_oldbio = oldbio;
		m_newbio = newbio;
		m_dba = new dbAPI(null, mgr.getDNS());
		m_md = new dbModuleDescription("bix", "312", "bioAT_Update", "1.0.1.140922");
	}

	private static String getDateTime() {
		Calendar c = new GregorianCalendar();

		int i_year = c.get(Calendar.YEAR);
		int i_month = c.get(Calendar.MONTH) + 1;
		int i_day = c.get(Calendar.DAY_OF_MONTH);
		int i_ampm = c.get(Calendar.AM_PM);
		int i_hour = c.get(Calendar.HOUR);
		int i_minute = c.get(Calendar.MINUTE);
		int i_second = c.get(Calendar.SECOND);
		int i_millisecond = c.get(Calendar.MILLISECOND);

		String s_year = new StringBuffer().append(i_year).toString();
		String s_month = (i_month < 10) ? new StringBuffer("0").append(i_month).toString()
				: new StringBuffer().append(i_month).toString();
		String s_day = (i_day < 10) ? new StringBuffer("0").append(i_day).toString()
				: new StringBuffer().append(i_day).toString();
		// Calendar.HOUR runs 0 to 11, so AM hours are zero-padded and PM hours get 12 added: 2 PM
		// gives "14", 12:30 PM has HOUR 0 and gives "12", and midnight gives "00".
		String s_hour = (i_ampm == Calendar.AM) ? (i_hour < 10) ? new StringBuffer("0").append(i_hour).toString()
				: new StringBuffer().append(i_hour).toString() : new StringBuffer().append(12 + i_hour).toString();
		String s_minute = (i_minute < 10) ? new StringBuffer("0").append(i_minute).toString()
				: new StringBuffer().append(i_minute).toString();
		String s_second = (i_second < 10) ? new StringBuffer("0").append(i_second).toString()
				: new StringBuffer().append(i_second).toString();
		// Pads to three digits: 7 becomes "007", 42 becomes "042", 420 stays "420".
		String s_millisecond = (i_millisecond < 10) ? new StringBuffer("00").append(i_millisecond).toString()
				: (i_millisecond < 100) ? new StringBuffer("0").append(i_millisecond).toString()
						: new StringBuffer().append(i_millisecond).toString();

		return new StringBuffer(s_year).append("-").append(s_month).append("-").append(s_day)
				.append(" ").append(s_hour).append(":").append(s_minute).append(":").append(s_second).append(".")
				.append(s_millisecond).toString();
	}

	/**
	 * compare the old organization and the new one, write different information
	 * into the audit information table.
	 */
	public void run() {
		String thread = dbcpCommon.getHashcode(Thread.currentThread());
		String method = "$bioAT_Update.run";

		String sql = "insert into bio_audit values(?,?,?,?,?,?,?,?,?,?,?,?)";
		String[][] val;
		int rc;
		int i;

		// Returns before m_log is set, so this failure reaches standard output only.
		rc = m_dba.dbConnect();
		if (rc != 0) {
			System.out.println(new StringBuffer(method).append(": error-connect to DBMS failed!")
					.toString());
			return;
		}
		m_log = m_dba.getdbLog();
		// One transaction covers all inserts; it is committed on success and also on the first SQL
		// error, so rows inserted before the error are kept.
		m_dba.dbStartTransaction();

		// Twelve type/value pairs, one per bio_audit column, reused for every insert; only slots 7
		// to 11 change from row to row.
		val = new String[12][2];
		for (i = 0; i < val.length; i++) {
			val[i][0] = "STRING";
		}
		val[0][1] = getDateTime();
		val[1][1] = thread;
		val[2][1] = "null";
		val[3][1] = "null";
		val[4][1] = "null";
		val[5][1] = "null";
		val[6][1] = "null";
		if (m_cao != null) {
			if (m_cao.getSid() != null) {
				val[2][1] = m_cao.getSid();
			}
			if (m_cao.getPid() != null) {
				val[3][1] = m_cao.getPid();
			}
			if (m_cao.getPname() != null) {
				val[4][1] = m_cao.getPname();
			}
			if (m_cao.getOid() != null) {
				val[5][1] = m_cao.getOid();
			}
			if (m_cao.getOname() != null) {
				val[6][1] = m_cao.getOname();
			}
		} else // m_cao is null
		{
			String msg = "warning-CAO is null!";
			System.out.println(new StringBuffer(method).append(", ").append(msg).toString());
			m_log.write(m_md, thread, method, "warning", msg);
		}

		int records = 0;// records of audit

		for (i = 0; i < m_newbio.length; i++)
		{
			// objToStr rebuilds str_base from o_base; when o_base is null, str_base stays as it
			// was, and if that is null the pair is skipped below.
			m_oldbio[i].objToStr();
			m_newbio[i].objToStr();
			if (m_newbio[i].str_base == null || m_oldbio[i].str_base == null) {
				continue;
			}

			for (int j = 0; j < 91; j++) {
				// A slot is audited only if one side has content, meaning non-null, not the text
				// "null" in any case and not empty: old "" with new "null" is skipped, while old
				// "" with new "x" goes on.
				if ((m_oldbio[i].str_base[j] == null)
						? ((m_newbio[i].str_base[j] != null) && !m_newbio[i].str_base[j].equalsIgnoreCase("null")
								&& !m_newbio[i].str_base[j].equals(""))
						: ((!m_oldbio[i].str_base[j].equalsIgnoreCase("null")
								&& !m_oldbio[i].str_base[j].equalsIgnoreCase(""))
								|| ((m_newbio[i].str_base[j] != null)
										&& !m_newbio[i].str_base[j].equalsIgnoreCase("null")
										&& !m_newbio[i].str_base[j].equals("")))) {
					// When one side is null, the text "null" is stored for it.
					if (!((m_oldbio[i].str_base[j] != null) && (m_newbio[i].str_base[j] != null))) {
						// Here one side is null and the other has content; the null side is stored
						// as the text "null".
						if (((m_oldbio[i].str_base[j] != null) || (m_newbio[i].str_base[j] != null))) {
							// Slots 0 and 1 hold the id and name as objToStr fills them, so each
							// row names the record by its old values.
							val[7][1] = m_oldbio[i].str_base[0];
							val[8][1] = m_oldbio[i].str_base[1];
							val[9][1] = FIELDS_BIO_BASE[j];
							val[10][1] = (m_oldbio[i].str_base[j] == null) ? "null" : m_oldbio[i].str_base[j];
							val[11][1] = (m_newbio[i].str_base[j] == null) ? "null" : m_newbio[i].str_base[j];

							rc = m_dba.dbpSQLExecuteUpdate(sql, val).getReturnCode();
							if (rc != 0) {
								String msg = new StringBuffer("SQL ERROR, rc: ").append(rc).toString();
								System.out.println(
										new StringBuffer(method).append(", ").append(msg).toString());
								m_log.write(m_md, thread, method, "error", msg);
								m_dba.dbCommit();
								m_dba.dbDisconnect();
								return;
							}
							records++;
						}
					} else if (!m_oldbio[i].str_base[j].equals(m_newbio[i].str_base[j])) {
						val[7][1] = m_oldbio[i].str_base[0];
						val[8][1] = m_oldbio[i].str_base[1];
						val[9][1] = FIELDS_BIO_BASE[j];
						val[10][1] = m_oldbio[i].str_base[j];
						val[11][1] = m_newbio[i].str_base[j];

						rc = m_dba.dbpSQLExecuteUpdate(sql, val).getReturnCode();
						if (rc != 0) {
							String msg = new StringBuffer("SQL ERROR, rc: ").append(rc).toString();
							System.out
									.println(new StringBuffer(method).append(", ").append(msg).toString());
							m_log.write(m_md, thread, method, "error", msg);
							m_dba.dbCommit();
							m_dba.dbDisconnect();
							return;
						}
						records++;
					}
				}
			}
		}

		m_dba.dbCommit();
		m_dba.dbDisconnect();
		String msg = new StringBuffer("message-audit records(UPDATE): ").append(records).toString();
		m_log.write(m_md, thread, method, "message", msg);
	}
}
