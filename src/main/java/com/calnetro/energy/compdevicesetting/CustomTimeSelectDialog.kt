/*
 * Bottom-aligned dialog that lets the user pick a time of day on two wheel pickers and reports it
 * on confirm. The constructor inflates the layout and wires the buttons. setInitialTime fills the
 * wheels and is meant to precede show. Confirm hands the choice to both optional callbacks, then
 * dismisses.
 */
package com.calnetro.energy.compdevicesetting

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.aigestudio.wheelpicker.WheelPicker

/**
 * 自定义时间选择器
 * @ClassName CustomTimeSelectDialog
 */

class CustomTimeSelectDialog(activity: AppCompatActivity) : Dialog(activity) {
    lateinit var wpHour: WheelPicker
    lateinit var wpMinute: WheelPicker
    /**
     * Receives the chosen time as an HH:mm string.
     */
    private var mConfirmDateBlock: ((String) -> Unit)? = null
    /**
     * Receives the chosen time as minutes since midnight.
     */
    private var mTimeBlock: ((Int) -> Unit)? = null

    private var mActivity: AppCompatActivity? = null

    init {
        init(activity)
    }

    private fun init(activity: AppCompatActivity) {
        mActivity = activity
        // The no-title feature is requested before setContentView, since Android rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_time_select_dialog)
        wpHour = findViewById(R.id.wpHour)
        wpMinute = findViewById(R.id.wpMinute)
        handlerListener()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Loads the zero-padded labels 00–23 and 00–59 in order, so a wheel's position equals its
     * value. It then selects hour and minute by position without animation, so hour must be 0–23
     * and minute 0–59.
     */
    fun setInitialTime(hour: Int, minute: Int) {
        val hours = (0..23).map { if (it < 10) "0$it" else it.toString() }
        wpHour.setData(hours)

        val minutes = (0..59).map { if (it < 10) "0$it" else it.toString() }
        wpMinute.setData(minutes)

        wpHour.setSelectedItemPosition(hour, false)
        wpMinute.setSelectedItemPosition(minute, false)
    }

    fun setConfirmFilterListener(block: ((timeRange: String) -> Unit)) {
        mConfirmDateBlock = block
    }

    fun setTimeListener(block: ((Int) -> Unit)) {
        mTimeBlock = block
    }

    private fun handlerListener() {
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Positions are used directly as values, which relies on the ordered lists from
            // setInitialTime; e.g. positions 7 and 5 give "07:05" and 7*60+5 = 425 minutes.
            val selectedHour = wpHour.currentItemPosition
            val selectedMinute = wpMinute.currentItemPosition
            val selectedTime = String.format("%02d:%02d", selectedHour, selectedMinute)
            mConfirmDateBlock?.invoke(selectedTime)
            val totalMinutes = selectedHour * 60 + selectedMinute
            mTimeBlock?.invoke(totalMinutes)
            dismiss()
        }
    }


    /**
     * The size is set after super.show(), making the dialog full width and content height along
     * the bottom.
     */
    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    fun setTouchOutSide(touchOutSide: Boolean) {
        setCanceledOnTouchOutside(touchOutSide)
    }
}
