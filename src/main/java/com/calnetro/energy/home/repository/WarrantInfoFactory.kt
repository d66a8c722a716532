/*
 * Creates WarrantInfoViewModel instances on the given ProfilesRepository, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.warranty.WarrantInfoViewModel

/**
 * Builds WarrantInfoViewModel on the shared ProfilesRepository for the warranty list.
 */
class WarrantInfoFactory(private val repository: ProfilesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for WarrantInfoViewModel or any supertype, so the cast to T holds.
        if (modelClass.isAssignableFrom(WarrantInfoViewModel::class.java)) {
            return WarrantInfoViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
