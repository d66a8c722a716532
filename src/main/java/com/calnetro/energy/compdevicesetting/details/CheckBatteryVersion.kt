/*
 * Requests the latest battery OTA version from the stored serial number and firmware version; if
 * either is missing, the battery version is hidden.
 */
package com.calnetro.energy.compdevicesetting.details

internal suspend fun DeviceDetailsViewModel.checkBatteryVersion() {
    batteryInfo?.serialNumber?.let { sn ->
        batteryInfo?.firmwareVersion?.let { fwVersion ->
            getBatterOTALatestVersion(false, sn, 1, fwVersion)
        }

    } ?: kotlin.run { showBatteryVersion.value = false }
}
