package com.sx.bix;

/**
 * BIX CA Object
 */
public class bixCAO
{
    /**
     * These fields are set only by the constructor and read only through the getters, so an
     * instance never changes. Null arguments replace the empty defaults.
     */
    private String m_sid = "";
    private String m_pid = "";
    private String m_pname = "";
    private String m_oid = "";
    private String m_oname = "";
    
    /**
     * Constructor
     * @param sid 服务ID（Service ID）
     * @param pid 寄主ID（Parent ID）
     * @param pname 寄主名称（Parent Name）
     * @param oid 替身ID（Object ID）
     * @param oname 替身名称（Object Name）
     */
    public bixCAO(String sid, String pid, String pname, String oid, String oname)
    {
    	m_sid = sid;
    	m_pid = pid;
    	m_pname = pname;
    	m_oid = oid;
    	m_oname = oname;
    }
    
    public String getSid()
    {
    	return m_sid;
    }
    
    public String getPid()
    {
    	return m_pid;
    }
    
    public String getPname()
    {
    	return m_pname;
    }
    
    public String getOid()
    {
    	return m_oid;
    }
    
    public String getOname()
    {
    	return m_oname;
    }
}
