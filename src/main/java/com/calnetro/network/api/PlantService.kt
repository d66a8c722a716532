/*
 * Declares plant endpoints: reading, creating, updating and deleting plants, their time zone,
 * devices, members, invitations and property statistics, as well as currencies, alerts, the
 * unread-message flag, accounts/me and the app upgrade check. Several methods repeat paths
 * declared in the other service interfaces, so one endpoint can be reached through more than one
 * of them. Writes take a prebuilt RequestBody, while Retrofit URL-encodes path and query values.
 * Every method returns a Call whose BaseResult payload type is fixed per endpoint.
 */
package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.AlertsModel
import com.calnetro.network.data.CurrenciesModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteDateModel
import com.calnetro.network.data.PlantInviteMemberModel
import com.calnetro.network.data.PlantInviteModel
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationMemberModel
import com.calnetro.network.data.StationModel
import com.calnetro.network.data.UpgradeInfoModel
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

interface PlantService {
    @GET("/iot-ums/app-api/plants/{plantId}")
    @Headers("Domain-Name: default_domain")
    fun getStationInfo(@Path("plantId") plantId: String): Call<BaseResult<StationModel>>

    /**
     * Needs both a path id and a body, and it returns a StationModel instead of the String payload
     * most writes here return.
     */
    @PUT("/iot-ums/app-api/plants/{plantId}/update")
    @Headers("Domain-Name: default_domain")
    fun modifyPlantInfo(
        @Path("plantId") plantId: String,
        @Body body: RequestBody
    ): Call<BaseResult<StationModel>>

    @POST("/iot-ums/app-api/plant-invites/invite")
    @Headers("Domain-Name: default_domain")
    fun invitePlant(@Body body: RequestBody): Call<BaseResult<String>>

    @POST("/iot-ums/app-api/plants")
    @Headers("Domain-Name: default_domain")
    fun createPlant(@Body body: RequestBody): Call<BaseResult<StationModel>>

    /**
     * The payload is typed Boolean, and no plant id appears in the path.
     */
    @PUT("/iot-ums/app-api/plants/time_zone")
    @Headers("Domain-Name: default_domain")
    fun modifyPlantTimeZone(@Body body: RequestBody): Call<BaseResult<Boolean>>

    /**
     * A null list omits the parameter entirely; [1, 2] sends
     * loadDeviceCountTypeList=1&loadDeviceCountTypeList=2.
     */
    @GET("/iot-ums/app-api/plants/list")
    @Headers("Domain-Name: default_domain")
    fun getUserPlantList(@Query("loadDeviceCountTypeList") loadDeviceCountTypeList: List<Int>?): Call<BaseResult<List<StationModel>>>

    /**
     * Same path and result type as DeviceSettingService.getAllDeviceList.
     */
    @GET("/iot-ums/app-api/plants/member/all_device")
    @Headers("Domain-Name: default_domain")
    fun getUserDeviceList(): Call<BaseResult<List<PlantDeviceModel>>>

    /**
     * statusList is one String value, not repeated parameters.
     */
    @GET("/iot-ums/app-api/plant-invites")
    @Headers("Domain-Name: default_domain")
    fun getPlantInvite(@Query("statusList") statusList: String): Call<BaseResult<List<PlantInviteModel>>>

    @PUT("/iot-ums/app-api/plant-invites/handle")
    @Headers("Domain-Name: default_domain")
    fun handlePlantInvite(@Body body: RequestBody): Call<BaseResult<String>>

    @GET("/iot-ums/app-api/plant-invites/history_list")
    @Headers("Domain-Name: default_domain")
    fun getHistoryInviteList(
        @Query("plantId") plantId: String,
        @Query("statusList") statusList: String
    ): Call<BaseResult<List<PlantInviteMemberModel>>>

    /**
     * The inviteId argument fills the {id} placeholder of the revoke path.
     */
    @DELETE("/iot-ums/app-api/plant-invites/{id}/revoke")
    @Headers("Domain-Name: default_domain")
    fun revokeInvite(@Path("id") inviteId: String): Call<BaseResult<String>>

