/*
 * Holds a local calendar time split into year, month (1–12), day, weekday, hour, minute and
 * second, built from epoch milliseconds or an 8-byte packet and turned back into either form.
 */
package com.calnetro.energy.utils;

import com.calnetro.base.utils.Packet;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

public class STimeDay implements Serializable {
    public int year;
    public int month;
    public int day;
    /**
     * Weekday counted from 0: Calendar.DAY_OF_WEEK minus 1 maps Sunday (1) to 0 and Saturday (7)
     * to 6.
     */
    public int wday;
    public int hour;
    public int minute;
    public int second;

    public STimeDay(long seconds) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // The argument goes to setTimeInMillis, so it is read as milliseconds since the epoch and
        // split in the device's default time zone.
        cal.setTimeInMillis(seconds);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);
        wday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
    }

    /**
     * byte[] = |0-1_year(little endian)|2_month|3_day|4_wday|5_hour|6_minute|7_second|
     */
    public STimeDay(byte[] buf) {
        // buf needs at least 8 bytes or an index exception is thrown; the single-byte fields are
        // read as signed bytes, which is wide enough for every calendar field value.
        year = Packet.byteArrayToShort_Little(buf, 0);
        month = buf[2];
        day = buf[3];
        wday = buf[4];
        hour = buf[5];
        minute = buf[6];
        second = buf[7];
    }

    public byte[] getTimeBytes(){
        byte[] ret = new byte[8];
        byte[] y = Packet.shortToByteArray_Little((short) year);
        System.arraycopy(y, 0, ret, 0, 2);
        ret[2] = (byte) month;
        ret[3] = (byte) day;
        ret[4] = (byte) wday;
        ret[5] = (byte) hour;
        ret[6] = (byte) minute;
        ret[7] = (byte) second;
        return ret;
    }

    public long getTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.set(year, month - 1, day, hour, minute, second);
        // Calendar.getInstance starts from the current moment, so without clearing milliseconds
        // the result would carry the current millisecond.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis(); // ms
    }

    public long getUTCTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("gmt"));
        cal.set(year, month - 1, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis(); // ms
    }
}
