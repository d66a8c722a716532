package com.calnetro.energy.compdevicesetting.details

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.net.data.BaseResult

internal suspend fun DeviceDetailsViewModel.setPropertyQuietly(map: Map<String, Any?>, deviceId: String): BaseResult<String> {
    val mapJson = JsonParser.parseString(GsonUtil.gson().toJson(map)).asJsonObject
    val json = JsonObject().apply {
        addProperty("deviceId", deviceId)
        add("map", mapJson)
    }
    val requestBody = GsonUtil.gson().toJson(json)

    // Unlike setPropertyRequest, the result only goes back to the caller: no LiveData gets it and
    // the local property cache is not updated.
    return repository.setProperty(requestBody)
}
