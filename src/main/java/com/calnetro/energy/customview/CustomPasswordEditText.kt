/*
 * Provides a password field with a clear icon and a show-password checkbox. initView inflates the
 * layout, caches the three views and attaches the watcher and the checkbox listener.
 * setupClearButton must run after it because it reads the lateinit fields.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetro.energy.basicFrame.R

class CustomPasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView; touching them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etPwd: EditText
    private lateinit var ivClear: ImageView
    private lateinit var cbShowPwd: CheckBox

    init {
        initView(context)
        setupClearButton()
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_password_edittext, this, true)

        etPwd = findViewById(R.id.etPwd)
        ivClear = findViewById(R.id.ivClear)
        cbShowPwd = findViewById(R.id.cbShowPwd)

        etPwd.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s == null || s.isEmpty()) {
                        ivClear.visibility = View.GONE
                    } else {
                        ivClear.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        // The caret position is saved before swapping the transformation method and restored
        // afterwards, so toggling visibility keeps the cursor where the user left it.
        cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            val index = etPwd.selectionEnd
            // Checked shows the characters in plain form, and unchecked masks them again.
            etPwd.transformationMethod = if (isChecked){
                HideReturnsTransformationMethod.getInstance()
            }else{
                PasswordTransformationMethod.getInstance()
            }
            etPwd.setSelection(index)
        }
    }

    private fun setupClearButton() {
        ivClear.setOnClickListener {
            val text = etPwd.text
            text?.clear()
        }
    }

    /**
     * Exposes the cached field, so callers read the password through editText.text.
     */
    val editText: EditText
        get() = etPwd

}
