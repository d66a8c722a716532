/*
 * Live validator for a dialog input field. On every text change it checks the text against a
 * minimum length and up to two inclusive numeric ranges. It updates the error hint and the OK
 * view's enabled state and colour to match. When no bound is configured, any text that is long
 * enough is accepted, even if it is not a number.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.calnetro.energy.basicFrame.R

class AdvanceSettingInputWatcher(private val stringMinL: Int, private val tvErrorHint: TextView, private val context: Context, private val tvOk: TextView, private val min1: Number?, private val max1: Number?, private val min2: Number?, private val max2: Number?, private val twHint: String) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Null, empty, or shorter-than-stringMinL text always disables OK and shows the
    // empty-parameter message.
    if (!s.isNullOrEmpty()&&s.toString().length>=stringMinL) {
        val value = s.toString().toDoubleOrNull()
        // Unparsable text passes only when all four bounds are null. Any configured bound turns it
        // into the twHint error.
        if (value==null){
            if (min1==null&&max1==null&&min2==null&&max2==null){
                tvErrorHint.text = ""
                tvOk.isEnabled = true
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            }else{
                tvErrorHint.text = twHint
                tvOk.isEnabled = false
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
            }
        }else{
            if (min1==null&&max1==null&&min2==null&&max2==null){
                tvErrorHint.text = ""
                tvOk.isEnabled = true
                tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
            }else{
                // This is an inclusive Double range that needs both min1 and max1. For example,
                // with min1 = 0 and max1 = 100, the value 100 is accepted and 100.5 moves on to
                // the second range.
                if (min1!=null&&max1!=null&&(min1.toDouble() .. max1.toDouble()).contains(value)){
                    tvErrorHint.text = ""
                    tvOk.isEnabled = true
                    tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                }else if(min2!=null&&max2!=null&&(min2.toDouble() .. max2.toDouble()).contains(value)){
                    tvErrorHint.text = ""
                    tvOk.isEnabled = true
                    tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                }else{
                    tvErrorHint.text = twHint
                    tvOk.isEnabled = false
                    tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
                }
            }
        }

    }else{
        tvErrorHint.text = context.getString(R.string.hn_ctrl_parameter_cannot_be_empty)
        tvOk.isEnabled = false
        tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
    }
    }
}
