/*
 * Tracks a registration flag and a database handle for one caller, forwards transaction start,
 * commit and rollback to that handle, and builds time-based hex IDs. Each instance method leaves
 * its outcome in m_rc and m_msg, which getReturnCode and getReturnMessage read back. Transaction
 * calls first require registration, then a non-zero transaction mode, and only then reach dbAPI.
 * The static ID generators share m_latest and m_serial under the class lock, so two calls in the
 * same millisecond get different serials.
 */
package com.sx.bix;

import com.sx.support.dba.DBERRCODE;
import com.sx.support.dba.dbAPI;

import java.io.File;
import java.util.Calendar;

public class bixManager implements bixParm, DBERRCODE{
  /**
   * Calendar of the last ID issued. Calendar.equals compares the time and the calendar settings,
   * so a new instance from the same millisecond counts as equal.
   */
  private static Calendar m_latest = Calendar.getInstance();
  /**
   * Per-millisecond counter written as two hex digits. It resets to 0 when the clock moves and
   * stops at 255.
   */
  private static int m_serial = 0;
  /**
   * 1 once registered, 0 otherwise. Every transaction method checks this flag first.
   */
  private int m_reg_flag   = 0;
  /**
   * Result of the last instance call: 0 success, 1 not registered or bad mode, 100 auto mode, 200
   * dbAPI failure, 400 unsupported, -1 negative row limit.
   */
  private int m_rc = 0;
  private String m_msg = "object built";
  private int m_dba_rc = 0;
  private String m_dba_msg = "";
  /**
   * 0 is the auto mode that blocks startTransaction, commit and rollback. setTransactionMode also
   * accepts 1 and 2, and the methods here treat them alike.
   */
  private int m_transaction_mode = 0;
  private int m_max_rows = 100;
  private Object m_cao = new Object();
  private Object m_pmo = new Object();
  private String m_dsn = "BINFO";
  /**
   * Built for every instance under the default name. The dbAPI constructors replace it, and the
   * String constructor rebuilds it for its own name.
   */
  private dbAPI m_dba = new dbAPI(null, "BINFO");

  /**
   * Marks the instance registered without calling dbConnect, so the handle passed in is used as it
   * is.
   */
  public bixManager(dbAPI dba, Object cao, Object pmo){
    m_dsn = "BINFO";
    m_dba = dba;
    m_cao = cao;
    m_pmo = pmo;
    m_reg_flag = 1;
  }

  public bixManager(dbAPI dba){
    m_dsn = "BINFO";
    m_dba = dba;
    m_cao = null;
    m_pmo = null;
    m_reg_flag = 1;
  }

  /**
   * Leaves the flag at 0 and keeps the default handle, so registration must run before any
   * transaction call can pass.
   */
  public bixManager(){
  }

  public bixManager(String str_dsn){
    m_dsn = str_dsn;
    m_dba = new dbAPI(null, m_dsn);
  }

  /**
   * On a first call, stores both objects, connects the handle and sets the flag. A repeated call
   * changes nothing and returns 1.
   */
  public int registration(Object cao, Object pmo){
    if (m_reg_flag == 1){
      m_msg = "user already registered";
      m_rc = 1;
    }else{
      m_cao = cao;
      m_pmo = pmo;
      m_dba.dbConnect();
      m_reg_flag = 1;
      m_rc = 0;
    }

    return m_rc;
  }

  /**
   * Clears both objects and disconnects the handle. On an instance that is not registered, it
   * returns 1 without touching the handle.
   */
  public int unregistration(){
    if (m_reg_flag == 0){
      m_msg = "user does not registered";
      m_rc = 1;
    }
    else{
      m_cao = null;
      m_pmo = null;
      m_dba.dbDisconnect();
      m_reg_flag = 0;
      m_rc = 0;
    }

    return m_rc;
  }

  public boolean isRegistered(){
    if (m_reg_flag == 1){
      return true;
    }else{
      return false;
    }
  }

  public int getTransactionMode(){
    return m_transaction_mode;
  }

  /**
   * Accepts only 0, 1 or 2. Any other value keeps the current mode and returns 1; for example, 5
   * gives the message "transaction mode :5 not supported".
   */
  public int setTransactionMode(int transaction_mode){
    if(transaction_mode == 0
    || transaction_mode == 1
    || transaction_mode == 2){
      m_transaction_mode = transaction_mode;
      m_rc = 0;
    }else{
      m_msg = new StringBuffer("transaction mode :").append(transaction_mode)
                                                    .append(" not supported")
                                                    .toString();
      m_rc = 1;
    }

    return m_rc;
  }

  public int getMaxRows(){
    return m_max_rows;
  }

  /**
   * Zero is accepted. A negative value resets the limit to 100 rather than keeping the previous
   * one, and returns -1.
   */
  public int setMaxRows(int max_rows){
    if(max_rows >= 0){
      m_max_rows = max_rows;
      m_rc = 0;
    }else{
      m_max_rows = 100;
      m_msg = new StringBuffer("max rows to be set: ").append(max_rows)
                                                      .append(" is negative, set to default")
                                                      .toString();
      m_rc = -1;
    }

    return m_rc;
  }

