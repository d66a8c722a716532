/*
 * Handles the OK and cancel buttons of a dialog for AUXContactSettingFragment. Cancel navigates
 * back and clears the view model's change flag. OK uploads the device properties through the
 * fragment.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.fragment.findNavController

import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

class AUXContactSettingDialogListener(private val fragment: AUXContactSettingFragment) :
    OnDialogOkCancelListener {
    override fun cancelClick() {
        fragment.findNavController().navigateUp()
        fragment.mViewModel.auxSetHadChanged = false
    }

    override fun okClick() {
        ViseLog.i("ok")
        fragment.uploadDeviceProperty()
    }


}
