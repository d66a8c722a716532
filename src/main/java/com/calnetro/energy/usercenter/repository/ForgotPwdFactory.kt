/*
 * Creates the forgot-password view model for ViewModelProvider, passing it the repository given at
 * construction.
 */
package com.calnetro.energy.usercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.usercenter.forgotpwd.ForgotPwdViewModel

/**
 * Builds ForgotPwdViewModel on the shared UserCenterRepository; all forgot-password steps share it through the activity.
 */
class ForgotPwdFactory(private val repository: UserCenterRepository) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom also matches supertypes, so a request for ViewModel itself gets a
     * ForgotPwdViewModel; the unchecked cast relies on that check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ForgotPwdViewModel::class.java)) {
            return ForgotPwdViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
