package com.sx.bix;

import com.sx.support.dba.DBERRCODE;
import com.sx.support.dba.dbAPI;
import com.sx.support.dba.dbSQLResult;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * The bip Operation Class to perform most operations related with a bip object
 * @ see bipObject
 *
 */

public class bipOperation implements bixParm, DBERRCODE {

    private int m_rc = 0;
    private String m_msg = "object built";
    private int m_dba_rc = 0; // sub level return code
    private bixManager m_mgr = null;
    private dbAPI m_dba = null;

    public bipOperation(bixManager mgr) {
        
        m_mgr = mgr;
        m_dba = m_mgr.getDbaObject();
    }
    public int getReturnCode() {
        
        return m_rc;
    }
    public String getReturnMessage() {

        return m_msg;
    }
    private bipObject[] queryByOneField(String f_name, String f_value) {

    	int max_rows = m_mgr.getMaxRows();
        String sql1;
        String sql2 = "select * from bip_type where bip_id = ?";
        String sql3 = "select * from bip_certificate where bip_id = ?";
        String sql4 = "select * from bip_skill where bip_id = ?";  
        List<String> val = new ArrayList<String>();

        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
        
        if (f_name == null) sql1 = "select * from bip";
        else {
            
            sql1 = new StringBuffer("select * from bip where ").append(f_name)
                .append("= ").append(param(val, f_value)).toString();
        }
        dbSQLResult r1 = m_dba.dbpSQLQuerySmallData(sql1, params(val));
        if (r1 == null) {
            
            m_rc = 0;
            m_msg = "no result returned...";
            return null;
        }else if (r1.getRows() == 0) {

            m_rc = -2;
            m_msg = "no result returned...";
            return null;
        }

        // limit the number of rows for field queries
        int rows;
        if (f_name == null) rows = r1.getRows(); //select all data
        else if (max_rows != 0) //select by field and max_rows != 0
            rows = (r1.getRows() > max_rows) ? max_rows : r1.getRows();
        else rows = r1.getRows(); //select by field, & max_rows = 0;
        bipObject[] bipo = new bipObject[rows];

        // set base & type & certificate & skill
        int i;
        for (i = 0; i < rows; i++) {

            bipo[i] = new bipObject();
            bipo[i].str_base = r1.getData()[i];

            // select type(s) from bip_type
            dbSQLResult r2 = m_dba.dbpSQLQuerySmallData(sql2, params(Arrays.asList(r1.getData()[i][0])));
            if (r2.getRows() != 0) bipo[i].str_type = r2.getData()[0];

            // select certificate(s) from bip_certificate
            dbSQLResult r3 = m_dba.dbpSQLQuerySmallData(sql3, params(Arrays.asList(r1.getData()[i][0])));
            if (r3.getRows() != 0) bipo[i].str_certificate = r3.getData();
            
            // select skill(s) from bip_skill
            dbSQLResult r4 = m_dba.dbpSQLQuerySmallData(sql4, params(Arrays.asList(r1.getData()[i][0])));
            if (r4.getRows() != 0) bipo[i].str_skill = r4.getData();
        }
        for (i = 0; i < rows; i++) bipo[i].strToObj();
        m_rc = 0;
        m_msg = "operation performed successfully...";
        return bipo;
    }
    /**
     * 
     * Get all values from corresponding dat tables
     * this method is protected in order to forbid being calling 
     * by other classes, because it may return too many data
     */
    protected bipObject[] queryAllData(){

    	return this.queryByOneField(null, null);
    }
    /**
     * 
     * Get bip info by bip_id
     * @param bip_id
     * @return bipObject if there are some data with such bip_id
     *         or null if there are not any.
     */
    public bipObject queryById(String bip_id){

    	bipObject[] bipo = this.queryByOneField("bip_id", bip_id);
    	if (bipo != null) return bipo[0];
    	else return null;
    }
    /**
     * 
     * Get bip info(s) by bip_citizenid
     * @param bip_citizenid
     * @return bipObject[] if there are some data with such bip_citizenid
     *         or null if there are not any.
     */
    public bipObject[] queryByCitizenId(String bip_citizenid){
    	return this.queryByOneField("bip_citizenid", bip_citizenid);
    }
    /**
     * 
     * Get bip info(s) by bip_name
     * @param bip_name
     * @return bipObject[] if there are some data with such bip_name
     *         or null if there are not any.
     */
    public bipObject[] queryByName(String bip_name){

    	return this.queryByOneField("bip_name", bip_name);
    }
    /**
     * 
     * Get bip info(s) by sql statement.
     * 
     * @param sql select sql
     * @return dbSQLResult dbSQLResult object corresponding with the sql statement
     *                   if the call is successful :)
     *         null if the sql statement is not begin by text: select
     * @throws remember to call getReturnCode() to see if the api call is
     *         successful.
     */
    public dbSQLResult queryBySql(String sql){

    	if ( !sql.trim().regionMatches(true, 0, "select", 0, 6) ) {
    		
    		this.m_msg = "only 'select' statement can be allowed to execute in this method!";
    		this.m_rc = 1;
    		return null;
    	}
        
        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
        
    	return this.m_dba.sqlQuerySmallData(sql);
    }
    /**
     * 
     * Get bip info(s) by sql statement(s).
     * 
     * @param sql select sql array
     * @return dbSQLResult[] dbSQLResult objects corresponding with sql statements
     *                   if the call is successful :)
     *         null if one of the sql statements is not begin by text: select
     * @throws remember to call getReturnCode() to see if the api call is
     *         successful or one of its elements is null.
     */
    public dbSQLResult[] queryBySql(String[] sql){
    	
    	for (int i = 0; i < sql.length; i ++) {

    		if ( !sql[i].trim().regionMatches(true, 0, "select", 0, 6) ) {

    			this.m_msg = "only 'select' statement can be allowed to execute in this method!";
    			this.m_rc = 1;
    			return null;
    		}
    	}
        
        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
    	
    	return this.m_dba.sqlQuerySmallData(sql);
    }
    /**
     * insert data into database tables
     */
    public int insert_deprecated_in_20060518(bipObject[] bipo) {

        String sql;
        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }
        if(m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbStartTransaction();
            if(m_dba_rc != DB_OK && m_dba_rc != DB_TRANSACTION_OPEN) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        // loop variable
        int records = 0;
        for (int i = 0; i < bipo.length; i ++ ) {

            bipo[i].objToStr(); // every turn must be transfered
            if (bipo[i].str_base != null) {

                sql = "insert into bip values(";
                List<String> val = new ArrayList<String>();

                // full the dynamic sql
                for (int j = 0; j < 78; j++) {

                    // check whether isIntColumn, when elements is not the last
                    if (j != 77) {

                        // if bipo[i].str_base[j].tostring() is not null
                        if ( (bipo[i].str_base[j]) != null)  {

                            if ( bipBase.isIntColumn(j) ) {

                                sql = new StringBuffer(sql).append(bipo[i].str_base[j])
                                    .append(",").toString();
                            }else {
                                
                                sql = new StringBuffer(sql).append(param(val, bipo[i].str_base[j]))
                                    .append(",").toString();
                            }
                        }else sql = new StringBuffer(sql).append("null,").toString(); //null value
                    }else if (bipo[i].str_base[j] != null) { // column is the last one

                        if ( bipBase.isIntColumn(j) )
                            sql = new StringBuffer(sql).append(bipo[i].str_base[j]).append(")").toString();
                        else sql = new StringBuffer(sql).append(param(val, bipo[i].str_base[j])).append(")").toString();
                    }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
                }

                // execute dynamic sql
                dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
                m_dba_rc = r.getReturnCode();
                if (m_dba_rc != 0) {
                    if(m_mgr.getTransactionMode() != 0) {

                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    m_dba_rc = m_dba.dbRollback();
                    if(m_dba_rc != 0){

                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    m_rc = 200;
                    m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
                        append(r.getReturnCode()).toString();
                    return m_rc;
                }
                records ++;
            }
            if (bipo[i].str_type != null) {

                sql = "insert into bip_type values(";
                List<String> val = new ArrayList<String>();

                // full the dynamic sql
                for (int j = 0; j < 13; j++) {

                    // check whether isIntColumn, when elements is not the last
                    if (j != 12) {

                        // if bipo[i].str_type[j].tostring() is not null
                        if ( (bipo[i].str_type[j]) != null)  {

                            if ( bipType.isIntColumn(j) ) {

                                sql = new StringBuffer(sql).append(bipo[i].str_type[j])
                                    .append(",").toString();
                            }else {
                                
                                sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j]))
                                    .append(",").toString();
                            }
                        }else sql = new StringBuffer(sql).append("null,").toString(); //null value
                    }else if (bipo[i].str_type[j] != null) { // column is the last one

                        if ( bipType.isIntColumn(j) )
                            sql = new StringBuffer(sql).append(bipo[i].str_type[j]).append(")").toString();
                        else sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j])).append(")").toString();
                    }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
                }

                // execute dynamic sql
                dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
                m_dba_rc = r.getReturnCode();
                if (m_dba_rc != 0) {
                    if(m_mgr.getTransactionMode() != 0) {

                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    m_dba_rc = m_dba.dbRollback();
                    if(m_dba_rc != 0){

                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    m_rc = 200;
                    m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
                        append(r.getReturnCode()).toString();
                    return m_rc;
                }
                records ++;
            }
            if (bipo[i].str_certificate != null) {

                for (int j = 0; j < bipo[i].str_certificate.length; j++) {

                    sql = "insert into bip_certificate values(";
                    List<String> val = new ArrayList<String>();

                    // full the dynamic sql
                    for (int k = 0; k < 15; k++) {

                        // check whether isIntColumn, when elements is not the last
                        if (k != 14) {

                            // if bipo[i].str_certificate[j][k].tostring() is not null
                            if ( (bipo[i].str_certificate[j][k]) != null)  {

                                if ( bipCertificate.isIntColumn(k) ) {

                                    sql = new StringBuffer(sql).append(bipo[i].str_certificate[j][k])
                                        .append(",").toString();
                                }else {

                                    sql = new StringBuffer(sql).append(param(val, bipo[i].str_certificate[j][k]))
                                        .append(",").toString();
                                }
                            }else sql = new StringBuffer(sql).append("null,").toString(); //null value
                        }else if (bipo[i].str_certificate[j][k] != null) { // column is the last one

                            if ( bipCertificate.isIntColumn(k) ) sql = new StringBuffer(sql).
                                append(bipo[i].str_certificate[j][k]).append(")").toString();
                            else sql = new StringBuffer(sql).
                                append(param(val, bipo[i].str_certificate[j][k])).append(")").toString();
                        }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
                    }

                    //execute dynamic sql
                    dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
                    m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {
                        if(m_mgr.getTransactionMode() != 0) {

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_dba_rc = m_dba.dbRollback();
                        if(m_dba_rc != 0){

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
                            append(r.getReturnCode()).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
            if (bipo[i].str_skill != null) {

                for (int j = 0; j < bipo[i].str_skill.length; j++) {

                    sql = "insert into bip_skill values(";
                    List<String> val = new ArrayList<String>();
    
                    // full the dynamic sql
                    for (int k = 0; k < 14; k++) {
    
                        // check whether isIntColumn, when elements is not the last
                        if (k != 13) {
    
                            // if bipo[i].str_skill[j][k].tostring() is not null
                            if ( (bipo[i].str_skill[j][k]) != null)  {
    
                                if ( bipSkill.isIntColumn(k) ) {
    
                                    sql = new StringBuffer(sql).append(bipo[i].str_skill[j][k])
                                        .append(",").toString();
                                }else {
    
                                    sql = new StringBuffer(sql).append(param(val, bipo[i].str_skill[j][k]))
                                        .append(",").toString();
                                }
                            }else sql = new StringBuffer(sql).append("null,").toString(); //null value
                        }else if (bipo[i].str_skill[j][k] != null) { // column is the last one
    
                            if ( bipSkill.isIntColumn(k) ) sql = new StringBuffer(sql).
                                append(bipo[i].str_skill[j][k]).append(")").toString();
                            else sql = new StringBuffer(sql).
                                append(param(val, bipo[i].str_skill[j][k])).append(")").toString();
                        }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
                    }
    
                    //execute dynamic sql
                    dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
                    m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {
                        if(m_mgr.getTransactionMode() != 0) {
    
                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_dba_rc = m_dba.dbRollback();
                        if(m_dba_rc != 0){
    
                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
                            append(r.getReturnCode()).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
        }
        if(records > 0 && m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbCommit();
            if(m_dba_rc != 0) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed and commit failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";
        return m_rc;
    }
    /**
     * update old data in database with new data
     * 
     * Note:
     * 
     * @ oldbip, i.e. old data, old data must be correct, so some important field
     *           cannot be zero or null or bad, such as primary key field and 
     *           fk field. below is some detail rules:
     * 
     * @ base info
     *   * bip_id                       -- primary key
     * @ type info
     *   * bip_id                       -- fk
     * @ certificate info
     *   * bip_id bip_c_type bip_c_number  -- primary key
     * @ skill info
     *   * bip_id bip_s_type bip_s_subtype -- primary key
     *
     * @ newbip, i.e. new data
     *   * bip_id                        -- is the first field of base data, 
     */
    private int update_2005_old(bipObject[] oldbip, bipObject[] newbip) {

        if(!m_mgr.isRegistered()) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }
        int records = 0;
        if(m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbStartTransaction();
            if(m_dba_rc != DB_OK && m_dba_rc != DB_TRANSACTION_OPEN) {
                
                m_rc = 200;
                m_msg = new StringBuffer("dba call failed, dba return code: ").
                    append(m_dba_rc).toString();
                return m_rc;
            }
        }
        // loop variable
        for (int i = 0; i < oldbip.length; i++) {

            oldbip[i].objToStr();
            newbip[i].objToStr();

            // update bip
            if (newbip[i].str_base != null) {

                int fu = 0;
                String sql = "update bip set ";
                for (int j = 0; j < 78; j++ ){

                    //if both are not null
                    if (oldbip[i].str_base[j] != null && newbip[i].str_base[j] != null) {
                        
                        //judge value is modified
                        if ( !oldbip[i].str_base[j].equals(newbip[i].str_base[j]) ) {
                            
                            //judge data is int type
                            if ( bipBase.isIntColumn(j) ) {

                                sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j])
                                    .append("=").append(newbip[i].str_base[j]).append(",").toString();
                            }else {

                                sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j])
                                    .append("='").append(newbip[i].str_base[j]).append("',").toString();
                            } 
                            fu++;
                        }
                    }else if(oldbip[i].str_base[j] == null && newbip[i].str_base[j] != null) {

                        //judge data is int type
                        if ( bipBase.isIntColumn(j) ) {

                            sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j])
                                .append("=").append(newbip[i].str_base[j]).append(",").toString();
                        }else {

                            sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j])
                                .append("='").append(newbip[i].str_base[j]).append("',").toString();
                        } 
                        fu++;
                    }
                }//end for
                if (fu > 0) {
                    
                    sql = sql.substring(0, sql.length()-1);
                    sql = new StringBuffer(sql).append(" where bip_id='").
                           append(oldbip[i].str_base[0]).append("'").toString();

                    //execute sql
                    dbSQLResult r = m_dba.sqlExecute(sql);
                    m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {
                        if(records <= 0 || m_mgr.getTransactionMode() != 0) {

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_dba_rc = m_dba.dbRollback();
                        if(m_dba_rc != 0){

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                    }
                    records ++;
                }
            }
            // update type
            if (newbip[i].str_type != null) {

                int fu = 0;
                String sql = "update bip_type set ";
                for (int j = 0; j < 13; j++ ){

                    //if both are not null
                    if (oldbip[i].str_type[j] != null && newbip[i].str_type[j] != null) {

                        //judge value is modified
                        if ( !oldbip[i].str_type[j].equals(newbip[i].str_type[j]) ) {
                            
                            //judge data is int type
                            if ( bipType.isIntColumn(j) ) {

                                sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j])
                                    .append("=").append(newbip[i].str_type[j]).append(",").toString();
                            }else {

                                sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j])
                                    .append("='").append(newbip[i].str_type[j]).append("',").toString();
                            } 
                            fu++;
                        }
                    }else if(oldbip[i].str_type[j] == null && newbip[i].str_type[j] != null) {

                        //judge data is int type
                        if ( bipType.isIntColumn(j) ) {

                            sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j])
                                .append("=").append(newbip[i].str_type[j]).append(",").toString();
                        }else {

                            sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j])
                                .append("='").append(newbip[i].str_type[j]).append("',").toString();
                        } 
                        fu++;
                    }
                }//end for
                if (fu > 0) {

                    sql = sql.substring(0, sql.length()-1);
                    sql = new StringBuffer(sql).append(" where bip_id='").
                           append(oldbip[i].str_type[0]).append("'").toString();

                    //execute sql
                    dbSQLResult r = m_dba.sqlExecute(sql);
                    m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {
                        if(records <= 0 || m_mgr.getTransactionMode() != 0) {

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        m_dba_rc = m_dba.dbRollback();
                        if(m_dba_rc != 0){

                            m_rc = 200;
                            m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                    }
                    records ++;
                }
            }
            // update certificate
            if (newbip[i].str_certificate != null) {

                for (int j = 0; j < oldbip[i].str_certificate.length; j++) {

                    int fu = 0;
                    String sql = "update bip_certificate set ";
                    if(oldbip[i].str_certificate[j] != null) {

                        for (int k = 0; k < 15; k++ ){

                            //if both are not null
                            if (oldbip[i].str_certificate[j][k] != null && newbip[i].str_certificate[j][k] != null) {

                                //judge value is modified
                                if ( !oldbip[i].str_certificate[j][k].equals(newbip[i].str_certificate[j][k]) ) {

                                    //judge data is int type
                                    if ( bipCertificate.isIntColumn(j) ) {

                                        sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k])
                                            .append("=").append(newbip[i].str_certificate[j][k]).append(",").toString();
                                    }else {

                                        sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k])
                                            .append("='").append(newbip[i].str_certificate[j][k]).append("',").toString();
                                    }
                                    fu++;
                                }
                            }else if(oldbip[i].str_certificate[j][k] == null && newbip[i].str_certificate[j][k] != null) {

                                //judge data is int type
                                if ( bipCertificate.isIntColumn(j) ) {

                                    sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k])
                                        .append("=").append(newbip[i].str_certificate[j][k]).append(",").toString();
                                }else {

                                    sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k])
                                        .append("='").append(newbip[i].str_certificate[j][k]).append("',").toString();
                                }
                                fu++;
                            }
                        }//end for

                        if (fu > 0) {

                            sql = sql.substring(0, sql.length()-1);
                            sql = new StringBuffer(sql).append(" where bip_id='").
                                   append(oldbip[i].str_certificate[j][0]).append("'").toString();
        
                            //execute sql
                            dbSQLResult r = m_dba.sqlExecute(sql);
                            m_dba_rc = r.getReturnCode();
                            if (m_dba_rc != 0) {
                                if(records <= 0 || m_mgr.getTransactionMode() != 0) {

                                    m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }
                                m_dba_rc = m_dba.dbRollback();
                                if(m_dba_rc != 0){

                                    m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }
                            }
                            records ++;
                        }
                    }
                }//end for j
            }
            // update skill
            if (newbip[i].str_skill != null) {

                for (int j = 0; j < oldbip[i].str_skill.length; j++) {

                    int fu = 0;
                    String sql = "update bip_skill set ";
                    if(oldbip[i].str_skill[j] != null) {

                        for (int k = 0; k < 14; k++ ){

                            //if both are not null
                            if (oldbip[i].str_skill[j][k] != null && newbip[i].str_skill[j][k] != null) {

                                //judge value is modified
                                if ( !oldbip[i].str_skill[j][k].equals(newbip[i].str_skill[j][k]) ) {

                                    //judge data is int type
                                    if ( bipSkill.isIntColumn(j) ) {

                                        sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k])
                                            .append("=").append(newbip[i].str_skill[j][k]).append(",").toString();
                                    }else {

                                        sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k])
                                            .append("='").append(newbip[i].str_skill[j][k]).append("',").toString();
                                    }
                                    fu++;
                                }
                            }else if(oldbip[i].str_skill[j][k] == null && newbip[i].str_skill[j][k] != null) {

                                //judge data is int type
                                if ( bipSkill.isIntColumn(j) ) {

                                    sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k])
                                        .append("=").append(newbip[i].str_skill[j][k]).append(",").toString();
                                }else {

                                    sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k])
                                        .append("='").append(newbip[i].str_skill[j][k]).append("',").toString();
                                }
                                fu++;
                            }

                        }//end for
                        if (fu > 0) {

                            sql = sql.substring(0, sql.length()-1);
                            sql = new StringBuffer(sql).append(" where bip_id='").
                                   append(oldbip[i].str_skill[j][0]).append("'").toString();
        
                            //execute sql
                            dbSQLResult r = m_dba.sqlExecute(sql);
                            m_dba_rc = r.getReturnCode();
                            if (m_dba_rc != 0) {
                                if(records <= 0 || m_mgr.getTransactionMode() != 0) {

                                    m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }
                                m_dba_rc = m_dba.dbRollback();
                                if(m_dba_rc != 0){

                                    m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }
                            }
                            records ++;
                        }
                    }
                }//end for j
            }
        }//end for i
        if(m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbCommit();
            if(m_dba_rc != 0) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed and commit failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";
        return m_rc;
    }
    /**
     * delete data from database
     */
    public int delete(bipObject[] bipo) {

        dbSQLResult[] r;
        boolean b = true;

        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }

        if(m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbStartTransaction();
            if(m_dba_rc != DB_OK && m_dba_rc != DB_TRANSACTION_OPEN) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        for (int i = 0; i < bipo.length; i ++) {

            String[] sql;
            String[][][] val; // the parameters of each statement
            if ( bipo[i].o_base != null) { //delete all data related with the base object(base & type & certificate & skill)

                sql = new String[4];
                sql[0] = "delete from bip             where bip_id = ?";
                sql[1] = "delete from bip_type        where bip_id = ?";
                sql[2] = "delete from bip_certificate where bip_id = ?";
                sql[3] = "delete from bip_skill       where bip_id = ?";
                val = new String[4][][];
                Arrays.fill(val, params(Arrays.asList(bipo[i].o_base.bip_id)));
            }else { // delete parts

                int count = 0;
                if (bipo[i].o_type != null) count ++;
                if (bipo[i].o_certificate != null) count +=  bipo[i].o_certificate.length;
                if (bipo[i].o_skill != null) count +=  bipo[i].o_skill.length;
                if (count == 0) {

                    if(m_mgr.getTransactionMode() != 0) {
                    
                        m_rc = 100;
                        m_msg = "members of object are all null";
                        return m_rc;
                    }
                    m_dba_rc = m_dba.dbRollback();
                    if(m_dba_rc != 0){

                        m_rc = 200;
                        m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    m_rc = 100;
                    m_msg = "members of object are all null, rolled back";
                    return m_rc;
                }

                sql = new String[count];
                val = new String[count][][];
                int index = 0;
                if (bipo[i].o_type != null) {

                    sql[index] = "delete from bip_type where bip_id = ?";
                    val[index] = params(Arrays.asList(bipo[i].o_type.bip_id));
                    index ++;
                }
                if (bipo[i].o_certificate != null) {

                    for (int j = 0; j < bipo[i].o_certificate.length; j++) {

                        // a certificate is keyed by bip_id, bip_c_type and bip_c_number
                        sql[index] = "delete from bip_certificate where bip_id = ? and bip_c_type = ? and bip_c_number = ?";
                        val[index] = params(Arrays.asList(bipo[i].o_certificate[j].bip_id,
                            bipo[i].o_certificate[j].bip_c_type, bipo[i].o_certificate[j].bip_c_number));
                        index ++;
                    }
                }
                if (bipo[i].o_skill != null) {

                    for (int j = 0; j < bipo[i].o_skill.length; j++) {

                        // a skill is keyed by bip_id, bip_s_type and bip_s_subtype
                        sql[index] = "delete from bip_skill where bip_id = ? and bip_s_type = ? and bip_s_subtype = ?";
                        val[index] = params(Arrays.asList(bipo[i].o_skill[j].bip_id,
                            bipo[i].o_skill[j].bip_s_type, bipo[i].o_skill[j].bip_s_subtype));
                        index ++;
                    }
                }
            }
            
            // delete record one by one
            r = m_dba.dbpSQLExecuteUpdate(sql, val); //execute the strings array.
            for (int j = 0; j < r.length; j++) b = b && (r[j].getReturnCode()==0);
            if ( !b ) {
                if(m_mgr.getTransactionMode() != 0) {

                    m_rc = 200;
                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                    return m_rc;
                }
                m_dba_rc = m_dba.dbRollback();
                if(m_dba_rc != 0){

                    m_rc = 200;
                    m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                        append(m_dba_rc).toString();
                    return m_rc;
                }
                m_rc = 200;
                m_msg = "dba call failed and rolled back";
                return m_rc;
            }
        }
        if(m_mgr.getTransactionMode() == 0)    {

            m_dba_rc = m_dba.dbCommit();
            if(m_dba_rc != 0) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed and commit failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        return 0;
    }

    /**
     * delete data from database.
     * @remarks some method of this class may be better optimized
     *          by union all operations.
     */
    public int delete(bipObject bipo){

    	bipObject[] x = new bipObject[1];
    	x[0] = bipo;
    	return delete(x);
    }
    /**
     * update old data in database with new data
     */
    public int update(bipObject[] oldbip, bipObject[] newbip) {

    	// check parameters
        if (oldbip == null || newbip == null) {

        	m_rc = 100;
            m_msg = "method call refused, parameter 'oldbip' and 'newbip' cannot be null!";
            return m_rc;
        }
        if (oldbip.length != newbip.length) {

        	m_rc = 100;
            m_msg = "method call refused, parameter 'oldbip' and 'newbip' is not the same size!";
            return m_rc;
        }
        for (int i = 0; i < oldbip.length; i++) {
        	
        	if ( oldbip[i].o_base == null ) {

        		m_rc = 100;
                m_msg = new StringBuffer("method call refused, base info in oldbip[").
                    append(i).append("] is null!").toString();
                return m_rc;
        	}
        	if ( newbip[i].o_base != null && !oldbip[i].o_base.bip_id.equals(newbip[i].o_base.bip_id) ) {
        		
        		m_rc = 100;
                m_msg = new StringBuffer("method call refused, primary key of base info in oldbip[").
                    append(i).append("] is not the same with that of newbip!").toString();
                return m_rc;
        	}
        }

        // check whether the user is registered
        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }

        // loop variable
        dbSQLResult r;
        int records = 0;
        for (int i = 0; i < oldbip.length; i ++) {

            oldbip[i].objToStr();
            newbip[i].objToStr();

            // update bip
            if (newbip[i].o_base != null) {

            	sqlObject so;

                so = formUpdateSQL_Base(oldbip[i].str_base, newbip[i].str_base);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                if (so.sql != null) { //there is some sql statement to execute

                	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }                    	
                    records ++;
                }
            }
            // update type
            if (newbip[i].o_type != null && oldbip[i].o_type != null) { //there are type objects

            	sqlObject so;

                so = formUpdateSQL_Type(oldbip[i].str_type, newbip[i].str_type);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                if (so.sql != null) { //there is at least one command to execute

                	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }                    	
                    records ++;
                }
            }else if (newbip[i].o_type != null && oldbip[i].o_type == null)  { //need to insert type object

            	sqlObject so;

            	so = formInsertSQL_Type(newbip[i].str_type);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
            	m_dba_rc = r.getReturnCode();
                if (m_dba_rc != 0) {

                	m_rc = 200;
                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                    return m_rc;
                }
                records ++;
            }
            // update certificate
            if (newbip[i].o_certificate != null && oldbip[i].o_certificate != null) { //there are certificate objects

                for (int j = 0; j < newbip[i].o_certificate.length; j++) { //for each new certificate

                	boolean find = false; //use to mark whether the certificate exists in old array
                	int k = 0;
                	for (k =0; k < oldbip[i].o_certificate.length; k++) {

                		if ( oldbip[i].o_certificate[k].bip_id.equals(newbip[i].o_certificate[j].bip_id) &&
                			 oldbip[i].o_certificate[k].bip_c_type.equals(newbip[i].o_certificate[j].bip_c_type) &&
                			 oldbip[i].o_certificate[k].bip_c_number.equals(newbip[i].o_certificate[j].bip_c_number) ) {

                			find = true;
                        	sqlObject so;

                        	so = formUpdateSQL_Certificate(oldbip[i].str_certificate[k], newbip[i].str_certificate[j]);
                            if (so.err) {

                            	m_rc = 100;
                            	m_msg = so.msg;
                            	return m_rc;
                            }
                            if (so.sql != null) { //there is at least one command to execute

                            	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                            	m_dba_rc = r.getReturnCode();
                                if (m_dba_rc != 0) {

                                	m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }                    	
                                records ++;
                            }

                            break; //stop searching the old certificates
                		}
                	}
                	if ( !find ) { //the certificate is not equal to any old certificates

                        // insert new certificate into table
                    	sqlObject so;

                    	so = formInsertSQL_Certificate(newbip[i].str_certificate[j]);
                        if (so.err) {

                        	m_rc = 100;
                        	m_msg = so.msg;
                        	return m_rc;
                        }
                        r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                    	m_dba_rc = r.getReturnCode();
                        if (m_dba_rc != 0) {

                        	m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        records ++;
                    }
                }
            }else if (newbip[i].o_certificate != null && oldbip[i].o_certificate == null)  { //no old certificates, insert all new ones
            	
                for (int j = 0; j < newbip[i].o_certificate.length; j++) { //for each new certificate

                    // insert new certificate into table
                	sqlObject so;

                	so = formInsertSQL_Certificate(newbip[i].str_certificate[j]);
                    if (so.err) {

                    	m_rc = 100;
                    	m_msg = so.msg;
                    	return m_rc;
                    }
                    r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
            // update skill
            if (newbip[i].o_skill != null && oldbip[i].o_skill != null) { //there are skill objects

                for (int j = 0; j < newbip[i].o_skill.length; j++) { //for each new skill

                	boolean find = false; //use to mark whether the skill exists in old array
                	int k = 0;
                	for (k =0; k < oldbip[i].o_skill.length; k++) {

                		if ( oldbip[i].o_skill[k].bip_id.equals(newbip[i].o_skill[j].bip_id) &&
                			 oldbip[i].o_skill[k].bip_s_type.equals(newbip[i].o_skill[j].bip_s_type) &&
                			 oldbip[i].o_skill[k].bip_s_subtype.equals(newbip[i].o_skill[j].bip_s_subtype) ) {

                			find = true;
                        	sqlObject so;

                        	so = formUpdateSQL_Skill(oldbip[i].str_skill[k], newbip[i].str_skill[j]);
                            if (so.err) {

                            	m_rc = 100;
                            	m_msg = so.msg;
                            	return m_rc;
                            }
                            if (so.sql != null) { //there is at least one command to execute

                            	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                            	m_dba_rc = r.getReturnCode();
                                if (m_dba_rc != 0) {

                                	m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }                    	
                                records ++;
                            }

                            break; //stop searching the old skills
                		}
                	}
                	if ( !find ) { //the skill is not equal to any old skills

                        // insert new skill into table
                    	sqlObject so;

                    	so = formInsertSQL_Skill(newbip[i].str_skill[j]);
                        if (so.err) {

                        	m_rc = 100;
                        	m_msg = so.msg;
                        	return m_rc;
                        }
                        r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                    	m_dba_rc = r.getReturnCode();
                        if (m_dba_rc != 0) {

                        	m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        records ++;
                    }
                }
            }else if (newbip[i].o_skill != null && oldbip[i].o_skill == null) { //no old skills, insert all new ones

                for (int j = 0; j < newbip[i].o_skill.length; j++) { //for each new skill

                    // insert new skill into table
                	sqlObject so;

                	so = formInsertSQL_Skill(newbip[i].str_skill[j]);
                    if (so.err) {

                    	m_rc = 100;
                    	m_msg = so.msg;
                    	return m_rc;
                    }
                    r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";

        // audit the update in a background thread
        bipAuditThreadUpdate bat;
        bat = new bipAuditThreadUpdate(m_mgr, oldbip, newbip);
        bat.start();
        return m_rc;
    }
    /**
     * update old data in database with new data
     *
     * @ old_bip_object, i.e. old data
     * @ new_bip_object, i.e. new data
     */
    public int update(bipObject oldbip, bipObject newbip) {

    	bipObject[] o = new bipObject[1];
        bipObject[] n = new bipObject[1];
        o[0] = oldbip;
        n[0] = newbip;
        return this.update(o, n);
    }
    /**
     * form up a update sql statement based on old_base and new_base
     */
    private sqlObject formUpdateSQL_Base(String[] old_base, String[] new_base) {

    	sqlObject so = new sqlObject();
    	int fu = 0;
        String sql = "update bip set ";
        List<String> val = new ArrayList<String>();
        for (int j = 0; j < 78; j++ ){

           //if both are not null
           if (old_base[j] != null && new_base[j] != null) {

               //judge value is modified
               if ( !old_base[j].equals(new_base[j]) ) {

                   //judge data is int type
                   if ( bipBase.isIntColumn(j) ) {

                       sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j]).
                           append("=").append(new_base[j]).append(",").toString();
                   }else {

                       sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j]).
                           append("=").append(param(val, new_base[j])).append(",").toString();
                   }
                   fu ++;
               }
           }else if(old_base[j] == null && new_base[j] != null) {

               //judge data is int type
               if ( bipBase.isIntColumn(j) ) {

                   sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j]).
                       append("=").append(new_base[j]).append(",").toString();
               }else {

                   sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j]).
                       append("=").append(param(val, new_base[j])).append(",").toString();
               }
               fu ++;
           }else if(old_base[j] != null && new_base[j] == null) { //the value is cleared

               sql = new StringBuffer(sql).append(FIELDS_BIP_BASE[j]).append("=null,").toString();
               fu ++;
           }
        }//end for
        if (fu > 0) {

            sql = sql.substring(0, sql.length()-1);
            sql = new StringBuffer(sql).append(" where bip_id=").
                   append(param(val, old_base[0])).toString();
            so.sql = sql;
            so.val = params(val);
            System.out.println(sql);
        }
        return so;
    }
    /**
     * form up a update sql statement based on old_type and new_type
     */
    private sqlObject formUpdateSQL_Type(String[] old_type, String[] new_type) {

    	sqlObject so = new sqlObject();
    	int fu = 0;
        String sql = "update bip_type set ";
        List<String> val = new ArrayList<String>();
        for (int j = 0; j < 13; j++ ){

            //if both are not null
            if (old_type[j] != null && new_type[j] != null) {

                //judge value is modified
                if ( !old_type[j].equals(new_type[j]) ) {

                    //judge data is int type
                    if ( bipType.isIntColumn(j) ) {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j]).
                            append("=").append(new_type[j]).append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j]).
                            append("=").append(param(val, new_type[j])).append(",").toString();
                    }
                    fu ++;
                }
            }else if(old_type[j] == null && new_type[j] != null) {

                //judge data is int type
                if ( bipType.isIntColumn(j) ) {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j]).
                        append("=").append(new_type[j]).append(",").toString();
                }else {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j]).
                        append("=").append(param(val, new_type[j])).append(",").toString();
                }
                fu ++;
            }else if(old_type[j] != null && new_type[j] == null) { //the value is cleared

                sql = new StringBuffer(sql).append(FIELDS_BIP_TYPE[j]).append("=null,").toString();
                fu ++;
            }
        }//end for
        if (fu > 0) {

            sql = sql.substring(0, sql.length()-1);
            sql = new StringBuffer(sql).append(" where bip_id=").
                   append(param(val, old_type[0])).toString();
            so.sql = sql;
            so.val = params(val);
        }
        return so;
    }
    /**
     * form up a update sql statement based on old_certificate and new_certificate
     */
    private sqlObject formUpdateSQL_Certificate(String[] old_certificate, String[] new_certificate) {

    	sqlObject so = new sqlObject();
        int fu = 0;
        String sql = "update bip_certificate set ";
        List<String> val = new ArrayList<String>();
        for (int k = 0; k < 15; k ++ ){

            //if both are not null
            if (old_certificate[k] != null && new_certificate[k] != null) {

                //judge value is modified
                if ( !old_certificate[k].equals(new_certificate[k]) ) {

                    //judge data is int type
                    if ( bipCertificate.isIntColumn(k) ) {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k]).
                            append("=").append(new_certificate[k]).append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k]).
                            append("=").append(param(val, new_certificate[k])).append(",").toString();
                    }
                    fu ++;
                }
            }else if(old_certificate[k] == null && new_certificate[k] != null) {

                //judge data is int type
                if ( bipCertificate.isIntColumn(k) ) {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k]).
                        append("=").append(new_certificate[k]).append(",").toString();
                }else {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k]).
                        append("=").append(param(val, new_certificate[k])).append(",").toString();
                }
                fu ++;
            }else if(old_certificate[k] != null && new_certificate[k] == null) { //the value is cleared

                sql = new StringBuffer(sql).append(FIELDS_BIP_CERTIFICATE[k]).append("=null,").toString();
                fu ++;
            }
        }//end for

        if (fu > 0) {

            sql = sql.substring(0, sql.length()-1);
            sql = new StringBuffer(sql).append(" where bip_id=").
                   append(param(val, old_certificate[0])).append(" and ").
                   append(" bip_c_type=").append(param(val, old_certificate[2])).append(" and ").
                   append(" bip_c_number=").append(param(val, old_certificate[3])).toString();
            so.sql = sql;
            so.val = params(val);
        }
        return so;
    }
    /**
     * form up a update sql statement based on old_skill and new_skill
     */
    private sqlObject formUpdateSQL_Skill(String[] old_skill, String[] new_skill) {

    	sqlObject so = new sqlObject();
        int fu = 0;
        String sql = "update bip_skill set ";
        List<String> val = new ArrayList<String>();
        for (int k = 0; k < 14; k++ ){

            //if both are not null
            if (old_skill[k] != null && new_skill[k] != null) {

                //judge value is modified
                if ( !old_skill[k].equals(new_skill[k]) ) {

                    //judge data is int type
                    if ( bipSkill.isIntColumn(k) ) {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k]).
                            append("=").append(new_skill[k]).append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k]).
                            append("=").append(param(val, new_skill[k])).append(",").toString();
                    }
                    fu ++;
                }
            }else if(old_skill[k] == null && new_skill[k] != null) {

                //judge data is int type
                if ( bipSkill.isIntColumn(k) ) {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k]).
                        append("=").append(new_skill[k]).append(",").toString();
                }else {

                    sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k]).
                        append("=").append(param(val, new_skill[k])).append(",").toString();
                }
                fu ++;
            }else if(old_skill[k] != null && new_skill[k] == null) { //the value is cleared

                sql = new StringBuffer(sql).append(FIELDS_BIP_SKILL[k]).append("=null,").toString();
                fu ++;
            }
        }//end for

        if (fu > 0) {

            sql = sql.substring(0, sql.length()-1);
            sql = new StringBuffer(sql).append(" where bip_id=").
                   append(param(val, old_skill[0])).append(" and ").
                   append(" bip_s_type=").append(param(val, old_skill[2])).append(" and ").
                   append(" bip_s_subtype=").append(param(val, old_skill[3])).toString();
            so.sql = sql;
            so.val = params(val);
        }
        return so;
    }
    /**
     *
     * form a insert sql for type data
     */
    private sqlObject formInsertSQL_Type(String[] str_type) {

    	sqlObject so = new sqlObject();
        String sql = "insert into bip_type values(";
        List<String> val = new ArrayList<String>();

        // full the dynamic sql
        for (int j = 0; j < 13; j++) {

            // check whether isIntColumn, when elements is not the last
            if (j != 12) {

                // if str_type[j] is not null
                if ( (str_type[j]) != null)  {

                    if ( bipType.isIntColumn(j) ) {

                        sql = new StringBuffer(sql).append(str_type[j])
                            .append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(param(val, str_type[j]))
                            .append(",").toString();
                    }
                }else sql = new StringBuffer(sql).append("null,").toString(); //null value
            }else if (str_type[j] != null) { // column is the last one

                if ( bipType.isIntColumn(j) )
                    sql = new StringBuffer(sql).append(str_type[j]).append(")").toString();
                else sql = new StringBuffer(sql).append(param(val, str_type[j])).append(")").toString();
            }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        }
        so.sql = sql;
        so.val = params(val);
        return so;
    }
    /**
     *
     * form a insert sql for certificate data
     */
    private sqlObject formInsertSQL_Certificate(String[] str_certificate) {

    	sqlObject so = new sqlObject();
        String sql = "insert into bip_certificate values(";
        List<String> val = new ArrayList<String>();

        // full the dynamic sql
        for (int k = 0; k < 15; k++) {

            // check whether isIntColumn, when elements is not the last
            if (k != 14) {

                // if str_certificate[k].tostring() is not null
                if ( (str_certificate[k]) != null)  {

                    if ( bipCertificate.isIntColumn(k) ) {

                        sql = new StringBuffer(sql).append(str_certificate[k])
                            .append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(param(val, str_certificate[k]))
                            .append(",").toString();
                    }
                }else sql = new StringBuffer(sql).append("null,").toString(); //null value
            }else if (str_certificate[k] != null) { // column is the last one

                if ( bipCertificate.isIntColumn(k) )
                    sql = new StringBuffer(sql).append(str_certificate[k]).append(")").toString();
                else sql = new StringBuffer(sql).append(param(val, str_certificate[k])).append(")").toString();
            }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        }
        so.sql = sql;
        so.val = params(val);
        return so;
    }
    /**
     *
     * form a insert sql for skill data
     */
    private sqlObject formInsertSQL_Skill(String[] str_skill) {

    	sqlObject so = new sqlObject();
        String sql = "insert into bip_skill values(";
        List<String> val = new ArrayList<String>();

        // full the dynamic sql
        for (int k = 0; k < 14; k++) {

            // check whether isIntColumn, when elements is not the last
            if (k != 13) {

                // if str_skill[k] is not null
                if ( (str_skill[k]) != null)  {

                    if ( bipSkill.isIntColumn(k) ) {

                        sql = new StringBuffer(sql).append(str_skill[k])
                            .append(",").toString();
                    }else {

                        sql = new StringBuffer(sql).append(param(val, str_skill[k]))
                            .append(",").toString();
                    }
                }else sql = new StringBuffer(sql).append("null,").toString(); //null value
            }else if (str_skill[k] != null) { // column is the last one

                if ( bipSkill.isIntColumn(k) )
                    sql = new StringBuffer(sql).append(str_skill[k]).append(")").toString();
                else sql = new StringBuffer(sql).append(param(val, str_skill[k])).append(")").toString();
            }else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        }
        so.sql = sql;
        so.val = params(val);
        return so;
    }
    private void test_deprecated() {
    }
    /**
     * Adds value to the parameters val of a statement and returns the "?" that stands for it.
     */
    private static String param(List<String> val, String value) {

    	val.add(value);
    	return "?";
    }
    /**
     * The values as the parameters of a dba statement, each bound as a string.
     */
    private static String[][] params(List<String> values) {

    	String[][] val = new String[values.size()][];
    	for (int i = 0; i < val.length; i++) val[i] = new String[] {"STRING", values.get(i)};
    	return val;
    }
    /**
     * Internal class used to store format result from a base info or certificate
     * info or skill info.
     */
    private class sqlObject {

    	String sql = null;
    	String[][] val = null; // the parameters of sql
    	boolean err = false;
    	String msg = "object built";
    	sqlObject(){}
    }
    /**
	 * 
	 * Deal with blob
	 * 
	 * @param tn            table name
	 * @param cn            blob column name
     * @param keys[][]      key for location the record, for example: 
     *                      select * from test where c1=2 and c2='abc';
     *                      keys[]: { {"c1", "2"}, { "c2", "'abc'" } }
     * 
	 * @param fis           Input Stream, i.e. set data into blob column.
	 * @return              0 if everything is fine, or not.
	 */
    public int bipBlobUpdate(String tn, String cn, String[][] keys, FileInputStream fis){
    	return this.m_dba.sqlBlobUpdate(tn, cn, keys, fis);
    }
    /**
	 * 
	 * Deal with blob
	 * 
	 * @param tn            table name
	 * @param cn            blob column name
	 * @param keys          key for location the record, for example: 
     *                      select * from test where c1=2 and c2='abc';
     *                      keys[]: { {"c1", "2"}, { "c2", "'abc'" } }
	 * @param file          input file name.
	 * @return              0 if everything is fine, or not. 
	 */
	public int bipBlobUpdate(String tn, String cn, String[][] keys, String file){
		return this.m_dba.sqlBlobUpdate(tn, cn, keys, file);
	}
	/**
	 * 
	 * Deal with blob
	 * 
	 * @param tn            table name
	 * @param cn            blob column name
     * @param keys[][]      key for location the record, for example: 
     *                      select * from test where c1=2 and c2='abc';
     *                      keys[]: { {"c1", "2"}, { "c2", "'abc'" } }
     * 
	 * @param os            Output Stream, i.e. data get from blob column is wrote into it.
	 * @return              0 if everything is fine, or not.
	 */
    public int bipBlobSelect(String tn, String cn, String[][] keys, OutputStream os){
    	return this.m_dba.sqlBlobSelect(tn, cn, keys, os);
    }
    /**
	 * 
	 * Deal with blob
	 * 
	 * @param tn            table name
	 * @param cn            blob column name
	 * @param keys          key for location the record, for example: 
     *                      select * from test where c1=2 and c2='abc';
     *                      keys[]: { {"c1", "2"}, { "c2", "'abc'" } }
	 * @param file          output file name, and data get from blob column is
	 *                      wrote into this output file.
	 * @return              0 if everything is fine, or not.
	 */
	public int bipBlobSelect(String tn, String cn, String[][] keys, String file){
    	return this.m_dba.sqlBlobSelect(tn, cn, keys, file);
	}
	/**
	 * 
	 * Deal with text(clob)
	 * 
	 * @param tn            table name
	 * @param cn            text(clob) column name
     * @param keys[][]      key for location the record, for example: 
     *                      select * from test where c1=2 and c2='abc';
     *                      keys[]: { {"c1", "2"}, { "c2", "'abc'" } }
	 * @param text          text to set into the text(clob) column.
	 * @return              0 if everything is fine, or not.
	 */
	public int bipTextUpdate(String tn, String cn, String[][] keys, String text){
		return this.m_dba.sqlTextUpdate(tn, cn, keys, text);
	}


    /**
     * add data into database
     */
    public int insert(bipObject[] bipo){

        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }
        if(m_mgr.getTransactionMode() == 0) {

            m_dba_rc = m_dba.dbStartTransaction();
            if(m_dba_rc != DB_OK && m_dba_rc != DB_TRANSACTION_OPEN) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                return m_rc;
            }
        }
        // loop variable
        int records = 0;
        try{

        	Connection conn = m_dba.getConnection();

        	PreparedStatement pstmt;
        	String sql;

        	for (int i = 0; i < bipo.length; i++) {

        		bipo[i].objToStr(); // every turn must be transfered

        		if (bipo[i].str_base != null) {

        			sql = "insert into bip values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        			pstmt = conn.prepareStatement(sql);
        			for(int j = 0; j < 78; j++) {

        				if (bipo[i].str_base[j] == null) {

        					pstmt.setNull(j+1, bipBase.SQL_TYPE[j]);
        				}else{

        					if (bipBase.SQL_TYPE[j] == Types.INTEGER) pstmt.setInt(j+1, Integer.parseInt(bipo[i].str_base[j])); //integer
        					else if (bipBase.SQL_TYPE[j] == Types.LONGVARBINARY) pstmt.setNull(j+1, Types.LONGVARBINARY); //binary
        					else pstmt.setString(j+1, bipo[i].str_base[j]); //others
        				}
        			}
        			pstmt.executeUpdate();
        			pstmt.close();
        			records ++;
        		}

        		if (bipo[i].str_type != null) {

        			sql = "insert into bip_type values(";
        			List<String> val = new ArrayList<String>();
        			// full the dynamic sql
        			for (int j = 0; j < 13; j++) {

        				// check whether isIntColumn, when elements is not the last
        				if (j != 12) {

        					// if bipo[i].str_type[j].tostring() is not null
        					if ( (bipo[i].str_type[j]) != null)  {

        						if ( bipType.isIntColumn(j) ) {

        							sql = new StringBuffer(sql).append(bipo[i].str_type[j])
                            		.append(",").toString();
        						}else {

        							sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j]))
                            		.append(",").toString();
        						}
        					}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        				}else if (bipo[i].str_type[j] != null) { // column is the last one

        					if ( bipType.isIntColumn(j) )
        						sql = new StringBuffer(sql).append(bipo[i].str_type[j]).append(")").toString();
        					else sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j])).append(")").toString();
        				}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        			}

        			// execute dynamic sql
        			dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        			m_dba_rc = r.getReturnCode();
        			if (m_dba_rc != 0) {
        				if(m_mgr.getTransactionMode() != 0) {

        					m_rc = 200;
        					m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
        					return m_rc;
        				}
        				m_dba_rc = m_dba.dbRollback();
        				if(m_dba_rc != 0){

        					m_rc = 200;
        					m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
        					append(m_dba_rc).toString();
        					return m_rc;
        				}
        				m_rc = 200;
        				m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
        				    append(r.getReturnCode()).toString();
        				return m_rc;
        			}
        			records ++;
        		}
        		if (bipo[i].str_certificate != null) {

        			for (int j = 0; j < bipo[i].str_certificate.length; j++) {

        				sql = "insert into bip_certificate values(";
        				List<String> val = new ArrayList<String>();

        				// full the dynamic sql
        				for (int k = 0; k < 15; k++) {

        					// check whether isIntColumn, when elements is not the last
        					if (k != 14) {

        						// if bipo[i].str_certificate[j][k].tostring() is not null
        						if ( (bipo[i].str_certificate[j][k]) != null)  {

        							if ( bipCertificate.isIntColumn(k) ) {

        								sql = new StringBuffer(sql).append(bipo[i].str_certificate[j][k])
                                    .append(",").toString();
        							}else {

        								sql = new StringBuffer(sql).append(param(val, bipo[i].str_certificate[j][k]))
                                    .append(",").toString();
        							}
        						}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        					}else if (bipo[i].str_certificate[j][k] != null) { // column is the last one

        						if ( bipCertificate.isIntColumn(k) ) sql = new StringBuffer(sql).
                        		append(bipo[i].str_certificate[j][k]).append(")").toString();
        						else sql = new StringBuffer(sql).
                        		append(param(val, bipo[i].str_certificate[j][k])).append(")").toString();
        					}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        				}

        				//execute dynamic sql
        				dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        				m_dba_rc = r.getReturnCode();
        				if (m_dba_rc != 0) {
        					if(m_mgr.getTransactionMode() != 0) {

        						m_rc = 200;
        						m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
        						return m_rc;
        					}
        					m_dba_rc = m_dba.dbRollback();
        					if(m_dba_rc != 0){

        						m_rc = 200;
        						m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
        						append(m_dba_rc).toString();
        						return m_rc;
        					}
        					m_rc = 200;
        					m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
        					    append(r.getReturnCode()).toString();
        					return m_rc;
        				}
        				records ++;
        			}
        		}
        		if (bipo[i].str_skill != null) {

        			for (int j = 0; j < bipo[i].str_skill.length; j++) {

        				sql = "insert into bip_skill values(";
        				List<String> val = new ArrayList<String>();

        				// full the dynamic sql
        				for (int k = 0; k < 14; k++) {

        					// check whether isIntColumn, when elements is not the last
        					if (k != 13) {

        						// if bipo[i].str_skill[j][k].tostring() is not null
        						if ( (bipo[i].str_skill[j][k]) != null)  {

        							if ( bipSkill.isIntColumn(k) ) {

        								sql = new StringBuffer(sql).append(bipo[i].str_skill[j][k])
                                    .append(",").toString();
        							}else {

        								sql = new StringBuffer(sql).append(param(val, bipo[i].str_skill[j][k]))
                                    .append(",").toString();
        							}
        						}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        					}else if (bipo[i].str_skill[j][k] != null) { // column is the last one

        						if ( bipSkill.isIntColumn(k) ) sql = new StringBuffer(sql).
                        		append(bipo[i].str_skill[j][k]).append(")").toString();
        						else sql = new StringBuffer(sql).
                        		append(param(val, bipo[i].str_skill[j][k])).append(")").toString();
        					}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        				}

        				//execute dynamic sql
        				dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        				m_dba_rc = r.getReturnCode();
        				if (m_dba_rc != 0) {
        					if(m_mgr.getTransactionMode() != 0) {

        						m_rc = 200;
        						m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
        						return m_rc;
        					}
        					m_dba_rc = m_dba.dbRollback();
        					if(m_dba_rc != 0){

        						m_rc = 200;
        						m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
        						append(m_dba_rc).toString();
        						return m_rc;
        					}
        					m_rc = 200;
        					m_msg = new StringBuffer("dba call failed and rolled back, dba return code: ").
        					    append(r.getReturnCode()).toString();
        					return m_rc;
        				}
        				records ++;
        			}
        		}
        	}
        	if(records > 0 && m_mgr.getTransactionMode() == 0)    {
        		
        		m_dba_rc = m_dba.dbCommit();
        		if(m_dba_rc != 0) {

        			m_rc = 200;
        			m_msg = new StringBuffer("dba call failed and commit failed, dba return code: ").
        			append(m_dba_rc).toString();
        			return m_rc;
        		}
        	}
        }catch (SQLException e) {
        	if(m_mgr.getTransactionMode() != 0) {

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed, dba return code: ").
                    append(m_dba_rc).toString();
                return m_rc;
            }
            m_dba_rc = m_dba.dbRollback();
            if(m_dba_rc != 0){

                m_rc = 200;
                m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ").
                    append(m_dba_rc).toString();
                return m_rc;
            }
            m_rc = 200;
            m_msg = new StringBuffer("dba call failed and rolled back: ").append(e).toString();
            return m_rc;
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";
        
        bipAuditThreadInsert bat = new bipAuditThreadInsert(m_mgr, bipo);
        bat.start();
        return m_rc;
    }
    /**
     * add a data into database
     */
    public int insert(bipObject bipo){

    	bipObject[] x = new bipObject[1];
    	x[0] = bipo;
        return this.insert(x);
    }
    /**
     * Add data into database.
     * Unlike insert(), this method does not manage transactions and
     * returns on the first failed statement.
     * @see insert()
     */
    public int xInsert(bipObject[] bipo){

    	if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }
        // loop variable
        int records = 0;
        try{

        	Connection conn = m_dba.getConnection();

        	PreparedStatement pstmt;
        	String sql;

        	for (int i = 0; i < bipo.length; i++) {

        		bipo[i].objToStr(); // every turn must be transfered

        		if (bipo[i].str_base != null) {

        			sql = "insert into bip values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        			pstmt = conn.prepareStatement(sql);
        			for(int j = 0; j < 78; j++) {

        				if (bipo[i].str_base[j] == null) {

        					pstmt.setNull(j+1, bipBase.SQL_TYPE[j]);
        				}else{

        					if (bipBase.SQL_TYPE[j] == Types.INTEGER) pstmt.setInt(j+1, Integer.parseInt(bipo[i].str_base[j])); //integer
        					else if (bipBase.SQL_TYPE[j] == Types.LONGVARBINARY) pstmt.setNull(j+1, Types.LONGVARBINARY); //binary
        					else pstmt.setString(j+1, bipo[i].str_base[j]); //others
        				}
        			}
        			pstmt.executeUpdate();
        			pstmt.close();
        			records ++;
        		}

        		if (bipo[i].str_type != null) {

        			sql = "insert into bip_type values(";
        			List<String> val = new ArrayList<String>();
        			// full the dynamic sql
        			for (int j = 0; j < 13; j++) {

        				// check whether isIntColumn, when elements is not the last
        				if (j != 12) {

        					// if bipo[i].str_type[j].tostring() is not null
        					if ( (bipo[i].str_type[j]) != null)  {

        						if ( bipType.isIntColumn(j) ) {

        							sql = new StringBuffer(sql).append(bipo[i].str_type[j])
                            		.append(",").toString();
        						}else {

        							sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j]))
                            		.append(",").toString();
        						}
        					}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        				}else if (bipo[i].str_type[j] != null) { // column is the last one

        					if ( bipType.isIntColumn(j) )
        						sql = new StringBuffer(sql).append(bipo[i].str_type[j]).append(")").toString();
        					else sql = new StringBuffer(sql).append(param(val, bipo[i].str_type[j])).append(")").toString();
        				}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        			}

        			// execute dynamic sql
        			dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        			m_dba_rc = r.getReturnCode();
        			if (m_dba_rc != 0) return 200;
        			records ++;
        		}
        		if (bipo[i].str_certificate != null) {

        			for (int j = 0; j < bipo[i].str_certificate.length; j++) {

        				sql = "insert into bip_certificate values(";
        				List<String> val = new ArrayList<String>();

        				// full the dynamic sql
        				for (int k = 0; k < 15; k++) {

        					// check whether isIntColumn, when elements is not the last
        					if (k != 14) {

        						// if bipo[i].str_certificate[j][k].tostring() is not null
        						if ( (bipo[i].str_certificate[j][k]) != null)  {

        							if ( bipCertificate.isIntColumn(k) ) {

        								sql = new StringBuffer(sql).append(bipo[i].str_certificate[j][k])
                                    .append(",").toString();
        							}else {

        								sql = new StringBuffer(sql).append(param(val, bipo[i].str_certificate[j][k]))
                                    .append(",").toString();
        							}
        						}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        					}else if (bipo[i].str_certificate[j][k] != null) { // column is the last one

        						if ( bipCertificate.isIntColumn(k) ) sql = new StringBuffer(sql).
                        		append(bipo[i].str_certificate[j][k]).append(")").toString();
        						else sql = new StringBuffer(sql).
                        		append(param(val, bipo[i].str_certificate[j][k])).append(")").toString();
        					}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        				}

        				//execute dynamic sql
        				dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        				m_dba_rc = r.getReturnCode();
        				if (m_dba_rc != 0) return 200;
        				records ++;
        			}
        		}
        		if (bipo[i].str_skill != null) {

        			for (int j = 0; j < bipo[i].str_skill.length; j++) {

        				sql = "insert into bip_skill values(";
        				List<String> val = new ArrayList<String>();

        				// full the dynamic sql
        				for (int k = 0; k < 14; k++) {

        					// check whether isIntColumn, when elements is not the last
        					if (k != 13) {

        						// if bipo[i].str_skill[j][k].tostring() is not null
        						if ( (bipo[i].str_skill[j][k]) != null)  {

        							if ( bipSkill.isIntColumn(k) ) {

        								sql = new StringBuffer(sql).append(bipo[i].str_skill[j][k])
                                    .append(",").toString();
        							}else {

        								sql = new StringBuffer(sql).append(param(val, bipo[i].str_skill[j][k]))
                                    .append(",").toString();
        							}
        						}else sql = new StringBuffer(sql).append("null,").toString(); //null value
        					}else if (bipo[i].str_skill[j][k] != null) { // column is the last one

        						if ( bipSkill.isIntColumn(k) ) sql = new StringBuffer(sql).
                        		append(bipo[i].str_skill[j][k]).append(")").toString();
        						else sql = new StringBuffer(sql).
                        		append(param(val, bipo[i].str_skill[j][k])).append(")").toString();
        					}else  sql = new StringBuffer(sql).append("null)").toString(); //column is the last one, and value is null
        				}

        				//execute dynamic sql
        				dbSQLResult r = m_dba.dbpSQLExecuteUpdate(sql, params(val));
        				m_dba_rc = r.getReturnCode();
        				if (m_dba_rc != 0) return 200;
        				records ++;
        			}
        		}
        	}

        }catch (SQLException e) {

        	m_rc = 200;
        	m_msg = new StringBuffer("dba call failed, dba return code: ").append(m_dba_rc).toString();
        	return m_rc;
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";
        
        bipAuditThreadInsert bat = new bipAuditThreadInsert(m_mgr, bipo);
        bat.start();
        return m_rc;
    }
    /**
     * insert data into database
     * @see xInsert(bipObject[] bipo)
     */
    public int xInsert(bipObject bipo){
    	
    	bipObject[] x = new bipObject[1];
    	x[0] = bipo;
    	return this.xInsert(x);
    }
    /**
     * update old data in database with new data
     * @see update(bipObject[] oldbip, bipObject[] newbip)
     */
    public int xUpdate(bipObject[] oldbip, bipObject[] newbip) {

    	// check parameters
        if (oldbip == null || newbip == null) {

        	m_rc = 100;
            m_msg = "method call refused, parameter 'oldbip' and 'newbip' cannot be null!";
            return m_rc;
        }
        if (oldbip.length != newbip.length) {

        	m_rc = 100;
            m_msg = "method call refused, parameter 'oldbip' and 'newbip' is not the same size!";
            return m_rc;
        }
        for (int i = 0; i < oldbip.length; i++) {
        	
        	if ( oldbip[i].o_base == null ) {

        		m_rc = 100;
                m_msg = new StringBuffer("method call refused, base info in oldbip[").
                    append(i).append("] is null!").toString();
                return m_rc;
        	}
        	if ( newbip[i].o_base != null && !oldbip[i].o_base.bip_id.equals(newbip[i].o_base.bip_id) ) {
        		
        		m_rc = 100;
                m_msg = new StringBuffer("method call refused, primary key of base info in oldbip[").
                    append(i).append("] is not the same with that of newbip!").toString();
                return m_rc;
        	}
        }

        // check whether the user is registered
        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }

        // loop variable
        dbSQLResult r;
        int records = 0;
        for (int i = 0; i < oldbip.length; i ++) {

            oldbip[i].objToStr();
            newbip[i].objToStr();

            // update bip
            if (newbip[i].o_base != null) {

            	sqlObject so;

                so = formUpdateSQL_Base(oldbip[i].str_base, newbip[i].str_base);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                if (so.sql != null) { //there is some sql statement to execute

                	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }                    	
                    records ++;
                }
            }
            // update type
            if (newbip[i].o_type != null && oldbip[i].o_type != null) { //there are type objects

            	sqlObject so;

                so = formUpdateSQL_Type(oldbip[i].str_type, newbip[i].str_type);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                if (so.sql != null) { //there is at least one command to execute

                	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }                    	
                    records ++;
                }
            }else if (newbip[i].o_type != null && oldbip[i].o_type == null)  { //need to insert type object

            	sqlObject so;

            	so = formInsertSQL_Type(newbip[i].str_type);
                if (so.err) {

                	m_rc = 100;
                	m_msg = so.msg;
                	return m_rc;
                }
                r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
            	m_dba_rc = r.getReturnCode();
                if (m_dba_rc != 0) {

                	m_rc = 200;
                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                        append(m_dba_rc).toString();
                    return m_rc;
                }
                records ++;
            }
            // update certificate
            if (newbip[i].o_certificate != null && oldbip[i].o_certificate != null) { //there are certificate objects

                for (int j = 0; j < newbip[i].o_certificate.length; j++) { //for each new certificate

                	boolean find = false; //use to mark whether the certificate exists in old array
                	int k = 0;
                	for (k =0; k < oldbip[i].o_certificate.length; k++) {

                		if ( oldbip[i].o_certificate[k].bip_id.equals(newbip[i].o_certificate[j].bip_id) &&
                			 oldbip[i].o_certificate[k].bip_c_type.equals(newbip[i].o_certificate[j].bip_c_type) &&
                			 oldbip[i].o_certificate[k].bip_c_number.equals(newbip[i].o_certificate[j].bip_c_number) ) {

                			find = true;
                        	sqlObject so;

                        	so = formUpdateSQL_Certificate(oldbip[i].str_certificate[k], newbip[i].str_certificate[j]);
                            if (so.err) {

                            	m_rc = 100;
                            	m_msg = so.msg;
                            	return m_rc;
                            }
                            if (so.sql != null) { //there is at least one command to execute

                            	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                            	m_dba_rc = r.getReturnCode();
                                if (m_dba_rc != 0) {

                                	m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }                    	
                                records ++;
                            }

                            break; //stop searching the old certificates
                		}
                	}
                	if ( !find ) { //the certificate is not equal to any old certificates

                        // insert new certificate into table
                    	sqlObject so;

                    	so = formInsertSQL_Certificate(newbip[i].str_certificate[j]);
                        if (so.err) {

                        	m_rc = 100;
                        	m_msg = so.msg;
                        	return m_rc;
                        }
                        r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                    	m_dba_rc = r.getReturnCode();
                        if (m_dba_rc != 0) {

                        	m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        records ++;
                    }
                }
            }else if (newbip[i].o_certificate != null && oldbip[i].o_certificate == null)  { //no old certificates, insert all new ones
            	
                for (int j = 0; j < newbip[i].o_certificate.length; j++) { //for each new certificate

                    // insert new certificate into table
                	sqlObject so;

                	so = formInsertSQL_Certificate(newbip[i].str_certificate[j]);
                    if (so.err) {

                    	m_rc = 100;
                    	m_msg = so.msg;
                    	return m_rc;
                    }
                    r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
            // update skill
            if (newbip[i].o_skill != null && oldbip[i].o_skill != null) { //there are skill objects

                for (int j = 0; j < newbip[i].o_skill.length; j++) { //for each new skill

                	boolean find = false; //use to mark whether the skill exists in old array
                	int k = 0;
                	for (k =0; k < oldbip[i].o_skill.length; k++) {

                		if ( oldbip[i].o_skill[k].bip_id.equals(newbip[i].o_skill[j].bip_id) &&
                			 oldbip[i].o_skill[k].bip_s_type.equals(newbip[i].o_skill[j].bip_s_type) &&
                			 oldbip[i].o_skill[k].bip_s_subtype.equals(newbip[i].o_skill[j].bip_s_subtype) ) {

                			find = true;
                        	sqlObject so;

                        	so = formUpdateSQL_Skill(oldbip[i].str_skill[k], newbip[i].str_skill[j]);
                            if (so.err) {

                            	m_rc = 100;
                            	m_msg = so.msg;
                            	return m_rc;
                            }
                            if (so.sql != null) { //there is at least one command to execute

                            	r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                            	m_dba_rc = r.getReturnCode();
                                if (m_dba_rc != 0) {

                                	m_rc = 200;
                                    m_msg = new StringBuffer("dba call failed, dba return code: ").
                                        append(m_dba_rc).toString();
                                    return m_rc;
                                }                    	
                                records ++;
                            }

                            break; //stop searching the old skills
                		}
                	}
                	if ( !find ) { //the skill is not equal to any old skills

                        // insert new skill into table
                    	sqlObject so;

                    	so = formInsertSQL_Skill(newbip[i].str_skill[j]);
                        if (so.err) {

                        	m_rc = 100;
                        	m_msg = so.msg;
                        	return m_rc;
                        }
                        r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                    	m_dba_rc = r.getReturnCode();
                        if (m_dba_rc != 0) {

                        	m_rc = 200;
                            m_msg = new StringBuffer("dba call failed, dba return code: ").
                                append(m_dba_rc).toString();
                            return m_rc;
                        }
                        records ++;
                    }
                }
            }else if (newbip[i].o_skill != null && oldbip[i].o_skill == null) { //no old skills, insert all new ones

                for (int j = 0; j < newbip[i].o_skill.length; j++) { //for each new skill

                    // insert new skill into table
                	sqlObject so;

                	so = formInsertSQL_Skill(newbip[i].str_skill[j]);
                    if (so.err) {

                    	m_rc = 100;
                    	m_msg = so.msg;
                    	return m_rc;
                    }
                    r = m_dba.dbpSQLExecuteUpdate(so.sql, so.val);
                	m_dba_rc = r.getReturnCode();
                    if (m_dba_rc != 0) {

                    	m_rc = 200;
                        m_msg = new StringBuffer("dba call failed, dba return code: ").
                            append(m_dba_rc).toString();
                        return m_rc;
                    }
                    records ++;
                }
            }
        }
        m_rc = 0;
        m_msg = "operation performed successfully...";

        // audit the update in a background thread
        bipAuditThreadUpdate bat;
        bat = new bipAuditThreadUpdate(m_mgr, oldbip, newbip);
        bat.start();
        return m_rc;
    }
    /**
     * update old data in database with new data
     * @see xUpdate(bipObject[] oldbip, bipObject[] newbip) 
     */
    public int xUpdate(bipObject oldbip, bipObject newbip) {

    	bipObject[] o = new bipObject[1];
        bipObject[] n = new bipObject[1];
        o[0] = oldbip;
        n[0] = newbip;
        return this.xUpdate(o, n);
    }
    /**
     * delete data from database
     */
    public int xDelete(bipObject[] bipo) {

        dbSQLResult[] r;
        boolean b = true;

        if( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return m_rc;
        }

        for (int i = 0; i < bipo.length; i ++) {

            String[] sql;
            String[][][] val; // the parameters of each statement
            if ( bipo[i].o_base != null) { //delete all data related with the base object(base & type & certificate & skill)

                sql = new String[4];
                sql[0] = "delete from bip             where bip_id = ?";
                sql[1] = "delete from bip_type        where bip_id = ?";
                sql[2] = "delete from bip_certificate where bip_id = ?";
                sql[3] = "delete from bip_skill       where bip_id = ?";
                val = new String[4][][];
                Arrays.fill(val, params(Arrays.asList(bipo[i].o_base.bip_id)));
            }else { // delete parts

                int count = 0;
                if (bipo[i].o_type != null) count ++;
                if (bipo[i].o_certificate != null) count +=  bipo[i].o_certificate.length;
                if (bipo[i].o_skill != null) count +=  bipo[i].o_skill.length;
                if (count == 0) {

                	return 200;
                }

                sql = new String[count];
                val = new String[count][][];
                int index = 0;
                if (bipo[i].o_type != null) {

                    sql[index] = "delete from bip_type where bip_id = ?";
                    val[index] = params(Arrays.asList(bipo[i].o_type.bip_id));
                    index ++;
                }
                if (bipo[i].o_certificate != null) {

                    for (int j = 0; j < bipo[i].o_certificate.length; j++) {

                        // a certificate is keyed by bip_id, bip_c_type and bip_c_number
                        sql[index] = "delete from bip_certificate where bip_id = ? and bip_c_type = ? and bip_c_number = ?";
                        val[index] = params(Arrays.asList(bipo[i].o_certificate[j].bip_id,
                            bipo[i].o_certificate[j].bip_c_type, bipo[i].o_certificate[j].bip_c_number));
                        index ++;
                    }
                }
                if (bipo[i].o_skill != null) {

                    for (int j = 0; j < bipo[i].o_skill.length; j++) {

                        // a skill is keyed by bip_id, bip_s_type and bip_s_subtype
                        sql[index] = "delete from bip_skill where bip_id = ? and bip_s_type = ? and bip_s_subtype = ?";
                        val[index] = params(Arrays.asList(bipo[i].o_skill[j].bip_id,
                            bipo[i].o_skill[j].bip_s_type, bipo[i].o_skill[j].bip_s_subtype));
                        index ++;
                    }
                }
            }
            
            // delete record one by one
            r = m_dba.dbpSQLExecuteUpdate(sql, val); //execute the strings array.
            for (int j = 0; j < r.length; j++) b = b && (r[j].getReturnCode()==0);
            if ( b == false) {

                return 200;
            }
        }
        return 0;
    }

    /**
     * delete data from database.
     */
    public int xDelete(bipObject bipo){

    	bipObject[] x = new bipObject[1];
    	x[0] = bipo;
    	return this.xDelete(x);
    }
    /**
     * xQueryBy[oneField]
     */
    private bipObject[] xQueryByOneField(String f_name, String f_value) {

    	int max_rows = m_mgr.getMaxRows();
        String sql1;
        String sql2 = "select * from bip_type where bip_id = ?";
        String sql3 = "select * from bip_certificate where bip_id = ?";
        String sql4 = "select * from bip_skill where bip_id = ?";  
        List<String> val = new ArrayList<String>();

        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
        
        if (f_name == null) sql1 = "select * from bip";
        else {
            
            sql1 = new StringBuffer("select * from bip where ").append(f_name)
                .append("= ").append(param(val, f_value)).toString();
        }
        dbSQLResult r1 = m_dba.dbpSQLQuerySmallData(sql1, params(val));
        if (r1 == null) {
            
            m_rc = 0;
            m_msg = "no result returned...";
            return null;
        }else if (r1.getRows() == 0) {

            m_rc = -2;
            m_msg = "no result returned...";
            return null;
        }

        // limit the number of rows for field queries
        int rows;
        if (f_name == null) rows = r1.getRows(); //select all data
        else if (max_rows != 0) //select by field and max_rows != 0
            rows = (r1.getRows() > max_rows) ? max_rows : r1.getRows();
        else rows = r1.getRows(); //select by field, & max_rows = 0;
        bipObject[] bipo = new bipObject[rows];

        // set base & type & certificate & skill
        int i;
        for (i = 0; i < rows; i++) {

            bipo[i] = new bipObject();
            bipo[i].str_base = r1.getData()[i];

            // select type(s) from bip_type
            dbSQLResult r2 = m_dba.dbpSQLQuerySmallData(sql2, params(Arrays.asList(r1.getData()[i][0])));
            if (r2.getRows() != 0) bipo[i].str_type = r2.getData()[0];

            // select certificate(s) from bip_certificate
            dbSQLResult r3 = m_dba.dbpSQLQuerySmallData(sql3, params(Arrays.asList(r1.getData()[i][0])));
            if (r3.getRows() != 0) bipo[i].str_certificate = r3.getData();
            
            // select skill(s) from bip_skill
            dbSQLResult r4 = m_dba.dbpSQLQuerySmallData(sql4, params(Arrays.asList(r1.getData()[i][0])));
            if (r4.getRows() != 0) bipo[i].str_skill = r4.getData();
        }
        for (i = 0; i < rows; i++) bipo[i].strToObj();
        m_rc = 0;
        m_msg = "operation performed successfully...";
        return bipo;
    }
    /**
     * xQueryAllData
     */
    protected bipObject[] xQueryAllData(){

    	return this.xQueryByOneField(null, null);
    }
    /**
     * xQueryById
     */
    public bipObject xQueryById(String bip_id){

    	bipObject[] bipo = this.xQueryByOneField("bip_id", bip_id);
    	if (bipo != null) return bipo[0];
    	else return null;
    }
    /**
     * xQueryByCitizenId
     */
    public bipObject[] xQueryByCitizenId(String bip_citizenid){
    	return this.xQueryByOneField("bip_citizenid", bip_citizenid);
    }
    /**
     * xQueryByName
     */
    public bipObject[] xQueryByName(String bip_name){

    	return this.xQueryByOneField("bip_name", bip_name);
    }
    /**
     * xQueryBySql
     */
    public dbSQLResult xQueryBySql(String sql){

    	if ( !sql.trim().regionMatches(true, 0, "select", 0, 6) ) {
    		
    		this.m_msg = "only 'select' statement can be allowed to execute in this method!";
    		this.m_rc = 1;
    		return null;
    	}
        
        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
        
    	return this.m_dba.sqlQuerySmallData(sql);
    }
    /**
     * xQueryBySql
     */
    public dbSQLResult[] xQueryBySql(String[] sql){
    	
    	for (int i = 0; i < sql.length; i ++) {

    		if ( !sql[i].trim().regionMatches(true, 0, "select", 0, 6) ) {

    			this.m_msg = "only 'select' statement can be allowed to execute in this method!";
    			this.m_rc = 1;
    			return null;
    		}
    	}
        
        if ( ! m_mgr.isRegistered() ) {

            m_msg = "user is not registered, api call canceled";
            m_rc = 1;
            return null;
        }
    	
    	return this.m_dba.sqlQuerySmallData(sql);
    }
    /**
     * xQueryBlob
     */
    public int xQueryBlob(String tn, String cn, String[][] keys, OutputStream os){
    	return this.m_dba.sqlBlobSelect(tn, cn, keys, os);
    }
	/**
	 * xQueryBlob
	 */
	public int xQueryBlob(String tn, String cn, String[][] keys, String file){
		return this.m_dba.sqlBlobSelect(tn, cn, keys, file);
	}

}
