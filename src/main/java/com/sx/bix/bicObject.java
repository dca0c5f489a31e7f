/*
 * Holds one code table: its descriptive values (table name, code length, names, standard, comment)
 * and its rows. The rows are kept in two forms: a row array m_cd_data with four columns, and four
 * parallel column arrays. dataToFields splits the rows into columns, and fieldsToData rebuilds the
 * rows from the columns. Sorting works on the columns and then rebuilds the rows, so the two forms
 * agree after any valid sort. The fields are package-private and are filled by code in the same
 * package.
 */
package com.sx.bix;

public class bicObject
{
	String m_t_name;
	int m_c_len;
	String m_c_name;
	String m_s_type;
	String m_s_name;
	String m_s_year;
	String m_comment;

	String[] m_cd_id;
	String[] m_cd_name;
	String[] m_cd_availability;
	String[] m_cd_index;

	/**
	 * Null until assigned; dataToFields needs it set, and sort and fieldsToData need m_cd_id set.
	 */
	String[][] m_cd_data = null;

	public String defGetTableName()		{ return m_t_name; }
	public int defGetCodeLen()		{ return m_c_len; }
	public String defGetChineseName()	{ return m_c_name; }
	public String defGetStandardType()	{ return m_s_type; }
	public String defGetStandardName()	{ return m_s_name; }
	public String defGetStandardYear()	{ return m_s_year; }
	public String defGetComment()		{ return m_comment; }

	public String[] getCodeId()		{ return m_cd_id; }
	public String[] getCodeName()		{ return m_cd_name; }
	public String[] getCodeAvailability()	{ return m_cd_availability; }
	public String[] getCodeIndex()		{ return m_cd_index; }

	public String[][] getCodeData()		{ return m_cd_data; }

	// field: 0 = id, 1 = name, 2 = availability, 3 = index
	private void sort(int field)
	{
		// Holds one whole row while two rows are exchanged.
		String[] tmp = new String[4];
		int i, j, cmp;

		// Any field outside 0..3 returns at once, leaving both the columns and m_cd_data
		// unchanged.
		if( field!=0 &&
		    field!=1 &&
		    field!=2 &&
		    field!=3 )
		{
			return;
		}

		// Each pass moves the smallest remaining value to position i, so the result is in
		// ascending order. For example, ids "1","3","2" become "1","2","3".
		for( i=0; i<m_cd_id.length; i++ )
		{
			// j starts at i, so position i is compared with itself and every later position.
			for( j=i; j<m_cd_id.length; j++ )
			{
				cmp = 0;

				switch( field )
				{
					case 0:
						// compareTo orders strings by character, so "10" sorts before "9", and a
						// null entry throws NullPointerException.
						cmp = m_cd_id[i].compareTo(m_cd_id[j]);
						break;
					case 1:
						cmp = m_cd_name[i].compareTo(m_cd_name[j]);
						break;
					case 2:
						cmp = m_cd_availability[i].compareTo(m_cd_availability[j]);
						break;
					case 3:
						cmp = m_cd_index[i].compareTo(m_cd_index[j]);
						break;
					default:
						cmp = 0;
				}

				// All four columns are swapped together, so each id stays with its own name,
				// availability and index.
				if( cmp>0 )
				{
					tmp[0] = m_cd_id[i];
					tmp[1] = m_cd_name[i];
					tmp[2] = m_cd_availability[i];
					tmp[3] = m_cd_index[i];

					m_cd_id[i] = m_cd_id[j];
					m_cd_name[i] = m_cd_name[j];
					m_cd_availability[i] = m_cd_availability[j];
					m_cd_index[i] = m_cd_index[j];

					m_cd_id[j] = tmp[0];
					m_cd_name[j] = tmp[1];
					m_cd_availability[j] = tmp[2];
					m_cd_index[j] = tmp[3];
				}
			}
		}

		// Rebuilds m_cd_data so getCodeData returns the sorted order.
		fieldsToData();
	}
	public void sortById()
	{
		sort( 0 );
	}
	public void sortByName()
	{
		sort( 1 );
	}
	public void sortByAvailability()
	{
		sort( 2 );
	}
	public void sortByIndex()
	{
		sort( 3 );
	}

	/**
	 * Each row must have at least four entries; entries beyond index 3 are ignored.
	 */
	protected void dataToFields()
	{
		m_cd_id = new String[m_cd_data.length];
		m_cd_name = new String[m_cd_data.length];
		m_cd_availability = new String[m_cd_data.length];
		m_cd_index = new String[m_cd_data.length];

		for( int i=0; i<m_cd_data.length; i++ )
		{
			m_cd_id[i] = m_cd_data[i][0];
			m_cd_name[i] = m_cd_data[i][1];
			m_cd_availability[i] = m_cd_data[i][2];
			m_cd_index[i] = m_cd_data[i][3];
		}
	}

	protected void fieldsToData()
	{
		// Replaces m_cd_data with a new array instead of writing into the old one.
		m_cd_data = new String[ m_cd_id.length ][4];

		for( int i=0; i<m_cd_id.length; i++ )
		{
			m_cd_data[i][0] = m_cd_id[i];
			m_cd_data[i][1] = m_cd_name[i];
			m_cd_data[i][2] = m_cd_availability[i];
			m_cd_data[i][3] = m_cd_index[i];
		}
	}

	protected void debugPrint()
	{
		for( int i=0; i<m_cd_id.length; i++ )
		{
			System.out.print( "record: "+i+"..." );
			System.out.print( m_cd_id[i]+"..." );
			System.out.print( m_cd_name[i]+"..." );
			System.out.print( m_cd_availability[i]+"..." );
			System.out.print( m_cd_index[i]+"..." );
			System.out.println();
		}
	}
}