  public int getReturnCode(){
    return m_rc;
  }

  public String getReturnMessage(){
    return m_msg;
  }

  public dbAPI getDbaObject(){
    return m_dba;
  }

  public int getDbaReturnCode(){
    return m_dba_rc;
  }

  public String getDbaReturnMessage(){
    return m_dba_msg;
  }

  /**
   * Checks registration, then returns 400 with an unsupported message. dtCommit and dtRollback
   * follow the same two steps.
   */
  public int dtStartTransaction(dbAPI[] dba){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }
  
    m_msg = "api not supported yet";
    m_rc = 400;
    return m_rc;
  }

  public int dtCommit(dbAPI[] dba){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }
  
    m_msg = "api not supported yet";
    m_rc = 400;
    return m_rc;
  }

  public int dtRollback(dbAPI[] dba){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }
  
    m_msg = "api not supported yet";
    m_rc = 400;
    return m_rc;
  }


  /**
   * Checks run in order: registration (1), auto mode (100), then dbStartTransaction. A transaction
   * that is already open counts as success; any other code gives 200, with the raw code kept in
   * m_dba_rc.
   */
  public int startTransaction(){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }

    if(m_transaction_mode == 0){
      m_rc = 100;
      m_msg = "transaction mode is set to auto, can not start transaction!";
      return m_rc;
    }

    m_dba_rc = m_dba.dbStartTransaction();
    if (m_dba_rc != DB_OK && m_dba_rc != DB_TRANSACTION_OPEN){
      m_rc = 200;
      m_msg = new StringBuffer("dba call failed, dba return code: ")
                      .append(m_dba_rc).toString();
      return m_rc;
    }

    m_rc = 0;
    m_msg = "operation performed successfully...";
    return m_rc;
  }

  /**
   * Any non-zero code from dbCommit counts as failure here and gives 200, with the code appended
   * to the message.
   */
  public int commit(){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }
  
    if(m_transaction_mode == 0){
      m_rc = 100;
      m_msg = "transaction mode is set to auto, can not commit!";
      return m_rc;
    }
  
    m_dba_rc = m_dba.dbCommit();
    if(m_dba_rc != 0){
      m_rc = 200;
      m_msg = new StringBuffer("dba call failed and commit failed, dba return code: ")
                      .append(m_dba_rc).toString();
      return m_rc;
    }
  
    m_rc = 0;
    m_msg = "operation performed successfully...";
    return m_rc;
  }

  /**
   * Same order of checks as commit. A non-zero dbRollback code gives 200 and can be read through
   * getDbaReturnCode.
   */
  public int rollback(){
    if (!isRegistered()){
      m_msg = "user is not registered, api call canceled";
      m_rc =  1;
      return m_rc;
    }
  
    if(m_transaction_mode == 0){
      m_rc = 100;
      m_msg = "transaction mode is set to auto, can not rollback!";
      return m_rc;
    }
  
    m_dba_rc = m_dba.dbRollback();
    if(m_dba_rc != 0){
      m_rc = 200;
      m_msg = new StringBuffer("dba call failed and rollback failed, dba return code: ")
                      .append(m_dba_rc).toString();
      return m_rc;
    }
  
    m_rc = 0;
    m_msg = "operation performed successfully...";
    return m_rc;
  }

    /**
     * Prepends zeros until the string reaches len characters. A longer string comes back
     * unchanged; for example, ("a", 2) gives "0a".
     */
    private static String strPad(String str, int len) {
        int l = str.length();
        String s = str;
        for (int i = 0; i < len - l; i++){
            s = new StringBuffer("0").append(s).toString();
        }
        return s;
    }

    /**
     * Uses the same serial loop and bit layout as generateId, but always adds 1000 to the year and
     * checks no file.
     */
    public static synchronized String generateId_old_2007_05_16() {
        Calendar rightNow;
        // Loops until either the clock has moved, which resets the serial to 0, or a serial below
        // 255 is still free in this millisecond.
        while (true){
            rightNow = Calendar.getInstance();
            if (!rightNow.equals(m_latest)) {
                m_serial = 0;
                m_latest = rightNow;
                break;
            } else {
                if (m_serial >= 255) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt(); // the caller sees the interrupt
                    }
                } else {
                    m_serial++;
                    break;
                }
            }
        }

        long year = rightNow.get(Calendar.YEAR) + 1000;
        long month = rightNow.get(Calendar.MONTH) + 1;
        long day = rightNow.get(Calendar.DAY_OF_MONTH);
        long hour = rightNow.get(Calendar.HOUR_OF_DAY);
        long minute = rightNow.get(Calendar.MINUTE);
        long second = rightNow.get(Calendar.SECOND);
        long millisecond = rightNow.get(Calendar.MILLISECOND);

        // The fields sit in separate bit ranges: millisecond 0-9 (999 fits in 10 bits), second
        // 10-15, minute 16-21, hour 22-26, day 27-31, month 32-35 and year from 36. OR-ing them
        // therefore loses nothing.
        year = year << 36; // 14 bit: 16384
        month = month << 32; // 4 bit: 16
        day = day << 27; // 5 bit: 32
        hour = hour << 22; // 5 bit: 32
        minute = minute << 16; // 6 bit: 64
        second = second << 10; // 6 bit: 64
        long t48 = year | month | day | hour | minute | second | millisecond;
        // The serial is padded to two hex digits so it always fills the last two characters.
        // Padding the whole string to 14 adds leading zeros only when the time part is short.
        String ser = Integer.toHexString(m_serial);
        ser = strPad(ser, 2);
        String sid = new StringBuffer(Long.toHexString(t48)).append(ser).toString();
        sid = strPad(sid, 14);
        return sid;
    }

    public static synchronized String generateId() {
        Calendar rightNow;
        while (true){
            rightNow = Calendar.getInstance();
            if (!rightNow.equals(m_latest)) {
                m_serial = 0;
                m_latest = rightNow;
                break;
            } else {
                // Past 255 the serial would need three hex digits. The loop therefore sleeps 1 ms
                // and retries until the clock moves. An interrupt does not end the wait; its flag
                // is set again for the caller.
                if (m_serial >= 255) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt(); // the caller sees the interrupt
                    }
                } else {
                    m_serial++;
                    break;
                }
            }
        }

        long year;
        // The year offset depends on which marker file exists in the working directory:
        // cluster01.cfg adds 0, cluster02.cfg adds 1000, and neither adds 2000 after the console
        // banner. The check runs on every call while the class lock is held.
        if (new File("cluster01.cfg").exists()) {
            year = rightNow.get(Calendar.YEAR);
        } else if (new File("cluster02.cfg").exists()) {
            year = rightNow.get(Calendar.YEAR) + 1000;
        } else {
            System.out.println("*****************");
            System.out.println(" system error!!! ");
            System.out.println("*****************");
            year = rightNow.get(Calendar.YEAR) + 2000;
        }

        long month = rightNow.get(Calendar.MONTH) + 1;
        long day = rightNow.get(Calendar.DAY_OF_MONTH);
        long hour = rightNow.get(Calendar.HOUR_OF_DAY);
        long minute = rightNow.get(Calendar.MINUTE);
        long second = rightNow.get(Calendar.SECOND);
        long millisecond = rightNow.get(Calendar.MILLISECOND);

        year = year << 36; // 14 bit: 16384
        month = month << 32; // 4 bit: 16
        day = day << 27; // 5 bit: 32
        hour = hour << 22; // 5 bit: 32
        minute = minute << 16; // 6 bit: 64
        second = second << 10; // 6 bit: 64
        // Worked example: second 5 and millisecond 7 add (5 << 10) | 7 = 5127, which is hex 1407,
        // to the low bits.
        long t48 = year | month | day | hour | minute | second | millisecond;
        String ser = Integer.toHexString(m_serial);
        ser = strPad(ser, 2);
        String sid = new StringBuffer(Long.toHexString(t48)).append(ser).toString();
        sid = strPad(sid, 14);
        return sid;
    }

    /**
     * Reverses the layout. The hex string is parsed as one long, the low byte is the serial, and
     * each other field sits 8 bits higher than in t48; year, for instance, is at 44 instead of 36.
     * The result prints and returns as year/month/day hour:minute:second.millisecond-serial, with
     * the year still carrying its offset.
     */
    protected static String debugPrint(String id) {
      long t52 = Long.parseLong(id, 16);
      long year = (t52 & 0xFFF00000000000L) >> 44;
      long month = (t52 & 0x0F0000000000L) >> 40;
      long day = (t52 & 0x00F800000000L) >> 35;
      long hour = (t52 & 0x0007C0000000L) >> 30;
      long minute = (t52 & 0x00003F000000L) >> 24;
      long second = (t52 & 0x000000FC0000L) >> 18;
      long millisecond = (t52 & 0x00000003FF00L) >> 8;
      long ser = (t52 & 0x0000000000FFL);
      String str_year = strPad(Long.toString(year), 4);
      String str_month = strPad(Long.toString(month), 2);
      String str_day = strPad(Long.toString(day), 2);
      String str_hour = strPad(Long.toString(hour), 2);
      String str_minute = strPad(Long.toString(minute), 2);
      String str_second = strPad(Long.toString(second), 2);
      String str_millisecond = strPad(Long.toString(millisecond), 3);
      // The serial is shown in decimal and padded to three digits, since it ranges from 0 to 255.
      String str_ser = strPad(Long.toString(ser), 3);
      String tm =
        new StringBuffer(str_year).append("/").append(str_month).append("/")
          .append(str_day).append(" ").append(str_hour).append(":").append(str_minute)
          .append(":").append(str_second).append(".").append(str_millisecond)
          .append("-").append(str_ser).toString();
      System.out.println(tm);
      return tm;
    }

    /**
     * Returns what registration or a constructor stored. This is null after unregistration or when
     * the single-argument dbAPI constructor was used.
     */
    public Object getCAObject(){
      return m_cao;
    }

    public Object getPMIObject(){
      return m_pmo;
    }

    /**
     * Returns the data source name: "BINFO" unless the String constructor set another one.
     */
    public String getDNS(){
      return m_dsn;
    }
}
