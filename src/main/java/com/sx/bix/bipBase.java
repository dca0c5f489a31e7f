/*
 * Holds one row of table bip as public fields and, once at class load, derives the JDBC type of
 * each of its 78 columns. The static block fills SQL_TYPE as INTEGER or VARCHAR from isIntColumn,
 * then overrides position 20. After that, SQL_TYPE matches the field types everywhere except
 * position 20, whose field is a String. Only the first ten fields have setters.
 */
package com.sx.bix;

import java.sql.Types;

/**
 * Base record of a person: one row of table bip.
 * Its fields stand in FIELDS_BIP_BASE order.
 */
public class bipBase
{
	/**
	 * The java.sql.Types of the 78 bip columns, as bipOperation.insert binds them.
	 */
	public static final int[] SQL_TYPE = new int[78];
	static
	{
		// SQL_TYPE is already created at this point because its initializer stands above this
		// block. isIntColumn is a method, so it may be called before its declaration.
		for( int i=0; i<SQL_TYPE.length; i++ )
		{
			SQL_TYPE[i] = isIntColumn(i) ? Types.INTEGER : Types.VARCHAR;
		}
		// Runs after the loop, so it replaces the VARCHAR the loop gave position 20.
		SQL_TYPE[20] = Types.LONGVARBINARY;	// bip_photo
	}

	public String bip_id;
	public String bip_citizenid;
	public String bip_name;
	public String bip_sex;
	public String bip_nation;
	public String bip_birthday;
	public String bip_birthplace;
	public String bip_nationality;
	public String bip_nativeplace;
	public String bip_chinesespelling;
	public String bip_nameeverused;
	public String bip_englishname;
	/**
	 * bip_long and bip_weight, at positions 12 and 13, are two of the three int fields; the third
	 * is bip_lbr_uempinsurance at 71.
	 */
	public int bip_long;
	public int bip_weight;
	public String bip_bloodtype;
	public String bip_eyesightleft;
	public String bip_eyesightright;
	public String bip_healthstate;
	public String bip_deformity;
	public String bip_character;
	public String bip_photo;
	public String bip_parentage;
	public String bip_identity;
	public String bip_religion;
	public String bip_educationallevel;
	public String bip_graduateschool;
	public String bip_subject;
	public String bip_graduatetime;
	public String bip_educationallevel2;
	public String bip_politicsaspect;
	public String bip_marriage;
	public String bip_technicalposition;
	public String bip_dutygrade;
	public String bip_duty;
	public String bip_rpr_type;
	public String bip_rpr_policestation;
	public String bip_rpr_regioncode;
	public String bip_rpr_postcode;
	public String bip_rpr_address;
	public String bip_res_policestation;
	public String bip_res_regioncode;
	public String bip_res_postcode;
	public String bip_res_address;
	public String bip_con_country;
	public String bip_con_regioncode;
	public String bip_con_postcode;
	public String bip_con_address;
	public String bip_con_telephone;
	public String bip_con_mobile;
	public String bip_con_bp;
	public String bip_con_email;
	public String bip_con_homepage;
	public String bip_con_contact;
	public String bip_con_contacttel;
	public String bip_speciality;
	public String bip_fancy;
	public String bip_resume;
	public String bip_comment;
	public String bip_lbr_sscenter;
	public String bip_lbr_ptype;
	public String bip_lbr_ssstatus;
	public String bip_lbr_farmer;
	public String bip_lbr_employtype;
	public String bip_lbr_specialwork;
	public String bip_lbr_typeofwork;
	public String bip_lbr_qualification;
	public String bip_lbr_certificate;
	public String bip_lbr_wdate;
	public String bip_lbr_empuempnumber;
	public String bip_lbr_favournumber;
	public String bip_lbr_empstatus;
	public int bip_lbr_uempinsurance;
	public String bip_lbr_emphardness;
	public String bip_lbr_otherskill;
	public String bip_lbr_regdate;
	public String bip_lbr_processrole;
	public String bip_lbr_processorg;
	public String bip_lbr_processdate;

	public static boolean isIntColumn(int i)
	{
		// Takes a 0-based position in FIELDS_BIP_BASE. Example: 12 gives true, so SQL_TYPE[12] is
		// INTEGER; 20 gives false, and only the override makes it LONGVARBINARY.
		return i==12 || i==13 || i==71;
	}

	/**
	 * The setters cover positions 0 to 9; the rest are assigned directly.
	 */
	public void setId(String s)	{ bip_id = s; }
	public void setCitizenId(String s)	{ bip_citizenid = s; }
	public void setName(String s)	{ bip_name = s; }
	public void setSex(String s)	{ bip_sex = s; }
	public void setNation(String s)	{ bip_nation = s; }
	public void setBirthday(String s)	{ bip_birthday = s; }
	public void setBirthplace(String s)	{ bip_birthplace = s; }
	public void setNationality(String s)	{ bip_nationality = s; }
	public void setNativePlace(String s)	{ bip_nativeplace = s; }
	public void setChineseSpelling(String s)	{ bip_chinesespelling = s; }
}
