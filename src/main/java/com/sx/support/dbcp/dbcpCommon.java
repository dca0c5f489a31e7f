package com.sx.support.dbcp;

public class dbcpCommon
{
	/**
	 * An object's hash code as hexadecimal text, which names a thread in the logs.
	 */
	public static String getHashcode( Object o )
	{
		return Integer.toHexString( o.hashCode() );
	}
}
