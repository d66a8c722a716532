/*
 * Builds navigation actions from the device setting screen to the time period, AUX contact and
 * advanced setting password screens. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

class DeviceSettingFragmentDirections private constructor() {
    companion object {
        /**
         * Each result carries only the action id, with no arguments.
         */
        fun actionDeviceSettingFragmentToTimePeriodSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deviceSettingFragment_to_timePeriodSettingFragment)

        fun actionDeviceSettingFragmentToAUXContactSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deviceSettingFragment_to_AUXContactSettingFragment)

        fun actionDeviceSettingFragmentToAdvanceSettingInputPwdFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deviceSettingFragment_to_AdvanceSettingInputPwdFragment)
    }
}
