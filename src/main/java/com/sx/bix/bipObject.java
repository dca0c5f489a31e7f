/*
 * Converts one record between two forms: positional string arrays (one base row, one type row, and
 * any number of certificate and skill rows) and the bipBase, bipType, bipCertificate and bipSkill
 * objects. strToObj reads the string arrays into new objects, and objToStr writes the objects back
 * into new string arrays. Both use the same index for each field in both directions, so a column's
 * position is its only identity. Each direction touches a group only when its source is non-null,
 * so a group whose source is null keeps its earlier value. debugPrint dumps the string form to
 * standard output.
 */
package com.sx.bix;

public class bipObject
{
	//string form of the data
	//==============================================================================
	protected String[] str_base = null;//only one object
	/**
	 * Column 0 holds the id and columns 1 to 12 hold the type flags and processing fields, so this
	 * array needs at least 13 entries before strToObj runs.
	 */
	protected String[] str_type = null;//only one object
	/**
	 * Each inner row is read by position 0 to 14, so every row needs at least 15 entries; rows
	 * need not share an array.
	 */
	protected String[][] str_certificate = null;//array of objects
	/**
	 * Each inner row is read by position 0 to 13, so every row needs at least 14 entries.
	 */
	protected String[][] str_skill = null;//array of objects

	//object form of the data
	//==============================================================================
	public bipBase o_base = null;//only one object
	/**
	 * These are public so callers can fill or edit them and then call objToStr to regenerate the
	 * string arrays.
	 */
	public bipType o_type = null;//only one object
	public bipCertificate[] o_certificate = null;//array of objects
	public bipSkill[] o_skill = null;//array of objects


