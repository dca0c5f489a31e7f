-- The bix tables, in the column order that the code reads rows by (bixParm.FIELDS_*).
-- dba.properties runs this file each time it opens the database, hence "if not exists".

create table if not exists bip (
  bip_id varchar primary key, bip_citizenid varchar, bip_name varchar, bip_sex varchar,
  bip_nation varchar, bip_birthday varchar, bip_birthplace varchar, bip_nationality varchar,
  bip_nativeplace varchar, bip_chinesespelling varchar, bip_nameeverused varchar,
  bip_englishname varchar, bip_long integer, bip_weight integer, bip_bloodtype varchar,
  bip_eyesightleft varchar, bip_eyesightright varchar, bip_healthstate varchar,
  bip_deformity varchar, bip_character varchar, bip_photo blob, bip_parentage varchar,
  bip_identity varchar, bip_religion varchar, bip_educationallevel varchar,
  bip_graduateschool varchar, bip_subject varchar, bip_graduatetime varchar,
  bip_educationallevel2 varchar, bip_politicsaspect varchar, bip_marriage varchar,
  bip_technicalposition varchar, bip_dutygrade varchar, bip_duty varchar, bip_rpr_type varchar,
  bip_rpr_policestation varchar, bip_rpr_regioncode varchar, bip_rpr_postcode varchar,
  bip_rpr_address varchar, bip_res_policestation varchar, bip_res_regioncode varchar,
  bip_res_postcode varchar, bip_res_address varchar, bip_con_country varchar,
  bip_con_regioncode varchar, bip_con_postcode varchar, bip_con_address varchar,
  bip_con_telephone varchar, bip_con_mobile varchar, bip_con_bp varchar, bip_con_email varchar,
  bip_con_homepage varchar, bip_con_contact varchar, bip_con_contacttel varchar,
  bip_speciality varchar, bip_fancy varchar, bip_resume varchar, bip_comment varchar,
  bip_lbr_sscenter varchar, bip_lbr_ptype varchar, bip_lbr_ssstatus varchar,
  bip_lbr_farmer varchar, bip_lbr_employtype varchar, bip_lbr_specialwork varchar,
  bip_lbr_typeofwork varchar, bip_lbr_qualification varchar, bip_lbr_certificate varchar,
  bip_lbr_wdate varchar, bip_lbr_empuempnumber varchar, bip_lbr_favournumber varchar,
  bip_lbr_empstatus varchar, bip_lbr_uempinsurance integer, bip_lbr_emphardness varchar,
  bip_lbr_otherskill varchar, bip_lbr_regdate varchar, bip_lbr_processrole varchar,
  bip_lbr_processorg varchar, bip_lbr_processdate varchar
);

create table if not exists bip_type (
  bip_id varchar, bip_t_type varchar, bip_t_4050 varchar, bip_t_lowersecurity varchar,
  bip_t_criminal varchar, bip_t_destitute varchar, bip_t_peasant varchar, bip_t_veteran varchar,
  bip_t_othercities varchar, bip_t_newgraduate varchar, bip_t_processrole varchar,
  bip_t_processorg varchar, bip_t_processdate varchar
);

create table if not exists bip_certificate (
  bip_id varchar, bip_index integer, bip_c_type varchar, bip_c_number varchar, bip_c_org varchar,
  bip_c_date varchar, bip_c_validatetime integer, bip_c_info1 varchar, bip_c_info2 varchar,
  bip_c_info3 varchar, bip_c_info4 varchar, bip_c_comment varchar, bip_c_processrole varchar,
  bip_c_processorg varchar, bip_c_processdate varchar
);

create table if not exists bip_skill (
  bip_id varchar, bip_index integer, bip_s_type varchar, bip_s_subtype varchar,
  bip_s_grade varchar, bip_s_years integer, bip_s_info1 varchar, bip_s_info2 varchar,
  bip_s_info3 varchar, bip_s_info4 varchar, bip_s_comment varchar, bip_s_processrole varchar,
  bip_s_processorg varchar, bip_s_processdate varchar
);

