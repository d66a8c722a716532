/*
 * Formats today as a day stamp and counts whole days between a stored stamp and today, both in the
 * default time zone.
 */
package com.calnetro.energy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps for the app-upgrade prompt: the day a forced upgrade was postponed is stored, and the
 * prompt comes back once at least one day has passed.
 */
public class TimeUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Today's date in the default zone, "yyyy-MM-dd", to store as the upgrade cancel day.
     */
    public static String getAppUpgradeCancelTime() {
        // Locale.US keeps the digits ASCII, so getTimeDifference can parse what this writes
        // whatever the device locale.
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(new Date());
    }

    /**
     * Whole days from the "yyyy-MM-dd" day to today in the default zone (0 on the same day).
     * A day that does not parse counts as long ago, so the prompt is not held back by it.
     */
    public static long getTimeDifference(String day) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        try {
            Date then = format.parse(day);
            // Formatting and re-parsing cuts today to local midnight, so both dates are midnights.
            // For example, a span of 23 hours gives 0.958, which rounds to 1.
            Date today = format.parse(format.format(new Date()));
            // Rounded, because a day across a daylight-saving change is 23 or 25 hours long.
            return Math.round((today.getTime() - then.getTime()) / (double) DAY_MILLIS);
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
}
