/*
 * Navigation directions for the verification-code screen: its one factory returns an action-only
 * NavDirections that leads to the set-password screen, and the private constructor blocks
 * instances.
 */
package com.calnetro.energy.usercenter.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class SignUpVerificationCodeFragmentDirections private constructor() {
  companion object {
    fun actionSignUpVerificationCodeFragmentToSignUpSetPwdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpVerificationCodeFragment_to_signUpSetPwdFragment)
  }
}
