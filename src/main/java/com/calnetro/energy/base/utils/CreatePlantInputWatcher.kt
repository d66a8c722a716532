/*
 * Watches text typed into the create-plant input and updates the OK label color and an error hint
 * on each change. The before and after callbacks do nothing.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.calnetro.energy.basicFrame.R

class CreatePlantInputWatcher(private val minLength: Int, private val tvOk: TextView, private val context: Context, private val maxLength: Int, private val tvErrorHint: TextView, private val errorMaxHint: String) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text or fewer than minLength characters dims the OK label, and the error hint is
        // only set on the other branch.
        if (s.isNullOrEmpty() || s.toString().length < minLength) {
            tvOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        } else {
            tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            // Text past maxLength still keeps OK highlighted while the hint shows, so with
            // maxLength 20, 21 characters show the hint.
            if (s.toString().length > maxLength) {
                tvErrorHint.text = errorMaxHint
            } else {
                tvErrorHint.text = ""
            }
        }
    }

}
