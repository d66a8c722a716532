/*
 * Day decorator for the calendar view library that matches one stored CalendarDay by equality and
 * styles it. The stored day can change, so one decorator instance can follow the selection.
 */
package com.calnetro.energy.customview.dialog.decorators

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.calnetro.energy.basicFrame.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Date

/**
 * Marks the selected day with the selection background and bold white text; setDate moves the
 * mark to another day (the calendar must then invalidate its decorators).
 */
class SelectDayDecorator(private val context: Context?, private var selectedDay: CalendarDay) :
    DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return day != null && day == selectedDay
    }

    override fun decorate(view: DayViewFacade?) {
        // Without a context, the selection drawable is skipped and only the bold white text is
        // applied.
        context?.getDrawable(R.drawable.bg_calendar_select_day)?.let { view?.setSelectionDrawable(it) }
        view?.addSpan(StyleSpan(android.graphics.Typeface.BOLD))
        view?.addSpan(ForegroundColorSpan(Color.WHITE))
    }

    fun setDate(date: Date) {
        // This only replaces the stored day; days already drawn keep their look until the calendar
        // decorates them again.
        selectedDay = CalendarDay.from(date)
    }
}
