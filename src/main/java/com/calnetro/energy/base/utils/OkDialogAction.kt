/*
 * Handles the OK click of a MaterialDialog with a single button. It closes the dialog, then calls
 * okClick only if a listener exists.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkListener

import kotlinx.coroutines.CoroutineScope

internal class OkDialogAction(
        private val dialog: MaterialDialog,
        private val listener: OnDialogOkListener?
) {

    operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.okClick()
    }

}
