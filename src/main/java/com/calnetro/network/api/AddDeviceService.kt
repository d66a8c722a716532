/*
 * Declares the Retrofit endpoints for adding a device: the product list, opening a device session,
 * reading the session status by id or by key, reporting a session failure and editing the device's
 * family data. Each method returns a Call that sends nothing until it is executed or enqueued.
 */
package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.DeviceSessionModel
import com.calnetro.network.data.ProductModel
import com.calnetro.network.data.SessionBOModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddDeviceService {
    /**
     * 获取产品列表
     */
    @GET("/iot-gds/app-api/products/list")
    @Headers("Domain-Name: default_domain")
    fun getProductList(): Call<BaseResult<List<ProductModel>>>

    @POST("/iot-device/app-api/device_sessions/add")
    @Headers("Domain-Name: default_domain")
    fun requestSessionId(@Body body:RequestBody):Call<BaseResult<SessionBOModel>>

    /**
     * The id is URL-encoded into one path segment; checkSessionStatusByKey sends a key as the
     * sessionKey query parameter and returns the same model.
     */
    @GET("/iot-device/app-api/device_sessions/{sessionId}/status")
    @Headers("Domain-Name: default_domain")
    fun checkSessionStatus(@Path("sessionId") sessionId:String):Call<BaseResult<DeviceSessionModel>>

    @GET("/iot-device/app-api/device_sessions/status")
    @Headers("Domain-Name: default_domain")
    fun checkSessionStatusByKey(@Query("sessionKey") sessionKey:String):Call<BaseResult<DeviceSessionModel>>

    /**
     * Both PUTs take a body the caller has already built and return only a String payload.
     */
    @PUT("/iot-device/app-api/device_sessions/fail")
    @Headers("Domain-Name: default_domain")
    fun putFailInfo(@Body body: RequestBody): Call<BaseResult<String>>

    @PUT("/iot-device/app-api/devices/family")
    @Headers("Domain-Name: default_domain")
    fun editDeviceInfo(@Body body: RequestBody): Call<BaseResult<String>>

}
