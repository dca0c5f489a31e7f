/*
 * Holds one row of table bio as public fields: int or double where the column is numeric, String
 * otherwise. The static predicates isIntColumn and isDoubleColumn classify a 0-based position in
 * FIELDS_BIO_BASE, and a position matching neither is a String column. The two predicates never
 * both answer true. The setters cover only the id and the name, so every other field is assigned
 * directly.
 */
package com.sx.bix;

/**
 * Base record of an organization: one row of table bio.
 * Its fields stand in FIELDS_BIO_BASE order.
 */
public class bioBase
{
	public String bio_id;
	public String bio_name;
	public String bio_shortname;
	public String bio_englishname;
	public String bio_chinesespelling;
	public String bio_lrid;
	public String bio_orgtype;
	public String bio_legalrepresentative;
	public String bio_lpcitizenid;
	public String bio_lptel;
	public String bio_contact;
	public String bio_contacttel;
	public String bio_blid;
	public String bio_constitutedate;
	public String bio_rga_country;
	public String bio_rga_regioncode;
	public String bio_rga_postcode;
	public String bio_rga_address;
	public String bio_bua_country;
	public String bio_bua_regioncode;
	public String bio_bua_postcode;
	public String bio_bua_address;
	public String bio_con_telephone;
	public String bio_con_extension;
	public String bio_con_fax;
	public String bio_con_mail;
	public String bio_con_web;
	public String bio_sta_industry;
	public String bio_sta_mainbusiness1;
	public String bio_sta_mainbusiness2;
	public String bio_sta_mainbusiness3;
	public String bio_sta_regdept;
	public String bio_sta_regno;
	public String bio_sta_pne;
	public String bio_sta_accountanttype;
	public String bio_sta_regtype;
	public String bio_sta_owner;
	public String bio_sta_subjection;
	public String bio_sta_businessstatus;
	public String bio_sta_cstqualification;
	public String bio_sta_husqualification;
	public String bio_sta_cptqualification;
	public String bio_sta_othqualification;
	public String bio_sta_scale;
	/**
	 * Positions 44 to 55, bio_pdt_total through bio_stf_female, are the twelve ints in the range
	 * that isIntColumn tests.
	 */
	public int bio_pdt_total;
	public int bio_pdt_arg;
	public int bio_pdt_industry;
	public int bio_pdt_architecture;
	public int bio_pdt_communication;
	public int bio_pdt_wholesale;
	public int bio_pdt_restaurant;
	public int bio_pdt_realty;
	public int bio_pdt_other;
	public int bio_stf_total;
	public int bio_stf_male;
	public int bio_stf_female;
	/**
	 * From position 56 the doubles alternate with String columns, which is why isDoubleColumn
	 * lists single positions. For example, bio_cap_country1 at 61 sits between bio_cap_hmt at 60
	 * and bio_cap_capital1 at 62.
	 */
	public double bio_cap_national;
	public double bio_cap_collective;
	public double bio_cap_corporation;
	public double bio_cap_single;
	public double bio_cap_hmt;
	public String bio_cap_country1;
	public double bio_cap_capital1;
	public String bio_cap_country2;
	public double bio_cap_capital2;
	public String bio_cap_country3;
	public double bio_cap_capital3;
	public double bio_cap_total;
	public double bio_icm_incomepy;
	public double bio_icm_incomemain;
	public String bio_icm_product1;
	public String bio_icm_scale1;
	public double bio_icm_amount1;
	public String bio_icm_product2;
	public String bio_icm_scale2;
	public double bio_icm_amount2;
	public String bio_icm_product3;
	public String bio_icm_scale3;
	public double bio_icm_amount3;
	public double bio_icm_wholesalepy;
	public String bio_bus_businessmanner;
	public String bio_bus_businesstype;
	/**
	 * Position 82 is the one int column outside 44 to 55.
	 */
	public int bio_bus_businessarea;
	public String bio_lbr_regdate;
	public String bio_lbr_processrole;
	public String bio_lbr_processorg;
	public String bio_lbr_processdate;
	public String bio_admindept;
	public String bio_ssid;
	public String bio_ssiorg;
	public String bio_ssidate;

	public static boolean isIntColumn(int i)
	{
		// Must stay in step with the field types above. Example: 53 is bio_stf_total, an int, and
		// gives true; 56 is bio_cap_national and gives false.
		return (i>=44 && i<=55) || i==82;
	}

	public static boolean isDoubleColumn(int i)
	{
		// Example: 67 (bio_cap_total) falls inside 66 to 69 and gives true. 70 (bio_icm_product1)
		// matches no term, so it gives false and is a String column.
		return (i>=56 && i<=60) || i==62 || i==64 || (i>=66 && i<=69) || i==72 || i==75 || i==78 || i==79;
	}

	public void setId(String s)	{ bio_id = s; }
	public void setName(String s)	{ bio_name = s; }
	public String getId()		{ return bio_id; }
}
