/*
 * Wraps a single EditText with a clear icon that is shown only while the field has text and
 * empties the field when tapped. The inner views are looked up by id on each access rather than
 * cached. The text, setText, setMaxLen and editText members all target the same field.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetro.energy.basicFrame.R

class CustomEditTextWithClear @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(context)
        setupClearButton()
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_edittext_with_clear, this, true)
        findViewById<EditText>(R.id.etDeviceName).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                // Runs on every change, including programmatic setText and the clear action, so
                // the icon follows the content after each edit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s == null || s.isEmpty()) {
                        this@CustomEditTextWithClear.findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                    } else {
                        this@CustomEditTextWithClear.findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }


    private fun setupClearButton() {
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            val text = findViewById<EditText>(R.id.etDeviceName).text
            // Clearing fires onTextChanged with empty text, which then hides the icon.
            text?.clear()
        }
    }

    /**
     * Replaces every existing input filter with a single length cap, so filters set in the layout
     * or earlier are dropped.
     */
    fun setMaxLen(len: Int) {
        val editText = findViewById<EditText>(R.id.etDeviceName)
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
        editText.filters = filters
    }

    val text: String
        get() = findViewById<EditText>(R.id.etDeviceName).text.toString()

    /**
     * Passing null leaves the field empty.
     */
    fun setText(text:String?){
        findViewById<EditText>(R.id.etDeviceName).setText(text)
    }

    val editText: EditText
        get() = findViewById<EditText>(R.id.etDeviceName)

}
