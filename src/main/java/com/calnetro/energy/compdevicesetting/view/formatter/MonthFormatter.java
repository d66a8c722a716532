/*
 * Maps a bar position on the month chart to a day-of-month label, using only the bar count given
 * at construction.
 */
package com.calnetro.energy.compdevicesetting.view.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X labels of the device's month yield bars: bar index i (0-based) is day i + 1 of the month, so
 * the labels run 1..maxDay; positions outside the bars get no label.
 */
public class MonthFormatter extends ValueFormatter {
    private final int count;

    public MonthFormatter(int count) {
        this.count = count;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Rounding makes 4.6 index 5, labelled 6. With count 31, indexes 0 to 30 get labels and 31
        // gets none.
        int index = Math.round(value);
        if (index < 0 || index >= count) {
            return "";
        }
        return String.valueOf(index + 1);
    }
}
