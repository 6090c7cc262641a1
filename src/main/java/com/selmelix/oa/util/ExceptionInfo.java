/*
 * Renders an exception's printed stack trace, causes included, into one String for log messages.
 */
package com.selmelix.oa.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionInfo {
    /**
     * 异常堆栈转为文本
     */
    public static String toStr(Exception e){
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
