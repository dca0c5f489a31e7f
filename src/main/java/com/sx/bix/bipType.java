/*
 * Holds one row of table bip_type. All 13 of its columns are Strings, so isIntColumn answers false
 * for every position. The setters cover bip_id through bip_t_othercities, and the remaining fields
 * are assigned directly.
 */
package com.sx.bix;

/**
 * Type of a person (the groups a person belongs to): one row of table bip_type.
 * Its fields stand in FIELDS_BIP_TYPE order.
 */
public class bipType
{
	public String bip_id;
	public String bip_t_type;
	public String bip_t_4050;
	public String bip_t_lowersecurity;
	public String bip_t_criminal;
	public String bip_t_destitute;
	public String bip_t_peasant;
	public String bip_t_veteran;
	public String bip_t_othercities;
	public String bip_t_newgraduate;
	public String bip_t_processrole;
	public String bip_t_processorg;
	public String bip_t_processdate;

	public static boolean isIntColumn(int i)
	{
		// The index is not checked, so any position, in range or not, counts as a String column.
		return false;
	}

	public void setId(String s)	{ bip_id = s; }
	public void setType(String s)	{ bip_t_type = s; }
	public void set4050(String s)	{ bip_t_4050 = s; }
	public void setLowerSecurity(String s)	{ bip_t_lowersecurity = s; }
	public void setCriminal(String s)	{ bip_t_criminal = s; }
	public void setDestitute(String s)	{ bip_t_destitute = s; }
	public void setPeasant(String s)	{ bip_t_peasant = s; }
	public void setVeteran(String s)	{ bip_t_veteran = s; }
	public void setOtherCities(String s)	{ bip_t_othercities = s; }
}
