/*
 * Computes the year range of the total yield chart once, in the constructor, and maps bar
 * positions to year labels within that range.
 */
package com.calnetro.energy.compdevicesetting.view.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * X labels of the device's total yield bars: one bar per year from the plant's creation year to
 * this year in the device's time zone. Like DeviceDetailsViewModel's total bars, a plant younger
 * than four years starts its labels three years before this year, so bar i is labelled
 * firstYear + i.
 */
public class TotalFormatter extends ValueFormatter {
    private final int firstYear;
    private final int yearCount;

    public TotalFormatter(int createYear, TimeZone timeZone) {
        // Without a time zone, the phone's default zone decides the current year.
        int nowYear = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone).get(Calendar.YEAR);
        // A plant created two years ago gives count 3, so four labels start three years back. One
        // created six years ago gives seven labels starting at its creation year.
        int count = nowYear - createYear + 1;
        if (count < 4) {
            firstYear = nowYear - 3;
            yearCount = 4;
        } else {
            firstYear = createYear;
            yearCount = count;
        }
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= yearCount) {
            return "";
        }
        return String.valueOf(firstYear + index);
    }
}
