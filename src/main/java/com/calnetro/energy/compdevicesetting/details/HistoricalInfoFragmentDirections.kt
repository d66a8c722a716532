/*
 * Wraps the action id action_historicalInfoFragment_to_deviceSettingFragment in an
 * ActionOnlyNavDirections, which carries no arguments; the private constructor leaves only the
 * companion factory.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

class HistoricalInfoFragmentDirections private constructor() {
  companion object {
    fun actionHistoricalInfoFragmentToDeviceSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_historicalInfoFragment_to_deviceSettingFragment)
  }
}
