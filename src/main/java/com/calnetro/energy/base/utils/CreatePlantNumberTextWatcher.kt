/*
 * TextWatcher for the numeric dialog that applies the confirm handler's rules on each edit. It
 * updates the error hint and gives the OK label the strong color when a confirm would succeed and
 * the weak color when it would not. It tests the untrimmed text, whereas the confirm handler trims
 * first.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.calnetro.energy.basicFrame.R

import java.util.regex.Pattern

internal class CreatePlantNumberTextWatcher (private val defValue: Int,
                                             private val tvOk: TextView,
                                             private val context: Context,
                                             private val tvErrorHint: TextView,
                                             private val nullStringHint: String,
                                             private val p: Pattern,
                                             private val errorHint: String): TextWatcher {

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0.isNullOrEmpty()) {
            // An empty field can still be confirmed when a default exists (defValue is not -1), so
            // OK gets the strong color. nullStringHint is shown in both cases.
            if (defValue == -1)
                tvOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
            else
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            tvErrorHint.text = nullStringHint
        } else {
            // Untrimmed input is tested here. If p rejects spaces, " 12" shows errorHint, yet a
            // confirm would trim it and accept it.
            if (p.matcher(p0.toString()).matches()) {
                tvErrorHint.text = ""
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            } else {
                tvErrorHint.text = errorHint
                tvOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
