/*
 * Creates StatisticModel instances on the given PlantRepository, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.statistic.StatisticModel

/**
 * Builds StatisticModel on the shared PlantRepository for the statistics screen.
 */
class StatisticFactory(private val repository: PlantRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for StatisticModel or a supertype, so the unchecked cast below holds.
        if (modelClass.isAssignableFrom(StatisticModel::class.java)) {
            return StatisticModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
