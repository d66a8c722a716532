/*
 * Declares the Retrofit endpoints for device settings: device lists and status, accessories,
 * sharing and members, alerts, thing-model function and property writes, electricity statistics,
 * and firmware OTA lookups and progress. Every path starts with a slash, so Retrofit resolves it
 * from the root of the base URL, not under any base path. Write methods take a prebuilt
 * RequestBody, so the JSON shape is left to the caller. Each result comes wrapped in BaseResult
 * inside a Call that must be executed or enqueued.
 */
package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.AccessoriesModel
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.AlertsModel
import com.calnetro.network.data.DeviceDetailModel
import com.calnetro.network.data.DeviceMemberModel
import com.calnetro.network.data.DeviceOtaModel
import com.calnetro.network.data.DevicePhysicalModel
import com.calnetro.network.data.DevicePowerChangeDataModel
import com.calnetro.network.data.DevicePowerUsageModel
import com.calnetro.network.data.DeviceShareMemberModel
import com.calnetro.network.data.DeviceShareModel
import com.calnetro.network.data.DeviceStatusModel
import com.calnetro.network.data.FirmwareInfoModel
import com.calnetro.network.data.MemberDeviceModel
import com.calnetro.network.data.OtaDeviceModel
import com.calnetro.network.data.OtaLogModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteDateModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceSettingService {

    /**
     * Same path and result type as PlantService.getUserDeviceList.
     */
    @GET("/iot-ums/app-api/plants/member/all_device")
    @Headers("Domain-Name: default_domain")
    fun getAllDeviceList(): Call<BaseResult<List<PlantDeviceModel>>>

    /**
     * Each id becomes its own parameter, so [3, 7] sends deviceIds=3&deviceIds=7; an empty list
     * sends none.
     */
    @GET("/iot-device/app-api/devices/status")
    @Headers("Domain-Name: default_domain")
    fun getDevicesStatus(@Query("deviceIds") deviceIds: List<Long>): Call<BaseResult<List<DeviceStatusModel>>>

    /**
     * When owner is left at its null default, the parameter is omitted; otherwise it is sent as
     * owner=true or owner=false.
     */
    @GET("/iot-device/app-api/devices/list")
    @Headers("Domain-Name: default_domain")
    fun getUserDeviceList(@Query("owner") owner: Boolean? = null): Call<BaseResult<List<MemberDeviceModel>>>

    @GET("/iot-device/app-api/accessories/list")
    @Headers("Domain-Name: default_domain")
    fun getAccessoriesList(@Query("serialNumber") serialNumber: String): Call<BaseResult<List<AccessoriesModel>>>

    @GET("/iot-device/app-api/devices/latest_firmware/{deviceId}")
    @Headers("Domain-Name: default_domain")
    fun getFirmwareLatestVersion(@Path("deviceId") deviceId: Long): Call<BaseResult<FirmwareInfoModel>>

    @GET("/iot-device/app-api/devices/{deviceId}/member_list")
    @Headers("Domain-Name: default_domain")
    fun getLinkMemberList(@Path("deviceId") deviceId: String): Call<BaseResult<List<DeviceMemberModel>>>

    /**
     * Retrofit binds by the annotation name, so the argument named deviceInfo fills the {deviceId}
     * placeholder.
     */
    @GET("/iot-device/app-api/devices/{deviceId}/info")
    @Headers("Domain-Name: default_domain")
    fun getDeviceDetail(@Path("deviceId") deviceInfo: Long): Call<BaseResult<DeviceDetailModel>>

    @POST("/iot-device/app-api/device-shares/add")
    @Headers("Domain-Name: default_domain")
    fun addShareDevice(@Body body: RequestBody): Call<BaseResult<String>>

    @PUT("/iot-device/app-api/device-shares/handle")
    @Headers("Domain-Name: default_domain")
    fun handleShareDevice(@Body body: RequestBody): Call<BaseResult<String>>

    /**
     * statusList goes out as a single String value, not as repeated parameters like the List
     * queries here; a null deviceId drops that parameter.
     */
    @GET("/iot-device/app-api/device-shares/invited_list")
    @Headers("Domain-Name: default_domain")
    fun getDeviceShareHistoryList(
        @Query("deviceId") deviceId: String?,
        @Query("statusList") statusList: String
    ): Call<BaseResult<List<DeviceShareMemberModel>>>

    @GET("/iot-device/app-api/device-shares/received_list")
    @Headers("Domain-Name: default_domain")
    fun receiveShareDevice(
        @Query("deviceId") deviceId: String?,
        @Query("statusList") statusList: String
    ): Call<BaseResult<List<DeviceShareModel>>>

    /**
     * The shareId argument fills the {deviceId} placeholder.
     */
    @GET("/iot-device/app-api/device-shares/{deviceId}/invited_list")
    @Headers("Domain-Name: default_domain")
    fun getShareDeviceList(@Path("deviceId") shareId: String): Call<BaseResult<List<DeviceShareModel>>>

    /**
     * The deviceId argument fills the {id} placeholder.
     */
    @DELETE("/iot-device/app-api/device-shares/{id}")
    @Headers("Domain-Name: default_domain")
    fun deleteShareDevice(@Path("id") deviceId: String): Call<BaseResult<String>>

    /**
     * Both ids are required and go in the query string, not the path.
     */
    @DELETE("/iot-device/app-api/devices/device_member")
    @Headers("Domain-Name: default_domain")
    fun deleteShareMember(
        @Query("deviceId") deviceId: String,
        @Query("memberId") memberId: String
    ): Call<BaseResult<String>>

    @DELETE("/iot-device/app-api/devices/{deviceId}")
    @Headers("Domain-Name: default_domain")
    fun deleteDevice(@Path("deviceId") deviceId: Long): Call<BaseResult<String>>

    /**
     * Sends one deviceIds parameter per string. PlantService declares the same endpoint.
     */
    @GET("/iot-msg/app-api/alerts/by_device")
    @Headers("Domain-Name: default_domain")
    fun getAlertsList(@Query("deviceIds") deviceId: List<String>): Call<BaseResult<List<AlertsModel>>>

    @GET("/iot-msg/app-api/alerts/detail/alert/{alertId}")
    @Headers("Domain-Name: default_domain")
    fun getAlertDetail(@Path("alertId") alertId: String): Call<BaseResult<AlertDetailModel>>

    /**
     * setFunction and setProperty both PUT a caller-built body and return only a String payload;
     * nothing here types the body's fields.
     */
    @PUT("/iot-device/app-api/devices/function_set")
    @Headers("Domain-Name: default_domain")
    fun setFunction(@Body body: RequestBody): Call<BaseResult<String>>

    /**
     * All four values are non-null Strings, so each is always sent, even when empty: an empty
     * event gives event= in the query.
     */
    @GET("/iot-device/app-api/devices/part/thing_model")
    @Headers("Domain-Name: default_domain")
    fun getPhysicalModel(
        @Query("deviceId") deviceId: String,
        @Query("event") event: String,
        @Query("function") function: String,
        @Query("property") property: String
    ): Call<BaseResult<DevicePhysicalModel>>

    @PUT("/iot-device/app-api/devices/property_set")
    @Headers("Domain-Name: default_domain")
    fun setProperty(@Body body: RequestBody): Call<BaseResult<String>>

    @GET("/iot-device/app-api/electricity-logs/{deviceId}/last_use")
    @Headers("Domain-Name: default_domain")
    fun getPowerUsage(@Path("deviceId") deviceId: String): Call<BaseResult<DevicePowerUsageModel>>

    /**
     * deviceId is always sent; a null endTime, startTime or timeZoneSec is left out of the query.
     */
    @GET("/iot-device/app-api/electricity-logs/statistics")
    @Headers("Domain-Name: default_domain")
    fun getPowerChangeData(
        @Query("deviceId") deviceId: String, @Query("endTime") endTime: String?,
        @Query("startTime") startTime: String?, @Query("timeZoneSec") timeZoneSec: String?
    ): Call<BaseResult<List<DevicePowerChangeDataModel>>>

    @GET("/iot-device/app-api/ota-logs/{upgradeId}")
    @Headers("Domain-Name: default_domain")
    fun getOtaUpgradeStatus(@Path("upgradeId") upgradeId: String): Call<BaseResult<OtaLogModel>>

    @POST("/iot-device/app-api/device-ota/upgrade")
    @Headers("Domain-Name: default_domain")
    fun firmwareUpdate(@Body body: RequestBody): Call<BaseResult<DeviceOtaModel>>

    /**
     * Looks firmware up by serial number, type and current version, where getFirmwareLatestVersion
     * uses a device id in the path; isOffline is sent as true or false.
     */
    @GET("/iot-device/app-api/device-ota/latest_firmware")
    @Headers("Domain-Name: default_domain")
    fun getFirmwareOTALatestVersion(
        @Query("isOffline") isOffline: Boolean,
        @Query("serialNumber") serialNumber: String,
        @Query("type") type: Int,
        @Query("version") version: String
    ): Call<BaseResult<FirmwareInfoModel>>

    @GET("/iot-gds/app-api/firmwares/{firmwareId}")
    @Headers("Domain-Name: default_domain")
    fun getFirmwareInfo(@Path("firmwareId") firmwareId: String): Call<BaseResult<FirmwareInfoModel>>

    /**
     * The Kotlin argument named deviceId is sent as the accessoryId query parameter, together with
     * type.
     */
    @GET("/iot-device/app-api/device-ota/upgrade_status")
    @Headers("Domain-Name: default_domain")
    fun getAccessoryOtaStatus(
        @Query("accessoryId") deviceId: String,
        @Query("type") type: Int
    ): Call<BaseResult<OtaDeviceModel>>

    /**
     * Device progress is keyed by a path id, while accessory progress in getAccessoryOtaStatus
     * uses query parameters.
     */
    @GET("/iot-device/app-api/ota-logs/upgrade/device/{deviceId}")
    @Headers("Domain-Name: default_domain")
    fun getDeviceOtaStatus(@Path("deviceId") deviceId: String): Call<BaseResult<OtaDeviceModel>>

    /**
     * Every argument defaults to null and is then omitted, so getPropertyStatistics() with no
     * arguments sends no query at all. The result type is PlantInviteDateModel, the same one
     * PlantService.getStationDataList returns.
     */
    @GET("/iot-device/app-api/devices/property_statistics")
    @Headers("Domain-Name: default_domain")
    fun getPropertyStatistics(
        @Query("deviceId") deviceId: Long? = null,
        @Query("fields") fields: String? = null,
        @Query("intervalUnit") intervalUnit: Int? = null,
        @Query("startTime") startTime: Long? = null,
        @Query("stopTime") stopTime: Long? = null
    ): Call<BaseResult<List<PlantInviteDateModel>>>


}
