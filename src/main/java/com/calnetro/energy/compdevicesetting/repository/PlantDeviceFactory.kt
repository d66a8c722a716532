/*
 * Lets ViewModelProvider build PlantDeviceViewModel with a constructor argument; create passes
 * this factory's PlantRepository to the new view model.
 */
package com.calnetro.energy.compdevicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.compdevicesetting.details.PlantDeviceViewModel

/**
 * Builds PlantDeviceViewModel on the shared PlantRepository for the device list of a plant.
 */
class PlantDeviceFactory(private val repository: PlantRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be PlantDeviceViewModel or a supertype of it; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PlantDeviceViewModel::class.java)) {
            return PlantDeviceViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
