/*
 * Click handler that only closes the given dialog, without calling any listener or reading any
 * input.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.coroutines.CoroutineScope

class AdvanceSettingInputDismissClick (private val dialog: MaterialDialog){
    suspend operator fun invoke(scope: CoroutineScope, view: View){
        dialog.dismiss()
    }
}
