/*
 * Exercises bipOperation against the database behind a registered bixManager, checking return
 * codes (0 for success, 200 for an existing id, 100 for refused updates and deletes, 1 and -2 for
 * other refusals) and the rows each call leaves. Each test builds people with bixFixture.person
 * under fresh ids and writes them through opr. It then reads them back through the query methods,
 * or counts rows through bixFixture on a separate connection. Audit rows are polled for with
 * waitForRows, since they can appear after the writing call has returned. Values holding a single
 * quote are used to check that writes, lookups, updates and deletes survive them.
 */
package com.sx.bix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class bipOperationTest
{
	/**
	 * JUnit builds a new instance for each test, so each test gets its own registered manager,
	 * which opr shares.
	 */
	private bixManager mgr = bixFixture.manager();
	private bipOperation opr = new bipOperation( mgr );

	/**
	 * Counts one person's rows in table through bixFixture's own connection, which is separate
	 * from mgr's.
	 */
	private static int rows( String table, String id ) throws Exception
	{
		return bixFixture.count( "select * from "+table+" where bip_id='"+id+"'" );
	}

	/**
	 * Waits for at least n of the person's audit rows whose field is not 'NA', sorted by field
	 * name. Expected arrays therefore list fields alphabetically, e.g. bip_con_mobile before
	 * bip_name.
	 */
	private static String[][] changes( String id, int n ) throws Exception
	{
		return bixFixture.waitForRows( "select audit_field, audit_old, audit_new from bip_audit where bip_id='"+
			id+"' and audit_field<>'NA' order by audit_field", n );
	}

	@Test
	public void insertReadBackAndAudit() throws Exception
	{
		bipObject p = bixFixture.person( "张三", 2, 2 );
		String id = p.o_base.bip_id;
		assertEquals( 0, opr.insert( p ) );

		// queryById returns the person with type, certificates and skills filled in. The fixture
		// gives certificate 1 the number "N-1" and validate time 12, and every skill 3 years.
		bipObject q = opr.queryById( id );
		assertEquals( "张三", q.o_base.bip_name );
		assertEquals( "1", q.o_type.bip_t_type );
		assertEquals( 2, q.o_certificate.length );
		assertEquals( "N-1", q.o_certificate[1].bip_c_number );
		assertEquals( 12, q.o_certificate[1].bip_c_validatetime );
		assertEquals( 2, q.o_skill.length );
		assertEquals( 3, q.o_skill[0].bip_s_years );
		// The fixture sets the citizen id to "C" plus the id, so the first hit of each citizen id
		// lookup is this person.
		assertEquals( id, opr.queryByCitizenId( "C"+id )[0].o_base.bip_id );
		assertEquals( id, opr.xQueryByCitizenId( "C"+id )[0].o_base.bip_id );
		assertEquals( id, opr.xQueryById( id ).o_base.bip_id );
		boolean found = false;
		// Other tests also insert people named 张三, so the result is scanned for this id rather
		// than taking its first entry.
		for( bipObject o : opr.queryByName( "张三" ) ) found |= o.o_base.bip_id.equals( id );
		assertTrue( found );

		// An insert leaves exactly one audit row. It is polled for because it may be written after
		// insert has returned.
		String[][] audit = bixFixture.waitForRows( "select * from bip_audit where bip_id='"+id+"'", 1 );
		assertEquals( 1, audit.length );
		// Columns 2 through 12 hold the five values the fixture registered with, then the id,
		// citizen id and name, then three NA entries.
		assertArrayEquals( new String[] { "sid", "pid", "pname", "oid", "oname", id, "C"+id, "张三", "NA", "NA", "NA" },
			java.util.Arrays.copyOfRange( audit[0], 2, 13 ) );
	}

	@Test
	public void valuesWithAQuoteAreWrittenFoundChangedAndDeleted() throws Exception
	{
		bipObject p = bixFixture.person( "O'Neil", 1, 1 );
		String id = p.o_base.bip_id;
		// The quote is also placed in a type field, a certificate org and a skill subtype, so each
		// of the four tables receives one.
		p.o_type.bip_t_processrole = "O'Neil";
		p.o_certificate[0].setOrg( "O'Neil & Co" );
		p.o_skill[0].setSubType( "0'1" );
		assertEquals( 0, opr.insert( p ) );

		bipObject q = opr.queryByName( "O'Neil" )[0];
		assertEquals( id, q.o_base.bip_id );
		assertEquals( "O'Neil", q.o_type.bip_t_processrole );
		assertEquals( "O'Neil & Co", opr.xQueryByName( "O'Neil" )[0].o_certificate[0].bip_c_org );

		bipObject now = opr.queryById( id );
		now.o_base.bip_comment = "it's";
		now.o_certificate[0].bip_c_comment = "it's";
		now.o_skill[0].bip_s_grade = "it's";
		// update takes the stored state and the wanted state; here the stored copy comes from the
		// name lookup.
		assertEquals( 0, opr.update( q, now ) );
		bipObject u = opr.queryById( id );
		assertEquals( "it's", u.o_base.bip_comment );
		assertEquals( "it's", u.o_certificate[0].bip_c_comment );
		assertEquals( "it's", u.o_skill[0].bip_s_grade );

		assertEquals( 0, opr.delete( u ) );
		assertNull( opr.queryById( id ) );
	}

	@Test
	public void xInsertAndTheDeprecatedInsertWriteAllFourTables() throws Exception
	{
		bipObject x = bixFixture.person( "x", 2, 1 );
		bipObject d = bixFixture.person( "d'", 1, 2 );
		x.o_certificate[1].setOrg( "O'Neil" );
		d.o_skill[1].setComment( "O'Neil" );
		// xInsert and the array-taking insert_deprecated_in_20060518 must each leave one bip row,
		// one bip_type row, and one row per certificate and per skill.
		assertEquals( 0, opr.xInsert( x ) );
		assertEquals( 0, opr.insert_deprecated_in_20060518( new bipObject[] { d } ) );

		for( bipObject p : new bipObject[] { x, d } )
		{
			String id = p.o_base.bip_id;
			assertEquals( 1, rows( "bip", id ) );
			assertEquals( 1, rows( "bip_type", id ) );
			assertEquals( p.o_certificate.length, rows( "bip_certificate", id ) );
			assertEquals( p.o_skill.length, rows( "bip_skill", id ) );
		}
		assertEquals( 1, bixFixture.waitForRows( "select * from bip_audit where bip_id='"+x.o_base.bip_id+"'", 1 ).length );
	}

	@Test
	public void refusalsAndFailures() throws Exception
	{
		bipObject p = bixFixture.person( "twice", 0, 0 );
		// A second insert of this id is refused with 200, and so is an insert through a new
		// manager, so the refusal rests on the stored row rather than on state held in opr.
		assertEquals( 0, opr.xInsert( p ) );
		assertEquals( 200, opr.xInsert( p ) );
		assertEquals( 200, new bipOperation( bixFixture.manager() ).insert( p ) );
		bipObject fresh = bixFixture.person( "fresh", 1, 0 );
		// With a duplicate second in the batch the call returns 200, and the new first person is
		// not left behind either.
		assertEquals( 200, opr.insert( new bipObject[] { fresh, p } ) );
		assertEquals( 0, rows( "bip", fresh.o_base.bip_id ) );

		// A missing id gives null, with the reason left in getReturnCode as -2.
		assertNull( opr.queryById( "no such id" ) );
		assertEquals( -2, opr.getReturnCode() );

		// A statement that is not a select gives null and code 1; the count below confirms the
		// person's row survives.
		assertNull( opr.queryBySql( "delete from bip" ) );
		assertEquals( 1, opr.getReturnCode() );
		// The array form returns null for the whole array when one entry is an update, even one
		// with a leading space.
		assertNull( opr.xQueryBySql( new String[] { "select * from bip", " update bip set bip_name='x'" } ) );
		assertEquals( 1, rows( "bip", p.o_base.bip_id ) );
		assertEquals( 1, opr.xQueryBySql( "select * from bip where bip_id='"+p.o_base.bip_id+"'" ).getRows() );
		// With only selects, the array form returns one result per statement.
		assertEquals( 2, opr.queryBySql( new String[] { "select * from bip", "SELECT 1" } ).length );

		// A manager that never registered makes insert return 1 and queries return null.
		bipOperation unregistered = new bipOperation( new bixManager() );
		assertEquals( 1, unregistered.insert( p ) );
		assertNull( unregistered.queryById( p.o_base.bip_id ) );
		assertNull( unregistered.queryBySql( "select * from bip" ) );
	}

	@Test
	public void updateChangesEveryPartAndAuditsTheBase() throws Exception
	{
		bipObject p = bixFixture.person( "张三", 1, 1 );
		String id = p.o_base.bip_id;
		assertEquals( 0, opr.insert( p ) );

		bipObject old = opr.queryById( id );
		bipObject now = opr.queryById( id );
		now.o_base.bip_name = "李四";
		now.o_base.bip_con_mobile = "13800000000";
		now.o_type.bip_t_type = "2";
		now.o_certificate[0].bip_c_org = "new org";
		// The new skill array keeps the stored skill and adds one taken from another fixture
		// person. That skill's bip_id is pointed at this person, so update adds it as a second
		// skill.
		now.o_skill = new bipSkill[] { now.o_skill[0], bixFixture.person( "", 0, 2 ).o_skill[1] };
		now.o_skill[1].bip_id = id;
		assertEquals( 0, opr.update( old, now ) );

		bipObject q = opr.queryById( id );
		assertEquals( "李四", q.o_base.bip_name );
		assertEquals( "2", q.o_type.bip_t_type );
		assertEquals( "new org", q.o_certificate[0].bip_c_org );
		assertEquals( 2, q.o_skill.length );
		// Only base fields are audited; the type and certificate changes leave no row. The
		// previously unset mobile is logged with the old value "null".
		assertArrayEquals( new String[][] { { "bip_con_mobile", "null", "13800000000" }, { "bip_name", "张三", "李四" } },
			changes( id, 2 ) );

		// A bipObject holding only its type changes just the type; its null parts are left alone.
		bipObject typeOnly = new bipObject();
		typeOnly.o_type = opr.queryById( id ).o_type;
		typeOnly.o_type.bip_t_type = "3";
		assertEquals( 0, opr.update( q, typeOnly ) );
		assertEquals( "3", opr.queryById( id ).o_type.bip_t_type );

		bipObject cleared = opr.queryById( id );
		// Setting a base field to null clears the column, and the audit records the new value as
		// the text "null".
		cleared.o_base.bip_con_mobile = null;
		assertEquals( 0, opr.update( opr.queryById( id ), cleared ) );
		assertNull( opr.queryById( id ).o_base.bip_con_mobile );
		assertEquals( 1, bixFixture.waitForRows( "select * from bip_audit where bip_id='"+id+
			"' and audit_field='bip_con_mobile' and audit_old='13800000000' and audit_new='null'", 1 ).length );

		bipObject other = opr.queryById( id );
		// An id that differs between old and new is refused with 100. xUpdate also gives 100 for
		// arrays of unequal length.
		other.o_base.setId( "another id" );
		assertEquals( 100, opr.update( q, other ) );
		assertEquals( 100, opr.xUpdate( new bipObject[] { q }, new bipObject[0] ) );
	}

	@Test
	public void xUpdateChangesBaseAndType() throws Exception
	{
		bipObject p = bixFixture.person( "王五", 1, 0 );
		String id = p.o_base.bip_id;
		assertEquals( 0, opr.insert( p ) );

		bipObject old = opr.xQueryById( id );
		bipObject now = opr.xQueryById( id );
		now.o_base.bip_sex = "2";
		now.o_type.bip_t_veteran = "1";
		// Same pattern with certificates: the second one comes from another person, is re-pointed
		// here and gets added.
		now.o_certificate = new bipCertificate[] { now.o_certificate[0], bixFixture.person( "", 2, 0 ).o_certificate[1] };
		now.o_certificate[1].bip_id = id;
		assertEquals( 0, opr.xUpdate( old, now ) );

		bipObject q = opr.xQueryById( id );
		assertEquals( "2", q.o_base.bip_sex );
		assertEquals( "1", q.o_type.bip_t_veteran );
		assertEquals( 2, q.o_certificate.length );
		// Only bip_sex is audited; the veteran flag and the added certificate leave no audit row.
		assertArrayEquals( new String[][] { { "bip_sex", "null", "2" } }, changes( id, 1 ) );
	}

	@Test
	public void objToStrTrimsEveryBaseField()
	{
		bipObject p = bixFixture.person( " 张三 ", 0, 0 );
		p.o_base.bip_lbr_processdate = " 20240101 ";
		// objToStr fills str_base from o_base, trimming each value; index 2 holds the name and
		// index 77 the lbr processdate.
		p.objToStr();
		assertEquals( "张三", p.str_base[2] );
		assertEquals( "20240101", p.str_base[77] );
	}

	@Test
	public void deleteWholePersonsOrParts() throws Exception
	{
		bipObject whole = bixFixture.person( "whole", 1, 1 );
		bipObject parts = bixFixture.person( "parts", 2, 2 );
		bipObject xwhole = bixFixture.person( "xwhole", 1, 1 );
		assertEquals( 0, opr.insert( new bipObject[] { whole, parts, xwhole } ) );

		assertEquals( 0, opr.delete( whole ) );
		assertEquals( 0, opr.xDelete( xwhole ) );
		for( bipObject p : new bipObject[] { whole, xwhole } )
		{
			for( String t : new String[] { "bip", "bip_type", "bip_certificate", "bip_skill" } )
			{
				assertEquals( t, 0, rows( t, p.o_base.bip_id ) );
			}
		}

		String id = parts.o_base.bip_id;
		bipObject some = new bipObject();
		// A bipObject holding only certificate 1 and skill 0 removes just those rows, leaving one
		// of each.
		some.o_certificate = new bipCertificate[] { parts.o_certificate[1] };
		some.o_skill = new bipSkill[] { parts.o_skill[0] };
		assertEquals( 0, opr.delete( some ) );
		assertEquals( 1, rows( "bip_certificate", id ) );
		assertEquals( 1, rows( "bip_skill", id ) );

		// With base and skills null, delete removes the type and every remaining certificate row,
		// but keeps the bip and skill rows.
		parts.o_base = null;
		parts.o_skill = null;
		assertEquals( 0, opr.delete( parts ) );
		assertEquals( 1, rows( "bip", id ) );
		assertEquals( 0, rows( "bip_type", id ) );
		assertEquals( 0, rows( "bip_certificate", id ) );
		assertEquals( 1, rows( "bip_skill", id ) );

		bipObject base = new bipObject();
		base.o_base = new bipBase();
		base.o_base.setId( id );
		// A batch with an empty bipObject is refused with 100, and the base of the first entry is
		// not deleted either.
		assertEquals( 100, opr.delete( new bipObject[] { base, new bipObject() } ) );
		assertEquals( 1, rows( "bip", id ) );

		// With all four parts null, delete returns 100.
		parts.o_type = null;
		parts.o_certificate = null;
		assertEquals( 100, opr.delete( parts ) );
	}

	@Test
	public void photoAndText() throws Exception
	{
		bipObject p = bixFixture.person( "photo", 0, 0 );
		assertEquals( 0, opr.insert( p ) );
		// Each key pairs a column with a value written as an SQL literal, quotes included.
		String[][] keys = { { "bip_id", "'"+p.o_base.bip_id+"'" } };
		// 3000 bytes whose values wrap around through every byte value, so the copies can be
		// compared byte for byte.
		byte[] photo = new byte[3000];
		for( int i=0; i<photo.length; i++ ) photo[i] = (byte)i;
		File in = File.createTempFile( "bix", ".in" );
		File out = File.createTempFile( "bix", ".out" );
		in.deleteOnExit();
		out.deleteOnExit();
		Files.write( in.toPath(), photo );

		// The blob is written from a file path, then read back into a stream by bipBlobSelect and
		// into a file by xQueryBlob. Both copies must match the input.
		assertEquals( 0, opr.bipBlobUpdate( "bip", "bip_photo", keys, in.getPath() ) );
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		assertEquals( 0, opr.bipBlobSelect( "bip", "bip_photo", keys, os ) );
		assertArrayEquals( photo, os.toByteArray() );
		assertEquals( 0, opr.xQueryBlob( "bip", "bip_photo", keys, out.getPath() ) );
		assertArrayEquals( photo, Files.readAllBytes( out.toPath() ) );

		// bipTextUpdate writes the text column, which queryById then returns as bip_resume.
		assertEquals( 0, opr.bipTextUpdate( "bip", "bip_resume", keys, "一九九八年 毕业" ) );
		assertEquals( "一九九八年 毕业", opr.queryById( p.o_base.bip_id ).o_base.bip_resume );

		// Keys matching no row give a non-zero code from both the blob select and the text update.
		String[][] none = { { "bip_id", "'no such id'" } };
		assertNotEquals( 0, opr.bipBlobSelect( "bip", "bip_photo", none, new ByteArrayOutputStream() ) );
		assertNotEquals( 0, opr.bipTextUpdate( "bip", "bip_resume", none, "x" ) );
	}
}
