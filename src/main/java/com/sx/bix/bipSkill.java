/*
 * Holds one row of table bip_skill; isIntColumn marks its int columns by 0-based position in
 * FIELDS_BIP_SKILL.
 */
package com.sx.bix;

/**
 * One skill of a person: one row of table bip_skill.
 * Its fields stand in FIELDS_BIP_SKILL order.
 */
public class bipSkill
{
	public String bip_id;
	public int bip_index;
	public String bip_s_type;
	public String bip_s_subtype;
	public String bip_s_grade;
	public int bip_s_years;
	public String bip_s_info1;
	public String bip_s_info2;
	public String bip_s_info3;
	public String bip_s_info4;
	public String bip_s_comment;
	public String bip_s_processrole;
	public String bip_s_processorg;
	public String bip_s_processdate;

	public static boolean isIntColumn(int i)
	{
		// Position 1 is bip_index and position 5 is bip_s_years, the only int fields. setYears
		// sets bip_s_years, and nothing here sets bip_index.
		return i==1 || i==5;
	}

	public void setId(String s)	{ bip_id = s; }
	public void setType(String s)	{ bip_s_type = s; }
	public void setSubType(String s)	{ bip_s_subtype = s; }
	public void setGrade(String s)	{ bip_s_grade = s; }
	public void setYears(int i)	{ bip_s_years = i; }
	public void setComment(String s)	{ bip_s_comment = s; }
}
