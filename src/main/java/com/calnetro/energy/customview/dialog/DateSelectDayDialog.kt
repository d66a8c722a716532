/*
 * Shows a dialog pinned to the bottom of the screen with year, month and day wheels, and returns
 * the chosen date through a callback. Callers set the starting date with one of the
 * setInitialDateTime overloads, may limit the range with setLimitTime, register the callback, and
 * then call show(). The day wheel is kept in step with the year and month wheels. Confirm checks
 * the range, calls the callback and then dismisses.
 */
package com.calnetro.energy.customview.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.customview.MyWheelYearPicker
import java.time.LocalDate

/**
 * @purpose 时间选择的dialog
 */
class DateSelectDayDialog : Dialog {

    private var mActivity: AppCompatActivity? = null
    lateinit var wpYear: MyWheelYearPicker
    lateinit var wpMonth: WheelMonthPicker
    lateinit var wpDay: WheelDayPicker
    /**
     * Receives year, month and day on confirm. If it is unset, confirm only dismisses the dialog.
     */
    private var mConfirmDateBlock: ((Int, Int, Int) -> Unit)? = null
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * String resource for the toast shown for an out-of-range date. It is only read when both
     * bounds are set.
     */
    private var limitStringId: Int = 0


    constructor(activity: AppCompatActivity) : super(activity) {
        init(activity)
    }

    fun setLimitTime(startDate: LocalDate, endDate: LocalDate,limitStringId:Int){
        this.startDate = startDate
        this.endDate = endDate
        this.limitStringId = limitStringId
    }

    private fun init(activity: AppCompatActivity) {
        mActivity = activity

        // 设置没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.layout_date_select_day_dialog)

        //初始化控件
        wpMonth = findViewById(R.id.wpMonth)
        wpDay = findViewById(R.id.wpDay)
        wpYear = findViewById(R.id.wpYear)

        handlerListener()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)

        // position is zero-based, so position 1 becomes month 2. The year is passed again so the
        // day wheel has both values.
        wpMonth.setOnItemSelectedListener { picker, data, position ->
            ViseLog.d("pciker = ${picker}, data = ${data}, position = ${position}")
            wpDay.setYear(wpYear.currentYear)
            wpDay.setMonth(position+1)
        }

        // A year change alone still matters, because February's length depends on the year.
        wpYear.setOnItemSelectedListener { _, _, _ ->
            wpDay.setYear(wpYear.currentYear)
        }
    }

    /**
     * Year and month reach the day wheel before setSelectedDay, so the wheel already holds that
     * month's days when it scrolls.
     */
    fun setInitialDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, isAM: Boolean) {
        val list = ArrayList<String>(10)
        for (i in 0..11) {
            list.add(if (i < 10) "0${i}" else i.toString())
        }
        wpYear.setSelectedYear(year)
        wpMonth.setSelectedMonth(month)
        wpDay.setYear(year)
        wpDay.setMonth(month)
        //记得在显示年月日之后再滑动到当前日期
        wpDay.setSelectedDay(day)
    }

    fun setInitialDateTime(year: Int, month: Int, day: Int, startYear: Int, endYear: Int) {
        // Sets the year range and selection in one call, then month and day, in the same order as
        // the other overload.
        wpYear.setYearFrameAndSelectYear(startYear, endYear, year)
        wpMonth.setSelectedMonth(month)
        wpMonth.setSelectedMonth(month)
        wpDay.setYear(year)
        wpDay.setMonth(month)
        wpDay.setSelectedDay(day)
    }

    fun setConfirmFilterListener(block: (Int, Int, Int) -> Unit) {
        mConfirmDateBlock = block
    }

    private fun handlerListener() {
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            val currentYear = wpYear.currentYear
            val currentMonth = wpMonth.currentMonth
            val currentDay = wpDay.currentDay

            //对日期范围做了限制
            if(startDate != null && endDate != null){
                val date = LocalDate.of(currentYear,currentMonth,currentDay)
                if(!date.isAfter(startDate!!)){

                    ToastUtils.showToast(context.getString(limitStringId))
                    // Returning here skips the callback and dismiss(), so the dialog stays open
                    // for another pick.
                    return@setOnClickListener
                }

                if(!date.isBefore(endDate!!)){
                    ToastUtils.showToast(context.getString(limitStringId))
                    return@setOnClickListener
                }
            }

            //年月日的回调
            mConfirmDateBlock?.invoke(currentYear, currentMonth, currentDay)

            dismiss()
        }
    }

    /**
     * Attributes are set after super.show() so the dialog spans the screen width and wraps its
     * content height.
     */
    override fun show() {
        super.show()
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    fun setTouchOutSide(flag: Boolean) {
        setCanceledOnTouchOutside(flag)
    }
}
