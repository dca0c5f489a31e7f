package com.sx.bix;

import com.sx.support.dba.dbAPI;
import com.sx.support.dba.dbSQLResult;

/**
 * Shared by the tests: a registered manager, a new person, and the wait for an audit thread's rows.
 */
class bixFixture
{
	static bixManager manager()
	{
		bixManager mgr = new bixManager();
		mgr.registration( new bixCAO( "sid", "pid", "pname", "oid", "oname" ), null );
		return mgr;
	}

	/**
	 * A person under a new id, with a type, certs certificates and skills skills.
	 */
	static bipObject person( String name, int certs, int skills )
	{
		String id = bixManager.generateId();
		bipObject p = new bipObject();
		p.o_base = new bipBase();
		p.o_base.setId( id );
		p.o_base.setCitizenId( "C"+id );
		p.o_base.setName( name );
		p.o_type = new bipType();
		p.o_type.setId( id );
		p.o_type.setType( "1" );
		p.o_certificate = new bipCertificate[certs];
		for( int i=0; i<certs; i++ )
		{
			p.o_certificate[i] = new bipCertificate();
			p.o_certificate[i].setId( id );
			p.o_certificate[i].setType( ""+i );
			p.o_certificate[i].setNumber( "N-"+i );
			p.o_certificate[i].setOrg( "org "+i );
			p.o_certificate[i].setValidateTime( 12 );
		}
		p.o_skill = new bipSkill[skills];
		for( int i=0; i<skills; i++ )
		{
			p.o_skill[i] = new bipSkill();
			p.o_skill[i].setId( id );
			p.o_skill[i].setType( "1"+i );
			p.o_skill[i].setSubType( "00" );
			p.o_skill[i].setYears( 3 );
		}
		return p;
	}

	/**
	 * The rows of sql, once there are at least n of them or 10 seconds have passed.
	 */
	static String[][] waitForRows( String sql, int n ) throws InterruptedException
	{
		dbAPI dba = new dbAPI( null, "BINFO" );
		dba.dbConnect();
		dbSQLResult r = dba.sqlQuerySmallData( sql );
		for( int i=0; i<100 && r.getRows()<n; i++ )
		{
			Thread.sleep( 100 );
			r = dba.sqlQuerySmallData( sql );
		}
		dba.dbDisconnect();
		return r.getData();
	}

	/**
	 * The number of rows of sql now.
	 */
	static int count( String sql ) throws InterruptedException
	{
		return waitForRows( sql, 0 ).length;
	}
}
