/*
 * Typed navigation action from the verification-code step to the set-password step. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.calnetro.energy.usercenter.forgotpwd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class ForgotPwdVerificationCodeFragmentDirections private constructor() {
  companion object {
    fun actionForgotPwdVerificationCodeFragmentToForgotPwdSetPwdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPwdVerificationCodeFragment_to_forgotPwdSetPwdFragment)
  }
}
