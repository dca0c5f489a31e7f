package com.sx.bix;

/**
 * The library's start, run from the project's root (dba.properties, binfo.xml, cluster01.cfg):
 * registers a manager, inserts a person with a certificate and a skill, reads the person back by
 * id and prints it, then installs the code tables and prints the nations. It extends bicOperation
 * to reach the install methods.
 */
public class bixExample extends bicOperation
{
	public static void main(String[] args)
	{
		bixManager mgr = new bixManager();
		mgr.registration(new bixCAO("bix", "example", "bix example", "org01", "example org"), null);
		bipOperation opr = new bipOperation(mgr);

		String id = bixManager.generateId();
		bipObject person = new bipObject();
		person.o_base = new bipBase();
		person.o_base.setId(id);
		person.o_base.setCitizenId("110108198808082666");
		person.o_base.setName("张三");
		person.o_certificate = new bipCertificate[] { new bipCertificate() };
		person.o_certificate[0].setId(id);
		person.o_certificate[0].setType("0");
		person.o_certificate[0].setNumber("1101-456");
		person.o_certificate[0].setOrg("北京市劳动局");
		person.o_skill = new bipSkill[] { new bipSkill() };
		person.o_skill[0].setId(id);
		person.o_skill[0].setType("10");
		person.o_skill[0].setSubType("100211");
		person.o_skill[0].setYears(3);
		System.out.println("insert: " + opr.insert(person) + " " + opr.getReturnMessage());

		bipObject found = opr.queryById(id);
		System.out.println("person " + found.o_base.bip_id + ": " + found.o_base.bip_name + ", citizen id "
			+ found.o_base.bip_citizenid);
		System.out.println("certificate " + found.o_certificate[0].bip_c_number + " of " + found.o_certificate[0].bip_c_org);
		System.out.println("skill " + found.o_skill[0].bip_s_type + "/" + found.o_skill[0].bip_s_subtype + ", "
			+ found.o_skill[0].bip_s_years + " years");
		mgr.unregistration();

		System.out.println("install: " + installCreateTable() + " " + installImportData());
		getCode("民族").debugPrint();
	}
}
