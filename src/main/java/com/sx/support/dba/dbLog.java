package com.sx.support.dba;

/**
 * Writes one line a message to standard output.
 */
public class dbLog
{
	public void write( dbModuleDescription md, String thread, String method, String type, String msg )
	{
		System.out.println( "["+md+"] "+thread+" "+method+" "+type+": "+msg );
	}
}
