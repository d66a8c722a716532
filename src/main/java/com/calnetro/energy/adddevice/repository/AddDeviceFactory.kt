/*
 * ViewModelProvider calls create only when its store lacks the requested view model, so one
 * repository-backed instance lives per owner.
 */
package com.calnetro.energy.adddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.adddevice.main.AddDeviceViewModel

/**
 * Builds the add-device screens' AddDeviceViewModel around the repository InjectorUtil hands in;
 * the screens ask for it activity-scoped, so one instance is shared by the whole flow.
 */
class AddDeviceFactory(private val repository: AddDeviceRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; any request through this factory yields an
        // AddDeviceViewModel.
        return AddDeviceViewModel(repository) as T
    }
}
