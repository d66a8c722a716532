/*
 * The cancel handler for a countdown dialog stops the countdown job before dismissing, so the loop
 * does not go on to time out, then reports cancelClick.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogCountdownListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CountdownCancelAction(
    private val job: Job,
    private val dialog: MaterialDialog,
    private val listener: OnDialogCountdownListener?
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        job.cancel()
        dialog.dismiss()
        listener?.cancelClick()
    }
}
