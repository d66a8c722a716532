/*
 * Cancel handler for an app-update dialog that records the user's refusal according to updateType
 * before closing the dialog and notifying the optional listener. For type 2 it stores the time
 * given by TimeUtils as the strong-upgrade cancel date, and for type 1 it flags the named
 * version's weak-upgrade status as true.
 */
package com.calnetro.energy.base.utils

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.utils.TimeUtils

import kotlinx.coroutines.CoroutineScope

class AppUpdateCancelClick (private val updateType: Int, private val versionName: String?, private val dialog: MaterialDialog, private val listener: OnDialogOkCancelListener?){
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
            // Any updateType other than 1 or 2 stores nothing and only dismisses the dialog and
            // notifies the listener.
            if (updateType==2){
                MKDataUtil.putStrongUpgradeCancelDate(TimeUtils.getAppUpgradeCancelTime())
            }else if (updateType==1){
                // A null versionName skips storing the status, because there is no version to key
                // it on.
                versionName?.let { MKDataUtil.setWeakUpgradeStatus(it,true) }
            }

        dialog.dismiss()
        listener?.cancelClick()
    }
}
