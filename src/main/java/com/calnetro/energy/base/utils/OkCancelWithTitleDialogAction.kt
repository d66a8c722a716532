/*
 * Handles the OK click of a MaterialDialog. Invoking it dismisses the dialog first, then calls
 * okClick on the listener when one was given.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

internal class OkCancelWithTitleDialogAction(
        private val dialog: MaterialDialog,
        private val listener: OnDialogOkCancelListener?
) {

    operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.okClick()
    }

}
