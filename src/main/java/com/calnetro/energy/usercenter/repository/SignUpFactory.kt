/*
 * Supplies SignUpViewModel instances built on the repository passed in.
 */
package com.calnetro.energy.usercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.usercenter.signup.SignUpViewModel

/**
 * Builds SignUpViewModel on the shared UserCenterRepository; all sign-up steps share it through the activity.
 */
class SignUpFactory(private val repository: UserCenterRepository) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom accepts SignUpViewModel or any of its supertypes, so the unchecked cast to
     * T holds; every other class throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SignUpViewModel::class.java)) {
            return SignUpViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
