/*
 * Maps a bar position on the year chart to a month number label, using only the bar count given at
 * construction.
 */
package com.calnetro.energy.compdevicesetting.view.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X labels of the device's year yield bars: bar index i (0-based) is month i + 1, so with a count
 * of 12 the labels run 1..12; positions outside the bars get no label.
 */
public class YearFormatter extends ValueFormatter {
    private final int count;

    public YearFormatter(int count) {
        this.count = count;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Rounding makes 10.7 index 11, labelled 12. With count 12, index 12 and any negative
        // index get no label.
        int index = Math.round(value);
        if (index < 0 || index >= count) {
            return "";
        }
        return String.valueOf(index + 1);
    }
}
