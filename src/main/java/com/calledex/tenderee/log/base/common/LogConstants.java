/*
 * The platform line separator, written after every record in AppLogger's files.
 */
package com.calledex.tenderee.log.base.common;

public class LogConstants {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
