/*
 * Shows a bottom-anchored dialog with a year wheel and a month wheel and hands the chosen year and
 * month to a caller's callback. Construction inflates the layout, binds both wheels and wires the
 * cancel and confirm buttons. Callers then set the initial selection, optional limits and the
 * callback before the user taps confirm. On confirm, if limits are set, the picked month must land
 * strictly between them. If it does not, a toast appears and the dialog stays open. If it does,
 * the callback runs and the dialog closes.
 */
package com.calnetro.energy.customview.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.customview.MyWheelYearPicker
import java.time.LocalDate

class DateSelectMonthDialog(activity: AppCompatActivity) :
    Dialog(activity) {

    private var mActivity: AppCompatActivity? = null
    /**
     * Assigned in init from the inflated layout, so they are ready once the constructor returns
     * and callers may reach them directly.
     */
    lateinit var wpYear: MyWheelYearPicker
    lateinit var wpMonth: WheelMonthPicker
    /**
     * Stays null until setConfirmFilterListener is called, in which case confirm only dismisses.
     */
    private var mConfirmDateBlock : ((year: Int, month: Int) ->Unit)? = null

    /**
     * This block runs before the property initializers declared below it, so init must not set
     * startDate, endDate or limitStringId or the initializers would reset them.
     */
    init {
        init(activity)
    }

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Holds 0 until setLimitTime is called, and it is read only when both dates are set, which
     * setLimitTime always does together.
     */
    private var limitStringId: Int = 0

    /**
     * 限定时间，时间范围必须在起始和结束之间
     */
    fun setLimitTime(startDate: LocalDate, endDate: LocalDate, limitStringId: Int){
        this.startDate = startDate
        this.endDate = endDate
        this.limitStringId = limitStringId
    }


    @SuppressLint("RestrictedApi")
    private fun init(activity: AppCompatActivity) {
        mActivity = activity
        // Android requires the title feature to be dropped before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_date_select_month_dialog)
        wpMonth = findViewById(R.id.wpMonth)
        wpYear = findViewById(R.id.wpYear)
        // Must follow setContentView because it looks up the buttons in the inflated layout.
        handlerListener()
        // Color 0 is fully transparent, which removes the default window background.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setGravity(Gravity.BOTTOM)
        // The month selection is only logged here, and confirm reads the wheel again at tap time.
        wpMonth.setOnItemSelectedListener { picker, data, position ->
            ViseLog.d(
                "pciker = $picker, data = $data, position = $position"
            )
        }

    }

    fun setInitialDateTime(year: Int ,month: Int, day: Int, hour: Int, minute: Int, isAM: Boolean) {
        val list = (0..11).map { "${if (it < 10) "0$it" else it}" }
        wpYear.setSelectedYear(year)
        wpMonth.setSelectedMonth(month)
    }

    fun setInitialDateTime(year: Int ,month: Int, startYear: Int, endYear : Int) {
        // One call hands the year wheel its startYear to endYear range together with the selected
        // year.
        wpYear.setYearFrameAndSelectYear(startYear,endYear,year)
        wpMonth.setSelectedMonth(month)
        wpMonth.setSelectedMonth(month)
    }

    fun setConfirmFilterListener(block : (year : Int, month : Int) ->Unit) {
        mConfirmDateBlock = block
    }

    private fun handlerListener() {
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Values come from the wheels at tap time, and the month is 1 to 12 as LocalDate.of
            // needs.
            var year = wpYear.getCurrentYear()
            var month = wpMonth.currentMonth

            if (startDate != null && endDate != null){
                // Day is borrowed from startDate, so the check compares whole dates. Example:
                // start 2023-03-15, pick 2023-03 gives 2023-03-15, not after start, so rejected; a
                // short month uses its last day for days like 31.
                val selectDate = LocalDate.of(year, month, 1).let { it.withDayOfMonth(minOf(startDate!!.dayOfMonth, it.lengthOfMonth())) }
                when{
                    selectDate.isAfter(startDate) -> {
                        //时间大于最左才能通过
                    }else ->{
                        ToastUtils.showToast(context.getString(limitStringId))
                        // Returning here skips both the callback and dismiss, so the user can pick
                        // again.
                        return@setOnClickListener
                    }
                }
                when {
                    // The end check is also strict. With end 2023-12-15 and start day 15, picking
                    // 2023-12 gives 2023-12-15 and is rejected.
                    selectDate.isBefore(endDate) -> {//时间小于最右才能通过
                    }
                    else -> {
                        ToastUtils.showToast(context.getString(limitStringId))
                        return@setOnClickListener
                    }
                }

            }

            mConfirmDateBlock?.invoke(year, month)
            dismiss()
        }
    }


    /**
     * Width and height are applied after super.show. With BOTTOM gravity, the dialog spans the
     * full screen width at the bottom.
     */
    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }


    fun setTouchOutSide(touchOutSide: Boolean) {
        // Controls whether tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(touchOutSide)
    }

}
