/*
 * Supplies the navigation action from the sign-up screen to the verification-code screen as
 * argument-free NavDirections.
 */
package com.calnetro.energy.usercenter.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.usercenter.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun actionSignUpFragmentToSignUpVerificationCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpVerificationCodeFragment)
    }
}
