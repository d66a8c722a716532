/*
 * Click handler for a text-input dialog that hands the edit field's current text to the OK
 * listener and then dismisses the dialog.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.customview.CustomEditTextWithClear

import kotlinx.coroutines.CoroutineScope

class AdvanceSettingInputOkClick (private val okListener: OnDialogInputOkListener, private val twDialogContent: CustomEditTextWithClear, private val dialog: MaterialDialog){
    suspend operator fun invoke(scope: CoroutineScope, view: View){
        okListener.okClick(twDialogContent.text)
        // Dismissal follows the callback, so the listener runs while the dialog is still on
        // screen.
        dialog.dismiss()
    }
}
