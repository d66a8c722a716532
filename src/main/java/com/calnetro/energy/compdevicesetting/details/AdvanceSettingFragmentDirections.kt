/*
 * Gives the navigation action from the advance settings screen to the generator settings screen.
 * The private constructor means only the companion's factory method can be used.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calnetro.energy.compdevicesetting.R

class AdvanceSettingFragmentDirections private constructor() {
  companion object {
    fun actionAdvanceSettingFragmentToGeneratorSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_advanceSettingFragment_to_generatorSettingFragment)
  }
}
