/*
 * Date and time helpers built on SimpleDateFormat and Calendar in the default time zone. The
 * static methods create a fresh formatter on each call. The instance methods, reached through
 * getSingleTon, share one Calendar and set its time before each read, so they are not meant for
 * concurrent use. Parsing goes through getFormatedDateTime, which turns any failure into the epoch
 * instant, so downstream callers get epoch-based values instead of exceptions. Formatting failures
 * become empty strings.
 */
package com.miratia.client.thutils.api;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Pattern strings meant to be passed as the format, pattern or mode argument of the methods
     * below.
     */
    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String FORMAT_YYYYMMDD = "yyyyMMdd";

    public static final String FORMAT_MM_DD = "MM-dd";

    public static final String FORMAT_M_D_CHINESE = "M月d日";

    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";

    public static final String FORMAT_YYYY_M_CHINESE = "yyyy年M月";


    public static final String FORMAT_YYYY_MM_DD_CHINESE = "yyyy年MM月dd日";


    public static final String FORMAT_YYYY_MM_DD_HH_mm = "yyyy-MM-dd HH:mm";


    public static final String FORMAT__MM_DD_HH_mm = "MM-dd HH:mm";

    public static final String FORMAT_YYYYMMDD_PONIT = "yyyy.MM.dd";

    public static final String FORMAT_YYYYMM = "yyyyMM";

    public static final String FORMAT_YYYY_MM_DD_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millisecond units used by the interval methods; DAY works out to 86 400 000.
     */
    public static final long SECOND = 1000;

    public static final long MINUTE = SECOND * 60;

    public static final long HOUR = MINUTE * 60;

    public static final long DAY = HOUR * 24;

    /**
     * Shared by the instance methods. Each sets the calendar's time first, so only fields a method
     * does not set carry over from earlier calls.
     */
    private Calendar mCalendar;

    /**
     * Holder idiom: the instance is built the first time getSingleTon touches SingletonHolder.
     */
    private static class SingletonHolder {
        private final static TimeUtils instance = new TimeUtils();
    }

    public static TimeUtils getSingleTon() {
        return TimeUtils.SingletonHolder.instance;
    }

    private TimeUtils() {
        mCalendar = Calendar.getInstance();
    }


    /**
     * Parses with pattern ain and reformats with pattern bout; going from yyyyMMdd to yyyy-MM-dd
     * only inserts the dashes. Unparsable input yields a formatted epoch rather than an error,
     * while an invalid bout is logged and gives "".
     */
    public static String changeTimeFormat(String string, String ain, String bout) {
        String outTime = "";
        try {
            Date date = getFormatedDateTime(string, ain);
            SimpleDateFormat simpleDateFormatOut = new SimpleDateFormat(bout);
            outTime = simpleDateFormatOut.format(date);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TimeUtils changeTimeFormat", e.toString());
        }
        return outTime;
    }

    /**
     * Any failure, including a null string or a bad pattern, yields new Date(0) rather than null,
     * so callers never see null.
     */
    public static Date getFormatedDateTime(String timeStr, String pattern) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.parse(timeStr);
        } catch (Exception e) {
            date = new Date(0);
        }
        return date;
    }

    /**
     * Treats dateStr as epoch milliseconds. Non-numeric text throws NumberFormatException to the
     * caller.
     */
    public static String getFormatedDateTimeStr(String dateStr, String pattern) {
        long time = Long.valueOf(dateStr);
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String getFormatedDateTimeStr(long dateStr, String pattern) {
        Date date = new Date(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * The return inside finally makes the method return retStr in every case, which is "" after an
     * error.
     */
    public static String getFormatedDateTimeString(java.util.Date date, String pattern) {
        String retStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            retStr = sdf.format(date);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("TimeUtils", "getFormatedDateTimeString:" + ex.toString());
        } finally {
            return retStr;
        }
    }


    public static String getTodayStr(String mode) {
        SimpleDateFormat sdf = new SimpleDateFormat(mode);

        Calendar calendar = Calendar.getInstance();

        // Adding 0 days leaves the current date and time unchanged.
        calendar.add(Calendar.DATE, 0);

        return sdf.format(calendar.getTime());
    }


    /**
     * Moves the date by +before days, so positive values give future days and negative values past
     * days. Calendar.add handles month and year rollover.
     */
    public static String getDayStr(String format, int before) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar theCa = Calendar.getInstance();
        theCa.add(Calendar.DATE, +before);
        return sdf.format(theCa.getTime());
    }


    public static String getTimeDaysBeforeStr(String format, int delta) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Setting DAY_OF_MONTH below 1 relies on lenient Calendar resolution. For example, on the
        // 3rd with delta 5, day -2 resolves to five days earlier, in the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - delta);
        return sdf.format(calendar.getTime());
    }


    /**
     * Adds delta to the given date's day of month, so a positive delta moves forward and a
     * negative one moves back, with the same lenient rollover.
     */
    public static String getTimeDaysBeforeDayStr(Date date, String format, int delta) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + delta);
        return sdf.format(calendar.getTime());
    }


    /**
     * Integer division truncates toward zero. For 90 000 ms these methods give 90 seconds, 1
     * minute and 0 hours; an end before the start gives a negative result.
     */
    public static long getSecondsInterval(long start, long end) {
        return (end - start) / SECOND;
    }

    public static long getMinuteInterval(long start, long end) {
        return (end - start) / MINUTE;
    }

    public static long getHourInterval(long start, long end) {
        return (end - start) / HOUR;
    }

    public static long getDayInterval(long start, long end) {
        return (end - start) / DAY;
    }

    /**
     * Returns the day of month of the parsed date; unparsable input yields the epoch's day in the
     * local zone.
     */
    public int getDate(String str, String format) {
        Date date = getFormatedDateTime(str, format);
        mCalendar.setTime(date);
        return mCalendar.get(Calendar.DATE);
    }

    public int getYear(String str, String format) {
        Date date = getFormatedDateTime(str, format);
        mCalendar.setTime(date);
        return mCalendar.get(Calendar.YEAR);
    }

    /**
     * Adds 1 because Calendar.MONTH counts from 0.
     */
    public int getMonth(String str, String format) {
        Date date = getFormatedDateTime(str, format);
        mCalendar.setTime(date);
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Adds whole years with Calendar.add, which moves a leap day to the 28th when the target year
     * has none.
     */
    public String getDatePlusYear(String str, String format, int year) {
        Date date = getFormatedDateTime(str, format);
        mCalendar.setTime(date);
        mCalendar.add(Calendar.YEAR, year);
        return getFormatedDateTimeString(mCalendar.getTime(), format);
    }

    /**
     * Calendar.set counts months from 0, and the month string is passed to it unchanged. Hour,
     * minute and second keep whatever the shared calendar last held. Non-numeric parts are logged
     * and give "".
     */
    public String getDateString(String year, String month, String day, String format) {
        String date = "";
        try {
            mCalendar.set(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            date = getFormatedDateTimeString(mCalendar.getTime(), format);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info("TimeUtils", e.toString());
        }
        return date;
    }

    /**
     * Unparsable text yields the epoch, so the age is then counted from the epoch's year.
     */
    public static int getAge(String dateString, String format) {
        Date birthDay = getFormatedDateTime(dateString, format);
        return getAge(birthDay);
    }

    /**
     * Throws IllegalArgumentException for a birthday after now. For example, someone born on the
     * 15th of the current month 30 years back is 29 when today is the 10th, because that day is
     * not yet reached.
     */
    public static int getAge(Date birthDay) {

        Calendar calNow = Calendar.getInstance();
        if (calNow.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = calNow.get(Calendar.YEAR);
        int monthNow = calNow.get(Calendar.MONTH);
        int dayOfMonthNow = calNow.get(Calendar.DAY_OF_MONTH);
        calNow.setTime(birthDay);
        int yearBirth = calNow.get(Calendar.YEAR);
        int monthBirth = calNow.get(Calendar.MONTH);
        int dayOfMonthBirth = calNow.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Age drops by one if this year's birth month is still ahead, or if it is the birth month
        // and the birth day is not yet reached.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Returns -1, 0 or 1 as time1 is before, equal to or after time2, and null if either string
     * fails to parse.
     */
    public static Integer compareDateStr(String time1, String time2, String format) {
        Integer result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            long t1 = sdf.parse(time1).getTime();
            long t2 = sdf.parse(time2).getTime();
            if (t1 < t2) {
                result = -1;
            } else if (t1 > t2) {
                result = 1;
            } else {
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Derives a yyyy-MM-dd birth date from the id number and returns true when the age is at least
     * 46 (70 - 24). Empty input, an unparsable date or a future birth date gives false.
     */
    public static boolean isLongTermValid(String idNo) {
        boolean b = false;
        if (TextUtils.isEmpty(idNo)) {
            b = false;
        } else {
            String time = StringUtils.getBirthByIdNo(idNo);
            try {
                int age = getAge(new SimpleDateFormat(FORMAT_YYYY_MM_DD).parse(time));
                if (age >= (70 - 24)) {
                    b = true;
                } else {
                    b = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }

}
