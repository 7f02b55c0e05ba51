package com.veltadex.shoppingguide.util.date;

import java.util.Calendar;

/**
 * Parts of a time in milliseconds, in this device's time zone.
 */
public class DateUtil {

    public static int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
