/*
 * Day decorator for the calendar view library that marks a fixed set of days, found by equality,
 * with a small coloured dot.
 */
package com.calnetro.energy.customview.dialog.decorators

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/**
 * Puts a dot of the given colour under every day in dates (the days that have events).
 */
class EventDecorator(private val color: Int, dates: MutableList<CalendarDay>) : DayViewDecorator {
    /**
     * The list is copied into a HashSet, so each day's check is a hash lookup and later changes to
     * the caller's list are not seen.
     */
    private val dates: HashSet<CalendarDay> = HashSet(dates)

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return day != null && dates.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(DotSpan(5f, color))
    }
}
