/*
 * Counts down on a dialog's cancel button once per second, writing the seconds left into its
 * label. At zero it dismisses the dialog and reports onTimeOut.
 */
package com.calnetro.energy.base.utils

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogCountdownListener
import kotlinx.coroutines.delay

internal class CountdownJob(
    private val time: Int,
    private val tvCancel: TextView,
    private val cancelLabel: String,
    private val dialog: MaterialDialog,
    private val listener: OnDialogCountdownListener?
) {
    suspend operator fun invoke() {
        // Once per second, show the remaining seconds; time out when zero is reached
        for (i in time downTo 0) {
            // The delay comes before each update, so with time = 3 the label reads 3s after one
            // second, and 0s plus the timeout after four.
            delay(1000)
            tvCancel.text = "$cancelLabel(${i}s)"
            if (i <= 0) {
                dialog.dismiss()
                listener?.onTimeOut()
            }
        }
    }
}
