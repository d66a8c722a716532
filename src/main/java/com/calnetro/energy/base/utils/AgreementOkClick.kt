/*
 * OK handler for an agreement dialog: it closes the dialog and then calls okClick on the listener,
 * if one is present.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

class AgreementOkClick(private val dialog: MaterialDialog, private val listener: OnDialogOkCancelListener?) {

    suspend operator fun invoke(scope: CoroutineScope, view: View) {


        dialog.dismiss()

        // The callback runs after dismissal, and a null listener means nothing beyond closing the
        // dialog.
        listener?.okClick()
    }

}
