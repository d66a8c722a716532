/*
 * Cancel handler for an agreement dialog: it closes the dialog and then notifies the optional
 * listener's cancelClick.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

import kotlinx.coroutines.CoroutineScope

class AgreementCancelClick(private val dialog: MaterialDialog, private val listener: OnDialogOkCancelListener?) {

    suspend operator fun invoke(scope: CoroutineScope, view: View) {


        dialog.dismiss()

        // When no listener was supplied, only the dismissal happens.
        listener?.cancelClick()
    }

}
