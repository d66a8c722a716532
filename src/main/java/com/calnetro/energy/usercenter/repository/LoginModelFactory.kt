/*
 * A ViewModelProvider.Factory that builds LoginViewModel around the repository it was constructed
 * with.
 */
package com.calnetro.energy.usercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.usercenter.login.LoginViewModel

/**
 * Builds LoginViewModel on the shared UserCenterRepository; the login screen and its region picker share it through the activity.
 */
class LoginModelFactory(private val repository: UserCenterRepository) : ViewModelProvider.Factory {
    /**
     * The check passes for LoginViewModel and its supertypes, such as ViewModel, which makes the
     * unchecked cast hold; other classes throw IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
