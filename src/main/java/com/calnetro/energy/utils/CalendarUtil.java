/*
 * Converts between epoch timestamps, date strings and time zones for display, with formats that
 * depend on a site code: "cn" uses year-first patterns, "eu" day-first ones and any other value
 * month-first ones. Most methods turn a null TimeZone into the device default, build a Calendar in
 * that zone and format through a SimpleDateFormat set to the same zone. The day-boundary helpers
 * zero or max out a Calendar's time fields. The same-day checks find midnight by formatting a time
 * and reparsing only its date part. Formatters are created per call, and methods that are handed a
 * formatter change its zone or calendar.
 */
package com.calnetro.energy.utils;

import android.text.TextUtils;

import com.calnetro.base.vlog.ViseLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtil {

    /**
     * Pattern strings for SimpleDateFormat. DATE_FORMAT_yyyy_MM_dd_HH_MM and
     * DATE_TIME_yyyy_MM_dd_HH_mm hold the same pattern, and only DATE_FORMAT_yyyy_MM_dd_2 uses
     * dashes.
     */
    public static final String DATE_FORMAT_yyyy_MM_dd_HH_MM = "yyyy/MM/dd HH:mm";
    public static final String DATE_FORMAT_MM_dd_yyyy = "MM/dd/yyyy";
    public static final String DATE_FORMAT_dd_MM_yyyy = "dd/MM/yyyy";
    public static final String DATE_FORMAT_yyyy_MM_dd_2 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MM_dd_yyyy_HH_MM = "MM/dd/yyyy HH:mm";
    public static final String DATE_FORMAT_dd_MM_yyyy_HH_MM = "dd/MM/yyyy HH:mm";
    public static final String DATE_FORMAT_yyyy_MM_dd = "yyyy/MM/dd";
    public static final String DATE_FORMAT_dd_MM = "dd/MM";
    public static final String DATE_FORMAT_MM_dd = "MM/dd";
    public static final String DATE_TIME_yyyy_MM_dd_HH_mm = "yyyy/MM/dd HH:mm";
    public static final String DATE_TIME_MM_dd_yyyy_HH_mm_ss = "MM/dd/yyyy HH:mm:ss";
    public static final String DATE_TIME_dd_MM_yyyy_HH_mm_ss = "dd/MM/yyyy HH:mm:ss";
    public static final String DATE_TIME_yyyy_MM_dd_HH_mm_ss = "yyyy/MM/dd HH:mm:ss";
    public static final String DATE_FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String DATE_FORMAT_MM_SS = "mm:ss";

    /**
     * 通过时区获取对应的Calendar对象
     *
     * @param timeZone 时区
     * @return Calendar
     */
    public static Calendar getInstance(TimeZone timeZone) {
        return Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
    }

    /**
     * 获取本地默认的时区偏移量（单位：小时）
     *
     * @return 当前时区偏移量（+8）
     */
    public static int getTimeZone() {
        long currentTime = System.currentTimeMillis();
        // getOffset includes daylight saving at the current instant, and integer division
        // truncates toward zero, so a +5:30 zone gives 5 and a -3:30 zone gives -3.
        int timeZoneOffset = TimeZone.getDefault().getOffset(currentTime) / 1000 / 3600;
        return timeZoneOffset;
    }

    /**
     * 通过偏移量获取本地的时区
     *
     * @param timeZone 时区偏移量
     * @return 通过偏移量获取相应的时区
     */
    public static TimeZone getTimeZone(int timeZone) {
        TimeZone timeZone1 = TimeZone.getDefault();
        // getAvailableIDs expects a raw offset in milliseconds, so the argument is read as
        // seconds: 28800 becomes 28800000 ms, which matches zones eight hours ahead. The first
        // matching ID is used, and an offset with no match keeps the device default.
        String[] supportedIds = TimeZone.getAvailableIDs(timeZone * 1000);
        if (supportedIds.length > 0) {
            timeZone1 = TimeZone.getTimeZone(supportedIds[0]);
        }
        return timeZone1;
    }

    /**
     * 通过Timezone 和 毫秒时间戳 + formatter 获取 相对应时区的格式化时间
     *
     * @param timeZone        时区
     * @param timeMillis      时间戳 毫秒
     * @param simpleDateFormat 时间表达式
     * @return 根据时区和时间戳获取格式化时间
     */
    public static String getDateByMillis(TimeZone timeZone, long timeMillis, SimpleDateFormat simpleDateFormat) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(timeMillis);
        // Sets the zone on the caller's formatter, so that instance keeps the zone after the call.
        // The Calendar only carries the instant, since formatting a Date uses the formatter's
        // zone.
        simpleDateFormat.setTimeZone(timeZone);
        String dateString = simpleDateFormat.format(calendar.getTime());

        return dateString;
    }

    /**
     * 通过数据记录的时间 和 时区偏移量，获取目标时区的格式化时间
     *
     * @param timeZone        时区偏移量
     * @param timeMillis      时间戳（单位：秒）
     * @param simpleDateFormat 格式化对象
     * @return 目标时区的格式化时间
     */
    public static String getDateTimeByOffset(int timeZone, long timeMillis, SimpleDateFormat simpleDateFormat) {
        // Takes timeMillis in seconds and timeZone as an offset in seconds. It moves the instant
        // by the offset and formats it in GMT, so the output shows the wall-clock time at that
        // offset: 0 seconds with offset 28800 formats as 08:00 on the epoch day. The caller's
        // formatter is left holding this GMT calendar.
        Calendar UTCCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        // 设置实际时间戳的毫秒数
        UTCCalendar.setTimeInMillis(timeMillis * 1000L);
        // 计算目标时区的时间
        UTCCalendar.add(Calendar.SECOND, timeZone);
        // 更新SimpleDateFormat的日历
        simpleDateFormat.setCalendar(UTCCalendar);
        // 格式化输出目标时区时间
        String dateString = simpleDateFormat.format(UTCCalendar.getTime());
        return dateString;
    }

    public static String getDateTimeString(TimeZone timeZone, long time) {
        // Formats a millisecond time as MM/dd/yyyy HH:mm:ss in the given zone, or in the device
        // default zone when it is null.
        SimpleDateFormat defaultDateTimeFormat = getDateTimeFormat();
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        defaultDateTimeFormat.setTimeZone(timeZone);
        String dateString = defaultDateTimeFormat.format(calendar.getTime());
        return dateString;
    }

    /**
     * 通过时间戳，时区和接口返回的site，获取准确时间字符串
     *
     * @param timeZone 时区
     * @param site     接口返回站点
     * @param time     时间戳
     * @return 准确时间如：2023/06/01 05:11
     */
    public static String getStringUntilTheMinute(TimeZone timeZone, String site, long time) {
        // The site code picks the pattern: "cn" gives yyyy/MM/dd HH:mm, "eu" gives dd/MM/yyyy
        // HH:mm and anything else gives MM/dd/yyyy HH:mm. The zone is then applied before
        // formatting.
        SimpleDateFormat simpleDateFormat = getSimpleDateFormatUntilTheMinuteSeverSite(site);
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        simpleDateFormat.setTimeZone(timeZone);
        String dateString = simpleDateFormat.format(calendar.getTime());
        return dateString;
    }

    public static String getDateString(TimeZone timeZone, long time) {
        // Same steps as getDateTimeString, but with the date-only MM/dd/yyyy pattern.
        SimpleDateFormat defaultDateFormat = getDateFormat();
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        defaultDateFormat.setTimeZone(timeZone);
        String dateString = defaultDateFormat.format(calendar.getTime());
        return dateString;
    }

    public static Date getDate(TimeZone timeZone, String timeString, SimpleDateFormat format) {
        // The zone is set on the caller's formatter before parsing. On a ParseException the method
        // returns the time held by the formatter's own calendar instead of throwing, so a bad
        // string still yields a Date.
        format.setTimeZone(timeZone);
        Date date;
        try {
            date = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
            date = format.getCalendar().getTime();
        }
        return date;
    }

    /**
     * 获取当前时区某天（起始时间）
     *
     * @param timeZone 时区
     * @return 当前时区的某天（起始时间） 当前时间戳
     */

    public static long getUTCStartOfDay(TimeZone timeZone) {
        // Takes the current instant in the zone and zeroes hour, minute, second and millisecond,
        // giving that zone's local midnight as epoch milliseconds. For a GMT+8 zone this is 16:00
        // UTC on the previous day.
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        /*将小时至0*/
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        /*将分钟至0*/
        calendar.set(Calendar.MINUTE, 0);
        /*将秒至0*/
        calendar.set(Calendar.SECOND, 0);
        /*将毫秒至0*/
        calendar.set(Calendar.MILLISECOND, 0);
        ViseLog.i("UTC Start Of Day TimeMillis:" + calendar.getTimeInMillis());
        /*获得本天0点时间*/
        return calendar.getTimeInMillis();
    }

    public static long getUTCStartOfDay(TimeZone timeZone, long timeMillis) {
        // Same as the one-argument form, but for the day containing timeMillis instead of now.
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.setTimeInMillis(timeMillis);
        /*将小时至0*/
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        /*将分钟至0*/
        calendar.set(Calendar.MINUTE, 0);
        /*将秒至0*/
        calendar.set(Calendar.SECOND, 0);
        /*将毫秒至0*/
        calendar.set(Calendar.MILLISECOND, 0);
        ViseLog.i("UTC Start Of Day TimeMillis:" + calendar.getTimeInMillis());
        /*获得本天0点时间*/
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前时区某天（结束时间）
     *
     * @param timeZone 时区
     * @return 当前时区的某天（结束时间） 当前时间戳
     */
    public static long getUTCEndOfDay(TimeZone timeZone) {
        // Sets the time to 23:59:59 with milliseconds zeroed, so the result is 1000 ms before the
        // next local midnight. Instants later in that last second fall after it.
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        /*将小时至23*/
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        /*将分钟至59*/
        calendar.set(Calendar.MINUTE, 59);
        /*将秒至59*/
        calendar.set(Calendar.SECOND, 59);
        /*将毫秒至0*/
        calendar.set(Calendar.MILLISECOND, 0);
        ViseLog.i("UTC End Of Day TimeMillis:" + calendar.getTimeInMillis());
        /*获得本天23点时间*/
        return calendar.getTimeInMillis();
    }

    public static long getUTCEndOfDay(TimeZone timeZone, long timeMillis) {
        // Same as the one-argument form, but for the day containing timeMillis.
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.setTimeInMillis(timeMillis);
        /*将小时至23*/
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        /*将分钟至59*/
        calendar.set(Calendar.MINUTE, 59);
        /*将秒至59*/
        calendar.set(Calendar.SECOND, 59);
        /*将毫秒至0*/
        calendar.set(Calendar.MILLISECOND, 0);
        ViseLog.i("UTC End Of Day TimeMillis:" + calendar.getTimeInMillis());
        /*获得本天23点时间*/
        return calendar.getTimeInMillis();
    }

    /**
     * @param timeZone 时区
     * @return 由所选的timeZone获取到的当前时间的时间戳
     */
    public static long getCurrentTimeInMillis(TimeZone timeZone) {
        // Epoch milliseconds do not depend on the zone, so this returns the current time whatever
        // zone is passed.
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        return calendar.getTimeInMillis();
    }


    /**
     * 通过当前全球统一时间判断该时间戳在相对应时区该时区的今天是否
     *
     * @param timeZone   时区
     * @param timeMillis 时间戳 统一时间 毫秒
     * @return 是否是今日
     */
    public static boolean isNowDay(TimeZone timeZone, long timeMillis) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        // Finds today's local midnight by formatting now with a date-time pattern and reparsing it
        // with the date-only pattern, which reads the leading yyyy/MM/dd and ignores the time.
        // Adding 24 hours and subtracting 1 ms closes the window. If the reparse fails, the
        // calendar still holds now, so the window starts at the current instant.
        Calendar calendar = Calendar.getInstance(timeZone);
        Date date = calendar.getTime();
        long todayStartMillis, todayEndMillis;
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(CalendarUtil.DATE_TIME_yyyy_MM_dd_HH_mm_ss);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(CalendarUtil.DATE_FORMAT_yyyy_MM_dd);
        simpleDateFormat1.setTimeZone(timeZone);
        simpleDateFormat2.setTimeZone(timeZone);
        try {
            calendar.setTime(simpleDateFormat2.parse(simpleDateFormat1.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        todayStartMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.HOUR_OF_DAY, 24);
        todayEndMillis = calendar.getTimeInMillis() - 1;

        // Both ends are inclusive, so a timeMillis equal to midnight, or to midnight plus 86399999
        // ms, counts as today.
        return (todayStartMillis <= timeMillis && timeMillis <= todayEndMillis);
    }

    public static boolean isSameDay(TimeZone timeZone, long todayMillis, long dateMillis) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        // Builds the same window as isNowDay, but around the local day containing dateMillis, then
        // tests whether todayMillis falls inside it.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(dateMillis);
        Date date = calendar.getTime();
        long todayStartMillis, todayEndMillis;
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(CalendarUtil.DATE_TIME_yyyy_MM_dd_HH_mm_ss);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(CalendarUtil.DATE_FORMAT_yyyy_MM_dd);
        simpleDateFormat1.setTimeZone(timeZone);
        simpleDateFormat2.setTimeZone(timeZone);
        try {
            calendar.setTime(simpleDateFormat2.parse(simpleDateFormat1.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        todayStartMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.HOUR_OF_DAY, 24);
        todayEndMillis = calendar.getTimeInMillis() - 1;

        return (todayStartMillis <= todayMillis && todayMillis <= todayEndMillis);
    }

    public static boolean isAfterCurrentTime(TimeZone timeZone, long timeMillis) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        // The comparison is strict, so a timeMillis equal to now returns false; the zone does not
        // affect the result.
        return timeMillis > calendar.getTimeInMillis();
    }

    /**
     * Each call returns a new formatter, so a caller can set its zone without affecting any other
     * caller.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(CalendarUtil.DATE_FORMAT_MM_dd_yyyy);
    }

    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat(CalendarUtil.DATE_TIME_MM_dd_yyyy_HH_mm_ss);
    }

    public static SimpleDateFormat getFormatUntilTheMinute() {
        return new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_HH_MM);
    }

    public static String getFormatDate(String site, String timeString, SimpleDateFormat format) throws ParseException {
        // Parses timeString with the site's date-only pattern and reformats it with format. A
        // string that does not match throws ParseException to the caller.
        Date paserTime = getSimpleDateFormatBySeverSite(site).parse(timeString);
        String newTimeString = format.format(paserTime);
        return newTimeString;
    }

    public static String getFormatDate(SimpleDateFormat simpleDateFormat, String timeString, SimpleDateFormat format) throws ParseException {
        Date paserTime = simpleDateFormat.parse(timeString);
        String newTimeString = format.format(paserTime);
        return newTimeString;
    }

    public static SimpleDateFormat getSimpleDateFormatUntilTheMinuteSeverSite(String site) {
        // The site check is case-sensitive. "cn" and "eu" select their own patterns, while null,
        // empty or any other value, including "CN", keeps MM/dd/yyyy HH:mm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_MM_dd_yyyy_HH_MM);
        if (!TextUtils.isEmpty(site)) {
            if (site.equals("cn")) {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_HH_MM);
            } else if (site.equals("eu")) {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_dd_MM_yyyy_HH_MM);
            } else {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_MM_dd_yyyy_HH_MM);
            }
        }
        return simpleDateFormat;
    }

    public static SimpleDateFormat getSimpleDateFormatBySeverSite(String site) {
        // Uses the same site rules as the minute variant, but date-only; "cn" here uses dashes
        // (yyyy-MM-dd), unlike the slashes of its minute form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_MM_dd_yyyy);
        if (!TextUtils.isEmpty(site)) {
            if (site.equals("cn")) {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_2);
            } else if (site.equals("eu")) {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_dd_MM_yyyy);
            } else {
                simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_MM_dd_yyyy);
            }
        }
        return simpleDateFormat;
    }

    public static String getDateStringBySite(TimeZone timeZone, long time, String site) {
        // A null site becomes "us", which, like any empty or unrecognised code, takes the
        // MM/dd/yyyy branch. The chosen pattern is then formatted through getDateByMillis.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (site == null) {
            site = "us";
        }
        String format = CalendarUtil.DATE_FORMAT_MM_dd_yyyy;
        if (site.equals("cn")) {
            format = CalendarUtil.DATE_FORMAT_yyyy_MM_dd_2;
        } else if (site.equals("eu")) {
            format = CalendarUtil.DATE_FORMAT_dd_MM_yyyy;
        } else {
            format = CalendarUtil.DATE_FORMAT_MM_dd_yyyy;
        }
        String dateString = getDateByMillis(timeZone, time, new SimpleDateFormat(format));
        return dateString;
    }

    /**
     * Parses with the site's date-only pattern in the given zone. As in getDate, a parse failure
     * logs the message and returns the formatter calendar's time instead of null.
     */
    public static Date getDateBySite(TimeZone timeZone, String timeString, String site) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (site == null) {
            site = "us";
        }
        String format = CalendarUtil.DATE_FORMAT_MM_dd_yyyy;
        SimpleDateFormat defaultFormat;
        if (site.equals("cn")) {
            format = CalendarUtil.DATE_FORMAT_yyyy_MM_dd_2;
            defaultFormat = new SimpleDateFormat(format);
        } else if (site.equals("eu")) {
            format = CalendarUtil.DATE_FORMAT_dd_MM_yyyy;
            defaultFormat = new SimpleDateFormat(format);
        } else {
            format = CalendarUtil.DATE_FORMAT_MM_dd_yyyy;
            defaultFormat = new SimpleDateFormat(format);
        }
        defaultFormat.setTimeZone(timeZone);
        Date date;
        try {
            date = defaultFormat.parse(timeString);
        } catch (ParseException e) {
            ViseLog.i(e.getMessage());
            date = defaultFormat.getCalendar().getTime();
        }
        return date;
    }

    /**
     * Converts a site-formatted date string to outFormat. If parsing fails, the message is logged
     * and the original timeString is returned unchanged.
     */
    public static String getFormatDateBySite(String site, String timeString, SimpleDateFormat outFormat) {
        if (site == null) {
            site = "us";
        }
        SimpleDateFormat inFormat;
        if (site.equals("cn")) {
            inFormat = new SimpleDateFormat(CalendarUtil.DATE_FORMAT_yyyy_MM_dd_2);
        } else if (site.equals("eu")) {
            inFormat = new SimpleDateFormat(CalendarUtil.DATE_FORMAT_dd_MM_yyyy);
        } else {
            inFormat = new SimpleDateFormat(CalendarUtil.DATE_FORMAT_MM_dd_yyyy);
        }
        String newTimeString = timeString;
        try {
            newTimeString = outFormat.format(inFormat.parse(timeString));
        } catch (ParseException e) {
            ViseLog.i(e.getMessage());
        }
        return newTimeString;
    }

    /**
     * 时间戳转字符串时间
     */
    public static String stampToDate(String timeStamp) {
        // timeStamp must be decimal epoch milliseconds, or Long.parseLong throws
        // NumberFormatException. The result uses the device default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long lt = Long.parseLong(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转字符串时间
     */
    public static String stampToRecordTime(long timeStamp) {
        // Treats timeStamp as a duration and formats it in GMT so that no zone offset shifts it.
        // Minutes wrap at 60, so 3725000 ms (62 min 5 s) gives 02:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }
}
