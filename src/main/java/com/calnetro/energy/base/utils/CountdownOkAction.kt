/*
 * The OK handler for a countdown dialog cancels the running countdown first so it cannot reach the
 * timeout, closes the dialog, then calls okClick.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogCountdownListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CountdownOkAction(
    private val job: Job,
    private val dialog: MaterialDialog,
    private val listener: OnDialogCountdownListener?
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        job.cancel()
        dialog.dismiss()
        listener?.okClick()
    }
}