	//from base,type,certificate,skill to object:bipBase,bipType/////////////////////////
	//==============================================================================
	protected void strToObj()
	{		//base
		// Builds a fresh bipBase from the 78-column base row. The array must have at least 78
		// entries or an ArrayIndexOutOfBoundsException is thrown. Extra entries are ignored.
		if(str_base!=null)
		{	o_base = new bipBase();
		  	// Column 0 is the id. Every plain text column is copied by reference as is, null
		  	// included, with no trimming.
		  	o_base.bip_id 				  	= str_base[0];
		  	o_base.bip_citizenid 			= str_base[1];
		  	o_base.bip_name 				= str_base[2];
		  	o_base.bip_sex 					= str_base[3];
		  	o_base.bip_nation 				= str_base[4];
	      	o_base.bip_birthday 			= str_base[5];
		  	o_base.bip_birthplace 			= str_base[6];
		  	o_base.bip_nationality 			= str_base[7];
		  	o_base.bip_nativeplace 			= str_base[8];
		  	o_base.bip_chinesespelling 		= str_base[9];
		  	o_base.bip_nameeverused 		= str_base[10];
		  	o_base.bip_englishname 			= str_base[11];
		  	// Columns 12 and 13 are numeric. A null skips the assignment, so the field keeps the
		  	// value bipBase starts with. Any other text goes to Integer.parseInt, which does not
		  	// trim: "170" gives 170, but " 170", "" or "1.7" throw NumberFormatException and stop
		  	// the conversion partway.
		  	if(str_base[12]!=null) 
		  		o_base.bip_long 			= Integer.parseInt(str_base[12]);
		  	if(str_base[13]!=null) 
		  		o_base.bip_weight 			= Integer.parseInt(str_base[13]);
		  	o_base.bip_bloodtype 			= str_base[14];
		  	o_base.bip_eyesightleft 		= str_base[15];
		  	o_base.bip_eyesightright 		= str_base[16];
		  	o_base.bip_healthstate 			= str_base[17];
		  	o_base.bip_deformity 			= str_base[18];
		  	o_base.bip_character 			= str_base[19];
		  	o_base.bip_photo 				= str_base[20];
		  	o_base.bip_parentage 			= str_base[21];
		  	o_base.bip_identity 			= str_base[22];
		  	o_base.bip_religion 			= str_base[23];
		  	o_base.bip_educationallevel 	= str_base[24];
		  	o_base.bip_graduateschool 		= str_base[25];
		  	o_base.bip_subject 				= str_base[26];
		  	o_base.bip_graduatetime 		= str_base[27];
		  	o_base.bip_educationallevel2 	= str_base[28];
		  	o_base.bip_politicsaspect 		= str_base[29];
		  	o_base.bip_marriage 			= str_base[30];
	      	o_base.bip_technicalposition	= str_base[31];
		  	o_base.bip_dutygrade 			= str_base[32];
		  	o_base.bip_duty 				= str_base[33];
		  	o_base.bip_rpr_type 			= str_base[34];
		  	o_base.bip_rpr_policestation 	= str_base[35];
		  	o_base.bip_rpr_regioncode 		= str_base[36];
		  	o_base.bip_rpr_postcode 		= str_base[37];
		  	o_base.bip_rpr_address 			= str_base[38];
		  	o_base.bip_res_policestation 	= str_base[39];
		  	o_base.bip_res_regioncode 		= str_base[40];
		  	o_base.bip_res_postcode 		= str_base[41];
		  	o_base.bip_res_address 			= str_base[42];
		  	o_base.bip_con_country 			= str_base[43];
		  	o_base.bip_con_regioncode 		= str_base[44];
		  	o_base.bip_con_postcode 		= str_base[45];
		  	o_base.bip_con_address 			= str_base[46];
		  	o_base.bip_con_telephone 		= str_base[47];
		  	o_base.bip_con_mobile 			= str_base[48];
		  	o_base.bip_con_bp 				= str_base[49];
		  	o_base.bip_con_email 			= str_base[50];
		  	o_base.bip_con_homepage 		= str_base[51];
		  	o_base.bip_con_contact 			= str_base[52];
		  	o_base.bip_con_contacttel 		= str_base[53];
		  	o_base.bip_speciality 			= str_base[54];
		  	o_base.bip_fancy 				= str_base[55];
		  	o_base.bip_resume 				= str_base[56];
		  	o_base.bip_comment 				= str_base[57];
		  	o_base.bip_lbr_sscenter 		= str_base[58];
		  	o_base.bip_lbr_ptype 			= str_base[59];
		  	o_base.bip_lbr_ssstatus 		= str_base[60];
		  	o_base.bip_lbr_farmer 			= str_base[61];
		  	o_base.bip_lbr_employtype 		= str_base[62];
		  	o_base.bip_lbr_specialwork 		= str_base[63];
		  	o_base.bip_lbr_typeofwork 		= str_base[64];
		  	o_base.bip_lbr_qualification 	= str_base[65];
		  	o_base.bip_lbr_certificate 		= str_base[66];
		  	o_base.bip_lbr_wdate 			= str_base[67];
		  	o_base.bip_lbr_empuempnumber 	= str_base[68];
		  	o_base.bip_lbr_favournumber 	= str_base[69];
		  	o_base.bip_lbr_empstatus 		= str_base[70];
		  	
		  	// Column 71 is the third numeric base column and follows the same null-skip and parse
		  	// rule as columns 12 and 13.
		  	if(str_base[71]!=null) 
		  		o_base.bip_lbr_uempinsurance 		= Integer.parseInt(str_base[71]);
		  	
		  	o_base.bip_lbr_emphardness		= str_base[72];
		  	o_base.bip_lbr_otherskill 		= str_base[73];
		  	o_base.bip_lbr_regdate 			= str_base[74];
		  	o_base.bip_lbr_processrole 		= str_base[75];
		  	o_base.bip_lbr_processorg 		= str_base[76];
		  	o_base.bip_lbr_processdate 		= str_base[77];
		}
		//type
		if(str_type!=null)
		{	o_type = new bipType();
		  	// The type row is mapped one column per field, 0 to 12, with no parsing. All of its
		  	// columns stay as text.
		  	o_type.bip_id 					= str_type[0];
		  	o_type.bip_t_type 				= str_type[1];
		  	o_type.bip_t_4050 				= str_type[2];
		  	o_type.bip_t_lowersecurity 		= str_type[3];
		  	o_type.bip_t_criminal 			= str_type[4];
		  	o_type.bip_t_destitute 			= str_type[5];
		  	o_type.bip_t_peasant 			= str_type[6];
		  	o_type.bip_t_veteran 			= str_type[7];
		  	o_type.bip_t_othercities 		= str_type[8];
		  	o_type.bip_t_newgraduate 		= str_type[9];
		  	o_type.bip_t_processrole 		= str_type[10];
		  	o_type.bip_t_processorg 		= str_type[11];
		  	o_type.bip_t_processdate 		= str_type[12];
		}	
		//certificate
		if(str_certificate!=null)
		{	o_certificate = new bipCertificate[str_certificate.length];
			// Creates one bipCertificate per row in the same order, so o_certificate[i] always
			// comes from str_certificate[i]. An empty outer array gives a zero-length object
			// array, not null.
			for(int i=0;i<str_certificate.length;i++)
			{
				o_certificate[i] = new bipCertificate();
			  	o_certificate[i].bip_id 				= str_certificate[i][0];
			  	// Column 1 (index) and column 6 are the only numeric certificate columns. Each is
			  	// parsed only when non-null, e.g. "2" becomes 2.
			  	if(str_certificate[i][1]!=null) 
			  		o_certificate[i].bip_index 				= Integer.parseInt(str_certificate[i][1]);
			  	o_certificate[i].bip_c_type 			= str_certificate[i][2];
			  	o_certificate[i].bip_c_number 			= str_certificate[i][3];
			  	o_certificate[i].bip_c_org 				= str_certificate[i][4];
			  	o_certificate[i].bip_c_date 			= str_certificate[i][5];
			  	if(str_certificate[i][6]!=null) 
			  		o_certificate[i].bip_c_validatetime		= Integer.parseInt(str_certificate[i][6]);
			  	o_certificate[i].bip_c_info1 			= str_certificate[i][7];
			  	o_certificate[i].bip_c_info2 			= str_certificate[i][8];
			  	o_certificate[i].bip_c_info3 			= str_certificate[i][9];
			  	o_certificate[i].bip_c_info4 			= str_certificate[i][10];
			  	o_certificate[i].bip_c_comment 			= str_certificate[i][11];
			  	o_certificate[i].bip_c_processrole 		= str_certificate[i][12];
			  	o_certificate[i].bip_c_processorg 		= str_certificate[i][13];
			  	o_certificate[i].bip_c_processdate 		= str_certificate[i][14];
			}
		}	
		//skill
		if(str_skill!=null)
		{	o_skill = new bipSkill[str_skill.length];
			// Creates one bipSkill per row in row order. The object array has exactly as many
			// slots as there are rows.
			for(int i=0;i<str_skill.length;i++)
			{
				o_skill[i] = new bipSkill();
			  	o_skill[i].bip_id 				= str_skill[i][0];
			  	// Column 1 (index) and column 5 (years) are the numeric skill columns. They follow
			  	// the same null-skip rule, and they throw NumberFormatException on text that is
			  	// not an integer.
			  	if(str_skill[i][1]!=null) 
			  		o_skill[i].bip_index 				= Integer.parseInt(str_skill[i][1]);
			  	o_skill[i].bip_s_type 			= str_skill[i][2];
			  	o_skill[i].bip_s_subtype 		= str_skill[i][3];
			  	o_skill[i].bip_s_grade 			= str_skill[i][4];
			  	if(str_skill[i][5]!=null) 
			  		o_skill[i].bip_s_years			= Integer.parseInt(str_skill[i][5]);
			  	o_skill[i].bip_s_info1 			= str_skill[i][6];
			  	o_skill[i].bip_s_info2 			= str_skill[i][7];
			  	o_skill[i].bip_s_info3 			= str_skill[i][8];
			  	o_skill[i].bip_s_info4 			= str_skill[i][9];
			  	o_skill[i].bip_s_comment 		= str_skill[i][10];
			  	o_skill[i].bip_s_processrole 	= str_skill[i][11];
			  	o_skill[i].bip_s_processorg 	= str_skill[i][12];
			  	o_skill[i].bip_s_processdate 	= str_skill[i][13];
			}
	
		}	
	}

