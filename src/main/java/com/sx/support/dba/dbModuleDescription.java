package com.sx.support.dba;

/**
 * Names the module that writes to a dbLog: product, module number, module name and version.
 */
public class dbModuleDescription
{
	private String m_desc;

	public dbModuleDescription( String product, String number, String name, String version )
	{
		m_desc = product+" "+number+" "+name+" "+version;
	}

	public String toString()
	{
		return m_desc;
	}
}
