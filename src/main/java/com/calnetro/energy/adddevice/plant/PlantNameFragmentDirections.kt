/*
 * Gives the plant-name screen its navigation action to the create-plant screen as argument-free
 * NavDirections.
 */
package com.calnetro.energy.adddevice.plant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.adddevice.R

class PlantNameFragmentDirections private constructor() {
  companion object {
    fun actionPlantNameFragmentToCreatePlantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_plantNameFragment_to_createPlantFragment)
  }
}
