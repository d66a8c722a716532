/*
 * Supplies the navigation action from the advanced-settings password input screen to the advanced
 * settings screen, with no arguments.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.compdevicesetting.R

/**
 * Not instantiable; use the companion function.
 */
class AdvanceSettingInputPwdFragmentDirections private constructor() {
    companion object {
        fun actionAdvanceSettingInputPwdFragmentToAdvanceSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_advanceSettingInputPwdFragment_to_advanceSettingFragment)
    }
}
