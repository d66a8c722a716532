package com.calnetro.energy.compdevicesetting.details

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calnetro.energy.utils.GsonUtil

internal suspend fun DeviceDetailsViewModel.setPropertyQuietly(map: HashMap<String, Any?>, deviceId: String) {
    val mapJson = JsonParser.parseString(GsonUtil.gson().toJson(map)).asJsonObject
    val json = JsonObject().apply {
        addProperty("deviceId", deviceId)
        add("map", mapJson)
    }
    val requestBody = GsonUtil.gson().toJson(json)

    // Unlike setPropertyRequest, nothing observes the result and the local property cache is not
    // updated.
    repository.setProperty(requestBody)
}
