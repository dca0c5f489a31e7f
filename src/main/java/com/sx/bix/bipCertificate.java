/*
 * Holds one row of table bip_certificate; isIntColumn marks its int columns by 0-based position in
 * FIELDS_BIP_CERTIFICATE.
 */
package com.sx.bix;

/**
 * One certificate of a person: one row of table bip_certificate.
 * Its fields stand in FIELDS_BIP_CERTIFICATE order.
 */
public class bipCertificate
{
	public String bip_id;
	public int bip_index;
	public String bip_c_type;
	public String bip_c_number;
	public String bip_c_org;
	public String bip_c_date;
	public int bip_c_validatetime;
	public String bip_c_info1;
	public String bip_c_info2;
	public String bip_c_info3;
	public String bip_c_info4;
	public String bip_c_comment;
	public String bip_c_processrole;
	public String bip_c_processorg;
	public String bip_c_processdate;

	public static boolean isIntColumn(int i)
	{
		// Position 1 is bip_index and position 6 is bip_c_validatetime, the only int fields; every
		// other position is a String column. No setter sets bip_index.
		return i==1 || i==6;
	}

	public void setId(String s)	{ bip_id = s; }
	public void setType(String s)	{ bip_c_type = s; }
	public void setNumber(String s)	{ bip_c_number = s; }
	public void setOrg(String s)	{ bip_c_org = s; }
	public void setDate(String s)	{ bip_c_date = s; }
	public void setValidateTime(int i)	{ bip_c_validatetime = i; }
	public void setComment(String s)	{ bip_c_comment = s; }
}
