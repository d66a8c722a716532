/*
 * Navigation directions from the forgot-password screen. A single factory method gives the action
 * that opens the verification-code screen, with no arguments.
 */
package com.calnetro.energy.usercenter.forgotpwd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class ForgotPwdFragmentDirections private constructor() {
  companion object {
    fun actionForgotPwdFragmentToForgotPwdVerificationCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPwdFragment_to_forgotPwdVerificationCodeFragment)
  }
}
