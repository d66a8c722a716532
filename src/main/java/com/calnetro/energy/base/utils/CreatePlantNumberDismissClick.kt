/*
 * Click handler for the number dialog's dismiss button; invoking it only closes the held
 * MaterialDialog.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

internal class CreatePlantNumberDismissClick (private val dialog: MaterialDialog) {

        operator fun invoke(view: View) {
            dialog.dismiss()
        }

}
