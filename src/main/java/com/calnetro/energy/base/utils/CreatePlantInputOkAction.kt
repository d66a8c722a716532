/*
 * The OK handler for the create-plant input dialog only dismisses the dialog and passes no entered
 * text anywhere.
 */
package com.calnetro.energy.base.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope

internal class CreatePlantInputOkAction(
    private val dialog: MaterialDialog
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
    }
}
