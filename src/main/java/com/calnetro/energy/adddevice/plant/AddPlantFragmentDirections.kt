/*
 * Builds the navigation directions for the plant-creation screen. Each companion function wraps
 * one action id from R in an ActionOnlyNavDirections, which carries no arguments. A caller hands
 * the result to a NavController to move to the success, currency, time-zone or plant-name screen.
 */
package com.calnetro.energy.adddevice.plant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.adddevice.R

class AddPlantFragmentDirections private constructor() {
    companion object {
        fun actionCreatePlantFragmentToPlantCreatedSuccessfullyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPlantFragment_to_plantCreatedSuccessfullyFragment)

        fun actionCreatePlantFragmentToCurrencyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPlantFragment_to_currencyFragment)

        fun actionCreatePlantFragmentToTimeZoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPlantFragment_to_timeZoneFragment)

        fun actionCreatePlantFragmentToPlantNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPlantFragment_to_plantNameFragment)
    }
}
