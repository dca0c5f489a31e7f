/*
 * Holds one organization record in two forms, a bioBase object and a 91-slot string array, and
 * converts between them in both directions. objToStr copies each field into its fixed slot,
 * turning numbers into text and trimming every slot. strToObj reads the same slots back into a new
 * bioBase, parsing the numeric slots. Both methods must keep the same slot order, because the
 * audit thread in this package compares the string slots index by index.
 */
package com.sx.bix;

/**
 * API for get organization object.
 * 
 */
public class bioObject {
	/**
	 * The slot layout is fixed: 0 is the id and 1 the name, 44 to 55 and 82 hold integers, and 56
	 * to 60, 62, 64, 66 to 69, 72, 75, 78 and 79 hold decimals; every other slot is text.
	 */
	protected String str_base[] = null;

	/* bio base information */
	public bioBase o_base = null; // base information of organization

	/**
	 * Get organization information from the information transferred.
	 * 
	 */
	protected void strToObj() {
		// With no string form to read, the existing o_base is kept unchanged.
		if (str_base == null) {
			return;
		}
		// o_base is replaced before any parsing, so a parse failure below leaves a partly filled
		// object behind.
		o_base = new bioBase();

		// Slots 0 to 43 are copied as text without conversion; a null slot stays null in the
		// field.
		o_base.bio_id = str_base[0];
		o_base.bio_name = str_base[1];
		o_base.bio_shortname = str_base[2];
		o_base.bio_englishname = str_base[3];
		o_base.bio_chinesespelling = str_base[4];
		o_base.bio_lrid = str_base[5];
		o_base.bio_orgtype = str_base[6];
		o_base.bio_legalrepresentative = str_base[7];
		o_base.bio_lpcitizenid = str_base[8];
		o_base.bio_lptel = str_base[9];
		o_base.bio_contact = str_base[10];
		o_base.bio_contacttel = str_base[11];
		o_base.bio_blid = str_base[12];
		o_base.bio_constitutedate = str_base[13];
		o_base.bio_rga_country = str_base[14];
		o_base.bio_rga_regioncode = str_base[15];
		o_base.bio_rga_postcode = str_base[16];
		o_base.bio_rga_address = str_base[17];
		o_base.bio_bua_country = str_base[18];
		o_base.bio_bua_regioncode = str_base[19];
		o_base.bio_bua_postcode = str_base[20];
		o_base.bio_bua_address = str_base[21];
		o_base.bio_con_telephone = str_base[22];
		o_base.bio_con_extension = str_base[23];
		o_base.bio_con_fax = str_base[24];
		o_base.bio_con_mail = str_base[25];
		o_base.bio_con_web = str_base[26];
		o_base.bio_sta_industry = str_base[27];
		o_base.bio_sta_mainbusiness1 = str_base[28];
		o_base.bio_sta_mainbusiness2 = str_base[29];
		o_base.bio_sta_mainbusiness3 = str_base[30];
		o_base.bio_sta_regdept = str_base[31];
		o_base.bio_sta_regno = str_base[32];
		o_base.bio_sta_pne = str_base[33];
		o_base.bio_sta_accountanttype = str_base[34];
		o_base.bio_sta_regtype = str_base[35];
		o_base.bio_sta_owner = str_base[36];
		o_base.bio_sta_subjection = str_base[37];
		o_base.bio_sta_businessstatus = str_base[38];
		o_base.bio_sta_cstqualification = str_base[39];
		o_base.bio_sta_husqualification = str_base[40];
		o_base.bio_sta_cptqualification = str_base[41];
		o_base.bio_sta_othqualification = str_base[42];
		o_base.bio_sta_scale = str_base[43];
		// Numeric slots are parsed only when non-null, so a null slot leaves the field as a new
		// bioBase holds it. Any other text that is not a plain integer, such as "", " 5" or "3.0",
		// makes Integer.parseInt throw NumberFormatException.
		if (str_base[44] != null)
			o_base.bio_pdt_total = Integer.parseInt(str_base[44]);
		if (str_base[45] != null)
			o_base.bio_pdt_arg = Integer.parseInt(str_base[45]);
		if (str_base[46] != null)
			o_base.bio_pdt_industry = Integer.parseInt(str_base[46]);
		if (str_base[47] != null)
			o_base.bio_pdt_architecture = Integer.parseInt(str_base[47]);
		if (str_base[48] != null)
			o_base.bio_pdt_communication = Integer.parseInt(str_base[48]);
		if (str_base[49] != null)
			o_base.bio_pdt_wholesale = Integer.parseInt(str_base[49]);
		if (str_base[50] != null)
			o_base.bio_pdt_restaurant = Integer.parseInt(str_base[50]);
		if (str_base[51] != null)
			o_base.bio_pdt_realty = Integer.parseInt(str_base[51]);
		if (str_base[52] != null)
			o_base.bio_pdt_other = Integer.parseInt(str_base[52]);
		if (str_base[53] != null)
			o_base.bio_stf_total = Integer.parseInt(str_base[53]);
		if (str_base[54] != null)
			o_base.bio_stf_male = Integer.parseInt(str_base[54]);
		if (str_base[55] != null)
			o_base.bio_stf_female = Integer.parseInt(str_base[55]);
		// Double.parseDouble accepts surrounding whitespace and exponent forms, so "1.5E7" and "
		// 200 " both parse, but the text "null" still throws NumberFormatException.
		if (str_base[56] != null)
			o_base.bio_cap_national = Double.parseDouble(str_base[56]);
		if (str_base[57] != null)
			o_base.bio_cap_collective = Double.parseDouble(str_base[57]);
		if (str_base[58] != null)
			o_base.bio_cap_corporation = Double.parseDouble(str_base[58]);
		if (str_base[59] != null)
			o_base.bio_cap_single = Double.parseDouble(str_base[59]);
		if (str_base[60] != null)
			o_base.bio_cap_hmt = Double.parseDouble(str_base[60]);
		// Country and capital alternate here: 61, 63 and 65 are text, while 62, 64 and 66 are
		// parsed amounts.
		o_base.bio_cap_country1 = str_base[61];
		if (str_base[62] != null)
			o_base.bio_cap_capital1 = Double.parseDouble(str_base[62]);
		o_base.bio_cap_country2 = str_base[63];
		if (str_base[64] != null)
			o_base.bio_cap_capital2 = Double.parseDouble(str_base[64]);
		o_base.bio_cap_country3 = str_base[65];
		if (str_base[66] != null)
			o_base.bio_cap_capital3 = Double.parseDouble(str_base[66]);
		if (str_base[67] != null)
			o_base.bio_cap_total = Double.parseDouble(str_base[67]);
		if (str_base[68] != null)
			o_base.bio_icm_incomepy = Double.parseDouble(str_base[68]);
		if (str_base[69] != null)
			o_base.bio_icm_incomemain = Double.parseDouble(str_base[69]);
		o_base.bio_icm_product1 = str_base[70];
		o_base.bio_icm_scale1 = str_base[71];
		if (str_base[72] != null)
			o_base.bio_icm_amount1 = Double.parseDouble(str_base[72]);
		o_base.bio_icm_product2 = str_base[73];
		o_base.bio_icm_scale2 = str_base[74];
		if (str_base[75] != null)
			o_base.bio_icm_amount2 = Double.parseDouble(str_base[75]);
		o_base.bio_icm_product3 = str_base[76];
		o_base.bio_icm_scale3 = str_base[77];
		if (str_base[78] != null)
			o_base.bio_icm_amount3 = Double.parseDouble(str_base[78]);
		if (str_base[79] != null)
			o_base.bio_icm_wholesalepy = Double.parseDouble(str_base[79]);
		o_base.bio_bus_businessmanner = str_base[80];
		o_base.bio_bus_businesstype = str_base[81];
		// Business area is the last integer slot; slots 83 to 90 are all copied as text.
		if (str_base[82] != null)
			o_base.bio_bus_businessarea = Integer.parseInt(str_base[82]);
		o_base.bio_lbr_regdate = str_base[83];
		o_base.bio_lbr_processrole = str_base[84];
		o_base.bio_lbr_processorg = str_base[85];
		o_base.bio_lbr_processdate = str_base[86];
		o_base.bio_admindept = str_base[87];
		o_base.bio_ssid = str_base[88];
		o_base.bio_ssiorg = str_base[89];
		o_base.bio_ssidate = str_base[90];
	}

