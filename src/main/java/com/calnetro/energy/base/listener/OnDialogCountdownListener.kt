/*
 * Callbacks for a dialog's confirm, cancel and timeout outcomes.
 */
package com.calnetro.energy.base.listener

interface OnDialogCountdownListener {
    fun okClick()

    fun cancelClick()

    fun onTimeOut()
}
