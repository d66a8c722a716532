/*
 * Sends property changes for a device, copies the accepted values into the local property cache
 * and publishes the result to mSetPropertyMD.
 */
package com.calnetro.energy.compdevicesetting.details

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.net.data.success

internal suspend fun DeviceDetailsViewModel.setPropertyRequest(map: Map<String, Any?>, deviceId: String) {
    // Going through Gson turns the map into a JsonObject, which is nested under "map" next to
    // deviceId.
    val mapJson = JsonParser.parseString(GsonUtil.gson().toJson(map)).asJsonObject
    val json = JsonObject().apply {
        addProperty("deviceId", deviceId)
        add("map", mapJson)
    }
    val requestBody = GsonUtil.gson().toJson(json)

    repository.setProperty(requestBody).apply {
        if (success) {
            for (key in map.keys) {
                // Entries with null values are not cached, and nothing is cached while
                // mInvMqttPropertyMap is null.
                map[key]?.let {
                    mInvMqttPropertyMap?.put(key, it)
                }
            }
        }
        mSetPropertyMD.value = this
    }
}
