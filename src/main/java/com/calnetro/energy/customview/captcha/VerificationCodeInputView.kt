/*
 * Builds its UI in code: a row of equal-width TextView boxes with an invisible EditText stacked on
 * top in the FrameLayout. Taps and the keyboard reach the field, while the boxes mirror its text.
 * The text watcher is the single update path: each change redraws the boxes through showCode and
 * then notifies the listener. clearCode goes through the same path by setting empty text.
 */
package com.calnetro.energy.customview.captcha

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetro.energy.basicFrame.R

/**
 * Code entry shown as a row of boxes (vciv_et_number of them, 6 by default). Typing goes into a
 * transparent field over the boxes; every change is reported through onInput, and a full code
 * through onComplete.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onComplete(code: String)

        fun onInput(code: String)
    }

    private val mNumber: Int
    private val mBoxes = ArrayList<TextView>()
    private val mEditText: EditText
    private var mOnInputListener: OnInputListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        // The number of boxes defaults to 6. The same number caps the field length and decides
        // when onComplete fires.
        mNumber = array.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 6)
        array.recycle()

        // This is an 8 dp gap between boxes in pixels; at density 2.0 it is 16 px.
        val gap = (8 * resources.displayMetrics.density).toInt()
        val boxLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for (i in 0 until mNumber) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(ContextCompat.getColor(context, R.color.text_main_body_color))
            }
            // Width 0 with weight 1 shares the row equally. Only boxes after the first get a start
            // margin, so there are one fewer gaps than boxes.
            val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) {
                params.marginStart = gap
            }
            boxLayout.addView(box, params)
            mBoxes.add(box)
        }
        addView(boxLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        mEditText = EditText(context).apply {
            background = null
            // Transparent text and no cursor hide the field itself, so only the boxes show the
            // digits.
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length filter caps input at the box count, so the code never grows longer than
            // mNumber.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mNumber))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // onInput is sent on every change, deletions included, after the boxes are
                    // redrawn. onComplete follows each time the length reaches mNumber, so
                    // deleting and retyping the last digit reports the code again.
                    val code = s?.toString() ?: ""
                    showCode(code)
                    mOnInputListener?.onInput(code)
                    if (code.length == mNumber) {
                        mOnInputListener?.onComplete(code)
                    }
                }
            })
        }
        // Added after the box row, the field sits on top and receives the touches.
        addView(mEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Draws the empty boxes at once, with the first one highlighted, before any text arrives.
        showCode("")
    }

    /** One digit a box; the box that takes the next digit is outlined in the highlight colour. */
    private fun showCode(code: String) {
        val density = resources.displayMetrics.density
        mBoxes.forEachIndexed { index, box ->
            box.text = code.getOrNull(index)?.toString() ?: ""
            // The box at index code.length is the next to fill. With 3 digits typed, the fourth
            // box (index 3) is highlighted; once every box is filled, no box is.
            val colorRes = if (index == code.length) R.color.text_special_color else R.color.tv_hint_light_grey
            box.background = GradientDrawable().apply {
                cornerRadius = 6 * density
                // The stroke is 1 dp in pixels, and at least 1 px on low-density screens.
                setStroke(density.toInt().coerceAtLeast(1), ContextCompat.getColor(context, colorRes))
            }
        }
    }

    fun setOnInputListener(listener: OnInputListener?) {
        mOnInputListener = listener
    }

    /** Empties the boxes, ready for a new code. */
    fun clearCode() {
        // This goes through the text watcher, so the listener receives onInput with an empty code.
        mEditText.setText("")
    }
}
