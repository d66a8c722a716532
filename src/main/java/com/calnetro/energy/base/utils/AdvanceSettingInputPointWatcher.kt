/*
 * Live validator for a numeric dialog field that also limits how many digits may follow the
 * decimal point. On each text change it parses the input, checks the decimal count, an optional
 * multiple-of-20 rule and up to two inclusive ranges. It then either clears the error hint and
 * enables the OK view in the normal colour, or shows twHint or the empty-input message and
 * disables OK in the greyed colour.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.calnetro.energy.basicFrame.R

class AdvanceSettingInputPointWatcher(private val pointNumber:Int,private val stringMinL: Int, private val tvErrorHint: TextView, private val context: Context, private val tvOk: TextView, private val min1: Number?, private val max1: Number?, private val min2: Number?, private val max2: Number?, private val twHint: String,private val is20Multiple:Boolean,private val isSingleRange:Boolean) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // -1 means no decimal point was found, or counting was skipped because pointNumber is
        // negative.
        var pointLength=-1
        if (pointNumber>=0){
              if (s.toString().contains(".")){
                  // Counts the characters after the first dot. With pointNumber 2, the text
                  // "12.345" gives 3, and 3 <= 2 fails, so the input is rejected.
                  pointLength=s.toString().substringAfter(".").length
              }
        }

        // Text that is null, empty or shorter than stringMinL skips all checks and goes to the
        // cannot-be-empty message in the final else.
        if (!s.isNullOrEmpty()&&s.toString().length>=stringMinL) {
            // The pattern allows an optional sign, an optional digits-and-dot part and at least
            // one trailing digit. "1.5", "-.5" and "+3" pass, while "1." and "1e3" become null
            // here.
            val value = if (Regex("^[+-]?([0-9]*[.])?[0-9]+$").matches(s.toString())){
                s.toString().toFloatOrNull()
            }else{
                null
            }
            // Text that is not a plain number is accepted only when no bound is configured and the
            // decimal count is within pointNumber.
            if (value==null){
                if (min1==null&&max1==null&&min2==null&&max2==null&&pointLength<=pointNumber){
                    tvErrorHint.text = ""
                    tvOk.isEnabled = true
                    tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                }else{
                    tvErrorHint.text = twHint
                    tvOk.isEnabled = false
                    tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
                }
            }else{
                //20的倍数处理
           if (is20Multiple){
               // This accepts only when no bound is set and the value divides by 20. For example,
               // 40 % 20 = 0 is accepted, while 30 % 20 = 10 falls through to the range checks.
               // With no bounds set, those checks cannot match, so 30 ends up rejected.
               if (min1==null&&max1==null&&min2==null&&max2==null&&pointLength<=pointNumber&&value%20==0f){
                   tvErrorHint.text = ""
                   tvOk.isEnabled = true
                   tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
               }else{
                   // The range check is inclusive at both ends and needs both min1 and max1 to be
                   // non-null. A range with only one end given never matches.
                   if (min1!=null&&max1!=null&&(min1.toFloat() .. max1.toFloat()).contains(value)&&pointLength<=pointNumber){
                       tvErrorHint.text = ""
                       tvOk.isEnabled = true
                       tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                   }else if(min2!=null&&max2!=null&&(min2.toFloat() .. max2.toFloat()).contains(value)&&pointLength<=pointNumber&&!isSingleRange){
                       tvErrorHint.text = ""
                       tvOk.isEnabled = true
                       tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                   }else{
                       tvErrorHint.text = twHint
                       tvOk.isEnabled = false
                       tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
                   }
               }
           }else{
               // Without the multiple-of-20 rule, any value with an allowed decimal count is
               // accepted when all four bounds are null.
               if (min1==null&&max1==null&&min2==null&&max2==null&&pointLength<=pointNumber){
                   tvErrorHint.text = ""
                   tvOk.isEnabled = true
                   tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
               }else{
                   if (min1!=null&&max1!=null&&(min1.toFloat() .. max1.toFloat()).contains(value)&&pointLength<=pointNumber){
                       tvErrorHint.text = ""
                       tvOk.isEnabled = true
                       tvOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                   }else if(min2!=null&&max2!=null&&(min2.toFloat() .. max2.toFloat()).contains(value)&&pointLength<=pointNumber&&!isSingleRange){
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
            }

        }else{
            // The same message is used for empty input and for input shorter than stringMinL.
            tvErrorHint.text = context.getString(R.string.hn_ctrl_parameter_cannot_be_empty)
            tvOk.isEnabled = false
            tvOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
        }
    }
}
