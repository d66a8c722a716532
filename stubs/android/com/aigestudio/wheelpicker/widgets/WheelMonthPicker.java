// Stand-in for aigestudio WheelPicker's WheelMonthPicker, not served: a wheel of the months 1 to 12.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * setData is inherited unchanged, while the real WheelMonthPicker throws
 * UnsupportedOperationException from it.
 */
public class WheelMonthPicker extends WheelPicker {
    private int mSelectedMonth;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            data.add(i);
        }
        super.setData(data);
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        setSelectedItemPosition(mSelectedMonth - 1);
    }

    public int getSelectedMonth() {
        return mSelectedMonth;
    }

    /** {@code month} is 1..12. */
    public void setSelectedMonth(int month) {
        mSelectedMonth = month;
        setSelectedItemPosition(month - 1);
    }

    /** The month (1..12) in the middle of the wheel. */
    public int getCurrentMonth() {
        return Integer.parseInt(String.valueOf(getData().get(getCurrentItemPosition())));
    }
}
