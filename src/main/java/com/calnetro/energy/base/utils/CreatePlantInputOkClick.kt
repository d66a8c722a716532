/*
 * Confirm-button handler for a text input dialog. It checks the trimmed input length against
 * stringMinL and stringMaxL. When the length fits, it passes the text to the listener and closes
 * the dialog.
 */
package com.calnetro.energy.base.utils

import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.customview.CustomEditTextWithClear

internal class CreatePlantInputOkClick (
    private val twDialogContent: CustomEditTextWithClear?,
    private val tvErrorHint: TextView,
    private val errorMinHint: String,
    private val stringMinL: Int,
    private val stringMaxL: Int,
    private val okListener: OnDialogInputOkListener,
    private val dialog: MaterialDialog)  {

    operator fun invoke(view: View) {
        // The text is trimmed before this check, so input made only of spaces counts as empty and
        // shows errorMinHint.
        if (twDialogContent?.text?.trim().isNullOrEmpty()) {
            tvErrorHint.text = errorMinHint
            return
        }
        twDialogContent?.text?.trim()?.length?.run {
            // A length outside the bounds returns without touching the hint or dismissing, so the
            // dialog stays open.
            if (this < stringMinL) return
            if (this > stringMaxL) return
            // The listener receives the untrimmed Editable, even though only the trimmed length
            // was checked.
            okListener.okClick(twDialogContent.text)
            dialog.dismiss()
        } ?: run {
            tvErrorHint.text = errorMinHint
        }
    }
}
