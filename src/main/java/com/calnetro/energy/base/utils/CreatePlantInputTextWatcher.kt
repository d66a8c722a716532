/*
 * TextWatcher that re-checks the input length on every edit. It sets the error hint and switches
 * the OK label between a weak color and a normal color. Empty or too-short text shows
 * errorMinHint, too-long text shows errorMaxHint, and any length in range clears the hint.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.calnetro.energy.basicFrame.R

internal class CreatePlantInputTextWatcher (private val stringMinL: Int,
                                            private val tvErrorHint: TextView,
                                            private val errorMinHint: String,
                                            private val tvOk: TextView,
                                            private val context: Context,
                                            private val stringMaxL: Int,
                                            private val errorMaxHint: String): TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The length is measured untrimmed here, unlike the confirm handlers. With stringMinL 1, "
        // " passes this check and clears the hint, but a confirm trims it to empty and shows
        // errorMinHint.
        if (p0.isNullOrEmpty()|| p0.toString().length < stringMinL) {
            tvErrorHint.text = errorMinHint
            tvOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        } else
            if (p0.toString().length > stringMaxL) {
                tvErrorHint.text = errorMaxHint  // 错误
                tvOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
            } else {
                tvErrorHint.text = ""
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            }
    }

    /**
     * Only onTextChanged reacts. The other two callbacks exist because TextWatcher requires them,
     * and they do nothing.
     */
    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
