/*
 * Declares profile-area endpoints: the message list, marking every message read, batch message
 * deletion, feedback types and submission, contact numbers by region, device warranties and an STS
 * token from file-auth. It also has product, device, unread-flag and account lookups that reuse
 * paths from the other service interfaces. Most results here are typed as MutableList where the
 * other interfaces use List.
 */
package com.calnetro.network.api

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.ContactInfoModel
import com.calnetro.network.data.FeedbackInfoModel
import com.calnetro.network.data.MessagePageModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.ProductModel
import com.calnetro.network.data.StsTokenInfoModel
import com.calnetro.network.data.WarrantInfoModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProfilesService{

    @GET("/iot-msg/app-api/message")
    @Headers("Domain-Name: default_domain")
    fun getMessageList(@QueryMap params: Map<String, String?>?): Call<BaseResult<MessagePageModel>>

    @PUT("/iot-msg/app-api/message/all_read")
    @Headers("Domain-Name: default_domain")
    fun setAllRead(): Call<BaseResult<Boolean>>

    @GET("/iot-ums/app-api/feedbacks/list")
    @Headers("Domain-Name: default_domain")
    fun getFeedbackTypeList(): Call<BaseResult<MutableList<FeedbackInfoModel>>>

    @POST("/iot-ums/app-api/feedbacks")
    @Headers("Domain-Name: default_domain")
    fun submitFeedback(@Body body: RequestBody?): Call<BaseResult<String>>

    @GET("/iot-sys/app-api/contacts/{regionCode}")
    @Headers("Domain-Name: default_domain")
    fun getContactsPhoneNumber(@Path("regionCode") regionCode: String?): Call<BaseResult<ContactInfoModel>>

    /**
     * Each serial number becomes its own serialNumberList parameter; a null list omits it, and
     * includeAccessory is always sent as true or false.
     */
    @GET("/iot-device/app-api/device-warranties/details")
    @Headers("Domain-Name: default_domain")
    fun getDeviceWarrants(@Query("serialNumberList") deviceIds:List<String>?,@Query("includeAccessory") includeAccessory: Boolean):Call<BaseResult<MutableList<WarrantInfoModel>>>

    /**
     * A null bizType or keys is left out; keys is one String, not a list.
     */
    @GET("/iot-ums/file-auth/sts")
    @Headers("Domain-Name: default_domain")
    fun getFileAuthSts(@Query("bizType")bizType:String?,@Query("keys") keys: String?):Call<BaseResult<StsTokenInfoModel>>

    @HTTP(path = "/iot-msg/app-api/message/batch", method = "DELETE", hasBody = true)
    @Headers("Domain-Name: default_domain")
    fun deleteMessageList(@Body messageIds: List<String>?):Call<BaseResult<Boolean>>

    /**
     * Same path as AddDeviceService.getProductList, typed as MutableList.
     */
    @GET("/iot-gds/app-api/products/list")
    @Headers("Domain-Name: default_domain")
    fun getProductList(): Call<BaseResult<MutableList<ProductModel>>>

    /**
     * Same path as DeviceSettingService.getUserDeviceList, but with no owner parameter and
     * PlantDeviceModel results.
     */
    @GET("/iot-device/app-api/devices/list")
    @Headers("Domain-Name: default_domain")
    fun getUserDeviceList(): Call<BaseResult<MutableList<PlantDeviceModel>>>

    /**
     * Same path as PlantService.getHasUnRead.
     */
    @GET("/iot-msg/app-api/message/has_unread")
    @Headers("Domain-Name: default_domain")
    fun getHasUnRead(): Call<BaseResult<Boolean>>

    @GET("/iot-ums/app-api/accounts/me")
    @Headers("Domain-Name: default_domain")
    fun getMemberInfo(): Call<BaseResult<PersonalInfoModel>>

    /**
     * Same path as DeviceSettingService.getAllDeviceList and PlantService.getUserDeviceList.
     */
    @GET("/iot-ums/app-api/plants/member/all_device")
    @Headers("Domain-Name: default_domain")
    fun getAllDeviceList(): Call<BaseResult<MutableList<PlantDeviceModel>>>


}
