/*
 * Sends a device rename request and publishes the repository result to mEditDeviceInfoMD.
 */
package com.calnetro.energy.compdevicesetting.details

import org.json.JSONObject

internal suspend fun DeviceDetailsViewModel.editDeviceInfoRequest(deviceId: Long, deviceName: String) {
    // The body looks like {"deviceId":7,"deviceName":"Roof"}.
    val requestBody = JSONObject().also { json ->
        json.put("deviceId", deviceId)
        json.put("deviceName", deviceName)
    }
    mEditDeviceInfoMD.value = repository.editDeviceInfo(requestBody.toString())
}
