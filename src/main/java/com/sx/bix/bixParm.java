package com.sx.bix;

/**
 * Constants of bix. The FIELDS_* arrays are the column names of the tables, which are also the
 * field names of the bip and bio classes, in the index order of bipObject's and bioObject's
 * str_* arrays.
 */
public interface bixParm
{
	/**
	 * The attributes of a CODE element of binfo.xml, in the column order of bicOperation's code
	 * list: table name, code length, Chinese name, standard type, standard name, standard year,
	 * comment.
	 */
	String[] BIC_XML_ATTRS = { "t_name", "c_len", "c_name", "s_type", "s_name", "s_year", "comment" };

	/**
	 * The standard types that binfo.xml may give a code: national (GB), recommended national
	 * (GB/T), labour industry (LD), local (DB) and enterprise (Q) standards.
	 */
	String[] BIC_STANDARD_TYPE = { "GB", "GB/T", "LD", "DB", "Q" };

	/** table bio, 91 columns */
	String[] FIELDS_BIO_BASE =
	{
		"bio_id", "bio_name", "bio_shortname", "bio_englishname", "bio_chinesespelling",
		"bio_lrid", "bio_orgtype", "bio_legalrepresentative", "bio_lpcitizenid", "bio_lptel",
		"bio_contact", "bio_contacttel", "bio_blid", "bio_constitutedate", "bio_rga_country",
		"bio_rga_regioncode", "bio_rga_postcode", "bio_rga_address", "bio_bua_country",
		"bio_bua_regioncode", "bio_bua_postcode", "bio_bua_address", "bio_con_telephone",
		"bio_con_extension", "bio_con_fax", "bio_con_mail", "bio_con_web", "bio_sta_industry",
		"bio_sta_mainbusiness1", "bio_sta_mainbusiness2", "bio_sta_mainbusiness3",
		"bio_sta_regdept", "bio_sta_regno", "bio_sta_pne", "bio_sta_accountanttype",
		"bio_sta_regtype", "bio_sta_owner", "bio_sta_subjection", "bio_sta_businessstatus",
		"bio_sta_cstqualification", "bio_sta_husqualification", "bio_sta_cptqualification",
		"bio_sta_othqualification", "bio_sta_scale", "bio_pdt_total", "bio_pdt_arg",
		"bio_pdt_industry", "bio_pdt_architecture", "bio_pdt_communication", "bio_pdt_wholesale",
		"bio_pdt_restaurant", "bio_pdt_realty", "bio_pdt_other", "bio_stf_total", "bio_stf_male",
		"bio_stf_female", "bio_cap_national", "bio_cap_collective", "bio_cap_corporation",
		"bio_cap_single", "bio_cap_hmt", "bio_cap_country1", "bio_cap_capital1",
		"bio_cap_country2", "bio_cap_capital2", "bio_cap_country3", "bio_cap_capital3",
		"bio_cap_total", "bio_icm_incomepy", "bio_icm_incomemain", "bio_icm_product1",
		"bio_icm_scale1", "bio_icm_amount1", "bio_icm_product2", "bio_icm_scale2",
		"bio_icm_amount2", "bio_icm_product3", "bio_icm_scale3", "bio_icm_amount3",
		"bio_icm_wholesalepy", "bio_bus_businessmanner", "bio_bus_businesstype",
		"bio_bus_businessarea", "bio_lbr_regdate", "bio_lbr_processrole", "bio_lbr_processorg",
		"bio_lbr_processdate", "bio_admindept", "bio_ssid", "bio_ssiorg", "bio_ssidate"
	};

	/** table bip, 78 columns */
	String[] FIELDS_BIP_BASE =
	{
		"bip_id", "bip_citizenid", "bip_name", "bip_sex", "bip_nation", "bip_birthday",
		"bip_birthplace", "bip_nationality", "bip_nativeplace", "bip_chinesespelling",
		"bip_nameeverused", "bip_englishname", "bip_long", "bip_weight", "bip_bloodtype",
		"bip_eyesightleft", "bip_eyesightright", "bip_healthstate", "bip_deformity",
		"bip_character", "bip_photo", "bip_parentage", "bip_identity", "bip_religion",
		"bip_educationallevel", "bip_graduateschool", "bip_subject", "bip_graduatetime",
		"bip_educationallevel2", "bip_politicsaspect", "bip_marriage", "bip_technicalposition",
		"bip_dutygrade", "bip_duty", "bip_rpr_type", "bip_rpr_policestation", "bip_rpr_regioncode",
		"bip_rpr_postcode", "bip_rpr_address", "bip_res_policestation", "bip_res_regioncode",
		"bip_res_postcode", "bip_res_address", "bip_con_country", "bip_con_regioncode",
		"bip_con_postcode", "bip_con_address", "bip_con_telephone", "bip_con_mobile", "bip_con_bp",
		"bip_con_email", "bip_con_homepage", "bip_con_contact", "bip_con_contacttel",
		"bip_speciality", "bip_fancy", "bip_resume", "bip_comment", "bip_lbr_sscenter",
		"bip_lbr_ptype", "bip_lbr_ssstatus", "bip_lbr_farmer", "bip_lbr_employtype",
		"bip_lbr_specialwork", "bip_lbr_typeofwork", "bip_lbr_qualification",
		"bip_lbr_certificate", "bip_lbr_wdate", "bip_lbr_empuempnumber", "bip_lbr_favournumber",
		"bip_lbr_empstatus", "bip_lbr_uempinsurance", "bip_lbr_emphardness", "bip_lbr_otherskill",
		"bip_lbr_regdate", "bip_lbr_processrole", "bip_lbr_processorg", "bip_lbr_processdate"
	};

	/** table bip_type, 13 columns */
	String[] FIELDS_BIP_TYPE =
	{
		"bip_id", "bip_t_type", "bip_t_4050", "bip_t_lowersecurity", "bip_t_criminal",
		"bip_t_destitute", "bip_t_peasant", "bip_t_veteran", "bip_t_othercities",
		"bip_t_newgraduate", "bip_t_processrole", "bip_t_processorg", "bip_t_processdate"
	};

	/** table bip_certificate, 15 columns */
	String[] FIELDS_BIP_CERTIFICATE =
	{
		"bip_id", "bip_index", "bip_c_type", "bip_c_number", "bip_c_org", "bip_c_date",
		"bip_c_validatetime", "bip_c_info1", "bip_c_info2", "bip_c_info3", "bip_c_info4",
		"bip_c_comment", "bip_c_processrole", "bip_c_processorg", "bip_c_processdate"
	};

	/** table bip_skill, 14 columns */
	String[] FIELDS_BIP_SKILL =
	{
		"bip_id", "bip_index", "bip_s_type", "bip_s_subtype", "bip_s_grade", "bip_s_years",
		"bip_s_info1", "bip_s_info2", "bip_s_info3", "bip_s_info4", "bip_s_comment",
		"bip_s_processrole", "bip_s_processorg", "bip_s_processdate"
	};
}
