/*
 * Reads the code tables listed in binfo.xml and serves them from a static cache. Each CODE element
 * in CODE_LIST gives one row of attributes, which by their use are the table name, code length,
 * Chinese name, standard type, standard name, year and comment. getCode loads on first use: it
 * reads the list, queries each table into a bicObject and keeps both in parallel arrays. The
 * install methods create one table per code and import rows from the Excel workbook named in the
 * XML. Failures store a code and message in the shared static m_rc and m_msg.
 */
package com.sx.bix;

import com.sx.support.dba.DBERRCODE;
import com.sx.support.dba.dbAPI;
import com.sx.support.dba.dbSQLResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class bicOperation implements bixParm, DBERRCODE
{
	/**
	 * 0 until load succeeds, then 1; nothing resets it, so the cache is loaded at most once.
	 */
	private static int m_status = 0;

	/**
	 * Parallel arrays: m_code_objs[i] is built from row i of m_code_list.
	 */
	private static String[][] m_code_list = null;
	private static bicObject[] m_code_objs = null;

	/**
	 * Last error code, shared by every method: 110 for XML problems, 120 for a failed query, 130
	 * for a failed create, 2 for an exception during import, and 1 for an unknown code name.
	 */
	private static int m_rc = 0;
	private static String m_msg = "object built";

	/**
	 * Uses the same class lock as load, so it never sees a load half done.
	 */
	private static synchronized boolean isLoaded()
	{
		if( bicOperation.m_status == 1 )
			return true;
		else
			return false;
	}
	

	/**
	 * Reads binfo.xml from the working directory. Every CODE element must have exactly
	 * BIC_XML_ATTRS.length attributes, and each listed name must be present. The first bad element
	 * makes the whole list null.
	 */
	private static String[][] getCodeListFromXmlFile()
	{
		SAXBuilder sxb = new SAXBuilder();
		Attribute[] atts = new Attribute[ BIC_XML_ATTRS.length ];

		try 
		{
			Document doc = sxb.build(new File( "binfo.xml" ));
			Element root = doc.getRootElement();
			Element femt = root.getChild( "CODE_LIST" );
			List list = femt.getChildren( "CODE" );
			String[][] cdlist = new String[list.size()][BIC_XML_ATTRS.length];

			for( int i=0; i<list.size(); i++ )
			{
				Element code = (Element)list.get(i);
	
				if( code.getAttributes().size() != BIC_XML_ATTRS.length )
				{
					bicOperation.m_rc = 110;
					bicOperation.m_msg = "attrs in file: 'binfo.xml' is not the specific count: "+BIC_XML_ATTRS.length;
					System.out.println( bicOperation.m_msg );

					return null;
				}

				int j;
				for( j=0; j<BIC_XML_ATTRS.length; j++ )
				{
					atts[j] = code.getAttribute( BIC_XML_ATTRS[j] );

					if( atts[j] == null )
					{
						bicOperation.m_rc = 110;
						bicOperation.m_msg = "attr: "+BIC_XML_ATTRS[j]+" not found in file: '"+"binfo.xml"+"'";
						System.out.println( bicOperation.m_msg );

						return null;
					}

					cdlist[i][j] = atts[j].getValue();
				}

				// column 3 holds the standard type
				for( j=0; j<BIC_STANDARD_TYPE.length; j++ )
				{
					if( cdlist[i][3].equals( BIC_STANDARD_TYPE[j] ))
					{
						break;
					}
				}

				if( j >= BIC_STANDARD_TYPE.length )
				{
					bicOperation.m_rc = 110;
					bicOperation.m_msg = "s_type in file: 'binfo.xml' is illegal";
					System.out.println( bicOperation.m_msg );

					return null;
				}
			}

			return cdlist;
		}
		catch( JDOMException e )
		{
			bicOperation.m_rc = 110;
			bicOperation.m_msg = "jdom exception: "+e.toString();

			System.out.println( bicOperation.m_msg );
			return null;
		}
	}

	/**
	 * Returns the text of CODE_INIT_DATA_FILE, which installImportData uses as the workbook path.
	 * Unlike the list reader it prints nothing, so its callers print m_msg.
	 */
	private static String getCodeDataFileFromXmlFile()
	{
		SAXBuilder sxb = new SAXBuilder();

		try 
		{
			Document doc = sxb.build(new File( "binfo.xml" ));
			Element root = doc.getRootElement();

			Element femt = root.getChild( "CODE_INIT_DATA_FILE" );
			if( femt == null )
			{
				bicOperation.m_rc = 110;
				bicOperation.m_msg = "element CODE_INIT_DATA_FILE in file: 'binfo.xml' does not exist";

				return null;
			}
			else
			{
				return femt.getText();
			}
		}
		catch( JDOMException e )
		{
			bicOperation.m_rc = 110;
			bicOperation.m_msg = "jdom exception: "+e.toString();

			return null;
		}
	}

	/**
	 * The result has one slot per list row, and the array itself is always created. A slot stays
	 * null when its query fails or its table is empty.
	 */
	private static bicObject[] getCodeDataFromDatabase( String[][] cdlist )
	{
		dbAPI dba = new dbAPI(null, "BINFO");
		dba.dbConnect();

		bicObject[] obj = new bicObject[cdlist.length];
		for( int i=0; i<cdlist.length; i++ )
		{
			// The table name comes straight from the XML. Rows arrive ordered by cd_index.
			String sql = "select * from "+cdlist[i][0]+" order by cd_index";
			dbSQLResult r = dba.sqlQuerySmallData( sql );

			if( r != null )
			{
				if( r.getReturnCode() != 0 )
				{
					bicOperation.m_rc = 120;
					bicOperation.m_msg = "no result returned...";
					System.out.println( bicOperation.m_msg );

					continue;
				}

				// An empty table leaves its slot null without setting m_rc.
				if( r.getRows() == 0 )
				{
					continue;
				}

				System.out.println( "setting code: "+cdlist[i][0] );

				obj[i] = new bicObject();
				obj[i].m_t_name = cdlist[i][0];
				// A non-numeric code length throws NumberFormatException, which is not caught
				// here.
				obj[i].m_c_len = Integer.parseInt( cdlist[i][1] );
				obj[i].m_c_name = cdlist[i][2];
				obj[i].m_s_type = cdlist[i][3];
				obj[i].m_s_name = cdlist[i][4];
				obj[i].m_s_year = cdlist[i][5];
				obj[i].m_comment = cdlist[i][6];

				obj[i].m_cd_data = r.getData();
				obj[i].dataToFields();
			}
		}

		dba.dbDisconnect();

		return obj;
	}

	/**
	 * Checks the status again under the lock, so threads that reach getCode together load only
	 * once. The list, the objects and the status are set only after both steps succeed, with the
	 * status set last.
	 */
	private static synchronized int load()
	{
		if( bicOperation.m_status == 1 )
			return 0;

		String[][] cdlist = getCodeListFromXmlFile();
		if( cdlist == null )
			return bicOperation.m_rc;

		bicObject[] obj = getCodeDataFromDatabase( cdlist );
		if( obj == null )
			return bicOperation.m_rc;

		bicOperation.m_code_list = cdlist;
		bicOperation.m_code_objs = obj;
		bicOperation.m_status = 1;

		return 0;
	}

	//install - 创建编码表
	protected static int installCreateTable()
	{
		// Reads the code list, then creates one table per list row with a single connection.
		String[][] cdlist = getCodeListFromXmlFile();
		if( cdlist == null )
		{
			System.out.println( bicOperation.m_msg );
			return bicOperation.m_rc;
		}

		dbAPI dba = new dbAPI(null, "BINFO");
		dba.dbConnect();

		// one table per code, its cd_id as long as the code length (column 1)
		for( int i=0; i<cdlist.length; i++ )
		{
			// For a row with table name T1 and length 4, this gives "create table T1 (cd_id
			// varchar(4), ...)". The first failure stops the loop, and tables already created
			// remain.
			String sql = "create table "+cdlist[i][0]+" (cd_id varchar("+Integer.parseInt( cdlist[i][1] )+
				"), cd_name varchar(100), cd_availability varchar(10), cd_index varchar(10))";
			dbSQLResult r = dba.sqlExecute( sql );

			if( r.getReturnCode() != 0 )
			{
				bicOperation.m_rc = 130;
				bicOperation.m_msg = "create table failed: "+cdlist[i][0];
				System.out.println( bicOperation.m_msg );
				dba.dbDisconnect();

				return bicOperation.m_rc;
			}
		}

		dba.dbDisconnect();

		return 0;
	}

	//install - 导入编码
	protected static int installImportData()
	{
		// Declared outside the try so the finally block can close it.
		Workbook wb = null;
		try
		{
			//get code list from xml
			String[][] cdlist = getCodeListFromXmlFile();
			if( cdlist == null )
			{
				System.out.println( bicOperation.m_msg );
				return bicOperation.m_rc;
			}

			//get code data file from xml
			String xls = getCodeDataFileFromXmlFile();
			if( xls == null )
			{
				System.out.println( bicOperation.m_msg );
				return bicOperation.m_rc;
			}


			//open excel file
			InputStream is = new FileInputStream( xls );
			wb = Workbook.getWorkbook( is );
			// The input stream is closed as soon as getWorkbook returns.
			is.close();
			Sheet[] sheets = wb.getSheets();

			//get connected, transaction start
			dbAPI dba = new dbAPI(null, "BINFO");
			dba.dbConnect();
			// All inserts from all sheets share one transaction. They are committed together at
			// the end or rolled back at the first failed insert.
			dba.dbStartTransaction();

			//for each sheet, as a code configure data 
			String[][] data;
			String sql;
			dbSQLResult r;
			for( int i=0; i<sheets.length; i++ )
			{
				//if the sheet does not valid as a code configure data sheet, then go and deal with next sheet
				if( sheets[i].getColumns() < 4 ) continue;
				// The first two rows of a sheet are skipped as headers, so a 5-row sheet yields 3
				// data rows and a 2-row sheet yields none.
				if( sheets[i].getRows() < 2) continue;

				//search sheet name in code list
				int index = 0;
				int j;
				for( j=0; j<cdlist.length; j++ )
				{
					// Sheets are matched to codes by Chinese name (column 2) or by table name (column 0).
					if( sheets[i].getName().equals( cdlist[j][2] ))
					{
						index = j;
						break;
					}

					if( sheets[i].getName().equals( cdlist[j][0] ))
					{
						index = j;
						break;
					}
				}

				//if the sheet name does not exist in code list, then go and deal with next sheet
				if( j >= cdlist.length) continue;

				//for each row in sheet, as a code configure data
				data = new String[sheets[i].getRows()-2][4];
				for( j=0; j<sheets[i].getRows()-2; j++ )
				{
					for( int k=0; k<4; k++ )
					{
						// Cells 0 to 3 are id, name, availability and index, in the same order as
						// the table columns, and each is trimmed.
						data[j][k] = sheets[i].getCell(k, (j+2) ).getContents().trim();
					}
				}

				for( j=0; j<data.length; j++ )
				{
					//insert code to database
					sql = "insert into "+cdlist[index][0]+
						" values(?,?,?,?)";

					// Each parameter is a pair of a type tag and a value, and all four are bound
					// as STRING.
					String[][] val = new String[4][2];
					for( int k=0; k<4; k++ )
					{
						val[k][0] = "STRING";
						val[k][1] = data[j][k];
					}

					r = dba.dbpSQLExecuteUpdate(sql, val);

					if( r.getReturnCode() != 0 )
					{
						dba.dbRollback();
						dba.dbDisconnect();
						// Returns 1 without changing m_rc or m_msg.
						return 1;
					}
				}
			}

			//commit, disconnect
			dba.dbCommit();
			dba.dbDisconnect();

			return 0;
		}
		catch( Exception e )
		{
			// Catches failures such as an unreadable workbook file.
			bicOperation.m_rc = 2;
			bicOperation.m_msg = "exception: "+e.toString();
			System.out.println( bicOperation.m_msg );

			return bicOperation.m_rc;
		}
		finally
		{
			// Runs on every path, including the early returns, so an opened workbook is always
			// closed.
			if( wb != null ) wb.close();
		}
	}


	//debug 输出编码表信息
	protected static void debugCodeStatistics()
	{
		// Reads the list and queries the database afresh instead of using the cache. It then
		// prints one line per code, padding each column to its widest value plus two spaces,
		// followed by the number of rows loaded.
		String[][] cdlist = getCodeListFromXmlFile();
		if( cdlist == null )
			return;

		bicObject[] obj = getCodeDataFromDatabase( cdlist );
		if( obj == null )
			return;

		int m0=0, m1=0, m2=0, m3=0, m4=0, m5=0, m6=0;

		int i;
		for( i=0; i<cdlist.length; i++ )
		{
			if( cdlist[i][0].length() > m0 )
			{
				m0 = cdlist[i][0].length();
			}

			if( cdlist[i][1].length() > m1 )
			{
				m1 = cdlist[i][1].length();
			}

			// The Chinese name is counted at double width, so a 3-character name takes 6 columns.
			if( 2*cdlist[i][2].length() > m2 )
			{
				m2 = 2*cdlist[i][2].length();
			}

			if( cdlist[i][3].length() > m3 )
			{
				m3 = cdlist[i][3].length();
			}

			if( cdlist[i][4].length() > m4 )
			{
				m4 = cdlist[i][4].length();
			}

			if( cdlist[i][5].length() > m5 )
			{
				m5 = cdlist[i][5].length();
			}

			if( cdlist[i][6].length() > m6 )
			{
				m6 = cdlist[i][6].length();
			}
		}

		// m is the widest column, so buf, with m+2 spaces, covers every pad below.
		int m = m0>m1 ? m0 : m1;
		m = m>m2 ? m : m2;
		m = m>m3 ? m : m3;
		m = m>m4 ? m : m4;
		m = m>m5 ? m : m5;
		m = m>m6 ? m : m6;

		char[] buf = new char[m+2];
		for( i=0; i<m+2; i++ )
		{
			buf[i] = ' ';
		}

		for( i=0; i<cdlist.length; i++ )
		{
			System.out.print( "("+i+")\t" );
			System.out.print( cdlist[i][0] );
			// The pad is the column width minus the value length plus 2. For example, with m0 = 8
			// and a 4-character name, 6 spaces are printed.
			System.out.print( new String(buf, 0, m0-cdlist[i][0].length()+2) );
			System.out.print( cdlist[i][1] );
			System.out.print( new String(buf, 0, m1-cdlist[i][1].length()+2) );
			System.out.print( cdlist[i][2] );
			System.out.print( new String(buf, 0, m2-2*cdlist[i][2].length()+2) );
			System.out.print( cdlist[i][3] );
			System.out.print( new String(buf, 0, m3-cdlist[i][3].length()+2) );
			System.out.print( cdlist[i][4] );
			System.out.print( new String(buf, 0, m4-cdlist[i][4].length()+2) );
			System.out.print( cdlist[i][5] );
			System.out.print( new String(buf, 0, m5-cdlist[i][5].length()+2) );
			System.out.print( cdlist[i][6] );
			System.out.print( new String(buf, 0, m6-cdlist[i][6].length()+2) );

			// The row count is left off for codes whose table failed to load or is empty.
			if( obj[i] != null )
			{
				System.out.print( obj[i].m_cd_id.length );
			}

			System.out.println();
		}
	}

	/**
	 * Loads the cache on the first call. It matches the name against each table name or Chinese
	 * name, and the first match in list order wins. It returns null if the load fails, if no name
	 * matches, or if the matched table was empty.
	 */
	public static bicObject getCode( String name )
	{
		if( bicOperation.isLoaded() == false )
		{
			bicOperation.m_rc = bicOperation.load();
			if( bicOperation.m_rc != 0 )
			{
				bicOperation.m_msg = "load code table failed, rc: "+bicOperation.m_rc;
				System.out.println( bicOperation.m_msg );

				return null;
			}
		}

		// Reaching here means load succeeded, so m_code_list is set.
		for( int i=0; i<bicOperation.m_code_list.length; i++ )
		{
			if( bicOperation.m_code_list[i][0].equals( name ))
			{
				return bicOperation.m_code_objs[i];
			}

			if( bicOperation.m_code_list[i][2].equals( name ))
			{
				return bicOperation.m_code_objs[i];
			}
		}

		bicOperation.m_rc = 1;
		bicOperation.m_msg = "code : "+name+" not found";

		System.out.println( bicOperation.m_msg );
		return null;
	}
}
