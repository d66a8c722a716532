/*
 * Declares app-level endpoints: the app upgrade check, the paged event list, marking events read,
 * and deleting events in a batch.
 */
package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.EventDataModel
import com.calnetro.network.data.UpgradeInfoModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeService {
    /**
     * Arguments left at their null defaults are omitted from the query. PlantService declares the
     * same endpoint with the same parameters.
     */
    @GET("/iot-ums/app-api/client-versions/upgrade")
    @Headers("Domain-Name: default_domain")
    fun getAppUpgrade(
        @Query("platform") platform: Int? = null, @Query("version") version: String? = null,
        @Query("osVersion") osVersion: String? = null,
        @Query("deviceModel") deviceModel: String? = null,
        @Query("udid") udid: String? = null
    ): Call<BaseResult<UpgradeInfoModel>>

    /**
     * Each map entry becomes one query parameter; the map's value type is a non-null String.
     */
    @GET("/iot-event/app-api/events/list")
    @Headers("Domain-Name: default_domain")
    fun getEventList(@QueryMap params: Map<String, String>): Call<BaseResult<EventDataModel>>

    @PUT("/iot-event/app-api/events/read_type")
    @Headers("Domain-Name: default_domain")
    fun modifyEventReadType(@Body body: RequestBody): Call<BaseResult<String>>

    @HTTP(path = "/iot-event/app-api/events/batch", method = "DELETE", hasBody = true)
    @Headers("Domain-Name: default_domain")
    fun deleteEvent(@Body eventIds: List<String>): Call<BaseResult<String>>


}
