/*
 * Shows a dialog anchored to the bottom of the screen, where the user picks a date and time with
 * five wheels: year, month, day, hour and minute. Each wheel's selection listener rebuilds the
 * lists of all the wheels after it. When every earlier wheel matches the date captured at
 * construction, the later list is cut off at the current value, so no later moment can be picked.
 * Callers construct the dialog and then call setInitialDateTime, which sets the year range and
 * fills the lists. Confirm builds a Calendar from the wheel positions and hands a formatted string
 * plus epoch milliseconds to the block from setConfirmFilterListener.
 */
package com.calnetro.energy.home.feedback

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.home.R
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import java.time.YearMonth
import java.util.Calendar

/**
 * NewApi is suppressed because java.time.YearMonth, used in daysInMonth, needs a newer Android API
 * level.
 */
@SuppressLint("NewApi")
class CustomDateSelectDialog(activity: AppCompatActivity) : Dialog(activity) {

    /**
     * The current date and time are read once, at construction, so the limits stay fixed while the
     * dialog is open.
     */
    private val curYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from zero, so March reads 2 and is stored as 3, which matches the
     * 1-based month labels.
     */
    private val curMonth: Int = Calendar.getInstance().get(Calendar.MONTH)+1
    val curDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    val curHour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val curMinute: Int = Calendar.getInstance().get(Calendar.MINUTE)
    private lateinit var wpYear: WheelYearPicker
    private lateinit var wpMonth: WheelPicker
    private lateinit var wpDay: WheelPicker
    private lateinit var wpHour: WheelPicker
    private lateinit var wpMinute: WheelPicker
    /**
     * Gets the formatted date and the epoch milliseconds as a string. While it is null, confirm
     * only dismisses the dialog.
     */
    private var mConfirmDateBlock: ((String, String) -> Unit)? = null
    private lateinit var mActivity: AppCompatActivity

