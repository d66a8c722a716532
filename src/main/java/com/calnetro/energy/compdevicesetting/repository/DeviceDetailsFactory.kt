/*
 * Lets ViewModelProvider build DeviceDetailsViewModel with a constructor argument; create passes
 * this factory's repository to the new view model.
 */
package com.calnetro.energy.compdevicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsViewModel

/**
 * Builds DeviceDetailsViewModel on the shared DeviceSettingRepository for the device detail screens.
 */
class DeviceDetailsFactory(private val repository: DeviceSettingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be DeviceDetailsViewModel or a supertype of it; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DeviceDetailsViewModel::class.java)) {
            return DeviceDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
