/*
 * Shows a bottom-anchored dialog with year and month wheels and returns the picked year and month
 * through a callback. It uses the year dialog layout and otherwise follows the same flow as the
 * month dialog. Construction inflates the layout and wires the buttons. Callers then set the
 * initial selection, optional limits and the callback. On confirm with limits set, the picked
 * month becomes a date that must be strictly after the start and strictly before the end. A
 * failure shows a toast and keeps the dialog open, while a pass runs the callback and dismisses.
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

class DateSelectYearDialog(activity: AppCompatActivity) :
    Dialog(activity) {

    private var mActivity: AppCompatActivity? = null
    lateinit var wpYear: MyWheelYearPicker
    /**
     * Bound in init from the inflated layout, so both wheels exist once the constructor returns.
     */
    lateinit var wpMonth: WheelMonthPicker
    private var mConfirmDateBlock : ((year: Int, month: Int) ->Unit)? = null

    /**
     * Runs before the later property initializers, which set the limit fields to null and 0 after
     * it.
     */
    init {
        init(activity)
    }

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Read only when both limit dates are set, and setLimitTime sets all three together.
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
        // Must precede setContentView, as Android rejects window feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_date_select_year_dialog)
        wpMonth = findViewById(R.id.wpMonth)
        wpYear= findViewById(R.id.wpYear)
        // Called after setContentView so the cancel and confirm views can be found.
        handlerListener()
        // A ColorDrawable of 0 is fully transparent.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setGravity(Gravity.BOTTOM)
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
        // Passes the allowed year range and the selected year to the year wheel in one call.
        wpYear.setYearFrameAndSelectYear(startYear,endYear,year)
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
            // Read at tap time, so the callback reflects the wheels' current positions.
            var year = wpYear.getCurrentYear()
            var month = wpMonth.currentMonth

            // Without limits, any pick is accepted and goes straight to the callback.
            if (startDate != null && endDate != null){
                // Day comes from startDate, capped at the selected month's length. Example: start
                // 2024-01-31 with month 2 gives 2024-02-29.
                val firstOfMonth = LocalDate.of(year, month, 1)
                val selectDate = firstOfMonth.withDayOfMonth(minOf(startDate!!.dayOfMonth, firstOfMonth.lengthOfMonth()))
                when{
                    // Picking the start's own month yields startDate itself, which is not after
                    // it, so that month never passes.
                    selectDate.isAfter(startDate) -> {
                        //时间大于最左才能通过
                    }else ->{
                    ToastUtils.showToast(context.getString(limitStringId))
                    // Leaves the listener without calling the callback or dismissing.
                    return@setOnClickListener
                }
                }
                when {
                    // In the end's month, the pick passes only if the start's day is earlier.
                    // Start day 10 with end 2024-06-20 gives 2024-06-10, which is accepted.
                    selectDate.isBefore(endDate) -> {//时间小于最右才能通过
                    }
                    else -> {
                        ToastUtils.showToast(context.getString(limitStringId))
                        return@setOnClickListener
                    }
                }

            }

            // The callback runs before dismiss, so it sees the dialog still showing.
            mConfirmDateBlock?.invoke(year, month)
            dismiss()
        }
    }


    override fun show() {
        // The window attributes are changed after the base show, making the dialog full width and
        // content height.
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }


    fun setTouchOutSide(touchOutSide: Boolean) {
        setCanceledOnTouchOutside(touchOutSide)
    }


}
