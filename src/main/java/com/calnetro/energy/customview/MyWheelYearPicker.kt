/*
 * Subclass of the wheel-picker library's year wheel that wraps two base-class calls in one method,
 * where the order of those calls is the whole logic.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.widgets.WheelYearPicker

/**
 * Year wheel of the date dialogs; adds setting the year range and the selected year in one call.
 */
class MyWheelYearPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelYearPicker(context, attrs) {

    /**
     * Shows the years [start]..[end] and selects [selectedYear]; the range is set first so the
     * selection is placed in the new list.
     */
    fun setYearFrameAndSelectYear(start: Int, end: Int, selectedYear: Int) {
        setYearFrame(start, end)
        setSelectedYear(selectedYear)
    }
}
