/*
 * Provides the navigation action from the plant info screen to the currency screen, through a
 * companion factory because the constructor is private.
 */
package com.calnetro.energy.home.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.home.R

class SettingPlantInfoFragmentDirections private constructor() {
    companion object {
        fun actionSettingPlantInfoFragmentToSettingCurrencyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingPlantInfoFragment_to_settingCurrencyFragment)
    }
}
