/*
 * Shows a month calendar in a bottom-anchored dialog where the user picks a day and confirms it.
 * The constructor runs init, which styles the calendar, adds the month labels to its header,
 * selects the entry or current day and installs the decorators. handlerListener keeps the picked
 * day in the mSelect*, mShowDate, mQueryDate and mQueryTimeStamp fields. On confirm, those fields
 * go to the callbacks set through setDateChangeListener and setTimeStampChangeListener. Days with
 * events, days outside the shown month and days after today each get their own decorator.
 */
package com.calnetro.energy.home.statistic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.calnetro.energy.customview.dialog.decorators.EventDecorator
import com.calnetro.energy.customview.dialog.decorators.SelectDayDecorator
import com.calnetro.energy.home.R
import com.calnetro.energy.utils.DateUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter

class StatisticsCalendarDialog(
    context: Context,
    haveEventDates: MutableList<String>? = null,
    defaultDate: Calendar? = null,
    viewModel: StatisticModel
) : Dialog(context), CoroutineScope by MainScope() {

    /**
     * Runs the event-date parsing launched in init, and dismiss cancels it.
     */
    val mMainScope: CoroutineScope by lazy { MainScope() }
    private var mContext: Context? = null
    /**
     * Confirm callback that receives, in order, the display text, the region-formatted query date,
     * the year, the zero-based month and the day.
     */
    private var mCalendarBlock: ((String, String, Int, Int, Int) -> Unit)? = null
    private var mHaveEventDates: MutableList<String>? = null
    /**
     * Receives the GMT-midnight timestamp, year, zero-based month and day, but only after the user
     * has tapped a date.
     */
    private var mPlayBackBlock: ((Long, Int, Int, Int) -> Unit)? = null
    lateinit var calendarView: MaterialCalendarView
    private var mSelectDayDecorator: SelectDayDecorator? = null
    private lateinit var mOtherDaysDecorator: OtherDaysDecorator
    private var mSelectYear: Int? = null
    /**
     * Zero-based, like Calendar.MONTH and CalendarDay.month.
     */
    private var mSelectMonth: Int? = null
    private var mSelectDay: Int? = null
    /**
     * Formatted as one-based "month/day", for example "4/9".
     */
    private var mShowDate: String? = null
    private var mViewModel: StatisticModel? = null
    private var mQueryDate: String? = null
    /**
     * Stays null until a date is tapped, because the mEnterDate path in init never sets it.
     */
    private var mQueryTimeStamp: Long? = null
    /**
     * Optional day to preselect; when it is null, today is selected and the mSelect* fields stay
     * null.
     */
    private var mEnterDate: Calendar? = null

    init {
        mEnterDate = defaultDate
        init(context, haveEventDates, viewModel)
    }

    private fun init(
        mContext: Context,
        haveEventDates: MutableList<String>? = null,
        viewModel: StatisticModel
    ) {
        this.mContext = mContext
        this.mHaveEventDates = haveEventDates
        this.mViewModel = viewModel
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_statistics_calendar_dialog)
        calendarView = findViewById(R.id.calendarView)
        calendarView.state().edit().commit()
        calendarView.setPagingEnabled(true)
        calendarView.setTopbarVisible(true)
        calendarView.setLeftArrowMask(mContext.getDrawable(R.drawable.icon_left_time))
        calendarView.setRightArrowMask(mContext.getDrawable(R.drawable.icon_right_time))
        calendarView.setWeekDayTextAppearance(R.style.CustomWeekLabelTextAppearance)
        calendarView.setDateTextAppearance(R.style.CustomWeekTextAppearance)
        calendarView.setHeaderTextAppearance(R.style.CustomHeaderTextAppearance)
        // Dispatches on the main thread after init has queued it, so the event dots can appear
        // slightly after the dialog is built.
        mMainScope.launch {
            if (!mHaveEventDates.isNullOrEmpty()) {
                val calendarDates: MutableList<CalendarDay> = mutableListOf()
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                // Each string must match yyyyMMdd or LocalDate.parse throws; monthValue - 1 turns
                // the one-based month into CalendarDay's zero-based month.
                mHaveEventDates?.indices?.forEach { i ->
                    calendarDates.add(LocalDate.parse(mHaveEventDates?.get(i), formatter).let { CalendarDay.from(it.year, it.monthValue - 1, it.dayOfMonth) })
                }
                calendarView.addDecorator(EventDecorator(Color.parseColor("#1ac818"),calendarDates))
            }
        }

        // Taken before any selection is made, so these first labels follow the calendar's initial
        // month.
        val date = calendarView.currentDate
        val previousTextView = TextView(mContext)
        val nextTextView = TextView(mContext)
        previousTextView.setOnClickListener {
            calendarView.goToPrevious()
        }

        nextTextView.setOnClickListener {
            calendarView.goToNext()
        }
        val months = mContext.resources.getStringArray(R.array.monthsTipLabel)
        // The left label reads index month and the right label reads month + 2, for example
        // indexes 5 and 7 for June (5). December (11) reads index 13, so the array must have at
        // least 14 entries.
        previousTextView.text = months[date.month]
        nextTextView.text = months[date.month + 2]
        previousTextView.gravity = Gravity.CENTER
        nextTextView.gravity = Gravity.CENTER
        previousTextView.setTextColor(context.resources.getColor(R.color.ef_white))
        nextTextView.setTextColor(context.resources.getColor(R.color.ef_white))

        // Treats the calendar's first child as the top bar, whose child 1 is the month title.
        val header = calendarView.getChildAt(0) as LinearLayout
        val leftArrowParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        leftArrowParams.weight = 1f
        previousTextView.layoutParams = leftArrowParams
        // Both labels share one params object with weight 1, and the title gets weight 2, so the
        // title takes half of the bar's width.
        nextTextView.layoutParams = leftArrowParams
        val monthTextViewParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        monthTextViewParams.weight = 2f
        header.getChildAt(1).layoutParams = monthTextViewParams
        // Inserting at 0 puts the previous label before the left arrow, and the plain addView puts
        // the next label after the right arrow.
        header.addView(previousTextView, 0)
        header.addView(nextTextView)

        if (mEnterDate != null) {
            val year = mEnterDate?.get(Calendar.YEAR) ?: CalendarDay.today().year
            // month is 1-based for the display text; CalendarDay (material-calendarview 1.4) takes
            // the zero-based Calendar.MONTH. For example, April is 4 here and 3 in CalendarDay.
            val month = (mEnterDate?.get(Calendar.MONTH)?.plus(1)) ?: (CalendarDay.today().month + 1)
            val day = mEnterDate?.get(Calendar.DAY_OF_MONTH) ?: CalendarDay.today().day
            // Converts back to zero-based, so an April entry date selects CalendarDay month 3.
            calendarView.selectedDate = CalendarDay.from(year, month - 1, day)
            mShowDate = "$month/$day"
            mSelectYear = year
            mSelectMonth = month - 1
            mSelectDay = day
            val datePattern = DateUtils.getDatePatternByRegion(context)
            mQueryDate = mEnterDate?.time?.let { datePattern.format(it) }
            mSelectDayDecorator = SelectDayDecorator(mContext, CalendarDay.from(year, month - 1, day))
            // Uses the zero-based Calendar.MONTH directly, with the same index offsets as the
            // default labels.
            previousTextView.text =
                months[mEnterDate?.get(Calendar.MONTH) ?: CalendarDay.today().month]
            nextTextView.text =
                months[(mEnterDate?.get(Calendar.MONTH)?.plus(2) ?: CalendarDay.today().month + 2)]
        } else {
            calendarView.selectedDate = CalendarDay.today()
            mSelectDayDecorator = SelectDayDecorator(mContext, CalendarDay.today())
        }
        val now = LocalDate.now()
        val minDate = LocalDate.of(1900, Month.JANUARY, 1)
        val localDate = LocalDate.of(now.year, Month.DECEMBER, 31)
        // Allows paging from the start of 1900 to December 31 of the current year.
        // EnableClickDecorator still disables every day after today.
        calendarView.state().edit().setMinimumDate(CalendarDay.from(minDate.year, minDate.monthValue - 1, minDate.dayOfMonth)).setMaximumDate(CalendarDay.from(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)).commit()
        // Each branch above assigns the decorator before this line adds it.
        calendarView.addDecorators(mSelectDayDecorator!!)
        handlerListener()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)

        // Reads mOtherDaysDecorator, which is only assigned further down, so no month change may
        // fire before that assignment.
        calendarView.setOnMonthChangedListener { widget, date ->
            previousTextView.text = months[date.month]
            nextTextView.text = months[date.month + 2]
            // 更新当前月份并使装饰器无效，以重新评估装饰
            mOtherDaysDecorator.setCurrentMonth(date.month)
            // Re-runs every decorator's shouldDecorate so that the grey days follow the new month.
            calendarView.invalidateDecorators()

        }
        calendarView.addDecorator(EnableClickDecorator())
        // Starts from today's month, even when mEnterDate opens another month.
        mOtherDaysDecorator = OtherDaysDecorator(CalendarDay.today().month)
        calendarView.addDecorator(mOtherDaysDecorator)
        calendarView.setTileHeightDp(60)
    }

    private fun handlerListener() {
        // Fires on each tap of an enabled day; days after today are disabled by
        // EnableClickDecorator, so they never reach this listener.
        calendarView.setOnDateChangedListener { widget, date, selected ->
            mShowDate = "${date.month + 1}/${date.day}"
            mSelectYear = date.year
            // CalendarDay months run 0 to 11 like Calendar.MONTH, which callers get. For example,
            // a March pick shows "3/d" and gives 2 in mSelectMonth.
            mSelectMonth = date.month
            mSelectDay = date.day
            // The zone resolves to GMT, so the timestamp is that day's midnight in UTC, whatever
            // the device zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("gmt"))
            calendar.set(date.year, date.month, date.day, 0, 0, 0)
            // Calendar.set leaves milliseconds from getInstance in place, and clearing them keeps
            // the timestamp on an exact second.
            calendar[Calendar.MILLISECOND] = 0
            mQueryDate = DateUtils.getDatePatternByRegion(context).format(date.date)
            mQueryTimeStamp = calendar.timeInMillis
            // Moves the highlight to the tapped day, and the invalidate that follows redraws it.
            mSelectDayDecorator?.setDate(date.date)
            calendarView.invalidateDecorators()
        }

        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            /**
             * day是服务端请求的日期
             * showTime 是显示在模式选择框上面的日期
             */

            mCalendarBlock?.invoke(
                mShowDate ?: "",
                mQueryDate ?: "",
                mSelectYear ?: CalendarDay.today().year,
                mSelectMonth ?: CalendarDay.today().month,
                mSelectDay ?: CalendarDay.today().day
            )
            // 回放日期
            if (mQueryTimeStamp != null) {
                // Skipped when the dialog only has its preset or default day, because
                // mQueryTimeStamp is only set by a tap.
                mPlayBackBlock?.invoke(
                    mQueryTimeStamp!!,
                    mSelectYear ?: CalendarDay.today().year,
                    mSelectMonth ?: CalendarDay.today().month,
                    mSelectDay ?: CalendarDay.today().day
                )
            }
            // Runs after both callbacks, and dismiss also cancels mMainScope.
            dismiss()
        }
    }

    override fun show() {
        // The window settings run after super.show, and with the bottom gravity set in init they
        // make the dialog a full-width sheet whose height fits its content.
        super.show()
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    /**
     * 设置timeStamp 选中日期改变监听
     * 返回 timeStamp, year, month, day
     */
    fun setTimeStampChangeListener(block: (Long, Int, Int, Int) -> Unit) {
        // Replaces any earlier block; only the most recent one is called on confirm.
        mPlayBackBlock = block
    }

    /**
     * 设置选中日期改变，确定按钮点击监听
     * 返回 showTime(显示在查询时间上的时间),day(查询当日数据的日期)
     */
    fun setDateChangeListener(block: (String, String, Int, Int, Int) -> Unit) {
        // Replaces any earlier block; on confirm it is called before the timestamp block.
        mCalendarBlock = block
    }

    fun setTouchOutSide(touchOutSide: Boolean) {
        this.setCanceledOnTouchOutside(touchOutSide)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels only mMainScope, and since the event-date launch happens once in init, showing
        // the dialog again does not repeat it.
        mMainScope.cancel()
    }

    /**
     * Greys every day whose zero-based month differs from currentMonth, which the month-change
     * listener updates.
     */
    private class OtherDaysDecorator(private var currentMonth: Int) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.month != currentMonth
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(Color.GRAY))
        }

        fun setCurrentMonth(month: Int) {
            this.currentMonth = month
        }
    }

    /**
     * Days after today are made unclickable and drawn grey, while today itself stays enabled.
     */
    private class EnableClickDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.isAfter(CalendarDay.today())
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(Color.GRAY))
        }
    }
}
