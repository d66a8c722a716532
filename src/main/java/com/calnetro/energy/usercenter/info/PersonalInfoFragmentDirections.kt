/*
 * Builds NavDirections for the two actions that leave the personal-info page, to the nickname and
 * change-password screens. Neither action carries arguments, and the private constructor leaves
 * only these companion factories.
 */
package com.calnetro.energy.usercenter.info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class PersonalInfoFragmentDirections private constructor() {
  companion object {
    fun actionPersonalInfoFragmentToNickNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInfoFragment_to_nickNameFragment)

    fun actionPersonalInfoFragmentToChangePwdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInfoFragment_to_changePwdFragment)
  }
}
