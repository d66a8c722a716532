/*
 * Builds the factories for device details, plant devices, alerts and firmware updates. Every call
 * returns a new factory wrapping a repository obtained through getInstance on a network source.
 */
package com.calnetro.energy.compdevicesetting.repository

import com.calnetro.network.manager.DeviceSettingNetSource
import com.calnetro.network.manager.PlantNetworkSource

object InjectorUtil {

    private fun getDeviceSettingRepository() = DeviceSettingRepository.getInstance(
        DeviceSettingNetSource.getInstance()
    )

    private fun getPlantRepository() = PlantRepository.getInstance(
        PlantNetworkSource.getInstance()
    )

    /**
     * Three of the four factories share the device-setting repository.
     */
    fun getDeviceDetailsFactory() = DeviceDetailsFactory(getDeviceSettingRepository())

    fun getPlantDeviceFactory() = PlantDeviceFactory(getPlantRepository())

    fun getAlertsFactory() = AlertsFactory(getDeviceSettingRepository())

    fun getFirmwareUpdateFactory() = FirmwareUpdateFactory(getDeviceSettingRepository())
}
