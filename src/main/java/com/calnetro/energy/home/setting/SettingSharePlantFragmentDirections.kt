/*
 * Builds the navigation actions out of the plant-sharing screen, one to the invite screen and one
 * to member details. Each wraps only an action id and passes no arguments.
 */
package com.calnetro.energy.home.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.home.R

/**
 * The private constructor leaves the companion factory methods as the only entry point.
 */
class SettingSharePlantFragmentDirections private constructor() {
  companion object {
    fun actionSettingSharePlantFragmentToSettingPlantInviteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingSharePlantFragment_to_settingPlantInviteFragment)

    fun actionSettingSharePlantFragmentToSettingMemberInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingSharePlantFragment_to_settingMemberInfoFragment)
  }
}
