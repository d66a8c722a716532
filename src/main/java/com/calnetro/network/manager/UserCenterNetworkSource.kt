/*
 * Provides account calls as suspend functions over one UserCenterService proxy: registration,
 * login and logout, verification codes, password and profile changes, file upload and upgrade
 * checks. Most methods forward their arguments and suspend on await() for a BaseResult. upLoadFile
 * instead uses Retrofit's awaitResponse and raises HttpException itself. getInstance keeps one
 * shared instance using double-checked locking.
 */
package com.calnetro.network.manager

import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.UserCenterService
import com.calnetro.network.data.FileAuthModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.RegionModel
import com.calnetro.network.data.UpgradeInfoModel
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.awaitResponse

class UserCenterNetworkSource private constructor() : BaseNetworkSource() {
    private val mUserCenterService = ServiceCreator.create(UserCenterService::class.java)

    suspend fun registerMember(parameter: RequestBody?): BaseResult<String> {
        return mUserCenterService.registerMember(parameter).await()
    }

    suspend fun authLogin(requestMap: Map<String, String?>?): BaseResult<AuthModel> {
        return mUserCenterService.authLogin(requestMap).await()
    }

    suspend fun authLogout() : BaseResult<String> {
        return mUserCenterService.authLogout().await()
    }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> {
        return mUserCenterService.getMemberInfo().await()
    }

    suspend fun getCountryInfo(): BaseResult<MutableList<RegionModel>> {
        return mUserCenterService.getCountryInfo().await()
    }

    /**
     * getSesCode and checkSesCode both take a RequestBody built by the caller; nothing is added to
     * it here.
     */
    suspend fun getSesCode(parameter: RequestBody?): BaseResult<String> {
        return mUserCenterService.getSesCode(parameter).await()
    }

    suspend fun checkSesCode(parameter: RequestBody?): BaseResult<String> {
        return mUserCenterService.checkSesCode(parameter).await()
    }

    suspend fun resetPwd(parameter: RequestBody?): BaseResult<String> {
        return mUserCenterService.resetPwd(parameter).await()
    }

    suspend fun cancelAccount(): BaseResult<String> {
        return mUserCenterService.cancelAccount().await()
    }

    suspend fun editNickName(requestMap: Map<String, String?>?): BaseResult<String> {
        return mUserCenterService.editNickName(requestMap).await()
    }

    suspend fun modifyPwd(requestMap: Map<String, String?>?): BaseResult<String> {
        return mUserCenterService.modifyPwd(requestMap).await()
    }

    suspend fun getFileAuth(bizType: String?, suffix: String?): BaseResult<FileAuthModel> {
        return mUserCenterService.getFileAuth(bizType, suffix).await()
    }

    suspend fun submitMemberAvatar(key: String?): BaseResult<String> {
        return mUserCenterService.submitMemberAvatar(key).await()
    }

    /**
     * Unlike the other calls, this is not wrapped in BaseResult; the return type is Void?, so
     * callers get no body: it returns when the file host took the file and throws when not.
     */
    suspend fun upLoadFile(url: String?, file: RequestBody?): Void? {
        // awaitResponse returns the Response for any HTTP status rather than failing, so the check
        // below is what turns a non-2xx reply into an exception.
        val response = mUserCenterService.upLoadFile(url, file).awaitResponse()
        // HttpException keeps the Response, so callers can still read its status code and error
        // body.
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }

    suspend fun getAppUpgrade(
        platform: Int?,
        version: String?,
        osVersion: String?,
        deviceModel: String?,
        udid: String?
    ): BaseResult<UpgradeInfoModel> {
        // All five fields may be null and are forwarded in this order.
        return mUserCenterService.getAppUpgrade(platform, version, osVersion, deviceModel, udid).await()
    }

    companion object {
        private lateinit var network: UserCenterNetworkSource
        fun getInstance(): UserCenterNetworkSource {
            // Fast path: after the first call the instance is returned without locking.
            if (!this::network.isInitialized) {
                synchronized(UserCenterNetworkSource::class.java) {
                    // Rechecked under the lock so that racing first calls build only one instance.
                    if (!this::network.isInitialized) {
                        network = UserCenterNetworkSource()
                    }
                }
            }
            return network
        }
    }
}
