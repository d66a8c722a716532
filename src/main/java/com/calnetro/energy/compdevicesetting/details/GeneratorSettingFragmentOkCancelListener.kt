/*
 * Handles the generator settings confirm dialog. OK logs and uploads the device properties through
 * the fragment. Cancel navigates back and clears the view model's genSetHadChanged flag.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.listener.OnDialogOkCancelListener

class GeneratorSettingFragmentOkCancelListener(private val fragment: GeneratorSettingFragment) : OnDialogOkCancelListener {
    override fun okClick() {
        ViseLog.i("ok")
        fragment.uploadDeviceProperty()
    }

    override fun cancelClick() {
        fragment.findNavController().navigateUp()
        fragment.mViewModel.genSetHadChanged = false
    }

}
