/*
 * Handles the cancel button of a cellular network alert by dismissing the dialog and then
 * reporting cancelClick to the listener, if one is set.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import kotlinx.coroutines.CoroutineScope

internal class CellularAlertCancelAction(
    private val dialog: MaterialDialog,
    private val listener: OnDialogOkCancelListener?
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.cancelClick()
    }
}
