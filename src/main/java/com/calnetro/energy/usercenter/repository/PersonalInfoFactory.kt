/*
 * Builds PersonalInfoViewModel on demand for ViewModelProvider, giving it this factory's
 * repository.
 */
package com.calnetro.energy.usercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.usercenter.info.PersonalInfoViewModel

/**
 * Builds PersonalInfoViewModel on the shared UserCenterRepository; the profile, nickname and password screens share it through the activity.
 */
class PersonalInfoFactory(private val repository: UserCenterRepository) : ViewModelProvider.Factory {
    /**
     * Returns a new instance per call; ViewModelProvider calls this only when its store has none
     * for the key. Any class that PersonalInfoViewModel cannot be assigned to is refused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PersonalInfoViewModel::class.java)) {
            return PersonalInfoViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
