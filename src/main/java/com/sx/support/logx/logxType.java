package com.sx.support.logx;

/**
 * Marks a class that writes log lines. The types it writes are the strings "message", "warning"
 * and "error" that dbLog.write takes.
 */
public interface logxType
{
}
