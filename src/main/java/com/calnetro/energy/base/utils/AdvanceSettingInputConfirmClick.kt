/*
 * Click handler for a text-input dialog that passes the current text of the clearable edit field
 * to the OK listener and then closes the dialog.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.customview.CustomEditTextWithClear

import kotlinx.coroutines.CoroutineScope

class AdvanceSettingInputConfirmClick (private val okListener: OnDialogInputOkListener, private val twDialogContent: CustomEditTextWithClear, private val dialog: MaterialDialog){
    suspend operator fun invoke(scope: CoroutineScope, view: View){
        okListener.okClick(twDialogContent.text)
        // The dialog closes only after okClick returns, so the listener handles the text while the
        // dialog is still shown.
        dialog.dismiss()
    }
}
