package com.miratia.client.thcommonui.api.picker.utils;

import java.util.Calendar;

/**
 * Date helpers for the pickers.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * Number of days in the month (1-12) of the year, e.g. 29 for February 2020.
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Two-digit text for values below 10, e.g. "05".
     */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
