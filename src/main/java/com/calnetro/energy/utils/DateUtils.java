/*
 * Stateless static helpers that turn epoch milliseconds into calendar fields, period bounds,
 * comparisons and display strings. Calendar-based helpers build a Calendar through calendarOf, and
 * string helpers go through format; both treat a null TimeZone as the device default.
 * getStrTimeByRegion instead builds its zone from an hour offset. Period ends are derived from the
 * next period's start minus one millisecond, so they follow daylight-saving and month-length
 * changes. Date order for display comes from DateFormatUtils, and the time-of-day part follows the
 * system 12/24-hour setting.
 */
package com.calnetro.energy.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the charts, statistics and list screens. Every "time" is epoch milliseconds;
 * the TimeZone argument names the zone whose calendar (day, month, year) is meant, usually the
 * plant's or device's zone.
 */
public class DateUtils {

    /**
     * Equals 86,400,000 ms; only getTimeDistance divides by it, and only after both ends have been
     * snapped to midnight.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Builds a fresh calendar per call, so callers never share mutable Calendar state; a null zone
     * means the device zone.
     */
    private static Calendar calendarOf(long time, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Only the time fields change and the date stays; the calendar recomputes its millis on the
     * next getTimeInMillis.
     */
    private static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Creates a new SimpleDateFormat per call because that class keeps mutable state. The long is
     * boxed, and DateFormat.format(Object) reads a Number as epoch milliseconds. An invalid
     * pattern throws IllegalArgumentException.
     */
    private static String format(long time, TimeZone timeZone, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return simpleDateFormat.format(time);
    }

    /**
     * Follows the system 12/24-hour setting; without a context the locale's own time pattern
     * decides.
     */
    private static boolean is24HourFormat(Context context) {
        if (context != null) {
            return DateFormat.is24HourFormat(context);
        }
        // The skeleton jm asks for hour and minute in the locale's preferred cycle, e.g. h:mm a
        // for US English (12-hour) or HH:mm for German (24-hour); an H means 24-hour.
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), "jm").contains("H");
    }

    /**
     * Time of day with seconds, 24-hour or 12-hour with AM/PM as the system is set.
     */
    private static String timePattern(Context context) {
        // E.g. 13:05:09 gives 13:05:09, or 01:05:09 PM in an English locale on a 12-hour setting.
        return is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a";
    }

    /**
     * Local date and time in the default zone, "yyyy-MM-dd HH:mm:ss"; used for file names.
     */
    public static String getYmdhms(long time) {
        return format(time, TimeZone.getDefault(), "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * The current time in the default zone, formatted with pattern.
     */
    public static String getCurrent(String pattern) {
        // Always uses the default zone and locale, whatever zone the data belongs to.
        return format(System.currentTimeMillis(), TimeZone.getDefault(), pattern, Locale.getDefault());
    }

    /**
     * The current moment as UTC epoch milliseconds.
     */
    public static long getUTCTime() {
        // Epoch milliseconds carry no zone, so no conversion is needed.
        return System.currentTimeMillis();
    }

    /**
     * A calendar set to now in timeZone.
     */
    public static Calendar getTimeZoneCalendar(TimeZone timeZone) {
        // A null zone falls back to the device zone, as in calendarOf.
        return Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
    }

    /**
     * time formatted with pattern in timeZone; an empty string when time is null.
     */
    public static String getDatePatternByLong(Long time, TimeZone timeZone, String pattern) {
        if (time == null) {
            return "";
        }
        // A null timeZone means the device zone here as well.
        return format(time, timeZone, pattern, Locale.getDefault());
    }

    /**
     * The calendar's moment formatted with pattern in the calendar's own zone.
     */
    public static String getDatePatternByLong(Calendar calendar, String pattern) {
        // Uses the calendar's own zone rather than the default, so a calendar from
        // getTimeZoneCalendar prints in its zone.
        return format(calendar.getTimeInMillis(), calendar.getTimeZone(), pattern, Locale.getDefault());
    }

    /**
     * A minute of the day (0..1439) formatted as a time of day, e.g. 90 with "HH:mm" gives "01:30".
     */
    public static String getDatePatternByMin(int minuteOfDay, String pattern) {
        // The minute count becomes millis from the epoch and is read in UTC, so no offset moves
        // it. E.g. 1439 gives 86,340,000 ms and 23:59 with HH:mm, while 1500 wraps past midnight
        // to 01:00.
        return format(minuteOfDay * 60_000L, TimeZone.getTimeZone("UTC"), pattern, Locale.getDefault());
    }

    /**
     * "AM" or "PM" for time in timeZone; an empty string when time is null.
     */
    public static String getAMPM(Long time, TimeZone timeZone) {
        if (time == null) {
            return "";
        }
        // Noon reads as PM and midnight as AM; the returned strings are fixed English text
        // whatever the locale.
        return calendarOf(time, timeZone).get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    }

    /**
     * Remaining seconds shown as "mm:ss", e.g. 120 gives "02:00"; negative counts show "00:00".
     */
    public static String getCountdownTime(int seconds) {
        int left = Math.max(seconds, 0);
        // Locale.US keeps the digits ASCII. E.g. 125 gives 02:05, and minute counts above 99 just
        // widen, so 6000 gives 100:00.
        return String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
    }

    /**
     * The reading's moment as the device-zone charts take it. Every caller reads the result in the
     * device zone itself (chart minute, marker time), so the moment is kept as it is; shifting it
     * by the zone difference would count the device offset twice.
     */
    public static long dearDeviceZoneAndUserZone(long time, TimeZone deviceTimeZone) {
        return time;
    }

    /**
     * The minute of the day (0..1439) of time in timeZone, as a chart x value; 0 when time is null.
     */
    public static float getMinute(Long time, TimeZone timeZone) {
        if (time == null) {
            return 0f;
        }
        Calendar calendar = calendarOf(time, timeZone);
        // E.g. 14:30 in the given zone gives 14 * 60 + 30 = 870. Seconds are dropped, so all
        // readings within one minute share an x value.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Day of the month (1..31) of time in timeZone.
     */
    public static int getDay(long time, TimeZone timeZone) {
        return calendarOf(time, timeZone).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month of time in timeZone, 0-based as Calendar.MONTH (January is 0).
     */
    public static int getMonth(long time, TimeZone timeZone) {
        // Add one for a human month number; e.g. a time in March gives 2.
        return calendarOf(time, timeZone).get(Calendar.MONTH);
    }

    /**
     * Year of time in timeZone.
     */
    public static int getYear(long time, TimeZone timeZone) {
        return calendarOf(time, timeZone).get(Calendar.YEAR);
    }

    /**
     * Number of days in the month that holds time in timeZone.
     */
    public static int getMonthMaxDay(long time, TimeZone timeZone) {
        // getActualMaximum counts that month in that year, e.g. 28 or 29 for February depending on
        // leap years.
        return calendarOf(time, timeZone).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 00:00:00.000 of time's day in timeZone.
     */
    public static long getDayStartTime(long time, TimeZone timeZone) {
        // E.g. 15:20 local gives that day's 00:00:00.000 in timeZone, whatever the device zone is.
        Calendar calendar = calendarOf(time, timeZone);
        clearTimeOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of time's day in timeZone.
     */
    public static long getDayEndTime(long time, TimeZone timeZone) {
        // Adding one calendar day instead of DAY_MILLIS keeps the result right on 23- and 25-hour
        // days; subtracting 1 ms lands on the last millisecond of the day.
        Calendar calendar = calendarOf(getDayStartTime(time, timeZone), timeZone);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 00:00:00.000 of the first day of time's month in timeZone.
     */
    public static long getMonthStartTime(long time, TimeZone timeZone) {
        Calendar calendar = calendarOf(time, timeZone);
        // DAY_OF_MONTH is set to 1 before the time is cleared; both changes are applied together
        // when the millis are read.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTimeOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the last day of time's month in timeZone.
     */
    public static long getMonthEndTime(long time, TimeZone timeZone) {
        Calendar calendar = calendarOf(getMonthStartTime(time, timeZone), timeZone);
        // Adding one month to the first of the month handles months of 28 to 31 days. E.g. the
        // first of January plus one month, minus 1 ms, is 31 January 23:59:59.999.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 00:00:00.000 of 1 January of time's year in timeZone.
     */
    public static long getYearStartTime(long time, TimeZone timeZone) {
        Calendar calendar = calendarOf(time, timeZone);
        // Setting DAY_OF_YEAR to 1 moves to the first day of the year before the time of day is
        // cleared.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        clearTimeOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of 31 December of time's year in timeZone.
     */
    public static long getYearEndTime(long time, TimeZone timeZone) {
        Calendar calendar = calendarOf(getYearStartTime(time, timeZone), timeZone);
        calendar.add(Calendar.YEAR, 1);
        // The start of the next year minus 1 ms, so leap years need no special case.
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Whether time falls on today in timeZone; false when time is null.
     */
    public static boolean isDateToday(Long time, TimeZone timeZone) {
        long now = System.currentTimeMillis();
        // The null check comes first, so time is never unboxed when null. Both moments are snapped
        // to midnight in the same zone, so two times a minute apart across midnight are different
        // days.
        return time != null && getDayStartTime(time, timeZone) == getDayStartTime(now, timeZone);
    }

    /**
     * Whether time falls in the current month in timeZone; false when time is null.
     */
    public static boolean isCurrMonth(Long time, TimeZone timeZone) {
        long now = System.currentTimeMillis();
        // Compares month starts in the same zone. E.g. the last millisecond of the previous month
        // gives false, although it is only 1 ms before the current month's start.
        return time != null && getMonthStartTime(time, timeZone) == getMonthStartTime(now, timeZone);
    }

    /**
     * Whether time falls in the current year in timeZone; false when time is null.
     */
    public static boolean isCurrYear(Long time, TimeZone timeZone) {
        long now = System.currentTimeMillis();
        // Compares only the year numbers of the two moments in timeZone.
        return time != null && getYear(time, timeZone) == getYear(now, timeZone);
    }

    /**
     * Whether date's day is before today in timeZone.
     */
    public static boolean isDateBeforeToday(Calendar date, TimeZone timeZone) {
        // Only date's instant is used; its own zone is ignored and both days are taken in
        // timeZone.
        return getDayStartTime(date.getTimeInMillis(), timeZone)
                < getDayStartTime(System.currentTimeMillis(), timeZone);
    }

    /**
     * Whether date's month is before the current month in timeZone.
     */
    public static boolean isDateBeforeCurrMonth(Calendar date, TimeZone timeZone) {
        // Compares month starts in timeZone, so an earlier day in the same month gives false.
        return getMonthStartTime(date.getTimeInMillis(), timeZone)
                < getMonthStartTime(System.currentTimeMillis(), timeZone);
    }

    /**
     * Whether date's year is before the current year in timeZone.
     */
    public static boolean isDateBeforeCurrYear(Calendar date, TimeZone timeZone) {
        // Compares the year numbers in timeZone, so an earlier month of the same year gives false.
        return getYear(date.getTimeInMillis(), timeZone) < getYear(System.currentTimeMillis(), timeZone);
    }

    /**
     * Whether start's calendar date (year, month, day in its own zone) is after end's.
     */
    public static boolean startAfterEndDDate(Calendar start, Calendar end) {
        // Fields are read in each calendar's own zone, so the same instant can count as different
        // days when the two calendars have different zones.
        int[] startDate = {start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)};
        int[] endDate = {end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH)};
        // Compares year, then month, then day, and stops at the first difference. E.g. same year
        // and month with days 10 and 9 gives true, and equal dates give false.
        for (int i = 0; i < startDate.length; i++) {
            if (startDate[i] != endDate[i]) {
                return startDate[i] > endDate[i];
            }
        }
        return false;
    }

    /**
     * Whole calendar days from start's day to end's day in timeZone (0 on the same day).
     */
    public static long getTimeDistance(long start, long end, TimeZone timeZone) {
        // Both ends snap to midnight first, so 23:00 on one day to 01:00 the next counts 1 day
        // though only two hours pass; an end before the start gives a negative count.
        long startDay = getDayStartTime(start, timeZone);
        long endDay = getDayStartTime(end, timeZone);
        // Rounded, because a day across a daylight-saving change is 23 or 25 hours long.
        return Math.round((endDay - startDay) / (double) DAY_MILLIS);
    }

    /**
     * time as a date in the user's date order and default zone; empty when time is null.
     */
    public static String getStrTime(Long time) {
        if (time == null) {
            return "";
        }
        // The date order comes from DateFormatUtils; the locale only affects digits and names.
        return format(time, TimeZone.getDefault(), DateFormatUtils.INSTANCE.getYMDFormatStr(), Locale.getDefault());
    }

    /**
     * A date formatter in the user's region order (e.g. yyyy/MM/dd or dd/MM/yyyy) for the
     * context's locale.
     */
    public static SimpleDateFormat getDatePatternByRegion(Context context) {
        // Uses the first of the context's configured locales; with a null context the default
        // locale is used.
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return new SimpleDateFormat(DateFormatUtils.INSTANCE.getYMDFormatStr(), locale);
    }

    /**
     * time as a region-ordered date in the zone offset by timeZoneHours from UTC; empty when time
     * is null.
     */
    public static String getStrTimeByRegion(Context context, Long time, int timeZoneHours) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = getDatePatternByRegion(context);
        // The offset becomes a GMT id, e.g. 8 gives GMT+8, -5 gives GMT-5 and 0 gives GMT+0. Only
        // whole hours can be expressed, and an id that TimeZone cannot parse, such as GMT+30,
        // falls back to GMT.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", timeZoneHours)));
        return simpleDateFormat.format(time);
    }

    /**
     * A message time: region-ordered date and time of day in the default zone; empty when time is
     * null.
     */
    public static String getMsgTimeFormat(Context context, Long time) {
        if (time == null) {
            return "";
        }
        // The date pattern comes first, then the time of day, e.g. the region's date order
        // followed by HH:mm:ss on a 24-hour setting.
        String pattern = DateFormatUtils.INSTANCE.getYMDFormatStr() + " " + timePattern(context);
        return format(time, TimeZone.getDefault(), pattern, Locale.getDefault());
    }

    /**
     * An alert time: region-ordered date and time of day. The caller has already added the
     * device's UTC offset, so the fields are read in UTC.
     */
    public static String getAlertsTimeFormat(Context context, long time) {
        String pattern = DateFormatUtils.INSTANCE.getYMDFormatStr() + " " + timePattern(context);
        // Reading in UTC leaves the already added offset as the only shift; e.g. a moment at 06:00
        // UTC with 8 hours added prints 14:00.
        return format(time, TimeZone.getTimeZone("UTC"), pattern, Locale.getDefault());
    }
}
