// Stand-in for aigestudio WheelPicker's WheelDayPicker, not served: a wheel of the days of one month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * setData is inherited unchanged, so callers can replace the days, while the real WheelDayPicker
 * throws UnsupportedOperationException from it.
 */
public class WheelDayPicker extends WheelPicker {
    private final Calendar mCalendar = Calendar.getInstance();
    private int mYear;
    private int mMonth;
    private int mSelectedDay;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        updateDays();
        mSelectedDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        updateSelectedDay();
    }

    /** Lists 1..the last day of the current year and month; the selected day is kept when it still exists. */
    private void updateDays() {
        mCalendar.clear();
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth - 1);
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> data = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            data.add(i);
        }
        super.setData(data);
    }

    private void updateSelectedDay() {
        setSelectedItemPosition(mSelectedDay - 1);
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
        updateDays();
    }

    public int getMonth() {
        return mMonth;
    }

    /** {@code month} is 1..12. */
    public void setMonth(int month) {
        mMonth = month;
        updateDays();
    }

    public void setYearAndMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        updateDays();
    }

    public int getSelectedDay() {
        return mSelectedDay;
    }

    public void setSelectedDay(int day) {
        mSelectedDay = day;
        updateSelectedDay();
    }

    /** The day in the middle of the wheel. */
    public int getCurrentDay() {
        return Integer.parseInt(String.valueOf(getData().get(getCurrentItemPosition())));
    }
}
