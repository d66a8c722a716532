/*
 * Cancel-button handler for an ok/cancel dialog. It closes the dialog first and then, if a
 * listener was supplied, calls its cancelClick.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

internal class OkCancelCancelClick(private val dialog: MaterialDialog, private val listener: OnDialogOkCancelListener?)  {

    operator fun invoke(view: View) {
        dialog.dismiss()
        listener?.cancelClick()
    }
}