	//from object(bipBase,bipType) to base,type,certificate,skill////////////////////////
	//==============================================================================
	protected void objToStr()
	{		//object to base(array of string)
			// Rebuilds each string array from its object only when that object is non-null. A null
			// object leaves the earlier string array in place rather than clearing it. Each base,
			// type and row array is newly allocated here.
			if(o_base!=null)
			{	str_base = new String[78];
				// Writes the 78 columns in exactly the order strToObj reads them, so a round trip
				// puts each value back in the same slot.
				str_base[0] = o_base.bip_id;
			  	str_base[1] = o_base.bip_citizenid;
			  	str_base[2] = o_base.bip_name;
			  	str_base[3] = o_base.bip_sex;
			  	str_base[4] = o_base.bip_nation;
			  	str_base[5] = o_base.bip_birthday;
			  	str_base[6] = o_base.bip_birthplace;
			  	str_base[7] = o_base.bip_nationality;
			  	str_base[8] = o_base.bip_nativeplace;
			  	str_base[9] = o_base.bip_chinesespelling;
			  	str_base[10] = o_base.bip_nameeverused;
			  	str_base[11] = o_base.bip_englishname;
			  	// Numeric fields are always written as decimal text, so columns 12, 13 and 71 are
			  	// never null here. A value that was null on the way in comes back as the digits of
			  	// the field's starting value.
			  	str_base[12] = Integer.toString(o_base.bip_long);
			  	str_base[13] = Integer.toString(o_base.bip_weight);
			  	str_base[14] = o_base.bip_bloodtype;
			  	str_base[15] = o_base.bip_eyesightleft;
			  	str_base[16] = o_base.bip_eyesightright;
			  	str_base[17] = o_base.bip_healthstate;
			  	str_base[18] = o_base.bip_deformity;
			  	str_base[19] = o_base.bip_character;
			  	str_base[20] = o_base.bip_photo;
			  	str_base[21] = o_base.bip_parentage;
			  	str_base[22] = o_base.bip_identity;
			  	str_base[23] = o_base.bip_religion;
			  	str_base[24] = o_base.bip_educationallevel;
			  	str_base[25] = o_base.bip_graduateschool;
			  	str_base[26] = o_base.bip_subject;
			  	str_base[27] = o_base.bip_graduatetime;
			  	str_base[28] = o_base.bip_educationallevel2;
			  	str_base[29] = o_base.bip_politicsaspect;
			  	str_base[30] = o_base.bip_marriage;
			  	str_base[31] = o_base.bip_technicalposition;
			  	str_base[32] = o_base.bip_dutygrade;
			  	str_base[33] = o_base.bip_duty;
			  	str_base[34] = o_base.bip_rpr_type;
			  	str_base[35] = o_base.bip_rpr_policestation;
			  	str_base[36] = o_base.bip_rpr_regioncode;
			  	str_base[37] = o_base.bip_rpr_postcode;
			  	str_base[38] = o_base.bip_rpr_address;
			  	str_base[39] = o_base.bip_res_policestation;
			  	str_base[40] = o_base.bip_res_regioncode;
			  	str_base[41] = o_base.bip_res_postcode;
			  	str_base[42] = o_base.bip_res_address;
			  	str_base[43] = o_base.bip_con_country;
			  	str_base[44] = o_base.bip_con_regioncode;
			  	str_base[45] = o_base.bip_con_postcode;
			  	str_base[46] = o_base.bip_con_address;
			  	str_base[47] = o_base.bip_con_telephone;
			  	str_base[48] = o_base.bip_con_mobile;
			  	str_base[49] = o_base.bip_con_bp;
			  	str_base[50] = o_base.bip_con_email;
			  	str_base[51] = o_base.bip_con_homepage;
			  	str_base[52] = o_base.bip_con_contact;
			  	str_base[53] = o_base.bip_con_contacttel;
			  	str_base[54] = o_base.bip_speciality;
			  	str_base[55] = o_base.bip_fancy;
			  	str_base[56] = o_base.bip_resume;
			  	str_base[57] = o_base.bip_comment;
			  	str_base[58] = o_base.bip_lbr_sscenter;
			  	str_base[59] = o_base.bip_lbr_ptype;
			  	str_base[60] = o_base.bip_lbr_ssstatus;
			  	str_base[61] = o_base.bip_lbr_farmer;
			  	str_base[62] = o_base.bip_lbr_employtype;
			  	str_base[63] = o_base.bip_lbr_specialwork;
			  	str_base[64] = o_base.bip_lbr_typeofwork;
			  	str_base[65] = o_base.bip_lbr_qualification;				  	
			  	str_base[66] = o_base.bip_lbr_certificate;
			  	str_base[67] = o_base.bip_lbr_wdate;
			  	str_base[68] = o_base.bip_lbr_empuempnumber;
			  	str_base[69] = o_base.bip_lbr_favournumber;
			  	str_base[70] = o_base.bip_lbr_empstatus;
			  	str_base[71] = Integer.toString(o_base.bip_lbr_uempinsurance);
			  	str_base[72] = o_base.bip_lbr_emphardness;
			  	str_base[73] = o_base.bip_lbr_otherskill;
			  	str_base[74] = o_base.bip_lbr_regdate;
			  	str_base[75] = o_base.bip_lbr_processrole;
			  	str_base[76] = o_base.bip_lbr_processorg;			  	
			  	str_base[77] = o_base.bip_lbr_processdate;
			  	
			  	//Trim the fields
			  	for(int k=0;k<str_base.length;k++)
			  	{
			  		// Trimming applies only to the base row. Type, certificate and skill text is
			  		// copied untrimmed. The null check is needed because calling trim on a null
			  		// entry would throw NullPointerException. For example, " abc " becomes "abc".
			  		if(str_base[k]!=null) str_base[k] = str_base[k].trim();	
			  	}
			}

			//object to type(array of string)		
			if(o_type!=null)
			{	str_type = new String[13];	
				// Writes the 13 type columns in the same positions strToObj reads them from.
				str_type[0] = o_type.bip_id;
		  		str_type[1] = o_type.bip_t_type;
			  	str_type[2] = o_type.bip_t_4050;			
			  	str_type[3] = o_type.bip_t_lowersecurity;
			  	str_type[4] = o_type.bip_t_criminal;
			  	str_type[5] = o_type.bip_t_destitute;
			  	str_type[6] = o_type.bip_t_peasant;
			  	str_type[7] = o_type.bip_t_veteran;
			  	str_type[8] = o_type.bip_t_othercities;			  	
			  	str_type[9] = o_type.bip_t_newgraduate;
			  	str_type[10]= o_type.bip_t_processrole;
			  	str_type[11]= o_type.bip_t_processorg;
			  	str_type[12]= o_type.bip_t_processdate;
			}
			
			if(o_certificate!=null)
			{	str_certificate = new String[o_certificate.length][];
				for(int i=0;i<o_certificate.length;i++)
				{	str_certificate[i] = new String[15];
					str_certificate[i][0] = o_certificate[i].bip_id;
			  		// The index and column 6 are written as decimal text, e.g. 2 becomes "2",
			  		// which strToObj can parse back unchanged.
			  		str_certificate[i][1] = Integer.toString(o_certificate[i].bip_index);
				  	str_certificate[i][2] = o_certificate[i].bip_c_type;			
				  	str_certificate[i][3] = o_certificate[i].bip_c_number;
				  	str_certificate[i][4] = o_certificate[i].bip_c_org;
				  	str_certificate[i][5] = o_certificate[i].bip_c_date;
				  	str_certificate[i][6] = Integer.toString(o_certificate[i].bip_c_validatetime);
				  	str_certificate[i][7] = o_certificate[i].bip_c_info1;
				  	str_certificate[i][8] = o_certificate[i].bip_c_info2;			  	
				  	str_certificate[i][9] = o_certificate[i].bip_c_info3;
				  	str_certificate[i][10] = o_certificate[i].bip_c_info4;
				  	str_certificate[i][11]= o_certificate[i].bip_c_comment;
				  	str_certificate[i][12]= o_certificate[i].bip_c_processrole;
				  	str_certificate[i][13]= o_certificate[i].bip_c_processorg;
				  	str_certificate[i][14]= o_certificate[i].bip_c_processdate;
				}
			}
			
			if(o_skill!=null)
			{	str_skill = new String[o_skill.length][];
				for(int i=0;i<o_skill.length;i++)
				{	str_skill[i] = new String[14];
					str_skill[i][0] = o_skill[i].bip_id;
			  		// The index and years fields are written as decimal text, so columns 1 and 5
			  		// of a skill row are never null after this step.
			  		str_skill[i][1] = Integer.toString(o_skill[i].bip_index);
				  	str_skill[i][2] = o_skill[i].bip_s_type;			
				  	str_skill[i][3] = o_skill[i].bip_s_subtype;
				  	str_skill[i][4] = o_skill[i].bip_s_grade;
				  	str_skill[i][5] = Integer.toString(o_skill[i].bip_s_years);
				  	str_skill[i][6] = o_skill[i].bip_s_info1;
				  	str_skill[i][7] = o_skill[i].bip_s_info2;			  	
				  	str_skill[i][8] = o_skill[i].bip_s_info3;
				  	str_skill[i][9] = o_skill[i].bip_s_info4;
				  	str_skill[i][10] = o_skill[i].bip_s_comment;
				  	str_skill[i][11]= o_skill[i].bip_s_processrole;
				  	str_skill[i][12]= o_skill[i].bip_s_processorg;
				  	str_skill[i][13]= o_skill[i].bip_s_processdate;
				}			
			}
	}

