/*
 * Lets ViewModelProvider create UserSettingViewModel with the repository held by this factory.
 */
package com.calnetro.energy.usercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.usercenter.setting.UserSettingViewModel

/**
 * Builds UserSettingViewModel on the shared UserCenterRepository; the settings, language and about screens share it through the activity.
 */
class UserSettingFactory(private val repository: UserCenterRepository) : ViewModelProvider.Factory {
    /**
     * Only classes that UserSettingViewModel can be assigned to pass, which keeps the unchecked
     * cast correct; e.g. asking for LoginViewModel throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UserSettingViewModel::class.java)) {
            return UserSettingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
