/*
 * Cancel handler for the titled ok/cancel dialog that behaves like OkCancelCancelClick. It
 * dismisses first, then calls the optional listener's cancelClick.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

internal class OkCancelWithTitleCancelClick(
    private val dialog: MaterialDialog,
    private val listener: OnDialogOkCancelListener?
) {

    operator fun invoke(view: View) {
        dialog.dismiss()
        listener?.cancelClick()
    }
}
