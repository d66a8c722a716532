/*
 * Callbacks for a dialog's confirm and cancel actions.
 */
package com.calnetro.energy.base.listener

interface OnDialogOkCancelListener {
    fun okClick()

    fun cancelClick()
}
