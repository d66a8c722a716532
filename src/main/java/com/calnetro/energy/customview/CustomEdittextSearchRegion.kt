/*
 * Hosts a search input with a clear icon. A text watcher shows or hides the icon by content, and
 * tapping the icon empties the field. The watcher is attached in initView before the click
 * handler, and both find their views by id each time.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetro.energy.basicFrame.R

/**
 * Same clear-button behaviour as CustomEditTextWithClear, without length control or text
 * accessors; callers work through editText.
 */
class CustomEdittextSearchRegion @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initView(context)
        setupClearButton()
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_edittext_search_region, this, true)

        findViewById<EditText>(R.id.etInputText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                // Empty or null text hides the icon and any character shows it, including text set
                // from code through editText.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s == null || s.isEmpty()) {
                        this@CustomEdittextSearchRegion.findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                    } else {
                        this@CustomEdittextSearchRegion.findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    private fun setupClearButton() {
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            // Clearing the editable triggers onTextChanged with empty content, which then hides
            // the icon.
            val text = findViewById<EditText>(R.id.etInputText).text
            text?.clear()
        }
    }

    /**
     * This is the only public access to the field, for reading text, adding listeners or setting
     * hints.
     */
    val editText: EditText
        get() = findViewById<EditText>(R.id.etInputText)

}
