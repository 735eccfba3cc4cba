package com.pelvolix.mira.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats epoch milliseconds and reads the app's date texts back as epoch seconds.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatM_D = "MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatHM = "HH:mm";

    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static long toSeconds(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm" to epoch seconds; 0 if it can't be read. */
    public static long dateToTimestamp(String date) {
        return toSeconds(dateFormat, date);
    }

    /** Same as dateToTimestamp. */
    public static long dateToTimestampsa(String date) {
        return toSeconds(dateFormat, date);
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch seconds; 0 if it can't be read. */
    public static long dateToTimestampss(String date) {
        return toSeconds(dateFormatYMDHMSS, date);
    }

    /** An "HH:mm" time read on 1 January 1970, as epoch milliseconds in text: for differences. */
    public static String dateToStamp(String time) throws ParseException {
        return String.valueOf(new SimpleDateFormat(dateFormatHM).parse(time).getTime());
    }

    /** Whole minutes from the second time to the first (millisecond values). */
    public static int getOffectMinutes(long time1, long time2) {
        return (int) ((time1 - time2) / (60 * 1000));
    }
}
