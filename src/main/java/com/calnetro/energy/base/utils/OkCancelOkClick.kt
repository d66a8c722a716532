/*
 * OK-button handler for an ok/cancel dialog. It dismisses the dialog and then calls the optional
 * listener's okClick.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

internal class OkCancelOkClick(private val dialog: MaterialDialog, private val listener: OnDialogOkCancelListener?) {

    operator fun invoke(view: View) {
        dialog.dismiss()
        listener?.okClick()
    }

}
