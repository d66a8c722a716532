/*
 * Greys out and disables every calendar day later than today in a MaterialCalendarView.
 */
package com.calnetro.energy.customview.dialog

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class PrimeDayDisableDecorator : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // A null day yields false, and today itself is not after today, so it stays enabled.
        return day?.isAfter(CalendarDay.today()) == true
    }

    override fun decorate(view: DayViewFacade?) {
        // Reached only for days that shouldDecorate accepted.
        view!!.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(Color.parseColor("#757575")))
    }
}
