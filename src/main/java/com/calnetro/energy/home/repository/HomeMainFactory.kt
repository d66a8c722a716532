/*
 * Creates HomeMainModel instances on the given PlantRepository, and rejects every other ViewModel
 * class.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.main.HomeMainModel

/**
 * Builds HomeMainModel on the shared PlantRepository for the home screen.
 */
class HomeMainFactory(private val repository: PlantRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for HomeMainModel or a supertype of it, so the cast to T holds.
        if (modelClass.isAssignableFrom(HomeMainModel::class.java)) {
            return HomeMainModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
