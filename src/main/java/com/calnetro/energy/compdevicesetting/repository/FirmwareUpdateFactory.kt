/*
 * Lets ViewModelProvider build FirmwareUpdateViewModel with a constructor argument; create passes
 * this factory's repository to the new view model.
 */
package com.calnetro.energy.compdevicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.compdevicesetting.firmwareupdate.FirmwareUpdateViewModel

/**
 * Builds FirmwareUpdateViewModel on the shared DeviceSettingRepository for the firmware update screens.
 */
class FirmwareUpdateFactory(private val repository: DeviceSettingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be FirmwareUpdateViewModel or a supertype of it; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FirmwareUpdateViewModel::class.java)) {
            return FirmwareUpdateViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
