/*
 * Handles the cancel click of a text OK/cancel dialog. It dismisses the dialog, then calls
 * cancelClick on the listener when one is present.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

internal class TextOkCancelDialogCancelAction(
        private val dialog: MaterialDialog,
        private val listener: OnDialogOkCancelListener?
) {

    operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.cancelClick()
    }

}
