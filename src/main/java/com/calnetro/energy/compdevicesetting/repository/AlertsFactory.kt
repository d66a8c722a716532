/*
 * Lets ViewModelProvider build AlertsViewModel with a constructor argument; create passes this
 * factory's repository to the new view model.
 */
package com.calnetro.energy.compdevicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.compdevicesetting.alerts.AlertsViewModel

/**
 * Builds AlertsViewModel on the shared DeviceSettingRepository for the alert list and detail.
 */
class AlertsFactory(private val repository: DeviceSettingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be AlertsViewModel or a supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(AlertsViewModel::class.java)) {
            return AlertsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
