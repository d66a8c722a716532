/*
 * Supplies the argument-free navigation action from plant selection to Wi-Fi selection; the
 * private constructor leaves only the companion factory.
 */
package com.calnetro.energy.adddevice.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.adddevice.R

class SelectPlantFragmentDirections private constructor() {
  companion object {
    fun actionSelectPlantFragmentToChooseWifiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlantFragment_to_chooseWifiFragment)
  }
}