    /**
     * Here loadDeviceCountTypeList is one required String sent as given, not the repeated list
     * parameters that getUserPlantList sends.
     */
    @GET("/iot-ums/app-api/plants/{plantId}/device_list")
    @Headers("Domain-Name: default_domain")
    fun getPlantDevice(
        @Path("plantId") plantId: Long,
        @Query("loadDeviceCountTypeList") loadDeviceCountTypeList: String
    )
    : Call<BaseResult<List<PlantDeviceModel>>>

    @DELETE("/iot-ums/app-api/plants/{plantId}/delete")
    @Headers("Domain-Name: default_domain")
    fun deleteStation(@Path("plantId") plantId: Long):Call<BaseResult<String>>

    @GET("/iot-ums/app-api/plants/properties/{plantId}")
    @Headers("Domain-Name: default_domain")
    fun getPlantProperties(@Path("plantId") plantId: Long):Call<BaseResult<List<PlantPropertiesModel>>>

    @GET("/iot-ums/app-api/plants/{plantId}/members")
    @Headers("Domain-Name: default_domain")
    fun getMemberList(@Path("plantId") plantId: String):Call<BaseResult<List<StationMemberModel>>>

    /**
     * Both ids are required and go in the query string, not in the path.
     */
    @DELETE("/iot-ums/app-api/plants/delete_member")
    @Headers("Domain-Name: default_domain")
    fun deletePlantMember(@Query("plantId")plantId: String,@Query("memberId") memberId: String):Call<BaseResult<String>>

    /**
     * Only fields may be null, and it is then omitted; intervalUnit, plantId, startTime and
     * stopTime are always sent.
     */
    @GET("/iot-ums/app-api/plants/property_statistics")
    @Headers("Domain-Name: default_domain")
    fun getStationDataList(@Query("fields")fields: String?, @Query("intervalUnit") intervalUnit: Int,
                           @Query("plantId") plantId: Long,@Query("startTime") startTime: Long,
                           @Query("stopTime")stopTime: Long):Call<BaseResult<List<PlantInviteDateModel>>>

    @GET("/iot-sys/app-api/currencies/list")
    @Headers("Domain-Name: default_domain")
    fun getCurrenciesList():Call<BaseResult<List<CurrenciesModel>>>

    /**
     * Same path and result type as DeviceSettingService.getAlertDetail.
     */
    @GET("/iot-msg/app-api/alerts/detail/alert/{alertId}")
    @Headers("Domain-Name: default_domain")
    fun getAlertDetail(@Path("alertId") alertId: String): Call<BaseResult<AlertDetailModel>>

    /**
     * ProfilesService declares the same endpoint.
     */
    @GET("/iot-msg/app-api/message/has_unread")
    @Headers("Domain-Name: default_domain")
    fun getHasUnRead(): Call<BaseResult<Boolean>>

    /**
     * ProfilesService declares the same endpoint.
     */
    @GET("/iot-ums/app-api/accounts/me")
    @Headers("Domain-Name: default_domain")
    fun getMemberInfo(): Call<BaseResult<PersonalInfoModel>>

    /**
     * Same as DeviceSettingService.getAlertsList: one deviceIds parameter per string.
     */
    @GET("/iot-msg/app-api/alerts/by_device")
    @Headers("Domain-Name: default_domain")
    fun getAlertsList(@Query("deviceIds") deviceId: List<String>): Call<BaseResult<List<AlertsModel>>>

    /**
     * The same path and parameters as HomeService.getAppUpgrade; null arguments are omitted.
     */
    @GET("/iot-ums/app-api/client-versions/upgrade")
    @Headers("Domain-Name: default_domain")
    fun getAppUpgrade(
        @Query("platform") platform: Int? = null, @Query("version") version: String? = null,
        @Query("osVersion") osVersion: String? = null, @Query("deviceModel") deviceModel: String? = null,
        @Query("udid") udid: String? = null
    ): Call<BaseResult<UpgradeInfoModel>>

}
