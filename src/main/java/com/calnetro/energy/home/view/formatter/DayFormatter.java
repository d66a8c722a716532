/*
 * Turns chart x values counted in minutes into clock labels: the constructor fixes the zone (the
 * device zone when null) and picks the 12- or 24-hour pattern once, and getAxisLabel adds the
 * rounded minutes to today's midnight in that zone and formats the result with the same zone.
 */
package com.calnetro.energy.home.view.formatter;

import android.content.Context;
import android.text.format.DateFormat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * X labels of the day chart, whose x values are minutes of the day (0 = midnight, 1440 = the next
 * midnight) in the plant's time zone: "HH:mm" on a 24-hour device, "hh:mm a" otherwise.
 */
public class DayFormatter extends ValueFormatter {
    private final TimeZone timeZone;
    private final SimpleDateFormat format;

    public DayFormatter(TimeZone timeZone, Context context) {
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        // A null context falls back to the 24-hour pattern.
        boolean is24Hour = context == null || DateFormat.is24HourFormat(context);
        format = new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault());
        format.setTimeZone(this.timeZone);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Outside the day (the hidden span set reaches 1441) there is no label.
        if (value < 0f || value > 1440f) {
            return "";
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding minutes instead of setting fields lets 1440 roll over to the next day's 00:00.
        // Example: 750.4 rounds to 750, which formats as 12:30 or 12:30 PM.
        calendar.add(Calendar.MINUTE, Math.round(value));
        return format.format(calendar.getTime());
    }
}
