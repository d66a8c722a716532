/*
 * Provides a labelled value field with an optional unit, whose text is entered through a dialog
 * rather than typed directly. Layout attributes set the label, hint, unit, two ranges, decimal
 * count and single-range flag in init, and setRange, setMin and setMax can change them later.
 * Tapping the field passes the current label, text, hint and stored limits to DialogUtils. The
 * confirmed text is written back and forwarded to the block from setConfirmListener.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.basicFrame.R

class CustomAdvanceInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvLeftContent: TextView
    private val etValue: EditText
    private val tvUnit: TextView
    /**
     * Range and decimal settings are read only when the dialog opens, so later changes take effect
     * on the next tap; any still null is sent as 0.
     */
    private var min1: Number?= null
    private var max1: Number?= null
    private var min2: Number?= null
    private var max2: Number?= null
    private var pointNumber: Int ?= null
    private var isSingleRange: Boolean = true
    /**
     * Init never reads this from attributes and passes along its own false value, so only setRange
     * can turn it on.
     */
    private var is20Multiple: Boolean = false

    private var mConfirmDateBlock: ((rating:String) -> Unit)? = null

    fun setConfirmListener(block:(rating:String)->Unit){
        mConfirmDateBlock = block
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_advance_input_view, this, true)

        tvLeftContent = findViewById(R.id.tvLeftContent)
        etValue = findViewById(R.id.etValue)
        tvUnit = findViewById(R.id.tvUnit)

        etValue.setOnClickListener {
            val siteName = tvLeftContent.text.toString()
            DialogUtils.showAdvanceSettingInputDialog(context,siteName,etValue.text.toString(),etValue.hint.toString(), 1,
                200, min1 ?: 0, max1 ?: 0, min2 ?: 0, max2 ?: 0, pointNumber?: 0,object : OnDialogInputOkListener{
                    override fun okClick(text: String) {
                        etValue.setText(text)
                        // The field is updated before the callback runs, so getValue inside the
                        // block already returns the confirmed text.
                        mConfirmDateBlock?.invoke(text)
                    }
                },isSingleRange,is20Multiple)
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomAdvanceInputView, 0, 0)
        val hint = array.getString(R.styleable.CustomAdvanceInputView_hint)
        val unit = array.getString(R.styleable.CustomAdvanceInputView_unit)
        val leftContent = array.getString(R.styleable.CustomAdvanceInputView_leftText)

        // These locals shadow the fields; a missing attribute yields 0f for the limits, 0 decimals
        // and true for single range.
        val min1 = array.getFloat(R.styleable.CustomAdvanceInputView_min1, 0f)
        val max1 = array.getFloat(R.styleable.CustomAdvanceInputView_max1, 0f)
        val min2 = array.getFloat(R.styleable.CustomAdvanceInputView_min2, 0f)
        val max2 = array.getFloat(R.styleable.CustomAdvanceInputView_max2, 0f)

        val pointNumber = array.getInt(R.styleable.CustomAdvanceInputView_pointNumber, 0)
        val isSingleRange = array.getBoolean(R.styleable.CustomAdvanceInputView_isSingleRange, true)

        setRange(min1,max1,min2,max2,pointNumber,isSingleRange,is20Multiple)

        tvLeftContent.text = leftContent
        etValue.hint = hint
        // A null or empty unit hides the unit label entirely.
        if (unit.isNullOrEmpty()){
            tvUnit.visibility = View.GONE
        }else{
            tvUnit.visibility = View.VISIBLE
            tvUnit.text = unit
        }
        array.recycle()
    }

    fun setLeftContent(text: String) {
        tvLeftContent.text = text
    }

    fun getValue(): String {
        return etValue.text.toString()
    }

    fun setValue(text: String) {
        etValue.setText(text)
    }

    fun setUnit(text: String) {
        tvUnit.text = text
    }

    /**
     * Rewrites the hint as min~max using the current max, overwriting any XML hint; after init
     * with no limits set, setMin(5) shows "5~0.0" because max1 holds the float 0f.
     */
    fun setMin(min: Number) {
        min1 = min
        etValue.setHint("${min1}~${max1}")
    }

    fun setMax(max: Number) {
        max1 = max
        etValue.setHint("${min1}~${max1}")
    }

    /**
     * Unlike setMin and setMax this leaves the hint untouched; omitted min2 and max2 stay null and
     * reach the dialog as 0.
     */
    fun setRange(min1: Number,max1: Number,min2: Number? = null, max2: Number?= null, pointNumber: Int,isSingleRange: Boolean,is20Multiple: Boolean) {
        this.min1 = min1
        this.max1 = max1
        this.min2 = min2
        this.max2 = max2
        this.pointNumber = pointNumber
        this.isSingleRange = isSingleRange
        this.is20Multiple = is20Multiple
    }

}
