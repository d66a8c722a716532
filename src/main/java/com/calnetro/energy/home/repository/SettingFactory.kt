/*
 * Creates SettingViewModel instances on the given PlantRepository, and rejects every other
 * ViewModel class with an IllegalArgumentException.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.setting.SettingViewModel

/**
 * Builds SettingViewModel on the shared PlantRepository; the plant settings screen and its fragments share it through the activity.
 */
class SettingFactory(private val repository: PlantRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for SettingViewModel or a supertype of it, so the cast to T holds.
        if (modelClass.isAssignableFrom(SettingViewModel::class.java)) {
            return SettingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
