/*
 * Confirm-button handler that applies the same trimmed length bounds as the plain input check and
 * also rejects names already in allNames. Empty trimmed input shows errorMinHint. A length out of
 * range returns with the dialog still open. A duplicate shows a toast and keeps the dialog open.
 * Otherwise the listener receives the text and the dialog closes.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.customview.CustomEditTextWithClear

import java.util.ArrayList

internal class CreatePlantInputUniqueOkClick (
    private val twDialogContent: CustomEditTextWithClear?,
    private val tvErrorHint: TextView,
    private val errorMinHint: String,
    private val stringMinL: Int,
    private val stringMaxL: Int,
    private val allNames: ArrayList<String>,
    private val context: Context,
    private val okListener: OnDialogInputOkListener,
    private val dialog: MaterialDialog) {

    operator fun invoke(view: View) {

        if (twDialogContent?.text?.trim().isNullOrEmpty()) {
            tvErrorHint.text = errorMinHint
            return
        }

        twDialogContent?.text?.trim()?.length?.let {
            if (it < stringMinL) return
            if (it > stringMaxL) return
            // Matching is exact and case-sensitive on the trimmed text, so " Plant A " matches an
            // existing "Plant A", while "plant a" does not.
            var hasName = false
            for (name in allNames) {
                // Compares a String with the trimmed text as a String; the loop keeps going
                // after a hit.
                if (name == twDialogContent.text?.trim()?.toString()) {
                    hasName = true
                }
            }
            if (hasName) {
                ToastUtils.showToast(context.getString(R.string.hn_plant_dialog_input_name_repeat_hint))
                return
            }

            // The untrimmed Editable goes to the listener, although the length and duplicate
            // checks used the trimmed form.
            okListener.okClick(twDialogContent.text)
            dialog.dismiss()
        } ?: run {
            tvErrorHint.text = errorMinHint
            return
        }
    }
}
