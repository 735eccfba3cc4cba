package com.pelvolix.mira.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dates around today, in the formats the booking screens put together and TimeUtil parses back.
 */
public class DateUtils {
    // Today and the 14 days after it: one per column of the booking tables.
    private static final int DAYS = 15;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getCurrentTime() {
        return now("yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getCurrentTimes() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd" */
    public static String getCurrentDate() {
        return now("yyyy-MM-dd");
    }

    /** The year of a "MM-dd" day among the coming days: next year's when it is earlier than today. */
    public static String getYear(String monthDay) {
        int year = Integer.parseInt(now("yyyy"));
        return String.valueOf(monthDay.compareTo(now("MM-dd")) < 0 ? year + 1 : year);
    }

    /** "HH" */
    public static String getHour() {
        return now("HH");
    }

    /** Seven days before now, "yyyy-MM-dd HH:mm:ss": the start of the past week. */
    public static String getNextSevenDatas() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }

    /** Today and the next 14 days as "MM-dd". */
    public static List<String> getNextSevenData() {
        List<String> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            list.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** The weekdays of the same 15 days, e.g. "周一". */
    public static List<String> getFutureWeek() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            list.add(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** The weekday of a "yyyy-MM-dd" date (anything after it is ignored); "" if it can't be read. */
    public static String getDayOfWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** The half-hour lesson slots of a day, "00:00" to "23:30". */
    public static List<String> getdays() {
        List<String> list = new ArrayList<>();
        for (int minutes = 0; minutes < 24 * 60; minutes += 30) {
            list.add(String.format("%02d:%02d", minutes / 60, minutes % 60));
        }
        return list;
    }
}
