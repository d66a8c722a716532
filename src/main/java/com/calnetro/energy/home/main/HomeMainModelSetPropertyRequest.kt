/*
 * Sends a device property update to the repository as one JSON string, for example deviceId "d1"
 * with property {"soc": 50} becomes {"deviceId":"d1","map":{"soc":50}}.
 */
package com.calnetro.energy.home.main

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calnetro.energy.utils.GsonUtil

internal suspend fun setPropertyRequest(model: HomeMainModel, deviceId: String, property: HashMap<String, Any>) {
    model.repository.setProperty(GsonUtil.gson().toJson(JsonObject().apply {
        addProperty("deviceId", deviceId)
        // The map is re-parsed into a JsonObject so it nests as an object rather than a quoted
        // string.
        add("map", JsonParser.parseString(GsonUtil.gson().toJson(property)).asJsonObject)
    }))
}
