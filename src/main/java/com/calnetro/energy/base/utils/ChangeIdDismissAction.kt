/*
 * The close handler for the change-ID dialog only dismisses the dialog, so no configuration is
 * written.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope

internal class ChangeIdDismissAction(
    private val dialog: MaterialDialog
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
    }
}