-- one row an inserted person, or one row a changed base field
create table if not exists bip_audit (
  audit_time varchar, audit_thread varchar, audit_sid varchar, audit_pid varchar,
  audit_pname varchar, audit_oid varchar, audit_oname varchar,
  bip_id varchar, bip_citizenid varchar, bip_name varchar,
  audit_field varchar, audit_old varchar, audit_new varchar
);

create table if not exists bio (
  bio_id varchar primary key, bio_name varchar, bio_shortname varchar, bio_englishname varchar,
  bio_chinesespelling varchar, bio_lrid varchar, bio_orgtype varchar,
  bio_legalrepresentative varchar, bio_lpcitizenid varchar, bio_lptel varchar, bio_contact varchar,
  bio_contacttel varchar, bio_blid varchar, bio_constitutedate varchar, bio_rga_country varchar,
  bio_rga_regioncode varchar, bio_rga_postcode varchar, bio_rga_address varchar,
  bio_bua_country varchar, bio_bua_regioncode varchar, bio_bua_postcode varchar,
  bio_bua_address varchar, bio_con_telephone varchar, bio_con_extension varchar,
  bio_con_fax varchar, bio_con_mail varchar, bio_con_web varchar, bio_sta_industry varchar,
  bio_sta_mainbusiness1 varchar, bio_sta_mainbusiness2 varchar, bio_sta_mainbusiness3 varchar,
  bio_sta_regdept varchar, bio_sta_regno varchar, bio_sta_pne varchar,
  bio_sta_accountanttype varchar, bio_sta_regtype varchar, bio_sta_owner varchar,
  bio_sta_subjection varchar, bio_sta_businessstatus varchar, bio_sta_cstqualification varchar,
  bio_sta_husqualification varchar, bio_sta_cptqualification varchar,
  bio_sta_othqualification varchar, bio_sta_scale varchar, bio_pdt_total integer,
  bio_pdt_arg integer, bio_pdt_industry integer, bio_pdt_architecture integer,
  bio_pdt_communication integer, bio_pdt_wholesale integer, bio_pdt_restaurant integer,
  bio_pdt_realty integer, bio_pdt_other integer, bio_stf_total integer, bio_stf_male integer,
  bio_stf_female integer, bio_cap_national double precision, bio_cap_collective double precision,
  bio_cap_corporation double precision, bio_cap_single double precision,
  bio_cap_hmt double precision, bio_cap_country1 varchar, bio_cap_capital1 double precision,
  bio_cap_country2 varchar, bio_cap_capital2 double precision, bio_cap_country3 varchar,
  bio_cap_capital3 double precision, bio_cap_total double precision,
  bio_icm_incomepy double precision, bio_icm_incomemain double precision, bio_icm_product1 varchar,
  bio_icm_scale1 varchar, bio_icm_amount1 double precision, bio_icm_product2 varchar,
  bio_icm_scale2 varchar, bio_icm_amount2 double precision, bio_icm_product3 varchar,
  bio_icm_scale3 varchar, bio_icm_amount3 double precision, bio_icm_wholesalepy double precision,
  bio_bus_businessmanner varchar, bio_bus_businesstype varchar, bio_bus_businessarea integer,
  bio_lbr_regdate varchar, bio_lbr_processrole varchar, bio_lbr_processorg varchar,
  bio_lbr_processdate varchar, bio_admindept varchar, bio_ssid varchar, bio_ssiorg varchar,
  bio_ssidate varchar
);

-- one row an inserted organization, or one row a changed field
create table if not exists bio_audit (
  audit_time varchar, audit_thread varchar, audit_sid varchar, audit_pid varchar,
  audit_pname varchar, audit_oid varchar, audit_oname varchar,
  bio_id varchar, bio_name varchar,
  audit_field varchar, audit_old varchar, audit_new varchar
);
