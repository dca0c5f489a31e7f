/*
 * Opens an Oracle XA connection from a data source with a fixed URL and login, takes its XA
 * resource, and starts and then ends one transaction branch under a newly built Xid before closing
 * the connection. SQL and XA errors are printed to standard output. main only prints a greeting
 * and does not call x.
 */
package com.sx.bix;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import oracle.jdbc.xa.OracleXid;
import oracle.jdbc.xa.client.OracleXAConnection;
import oracle.jdbc.xa.client.OracleXADataSource;
import oracle.jdbc.xa.client.OracleXAResource;

class XAObject
{
	/**
	 * Holds the Xid of the branch most recently started by x.
	 */
	private Xid m_xid = null;

	class oracleXA
	{
		OracleXADataSource oxd;
		OracleXAConnection oxc;
		OracleXAResource oxr;
	}

	public void x()
	{
		try {

			/*
			 * Set up the XA data source
			 */
			OracleXADataSource oxd = new OracleXADataSource();
			oxd.setURL("jdbc:oracle:oci:@");
			oxd.setUser("scott");
			oxd.setPassword("tiger");

			/*
			 * Get a XA connection to the underlying data source
			 */

			XAConnection oxc = oxd.getXAConnection();

			/*
			 * Get a XA resource
			 */
			XAResource oxr = oxc.getXAResource();

			/*
			 * initialize a Xid (Global_Id.branch_id)
			 */
			byte[] gid = new byte[1];
			byte[] bid = new byte[1];
			// The Xid is built from format id 0 and one-byte global and branch id arrays.
			m_xid = new OracleXid(0, gid, bid);

			// TMNOFLAGS starts a new branch for this Xid, and the end call with TMSUCCESS marks
			// its work as completed.
			oxr.start(m_xid, XAResource.TMNOFLAGS);
			oxr.end(m_xid, XAResource.TMSUCCESS);
			oxc.close();
		}
		catch (SQLException e) {
			System.out.println(e);
		}
		catch (XAException xe) {
			System.out.println(xe);
		}
	}

	public static void main(String[] args)
	{
		System.out.println("Hello World!");
	}

}