	/**
	 * Get organization information as information transferred from the object.
	 * 
	 */
	protected void objToStr() {
		// Without a bioBase there is nothing to convert, and any earlier str_base is left in
		// place.
		if (o_base == null) {
			return;
		}
		// A fresh array is made on each call, so no slot carries a value over from an earlier
		// conversion.
		str_base = new String[91];

		str_base[0] = o_base.bio_id;
		str_base[1] = o_base.bio_name;
		str_base[2] = o_base.bio_shortname;
		str_base[3] = o_base.bio_englishname;
		str_base[4] = o_base.bio_chinesespelling;
		str_base[5] = o_base.bio_lrid;
		str_base[6] = o_base.bio_orgtype;
		str_base[7] = o_base.bio_legalrepresentative;
		str_base[8] = o_base.bio_lpcitizenid;
		str_base[9] = o_base.bio_lptel;
		str_base[10] = o_base.bio_contact;
		str_base[11] = o_base.bio_contacttel;
		str_base[12] = o_base.bio_blid;
		str_base[13] = o_base.bio_constitutedate;
		str_base[14] = o_base.bio_rga_country;
		str_base[15] = o_base.bio_rga_regioncode;
		str_base[16] = o_base.bio_rga_postcode;
		str_base[17] = o_base.bio_rga_address;
		str_base[18] = o_base.bio_bua_country;
		str_base[19] = o_base.bio_bua_regioncode;
		str_base[20] = o_base.bio_bua_postcode;
		str_base[21] = o_base.bio_bua_address;
		str_base[22] = o_base.bio_con_telephone;
		str_base[23] = o_base.bio_con_extension;
		str_base[24] = o_base.bio_con_fax;
		str_base[25] = o_base.bio_con_mail;
		str_base[26] = o_base.bio_con_web;
		str_base[27] = o_base.bio_sta_industry;
		str_base[28] = o_base.bio_sta_mainbusiness1;
		str_base[29] = o_base.bio_sta_mainbusiness2;
		str_base[30] = o_base.bio_sta_mainbusiness3;
		str_base[31] = o_base.bio_sta_regdept;
		str_base[32] = o_base.bio_sta_regno;
		str_base[33] = o_base.bio_sta_pne;
		str_base[34] = o_base.bio_sta_accountanttype;
		str_base[35] = o_base.bio_sta_regtype;
		str_base[36] = o_base.bio_sta_owner;
		str_base[37] = o_base.bio_sta_subjection;
		str_base[38] = o_base.bio_sta_businessstatus;
		str_base[39] = o_base.bio_sta_cstqualification;
		str_base[40] = o_base.bio_sta_husqualification;
		str_base[41] = o_base.bio_sta_cptqualification;
		str_base[42] = o_base.bio_sta_othqualification;
		str_base[43] = o_base.bio_sta_scale;
		// Numeric fields always produce text, never null: 0 becomes "0", so the audit compares
		// numeric slots such as "0" against "5" just like text slots.
		str_base[44] = Integer.toString(o_base.bio_pdt_total);
		str_base[45] = Integer.toString(o_base.bio_pdt_arg);
		str_base[46] = Integer.toString(o_base.bio_pdt_industry);
		str_base[47] = Integer.toString(o_base.bio_pdt_architecture);
		str_base[48] = Integer.toString(o_base.bio_pdt_communication);
		str_base[49] = Integer.toString(o_base.bio_pdt_wholesale);
		str_base[50] = Integer.toString(o_base.bio_pdt_restaurant);
		str_base[51] = Integer.toString(o_base.bio_pdt_realty);
		str_base[52] = Integer.toString(o_base.bio_pdt_other);
		str_base[53] = Integer.toString(o_base.bio_stf_total);
		str_base[54] = Integer.toString(o_base.bio_stf_male);
		str_base[55] = Integer.toString(o_base.bio_stf_female);
		// Double.toString always writes a decimal point and switches to exponent form from ten
		// million: 1500 becomes "1500.0" and 12345678 becomes "1.2345678E7", and strToObj parses
		// both back.
		str_base[56] = Double.toString(o_base.bio_cap_national);
		str_base[57] = Double.toString(o_base.bio_cap_collective);
		str_base[58] = Double.toString(o_base.bio_cap_corporation);
		str_base[59] = Double.toString(o_base.bio_cap_single);
		str_base[60] = Double.toString(o_base.bio_cap_hmt);
		str_base[61] = o_base.bio_cap_country1;
		str_base[62] = Double.toString(o_base.bio_cap_capital1);
		str_base[63] = o_base.bio_cap_country2;
		str_base[64] = Double.toString(o_base.bio_cap_capital2);
		str_base[65] = o_base.bio_cap_country3;
		str_base[66] = Double.toString(o_base.bio_cap_capital3);
		str_base[67] = Double.toString(o_base.bio_cap_total);
		str_base[68] = Double.toString(o_base.bio_icm_incomepy);
		str_base[69] = Double.toString(o_base.bio_icm_incomemain);
		str_base[70] = o_base.bio_icm_product1;
		str_base[71] = o_base.bio_icm_scale1;
		str_base[72] = Double.toString(o_base.bio_icm_amount1);
		str_base[73] = o_base.bio_icm_product2;
		str_base[74] = o_base.bio_icm_scale2;
		str_base[75] = Double.toString(o_base.bio_icm_amount2);
		str_base[76] = o_base.bio_icm_product3;
		str_base[77] = o_base.bio_icm_scale3;
		str_base[78] = Double.toString(o_base.bio_icm_amount3);
		str_base[79] = Double.toString(o_base.bio_icm_wholesalepy);
		str_base[80] = o_base.bio_bus_businessmanner;
		str_base[81] = o_base.bio_bus_businesstype;
		str_base[82] = Integer.toString(o_base.bio_bus_businessarea);
		str_base[83] = o_base.bio_lbr_regdate;
		str_base[84] = o_base.bio_lbr_processrole;
		str_base[85] = o_base.bio_lbr_processorg;
		str_base[86] = o_base.bio_lbr_processdate;
		str_base[87] = o_base.bio_admindept;
		str_base[88] = o_base.bio_ssid;
		str_base[89] = o_base.bio_ssiorg;
		str_base[90] = o_base.bio_ssidate;

		// Trimming runs after every slot is filled, so " abc " is stored as "abc". strToObj does
		// not trim, so only the object-to-string direction normalizes whitespace, and the audit
		// never records a change that is only whitespace at the ends.
		for (int i = 0; i < str_base.length; i++) {
			if (str_base[i] != null)
				str_base[i] = str_base[i].trim();
		}
	}

	/**
	 * debug print
	 * 
	 */
	protected void debugPrint() {
	}
}
