/*
 * Runs bioOperation against the database end to end: insert, the query forms, update and delete,
 * plus the bio_audit rows they leave, for both the plain methods and the x-prefixed forms.
 * organization builds a minimal record with a fresh id, a lrid derived from that id, one int
 * column and one double column. audit reads a record's audit rows back, sorted by field.
 */
package com.sx.bix;

import static org.junit.Assert.*;

import org.junit.Test;

public class bioOperationTest
{
	private bixManager mgr = bixFixture.manager();
	private bioOperation opr = new bioOperation( mgr );

	private static bioObject organization( String name )
	{
		bioObject o = new bioObject();
		o.o_base = new bioBase();
		o.o_base.setId( bixManager.generateId() );
		o.o_base.setName( name );
		o.o_base.bio_lrid = "LR"+o.o_base.getId();
		o.o_base.bio_stf_total = 12;
		o.o_base.bio_cap_total = 1500.0;
		return o;
	}

	private static String[][] audit( String id, String where, int n ) throws Exception
	{
		return bixFixture.waitForRows( "select audit_oid, bio_name, audit_field, audit_old, audit_new from bio_audit"+
			" where bio_id='"+id+"' and "+where+" order by audit_field", n );
	}

	@Test
	public void insertQueryUpdateDeleteAndAudit() throws Exception
	{
		// The apostrophe checks that insert and queryByName carry a quote inside a value through.
		bioObject o = organization( "O'Neil 公司" );
		String id = o.o_base.getId();
		assertEquals( 0, opr.insert( o ) );

		bioObject q = opr.queryById( id );
		assertEquals( "O'Neil 公司", q.o_base.bio_name );
		assertEquals( 12, q.o_base.bio_stf_total );
		assertEquals( 1500.0, q.o_base.bio_cap_total, 0 );
		assertEquals( id, opr.queryByLrid( "LR"+id )[0].o_base.getId() );
		assertEquals( id, opr.queryByName( "O'Neil 公司" )[0].o_base.getId() );
		// An insert leaves one audit row whose field, old value and new value are all NA.
		assertArrayEquals( new String[][] { { "oid", "O'Neil 公司", "NA", "NA", "NA" } }, audit( id, "audit_field='NA'", 1 ) );

		bioObject now = opr.queryById( id );
		now.o_base.setName( "新名称" );
		now.o_base.bio_stf_total = 20;
		now.o_base.bio_cap_total = 12345678.0;
		assertEquals( 0, opr.update( q, now ) );
		bioObject u = opr.queryById( id );
		assertEquals( "新名称", u.o_base.bio_name );
		assertEquals( 20, u.o_base.bio_stf_total );
		// Only the three changed columns are audited, with old and new values as text. 12345678.0
		// shows as 1.2345678E7 because Java prints a double of 10^7 or more in E notation. The
		// audit's bio_name column keeps the name from before the update.
		assertArrayEquals( new String[][] {
				{ "oid", "O'Neil 公司", "bio_cap_total", "1500.0", "1.2345678E7" },
				{ "oid", "O'Neil 公司", "bio_name", "O'Neil 公司", "新名称" },
				{ "oid", "O'Neil 公司", "bio_stf_total", "12", "20" } },
			audit( id, "audit_field<>'NA'", 3 ) );

		bioObject fresh = organization( "fresh" );
		// u already exists, so the batch returns 200, and fresh, listed before u, is not stored
		// either.
		assertEquals( 200, opr.insert( new bioObject[] { fresh, u } ) );
		assertNull( opr.queryById( fresh.o_base.getId() ) );

		assertEquals( 0, opr.delete( u ) );
		assertNull( opr.queryById( id ) );
		assertEquals( -2, opr.getReturnCode() );
	}

	@Test
	public void xForms() throws Exception
	{
		bioObject o = organization( "x 公司" );
		String id = o.o_base.getId();
		assertEquals( 0, opr.xInsert( o ) );
		assertEquals( id, opr.xQueryByLrid( "LR"+id )[0].o_base.getId() );

		bioObject now = opr.xQueryById( id );
		now.o_base.bio_contact = "赵六";
		assertEquals( 0, opr.xUpdate( opr.xQueryById( id ), now ) );
		assertEquals( "赵六", opr.xQueryByName( "x 公司" )[0].o_base.bio_contact );
		assertEquals( 1, audit( id, "audit_field='bio_contact'", 1 ).length );

		bioObject cleared = opr.queryById( id );
		cleared.o_base.bio_contact = null;
		assertEquals( 0, opr.update( opr.queryById( id ), cleared ) );
		assertNull( opr.queryById( id ).o_base.bio_contact );
		// A null column is audited as the text null.
		assertEquals( 1, audit( id, "audit_field='bio_contact' and audit_old='赵六' and audit_new='null'", 1 ).length );
		assertEquals( 0, opr.update( new bioObject(), cleared ) );

		assertEquals( 0, opr.xDelete( now ) );
		assertNull( opr.xQueryById( id ) );
		// o was deleted just above, so the 200 here comes from o appearing twice in the batch.
		assertEquals( 200, opr.xInsert( new bioObject[] { organization( "ok" ), o, o } ) );
		// insert returns 1 when its bixManager was never passed to registration.
		assertEquals( 1, new bioOperation( new bixManager() ).insert( o ) );
	}
}
