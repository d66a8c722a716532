/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists strings as independent
 * check boxes. When Confirm is tapped, it hands the caller a map from row index to checked state.
 * Construction inflates the layout, binds the list to the adapter and then attaches listeners. The
 * adapter's select and deselect callbacks write into one working map, and initSelectPos swaps that
 * map for a copy of the caller's. Cancel, or an outside tap if enabled, closes the dialog without
 * calling the confirm block.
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
import com.calnetro.energy.base.adapter.CustomCheckBoxBtnAdapter
import com.calnetro.energy.basicFrame.R

class CustomCheckBoxBtnBottomDialog(activity: AppCompatActivity, dataList : List<String>) : Dialog(activity) {

    /**
     * Working selection keyed by row index. Kotlin runs property initializers and init blocks in
     * declaration order, so this field and mDataList must stay above the init block or they would
     * be null inside init.
     */
    private var mTempPos: HashMap<Int,Boolean> = HashMap<Int,Boolean>()
    /**
     * Null until setConfirmListener is called; until then Confirm only dismisses.
     */
    private var mConfirmDateBlock: ((HashMap<Int,Boolean>) -> Unit)? = null
    private lateinit var mActivity: AppCompatActivity
    private lateinit var tvCancel : TextView
    private lateinit var rvModeSelection : RecyclerView
    private lateinit var mModeSelectionAdapter : CustomCheckBoxBtnAdapter
    private val mDataList = ArrayList<String>()
    init {
        init(activity, dataList)
    }

    private fun init(
        activity: AppCompatActivity,
        dataList: List<String>) {

        // Keys 0 through 6 start false, so confirming with no toggle and no initSelectPos reports
        // seven entries, all false; a toggle at index 7 adds an eighth key.
        mTempPos[0] = false
        mTempPos[1] = false
        mTempPos[2] = false
        mTempPos[3] = false
        mTempPos[4] = false
        mTempPos[5] = false
        mTempPos[6] = false

        mActivity = activity
        mDataList.clear()
        mDataList.addAll(dataList)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_radio_bottom_dialog)

        // The content view must be set first, or the lookups in initView find no views and the
        // non-null lateinit assignments fail.
        initView()
        // Must follow initView, because it reads the lateinit adapter and tvCancel, which throw if
        // read before assignment.
        handlerListener()

        // A zero color int is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0x00))
        window?.setGravity(Gravity.BOTTOM)
    }

    fun initSelectPos(pos: HashMap<Int,Boolean>){
        // The caller's map is copied, so toggles stay in this dialog until the user confirms.
        mTempPos = HashMap(pos)
        mModeSelectionAdapter.initSelectPos(mTempPos)
    }

    fun setConfirmListener(block: (HashMap<Int,Boolean>) -> Unit){
        mConfirmDateBlock = block
    }

    private fun handlerListener() {
        mModeSelectionAdapter.setSelPosListener {
            ViseLog.i("it = $it")
            // Toggles change only this working map; nothing reaches the caller until Confirm.
            mTempPos[it] = true
        }

        mModeSelectionAdapter.setDsSelPosListener {
            ViseLog.i("it = $it")
            mTempPos[it] = false
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The block receives the dialog's own map rather than a copy, so a caller that keeps
            // it sees later toggles if this dialog is shown again.
            mConfirmDateBlock?.invoke(mTempPos)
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

        mModeSelectionAdapter = CustomCheckBoxBtnAdapter()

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
