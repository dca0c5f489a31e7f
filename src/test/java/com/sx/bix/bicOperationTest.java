/*
 * Checks the code tables that bicOperation installs and serves: lookup by table name or Chinese
 * name, id order, in-place sorting, the statistics printout and a repeated table creation.
 * @BeforeClass installs tables and data once, before any test runs. For cdg_duty, assertSame shows
 * that getCode returns one shared object for both names, so a sort made in one test can reach the
 * others.
 */
package com.sx.bix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class bicOperationTest
{
	@BeforeClass
	public static void install()
	{
		assertEquals( 0, bicOperation.installCreateTable() );
		assertEquals( 0, bicOperation.installImportData() );
	}

	private static void assertIds( bicObject code, String... ids )
	{
		// Checks the ids both through getCodeId and as column 0 of each getCodeData row, so the
		// two views must stay in the same order.
		assertArrayEquals( ids, code.getCodeId() );
		for( int i=0; i<ids.length; i++ ) assertEquals( ids[i], code.getCodeData()[i][0] );
	}

	@Test
	public void getCodeByTableOrChineseNameInIndexOrder()
	{
		bicObject nation = bicOperation.getCode( "cdg_nation" );
		assertEquals( "民族", nation.defGetChineseName() );
		assertEquals( 2, nation.defGetCodeLen() );
		// the workbook holds them as 01, 03, 02, 05, 04
		assertIds( nation, "01", "02", "03", "04", "05" );
		// Row 1 is id 02 because the rows come back in index order, not workbook order.
		assertArrayEquals( new String[] { "02", "蒙古族", "1", "2" }, nation.getCodeData()[1] );

		assertSame( bicOperation.getCode( "cdg_duty" ), bicOperation.getCode( "职务" ) );
		assertEquals( 5, bicOperation.getCode( "职务" ).getCodeId().length );
		assertNull( bicOperation.getCode( "no such code" ) );
	}

	@Test
	public void sortsAscendAndKeepRowsTogether()
	{
		bicObject nation = bicOperation.getCode( "民族" );
		nation.sortByName();
		// Names ascend by character code (回, 汉, 维, 蒙, 藏), and each row's id and index move with
		// its name.
		assertArrayEquals( new String[] { "回族", "汉族", "维吾尔族", "蒙古族", "藏族" }, nation.getCodeName() );
		assertIds( nation, "03", "01", "05", "02", "04" );
		assertArrayEquals( new String[] { "3", "1", "5", "2", "4" }, nation.getCodeIndex() );

		nation.sortById();
		assertIds( nation, "01", "02", "03", "04", "05" );
		nation.sortByIndex();
		assertIds( nation, "01", "02", "03", "04", "05" );

		bicObject sex = bicOperation.getCode( "性别" );
		sex.sortByAvailability();
		assertEquals( "9", sex.getCodeId()[0] );
		// Restores index order on the shared object so the next test's result does not depend on
		// which test ran first.
		sex.sortByIndex();
	}

	@Test
	public void debugCodeStatisticsPrintsEachCodeWithItsRowCount()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buf, true ) );
		try
		{
			bicOperation.debugCodeStatistics();
		}
		finally
		{
			System.setOut( out );
		}
		String printed = buf.toString();
		// (?s) lets .* span lines, so each pattern finds its code's line anywhere in the output,
		// ending with that code's row count.
		assertTrue( printed, printed.matches( "(?s).*\\(0\\)\tcdg_sex .*性别.* 4\n.*" ) );
		assertTrue( printed, printed.matches( "(?s).*\\(1\\)\tcdg_nation .*民族.* 5\n.*" ) );
		assertTrue( printed, printed.matches( "(?s).*\\(2\\)\tcdg_duty .*职务.* 5\n.*" ) );
	}

	@Test
	public void creatingTablesThatExistFails()
	{
		assertEquals( 130, bicOperation.installCreateTable() );
	}
}
