/*
 * Handles the confirm button of an app update dialog by closing the dialog first and then telling
 * the optional listener that OK was chosen.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import kotlinx.coroutines.CoroutineScope

internal class AppUpdateDialogOkAction(
    private val dialog: MaterialDialog,
    private val listener: OnDialogOkCancelListener?
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
        listener?.okClick()
    }
}
