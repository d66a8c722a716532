/*
 * Declares the account-related HTTP calls as a Retrofit interface: login and logout, verification
 * codes, registration, password change and reset, nickname and avatar updates, file-upload
 * authorisation, the country list, the upgrade check and account cancellation. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Every endpoint
 * except upLoadFile sends the fixed header "Domain-Name: default_domain" and unwraps its JSON
 * reply into a BaseResult. upLoadFile has no fixed path and no such header, and it returns
 * Call<Void>, so its reply body is discarded.
 */
package com.calnetro.network.api

import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.FileAuthModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.RegionModel
import com.calnetro.network.data.UpgradeInfoModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UserCenterService {
    /**
     * 登录鉴权
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-global/oauth2/token")
    fun authLogin(@QueryMap parameter: Map<String, String?>?): Call<BaseResult<AuthModel>>

    /**
     * 退出登录
     */
    @Headers("Domain-Name: default_domain")
    @DELETE("/iot-auth/oauth2/logout")
    fun authLogout(): Call<BaseResult<String>>

    /**
     * 验证码验证
     */
    @Headers("Domain-Name: default_domain")
    @POST("/iot-global/app-api/ses-code/check")
    fun checkSesCode(@Body parameter: RequestBody?): Call<BaseResult<String>>

    /**
     * 提交头像
     */
    @Headers("Domain-Name: default_domain")
    @PUT("/iot-ums/app-api/accounts/avatar")
    fun submitMemberAvatar(@Query("key") key: String?): Call<BaseResult<String>>


    /**
     * 上传文件
     */
    @PUT
    fun upLoadFile(@Url baseUrl: String?, @Body file: RequestBody?): Call<Void>

    /**
     * 注册
     */
    @Headers("Domain-Name: default_domain")
    @POST("/iot-global/app-api/members/register")
    fun registerMember(@Body parameter: RequestBody?): Call<BaseResult<String>>

    /**
     * 修改用户昵称
     */
    @Headers("Domain-Name: default_domain")
    @PUT("/iot-ums/app-api/accounts/nickname")
    fun editNickName(@QueryMap parameter: Map<String, String?>?): Call<BaseResult<String>>


    /**
     * 获取验证码
     */
    @Headers("Domain-Name: default_domain")
    @POST("/iot-global/app-api/ses-code")
    fun getSesCode(@Body parameter: RequestBody?): Call<BaseResult<String>>

    /**
     * 获取所有国家区域
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-global/app-api/countries")
    fun getCountryInfo(): Call<BaseResult<MutableList<RegionModel>>>

    /**
     * 获取文件上传鉴权
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-ums/file-auth")
    fun getFileAuth(
        @Query("bizType") bizType: String?,
        @Query("suffix") suffix: String?
    ): Call<BaseResult<FileAuthModel>>

    /**
     * 获取用户信息
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-ums/app-api/accounts/me")
    fun getMemberInfo(): Call<BaseResult<PersonalInfoModel>>


    /**
     * 密码修改
     */
    @Headers("Domain-Name: default_domain")
    @PUT("/iot-ums/app-api/accounts/password")
    fun modifyPwd(@QueryMap parameter: Map<String, String?>?): Call<BaseResult<String>>

    /**
     * 密码重置
     */
    @Headers("Domain-Name: default_domain")
    @PUT("/iot-global/app-api/members/rest_pwd")
    fun resetPwd(@Body parameter: RequestBody?): Call<BaseResult<String>>

    /**
     * 获取app更新信息
     */
    @Headers("Domain-Name: default_domain")
    @GET("/iot-ums/app-api/client-versions/upgrade")
    fun getAppUpgrade(
        @Query("platform") platform: Int?,
        @Query("version") version: String?,
        @Query("osVersion") osVersion: String?,
        @Query("deviceModel") deviceModel: String?,
        @Query("udid") udid: String?
    ): Call<BaseResult<UpgradeInfoModel>>

    /**
     * 注销账户
     */
    @Headers("Domain-Name: default_domain")
    @PUT("/iot-ums/app-api/accounts/cancel")
    fun cancelAccount(): Call<BaseResult<String>>
}