    init {
        init(activity)
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects feature
     * requests once content has been added. The wheels are looked up only after the layout is
     * inflated.
     */
    private fun init(activity: AppCompatActivity) {
        mActivity = activity
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_date_select_dialog)
        wpYear = findViewById(R.id.wpYear)
        wpMonth = findViewById(R.id.wpMonth)
        wpDay = findViewById(R.id.wpDay)
        wpHour = findViewById(R.id.wpHour)
        wpMinute = findViewById(R.id.wpMinute)
        handlerListener()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        // Later units are limited to the current moment when the earlier units match today
        wpYear.setOnItemSelectedListener { _, data, _ ->
            if (data == curYear) {
                // In the current year, only months up to the current one are listed; with curMonth
                // 5 the list is "1" to "5".
                wpMonth.data = (1..curMonth).map {
                    it.toString()
                }
            } else {
                wpMonth.data = (1..12).map {
                    it.toString()
                }
            }
            // The month list's position plus one is the month number, because the list starts at
            // 1. The position is read after the month data is replaced above.
            if (data==curYear&&wpMonth.currentItemPosition+1==curMonth){
                wpDay.data = (1..curDay).map {
                    it.toString()
                }
            } else {
                // This case uses the real length of the month, leap years included; 2024 with
                // month 2 gives 29 days.
                val daysInMonth = daysInMonth(wpYear.currentYear, wpMonth.currentItemPosition+1)
                wpDay.data = (1..daysInMonth).map {
                    it.toString()
                }
            }
            // Hour labels start at 0, so the position equals the hour. Values below 10 get a
            // leading zero, so 7 becomes "07".
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay){
                wpHour.data = (0..curHour).map {
                    if (it < 10) "0$it" else it.toString()
                }
            } else {
                wpHour.data = (0..23).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
            // Minutes are limited only when year, month, day and hour all match the captured
            // moment. Otherwise all 60 are offered.
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay&&wpHour.currentItemPosition==curHour){
                val map = (0..curMinute).map {
                    if (it < 10) "0$it" else it.toString()
                }
                wpMinute.data = map
            } else {
                wpMinute.data = (0..59).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
        }
        // A month change repeats the cascade from the day wheel downward, reading the year from
        // the year wheel.
        wpMonth.setOnItemSelectedListener { picker, data, position ->
            ViseLog.d("picker = $picker, data = $data, position = $position")
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth){
                wpDay.data = (1..curDay).map {
                    it.toString()
                }
            } else {
                val daysInMonth = daysInMonth(wpYear.currentYear, wpMonth.currentItemPosition+1)
                wpDay.data = (1..daysInMonth).map {
                    it.toString()
                }
            }
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay){
                wpHour.data = (0..curHour).map {
                    if (it < 10) "0$it" else it.toString()
                }
            } else {
                wpHour.data = (0..23).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay&&wpHour.currentItemPosition==curHour){
                val map = (0..curMinute).map {
                    if (it < 10) "0$it" else it.toString()
                }
                wpMinute.data = map
            } else {
                wpMinute.data = (0..59).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
        }
        // A day change rebuilds only the hour and minute lists.
        wpDay.setOnItemSelectedListener { _, _, _ ->
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay){
                wpHour.data = (0..curHour).map {
                    if (it < 10) "0$it" else it.toString()
                }
            } else {
                wpHour.data = (0..23).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay&&wpHour.currentItemPosition==curHour){
                val map = (0..curMinute).map {
                    if (it < 10) "0$it" else it.toString()
                }
                wpMinute.data = map
            } else {
                wpMinute.data = (0..59).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
        }
        // An hour change affects only the minute list.
        wpHour.setOnItemSelectedListener { _, _, _ ->
            if (wpYear.currentYear == curYear&&wpMonth.currentItemPosition+1==curMonth&&wpDay.currentItemPosition+1==curDay&&wpHour.currentItemPosition==curHour){
                val map = (0..curMinute).map {
                    if (it < 10) "0$it" else it.toString()
                }
                wpMinute.data = map
            } else {
                wpMinute.data = (0..59).map {
                    if (it < 10) "0$it" else it.toString()
                }
            }
        }

    }

    /**
     * Builds every list from the arguments, not from the wheels' current state. The year frame
     * runs from ten years back to the current year. Month and day become positions month-1 and
     * day-1, while hour and minute are used directly as positions. The arguments must therefore
     * fall inside the lists built here: month 1 to 12 and nothing later than the captured moment.
     */
    @SuppressLint("NewApi")
    fun setInitialDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        wpYear.setSelectedYear(year)
        wpYear.setYearFrame(curYear-10,curYear)
        wpYear.setSelectedYear(year)
        if (year==curYear){
            wpMonth.data = (1..curMonth).map {
                it.toString()
            }
        } else {
            wpMonth.data = (1..12).map {
                it.toString()
            }
        }

        // For example, month 3 selects position 2, whose label is "3".
        wpMonth.setSelectedItemPosition(month - 1)
        if (year==curYear&&month==curMonth){
            wpDay.data = (1..curDay).map {
                it.toString()
            }
        } else {
            val daysInMonth = daysInMonth(year, month)
            wpDay.data = (1..daysInMonth).map {
                it.toString()
            }
        }
        wpDay.setSelectedItemPosition(day - 1)

        // Hours are cut off at curHour only for today's date; the minute check below also needs
        // the hour to match.
        if (year==curYear&&month==curMonth&&day==curDay){
            wpHour.data = (0..curHour).map {
                if (it < 10) "0$it" else it.toString()
            }
        } else {
            wpHour.data = (0..23).map {
                if (it < 10) "0$it" else it.toString()
            }
        }
        wpHour.setSelectedItemPosition(hour)
        if (year==curYear&&month==curMonth&&day==curDay&&hour==curHour){
            val map = (0..curMinute).map {
                if (it < 10) "0$it" else it.toString()
            }
            wpMinute.data = map
        } else {
            wpMinute.data = (0..59).map {
                if (it < 10) "0$it" else it.toString()
            }
        }
        wpMinute.setSelectedItemPosition(minute)
    }

    /**
     * Replaces any earlier block. The block is called once for each confirm, just before the
     * dialog is dismissed.
     */
    fun setConfirmFilterListener(block: (date: String, timestamp: String) -> Unit) {
        this.mConfirmDateBlock = block
    }

    private fun handlerListener() {
        // Cancel dismisses without calling the confirm block.
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Converts wheel positions back to values: month and day add one because their lists
            // start at 1, while hour and minute lists start at 0.
            val month = wpMonth.currentItemPosition + 1
            val day = wpDay.currentItemPosition + 1
            val hour = wpHour.currentItemPosition
            val minute = wpMinute.currentItemPosition
            val year = wpYear.currentYear
            // The Calendar starts at the present moment, and only year through minute are
            // overwritten. The seconds and milliseconds of the confirm moment therefore remain in
            // the timestamp.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Milliseconds since the epoch in the Calendar's default time zone, passed as a
            // decimal string.
            val timestamp = calendar.timeInMillis.toString()

            var timeStr = ""
            // The device's 12- or 24-hour setting picks the pattern. In 12-hour mode, "hh" prints
            // the hour on a 12-hour clock and the suffix is added by hand from the hour, so 15:05
            // ends in "03:05 PM".
            if (!DateFormat.is24HourFormat(mActivity)) {
                val ampm = if (hour >= 12) "PM" else "AM"
                timeStr = DateUtils.getDatePatternByLong(
                    calendar.timeInMillis,
                    calendar.timeZone,
                    DateFormatUtils.yMDFormatStr + " hh:mm"
                ) + " " + ampm
            } else {
                // The 24-hour pattern appends the DateFormatUtils date pattern plus "HH:mm", so
                // 15:05 ends in "15:05".
                timeStr = DateUtils.getDatePatternByLong(
                    calendar.timeInMillis,
                    calendar.timeZone,
                    DateFormatUtils.yMDFormatStr + " HH:mm"
                )
            }
            // The readable string comes first and the timestamp second, matching the parameter
            // order of setConfirmFilterListener.
            mConfirmDateBlock?.invoke(
                timeStr, timestamp
            )
            dismiss()
        }
    }

    /**
     * The width and height are set after super.show(), so the dialog spans the screen width while
     * its height wraps the wheels.
     */
    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    fun setTouchOutSide(touchOutSide: Boolean) {
        setCanceledOnTouchOutside(touchOutSide)
    }

    /**
     * YearMonth throws DateTimeException for a month outside 1 to 12. lengthOfMonth accounts for
     * leap years.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        return YearMonth.of(year, month).lengthOfMonth()
    }

}
