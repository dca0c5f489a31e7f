package com.sx.support.dba;

/**
 * The return codes of dbAPI. 0 is success; dbStartTransaction answers DB_TRANSACTION_OPEN when a
 * transaction is already open, which its callers take as success too.
 */
public interface DBERRCODE
{
	int DB_OK = 0;
	int DB_TRANSACTION_OPEN = 1;
	int DB_NOT_CONNECTED = 10;
	int DB_CONNECT_FAILED = 11;
	int DB_SQL_ERROR = 20;
	int DB_NO_ROW = 21;
	int DB_IO_ERROR = 30;
}