	//====================================================================
	// debug code: prints the string form of the data
	//====================================================================
	protected void debugPrint()
	{
		 // All four string arrays must be non-null, and so must every certificate and skill row,
		 // or a NullPointerException is thrown partway through the output. Null entries print as
		 // "null", and each value is followed by "..".
		 for(int i=0;i<str_base.length;i++)
		 	 System.out.print(str_base[i]+"..");
		 System.out.println("\n......................................................");
		 // The type row is printed on one line after the separator that closes the base row.
		 for(int i=0;i<str_type.length;i++)
			 System.out.print(str_type[i]+"..");
		 System.out.println("\n......................................................");
		 // Each certificate row is printed on its own line, with its columns in index order.
		 for(int i=0;i<str_certificate.length;i++)
		 {
			 for(int j=0;j<str_certificate[i].length;j++)
			 {							 	 
				 System.out.print(str_certificate[i][j]+"..");
			 }
			 System.out.println();
	     }
		 System.out.println("\n......................................................");
		 // Each skill row is printed on its own line after the separator. With zero rows only the
		 // separator appears.
		 for(int i=0;i<str_skill.length;i++)
		 {
			 for(int j=0;j<str_skill[i].length;j++)
			 {	 
			 	 System.out.print(str_skill[i][j]+"..");
			 }
			 System.out.println();
	     }		
		}	
}
