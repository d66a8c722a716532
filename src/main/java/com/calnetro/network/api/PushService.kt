package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.EventModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 推送 service
 */
interface PushService {

    /**
     * 上传pushToken
     */
    @Headers("Domain-Name: default_domain")
    @POST("/iot-msg/app-api/message/device_token")
    fun uploadPushToken(
        @Query("deviceToken") deviceToken: String?,
        @Query("platform") platform: Int,
        @Query("udid") udid: String?
    ): Call<BaseResult<String>>

    /**
     * 获取事件详情
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-event/app-api/events/{eventId}")
    fun getEventInfo(@Path("eventId") eventId: String?): Call<BaseResult<EventModel>>
}
