/*
 * ViewModelProvider calls create only when the owner's store lacks the view model, so each owner
 * gets one AddPlantViewModel.
 */
package com.calnetro.energy.adddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.adddevice.plant.AddPlantViewModel
import com.calnetro.energy.home.repository.PlantRepository

/**
 * Builds the plant screens' AddPlantViewModel around the plant repository InjectorUtil hands in.
 */
class AddPlantFactory(private val repository: PlantRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request yields an AddPlantViewModel.
        return AddPlantViewModel(repository) as T
    }
}
