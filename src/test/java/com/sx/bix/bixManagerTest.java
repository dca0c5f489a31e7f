/*
 * Checks bixManager's registration, transaction modes, row cap and id generator through their
 * return codes and effects. Registration opens the connection that unregistration closes.
 * Transaction calls are refused with 100 in mode 0 and succeed in modes 1 and 2, where the dt
 * calls with null give 400. Mode-1 rollback and commit are checked by counting rows on
 * bixFixture's separate connection. Ids are checked through debugPrint, whose output starts with
 * the date they encode.
 */
package com.sx.bix;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class bixManagerTest
{
	@Test
	public void registrationConnectsAndUnregistrationDisconnects()
	{
		bixManager mgr = new bixManager();
		assertFalse( mgr.isRegistered() );
		// Before registration, startTransaction and unregistration both return 1.
		assertEquals( 1, mgr.startTransaction() );
		assertEquals( 1, mgr.unregistration() );

		// Registration with null arguments still opens a connection; a second registration is
		// refused with 1.
		assertEquals( 0, mgr.registration( null, null ) );
		assertNotNull( mgr.getDbaObject().getConnection() );
		assertEquals( 1, mgr.registration( null, null ) );

		assertEquals( 0, mgr.unregistration() );
		assertNull( mgr.getDbaObject().getConnection() );
		assertFalse( mgr.isRegistered() );
	}

	@Test
	public void transactionModesAndTheirRefusals()
	{
		bixManager mgr = bixFixture.manager();
		// Mode 0 is the default, and in it startTransaction, commit and rollback are refused with
		// 100.
		assertEquals( 0, mgr.getTransactionMode() );
		assertEquals( 100, mgr.startTransaction() );
		assertEquals( 100, mgr.commit() );
		assertEquals( 100, mgr.rollback() );

		// Mode 3 is refused with 1 and the mode stays 0.
		assertEquals( 1, mgr.setTransactionMode( 3 ) );
		assertEquals( 0, mgr.getTransactionMode() );

		assertEquals( 0, mgr.setTransactionMode( 2 ) );
		assertEquals( 0, mgr.startTransaction() );
		// a second start finds the transaction open, which counts as success
		assertEquals( 0, mgr.startTransaction() );
		assertEquals( 0, mgr.commit() );

		// In mode 2, the dt calls with a null argument give 400; on an unregistered manager,
		// dtCommit gives 1.
		assertEquals( 400, mgr.dtStartTransaction( null ) );
		assertEquals( 400, mgr.dtCommit( null ) );
		assertEquals( 400, mgr.dtRollback( null ) );
		assertEquals( 1, new bixManager().dtCommit( null ) );
	}

	@Test
	public void modeOneRollbackLeavesNoRowAndCommitKeepsIt() throws Exception
	{
		bixManager mgr = bixFixture.manager();
		bipOperation opr = new bipOperation( mgr );
		assertEquals( 0, mgr.setTransactionMode( 1 ) );

		bipObject gone = bixFixture.person( "rolled back", 1, 1 );
		assertEquals( 0, mgr.startTransaction() );
		assertEquals( 0, opr.insert( gone ) );
		// Inside the transaction, mgr's own connection already sees the row.
		assertNotNull( opr.queryById( gone.o_base.bip_id ) );
		assertEquals( 0, mgr.rollback() );
		assertNull( opr.queryById( gone.o_base.bip_id ) );
		// Rollback undoes the person's certificate row as well as the base row.
		assertEquals( 0, bixFixture.count( "select * from bip_certificate where bip_id='"+gone.o_base.bip_id+"'" ) );

		bipObject kept = bixFixture.person( "committed", 0, 0 );
		assertEquals( 0, mgr.startTransaction() );
		assertEquals( 0, opr.insert( kept ) );
		// not visible to another connection before the commit
		assertEquals( 0, bixFixture.count( "select * from bip where bip_id='"+kept.o_base.bip_id+"'" ) );
		assertEquals( 0, mgr.commit() );
		assertEquals( 1, bixFixture.count( "select * from bip where bip_id='"+kept.o_base.bip_id+"'" ) );
	}

	@Test
	public void maxRowsCutsAFieldQuery()
	{
		bixManager mgr = bixFixture.manager();
		bipOperation opr = new bipOperation( mgr );
		String name = "max rows "+bixManager.generateId();
		for( int i=0; i<3; i++ ) assertEquals( 0, opr.insert( bixFixture.person( name, 0, 0 ) ) );

		// A cap of 2 cuts name lookups to 2 of the 3 matching people.
		assertEquals( 0, mgr.setMaxRows( 2 ) );
		assertEquals( 2, opr.queryByName( name ).length );
		assertEquals( 2, opr.xQueryByName( name ).length );
		// all data is never cut
		assertTrue( opr.queryAllData().length >= 3 );
		assertTrue( opr.xQueryAllData().length >= 3 );

		// A cap of 0 lets all three come back; -5 is refused with -1, after which getMaxRows
		// reports 100.
		assertEquals( 0, mgr.setMaxRows( 0 ) );
		assertEquals( 3, opr.queryByName( name ).length );

		assertEquals( -1, mgr.setMaxRows( -5 ) );
		assertEquals( 100, mgr.getMaxRows() );
	}

	@Test
	public void idsDecodeToNowWithTheClusterOffset()
	{
		Date before = new Date();
		String id = bixManager.generateId();
		String old = bixManager.generateId_old_2007_05_16();
		// day is today's "/MM/dd", appended to the year to match the start of debugPrint's output.
		String day = new SimpleDateFormat( "/MM/dd" ).format( before );
		int year = Calendar.getInstance().get( Calendar.YEAR );

		// A new id is 14 characters long.
		assertEquals( 14, id.length() );
		// cluster01.cfg: the year as it is
		assertTrue( bixManager.debugPrint( id ).startsWith( year+day ) );
		// the old generator always adds 1000
		assertTrue( bixManager.debugPrint( old ).startsWith( (year+1000)+day ) );

		// the serial tells ids of one instant apart
		assertNotEquals( bixManager.generateId(), bixManager.generateId() );
	}
}
