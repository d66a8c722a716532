/*
 * Wraps the action id action_realTimeInfoFragment_to_deviceSettingFragment in an argument-free
 * ActionOnlyNavDirections; the private constructor leaves only the companion factory.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

class RealTimeInfoFragmentDirections private constructor() {
  companion object {
    fun actionRealTimeInfoFragmentToDeviceSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_realTimeInfoFragment_to_deviceSettingFragment)
  }
}
