/*
 * Confirm-button handler for a numeric input dialog. If the trimmed input is empty, it either
 * falls back to defValue or, when defValue is -1, shows nullStringHint. Otherwise the trimmed text
 * must fully match pattern p before it is sent to the listener and the dialog closes.
 */
package com.calnetro.energy.base.utils

import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.customview.CustomEditTextWithClear

import java.util.regex.Pattern

internal class CreatePlantNumberOkClick (
    private val twDialogContent: CustomEditTextWithClear?,
    private val defValue: Int,
    private val tvErrorHint: TextView,
    private val nullStringHint: String,
    private val p: Pattern,
    private val okListener: OnDialogInputOkListener,
    private val dialog: MaterialDialog) {

    operator fun invoke(view: View) {
        twDialogContent?.text?.trim().let {
            if (it.isNullOrEmpty()) {
                // -1 means there is no default. For example, defValue 5 with a blank field sends
                // "5" and closes, while -1 keeps the dialog open and shows the hint.
                if (defValue == -1) {
                    tvErrorHint.text = nullStringHint
                    return
                } else {
                    okListener.okClick(defValue.toString())
                    dialog.dismiss()
                    return
                }
            }

            // matches() needs the whole trimmed string to fit p. A non-matching input falls
            // through, changes no hint and leaves the dialog open.
            if (p.matcher(it.toString()).matches()) {
                okListener.okClick(it)
                dialog.dismiss()
                return
            }
        }
    }
}
