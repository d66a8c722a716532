/*
 * Handles the cancel click of a region dialog. It dismisses the dialog first, then calls
 * cancelClick on the listener when one was supplied.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

internal class RegionDialogCancelAction(
        private val dialog: MaterialDialog,
        private val listener: OnDialogOkCancelListener?
) {

    operator fun invoke(scope: CoroutineScope, view: View) {

        dialog.dismiss()
        listener?.cancelClick()
    }

}
