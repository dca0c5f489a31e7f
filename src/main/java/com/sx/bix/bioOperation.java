package com.sx.bix;

import com.sx.support.dba.DBERRCODE;
import com.sx.support.dba.dbAPI;
import com.sx.support.dba.dbSQLResult;

/**
 * 
 * This object represents organizations and allows users to maintain a set of organizations
 * in the bio table within the bix framework. 
 * 
 * each operation builds an SQL statement, runs it through the dbAPI of the manager and, for queries,
 * transforms the returned rows into an array of bioObject instances.
 * 
 * <br><br>
 *	this object requires an instance of a bixManager to operate. 
 */
public class bioOperation  implements bixParm,DBERRCODE {

	private int m_rc=0;
	private String m_msg="object built";
	private int m_dba_rc=0;
	private bixManager m_mgr=null;

	private dbAPI m_dba=null;
	
	public bioOperation(bixManager mgr) {
		m_mgr=mgr;
		m_dba=m_mgr.getDbaObject();
	}
	/**
	 * use this method to check if the last operation was successful. if it returns 0, it was, 
	 * all other cases, it wasn't. 
	 */
	public int getReturnCode() {return m_rc;}
	/**
	 * use this method to get a message text associated with return code. 
	 */
	public String getReturnMessage() {return m_msg;}
	/**
	 * doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSql(String value) {
		if(value==null) return null;
		return value.replace("'","''");
	}
	/**
	 * this operation queries the bio table by any of the fields and values passed in.
	 * internal use only.
	 * @param f_name name of the field we search by, or null to return all rows.
	 * @param f_value value of the search term.
	 * @return returns null or the matching records in the bioObject format.
	 */
	private bioObject[] queryByOneField(String f_name,String f_value)  {
		int max_rows=m_mgr.getMaxRows();
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return null;
		}
		String sql;
		if(f_name==null) {
			sql="select * from bio";
		} else {
			sql=new StringBuffer("select * from bio where ").append(f_name).append("= '").append(escapeSql(f_value)).append("'").toString();
		}
		dbSQLResult r=m_dba.sqlQuerySmallData(sql);
		if(r==null) {
			m_rc=0;
			m_msg="no result returned...";
			return null;
		}
		if(r.getRows()==0) {
			m_rc=-2;
			m_msg="no result returned...";
			return null;
		}
		int rows;
		if(f_name==null) {			
			rows=r.getRows();
		} else {
			if(max_rows!=0) {
				rows=r.getRows()>max_rows?max_rows:r.getRows();
			} else {
				rows=r.getRows();
			}
		}
		bioObject[] bioo=new bioObject[rows];
		int i;
		for(i=0;i<rows;i++) {			
			bioo[i]=new bioObject();
			bioo[i].str_base=r.getData()[i];
		}
		for(i=0;i<rows;i++) {			
			bioo[i].strToObj();
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		return bioo;
	}
	/**
	 * this method allows queries that return all rows from the data base.
	 * @return an array of bioObject instances representing each row and its data.
	 */
	protected bioObject[] queryAllData() {
		return queryByOneField(null,null);
	}
	/**
	 * queries the table by its id and returns the matching row. 
	 * @param bio_id valid bix id to be queried
	 * @return either the bioObject row or null if not found
	 */
	public bioObject queryById(String bio_id) {
		bioObject[] bioo= queryByOneField("bio_id",bio_id);
		if(bioo!=null) return bioo[0];
		else return null;
	}
	/**
	 * Specialized search for LRID.
	 * 
	 * @param bio_lrid string urn of the LRID to match. 
	 * @return an array of bioObject instances, matching the LRID criteria
	 */
	public bioObject[] queryByLrid(String bio_lrid) {
		return queryByOneField("bio_lrid",bio_lrid);
	}
	/**
	 * Specialized search for BIO names.
	 * <p>
	 * the search may return more than single rows.
	 * @param bio_name
	 * @return an array of bioObject instances whose name equals the given one.
	 */
	public bioObject[] queryByName(String bio_name) {
		return queryByOneField("bio_name",bio_name);
	}
	/**
	 * inserts many records, one insert statement per record. 
	 * 
	 * inserts with this are NOT validated on the data values--this is the clients responsibility. 
	 *  	
	 * @param bioo
	 * @return 0 on success, 1 if the user is not registered, 200 if a dba call failed.
	 */
	public int insert(bioObject[] bioo) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbStartTransaction();
			if(m_dba_rc!=DB_OK && m_dba_rc!=DB_TRANSACTION_OPEN) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
		int records=0;
		for(int i=0;i<bioo.length;i++) {
			bioo[i].objToStr();
			String sql="insert into bio values(";
			for(int j=0;j<91;j++) {
				if(j!=90) {
					if(bioo[i].str_base[j]!=null) {
						if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
							sql=new StringBuffer(sql).append(bioo[i].str_base[j]).append(",").toString();
						} else {
							sql=new StringBuffer(sql).append("'").append(escapeSql(bioo[i].str_base[j])).append("',").toString();
						}
					} else {
						sql=new StringBuffer(sql).append("null,").toString();
					}
				} else {
					if(bioo[i].str_base[j]!=null) {
						if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
							sql=new StringBuffer(sql).append(bioo[i].str_base[j]).append(")").toString();
						} else {
							sql=new StringBuffer(sql).append("'").append(escapeSql(bioo[i].str_base[j])).append("')").toString();
						}
					} else {
						sql=new StringBuffer(sql).append("null)").toString();
					}
				}
			}
			dbSQLResult r=m_dba.sqlExecute(sql);
			m_dba_rc=r.getReturnCode();
			if(m_dba_rc!=0) {
				if(m_mgr.getTransactionMode()==0) {
					m_dba_rc=m_dba.dbRollback();
					if(m_dba_rc!=0) {
						m_rc=200;
						m_msg=new StringBuffer("dba call failed and rollback failed, dba return code: ").append(m_dba_rc).toString();
						return m_rc;
					}
				}
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(r.getReturnCode()).toString();
				return m_rc;
			}
			records++;
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbCommit();
			if(m_dba_rc!=0) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed and commit failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		bioAuditThreadInsert bat=new bioAuditThreadInsert(m_mgr,bioo);
		bat.start();
		return m_rc;
	}
	/**
	 * this method inserts a single record into the table.  
	 * @param bioo
	 * @return same return code as insert(); 1 if the user is not registered, 200 if dba error.
	 */
	public int insert(bioObject bioo) {
		bioObject[] x=new bioObject[1];
		x[0]=bioo;
		return insert(x);
	}
	/**
	 * this method is identical to the other update, except that now many rows of data are passed in and handled.
	 *
	 * @param oldbio
	 * @param newbio
	 * @return
	 */
	
	public int update(bioObject[] oldbio,bioObject[] newbio) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbStartTransaction();
			if(m_dba_rc!=DB_OK && m_dba_rc!=DB_TRANSACTION_OPEN) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
		int records=0;
		for(int i=0;i<newbio.length;i++) {
			//must put them up first!!!
			oldbio[i].objToStr();
			newbio[i].objToStr();
			if(newbio[i].str_base!=null && oldbio[i].str_base!=null) {
				// this variable counts how many fields need to be 
				// updated. if zero, no need to issue sql...
				int fu=0;
				String sql="update bio set ";
				for(int j=0;j<91;j++) {
					if(oldbio[i].str_base[j]!=null && newbio[i].str_base[j]!=null) {
						if(!oldbio[i].str_base[j].equals(newbio[i].str_base[j])) {
							if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=").append(newbio[i].str_base[j]).append(",").toString();
							} else {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("='").append(escapeSql(newbio[i].str_base[j])).append("',").toString();
							}
							fu++;
						}
					} else {
						if(oldbio[i].str_base[j]==null && newbio[i].str_base[j]!=null) {
							if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=").append(newbio[i].str_base[j]).append(",").toString();
							} else {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("='").append(escapeSql(newbio[i].str_base[j])).append("',").toString();
							}
							fu++;
						} else if(oldbio[i].str_base[j]!=null && newbio[i].str_base[j]==null) {
							sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=null,").toString();
							fu++;
						}
					}
				}
				if(fu>0) {
					// cut off last comma for sql
					sql=sql.substring(0,sql.length()-1);
					sql=new StringBuffer(sql).append(" where bio_id='").append(escapeSql(oldbio[i].str_base[0])).append("'").toString();
					dbSQLResult r=m_dba.sqlExecute(sql);
					m_dba_rc=r.getReturnCode();
					if(m_dba_rc!=0) {
						if(m_mgr.getTransactionMode()==0) {
							m_dba_rc=m_dba.dbRollback();
							if(m_dba_rc!=0) {
								m_rc=200;
								m_msg=new StringBuffer("dba call failed and rollback failed, dba return code: ").append(m_dba_rc).toString();
								return m_rc;
							}
						}
						m_rc=200;
						m_msg=new StringBuffer("dba call failed, dba return code: ").append(r.getReturnCode()).toString();
						return m_rc;
					}
					records++;
				}
			}
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbCommit();
			if(m_dba_rc!=0) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed and commit failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		bioAuditThreadUpdate bat=new bioAuditThreadUpdate(m_mgr,oldbio,newbio);
		bat.start();
		return m_rc;
	}
	/**
	 * oldbio identifies the object to be updated, newbio is the object to simulate its database content.
	 * the operation will identify fields that differ between new and old object, and will issue
	 * an UPDATE SQL for this object. is efficient if you only modify a couple fields, but may be 
	 * overkill if you want to modify all fields (and therefore all are different...)
	 * 
	 * @param oldbio full copy of bioBase object that is to be replace, it's id must be in the DB and match the
	 * bio_id of this instance!
	 * @param newbio bioBase object that has same ID as old and new values to simulate in DB.
	 * @return 0 if all went fine, 1 if the user is not registered, 200 if a dba call failed.
	 */
	public int update(bioObject oldbio,bioObject newbio) {
		bioObject[] o=new bioObject[1];
		bioObject[] n=new bioObject[1];
		o[0]=oldbio;
		n[0]=newbio;
		return update(o,n);
	}
	/**
	 * be very careful with this operation. data lost is *not recoverable*.
	 * it will delete the entire object from the database. no prior backup is taken.
	 * you are on your own from there...
	 * 
	 * be immaculate in identifying what to delete.
	 * @param bioo 
	 * @return  
	 */
	public int delete(bioObject[] bioo) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbStartTransaction();
			if(m_dba_rc!=DB_OK && m_dba_rc!=DB_TRANSACTION_OPEN) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
	
		for(int i=0;i<bioo.length;i++) {
			String sql=new StringBuffer("delete from bio where bio_id = '").append(escapeSql(bioo[i]
			              .o_base.bio_id)).append("'").toString();
			dbSQLResult r=m_dba.sqlExecute(sql);
			if(r.getReturnCode()!=0) {
				if(m_mgr.getTransactionMode()==0) {
					m_dba_rc=m_dba.dbRollback();
					if(m_dba_rc!=0) {
						m_rc=200;
						m_msg=new StringBuffer("dba call failed and rollback failed, dba return code: ").append(m_dba_rc).toString();
						return m_rc;
					}
				}
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(r.getReturnCode()).toString();
				return m_rc;
			}
		}
		if(m_mgr.getTransactionMode()==0) {
			m_dba_rc=m_dba.dbCommit();
			if(m_dba_rc!=0) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed and commit failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		return m_rc;
	}
	/**
	 * single deletion operation...
	 * @param bioo
	 * @return
	 */
	public int delete(bioObject bioo) {
		bioObject[] x=new bioObject[1];
		x[0]=bioo;
		return delete(x);
	}	
	/**
	 * inserts many records, one insert statement per record, without transaction handling.
	 * 
	 * this methods skips field-wise validation (this is again the clients responsibility) 
	 *    
	 * @param bioo
	 * @return 0 on success, 1 if the user is not registered, 200 if a dba call failed.
	 */
	public int xInsert(bioObject[] bioo) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		int records=0;
		for(int i=0;i<bioo.length;i++) {
			bioo[i].objToStr();
			String sql="insert into bio values(";
			for(int j=0;j<91;j++) {
				if(j!=90) {
					if(bioo[i].str_base[j]!=null) {
						if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
							sql=new StringBuffer(sql).append(bioo[i].str_base[j]).append(",").toString();
						} else {
							sql=new StringBuffer(sql).append("'").append(escapeSql(bioo[i].str_base[j])).append("',").toString();
						}
					} else {
						sql=new StringBuffer(sql).append("null,").toString();
					}
				} else {
					if(bioo[i].str_base[j]!=null) {
						if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
							sql=new StringBuffer(sql).append(bioo[i].str_base[j]).append(")").toString();
						} else {
							sql=new StringBuffer(sql).append("'").append(escapeSql(bioo[i].str_base[j])).append("')").toString();
						}
					} else {
						sql=new StringBuffer(sql).append("null)").toString();
					}
				}
			}
			dbSQLResult r=m_dba.sqlExecute(sql);
			m_dba_rc=r.getReturnCode();
			if(m_dba_rc!=0) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
				return m_rc;
			}
			records++;
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		bioAuditThreadInsert bat=new bioAuditThreadInsert(m_mgr,bioo);
		bat.start();
		return m_rc;
	}
	/**
	 * this method inserts a single record into the table without transaction handling.<br>
	 * this methods skips field-wise validation of new data (this is the clients responsibility) 
	 * @param bioo
	 * @return same return code as xInsert(); 1 if the user is not registered, 200 if dba error.
	 */
	public int xInsert(bioObject bioo) {
		bioObject[] x=new bioObject[1];
		x[0]=bioo;
		return xInsert(x);
	}
	/**
	 * this method is identical to the other xUpdate, except that now many rows of data are passed in and handled.
	 * the count of oldbio and newbio must match!
	 *
	 * No transaction handling is done.
	 * 
	 * @param oldbio
	 * @param newbio
	 * @return
	 */
	
	public int xUpdate(bioObject[] oldbio,bioObject[] newbio) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		int records=0;
		for(int i=0;i<newbio.length;i++) {
			//must put them up first!!!
			oldbio[i].objToStr();
			newbio[i].objToStr();
			if(newbio[i].str_base!=null && oldbio[i].str_base!=null) {
				// this variable counts how many fields need to be 
				// updated. if zero, no need to issue sql...
				int fu=0;
				String sql="update bio set ";
				for(int j=0;j<91;j++) {
					if(oldbio[i].str_base[j]!=null && newbio[i].str_base[j]!=null) {
						if(!oldbio[i].str_base[j].equals(newbio[i].str_base[j])) {
							if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=").append(newbio[i].str_base[j]).append(",").toString();
							} else {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("='").append(escapeSql(newbio[i].str_base[j])).append("',").toString();
							}
							fu++;
						}
					} else {
						if(oldbio[i].str_base[j]==null && newbio[i].str_base[j]!=null) {
							if(bioBase.isIntColumn(j) || bioBase.isDoubleColumn(j)) {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=").append(newbio[i].str_base[j]).append(",").toString();
							} else {
								sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("='").append(escapeSql(newbio[i].str_base[j])).append("',").toString();
							}
							fu++;
						} else if(oldbio[i].str_base[j]!=null && newbio[i].str_base[j]==null) {
							sql=new StringBuffer(sql).append(FIELDS_BIO_BASE[j]).append("=null,").toString();
							fu++;
						}
					}
				}
				if(fu>0) {
					// cut off last comma for sql
					sql=sql.substring(0,sql.length()-1);
					sql=new StringBuffer(sql).append(" where bio_id='").append(escapeSql(oldbio[i].str_base[0])).append("'").toString();
					dbSQLResult r=m_dba.sqlExecute(sql);
					m_dba_rc=r.getReturnCode();
					if(m_dba_rc!=0) {
						m_rc=200;
						m_msg=new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
						return m_rc;
					}
					records++;
				}
			}
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		bioAuditThreadUpdate bat=new bioAuditThreadUpdate(m_mgr,oldbio,newbio);
		bat.start();
		return m_rc;
	}
	/**
	 * oldbio identifies the object to be updated, newbio is the object to simulate its database content.
	 * the operation will identify fields that differ between new and old object, and will issue
	 * an UPDATE SQL for this object. is efficient if you only modify a couple fields, but may be 
	 * overkill if you want to modify all fields (and therefore all are different...)
	 * 
	 * No transaction handling is done.
	 * 
	 * @param oldbio full copy of bioBase object that is to be replace, it's id must be in the DB and match the
	 * bio_id of this instance!
	 * @param newbio bioBase object that has same ID as old and new values to simulate in DB.
	 * @return 0 if all went fine, 1 if the user is not registered, 200 if a dba call failed.
	 */
	public int xUpdate(bioObject oldbio,bioObject newbio) {
		bioObject[] o=new bioObject[1];
		bioObject[] n=new bioObject[1];
		o[0]=oldbio;
		n[0]=newbio;
		return xUpdate(o,n);
	}
	/**
	 * be very careful with this operation. data lost is *not recoverable*.
	 * it will delete the entire object from the database. no prior backup is taken.
	 * you are on your own from there...
	 * 
	 * be immaculate in identifying what to delete.
	 * <p>
	 * This method performs no audit operation! No audit thread is started, caller takes full responsibility
	 * of audit.
	 * 
	 * NO commit handling as well. 
	 * Use this method with care. **NO** rollbacks can be made.
	 * @param bioo 
	 * @return  
	 */
	public int xDelete(bioObject[] bioo) {
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return m_rc;
		}
		
		for(int i=0;i<bioo.length;i++) {
			String sql=new StringBuffer("delete from bio where bio_id = '").append(escapeSql(bioo[i]
			              .o_base.bio_id)).append("'").toString();
			dbSQLResult r=m_dba.sqlExecute(sql);
			if(r.getReturnCode()!=0) {
				m_rc=200;
				m_msg=new StringBuffer("dba call failed, dba return code: ").append(r.getReturnCode()).toString();
				return m_rc;
			}
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		return m_rc;
	}
	/**
	 * single deletion operation...
	 * <p>
	 * This method performs no audit at all! Audit is to be handled by caller!
	 * 
	 * @param bioo
	 * @return
	 */
	public int xDelete(bioObject bioo) {
		bioObject[] x=new bioObject[1];
		x[0]=bioo;
		return xDelete(x);
	}

	/**
	 * this operation queries the bio table by any of the fields and values passed in.
	 * internal use only.
	 * @param f_name name of the field we search by, or null to return all rows.
	 * @param f_value value of the search term.
	 * @return returns null or the matching records in the bioObject format.
	 */
	private bioObject[] xQueryByOneField(String f_name,String f_value)  {
		int max_rows=m_mgr.getMaxRows();
		if(!m_mgr.isRegistered()) {
			m_msg="user is not registered, api call canceled";
			m_rc=1;
			return null;
		}
		String sql;
		if(f_name==null) {
			sql="select * from bio";
		} else {
			sql=new StringBuffer("select * from bio where ").append(f_name).append("= '").append(escapeSql(f_value)).append("'").toString();
		}
		dbSQLResult r=m_dba.sqlQuerySmallData(sql);
		if(r==null) {
			m_rc=0;
			m_msg="no result returned...";
			return null;
		}
		if(r.getRows()==0) {
			m_rc=-2;
			m_msg="no result returned...";
			return null;
		}
		int rows;
		if(f_name==null) {			
			rows=r.getRows();
		} else {
			if(max_rows!=0) {
				rows=r.getRows()>max_rows?max_rows:r.getRows();
			} else {
				rows=r.getRows();
			}
		}
		bioObject[] bioo=new bioObject[rows];
		int i;
		for(i=0;i<rows;i++) {			
			bioo[i]=new bioObject();
			bioo[i].str_base=r.getData()[i];
		}
		for(i=0;i<rows;i++) {			
			bioo[i].strToObj();
		}
		m_rc=0;
		m_msg="operation performed successfully...";
		return bioo;
	}
	/**
	 * this method allows queries that return all rows from the data base.
	 * <br>
	 * this method performs no audit operation.
	 * 
	 * @return an array of bioObject instances representing each row and its data.
	 */
	protected bioObject[] xQueryAllData() {
		return xQueryByOneField(null,null);
	}
	/**
	 * queries the table by its id and returns the matching row.
	 * <p> 
	 * this method performs no audit operation.
	 *  
	 * @param bio_id valid bix id to be queried
	 * @return either the bioObject row or null if not found
	 */
	public bioObject xQueryById(String bio_id) {
		bioObject[] bioo= xQueryByOneField("bio_id",bio_id);
		if(bioo!=null) return bioo[0];
		else return null;
	}
	/**
	 * Specialized search for LRID.
	 * 
	 * this method performs no audit operation.  
	 * 
	 * @param bio_lrid string urn of the LRID to match.
	 * @return an array of bioObject instances, matching the LRID criteria
	 */
	public bioObject[] xQueryByLrid(String bio_lrid) {
		return xQueryByOneField("bio_lrid",bio_lrid);
	}
	/**
	 * Specialized search for BIO names.
	 * <p>
	 * the search may return more than single rows.
	 * <p>
	 * this method performs no audit operation.
	 * 
	 * @param bio_name
	 * @return an array of bioObject instances whose name equals the given one.
	 */
	public bioObject[] xQueryByName(String bio_name) {
		return xQueryByOneField("bio_name",bio_name);
	}

}
