/*
 * Handles the OK click of a region dialog. It dismisses the dialog first, then calls okClick if
 * the listener is not null.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

internal class RegionDialogOkAction(
        private val dialog: MaterialDialog,
        private val listener: OnDialogOkCancelListener?
) {

    operator fun invoke(scope: CoroutineScope, view: View) {

        dialog.dismiss()
        listener?.okClick()
    }

}
