/*
 * Supplies the navigation action from the alert list to the alert detail screen. It uses
 * ActionOnlyNavDirections, which carries no arguments, so the selected alert travels through the
 * shared view model instead.
 */
package com.calnetro.energy.compdevicesetting.alerts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

class AlertsFragmentDirections private constructor(){
    companion object {
        fun actionAlertsFragmentToAlertsInfoFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_alertsFragment_to_alertsInfoFragment)
        }
    }
}
