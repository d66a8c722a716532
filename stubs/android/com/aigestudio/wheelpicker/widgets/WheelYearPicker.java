// Stand-in for aigestudio WheelPicker's WheelYearPicker, not served: a wheel of the years from a start to an end year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * setData is inherited unchanged, so callers can replace the years, while the real WheelYearPicker
 * throws UnsupportedOperationException from it.
 */
public class WheelYearPicker extends WheelPicker {
    private int mYearStart = 1000;
    private int mYearEnd = 3000;
    private int mSelectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
        mSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        updateSelectedYear();
    }

    private void updateYears() {
        List<Integer> data = new ArrayList<>();
        for (int i = mYearStart; i <= mYearEnd; i++) {
            data.add(i);
        }
        super.setData(data);
    }

    private void updateSelectedYear() {
        setSelectedItemPosition(mSelectedYear - mYearStart);
    }

    /** Shows the years {@code start}..{@code end}; the selected year is kept inside that range. */
    public void setYearFrame(int start, int end) {
        mYearStart = start;
        mYearEnd = end;
        mSelectedYear = Math.max(start, Math.min(mSelectedYear, end));
        updateYears();
        updateSelectedYear();
    }

    public int getYearStart() {
        return mYearStart;
    }

    public int getYearEnd() {
        return mYearEnd;
    }

    public int getSelectedYear() {
        return mSelectedYear;
    }

    public void setSelectedYear(int year) {
        mSelectedYear = year;
        updateSelectedYear();
    }

    /** The year in the middle of the wheel. */
    public int getCurrentYear() {
        return Integer.parseInt(String.valueOf(getData().get(getCurrentItemPosition())));
    }
}
