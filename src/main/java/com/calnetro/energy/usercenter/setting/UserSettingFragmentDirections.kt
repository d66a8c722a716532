/*
 * Builds NavDirections for the settings screens. Each function wraps one action id in
 * ActionOnlyNavDirections, which carries no arguments, so navigate() simply follows that action as
 * it is declared in the navigation graph.
 */
package com.calnetro.energy.usercenter.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class UserSettingFragmentDirections private constructor() {
  companion object {
    fun actionUserSettingFragmentToAboutAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userSettingFragment_to_aboutAppFragment)

    fun actionUserSettingFragmentToLanguageSetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userSettingFragment_to_languageSetFragment)

    fun actionPersonalInfoFragmentToChangePwdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInfoFragment_to_changePwdFragment)
  }
}
