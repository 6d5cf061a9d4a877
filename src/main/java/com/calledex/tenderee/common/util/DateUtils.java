/*
 * Formats and parses dates with SimpleDateFormat in the China locale, creating a new formatter on
 * each call. When parsing fails, the parse methods fall back to the current time or to 0 instead
 * of throwing.
 */
package com.calledex.tenderee.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing.
 */
public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The pattern comes first here, unlike in formatDate(Date, String).
     */
    public static String formatDate(String pattern, String millis) {
        return formatTimestamp(pattern, millis);
    }

    public static String formatTimestamp(String pattern, String millis) {
        // millis must be a decimal number, or Long.parseLong throws NumberFormatException.
        return formatDate(new Date(Long.parseLong(millis)), pattern);
    }

    /**
     * An unparsable date gives the current time.
     */
    public static Calendar parseCalendar(String date, String pattern) {
        // Starts at now, which stays when parsing fails.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * An unparsable date gives 0.
     */
    public static long parseTimestamp(String date, String pattern) {
        try {
            // Milliseconds since the epoch of the parsed date, read in the default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatMonthYear(Date date) {
        // The month is zero-padded to two digits.
        return formatDate(date, "yyyy年MM月");
    }

    /**
     * Whether now lies between start and end (milliseconds).
     */
    public static boolean isInRange(long start, long end) {
        long now = System.currentTimeMillis();
        // Both ends are inclusive.
        return now >= start && now <= end;
    }
}
