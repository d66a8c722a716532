/*
 * The OK counterpart of the cellular alert cancel action dismisses the dialog and then calls
 * okClick on the listener when one was supplied.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import kotlinx.coroutines.CoroutineScope

internal class CellularAlertOkAction(
    private val dialog: MaterialDialog,
    private val listener: OnDialogOkCancelListener?
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.okClick()
    }
}
