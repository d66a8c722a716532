/*
 * Supplies the argument-free navigation action from the basic info screen to the device settings
 * screen.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

class BasicInfoFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a new ActionOnlyNavDirections on each call.
         */
        fun actionBasicInfoFragmentToDeviceSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_basicInfoFragment_to_deviceSettingFragment)
    }
}
