/*
 * Single callback for when a dialog's confirm action is taken.
 */
package com.calnetro.energy.base.listener

interface OnDialogOkListener {
    fun okClick()
}
