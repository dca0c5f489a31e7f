/*
 * Collects standalone static test routines that print to standard output. main only probes
 * java.util.Vector: the hash codes of 24 fresh objects, how a list's hashCode reacts to clone and
 * clear, and a structural change made during iteration. main calls none of the other routines.
 * bioTestUpdate, bipTest, sidTest and bicTest drive the bix manager and operation classes: in
 * bioTestUpdate and bipTest a bixManager is registered before its operation object queries,
 * updates or inserts, and bipTest wraps its insert in a transaction. getConnection, getTypeInfo,
 * getTables and testDataType work directly through JDBC, and the two metadata dumpers take a
 * DatabaseMetaData from their caller.
 */
package com.sx.bix;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

/**
 * Declares no fields and only static methods, so the routines share no state.
 */
public class bixTest implements bixParm
{
	public static void main(String[] args) 
		throws Exception
	{
		// The hashCode of an empty Vector is 1, so the first value printed is 1. After the 24 adds
		// it becomes a combination of the elements' own hash codes.
		Vector v = new Vector();
		Object [] objs = new Object[24];
		System.out.println(Integer.toHexString(v.hashCode()));
		System.out.println("********");
		for(int i=0;i<24;i++)
		{
			objs[i] = new Object();
			v.add(objs[i]);
			System.out.print(i);
			System.out.print("...");
			System.out.println(Integer.toHexString(objs[i].hashCode()) );
		}
		System.out.println("---------------------------------------");
		System.out.println(Integer.toHexString(v.hashCode()));
		System.out.println("********");		
		// Vector.clone makes a shallow copy: a new backing array holding the same element
		// references. v2 therefore prints the same hash as v, and the next loop shows the same 24
		// element hashes as the first loop.
		Vector v2 = (Vector)v.clone();
		System.out.println(Integer.toHexString(v2.hashCode()));
		System.out.println("********");	
		for(int i=0;i<24;i++)
		{
			objs[i] = v2.elementAt(i);
			System.out.print(i);
			System.out.print("...");
			System.out.println(Integer.toHexString(objs[i].hashCode()) );
		}
		System.out.println("v2.size()---------------------------------------");
		System.out.println(v2.size());
		System.out.println("v2.hashCode()---------------------------------------");
		System.out.println(Integer.toHexString(v2.hashCode()));
		// Clearing the copy empties only v2's own array. v2's hashCode drops back to 1, while v
		// still reports size 24 and its former hash.
		v2.clear();
		System.out.println("v2.size()---------------------------------------");
		System.out.println(v2.size());
		System.out.println("v2.hashCode()---------------------------------------");
		System.out.println(Integer.toHexString(v2.hashCode()));
		System.out.println("v.size()---------------------------------------");
		System.out.println(v.size());
		System.out.println("v.hashCode()---------------------------------------");
		System.out.println(Integer.toHexString(v.hashCode()));
		// ii counts the elements already taken. Once the fifth has been read, v.remove(ii) picks
		// the remove(int index) overload and drops the element at index 5, the sixth, and one new
		// object is appended, so the size stays 24. Vector's iterator is fail-fast, so the
		// following next() throws ConcurrentModificationException. That exception leaves main
		// through its throws clause, and the final line of plus signs is not printed.
		int ii = 0;
		Iterator iter = v.iterator();
		while(iter.hasNext())
		{
			objs[ii] = iter.next();
			if(++ii == 5)
			{
				System.out.println("******************************");
				v.remove(ii);
				v.add(new Object());
			}
		}
		System.out.println("++++++++++++++++++++++++++++++");
	}
	/**
	 * Loads one record by a fixed id and, if it is found, asks the operation object to update from
	 * obj1 to obj2. Results come back through getReturnCode and getReturnMessage, not through a
	 * return value.
	 */
	public static void bioTestUpdate()
	{
		bixManager   mgr = new bixManager();
		bioOperation opr = new bioOperation(mgr);
		bioBase      base = new bioBase();
		mgr.registration(null,null);
		bioObject   obj1; 
		obj1 = opr.queryById("7d5c8c5e500f00");
		// queryById reports failure by returning null, and the reason is then available only from
		// getReturnMessage.
		if(obj1==null)
		{
			System.out.println(opr.getReturnMessage());
			return;
		}
		bioObject   obj2 = new bioObject();
		// obj2's base is a fresh bioBase, so only the id copied from obj1 and the new name are set
		// on it before the update.
		obj2.o_base = base;
		System.out.println("obj1.o_base"+obj1.o_base);
		obj2.o_base.setId(obj1.o_base.getId());
		obj2.o_base.setName("test for update");
		System.out.println(obj1.str_base[0]);
		System.out.println(obj1.str_base[1]);
		opr.update(obj1,obj2);
		System.out.println(opr.getReturnCode());
		System.out.println(opr.getReturnMessage());
	}
	public static void startDbcp()
	{
	}
	/**
	 * All 4096 ids are generated in a tight loop before anything is printed. Each id is then
	 * printed followed by "..." and handed to bixManager.debugPrint.
	 */
	public static void sidTest()
	{
		int     size = 4096;
		String []sid = new String[size];
		for(int i=0;i<size;i++)
		{
			sid[i] = bixManager.generateId();
		}
		for(int i=0;i<size;i++)
		{
			System.out.print(sid[i]+"...");
			bixManager.debugPrint(sid[i]);
		}
	}
	/**
	 * Fetches two code objects by name through the static bicOperation.getCode and dumps each with
	 * its own debugPrint. The second name is non-ASCII text.
	 */
	public static void bicTest()
	{
		bicObject bo;
		bo = bicOperation.getCode("cdg_nation");
		bo.debugPrint();
		bo = bicOperation.getCode("职务");
		bo.debugPrint();
	}
	/**
	 * Builds one record from five kinds of parts (base, type, two certificates and three skills)
	 * and inserts it as a single unit.
	 */
	public static void bipTest()
	{
		bixManager       mgr    = new bixManager();
		bipOperation     opr    = new bipOperation(mgr);
		bipObject        obj    = new bipObject();
		bipBase          base   = new bipBase();
		bipType          type   = new bipType();
		bipCertificate[] certificate = new bipCertificate[2];
		bipSkill      [] skill       = new bipSkill[3];
		for(int i=0;i<certificate.length;i++)
		{
			certificate[i] = new bipCertificate();
		}
		for(int i=0;i<skill.length;i++)
		{
			skill[i]       = new bipSkill();
		}
		// This single generated id ties every part together, because each part's setId receives
		// it.
		String sid = bixManager.generateId();
		base.setId(sid);
		base.setCitizenId      ("110108198808082666");
		base.setName           ("张三");
		base.setSex            ("1");
		base.setNation         ("01");
		// The birthday carries 14 digits, while the certificate dates below carry 8 in yyyymmdd
		// form.
		base.setBirthday       ("19880808000000");
		base.setBirthplace     ("北京");
		base.setNationality    ("86");
		base.setNativePlace    ("上海");
		base.setChineseSpelling("ZHANG SAN");
		type.setId(sid);
		type.setType           ("1");
        type.set4050           ("1");
        type.setLowerSecurity  ("0");
        type.setCriminal       ("1");
        type.setDestitute      ("1");
        type.setPeasant        ("0");
        type.setVeteran        ("1");
        type.setOtherCities    ("0");
        
        certificate[0].setId(sid);
        certificate[0].setType     ("0");
        certificate[0].setNumber   ("1101-456");
        certificate[0].setOrg      ("北京市劳动局");
        certificate[0].setDate     ("19981010");//yyyymmdd
        certificate[0].setValidateTime(12);
        certificate[0].setComment  ("测试1");

        certificate[1].setId(sid);
        certificate[1].setType     ("1");
        certificate[1].setNumber   ("23433-32");
        certificate[1].setOrg      ("市技工学校");
        certificate[1].setDate     ("19770909");//yyyymmdd
        certificate[1].setValidateTime(24);
        certificate[1].setComment  ("测试2");

        skill[0].setId(sid);
        skill[0].setType           ("10");
        skill[0].setSubType        ("100211");
        skill[0].setGrade          ("1");
        skill[0].setYears          (36);
        skill[0].setComment        ("测试1");

        skill[1].setId(sid);
        skill[1].setType           ("11");
        skill[1].setSubType        ("11");
        skill[1].setGrade          ("2");
        skill[1].setYears          (48);
        skill[1].setComment        ("测试2");

        skill[2].setId(sid);
        skill[2].setType           ("12");
        skill[2].setSubType        ("00");
        skill[2].setGrade          ("3");
        skill[2].setYears          (60);
        skill[2].setComment        ("测试3");
                
        obj.o_base        = base;
        obj.o_type        = type;
        obj.o_certificate = certificate;
        obj.o_skill       = skill;
        int rc;
        // register, set the transaction mode, then insert inside one transaction
        rc = mgr.registration(null,null);
        rc = mgr.setTransactionMode(1);
        rc = mgr.startTransaction();
        // Only the insert's return code decides the outcome: 0 commits and any other value rolls
        // back. The codes from registration, setTransactionMode and startTransaction are
        // overwritten without being tested.
        rc = opr.insert(obj);
        if(rc==0)
        {
        	mgr.commit();
        }
        else
        {
        	mgr.rollback();
        }
	}
	/**
	 * Opens the sqlsrv data source as user sa with an empty password. A missing driver class or a
	 * failed connection is printed and becomes a null return, so callers must check for null.
	 */
	public static Connection getConnection()
	{
		try
		{
			// Java 8 and later no longer ship this JDBC-ODBC bridge class; the stand-in in stubs/
			// answers for it and opens H2's in-memory database sqlsrv.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			return java.sql.DriverManager.getConnection("jdbc:odbc:sqlsrv", "sa", "");
		}
		catch(java.lang.ClassNotFoundException exc)
		{
			System.out.println(exc);
		}
		catch(java.sql.SQLException exc)
		{
			System.out.println(exc);
		}
		return null;
	}
	/**
	 * Prints the driver's getTypeInfo result as an aligned text table. Every row is first
	 * converted to 18 strings and kept in vti, then the widest cell per column is found, and only
	 * then is anything printed, because the padding needs the widths of all rows.
	 */
	public static void getTypeInfo(DatabaseMetaData dmd)
	{
		// These 1-based positions follow the column order that DatabaseMetaData.getTypeInfo
		// defines. The same constants index the result set directly and, minus one, the 18-slot
		// row arrays.
		int TYPE_NAME        = 1;
   	 	int DATA_TYPE        = 2;
    	int PRECISION        = 3;
    	int LITERAL_PREFIX   = 4;
    	int LITERAL_SUFFIX   = 5;
    	int CREATE_PARAMS    = 6;
    	int NULLABLE         = 7;
    	int CASE_SENSITIVE   = 8;
    	int SEARCHABLE       = 9;
    	int UNSIGNED_ATTRIBUTE=10;
    	int FIXED_PREC_SCALE = 11;
    	int AUTO_INCREMENT   = 12;
    	int LOCAL_TYPE_NAME  = 13;
    	int MINIMUM_SCALE    = 14;
    	int MAXIMUM_SCALE    = 15;
    	int SQL_DATA_TYPE    = 16;
    	int SQL_DATETIME_SUB = 17;
    	int NUM_PREC_RADIX   = 18;
    	Vector vti = new Vector();
    	String []str = null;
		// blk and sep hold 42 characters each and are cut to each column's width, for padding and
		// for the underline row.
		String blk = "                                          ";
		String sep = "------------------------------------------";
		String typ = "";
		str = new String[18];
		str[TYPE_NAME-1]        = "TYPE_NAME         ";
    	str[DATA_TYPE-1]        = "DATA_TYPE         ";
    	str[PRECISION-1]        = "PRECISION         ";
    	str[LITERAL_PREFIX-1]   = "LITERAL_PREFIX    ";
    	str[LITERAL_SUFFIX-1]   = "LITERAL_SUFFIX    ";
    	str[CREATE_PARAMS-1]    = "CREATE_PARAMS     ";
    	str[NULLABLE-1]         = "NULLABLE          ";
    	str[CASE_SENSITIVE-1]   = "CASE_SENSITIVE    ";
    	str[SEARCHABLE-1]       = "SEARCHABLE        ";
    	str[UNSIGNED_ATTRIBUTE-1]="UNSIGNED_ATTRIBUTE";
    	str[FIXED_PREC_SCALE-1] = "FIXED_PREC_SCALE  ";
    	str[AUTO_INCREMENT-1]   = "AUTO_INCREMENT    ";
    	str[LOCAL_TYPE_NAME-1]  = "LOCAL_TYPE_NAME   ";
    	str[MINIMUM_SCALE-1]    = "MINIMUM_SCALE     ";
    	str[MAXIMUM_SCALE-1]    = "MAXIMUM_SCALE     ";
    	str[SQL_DATA_TYPE-1]    = "SQL_DATA_TYPE     ";
    	str[SQL_DATETIME_SUB-1] = "SQL_DATETIME_SUB  ";
    	str[NUM_PREC_RADIX-1]   = "NUM_PREC_RADIX    ";
		// The header row is stored as element 0 of vti, so it takes part in the width calculation
		// and is printed first. Its names are 18 characters wide, so every column is at least 18
		// wide.
		vti.addElement(str);
		try
		{
			ResultSet rs = dmd.getTypeInfo();
			while(rs.next())
			{
				String c01_TYPE_NAME         = rs.getString (TYPE_NAME        );
				int    c02_DATA_TYPE         = rs.getInt    (DATA_TYPE        );
				int    c03_PRECISION         = rs.getInt    (PRECISION        );
				String c04_LITERAL_PREFIX    = rs.getString (LITERAL_PREFIX   );
				String c05_LITERAL_SUFFIX    = rs.getString (LITERAL_SUFFIX   );
				String c06_CREATE_PARAMS     = rs.getString (CREATE_PARAMS    );
				short  c07_NULLABLE          = rs.getShort  (NULLABLE         );
				boolean c08_CASE_SENSITIVE   = rs.getBoolean(CASE_SENSITIVE   );
				short  c09_SEARCHABLE        = rs.getShort  (SEARCHABLE       );
				boolean c10_UNSIGNED_ATTRIBUTE= rs.getBoolean(UNSIGNED_ATTRIBUTE);
				boolean c11_FIXED_PREC_SCALE = rs.getBoolean(FIXED_PREC_SCALE );
				boolean c12_AUTO_INCREMENT   = rs.getBoolean(AUTO_INCREMENT   );
				String c13_LOCAL_TYPE_NAME   = rs.getString (LOCAL_TYPE_NAME  );
				short  c14_MINIMUM_SCALE     = rs.getShort  (MINIMUM_SCALE    );
				short  c15_MAXIMUM_SCALE     = rs.getShort  (MAXIMUM_SCALE    );
				int    c16_SQL_DATA_TYPE     = rs.getInt    (SQL_DATA_TYPE    );
				int    c17_SQL_DATETIME_SUB  = rs.getInt    (SQL_DATETIME_SUB );
				int    c18_NUM_PREC_RADIX    = rs.getInt    (NUM_PREC_RADIX   );
				// String columns may come back null, so they are turned into "" for the later
				// length() and padding calls to work. The numeric and boolean getters already
				// yield 0 or false for SQL NULL.
				if(c01_TYPE_NAME      == null)c01_TYPE_NAME      = "";
                if(c04_LITERAL_PREFIX == null)c04_LITERAL_PREFIX = "";
                if(c05_LITERAL_SUFFIX == null)c05_LITERAL_SUFFIX = "";
                if(c06_CREATE_PARAMS  == null)c06_CREATE_PARAMS  = "";
                if(c13_LOCAL_TYPE_NAME== null)c13_LOCAL_TYPE_NAME= "";
                // A fresh array per row is required because vti keeps a reference to each one.
                // Reusing str would make every stored row the same array.
                str = new String[18];
                // Maps the java.sql.Types code to a 13-character label, and codes not listed fall
                // to "unknow". The cell then holds the label plus the code: VARCHAR, code 12,
                // gives "VARCHAR      (12)", 17 characters.
                switch(c02_DATA_TYPE)
                {
            		case java.sql.Types.BIT         : typ="BIT          ";break;
            		case java.sql.Types.TINYINT     : typ="TINYINT      ";break;
            		case java.sql.Types.BIGINT      : typ="BIGINT       ";break;
            		case java.sql.Types.LONGVARBINARY:typ="LONGVARBINARY";break;
            		case java.sql.Types.VARBINARY   : typ="VARBINARY    ";break;
            		case java.sql.Types.BINARY      : typ="BINARY       ";break;
            		case java.sql.Types.LONGVARCHAR : typ="LONGVARCHAR  ";break;
            		case java.sql.Types.NULL        : typ="NULL         ";break;
            		case java.sql.Types.CHAR        : typ="CHAR         ";break;
            		case java.sql.Types.NUMERIC     : typ="NUMERIC      ";break;
            		case java.sql.Types.DECIMAL     : typ="DECIMAL      ";break;
            		case java.sql.Types.INTEGER     : typ="INTEGER      ";break;
            		case java.sql.Types.SMALLINT    : typ="SMALLINT     ";break;
            		case java.sql.Types.FLOAT       : typ="FLOAT        ";break;
            		case java.sql.Types.REAL        : typ="REAL         ";break;
            		case java.sql.Types.DOUBLE      : typ="DOUBLE       ";break;
            		case java.sql.Types.VARCHAR     : typ="VARCHAR      ";break;
            		case java.sql.Types.BOOLEAN     : typ="BOOLEAN      ";break;
            		case java.sql.Types.DATE        : typ="DATE         ";break;
            		case java.sql.Types.TIME        : typ="TIME         ";break;
            		case java.sql.Types.TIMESTAMP   : typ="TIMESTAMP    ";break;
            		case java.sql.Types.OTHER       : typ="OTHER        ";break;
            		case java.sql.Types.JAVA_OBJECT : typ="JAVA_OBJECT  ";break;
            		case java.sql.Types.DISTINCT    : typ="DISTINCT     ";break;
            		case java.sql.Types.STRUCT      : typ="STRUCT       ";break;
            		case java.sql.Types.ARRAY       : typ="ARRAY        ";break;
            		case java.sql.Types.BLOB        : typ="BLOB         ";break;
            		case java.sql.Types.CLOB        : typ="CLOB         ";break;
            		case java.sql.Types.REF         : typ="REF          ";break;
            		case java.sql.Types.DATALINK    : typ="DATALINK     ";break;
            		default                         : typ="unknow       ";break;
                }
    			str[TYPE_NAME-1]        = c01_TYPE_NAME;
                str[DATA_TYPE-1]        = typ+"("+c02_DATA_TYPE+")";
    			str[PRECISION-1]        = Integer.toString(c03_PRECISION);
    			str[LITERAL_PREFIX-1]   = c04_LITERAL_PREFIX;
    			str[LITERAL_SUFFIX-1]   = c05_LITERAL_SUFFIX;
    			str[CREATE_PARAMS-1]    = c06_CREATE_PARAMS;
    			str[NULLABLE-1]         = Short.toString(c07_NULLABLE);
    			str[CASE_SENSITIVE-1]   = Boolean.toString(c08_CASE_SENSITIVE);
    			str[SEARCHABLE-1]       = Short.toString(c09_SEARCHABLE);
    			str[UNSIGNED_ATTRIBUTE-1]=Boolean.toString(c10_UNSIGNED_ATTRIBUTE);
    			str[FIXED_PREC_SCALE-1] = Boolean.toString(c11_FIXED_PREC_SCALE);
    			str[AUTO_INCREMENT-1]   = Boolean.toString(c12_AUTO_INCREMENT);
    			str[LOCAL_TYPE_NAME-1]  = c13_LOCAL_TYPE_NAME;
    			str[MINIMUM_SCALE-1]    = Short.toString(c14_MINIMUM_SCALE);
    			str[MAXIMUM_SCALE-1]    = Short.toString(c15_MAXIMUM_SCALE);
    			str[SQL_DATA_TYPE-1]    = Integer.toString(c16_SQL_DATA_TYPE);
    			str[SQL_DATETIME_SUB-1] = Integer.toString(c17_SQL_DATETIME_SUB);
    			str[NUM_PREC_RADIX-1]   = Integer.toString(c18_NUM_PREC_RADIX);
				vti.addElement(str);
			}
			rs.close();
			// find max length of each field.
			int [] len = new int[18];
			for(int j=0;j<18;j++)
			{
				len[j]=0;
			}
			// Each len[j] ends as the longest cell of column j across the header and all data
			// rows.
			for(int i=0;i<vti.size();i++)
			{
				str = (String[])vti.elementAt(i);
				for(int j=0;j<18;j++)
				{
					if(str[j].length()>len[j])
					{
						len[j] = str[j].length();
					}
				}
			}
			// The widths are printed first, on one line, separated by "、".
			for(int j=0;j<18;j++)
			{
				System.out.print(len[j]+"、");
			}
			System.out.println();
			for(int i=0;i<vti.size();i++)
			{
				str = (String[])vti.elementAt(i);
				for(int j=0;j<18;j++)
				{
					// Each cell is right-padded with len[j] minus its own length spaces, then a
					// space and a tab. For example, "VARCHAR" in a column 18 wide gets 11 spaces.
					System.out.print(str[j]+blk.substring(0,len[j]-str[j].length())+" \t");
				}
				System.out.println();
				// Only after the header row at index 0, a dashed line of each column's width
				// separates the header from the data.
				if(i==0)
				{
					for(int j=0;j<18;j++)
					{
						System.out.print(sep.substring(0,len[j])+" \t");
					}
					System.out.println();
				}
			}
		}
		catch(java.sql.SQLException exc)
		{
			// An SQLException at any point is printed and ends the dump. If it happens while rows
			// are still being read, no table is printed at all.
			System.out.println(exc);
		}
	}
	/**
	 * Lists every table the driver reports, since the four null arguments apply no catalog,
	 * schema, name or type filter. Each row prints its first ten columns tab-separated, which are
	 * the ten columns getTables defines, and SQL NULL is shown as the word null.
	 */
	public static void getTables(DatabaseMetaData dmd)
	{
		try
		{
			ResultSet rs = dmd.getTables(null,null,null,null);
			System.out.println();
			while(rs.next())
			{
				for(int i=0;i<10;i++)
				{
					String tmp = rs.getString(i+1);
					if(tmp!=null)
					{
						System.out.print(tmp+"\t");
					}
					else
					{
						System.out.print("null\t");
					}
				}
				System.out.println();
			}
			rs.close();
		}
		catch(java.sql.SQLException exc)
		{
			System.out.println(exc);
		}
		
	}
	/**
	 * Loads the Oracle driver, reads four columns from table bip, and prints the column type names
	 * and then each row's values. The markers 0 to 3 show how far setup got before any exception,
	 * which is caught and printed.
	 */
	public static void testDataType()
	{
		
		try
		{
			// Register the driver.
			Class.forName("oracle.jdbc.driver.OracleDriver");
			
			System.out.println("0");
			
			// Get a Connection object. The system property bix.test.url points it at another database.
			Connection conn = java.sql.DriverManager.getConnection
				(System.getProperty("bix.test.url", "jdbc:oracle:thin:@203.0.113.10:1521:testdb"), "base", "PASSWORD_PLACEHOLDER");
			
			System.out.println("1");
			
		    Statement stmt  = conn.createStatement();
		    
		    ResultSet rs    = stmt.executeQuery("select bip_id,bip_name,bip_birthday,bip_photo from bip");
		    
		    System.out.println("2");
		    
		    ResultSetMetaData rsmd = rs.getMetaData();
		    
		    int cols = rsmd.getColumnCount();
		    
		    System.out.println("3");
		   
		    System.out.println();
		    
		    System.out.println("col name......");
		    // JDBC column indices are 1-based, hence i+1 in both the call and the printed label.
		    for(int i=0;i<cols;i++)
		    {
		        String str = null;
		        str = rsmd.getColumnTypeName(i+1);
		        System.out.print("("+(i+1)+")"+str+"...");
		    }
		    
		    System.out.println();
		    
		    System.out.println();
		    
		    System.out.println("value......");
		    
		    while(rs.next())
		    {
		    	String str = null;
		    	InputStream is = null;
		    	str = rs.getString(1);
		    	System.out.print("(1)"+str+"...");
		    	str = rs.getString(2);
		    	System.out.print("(2)"+str+"...");
		    	str = rs.getString(3);
		    	System.out.print("(3)"+str+"...");
		    	
		    	is  = rs.getBinaryStream(4);
		        System.out.print("(4)"+is+"...");
		    	
		    	System.out.println();
		    }
		    
		    // Closes the result set, then the statement, then the connection, the reverse of the
		    // order they were opened.
		    rs.close();
		    stmt.close();
		    conn.close();
		}
		catch( Exception exc )
		{
			System.out.println(exc);
		}
		
	}
}
