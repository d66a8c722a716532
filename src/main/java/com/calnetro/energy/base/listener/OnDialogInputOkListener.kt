/*
 * Callback that receives a dialog's text when the user confirms.
 */
package com.calnetro.energy.base.listener

interface OnDialogInputOkListener {
     fun okClick(text:String)
}
