/*
 * Supplies the navigation actions that leave the setting fragment, each wrapping a fixed action id
 * with no arguments. The private constructor leaves the companion functions as the only way to
 * obtain them.
 */
package com.calnetro.energy.home.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.home.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToSettingPlantInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_settingPlantInfoFragment)

    fun actionSettingFragmentToSettingSharePlantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_settingSharePlantFragment)
  }
}
