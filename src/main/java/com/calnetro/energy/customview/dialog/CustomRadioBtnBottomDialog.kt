/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists strings as single-choice
 * rows. It reports one selected index when Confirm is tapped. Construction inflates the layout,
 * binds the list to the adapter and then attaches listeners. The adapter's select callback
 * overwrites mSelPos, which Confirm passes to the caller's block. initSelectPos marks a row in the
 * adapter, but it seeds mSelPos only while the dialog is hidden.
 */
package com.calnetro.energy.customview.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.adapter.CustomRadioBtnAdapter
import com.calnetro.energy.basicFrame.R

class CustomRadioBtnBottomDialog(activity: AppCompatActivity, dataList : List<String>) : Dialog(activity) {

    /**
     * Starts at 0; initSelectPos or a tapped row replaces it.
     */
    private var mSelPos: Int = 0
    /**
     * Null until setConfirmListener is called; until then Confirm only dismisses.
     */
    private var mConfirmDateBlock: ((Int) -> Unit)? = null
    private lateinit var mActivity: AppCompatActivity
    private lateinit var tvCancel : TextView
    private lateinit var rvModeSelection : RecyclerView
    private lateinit var mModeSelectionAdapter : CustomRadioBtnAdapter
    /**
     * Filled by init, so it must stay declared above the init block, because initializers and init
     * blocks run top to bottom.
     */
    private val mDataList = ArrayList<String>()
    init {
        init(activity, dataList)
    }

    private fun init(
        activity: AppCompatActivity,
        dataList: List<String>) {
        mActivity = activity
        mDataList.clear()
        mDataList.addAll(dataList)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_radio_bottom_dialog)

        // Needs the content view set just above, and must run before handlerListener, which reads
        // the lateinit adapter and tvCancel.
        initView()
        handlerListener()

        // A zero color int is fully transparent; the gravity pins the window to the bottom edge.
        window?.setBackgroundDrawable(ColorDrawable(0x00))
        window?.setGravity(Gravity.BOTTOM)
    }

    fun initSelectPos(pos: Int){
        // Both the adapter and mSelPos learn the preset row; while the dialog is open, a preset
        // pushed by a device report leaves the row the user tapped as the one confirmed.
        if (!isShowing) mSelPos = pos
        mModeSelectionAdapter.initSelectPos(pos)
        // Rebinds every row so the new preset is drawn. Example: preset 1 before show, then preset
        // 3 while open with no tap, and Confirm reports 1 although the adapter was told 3.
        mModeSelectionAdapter.notifyDataSetChanged()
    }

    fun setConfirmListener(block: (Int) -> Unit){
        mConfirmDateBlock = block
    }

    private fun handlerListener() {
        mModeSelectionAdapter.setSelPosListener {
            ViseLog.i("it = $it")
            // Each tap replaces the previous index, so the last tapped row is the one confirmed.
            mSelPos = it
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // With no tap and no earlier initSelectPos, this reports 0.
            mConfirmDateBlock?.invoke(mSelPos)
            dismiss()
        }
    }

    @SuppressLint("WrongConstant")
    override fun show() {
        super.show()
        //设置宽度全屏，要在show的后面
        val layoutParams = window?.attributes

        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Writing the attributes back is what applies the width and height.
        window?.attributes = layoutParams
    }

    /**
     * 外部点击取消
     */
    fun setTouchOutSide(touchOutSide: Boolean){
        // When true, an outside tap cancels the dialog, which closes it without invoking the
        // confirm block.
        setCanceledOnTouchOutside(touchOutSide)
    }

    private fun initView(){
        tvCancel = findViewById(R.id.tvCancel)
        rvModeSelection = findViewById(R.id.rvModeSelection)

        mModeSelectionAdapter = CustomRadioBtnAdapter()

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        rvModeSelection.layoutManager = linearLayoutManager
        rvModeSelection.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                0,
                true
            )
        )
        rvModeSelection.adapter = mModeSelectionAdapter
        (findViewById<RecyclerView>(R.id.rvModeSelection)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false


        mModeSelectionAdapter.setData(mDataList)
    }
}
